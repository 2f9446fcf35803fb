/*
 * Builds a list of installments (number, amount, due date) from a principal, a percentage rate and
 * an installment count, using the SAC, PRICE or SIMPLES mode. Callers set the inputs through the
 * setters and then call calcular, which empties and refills the list that getParcelas returns. Due
 * dates start from the current date and move forward 30 days per installment.
 */
package sys.util.financas;

import java.util.ArrayList;
import java.util.Date;

import sys.util.Funcoes;
import sys.util.data.CalculoData;

public class SimulaParcelamento {
    private TipoCalc tipoCalc = null;
    private double valor;
    private int nrParcelas;
    private double percJuros;

    private ArrayList<Parcela> parcelas;

    public SimulaParcelamento() {
        clearValues();
    }

    private void clearValues() {
        tipoCalc = TipoCalc.SIMPLES;

        valor = 0.0;
        nrParcelas = 1;
        percJuros = 0.0;

        parcelas = new ArrayList<>();
        parcelas.clear();
    }

    public void setNrParcelas(int nrParcelas) {
        this.nrParcelas = nrParcelas;
    }

    public ArrayList<Parcela> getParcelas() {
        return parcelas;
    }

    public void setPercJuros(double percJuros) {
        this.percJuros = percJuros;
    }

    public void setTipoCalc(TipoCalc tipoCalc) {
        this.tipoCalc = tipoCalc;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public void calcular() {
        parcelas.clear();
        Date date = Funcoes.getCurrentDate();

        // In SAC and PRICE the loops start at row 1, so row 0 of the matrix gives no installment,
        // and each installment takes column 0 of its row.
        switch (tipoCalc) {
            case SAC:
                double[][] matrizSAC = AmortizacaoSAC.obter(valor, percJuros, nrParcelas, false);

                for (int i = 1; i < matrizSAC.length; i++) {
                    double[] linha = matrizSAC[i];
                    date = CalculoData.somarDias(date, 30);
                    parcelas.add(new Parcela(i, linha[0], date));
                }
                break;
            case PRICE:
                double[][] matrizPrice = AmortizacaoPrice.obter(valor, percJuros, nrParcelas, false);

                for (int i = 1; i < matrizPrice.length; i++) {
                    double[] linha = matrizPrice[i];
                    date = CalculoData.somarDias(date, 30);
                    parcelas.add(new Parcela(i, linha[0], date));
                }
                break;
            case SIMPLES:
                // SIMPLES splits the principal evenly and adds the rate to each share. For
                // example, 1000 over 4 at 10 gives 250, then 275 per installment; with nrParcelas
                // 0 the loop adds nothing.
                double parcela = valor / nrParcelas;
                parcela = (parcela / 100 * percJuros) + parcela;

                for (int i = 0; i < nrParcelas; i++) {
                    date = CalculoData.somarDias(date, 30);
                    parcelas.add(new Parcela(i + 1, parcela, date));
                }
                break;
        }
    }

}
