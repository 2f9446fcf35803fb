/*
 * Finds a shipment by invoice number and series, by invoice access key or by invoice id, saves
 * shipments, and lists invoices; each call builds a new DAO and returns its result unchanged.
 */
package controller.expedicao;

import java.util.ArrayList;

import model.business.expedicao.Expedicao;
import model.business.expedicao.NotaFiscal;
import model.business.resposta.Resposta;
import model.dao.expedicao.ExpedicaoDAO;
import model.dao.expedicao.NotaFiscalDAO;

public class ExpedicaoBusiness {

    public Expedicao buscaEspedicaoNrNF(String nrNF, String serieNF) throws Exception {
        return new ExpedicaoDAO().buscaEspedicaoNrNF(nrNF, serieNF);
    }

    public Expedicao buscaEspedicaoChaveNF(String chaveNF) throws Exception {
        return new ExpedicaoDAO().buscaEspedicaoChaveNF(chaveNF);
    }

    public Expedicao buscaEspedicaoIdNF(int idNF) throws Exception {
        return new ExpedicaoDAO().buscaEspedicaoIdNF(idNF);
    }

    /**
     * The invoice list comes from NotaFiscalDAO.buscarTodos, not from ExpedicaoDAO.
     */
    public ArrayList<NotaFiscal> buscarNotasFiscais() throws Exception {
        return new NotaFiscalDAO().buscarTodos();
    }

    public Resposta gravar(Expedicao expedicao) throws Exception {
        return new ExpedicaoDAO().gravar(expedicao);
    }
}
