/*
 * Reads invoices from their header rows, then fills in each one's customer, shipment and items.
 * All reads share the inherited query field and the single connection. buscarTodos therefore
 * gathers every header row and closes the connection before it calls completa, which runs its own
 * item query on that same field and connection. busca follows the same order for a single row. The
 * customer and the shipment are loaded through new ViewEntidadeDAO and ExpedicaoDAO instances, so
 * those reads leave this DAO's query alone.
 */
package model.dao.expedicao;

import java.util.ArrayList;

import model.business.expedicao.NotaFiscal;
import model.business.expedicao.NotaFiscalItem;
import model.dao.entidade.ViewEntidadeDAO;
import model.dao.factory.ConnectionFactory;

/**
 * Invoices (TNOTA_FISCAL) with their customer, items (TNOTA_FISCAL_ITEM) and shipment.
 */
public class NotaFiscalDAO extends ConnectionFactory {

    public NotaFiscalDAO() {
        // This is the base header query: busca appends a WHERE clause with placeholders, and
        // buscarTodos appends an ORDER BY.
        selectSQL = "SELECT ID, NUMERO, SERIE, CHAVE_NF, EMISSAO, ID_CLIENTE, STATUS, STATUS_NFE FROM TNOTA_FISCAL";
    }

    public ArrayList<NotaFiscal> buscarTodos() throws Exception {
        ArrayList<NotaFiscal> lista = new ArrayList<NotaFiscal>();
        try {
            // Rows come back in ascending ID order, so the returned list keeps that order.
            query = getRegistros(selectSQL + " ORDER BY ID");
            while (query.next()) {
                lista.add(getObjeto());
            }
        } finally {
            closeConnection();
        }
        // completa runs only after the loop and the close, because it assigns a new result set to
        // query; calling it inside the while loop would replace the result set being walked.
        for (NotaFiscal nf : lista) {
            completa(nf);
        }
        return lista;
    }

    public NotaFiscal buscarNumeroNF(String nrNF, String serieNF) throws Exception {
        // Only the first matching row is returned; with no ORDER BY, which one that is depends on
        // the database when several rows share the number and series.
        return busca(" WHERE NUMERO=? AND SERIE=?", nrNF, serieNF);
    }

    public NotaFiscal buscarChaveNF(String chaveNF) throws Exception {
        return busca(" WHERE CHAVE_NF=?", chaveNF);
    }

    private NotaFiscal busca(String filtro, Object... valores) throws Exception {
        NotaFiscal objeto = null;
        try {
            query = getRegistros(selectSQL + filtro, valores);
            if (query.next()) {
                objeto = getObjeto();
            }
        } finally {
            closeConnection();
        }
        // Returns null when no row matched; only a found invoice is completed.
        return objeto == null ? null : completa(objeto);
    }

    /**
     * Reads the current row; the customer id is kept on the customer until completa loads it.
     */
    public NotaFiscal getObjeto() throws Exception {
        NotaFiscal objeto = new NotaFiscal();
        objeto.setId(query.getInt("ID"));
        objeto.setNumero(query.getString("NUMERO"));
        objeto.setSerie(query.getString("SERIE"));
        objeto.setChaveNF(query.getString("CHAVE_NF"));
        objeto.setEmissao(query.getTimestamp("EMISSAO"));
        objeto.getCliente().setId(query.getInt("ID_CLIENTE"));
        objeto.setStatus(query.getInt("STATUS"));
        objeto.setStatusNFe(query.getString("STATUS_NFE"));
        return objeto;
    }

    /**
     * Loads the customer, the items by SEQ and the shipment, if any.
     */
    private NotaFiscal completa(NotaFiscal objeto) throws Exception {
        // The customer that getObjeto created, which holds only ID_CLIENTE, is replaced by
        // whatever ViewEntidadeDAO returns for that id.
        objeto.setCliente(new ViewEntidadeDAO().buscar(objeto.getCliente().getId()));
        objeto.setExpedicao(new ExpedicaoDAO().buscaEspedicaoIdNF(objeto.getId()));
        try {
            // This query opens this DAO's connection again, since busca or buscarTodos closed it.
            // Items are appended to the invoice's list in SEQ order.
            query = getRegistros("SELECT ID, ID_NOTA_FISCAL, SEQ, ID_PRODUTO, CODIGO, DESCRICAO, UNIDADE, QTD, QTD_CONFERIDA, VLR_UNIT, VLR_TOTAL "
                    + "FROM TNOTA_FISCAL_ITEM WHERE ID_NOTA_FISCAL=? ORDER BY SEQ", objeto.getId());
            while (query.next()) {
                NotaFiscalItem item = new NotaFiscalItem();
                item.setId(query.getInt("ID"));
                item.setIdNotaFiscal(query.getInt("ID_NOTA_FISCAL"));
                item.setSeq(query.getInt("SEQ"));
                item.setIdProduto(query.getInt("ID_PRODUTO"));
                item.setCodigo(query.getString("CODIGO"));
                item.setDescricao(query.getString("DESCRICAO"));
                item.setUnidade(query.getString("UNIDADE"));
                item.setQtd(query.getDouble("QTD"));
                item.setQtdConferida(query.getDouble("QTD_CONFERIDA"));
                item.setVlrUnit(query.getDouble("VLR_UNIT"));
                item.setVlrTotal(query.getDouble("VLR_TOTAL"));
                objeto.getItems().add(item);
            }
            // The return happens inside the try, so the finally closes the connection only after
            // every item row has been read.
            return objeto;
        } finally {
            closeConnection();
        }
    }
}
