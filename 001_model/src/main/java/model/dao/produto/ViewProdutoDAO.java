/*
 * Reads the company products of TPRODUTOS_EMPRESA joined to TPRODUTOS as ViewProduto. buscar(int)
 * returns one row without a price. The code lookup and the listarTabPreco methods run
 * SQL_TAB_PRECO and map rows through getObjetoPreco, which adds the table id and price to what
 * getObjeto reads. buscarInsumos separately lists a product's composition inputs.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.produto.ProdutoComposicao;
import model.business.produto.ViewProduto;
import model.dao.factory.ConnectionFactory;

/**
 * The products of the companies (TPRODUTOS_EMPRESA joined to TPRODUTOS) as ViewProduto: id is
 * the TPRODUTOS_EMPRESA id, idProduto the TPRODUTOS id. The price-table lists and lookups take
 * the active products that have a price in that table.
 */
public class ViewProdutoDAO extends ConnectionFactory {

    /** What buscar compares codigo with: the product code, its GTIN (or a grid reference's) or its reference. */
    public static enum TipoBuscaProduto {
        /**
         * buscar treats CODIGO through its default branch, so any other constant added here would
         * also search CODIGO_BARRAS.
         */
        CODIGO, GTIN, REFERENCIA
    }

    /**
     * This column list is shared by selectSQL and SQL_TAB_PRECO, so getObjeto can read the rows of
     * either query.
     */
    private static final String CAMPOS = "SELECT PE.ID, PE.ID_PRODUTO, PE.ID_EMPRESA, P.CODIGO_BARRAS, P.CODIGO_EAN, P.APELIDO, P.DESCRICAO, P.UNI_MED, P.TIPO_PRODUCAO, P.ID_GRUPO, P.NCM";

    /**
     * Unlike ProdutoDAO, the placeholders here are the price table first, then the company, so
     * every caller passes idTabPreco before idEmpresa.
     */
    private static final String SQL_TAB_PRECO = CAMPOS + ", TPI.ID_TAB_PRECO, TPI.VLR_PRODUTO "
            + "FROM TPRODUTOS_EMPRESA PE "
            + "INNER JOIN TPRODUTOS P ON (P.ID = PE.ID_PRODUTO) "
            + "INNER JOIN TTABELA_PRECOI TPI ON (TPI.ID_PRODUTO = PE.ID AND TPI.ID_TAB_PRECO = ?) "
            + "WHERE PE.ID_EMPRESA = ? AND P.STATUS = 1";

    public ViewProdutoDAO() {
        // This query has no price join and no STATUS filter, so buscar(int) can return inactive
        // products.
        selectSQL = CAMPOS + " FROM TPRODUTOS_EMPRESA PE INNER JOIN TPRODUTOS P ON (P.ID = PE.ID_PRODUTO)";
    }

    /**
     * The company product of this TPRODUTOS_EMPRESA id, without price; null when there is none.
     */
    public ViewProduto buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE PE.ID=?", id);
            if (!query.next()) {
                return null;
            }
            return getObjeto();
        } finally {
            closeConnection();
        }
    }

    public ViewProduto buscar(String codigo, TipoBuscaProduto tipo, int idEmpresa, int idTabPreco) throws Exception {
        try {
            // A null tipo makes the switch throw NullPointerException inside the try, and the
            // connection is still closed.
            switch (tipo) {
                case GTIN:
                    // codigo fills two placeholders: one matches the product's CODIGO_EAN, and one
                    // matches a GTIN of any of the product's TREFERENCIASI rows. A hit on either
                    // returns the product.
                    query = getRegistros(SQL_TAB_PRECO + " AND (P.CODIGO_EAN = ? OR EXISTS (SELECT R.ID FROM TREFERENCIASI R WHERE R.ID_PRODUTO = P.ID AND R.GTIN = ?))",
                            idTabPreco, idEmpresa, codigo, codigo);
                    break;
                case REFERENCIA:
                    query = getRegistros(SQL_TAB_PRECO + " AND P.APELIDO = ?", idTabPreco, idEmpresa, codigo);
                    break;
                // Both CODIGO and any unmatched constant search CODIGO_BARRAS.
                default:
                    query = getRegistros(SQL_TAB_PRECO + " AND P.CODIGO_BARRAS = ?", idTabPreco, idEmpresa, codigo);
            }
            // Only the first matching row is returned, with its price from the table.
            if (!query.next()) {
                return null;
            }
            return getObjetoPreco();
        } finally {
            closeConnection();
        }
    }

    public ArrayList<ViewProduto> listarTabPreco(int idEmpresa, int idTabPreco) throws Exception {
        try {
            // The method takes (idEmpresa, idTabPreco), but the query needs the table first, hence
            // the swapped order here.
            query = getRegistros(SQL_TAB_PRECO + " ORDER BY P.DESCRICAO", idTabPreco, idEmpresa);
            return getLista();
        } finally {
            closeConnection();
        }
    }

    public ArrayList<ViewProduto> listarTabPreco(int idEmpresa, int idTabPreco, int idGrupo) throws Exception {
        try {
            // idGrupo fills the third placeholder, after the table and the company.
            query = getRegistros(SQL_TAB_PRECO + " AND P.ID_GRUPO = ? ORDER BY P.DESCRICAO", idTabPreco, idEmpresa, idGrupo);
            return getLista();
        } finally {
            closeConnection();
        }
    }

    /**
     * The inputs (TPRODUTOS_COMPOSICAO) of a product, by its TPRODUTOS id, each with the code,
     * description and unit of the input product.
     */
    public ArrayList<ProdutoComposicao> buscarInsumos(int idProduto) throws Exception {
        ArrayList<ProdutoComposicao> lista = new ArrayList<>();
        try {
            // idProduto is a TPRODUTOS id, not a TPRODUTOS_EMPRESA id. The code, description and
            // unit come from the child product, the input. An empty list means the product has no
            // composition rows.
            query = getRegistros("SELECT C.ID, C.ID_PRODUTO_PAI, C.ID_PRODUTO_FILHO, C.QTDADE, C.PERC_QUEBRA, P.CODIGO_BARRAS, P.DESCRICAO, P.UNI_MED "
                    + "FROM TPRODUTOS_COMPOSICAO C INNER JOIN TPRODUTOS P ON (P.ID = C.ID_PRODUTO_FILHO) "
                    + "WHERE C.ID_PRODUTO_PAI = ? ORDER BY C.ID", idProduto);
            while (query.next()) {
                ProdutoComposicao insumo = new ProdutoComposicao();
                insumo.setId(query.getInt("ID"));
                insumo.setIdProdutoPai(query.getInt("ID_PRODUTO_PAI"));
                insumo.setIdProdutoFilho(query.getInt("ID_PRODUTO_FILHO"));
                insumo.setQtdade(query.getDouble("QTDADE"));
                insumo.setPcQuebra(query.getDouble("PERC_QUEBRA"));
                insumo.setCodigo(query.getString("CODIGO_BARRAS"));
                insumo.setDescricao(query.getString("DESCRICAO"));
                insumo.setUnidade(query.getString("UNI_MED"));
                lista.add(insumo);
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    /**
     * Walks whatever result set query holds. Callers set query first and close the connection
     * themselves.
     */
    private ArrayList<ViewProduto> getLista() throws Exception {
        ArrayList<ViewProduto> lista = new ArrayList<>();
        while (query.next()) {
            lista.add(getObjetoPreco());
        }
        return lista;
    }

    /**
     * Only valid on SQL_TAB_PRECO rows, because selectSQL has no ID_TAB_PRECO or VLR_PRODUTO
     * columns.
     */
    private ViewProduto getObjetoPreco() throws Exception {
        ViewProduto objeto = getObjeto();
        objeto.setIdTabPreco(query.getInt("ID_TAB_PRECO"));
        objeto.setPreco(query.getDouble("VLR_PRODUTO"));
        return objeto;
    }

    public ViewProduto getObjeto() throws Exception {
        ViewProduto objeto = new ViewProduto();
        objeto.setId(query.getInt("ID"));
        objeto.setIdProduto(query.getInt("ID_PRODUTO"));
        objeto.setIdEmpresa(query.getInt("ID_EMPRESA"));
        objeto.setCodigo(query.getString("CODIGO_BARRAS"));
        objeto.setGtin(query.getString("CODIGO_EAN"));
        objeto.setReferencia(query.getString("APELIDO"));
        objeto.setDescricao(query.getString("DESCRICAO"));
        objeto.setUnidade(query.getString("UNI_MED"));
        objeto.setTipoProducao(query.getString("TIPO_PRODUCAO"));
        // A NULL group reads as 0 here, unlike ProdutoDAO, which leaves the group unset.
        objeto.setIdGrupo(query.getInt("ID_GRUPO"));
        objeto.setNcm(query.getString("NCM"));
        return objeto;
    }
}
