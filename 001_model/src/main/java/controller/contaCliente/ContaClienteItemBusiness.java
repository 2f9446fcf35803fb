/*
 * Hands two item operations to a new ContaClienteItemDAO each time: listing an account's items for
 * one department, and mudaEstadoImpress on one item of an account, whose Resposta is returned as
 * is.
 */
package controller.contaCliente;

import java.util.ArrayList;

import model.business.contaCliente.ContaClienteItem;
import model.business.resposta.Resposta;
import model.dao.contaCliente.ContaClienteItemDAO;

public class ContaClienteItemBusiness {

    public ArrayList<ContaClienteItem> getListaDepto(int idConta, int idDepto) throws Exception {
        return new ContaClienteItemDAO().getListaDepto(idConta, idDepto);
    }

    public Resposta mudaEstadoImpress(int idConta, int idItem) throws Exception {
        return new ContaClienteItemDAO().mudaEstadoImpress(idConta, idItem);
    }
}
