/*
 * Reads and writes product references in TREFERENCIASI. Each row ties a product to a grade and a
 * sub-grade and holds its own reference code, active flag and GTIN. getConsulta builds a paged
 * grid by joining TPRODUTOS, TGRADE and TSUB_GRADE, so descriptions show beside the ids. buscar,
 * buscarTodos and getObjeto rebuild Referencia objects from the inherited query field, and gravar
 * and deletar write through the constructor's statements. No method here catches exceptions, and
 * the reading methods close the connection in finally.
 */
package model.dao.produto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.grade.Grade;
import model.business.produto.Referencia;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;
import model.dao.grade.GradeDAO;

import sys.util.Tipo;

public class ReferenciaDAO extends ConnectionFactory implements ICadastro {

    /**
     * Raw TREFERENCIASI columns accepted as a filter. GRADE, SUBGRADE and PRODUTO are handled
     * separately as description columns of the joined tables.
     */
    private static final List<String> CAMPOS_BUSCA = Arrays.asList("ID", "ID_GRADE", "ID_SUB_GRADE", "ID_PRODUTO",
            "REFERENCIA", "ATIVO", "GTIN");

    public ReferenciaDAO() {
        selectSQL = "SELECT ID, ID_GRADE, ID_SUB_GRADE, ID_PRODUTO, "
                + "REFERENCIA, ATIVO, GTIN "
                + "FROM TREFERENCIASI";
        insertSQL = "INSERT INTO TREFERENCIASI(ID, ID_GRADE, ID_SUB_GRADE, ID_PRODUTO, REFERENCIA, ATIVO, GTIN) "
                + "VALUES(?, ?, ?, ?, ?, ?, ?)";
        deleteSQL = "DELETE FROM TREFERENCIASI WHERE ID=?";
        updateSQL = "UPDATE TREFERENCIASI SET "
                + "ID_GRADE=?, ID_SUB_GRADE=?, ID_PRODUTO=?, "
                + "REFERENCIA=?, ATIVO=?, GTIN=? WHERE ID=?";
    }

    /**
     * idxPag is the row offset for SKIP and numberRows the FIRST limit. Because the joins are
     * INNER, a reference whose product, grade or sub-grade row is missing appears neither in the
     * page nor in the filtered count.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();

        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("GRADE", "Grade", Tipo.TEXTO));
        colunas.add(new Coluna("SUBGRADE", "Sub Grade", Tipo.TEXTO));
        colunas.add(new Coluna("REFERENCIA", "Refer\ufffdncia", Tipo.TEXTO));
        colunas.add(new Coluna("PRODUTO", "Produto", Tipo.TEXTO));
        colunas.add(new Coluna("ATIVO", "Ativo", Tipo.INTEIRO));
        colunas.add(new Coluna("GTIN", "C\ufffddigo de Barras", Tipo.TEXTO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);

        try {
            // Filtering needs both values to be non-empty; if either is empty, everything is
            // listed. The three display names are compared case-sensitively, while other names go
            // through CAMPOS_BUSCA after uppercasing.
            if ((!valorBusca.equals("") && !campo.equals(""))) {
                if (campo.equals("GRADE")) {
                    campo = "TGRADE.DESCRICAO";
                } else if (campo.equals("SUBGRADE")) {
                    campo = "TSUB_GRADE.DESCRICAO";
                } else if (campo.equals("PRODUTO")) {
                    campo = "TPRODUTOS.DESCRICAO";
                } else if (!CAMPOS_BUSCA.contains(campo.toUpperCase())) {
                    throw new IllegalArgumentException("Campo de busca invalido: " + campo);
                } else {
                    // The table prefix is needed because ID exists in all four joined tables.
                    campo = "TREFERENCIASI." + campo;
                }

                // campo is uppercased inside String.format after mapping. A mapped name like
                // TGRADE.DESCRICAO stays as it is, and a raw one such as gtin becomes
                // TREFERENCIASI.GTIN. The search value is uppercased and bound, and any LIKE
                // wildcard is left to the caller.
                query = getRegistros(String.format("SELECT FIRST %s SKIP %s TREFERENCIASI.ID, TREFERENCIASI.REFERENCIA, "
                                + "TREFERENCIASI.ID_GRADE, TGRADE.DESCRICAO AS GRADE, TREFERENCIASI.ID_SUB_GRADE, "
                                + "TSUB_GRADE.DESCRICAO AS SUBGRADE, TREFERENCIASI.ID_PRODUTO, "
                                + "TPRODUTOS.DESCRICAO AS PRODUTO, "
                                + "TREFERENCIASI.ATIVO, TREFERENCIASI.GTIN "
                                + "FROM TREFERENCIASI "
                                + "INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TREFERENCIASI.ID_PRODUTO "
                                + "INNER JOIN TGRADE ON TGRADE.ID=TREFERENCIASI.ID_GRADE "
                                + "INNER JOIN TSUB_GRADE ON TSUB_GRADE.ID=TREFERENCIASI.ID_SUB_GRADE "
                                + "WHERE %s" + " LIKE ?",
                        numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            } else {
                query = getRegistros(String.format("SELECT FIRST %s SKIP %s TREFERENCIASI.ID, TREFERENCIASI.REFERENCIA, "
                                + "TREFERENCIASI.ID_GRADE, TGRADE.DESCRICAO AS GRADE, TREFERENCIASI.ID_SUB_GRADE, "
                                + "TSUB_GRADE.DESCRICAO AS SUBGRADE, TREFERENCIASI.ID_PRODUTO, "
                                + "TPRODUTOS.DESCRICAO AS PRODUTO, "
                                + "TREFERENCIASI.ATIVO, TREFERENCIASI.GTIN "
                                + "FROM TREFERENCIASI "
                                + "INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TREFERENCIASI.ID_PRODUTO "
                                + "INNER JOIN TGRADE ON TGRADE.ID=TREFERENCIASI.ID_GRADE "
                                + "INNER JOIN TSUB_GRADE ON TSUB_GRADE.ID=TREFERENCIASI.ID_SUB_GRADE",
                        numberRows, idxPag));
            }

            ArrayList<Linha> registros = new ArrayList<>();
            while (query.next()) {
                Linha linha = new Linha();
                // getObjetos fills each Linha from the current row using colunas. GRADE, SUBGRADE
                // and PRODUTO exist only as aliases in the select list.
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }

            value.setRegistros(registros);

            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);

            // With a filter the total counts the rows that match it, through the same joins as the
            // page; without one, every row of TREFERENCIASI.
            int countRegistros;
            if ((!valorBusca.equals("") && !campo.equals(""))) {
                query = getRegistros(String.format("SELECT COUNT(TREFERENCIASI.ID) AS CONT FROM TREFERENCIASI "
                                + "INNER JOIN TPRODUTOS ON TPRODUTOS.ID=TREFERENCIASI.ID_PRODUTO "
                                + "INNER JOIN TGRADE ON TGRADE.ID=TREFERENCIASI.ID_GRADE "
                                + "INNER JOIN TSUB_GRADE ON TSUB_GRADE.ID=TREFERENCIASI.ID_SUB_GRADE "
                                + "WHERE %s LIKE ?", campo.toUpperCase()), valorBusca.toUpperCase());
                // COUNT over the joins always yields one row, so next is called without checking
                // its result.
                query.next();
                countRegistros = query.getInt("CONT");
            } else {
                countRegistros = getCountRegistros("TREFERENCIASI");
            }

            totalizador.setTotal(countRegistros);
            value.getTotalizadores().add(totalizador);

            return value;
        } finally {
            closeConnection();
        }
    }

    @Override
    public Resposta deletar(Object id) throws Exception {
        return Resposta.getResposta(executa(deleteSQL, id));
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        // The cast fails with ClassCastException for anything but a Referencia. Grade, sub-grade
        // and product must all be set, since their ids are read on both paths.
        Referencia objeto = (Referencia) value;

        if (objeto.getId() == 0) {//Novo          
            // A new id comes from getID for the table and is kept on the object, so the caller can
            // use it after the insert.
            objeto.setId(getID("TREFERENCIASI"));
            executa(insertSQL, objeto.getId(), objeto.getGrade().getId(), objeto.getSubGrade().getId(), objeto.getProduto().getId(),
                    objeto.getReferencia(), objeto.getAtivo(), objeto.getGtin());
        } else {//Editar
            executa(updateSQL, objeto.getGrade().getId(), objeto.getSubGrade().getId(), objeto.getProduto().getId(),
                    objeto.getReferencia(), objeto.getAtivo(), objeto.getGtin(), objeto.getId());
        }

        return Resposta.getResposta(true);
    }

    /**
     * Nothing is caught here: a database error propagates, and null means only that no row has
     * this id.
     */
    @Override
    public Referencia buscar(int id) throws Exception {
        try {
            query = getRegistros(selectSQL + " WHERE ID=?", id);
            if (query.next()) {
                return getObjeto();
            } else {
                return null;
            }
        } finally {
            closeConnection();
        }
    }

    @Override
    public ArrayList<Referencia> buscarTodos() throws Exception {
        ArrayList<Referencia> lista = new ArrayList<>();
        try {
            query = getRegistros(selectSQL);
            while (query.next()) {
                lista.add(getObjeto());
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    @Override
    public Referencia getObjeto() throws Exception {
        Referencia objeto = new Referencia();

        objeto.setId(query.getInt("ID"));
        // Product and grade are loaded in full through their own DAO instances. The sub-grade is
        // only a new Grade holding its id, so its other fields stay unset.
        objeto.setProduto(new ProdutoDAO().buscar(query.getInt("ID_PRODUTO")));
        objeto.setGrade(new GradeDAO().buscar(query.getInt("ID_GRADE")));
        objeto.setSubGrade(new Grade());
        objeto.getSubGrade().setId(query.getInt("ID_SUB_GRADE"));
        objeto.setGtin(query.getString("GTIN"));
        objeto.setAtivo(query.getInt("ATIVO"));
        objeto.setReferencia(query.getString("REFERENCIA"));
        return objeto;
    }

}
