/*
 * Flat row for one parent and child product link that holds both product ids as plain ints rather
 * than Produto objects, alongside codigo, descricao, quantity, unit and pcQuebra. toString joins
 * codigo, descricao, qtdade and unidade through Funcoes.
 */
package model.business.produto;

import java.io.Serializable;

import sys.util.Funcoes;

public class ProdutoComposicao implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private int idProdutoPai;
	private int idProdutoFilho;
	private String codigo;
	private String descricao;
	private double qtdade;
	private double pcQuebra;
	private String unidade;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public double getPcQuebra() {
		return pcQuebra;
	}

	public void setPcQuebra(double pcQuebra) {
		this.pcQuebra = pcQuebra;
	}

	public double getQtdade() {
		return qtdade;
	}

	public void setQtdade(double qtdade) {
		this.qtdade = qtdade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public String getUnidade() {
		return unidade;
	}
	
	
	public int getIdProdutoFilho() {
		return idProdutoFilho;
	}

	public void setIdProdutoFilho(int idProdutoFilho) {
		this.idProdutoFilho = idProdutoFilho;
	}

	public int getIdProdutoPai() {
		return idProdutoPai;
	}

	public void setIdProdutoPai(int idProdutoPai) {
		this.idProdutoPai = idProdutoPai;
	}

	@Override
	public int hashCode() {
		// Delegates to Object, so the hash is identity based and ignores id; two rows with the
		// same id hash differently.
		return super.hashCode();
	}

	@Override
	public String toString() {
		// Leaves out id, both product ids and pcQuebra.
		return Funcoes.concatena(codigo, descricao, qtdade, unidade);
	};

};
