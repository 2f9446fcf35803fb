/*
 * Lists every department of TDEPARTAMENTO in id order. getObjeto maps each row, including the
 * printer name, index and type.
 */
package model.dao.produto;

import java.util.ArrayList;

import model.business.produto.Departamento;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TDEPARTAMENTO: each department with the printer its tickets go to. TIPO_IMPRESSORA
 * holds the position of the printer type in Departamento.TipoImpressoraDepto.
 */
public class DepartamentoDAO extends ConnectionFactory {

    public DepartamentoDAO() {
        selectSQL = "SELECT ID, DESCRICAO, NOME_IMPRESSORA, IDX_IMPRESSORA, TIPO_IMPRESSORA FROM TDEPARTAMENTO";
    }

    public ArrayList<Departamento> buscarTodos() throws Exception {
        ArrayList<Departamento> lista = new ArrayList<>();
        try {
            // The departments come back in ascending ID order, and the connection is closed after
            // the last row.
            query = getRegistros(selectSQL + " ORDER BY ID");
            while (query.next()) {
                lista.add(getObjeto());
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    public Departamento getObjeto() throws Exception {
        Departamento objeto = new Departamento();
        objeto.setId(query.getInt("ID"));
        objeto.setDescricao(query.getString("DESCRICAO"));
        objeto.setNomeImpressora(query.getString("NOME_IMPRESSORA"));
        objeto.setIdxImpressora(query.getInt("IDX_IMPRESSORA"));
        // The stored number is used as an index into values(): 0 gives the first constant and 1
        // the second. A NULL reads as 0 through getInt, and a number at or beyond the count of
        // constants throws ArrayIndexOutOfBoundsException.
        objeto.setTipoImpressora(Departamento.TipoImpressoraDepto.values()[query.getInt("TIPO_IMPRESSORA")]);
        return objeto;
    }
}
