/*
 * Serializable price entry linking a price table (idTabPreco) and a product (idProduto) to a
 * preco, each link being a bare int id.
 */
package model.business.tabelaPreco;

import java.io.Serializable;

public class ProdutoPreco implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private int idTabPreco;
	private int idProduto;
	/**
	 * A double, so prices are binary floating point rather than exact cents.
	 */
	private double preco;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdTabPreco() {
		return idTabPreco;
	}

	public void setIdTabPreco(int idTabPreco) {
		this.idTabPreco = idTabPreco;
	}

	public int getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(int idProduto) {
		this.idProduto = idProduto;
	}

	public double getPreco() {
		return preco;
	}

	public void setPreco(double preco) {
		this.preco = preco;
	}
}
