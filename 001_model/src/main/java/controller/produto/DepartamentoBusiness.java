package controller.produto;

import java.util.ArrayList;

import model.business.produto.Departamento;
import model.dao.produto.DepartamentoDAO;

/**
 * Delegates to a new DepartamentoDAO and returns the result as is.
 */
public class DepartamentoBusiness {

    public ArrayList<Departamento> buscarTodos() throws Exception {
        return new DepartamentoDAO().buscarTodos();
    }
}
