/*
 * Holds one invoice line: the invoice id and a sequence number, product id and code, description,
 * unit, invoiced and checked quantities, unit price and total. The fields are independent, and no
 * method computes one from another.
 */
package model.business.expedicao;

import java.io.Serializable;

/**
 * Item of an invoice (NotaFiscal.items), with the quantity checked at shipping.
 */
public class NotaFiscalItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int idNotaFiscal;
    /**
     * seq is an int with no uniqueness check here, so two items with the same seq are both stored
     * as given.
     */
    private int seq;
    private int idProduto;
    private String codigo;
    private String descricao;
    private String unidade;
    /**
     * qtd and qtdConferida are separate doubles, and setting one never changes the other.
     * Comparing them is up to the caller: for example, 10.0 invoiced and 8.0 checked leave a gap
     * of 2.0.
     */
    private double qtd;
    private double qtdConferida;
    private double vlrUnit;
    /**
     * vlrTotal is stored, not derived. Setting qtd to 3 and vlrUnit to 2.5 leaves vlrTotal at its
     * previous value, which is 0.0 on a new object, until setVlrTotal(7.5) is called.
     */
    private double vlrTotal;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdNotaFiscal() {
        return idNotaFiscal;
    }

    public void setIdNotaFiscal(int idNotaFiscal) {
        this.idNotaFiscal = idNotaFiscal;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public double getQtd() {
        return qtd;
    }

    public void setQtd(double qtd) {
        this.qtd = qtd;
    }

    public double getQtdConferida() {
        return qtdConferida;
    }

    public void setQtdConferida(double qtdConferida) {
        this.qtdConferida = qtdConferida;
    }

    public double getVlrUnit() {
        return vlrUnit;
    }

    public void setVlrUnit(double vlrUnit) {
        this.vlrUnit = vlrUnit;
    }

    public double getVlrTotal() {
        return vlrTotal;
    }

    public void setVlrTotal(double vlrTotal) {
        this.vlrTotal = vlrTotal;
    }

}
