/*
 * Adds its own fields on top of PedidoItem. These are the parent OrcamentoVenda, the Produto,
 * Referencia and TabelaPreco objects, and quantity, price, size, barcode, tax and flag values.
 * Each accessor only stores or returns its own field, so none of these values is derived from
 * another in this class.
 */
package model.business.orcamentoVenda;

import model.business.pedido.PedidoItem;
import model.business.produto.Produto;
import model.business.produto.Referencia;
import model.business.tabelaPreco.TabelaPreco;

/**
 * Item of a sales quote (TORCAMENTO_VENDA_I). It is a PedidoItem, so the item DAOs can save it as one.
 */
public class OrcamentoVendaItem extends PedidoItem {

    /**
     * Each serializable class in a hierarchy is checked against its own serialization id, so this
     * value covers the fields declared in this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field holds the whole OrcamentoVenda object, not its id, so getOrcamento returns that
     * shared reference. It is null until setOrcamento is called.
     */
    private OrcamentoVenda orcamento;
    private Produto produto;
    private Referencia referencia;
    private TabelaPreco tabelaPreco;
    /**
     * qtdade is an int, so only whole numbers fit. largura, altura and qtdMetros are doubles and
     * can hold fractions.
     */
    private int qtdade;
    private double vlrUnit;
    private String unimed;
    private double largura;
    private double altura;
    /**
     * qtdMetros is stored, not computed. Setting largura to 2.0 and altura to 1.5 leaves it at its
     * previous value, which is 0.0 on a new item, until setQtdMetros is called.
     */
    private double qtdMetros;
    private String codigoBarras;
    /**
     * vlrTotal is stored as given. For qtdade 4 and vlrUnit 12.5, it stays 0.0 on a new item until
     * setVlrTotal(50.0) is called, so the caller must keep it consistent with the quantity and
     * price.
     */
    private double vlrTotal;
    /**
     * servico and imprimeEspecificacao are ints with no constants defined here. Any int is
     * accepted, and both start at 0.
     */
    private int servico;
    private int idPrazoEntrega;
    private String complemento;
    /**
     * pcIpi and vlrCst are doubles stored without rounding or range check. Nothing in this class
     * applies pcIpi to vlrTotal.
     */
    private double pcIpi;
    private double vlrCst;
    private int imprimeEspecificacao;

    public OrcamentoVenda getOrcamento() {
        return orcamento;
    }

    public void setOrcamento(OrcamentoVenda orcamento) {
        this.orcamento = orcamento;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public Referencia getReferencia() {
        return referencia;
    }

    public void setReferencia(Referencia referencia) {
        this.referencia = referencia;
    }

    public TabelaPreco getTabelaPreco() {
        return tabelaPreco;
    }

    public void setTabelaPreco(TabelaPreco tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public int getQtdade() {
        return qtdade;
    }

    public void setQtdade(int qtdade) {
        this.qtdade = qtdade;
    }

    public double getVlrUnit() {
        return vlrUnit;
    }

    public void setVlrUnit(double vlrUnit) {
        this.vlrUnit = vlrUnit;
    }

    public String getUnimed() {
        return unimed;
    }

    public void setUnimed(String unimed) {
        this.unimed = unimed;
    }

    public double getLargura() {
        return largura;
    }

    public void setLargura(double largura) {
        this.largura = largura;
    }

    public double getAltura() {
        return altura;
    }

    public void setAltura(double altura) {
        this.altura = altura;
    }

    public double getQtdMetros() {
        return qtdMetros;
    }

    public void setQtdMetros(double qtdMetros) {
        this.qtdMetros = qtdMetros;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    public double getVlrTotal() {
        return vlrTotal;
    }

    public void setVlrTotal(double vlrTotal) {
        this.vlrTotal = vlrTotal;
    }

    public int getServico() {
        return servico;
    }

    public void setServico(int servico) {
        this.servico = servico;
    }

    public int getIdPrazoEntrega() {
        return idPrazoEntrega;
    }

    public void setIdPrazoEntrega(int idPrazoEntrega) {
        this.idPrazoEntrega = idPrazoEntrega;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public double getPcIpi() {
        return pcIpi;
    }

    public void setPcIpi(double pcIpi) {
        this.pcIpi = pcIpi;
    }

    public double getVlrCst() {
        return vlrCst;
    }

    public void setVlrCst(double vlrCst) {
        this.vlrCst = vlrCst;
    }

    public int getImprimeEspecificacao() {
        return imprimeEspecificacao;
    }

    public void setImprimeEspecificacao(int imprimeEspecificacao) {
        this.imprimeEspecificacao = imprimeEspecificacao;
    }

}
