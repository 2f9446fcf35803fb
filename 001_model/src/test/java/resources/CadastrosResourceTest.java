/*
 * Each test inserts rows tagged with TAG through linha or inserir, calls the resources through
 * get, get0 or target, and checks the JSON text, or a 204 where a lookup finds nothing. Every
 * helper opens its own connection and closes it, so tests share only the database and TAG. Several
 * ids are bare generator values with no row inserted, used as keys that only the test's own rows
 * refer to.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.test.JerseyTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import model.dao.factory.ConnectionFactory;

/**
 * The reference-data resources of RestApp over Jersey, on rows that each test puts in the
 * Firebird database of CfgDB.xml.
 */
class CadastrosResourceTest extends JerseyTest {

	/**
	 * Keeps this run's rows apart from earlier ones. The nano time modulo 36^5 = 60466176 is
	 * printed in base 36 and uppercased, so it has at most five digits; for example 1295 becomes
	 * "ZZ".
	 */
	static final String TAG = Long.toString(System.nanoTime() % 60466176L, 36).toUpperCase();

	@Override
	protected Application configure() {
		return new RestApp();
	}

	/**
	 * JerseyTest's setUp and tearDown carry JUnit 4 annotations, which JUnit 5 does not run, so
	 * these hooks start the test container before each test and stop it after.
	 */
	@BeforeEach
	void start() throws Exception {
		super.setUp();
	}

	@AfterEach
	void stop() throws Exception {
		super.tearDown();
	}

	/** Inserts a row with a new id of the table's generator; the id. */
	static int linha(String tabela, String colunas, Object... valores) throws Exception {
		return inserir(tabela, id(tabela), colunas, valores);
	}

	/** A new id of the table's generator. */
	static int id(String tabela) throws Exception {
		// A fresh connection for each call, closed in finally even when the generator call throws.
		ConnectionFactory db = new ConnectionFactory();
		try {
			return db.getID(tabela);
		} finally {
			db.closeConnection();
		}
	}

	/** Inserts a row with this id; the id. */
	static int inserir(String tabela, int id, String colunas, Object... valores) throws Exception {
		// The id goes first among the parameters, matching the ID column that the SQL puts before
		// colunas.
		Object[] todos = new Object[valores.length + 1];
		todos[0] = id;
		System.arraycopy(valores, 0, todos, 1, valores.length);
		ConnectionFactory db = new ConnectionFactory();
		try {
			// There is one placeholder per value plus one for ID. For example, linha("TROTA",
			// "DESCRICAO, ID_REGIAO", d, r) gives INSERT INTO TROTA(ID, DESCRICAO, ID_REGIAO)
			// VALUES(?, ?, ?). Table and column names are joined into the SQL text, while the
			// values are bound.
			db.executa("INSERT INTO " + tabela + "(ID, " + colunas + ") VALUES(?" + ", ?".repeat(valores.length) + ")", todos);
			return id;
		} finally {
			db.closeConnection();
		}
	}

	/** The resource at path, which may hold a query. */
	Response get0(String path) {
		// The path is appended to the base URI as given, and the status is left to the caller, so
		// vazio and the 405 check can see answers other than 200.
		return client().target(getBaseUri() + path).request().get();
	}

	String get(String path) {
		Response response = get0(path);
		// Fails with the path as message unless the status is 200, then reads the body as text.
		assertEquals(200, response.getStatus(), path);
		return response.readEntity(String.class);
	}

	void vazio(String path) {
		// Expects 204 No Content, the answer these tests require for lookups with no matching row,
		// such as id -1.
		assertEquals(204, get0(path).getStatus(), path);
	}

	/**
	 * Each CSV row pairs a resource path with its table; every table here takes a row with only
	 * DESCRICAO, and the path doubles as the text prefix.
	 */
	@ParameterizedTest
	@CsvSource({ "tipoServico, TTIPO_SERVICO", "linhaProduto, TLINHA_PRODUTOS", "grupoProduto, TGRUPO_PRODUTOS",
			"regiao, TREGIAO", "rota, TROTA", "classPedido, TCLASSIFICACAO_PEDIDO", "motivoContato, TMOTIVO_CONTATO",
			"condicaoPagamento, TCONDICAO_PGTO", "tipoPagamento, TTIPO_PGTO" })
	void listaEBuscaPorId(String path, String tabela) throws Exception {
		int id = linha(tabela, "DESCRICAO", path + "_A_" + TAG);
		linha(tabela, "DESCRICAO", path + "_B_" + TAG);
		String todos = get(path + "/buscarTodos");
		assertTrue(todos.contains("\"" + path + "_A_" + TAG + "\"") && todos.contains(path + "_B_" + TAG), todos);
		// Field order counts here: the object must open with id and then descricao.
		assertTrue(get(path + "/buscar?id=" + id).startsWith("{\"id\":" + id + ",\"descricao\":\"" + path + "_A_" + TAG + "\""));
		vazio(path + "/buscar?id=-1");
	}

	@Test
	void complementosDoGrupo() throws Exception {
		int grupo = linha("TGRUPO_PRODUTOS", "DESCRICAO", "GRUPO_" + TAG);
		linha("TGRUPO_PRODUTOS_COMPL", "ID_GRUPO, DESCRICAO", grupo, "SEM CEBOLA " + TAG);
		linha("TGRUPO_PRODUTOS_COMPL", "ID_GRUPO, DESCRICAO", grupo, "SEM SAL " + TAG);
		// The third complement points to a fresh generator id with no group row, so filtering by
		// idGrupo must leave OUTRO out.
		linha("TGRUPO_PRODUTOS_COMPL", "ID_GRUPO, DESCRICAO", id("TGRUPO_PRODUTOS"), "OUTRO " + TAG);
		String json = get("grupoProduto/buscarComplementos?idGrupo=" + grupo);
		assertTrue(json.startsWith("[{") && json.contains("\"idGrupo\":" + grupo + ",\"descricao\":\"SEM CEBOLA " + TAG)
				&& json.contains("SEM SAL " + TAG) && !json.contains("OUTRO"), json);
	}

	@Test
	void rotaTrazARegiao() throws Exception {
		int regiao = linha("TREGIAO", "DESCRICAO", "SUL " + TAG);
		int rota = linha("TROTA", "DESCRICAO, ID_REGIAO", "ROTA " + TAG, regiao);
		assertTrue(get("rota/buscar?id=" + rota).contains("\"idRegiao\":" + regiao));
	}

	@Test
	void parametrosDaEmpresa() throws Exception {
		// This is only a generator value: no TEMPRESA row is inserted, and TPARAMETROS just refers
		// to it.
		int empresa = id("TEMPRESA");
		linha("TPARAMETROS", "ID_EMPRESA, ID_TAB_PRECO, PEC_DESCONTO_MAXIMO", empresa, 7, 12.5);
		String json = get("parametros/buscar?idEmpresa=" + empresa);
		// The literal pins the field order and checks that PEC_DESCONTO_MAXIMO 12.5 comes back as
		// pcDescontoMaximo 12.5, with price table 7.
		assertTrue(json.contains("\"idEmpresa\":" + empresa + ",\"idTabPreco\":7,\"pcDescontoMaximo\":12.5"), json);
		vazio("parametros/buscar?idEmpresa=-1");
	}

	@Test
	void usuarioLogaEBuscaPorDocumento() throws Exception {
		// The user row carries ID_EMPRESA 1, the password s3nha and ATIVO 1; the login name and
		// the document are tagged.
		linha("TUSUARIO_EMPRESA", "ID_EMPRESA, NOME, USUARIO, SENHA, CPF_CNPJ, ATIVO", 1, "ANA " + TAG, "ana" + TAG, "s3nha", "DOC" + TAG, 1);
		String login = "usuarioEmpresa/logarSistema/ana" + TAG;
		// A correct password sent as a form field yields the user JSON, and a wrong one yields
		// 204.
		assertTrue(target(login).request().post(Entity.form(new Form("senha", "s3nha")), String.class).contains("\"nome\":\"ANA " + TAG + "\""));
		assertEquals(204, target(login).request().post(Entity.form(new Form("senha", "errada"))).getStatus());
		// the password travels in the body only, never in the URL
		assertEquals(405, get0(login + "?senha=s3nha").getStatus());
		assertTrue(get("usuarioEmpresa/buscarDOC?value=DOC" + TAG).contains("\"usuario\":\"ana" + TAG + "\""));
	}

	@Test
	void terminalListaBuscaERegistra() throws Exception {
		int id = linha("TTERMINAL", "TERMINAL, NOME_TERM, SITUACAO", "PDV1_" + TAG, "Caixa 1", 1);
		linha("TTERMINAL", "TERMINAL, NOME_TERM, SITUACAO", "PDV2_" + TAG, "Caixa 2", 1);
		String todos = get("terminal/buscarTodos");
		assertTrue(todos.contains("PDV1_" + TAG) && todos.contains("PDV2_" + TAG), todos);
		assertTrue(get("terminal/buscar?id=" + id).contains("\"nomeTerminal\":\"Caixa 1\""));
		// The terminal is registered from JSON, then must appear in the full list with terminal
		// followed by nomeTerminal.
		String novo = "{\"terminal\":\"TAB_" + TAG + "\",\"nomeTerminal\":\"Tablet\",\"tipo\":2}";
		Response r = target("terminal/registrar").request().post(Entity.json(novo));
		assertTrue(r.readEntity(String.class).contains("\"sucesso\":true"));
		assertTrue(get("terminal/buscarTodos").contains("\"terminal\":\"TAB_" + TAG + "\",\"nomeTerminal\":\"Tablet\""));
	}

	@Test
	void equipamentoGravaEBusca() throws Exception {
		int tipo = linha("TTIPO_INFO_EQUIPAMENTO", "DESCRICAO", "SERIE");
		// The equipment JSON holds one dados entry whose tipoInfo refers to the type row just
		// made; no row is inserted here for idEntidade 5.
		String equip = "{\"descricao\":\"EQ " + TAG + "\",\"idEntidade\":5,\"dados\":[{\"valor\":\"X-" + TAG
				+ "\",\"tipoInfo\":{\"id\":" + tipo + ",\"descricao\":\"SERIE\"}}]}";
		Response r = target("equipamento/gravar").request().post(Entity.json(equip));
		assertTrue(r.readEntity(String.class).contains("\"sucesso\":true"));
		ConnectionFactory db = new ConnectionFactory();
		int id;
		try {
			ResultSet rs = db.getRegistros("SELECT ID FROM TEQUIPAMENTO WHERE DESCRICAO=?", "EQ " + TAG);
			rs.next();
			id = rs.getInt(1);
		} finally {
			db.closeConnection();
		}
		String json = get("equipamento/buscar?id=" + id);
		assertTrue(json.contains("\"idEntidade\":5") && json.contains("\"valor\":\"X-" + TAG + "\"")
				&& json.contains("\"tipoInfo\":{\"id\":" + tipo + ",\"descricao\":\"SERIE\"}"), json);
		vazio("equipamento/buscar?id=-1");
	}

	@Test
	void empresaEMunicipio() throws Exception {
		int cidade = linha("TMUNICIPIO", "DESCRICAO, UF, COD_IBGE", "CIDADE " + TAG, "SC", "4205407");
		linha("TMUNICIPIO", "DESCRICAO, UF, COD_IBGE", "VILA " + TAG, "SC", "4205408");
		// Both companies refer to the first city, and empresa/buscar is then expected to include
		// that city's description.
		int empresa = linha("TEMPRESA", "RAZAO_SOCIAL, CNPJ, ID_CIDADE", "MATRIZ " + TAG, "CNPJ" + TAG, cidade);
		linha("TEMPRESA", "RAZAO_SOCIAL, CNPJ, ID_CIDADE", "FILIAL " + TAG, "CNPJF" + TAG, cidade);
		String todas = get("empresa/buscarTodos");
		assertTrue(todas.contains("MATRIZ " + TAG) && todas.contains("FILIAL " + TAG), todas);
		assertTrue(get("empresa/buscar?id=" + empresa).contains("CIDADE " + TAG));
		assertTrue(get("empresa/buscarCNPJ?value=CNPJ" + TAG).contains("\"id\":" + empresa + ","));
		vazio("empresa/buscar?id=-1");
		String cidades = get("municipio/buscarTodos");
		assertTrue(cidades.contains("CIDADE " + TAG) && cidades.contains("VILA " + TAG), cidades);
		assertTrue(get("municipio/buscar?id=" + cidade).contains("\"uf\":\"SC\""));
	}

	@Test
	void vendedoresDoRepresentante() throws Exception {
		// Three generator values serve as the representative and vendor ids; no TENTIDADE rows are
		// inserted.
		int rep = id("TENTIDADE"), v1 = id("TENTIDADE"), v2 = id("TENTIDADE");
		linha("TREPRESENTANTE_VENDEDOR", "ID_REPRESENTANTE, ID_VENDEDOR, PERC_COM, TIPO", rep, v1, 2.5, 1);
		linha("TREPRESENTANTE_VENDEDOR", "ID_REPRESENTANTE, ID_VENDEDOR, PERC_COM, TIPO", rep, v2, 3, 1);
		String todos = get("repVend/buscarTodos");
		assertTrue(todos.contains("\"idVendedor\":" + v1) && todos.contains("\"idVendedor\":" + v2), todos);
		String json = get("repVend/buscarVendedores?idRep=" + rep);
		// Counts the idRepresentante occurrences: split gives one more piece than there are
		// matches, so two vendors give three pieces and a count of 2.
		assertEquals(2, json.split("\"idRepresentante\":" + rep).length - 1, json);
	}

	@Test
	void produtosDaTabelaDePreco() throws Exception {
		// The company and price-table ids are bare generator values, while the group is a real
		// row, so the grouped lists can filter on it.
		int empresa = id("TEMPRESA"), tabela = id("TTABELA_PRECO"), grupo = linha("TGRUPO_PRODUTOS", "DESCRICAO", "LANCHES " + TAG);
		int[] ids = new int[2];
		for (int i = 0; i < 2; i++) {
			// For i = 0 the EAN is "7890" + TAG, the code that viewProduto/buscar uses below;
			// barcodes CB0 and CB1 serve produto/buscarCod.
			ids[i] = linha("TPRODUTOS", "CODIGO_BARRAS, CODIGO_EAN, DESCRICAO, ID_GRUPO, STATUS", "CB" + i + TAG, "789" + i + TAG, "PROD" + i + " " + TAG, grupo, 1);
			// Price items refer to the product-company row pe, not to the product, with prices 10
			// and 11.
			int pe = linha("TPRODUTOS_EMPRESA", "ID_PRODUTO, ID_EMPRESA", ids[i], empresa);
			// TTABELA_PRECOI has no generator of its own: every test takes its ids from GEN_TABELA_PRECO
			inserir("TTABELA_PRECOI", id("TTABELA_PRECO"), "ID_TAB_PRECO, ID_PRODUTO, VLR_PRODUTO", tabela, pe, 10 + i);
		}
		// (byte) 250 is -6, so the photo holds a byte outside 0..127 and the Base64 check covers
		// it.
		byte[] foto = { 1, 2, 3, (byte) 250 };
		ConnectionFactory db = new ConnectionFactory();
		try {
			// TPRODUTOS_ADICIONAL is inserted without an ID column, so the insert is written out
			// here rather than going through inserir.
			db.executa("INSERT INTO TPRODUTOS_ADICIONAL(ID_PRODUTO, CARACTERISTICAS, FOTO) VALUES(?, ?, ?)", ids[0], "CROCANTE " + TAG, foto);
		} finally {
			db.closeConnection();
		}
		String tab = empresa + "/" + tabela;
		for (String lista : new String[] { "produto/buscarTodos/" + tab, "produto/buscarTodosGrupo/" + tab + "/" + grupo,
				"viewProduto/listar/" + tab, "viewProduto/listar/" + tab + "/" + grupo }) {
			String json = get(lista);
			assertTrue(json.contains("PROD0 " + TAG) && json.contains("PROD1 " + TAG), lista + json);
		}
		// A group id a million above the real one, expected to have no products, must list as an
		// empty array with status 200, not 204.
		assertEquals("[]", get("viewProduto/listar/" + tab + "/" + (grupo + 1000000)));
		assertTrue(get("produto/buscar?id=" + ids[1]).contains("PROD1 " + TAG));
		assertTrue(get("produto/buscarCod/" + tab + "?codigo=CB1" + TAG).contains("PROD1 " + TAG));
		assertTrue(get("viewProduto/buscar/" + tab + "?codigo=7890" + TAG).contains("PROD0 " + TAG));
		vazio("viewProduto/buscar/" + tab + "?codigo=nenhum");
		assertTrue(get("produto/getProdAdicional?id=" + ids[0]).contains("CROCANTE " + TAG));
		// The image comes back as Base64 text: the bytes 1, 2, 3, 250 encode to AQID+g==, and trim
		// drops any whitespace around it.
		assertEquals(java.util.Base64.getEncoder().encodeToString(foto), get("produto/getImgProduto?id=" + ids[0]).trim());
	}

	@Test
	void tabelasDePrecoDaEmpresa() throws Exception {
		int empresa = id("TEMPRESA");
		int id = linha("TTABELA_PRECO", "ID_EMPRESA, SEQUENCIA, DESCRICAO", empresa, 1, "VAREJO " + TAG);
		linha("TTABELA_PRECO", "ID_EMPRESA, SEQUENCIA, DESCRICAO", empresa, 2, "ATACADO " + TAG);
		// The third table belongs to a fresh company id, so filtering by idEmpresa must leave
		// OUTRA out.
		linha("TTABELA_PRECO", "ID_EMPRESA, SEQUENCIA, DESCRICAO", id("TEMPRESA"), 1, "OUTRA " + TAG);
		String json = get("tabelaPreco/buscarTodos?idEmpresa=" + empresa);
		assertTrue(json.contains("VAREJO " + TAG) && json.contains("ATACADO " + TAG) && !json.contains("OUTRA"), json);
		assertTrue(get("tabelaPreco/buscar?id=" + id).contains("VAREJO " + TAG));
		vazio("tabelaPreco/buscar?id=-1");
	}
}
