/*
 * Holds one sales-order line as plain fields with no validation: the line's ids and sequence,
 * product id and code, description, unit, quantities, cost and price data, and a cancel flag. Only
 * getTotalParcial derives a value; every other method reads or writes a single field.
 * OrdemServicoItem extends this class, maps its own names onto qtd, vlUnit, unidade and
 * codProduto, and fills idPedido and idProduto from linked objects.
 */
package model.business.pedido;

import java.io.Serializable;

/**
 * Item of a sales order (TPEDIDO_VENDAI). codProduto is the bar code that Pedido matches items by;
 * cancelado 1 marks a cancelled item.
 */
public class PedidoItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int idPedido;
    /**
     * seq is printed as the first column of each item line in RelPedido.
     */
    private int seq;
    /**
     * idProduto and codProduto are separate fields; setting one does not update the other, so a
     * caller must keep them consistent.
     */
    private int idProduto;
    private String codProduto;
    private String descricao;
    private String unidade;
    private double qtd;
    /**
     * qtdPecas and qtdVolumes are kept apart from qtd and do not enter getTotalParcial.
     */
    private double qtdPecas;
    private double qtdVolumes;
    /**
     * The cost fields below are stored only; no method here sums them or compares them with
     * vlUnit.
     */
    private double custo;
    private int idTabPreco;
    private double vlUnitOld;
    private double vlUnit;
    private String ncm;
    private double pcQuebraMp;
    private double vlrTotalMaoObra;
    private double vlrTotalMaquina;
    private double vlrCustoMp;
    private double vlrCustoInsumos;
    /**
     * Any non-zero value makes RelPedido leave the line out of the printed items; getTotalParcial
     * does not look at it.
     */
    private int cancelado;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(int idPedido) {
        this.idPedido = idPedido;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public double getQtd() {
        return qtd;
    }

    public void setQtd(double qtd) {
        this.qtd = qtd;
    }

    public double getQtdPecas() {
        return qtdPecas;
    }

    public void setQtdPecas(double qtdPecas) {
        this.qtdPecas = qtdPecas;
    }

    public double getQtdVolumes() {
        return qtdVolumes;
    }

    public void setQtdVolumes(double qtdVolumes) {
        this.qtdVolumes = qtdVolumes;
    }

    public double getCusto() {
        return custo;
    }

    public void setCusto(double custo) {
        this.custo = custo;
    }

    public int getIdTabPreco() {
        return idTabPreco;
    }

    public void setIdTabPreco(int idTabPreco) {
        this.idTabPreco = idTabPreco;
    }

    public double getVlUnitOld() {
        return vlUnitOld;
    }

    public void setVlUnitOld(double vlUnitOld) {
        this.vlUnitOld = vlUnitOld;
    }

    public double getVlUnit() {
        return vlUnit;
    }

    public void setVlUnit(double vlUnit) {
        this.vlUnit = vlUnit;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public double getPcQuebraMp() {
        return pcQuebraMp;
    }

    public void setPcQuebraMp(double pcQuebraMp) {
        this.pcQuebraMp = pcQuebraMp;
    }

    public double getVlrTotalMaoObra() {
        return vlrTotalMaoObra;
    }

    public void setVlrTotalMaoObra(double vlrTotalMaoObra) {
        this.vlrTotalMaoObra = vlrTotalMaoObra;
    }

    public double getVlrTotalMaquina() {
        return vlrTotalMaquina;
    }

    public void setVlrTotalMaquina(double vlrTotalMaquina) {
        this.vlrTotalMaquina = vlrTotalMaquina;
    }

    public double getVlrCustoMp() {
        return vlrCustoMp;
    }

    public void setVlrCustoMp(double vlrCustoMp) {
        this.vlrCustoMp = vlrCustoMp;
    }

    public double getVlrCustoInsumos() {
        return vlrCustoInsumos;
    }

    public void setVlrCustoInsumos(double vlrCustoInsumos) {
        this.vlrCustoInsumos = vlrCustoInsumos;
    }

    public int getCancelado() {
        return cancelado;
    }

    public void setCancelado(int cancelado) {
        this.cancelado = cancelado;
    }

    /** Quantity times unit price. */
    public double getTotalParcial() {
        // Computed on each call and never cached: qtd 2.5 and vlUnit 4.0 give 10.0. Because this
        // is double arithmetic, results can carry binary rounding, e.g. 3 times 0.1 gives
        // 0.30000000000000004, so callers round before display or comparison.
        return this.qtd * this.vlUnit;
    }

}
