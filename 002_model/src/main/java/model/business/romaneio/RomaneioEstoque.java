/*
 * Mutable bean for a stock document header: number, series, company, employee and supplier
 * entities, price table, emission and closing timestamps, status and notes. The getters for the
 * four linked objects create an empty instance on first call when the field is null, so they never
 * return null, while the other getters return the field as stored. toString reads the fields
 * directly, not through those getters.
 */
package model.business.romaneio;

import java.sql.Timestamp;

import model.business.empresa.Empresa;
import model.business.entidade.ViewEntidade;
import model.business.tabelaPreco.TabelaPreco;

public class RomaneioEstoque {
    
    private int id;
    private String numero;
    private Empresa empresa;
    private ViewEntidade funcionario;
    private ViewEntidade fornecedor;
    private TabelaPreco tabelaPreco;
    private Timestamp emissao;
    private Timestamp fechamento;
    /**
     * situacao and sincronizacaoCloud are plain ints with no allowed values checked here; a
     * never-set value reads as 0.
     */
    private int situacao;
    private String obs;
    private String serie;
    private int sincronizacaoCloud;
    
    public int getId(){
        return this.id;
    }
    
    public String getNumero(){
        return this.numero;
    }
    
    /**
     * A null field, whether never set or cleared with setEmpresa(null), is replaced by a new
     * Empresa that is kept, so later calls and toString see that same object. The funcionario,
     * fornecedor and tabelaPreco getters follow the same pattern.
     */
    public Empresa getEmpresa(){
        if(empresa == null){
            empresa = new Empresa();
        }
        
        return empresa;
    }
    
    public ViewEntidade getFuncionario(){
        if(funcionario == null){
            funcionario = new ViewEntidade();
        }
        return this.funcionario;
    }
    
    public ViewEntidade getFornecedor(){
        if(fornecedor == null){
            fornecedor = new ViewEntidade();
        }
        
        return this.fornecedor;
    }
    
    public TabelaPreco getTabelaPreco(){
        if(tabelaPreco == null){
            tabelaPreco = new TabelaPreco();
        }
        
        return tabelaPreco;
    }
    
    public Timestamp getEmissao(){
        return this.emissao;
    }
    
    public Timestamp getFechamento(){
        return this.fechamento;
    }
    
    public int getSituacao(){
        return this.situacao;
    }
    
    public String getObs(){
        return this.obs;
    }
    
    public String getSerie(){
        return this.serie;
    }
    
    public int getSincronizacaoCloud(){
        return this.sincronizacaoCloud;
    }
    
    public void setId(int id){
        this.id = id;
    }
    
    public void setNumero(String numero){
        this.numero = numero;
    }
    
    public void setEmpresa(Empresa empresa){
        this.empresa = empresa;
    }
    
    public void setFuncionario(ViewEntidade funcionario){
        this.funcionario = funcionario;
    }
    
    public void setFornecedor(ViewEntidade fornecedor){
        this.fornecedor = fornecedor;
    }
    
    public void setTabelaPreco(TabelaPreco tabelaPreco){
        this.tabelaPreco = tabelaPreco;
    }
    
    public void setEmissao(Timestamp emissao ){
        this.emissao = emissao;
    }
    
    public void setFechamento(Timestamp fechamento ){
        this.fechamento = fechamento;
    }
    
    public void setSituacao(int situacao){
        this.situacao = situacao;
    }
    
    public void setObs(String obs){
        this.obs = obs; 
    }
    
    public void setSerie(String serie){
        this.serie = serie;
    }
    
    public void setSincronizacaoCloud(int sincronizacaoCloud){
        this.sincronizacaoCloud = sincronizacaoCloud;
    }
    
    @Override
    public String toString(){
        return new StringBuilder("ID: ")
                .append(this.id).append("\n")
                .append("Numero: ").append(this.numero).append("\n")
                .append("Empresa: ").append(this.empresa.getId()).append("\n")
                .append("Funcionario: ").append(this.funcionario.getId()).append("\n")
                .append("Fornecedor: ").append(this.fornecedor.getId()).append("\n")
                .append("TabelaPreco: ").append(this.tabelaPreco.getId()).append("\n")
                .append("Emissao: ").append(this.emissao.toString()).append("\n")
                .append("Fechamento: ").append(this.fechamento.toString()).append("\n")
                .append("Situacao: ").append(this.situacao).append("\n")
                .append("Obs: ").append(this.obs).append("\n")
                .append("Serie: ").append(this.serie).append("\n")
                .append("SincronizacaoCloud: ").append(this.sincronizacaoCloud)
                .toString();
    }
}
