package controller.sms;

import model.business.sms.UserMsg;
import model.dao.sms.UserMsgDAO;

/**
 * Delegates to a new UserMsgDAO. The user name is kept in upper case, as logar looks it up.
 */
public class UserMsgBusiness {

    public boolean gravar(UserMsg user) throws Exception {
        user.setUsuario(user.getUsuario().toUpperCase());
        return new UserMsgDAO().gravar(user);
    }

    public UserMsg autenticar(String usuario, String senha) throws Exception {
        return new UserMsgDAO().autenticar(usuario, senha);
    }
}
