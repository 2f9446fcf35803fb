/*
 * Serves stock-count data as JSON under /cntEstoque. ContagemEstoqueBusiness supplies the count
 * and its item list, and ContagemEstoqueItemBusiness handles single count items. Every endpoint is
 * a GET, including atualiza, which passes a count id, a product id and a quantity to be updated.
 */
package resources;

import controller.contagemEstoque.ContagemEstoqueBusiness;
import controller.contagemEstoque.ContagemEstoqueItemBusiness;

import java.util.ArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import model.business.contagemEstoque.ContagemEstoque;
import model.business.contagemEstoque.ContagemEstoqueItem;
import model.business.produto.ItemEstoque;
import model.business.resposta.Resposta;

@Path("/cntEstoque")
@Produces({ "application/json;charset=UTF-8" })
public class CntEstoqueResource {
	
	// qtd is parsed as a double, so a decimal such as 2.5 is accepted; absent parameters arrive as
	// 0 or 0.0.
	@GET
    @Path("/atualiza")
    @Produces({ "application/json;charset=UTF-8" })    
    public Resposta atualiza(@QueryParam("idCntEstoque") int idCntEstoque, @QueryParam("idProdEmp") int idProdEmp, @QueryParam("qtd") double qtd) throws Exception {
        return  new ContagemEstoqueItemBusiness().atualiza(idCntEstoque, idProdEmp,qtd);	
    }
    
    @GET
    @Path("/getListaItemsEstoque")
    @Produces({ "application/json;charset=UTF-8" })    
    public ArrayList<ItemEstoque> getListaItemsEstoque() throws Exception {
        // The argument is fixed at 1, so callers cannot choose it.
        return  new ContagemEstoqueBusiness().getListaItemsEstoque(1);	
    }
    
    @GET
    @Path("/getCntEstoque")
    @Produces({ "application/json;charset=UTF-8" })    
    public ContagemEstoque getCntEstoque() throws Exception {
        return  new ContagemEstoqueBusiness().getCntEstoque();	
    }
    
    // Looks an item up by numeric product id. The codProduto endpoint below calls the String
    // overload of getItemCntEstoque, which is chosen by argument type.
    @GET
    @Path("/getItemCntEstoqueID")
    @Produces({ "application/json;charset=UTF-8" })    
    public ContagemEstoqueItem getItemCntEstoqueID(@QueryParam("idCntEstoque") int idCntEstoque, @QueryParam("idProduto") int idProduto ) throws Exception {
        return  new ContagemEstoqueItemBusiness().getItemCntEstoque(idCntEstoque,idProduto);	
    }
    
    @GET
    @Path("/getItemCntEstoqueCodigo")
    @Produces({ "application/json;charset=UTF-8" })    
    public ContagemEstoqueItem getItemCntEstoqueCodigo(@QueryParam("idCntEstoque") int idCntEstoque, @QueryParam("codProduto") String codProduto ) throws Exception {
        return  new ContagemEstoqueItemBusiness().getItemCntEstoque(idCntEstoque,codProduto);	
    }

}
