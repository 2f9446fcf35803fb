/*
 * Serves product data as JSON over HTTP GET under /produto. Each method builds a new
 * ProdutoBusiness for the request and returns its result as is, so the JSON provider serializes
 * whatever that object hands back. Company and price-table ids come from path segments, while
 * single-record ids and product codes come from the query string. No state is kept between calls.
 */
package resources;

import com.thoughtworks.xstream.core.util.Base64Encoder;

import controller.produto.ProdutoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.produto.Produto;
import model.business.produto.ProdutoAdicional;
import model.business.produto.ViewProduto;

@Path("/produto")
@Produces("application/json;charset=UTF-8")
public class ProdutoResource {
	
	public ProdutoResource(){}
	
	@GET
	@Path("/buscarTodos/{idEmpresa}/{idTabPreco}")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<Produto> selTodos(@PathParam("idEmpresa") int idEmpresa, @PathParam("idTabPreco") int idTabPreco) throws Exception {
		return new ProdutoBusiness().buscarTodos(idEmpresa, idTabPreco);
	}
	
	@GET
	@Path("/buscarTodosGrupo/{idEmpresa}/{idTabPreco}/{idGrupo}")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<ViewProduto> selTodosGrupo(@PathParam("idEmpresa") int idEmpresa, @PathParam("idTabPreco") int idTabPreco, @PathParam("idGrupo") int idGrupo) throws Exception {
		return new ProdutoBusiness().buscarTodosGrupo(idEmpresa, idTabPreco, idGrupo);
	}
	
	@GET
	@Path("/buscar")
	@Produces("application/json;charset=UTF-8")
	public Produto buscar(@QueryParam("id") int idProdEmpresa) throws Exception{
		return new ProdutoBusiness().buscar(idProdEmpresa);
	}
	
	@GET
	@Path("/buscarCod/{idEmpresa}/{idTabPreco}")
	@Produces("application/json;charset=UTF-8")
	public Produto buscarCod(@PathParam("idEmpresa") int idEmpresa, @PathParam("idTabPreco") int idTabPreco, @QueryParam("codigo") String codigo) throws Exception{
		return new ProdutoBusiness().buscarCod(idEmpresa, idTabPreco, codigo);
	}
	
	@GET
	@Path("/getProdAdicional")
	@Produces("application/json;charset=UTF-8")
	public ProdutoAdicional getProdAdicional(@QueryParam ("id") int idProduto) throws Exception {
		return new ProdutoBusiness().getProdAdicional(idProduto);
	}
	
	@GET
	@Path("/getImgProduto")
	@Produces("application/json;charset=UTF-8")
	public String getImgProduto(@QueryParam ("id") int idProduto) throws Exception {
		// The business layer returns the image data, which is Base64-encoded into a String so
		// binary content can travel in a response declared as JSON.
		return new Base64Encoder().encode(new ProdutoBusiness().getImgProduto(idProduto));
	}
	
	
	
	
	
}
