/*
 * Records a message request for the UserMsg in the session when action is "gravar". It builds a
 * Msg from the id, ddd, fone and msg parameters and the user's id, rejects blank fields, then
 * saves through MsgBusiness. Each outcome leaves a message in session attribute "msg" and
 * redirects; other actions return without writing a response.
 */
package controller.servlet.comercial;

import controller.servlet.BusinessLogic;
import controller.sms.MsgBusiness;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.business.sms.Msg;
import model.business.sms.UserMsg;

public class VisitaController implements BusinessLogic, Serializable {

	private static final long serialVersionUID = 1L;

	public void execute(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Calls on the same controller instance run one at a time under this lock.
		synchronized (this) {

			if (request.getParameter("action").equals("gravar")) {

				UserMsg user = (UserMsg) request.getSession().getAttribute(
						"paramUserAuth");
				// Without a session user, it goes to index.jsp before any parameter is read.
				if (user == null) {
					request.getSession().setAttribute("msg", "Sess\ufffdo expirada!");
					response.sendRedirect(request.getContextPath() + "/index.jsp");
					return;
				}
				
				Msg msg = new Msg();
				// A missing or non-numeric "id" makes parseInt throw NumberFormatException out of
				// execute.
				msg.setId(Integer.parseInt(request.getParameter("id")));
				msg.setIdUsuario(user.getId());
				msg.setDDD(request.getParameter("ddd"));
				msg.setFone(request.getParameter("fone"));
				msg.setMsg(request.getParameter("msg"));

				MsgBusiness msgBusiness = new MsgBusiness();

				// "OPER" is set before validation, so it holds "EDITA" whatever the outcome.
				request.getSession().setAttribute("OPER", "EDITA");

				// Because of trim, whitespace-only input counts as blank; checks run ddd, fone,
				// msg and the first blank one ends the request.
				if (msg.getDDD().trim().equals("")) {
					request.getSession().setAttribute("msg", "DDD n\ufffdo informado!");
					response.sendRedirect(request.getContextPath()
							+ "/pages/sms.jsp");
					return;
				}
				if (msg.getFone().trim().equals("")) {
					request.getSession().setAttribute("msg",
							"Fone n\ufffdo informado!");
					response.sendRedirect(request.getContextPath()
							+ "/pages/sms.jsp");
					return;
				}
				if (msg.getMsg().trim().equals("")) {
					request.getSession().setAttribute("msg",
							"Mensagem n\ufffdo informada!");
					response.sendRedirect(request.getContextPath()
							+ "/pages/sms.jsp");
					return;
				}

				// Success and failure both redirect to sms.jsp and differ only in the stored
				// message.
				if (msgBusiness.gravar(msg)) {
					request.getSession().setAttribute("msg",
							"Solicita\ufffd\ufffdo de envio registrada!");
					response.sendRedirect(request.getContextPath()
							+ "/pages/sms.jsp");
					return;
				} else {
					request.getSession().setAttribute("msg",
							"Erro ao gravar registro!");
					response.sendRedirect(request.getContextPath()
							+ "/pages/sms.jsp");
					return;
				}

			}
		}
	}

}
