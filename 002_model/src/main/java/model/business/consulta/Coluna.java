package model.business.consulta;

import java.io.Serializable;

import sys.util.Tipo;

/**
 * A column of a Consulta: the field read from the result set, its title, its kind and whether the
 * list shows it.
 */
public class Coluna implements Serializable {
	private static final long serialVersionUID = 1L;

	private String nome;

	private String titulo;

	private Tipo tipo;

	private boolean visivel = true;

	public Coluna() {
	}

	public Coluna(String nome, String titulo, Tipo tipo) {
		this(nome, titulo, tipo, true);
	}

	public Coluna(String nome, String titulo, Tipo tipo, boolean visivel) {
		this.nome = nome;
		this.titulo = titulo;
		this.tipo = tipo;
		this.visivel = visivel;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public Tipo getTipo() {
		return tipo;
	}

	public void setTipo(Tipo tipo) {
		this.tipo = tipo;
	}

	public boolean isVisivel() {
		return visivel;
	}

	public void setVisivel(boolean visivel) {
		this.visivel = visivel;
	}
}
