/*
 * Reads and writes the order item rows of TPEDIDO_VENDAI through the SQL helpers inherited from
 * ConnectionFactory. The constructor fills the inherited selectSQL, insertSQL, updateSQL and
 * deleteSQL strings, which buscar and gravar then use. Result rows travel through the inherited
 * query field: a method runs getRegistros, advances query, and getObjeto or getObjetos reads the
 * current row. gravar looks up an existing row by order and SEQ before it chooses between insert
 * and update. The list form of gravar writes the order ID into each item before saving it, so that
 * lookup matches the right order.
 */
package model.dao.pedido;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.pedido.PedidoItem;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class PedidoItemDAO extends ConnectionFactory implements ICadastro {

    /**
     * Column order in insertSQL and updateSQL must match the argument order in gravar, with 18
     * placeholders in each. The insert takes ID first, while the update takes ID last as the WHERE
     * parameter.
     */
    public PedidoItemDAO()
    {
        this.selectSQL = "SELECT "
            + "ID, "
            + "ID_PEDIDO_VENDA, "
            + "ID_PRODUTO, "
            + "CODIGO_BARRAS, "
            + "DESCRICAO, "
            + "UNIMED,"
            + "QTDADE,"
            + "CUSTO,"
            + "ID_TAB_PRECO, "
            + "VLR_UNIT_OLD,"
            + "VLR_UNIT,"
            + "NCM,"
            + "PC_QUEBRA_MP,"
            + "VLR_TOTAL_MAO_OBRA, "
            + "VLR_TOTAL_MAQUINA,"
            + "VLR_CUSTO_MP,"
            + "VLR_CUSTO_INSUMOS,"
            + "SEQ "
            + "FROM "
            + "TPEDIDO_VENDAI";

        this.insertSQL = "INSERT INTO TPEDIDO_VENDAI "
                        + "("
                        + "ID, "
                        + "ID_PEDIDO_VENDA, "
                        + "ID_PRODUTO, "
                        + "CODIGO_BARRAS, "
                        + "DESCRICAO, "
                        + "UNIMED,"
                        + "QTDADE,"
                        + "CUSTO,"
                        + "ID_TAB_PRECO, "
                        + "VLR_UNIT_OLD,"
                        + "VLR_UNIT,"
                        + "NCM,"
                        + "PC_QUEBRA_MP,"
                        + "VLR_TOTAL_MAO_OBRA, "
                        + "VLR_TOTAL_MAQUINA,"
                        + "VLR_CUSTO_MP,"
                        + "VLR_CUSTO_INSUMOS,"
                        + "SEQ"
                        + ") "
                        + "VALUES "
                        + "("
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
                        + ");";

        this.updateSQL = "UPDATE TPEDIDO_VENDAI SET "
                       + "ID_PEDIDO_VENDA=?, "
                       + "ID_PRODUTO=?, "
                       + "CODIGO_BARRAS=?, "
                       + "DESCRICAO=?, "
                       + "UNIMED=?, "
                       + "QTDADE=?, "
                       + "CUSTO=?, "
                       + "ID_TAB_PRECO=?, "
                       + "VLR_UNIT_OLD=?, "
                       + "VLR_UNIT=?, "
                       + "NCM=?, "
                       + "PC_QUEBRA_MP=?, "
                       + "VLR_TOTAL_MAO_OBRA=?, "
                       + "VLR_TOTAL_MAQUINA=?, "
                       + "VLR_CUSTO_MP=?, "
                       + "VLR_CUSTO_INSUMOS=?, "
                       + "SEQ=? "
                       + "WHERE "
                       + "ID=?;";

        this.deleteSQL = "DELETE FROM TPEDIDO_VENDAI WHERE ID=?;";
    }

    /**
     * Builds a paged grid of order items. idxPag goes straight into SKIP and numberRows into
     * FIRST, so idxPag is a row offset, not a page number: numberRows 20 with idxPag 40 returns
     * rows 41 to 60. A filter applies only when both campo and valorBusca are non-empty.
     * valorBusca must not be null, because equals is called on it first.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();

        ArrayList<Coluna> colunas = new ArrayList<Coluna>();

        colunas.add(new Coluna("ID_PRODUTO", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("QTDADE", "Quantidade", Tipo.QTADE));
        colunas.add(new Coluna("CODIGO_BARRAS", "C\ufffdd. Barras", Tipo.CODIGO));
        colunas.add(new Coluna("UNIMED", "UN", Tipo.TEXTO));
        colunas.add(new Coluna("VLR_UNIT", "Vl. Unit", Tipo.MOEDA));

        value.setColunas(colunas);
        
        value.setIdxFieldId(0);

        // campo entra no SQL como nome de coluna, por isso so aceita identificadores
        if(!valorBusca.equals("") && !campo.equals("") && !campo.matches("[A-Za-z0-9_.]+"))
            throw new IllegalArgumentException("Campo de busca invalido: " + campo);

        try {
            // campo is formatted into the SQL text in upper case, while valorBusca is uppercased
            // and bound as the LIKE parameter, so any % wildcard must already be in valorBusca.
            // With campo "descricao" and valorBusca "%parafuso%", the filter becomes DESCRICAO
            // LIKE '%PARAFUSO%'.
            if(!valorBusca.equals("") && !campo.equals(""))
            {
                query = this.getRegistros(String.format("SELECT first " + numberRows + " skip " + idxPag + " PDVI.ID,"
                    + " PDVI.ID_PRODUTO,"
                    + " PDVI.DESCRICAO,"
                    + " PDVI.QTDADE,"
                    + " PDVI.CODIGO_BARRAS,"
                    + " PDVI.UNIMED,"
                    + " PDVI.VLR_UNIT"
                    + " FROM "
                    + "TPEDIDO_VENDAI PDVI"
                    + " WHERE %s LIKE ?", campo.toUpperCase()), valorBusca.toUpperCase());
            }
            else
            {
                query = this.getRegistros("SELECT first " + numberRows + " skip " + idxPag + " PDVI.ID,"
                    + " PDVI.ID_PRODUTO,"
                    + " PDVI.DESCRICAO,"
                    + " PDVI.QTDADE,"
                    + " PDVI.CODIGO_BARRAS,"
                    + " PDVI.UNIMED,"
                    + " PDVI.VLR_UNIT FROM TPEDIDO_VENDAI PDVI");
            }

            ArrayList<Linha> registros= new ArrayList<Linha>();

            // getObjetos is called once for each row, with the column list, while query is
            // positioned on that row. The rows are built in the order the database returns them,
            // since no ORDER BY is given.
            while(query.next()){
                Linha linha = new Linha();

                linha.setCols(getObjetos(colunas));

                registros.add(linha);
            }

            value.setRegistros(registros);


            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de clientes: ");
            totalizador.setOrdem(0);
        
            int countRegistros = 1;
        
            // The total uses the same filter as the page query but without FIRST/SKIP, so it
            // counts every matching row, not just the current page. COUNT yields exactly one row,
            // so a single next() before getInt is enough.
            if(!valorBusca.equals("") && !campo.equals(""))
            {
                query = this.getRegistros(String.format("SELECT COUNT(PDVI.ID) as CONT FROM TPEDIDO_VENDAI PDVI WHERE %s LIKE ?", campo.toUpperCase()), valorBusca.toUpperCase());

                query.next();
                countRegistros = query.getInt("CONT");
            }
            else
            {
                countRegistros = this.getCountRegistros("TPEDIDO_VENDAI");
            }
        
            totalizador.setTotal(countRegistros);

            value.getTotalizadores().add(totalizador);

            return value;
        } finally {
            this.closeConnection();
        }
    }


    @Override
    public ArrayList<?> buscarTodos() throws Exception {
        return null;
    }

    @Override
    public ArrayList<PedidoItem> buscar(int idPedido) throws Exception {
        ArrayList<PedidoItem> lista = new ArrayList<PedidoItem>();
        try {
            // Returns every item of order idPedido, with no ORDER BY. The list is empty, not null,
            // when the order has no items.
            query = this.getRegistros(selectSQL + " WHERE ID_PEDIDO_VENDA=?", idPedido);
            while (query.next()) lista.add(getObjeto());
            return lista;
        } finally {
            this.closeConnection();
        }
    }

    /**
     * Maps the current row of query into a PedidoItem. The caller must already have called next()
     * and received true, and the query must have selected every column named in selectSQL. SQL
     * NULLs in numeric columns come back as 0 through getInt and getDouble.
     */
    @Override
    public PedidoItem getObjeto() throws Exception
    {
       PedidoItem objeto = new PedidoItem();

       objeto.setId(query.getInt("ID"));
       objeto.setIdPedido(query.getInt("ID_PEDIDO_VENDA"));
       objeto.setIdProduto(query.getInt("ID_PRODUTO"));
       objeto.setCodProduto(query.getString("CODIGO_BARRAS"));
       objeto.setDescricao(query.getString("DESCRICAO"));
       objeto.setUnidade(query.getString("UNIMED"));
       objeto.setQtd(query.getDouble("QTDADE"));
       objeto.setCusto(query.getDouble("CUSTO"));
       objeto.setIdTabPreco(query.getInt("ID_TAB_PRECO"));
       objeto.setVlUnitOld(query.getDouble("VLR_UNIT_OLD"));
       objeto.setVlUnit(query.getDouble("VLR_UNIT"));
       objeto.setNcm(query.getString("NCM"));
       objeto.setPcQuebraMp(query.getDouble("PC_QUEBRA_MP"));
       objeto.setVlrTotalMaoObra(query.getDouble("VLR_TOTAL_MAO_OBRA"));
       objeto.setVlrTotalMaquina(query.getDouble("VLR_TOTAL_MAQUINA"));
       objeto.setVlrCustoMp(query.getDouble("VLR_CUSTO_MP"));
       objeto.setVlrCustoInsumos(query.getDouble("VLR_CUSTO_INSUMOS"));
       objeto.setSeq(query.getInt("SEQ"));

       return objeto;
    }

    /**
     * Saves one item, keyed by order and SEQ rather than by the item's own ID: existeItem replaces
     * whatever ID the object carried. If order 10 already has a row with SEQ 3 and ID 57, saving
     * an item for order 10 with SEQ 3 updates row 57. Otherwise a new ID comes from the
     * GEN_PEDIDO_VENDA_I generator and a row is inserted.
     */
    @Override
    public Resposta gravar(Object value) throws Exception {
        PedidoItem objeto = (PedidoItem) value;

        objeto.setId(existeItem(objeto.getIdPedido(), objeto.getSeq()));

        if (objeto.getId() == 0)
        {
            // The new ID is written back into the object before the insert, so the caller sees the
            // stored ID afterwards.
            objeto.setId(getGenerator("GEN_PEDIDO_VENDA_I"));

            return Resposta.getResposta(executa(insertSQL, objeto.getId(),
                    objeto.getIdPedido(),
                    objeto.getIdProduto(),
                    objeto.getCodProduto(),
                    objeto.getDescricao(),
                    objeto.getUnidade(),
                    objeto.getQtd(),
                    objeto.getCusto(),
                    objeto.getIdTabPreco(),
                    objeto.getVlUnitOld(),
                    objeto.getVlUnit(),
                    objeto.getNcm(),
                    objeto.getPcQuebraMp(),
                    objeto.getVlrTotalMaoObra(),
                    objeto.getVlrTotalMaquina(),
                    objeto.getVlrCustoMp(),
                    objeto.getVlrCustoInsumos(),
                    objeto.getSeq()));
        }
        else
        {
             // The ID is passed last because it fills the WHERE ID=? placeholder after the 17 SET
             // columns. The arguments must keep the same order as updateSQL.
             return Resposta.getResposta(executa(updateSQL,
                    objeto.getIdPedido(),
                    objeto.getIdProduto(),
                    objeto.getCodProduto(),
                    objeto.getDescricao(),
                    objeto.getUnidade(),
                    objeto.getQtd(),
                    objeto.getCusto(),
                    objeto.getIdTabPreco(),
                    objeto.getVlUnitOld(),
                    objeto.getVlUnit(),
                    objeto.getNcm(),
                    objeto.getPcQuebraMp(),
                    objeto.getVlrTotalMaoObra(),
                    objeto.getVlrTotalMaquina(),
                    objeto.getVlrCustoMp(),
                    objeto.getVlrCustoInsumos(),
                    objeto.getSeq(),
                    objeto.getId()));
        }
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        return null;
    }

    /**
     * Returns the ID of the item with this order and SEQ, or 0 when none matches. An SQLException
     * of the lookup is passed on, so gravar does not take it for a new item. The connection is
     * closed before gravar runs its statement.
     */
    private int existeItem(int idPedido, int seq) throws SQLException {
        try {
            // If several rows share the same order and SEQ, only the first ID returned is used.
            query = this.getRegistros("SELECT ID FROM TPEDIDO_VENDAI WHERE ID_PEDIDO_VENDA=? AND SEQ=?;", idPedido, seq);

            if (query.next())
                return query.getInt("ID");
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        }
        finally{
            this.closeConnection();
        }
        return 0;
    }

    public Resposta cancelaItem(int idPedido, int seq) throws Exception {
        // Deletes by order and SEQ, the same pair gravar uses to find an item, so every row with
        // that pair is removed.
        return Resposta.getResposta(executa("DELETE FROM TPEDIDO_VENDAI PVI WHERE PVI.ID_PEDIDO_VENDA=? AND PVI.SEQ=?;", idPedido, seq));
    }

    /**
     * Writes idPedido into each item before saving it, so existeItem looks the item up within this
     * order. Each item goes through the single-item gravar, which runs its own lookup and
     * statement. A null list saves nothing and returns at once.
     */
    public void gravar(int idPedido, ArrayList<PedidoItem> items) throws Exception {
        if (items != null) {
            for (PedidoItem item : items) {
                item.setIdPedido(idPedido);
                this.gravar(item);
            }
        } else
            return;
    }
    
}
