/*
 * Reads payment types, all of them or one by id, through a new TipoPagamentoDAO per call and
 * returns the result unchanged.
 */
package controller.tipoPagamento;

import java.util.ArrayList;

import model.business.tipoPagamento.TipoPagamento;
import model.dao.tipoPagamento.TipoPagamentoDAO;

public class TipoPagamentoBusiness {

    public ArrayList<TipoPagamento> buscarTodos() throws Exception {
        return new TipoPagamentoDAO().buscarTodos();
    }

    public TipoPagamento buscar(int id) throws Exception {
        return new TipoPagamentoDAO().buscar(id);
    }
}
