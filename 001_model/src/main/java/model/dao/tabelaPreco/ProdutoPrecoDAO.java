/*
 * Reads the price items in TTABELA_PRECOI for one price table and exports them as
 * semicolon-separated CSV. getObjeto maps the row query is on and serves buscarTodos. loadStream
 * runs up to three queries in turn over the shared query field: the table's master, then the
 * table's own changed items, then the master's items the table lacks. It closes the connection
 * once, at the end.
 */
package model.dao.tabelaPreco;

import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.tabelaPreco.ProdutoPreco;
import model.dao.factory.ConnectionFactory;

import sys.util.Const;
import sys.util.Funcoes;
import sys.util.Tipo;
import sys.util.csv.CsvWriter;

public class ProdutoPrecoDAO extends ConnectionFactory {

	public ProdutoPrecoDAO() {
		selectSQL = "SELECT ID, ID_TAB_PRECO, ID_PRODUTO, VLR_PRODUTO FROM TTABELA_PRECOI";
	}

	public ArrayList<ProdutoPreco> buscarTodos(int idTabPreco) throws Exception {
		ArrayList<ProdutoPreco> lista = new ArrayList<>();
		try {
			query = getRegistros(selectSQL + " WHERE ID_TAB_PRECO=?;", idTabPreco);
			while (query.next())
				lista.add(getObjeto());

			return lista;
		} finally {
			closeConnection();
		}
	}

	/**
	 * Reads the price from VLR_PRODUTO as a double; query must already be on a row.
	 */
	private ProdutoPreco getObjeto() throws Exception {
		ProdutoPreco value = new ProdutoPreco();
		value.setId(query.getInt("ID"));
		value.setIdTabPreco(query.getInt("ID_TAB_PRECO"));
		value.setIdProduto(query.getInt("ID_PRODUTO"));
		value.setPreco(query.getDouble("VLR_PRODUTO"));
		return value;
	}

	/**
	 * Exports the items of idTabPreco whose product changed on or after atualizacao. It then adds
	 * the master table's products that idTabPreco has no item of.
	 */
	public ByteArrayOutputStream loadStream(int idTabPreco, Timestamp atualizacao) throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);

		// The exported ids do not come from TTABELA_PRECOI.ID: they start at idTabPreco times
		// 10000 and rise by one per record, so table 3 gives 30001, 30002 and so on. Any
		// idTabPreco above 214748 takes the product past the int range.
		int id = idTabPreco * 10000;
		ArrayList<Integer> idsProduto = new ArrayList<>();

		// Stays 0 when the table row is missing or its ID_TABELA_MESTRE is SQL NULL, which getInt
		// reads as 0, and then the master pass is skipped.
		int idTabM = 0;
		try {
			query = getRegistros("SELECT ID_TABELA_MESTRE FROM TTABELA_PRECO WHERE ID=?", idTabPreco);
			if(query.next()) {
				idTabM = query.getInt("ID_TABELA_MESTRE");
			}

			query = getRegistros("SELECT TPI.ID, TPI.ID_TAB_PRECO, TPI.ID_PRODUTO, TPI.VLR_PRODUTO " +
					"FROM TTABELA_PRECOI TPI " +
					"INNER JOIN TPRODUTOS_EMPRESA PE ON (PE.ID = TPI.ID_PRODUTO AND PE.DATA_ATUALIZACAO>=?) " +
					"WHERE TPI.ID_TAB_PRECO=?",	atualizacao, idTabPreco);

			while (query.next()) {
				id++;
				writer.writeRecord(new String[] { Funcoes.getFmtValue(Tipo.INTEIRO, id),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_TAB_PRECO")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_PRODUTO")),
						Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("VLR_PRODUTO")) });
				// Products written here are remembered so that the master pass does not write them
				// again.
				idsProduto.add(query.getInt("ID_PRODUTO"));
			}

			// Master rows have no date filter and are written under idTabPreco, so they appear as
			// items of the requested table. Products the table has an item of are left out.
			if(idTabM > 0) {
				query = getRegistros("SELECT TPI.ID, TPI.ID_TAB_PRECO, TPI.ID_PRODUTO, TPI.VLR_PRODUTO " +
						"FROM TTABELA_PRECOI TPI " +
						"INNER JOIN TPRODUTOS_EMPRESA PE ON (PE.ID = TPI.ID_PRODUTO) " +
						"WHERE TPI.ID_TAB_PRECO=? " +
						"AND NOT EXISTS (SELECT 1 FROM TTABELA_PRECOI TI WHERE TI.ID_TAB_PRECO=? AND TI.ID_PRODUTO=TPI.ID_PRODUTO)",	idTabM, idTabPreco);

				while (query.next()) {
					if(idsProduto.indexOf(query.getInt("ID_PRODUTO")) == -1) {
						id++;
						writer.writeRecord(new String[] { Funcoes.getFmtValue(Tipo.INTEIRO, id),
								Funcoes.getFmtValue(Tipo.INTEIRO, idTabPreco),
								Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_PRODUTO")),
								Funcoes.getFmtValue(Tipo.MOEDA, query.getDouble("VLR_PRODUTO")) });
					}
				}
			}

			writer.endRecord();
			writer.close();
			return stream;
		} finally {
			closeConnection();
		}
	}
	public static void main(String[] args) {
		ArrayList<Integer> map = new ArrayList<>();

		map.add(1);
		map.add(3);
		map.add(4);
		map.add(5);

		// Prints 3, the zero-based position of 5; indexOf gives -1 for a missing value, which is
		// the test loadStream uses.
		System.out.println(map.indexOf(5));
	}
}
