/*
 * Maps rows of TNATUREZA_OPERACAO to NaturezaOperacao objects and back, using the statements set
 * in the constructor together with the query, execution and connection helpers inherited from
 * ConnectionFactory. Reads go through the shared query field: a method runs a select and advances
 * the cursor, and getObjeto copies the current row into a new object, so getObjeto is only valid
 * right after next() has returned true. getConsulta builds a paged grid with a total-count footer,
 * and gravar chooses insert or update from the id. buscar and buscarTodos close the connection in
 * a finally block.
 */
package model.dao.cfop;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.cfop.NaturezaOperacao;
import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class NaturezaOperacaoDAO extends ConnectionFactory implements ICadastro{
    
    /**
     * The parameter order of these statements is a contract with gravar: the insert takes ID
     * first, while the update takes ID last to fill its WHERE clause, and gravar passes its
     * arguments in exactly these orders.
     */
    public NaturezaOperacaoDAO(){
        this.selectSQL = "SELECT ID, CFOP, DESCRICAO, TIPO_OPERACAO, TRIBUTAR_IPI, TRIBUTAR_ICMS, "
                + "OBSERVACOES, EXIBIR_SUBST_TRIB_ADICIONAS_NF, CALCULA_CUSTO_PRODUTO, PERMITE_APROVEITAMENTO_ICMS, "
                + "SOMAR_SUBST_TOTAL_NF, TRIBUTAR_ISS, DADOSADICIONAIS FROM TNATUREZA_OPERACAO";
        this.insertSQL = "INSERT INTO TNATUREZA_OPERACAO("
                + "ID,CFOP, DESCRICAO, TIPO_OPERACAO, TRIBUTAR_IPI, TRIBUTAR_ICMS, OBSERVACOES, EXIBIR_SUBST_TRIB_ADICIONAS_NF,"
                + " CALCULA_CUSTO_PRODUTO, PERMITE_APROVEITAMENTO_ICMS, SOMAR_SUBST_TOTAL_NF, TRIBUTAR_ISS, DADOSADICIONAIS)"
                + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        this.deleteSQL = "DELETE FROM TNATUREZA_OPERACAO WHERE ID=?";
        this.updateSQL = "UPDATE TNATUREZA_OPERACAO SET CFOP=?, DESCRICAO=?, TIPO_OPERACAO=?, TRIBUTAR_IPI=?, TRIBUTAR_ICMS=?, OBSERVACOES=?,"
                + " EXIBIR_SUBST_TRIB_ADICIONAS_NF=?, CALCULA_CUSTO_PRODUTO=?, PERMITE_APROVEITAMENTO_ICMS=?, SOMAR_SUBST_TOTAL_NF=?,"
                + " TRIBUTAR_ISS=?, DADOSADICIONAIS=? WHERE ID=?";
    }
    
    /**
     * Returns one page of the grid, where idxPag is the number of rows skipped and numberRows is
     * the page size, so idxPag 40 with numberRows 20 yields rows 41 to 60. campo and valorBusca
     * must not be null because both are compared with equals, and the filter applies only when
     * both are non-empty.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {

        Consulta value = new Consulta();

        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("CFOP", "Cfop", Tipo.TEXTO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        value.setColunas(colunas);
        // Column 0, ID, is declared as the field that identifies each grid row.
        value.setIdxFieldId(0);

        if (!valorBusca.equals("") && !campo.equals("")) {
            // o nome do campo entra direto no SQL, então só aceita identificadores simples
            if (!campo.matches("\\w+")) {
                throw new IllegalArgumentException("Campo de busca inválido: " + campo);
            }
            // valorBusca is uppercased and bound as the LIKE pattern with no wildcards added, so a
            // caller who wants a partial match must include them, for example 5% to match CFOP
            // values starting with 5.
            this.query = this.getRegistros(String.format("SELECT FIRST %s SKIP %s ID, CFOP, DESCRICAO, TIPO_OPERACAO, TRIBUTAR_IPI, TRIBUTAR_ICMS, "
                    + "OBSERVACOES, EXIBIR_SUBST_TRIB_ADICIONAS_NF, CALCULA_CUSTO_PRODUTO, PERMITE_APROVEITAMENTO_ICMS, "
                    + "SOMAR_SUBST_TOTAL_NF, TRIBUTAR_ISS, DADOSADICIONAIS FROM TNATUREZA_OPERACAO "
                    + "WHERE TNATUREZA_OPERACAO.%s LIKE ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
        } else {
            this.query = this.getRegistros(String.format("SELECT FIRST %s SKIP %s ID, CFOP, DESCRICAO, TIPO_OPERACAO, TRIBUTAR_IPI, TRIBUTAR_ICMS, "
                    + "OBSERVACOES, EXIBIR_SUBST_TRIB_ADICIONAS_NF, CALCULA_CUSTO_PRODUTO, PERMITE_APROVEITAMENTO_ICMS, "
                    + "SOMAR_SUBST_TOTAL_NF, TRIBUTAR_ISS, DADOSADICIONAIS FROM TNATUREZA_OPERACAO", numberRows, idxPag));
        }
        ArrayList<Linha> registros = new ArrayList<>();

        // Each row's cells come from the inherited getObjetos for the three declared columns while
        // the cursor sits on that row, even though the select fetched every column.
        while (this.query.next()) {
            Linha linha = new Linha();
            linha.setCols(getObjetos(colunas));
            registros.add(linha);
        }
        value.setRegistros(registros);

        Totalizador totalizador = new Totalizador();
        totalizador.setDescricao("Total de Registros: ");
        totalizador.setOrdem(0);
        // This starting value is replaced in both branches below.
        int countRegistros = 1;

        if (!valorBusca.equals("") && !campo.equals("")) {
            // The count repeats the column and pattern of the page query, so the footer reports
            // every matching row rather than the page size; campo has already passed the pattern
            // check because the branch condition is the same.
            this.query = this.getRegistros(String.format("SELECT COUNT(ID) AS CONT FROM TNATUREZA_OPERACAO WHERE TNATUREZA_OPERACAO.%s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
            // A COUNT without grouping returns exactly one row, so next() is called once without
            // testing its result.
            this.query.next();
            countRegistros = this.query.getInt("CONT");
        } else {
            countRegistros = this.getCountRegistros("TNATUREZA_OPERACAO");
        }

        totalizador.setTotal(countRegistros);
        value.getTotalizadores().add(totalizador);
        return value;
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        // Answers with the boolean that executa returns for the delete by id.
        return Resposta.getResposta(this.executa(this.deleteSQL, id));
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        NaturezaOperacao objeto  = (NaturezaOperacao) value;
        // An id of 0 marks a new record: a fresh id is taken from getID for the table and written
        // back into the object before the insert, so the caller sees the assigned id. Any other id
        // updates that row.
        if (objeto.getId() == 0){
            objeto.setId(this.getID("TNATUREZA_OPERACAO"));
            this.executa(this.insertSQL, objeto.getId(), objeto.getCfop(), objeto.getDescricao(), objeto.getTipoOperacao(), 
                    objeto.getTributarIpi(), objeto.getTributarIcms(), 
                    objeto.getObservacoes(), objeto.getExibirSubstTribAdicionasNf(),
                    objeto.getCalculaCustoProduto(), objeto.getPermiteAProveitamentoIcms(),
                    objeto.getSomarSubstTotalNf(), objeto.getTributarIss(), objeto.getDadosadicionais());
        }
        else{
            this.executa(this.updateSQL,objeto.getCfop(), objeto.getDescricao(), objeto.getTipoOperacao(),
                    objeto.getTributarIpi(), objeto.getTributarIcms(), 
                    objeto.getObservacoes(), objeto.getExibirSubstTribAdicionasNf(),
                    objeto.getCalculaCustoProduto(), objeto.getPermiteAProveitamentoIcms(),
                    objeto.getSomarSubstTotalNf(), objeto.getTributarIss(), objeto.getDadosadicionais(),objeto.getId());
        }
        // The answer is built from true in both branches, and the value returned by executa is not
        // used here.
        return Resposta.getResposta(true);
    }
    
    @Override
    public ArrayList<NaturezaOperacao> buscarTodos() {
        try {
            // On SQLException the stack trace is printed and null is returned instead of a list.
            // The finally block closes the connection on every path, after the return value has
            // been computed.
            this.query = this.getRegistros(this.selectSQL);
            ArrayList<NaturezaOperacao> lista = new ArrayList<>();
            while (this.query.next()) {
                lista.add(this.getObjeto());
            }
            return lista;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            this.closeConnection();
        }
        
    }

    @Override
    public NaturezaOperacao getObjeto() throws SQLException {
        NaturezaOperacao objeto = new NaturezaOperacao();
        objeto.setId(this.query.getInt("ID"));
        objeto.setCfop(this.query.getString("CFOP"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));
        objeto.setTipoOperacao(this.query.getInt("TIPO_OPERACAO"));
        objeto.setTributarIpi(this.query.getInt("TRIBUTAR_IPI"));
        objeto.setTributarIcms(this.query.getInt("TRIBUTAR_ICMS"));
        objeto.setObservacoes(this.query.getString("OBSERVACOES"));
        objeto.setExibirSubstTribAdicionasNf(this.query.getInt("EXIBIR_SUBST_TRIB_ADICIONAS_NF"));
        objeto.setCalculaCustoProduto(this.query.getInt("CALCULA_CUSTO_PRODUTO"));
        objeto.setPermiteAProveitamentoIcms(this.query.getInt("PERMITE_APROVEITAMENTO_ICMS"));
        objeto.setSomarSubstTotalNf(this.query.getInt("SOMAR_SUBST_TOTAL_NF"));
        objeto.setTributarIss(this.query.getInt("TRIBUTAR_ISS") );
        objeto.setDadosadicionais(this.query.getString("DADOSADICIONAIS"));
        return objeto;
    }
    
    @Override
    public NaturezaOperacao buscar(int id){
        try{
            // Returns null both when no row has this id and when a SQLException occurs, so a
            // caller cannot tell the two cases apart.
            this.query = this.getRegistros(this.selectSQL + " WHERE ID=?;", id);
            if(this.query.next())
                return this.getObjeto();
            return null;
        }catch(SQLException e){
            e.printStackTrace();
            return null;
        }finally{
            this.closeConnection();
        }
    }
   
    
}
