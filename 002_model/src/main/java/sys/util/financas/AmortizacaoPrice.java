package sys.util.financas;

/**
 * Amortization table of the PRICE (French) system: every period pays the same installment,
 * valor * i / (1 - (1 + i)^-n), of which the interest on the balance owed is paid first.
 */
public final class AmortizacaoPrice {

    private AmortizacaoPrice() {
        throw new AssertionError();
    }

    /**
     * Row 0 is the loan itself (only the balance, column 3, is set); row k (1..nrParcelas) holds
     * {prestacao, juros, amortizacao, saldo devedor} of period k. With no interest the installment
     * is valor / nrParcelas.
     *
     * @param valor      amount borrowed
     * @param percJuros  interest rate per period, in percent
     * @param nrParcelas number of periods
     * @param arredondar true to round every value to cents
     */
    public static double[][] obter(double valor, double percJuros, int nrParcelas, boolean arredondar) {
        double[][] tabela = new double[nrParcelas + 1][4];
        double taxa = percJuros / 100;
        double prestacao = taxa == 0 ? valor / nrParcelas : valor * taxa / (1 - Math.pow(1 + taxa, -nrParcelas));
        double saldo = valor;
        tabela[0][3] = saldo;
        for (int k = 1; k <= nrParcelas; k++) {
            double juros = saldo * taxa;
            double amortizacao = prestacao - juros;
            saldo -= amortizacao;
            tabela[k] = new double[] {prestacao, juros, amortizacao, saldo};
            if (arredondar) {
                arredondar(tabela[k]);
            }
        }
        return tabela;
    }

    static void arredondar(double[] linha) {
        for (int i = 0; i < linha.length; i++) {
            linha[i] = Math.round(linha[i] * 100) / 100.0;
        }
    }
}
