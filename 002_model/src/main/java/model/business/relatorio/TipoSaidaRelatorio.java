/*
 * The two output formats a report can be produced in, HTML and TXT.
 */
package model.business.relatorio;

public enum TipoSaidaRelatorio {
    HTML, TXT
}
