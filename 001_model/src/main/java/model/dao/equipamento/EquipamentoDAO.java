/*
 * Loads and saves an equipment record together with its list of data values. buscar reads the
 * TEQUIPAMENTO row and maps it with getObjeto, then reuses the shared query field for a second
 * query over TDADOS_EQUIPAMENTO and appends each row to the equipment's data list. gravar writes
 * the equipment row first, so its id exists before the data rows are tied to it. Both methods
 * close the connection in finally.
 */
package model.dao.equipamento;

import model.business.equipamento.DadosEquipamento;
import model.business.equipamento.Equipamento;
import model.business.equipamento.TipoInfoEquipamento;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TEQUIPAMENTO (a customer's equipment) and its data in TDADOS_EQUIPAMENTO, each value of
 * a kind of TTIPO_INFO_EQUIPAMENTO.
 */
public class EquipamentoDAO extends ConnectionFactory {

	public EquipamentoDAO() {
		selectSQL = "SELECT ID, DESCRICAO, ID_ENTIDADE FROM TEQUIPAMENTO";
		insertSQL = "INSERT INTO TEQUIPAMENTO(ID, DESCRICAO, ID_ENTIDADE) VALUES(?, ?, ?)";
		updateSQL = "UPDATE TEQUIPAMENTO SET DESCRICAO=?, ID_ENTIDADE=? WHERE ID=?";
	}

	/**
	 * The equipment with its data, or null when no row has this id.
	 */
	public Equipamento buscar(int id) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);
			if (!query.next())
				return null;
			Equipamento objeto = getObjeto();
			// Reassigning query is fine here only because getObjeto has already copied the
			// equipment row. The data rows come back in ID order.
			query = getRegistros("SELECT D.ID, D.ID_EQUIPAMENTO, D.VALOR, D.ID_TIPO_INFO, T.DESCRICAO"
					+ " FROM TDADOS_EQUIPAMENTO D LEFT JOIN TTIPO_INFO_EQUIPAMENTO T ON (T.ID = D.ID_TIPO_INFO)"
					+ " WHERE D.ID_EQUIPAMENTO=? ORDER BY D.ID", id);
			while (query.next()) {
				DadosEquipamento dados = new DadosEquipamento();
				dados.setId(query.getInt("ID"));
				dados.setIdEquipamento(query.getInt("ID_EQUIPAMENTO"));
				dados.setValor(query.getString("VALOR"));
				// getObject is checked instead of getInt, because getInt would turn a NULL
				// ID_TIPO_INFO into 0. A NULL leaves the data value without a type.
				if (query.getObject("ID_TIPO_INFO") != null) {
					TipoInfoEquipamento tipo = new TipoInfoEquipamento();
					tipo.setId(query.getInt("ID_TIPO_INFO"));
					tipo.setDescricao(query.getString("DESCRICAO"));
					dados.setTipoInfo(tipo);
				}
				objeto.getDados().add(dados);
			}
			return objeto;
		} finally {
			closeConnection();
		}
	}

	public Equipamento getObjeto() throws Exception {
		Equipamento objeto = new Equipamento();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		objeto.setIdEntidade(query.getInt("ID_ENTIDADE"));
		return objeto;
	}

	/**
	 * Inserts the equipment when its id is 0 (taking a new id), else updates it; its data are
	 * inserted or updated the same way, each tied to the equipment.
	 */
	public Resposta gravar(Equipamento objeto) throws Exception {
		try {
			if (objeto.getId() == 0) {
				objeto.setId(getID("TEQUIPAMENTO"));
				executa(insertSQL, objeto.getId(), objeto.getDescricao(), objeto.getIdEntidade());
			} else
				executa(updateSQL, objeto.getDescricao(), objeto.getIdEntidade(), objeto.getId());

			for (DadosEquipamento dados : objeto.getDados()) {
				// Each data row gets the equipment id first, so the data of a new equipment point
				// at the id generated just above.
				dados.setIdEquipamento(objeto.getId());
				// A data value without a type is stored with ID_TIPO_INFO NULL, which buscar reads
				// back as no type.
				Integer idTipo = dados.getTipoInfo() == null ? null : dados.getTipoInfo().getId();
				if (dados.getId() == 0) {
					dados.setId(getID("TDADOS_EQUIPAMENTO"));
					executa("INSERT INTO TDADOS_EQUIPAMENTO(ID, ID_EQUIPAMENTO, ID_TIPO_INFO, VALOR) VALUES(?, ?, ?, ?)",
							dados.getId(), dados.getIdEquipamento(), idTipo, dados.getValor());
				} else
					executa("UPDATE TDADOS_EQUIPAMENTO SET ID_EQUIPAMENTO=?, ID_TIPO_INFO=?, VALOR=? WHERE ID=?",
							dados.getIdEquipamento(), idTipo, dados.getValor(), dados.getId());
			}
			return Resposta.getResposta(true);
		} finally {
			closeConnection();
		}
	}

}
