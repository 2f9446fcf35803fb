/*
 * A single GET endpoint, /Token/{pathParameter}, that acts on the last path segment.
 * "TokenValidate" checks key against id_empresa through Token.validaKey, while "Key" and "DKey"
 * encrypt or decrypt texto. "GetToken" and any other value add nothing. Names and values gather in
 * the parallel lists campo and valor, which Apoio.toJson turns into the body, and the status is
 * always 200.
 */
package resources;

import java.util.ArrayList;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import sys.util.Apoio;

@Path("/Token")
@Produces("application/json;charset=UTF-8")
public class TokenService {

	@GET
	@Path("/{pathParameter}")
	public Response responseMsg(@PathParam("pathParameter") String pathParameter,
			@DefaultValue("Null")
			@QueryParam("texto") String texto,
			@DefaultValue("Null")
			@QueryParam("id_empresa") String id_empresa,
			@DefaultValue("Null")
			@QueryParam("key") String key,
			@DefaultValue("Null")
			@QueryParam("token") String token) {
		ArrayList<String> campo = new ArrayList<String>();
		ArrayList<String> valor = new ArrayList<String>();
		String response = null;
		Token tokenObj = new Token();
		
		try {
			switch(pathParameter) {
				case "GetToken":
					break;
				
				case "TokenValidate":
					if(tokenObj.validaKey(key, id_empresa)) {
						campo.add("token");
						// A valid key yields a "token" field with an empty value, and an invalid
						// one yields "return" set to "false".
						valor.add("");
					}
					else {
						campo.add("return");
						valor.add("false");
					}
					break;
				case "DKey":
					campo.add("texto descriptografado");
					valor.add(tokenObj.dKey(texto));
					break;
					
				case "Key":
					campo.add("texto criptografado");
					valor.add(tokenObj.key(texto));
					break;
				
				default:
					break;
			}
				
			Apoio apoio = new Apoio();
			response = apoio.toJson(campo,valor);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return Response
				.status(200)
				.entity(response)
				.build();
	}
}
