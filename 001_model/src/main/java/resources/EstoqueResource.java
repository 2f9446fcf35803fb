/*
 * Adjusts stock for one idProdEmp record through a single GET endpoint that forwards to a new
 * EstoqueBusiness.
 */
package resources;

import controller.estoque.EstoqueBusiness;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.resposta.Resposta;

@Path("/estoque")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class EstoqueResource {

    @GET
    @Path("/atualiza")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta atualiza(@QueryParam("idProdEmp") int idProdEmp, @QueryParam("qtd") double qtd) throws Exception {
        // Missing parameters arrive as 0 and 0.0, the defaults for int and double.
        return new EstoqueBusiness().atualiza(idProdEmp, qtd);
    }

}
