package model.dao.sms;

import model.business.sms.UserMsg;
import model.dao.factory.ConnectionFactory;

/**
 * Usuarios do envio de SMS (TUSUARIO_MSG).
 */
public class UserMsgDAO extends ConnectionFactory {

    private UserMsg getObjeto() throws Exception {
        UserMsg value = new UserMsg();
        value.setId(this.query.getInt("ID"));
        value.setEmail(this.query.getString("EMAIL"));
        value.setUsuario(this.query.getString("USUARIO"));
        value.setSenha(this.query.getString("SENHA"));
        return value;
    }

    /**
     * Obtem o usuario pelo nome e pela senha; null se nao houver.
     */
    public UserMsg autenticar(String usuario, String senha) throws Exception {
        try {
            this.query = this.getRegistros("SELECT ID, EMAIL, USUARIO, SENHA FROM TUSUARIO_MSG WHERE USUARIO=? AND SENHA=?", usuario, senha);
            if (this.query.next()) {
                return this.getObjeto();
            }
            return null;
        } finally {
            this.closeConnection();
        }
    }

    /**
     * Insere o usuario sem id (e lhe da o id do gerador) ou altera o do seu id.
     */
    public boolean gravar(UserMsg objeto) throws Exception {
        try {
            if (objeto.getId() == 0) {
                int id = this.getID("TUSUARIO_MSG");
                this.executa("INSERT INTO TUSUARIO_MSG(ID, EMAIL, USUARIO, SENHA) VALUES (?, ?, ?, ?)",
                        id, objeto.getEmail(), objeto.getUsuario(), objeto.getSenha());
                objeto.setId(id);
                return true;
            }
            return this.executa("UPDATE TUSUARIO_MSG SET EMAIL=?, USUARIO=?, SENHA=? WHERE ID=?",
                    objeto.getEmail(), objeto.getUsuario(), objeto.getSenha(), objeto.getId());
        } finally {
            this.closeConnection();
        }
    }
}
