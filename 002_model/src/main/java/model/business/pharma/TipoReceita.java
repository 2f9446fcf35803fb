/*
 * Enumerates five kinds, each pairing a fixed integer code with a description string; the code
 * equals the digit in the constant's name, e.g. code 3 belongs to _3, and both values are set once
 * at construction.
 */
package model.business.pharma;

public enum TipoReceita {
	_1( 1, "Receita de Controle Especial em 2 vias (Receita Branca)" ),
	_2( 2, "Notifica\ufffd\ufffdo de Receita B (Notifica\ufffd\ufffdo Azul)" ),
	_3( 3, "Notifica\ufffd\ufffdo de Receita Especial (Notifica\ufffd\ufffdo Branca)" ),
	_4( 4, "Notifica\ufffd\ufffdo de Receita A (Notifica\ufffd\ufffdo Amarela)" ),
	_5( 5, "Receita Antimicrobiano em 2 vias" );

	private int codigo;
	private String descricao;
	
	TipoReceita(int codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}
	
	public int getCodigo() {
		return codigo;
	}
	
	public String getDescricao() {
		return descricao;
	}

}
