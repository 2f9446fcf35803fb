/*
 * Serializable bean describing a terminal: text identifiers (terminal, name, ip, so), three int
 * codes, an access start and end time, and the system and OS user names. Every setter just stores
 * its argument and every getter returns the field, so nothing is validated or derived here.
 */
package model.business.sistema;

import java.io.Serializable;
import java.sql.Timestamp;

public class Terminal implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String terminal;
	private String nomeTerminal;
	private String ip;
	private String so;
	/**
	 * servidor, situacao and tipo are bare int codes that this class gives no meaning to; unset
	 * they read 0.
	 */
	private int servidor;
	private int situacao;
	private int tipo;
	/**
	 * The Timestamp setters keep the reference they are given and the getters return it, so
	 * changing that Timestamp elsewhere changes this object; unset times are null.
	 */
	private Timestamp hrAcessoIni;
	private Timestamp hrAcessoFim;
	private String usuarioSistema;
	private String usuarioSo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public String getNomeTerminal() {
		return nomeTerminal;
	}

	public void setNomeTerminal(String nomeTerminal) {
		this.nomeTerminal = nomeTerminal;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getSo() {
		return so;
	}

	public void setSo(String so) {
		this.so = so;
	}

	public int getServidor() {
		return servidor;
	}

	public void setServidor(int servidor) {
		this.servidor = servidor;
	}

	public int getSituacao() {
		return situacao;
	}

	public void setSituacao(int situacao) {
		this.situacao = situacao;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public Timestamp getHrAcessoIni() {
		return hrAcessoIni;
	}

	public void setHrAcessoIni(Timestamp hrAcessoIni) {
		this.hrAcessoIni = hrAcessoIni;
	}

	public Timestamp getHrAcessoFim() {
		return hrAcessoFim;
	}

	public void setHrAcessoFim(Timestamp hrAcessoFim) {
		this.hrAcessoFim = hrAcessoFim;
	}

	public String getUsuarioSistema() {
		return usuarioSistema;
	}

	public void setUsuarioSistema(String usuarioSistema) {
		this.usuarioSistema = usuarioSistema;
	}

	public String getUsuarioSo() {
		return usuarioSo;
	}

	public void setUsuarioSo(String usuarioSo) {
		this.usuarioSo = usuarioSo;
	}
}
