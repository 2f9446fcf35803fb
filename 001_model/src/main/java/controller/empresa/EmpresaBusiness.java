package controller.empresa;

import java.util.ArrayList;

import model.business.empresa.Empresa;
import model.dao.empresa.EmpresaDAO;

/**
 * Delegates each call to a new EmpresaDAO and returns the result as is.
 */
public class EmpresaBusiness {

    public Empresa buscar(int id) throws Exception {
        return new EmpresaDAO().buscar(id);
    }

    public Empresa buscarCNPJ(String cnpj) throws Exception {
        return new EmpresaDAO().buscarCNPJ(cnpj);
    }

    public ArrayList<Empresa> buscarTodos() throws Exception {
        return new EmpresaDAO().buscarTodos();
    }
}
