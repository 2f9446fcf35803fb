/*
 * Holds an equipment record: an id, a description, the id of an entity, and a list of
 * DadosEquipamento entries.
 */
package model.business.equipamento;

import java.io.Serializable;
import java.util.ArrayList;

public class Equipamento implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String descricao;
	private int idEntidade;
	/**
	 * The list starts empty, so getDados never returns null unless setDados(null) is called. The
	 * getter returns this same list, so entries added through it go straight into this object.
	 */
	private ArrayList<DadosEquipamento> dados = new ArrayList<DadosEquipamento>();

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

	public int getIdEntidade() {
		return idEntidade;
	}

	public void setIdEntidade(int idEntidade) {
		this.idEntidade = idEntidade;
	}

	public ArrayList<DadosEquipamento> getDados() {
		return dados;
	}

	public void setDados(ArrayList<DadosEquipamento> dados) {
		this.dados = dados;
	}
}
