/*
 * Reads and writes model rows of TMODELO, each tied to a brand through ID_MARCA. The constructor
 * sets the statement templates. buscar and buscarTodos move the inherited query cursor and build
 * Modelo objects through getObjeto. getConsulta pages models joined to TMARCA so the grid can show
 * the brand description, and gravar inserts or updates by whether the id is zero. The read methods
 * close the connection in finally blocks; buscar alone catches SQLException, prints it and returns
 * null.
 */
package model.dao.produto;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.produto.Modelo;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class ModeloDAO extends ConnectionFactory implements ICadastro {

    public ModeloDAO() {
        this.selectSQL = "SELECT ID,DESCRICAO,ID_MARCA FROM TMODELO";
        this.insertSQL = "INSERT INTO TMODELO(ID,DESCRICAO,ID_MARCA) VALUES(?,?,?)";
        this.updateSQL = "UPDATE TMODELO SET DESCRICAO = ?, ID_MARCA = ? WHERE ID = ?";
        this.deleteSQL = "DELETE FROM TMODELO WHERE ID = ?";
    }

    @Override
    public Modelo getObjeto() throws Exception {
        Modelo objeto = new Modelo();
        objeto.setId(this.query.getInt("ID"));
        objeto.setDescricao(this.query.getString("DESCRICAO"));
        // getInt gives 0 when ID_MARCA is NULL, so the model then carries brand id 0.
        objeto.setIdMarca(this.query.getInt("ID_MARCA"));
        return objeto;
    }

    /**
     * idxPag is the SKIP offset and numberRows the FIRST limit, so idxPag 0 with numberRows 25
     * returns the first 25 models. Filtering applies only when valorBusca and campo are non-empty
     * and campo passes the identifier check.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();

        // Definição das Colunas
        ArrayList<Coluna> colunas = new ArrayList<>();
        // 0
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        // 1
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));

        // Index 2 holds the brand id. Each Coluna name matches a name in the select list, MARCA
        // being the alias given to the brand description.
        colunas.add(new Coluna("ID_MARCA", "Cod. Marca", Tipo.CODIGO, false));
        // 3
        colunas.add(new Coluna("MARCA", "Marca", Tipo.TEXTO));

        value.setColunas(colunas);
        // Index 0, the model ID, is the row key.
        value.setIdxFieldId(0);
        // Fim da definicao das Colunas

        try {
            // o nome do campo entra direto no SQL, então só se aceita um identificador
            if (!valorBusca.equals("") && !campo.equals("") && campo.matches("[\\w.]+")) {
                // The INNER JOIN leaves out models whose ID_MARCA has no TMARCA row. The field is
                // qualified with MD, so campo names a TMODELO column, and the upper-cased value is
                // bound to the LIKE with no wildcards added.
                this.query = getRegistros(String.format("SELECT FIRST %s SKIP %s MD.ID, MD.DESCRICAO, ID_MARCA, MC.DESCRICAO AS MARCA FROM TMODELO MD INNER JOIN TMARCA MC ON MC.ID = MD.ID_MARCA WHERE MD.%s like ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            } else {
                this.query = getRegistros(String.format("SELECT FIRST %s SKIP %s MD.ID, MD.DESCRICAO, ID_MARCA, MC.DESCRICAO AS MARCA FROM TMODELO MD INNER JOIN TMARCA MC ON MC.ID = MD.ID_MARCA", numberRows, idxPag));
            }
            System.out.println(this.query);

            ArrayList<Linha> registros = new ArrayList<>();
            // getObjetos gets the four-column list while the cursor is on each joined row, and its
            // result becomes that row's cells.
            while (this.query.next()) {
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }

            value.setRegistros(registros);

            // Fim do Carregamento dos Registros
            // Carregando o Totalizador de Registros
            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);

            int countRegistros = 1;
            if (!valorBusca.equals("") && !campo.equals("") && campo.matches("[\\w.]+")) {
                // Replaces the consumed page cursor with a one-row COUNT over TMODELO, filtered by
                // the same field and bound value.
                this.query = getRegistros(String.format("SELECT COUNT(ID) AS CONT FROM TMODELO WHERE TMODELO.%s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
                this.query.next();
                countRegistros = this.query.getInt("CONT");
            } else {
                // Without a filter the total is the inherited row count of TMODELO.
                countRegistros = getCountRegistros("TMODELO");
            }
            totalizador.setTotal(countRegistros);
            // Fim do Carregamento do Totalizador de Registros
            value.getTotalizadores().add(totalizador);
            // Fim do Carregamento dos Totalizadores
            return value;
        } finally {
            // Runs on return or exception, after both queries.
            closeConnection();
        }

    }

    @Override
    public ArrayList<Modelo> buscarTodos() throws Exception {
        ArrayList<Modelo> lista = new ArrayList<>();
        try {
            // Exceptions here propagate to the caller, while the finally block still closes the
            // connection.
            this.query = getRegistros(this.selectSQL);
            while (this.query.next()) {
                lista.add(this.getObjeto());
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    @Override
    public Modelo buscar(int id) throws Exception {
        try {
            this.query = getRegistros(this.selectSQL + " WHERE ID=?", id);
            if (!this.query.next()) {
                return null;
            }
            return this.getObjeto();
        } catch (SQLException e) {
            // Only SQLException is caught; the method then falls through to return null, the same
            // result as for an unknown id.
            e.printStackTrace();
        } finally {
            closeConnection();
        }
        return null;
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        // Binds id to the delete and wraps executa's result in a Resposta.
        return Resposta.getResposta(executa("DELETE FROM TMODELO WHERE ID=?;", id));
    }

    public Resposta alt(int id) throws Exception {
        return Resposta.getResposta(executa("UPDATE TMODELO SET DESCRICAO=?,ID_MARCA=? WHERE ID=?;", id));
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        Modelo objeto = (Modelo) value;
        int id = objeto.getId();
        // Zero means a new model: its id comes from getID on TMODELO and is set on the object
        // before the insert, so the caller sees it. Otherwise the row is updated with the id bound
        // last.
        if (id == 0) {
            id = getID("TMODELO");
            objeto.setId(id);
            executa(this.insertSQL, objeto.getId(), objeto.getDescricao(), objeto.getIdMarca());
        } else {
            executa(this.updateSQL, objeto.getDescricao(), objeto.getIdMarca(), objeto.getId());
        }
        // Success is returned whenever executa completes without an exception.
        return Resposta.getResposta(true);
    }
}
