/*
 * Links a representative to a seller through two ids. It also holds two commission rates, a
 * price-table id, two int type fields and the seller as a ViewEntidade. Each accessor stores and
 * returns its field unchanged.
 */
package model.business.entidade;

import java.io.Serializable;

public class RepresentanteVendedor implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private int idVendedor;
	private int idRepresentante;
	/**
	 * pcCom and pcComRep are doubles stored as given, with no range check or rounding.
	 */
	private double pcCom;
	private double pcComRep;
	private int idTabPreco;
	private int tipo;
	private int tipoComissao;
	/**
	 * This field sits beside idVendedor, and nothing in this class ties the two together. Setting
	 * one never updates the other, so a caller must keep them consistent.
	 */
	private ViewEntidade vendedor;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdVendedor() {
		return idVendedor;
	}

	public void setIdVendedor(int idVendedor) {
		this.idVendedor = idVendedor;
	}

	public int getIdRepresentante() {
		return idRepresentante;
	}

	public void setIdRepresentante(int idRepresentante) {
		this.idRepresentante = idRepresentante;
	}

	public double getPcCom() {
		return pcCom;
	}

	public void setPcCom(double pcCom) {
		this.pcCom = pcCom;
	}

	public double getPcComRep() {
		return pcComRep;
	}

	public void setPcComRep(double pcComRep) {
		this.pcComRep = pcComRep;
	}

	public int getIdTabPreco() {
		return idTabPreco;
	}

	public void setIdTabPreco(int idTabPreco) {
		this.idTabPreco = idTabPreco;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public int getTipoComissao() {
		return tipoComissao;
	}

	public void setTipoComissao(int tipoComissao) {
		this.tipoComissao = tipoComissao;
	}

	public ViewEntidade getVendedor() {
		return vendedor;
	}

	public void setVendedor(ViewEntidade vendedor) {
		this.vendedor = vendedor;
	}
}
