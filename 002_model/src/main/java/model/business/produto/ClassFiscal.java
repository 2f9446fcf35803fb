/*
 * Mutable serializable bean for a fiscal classification record: an NCM code and its description,
 * an IPI flag and rate, two further rates and an integer ex. Every field has a plain getter and
 * setter with no validation, so values stay exactly as a loader sets them. getStrTribIpi is the
 * only derived output, turning the integer flag into a display string through Funcoes. The hash is
 * the id alone, while equality stays Object identity.
 */
package model.business.produto;

import java.io.Serializable;

import sys.util.Funcoes;
import sys.util.Tipo;

public class ClassFiscal implements Serializable{
	private static final long serialVersionUID = 1L;
	private int    id;
	private String ncm;
	private int    tribIPI;
	private double aliqIPI;
	private String legenda;
	private String descricaoNcm;
	private double aliqNac;
	private double aliqImp;
	private int   ex;

	
	
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	

	
	public String getNcm() {
		return ncm;
	}

	public void setNcm(String ncm) {
		this.ncm = ncm;
	}

	public int getTribIPI() {
		return tribIPI;
	}

	public void setTribIPI(int tribIPI) {
		this.tribIPI = tribIPI;
	}

	public double getAliqIPI() {
		return aliqIPI;
	}

	public void setAliqIPI(double aliqIPI) {
		this.aliqIPI = aliqIPI;
	}

	public String getLegenda() {
		return legenda;
	}

	public void setLegenda(String legenda) {
		this.legenda = legenda;
	}

	public String getDescricaoNcm() {
		return descricaoNcm;
	}

	public void setDescricaoNcm(String descricaoNcm) {
		this.descricaoNcm = descricaoNcm;
	}

	

	public double getAliqNac() {
		return aliqNac;
	}

	public void setAliqNac(double aliqNac) {
		this.aliqNac = aliqNac;
	}

	public double getAliqImp() {
		return aliqImp;
	}

	public void setAliqImp(double aliqImp) {
		this.aliqImp = aliqImp;
	}

	public int getEx() {
		return ex;
	}

	public void setEx(int ex) {
		this.ex = ex;
	}
	
	/**
	 * Formats tribIPI through Funcoes with Tipo.SIM_NAO.
	 */
	public String getStrTribIpi(){
		return Funcoes.getFmtValue(Tipo.SIM_NAO, tribIPI);
	}
			
	
	@Override
	public int hashCode() {
		// Instances that still hold the default id 0 all share one hash value.
		return id;
	}
					
	
	

		
}
