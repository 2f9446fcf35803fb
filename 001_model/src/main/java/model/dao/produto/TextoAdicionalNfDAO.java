/*
 * Data access for TTEXTO_ADICIONAL_NF, a table of an id plus a description. It uses the same
 * inherited pattern as the other DAOs here: SQL strings are set in the constructor, rows are read
 * into the shared query field, and getObjeto maps the current row. getConsulta returns one page
 * for the search grid along with a total count. buscar returns one record or null, buscarTodos
 * returns every record, and gravar chooses insert or update from the id.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.TextoAdicionalNf;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class TextoAdicionalNfDAO extends ConnectionFactory implements ICadastro
{    
    public TextoAdicionalNfDAO()
    {
        // buscar appends a WHERE clause to this text, so it must end with the table name and carry
        // no clause of its own.
        selectSQL = "SELECT " + 
                        "ID, " + 
                        "DESCRICAO " + 
                    "FROM TTEXTO_ADICIONAL_NF";
        
        insertSQL = "INSERT INTO TTEXTO_ADICIONAL_NF(" +
                        "ID, " +
                        "DESCRICAO" +
                    ") VALUES(?, ?)";
        
        deleteSQL = "DELETE FROM TTEXTO_ADICIONAL_NF WHERE ID=?";
        
        // Placeholders are DESCRICAO then ID, matching the argument order in gravar.
        updateSQL = "UPDATE TTEXTO_ADICIONAL_NF SET " + 
                    "DESCRICAO=? " + 
                    "WHERE ID=?";
    }
    
    /**
     * idxPag goes straight into SKIP as a row count, so idxPag 0 with numberRows 25 gives the
     * first 25 rows. When both campo and valorBusca are non-empty, the filter compares the
     * upper-cased value with LIKE against the named column.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception 
    {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        value.setColunas(colunas);
        // Index 0 points at the ID column added first; reordering colunas would need this index
        // changed too.
        value.setIdxFieldId(0);
        
        if(!valorBusca.equals("") && !campo.equals(""))
        {
            // campo is placed into the SQL text, so only plain column names are accepted
            if(!campo.matches("\\w+"))
                throw new IllegalArgumentException("Campo invalido: " + campo);
            
            query = getRegistros(String.format("SELECT FIRST %s SKIP %s  ID, DESCRICAO FROM TTEXTO_ADICIONAL_NF WHERE TTEXTO_ADICIONAL_NF.%s like ?"
            , numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
        }
        else
        {
            query = getRegistros("SELECT FIRST "+ numberRows +" SKIP "+ idxPag +"  ID, DESCRICAO FROM TTEXTO_ADICIONAL_NF");
        }
        
        ArrayList<Linha> registros = new ArrayList<>();
        
        // Each result row becomes one Linha built from colunas by the inherited getObjetos.
        while(query.next()){
            Linha linha = new Linha();
            linha.setCols(getObjetos(colunas));
            registros.add(linha);
        }
        
        value.setRegistros(registros);
        
        Totalizador totalizador = new Totalizador();
        totalizador.setDescricao("Total de Registros: ");
        totalizador.setOrdem(0);
        
        int countRegistros = 0;
        
        // This is the same condition as the page query, so the campo check above already covers
        // this string; the count ignores FIRST and SKIP and gives the total number of matches.
        if(!valorBusca.equals("") && !campo.equals(""))
        {
            query = getRegistros(String.format("SELECT COUNT(TTEXTO_ADICIONAL_NF.ID) AS CONT FROM TTEXTO_ADICIONAL_NF WHERE TTEXTO_ADICIONAL_NF.%s like ?", 
                    campo.toUpperCase()), valorBusca.toUpperCase());
            // An aggregate COUNT yields exactly one row, so the result of next() is not checked.
            query.next();
            
            countRegistros = query.getInt("CONT");
        }
        else
        {
            countRegistros = getCountRegistros("TTEXTO_ADICIONAL_NF");
        }
        
        totalizador.setTotal(countRegistros);
        value.getTotalizadores().add(totalizador);
        
        return value;
    }
    
    @Override
    public TextoAdicionalNf buscar(int id) throws Exception
    {
        try 
        {
            query = getRegistros(selectSQL + " WHERE ID=?", id);

            // An unknown id returns null, and the finally block still closes the connection.
            if(!query.next())
                return null;

            return getObjeto();
        } 
        finally 
        {
            closeConnection();
        }
    }
    
    @Override
    public TextoAdicionalNf getObjeto() throws Exception
    {
        TextoAdicionalNf objeto = new TextoAdicionalNf();
        objeto.setId(query.getInt("ID"));
        objeto.setDescricao(query.getString("DESCRICAO"));
        
        return objeto;
    }
    
    @Override
    public Resposta gravar(Object value) throws Exception 
    {
        TextoAdicionalNf objeto = (TextoAdicionalNf) value;
        
        // Id 0 means unsaved: the new key from getID is stored on the object before the insert, so
        // both use the same value.
        if(objeto.getId() == 0)
        {
            objeto.setId(getID("TTEXTO_ADICIONAL_NF"));
            executa(insertSQL, objeto.getId(), objeto.getDescricao());
        }
        else
        {
            executa(updateSQL, objeto.getDescricao(), objeto.getId());
        }
        
        return Resposta.getResposta(true);
    }
    
    @Override
    public Resposta deletar(Object id) throws Exception 
    {
        // The delete's outcome from executa decides the response, whereas gravar always answers
        // true.
        return Resposta.getResposta(executa(deleteSQL, id));
    }
    
    @Override
    public ArrayList<TextoAdicionalNf> buscarTodos() throws Exception 
    {
        ArrayList<TextoAdicionalNf> lista = new ArrayList<>();

        try 
        {
            // Every row is mapped by getObjeto while the cursor sits on it.
            query = getRegistros(selectSQL);

            while(query.next())
                lista.add(getObjeto());
            
            return lista;
        } 
        finally 
        {
            closeConnection();
        }
    }
}
