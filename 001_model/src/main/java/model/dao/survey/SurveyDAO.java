/*
 * Reads questionnaires with their questions and stores an entity's answers to one. The readers
 * first map TQUESTIONARIO rows through getObjeto, then carregaPerguntas reruns the shared query
 * field to append each question text in SEQ order. registar writes the header row under a getID id
 * and then one item row per answer. Every public entry point closes the connection in finally.
 */
package model.dao.survey;

import java.util.ArrayList;

import model.business.resposta.Resposta;
import model.business.survey.Questionario;
import model.business.survey.RespFormQuest;
import model.dao.factory.ConnectionFactory;

/**
 * Questionnaires (TQUESTIONARIO, questions in TQUESTIONARIO_PERGUNTA by SEQ) and the answers of an
 * entity to one (TRESP_FORM_QUEST, answers in TRESP_FORM_QUEST_ITEM in the order of the questions).
 */
public class SurveyDAO extends ConnectionFactory {

    public SurveyDAO() {
        selectSQL = "SELECT ID, DESCRICAO FROM TQUESTIONARIO";
        insertSQL = "INSERT INTO TRESP_FORM_QUEST(ID, ID_QUESTIONARIO, ID_ENTIDADE, DT_HR_RESPOSTA) VALUES(?, ?, ?, ?)";
    }

    public ArrayList<Questionario> buscarTodos() throws Exception {
        ArrayList<Questionario> lista = new ArrayList<Questionario>();
        try {
            query = getRegistros(selectSQL + " ORDER BY ID");
            while (query.next()) {
                lista.add(getObjeto());
            }
            // Questions are loaded only after the header loop has ended: carregaPerguntas replaces
            // query, so calling it inside the while would stop the iteration over questionnaires
            // after the first one.
            for (Questionario q : lista) {
                carregaPerguntas(q);
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    public Questionario buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE ID=?", id);
            if (query.next()) {
                // getObjeto runs first because it is the argument, so it still reads the header
                // row before carregaPerguntas replaces query.
                return carregaPerguntas(getObjeto());
            }
            return null;
        } finally {
            closeConnection();
        }
    }

    public Questionario getObjeto() throws Exception {
        Questionario objeto = new Questionario();
        objeto.setId(query.getInt("ID"));
        objeto.setDescricao(query.getString("DESCRICAO"));
        return objeto;
    }

    private Questionario carregaPerguntas(Questionario objeto) throws Exception {
        query = getRegistros("SELECT PERGUNTA FROM TQUESTIONARIO_PERGUNTA WHERE ID_QUESTIONARIO=? ORDER BY SEQ", objeto.getId());
        while (query.next()) {
            objeto.getPerguntas().add(query.getString("PERGUNTA"));
        }
        return objeto;
    }

    /**
     * Saves the answers under a new id; the answer time is now when none is given.
     */
    public Resposta registar(RespFormQuest resp) throws Exception {
        try {
            resp.setId(getID("TRESP_FORM_QUEST"));
            if (resp.getDtHrResposta() == null) {
                resp.setDtHrResposta(new java.sql.Timestamp(System.currentTimeMillis()));
            }
            executa(insertSQL, resp.getId(), resp.getIdQuestionario(), resp.getIdEntidade(), resp.getDtHrResposta());
            // SEQ is the list index plus one, so answers [a, b, c] become rows (id,1,a), (id,2,b)
            // and (id,3,c); an empty list writes only the header row.
            for (int i = 0; i < resp.getRespostas().size(); i++) {
                executa("INSERT INTO TRESP_FORM_QUEST_ITEM(ID_RESP, SEQ, RESPOSTA) VALUES(?, ?, ?)", resp.getId(), i + 1, resp.getRespostas().get(i));
            }
            return Resposta.getResposta(true, String.valueOf(resp.getId()));
        } finally {
            closeConnection();
        }
    }
}
