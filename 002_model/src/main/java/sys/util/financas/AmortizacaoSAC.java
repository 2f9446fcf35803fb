package sys.util.financas;

/**
 * Amortization table of the SAC system (Sistema de Amortizacao Constante): every period pays the
 * same amortization, valor / nrParcelas, plus the interest on the balance still owed.
 */
public final class AmortizacaoSAC {

    private AmortizacaoSAC() {
        throw new AssertionError();
    }

    /**
     * Row 0 is the loan itself (only the balance, column 3, is set); row k (1..nrParcelas) holds
     * {prestacao, juros, amortizacao, saldo devedor} of period k.
     *
     * @param valor      amount borrowed
     * @param percJuros  interest rate per period, in percent
     * @param nrParcelas number of periods
     * @param arredondar true to round every value to cents
     */
    public static double[][] obter(double valor, double percJuros, int nrParcelas, boolean arredondar) {
        double[][] tabela = new double[nrParcelas + 1][4];
        double taxa = percJuros / 100;
        double amortizacao = valor / nrParcelas;
        double saldo = valor;
        tabela[0][3] = saldo;
        for (int k = 1; k <= nrParcelas; k++) {
            double juros = saldo * taxa;
            saldo -= amortizacao;
            tabela[k] = new double[] {amortizacao + juros, juros, amortizacao, saldo};
            if (arredondar) {
                AmortizacaoPrice.arredondar(tabela[k]);
            }
        }
        return tabela;
    }
}
