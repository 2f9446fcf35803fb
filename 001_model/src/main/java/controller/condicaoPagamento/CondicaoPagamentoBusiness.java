/*
 * Reads payment conditions, all of them or one by id, through a new CondicaoPagamentoDAO per call;
 * unlike most neighbouring classes, its methods declare no checked exception.
 */
package controller.condicaoPagamento;

import java.util.ArrayList;

import model.business.condicaoPagamento.CondicaoPagamento;
import model.dao.condicaoPagamento.CondicaoPagamentoDAO;

public class CondicaoPagamentoBusiness {

    public ArrayList<CondicaoPagamento> buscarTodos() {
        return new CondicaoPagamentoDAO().buscarTodos();
    }

    public CondicaoPagamento buscar(int id) {
        return new CondicaoPagamentoDAO().buscar(id);
    }
}
