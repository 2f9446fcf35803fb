/*
 * Serializable bean for one message request: its id, the requesting user's idUsuario, the phone
 * split into DDD and fone, and the msg text.
 */
package model.business.sms;

import java.io.Serializable;

/**
 * Pedido de envio de mensagem (SMS) de um usuario.
 */
public class Msg implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private int idUsuario;
	/**
	 * The area code is held apart from fone, so neither field alone is the full number.
	 */
	private String DDD;
	private String fone;
	private String msg;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(int idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getDDD() {
		return DDD;
	}

	public void setDDD(String DDD) {
		this.DDD = DDD;
	}

	public String getFone() {
		return fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
