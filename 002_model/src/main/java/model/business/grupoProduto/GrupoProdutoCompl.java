package model.business.grupoProduto;

import java.io.Serializable;

/**
 * Complemento de um grupo de produtos (ex.: "sem cebola"), para o complemento do item.
 */
public class GrupoProdutoCompl implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private int idGrupo;
	private String descricao;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdGrupo() {
		return idGrupo;
	}

	public void setIdGrupo(int idGrupo) {
		this.idGrupo = idGrupo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
