package model.business.grade;

import java.io.Serializable;

/**
 * Size/colour grid (grade) or one of its sub-grades, as the grid reference (Referencia) uses it.
 */
public class Grade implements Serializable {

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
