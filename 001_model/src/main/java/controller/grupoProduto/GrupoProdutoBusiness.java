package controller.grupoProduto;

import java.util.ArrayList;

import model.business.grupoProduto.GrupoProduto;
import model.dao.grupoProduto.GrupoProdutoDAO;

/**
 * Each method delegates to a new GrupoProdutoDAO and returns the result as is.
 */
public class GrupoProdutoBusiness {

    public ArrayList<GrupoProduto> buscarTodos() throws Exception {
        return new GrupoProdutoDAO().buscarTodos();
    }

    public GrupoProduto buscar(int id) throws Exception {
        return new GrupoProdutoDAO().buscar(id);
    }
}
