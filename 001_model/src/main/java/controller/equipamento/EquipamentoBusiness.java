package controller.equipamento;

import model.business.equipamento.Equipamento;
import model.business.resposta.Resposta;
import model.dao.equipamento.EquipamentoDAO;

/**
 * Each method delegates to a new EquipamentoDAO and returns the result as is.
 */
public class EquipamentoBusiness {

    public Equipamento buscar(int id) throws Exception {
        return new EquipamentoDAO().buscar(id);
    }

    public Resposta gravar(Equipamento equipamento) throws Exception {
        return new EquipamentoDAO().gravar(equipamento);
    }
}
