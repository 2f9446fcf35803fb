/*
 * Persists document records in TDOCUMENTOS and builds a paged listing joined with TTIPO_DOCUMENTO
 * to show each type's description. buscar and buscarTodos run selectSQL into the shared query
 * field and call getObjeto for each row, which in turn loads the linked TipoDocumento through a
 * separate TipoDocumentoDAO. gravar inserts or updates depending on whether the ID is 0, and
 * deletar removes by ID. getConsulta, buscar and buscarTodos close the connection in a finally
 * block even when mapping fails.
 */
package model.dao.ged;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.ged.Documento;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Funcoes;
import sys.util.Tipo;

public class DocumentoDAO extends ConnectionFactory implements ICadastro{
    public DocumentoDAO(){
        this.selectSQL = "SELECT ID, DESCRICAO, AUTOR, ID_TIPO_DOCUMENTO, VERSAO, LOCALIZACAO,OBSERVACAO,PALAVRAS_CHAVE, MODELO_DOCUMENTO, DTHR_REGISTRO, DTHR_ULTIMA_ALTERACAO FROM TDOCUMENTOS";
        this.insertSQL = "INSERT INTO TDOCUMENTOS(ID, DESCRICAO, AUTOR, ID_TIPO_DOCUMENTO, VERSAO, LOCALIZACAO,OBSERVACAO,PALAVRAS_CHAVE, MODELO_DOCUMENTO, DTHR_REGISTRO, DTHR_ULTIMA_ALTERACAO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        this.deleteSQL = "DELETE FROM TDOCUMENTOS WHERE ID=?";
        this.updateSQL = "UPDATE TDOCUMENTOS SET DESCRICAO=?, AUTOR=?, ID_TIPO_DOCUMENTO=?, VERSAO=?, LOCALIZACAO=?, OBSERVACAO=?, PALAVRAS_CHAVE=?, MODELO_DOCUMENTO=?, DTHR_REGISTRO=?, DTHR_ULTIMA_ALTERACAO=? WHERE ID=?";
    }
    
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception{
    Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<Coluna>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("AUTOR", "Autor", Tipo.TEXTO));
        // The key TIPO_DOCUMENTO matches the alias given to TTIPO_DOCUMENTO.DESCRICAO in the page
        // queries below.
        colunas.add(new Coluna("TIPO_DOCUMENTO", "Tipo do Documento", Tipo.TEXTO));
        colunas.add(new Coluna("VERSAO", "Vers\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("LOCALIZACAO", "Localiza\ufffd\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("OBSERVACAO", "Observa\ufffd\ufffdp", Tipo.TEXTO));        
        colunas.add(new Coluna("PALAVRAS_CHAVE", "Palavras Chaves", Tipo.TEXTO));
        colunas.add(new Coluna("MODELO_DOCUMENTO", "Modelo do Documento", Tipo.TEXTO));
        colunas.add(new Coluna("DTHR_REGISTRO", "Registro", Tipo.DATA_HORA));
        colunas.add(new Coluna("DTHR_ULTIMA_ALTERACAO", "Ultima Altera\ufffd\ufffdo", Tipo.DATA_HORA));
        value.setColunas(colunas);
        value.setIdxFieldId(0);        
        try{
            // idxPag is a row offset for SKIP: numberRows 10 and idxPag 30 give rows 31 to 40. The
            // INNER JOIN drops documents whose ID_TIPO_DOCUMENTO has no matching TTIPO_DOCUMENTO
            // row.
            if(valorBusca.equals("") || campo.equals("")){
                this.query = this.getRegistros("SELECT FIRST " + numberRows + " SKIP " + idxPag + "  TDOCUMENTOS.ID, TDOCUMENTOS.DESCRICAO, AUTOR, ID_TIPO_DOCUMENTO, TTIPO_DOCUMENTO.DESCRICAO AS TIPO_DOCUMENTO, VERSAO, LOCALIZACAO,OBSERVACAO,PALAVRAS_CHAVE, MODELO_DOCUMENTO, DTHR_REGISTRO, DTHR_ULTIMA_ALTERACAO FROM TDOCUMENTOS INNER JOIN TTIPO_DOCUMENTO ON TTIPO_DOCUMENTO.ID=TDOCUMENTOS.ID_TIPO_DOCUMENTO ");
            }
            else{
                // Validation runs before qualification because a dotted result would fail the
                // identifier check. Both tables have ID and DESCRICAO, so the name must be
                // qualified: TIPO_DOCUMENTO searches the type's description, and any other name,
                // such as DESCRICAO, becomes TDOCUMENTOS.DESCRICAO.
                campo = validaCampo(campo);
                if(campo.equals("TIPO_DOCUMENTO")){
                    campo = "TTIPO_DOCUMENTO.DESCRICAO";
                }else{
                    campo = "TDOCUMENTOS." + campo;
                }
                // Only the column name is spliced into the text; the search value is upper-cased
                // and bound with no wildcards added, so callers supply their own %.
                this.query = this.getRegistros(String.format("SELECT FIRST %s SKIP %s  TDOCUMENTOS.ID, TDOCUMENTOS.DESCRICAO, AUTOR, ID_TIPO_DOCUMENTO, TTIPO_DOCUMENTO.DESCRICAO AS TIPO_DOCUMENTO, VERSAO, LOCALIZACAO,OBSERVACAO,PALAVRAS_CHAVE, MODELO_DOCUMENTO, DTHR_REGISTRO, DTHR_ULTIMA_ALTERACAO FROM TDOCUMENTOS INNER JOIN TTIPO_DOCUMENTO ON TTIPO_DOCUMENTO.ID=TDOCUMENTOS.ID_TIPO_DOCUMENTO WHERE %s like ?",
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
            // Without a filter the total comes from getCountRegistros on TDOCUMENTOS alone; with
            // one, the count repeats the page query's join and WHERE without FIRST/SKIP, so it
            // covers all matches rather than this page.
            if(valorBusca.equals("") || campo.equals("")){
                countRegistros = this.getCountRegistros("TDOCUMENTOS");
            }
            else{               
                this.query = this.getRegistros(String.format("SELECT COUNT(TDOCUMENTOS.ID) AS CONT FROM TDOCUMENTOS INNER JOIN TTIPO_DOCUMENTO ON TTIPO_DOCUMENTO.ID=TDOCUMENTOS.ID_TIPO_DOCUMENTO WHERE %s like ?",
                                campo.toUpperCase()), valorBusca.toUpperCase());
                this.query.next();
                countRegistros = this.query.getInt("CONT");
            }
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);
            return value;
        }
        finally{
            closeConnection();
        }
    }

    @Override
    public Documento buscar(int id) throws Exception{
        try{
            // Returns null when no row has the given ID.
            this.query = this.getRegistros(this.selectSQL+" WHERE ID=?", id);
            if (!this.query.next()) return null;
                else return this.getObjeto();
        }
        finally{
            closeConnection();
        }
    }

    @Override
    public Documento getObjeto() throws Exception {
        Documento objeto = new Documento();
        objeto.setId(this.query.getInt("ID"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));
        objeto.setAutor(this.query.getString("AUTOR"));
        // The type is loaded by a separate TipoDocumentoDAO instance, so mapping runs one extra
        // lookup per document. A null or non-numeric ID_TIPO_DOCUMENTO makes parseInt throw
        // NumberFormatException.
        objeto.setTipoDocumento(new TipoDocumentoDAO().buscar(Integer.parseInt(this.query.getString("ID_TIPO_DOCUMENTO"))));
        objeto.setVersao(this.query.getString("VERSAO"));
        objeto.setObservacao(this.query.getString("OBSERVACAO"));
        objeto.setPalavrasChave(this.query.getString("PALAVRAS_CHAVE"));
        objeto.setLocalizacao(this.query.getString("LOCALIZACAO"));
        objeto.setModeloDocumento(this.query.getString("MODELO_DOCUMENTO"));
        
        // The timestamps are read as strings and converted by Funcoes.strToTimeStamp.
        objeto.setDtHrRegistro(Funcoes.strToTimeStamp(this.query.getString("DTHR_REGISTRO")));
        objeto.setDtHrAtualizacao(Funcoes.strToTimeStamp(this.query.getString("DTHR_ULTIMA_ALTERACAO")));
        return objeto;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        Documento objeto = (Documento) value;
        // An ID of 0 means new: getID supplies the key, which is stored back on the object before
        // the insert. Both branches read getTipoDocumento().getId(), so a document without a type
        // throws NullPointerException. Both timestamps are written as the object holds them,
        // including DTHR_REGISTRO on update.
        if(objeto.getId() == 0){
            objeto.setId(this.getID("TDOCUMENTOS"));
            this.executa(insertSQL, objeto.getId(), objeto.getDescricao(), objeto.getAutor(), objeto.getTipoDocumento().getId(), objeto.getVersao(),
                    objeto.getLocalizacao(), objeto.getObservacao(), objeto.getPalavrasChave(), objeto.getModeloDocumento(), objeto.getDtHrRegistro(), objeto.getDtHrAtualizacao());
        }
        else this.executa(updateSQL, objeto.getDescricao(), objeto.getAutor(), objeto.getTipoDocumento().getId(), objeto.getVersao(),
                objeto.getLocalizacao(), objeto.getObservacao(), objeto.getPalavrasChave(), objeto.getModeloDocumento(), objeto.getDtHrRegistro(), objeto.getDtHrAtualizacao(), objeto.getId());
        return Resposta.getResposta(true);
    }
    

    @Override
    public Resposta deletar(Object id) throws Exception {
        return Resposta.getResposta(this.executa(this.deleteSQL, id));
    }

    private static String validaCampo(String campo) {
        // The same identifier rule as in the other DAOs applies: a letter or underscore first,
        // then letters, digits, underscores or $. Anything else throws IllegalArgumentException
        // before any SQL is built.
        if (!campo.matches("[A-Za-z_][A-Za-z0-9_$]*")) {
            throw new IllegalArgumentException("Campo de busca inv\u00e1lido: " + campo);
        }
        return campo;
    }

    @Override
    public ArrayList<Documento> buscarTodos() throws Exception{
        // Any exception from the query or from getObjeto propagates after the connection is
        // closed, and the partly filled list is not returned.
        ArrayList<Documento> lista = new ArrayList<Documento>();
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
