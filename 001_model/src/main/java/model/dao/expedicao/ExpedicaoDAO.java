/*
 * Finds and saves the shipment record of an invoice. The three lookups differ only in how they
 * pick the invoice: by number and series, by access key, or by id. Each hands a WHERE suffix to
 * busca, which runs it against selectSQL, maps the first row with getObjeto and closes the
 * connection. gravar inserts or updates the same columns that getObjeto reads.
 */
package model.dao.expedicao;

import model.business.expedicao.Expedicao;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;

/**
 * Shipments (TEXPEDICAO) of invoices (TNOTA_FISCAL), one per invoice.
 */
public class ExpedicaoDAO extends ConnectionFactory {

    public ExpedicaoDAO() {
        // The INNER JOIN lets the filters name invoice columns through the alias N. A shipment
        // whose ID_NOTA_FISCAL has no matching invoice row is therefore never found.
        selectSQL = "SELECT E.ID, E.ID_NOTA_FISCAL, E.DT_HR_EXPEDICAO, E.ID_FUNCIONARIO, E.QTD_VOLUMES, E.OBSERVACAO, E.STATUS "
                + "FROM TEXPEDICAO E INNER JOIN TNOTA_FISCAL N ON (N.ID = E.ID_NOTA_FISCAL)";
        insertSQL = "INSERT INTO TEXPEDICAO(ID, ID_NOTA_FISCAL, DT_HR_EXPEDICAO, ID_FUNCIONARIO, QTD_VOLUMES, OBSERVACAO, STATUS) VALUES(?, ?, ?, ?, ?, ?, ?)";
        updateSQL = "UPDATE TEXPEDICAO SET ID_NOTA_FISCAL=?, DT_HR_EXPEDICAO=?, ID_FUNCIONARIO=?, QTD_VOLUMES=?, OBSERVACAO=?, STATUS=? WHERE ID=?";
    }

    public Expedicao buscaEspedicaoNrNF(String nrNF, String serieNF) throws Exception {
        return busca(" WHERE N.NUMERO=? AND N.SERIE=?", nrNF, serieNF);
    }

    public Expedicao buscaEspedicaoChaveNF(String chaveNF) throws Exception {
        return busca(" WHERE N.CHAVE_NF=?", chaveNF);
    }

    public Expedicao buscaEspedicaoIdNF(int idNF) throws Exception {
        return busca(" WHERE N.ID=?", idNF);
    }

    /**
     * The shipment of the invoice that the filter selects; null when it has none.
     */
    private Expedicao busca(String filtro, Object... valores) throws Exception {
        try {
            query = getRegistros(selectSQL + filtro, valores);
            if (query.next()) {
                return getObjeto();
            }
            return null;
        } finally {
            closeConnection();
        }
    }

    public Expedicao getObjeto() throws Exception {
        Expedicao objeto = new Expedicao();
        objeto.setId(query.getInt("ID"));
        objeto.setIdNotaFiscal(query.getInt("ID_NOTA_FISCAL"));
        objeto.setDtHrExpedicao(query.getTimestamp("DT_HR_EXPEDICAO"));
        // getInt reads a NULL ID_FUNCIONARIO or QTD_VOLUMES as 0.
        objeto.setIdFuncionario(query.getInt("ID_FUNCIONARIO"));
        objeto.setQtdVolumes(query.getInt("QTD_VOLUMES"));
        objeto.setObservacao(query.getString("OBSERVACAO"));
        objeto.setStatus(query.getInt("STATUS"));
        return objeto;
    }

    /**
     * An id of 0 marks a new shipment, which receives its id from the generator; the answer
     * carries the id.
     */
    public Resposta gravar(Expedicao objeto) throws Exception {
        try {
            if (objeto.getId() == 0) {
                objeto.setId(getID("TEXPEDICAO"));
                executa(insertSQL, objeto.getId(), objeto.getIdNotaFiscal(), objeto.getDtHrExpedicao(), objeto.getIdFuncionario(),
                        objeto.getQtdVolumes(), objeto.getObservacao(), objeto.getStatus());
            } else {
                // The id goes last in the update to fill WHERE ID=?. The other six values follow
                // the order of the SET list.
                executa(updateSQL, objeto.getIdNotaFiscal(), objeto.getDtHrExpedicao(), objeto.getIdFuncionario(),
                        objeto.getQtdVolumes(), objeto.getObservacao(), objeto.getStatus(), objeto.getId());
            }
            // The id is sent back as plain String.valueOf text, for example "42" for id 42.
            return Resposta.getResposta(true, String.valueOf(objeto.getId()));
        } finally {
            closeConnection();
        }
    }
}
