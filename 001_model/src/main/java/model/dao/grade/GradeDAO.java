/*
 * Loads one grid from TGRADE by id, with its description.
 */
package model.dao.grade;

import model.business.grade.Grade;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TGRADE, the size/colour grids that the grid references (TREFERENCIASI) name.
 */
public class GradeDAO extends ConnectionFactory {

    public GradeDAO() {
        selectSQL = "SELECT ID, DESCRICAO FROM TGRADE";
    }

    public Grade buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE ID=?", id);
            // Returns null when no grid has this id. The finally closes the connection on both
            // paths.
            if (!query.next()) {
                return null;
            }
            Grade objeto = new Grade();
            objeto.setId(query.getInt("ID"));
            objeto.setDescricao(query.getString("DESCRICAO"));
            return objeto;
        } finally {
            closeConnection();
        }
    }
}
