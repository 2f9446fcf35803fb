package resources;

import controller.parametros.ParametrosBusiness;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.parametros.Parametros;

@Path("/parametros")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class ParametrosResource {

    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Parametros buscar(@QueryParam("idEmpresa") int idEmpresa) throws Exception {
        ParametrosBusiness parametrosBusiness = new ParametrosBusiness();
        // idEmpresa comes from the query string and becomes 0 when absent, so a request without it
        // asks for the parameters of company 0.
        return parametrosBusiness.getParametros(idEmpresa);
    }

}
