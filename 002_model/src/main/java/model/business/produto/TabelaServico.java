/*
 * Holds one service-list entry: a numeric id, a text codigo, a description and two rates, aliqImp
 * and aliqNac. Both rates are independent doubles, and nothing here picks between them, so the
 * caller decides which one applies to an item. The scale, fraction or percentage, is not fixed by
 * this class.
 */
package model.business.produto;

import java.io.Serializable;

/**
 * Service list entry (LST) with the federal tax rates for imported and national items.
 */
public class TabelaServico implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String descricao;
    private String codigo;
    private double aliqImp;
    private double aliqNac;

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

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public double getAliqImp() {
        return aliqImp;
    }

    public void setAliqImp(double aliqImp) {
        this.aliqImp = aliqImp;
    }

    public double getAliqNac() {
        return aliqNac;
    }

    public void setAliqNac(double aliqNac) {
        this.aliqNac = aliqNac;
    }

}
