/*
 * Maintains payment types in TTIPO_PGTO through the ICadastro operations. The constructor fixes
 * the four statements. The readers map rows of the shared query field through getObjeto, while
 * gravar and deletar wrap executa's result in a Resposta. Every method that touches the database
 * closes the connection in finally, on success or on an exception.
 */
package model.dao.tipoPagamento;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.resposta.Resposta;
import model.business.tipoPagamento.TipoPagamento;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

/**
 * Payment types (TTIPO_PGTO), which orders and quotes name by ID_TIPO_PGTO.
 */
public class TipoPagamentoDAO extends ConnectionFactory implements ICadastro {

    public TipoPagamentoDAO() {
        this.selectSQL = "SELECT ID, DESCRICAO FROM TTIPO_PGTO";
        this.insertSQL = "INSERT INTO TTIPO_PGTO(ID, DESCRICAO) VALUES(?, ?)";
        this.updateSQL = "UPDATE TTIPO_PGTO SET DESCRICAO=? WHERE ID=?";
        this.deleteSQL = "DELETE FROM TTIPO_PGTO WHERE ID=?";
    }

    @Override
    public ArrayList<TipoPagamento> buscarTodos() throws Exception {
        ArrayList<TipoPagamento> lista = new ArrayList<>();
        try {
            this.query = this.getRegistros(this.selectSQL + " ORDER BY ID");
            while (this.query.next())
                lista.add(this.getObjeto());
            return lista;
        } finally {
            this.closeConnection();
        }
    }

    @Override
    public TipoPagamento getObjeto() throws SQLException {
        TipoPagamento objeto = new TipoPagamento();
        objeto.setId(this.query.getInt("ID"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));
        return objeto;
    }

    @Override
    public TipoPagamento buscar(int id) throws Exception {
        try {
            this.query = this.getRegistros(this.selectSQL + " WHERE ID=?", id);
            return this.query.next() ? this.getObjeto() : null;
        } finally {
            this.closeConnection();
        }
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        // The cast throws ClassCastException for any argument that is not a TipoPagamento, before
        // any database work is done.
        TipoPagamento objeto = (TipoPagamento) value;
        try {
            // An id of 0 marks a new type. Its id comes from GEN_TIPO_PGTO and is set on the
            // object before the insert, so the caller sees it afterwards. Any other id updates the
            // description of that row.
            if (objeto.getId() == 0) {
                objeto.setId(this.getGenerator("GEN_TIPO_PGTO"));
                return Resposta.getResposta(this.executa(this.insertSQL, objeto.getId(), objeto.getDescricao()));
            }
            // The parameters follow updateSQL's placeholders: description first, id last.
            return Resposta.getResposta(this.executa(this.updateSQL, objeto.getDescricao(), objeto.getId()));
        } finally {
            this.closeConnection();
        }
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        try {
            return Resposta.getResposta(this.executa(this.deleteSQL, id));
        } finally {
            this.closeConnection();
        }
    }
}
