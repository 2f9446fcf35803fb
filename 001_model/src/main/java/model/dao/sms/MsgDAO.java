package model.dao.sms;

import model.business.sms.Msg;
import model.dao.factory.ConnectionFactory;

/**
 * Solicitacoes de envio de mensagem (TMSG).
 */
public class MsgDAO extends ConnectionFactory {

    /**
     * Insere a solicitacao sem id (e lhe da o id do gerador) ou altera a do seu id.
     */
    public boolean gravar(Msg objeto) throws Exception {
        try {
            if (objeto.getId() == 0) {
                int id = this.getID("TMSG");
                this.executa("INSERT INTO TMSG(ID, ID_USUARIO, DDD, FONE, MSG) VALUES (?, ?, ?, ?, ?)",
                        id, objeto.getIdUsuario(), objeto.getDDD(), objeto.getFone(), objeto.getMsg());
                objeto.setId(id);
                return true;
            }
            return this.executa("UPDATE TMSG SET ID_USUARIO=?, DDD=?, FONE=?, MSG=? WHERE ID=?",
                    objeto.getIdUsuario(), objeto.getDDD(), objeto.getFone(), objeto.getMsg(), objeto.getId());
        } finally {
            this.closeConnection();
        }
    }
}
