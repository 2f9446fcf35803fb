<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="model.business.sms.UserMsg, model.business.comercial.UserComercial" %>
<%
	// "edita" changes the user of the session (action gravar); otherwise a new one (action novo).
	UserMsg user = (UserMsg) session.getAttribute("paramUserAuth");
	boolean edita = user != null && "edita".equals(request.getParameter("action"));
	boolean comercial = edita ? user instanceof UserComercial
			: "UserComController".equals(request.getParameter("business"));
%>
<!DOCTYPE html>
<html>
<head><title>Cadastro de usuário</title></head>
<body>
<h1><%= edita ? "Editar usuário" : "Novo usuário" %><%= comercial ? " comercial" : "" %></h1>
<p>${sessionScope.msg}</p>
<% session.removeAttribute("msg"); %>
<form action="<%= request.getContextPath() %>/controller" method="post">
	<input type="hidden" name="business" value="<%= comercial ? "UserComController" : "UserMsgController" %>">
	<input type="hidden" name="action" value="<%= edita ? "gravar" : "novo" %>">
	<p><label>E-mail <input name="email" value="<%= edita && user.getEmail() != null ? user.getEmail() : "" %>"></label></p>
	<p><label>Usuário <input name="usuario" value="<%= edita && user.getUsuario() != null ? user.getUsuario() : "" %>"></label></p>
	<p><label>Senha <input type="password" name="senha"></label></p>
	<p><label>Repita a senha <input type="password" name="rsenha"></label></p>
	<p><button type="submit">Gravar</button></p>
</form>
<p><a href="<%= request.getContextPath() %>/index.jsp">Voltar</a></p>
</body>
</html>
