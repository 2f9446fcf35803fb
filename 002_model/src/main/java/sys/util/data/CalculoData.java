package sys.util.data;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic.
 */
public final class CalculoData {

    private CalculoData() {
        throw new AssertionError();
    }

    /**
     * A new date the given number of calendar days after (or before, if negative) the given one.
     */
    public static Date somarDias(Date data, int dias) {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data);
        calendario.add(Calendar.DAY_OF_MONTH, dias);
        return calendario.getTime();
    }
}
