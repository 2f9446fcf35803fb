/*
 * Integration tests that drive the entity, company, municipality, commission, account, financial
 * history, agenda and stock-count code against a live database and check what comes back. Rows the
 * tests need but no DAO writes, such as companies, products, stock and representative links, go in
 * through raw SQL in `sql`, with ids from `novoId`. Everything else is saved through the DAO or
 * business class under test and read back by id. Each helper opens its own `ConnectionFactory` and
 * closes it in `finally`, so a test holds no connection between calls. Row names carry the shared
 * `TAG`, so searches can be narrowed to rows made here.
 */
package model.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import controller.empresa.EmpresaBusiness;
import controller.entidade.EntidadeBusiness;
import controller.entidade.RepresentanteVendedorBusiness;
import controller.entidade.ViewEntidadeBusiness;
import controller.municipio.MunicipioBusiness;
import model.business.agenda.Agenda;
import model.business.consulta.Consulta;
import model.business.contagemEstoque.ContagemEstoque;
import model.business.empresa.Empresa;
import model.business.entidade.Entidade;
import model.business.entidade.EntidadeFuncionario;
import model.business.entidade.PreEntidade;
import model.business.entidade.RepresentanteVendedor;
import model.business.entidade.TipoEntidade;
import model.business.entidade.ViewEntidade;
import model.business.financeiro.Comissao;
import model.business.financeiro.Conta;
import model.business.financeiro.HistoricoFinanceiro;
import model.business.listagenerica.ListaGenerica;
import model.business.municipio.Municipio;
import model.business.produto.ItemEstoque;
import model.dao.agenda.AgendaDAO;
import model.dao.contagemEstoque.ContagemEstoqueDAO;
import model.dao.entidade.EntidadeFuncionarioDAO;
import model.dao.entidade.PreEntidadeDAO;
import model.dao.factory.ConnectionFactory;
import model.dao.financeiro.ComissaoDAO;
import model.dao.financeiro.ContaDAO;
import model.dao.financeiro.HistoricoFinanceiroDAO;

/**
 * The entity, company, municipality, finance, agenda and stock-count DAOs and business classes
 * against the Firebird database of CfgDB.xml (db/setup-firebird.sh).
 */
class EntidadeFinanceiroDAOTest {

    /**
     * Shared with `CadastrosDAOTest`, so rows from both test classes carry the same marker in
     * their names and documents.
     */
    static final String TAG = CadastrosDAOTest.TAG;

    /**
     * Counts calls to `entidade` across every test in the class, so two entities made in one run
     * get different documents even when their `nanoTime` remainders match.
     */
    static int seq;

    /** Runs one statement of the test's own rows. */
    static void sql(String sql, Object... params) throws Exception {
        // A fresh connection per statement, closed in `finally`, so a failing insert throws to the
        // test without leaving the connection open.
        ConnectionFactory db = new ConnectionFactory();
        try {
            db.executa(sql, params);
        } finally {
            db.closeConnection();
        }
    }

    /**
     * Asks `ConnectionFactory.getID` for an id for the named table; the tests use it as the
     * primary key of the rows they insert by hand and, in `conta`, negate it.
     */
    static int novoId(String tabela) throws Exception {
        ConnectionFactory db = new ConnectionFactory();
        try {
            return db.getID(tabela);
        } finally {
            db.closeConnection();
        }
    }

    /**
     * Each call inserts a new municipality with the same description, so tests match
     * municipalities by id, never by name.
     */
    static Municipio municipio() throws Exception {
        int id = novoId("TMUNICIPIO");
        sql("INSERT INTO TMUNICIPIO (ID, DESCRICAO, UF, COD_IBGE) VALUES (?, ?, 'SP', '3550308')", id, "CIDADE_" + TAG);
        // Reads the row back through `MunicipioBusiness`, so every caller also exercises that read
        // path.
        return new MunicipioBusiness().buscar(id);
    }

    /** A new client saved through EntidadeBusiness, with a document of its own. */
    static Entidade entidade(String nome) throws Exception {
        Entidade e = new Entidade();
        e.setNomeRazao(nome + "_" + TAG);
        // Example: on the third call the document is TAG + "-3-" + the `nanoTime` remainder, a
        // number below 100000; `seq` separates calls within a run and the remainder varies between
        // runs.
        e.setCpfCnpj(TAG + "-" + (++seq) + "-" + System.nanoTime() % 100000);
        e.setCliente(1);
        e.setMunicipio(municipio());
        // The tests read `e.getId()` after this call, so they rely on `gravar` filling the new id
        // into the object passed in.
        assertTrue(new EntidadeBusiness().gravar(e).isSucesso());
        return e;
    }

    @Test
    void municipioEEmpresa() throws Exception {
        Municipio m = municipio();
        assertEquals("CIDADE_" + TAG, m.getDescricao());
        assertEquals("SP", m.getUf());
        assertTrue(new MunicipioBusiness().buscarTodos().stream().anyMatch(x -> x.getId() == m.getId()));
        // An id with no row is expected to give null, not an empty object.
        assertNull(new MunicipioBusiness().buscar(-1));

        int id = novoId("TEMPRESA");
        // The CNPJ embeds the new id, so `buscarCNPJ` can hit only this company, and the
        // "X"-prefixed lookup below must miss.
        String cnpj = "CNPJ" + TAG + id;
        sql("INSERT INTO TEMPRESA (ID, RAZAO_SOCIAL, CNPJ, ID_CIDADE) VALUES (?, ?, ?, ?)", id, "EMPRESA_" + TAG, cnpj, m.getId());
        EmpresaBusiness business = new EmpresaBusiness();
        Empresa empresa = business.buscar(id);
        assertEquals("EMPRESA_" + TAG, empresa.getRazaoSocial());
        assertEquals("CIDADE_" + TAG, empresa.getMunicipio().getDescricao());
        assertEquals(id, business.buscarCNPJ(cnpj).getId());
        assertNull(business.buscarCNPJ("X" + cnpj));
        assertTrue(business.buscarTodos().stream().anyMatch(x -> x.getId() == id));
    }

    @Test
    void entidade() throws Exception {
        EntidadeBusiness business = new EntidadeBusiness();
        Entidade e = entidade("CLIENTE");
        int id = e.getId();
        assertTrue(id > 0);
        e.setObservacoes("OBS");
        e.setFornecedor(1);
        // Saving an entity that already has an id is expected to report that id, as a string, as
        // its message.
        assertEquals(String.valueOf(id), business.gravar(e).getMensagem());
        Entidade lida = business.buscar(id);
        assertEquals("OBS", lida.getObservacoes());
        assertEquals(1, lida.getFornecedor());
        assertEquals(e.getMunicipio().getId(), lida.getMunicipio().getId());
        assertNotNull(lida.getDtHrAtualizacao());
        assertTrue(business.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        assertEquals(id, business.getIdEntidadeDOC(e.getCpfCnpj()));
        // An unknown document gives 0 here, where `ViewEntidadeBusiness.buscarDOC` gives null.
        assertEquals(0, business.getIdEntidadeDOC("X" + e.getCpfCnpj()));

        // a ViewEntidade saved over the row keeps the columns it does not hold
        ViewEntidade view = lida.toViewEntidade();
        view.setNomeFantasia("FANTASIA");
        assertTrue(business.gravar(view).isSucesso());
        assertEquals("FANTASIA", business.buscar(id).getNomeFantasia());
        assertEquals("OBS", business.buscar(id).getObservacoes());

        // Id, latitude, longitude and a third value, all passed as strings; only the latitude is
        // checked afterwards.
        assertTrue(business.atualizaLocalizacao(String.valueOf(id), "-23.5", "-46.6", "760").isSucesso());
        assertTrue(business.mudarStatus(id, 3).isSucesso());
        lida = business.buscar(id);
        assertEquals("-23.5", lida.getLatitude());
        assertEquals(3, lida.getSituacao());

        // After deletion `buscar` must return null, the same answer as for an id that never
        // existed.
        assertTrue(business.deletar(id).isSucesso());
        assertNull(business.buscar(id));
    }

    @Test
    void viewEntidade() throws Exception {
        ViewEntidadeBusiness business = new ViewEntidadeBusiness();
        Entidade a = entidade("VIEW_A");
        Entidade b = entidade("VIEW_B");
        ViewEntidade va = business.buscar(a.getId());
        assertEquals(a.getNomeRazao(), va.getNomeRazao());
        assertEquals("CIDADE_" + TAG, va.getMunicipio());
        assertNull(business.buscar(-1));
        assertEquals(b.getId(), business.buscarDOC(b.getCpfCnpj()).getId());
        assertNull(business.buscarDOC("X" + b.getCpfCnpj()));

        // One minute before now, so the entity saved a moment ago falls after it.
        Timestamp antes = new Timestamp(System.currentTimeMillis() - 60000);
        // The timestamp acts as a lower bound: `a` is found from one minute ago but not from one
        // hour ahead, and the supplier query skips it even from the epoch, because `entidade` sets
        // only the client flag.
        assertTrue(business.buscarEntidades(TipoEntidade.CLIENTE, antes).stream().anyMatch(x -> x.getId() == a.getId()));
        assertFalse(business.buscarEntidades(TipoEntidade.FORNECEDOR, new Timestamp(0)).stream().anyMatch(x -> x.getId() == a.getId()));
        assertFalse(business.buscarEntidades(TipoEntidade.CLIENTE, new Timestamp(System.currentTimeMillis() + 3600000)).stream()
                .anyMatch(x -> x.getId() == a.getId()));

        assertTrue(business.buscaTodasIds().getLista().containsAll(Arrays.asList(a.getId(), b.getId())));
        ArrayList<ViewEntidade> grupo = business.buscarEntidadeGrupo(new ListaGenerica<>(new ArrayList<>(Arrays.asList(a.getId(), b.getId()))));
        // The group comes back in the order a, b, matching the ids given; an empty id list gives
        // an empty result, not an error.
        assertEquals(Arrays.asList(a.getId(), b.getId()), grupo.stream().map(ViewEntidade::getId).toList());
        assertTrue(business.buscarEntidadeGrupo(new ListaGenerica<>()).isEmpty());
    }

    @Test
    void entidadeFuncionario() throws Exception {
        EntidadeFuncionarioDAO dao = new EntidadeFuncionarioDAO();
        int idEnt = entidade("FUNC").getId();
        EntidadeFuncionario f = new EntidadeFuncionario();
        f.setIdEntidade(idEnt);
        f.setSeriePedido(7);
        f.setDtAdmissao(Date.valueOf("2020-01-02"));
        assertTrue(dao.gravar(f).isSucesso());
        int id = f.getId();
        // With the id reset to 0, the second save must still land on the same row, so the DAO
        // finds the existing employee record by its entity id.
        f.setId(0);
        f.setSeriePedido(9);
        dao.gravar(f);
        assertEquals(id, f.getId());
        // `buscar` takes the entity id, not the employee record id.
        EntidadeFuncionario lido = dao.buscar(idEnt);
        assertEquals(id, lido.getId());
        assertEquals(9, lido.getSeriePedido());
        assertEquals(Date.valueOf("2020-01-02"), lido.getDtAdmissao());
        assertEquals(0, lido.getIdCargo());
        // A negated entity id matches nothing, and the result is an empty object with id 0, not
        // null.
        assertEquals(0, dao.buscar(-idEnt).getId());
    }

    @Test
    void preEntidade() throws Exception {
        PreEntidadeDAO dao = new PreEntidadeDAO();
        PreEntidade p = new PreEntidade();
        p.setNomeRazao("PRE_" + TAG);
        p.setCidade(municipio());
        p.setCliente(1);
        p.setRamal(12);
        dao.gravar(p);
        int id = p.getId();
        p.setNomeRazao("PRE2_" + TAG);
        // The second save updates the row just inserted, because `p` now carries the id set by the
        // first save.
        dao.gravar(p);
        PreEntidade lida = dao.buscar(id);
        assertEquals("PRE2_" + TAG, lida.getNomeRazao());
        assertEquals(12, lida.getRamal());
        assertEquals("CIDADE_" + TAG, lida.getCidade().getDescricao());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        // The first two arguments page the listing and the last two name a column and the value to
        // filter on; column 0 of each row holds the id as text.
        Consulta c = dao.getConsulta(0, 10, "nome_razao", "PRE2_" + TAG);
        assertEquals(1, c.getRegistros().size());
        assertEquals(String.valueOf(id), c.getRegistros().get(0).getCols().get(0));
        // Totalizer 0 counts the matching rows, here the one pre-entity with this unique name.
        assertEquals(1, c.getTotalizadores().get(0).getTotal());
        // An empty column and value apply no filter; with 0 and 1 exactly one row comes back, so
        // the table must hold at least one row.
        assertEquals(1, dao.getConsulta(0, 1, "", "").getRegistros().size());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void representanteVendedor() throws Exception {
        RepresentanteVendedorBusiness business = new RepresentanteVendedorBusiness();
        Entidade vendedor = entidade("VEND");
        int idRep = entidade("REP").getId();
        int id = novoId("TREPRESENTANTE_VENDEDOR");
        // The link is inserted directly with a 2.5 commission percentage and type 1; `buscar`
        // below finds it by the seller's id.
        sql("INSERT INTO TREPRESENTANTE_VENDEDOR (ID, ID_REPRESENTANTE, ID_VENDEDOR, PERC_COM, TIPO) VALUES (?, ?, ?, 2.5, 1)", id, idRep, vendedor.getId());
        RepresentanteVendedor rv = business.buscar(vendedor.getId());
        assertEquals(id, rv.getId());
        assertEquals(2.5, rv.getPcCom());
        assertEquals(vendedor.getNomeRazao(), rv.getVendedor().getNomeRazao());
        // An unknown seller gives an object with id 0, not null.
        assertEquals(0, business.buscar(-1).getId());
        // Lists the links of the representative; this one has only the link inserted above.
        assertEquals(Arrays.asList(id), business.buscarVendedores(idRep).stream().map(RepresentanteVendedor::getId).toList());
        assertTrue(business.buscarTodos().stream().anyMatch(x -> x.getId() == id));
    }

    @Test
    void comissao() throws Exception {
        ComissaoDAO dao = new ComissaoDAO();
        Comissao c = new Comissao();
        c.setVendedor(entidade("VEND").toViewEntidade());
        c.setCliente(entidade("CLI").toViewEntidade());
        c.setDocumento("D" + TAG);
        c.setVlrBase(100.0);
        c.setPercComissao(5.0);
        c.setVlrComissao(5.0);
        dao.gravar(c);
        int id = c.getId();
        c.setParcela(2);
        // Updates the commission saved just before, since `c` kept the id from the first save.
        dao.gravar(c);
        Comissao lida = dao.buscar(id);
        assertEquals(2, lida.getParcela());
        assertEquals(5.0, lida.getVlrComissao());
        assertEquals(c.getCliente().getNomeRazao(), lida.getCliente().getNomeRazao());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        Consulta filtrada = dao.getConsulta(0, 10, "documento", "D" + TAG);
        assertEquals(String.valueOf(id), filtrada.getRegistros().get(0).getCols().get(0));
        // Column 2 of a commission row holds the seller's name.
        assertEquals(c.getVendedor().getNomeRazao(), filtrada.getRegistros().get(0).getCols().get(2));
        assertEquals(1, filtrada.getTotalizadores().get(0).getTotal());
        // the joined names are searched by their aliases
        assertEquals(String.valueOf(id), dao.getConsulta(0, 10, "DESCCLIENTE", c.getCliente().getNomeRazao()).getRegistros().get(0).getCols().get(0));
        assertEquals(1, dao.getConsulta(0, 10, "DESCVENDEDOR", c.getVendedor().getNomeRazao()).getTotalizadores().get(0).getTotal());
        // Upper- and mixed-case aliases both filter on the seller's name, so the alias is matched
        // without regard to case.
        assertEquals(1, dao.getConsulta(0, 10, "descVendedor", c.getVendedor().getNomeRazao()).getTotalizadores().get(0).getTotal());
        // ID is in all three joined tables: the commission's
        assertEquals(1, dao.getConsulta(0, 10, "ID", String.valueOf(id)).getTotalizadores().get(0).getTotal());
        // After `CadastrosDAOTest.fecha` runs a listing through `dao`, the next line checks that
        // the same DAO object still answers a listing.
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        assertEquals(1, dao.getConsulta(0, 1, "", "").getRegistros().size());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void conta() throws Exception {
        ContaDAO dao = new ContaDAO();
        // the listing names the company by the entity of the same id (negative: no generator gives it)
        int idEmp = -novoId("TEMPRESA");
        String nome = "EMP_" + TAG;
        sql("INSERT INTO TEMPRESA (ID, RAZAO_SOCIAL) VALUES (?, ?)", idEmp, nome);
        sql("INSERT INTO TENTIDADE (ID, NOME_RAZAO) VALUES (?, ?)", idEmp, nome);
        Conta c = new Conta();
        c.setEmpresa(new EmpresaBusiness().buscar(idEmp));
        // `getSequencia` returns text; the account takes that value as its sequence.
        c.setSequencia(Integer.parseInt(dao.getSequencia()));
        c.setDescricao("CONTA_" + TAG);
        c.setAgencia("0001");
        dao.gravar(c);
        int id = c.getId();
        // Example: if `getSequencia` gave "4" before the save, a fresh `ContaDAO` must now give
        // "5".
        assertEquals(c.getSequencia() + 1, Integer.parseInt(new ContaDAO().getSequencia()));
        c.setNumeroConta("12345");
        // The second save updates the same account, which keeps its id from the first save.
        dao.gravar(c);
        Conta lida = dao.buscar(id);
        assertEquals("12345", lida.getNumeroConta());
        assertEquals(nome, lida.getEmpresa().getRazaoSocial());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        Consulta filtrada = dao.getConsulta(0, 10, "DESCRICAO", "CONTA_" + TAG);
        assertEquals(String.valueOf(id), filtrada.getRegistros().get(0).getCols().get(0));
        // Column 2 of an account row holds the company name, taken from the entity row inserted
        // with the company's id.
        assertEquals(nome, filtrada.getRegistros().get(0).getCols().get(2));
        assertEquals(1, filtrada.getTotalizadores().get(0).getTotal());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void contaFechaConexao() throws Exception {
        ContaDAO dao = new ContaDAO();
        // Runs the unfiltered listing, the filtered listing and `getSequencia` each through
        // `CadastrosDAOTest.fecha` on one DAO object.
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "DESCRICAO", "X"));
        CadastrosDAOTest.fecha(dao, dao::getSequencia);
    }

    @Test
    void historicoFinanceiro() throws Exception {
        HistoricoFinanceiroDAO dao = new HistoricoFinanceiroDAO();
        HistoricoFinanceiro h = new HistoricoFinanceiro();
        h.setDescricao("HIST_" + TAG);
        // Set before the first save and checked after the second, so the update must keep columns
        // it was not asked to change.
        h.setGeraComissao(1);
        dao.gravar(h);
        int id = h.getId();
        h.setCodigo("C1");
        dao.gravar(h);
        HistoricoFinanceiro lido = dao.buscar(id);
        assertEquals("C1", lido.getCodigo());
        assertEquals(1, lido.getGeraComissao());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        Consulta c = dao.getConsulta(0, 10, "DESCRICAO", "HIST_" + TAG);
        assertEquals(String.valueOf(id), c.getRegistros().get(0).getCols().get(0));
        assertEquals(1, c.getTotalizadores().get(0).getTotal());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void agenda() throws Exception {
        AgendaDAO dao = new AgendaDAO();
        ViewEntidade funcionario = entidade("FUNC").toViewEntidade();
        Entidade cliente = entidade("CLI");
        Agenda a = new Agenda();
        a.setFuncionario(funcionario);
        a.setEntidade(cliente.toViewEntidade());
        a.setEmissao(new Timestamp(System.currentTimeMillis()));
        a.setObs("OBS_" + TAG);
        // The save is expected to report the new agenda id, as a string, as its message.
        String resposta = dao.gravar(a).getMensagem();
        int id = a.getId();
        assertEquals(String.valueOf(id), resposta);
        assertEquals(cliente.getId(), dao.buscar(id).getEntidade().getId());

        // a client of the mobile side, unknown here by id and document, is saved and takes its new id
        ViewEntidade novo = new ViewEntidade(Integer.MAX_VALUE);
        novo.setNomeRazao("MOBILE_" + TAG);
        novo.setCpfCnpj("M" + TAG + System.nanoTime() % 100000);
        a.setEntidade(novo);
        dao.gravar(a);
        Agenda lida = dao.buscar(id);
        assertNotEquals(Integer.MAX_VALUE, lida.getEntidade().getId());
        assertEquals("MOBILE_" + TAG, lida.getEntidade().getNomeRazao());
        assertEquals(funcionario.getNomeRazao(), lida.getFuncionario().getNomeRazao());
        // The visit type was never set, so it reads back as null.
        assertNull(lida.getTipoVisita());

        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        // The stream's bytes, read as text, must contain the agenda id followed by a semicolon.
        assertTrue(new String(dao.loadStream().toByteArray()).contains(id + ";"));
        // The employee entity is new, so this is its only agenda: one visit is pending before
        // `setSincronizado` and none after.
        assertEquals(1, dao.buscarVisitasPendentes(funcionario.getId()).size());
        dao.setSincronizado(id);
        assertTrue(dao.buscarVisitasPendentes(funcionario.getId()).isEmpty());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void agendaFechaConexao() throws Exception {
        AgendaDAO dao = new AgendaDAO();
        CadastrosDAOTest.fecha(dao, dao::loadStream);
    }

    @Test
    void contagemEstoque() throws Exception {
        ContagemEstoqueDAO dao = new ContagemEstoqueDAO();
        int idEmp = novoId("TEMPRESA");
        sql("INSERT INTO TEMPRESA (ID, RAZAO_SOCIAL) VALUES (?, ?)", idEmp, "EMP_" + TAG);
        ContagemEstoque c = new ContagemEstoque();
        c.setEmpresa(new EmpresaBusiness().buscar(idEmp));
        c.setEmissao(new Timestamp(System.currentTimeMillis()));
        dao.gravar(c);
        int id = c.getId();
        // Two ids: one for the product and one for its company record; the stock row below refers
        // to the company record.
        int idProd = novoId("TPRODUTOS"), idPe = novoId("TPRODUTOS_EMPRESA");
        sql("INSERT INTO TPRODUTOS (ID, CODIGO_BARRAS, DESCRICAO, UNI_MED, STATUS, TIPO_ITEM) VALUES (?, ?, ?, 'UN', 1, '00')", idProd, "CB" + TAG, "PROD_" + TAG);
        sql("INSERT INTO TPRODUTOS_EMPRESA (ID, ID_PRODUTO, ID_EMPRESA) VALUES (?, ?, ?)", idPe, idProd, idEmp);
        // The stock row's `ID_PRODUTO` holds the company-record id `idPe`, and the item found
        // below has that id, not the product id.
        sql("INSERT INTO TESTOQUE (ID_PRODUTO, SALDO) VALUES (?, 4.5)", idPe);
        // `get()` throws if no item with id `idPe` comes back, which fails the test.
        ItemEstoque item = new ContagemEstoqueDAO().getListaItemsEstoque(idEmp).stream().filter(x -> x.getId() == idPe).findFirst().get();
        assertEquals("PROD_" + TAG, item.getDescricao());
        assertEquals(4.5, item.getSaldo());
        // No group was set on the product, so the item's group is null.
        assertNull(item.getGrupo());

        // Expected to return an open count, situation 0 with no closing time, as `c` still is at
        // this point.
        ContagemEstoque aberta = new ContagemEstoqueDAO().getCntEstoque();
        assertEquals(0, aberta.getSituacao());
        assertNull(aberta.getFechamento());
        c.setFechamento(new Timestamp(System.currentTimeMillis()));
        // Situation 1 with a closing time marks the count as closed; the following save updates
        // the same row.
        c.setSituacao(1);
        dao.gravar(c);
        ContagemEstoque lida = dao.buscar(id);
        assertEquals(1, lida.getSituacao());
        // Reading the count back also loads its company, whose name comes from the row inserted at
        // the start.
        assertEquals("EMP_" + TAG, lida.getEmpresa().getRazaoSocial());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }
}
