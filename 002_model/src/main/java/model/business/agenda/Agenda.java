/*
 * Holds one scheduled visit as a plain serializable bean: when it was issued and when it is due,
 * whom and what it concerns, and its status and sync flags. tipoVisita, funcionario and entidade
 * start as new objects, so their getters return null only if a setter was given null.
 */
package model.business.agenda;

import java.io.Serializable;
import java.sql.Timestamp;

import model.business.entidade.ViewEntidade;

/**
 * Visita agendada (TAGENDA). Entidade, funcionario e tipo de visita comecam vazios (id 0), que o
 * AgendaDAO grava como NULL.
 */
public class Agenda implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * emissao and previsao are SQL timestamps and stay null until set.
	 */
	private Timestamp emissao;
	private Timestamp previsao;
	private TipoVisita tipoVisita = new TipoVisita();
	private ViewEntidade funcionario = new ViewEntidade();
	private ViewEntidade entidade = new ViewEntidade();
	private String obs;
	/**
	 * tempoEstimado is free text, not a number.
	 */
	private String tempoEstimado;
	/**
	 * The contact's phone, mail and name are separate fields set apart from entidade, so they can
	 * differ from it.
	 */
	private String foneEnt;
	private String mailEnt;
	private String nomeEnt;
	/**
	 * situacao is a plain int. The SituacaoAgenda ordinal is what goes here, for example 2 for
	 * CANCELADA.
	 */
	private int situacao;
	/**
	 * sincronizado is an int flag that is 0 until set.
	 */
	private int sincronizado;
	/**
	 * vlrProposta is a double, so it carries binary rounding, and it is 0.0 when unset.
	 */
	private double vlrProposta;
	private String local;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Timestamp getEmissao() {
		return emissao;
	}

	public void setEmissao(Timestamp emissao) {
		this.emissao = emissao;
	}

	public Timestamp getPrevisao() {
		return previsao;
	}

	public void setPrevisao(Timestamp previsao) {
		this.previsao = previsao;
	}

	public TipoVisita getTipoVisita() {
		return tipoVisita;
	}

	public void setTipoVisita(TipoVisita tipoVisita) {
		this.tipoVisita = tipoVisita;
	}

	public ViewEntidade getFuncionario() {
		return funcionario;
	}

	public void setFuncionario(ViewEntidade funcionario) {
		this.funcionario = funcionario;
	}

	public ViewEntidade getEntidade() {
		return entidade;
	}

	public void setEntidade(ViewEntidade entidade) {
		this.entidade = entidade;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public String getTempoEstimado() {
		return tempoEstimado;
	}

	public void setTempoEstimado(String tempoEstimado) {
		this.tempoEstimado = tempoEstimado;
	}

	public String getFoneEnt() {
		return foneEnt;
	}

	public void setFoneEnt(String foneEnt) {
		this.foneEnt = foneEnt;
	}

	public String getMailEnt() {
		return mailEnt;
	}

	public void setMailEnt(String mailEnt) {
		this.mailEnt = mailEnt;
	}

	public String getNomeEnt() {
		return nomeEnt;
	}

	public void setNomeEnt(String nomeEnt) {
		this.nomeEnt = nomeEnt;
	}

	public int getSituacao() {
		return situacao;
	}

	public void setSituacao(int situacao) {
		this.situacao = situacao;
	}

	public int getSincronizado() {
		return sincronizado;
	}

	public void setSincronizado(int sincronizado) {
		this.sincronizado = sincronizado;
	}

	public double getVlrProposta() {
		return vlrProposta;
	}

	public void setVlrProposta(double vlrProposta) {
		this.vlrProposta = vlrProposta;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}
}
