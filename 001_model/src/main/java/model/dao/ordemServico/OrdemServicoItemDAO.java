/*
 * Reads and writes service-order item rows in TDAV_SERVICOSI, turning each row into an
 * OrdemServicoItem and back. The constructor's SQL strings serve the list, save and delete
 * methods. getConsulta builds its own paged grid query and a matching total count. Each reading
 * method stores its result set in the inherited query field, steps through it, hands each row to
 * getObjeto, and closes the connection in a finally block. Saving first checks whether the item's
 * id already exists under its order, then chooses between insert and update.
 */
package model.dao.ordemServico;

import controller.entidade.EntidadeBusiness;
import controller.ordemServico.OrdemServicoBusiness;
import controller.produto.ProdutoBusiness;
import controller.produto.ReferenciaBusiness;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.ordemServico.OrdemServicoItem;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class OrdemServicoItemDAO extends ConnectionFactory implements ICadastro {

    public OrdemServicoItemDAO() {
        this.selectSQL = "SELECT ID, ID_DAV_SERVICOS, ID_PRODUTO, DESCRICAO, QTDADE, VLR_UNIT,"
                + " CUSTO, UNIMED, DT_INCLUSAO, CANCELADO, MD5, SERVICO, VLR_TOTAL, CODIGO_BARRAS,"
                + " COMPLEMENTO, ID_REFERENCIA, NR_PEDIDO_COMPRA, NR_ITEM_PEDIDO_COMPRA, PC_COMISSAO, ID_FUNCIONARIO"
                + " FROM TDAV_SERVICOSI";
        // The insert takes 20 parameters: ID first, then the remaining columns in the same order
        // as the value list built in gravar.
        this.insertSQL = "INSERT INTO TDAV_SERVICOSI(ID, ID_DAV_SERVICOS, ID_PRODUTO, DESCRICAO, QTDADE, VLR_UNIT,"
                + " CUSTO, UNIMED, DT_INCLUSAO, CANCELADO, MD5, SERVICO, VLR_TOTAL, CODIGO_BARRAS,"
                + " COMPLEMENTO, ID_REFERENCIA, NR_PEDIDO_COMPRA, NR_ITEM_PEDIDO_COMPRA, PC_COMISSAO, ID_FUNCIONARIO) VALUES(?, ?, ?, ?, ?, ?,"
                + " ?, ?, ?, ?, ?, ?, ?, ?,"
                + " ?, ?, ?, ?, ?, ?)";
        this.deleteSQL = "DELETE FROM TDAV_SERVICOSI WHERE ID=?";
        // The update binds 21 values: the 20 columns including ID, then ID again for the WHERE
        // clause, which is why gravar adds the id at both ends of its list.
        this.updateSQL = "UPDATE TDAV_SERVICOSI SET ID=?, ID_DAV_SERVICOS=?, ID_PRODUTO=?, DESCRICAO=?, QTDADE=?, VLR_UNIT=?,"
                + " CUSTO=?, UNIMED=?, DT_INCLUSAO=?, CANCELADO=?, MD5=?, SERVICO=?, VLR_TOTAL=?, CODIGO_BARRAS=?,"
                + " COMPLEMENTO=?, ID_REFERENCIA=?, NR_PEDIDO_COMPRA=?, NR_ITEM_PEDIDO_COMPRA=?, PC_COMISSAO=?, ID_FUNCIONARIO=? WHERE ID=?";
    }

    /**
     * idxPag is the number of rows skipped, not a page index, so numberRows 20 with idxPag 40
     * returns rows 41 to 60. An empty campo or valorBusca lists every row. Otherwise rows are
     * filtered by campo LIKE the upper-cased value. No wildcards are added, so a partial match
     * needs the caller's own %.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();
        // These entries describe the grid columns, and each result row's values are collected by
        // passing this same list to getObjetos.
        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID_PRODUTO", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("QTDADE", "Quantidade", Tipo.QTADE));
        colunas.add(new Coluna("CODIGO_BARRAS", "C\ufffdd. Barras", Tipo.CODIGO));
        colunas.add(new Coluna("UNIMED", "UN", Tipo.TEXTO));
        colunas.add(new Coluna("VLR_UNIT", "Vl. Unit", Tipo.MOEDA));

        value.setColunas(colunas);
        value.setIdxFieldId(0);
        try {
            if (valorBusca.equals("") || campo.equals("")) {
                // Faz a consulta inicial
                query = getRegistros(new StringBuilder("SELECT first ").append(numberRows).append(" skip ").append(idxPag)
                        .append(" ID,")
                        .append(" ID_PRODUTO,")
                        .append(" DESCRICAO,")
                        .append(" QTDADE,")
                        .append(" CODIGO_BARRAS,")
                        .append(" UNIMED,")
                        .append(" VLR_UNIT")
                        .append(" FROM TDAV_SERVICOSI").toString());
            } else {
                // The column name is formatted into the SQL text only after nomeColuna has checked
                // it, because identifiers cannot be bound as parameters. The search value itself
                // stays a bound parameter.
                query = getRegistros(String.format(new StringBuilder("SELECT first ").append(numberRows).append(" skip ").append(idxPag)
                        .append(" ID,")
                        .append(" ID_PRODUTO,")
                        .append(" DESCRICAO,")
                        .append(" QTDADE,")
                        .append(" CODIGO_BARRAS,")
                        .append(" UNIMED,")
                        .append(" VLR_UNIT")
                        .append(" FROM TDAV_SERVICOSI")
                        .append(" WHERE %s LIKE ?").toString(), nomeColuna(campo)), valorBusca.toUpperCase());
            }
            ArrayList<Linha> registros = new ArrayList<>();
            while (query.next()) {
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }
            value.setRegistros(registros);
            // Carrega os totalizadores
            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);
            int countRegistros = 0;
            // The total uses the same condition as the page query, so it reports every matching
            // row rather than the size of the page returned.
            if (valorBusca.equals("") || campo.equals("")) {
                countRegistros = getCountRegistros("TDAV_SERVICOSI");
            } else {
                query = getRegistros(String.format("SELECT COUNT(TDAV_SERVICOSI.ID) AS CONT FROM TDAV_SERVICOSI WHERE TDAV_SERVICOSI.%s like ?",
                        nomeColuna(campo)), valorBusca.toUpperCase());
                query.next();
                countRegistros = query.getInt("CONT");
            }
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);
            return value;
        } finally {
            // This runs on success and on failure, so a thrown SQL error still releases the
            // connection.
            closeConnection();
        }
    }

    /**
     * Upper-cases the field name and accepts it only as a plain identifier: a letter or underscore
     * followed by letters, digits, underscores or $. For example, "descricao" becomes "DESCRICAO",
     * while "ID OR 1=1" is rejected with IllegalArgumentException before any SQL runs.
     */
    private static String nomeColuna(String campo) {
        String coluna = campo.toUpperCase();
        if (!coluna.matches("[A-Z_][A-Z0-9_$]*")) {
            throw new IllegalArgumentException("Campo de busca inv\u00e1lido: " + campo);
        }
        return coluna;
    }

    @Override
    public ArrayList<OrdemServicoItem> buscar(int idOrdemServico) throws Exception {
        ArrayList<OrdemServicoItem> lista = new ArrayList<>();
        try {
            query = getRegistros(selectSQL + " WHERE ID_DAV_SERVICOS=?", idOrdemServico);
            while (query.next()) {
                lista.add(getObjeto());
            }
        } finally {
            closeConnection();
        }
        return lista;
    }

    @Override
    public OrdemServicoItem getObjeto() throws Exception {
        OrdemServicoItem objeto = new OrdemServicoItem();
        objeto.setId(query.getInt("ID"));
        objeto.setOrdemServico(new OrdemServicoBusiness().buscar(query.getInt("ID_DAV_SERVICOS")));
        objeto.setProduto(new ProdutoBusiness().buscar(query.getInt("ID_PRODUTO")));
        objeto.setDescricao(query.getString("DESCRICAO"));
        objeto.setQtdade(query.getDouble("QTDADE"));
        objeto.setVlrUnit(query.getDouble("VLR_UNIT"));
        objeto.setCusto(query.getDouble("CUSTO"));
        objeto.setUnimed(query.getString("UNIMED"));
        objeto.setDtInclusao(query.getDate("DT_INCLUSAO"));
        objeto.setCancelado(query.getInt("CANCELADO"));
        objeto.setMd5(query.getString("MD5"));
        objeto.setServico(query.getInt("SERVICO"));
        objeto.setVlrTotal(query.getDouble("VLR_TOTAL"));
        objeto.setCodigoBarras(query.getString("CODIGO_BARRAS"));
        objeto.setComplemento(query.getString("COMPLEMENTO"));
        objeto.setReferencia(new ReferenciaBusiness().buscar(query.getInt("ID_REFERENCIA")));
        objeto.setNrPedidoCompra(query.getString("NR_PEDIDO_COMPRA"));
        objeto.setNrItemPedidoCompra(query.getInt("NR_ITEM_PEDIDO_COMPRA"));
        objeto.setPcComissao(query.getDouble("PC_COMISSAO"));
        objeto.setFuncionario(new EntidadeBusiness().buscar(query.getInt("ID_FUNCIONARIO")));
        return objeto;
    }

    /**
     * Saves a batch of items under one order, and a null list saves nothing. The order is looked
     * up again for each item and attached before the single-item gravar runs.
     */
    public void gravar(int idOrdemServico, ArrayList<OrdemServicoItem> items) throws Exception {
        if (items == null) {
            return;
        }
        for (OrdemServicoItem item : items) {
            item.setOrdemServico(new OrdemServicoBusiness().buscar(idOrdemServico));
            gravar(item);
        }
    }

    /**
     * Returns the id when a row with that id exists under that order, and 0 otherwise. An
     * SQLException also yields 0; it is printed rather than passed on.
     */
    private int existeItem(int idOrdemServico, int id) {
        try {
            query = getRegistros("SELECT ID FROM TDAV_SERVICOSI WHERE ID_DAV_SERVICOS=? AND ID=?", idOrdemServico, id);
            if (query.next()) {
                return query.getInt("ID");
            }
        } catch (SQLException ex) {
            ex.printStackTrace();

        } finally {
            closeConnection();
        }
        return 0;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        OrdemServicoItem item = (OrdemServicoItem) value;
        item.setId(existeItem(item.getIdPedido(), item.getId()));
        // These 19 values follow the column order after ID. A missing reference or employee is
        // stored as null instead of being dereferenced.
        ArrayList<Object> valores = new ArrayList<>(Arrays.asList(item.getIdPedido(), item.getIdProduto(),
                item.getDescricao(), item.getQtdade(), item.getVlrUnit(), item.getCusto(), item.getUnimed(),
                item.getDtInclusao(), item.getCancelado(), item.getMd5(), item.getServico(), item.getVlrTotal(),
                item.getCodigoBarras(), item.getComplemento(), item.getReferencia() == null ? null : item.getReferencia().getId(),
                item.getNrPedidoCompra(), item.getNrItemPedidoCompra(), item.getPcComissao(),
                item.getFuncionario() == null ? null : item.getFuncionario().getId()));
        if (item.getId() == 0) {
            //insere o registro
            item.setId(getID("TDAV_SERVICOSI"));
            valores.add(0, item.getId());
            return Resposta.getResposta(executa(this.insertSQL, valores.toArray()));
        } else {
            //altera o registro
            valores.add(0, item.getId());
            // For example, with id 7 the list becomes 7, the 19 values, 7, matching SET ID=? first
            // and WHERE ID=? last.
            valores.add(item.getId());
            return Resposta.getResposta(executa(this.updateSQL, valores.toArray()));
        }
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        // Deletes by the ID column alone, without checking which order the row belongs to.
        return Resposta.getResposta(executa(this.deleteSQL, id));
    }

    @Override
    public ArrayList<OrdemServicoItem> buscarTodos() throws Exception {
        ArrayList<OrdemServicoItem> lista = new ArrayList<>();
        try {
            query = getRegistros(selectSQL);
            while (query.next()) {
                lista.add(getObjeto());
            }
        } finally {
            closeConnection();
        }
        return lista;
    }

}
