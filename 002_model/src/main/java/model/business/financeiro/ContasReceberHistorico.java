/*
 * Records one history line as a serializable bean: its own id, the int idCr that links it to its
 * parent entry, a posting timestamp, free text and an int lancManual flag. All accessors store and
 * return values unchanged, with no lazy creation or checks, so the timestamp and text stay null
 * until set.
 */
package model.business.financeiro;

import java.io.Serializable;

public class ContasReceberHistorico implements Serializable {

	/** serializable */
	private static final long serialVersionUID = 1L;

	private int id;
	private int idCr;
	private java.sql.Timestamp dthrLanc;
	private java.lang.String descricao;
	private int lancManual;

	public java.lang.String getDescricao() {
		return descricao;
	}

	public void setDescricao(final java.lang.String descricao) {
		this.descricao = descricao;
	}

	public java.sql.Timestamp getDthrLanc() {
		return dthrLanc;
	}

	public int getId() {
		return id;
	}

	public void setDthrLanc(final java.sql.Timestamp dthrLanc) {
		this.dthrLanc = dthrLanc;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public int getIdCr() {
		return idCr;
	}

	public int getLancManual() {
		return lancManual;
	}

	public void setIdCr(final int idCr) {
		this.idCr = idCr;
	}

	public void setLancManual(final int lancManual) {
		this.lancManual = lancManual;
	}

}
