<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>SMS - Login</title></head>
<body>
<h1>Login</h1>
<p>${sessionScope.msg}</p>
<% session.removeAttribute("msg"); %>
<form action="<%= request.getContextPath() %>/controller" method="post">
	<input type="hidden" name="action" value="logar">
	<p><label>Tipo <select name="business">
		<option value="UserMsgController">Usuário SMS</option>
		<option value="UserComController">Usuário comercial</option>
	</select></label></p>
	<p><label>Usuário <input name="usuario"></label></p>
	<p><label>Senha <input type="password" name="senha"></label></p>
	<p><button type="submit">Entrar</button></p>
</form>
<p><a href="pages/cadastro.jsp">Cadastrar usuário</a> |
<a href="pages/cadastro.jsp?business=UserComController">Cadastrar usuário comercial</a></p>
</body>
</html>
