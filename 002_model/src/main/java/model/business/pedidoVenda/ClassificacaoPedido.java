/*
 * Serializable id and description pair classifying a sales order; the primitive id reads 0 until
 * set and the description reads null.
 */
package model.business.pedidoVenda;

import java.io.Serializable;

public class ClassificacaoPedido implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String descricao;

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
}
