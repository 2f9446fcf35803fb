/*
 * Reads and writes tax situations, each an id, a rate and a description in TSITUACAO_TRIBUTARIA.
 * Unlike its sibling DAOs it implements no interface, so gravar takes a typed SituacaoTributaria
 * and buscar also accepts a description. getConsulta pages and counts the table without joins. The
 * buscar methods and buscarTodos fill objects from the inherited query field through getObjeto and
 * close the connection in finally, printing a SQLException and returning null.
 */
package model.dao.produto;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.SituacaoTributaria;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;

import sys.util.Tipo;

public class SituacaoTributariaDAO extends ConnectionFactory {

    /**
     * Filterable columns. The name is formatted into the SQL text, so getConsulta checks it
     * against this list before any query runs.
     */
    private static final List<String> CAMPOS_BUSCA = Arrays.asList("ID", "ALIQUOTA", "DESCRICAO");
    
    public SituacaoTributariaDAO(){
        this.selectSQL = "SELECT ID,ALIQUOTA,DESCRICAO FROM TSITUACAO_TRIBUTARIA";
        this.insertSQL = "INSERT INTO TSITUACAO_TRIBUTARIA(ID,ALIQUOTA,DESCRICAO) VALUES(?,?,?)";
        this.updateSQL = "UPDATE TSITUACAO_TRIBUTARIA SET ALIQUOTA = ?, DESCRICAO = ? WHERE ID = ?";
        this.deleteSQL = "DELETE FROM TSITUACAO_TRIBUTARIA WHERE ID = ?";
    }
    
    /**
     * Reads the current row of query by column name, so call it only after next() returned true.
     * ALIQUOTA is read as a double.
     */
    public SituacaoTributaria getObjeto() throws Exception {
        SituacaoTributaria objeto = new SituacaoTributaria();
        objeto.setId(this.query.getInt("ID"));
        objeto.setAliquota(this.query.getDouble("ALIQUOTA"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));
        
        return objeto;
    }
    
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();

        ArrayList<Coluna> colunas = new ArrayList<Coluna>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("ALIQUOTA", "Aliquota", Tipo.NUMERICO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);

        try {
            // An unknown column name fails before any statement runs. If either value is empty, no
            // check is made and all rows are listed. The comparison uses the uppercased name, so
            // aliquota passes and becomes TSITUACAO_TRIBUTARIA.ALIQUOTA.
            if ((!valorBusca.equals("") && !campo.equals("")) && !CAMPOS_BUSCA.contains(campo.toUpperCase())) {
                throw new IllegalArgumentException("Campo de busca invalido: " + campo);
            }

            if ((!valorBusca.equals("") && !campo.equals(""))) {
                // idxPag is the SKIP offset and numberRows the FIRST limit, so 0 and 15 give the
                // first 15 rows. valorBusca is uppercased and bound, and LIKE wildcards are left
                // to the caller.
                this.query = this.getRegistros(String.format("SELECT FIRST %s SKIP %s ID, ALIQUOTA, DESCRICAO "
                        + "FROM TSITUACAO_TRIBUTARIA "
                        + "WHERE TSITUACAO_TRIBUTARIA.%s like ?",
                        numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            } else {
                this.query = this.getRegistros("SELECT FIRST  " + numberRows + " SKIP " + idxPag + " ID, ALIQUOTA, DESCRICAO FROM TSITUACAO_TRIBUTARIA");
            }

            ArrayList<Linha> registros = new ArrayList<Linha>();
            while (this.query.next()) {
                Linha linha = new Linha();
                linha.setCols(this.getObjetos(colunas));
                registros.add(linha);
            }

            value.setRegistros(registros);

            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);

            int countRegistros = 0;

            if ((!valorBusca.equals("") && !campo.equals(""))) {
                this.query = this.getRegistros(String.format("SELECT COUNT(TSITUACAO_TRIBUTARIA.ID) AS CONT "
                                + "FROM TSITUACAO_TRIBUTARIA "
                                + "WHERE TSITUACAO_TRIBUTARIA.%s like ?",
                        campo.toUpperCase()), valorBusca.toUpperCase());
                // COUNT returns a single row even when nothing matches, so the result of next is
                // not checked.
                this.query.next();

                countRegistros = this.query.getInt("CONT");
            } else {
                countRegistros = this.getCountRegistros("TSITUACAO_TRIBUTARIA");
            }

            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);

            return value;
        } finally {
            closeConnection();
        }
    }
    
    /**
     * A SQLException is printed and yields null rather than an empty list, so a null result can
     * mean a database error.
     */
    public ArrayList<SituacaoTributaria> buscarTodos() throws Exception {
        try{
            this.query = this.getRegistros(this.selectSQL);
            ArrayList<SituacaoTributaria> lista = new ArrayList<SituacaoTributaria>();
            while(this.query.next()) {
                lista.add(this.getObjeto());
            }
            return lista;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            this.closeConnection();
        }
    }
    
    public SituacaoTributaria buscar(int id) throws Exception {
        try {
            this.query = this.getRegistros(this.selectSQL + " WHERE ID=?",id);
            if(this.query.next()) {
                return this.getObjeto();
            } else {
                return null;
            }
        } catch(SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            this.closeConnection();
        }
    }
    
    /**
     * Matches the description exactly, with no case change. If several rows share it, the first
     * row the database returns is used.
     */
    public SituacaoTributaria buscar(String descricao) throws Exception {
        try {
            this.query = this.getRegistros(this.selectSQL + " WHERE DESCRICAO=?",descricao);
            if(this.query.next()) {
                return this.getObjeto();
            } else {
                return null;
            }
        } catch(SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            this.closeConnection();
        }
    }

    /**
     * Runs its own DELETE text rather than deleteSQL and passes executa's result into the
     * Resposta.
     */
    public Resposta deletar(Object id) throws Exception {
        return Resposta.getResposta(this.executa("DELETE FROM TSITUACAO_TRIBUTARIA WHERE ID=?;", id));
    }
    
    public Resposta alt(int id) throws Exception{
        return Resposta.getResposta(this.executa("UPDATE TSITUACAO_TRIBUTARIA SET ALIQUOTA=?,DESCRICAO=? WHERE ID=?;", id));
    }
    
    /**
     * An id of 0 marks a new record. Its id comes from getGenerator with the name
     * GEN_SITUACAO_TRIBUTARIA instead of getID, and is stored on the object before the insert.
     * Otherwise the row is updated with ID bound last, matching updateSQL. A Resposta with true is
     * returned once executa returns.
     */
    public Resposta gravar(SituacaoTributaria objeto) throws Exception {
        int id = objeto.getId();
        if(id == 0) {
            id = this.getGenerator("GEN_SITUACAO_TRIBUTARIA");
            objeto.setId(id);
            this.executa(this.insertSQL, objeto.getId(), objeto.getAliquota(), objeto.getDescricao());
        } else {
            this.executa(this.updateSQL, objeto.getAliquota(), objeto.getDescricao(), objeto.getId());
        }
        
        return Resposta.getResposta(true);
    }
    
}
