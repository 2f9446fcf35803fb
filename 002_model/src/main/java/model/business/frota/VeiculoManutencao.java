/*
 * Holds one vehicle maintenance record as a serializable bean: the vehicle, the maintenance type,
 * date and kilometre figures, a status code and the id of a linked expense. Values are only stored
 * and read back through the accessor pairs, and nothing in the class derives one field from
 * another. The only logic turns the status code into display text, while hashCode and toString
 * build on the id and the two linked objects.
 */
package model.business.frota;

import java.io.Serializable;
import java.sql.Timestamp;

import model.business.frotas.veiculo.Veiculo;

import sys.util.Funcoes;

public class VeiculoManutencao implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private int id;
	
	/**
	 * Not created on demand: getVeiculo and getTipoManutencao return null until set, and toString
	 * then hands that null on to Funcoes.concatena.
	 */
	private Veiculo veiculo;
	
	private TipoManutencao tipoManutencao;

	private int tipoControle;
	
	private Timestamp dtUltimaManutencao;
	
	private int kmUltimaManutencao;
	
	private int nrDiasManutencao;
	
	private int kmManutencao;
	
	private Timestamp dtManutencao;
	
	private int situacao;//=1-Executado;=2-Cancelado;<>1 e <>2-Aguardando;
		
	private int idVeicDespesa;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Veiculo getVeiculo() {
		return veiculo;
	}

	public void setVeiculo(Veiculo veiculo) {
		this.veiculo = veiculo;
	}

	public TipoManutencao getTipoManutencao() {
		return tipoManutencao;
	}

	public void setTipoManutencao(TipoManutencao tipoManutencao) {
		this.tipoManutencao = tipoManutencao;
	}

	public int getTipoControle() {
		return tipoControle;
	}

	public void setTipoControle(int tipoControle) {
		this.tipoControle = tipoControle;
	}

	public Timestamp getDtUltimaManutencao() {
		return dtUltimaManutencao;
	}

	public void setDtUltimaManutencao(Timestamp dtUltimaManutencao) {
		this.dtUltimaManutencao = dtUltimaManutencao;
	}

	public int getKmUltimaManutencao() {
		return kmUltimaManutencao;
	}

	public void setKmUltimaManutencao(int kmUltimaManutencao) {
		this.kmUltimaManutencao = kmUltimaManutencao;
	}

	public int getNrDiasManutencao() {
		return nrDiasManutencao;
	}

	public void setNrDiasManutencao(int nrDiasManutencao) {
		this.nrDiasManutencao = nrDiasManutencao;
	}

	public int getKmManutencao() {
		return kmManutencao;
	}

	public void setKmManutencao(int kmManutencao) {
		this.kmManutencao = kmManutencao;
	}

	public Timestamp getDtManutencao() {
		return dtManutencao;
	}

	public void setDtManutencao(Timestamp dtManutencao) {
		this.dtManutencao = dtManutencao;
	}

	public int getSituacao() {
		return situacao;
	}

	public void setSituacao(int situacao) {
		this.situacao = situacao;
	}

	public int getIdVeicDespesa() {
		return idVeicDespesa;
	}

	public void setIdVeicDespesa(int idVeicDespesa) {
		this.idVeicDespesa = idVeicDespesa;
	}

	/**
	 * Uses the id alone, so every record still at the default id 0 shares the same hash value.
	 */
	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return Funcoes.concatena(id, veiculo, tipoManutencao);
	}
	
	/**
	 * Maps situacao 1 to the executed text and 2 to the cancelled text. Every other value falls
	 * through the switch to the awaiting text, including the default 0 of a new object, so 0 or 3
	 * both read as awaiting.
	 */
	public String getStrSituacao(){
		
		switch(situacao){
		
			case 1:
				return "Executado.";
				
			case 2:
				return "Cancelado.";
		}
		
		return "Aguardando.";
	}

}
