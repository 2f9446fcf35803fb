package model.business.consulta;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a Consulta: the values in the order of its columns.
 */
public class Linha implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList<Object> cols = new ArrayList<>();

	public ArrayList<Object> getCols() {
		return cols;
	}

	public void setCols(ArrayList<Object> cols) {
		this.cols = cols;
	}
}
