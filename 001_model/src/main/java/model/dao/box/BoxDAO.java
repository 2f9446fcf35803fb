/*
 * Answers box requests with SQL run on the inherited query field. Each method that queries runs
 * its statement and closes the connection in a finally block, so every call stands alone. getResu
 * maps a joined sheet, user and form row through getObjeto, and responder writes the answer back
 * with updateSQL.
 */
package model.dao.box;

import java.util.ArrayList;

import model.business.box.Opcao;
import model.business.box.Resu;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;

/**
 * Box: users (TBOX_USUARIO), forms (TBOX_FORM) with their options (TBOX_OPCAO) and the answer
 * sheets of a user to a form (TBOX_RESU).
 */
public class BoxDAO extends ConnectionFactory {

    public BoxDAO() {
        // The inner join drops sheets whose user code has no TBOX_USUARIO row, while the left join
        // keeps sheets without a form and leaves DESC_FORM null.
        selectSQL = "SELECT R.ID, R.COD_USU, U.NOME AS NOME_USU, R.COD_FORM, F.DESCRICAO AS DESC_FORM, "
                + "R.COD_OPCAO, R.OBS, R.DT_HR_RESPOSTA, R.RESPONDIDO FROM TBOX_RESU R "
                + "INNER JOIN TBOX_USUARIO U ON (U.COD_USU = R.COD_USU) "
                + "LEFT JOIN TBOX_FORM F ON (F.COD_FORM = R.COD_FORM)";
        // Parameter order is option, note, answer time, then sheet id; RESPONDIDO is fixed at 1,
        // so an answered sheet falls out of getResu's RESPONDIDO=0 filter.
        updateSQL = "UPDATE TBOX_RESU SET COD_OPCAO=?, OBS=?, DT_HR_RESPOSTA=?, RESPONDIDO=1 WHERE ID=?";
    }

    /**
     * True when the user code is an active user.
     */
    public Resposta autenticar(String codUsu) throws Exception {
        try {
            // Inactive users, whose ATIVO is other than 1, get the same failure as unknown codes.
            query = getRegistros("SELECT NOME FROM TBOX_USUARIO WHERE COD_USU=? AND ATIVO=1", codUsu);
            if (query.next()) {
                // On success, the message carries the user's name instead of an error text.
                return Resposta.getResposta(true, query.getString("NOME"));
            }
            return Resposta.getResposta(false, "Usuario nao encontrado: " + codUsu);
        } finally {
            closeConnection();
        }
    }

    public ArrayList<Opcao> getOpcoes(String codForm) throws Exception {
        ArrayList<Opcao> lista = new ArrayList<Opcao>();
        try {
            // Options come ordered by CODIGO; an unknown form yields an empty list, not null.
            query = getRegistros("SELECT ID, COD_FORM, CODIGO, DESCRICAO FROM TBOX_OPCAO WHERE COD_FORM=? ORDER BY CODIGO", codForm);
            while (query.next()) {
                Opcao opcao = new Opcao();
                opcao.setId(query.getInt("ID"));
                opcao.setCodForm(query.getString("COD_FORM"));
                opcao.setCodigo(query.getString("CODIGO"));
                opcao.setDescricao(query.getString("DESCRICAO"));
                lista.add(opcao);
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    /**
     * The user's oldest sheet still to be answered, or null when none is pending.
     */
    public Resu getResu(String codUsu) throws Exception {
        try {
            // Only the first row is read, so with several pending sheets the lowest ID is served
            // until it is answered.
            query = getRegistros(selectSQL + " WHERE R.COD_USU=? AND R.RESPONDIDO=0 ORDER BY R.ID", codUsu);
            if (query.next()) {
                return getObjeto();
            }
            return null;
        } finally {
            closeConnection();
        }
    }

    /**
     * Reads the row the query cursor points at; callers must first have called next and got true.
     */
    public Resu getObjeto() throws Exception {
        Resu objeto = new Resu();
        objeto.setId(query.getInt("ID"));
        objeto.setCodUsu(query.getString("COD_USU"));
        objeto.setNomeUsu(query.getString("NOME_USU"));
        objeto.setCodForm(query.getString("COD_FORM"));
        objeto.setDescForm(query.getString("DESC_FORM"));
        objeto.setCodOpcao(query.getString("COD_OPCAO"));
        objeto.setObs(query.getString("OBS"));
        objeto.setDtHrResposta(query.getTimestamp("DT_HR_RESPOSTA"));
        objeto.setRespondido(query.getInt("RESPONDIDO"));
        return objeto;
    }

    /**
     * Records the chosen option on the sheet and marks it answered; the answer time is now when
     * the sheet brings none.
     */
    public Resposta responder(Resu resu) throws Exception {
        try {
            // Example: a sheet with no answer time gets the JVM's current time, while one already
            // carrying a time keeps it.
            java.sql.Timestamp dtHr = resu.getDtHrResposta() != null ? resu.getDtHrResposta() : new java.sql.Timestamp(System.currentTimeMillis());
            return Resposta.getResposta(executa(updateSQL, resu.getCodOpcao(), resu.getObs(), dtHr, resu.getId()));
        } finally {
            closeConnection();
        }
    }
}
