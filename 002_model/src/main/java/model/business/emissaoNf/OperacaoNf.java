/*
 * Holds the settings of an NF operation type: its descriptive strings, several int flags for stock
 * and tax handling, a CST code, two message texts, and a default CFOP nature and default financial
 * history as objects. All members are plain getters and setters. Nothing reads the flags here, so
 * their effect lies with callers.
 */
package model.business.emissaoNf;

import java.io.Serializable;

import model.business.cfop.NaturezaOperacao;
import model.business.financeiro.HistoricoFinanceiro;

public class OperacaoNf implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String descricao;
	/**
	 * tipoOperacao and tipoMovimento are free strings; no allowed values are enforced here.
	 */
	private String tipoOperacao;
	private String tipoMovimento;
	/**
	 * A flag kept as an int, not a boolean, like the other int switches below. This class defines
	 * no values for them.
	 */
	private int atualizaEstoque;
	private int contRelatorios;
	private String infoAdicionais;
	/**
	 * Both defaults start as new empty objects, so getCfopPadrao and getHistoricoPadrao return
	 * non-null on a fresh instance. Their fields hold default values until filled, and a setter
	 * given null replaces them with null.
	 */
	private NaturezaOperacao cfopPadrao = new NaturezaOperacao();
	private HistoricoFinanceiro historicoPadrao = new HistoricoFinanceiro();
	/**
	 * tributarIcms, tributarIpi and tributarIssqn are separate int switches, so any mix of them
	 * can be on at once.
	 */
	private int tributarIcms;
	private int tributarIpi;
	/**
	 * Kept as a string, so leading zeros in the code are preserved.
	 */
	private String cst;
	private int exibirSubstTribAdicionasNf;
	/**
	 * A switch that is stored only here. No code in this class applies IPI to any base.
	 */
	private int adicionarIpiBaseIcms;
	private int permiteAlterarTrib;
	private int exibeImpostoConssumidor;
	private int calculoIcmsPorDentro;
	private int tributarIssqn;
	/**
	 * Two separate message texts, each set and read independently.
	 */
	private String mensagemSimples;
	private String mensagemSimplesAprov;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTipoOperacao() {
		return tipoOperacao;
	}

	public void setTipoOperacao(String tipoOperacao) {
		this.tipoOperacao = tipoOperacao;
	}

	public String getTipoMovimento() {
		return tipoMovimento;
	}

	public void setTipoMovimento(String tipoMovimento) {
		this.tipoMovimento = tipoMovimento;
	}

	public int getAtualizaEstoque() {
		return atualizaEstoque;
	}

	public void setAtualizaEstoque(int atualizaEstoque) {
		this.atualizaEstoque = atualizaEstoque;
	}

	public int getContRelatorios() {
		return contRelatorios;
	}

	public void setContRelatorios(int contRelatorios) {
		this.contRelatorios = contRelatorios;
	}

	public String getInfoAdicionais() {
		return infoAdicionais;
	}

	public void setInfoAdicionais(String infoAdicionais) {
		this.infoAdicionais = infoAdicionais;
	}

	public NaturezaOperacao getCfopPadrao() {
		return cfopPadrao;
	}

	public void setCfopPadrao(NaturezaOperacao cfopPadrao) {
		this.cfopPadrao = cfopPadrao;
	}

	public HistoricoFinanceiro getHistoricoPadrao() {
		return historicoPadrao;
	}

	public void setHistoricoPadrao(HistoricoFinanceiro historicoPadrao) {
		this.historicoPadrao = historicoPadrao;
	}

	public int getTributarIcms() {
		return tributarIcms;
	}

	public void setTributarIcms(int tributarIcms) {
		this.tributarIcms = tributarIcms;
	}

	public int getTributarIpi() {
		return tributarIpi;
	}

	public void setTributarIpi(int tributarIpi) {
		this.tributarIpi = tributarIpi;
	}

	public String getCst() {
		return cst;
	}

	public void setCst(String cst) {
		this.cst = cst;
	}

	public int getExibirSubstTribAdicionasNf() {
		return exibirSubstTribAdicionasNf;
	}

	public void setExibirSubstTribAdicionasNf(int exibirSubstTribAdicionasNf) {
		this.exibirSubstTribAdicionasNf = exibirSubstTribAdicionasNf;
	}

	public int getAdicionarIpiBaseIcms() {
		return adicionarIpiBaseIcms;
	}

	public void setAdicionarIpiBaseIcms(int adicionarIpiBaseIcms) {
		this.adicionarIpiBaseIcms = adicionarIpiBaseIcms;
	}

	public int getPermiteAlterarTrib() {
		return permiteAlterarTrib;
	}

	public void setPermiteAlterarTrib(int permiteAlterarTrib) {
		this.permiteAlterarTrib = permiteAlterarTrib;
	}

	public int getExibeImpostoConssumidor() {
		return exibeImpostoConssumidor;
	}

	public void setExibeImpostoConssumidor(int exibeImpostoConssumidor) {
		this.exibeImpostoConssumidor = exibeImpostoConssumidor;
	}

	public int getCalculoIcmsPorDentro() {
		return calculoIcmsPorDentro;
	}

	public void setCalculoIcmsPorDentro(int calculoIcmsPorDentro) {
		this.calculoIcmsPorDentro = calculoIcmsPorDentro;
	}

	public int getTributarIssqn() {
		return tributarIssqn;
	}

	public void setTributarIssqn(int tributarIssqn) {
		this.tributarIssqn = tributarIssqn;
	}

	public String getMensagemSimples() {
		return mensagemSimples;
	}

	public void setMensagemSimples(String mensagemSimples) {
		this.mensagemSimples = mensagemSimples;
	}

	public String getMensagemSimplesAprov() {
		return mensagemSimplesAprov;
	}

	public void setMensagemSimplesAprov(String mensagemSimplesAprov) {
		this.mensagemSimplesAprov = mensagemSimplesAprov;
	}
}
