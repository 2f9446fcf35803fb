/*
 * Carries one installment of a payment condition: its number, a day count and a percentage share,
 * with plain getters and setters. Nothing here checks the values.
 */
package model.business.condicaoPagamento;

import java.io.Serializable;

public class CondicaoPagamentoParcela implements Serializable {

	private static final long serialVersionUID = 1L;
	private int parcela;
	private int nrDias;
	/**
	 * No code here makes the shares of one condition's installments add up to any total.
	 */
	private double pcSubTotal;

	public int getParcela() {
		return parcela;
	}

	public void setParcela(int parcela) {
		this.parcela = parcela;
	}

	public int getNrDias() {
		return nrDias;
	}

	public void setNrDias(int nrDias) {
		this.nrDias = nrDias;
	}

	public double getPcSubTotal() {
		return pcSubTotal;
	}

	public void setPcSubTotal(double pcSubTotal) {
		this.pcSubTotal = pcSubTotal;
	}
}
