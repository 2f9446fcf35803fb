/*
 * Reads products from TPRODUTOS. buscar takes a product by its own id without a price. buscarTodos
 * and buscarCod run SQL_TAB_PRECO, which keeps the company's active products that are priced in
 * the given table. getObjeto maps the common columns, and the two price reads then take
 * VLR_PRODUTO from the same row.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.grupoProduto.GrupoProduto;
import model.business.produto.Produto;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TPRODUTOS. buscar takes the product's own id (TPRODUTOS.ID); the lists of a company
 * take its products (TPRODUTOS_EMPRESA) that have a price in the price table, with that price.
 */
public class ProdutoDAO extends ConnectionFactory {

    /**
     * The price row is joined by TPRODUTOS_EMPRESA.ID, not by the product id. The placeholders are
     * the company first, then the price table. The text ends inside a WHERE, so callers append
     * either an AND condition or an ORDER BY.
     */
    private static final String SQL_TAB_PRECO = "SELECT P.ID, P.CODIGO_BARRAS, P.CODIGO_EAN, P.APELIDO, P.DESCRICAO, P.UNI_MED, P.ID_GRUPO, P.STATUS, P.TIPO_PRODUCAO, P.NCM, TPI.VLR_PRODUTO "
            + "FROM TPRODUTOS P "
            + "INNER JOIN TPRODUTOS_EMPRESA PE ON (PE.ID_PRODUTO = P.ID AND PE.ID_EMPRESA = ?) "
            + "INNER JOIN TTABELA_PRECOI TPI ON (TPI.ID_PRODUTO = PE.ID AND TPI.ID_TAB_PRECO = ?) "
            + "WHERE P.STATUS = 1";

    public ProdutoDAO() {
        // This query has no STATUS filter, so buscar also returns inactive products.
        selectSQL = "SELECT P.ID, P.CODIGO_BARRAS, P.CODIGO_EAN, P.APELIDO, P.DESCRICAO, P.UNI_MED, P.ID_GRUPO, P.STATUS, P.TIPO_PRODUCAO, P.NCM FROM TPRODUTOS P";
    }

    public Produto buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE P.ID=?", id);
            if (!query.next()) {
                return null;
            }
            return getObjeto();
        } finally {
            closeConnection();
        }
    }

    public ArrayList<Produto> buscarTodos(int idEmpresa, int idTabPreco) throws Exception {
        ArrayList<Produto> lista = new ArrayList<>();
        try {
            // The arguments go in placeholder order: idEmpresa for the company join, then
            // idTabPreco for the price join.
            query = getRegistros(SQL_TAB_PRECO + " ORDER BY P.DESCRICAO", idEmpresa, idTabPreco);
            while (query.next()) {
                Produto objeto = getObjeto();
                // VLR_PRODUTO exists only in SQL_TAB_PRECO rows, so the price is read here instead
                // of in getObjeto, which also serves buscar.
                objeto.setPreco(query.getDouble("VLR_PRODUTO"));
                lista.add(objeto);
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    /**
     * The company's product whose code (CODIGO_BARRAS) is codigo, with its price in the table;
     * null when there is none.
     */
    public Produto buscarCod(int idEmpresa, int idTabPreco, String codigo) throws Exception {
        try {
            // codigo fills the third placeholder. Only the first matching row is used when several
            // match.
            query = getRegistros(SQL_TAB_PRECO + " AND P.CODIGO_BARRAS = ?", idEmpresa, idTabPreco, codigo);
            if (!query.next()) {
                return null;
            }
            Produto objeto = getObjeto();
            objeto.setPreco(query.getDouble("VLR_PRODUTO"));
            return objeto;
        } finally {
            closeConnection();
        }
    }

    public Produto getObjeto() throws Exception {
        Produto objeto = new Produto();
        objeto.setId(query.getInt("ID"));
        objeto.setCodigo(query.getString("CODIGO_BARRAS"));
        objeto.setGtin(query.getString("CODIGO_EAN"));
        objeto.setReferencia(query.getString("APELIDO"));
        objeto.setDescricao(query.getString("DESCRICAO"));
        objeto.setUnidade(query.getString("UNI_MED"));
        // getInt would turn a NULL group into 0, so the NULL test comes first. Without a group the
        // product keeps no GrupoProduto, and with one only the id is set.
        if (query.getObject("ID_GRUPO") != null) {
            GrupoProduto grupo = new GrupoProduto();
            grupo.setId(query.getInt("ID_GRUPO"));
            objeto.setGrupoProduto(grupo);
        }
        objeto.setSituacao(query.getInt("STATUS"));
        objeto.setTipoProducao(query.getInt("TIPO_PRODUCAO"));
        objeto.setNcm(query.getString("NCM"));
        return objeto;
    }
}
