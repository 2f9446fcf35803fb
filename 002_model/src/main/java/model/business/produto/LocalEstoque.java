/*
 * Holds a stock location with id, codigo, description and a parent given as an int id. Locations
 * can form a tree through idLocEstoque, but the class only stores the number. Nothing here checks
 * that it names an existing location or that no cycle forms.
 */
package model.business.produto;

import java.io.Serializable;

/**
 * Stock location (TLOCAL_ESTOQUE); idLocEstoque is the parent location, 0 for none.
 */
public class LocalEstoque implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String codigo;
    private String descricao;
    private int idLocEstoque;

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

    public int getIdLocEstoque() {
        return idLocEstoque;
    }

    public void setIdLocEstoque(int idLocEstoque) {
        this.idLocEstoque = idLocEstoque;
    }

}
