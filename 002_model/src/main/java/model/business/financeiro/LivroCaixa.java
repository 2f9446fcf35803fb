/*
 * Represents one cash-book posting as a serializable bean. It holds the company, document, series
 * and installment; the counterpart entity and the bank; posting and registration timestamps; an
 * int movement type; the movement amount with interest, fine and discount; and the account,
 * payment type, payment condition and financial history category. It also keeps a conciliacao int
 * and the nrCheque, checkNum and fitid strings. Every reference getter creates an empty object on
 * the first null read, so those reads never return null. Setters store values unchanged, and
 * toString prints every field, showing references by their ids.
 */
package model.business.financeiro;

import java.io.Serializable;

import model.business.condicaoPagamento.CondicaoPagamento;
import model.business.empresa.Empresa;
import model.business.entidade.ViewEntidade;
import model.business.tipoPagamento.TipoPagamento;

public class LivroCaixa implements Serializable {

	/** serializable */
	private static final long serialVersionUID = 1L;

	private int id;

	private Empresa empresa;

	private String documento;

	private String serie;

	private int parcela;

	/**
	 * The entidade and banco fields share the ViewEntidade type but are separate, so each lazily
	 * gets its own empty instance and setting one never touches the other.
	 */
	private ViewEntidade entidade;

	private java.sql.Timestamp dtHrLancamento;

	private int tipoMovimento;

	/**
	 * Amounts are primitive doubles that default to 0.0 and are never null. The class keeps
	 * movement, interest, fine and discount apart and computes no net total, so combining, for
	 * example, 100.0 with 2.0 interest and a 5.0 discount is done outside this class.
	 */
	private double vlrMovimento;

	private double vlrJuros;

	private double vlrMulta;

	private double vlrDesconto;

	private Conta conta;

	private TipoPagamento tipoPagamento;

	private HistoricoFinanceiro historicoFinanceiro;

	/**
	 * Flags such as lancManual and conciliacao are plain ints with no range check, and this class
	 * gives their values no meaning.
	 */
	private int lancManual;

	private java.sql.Timestamp dtCadastro;

	private java.lang.String descricao;

	private ViewEntidade banco;

	private int conciliacao;

	private java.lang.String nrCheque;

	private java.lang.String checkNum;

	private java.lang.String fitid;

	private CondicaoPagamento condicaoPagamento;

	/**
	 * vlTaxaOp and pcTaxaOp are stored independently; nothing here derives one from the other, so
	 * changing the percentage leaves the amount as it was unless it is set too.
	 */
	private double vlTaxaOp;

	private double pcTaxaOp;

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	/**
	 * Creates an empty Empresa when the field is null. The other reference getters below repeat
	 * this pattern, so a setter given null only clears the field until the next read.
	 */
	public Empresa getEmpresa() {
		if (empresa == null)
			empresa = new Empresa();
		return empresa;
	}

	public String getDocumento() {
		return documento;
	}

	public String getSerie() {
		return serie;
	}

	public int getParcela() {
		return parcela;
	}

	public ViewEntidade getEntidade() {
		if (entidade == null)
			entidade = new ViewEntidade();
		return entidade;
	}

	public java.sql.Timestamp getDtHrLancamento() {
		return dtHrLancamento;
	}

	public int getTipoMovimento() {
		return tipoMovimento;
	}

	public double getVlrMovimento() {
		return vlrMovimento;
	}

	public double getVlrJuros() {
		return vlrJuros;
	}

	public double getVlrDesconto() {
		return vlrDesconto;
	}

	public Conta getConta() {
		if (conta == null)
			conta = new Conta();
		return conta;
	}

	public TipoPagamento getTipoPagamento() {
		if (tipoPagamento == null)
			tipoPagamento = new TipoPagamento();
		return tipoPagamento;
	}

	public HistoricoFinanceiro getHistoricoFinanceiro() {
		if (historicoFinanceiro == null)
			historicoFinanceiro = new HistoricoFinanceiro();
		return historicoFinanceiro;
	}

	public int getLancManual() {
		return lancManual;
	}

	public java.sql.Timestamp getDtCadastro() {
		return dtCadastro;
	}

	public java.lang.String getDescricao() {
		return descricao;
	}

	public ViewEntidade getBanco() {
		if (banco == null)
			banco = new ViewEntidade();
		return banco;
	}

	public int getConciliacao() {
		return conciliacao;
	}

	public java.lang.String getNrCheque() {
		return nrCheque;
	}

	public java.lang.String getCheckNum() {
		return checkNum;
	}

	public java.lang.String getFitid() {
		return fitid;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		if (condicaoPagamento == null)
			condicaoPagamento = new CondicaoPagamento();
		return condicaoPagamento;
	}

	public double getVlTaxaOp() {
		return vlTaxaOp;
	}

	public double getPcTaxaOp() {
		return pcTaxaOp;
	}

	public void setEmpresa(final Empresa empresa) {
		this.empresa = empresa;
	}

	public void setDocumento(final java.lang.String documento) {
		this.documento = documento;
	}

	public void setSerie(final java.lang.String serie) {
		this.serie = serie;
	}

	public void setParcela(final int parcela) {
		this.parcela = parcela;
	}

	public void setEntidade(final ViewEntidade entidade) {
		this.entidade = entidade;
	}

	public void setDtHrLancamento(final java.sql.Timestamp dtHrLancamento) {
		this.dtHrLancamento = dtHrLancamento;
	}

	public void setTipoMovimento(final int tipoMovimento) {
		this.tipoMovimento = tipoMovimento;
	}

	public void setVlrMovimento(final double vlrMovimento) {
		this.vlrMovimento = vlrMovimento;
	}

	public void setVlrJuros(final double vlrJuros) {
		this.vlrJuros = vlrJuros;
	}

	public void setVlrDesconto(final double vlrDesconto) {
		this.vlrDesconto = vlrDesconto;
	}

	public void setConta(final Conta conta) {
		this.conta = conta;
	}

	public void setTipoPagamento(final TipoPagamento tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}

	public void setHistoricoFinanceiro(final HistoricoFinanceiro historicoFinanceiro) {
		this.historicoFinanceiro = historicoFinanceiro;
	}

	public void setLancManual(final int lancManual) {
		this.lancManual = lancManual;
	}

	public void setDtCadastro(final java.sql.Timestamp dtCadastro) {
		this.dtCadastro = dtCadastro;
	}

	public void setDescricao(final java.lang.String descricao) {
		this.descricao = descricao;
	}

	public void setBanco(final ViewEntidade banco) {
		this.banco = banco;
	}

	public void setConciliacao(final int conciliacao) {
		this.conciliacao = conciliacao;
	}

	public void setNrCheque(final java.lang.String nrCheque) {
		this.nrCheque = nrCheque;
	}

	public void setCheckNum(final java.lang.String checkNum) {
		this.checkNum = checkNum;
	}

	public void setFitid(final java.lang.String fitid) {
		this.fitid = fitid;
	}

	public void setCondicaoPagamento(final CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public void setVlTaxaOp(final double vlTaxaOp) {
		this.vlTaxaOp = vlTaxaOp;
	}

	public void setPcTaxaOp(final double pcTaxaOp) {
		this.pcTaxaOp = pcTaxaOp;
	}

	public double getVlrMulta() {
		return vlrMulta;
	}

	public void setVlrMulta(final double vlrMulta) {
		this.vlrMulta = vlrMulta;
	}

	/**
	 * Calling toString has a side effect: every reference field that was null holds a new empty
	 * object afterwards, so a record printed once no longer reports null for those references.
	 */
	@Override
	public String toString() {

		// Reads the reference fields through the lazy getters, so an unset one shows id 0; the
		// timestamps and the strings are appended as they are and print null when unset.
		return new StringBuilder("\nId: ").append(id).append("\nEmpresa: ").append(getEmpresa().getId())
				.append("\nDocumento: ").append(documento).append("\nSerie: ").append(serie).append("\nParcela: ")
				.append(parcela).append("\nEntidade: ").append(getEntidade().getId()).append("\nDataHoraLancamento: ")
				.append(dtHrLancamento).append("\nTipoMovimento: ").append(tipoMovimento)
				.append("\nValorMovimento: ").append(vlrMovimento).append("\nValorJuros: ").append(vlrJuros)
				.append("\nValorMulta: ").append(vlrMulta).append("\nValorDesconto: ").append(vlrDesconto)
				.append("\nConta: ").append(getConta().getId()).append("\nTipoPagamento: ").append(getTipoPagamento().getId())
				.append("\nHistoricoFinanceiro: ").append(getHistoricoFinanceiro().getId()).append("\nLancaManual: ")
				.append(lancManual).append("\nDataCadastro: ").append(dtCadastro).append("\nDescricao: ")
				.append(descricao).append("\nBanco: ").append(getBanco().getId()).append("\nConciliacao: ")
				.append(conciliacao).append("\nNrChque: ").append(nrCheque).append("\nCheckNum: ").append(checkNum)
				.append("\nFitid: ").append(fitid).append("\nCondicaoPagamento: ").append(getCondicaoPagamento().getId())
				.append("\nValorTaxaOp: ").append(vlTaxaOp).append("\nPCTaxaOp: ").append(pcTaxaOp).toString();
	}

}
