package sys.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Constants shared by the web side.
 */
public class Const {

    /** Charset of the CSV exports that the mobile clients load. */
    public static final Charset DEFAULT_CHARSET = StandardCharsets.ISO_8859_1;
}
