/*
 * Holds a receivable title: a document text, an installment number, a due timestamp and an amount.
 * Each accessor stores and returns its value unchanged.
 */
package model.business.financeiro;

import java.io.Serializable;

/**
 * Receivable title that a commission (Comissao.contasAReceber) refers to.
 */
public class ContasReceber implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String documento;
    /**
     * Nothing here ties a parcela to its documento or checks the pair for duplicates. Two objects
     * with the same document and installment are both accepted.
     */
    private int parcela;
    private java.sql.Timestamp dtVencimento;
    /**
     * valor is a double, and no rounding is applied to it in this class.
     */
    private double valor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public int getParcela() {
        return parcela;
    }

    public void setParcela(int parcela) {
        this.parcela = parcela;
    }

    public java.sql.Timestamp getDtVencimento() {
        return dtVencimento;
    }

    public void setDtVencimento(java.sql.Timestamp dtVencimento) {
        this.dtVencimento = dtVencimento;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

}
