/*
 * Stores document types, each an ID and a DESCRICAO, in TTIPO_DOCUMENTO. The constructor sets the
 * inherited SQL strings that buscar, buscarTodos, gravar and deletar reuse. Reads leave their
 * result in the shared query field, which getObjeto maps one row at a time. DocumentoDAO calls
 * buscar here while mapping each document.
 */
package model.dao.ged;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.ged.TipoDocumento;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class TipoDocumentoDAO  extends ConnectionFactory implements ICadastro {
    public TipoDocumentoDAO(){
        this.selectSQL = "SELECT ID, DESCRICAO FROM TTIPO_DOCUMENTO";
        this.insertSQL = "INSERT INTO TTIPO_DOCUMENTO(ID, DESCRICAO) VALUES(?, ?)";
        this.deleteSQL = "DELETE FROM TTIPO_DOCUMENTO WHERE ID=?";
        this.updateSQL = "UPDATE TTIPO_DOCUMENTO SET DESCRICAO=? WHERE ID=?";
    }
    
    /**
     * Returns one page of types plus a record-count totalizer. idxPag is the SKIP row offset, so
     * numberRows 15 with idxPag 15 returns rows 16 to 30. An empty campo or valorBusca lists
     * everything.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception{
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<Coluna>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);        
        if(valorBusca.equals("") || campo.equals("")){
            this.query = this.getRegistros("SELECT FIRST " + numberRows + " SKIP " + idxPag + "  ID, DESCRICAO FROM TTIPO_DOCUMENTO");
        }
        else{
            // The column name is checked and then spliced into the SQL after the table prefix. The
            // value is upper-cased and bound with no % added, so a prefix search needs the caller
            // to send something like ABC%.
            campo = validaCampo(campo);
            this.query = this.getRegistros(String.format("SELECT FIRST %s SKIP %s  ID, DESCRICAO FROM TTIPO_DOCUMENTO WHERE TTIPO_DOCUMENTO.%s like ?",
                                                            numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
        }        
        ArrayList<Linha> registros = new ArrayList<Linha>();
        while(this.query.next()){
            Linha linha = new Linha();
            linha.setCols(this.getObjetos(colunas));
            registros.add(linha);
        }
        value.setRegistros(registros);
        /*Totalizadores*/
        Totalizador totalizador = new Totalizador();
        totalizador.setDescricao("Total de Registros: ");
        totalizador.setOrdem(0);
        int countRegistros = 0;
        // The filtered count reuses the page's WHERE clause without FIRST/SKIP, giving the total
        // of all matches for paging.
        if(valorBusca.equals("") || campo.equals("")){
            countRegistros = this.getCountRegistros("TTIPO_DOCUMENTO");
        }
        else{               
            this.query = this.getRegistros(String.format("SELECT COUNT(TTIPO_DOCUMENTO.ID) AS CONT FROM TTIPO_DOCUMENTO WHERE TTIPO_DOCUMENTO.%s like ?",
                            campo.toUpperCase()), valorBusca.toUpperCase());
            this.query.next();
            countRegistros = this.query.getInt("CONT");
        }
        totalizador.setTotal(countRegistros);
        value.getTotalizadores().add(totalizador);
        return value;
    }

    @Override
    public TipoDocumento buscar(int id) throws Exception{
        try{
            // Returns null when the ID is absent; the connection is closed either way.
            this.query = this.getRegistros(this.selectSQL+" WHERE ID=?", id);
            if (!this.query.next()) return null;
                else return this.getObjeto();
        }
        finally{
            closeConnection();
        }
    }

    @Override
    public TipoDocumento getObjeto() throws Exception {
        TipoDocumento objeto = new TipoDocumento();
        objeto.setId(this.query.getInt("ID"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));        
        return objeto;
    }
    @Override
    public Resposta gravar(Object value) throws Exception {
        TipoDocumento objeto = (TipoDocumento) value;
        // ID 0 triggers an insert with a fresh key from getID, stored back on the object; other
        // IDs update DESCRICAO. Resposta.getResposta(true) is returned whenever executa returns
        // without throwing.
        if(objeto.getId() == 0){
            objeto.setId(this.getID("TTIPO_DOCUMENTO"));
            this.executa(insertSQL, objeto.getId(), objeto.getDescricao());
        }
        else this.executa(updateSQL, objeto.getDescricao(), objeto.getId());
        return Resposta.getResposta(true);
    }
    

    @Override
    public Resposta deletar(Object id) throws Exception {
        return Resposta.getResposta(this.executa(this.deleteSQL, id));
    }

    private static String validaCampo(String campo) {
        // Only identifier-shaped names pass, so DESCRICAO is accepted while
        // TTIPO_DOCUMENTO.DESCRICAO is rejected; the table prefix is therefore written into the
        // query text instead of coming from campo.
        if (!campo.matches("[A-Za-z_][A-Za-z0-9_$]*")) {
            throw new IllegalArgumentException("Campo de busca inv\u00e1lido: " + campo);
        }
        return campo;
    }

    @Override
    public ArrayList<TipoDocumento> buscarTodos() throws Exception{
        // If reading or mapping fails, the exception propagates after closeConnection runs.
        ArrayList<TipoDocumento> lista = new ArrayList<TipoDocumento>();
        try {
            this.query = this.getRegistros(this.selectSQL);
            while(this.query.next()){
                lista.add(this.getObjeto());
            }
            return lista;
        }
        finally{
            this.closeConnection();
        }
    } 
}
