/*
 * Reads product groups from TGRUPO_PRODUTOS, one by id or all of them sorted by description. Both
 * reads map rows through getObjeto and close the connection in a finally.
 */
package model.dao.grupoProduto;

import java.util.ArrayList;

import model.business.grupoProduto.GrupoProduto;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TGRUPO_PRODUTOS: product groups.
 */
public class GrupoProdutoDAO extends ConnectionFactory {

	public GrupoProdutoDAO() {
		selectSQL = "SELECT ID, DESCRICAO FROM TGRUPO_PRODUTOS";
	}

	public GrupoProduto buscar(int id) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);
			// Returns null when no group has this id; getObjeto is reached only when the cursor
			// sits on a row.
			if (!query.next())
				return null;
			return getObjeto();
		} finally {
			closeConnection();
		}
	}

	public GrupoProduto getObjeto() throws Exception {
		GrupoProduto objeto = new GrupoProduto();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		return objeto;
	}

	public ArrayList<GrupoProduto> buscarTodos() throws Exception {
		ArrayList<GrupoProduto> lista = new ArrayList<GrupoProduto>();
		try {
			// The result is sorted by description rather than by id, so list positions do not
			// follow ids.
			query = getRegistros(selectSQL + " ORDER BY DESCRICAO");
			while (query.next())
				lista.add(getObjeto());
			return lista;
		} finally {
			closeConnection();
		}
	}

}
