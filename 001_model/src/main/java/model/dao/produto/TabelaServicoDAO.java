/*
 * Data access for the TTABELA_SERVICO table, built on the inherited ConnectionFactory. The
 * constructor fills the four inherited SQL strings, and the other methods run them through
 * getRegistros and executa. Lookups leave their rows in the inherited query field, and getObjeto
 * turns the row the cursor is on into a TabelaServico, so it only works after a next() that
 * returned true. getConsulta builds one paged, optionally filtered grid page plus a total count,
 * and buscar and buscarTodos close the connection when they finish.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.TabelaServico;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class TabelaServicoDAO extends ConnectionFactory implements ICadastro
{    
    public TabelaServicoDAO()
    {
        // buscar appends a WHERE clause to this text and buscarTodos runs it as is, so it must end
        // at the table name with no clause of its own; a column added here reaches TabelaServico
        // only if getObjeto maps it.
        selectSQL = "SELECT " + 
                        "ID, " + 
                        "CODIGO, " + 
                        "DESCRICAO, " +
                        "ID_NBS, " +
                        "ALIQ_NAC_FEDERAL, " +
                        "ALIQ_IMP_FEDERAL, " +
                        "ALIQ_ESTADUAL, " +
                        "ALIQ_MUNICIPAL, " +
                        "CNAE " + 
                        
                    "FROM TTABELA_SERVICO";
        
        // Placeholder order is ID, DESCRICAO, CODIGO, ALIQ_IMP_FEDERAL, ALIQ_NAC_FEDERAL, and
        // gravar passes its arguments in exactly that order.
        insertSQL = "INSERT INTO TTABELA_SERVICO(" +
                        "ID, " +
                        "DESCRICAO, " +
                            "CODIGO, " +
                            "ALIQ_IMP_FEDERAL, " +
                            "ALIQ_NAC_FEDERAL" +
                    ") VALUES(?, ?, ?, ?, ?)";
        
        deleteSQL = "DELETE FROM TTABELA_SERVICO WHERE ID=?";
        
        // ID is the last placeholder here, which is why gravar passes getId() after the four data
        // values on update.
        updateSQL = "UPDATE TTABELA_SERVICO SET " + 
                    "DESCRICAO=?, " + 
                    "CODIGO=?, " + 
                    "ALIQ_IMP_FEDERAL=?, " +
                    "ALIQ_NAC_FEDERAL=? " +
                    "WHERE ID=?";
    
    }
    
    /**
     * idxPag is used as a raw row offset for SKIP, not a page number: idxPag 20 with numberRows 10
     * returns rows 21 to 30. A filter applies only when both campo and valorBusca are non-empty;
     * valorBusca is upper-cased and bound to LIKE, so it matches exactly unless it carries its own
     * wildcards.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception 
    {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        
        // setIdxFieldId(0) below points at this ID column as the row key, so it must stay first in
        // the list.
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO, false));
        colunas.add(new Coluna("CODIGO", "Cod.", Tipo.TEXTO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        
        value.setColunas(colunas);
        value.setIdxFieldId(0);
        
        if(!valorBusca.equals("") && !campo.equals(""))
        {
            // campo is placed into the SQL text, so only plain column names are accepted
            if(!campo.matches("\\w+"))
                throw new IllegalArgumentException("Campo invalido: " + campo);
            
            query = getRegistros(String.format("SELECT FIRST %s SKIP %s  ID, DESCRICAO, CODIGO, ALIQ_IMP_FEDERAL, ALIQ_NAC_FEDERAL FROM TTABELA_SERVICO WHERE TTABELA_SERVICO.%s like ?"
            , numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
        }
        else
        {
            query = getRegistros("SELECT FIRST "+ numberRows +" SKIP "+ idxPag +"  ID, DESCRICAO, CODIGO, ALIQ_IMP_FEDERAL, ALIQ_NAC_FEDERAL FROM TTABELA_SERVICO");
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
        // The count repeats the same filter condition, so campo here has already passed the
        // word-character check above; the total covers every match, not just the current page.
        if(!valorBusca.equals("") && !campo.equals(""))
        {
            query = getRegistros(String.format("SELECT COUNT(TTABELA_SERVICO.ID) AS CONT FROM TTABELA_SERVICO WHERE TTABELA_SERVICO.%s like ?", campo.toUpperCase()), 
                    valorBusca.toUpperCase());
            // COUNT always returns one row, so the result of next() is not tested.
            query.next();
            
            countRegistros = query.getInt("CONT");
        }
        else
        {
            // Without a filter the total comes from the inherited getCountRegistros over the whole
            // table.
            countRegistros = getCountRegistros("TTABELA_SERVICO");
        }
        
        totalizador.setTotal(countRegistros);
        value.getTotalizadores().add(totalizador);
        
        return value;
    }
    
    @Override
    public TabelaServico buscar(int id) throws Exception
    {
        try 
        {
            // The id is bound as a parameter; when no row matches, the method returns null rather
            // than throwing.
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
     * Reads ID, DESCRICAO, CODIGO and the two federal rates from the current row; the caller must
     * have moved the cursor onto a row first.
     */
    @Override
    public TabelaServico getObjeto() throws Exception
    {
        TabelaServico objeto = new TabelaServico();
        objeto.setId(query.getInt("ID"));
        objeto.setDescricao(query.getString("DESCRICAO"));
        objeto.setCodigo(query.getString("CODIGO"));
        objeto.setAliqImp(query.getDouble("ALIQ_IMP_FEDERAL"));
        objeto.setAliqNac(query.getDouble("ALIQ_NAC_FEDERAL"));
        
        return objeto;
    }
    
    @Override
    public Resposta gravar(Object value) throws Exception 
    {
        TabelaServico objeto = (TabelaServico) value;
        
        // An id of 0 marks a new record: a key is taken from getID first, so the insert uses it
        // and the caller's object carries the new id afterwards. Any other id updates that row; if
        // none matches, the update changes nothing and the response is still true.
        if(objeto.getId() == 0)
        {
            objeto.setId(getID("TTABELA_SERVICO"));
            executa(insertSQL, objeto.getId(), objeto.getDescricao(), objeto.getCodigo(), objeto.getAliqImp(), objeto.getAliqNac());
        }
        else
        {
            executa(updateSQL, objeto.getDescricao(), objeto.getCodigo(), objeto.getAliqImp(), objeto.getAliqNac(), objeto.getId());
        }
        
        return Resposta.getResposta(true);
    }
    
    @Override
    public Resposta deletar(Object id) throws Exception 
    {
        // The result of executa is handed straight to Resposta, unlike gravar, which always
        // reports true.
        return Resposta.getResposta(executa(deleteSQL, id));
    }
    
    @Override
    public ArrayList<TabelaServico> buscarTodos() throws Exception 
    {
        ArrayList<TabelaServico> lista = new ArrayList<>();

        try 
        {
            // getObjeto is called inside the loop because it reads whichever row query currently
            // points at.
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
