/*
 * Sends one plain-text email, with an optional file attachment, through JavaMail, logging in and
 * signing as the user named in PropertiesEmail. init must run before send, because send reads the
 * session that init creates. Each send call opens its own connection and closes it in finally.
 */
package sys.util.email;

import java.io.File;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import sys.util.Relogio;

@SuppressWarnings("unused")
public class SendEmail {
	
	private Session session = null;
	private Transport transport = null;
	private MimeMessage message = null;
	private Multipart mp = null;
	private MimeBodyPart mbp_mensagem = null;
	private MimeBodyPart mbp_anexo = null;
	private InternetAddress[] address = null;

	
	public void send(String email_destino, String assunto, String mensagem, File anexo) throws Exception
	{
		
		// If init has not been called, session is still null and this line throws.
		transport = session.getTransport();
		// The connection opens outside the try, so a failed login skips the finally and no close
		// is attempted.
		transport.connect(PropertiesEmail.getInstance().getPropriedade("email.usuario"), PropertiesEmail.getInstance().getPropriedade("email.senha"));

		try {
			address = new InternetAddress[] { new InternetAddress(email_destino) };

			message = new MimeMessage(session);
		
			// The sender address is the same value used as the login user.
			message.setFrom(new InternetAddress( PropertiesEmail.getInstance().getPropriedade("email.usuario")));
			message.setRecipients(Message.RecipientType.TO, address);
			message.setSubject(assunto);
				
			mp = new MimeMultipart();
		
			mbp_mensagem = new MimeBodyPart();
			mbp_mensagem.setText(mensagem);
			mp.addBodyPart(mbp_mensagem);
		
			// With a null anexo the multipart holds only the text part.
			if(anexo != null) {
				mbp_anexo = new MimeBodyPart();
				mbp_anexo.attachFile(anexo);
				mp.addBodyPart(mbp_anexo);
			}

			message.setContent(mp);

			message.setSentDate(Relogio.getDataAtual());
		
			transport.sendMessage(message, address);
		} finally {
			// fechando a coneccao
			transport.close();
		}

	}
	
	public void init() throws Exception
	{
		// getDefaultInstance returns the one shared default session, so properties passed on later
		// calls do not replace those from the first.
		session = Session.getDefaultInstance(PropertiesEmail.getInstance().getProperties());
	}
}
