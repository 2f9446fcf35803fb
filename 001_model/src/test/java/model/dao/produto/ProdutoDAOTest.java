/*
 * Exercises each product-related DAO against the database on rows the tests create themselves.
 * Most tests follow one cycle: save, change and save again, read back, find the id in the full
 * list, run a filtered query and a one-row page, then delete and expect null. The consulta helper
 * checks both queries against the table's row count taken from the factory. Rows that no DAO here
 * writes, such as products, suppliers, grades and departments, are inserted by raw SQL through DB.
 * TAG keeps descriptions, codes and numbers unique per run, so filters match only this run's rows.
 */
package model.dao.produto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;

import controller.produto.DepartamentoBusiness;
import controller.produto.ReferenciaBusiness;
import model.business.consulta.Consulta;
import model.business.cotacao.Fornecedor;
import model.business.grade.Grade;
import model.business.marcaProduto.MarcaProduto;
import model.business.produto.Departamento;
import model.business.produto.LocalEstoque;
import model.business.produto.Lote;
import model.business.produto.Modelo;
import model.business.produto.Produto;
import model.business.produto.ProdutoAdicional;
import model.business.produto.ProdutoComposicao;
import model.business.produto.ProdutoFornecedor;
import model.business.produto.ProdutoSerial;
import model.business.produto.Referencia;
import model.business.produto.SituacaoTributaria;
import model.business.produto.TabelaServico;
import model.business.produto.TextoAdicionalNf;
import model.business.produto.TipoItem;
import model.business.produto.ViewProduto;
import model.dao.CadastrosDAOTest;
import model.dao.factory.ConnectionFactory;
import model.dao.produto.ViewProdutoDAO.TipoBuscaProduto;

/**
 * The product DAOs against the Firebird database of CfgDB.xml (db/setup-firebird.sh). Each test
 * makes its own rows, tagged per run.
 */
class ProdutoDAOTest {

    /**
     * The remainder is below 60466176, which is 36 to the fifth power, so the tag has one to five
     * upper-case base-36 characters. For example, a remainder of 36 gives "10".
     */
    static final String TAG = Long.toString(System.nanoTime() % 60466176L, 36).toUpperCase();

    /**
     * A single factory serves all tests for generator values, fresh ids, raw SQL and row counts.
     */
    static final ConnectionFactory DB = new ConnectionFactory();

    /** A product of TPRODUTOS (id from GEN_PRODUTOS), read back through ProdutoDAO.buscar. */
    static Produto produto(String descricao, Integer idGrupo) throws Exception {
        int id = DB.getGenerator("GEN_PRODUTOS");
        // Codes are built from TAG and the id, so they never repeat across runs. For example, TAG
        // AB3 and id 42 give code CAB342, EAN 789AB342 and reference RAB342. Status is 1,
        // TIPO_PRODUCAO is 0, and the group may be null.
        DB.executa("INSERT INTO TPRODUTOS(ID, CODIGO_BARRAS, CODIGO_EAN, APELIDO, DESCRICAO, UNI_MED, ID_GRUPO, STATUS, TIPO_PRODUCAO) VALUES(?, ?, ?, ?, ?, 'UN', ?, 1, 0)",
                id, "C" + TAG + id, "789" + TAG + id, "R" + TAG + id, descricao + TAG, idGrupo);
        // Reading the product back through ProdutoDAO yields the GTIN, code and reference that
        // viewProdutoEProduto later uses as lookup keys.
        Produto p = new ProdutoDAO().buscar(id);
        assertEquals(descricao + TAG, p.getDescricao());
        return p;
    }

    /** The filtered page holds just the row of this id, and its total is filtrado; a page of 1 row has 1. */
    static void consulta(Consulta filtrada, Consulta pagina, Object id, int filtrado, int total) {
        assertEquals(1, filtrada.getRegistros().size());
        // getIdxFieldId gives the column that holds the row id. The expected id goes through
        // String.valueOf, so both int ids and the String keys of tipoItem compare.
        assertEquals(String.valueOf(id), filtrada.getRegistros().get(0).getCols().get(filtrada.getIdxFieldId()));
        assertEquals(filtrado, filtrada.getTotalizadores().get(0).getTotal());
        assertEquals(1, pagina.getRegistros().size());
        // The caller counts the whole table before running the queries. Even a one-row page must
        // report that full count as its total.
        assertEquals(total, pagina.getTotalizadores().get(0).getTotal());
    }

    @Test
    void marca() throws Exception {
        MarcaDAO dao = new MarcaDAO();
        MarcaProduto m = new MarcaProduto();
        m.setDescricao("MARCA_" + TAG);
        assertTrue(dao.gravar(m).isSucesso());
        int id = m.getId();
        m.setDescricao("MARCA2_" + TAG);
        dao.gravar(m);
        assertEquals("MARCA2_" + TAG, dao.buscar(id).getDescricao());
        List<MarcaProduto> todos = dao.buscarTodos();
        assertTrue(todos.stream().anyMatch(x -> x.getId() == id));
        // A second brand is saved before counting, so the full count covers it too, while the
        // descricao filter still matches only the renamed brand.
        MarcaProduto outra = new MarcaProduto();
        outra.setDescricao("OUTRA_" + TAG);
        dao.gravar(outra);
        int total = DB.getCountRegistros("TMARCA");
        consulta(dao.getConsulta(0, 10, "descricao", "MARCA2_" + TAG), dao.getConsulta(0, 1, "", ""), id, 1, total);
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        // Both brands of this run are deleted.
        dao.deletar(outra.getId());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void modelo() throws Exception {
        MarcaDAO marcas = new MarcaDAO();
        MarcaProduto marca = new MarcaProduto();
        marca.setDescricao("MARCA_MOD_" + TAG);
        // The model refers to this brand through idMarca, so the brand is saved first and deleted
        // last.
        marcas.gravar(marca);
        ModeloDAO dao = new ModeloDAO();
        Modelo m = new Modelo();
        m.setDescricao("MOD_" + TAG);
        m.setIdMarca(marca.getId());
        dao.gravar(m);
        int id = m.getId();
        m.setDescricao("MODELO_" + TAG);
        dao.gravar(m);
        assertEquals("MODELO_" + TAG, dao.buscar(id).getDescricao());
        assertEquals(marca.getId(), dao.buscar(id).getIdMarca());
        List<Modelo> todos = dao.buscarTodos();
        assertTrue(todos.stream().anyMatch(x -> x.getId() == id));
        Consulta c = dao.getConsulta(0, 10, "descricao", "MODELO_" + TAG);
        // Column 3 of the model's row holds the brand's description, not its id.
        assertEquals("MARCA_MOD_" + TAG, c.getRegistros().get(0).getCols().get(3));
        consulta(c, dao.getConsulta(0, 1, "", ""), id, 1, DB.getCountRegistros("TMODELO"));
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        dao.deletar(id);
        marcas.deletar(marca.getId());
        assertNull(dao.buscar(id));
    }

    @Test
    void localEstoque() throws Exception {
        LocalEstoqueDAO dao = new LocalEstoqueDAO();
        LocalEstoque l = new LocalEstoque();
        l.setCodigo("A" + TAG);
        l.setDescricao("PRATELEIRA");
        dao.gravar(l);
        int id = l.getId();
        l.setDescricao("CORREDOR");
        // The parent location id 15 is only stored and read back; no location with that id is
        // created here.
        l.setIdLocEstoque(15);
        dao.gravar(l);
        assertEquals("CORREDOR", dao.buscar(id).getDescricao());
        assertEquals(15, dao.buscar(id).getIdLocEstoque());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        consulta(dao.getConsulta(0, 10, "codigo", "A" + TAG), dao.getConsulta(0, 1, "", ""), id, 1, DB.getCountRegistros("TLOCALIZACAO_ESTOQUE"));
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        CadastrosDAOTest.fecha(dao, () -> dao.buscarTodos());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void lote() throws Exception {
        LoteDAO dao = new LoteDAO();
        Lote l = new Lote();
        // A lot needs a product, so one is inserted without a group.
        l.setProduto(produto("LOTE_", null));
        l.setNrLote("L1" + TAG);
        l.setDtVal(Date.valueOf("2030-01-31"));
        l.setQtdLote(10);
        dao.gravar(l);
        int id = l.getId();
        l.setNrLote("L2" + TAG);
        dao.gravar(l);
        Lote lido = dao.buscar(id);
        assertEquals("L2" + TAG, lido.getNrLote());
        assertEquals(Date.valueOf("2030-01-31"), lido.getDtVal());
        assertEquals(10.0, lido.getQtdLote());
        assertEquals(l.getProduto().getId(), lido.getProduto().getId());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        // After the update the first lot number is gone, so filtering on it finds nothing, while
        // the new number finds the lot.
        assertEquals(0, dao.getConsulta(0, 10, "nr_lote", "L1" + TAG).getRegistros().size());
        consulta(dao.getConsulta(0, 10, "nr_lote", "L2" + TAG), dao.getConsulta(0, 1, "", ""), id, 1, DB.getCountRegistros("TLOTE_PRODUTO"));
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void situacaoTributaria() throws Exception {
        SituacaoTributariaDAO dao = new SituacaoTributariaDAO();
        SituacaoTributaria s = new SituacaoTributaria();
        s.setDescricao("T" + TAG);
        s.setAliquota(18);
        dao.gravar(s);
        int id = s.getId();
        s.setAliquota(12);
        dao.gravar(s);
        assertEquals(12.0, dao.buscar(id).getAliquota());
        // Besides the id, the DAO also finds the row by its exact description.
        assertEquals(id, dao.buscar("T" + TAG).getId());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        consulta(dao.getConsulta(0, 10, "descricao", "T" + TAG), dao.getConsulta(0, 1, "", ""), id, 1, DB.getCountRegistros("TSITUACAO_TRIBUTARIA"));
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void tabelaServico() throws Exception {
        TabelaServicoDAO dao = new TabelaServicoDAO();
        TabelaServico t = new TabelaServico();
        t.setCodigo("1.01");
        t.setDescricao("ANALISE_" + TAG);
        // The rates come back compared with exact double equality, so 13.45 and 4.5 must be stored
        // without rounding.
        t.setAliqNac(13.45);
        t.setAliqImp(4.5);
        dao.gravar(t);
        int id = t.getId();
        t.setDescricao("SISTEMAS_" + TAG);
        dao.gravar(t);
        assertEquals("SISTEMAS_" + TAG, dao.buscar(id).getDescricao());
        assertEquals("1.01", dao.buscar(id).getCodigo());
        assertEquals(13.45, dao.buscar(id).getAliqNac());
        assertEquals(4.5, dao.buscar(id).getAliqImp());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        consulta(dao.getConsulta(0, 10, "descricao", "SISTEMAS_" + TAG), dao.getConsulta(0, 1, "", ""), id, 1, DB.getCountRegistros("TTABELA_SERVICO"));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void textoAdicionalNf() throws Exception {
        TextoAdicionalNfDAO dao = new TextoAdicionalNfDAO();
        TextoAdicionalNf t = new TextoAdicionalNf();
        t.setDescricao("ISENTO_" + TAG);
        dao.gravar(t);
        int id = t.getId();
        t.setDescricao("DIFERIDO_" + TAG);
        dao.gravar(t);
        assertEquals("DIFERIDO_" + TAG, dao.buscar(id).getDescricao());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        consulta(dao.getConsulta(0, 10, "descricao", "DIFERIDO_" + TAG), dao.getConsulta(0, 1, "", ""), id, 1, DB.getCountRegistros("TTEXTO_ADICIONAL_NF"));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void tipoItem() throws Exception {
        TipoItemDAO dao = new TipoItemDAO();
        TipoItem t = new TipoItem();
        // Item-type keys are strings supplied by the caller, not generated. "0" is inserted first
        // and then updated under the same key.
        t.setId("0");
        t.setDescricao("REVENDA_" + TAG);
        dao.gravar(t);
        String id = t.getId();
        t.setGeraInventario(1);
        dao.gravar(t);
        assertEquals(1, dao.buscar(id).getGeraInventario());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId().equals(id)));
        Consulta c = dao.getConsulta(0, 10, "descricao", "REVENDA_" + TAG);
        // Column 2 shows geraInventario 1 as the text "Sim".
        assertEquals("Sim", c.getRegistros().get(0).getCols().get(2));
        consulta(c, dao.getConsulta(0, 1, "", ""), id, 1, DB.getCountRegistros("TTIPO_ITEM"));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void produtoComposicaoEInsumos() throws Exception {
        Produto pai = produto("LANCHE_", null);
        Produto filho = produto("PAO_", null);
        ProdutoComposicaoDAO dao = new ProdutoComposicaoDAO();
        ProdutoComposicao c = new ProdutoComposicao();
        c.setIdProdutoPai(pai.getId());
        c.setIdProdutoFilho(filho.getId());
        c.setQtdade(1);
        dao.gravar(c);
        int id = c.getId();
        c.setQtdade(0.15);
        dao.gravar(c);
        assertEquals(0.15, dao.buscar(id).getQtdade());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        // Unlike the other tests, the filtered total here is compared with the whole table's
        // count, the same value the page total is checked against.
        consulta(dao.getConsulta(0, 10, "ID_PRODUTO_PAI", String.valueOf(pai.getId())), dao.getConsulta(0, 1, "", ""), id,
                DB.getCountRegistros("TPRODUTOS_COMPOSICAO"), DB.getCountRegistros("TPRODUTOS_COMPOSICAO"));

        // buscarInsumos lists a parent's components with the child's code, description and unit,
        // plus the composition quantity of 0.15. The child itself has no components.
        ArrayList<ProdutoComposicao> insumos = new ViewProdutoDAO().buscarInsumos(pai.getId());
        assertEquals(1, insumos.size());
        assertEquals(filho.getCodigo(), insumos.get(0).getCodigo());
        assertEquals("PAO_" + TAG, insumos.get(0).getDescricao());
        assertEquals("UN", insumos.get(0).getUnidade());
        assertEquals(0.15, insumos.get(0).getQtdade());
        assertTrue(new ViewProdutoDAO().buscarInsumos(filho.getId()).isEmpty());
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void produtoAdicional() throws Exception {
        Produto p = produto("CAMISA_", null);
        byte[] foto = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        ProdutoAdicionalDAO dao = new ProdutoAdicionalDAO();
        ProdutoAdicional a = new ProdutoAdicional();
        a.setIdProduto(p.getId());
        a.setCaracteristicas("ALGODAO");
        // The record is first saved without a photo, and buscar then returns a null photo.
        dao.gravar(a);
        assertNull(dao.buscar(p.getId()).getFoto());
        // The photo is kept as Base64 text. buscar returns that same text, and getImgProduto
        // returns the decoded bytes, equal to the original array.
        a.setFoto(Base64.getEncoder().encodeToString(foto));
        a.setCuidados("LAVAR A MAO");
        dao.gravar(a);
        ProdutoAdicional lido = dao.buscar(p.getId());
        assertEquals("LAVAR A MAO", lido.getCuidados());
        assertEquals(a.getFoto(), lido.getFoto());
        assertArrayEquals(foto, dao.getImgProduto(p.getId()));
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getIdProduto() == p.getId()));
        int total = DB.getCountRegistros("TPRODUTOS_ADICIONAL");
        // These records are keyed by product id. The PRODUTO filter matches the product's
        // description, and the row's id column holds the product id.
        consulta(dao.getConsulta(0, 10, "PRODUTO", "CAMISA_" + TAG), dao.getConsulta(0, 1, "", ""), p.getId(), 1, total);
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        // Deleting by product id also makes getImgProduto return null.
        dao.deletar(p.getId());
        assertNull(dao.buscar(p.getId()));
        assertNull(dao.getImgProduto(p.getId()));
    }

    @Test
    void produtoSerial() throws Exception {
        Produto p = produto("TV_", null);
        ProdutoSerialDAO dao = new ProdutoSerialDAO();
        ProdutoSerial s = new ProdutoSerial();
        s.setProduto(p);
        s.setNrSerial("S1" + TAG);
        dao.gravar(s);
        int id = s.getId();
        s.setNrSerial("S2" + TAG);
        dao.gravar(s);
        ProdutoSerial lido = dao.buscar(id);
        assertEquals("S2" + TAG, lido.getNrSerial());
        assertEquals("TV_" + TAG, lido.getProduto().getDescricao());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        int total = DB.getCountRegistros("TPRODUTO_SERIAL");
        Consulta c = dao.getConsulta(0, 10, "PRODUTO", "TV_" + TAG);
        // Column 2 of the serial query shows the product's description. Both the PRODUTO and
        // nr_serial filters find the same single row.
        assertEquals("TV_" + TAG, c.getRegistros().get(0).getCols().get(2));
        consulta(c, dao.getConsulta(0, 1, "", ""), id, 1, total);
        consulta(dao.getConsulta(0, 10, "nr_serial", "S2" + TAG), dao.getConsulta(0, 1, "", ""), id, 1, total);
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    @Test
    void produtoFornecedor() throws Exception {
        Produto p = produto("PARAFUSO_", null);
        int idForn = DB.getGenerator("GEN_ENTIDADE");
        // The supplier is a bare TENTIDADE row inserted by SQL with a fixed CNPJ. Only its id is
        // given to the DAO, and buscar returns its name and document.
        DB.executa("INSERT INTO TENTIDADE(ID, NOME_RAZAO, CNPJ_CPF) VALUES(?, ?, '11222333000181')", idForn, "FERRAGENS_" + TAG);
        ProdutoFornecedorDAO dao = new ProdutoFornecedorDAO();
        ProdutoFornecedor f = new ProdutoFornecedor();
        f.setFornecedor(new Fornecedor(idForn));
        f.setProduto(p);
        f.setVlrUltCompra(1.5);
        f.setData(Date.valueOf("2024-03-01"));
        dao.gravar(f);
        int id = f.getId();
        f.setPrazoMedioEntrega(7);
        dao.gravar(f);
        ProdutoFornecedor lido = dao.buscar(id);
        assertEquals(7, lido.getPrazoMedioEntrega());
        assertEquals("FERRAGENS_" + TAG, lido.getFornecedor().getNomeRazao());
        assertEquals("11222333000181", lido.getFornecedor().getCpfCnpj());
        assertEquals("PARAFUSO_" + TAG, lido.getProduto().getDescricao());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        int total = DB.getCountRegistros("TPRODUTOS_FORNECEDORES");
        Consulta c = dao.getConsulta(0, 10, "FORNECEDOR", "FERRAGENS_" + TAG);
        // Column 2 of the supplier query shows the supplier's name.
        assertEquals("FERRAGENS_" + TAG, c.getRegistros().get(0).getCols().get(2));
        consulta(c, dao.getConsulta(0, 1, "", ""), id, 1, total);
        consulta(dao.getConsulta(0, 10, "ID", String.valueOf(id)), dao.getConsulta(0, 1, "", ""), id, 1, total);
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        dao.deletar(id);
        assertNull(dao.buscar(id));
        // The supplier row is removed after the product-supplier record that points at it.
        DB.executa("DELETE FROM TENTIDADE WHERE ID=?", idForn);
    }

    @Test
    void referencia() throws Exception {
        Produto p = produto("TENIS_", null);
        Grade grade = new Grade();
        // The grade and subgrade take ids from their own generators and are inserted by SQL. The
        // reference points at both and at the product.
        grade.setId(DB.getGenerator("GEN_GRADE"));
        DB.executa("INSERT INTO TGRADE(ID, DESCRICAO) VALUES(?, ?)", grade.getId(), "COR_" + TAG);
        Grade sub = new Grade();
        sub.setId(DB.getGenerator("GEN_SUB_GRADE"));
        DB.executa("INSERT INTO TSUB_GRADE(ID, DESCRICAO) VALUES(?, ?)", sub.getId(), "AZUL_" + TAG);
        ReferenciaDAO dao = new ReferenciaDAO();
        Referencia r = new Referencia();
        r.setGrade(grade);
        r.setSubGrade(sub);
        r.setProduto(p);
        r.setReferencia("TENIS-AZUL");
        r.setGtin("GT" + TAG);
        dao.gravar(r);
        int id = r.getId();
        r.setAtivo(1);
        dao.gravar(r);
        // Read through ReferenciaBusiness, the reference comes back with the grade's description,
        // the subgrade's id and the product's description.
        Referencia lida = new ReferenciaBusiness().buscar(id);
        assertEquals(1, lida.getAtivo());
        assertEquals("COR_" + TAG, lida.getGrade().getDescricao());
        assertEquals(sub.getId(), lida.getSubGrade().getId());
        assertEquals("TENIS_" + TAG, lida.getProduto().getDescricao());
        assertTrue(dao.buscarTodos().stream().anyMatch(x -> x.getId() == id));
        int total = DB.getCountRegistros("TREFERENCIASI");
        Consulta c = dao.getConsulta(0, 10, "SUBGRADE", "AZUL_" + TAG);
        // Column 2 of the reference query shows the subgrade's description, which the SUBGRADE
        // filter matches.
        assertEquals("AZUL_" + TAG, c.getRegistros().get(0).getCols().get(2));
        consulta(c, dao.getConsulta(0, 1, "", ""), id, 1, total);
        consulta(dao.getConsulta(0, 10, "ID", String.valueOf(id)), dao.getConsulta(0, 1, "", ""), id, 1, total);
        CadastrosDAOTest.fecha(dao, () -> dao.getConsulta(0, 1, "", ""));
        dao.deletar(id);
        assertNull(dao.buscar(id));
    }

    /** A company's products in a price table: ViewProdutoDAO's lists and lookups, ProdutoDAO's lists. */
    @Test
    void viewProdutoEProduto() throws Exception {
        // Company and price-table ids are fresh from getID, and no rows are inserted for them. The
        // lists below therefore hold only this test's products.
        int idEmpresa = DB.getID("TEMPRESA");
        int idTab = DB.getID("TTABELA_PRECO");
        // Both products go into group 7. Listing by group 7 returns the priced one, and group 8
        // returns nothing.
        Produto p = produto("SUCO_", 7);
        int idPe = DB.getGenerator("GEN_PRODUTOS_EMPRESA"), idRef = DB.getGenerator("GEN_REFERENCIASI");
        DB.executa("INSERT INTO TPRODUTOS_EMPRESA(ID, ID_PRODUTO, ID_EMPRESA) VALUES(?, ?, ?)", idPe, p.getId(), idEmpresa);
        // The second company product has no price row, and the lists below return one entry only:
        // the product priced in this table.
        DB.executa("INSERT INTO TPRODUTOS_EMPRESA(ID, ID_PRODUTO, ID_EMPRESA) VALUES(?, ?, ?)", DB.getGenerator("GEN_PRODUTOS_EMPRESA"), produto("SEM_PRECO_", 7).getId(), idEmpresa);
        // TTABELA_PRECOI has no generator of its own: every test takes its ids from GEN_TABELA_PRECO
        DB.executa("INSERT INTO TTABELA_PRECOI(ID, ID_TAB_PRECO, ID_PRODUTO, VLR_PRODUTO) VALUES(?, ?, ?, 4.5)", DB.getID("TTABELA_PRECO"), idTab, idPe);
        // A reference row with its own GTIN gives the GTIN lookup a second key. The product's own
        // GTIN and this reference's GTIN both lead to the same company product.
        DB.executa("INSERT INTO TREFERENCIASI(ID, ID_PRODUTO, GTIN) VALUES(?, ?, ?)", idRef, p.getId(), "REF" + TAG);

        ViewProdutoDAO dao = new ViewProdutoDAO();
        ArrayList<ViewProduto> lista = dao.listarTabPreco(idEmpresa, idTab);
        assertEquals(1, lista.size());
        assertEquals(idPe, lista.get(0).getId());
        assertEquals(p.getId(), lista.get(0).getIdProduto());
        assertEquals(4.5, lista.get(0).getPreco());
        assertEquals(1, dao.listarTabPreco(idEmpresa, idTab, 7).size());
        assertTrue(dao.listarTabPreco(idEmpresa, idTab, 8).isEmpty());
        // Each lookup returns the company-product id idPe, not the product id. GTIN matches the
        // product's own GTIN or the reference's, CODIGO the code, and REFERENCIA the reference.
        assertEquals(idPe, dao.buscar(p.getGtin(), TipoBuscaProduto.GTIN, idEmpresa, idTab).getId());
        assertEquals(idPe, dao.buscar("REF" + TAG, TipoBuscaProduto.GTIN, idEmpresa, idTab).getId());
        assertEquals(idPe, dao.buscar(p.getCodigo(), TipoBuscaProduto.CODIGO, idEmpresa, idTab).getId());
        assertEquals(idPe, dao.buscar(p.getReferencia(), TipoBuscaProduto.REFERENCIA, idEmpresa, idTab).getId());
        // The same GTIN in another price table, idTab + 1, finds nothing.
        assertNull(dao.buscar(p.getGtin(), TipoBuscaProduto.GTIN, idEmpresa, idTab + 1));
        ViewProduto v = dao.buscar(idPe);
        assertEquals("SUCO_" + TAG, v.getDescricao());
        // TIPO_PRODUCAO 0 from the insert is read back as the string "0".
        assertEquals("0", v.getTipoProducao());

        ProdutoDAO produtos = new ProdutoDAO();
        // ProdutoDAO also lists by company and price table, with the price 4.5 and group 7.
        // buscarCod finds the product by code and returns null for a code prefixed with X.
        ArrayList<Produto> todos = produtos.buscarTodos(idEmpresa, idTab);
        assertEquals(1, todos.size());
        assertEquals(4.5, todos.get(0).getPreco());
        assertEquals(7, todos.get(0).getGrupoProduto().getId());
        assertEquals(p.getId(), produtos.buscarCod(idEmpresa, idTab, p.getCodigo()).getId());
        assertNull(produtos.buscarCod(idEmpresa, idTab, "X" + p.getCodigo()));
        DB.executa("DELETE FROM TREFERENCIASI WHERE ID=?", idRef);
    }

    @Test
    void departamentos() throws Exception {
        int id = DB.getGenerator("GEN_DEPARTAMENTO");
        // The printer type is stored as the ordinal of NaoFiscal_48. Read back, the department
        // reports 48 printer columns and keeps its printer name.
        DB.executa("INSERT INTO TDEPARTAMENTO(ID, DESCRICAO, NOME_IMPRESSORA, TIPO_IMPRESSORA) VALUES(?, ?, 'COZINHA', ?)", id, "BAR_" + TAG,
                Departamento.TipoImpressoraDepto.NaoFiscal_48.ordinal());
        // The new department is picked out of buscarTodos by its id.
        Departamento d = new DepartamentoBusiness().buscarTodos().stream().filter(x -> x.getId() == id).findFirst().get();
        assertEquals("COZINHA", d.getNomeImpressora());
        assertEquals(48, d.getColunasImpressora());
        DB.executa("DELETE FROM TDEPARTAMENTO WHERE ID=?", id);
    }
}
