/*
 * Saves a client entity through entidade/gravar, then checks that it can be found by id and by
 * document, and that it appears in the client list but not in the supplier list.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EntidadeResourceTest extends RestAppTeste {

	@Test
	void entitySavedFoundAndListedByType() throws Exception {
		// Adding 10000000000 to the generator value gives an 11-digit document that differs on
		// each run, for example 10000000042.
		String doc = String.valueOf(10000000000L + db.getGenerator("GEN_ENTIDADE"));
		String resposta = post("entidade/gravar", "{\"nomeRazao\":\"Cliente " + doc + "\",\"cpfCnpj\":\"" + doc + "\",\"cliente\":1,\"situacao\":1}");
		assertTrue(resposta.contains("\"sucesso\":true"), resposta);
		// The new id is taken from the digits of the response's mensagem field.
		String id = resposta.replaceAll(".*\"mensagem\":\"([^\"]*)\".*", "$1").replaceAll("\\D", "");

		assertTrue(get("entidade/buscar?id=" + id).contains("\"cpfCnpj\":\"" + doc + "\""));
		assertTrue(get("entidade/buscarDOC?value=" + doc).contains("\"id\":" + id + ","));
		assertTrue(get("entidade/buscarClientes").contains("\"cpfCnpj\":\"" + doc + "\""));
		assertTrue(!get("entidade/buscarFornecedores").contains("\"cpfCnpj\":\"" + doc + "\""));
	}
}
