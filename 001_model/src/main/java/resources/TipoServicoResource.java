/*
 * Read-only endpoints under /tipoServico return every service type or one by query id, each using
 * a new TipoServicoBusiness.
 */
package resources;

import controller.tipoServico.TipoServicoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.tipoServico.TipoServico;

@Path("/tipoServico")
@Produces("application/json;charset=UTF-8")
public class TipoServicoResource {
	
	public TipoServicoResource(){}
	
	@GET
	@Path("/buscarTodos")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<TipoServico> selTodos() throws Exception {
		return new TipoServicoBusiness().buscarTodos();
	}
	
	@GET
	@Path("/buscar")
	@Produces("application/json;charset=UTF-8")
	public TipoServico buscar(@QueryParam("id") int id) throws Exception{
		return new TipoServicoBusiness().buscar(id);
	}
}
