package controller.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A servlet controller that FrontController calls by the name in the request's "business".
 */
public interface BusinessLogic {

	void execute(HttpServletRequest request, HttpServletResponse response) throws Exception;
}
