/*
 * Checks that NAO_APLICAVEL has code "00" and that no two TipoCarroceria constants share a code.
 */
package model.business.frotas.veiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class TipoCarroceriaTest {

    @Test
    void codigosDistintos() {
        assertEquals("00", TipoCarroceria.NAO_APLICAVEL.getCodigo());
        // Equal counts of constants and of distinct codes prove the codes are unique.
        assertEquals(TipoCarroceria.values().length,
                Arrays.stream(TipoCarroceria.values()).map(TipoCarroceria::getCodigo).distinct().count());
    }
}
