/*
 * Passes customer-account operations straight to ContaClienteDAO and ContaClienteItemDAO. It
 * creates a new DAO on every call and returns that DAO's result or exception unchanged. The one
 * method with real logic, enviaImpress, loads an account and walks every department. For each
 * department it builds a text slip of that department's items, sends it to the department's
 * printer through PrinterUtil, and then marks those items through ContaClienteItemBusiness.
 * executaImp prints a single free text on its own, without touching any account.
 */
package controller.contaCliente;

import controller.produto.DepartamentoBusiness;

import java.util.ArrayList;

import model.business.consulta.Consulta;
import model.business.contaCliente.ContaCliente;
import model.business.contaCliente.ContaClienteItem;
import model.business.produto.Departamento;
import model.business.produto.ProdutoComposicao;
import model.business.resposta.Resposta;
import model.dao.contaCliente.ContaClienteDAO;
import model.dao.contaCliente.ContaClienteItemDAO;
import model.dao.produto.ViewProdutoDAO;

import sys.util.Funcoes;
import sys.util.PrinterUtil;
import sys.util.Tipo;

/**
 * Holds no state, so any method can be called on any instance in any order.
 */
public class ContaClienteBusiness {

    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        return new ContaClienteDAO().getConsulta(idxPag, numberRows, campo, valorBusca);
    }

    public ArrayList<ContaCliente> buscarTodos() throws Exception {
        return new ContaClienteDAO().buscarTodos();
    }

    public ContaCliente inserir(ContaCliente cc) throws Exception {
        return new ContaClienteDAO().inserir(cc);
    }

    public ContaCliente alterar(ContaCliente cc) throws Exception {
        return new ContaClienteDAO().alterar(cc);
    }

    public Resposta deletar(int id) throws Exception {
        return new ContaClienteDAO().deletar(id);
    }

    public ContaCliente buscar(int id) throws Exception {
        return new ContaClienteDAO().buscar(id);
    }

    public Resposta mudarStatus(int id, int status) throws Exception {
        return new ContaClienteDAO().mudarStatus(id, status);
    }

    public ContaCliente abreConta(ContaCliente cc) throws Exception {
        return new ContaClienteDAO().abreConta(cc);
    }

    /**
     * Turns the DAO's count into a yes/no answer: a count above zero, such as 1 or 3, gives true,
     * and zero gives false.
     */
    public Resposta existeConta(String nrConta) throws Exception {
        return Resposta.getResposta(new ContaClienteDAO().existeConta(nrConta) > 0);
    }

    /**
     * Builds and prints one slip for each department that has items on account id. It returns a
     * failed Resposta when the account is not found or has no items at all. Database and printer
     * exceptions are not caught here and leave the method.
     */
    public Resposta enviaImpress(int id) throws Exception {
        PrinterUtil printer = new PrinterUtil();
        ContaCliente cc = new ContaClienteDAO().buscar(id);

        // This width is only a default; each department with items replaces it with its own column
        // count before any line is built.
        int cols = 28;

        if (cc != null) {
            if (cc.getItems().size() > 0) {
                //buscar todos os departamentos, para impressao
                ArrayList<Departamento> listaDepto = new DepartamentoBusiness().buscarTodos();

                // Slips are printed in the order that DepartamentoBusiness returns the
                // departments.
                for (Departamento depto : listaDepto) {
                    //por departamento, buscar os items que serão impressos...

                    ArrayList<ContaClienteItem> items = new ContaClienteItemBusiness().getListaDepto(cc.getId(), depto.getId());

                    // A department with no items for this account is skipped: no slip is printed
                    // and nothing is marked.
                    if (items.size() > 0) {
                        cols = depto.getColunasImpressora();

                        ArrayList<String> texto = new ArrayList();
                        texto.add("");
                        texto.add("");
                        texto.add(Funcoes.replicate("=", cols));
                        texto.add("Conta Cliente:  " + cc.getNrConta());
                        texto.add(Funcoes.replicate("=", cols));
                        texto.add("Emissao: " + Funcoes.getFmtValue(Tipo.DATA_HORA, cc.getDtHrEmissao()));
                        texto.add("  Depto: " + depto.getDescricao());
                        texto.add(Funcoes.replicate("-", cols));
                        // Each item overwrites this value, so the footer shows the operator of the
                        // last item in the list.
                        String operador = "";

                        // This caption line is fixed text and is not padded to cols.
                        texto.add("ITEM CODIGO DESCRICAO   QTD.");
                        texto.add(Funcoes.replicate("-", cols));

                        for (ContaClienteItem item : items) {
                            // Each item takes two lines: code and description first, then quantity
                            // and unit right-aligned to the department width.
                            texto.add(item.getProduto().getCodigo() + " " + item.getProduto().getDescricao());
                            texto.add(Funcoes.alinhaDir(Funcoes.getFmtValue(Tipo.QTADE, item.getQtd()) + " " + item.getProduto().getUnidade(), cols));

                            // The complement is added only when it is non-null and non-empty, and
                            // a blank separator line follows it.
                            if (item.getComplemento() != null && !item.getComplemento().equals("")) {
                                texto.add(item.getComplemento());
                                texto.add("");
                            }

                            // Only products whose production type is the string "0" list their
                            // inputs. Each input quantity is multiplied by the item quantity: an
                            // item of 3 with an input of 0.25 prints 0.75. A blank line follows
                            // even when the input list is empty.
                            if (item.getProduto().getTipoProducao().equals("0")) {
                                ArrayList<ProdutoComposicao> insumos = new ViewProdutoDAO().buscarInsumos(item.getProduto().getIdProduto());
                                if (insumos.size() > 0) {
                                    texto.add("Insumos");
                                }
                                for (ProdutoComposicao insumo : insumos) {
                                    texto.add(insumo.getCodigo() + " " + insumo.getDescricao() + " " + Funcoes.getFmtValue(Tipo.QTADE, item.getQtd() * insumo.getQtdade()) + " " + insumo.getUnidade());
                                }
                                texto.add("");
                            }

                            operador = item.getOperador();
                        }
                        texto.add(Funcoes.replicate("-", cols));
                        texto.add("Operador: " + operador);
                        texto.add(Funcoes.replicate("-", cols));
                        // The timestamp is taken while the slip is built and is right-aligned to
                        // the department width.
                        texto.add(Funcoes.alinhaDir("Impresso em: " + Funcoes.getFmtValue(Tipo.DATA_HORA, Funcoes.getCurrentTimestamp()), cols));
                        //imprimir aqui...
                        texto.add("");
                        // Together with the blank line above, ten blank lines close each slip
                        // before it is sent.
                        texto.add("");
                        texto.add("");
                        texto.add("");
                        texto.add("");
                        texto.add("");
                        texto.add("");
                        texto.add("");
                        texto.add("");
                        texto.add("");
                        // The printer name comes from the department, and the third argument is
                        // true only when the department's printer type is
                        // NaoFiscal_32_TextoDiretoLPT. If this call throws, departments printed
                        // earlier in the loop keep their marks and the exception leaves the
                        // method.
                        printer.print(texto, depto.getNomeImpressora(), depto.getTipoImpressora() == Departamento.TipoImpressoraDepto.NaoFiscal_32_TextoDiretoLPT);

                        // The items are marked as printed only once print has gone through. If
                        // printing throws, the items of this department stay unprinted and are
                        // sent again on the next call.
                        for (ContaClienteItem item : items) {
                            new ContaClienteItemBusiness().mudaEstadoImpress(cc.getId(), item.getId());
                        }
                    }
                }
                // Reached even when no department returned any items, so success does not mean
                // that anything was printed.
                return Resposta.getResposta(true, "Impressao da Conta de Cliente: " + cc.getNrConta() + ", efetuada!");
            } else {
                return Resposta.getResposta(false, "Conta de Cliente sem items a serem impresso!");
            }
        } else {
            return Resposta.getResposta(false, "Conta de Cliente não encontrada!");
        }
    }

    public ArrayList<ContaCliente> listarContasClientesAbertas(int idEmpresa) throws Exception {
        return new ContaClienteDAO().listarContasClientesAbertas(idEmpresa);
    }

    /**
     * Items are written through the item DAO rather than the account DAO, and its Resposta is
     * returned as is.
     */
    public Resposta addItem(ContaClienteItem item) throws Exception {
        return new ContaClienteItemDAO().inserir(item);
    }

    public Resposta cancelaItem(int idConta, int sequencial) throws Exception {
        return new ContaClienteItemDAO().cancelaItem(idConta, sequencial);
    }

    public Resposta setTabPreco(int idConta, int idTabPreco) throws Exception {
        return new ContaClienteDAO().setTabPreco(idConta, idTabPreco);
    }

    public Resposta setTipoPagto(int idConta, int idTipoPagto) throws Exception {
        return new ContaClienteDAO().setTipoPagto(idConta, idTipoPagto);
    }

    public Resposta setCondPagto(int idConta, int idCondPagto) throws Exception {
        return new ContaClienteDAO().setCondPagto(idConta, idCondPagto);
    }

    public Resposta setTipoServico(int idConta, int idTipoServico) throws Exception {
        return new ContaClienteDAO().setTipoServico(idConta, idTipoServico);
    }

    public Resposta setCliente(int idConta, int idCliente) throws Exception {
        return new ContaClienteDAO().setCliente(idConta, idCliente);
    }

    public Resposta atualizaTotalizadores(ContaCliente cc) throws Exception {
        return new ContaClienteDAO().atualizaTotalizadores(cc);
    }

    public Resposta gravar(ContaCliente contaCliente) throws Exception {
        return new ContaClienteDAO().gravar(contaCliente);
    }

    public ContaCliente buscarConta(String nrConta) throws Exception {
        return new ContaClienteDAO().buscarConta(nrConta);
    }

    public Resposta atualizaFlagImp(int id, int flag) throws Exception {
        return new ContaClienteDAO().atualizaFlagImp(id, flag);
    }

    public ArrayList<ContaCliente> listarContasCliPendImp(int idEmpresa) throws Exception {
        return new ContaClienteDAO().listarContasCliPendImp(idEmpresa);
    }

    /**
     * Unlike the other methods, this one catches print errors and returns them as a failed
     * Resposta carrying the exception message. The text is framed by blank lines and sent with an
     * empty printer name (the default port, LPT1) and the flag set to true.
     */
    public Resposta executaImp(String texto) {
        PrinterUtil printer = new PrinterUtil();
        ArrayList<String> list = new ArrayList();
        list.add("");
        list.add("");
        list.add("");
        // The whole text goes in as a single list entry, with three blank entries before it and
        // five after it.
        list.add(texto);
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        try {
            printer.print(list, "", true);
            return Resposta.getResposta(true, "OK");
        } catch (Exception e) {
            return Resposta.getResposta(false, e.getMessage());
        }
    }

}
