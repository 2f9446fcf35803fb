/*
 * Defines a financial history category as a serializable bean with a code, a description, an int
 * type, two int flags (geraFinanceiro and geraComissao), and an optional parent of the same class,
 * which forms a hierarchy. The parent getter creates an empty parent on the first null read.
 * hashCode uses only the id, and toString passes the id, code and description to
 * Funcoes.concatena.
 */
package model.business.financeiro;

import java.io.Serializable;

import sys.util.Funcoes;

public class HistoricoFinanceiro implements Serializable {

	/** serializable */
	private static final long serialVersionUID = 1L;

	private int id;
	private String codigo;
	private java.lang.String descricao;
	private HistoricoFinanceiro historicoPai;
	private int tipo;
	private int geraFinanceiro;
	private int geraComissao;

	public HistoricoFinanceiro() {
	}

	/**
	 * Sets only the id; the code, description and parent stay null and the int fields stay 0.
	 */
	public HistoricoFinanceiro(final int id) {
		this.id = id;
	}

	public int getGeraFinanceiro() {
		return geraFinanceiro;
	}

	public void setGeraFinanceiro(final int geraFinanceiro) {
		this.geraFinanceiro = geraFinanceiro;
	}

	public int getGeraComissao() {
		return geraComissao;
	}

	public void setGeraComissao(final int geraComissao) {
		this.geraComissao = geraComissao;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(final int tipo) {
		this.tipo = tipo;
	}

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	public java.lang.String getDescricao() {
		return descricao;
	}

	public void setDescricao(final java.lang.String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Each call builds at most one level. Reading the parent of a fresh parent creates another
	 * empty one, so the chain grows only as far as callers walk it and never by itself.
	 */
	public HistoricoFinanceiro getHistoricoPai() {

		if (historicoPai == null) {
			historicoPai = new HistoricoFinanceiro();
		}

		return historicoPai;
	}

	public void setHistoricoPai(final HistoricoFinanceiro historicoPai) {
		this.historicoPai = historicoPai;
	}

	@Override
	public int hashCode() {
		return id;
	}

	/**
	 * 0 and 1 map to fixed labels; any other value returns the fixed text "BUG".
	 */
	public String getStrTipo() {
		switch (tipo) {
		case 0:
			return "FIXO.";
		case 1:
			return "VARI\ufffdVEL.";
		default:
			return "BUG";
		}
	}

	@Override
	public String toString() {
		return Funcoes.concatena(id, codigo, descricao);
	}

}
