/*
 * Provides data access for TPRE_ENTIDADE records: a paged, optionally filtered listing built as a
 * Consulta for display, plus the ICadastro operations to save, delete, load one and load all. The
 * constructor sets the inherited SQL strings. Query methods put their result set in the shared
 * query field, and getObjeto maps the current row into a PreEntidade, fetching its city through
 * MunicipioBusiness. getConsulta fills its grid through the inherited getObjetos using the column
 * list it builds, then adds a Totalizador holding the row count under the same filter. gravar
 * inserts when the id is 0 and updates otherwise.
 */
package model.dao.entidade;

import controller.municipio.MunicipioBusiness;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.entidade.PreEntidade;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class PreEntidadeDAO extends ConnectionFactory implements ICadastro {

	public PreEntidadeDAO() {
		this.selectSQL = "SELECT ID, NOME_RAZAO, CPF_CNPJ, CLIENTE, FORNECEDOR, DATA_CADASTRO, CEP, ENDERECO, NUMERO, COMPLEMENTO, BAIRRO, ID_CIDADE, "
				+ "FONE, RAMAL, CONTATO, EMAIL, CELULAR, FAX  FROM TPRE_ENTIDADE";
		this.insertSQL = "INSERT INTO TPRE_ENTIDADE(ID, NOME_RAZAO, CPF_CNPJ, CLIENTE, FORNECEDOR, DATA_CADASTRO, CEP, ENDERECO, NUMERO, COMPLEMENTO, BAIRRO,"
				+ " ID_CIDADE, FONE, RAMAL, CONTATO, EMAIL, CELULAR, FAX) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
		this.deleteSQL = "DELETE FROM TPRE_ENTIDADE WHERE ID=?";
		this.updateSQL = "UPDATE TPRE_ENTIDADE SET NOME_RAZAO=?, CPF_CNPJ=?, CLIENTE=?, FORNECEDOR=?, DATA_CADASTRO=?,"
				+ " CEP=?, ENDERECO=?, NUMERO=?, COMPLEMENTO=?, BAIRRO=?, ID_CIDADE=?, FONE=?, RAMAL=?, CONTATO=?, EMAIL=?, CELULAR=?, "
				+ "FAX=? WHERE ID=?";

	}
	
	/**
	 * numberRows is the page size and idxPag is the number of rows skipped, not a page number. For
	 * example, numberRows 20 and idxPag 40 return rows 41 to 60. campo and valorBusca must not be
	 * null, and an empty string in either gives the unfiltered listing.
	 */
	public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
		Consulta value = new Consulta();
		ArrayList<Coluna> colunas = new ArrayList<>();
		// The order of this list is the order of the grid columns handed to getObjetos for each
		// row.
		colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
		colunas.add(new Coluna("NOME_RAZAO", "Nome Raz\uFFFDo", Tipo.TEXTO));
		colunas.add(new Coluna("CPF_CNPJ", "CPF/CPNJ", Tipo.TEXTO));
		colunas.add(new Coluna("CLIENTE", "Cliente", Tipo.TEXTO));
		colunas.add(new Coluna("FORNECEDOR", "Fornecedor", Tipo.TEXTO));
		colunas.add(new Coluna("DATA_CADASTRO", "Data de Cadastro", Tipo.DATA_HORA, false));
		colunas.add(new Coluna("CEP", "CEP", Tipo.INTEIRO, false));
		colunas.add(new Coluna("ENDERECO", "Endere\uFFFDo", Tipo.TEXTO));
		colunas.add(new Coluna("NUMERO", "Numero", Tipo.INTEIRO));
		colunas.add(new Coluna("COMPLEMENTO", "Complemento", Tipo.TEXTO, false));
		colunas.add(new Coluna("FONE", "Telefone", Tipo.TEXTO));
		colunas.add(new Coluna("RAMAL", "Ramal do Telefone", Tipo.TEXTO, false));
		colunas.add(new Coluna("CONTATO", "Contato", Tipo.TEXTO, false));
		colunas.add(new Coluna("EMAIL", "Email", Tipo.TEXTO, false));
		colunas.add(new Coluna("CELULAR", "Celular", Tipo.TEXTO));
		value.setColunas(colunas);

		// Index 0 points at the ID column, which is the first one added above.
		value.setIdxFieldId(0);

		// valorBusca is uppercased and bound as the LIKE pattern exactly as given, so partial
		// matches need the caller to include % wildcards. The column name is uppercased before
		// filtering: for example, "nome_razao" becomes NOME_RAZAO and "nome razao;" becomes
		// NOMERAZAO.
		if (!valorBusca.equals("") && !campo.equals("")) {
			// the column name cannot be bound as a parameter, so only identifier characters are kept
			this.query = getRegistros(String.format("SELECT FIRST %s SKIP %s ID, NOME_RAZAO, CPF_CNPJ, CLIENTE, FORNECEDOR, CASE" 
					+ " CLIENTE WHEN 0 THEN 'N\uFFFDO' WHEN 1 THEN 'SIM' END AS STRCLIENTE, CASE FORNECEDOR WHEN 0 THEN 'N\uFFFDO' WHEN"
					+ " 1 THEN 'SIM' END AS STRFORNECEDOR, FORNECEDOR, DATA_CADASTRO, CEP, ENDERECO, NUMERO, COMPLEMENTO, BAIRRO, ID_CIDADE,"
					+ " FONE, RAMAL, CONTATO, EMAIL, CELULAR, FAX FROM TPRE_ENTIDADE WHERE TPRE_ENTIDADE.%s LIKE ?", numberRows, idxPag,
					campo.toUpperCase().replaceAll("[^A-Z0-9_]", "")),
					valorBusca.toUpperCase());
					
		} else {
			// Without a filter, the same paged columns are read from the whole table.
			this.query = getRegistros(String.format("SELECT FIRST %s SKIP %s ID, NOME_RAZAO, CPF_CNPJ, CLIENTE, FORNECEDOR, CASE" 
					+ " CLIENTE WHEN 0 THEN 'N\uFFFDO' WHEN 1 THEN 'SIM' END AS STRCLIENTE, CASE FORNECEDOR WHEN 0 THEN 'N\uFFFDO' WHEN"
					+ " 1 THEN 'SIM' END AS STRFORNECEDOR, DATA_CADASTRO, CEP, ENDERECO, NUMERO, COMPLEMENTO, BAIRRO, ID_CIDADE,"
					+ " FONE, RAMAL, CONTATO, EMAIL, CELULAR, FAX FROM TPRE_ENTIDADE", numberRows, idxPag));
		}
		ArrayList<Linha> registros = new ArrayList<>();
		Linha linha;
		// One Linha is added per fetched row, so a page holds at most numberRows rows.
		while (query.next()) {
			linha = new Linha();
			linha.setCols(getObjetos(colunas));
			registros.add(linha);
		}

		value.setRegistros(registros);

		Totalizador totalizador = new Totalizador();
		totalizador.setDescricao("Total de Registros: ");
		totalizador.setOrdem(0);

		// The initial 1 is always replaced by one of the two branches below.
		int countRegistros = 1;
		if (!valorBusca.equals("") && !campo.equals("")) {
			// The count uses the same sanitized column and pattern as the page query, so the total
			// reflects the whole filtered result rather than the page size.
			this.query = getRegistros(String.format("SELECT COUNT(ID) AS CONT FROM TPRE_ENTIDADE WHERE TPRE_ENTIDADE.%s like ?",
					campo.toUpperCase().replaceAll("[^A-Z0-9_]", "")),
					valorBusca.toUpperCase());
			// A COUNT query returns exactly one row, so next() is not checked.
			query.next();
			countRegistros = query.getInt("CONT");
		} else {
			// Without a filter, the total comes from the inherited count for the whole table.
			countRegistros = getCountRegistros("TPRE_ENTIDADE");
		}

		totalizador.setTotal(countRegistros);
		value.getTotalizadores().add(totalizador);
		return value;
	}

	@Override
	public Resposta deletar(Object id) throws SQLException {
		// The result of executa is passed straight to Resposta.getResposta.
		return Resposta.getResposta(executa(this.deleteSQL, id));
	}

	@Override
	public Resposta gravar(Object value) throws Exception {
		PreEntidade objeto = (PreEntidade) value;
		if (objeto.getId() == 0) {
			// A new ID is obtained for this table through the inherited getID before the insert.
			objeto.setId(getID("TPRE_ENTIDADE"));
			// getCidade() must be set, since its id is bound to ID_CIDADE in both branches.
			executa(this.insertSQL, objeto.getId(), objeto.getNomeRazao(), objeto.getCpfCnpj(), objeto.getCliente(), objeto.getFornecedor(),
					objeto.getDtCadadastro(), objeto.getCep(), objeto.getEndereco(), objeto.getNumero(), objeto.getComplemento(), objeto.getBairro(),
					objeto.getCidade().getId(), objeto.getFone(), objeto.getRamal(), objeto.getContato(), objeto.getEmail(), objeto.getCelular(),
					objeto.getFax());
		} else {
			// ID is bound last for the WHERE clause.
			executa(this.updateSQL, objeto.getNomeRazao(), objeto.getCpfCnpj(), objeto.getCliente(), objeto.getFornecedor(), objeto.getDtCadadastro(),
					objeto.getCep(), objeto.getEndereco(), objeto.getNumero(), objeto.getComplemento(), objeto.getBairro(), objeto.getCidade().getId(),
					objeto.getFone(), objeto.getRamal(), objeto.getContato(), objeto.getEmail(), objeto.getCelular(), objeto.getFax(), objeto.getId());
		}
		return Resposta.getResposta(true);
	}

	@Override
	public ArrayList<PreEntidade> buscarTodos() throws Exception {
		// Only SQLException is caught, printed and turned into a null result; other exceptions
		// from getObjeto propagate. The connection is closed either way.
		try {
			ArrayList<PreEntidade> lista;
			this.query = getRegistros(this.selectSQL);
			lista = new ArrayList<>();
			while (query.next()) {
				lista.add(getObjeto());
			}
			return lista;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeConnection();
		}
		return null;
	}

	@Override
	public PreEntidade getObjeto() throws Exception {
		PreEntidade objeto = new PreEntidade();
		objeto.setId(this.query.getInt("ID"));
		objeto.setNomeRazao(this.query.getString("NOME_RAZAO"));
		objeto.setCpfCnpj(this.query.getString("CPF_CNPJ"));
		objeto.setCliente(this.query.getInt("CLIENTE"));
		objeto.setFornecedor(this.query.getInt("FORNECEDOR"));
		objeto.setDtCadadastro(this.query.getTimestamp("DATA_CADASTRO"));
		objeto.setCep(this.query.getString("CEP"));
		objeto.setEndereco(this.query.getString("ENDERECO"));
		objeto.setNumero(this.query.getString("NUMERO"));
		objeto.setComplemento(this.query.getString("COMPLEMENTO"));
		objeto.setBairro(this.query.getString("BAIRRO"));
		// Each row triggers a separate city lookup through MunicipioBusiness.
		objeto.setCidade(new MunicipioBusiness().buscar(this.query.getInt("ID_CIDADE")));
		objeto.setFone(this.query.getString("FONE"));
		objeto.setRamal(this.query.getInt("RAMAL"));
		objeto.setContato(this.query.getString("CONTATO"));
		objeto.setEmail(this.query.getString("EMAIL"));
		objeto.setCelular(this.query.getString("CELULAR"));
		objeto.setFax(this.query.getString("FAX"));
		return objeto;
	}

	@Override
	public PreEntidade buscar(int id) throws Exception {
		try {
			// Returns null both when no row has this ID and after a caught SQLException.
			this.query = getRegistros(this.selectSQL + " WHERE ID=?;", id);
			if (this.query.next())
				return getObjeto();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeConnection();
		}
		return null;
	}

}
