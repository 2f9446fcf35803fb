package sys.util.financas;

/**
 * How SimulaParcelamento computes the installments: simple interest on equal shares, SAC
 * (constant amortization) or PRICE (constant installment).
 */
public enum TipoCalc {
    SIMPLES, SAC, PRICE
}
