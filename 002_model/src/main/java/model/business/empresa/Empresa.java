/*
 * Holds a company's registration data (legal and trade names, CNPJ, state registration, address,
 * city, phone and email) as a mutable bean with plain getters and setters.
 */
package model.business.empresa;

import java.io.Serializable;
import model.business.municipio.Municipio;

/**
 * Company (own branch) that orders, accounts and price lists belong to.
 */
public class Empresa implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String razaoSocial;
    private String nomeFantasia;
    /**
     * cnpj and ie are strings, so leading zeros and any formatting are kept exactly as set. No
     * check digit is validated here.
     */
    private String cnpj;
    private String ie;
    private String endereco;
    /**
     * The street number is a string, so values that are not purely numeric fit.
     */
    private String numero;
    private String complemento;
    private String bairro;
    private String cep;
    /**
     * The city is an object reference and starts null. Code that reads its fields must handle a
     * company with no city set.
     */
    private Municipio municipio;
    private String fone;
    private String email;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public void setNomeFantasia(String nomeFantasia) {
        this.nomeFantasia = nomeFantasia;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public String getFone() {
        return fone;
    }

    public void setFone(String fone) {
        this.fone = fone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
