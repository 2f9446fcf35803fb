/*
 * Holds an item type keyed by a String id rather than a number, so a code such as "00" stays
 * distinct from "0". geraInventario is an int flag with no named values, and nothing here limits
 * it to 0 and 1.
 */
package model.business.produto;

import java.io.Serializable;

/**
 * Item type (SPED); the id is a text code.
 */
public class TipoItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String descricao;
    private int geraInventario;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getGeraInventario() {
        return geraInventario;
    }

    public void setGeraInventario(int geraInventario) {
        this.geraInventario = geraInventario;
    }

}
