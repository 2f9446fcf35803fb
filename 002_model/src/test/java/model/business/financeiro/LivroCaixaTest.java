/*
 * Checks LivroCaixa.toString on an object with only its id set.
 */
package model.business.financeiro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LivroCaixaTest {

    @Test
    void toStringSemReferencias() {
        LivroCaixa l = new LivroCaixa();
        l.setId(5);
        String texto = l.toString();
        // The text opens with a newline and puts each field on its own line; unset int links print
        // 0 and the unset timestamp prints null.
        assertTrue(texto.startsWith("\nId: 5\nEmpresa: 0\n"), texto);
        assertTrue(texto.contains("\nDataHoraLancamento: null\n"), texto);
        assertTrue(texto.contains("\nBanco: 0\n"), texto);
        assertTrue(texto.contains("\nCondicaoPagamento: 0\n"), texto);
    }
}
