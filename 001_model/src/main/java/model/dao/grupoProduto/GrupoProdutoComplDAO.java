/*
 * Lists the complements of one product group, sorted by description, reading each row into a
 * GrupoProdutoCompl through getObjeto.
 */
package model.dao.grupoProduto;

import java.util.ArrayList;

import model.business.grupoProduto.GrupoProdutoCompl;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TGRUPO_PRODUTOS_COMPL: the complements offered for the items of a product group.
 */
public class GrupoProdutoComplDAO extends ConnectionFactory {

	public GrupoProdutoComplDAO() {
		selectSQL = "SELECT ID, ID_GRUPO, DESCRICAO FROM TGRUPO_PRODUTOS_COMPL";
	}

	/**
	 * Reads the current row of query. Callers must already have moved query onto a row.
	 */
	public GrupoProdutoCompl getObjeto() throws Exception {
		GrupoProdutoCompl objeto = new GrupoProdutoCompl();
		objeto.setId(query.getInt("ID"));
		objeto.setIdGrupo(query.getInt("ID_GRUPO"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		return objeto;
	}

	public ArrayList<GrupoProdutoCompl> buscarComplementos(int idGrupo) throws Exception {
		ArrayList<GrupoProdutoCompl> lista = new ArrayList<GrupoProdutoCompl>();
		try {
			// An empty list comes back when the group has no complements, and the connection is
			// closed in either case.
			query = getRegistros(selectSQL + " WHERE ID_GRUPO=? ORDER BY DESCRICAO", idGrupo);
			while (query.next())
				lista.add(getObjeto());
			return lista;
		} finally {
			closeConnection();
		}
	}

}
