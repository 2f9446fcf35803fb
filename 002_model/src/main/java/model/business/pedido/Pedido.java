/*
 * Holds one sales order: its header numbers, the client, seller and representative, payment terms,
 * price table, dates, and its list of items, and derives the order's money totals from those
 * items. Getters for related objects create an empty instance on first use, so callers never
 * receive null from them. atualizaTotalizadores sums the non-cancelled items, reconciles discount
 * and surcharge between value and percentage, and stores vlrTotal and vlrIcmsSt. The per-piece and
 * ST price methods read the stored vlrTotal, so they only reflect item changes after
 * atualizaTotalizadores has run. The ST rate used everywhere is picked by tipoPedido.
 */
package model.business.pedido;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.condicaoPagamento.CondicaoPagamento;
import model.business.entidade.ViewEntidade;
import model.business.municipio.Municipio;
import model.business.tabelaPreco.TabelaPreco;
import model.business.tipoPagamento.TipoPagamento;

import sys.util.Funcoes;
import sys.util.Tipo;

public class Pedido implements Serializable{

	private static final long serialVersionUID = 1L;
	private int id;
	private int idEmpresa = 1;	
	private int nrPedido;	
	private ViewEntidade cliente  = null;
	private ViewEntidade vendedor = null;
	private ViewEntidade representante = null;
	private CondicaoPagamento condPagto = null;
	private TipoPagamento tipoPagto = null;
	private TabelaPreco tabPreco = null;
	private int idEmissaoNf;
	private int serie;
	private int serieNf;
	private int status = 0;
	private int cobrarSt;
	private int indice;//Indice para sinalizar qual é a linha do Banco
	private Municipio municipio = null;
    private int sincronizado = 0;
    private int marcadoJuncao = 0;
    private int entregue =0;
    private String bairro ="";
    /**
     * The default type drives the ST rate, so a new order is priced at the 11.2 percent rate until
     * the type is changed.
     */
    private TipoPedido tipoPedido = TipoPedido.ATACADO;
    private int numeroNF;
	/**
	 * Overwritten by each atualizaTotalizadores call, so a value given to setVlrProdutos lasts
	 * only until the next recalculation.
	 */
	private double vlrProdutos   = 0;	
	private double vlrDesconto   = 0;
	private double pcDesconto	 = 0;
	private double pcAcrescimo   = 0;
	private double vlrAcrescimo  = 0;
	private double vlrTotal      = 0;
	private	double vlrMedio		 = 0;
	private double vlrTotalDividido = 0;
	private double vlrIcmsSt = 0;	
	private Timestamp dtHrEmissao = null;
	private Timestamp dtHrDigitacao = null;
	private Timestamp dtHrEntrega = null;
	private Timestamp dtHrEntregaFinal = null;
	private Timestamp dtHrLiberacao = null;
	private String observacoes;
	private String nrPedidoRep;
	private int idOnline;
	private double pcComissaoVendedor = 0;
	private double pcComissaoRepresentante = 0;
	private int negociado = 0;
	private ArrayList<PedidoItem> items = null;
	private int tipoFrete =0;
	private double qtdPecas = 0;
	/**
	 * These cached fields are reassigned by their getters on every call, so values given to their
	 * setters are replaced on the next get.
	 */
	private double precoPorPecaST = 0;
	private double precoPorPeca = 0;
	private double vlrPedidoComST = 0;
	private double vlrPedidoSemST = 0;
	private double vlrST = 0;




	public Timestamp getDtHrEntrega() {
		return dtHrEntrega;
	}



	public void setDtHrEntrega(Timestamp dtHrEntrega) {
		this.dtHrEntrega = dtHrEntrega;
	}



	public Timestamp getDtHrEntregaFinal() {
		return dtHrEntregaFinal;
	}



	public void setDtHrEntregaFinal(Timestamp dtHrEntregaFinal) {
		this.dtHrEntregaFinal = dtHrEntregaFinal;
	}



	public Timestamp getDtHrLiberacao() {
		return dtHrLiberacao;
	}



	public void setDtHrLiberacao(Timestamp dtHrLiberacao) {
		this.dtHrLiberacao = dtHrLiberacao;
	}

	public void setDtHrDigitacao(Timestamp dtHrDigitacao) {
		this.dtHrDigitacao = dtHrDigitacao;
	}
	
	public Timestamp getDtHrDigitacao() {
		return dtHrDigitacao;
	}

	public String getBairro(){
		return bairro;
	}
	
	public Municipio getMunicipio(){
		return municipio;
	}
	
	public void setBairro(String bairro){
		this.bairro = bairro;
	}
	
    public void setMunicipio(Municipio municipio){
		this.municipio = municipio;
	}


	public int getNegociado() {
		return negociado;
	}



	public void setNegociado(int negociado) {
		this.negociado = negociado;
	}



	public static long getSerialversionuid() {
		return serialVersionUID;
	}



	public String getObservacoes() {
		return observacoes == null ? "" : observacoes;
	}



	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}



	public double getPcComissaoRepresentante() {
		return pcComissaoRepresentante;
	}



	public void setPcComissaoRepresentante(double pcComissaoRepresentante) {
		this.pcComissaoRepresentante = pcComissaoRepresentante;
	}



	public double getPcComissaoVendedor() {
		return pcComissaoVendedor;
	}



	public void setPcComissaoVendedor(double pcComissaoVendedor) {
		this.pcComissaoVendedor = pcComissaoVendedor;
	}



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

	
	
	public int getNrPedido() {
		return nrPedido;
	}

	
	
	public void setNrPedido(int nrPedido) {
		this.nrPedido = nrPedido;
	}

	
	
	public CondicaoPagamento getCondPagto() {
		// Lazily stores a new empty object in the field, so after the first call the field stays
		// non-null unless setCondPagto(null) clears it.
		if(condPagto == null)
			condPagto = new CondicaoPagamento();
		return condPagto;
	}

	
	
	public void setCondPagto(CondicaoPagamento condPagto) {
		this.condPagto = condPagto;
	}

	
	
	public TipoPagamento getTipoPagto() {
		if(tipoPagto == null)
			tipoPagto = new TipoPagamento();
		return tipoPagto;
	}

	
	
	public void setTipoPagto(TipoPagamento tipoPagto) {
		this.tipoPagto = tipoPagto;
	}


	
	public ViewEntidade getVendedor() {
		if(vendedor == null)
			vendedor = new ViewEntidade();
		return vendedor;
	}



	public void setVendedor(ViewEntidade vendedor) {
		this.vendedor = vendedor;
	}


	
	public int getIdEmissaoNf() {
		return idEmissaoNf;
	}

	
	
	public void setIdEmissaoNf(int idEmissaoNf) {
		this.idEmissaoNf = idEmissaoNf;
	}

	
	
	public int getSerie() {
		return serie;
	}

	
	
	public void setSerie(int serie) {
		this.serie = serie;
	}

	
	
	public int getSerieNf() {
		return serieNf;
	}

	
	
	public void setSerieNf(int serieNf) {
		this.serieNf = serieNf;
	}

	
	
	public int getStatus() {
		return status;
	}

	
	
	public void setStatus(int status) {
		this.status = status;
	}

	
	
	public int getCobrarSt() {
		return cobrarSt;
	}

	
	
	public void setCobrarSt(int cobrarSt) {
		this.cobrarSt = cobrarSt;
	}

	
	
	public int getIndice() {
		return indice;
	}

	
	
	public void setIndice(int indice) {
		this.indice = indice;
	}

	
	public int getSincronizado() {
		return sincronizado;
	}

	
	public void setSincronizado(int sincronizado) {
		this.sincronizado = sincronizado;
	}
	public int getMarcadoJuncao() {
		return marcadoJuncao;
	}

	public void setMarcadoJuncao(int marcadoJuncao) {
		this.marcadoJuncao = marcadoJuncao;
	}

	public int getEntregue() {
		return entregue;
	}

	public void setEntregue(int entregue) {
		this.entregue = entregue;
	}



	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}



	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}



	public int getNumeroNF() {
		return numeroNF;
	}



	public void setNumeroNF(int numeroNF) {
		this.numeroNF = numeroNF;
	}



	public double getVlrDesconto() {
		return vlrDesconto;
	}



	public void setVlrDesconto(double vlrDesconto) {
		this.vlrDesconto = vlrDesconto;
	}



	public double getVlrAcrescimo() {
		return vlrAcrescimo;
	}



	public void setVlrAcrescimo(double vlrAcrescimo) {
		this.vlrAcrescimo = vlrAcrescimo;
	}



	public double getVlrTotal() {
		return vlrTotal;
	}



	public void setVlrTotal(double vlrTotal) {
		this.vlrTotal = vlrTotal;
	}



	public double getVlrMedio() {
		return vlrMedio;
	}



	public void setVlrMedio(double vlrMedio) {
		this.vlrMedio = vlrMedio;
	}



	public double getVlrTotalDividido() {
		return vlrTotalDividido;
	}



	public void setVlrTotalDividido(double vlrTotalDividido) {
		this.vlrTotalDividido = vlrTotalDividido;
	}



	public double getVlrIcmsSt() {
		return vlrIcmsSt;
	}



	public void setVlrIcmsSt(double vlrIcmsSt) {
		this.vlrIcmsSt = vlrIcmsSt;
	}



	public Timestamp getDtHrEmissao() {
		return dtHrEmissao;
	}



	public void setDtHrEmissao(Timestamp dtHrEmissao) {
		this.dtHrEmissao = dtHrEmissao;
	}



	public String getNrPedidoRep() {
		return nrPedidoRep;
	}



	public void setNrPedidoRep(String nrPedidoRep) {
		this.nrPedidoRep = nrPedidoRep;
	}



	/**
	 * Returns the live list rather than a copy, and addItem, cancelaSeq and the totals all work on
	 * it; setItems installs the caller's list as is.
	 */
	public ArrayList<PedidoItem> getItems(){
		if (items == null)
			items = new ArrayList<PedidoItem>();
		return items;
	}



	public void setItems(ArrayList<PedidoItem> items) {
		this.items = items;
	}

	
	
	public void setCliente(ViewEntidade cliente) {
		this.cliente = cliente;
	}



	public ViewEntidade getCliente() {
		if(cliente == null)
			cliente = new ViewEntidade();
		return cliente;
	}



	public TabelaPreco getTabPreco() {
		if(tabPreco == null)
			tabPreco = new TabelaPreco();
		return tabPreco;
	}



	public void setTabPreco(TabelaPreco tabPreco) {
		this.tabPreco = tabPreco;
	}



	public double getPcAcrescimo() {
		return pcAcrescimo;
	}



	public double getPcDesconto() {
		return pcDesconto;
	}



	public double getVlrProdutos() {
		return vlrProdutos;
	}



	public void setPcAcrescimo(double pcAcrescimo) {
		this.pcAcrescimo = pcAcrescimo;
	}



	public void setPcDesconto(double pcDesconto) {
		this.pcDesconto = pcDesconto;
	}



	public void setVlrProdutos(double vlrProdutos) {
		this.vlrProdutos = vlrProdutos;
	}



	/**
	 * Scans all items still in the list for the highest seq and adds one: seqs 1, 4 and 2 give 5,
	 * and an empty list gives 1.
	 */
	public int getSeqItem(){
		int seq = 0;
		for (int i = 0; i < this.getItems().size(); i++) {
			if(this.getItems().get(i).getSeq() > seq)
				seq = this.getItems().get(i).getSeq();
		}
		return seq+1;
	}


	public void cancelaSeq(Integer seq){
		for (int i = 0; i < this.getItems().size(); i++) {
			// Only the first item with this seq is marked cancelled and removed. Once removed it
			// no longer counts in getSeqItem, so if it held the highest seq that number is handed
			// out again.
			if(this.getItems().get(i).getSeq() == seq){
				this.getItems().get(i).setCancelado(1);
				this.getItems().remove(i);
				break;
			}
		}
	}

	
	
	/**
	 * Worked example: items of 200 and 50 plus a cancelled 30 give vlrProdutos 250. With
	 * vlrDesconto 0 and pcDesconto 10, vlrDesconto becomes 25; with vlrAcrescimo 5, pcAcrescimo
	 * becomes 2. vlrTotal is 250 + 5 - 25 = 230, and for ATACADO vlrIcmsSt is 230 × 0.112 = 25.76.
	 * The method always returns true.
	 */
	public boolean atualizaTotalizadores(){
	this.vlrProdutos = 0;
	// Reads the field directly so that a null list is not replaced by an empty one here.
	if(this.items != null){
		for (int i = 0; i < items.size(); i++) {
			if(items.get(i).getCancelado() == 0){
				this.vlrProdutos += this.items.get(i).getTotalParcial();
			}
		}		
	}
	if(vlrProdutos > 0){
		// A positive value takes priority, and the percentage is recomputed from it. Once a
		// discount value has been set, a later change in vlrProdutos keeps the value and changes
		// the percentage: 25 on 500 becomes 5 percent.
		if(vlrDesconto > 0){
			pcDesconto = ((vlrDesconto * 100) / vlrProdutos);
		}else{
			vlrDesconto = (vlrProdutos * pcDesconto)/100;
		}
		
		if(vlrAcrescimo > 0){
			pcAcrescimo = ((vlrAcrescimo * 100) / vlrProdutos);
		}else{
			vlrAcrescimo = (vlrProdutos * pcAcrescimo)/100;
		}
	}else{
		vlrDesconto = 0.00;		
		vlrAcrescimo = 0.00;		
	}
	this.vlrTotal = this.vlrProdutos + this.vlrAcrescimo - this.vlrDesconto ;
	// getVlrST returns a percentage such as 11.2, hence the division by 100.
	this.vlrIcmsSt  = vlrTotal * (getVlrST() / 100);
	return true;
	}



	@Override
	public String toString() {
		// getCliente creates an empty client if none is set, so this never fails on a missing
		// client.
		return Funcoes.concatena(this.nrPedido, this.serie,
				Funcoes.getFmtValue(Tipo.DATA,this.dtHrEmissao),
				this.getCliente().toString());
	}
	
	/**
	 * Codes 1 to 9 have fixed labels. Zero or any other code falls back to the sync flag, and the
	 * unsynchronized text begins with a line break.
	 */
	public String getStrStatus() {
			switch (this.status) {
			case 1:
				return "FATURADO";
			case 2:
				return "CANCELADO";
			case 3:
				return "LIBERADO";
			case 4:
				return "ENTREGUE";
			case 5:
				return "COBRADO";
			case 6:
				return "FINALIZADO";
			case 7:
				return "JUNTADO";
			case 8:
				return "EXPEDIDO";	
			case 9:
				return "AGUARDANDO";		
			default:
				return (this.getSincronizado() == 0) ? "\n Pendente para envio."
						: "Sincronizado.";
			}
	}
	



	public void setIdOnline(int idOnline) {
		this.idOnline = idOnline;
	}



	public int getIdOnline() {
		return idOnline;
	}



	public int getTipoFrete() {
		return tipoFrete;
	}



	public void setTipoFrete(int tipoFrete) {
		this.tipoFrete = tipoFrete;
	}



	public String getStrNumSer(){
		// Number and series joined by a slash, for example 123/1.
		return new StringBuilder(String.valueOf(this.nrPedido)).append("/").append(this.serie).toString();
	}



	@Override
	public int hashCode() {
		// Uses only id, so all orders that have not been assigned an id share the hash code 0.
		return this.id;
	}



	/**
	 * Divides vlrTotal by the quantity of every item, cancelled ones included. A positive total
	 * with a zero quantity gives Infinity, because this is double division.
	 */
	public double getPrecoPorPeca() {
		precoPorPeca = 0;
		if(getPrecoTotal() > 0){
			precoPorPeca = (getPrecoTotal()/getQtdTotalPecas()); 
		}
		return precoPorPeca;
	}



	/**
	 * Unlike atualizaTotalizadores, this counts cancelled items that are still in the list.
	 */
	public double getQtdTotalPecas() {
		double qtd = 0;
		for(int i = 0;i < this.getItems().size();i++){
			qtd += this.getItems().get(i).getQtd();
		}
		return qtd;
	}



	public double getPrecoPorPecaST() {
		precoPorPecaST = 0;
		if(getPrecoTotalST() > 0){
			precoPorPecaST = (getPrecoTotalST()/getQtdTotalPecas());
		}
		return precoPorPecaST;
	}



	public double getPrecoTotal() {
		return getVlrTotal();
	}



	/**
	 * Adds the type's ST percentage on top of vlrTotal, for example 230 for ATACADO gives 230 +
	 * 25.76 = 255.76. The rates match getVlrST. A null tipoPedido makes the switch throw
	 * NullPointerException, and any other constant returns 0.
	 */
	public double getPrecoTotalST() {
		double vlr = getVlrTotal();
		// alíquota de ST conforme o tipo do pedido
		switch (getTipoPedido()) {
		case VAREJO:
			return vlr + (vlr * (22.4 / 100));
		case ATACADO:
			return vlr + (vlr * (11.2 / 100));			
		case S_ATACADO:
			return vlr + (vlr * (7.466666666666666 / 100));
		}		
		return 0;
	}



	/**
	 * Gives the same sum as getQtdTotalPecas, and also stores it in qtdPecas.
	 */
	public double getQtdPecas() {
		qtdPecas = 0;
		for(int i = 0; i < this.getItems().size();i++){
			qtdPecas+= this.getItems().get(i).getQtd();
		}
		return qtdPecas;
	}



	/**
	 * Has no zero guard: with no item quantity, a total of 0 gives NaN and a positive total gives
	 * Infinity.
	 */
	public double getPrecoPecaComST() {
		return (this.getPrecoTotalST()/this.getQtdTotalPecas());		
	}



	/**
	 * Returns the rate as a percentage, not an amount. Types other than the three listed give 0.
	 */
	public double getVlrST() {
		vlrST = 0;
		switch (getTipoPedido()) {
		case VAREJO:
			vlrST = 22.4;
			break;
		case ATACADO:
			vlrST = 11.2;
			break;
		case S_ATACADO:
			vlrST = 7.466666666666666;
			break;
		}
		return vlrST;
	}



	/**
	 * When altering, the item already present with the same codProduto takes over qtd, qtdPecas,
	 * qtdVolumes and vlUnit from the given item. It keeps its other fields and is re-added at the
	 * end of the list; with no such item, the given item is added.
	 */
	public void addItem(PedidoItem item,boolean alteracao) {
		if(alteracao){
			PedidoItem itemA = null;
			for(int i = 0;i< this.getItems().size();i++){
				// Matches on codProduto with equals, so an item in the list with a null code
				// throws here.
				if(this.getItems().get(i).getCodProduto().equals(item.getCodProduto())){
					itemA = this.getItems().get(i);
					this.getItems().remove(i);
				}
			}
			if(itemA != null){
				// Only the item fields are copied over. vlrProdutos and vlrTotal stay as they were
				// until atualizaTotalizadores is called.
				itemA.setQtd(item.getQtd());
				itemA.setQtdPecas(item.getQtdPecas());
				itemA.setQtdVolumes(item.getQtdVolumes());
				itemA.setVlUnit(item.getVlUnit());
			}
			this.getItems().add(itemA != null ? itemA : item);
		}else{
			this.getItems().add(item);
		}
		
	}



	/**
	 * Matches by codProduto only, so a cancelled item still in the list also counts as present.
	 */
	public boolean existeItem(PedidoItem item) {
		for(int i = 0;i< this.getItems().size();i++){
			if(this.getItems().get(i).getCodProduto().equals(item.getCodProduto())){
				return true;
			}
		}
		return false;
	}



	public void setQtdPecas(double qtdPecas) {
		this.qtdPecas = qtdPecas;
	}



	public void setPrecoPorPecaST(double precoPorPecaST) {
		this.precoPorPecaST = precoPorPecaST;
	}



	public void setPrecoPorPeca(double precoPorPeca) {
		this.precoPorPeca = precoPorPeca;
	}



	public void setVlrPedidoComST(double vlrPedidoComST) {
		this.vlrPedidoComST = vlrPedidoComST;
	}



	public double getVlrPedidoComST() {
		return vlrPedidoComST;
	}



	public void setVlrPedidoSemST(double vlrPedidoSemST) {
		this.vlrPedidoSemST = vlrPedidoSemST;
	}



	public double getVlrPedidoSemST() {
		return vlrPedidoSemST;
	}



	public void setVlrST(double vlrST) {
		this.vlrST = vlrST;
	}



	public void setRepresentante(ViewEntidade representante) {
		this.representante = representante;
	}



	/**
	 * Lazily creates an empty representative, as the other party getters do.
	 */
	public ViewEntidade getRepresentante() {
		if(this.representante == null)
			this.representante = new ViewEntidade();
		return representante;
	}
	

}
