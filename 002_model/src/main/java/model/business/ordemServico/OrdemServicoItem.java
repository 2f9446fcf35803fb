/*
 * Extends the sales-order item with service-order data: the linked order and product, inclusion
 * date, commission, employee, purchase-order reference and a separately stored total. Linking an
 * order or a product through its setter also writes that object's id into the inherited id field.
 * The inherited ids therefore stay in step with the linked objects only when those objects are set
 * through these methods.
 */
package model.business.ordemServico;

import java.sql.Date;

import model.business.entidade.Entidade;
import model.business.orcamentoVenda.OrcamentoVenda;
import model.business.pedido.PedidoItem;
import model.business.produto.Produto;
import model.business.produto.Referencia;

/**
 * Item de uma ordem de servico (TDAV_SERVICOSI). E um PedidoItem (o OrdemServicoItemDAO o grava
 * como PedidoItem): quantidade, valor unitario, unidade e codigo de barras sao os do
 * PedidoItem, sob os nomes das colunas da ordem de servico. A ordem de servico e um DAV, como o
 * orcamento: OrcamentoVenda.
 */
public class OrdemServicoItem extends PedidoItem {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept alongside the inherited idPedido; setOrdemServico updates both, while setIdPedido alone
	 * leaves this object unchanged.
	 */
	private OrcamentoVenda ordemServico;
	private Produto produto;
	private Date dtInclusao;
	private String md5;
	private int servico;
	/**
	 * Stored independently of the inherited getTotalParcial (quantity times unit price); changing
	 * quantity or unit price does not update it.
	 */
	private double vlrTotal;
	private String complemento;
	private Referencia referencia;
	private String nrPedidoCompra;
	private int nrItemPedidoCompra;
	private double pcComissao;
	private Entidade funcionario;

	public OrcamentoVenda getOrdemServico() {
		return ordemServico;
	}

	public void setOrdemServico(OrcamentoVenda ordemServico) {
		this.ordemServico = ordemServico;
		// A null order leaves idPedido at its previous value rather than clearing it.
		if (ordemServico != null)
			setIdPedido(ordemServico.getId());
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
		// The id is checked against null, so it is a reference type that is unboxed into
		// idProduto; a null product, or one without an id, leaves idProduto unchanged.
		if (produto != null && produto.getId() != null)
			setIdProduto(produto.getId());
	}

	/**
	 * Quantity, unit price, unit and bar code forward to inherited fields, so each pair of names
	 * (for example setQtdade and setQtd) overwrites the same value.
	 */
	public double getQtdade() {
		return getQtd();
	}

	public void setQtdade(double qtdade) {
		setQtd(qtdade);
	}

	public double getVlrUnit() {
		return getVlUnit();
	}

	public void setVlrUnit(double vlrUnit) {
		setVlUnit(vlrUnit);
	}

	public String getUnimed() {
		return getUnidade();
	}

	public void setUnimed(String unimed) {
		setUnidade(unimed);
	}

	public String getCodigoBarras() {
		return getCodProduto();
	}

	public void setCodigoBarras(String codigoBarras) {
		setCodProduto(codigoBarras);
	}

	public Date getDtInclusao() {
		return dtInclusao;
	}

	public void setDtInclusao(Date dtInclusao) {
		this.dtInclusao = dtInclusao;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public int getServico() {
		return servico;
	}

	public void setServico(int servico) {
		this.servico = servico;
	}

	public double getVlrTotal() {
		return vlrTotal;
	}

	public void setVlrTotal(double vlrTotal) {
		this.vlrTotal = vlrTotal;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public Referencia getReferencia() {
		return referencia;
	}

	public void setReferencia(Referencia referencia) {
		this.referencia = referencia;
	}

	public String getNrPedidoCompra() {
		return nrPedidoCompra;
	}

	public void setNrPedidoCompra(String nrPedidoCompra) {
		this.nrPedidoCompra = nrPedidoCompra;
	}

	public int getNrItemPedidoCompra() {
		return nrItemPedidoCompra;
	}

	public void setNrItemPedidoCompra(int nrItemPedidoCompra) {
		this.nrItemPedidoCompra = nrItemPedidoCompra;
	}

	public double getPcComissao() {
		return pcComissao;
	}

	public void setPcComissao(double pcComissao) {
		this.pcComissao = pcComissao;
	}

	public Entidade getFuncionario() {
		return funcionario;
	}

	public void setFuncionario(Entidade funcionario) {
		this.funcionario = funcionario;
	}
}
