/*
 * Exposes order reads, writes and item changes under /pedido, each delegated to a new
 * PedidoBusiness per call. PedidoVendaResource routes to the same business class, so a change
 * there affects both paths. Reads and flag updates are GET requests with query or path parameters,
 * while whole orders and items arrive as JSON POST bodies.
 */
package resources;

import controller.pedido.PedidoBusiness;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.pedido.Pedido;
import model.business.pedido.PedidoItem;
import model.business.resposta.Resposta;

@Path("/pedido")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class PedidoResource {

    @GET
    @Path("/buscarTodos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<Pedido> selTodos() throws Exception {
        return new PedidoBusiness().buscarTodos();
    }

    @GET
    @Path("/recuperarPedidos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<Pedido> recuperarPedidos(@QueryParam("idRep") int idRep, @QueryParam("serie") int serie) throws Exception {
        // idRep and serie are both ints that default to 0 when absent; recuperarPedidosID takes
        // the same pair but returns strings.
        return new PedidoBusiness().recuperarPedidos(idRep, serie);
    }

    @GET
    @Path("/recuperarPedidosID")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<String> recuperarPedidosID(@QueryParam("idRep") int idRep, @QueryParam("serie") int serie) throws Exception {
        return new PedidoBusiness().recuperarPedidosID(idRep, serie);
    }

    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Pedido buscar(@QueryParam("id") int id) throws Exception {
        return new PedidoBusiness().buscar(id);
    }

    @POST
    @Path("/gravar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta gravar(Pedido pedido) throws Exception {
        return new PedidoBusiness().gravar(pedido);
    }

    @GET
    @Path("/deletar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta deletar(@QueryParam("id") int id) {
        return new PedidoBusiness().deletar(id);
    }

    @GET
    @Path("/mudarStatus/{id}")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta mudarStatus(@PathParam("id") int id, @QueryParam("status") int status) throws Exception {
        // For example, GET /pedido/mudarStatus/15?status=3 calls mudarStatus(15, 3).
        return new PedidoBusiness().mudarStatus(id, status);
    }

    @GET
    @Path("/getNum")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public int getNum(@QueryParam("serie") int serie) throws Exception {
        // Returns a bare int rather than a Resposta, so the JSON body is just the number.
        return new PedidoBusiness().getNum(serie);
    }

    @GET
    @Path("/setSincronizado/{id}")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta setSincronizado(@PathParam("id") int id, @QueryParam("sincronizado") int sincronizado) throws Exception {
        // The order id is a path segment and the flag a query int, e.g.
        // /pedido/setSincronizado/15?sincronizado=1 calls setSincronizado(15, 1).
        return new PedidoBusiness().setSincronizado(id, sincronizado);
    }

    @POST
    @Path("/addItem")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta addItem(PedidoItem item) throws Exception {
        return new PedidoBusiness().addItem(item);
    }

    @GET
    @Path("/cancelaItem/{idDAV}")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta cancelaItem(@PathParam("idDAV") int idDAV, @QueryParam("seq") int seq) throws Exception {
        // idDAV comes from the path and seq from the query, e.g. /pedido/cancelaItem/15?seq=2
        // calls cancelaItem(15, 2); a missing seq sends 0.
        return new PedidoBusiness().cancelaItem(idDAV, seq);
    }
}
