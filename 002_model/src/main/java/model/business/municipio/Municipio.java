/*
 * Holds a city record. ViewEntidade keeps city data as separate id, name and state fields, while
 * PreEntidade holds a whole Municipio object.
 */
package model.business.municipio;

import java.io.Serializable;

/**
 * Municipality (city) with its state and IBGE code.
 */
public class Municipio implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String descricao;
    private String uf;
    /**
     * codIbge is text, so any leading zeros are kept as set. uf is also text, with no length or
     * value check.
     */
    private String codIbge;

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

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getCodIbge() {
        return codIbge;
    }

    public void setCodIbge(String codIbge) {
        this.codIbge = codIbge;
    }

}
