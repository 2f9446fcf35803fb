/*
 * Checks that resolverRacional solves x² − 3x + 2 to the roots 1 and 2, and that it throws
 * SysException with exact messages when a is zero and when the roots are not rational.
 */
package sys.util.matematica;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import sys.exception.SysException;

class EquacaoSegundoGrauTest {

    @Test
    void resolverRacional() {
        assertArrayEquals(new double[] {1, 2}, EquacaoSegundoGrau.resolverRacional(1, -3, 2), 1e-9);
        assertEquals("A equa\ufffd\ufffdo n\ufffdo \ufffd do segundo grau!",
                assertThrows(SysException.class, () -> EquacaoSegundoGrau.resolverRacional(0, 2, 1)).getMessage());
        // x² + 1 has discriminant −4, and that case raises this second message.
        assertEquals("A equa\ufffd\ufffdo tem ra\ufffdzes irracionais!",
                assertThrows(SysException.class, () -> EquacaoSegundoGrau.resolverRacional(1, 0, 1)).getMessage());
    }
}
