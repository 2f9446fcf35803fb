package resources;

import controller.pedidoVenda.PedidoVendaBusiness;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.pedidoVenda.PedidoVenda;
import model.business.pedidoVenda.PedidoVendaItem;
import model.business.resposta.Resposta;

@Path("/pedidoVenda")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class PedidoVendaResource {

    @GET
    @Path("/buscarTodos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<PedidoVenda> getTodos() throws Exception {
        return new PedidoVendaBusiness().buscarTodos();
    }

    @GET
    @Path("/recuperarPedidos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<PedidoVenda> recuperarPedidos(@QueryParam("codFun") int codFun, @QueryParam("serie") int serie) throws Exception {
        return new PedidoVendaBusiness().recuperarPedidos(codFun, serie);
    }

    @GET
    @Path("/recuperarPedidosID")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<String> recuperarPedidosID(@QueryParam("codFun") int codFun, @QueryParam("serie") int serie) throws Exception {
        return new PedidoVendaBusiness().recuperarPedidosID(codFun, serie);
    }

    @GET
    @Path("/getPedidosVendedor")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<PedidoVenda> getPedidosVendedor(@QueryParam("idFun") int idFun) throws Exception {
        return new PedidoVendaBusiness().buscarTodos(idFun);
    }

    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public PedidoVenda buscar(@QueryParam("id") int id) throws Exception {
        return new PedidoVendaBusiness().buscar(id);
    }

    @POST
    @Path("/gravar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta gravar(PedidoVenda pedidoVenda) throws Exception {
        return new PedidoVendaBusiness().gravar(pedidoVenda);
    }

    @GET
    @Path("/deletar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta deletar(@QueryParam("id") int id) {
        return new PedidoVendaBusiness().deletar(id);
    }

    @GET
    @Path("/mudarStatus/{id}")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta mudarStatus(@PathParam("id") int id, @QueryParam("status") int status) throws Exception {
        return new PedidoVendaBusiness().mudarStatus(id, status);
    }

    @GET
    @Path("/getNum")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public int getNum(@QueryParam("serie") int serie) throws Exception {
        return new PedidoVendaBusiness().getNum(serie);
    }

    @GET
    @Path("/setSincronizado/{id}")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta setSincronizado(@PathParam("id") int id, @QueryParam("sincronizado") int sincronizado) throws Exception {
        return new PedidoVendaBusiness().setSincronizado(id, sincronizado);
    }

    @POST
    @Path("/addItem")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    @Consumes(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta addItem(PedidoVendaItem pedidoVendaItem) throws Exception {
        return new PedidoVendaBusiness().addItem(pedidoVendaItem);
    }

    @GET
    @Path("/cancelaItem/{idDAV}")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public Resposta cancelaItem(@PathParam("idDAV") int idDAV, @QueryParam("seq") int seq) throws Exception {
        return new PedidoVendaBusiness().cancelaItem(idDAV, seq);
    }
}
