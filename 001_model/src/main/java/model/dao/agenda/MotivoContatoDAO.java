/*
 * Stores contact reasons, each an id and a description, in TMOTIVO_CONTATO. getConsulta builds a
 * paged, optionally filtered grid with a total count, while buscar, buscarTodos, gravar and
 * deletar serve the ICadastro contract. Reads go through the inherited query field, and getObjeto
 * converts the row it currently points at. loadStream exports the table as ';'-separated CSV.
 */
package model.dao.agenda;

import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.agenda.MotivoContato;
import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Const;
import sys.util.Funcoes;
import sys.util.Tipo;
import sys.util.csv.CsvWriter;

public class MotivoContatoDAO extends ConnectionFactory implements ICadastro
{

	public MotivoContatoDAO()
	{
		selectSQL = "SELECT ID, DESCRICAO FROM TMOTIVO_CONTATO";
		insertSQL = "INSERT INTO TMOTIVO_CONTATO(ID, DESCRICAO) VALUES(?, ?)";
		deleteSQL = "DELETE FROM TMOTIVO_CONTATO WHERE ID=?";
		updateSQL = "UPDATE TMOTIVO_CONTATO SET DESCRICAO=? WHERE ID=?";
	}

	/**
	 * idxPag is the number of rows to skip and numberRows the number to return, e.g. idxPag 20 and
	 * numberRows 10 give the 21st to 30th rows; campo and valorBusca must be non-null because
	 * equals is called on them.
	 */
	public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception
	{
		Consulta value = new Consulta();
		
		ArrayList<Coluna> colunas = new ArrayList<Coluna>();
		colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
		colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
		value.setColunas(colunas);
		
		// 0 is the position of the ID column in colunas.
		value.setIdxFieldId(0);
		
		// o campo entra no SQL como nome de coluna, por isso só aceita identificadores simples
		if (!valorBusca.equals("") && !campo.equals("") && !campo.matches("\\w+"))
			throw new IllegalArgumentException("Campo de busca inválido: " + campo);
		
		try {
			// ESTABELECE QUERY DE BUSCA
			if (!valorBusca.equals("") && !campo.equals("")) {
				// The filter applies only when campo and valorBusca are both non-empty; valorBusca
				// is bound as a parameter and uppercased with no wildcard added, so a partial
				// match needs % inside the value itself. Rows come in database order, as there is
				// no ORDER BY.
				query = getRegistros(String.format("SELECT FIRST %s SKIP %s  ID, DESCRICAO FROM TMOTIVO_CONTATO WHERE TMOTIVO_CONTATO.%s like ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
			} else 
				query = getRegistros(String.format("SELECT FIRST %s SKIP %s  ID, DESCRICAO FROM TMOTIVO_CONTATO", numberRows, idxPag));
		
			ArrayList<Linha> registros = new ArrayList<Linha>();
			while (query.next())
			{
				Linha linha = new Linha();
			
				linha.setCols(getObjetos(colunas));
			
				registros.add(linha);
			}
		
			value.setRegistros(registros);
		
			Totalizador totalizador = new Totalizador();
			totalizador.setDescricao("Total de Registros: ");
			totalizador.setOrdem(0);
		
			int countRegistros = 0;
		
			if (!valorBusca.equals("") && !campo.equals("")) {
				// The count repeats the same filter, so the total reflects the matching rows
				// rather than the whole table.
				query = getRegistros(String.format("SELECT COUNT(TMOTIVO_CONTATO.ID) AS CONT FROM TMOTIVO_CONTATO WHERE TMOTIVO_CONTATO.%s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
				query.next();
				// A COUNT query returns one row even when nothing matches, so next() here lands on
				// a row and CONT is 0 for no matches.
				countRegistros = query.getInt("CONT");
			} else
				countRegistros = getCountRegistros("TMOTIVO_CONTATO");
		
			totalizador.setTotal(countRegistros);
		
			value.getTotalizadores().add(totalizador);
		
			return value;
		} finally {
			closeConnection();
		}
	}

	@Override
	public MotivoContato buscar(int id) throws Exception
	{
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);
			
			// An unknown id returns null rather than throwing.
			if (!query.next())
				return null;
			else 
				return getObjeto();
		} finally {
			closeConnection();
		}
	}

	@Override
	public MotivoContato getObjeto() throws Exception
	{
		MotivoContato objeto = new MotivoContato();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));
		
		return objeto;
	}

	@Override
	public Resposta gravar(Object value) throws Exception
	{
		MotivoContato objeto = (MotivoContato)value;
		
		// Id 0 means a new record: an id is taken from getID and set on the object before the
		// insert.
		if (objeto.getId() == 0) {
			objeto.setId(getID("TMOTIVO_CONTATO"));
			executa(insertSQL, objeto.getId(), objeto.getDescricao());
		} else
			executa(updateSQL, objeto.getDescricao(), objeto.getId());
		
		// Success is reported without the id; a caller that needs the new id reads it from the
		// object it passed in.
		return Resposta.getResposta(true);
	}

	@Override
	public Resposta deletar(Object id) throws Exception
	{
		return Resposta.getResposta(executa(deleteSQL, id));
	}

	@Override
	public ArrayList<MotivoContato> buscarTodos() throws Exception
	{
		ArrayList<MotivoContato> lista = new ArrayList<MotivoContato>();
		
		try {
			query = getRegistros(selectSQL);
			
			while (query.next())
				lista.add(this.getObjeto());
			
			return lista;
		} finally {
			closeConnection();
		}
	}

	public ByteArrayOutputStream loadStream(Timestamp atualizacao) throws Exception
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
		
		try {
			// Every row of the table is exported, each as an id and description pair, in database
			// order.
			query = getRegistros("SELECT ID, DESCRICAO FROM TMOTIVO_CONTATO");
		
			while (query.next())
			{
				writer.writeRecord(new String[] { 
				  Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID")),
				  Funcoes.getFmtValue(Tipo.TEXTO, query.getString("DESCRICAO"))
				  }
				);
			}

			writer.endRecord();
			writer.close();
		
			return stream;
		} finally {
			closeConnection();
		}
	}

}
