/*
 * Reads and writes sales quote headers in TORCAMENTO_VENDA, turning rows into OrcamentoVenda
 * objects and back. Every query method puts a result set in the inherited query field through
 * getRegistros and reads it, then closes the connection in a finally block. getObjeto maps
 * whichever row that cursor is on, so it must follow a query.next() that returned true.
 * getConsulta serves a paged, optionally filtered grid with a record count, while buscar and
 * buscarTodos rebuild full objects by resolving each foreign key through the business classes.
 * gravar inserts or updates the header and then passes its items to OrcamentoVendaItemDAO under
 * the same ID, and deletar removes the item rows before the header.
 */
package model.dao.orcamentoVenda;

import controller.condicaoPagamento.CondicaoPagamentoBusiness;
import controller.empresa.EmpresaBusiness;
import controller.entidade.EntidadeBusiness;
import controller.tabelaPreco.TabelaPrecoBusiness;
import controller.tipoPagamento.TipoPagamentoBusiness;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.orcamentoVenda.OrcamentoVenda;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class OrcamentoVendaDAO extends ConnectionFactory implements ICadastro{

    public OrcamentoVendaDAO()
    {
        super();
        // gravar binds its arguments in the column order of these statements. insertSQL takes ID
        // first and updateSQL takes ID last for its WHERE clause, so a column added here must be
        // added at the matching position in both gravar calls.
        selectSQL = "SELECT ID, ID_EMPRESA, NR_ORCAMENTO, DT_HR_EMISSAO, DT_HR_VALIDADE, ID_CLIENTE, ID_FUNCIONARIO, ID_CONDICAO_PGTO, ID_TIPO_PGTO, VLR_FRETE, VLR_DESCONTO_PRODUTO, VLR_DESCONTO_SERVICO, VLR_ACRESCIMO_PRODUTO, VLR_ACRESCIMO_SERVICO, STATUS, TIPO_FRETE, AC, ID_TABELA_PRECO, IMPRESSO_ECF, OBSERVACAO, EMAIL, ID_TRANSPORTADORA, ID_PRE_ENTIDADE, DT_HR_ALTERACAO, ID_MARCADOR, TIPO FROM TORCAMENTO_VENDA";
        insertSQL = "INSERT INTO TORCAMENTO_VENDA (ID, ID_EMPRESA, NR_ORCAMENTO, DT_HR_EMISSAO, DT_HR_VALIDADE, ID_CLIENTE, ID_FUNCIONARIO, ID_CONDICAO_PGTO, ID_TIPO_PGTO, VLR_FRETE, VLR_DESCONTO_PRODUTO, VLR_DESCONTO_SERVICO, VLR_ACRESCIMO_PRODUTO, VLR_ACRESCIMO_SERVICO, STATUS, TIPO_FRETE, AC, ID_TABELA_PRECO, IMPRESSO_ECF, OBSERVACAO, EMAIL, ID_TRANSPORTADORA, ID_PRE_ENTIDADE, DT_HR_ALTERACAO, ID_MARCADOR, TIPO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        updateSQL = "UPDATE TORCAMENTO_VENDA SET ID_EMPRESA=?, NR_ORCAMENTO=?, DT_HR_EMISSAO=?, DT_HR_VALIDADE=?, ID_CLIENTE=?, ID_FUNCIONARIO=?, ID_CONDICAO_PGTO=?, ID_TIPO_PGTO=?, VLR_FRETE=?, VLR_DESCONTO_PRODUTO=?, VLR_DESCONTO_SERVICO=?, VLR_ACRESCIMO_PRODUTO=?, VLR_ACRESCIMO_SERVICO=?, STATUS=?, TIPO_FRETE=?, AC=?, ID_TABELA_PRECO=?, IMPRESSO_ECF=?, OBSERVACAO=?, EMAIL=?, ID_TRANSPORTADORA=?, ID_PRE_ENTIDADE=?, DT_HR_ALTERACAO=?, ID_MARCADOR=?, TIPO=? WHERE ID=?;";
        deleteSQL = "DELETE FROM TORCAMENTO_VENDA WHERE ID=?;";
    }
    
    /**
     * Builds one page of the grid. idxPag goes to SKIP, so it is a row offset, not a page number:
     * numberRows 20 and idxPag 40 return rows 41 to 60. The filter applies only when both campo
     * and valorBusca are non-empty. valorBusca is upper-cased and bound to LIKE with no wildcards
     * added, so callers must include any % they want.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {

        // o nome do campo vai direto no SQL, entao so aceita identificadores
        if (campo != null && !campo.matches("[\\w.]*")) {
            throw new IllegalArgumentException("Campo de busca invalido: " + campo);
        }

        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();

        // These Coluna names repeat the SELECT lists below in the same order; keep the two in step
        // when a column is added or removed.
        colunas.add(new Coluna("ID", "ID", Tipo.CODIGO));
        colunas.add(new Coluna("NR_ORCAMENTO", "Num. Or\ufffdamento", Tipo.TEXTO));
        colunas.add(new Coluna("ID_CLIENTE", "Cliente", Tipo.CODIGO));
        colunas.add(new Coluna("ID_FUNCIONARIO", "Funcionario", Tipo.CODIGO));
        colunas.add(new Coluna("ID_CONDICAO_PGTO", "Condi\ufffd\ufffdo de Pagamento", Tipo.TEXTO));
        colunas.add(new Coluna("ID_TIPO_PGTO", "Tipo de Pagamento", Tipo.TEXTO));
        colunas.add(new Coluna("VLR_FRETE", "Valor de Frete", Tipo.TEXTO));
        colunas.add(new Coluna("VLR_DESCONTO_PRODUTO", "Valor de Desconto de Produto", Tipo.TEXTO));
        colunas.add(new Coluna("VLR_DESCONTO_SERVICO", "Valor de Desconto do Servi\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("VLR_ACRESCIMO_PRODUTO", "Valor de Acr\ufffdscimo de Produto", Tipo.TEXTO));
        colunas.add(new Coluna("VLR_ACRESCIMO_SERVICO", "Valor de Acr\ufffdscimo do Servi\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("STATUS", "Situa\ufffd\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("TIPO_FRETE", "Tipo de Frete", Tipo.TEXTO));
        colunas.add(new Coluna("TIPO", "Tipo", Tipo.TEXTO));

        value.setColunas(colunas);
        // Index 0 marks ID, the first Coluna, as the row key.
        value.setIdxFieldId(0);

        try {
            if (valorBusca.equals("") || campo.equals("")) {
            
                query = getRegistros(String.format(" SELECT FIRST %s SKIP %s ID, NR_ORCAMENTO, ID_CLIENTE, ID_FUNCIONARIO, ID_CONDICAO_PGTO, ID_TIPO_PGTO, VLR_FRETE, VLR_DESCONTO_PRODUTO, VLR_DESCONTO_SERVICO, VLR_ACRESCIMO_PRODUTO, VLR_ACRESCIMO_SERVICO, STATUS, TIPO_FRETE, TIPO FROM TORCAMENTO_VENDA", numberRows, idxPag));
        
            } else {
            
                // Only the column name is formatted into the SQL text, upper-cased after the
                // identifier check above; the search value goes in as a bound parameter.
                query = getRegistros(String.format("SELECT FIRST %s SKIP %s ID, NR_ORCAMENTO, ID_CLIENTE, ID_FUNCIONARIO, ID_CONDICAO_PGTO, ID_TIPO_PGTO, VLR_FRETE, VLR_DESCONTO_PRODUTO, VLR_DESCONTO_SERVICO, VLR_ACRESCIMO_PRODUTO, VLR_ACRESCIMO_SERVICO, STATUS, TIPO_FRETE, TIPO FROM TORCAMENTO_VENDA WHERE %s LIKE ?", numberRows, idxPag, campo.toUpperCase()),
                            valorBusca.toUpperCase());
        
            }

            ArrayList<Linha> registros = new ArrayList<>();

            // Each row becomes a Linha whose cells getObjetos builds from the current cursor row
            // for the columns in colunas.
            while (query.next()) {
            
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
        
            }

            value.setRegistros(registros);
            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);

            int countRegistros = 1;

            // The count follows the same choice as the page query: with a filter it counts only
            // the matching IDs, so the total shown is the size of the filtered set, not of the
            // whole table.
            if (!valorBusca.equals("") && !campo.equals("")) {
            
                query = getRegistros(String.format("SELECT COUNT(ID) AS CONT FROM TORCAMENTO_VENDA WHERE %s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
                query.next();
                countRegistros = query.getInt("CONT");
        
            } else {
                countRegistros = getCountRegistros("TORCAMENTO_VENDA");
            }

            totalizador.setTotal(countRegistros);

            value.getTotalizadores().add(totalizador);

            return value;
        } finally {
            // Runs on every path, including exceptions from the queries or from getObjetos.
            closeConnection();
        }
    }

    @Override
    public ArrayList<OrcamentoVenda> buscarTodos() throws Exception{
        
        ArrayList<OrcamentoVenda> lista = new ArrayList<>();
        
        try {
            
            query = getRegistros(selectSQL);
            
            while (query.next()) 
                lista.add(getObjeto());
            
            return lista;
            
        } finally {
            closeConnection();
        }

    }

    @Override
    public OrcamentoVenda getObjeto() throws Exception {
        
        OrcamentoVenda objeto = new OrcamentoVenda();
        
        objeto.setId(query.getInt("ID"));
        objeto.setEmpresa(new EmpresaBusiness().buscar(query.getInt("ID_EMPRESA")));
        objeto.setNrOrcamento(query.getInt("NR_ORCAMENTO"));
        objeto.setDtHrEmissao(query.getTimestamp("DT_HR_EMISSAO"));
        objeto.setDtHrValidade(query.getTimestamp("DT_HR_VALIDADE"));
        objeto.setCliente(new EntidadeBusiness().buscar(query.getInt("ID_CLIENTE")));
        objeto.setFuncionario(new EntidadeBusiness().buscar(query.getInt("ID_FUNCIONARIO")));
        objeto.setCondicaoPagamento(new CondicaoPagamentoBusiness().buscar(query.getInt("ID_CONDICAO_PGTO")));
        objeto.setTipoPagamento(new TipoPagamentoBusiness().buscar(query.getInt("ID_TIPO_PGTO")));
        objeto.setVlrFrete(query.getDouble("VLR_FRETE"));
        objeto.setVlrDescontoProduto(query.getDouble("VLR_DESCONTO_PRODUTO"));
        objeto.setVlrDescontoServico(query.getDouble("VLR_DESCONTO_SERVICO"));
        objeto.setVlrAcrescimoProduto(query.getDouble("VLR_ACRESCIMO_PRODUTO"));
        objeto.setVlrAcrescimoServico(query.getDouble("VLR_ACRESCIMO_SERVICO"));
        objeto.setSituacao(query.getInt("STATUS"));
        objeto.setTipoFrete(query.getInt("TIPO_FRETE"));
        objeto.setAc(query.getString("AC"));
        objeto.setTabelaPreco(new TabelaPrecoBusiness().buscar(query.getInt("ID_TABELA_PRECO")));
        objeto.setImpressoEcf(query.getInt("IMPRESSO_ECF"));
        objeto.setObservacao(query.getString("OBSERVACAO"));
        objeto.setEmail(query.getString("EMAIL"));
        objeto.setTransportadora(new EntidadeBusiness().buscar(query.getInt("ID_TRANSPORTADORA")));
        objeto.setPreEntidade(new EntidadeBusiness().buscar(query.getInt("ID_PRE_ENTIDADE")));
        objeto.setDtHrAlteracao(query.getTimestamp("DT_HR_ALTERACAO"));
        objeto.setIdMarcador(query.getInt("ID_MARCADOR"));
        objeto.setTipo(query.getInt("TIPO"));
                    
                    
        return objeto;
    }

    @Override
    public OrcamentoVenda buscar(int id) throws Exception {
   
        try 
        {
            query = getRegistros(selectSQL + " WHERE ID=?", id);
            
            if(!query.next())
                return null;
            
            return getObjeto();
            
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeConnection();
        }
        
    }

    @Override
    public Resposta deletar(Object id) {
        
        try {
            
            // Item rows go first so that no TORCAMENTO_VENDA_I row is left pointing at a header ID
            // that no longer exists. Both deletes bind the same id.
            executa("DELETE FROM TORCAMENTO_VENDA_I WHERE ID_ORCAMENTO=?;", id);
            executa("DELETE FROM TORCAMENTO_VENDA WHERE ID=?;", id);
         
            return Resposta.getResposta(true, "");
            
        } catch (SQLException e) {
            e.printStackTrace();
            return Resposta.getResposta(false, e.getMessage());
        }
        
    }

    /**
     * Changes only STATUS and leaves every other column and the items untouched. The binding order
     * is status, then id, matching SET before WHERE.
     */
    public Resposta mudarStatus(int id, int status) throws Exception {
        return Resposta.getResposta(executa("UPDATE TORCAMENTO_VENDA SET STATUS=? WHERE ID=?;", status, id));
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        
        OrcamentoVenda objeto = (OrcamentoVenda)value;
        
        if (objeto.getId() == 0) {
            
            objeto.setId(getID("TORCAMENTO_VENDA"));
            executa(insertSQL,
                    objeto.getId(),
                    objeto.getEmpresa().getId(),
                    objeto.getNrOrcamento(),
                    objeto.getDtHrEmissao(),
                    objeto.getDtHrValidade(),
                    objeto.getCliente().getId(),
                    objeto.getFuncionario().getId(),
                    objeto.getCondicaoPagamento().getId(),
                    objeto.getTipoPagamento().getId(),
                    objeto.getVlrFrete(),
                    objeto.getVlrDescontoProduto(),
                    objeto.getVlrDescontoServico(),
                    objeto.getVlrAcrescimoProduto(),
                    objeto.getVlrAcrescimoServico(),
                    objeto.getSituacao(),
                    objeto.getTipoFrete(),
                    objeto.getAc(),
                    objeto.getTabelaPreco().getId(),
                    objeto.getImpressoEcf(),
                    objeto.getObservacao(),
                    objeto.getEmail(),
                    objeto.getTransportadora().getId(),
                    objeto.getPreEntidade().getId(),
                    objeto.getDtHrAlteracao(),
                    objeto.getIdMarcador(),
                    objeto.getTipo());
        } else {
            
            // Binds the same values as the insert minus the leading ID, which moves to the end to
            // fill WHERE ID=?.
            executa(updateSQL,
                    objeto.getEmpresa().getId(),
                    objeto.getNrOrcamento(),
                    objeto.getDtHrEmissao(),
                    objeto.getDtHrValidade(),
                    objeto.getCliente().getId(),
                    objeto.getFuncionario().getId(),
                    objeto.getCondicaoPagamento().getId(),
                    objeto.getTipoPagamento().getId(),
                    objeto.getVlrFrete(),
                    objeto.getVlrDescontoProduto(),
                    objeto.getVlrDescontoServico(),
                    objeto.getVlrAcrescimoProduto(),
                    objeto.getVlrAcrescimoServico(),
                    objeto.getSituacao(),
                    objeto.getTipoFrete(),
                    objeto.getAc(),
                    objeto.getTabelaPreco().getId(),
                    objeto.getImpressoEcf(),
                    objeto.getObservacao(),
                    objeto.getEmail(),
                    objeto.getTransportadora().getId(),
                    objeto.getPreEntidade().getId(),
                    objeto.getDtHrAlteracao(),
                    objeto.getIdMarcador(),
                    objeto.getTipo(),
                    objeto.getId());
            
        }
        
        // Items are written after the header, so they reference a row that already exists. Items
        // absent from the list are not removed here.
        new OrcamentoVendaItemDAO().gravar(objeto.getId(), objeto.getItems());

        // Reports success without checking executa's results, so failures reach the caller only as
        // exceptions.
        return Resposta.getResposta(true);
    }
    
}
