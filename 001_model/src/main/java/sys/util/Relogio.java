package sys.util;

import java.util.Date;

/**
 * The system clock.
 */
public class Relogio {

	public static Date getDataAtual() {
		return new Date();
	}
}
