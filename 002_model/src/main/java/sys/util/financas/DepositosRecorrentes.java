package sys.util.financas;

public final class DepositosRecorrentes {
    /**
     * Throws so the class is never instantiated; every member is static.
     */
    public DepositosRecorrentes() {
        throw new AssertionError();
    }

    /**
     * Retorna o montante dos depositos conforme o periodo.
     *
     * @param valor      do deposito
     * @param juros      taxa percentual por periodo
     * @param periodos   periodo em meses
     * @param aniversaio true para deposito de aniversario; false para deposito de vencimento
     * @return montante
     */
    public static double obterSaldo(double valor, double juros, double periodos, boolean aniversaio) {
        double m = valor;

        // Each pass earns one period of interest, then adds a new deposit. With valor 100, juros 1
        // and periodos 2, m = 100 * 1.01 + 100 = 201.
        for (int i = 1; i < periodos; i++) {
            m = m * (1 + juros / 100) + valor;
        }

        // In the maturity mode the whole balance earns one more period, so the example gives
        // 203.01.
        if (!aniversaio) {
            m = m * (1 + juros / 100); // rende 1 mes antes do resgate
        }

        return m;
    }

    /**
     * Retorna o valor do deposito para que o montante no periodo informado seja atingido.
     *
     * @param saldo      para um determinado periodo
     * @param juros      taxa percentual por periodo
     * @param periodos   periodo em meses
     * @param aniversaio true para deposito de aniversario; false para deposito de vencimento
     * @return valor da parcela
     */
    public static double obterDeposito(double saldo, double juros, double periodos, boolean aniversaio) {
        if (aniversaio) {
            periodos = periodos - 1;
        }

        // Sums the growth factors (1+j)^i of the deposits: i = 1..periodos in maturity mode; in
        // anniversary mode the first deposit adds (1+j)^0 = 1, so i = 0..periodos-1. In maturity
        // mode with periodos 0 or less the divisor stays 0, so the result is infinite or NaN.
        double montante = aniversaio ? 1 : 0;
        for (int i = 1; i <= periodos; i++) {
            montante += Math.pow((1 + juros / 100), i);
        }

        return saldo / montante;
    }

    /**
     * Informa o numero de periodos para que o montante esperado seja alcancado.
     *
     * @param deposito   valor
     * @param meta       a ser alcancada
     * @param juros      taxa percentual por periodo
     * @param aniversaio true para deposito de aniversario; false para deposito de vencimento
     * @return numero minimo de periodos
     */
    public static int obterPeriodoMinimo(double deposito, double meta, double juros, boolean aniversaio) {
        double m = deposito;
        int nrParcelas = 1;

        // A single deposit that already reaches meta counts as one period.
        if (m >= meta)
            return nrParcelas;

        // Ends only if m keeps growing. That needs a positive deposit or positive interest on a
        // positive balance.
        while (m < meta) {
            if (aniversaio) {
                m = m * (1 + juros / 100) + deposito; // rende no ato do deposito (aniversario)
                nrParcelas++;
            } else {
                m = m * (1 + juros / 100); // rende 1 mes antes do resgate
                // The last period may only earn interest; no deposit is counted once interest
                // alone reaches meta.
                if (m < meta) {
                    m += deposito;
                    nrParcelas++;
                }
            }
        }

        return nrParcelas;
    }

}
