/*
 * Forwards order and order-item operations to PedidoDAO and PedidoItemDAO, building a new DAO per
 * call and returning its result unchanged. The load methods hand back the DAO's data as a
 * ByteArrayOutputStream instead of a list of objects. A main method writes a Firebird connection
 * configuration through ConfigUtil and then loads order 2.
 */
package controller.pedido;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import model.business.consulta.Consulta;
import model.business.jdbc.ConfigSGBD;
import model.business.jdbc.DriverJDBC;
import model.business.pedido.Pedido;
import model.business.pedido.PedidoItem;
import model.business.resposta.Resposta;
import model.dao.pedido.PedidoDAO;
import model.dao.pedido.PedidoItemDAO;

import sys.util.ConfigUtil;

public class PedidoBusiness {

    public ArrayList<Pedido> buscarTodos() throws Exception {
        return new PedidoDAO().buscarTodos();
    }

    /**
     * The orders of one vendor (ID_VENDEDOR).
     */
    public ArrayList<Pedido> buscarTodos(int idFun) throws Exception {
        return new PedidoDAO().buscarTodos(idFun);
    }

    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        return new PedidoDAO().getConsulta(idxPag, numberRows, campo, valorBusca);
    }

    public Pedido buscar(int id) throws Exception {
        return new PedidoDAO().buscar(id);
    }

    public Resposta gravar(Pedido pedido) throws Exception {
        return new PedidoDAO().gravar(pedido);
    }

    /**
     * Unlike its neighbours, this method declares no checked exception, so any failure has to come
     * back in the Resposta or as an unchecked exception.
     */
    public Resposta deletar(int id) {

        return new PedidoDAO().deletar(id);
    }

    public Resposta mudarStatus(int id, int status) throws Exception {
        return new PedidoDAO().mudarStatus(id, status);
    }

    /**
     * Items go through the item DAO's gravar, separately from gravar for the whole order above.
     */
    public Resposta addItem(PedidoItem item) throws Exception {
        return new PedidoItemDAO().gravar(item);
    }

    public Resposta cancelaItem(int idDAV, int seq) throws Exception {
        return new PedidoItemDAO().cancelaItem(idDAV, seq);
    }

    public ByteArrayOutputStream loadPedidosVendedor(int idEmp, int idFun) throws Exception {
        return new PedidoDAO().loadPedidosVendedor(idEmp, idFun);
    }

    public ByteArrayOutputStream loadPedidosPendentes(int idEmp, int idFun) throws Exception {
        return new PedidoDAO().loadPedidosPendentes(idEmp, idFun);
    }

    public ByteArrayOutputStream loadItemsPedidos(int numero, int serie) throws Exception {
        return new PedidoDAO().loadItemsPedidos(numero, serie);
    }

    public Resposta setSincronizado(int id, int sincronizado) throws Exception {
        return new PedidoDAO().setSincronizado(id, sincronizado);
    }

    /**
     * Returns whatever number the DAO works out for the given series; nothing is reserved or
     * stored in this layer.
     */
    public int getNum(int serie) throws Exception {
        return new PedidoDAO().getNum(serie);
    }

    public static void main(String[] args) {
        try {
            // The connection settings are built by hand and saved before the first DAO is created.
            ConfigSGBD configSGBD = new ConfigSGBD();
            configSGBD.setDriverJDBC(DriverJDBC.Firebird);
            configSGBD.setPorta("3050");
            configSGBD.setUrl("localhost");
            configSGBD.setUsuario("sysdba");
            configSGBD.setSenha("SENHA_AQUI");
            configSGBD.setBanco("C:\\AcmeSoft\\Sistema\\Dados\\VFx.FDB");
            // Sets the static platform value to 1 before saving; every piece of code that reads
            // ConfigUtil._Plataforma shares this value.
            ConfigUtil._Plataforma = 1;
            ConfigUtil.gravarConfiguracao(configSGBD);

            PedidoBusiness pb = new PedidoBusiness();
            Pedido pedido = pb.buscar(2);

            // The company is changed only on the loaded object in memory; nothing writes it back.
            pedido.setIdEmpresa(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Pedido> recuperarPedidos(int idRep, int serie) throws Exception {
        return new PedidoDAO().recuperarPedidos(idRep, serie);
    }

    /**
     * Takes the same arguments as recuperarPedidos but returns only strings, from the DAO's
     * recuperarPedidosByID.
     */
    public ArrayList<String> recuperarPedidosID(int idRep, int serie) throws Exception {
        return new PedidoDAO().recuperarPedidosByID(idRep, serie);
    }
}
