/*
 * Serves product groups and their complements read-only, using GrupoProdutoBusiness for groups and
 * a separate GrupoProdutoComplBusiness for complements.
 */
package resources;

import controller.grupoProduto.GrupoProdutoBusiness;
import controller.grupoProduto.GrupoProdutoComplBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.grupoProduto.GrupoProduto;
import model.business.grupoProduto.GrupoProdutoCompl;

@Path("/grupoProduto")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class GrupoProdutoResource {

    @GET
    @Path("/buscarTodos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<GrupoProduto> selTodos() throws Exception {
        return new GrupoProdutoBusiness().buscarTodos();
    }

    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public GrupoProduto buscar(@QueryParam("id") int id) throws Exception {
        // An absent id arrives as 0, the int default.
        return new GrupoProdutoBusiness().buscar(id);
    }

    @GET
    @Path("/buscarComplementos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<GrupoProdutoCompl> buscarComplementos(@QueryParam("idGrupo") int idGrupo) throws Exception {
        // Complements are selected by the owning group's id, taken from the idGrupo parameter, and
        // come back as a list rather than a single object; an absent idGrupo sends 0.
        return new GrupoProdutoComplBusiness().buscarComplementos(idGrupo);
    }

}
