/*
 * Holds a file record: its id, the id of the document it belongs to, a name, and the raw bytes.
 */
package model.business.ged;

import java.io.Serializable;

/**
 * File attached to a document (Documento.arquivos).
 */
public class Arquivo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int idDocumento;
    private String nome;
    /**
     * The byte array is stored and returned as is, not copied. A caller that changes the bytes
     * after setConteudo or getConteudo changes this object's content. The field is null until set.
     */
    private byte[] conteudo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(int idDocumento) {
        this.idDocumento = idDocumento;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public byte[] getConteudo() {
        return conteudo;
    }

    public void setConteudo(byte[] conteudo) {
        this.conteudo = conteudo;
    }

}
