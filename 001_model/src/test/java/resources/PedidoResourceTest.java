/*
 * Runs one order flow against two resources, pedido and pedidoVenda, which take the representative
 * under different query parameters. The flow is getNum, gravar, lookup by representative, read,
 * add item, cancel item, set status and sync flag, then saving the read-back order again. Each run
 * takes a fresh series from the generator, so getNum starts at 0 and ends at 1 after the single
 * saved order.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;


class PedidoResourceTest extends RestAppTeste {

	/**
	 * Builds an item as a JSON-ready map. seq sets the product code, so seq 3 gives C3, and every
	 * item is 2 units at 5.
	 */
	static Map<String, Object> item(Object idPedido, int seq, String descricao) {
		return Map.of("idPedido", idPedido, "seq", seq, "codProduto", "C" + seq, "descricao", descricao, "qtd", 2, "vlUnit", 5);
	}

	@ParameterizedTest
	@CsvSource({ "pedido,idRep", "pedidoVenda,codFun" })
	void orderPostedReadChangedAndNumbered(String recurso, String paramRep) throws Exception {
		int serie = db.getGenerator("GEN_PEDIDO_VENDA");
		int rep = db.getID("TENTIDADE");
		// The entity row's CNPJ_CPF matches the cpfCnpj sent in the order, which is 8 followed by
		// the series.
		db.executa("INSERT INTO TENTIDADE(ID, NOME_RAZAO, CNPJ_CPF) VALUES(?, 'REP', ?)", rep, "8" + serie);
		Map<String, Object> ent = Map.of("id", rep, "cpfCnpj", "8" + serie);
		// One entity serves as client, representative and seller. The items carry idPedido 0
		// because the order has no id yet.
		Map<String, Object> p = Map.of("idEmpresa", 1, "serie", serie, "nrPedido", 1, "cliente", ent, "representante", ent, "vendedor", ent, "vlrProdutos", 20, "vlrTotal", 20,
				"items", List.of(item(0, 1, "CANETA"), item(0, 2, "LAPIS")));
		assertEquals("0", get(recurso + "/getNum?serie=" + serie));
		assertTrue(target(recurso + "/gravar").request().post(Entity.json(p), String.class).contains("\"sucesso\":true"));

		// The order id is taken as every digit in the response, which only works while the series
		// holds this one order.
		String id = get(recurso + "/recuperarPedidosID?" + paramRep + "=" + rep + "&serie=" + serie).replaceAll("\\D", "");
		String lido = get(recurso + "/buscar?id=" + id);
		assertTrue(lido.contains("\"descricao\":\"CANETA\"") && lido.contains("\"descricao\":\"LAPIS\""), lido);
		post(recurso + "/addItem", new com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(item(Integer.valueOf(id), 3, "BORRACHA")));
		assertTrue(get(recurso + "/cancelaItem/" + id + "?seq=1").contains("\"sucesso\":true"));
		assertTrue(get(recurso + "/mudarStatus/" + id + "?status=1").contains("\"sucesso\":true"));
		assertTrue(get(recurso + "/setSincronizado/" + id + "?sincronizado=1").contains("\"sucesso\":true"));
		lido = get(recurso + "/buscar?id=" + id);
		// After seq 1 is canceled, CANETA must be gone, BORRACHA must be present and status must
		// read 1.
		assertTrue(!lido.contains("CANETA") && lido.contains("\"descricao\":\"BORRACHA\"") && lido.contains("\"status\":1,"), lido);
		assertTrue(target(recurso + "/gravar").request().post(Entity.json(lido), String.class).contains("\"sucesso\":true"));
		// SINCRONIZADO must still be 1 after the order is saved again from its read-back JSON.
		assertEquals(1, valor("SELECT SINCRONIZADO FROM TPEDIDO_VENDA WHERE ID=?", id));
		assertEquals("1", get(recurso + "/getNum?serie=" + serie));
	}
}
