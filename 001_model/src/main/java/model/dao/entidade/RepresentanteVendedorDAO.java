/*
 * Reads the links between representatives and their vendors from TREPRESENTANTE_VENDEDOR, looking
 * them up by vendor, by representative or in full. buscar, buscarTodos and buscarVendedores each
 * run a query into the inherited query field, call getObjeto for each row and close the connection
 * in a finally block. getObjeto also loads the vendor's Entidade through EntidadeDAO and attaches
 * its view form when one is found.
 */
package model.dao.entidade;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.entidade.Entidade;
import model.business.entidade.RepresentanteVendedor;
import model.business.resposta.Resposta;
import model.dao.factory.ConnectionFactory;
import model.dao.factory.ICadastro;

public class RepresentanteVendedorDAO extends ConnectionFactory implements ICadastro {

	public RepresentanteVendedorDAO() {
		insertSQL = "INSERT INTO TREPRESENTANTE_VENDEDOR (ID, ID_REPRESENTANTE, ID_VENDEDOR, PERC_COM, TIPO, ID_TAB_PRECO, PC_COMISSAO_REP, TIPO_COMISSAO) VALUES (?, ?, ?, ?, ?, ?, ?, ?);";
		updateSQL = "UPDATE TREPRESENTANTE_VENDEDOR SET ID=?, ID_REPRESENTANTE=?, ID_VENDEDOR=?, PERC_COM=?, TIPO=?, ID_TAB_PRECO=?, PC_COMISSAO_REP=?, TIPO_COMISSAO=? WHERE ;";
		deleteSQL = "DELETE FROM TREPRESENTANTE_VENDEDOR WHERE ID=?;";
		selectSQL = "SELECT ID, ID_REPRESENTANTE, ID_VENDEDOR, PERC_COM, TIPO, ID_TAB_PRECO, PC_COMISSAO_REP, TIPO_COMISSAO FROM TREPRESENTANTE_VENDEDOR";

	}

	@Override
	public RepresentanteVendedor buscar(int idVend) throws Exception {
		// This is the fallback for a vendor with no row: a blank object holding only the vendor
		// id, so this method does not return null.
		RepresentanteVendedor value = new RepresentanteVendedor();
		value.setIdVendedor(idVend);
		try {
			this.query = getRegistros(selectSQL + " WHERE ID_VENDEDOR=?", idVend);
			if (this.query.next()) {
				// If a vendor appears more than once, only the first matching row is returned.
				return getObjeto();
			}
		} finally {
			closeConnection();
		}
		return value;
	}

	@Override
	public RepresentanteVendedor getObjeto() throws Exception {
		RepresentanteVendedor objeto = new RepresentanteVendedor();
		objeto.setId(this.query.getInt("ID"));
		objeto.setIdVendedor(this.query.getInt("ID_VENDEDOR"));
		objeto.setIdRepresentante(this.query.getInt("ID_REPRESENTANTE"));
		objeto.setPcCom(this.query.getDouble("PERC_COM"));
		objeto.setPcComRep(query.getDouble("PC_COMISSAO_REP"));
		objeto.setIdTabPreco(this.query.getInt("ID_TAB_PRECO"));
		objeto.setTipo(this.query.getInt("TIPO"));
		objeto.setTipoComissao(this.query.getInt("TIPO_COMISSAO"));
		// The lookup runs after every column of the current row has been read. When it yields
		// null, the vendor view stays unset.
		Entidade entidade = new EntidadeDAO().buscar(this.query.getInt("ID_VENDEDOR"));
		if (entidade != null)
			objeto.setVendedor(entidade.toViewEntidade());
		return objeto;
	}

	@Override
	public Resposta gravar(Object value) throws Exception {
		return Resposta.getResposta(false);
	}

	@Override
	public ArrayList<RepresentanteVendedor> buscarTodos() throws Exception {
		// An SQLException is printed and yields null; other exceptions propagate.
		try {
			ArrayList<RepresentanteVendedor> lista;
			this.query = getRegistros(this.selectSQL);
			lista = new ArrayList<>();
			while (query.next()) {
				lista.add(getObjeto());
			}
			return lista;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeConnection();
		}
		return null;
	}

	@Override
	public Resposta deletar(Object id) throws Exception {
		return null;
	}

	/**
	 * Returns every row of the given representative, an empty list if there are none, or null
	 * after a caught SQLException.
	 */
	public ArrayList<RepresentanteVendedor> buscarVendedores(int idRep) throws Exception {
		try {
			ArrayList<RepresentanteVendedor> lista;
			this.query = getRegistros(selectSQL + " WHERE ID_REPRESENTANTE =?", idRep);
			lista = new ArrayList<>();
			while (query.next()) {
				lista.add(getObjeto());
			}
			return lista;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeConnection();
		}
		return null;
	}

}
