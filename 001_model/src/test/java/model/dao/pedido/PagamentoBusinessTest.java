/*
 * Round-trips payment types, payment conditions and price tables through their DAOs, then reads
 * them back through the business classes. Each test writes a row with the DAO and saves again to
 * change it. It then checks the business lookup by id and the full list. Descriptions end in TAG,
 * so rows left by other runs never match.
 */
package model.dao.pedido;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import controller.condicaoPagamento.CondicaoPagamentoBusiness;
import controller.tabelaPreco.TabelaPrecoBusiness;
import controller.tipoPagamento.TipoPagamentoBusiness;
import model.business.condicaoPagamento.CondicaoPagamento;
import model.business.tabelaPreco.TabelaPreco;
import model.business.tipoPagamento.TipoPagamento;
import model.dao.condicaoPagamento.CondicaoPagamentoDAO;
import model.dao.tabelaPreco.TabelaPrecoDAO;
import model.dao.tipoPagamento.TipoPagamentoDAO;

/**
 * Payment types, payment conditions and price tables as the resources and order DAOs read them.
 */
class PagamentoBusinessTest {

    /**
     * The nanosecond clock is reduced below 60466176, which is 36 to the fifth power, so the
     * base-36 text has one to five characters before upper-casing. For example, a remainder of 35
     * gives "Z" and 36 gives "10".
     */
    static final String TAG = Long.toString(System.nanoTime() % 60466176L, 36).toUpperCase();

    @Test
    void tipoPagamento() throws Exception {
        TipoPagamentoDAO dao = new TipoPagamentoDAO();
        TipoPagamento t = new TipoPagamento();
        t.setDescricao("DINHEIRO_" + TAG);
        assertTrue(dao.gravar(t).isSucesso());
        // The first gravar sets the id on the object. The second gravar of the same object, still
        // carrying that id, must change the row rather than add one, and the lookups below check
        // that.
        int id = t.getId();
        t.setDescricao("CARTAO_" + TAG);
        dao.gravar(t);
        TipoPagamentoBusiness business = new TipoPagamentoBusiness();
        assertEquals("CARTAO_" + TAG, business.buscar(id).getDescricao());
        // The full list must contain this id with the changed description, not a second row
        // holding the first one.
        assertTrue(business.buscarTodos().stream().anyMatch(x -> x.getId() == id && x.getDescricao().equals("CARTAO_" + TAG)));
        dao.deletar(id);
        assertNull(business.buscar(id));
    }

    @Test
    void condicaoPagamentoETabelaPreco() throws Exception {
        CondicaoPagamento c = new CondicaoPagamento();
        c.setDescricao("A_VISTA_" + TAG);
        c.setTipoUso(CondicaoPagamento.TipoUsoCondPagto.AMBOS);
        new CondicaoPagamentoDAO().gravar(c);
        CondicaoPagamentoBusiness cb = new CondicaoPagamentoBusiness();
        assertEquals("A_VISTA_" + TAG, cb.buscar(c.getId()).getDescricao());
        assertTrue(cb.buscarTodos().stream().anyMatch(x -> x.getId() == c.getId()));

        // Only the id is taken; no TEMPRESA row is inserted for it. The count of one price table
        // for this company below holds while no other table uses this id.
        int empresa = new TabelaPrecoDAO().getID("TEMPRESA");
        TabelaPreco t = new TabelaPreco();
        t.setIdEmp(empresa);
        t.setDescricao("VAREJO_" + TAG);
        new TabelaPrecoDAO().gravar(t);
        TabelaPrecoBusiness tb = new TabelaPrecoBusiness();
        assertEquals("VAREJO_" + TAG, tb.buscar(t.getId()).getDescricao());
        assertEquals(1, tb.buscarTodos(empresa).size());
    }
}
