/*
 * Runs one answer-sheet scenario against both the box and the token resource paths. It inserts a
 * user, a form with two options and an unanswered sheet. It then authenticates, reads the options
 * and the sheet, answers with option 2 and checks the stored row.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class BoxResourceTest extends RestAppTeste {

	@ParameterizedTest
	@ValueSource(strings = { "box", "token" })
	void answerSheetIsReadAndAnswered(String recurso) throws Exception {
		// The user and form codes both come from one generator value, so each run and each
		// parameter gets fresh codes.
		String usu = "U" + db.getGenerator("GEN_BOX_RESU"), form = "F" + usu;
		db.executa("INSERT INTO TBOX_USUARIO(COD_USU, NOME, ATIVO) VALUES(?, 'Ana', 1)", usu);
		db.executa("INSERT INTO TBOX_FORM(COD_FORM, DESCRICAO) VALUES(?, 'Satisfacao')", form);
		for (String op : new String[] { "1", "2" }) {
			db.executa("INSERT INTO TBOX_OPCAO(ID, COD_FORM, CODIGO, DESCRICAO) VALUES(?, ?, ?, ?)", db.getID("TBOX_OPCAO"), form, op, "Opcao " + op);
		}
		int id = db.getID("TBOX_RESU");
		db.executa("INSERT INTO TBOX_RESU(ID, COD_USU, COD_FORM, RESPONDIDO) VALUES(?, ?, ?, 0)", id, usu, form);

		assertTrue(get(recurso + "/autenticar?codUsu=" + usu).contains("\"sucesso\":true"));
		// An unknown code, built here by putting X in front of the real one, must fail
		// authentication.
		assertTrue(get(recurso + "/autenticar?codUsu=X" + usu).contains("\"sucesso\":false"));
		String opcoes = get(recurso + "/listarOpcoes?codForm=" + form);
		assertTrue(opcoes.contains("\"codigo\":\"1\"") && opcoes.contains("\"codigo\":\"2\""), opcoes);
		String resu = get(recurso + "/getResu?codUsu=" + usu);
		assertTrue(resu.contains("\"id\":" + id) && resu.contains("\"nomeUsu\":\"Ana\"") && resu.contains("\"descForm\":\"Satisfacao\""), resu);

		// The sheet read from getResu is posted back with its null codOpcao replaced by option 2.
		String resposta = post(recurso + "/responder", resu.replace("\"codOpcao\":null", "\"codOpcao\":\"2\""));
		assertTrue(resposta.contains("\"sucesso\":true"), resposta);
		// The stored row must hold option 2 and have RESPONDIDO set to 1.
		assertEquals("2", valor("SELECT COD_OPCAO FROM TBOX_RESU WHERE ID=? AND RESPONDIDO=1", id));
		// Once the sheet is answered, getResu for the user must give an empty body.
		assertEquals("", get(recurso + "/getResu?codUsu=" + usu));
	}
}
