/*
 * Serializable bean for one option: a numeric id, the code of the form it belongs to, and the
 * option's own code and description.
 */
package model.business.box;

import java.io.Serializable;

/**
 * Opcao de um formulario (codForm).
 */
public class Opcao implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String codForm;
	/**
	 * codigo is the option's code as text and is separate from the numeric id; Resu's codOpcao is
	 * likewise a String code.
	 */
	private String codigo;
	private String descricao;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCodForm() {
		return codForm;
	}

	public void setCodForm(String codForm) {
		this.codForm = codForm;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
