/*
 * Gives read-only JSON access to order classifications under /classPedido, handing each request to
 * a new ClassificacaoPedidoBusiness.
 */
package resources;

import controller.pedidoVenda.ClassificacaoPedidoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.pedidoVenda.ClassificacaoPedido;

@Path("/classPedido")
@Produces({ "application/json;charset=UTF-8" })
public class ClassPedidoResource {

    @GET
    @Path("/buscarTodos")
    @Produces({ "application/json;charset=UTF-8" })        
    public ArrayList<ClassificacaoPedido> selTodos() throws Exception {
         return  new ClassificacaoPedidoBusiness().buscarTodos();	
    }
    
    // The id comes from the query string; when it is omitted, JAX-RS binds 0 to the int parameter.
    @GET
    @Path("/buscar")
    @Produces({ "application/json;charset=UTF-8" })    
    public ClassificacaoPedido buscar(@QueryParam("id") int id) throws Exception {
        return  new ClassificacaoPedidoBusiness().buscar(id);	
    }
    
}
