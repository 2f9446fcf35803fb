package model.business.localizacao;

/**
 * Enum que representa os dados de um estado.
 */
public enum Estado {
	AC("Acre"), AL("Alagoas"), AP("Amap\ufffd"), AM("Amazonas"), BA("Bahia"), CE("Cear\ufffd"), DF("Distrito Federal"), ES(
			"Esp\ufffdrito Santo"), GO("Goi\ufffds"), MA("Maranh\ufffdo"), MT("Mato Grosso"), MS("Mato Grosso do Sul"), MG(
			"Minas Gerais"), PA("Par\ufffd"), PB("Para\ufffdba"), PR("Paran\ufffd"), PE("Pernambuco"), PI("Piau\ufffd"), RR("Roraima"), RO(
			"Rond\ufffdnia"), RJ("Rio de Janeiro"), RN("Rio Grande do Norte"), RS("Rio Grande do Sul"), SC(
			"Santa Catarina"), SP("S\ufffdo Paulo"), SE("Sergipe"), TO("Tocantins");

	/** Nome do estado. */
	private String nomeEstado;

	/**
	 * Construtor padrão.
	 * 
	 * @param nomeEstado
	 *            nome do estado.
	 */
	private Estado(String nomeEstado) {
		this.nomeEstado = nomeEstado;
	}

	/**
	 * Método que retorna o nome do estado, Ex: Pernambuco.
	 * 
	 * @return an string que contem o nome do estado.
	 */
	public String getNomeEstado() {
		return nomeEstado;
	}

	/**
	 * Reverse lookup from full name to the constant's name, ignoring case and surrounding spaces:
	 * " bahia " gives "BA". Returns null when nothing matches. A null argument throws
	 * NullPointerException.
	 */
	public static String getUF(String nomeEstado) {

		for (Estado estado : Estado.values()) {
			if (estado.getNomeEstado().trim().toUpperCase()
					.equals(nomeEstado.trim().toUpperCase())) {
				return estado.name();
			}
		}

		return null;
	}

}
