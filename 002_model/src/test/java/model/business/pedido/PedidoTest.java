/*
 * Exercises Pedido items, totals, ST by order type and toString, tracing the expected numbers by
 * hand.
 */
package model.business.pedido;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

import model.business.entidade.ViewEntidade;

class PedidoTest {

    /**
     * Sets only code, seq, quantity and unit price; everything else keeps its default.
     */
    private static PedidoItem item(String cod, int seq, double qtd, double vlUnit) {
        PedidoItem i = new PedidoItem();
        i.setCodProduto(cod);
        i.setSeq(seq);
        i.setQtd(qtd);
        i.setVlUnit(vlUnit);
        return i;
    }

    @Test
    void itens() {
        Pedido p = new Pedido();
        PedidoItem a = item("A", 1, 2, 50);
        p.addItem(a, false);
        p.addItem(item("B", 2, 1, 100), false);
        // Matching goes by product code only: another seq and zero values still find A.
        assertTrue(p.existeItem(item("A", 9, 0, 0)));
        assertFalse(p.existeItem(item("C", 9, 0, 0)));
        // After two items the next sequence is 3.
        assertEquals(3, p.getSeqItem());

        // Re-adding A with true updates the existing object: still two entries, A moves to the
        // end, takes qtd 5 and vlUnit 3, and keeps seq 1.
        p.addItem(item("A", 7, 5, 3), true);
        assertEquals(2, p.getItems().size());
        assertSame(a, p.getItems().get(1));
        assertEquals(5, a.getQtd());
        assertEquals(3, a.getVlUnit());
        assertEquals(1, a.getSeq());

        // Cancelling seq 1 sets cancelado to 1 and drops A from getItems.
        p.cancelaSeq(1);
        assertEquals(1, a.getCancelado());
        assertEquals(1, p.getItems().size());
        assertEquals("B", p.getItems().get(0).getCodProduto());
    }

    @Test
    void atualizaTotalizadores() {
        Pedido p = new Pedido();
        p.addItem(item("A", 1, 2, 50), false);
        p.addItem(item("B", 2, 1, 100), false);
        PedidoItem cancelado = item("C", 3, 1, 1000);
        cancelado.setCancelado(1);
        p.addItem(cancelado, false);
        p.setVlrDesconto(20);
        p.setPcAcrescimo(5);
        // Trace: products 2*50 + 100 = 200 with cancelled C left out; 20 of 200 is 10%; 5% of 200
        // is 10; total 200 - 20 + 10 = 190.
        assertTrue(p.atualizaTotalizadores());
        assertEquals(200, p.getVlrProdutos(), 1e-9);
        assertEquals(10, p.getPcDesconto(), 1e-9);
        assertEquals(10, p.getVlrAcrescimo(), 1e-9);
        assertEquals(190, p.getVlrTotal(), 1e-9);
        // ATACADO is the default type: 11.2% of 190
        assertEquals(21.28, p.getVlrIcmsSt(), 1e-9);
    }

    @Test
    void impostosPorTipo() {
        Pedido p = new Pedido();
        p.setVlrTotal(100);
        // ST on 100 is 22.4 (VAREJO), 11.2 (ATACADO) and about 7.467 (S_ATACADO); the second
        // column is total plus ST.
        double[][] esperado = {{22.4, 122.4}, {11.2, 111.2}, {7.466666666666666, 107.46666666666667}};
        TipoPedido[] tipos = {TipoPedido.VAREJO, TipoPedido.ATACADO, TipoPedido.S_ATACADO};
        for (int i = 0; i < tipos.length; i++) {
            p.setTipoPedido(tipos[i]);
            assertEquals(esperado[i][0], p.getVlrST(), 1e-9);
            assertEquals(esperado[i][1], p.getPrecoTotalST(), 1e-9);
            assertSame(tipos[i], TipoPedido.getValue(tipos[i].getValue()));
        }
    }

    @Test
    void toStringComCliente() {
        Pedido p = new Pedido();
        p.setNrPedido(12);
        p.setSerie(1);
        p.setDtHrEmissao(Timestamp.valueOf("2024-03-05 10:00:00"));
        ViewEntidade cliente = new ViewEntidade(7);
        cliente.setNomeRazao("Maria");
        p.setCliente(cliente);
        // Number, series, dd/MM/yyyy issue date, client id and name, joined by " - ".
        assertEquals("12 - 1 - 05/03/2024 - 7 - Maria", p.toString());
    }

    @Test
    void toStringSemCliente() {
        Pedido p = new Pedido();
        p.setNrPedido(12);
        p.setSerie(1);
        p.setDtHrEmissao(Timestamp.valueOf("2024-03-05 10:00:00"));
        // Without a client the id reads 0 and no name part appears.
        assertEquals("12 - 1 - 05/03/2024 - 0", p.toString());
    }

    @Test
    void alteraItemNovo() {
        Pedido p = new Pedido();
        p.addItem(item("A", 1, 2, 50), false);
        PedidoItem b = item("B", 2, 1, 100);
        // With true but a new code the item is appended, not merged.
        p.addItem(b, true);
        assertEquals(2, p.getItems().size());
        assertSame(b, p.getItems().get(1));
    }
}
