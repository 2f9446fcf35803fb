/*
 * Covers listing, lookup by id, saving from either an Entidade or a ViewEntidade, deletion, status
 * changes, coordinate updates and the id lookup by document, with no checks of its own.
 */
package controller.entidade;

import java.util.ArrayList;

import model.business.entidade.Entidade;
import model.business.entidade.ViewEntidade;
import model.business.resposta.Resposta;
import model.dao.entidade.EntidadeDAO;

/**
 * Delegates each call to a new EntidadeDAO and returns the result as is.
 */
public class EntidadeBusiness {

    public ArrayList<Entidade> buscarTodos() throws Exception {
        return new EntidadeDAO().buscarTodos();
    }

    public Entidade buscar(int id) throws Exception {
        return new EntidadeDAO().buscar(id);
    }

    public Resposta gravar(Entidade entidade) throws Exception {
        return new EntidadeDAO().gravar(entidade);
    }

    /**
     * Overload for ViewEntidade input; Java chooses it by the argument's static type.
     */
    public Resposta gravar(ViewEntidade entidade) throws Exception {
        return new EntidadeDAO().gravar(entidade);
    }

    /**
     * Unlike the lookups, deletar, atualizaLocalizacao and mudarStatus declare no checked
     * exception.
     */
    public Resposta deletar(int id) {
        return new EntidadeDAO().deletar(id);
    }

    /**
     * The id and the coordinates travel as strings and reach the DAO unparsed.
     */
    public Resposta atualizaLocalizacao(String id, String lat, String lng, String alt) {
        return new EntidadeDAO().atualizaLocalizacao(id, lat, lng, alt);
    }

    public Resposta mudarStatus(int id, int status) {
        return new EntidadeDAO().mudarStatus(id, status);
    }

    public int getIdEntidadeDOC(String doc) throws Exception {
        return new EntidadeDAO().getIdEntidadeDOC(doc);
    }
}
