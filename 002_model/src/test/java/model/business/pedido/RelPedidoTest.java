/*
 * Renders one order through RelPedido as TXT and HTML and checks the header, order number, item
 * line and total.
 */
package model.business.pedido;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import model.business.empresa.Empresa;
import model.business.relatorio.TipoSaidaRelatorio;

class RelPedidoTest {

	private static PedidoItem item(int seq, String descricao, double qtd, double vlUnit, int cancelado) {
		PedidoItem item = new PedidoItem();
		item.setSeq(seq);
		item.setCodProduto("78900" + seq);
		item.setDescricao(descricao);
		item.setUnidade("UN");
		item.setQtd(qtd);
		item.setVlUnit(vlUnit);
		item.setCancelado(cancelado);
		return item;
	}

	@Test
	void relatorioDoPedidoEmTxtEHtml() {
		Pedido pedido = new Pedido();
		pedido.setNrPedido(15);
		// Items go straight into the list, bypassing addItem; the second is cancelled and must not
		// print.
		pedido.getItems().add(item(1, "CAMISETA", 2, 10.5, 0));
		pedido.getItems().add(item(2, "BERMUDA", 1, 30, 1));
		pedido.setVlrProdutos(21);
		// Totals are set by hand; 1234.5 shows the thousands dot and decimal comma.
		pedido.setVlrTotal(1234.5);
		Empresa empresa = new Empresa();
		empresa.setRazaoSocial("LOJA TESTE LTDA");

		String txt = new RelPedido(pedido, empresa).getReport(TipoSaidaRelatorio.TXT).toString();
		assertTrue(txt.startsWith("LOJA TESTE LTDA\r\n"), txt);
		assertTrue(txt.contains("PEDIDO: 15"), txt);
		// Item line: seq, code, description, unit, qty with 3 decimals, unit price and 2 * 10.5 =
		// 21,00, ending in CRLF.
		assertTrue(txt.matches("(?s).*1 +789001 +CAMISETA +UN +2,000 +10,50 +21,00\r\n.*"), txt);
		assertFalse(txt.contains("BERMUDA"), txt);
		assertTrue(txt.contains("TOTAL: 1.234,50\r\n"), txt);

		String html = new RelPedido(pedido, empresa).getReport(TipoSaidaRelatorio.HTML).toString();
		assertTrue(html.startsWith("<html") && html.endsWith("</body></html>"), html);
		// The HTML keeps the company name bold inside a pre block.
		assertTrue(html.contains("<strong>LOJA TESTE LTDA</strong></pre>"), html);
	}
}
