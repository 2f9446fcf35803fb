/*
 * Serializable installment value object with plain accessors and two constructors.
 */
package sys.util.financas;

import java.io.Serializable;
import java.util.Date;

/**
 * One installment: its number, value and due date.
 */
public class Parcela implements Serializable {

    private static final long serialVersionUID = 1L;

    private int numero;
    private double valor;
    private Date vencimento;

    /**
     * Leaves numero 0, valor 0.0 and vencimento null for the setters to fill.
     */
    public Parcela() {
    }

    /**
     * Sets all three fields at once; vencimento keeps the given Date reference, so later changes
     * to that Date show here.
     */
    public Parcela(int numero, double valor, Date vencimento) {
        this.numero = numero;
        this.valor = valor;
        this.vencimento = vencimento;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public Date getVencimento() {
        return vencimento;
    }

    public void setVencimento(Date vencimento) {
        this.vencimento = vencimento;
    }
}
