/*
 * Looks up an invoice by number plus series, or by access key, through a new NotaFiscalDAO per
 * call and returns whatever it finds.
 */
package controller.expedicao;

import model.business.expedicao.NotaFiscal;
import model.dao.expedicao.NotaFiscalDAO;

public class NotaFiscalBusiness {

    public NotaFiscal buscarNumeroNF(String nrNF, String serieNF) throws Exception {
        return new NotaFiscalDAO().buscarNumeroNF(nrNF, serieNF);
    }

    public NotaFiscal buscarChaveNF(String chaveNF) throws Exception {
        return new NotaFiscalDAO().buscarChaveNF(chaveNF);
    }
}
