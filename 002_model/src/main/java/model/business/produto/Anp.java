/*
 * Holds one entry as three unchecked fields: a numeric id, a text codigo and a description. codigo
 * is kept as text apart from id, so the two can differ, and a lookup by one does not imply the
 * other.
 */
package model.business.produto;

import java.io.Serializable;

/**
 * ANP fuel product code (Produto.anp).
 */
public class Anp implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String codigo;
    private String descricao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

}
