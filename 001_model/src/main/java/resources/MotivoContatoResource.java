/*
 * Lists and fetches contact reasons by calling MotivoContatoDAO directly, not a business class as
 * the neighbouring resources do.
 */
package resources;

import model.dao.agenda.MotivoContatoDAO;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.agenda.MotivoContato;

@Path("/motivoContato")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class MotivoContatoResource {

    @GET
    @Path("/buscarTodos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<MotivoContato> selTodos() throws Exception {
        return new MotivoContatoDAO().buscarTodos();
    }

    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public MotivoContato buscar(@QueryParam("id") int id) throws Exception {
        // No business layer sits between this call and the DAO; an absent id is sent as 0.
        return new MotivoContatoDAO().buscar(id);
    }

}
