/*
 * Handles account requests for a UserMsg kept in the session under "paramUserAuth", selected by
 * the "action" request parameter. "gravar" and "edita" modify the session's user and "novo"
 * creates one; all three copy email, usuario and senha from the request, validate them in order,
 * save through UserMsgBusiness and redirect. "logar" puts the authenticated user in the session,
 * and "sair" removes it.
 */
package controller.servlet.sms;

import controller.servlet.BusinessLogic;
import controller.sms.UserMsgBusiness;

import java.io.Serializable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.business.sms.UserMsg;

public class UserMsgController implements BusinessLogic, Serializable {
	private static final long serialVersionUID = 1L;

	public void execute(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Requests reaching this same instance are handled one after another under this lock.
		synchronized (this) {

			boolean gravar = false;
			UserMsg user = null;

			// equals is called on "action" directly, so a request without that parameter throws
			// NullPointerException.
			if (request.getParameter("action").equals("gravar")
					|| request.getParameter("action").equals("edita")) {
				user = (UserMsg) request.getSession().getAttribute(
						"paramUserAuth");
			} else if (request.getParameter("action").equals("novo"))
				user = new UserMsg();

			// Any action except "logar" and "sair" needs a user, so an unrecognised action ends at
			// index.jsp like an expired session.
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
				// Values are set before validation, so with "edita" the session object is changed
				// even if a check fails.
				user.setEmail(request.getParameter("email"));
				user.setUsuario(request.getParameter("usuario"));
				user.setSenha(request.getParameter("senha"));

				UserMsgBusiness userBusiness = new UserMsgBusiness();

				// Checks stop at the first failure: empty email, empty usuario, then senha must be
				// non-empty and equal rsenha. Example: senha "" and rsenha "" fails the third
				// check.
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
				// Failed checks and failed saves both end here, keeping the edited user in the
				// session for the edit page.
				request.getSession()
						.setAttribute("paramUserAuth", user);
				response.sendRedirect(request.getContextPath()
						+ "/pages/cadastro.jsp?business=editaCadastro&action=edita");
				return;
			}

			if (request.getParameter("action").equals("logar")) {
				UserMsgBusiness userBusiness = new UserMsgBusiness();
				// usuario is upper-cased before authentication ("abc" becomes "ABC") while senha
				// is not; a null result is treated as bad credentials.
				UserMsg userAuth = userBusiness.autenticar(request
						.getParameter("usuario").toUpperCase(), request
						.getParameter("senha"));
				if (userAuth != null) {
					request.getSession().setAttribute("paramUserAuth", userAuth);
					// Resets "msg" so no stale message appears on sms.jsp after login.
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
