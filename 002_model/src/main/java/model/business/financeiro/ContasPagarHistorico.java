/*
 * Records one history line as a serializable bean: its own id, the int idCp that links it to its
 * parent entry, a posting timestamp, free text and an int lancManual flag. All accessors store and
 * return values unchanged, with no lazy creation or checks, so the timestamp and text stay null
 * until set.
 */
package model.business.financeiro;

import java.io.Serializable;

public class ContasPagarHistorico implements Serializable {

	/** serializable */
	private static final long serialVersionUID = 1L;

	private int id;
	private int idCp;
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

	public void setDthrLanc(final java.sql.Timestamp dthrLanc) {
		this.dthrLanc = dthrLanc;
	}

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public int getIdCp() {
		return idCp;
	}

	public int getLancManual() {
		return lancManual;
	}

	public void setIdCp(final int idCp) {
		this.idCp = idCp;
	}

	public void setLancManual(final int lancManual) {
		this.lancManual = lancManual;
	}

}
