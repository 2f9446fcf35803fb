/*
 * Reads and saves equipment records as JSON under /equipamento by delegating each call to a new
 * EquipamentoBusiness instance.
 */
package resources;

import controller.equipamento.EquipamentoBusiness;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.equipamento.Equipamento;
import model.business.resposta.Resposta;

/**
 * JAX-RS treats the leading slash as optional, so "equipamento" matches the same path as
 * "/equipamento".
 */
@Path("equipamento")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class EquipamentoResource {
    
    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Equipamento buscar(@QueryParam("id") int id) throws Exception {
        // A missing id arrives as 0, the default for a primitive int.
        return new EquipamentoBusiness().buscar(id);
    }
    
    @POST
    @Path("/gravar")
    @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta gravar(Equipamento equipamento) throws Exception {
        return new EquipamentoBusiness().gravar(equipamento);
    }
}
