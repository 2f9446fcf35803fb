/*
 * Returns both real roots of ax² + bx + c = 0, or throws SysException when a is 0 or the
 * discriminant is negative.
 */
package sys.util.matematica;

import sys.exception.SysException;

public final class EquacaoSegundoGrau {
    /*
     * ax2 + bx + c
     */
    private EquacaoSegundoGrau() {
        throw new AssertionError();
    }

    public static double[] resolverRacional(double a, double b, double c) {
        final double delta = Math.pow(b, 2) - (4 * a * c);

        if (a == 0) {
            throw new SysException("A equa\ufffd\ufffdo n\ufffdo \ufffd do segundo grau!");
        } else if (delta < 0) {
            throw new SysException("A equa\ufffd\ufffdo tem ra\ufffdzes irracionais!");
        } else {
            // With a = 1, b = -3 and c = 2, delta is 1 and r holds 1 then 2.
            double[] r = new double[2];
            r[0] = (-b - Math.sqrt(delta)) / (2 * a);
            r[1] = (-b + Math.sqrt(delta)) / (2 * a);
            return r;
        }
    }
}
