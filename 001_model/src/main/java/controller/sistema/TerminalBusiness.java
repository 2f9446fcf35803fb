package controller.sistema;

import java.util.ArrayList;

import model.business.resposta.Resposta;
import model.business.sistema.Terminal;
import model.dao.sistema.TerminalDAO;

/**
 * Each method delegates to a new TerminalDAO and returns the result as is.
 */
public class TerminalBusiness {

    public ArrayList<Terminal> buscarTodos() throws Exception {
        return new TerminalDAO().buscarTodos();
    }

    public Terminal buscar(int id) throws Exception {
        return new TerminalDAO().buscar(id);
    }

    public Resposta gravar(Terminal terminal) throws Exception {
        return new TerminalDAO().gravar(terminal);
    }
}
