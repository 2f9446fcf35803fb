package model.business.consulta;

import java.io.Serializable;

/**
 * A total shown under a Consulta, e.g. the number of records that match the search.
 */
public class Totalizador implements Serializable {
	private static final long serialVersionUID = 1L;

	private String descricao;

	private int ordem;

	private int total;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public int getOrdem() {
		return ordem;
	}

	public void setOrdem(int ordem) {
		this.ordem = ordem;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
