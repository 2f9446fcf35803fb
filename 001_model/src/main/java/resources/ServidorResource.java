/*
 * Status check at /servidor/status returns the Resposta built by Resposta.getResposta(true) and
 * calls no business class.
 */
package resources;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

import model.business.resposta.Resposta;

@Path("/servidor")
@Produces("application/json;charset=UTF-8")
public class ServidorResource {

	public ServidorResource(){}
	
	@GET
	@Path("/status")
	@Produces("application/json;charset=UTF-8")
	public Resposta getStatus(){
		return Resposta.getResposta(true);
	}
}
