/*
 * Pairs an int id with a description text. Both accessors store and return the value as given,
 * with no validation, so a new object reads back id 0 and a null description.
 */
package model.business.equipamento;

import java.io.Serializable;

/**
 * Kind of information kept for an equipment (DadosEquipamento.tipoInfo).
 */
public class TipoInfoEquipamento implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String descricao;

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

}
