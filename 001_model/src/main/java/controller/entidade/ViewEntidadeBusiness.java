/*
 * Reads the entity view: one entity by id or by document, those of a type changed since a
 * timestamp, every id, and the records for a given id list.
 */
package controller.entidade;

import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.entidade.TipoEntidade;
import model.business.entidade.ViewEntidade;
import model.business.listagenerica.ListaGenerica;
import model.dao.entidade.ViewEntidadeDAO;

/**
 * Delegates each call to a new ViewEntidadeDAO and returns the result as is.
 */
public class ViewEntidadeBusiness {

    public ViewEntidade buscar(int id) throws Exception {
        return new ViewEntidadeDAO().buscar(id);
    }

    public ArrayList<ViewEntidade> buscarEntidades(TipoEntidade tipo, Timestamp desde) throws Exception {
        return new ViewEntidadeDAO().buscarEntidades(tipo, desde);
    }

    public ViewEntidade buscarDOC(String doc) throws Exception {
        return new ViewEntidadeDAO().buscarDOC(doc);
    }

    public ListaGenerica<Integer> buscaTodasIds() throws Exception {
        return new ViewEntidadeDAO().buscaTodasIds();
    }

    /**
     * Takes an id list of the same type buscaTodasIds returns, so a caller can fetch all ids first
     * and then load a chosen subset.
     */
    public ArrayList<ViewEntidade> buscarEntidadeGrupo(ListaGenerica<Integer> ids) throws Exception {
        return new ViewEntidadeDAO().buscarEntidadeGrupo(ids);
    }
}
