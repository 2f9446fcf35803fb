/*
 * Fetches a service order by id from OrdemServicoDAO, which returns it typed as an OrcamentoVenda.
 */
package controller.ordemServico;

import model.business.orcamentoVenda.OrcamentoVenda;
import model.dao.ordemServico.OrdemServicoDAO;

public class OrdemServicoBusiness {

    public OrcamentoVenda buscar(int id) throws Exception {
        return new OrdemServicoDAO().buscar(id);
    }
}
