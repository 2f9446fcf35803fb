package model.dao.factory;

import java.util.ArrayList;

import model.business.resposta.Resposta;

/**
 * The register calls that a DAO offers: find one, read the current row, save, delete and list all.
 */
public interface ICadastro {

    Object buscar(int id) throws Exception;

    Object getObjeto() throws Exception;

    Resposta gravar(Object value) throws Exception;

    Resposta deletar(Object id) throws Exception;

    ArrayList<?> buscarTodos() throws Exception;
}
