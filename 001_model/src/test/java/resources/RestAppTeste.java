package resources;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Application;

import org.glassfish.jersey.test.JerseyTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import model.dao.factory.ConnectionFactory;

/**
 * RestApp in Jersey's in-memory container, with the test's own rows written straight to Firebird.
 */
abstract class RestAppTeste extends JerseyTest {

	protected final ConnectionFactory db = new ConnectionFactory();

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
		db.closeConnection();
	}

	protected String get(String path) {
		return client().target(getBaseUri() + path).request().get(String.class);
	}

	protected String post(String path, String json) {
		return target(path).request().post(Entity.json(json), String.class);
	}

	/** The first column of the first row of a query on the test's rows. */
	protected Object valor(String sql, Object... params) throws Exception {
		java.sql.ResultSet rs = db.getRegistros(sql, params);
		return rs.next() ? rs.getObject(1) : null;
	}
}
