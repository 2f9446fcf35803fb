/*
 * Drives customer accounts under /contaCliente, from creation and lookup by account number through
 * setting their references, adding or cancelling items and printing. Each endpoint creates a new
 * ContaClienteBusiness and returns its result as JSON. Several GET endpoints change state, taking
 * the account id from the path and the new value from the query string. Many endpoints log the
 * call to standard output before delegating.
 */
package resources;

import controller.contaCliente.ContaClienteBusiness;

import java.util.ArrayList;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.contaCliente.ContaCliente;
import model.business.contaCliente.ContaClienteItem;
import model.business.resposta.Resposta;

@Path("/contaCliente")
@Produces({ "application/json;charset=UTF-8" })
public class ContaClienteResource {

    @GET
    @Path("/buscarTodos")
    @Produces({ "application/json;charset=UTF-8" })        
    public ArrayList<ContaCliente> selTodos() throws Exception {
         return  new ContaClienteBusiness().buscarTodos();	
    }
    
    @GET
    @Path("/buscar")
    @Produces({ "application/json;charset=UTF-8" })    
    public ContaCliente buscar(@QueryParam("id") int id) throws Exception {
        return  new ContaClienteBusiness().buscar(id);	
    }
    
    // Deletion is reachable by a plain GET with the id in the query string; a missing id arrives
    // as 0.
    @GET
    @Path("/deletar")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta deletar(@QueryParam("id") int id) throws Exception {
        return  new ContaClienteBusiness().deletar(id);	
    }
    
    // inserir and alterar both return the ContaCliente from the business layer rather than a
    // Resposta, so the client receives the saved account back.
    @POST
    @Path("/inserir")
    @Produces({ "application/json;charset=UTF-8" })
    @Consumes({ "application/json;charset=UTF-8" })
    public ContaCliente inserir(ContaCliente cc) throws Exception {
        return  new ContaClienteBusiness().inserir(cc);
    }
    
    @POST
    @Path("/alterar")
    @Produces({ "application/json;charset=UTF-8" })
    @Consumes({ "application/json;charset=UTF-8" })
    public ContaCliente alterar(ContaCliente cc) throws Exception {
        return  new ContaClienteBusiness().alterar(cc);
    }
    
    // The id is a path segment and the new status is a query value, as in /mudarStatus/5?status=2;
    // an absent status binds as 0.
    @GET
    @Path("/mudarStatus/{id}")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta mudarStatus(@PathParam("id") int id, @QueryParam("status") int status) throws Exception {
        return  new ContaClienteBusiness().mudarStatus(id,status);
    }
                
    
    // The log line calls cc.getVendedor(), so a posted account without a vendedor fails with an
    // exception before abreConta runs.
    @POST
    @Path("/abreConta")
    @Produces({ "application/json;charset=UTF-8" })
    @Consumes({ "application/json;charset=UTF-8" })
    public ContaCliente abreConta(ContaCliente cc) throws Exception {        
        System.out.println(String.format("abreConta() >> Nr= %s Emissao= %s Operador= %s",cc.getNrConta(),cc.getDtHrEmissao(),cc.getVendedor().getNomeRazao()));
        return  new ContaClienteBusiness().abreConta(cc);
    }                

    // Although marked as consuming JSON, this GET reads only the nrConta query value. The account
    // number is a string, not the numeric id that buscar uses.
    @GET
    @Path("/buscarConta")
    @Produces({ "application/json;charset=UTF-8" })
    @Consumes({ "application/json;charset=UTF-8" })
    public ContaCliente buscarConta(@QueryParam("nrConta") String nrConta) throws Exception {        
        System.out.println(String.format("buscarConta() >> Nr= %s",nrConta));
        return  new ContaClienteBusiness().buscarConta(nrConta);
    }
    
    @GET
    @Path("/existeConta")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta existeConta(@QueryParam("nrConta") String nrConta) throws Exception {        
        System.out.println(String.format("existeConta() >> Nr= %s",nrConta));
        return  new ContaClienteBusiness().existeConta(nrConta);
    }
        
    // The whole posted account is handed to atualizaTotalizadores. Only its number is logged, and
    // that requires a non-null body.
    @POST
    @Path("/atualizaTotalizadores")
    @Produces({ "application/json;charset=UTF-8" })
    @Consumes({ "application/json;charset=UTF-8" })    
    public Resposta atualizaTotalizadores(ContaCliente cc) throws Exception {          
        System.out.println(String.format("atualizaTotalizadores() >> Nr= %s", cc.getNrConta()));
        return  new ContaClienteBusiness().atualizaTotalizadores(cc);
    }

    // The setter endpoints share one shape: the account id in the path and the referenced id in
    // the query, with a missing query value binding as 0.
    @GET
    @Path("/setCliente/{idConta}")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta setCliente(@PathParam("idConta") int idConta, @QueryParam("idCliente") int idCliente) throws Exception {                
        return  new ContaClienteBusiness().setCliente(idConta, idCliente);
    }

    @GET
    @Path("/setTipoServico/{idConta}")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta setTipoServico(@PathParam("idConta") int idConta, @QueryParam("idTipoServico") int idTipoServico) throws Exception {                
        return  new ContaClienteBusiness().setTipoServico(idConta, idTipoServico);
    }

    @GET
    @Path("/setTipoPagto/{idConta}")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta setTipoPagto(@PathParam("idConta") int idConta, @QueryParam("idTipoPagto") int idTipoPagto) throws Exception {                
        return  new ContaClienteBusiness().setTipoPagto(idConta, idTipoPagto);
    }
    
    // The query parameter is named idTipoPagto although it is passed as the payment condition.
    // Clients must therefore send /setCondPagto/7?idTipoPagto=3 to set condition 3 on account 7.
    @GET
    @Path("/setCondPagto/{idConta}")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta setCondPagto(@PathParam("idConta") int idConta, @QueryParam("idTipoPagto") int idCondPagto) throws Exception {                
        return  new ContaClienteBusiness().setCondPagto(idConta, idCondPagto);
    }

    @GET
    @Path("/setTabPreco/{idConta}")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta setTabPreco(@PathParam("idConta") int idConta, @QueryParam("idTabPreco") int idTabPreco) throws Exception {                
        return  new ContaClienteBusiness().setTabPreco(idConta, idTabPreco);
    }                

    // The target account comes from the item itself through getIdContaCliente, not from the URL.
    @POST
    @Path("/addItem")
    @Produces({ "application/json;charset=UTF-8" })
    @Consumes({ "application/json;charset=UTF-8" })
    public Resposta addItem(ContaClienteItem item) throws Exception {
        System.out.println(String.format("addItem() >> IdContaCliente = %s",item.getIdContaCliente()));
        return  new ContaClienteBusiness().addItem(item);
    }
    
    // seq selects which item of account idConta is cancelled; when seq is omitted, the value
    // passed is 0.
    @GET
    @Path("/cancelaItem/{idConta}")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta cancelaItem(@PathParam("idConta") int idConta, @QueryParam("seq") int seq) throws Exception {                
        System.out.println(String.format("cancelaItem() >> idConta = %s seq = %s",idConta, seq));
        return  new ContaClienteBusiness().cancelaItem(idConta, seq);
    }

    @GET
    @Path("/enviaImpress")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta enviaImpressao(@QueryParam("id") int id) throws Exception { 
        System.out.println(String.format("enviaImpressao() >> id = %s",id));
        return  new ContaClienteBusiness().enviaImpress(id);
    }
    
    // The text to print travels in the query string, so the caller must URL-encode it.
    @GET
    @Path("/executaImp")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta executaImp(@QueryParam("texto") String texto) throws Exception {         
        return  new ContaClienteBusiness().executaImp(texto);
    }
    
    
    // flag arrives as an int and is passed through together with the id; neither value is checked
    // here.
    @GET
    @Path("/atualizaFlagImp")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta atualizaFlagImp(@QueryParam("id") int id, @QueryParam("flag") int flag) throws Exception {         
        System.out.println(String.format("atualizaFlagImp() >> id = %s",id));
        return  new ContaClienteBusiness().atualizaFlagImp(id,flag);
    }
    
    // Both listing endpoints filter by idEmpresa from the query string, and pass 0 when it is
    // omitted.
    @GET
    @Path("/listarContasClientesAbertas")
    @Produces({ "application/json;charset=UTF-8" })    
    public ArrayList<ContaCliente> listarContasClientesAbertas(@QueryParam("idEmpresa") int idEmpresa) throws Exception {         
        System.out.println(String.format("listarContasClientesAbertas() >> idEmpresa = %s",idEmpresa));
        return  new ContaClienteBusiness().listarContasClientesAbertas(idEmpresa);
    }
    
    @GET
    @Path("/listarContasCliPendImp")
    @Produces({ "application/json;charset=UTF-8" })    
    public ArrayList<ContaCliente> listarContasCliPendImp(@QueryParam("idEmpresa") int idEmpresa) throws Exception {         
        System.out.println(String.format("listarContasCliPendImp() >> idEmpresa = %s",idEmpresa));
        return  new ContaClienteBusiness().listarContasCliPendImp(idEmpresa);
    }
    

}
