/*
 * Refers to the invoice only through idNotaFiscal and to the employee only through idFuncionario,
 * so loading those objects is left to the caller. Each accessor stores and returns its value
 * unchanged.
 */
package model.business.expedicao;

import java.io.Serializable;

/**
 * Shipping record of an invoice (NotaFiscal): who checked it, when, and the volumes sent.
 */
public class Expedicao implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int idNotaFiscal;
    /**
     * dtHrExpedicao has no default and stays null until setDtHrExpedicao is called.
     */
    private java.sql.Timestamp dtHrExpedicao;
    private int idFuncionario;
    /**
     * qtdVolumes and status are plain ints, and zero or negative values are accepted. No status
     * values are defined in this class.
     */
    private int qtdVolumes;
    private String observacao;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdNotaFiscal() {
        return idNotaFiscal;
    }

    public void setIdNotaFiscal(int idNotaFiscal) {
        this.idNotaFiscal = idNotaFiscal;
    }

    public java.sql.Timestamp getDtHrExpedicao() {
        return dtHrExpedicao;
    }

    public void setDtHrExpedicao(java.sql.Timestamp dtHrExpedicao) {
        this.dtHrExpedicao = dtHrExpedicao;
    }

    public int getIdFuncionario() {
        return idFuncionario;
    }

    public void setIdFuncionario(int idFuncionario) {
        this.idFuncionario = idFuncionario;
    }

    public int getQtdVolumes() {
        return qtdVolumes;
    }

    public void setQtdVolumes(int qtdVolumes) {
        this.qtdVolumes = qtdVolumes;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
