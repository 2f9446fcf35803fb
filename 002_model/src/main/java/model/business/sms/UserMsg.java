/*
 * Serializable bean holding an id, an email, a user name and a senha; setters store values as
 * given and getters return them unchanged.
 */
package model.business.sms;

import java.io.Serializable;

public class UserMsg implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String email;
	private String usuario;
	private String senha;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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
}
