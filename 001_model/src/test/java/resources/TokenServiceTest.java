/*
 * Tests the Token resource: Key encrypts a text, DKey reverses it, and TokenValidate answers false
 * for keys it rejects. Texts go through Jersey's query-parameter encoding so that accents, spaces
 * and plus signs reach the server intact. One test sends a key without encoding to check that DKey
 * still copes.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Random;

import javax.ws.rs.core.Application;

import org.glassfish.jersey.test.JerseyTest;
import org.glassfish.jersey.uri.UriComponent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

class TokenServiceTest extends JerseyTest {

	@Override
	protected Application configure() {
		return new RestApp();
	}

	@BeforeEach
	void start() throws Exception {
		super.setUp();
	}

	@AfterEach
	void stop() throws Exception {
		super.tearDown();
	}

	/**
	 * Calls Token/job with one encoded parameter and id_empresa 0, and returns the named field of
	 * the JSON answer, such as texto criptografado.
	 */
	private String get(String job, String param, String valor, String campo) throws Exception {
		String json = target("Token/" + job).queryParam(param, UriComponent.encode(valor, UriComponent.Type.QUERY_PARAM_SPACE_ENCODED))
				.queryParam("id_empresa", "0").request().get(String.class);
		return new ObjectMapper().readTree(json).get(campo).asText();
	}

	@Test
	void dKeyDevolveOTextoDeKey() throws Exception {
		// Non-ASCII characters and a bar check that the encrypt and decrypt round trip keeps every
		// character.
		String texto = "Pedido nº 12 | ação";
		String cifrado = get("Key", "texto", texto, "texto criptografado");
		assertNotEquals(texto, cifrado);
		assertEquals(texto, get("DKey", "texto", cifrado, "texto descriptografado"));
	}

	@Test
	void dKeyLeAChaveComMaisEnviadaSemCodificar() throws Exception {
		String cifrado = get("Key", "texto", "C73 mais 7", "texto criptografado");
		assertTrue(cifrado.contains("+"), cifrado);
		// The key goes into the URL raw, so a plus would normally be read as a space. DKey is
		// still expected to recover the original text.
		String json = client().target(getBaseUri() + "Token/DKey?texto=" + cifrado).request().get(String.class);
		assertEquals("C73 mais 7", new ObjectMapper().readTree(json).get("texto descriptografado").asText());
	}

	@Test
	void tokenValidateRecusaEmpresaSemLinhaAtivaEChaveMalformada() throws Exception {
		// The random id is at least 1000000, and the query below confirms it has no active row in
		// self_appservico.
		int empresa = 1000000 + new Random().nextInt(1000000000);
		try (Connection conn = DataAccess.getConnection();
				PreparedStatement ps = conn.prepareStatement("SELECT count(*) FROM self.self_appservico WHERE ID = ? AND ind_ativo = 'Y'")) {
			ps.setInt(1, empresa);
			ResultSet rs = ps.executeQuery();
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
		// A key built by Token for that company, in the pipe-separated form with the company in
		// the second field.
		String chave = new Token().key("0|" + empresa + "|0|0|0|0|0");
		String json = target("Token/TokenValidate").queryParam("key", UriComponent.encode(chave, UriComponent.Type.QUERY_PARAM_SPACE_ENCODED))
				.queryParam("id_empresa", empresa).request().get(String.class);
		assertEquals("{\"return\":\"false\"}", json);
		// A string that is not a key at all gets the same false answer rather than an error.
		json = target("Token/TokenValidate").queryParam("key", "nao-e-chave").queryParam("id_empresa", empresa)
				.request().get(String.class);
		assertEquals("{\"return\":\"false\"}", json);
	}
}
