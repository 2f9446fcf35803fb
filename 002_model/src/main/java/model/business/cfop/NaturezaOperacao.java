/*
 * Plain serializable bean mirroring one nature-of-operation row: a CFOP code and description, an
 * operation type, tax flags and free-text notes. It has no logic, and each field is read and
 * written only through its getter and setter.
 */
package model.business.cfop;

import java.io.Serializable;

/**
 * Natureza de operação (CFOP), a TNATUREZA_OPERACAO row; the flags are 0/1 ints.
 */
public class NaturezaOperacao implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * cfop is a String, so any leading zeros or punctuation in a code are kept exactly as given.
     */
    private String cfop;
    private String descricao;
    /**
     * tipoOperacao is an int whose values are not defined in this class, and it is 0 when unset.
     */
    private int tipoOperacao;
    /**
     * The tributar flags for IPI, ICMS and ISS, like the other int flags, default to 0, so a new
     * object has every flag off.
     */
    private int tributarIpi;
    private int tributarIcms;
    /**
     * observacoes and dadosadicionais are separate free-text fields, and both are null until set.
     */
    private String observacoes;
    private int exibirSubstTribAdicionasNf;
    private int calculaCustoProduto;
    private int permiteAProveitamentoIcms;
    private int somarSubstTotalNf;
    private int tributarIss;
    private String dadosadicionais;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCfop() {
        return cfop;
    }

    public void setCfop(String cfop) {
        this.cfop = cfop;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getTipoOperacao() {
        return tipoOperacao;
    }

    public void setTipoOperacao(int tipoOperacao) {
        this.tipoOperacao = tipoOperacao;
    }

    public int getTributarIpi() {
        return tributarIpi;
    }

    public void setTributarIpi(int tributarIpi) {
        this.tributarIpi = tributarIpi;
    }

    public int getTributarIcms() {
        return tributarIcms;
    }

    public void setTributarIcms(int tributarIcms) {
        this.tributarIcms = tributarIcms;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public int getExibirSubstTribAdicionasNf() {
        return exibirSubstTribAdicionasNf;
    }

    public void setExibirSubstTribAdicionasNf(int exibirSubstTribAdicionasNf) {
        this.exibirSubstTribAdicionasNf = exibirSubstTribAdicionasNf;
    }

    public int getCalculaCustoProduto() {
        return calculaCustoProduto;
    }

    public void setCalculaCustoProduto(int calculaCustoProduto) {
        this.calculaCustoProduto = calculaCustoProduto;
    }

    public int getPermiteAProveitamentoIcms() {
        return permiteAProveitamentoIcms;
    }

    public void setPermiteAProveitamentoIcms(int permiteAProveitamentoIcms) {
        this.permiteAProveitamentoIcms = permiteAProveitamentoIcms;
    }

    public int getSomarSubstTotalNf() {
        return somarSubstTotalNf;
    }

    public void setSomarSubstTotalNf(int somarSubstTotalNf) {
        this.somarSubstTotalNf = somarSubstTotalNf;
    }

    public int getTributarIss() {
        return tributarIss;
    }

    public void setTributarIss(int tributarIss) {
        this.tributarIss = tributarIss;
    }

    public String getDadosadicionais() {
        return dadosadicionais;
    }

    public void setDadosadicionais(String dadosadicionais) {
        this.dadosadicionais = dadosadicionais;
    }

}
