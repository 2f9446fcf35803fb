/*
 * Keeps the country table TPAIS, keyed by COD_BACEN: it lists, pages and exports rows, and saves a
 * Pais by updating it when its code exists or inserting it otherwise. Each read fills the
 * inherited query field, maps rows through getObjeto and closes the connection in a finally block.
 * loadStream writes the whole table into memory as semicolon-separated CSV.
 */
package model.dao.pais;

import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.pais.Pais;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Const;
import sys.util.Funcoes;
import sys.util.Tipo;
import sys.util.csv.CsvWriter;

public class PaisDAO extends ConnectionFactory implements ICadastro {

    public PaisDAO() {
        this.selectSQL = "SELECT COD_BACEN, NOME, SIGLA FROM TPAIS";
        this.insertSQL = "INSERT INTO TPAIS(COD_BACEN, NOME, SIGLA) VALUES (?, ?, ?)";
        this.deleteSQL = "DELETE FROM TPAIS WHERE COD_BACEN=?";
        // The update parameters are name, sigla, then the code for the WHERE clause, which is the
        // order gravar passes them in.
        this.updateSQL = "UPDATE TPAIS SET NOME=?, SIGLA=? WHERE COD_BACEN=?";
    }

    /**
     * idxPag rows are skipped and up to numberRows returned, so numberRows 50 with idxPag 100
     * yields rows 101 to 150. An empty campo or valorBusca disables the filter. Otherwise the
     * filter value is upper-cased and bound with no wildcards added.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("COD_BACEN", "Cod.", Tipo.TEXTO));
        colunas.add(new Coluna("NOME", "PA\ufffdS", Tipo.TEXTO));
        colunas.add(new Coluna("SIGLA", "Sigla", Tipo.TEXTO));

        value.setColunas(colunas);
        value.setIdxFieldId(0);
        try {
            if (valorBusca.equals("") || campo.equals("")) {
                // Faz a consulta inicial
                query = getRegistros(String.format(" SELECT FIRST %s SKIP %s COD_BACEN, NOME, SIGLA FROM TPAIS", numberRows, idxPag));
            } else {
                // Only a name that passed nomeColuna is formatted into the SQL, while the LIKE
                // value is bound.
                query = getRegistros(String.format("SELECT FIRST %s SKIP %s COD_BACEN, NOME, SIGLA FROM TPAIS WHERE %s LIKE ?",
                        numberRows, idxPag, nomeColuna(campo)), valorBusca.toUpperCase());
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
            int countRegistros = 1;
            if (valorBusca.equals("") || campo.equals("")) {
                countRegistros = getCountRegistros("TPAIS");
            } else {
                // The count uses the same condition as the page query, so the total is the number
                // of matches, not the page length.
                query = getRegistros(String.format("SELECT COUNT(COD_BACEN) AS CONT FROM TPAIS WHERE TPAIS.%s like ?", nomeColuna(campo)), valorBusca.toUpperCase());
                query.next();
                countRegistros = query.getInt("CONT");
            }
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);
            return value;
        } finally {
            closeConnection();
        }
    }

    /**
     * Upper-cases the name and accepts only a bare identifier, otherwise it throws
     * IllegalArgumentException. For example, "nome" becomes "NOME".
     */
    private static String nomeColuna(String campo) {
        String coluna = campo.toUpperCase();
        if (!coluna.matches("[A-Z_][A-Z0-9_$]*")) {
            throw new IllegalArgumentException("Campo de busca inv\u00e1lido: " + campo);
        }
        return coluna;
    }

    @Override
    public ArrayList<Pais> buscarTodos() throws Exception {
        ArrayList<Pais> lista = new ArrayList<>();
        try {
            query = getRegistros(this.selectSQL);
            while (query.next()) {
                lista.add(getObjeto());
            }
        } finally {
            closeConnection();
        }
        return lista;
    }

    @Override
    public Pais getObjeto() throws Exception {
        Pais objeto = new Pais();
        objeto.setCodBacen(query.getString("COD_BACEN"));
        objeto.setNome(query.getString("NOME"));
        objeto.setSigla(query.getString("SIGLA"));
        return objeto;
    }

    @Override
    public Pais buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE COD_BACEN=?", id);
            if (query.next()) {
                return getObjeto();
            }
        } finally {
            closeConnection();
        }
        return null;
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        return Resposta.getResposta(executa(this.deleteSQL, id));
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        Pais objeto = (Pais) value;
        if (existeRegistro("TPAIS", "COD_BACEN", "=", Funcoes.getFmtValue(Tipo.TEXTO, objeto.getCodBacen()))) {
            //Altera o Registro
            executa(this.updateSQL,
                    objeto.getNome(),
                    objeto.getSigla(),
                    objeto.getCodBacen());
        } else {
            //Insere novo registro
            executa(this.insertSQL, objeto.getCodBacen(), objeto.getNome(), objeto.getSigla());
        }
        return Resposta.getResposta(true);
    }

    /**
     * Each row becomes one three-field record: the code formatted as an integer, and name and
     * sigla as text. The writer is closed before the stream is returned, and the stream holds the
     * bytes written.
     */
    public ByteArrayOutputStream loadStream(Timestamp atualizacao) throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
        try {
            query = getRegistros("SELECT COD_BACEN, NOME, SIGLA FROM TPAIS");
            while (query.next()) {
                String[] campos = new String[3];
                campos[0] = Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("COD_BACEN"));
                campos[1] = Funcoes.getFmtValue(Tipo.TEXTO, query.getString("NOME"));
                campos[2] = Funcoes.getFmtValue(Tipo.TEXTO, query.getString("SIGLA"));
                writer.writeRecord(campos);
            }
            writer.endRecord();
            writer.close();
            return stream;
        } finally {
            closeConnection();
        }
    }
}
