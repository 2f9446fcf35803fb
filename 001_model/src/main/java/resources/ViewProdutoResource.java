/*
 * Product-view endpoints under /viewProduto are backed by a new ViewProdutoBusiness per request.
 * Two selTodos overloads serve /listar with and without a trailing group id, both through
 * listarTabPreco, and buscar finds one product by code within a company and price table.
 */
package resources;

import controller.produto.ViewProdutoBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.produto.ViewProduto;
import model.dao.produto.ViewProdutoDAO;

@Path("/viewProduto")
@Produces("application/json;charset=UTF-8")
public class ViewProdutoResource {

	public ViewProdutoResource(){}
	
	@GET
	@Path("/listar/{idEmpresa}/{idTabPreco}")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<ViewProduto> selTodos(@PathParam("idEmpresa") int idEmpresa, @PathParam("idTabPreco") int idTabPreco) throws Exception {
		return new ViewProdutoBusiness().listarTabPreco(idEmpresa, idTabPreco);
	}
	
	/**
	 * The extra {idGrupo} segment gives this method its own URL, so JAX-RS chooses between the two
	 * selTodos methods by path and not by Java overloading.
	 */
	@GET
	@Path("/listar/{idEmpresa}/{idTabPreco}/{idGrupo}")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<ViewProduto> selTodos(@PathParam("idEmpresa") int idEmpresa, @PathParam("idTabPreco") int idTabPreco, @PathParam("idGrupo") int idGrupo) throws Exception{
		return new ViewProdutoBusiness().listarTabPreco(idEmpresa, idTabPreco, idGrupo);
	}
	
	@GET
	@Path("/buscar/{idEmpresa}/{idTabPreco}")
	@Produces("application/json;charset=UTF-8")
	public ViewProduto buscar(@PathParam("idEmpresa") int idEmpresa, @PathParam("idTabPreco") int idTabPreco, @QueryParam ("codigo") String codigo) throws Exception {
		// The search kind is fixed to GTIN, so the codigo query value is always looked up as a
		// GTIN and callers cannot pick another kind.
		return new ViewProdutoBusiness().buscar(codigo, ViewProdutoDAO.TipoBuscaProduto.GTIN, idEmpresa, idTabPreco);
	}
	
	
}
