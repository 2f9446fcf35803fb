package model.dao.comercial;

import model.business.comercial.UserComercial;
import model.business.entidade.ViewEntidade;
import model.dao.factory.ConnectionFactory;

/**
 * Define a classe UserComercialDAO.
 */
public class UserComercialDAO extends ConnectionFactory {

    /**
     * Retorna um objeto UserComercial carregado.
     *
     * @return UserComercial - Objeto UserComercial carregado.
     * @throws Exception
     */
    private UserComercial getObjeto() throws Exception {
        UserComercial value = new UserComercial();
        value.setFuncionario(new ViewEntidade(this.query.getInt("id_funcionario")));
        value.setUsuario(this.query.getString("usuario"));
        value.setSenha(this.query.getString("senha"));
        value.setSituacao(this.query.getInt("ativo"));
        return value;
    }

    /**
     * Obtem um objeto UserComercial através do usuário e da senha.
     *
     * @param usuario - String. Usuário.
     * @param senha - String. Senha de acesso.
     * @return UserComercial - Objeto UserComercial carregado.
     * @throws Exception
     */
    public UserComercial autenticar(String usuario, String senha) throws Exception {
        try {
            this.query = this.getRegistros("SELECT id_funcionario, usuario, senha, ativo FROM tusuario_comercial WHERE usuario=? AND senha=?;", usuario, senha);
            if (this.query.next()) {
                return this.getObjeto();
            }
            return null;
        } finally {
            this.closeConnection();
        }
    }

    public boolean gravar(UserComercial objeto) throws Exception{
        return true;
    }
}
