/*
 * Exposes agenda operations as JSON over HTTP under /agenda. Every endpoint creates a fresh
 * AgendaBusiness and returns its result unchanged, so all persistence rules live there.
 */
package resources;

import controller.agenda.AgendaBusiness;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.agenda.Agenda;
import model.business.resposta.Resposta;

@Path("/agenda")
@Produces({ "application/json;charset=UTF-8" })
public class AgendaResource {

    @POST
    @Path("/gravar")
    @Produces({ "application/json;charset=UTF-8" })
    @Consumes({ "application/json;charset=UTF-8" })
    public Resposta gravar(Agenda agenda) throws Exception {
        return  new AgendaBusiness().gravar(agenda);                
    }
    
    @GET
    @Path("/teste")
    @Produces({ "application/json;charset=UTF-8" })
    public Resposta teste() throws Exception {
        // Looks up the agenda with id 1 and saves it back, or saves a new empty Agenda when none
        // exists. Because agenda is non-null by the final check, the response is true whenever no
        // call throws.
        Agenda agenda =  new AgendaBusiness().buscar(1);
        if (agenda != null)
            new AgendaBusiness().gravar(agenda);
        else {
            agenda = new Agenda();
            new AgendaBusiness().gravar(agenda);
        }
        return  Resposta.getResposta(agenda != null);
    }
    
    // This GET passes the id straight to setSincronizado; when the id parameter is absent it binds
    // as 0.
    @GET
    @Path("/setSincronizado")
    @Produces({ "application/json;charset=UTF-8" })
    public Resposta setSincronizado(@QueryParam("id") int id) throws Exception {		
        return  new AgendaBusiness().setSincronizado(id);              
    }        
    
    @GET
    @Path("/buscarTodos")
    @Produces({ "application/json;charset=UTF-8" })
    public ArrayList<Agenda> buscarTodos() throws Exception {		
        return  new AgendaBusiness().buscarTodos();	
    }
    
    // Forwards idFun to buscarRegistrosPendentes; when the parameter is absent it arrives as 0.
    @GET
    @Path("/buscarRegPendentes")
    @Produces({ "application/json;charset=UTF-8" })
    public ArrayList<Agenda> buscaragendasPendentes(@QueryParam("idFun") int idFun) throws Exception {
        return  new AgendaBusiness().buscarRegistrosPendentes(idFun);	
    }
}
