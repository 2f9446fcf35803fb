/*
 * Builds the order report into the inherited value buffer. It calls super.getReport(tipo) first,
 * then reads the inherited tags and colLinha while appending the company header, order data, item
 * lines and totals, and finally appends tagFooter. Every line goes through linha, which wraps it
 * in the same tags. empresa may be null, but pedido and its cliente, vendedor, condPagto and
 * tipoPagto are read without null checks.
 */
package model.business.pedido;

import model.business.empresa.Empresa;
import model.business.relatorio.SysReport;
import model.business.relatorio.TipoSaidaRelatorio;

import sys.util.Funcoes;
import sys.util.Tipo;

/**
 * Relatorio de um pedido de venda: cabecalho da empresa, dados do pedido, itens e totais, em
 * linhas de colLinha colunas. Cada linha vem entre as tags de SysReport (pre e quebra), de modo
 * que a mesma saida serve a HTML e a TXT. Itens cancelados ficam de fora; os totais sao os
 * gravados no pedido.
 */
public class RelPedido extends SysReport {

	private static final long serialVersionUID = 1L;
	/**
	 * Item row layout: seq, code, description and unit are left-aligned in 4, 14, 40 and 3
	 * columns, then quantity, unit price and total are right-aligned in 12 each. With six
	 * separating spaces a row is 4+14+40+3+36+6 = 103 characters unless a value is wider than its
	 * column.
	 */
	private static final String FMT_ITEM = "%-4s %-14s %-40s %-3s %12s %12s %12s";

	private Pedido pedido;
	private Empresa empresa;

	public RelPedido(Pedido pedido, Empresa empresa) {
		this.pedido = pedido;
		this.empresa = empresa;
	}

	@Override
	public StringBuilder getReport(TipoSaidaRelatorio tipo) {
		super.getReport(tipo);
		// A new buffer is made on each call, so repeated calls do not accumulate text.
		value = new StringBuilder(tagHeader);

		if (empresa != null) {
			linha(tagIniNegrito + Funcoes.getFmtValue(Tipo.TEXTO, empresa.getRazaoSocial()) + tagFimNegrito);
			linha("CNPJ: " + Funcoes.getFmtValue(Tipo.TEXTO, empresa.getCnpj()) + "  Fone: " + Funcoes.getFmtValue(Tipo.TEXTO, empresa.getFone()));
		}
		linha(Funcoes.replicate("=", colLinha));
		linha(tagIniNegrito + "PEDIDO: " + pedido.getNrPedido() + tagFimNegrito + "  SERIE: " + pedido.getSerie()
				+ "  EMISSAO: " + Funcoes.getFmtValue(Tipo.DATA_HORA, pedido.getDtHrEmissao()));
		linha("CLIENTE: " + Funcoes.concatena(pedido.getCliente().getId(), pedido.getCliente().getNomeRazao()));
		linha("VENDEDOR: " + Funcoes.concatena(pedido.getVendedor().getId(), pedido.getVendedor().getNomeRazao()));
		linha("COND. PAGTO: " + Funcoes.getFmtValue(Tipo.TEXTO, pedido.getCondPagto().getDescricao())
				+ "  TIPO PAGTO: " + Funcoes.getFmtValue(Tipo.TEXTO, pedido.getTipoPagto().getDescricao()));
		linha(Funcoes.replicate("-", colLinha));
		linha(String.format(FMT_ITEM, "SEQ", "CODIGO", "DESCRICAO", "UN", "QTDE", "VL.UNIT", "VL.TOTAL"));
		linha(Funcoes.replicate("-", colLinha));

		for (PedidoItem item : pedido.getItems()) {
			if (item.getCancelado() != 0)
				continue;
			String descricao = Funcoes.getFmtValue(Tipo.TEXTO, item.getDescricao());
			// Only the description is cut, and only after formatting: a 55-character text keeps
			// its first 40. A longer code or formatted number is not cut and widens its row
			// instead.
			linha(String.format(FMT_ITEM, item.getSeq(), Funcoes.getFmtValue(Tipo.TEXTO, item.getCodProduto()),
					descricao.length() > 40 ? descricao.substring(0, 40) : descricao,
					Funcoes.getFmtValue(Tipo.TEXTO, item.getUnidade()),
					Funcoes.getFmtValue(Tipo.QTADE, item.getQtd()),
					Funcoes.getFmtValue(Tipo.MOEDA, item.getVlUnit()),
					Funcoes.getFmtValue(Tipo.MOEDA, item.getTotalParcial())));
		}

		linha(Funcoes.replicate("-", colLinha));
		linha(Funcoes.alinhaDir("PRODUTOS: " + Funcoes.getFmtValue(Tipo.MOEDA, pedido.getVlrProdutos()), colLinha));
		linha(Funcoes.alinhaDir("DESCONTO: " + Funcoes.getFmtValue(Tipo.MOEDA, pedido.getVlrDesconto()), colLinha));
		linha(Funcoes.alinhaDir("ACRESCIMO: " + Funcoes.getFmtValue(Tipo.MOEDA, pedido.getVlrAcrescimo()), colLinha));
		// The bold tags wrap the already aligned text, so they do not count toward colLinha.
		linha(tagIniNegrito + Funcoes.alinhaDir("TOTAL: " + Funcoes.getFmtValue(Tipo.MOEDA, pedido.getVlrTotal()), colLinha) + tagFimNegrito);
		// Whitespace-only observations print no OBS line.
		if (pedido.getObservacoes() != null && !pedido.getObservacoes().trim().equals(""))
			linha("OBS: " + pedido.getObservacoes());

		value.append(tagFooter);
		return value;
	}

	private void linha(String texto) {
		value.append(tagIniPre).append(tagIni).append(texto).append(tagFim).append(tagFimPre).append("\n");
	}
}
