/*
 * Dispatches every request to /controller to one of four controller instances registered under
 * their class names; an absent or unknown name yields a 404, and all further work happens in the
 * chosen controller's execute.
 */
package controller.servlet;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import controller.servlet.comercial.UserComController;
import controller.servlet.comercial.VisitaController;
import controller.servlet.sms.MsgController;
import controller.servlet.sms.UserMsgController;

/**
 * Reads the request's "business" parameter, the simple name of a controller, and calls its
 * execute. One instance of each controller serves every request.
 */
@WebServlet("/controller")
public class FrontController extends HttpServlet {

	private static final long serialVersionUID = 1L;
	private final Map<String, BusinessLogic> controllers = new HashMap<String, BusinessLogic>();

	public FrontController() {
		controllers.put("UserMsgController", new UserMsgController());
		controllers.put("MsgController", new MsgController());
		controllers.put("UserComController", new UserComController());
		controllers.put("VisitaController", new VisitaController());
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// This must run before getParameter, because the servlet API ignores the encoding once
		// parameters have been read.
		request.setCharacterEncoding("UTF-8");
		// A missing parameter gives null, and HashMap.get(null) then returns null, so that case
		// also ends in the 404 below.
		BusinessLogic business = controllers.get(request.getParameter("business"));
		if (business == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "business desconhecido");
			return;
		}
		try {
			business.execute(request, response);
		} catch (ServletException | IOException e) {
			throw e;
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}
}
