/*
 * Maps each order type to a fixed int code from 0 to 2; getValue(int) scans the constants and
 * returns null for any other code.
 */
package model.business.pedido;

public enum TipoPedido {
	VAREJO(0), ATACADO(1), S_ATACADO(2);

	private final int value;

	TipoPedido(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static TipoPedido getValue(int value) {
		for (TipoPedido tipo : values()) {
			if (tipo.value == value) {
				return tipo;
			}
		}
		return null;
	}
}
