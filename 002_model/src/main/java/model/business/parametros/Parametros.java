/*
 * Serializable holder for one set of company parameters: idEmpresa, a price-list id and
 * pcDescontoMaximo. Every field is a primitive, so a field never set reads as 0 and cannot be told
 * apart from a stored 0.
 */
package model.business.parametros;

import java.io.Serializable;

public class Parametros implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private int idEmpresa;
	private int idTabPreco;
	private double pcDescontoMaximo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public int getIdTabPreco() {
		return idTabPreco;
	}

	public void setIdTabPreco(int idTabPreco) {
		this.idTabPreco = idTabPreco;
	}

	public double getPcDescontoMaximo() {
		return pcDescontoMaximo;
	}

	public void setPcDescontoMaximo(double pcDescontoMaximo) {
		this.pcDescontoMaximo = pcDescontoMaximo;
	}
}
