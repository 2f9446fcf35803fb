/*
 * Holds a vehicle record with a plate, a description, a year and a VeiculoModelo object. Each
 * accessor stores and returns its value unchanged.
 */
package model.business.frotas.veiculo;

import java.io.Serializable;

/**
 * Fleet vehicle (VeiculoManutencao.veiculo).
 */
public class Veiculo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String placa;
    private String descricao;
    /**
     * This field holds the VeiculoModelo object itself, so getModelo returns the shared reference.
     * It is null until setModelo is called.
     */
    private VeiculoModelo modelo;
    /**
     * ano is an int with no range check and is 0 on a new object.
     */
    private int ano;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public VeiculoModelo getModelo() {
        return modelo;
    }

    public void setModelo(VeiculoModelo modelo) {
        this.modelo = modelo;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

}
