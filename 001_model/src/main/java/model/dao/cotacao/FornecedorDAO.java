/*
 * Looks up one supplier by id in TFORNECEDORES and copies its id, name and CPF/CNPJ into a
 * Fornecedor. The query runs on the inherited query field, and the connection is closed in finally
 * whether the lookup returns or throws.
 */
package model.dao.cotacao;

import model.business.cotacao.Fornecedor;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for the suppliers, TFORNECEDORES (the entities of TENTIDADE under the supplier's names).
 */
public class FornecedorDAO extends ConnectionFactory {

    public FornecedorDAO() {
        selectSQL = "SELECT ID, NOMEFORNECEDOR, CNPJ_CPF FROM TFORNECEDORES";
    }

    public Fornecedor buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE ID=?", id);
            // With no matching row the method returns null, not an empty Fornecedor.
            if (!query.next()) {
                return null;
            }
            Fornecedor objeto = new Fornecedor(query.getInt("ID"));
            objeto.setNomeRazao(query.getString("NOMEFORNECEDOR"));
            objeto.setCpfCnpj(query.getString("CNPJ_CPF"));
            return objeto;
        } finally {
            closeConnection();
        }
    }
}
