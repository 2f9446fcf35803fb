/*
 * Serializable unit of measure identified by its text code unidade, with a descricao; there is no
 * int id.
 */
package model.business.unidadeMedida;

import java.io.Serializable;

public class UnidadeMedida implements Serializable {

	private static final long serialVersionUID = 1L;
	private String unidade;
	private String descricao;

	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
