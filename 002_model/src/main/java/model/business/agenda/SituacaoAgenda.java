package model.business.agenda;

/**
 * Situacao de uma visita agendada; a coluna SITUACAO de TAGENDA guarda o ordinal.
 */
public enum SituacaoAgenda {
	PENDENTE, REALIZADA, CANCELADA, REAGENDADA;
}
