/*
 * Reads and writes bank account records in TCONTAS, sharing the query cursor and SQL-string fields
 * inherited from ConnectionFactory. The constructor sets the four statements. buscar and
 * buscarTodos run the select and map each current row through getObjeto, which also loads the
 * owning empresa through EmpresaBusiness. getConsulta pages a grid of accounts joined with
 * TENTIDADE for the company name and adds a total-count totalizer. gravar inserts when the id is 0
 * and updates otherwise, and getSequencia computes the next SEQUENCIA value.
 */
package model.dao.financeiro;

import controller.empresa.EmpresaBusiness;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.financeiro.Conta;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class ContaDAO extends ConnectionFactory implements ICadastro{

	public ContaDAO() {
		// Columns carry the CO alias while getObjeto reads each by its bare name; buscar appends a
		// WHERE clause, so the string must end at the table alias.
		this.selectSQL = "SELECT CO.ID, " +
				"CO.ID_EMPRESA, " +
				"CO.SEQUENCIA, " +
				"CO.DESCRICAO, " +
				"CO.CONVENIO, " +
				"CO.NOSSO_NUMERO, " +
				"CO.CARTEIRA, " +
				"CO.AGENCIA, " +
				"CO.NUMERO_CONTA, " +
				"CO.DIGITO_CONTA, " +
				"CO.COD_BANCO, " +
				"CO.TARIFA_COBRANCA, " +
				"CO.DIGITO_AGENCIA, " +
				"CO.CODIGO_CEDENTE, " +
				"CO.DIGITO_CEDENTE, " +
				"CO.INSTRUCOES, " +
				"CO.TIPO_COBRANCA, " +
				"CO.STATUS, " +
				"CO.MODALIDADE, " +
				"CO.LAYOUT_BOLETO " + 
				"FROM TCONTAS CO";
		
		// Twenty placeholders, bound in this order by the insert branch of gravar.
		this.insertSQL = "INSERT INTO TCONTAS(" +
				"ID, " +
				"ID_EMPRESA, " +
				"SEQUENCIA, " +
				"DESCRICAO, " +
				"CONVENIO, " +
				"NOSSO_NUMERO, " +
				"CARTEIRA, " +
				"AGENCIA, " +
				"NUMERO_CONTA, " +
				"DIGITO_CONTA, " +
				"COD_BANCO, " +
				"TARIFA_COBRANCA, " +
				"DIGITO_AGENCIA, " +
				"CODIGO_CEDENTE, " +
				"DIGITO_CEDENTE, " +
				"INSTRUCOES, " +
				"TIPO_COBRANCA, " +
				"STATUS, " +
				"MODALIDADE, " +
				"LAYOUT_BOLETO " + 
				") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? , ?, ?, ?)";
		
		this.deleteSQL = "DELETE FROM TCONTAS WHERE ID=?";
		// Nineteen SET placeholders and then the id for WHERE ID=?, matching the argument order of
		// the update branch of gravar.
		this.updateSQL = "UPDATE TCONTAS SET ID_EMPRESA=?, " +
				"SEQUENCIA=?, " +
				"DESCRICAO=?, " +
				"CONVENIO=?, " +
				"NOSSO_NUMERO=?, " +
				"CARTEIRA=?, " +
				"AGENCIA=?, " +
				"NUMERO_CONTA=?, " +
				"DIGITO_CONTA=?, " +
				"COD_BANCO=?, " +
				"TARIFA_COBRANCA=?, " +
				"DIGITO_AGENCIA=?, " +
				"CODIGO_CEDENTE=?, " +
				"DIGITO_CEDENTE=?, " +
				"INSTRUCOES=?, " +
				"TIPO_COBRANCA=?, " +
				"STATUS=?, " +
				"MODALIDADE=?, " +
				"LAYOUT_BOLETO=? WHERE ID=?";
	}
	
		
	/**
	 * Returns one page of the account grid. idxPag is a row offset fed to SKIP, so idxPag 0 with
	 * numberRows 15 gives the first 15 accounts. Filtering happens only when both campo and
	 * valorBusca are non-empty.
	 */
	public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
		Consulta value = new Consulta();
		ArrayList<Coluna> colunas = new ArrayList<Coluna>();
		
		// The names match those selected by the page queries, DESC_EMPRESA being the alias of the
		// company's NOME_RAZAO; index 0, set below, refers to ID.
		colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
		colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
		colunas.add(new Coluna("DESC_EMPRESA", "Empresa", Tipo.TEXTO));
		colunas.add(new Coluna("AGENCIA", "Ag\ufffdncia", Tipo.TEXTO));
		colunas.add(new Coluna("NUMERO_CONTA", "N\ufffdm. Conta", Tipo.TEXTO));
		colunas.add(new Coluna("COD_BANCO", "Cod. Banco", Tipo.TEXTO));
		colunas.add(new Coluna("DIGITO_AGENCIA", "Digit. Ag\ufffdncia", Tipo.TEXTO));
		colunas.add(new Coluna("MODALIDADE", "Modalidade", Tipo.TEXTO));
		colunas.add(new Coluna("INSTRUCOES", "Instru\ufffd\ufffdes", Tipo.TEXTO));
		
		value.setColunas(colunas);
		value.setIdxFieldId(0);
			
		try {
			if(!valorBusca.equals("") && !campo.equals("")){
				// campo is put into the SQL text by String.format, so it must be one of the grid's
				// column names; the check ignores case.
				if(!isCampoConsulta(campo)){
					throw new IllegalArgumentException("Campo de busca inv\u00e1lido: " + campo);
				}
			
				// DESC_EMPRESA written in upper case is qualified with EP, the alias of the joined
				// TENTIDADE; any other accepted name gets CO, e.g. AGENCIA becomes CO.AGENCIA.
				if(campo.equals("DESC_EMPRESA")){
					campo = "EP." + campo;
				}
				else{
					campo = "CO." + campo;
				}
				// The upper-cased value is bound to the LIKE parameter with no wildcards added;
				// accounts whose ID_EMPRESA has no TENTIDADE row drop out through the INNER JOIN.
				query = getRegistros(String.format("SELECT FIRST %s SKIP %s CO.ID, CO.ID_EMPRESA, EP.NOME_RAZAO AS DESC_EMPRESA, CO.SEQUENCIA, CO.DESCRICAO, CO.CONVENIO, CO.NOSSO_NUMERO, CO.CARTEIRA, CO.AGENCIA, CO.NUMERO_CONTA, CO.DIGITO_CONTA, CO.COD_BANCO, CO.TARIFA_COBRANCA, CO.DIGITO_AGENCIA, CO.CODIGO_CEDENTE, CO.DIGITO_CEDENTE, CO.INSTRUCOES, CO.TIPO_COBRANCA, CO.STATUS, CO.MODALIDADE, CO.LAYOUT_BOLETO " +
						"FROM TCONTAS CO INNER JOIN TENTIDADE EP ON EP.ID=CO.ID_EMPRESA " + 
						"WHERE %s LIKE ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase()); 
			}
			else{
				// Unfiltered page: the same columns and join, with only FIRST and SKIP formatted
				// in.
				query = getRegistros(String.format("SELECT FIRST %s SKIP %s CO.ID, CO.ID_EMPRESA, EP.NOME_RAZAO AS DESC_EMPRESA, CO.SEQUENCIA, CO.DESCRICAO, CO.CONVENIO, CO.NOSSO_NUMERO, CO.CARTEIRA, CO.AGENCIA, CO.NUMERO_CONTA, CO.DIGITO_CONTA, CO.COD_BANCO, CO.TARIFA_COBRANCA, CO.DIGITO_AGENCIA, CO.CODIGO_CEDENTE, CO.DIGITO_CEDENTE, CO.INSTRUCOES, CO.TIPO_COBRANCA, CO.STATUS, CO.MODALIDADE, CO.LAYOUT_BOLETO " +
						"FROM TCONTAS CO INNER JOIN TENTIDADE EP ON EP.ID=CO.ID_EMPRESA"
						, numberRows, idxPag)); 
			}
			
			// All rows are consumed here because query is overwritten by the count query below.
			ArrayList<Linha> registros = new ArrayList<Linha>();
			while(query.next()){
				Linha linha = new Linha();			
				linha.setCols(getObjetos(colunas));			
				registros.add(linha);
			}	
			value.setRegistros(registros);
		
			Totalizador totalizador = new Totalizador();
			totalizador.setDescricao("Total de Registros: ");
			totalizador.setOrdem(0);
			int countRegistros = 1;
		
			if(!valorBusca.equals("") && !campo.equals("")){
				// The count uses the page query's join and filter, so the total matches what the
				// search can page; COUNT returns one row, read with a single next().
				query = getRegistros(String.format("SELECT COUNT(CO.ID) AS CONT FROM TCONTAS CO INNER JOIN TENTIDADE EP ON EP.ID=CO.ID_EMPRESA WHERE %s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
				query.next();
				countRegistros = query.getInt("CONT");
			}
			else{
				// Without a filter the total comes from getCountRegistros for TCONTAS.
				countRegistros = getCountRegistros("TCONTAS");
			}
		
			totalizador.setTotal(countRegistros);
			value.getTotalizadores().add(totalizador);
		
			return value;
		} finally {
			closeConnection();
		}
	}

	/**
	 * Accepts only the nine grid column names, compared after upper-casing the argument.
	 */
	private static boolean isCampoConsulta(String campo) {
		return Arrays.asList("ID", "DESCRICAO", "DESC_EMPRESA", "AGENCIA", "NUMERO_CONTA", "COD_BANCO", "DIGITO_AGENCIA", "MODALIDADE", "INSTRUCOES")
				.contains(campo.toUpperCase());
	}

	@Override
	public Resposta deletar(Object id) throws Exception {
		// Deletes by id and wraps the result of executa in the Resposta.
		return Resposta.getResposta(executa(this.deleteSQL, id));
	}
	
	/**
	 * Returns one more than the highest SEQUENCIA as text: a maximum of 7 gives "8". On an empty
	 * table MAX is NULL, getInt reads it as 0 and the result is "1". The value is only computed,
	 * not written.
	 */
	public String getSequencia() throws SQLException{ 
		try {
			query = getRegistros("SELECT MAX(SEQUENCIA) AS SEQUENCIA FROM TCONTAS");
			query.next();
		
			return String.valueOf(query.getInt("SEQUENCIA") + 1);
		} finally {
			closeConnection();
		}
	}

	/**
	 * Persists a Conta: id 0 means new and takes an id from getID for TCONTAS, stored on the
	 * object before the insert. The empresa must be set, since its id is read without a null
	 * check. Returns a true Resposta whenever executa does not throw.
	 */
	@Override
	public Resposta gravar(Object value) throws Exception {
		Conta objeto = (Conta) value;
		
		if(objeto.getId() == 0){
			objeto.setId(this.getID("TCONTAS"));
			// Arguments follow insertSQL column for column, id first.
			executa(this.insertSQL, objeto.getId(), 
					objeto.getEmpresa().getId(),
					objeto.getSequencia(),
					objeto.getDescricao(),
					objeto.getConvenio(),
					objeto.getNossoNumero(),
					objeto.getCarteira(),
					objeto.getAgencia(),
					objeto.getNumeroConta(),
					objeto.getDigitoConta(),
					objeto.getCodBanco(),
					objeto.getTarifaCobranca(),
					objeto.getDigitoAgencia(),
					objeto.getCodigoCedente(),
					objeto.getDigitoCedente(),
					objeto.getInstrucoes(),
					objeto.getTipoCobranca(),
					objeto.getStatus(),
					objeto.getModalidade(),
					objeto.getLayoutBoleto());
		}
		else{
			// Arguments follow updateSQL, with the id last for the WHERE clause.
			executa(this.updateSQL, 
					objeto.getEmpresa().getId(),
					objeto.getSequencia(),
					objeto.getDescricao(),
					objeto.getConvenio(),
					objeto.getNossoNumero(),
					objeto.getCarteira(),
					objeto.getAgencia(),
					objeto.getNumeroConta(),
					objeto.getDigitoConta(),
					objeto.getCodBanco(),
					objeto.getTarifaCobranca(),
					objeto.getDigitoAgencia(),
					objeto.getCodigoCedente(),
					objeto.getDigitoCedente(),
					objeto.getInstrucoes(),
					objeto.getTipoCobranca(),
					objeto.getStatus(),
					objeto.getModalidade(),
					objeto.getLayoutBoleto(),
					objeto.getId());
		}
		
		return Resposta.getResposta(true);
	}

	/**
	 * Loads every account. A SQLException is printed and turned into a null return, so callers
	 * must tell null, a failure, from an empty list, no accounts; exceptions of other types
	 * propagate.
	 */
	@Override
	public ArrayList<Conta> buscarTodos() throws Exception { 
		try{
			query = getRegistros(this.selectSQL);
			
			ArrayList<Conta> lista = new ArrayList<Conta>();
			
			while(query.next())
				lista.add(getObjeto());
			
			return lista;
		}
		catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
		finally{
			closeConnection();
		}
	}

	/**
	 * Maps the row query currently points at, so query.next() must have returned true first; the
	 * owning empresa is loaded in full through EmpresaBusiness.buscar for every row.
	 */
	@Override
	public Conta getObjeto() throws Exception {
		Conta objeto = new Conta();
		objeto.setId(query.getInt("ID"));
		objeto.setEmpresa(new EmpresaBusiness().buscar(query.getInt("ID_EMPRESA")));
		objeto.setSequencia(query.getInt("SEQUENCIA"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		objeto.setConvenio(query.getString("CONVENIO"));
		objeto.setNossoNumero(query.getString("NOSSO_NUMERO"));
		objeto.setCarteira(query.getString("CARTEIRA"));
		objeto.setAgencia(query.getString("AGENCIA"));
		objeto.setNumeroConta(query.getString("NUMERO_CONTA"));
		objeto.setDigitoConta(query.getString("DIGITO_CONTA"));
		objeto.setCodBanco(query.getString("COD_BANCO"));
		objeto.setTarifaCobranca(query.getInt("TARIFA_COBRANCA"));
		objeto.setDigitoAgencia(query.getInt("DIGITO_AGENCIA"));
		objeto.setCodigoCedente(query.getString("CODIGO_CEDENTE"));
		objeto.setDigitoCedente(query.getInt("DIGITO_CEDENTE"));
		objeto.setInstrucoes(query.getString("INSTRUCOES"));
		objeto.setTipoCobranca(query.getInt("TIPO_COBRANCA"));
		objeto.setStatus(query.getInt("STATUS"));
		objeto.setModalidade(query.getString("MODALIDADE"));
		objeto.setLayoutBoleto(query.getInt("LAYOUT_BOLETO"));
		return objeto;
	}

	/**
	 * Returns the account with this id, or null both when none matches and when a SQLException
	 * occurs; getObjeto runs before closeConnection in finally.
	 */
	@Override
	public Conta buscar(int id) throws Exception {
		try{
			query = getRegistros(this.selectSQL + " WHERE ID=?;", id);
			
			if(!query.next())
				return null;
			
			return getObjeto();
		}
		catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
		finally{
			closeConnection();
		}
	}
}
