package sys.validadores;

import sys.util.texto.Texto;

public final class CNPJ
{
    private CNPJ()
    {
        throw new AssertionError();
    }

    public static boolean isValido(String cnpj)
    {
        cnpj = Texto.manterNumeros(cnpj);
        // Anything but exactly 14 characters is rejected before substring could throw on short
        // input.
        if (cnpj.length() != 14) return false;
        // Recompute the two check digits from the 12-digit base and compare
        String cnpj_calc = cnpj.substring(0, 12) + sys.util.cpfcnpj.CNPJ.gerarDigitoVerificador(cnpj.substring(0, 12));
        return cnpj.equals(cnpj_calc);
    }
}
