/*
 * Reads and writes sales orders in the TPEDIDO_VENDA table and their items in TPEDIDO_VENDAI, and
 * exports order data as semicolon-separated CSV streams. Each query method assigns the inherited
 * query field, reads the rows, and then calls closeConnection in a finally block. getObjeto turns
 * the current row of query into a Pedido, using the other DAOs to fill in the client, vendor,
 * representative, payment, price table and items. gravar first resolves the client, then finds the
 * order by company, number and series to choose between insert and update, and saves the items
 * last.
 */
package model.dao.pedido;

import controller.entidade.EntidadeBusiness;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.entidade.ViewEntidade;
import model.business.jdbc.ConfigSGBD;
import model.business.jdbc.DriverJDBC;
import model.business.pedido.Pedido;
import model.business.pedido.RelPedido;
import model.business.pedido.TipoPedido;
import model.business.relatorio.TipoSaidaRelatorio;
import model.business.resposta.Resposta;
import model.dao.condicaoPagamento.CondicaoPagamentoDAO;
import model.dao.empresa.EmpresaDAO;
import model.dao.entidade.ViewEntidadeDAO;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;
import model.dao.tabelaPreco.TabelaPrecoDAO;
import model.dao.tipoPagamento.TipoPagamentoDAO;

import sys.util.ConfigUtil;
import sys.util.Const;
import sys.util.Funcoes;
import sys.util.Tipo;
import sys.util.csv.CsvWriter;

/**
 * DAO for sales orders, built on the connection helpers, the shared query field and the SQL string
 * fields inherited from ConnectionFactory, and exposed through the ICadastro operations.
 */
public class PedidoDAO extends ConnectionFactory implements ICadastro {

    /**
     * Fills the inherited SQL templates. selectSQL must name every column that getObjeto reads.
     * The column order in insertSQL and updateSQL must match the argument order in gravar, since
     * both statements bind 37 positional parameters. In insertSQL ID is the first parameter, and
     * in updateSQL ID is the last one, in the WHERE clause.
     */
    public PedidoDAO() {
        selectSQL = "SELECT ID, ID_EMPRESA, NR_PEDIDO, NR_PEDIDO_REP, DT_HR_EMISSAO, "
                + "DT_HR_DIGITACAO, ID_CLIENTE, ID_VENDEDOR, ID_CONDICAO_PGTO, ID_TIPO_PGTO, "
                + "VLR_DESCONTO, VLR_ACRESCIMO, STATUS, VLR_TOTAL, OBSERVACOES, DT_ENTREGA, "
                + "DT_ENTREGA_FINAL, DT_HR_LIBERACAO, ID_REPRESENTANTE, TIPO_PEDIDO,"
                + "SINCRONIZADO, VLR_MEDIO, SERIE, ID_TAB_PRECO, NUMERO_NF,"
                + "VLR_TOTAL_DIVIDIDO, MARCADO_JUNCAO,ENTREGUE, PER_ACRESCIMO,PER_DESCONTO,VLR_PRODUTOS, ID_ONLINE, COBRAR_ST, "
                + "PC_COMISSAO_REPRESENTANTE, PC_COMISSAO_VENDEDOR"
                + " FROM TPEDIDO_VENDA";
        insertSQL = "INSERT INTO TPEDIDO_VENDA "
                + "( ID, ID_EMPRESA, NR_PEDIDO, DT_HR_EMISSAO, DT_HR_DIGITACAO, "
                + "ID_CLIENTE, ID_VENDEDOR, ID_CONDICAO_PGTO, ID_TIPO_PGTO, "
                + "VLR_DESCONTO, VLR_ACRESCIMO, STATUS, VLR_TOTAL, OBSERVACOES, "
                + "DT_ENTREGA, DT_ENTREGA_FINAL, DT_HR_LIBERACAO, ID_REPRESENTANTE, TIPO_PEDIDO,"
                + "SINCRONIZADO, VLR_MEDIO, SERIE, ID_TAB_PRECO, NUMERO_NF,"
                + "VLR_TOTAL_DIVIDIDO, MARCADO_JUNCAO,ENTREGUE, PER_ACRESCIMO,PER_DESCONTO, "
                + "VLR_PRODUTOS, ID_ONLINE, NR_PEDIDO_REP, VLR_ICMSST, COBRAR_ST, INDICE, "
                + "PC_COMISSAO_REPRESENTANTE, PC_COMISSAO_VENDEDOR)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?"
                + ");";
        updateSQL = "UPDATE TPEDIDO_VENDA SET "
                + "ID_EMPRESA=?, NR_PEDIDO=?, DT_HR_EMISSAO=?, DT_HR_DIGITACAO=?, "
                + "ID_CLIENTE=?, ID_VENDEDOR=?, ID_CONDICAO_PGTO=?, ID_TIPO_PGTO=?, "
                + "VLR_DESCONTO=?, VLR_ACRESCIMO=?, STATUS=?, VLR_TOTAL=?, OBSERVACOES=?, "
                + "DT_ENTREGA=?, DT_ENTREGA_FINAL=?, DT_HR_LIBERACAO=?, ID_REPRESENTANTE=?, TIPO_PEDIDO=?, "
                + "SINCRONIZADO=?, VLR_MEDIO=?, SERIE=?, ID_TAB_PRECO=?, NUMERO_NF=?, "
                + "VLR_TOTAL_DIVIDIDO=?, MARCADO_JUNCAO=?, ENTREGUE=?, PER_ACRESCIMO=?,"
                + " PER_DESCONTO=?, VLR_PRODUTOS=?, ID_ONLINE=?, NR_PEDIDO_REP=?, VLR_ICMSST=?, COBRAR_ST=?, INDICE=?, "
                + "PC_COMISSAO_REPRESENTANTE=?, PC_COMISSAO_VENDEDOR=?"
                + " WHERE ID=?;";
        deleteSQL = "DELETE FROM TPEDIDO_VENDA WHERE ID=?;";
    }

    /**
     * Builds one page of the order grid using Firebird FIRST/SKIP, so idxPag is the number of rows
     * skipped, not a page number. For example, numberRows 20 and idxPag 40 give rows 41 to 60. The
     * query has no ORDER BY, so which rows land on a page depends on the database's row order.
     * Only orders with STATUS 1 are listed, so SITUACAO always shows 'Faturado'.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();

        // These ten columns define the grid and are the list getObjetos reads from each row. The
        // query also selects NOME_RAZAO and CNPJ_CPF, which are not in this list. setIdxFieldId(0)
        // marks ID, the first entry, as the row key.
        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID", "ID", Tipo.CODIGO));
        colunas.add(new Coluna("NR_PEDIDO", "Numero", Tipo.CODIGO));
        colunas.add(new Coluna("DT_HR_EMISSAO", "Emissao", Tipo.DATA_HORA));
        colunas.add(new Coluna("DT_HR_DIGITACAO", "Digitacao", Tipo.DATA_HORA));
        colunas.add(new Coluna("ID_CLIENTE", "Cod.Cli", Tipo.CODIGO, false));
        colunas.add(new Coluna("VLR_TOTAL", "Vl.Total", Tipo.MOEDA));
        colunas.add(new Coluna("SITUACAO", "Situacao", Tipo.TEXTO));
        colunas.add(new Coluna("DT_ENTREGA", "Dt.Entrega", Tipo.TEXTO));
        colunas.add(new Coluna("DT_ENTREGA_FINAL", "Dt.Entrega.Final", Tipo.TEXTO));
        colunas.add(new Coluna("DT_HR_LIBERACAO", "Dt.Hr.Liberacao", Tipo.TEXTO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);

        try {
            // The search filter applies only when both campo and valorBusca are non-empty. A null
            // in either argument throws NullPointerException at equals.
            if ((!valorBusca.equals("")) && (!campo.equals(""))) {
                // campo goes into the SQL text, so only plain column names are accepted
                if (!campo.matches("[A-Za-z0-9_]+")) {
                    throw new IllegalArgumentException("Campo de busca invalido: " + campo);
                }
                // The comparison is case-sensitive. Only the exact text "ID_CLIENTE" or "CNPJ_CPF"
                // gets the CLI alias, and any other name is qualified with PV. For example,
                // "NR_PEDIDO" becomes "PV.NR_PEDIDO", and lowercase "id_cliente" becomes
                // "PV.ID_CLIENTE" after toUpperCase.
                if ((campo.equals("ID_CLIENTE")) || (campo.equals("CNPJ_CPF"))) {
                    campo = "CLI." + campo;
                } else {
                    campo = "PV." + campo;
                }
                // The search value is uppercased and bound as a parameter to LIKE, with no
                // wildcards added. A caller who wants a partial match must include % in
                // valorBusca, for example "12%". Otherwise the match is exact.
                query = getRegistros(
                        String.format("SELECT FIRST %s SKIP %s PV.ID, PV.NR_PEDIDO, PV.DT_HR_EMISSAO, PV.DT_HR_DIGITACAO, "
                                + "PV.ID_CLIENTE, CLI.NOME_RAZAO, CLI.CNPJ_CPF, "
                                + "PV.VLR_TOTAL, CASE PV.STATUS WHEN 0 THEN 'Em Aberto' WHEN 1 THEN 'Faturado' WHEN 2 THEN 'Cancelado' END AS SITUACAO, "
                                + "PV.DT_ENTREGA, PV.DT_ENTREGA_FINAL, PV.DT_HR_LIBERACAO "
                                + "FROM TPEDIDO_VENDA PV "
                                + "INNER JOIN TENTIDADE CLI ON (CLI.ID = PV.ID_CLIENTE) "
                                + "WHERE %s LIKE ? AND PV.STATUS = 1", numberRows, idxPag, campo.toUpperCase()),
                            valorBusca.toUpperCase());
            } else {
                query = getRegistros(
                        String.format(" SELECT FIRST %s SKIP %s PV.ID, PV.NR_PEDIDO, PV.DT_HR_EMISSAO, PV.DT_HR_DIGITACAO, "
                                + "PV.ID_CLIENTE, CLI.NOME_RAZAO, CLI.CNPJ_CPF, "
                                + "PV.VLR_TOTAL, CASE PV.STATUS WHEN 0 THEN 'Em Aberto' WHEN 1 THEN 'Faturado' WHEN 2 THEN 'Cancelado' END AS SITUACAO, "
                                + "PV.DT_ENTREGA, PV.DT_ENTREGA_FINAL, PV.DT_HR_LIBERACAO "
                                + "FROM TPEDIDO_VENDA PV "
                                + "INNER JOIN TENTIDADE CLI ON (CLI.ID = PV.ID_CLIENTE) "
                                + "WHERE PV.STATUS = 1", numberRows, idxPag));
            }
            // Each result row is copied into a Linha by getObjetos, which reads the row query
            // currently points at.
            ArrayList<Linha> registros = new ArrayList<>();
            while (query.next()) {
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }
            value.setRegistros(registros);

            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);
            // The starting value of 1 is always replaced, because a COUNT query returns exactly
            // one row whether or not anything matches.
            int countRegistros = 1;
            // The count repeats the same join and filter as the page query, so the total matches the
            // invoiced orders listed (and the search) rather than the whole table.
            if ((!valorBusca.equals("")) && (!campo.equals(""))) {
                query = getRegistros(String.format("SELECT COUNT(PV.ID) AS CONT FROM TPEDIDO_VENDA PV INNER JOIN TENTIDADE CLI ON CLI.ID = PV.ID_CLIENTE WHERE %s like ? AND PV.STATUS = 1", campo.toUpperCase()), valorBusca.toUpperCase());
                query.next();
                countRegistros = query.getInt("CONT");
            } else {
                query = getRegistros("SELECT COUNT(PV.ID) AS CONT FROM TPEDIDO_VENDA PV INNER JOIN TENTIDADE CLI ON CLI.ID = PV.ID_CLIENTE WHERE PV.STATUS = 1");
                query.next();
                countRegistros = query.getInt("CONT");
            }
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);

            return value;
        } finally {
            // A single close in the finally block covers both the page query and the count query,
            // including when either one throws.
            closeConnection();
        }
    }

    /**
     * Loads every order in the table. Each row runs the full getObjeto lookup chain, so the number
     * of extra queries grows with the row count.
     */
    @Override
    public ArrayList<Pedido> buscarTodos() throws Exception {
        ArrayList<Pedido> lista = new ArrayList<>();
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

    /**
     * The orders of one vendor, newest id first.
     */
    public ArrayList<Pedido> buscarTodos(int idFun) throws Exception {
        ArrayList<Pedido> lista = new ArrayList<>();
        try {
            query = getRegistros(selectSQL + " WHERE ID_VENDEDOR=? ORDER BY ID DESC", idFun);
            while (query.next()) {
                lista.add(getObjeto());
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    /**
     * Maps the row query currently points at into a Pedido. It never calls next or
     * closeConnection, so callers must have positioned query on a row of selectSQL and must close
     * afterwards. VLR_ICMSST and INDICE are not in selectSQL, so this method never sets them.
     */
    @Override
    public Pedido getObjeto() throws Exception {
        Pedido objeto = new Pedido();
        objeto.setId(query.getInt("ID"));
        objeto.setIdEmpresa(query.getInt("ID_EMPRESA"));
        objeto.setNrPedido(query.getInt("NR_PEDIDO"));
        objeto.setNrPedidoRep(query.getString("NR_PEDIDO_REP"));
        objeto.setDtHrEmissao(query.getTimestamp("DT_HR_EMISSAO"));
        objeto.setDtHrDigitacao(query.getTimestamp("DT_HR_DIGITACAO"));
        // Each related record is fetched by a new DAO instance with its own query. A zero or null
        // foreign key is passed through as 0, because getInt returns 0 for SQL NULL.
        objeto.setCliente(new ViewEntidadeDAO().buscar(query.getInt("ID_CLIENTE")));
        objeto.setVendedor(new ViewEntidadeDAO().buscar(query.getInt("ID_VENDEDOR")));
        objeto.setCondPagto(new CondicaoPagamentoDAO().buscar(query.getInt("ID_CONDICAO_PGTO")));
        objeto.setTipoPagto(new TipoPagamentoDAO().buscar(query.getInt("ID_TIPO_PGTO")));
        objeto.setVlrDesconto(query.getDouble("VLR_DESCONTO"));
        objeto.setVlrAcrescimo(query.getDouble("VLR_ACRESCIMO"));
        objeto.setStatus(query.getInt("STATUS"));
        objeto.setVlrTotal(query.getDouble("VLR_TOTAL"));
        objeto.setObservacoes(query.getString("OBSERVACOES"));
        objeto.setDtHrEntrega(query.getTimestamp("DT_ENTREGA"));
        objeto.setDtHrEntregaFinal(query.getTimestamp("DT_ENTREGA_FINAL"));
        objeto.setDtHrLiberacao(query.getTimestamp("DT_HR_LIBERACAO"));
        objeto.setRepresentante(new ViewEntidadeDAO().buscar(query.getInt("ID_REPRESENTANTE")));
        // The stored integer is turned back into the TipoPedido enum. gravar writes it back with
        // getValue().
        objeto.setTipoPedido(TipoPedido.getValue(query.getInt("TIPO_PEDIDO")));
        objeto.setSincronizado(query.getInt("SINCRONIZADO"));
        objeto.setVlrMedio(query.getDouble("VLR_MEDIO"));
        objeto.setSerie(query.getInt("SERIE"));
        objeto.setTabPreco(new TabelaPrecoDAO().buscar(query.getInt("ID_TAB_PRECO")));
        objeto.setNumeroNF(query.getInt("NUMERO_NF"));
        objeto.setVlrTotalDividido(query.getDouble("VLR_TOTAL_DIVIDIDO"));
        objeto.setMarcadoJuncao(query.getInt("MARCADO_JUNCAO"));
        objeto.setEntregue(query.getInt("ENTREGUE"));
        objeto.setPcAcrescimo(query.getDouble("PER_ACRESCIMO"));
        objeto.setPcDesconto(query.getDouble("PER_DESCONTO"));
        objeto.setVlrProdutos(query.getDouble("VLR_PRODUTOS"));
        objeto.setIdOnline(query.getInt("ID_ONLINE"));
        objeto.setCobrarSt(query.getInt("COBRAR_ST"));
        objeto.setPcComissaoRepresentante(query.getDouble("PC_COMISSAO_REPRESENTANTE"));
        objeto.setPcComissaoVendedor(query.getDouble("PC_COMISSAO_VENDEDOR"));
        // Items are looked up by the order id that was just read, so this must run after setId.
        objeto.setItems(new PedidoItemDAO().buscar(objeto.getId()));
        return objeto;
    }

    /**
     * Returns null when no order has this id, and also when an SQLException occurs, which is only
     * printed. Any other exception propagates. The connection is closed in both cases.
     */
    @Override
    public Pedido buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE ID=?", id);
            if (!query.next()) {
                return null;
            }
            return getObjeto();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            closeConnection();
        }
        return null;
    }

    /**
     * Matches on number and series only, with both bound as strings. There is no company filter,
     * so if several companies share the pair, only the first row returned is used.
     */
    public Pedido buscarPedido(String nrPedido, String seriePedido) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE NR_PEDIDO=? AND SERIE=?", nrPedido, seriePedido);
            if (!query.next()) {
                return null;
            }
            return getObjeto();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            closeConnection();
        }
        return null;
    }

    /**
     * Removes an order and its items. A SQLException is turned into a failed Resposta carrying the
     * exception message.
     */
    @Override
    public Resposta deletar(Object id) {
        try {
            // Items go first, so no TPEDIDO_VENDAI rows are left pointing at an order id that no
            // longer exists.
            executa("DELETE FROM TPEDIDO_VENDAI WHERE ID_PEDIDO_VENDA=?;", id);
            executa("DELETE FROM TPEDIDO_VENDA WHERE ID=?;", id);
            return Resposta.getResposta(true, "");
        } catch (SQLException e) {
            e.printStackTrace();
            return Resposta.getResposta(false, e.getMessage());
        }
    }

    /**
     * Sets only STATUS. getConsulta labels 0 as 'Em Aberto', 1 as 'Faturado' and 2 as 'Cancelado',
     * and recuperarPedidosByID skips status 2.
     */
    public Resposta mudarStatus(int id, int status) throws Exception {
        return Resposta.getResposta(executa("UPDATE TPEDIDO_VENDA PV SET PV.STATUS=? WHERE PV.ID=?;", status, id));
    }

    /**
     * Saves an order and its items. The id the caller passes in is ignored: the row is found by
     * company, number and series, and is updated if one exists, or inserted with a new generator
     * id if not. The Pedido passed in is changed in place, getting its resolved client and final
     * id.
     */
    @Override
    public Resposta gravar(Object value) throws Exception {
        Pedido objeto = (Pedido) value;
        // The client is resolved before the order is written, so the ID_CLIENTE stored is the id
        // registered under the client's document.
        ViewEntidade cliente = getClientePedido(objeto);
        objeto.setCliente(cliente);

        // existePedido returns 0 when there is no match, and that 0 selects the insert branch. An
        // order with NR_PEDIDO 0 is looked up as number 0.
        objeto.setId(existePedido(objeto.getIdEmpresa(), objeto.getNrPedido(), objeto.getSerie()));
        // Shared rules for both statements. NR_PEDIDO 0 is replaced by the table's row count plus
        // one, so 250 rows give 251. A digitacao timestamp equal to epoch 0 is stored as null.
        // Foreign key ids of 0 become null. Dates rejected by Funcoes.validaDataHora become null.
        if (objeto.getId() == 0) {
            objeto.setId(getGenerator("GEN_PEDIDO_VENDA"));
            // The arguments follow the column order of insertSQL exactly, with the new id first.
            // When the vendor id is 0, the insert stores the representative's id in ID_VENDEDOR
            // instead, and that id itself may be 0.
            executa(
                    insertSQL,
                        objeto.getId(),
                        objeto.getIdEmpresa(),
                        objeto.getNrPedido() != 0 ? objeto.getNrPedido() : getCountRegistros("TPEDIDO_VENDA") + 1,
                        objeto.getDtHrEmissao(),
                        new Timestamp(0L).equals(objeto.getDtHrDigitacao()) ? null : objeto.getDtHrDigitacao(),
                        objeto.getCliente().getId() == 0 ? null : objeto.getCliente().getId(),
                        objeto.getVendedor().getId() == 0 ? objeto.getRepresentante().getId() : objeto.getVendedor().getId(),
                        objeto.getCondPagto().getId() == 0 ? null : objeto.getCondPagto().getId(),
                        objeto.getTipoPagto().getId() == 0 ? null : objeto.getTipoPagto().getId(),
                        objeto.getVlrDesconto(),
                        objeto.getVlrAcrescimo(),
                        objeto.getStatus(),
                        objeto.getVlrTotal(),
                        objeto.getObservacoes(),
                        !Funcoes.validaDataHora(objeto.getDtHrEntrega()) ? null : objeto.getDtHrEntrega(),
                        !Funcoes.validaDataHora(objeto.getDtHrEntregaFinal()) ? null : objeto.getDtHrEntregaFinal(),
                        !Funcoes.validaDataHora(objeto.getDtHrLiberacao()) ? null : objeto.getDtHrLiberacao(),
                        objeto.getRepresentante().getId() == 0 ? null : objeto.getRepresentante().getId(),
                        objeto.getTipoPedido().getValue(),
                        objeto.getSincronizado(),
                        objeto.getVlrMedio(),
                        objeto.getSerie(),
                        objeto.getTabPreco().getId() == 0 ? null : objeto.getTabPreco().getId(),
                        objeto.getNumeroNF(),
                        objeto.getVlrTotalDividido(),
                        objeto.getMarcadoJuncao(),
                        objeto.getEntregue(),
                        objeto.getPcAcrescimo(),
                        objeto.getPcDesconto(),
                        objeto.getVlrProdutos(),
                        objeto.getIdOnline(),
                        objeto.getNrPedidoRep(),
                        objeto.getVlrIcmsSt(),
                        objeto.getCobrarSt(),
                        objeto.getIndice(),
                        objeto.getPcComissaoRepresentante(),
                        objeto.getPcComissaoVendedor());
        } else {
            // The arguments follow updateSQL: every SET column in order, then the id for the WHERE
            // clause. Unlike the insert, a vendor id of 0 is written as null here.
            executa(
                    updateSQL,
                        objeto.getIdEmpresa(),
                        objeto.getNrPedido() != 0 ? objeto.getNrPedido() : getCountRegistros("TPEDIDO_VENDA") + 1,
                        objeto.getDtHrEmissao(),
                        new Timestamp(0L).equals(objeto.getDtHrDigitacao()) ? null : objeto.getDtHrDigitacao(),
                        objeto.getCliente().getId() == 0 ? null : objeto.getCliente().getId(),
                        objeto.getVendedor().getId() == 0 ? null : objeto.getVendedor().getId(),
                        objeto.getCondPagto().getId() == 0 ? null : objeto.getCondPagto().getId(),
                        objeto.getTipoPagto().getId() == 0 ? null : objeto.getTipoPagto().getId(),
                        objeto.getVlrDesconto(),
                        objeto.getVlrAcrescimo(),
                        objeto.getStatus(),
                        objeto.getVlrTotal(),
                        objeto.getObservacoes(),
                        !Funcoes.validaDataHora(objeto.getDtHrEntrega()) ? null : objeto.getDtHrEntrega(),
                        !Funcoes.validaDataHora(objeto.getDtHrEntregaFinal()) ? null : objeto.getDtHrEntregaFinal(),
                        !Funcoes.validaDataHora(objeto.getDtHrLiberacao()) ? null : objeto.getDtHrLiberacao(),
                        objeto.getRepresentante().getId() == 0 ? null : objeto.getRepresentante().getId(),
                        objeto.getTipoPedido().getValue(),
                        objeto.getSincronizado(),
                        objeto.getVlrMedio(),
                        objeto.getSerie(),
                        objeto.getTabPreco().getId() == 0 ? null : objeto.getTabPreco().getId(),
                        objeto.getNumeroNF(),
                        objeto.getVlrTotalDividido(),
                        objeto.getMarcadoJuncao(),
                        objeto.getEntregue(),
                        objeto.getPcAcrescimo(),
                        objeto.getPcDesconto(),
                        objeto.getVlrProdutos(),
                        objeto.getIdOnline(),
                        objeto.getNrPedidoRep(),
                        objeto.getVlrIcmsSt(),
                        objeto.getCobrarSt(),
                        objeto.getIndice(),
                        objeto.getPcComissaoRepresentante(),
                        objeto.getPcComissaoVendedor(),
                        objeto.getId());
        }
        // Items are saved after the header so they receive the final order id, whether it was
        // found or newly generated.
        new PedidoItemDAO().gravar(objeto.getId(), objeto.getItems());
        return Resposta.getResposta(true);
    }

    /**
     * Makes sure the order's client exists under its CPF/CNPJ. If the document is not found, or
     * maps to a different id than the one the client carries, the client is saved with situacao 2.
     * Its id is then reread by document.
     */
    private ViewEntidade getClientePedido(Pedido objeto) throws Exception {
        EntidadeBusiness cliBusiness = new EntidadeBusiness();
        ViewEntidade cliente = objeto.getCliente();
        int idCli = cliBusiness.getIdEntidadeDOC(cliente.getCpfCnpj());
        // For example, a client carrying id 0 whose document is stored under 57: idCli is 57,
        // which differs from 0, so the client is saved and ends up with id 57. A client carrying
        // 57 whose document maps to 57 is returned unchanged.
        if ((idCli == 0) || (idCli != cliente.getId())) {
            cliente.setSituacao(2);
            cliBusiness.gravar(cliente);
            idCli = cliBusiness.getIdEntidadeDOC(cliente.getCpfCnpj());
            cliente.setId(idCli);
        }
        return cliente;
    }

    /**
     * Returns the id of the order with this company, number and series, or 0 when none exists.
     */
    private int existePedido(int idEmpresa, int numero, int serie) throws Exception {
        try {
            query = getRegistros("SELECT ID FROM TPEDIDO_VENDA WHERE ID_EMPRESA=? AND NR_PEDIDO=? AND SERIE=?;", idEmpresa, numero, serie);
            if (!query.next()) {
                return 0;
            }
            return query.getInt("ID");
        } finally {
            closeConnection();
        }
    }

    public static void main(String[] args) {
        try {
            // Builds Firebird connection settings and stores them with
            // ConfigUtil.gravarConfiguracao before any DAO is created. It then prints the TXT
            // report of a single order, using company 1.
            ConfigSGBD configSGBD = new ConfigSGBD();
            configSGBD.setDriverJDBC(DriverJDBC.Firebird);
            configSGBD.setPorta("3050");
            configSGBD.setUrl("127.0.0.1");
            configSGBD.setUsuario("SYSDBA");
            configSGBD.setSenha("<senha>");
            configSGBD.setBanco("C:\\Sistema\\LAB\\BD\\CLIENTE\\VFxA10.FDB");
            ConfigUtil._Plataforma = 1;
            ConfigUtil.gravarConfiguracao(configSGBD);

            System.out.println(new RelPedido(new PedidoDAO().buscar(12521), new EmpresaDAO().buscar(1)).getReport(TipoSaidaRelatorio.TXT));
            System.exit(0);

            PedidoDAO ped = new PedidoDAO();
            ArrayList<Pedido> pedidos = ped.buscarTodos();

            for (Pedido pedido : pedidos) {
                pedido.setId(0);
                pedido.setNrPedido(0);
                for (int i = 0; i < pedido.getItems().size(); i++) {
                    pedido.getItems().get(i).setId(0);
                    pedido.getItems().get(i).setIdPedido(0);
                }
                ped.gravar(pedido);
                System.out.println(new RelPedido(pedido, new EmpresaDAO().buscar(1)).getReport(TipoSaidaRelatorio.TXT));
            }
            for (Pedido pedido : pedidos) {
                ped.gravar(pedido);
                System.out.println(pedido);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exports the orders of one company and representative that have SINCRONIZADO 0 as CSV. Each
     * record has eleven fields, in this order: ID, NR_PEDIDO, SERIE, STATUS, ID_VENDEDOR,
     * ID_REPRESENTANTE, then the emission, typing, delivery, final delivery and release
     * timestamps.
     */
    public ByteArrayOutputStream loadPedidosPendentes(int idEmp, int idRep) throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
        try {
            query = getRegistros(
                    "SELECT PV.ID, PV.NR_PEDIDO, PV.SERIE, PV.STATUS, PV.ID_VENDEDOR, PV.ID_REPRESENTANTE, PV.DT_HR_EMISSAO,"
                    + " PV.DT_HR_DIGITACAO,"
                    + " PV.DT_ENTREGA, PV.DT_ENTREGA_FINAL, PV.DT_HR_LIBERACAO "
                    + "FROM TPEDIDO_VENDA PV WHERE PV.SINCRONIZADO=0 AND PV.ID_EMPRESA=? AND PV.ID_REPRESENTANTE=?",
                    idEmp, idRep);
            // Every value passes through Funcoes.getFmtValue, so integers and timestamps appear in
            // the formats defined there. Fields are separated by ';' and encoded with
            // Const.DEFAULT_CHARSET.
            while (query.next()) {
                writer.writeRecord(new String[]{
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("NR_PEDIDO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("SERIE")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("STATUS")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_VENDEDOR")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_REPRESENTANTE")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_HR_EMISSAO")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_HR_DIGITACAO")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_ENTREGA")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_ENTREGA_FINAL")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_HR_LIBERACAO"))});
            }
            // The writer is closed before returning so its buffered output reaches the stream.
            // ByteArrayOutputStream keeps its bytes after close, so the caller can still read them
            // with toByteArray.
            writer.endRecord();
            writer.close();
            return stream;
        } finally {
            closeConnection();
        }
    }

    /**
     * Each record carries ID, NR_PEDIDO, SERIE and STATUS as formatted integers, in that order.
     */
    public ByteArrayOutputStream loadIdPedidosAntigos(int idEmp, int idFun) throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
        try {
            query = getRegistros("", idEmp, idFun);
            while (query.next()) {
                writer.writeRecord(new String[]{
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("NR_PEDIDO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("SERIE")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("STATUS"))});
            }
            writer.endRecord();
            writer.close();
            return stream;
        } finally {
            closeConnection();
        }
    }

    /**
     * loadPedidosPendentes selects only SINCRONIZADO=0. Setting any other value here therefore
     * keeps the order out of later pending exports.
     */
    public Resposta setSincronizado(int id, int sincronizado) throws Exception {
        return Resposta.getResposta(executa("UPDATE TPEDIDO_VENDA SET SINCRONIZADO=? WHERE ID=?;", sincronizado, id));
    }

    /**
     * Returns the highest order number used in a series. COALESCE turns an empty series into 0
     * instead of null.
     */
    public int getNum(int serie) throws Exception {
        int value = 0;
        try {
            query = getRegistros("SELECT COALESCE(MAX(PV.NR_PEDIDO), 0) AS NUM FROM TPEDIDO_VENDA PV WHERE SERIE=?;", serie);
            if (query.next()) {
                value = query.getInt("NUM");
            }
            return value;
        } finally {
            closeConnection();
        }
    }

    /**
     * Exports every order of one representative and company as CSV. It writes 31 fields per
     * record, in the same order as the SELECT list, with no filter on status or sync state.
     */
    public ByteArrayOutputStream loadPedidosVendedor(int idEmp, int idRep) throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
        try {
            // The parameters are bound as idRep then idEmp to match ID_REPRESENTANTE=? AND
            // ID_EMPRESA=?, which is the reverse of the method's argument order.
            query = getRegistros("SELECT " + " ID, ID_EMPRESA, NR_PEDIDO, NR_PEDIDO_REP, DT_HR_EMISSAO, DT_HR_DIGITACAO,"
                    + " ID_CLIENTE, ID_VENDEDOR, ID_CONDICAO_PGTO, ID_TIPO_PGTO, VLR_DESCONTO, "
                    + "VLR_ACRESCIMO, STATUS, VLR_TOTAL, OBSERVACOES, DT_ENTREGA, DT_ENTREGA_FINAL, DT_HR_LIBERACAO, "
                    + "ID_REPRESENTANTE, TIPO_PEDIDO, SINCRONIZADO, VLR_MEDIO, SERIE, "
                    + "NUMERO_NF, VLR_TOTAL_DIVIDIDO, MARCADO_JUNCAO, ENTREGUE, PER_ACRESCIMO, "
                    + "PER_DESCONTO, VLR_PRODUTOS, ID_ONLINE FROM TPEDIDO_VENDA WHERE ID_REPRESENTANTE=? AND ID_EMPRESA=?;", idRep, idEmp);
            while (query.next()) {
                writer.writeRecord(new String[]{Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_EMPRESA")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("NR_PEDIDO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("NR_PEDIDO_REP")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_HR_EMISSAO")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_HR_DIGITACAO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_CLIENTE")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_VENDEDOR")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_CONDICAO_PGTO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_TIPO_PGTO")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("VLR_DESCONTO")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("VLR_ACRESCIMO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("STATUS")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("VLR_TOTAL")),
                    Funcoes.getFmtValue(Tipo.TEXTO, query.getString("OBSERVACOES")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_ENTREGA")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_ENTREGA_FINAL")),
                    Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("DT_HR_LIBERACAO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_REPRESENTANTE")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("TIPO_PEDIDO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("SINCRONIZADO")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("VLR_MEDIO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("SERIE")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("NUMERO_NF")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("VLR_TOTAL_DIVIDIDO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("MARCADO_JUNCAO")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ENTREGUE")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("PER_ACRESCIMO")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("PER_DESCONTO")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("VLR_PRODUTOS")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_ONLINE"))
                });
            }
            writer.endRecord();
            writer.close();
            return stream;
        } finally {
            closeConnection();
        }
    }

    /**
     * Exports the items of the order with this number and series as CSV: sequence, product id,
     * barcode, description, unit, quantity, unit price and line total.
     */
    public ByteArrayOutputStream loadItemsPedidos(int numero, int serie) throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
        try {
            // TOTAL_PARCIAL is computed in SQL as QTDADE * VLR_UNIT, so 3 at 12.50 gives 37.50.
            // The join filters on number and series only, so orders sharing that pair in different
            // companies all contribute items.
            query = getRegistros("SELECT PVI.SEQ, PVI.ID_PRODUTO, PVI.CODIGO_BARRAS, PVI.DESCRICAO, PVI.UNIMED, PVI.QTDADE, PVI.VLR_UNIT, (PVI.QTDADE * PVI.VLR_UNIT) AS TOTAL_PARCIAL "
                    + "FROM TPEDIDO_VENDAI PVI INNER JOIN TPEDIDO_VENDA PV ON (PVI.ID_PEDIDO_VENDA = PV.ID) WHERE PV.NR_PEDIDO=? AND PV.SERIE=?;", numero, serie);
            while (query.next()) {
                writer.writeRecord(new String[]{Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("SEQ")),
                    Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_PRODUTO")),
                    Funcoes.getFmtValue(Tipo.TEXTO, query.getString("CODIGO_BARRAS")),
                    Funcoes.getFmtValue(Tipo.TEXTO, query.getString("DESCRICAO")),
                    Funcoes.getFmtValue(Tipo.TEXTO, query.getString("UNIMED")),
                    Funcoes.getFmtValue(Tipo.QTADE, query.getDouble("QTDADE")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("VLR_UNIT")),
                    Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("TOTAL_PARCIAL"))
                });
            }
            writer.endRecord();
            writer.close();
            return stream;
        } finally {
            closeConnection();
        }
    }

    /**
     * Full orders of one representative within a series, newest id first. Each order is loaded
     * with its lookups and items.
     */
    public ArrayList<Pedido> recuperarPedidos(int idRep, int serie) throws Exception {
        ArrayList<Pedido> lista = new ArrayList<>();
        try {
            query = getRegistros(selectSQL + " WHERE ID_REPRESENTANTE=? AND SERIE=? ORDER BY ID DESC", idRep, serie);
            while (query.next()) {
                lista.add(getObjeto());
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    /**
     * Returns only ids, as strings, newest first. Cancelled orders (status 2) and orders with a
     * total of zero or less are excluded.
     */
    public ArrayList<String> recuperarPedidosByID(int idRep, int serie) throws Exception {
        ArrayList<String> lista = new ArrayList<>();
        try {
            query = getRegistros("SELECT ID FROM TPEDIDO_VENDA WHERE ID_REPRESENTANTE=? AND SERIE=? AND (STATUS <> 2) AND (VLR_TOTAL > 0) ORDER BY ID DESC",
                idRep, serie);
            while (query.next()) {
                lista.add(query.getString("ID"));
            }
            return lista;
        } finally {
            closeConnection();
        }
    }
}
