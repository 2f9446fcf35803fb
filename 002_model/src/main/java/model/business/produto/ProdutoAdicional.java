/*
 * Carries extra descriptive text for one product, keyed only by idProduto with no id of its own:
 * characteristics, care notes, observations and a photo. The photo is held as one String, so the
 * whole image travels in memory and through serialization with the rest of the object.
 */
package model.business.produto;

import java.io.Serializable;

/**
 * Foto em texto Base64.
 */
public class ProdutoAdicional implements Serializable {

	private static final long serialVersionUID = 1L;
	private int idProduto;
	private String caracteristicas;
	private String cuidados;
	private String observacoes;
	private String foto;

	public int getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(int idProduto) {
		this.idProduto = idProduto;
	}

	public String getCaracteristicas() {
		return caracteristicas;
	}

	public void setCaracteristicas(String caracteristicas) {
		this.caracteristicas = caracteristicas;
	}

	public String getCuidados() {
		return cuidados;
	}

	public void setCuidados(String cuidados) {
		this.cuidados = cuidados;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public String getFoto() {
		return foto;
	}

	public void setFoto(String foto) {
		this.foto = foto;
	}
}
