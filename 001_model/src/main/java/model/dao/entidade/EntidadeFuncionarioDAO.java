/*
 * Reads and saves the employee row of TENTIDADE_FUNCIONARIOS that belongs to an entity, found by
 * ID_ENTIDADE rather than by the row's own ID. The constructor fills the SQL strings inherited
 * from ConnectionFactory. buscar and existeEntFuncionario run their queries into the shared query
 * field, and getObjeto maps the current row column by column. gravar first resolves the stored row
 * ID from the entity id, so one call either inserts or updates. Each lookup closes the connection
 * in a finally block, so getObjeto must be called while the cursor is still open.
 */
package model.dao.entidade;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.entidade.EntidadeFuncionario;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

public class EntidadeFuncionarioDAO extends ConnectionFactory implements ICadastro {

	public EntidadeFuncionarioDAO() {
		// The 19 placeholders follow the column list with ID first, and gravar passes its insert
		// arguments in exactly this order.
		insertSQL = "INSERT INTO TENTIDADE_FUNCIONARIOS (ID, ID_ENTIDADE, ID_CARGO, ID_SETOR, HAB_COM_VENDA, HAB_COM_BAIXA, HAB_COM_PRODUTO, HAB_ADIC_TAB_PRECO, HAB_ADIC_FAIXA_VENDA, "
				+ "PERC_COM_VENDA, PERC_COM_BAIXA, DIA_FECHAMENTO, LIMITE_COMPRA, DT_ADMISSAO, DT_DEMISSAO, CARGA_HORARIA, SALARIO_BASE, VLR_HORA_APONT, SERIE_PEDIDO) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
		// ID is bound last for the WHERE clause, so the update takes the same values as the insert
		// without ID, followed by ID.
		updateSQL = "UPDATE TENTIDADE_FUNCIONARIOS SET ID_ENTIDADE=?, ID_CARGO=?, ID_SETOR=?, HAB_COM_VENDA=?, HAB_COM_BAIXA=?, HAB_COM_PRODUTO=?, HAB_ADIC_TAB_PRECO=?, HAB_ADIC_FAIXA_VENDA=?,"
				+ " PERC_COM_VENDA=?, PERC_COM_BAIXA=?, DIA_FECHAMENTO=?, LIMITE_COMPRA=?, DT_ADMISSAO=?, DT_DEMISSAO=?, CARGA_HORARIA=?, SALARIO_BASE=?, VLR_HORA_APONT=?, SERIE_PEDIDO=? WHERE ID=?;";
		deleteSQL = "DELETE FROM TENTIDADE_FUNCIONARIOS WHERE ID=?;";
		selectSQL = "SELECT ID, ID_ENTIDADE, ID_CARGO, ID_SETOR, HAB_COM_VENDA, HAB_COM_BAIXA, HAB_COM_PRODUTO, HAB_ADIC_TAB_PRECO, HAB_ADIC_FAIXA_VENDA, PERC_COM_VENDA, PERC_COM_BAIXA, "
				+ "DIA_FECHAMENTO, LIMITE_COMPRA, DT_ADMISSAO, DT_DEMISSAO, CARGA_HORARIA, SALARIO_BASE, VLR_HORA_APONT, SERIE_PEDIDO FROM TENTIDADE_FUNCIONARIOS";
	}

	@Override
	public EntidadeFuncionario buscar(int idEntidade) throws Exception {
		// This is the fallback when no row exists: a blank object that carries only the entity id,
		// so callers get a non-null result with ID 0.
		EntidadeFuncionario value = new EntidadeFuncionario();
		value.setIdEntidade(idEntidade);
		try {
			this.query = getRegistros(selectSQL + " WHERE ID_ENTIDADE=?", idEntidade);
			if (this.query.next()) {
				// The row is mapped here, before the finally block closes the connection.
				return getObjeto();
			}
		} finally {
			closeConnection();
		}
		return value;
	}

	@Override
	public EntidadeFuncionario getObjeto() throws Exception {
		// Reads from the current row of this.query, so the caller must already have positioned it
		// with next() returning true.
		EntidadeFuncionario objeto = new EntidadeFuncionario();
		objeto.setId(this.query.getInt("ID"));
		objeto.setIdEntidade(this.query.getInt("ID_ENTIDADE"));
		objeto.setIdCargo(this.query.getInt("ID_CARGO"));
		objeto.setIdSetor(this.query.getInt("ID_SETOR"));
		objeto.setHabComVenda(this.query.getInt("HAB_COM_VENDA"));
		objeto.setHabComBaixa(this.query.getInt("HAB_COM_BAIXA"));
		objeto.setHabComProduto(this.query.getInt("HAB_COM_PRODUTO"));
		objeto.setHabAdicTabPreco(this.query.getInt("HAB_ADIC_TAB_PRECO"));
		objeto.setHabAdicFaixaVenda(this.query.getInt("HAB_ADIC_FAIXA_VENDA"));
		objeto.setPercComVenda(this.query.getDouble("PERC_COM_VENDA"));
		objeto.setPercComBaixa(this.query.getDouble("PERC_COM_BAIXA"));
		objeto.setDiaFechamento(this.query.getInt("DIA_FECHAMENTO"));
		objeto.setLimiteCompra(this.query.getDouble("LIMITE_COMPRA"));
		objeto.setDtAdmissao(this.query.getDate("DT_ADMISSAO"));
		objeto.setDtDemissao(this.query.getDate("DT_DEMISSAO"));
		objeto.setCargaHoraria(this.query.getDouble("CARGA_HORARIA"));
		objeto.setSalarioBase(this.query.getDouble("SALARIO_BASE"));
		objeto.setVlrHoraApont(this.query.getDouble("VLR_HORA_APONT"));
		objeto.setSeriePedido(this.query.getInt("SERIE_PEDIDO"));
		return objeto;
	}

	@Override
	public ArrayList<?> buscarTodos() throws Exception {
		return null;
	}

	@Override
	public Resposta gravar(Object value) throws Exception {
		EntidadeFuncionario objeto = (EntidadeFuncionario) value;
		// Any ID already on the object is replaced by the one stored for its entity. For example,
		// entity 5 with an existing row 12 updates row 12, while entity 0, or an entity with no
		// row, yields 0 and takes the insert branch.
		objeto.setId(existeEntFuncionario(objeto.getIdEntidade()));
		if (objeto.getId() == 0) {
			// The new key comes from the GEN_ENT_FUNCIONARIO generator.
			objeto.setId(getGenerator("GEN_ENT_FUNCIONARIO"));
			// Cargo and setor ids of 0 are bound as null instead of 0.
			executa(this.insertSQL, objeto.getId(), objeto.getIdEntidade(), (objeto.getIdCargo() == 0 ? null : objeto.getIdCargo()),
					(objeto.getIdSetor() == 0 ? null : objeto.getIdSetor()), objeto.getHabComVenda(), objeto.getHabComBaixa(),
					objeto.getHabComProduto(), objeto.getHabAdicTabPreco(), objeto.getHabAdicFaixaVenda(), objeto.getPercComVenda(),
					objeto.getPercComBaixa(), objeto.getDiaFechamento(), objeto.getLimiteCompra(), objeto.getDtAdmissao(),
					objeto.getDtDemissao(), objeto.getCargaHoraria(), objeto.getSalarioBase(), objeto.getVlrHoraApont(),
					objeto.getSeriePedido());
		} else {
			executa(this.updateSQL, objeto.getIdEntidade(), (objeto.getIdCargo() == 0 ? null : objeto.getIdCargo()),
					(objeto.getIdSetor() == 0 ? null : objeto.getIdSetor()), objeto.getHabComVenda(), objeto.getHabComBaixa(),
					objeto.getHabComProduto(), objeto.getHabAdicTabPreco(), objeto.getHabAdicFaixaVenda(), objeto.getPercComVenda(),
					objeto.getPercComBaixa(), objeto.getDiaFechamento(), objeto.getLimiteCompra(), objeto.getDtAdmissao(),
					objeto.getDtDemissao(), objeto.getCargaHoraria(), objeto.getSalarioBase(), objeto.getVlrHoraApont(),
					objeto.getSeriePedido(), objeto.getId());
		}
		// Success is reported whenever executa returns without throwing.
		return Resposta.getResposta(true);
	}

	/**
	 * returns 0 without a query for ids of 0 or less, and also when no row matches; an
	 * SQLException reaches gravar, which then saves nothing
	 */
	private int existeEntFuncionario(int idEntidade) throws SQLException {
		// The finally block also runs on the early return for ids of 0 or less.
		try {
			if (idEntidade <= 0)
				return 0;
			this.query = getRegistros("SELECT ID FROM TENTIDADE_FUNCIONARIOS WHERE ID_ENTIDADE=?;", idEntidade);
			if (this.query.next()) {
				return this.query.getInt("ID");
			}
		} finally {
			closeConnection();
		}
		return 0;
	}

	@Override
	public Resposta deletar(Object id) throws Exception {
		return null;
	}

}
