package controller.comercial;

import model.business.comercial.UserComercial;
import model.dao.comercial.UserComercialDAO;

/**
 * Delegates to a new UserComercialDAO. The user name is kept in upper case, as logar looks it up.
 */
public class UserComercialBusiness {

    public boolean gravar(UserComercial user) throws Exception {
        user.setUsuario(user.getUsuario().toUpperCase());
        return new UserComercialDAO().gravar(user);
    }

    public UserComercial autenticar(String usuario, String senha) throws Exception {
        return new UserComercialDAO().autenticar(usuario, senha);
    }
}
