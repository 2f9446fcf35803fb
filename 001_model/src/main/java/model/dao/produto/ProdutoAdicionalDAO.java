/*
 * Stores and reads the extra data of a product (CARACTERISTICAS, CUIDADOS, OBSERVACOES and a
 * photo) in TPRODUTOS_ADICIONAL, keyed by ID_PRODUTO; gravar inserts only when no row exists for
 * the product, so it keeps one row per product. The SQL strings and the query result set are
 * fields inherited from ConnectionFactory. A querying method runs getRegistros, which leaves its
 * result in query, then advances it, hands the current row to getObjeto or getObjetos, and closes
 * the connection in a finally block. The photo travels as Base64 text in ProdutoAdicional and as
 * raw bytes in the database: gravar decodes it, getObjeto encodes it, and getImgProduto returns
 * the bytes as stored.
 */
package model.dao.produto;

import java.util.ArrayList;
import java.util.Base64;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.ProdutoAdicional;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class ProdutoAdicionalDAO extends ConnectionFactory implements ICadastro
{

    /**
     * The four statements are fixed here for gravar, deletar and buscarTodos; buscar and
     * getImgProduto write their own WHERE queries instead.
     */
    public ProdutoAdicionalDAO()
    {
        selectSQL = "SELECT ID_PRODUTO, CARACTERISTICAS, CUIDADOS, OBSERVACOES, FOTO FROM TPRODUTOS_ADICIONAL";
        insertSQL = "INSERT INTO TPRODUTOS_ADICIONAL(ID_PRODUTO, CARACTERISTICAS, CUIDADOS, OBSERVACOES, FOTO) VALUES(?, ?, ?, ?, ?)";
        deleteSQL = "DELETE FROM TPRODUTOS_ADICIONAL WHERE ID_PRODUTO=?";
        updateSQL = "UPDATE TPRODUTOS_ADICIONAL SET CARACTERISTICAS=?, CUIDADOS=?, OBSERVACOES=?, FOTO=? WHERE ID_PRODUTO=?";
    }

    /**
     * Returns null when no row has this product id; otherwise only the first matching row is
     * mapped.
     */
    @Override
    public ProdutoAdicional buscar(int id) throws Exception
    {        
        try
        {
            query = getRegistros("SELECT ID_PRODUTO, CARACTERISTICAS, CUIDADOS, OBSERVACOES, FOTO FROM TPRODUTOS_ADICIONAL WHERE ID_PRODUTO = ?;", id);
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
     * Builds one page of the listing grid, joined with TPRODUTOS for the product description.
     * idxPag goes straight to SKIP, so it is a row offset, not a page number: idxPag 20 with
     * numberRows 10 yields the 21st to 30th rows. campo and valorBusca must not be null, since
     * equals is called on them; an empty string in either one turns the filter off.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception
    {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        
        // The first name of each Coluna matches a column or alias of the page query below, and the
        // same list is handed to getObjetos for every row; index 0, the product id, is the one
        // setIdxFieldId marks.
        colunas.add(new Coluna("ID_PRODUTO", "Cod. Produto", Tipo.CODIGO));        
        colunas.add(new Coluna("PRODUTO", "Produto", Tipo.TEXTO));
        colunas.add(new Coluna("CARACTERISTICAS", "Caracter\ufffdsticas", Tipo.TEXTO));
        colunas.add(new Coluna("CUIDADOS", "Cuidados", Tipo.TEXTO));
        colunas.add(new Coluna("OBSERVACOES", "Observa\ufffd\ufffdes", Tipo.TEXTO));        
        colunas.add(new Coluna("FOTO", "Foto", Tipo.X));
        
        
        value.setColunas(colunas);
        value.setIdxFieldId(0);
        
        try
        {
            if(!valorBusca.equals("") && !campo.equals(""))
            {
                // PRODUTO is only a select alias, so the filter goes on the joined description
                // column it stands for; equals is case-sensitive, so only the exact upper-case
                // name is mapped.
                if(campo.equals("PRODUTO"))
                    campo = "TPRODUTOS.DESCRICAO";

                // o campo entra no SQL como texto, entao so aceita nomes de coluna
                if(!campo.matches("[A-Za-z0-9_.]+"))
                    throw new IllegalArgumentException("Campo de busca invalido");
        
                // valorBusca is only upper-cased and bound as the LIKE pattern with no wildcards
                // added, so a prefix search needs e.g. "CAM%", while "cam" becomes "CAM" and
                // matches only that exact text. campo is upper-cased after the check, and the
                // result still fits the pattern.
                query = getRegistros(String.format("SELECT FIRST %s SKIP %s TPRODUTOS_ADICIONAL.ID_PRODUTO, TPRODUTOS.DESCRICAO AS PRODUTO, TPRODUTOS_ADICIONAL.FOTO, TPRODUTOS_ADICIONAL.CARACTERISTICAS, TPRODUTOS_ADICIONAL.CUIDADOS, TPRODUTOS_ADICIONAL.OBSERVACOES FROM TPRODUTOS_ADICIONAL INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TPRODUTOS_ADICIONAL.ID_PRODUTO WHERE %s LIKE ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            }
            else
            {
                query = getRegistros(String.format("SELECT FIRST %s SKIP %s TPRODUTOS_ADICIONAL.ID_PRODUTO, TPRODUTOS.DESCRICAO AS PRODUTO, TPRODUTOS_ADICIONAL.FOTO, TPRODUTOS_ADICIONAL.CARACTERISTICAS, TPRODUTOS_ADICIONAL.CUIDADOS, TPRODUTOS_ADICIONAL.OBSERVACOES FROM TPRODUTOS_ADICIONAL INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TPRODUTOS_ADICIONAL.ID_PRODUTO", numberRows, idxPag));
            }

            ArrayList<Linha> registros = new ArrayList<>();
        
            // Each step of query is one grid row; an empty result leaves registros empty and the
            // page still carries its columns and total.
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
            // With a filter the total counts the rows that match it, through the same join as the
            // page; without one, the whole table.
            int countRegistros;
            if(!valorBusca.equals("") && !campo.equals(""))
            {
                // This replaces query, so it must stay after the loop that reads the page. COUNT
                // without GROUP BY always returns one row, which is why next() is not checked.
                query = getRegistros(String.format("SELECT COUNT(TPRODUTOS_ADICIONAL.ID_PRODUTO) AS CONT FROM TPRODUTOS_ADICIONAL INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TPRODUTOS_ADICIONAL.ID_PRODUTO WHERE %s LIKE ?", campo.toUpperCase()), valorBusca.toUpperCase());
                query.next();
                countRegistros = query.getInt("CONT");
            }
            else
                countRegistros =  getCountRegistros("TPRODUTOS_ADICIONAL");
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);
        
            return value;            
        }
        finally
        {
            closeConnection();
        }
    }

    @Override
    public Resposta deletar(Object id) throws Exception 
    {
        // id goes straight into the WHERE of deleteSQL, so it must be the product id, not a
        // ProdutoAdicional.
        return Resposta.getResposta(executa(deleteSQL, id));
    }

    @Override
    public Resposta gravar(Object o) throws Exception 
    {
        ProdutoAdicional objeto = (ProdutoAdicional) o;
        // Foto arrives as Base64 text and is stored as raw bytes; no photo is stored as NULL. Text
        // that is not valid Base64 makes decode throw before anything is written.
        byte[] foto = objeto.getFoto() == null ? null : Base64.getDecoder().decode(objeto.getFoto());
        // The product id decides between insert and update; it is passed to existeRegistro as
        // text, e.g. product 7 is checked as "7".
        if(!existeRegistro("TPRODUTOS_ADICIONAL", "ID_PRODUTO", "=", String.valueOf(objeto.getIdProduto())))
        {
            // The insert binds ID_PRODUTO first, while the update binds it last for its WHERE.
            executa(insertSQL, objeto.getIdProduto(), objeto.getCaracteristicas(), objeto.getCuidados(), objeto.getObservacoes(), foto);
        }
        else
        {
            executa(updateSQL, objeto.getCaracteristicas(), objeto.getCuidados(), objeto.getObservacoes(), foto, objeto.getIdProduto());
        }
        // Success is reported whenever executa returns without throwing; its return value is not
        // examined here.
        return Resposta.getResposta(true);
    }
    
    @Override
    public ArrayList<ProdutoAdicional> buscarTodos() throws Exception 
    {
        ArrayList<ProdutoAdicional> lista = new ArrayList<>();
        
        try
        {
            // selectSQL has no WHERE or ORDER BY, so every row comes back in whatever order the
            // database returns it.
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
     * Maps the row query currently points at, so it is valid only after next() returned true; it
     * neither moves the cursor nor closes anything.
     */
    @Override
    public ProdutoAdicional getObjeto() throws Exception
    {
        ProdutoAdicional objeto = new ProdutoAdicional();
        
        objeto.setCaracteristicas(query.getString("CARACTERISTICAS"));
        objeto.setCuidados(query.getString("CUIDADOS"));
        objeto.setObservacoes(query.getString("OBSERVACOES"));
        if(query.getBytes("FOTO") != null)
        {
            // Base64 encoding mirrors the decode in gravar, so a photo read here can be passed
            // back to gravar unchanged.
            String strFoto = new String(Base64.getEncoder().encode(query.getBytes("FOTO")));
            objeto.setFoto(strFoto);
        }
        else
        {
            objeto.setFoto(null);
        }
        
        // getInt gives 0 for a SQL NULL, so a row without a product id would map to product 0.
        objeto.setIdProduto(query.getInt("ID_PRODUTO"));
        
        return objeto;
    }
    
    
    /**
     * Returns the stored photo bytes without Base64 encoding, or null when the product has no row
     * or its FOTO is NULL.
     */
    public byte[] getImgProduto(int idProduto) throws Exception
    {
        
        try
        {
            query = getRegistros("SELECT FOTO FROM TPRODUTOS_ADICIONAL WHERE ID_PRODUTO = ?;", idProduto);
            if(!query.next())
                return null;
            return query.getBytes("FOTO");
        }
        finally
        {
            closeConnection();            
        }        
    }
}
