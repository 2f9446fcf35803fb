/*
 * Sets up a product linked to company 1 with a stock balance of 40, plus a stock count with
 * SITUACAO 0. It then reads the count, the item list and an item not yet counted, records a
 * quantity twice and checks the one stored.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CntEstoqueResourceTest extends RestAppTeste {

	@Test
	void countIsReadAndAnItemCounted() throws Exception {
		int idProd = db.getID("TPRODUTOS"), idPe = db.getID("TPRODUTOS_EMPRESA"), idCnt = db.getID("TCONTAGEM_ESTOQUE");
		String cod = "CNT" + idProd;
		db.executa("INSERT INTO TPRODUTOS(ID, CODIGO_BARRAS, DESCRICAO, UNI_MED, STATUS, TIPO_ITEM) VALUES(?, ?, 'Parafuso', 'UN', 1, '00')", idProd, cod);
		db.executa("INSERT INTO TPRODUTOS_EMPRESA(ID, ID_PRODUTO, ID_EMPRESA) VALUES(?, ?, 1)", idPe, idProd);
		// TESTOQUE is keyed by the product-company id, not by the product id.
		db.executa("INSERT INTO TESTOQUE(ID_PRODUTO, SALDO) VALUES(?, 40)", idPe);
		db.executa("INSERT INTO TCONTAGEM_ESTOQUE(ID, ID_EMPRESA, EMISSAO, SITUACAO) VALUES(?, 1, CURRENT_TIMESTAMP, 0)", idCnt);

		assertTrue(get("cntEstoque/getCntEstoque").contains("\"situacao\":0"));
		String lista = get("cntEstoque/getListaItemsEstoque");
		assertTrue(lista.contains("\"id\":" + idPe + ",\"codigo\":\"" + cod + "\""), lista);
		assertTrue(get("cntEstoque/getItemCntEstoqueID?idCntEstoque=" + idCnt + "&idProduto=" + idPe).contains("\"qtd\":0.0"));

		assertTrue(get("cntEstoque/atualiza?idCntEstoque=" + idCnt + "&idProdEmp=" + idPe + "&qtd=7").contains("\"sucesso\":true"));
		assertTrue(get("cntEstoque/atualiza?idCntEstoque=" + idCnt + "&idProdEmp=" + idPe + "&qtd=9").contains("\"sucesso\":true"));
		String item = get("cntEstoque/getItemCntEstoqueCodigo?idCntEstoque=" + idCnt + "&codProduto=" + cod);
		// Quantities 7 then 9 leave 9.0, not 16.0, so the second update replaces the first.
		assertTrue(item.contains("\"idProdEmp\":" + idPe) && item.contains("\"qtd\":9.0"), item);
		// This runs after the assertions, so a failing assertion leaves this count at SITUACAO 0.
		db.executa("UPDATE TCONTAGEM_ESTOQUE SET SITUACAO=1, FECHAMENTO=CURRENT_TIMESTAMP WHERE ID=?", idCnt);
	}
}
