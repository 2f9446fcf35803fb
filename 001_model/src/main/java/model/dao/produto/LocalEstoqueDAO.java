/*
 * Reads and writes stock-location rows of TLOCALIZACAO_ESTOQUE as LocalEstoque objects. The
 * constructor fills the inherited select, insert, update and delete templates. buscar and
 * buscarTodos run selectSQL into the inherited query cursor and turn each current row into an
 * object through getObjeto. getConsulta builds a paged grid with a record total, and gravar
 * inserts or updates depending on whether the id is zero. Every method that opens a cursor closes
 * the connection in a finally block, so getObjeto is only valid while that cursor sits on a row.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.LocalEstoque;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class LocalEstoqueDAO extends ConnectionFactory implements ICadastro {

    public LocalEstoqueDAO() {
        // insertSQL and updateSQL use positional parameters, so gravar must pass its values in
        // exactly these column orders, with the id first for the insert and last for the update.
        this.selectSQL = "SELECT ID,CODIGO,DESCRICAO,ID_LOC_ESTOQUE FROM TLOCALIZACAO_ESTOQUE";
        this.insertSQL = "INSERT INTO TLOCALIZACAO_ESTOQUE(ID,CODIGO,DESCRICAO,ID_LOC_ESTOQUE) VALUES(?,?,?,?)";
        this.updateSQL = "UPDATE TLOCALIZACAO_ESTOQUE SET CODIGO = ?, DESCRICAO = ?, ID_LOC_ESTOQUE = ? WHERE ID = ?";
        this.deleteSQL = "DELETE FROM TLOCALIZACAO_ESTOQUE WHERE ID = ?";
    }

    /**
     * Builds one page of the lookup grid. idxPag is passed as the SKIP count, so it is a row
     * offset rather than a page number: numberRows 20 with idxPag 40 returns rows 41 to 60. A
     * filter applies only when valorBusca and campo are both non-empty and campo passes the
     * identifier check; otherwise the whole table is paged and counted.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();
        // Definição das Colunas
        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.INTEIRO, false));
        colunas.add(new Coluna("CODIGO", "C\ufffddigo", Tipo.TEXTO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        value.setColunas(colunas);
        // Index 0 of colunas is the ID column, which serves as each grid row's key.
        value.setIdxFieldId(0);
        // Fim da Definição das Colunas

        try {
            // o nome do campo entra direto no SQL, então só se aceita um identificador
            if (!valorBusca.equals("") && !campo.equals("") && campo.matches("[\\w.]+")) {
                // campo is upper-cased and placed after the table prefix, while valorBusca is
                // upper-cased and bound to the LIKE parameter. No wildcards are added, so a search
                // for cx% becomes CX%, and input without % must match the whole value.
                this.query = getRegistros(String.format("SELECT FIRST %s SKIP %s  ID, CODIGO, DESCRICAO FROM TLOCALIZACAO_ESTOQUE WHERE TLOCALIZACAO_ESTOQUE.%s like ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            } else {
                this.query = getRegistros("SELECT FIRST " + numberRows + " SKIP " + idxPag + "  ID, CODIGO, DESCRICAO FROM TLOCALIZACAO_ESTOQUE");
            }
            // Carregando os Registros
            ArrayList<Linha> registros = new ArrayList<>();
            // getObjetos is given the column list while the cursor sits on each row, and its
            // result becomes that row's cells.
            while (query.next()) {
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
                // Reassigns the shared cursor once the page has been fully read. The condition and
                // bound value match the page query, so the total counts every matching row, not
                // just the page. COUNT returns one row, so the single next() lands on it.
                this.query = getRegistros(String.format("SELECT COUNT(TLOCALIZACAO_ESTOQUE.ID) AS CONT FROM TLOCALIZACAO_ESTOQUE WHERE TLOCALIZACAO_ESTOQUE.%s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
                query.next();
                countRegistros = query.getInt("CONT");
            } else {
                countRegistros = getCountRegistros("TLOCALIZACAO_ESTOQUE");
            }
            totalizador.setTotal(countRegistros);
            // Fim do Carregamento do Totalizador de Registros
            value.getTotalizadores().add(totalizador);
            // Fim do Carregamento dos Totalizadores
            return value;
        } finally {
            // Runs on both return and exception, after both queries have been consumed.
            closeConnection();
        }
    }

    @Override
    public ArrayList<LocalEstoque> buscarTodos() throws Exception {
        ArrayList<LocalEstoque> lista = new ArrayList<>();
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

    @Override
    public LocalEstoque getObjeto() throws Exception {
        LocalEstoque objeto = new LocalEstoque();
        // Reads by column name from the current row of the shared cursor. JDBC getInt yields 0 for
        // a NULL ID_LOC_ESTOQUE, the same value gravar maps back to NULL.
        objeto.setId(this.query.getInt("ID"));
        objeto.setCodigo(this.query.getString("CODIGO"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));
        objeto.setIdLocEstoque(this.query.getInt("ID_LOC_ESTOQUE"));
        return objeto;
    }

    @Override
    public LocalEstoque buscar(int id) throws Exception {
        try {
            // Returns null when no row has the given id; the id is bound as a parameter, not
            // concatenated.
            this.query = getRegistros(this.selectSQL + " WHERE ID=?", id);
            if (!this.query.next()) {
                return null;
            }
            return this.getObjeto();
        } finally {
            closeConnection();
        }
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        // The id is bound as the only parameter, and executa's result is wrapped in a Resposta.
        return Resposta.getResposta(executa("DELETE FROM TLOCALIZACAO_ESTOQUE WHERE ID=?;", id));
    }

    public Resposta alt(int id) throws Exception {
        return Resposta.getResposta(executa("UPDATE TLOCALIZACAO_ESTOQUE SET CODIGO=?,DESCRICAO=?,ID_LOC_ESTOQUE=? WHERE ID=?;", id));
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        // An id of 0 marks a new record. Its id comes from the GEN_LOCALIZACAO_ESTOQUE generator
        // and is written back into the object before the insert, so the caller sees the assigned
        // key. Any other id updates the existing row.
        LocalEstoque objeto = (LocalEstoque) value;
        int id = objeto.getId();
        if (id == 0) {

            id = getGenerator("GEN_LOCALIZACAO_ESTOQUE");
            objeto.setId(id);

            // VERIFICANDO SE O IDLOCESTOQUE É 0, SE FOR SETA ELE COMO NULL.
            executa(this.insertSQL, objeto.getId(), objeto.getCodigo(), objeto.getDescricao(), objeto.getIdLocEstoque() != 0 ? objeto.getIdLocEstoque() : null);
        } else {
            executa(this.updateSQL, objeto.getCodigo(), objeto.getDescricao(), objeto.getIdLocEstoque() != 0 ? objeto.getIdLocEstoque() : null, objeto.getId());
        }
        // Reports success once executa returns; a failing statement surfaces as an exception
        // instead.
        return Resposta.getResposta(true);
    }
}
