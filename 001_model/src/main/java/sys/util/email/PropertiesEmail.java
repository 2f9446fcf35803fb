package sys.util.email;

import java.io.InputStream;
import java.util.Properties;

/**
 * The e-mail settings, read once from email.properties on the class path: the JavaMail keys of
 * the SMTP server (mail.smtp.host, mail.smtp.port, ...) and the account (email.usuario, email.senha).
 */
public class PropertiesEmail {

	private static PropertiesEmail instance = null;
	private final Properties properties = new Properties();

	private PropertiesEmail() throws Exception {
		try (InputStream in = PropertiesEmail.class.getResourceAsStream("/email.properties")) {
			properties.load(in);
		}
	}

	public static synchronized PropertiesEmail getInstance() throws Exception {
		if (instance == null)
			instance = new PropertiesEmail();
		return instance;
	}

	public String getPropriedade(String chave) {
		return properties.getProperty(chave);
	}

	public Properties getProperties() {
		return properties;
	}
}
