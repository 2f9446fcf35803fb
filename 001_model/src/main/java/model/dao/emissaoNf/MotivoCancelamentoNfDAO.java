/*
 * Reads and writes rows of TMOTIVO_CANCELAMENTO_NF, which holds an ID and a DESCRICAO, through SQL
 * templates set in the constructor and helpers inherited from ConnectionFactory. Every read stores
 * its result set in the inherited query field. getObjeto maps the current row of that field, so it
 * must follow a query.next() that returned true. getConsulta builds a paged grid of columns, rows
 * and a total counter for a search screen. buscar, buscarTodos, gravar and deletar implement
 * ICadastro on top of the same templates.
 */
package model.dao.emissaoNf;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.emissaoNf.MotivoCancelamentoNf;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class MotivoCancelamentoNfDAO extends ConnectionFactory implements ICadastro {

    /**
     * Fills the inherited SQL templates; gravar, deletar, buscar and buscarTodos bind their
     * parameters in the order of these question marks.
     */
    public MotivoCancelamentoNfDAO() {
        selectSQL = "SELECT ID, DESCRICAO FROM TMOTIVO_CANCELAMENTO_NF";
        insertSQL = "INSERT INTO TMOTIVO_CANCELAMENTO_NF(ID, DESCRICAO) VALUES(?, ?)";
        deleteSQL = "DELETE FROM TMOTIVO_CANCELAMENTO_NF WHERE ID=?";
        updateSQL = "UPDATE TMOTIVO_CANCELAMENTO_NF SET DESCRICAO=? WHERE ID=?";
    }

    /**
     * Returns one page of rows plus the total count. idxPag is a row offset passed straight to
     * SKIP, not a page number: idxPag 20 with numberRows 10 yields rows 21 to 30. The filter
     * applies only when both campo and valorBusca are non-empty; otherwise the whole table is
     * paged.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        value.setColunas(colunas);
        // Column 0 of colunas, the ID, identifies each row of the grid.
        value.setIdxFieldId(0);

        if (!valorBusca.equals("") && !campo.equals("")) {
            // campo entra no SQL como nome de coluna; aceita apenas identificadores
            if (!campo.matches("[A-Za-z0-9_]+")) {
                throw new IllegalArgumentException("Campo inválido: " + campo);
            }
            // The search value is upper-cased and bound to the placeholder as is, with no wildcard
            // added, so a partial match needs a % supplied by the caller.
            query = getRegistros(String.format("SELECT FIRST %s SKIP %s  ID, DESCRICAO FROM TMOTIVO_CANCELAMENTO_NF WHERE TMOTIVO_CANCELAMENTO_NF.%s like ?",numberRows,idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
        } else {
            query = getRegistros("SELECT FIRST " + numberRows + " SKIP " + idxPag
                    + "  ID, DESCRICAO FROM TMOTIVO_CANCELAMENTO_NF");
        }

        ArrayList<Linha> registros = new ArrayList<>();
        while (query.next()) {
            Linha linha = new Linha();
            // Called once per row while the cursor sits on it, so each Linha gets that row's
            // values.
            linha.setCols(getObjetos(colunas));
            registros.add(linha);
        }
        value.setRegistros(registros);

        Totalizador totalizador = new Totalizador();
        totalizador.setDescricao("Total de Registros: ");
        totalizador.setOrdem(0);

        int countRegistros = 0;
        // The total comes from a separate query with the same filter but no FIRST/SKIP, so it
        // counts every match, not just the page.
        if (!valorBusca.equals("") && !campo.equals("")) {
            query = getRegistros(String.format("SELECT COUNT(TMOTIVO_CANCELAMENTO_NF.ID) AS CONT FROM TMOTIVO_CANCELAMENTO_NF WHERE TMOTIVO_CANCELAMENTO_NF.%s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
            // COUNT yields exactly one row, so a single next() positions on it.
            query.next();
            countRegistros = query.getInt("CONT");
        } else {
            countRegistros = getCountRegistros("TMOTIVO_CANCELAMENTO_NF");
        }
        totalizador.setTotal(countRegistros);
        value.getTotalizadores().add(totalizador);
        return value;
    }

    @Override
    public MotivoCancelamentoNf buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE ID=?", id);
            if (!query.next()) {
                return null;
            }
            // getObjeto runs before the finally block, so the row is read before closeConnection.
            return getObjeto();
        } finally {
            closeConnection();
        }
    }

    @Override
    public MotivoCancelamentoNf getObjeto() throws Exception {
        MotivoCancelamentoNf objeto = new MotivoCancelamentoNf();
        objeto.setId(query.getInt("ID"));
        objeto.setDescricao(query.getString("DESCRICAO"));
        return objeto;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        MotivoCancelamentoNf objeto = (MotivoCancelamentoNf) value;
        // Id 0 marks a new record: it takes an id from getID for this table and stores it on the
        // object before the insert. Any other id updates the existing row.
        if (objeto.getId() == 0) {
            objeto.setId(getID("TMOTIVO_CANCELAMENTO_NF"));
            executa(insertSQL, objeto.getId(), objeto.getDescricao());
        } else {
            // Argument order follows updateSQL: DESCRICAO first, then the ID for the WHERE clause.
            executa(updateSQL, objeto.getDescricao(), objeto.getId());
        }
        return Resposta.getResposta(true);
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        // The id is bound as given, so its type must suit the ID column; the result of executa is
        // wrapped into the Resposta.
        return Resposta.getResposta(executa(deleteSQL, id));
    }

    @Override
    public ArrayList<MotivoCancelamentoNf> buscarTodos() throws Exception {
        ArrayList<MotivoCancelamentoNf> lista = new ArrayList<>();
        try {
            // Unfiltered and unpaged: every row of the table becomes an object.
            query = getRegistros(selectSQL);
            while (query.next()) {
                lista.add(getObjeto());
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

}
