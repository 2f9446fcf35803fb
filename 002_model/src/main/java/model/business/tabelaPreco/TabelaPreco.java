/*
 * Plain serializable bean; setters store and getters return each value without checks, and it also
 * carries a descricao text.
 */
package model.business.tabelaPreco;

import java.io.Serializable;

/**
 * Price list of a company (TTABELA_PRECO): idEmp, profit margin in percent and sequence.
 */
public class TabelaPreco implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int idEmp;
    /**
     * Held in percent, not as a fraction: a 30% margin is stored as 30, not 0.3.
     */
    private double pcMargem;
    /**
     * An int ordering value; no uniqueness rule is enforced here.
     */
    private int seq;
    private String descricao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdEmp() {
        return idEmp;
    }

    public void setIdEmp(int idEmp) {
        this.idEmp = idEmp;
    }

    public double getPcMargem() {
        return pcMargem;
    }

    public void setPcMargem(double pcMargem) {
        this.pcMargem = pcMargem;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

}
