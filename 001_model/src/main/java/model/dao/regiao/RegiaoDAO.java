/*
 * Reads sales regions from TREGIAO. buscar returns the row of one id, or null when none matches,
 * and buscarTodos returns every row ordered by description. Both point the shared query field at a
 * result, map each current row through getObjeto, and close the connection in finally, even when
 * the read throws.
 */
package model.dao.regiao;

import java.util.ArrayList;

import model.business.regiao.Regiao;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TREGIAO: sales regions.
 */
public class RegiaoDAO extends ConnectionFactory {

	public RegiaoDAO() {
		selectSQL = "SELECT ID, DESCRICAO FROM TREGIAO";
	}

	public Regiao buscar(int id) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);
			if (!query.next())
				return null;
			return getObjeto();
		} finally {
			closeConnection();
		}
	}

	public Regiao getObjeto() throws Exception {
		Regiao objeto = new Regiao();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		return objeto;
	}

	public ArrayList<Regiao> buscarTodos() throws Exception {
		ArrayList<Regiao> lista = new ArrayList<Regiao>();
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
