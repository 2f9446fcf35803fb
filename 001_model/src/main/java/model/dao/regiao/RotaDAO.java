/*
 * Reads sales routes from TROTA, each carrying its region's id in ID_REGIAO. buscar returns one
 * route by id or null, and buscarTodos returns all routes ordered by description. getObjeto maps
 * the row the shared query field points at, so it is only valid after query.next() returned true;
 * the connection closes in finally.
 */
package model.dao.regiao;

import java.util.ArrayList;

import model.business.regiao.Rota;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TROTA: the sales routes, each in a region (TREGIAO).
 */
public class RotaDAO extends ConnectionFactory {

	public RotaDAO() {
		selectSQL = "SELECT ID, DESCRICAO, ID_REGIAO FROM TROTA";
	}

	public Rota buscar(int id) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);
			if (!query.next())
				return null;
			return getObjeto();
		} finally {
			closeConnection();
		}
	}

	public Rota getObjeto() throws Exception {
		Rota objeto = new Rota();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		objeto.setIdRegiao(query.getInt("ID_REGIAO"));
		return objeto;
	}

	public ArrayList<Rota> buscarTodos() throws Exception {
		ArrayList<Rota> lista = new ArrayList<Rota>();
		try {
			query = getRegistros(selectSQL + " ORDER BY DESCRICAO");
			while (query.next())
				lista.add(getObjeto());
			return lista;
		} finally {
			closeConnection();
		}
	}

}
