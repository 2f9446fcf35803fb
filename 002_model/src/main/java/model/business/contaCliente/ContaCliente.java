/*
 * Holds a customer account as a mutable bean: header data (company id, account number, issue time,
 * status, print flag), the seller, customer, service type, payment type, payment condition and
 * price table as object references, four monetary totals and the list of items. Every member is a
 * plain getter or setter, so no total is recalculated and nothing ties the items to the header.
 */
package model.business.contaCliente;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.condicaoPagamento.CondicaoPagamento;
import model.business.entidade.ViewEntidade;
import model.business.tabelaPreco.TabelaPreco;
import model.business.tipoPagamento.TipoPagamento;
import model.business.tipoServico.TipoServico;

/**
 * Conta de cliente (TCONTA_CLIENTE) com seus itens (TCONTA_CLIENTEI).
 */
public class ContaCliente implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * The company is kept as a bare id, unlike the seller, customer and other references, which
	 * are objects.
	 */
	private int idEmpresa;
	private String nrConta;
	private Timestamp dtHrEmissao;
	/**
	 * These six references start as null and stay null until set, so readers must check them
	 * before reading their fields.
	 */
	private ViewEntidade vendedor;
	private ViewEntidade cliente;
	private TipoServico tipoServico;
	private TipoPagamento tipoPagto;
	private CondicaoPagamento condPagto;
	private TabelaPreco tabPreco;
	/**
	 * status and flagImp are plain ints; this class gives no meaning to their values and checks
	 * none.
	 */
	private int status;
	private int flagImp;
	private double vlrProdutos;
	private double vlrAcrescimo;
	private double vlrDesconto;
	/**
	 * vlrTotal is stored, not derived. For example, after setVlrProdutos(100) and
	 * setVlrDesconto(10), vlrTotal keeps whatever was last set until setVlrTotal is called.
	 */
	private double vlrTotal;
	/**
	 * Starts empty rather than null. getItems returns this same list, so changes to it change the
	 * account.
	 */
	private ArrayList<ContaClienteItem> items = new ArrayList<ContaClienteItem>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getNrConta() {
		return nrConta;
	}

	public void setNrConta(String nrConta) {
		this.nrConta = nrConta;
	}

	public Timestamp getDtHrEmissao() {
		return dtHrEmissao;
	}

	public void setDtHrEmissao(Timestamp dtHrEmissao) {
		this.dtHrEmissao = dtHrEmissao;
	}

	public ViewEntidade getVendedor() {
		return vendedor;
	}

	public void setVendedor(ViewEntidade vendedor) {
		this.vendedor = vendedor;
	}

	public ViewEntidade getCliente() {
		return cliente;
	}

	public void setCliente(ViewEntidade cliente) {
		this.cliente = cliente;
	}

	public TipoServico getTipoServico() {
		return tipoServico;
	}

	public void setTipoServico(TipoServico tipoServico) {
		this.tipoServico = tipoServico;
	}

	public TipoPagamento getTipoPagto() {
		return tipoPagto;
	}

	public void setTipoPagto(TipoPagamento tipoPagto) {
		this.tipoPagto = tipoPagto;
	}

	public CondicaoPagamento getCondPagto() {
		return condPagto;
	}

	public void setCondPagto(CondicaoPagamento condPagto) {
		this.condPagto = condPagto;
	}

	public TabelaPreco getTabPreco() {
		return tabPreco;
	}

	public void setTabPreco(TabelaPreco tabPreco) {
		this.tabPreco = tabPreco;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getFlagImp() {
		return flagImp;
	}

	public void setFlagImp(int flagImp) {
		this.flagImp = flagImp;
	}

	public double getVlrProdutos() {
		return vlrProdutos;
	}

	public void setVlrProdutos(double vlrProdutos) {
		this.vlrProdutos = vlrProdutos;
	}

	public double getVlrAcrescimo() {
		return vlrAcrescimo;
	}

	public void setVlrAcrescimo(double vlrAcrescimo) {
		this.vlrAcrescimo = vlrAcrescimo;
	}

	public double getVlrDesconto() {
		return vlrDesconto;
	}

	public void setVlrDesconto(double vlrDesconto) {
		this.vlrDesconto = vlrDesconto;
	}

	public double getVlrTotal() {
		return vlrTotal;
	}

	public void setVlrTotal(double vlrTotal) {
		this.vlrTotal = vlrTotal;
	}

	public ArrayList<ContaClienteItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<ContaClienteItem> items) {
		this.items = items;
	}
}
