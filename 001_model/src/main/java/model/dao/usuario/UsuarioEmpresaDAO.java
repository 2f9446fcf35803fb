package model.dao.usuario;

import model.business.usuario.UsuarioEmpresa;
import model.dao.factory.ConnectionFactory;

/**
 * DAO for TUSUARIO_EMPRESA: the users of the companies' sales system.
 */
public class UsuarioEmpresaDAO extends ConnectionFactory {

	public UsuarioEmpresaDAO() {
		selectSQL = "SELECT ID, ID_EMPRESA, ID_FUNCIONARIO, NOME, USUARIO, SENHA, CPF_CNPJ, ATIVO FROM TUSUARIO_EMPRESA";
	}

	/**
	 * The user with this login and password, or null when none matches.
	 */
	public UsuarioEmpresa logar(String usuario, String senha) throws Exception {
		return buscarPor(" WHERE USUARIO=? AND SENHA=?", usuario, senha);
	}

	/**
	 * The user with this CPF/CNPJ, or null.
	 */
	public UsuarioEmpresa buscarDOC(String cpfCnpj) throws Exception {
		return buscarPor(" WHERE CPF_CNPJ=?", cpfCnpj);
	}

	private UsuarioEmpresa buscarPor(String where, Object... params) throws Exception {
		try {
			query = getRegistros(selectSQL + where, params);
			if (!query.next())
				return null;
			return getObjeto();
		} finally {
			closeConnection();
		}
	}

	public UsuarioEmpresa getObjeto() throws Exception {
		UsuarioEmpresa objeto = new UsuarioEmpresa();
		objeto.setId(query.getInt("ID"));
		objeto.setIdEmpresa(query.getInt("ID_EMPRESA"));
		objeto.setIdFuncionario(query.getInt("ID_FUNCIONARIO"));
		objeto.setNome(query.getString("NOME"));
		objeto.setUsuario(query.getString("USUARIO"));
		objeto.setSenha(query.getString("SENHA"));
		objeto.setCpfCnpj(query.getString("CPF_CNPJ"));
		objeto.setAtivo(query.getInt("ATIVO"));
		return objeto;
	}

}
