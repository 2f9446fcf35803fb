package model.dao.estoque;

import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;

/**
 * Stock balance (TESTOQUE) of a company's product: ID_PRODUTO is the TPRODUTOS_EMPRESA id.
 */
public class EstoqueDAO extends ConnectionFactory {

    public EstoqueDAO() {
        selectSQL = "SELECT ID_PRODUTO, SALDO FROM TESTOQUE";
        insertSQL = "INSERT INTO TESTOQUE(ID_PRODUTO, SALDO) VALUES(?, ?)";
        updateSQL = "UPDATE TESTOQUE SET SALDO=? WHERE ID_PRODUTO=?";
    }

    /**
     * Sets the balance of the product to qtd; a product with no stock row gets one.
     */
    public Resposta atualiza(int idProdEmp, double qtd) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE ID_PRODUTO=?", idProdEmp);
            if (query.next()) {
                executa(updateSQL, qtd, idProdEmp);
            } else {
                executa(insertSQL, idProdEmp, qtd);
            }
            return Resposta.getResposta(true);
        } finally {
            closeConnection();
        }
    }
}
