/*
 * Mutable serializable bean for a lot of a Produto: a lot number, dtVal, dtFab and dtEmissao, an
 * integer status, the two quantities qtdLote and qtdDisp, and a pmc value. All accessors are plain
 * get and set with no checks, so nothing here keeps qtdDisp in step with qtdLote, and any field
 * may stay null or 0. No hashCode is overridden, so hashing is by object identity.
 */
package model.business.produto;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

public class Lote implements Serializable{
	private static final long serialVersionUID = 1L;	
	private int id;
	private Produto produto;
	private String nrLote;
	/**
	 * java.sql.Date maps to an SQL DATE, unlike the two Timestamp fields, which also carry the
	 * time of day.
	 */
	private Date dtVal;
	private Timestamp dtFab;
	private int status;
	private double qtdLote;
	private double pmc;
	private String responsavel;
	private double qtdDisp;
	private Timestamp dtEmissao;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	
	public Produto getProduto() {
		return produto;
	}
	public void setProduto(Produto produto) {
		this.produto = produto;
	}
	public String getNrLote() {
		return nrLote;
	}
	public void setNrLote(String nrLote) {
		this.nrLote = nrLote;
	}
	
	
	public Date getDtVal() {
		return dtVal;
	}
	public void setDtVal(Date dtVal) {
		this.dtVal = dtVal;
	}
	public Timestamp getDtFab() {
		return dtFab;
	}
	public void setDtFab(Timestamp dtFab) {
		this.dtFab = dtFab;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public double getQtdLote() {
		return qtdLote;
	}
	public void setQtdLote(double qtdLote) {
		this.qtdLote = qtdLote;
	}
	public double getPmc() {
		return pmc;
	}
	public void setPmc(double pmc) {
		this.pmc = pmc;
	}
	public String getResponsavel() {
		return responsavel;
	}
	public void setResponsavel(String responsavel) {
		this.responsavel = responsavel;
	}
	public double getQtdDisp() {
		return qtdDisp;
	}
	public void setQtdDisp(double qtdDisp) {
		this.qtdDisp = qtdDisp;
	}
	public Timestamp getDtEmissao() {
		return dtEmissao;
	}
	public void setDtEmissao(Timestamp dtEmissao) {
		this.dtEmissao = dtEmissao;
	}



	
}
