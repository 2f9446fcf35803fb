package model.dao.entidade;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.entidade.TipoEntidade;
import model.business.entidade.ViewEntidade;
import model.business.listagenerica.ListaGenerica;
import model.dao.factory.ConnectionFactory;

/**
 * Reads TENTIDADE (with its city from TMUNICIPIO) as the flat ViewEntidade that the mobile
 * clients and the orders, visits and commissions use.
 */
public class ViewEntidadeDAO extends ConnectionFactory {

	public ViewEntidadeDAO() {
		selectSQL = EntidadeDAO.SELECT_SQL;
	}

	/**
	 * null when no row has this id.
	 */
	public ViewEntidade buscar(int id) throws Exception {
		ArrayList<ViewEntidade> lista = lista(" WHERE E.ID=?", id);
		return lista.isEmpty() ? null : lista.get(0);
	}

	public ViewEntidade getObjeto() throws SQLException {
		return EntidadeDAO.lerEntidade(query).toViewEntidade();
	}

	/**
	 * The entities of this role (the TENTIDADE column of the same name set to 1) changed since
	 * the time given; rows with no time of change are always listed.
	 */
	public ArrayList<ViewEntidade> buscarEntidades(TipoEntidade tipo, Timestamp desde) throws Exception {
		return lista(" WHERE E." + tipo.name() + "=1 AND (E.DT_HR_ATUALIZACAO IS NULL OR E.DT_HR_ATUALIZACAO >= ?) ORDER BY E.NOME_RAZAO", desde);
	}

	/**
	 * The first entity (lowest id) with this CPF/CNPJ, or null.
	 */
	public ViewEntidade buscarDOC(String doc) throws Exception {
		ArrayList<ViewEntidade> lista = lista(" WHERE E.CNPJ_CPF=? ORDER BY E.ID", doc);
		return lista.isEmpty() ? null : lista.get(0);
	}

	public ListaGenerica<Integer> buscaTodasIds() throws Exception {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		try {
			query = getRegistros("SELECT ID FROM TENTIDADE ORDER BY ID");
			while (query.next()) {
				ids.add(query.getInt("ID"));
			}
			return new ListaGenerica<Integer>(ids);
		} finally {
			closeConnection();
		}
	}

	/**
	 * The entities whose ids are in the list; an empty list gives none.
	 */
	public ArrayList<ViewEntidade> buscarEntidadeGrupo(ListaGenerica<Integer> ids) throws Exception {
		if (ids == null || ids.getLista().isEmpty()) {
			return new ArrayList<ViewEntidade>();
		}
		return lista(" WHERE E.ID IN (?" + ", ?".repeat(ids.getLista().size() - 1) + ") ORDER BY E.ID", ids.getLista().toArray());
	}

	private ArrayList<ViewEntidade> lista(String where, Object... params) throws Exception {
		ArrayList<ViewEntidade> lista = new ArrayList<ViewEntidade>();
		try {
			query = getRegistros(selectSQL + where, params);
			while (query.next()) {
				lista.add(getObjeto());
			}
			return lista;
		} finally {
			closeConnection();
		}
	}
}
