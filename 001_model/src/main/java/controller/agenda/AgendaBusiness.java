/*
 * Serves agenda reads, saves and the synchronized mark by creating a new AgendaDAO on every call
 * and returning its result untouched; nothing is checked or caught here, so DAO exceptions reach
 * the caller.
 */
package controller.agenda;

import java.util.ArrayList;

import model.business.agenda.Agenda;
import model.business.resposta.Resposta;
import model.dao.agenda.AgendaDAO;

public class AgendaBusiness {

    public ArrayList<Agenda> buscarTodos() throws Exception {
        return new AgendaDAO().buscarTodos();
    }

    public Agenda buscar(int id) throws Exception {
        return new AgendaDAO().buscar(id);
    }

    public Resposta gravar(Agenda agenda) throws Exception {
        return new AgendaDAO().gravar(agenda);
    }

    public Resposta setSincronizado(int id) throws Exception {
        return new AgendaDAO().setSincronizado(id);
    }

    /**
     * The employee's entries not yet synchronized.
     */
    public ArrayList<Agenda> buscarRegistrosPendentes(int idFun) throws Exception {
        // The pending lookup is delegated to buscarVisitasPendentes, filtered by idFun.
        return new AgendaDAO().buscarVisitasPendentes(idFun);
    }
}
