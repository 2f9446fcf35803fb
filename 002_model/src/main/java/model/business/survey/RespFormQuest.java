/*
 * Serializable record of one filled-in form: which questionnaire (idQuestionario), which entity
 * (idEntidade), when it was answered and the list of answer texts.
 */
package model.business.survey;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Respostas de uma entidade a um questionario, na ordem das perguntas.
 */
public class RespFormQuest implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private int idQuestionario;
	private int idEntidade;
	/**
	 * Null until set; the setter keeps the given Timestamp reference.
	 */
	private Timestamp dtHrResposta;
	/**
	 * Starts empty rather than null; getRespostas hands out this live list, and setRespostas
	 * replaces it, so passing null there makes the getter return null.
	 */
	private ArrayList<String> respostas = new ArrayList<String>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdQuestionario() {
		return idQuestionario;
	}

	public void setIdQuestionario(int idQuestionario) {
		this.idQuestionario = idQuestionario;
	}

	public int getIdEntidade() {
		return idEntidade;
	}

	public void setIdEntidade(int idEntidade) {
		this.idEntidade = idEntidade;
	}

	public Timestamp getDtHrResposta() {
		return dtHrResposta;
	}

	public void setDtHrResposta(Timestamp dtHrResposta) {
		this.dtHrResposta = dtHrResposta;
	}

	public ArrayList<String> getRespostas() {
		return respostas;
	}

	public void setRespostas(ArrayList<String> respostas) {
		this.respostas = respostas;
	}
}
