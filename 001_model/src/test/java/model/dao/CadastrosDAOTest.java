/*
 * Round-trips each reference-table DAO against the database. A test inserts rows tagged with the
 * run's TAG and updates them. It then reads them back by id, by list, through a filtered and a
 * paged consulta and through the CSV export, and finally deletes them and checks that buscar
 * returns null. consulta checks paging and totals the same way for every DAO, and fecha checks
 * that paging, export and write methods close the connection they used. Child rows (installments,
 * price items, links) are inserted with executa and removed before their parent.
 */
package model.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;

import model.business.agenda.MotivoContato;
import model.business.agenda.TipoVisita;
import model.business.cfop.NaturezaOperacao;
import model.business.condicaoPagamento.CondicaoPagamento;
import model.business.condicaoPagamento.CondicaoPagamentoParcela;
import model.business.consulta.Consulta;
import model.business.comercial.UserComercial;
import model.business.emissaoNf.MotivoCancelamentoNf;
import model.business.emissaoNf.OperacaoNf;
import model.business.entidade.ViewEntidade;
import model.business.ged.Documento;
import model.business.ged.TipoDocumento;
import model.business.pais.Pais;
import model.business.sistema.Terminal;
import model.business.tabelaPreco.ProdutoPreco;
import model.business.tabelaPreco.TabelaPreco;
import model.business.unidadeMedida.UnidadeMedida;
import model.dao.agenda.MotivoContatoDAO;
import model.dao.agenda.TipoVisitaDAO;
import model.dao.cfop.NaturezaOperacaoDAO;
import model.dao.condicaoPagamento.CondicaoPagamentoDAO;
import model.dao.condicaoPagamento.CondicaoPagamentoParcelaDAO;
import model.dao.comercial.UserComercialDAO;
import model.dao.emissaoNf.MotivoCancelamentoNfDAO;
import model.dao.emissaoNf.OperacaoNfDAO;
import model.dao.factory.ConnectionFactory;
import model.dao.ged.DocumentoDAO;
import model.dao.ged.TipoDocumentoDAO;
import model.dao.pais.PaisDAO;
import model.dao.sistema.TerminalDAO;
import model.dao.tabelaPreco.ProdutoPrecoDAO;
import model.dao.tabelaPreco.TabelaPrecoDAO;
import model.dao.unidadeMedida.UnidadeMedidaDAO;

import sys.util.Const;

/**
 * The DAOs of the reference tables against the Firebird database of CfgDB.xml (db/setup-firebird.sh).
 */
public class CadastrosDAOTest {

    /** Unique per run, so that rows of other runs don't count. */
    static final String TAG = Long.toString(System.nanoTime() % 60466176L, 36).toUpperCase();

    /**
     * An early cut-off for loadStream, so the exports include the rows the tests have just
     * written.
     */
    static final Timestamp DESDE = Timestamp.valueOf("2000-01-01 00:00:00");

    static String csv(ByteArrayOutputStream stream) {
        // Const.DEFAULT_CHARSET is the charset of the CSV exports, so decoding with it gives back
        // the exported text.
        return new String(stream.toByteArray(), Const.DEFAULT_CHARSET);
    }

    /** The filtered page holds just the row of this id, and its total is 1; a page of 1 row has 1. */
    static void consulta(Consulta filtrada, Consulta pagina, Object id, int total) {
        assertEquals(1, filtrada.getRegistros().size());
        // idxFieldId picks the id column of the row, compared as text, so numeric and string keys
        // are checked alike.
        assertEquals(String.valueOf(id), filtrada.getRegistros().get(0).getCols().get(filtrada.getIdxFieldId()));
        assertEquals(1, filtrada.getTotalizadores().get(0).getTotal());
        assertEquals(1, pagina.getRegistros().size());
        // The unfiltered page of one row still reports the whole table in its first totalizer;
        // callers pass buscarTodos().size() as total.
        assertEquals(total, pagina.getTotalizadores().get(0).getTotal());
    }

    /** The call leaves the DAO's connection closed, the one it found open too. */
    public static void fecha(ConnectionFactory dao, Callable<?> chamada) throws Exception {
        // The connection is taken before the call, and a call that throws fails the test before
        // the assertion runs.
        Connection conexao = dao.getConnection();
        chamada.call();
        assertTrue(conexao.isClosed());
    }

    @Test
    void motivoContato() throws Exception {
        MotivoContatoDAO dao = new MotivoContatoDAO();
        MotivoContato m = new MotivoContato();
        m.setDescricao("VISITA_" + TAG);
        // gravar gives the new object its id, which must be positive; the second gravar on the
        // same object must update that row, not insert another, as buscar then shows.
        assertTrue(dao.gravar(m).isSucesso());
        int id = m.getId();
        assertTrue(id > 0);
        m.setDescricao("RETORNO_" + TAG);
        dao.gravar(m);
        assertEquals("RETORNO_" + TAG, dao.buscar(id).getDescricao());
        List<MotivoContato> todos = dao.buscarTodos();
        assertTrue(todos.stream().anyMatch(x -> x.getId() == id));
        consulta(dao.getConsulta(0, 10, "descricao", "RETORNO_" + TAG), dao.getConsulta(0, 1, "", ""), id, todos.size());
        // Export lines start with id;descricao, separated by semicolons.
        assertTrue(csv(dao.loadStream(DESDE)).contains(id + ";RETORNO_" + TAG));
        assertTrue(dao.deletar(id).isSucesso());
        assertNull(dao.buscar(id));
    }

    @Test
    void motivoContatoFechaConexao() throws Exception {
        MotivoContatoDAO dao = new MotivoContatoDAO();
        // Covers both consulta forms, without and with a filter, and the export.
        fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        fecha(dao, () -> dao.getConsulta(0, 1, "descricao", "X"));
        fecha(dao, () -> dao.loadStream(DESDE));
    }

    @Test
    void tipoVisita() throws Exception {
        TipoVisitaDAO dao = new TipoVisitaDAO();
        TipoVisita t = new TipoVisita();
        t.setDescricao("PRIMEIRA_" + TAG);
        dao.gravar(t);
        int id = t.getId();
        t.setDescricao("ROTINA_" + TAG);
        dao.gravar(t);
        assertEquals("ROTINA_" + TAG, dao.buscar(id).getDescricao());
        List<TipoVisita> todos = dao.buscarTodos();
        assertTrue(todos.stream().anyMatch(x -> x.getId() == id));
        Consulta c = dao.getConsulta(0, 10, "", "");
        // Comparing with the 10-row page only holds while the table has at most 10 rows; the total
        // must match as well.
        assertEquals(todos.size(), c.getRegistros().size());
        assertEquals(todos.size(), c.getTotalizadores().get(0).getTotal());
        assertTrue(csv(dao.loadStream(DESDE)).contains(id + ";ROTINA_" + TAG));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void motivoCancelamentoNf() throws Exception {
        MotivoCancelamentoNfDAO dao = new MotivoCancelamentoNfDAO();
        MotivoCancelamentoNf m = new MotivoCancelamentoNf();
        m.setDescricao("ERRO_" + TAG);
        dao.gravar(m);
        int id = m.getId();
        m.setDescricao("DESISTENCIA_" + TAG);
        dao.gravar(m);
        assertEquals("DESISTENCIA_" + TAG, dao.buscar(id).getDescricao());
        List<MotivoCancelamentoNf> todos = dao.buscarTodos();
        // The filter must treat % as a wildcard and accept an upper-case field name: DESIST%TAG
        // has to match DESISTENCIA_TAG.
        consulta(dao.getConsulta(0, 10, "DESCRICAO", "DESIST%" + TAG), dao.getConsulta(0, 1, "", ""), id, todos.size());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void naturezaOperacao() throws Exception {
        NaturezaOperacaoDAO dao = new NaturezaOperacaoDAO();
        NaturezaOperacao n = new NaturezaOperacao();
        n.setCfop("5102");
        n.setDescricao("VENDA_" + TAG);
        n.setTributarIcms(1);
        dao.gravar(n);
        int id = n.getId();
        n.setDescricao("VENDA_MERC_" + TAG);
        // dadosadicionais is set only before the update, so the update must write it too, not just
        // the fields the insert had.
        n.setDadosadicionais("OBS");
        dao.gravar(n);
        NaturezaOperacao lida = dao.buscar(id);
        assertEquals("VENDA_MERC_" + TAG, lida.getDescricao());
        assertEquals("5102", lida.getCfop());
        assertEquals(1, lida.getTributarIcms());
        assertEquals("OBS", lida.getDadosadicionais());
        List<NaturezaOperacao> todos = dao.buscarTodos();
        consulta(dao.getConsulta(0, 10, "descricao", "VENDA_MERC_" + TAG), dao.getConsulta(0, 1, "", ""), id, todos.size());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void condicaoPagamentoEParcelas() throws Exception {
        CondicaoPagamentoDAO dao = new CondicaoPagamentoDAO();
        CondicaoPagamento c = new CondicaoPagamento();
        c.setDescricao("30_60_" + TAG);
        c.setNrParcelas(2);
        c.setDtHrAtualizacao(Timestamp.valueOf("2024-05-02 10:00:00"));
        c.setTipoUso(CondicaoPagamento.TipoUsoCondPagto.AMBOS);
        dao.gravar(c);
        int id = c.getId();
        // Installments are inserted by hand, 30 days at 50% and 60 days at 50%; buscar must then
        // load both into getParcelas.
        dao.executa("INSERT INTO TCONDICAO_PGTOI(ID_CONDICAO_PGTO, PARCELA, NR_DIAS, PERC_SOBRE_TOTAL) VALUES (?, 1, 30, 50)", id);
        dao.executa("INSERT INTO TCONDICAO_PGTOI(ID_CONDICAO_PGTO, PARCELA, NR_DIAS, PERC_SOBRE_TOTAL) VALUES (?, 2, 60, 50)", id);
        c.setPcAcrescimo(2.5);
        dao.gravar(c);
        CondicaoPagamento lida = dao.buscar(id);
        assertEquals(2.5, lida.getPcAcrescimo());
        assertEquals(CondicaoPagamento.TipoUsoCondPagto.AMBOS, lida.getTipoUso());
        assertEquals(2, lida.getParcelas().size());
        ArrayList<CondicaoPagamentoParcela> parcelas = new CondicaoPagamentoParcelaDAO().getParcelas(id);
        // Index 1 is the 60-day installment, so getParcelas is expected in PARCELA order;
        // PERC_SOBRE_TOTAL comes back as pcSubTotal.
        assertEquals(60, parcelas.get(1).getNrDias());
        assertEquals(50.0, parcelas.get(1).getPcSubTotal());
        List<CondicaoPagamento> todos = dao.buscarTodos();
        consulta(dao.getConsulta(0, 10, "descricao", "30_60_" + TAG), dao.getConsulta(0, 1, "", ""), id, todos.size());
        // The export filters on the update time 2024-05-02 10:00: a cut-off of May 1 includes the
        // condition, and one of May 3 leaves it out.
        assertTrue(csv(dao.loadStream(Timestamp.valueOf("2024-05-01 00:00:00"))).contains(id + ";30_60_" + TAG + ";2;2"));
        assertFalse(csv(dao.loadStream(Timestamp.valueOf("2024-05-03 00:00:00"))).contains("30_60_" + TAG));
        fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        fecha(dao, () -> dao.loadStream(DESDE));
        // The installments the test inserted are removed first, then the condition itself.
        dao.executa("DELETE FROM TCONDICAO_PGTOI WHERE ID_CONDICAO_PGTO=?", id);
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void tipoDocumentoEDocumento() throws Exception {
        TipoDocumentoDAO tipos = new TipoDocumentoDAO();
        TipoDocumento tipo = new TipoDocumento();
        tipo.setDescricao("CONTRATO_" + TAG);
        tipos.gravar(tipo);
        tipo.setDescricao("CONTRATOS_" + TAG);
        tipos.gravar(tipo);
        assertEquals("CONTRATOS_" + TAG, tipos.buscar(tipo.getId()).getDescricao());
        consulta(tipos.getConsulta(0, 10, "descricao", "CONTRATOS_" + TAG), tipos.getConsulta(0, 1, "", ""), tipo.getId(),
                tipos.buscarTodos().size());

        DocumentoDAO dao = new DocumentoDAO();
        Documento d = new Documento();
        d.setDescricao("ALUGUEL_" + TAG);
        d.setAutor("ANA");
        // The document points at the type saved above, whose description comes back with the
        // document's reads.
        d.setTipoDocumento(tipo);
        d.setDtHrRegistro(Timestamp.valueOf("2024-01-02 03:04:05"));
        d.setLocalizacao("PASTA_" + TAG);
        d.setModeloDocumento("CONTRATO.DOT");
        dao.gravar(d);
        int id = d.getId();
        d.setVersao("2");
        d.setDtHrAtualizacao(Timestamp.valueOf("2024-02-03 04:05:06"));
        dao.gravar(d);
        Documento lido = dao.buscar(id);
        assertEquals("2", lido.getVersao());
        assertEquals("PASTA_" + TAG, lido.getLocalizacao());
        assertEquals("CONTRATO.DOT", lido.getModeloDocumento());
        // Both timestamps must come back exactly as they were set.
        assertEquals(d.getDtHrAtualizacao(), lido.getDtHrAtualizacao());
        assertEquals("CONTRATOS_" + TAG, lido.getTipoDocumento().getDescricao());
        assertEquals(d.getDtHrRegistro(), lido.getDtHrRegistro());
        List<Documento> todos = dao.buscarTodos();
        consulta(dao.getConsulta(0, 10, "DESCRICAO", "ALUGUEL_" + TAG), dao.getConsulta(0, 1, "", ""), id, todos.size());
        // Column 3 of a document's consulta row holds the type's description, not its id.
        assertEquals("CONTRATOS_" + TAG, dao.getConsulta(0, 10, "DESCRICAO", "ALUGUEL_" + TAG).getRegistros().get(0).getCols().get(3));
        fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        dao.deletar(id);
        assertNull(dao.buscar(id));
        // The type is removed only after the document that refers to it.
        tipos.deletar(tipo.getId());
        assertNull(tipos.buscar(tipo.getId()));
    }

    @Test
    void pais() throws Exception {
        PaisDAO dao = new PaisDAO();
        // Countries are keyed by the BACEN code, 90000 plus nanoTime's remainder by 9999; a
        // nanoTime of 123456 gives 93468.
        String cod = String.valueOf(90000 + (int) (System.nanoTime() % 9999));
        Pais p = new Pais();
        p.setCodBacen(cod);
        p.setNome("PAIS_" + TAG);
        p.setSigla("PX");
        dao.gravar(p);
        p.setNome("TERRA_" + TAG);
        // Same code, so the second gravar updates; the count of 1 in buscarTodos shows no
        // duplicate row was made.
        dao.gravar(p);
        Pais lido = dao.buscar(Integer.parseInt(cod));
        assertEquals("TERRA_" + TAG, lido.getNome());
        List<Pais> todos = dao.buscarTodos();
        assertEquals(1, todos.stream().filter(x -> cod.equals(x.getCodBacen())).count());
        consulta(dao.getConsulta(0, 10, "nome", "TERRA_" + TAG), dao.getConsulta(0, 1, "", ""), cod, todos.size());
        assertTrue(csv(dao.loadStream(DESDE)).contains(cod + ";TERRA_" + TAG + ";PX"));
        // deletar takes the code as a String, while buscar takes it as an int.
        dao.deletar(cod);
        assertNull(dao.buscar(Integer.parseInt(cod)));
    }

    @Test
    void paisFechaConexao() throws Exception {
        PaisDAO dao = new PaisDAO();
        fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        fecha(dao, () -> dao.getConsulta(0, 1, "nome", "X"));
        fecha(dao, () -> dao.loadStream(DESDE));
        // a write too: executa closes the connection once the statement has run
        fecha(dao, () -> dao.deletar(-1));
    }

    @Test
    void unidadeMedida() throws Exception {
        UnidadeMedidaDAO dao = new UnidadeMedidaDAO();
        // Pads with X and cuts to six characters: a TAG of A1B gives UA1BXXXXX, then UA1BXX. The
        // unit code is the key.
        String uni = ("U" + TAG + "XXXXX").substring(0, 6);
        UnidadeMedida u = new UnidadeMedida();
        u.setUnidade(uni);
        u.setDescricao("UNIDADE");
        dao.gravar(u);
        u.setDescricao("CAIXA_" + TAG);
        dao.gravar(u);
        assertEquals("CAIXA_" + TAG, dao.buscar(uni).getDescricao());
        List<UnidadeMedida> todos = dao.buscarTodos();
        assertEquals(1, todos.stream().filter(x -> uni.equals(x.getUnidade())).count());
        consulta(dao.getConsulta(0, 10, "descricao", "CAIXA_" + TAG), dao.getConsulta(0, 1, "", ""), uni, todos.size());
        dao.deletar(uni);
        assertNull(dao.buscar(uni));
    }

    @Test
    void unidadeMedidaFechaConexao() throws Exception {
        UnidadeMedidaDAO dao = new UnidadeMedidaDAO();
        fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        fecha(dao, () -> dao.getConsulta(0, 1, "descricao", "X"));
    }

    @Test
    void terminal() throws Exception {
        TerminalDAO dao = new TerminalDAO();
        Terminal t = new Terminal();
        t.setTerminal("CAIXA_" + TAG);
        t.setIp("127.0.0.1");
        t.setHrAcessoIni(Timestamp.valueOf("1970-01-01 08:00:00"));
        dao.gravar(t);
        int id = t.getId();
        Terminal mesmo = new Terminal();
        mesmo.setTerminal("CAIXA_" + TAG);
        mesmo.setNomeTerminal("FRENTE");
        // A second Terminal with the same terminal name: gravar must give it the stored row's id,
        // and its unset ip replaces the first one's, as lido shows.
        dao.gravar(mesmo);
        assertEquals(id, mesmo.getId());
        Terminal lido = dao.buscar(id);
        assertEquals("FRENTE", lido.getNomeTerminal());
        assertNull(lido.getIp());
        List<Terminal> todos = dao.buscarTodos();
        consulta(dao.getConsulta(0, 10, "terminal", "CAIXA_" + TAG), dao.getConsulta(0, 1, "", ""), id, todos.size());
        // This export takes no date and must still list the terminal.
        assertTrue(csv(dao.loadStream()).contains(id + ";CAIXA_" + TAG + ";FRENTE"));
        fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        fecha(dao, dao::loadStream);
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void tabelaPrecoEProdutoPreco() throws Exception {
        TabelaPrecoDAO dao = new TabelaPrecoDAO();
        // Ids taken with getID, with no row inserted for them, so only this test's tables belong
        // to that company and representative.
        int empresa = dao.getID("TEMPRESA"), rep = dao.getID("TENTIDADE");
        TabelaPreco mestre = new TabelaPreco();
        mestre.setIdEmp(empresa);
        mestre.setDescricao("MESTRE");
        dao.gravar(mestre);
        TabelaPreco t = new TabelaPreco();
        t.setIdEmp(empresa);
        t.setSeq(1);
        t.setDescricao("VAREJO");
        dao.gravar(t);
        int id = t.getId();
        t.setDescricao("ATACADO");
        dao.gravar(t);
        assertEquals("ATACADO", dao.buscar(id).getDescricao());
        // The master and the seq-1 table both belong to the company.
        assertEquals(2, dao.buscarTodos(empresa).size());
        Consulta c = dao.getConsulta(0, 10, "", "");
        assertEquals(c.getRegistros().size(), c.getTotalizadores().get(0).getTotal());
        assertTrue(csv(dao.loadStream(empresa)).contains(id + ";1;ATACADO"));

        dao.executa("UPDATE TTABELA_PRECO SET ID_TABELA_MESTRE=? WHERE ID=?", mestre.getId(), id);
        dao.executa("INSERT INTO TREPRESENTANTE_TAB_PRECO(ID_REPRESENTANTE, ID_TAB_PRECO) VALUES (?, ?)", rep, id);
        // After linking the table to the master and to the representative, its line ends with the
        // master's id. The master is not linked to the representative, so it is not exported.
        assertEquals(id + ";1;ATACADO;1;" + mestre.getId(), csv(dao.loadStream(empresa, rep)).trim());

        // product p1 has its own price and one in the master table; p2 only the master's
        int p1 = dao.getID("TPRODUTOS_EMPRESA"), p2 = dao.getID("TPRODUTOS_EMPRESA");
        // Both products are dated 2024-03-01, which the price export compares with its cut-off
        // below.
        dao.executa("INSERT INTO TPRODUTOS_EMPRESA(ID, DATA_ATUALIZACAO) VALUES (?, ?)", p1, Timestamp.valueOf("2024-03-01 00:00:00"));
        dao.executa("INSERT INTO TPRODUTOS_EMPRESA(ID, DATA_ATUALIZACAO) VALUES (?, ?)", p2, Timestamp.valueOf("2024-03-01 00:00:00"));
        // TTABELA_PRECOI has no generator of its own: every test takes its ids from GEN_TABELA_PRECO
        dao.executa("INSERT INTO TTABELA_PRECOI(ID, ID_TAB_PRECO, ID_PRODUTO, VLR_PRODUTO) VALUES (?, ?, ?, 9.5)", dao.getID("TTABELA_PRECO"), id, p1);
        dao.executa("INSERT INTO TTABELA_PRECOI(ID, ID_TAB_PRECO, ID_PRODUTO, VLR_PRODUTO) VALUES (?, ?, ?, 12)", dao.getID("TTABELA_PRECO"), mestre.getId(), p1);
        dao.executa("INSERT INTO TTABELA_PRECOI(ID, ID_TAB_PRECO, ID_PRODUTO, VLR_PRODUTO) VALUES (?, ?, ?, 20)", dao.getID("TTABELA_PRECO"), mestre.getId(), p2);
        ProdutoPrecoDAO precos = new ProdutoPrecoDAO();
        List<ProdutoPreco> itens = precos.buscarTodos(id);
        // buscarTodos(id) lists only the table's own prices: one item at 9.5, none of the
        // master's.
        assertEquals(1, itens.size());
        assertEquals(9.5, itens.get(0).getPreco());
        // Export lines are numbered id*10000+n, so for id 57 they are 570001 and 570002. p1 keeps
        // its own 9,50 over the master's 12, and p2 takes the master's 20,00; values use a decimal
        // comma.
        String esperado = (id * 10000 + 1) + ";" + id + ";" + p1 + ";9,50\n" + (id * 10000 + 2) + ";" + id + ";" + p2 + ";20,00";
        assertEquals(esperado, csv(precos.loadStream(id, Timestamp.valueOf("2024-01-01 00:00:00"))).trim());
        // a product not changed since the date keeps the table's own price: the master's is not sent for it
        assertEquals((id * 10000 + 1) + ";" + id + ";" + p2 + ";20,00", csv(precos.loadStream(id, Timestamp.valueOf("2024-06-01 00:00:00"))).trim());

        // Cleanup runs in reverse order: price items, products, the representative link, then the
        // table and the master.
        dao.executa("DELETE FROM TTABELA_PRECOI WHERE ID_PRODUTO IN (?, ?)", p1, p2);
        dao.executa("DELETE FROM TPRODUTOS_EMPRESA WHERE ID IN (?, ?)", p1, p2);
        dao.executa("DELETE FROM TREPRESENTANTE_TAB_PRECO WHERE ID_TAB_PRECO=?", id);
        dao.deletar(id);
        dao.deletar(mestre.getId());
        assertNull(dao.buscar(id));
    }

    @Test
    void tabelaPrecoLidaEGravadaMantemEmpresaEMargem() throws Exception {
        TabelaPrecoDAO dao = new TabelaPrecoDAO();
        TabelaPreco t = new TabelaPreco();
        t.setIdEmp(dao.getID("TEMPRESA"));
        t.setPcMargem(12.5);
        t.setDescricao("MARGEM");
        dao.gravar(t);
        TabelaPreco lida = dao.buscar(t.getId());
        lida.setDescricao("MARGEM_2");
        // Reading and then saving must keep the company and the margin, so buscar has to fill
        // every field that gravar writes.
        dao.gravar(lida);
        lida = dao.buscar(t.getId());
        assertEquals(t.getIdEmp(), lida.getIdEmp());
        assertEquals(12.5, lida.getPcMargem());
        dao.deletar(t.getId());
    }

    @Test
    void tabelaPrecoEProdutoPrecoFechamConexao() throws Exception {
        TabelaPrecoDAO dao = new TabelaPrecoDAO();
        fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        // -1 matches no row, so these check that empty reads close the connection too.
        fecha(dao, () -> dao.loadStream(-1));
        fecha(dao, () -> dao.loadStream(-1, -1));
        ProdutoPrecoDAO precos = new ProdutoPrecoDAO();
        fecha(precos, () -> precos.loadStream(-1, DESDE));
    }

    @Test
    void operacaoNf() throws Exception {
        OperacaoNfDAO dao = new OperacaoNfDAO();
        OperacaoNf o = new OperacaoNf();
        o.setDescricao("REMESSA_" + TAG);
        o.setTipoOperacao("S");
        dao.gravar(o);
        int id = o.getId();
        o.setCst("060");
        dao.gravar(o);
        OperacaoNf lida = dao.buscar(id);
        assertEquals("REMESSA_" + TAG, lida.getDescricao());
        assertEquals("S", lida.getTipoOperacao());
        // The CST set only on the update must come back.
        assertEquals("060", lida.getCst());
        List<OperacaoNf> todos = dao.buscarTodos();
        assertTrue(todos.stream().anyMatch(x -> x.getId() == id));
        consulta(dao.getConsulta(0, 10, "DESCRICAO", "REMESSA_" + TAG), dao.getConsulta(0, 1, "", ""), id, todos.size());
        // Column 2 of the consulta row holds the operation type.
        assertEquals("S", dao.getConsulta(0, 10, "DESCRICAO", "REMESSA_" + TAG).getRegistros().get(0).getCols().get(2));
        fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void userComercial() throws Exception {
        UserComercialDAO dao = new UserComercialDAO();
        UserComercial u = new UserComercial();
        u.setUsuario("VEND_" + TAG);
        u.setSenha("um");
        u.setFuncionario(new ViewEntidade(7));
        u.setSituacao(1);
        // This DAO's gravar returns a boolean, not a Resposta.
        assertTrue(dao.gravar(u));
        u.setSenha("dois");
        assertTrue(dao.gravar(u));
        // After the password change the old password no longer authenticates, so the second gravar
        // updated the same user.
        assertNull(dao.autenticar("VEND_" + TAG, "um"));
        UserComercial lido = dao.autenticar("VEND_" + TAG, "dois");
        assertEquals(7, lido.getFuncionario().getId());
        assertEquals(1, lido.getSituacao());
        // No deletar is used here: the row is removed by user name through executa.
        dao.executa("DELETE FROM TUSUARIO_COMERCIAL WHERE USUARIO=?", "VEND_" + TAG);
    }
}
