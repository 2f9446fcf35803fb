/*
 * Maps visit agenda rows in TAGENDA to Agenda objects and back, covering reads, inserts, updates,
 * deletes and a ';'-separated CSV export. Each reading method runs a query into the inherited
 * query field, steps through it with next() and calls getObjeto, which reads the current row and
 * resolves the visit type, employee and entity through their own DAOs. Saving first reconciles the
 * visit's entity by its CPF/CNPJ, then inserts when the id is 0 and updates otherwise. Pending
 * visits for an employee are those with SINCRONIZADO=0, and setSincronizado sets one to 1.
 */
package model.dao.agenda;

import controller.entidade.EntidadeBusiness;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import model.business.agenda.Agenda;
import model.business.agenda.SituacaoAgenda;
import model.business.entidade.ViewEntidade;
import model.business.resposta.Resposta;
import model.dao.entidade.ViewEntidadeDAO;
import model.dao.factory.ConnectionFactory;

import sys.util.Const;
import sys.util.Funcoes;
import sys.util.Tipo;
import sys.util.csv.CsvWriter;

public class AgendaDAO extends ConnectionFactory
{

	public AgendaDAO()
	{
		// insertSQL takes ID first while updateSQL takes it last for its WHERE clause, so the
		// arguments given to executa must follow each statement's own order.
		selectSQL = "SELECT ID, EMISSAO, ID_TIPO_VISITA, ID_FUNCIONARIO, ID_ENTIDADE, OBS, TEMPO_ESTIMADO, FONE_ENTIDADE, MAIL_ENTIDADE, NOME_ENTIDADE, PREVISAO, SITUACAO, SINCRONIZADO, VLR_PROPOSTA, LOCAL FROM TAGENDA";
		insertSQL = "INSERT INTO TAGENDA (ID, EMISSAO, ID_TIPO_VISITA, ID_FUNCIONARIO, ID_ENTIDADE, OBS, TEMPO_ESTIMADO, FONE_ENTIDADE, MAIL_ENTIDADE, NOME_ENTIDADE, PREVISAO, SITUACAO, SINCRONIZADO, VLR_PROPOSTA, LOCAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
		deleteSQL = "DELETE FROM TAGENDA WHERE ID=?;";
		updateSQL = "UPDATE TAGENDA SET EMISSAO=?, ID_TIPO_VISITA=?, ID_FUNCIONARIO=?, ID_ENTIDADE=?, OBS=?, TEMPO_ESTIMADO=?, FONE_ENTIDADE=?, MAIL_ENTIDADE=?, NOME_ENTIDADE=?, PREVISAO=?, SITUACAO=?, SINCRONIZADO=?, VLR_PROPOSTA=?, LOCAL=? WHERE ID=?;";
	}

	public ArrayList<Agenda> buscarTodos() throws Exception
	{
		ArrayList<Agenda> lista = new ArrayList<Agenda>();
		
		try {
			query = getRegistros(selectSQL);
			
			while (query.next()) {
				lista.add(this.getObjeto());
			}
			
			return lista;
		} finally {
			// closeConnection runs in finally, so the connection is released whether the loop ends
			// normally or a row fails to load.
			closeConnection();
		}
	}
	
	private ViewEntidade getClienteVisita(Agenda objeto) throws Exception
	{
		EntidadeBusiness cliBusiness = new EntidadeBusiness();
		
		ViewEntidade cliente = objeto.getEntidade();
		
		// The entity is matched by its CPF/CNPJ, not by the id it carries; 0 means no entity with
		// that document exists yet.
		int idCli = cliBusiness.getIdEntidadeDOC(cliente.getCpfCnpj());

		// grava ou altera o cliente
		if (idCli == 0 || idCli != cliente.getId()) {
			// Example: the object carries id 7 but the document resolves to 12 or to 0; the entity
			// is saved and its id is replaced by whatever the document resolves to after saving.
			cliBusiness.gravar(cliente);
			idCli = cliBusiness.getIdEntidadeDOC(cliente.getCpfCnpj());
			cliente.setId(idCli);
		}
		
		return cliente;
	}
	
	public Resposta gravar(Agenda objeto) throws Exception
	{
		// Reconciliation only runs for an entity with a positive id; with id 0 the row is saved
		// with a NULL ID_ENTIDADE and only the name, phone and mail text fields.
		if (objeto.getEntidade().getId() > 0) {
			ViewEntidade cliente = getClienteVisita(objeto);
			objeto.setEntidade(cliente);
		}
		
		if (objeto.getId() == 0) {
			// The new id is written back into the caller's object before the insert, so the
			// returned Resposta and later calls see it.
			objeto.setId(getID("TAGENDA"));
			
			executa(insertSQL,
					objeto.getId(),
					objeto.getEmissao(),
					objeto.getTipoVisita().getId() == 0 ? null : objeto.getTipoVisita().getId() ,
					objeto.getFuncionario().getId() == 0 ? null : objeto.getFuncionario().getId(),
					objeto.getEntidade().getId() == 0 ? null : objeto.getEntidade().getId(),
					objeto.getObs(),
					objeto.getTempoEstimado(),
					objeto.getFoneEnt(),
					objeto.getMailEnt(),
					objeto.getNomeEnt(),
					objeto.getPrevisao(),
					objeto.getSituacao(),
					objeto.getSincronizado(),
					objeto.getVlrProposta(),
					objeto.getLocal()
					);
		} else {

			executa(updateSQL, 
					objeto.getEmissao(),
					objeto.getTipoVisita().getId() == 0 ? null : objeto.getTipoVisita().getId(),
					objeto.getFuncionario().getId() == 0 ? null : objeto.getFuncionario().getId(),
					objeto.getEntidade().getId() == 0 ? null : objeto.getEntidade().getId(),
					objeto.getObs(),
					objeto.getTempoEstimado(),
					objeto.getFoneEnt(),
					objeto.getMailEnt(),
					objeto.getNomeEnt(),
					objeto.getPrevisao(),
					objeto.getSituacao(),
					objeto.getSincronizado(),
					objeto.getVlrProposta(),
					objeto.getLocal(),
					objeto.getId()
					);
		}
		
		// Answers with success and the record id formatted as an integer, which lets the caller
		// learn the id given to a new record.
		return Resposta.getResposta(true, Funcoes.getFmtValue(Tipo.INTEIRO, objeto.getId()));
	}

	public Resposta deletar(Object id) throws Exception
	{
		return Resposta.getResposta(executa(deleteSQL, id));
	}

	/**
	 * Reads the current row, so it is only valid after query.next() has returned true.
	 */
	public Agenda getObjeto() throws Exception
	{
		Agenda objeto = new Agenda();
		objeto.setId(query.getInt("ID"));
		objeto.setEmissao(query.getTimestamp("EMISSAO"));
		objeto.setPrevisao(query.getTimestamp("PREVISAO"));
		objeto.setTipoVisita(new TipoVisitaDAO().buscar(query.getInt("ID_TIPO_VISITA")));
		objeto.setFuncionario(new ViewEntidadeDAO().buscar(query.getInt("ID_FUNCIONARIO")));
		objeto.setEntidade(new ViewEntidadeDAO().buscar(query.getInt("ID_ENTIDADE")));
		objeto.setObs(query.getString("OBS"));
		objeto.setTempoEstimado(query.getString("TEMPO_ESTIMADO"));
		objeto.setFoneEnt(query.getString("FONE_ENTIDADE"));
		objeto.setMailEnt(query.getString("MAIL_ENTIDADE"));
		objeto.setNomeEnt(query.getString("NOME_ENTIDADE"));
		// values()[n].ordinal() yields n again, e.g. SITUACAO 2 gives 2, but a stored number
		// outside the SituacaoAgenda range throws ArrayIndexOutOfBoundsException.
		objeto.setSituacao(SituacaoAgenda.values()[query.getInt("SITUACAO")].ordinal());
		objeto.setSincronizado(query.getInt("SINCRONIZADO"));
		objeto.setVlrProposta(query.getDouble("VLR_PROPOSTA"));
		objeto.setLocal(query.getString("LOCAL"));

		return objeto;
	}

	public Agenda buscar(int id) throws Exception
	{
		try {
			query = getRegistros(selectSQL + " WHERE ID=?", id);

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
		
		try {
			query = getRegistros(selectSQL);
		
			while (query.next())
			{
				// Each record has eleven fields in this order, with the name before phone and
				// mail, and without PREVISAO, SITUACAO, SINCRONIZADO or VLR_PROPOSTA; a reader of
				// the file must expect this layout.
				writer.writeRecord(new String[] {
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID")),
						Funcoes.getFmtValue(Tipo.DATA_HORA, query.getTimestamp("EMISSAO")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_TIPO_VISITA")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_FUNCIONARIO")),
						Funcoes.getFmtValue(Tipo.INTEIRO, query.getInt("ID_ENTIDADE")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("OBS")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("TEMPO_ESTIMADO")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("NOME_ENTIDADE")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("FONE_ENTIDADE")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("MAIL_ENTIDADE")),
						Funcoes.getFmtValue(Tipo.TEXTO, query.getString("LOCAL"))
				});
			}

			writer.endRecord();
			writer.close();
		
			// A ByteArrayOutputStream keeps its bytes after close, so the caller can still read
			// them after the writer is closed.
			return stream;
		} finally {
			closeConnection();
		}
	}
	
	public ArrayList<Agenda> buscarVisitasPendentes(int idFun) throws Exception
	{
		ArrayList<Agenda> lista = new ArrayList<Agenda>();
		
		try {
			// An employee with no unsynchronized visits yields an empty list, not null.
			query = getRegistros(selectSQL + " WHERE ID_FUNCIONARIO=? AND SINCRONIZADO=0", idFun);
			
			while (query.next())
				lista.add(this.getObjeto());
			
			return lista;
		} finally {
			closeConnection();
		}
	}
	
	public Resposta setSincronizado(int id) throws Exception
	{
		// Once marked, the visit no longer appears in buscarVisitasPendentes.
		return Resposta.getResposta(executa("UPDATE TAGENDA SET SINCRONIZADO=1 WHERE ID=?", id));
	}
}
