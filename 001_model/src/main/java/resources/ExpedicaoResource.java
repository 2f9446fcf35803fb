/*
 * Looks up shipments by invoice number and series, by invoice key or by invoice id, lists
 * invoices, and saves shipments. Each call is forwarded to a new ExpedicaoBusiness.
 */
package resources;

import controller.expedicao.ExpedicaoBusiness;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.expedicao.Expedicao;
import model.business.expedicao.NotaFiscal;
import model.business.resposta.Resposta;

@Path("/expedicao")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class ExpedicaoResource {

    @GET
    @Path("/buscaEspedicaoNrNF")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Expedicao buscaEspedicaoNrNF(@QueryParam("nrNF") String nrNF, @QueryParam("serieNF") String serieNF) throws Exception {
        // Both values stay strings, so leading zeros or letters in the number or series reach the
        // business layer unchanged; an absent one arrives as null.
        return new ExpedicaoBusiness().buscaEspedicaoNrNF(nrNF, serieNF);
    }

    @GET
    @Path("/buscaEspedicaoChaveNF")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Expedicao buscaEspedicaoChaveNF(@QueryParam("chaveNF") String chaveNF) throws Exception {
        return new ExpedicaoBusiness().buscaEspedicaoChaveNF(chaveNF);
    }
    
    @GET
    @Path("/buscaEspedicaoIdNF")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Expedicao buscaEspedicaoIdNF(@QueryParam("idNF") int idNF) throws Exception {
        // Unlike the two lookups above, this one identifies the invoice by an int id, which
        // defaults to 0 when absent.
        return new ExpedicaoBusiness().buscaEspedicaoIdNF(idNF);
    }

    @GET
    @Path("/buscarNotasFiscais")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<NotaFiscal> buscarNotasFiscais() throws Exception {
        return new ExpedicaoBusiness().buscarNotasFiscais();
    }

    @POST
    @Path("/gravaExpedicao")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta gravar(Expedicao expedicao) throws Exception {
        // The Java method is gravar but the route is /gravaExpedicao, and clients must use the
        // route name.
        return new ExpedicaoBusiness().gravar(expedicao);
    }
}
