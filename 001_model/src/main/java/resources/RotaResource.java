/*
 * Read-only endpoints under /rota list all routes or fetch one route by query id, creating a new
 * RotaBusiness for each call.
 */
package resources;

import controller.regiao.RotaBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.regiao.Rota;

@Path("/rota")
@Produces("application/json;charset=UTF-8")
public class RotaResource {
	
	public RotaResource(){}
	
	@GET
	@Path("/buscarTodos")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<Rota> selTodos() throws Exception {
		return new RotaBusiness().buscarTodos();
	}
	
	@GET
	@Path("/buscar")
	@Produces("application/json;charset=UTF-8")
	public Rota buscar(@QueryParam("id") int id) throws Exception{
		return new RotaBusiness().buscar(id);
	}
}
