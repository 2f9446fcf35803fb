/*
 * Drives the contaCliente REST resource end to end. Each test writes its own department, product
 * and product-per-company rows straight to the database, opens an account over HTTP, adds an item,
 * and then checks what the resource wrote, either in the database or in a file that serves as the
 * department's printer. Putting a temporary file path in the printer name column lets a ticket
 * sent to a text-mode department printer be read back and checked line by line. Calls must run in
 * the order open account, add item, print, because each step uses the id returned by the one
 * before.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Entity;

import org.junit.jupiter.api.Test;

import model.business.contaCliente.ContaCliente;
import model.business.contaCliente.ContaClienteItem;
import model.business.produto.Departamento;
import model.dao.produto.ViewProdutoDAO;

class ContaClienteResourceTest extends RestAppTeste {

	@Test
	void accountOpenedItemAddedTotalledAndTicketPrinted() throws Exception {
		// Ids come from a generator and from db.getID, so reruns against the same database do not
		// clash. The product id also makes the account number and the barcode unique, as R or S
		// followed by the id.
		int depto = db.getGenerator("GEN_DEPARTAMENTO"), prod = db.getID("TPRODUTOS"), pe = db.getID("TPRODUTOS_EMPRESA");
		// The department's printer name is this file's path, so text printed for the department
		// lands here and is read back after enviaImpress.
		Path impressora = Files.createTempFile("depto", ".txt");
		db.executa("INSERT INTO TDEPARTAMENTO (ID, DESCRICAO, NOME_IMPRESSORA, IDX_IMPRESSORA, TIPO_IMPRESSORA) VALUES (?, 'BAR', ?, 0, ?)",
				depto, impressora.toString(), Departamento.TipoImpressoraDepto.NaoFiscal_32_TextoDiretoLPT.ordinal());
		db.executa("INSERT INTO TPRODUTOS (ID, CODIGO_BARRAS, DESCRICAO, UNI_MED, ID_DEPARTAMENTO, TIPO_PRODUCAO) VALUES (?, ?, 'SUCO', 'UN', ?, 1)", prod, "S" + prod, depto);
		db.executa("INSERT INTO TPRODUTOS_EMPRESA (ID, ID_PRODUTO, ID_EMPRESA) VALUES (?, ?, 1)", pe, prod);

		ContaCliente cc = new ContaCliente();
		cc.setIdEmpresa(1);
		cc.setNrConta("R" + prod);
		cc.setVendedor(new model.business.entidade.ViewEntidade());
		cc.getVendedor().setNomeRazao("ANA");
		// abreConta answers with the saved account, and cc is replaced by it so later calls use
		// its id.
		cc = target("contaCliente/abreConta").request().post(Entity.json(cc), ContaCliente.class);
		assertTrue(get("contaCliente/existeConta?nrConta=R" + prod).contains("\"sucesso\":true"));
		int cond = db.getGenerator("GEN_CONDICAO_PGTO");
		assertTrue(get("contaCliente/setCondPagto/" + cc.getId() + "?idTipoPagto=" + cond).contains("\"sucesso\":true"));
		// The column is checked directly because the setCondPagto response only reports sucesso.
		assertEquals(cond, valor("SELECT ID_CONDICAO_PGTO FROM TCONTA_CLIENTE WHERE ID=?", cc.getId()));

		ContaClienteItem item = new ContaClienteItem();
		item.setIdContaCliente(cc.getId());
		item.setSeq(1);
		item.setProduto(new ViewProdutoDAO().buscar(pe));
		item.setQtd(2);
		item.setVlUnit(4);
		// Two units at 4 give 8, and with the surcharge of 1 set below, the account total the test
		// expects is 9.
		item.setVlTotal(8);
		item.setOperador("ANA");
		assertTrue(target("contaCliente/addItem").request().post(Entity.json(item), String.class).contains("\"sucesso\":true"));
		// The account is read back after the item is added, so the totals sent to
		// atualizaTotalizadores include that item.
		cc = target("contaCliente/buscarConta").queryParam("nrConta", "R" + prod).request().get(ContaCliente.class);
		cc.setVlrAcrescimo(1);
		assertTrue(target("contaCliente/atualizaTotalizadores").request().post(Entity.json(cc), String.class).contains("\"sucesso\":true"));
		assertEquals(9.0, target("contaCliente/buscar").queryParam("id", cc.getId()).request().get(ContaCliente.class).getVlrTotal());

		assertTrue(get("contaCliente/enviaImpress?id=" + cc.getId()).contains("\"sucesso\":true"));
		String ticket = Files.readString(impressora);
		Files.delete(impressora);
		// The ticket uses CRLF line ends, and the product line is the barcode followed by the
		// description, such as S plus the id then SUCO.
		assertTrue(ticket.contains("Conta Cliente:  R" + prod + "\r\n") && ticket.contains("S" + prod + " SUCO"), ticket);
		// A separator of exactly 32 equals signs must appear on its own line, and no run of 33 may
		// appear anywhere, which matches the 32-column text printer type.
		assertTrue(ticket.contains("\r\n" + "=".repeat(32) + "\r\n") && !ticket.contains("=".repeat(33)), ticket);
	}

	@Test
	void itemsPrintedOnceThePrinterWorks() throws Exception {
		int depto = db.getGenerator("GEN_DEPARTAMENTO"), prod = db.getID("TPRODUTOS"), pe = db.getID("TPRODUTOS_EMPRESA");
		// no print service has this name, so printing fails
		db.executa("INSERT INTO TDEPARTAMENTO (ID, DESCRICAO, NOME_IMPRESSORA, IDX_IMPRESSORA, TIPO_IMPRESSORA) VALUES (?, 'COPA', ?, 0, ?)",
				depto, "COPA" + depto, Departamento.TipoImpressoraDepto.Grafico.ordinal());
		db.executa("INSERT INTO TPRODUTOS (ID, CODIGO_BARRAS, DESCRICAO, UNI_MED, ID_DEPARTAMENTO, TIPO_PRODUCAO) VALUES (?, ?, 'CAFE', 'UN', ?, 1)", prod, "K" + prod, depto);
		db.executa("INSERT INTO TPRODUTOS_EMPRESA (ID, ID_PRODUTO, ID_EMPRESA) VALUES (?, ?, 1)", pe, prod);
		ContaCliente cc = new ContaCliente();
		cc.setIdEmpresa(1);
		cc.setNrConta("K" + prod);
		cc.setVendedor(new model.business.entidade.ViewEntidade());
		int id = target("contaCliente/abreConta").request().post(Entity.json(cc), ContaCliente.class).getId();
		ContaClienteItem item = new ContaClienteItem();
		item.setIdContaCliente(id);
		item.setSeq(1);
		item.setProduto(new ViewProdutoDAO().buscar(pe));
		item.setQtd(1);
		target("contaCliente/addItem").request().post(Entity.json(item), String.class);

		// With no print service of that name, the call is expected to raise ProcessingException
		// instead of returning a JSON reply.
		assertThrows(ProcessingException.class, () -> get("contaCliente/enviaImpress?id=" + id));
		// the printer is back: the items that did not print go to it now
		Path impressora = Files.createTempFile("depto", ".txt");
		db.executa("UPDATE TDEPARTAMENTO SET NOME_IMPRESSORA=?, TIPO_IMPRESSORA=? WHERE ID=?",
				impressora.toString(), Departamento.TipoImpressoraDepto.NaoFiscal_32_TextoDiretoLPT.ordinal(), depto);
		// No item is added between the two calls, so the CAFE line in the file can only come from
		// the item left over from the failed attempt.
		assertTrue(get("contaCliente/enviaImpress?id=" + id).contains("\"sucesso\":true"));
		String ticket = Files.readString(impressora);
		Files.delete(impressora);
		assertTrue(ticket.contains("K" + prod + " CAFE"), ticket);
	}

	@Test
	void textPrintedToTheDefaultPort() throws Exception {
		// A relative path, so LPT1 is a file in the working directory. It is deleted first so the
		// read below sees only this call's text.
		Path lpt1 = Path.of("LPT1");
		Files.deleteIfExists(lpt1);
		assertTrue(get("contaCliente/executaImp?texto=ABC").contains("\"sucesso\":true"));
		String texto = Files.readString(lpt1);
		Files.delete(lpt1);
		// The text is expected to have three CRLF before it and six after, so ABC becomes three
		// line ends, ABC, then six line ends.
		assertEquals("\r\n".repeat(3) + "ABC" + "\r\n".repeat(6), texto);
	}
}
