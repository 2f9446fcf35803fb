/*
 * Handles account requests for a UserComercial kept in the session under "paramUserAuth", choosing
 * a branch by the "action" request parameter. "gravar" and "edita" edit the session's user and
 * "novo" starts a new one; all three copy email, usuario and senha from the request, validate
 * them, save through UserComercialBusiness and redirect. "logar" authenticates and stores the
 * result in the session, and "sair" removes it.
 */
package controller.servlet.comercial;

import controller.comercial.UserComercialBusiness;
import controller.servlet.BusinessLogic;

import java.io.Serializable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.business.comercial.UserComercial;

public class UserComController implements BusinessLogic, Serializable {
	private static final long serialVersionUID = 1L;

	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Locks on this controller instance, so concurrent requests handled by the same object run
		// one at a time.
		synchronized (this) {

			boolean gravar = false;
			UserComercial user = null;

			// "action" must be present, because equals is called on it directly; a request without
			// it throws NullPointerException out of execute.
			if (request.getParameter("action").equals("gravar")
					|| request.getParameter("action").equals("edita")) {
				user = (UserComercial) request.getSession().getAttribute(
						"paramUserAuth");
			} else if (request.getParameter("action").equals("novo"))
				user = new UserComercial();

			// Any action other than "logar" or "sair" needs a user here, so an unknown action
			// leaves user null and ends at index.jsp the same way an expired session does.
			if (!request.getParameter("action").equals("logar")
					&& !request.getParameter("action").equals("sair")) {
				if (user == null) {
					request.getSession().setAttribute("msg",
							"Sess\ufffdo expirada!");
					response.sendRedirect(request.getContextPath()
							+ "/index.jsp");
					return;
				} else
					gravar = true;
			}

			if (gravar) {
				// The setters run before validation, so on "edita" the session's own object
				// changes even when the checks reject the input.
				user.setEmail(request.getParameter("email"));
				user.setUsuario(request.getParameter("usuario"));
				user.setSenha(request.getParameter("senha"));

				UserComercialBusiness userBusiness = new UserComercialBusiness();

				// Only the first failing check sets "msg": empty email, then empty usuario, then
				// senha must equal rsenha and be non-empty. Example: senha "1" with rsenha "2"
				// fails the third check.
				if (request.getParameter("email").equals(""))
					request.getSession().setAttribute(
							"msg",
							"e-mail n\ufffdo informado!");
				else if (request.getParameter("usuario").equals(""))
					request.getSession().setAttribute(
							"msg",
							"Usu\ufffdrio n\ufffdo informado!");
				else if ((request.getParameter("senha")
						.equals(request.getParameter("rsenha")))
						&& !request.getParameter("senha").equals("")) {
					if (userBusiness.gravar(user)) {
						request.getSession().setAttribute(
								"msg",
								"Dados do usuario efetuada com sucesso!");
						request.getSession().setAttribute(
								"paramUserAuth", user);
						response.sendRedirect(request.getContextPath()
								+ "/pages/sms.jsp");
						return;
					} else {
						request.getSession().setAttribute(
								"msg",
								"Erro ao gravar dados do usuario!");
					}
				} else
					request.getSession().setAttribute(
							"msg", "Informe a senha corretamente!");
				// Reached after a failed check or a failed save, so the edited user stays in the
				// session for the edit page.
				request.getSession()
						.setAttribute("paramUserAuth", user);
				response.sendRedirect(request.getContextPath()
						+ "/pages/cadastro.jsp?business=editaCadastro&action=edita");
				return;
			}

			if (request.getParameter("action").equals("logar")) {
				UserComercialBusiness userBusiness = new UserComercialBusiness();
				// The login name is upper-cased before lookup ("abc" becomes "ABC") while senha is
				// passed unchanged; null means authentication failed.
				UserComercial userAuth = userBusiness.autenticar(request
						.getParameter("usuario").toUpperCase(), request
						.getParameter("senha"));
				if (userAuth != null) {
					request.getSession().setAttribute("paramUserAuth", userAuth);
					// Clears any earlier message so sms.jsp does not show it after login.
					request.getSession()
							.setAttribute("msg", "");
					response.sendRedirect(request.getContextPath()
							+ "/pages/sms.jsp");
					return;
				} else {
					request.getSession().setAttribute(
							"msg",
							"Login ou senha incorretos!");
					response.sendRedirect(request.getContextPath()
							+ "/index.jsp");
					return;
				}
			} else if (request.getParameter("action").equals("sair")) {
				request.getSession().removeAttribute("paramUserAuth");
				response.sendRedirect(request.getContextPath()
						+ "/index.jsp");
				return;
			} else
				throw new ServletException("Requisicao de chamada invalida!");

		}
	}
}
