/*
 * Terminal endpoints under /terminal. Two GETs list terminals or fetch one by id. POST /registrar
 * reads a JSON Terminal body and hands it to TerminalBusiness.gravar, whose Resposta becomes the
 * response. Each request gets its own TerminalBusiness.
 */
package resources;

import controller.sistema.TerminalBusiness;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.resposta.Resposta;
import model.business.sistema.Terminal;

@Path("/terminal")
@Produces("application/json;charset=UTF-8")
public class TerminalResource {
	
	public TerminalResource(){}
	
	@GET
	@Path("/buscarTodos")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<Terminal> selTodos() throws Exception {
		return new TerminalBusiness().buscarTodos();
	}
	
	@GET
	@Path("/buscar")
	@Produces("application/json;charset=UTF-8")
	public Terminal buscar(@QueryParam("id") int id) throws Exception{
		return new TerminalBusiness().buscar(id);
	}
	
	@POST
	@Path("/registrar")
	@Produces("application/json;charset=UTF-8")
	@Consumes("application/json;charset=UTF-8")
	public Resposta gravar(Terminal terminal) throws Exception {
		return new TerminalBusiness().gravar(terminal);
	}
	
}
