/*
 * Holds one product record as a mutable bean: identifiers, descriptions, stock, cost and price
 * figures, scale settings, fiscal codes and links to related catalog objects, each reached through
 * a getter and setter pair. Several getters fill in a default the first time they find their field
 * null and store it there, so merely reading a property can change the object's state. The getStr
 * methods turn stored numeric or text codes into display labels through switch statements, and
 * where a defaulting getter exists they go through it, so an unset code is shown with its default
 * label. Because the class implements Serializable, every non-null object it references is written
 * out along with it.
 */
package model.business.produto;

import java.io.Serializable;
import java.sql.Date;

import model.business.fabricante.Fabricante;
import model.business.grupoProduto.GrupoProduto;
import model.business.linhaProduto.LinhaProduto;
import model.business.tipoServico.TipoServico;

import sys.util.Funcoes;

/**
 * Has only the no-argument constructor, so a fresh instance starts with null references, zero
 * numbers and null codes; the fiscal defaults appear only once the matching getter has been
 * called.
 */
public class Produto implements Serializable {

    /**
     * Fixed at 1L, so streams written before fields were added are still accepted on reading; any
     * field missing from such a stream comes back as null or zero.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null until assigned, and the only input to hashCode, so a product's hash changes when its id
     * is set.
     */
    private Integer id;
    private Integer sequencial;
    /**
     * Public as well as reachable through getCodigo and setCodigo; both paths reach the same
     * field, with no check on the value.
     */
    public String codigo;
    private String gtin;
    private String referencia;
    /**
     * Public like codigo, so callers may assign it directly and skip setDescricao; neither path
     * checks the text.
     */
    public String descricao;
    private String unidade;
    private LinhaProduto linhaProduto;
    private GrupoProduto grupoProduto;
    private double estoqueMinimo;
    private double custo;
    private double custoMedio;
    /**
     * Stays null until getSt runs or setSt is called; getSt then creates an empty instance on
     * demand.
     */
    private SituacaoTributaria st;
    private double pcRedIcms;
    private ClassFiscal classFiscal;
    /**
     * Read through getCst, which replaces null with "90" and stores it, so the field is non-null
     * after the first read.
     */
    private String cst;
    private String ncm;
    private String cest;
    private double pcBaseIcmsSubst;
    private double aliquotaIcmsSubst;
    private String balReceita;
    private String balValidade;
    private String balTipoImpressao;
    private Integer balTipoValidade;
    private int balPesarExportar;
    private double pcComissao;
    private Integer tipoProducao;
    private double pesoLiquido;
    private double pesoBruto;
    private TipoItem tipoItem;
    private String exIpi;
    private TabelaServico lst;
    private Integer idGenero;
    private String cstEntrada;
    private Integer situacao;
    private int controlaLote;
    private Integer tipoLote;
    private Integer isentoIcms;
    /**
     * Raw image bytes, kept as the same array reference that setFoto receives.
     */
    private byte[] foto;
    private String cstPis;
    private String cstCofins;
    private String cstIpi;
    private double aliqPis;
    private double aliqCofins;
    /**
     * Primitive code read directly by getStrCstOrigem; an unset product holds 0, which maps to the
     * first origin label.
     */
    private int cstOrigem;
    private String codLst;
    private String codTipoItem;
    /**
     * A java.sql.Date, so it keeps the calendar date that a persistence layer hands over; setter
     * and getter share the same mutable object.
     */
    private Date dataCadastro;
    private Integer digitarComplementoNf;
    private Integer idProdutoSemelhante;
    private double pesoCubado;
    /**
     * Primitive, so an unset product holds 0 and getStrTipoMovEstoque reads the field directly
     * without a defaulting getter.
     */
    private int tipoMovEstoque;
    private int pedirComplementoNf;
    private ControleEspecial controleEspecial;
    private LocalEstoque locEstoque;
    private String observacoes;
    private double precoMinimo;
    private double preco;
    private double ipiCompra;
    private String cstEntradaCofins;
    private String cstEntradaPis;
    private String frequencia;
    private String potencia;
    private String tensaoPrimaria;
    private Modelo modelo;
    private String tensaoSecundaria;
    /**
     * Primitive code whose label comes from getStrTipoStServico; 0 is both the unset value and a
     * listed case.
     */
    private int tipoStServico;
    private TipoServico tipoServico;
    private double qtCaixa;
    private String codigoSite;
    private TextoAdicionalNf textoAdicionalNf;
    private Integer idCst;
    private Departamento departamento;
    private Anp anp;
    private Integer idMarkup;
    private Fabricante fabricante;
    private String descricaoSecundaria;
    private double precoMaximo;
    private double precoFracionado;
    private int generico;

    /**
     * Builds an empty product; no defaults are applied here, and they arrive lazily through the
     * getters for cst, cstEntrada, cstPis, cstIpi, situacao, tipoProducao, controleEspecial, st,
     * classFiscal and linhaProduto.
     */
    public Produto() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSequencial() {
        return sequencial;
    }

    public void setSequencial(Integer sequencial) {
        this.sequencial = sequencial;
    }

    /**
     * Uses the id itself as the hash, so a product with id 42 hashes to 42. Every product not yet
     * given an id hashes to 0, and equals is not overridden in this class.
     */
    @Override
    public int hashCode() {
        // The null check stops an unsaved product from throwing during auto-unboxing when it is
        // put into a hash-based collection.
        return id == null ? 0 : id;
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

    /**
     * Returns a non-null value even when none was set: the first call stores a new empty
     * LinhaProduto, so chained calls such as getLinhaProduto().getX() need no null check.
     */
    public LinhaProduto getLinhaProduto() {
        // If setLinhaProduto(null) is called, the next read replaces the null with another fresh
        // empty instance instead of returning null.
        if (linhaProduto == null) {
            linhaProduto = new LinhaProduto();
        }
        return linhaProduto;
    }

    public void setLinhaProduto(LinhaProduto linhaProduto) {
        this.linhaProduto = linhaProduto;
    }

    /**
     * Unlike getLinhaProduto, there is no lazy creation here, so this returns null until
     * setGrupoProduto is called and callers must check for it.
     */
    public GrupoProduto getGrupoProduto() {
        return grupoProduto;
    }

    public void setGrupoProduto(GrupoProduto grupoProduto) {
        this.grupoProduto = grupoProduto;
    }

    public double getEstoqueMinimo() {
        return estoqueMinimo;
    }

    public void setEstoqueMinimo(double estoqueMinimo) {
        this.estoqueMinimo = estoqueMinimo;
    }

    public double getCusto() {
        return custo;
    }

    public void setCusto(double custo) {
        this.custo = custo;
    }

    public double getCustoMedio() {
        return custoMedio;
    }

    public void setCustoMedio(double custoMedio) {
        this.custoMedio = custoMedio;
    }

    /**
     * Creates and stores an empty SituacaoTributaria on the first read of a null field, so the
     * returned object stays the same one on every later call until setSt replaces it.
     */
    public SituacaoTributaria getSt() {
        if (st == null) {
            st = new SituacaoTributaria();
        }
        return st;
    }

    public void setSt(SituacaoTributaria st) {
        this.st = st;
    }

    public double getPcRedIcms() {
        return pcRedIcms;
    }

    public void setPcRedIcms(double pcRedIcms) {
        this.pcRedIcms = pcRedIcms;
    }

    /**
     * Same lazy pattern as getSt: a null field gets a new empty ClassFiscal that is kept, so
     * changes a caller makes on the returned object persist in this product.
     */
    public ClassFiscal getClassFiscal() {
        if (classFiscal == null) {
            classFiscal = new ClassFiscal();
        }
        return classFiscal;
    }

    public void setClassFiscal(ClassFiscal classFiscal) {
        this.classFiscal = classFiscal;
    }

    /**
     * Writes "90" into the field when it is null, so a product that never had a CST set reports
     * "90" and getStrCst shows the label for case 90.
     */
    public String getCst() {
        if (cst == null) {
            cst = "90";
        }
        return cst;
    }

    public void setCst(String cst) {
        this.cst = cst;
    }

    public double getPcBaseIcmsSubst() {
        return pcBaseIcmsSubst;
    }

    public void setPcBaseIcmsSubst(double pcBaseIcmsSubst) {
        this.pcBaseIcmsSubst = pcBaseIcmsSubst;
    }

    public double getAliquotaIcmsSubst() {
        return aliquotaIcmsSubst;
    }

    public void setAliquotaIcmsSubst(double aliquotaIcmsSubst) {
        this.aliquotaIcmsSubst = aliquotaIcmsSubst;
    }

    public String getBalReceita() {
        return balReceita;
    }

    public void setBalReceita(String balReceita) {
        this.balReceita = balReceita;
    }

    public String getBalValidade() {
        return balValidade;
    }

    public void setBalValidade(String balValidade) {
        this.balValidade = balValidade;
    }

    public String getBalTipoImpressao() {
        return balTipoImpressao;
    }

    public void setBalTipoImpressao(String balTipoImpressao) {
        this.balTipoImpressao = balTipoImpressao;
    }

    public Integer getBalTipoValidade() {
        return balTipoValidade;
    }

    public void setBalTipoValidade(Integer balTipoValidade) {
        this.balTipoValidade = balTipoValidade;
    }

    public int getBalPesarExportar() {
        return balPesarExportar;
    }

    public void setBalPesarExportar(int balPesarExportar) {
        this.balPesarExportar = balPesarExportar;
    }

    public double getPcComissao() {
        return pcComissao;
    }

    public void setPcComissao(double pcComissao) {
        this.pcComissao = pcComissao;
    }

    /**
     * Turns null into 0 and stores it, which lets getStrTipoProducao switch on the result without
     * the Integer unboxing throwing for an unset value.
     */
    public Integer getTipoProducao() {
        if (tipoProducao == null) {
            tipoProducao = 0;
        }
        return tipoProducao;
    }

    public void setTipoProducao(Integer tipoProducao) {
        this.tipoProducao = tipoProducao;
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

    public TipoItem getTipoItem() {
        return tipoItem;
    }

    public void setTipoItem(TipoItem tipoItem) {
        this.tipoItem = tipoItem;
    }

    public String getExIpi() {
        return exIpi;
    }

    public void setExIpi(String exIpi) {
        this.exIpi = exIpi;
    }

    public TabelaServico getLst() {
        return lst;
    }

    public void setLst(TabelaServico lst) {
        this.lst = lst;
    }

    public Integer getIdGenero() {
        return idGenero;
    }

    public void setIdGenero(Integer idGenero) {
        this.idGenero = idGenero;
    }

    /**
     * Same default as getCst: null becomes "90", which is stored and returned, so getStrCstEntrada
     * shows case 90 for a product with no entry code.
     */
    public String getCstEntrada() {
        if (cstEntrada == null) {
            cstEntrada = "90";
        }
        return cstEntrada;
    }

    public void setCstEntrada(String cstEntrada) {
        this.cstEntrada = cstEntrada;
    }

    /**
     * Null becomes 1, so a product whose situacao was never set is reported by getStrSituacao as
     * "Ativo".
     */
    public Integer getSituacao() {
        if (situacao == null) {
            situacao = 1;
        }
        return situacao;
    }

    public void setSituacao(Integer situacao) {
        this.situacao = situacao;
    }

    public int getControlaLote() {
        return controlaLote;
    }

    public void setControlaLote(int controlaLote) {
        this.controlaLote = controlaLote;
    }

    public Integer getTipoLote() {
        return tipoLote;
    }

    public void setTipoLote(Integer tipoLote) {
        this.tipoLote = tipoLote;
    }

    public Integer getIsentoIcms() {
        return isentoIcms;
    }

    public void setIsentoIcms(Integer isentoIcms) {
        this.isentoIcms = isentoIcms;
    }

    /**
     * Returns the stored array itself, so a caller that changes its bytes changes this product's
     * image too.
     */
    public byte[] getFoto() {
        return foto;
    }

    /**
     * Stores the caller's array reference as is; later changes to that array by the caller also
     * show through getFoto.
     */
    public void setFoto(byte[] foto) {
        this.foto = foto;
    }

    /**
     * Defaults a null code to "99" and keeps it, so getStrCstPis labels an unset product with case
     * 99, the label starting "99 - Outras".
     */
    public String getCstPis() {
        if (cstPis == null) {
            cstPis = "99";
        }
        return cstPis;
    }

    public void setCstPis(String cstPis) {
        this.cstPis = cstPis;
    }

    /**
     * No default here, unlike getCstPis: an unset COFINS code stays null.
     */
    public String getCstCofins() {
        return cstCofins;
    }

    public void setCstCofins(String cstCofins) {
        this.cstCofins = cstCofins;
    }

    /**
     * Null becomes "00" and is stored, which getStrCstIpi maps to case 0, the label starting "00 -
     * Entrada".
     */
    public String getCstIpi() {
        if (cstIpi == null) {
            cstIpi = "00";
        }
        return cstIpi;
    }

    public void setCstIpi(String cstIpi) {
        this.cstIpi = cstIpi;
    }

    public double getAliqPis() {
        return aliqPis;
    }

    public void setAliqPis(double aliqPis) {
        this.aliqPis = aliqPis;
    }

    public double getAliqCofins() {
        return aliqCofins;
    }

    public void setAliqCofins(double aliqCofins) {
        this.aliqCofins = aliqCofins;
    }

    public int getCstOrigem() {
        return cstOrigem;
    }

    public void setCstOrigem(int cstOrigem) {
        this.cstOrigem = cstOrigem;
    }

    /**
     * Returns the stored Date object itself, so changing it through the caller's reference alters
     * this product.
     */
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public Integer getDigitarComplementoNf() {
        return digitarComplementoNf;
    }

    public void setDigitarComplementoNf(Integer digitarComplementoNf) {
        this.digitarComplementoNf = digitarComplementoNf;
    }

    public Integer getIdProdutoSemelhante() {
        return idProdutoSemelhante;
    }

    public void setIdProdutoSemelhante(Integer idProdutoSemelhante) {
        this.idProdutoSemelhante = idProdutoSemelhante;
    }

    public double getPesoCubado() {
        return pesoCubado;
    }

    public void setPesoCubado(double pesoCubado) {
        this.pesoCubado = pesoCubado;
    }

    public int getTipoMovEstoque() {
        return tipoMovEstoque;
    }

    public void setTipoMovEstoque(int tipoMovEstoque) {
        this.tipoMovEstoque = tipoMovEstoque;
    }

    public int getPedirComplementoNf() {
        return pedirComplementoNf;
    }

    public void setPedirComplementoNf(int pedirComplementoNf) {
        this.pedirComplementoNf = pedirComplementoNf;
    }

    /**
     * Falls back to ControleEspecial.SEM_CONTROLE and stores it, so this getter returns null only
     * if the enum constant itself were null.
     */
    public ControleEspecial getControleEspecial() {
        if (controleEspecial == null) {
            controleEspecial = ControleEspecial.SEM_CONTROLE;
        }
        return controleEspecial;
    }

    public void setControleEspecial(ControleEspecial controleEspecial) {
        this.controleEspecial = controleEspecial;
    }

    public LocalEstoque getLocEstoque() {
        return locEstoque;
    }

    public void setLocEstoque(LocalEstoque locEstoque) {
        this.locEstoque = locEstoque;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public double getPrecoMinimo() {
        return precoMinimo;
    }

    public void setPrecoMinimo(double precoMinimo) {
        this.precoMinimo = precoMinimo;
    }

    public double getIpiCompra() {
        return ipiCompra;
    }

    public void setIpiCompra(double ipiCompra) {
        this.ipiCompra = ipiCompra;
    }

    public String getCstEntradaCofins() {
        return cstEntradaCofins;
    }

    public void setCstEntradaCofins(String cstEntradaCofins) {
        this.cstEntradaCofins = cstEntradaCofins;
    }

    public String getCstEntradaPis() {
        return cstEntradaPis;
    }

    public void setCstEntradaPis(String cstEntradaPis) {
        this.cstEntradaPis = cstEntradaPis;
    }

    public String getFrequencia() {
        return frequencia;
    }

    public void setFrequencia(String frequencia) {
        this.frequencia = frequencia;
    }

    public String getPotencia() {
        return potencia;
    }

    public void setPotencia(String potencia) {
        this.potencia = potencia;
    }

    public String getTensaoPrimaria() {
        return tensaoPrimaria;
    }

    public void setTensaoPrimaria(String tensaoPrimaria) {
        this.tensaoPrimaria = tensaoPrimaria;
    }

    public Modelo getModelo() {
        return modelo;
    }

    public void setModelo(Modelo modelo) {
        this.modelo = modelo;
    }

    public String getTensaoSecundaria() {
        return tensaoSecundaria;
    }

    public void setTensaoSecundaria(String tensaoSecundaria) {
        this.tensaoSecundaria = tensaoSecundaria;
    }

    public int getTipoStServico() {
        return tipoStServico;
    }

    public void setTipoStServico(int tipoStServico) {
        this.tipoStServico = tipoStServico;
    }

    public TipoServico getTipoServico() {
        return tipoServico;
    }

    public void setTipoServico(TipoServico tipoServico) {
        this.tipoServico = tipoServico;
    }

    public double getQtCaixa() {
        return qtCaixa;
    }

    public void setQtCaixa(double qtCaixa) {
        this.qtCaixa = qtCaixa;
    }

    public String getCodigoSite() {
        return codigoSite;
    }

    public void setCodigoSite(String codigoSite) {
        this.codigoSite = codigoSite;
    }

    public TextoAdicionalNf getTextoAdicionalNf() {
        return textoAdicionalNf;
    }

    public void setTextoAdicionalNf(TextoAdicionalNf textoAdicionalNf) {
        this.textoAdicionalNf = textoAdicionalNf;
    }

    public Integer getIdCst() {
        return idCst;
    }

    public void setIdCst(Integer idCst) {
        this.idCst = idCst;
    }

    public Departamento getDepartamento() {
        return departamento;
    }

    public void setDepartamento(Departamento departamento) {
        this.departamento = departamento;
    }

    public Anp getAnp() {
        return anp;
    }

    public void setAnp(Anp anp) {
        this.anp = anp;
    }

    public Integer getIdMarkup() {
        return idMarkup;
    }

    public void setIdMarkup(Integer idMarkup) {
        this.idMarkup = idMarkup;
    }

    public String getDescricaoSecundaria() {
        return descricaoSecundaria;
    }

    public void setDescricaoSecundaria(String descricaoSecundaria) {
        this.descricaoSecundaria = descricaoSecundaria;
    }

    public double getPrecoMaximo() {
        return precoMaximo;
    }

    public void setPrecoMaximo(double precoMaximo) {
        this.precoMaximo = precoMaximo;
    }

    public double getPrecoFracionado() {
        return precoFracionado;
    }

    public void setPrecoFracionado(double precoFracionado) {
        this.precoFracionado = precoFracionado;
    }

    public int getGenerico() {
        return generico;
    }

    public void setGenerico(int generico) {
        this.generico = generico;
    }

    public Fabricante getFabricante() {
        return fabricante;
    }

    public void setFabricante(Fabricante fabricante) {
        this.fabricante = fabricante;
    }

    /**
     * Goes through getTipoProducao, so an unset value counts as 0 and gets the case 0 label; only
     * 0 and 1 have labels, and any other number returns an empty string.
     */
    public String getStrTipoProducao() {
        switch (getTipoProducao()) {
            case 0:
                return "Pr\ufffdprio";

            case 1:
                return "Terceiros";

            default:
                return "";
        }
    }

    /**
     * Goes through getSituacao, so null reads as 1, giving "Ativo"; 0 gives "Inativo" and any
     * other stored number an empty string.
     */
    public String getStrSituacao() {
        switch (getSituacao()) {
            case 0:
                return "Inativo";

            case 1:
                return "Ativo";

            default:
                return "";
        }
    }

    /**
     * Switches on the primitive field directly: 0, 1 and 2 have labels, so 2 returns "Composto com
     * baixa na Produ..." and, for example, 3 returns an empty string.
     */
    public String getStrTipoMovEstoque() {
        switch (tipoMovEstoque) {
            case 0:
                return "Movimenta\ufffd\ufffdo Normal";

            case 1:
                return "Composto com baixa na Venda";

            case 2:
                return "Composto com baixa na Produ\ufffd\ufffdo";

            default:
                return "";
        }
    }

    /**
     * 0 and 1 map to the no and "Sim" labels; the field is a plain int, so other values such as 2
     * fall to the empty string.
     */
    public String getStrControlaLote() {
        switch (getControlaLote()) {
            case 0:
                return "N\ufffdo";

            case 1:
                return "Sim";

            default:
                return "";
        }
    }

    /**
     * Maps 0 to "Nenhum", 1 to "Pesar" and 2 to "Exportar"; an unset product holds 0 and shows
     * "Nenhum".
     */
    public String getStrBalPesarExportar() {
        switch (getBalPesarExportar()) {
            case 0:
                return "Nenhum";

            case 1:
                return "Pesar";

            case 2:
                return "Exportar";

            default:
                return "";
        }
    }

    /**
     * Covers only the two-digit codes from 00 to 90. Three-digit codes such as "101", which
     * getStrCstEntrada does label, return an empty string here.
     */
    public String getStrCst() {
        // The switch keys are ints, so the text code reaches a case only through the integer that
        // Funcoes.strToInt yields for it; an unset code has already become "90" through getCst.
        switch (Funcoes.strToInt(getCst())) {
            case 0:
                return "00 - Tributada Integralmente";

            case 10:
                return "10 - Tributada e com cobran\ufffda do ICMS por substitui\ufffd\ufffdo tribut\ufffdria";

            case 20:
                return "20 - Com redu\ufffd\ufffdo de base de c\ufffdlculo";

            case 30:
                return "30 - Isenta ou n\ufffdo tributada e com cobran\ufffda do ICMS por substitui\ufffd\ufffdo tribut\ufffdria";

            case 40:
                return "40 - Isenta";

            case 41:
                return "41 - N\ufffdo Tributada";

            case 50:
                return "50 - Suspens\ufffdo";

            case 51:
                return "51 - Diferimento";

            case 60:
                return "60 - ICMS - cobrado anteriormente por substitui\ufffd\ufffdo tribut\ufffdria";

            case 70:
                return "70 - Com Redu\ufffd\ufffdo de base de c\ufffdlculo e cobran\ufffda do ICMS por substitui\ufffd\ufffdo tribut\ufffdria";

            case 90:
                return "90 - Outras";
            // Any conversion result not listed, including codes outside this set, produces an
            // empty label rather than an error.
            default:
                return "";
        }
    }

    /**
     * Lists the same two-digit codes as getStrCst plus the three-digit series from 101 to 900, so
     * one entry code field can hold either family.
     */
    public String getStrCstEntrada() {
        switch (Funcoes.strToInt(getCstEntrada())) {
            case 0:
                return "00 - Tributada Integralmente";

            case 10:
                return "10 - Tributada e com cobran\ufffda do ICMS por substitui\ufffd\ufffdo tribut\ufffdria";

            case 20:
                return "20 - Com redu\ufffd\ufffdo de base de c\ufffdlculo";

            case 30:
                return "30 - Isenta ou n\ufffdo tributada e com cobran\ufffda do ICMS por substitui\ufffd\ufffdo tribut\ufffdria";

            case 40:
                return "40 - Isenta";

            case 41:
                return "41 - N\ufffdo Tributada";

            case 50:
                return "50 - Suspens\ufffdo";

            case 51:
                return "51 - Diferimento";

            case 60:
                return "60 - ICMS - cobrado anteriormente por substitui\ufffd\ufffdo tribut\ufffdria";

            case 70:
                return "70 - Com Redu\ufffd\ufffdo de base de c\ufffdlculo e cobran\ufffda do ICMS por substitui\ufffd\ufffdo tribut\ufffdria";

            case 90:
                return "90 - Outras";

            // From here on the cases are three-digit codes; for example "500" converts to the key
            // 500 and returns the label starting "500 - ICMS cobrado".
            case 101:
                return "101 - Tributada pelo Simples Nacional com permiss\ufffdo de cr\ufffddito de ICMS";

            case 102:
                return "102 - Tributada pelo Simples Nacional sem permiss\ufffdo de cr\ufffddito de ICMS";

            case 103:
                return "103 - Isen\ufffd\ufffdo do ICMS no Simples Nacional para faixa de receita bruta";

            case 201:
                return "201 - Tributada pelo Simples Nacional com permiss\ufffdo de cr\ufffddito e com coobran\ufffda do ICMS por substitui\ufffd\ufffdo tribut\ufffdria";

            case 202:
                return "202 - Tributada pelo Simples Nacional sem permiss\ufffdo de cr\ufffddito e com coobran\ufffda do ICMS por substitui\ufffd\ufffdo tribut\ufffdria";

            case 203:
                return "203 - Isen\ufffd\ufffdo do ICMS no Simples Nacional para faixa de receita bruta e com cobran\ufffda do ICMS por substitui\ufffd\ufffdo tribut\ufffdria";

            case 300:
                return "300 - Imune - Classificam-se neste c\ufffddigo as opera\ufffd\ufffdes praticadas por optantes pelo Simples Nacional Contempladas com imunidade do ICMS";

            case 400:
                return "400 - N\ufffdo Tributada pelo Simples Nacional";

            case 500:
                return "500 - ICMS cobrado anteriormente por substitui\ufffd\ufffdo tribut\ufffdria (substitu\ufffddo) ou por antecipa\ufffd\ufffdo";

            case 900:
                return "900 - Outros - Classificam-se neste c\ufffddigo as demais opera\ufffd\ufffdes que n\ufffdo se enquadrem nos c\ufffddigos 101, 102,103, 201, 202, 203, 300, 400 e 500";

            default:
                return "";
        }
    }

    /**
     * Reads the primitive cstOrigem directly; codes 0 through 7 each have a label and anything
     * else, such as 8, returns an empty string.
     */
    public String getStrCstOrigem() {
        switch (cstOrigem) {
            case 0:
                return "Nacional, exceto as indicadas nos c\ufffddigos 3 a 5";

            case 1:
                return "Estrangeira - Importa\ufffd\ufffdo direta, exceto a indicada no c\ufffddigo 6";

            case 2:
                return "Estrangeira - Adquirida no mercado interno, exceto a indicada no c\ufffddigo 7";

            case 3:
                return "Nacional, mercadoria ou bem com Conte\ufffddo de Importa\ufffd\ufffdo superior a 40%";

            case 4:
                return "Nacional, cuja produ\ufffd\ufffdo tenha sido feita em conformidade com os processos produtivos b\ufffdsicos";

            case 5:
                return "Nacional, mercadoria ou bem com Conte\ufffddo de Importa\ufffd\ufffdo inferior ou igual a 40%";

            case 6:
                return "Estrangeira - Importa\ufffd\ufffdo direta, sem similar nacional, constante em lista de Resolu\ufffd\ufffdo Camex";

            case 7:
                return "Estrangeira - Adquirida no mercado interno, sem similar nacional, constante em lista de Resolu\ufffd\ufffdo Camex";

            default:
                return "";
        }
    }

    /**
     * Goes through getCstIpi, so an unset code is labelled as 00; the listed keys are 0 to 5, 49
     * to 55 and 99, and gaps such as 6 give an empty string.
     */
    public String getStrCstIpi() {
        switch (Funcoes.strToInt(getCstIpi())) {
            case 0:
                return "00 - Entrada com recupera\ufffd\ufffdo de cr\ufffddito";

            case 1:
                return "01 - Entrada tributada com aliquota zero";

            case 2:
                return "02 - Entrada isenta";

            case 3:
                return "03 - Entrada n\ufffdo-tributada";

            case 4:
                return "04 - Entrada Imune";

            case 5:
                return "05 - Entrada com Suspens\ufffdo";

            case 49:
                return "49 - Outras Entradas";

            case 50:
                return "50 - Sa\ufffdda Tributada";

            case 51:
                return "51 - Sa\ufffdda Tributada com aliquota zero";

            case 52:
                return "52 - Sa\ufffdda Isenta";

            case 53:
                return "53 - Sa\ufffdda n\ufffdo Tributada";

            case 54:
                return "54 - Sa\ufffdda Imune";

            case 55:
                return "55 - Sa\ufffdda com Suspens\ufffdo";

            case 99:
                return "99 - Outras Sa\ufffddas";

            default:
                return "";
        }
    }

    /**
     * Keys 0 to 10 and 15 have labels; 11 to 14 and any larger value fall to the empty default.
     */
    public String getStrTipoStServico() {
        switch (getTipoStServico()) {
            case 0:
                return "00 - Tributada Integrada";

            case 1:
                return "01 - Tributada Integralmente ISSRF";

            case 2:
                return "02 - Tributada Integralmente e Sujeita \ufffd substitui\ufffd\ufffdo tribut\ufffdria";

            case 3:
                return "03 - Tributada com redu\ufffd\ufffdo da base de c\ufffdlculo";

            case 4:
                return "04 - Tributada com redu\ufffd\ufffdo da base de c\ufffdlculo com ISSRF";

            case 5:
                return "05 - Tributada com redu\ufffd\ufffdo da base de c\ufffdlculo e sujeita \ufffd substitui\ufffd\ufffdo tribut\ufffdria";

            case 6:
                return "06 - Isenta";

            case 7:
                return "07 - Imune";

            case 8:
                return "08 - N\ufffdo Tributada - ISS regime fixo";

            case 9:
                return "09 - N\ufffdo Tributada - ISS regime estimativa";

            case 10:
                return "10 - N\ufffdo Tributada - ISS constru\ufffd\ufffdo civil recolhido antecipadamente";

            case 15:
                return "15 - N\ufffdo Tributada - Ato Cooperado...";

            default:
                return "";
        }
    }

    /**
     * Goes through getCstPis, so an unset product shows the case 99 label; the keys run 1 to 9, 49
     * to 56, 60 to 67, 70 to 75, 98 and 99.
     */
    public String getStrCstPis() {
        switch (Funcoes.strToInt(getCstPis())) {
            // There is no case 0 here, so a code that converts to 0 returns an empty label.
            case 1:
                return "01 - Opera\ufffd\ufffdo Tribut\ufffdvel com aliquota basica";

            case 2:
                return "02 - Opera\ufffd\ufffdo Tribut\ufffdvel com aliquota diferenciada";

            case 3:
                return "03 - Opera\ufffd\ufffdo Tribut\ufffdvel com aliquota por unidade de medida de produto";

            case 4:
                return "04 - Opera\ufffd\ufffdo Tribut\ufffdvel Monof\ufffdsica - Revenda a Al\ufffdquota";

            case 5:
                return "05 - Opera\ufffd\ufffdo Tribut\ufffdvel por substitui\ufffd\ufffdo Tribut\ufffdria";

            case 6:
                return "06 - Opera\ufffd\ufffdo Tribut\ufffdvel a Al\ufffdquota Zero";

            case 7:
                return "07 - Opera\ufffd\ufffdo Isenta de Contribui\ufffd\ufffdo";

            case 8:
                return "08 - Opera\ufffd\ufffdo sem incid\ufffdncia de contribui\ufffd\ufffdo";

            case 9:
                return "09 - Opera\ufffd\ufffdo com Suspens\ufffdo da Contribui\ufffd\ufffdo";

            case 49:
                return "49 - Outras Opera\ufffd\ufffdes de Sa\ufffdda";

            case 50:
                return "50 - Opera\ufffd\ufffdo com direito a Cr\ufffddito - Vinculada Exclusivamente a Receita Tributada no Mercado Interno";

            case 51:
                return "51 - Opera\ufffd\ufffdo com direito a Cr\ufffddito - Vinculada Exclusivamente a Receita n\ufffdo Tributada no Mercado Interno";

            case 52:
                return "52 - Opera\ufffd\ufffdo com direito a Cr\ufffddito - Vinculada Exclusivamente a Receita de Exporta\ufffd\ufffdo";

            case 53:
                return "53 - Opera\ufffd\ufffdo com direito a Cr\ufffddito - Vinculada A Receitas Tributadas e N\ufffdo Tributadas no Mercado Interno";

            case 54:
                return "54 - Opera\ufffd\ufffdo com direito a Cr\ufffddito - Vinculada A Receitas Tributadas no Mercado Interno e de Exporta\ufffd\ufffdo";

            case 55:
                return "55 - Opera\ufffd\ufffdo com direito a Cr\ufffddito - Vinculada A Receitas N\ufffdo Tributadas no Mercado Interno e de Exporta\ufffd\ufffdo";

            case 56:
                return "56 - Opera\ufffd\ufffdo com direito a Cr\ufffddito - Vinculada A Receitas Tributadas e N\ufffdo Tributadas no Mercado Interno e de Exporta\ufffd\ufffdo";

            case 60:
                return "60 - Cr\ufffddito Presumido - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Vinculada Exclusivamente a receita Tributada no Mercado  Interno";

            case 61:
                return "61 - Cr\ufffddito Presumido - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Vinculada Exclusivamente a receita n\ufffdo Tributada no Mercado  Interno";

            case 62:
                return "62 - Cr\ufffddito Presumido - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Vinculada Exclusivamente a receita de Exporta\ufffd\ufffdo";

            case 63:
                return "63 - Cr\ufffddito Presumido - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Vinculada a Receita Tributadas e N\ufffdo Tributadas no Mercado Interno";

            case 64:
                return "64 - Cr\ufffddito Presumido - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Vinculada a Receita Tributadas no Mercado Interno e de Exporta\ufffd\ufffdo";

            case 65:
                return "65 - Cr\ufffddito Presumido - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Vinculada a Receita N\ufffdo Tributadas no Mercado Interno e de Exporta\ufffd\ufffdo";

            case 66:
                return "66 - Cr\ufffddito Presumido - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Vinculada a Receita Tributadas e N\ufffdo Tributadas no Mercado Interno e de Exporta\ufffd\ufffdo";

            case 67:
                return "67 - Cr\ufffddito Presumido - Outras Opera\ufffd\ufffdes";

            case 70:
                return "70 - Opera\ufffd\ufffdes de Aquisi\ufffd\ufffdo Sem Direito a Cr\ufffddito";

            case 71:
                return "71 - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo com Isen\ufffd\ufffdo";

            case 72:
                return "72 - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Com Suspens\ufffdo";

            case 73:
                return "73 - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo a Aliquota Zero";

            case 74:
                return "74 - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Sem Incid\ufffdncia da Contribui\ufffd\ufffdo";

            case 75:
                return "75 - Opera\ufffd\ufffdo de Aquisi\ufffd\ufffdo Por Subustitui\ufffd\ufffdo Tribut\ufffdria";

            case 98:
                return "98 - Outras Opera\ufffd\ufffdes de Entrada";

            case 99:
                return "99 - Outras Opera\ufffd\ufffdes";

            default:
                return "";
        }
    }

    public String getCest() {
        return cest;
    }

    public void setCest(String cest) {
        this.cest = cest;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public double getPreco() {
        return preco;
    }

    public void setPreco(double preco) {
        this.preco = preco;
    }

    public String getCodLst() {
        return codLst;
    }

    public void setCodLst(String codLst) {
        this.codLst = codLst;
    }

    public String getCodTipoItem() {
        return codTipoItem;
    }

    public void setCodTipoItem(String codTipoItem) {
        this.codTipoItem = codTipoItem;
    }

    /**
     * A static accessor that returns the fixed serialVersionUID constant of 1L; it reads no
     * instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
