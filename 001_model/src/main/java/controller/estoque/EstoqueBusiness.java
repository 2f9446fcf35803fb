/*
 * Sends a quantity update for one company product to a new EstoqueDAO and returns its Resposta.
 */
package controller.estoque;

import model.business.resposta.Resposta;
import model.dao.estoque.EstoqueDAO;

public class EstoqueBusiness {

    public Resposta atualiza(int idProdEmp, double qtd) throws Exception {
        return new EstoqueDAO().atualiza(idProdEmp, qtd);
    }
}
