/*
 * Reads municipalities from TMUNICIPIO, one by id or all of them. Each row is mapped by getObjeto
 * into id, name, state and COD_IBGE, and every read closes the connection in its finally.
 */
package model.dao.municipio;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.municipio.Municipio;
import model.dao.factory.ConnectionFactory;

/**
 * Reads the municipalities (cities) of TMUNICIPIO, which TENTIDADE, TEMPRESA and TPRE_ENTIDADE
 * name by ID_CIDADE.
 */
public class MunicipioDAO extends ConnectionFactory {

	public MunicipioDAO() {
		selectSQL = "SELECT ID, DESCRICAO, UF, COD_IBGE FROM TMUNICIPIO";
	}

	/**
	 * null when no row has this id.
	 */
	public Municipio buscar(int id) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);
			// getObjeto runs only when next found a row, so it never reads a cursor that has no
			// row under it.
			return query.next() ? getObjeto() : null;
		} finally {
			closeConnection();
		}
	}

	public Municipio getObjeto() throws SQLException {
		Municipio objeto = new Municipio();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		objeto.setUf(query.getString("UF"));
		objeto.setCodIbge(query.getString("COD_IBGE"));
		return objeto;
	}

	public ArrayList<Municipio> buscarTodos() throws Exception {
		ArrayList<Municipio> lista = new ArrayList<Municipio>();
		try {
			// The list is sorted by state first, then by name within each state, so all cities of
			// one UF come together.
			query = getRegistros(selectSQL + " ORDER BY UF, DESCRICAO");
			while (query.next()) {
				lista.add(getObjeto());
			}
			return lista;
		} finally {
			closeConnection();
		}
	}
}
