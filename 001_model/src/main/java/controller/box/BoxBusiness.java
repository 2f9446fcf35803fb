/*
 * Forwards each box operation to a fresh BoxDAO: checking a user code, listing a form's options,
 * fetching the user's pending answer sheet, and recording an answer, which the DAO then marks as
 * answered.
 */
package controller.box;

import java.util.ArrayList;

import model.business.box.Opcao;
import model.business.box.Resu;
import model.business.resposta.Resposta;
import model.dao.box.BoxDAO;

public class BoxBusiness {

    public Resposta autenticar(String codUsu) throws Exception {
        return new BoxDAO().autenticar(codUsu);
    }

    public ArrayList<Opcao> getOpcoes(String codForm) throws Exception {
        return new BoxDAO().getOpcoes(codForm);
    }

    public Resu getResu(String codUsu) throws Exception {
        return new BoxDAO().getResu(codUsu);
    }

    public Resposta responder(Resu resu) throws Exception {
        return new BoxDAO().responder(resu);
    }
}
