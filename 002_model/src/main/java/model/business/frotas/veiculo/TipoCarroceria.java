/*
 * Lists vehicle body types, each paired with a two-digit code string from "00" to "05" and a
 * description, and toString hands both to Funcoes.concatena.
 */
package model.business.frotas.veiculo;

import sys.util.Funcoes;

public enum TipoCarroceria {
	NAO_APLICAVEL("00","N\ufffdo Aplic\ufffdvel"),
	ABERTA("01","Aberta"),
	FECHADA_BAU("02","Fechada/Ba\ufffd"),
	GRANELEIRA("03","Graneleira"),
	PORTA_CONTAINER("04","Porta Conainer"),
	SIDER("05","Sider");

	/**
	 * Set once per constant by the private constructor and never changed, since there are no
	 * setters.
	 */
	private String codigo;
	private String descricao;

	private TipoCarroceria(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}
	
	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}
	
	@Override
	public String toString() {
		return Funcoes.concatena(codigo, descricao);
	}
}
