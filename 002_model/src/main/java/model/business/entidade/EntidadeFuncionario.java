/*
 * Holds the employee details of an entity: links to the entity, role and sector by id, commission
 * switches and percentages, a closing day, a purchase limit, admission and dismissal dates,
 * workload, base salary, hourly rate and an order series. All members are plain getters and
 * setters with no checks, so each rule on these values lies with callers.
 */
package model.business.entidade;

import java.io.Serializable;
import java.sql.Date;

public class EntidadeFuncionario implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * Links to an Entidade by its id. This class keeps no Entidade object, so the two are joined
	 * only by matching ids.
	 */
	private int idEntidade;
	/**
	 * idCargo and idSetor are bare ids; no object or lookup is held here.
	 */
	private int idCargo;
	private int idSetor;
	/**
	 * The hab* fields are int switches, not booleans, and no values are defined here. Each is
	 * independent of the matching percentage, so a rate can be set while its switch is off.
	 */
	private int habComVenda;
	private int habComBaixa;
	private int habComProduto;
	private int habAdicTabPreco;
	private int habAdicFaixaVenda;
	/**
	 * Percentages held as doubles. Nothing here bounds them to any range or ties them to the
	 * switches above.
	 */
	private double percComVenda;
	private double percComBaixa;
	/**
	 * A plain int. No range of days is enforced here, so 0 or 40 would be stored as given.
	 */
	private int diaFechamento;
	private double limiteCompra;
	/**
	 * java.sql.Date holds a date without a time of day. Both dates start null and nothing checks
	 * that dismissal comes after admission.
	 */
	private Date dtAdmissao;
	private Date dtDemissao;
	/**
	 * cargaHoraria, salarioBase and vlrHoraApont are stored separately. No hourly rate is derived
	 * from salary and workload here.
	 */
	private double cargaHoraria;
	private double salarioBase;
	private double vlrHoraApont;
	/**
	 * A plain int with no allowed range set here.
	 */
	private int seriePedido;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdEntidade() {
		return idEntidade;
	}

	public void setIdEntidade(int idEntidade) {
		this.idEntidade = idEntidade;
	}

	public int getIdCargo() {
		return idCargo;
	}

	public void setIdCargo(int idCargo) {
		this.idCargo = idCargo;
	}

	public int getIdSetor() {
		return idSetor;
	}

	public void setIdSetor(int idSetor) {
		this.idSetor = idSetor;
	}

	public int getHabComVenda() {
		return habComVenda;
	}

	public void setHabComVenda(int habComVenda) {
		this.habComVenda = habComVenda;
	}

	public int getHabComBaixa() {
		return habComBaixa;
	}

	public void setHabComBaixa(int habComBaixa) {
		this.habComBaixa = habComBaixa;
	}

	public int getHabComProduto() {
		return habComProduto;
	}

	public void setHabComProduto(int habComProduto) {
		this.habComProduto = habComProduto;
	}

	public int getHabAdicTabPreco() {
		return habAdicTabPreco;
	}

	public void setHabAdicTabPreco(int habAdicTabPreco) {
		this.habAdicTabPreco = habAdicTabPreco;
	}

	public int getHabAdicFaixaVenda() {
		return habAdicFaixaVenda;
	}

	public void setHabAdicFaixaVenda(int habAdicFaixaVenda) {
		this.habAdicFaixaVenda = habAdicFaixaVenda;
	}

	public double getPercComVenda() {
		return percComVenda;
	}

	public void setPercComVenda(double percComVenda) {
		this.percComVenda = percComVenda;
	}

	public double getPercComBaixa() {
		return percComBaixa;
	}

	public void setPercComBaixa(double percComBaixa) {
		this.percComBaixa = percComBaixa;
	}

	public int getDiaFechamento() {
		return diaFechamento;
	}

	public void setDiaFechamento(int diaFechamento) {
		this.diaFechamento = diaFechamento;
	}

	public double getLimiteCompra() {
		return limiteCompra;
	}

	public void setLimiteCompra(double limiteCompra) {
		this.limiteCompra = limiteCompra;
	}

	public Date getDtAdmissao() {
		return dtAdmissao;
	}

	public void setDtAdmissao(Date dtAdmissao) {
		this.dtAdmissao = dtAdmissao;
	}

	public Date getDtDemissao() {
		return dtDemissao;
	}

	public void setDtDemissao(Date dtDemissao) {
		this.dtDemissao = dtDemissao;
	}

	public double getCargaHoraria() {
		return cargaHoraria;
	}

	public void setCargaHoraria(double cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	public double getSalarioBase() {
		return salarioBase;
	}

	public void setSalarioBase(double salarioBase) {
		this.salarioBase = salarioBase;
	}

	public double getVlrHoraApont() {
		return vlrHoraApont;
	}

	public void setVlrHoraApont(double vlrHoraApont) {
		this.vlrHoraApont = vlrHoraApont;
	}

	public int getSeriePedido() {
		return seriePedido;
	}

	public void setSeriePedido(int seriePedido) {
		this.seriePedido = seriePedido;
	}
}
