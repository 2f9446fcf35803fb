package controller.linhaProduto;

import java.util.ArrayList;

import model.business.linhaProduto.LinhaProduto;
import model.dao.linhaProduto.LinhaProdutoDAO;

/**
 * Each method delegates to a new LinhaProdutoDAO and returns the result as is.
 */
public class LinhaProdutoBusiness {

    public ArrayList<LinhaProduto> buscarTodos() throws Exception {
        return new LinhaProdutoDAO().buscarTodos();
    }

    public LinhaProduto buscar(int id) throws Exception {
        return new LinhaProdutoDAO().buscar(id);
    }
}
