/*
 * Price-table endpoints under /tabelaPreco list the tables for one company or fetch a single table
 * by id, delegating to a new TabelaPrecoBusiness each time.
 */
package resources;

import controller.tabelaPreco.TabelaPrecoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.tabelaPreco.TabelaPreco;

@Path("/tabelaPreco")
@Produces("application/json;charset=UTF-8")
public class TabelaPrecoResource {

	public TabelaPrecoResource() {}
	
	@GET
	@Path("/buscarTodos")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<TabelaPreco> selTodos(@QueryParam("idEmpresa") int idEmpresa) throws Exception {
		return new TabelaPrecoBusiness().buscarTodos(idEmpresa);
	}
	
	@GET
	@Path("/buscar")
	@Produces("application/json;charset=UTF-8")
	public TabelaPreco buscar(@QueryParam("id") int id) throws Exception{
		return new TabelaPrecoBusiness().buscar(id);
	}
	
}
