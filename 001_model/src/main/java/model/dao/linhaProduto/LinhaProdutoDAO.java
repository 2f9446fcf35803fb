/*
 * Reads product lines from TLINHA_PRODUTOS, one by id or all of them sorted by description. Both
 * reads map rows through getObjeto and close the connection in a finally.
 */
package model.dao.linhaProduto;

import java.util.ArrayList;

import model.business.linhaProduto.LinhaProduto;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TLINHA_PRODUTOS: product lines.
 */
public class LinhaProdutoDAO extends ConnectionFactory {

	public LinhaProdutoDAO() {
		selectSQL = "SELECT ID, DESCRICAO FROM TLINHA_PRODUTOS";
	}

	public LinhaProduto buscar(int id) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);
			// Returns null when no line has this id; getObjeto is reached only when the cursor
			// sits on a row.
			if (!query.next())
				return null;
			return getObjeto();
		} finally {
			closeConnection();
		}
	}

	public LinhaProduto getObjeto() throws Exception {
		LinhaProduto objeto = new LinhaProduto();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		return objeto;
	}

	public ArrayList<LinhaProduto> buscarTodos() throws Exception {
		ArrayList<LinhaProduto> lista = new ArrayList<LinhaProduto>();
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
