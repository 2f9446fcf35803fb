/*
 * Reads and writes rows of THISTORICO_FINANCEIRO through the query helpers inherited from
 * ConnectionFactory, mapping each row to a HistoricoFinanceiro. The constructor fills the
 * inherited SQL strings that buscar, buscarTodos, gravar and deletar reuse. Every read stores its
 * result set in the shared query field, and getObjeto maps whatever row that field points at, so
 * it must follow a next() that returned true. getConsulta builds a paged, optionally filtered grid
 * of ID, CODIGO and DESCRICAO with a record-count totalizer.
 */
package model.dao.financeiro;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.financeiro.HistoricoFinanceiro;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Funcoes;
import sys.util.Tipo;

public class HistoricoFinanceiroDAO  extends ConnectionFactory implements ICadastro {
    
    /**
     * The placeholder order in insertSQL and updateSQL must match the argument order in gravar;
     * updateSQL takes ID last for its WHERE clause.
     */
    public HistoricoFinanceiroDAO(){
        this.selectSQL = "SELECT ID, CODIGO, DESCRICAO, ID_HISTORICO_RAIZ, GERA_FINANCEIRO, TIPO, GERA_COMISSAO FROM THISTORICO_FINANCEIRO";
        this.insertSQL = "INSERT INTO THISTORICO_FINANCEIRO(ID, CODIGO, DESCRICAO,TIPO, GERA_COMISSAO, GERA_FINANCEIRO) VALUES(?, ?, ?, ?, ?, ?)";
        this.deleteSQL = "DELETE FROM THISTORICO_FINANCEIRO WHERE ID=?";
        this.updateSQL = "UPDATE THISTORICO_FINANCEIRO SET  CODIGO=?, DESCRICAO=?, TIPO=?, GERA_COMISSAO=?, GERA_FINANCEIRO=? WHERE ID=?";
    }

    /**
     * idxPag is a row offset for SKIP, not a page number: numberRows 20 with idxPag 40 returns
     * rows 41 to 60. An empty campo or valorBusca lists without a filter; null for either throws
     * NullPointerException at equals.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<Coluna>();
        colunas.add(new Coluna("ID", "ID", Tipo.CODIGO));
        colunas.add(new Coluna("CODIGO", "Cod.", Tipo.TEXTO, false));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);
        if(valorBusca.equals("") || campo.equals("")){
            this.query = this.getRegistros(String.format("SELECT FIRST %s SKIP %s ID, CODIGO, DESCRICAO FROM THISTORICO_FINANCEIRO", numberRows, idxPag));
        }
        else{
            // The column name is spliced into the SQL text rather than bound, so it is checked
            // first; the search value is bound as a parameter with no wildcards added, so it must
            // carry its own % to match more than the exact text.
            campo = validaCampo(campo);
            this.query = this.getRegistros(String.format("SELECT FIRST %s SKIP %s ID, CODIGO, DESCRICAO FROM THISTORICO_FINANCEIRO WHERE %s LIKE ?",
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
        int countRegistros = 1;
        if(valorBusca.equals("") || campo.equals("")){
            countRegistros = this.getCountRegistros("THISTORICO_FINANCEIRO");
        }
        else{               
            // The filtered total repeats the page query's WHERE clause without FIRST/SKIP, so it
            // counts all matches rather than the rows on this page.
            this.query = this.getRegistros(String.format("SELECT COUNT(ID) AS CONT FROM THISTORICO_FINANCEIRO WHERE THISTORICO_FINANCEIRO.%s like ?",
                            campo.toUpperCase()), valorBusca.toUpperCase());
            this.query.next();
            countRegistros = this.query.getInt("CONT");
        }
        totalizador.setTotal(countRegistros);
        value.getTotalizadores().add(totalizador);
        return value;
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        return Resposta.getResposta(this.executa(this.deleteSQL, id));
    }

    @Override
    public HistoricoFinanceiro buscar(int id) throws Exception {
        try{
            // Returns null when no row has the given ID; the connection is closed on both paths.
            this.query = this.getRegistros(this.selectSQL+" WHERE ID=?", id);
            if (!this.query.next()) return null;
                else return this.getObjeto();
        }
        finally{
            closeConnection();
        }
    }

    @Override
    public ArrayList<HistoricoFinanceiro> buscarTodos() {
        try {
            this.query = this.getRegistros(this.selectSQL);
            ArrayList<HistoricoFinanceiro> lista = new ArrayList<HistoricoFinanceiro>();
            while(this.query.next()){
                lista.add(this.getObjeto());
            }
            return lista;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } finally{
            this.closeConnection();
        }
    }

    @Override
    public HistoricoFinanceiro getObjeto() throws SQLException {
        HistoricoFinanceiro objeto = new HistoricoFinanceiro();
        objeto.setId(this.query.getInt("ID"));
        objeto.setCodigo(this.query.getString("CODIGO"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));
        objeto.setGeraFinanceiro(Funcoes.strToInt(this.query.getString("GERA_FINANCEIRO")));
        objeto.setGeraComissao(Funcoes.strToInt(this.query.getString("GERA_COMISSAO")));
        objeto.setTipo(Funcoes.strToInt(this.query.getString("TIPO")));
        return objeto;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        HistoricoFinanceiro objeto = (HistoricoFinanceiro) value;
        // An ID of 0 marks a new record: the next ID from getID is written back into the object
        // before the insert, so the caller sees the assigned key; any other ID updates that row.
        if(objeto.getId() == 0){
            objeto.setId(this.getID("THISTORICO_FINANCEIRO"));
            this.executa(insertSQL, objeto.getId(), objeto.getCodigo(), objeto.getDescricao(), objeto.getTipo(), objeto.getGeraComissao(), objeto.getGeraFinanceiro());
        }
        else this.executa(updateSQL, objeto.getCodigo(), objeto.getDescricao(), objeto.getTipo(), objeto.getGeraComissao(), objeto.getGeraFinanceiro(), objeto.getId());
        System.out.println(objeto.getGeraComissao());
        System.out.println(objeto.getGeraFinanceiro());
        return Resposta.getResposta(true);
    }

    private static String validaCampo(String campo) {
        // Accepts only identifier-shaped names, a letter or underscore followed by letters,
        // digits, underscores or $: DESCRICAO passes, while DESCRICAO OR 1=1 or a dotted name such
        // as T.DESCRICAO throws IllegalArgumentException.
        if (!campo.matches("[A-Za-z_][A-Za-z0-9_$]*")) {
            throw new IllegalArgumentException("Campo de busca inv\u00e1lido: " + campo);
        }
        return campo;
    }
    
}
