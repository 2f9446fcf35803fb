package controller.municipio;

import java.util.ArrayList;

import model.business.municipio.Municipio;
import model.dao.municipio.MunicipioDAO;

/**
 * Delegates each call to a new MunicipioDAO and returns the result as is.
 */
public class MunicipioBusiness {

    public ArrayList<Municipio> buscarTodos() throws Exception {
        return new MunicipioDAO().buscarTodos();
    }

    public Municipio buscar(int id) throws Exception {
        return new MunicipioDAO().buscar(id);
    }
}
