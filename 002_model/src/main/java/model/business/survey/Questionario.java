/*
 * Serializable questionnaire: an id, a descricao and an ordered list of question texts.
 */
package model.business.survey;

import java.io.Serializable;
import java.util.ArrayList;

public class Questionario implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String descricao;
	/**
	 * Starts as an empty list, not null; getPerguntas returns this same list, so callers adding to
	 * it change the questionnaire.
	 */
	private ArrayList<String> perguntas = new ArrayList<String>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public ArrayList<String> getPerguntas() {
		return perguntas;
	}

	public void setPerguntas(ArrayList<String> perguntas) {
		this.perguntas = perguntas;
	}
}
