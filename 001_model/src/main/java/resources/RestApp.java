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
		classes.add(EstoqueResource.class);
		classes.add(BoxResource.class);
		classes.add(SurveyResource.class);
		classes.add(TokenResource.class);
		classes.add(EntidadeResource.class);
		classes.add(CntEstoqueResource.class);
		classes.add(AgendaResource.class);
		classes.add(ExpedicaoResource.class);
		classes.add(NotaFiscalResource.class);
		classes.add(PedidoResource.class);
		classes.add(PedidoVendaResource.class);
		classes.add(ContaClienteResource.class);
	
		return classes;
	}
}
