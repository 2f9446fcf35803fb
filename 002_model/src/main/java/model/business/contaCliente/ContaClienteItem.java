/*
 * Holds one line of a customer account: the product, unit price, quantity, line total, free-text
 * fields, status, cost, the employee and operator attached to it and a print flag. All members are
 * plain getters and setters with no checks.
 */
package model.business.contaCliente;

import java.io.Serializable;

import model.business.entidade.ViewEntidade;
import model.business.produto.ViewProduto;

public class ContaClienteItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * Links the item to its account by id only. It is not updated when the item is added to a
	 * ContaCliente's list, so callers must set it.
	 */
	private int idContaCliente;
	/**
	 * The position of the item within its account. Nothing here keeps it unique or in sequence.
	 */
	private int seq;
	private ViewProduto produto;
	private double vlUnit;
	private double qtd;
	/**
	 * vlTotal is not computed from vlUnit and qtd. With vlUnit 2.5 and qtd 4, vlTotal stays at its
	 * last set value, 0 by default, until setVlTotal(10) is called.
	 */
	private double vlTotal;
	private String complemento;
	private String observacao;
	private int status;
	private double custo;
	private ViewEntidade funcionario;
	/**
	 * impresso and status are plain ints with no values defined here.
	 */
	private int impresso;
	private String operador;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdContaCliente() {
		return idContaCliente;
	}

	public void setIdContaCliente(int idContaCliente) {
		this.idContaCliente = idContaCliente;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public ViewProduto getProduto() {
		return produto;
	}

	public void setProduto(ViewProduto produto) {
		this.produto = produto;
	}

	public double getVlUnit() {
		return vlUnit;
	}

	public void setVlUnit(double vlUnit) {
		this.vlUnit = vlUnit;
	}

	public double getQtd() {
		return qtd;
	}

	public void setQtd(double qtd) {
		this.qtd = qtd;
	}

	public double getVlTotal() {
		return vlTotal;
	}

	public void setVlTotal(double vlTotal) {
		this.vlTotal = vlTotal;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getCusto() {
		return custo;
	}

	public void setCusto(double custo) {
		this.custo = custo;
	}

	public ViewEntidade getFuncionario() {
		return funcionario;
	}

	public void setFuncionario(ViewEntidade funcionario) {
		this.funcionario = funcionario;
	}

	public int getImpresso() {
		return impresso;
	}

	public void setImpresso(int impresso) {
		this.impresso = impresso;
	}

	public String getOperador() {
		return operador;
	}

	public void setOperador(String operador) {
		this.operador = operador;
	}
}
