/*
 * Reads companies from TEMPRESA, joined to their city, and maps each row into an Empresa. Every
 * public lookup goes through lista, which appends a WHERE or ORDER BY suffix to selectSQL, walks
 * the result with getObjeto and closes the connection in finally. The single-row lookups take the
 * first element of that list. getObjeto reads the inherited query field, so it only works while a
 * current row is positioned, as inside lista's loop.
 */
package model.dao.empresa;

import java.sql.SQLException;
import java.util.ArrayList;

import model.business.empresa.Empresa;
import model.business.municipio.Municipio;
import model.dao.factory.ConnectionFactory;

/**
 * Reads the companies (own branches) of TEMPRESA, with the city from TMUNICIPIO.
 */
public class EmpresaDAO extends ConnectionFactory {

	public EmpresaDAO() {
		selectSQL = "SELECT E.ID, E.RAZAO_SOCIAL, E.NOME_FANTASIA, E.CNPJ, E.IE, E.ENDERECO, E.NUMERO, E.COMPLEMENTO, E.BAIRRO, E.CEP,"
				+ " E.ID_CIDADE, M.DESCRICAO AS MUNICIPIO, M.UF, M.COD_IBGE, E.FONE, E.EMAIL FROM TEMPRESA E LEFT JOIN TMUNICIPIO M ON (M.ID = E.ID_CIDADE)";
	}

	/**
	 * null when no row has this id.
	 */
	public Empresa buscar(int id) throws Exception {
		ArrayList<Empresa> lista = lista(" WHERE E.ID=?", id);
		return lista.isEmpty() ? null : lista.get(0);
	}

	/**
	 * The company with this CNPJ, or null.
	 */
	public Empresa buscarCNPJ(String cnpj) throws Exception {
		// When several rows share the CNPJ, ORDER BY E.ID makes the lowest id the one returned.
		ArrayList<Empresa> lista = lista(" WHERE E.CNPJ=? ORDER BY E.ID", cnpj);
		return lista.isEmpty() ? null : lista.get(0);
	}

	public ArrayList<Empresa> buscarTodos() throws Exception {
		return lista(" ORDER BY E.ID");
	}

	public Empresa getObjeto() throws SQLException {
		Empresa objeto = new Empresa();
		objeto.setId(query.getInt("ID"));
		objeto.setRazaoSocial(query.getString("RAZAO_SOCIAL"));
		objeto.setNomeFantasia(query.getString("NOME_FANTASIA"));
		objeto.setCnpj(query.getString("CNPJ"));
		objeto.setIe(query.getString("IE"));
		objeto.setEndereco(query.getString("ENDERECO"));
		objeto.setNumero(query.getString("NUMERO"));
		objeto.setComplemento(query.getString("COMPLEMENTO"));
		objeto.setBairro(query.getString("BAIRRO"));
		objeto.setCep(query.getString("CEP"));
		// The LEFT JOIN leaves ID_CIDADE NULL for a company without a city, and getInt reads that
		// NULL as 0. In that case no Municipio is attached.
		if (query.getInt("ID_CIDADE") > 0) {
			Municipio municipio = new Municipio();
			municipio.setId(query.getInt("ID_CIDADE"));
			municipio.setDescricao(query.getString("MUNICIPIO"));
			municipio.setUf(query.getString("UF"));
			municipio.setCodIbge(query.getString("COD_IBGE"));
			objeto.setMunicipio(municipio);
		}
		objeto.setFone(query.getString("FONE"));
		objeto.setEmail(query.getString("EMAIL"));
		return objeto;
	}

	private ArrayList<Empresa> lista(String where, Object... params) throws Exception {
		ArrayList<Empresa> lista = new ArrayList<Empresa>();
		try {
			// The suffix is concatenated straight after the join, so it must begin with a space
			// and name columns through the E alias.
			query = getRegistros(selectSQL + where, params);
			while (query.next()) {
				lista.add(getObjeto());
			}
			return lista;
		} finally {
			closeConnection();
		}
	}
}
