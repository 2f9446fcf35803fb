/*
 * Keeps visit types, each an id and a description, in TTIPO_VISITA; AgendaDAO also uses buscar to
 * resolve an agenda's visit type by id. Reading methods fill the inherited query field and convert
 * the current row through getObjeto. gravar inserts or updates depending on whether the id is 0.
 * getConsulta builds a grid of every type with a total, and both loadStream variants produce the
 * same ';'-separated CSV.
 */
package model.dao.agenda;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.business.agenda.TipoVisita;
import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;

import sys.util.Const;
import sys.util.Funcoes;
import sys.util.Tipo;
import sys.util.csv.CsvWriter;

public class TipoVisitaDAO extends ConnectionFactory
{

	public TipoVisitaDAO()
	{
		selectSQL = "SELECT ID, DESCRICAO FROM TTIPO_VISITA";
		insertSQL = "INSERT INTO TTIPO_VISITA(ID, DESCRICAO) VALUES(?, ?)";
		deleteSQL = "DELETE FROM TTIPO_VISITA WHERE ID=?";
		updateSQL = "UPDATE TTIPO_VISITA SET DESCRICAO=? WHERE ID=?";
	}

	/**
	 * The grid is built from selectSQL over the whole table, with the ID column first and marked
	 * by setIdxFieldId(0), and the total comes from getCountRegistros on the same table.
	 */
	public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception
	{
		Consulta value = new Consulta();
		
		ArrayList<Coluna> colunas = new ArrayList<Coluna>();
		colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
		colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
		value.setColunas(colunas);
		
		value.setIdxFieldId(0);
		
		// ESTABELECE QUERY DE BUSCA
		query = getRegistros(selectSQL);
		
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
		
		countRegistros = getCountRegistros("TTIPO_VISITA");
		
		totalizador.setTotal(countRegistros);
		
		value.getTotalizadores().add(totalizador);
		
		return value;
	}

	public ArrayList<TipoVisita> buscarTodos() throws Exception
	{
		ArrayList<TipoVisita> lista = new ArrayList<TipoVisita>();
		
		try {
			query = getRegistros(selectSQL);
			
			while (query.next()) {
				lista.add(getObjeto());
			}
			
			return lista;
		} finally {
			closeConnection();
		}
	}

	public Resposta gravar(Object value) throws Exception
	{
		TipoVisita objeto = (TipoVisita)value;
		
		// An id of 0 marks a new visit type, which gets its id from getID("TTIPO_VISITA"), written
		// back to the object, before the insert.
		if (objeto.getId() == 0) {
			objeto.setId(getID("TTIPO_VISITA"));
			executa(insertSQL, objeto.getId(), objeto.getDescricao());
		} else
			executa(updateSQL, objeto.getDescricao(), objeto.getId());
		
		return Resposta.getResposta(true);
	}

	public Resposta deletar(Object id) throws Exception
	{
		return Resposta.getResposta(executa(deleteSQL, id));
	}

	/**
	 * Reads the current row, so query.next() must have returned true first.
	 */
	public TipoVisita getObjeto() throws SQLException
	{
		TipoVisita objeto = new TipoVisita();
		objeto.setId(query.getInt("ID"));
		objeto.setDescricao(query.getString("DESCRICAO"));

		return objeto;
	}

	public TipoVisita buscar(int id) throws Exception
	{
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);

			// An unknown id returns null, and AgendaDAO passes that null to setTipoVisita.
			if (!query.next())
				return null;

			return getObjeto();
		} finally {
			closeConnection();
		}
	}


	public ByteArrayOutputStream loadStream() throws Exception
	{
		
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		CsvWriter writer = new CsvWriter(stream, ';', Const.DEFAULT_CHARSET);
		
		query = getRegistros(selectSQL);
		
		while (query.next())
		{
			// Each record holds the id formatted as an integer and the description as text.
			writer.writeRecord(new String[] { 
			  Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID")),
			  Funcoes.getFmtValue(Tipo.TEXTO, query.getString("DESCRICAO"))
			  }
			);
		}

		writer.endRecord();
		writer.close();
		
		return stream;
	
	
	}

	/**
	 * Delegates to loadStream(), so the output is the same as that method's.
	 */
	public ByteArrayOutputStream loadStream(Timestamp atualizacao) throws Exception
	{
		return loadStream();
	}

}
