/*
 * Tests the expedicao and notaFiscal resources against an invoice with one item, which notaFiscal
 * writes straight to the database. notaFiscal also sets idNF, nr and chave, which the tests query
 * with. Each test must call it first, since those fields start empty.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ExpedicaoResourceTest extends RestAppTeste {

	private int idNF;
	private String nr, chave;

	private void notaFiscal() throws Exception {
		idNF = db.getID("TNOTA_FISCAL");
		nr = String.valueOf(idNF);
		// The key is the id zero-padded to 44 digits, so id 7 becomes 43 zeros followed by 7,
		// giving one key per invoice.
		chave = String.format("%044d", idNF);
		db.executa("INSERT INTO TNOTA_FISCAL(ID, NUMERO, SERIE, CHAVE_NF, EMISSAO, STATUS) VALUES(?, ?, '1', ?, CURRENT_TIMESTAMP, 1)", idNF, nr, chave);
		db.executa("INSERT INTO TNOTA_FISCAL_ITEM(ID, ID_NOTA_FISCAL, SEQ, CODIGO, DESCRICAO, QTD) VALUES(?, ?, 1, 'P1', 'Caixa', 3)", db.getID("TNOTA_FISCAL_ITEM"), idNF);
	}

	@Test
	void shipmentSavedAndFoundByNumberKeyAndId() throws Exception {
		notaFiscal();
		// No shipment exists yet, so the lookup by invoice id is expected to answer an empty body.
		assertEquals("", get("expedicao/buscaEspedicaoIdNF?idNF=" + idNF));
		String resposta = post("expedicao/gravaExpedicao", "{\"idNotaFiscal\":" + idNF + ",\"idFuncionario\":5,\"qtdVolumes\":2,\"status\":1}");
		assertTrue(resposta.contains("\"sucesso\":true"), resposta);
		// The saved shipment's id comes back as the whole mensagem text.
		String id = resposta.replaceAll(".*\"mensagem\":\"([^\"]*)\".*", "$1");

		String porNr = get("expedicao/buscaEspedicaoNrNF?nrNF=" + nr + "&serieNF=1");
		assertTrue(porNr.contains("\"id\":" + id + ",") && porNr.contains("\"qtdVolumes\":2"), porNr);
		assertEquals(porNr, get("expedicao/buscaEspedicaoChaveNF?chaveNF=" + chave));
		// The fetched JSON still carries the shipment's id, so posting it again is expected to
		// update that shipment; the lookup below then shows 4 volumes.
		post("expedicao/gravaExpedicao", porNr.replace("\"qtdVolumes\":2", "\"qtdVolumes\":4"));
		assertTrue(get("expedicao/buscaEspedicaoIdNF?idNF=" + idNF).contains("\"qtdVolumes\":4"));
	}

	@Test
	void invoiceFoundByNumberAndKeyWithItems() throws Exception {
		notaFiscal();
		String nf = get("notaFiscal/buscarNumeroNF?nrNF=" + nr + "&serieNF=1");
		assertTrue(nf.contains("\"chaveNF\":\"" + chave + "\"") && nf.contains("\"descricao\":\"Caixa\""), nf);
		assertEquals(nf, get("notaFiscal/buscarChaveNF?chaveNF=" + chave));
	}
}
