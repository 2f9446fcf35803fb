/*
 * Links one serial number to a product object, with its own id and an int status. Status has no
 * named values here, so its meaning is set by the code that writes it; it reads 0 until set.
 */
package model.business.produto;

import java.io.Serializable;

public class ProdutoSerial implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private Produto produto;
	private String nrSerial;
	private int status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public String getNrSerial() {
		return nrSerial;
	}

	public void setNrSerial(String nrSerial) {
		this.nrSerial = nrSerial;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
