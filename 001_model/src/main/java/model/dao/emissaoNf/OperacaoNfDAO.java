/*
 * Reads and writes TOPERACAO_NF records, which hold a description, operation and movement types,
 * int flags, a CST, message texts and the ids of a default CFOP and a default historico. The
 * constructor sets the SQL templates. The select, insert and update strings, both executa argument
 * lists in gravar and getObjeto must stay in step, so adding a column means touching all of them.
 * Reads leave their result set in the inherited query field, which getObjeto maps one row at a
 * time. getConsulta serves a paged three-column search grid, and the other methods implement
 * ICadastro.
 */
package model.dao.emissaoNf;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.consulta.Coluna;
import model.business.consulta.Consulta;
import model.business.consulta.Linha;
import model.business.consulta.Totalizador;
import model.business.emissaoNf.OperacaoNf;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

import sys.util.Tipo;

public class OperacaoNfDAO extends ConnectionFactory implements ICadastro {

    public OperacaoNfDAO() {
        // getObjeto reads these columns by name, so their order here does not affect mapping.
        selectSQL = "SELECT ID, DESCRICAO, TIPO_OPERACAO, TIPO_MOVIMENTO, ATUALIZA_ESTOQUE, CONT_RELATORIOS, INFO_ADICIONAIS, ID_CFOP_PADRAO, ID_HISTORICO_PADRAO, TRIBUTAR_ICMS, TRIBUTAR_IPI, CST, EXIBIR_SUBST_TRIB_ADICIONAIS_NF, ADICIONAR_IPI_BASE_ICMS, PERMITE_ALTERAR_TRIB, EXIBE_IMPOSTO_CONSSUMIDOR, CALCULO_ICMS_PORDENTRO, TRIBUTAR_ISSQN, MENSAGEM_SIMPLES, MENSAGEM_SIMPLES_APROV"
                + " FROM TOPERACAO_NF";
        // Twenty columns and twenty placeholders; the first argument in the insert call of gravar
        // fills ID.
        insertSQL = "INSERT INTO TOPERACAO_NF(ID, DESCRICAO, TIPO_OPERACAO, TIPO_MOVIMENTO, ATUALIZA_ESTOQUE, CONT_RELATORIOS, INFO_ADICIONAIS, ID_CFOP_PADRAO, ID_HISTORICO_PADRAO, TRIBUTAR_ICMS, TRIBUTAR_IPI, CST, EXIBIR_SUBST_TRIB_ADICIONAIS_NF, ADICIONAR_IPI_BASE_ICMS, PERMITE_ALTERAR_TRIB, EXIBE_IMPOSTO_CONSSUMIDOR, CALCULO_ICMS_PORDENTRO, TRIBUTAR_ISSQN, MENSAGEM_SIMPLES, MENSAGEM_SIMPLES_APROV)"
                + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        deleteSQL = "DELETE FROM TOPERACAO_NF WHERE ID=?";
        // Nineteen SET placeholders followed by the ID of the WHERE clause, which is why the
        // update call in gravar passes getId() last.
        updateSQL = "UPDATE TOPERACAO_NF SET DESCRICAO=?, TIPO_OPERACAO=?, TIPO_MOVIMENTO=?, ATUALIZA_ESTOQUE=?, CONT_RELATORIOS=?, INFO_ADICIONAIS=?, ID_CFOP_PADRAO=?, ID_HISTORICO_PADRAO=?, TRIBUTAR_ICMS=?, TRIBUTAR_IPI=?, CST=?, EXIBIR_SUBST_TRIB_ADICIONAIS_NF=?, ADICIONAR_IPI_BASE_ICMS=?, PERMITE_ALTERAR_TRIB=?, EXIBE_IMPOSTO_CONSSUMIDOR=?, CALCULO_ICMS_PORDENTRO=?, TRIBUTAR_ISSQN=?, MENSAGEM_SIMPLES=?, MENSAGEM_SIMPLES_APROV=? WHERE ID=?";
    }

    /**
     * idxPag is the row offset given to SKIP and numberRows the FIRST limit: idxPag 0 with
     * numberRows 15 returns the first 15 rows. Only ID, DESCRICAO and TIPO_OPERACAO are fetched,
     * matching the three Coluna entries used to read each row. The filter applies only when both
     * campo and valorBusca are non-empty.
     */
    public Consulta getConsulta(int idxPag, int numberRows, String campo, String valorBusca) throws Exception {
        Consulta value = new Consulta();
        ArrayList<Coluna> colunas = new ArrayList<>();
        colunas.add(new Coluna("ID", "Cod.", Tipo.CODIGO));
        colunas.add(new Coluna("DESCRICAO", "Descri\ufffd\ufffdo", Tipo.TEXTO));
        colunas.add(new Coluna("TIPO_OPERACAO", "Tipo de Opera\ufffd\ufffdo", Tipo.TEXTO));
        value.setColunas(colunas);
        value.setIdxFieldId(0);

        // The finally block closes the connection after the page query and the count query,
        // whether they succeed or throw.
        try {
            if (!valorBusca.equals("") && !campo.equals("")) {
                // campo entra no SQL como nome de coluna; aceita apenas identificadores
                if (!campo.matches("[A-Za-z0-9_]+")) {
                    throw new IllegalArgumentException("Campo inválido: " + campo);
                }
                // The search value is upper-cased and bound to LIKE unchanged; no wildcard is
                // added, so the caller must include % for a partial match.
                query = getRegistros(String.format("SELECT "
                        + "FIRST %s SKIP %s "
                        + "ID, "
                        + "DESCRICAO, "
                        + "TIPO_OPERACAO "
                        + "FROM TOPERACAO_NF "
                        + "WHERE TOPERACAO_NF.%s LIKE ?", numberRows, idxPag, campo.toUpperCase()), valorBusca.toUpperCase());
            } else {
                query = getRegistros(String.format("SELECT "
                        + "FIRST %s SKIP %s "
                        + "ID, "
                        + "DESCRICAO, "
                        + "TIPO_OPERACAO "
                        + "FROM TOPERACAO_NF", numberRows, idxPag));
            }

            ArrayList<Linha> registros = new ArrayList<>();
            // Each Linha is filled while the cursor is on its row.
            while (query.next()) {
                Linha linha = new Linha();
                linha.setCols(getObjetos(colunas));
                registros.add(linha);
            }
            value.setRegistros(registros);

            Totalizador totalizador = new Totalizador();
            totalizador.setDescricao("Total de Registros: ");
            totalizador.setOrdem(0);
            // This starting value is always replaced by one of the two branches below.
            int countRegistros = 1;
            if (!valorBusca.equals("") && !campo.equals("")) {
                // Counts all rows matching the same filter without FIRST/SKIP, giving the total
                // across pages. ONF aliases the table, so the unqualified column name taken from
                // campo resolves against it.
                query = getRegistros(String.format("SELECT COUNT(ONF.ID) AS CONT FROM TOPERACAO_NF ONF WHERE %s like ?", campo.toUpperCase()), valorBusca.toUpperCase());
                // COUNT returns a single row, so one next() reaches it.
                query.next();
                countRegistros = query.getInt("CONT");
            } else {
                countRegistros = getCountRegistros("TOPERACAO_NF");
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
        // The id is bound as given and the result of executa is wrapped into the Resposta.
        return Resposta.getResposta(executa(deleteSQL, id));
    }

    @Override
    public Resposta gravar(Object value) throws Exception {
        OperacaoNf objeto = (OperacaoNf) value;
        // Id 0 means not yet saved: an id is taken from getID for TOPERACAO_NF and set on the
        // object before the insert, so the caller's object carries the new id afterwards.
        if (objeto.getId() == 0) {
            objeto.setId(getID("TOPERACAO_NF"));
            executa(insertSQL,
                    objeto.getId(),//ID
                    objeto.getDescricao(),
                    objeto.getTipoOperacao(),
                    objeto.getTipoMovimento(),
                    objeto.getAtualizaEstoque(),
                    objeto.getContRelatorios(),
                    objeto.getInfoAdicionais(),
                    objeto.getCfopPadrao().getId(),
                    objeto.getHistoricoPadrao().getId(),
                    objeto.getTributarIcms(),
                    objeto.getTributarIpi(),
                    objeto.getCst(),
                    objeto.getExibirSubstTribAdicionasNf(),
                    objeto.getAdicionarIpiBaseIcms(),
                    objeto.getPermiteAlterarTrib(),
                    objeto.getExibeImpostoConssumidor(),
                    objeto.getCalculoIcmsPorDentro(),
                    objeto.getTributarIssqn(),
                    objeto.getMensagemSimples(),
                    objeto.getMensagemSimplesAprov()
            );
        } else {
            // Same values as the insert without the leading ID, which moves to the end to fill
            // WHERE ID=?.
            executa(updateSQL,
                    objeto.getDescricao(),
                    objeto.getTipoOperacao(),
                    objeto.getTipoMovimento(),
                    objeto.getAtualizaEstoque(),
                    objeto.getContRelatorios(),
                    objeto.getInfoAdicionais(),
                    objeto.getCfopPadrao().getId(),
                    objeto.getHistoricoPadrao().getId(),
                    objeto.getTributarIcms(),
                    objeto.getTributarIpi(),
                    objeto.getCst(),
                    objeto.getExibirSubstTribAdicionasNf(),
                    objeto.getAdicionarIpiBaseIcms(),
                    objeto.getPermiteAlterarTrib(),
                    objeto.getExibeImpostoConssumidor(),
                    objeto.getCalculoIcmsPorDentro(),
                    objeto.getTributarIssqn(),
                    objeto.getMensagemSimples(),
                    objeto.getMensagemSimplesAprov(),
                    objeto.getId()
            );
        }
        // Reached only when executa returns without throwing; an exception from it propagates to
        // the caller.
        return Resposta.getResposta(true);
    }

    @Override
    public ArrayList<OperacaoNf> buscarTodos() throws SQLException {
        try {
            // Every row, unfiltered and unpaged; the list is built inside try so the connection
            // closes even if mapping a row fails.
            query = getRegistros(selectSQL);
            ArrayList<OperacaoNf> lista = new ArrayList<>();
            while (query.next()) {
                lista.add(getObjeto());
            }
            return lista;
        } finally {
            closeConnection();
        }
    }

    @Override
    public OperacaoNf getObjeto() throws SQLException {
        // Reads the current row of the inherited query, so callers must first call a next() that
        // returned true.
        OperacaoNf objeto = new OperacaoNf();
        objeto.setId(query.getInt("ID"));
        objeto.setDescricao(query.getString("DESCRICAO"));
        objeto.setTipoOperacao(query.getString("TIPO_OPERACAO"));
        objeto.setTipoMovimento(query.getString("TIPO_MOVIMENTO"));
        // Flag columns are read with getInt, so a NULL in the database arrives as 0, as JDBC
        // defines for getInt.
        objeto.setAtualizaEstoque(query.getInt("ATUALIZA_ESTOQUE"));
        objeto.setContRelatorios(query.getInt("CONT_RELATORIOS"));
        objeto.setInfoAdicionais(query.getString("INFO_ADICIONAIS"));
        // Only the ids of the default CFOP and historico are loaded; none of their other fields
        // come from this table.
        objeto.getCfopPadrao().setId(query.getInt("ID_CFOP_PADRAO"));
        objeto.getHistoricoPadrao().setId(query.getInt("ID_HISTORICO_PADRAO"));
        objeto.setTributarIcms(query.getInt("TRIBUTAR_ICMS"));
        objeto.setTributarIpi(query.getInt("TRIBUTAR_IPI"));
        objeto.setCst(query.getString("CST"));
        objeto.setExibirSubstTribAdicionasNf(query.getInt("EXIBIR_SUBST_TRIB_ADICIONAIS_NF"));
        objeto.setAdicionarIpiBaseIcms(query.getInt("ADICIONAR_IPI_BASE_ICMS"));
        objeto.setPermiteAlterarTrib(query.getInt("PERMITE_ALTERAR_TRIB"));
        objeto.setExibeImpostoConssumidor(query.getInt("EXIBE_IMPOSTO_CONSSUMIDOR"));
        objeto.setCalculoIcmsPorDentro(query.getInt("CALCULO_ICMS_PORDENTRO"));
        objeto.setTributarIssqn(query.getInt("TRIBUTAR_ISSQN"));
        objeto.setMensagemSimples(query.getString("MENSAGEM_SIMPLES"));
        objeto.setMensagemSimplesAprov(query.getString("MENSAGEM_SIMPLES_APROV"));
        return objeto;
    }

    @Override
    public OperacaoNf buscar(int id) {
        try {
            query = getRegistros(selectSQL + " WHERE ID=?;", id);
            if (!query.next()) {
                return null;
            }
            // getObjeto is evaluated before the finally block, so the row is read before
            // closeConnection.
            return getObjeto();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            closeConnection();
        }
        return null;
    }

}
