/*
 * One line of a stock document, linking it to a product with quantity, price and total. The
 * romaneioEstoque and produto getters create and keep an empty object when the field is null.
 * total is a separate field: setQuantidade and setPreco do not recompute it, so with quantidade 2
 * and preco 5, total keeps its last value until setTotal(10) is called.
 */
package model.business.romaneio;

import model.business.produto.Produto;

public class RomaneioEstoqueItem {
    
    private RomaneioEstoque romaneioEstoque;
    private Produto produto;
    private double quantidade;
    private double preco;
    private double total;
    
    public RomaneioEstoque getRomaneioEstoque(){
        if(romaneioEstoque == null){
            romaneioEstoque = new RomaneioEstoque();
        }
        
        return this.romaneioEstoque;
    }
    
    public Produto getProduto(){
        if(produto == null){
            produto = new Produto();
        }
        
        return this.produto;
    }
    
    public double getQuantidade(){
        return this.quantidade;
    }
    
    public double getPreco(){
        return this.preco;
    }
    
    public double getTotal(){
        return this.total;
    }
    
    public void setRomaneioEstoque(RomaneioEstoque romaneioEstoque){
        this.romaneioEstoque = romaneioEstoque;
    }
    
    public void setProduto(Produto produto){
        this.produto = produto;
    }
    
    public void setQuantidade(double quantidade){
        this.quantidade = quantidade;
    }
    
    public void setPreco(double preco){
        this.preco = preco;
    }
    
    public void setTotal(double total){
        this.total = total;
    }
    
    @Override
    public String toString(){
        return new StringBuilder("RomaneioEstoque: ")
                .append(this.romaneioEstoque.getId()).append("\n")
                .append("Produto ").append(this.produto.getId()).append("\n")
                .append("Quantidade: ").append(this.quantidade).append("\n")
                .append("Preco: ").append(this.preco).append("\n")
                .append("Total: ").append(this.total)
                .toString();
    }
}
