/*
 * Reads and writes price tables in TTABELA_PRECO through SQL strings set in the constructor and
 * the query and connection inherited from ConnectionFactory. gravar chooses insert or update by
 * whether the object's ID is 0, and the read methods fetch by ID or by company. The two loadStream
 * overloads export semicolon-separated CSV, either every table of a company or only the tables
 * linked to a representative. Every method that opens a query closes the connection in a finally
 * block.
 */
package model.dao.tabelaPreco;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.resposta.Resposta;
import model.business.tabelaPreco.TabelaPreco;
import model.dao.factory.ConnectionFactory;

import sys.util.Const;
import sys.util.Funcoes;
import sys.util.Tipo;
import sys.util.csv.CsvWriter;

public class TabelaPrecoDAO extends ConnectionFactory {

	public TabelaPrecoDAO() {
		selectSQL = "SELECT ID, ID_EMPRESA, PEC_MARGEM_LUCRO, SEQUENCIA, DESCRICAO FROM TTABELA_PRECO";

		// insertSQL and updateSQL list their columns in the order gravar passes its arguments,
		// with ID last in updateSQL for the WHERE clause.
		insertSQL = "INSERT INTO TTABELA_PRECO( ID, ID_EMPRESA, PEC_MARGEM_LUCRO, SEQUENCIA, DESCRICAO) VALUES(?, ?, ?, ?, ?)";

		deleteSQL = "DELETE FROM TTABELA_PRECO WHERE ID=?";

		updateSQL = "UPDATE TTABELA_PRECO SET ID_EMPRESA=?, PEC_MARGEM_LUCRO=?, SEQUENCIA=?, DESCRICAO=? WHERE ID=?";
	}

	public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
		Consulta value = new Consulta();
		ArrayList<Coluna> colunas = new ArrayList<>();
		colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
		colunas.add(new Coluna("SEQUENCIA", "Seq.", Tipo.CODIGO));
		colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
		value.setColunas(colunas);
		// Index 0 points at ID, the first column added.
		value.setIdxFieldId(0);

		try {
			// This query selects exactly the three columns in colunas and has no WHERE clause, so
			// the grid lists every TTABELA_PRECO row of every company, and the total below counts
			// the same table.
			query = getRegistros("SELECT ID, SEQUENCIA, DESCRICAO FROM TTABELA_PRECO");

			ArrayList<Linha> registros = new ArrayList<>();

			while (query.next()) {
				Linha linha = new Linha();
				linha.setCols(getObjetos(colunas));

				registros.add(linha);
			}

			value.setRegistros(registros);

			Totalizador totalizador = new Totalizador();
			totalizador.setDescricao("Total de Registros: ");
			totalizador.setOrdem(0);
			int countRegistros = getCountRegistros("TTABELA_PRECO");
			totalizador.setTotal(countRegistros);
			value.getTotalizadores().add(totalizador);

			return value;
		} finally {
			closeConnection();
		}
	}

	public Resposta deletar(Object id) throws Exception {
		return Resposta.getResposta(executa(deleteSQL, id));
	}

	public Resposta gravar(TabelaPreco objeto) throws Exception {

		// An ID of 0 marks a new table: getID supplies the key, which is written back into objeto
		// so the caller can see it.
		if (objeto.getId() == 0) {
			objeto.setId(getID("TTABELA_PRECO"));
			executa(insertSQL, objeto.getId(), objeto.getIdEmp(), objeto.getPcMargem(), objeto.getSeq(),
					objeto.getDescricao());
		} else {
			executa(updateSQL, objeto.getIdEmp(), objeto.getPcMargem(), objeto.getSeq(), objeto.getDescricao(),
					objeto.getId());
		}
		return Resposta.getResposta(true);
	}
	
	/**
	 * Returns an empty list when the company has no tables.
	 */
	public ArrayList<TabelaPreco> buscarTodos(int idEmpresa) throws Exception {
		ArrayList<TabelaPreco> lista = new ArrayList<>();
		try {
			query = getRegistros(selectSQL + " WHERE ID_EMPRESA=?;", idEmpresa);
			while (query.next())
				lista.add(getObjeto());

			return lista;
		} finally {
			closeConnection();
		}
	}

	/**
	 * Fills ID, ID_EMPRESA, PEC_MARGEM_LUCRO, SEQUENCIA and DESCRICAO from the current row, so
	 * query must already be positioned on a row.
	 */
	private TabelaPreco getObjeto() throws Exception {
		TabelaPreco tabelaPreco = new TabelaPreco();
		tabelaPreco.setId(query.getInt("ID"));
		tabelaPreco.setIdEmp(query.getInt("ID_EMPRESA"));
		tabelaPreco.setPcMargem(query.getDouble("PEC_MARGEM_LUCRO"));
		tabelaPreco.setSeq(query.getInt("SEQUENCIA"));
		tabelaPreco.setDescricao(query.getString("DESCRICAO"));

		return tabelaPreco;
	}

	public TabelaPreco buscar(int id) throws Exception {

		try {
			// Returns null when no row has this ID; database errors reach the caller.
			query = getRegistros(selectSQL + " WHERE ID=?;", id);
			if (!query.next())
				return null;

			return getObjeto();

		} finally {
			closeConnection();
		}
	}

	public ByteArrayOutputStream loadStream(int idEmpresa) throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
		try {
			// Only ID, SEQUENCIA and DESCRICAO are written, in that order, even though selectSQL
			// also reads ID_EMPRESA and PEC_MARGEM_LUCRO.
			query = getRegistros(selectSQL + " WHERE ID_EMPRESA=?", idEmpresa);
			while (query.next()) {
				writer.writeRecord(new String[] { Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("SEQUENCIA")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("DESCRICAO")) });
			}

			writer.endRecord();
			writer.close();
			return stream;
		} finally {
			closeConnection();
		}
	}
	
	public ByteArrayOutputStream loadStream(int idEmpresa, int idFun) throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
		try {
			// The join returns a table once for each TREPRESENTANTE_TAB_PRECO row linking it to
			// idFun, so a duplicate link gives a duplicate record.
			query = getRegistros("SELECT TP.ID, TP.SEQUENCIA, TP.DESCRICAO, TP.ID_TABELA_MESTRE, TP.ATIVO "
					+ "FROM TREPRESENTANTE_TAB_PRECO RT "
					+ "INNER JOIN TTABELA_PRECO TP ON (TP.ID = RT.ID_TAB_PRECO) "
					+ "WHERE TP.ID_EMPRESA = ? AND RT.ID_REPRESENTANTE = ?;", idEmpresa, idFun);
		
			while (query.next()) {
				// ATIVO is written before ID_TABELA_MESTRE, the reverse of the SELECT order, and a
				// NULL master is written as 0, since getInt reads it that way.
				writer.writeRecord(new String[] { Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("SEQUENCIA")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("DESCRICAO")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ATIVO")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_TABELA_MESTRE")) });
			}

			writer.endRecord();
			writer.close();
			return stream;
		} finally {
			closeConnection();
		}
	}

}
