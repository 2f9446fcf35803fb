<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="model.business.sms.UserMsg, model.business.comercial.UserComercial" %>
<%
	UserMsg user = (UserMsg) session.getAttribute("paramUserAuth");
	if (user == null) {
		response.sendRedirect(request.getContextPath() + "/index.jsp");
		return;
	}
	boolean comercial = user instanceof UserComercial;
%>
<!DOCTYPE html>
<html>
<head><title>SMS - Envio de mensagem</title></head>
<body>
<h1>Envio de mensagem</h1>
<p>Usuário: <%= user.getUsuario() %></p>
<p>${sessionScope.msg}</p>
<% session.removeAttribute("msg"); %>
<form action="<%= request.getContextPath() %>/controller" method="post">
	<input type="hidden" name="business" value="<%= comercial ? "VisitaController" : "MsgController" %>">
	<input type="hidden" name="action" value="gravar">
	<input type="hidden" name="id" value="0">
	<p><label>DDD <input name="ddd" size="4"></label>
	<label>Fone <input name="fone"></label></p>
	<p><label>Mensagem<br><textarea name="msg" rows="4" cols="40"></textarea></label></p>
	<p><button type="submit">Enviar</button></p>
</form>
<p><a href="cadastro.jsp?action=edita">Editar usuário</a> |
<a href="<%= request.getContextPath() %>/controller?business=<%= comercial ? "UserComController" : "UserMsgController" %>&amp;action=sair">Sair</a></p>
</body>
</html>
