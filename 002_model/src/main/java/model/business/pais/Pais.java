/*
 * Serializable holder for a country's codBacen, name and abbreviation; all three are unvalidated
 * strings that start as null until set.
 */
package model.business.pais;

import java.io.Serializable;

public class Pais implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as a String, so comparisons must use equals, not numeric order.
	 */
	private String codBacen;
	private String nome;
	private String sigla;

	public String getCodBacen() {
		return codBacen;
	}

	public void setCodBacen(String codBacen) {
		this.codBacen = codBacen;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}
}
