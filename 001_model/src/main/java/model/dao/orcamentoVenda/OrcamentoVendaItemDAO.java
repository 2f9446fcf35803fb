/*
 * Reads and writes the item rows of a sales quote in TORCAMENTO_VENDA_I, each tied to its header
 * through ID_ORCAMENTO. As in the header DAO, query methods put a result set in the inherited
 * query field, map rows with getObjeto after query.next(), and close the connection in finally.
 * OrcamentoVendaDAO.gravar calls gravar(int, list), which attaches each item to its header and
 * saves it through gravar(Object). That method uses existeItem to choose between insert and
 * update, and getObjeto calls back into OrcamentoVendaDAO to load each item's header.
 */
package model.dao.orcamentoVenda;

import controller.produto.ProdutoBusiness;
import controller.produto.ReferenciaBusiness;
import controller.tabelaPreco.TabelaPrecoBusiness;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.orcamentoVenda.OrcamentoVendaItem;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class OrcamentoVendaItemDAO extends ConnectionFactory implements ICadastro {
    
    public OrcamentoVendaItemDAO()
    {
        // PRAZO_ENTREGA is selected and listed in both write statements, but getObjeto does not
        // read it and gravar always binds null to it.
        selectSQL = "SELECT ID, ID_ORCAMENTO, ID_PRODUTO, DESCRICAO, QTDADE, VLR_UNIT, CUSTO, UNIMED, ID_TAB_PRECO, PRAZO_ENTREGA, LARGURA, ALTURA, QTD_METROS, CODIGO_BARRAS, VLR_TOTAL, SERVICO, ID_PRAZO_ENTREGA, ID_REFERENCIA, COMPLEMENTO, PC_IPI, VLR_CST, NCM, IMPRIME_ESPECIFICACAO FROM TORCAMENTO_VENDA_I";
        insertSQL = "INSERT INTO TORCAMENTO_VENDA_I(ID, ID_ORCAMENTO, ID_PRODUTO, DESCRICAO, QTDADE, VLR_UNIT, CUSTO, UNIMED, ID_TAB_PRECO, PRAZO_ENTREGA, LARGURA, ALTURA, QTD_METROS, CODIGO_BARRAS, VLR_TOTAL, SERVICO, ID_PRAZO_ENTREGA, ID_REFERENCIA, COMPLEMENTO, PC_IPI, VLR_CST, NCM, IMPRIME_ESPECIFICACAO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        deleteSQL = "DELETE FROM TORCAMENTO_VENDA_I WHERE ID=?";
        updateSQL = "UPDATE TORCAMENTO_VENDA_I SET ID_ORCAMENTO=?, ID_PRODUTO=?, DESCRICAO=?, QTDADE=?, VLR_UNIT=?, CUSTO=?, UNIMED=?, ID_TAB_PRECO=?, PRAZO_ENTREGA=?, LARGURA=?, ALTURA=?, QTD_METROS=?, CODIGO_BARRAS=?, VLR_TOTAL=?, SERVICO=?, ID_PRAZO_ENTREGA=?, ID_REFERENCIA=?, COMPLEMENTO=?, PC_IPI=?, VLR_CST=?, NCM=?, IMPRIME_ESPECIFICACAO=? WHERE ID=?";
    }
    
    /**
     * A paged grid over the items of every quote. It follows the same offset and filter rules as
     * the header grid: SKIP takes a row offset, and the LIKE value gets no added wildcards.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        // o nome do campo vai direto no SQL, entao so aceita identificadores
        if (campo != null && !campo.matches("[\\w.]*")) {
            throw new IllegalArgumentException("Campo de busca invalido: " + campo);
        }

        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();

        colunas.add(new Coluna("ID_PRODUTO", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("QTDADE", "Quantidade", Tipo.QTADE));
        colunas.add(new Coluna("CODIGO_BARRAS", "C\ufffdd. Barras", Tipo.CODIGO));
        colunas.add(new Coluna("UNIMED", "UN", Tipo.TEXTO));
        colunas.add(new Coluna("VLR_UNIT", "Vl. Unit", Tipo.MOEDA));

        value.setColunas(colunas);
        // Index 0 points at ID_PRODUTO, the first Coluna; the row ID is selected but is not one of
        // the grid columns.
        value.setIdxFieldId(0);

        try {
            if (valorBusca.equals("") || campo.equals("")) {
            
                query = getRegistros("SELECT first " + numberRows + " skip " + idxPag + " ID," +
                                                   " ID_PRODUTO," +
                                                   " DESCRICAO," +
                                                   " QTDADE," +
                                                   " CODIGO_BARRAS," +
                                                   " UNIMED," +
                                                   " VLR_UNIT" +
    						         " FROM TORCAMENTO_VENDA_I");
            
            } else {
                 // The paging numbers are concatenated into the text before formatting, so
                 // String.format fills only the %s with the checked column name.
                 query = getRegistros(String.format("SELECT first " + numberRows + " skip " + idxPag + " ID," +
    							" ID_PRODUTO," +
    							" DESCRICAO," +
    							" QTDADE," +
    							" CODIGO_BARRAS," +
    							" UNIMED," +
    							" VLR_UNIT" +
    				                        " FROM TORCAMENTO_VENDA_I" +
    						         " WHERE %s LIKE ?", campo.toUpperCase()), valorBusca.toUpperCase());
            }
        
            ArrayList<Linha> registros = new ArrayList<>();

            while (this.query.next()) {
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }

            value.setRegistros(registros);
        
            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);

            int countRegistros = 0;
        
            if(valorBusca.equals("") || campo.equals("")){     
            
                countRegistros = getCountRegistros("TORCAMENTO_VENDA_I");
        
            } else {
           
                // The column is qualified with the table name here, and the count covers only the
                // rows that match the filter.
                query = getRegistros(String.format("SELECT COUNT(TORCAMENTO_VENDA_I.ID) AS CONT FROM TORCAMENTO_VENDA_I WHERE TORCAMENTO_VENDA_I.%s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
                query.next();
                countRegistros = query.getInt("CONT");
        
            }
        
            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);

            return value;
        } finally {
            closeConnection();
        }
    }
    
    @Override
    public ArrayList<OrcamentoVendaItem> buscar(int idOrcamento) throws Exception{
        ArrayList<OrcamentoVendaItem> lista = new ArrayList<>();
        
        try {
            query = getRegistros(selectSQL + " WHERE ID_ORCAMENTO=?", idOrcamento);
            while (query.next())
                lista.add(getObjeto());
            return lista;
        } finally {
            closeConnection();
        }

    }

    @Override
    public OrcamentoVendaItem getObjeto() throws Exception {
        
        OrcamentoVendaItem objeto = new OrcamentoVendaItem();
        
        objeto.setId(query.getInt("ID"));
        objeto.setOrcamento(new OrcamentoVendaDAO().buscar(query.getInt("ID_ORCAMENTO")));
        objeto.setProduto(new ProdutoBusiness().buscar(query.getInt("ID_PRODUTO")));
        objeto.setDescricao(query.getString("DESCRICAO"));
        objeto.setQtdade(query.getInt("QTDADE"));
        objeto.setVlrUnit(query.getDouble("VLR_UNIT"));
        objeto.setCusto(query.getDouble("CUSTO"));
        objeto.setUnimed(query.getString("UNIMED"));
        objeto.setTabelaPreco(new TabelaPrecoBusiness().buscar(query.getInt("ID_TAB_PRECO")));
        objeto.setLargura(query.getDouble("LARGURA"));
        objeto.setAltura(query.getDouble("ALTURA"));
        objeto.setQtdMetros(query.getDouble("QTD_METROS"));
        objeto.setCodigoBarras(query.getString("CODIGO_BARRAS"));
        objeto.setVlrTotal(query.getDouble("VLR_TOTAL"));
        objeto.setServico(query.getInt("SERVICO"));
        objeto.setIdPrazoEntrega(query.getInt("ID_PRAZO_ENTREGA"));
        objeto.setReferencia(new ReferenciaBusiness().buscar(query.getInt("ID_REFERENCIA")));
        objeto.setComplemento(query.getString("COMPLEMENTO"));
        objeto.setPcIpi(query.getDouble("PC_IPI"));
        objeto.setVlrCst(query.getDouble("VLR_CST"));
        objeto.setNcm(query.getString("NCM"));
        objeto.setImprimeEspecificacao(query.getInt("IMPRIME_ESPECIFICACAO"));
        
        return objeto;
    }
    
    /**
     * A null list is skipped and an empty one writes nothing. The header is fetched from the
     * database again for each item and set before gravar(Object), which reads the header's ID.
     */
    public void gravar(int idOrcamento, ArrayList<OrcamentoVendaItem> items) throws Exception {
        if(items != null)
        {
            for (OrcamentoVendaItem item : items)
            {
                item.setOrcamento(new OrcamentoVendaDAO().buscar(idOrcamento));
                gravar(item);
            }
        }
    }
    
    /**
     * Returns id only when a row has both this ID and this header ID, otherwise 0. An SQLException
     * also yields 0, so the caller then treats the item as new.
     */
    private int existeItem(int idOrcamento, int id) {
        
       try {
            query = getRegistros("SELECT ID FROM TORCAMENTO_VENDA_I WHERE ID_ORCAMENTO=? AND ID=?", idOrcamento, id);

            if(!query.next())
                return 0;
            return query.getInt("ID");
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        } finally {
            closeConnection();
        }
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        
        OrcamentoVendaItem item = (OrcamentoVendaItem)value;
        
        item.setId(existeItem(item.getOrcamento().getId(), item.getId()));
        // The 22 values follow the column order that insertSQL uses after ID and updateSQL uses
        // before WHERE. Arrays.asList is wrapped in an ArrayList so the list can grow when ID is
        // added.
        ArrayList<Object> valores = new ArrayList<>(Arrays.asList(item.getOrcamento().getId(),
                item.getProduto() == null ? null : item.getProduto().getId(), item.getDescricao(), item.getQtdade(),
                item.getVlrUnit(), item.getCusto(), item.getUnimed(),
                item.getTabelaPreco() == null ? null : item.getTabelaPreco().getId(), null, item.getLargura(),
                item.getAltura(), item.getQtdMetros(), item.getCodigoBarras(), item.getVlrTotal(), item.getServico(),
                item.getIdPrazoEntrega(), item.getReferencia() == null ? null : item.getReferencia().getId(),
                item.getComplemento(), item.getPcIpi(), item.getVlrCst(), item.getNcm(), item.getImprimeEspecificacao()));
        
        if(item.getId() == 0){
            item.setId(getID("TORCAMENTO_VENDA_I"));
            // Index 0 puts ID first to fill the insert's 23 columns, while the update path appends
            // ID for WHERE ID=?.
            valores.add(0, item.getId());
            return Resposta.getResposta(executa(insertSQL, valores.toArray()));
        }
        
        valores.add(item.getId());
        return Resposta.getResposta(executa(updateSQL, valores.toArray()));
        
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        return Resposta.getResposta(executa(deleteSQL, id));
    }

    @Override
    public ArrayList<OrcamentoVendaItem> buscarTodos() throws Exception {
        ArrayList<OrcamentoVendaItem> lista = new ArrayList<>();
        
        try {
            query = getRegistros(selectSQL);
            
            while (query.next())
                lista.add(getObjeto());
            
            return lista;
            
        } finally {
            closeConnection();
        }
    }
    
}
