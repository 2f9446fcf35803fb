/*
 * Holds the header of a stock count: the company, the issue and close timestamps and a situation
 * code, as plain getters and setters.
 */
package model.business.contagemEstoque;

import java.io.Serializable;
import java.sql.Timestamp;

import model.business.empresa.Empresa;

public class ContagemEstoque implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * The company reference starts null until set.
	 */
	private Empresa empresa;
	private Timestamp emissao;
	/**
	 * Stays null until a close time is set. Nothing here keeps it after emissao.
	 */
	private Timestamp fechamento;
	/**
	 * A bare int; this class defines no values for it.
	 */
	private int situacao;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Empresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	public Timestamp getEmissao() {
		return emissao;
	}

	public void setEmissao(Timestamp emissao) {
		this.emissao = emissao;
	}

	public Timestamp getFechamento() {
		return fechamento;
	}

	public void setFechamento(Timestamp fechamento) {
		this.fechamento = fechamento;
	}

	public int getSituacao() {
		return situacao;
	}

	public void setSituacao(int situacao) {
		this.situacao = situacao;
	}
}
