/*
 * Reads and writes stock count headers in TCONTAGEM_ESTOQUE and lists a company's stock balances
 * for counting. The constructor fills the inherited SQL template fields that the other methods
 * reuse, and buscar appends a WHERE clause to selectSQL. The read methods store their result set
 * in the inherited query field and map the current row through getObjeto. getObjeto loads the
 * company through EmpresaDAO by ID_EMPRESA.
 */
package model.dao.contagemEstoque;

import java.util.ArrayList;

import model.business.contagemEstoque.ContagemEstoque;
import model.business.produto.ItemEstoque;
import model.business.resposta.Resposta;
import model.dao.empresa.EmpresaDAO;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

public class ContagemEstoqueDAO extends ConnectionFactory implements ICadastro {

    /**
     * The templates must be set here because buscarTodos, buscar, gravar, deletar and
     * getCntEstoque use them; the UPDATE takes the id as its last parameter.
     */
    public ContagemEstoqueDAO() {
        selectSQL = "SELECT ID, ID_EMPRESA, EMISSAO, FECHAMENTO, SITUACAO FROM TCONTAGEM_ESTOQUE";
        insertSQL = "INSERT INTO TCONTAGEM_ESTOQUE(ID, ID_EMPRESA, EMISSAO, FECHAMENTO, SITUACAO) VALUES(?, ?, ?, ?, ?)";
        deleteSQL = "DELETE FROM TCONTAGEM_ESTOQUE WHERE ID=?";
        updateSQL = "UPDATE TCONTAGEM_ESTOQUE SET ID_EMPRESA=?, EMISSAO=?, FECHAMENTO=?, SITUACAO=? WHERE ID=?";
    }

    @Override
    public ArrayList<ContagemEstoque> buscarTodos() throws Exception {

        ArrayList<ContagemEstoque> lista = new ArrayList<ContagemEstoque>();

        try {

            query = getRegistros(selectSQL);
            while (query.next()) {
                lista.add(getObjeto());
            }

            return lista;

        } finally {
            closeConnection();
        }

    }

    @Override
    public ContagemEstoque getObjeto() throws Exception {
        ContagemEstoque objeto = new ContagemEstoque();

        objeto.setId(query.getInt("ID"));
        objeto.setEmpresa(new EmpresaDAO().buscar(query.getInt("ID_EMPRESA")));
        // EMISSAO and FECHAMENTO are read as timestamps; FECHAMENTO is null while a count is open,
        // which is the condition getCntEstoque selects on.
        objeto.setEmissao(query.getTimestamp("EMISSAO"));
        objeto.setFechamento(query.getTimestamp("FECHAMENTO"));
        objeto.setSituacao(query.getInt("SITUACAO"));

        return objeto;
    }

    @Override
    public ContagemEstoque buscar(int id) throws Exception {
        try {

            query = getRegistros(selectSQL + " WHERE ID=?", id);

            if (query.next()) {
                return getObjeto();
            }

            return null;

        } finally {
            closeConnection();
        }
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        ContagemEstoque objeto = (ContagemEstoque) value;

        if (objeto.getId() == 0) {
            objeto.setId(getID("TCONTAGEM_ESTOQUE"));
            executa(insertSQL
                    , objeto.getId()
                    , objeto.getEmpresa().getId()
                    , objeto.getEmissao()
                    , objeto.getFechamento()
                    , objeto.getSituacao());
        } else {
            executa(updateSQL
                    , objeto.getEmpresa().getId()
                    , objeto.getEmissao()
                    , objeto.getFechamento()
                    , objeto.getSituacao()
                    , objeto.getId());
        }

        // Built from a constant true, so the response does not depend on what executa returned.
        return Resposta.getResposta(true);
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        return Resposta.getResposta(executa(deleteSQL, id));
    }

    /**
     * Returns the first count with SITUACAO 0 and no closing date, or null if there is none; with
     * several open counts the one returned is not fixed, because there is no ORDER BY.
     */
    public ContagemEstoque getCntEstoque() throws Exception {

        query = getRegistros(selectSQL + " WHERE (SITUACAO=0) AND (FECHAMENTO IS NULL);");

        if (query.next()) {
            return getObjeto();
        }

        return null;

    }

    /**
     * Lists the company's products with STATUS 1, TIPO_ITEM other than '09' and a TESTOQUE row;
     * the ID returned is the TPRODUTOS_EMPRESA id, not the TPRODUTOS id.
     */
    public ArrayList<ItemEstoque> getListaItemsEstoque(int idEmp) throws Exception {
        ArrayList<ItemEstoque> lista = new ArrayList();

        String sql = "SELECT ID, CODIGO, GTIN, REFERENCIA, DESCRICAO, "
                + "SALDO, UNIDADE, GRUPO FROM "
                + "(SELECT PE.ID, P.CODIGO_BARRAS AS CODIGO, P.CODIGO_EAN AS GTIN,"
                + " P.APELIDO AS REFERENCIA, P.DESCRICAO, P.UNI_MED AS UNIDADE, E.SALDO,"
                + " GP.DESCRICAO AS GRUPO "
                + "FROM TPRODUTOS P "
                + "INNER JOIN TPRODUTOS_EMPRESA PE ON (PE.ID_PRODUTO = P.ID AND PE.ID_EMPRESA=?) "
                + "INNER JOIN TESTOQUE E ON (E.ID_PRODUTO = PE.ID) "
                + "LEFT JOIN TGRUPO_PRODUTOS GP ON (GP.ID = P.ID_GRUPO) "
                + "WHERE (P.STATUS=1) AND (P.TIPO_ITEM <> '09')) ";

        query = getRegistros(sql, idEmp);

        while (query.next()) {

            ItemEstoque item = new ItemEstoque();
            item.setId(query.getInt("ID"));
            item.setCodigo(query.getString("CODIGO"));
            item.setGtin(query.getString("GTIN"));
            item.setReferencia(query.getString("REFERENCIA"));
            item.setDescricao(query.getString("DESCRICAO"));
            item.setUnidade(query.getString("UNIDADE"));
            item.setSaldo(query.getDouble("SALDO"));
            // GRUPO comes from a LEFT JOIN, so it is null for products without a group.
            item.setGrupo(query.getString("GRUPO"));
            lista.add(item);
        }

        return lista;
    }

}
