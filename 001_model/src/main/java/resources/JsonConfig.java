package resources;

import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The JSON mapping of the REST resources: an entity read from the API can be posted back as it
 * came, so properties that are only computed (getters without a setter, e.g. an item's
 * totalParcial) are skipped when reading.
 */
@Provider
public class JsonConfig implements ContextResolver<ObjectMapper> {

	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Override
	public ObjectMapper getContext(Class<?> type) {
		return mapper;
	}
}
