package sys.util;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared text, number and date helpers.
 */
public class Funcoes {

	private static final Locale LOCALE = new Locale("pt", "BR");

	/**
	 * Joins the values' texts with " - "; a null value is left out.
	 */
	public static String concatena(Object... valores) {
		StringBuilder texto = new StringBuilder();
		for (Object valor : valores) {
			if (valor == null) {
				continue;
			}
			if (texto.length() > 0) {
				texto.append(" - ");
			}
			texto.append(valor);
		}
		return texto.toString();
	}

	/**
	 * Formats a value as text by its kind: numbers in Brazilian notation (MOEDA with 2 decimals,
	 * QTADE with 3), dates as dd/MM/yyyy, SIM_NAO 1 as "SIM" and anything else as "NAO". A null
	 * value gives an empty text.
	 */
	public static String getFmtValue(Tipo tipo, Object valor) {
		if (valor == null) {
			return "";
		}
		switch (tipo) {
		case INTEIRO:
		case CODIGO:
			return valor instanceof Number ? String.valueOf(((Number) valor).longValue()) : valor.toString().trim();
		case MOEDA:
			return formata("#,##0.00", valor);
		case QTADE:
			return formata("#,##0.000", valor);
		case NUMERICO:
			return formata("#,##0.####", valor);
		case DATA:
			return formataData("dd/MM/yyyy", valor);
		case HORA:
			return formataData("HH:mm:ss", valor);
		case DATA_HORA:
			return formataData("dd/MM/yyyy HH:mm:ss", valor);
		case SIM_NAO:
			return strToInt(valor.toString()) == 1 ? "SIM" : "NAO";
		default:
			return valor.toString();
		}
	}

	private static String formata(String mascara, Object valor) {
		double numero = valor instanceof Number ? ((Number) valor).doubleValue() : Double.parseDouble(valor.toString());
		return new DecimalFormat(mascara, new DecimalFormatSymbols(LOCALE)).format(numero);
	}

	private static String formataData(String mascara, Object valor) {
		if (!(valor instanceof Date)) {
			return valor.toString();
		}
		return new SimpleDateFormat(mascara, LOCALE).format((Date) valor);
	}

	/**
	 * The integer in the text, or 0 when the text is empty or no integer.
	 */
	public static int strToInt(String valor) {
		try {
			return Integer.parseInt(valor.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Reads a timestamp written as yyyy-mm-dd hh:mm:ss[.f]; null for an empty text.
	 */
	public static Timestamp strToTimeStamp(String valor) {
		if (valor == null || valor.trim().isEmpty()) {
			return null;
		}
		return Timestamp.valueOf(valor.trim());
	}

	/**
	 * A date and time is valid when it is set and falls after 01/01/1900.
	 */
	public static boolean validaDataHora(Date valor) {
		return valor != null && valor.after(Timestamp.valueOf("1900-01-01 00:00:00"));
	}

	public static Date getCurrentDate() {
		return new Date();
	}

	public static Timestamp getCurrentTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * The text repeated the given number of times.
	 */
	public static String replicate(String texto, int vezes) {
		return texto.repeat(Math.max(vezes, 0));
	}

	/**
	 * The text aligned right in a line of the given width; a longer text is kept whole.
	 */
	public static String alinhaDir(String texto, int colunas) {
		return texto.length() >= colunas ? texto : replicate(" ", colunas - texto.length()) + texto;
	}
}
