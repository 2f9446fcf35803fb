package controller.sms;

import model.business.sms.Msg;
import model.dao.sms.MsgDAO;

/**
 * Delegates to a new MsgDAO.
 */
public class MsgBusiness {

    public boolean gravar(Msg msg) throws Exception {
        return new MsgDAO().gravar(msg);
    }
}
