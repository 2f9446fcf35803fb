package controller.parametros;

import model.business.parametros.Parametros;
import model.dao.parametros.ParametrosDAO;

/**
 * Delegates to a new ParametrosDAO and returns the result as is.
 */
public class ParametrosBusiness {

    public Parametros getParametros(int idEmpresa) throws Exception {
        return new ParametrosDAO().buscarEmpresa(idEmpresa);
    }
}
