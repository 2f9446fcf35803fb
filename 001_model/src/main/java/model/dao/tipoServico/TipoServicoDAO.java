/*
 * Reads service types from TTIPO_SERVICO. buscar returns the type of one id, or null when no row
 * matches, and buscarTodos returns all types sorted by description, or an empty list for an empty
 * table. Each closes its connection in finally; getObjeto copies ID and DESCRICAO from the current
 * row of query.
 */
package model.dao.tipoServico;

import java.util.ArrayList;

import model.business.tipoServico.TipoServico;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TTIPO_SERVICO: service types.
 */
public class TipoServicoDAO extends ConnectionFactory {

	public TipoServicoDAO() {
		selectSQL = "SELECT ID, DESCRICAO FROM TTIPO_SERVICO";
	}

	public TipoServico buscar(int id) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);
			if (!query.next())
				return null;
			return getObjeto();
		} finally {
			closeConnection();
		}
	}

	public TipoServico getObjeto() throws Exception {
		TipoServico objeto = new TipoServico();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		return objeto;
	}

	public ArrayList<TipoServico> buscarTodos() throws Exception {
		ArrayList<TipoServico> lista = new ArrayList<TipoServico>();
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
