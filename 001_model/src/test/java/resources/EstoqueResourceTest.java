/*
 * Sets one product's stock twice through estoque/atualiza and checks the stored balance.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class EstoqueResourceTest extends RestAppTeste {

	@Test
	void stockBalanceIsSetAndReset() throws Exception {
		int idProdEmp = db.getID("TPRODUTOS_EMPRESA");
		assertTrue(get("estoque/atualiza?idProdEmp=" + idProdEmp + "&qtd=12.5").contains("\"sucesso\":true"));
		assertTrue(get("estoque/atualiza?idProdEmp=" + idProdEmp + "&qtd=3").contains("\"sucesso\":true"));
		// SALDO must be 3, not 15.5, because the second call replaces the balance rather than
		// adding to it. compareTo ignores scale, so 3.000 also matches.
		assertEquals(0, new BigDecimal("3").compareTo((BigDecimal) valor("SELECT SALDO FROM TESTOQUE WHERE ID_PRODUTO=?", idProdEmp)));
	}
}
