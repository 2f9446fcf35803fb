package controller.tipoServico;

import java.util.ArrayList;

import model.business.tipoServico.TipoServico;
import model.dao.tipoServico.TipoServicoDAO;

/**
 * Each method delegates to a new TipoServicoDAO and returns the result as is.
 */
public class TipoServicoBusiness {

    public ArrayList<TipoServico> buscarTodos() throws Exception {
        return new TipoServicoDAO().buscarTodos();
    }

    public TipoServico buscar(int id) throws Exception {
        return new TipoServicoDAO().buscar(id);
    }
}
