/*
 * Describes a department and the printer its output goes to. The stored tipoImpressora drives two
 * derived values: getColunasImpressora and getModoImpressao each recompute from it on every call
 * and write the result back into their fields, so the matching setters only hold until the next
 * get. A null type is treated as Grafico. toString calls both getters, so printing an instance
 * also refreshes those fields.
 */
package model.business.produto;

import java.io.Serializable;

import sys.util.Funcoes;

public class Departamento implements Serializable {

	private static final long serialVersionUID = 1L;

	public static enum TipoImpressoraDepto {
		Grafico, Matricial, Grafico2Vias,
		NaoFiscal_40, NaoFiscal_48, NaoFiscal_32_TextoDiretoLPT, NaoFiscal_32, NaoFiscal_56;
	}

	public static enum ModoImpressaoDepto {
		BasicoTextoDiretoLPT, AvancadoDriverFabricante;
	}
		
	private int id = 0;
	private String descricao = "";
	private String nomeImpressora = "";
	/**
	 * Starts at -1, a value that no list index takes.
	 */
	private int    idxImpressora = -1;
	private TipoImpressoraDepto tipoImpressora = null;
	/**
	 * Starts at -1, but getColunasImpressora replaces it with 32, 40, 48 or 56.
	 */
	private int colunasImpressora = -1;
	private ModoImpressaoDepto modoImpressao = null;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getNomeImpressora() {
		return nomeImpressora;
	}
	public void setNomeImpressora(String nomeImpressora) {
		this.nomeImpressora = nomeImpressora;
	}
	public int getIdxImpressora() {
		return idxImpressora;
	}
	public void setIdxImpressora(int idxImpressora) {
		this.idxImpressora = idxImpressora;
	}
	
	/**
	 * An unset tipoImpressora takes the default, as Grafico does. The result is recomputed on every
	 * call and overwrites whatever setColunasImpressora stored. Example: NaoFiscal_48 gives 48,
	 * while Grafico gives 32.
	 */
	public int getColunasImpressora() {
		switch (tipoImpressora == null ? TipoImpressoraDepto.Grafico : tipoImpressora) {
		case NaoFiscal_40: colunasImpressora = 40;break;
		case NaoFiscal_48: colunasImpressora = 48;break;
		case NaoFiscal_32_TextoDiretoLPT : colunasImpressora = 32;break;
		case NaoFiscal_32: colunasImpressora = 32;break;
		case NaoFiscal_56: colunasImpressora = 56;break;
		default: colunasImpressora = 32;			
		}
		
		return colunasImpressora;
	}
	public void setColunasImpressora(int colunasImpressora) {
		this.colunasImpressora = colunasImpressora;
	}
	
	/**
	 * Only NaoFiscal_32_TextoDiretoLPT maps to BasicoTextoDiretoLPT; every other type, and null,
	 * maps to AvancadoDriverFabricante, e.g. NaoFiscal_32 gets the driver mode although it has the
	 * same 32 columns as the LPT type.
	 */
	public ModoImpressaoDepto getModoImpressao() {
		
		switch (tipoImpressora == null ? TipoImpressoraDepto.Grafico : tipoImpressora) {
		case NaoFiscal_32_TextoDiretoLPT : modoImpressao = ModoImpressaoDepto.BasicoTextoDiretoLPT;break;
		default: modoImpressao = ModoImpressaoDepto.AvancadoDriverFabricante; break;
		}
		
		return modoImpressao;
	}
	
	public void setModoImpressao(ModoImpressaoDepto modoImpressao) {
		this.modoImpressao = modoImpressao;
	}
	public void setTipoImpressora(TipoImpressoraDepto tipoImpressora) {
		this.tipoImpressora = tipoImpressora;
	}
	public TipoImpressoraDepto getTipoImpressora() {
		return tipoImpressora;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	

	@Override
	public int hashCode() {
		// The hash is the id, which defaults to 0.
		return id;
	}

	/**
	 * Calls both derived getters.
	 */
	@Override
	public String toString() {
		return Funcoes.concatena(id, descricao, nomeImpressora,tipoImpressora,getModoImpressao(), getColunasImpressora());
	}
	
}
