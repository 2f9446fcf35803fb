/*
 * Passes representative and vendor operations to RepresentanteVendedorDAO, creating a new DAO for
 * each call and returning its result or exception unchanged.
 */
package controller.entidade;

import java.util.ArrayList;

import model.business.entidade.RepresentanteVendedor;
import model.business.resposta.Resposta;
import model.dao.entidade.RepresentanteVendedorDAO;

public class RepresentanteVendedorBusiness {
    public ArrayList<RepresentanteVendedor> buscarTodos() throws Exception {
        return new RepresentanteVendedorDAO().buscarTodos();
    }

    public RepresentanteVendedor buscar(int id) throws Exception {
        return new RepresentanteVendedorDAO().buscar(id);
    }

    public Resposta gravar(RepresentanteVendedor repVend) throws Exception {
        return new RepresentanteVendedorDAO().gravar(repVend);
    }

    public Resposta deletar(int id) throws Exception {
        return new RepresentanteVendedorDAO().deletar(id);
    }
    
    /**
     * Lists the vendors tied to the given representative id; the selection itself is done by the
     * DAO.
     */
    public ArrayList<RepresentanteVendedor> buscarVendedores(int idRep) throws Exception {
        return new RepresentanteVendedorDAO().buscarVendedores(idRep);
    }
}
