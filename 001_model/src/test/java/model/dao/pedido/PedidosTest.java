/*
 * Drives sales orders, quotes, service orders, purchase orders and customer accounts against the
 * database through their business classes and DAOs. Helpers build the fixtures: a fresh company
 * row, people with generated document numbers, a two-item order with its totals already computed,
 * and an empty quote header. Each test saves, saves again to update, and reads back. It then runs
 * a page query, changes status and deletes, and checks the rows, items and totals at each step.
 * The shared DAO supplies generator values, table ids and raw SQL to all the tests.
 */
package model.dao.pedido;

import static model.dao.CadastrosDAOTest.fecha;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import controller.contaCliente.ContaClienteBusiness;
import controller.entidade.EntidadeBusiness;
import controller.ordemServico.OrdemServicoBusiness;
import controller.pedido.PedidoBusiness;
import model.business.condicaoPagamento.CondicaoPagamento;
import model.business.consulta.Consulta;
import model.business.contaCliente.ContaCliente;
import model.business.contaCliente.ContaClienteItem;
import model.business.empresa.Empresa;
import model.business.entidade.Entidade;
import model.business.entidade.ViewEntidade;
import model.business.orcamentoVenda.OrcamentoVenda;
import model.business.orcamentoVenda.OrcamentoVendaItem;
import model.business.ordemServico.OrdemServicoItem;
import model.business.pedido.Pedido;
import model.business.pedidoCompra.PedidoCompra;
import model.business.produto.Departamento;
import model.business.tabelaPreco.TabelaPreco;
import model.business.tipoPagamento.TipoPagamento;
import model.dao.contaCliente.ContaClienteDAO;
import model.dao.contaCliente.ContaClienteItemDAO;
import model.dao.orcamentoVenda.OrcamentoVendaDAO;
import model.dao.orcamentoVenda.OrcamentoVendaItemDAO;
import model.dao.ordemServico.OrdemServicoDAO;
import model.dao.ordemServico.OrdemServicoItemDAO;
import model.dao.pedidoCompra.PedidoCompraDAO;
import model.dao.produto.ViewProdutoDAO;
import sys.util.Const;

/**
 * Orders, quotes, service orders, purchase orders and customer accounts on Firebird; every test
 * makes its own rows (ids from the generators).
 */
class PedidosTest {

    /**
     * A single PedidoDAO serves every test for generator values, fresh table ids and raw inserts.
     * The fecha checks are handed this same DAO.
     */
    static final PedidoDAO DAO = new PedidoDAO();

    /**
     * Turns an export stream into text with the project's default charset so assertions can search
     * it. Fields are separated by semicolons, as the expected strings show.
     */
    static String csv(ByteArrayOutputStream s) {
        return new String(s.toByteArray(), Const.DEFAULT_CHARSET);
    }

    /**
     * Saves a person with only a name and a document number. The number is "9" followed by the
     * nanosecond clock modulo ten billion, with no zero padding. For example, a remainder of
     * 12345678 gives "912345678". gravar sets the id on the returned view.
     */
    static ViewEntidade pessoa(String nome) throws Exception {
        ViewEntidade v = new ViewEntidade();
        v.setNomeRazao(nome);
        v.setCpfCnpj("9" + System.nanoTime() % 10000000000L);
        new EntidadeBusiness().gravar(v);
        return v;
    }

    /**
     * Takes a fresh TEMPRESA id and inserts a row with it, so lists and exports filtered by this
     * company hold only the calling test's rows.
     */
    static int empresa() throws Exception {
        int id = DAO.getID("TEMPRESA");
        DAO.executa("INSERT INTO TEMPRESA (ID, RAZAO_SOCIAL) VALUES (?, ?)", id, "EMPRESA " + id);
        return id;
    }

    /**
     * Builds an unsaved order with two items: 2 x 3.5 = 7 and 4 x 1.25 = 5. The product codes are
     * C1 and C2, because the code is "C" plus the sequence. atualizaTotalizadores runs before the
     * order is returned, and after saving the test expects 12 for both the total and the products
     * value.
     */
    static Pedido pedido(int emp, int serie, int nr, ViewEntidade cli, ViewEntidade rep) {
        Pedido p = new Pedido();
        p.setIdEmpresa(emp);
        p.setSerie(serie);
        p.setNrPedido(nr);
        p.setCliente(cli);
        p.setRepresentante(rep);
        p.setVendedor(rep);
        p.setDtHrEmissao(Timestamp.valueOf("2024-06-01 10:00:00"));
        p.getItems().add(PedidoItemDAOTest.item(0, 1, "CANETA", 2, 3.5));
        p.getItems().add(PedidoItemDAOTest.item(0, 2, "LAPIS", 4, 1.25));
        p.getItems().forEach(i -> i.setCodProduto("C" + i.getSeq()));
        p.atualizaTotalizadores();
        return p;
    }

    @Test
    void pedidoVenda() throws Exception {
        PedidoBusiness pb = new PedidoBusiness();
        // The series is a new generator value, so no order uses it yet and getNum reads 0. After
        // orders 1 and 2 are saved in that series it reads 2.
        int emp = empresa(), serie = DAO.getGenerator("GEN_PEDIDO_VENDA");
        ViewEntidade cli = pessoa("CLIENTE"), rep = pessoa("REPRESENTANTE");
        assertEquals(0, pb.getNum(serie));
        Pedido p = pedido(emp, serie, 1, cli, rep);
        assertTrue(pb.gravar(p).isSucesso());
        Pedido p2 = pedido(emp, serie, 2, cli, rep);
        pb.gravar(p2);
        assertEquals(2, pb.getNum(serie));
        fecha(DAO, () -> DAO.getNum(serie));

        // The total is 2 x 3.5 + 4 x 1.25 = 7 + 5 = 12, and the products value is the same 12
        // because pedido sets nothing else on the header.
        Pedido lido = pb.buscar(p.getId());
        assertEquals(2, lido.getItems().size());
        assertEquals(12.0, lido.getVlrTotal());
        assertEquals(12.0, lido.getVlrProdutos());
        assertEquals(cli.getId(), lido.getCliente().getId());
        assertEquals(rep.getId(), lido.getRepresentante().getId());
        // the same company, number and series is the same order
        p.setObservacoes("ENTREGAR CEDO");
        pb.gravar(p);
        assertEquals("ENTREGAR CEDO", pb.buscar(p.getId()).getObservacoes());
        // p and p2 share the representative and the series, so both come back. recuperarPedidosID
        // returns the ids as strings, with p2's id first and then p's.
        assertEquals(2, pb.recuperarPedidos(rep.getId(), serie).size());
        assertEquals(List.of(String.valueOf(p2.getId()), String.valueOf(p.getId())), pb.recuperarPedidosID(rep.getId(), serie));
        assertEquals(2, pb.buscarTodos(rep.getId()).size());

        // The pending export row begins with the id, number 1, the series and status 0, then the
        // representative's id twice, because pedido puts the representative in the vendor field
        // too. Once setSincronizado marks the order with 1, it drops out of the pending export.
        String pendentes = csv(pb.loadPedidosPendentes(emp, rep.getId()));
        assertTrue(pendentes.contains(p.getId() + ";1;" + serie + ";0;" + rep.getId() + ";" + rep.getId()));
        pb.setSincronizado(p.getId(), 1);
        assertFalse(csv(pb.loadPedidosPendentes(emp, rep.getId())).contains(p.getId() + ";1;" + serie));
        // The vendor export row begins with the id and the company. The item export for number 1
        // in this series lists seq;product id;code;description;unit. Item 2 therefore reads
        // 2;2;C2;LAPIS;UN, because item() sets the product id to the sequence.
        assertTrue(csv(pb.loadPedidosVendedor(emp, rep.getId())).contains(p.getId() + ";" + emp + ";1;"));
        assertTrue(csv(pb.loadItemsPedidos(1, serie)).contains("2;2;C2;LAPIS;UN;"));
        fecha(DAO, () -> DAO.loadPedidosPendentes(emp, rep.getId()));
        fecha(DAO, () -> DAO.loadPedidosVendedor(emp, rep.getId()));
        fecha(DAO, () -> DAO.loadItemsPedidos(1, serie));

        // Cancelling seq 2 leaves one item in what buscar returns. addItem then attaches seq 3 to
        // the saved order, bringing it back to two items.
        assertTrue(pb.cancelaItem(p.getId(), 2).isSucesso());
        assertEquals(1, pb.buscar(p.getId()).getItems().size());
        pb.addItem(PedidoItemDAOTest.item(p.getId(), 3, "BORRACHA", 1, 1));
        assertEquals(2, pb.buscar(p.getId()).getItems().size());

        pb.mudarStatus(p.getId(), 1);
        assertEquals(1, pb.buscar(p.getId()).getStatus());
        // p2 has the same client document, yet only one row matches: this query lists p, which was
        // just moved to status 1, and not p2.
        assertEquals(1, pb.getConsulta(0, 10, "CNPJ_CPF", cli.getCpfCnpj()).getRegistros().size());
        assertEquals(1, pb.getConsulta(0, 1, "", "").getRegistros().size());
        fecha(DAO, () -> DAO.getConsulta(0, 1, "", ""));
        // the total counts the orders that the page lists, the invoiced ones (p2 is still open)
        Consulta todas = pb.getConsulta(0, 100000, "", "");
        // The page size of 100000 is meant to hold every listed row, so the row count and the
        // reported total must agree.
        assertEquals(todas.getRegistros().size(), todas.getTotalizadores().get(0).getTotal());
        assertTrue(pb.buscarTodos().stream().anyMatch(x -> x.getId() == p.getId()));
        // Deleting the order also leaves PedidoItemDAO with no items for its id, as the last
        // assertion checks.
        assertTrue(pb.deletar(p.getId()).isSucesso());
        assertNull(pb.buscar(p.getId()));
        assertEquals(0, new PedidoItemDAO().buscar(p.getId()).size());
    }

    /**
     * Builds an unsaved quote header for a company and client, numbered from GEN_ORCAMENTO_VENDA.
     * The client also fills the employee field. Payment condition, payment type, price table,
     * carrier and pre-entity are new empty objects rather than null. ordemServico saves this same
     * header through OrdemServicoDAO.
     */
    static OrcamentoVenda cabecalho(int emp, Entidade cli) throws Exception {
        OrcamentoVenda o = new OrcamentoVenda();
        o.setEmpresa(new Empresa());
        o.getEmpresa().setId(emp);
        o.setNrOrcamento(DAO.getGenerator("GEN_ORCAMENTO_VENDA"));
        o.setDtHrEmissao(Timestamp.valueOf("2024-06-03 09:00:00"));
        o.setCliente(cli);
        o.setFuncionario(cli);
        o.setCondicaoPagamento(new CondicaoPagamento());
        o.setTipoPagamento(new TipoPagamento());
        o.setTabelaPreco(new TabelaPreco());
        o.setTransportadora(new Entidade());
        o.setPreEntidade(new Entidade());
        return o;
    }

    @Test
    void orcamentoComItens() throws Exception {
        int emp = empresa();
        Entidade cli = new EntidadeBusiness().buscar(pessoa("ORCAMENTO").getId());
        OrcamentoVenda o = cabecalho(emp, cli);
        o.setItems(new ArrayList<>());
        // Two items: ITEM 1 is 1 x 10 = 10 and ITEM 2 is 2 x 10 = 20. Their totals are set by
        // hand, not computed.
        for (int i = 1; i <= 2; i++) {
            OrcamentoVendaItem item = new OrcamentoVendaItem();
            item.setDescricao("ITEM " + i);
            item.setQtdade(i);
            item.setVlrUnit(10);
            item.setVlrTotal(10 * i);
            o.getItems().add(item);
        }
        OrcamentoVendaDAO dao = new OrcamentoVendaDAO();
        assertTrue(dao.gravar(o).isSucesso());
        o.setObservacao("VALIDO 10 DIAS");
        // The same quote, with its item list, is saved again. Read back, it still has two items,
        // and ITEM 2 now has quantity 5, so items were updated rather than added.
        o.getItems().get(1).setQtdade(5);
        dao.gravar(o);
        OrcamentoVenda lido = dao.buscar(o.getId());
        assertEquals("VALIDO 10 DIAS", lido.getObservacao());
        assertEquals(cli.getId(), lido.getCliente().getId());
        assertEquals(emp, lido.getEmpresa().getId());
        OrcamentoVendaItemDAO itemDao = new OrcamentoVendaItemDAO();
        List<OrcamentoVendaItem> items = itemDao.buscar(o.getId());
        assertEquals(2, items.size());
        assertEquals(5, items.stream().filter(i -> i.getDescricao().equals("ITEM 2")).findFirst().get().getQtdade());
        // Filtering on ID_ORCAMENTO with this quote's id returns both items. Filtering the headers
        // on its generated number totals one.
        assertEquals(2, itemDao.getConsulta(0, 10, "ID_ORCAMENTO", String.valueOf(o.getId())).getRegistros().size());
        assertEquals(1, itemDao.getConsulta(0, 1, "", "").getRegistros().size());
        fecha(itemDao, () -> itemDao.getConsulta(0, 1, "", ""));
        assertEquals(1, dao.getConsulta(0, 10, "NR_ORCAMENTO", String.valueOf(o.getNrOrcamento())).getTotalizadores().get(0).getTotal());
        fecha(dao, () -> dao.getConsulta(0, 10, "NR_ORCAMENTO", String.valueOf(o.getNrOrcamento())));
        // The status written by mudarStatus is read back through getSituacao.
        dao.mudarStatus(o.getId(), 2);
        assertEquals(2, dao.buscar(o.getId()).getSituacao());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == o.getId()));
        // Deleting one item by its id leaves one. Deleting the quote afterwards leaves none.
        itemDao.deletar(items.get(0).getId());
        assertEquals(1, itemDao.buscar(o.getId()).size());
        assertTrue(dao.deletar(o.getId()).isSucesso());
        assertNull(dao.buscar(o.getId()));
        assertEquals(0, itemDao.buscar(o.getId()).size());
    }

    @Test
    void ordemServico() throws Exception {
        Entidade tecnico = new EntidadeBusiness().buscar(pessoa("TECNICO").getId());
        // The service order header is a quote header from cabecalho, with the technician as both
        // client and employee, saved through OrdemServicoDAO.
        OrcamentoVenda os = cabecalho(empresa(), tecnico);
        OrdemServicoDAO dao = new OrdemServicoDAO();
        dao.gravar(os);
        os.setObservacao("TROCA DE TELA");
        dao.gravar(os);
        assertEquals("TROCA DE TELA", new OrdemServicoBusiness().buscar(os.getId()).getObservacao());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == os.getId()));

        ArrayList<OrdemServicoItem> items = new ArrayList<>();
        // Two services, 1 x 50 = 50 and 1 x 100 = 100, each assigned to the technician.
        for (int i = 1; i <= 2; i++) {
            OrdemServicoItem item = new OrdemServicoItem();
            item.setDescricao("SERVICO " + i);
            item.setQtdade(1);
            item.setVlrUnit(50 * i);
            item.setVlrTotal(50 * i);
            item.setFuncionario(tecnico);
            items.add(item);
        }
        OrdemServicoItemDAO itemDao = new OrdemServicoItemDAO();
        // The same list is saved twice. The test expects the second save to update the items
        // already stored, so two items remain and the first one keeps its commission of 10.
        itemDao.gravar(os.getId(), items);
        items.get(0).setPcComissao(10);
        itemDao.gravar(os.getId(), items);
        List<OrdemServicoItem> lidos = itemDao.buscar(os.getId());
        assertEquals(2, lidos.size());
        OrdemServicoItem primeiro = lidos.stream().filter(i -> i.getId() == items.get(0).getId()).findFirst().get();
        assertEquals(10.0, primeiro.getPcComissao());
        assertEquals(os.getId(), primeiro.getOrdemServico().getId());
        assertEquals(tecnico.getId(), primeiro.getFuncionario().getId());
        // Filtering on ID_DAV_SERVICOS with the service order's id totals its two items.
        assertEquals(2, itemDao.getConsulta(0, 10, "ID_DAV_SERVICOS", String.valueOf(os.getId())).getTotalizadores().get(0).getTotal());
        fecha(itemDao, () -> itemDao.getConsulta(0, 10, "ID_DAV_SERVICOS", String.valueOf(os.getId())));
        itemDao.deletar(items.get(1).getId());
        assertEquals(1, itemDao.buscar(os.getId()).size());
        dao.deletar(os.getId());
        assertNull(dao.buscar(os.getId()));
        assertEquals(0, itemDao.buscar(os.getId()).size());
    }

    @Test
    void pedidoCompra() throws Exception {
        Entidade fornecedor = new EntidadeBusiness().buscar(pessoa("FORNECEDOR").getId());
        PedidoCompra pc = new PedidoCompra();
        pc.setDataEmissao(Timestamp.valueOf("2024-06-05 08:00:00"));
        pc.setFornecedor(fornecedor);
        pc.setComprador(fornecedor);
        pc.setTipoPagamento(new TipoPagamento());
        pc.setCondicaoPagamento(new CondicaoPagamento());
        pc.setEmpresa(new Empresa());
        pc.getEmpresa().setId(empresa());
        pc.setContato("CONTATO" + fornecedor.getId());
        pc.setVlrTotal(99.9);
        PedidoCompraDAO dao = new PedidoCompraDAO();
        // The generator is read once before the save and once after. For example, reads of 40 and
        // 42 around an order id of 41 satisfy the check.
        int antes = DAO.getGenerator("GEN_PEDIDO_COMPRA");
        dao.gravar(pc);
        // a new order takes its id from the order table's generator
        assertTrue(pc.getId() > antes && pc.getId() < DAO.getGenerator("GEN_PEDIDO_COMPRA"));
        pc.setVlrTotal(120);
        dao.gravar(pc);
        PedidoCompra lido = dao.buscar(pc.getId());
        assertEquals(120.0, lido.getVlrTotal());
        assertEquals(fornecedor.getId(), lido.getFornecedor().getId());
        assertEquals(pc.getEmpresa().getId(), lido.getEmpresa().getId());
        // The contact text carries the supplier's id, so filtering on CONTATO totals exactly one
        // order.
        assertEquals(1, dao.getConsulta(0, 10, "CONTATO", pc.getContato()).getTotalizadores().get(0).getTotal());
        fecha(dao, () -> dao.getConsulta(0, 10, "CONTATO", pc.getContato()));
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == pc.getId()));
        dao.deletar(pc.getId());
        assertNull(dao.buscar(pc.getId()));
    }

    @Test
    void contaCliente() throws Exception {
        int emp = empresa();
        // The department, product and company-product rows are inserted by SQL. The department's
        // printer name is a temp file, and its type is the ordinal of NaoFiscal_32_TextoDiretoLPT,
        // so enviaImpress writes its ticket there.
        int depto = DAO.getGenerator("GEN_DEPARTAMENTO"), prod = DAO.getGenerator("GEN_PRODUTOS"), pe = DAO.getID("TPRODUTOS_EMPRESA");
        Path impressora = Files.createTempFile("depto", ".txt");
        DAO.executa("INSERT INTO TDEPARTAMENTO (ID, DESCRICAO, NOME_IMPRESSORA, IDX_IMPRESSORA, TIPO_IMPRESSORA) VALUES (?, 'COZINHA', ?, 0, ?)",
                depto, impressora.toString(), Departamento.TipoImpressoraDepto.NaoFiscal_32_TextoDiretoLPT.ordinal());
        DAO.executa("INSERT INTO TPRODUTOS (ID, CODIGO_BARRAS, DESCRICAO, UNI_MED, ID_DEPARTAMENTO, TIPO_PRODUCAO) VALUES (?, ?, 'PIZZA', 'UN', ?, 1)", prod, "P" + prod, depto);
        DAO.executa("INSERT INTO TPRODUTOS_EMPRESA (ID, ID_PRODUTO, ID_EMPRESA) VALUES (?, ?, ?)", pe, prod, emp);

        ContaClienteBusiness cb = new ContaClienteBusiness();
        ContaCliente cc = new ContaCliente();
        cc.setIdEmpresa(emp);
        // The account number is "M" plus the product id, which is unique to this run. existeConta
        // reports failure before abreConta and success after.
        cc.setNrConta("M" + prod);
        assertFalse(cb.existeConta(cc.getNrConta()).isSucesso());
        cb.abreConta(cc);
        assertTrue(cb.existeConta(cc.getNrConta()).isSucesso());
        // The double-brace subclass is a fresh ContaCliente holding only the same number.
        // abreConta returns the existing account with cc's id instead of opening another one.
        assertEquals(cc.getId(), cb.abreConta(new ContaCliente() {{ setNrConta(cc.getNrConta()); }}).getId());

        // Two items of the same company product: seq 1 is 1 x 30 = 30 and seq 2 is 2 x 30 = 60,
        // for an account total of 90.
        for (int seq = 1; seq <= 2; seq++) {
            ContaClienteItem item = new ContaClienteItem();
            item.setIdContaCliente(cc.getId());
            item.setSeq(seq);
            item.setProduto(new ViewProdutoDAO().buscar(pe));
            item.setQtd(seq);
            item.setVlUnit(30);
            item.setVlTotal(30 * seq);
            item.setOperador("ANA");
            assertTrue(cb.addItem(item).isSucesso());
        }
        assertEquals(90.0, cb.buscar(cc.getId()).getVlrTotal());
        // Cancelling seq 2 removes its 60 and leaves 30. buscarConta finds the account by number
        // while its status is 1.
        cb.cancelaItem(cc.getId(), 2);
        ContaCliente lida = cb.buscarConta(cc.getNrConta());
        assertEquals(30.0, lida.getVlrTotal());
        assertEquals(1, lida.getStatus());
        // After atualizaTotalizadores the stored total is 30 + 3 surcharge - 1 discount = 32.
        lida.setVlrAcrescimo(3);
        lida.setVlrDesconto(1);
        cb.atualizaTotalizadores(lida);
        assertEquals(32.0, cb.buscar(cc.getId()).getVlrTotal());

        ViewEntidade cli = pessoa("CONTA");
        cb.setCliente(cc.getId(), cli.getId());
        // Service type 3 is read back through getTipoServico().getId(). Payment type and price
        // table are set to 0, and the test does not check them.
        cb.setTipoServico(cc.getId(), 3);
        cb.setTipoPagto(cc.getId(), 0);
        cb.setTabPreco(cc.getId(), 0);
        lida = cb.buscar(cc.getId());
        assertEquals(cli.getId(), lida.getCliente().getId());
        assertEquals(3, lida.getTipoServico().getId());
        assertTrue(cb.listarContasClientesAbertas(emp).stream().anyMatch(x -> x.getId() == cc.getId()));
        // No account of this company is pending print until atualizaFlagImp sets the flag to 1.
        // After that, exactly this account is listed.
        assertEquals(0, cb.listarContasCliPendImp(emp).size());
        cb.atualizaFlagImp(cc.getId(), 1);
        assertEquals(1, cb.listarContasCliPendImp(emp).size());

        // the items of the department go to its printer once, then they are printed
        assertTrue(cb.enviaImpress(cc.getId()).isSucesso());
        // The ticket is read from the temp file that the department names as its printer. It must
        // hold the account number, the product code with its description, and the operator.
        String ticket = Files.readString(impressora);
        assertTrue(ticket.contains("Conta Cliente:  " + cc.getNrConta()) && ticket.contains("P" + prod + " PIZZA") && ticket.contains("Operador: ANA"));
        ContaClienteItemDAO itemDao = new ContaClienteItemDAO();
        assertEquals(0, itemDao.getListaDepto(cc.getId(), depto).size());
        fecha(itemDao, () -> itemDao.getListaDepto(cc.getId(), depto));

        lida.setVlrDesconto(0);
        // The discount is reset and the item list cleared before gravar. The account is still
        // found afterwards by NR_CONTA.
        lida.getItems().clear();
        cb.gravar(lida);
        assertEquals(1, cb.getConsulta(0, 10, "NR_CONTA", cc.getNrConta()).getRegistros().size());
        // Status 2 removes the account from the open list, and buscarConta no longer finds it by
        // number. buscarTodos still lists it until it is deleted.
        cb.mudarStatus(cc.getId(), 2);
        assertFalse(cb.listarContasClientesAbertas(emp).stream().anyMatch(x -> x.getId() == cc.getId()));
        assertNull(cb.buscarConta(cc.getNrConta()));
        assertTrue(cb.buscarTodos().stream().anyMatch(x -> x.getId() == cc.getId()));
        assertTrue(cb.deletar(cc.getId()).isSucesso());
        assertNull(new ContaClienteDAO().buscar(cc.getId()));
        Files.delete(impressora);
    }
}
