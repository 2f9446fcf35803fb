/*
 * Flattened product row holding identifiers and texts, group id and name, price, minimum price,
 * stock and NCM code, plus idEmpresa and idTabPreco, which select the company and price list the
 * numbers belong to. The class does no lookups or checks. preco, precoMinimo and estoque are
 * values set by whoever fills the row and do not change when the underlying data does.
 */
package model.business.produto;

import java.io.Serializable;

/**
 * Product as the sales clients list it: one row per product and price list, with the price
 * and stock of the company. idProduto is the product id, id the row id.
 */
public class ViewProduto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * Rows are told apart by id; idProduto can repeat across rows, so code that wants one entry
     * per product must group by idProduto.
     */
    private int idProduto;
    private int idEmpresa;
    private int idTabPreco;
    private String codigo;
    private String gtin;
    private String referencia;
    private String descricao;
    private String unidade;
    /**
     * tipoProducao is free text; no allowed values are defined here.
     */
    private String tipoProducao;
    /**
     * idGrupo and grupo are set separately, so the name is not looked up from the id and the two
     * can disagree.
     */
    private int idGrupo;
    private String grupo;
    private double preco;
    /**
     * Nothing here keeps preco at or above precoMinimo, so a caller that enforces a floor must
     * compare the two; e.g. preco 9.50 with precoMinimo 10.00 is accepted as is.
     */
    private double precoMinimo;
    /**
     * estoque is a double and may be fractional or negative; no check is made.
     */
    private double estoque;
    private String ncm;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public int getIdTabPreco() {
        return idTabPreco;
    }

    public void setIdTabPreco(int idTabPreco) {
        this.idTabPreco = idTabPreco;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getGtin() {
        return gtin;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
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

    public String getTipoProducao() {
        return tipoProducao;
    }

    public void setTipoProducao(String tipoProducao) {
        this.tipoProducao = tipoProducao;
    }

    public int getIdGrupo() {
        return idGrupo;
    }

    public void setIdGrupo(int idGrupo) {
        this.idGrupo = idGrupo;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public double getPreco() {
        return preco;
    }

    public void setPreco(double preco) {
        this.preco = preco;
    }

    public double getPrecoMinimo() {
        return precoMinimo;
    }

    public void setPrecoMinimo(double precoMinimo) {
        this.precoMinimo = precoMinimo;
    }

    public double getEstoque() {
        return estoque;
    }

    public void setEstoque(double estoque) {
        this.estoque = estoque;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

}
