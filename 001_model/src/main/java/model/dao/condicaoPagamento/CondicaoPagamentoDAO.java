/*
 * Loads, lists, saves and deletes payment conditions in TCONDICAO_PGTO, and exports changed ones
 * as CSV, through the query and connection helpers inherited from ConnectionFactory. getObjeto
 * turns the current row of the shared query into a CondicaoPagamento and asks a new
 * CondicaoPagamentoParcelaDAO for its installments, so each loaded condition costs one extra
 * query. The usage type is stored as the ordinal of TipoUsoCondPagto: gravar writes it and
 * getObjeto reads it back by index, which makes the order of the enum constants part of the stored
 * data. The read methods close the connection in finally blocks.
 */
package model.dao.condicaoPagamento;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.condicaoPagamento.CondicaoPagamento;
import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Const;
import sys.util.Funcoes;
import sys.util.Tipo;
import sys.util.csv.CsvWriter;

public class CondicaoPagamentoDAO extends ConnectionFactory implements ICadastro{
    
    /**
     * selectSQL uses SELECT * so that getObjeto can read every column it needs. The insert takes
     * ID first, and the update takes ID last for its WHERE clause.
     */
    public CondicaoPagamentoDAO(){
        this.selectSQL = "SELECT * FROM TCONDICAO_PGTO";
        this.insertSQL = "INSERT INTO TCONDICAO_PGTO(ID, DESCRICAO, NR_PARCALAS, PERC_ACRESCIMO, VLR_DESPESA, DT_HR_ATUALIZACAO, TIPO_USO,TAXA_OPERADORA, DIAS_LIBERACAO, IDX_SYNC) VALUES(?,?,?,?,?,?,?,?,?,?)";
        this.deleteSQL = "DELETE FROM TCONDICAO_PGTO WHERE ID=?";
        this.updateSQL = "UPDATE TCONDICAO_PGTO SET DESCRICAO=?, NR_PARCALAS=?, PERC_ACRESCIMO=?, VLR_DESPESA=?, DT_HR_ATUALIZACAO=?, TIPO_USO=?,TAXA_OPERADORA=?, DIAS_LIBERACAO=?, IDX_SYNC=? WHERE ID=?";        
    }

    /**
     * idxPag is the count of rows skipped and numberRows the page size, so 0 and 20 give the first
     * 20 rows. Both strings must be non-null, and the filter applies only when both are non-empty.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {

        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("NR_PARCALAS", "Nr Parcelas", Tipo.INTEIRO));
        colunas.add(new Coluna("TIPO_USO", "Tipo Uso", Tipo.INTEIRO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);

        try{
            if (!valorBusca.equals("") && !campo.equals("")) {
                // o nome do campo entra direto no SQL, então só aceita identificadores simples
                if (!campo.matches("\\w+")) {
                    throw new IllegalArgumentException("Campo de busca inválido: " + campo);
                }
                // Only four columns are fetched, which is enough for the grid but not for
                // getObjeto, since it reads columns absent from these rows. valorBusca is
                // uppercased and bound as the LIKE pattern without added wildcards.
                this.query = this.getRegistros(String.format("SELECT FIRST %s SKIP %s ID, DESCRICAO, NR_PARCALAS, TIPO_USO"
                        + " FROM TCONDICAO_PGTO WHERE TCONDICAO_PGTO.%s LIKE ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            } else {
                this.query = this.getRegistros(String.format("SELECT FIRST %s SKIP %s ID, DESCRICAO, NR_PARCALAS, TIPO_USO"
                        + " FROM TCONDICAO_PGTO", numberRows, idxPag));
            }
            ArrayList<Linha> registros = new ArrayList<>();

            while (this.query.next()) {
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }
            value.setRegistros(registros);

            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);
            int countRegistros = 1;

            if (!valorBusca.equals("") && !campo.equals("")) {
                // The filter is repeated here so that the footer counts every matching row rather
                // than only the rows on the page.
                this.query = this.getRegistros(String.format("SELECT COUNT(ID) AS CONT FROM TCONDICAO_PGTO WHERE TCONDICAO_PGTO.%s LIKE ?", campo.toUpperCase()), valorBusca.toUpperCase());
                this.query.next();
                countRegistros = this.query.getInt("CONT");
            } else {
                countRegistros = this.getCountRegistros("TCONDICAO_PGTO");
            }

            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);
            return value;
        }finally{
            // The connection is closed whether the page is returned or an exception propagates.
            this.closeConnection();
        }
    }
    
    @Override
    public ArrayList<CondicaoPagamento> buscarTodos() {
        ArrayList<CondicaoPagamento> lista = new ArrayList<>();
        try{
            // On SQLException the trace is printed and the list gathered so far is returned. That
            // list may be empty but is never null.
            this.query = this.getRegistros(this.selectSQL);
            while(this.query.next())
                lista.add(this.getObjeto());
        }catch(SQLException e){
            e.printStackTrace();
        }finally{
            this.closeConnection(); 
        }
        return lista;
    }
    
    @Override
    public CondicaoPagamento getObjeto() throws SQLException {
        CondicaoPagamento objeto = new CondicaoPagamento();
        objeto.setId(this.query.getInt("ID"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));
        objeto.setNrParcelas(this.query.getInt("NR_PARCALAS"));
        objeto.setVlrDespesa(this.query.getDouble("VLR_DESPESA"));
        objeto.setPcAcrescimo(this.query.getDouble("PERC_ACRESCIMO"));
        objeto.setDtHrAtualizacao(this.query.getTimestamp("DT_HR_ATUALIZACAO"));
        // TIPO_USO holds an enum ordinal, so a stored 2 maps to the third TipoUsoCondPagto
        // constant. A value at or beyond the number of constants throws
        // ArrayIndexOutOfBoundsException.
        objeto.setTipoUso(CondicaoPagamento.TipoUsoCondPagto.values()[this.query.getInt("TIPO_USO")]);
        objeto.setTaxaOperadora(this.query.getDouble("TAXA_OPERADORA"));
        objeto.setDiasLiberacao(this.query.getInt("DIAS_LIBERACAO"));
        objeto.setIdxSync(this.query.getLong("IDX_SYNC"));
        // The installments are loaded through a separate DAO instance. Its getParcelas returns
        // null when its query fails, so the parcelas set here can be null.
        objeto.setParcelas(new CondicaoPagamentoParcelaDAO().getParcelas(objeto.getId()));        
        return objeto;
    }
    
    @Override
    public Resposta gravar(Object value) throws Exception {
        CondicaoPagamento objeto  = (CondicaoPagamento) value;
        if (objeto.getId() == 0){
            // A new record takes its id from the generator GEN_CONDICAO_PGTO, and that id is
            // stored back on the object before the insert.
            objeto.setId(this.getGenerator("GEN_CONDICAO_PGTO"));
            // getTipoUso must not be null, because its ordinal is what gets written to TIPO_USO.
            this.executa(this.insertSQL, objeto.getId(),objeto.getDescricao(),objeto.getNrParcelas(),objeto.getPcAcrescimo(),objeto.getVlrDespesa(),objeto.getDtHrAtualizacao(),objeto.getTipoUso().ordinal(),objeto.getTaxaOperadora(),objeto.getDiasLiberacao(),objeto.getIdxSync());
        }
        else{
            this.executa(this.updateSQL,objeto.getDescricao(),objeto.getNrParcelas(),objeto.getPcAcrescimo(),objeto.getVlrDespesa(),objeto.getDtHrAtualizacao(),objeto.getTipoUso().ordinal(),objeto.getTaxaOperadora(),objeto.getDiasLiberacao(),objeto.getIdxSync(),objeto.getId());
        }
        // The answer is true in both branches, and the value returned by executa is not used.
        return Resposta.getResposta(true);
    }
    
    @Override
    public Resposta deletar(Object id) throws Exception {
        // Answers with the boolean that executa returns for the delete by id.
        return Resposta.getResposta(this.executa(this.deleteSQL, id));
    }
  
    @Override
    public CondicaoPagamento buscar(int id){
        try{
            // Returns null when no row has this id and also when a SQLException occurs.
            this.query = this.getRegistros(this.selectSQL + " WHERE ID=?;", id);
            if(this.query.next())
                return this. getObjeto();
            return null;
        }catch(SQLException e){
            e.printStackTrace();
            return null;
        }finally{
            this.closeConnection();
        }
    }
    
    /**
     * Writes the conditions whose DT_HR_ATUALIZACAO is at or after the given time as
     * semicolon-separated records in Const.DEFAULT_CHARSET. Each record has four fields, each
     * formatted by Funcoes.getFmtValue: id, description, installment count and usage ordinal.
     */
    public ByteArrayOutputStream loadStream(Timestamp atualizacao) throws Exception{
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);        
        try{
            this.query = this.getRegistros("SELECT * FROM TCONDICAO_PGTO WHERE DT_HR_ATUALIZACAO >= ?;", atualizacao);
            while(this.query.next())
                writer.writeRecord(new String[]{
                    Funcoes.getFmtValue(Tipo.INTEIRO,  this.query.getInt("ID")), 
                    Funcoes.getFmtValue(Tipo.TEXTO,  this.query.getString("DESCRICAO")), 
                    Funcoes.getFmtValue(Tipo.INTEIRO,  this.query.getInt("NR_PARCALAS")), 
                    Funcoes.getFmtValue(Tipo.INTEIRO,  this.query.getInt("TIPO_USO"))
                });
            writer.endRecord();
            writer.close();
            return stream;            
        }finally{
            this.closeConnection();
        }
    }
}
