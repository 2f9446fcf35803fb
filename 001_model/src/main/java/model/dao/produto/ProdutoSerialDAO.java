/*
 * Reads and writes product serial numbers in TPRODUTO_SERIAL through the SQL set in the
 * constructor and helpers inherited from ConnectionFactory. Every method works through the
 * inherited query field: a query is run into it, and rows are read from it by getObjeto or
 * getObjetos. The reading methods close the connection in finally. getConsulta builds a paged grid
 * joined to TPRODUTOS, and each serial built by getObjeto carries a ProdutoDAO lookup of its
 * product.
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
import model.business.produto.ProdutoSerial;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class ProdutoSerialDAO extends ConnectionFactory implements ICadastro{

    /**
     * Column names a caller may filter on besides PRODUTO. The filter column is written into the
     * SQL text by String.format, not bound as a parameter, so any other name is rejected before a
     * query runs.
     */
    private static final List<String> CAMPOS_BUSCA = Arrays.asList("ID", "ID_PRODUTO", "NR_SERIAL", "STATUS");

    /**
     * Only statement texts are set here and no connection is opened. gravar passes values in the
     * placeholder order of these texts, with ID first on insert and last on update.
     */
    public ProdutoSerialDAO(){
        selectSQL = "SELECT ID, ID_PRODUTO, NR_SERIAL, STATUS FROM TPRODUTO_SERIAL";
        insertSQL = "INSERT INTO TPRODUTO_SERIAL(ID, ID_PRODUTO, NR_SERIAL, STATUS) VALUES(?, ?, ?, ?)";
        deleteSQL = "DELETE FROM TPRODUTO_SERIAL WHERE ID=?";
        updateSQL = "UPDATE TPRODUTO_SERIAL SET ID_PRODUTO=?, NR_SERIAL=?, STATUS=? WHERE ID=?";
    }
    
    /**
     * idxPag is the number of rows to skip, not a page number: idxPag 20 with numberRows 10 yields
     * rows 21 to 30 of the join. A filter applies only when both campo and valorBusca are
     * non-empty. Neither may be null, since equals is called on them.
     */
    public Consulta getConsulta(int idxPag, int numberRows,String campo, String valorBusca) throws Exception {
                Consulta value = new Consulta();
        
        ArrayList<Coluna> colunas = new ArrayList<Coluna>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("ID_PRODUTO", "Produto", Tipo.CODIGO, false));
        colunas.add(new Coluna("PRODUTO", "Produto", Tipo.TEXTO));
        colunas.add(new Coluna("NR_SERIAL", "Nr. Serial", Tipo.TEXTO));
        value.setColunas(colunas);
        // Marks position 0 of colunas, the ID column, as the record key.
        value.setIdxFieldId(0);
        
        try {
            // PRODUTO is matched case-sensitively and mapped to the product description. Any other
            // campo must be in CAMPOS_BUSCA after uppercasing, so "status" passes and becomes
            // TPRODUTO_SERIAL.STATUS.
            if((!valorBusca.equals("") && !campo.equals(""))) {
                if(campo.equals("PRODUTO")){
                    campo = "TPRODUTOS.DESCRICAO";
                } else {
                    if (!CAMPOS_BUSCA.contains(campo.toUpperCase())) {
                        throw new IllegalArgumentException("Campo de busca invalido: " + campo);
                    }
                    campo = "TPRODUTO_SERIAL." + campo;
                }
        
                // valorBusca is uppercased and bound to the LIKE placeholder as given, so
                // wildcards such as % must come from the caller. Without one, only the whole value
                // matches.
                query = getRegistros(String.format("SELECT FIRST %s SKIP %s"
                                    + " TPRODUTO_SERIAL.ID, TPRODUTO_SERIAL.ID_PRODUTO, DESCRICAO as PRODUTO,"
                                    + " TPRODUTO_SERIAL.NR_SERIAL, TPRODUTO_SERIAL.STATUS FROM TPRODUTO_SERIAL"
                                    + " INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TPRODUTO_SERIAL.ID_PRODUTO"
                                    + " WHERE %s" + " LIKE ?",
                        numberRows, idxPag,campo.toUpperCase()) , valorBusca.toUpperCase());
            } else {
                query = getRegistros(String.format("SELECT FIRST %s SKIP %s"
                                    + " TPRODUTO_SERIAL.ID, TPRODUTO_SERIAL.ID_PRODUTO, DESCRICAO as PRODUTO,"
                                    + " TPRODUTO_SERIAL.NR_SERIAL, TPRODUTO_SERIAL.STATUS FROM TPRODUTO_SERIAL"
                                    + " INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TPRODUTO_SERIAL.ID_PRODUTO",
                        numberRows, idxPag));
            }

            // Each row becomes a Linha from getObjetos(colunas). The Coluna names line up with the
            // select list, and DESCRICAO is aliased PRODUTO to match.
            ArrayList<Linha> registros = new ArrayList<Linha>();
            while(query.next()){
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }
        
            value.setRegistros(registros);
        
            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);
        
            // With a filter the total counts the rows that match it, through the same join as the
            // page; without one, every row of TPRODUTO_SERIAL.
            int countRegistros;
            if((!valorBusca.equals("") && !campo.equals(""))) {
                query = getRegistros(String.format("SELECT COUNT(TPRODUTO_SERIAL.ID) AS CONT FROM TPRODUTO_SERIAL"
                                    + " INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TPRODUTO_SERIAL.ID_PRODUTO"
                                    + " WHERE %s LIKE ?", campo.toUpperCase()), valorBusca.toUpperCase());
                // A COUNT without GROUP BY returns exactly one row, so the result of next is not
                // checked.
                query.next();
                countRegistros = query.getInt("CONT");
            } else {
                countRegistros = getCountRegistros("TPRODUTO_SERIAL");
            }
        
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);
        
            return value;
        } finally {
            closeConnection();
        }
    }

    @Override
    public ArrayList<ProdutoSerial> buscarTodos() throws Exception {
        ArrayList<ProdutoSerial> lista = new ArrayList<ProdutoSerial>();
        try {
            // A SQLException is printed and passed on to the caller. The connection is closed in
            // finally on every path.
            query = getRegistros(selectSQL);
            while(query.next()){
                lista.add(getObjeto());
            }
            return lista;
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            closeConnection();
        }
    }

    @Override
    public ProdutoSerial getObjeto() throws Exception {
        ProdutoSerial objeto = new ProdutoSerial();
        
        objeto.setId(query.getInt("ID"));
        // A separate ProdutoDAO lookup runs for each row, so reading n serials costs n extra
        // product queries. Call this only after query.next() returned true.
        objeto.setProduto(new ProdutoDAO().buscar(query.getInt("ID_PRODUTO")));
        objeto.setNrSerial(query.getString("NR_SERIAL"));
        objeto.setStatus(query.getInt("STATUS"));
        
        return objeto;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        ProdutoSerial objeto = (ProdutoSerial)value;
        // An id of 0 marks a new record. A fresh id from getID is stored on the passed object
        // before the insert, so the caller sees it afterwards. getProduto() must not be null on
        // either path.
        if(objeto.getId() == 0) {
            objeto.setId(getID("TPRODUTO_SERIAL"));
            executa(insertSQL,objeto.getId(),objeto.getProduto().getId(), objeto.getNrSerial(), objeto.getStatus());
        } else {
            executa(updateSQL, objeto.getProduto().getId(), objeto.getNrSerial(), objeto.getStatus(), objeto.getId());
        }
        // Unlike deletar, this ignores executa's result and returns a Resposta with true once
        // executa returns.
        return Resposta.getResposta(true);
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        return Resposta.getResposta(executa(deleteSQL,id));
    }

    @Override
    public ProdutoSerial buscar(int id) throws Exception {
        try{
            query = getRegistros(selectSQL + " WHERE ID=?;" ,id);
            if(query.next()) {
                return getObjeto();
            } else {
                return null;
            }
        } catch(SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeConnection();
        }
    }
    
}
