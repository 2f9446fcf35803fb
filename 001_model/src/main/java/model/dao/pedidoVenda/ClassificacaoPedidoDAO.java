/*
 * Reads order classifications from TCLASSIFICACAO_PEDIDO, one by id or all of them sorted by
 * description. Both reads map rows through getObjeto and close the connection in a finally.
 */
package model.dao.pedidoVenda;

import java.util.ArrayList;

import model.business.pedidoVenda.ClassificacaoPedido;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TCLASSIFICACAO_PEDIDO: order classifications.
 */
public class ClassificacaoPedidoDAO extends ConnectionFactory {

	public ClassificacaoPedidoDAO() {
		selectSQL = "SELECT ID, DESCRICAO FROM TCLASSIFICACAO_PEDIDO";
	}

	public ClassificacaoPedido buscar(int id) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);
			// Returns null when no classification has this id; getObjeto only reads a row that
			// next has positioned.
			if (!query.next())
				return null;
			return getObjeto();
		} finally {
			closeConnection();
		}
	}

	public ClassificacaoPedido getObjeto() throws Exception {
		ClassificacaoPedido objeto = new ClassificacaoPedido();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		return objeto;
	}

	public ArrayList<ClassificacaoPedido> buscarTodos() throws Exception {
		ArrayList<ClassificacaoPedido> lista = new ArrayList<ClassificacaoPedido>();
		try {
			// Sorted by description, so list order does not follow ids.
			query = getRegistros(selectSQL + " ORDER BY DESCRICAO");
			while (query.next())
				lista.add(getObjeto());
			return lista;
		} finally {
			closeConnection();
		}
	}

}
