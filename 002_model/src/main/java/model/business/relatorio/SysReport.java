/*
 * Base for text reports that build their output in the shared value buffer and wrap it in markup
 * tags chosen by output type. getReport(HTML) fills the pre, bold, header and footer tags,
 * getReport(TXT) sets only tagFim to a carriage return, and other types change nothing; the base
 * method then returns null.
 */
package model.business.relatorio;

import java.io.Serializable;

public abstract class SysReport implements Serializable {

    private static final long serialVersionUID = 1L;
    protected String tagIniPre = "";
    protected String tagFimPre = "";
    protected String tagIniNegrito = "";
    protected String tagFimNegrito = "";
    protected String tagIni = "";
    protected String tagFim = "";
    protected StringBuilder value = new StringBuilder();
    protected String tagHeader = "";
    protected String tagFooter = "";
    protected String tagnbsp;
    protected int colLinha = 160;

    public StringBuilder getReport(TipoSaidaRelatorio tipo) {

        // Tags persist between calls: after an HTML call, a later TXT call keeps the HTML tags.
        switch (tipo) {
            case HTML:
                this.tagIniPre = "<pre style=\"margin-top : 1px ; margin-bottom : 1px ; font-family : courier;\">";
                this.tagFimPre = "</pre>";
                this.tagIniNegrito = "<strong>";
                this.tagFimNegrito = "</strong>";
                this.tagHeader = "<html style=\"zoom: 90%\" align=\"center\"><body>";
                this.tagFooter = "</body></html>";
                break;
            case TXT:
                this.tagFim = "\r";
                break;
            default:
                break;
        }
        return null;
    }

}
