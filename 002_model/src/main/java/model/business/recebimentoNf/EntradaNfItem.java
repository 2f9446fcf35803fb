/*
 * Holds one item of an incoming document as a plain mutable bean: a product as both an object and
 * an int id, quantity and unit value, rate and code fields, lot, serial and validity data, and
 * several product codes. No field is derived from another; each getter returns the stored value
 * and each setter overwrites it with no check. Numeric fields start at 0 and object and String
 * fields at null until set. Serializing an instance also writes any linked NaturezaOperacao,
 * ViewProduto, Referencia or Lote that is set, so those values must be serializable too.
 */
package model.business.recebimentoNf;

import java.io.Serializable;
import java.sql.Date;

import model.business.cfop.NaturezaOperacao;
import model.business.produto.Lote;
import model.business.produto.Referencia;
import model.business.produto.ViewProduto;

public class EntradaNfItem implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * An int cannot be null, so a never-set id or idEntradaNf reads as 0.
     */
    private int id;
    private int idEntradaNf;
    private NaturezaOperacao cfop;
    /**
     * produto and idProduto are independent fields: setProduto does not update idProduto and
     * setIdProduto does not touch produto, so callers must keep the two in step themselves. The
     * same holds for referencia with idreferencia and for loteProduto with idLoteProduto.
     */
    private ViewProduto produto;
    private String descProduto;
    private int idProduto;
    /**
     * Quantities and values are binary doubles with no rounding here, so a sum such as 0.1 + 0.2
     * comes out as 0.30000000000000004; any rounding to money or unit precision is left to the
     * caller.
     */
    private double qtdade;
    private double vlrUnit;
    /**
     * Rates and the reduction and base percentages are stored exactly as passed in; nothing here
     * scales them, so whether 18 or 0.18 is meant is fixed only by the code that fills and reads
     * them.
     */
    private double aliquotaIcms;
    private double aliquotaIpi;
    private double aliquotaSubTrib;
    private String unidMed;
    private double vlrIpi;
    private double perReducaoIcms;
    private double percBcSubst;
    private String complemento;
    /**
     * The CST fields are Strings, so codes with leading zeros such as "00" keep them, which an int
     * field would drop.
     */
    private String cstEntrada;
    private String cstPis;
    private String cstCofins;
    private Referencia referencia;
    private int idreferencia;
    private String nrLote;
    private String nrSerial;
    /**
     * A java.sql.Date, so the value can go straight to a JDBC DATE parameter without conversion.
     */
    private Date dtValidade;
    private Lote loteProduto;
    private int idLoteProduto;
    /**
     * Only stored; nothing in this class computes it from vlrUnit or any other field.
     */
    private double vlrCustoAnterior;
    private double aliquotaPis;
    private double aliquotaCofins;
    private String tipoItem;
    private String cstIpi;
    /**
     * codigoProduto, codigoProdForn and codigoEan are held side by side as Strings, with no check
     * here that they agree with produto or with each other.
     */
    private String codigoProduto;
    private String codigoProdForn;
    private String codigoEan;
    private String ncmOrigem;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdEntradaNf() {
        return idEntradaNf;
    }

    public void setIdEntradaNf(int idEntradaNf) {
        this.idEntradaNf = idEntradaNf;
    }

    public NaturezaOperacao getCfop() {
        return cfop;
    }

    public void setCfop(NaturezaOperacao cfop) {
        this.cfop = cfop;
    }

    /**
     * Returns null until setProduto is called; unlike the romaneio classes, no getter here creates
     * an empty object on demand.
     */
    public ViewProduto getProduto() {
        return produto;
    }

    public void setProduto(ViewProduto produto) {
        this.produto = produto;
    }

    public String getDescProduto() {
        return descProduto;
    }

    public void setDescProduto(String descProduto) {
        this.descProduto = descProduto;
    }

    public int getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public double getQtdade() {
        return qtdade;
    }

    public void setQtdade(double qtdade) {
        this.qtdade = qtdade;
    }

    public double getVlrUnit() {
        return vlrUnit;
    }

    public void setVlrUnit(double vlrUnit) {
        this.vlrUnit = vlrUnit;
    }

    public double getAliquotaIcms() {
        return aliquotaIcms;
    }

    public void setAliquotaIcms(double aliquotaIcms) {
        this.aliquotaIcms = aliquotaIcms;
    }

    public double getAliquotaIpi() {
        return aliquotaIpi;
    }

    public void setAliquotaIpi(double aliquotaIpi) {
        this.aliquotaIpi = aliquotaIpi;
    }

    public double getAliquotaSubTrib() {
        return aliquotaSubTrib;
    }

    public void setAliquotaSubTrib(double aliquotaSubTrib) {
        this.aliquotaSubTrib = aliquotaSubTrib;
    }

    public String getUnidMed() {
        return unidMed;
    }

    public void setUnidMed(String unidMed) {
        this.unidMed = unidMed;
    }

    public double getVlrIpi() {
        return vlrIpi;
    }

    public void setVlrIpi(double vlrIpi) {
        this.vlrIpi = vlrIpi;
    }

    public double getPerReducaoIcms() {
        return perReducaoIcms;
    }

    public void setPerReducaoIcms(double perReducaoIcms) {
        this.perReducaoIcms = perReducaoIcms;
    }

    public double getPercBcSubst() {
        return percBcSubst;
    }

    public void setPercBcSubst(double percBcSubst) {
        this.percBcSubst = percBcSubst;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getCstEntrada() {
        return cstEntrada;
    }

    public void setCstEntrada(String cstEntrada) {
        this.cstEntrada = cstEntrada;
    }

    public String getCstPis() {
        return cstPis;
    }

    public void setCstPis(String cstPis) {
        this.cstPis = cstPis;
    }

    public String getCstCofins() {
        return cstCofins;
    }

    public void setCstCofins(String cstCofins) {
        this.cstCofins = cstCofins;
    }

    public Referencia getReferencia() {
        return referencia;
    }

    public void setReferencia(Referencia referencia) {
        this.referencia = referencia;
    }

    public int getIdreferencia() {
        return idreferencia;
    }

    public void setIdreferencia(int idreferencia) {
        this.idreferencia = idreferencia;
    }

    public String getNrLote() {
        return nrLote;
    }

    public void setNrLote(String nrLote) {
        this.nrLote = nrLote;
    }

    public String getNrSerial() {
        return nrSerial;
    }

    public void setNrSerial(String nrSerial) {
        this.nrSerial = nrSerial;
    }

    public Date getDtValidade() {
        return dtValidade;
    }

    public void setDtValidade(Date dtValidade) {
        this.dtValidade = dtValidade;
    }

    public Lote getLoteProduto() {
        return loteProduto;
    }

    public void setLoteProduto(Lote loteProduto) {
        this.loteProduto = loteProduto;
    }

    public int getIdLoteProduto() {
        return idLoteProduto;
    }

    public void setIdLoteProduto(int idLoteProduto) {
        this.idLoteProduto = idLoteProduto;
    }

    public double getVlrCustoAnterior() {
        return vlrCustoAnterior;
    }

    public void setVlrCustoAnterior(double vlrCustoAnterior) {
        this.vlrCustoAnterior = vlrCustoAnterior;
    }

    public double getAliquotaPis() {
        return aliquotaPis;
    }

    public void setAliquotaPis(double aliquotaPis) {
        this.aliquotaPis = aliquotaPis;
    }

    public double getAliquotaCofins() {
        return aliquotaCofins;
    }

    public void setAliquotaCofins(double aliquotaCofins) {
        this.aliquotaCofins = aliquotaCofins;
    }

    public String getTipoItem() {
        return tipoItem;
    }

    public void setTipoItem(String tipoItem) {
        this.tipoItem = tipoItem;
    }

    public String getCstIpi() {
        return cstIpi;
    }

    public void setCstIpi(String cstIpi) {
        this.cstIpi = cstIpi;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getCodigoProdForn() {
        return codigoProdForn;
    }

    public void setCodigoProdForn(String codigoProdForn) {
        this.codigoProdForn = codigoProdForn;
    }

    public String getCodigoEan() {
        return codigoEan;
    }

    public void setCodigoEan(String codigoEan) {
        this.codigoEan = codigoEan;
    }

    public String getNcmOrigem() {
        return ncmOrigem;
    }

    public void setNcmOrigem(String ncmOrigem) {
        this.ncmOrigem = ncmOrigem;
    }
}
