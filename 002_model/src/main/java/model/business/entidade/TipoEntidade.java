package model.business.entidade;

/**
 * Papel de uma entidade, pelo qual as entidades sao listadas.
 */
public enum TipoEntidade {
	CLIENTE, FORNECEDOR, FUNCIONARIO, REPRESENTANTE;
}
