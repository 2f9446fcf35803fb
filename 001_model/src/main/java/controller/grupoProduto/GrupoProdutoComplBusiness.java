package controller.grupoProduto;

import java.util.ArrayList;

import model.business.grupoProduto.GrupoProdutoCompl;
import model.dao.grupoProduto.GrupoProdutoComplDAO;

/**
 * Delegates to a new GrupoProdutoComplDAO and returns the result as is.
 */
public class GrupoProdutoComplBusiness {

    public ArrayList<GrupoProdutoCompl> buscarComplementos(int idGrupo) throws Exception {
        return new GrupoProdutoComplDAO().buscarComplementos(idGrupo);
    }
}
