/*
 * Serializable bean for one answer record. It holds the user and the form each as a code plus a
 * name or description, the chosen option's code, an observation, and when the answer was given.
 */
package model.business.box;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Ficha de resposta de um usuario (codUsu) a um formulario: a opcao escolhida e quando.
 */
public class Resu implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String codUsu;
	private String nomeUsu;
	private String codForm;
	private String descForm;
	private String codOpcao;
	private String obs;
	/**
	 * Null until an answer time is set.
	 */
	private Timestamp dtHrResposta;
	/**
	 * respondido is an int flag, 0 until set, and is kept apart from dtHrResposta.
	 */
	private int respondido;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCodUsu() {
		return codUsu;
	}

	public void setCodUsu(String codUsu) {
		this.codUsu = codUsu;
	}

	public String getNomeUsu() {
		return nomeUsu;
	}

	public void setNomeUsu(String nomeUsu) {
		this.nomeUsu = nomeUsu;
	}

	public String getCodForm() {
		return codForm;
	}

	public void setCodForm(String codForm) {
		this.codForm = codForm;
	}

	public String getDescForm() {
		return descForm;
	}

	public void setDescForm(String descForm) {
		this.descForm = descForm;
	}

	public String getCodOpcao() {
		return codOpcao;
	}

	public void setCodOpcao(String codOpcao) {
		this.codOpcao = codOpcao;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public Timestamp getDtHrResposta() {
		return dtHrResposta;
	}

	public void setDtHrResposta(Timestamp dtHrResposta) {
		this.dtHrResposta = dtHrResposta;
	}

	public int getRespondido() {
		return respondido;
	}

	public void setRespondido(int respondido) {
		this.respondido = respondido;
	}
}
