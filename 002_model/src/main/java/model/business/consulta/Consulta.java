package model.business.consulta;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A paged search result: its columns, the rows of the page, the index of the id column and the
 * totals (the number of matching records).
 */
public class Consulta implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList<Coluna> colunas = new ArrayList<>();

	private ArrayList<Linha> registros = new ArrayList<>();

	private ArrayList<Totalizador> totalizadores = new ArrayList<>();

	private int idxFieldId;

	public ArrayList<Coluna> getColunas() {
		return colunas;
	}

	public void setColunas(ArrayList<Coluna> colunas) {
		this.colunas = colunas;
	}

	public ArrayList<Linha> getRegistros() {
		return registros;
	}

	public void setRegistros(ArrayList<Linha> registros) {
		this.registros = registros;
	}

	public ArrayList<Totalizador> getTotalizadores() {
		return totalizadores;
	}

	public void setTotalizadores(ArrayList<Totalizador> totalizadores) {
		this.totalizadores = totalizadores;
	}

	public int getIdxFieldId() {
		return idxFieldId;
	}

	public void setIdxFieldId(int idxFieldId) {
		this.idxFieldId = idxFieldId;
	}
}
