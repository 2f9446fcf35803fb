/*
 * Read-only region endpoints under /regiao: one lists every region and one fetches a region by
 * query id, each delegating to a new RegiaoBusiness.
 */
package resources;

import controller.regiao.RegiaoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.regiao.Regiao;

@Path("/regiao")
@Produces("application/json;charset=UTF-8")
public class RegiaoResource {
	
	public RegiaoResource(){}
	
	@GET
	@Path("/buscarTodos")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<Regiao> selTodos() throws Exception {
		return new RegiaoBusiness().buscarTodos();
	}
	
	@GET
	@Path("/buscar")
	@Produces("application/json;charset=UTF-8")
	public Regiao buscar(@QueryParam("id") int id) throws Exception{
		return new RegiaoBusiness().buscar(id);
	}
}
