/*
 * Keeps product compositions in TPRODUTOS_COMPOSICAO: each row links ID_PRODUTO_PAI to
 * ID_PRODUTO_FILHO with QTDADE and PERC_QUEBRA, under its own ID. It uses the SQL fields and the
 * query result set inherited from ConnectionFactory, and getObjeto maps whichever row query
 * currently points at. gravar chooses insert or update from the id, and getConsulta returns one
 * page of rows for the listing grid together with a record total.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.ProdutoComposicao;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class ProdutoComposicaoDAO extends ConnectionFactory implements ICadastro
{

    public ProdutoComposicaoDAO()
    {
        selectSQL = "SELECT ID, ID_PRODUTO_PAI, ID_PRODUTO_FILHO, QTDADE, PERC_QUEBRA FROM TPRODUTOS_COMPOSICAO";
        insertSQL = "INSERT INTO TPRODUTOS_COMPOSICAO(ID, ID_PRODUTO_PAI, ID_PRODUTO_FILHO, QTDADE, PERC_QUEBRA) VALUES(?, ?, ?, ?, ?)";
        deleteSQL = "DELETE FROM TPRODUTOS_COMPOSICAO WHERE ID=?";
        updateSQL = "UPDATE TPRODUTOS_COMPOSICAO SET ID_PRODUTO_PAI=?, ID_PRODUTO_FILHO=?, QTDADE=?, PERC_QUEBRA=? WHERE ID=?";
    }   
    
    /**
     * idxPag is the row offset given to SKIP and numberRows the page size, so 0 and 15 give the
     * first 15 rows. campo and valorBusca must be non-null; if either is empty, all rows are
     * paged. Every filterable name is a column of this one table, so campo needs no mapping or
     * table prefix.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception
    {
        Consulta value = new Consulta();
        
        ArrayList<Coluna> colunas = new ArrayList<>();
        
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("ID_PRODUTO_PAI", "Cod. Produto Pai", Tipo.CODIGO, false));
        colunas.add(new Coluna("ID_PRODUTO_FILHO", "Cod. Produto Filho", Tipo.CODIGO, false));
        colunas.add(new Coluna("QTDADE", "Quantidade", Tipo.NUMERICO));
        colunas.add(new Coluna("PERC_QUEBRA", "Porcentual de Quebra", Tipo.NUMERICO));               
        
        value.setColunas(colunas);
        value.setIdxFieldId(0);
        
        if(!valorBusca.equals("") && !campo.equals(""))
        {
            // o campo entra no SQL como texto, entao so aceita nomes de coluna
            if(!campo.matches("[A-Za-z0-9_.]+"))
                throw new IllegalArgumentException("Campo de busca invalido");
        
            // valorBusca is upper-cased and bound as the LIKE pattern with no wildcards added, so
            // any % must come from the caller.
            query = getRegistros(String.format("SELECT FIRST %s SKIP %s TPRODUTOS_COMPOSICAO.ID, TPRODUTOS_COMPOSICAO.ID_PRODUTO_PAI, TPRODUTOS_COMPOSICAO.ID_PRODUTO_FILHO, TPRODUTOS_COMPOSICAO.QTDADE, TPRODUTOS_COMPOSICAO.PERC_QUEBRA FROM TPRODUTOS_COMPOSICAO WHERE %s LIKE ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
        }
        else
        {
            query = getRegistros(String.format(" SELECT FIRST %s SKIP %s TPRODUTOS_COMPOSICAO.ID, TPRODUTOS_COMPOSICAO.ID_PRODUTO_PAI, TPRODUTOS_COMPOSICAO.ID_PRODUTO_FILHO, TPRODUTOS_COMPOSICAO.QTDADE, TPRODUTOS_COMPOSICAO.PERC_QUEBRA FROM TPRODUTOS_COMPOSICAO", numberRows, idxPag));
        }

        ArrayList<Linha> registros = new ArrayList<>();
        
        while(query.next())
        {
            Linha linha = new Linha();
            linha.setCols(getObjetos(colunas));
            registros.add(linha);
        }
        
        value.setRegistros(registros);
        
        Totalizador totalizador = new Totalizador();
        totalizador.setDescricao("Total de Registros: ");
        totalizador.setOrdem(0);
        // The total is the row count of the whole table from getCountRegistros; it does not take
        // campo or valorBusca into account.
        int countRegistros =  getCountRegistros("TPRODUTOS_COMPOSICAO");
        totalizador.setTotal(countRegistros);
        value.getTotalizadores().add(totalizador);
        
        return value;                 
    }

    @Override
    public Resposta deletar(Object id) throws Exception 
    {
        // id is bound directly as the ID parameter, so callers must pass the key, not the entity.
        return Resposta.getResposta(executa(deleteSQL, id));
    }

    @Override
    public Resposta gravar(Object o) throws Exception 
    {
        ProdutoComposicao objeto = (ProdutoComposicao) o;
        // An id of 0 marks a new record. getID supplies the key, which is stored back on objeto
        // before the insert, so the caller holds the new id afterwards.
        if(objeto.getId() == 0)
        {
            objeto.setId(getID("TPRODUTOS_COMPOSICAO"));
            executa(insertSQL, 
                    objeto.getId(),
                    objeto.getIdProdutoPai(),
                    objeto.getIdProdutoFilho(),
                    objeto.getQtdade(),
                    objeto.getPcQuebra());
        }
        else
        {            
            // The four data columns are bound first and the id last, following the placeholder
            // order of updateSQL.
            executa(updateSQL, 
                    objeto.getIdProdutoPai(),
                    objeto.getIdProdutoFilho(),
                    objeto.getQtdade(),
                    objeto.getPcQuebra(),
                    objeto.getId());
        }
        return Resposta.getResposta(true);
    }
    
    @Override
    public ProdutoComposicao buscar(int id) throws Exception
    {        
        try
        {
            // Returns null when no row has this ID.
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
    
    @Override
    public ArrayList<ProdutoComposicao> buscarTodos() throws Exception 
    {
        ArrayList<ProdutoComposicao> lista = new ArrayList<>();

        try
        {
            query = getRegistros(selectSQL);
            while(query.next())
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

    /**
     * Reads the current row of query, so callers must have advanced it with next() first. getInt
     * and getDouble return 0 for SQL NULL, so a missing QTDADE or PERC_QUEBRA maps to 0.
     */
    @Override
    public ProdutoComposicao getObjeto() throws Exception
    {
        ProdutoComposicao objeto = new ProdutoComposicao();
        
        objeto.setId(query.getInt("ID"));
        objeto.setQtdade(query.getDouble("QTDADE"));
        objeto.setPcQuebra(query.getDouble("PERC_QUEBRA"));
        
        objeto.setIdProdutoFilho(query.getInt("ID_PRODUTO_FILHO"));
        objeto.setIdProdutoPai(query.getInt("ID_PRODUTO_PAI"));
        
        return objeto;
    }
}
