/*
 * Reads and writes TTERMINAL rows. It uses the SQL strings set in the constructor and helpers
 * inherited from ConnectionFactory, including the query field that each method reassigns.
 * getConsulta builds a paged grid with a total count, and gravar inserts or updates a row matched
 * by its TERMINAL value. buscar, buscarTodos and loadStream read rows back, the last as
 * semicolon-separated CSV. getObjeto reads whatever row query is on, so the caller must advance
 * query first, and every method that opens a query closes the connection in a finally block.
 */
package model.dao.sistema;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.resposta.Resposta;
import model.business.sistema.Terminal;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Const;
import sys.util.Funcoes;
import sys.util.Tipo;
import sys.util.csv.CsvWriter;

public class TerminalDAO extends ConnectionFactory implements ICadastro {

	/**
	 * The column order in insertSQL and updateSQL fixes the order of the arguments gravar passes,
	 * and updateSQL takes ID last for its WHERE clause.
	 */
	public TerminalDAO() {
		selectSQL = "SELECT ID, TERMINAL, NOME_TERM, IP, SO, SERVIDOR, SITUACAO, TIPO, HOR_ACESSO_INI, HOR_ACESSO_FIM," +
				" USUARIO_SISTEMA, USUARIO_SO FROM TTERMINAL";

		insertSQL = "INSERT INTO TTERMINAL(ID,  TERMINAL, NOME_TERM, IP, SO, SERVIDOR, SITUACAO, TIPO, HOR_ACESSO_INI," +
				" HOR_ACESSO_FIM, USUARIO_SISTEMA, USUARIO_SO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

		deleteSQL = "DELETE FROM TTERMINAL WHERE ID=?";

		updateSQL = "UPDATE TTERMINAL SET TERMINAL=?, NOME_TERM=?, IP=?, SO=?, SERVIDOR=?, "
				+ " SITUACAO=?, TIPO=?,HOR_ACESSO_INI=?, HOR_ACESSO_FIM=? ,"
				+ "USUARIO_SISTEMA=?, USUARIO_SO=? WHERE ID=?";
	}

	/**
	 * FIRST receives numberRows and SKIP receives idxPag, so idxPag counts rows to pass over:
	 * numberRows 20 and idxPag 40 return rows 41 to 60. Neither valorBusca nor campo may be null,
	 * since both are compared with equals.
	 */
	public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
		Consulta value = new Consulta();
		ArrayList<Coluna> colunas = new ArrayList<>();
		colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
		colunas.add(new Coluna("TERMINAL", "Terminal", Tipo.TEXTO, false));
		colunas.add(new Coluna("NOME_TERM", "Nome Terminal", Tipo.TEXTO));
		colunas.add(new Coluna("IP", "IP", Tipo.TEXTO));
		colunas.add(new Coluna("SO", "SO", Tipo.TEXTO));
		colunas.add(new Coluna("SERVIDOR", "Servidor", Tipo.INTEIRO, false));
		colunas.add(new Coluna("SITUACAO", "Situa\ufffd\ufffdo", Tipo.INTEIRO, false));
		colunas.add(new Coluna("TIPO", "Tipo", Tipo.INTEIRO, false));
		colunas.add(new Coluna("HOR_ACESSO_INI", "Hora de Acesso Inicial", Tipo.HORA));
		colunas.add(new Coluna("HOR_ACESSO_FIM", "Hora de Acesso Final", Tipo.HORA, false));
		colunas.add(new Coluna("USUARIO_SISTEMA", "Usu\ufffdrio Sistema", Tipo.TEXTO));
		colunas.add(new Coluna("USUARIO_SO", "Usu\ufffdrio SO", Tipo.TEXTO, false));
		value.setColunas(colunas);
		// Index 0 points at the ID column, the first one added to colunas.
		value.setIdxFieldId(0);

		try {
			// An empty campo or an empty valorBusca lists the page with no filter.
			if ((valorBusca.equals("")) || (campo.equals("")))
				query = getRegistros(String.format(
						"SELECT FIRST %s SKIP %s ID, TERMINAL, NOME_TERM, IP, SO, SERVIDOR, SITUACAO, TIPO,"
								+ " HOR_ACESSO_INI, HOR_ACESSO_FIM, USUARIO_SISTEMA, USUARIO_SO FROM TTERMINAL",
						numberRows, idxPag));
			else {
				// the field name goes straight into the SQL, so only plain identifiers are accepted
				if (!campo.matches("\\w+"))
					throw new IllegalArgumentException("Campo de busca invalido: " + campo);
				// The search value is uppercased and bound to LIKE as it is, so any wildcard must
				// come from the caller.
				query = getRegistros(
						String.format("SELECT FIRST %s SKIP %s ID, TERMINAL, NOME_TERM, IP, SO, SERVIDOR, SITUACAO, TIPO,"
								+ " HOR_ACESSO_INI, HOR_ACESSO_FIM, USUARIO_SISTEMA, USUARIO_SO FROM TTERMINAL "
								+ " WHERE TTERMINAL.%s LIKE ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
			}

			ArrayList<Linha> registros = new ArrayList<>();

			while (query.next()) {
				Linha linha = new Linha();
				// The cells of each row come from getObjetos with the grid's column list while
				// query sits on that row.
				linha.setCols(getObjetos(colunas));
				registros.add(linha);
			}

			value.setRegistros(registros);
			Totalizador totalizador = new Totalizador();
			totalizador.setDescricao("Total de Registros: ");
			totalizador.setOrdem(0);
			int countRegistros = 1;
			// Without a filter the total counts the whole table; with one it counts only the
			// matching rows, so it can exceed the rows on the page.
			if ((valorBusca.equals("")) || (campo.equals("")))
				countRegistros = getCountRegistros("TTERMINAL");
			else {
				// campo only reaches this point after passing the identifier check above, because
				// both branches test the same condition.
				query = getRegistros(String.format("SELECT COUNT(ID) AS CONT FROM TTERMINAL WHERE TTERMINAL.%s like ?",
						campo.toUpperCase()), valorBusca.toUpperCase());
				query.next();
				countRegistros = query.getInt("CONT");
			}

			totalizador.setTotal(countRegistros);
			value.getTotalizadores().add(totalizador);

			return value;
		} finally {
			closeConnection();
		}
	}

	@Override
	public Resposta deletar(Object id) throws Exception {
		return Resposta.getResposta(executa(deleteSQL, id));
	}

	@Override
	public Resposta gravar(Object value) throws Exception {

		// The incoming id is replaced by the ID of any row with the same TERMINAL value, so a
		// match on that value decides between update and insert.
		Terminal objeto = (Terminal) value;
		objeto.setId(existeTerminal(objeto.getTerminal()));

		// Zero means no row had this TERMINAL, so getID supplies a new key and the row is
		// inserted.
		if (objeto.getId() == 0) {
			objeto.setId(getID("TTERMINAL"));
			executa(insertSQL, objeto.getId(), objeto.getTerminal(), objeto.getNomeTerminal(), objeto.getIp(),
					objeto.getSo(), objeto.getServidor(), objeto.getSituacao(), objeto.getTipo(),
					objeto.getHrAcessoIni(), objeto.getHrAcessoFim(), objeto.getUsuarioSistema(), objeto.getUsuarioSo());
		} else {
			executa(updateSQL, objeto.getTerminal(), objeto.getNomeTerminal(), objeto.getIp(), objeto.getSo(),
					objeto.getServidor(), objeto.getSituacao(), objeto.getTipo(), objeto.getHrAcessoIni(),
					objeto.getHrAcessoFim(), objeto.getUsuarioSistema(),
					objeto.getUsuarioSo(), objeto.getId());
		}
		return Resposta.getResposta(true);
	}

	/**
	 * Returns the ID of the row whose TERMINAL equals terminal, or 0 when none does; with several
	 * matches, the first row query yields wins.
	 */
	private int existeTerminal(String terminal) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE TERMINAL = ?", terminal);
			if (!query.next())
				return 0;
			return query.getInt("ID");
		} finally {
			closeConnection();
		}
	}

	/**
	 * An SQLException reaches the caller.
	 */
	@Override
	public ArrayList<Terminal> buscarTodos() throws SQLException {
		try {
			query = getRegistros(selectSQL);
			ArrayList<Terminal> lista = new ArrayList<>();
			while (query.next())
				lista.add(getObjeto());
			return lista;
		} finally {
			closeConnection();
		}
	}

	@Override
	public Terminal getObjeto() throws SQLException {
		Terminal objeto = new Terminal();
		objeto.setId(query.getInt("ID"));
		objeto.setTerminal(query.getString("TERMINAL"));
		objeto.setNomeTerminal(query.getString("NOME_TERM"));
		objeto.setIp(query.getString("IP"));
		objeto.setSo(query.getString("SO"));
		objeto.setServidor(query.getInt("SERVIDOR"));
		objeto.setSituacao(query.getInt("SITUACAO"));
		objeto.setTipo(query.getInt("TIPO"));
		objeto.setHrAcessoIni(query.getTimestamp("HOR_ACESSO_INI"));
		objeto.setHrAcessoFim(query.getTimestamp("HOR_ACESSO_FIM"));
		objeto.setUsuarioSistema(query.getString("USUARIO_SISTEMA"));
		objeto.setUsuarioSo(query.getString("USUARIO_SO"));
		return objeto;
	}

	@Override
	public Terminal buscar(int id) {
		try {
			// Null means either that no row has this ID or that an SQLException was raised, which
			// is only printed.
			query = getRegistros(selectSQL + " WHERE ID=?;", id);
			if (!query.next())
				return null;
			return getObjeto();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeConnection();
		}

		return null;
	}

	public ByteArrayOutputStream loadStream() throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Fields are separated by semicolons and encoded in Const.DEFAULT_CHARSET, one record per
		// TTERMINAL row with the columns in selectSQL order.
		CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
		try {
			query = getRegistros(selectSQL);
			while (query.next()) {
				// Each value goes through Funcoes.getFmtValue with the same Tipo the grid uses,
				// except ID, which is written as INTEIRO rather than CODIGO.
				writer.writeRecord(new String[] {
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("TERMINAL")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("NOME_TERM")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("IP")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("SO")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("SERVIDOR")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("SITUACAO")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("TIPO")),
						Funcoes.getFmtValue(Tipo.HORA, query.getTimestamp("HOR_ACESSO_INI")),
						Funcoes.getFmtValue(Tipo.HORA, query.getTimestamp("HOR_ACESSO_FIM")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("USUARIO_SISTEMA")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("USUARIO_SO"))
				});
			}
			writer.endRecord();
			writer.close();
			return stream;
		} finally {
			closeConnection();
		}
	}

}
