/*
 * Checks defaults and derived texts of Produto tax codes, Departamento printer settings,
 * Estado.getUF name lookup and ConfigSGBD connection text.
 */
package model.business.produto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import model.business.jdbc.ConfigSGBD;
import model.business.jdbc.DriverJDBC;
import model.business.localizacao.Estado;
import model.business.produto.Departamento.ModoImpressaoDepto;
import model.business.produto.Departamento.TipoImpressoraDepto;

class ProdutoTest {

    @Test
    void cst() {
        Produto p = new Produto();
        // A new Produto starts with CST 90, PIS CST 99, IPI CST 00 and no special control.
        assertEquals("90 - Outras", p.getStrCst());
        assertEquals("90", p.getCst());
        assertEquals("99", p.getCstPis());
        assertTrue(p.getStrCstIpi().startsWith("00 - Entrada com recupera"));
        assertEquals(ControleEspecial.SEM_CONTROLE, p.getControleEspecial());
        p.setCst("10");
        assertTrue(p.getStrCst().startsWith("10 - Tributada e com cobran"));
        p.setCst("99");
        // A CST with no known description gives an empty text, not an error.
        assertEquals("", p.getStrCst());
        p.setCstEntrada("101");
        // The entry CST takes three-digit Simples Nacional codes such as 101.
        assertTrue(p.getStrCstEntrada().startsWith("101 - Tributada pelo Simples Nacional com"));
        p.setCstIpi("50");
        assertTrue(p.getStrCstIpi().startsWith("50 - Sa"));
    }

    @Test
    void departamentoColunas() {
        Departamento d = new Departamento();
        d.setId(3);
        d.setDescricao("Cozinha");
        d.setNomeImpressora("LPT1");
        d.setTipoImpressora(TipoImpressoraDepto.NaoFiscal_48);
        // NaoFiscal_48 gives 48 columns; the mode defaults to AvancadoDriverFabricante.
        assertEquals(48, d.getColunasImpressora());
        assertEquals(ModoImpressaoDepto.AvancadoDriverFabricante, d.getModoImpressao());
        d.setTipoImpressora(TipoImpressoraDepto.Grafico);
        d.setColunasImpressora(80);
        // For Grafico the 80 just set is not reported: the getter returns 32.
        assertEquals(32, d.getColunasImpressora());
        d.setTipoImpressora(TipoImpressoraDepto.NaoFiscal_32_TextoDiretoLPT);
        assertEquals(ModoImpressaoDepto.BasicoTextoDiretoLPT, d.getModoImpressao());
        // toString joins id, description, printer name, type, mode and columns with " - ".
        assertEquals("3 - Cozinha - LPT1 - NaoFiscal_32_TextoDiretoLPT - BasicoTextoDiretoLPT - 32", d.toString());
    }

    @Test
    void departamentoSemTipoImpressora() {
        Departamento d = new Departamento();
        assertEquals(32, d.getColunasImpressora());
        assertEquals(ModoImpressaoDepto.AvancadoDriverFabricante, d.getModoImpressao());
        // With nothing set, the empty description and printer name leave blank parts, the missing
        // type leaves no part, and columns still read 32.
        assertEquals("0 -  -  - AvancadoDriverFabricante - 32", d.toString());
    }

    @Test
    void estadoUF() {
        // Lookup ignores case and surrounding spaces; an unknown name gives null.
        assertEquals("BA", Estado.getUF(" bahia "));
        assertEquals("RS", Estado.getUF("Rio Grande do Sul"));
        assertEquals(null, Estado.getUF("Nenhum"));
    }

    @Test
    void configSGBD() {
        ConfigSGBD c = new ConfigSGBD();
        c.setDriverJDBC(DriverJDBC.Firebird);
        c.setUrl("localhost");
        c.setPorta("3050");
        c.setBanco("vendas");
        // Firebird adds WIN1252 encoding flags and MySQL UTF-8 ones; toString lists driver, url,
        // port and database.
        assertEquals("?cl_ctype=WIN1252&encoding=WIN1252", c.getFlag());
        assertEquals("SGBD: Firebird - Url: localhost / 3050 - BD: vendas", c.toString());
        c.setDriverJDBC(DriverJDBC.MySQL);
        assertTrue(c.getFlag().startsWith("?useEncoding=false&characterEncoding=UTF-8"));
    }
}
