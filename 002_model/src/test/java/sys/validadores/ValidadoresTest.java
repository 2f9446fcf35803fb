/*
 * Checks the CNPJ and PIS/PASEP check-digit validators on valid numbers, punctuated forms, altered
 * check digits and inputs one digit short.
 */
package sys.validadores;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValidadoresTest {

    @Test
    void cnpj() {
        assertTrue(CNPJ.isValido("11222333000181"));
        assertTrue(CNPJ.isValido("11.222.333/0001-81"));
        assertFalse(CNPJ.isValido("11222333000182"));
        // Changing the second-to-last digit also fails, so the first check digit is verified as
        // well as the last.
        assertFalse(CNPJ.isValido("11222333000191"));
        assertFalse(CNPJ.isValido("1122233300018"));
    }

    @Test
    void pisPasep() {
        assertTrue(PISPASEP.isValido("10010010014"));
        assertTrue(PISPASEP.isValido("100.10010.01-4"));
        assertTrue(PISPASEP.isValido("12056789010"));
        assertFalse(PISPASEP.isValido("10010010015"));
        assertFalse(PISPASEP.isValido("1001001001"));
    }
}
