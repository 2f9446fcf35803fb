/*
 * Holds one entity record with identity fields (id, nomeRazao, cpfCnpj), two int fields cliente
 * and fornecedor, a registration timestamp, an address whose city is a whole Municipio object, and
 * contact fields. Each getter and setter only reads or writes its own field, with no checks,
 * conversion or defaults. Every value therefore reads back exactly as it was last set, and unset
 * fields stay null or 0.
 */
package model.business.entidade;

import java.io.Serializable;
import java.sql.Timestamp;

import model.business.municipio.Municipio;

public class PreEntidade implements Serializable {

	/**
	 * The serialization id is fixed at 1, so it does not change when fields are added or removed.
	 * Changing this number makes instances written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String nomeRazao;
	private String cpfCnpj;
	/**
	 * cliente and fornecedor are plain ints with no range check. Any int is stored, and both start
	 * at 0.
	 */
	private int cliente;
	private int fornecedor;
	private Timestamp dtCadadastro;
	private String cep;
	private String endereco;
	private String numero;
	private String complemento;
	private String bairro;
	/**
	 * This field holds a reference to a Municipio, not its id. getCidade hands back that same
	 * object, so changes made through it are seen here. It is null until setCidade is called.
	 */
	private Municipio cidade;
	private String fone;
	private int ramal;
	private String contato;
	private String email;
	private String celular;
	private String fax;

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

	public String getCpfCnpj() {
		return cpfCnpj;
	}

	public void setCpfCnpj(String cpfCnpj) {
		this.cpfCnpj = cpfCnpj;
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

	public Timestamp getDtCadadastro() {
		return dtCadadastro;
	}

	public void setDtCadadastro(Timestamp dtCadadastro) {
		this.dtCadadastro = dtCadadastro;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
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

	public Municipio getCidade() {
		return cidade;
	}

	public void setCidade(Municipio cidade) {
		this.cidade = cidade;
	}

	public String getFone() {
		return fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	public int getRamal() {
		return ramal;
	}

	public void setRamal(int ramal) {
		this.ramal = ramal;
	}

	public String getContato() {
		return contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCelular() {
		return celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}
}
