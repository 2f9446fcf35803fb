/*
 * Flat row for stock counting: identifying texts (codigo, gtin, referencia), description, unit,
 * group name and saldo. Here referencia and grupo are plain strings rather than the Referencia
 * object or a group id, so the row carries display values only and links back to stored data
 * through id alone.
 */
package model.business.produto;

import java.io.Serializable;

/**
 * Produto da empresa com seu saldo, para a contagem de estoque (id de TPRODUTOS_EMPRESA).
 */
public class ItemEstoque implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String codigo;
	private String gtin;
	private String referencia;
	private String descricao;
	private String unidade;
	/**
	 * A double, so fractional quantities are allowed; nothing here keeps it non-negative.
	 */
	private double saldo;
	private String grupo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getGtin() {
		return gtin;
	}

	public void setGtin(String gtin) {
		this.gtin = gtin;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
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

	public double getSaldo() {
		return saldo;
	}

	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}
}
