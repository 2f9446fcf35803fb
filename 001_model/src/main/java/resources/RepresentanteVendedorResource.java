/*
 * Read-only endpoints under /repVend return representative and seller records through a new
 * RepresentanteVendedorBusiness per request, either all of them or those linked to one
 * representative id.
 */
package resources;

import controller.entidade.RepresentanteVendedorBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.entidade.RepresentanteVendedor;

@Path("/repVend")
@Produces("application/json;charset=UTF-8")
public class RepresentanteVendedorResource {

	public RepresentanteVendedorResource() {}
	
	@GET
	@Path("/buscarTodos")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<RepresentanteVendedor> getTodos() throws Exception {
		return new RepresentanteVendedorBusiness().buscarTodos();
	}
	
	@GET
	@Path("/buscarVendedores")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<RepresentanteVendedor> buscarVendedores(@QueryParam("idRep") int idRep) throws Exception {
		return new RepresentanteVendedorBusiness().buscarVendedores(idRep);
	}
	
}
