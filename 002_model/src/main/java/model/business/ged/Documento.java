/*
 * Carries the metadata of one stored document, such as origin identifier, registration and update
 * timestamps, description, author, type, version, notes, keywords, location and template, together
 * with its list of Arquivo entries. It is a plain serializable bean: each field is set and read
 * through its accessor pair with no validation, and only the file list is created on demand.
 */
package model.business.ged;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

public class Documento implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;

	private String nrIdentOrigem;

	/**
	 * Both timestamps are stored as given and either may be null.
	 */
	private Timestamp dtHrRegistro;

	private Timestamp dtHrAtualizacao;

	private String descricao;

	private String autor;

	private TipoDocumento tipoDocumento;

	private String versao;

	private String observacao;

	private String palavrasChave;

	private String localizacao;

	private String modeloDocumento;

	/**
	 * Stays null until getArquivos or setArquivos is called.
	 */
	private ArrayList<Arquivo> arquivos;

	/**
	 * Creates and keeps an empty list on first read, so files added to the returned list belong to
	 * this document.
	 */
	public ArrayList<Arquivo> getArquivos() {
		if (arquivos == null)
			arquivos = new ArrayList<Arquivo>();
		return arquivos;
	}

	/**
	 * Stores the given list reference. Passing null makes the next getArquivos call start a fresh
	 * empty list.
	 */
	public void setArquivos(ArrayList<Arquivo> arquivos) {
		this.arquivos = arquivos;
	}

	public String getNrIdentOrigem() {
		return nrIdentOrigem;
	}

	public void setNrIdentOrigem(String nrIdentOrigem) {
		this.nrIdentOrigem = nrIdentOrigem;
	}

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

	public String getAutor() {
		return autor;
	}

	public void setAutor(String autor) {
		this.autor = autor;
	}

	public TipoDocumento getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(TipoDocumento tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public Timestamp getDtHrAtualizacao() {
		return dtHrAtualizacao;
	}

	public void setDtHrAtualizacao(Timestamp dtHrAtualizacao) {
		this.dtHrAtualizacao = dtHrAtualizacao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getPalavrasChave() {
		return palavrasChave;
	}

	public void setPalavrasChave(String palavrasChave) {
		this.palavrasChave = palavrasChave;
	}

	public Timestamp getDtHrRegistro() {
		return dtHrRegistro;
	}

	public void setDtHrRegistro(Timestamp dtHrRegistro) {
		this.dtHrRegistro = dtHrRegistro;
	}

	public String getLocalizacao() {
		return localizacao;
	}

	public void setLocalizacao(String localizacao) {
		this.localizacao = localizacao;
	}

	public String getModeloDocumento() {
		return modeloDocumento;
	}

	public void setModeloDocumento(String modeloDocumento) {
		this.modeloDocumento = modeloDocumento;
	}
}
