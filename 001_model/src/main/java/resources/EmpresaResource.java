/*
 * Read-only company lookups under /empresa, each handed to a new EmpresaBusiness and returned as
 * JSON: by numeric id, by CNPJ text, or as the full list.
 */
package resources;

import controller.empresa.EmpresaBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.empresa.Empresa;

@Path("/empresa")
@Produces({ "application/json;charset=UTF-8" })
public class EmpresaResource {
    
    @GET
    @Path("/buscar")
    @Produces({ "application/json;charset=UTF-8" })    
    public Empresa buscar(@QueryParam("id") int id) throws Exception {                
        return  new EmpresaBusiness().buscar(id);                 
    }
    
    // The CNPJ is read from the query parameter named value and passed on exactly as received.
    @GET
    @Path("/buscarCNPJ")
    @Produces({ "application/json;charset=UTF-8" })    
    public Empresa buscarCNPJ(@QueryParam("value") String value) throws Exception {                
        return  new EmpresaBusiness().buscarCNPJ(value);                 
    }
    
    @GET
    @Path("/buscarTodos")
    @Produces({ "application/json;charset=UTF-8" })    
    public ArrayList<Empresa> buscarTodos() throws Exception {                
        return  new EmpresaBusiness().buscarTodos();                 
    }
    
    
}
