/*
 * Reads and writes the service-order headers of TDAV_SERVICOS as OrcamentoVenda objects through
 * the ICadastro calls. getObjeto maps a row and looks up its company, customer and employee
 * through the business classes. gravar inserts when the id is 0 and updates otherwise. deletar
 * removes the order's TDAV_SERVICOSI items before the header. Each call closes the connection in
 * its finally.
 */
package model.dao.ordemServico;

import controller.empresa.EmpresaBusiness;
import controller.entidade.EntidadeBusiness;

import java.util.ArrayList;

import model.business.orcamentoVenda.OrcamentoVenda;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

/**
 * Service orders (DAV de servicos) in TDAV_SERVICOS. OrdemServicoItem names its order as an
 * OrcamentoVenda, so the header is read into one: NR_DAV is its number and STATUS its situacao.
 * Items are in TDAV_SERVICOSI (OrdemServicoItemDAO).
 */
public class OrdemServicoDAO extends ConnectionFactory implements ICadastro {

    public OrdemServicoDAO() {
        selectSQL = "SELECT ID, ID_EMPRESA, NR_DAV, DT_HR_EMISSAO, ID_CLIENTE, ID_FUNCIONARIO, STATUS, OBSERVACAO FROM TDAV_SERVICOS";
        // The eight placeholders follow this column order, which gravar's insert call repeats
        // value by value.
        insertSQL = "INSERT INTO TDAV_SERVICOS (ID, ID_EMPRESA, NR_DAV, DT_HR_EMISSAO, ID_CLIENTE, ID_FUNCIONARIO, STATUS, OBSERVACAO) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // ID comes last here, so gravar's update call passes objeto.getId() as its final value.
        updateSQL = "UPDATE TDAV_SERVICOS SET ID_EMPRESA=?, NR_DAV=?, DT_HR_EMISSAO=?, ID_CLIENTE=?, ID_FUNCIONARIO=?, STATUS=?, OBSERVACAO=? WHERE ID=?";
        deleteSQL = "DELETE FROM TDAV_SERVICOS WHERE ID=?";
    }

    @Override
    public ArrayList<OrcamentoVenda> buscarTodos() throws Exception {
        ArrayList<OrcamentoVenda> lista = new ArrayList<>();
        try {
            // With no ORDER BY, rows arrive in whatever order the database returns them.
            query = getRegistros(selectSQL);
            while (query.next())
                lista.add(getObjeto());
            return lista;
        } finally {
            closeConnection();
        }
    }

    @Override
    public OrcamentoVenda buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE ID=?", id);
            return query.next() ? getObjeto() : null;
        } finally {
            closeConnection();
        }
    }

    @Override
    public OrcamentoVenda getObjeto() throws Exception {
        OrcamentoVenda objeto = new OrcamentoVenda();
        objeto.setId(query.getInt("ID"));
        // The lookups use new business objects for each row, so their reads do not replace this
        // DAO's query while it is being walked.
        objeto.setEmpresa(new EmpresaBusiness().buscar(query.getInt("ID_EMPRESA")));
        objeto.setNrOrcamento(query.getInt("NR_DAV"));
        objeto.setDtHrEmissao(query.getTimestamp("DT_HR_EMISSAO"));
        objeto.setCliente(new EntidadeBusiness().buscar(query.getInt("ID_CLIENTE")));
        objeto.setFuncionario(new EntidadeBusiness().buscar(query.getInt("ID_FUNCIONARIO")));
        objeto.setSituacao(query.getInt("STATUS"));
        objeto.setObservacao(query.getString("OBSERVACAO"));
        return objeto;
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        OrcamentoVenda objeto = (OrcamentoVenda) value;
        // An unset company, customer or employee is passed as a null parameter instead of causing
        // a NullPointerException on getId.
        Integer idEmpresa = objeto.getEmpresa() == null ? null : objeto.getEmpresa().getId();
        Integer idCliente = objeto.getCliente() == null ? null : objeto.getCliente().getId();
        Integer idFuncionario = objeto.getFuncionario() == null ? null : objeto.getFuncionario().getId();
        try {
            // An id of 0 marks a new order. getID draws the next value from GEN_DAV_SERVICOS, and
            // that value is stored on the object before the insert so the caller sees the new id.
            if (objeto.getId() == 0) {
                objeto.setId(getID("TDAV_SERVICOS"));
                // executa returns true once the statement has run and throws on failure, and it
                // closes the connection it used, which getID had opened.
                return Resposta.getResposta(executa(insertSQL, objeto.getId(), idEmpresa, objeto.getNrOrcamento(), objeto.getDtHrEmissao(),
                        idCliente, idFuncionario, objeto.getSituacao(), objeto.getObservacao()));
            }
            return Resposta.getResposta(executa(updateSQL, idEmpresa, objeto.getNrOrcamento(), objeto.getDtHrEmissao(),
                    idCliente, idFuncionario, objeto.getSituacao(), objeto.getObservacao(), objeto.getId()));
        } finally {
            // This also closes the connection that getID left open when getID or the insert
            // throws.
            closeConnection();
        }
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        try {
            // The items are removed first, by ID_DAV_SERVICOS. If this delete throws, the header
            // delete is never reached.
            executa("DELETE FROM TDAV_SERVICOSI WHERE ID_DAV_SERVICOS=?", id);
            return Resposta.getResposta(executa(deleteSQL, id));
        } finally {
            closeConnection();
        }
    }
}
