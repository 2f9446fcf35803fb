/*
 * Models a sales quote as a serializable bean. It holds header data (company, number, issue and
 * validity timestamps, customer, staff, payment terms, price table, carrier), monetary totals for
 * freight, discounts, surcharges and taxes, weights and volumes, cancellation details, and the
 * list of OrcamentoVendaItem lines. Related objects and the item list are created empty the first
 * time their getter finds them null, so callers can chain calls on the result without null checks.
 * Totals are plain stored values: nothing in the class sums the items into them. Two methods turn
 * the tipo and tipoFrete codes into display text.
 */
package model.business.orcamentoVenda;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.condicaoPagamento.CondicaoPagamento;
import model.business.empresa.Empresa;
import model.business.entidade.Entidade;
import model.business.entidade.ViewEntidade;
import model.business.tabelaPreco.TabelaPreco;
import model.business.tipoPagamento.TipoPagamento;

public class OrcamentoVenda implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;

	private Empresa empresa;

	private int nrOrcamento;

	/**
	 * Emission and validity timestamps are stored independently, and either may be null.
	 */
	private Timestamp dtHrEmissao;

	private Timestamp dtHrValidade;

	private Entidade cliente;

	private Entidade funcionario;

	private CondicaoPagamento condicaoPagamento;

	private TipoPagamento tipoPagamento;

	/**
	 * Freight, discounts and surcharges are kept separately for products and services and stored
	 * as given. No method here applies them to the items.
	 */
	private double vlrFrete;

	private double vlrDescontoProduto;

	private double vlrDescontoServico;

	private double vlrAcrescimoProduto;

	private double vlrAcrescimoServico;

	/**
	 * Unlike tipo and tipoFrete, this code has no text mapping in this class.
	 */
	private int situacao;

	private int tipoFrete;/*
						 * =0-CIF - Por conta do Emitente; =1-FOB - Por conta do
						 * Destinatário; =2-Por conta de Terceiros; =9-SEM FRETE.
						 */

	private String ac;

	private TabelaPreco tabelaPreco;

	private int impressoEcf;

	private String observacao;

	private String email;

	private Entidade transportadora;

	private Entidade preEntidade;

	private Timestamp dtHrAlteracao;

	private int idMarcador;

	private int tipo;// =0-Normal;=1-Pré-Orçamento;

	private String nomeCliente;

	private String foneCliente;

	/**
	 * Cancellation data is the reason id, who cancelled and when. Until set it holds 0, a lazily
	 * created empty view and null, and nothing here ties it to situacao.
	 */
	private int idMotivoCancelamento;

	private ViewEntidade funcionarioCancelamento;

	private Timestamp dtHrCancelamento;

	private int idIndicador;

	private ViewEntidade projetista;

	private ViewEntidade vendedor;

	private int origem;

	private int idDocGed;

	private int idTipoOperacao;

	/**
	 * Tax bases and amounts are plain doubles. The base for the ICMS-ST pair is spelled
	 * vlrbaseIcmsSt with a lower-case b, and its accessors carry the same spelling, so callers
	 * must match it.
	 */
	private double vlrBaseIcms;

	private double vlrBaseIpi;

	private double vlrbaseIcmsSt;

	private double vlrIcms;

	private double vlrIpi;

	private double vlrIcmsSt;

	private double vlrDifa;

	/**
	 * Weights and volume count are stored as given; no method here derives them from the items.
	 */
	private double pesoLiquido;

	private double pesoBruto;

	private double pesoCubagem;

	private int qtdVolumes;

	private int idClassificacao;

	/**
	 * Null until getItems or setItems is called; setItems replaces the list reference itself.
	 */
	private ArrayList<OrcamentoVendaItem> items;

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	/**
	 * Creates and keeps an empty list when null, so lines added to the returned list belong to
	 * this quote. After setItems(null), the next call starts a new empty list.
	 */
	public ArrayList<OrcamentoVendaItem> getItems() {
		if (items == null)
			items = new ArrayList<OrcamentoVendaItem>();
		return items;
	}

	public void setItems(ArrayList<OrcamentoVendaItem> items) {
		this.items = items;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Lazy getter: an empty Empresa is created once and kept. A mere read therefore changes the
	 * object, which then serializes with an empty company instead of null.
	 */
	public Empresa getEmpresa() {
		if (empresa == null)
			empresa = new Empresa();
		return empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	public int getNrOrcamento() {
		return nrOrcamento;
	}

	public void setNrOrcamento(int nrOrcamento) {
		this.nrOrcamento = nrOrcamento;
	}

	public Timestamp getDtHrEmissao() {
		return dtHrEmissao;
	}

	public void setDtHrEmissao(Timestamp dtHrEmissao) {
		this.dtHrEmissao = dtHrEmissao;
	}

	public Timestamp getDtHrValidade() {
		return dtHrValidade;
	}

	public void setDtHrValidade(Timestamp dtHrValidade) {
		this.dtHrValidade = dtHrValidade;
	}

	/**
	 * Customer as a full Entidade, while nomeCliente and foneCliente hold a separate name and
	 * phone text; nothing here keeps the two in step.
	 */
	public Entidade getCliente() {
		if (cliente == null)
			cliente = new Entidade();
		return cliente;
	}

	public void setCliente(Entidade cliente) {
		this.cliente = cliente;
	}

	/**
	 * Same lazy pattern as getEmpresa. The employee, transportadora and preEntidade getters below
	 * also create a plain Entidade.
	 */
	public Entidade getFuncionario() {
		if (funcionario == null)
			funcionario = new Entidade();
		return funcionario;
	}

	public void setFuncionario(Entidade funcionario) {
		this.funcionario = funcionario;
	}

	/**
	 * Payment condition and payment type are both created empty on first read, like the other
	 * related objects.
	 */
	public CondicaoPagamento getCondicaoPagamento() {
		if (condicaoPagamento == null)
			condicaoPagamento = new CondicaoPagamento();
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public TipoPagamento getTipoPagamento() {
		if (tipoPagamento == null)
			tipoPagamento = new TipoPagamento();
		return tipoPagamento;
	}

	public void setTipoPagamento(TipoPagamento tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}

	public double getVlrFrete() {
		return vlrFrete;
	}

	public void setVlrFrete(double vlrFrete) {
		this.vlrFrete = vlrFrete;
	}

	public double getVlrDescontoProduto() {
		return vlrDescontoProduto;
	}

	public void setVlrDescontoProduto(double vlrDescontoProduto) {
		this.vlrDescontoProduto = vlrDescontoProduto;
	}

	public double getVlrDescontoServico() {
		return vlrDescontoServico;
	}

	public void setVlrDescontoServico(double vlrDescontoServico) {
		this.vlrDescontoServico = vlrDescontoServico;
	}

	public double getVlrAcrescimoProduto() {
		return vlrAcrescimoProduto;
	}

	public void setVlrAcrescimoProduto(double vlrAcrescimoProduto) {
		this.vlrAcrescimoProduto = vlrAcrescimoProduto;
	}

	public double getVlrAcrescimoServico() {
		return vlrAcrescimoServico;
	}

	public void setVlrAcrescimoServico(double vlrAcrescimoServico) {
		this.vlrAcrescimoServico = vlrAcrescimoServico;
	}

	public int getSituacao() {
		return situacao;
	}

	public void setSituacao(int situacao) {
		this.situacao = situacao;
	}

	public int getTipoFrete() {
		return tipoFrete;
	}

	public void setTipoFrete(int tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public String getAc() {
		return ac;
	}

	public void setAc(String ac) {
		this.ac = ac;
	}

	/**
	 * Lazy like the others; after setTabelaPreco(null) the next read creates a new empty
	 * TabelaPreco.
	 */
	public TabelaPreco getTabelaPreco() {
		if (tabelaPreco == null)
			tabelaPreco = new TabelaPreco();
		return tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public int getImpressoEcf() {
		return impressoEcf;
	}

	public void setImpressoEcf(int impressoEcf) {
		this.impressoEcf = impressoEcf;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Entidade getTransportadora() {
		if (transportadora == null)
			transportadora = new Entidade();
		return transportadora;
	}

	public void setTransportadora(Entidade transportadora) {
		this.transportadora = transportadora;
	}

	public Entidade getPreEntidade() {
		if (preEntidade == null)
			preEntidade = new Entidade();
		return preEntidade;
	}

	public void setPreEntidade(Entidade preEntidade) {
		this.preEntidade = preEntidade;
	}

	public Timestamp getDtHrAlteracao() {
		return dtHrAlteracao;
	}

	public void setDtHrAlteracao(Timestamp dtHrAlteracao) {
		this.dtHrAlteracao = dtHrAlteracao;
	}

	public int getIdMarcador() {
		return idMarcador;
	}

	public void setIdMarcador(int idMarcador) {
		this.idMarcador = idMarcador;
	}

	/**
	 * Reads tipo: 0 gives the normal label and 1 the pre-quote label. Any other value, for example
	 * 2, skips both cases and reaches the fallback text returned after the switch.
	 */
	public String getStrTipo() {
		switch (tipo) {
		case 0:
			return "Normal.";

		case 1:
			return "Pr\ufffd-Or\ufffdamento.";
		}

		return "Bruxaria.";
	}

	/**
	 * Starts from the fallback text and overwrites it on a matching case. Each case ends in break,
	 * so exactly one label is chosen: 0 CIF, 1 FOB, 2 third party, 9 no freight, and also 99,
	 * which the field comment does not list. Any other value, for example 3, returns the fallback.
	 */
	public String getStrTipoFrete() {
		String result = "VALOR INCORRETO";

		switch (tipoFrete) {
		case 0:
			result = "CIF - Por conta do Emitente";
			break;
		case 1:
			result = "FOB - Por conta do Destinat\ufffdrio";
			break;
		case 2:
			result = "Por conta de Terceiros";
			break;
		case 9:
			result = "SEM FRETE";
			break;
		case 99:
			result = "Emitente - (Peso Cubado)";
			break;
		}

		return result;
	}

	public String getNomeCliente() {
		return nomeCliente;
	}

	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}

	public String getFoneCliente() {
		return foneCliente;
	}

	public void setFoneCliente(String foneCliente) {
		this.foneCliente = foneCliente;
	}

	public int getIdMotivoCancelamento() {
		return idMotivoCancelamento;
	}

	public void setIdMotivoCancelamento(int idMotivoCancelamento) {
		this.idMotivoCancelamento = idMotivoCancelamento;
	}

	/**
	 * Unlike cliente and funcionario, the cancelling employee, projetista and vendedor are
	 * ViewEntidade objects, each created empty on first read.
	 */
	public ViewEntidade getFuncionarioCancelamento() {
		if (funcionarioCancelamento == null)
			funcionarioCancelamento = new ViewEntidade();
		return funcionarioCancelamento;
	}

	public void setFuncionarioCancelamento(ViewEntidade funcionarioCancelamento) {
		this.funcionarioCancelamento = funcionarioCancelamento;
	}

	public Timestamp getDtHrCancelamento() {
		return dtHrCancelamento;
	}

	public void setDtHrCancelamento(Timestamp dtHrCancelamento) {
		this.dtHrCancelamento = dtHrCancelamento;
	}

	/**
	 * Plain int references such as idIndicador, idDocGed, idTipoOperacao and idClassificacao
	 * default to 0 and are not checked against anything here.
	 */
	public int getIdIndicador() {
		return idIndicador;
	}

	public void setIdIndicador(int idIndicador) {
		this.idIndicador = idIndicador;
	}

	public ViewEntidade getProjetista() {
		if (projetista == null)
			projetista = new ViewEntidade();
		return projetista;
	}

	public void setProjetista(ViewEntidade projetista) {
		this.projetista = projetista;
	}

	public ViewEntidade getVendedor() {
		if (vendedor == null)
			vendedor = new ViewEntidade();
		return vendedor;
	}

	public void setVendedor(ViewEntidade vendedor) {
		this.vendedor = vendedor;
	}

	public int getOrigem() {
		return origem;
	}

	public void setOrigem(int origem) {
		this.origem = origem;
	}

	public int getIdDocGed() {
		return idDocGed;
	}

	public void setIdDocGed(int idDocGed) {
		this.idDocGed = idDocGed;
	}

	public int getIdTipoOperacao() {
		return idTipoOperacao;
	}

	public void setIdTipoOperacao(int idTipoOperacao) {
		this.idTipoOperacao = idTipoOperacao;
	}

	public double getVlrBaseIcms() {
		return vlrBaseIcms;
	}

	public void setVlrBaseIcms(double vlrBaseIcms) {
		this.vlrBaseIcms = vlrBaseIcms;
	}

	public double getVlrBaseIpi() {
		return vlrBaseIpi;
	}

	public void setVlrBaseIpi(double vlrBaseIpi) {
		this.vlrBaseIpi = vlrBaseIpi;
	}

	public double getVlrbaseIcmsSt() {
		return vlrbaseIcmsSt;
	}

	public void setVlrbaseIcmsSt(double vlrbaseIcmsSt) {
		this.vlrbaseIcmsSt = vlrbaseIcmsSt;
	}

	public double getVlrIcms() {
		return vlrIcms;
	}

	public void setVlrIcms(double vlrIcms) {
		this.vlrIcms = vlrIcms;
	}

	public double getVlrIpi() {
		return vlrIpi;
	}

	public void setVlrIpi(double vlrIpi) {
		this.vlrIpi = vlrIpi;
	}

	public double getVlrIcmsSt() {
		return vlrIcmsSt;
	}

	public void setVlrIcmsSt(double vlrIcmsSt) {
		this.vlrIcmsSt = vlrIcmsSt;
	}

	public double getVlrDifa() {
		return vlrDifa;
	}

	public void setVlrDifa(double vlrDifa) {
		this.vlrDifa = vlrDifa;
	}

	public double getPesoLiquido() {
		return pesoLiquido;
	}

	public void setPesoLiquido(double pesoLiquido) {
		this.pesoLiquido = pesoLiquido;
	}

	public double getPesoBruto() {
		return pesoBruto;
	}

	public void setPesoBruto(double pesoBruto) {
		this.pesoBruto = pesoBruto;
	}

	public double getPesoCubagem() {
		return pesoCubagem;
	}

	public void setPesoCubagem(double pesoCubagem) {
		this.pesoCubagem = pesoCubagem;
	}

	public int getQtdVolumes() {
		return qtdVolumes;
	}

	public void setQtdVolumes(int qtdVolumes) {
		this.qtdVolumes = qtdVolumes;
	}

	/**
	 * Last plain id field. Its default 0 cannot be told apart from an explicitly set 0.
	 */
	public int getIdClassificacao() {
		return idClassificacao;
	}

	public void setIdClassificacao(int idClassificacao) {
		this.idClassificacao = idClassificacao;
	}

}
