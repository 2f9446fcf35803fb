/*
 * Reads stock-count data through a new ContagemEstoqueDAO per call: the stock items of company
 * idEmp, and the count record that getCntEstoque returns without any argument.
 */
package controller.contagemEstoque;

import java.util.ArrayList;

import model.business.contagemEstoque.ContagemEstoque;
import model.business.produto.ItemEstoque;
import model.dao.contagemEstoque.ContagemEstoqueDAO;

public class ContagemEstoqueBusiness {

    public ArrayList<ItemEstoque> getListaItemsEstoque(int idEmp) throws Exception {
        return new ContagemEstoqueDAO().getListaItemsEstoque(idEmp);
    }

    public ContagemEstoque getCntEstoque() throws Exception {
        return new ContagemEstoqueDAO().getCntEstoque();
    }
}
