/*
 * Maps brand rows of TMARCA, which hold only an id and a description, to MarcaProduto objects. The
 * constructor sets the statement templates. buscar and buscarTodos read through the inherited
 * query cursor and getObjeto, getConsulta returns a paged, optionally filtered grid plus a total,
 * and gravar inserts or updates by whether the id is zero. buscar and buscarTodos catch
 * SQLException, print its stack trace and return null, so callers get null both for a missing
 * brand and for a failed query.
 */
package model.dao.produto;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.marcaProduto.MarcaProduto;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class MarcaDAO extends ConnectionFactory implements ICadastro {

    public MarcaDAO() {
        this.selectSQL = "SELECT ID,DESCRICAO FROM TMARCA";
        this.insertSQL = "INSERT INTO TMARCA(ID,DESCRICAO) VALUES(?,?)";
        this.updateSQL = "UPDATE TMARCA SET DESCRICAO = ? WHERE ID = ?";
        this.deleteSQL = "DELETE FROM TMARCA WHERE ID = ?";
    }

    @Override
    public MarcaProduto getObjeto() throws Exception {
        // Reads the current row of the shared cursor, so it is only valid after next() has
        // returned true.
        MarcaProduto objeto = new MarcaProduto();
        objeto.setId(this.query.getInt("ID"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));
        return objeto;
    }

    @Override
    public Resposta deletar(Object id) throws Exception {

        // The id is bound as the statement's only parameter, and the Resposta wraps executa's
        // result.
        return Resposta.getResposta(executa(this.deleteSQL, id));
    }

    /**
     * idxPag is the number of rows skipped and numberRows the page size: idxPag 30 with numberRows
     * 15 returns rows 31 to 45. With an empty value or field, or a field that fails the identifier
     * check, the page and total cover the whole table.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();

        // Definição das Colunas
        ArrayList<Coluna> colunas = new ArrayList<>();
        // 0
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        // 1
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));

        value.setColunas(colunas);
        // Position 0, the ID column, is the key of each grid row.
        value.setIdxFieldId(0);
        // Fim da definicao das Colunas

        try {
            // o nome do campo entra direto no SQL, então só se aceita um identificador
            if (!valorBusca.equals("") && !campo.equals("") && campo.matches("[\\w.]+")) {
                // The field is upper-cased and qualified with TMARCA, and the search value is
                // upper-cased and bound to the LIKE. No % is added, so matching is exact unless
                // the caller includes wildcards.
                this.query = getRegistros(String.format("SELECT FIRST %s SKIP %s ID, DESCRICAO FROM TMARCA WHERE TMARCA.%s like ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            } else {
                this.query = getRegistros(String.format("SELECT FIRST %s SKIP %s ID, DESCRICAO FROM TMARCA", numberRows, idxPag));
            }

            ArrayList<Linha> registros = new ArrayList<>();
            while (this.query.next()) {
                Linha linha = new Linha();
                // getObjetos receives the column list while the cursor is on each row, and its
                // result becomes that row's cells.
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }

            value.setRegistros(registros);

            // Fim do Carregamento dos Registros
            // Carredando o Totalizador de Registros
            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);

            // With a filter the total counts the rows that match it, as the page does; without one,
            // every row of TMARCA.
            int countRegistros;
            if (!valorBusca.equals("") && !campo.equals("") && campo.matches("[\\w.]+")) {
                this.query = getRegistros(String.format("SELECT COUNT(ID) AS CONT FROM TMARCA WHERE TMARCA.%s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
                // COUNT returns exactly one row, so one next() is enough before reading CONT.
                this.query.next();
                countRegistros = this.query.getInt("CONT");
            } else {
                countRegistros = getCountRegistros("TMARCA");
            }
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);
            return value;
        } finally {
            closeConnection();
        }

    }

    @Override
    public Resposta gravar(Object value) throws Exception {

        MarcaProduto objeto = (MarcaProduto) value;
        if (objeto.getId() == 0) {
            // A new brand gets its id from getID on TMARCA, stored back on the object so the
            // caller can read it after saving.
            objeto.setId(getID("TMARCA"));
            executa(this.insertSQL, objeto.getId(), objeto.getDescricao());
        } else {
            // The update binds the description first and the id last, as updateSQL expects.
            executa(this.updateSQL, objeto.getDescricao(), objeto.getId());
        }
        // Returns success whenever executa does not throw.
        return Resposta.getResposta(true);
    }

    @Override
    public ArrayList<MarcaProduto> buscarTodos() throws Exception {
        try {
            this.query = getRegistros(this.selectSQL);
            ArrayList<MarcaProduto> lista = new ArrayList<>();
            while (this.query.next()) {
                lista.add(this.getObjeto());
            }
            return lista;

        } catch (SQLException e) {
            // Only SQLException is swallowed here; other exceptions still propagate, and the
            // finally block closes the connection in every case.
            e.printStackTrace();
        } finally {
            closeConnection();
        }
        // Reached only after a caught SQLException.
        return null;
    }

    @Override
    public MarcaProduto buscar(int id) throws Exception {
        try {
            this.query = getRegistros(this.selectSQL + " WHERE ID=?", id);
            if (!this.query.next()) {
                return null;
            }
            return this.getObjeto();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            closeConnection();
        }
        // Also reached only after a caught SQLException.
        return null;
    }
}
