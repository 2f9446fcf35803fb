package resources;

import controller.pedidoVenda.ClassificacaoPedidoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import model.business.pedidoVenda.ClassificacaoPedido;

@Path("/motivoContato")
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class MotivoContatoResource {

    @GET
    @Path("/buscarTodos")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ArrayList<ClassificacaoPedido> selTodos() throws Exception {
        return new ClassificacaoPedidoBusiness().buscarTodos();
    }

    @GET
    @Path("/buscar")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    public ClassificacaoPedido buscar(@QueryParam("id") int id) throws Exception {
        return new ClassificacaoPedidoBusiness().buscar(id);
    }

}
