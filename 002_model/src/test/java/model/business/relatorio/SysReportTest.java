/*
 * Checks that getReport sets the report's markup fields from the chosen output type: HTML tags for
 * HTML output, and no markup but a line terminator for text. An empty anonymous subclass supplies
 * each instance.
 */
package model.business.relatorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SysReportTest {

    @Test
    void tags() {
        SysReport html = new SysReport() {
            private static final long serialVersionUID = 1L;
        };
        html.getReport(TipoSaidaRelatorio.HTML);
        assertEquals("<strong>", html.tagIniNegrito);
        assertEquals("</pre>", html.tagFimPre);
        assertEquals("</body></html>", html.tagFooter);
        assertEquals("", html.tagFim);

        SysReport txt = new SysReport() {
            private static final long serialVersionUID = 1L;
        };
        txt.getReport(TipoSaidaRelatorio.TXT);
        // Text output ends a line with a bare carriage return and leaves the bold and header tags
        // empty.
        assertEquals("\r", txt.tagFim);
        assertEquals("", txt.tagIniNegrito);
        assertEquals("", txt.tagHeader);
    }
}
