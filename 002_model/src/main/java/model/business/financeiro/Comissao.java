/*
 * Describes one commission entry as a serializable bean. It links a seller, a customer, a product
 * and a company to a document, with posting and commission timestamps, a type and an origin code.
 * Source links are separate int ids for cupom, nota fiscal, ped, prevenda and os, plus an optional
 * receivable. Money and quantity figures are boxed Double, so they can be null, while the int ids
 * default to 0. Getters for the seller, product, customer and company create an empty object on
 * the first null read.
 */
package model.business.financeiro;

import java.io.Serializable;

import model.business.empresa.Empresa;
import model.business.entidade.ViewEntidade;
import model.business.produto.ViewProduto;

public class Comissao implements Serializable {

	/** serializable */
	private static final long serialVersionUID = 1L;

	private int id;
	private ViewEntidade vendedor;
	private String documento;
	private String serie;
	private int parcela;
	private java.sql.Timestamp dtHrLancamento;
	private java.sql.Timestamp dtHrComissao;
	private int tipo;
	private java.lang.String descricao;
	/**
	 * Each source link is a plain int, so a link that was never set reads as 0, not null.
	 */
	private int idCupom;
	private int idNotaFiscal;
	/**
	 * Unlike the seller, product, customer and company references, this field has no lazy
	 * creation, so getContasAReceber returns null until a value is set.
	 */
	private ContasReceber contasAReceber;
	/**
	 * These Double values start as null, and unboxing them into double for arithmetic or
	 * comparison throws NullPointerException while they are unset. The class never derives
	 * vlrComissao from vlrBase and percComissao, so the three stay consistent only through whoever
	 * sets them.
	 */
	private Double vlrBase;
	private Double percComissao;
	private Double vlrComissao;
	private int origem;
	private ViewProduto produto;
	private Double qtdProduto;
	private Double pcRateio;
	private int idPed;
	private ViewEntidade cliente;
	private int idPrevenda;
	private int idOs;
	private Empresa empresa;

	public int getIdOs() {
		return idOs;
	}

	public void setIdOs(final int idOs) {
		this.idOs = idOs;
	}

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	/**
	 * Creates an empty ViewEntidade when the field is null and keeps it, so later reads return
	 * that same object and edits made through it stick.
	 */
	public ViewEntidade getVendedor() {
		if (vendedor == null) {
			vendedor = new ViewEntidade();
		}
		return vendedor;
	}

	public void setVendedor(final ViewEntidade vendedor) {
		this.vendedor = vendedor;
	}

	public String getDocumento() {
		return documento;
	}

	public void setDocumento(final String documento) {
		this.documento = documento;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(final String serie) {
		this.serie = serie;
	}

	public int getParcela() {
		return parcela;
	}

	public void setParcela(final int parcela) {
		this.parcela = parcela;
	}

	public java.sql.Timestamp getDtHrLancamento() {
		return dtHrLancamento;
	}

	public void setDtHrLancamento(final java.sql.Timestamp dtHrLancamento) {
		this.dtHrLancamento = dtHrLancamento;
	}

	public java.sql.Timestamp getDtHrComissao() {
		return dtHrComissao;
	}

	public void setDtHrComissao(final java.sql.Timestamp dtHrComissao) {
		this.dtHrComissao = dtHrComissao;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(final int tipo) {
		this.tipo = tipo;
	}

	public java.lang.String getDescricao() {
		return descricao;
	}

	public void setDescricao(final java.lang.String descricao) {
		this.descricao = descricao;
	}

	public int getIdCupom() {
		return idCupom;
	}

	public void setIdCupom(final int idCupom) {
		this.idCupom = idCupom;
	}

	public int getIdNotaFiscal() {
		return idNotaFiscal;
	}

	public void setIdNotaFiscal(final int idNotaFiscal) {
		this.idNotaFiscal = idNotaFiscal;
	}

	public ContasReceber getContasAReceber() {
		return contasAReceber;
	}

	public void setContasAReceber(final ContasReceber contasAReceber) {
		this.contasAReceber = contasAReceber;
	}

	public Double getVlrBase() {
		return vlrBase;
	}

	public void setVlrBase(final Double vlrBase) {
		this.vlrBase = vlrBase;
	}

	public Double getPercComissao() {
		return percComissao;
	}

	public void setPercComissao(final Double percComissao) {
		this.percComissao = percComissao;
	}

	public Double getVlrComissao() {
		return vlrComissao;
	}

	public void setVlrComissao(final Double vlrComissao) {
		this.vlrComissao = vlrComissao;
	}

	public int getOrigem() {
		return origem;
	}

	public void setOrigem(final int origem) {
		this.origem = origem;
	}

	public ViewProduto getProduto() {
		if (produto == null) {
			produto = new ViewProduto();
		}
		return produto;
	}

	public void setProduto(final ViewProduto produto) {
		this.produto = produto;
	}

	public Double getQtdProduto() {
		return qtdProduto;
	}

	public void setQtdProduto(final Double qtdProduto) {
		this.qtdProduto = qtdProduto;
	}

	public Double getPcRateio() {
		return pcRateio;
	}

	public void setPcRateio(final Double pcRateio) {
		this.pcRateio = pcRateio;
	}

	public int getIdPed() {
		return idPed;
	}

	public void setIdPed(final int idPed) {
		this.idPed = idPed;
	}

	public ViewEntidade getCliente() {
		if (cliente == null) {
			cliente = new ViewEntidade();
		}
		return cliente;
	}

	public void setCliente(final ViewEntidade cliente) {
		this.cliente = cliente;
	}

	public int getIdPrevenda() {
		return idPrevenda;
	}

	public void setIdPrevenda(final int idPrevenda) {
		this.idPrevenda = idPrevenda;
	}

	public Empresa getEmpresa() {
		if (empresa == null) {
			empresa = new Empresa();
		}
		return empresa;
	}

	public void setEmpresa(final Empresa empresa) {
		this.empresa = empresa;
	}

	/**
	 * Type 0 and type 1 each map to a fixed label; any other value returns an empty string, not
	 * null.
	 */
	public String getStrTipo() {
		switch (tipo) {
		case 0:
			return "SA\ufffdDA.";
		case 1:
			return "ENTRADA.";

		}
		return "";
	}

}
