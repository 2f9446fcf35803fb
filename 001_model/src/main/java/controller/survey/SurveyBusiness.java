/*
 * Lists questionnaires, loads one by id and records a filled-in form, each through a new SurveyDAO
 * whose result is returned as is.
 */
package controller.survey;

import java.util.ArrayList;

import model.business.resposta.Resposta;
import model.business.survey.Questionario;
import model.business.survey.RespFormQuest;
import model.dao.survey.SurveyDAO;

public class SurveyBusiness {

    public ArrayList<Questionario> buscarTodos() throws Exception {
        return new SurveyDAO().buscarTodos();
    }

    public Questionario buscar(int id) throws Exception {
        return new SurveyDAO().buscar(id);
    }

    public Resposta registar(RespFormQuest resp) throws Exception {
        return new SurveyDAO().registar(resp);
    }
}
