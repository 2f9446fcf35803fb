/*
 * Saves an agenda entry for an employee id drawn from the TENTIDADE generator, then checks that
 * the entry is listed as pending, can be marked synchronized, and after that is no longer pending.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AgendaResourceTest extends RestAppTeste {

	@Test
	void entrySavedIsPendingUntilSynchronized() throws Exception {
		int idFun = db.getID("TENTIDADE");
		String resposta = post("agenda/gravar", "{\"funcionario\":{\"id\":" + idFun + "},\"nomeEnt\":\"Padaria\",\"obs\":\"visita\"}");
		assertTrue(resposta.contains("\"sucesso\":true"), resposta);
		// The new id is read from the mensagem text by keeping only its digits, with all digits in
		// it joined together, so a message holding 42 gives 42.
		String id = resposta.replaceAll(".*\"mensagem\":\"([^\"]*)\".*", "$1").replaceAll("\\D", "");

		String pendentes = get("agenda/buscarRegPendentes?idFun=" + idFun);
		// The trailing comma keeps id 4 from matching 42.
		assertTrue(pendentes.contains("\"id\":" + id + ",") && pendentes.contains("\"nomeEnt\":\"Padaria\""), pendentes);
		assertTrue(get("agenda/setSincronizado?id=" + id).contains("\"sucesso\":true"));
		assertFalse(get("agenda/buscarRegPendentes?idFun=" + idFun).contains("\"id\":" + id + ","));
	}
}
