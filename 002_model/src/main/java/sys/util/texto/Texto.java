package sys.util.texto;

/**
 * Text helpers.
 */
public final class Texto {

    private Texto() {
        throw new AssertionError();
    }

    /**
     * Only the digits of the text, in order ("12.345-6" gives "123456"); null gives "".
     */
    public static String manterNumeros(String texto) {
        return texto == null ? "" : texto.replaceAll("[^0-9]", "");
    }
}
