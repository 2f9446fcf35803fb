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

    /**
     * Grava o usuário em tusuario_comercial: altera o registro do mesmo usuário ou insere um novo.
     */
    public boolean gravar(UserComercial objeto) throws Exception{
        try {
            int idFuncionario = objeto.getFuncionario() == null ? 0 : objeto.getFuncionario().getId();
            if (this.existeRegistro("tusuario_comercial", "usuario", "=", objeto.getUsuario())) {
                return this.executa("UPDATE tusuario_comercial SET id_funcionario=?, senha=?, ativo=? WHERE usuario=?",
                        idFuncionario, objeto.getSenha(), objeto.getSituacao(), objeto.getUsuario());
            }
            return this.executa("INSERT INTO tusuario_comercial(usuario, id_funcionario, senha, ativo) VALUES (?, ?, ?, ?)",
                    objeto.getUsuario(), idFuncionario, objeto.getSenha(), objeto.getSituacao());
        } finally {
            this.closeConnection();
        }
    }
}
