/*
 * Questionnaire endpoints under /survey. Two GETs list every questionnaire or fetch one by id. A
 * POST takes a JSON body, deserialized into RespFormQuest, and passes it to
 * SurveyBusiness.registar, returning the Resposta it produces. Each call uses its own
 * SurveyBusiness.
 */
package resources;

import controller.survey.SurveyBusiness;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.resposta.Resposta;
import model.business.survey.Questionario;
import model.business.survey.RespFormQuest;

@Path("/survey")
@Produces("application/json;charset=UTF-8")
public class SurveyResource {
	
	public SurveyResource(){}
	
	@GET
	@Path("/buscarTodos")
	@Produces("application/json;charset=UTF-8")
	public ArrayList<Questionario> selTodos() throws Exception {
		return new SurveyBusiness().buscarTodos();
	}
	
	@GET
	@Path("/buscar")
	@Produces("application/json;charset=UTF-8")
	public Questionario buscar(@QueryParam("id") int id) throws Exception{
		return new SurveyBusiness().buscar(id);
	}
	
	@POST
	@Path("/responder")
	@Consumes("application/json;charset=UTF-8")
	@Produces("application/json;charset=UTF-8")
	public Resposta registar(RespFormQuest resp) throws Exception {
		return new SurveyBusiness().registar(resp);
	}
	
}
