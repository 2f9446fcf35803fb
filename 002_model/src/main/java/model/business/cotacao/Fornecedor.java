package model.business.cotacao;

import model.business.entidade.ViewEntidade;

/**
 * A supplier is an entity (TENTIDADE, or TFORNECEDORES in the older schema): it holds the
 * ViewEntidade fields under the name that ProdutoFornecedor uses.
 */
public class Fornecedor extends ViewEntidade {

    private static final long serialVersionUID = 1L;

    public Fornecedor() {
    }

    public Fornecedor(int id) {
        super(id);
    }
}
