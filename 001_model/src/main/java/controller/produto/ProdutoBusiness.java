/*
 * Product reads for a company and price table: the whole list, one group's list, one product by id
 * or code, and a product's extra data and image bytes.
 */
package controller.produto;

import java.util.ArrayList;

import model.business.produto.Produto;
import model.business.produto.ProdutoAdicional;
import model.business.produto.ViewProduto;
import model.dao.produto.ProdutoAdicionalDAO;
import model.dao.produto.ProdutoDAO;
import model.dao.produto.ViewProdutoDAO;

/**
 * Each method delegates to a new ProdutoDAO, ViewProdutoDAO or ProdutoAdicionalDAO and returns
 * the result as is.
 */
public class ProdutoBusiness {

    public ArrayList<Produto> buscarTodos(int idEmpresa, int idTabPreco) throws Exception {
        return new ProdutoDAO().buscarTodos(idEmpresa, idTabPreco);
    }

    /**
     * Despite its name, this returns ViewProduto rows from ViewProdutoDAO.listarTabPreco, the same
     * call ViewProdutoBusiness makes in its three-argument listarTabPreco.
     */
    public ArrayList<ViewProduto> buscarTodosGrupo(int idEmpresa, int idTabPreco, int idGrupo) throws Exception {
        return new ViewProdutoDAO().listarTabPreco(idEmpresa, idTabPreco, idGrupo);
    }

    public Produto buscar(int id) throws Exception {
        return new ProdutoDAO().buscar(id);
    }

    public Produto buscarCod(int idEmpresa, int idTabPreco, String codigo) throws Exception {
        return new ProdutoDAO().buscarCod(idEmpresa, idTabPreco, codigo);
    }

    public ProdutoAdicional getProdAdicional(int idProduto) throws Exception {
        return new ProdutoAdicionalDAO().buscar(idProduto);
    }

    /**
     * The image bytes come straight from ProdutoAdicionalDAO, and callers get the array the DAO
     * returns.
     */
    public byte[] getImgProduto(int idProduto) throws Exception {
        return new ProdutoAdicionalDAO().getImgProduto(idProduto);
    }
}
