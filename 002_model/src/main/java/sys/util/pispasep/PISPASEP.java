package sys.util.pispasep;

/**
 * Check digit of a PIS/PASEP number (modulo 11).
 */
public final class PISPASEP {

    private static final int[] PESOS = {3, 2, 9, 8, 7, 6, 5, 4, 3, 2};

    private PISPASEP() {
        throw new AssertionError();
    }

    /**
     * The check digit of the 10-digit base: 11 minus the remainder of the weighted sum by 11, or 0
     * when that gives 10 or 11.
     */
    public static String gerarDigitoVerificador(String base) {
        int soma = 0;
        for (int i = 0; i < PESOS.length; i++) {
            soma += (base.charAt(i) - '0') * PESOS[i];
        }
        int digito = 11 - (soma % 11);
        return String.valueOf(digito >= 10 ? 0 : digito);
    }
}
