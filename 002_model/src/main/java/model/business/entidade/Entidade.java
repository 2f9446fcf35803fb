/*
 * Holds an entity record as a mutable bean, with its city as a Municipio object and its roles as
 * int flags, and turns it into a flat ViewEntidade through toViewEntidade. Most fields are copied
 * one-to-one into the view. The city is flattened into id, description and state, and five fields
 * stay behind. toString gives a label built from the id and name.
 */
package model.business.entidade;

import java.io.Serializable;
import model.business.municipio.Municipio;
import sys.util.Funcoes;

/**
 * Entity record (TENTIDADE) with its city as a Municipio; toViewEntidade gives the flat view.
 */
public class Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String nomeRazao;
    private String nomeFantasia;
    /**
     * cpfCnpj and rgIe are strings, so leading zeros and formatting survive. Nothing here checks
     * which document kind is held.
     */
    private String cpfCnpj;
    private String rgIe;
    private String endereco;
    private String numero;
    private String complemento;
    private String bairro;
    private String cep;
    /**
     * Starts null. toViewEntidade checks it before reading its id, description and state.
     */
    private Municipio municipio;
    private String fone;
    private String celular;
    private String email;
    private String contato;
    /**
     * Five role flags kept as separate ints, so one entity can be a customer, supplier, employee,
     * representative and carrier at once.
     */
    private int cliente;
    private int fornecedor;
    private int funcionario;
    private int representante;
    private int transportadora;
    private int situacao;
    /**
     * Coordinates are kept as strings and passed to the view unchanged, with no parsing or range
     * check.
     */
    private String latitude;
    private String longitude;
    private String altitude;
    private java.sql.Timestamp dtHrAtualizacao;
    /**
     * fax, ramal, dataCadastro, limiteCredito and observacoes exist only on this class.
     * toViewEntidade does not copy them.
     */
    private String fax;
    private String ramal;
    private java.sql.Timestamp dataCadastro;
    /**
     * A double with no bound enforced here.
     */
    private double limiteCredito;
    private String observacoes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNomeRazao() {
        return nomeRazao;
    }

    public void setNomeRazao(String nomeRazao) {
        this.nomeRazao = nomeRazao;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public void setNomeFantasia(String nomeFantasia) {
        this.nomeFantasia = nomeFantasia;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public String getRgIe() {
        return rgIe;
    }

    public void setRgIe(String rgIe) {
        this.rgIe = rgIe;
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

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContato() {
        return contato;
    }

    public void setContato(String contato) {
        this.contato = contato;
    }

    public int getCliente() {
        return cliente;
    }

    public void setCliente(int cliente) {
        this.cliente = cliente;
    }

    public int getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(int fornecedor) {
        this.fornecedor = fornecedor;
    }

    public int getFuncionario() {
        return funcionario;
    }

    public void setFuncionario(int funcionario) {
        this.funcionario = funcionario;
    }

    public int getRepresentante() {
        return representante;
    }

    public void setRepresentante(int representante) {
        this.representante = representante;
    }

    public int getTransportadora() {
        return transportadora;
    }

    public void setTransportadora(int transportadora) {
        this.transportadora = transportadora;
    }

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public java.sql.Timestamp getDtHrAtualizacao() {
        return dtHrAtualizacao;
    }

    public void setDtHrAtualizacao(java.sql.Timestamp dtHrAtualizacao) {
        this.dtHrAtualizacao = dtHrAtualizacao;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getRamal() {
        return ramal;
    }

    public void setRamal(String ramal) {
        this.ramal = ramal;
    }

    public java.sql.Timestamp getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(java.sql.Timestamp dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public double getLimiteCredito() {
        return limiteCredito;
    }

    public void setLimiteCredito(double limiteCredito) {
        this.limiteCredito = limiteCredito;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    /**
     * A new ViewEntidade with this entity's values, so the two never share an instance.
     */
    public ViewEntidade toViewEntidade() {
        // Builds the view through its id constructor, then copies the remaining fields one setter
        // at a time.
        ViewEntidade view = new ViewEntidade(this.id);
        view.setNomeRazao(this.nomeRazao);
        view.setNomeFantasia(this.nomeFantasia);
        view.setCpfCnpj(this.cpfCnpj);
        view.setRgIe(this.rgIe);
        view.setEndereco(this.endereco);
        view.setNumero(this.numero);
        view.setComplemento(this.complemento);
        view.setBairro(this.bairro);
        view.setCep(this.cep);
        // Without a city, the three city setters are skipped, so idMunicipio, municipio and uf
        // keep whatever defaults ViewEntidade gives them.
        if (this.municipio != null) {
            // The city is flattened into three values. For a Municipio with id 10 and uf SP, the
            // view gets idMunicipio 10, the city's description and uf SP, and keeps no reference
            // to the Municipio itself.
            view.setIdMunicipio(this.municipio.getId());
            view.setMunicipio(this.municipio.getDescricao());
            view.setUf(this.municipio.getUf());
        }
        view.setFone(this.fone);
        view.setCelular(this.celular);
        view.setEmail(this.email);
        view.setContato(this.contato);
        // The five role flags are copied as ints, with no change in meaning between the two
        // classes.
        view.setCliente(this.cliente);
        view.setFornecedor(this.fornecedor);
        view.setFuncionario(this.funcionario);
        view.setRepresentante(this.representante);
        view.setTransportadora(this.transportadora);
        view.setSituacao(this.situacao);
        view.setLatitude(this.latitude);
        view.setLongitude(this.longitude);
        view.setAltitude(this.altitude);
        // This is the last field copied. A view built from an entity with limiteCredito 500 still
        // carries no credit limit, and likewise no fax, ramal, registration date or notes.
        view.setDtHrAtualizacao(this.dtHrAtualizacao);
        return view;
    }

    @Override
    public String toString() {
        // The label is built from the id and nomeRazao only, so two entities with the same id and
        // name print the same.
        return Funcoes.concatena(this.id, this.nomeRazao);
    }

}
