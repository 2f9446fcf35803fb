/*
 * Maps TENTIDADE rows, joined to their city, to Entidade objects and saves them back. Reads go
 * through getRegistros and the row parser lerEntidade, which ViewEntidadeDAO in the same package
 * reuses with SELECT_SQL. Writes build a parameter list whose order must match the column strings
 * COLUNAS_VIEW and COLUNAS_ENTIDADE. Every public method closes the connection in finally. The
 * delete, location and status calls turn an SQLException into a failed Resposta instead of
 * throwing it.
 */
package model.dao.entidade;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.business.entidade.Entidade;
import model.business.entidade.ViewEntidade;
import model.business.municipio.Municipio;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Funcoes;
import sys.util.Tipo;

/**
 * DAO for TENTIDADE (clients, suppliers, employees, representatives, carriers), with the city read
 * from TMUNICIPIO. gravar takes an Entidade or a ViewEntidade; a ViewEntidade leaves the columns
 * it does not hold (FAX, RAMAL, DATA_CADASTRO, LIMITE_CREDITO, OBSERVACOES) as they are.
 */
public class EntidadeDAO extends ConnectionFactory implements ICadastro {

	/**
	 * This is package-visible so ViewEntidadeDAO runs the same columns and aliases that
	 * lerEntidade reads. A column added here is only mapped if lerEntidade also reads it.
	 */
	static final String SELECT_SQL = "SELECT E.ID, E.NOME_RAZAO, E.NOME_FANTASIA, E.CNPJ_CPF, E.RG_IE, E.ENDERECO, E.NUMERO, E.COMPLEMENTO, E.BAIRRO, E.CEP,"
			+ " E.ID_CIDADE, M.DESCRICAO AS MUNICIPIO, M.UF, M.COD_IBGE, E.FONE, E.CELULAR, E.EMAIL, E.CONTATO, E.CLIENTE, E.FORNECEDOR, E.FUNCIONARIO,"
			+ " E.REPRESENTANTE, E.TRANSPORTADORA, E.SITUACAO, E.LATITUDE, E.LONGITUDE, E.ALTITUDE, E.DT_HR_ATUALIZACAO, E.FAX, E.RAMAL,"
			+ " E.DATA_CADASTRO, E.LIMITE_CREDITO, E.OBSERVACOES FROM TENTIDADE E LEFT JOIN TMUNICIPIO M ON (M.ID = E.ID_CIDADE)";

	// the columns of a ViewEntidade, in the order of valoresView; an Entidade adds COLUNAS_ENTIDADE
	private static final String COLUNAS_VIEW = "NOME_RAZAO, NOME_FANTASIA, CNPJ_CPF, RG_IE, ENDERECO, NUMERO, COMPLEMENTO, BAIRRO, CEP, ID_CIDADE, FONE,"
			+ " CELULAR, EMAIL, CONTATO, CLIENTE, FORNECEDOR, FUNCIONARIO, REPRESENTANTE, TRANSPORTADORA, SITUACAO, LATITUDE, LONGITUDE, ALTITUDE";

	/**
	 * It starts with a comma so it can be appended directly to COLUNAS_VIEW. That works both in
	 * the INSERT column list and in the UPDATE SET clause that is built by replacing commas.
	 */
	private static final String COLUNAS_ENTIDADE = ", FAX, RAMAL, DATA_CADASTRO, LIMITE_CREDITO, OBSERVACOES";

	public EntidadeDAO() {
		selectSQL = SELECT_SQL;
		deleteSQL = "DELETE FROM TENTIDADE WHERE ID=?";
	}

	@Override
	public Entidade buscar(int id) throws Exception {
		try {
			query = getRegistros(selectSQL + " WHERE E.ID=?", id);
			return query.next() ? getObjeto() : null;
		} finally {
			closeConnection();
		}
	}

	@Override
	public Entidade getObjeto() throws SQLException {
		return lerEntidade(query);
	}

	/**
	 * The entity of the current row of a result set of SELECT_SQL; no city when ID_CIDADE is NULL.
	 */
	static Entidade lerEntidade(ResultSet rs) throws SQLException {
		Entidade objeto = new Entidade();
		objeto.setId(rs.getInt("ID"));
		objeto.setNomeRazao(rs.getString("NOME_RAZAO"));
		objeto.setNomeFantasia(rs.getString("NOME_FANTASIA"));
		objeto.setCpfCnpj(rs.getString("CNPJ_CPF"));
		objeto.setRgIe(rs.getString("RG_IE"));
		objeto.setEndereco(rs.getString("ENDERECO"));
		objeto.setNumero(rs.getString("NUMERO"));
		objeto.setComplemento(rs.getString("COMPLEMENTO"));
		objeto.setBairro(rs.getString("BAIRRO"));
		objeto.setCep(rs.getString("CEP"));
		// getInt gives 0 for a NULL ID_CIDADE, and that is how a row without a city ends up with
		// no Municipio.
		if (rs.getInt("ID_CIDADE") > 0) {
			Municipio municipio = new Municipio();
			municipio.setId(rs.getInt("ID_CIDADE"));
			municipio.setDescricao(rs.getString("MUNICIPIO"));
			municipio.setUf(rs.getString("UF"));
			municipio.setCodIbge(rs.getString("COD_IBGE"));
			objeto.setMunicipio(municipio);
		}
		objeto.setFone(rs.getString("FONE"));
		objeto.setCelular(rs.getString("CELULAR"));
		objeto.setEmail(rs.getString("EMAIL"));
		objeto.setContato(rs.getString("CONTATO"));
		objeto.setCliente(rs.getInt("CLIENTE"));
		objeto.setFornecedor(rs.getInt("FORNECEDOR"));
		objeto.setFuncionario(rs.getInt("FUNCIONARIO"));
		objeto.setRepresentante(rs.getInt("REPRESENTANTE"));
		objeto.setTransportadora(rs.getInt("TRANSPORTADORA"));
		objeto.setSituacao(rs.getInt("SITUACAO"));
		objeto.setLatitude(rs.getString("LATITUDE"));
		objeto.setLongitude(rs.getString("LONGITUDE"));
		objeto.setAltitude(rs.getString("ALTITUDE"));
		objeto.setDtHrAtualizacao(rs.getTimestamp("DT_HR_ATUALIZACAO"));
		objeto.setFax(rs.getString("FAX"));
		objeto.setRamal(rs.getString("RAMAL"));
		objeto.setDataCadastro(rs.getTimestamp("DATA_CADASTRO"));
		// getDouble reads a NULL LIMITE_CREDITO as 0.0.
		objeto.setLimiteCredito(rs.getDouble("LIMITE_CREDITO"));
		objeto.setObservacoes(rs.getString("OBSERVACOES"));
		return objeto;
	}

	@Override
	public ArrayList<Entidade> buscarTodos() throws Exception {
		ArrayList<Entidade> lista = new ArrayList<Entidade>();
		try {
			query = getRegistros(selectSQL + " ORDER BY E.ID");
			while (query.next()) {
				lista.add(getObjeto());
			}
			return lista;
		} finally {
			closeConnection();
		}
	}

	/**
	 * An id of 0, or one that no row has, takes a new id from GEN_ENTIDADE and inserts; otherwise
	 * the row is updated. DT_HR_ATUALIZACAO takes the time of the save, so the mobile clients'
	 * sync (buscarEntidades since a time) sees the change. The answer carries the id.
	 */
	@Override
	public Resposta gravar(Object value) throws Exception {
		// An Entidade is reduced to its ViewEntidade so that the 23 shared columns come from one
		// source. Any other value is cast to ViewEntidade, so an object of another type throws
		// ClassCastException here, before any SQL runs.
		ViewEntidade view = value instanceof Entidade ? ((Entidade) value).toViewEntidade() : (ViewEntidade) value;
		ArrayList<Object> valores = new ArrayList<Object>();
		valores.add(view.getNomeRazao());
		valores.add(view.getNomeFantasia());
		valores.add(view.getCpfCnpj());
		valores.add(view.getRgIe());
		valores.add(view.getEndereco());
		valores.add(view.getNumero());
		valores.add(view.getComplemento());
		valores.add(view.getBairro());
		valores.add(view.getCep());
		// A city id of 0 is stored as NULL, which lerEntidade later reads back as no city.
		valores.add(view.getIdMunicipio() == 0 ? null : view.getIdMunicipio());
		valores.add(view.getFone());
		valores.add(view.getCelular());
		valores.add(view.getEmail());
		valores.add(view.getContato());
		valores.add(view.getCliente());
		valores.add(view.getFornecedor());
		valores.add(view.getFuncionario());
		valores.add(view.getRepresentante());
		valores.add(view.getTransportadora());
		valores.add(view.getSituacao());
		valores.add(view.getLatitude());
		valores.add(view.getLongitude());
		valores.add(view.getAltitude());
		// From here on, valores and colunas must grow in step, because the n-th value binds to the
		// n-th column.
		String colunas = COLUNAS_VIEW;
		if (value instanceof Entidade) {
			Entidade objeto = (Entidade) value;
			colunas += COLUNAS_ENTIDADE;
			valores.add(objeto.getFax());
			valores.add(objeto.getRamal());
			valores.add(objeto.getDataCadastro());
			valores.add(objeto.getLimiteCredito());
			valores.add(objeto.getObservacoes());
		}
		try {
			int id = view.getId();
			// The existence check means an id that has no row, for example 57 when no row 57
			// exists, is inserted under a freshly generated id instead of being sent to an UPDATE
			// that would match nothing.
			if (id == 0 || !existeRegistro("TENTIDADE", "ID", "=", String.valueOf(id))) {
				id = getID("TENTIDADE");
				// The id goes first, matching ID at the head of the column list. A ViewEntidade
				// gives 24 values, so the placeholders are "?" plus 23 repeats of ", ?"; an
				// Entidade gives 29 values and 28 repeats.
				valores.add(0, id);
				executa("INSERT INTO TENTIDADE (ID, " + colunas + ", DT_HR_ATUALIZACAO) VALUES (?" + ", ?".repeat(valores.size() - 1)
						+ ", CURRENT_TIMESTAMP)", valores.toArray());
			} else {
				valores.add(id);
				// The id is bound last, for WHERE ID=?. replace turns "A, B" into "A=?, B", and
				// the appended "=?" covers the final column, giving for example "... LONGITUDE=?,
				// ALTITUDE=?".
				executa("UPDATE TENTIDADE SET " + colunas.replace(",", "=?,") + "=?, DT_HR_ATUALIZACAO=CURRENT_TIMESTAMP WHERE ID=?", valores.toArray());
			}
			// The id goes onto the object the caller passed in, which for an Entidade is value
			// itself rather than the view derived from it.
			if (value instanceof Entidade) {
				((Entidade) value).setId(id);
			} else {
				view.setId(id);
			}
			// The id is returned as integer text formatted by Funcoes.getFmtValue.
			return Resposta.getResposta(true, Funcoes.getFmtValue(Tipo.INTEIRO, id));
		} finally {
			closeConnection();
		}
	}

	@Override
	public Resposta deletar(Object id) {
		try {
			// The answer reflects executa's result, and an SQLException is caught below, so
			// deletar reports a database failure through Resposta instead of throwing.
			return Resposta.getResposta(executa(deleteSQL, id));
		} catch (SQLException e) {
			e.printStackTrace();
			return Resposta.getResposta(false, e.getMessage());
		} finally {
			closeConnection();
		}
	}

	/**
	 * Stores the position that a mobile client sent (as text, as it came).
	 */
	public Resposta atualizaLocalizacao(String id, String lat, String lng, String alt) {
		try {
			// The id arrives as text and is converted by Funcoes.strToInt before binding. Stamping
			// DT_HR_ATUALIZACAO lets time-based reads pick up the new position.
			return Resposta.getResposta(executa("UPDATE TENTIDADE SET LATITUDE=?, LONGITUDE=?, ALTITUDE=?, DT_HR_ATUALIZACAO=CURRENT_TIMESTAMP WHERE ID=?",
					lat, lng, alt, Funcoes.strToInt(id)));
		} catch (SQLException e) {
			e.printStackTrace();
			return Resposta.getResposta(false, e.getMessage());
		} finally {
			closeConnection();
		}
	}

	public Resposta mudarStatus(int id, int status) {
		try {
			// Changing SITUACAO also stamps DT_HR_ATUALIZACAO, so readers that filter by time of
			// change see the new status.
			return Resposta.getResposta(executa("UPDATE TENTIDADE SET SITUACAO=?, DT_HR_ATUALIZACAO=CURRENT_TIMESTAMP WHERE ID=?", status, id));
		} catch (SQLException e) {
			e.printStackTrace();
			return Resposta.getResposta(false, e.getMessage());
		} finally {
			closeConnection();
		}
	}

	/**
	 * The id of the entity with this CPF/CNPJ, or 0 when none has it.
	 */
	public int getIdEntidadeDOC(String doc) throws Exception {
		try {
			// FIRST 1 with ORDER BY ID returns the lowest id when several entities share the same
			// document.
			query = getRegistros("SELECT FIRST 1 ID FROM TENTIDADE WHERE CNPJ_CPF=? ORDER BY ID", doc);
			return query.next() ? query.getInt("ID") : 0;
		} finally {
			closeConnection();
		}
	}
}
