package model.business.resposta;

import java.io.Serializable;

/**
 * The answer of a save, delete or status call: whether it succeeded and, where there is one, a
 * message (an id, or an error text). Served as JSON by the REST resources.
 */
public class Resposta implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean sucesso;

	private String mensagem;

	public static Resposta getResposta(boolean sucesso) {
		return getResposta(sucesso, "");
	}

	public static Resposta getResposta(boolean sucesso, String mensagem) {
		Resposta resposta = new Resposta();
		resposta.setSucesso(sucesso);
		resposta.setMensagem(mensagem);
		return resposta;
	}

	public boolean isSucesso() {
		return sucesso;
	}

	public void setSucesso(boolean sucesso) {
		this.sucesso = sucesso;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
}
