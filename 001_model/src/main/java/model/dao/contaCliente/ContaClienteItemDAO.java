/*
 * Stores and reads the items of a customer account in TCONTA_CLIENTEI and keeps the totals of the
 * parent TCONTA_CLIENTE in step with them. The read methods run a select into the inherited query
 * field and step through its rows. Each row is mapped through getObjeto or through inline setters,
 * and the connection is closed in a finally block. Inserting an item, or cancelling one by
 * sequence, recomputes the parent's product sum and total through atualizaTotalizadorPai, which
 * counts only items with status 0 or 2. Each item's product is loaded again per row through
 * ViewProdutoDAO, using the stored product id.
 */
package model.dao.contaCliente;

import java.util.ArrayList;

import model.business.contaCliente.ContaClienteItem;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;
import model.dao.produto.ViewProdutoDAO;

/**
 * query, insertSQL and updateSQL are not declared here, so they come from ConnectionFactory and
 * are shared by all methods of one instance; a method that reassigns query replaces the result set
 * another method may still be reading.
 */
public class ContaClienteItemDAO extends ConnectionFactory implements ICadastro {

    @Override
    public ArrayList<ContaClienteItem> buscar(int idContaCliente) throws Exception {

        ArrayList<ContaClienteItem> lista = new ArrayList<>();

        try {

            String sql = "SELECT * FROM TCONTA_CLIENTEI "
                    + "WHERE (STATUS IN (0, 1, 2, 888)) "
                    + "AND (ID_CONTA_CLIENTE=?) "
                    + "ORDER BY SEQUENCIAL;";

            query = getRegistros(sql, idContaCliente);
            while (query.next()) {
                lista.add(getObjeto());
            }

            return lista;

        } finally {
            // Runs even when getObjeto throws partway through the loop, so the connection is
            // released and the partial list is never returned.
            closeConnection();
        }

    }

    @Override
    public ContaClienteItem getObjeto() throws Exception {

        ContaClienteItem objeto = new ContaClienteItem();

        objeto.setId(query.getInt("ID"));
        objeto.setIdContaCliente(query.getInt("ID_CONTA_CLIENTE"));
        objeto.setSeq(query.getInt("SEQUENCIAL"));
        // The product is rebuilt from ViewProdutoDAO by ID_PRODUTO, not from the CODIGO_BARRAS,
        // DESCRICAO and UNIDADE copies that inserir writes onto the item row.
        objeto.setProduto(new ViewProdutoDAO().buscar(query.getInt("ID_PRODUTO")));
        objeto.setVlUnit(query.getDouble("VLR_UNIT"));
        objeto.setQtd(query.getDouble("QTDADE"));
        objeto.setVlTotal(query.getDouble("VLR_TOTAL"));
        objeto.setComplemento(query.getString("COMPLEMENTO"));
        objeto.setObservacao(query.getString("OBSERVACAO"));
        objeto.setStatus(query.getInt("STATUS"));
        objeto.setCusto(query.getDouble("CUSTO"));
        // The employee is always left null because ID_FUNCIONARIO is not read.
        objeto.setFuncionario(null);
        objeto.setImpresso(query.getInt("IMPRESSO"));
        objeto.setOperador(query.getString("NOME_OPERADOR"));

        return objeto;

    }

    /**
     * Requires a non-null produto, since its id, code, description and unit are copied onto the
     * new row.
     */
    public Resposta inserir(ContaClienteItem objeto) throws Exception {
        boolean retorno = false;
        insertSQL = "INSERT INTO TCONTA_CLIENTEI ( ID, "
                + "ID_CONTA_CLIENTE, "
                + "SEQUENCIAL, "
                + "ID_PRODUTO, "
                + "CODIGO_BARRAS, "
                + "DESCRICAO, "
                + "UNIDADE, "
                + "VLR_UNIT, "
                + "QTDADE, "
                + "VLR_TOTAL, "
                + "STATUS, "
                + "OBSERVACAO, "
                + "IMPRESSO, "
                + "ID_REFERENCIA, "
                + "COMPLEMENTO, "
                + "NOME_OPERADOR, "
                + "ID_FUNCIONARIO) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

        // Overwrites the id on the passed object with the next GEN_CONTA_CLIENTEI value, so after
        // the call the caller holds the new key.
        objeto.setId(getGenerator("GEN_CONTA_CLIENTEI"));

        // ID_REFERENCIA and ID_FUNCIONARIO are always written as null.
        retorno = executa(insertSQL, objeto.getId(),
                objeto.getIdContaCliente(),
                objeto.getSeq(),
                objeto.getProduto().getId(),
                objeto.getProduto().getCodigo(),
                objeto.getProduto().getDescricao(),
                objeto.getProduto().getUnidade(),
                objeto.getVlUnit(),
                objeto.getQtd(),
                objeto.getVlTotal(),
                objeto.getStatus(),
                objeto.getObservacao(),
                objeto.getImpresso(),
                null,
                objeto.getComplemento(),
                objeto.getOperador(),
                null
        );
        // Recomputes the parent totals after the insert, but the returned response reflects only
        // the insert's result and not this call's.
        atualizaTotalizadorPai(objeto.getIdContaCliente());

        return Resposta.getResposta(retorno);
    }

    /**
     * Rewrites every column except ID and ID_CONTA_CLIENTE from the object, so fields left unset
     * on it overwrite stored values, and ID_REFERENCIA and ID_FUNCIONARIO become null. Parent
     * totals are not recomputed here, so a changed VLR_TOTAL reaches TCONTA_CLIENTE only on a
     * later insert or cancel.
     */
    public Resposta alterar(ContaClienteItem objeto) throws Exception {
        updateSQL = "UPDATE TCONTA_CLIENTEI SET "
                + "SEQUENCIAL = ?, "
                + "ID_PRODUTO = ?, "
                + "CODIGO_BARRAS = ?, "
                + "DESCRICAO = ?, "
                + "UNIDADE = ?, "
                + "VLR_UNIT = ?, "
                + "QTDADE = ?, "
                + "VLR_TOTAL = ?, "
                + "STATUS = ?, "
                + "OBSERVACAO = ?, "
                + "IMPRESSO = ?, "
                + "ID_REFERENCIA = ?, "
                + "COMPLEMENTO = ?, "
                + "NOME_OPERADOR = ?, "
                + "ID_FUNCIONARIO = ? "
                + "WHERE "
                + "ID = ?;";

        boolean retorno = executa(updateSQL,
                objeto.getSeq(),
                objeto.getProduto().getId(),
                objeto.getProduto().getCodigo(),
                objeto.getProduto().getDescricao(),
                objeto.getProduto().getUnidade(),
                objeto.getVlUnit(),
                objeto.getQtd(),
                objeto.getVlTotal(),
                objeto.getStatus(),
                objeto.getObservacao(),
                objeto.getImpresso(),
                null,
                objeto.getComplemento(),
                objeto.getOperador(),
                null,
                objeto.getId());
        return Resposta.getResposta(retorno);
    }

    public Resposta mudaEstadoImpress(int idConta, int idItem) throws Exception {

        // Sets IMPRESSO and FLAG_IMP to 1 for one item; because it matches on both account and
        // item id, an item id that belongs to another account updates no row.
        return Resposta.getResposta(executa("UPDATE TCONTA_CLIENTEI SET IMPRESSO=1, FLAG_IMP=1 WHERE ID_CONTA_CLIENTE=? AND ID=?;", idConta, idItem));

    }

    /**
     * Cancels by SEQUENCIAL within the account rather than by item id. Status 1 removes the item
     * from the sums in atualizaTotalizadorPai and from getListaDepto, but buscar still returns it.
     */
    public Resposta cancelaItem(int idConta, int seq) throws Exception {

        //Altera o estado do item do cliente para desabilitado
        boolean retorno = false;
        retorno = executa("UPDATE TCONTA_CLIENTEI CCI SET CCI.STATUS=1 WHERE CCI.ID_CONTA_CLIENTE=? AND CCI.SEQUENCIAL=?;", idConta, seq);

        // The response carries this result, and the result of the cancel update assigned just
        // above is replaced.
        retorno = atualizaTotalizadorPai(idConta);

        return Resposta.getResposta(retorno);

    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        return null;
    }

    @Override
    public ArrayList<?> buscarTodos() throws Exception {
        return null;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        return null;
    }

    /**
     * Recomputes the parent account from its items and sets the parent STATUS to 1. The two
     * updates must run in this order because the second reads the VLR_PRODUTOS written by the
     * first. For example, active items of 10.00 and 5.50, no surcharge and a discount of 2 give
     * VLR_PRODUTOS 15.50 and VLR_TOTAL 13.50. If no item has status 0 or 2, the products count as
     * zero.
     */
    private boolean atualizaTotalizadorPai(int idConta) throws Exception {
        boolean retorno = false;
        //Altera o estado do pai da conta de cliente (Rededuz os valores do Cliente)
        retorno = executa("UPDATE TCONTA_CLIENTE CC "
                + "SET CC.STATUS = 1, "
                + "CC.VLR_PRODUTOS = (SELECT COALESCE(SUM(CCI.VLR_TOTAL), 0) "
                + "FROM TCONTA_CLIENTEI CCI "
                + "WHERE CCI.STATUS IN (0, 2) "
                + "AND CCI.ID_CONTA_CLIENTE = ?) "
                + "WHERE (CC.ID = ?);", idConta, idConta);

        retorno = executa("UPDATE TCONTA_CLIENTE CC "
                + "SET CC.STATUS = 1, "
                + "CC.VLR_TOTAL = (CC.VLR_PRODUTOS + COALESCE(CC.VLR_ACRESCIMO, 0) - COALESCE(CC.VLR_DESCONTO, 0)) "
                + " WHERE (CC.ID = ?);", idConta);

        return retorno;
    }

    /**
     * Lists the account's active (status 0 or 2) items that are not yet printed and whose product
     * belongs to the given department, in sequence order; the item's product id is joined through
     * TPRODUTOS_EMPRESA to TPRODUTOS, where the department is stored.
     */
    public ArrayList<ContaClienteItem> getListaDepto(int idConta, int idDepto) throws Exception {
        ArrayList<ContaClienteItem> lista = new ArrayList<>();

        String sql = "SELECT CCI.ID, CCI.SEQUENCIAL, CCI.ID_PRODUTO, CCI.COMPLEMENTO, CCI.QTDADE, CCI.STATUS, CCI.NOME_OPERADOR, CCI.IMPRESSO FROM TCONTA_CLIENTEI CCI "
                + "INNER JOIN TPRODUTOS_EMPRESA PE ON (PE.ID = CCI.ID_PRODUTO) "
                + "INNER JOIN TPRODUTOS P ON (P.ID = PE.ID_PRODUTO) "
                + "LEFT JOIN TDEPARTAMENTO D ON (D.ID = P.ID_DEPARTAMENTO) "
                + "WHERE ((CCI.STATUS = 0) OR (CCI.STATUS = 2)) AND "
                + "P.ID_DEPARTAMENTO = ? AND CCI.ID_CONTA_CLIENTE = ? AND CCI.IMPRESSO=0 "
                + "ORDER BY CCI.SEQUENCIAL ASC";

        try {
            // Arguments follow the placeholder order: department first, then account, which is the
            // reverse of the method's parameters.
            query = getRegistros(sql, idDepto, idConta);

            while (query.next()) {

                // Only id, sequence, product, quantity, complement, status, printed flag and
                // operator are filled; prices, totals and the account id keep whatever a new
                // ContaClienteItem starts with.
                ContaClienteItem value = new ContaClienteItem();

                value.setId(query.getInt("ID"));
                value.setSeq(query.getInt("SEQUENCIAL"));
                value.setProduto(new ViewProdutoDAO().buscar(query.getInt("ID_PRODUTO")));
                value.setQtd(query.getDouble("QTDADE"));
                value.setComplemento(query.getString("COMPLEMENTO"));
                value.setStatus(query.getInt("STATUS"));
                value.setImpresso(query.getInt("IMPRESSO"));
                value.setOperador(query.getString("NOME_OPERADOR"));

                lista.add(value);
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

}
