package model.business.listagenerica;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Lista de valores de um tipo qualquer (ex.: ids), para enviar e receber uma lista como objeto JSON.
 */
public class ListaGenerica<T> implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<T> lista = new ArrayList<T>();

	public ListaGenerica() {
	}

	public ListaGenerica(ArrayList<T> lista) {
		this.lista = lista;
	}

	public ArrayList<T> getLista() {
		return lista;
	}

	public void setLista(ArrayList<T> lista) {
		this.lista = lista;
	}
}
