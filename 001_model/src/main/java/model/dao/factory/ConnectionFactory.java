package model.dao.factory;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.jdbc.ConfigSGBD;
import model.business.jdbc.DriverJDBC;

import sys.util.ConfigUtil;
import sys.util.Funcoes;

/**
 * Base of the DAOs: one JDBC connection per DAO, opened on first use from the settings that
 * ConfigUtil reads (CfgDB.xml), the DAO's SQL texts, and the current result set in query.
 */
public class ConnectionFactory {

    protected ResultSet query;

    protected String selectSQL;

    protected String insertSQL;

    protected String updateSQL;

    protected String deleteSQL;

    private Connection connection;

    private PreparedStatement statement;

    /**
     * The open connection, or a new one: Firebird through Jaybird, MySQL through Connector/J.
     */
    public Connection getConnection() throws SQLException {
        if (connection == null || connection.isClosed()) {
            ConfigSGBD config = ConfigUtil.lerConfiguracao();
            if (config == null) {
                throw new SQLException("Configura\u00e7\u00e3o de acesso ao SGBD n\u00e3o encontrada: " + ConfigUtil.getPathCfg());
            }
            String protocolo = config.getDriverJDBC() == DriverJDBC.MySQL ? "jdbc:mysql://" : "jdbc:firebirdsql://";
            String url = protocolo + config.getUrl() + ":" + config.getPorta() + "/" + config.getBanco() + config.getFlag();
            connection = DriverManager.getConnection(url, config.getUsuario(), config.getSenha());
        }
        return connection;
    }

    /**
     * Closes the result set, the statement and the connection; errors on closing are ignored.
     */
    public void closeConnection() {
        try {
            if (statement != null) {
                statement.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            statement = null;
            connection = null;
        }
    }

    /**
     * Prepares sql with the parameters in order. Firebird refuses a statement that ends in ';',
     * which some of the DAOs' SQL texts do, so it is cut here.
     */
    private PreparedStatement prepara(String sql, Object... params) throws SQLException {
        if (statement != null) {
            statement.close();
        }
        String texto = sql.trim();
        while (texto.endsWith(";")) {
            texto = texto.substring(0, texto.length() - 1).trim();
        }
        statement = getConnection().prepareStatement(texto);
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }

    /**
     * Runs a query and returns its result set, which the DAO reads as query.
     */
    public ResultSet getRegistros(String sql, Object... params) throws SQLException {
        return prepara(sql, params).executeQuery();
    }

    /**
     * Runs an insert, update or delete; true once it has run. The connection is closed after it,
     * as nothing is left to read; the next call opens a new one.
     */
    public boolean executa(String sql, Object... params) throws SQLException {
        try {
            prepara(sql, params).executeUpdate();
            return true;
        } finally {
            closeConnection();
        }
    }

    /**
     * The next value of the generator (sequence) with this name.
     */
    public int getGenerator(String generator) throws SQLException {
        try (PreparedStatement stmt = getConnection().prepareStatement("SELECT GEN_ID(" + generator + ", 1) FROM RDB$DATABASE");
                ResultSet rs = stmt.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * A new id for a table, from its generator: GEN_ and the table's name without its leading T
     * (TTERMINAL takes GEN_TERMINAL).
     */
    public int getID(String tabela) throws SQLException {
        return getGenerator("GEN_" + (tabela.startsWith("T") ? tabela.substring(1) : tabela));
    }

    /**
     * The number of rows of a table.
     */
    public int getCountRegistros(String tabela) throws SQLException {
        try (PreparedStatement stmt = getConnection().prepareStatement("SELECT COUNT(*) FROM " + tabela);
                ResultSet rs = stmt.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * Whether a row of the table has the column compared to the value by the operator (=, like).
     */
    public boolean existeRegistro(String tabela, String coluna, String operador, String valor) throws SQLException {
        try (PreparedStatement stmt = getConnection().prepareStatement(
                "SELECT COUNT(*) FROM " + tabela + " WHERE " + coluna + " " + operador + " ?")) {
            stmt.setString(1, valor);
            try (ResultSet rs = stmt.executeQuery()) {
                rs.next();
                return rs.getInt(1) > 0;
            }
        }
    }

    /**
     * The values of the current row of query for the columns, in their order, each formatted by
     * its kind.
     */
    public ArrayList<Object> getObjetos(ArrayList<Coluna> colunas) throws SQLException {
        ArrayList<Object> valores = new ArrayList<>();
        for (Coluna coluna : colunas) {
            valores.add(Funcoes.getFmtValue(coluna.getTipo(), query.getObject(coluna.getNome())));
        }
        return valores;
    }
}
