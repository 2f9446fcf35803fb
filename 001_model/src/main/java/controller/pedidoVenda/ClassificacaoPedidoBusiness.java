package controller.pedidoVenda;

import java.util.ArrayList;

import model.business.pedidoVenda.ClassificacaoPedido;
import model.dao.pedidoVenda.ClassificacaoPedidoDAO;

/**
 * Each method delegates to a new ClassificacaoPedidoDAO and returns the result as is.
 */
public class ClassificacaoPedidoBusiness {

    public ArrayList<ClassificacaoPedido> buscarTodos() throws Exception {
        return new ClassificacaoPedidoDAO().buscarTodos();
    }

    public ClassificacaoPedido buscar(int id) throws Exception {
        return new ClassificacaoPedidoDAO().buscar(id);
    }
}
