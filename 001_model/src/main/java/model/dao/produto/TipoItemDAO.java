/*
 * Data access for TTIPO_ITEM, whose rows hold an id, a description and a GERA_INVENTARIO flag
 * stored as a number. It follows the same constructor-SQL and shared query-field pattern as the
 * other DAOs in this package. Unlike them, it implements no interface and keys records by a String
 * id, so new records are recognised by the text "0" rather than by the number. The grid query
 * turns the flag into a text label, while getObjeto reads it back as an int.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.TipoItem;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;

import sys.util.Tipo;

public class TipoItemDAO extends ConnectionFactory
{
    public TipoItemDAO()
    {
        selectSQL = "SELECT " + 
                        "ID, " + 
                        "DESCRICAO, " +
                        "GERA_INVENTARIO " +
                    "FROM TTIPO_ITEM";
        
        insertSQL = "INSERT INTO TTIPO_ITEM(" +
                        "ID, " +
                        "DESCRICAO, " +
                        "GERA_INVENTARIO" +
                    ") VALUES(?, ?, ?)";
        
        deleteSQL = "DELETE FROM TTIPO_ITEM WHERE ID=?";
        
        updateSQL = "UPDATE TTIPO_ITEM SET " + 
                    "DESCRICAO=?, " +
                    "GERA_INVENTARIO=? " + 
                    "WHERE ID=?";
            
    }
    
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception
    {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        
        // ID is typed as text here, consistent with the String id used by buscar and gravar; it
        // stays first because setIdxFieldId(0) points at it.
        colunas.add(new Coluna("ID", "Cod.", Tipo.TEXTO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("GERA_INVENTARIO", "Gera Invent\ufffdrio", Tipo.TEXTO));
        
        value.setColunas(colunas);
        value.setIdxFieldId(0);
        
        // idxPag is a row offset for SKIP: idxPag 10 with numberRows 10 yields rows 11 to 20.
        if(!valorBusca.equals("") && !campo.equals(""))
        {
            // campo is placed into the SQL text, so only plain column names are accepted
            if(!campo.matches("\\w+"))
                throw new IllegalArgumentException("Campo invalido: " + campo);
            
            // The CASE shows 'Sim' for any stored flag other than 0 and the other label for 0. The
            // WHERE names TTIPO_ITEM.column, so a filter on GERA_INVENTARIO tests the stored
            // number, not the label shown.
            query = getRegistros(String.format("SELECT FIRST %s SKIP %s  ID, DESCRICAO, CASE GERA_INVENTARIO WHEN 0 THEN 'N\ufffdo' ELSE 'Sim' END AS GERA_INVENTARIO FROM TTIPO_ITEM WHERE TTIPO_ITEM.%s like ?"
            , numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
        }
        else
        {
            query = getRegistros("SELECT FIRST "+ numberRows +" SKIP "+ idxPag +"  ID, DESCRICAO, CASE GERA_INVENTARIO WHEN 0 THEN 'N\ufffdo' ELSE 'Sim' END AS GERA_INVENTARIO FROM TTIPO_ITEM");
        }
        
        ArrayList<Linha> registros = new ArrayList<>();
        
        // Rows here carry GERA_INVENTARIO as text from the CASE, so they are read through
        // getObjetos rather than getObjeto, which expects an int.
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
        if(!valorBusca.equals("") && !campo.equals(""))
        {
            // This is the same filter as the page query and was already checked above; it counts
            // every match regardless of FIRST and SKIP, and the single COUNT row needs no next()
            // check.
            query = getRegistros(String.format("SELECT COUNT(TTIPO_ITEM.ID) AS CONT FROM TTIPO_ITEM WHERE TTIPO_ITEM.%s like ?", campo.toUpperCase()), 
                    valorBusca.toUpperCase());
            query.next();
            
            countRegistros = query.getInt("CONT");
        }
        else
        {
            countRegistros = getCountRegistros("TTIPO_ITEM");
        }
        
        totalizador.setTotal(countRegistros);
        value.getTotalizadores().add(totalizador);
        
        return value;
    }
    
    public TipoItem buscar(String id) throws Exception
    {
        try 
        {
            // The String id is bound as a parameter; no match gives null, and the connection is
            // closed either way.
            query = getRegistros(selectSQL + " WHERE ID=?", id);

            if(!query.next())
                return null;

            return getObjeto();
        } 
        finally 
        {
            closeConnection();
        }
    }
    
    /**
     * Needs a select that returns GERA_INVENTARIO as a number, as selectSQL does; the CASE queries
     * in getConsulta would not suit it.
     */
    public TipoItem getObjeto() throws Exception
    {
        TipoItem objeto = new TipoItem();
        objeto.setId(query.getString("ID"));
        objeto.setDescricao(query.getString("DESCRICAO"));
        objeto.setGeraInventario(query.getInt("GERA_INVENTARIO"));
        
        return objeto;
    }
    
    public Resposta gravar(Object value) throws Exception 
    {
        TipoItem objeto = (TipoItem) value;
        
        // Comparing as "0".equals(...) keeps a null id from throwing and sends it to the update
        // branch. For the string "0", getID supplies the numeric key, which is converted to text
        // and stored on the object before the insert uses it.
        if("0".equals(objeto.getId()))
        {
            objeto.setId(String.valueOf(getID("TTIPO_ITEM")));
            executa(insertSQL, objeto.getId(), objeto.getDescricao(), objeto.getGeraInventario());
        }
        else
        {
            // ID goes last to match the WHERE placeholder in updateSQL; the response is true
            // whatever the update affected.
            executa(updateSQL, objeto.getDescricao(), objeto.getGeraInventario(), objeto.getId());
        }
        
        return Resposta.getResposta(true);
    }
    
    public Resposta deletar(Object id) throws Exception 
    {
        // The result of executa is passed straight to Resposta.
        return Resposta.getResposta(executa(deleteSQL, id));
    }
    
    public ArrayList<TipoItem> buscarTodos() throws Exception 
    {
        ArrayList<TipoItem> lista = new ArrayList<>();

        try 
        {
            query = getRegistros(selectSQL);

            while (query.next()) 
            {
                lista.add(getObjeto());
            }
            
            return lista;
        } 
        finally 
        {
            closeConnection();
        }
    }
}
