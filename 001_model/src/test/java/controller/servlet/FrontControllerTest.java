package controller.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import model.business.sms.UserMsg;
import model.dao.factory.ConnectionFactory;

/**
 * The servlet controllers through FrontController in an embedded Jetty, on the Firebird database
 * of CfgDB.xml.
 * The pages stand in as a servlet that answers with the page's path and the session's msg.
 */
class FrontControllerTest {

	static Server server;
	static String base;
	/**
	 * 36^5 is 60466176, so the remainder prints as at most five base-36 digits; it makes user
	 * names and message texts differ between runs.
	 */
	static final String TAG = Long.toString(System.nanoTime() % 60466176L, 36);

	/** A page: its path and the message of the session. */
	public static class Pagina extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
			resp.setContentType("text/plain; charset=UTF-8");
			resp.getWriter().print(req.getServletPath() + " " + req.getSession().getAttribute("msg"));
			// Removing msg after printing makes a message appear only on the first page shown
			// after it was set.
			req.getSession().removeAttribute("msg");
		}
	}

	/** The e-mail of the session's user, which the edit form (cadastro.jsp) shows. */
	public static class Email extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
			// The cast needs a UserMsg in paramUserAuth; with no user in the session the attribute
			// is null and getEmail throws.
			resp.getWriter().print(((UserMsg) req.getSession().getAttribute("paramUserAuth")).getEmail());
		}
	}

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the system pick a free port; the real port is read back from the connector
		// after start.
		server = new Server(0);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.addServlet(FrontController.class, "/controller");
		// Any forward or redirect to a .jsp lands on Pagina, which echoes its path and message
		// instead of rendering a page.
		context.addServlet(Pagina.class, "*.jsp");
		context.addServlet(Email.class, "/email");
		server.setHandler(context);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	/** A browser with its own session. */
	static HttpClient browser() {
		return HttpClient.newBuilder().cookieHandler(new CookieManager())
				.followRedirects(HttpClient.Redirect.NORMAL).build();
	}

	/** Posts the form (name, value, ...) to the controller and returns the page it leads to. */
	static String post(HttpClient browser, String... campos) throws Exception {
		StringBuilder form = new StringBuilder();
		// campos holds name/value pairs, so its length must be even; each value is URL-encoded and
		// the pairs are joined with &.
		for (int i = 0; i < campos.length; i += 2)
			form.append(i == 0 ? "" : "&").append(campos[i]).append('=')
					.append(URLEncoder.encode(campos[i + 1], StandardCharsets.UTF_8));
		HttpRequest req = HttpRequest.newBuilder(URI.create(base + "/controller"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
		HttpResponse<String> resp = browser.send(req, HttpResponse.BodyHandlers.ofString());
		// A non-200 status becomes the text "HTTP n", so a test can compare it like a page body,
		// as with the 404 below.
		return resp.statusCode() == 200 ? resp.body() : "HTTP " + resp.statusCode();
	}

	static String cadastro(HttpClient b, String business, String action, String email, String usuario,
			String senha, String rsenha) throws Exception {
		return post(b, "business", business, "action", action, "email", email, "usuario", usuario,
				"senha", senha, "rsenha", rsenha);
	}

	static int mensagens(String msg) throws Exception {
		ConnectionFactory db = new ConnectionFactory();
		try {
			ResultSet rs = db.getRegistros("SELECT COUNT(*) FROM TMSG WHERE MSG=?", msg);
			rs.next();
			return rs.getInt(1);
		} finally {
			db.closeConnection();
		}
	}

	/** Register (novo), log out, log in under the name as typed, edit (gravar), and the errors. */
	static void usuario(String business) throws Exception {
		HttpClient b = browser();
		String nome = "u" + business.charAt(0) + TAG;
		// Each step depends on the session the previous one left. The first two fail validation
		// and stay on cadastro.jsp, the third registers and logs in, and sair ends the session, so
		// the edit that follows is refused.
		assertEquals("/pages/cadastro.jsp e-mail n\ufffdo informado!", cadastro(b, business, "novo", "", nome, "s", "s"));
		assertEquals("/pages/cadastro.jsp Informe a senha corretamente!", cadastro(b, business, "gravar", "a@b.c", nome, "s", "x"));
		assertEquals("/pages/sms.jsp Dados do usuario efetuada com sucesso!", cadastro(b, business, "gravar", "a@b.c", nome, "s", "s"));
		assertEquals("/index.jsp null", post(b, "business", business, "action", "sair"));
		assertEquals("/index.jsp Sess\ufffdo expirada!", cadastro(b, business, "edita", "a@b.c", nome, "s", "s"));
		assertEquals("/index.jsp Login ou senha incorretos!", post(b, "business", business, "action", "logar", "usuario", nome, "senha", "errada"));
		// A successful login reaches sms.jsp with an empty message; an absent message would print
		// null.
		assertEquals("/pages/sms.jsp ", post(b, "business", business, "action", "logar", "usuario", nome, "senha", "s"));
		assertEquals("/pages/sms.jsp Dados do usuario efetuada com sucesso!", cadastro(b, business, "gravar", "x@b.c", nome, "t", "t"));
		// The edit must also refresh the user kept in the session, which the /email servlet reads
		// back.
		assertEquals("x@b.c", b.send(HttpRequest.newBuilder(URI.create(base + "/email")).build(), HttpResponse.BodyHandlers.ofString()).body());
		post(b, "business", business, "action", "sair");
		// Logging in again with the new password t shows the edit was stored, not only put in the
		// session.
		assertEquals("/pages/sms.jsp ", post(b, "business", business, "action", "logar", "usuario", nome, "senha", "t"));
	}

	/** A logged-in user's message request, and the messages of an empty DDD, phone or text. */
	static void mensagem(String usuarios, String business) throws Exception {
		HttpClient b = browser();
		assertEquals("/index.jsp Sess\ufffdo expirada!", post(b, "business", business, "action", "gravar"));
		// Registering through the user controller also logs this browser in, which the message
		// posts below need.
		assertEquals("/pages/sms.jsp Dados do usuario efetuada com sucesso!",
				cadastro(b, usuarios, "novo", "m@b.c", "m" + usuarios.charAt(0) + TAG, "s", "s"));
		String texto = "Ola " + business + TAG;
		// A DDD of a single space counts as not informed, as does the blank message text two lines
		// below.
		assertEquals("/pages/sms.jsp DDD n\ufffdo informado!", post(b, "business", business, "action", "gravar", "id", "0", "ddd", " ", "fone", "1", "msg", texto));
		assertEquals("/pages/sms.jsp Fone n\ufffdo informado!", post(b, "business", business, "action", "gravar", "id", "0", "ddd", "11", "fone", "", "msg", texto));
		assertEquals("/pages/sms.jsp Mensagem n\ufffdo informada!", post(b, "business", business, "action", "gravar", "id", "0", "ddd", "11", "fone", "1", "msg", " "));
		// The three rejected posts must leave no row with this text; the accepted one then leaves
		// exactly one.
		assertEquals(0, mensagens(texto));
		assertEquals("/pages/sms.jsp Solicita\ufffd\ufffdo de envio registrada!", post(b, "business", business, "action", "gravar", "id", "0", "ddd", "11", "fone", "99999", "msg", texto));
		assertEquals(1, mensagens(texto));
	}

	@Test
	void userMsgController() throws Exception {
		usuario("UserMsgController");
		assertEquals("HTTP 404", post(browser(), "business", "Nenhum", "action", "logar"));
	}

	@Test
	void userComController() throws Exception {
		usuario("UserComController");
	}

	@Test
	void msgController() throws Exception {
		mensagem("UserMsgController", "MsgController");
	}

	@Test
	void visitaController() throws Exception {
		mensagem("UserComController", "VisitaController");
	}
}
