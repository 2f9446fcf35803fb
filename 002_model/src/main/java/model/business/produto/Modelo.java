/*
 * Holds a model's id, description and the int idMarca of its brand. The brand is kept as a number,
 * not as an object, so reading the brand's own data needs a separate lookup by idMarca.
 */
package model.business.produto;

import java.io.Serializable;

/**
 * Product model of a brand (idMarca).
 */
public class Modelo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String descricao;
    private int idMarca;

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

    public int getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(int idMarca) {
        this.idMarca = idMarca;
    }

}
