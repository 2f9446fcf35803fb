/*
 * Reads the installment rows of one payment condition from TCONDICAO_PGTOI into
 * CondicaoPagamentoParcela objects. getParcelas uses its own prepared statement and result set
 * rather than the inherited query field, and closes the connection when it finishes.
 */
package model.dao.condicaoPagamento;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.business.condicaoPagamento.CondicaoPagamentoParcela;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

public class CondicaoPagamentoParcelaDAO extends ConnectionFactory implements ICadastro{

    /**
     * Returns an empty list when the condition has no installments and null when a SQLException
     * occurs. A null id throws NullPointerException when setInt unboxes it. Each row supplies the
     * installment number, its day count and PERC_SOBRE_TOTAL, which is stored as pcSubTotal.
     */
    public ArrayList<CondicaoPagamentoParcela> getParcelas(Integer idCondicaoPagamento){
        ResultSet resultSet = null;
        PreparedStatement stmt = null;
        ArrayList<CondicaoPagamentoParcela> listaParcelas = null;
        try{
            stmt = this.getConnection().prepareStatement("SELECT * FROM TCONDICAO_PGTOI WHERE "
                    + "ID_CONDICAO_PGTO = ?");    
            stmt.setInt(1, idCondicaoPagamento);
            resultSet = stmt.executeQuery(); 
            listaParcelas = new ArrayList<>();
            while(resultSet.next()){
                CondicaoPagamentoParcela pagamentoParcela = new CondicaoPagamentoParcela();
                pagamentoParcela.setParcela(resultSet.getInt("PARCELA"));
                pagamentoParcela.setNrDias(resultSet.getInt("NR_DIAS"));
                pagamentoParcela.setPcSubTotal(resultSet.getDouble("PERC_SOBRE_TOTAL"));
                listaParcelas.add(pagamentoParcela);
            }
        }catch(SQLException e){
            e.printStackTrace();
            listaParcelas = null;
        }finally{
            this.closeConnection();
        }
        return listaParcelas;
    }
    @Override
    public Object buscar(int id) throws Exception {
        return null;
    }    
    @Override
    public Object getObjeto() throws Exception {
        return null;
    }    
    @Override
    public Resposta deletar(Object id) throws Exception {
        return null;
    }
    @Override
    public Resposta gravar(Object value) throws Exception {
        return null;
    }
    @Override
    public ArrayList<?> buscarTodos() throws Exception {
        return null;
    }    
    
}
