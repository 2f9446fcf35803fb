/*
 * Sends mail through SendEmail to an in-memory GreenMail SMTP server and inspects what arrived:
 * subject, recipient and text, plus the attachment when one is given. By default,
 * GreenMailExtension runs a fresh server for each test, so each test sees only its own single
 * message.
 */
package sys.util.email;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

class SendEmailTest {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP)
			.withConfiguration(GreenMailConfiguration.aConfig().withUser("vendas@localhost", "senha"));

	/**
	 * Sends one message, checks its headers and text, and returns the multipart body. The text is
	 * always body part 0.
	 */
	private MimeMultipart enviar(File anexo) throws Exception {
		SendEmail sendEmail = new SendEmail();
		sendEmail.init();
		sendEmail.send("cliente@example.com", "Pedido 12", "Segue o pedido.", anexo);
		MimeMessage[] recebidas = greenMail.getReceivedMessages();
		assertEquals(1, recebidas.length);
		assertEquals("Pedido 12", recebidas[0].getSubject());
		assertEquals("cliente@example.com", recebidas[0].getRecipients(Message.RecipientType.TO)[0].toString());
		MimeMultipart mp = (MimeMultipart) recebidas[0].getContent();
		assertEquals("Segue o pedido.", mp.getBodyPart(0).getContent());
		return mp;
	}

	@Test
	void enviaAssuntoETextoAoDestino() throws Exception {
		// With no attachment, the body has only the text part.
		assertEquals(1, enviar(null).getCount());
	}

	@Test
	void enviaOAnexo(@TempDir Path dir) throws Exception {
		Path arquivo = Files.writeString(dir.resolve("pedido.txt"), "item 1;2,00");
		MimeMultipart mp = enviar(arquivo.toFile());
		assertEquals(2, mp.getCount());
		assertEquals("pedido.txt", mp.getBodyPart(1).getFileName());
		assertEquals("item 1;2,00", new String(mp.getBodyPart(1).getInputStream().readAllBytes()));
	}
}
