package resources;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

@ApplicationPath("rest.v1/*")
public class RestApp extends Application {
	@Override
	public Set<Class<?>> getClasses() {
		HashSet<Class<?>> classes = new HashSet<Class<?>>();
		
		classes.add(ServidorResource.class);
		classes.add(TokenService.class);
	
		return classes;
	}
}
