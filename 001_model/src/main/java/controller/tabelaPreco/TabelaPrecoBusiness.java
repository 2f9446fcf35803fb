/*
 * Reads price tables through a new TabelaPrecoDAO per call: every table of one company, or one
 * table by its own id.
 */
package controller.tabelaPreco;

import java.util.ArrayList;

import model.business.tabelaPreco.TabelaPreco;
import model.dao.tabelaPreco.TabelaPrecoDAO;

public class TabelaPrecoBusiness {

    public ArrayList<TabelaPreco> buscarTodos(int idEmpresa) throws Exception {
        return new TabelaPrecoDAO().buscarTodos(idEmpresa);
    }

    public TabelaPreco buscar(int id) throws Exception {
        return new TabelaPrecoDAO().buscar(id);
    }
}
