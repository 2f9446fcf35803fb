/*
 * Holds a tax situation's id, text description and aliquota as a double. Nothing checks the range
 * of aliquota or whether it is a fraction or a percentage, so callers must agree on the scale.
 */
package model.business.produto;

import java.io.Serializable;

/**
 * Tax situation with its rate (aliquota).
 */
public class SituacaoTributaria implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private double aliquota;
    private String descricao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAliquota() {
        return aliquota;
    }

    public void setAliquota(double aliquota) {
        this.aliquota = aliquota;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

}
