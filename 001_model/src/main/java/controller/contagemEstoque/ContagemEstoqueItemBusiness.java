/*
 * Updates and reads single items of a stock count through a new ContagemEstoqueItemDAO per call,
 * returning each result unchanged and letting exceptions pass.
 */
package controller.contagemEstoque;

import model.business.contagemEstoque.ContagemEstoqueItem;
import model.business.resposta.Resposta;
import model.dao.contagemEstoque.ContagemEstoqueItemDAO;

public class ContagemEstoqueItemBusiness {

    public Resposta atualiza(int idCntEstoque, int idProdEmp, double qtd) throws Exception {
        return new ContagemEstoqueItemDAO().atualiza(idCntEstoque, idProdEmp, qtd);
    }

    public ContagemEstoqueItem getItemCntEstoque(int idCntEstoque, int idProduto) throws Exception {
        return new ContagemEstoqueItemDAO().getItemCntEstoque(idCntEstoque, idProduto);
    }

    /**
     * Same lookup as the overload above, but keyed by product code text; passing a String selects
     * this version.
     */
    public ContagemEstoqueItem getItemCntEstoque(int idCntEstoque, String codProduto) throws Exception {
        return new ContagemEstoqueItemDAO().getItemCntEstoque(idCntEstoque, codProduto);
    }
}
