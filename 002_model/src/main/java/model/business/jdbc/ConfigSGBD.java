/*
 * Holds connection settings for a database server (url, port, driver, database name, user and
 * password) and supplies driver-specific URL parameters through getFlag.
 */
package model.business.jdbc;

import java.io.Serializable;

public class ConfigSGBD implements Serializable {
	private static final long serialVersionUID = 1L;

	private String url;

	private String porta;

	private DriverJDBC driverJDBC;

	private String banco;

	private String usuario;

	private String senha;

	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public DriverJDBC getDriverJDBC() {
		return driverJDBC;
	}

	public void setDriverJDBC(DriverJDBC driverJDBC) {
		this.driverJDBC = driverJDBC;
	}

	public String getPorta() {
		return porta;
	}

	public void setPorta(String porta) {
		this.porta = porta;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * Picks the query string for the chosen driver. MySQL gets UTF-8 and reconnect options,
	 * Firebird gets WIN1252 encoding, and any other constant gets an empty string. A null
	 * driverJDBC makes the switch throw NullPointerException.
	 */
	public String getFlag() {
		switch (driverJDBC) {
		case MySQL:
			return "?useEncoding=false&characterEncoding=UTF-8&zeroDateTimeBehavior=convertToNull&autoReconnect=true&characterSetResults=UTF-8";

		case Firebird:
			return "?cl_ctype=WIN1252&encoding=WIN1252";
		}

		return "";
	}

	/**
	 * Calls driverJDBC.name(), so it also throws when no driver is set. The password is not
	 * included in the text.
	 */
	@Override
	public String toString() {
		return String.format("SGBD: %s - Url: %s / %s - BD: %s", driverJDBC.name(), url, porta, banco);
	}
}
