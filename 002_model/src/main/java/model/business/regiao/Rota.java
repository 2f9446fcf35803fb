/*
 * Serializable record of an id, a descricao and an idRegiao, with plain getters and setters.
 */
package model.business.regiao;

import java.io.Serializable;

public class Rota implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String descricao;
	/**
	 * A bare int, not a Regiao reference, so nothing here checks that it names an existing region.
	 */
	private int idRegiao;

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

	public int getIdRegiao() {
		return idRegiao;
	}

	public void setIdRegiao(int idRegiao) {
		this.idRegiao = idRegiao;
	}
}
