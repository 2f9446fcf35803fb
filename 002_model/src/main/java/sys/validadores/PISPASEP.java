package sys.validadores;

import sys.util.texto.Texto;

public final class PISPASEP
{
    private PISPASEP()
    {
        throw new AssertionError();
    }

    public static boolean isValido(String pisPasep)
    {
        pisPasep = Texto.manterNumeros(pisPasep);
        // Anything but exactly 11 characters is rejected here, before substring could throw on
        // short input.
        if (pisPasep.length() != 11) return false;
        // The last digit is the check digit of the first ten
        String numDig = pisPasep.substring(0, 10);
        return sys.util.pispasep.PISPASEP.gerarDigitoVerificador(numDig).equals(pisPasep.substring(10, 11));
    }
}
