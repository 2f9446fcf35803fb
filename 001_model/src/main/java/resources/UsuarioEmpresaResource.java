/*
 * Endpoints under /usuarioEmpresa. POST logarSistema/{usuario} takes the user from the path and
 * senha from a form field and returns the result of UsuarioEmpresaBusiness.logar. GET buscarDOC
 * looks a user up by the "value" query parameter.
 */
package resources;

import controller.usuario.UsuarioEmpresaBusiness;

import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.usuario.UsuarioEmpresa;

@Path("/usuarioEmpresa")
@Produces("application/json;charset=UTF-8")
public class UsuarioEmpresaResource {

	public UsuarioEmpresaResource() {}
	
	@POST
	@Path("/logarSistema/{usuario}")
	@Produces("application/json;charset=UTF-8")
	public UsuarioEmpresa logar(@PathParam("usuario") String usuario, @FormParam ("senha") String senha) throws Exception{
		return new UsuarioEmpresaBusiness().logar(usuario, senha);
	}
	
	@GET
	@Path("/buscarDOC")
	@Produces("application/json;charset=UTF-8")
	public UsuarioEmpresa buscarDOC(@QueryParam("value") String value) throws Exception{
		return new UsuarioEmpresaBusiness().buscarDOC(value);
	}
	
}
