package controller.condicaoPagamento;

import java.util.ArrayList;

import model.business.condicaoPagamento.CondicaoPagamento;
import model.dao.condicaoPagamento.CondicaoPagamentoDAO;

public class CondicaoPagamentoBusiness {

    public ArrayList<CondicaoPagamento> buscarTodos() throws Exception {
        return new CondicaoPagamentoDAO().buscarTodos();
    }

    public CondicaoPagamento buscar(int id) throws Exception {
        return new CondicaoPagamentoDAO().buscar(id);
    }
}
