package resources;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

@ApplicationPath("rest.v1/*")
public class RestApp extends Application {
	@Override
	public Set<Class<?>> getClasses() {
		// A new set is built on each call, so nothing here is shared between callers.
		HashSet<Class<?>> classes = new HashSet<Class<?>>();
		
		classes.add(EmpresaResource.class);
		classes.add(UsuarioEmpresaResource.class);
		classes.add(ViewProdutoResource.class);
		classes.add(ProdutoResource.class);
		classes.add(PedidoResource.class);
		classes.add(PedidoVendaResource.class);
		classes.add(ServidorResource.class);
		classes.add(EntidadeResource.class);
		classes.add(TerminalResource.class);
		classes.add(CondicaoPagamentoResource.class);
		classes.add(TipoPagamentoResource.class);
		classes.add(TipoServicoResource.class);
		classes.add(TabelaPrecoResource.class);
		classes.add(ContaClienteResource.class);
		classes.add(LinhaProdutoResource.class);
		classes.add(EstoqueResource.class);
		classes.add(GrupoProdutoResource.class);
		classes.add(CntEstoqueResource.class);
		classes.add(AgendaResource.class);
		classes.add(ClassPedidoResource.class);
		classes.add(MunicipioResource.class);
		classes.add(RegiaoResource.class);
		classes.add(ParametrosResource.class);
		classes.add(EquipamentoResource.class);
		classes.add(BoxResource.class);
		classes.add(RotaResource.class);
		classes.add(SurveyResource.class);
		// TokenService maps "/Token" and TokenResource maps "/token". The two paths differ only in
		// letter case, and both classes are registered.
		classes.add(TokenService.class);
		classes.add(TokenResource.class);
		classes.add(ExpedicaoResource.class);
		classes.add(MotivoContatoResource.class);
		classes.add(NotaFiscalResource.class);
		classes.add(RepresentanteVendedorResource.class);
		// JsonConfig is registered in the same set as the resource classes, so the runtime picks
		// it up from here too.
		classes.add(JsonConfig.class);
	
		return classes;
	}
}
