/*
 * Holds one counted line of a stock count, linked to its count and to the company's product by id,
 * with the product's code, description and unit as strings and the counted quantity.
 */
package model.business.contagemEstoque;

import java.io.Serializable;

/**
 * Quantidade contada de um produto da empresa (idProdEmp, id de TPRODUTOS_EMPRESA) numa contagem.
 */
public class ContagemEstoqueItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * Links to a ContagemEstoque by its id; no object reference is kept.
	 */
	private int idCntEstoque;
	private int idProdEmp;
	/**
	 * codigo, descricao and unidade are held as strings on the item itself, so they do not follow
	 * later changes to the product unless set again.
	 */
	private String codigo;
	private String descricao;
	private String unidade;
	/**
	 * A double, so fractional quantities can be counted.
	 */
	private double qtd;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdCntEstoque() {
		return idCntEstoque;
	}

	public void setIdCntEstoque(int idCntEstoque) {
		this.idCntEstoque = idCntEstoque;
	}

	public int getIdProdEmp() {
		return idProdEmp;
	}

	public void setIdProdEmp(int idProdEmp) {
		this.idProdEmp = idProdEmp;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public double getQtd() {
		return qtd;
	}

	public void setQtd(double qtd) {
		this.qtd = qtd;
	}
}
