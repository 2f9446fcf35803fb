/*
 * Models an invoice as a serializable bean with number, series, key, issue time, customer, an int
 * status plus a separate text status, its item list and a linked Expedicao. The getters for the
 * customer, the items and the Expedicao create an empty object the first time they find null, so
 * callers can chain into them without null checks. A setter given null only clears the field until
 * the next read. getStrStatus turns the int status into a label.
 */
package model.business.expedicao;

import java.io.Serializable;
import java.util.ArrayList;

import model.business.entidade.ViewEntidade;

public class NotaFiscal implements Serializable {

	/** serializable */
	private static final long serialVersionUID = 1L;

	private int id;
	private String numero;
	private String serie;
	private String chaveNF;
	private java.sql.Timestamp emissao;
	private ViewEntidade cliente;
	private int status;
	private java.lang.String statusNFe;
	private ArrayList<NotaFiscalItem> items;
	private Expedicao expedicao;

	public Expedicao getExpedicao() {
		if (expedicao == null) {
			expedicao = new Expedicao();
		}
		return expedicao;
	}

	public void setExpedicao(final Expedicao expedicao) {
		this.expedicao = expedicao;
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

	public java.sql.Timestamp getEmissao() {
		return emissao;
	}

	public void setEmissao(final java.sql.Timestamp emissao) {
		this.emissao = emissao;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public java.lang.String getStatusNFe() {
		return statusNFe;
	}

	public void setStatusNFe(final java.lang.String statusNFe) {
		this.statusNFe = statusNFe;
	}

	/**
	 * Returns the stored list itself, so adding or removing through it changes this invoice's
	 * items directly.
	 */
	public ArrayList<NotaFiscalItem> getItems() {
		if (items == null) {
			items = new ArrayList<NotaFiscalItem>();
		}
		return items;
	}

	public void setItems(final ArrayList<NotaFiscalItem> items) {
		this.items = items;
	}

	public String getChaveNF() {
		return chaveNF;
	}

	public void setChaveNF(final String chaveNF) {
		this.chaveNF = chaveNF;
	}

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(final String numero) {
		this.numero = numero;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(final String serie) {
		this.serie = serie;
	}

	/**
	 * Values 1 to 4 have their own labels; 0 and any value outside that range, such as 9, fall
	 * through to "Aberta".
	 */
	public String getStrStatus() {

		switch (status) {
		case 1:
			return "Cancelada";
		case 2:
			return "Faturada";
		case 3:
			return "Denegada";
		case 4:
			return "Estornada/Devolvida";

		}

		return "Aberta";

	}
}
