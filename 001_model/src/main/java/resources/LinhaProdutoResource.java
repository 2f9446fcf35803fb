/*
 * Gives read-only access to product lines, as a full listing and a lookup by id, each delegated to
 * a new LinhaProdutoBusiness.
 */
package resources;

import controller.linhaProduto.LinhaProdutoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.linhaProduto.LinhaProduto;

@Path("/linhaProduto")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class LinhaProdutoResource {

    @GET
    @Path("/buscarTodos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<LinhaProduto> selTodos() throws Exception {
        return new LinhaProdutoBusiness().buscarTodos();
    }

    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public LinhaProduto buscar(@QueryParam("id") int id) throws Exception {
        // An absent id gives 0, and a non-numeric one is rejected by JAX-RS with 404.
        return new LinhaProdutoBusiness().buscar(id);
    }

}
