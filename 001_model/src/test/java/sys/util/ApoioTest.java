/*
 * Checks two date helpers of Apoio: dataValida rejects dates that do not exist, and
 * dataDentroDiaCorrente accepts only today's date.
 */
package sys.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class ApoioTest {

	private final Apoio apoio = new Apoio();

	@Test
	void dataValidaRecusaDiaInexistente() {
		// 2024 is a leap year, so February 29 is valid. The same day in 2023 is not, and month 13
		// never is.
		assertTrue(apoio.dataValida("2024/02/29", "yyyy/MM/dd"));
		assertFalse(apoio.dataValida("2023/02/29", "yyyy/MM/dd"));
		assertFalse(apoio.dataValida("2023/13/01", "yyyy/MM/dd"));
	}

	@Test
	void dataDentroDiaCorrenteSoHoje() {
		LocalDate hoje = LocalDate.now(), ontem = hoje.minusDays(1);
		// The array is year, a fixed 1, month and day, and yesterday's date must be rejected.
		assertTrue(apoio.dataDentroDiaCorrente(new String[] { "" + hoje.getYear(), "1", "" + hoje.getMonthValue(), "" + hoje.getDayOfMonth() }));
		assertFalse(apoio.dataDentroDiaCorrente(new String[] { "" + ontem.getYear(), "1", "" + ontem.getMonthValue(), "" + ontem.getDayOfMonth() }));
	}
}
