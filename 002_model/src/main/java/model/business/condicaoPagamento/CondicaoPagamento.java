/*
 * Holds one payment condition as a mutable bean: its description, installment count, surcharge
 * percentage, expense value, operator fee, release days, sync index, last-update time, usage kind
 * and list of installments. No method computes anything. Each getter returns its field and each
 * setter overwrites it, so any agreement between nrParcelas and the size of parcelas is left to
 * callers.
 */
package model.business.condicaoPagamento;

import java.io.Serializable;

/**
 * Payment condition (TCONDICAO_PGTO). tipoUso is stored as its ordinal in TIPO_USO.
 */
public class CondicaoPagamento implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String descricao;
    private int nrParcelas;
    private double pcAcrescimo;
    private double vlrDespesa;
    private java.sql.Timestamp dtHrAtualizacao;
    /**
     * A new condition starts as VENDA, so code that never calls setTipoUso stores ordinal 0.
     */
    private TipoUsoCondPagto tipoUso = TipoUsoCondPagto.VENDA;
    private double taxaOperadora;
    private int diasLiberacao;
    private long idxSync;
    /**
     * Starts as an empty list rather than null, so callers can add installments to a fresh
     * condition without calling setParcelas first.
     */
    private java.util.ArrayList<CondicaoPagamentoParcela> parcelas = new java.util.ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getNrParcelas() {
        return nrParcelas;
    }

    public void setNrParcelas(int nrParcelas) {
        this.nrParcelas = nrParcelas;
    }

    public double getPcAcrescimo() {
        return pcAcrescimo;
    }

    public void setPcAcrescimo(double pcAcrescimo) {
        this.pcAcrescimo = pcAcrescimo;
    }

    public double getVlrDespesa() {
        return vlrDespesa;
    }

    public void setVlrDespesa(double vlrDespesa) {
        this.vlrDespesa = vlrDespesa;
    }

    public java.sql.Timestamp getDtHrAtualizacao() {
        return dtHrAtualizacao;
    }

    public void setDtHrAtualizacao(java.sql.Timestamp dtHrAtualizacao) {
        this.dtHrAtualizacao = dtHrAtualizacao;
    }

    public TipoUsoCondPagto getTipoUso() {
        return tipoUso;
    }

    public void setTipoUso(TipoUsoCondPagto tipoUso) {
        this.tipoUso = tipoUso;
    }

    public double getTaxaOperadora() {
        return taxaOperadora;
    }

    public void setTaxaOperadora(double taxaOperadora) {
        this.taxaOperadora = taxaOperadora;
    }

    public int getDiasLiberacao() {
        return diasLiberacao;
    }

    public void setDiasLiberacao(int diasLiberacao) {
        this.diasLiberacao = diasLiberacao;
    }

    public long getIdxSync() {
        return idxSync;
    }

    public void setIdxSync(long idxSync) {
        this.idxSync = idxSync;
    }

    /** Where the condition may be used; the order gives the stored value. */
    public enum TipoUsoCondPagto {
        /**
         * With this order VENDA is 0, COMPRA is 1 and AMBOS is 2. Inserting a constant before
         * AMBOS would give AMBOS the value 3 and make rows already stored with 2 read back as the
         * new constant.
         */
        VENDA, COMPRA, AMBOS
    }


    /**
     * Returns the held list itself, so adding to or removing from it changes this condition's
     * installments directly.
     */
    public java.util.ArrayList<CondicaoPagamentoParcela> getParcelas() {
        return parcelas;
    }

    /**
     * Replaces the list reference as given; passing null makes getParcelas return null afterwards.
     */
    public void setParcelas(java.util.ArrayList<CondicaoPagamentoParcela> parcelas) {
        this.parcelas = parcelas;
    }
}
