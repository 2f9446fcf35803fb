package sys.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of texts with the application's key: aesKey gives the cipher text in Base64
 * (printable, for URLs and JSON), aesDKey turns it back into the text (null when it can't).
 */
public class AES {

	private static final String ALGORITMO = "AES/ECB/PKCS5Padding";
	private static final byte[] CHAVE = "vendas.rest.v1.k".getBytes(StandardCharsets.UTF_8);

	public String aesKey(String texto) {
		try {
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CHAVE, "AES"));
			return Base64.getEncoder().encodeToString(cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String aesDKey(String texto) {
		try {
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CHAVE, "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(texto.replace(" ", "+"))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
