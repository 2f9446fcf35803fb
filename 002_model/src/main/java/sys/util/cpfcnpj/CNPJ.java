package sys.util.cpfcnpj;

/**
 * Check digits of a CNPJ (modulo 11).
 */
public final class CNPJ {

    private CNPJ() {
        throw new AssertionError();
    }

    /**
     * The two check digits of the 12-digit base of a CNPJ: each is 11 minus the remainder of the
     * weighted sum by 11 (weights 2 to 9 from the right, restarting), or 0 when the remainder is
     * below 2.
     */
    public static String gerarDigitoVerificador(String base) {
        int dv1 = digito(base);
        int dv2 = digito(base + dv1);
        return "" + dv1 + dv2;
    }

    private static int digito(String numero) {
        int soma = 0;
        int peso = 2;
        for (int i = numero.length() - 1; i >= 0; i--) {
            soma += (numero.charAt(i) - '0') * peso;
            peso = peso == 9 ? 2 : peso + 1;
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }
}
