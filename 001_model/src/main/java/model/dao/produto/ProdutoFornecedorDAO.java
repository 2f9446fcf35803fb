/*
 * Manages the supplier entries of products in TPRODUTOS_FORNECEDORES, each linking a supplier and
 * a product with the purchase value, bar code, TIPO_FORNECEDOR, delivery term, quality level and
 * date columns. Unlike its siblings it does not implement ICadastro, so gravar takes a
 * ProdutoFornecedor directly and getObjeto is private. Reads go through the inherited query field,
 * and each querying method closes the connection in finally. getObjeto turns a row into full
 * Fornecedor and Produto objects by calling buscar on FornecedorDAO and ProdutoDAO. getConsulta
 * serves the paged grid and maps grid column names onto the joined tables before filtering.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.ProdutoFornecedor;
import model.business.resposta.Resposta;
import model.dao.cotacao.FornecedorDAO;
import model.dao.factory.ConnectionFactory;

import sys.util.Tipo;

public class ProdutoFornecedorDAO extends ConnectionFactory
{

    public ProdutoFornecedorDAO()
    {
        selectSQL = "SELECT ID, ID_FORNECEDOR, ID_PRODUTO, VLR_ULT_COMPRA, CODIGO_BARRAS, TIPO_FORNECEDOR, PRAZO_MEDIO_ENTREGA, NIVEL_QUALIDADE, DATA FROM TPRODUTOS_FORNECEDORES";
        insertSQL = "INSERT INTO TPRODUTOS_FORNECEDORES(ID, ID_FORNECEDOR, ID_PRODUTO, VLR_ULT_COMPRA, CODIGO_BARRAS, TIPO_FORNECEDOR, PRAZO_MEDIO_ENTREGA, NIVEL_QUALIDADE, DATA) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
        deleteSQL = "DELETE FROM TPRODUTOS_FORNECEDORES WHERE ID=?";
        updateSQL = "UPDATE TPRODUTOS_FORNECEDORES SET ID_FORNECEDOR=?, ID_PRODUTO=?, VLR_ULT_COMPRA=?, CODIGO_BARRAS=?, TIPO_FORNECEDOR=?, PRAZO_MEDIO_ENTREGA=?, NIVEL_QUALIDADE=?, DATA=? WHERE ID=?";
    }
    
    /**
     * Returns one page of the grid, joining the supplier and product tables for their names.
     * idxPag goes to SKIP as a row offset and numberRows to FIRST, so 30 and 10 give the 31st to
     * 40th rows. campo and valorBusca must be non-null; an empty value in either disables the
     * filter.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception
    {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        
        // The names match the select aliases (PRODUTO, FORNECEDOR) or the columns of the page
        // query. TIPO_FORNECEDOR, which getObjeto reads, is not a grid column.
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("PRODUTO", "Produto.", Tipo.TEXTO));
        colunas.add(new Coluna("FORNECEDOR", "Fornecedor", Tipo.TEXTO));
        colunas.add(new Coluna("VLR_ULT_COMPRA", "Valor da \ufffdltima Compra", Tipo.NUMERICO));
        colunas.add(new Coluna("CODIGO_BARRAS", "Cod. Barras", Tipo.TEXTO));
        colunas.add(new Coluna("PRAZO_MEDIO_ENTREGA", "Prazo M\ufffddio de Entrega", Tipo.INTEIRO));
        colunas.add(new Coluna("NIVEL_QUALIDADE", "Nivel de Qualidade", Tipo.INTEIRO));
        colunas.add(new Coluna("DATA", "Data", Tipo.DATA));
        
        value.setColunas(colunas);
        value.setIdxFieldId(0);
        
        try
        {
            // PRODUTO and FORNECEDOR are select aliases, so they are swapped for the joined
            // columns they stand for. Any other name without a dot gets this table's prefix, e.g.
            // CODIGO_BARRAS becomes TPRODUTOS_FORNECEDORES.CODIGO_BARRAS. The alias checks are
            // case-sensitive, so lower-case "produto" is prefixed rather than mapped. The mapping
            // runs before the name check, and everything it produces passes that check.
            if(!valorBusca.equals("") && !campo.equals(""))
            {
                //Tratamento para nao dar bosta no sql
                if(campo.equals("PRODUTO"))
                    campo = "TPRODUTOS.DESCRICAO";
                else if(campo.equals("FORNECEDOR"))
                    campo = "TENTIDADE.NOME_RAZAO";
                // ID and CODIGO_BARRAS are in more than one joined table, so a bare name is this table's
                else if(!campo.contains("."))
                    campo = "TPRODUTOS_FORNECEDORES." + campo;

                // o campo entra no SQL como texto, entao so aceita nomes de coluna
                if(!campo.matches("[A-Za-z0-9_.]+"))
                    throw new IllegalArgumentException("Campo de busca invalido");
                        
                // valorBusca is upper-cased and bound as the LIKE pattern with no wildcards added,
                // so "ABC" matches only that exact value and a prefix search needs "ABC%".
                query = getRegistros(String.format("SELECT FIRST %s SKIP %s TPRODUTOS_FORNECEDORES.ID, TPRODUTOS_FORNECEDORES.ID_FORNECEDOR, TENTIDADE.NOME_RAZAO AS FORNECEDOR, TPRODUTOS_FORNECEDORES.ID_PRODUTO, TPRODUTOS.DESCRICAO AS PRODUTO, TPRODUTOS_FORNECEDORES.VLR_ULT_COMPRA, TPRODUTOS_FORNECEDORES.CODIGO_BARRAS, TPRODUTOS_FORNECEDORES.PRAZO_MEDIO_ENTREGA, TPRODUTOS_FORNECEDORES.NIVEL_QUALIDADE, TPRODUTOS_FORNECEDORES.DATA " +
                    " FROM TPRODUTOS_FORNECEDORES INNER JOIN TENTIDADE ON TENTIDADE.ID=TPRODUTOS_FORNECEDORES.ID_FORNECEDOR "+
                    " INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TPRODUTOS_FORNECEDORES.ID_PRODUTO WHERE %s LIKE ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            }
            else
            {
                query = getRegistros(String.format(" SELECT FIRST %s SKIP %s TPRODUTOS_FORNECEDORES.ID, TPRODUTOS_FORNECEDORES.ID_FORNECEDOR, TFORNECEDORES.NOMEFORNECEDOR AS FORNECEDOR, TPRODUTOS_FORNECEDORES.ID_PRODUTO, TPRODUTOS.DESCRICAO AS PRODUTO, TPRODUTOS_FORNECEDORES.VLR_ULT_COMPRA, TPRODUTOS_FORNECEDORES.CODIGO_BARRAS, TPRODUTOS_FORNECEDORES.PRAZO_MEDIO_ENTREGA, TPRODUTOS_FORNECEDORES.NIVEL_QUALIDADE, TPRODUTOS_FORNECEDORES.DATA " +
                    " FROM TPRODUTOS_FORNECEDORES INNER JOIN TFORNECEDORES ON TFORNECEDORES.ID=TPRODUTOS_FORNECEDORES.ID_FORNECEDOR "+ 
                    " INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TPRODUTOS_FORNECEDORES.ID_PRODUTO", numberRows, idxPag));
            }

            ArrayList<Linha> registros = new ArrayList<>();
        
            // Each row of the page becomes one Linha, built by getObjetos from the same column
            // list; an empty result leaves registros empty.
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
            // With a filter the total counts the rows that match it, through the same joins as the
            // page; without one, every row of the table.
            int countRegistros;
            if(!valorBusca.equals("") && !campo.equals(""))
            {
                // This replaces query, so it must stay after the loop that reads the page. COUNT
                // without GROUP BY always returns exactly one row, so next() is not checked.
                query = getRegistros(String.format("SELECT COUNT(TPRODUTOS_FORNECEDORES.ID) AS CONT FROM TPRODUTOS_FORNECEDORES INNER JOIN TENTIDADE ON TENTIDADE.ID=TPRODUTOS_FORNECEDORES.ID_FORNECEDOR "+
                    " INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TPRODUTOS_FORNECEDORES.ID_PRODUTO WHERE %s LIKE ?", campo.toUpperCase()), valorBusca.toUpperCase());
                query.next();
                countRegistros = query.getInt("CONT");
            }
            else
                countRegistros =  getCountRegistros("TPRODUTOS_FORNECEDORES");
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);
        
            return value;         
        }
        finally
        {
            closeConnection();
        }
    }

    public Resposta deletar(Object id) throws Exception 
    {
        // id is bound directly as the ID parameter of deleteSQL, so callers must pass the key.
        return Resposta.getResposta(executa(deleteSQL, id));
    }

    /**
     * An id of 0 means a new record: getID provides the key, which is stored back on objeto before
     * the insert. getFornecedor() and getProduto() must both be non-null, since their ids are what
     * gets written. The insert lists the id first, while the update lists it last for its WHERE.
     */
    public Resposta gravar(ProdutoFornecedor objeto) throws Exception 
    {        
        if(objeto.getId() == 0)
        {
            objeto.setId(getID("TPRODUTOS_FORNECEDORES"));
            executa(insertSQL, 
                    objeto.getId(),
                    objeto.getFornecedor().getId(),
                    objeto.getProduto().getId(),
                    objeto.getVlrUltCompra(),
                    objeto.getCodigoBarras(),
                    objeto.getTipoFornecedor(),
                    objeto.getPrazoMedioEntrega(),
                    objeto.getNivelQualidade(),
                    objeto.getData());
        }
        else
        {            
            executa(updateSQL, 
                    objeto.getFornecedor().getId(),
                    objeto.getProduto().getId(),
                    objeto.getVlrUltCompra(),
                    objeto.getCodigoBarras(),
                    objeto.getTipoFornecedor(),
                    objeto.getPrazoMedioEntrega(),
                    objeto.getNivelQualidade(),
                    objeto.getData(),
                    objeto.getId());
        }
        return Resposta.getResposta(true);
    }
    
    /**
     * Returns null if no row has this ID; otherwise the row is mapped by getObjeto, which also
     * runs the supplier and product lookups.
     */
    public ProdutoFornecedor buscar(int id) throws Exception
    {        
        try
        {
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
     * Every row costs two further buscar calls in getObjeto, one on a new FornecedorDAO and one on
     * a new ProdutoDAO.
     */
    public ArrayList<ProdutoFornecedor> buscarTodos() throws Exception 
    {
        ArrayList<ProdutoFornecedor> lista = new ArrayList<>();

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
     * Reads the row query currently points at, so next() must have returned true. getInt and
     * getDouble map SQL NULL to 0, and getDate returns a java.sql.Date or null.
     */
    private ProdutoFornecedor getObjeto() throws Exception
    {    
        ProdutoFornecedor objeto = new ProdutoFornecedor();
        
        objeto.setId(query.getInt("ID"));
        objeto.setFornecedor(new FornecedorDAO().buscar(query.getInt("ID_FORNECEDOR")));
        objeto.setProduto(new ProdutoDAO().buscar(query.getInt("ID_PRODUTO")));
        objeto.setVlrUltCompra(query.getDouble("VLR_ULT_COMPRA"));
        objeto.setCodigoBarras(query.getString("CODIGO_BARRAS"));
        objeto.setPrazoMedioEntrega(query.getInt("PRAZO_MEDIO_ENTREGA"));
        objeto.setNivelQualidade(query.getInt("NIVEL_QUALIDADE"));        
        objeto.setData(query.getDate("DATA"));
        objeto.setTipoFornecedor(query.getInt("TIPO_FORNECEDOR"));
        
        return objeto;
    }
}
