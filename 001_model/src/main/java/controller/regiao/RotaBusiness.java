package controller.regiao;

import java.util.ArrayList;

import model.business.regiao.Rota;
import model.dao.regiao.RotaDAO;

/**
 * Each method delegates to a new RotaDAO and returns the result as is.
 */
public class RotaBusiness {

    public ArrayList<Rota> buscarTodos() throws Exception {
        return new RotaDAO().buscarTodos();
    }

    public Rota buscar(int id) throws Exception {
        return new RotaDAO().buscar(id);
    }
}
