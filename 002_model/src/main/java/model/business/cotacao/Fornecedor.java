package model.business.cotacao;

import model.business.entidade.ViewEntidade;

/**
 * A supplier is an entity (TENTIDADE; the view TFORNECEDORES shows it under the supplier's column
 * names): it holds the ViewEntidade fields under the name that ProdutoFornecedor uses.
 */
public class Fornecedor extends ViewEntidade {

    private static final long serialVersionUID = 1L;

    public Fornecedor() {
    }

    public Fornecedor(int id) {
        super(id);
    }
}
