/*
 * Holds a bank-account record. It has the owning Empresa object, a sequence number, a description,
 * and the bank, branch, account, agreement, wallet, assignor and slip settings. Every accessor
 * only stores or returns its own field. Nothing here formats, pads or validates these values, so
 * no check-digit or layout rule is applied in this class.
 */
package model.business.financeiro;

import java.io.Serializable;
import model.business.empresa.Empresa;

/**
 * Bank account of a company (TCONTAS), with the data for bank slips (boletos).
 */
public class Conta implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * This field references the whole Empresa object, not its id. getEmpresa returns that same
     * object, so changes made through it are shared with every holder of the reference.
     */
    private Empresa empresa;
    /**
     * sequencia is a plain int with no uniqueness or range check in this class.
     */
    private int sequencia;
    private String descricao;
    private String convenio;
    /**
     * nossoNumero is text, so any leading zeros are kept exactly as set. Nothing here increments
     * it or works out a next value.
     */
    private String nossoNumero;
    private String carteira;
    /**
     * agencia, numeroConta and digitoConta are text and keep any leading zeros or letters as
     * given. digitoAgencia and digitoCedente are ints, so they hold only numeric values.
     */
    private String agencia;
    private String numeroConta;
    private String digitoConta;
    private String codBanco;
    /**
     * tarifaCobranca, tipoCobranca, status and layoutBoleto are ints with no constants defined
     * here. Any int is accepted, and each starts at 0.
     */
    private int tarifaCobranca;
    private int digitoAgencia;
    private String codigoCedente;
    private int digitoCedente;
    /**
     * instrucoes is free text stored unchanged, with no length limit applied here.
     */
    private String instrucoes;
    private int tipoCobranca;
    private int status;
    /**
     * modalidade is text and tipoCobranca is an int. They are independent, and setting one never
     * changes the other.
     */
    private String modalidade;
    private int layoutBoleto;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public int getSequencia() {
        return sequencia;
    }

    public void setSequencia(int sequencia) {
        this.sequencia = sequencia;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getConvenio() {
        return convenio;
    }

    public void setConvenio(String convenio) {
        this.convenio = convenio;
    }

    public String getNossoNumero() {
        return nossoNumero;
    }

    public void setNossoNumero(String nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    public String getCarteira() {
        return carteira;
    }

    public void setCarteira(String carteira) {
        this.carteira = carteira;
    }

    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getNumeroConta() {
        return numeroConta;
    }

    public void setNumeroConta(String numeroConta) {
        this.numeroConta = numeroConta;
    }

    public String getDigitoConta() {
        return digitoConta;
    }

    public void setDigitoConta(String digitoConta) {
        this.digitoConta = digitoConta;
    }

    public String getCodBanco() {
        return codBanco;
    }

    public void setCodBanco(String codBanco) {
        this.codBanco = codBanco;
    }

    public int getTarifaCobranca() {
        return tarifaCobranca;
    }

    public void setTarifaCobranca(int tarifaCobranca) {
        this.tarifaCobranca = tarifaCobranca;
    }

    public int getDigitoAgencia() {
        return digitoAgencia;
    }

    public void setDigitoAgencia(int digitoAgencia) {
        this.digitoAgencia = digitoAgencia;
    }

    public String getCodigoCedente() {
        return codigoCedente;
    }

    public void setCodigoCedente(String codigoCedente) {
        this.codigoCedente = codigoCedente;
    }

    public int getDigitoCedente() {
        return digitoCedente;
    }

    public void setDigitoCedente(int digitoCedente) {
        this.digitoCedente = digitoCedente;
    }

    public String getInstrucoes() {
        return instrucoes;
    }

    public void setInstrucoes(String instrucoes) {
        this.instrucoes = instrucoes;
    }

    public int getTipoCobranca() {
        return tipoCobranca;
    }

    public void setTipoCobranca(int tipoCobranca) {
        this.tipoCobranca = tipoCobranca;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getModalidade() {
        return modalidade;
    }

    public void setModalidade(String modalidade) {
        this.modalidade = modalidade;
    }

    public int getLayoutBoleto() {
        return layoutBoleto;
    }

    public void setLayoutBoleto(int layoutBoleto) {
        this.layoutBoleto = layoutBoleto;
    }

}
