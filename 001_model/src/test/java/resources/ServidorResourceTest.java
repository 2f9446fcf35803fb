/*
 * Starts RestApp in Jersey's test container and checks that servidor/status answers HTTP 200 with
 * a JSON body whose sucesso is true. It extends JerseyTest directly, so unlike the other resource
 * tests it has no ConnectionFactory of its own.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.ws.rs.core.Application;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.test.JerseyTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServidorResourceTest extends JerseyTest {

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

	@Test
	void statusAnswersATrueResposta() {
		Response response = target("servidor/status").request().get();
		assertEquals(200, response.getStatus());
		String json = response.readEntity(String.class);
		assertTrue(json.contains("\"sucesso\":true"), json);
	}
}
