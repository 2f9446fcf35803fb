package controller.usuario;

import model.business.usuario.UsuarioEmpresa;
import model.dao.usuario.UsuarioEmpresaDAO;

/**
 * Each method delegates to a new UsuarioEmpresaDAO and returns the result as is.
 */
public class UsuarioEmpresaBusiness {

    public UsuarioEmpresa logar(String usuario, String senha) throws Exception {
        return new UsuarioEmpresaDAO().logar(usuario, senha);
    }

    public UsuarioEmpresa buscarDOC(String value) throws Exception {
        return new UsuarioEmpresaDAO().buscarDOC(value);
    }
}
