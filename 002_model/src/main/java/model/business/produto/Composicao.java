/*
 * Holds one component entry: a referenced Produto with a quantity and a pcQuebra value, both
 * doubles with no range checks.
 */
package model.business.produto;

import java.io.Serializable;

public class Composicao implements Serializable{
   	private static final long serialVersionUID = 1L;
	private int id;
	private Produto produto;
	private double qtd;
	private double pcQuebra;
			
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getPcQuebra() {
		return pcQuebra;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setPcQuebra(double pcQuebra) {
		this.pcQuebra = pcQuebra;
	}

	public double getQtd() {
		return qtd;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public void setQtd(double qtd) {
		this.qtd = qtd;
	}
	
	@Override
	public int hashCode() {
		// Hashes by id only, so entries left at the default id 0 collide.
		return id;
	}

}
