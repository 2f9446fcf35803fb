/*
 * Reads and writes commission records in TCOMISSOES through the SQL strings and the shared query
 * cursor inherited from ConnectionFactory. The constructor fixes the select, insert, update and
 * delete statements. buscar and buscarTodos run the select, advance the shared query and hand each
 * current row to getObjeto, closing the connection in finally. getConsulta builds one page of a
 * search grid joined with TENTIDADE for vendor and client names, plus a total-count totalizer.
 * gravar inserts when the id is 0 and updates otherwise, binding arguments in the exact order of
 * the placeholders.
 */
package model.dao.financeiro;

import controller.entidade.ViewEntidadeBusiness;

import java.util.ArrayList;
import java.util.Arrays;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.financeiro.Comissao;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class ComissaoDAO extends ConnectionFactory implements ICadastro{

	public ComissaoDAO() {
		// The column list is what getObjeto reads by name, so a column dropped here makes the
		// matching getter call in getObjeto fail. buscar appends a WHERE clause, so this string
		// must end at the table name.
		this.selectSQL = "SELECT ID, " +
				"ID_VENDEDOR, " +
				"DOCUMENTO, " +
				"SERIE, " +
				"PARCELA, " +
				"DT_HR_LANCAMENTO," +
				"DT_HR_COMISSAO," +
				"TIPO," +
				"DESCRICAO," +
				"ID_CUPOM," +
				"ID_NOTAFISCAL," +
				"ID_CONTASRECEBER," +
				"VLR_BASE," +
				"PERC_COMISSAO," +
				"VLR_COMISSAO," +
				"ORIGEM," +
				"ID_PRODUTO," +
				"QTD_PRODUTO," +
				"PC_RATEIO," +
				"ID_PED," +
				"ID_CLIENTE," +
				"ID_PREVENDA," +
				"ID_OS," +
				"ID_EMPRESA " +
				"FROM TCOMISSOES";
		
		// Twenty-four placeholders, bound by position in the insert branch of gravar; ID comes
		// first because gravar assigns it before inserting.
		this.insertSQL = "INSERT INTO TCOMISSOES(" +
				"ID, " +
				"ID_VENDEDOR, " +
				"DOCUMENTO, " +
				"SERIE, " +
				"PARCELA, " +
				"DT_HR_LANCAMENTO," +
				"DT_HR_COMISSAO," +
				"TIPO," +
				"DESCRICAO," +
				"ID_CUPOM," +
				"ID_NOTAFISCAL," +
				"ID_CONTASRECEBER," +
				"VLR_BASE," +
				"PERC_COMISSAO," +
				"VLR_COMISSAO," +
				"ORIGEM," +
				"ID_PRODUTO," +
				"QTD_PRODUTO," +
				"PC_RATEIO," +
				"ID_PED," +
				"ID_CLIENTE," +
				"ID_PREVENDA," +
				"ID_OS," +
				"ID_EMPRESA" +
				") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		
		this.deleteSQL = "DELETE FROM TCOMISSOES WHERE ID=?";
		// Twenty-three SET placeholders followed by the ID of the WHERE clause, so the update
		// branch of gravar passes the id as its last argument.
		this.updateSQL = "UPDATE TCOMISSOES SET ID_VENDEDOR=?, " +
				"DOCUMENTO=?, " +
				"SERIE=?, " +
				"PARCELA=?, " +
				"DT_HR_LANCAMENTO=?," +
				"DT_HR_COMISSAO=?," +
				"TIPO=?," +
				"DESCRICAO=?," +
				"ID_CUPOM=?," +
				"ID_NOTAFISCAL=?," +
				"ID_CONTASRECEBER=?," +
				"VLR_BASE=?," +
				"PERC_COMISSAO=?," +
				"VLR_COMISSAO=?," +
				"ORIGEM=?," +
				"ID_PRODUTO=?," +
				"QTD_PRODUTO=?," +
				"PC_RATEIO=?," +
				"ID_PED=?," +
				"ID_CLIENTE=?," +
				"ID_PREVENDA=?," +
				"ID_OS=?," +
				"ID_EMPRESA=? WHERE ID=?";	
	}
	
		
	/**
	 * Returns one page of the search grid. idxPag goes straight into SKIP, so it is a row offset
	 * rather than a page number: idxPag 20 with numberRows 10 yields FIRST 10 SKIP 20, rows 21 to
	 * 30. A search runs only when both campo and valorBusca are non-empty; otherwise every joined
	 * row is paged.
	 */
	public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
		Consulta value = new Consulta();
		ArrayList<Coluna> colunas = new ArrayList<Coluna>();
		
		// The order of this list sets the grid's columns; each name matches a column or alias
		// selected by the page queries below, and the list is handed to getObjetos for every row.
		colunas.add(new Coluna("ID", "ID", Tipo.CODIGO, false));
		colunas.add(new Coluna("ID_VENDEDOR", "Cod. Vendedor", Tipo.CODIGO));
		colunas.add(new Coluna("DESCVENDEDOR", "Vendedor", Tipo.TEXTO));
		colunas.add(new Coluna("DOCUMENTO", "Documento", Tipo.TEXTO));
		colunas.add(new Coluna("SERIE", "S\ufffdrie", Tipo.TEXTO));
		colunas.add(new Coluna("PARCELA", "Parcela", Tipo.INTEIRO));
		colunas.add(new Coluna("ID_CLIENTE", "Cod. Cliente", Tipo.CODIGO));
		colunas.add(new Coluna("DESCCLIENTE", "Cliente", Tipo.TEXTO));
		colunas.add(new Coluna("TIPO", "Tipo", Tipo.TEXTO));
		
		value.setColunas(colunas);
		// Index 0 points at the ID column added first above.
		value.setIdxFieldId(0);
			
		try{
			if(!valorBusca.equals("") && !campo.equals("")){
				// campo is formatted into the SQL text rather than bound, so it is checked first
				// against the fixed list of grid column names; the check ignores case.
				if(!isCampoConsulta(campo)){
					throw new IllegalArgumentException("Campo de busca inv\u00e1lido: " + campo);
				}
				// These two names are aliases of joined columns, so they are replaced by the column they
				// name in their table. Other names are columns of TCOMISSOES (CO).
				if(campo.equalsIgnoreCase("DESCCLIENTE")){
					campo = "CL.NOME_RAZAO";
				}
				else if(campo.equalsIgnoreCase("DESCVENDEDOR")){
					campo = "VE.NOME_RAZAO";
				}
				else{
					// Any other accepted name is qualified with the TCOMISSOES alias, e.g. "serie"
					// becomes CO.serie, then CO.SERIE after the toUpperCase in the format call.
					campo = "CO." + campo;
				}
				// The search value is upper-cased and bound to the single LIKE parameter; no
				// wildcards are added here, so the match is exact unless valorBusca carries them.
				// The INNER JOINs leave out any commission whose client or vendor id has no
				// TENTIDADE row.
				query = getRegistros(String.format("SELECT FIRST %s SKIP %s " +
						" CO.ID," +
						"CO.ID_VENDEDOR," +
						"CO.DOCUMENTO," +
						"CO.SERIE," +
						"CO.PARCELA," +
						"CO.ID_CLIENTE," +
						"CO.TIPO, " +
						"CL.NOME_RAZAO AS DESCCLIENTE, " +
						"VE.NOME_RAZAO AS DESCVENDEDOR " +
						"FROM TCOMISSOES CO " + 
						"INNER JOIN TENTIDADE CL ON CL.ID=CO.ID_CLIENTE " + 
						"INNER JOIN TENTIDADE VE ON VE.ID=CO.ID_VENDEDOR WHERE %s like ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase()); 
			}
			else{
				// Same columns and joins with no WHERE; numberRows and idxPag are concatenated in
				// as numbers.
				query = getRegistros("SELECT FIRST "+ numberRows +" SKIP "+ idxPag +" CO.ID," +
						"CO.ID_VENDEDOR," +
						"CO.DOCUMENTO," +
						"CO.SERIE," +
						"CO.PARCELA," +
						"CO.ID_CLIENTE," +
						"CO.TIPO, " +
						"CL.NOME_RAZAO AS DESCCLIENTE, " +
						"VE.NOME_RAZAO AS DESCVENDEDOR " +
						"FROM TCOMISSOES CO " + 
						"INNER JOIN TENTIDADE CL ON CL.ID=CO.ID_CLIENTE " + 
						"INNER JOIN TENTIDADE VE ON VE.ID=CO.ID_VENDEDOR"
						); 
			}
			
			// Rows are read to the end here because query, a shared field, is reassigned below for
			// the count.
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
			int countRegistros = 0;

			// Same condition as the page query, so the count follows the same branch.
			if(!valorBusca.equals("") && !campo.equals("")){
				// The count repeats the page query's joins and filter, so the total matches the
				// rows the search can page through; next() is called once because COUNT without
				// GROUP BY returns exactly one row.
				query = getRegistros(String.format("SELECT COUNT(CO.ID) AS CONT FROM TCOMISSOES CO INNER JOIN TENTIDADE CL ON CL.ID=ID_CLIENTE INNER JOIN TENTIDADE VE ON VE.ID=ID_VENDEDOR WHERE %s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
				query.next();
				countRegistros = query.getInt("CONT");
			}
			else{
				// Without a filter the total comes from getCountRegistros for the table name.
				countRegistros = getCountRegistros("TCOMISSOES");
			}
		
			totalizador.setTotal(countRegistros);
			value.getTotalizadores().add(totalizador);
		
			return value;
		}
		finally{
			closeConnection();
		}
	}

	/**
	 * The accepted names are the nine column names added in getConsulta; the argument is
	 * upper-cased before the lookup, so "documento" is accepted.
	 */
	private static boolean isCampoConsulta(String campo) {
		return Arrays.asList("ID", "ID_VENDEDOR", "DESCVENDEDOR", "DOCUMENTO", "SERIE", "PARCELA", "ID_CLIENTE", "DESCCLIENTE", "TIPO")
				.contains(campo.toUpperCase());
	}

	/**
	 * Looks up one commission by id and returns null when no row matches; getObjeto runs before
	 * closeConnection in finally, while query still sits on the row.
	 */
	@Override
	public Comissao buscar(int id) throws Exception {
		try{
			query = getRegistros(this.selectSQL + " WHERE ID=?", id);
			
			if(!query.next())
				return null;
			
			return getObjeto();
		}
		finally{
			closeConnection();
		}
	}

	/**
	 * Builds a Comissao from the row query currently points at, so a caller must have called
	 * query.next() and got true. Vendor and client are loaded in full through
	 * ViewEntidadeBusiness.buscar, one call each per row.
	 */
	@Override
	public Comissao getObjeto() throws Exception {
		Comissao objeto = new Comissao();
		objeto.setId(query.getInt("ID"));
		objeto.setVendedor(new ViewEntidadeBusiness().buscar(query.getInt("ID_VENDEDOR")));
		objeto.setCliente(new ViewEntidadeBusiness().buscar(query.getInt("ID_CLIENTE")));
		objeto.setDescricao(query.getString("DESCRICAO"));
		objeto.setSerie(query.getString("SERIE"));
		objeto.setDocumento(query.getString("DOCUMENTO"));
		objeto.setTipo(query.getInt("TIPO"));
		objeto.setParcela(query.getInt("PARCELA"));
		objeto.setDtHrLancamento(query.getTimestamp("DT_HR_LANCAMENTO"));
		objeto.setDtHrComissao(query.getTimestamp("DT_HR_COMISSAO"));
		objeto.setVlrBase(query.getDouble("VLR_BASE"));
		objeto.setPercComissao(query.getDouble("PERC_COMISSAO"));
		objeto.setOrigem(query.getInt("ORIGEM"));
		objeto.setVlrComissao(query.getDouble("VLR_COMISSAO"));
		return objeto;
	}

	/**
	 * Persists a Comissao, where id 0 means new. Vendor and client must be set, since their ids
	 * are read without a null check; contas a receber, produto and empresa may be null and are
	 * then written as NULL. Returns a true Resposta whenever executa does not throw.
	 */
	@Override
	public Resposta gravar(Object value) throws Exception {
		Comissao objeto = (Comissao) value;
		
		if(objeto.getId() == 0){
			// The new id comes from getID for TCOMISSOES and is stored on the object before the
			// insert, so the caller sees it afterwards.
			objeto.setId(this.getID("TCOMISSOES"));
			// Arguments follow insertSQL column for column; an idPrevenda of 0 is written as NULL.
			executa(this.insertSQL, objeto.getId(), objeto.getVendedor().getId(), objeto.getDocumento(), objeto.getSerie(), objeto.getParcela(), objeto.getDtHrLancamento(), objeto.getDtHrComissao(), objeto.getTipo(), objeto.getDescricao(), objeto.getIdCupom(), objeto.getIdNotaFiscal(), objeto.getContasAReceber() != null ? objeto.getContasAReceber().getId() : null, objeto.getVlrBase(), objeto.getPercComissao(), objeto.getVlrComissao(), objeto.getOrigem(), objeto.getProduto() != null ? objeto.getProduto().getId() : null, objeto.getQtdProduto(), objeto.getPcRateio(), objeto.getIdPed(), objeto.getCliente().getId(),  objeto.getIdPrevenda() != 0 ? objeto.getIdPrevenda() : null, objeto.getIdOs(), objeto.getEmpresa() != null ? objeto.getEmpresa().getId() : null);
		}
		else{
			// Arguments follow updateSQL, with the id last for WHERE ID=?. Unlike the insert, a
			// produto whose id is 0 is also written as NULL here.
			executa(this.updateSQL, objeto.getVendedor().getId(), objeto.getDocumento(), objeto.getSerie(), objeto.getParcela(), objeto.getDtHrLancamento(), objeto.getDtHrComissao(), objeto.getTipo(), objeto.getDescricao(), objeto.getIdCupom(), objeto.getIdNotaFiscal(), objeto.getContasAReceber() != null ? objeto.getContasAReceber().getId() : null, objeto.getVlrBase(), objeto.getPercComissao(), objeto.getVlrComissao(), objeto.getOrigem(), objeto.getProduto() != null && objeto.getProduto().getId() != 0 ? objeto.getProduto().getId() : null, objeto.getQtdProduto(), objeto.getPcRateio(), objeto.getIdPed(), objeto.getCliente().getId(), objeto.getIdPrevenda() != 0 ? objeto.getIdPrevenda() : null, objeto.getIdOs(), objeto.getEmpresa() != null ? objeto.getEmpresa().getId() : null, objeto.getId());
		}
		
		return Resposta.getResposta(true);
	}

	/**
	 * Deletes by id, wrapping the result of executa straight into the Resposta.
	 */
	@Override
	public Resposta deletar(Object id) throws Exception {
		return Resposta.getResposta(executa(this.deleteSQL, id));
	}

	/**
	 * Loads every commission with no filter or paging; each row costs two entity lookups in
	 * getObjeto.
	 */
	@Override
	public ArrayList<Comissao> buscarTodos() throws Exception {
		ArrayList<Comissao> lista = new ArrayList<Comissao>();
		
		try{
			query = getRegistros(this.selectSQL);
			
			while(query.next())
				lista.add(getObjeto());
			
			return lista;
		}
		finally{
			closeConnection();
		}
	}

}
