/*
 * Saves the items of one order through PedidoItemDAO and checks several things on them. A second
 * save with the same order and sequence must update that item. The paged query must report its
 * filtered total. Cancelling an item by sequence must remove it from what buscar returns. The
 * order id comes from GEN_PEDIDO_VENDA, so only this run's items carry it.
 */
package model.dao.pedido;

import static model.dao.CadastrosDAOTest.fecha;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import model.business.consulta.Consulta;
import model.business.pedido.PedidoItem;

class PedidoItemDAOTest {

    /**
     * Builds an unsaved item whose product id equals its sequence, so items 1 and 2 point at
     * products 1 and 2. PedidosTest reuses it for its orders.
     */
    static PedidoItem item(int idPedido, int seq, String descricao, double qtd, double vlUnit) {
        PedidoItem i = new PedidoItem();
        i.setIdPedido(idPedido);
        i.setSeq(seq);
        i.setIdProduto(seq);
        i.setDescricao(descricao);
        i.setUnidade("UN");
        i.setQtd(qtd);
        i.setVlUnit(vlUnit);
        return i;
    }

    @Test
    void itensDoPedido() throws Exception {
        PedidoItemDAO dao = new PedidoItemDAO();
        int idPedido = dao.getGenerator("GEN_PEDIDO_VENDA");
        String desc = "PARAFUSO_" + idPedido;
        // Both items are built with order id 0. This form of gravar receives the order id as its
        // own argument, and buscar(idPedido) later finds both items.
        ArrayList<PedidoItem> items = new ArrayList<>(List.of(item(0, 1, desc, 2, 1.5), item(0, 2, "PORCA_" + idPedido, 3, 0.5)));
        dao.gravar(idPedido, items);
        int idItem = items.get(0).getId();
        // the same order and sequence is the same item: saved again, it is changed
        dao.gravar(item(idPedido, 1, desc, 4, 1.5));
        List<PedidoItem> lidos = dao.buscar(idPedido);
        assertEquals(2, lidos.size());
        PedidoItem primeiro = lidos.stream().filter(i -> i.getSeq() == 1).findFirst().get();
        assertEquals(idItem, primeiro.getId());
        assertEquals(4.0, primeiro.getQtd());

        // Only the first item's description is PARAFUSO_ with this order's id, so the DESCRICAO
        // filter yields one row and a total of 1.
        Consulta c = dao.getConsulta(0, 10, "DESCRICAO", desc);
        assertEquals(1, c.getRegistros().size());
        assertEquals(1, c.getTotalizadores().get(0).getTotal());
        // An unfiltered page of two rows returns two rows, since the table holds at least this
        // order's two items.
        assertEquals(2, dao.getConsulta(0, 2, "", "").getRegistros().size());
        fecha(dao, () -> dao.getConsulta(0, 2, "", ""));

        // The item is picked by order and sequence, so only PORCA_ is cancelled and one item is
        // left.
        dao.cancelaItem(idPedido, 2);
        assertEquals(1, dao.buscar(idPedido).size());
    }
}
