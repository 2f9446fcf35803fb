/*
 * Read-only JSON endpoints under /condicaoPagamento that hand each request to a new
 * CondicaoPagamentoBusiness.
 */
package resources;

import controller.condicaoPagamento.CondicaoPagamentoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.condicaoPagamento.CondicaoPagamento;

@Path("/condicaoPagamento")
@Produces({ "application/json;charset=UTF-8" })
public class CondicaoPagamentoResource {

    // Unlike the sibling resources, these methods declare no checked exceptions, so the business
    // calls they make throw none.
    @GET
    @Path("/buscarTodos")
    @Produces({ "application/json;charset=UTF-8" })            
    public ArrayList<CondicaoPagamento> selTodos() {
         return  new CondicaoPagamentoBusiness().buscarTodos();	
    }
    
    // A missing id query parameter binds as 0.
    @GET
    @Path("/buscar")
    @Produces({ "application/json;charset=UTF-8" })    
    public CondicaoPagamento buscar(@QueryParam("id") int id) {
        return  new CondicaoPagamentoBusiness().buscar(id);	
    }
    
}
