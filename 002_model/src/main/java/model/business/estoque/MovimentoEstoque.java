/*
 * Carries one stock movement as a serializable bean: its timestamp, a product view, the quantity
 * and cost, the movement kind as an int, an optional note, a batch number, expiry and manufacture
 * dates, a batch object and an owning company id. Accessors store and return values unchanged,
 * with no validation or lazy creation, so produto and lote stay null until they are set. Only
 * getStrTipoMovimento derives anything, turning the int kind into a display label.
 */
package model.business.estoque;

import java.io.Serializable;

import model.business.produto.Lote;
import model.business.produto.ViewProduto;

public class MovimentoEstoque implements Serializable {

	/** serializable */
	private static final long serialVersionUID = 1L;

	private int id;
	private java.sql.Timestamp data;
	private ViewProduto produto;
	/**
	 * Quantity is a double, so a fractional amount such as 2.5 is kept as given, and nothing here
	 * checks its sign.
	 */
	private double qtdade;
	private int tipoMovimento;
	private java.lang.String observacao;
	private java.sql.Date dtValidade;
	private java.lang.String nrLote;
	private java.sql.Timestamp dthrFabricacao;
	private Lote lote;
	private int idEmpresa;
	private double custo;
	private int simplificado;

	public int getSimplificado() {
		return simplificado;
	}

	public void setSimplificado(final int simplificado) {
		this.simplificado = simplificado;
	}

	public Lote getLote() {
		return lote;
	}

	public void setLote(final Lote lote) {
		this.lote = lote;
	}

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public java.sql.Timestamp getData() {
		return data;
	}

	public void setData(final java.sql.Timestamp data) {
		this.data = data;
	}

	public ViewProduto getProduto() {
		return produto;
	}

	public void setProduto(final ViewProduto produto) {
		this.produto = produto;
	}

	public double getQtdade() {
		return qtdade;
	}

	public void setQtdade(final double qtdade) {
		this.qtdade = qtdade;
	}

	public int getTipoMovimento() {
		return tipoMovimento;
	}

	public void setTipoMovimento(final int tipoMovimento) {
		this.tipoMovimento = tipoMovimento;
	}

	public java.lang.String getObservacao() {
		return observacao;
	}

	public void setObservacao(final java.lang.String observacao) {
		this.observacao = observacao;
	}

	public java.sql.Date getDtValidade() {
		return dtValidade;
	}

	public void setDtValidade(final java.sql.Date dtValidade) {
		this.dtValidade = dtValidade;
	}

	public java.lang.String getNrLote() {
		return nrLote;
	}

	public void setNrLote(final java.lang.String nrLote) {
		this.nrLote = nrLote;
	}

	public java.sql.Timestamp getDthrFabricacao() {
		return dthrFabricacao;
	}

	public void setDthrFabricacao(final java.sql.Timestamp dthrFabricacao) {
		this.dthrFabricacao = dthrFabricacao;
	}

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(final int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public double getCusto() {
		return custo;
	}

	public void setCusto(final double custo) {
		this.custo = custo;
	}

	/**
	 * Only 0 maps to the exit label; every other value, for example 1 or an unexpected 7, yields
	 * the entry/reversal label.
	 */
	public String getStrTipoMovimento() {
		switch (tipoMovimento) {
		case 0:
			return "SAIDA DE ESTOQUE";
		default:
			return "ENTRADA/ESTORNO DE ESTOQUE";
		}
	}

}
