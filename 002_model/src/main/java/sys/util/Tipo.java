package sys.util;

/**
 * The kinds of value that Funcoes.getFmtValue formats and that a query column shows.
 */
public enum Tipo {
	TEXTO,
	CODIGO,
	INTEIRO,
	NUMERICO,
	MOEDA,
	QTADE,
	DATA,
	HORA,
	DATA_HORA,
	SIM_NAO,
	X
}
