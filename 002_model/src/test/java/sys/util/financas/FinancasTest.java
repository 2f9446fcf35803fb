/*
 * Exercises the installment simulator and the recurring-deposit helpers. simular sets up a
 * SimulaParcelamento through its setters, runs calcular, then checks the installment count,
 * numbering from 1 and due dates 30 days apart starting from today. Each test then checks the
 * amounts.
 */
package sys.util.financas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;

import org.junit.jupiter.api.Test;

class FinancasTest {

    private static ArrayList<Parcela> simular(TipoCalc tipo, double valor, int nr, double juros) {
        SimulaParcelamento s = new SimulaParcelamento();
        s.setTipoCalc(tipo);
        s.setValor(valor);
        s.setNrParcelas(nr);
        s.setPercJuros(juros);
        s.calcular();
        assertEquals(nr, s.getParcelas().size());
        LocalDate anterior = LocalDate.now();
        for (int i = 0; i < nr; i++) {
            Parcela p = s.getParcelas().get(i);
            assertEquals(i + 1, p.getNumero());
            LocalDate venc = dia(p.getVencimento());
            assertEquals(30, ChronoUnit.DAYS.between(anterior, venc));
            anterior = venc;
        }
        return s.getParcelas();
    }

    private static LocalDate dia(Date d) {
        return d.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    void simples() {
        for (Parcela p : simular(TipoCalc.SIMPLES, 1000, 4, 2)) {
            // 1000 / 4 gives 250 of principal, and 250 plus 2% of it is 255 for every installment.
            assertEquals(255, p.getValor(), 1e-9);
        }
    }

    @Test
    void sac() {
        // amortization 400; interest 1% on 1200, 800 and 400
        ArrayList<Parcela> p = simular(TipoCalc.SAC, 1200, 3, 1);
        assertEquals(412, p.get(0).getValor(), 1e-9);
        assertEquals(408, p.get(1).getValor(), 1e-9);
        assertEquals(404, p.get(2).getValor(), 1e-9);
    }

    @Test
    void price() {
        // 1000 * 0.1 / (1 - 1.1^-2) = 121 / 0.21
        for (Parcela p : simular(TipoCalc.PRICE, 1000, 2, 10)) {
            // 121 / 0.21 is about 576.19, and the half-cent tolerance accepts either a rounded or
            // an unrounded value.
            assertEquals(576.19, p.getValor(), 0.005);
        }
    }

    @Test
    void depositosRecorrentes() {
        // For deposits of 100 at 1% over 2 periods, true gives 100 × 1.01 + 100 = 201, while false
        // gives 201 × 1.01 = 203.01. So the flag decides whether a deposit earns interest in its
        // own period.
        assertEquals(201, DepositosRecorrentes.obterSaldo(100, 1, 2, true), 1e-9);
        assertEquals(203.01, DepositosRecorrentes.obterSaldo(100, 1, 2, false), 1e-9);
        assertEquals(100, DepositosRecorrentes.obterDeposito(203.01, 1, 2, false), 1e-9);
        assertEquals(100, DepositosRecorrentes.obterDeposito(201, 1, 2, true), 1e-9);
        // Deposits of 100 at 10% reach 215 after 3 periods when the flag is true (balances 100,
        // 210, 331) and after 2 periods when it is false (110, 231). With a target of 50, one
        // period is enough.
        assertEquals(1, DepositosRecorrentes.obterPeriodoMinimo(100, 50, 10, true));
        assertEquals(3, DepositosRecorrentes.obterPeriodoMinimo(100, 215, 10, true));
        assertEquals(2, DepositosRecorrentes.obterPeriodoMinimo(100, 215, 10, false));
    }
}
