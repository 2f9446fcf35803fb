/*
 * Holds one serializable value record for a piece of equipment: a typed info kind, its text value,
 * and the int id of the equipment it belongs to. Accessors store and return values unchanged, with
 * no checks.
 */
package model.business.equipamento;

import java.io.Serializable;

public class DadosEquipamento implements Serializable {

	/** serializable */
	private static final long serialVersionUID = 1L;

	private int id;
	private TipoInfoEquipamento tipoInfo;
	private String valor;
	private int idEquipamento;

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public TipoInfoEquipamento getTipoInfo() {
		return tipoInfo;
	}

	public void setTipoInfo(final TipoInfoEquipamento tipoInfo) {
		this.tipoInfo = tipoInfo;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(final String valor) {
		this.valor = valor;
	}

	public int getIdEquipamento() {
		return idEquipamento;
	}

	public void setIdEquipamento(final int idEquipamento) {
		this.idEquipamento = idEquipamento;
	}

	/**
	 * The hash is the id itself, so a record with id 12 hashes to 12, and every record still at
	 * the default id 0 shares one hash.
	 */
	@Override
	public int hashCode() {
		return id;
	}

}
