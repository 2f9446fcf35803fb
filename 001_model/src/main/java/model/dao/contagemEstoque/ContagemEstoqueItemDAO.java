package model.dao.contagemEstoque;

import model.business.contagemEstoque.ContagemEstoqueItem;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;

/**
 * Counted quantities of a stock count (TCONTAGEM_ESTOQUE_ITEM), one row per company product
 * (ID_PRODUTO_EMPRESA, the TPRODUTOS_EMPRESA id).
 */
public class ContagemEstoqueItemDAO extends ConnectionFactory {

    public ContagemEstoqueItemDAO() {
        // A product of the count's company, with its counted row when it has one.
        selectSQL = "SELECT I.ID, PE.ID AS ID_PROD_EMP, P.CODIGO_BARRAS AS CODIGO, P.DESCRICAO, "
                + "P.UNI_MED AS UNIDADE, I.QTD FROM TCONTAGEM_ESTOQUE C "
                + "INNER JOIN TPRODUTOS_EMPRESA PE ON (PE.ID_EMPRESA = C.ID_EMPRESA) "
                + "INNER JOIN TPRODUTOS P ON (P.ID = PE.ID_PRODUTO) "
                + "LEFT JOIN TCONTAGEM_ESTOQUE_ITEM I ON (I.ID_CONTAGEM = C.ID AND I.ID_PRODUTO_EMPRESA = PE.ID) "
                + "WHERE C.ID=?";
        insertSQL = "INSERT INTO TCONTAGEM_ESTOQUE_ITEM(ID, ID_CONTAGEM, ID_PRODUTO_EMPRESA, QTD) VALUES(?, ?, ?, ?)";
        updateSQL = "UPDATE TCONTAGEM_ESTOQUE_ITEM SET QTD=? WHERE ID_CONTAGEM=? AND ID_PRODUTO_EMPRESA=?";
    }

    /**
     * Sets the counted quantity of the product in the count; the first count of it adds its row.
     */
    public Resposta atualiza(int idCntEstoque, int idProdEmp, double qtd) throws Exception {
        try {
            query = getRegistros("SELECT ID FROM TCONTAGEM_ESTOQUE_ITEM WHERE ID_CONTAGEM=? AND ID_PRODUTO_EMPRESA=?", idCntEstoque, idProdEmp);
            if (query.next()) {
                executa(updateSQL, qtd, idCntEstoque, idProdEmp);
            } else {
                executa(insertSQL, getID("TCONTAGEM_ESTOQUE_ITEM"), idCntEstoque, idProdEmp, qtd);
            }
            return Resposta.getResposta(true);
        } finally {
            closeConnection();
        }
    }

    /**
     * The item of the company product with this id; quantity 0 while it is not counted yet, null
     * when the count's company has no such product.
     */
    public ContagemEstoqueItem getItemCntEstoque(int idCntEstoque, int idProdEmp) throws Exception {
        return busca(idCntEstoque, " AND PE.ID=?", idProdEmp);
    }

    /**
     * As above, by the product's code.
     */
    public ContagemEstoqueItem getItemCntEstoque(int idCntEstoque, String codProduto) throws Exception {
        return busca(idCntEstoque, " AND P.CODIGO_BARRAS=?", codProduto);
    }

    private ContagemEstoqueItem busca(int idCntEstoque, String filtro, Object valor) throws Exception {
        try {
            query = getRegistros(selectSQL + filtro, idCntEstoque, valor);
            if (query.next()) {
                ContagemEstoqueItem objeto = new ContagemEstoqueItem();
                objeto.setId(query.getInt("ID"));
                objeto.setIdCntEstoque(idCntEstoque);
                objeto.setIdProdEmp(query.getInt("ID_PROD_EMP"));
                objeto.setCodigo(query.getString("CODIGO"));
                objeto.setDescricao(query.getString("DESCRICAO"));
                objeto.setUnidade(query.getString("UNIDADE"));
                objeto.setQtd(query.getDouble("QTD"));
                return objeto;
            }
            return null;
        } finally {
            closeConnection();
        }
    }
}
