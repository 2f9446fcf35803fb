/*
 * Serializable bean for a vehicle model: an id, a description and its brand, with the brand
 * created on first read.
 */
package model.business.frotas.veiculo;

import java.io.Serializable;

import sys.util.Funcoes;

public class VeiculoModelo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;

	private String descricao;
	
	private VeiculoMarca marca;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Creates and keeps an empty VeiculoMarca when none is set, so callers never get null and
	 * repeated calls return the same object. toString reads the field directly and can still see
	 * null.
	 */
	public VeiculoMarca getMarca() {
		if (marca == null)
			marca = new VeiculoMarca();
		return marca;
	}

	public void setMarca(VeiculoMarca marca) {
		this.marca = marca;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return Funcoes.concatena(id, descricao, marca);
	}

}
