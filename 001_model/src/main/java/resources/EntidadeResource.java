/*
 * Exposes entity records as JSON under /entidade. Each method builds a fresh EntidadeBusiness or
 * ViewEntidadeBusiness per request and returns its result unchanged, so the resource keeps no
 * state between calls. Reads come in two shapes: full Entidade objects and lighter ViewEntidade
 * views. The per-type listings all use one buscarEntidades call and differ only in the
 * TipoEntidade passed. Writes arrive as JSON POST bodies, while deletion, status and location
 * changes are GET requests with query or path parameters, and business-layer exceptions propagate
 * to the JAX-RS runtime.
 */
package resources;

import controller.entidade.EntidadeBusiness;
import controller.entidade.ViewEntidadeBusiness;

import java.sql.Timestamp;
import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.entidade.Entidade;
import model.business.entidade.TipoEntidade;
import model.business.entidade.ViewEntidade;
import model.business.listagenerica.ListaGenerica;
import model.business.resposta.Resposta;

/**
 * The class-level media type covers any method without its own; every method here repeats the same
 * value, so responses are JSON in UTF-8 either way.
 */
@Path("/entidade")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class EntidadeResource {

    @GET
    @Path("/buscarTodos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<Entidade> selTodos() throws Exception {
        return new EntidadeBusiness().buscarTodos();
    }
    
    @GET
    @Path("/buscarRepresentantes")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<ViewEntidade> selTodosRepresentantes() throws Exception {
        // new Timestamp(0) is the epoch instant, 1970-01-01 00:00 UTC, and is passed as the
        // timestamp argument; the same value is used by all four typed listings.
        return new ViewEntidadeBusiness().buscarEntidades(TipoEntidade.REPRESENTANTE, new Timestamp(0));
    }
    
    @GET
    @Path("/buscarVendedores")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<ViewEntidade> buscarVendedores() throws Exception {
        // The /buscarVendedores route selects the FUNCIONARIO type.
        return new ViewEntidadeBusiness().buscarEntidades(TipoEntidade.FUNCIONARIO, new Timestamp(0));
    }
    
    @GET
    @Path("/buscarClientes")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<ViewEntidade> selTodosClientes() throws Exception {
        return new ViewEntidadeBusiness().buscarEntidades(TipoEntidade.CLIENTE, new Timestamp(0));
    }
    
    @GET
    @Path("/buscarFornecedores")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<ViewEntidade> selTodosFornecedores() throws Exception {
        return new ViewEntidadeBusiness().buscarEntidades(TipoEntidade.FORNECEDOR, new Timestamp(0));
    }

    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Entidade buscar(@QueryParam("id") int id) throws Exception {
        // A missing id arrives as 0, the default for a primitive int; a non-numeric id makes
        // JAX-RS answer 404 before this method runs.
        return new EntidadeBusiness().buscar(id);
    }
    
    @GET
    @Path("/getViewEntidade")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ViewEntidade getViewEntidade(@QueryParam("id") int id) throws Exception {
        // Loads the full Entidade through EntidadeBusiness and converts it with toViewEntidade, so
        // this view comes from the same lookup as /buscar rather than from ViewEntidadeBusiness.
        return new EntidadeBusiness().buscar(id).toViewEntidade();
    }

    @POST
    @Path("/gravar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta gravar(Entidade entidade) throws Exception {
        return new EntidadeBusiness().gravar(entidade);
    }
    
    @POST
    @Path("/gravarViewEntidade")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta gravarViewEntidade(ViewEntidade entidade) throws Exception {
        // Compiles to whichever EntidadeBusiness.gravar overload accepts a ViewEntidade, so views
        // and full entities are saved through the same business class.
        return new EntidadeBusiness().gravar(entidade);
    }

    @GET
    @Path("/deletar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta deletar(@QueryParam("id") int id) {
        return new EntidadeBusiness().deletar(id);
    }

    @GET
    @Path("/atualizaLocalizacao")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta atualizaLocalizacao(@QueryParam("id") String id, @QueryParam("lat") String lat, @QueryParam("lng") String lng, @QueryParam("alt") String alt) {
        // All four values are passed as raw strings; an absent parameter arrives as null and no
        // parsing happens here.
        return new EntidadeBusiness().atualizaLocalizacao(id, lat, lng, alt);
    }

    @GET
    @Path("/mudarStatus/{id}")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta mudarStatus(@PathParam("id") int id, @QueryParam("status") int status) {
        // id comes from the path and status from the query, e.g. GET
        // /entidade/mudarStatus/7?status=2 calls mudarStatus(7, 2); omitting status sends 0.
        return new EntidadeBusiness().mudarStatus(id, status);
    }
    
    @GET
    @Path("/buscarDOC")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ViewEntidade buscarDOC(@QueryParam("value") String value) throws Exception  {
        return new ViewEntidadeBusiness().buscarDOC(value);
    }
    
    @GET
    @Path("/buscarTodasIds")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ListaGenerica<Integer> buscaTodasIds() throws Exception {
        return new ViewEntidadeBusiness().buscaTodasIds();
    }

    @POST
    @Path("/buscarGrupoEntidade")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<ViewEntidade> buscarEntidadeGrupo(ListaGenerica<Integer> ids) throws Exception {
        // The JSON body is deserialized into ListaGenerica<Integer> and handed over as is, so the
        // id list is whatever the client sent.
        return new ViewEntidadeBusiness().buscarEntidadeGrupo(ids); 
    }

}
