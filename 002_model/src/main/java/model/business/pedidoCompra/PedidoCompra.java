/*
 * Holds a purchase order as plain fields: issuing company, supplier and buyer, payment type and
 * condition, status text and a set of money values. No method computes or checks anything.
 * vlrTotal is whatever was set and is not derived from vlrProdutos, vlrServico, the taxes, the
 * discount or the surcharge, so code that changes one of those must set vlrTotal itself. Linked
 * objects are stored by reference exactly as passed to the setters.
 */
package model.business.pedidoCompra;

import java.io.Serializable;
import java.sql.Timestamp;

import model.business.condicaoPagamento.CondicaoPagamento;
import model.business.empresa.Empresa;
import model.business.entidade.Entidade;
import model.business.tipoPagamento.TipoPagamento;

public class PedidoCompra implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive id, so an order not yet stored reads as 0 rather than null.
	 */
	private int id;
	private Empresa empresa;
	/**
	 * Timestamp keeps the time of day as well as the date, unlike the java.sql.Date used by
	 * OrdemServicoItem.
	 */
	private Timestamp dataEmissao;
	/**
	 * Supplier and buyer share the Entidade type; nothing here stops the same object from being
	 * set as both.
	 */
	private Entidade fornecedor;
	private Entidade comprador;
	private TipoPagamento tipoPagamento;
	private CondicaoPagamento condicaoPagamento;
	private String obs;
	/**
	 * liberado and situacao are free strings; no allowed values are enforced here.
	 */
	private String liberado;
	private String situacao;
	/**
	 * Money values are doubles, so sums built from them may carry binary rounding residue, e.g.
	 * 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double vlrProdutos;
	private double vlrServico;
	private double vlrIpi;
	private double vlrSubTributaria;
	private double vlrTotal;
	private double vlrDesconto;
	private double vlrAcrescimo;
	private double vlrIcms;
	private String contato;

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

	public Timestamp getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Timestamp dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public Entidade getFornecedor() {
		return fornecedor;
	}

	public void setFornecedor(Entidade fornecedor) {
		this.fornecedor = fornecedor;
	}

	public Entidade getComprador() {
		return comprador;
	}

	public void setComprador(Entidade comprador) {
		this.comprador = comprador;
	}

	public TipoPagamento getTipoPagamento() {
		return tipoPagamento;
	}

	public void setTipoPagamento(TipoPagamento tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public String getLiberado() {
		return liberado;
	}

	public void setLiberado(String liberado) {
		this.liberado = liberado;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public double getVlrProdutos() {
		return vlrProdutos;
	}

	public void setVlrProdutos(double vlrProdutos) {
		this.vlrProdutos = vlrProdutos;
	}

	public double getVlrServico() {
		return vlrServico;
	}

	public void setVlrServico(double vlrServico) {
		this.vlrServico = vlrServico;
	}

	public double getVlrIpi() {
		return vlrIpi;
	}

	public void setVlrIpi(double vlrIpi) {
		this.vlrIpi = vlrIpi;
	}

	public double getVlrSubTributaria() {
		return vlrSubTributaria;
	}

	public void setVlrSubTributaria(double vlrSubTributaria) {
		this.vlrSubTributaria = vlrSubTributaria;
	}

	public double getVlrTotal() {
		return vlrTotal;
	}

	public void setVlrTotal(double vlrTotal) {
		this.vlrTotal = vlrTotal;
	}

	public double getVlrDesconto() {
		return vlrDesconto;
	}

	public void setVlrDesconto(double vlrDesconto) {
		this.vlrDesconto = vlrDesconto;
	}

	public double getVlrAcrescimo() {
		return vlrAcrescimo;
	}

	public void setVlrAcrescimo(double vlrAcrescimo) {
		this.vlrAcrescimo = vlrAcrescimo;
	}

	public double getVlrIcms() {
		return vlrIcms;
	}

	public void setVlrIcms(double vlrIcms) {
		this.vlrIcms = vlrIcms;
	}

	public String getContato() {
		return contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
	}
}
