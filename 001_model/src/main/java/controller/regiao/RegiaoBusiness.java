package controller.regiao;

import java.util.ArrayList;

import model.business.regiao.Regiao;
import model.dao.regiao.RegiaoDAO;

/**
 * Each method delegates to a new RegiaoDAO and returns the result as is.
 */
public class RegiaoBusiness {

    public ArrayList<Regiao> buscarTodos() throws Exception {
        return new RegiaoDAO().buscarTodos();
    }

    public Regiao buscar(int id) throws Exception {
        return new RegiaoDAO().buscar(id);
    }
}
