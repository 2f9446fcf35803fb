/*
 * Endpoints under /token, each delegating to a new BoxBusiness per call. getResu and autenticar
 * take a user code from the query string, listarOpcoes takes a form code, and POST /responder
 * reads a JSON Resu body and returns the Resposta from BoxBusiness.responder.
 */
package resources;

import controller.box.BoxBusiness;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.box.Opcao;
import model.business.box.Resu;
import model.business.resposta.Resposta;

@Path("/token")
@Produces("application/json;charset=UTF-8")
public class TokenResource {

	public TokenResource() {}
	
	@GET
	@Path("/getResu")
	@Produces("application/json;charset=UTF-8")
	public Resu getResu(@QueryParam("codUsu") String codUsu) throws Exception{
		return new BoxBusiness().getResu(codUsu);
	}
	
	@GET
	@Path("/autenticar")
	@Produces("application/json;charset=UTF-8")
	public Resposta autenticar(@QueryParam("codUsu") String codUsu) throws Exception{
		return new BoxBusiness().autenticar(codUsu);
	}
	
	@GET
	@Path("/listarOpcoes")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<Opcao> getOpcoes(@QueryParam("codForm") String codForm) throws Exception{
		return new BoxBusiness().getOpcoes(codForm);
	}
	
	@POST
	@Path("/responder")
	@Produces("application/json;charset=UTF-8")
	@Consumes("application/json;charset=UTF-8")
	public Resposta responder(Resu resu) throws Exception{
		return new BoxBusiness().responder(resu);
	}
	
	
}
