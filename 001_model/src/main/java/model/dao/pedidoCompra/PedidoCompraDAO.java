/*
 * Reads and writes purchase order headers in TPEDIDO_COMPRA, using the SQL helpers and the shared
 * query field inherited from ConnectionFactory. The constructor fills the four statement strings.
 * buscar and buscarTodos run selectSQL, advance query and hand each row to getObjeto, which turns
 * the foreign-key columns into full objects through the controller Business classes. gravar
 * flattens those objects back to their IDs and chooses insert or update depending on whether the
 * ID is 0. getConsulta serves a paged, optionally filtered grid together with a row total.
 */
package model.dao.pedidoCompra;

import controller.condicaoPagamento.CondicaoPagamentoBusiness;
import controller.empresa.EmpresaBusiness;
import controller.entidade.EntidadeBusiness;
import controller.tipoPagamento.TipoPagamentoBusiness;

import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.pedidoCompra.PedidoCompra;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class PedidoCompraDAO extends ConnectionFactory implements ICadastro {

    /**
     * insertSQL lists ID first, and updateSQL puts ID last in its WHERE clause. gravar passes 19
     * arguments to each, in exactly these column orders.
     */
    public PedidoCompraDAO()
    {
        this.selectSQL = "SELECT "
                + "ID, "
                + "DATA_EMISSAO, "
                + "ID_FORNECEDOR, "
                + "OBS, "
                + "ID_TIPO_PAGAMENTO, "
                + "ID_COND_PAGAMENTO, "
                + "ID_COMPRADOR, "
                + "LIBERADO, "
                + "SITUACAO, "
                + "VLR_PRODUTOS, "
                + "VLR_SERVICO, "
                + "VLR_IPI, "
                + "VLR_SUB_TRIBUTARIA, "
                + "VLR_TOTAL, "
                + "VLR_DESCONTO, "
                + "VLR_ACRESCIMO, "
                + "VLR_ICMS, "
                + "CONTATO, "
                + "ID_EMPRESA "
                + "FROM TPEDIDO_COMPRA";

        this.insertSQL = "INSERT INTO TPEDIDO_COMPRA("
                + "ID, "
                + "DATA_EMISSAO, "
                + "ID_FORNECEDOR, "
                + "OBS, "
                + "ID_TIPO_PAGAMENTO, "
                + "ID_COND_PAGAMENTO, "
                + "ID_COMPRADOR, "
                + "LIBERADO, "
                + "SITUACAO, "
                + "VLR_PRODUTOS, "
                + "VLR_SERVICO, "
                + "VLR_IPI, "
                + "VLR_SUB_TRIBUTARIA, "
                + "VLR_TOTAL, "
                + "VLR_DESCONTO, "
                + "VLR_ACRESCIMO, "
                + "VLR_ICMS, "
                + "CONTATO, "
                + "ID_EMPRESA"
                + ") VALUES("
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?"
                + ")";

        this.deleteSQL = "DELETE FROM TPEDIDO_COMPRA WHERE ID=?";

        this.updateSQL = "UPDATE TPEDIDO_COMPRA SET "
                + "DATA_EMISSAO=?, "
                + "ID_FORNECEDOR=?, "
                + "OBS=?, "
                + "ID_TIPO_PAGAMENTO=?, "
                + "ID_COND_PAGAMENTO=?, "
                + "ID_COMPRADOR=?, "
                + "LIBERADO=?, "
                + "SITUACAO=?, "
                + "VLR_PRODUTOS=?, "
                + "VLR_SERVICO=?, "
                + "VLR_IPI=?, "
                + "VLR_SUB_TRIBUTARIA=?, "
                + "VLR_TOTAL=?, "
                + "VLR_DESCONTO=?, "
                + "VLR_ACRESCIMO=?, "
                + "VLR_ICMS=?, "
                + "CONTATO=?, "
                + "ID_EMPRESA=? "
                + "WHERE ID=?";
    }

    /**
     * idxPag is the SKIP offset and numberRows the FIRST limit, so numberRows 10 with idxPag 30
     * returns rows 31 to 40. Filtering happens only when valorBusca and campo are both non-empty.
     * valorBusca must not be null, because equals is called on it first.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();

        ArrayList<Coluna> colunas = new ArrayList<Coluna>();

        colunas.add(new Coluna("ID","Cod.",Tipo.CODIGO));
        colunas.add(new Coluna("ID_FORNECEDOR","Fornecedor",Tipo.TEXTO));
        colunas.add(new Coluna("VLR_TOTAL","Valor Total",Tipo.TEXTO));
        colunas.add(new Coluna("CONTATO","Contato",Tipo.TEXTO));
        colunas.add(new Coluna("ID_EMPRESA","Empresa",Tipo.TEXTO));
        
        value.setColunas(colunas);
        
        value.setIdxFieldId(0);

        // campo entra no SQL como nome de coluna, por isso so aceita identificadores
        if(!valorBusca.equals("") && !campo.equals("") && !campo.matches("[A-Za-z0-9_.]+"))
            throw new IllegalArgumentException("Campo de busca invalido: " + campo);

        try {
            if(!valorBusca.equals("") && !campo.equals(""))
            {
                // numberRows, idxPag and the checked, uppercased campo are formatted into the
                // text, and campo is qualified with the table name. The uppercased valorBusca is
                // the only bound parameter, so the caller must supply any wildcard, such as %,
                // inside it.
                this.query = this.getRegistros(String.format("SELECT"
                                                            + " FIRST %s"
                                                            + " SKIP %s "
                                                            + " ID,"
                                                            + " ID_FORNECEDOR,"
                                                            + " VLR_TOTAL,"
                                                            + " CONTATO,"
                                                            + " ID_EMPRESA"
                                                            + " FROM "
                                                            + "TPEDIDO_COMPRA"
                                                            + " WHERE TPEDIDO_COMPRA.%s like ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            }
            else
            {
                this.query = this.getRegistros("SELECT FIRST " + numberRows + " SKIP " + idxPag + "  ID, ID_FORNECEDOR, VLR_TOTAL, CONTATO, ID_EMPRESA FROM TPEDIDO_COMPRA");
            }

            ArrayList<Linha> registros= new ArrayList<Linha>();

            // getObjetos receives the column list once for each row, while query is positioned on
            // that row.
            while(this.query.next())
            {
                Linha linha = new Linha();

                linha.setCols(getObjetos(colunas));

                registros.add(linha);
            }

            value.setRegistros(registros);

            //Totalizador(es)
        
            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);
        
            int countRegistros = 0;
        
            // Counts with the same filter as the page query but without FIRST/SKIP, so the total
            // covers every matching row, not just the page. COUNT yields one row, hence the single
            // next().
            if(!valorBusca.equals("") && !campo.equals(""))
            {
                this.query = this.getRegistros(String.format("SELECT COUNT"
                                                            + "(TPEDIDO_COMPRA.ID)"
                                                            + " AS CONT"
                                                            + " FROM "
                                                            + "TPEDIDO_COMPRA"
                                                            + " WHERE TPEDIDO_COMPRA.%s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
            
                this.query.next();
            
                countRegistros = this.query.getInt("CONT");
            }
            else
            {
                countRegistros = this.getCountRegistros("TPEDIDO_COMPRA");
            }
        
            totalizador.setTotal(countRegistros);

            value.getTotalizadores().add(totalizador);
        
            return value;
        } finally {
            this.closeConnection();
        }
    }
    
    @Override
    public PedidoCompra buscar(int id) throws Exception {
        try {
            // Returns null when no row has this ID, so callers must check the result before using
            // it.
            this.query = this.getRegistros(this.selectSQL + " WHERE ID=?", id);
            
            return this.query.next() ? this.getObjeto() : null;
        } finally {
            this.closeConnection();
        }
    }

    /**
     * Reads the current row of query, which must come from a selectSQL result that next() has
     * already positioned on a row. ID_FORNECEDOR, ID_COMPRADOR, ID_TIPO_PAGAMENTO,
     * ID_COND_PAGAMENTO and ID_EMPRESA are resolved through five Business lookups, so each mapped
     * row costs five further searches. In buscarTodos, that means five lookups for every order.
     */
    @Override
    public PedidoCompra getObjeto() throws Exception
    {
        PedidoCompra objeto = new PedidoCompra();

        objeto.setId(this.query.getInt("ID"));
        objeto.setDataEmissao(this.query.getTimestamp("DATA_EMISSAO"));
        objeto.setFornecedor(new EntidadeBusiness().buscar(this.query.getInt("ID_FORNECEDOR")));
        objeto.setObs(this.query.getString("OBS"));
        objeto.setTipoPagamento(new TipoPagamentoBusiness().buscar(this.query.getInt("ID_TIPO_PAGAMENTO")));
        objeto.setCondicaoPagamento(new CondicaoPagamentoBusiness().buscar(this.query.getInt("ID_COND_PAGAMENTO")));
        objeto.setComprador(new EntidadeBusiness().buscar(this.query.getInt("ID_COMPRADOR")));
        objeto.setLiberado(this.query.getString("LIBERADO"));
        objeto.setSituacao(this.query.getString("SITUACAO"));
        objeto.setVlrProdutos(this.query.getDouble("VLR_PRODUTOS"));
        objeto.setVlrServico(this.query.getDouble("VLR_SERVICO"));
        objeto.setVlrIpi(this.query.getDouble("VLR_IPI"));
        objeto.setVlrSubTributaria(this.query.getDouble("VLR_SUB_TRIBUTARIA"));
        objeto.setVlrTotal(this.query.getDouble("VLR_TOTAL"));
        objeto.setVlrDesconto(this.query.getDouble("VLR_DESCONTO"));
        objeto.setVlrAcrescimo(this.query.getDouble("VLR_ACRESCIMO"));
        objeto.setVlrIcms(this.query.getDouble("VLR_ICMS"));
        objeto.setContato(this.query.getString("CONTATO"));
        objeto.setEmpresa(new EmpresaBusiness().buscar(this.query.getInt("ID_EMPRESA")));

        return objeto;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        PedidoCompra objeto = (PedidoCompra) value;

        // An ID of 0 marks a new order: getID supplies one for TPEDIDO_COMPRA, and it is stored in
        // the object before the insert. Fornecedor, tipoPagamento, condicaoPagamento, comprador
        // and empresa must all be set, since getId is called on each of them in both branches.
        if (objeto.getId() == 0) {
            objeto.setId(this.getID("TPEDIDO_COMPRA"));

            executa(this.insertSQL,
                    objeto.getId(),
                    objeto.getDataEmissao(),
                    objeto.getFornecedor().getId(),
                    objeto.getObs(),
                    objeto.getTipoPagamento().getId(),
                    objeto.getCondicaoPagamento().getId(),
                    objeto.getComprador().getId(),
                    objeto.getLiberado(),
                    objeto.getSituacao(),
                    objeto.getVlrProdutos(),
                    objeto.getVlrServico(),
                    objeto.getVlrIpi(),
                    objeto.getVlrSubTributaria(),
                    objeto.getVlrTotal(),
                    objeto.getVlrDesconto(),
                    objeto.getVlrAcrescimo(),
                    objeto.getVlrIcms(),
                    objeto.getContato(),
                    objeto.getEmpresa().getId()
            );
        }
        else
        {
            executa(this.updateSQL,
                    objeto.getDataEmissao(),
                    objeto.getFornecedor().getId(),
                    objeto.getObs(),
                    objeto.getTipoPagamento().getId(),
                    objeto.getCondicaoPagamento().getId(),
                    objeto.getComprador().getId(),
                    objeto.getLiberado(),
                    objeto.getSituacao(),
                    objeto.getVlrProdutos(),
                    objeto.getVlrServico(),
                    objeto.getVlrIpi(),
                    objeto.getVlrSubTributaria(),
                    objeto.getVlrTotal(),
                    objeto.getVlrDesconto(),
                    objeto.getVlrAcrescimo(),
                    objeto.getVlrIcms(),
                    objeto.getContato(),
                    objeto.getEmpresa().getId(),
                    objeto.getId()
            );
        }
        // The value returned by executa is not consulted here. A response built from true is
        // returned whenever neither statement throws.
        return Resposta.getResposta(true);
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        // id is bound as given to the WHERE ID=? placeholder, and the response wraps executa's
        // result.
        return Resposta.getResposta(executa(this.deleteSQL, id));
    }

    @Override
    public ArrayList<PedidoCompra> buscarTodos() throws Exception {
        ArrayList<PedidoCompra> lista = new ArrayList<PedidoCompra>();
        try {
            // Loads every purchase order, with no filter or ORDER BY, and maps each row through
            // getObjeto while query stays on it. The list is empty when the table is.
            query = this.getRegistros(selectSQL);
            while (query.next()) lista.add(getObjeto());
            return lista;
        } finally {
            this.closeConnection();
        }
    }
}
