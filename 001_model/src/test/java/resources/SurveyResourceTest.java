/*
 * Writes a questionnaire with two questions straight to the database, reads it through
 * survey/buscar and buscarTodos, answers it through survey/responder, and checks the stored answer
 * rows.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SurveyResourceTest extends RestAppTeste {

	@Test
	void surveyIsReadAndAnswered() throws Exception {
		int id = db.getID("TQUESTIONARIO");
		db.executa("INSERT INTO TQUESTIONARIO(ID, DESCRICAO) VALUES(?, ?)", id, "Visita " + id);
		// Questions are inserted out of order, seq 2 first, so the assertion below shows that
		// buscar returns them sorted by SEQ.
		db.executa("INSERT INTO TQUESTIONARIO_PERGUNTA(ID_QUESTIONARIO, SEQ, PERGUNTA) VALUES(?, 2, 'Voltaria?')", id);
		db.executa("INSERT INTO TQUESTIONARIO_PERGUNTA(ID_QUESTIONARIO, SEQ, PERGUNTA) VALUES(?, 1, 'Nota?')", id);

		assertTrue(get("survey/buscar?id=" + id).contains("\"perguntas\":[\"Nota?\",\"Voltaria?\"]"));
		assertTrue(get("survey/buscarTodos").contains("\"descricao\":\"Visita " + id + "\""));

		String resposta = post("survey/responder", "{\"idQuestionario\":" + id + ",\"idEntidade\":7,\"respostas\":[\"9\",\"Sim\"]}");
		assertTrue(resposta.contains("\"sucesso\":true"), resposta);
		Object idResp = valor("SELECT ID FROM TRESP_FORM_QUEST WHERE ID_QUESTIONARIO=? AND ID_ENTIDADE=7", id);
		// Answers map to SEQ by their position in the array, so the second answer, Sim, is stored
		// under SEQ 2.
		assertEquals("Sim", valor("SELECT RESPOSTA FROM TRESP_FORM_QUEST_ITEM WHERE ID_RESP=? AND SEQ=2", idResp));
	}
}
