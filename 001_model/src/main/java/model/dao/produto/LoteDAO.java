/*
 * Persists product lots in TLOTE_PRODUTO and loads them back as Lote objects, including the linked
 * product. The constructor sets the statement templates. buscar and buscarTodos walk the inherited
 * query cursor and build each Lote through getObjeto, which also fetches the product through
 * ProdutoDAO. getConsulta returns a paged grid with a total, and gravar chooses insert or update
 * by whether the id is zero, taking new ids from getID on the table. The read methods close the
 * connection in a finally block.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.Lote;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class LoteDAO extends ConnectionFactory implements ICadastro {

    public LoteDAO() {
        selectSQL = "SELECT ID, ID_PRODUTO, NR_LOTE, DT_VAL, DT_FAB, STATUS, QTD_LOTE, PMC, RESPONSAVEL, QTD_DISP, DT_EMISSAO FROM TLOTE_PRODUTO";
        // Parameter positions are fixed: gravar passes the id first for the insert and last for
        // the update, with the other ten fields in the same order in both.
        insertSQL = "INSERT INTO TLOTE_PRODUTO(ID,  ID_PRODUTO, NR_LOTE, DT_VAL, DT_FAB, STATUS, QTD_LOTE, PMC, RESPONSAVEL, QTD_DISP, DT_EMISSAO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        deleteSQL = "DELETE FROM TLOTE_PRODUTO WHERE ID=?";
        updateSQL = "UPDATE TLOTE_PRODUTO SET  ID_PRODUTO=?, NR_LOTE=?, DT_VAL=?, DT_FAB=?, STATUS=?, QTD_LOTE=?, PMC=?, RESPONSAVEL=?, QTD_DISP=?, DT_EMISSAO=? WHERE ID=?";
    }

    /**
     * Returns one page of lots. idxPag is the SKIP offset and numberRows the FIRST limit, so
     * idxPag 0 with numberRows 10 yields the first ten rows. The filter is used only when
     * valorBusca and campo are both non-empty and campo passes the identifier check.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {

        Consulta value = new Consulta();
        // Definição das Colunas
        ArrayList<Coluna> colunas = new ArrayList<>();
        // Only the ID column is defined, so each grid row carries that single cell even though the
        // page query selects every lot column.
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);
        // Fim da Definição das Colunas

        try {
            // o nome do campo entra direto no SQL, então só se aceita um identificador
            if (!valorBusca.equals("") && !campo.equals("") && campo.matches("[\\w.]+")) {
                // Here campo is not prefixed with the table name, so it must name a TLOTE_PRODUTO
                // column directly. valorBusca is upper-cased and bound, with any wildcards
                // supplied by the caller.
                this.query = getRegistros(String.format("SELECT FIRST %s SKIP %s  ID,ID_PRODUTO, NR_LOTE, DT_VAL, DT_FAB, STATUS, QTD_LOTE, PMC, RESPONSAVEL, QTD_DISP, DT_EMISSAO FROM TLOTE_PRODUTO WHERE %s like ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            } else {
                this.query = getRegistros("SELECT FIRST " + numberRows + " SKIP " + idxPag + "  ID, ID_PRODUTO, NR_LOTE, DT_VAL, DT_FAB, STATUS, QTD_LOTE, PMC, RESPONSAVEL, QTD_DISP, DT_EMISSAO FROM TLOTE_PRODUTO");
            }
            // Carregando os Registros
            ArrayList<Linha> registros = new ArrayList<>();
            while (this.query.next()) {
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }
            value.setRegistros(registros);
            // Fim do Carregamento dos Registros
            // Carregando o Totalizador de Registros
            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);

            int countRegistros = 0;
            if (!valorBusca.equals("") && !campo.equals("") && campo.matches("[\\w.]+")) {
                // Runs after the page cursor has been consumed and replaces it. The condition and
                // bound value match the page query, so the total counts all matching lots. The
                // single next() moves onto the one row COUNT returns.
                this.query = getRegistros(String.format("SELECT COUNT(TLOTE_PRODUTO.ID) AS CONT FROM TLOTE_PRODUTO WHERE %s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
                this.query.next();
                countRegistros = this.query.getInt("CONT");
            } else {
                countRegistros = getCountRegistros("TLOTE_PRODUTO");
            }
            totalizador.setTotal(countRegistros);
            // Fim do Carregamento do Totalizador de Registros
            value.getTotalizadores().add(totalizador);
            // Fim do Carregamento dos Totalizadores
            return value;
        } finally {
            // Runs on return or exception, closing the connection after both queries.
            closeConnection();
        }

    }

    @Override
    public Lote buscar(int id) throws Exception {
        try {
            this.query = getRegistros(this.selectSQL + " WHERE ID=?", id);
            if (!this.query.next()) {
                return null;
            } else {
                return this.getObjeto();
            }
        } finally {
            closeConnection();
        }
    }

    @Override
    public Lote getObjeto() throws Exception {
        Lote objeto = new Lote();
        objeto.setId(this.query.getInt("ID"));
        // Each lot row triggers its own product lookup by ID_PRODUTO through a new ProdutoDAO, so
        // loading n lots in buscarTodos costs n extra lookups.
        objeto.setProduto(new ProdutoDAO().buscar(this.query.getInt("ID_PRODUTO")));
        objeto.setNrLote(this.query.getString("NR_LOTE"));
        // DT_VAL is read as a date, while DT_FAB and DT_EMISSAO are read as timestamps and keep
        // their time part.
        objeto.setDtVal(this.query.getDate("DT_VAL"));
        objeto.setDtFab(this.query.getTimestamp("DT_FAB"));
        // Numeric getters return 0 for NULL columns, so a missing status or quantity arrives as 0.
        objeto.setStatus(this.query.getInt("STATUS"));
        objeto.setQtdLote(this.query.getDouble("QTD_LOTE"));
        objeto.setPmc(this.query.getDouble("PMC"));
        objeto.setResponsavel(this.query.getString("RESPONSAVEL"));
        objeto.setQtdDisp(this.query.getDouble("QTD_DISP"));
        objeto.setDtEmissao(this.query.getTimestamp("DT_EMISSAO"));
        return objeto;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        Lote objeto = (Lote) value;
        // A zero id means a new lot: the next id comes from getID for the table and is stored on
        // the object before the insert. The product is written by its id, so getProduto must not
        // return null here.
        if (objeto.getId() == 0) {
            objeto.setId(getID("TLOTE_PRODUTO"));
            executa(this.insertSQL, objeto.getId(), objeto.getProduto().getId(), objeto.getNrLote(), objeto.getDtVal(), objeto.getDtFab(), objeto.getStatus(),
                    objeto.getQtdLote(), objeto.getPmc(), objeto.getResponsavel(), objeto.getQtdDisp(), objeto.getDtEmissao());
        } else {
            // The update binds the id last, matching WHERE ID=?.
            executa(this.updateSQL, objeto.getProduto().getId(), objeto.getNrLote(), objeto.getDtVal(), objeto.getDtFab(), objeto.getStatus(),
                    objeto.getQtdLote(), objeto.getPmc(), objeto.getResponsavel(), objeto.getQtdDisp(), objeto.getDtEmissao(), objeto.getId());
        }
        // Success is reported whenever executa returns without throwing.
        return Resposta.getResposta(true);
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        // Binds id to deleteSQL and wraps executa's result in a Resposta.
        return Resposta.getResposta(executa(this.deleteSQL, id));
    }

    @Override
    public ArrayList<Lote> buscarTodos() throws Exception {
        ArrayList<Lote> lista = new ArrayList<>();
        try {
            this.query = getRegistros(this.selectSQL);
            while (this.query.next()) {
                lista.add(this.getObjeto());
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

}
