/*
 * Holds one grid reference for a product: two Grade objects, the Produto it belongs to, its
 * reference code, its GTIN text and an ativo flag. setProduto only stores the object and does not
 * touch the product itself. OrdemServicoItem keeps a Referencia next to its own Produto, and
 * nothing checks that the two agree.
 */
package model.business.produto;

import java.io.Serializable;
import model.business.grade.Grade;

/**
 * Grid reference of a product (TREFERENCIASI): grade and sub-grade, reference code and GTIN.
 */
public class Referencia implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private Grade grade;
    private Grade subGrade;
    private Produto produto;
    private String referencia;
    /**
     * ativo is an int, not a boolean, so any number can be stored.
     */
    private int ativo;
    private String gtin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public Grade getSubGrade() {
        return subGrade;
    }

    public void setSubGrade(Grade subGrade) {
        this.subGrade = subGrade;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public int getAtivo() {
        return ativo;
    }

    public void setAtivo(int ativo) {
        this.ativo = ativo;
    }

    public String getGtin() {
        return gtin;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

}
