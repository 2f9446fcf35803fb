package controller.produto;

import model.business.produto.Referencia;
import model.dao.produto.ReferenciaDAO;

/**
 * Delegates to a new ReferenciaDAO and returns the result as is.
 */
public class ReferenciaBusiness {

    public Referencia buscar(int id) throws Exception {
        return new ReferenciaDAO().buscar(id);
    }
}
