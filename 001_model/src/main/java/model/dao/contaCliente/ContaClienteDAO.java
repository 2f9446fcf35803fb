/*
 * Stores customer accounts with the SQL strings set in the constructor plus ad hoc statements, all
 * run on the inherited query field; each method that runs SQL closes the connection in a finally
 * block. getObjeto turns the current row into a full ContaCliente by loading related records
 * through other DAOs. Writes save the header first and then each item through ContaClienteItemDAO,
 * and abreConta reuses an open account with the same number. Related ids of zero are stored as
 * NULL.
 */
package model.dao.contaCliente;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.contaCliente.ContaCliente;
import model.business.contaCliente.ContaClienteItem;
import model.business.resposta.Resposta;
import model.business.tipoServico.TipoServico;
import model.dao.condicaoPagamento.CondicaoPagamentoDAO;
import model.dao.entidade.ViewEntidadeDAO;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;
import model.dao.tabelaPreco.TabelaPrecoDAO;
import model.dao.tipoPagamento.TipoPagamentoDAO;

import sys.util.Tipo;

/**
 * Customer accounts (TCONTA_CLIENTE); their items are in TCONTA_CLIENTEI (ContaClienteItemDAO).
 * STATUS: 0 opened, 1 with items moved (ContaClienteItemDAO sets it), 2 closed. An account is
 * open while STATUS is below 2; FLAG_IMP 1 asks for its tickets to be printed.
 */
public class ContaClienteDAO extends ConnectionFactory implements ICadastro {

    /**
     * The leading space lets this be appended right after "AND"; keeping the open condition here
     * gives every open-account query the same cut-off.
     */
    private static final String ABERTA = " STATUS < 2";

    /**
     * The column order of insertSQL and updateSQL must match the parameter order in inserir and
     * alterar; updateSQL ends with the id for WHERE ID=?.
     */
    public ContaClienteDAO() {
        selectSQL = "SELECT ID, ID_EMPRESA, NR_CONTA, DT_HR_EMISSAO, ID_VENDEDOR, ID_CLIENTE, ID_TIPO_SERVICO, "
                + "ID_TIPO_PGTO, ID_CONDICAO_PGTO, ID_TAB_PRECO, STATUS, FLAG_IMP, VLR_PRODUTOS, VLR_ACRESCIMO, "
                + "VLR_DESCONTO, VLR_TOTAL FROM TCONTA_CLIENTE";
        insertSQL = "INSERT INTO TCONTA_CLIENTE (ID, ID_EMPRESA, NR_CONTA, DT_HR_EMISSAO, ID_VENDEDOR, ID_CLIENTE, "
                + "ID_TIPO_SERVICO, ID_TIPO_PGTO, ID_CONDICAO_PGTO, ID_TAB_PRECO, STATUS, FLAG_IMP, VLR_PRODUTOS, "
                + "VLR_ACRESCIMO, VLR_DESCONTO, VLR_TOTAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        updateSQL = "UPDATE TCONTA_CLIENTE SET ID_EMPRESA=?, NR_CONTA=?, DT_HR_EMISSAO=?, ID_VENDEDOR=?, ID_CLIENTE=?, "
                + "ID_TIPO_SERVICO=?, ID_TIPO_PGTO=?, ID_CONDICAO_PGTO=?, ID_TAB_PRECO=?, STATUS=?, FLAG_IMP=?, "
                + "VLR_PRODUTOS=?, VLR_ACRESCIMO=?, VLR_DESCONTO=?, VLR_TOTAL=? WHERE ID=?";
        deleteSQL = "DELETE FROM TCONTA_CLIENTE WHERE ID=?";
    }

    /**
     * Builds one page of the account grid with its header columns and a total row count; idxPag is
     * passed as SKIP, so it is a row offset rather than a page number.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID", "ID", Tipo.CODIGO));
        colunas.add(new Coluna("NR_CONTA", "Conta", Tipo.TEXTO));
        colunas.add(new Coluna("DT_HR_EMISSAO", "Emissao", Tipo.DATA_HORA));
        colunas.add(new Coluna("VLR_TOTAL", "Vl.Total", Tipo.MOEDA));
        colunas.add(new Coluna("STATUS", "Situacao", Tipo.INTEIRO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);
        String filtro = "";
        Object[] params = new Object[0];
        // The filter applies only when both a field and a value are given; if either is empty,
        // every account is listed.
        if (!valorBusca.equals("") && !campo.equals("")) {
            // The field name is spliced into the SQL, so only word characters pass: "NR_CONTA" is
            // accepted, while "NR_CONTA OR 1=1" raises IllegalArgumentException.
            if (!campo.matches("\\w+")) {
                throw new IllegalArgumentException("Campo de busca invalido: " + campo);
            }
            // The value is bound as a parameter and upper-cased like the field; no % wildcard is
            // added here, so callers supply any they want.
            filtro = String.format(" WHERE %s LIKE ?", campo.toUpperCase());
            params = new Object[]{valorBusca.toUpperCase()};
        }
        try {
            // Example: numberRows 20 with idxPag 40 returns rows 41 to 60 in ID order.
            query = getRegistros(String.format("SELECT FIRST %s SKIP %s ID, NR_CONTA, DT_HR_EMISSAO, VLR_TOTAL, STATUS FROM TCONTA_CLIENTE%s ORDER BY ID",
                    numberRows, idxPag, filtro), params);
            ArrayList<Linha> registros = new ArrayList<>();
            while (query.next()) {
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }
            value.setRegistros(registros);
            // The count uses the same filter and parameters, so the total matches the search
            // rather than the whole table; the page rows have all been read before query is
            // reassigned.
            query = getRegistros("SELECT COUNT(ID) AS CONT FROM TCONTA_CLIENTE" + filtro, params);
            // COUNT returns one row even when nothing matches, so the result of next is not
            // checked.
            query.next();
            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);
            totalizador.setTotal(query.getInt("CONT"));
            value.getTotalizadores().add(totalizador);
            return value;
        } finally {
            closeConnection();
        }
    }

    @Override
    public ArrayList<ContaCliente> buscarTodos() throws Exception {
        return lista(selectSQL + " ORDER BY ID");
    }

    public ArrayList<ContaCliente> listarContasClientesAbertas(int idEmpresa) throws Exception {
        return lista(selectSQL + " WHERE ID_EMPRESA=? AND" + ABERTA + " ORDER BY NR_CONTA", idEmpresa);
    }

    public ArrayList<ContaCliente> listarContasCliPendImp(int idEmpresa) throws Exception {
        // Open accounts of the company with FLAG_IMP=1; atualizaFlagImp sets or clears that flag.
        return lista(selectSQL + " WHERE ID_EMPRESA=? AND FLAG_IMP=1 AND" + ABERTA + " ORDER BY ID", idEmpresa);
    }

    /**
     * Shared runner for the list queries: reads every row through getObjeto before the finally
     * block closes the connection, and returns an empty list when nothing matches.
     */
    private ArrayList<ContaCliente> lista(String sql, Object... params) throws Exception {
        ArrayList<ContaCliente> lista = new ArrayList<>();
        try {
            query = getRegistros(sql, params);
            while (query.next()) {
                lista.add(getObjeto());
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    /**
     * Maps the current row without moving the cursor. Related records are loaded through new DAO
     * instances, which leaves this DAO's query field untouched while the row is read; each row
     * costs six further lookups.
     */
    @Override
    public ContaCliente getObjeto() throws Exception {
        ContaCliente objeto = new ContaCliente();
        objeto.setId(query.getInt("ID"));
        objeto.setIdEmpresa(query.getInt("ID_EMPRESA"));
        objeto.setNrConta(query.getString("NR_CONTA"));
        objeto.setDtHrEmissao(query.getTimestamp("DT_HR_EMISSAO"));
        objeto.setVendedor(new ViewEntidadeDAO().buscar(query.getInt("ID_VENDEDOR")));
        objeto.setCliente(new ViewEntidadeDAO().buscar(query.getInt("ID_CLIENTE")));
        // Only the service type's id is set; its other fields stay unloaded.
        TipoServico tipoServico = new TipoServico();
        tipoServico.setId(query.getInt("ID_TIPO_SERVICO"));
        objeto.setTipoServico(tipoServico);
        objeto.setTipoPagto(new TipoPagamentoDAO().buscar(query.getInt("ID_TIPO_PGTO")));
        objeto.setCondPagto(new CondicaoPagamentoDAO().buscar(query.getInt("ID_CONDICAO_PGTO")));
        objeto.setTabPreco(new TabelaPrecoDAO().buscar(query.getInt("ID_TAB_PRECO")));
        objeto.setStatus(query.getInt("STATUS"));
        objeto.setFlagImp(query.getInt("FLAG_IMP"));
        objeto.setVlrProdutos(query.getDouble("VLR_PRODUTOS"));
        objeto.setVlrAcrescimo(query.getDouble("VLR_ACRESCIMO"));
        objeto.setVlrDesconto(query.getDouble("VLR_DESCONTO"));
        objeto.setVlrTotal(query.getDouble("VLR_TOTAL"));
        // Items are fetched by the id read above, so the setId call must come before this line.
        objeto.setItems(new ContaClienteItemDAO().buscar(objeto.getId()));
        return objeto;
    }

    @Override
    public ContaCliente buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE ID=?", id);
            return query.next() ? getObjeto() : null;
        } finally {
            closeConnection();
        }
    }

    /**
     * The open account with this number, or null.
     */
    public ContaCliente buscarConta(String nrConta) throws Exception {
        try {
            // Several open accounts can share a number, as existeConta counts; ORDER BY ID DESC
            // makes this return the newest one.
            query = getRegistros(selectSQL + " WHERE NR_CONTA=? AND" + ABERTA + " ORDER BY ID DESC", nrConta);
            return query.next() ? getObjeto() : null;
        } finally {
            closeConnection();
        }
    }

    /**
     * How many open accounts have this number.
     */
    public int existeConta(String nrConta) throws Exception {
        try {
            query = getRegistros("SELECT COUNT(ID) AS CONT FROM TCONTA_CLIENTE WHERE NR_CONTA=? AND" + ABERTA, nrConta);
            query.next();
            return query.getInt("CONT");
        } finally {
            closeConnection();
        }
    }

    /**
     * Returns the open account of this number, or opens it (STATUS 0, emitted now if no time is given).
     */
    public ContaCliente abreConta(ContaCliente cc) throws Exception {
        // An open account with the same number is returned as stored; the fields and items in cc
        // are not applied to it.
        ContaCliente aberta = buscarConta(cc.getNrConta());
        if (aberta != null) {
            return aberta;
        }
        // Drops any id cc carried and starts the account at STATUS 0; inserir then assigns the
        // generator id.
        cc.setId(0);
        cc.setStatus(0);
        if (cc.getDtHrEmissao() == null) {
            cc.setDtHrEmissao(new Timestamp(System.currentTimeMillis()));
        }
        return inserir(cc);
    }

    public ContaCliente inserir(ContaCliente cc) throws Exception {
        try {
            // The id comes from generator GEN_CONTA_CLIENTE before the insert, so cc already holds
            // it when its items are saved.
            cc.setId(getGenerator("GEN_CONTA_CLIENTE"));
            // Values follow insertSQL's column order; related ids pass through id(), so a missing
            // object or an id of zero becomes SQL NULL rather than 0.
            executa(insertSQL, cc.getId(), cc.getIdEmpresa(), cc.getNrConta(), cc.getDtHrEmissao(), id(cc.getVendedor() == null ? 0 : cc.getVendedor().getId()),
                    id(cc.getCliente() == null ? 0 : cc.getCliente().getId()), id(cc.getTipoServico() == null ? 0 : cc.getTipoServico().getId()),
                    id(cc.getTipoPagto() == null ? 0 : cc.getTipoPagto().getId()), id(cc.getCondPagto() == null ? 0 : cc.getCondPagto().getId()),
                    id(cc.getTabPreco() == null ? 0 : cc.getTabPreco().getId()), cc.getStatus(), cc.getFlagImp(), cc.getVlrProdutos(),
                    cc.getVlrAcrescimo(), cc.getVlrDesconto(), cc.getVlrTotal());
        } finally {
            // Items are written only after the header insert has finished and its connection is
            // closed, each one through its own ContaClienteItemDAO.
            closeConnection();
        }
        gravarItems(cc);
        return cc;
    }

    public ContaCliente alterar(ContaCliente cc) throws Exception {
        try {
            // Same values as the insert minus the leading id, which moves to the end for WHERE
            // ID=?.
            executa(updateSQL, cc.getIdEmpresa(), cc.getNrConta(), cc.getDtHrEmissao(), id(cc.getVendedor() == null ? 0 : cc.getVendedor().getId()),
                    id(cc.getCliente() == null ? 0 : cc.getCliente().getId()), id(cc.getTipoServico() == null ? 0 : cc.getTipoServico().getId()),
                    id(cc.getTipoPagto() == null ? 0 : cc.getTipoPagto().getId()), id(cc.getCondPagto() == null ? 0 : cc.getCondPagto().getId()),
                    id(cc.getTabPreco() == null ? 0 : cc.getTabPreco().getId()), cc.getStatus(), cc.getFlagImp(), cc.getVlrProdutos(),
                    cc.getVlrAcrescimo(), cc.getVlrDesconto(), cc.getVlrTotal(), cc.getId());
        } finally {
            closeConnection();
        }
        // Only the items in cc's list are inserted or changed; none are deleted here.
        gravarItems(cc);
        return cc;
    }

    /**
     * Items without an id are added to the account; saved ones are changed.
     */
    private void gravarItems(ContaCliente cc) throws Exception {
        if (cc.getItems() == null) {
            return;
        }
        for (ContaClienteItem item : cc.getItems()) {
            // Stamps the account id on every item, which a freshly inserted account has only after
            // getGenerator runs.
            item.setIdContaCliente(cc.getId());
            // Id 0 marks an unsaved item; any other id is updated in place.
            if (item.getId() == 0) {
                new ContaClienteItemDAO().inserir(item);
            } else {
                new ContaClienteItemDAO().alterar(item);
            }
        }
    }

    /**
     * Zero stands for no reference: id(0) gives null, so the column is written as NULL, while
     * id(7) gives 7.
     */
    private static Integer id(int id) {
        return id == 0 ? null : id;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        ContaCliente cc = (ContaCliente) value;
        // Id 0 means a new account; inserir sets the generated id on this same object.
        if (cc.getId() == 0) {
            inserir(cc);
        } else {
            alterar(cc);
        }
        // Always reports success; failures arrive as exceptions from inserir or alterar instead.
        return Resposta.getResposta(true);
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        try {
            // Items are removed first, then the account. A SQLException from either step becomes a
            // failed Resposta carrying the exception's message, and if the item delete fails, the
            // account row stays.
            executa("DELETE FROM TCONTA_CLIENTEI WHERE ID_CONTA_CLIENTE=?", id);
            return Resposta.getResposta(executa(deleteSQL, id));
        } catch (SQLException e) {
            return Resposta.getResposta(false, e.getMessage());
        } finally {
            closeConnection();
        }
    }

    /**
     * Takes the surcharge and discount of cc and sums the account's active items (STATUS 0 or 2)
     * into VLR_PRODUTOS and VLR_TOTAL.
     */
    public Resposta atualizaTotalizadores(ContaCliente cc) throws Exception {
        // Parameter order is surcharge and discount for the two SET columns, the same two again
        // for "+ ? - ?", then the id. Example: active items of 100 and 50, an item of status 1
        // worth 30, surcharge 10 and discount 5 give VLR_PRODUTOS 150 and VLR_TOTAL 155; with no
        // active items, COALESCE makes the total 10 - 5 = 5.
        return atualiza("UPDATE TCONTA_CLIENTE CC SET CC.VLR_ACRESCIMO=?, CC.VLR_DESCONTO=?, "
                + "CC.VLR_PRODUTOS=(SELECT COALESCE(SUM(CCI.VLR_TOTAL), 0) FROM TCONTA_CLIENTEI CCI WHERE CCI.STATUS IN (0, 2) AND CCI.ID_CONTA_CLIENTE=CC.ID), "
                + "CC.VLR_TOTAL=(SELECT COALESCE(SUM(CCI.VLR_TOTAL), 0) FROM TCONTA_CLIENTEI CCI WHERE CCI.STATUS IN (0, 2) AND CCI.ID_CONTA_CLIENTE=CC.ID) + ? - ? "
                + "WHERE CC.ID=?", cc.getVlrAcrescimo(), cc.getVlrDesconto(), cc.getVlrAcrescimo(), cc.getVlrDesconto(), cc.getId());
    }

    public Resposta mudarStatus(int id, int status) throws Exception {
        // Status 2 closes the account: it drops out of buscarConta, existeConta and the open
        // lists, so a later abreConta with that number inserts a new account.
        return atualiza("UPDATE TCONTA_CLIENTE SET STATUS=? WHERE ID=?", status, id);
    }

    public Resposta atualizaFlagImp(int id, int flag) throws Exception {
        // A flag of 1 on an open account puts it in listarContasCliPendImp.
        return atualiza("UPDATE TCONTA_CLIENTE SET FLAG_IMP=? WHERE ID=?", flag, id);
    }

    public Resposta setCliente(int idConta, int idCliente) throws Exception {
        // Passing 0 clears the customer, which id() writes as NULL; the other set methods below
        // treat 0 the same way.
        return atualiza("UPDATE TCONTA_CLIENTE SET ID_CLIENTE=? WHERE ID=?", id(idCliente), idConta);
    }

    public Resposta setTipoServico(int idConta, int idTipoServico) throws Exception {
        return atualiza("UPDATE TCONTA_CLIENTE SET ID_TIPO_SERVICO=? WHERE ID=?", id(idTipoServico), idConta);
    }

    public Resposta setTipoPagto(int idConta, int idTipoPagto) throws Exception {
        return atualiza("UPDATE TCONTA_CLIENTE SET ID_TIPO_PGTO=? WHERE ID=?", id(idTipoPagto), idConta);
    }

    public Resposta setCondPagto(int idConta, int idCondPagto) throws Exception {
        return atualiza("UPDATE TCONTA_CLIENTE SET ID_CONDICAO_PGTO=? WHERE ID=?", id(idCondPagto), idConta);
    }

    public Resposta setTabPreco(int idConta, int idTabPreco) throws Exception {
        return atualiza("UPDATE TCONTA_CLIENTE SET ID_TAB_PRECO=? WHERE ID=?", id(idTabPreco), idConta);
    }

    /**
     * Runs one statement with its parameters, always closes the connection, and returns executa's
     * result wrapped by Resposta.getResposta.
     */
    private Resposta atualiza(String sql, Object... params) throws Exception {
        try {
            return Resposta.getResposta(executa(sql, params));
        } finally {
            closeConnection();
        }
    }
}
