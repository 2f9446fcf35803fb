/*
 * Lists a price table's view products for a company, optionally narrowed to a group, and finds one
 * product by code, through a new ViewProdutoDAO per call.
 */
package controller.produto;

import java.util.ArrayList;

import model.business.produto.ViewProduto;
import model.dao.produto.ViewProdutoDAO;

/**
 * Each method delegates to a new ViewProdutoDAO and returns the result as is.
 */
public class ViewProdutoBusiness {

    public ArrayList<ViewProduto> listarTabPreco(int idEmpresa, int idTabPreco) throws Exception {
        return new ViewProdutoDAO().listarTabPreco(idEmpresa, idTabPreco);
    }

    public ArrayList<ViewProduto> listarTabPreco(int idEmpresa, int idTabPreco, int idGrupo) throws Exception {
        return new ViewProdutoDAO().listarTabPreco(idEmpresa, idTabPreco, idGrupo);
    }

    /**
     * tipo, a ViewProdutoDAO.TipoBuscaProduto value, is passed to the DAO unchanged together with
     * codigo.
     */
    public ViewProduto buscar(String codigo, ViewProdutoDAO.TipoBuscaProduto tipo, int idEmpresa, int idTabPreco) throws Exception {
        return new ViewProdutoDAO().buscar(codigo, tipo, idEmpresa, idTabPreco);
    }
}
