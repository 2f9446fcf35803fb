/*
 * Serializable bean for a company user: links to a company and an employee by int id, plus name,
 * login (usuario), senha, CPF/CNPJ text and an active flag.
 */
package model.business.usuario;

import java.io.Serializable;

public class UsuarioEmpresa implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private int idEmpresa;
	private int idFuncionario;
	private String nome;
	private String usuario;
	private String senha;
	/**
	 * Kept as text, so leading zeros and any punctuation survive; no check-digit validation
	 * happens here.
	 */
	private String cpfCnpj;
	/**
	 * An int, not a boolean; this class gives no meaning to its values, and it reads 0 until set.
	 */
	private int ativo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public int getIdFuncionario() {
		return idFuncionario;
	}

	public void setIdFuncionario(int idFuncionario) {
		this.idFuncionario = idFuncionario;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getCpfCnpj() {
		return cpfCnpj;
	}

	public void setCpfCnpj(String cpfCnpj) {
		this.cpfCnpj = cpfCnpj;
	}

	public int getAtivo() {
		return ativo;
	}

	public void setAtivo(int ativo) {
		this.ativo = ativo;
	}
}
