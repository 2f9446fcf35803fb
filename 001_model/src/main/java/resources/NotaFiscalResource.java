/*
 * Finds a single invoice either by number plus series or by invoice key, forwarding to a new
 * NotaFiscalBusiness; ExpedicaoResource looks up shipments by the same identifiers.
 */
package resources;

import controller.expedicao.NotaFiscalBusiness;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.expedicao.NotaFiscal;

@Path("/notaFiscal")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class NotaFiscalResource {

    @GET
    @Path("/buscarNumeroNF")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public NotaFiscal buscarNumeroNF(@QueryParam("nrNF") String nrNF, @QueryParam("serieNF") String serieNF) throws Exception {
        // Both parts are strings, so absent values arrive as null rather than 0.
        return new NotaFiscalBusiness().buscarNumeroNF(nrNF, serieNF);
    }
    
    @GET
    @Path("/buscarChaveNF")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public NotaFiscal buscarChaveNF(@QueryParam("chaveNF") String chaveNF) throws Exception {
        return new NotaFiscalBusiness().buscarChaveNF(chaveNF);
    }
}
