/*
 * Provides read-only municipality endpoints, the full list and a single lookup by id, each served
 * by a new MunicipioBusiness per request.
 */
package resources;

import controller.municipio.MunicipioBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.municipio.Municipio;

@Path("/municipio")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class MunicipioResource {

    @GET
    @Path("/buscarTodos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<Municipio> selTodos() throws Exception {
        return new MunicipioBusiness().buscarTodos();
    }

    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Municipio buscar(@QueryParam("id") int id) throws Exception {
        // id defaults to 0 when the query parameter is absent; a non-numeric value is rejected by
        // JAX-RS with 404.
        return new MunicipioBusiness().buscar(id);
    }

}
