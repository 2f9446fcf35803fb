package model.business.comercial;

import model.business.entidade.ViewEntidade;
import model.business.sms.UserMsg;

/**
 * Usuario comercial (tusuario_comercial). E um UserMsg, pois fica na sessao sob paramUserAuth, que
 * MsgController e VisitaController leem como UserMsg.
 */
public class UserComercial extends UserMsg {

	private static final long serialVersionUID = 1L;
	private ViewEntidade funcionario;
	private int situacao;

	public ViewEntidade getFuncionario() {
		return funcionario;
	}

	public void setFuncionario(ViewEntidade funcionario) {
		this.funcionario = funcionario;
	}

	public int getSituacao() {
		return situacao;
	}

	public void setSituacao(int situacao) {
		this.situacao = situacao;
	}
}
