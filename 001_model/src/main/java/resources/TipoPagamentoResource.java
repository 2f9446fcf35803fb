/*
 * Read-only endpoints under /tipoPagamento return all payment types or one by query id, each
 * delegating to a new TipoPagamentoBusiness.
 */
package resources;

import controller.tipoPagamento.TipoPagamentoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.tipoPagamento.TipoPagamento;

@Path("/tipoPagamento")
@Produces("application/json;charset=UTF-8")
public class TipoPagamentoResource {
	
	public TipoPagamentoResource(){}
	
	@GET
	@Path("/buscarTodos")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<TipoPagamento> selTodos() throws Exception {
		return new TipoPagamentoBusiness().buscarTodos();
	}
	
	@GET
	@Path("/buscar")
	@Produces("application/json;charset=UTF-8")
	public TipoPagamento buscar(@QueryParam("id") int id) throws Exception{
		return new TipoPagamentoBusiness().buscar(id);
	}
	
}
