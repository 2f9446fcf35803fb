package model.dao.parametros;

import model.business.parametros.Parametros;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TPARAMETROS: one row of sales settings per company.
 */
public class ParametrosDAO extends ConnectionFactory {

	public ParametrosDAO() {
		selectSQL = "SELECT ID, ID_EMPRESA, ID_TAB_PRECO, PEC_DESCONTO_MAXIMO FROM TPARAMETROS";
	}

	/**
	 * The settings of the company, or null when it has none.
	 */
	public Parametros buscarEmpresa(int idEmpresa) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE ID_EMPRESA=?", idEmpresa);
			if (!query.next())
				return null;
			return getObjeto();
		} finally {
			closeConnection();
		}
	}

	public Parametros getObjeto() throws Exception {
		Parametros objeto = new Parametros();
		objeto.setId(query.getInt("ID"));
		objeto.setIdEmpresa(query.getInt("ID_EMPRESA"));
		objeto.setIdTabPreco(query.getInt("ID_TAB_PRECO"));
		objeto.setPcDescontoMaximo(query.getDouble("PEC_DESCONTO_MAXIMO"));
		return objeto;
	}

}
