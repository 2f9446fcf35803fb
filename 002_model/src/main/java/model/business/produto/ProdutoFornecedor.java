/*
 * Mutable serializable bean linking one Fornecedor to one Produto, holding both as object
 * references. It also carries vlrUltCompra, a barcode string and the three integer attributes
 * tipoFornecedor, prazoMedioEntrega and nivelQualidade, and data as a java.sql.Date. Accessors are
 * plain and do no checks. hashCode is not overridden, so hashing is by identity.
 */
package model.business.produto;

import java.io.Serializable;
import java.sql.Date;

import model.business.cotacao.Fornecedor;

	public class ProdutoFornecedor implements Serializable {
		private static final long serialVersionUID = 1L;
		
		 private int id;
		 /**
		  * Both references start null, so callers reading through getFornecedor or getProduto must
		  * handle a link that is not yet set.
		  */
		 private Fornecedor fornecedor;
		 private Produto produto;
		 private double vlrUltCompra;
		 private String codigoBarras;
		 private int tipoFornecedor;
		 private int  prazoMedioEntrega;
		 private int nivelQualidade;
		 private Date data;
		 
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		
		
		public Fornecedor getFornecedor() {
			return fornecedor;
		}
		public void setFornecedor(Fornecedor fornecedor) {
			this.fornecedor = fornecedor;
		}
		public Produto getProduto() {
			return produto;
		}
		
		public void setProduto(Produto produto) {
			this.produto = produto;
		}
		public double getVlrUltCompra() {
			return vlrUltCompra;
		}
		public void setVlrUltCompra(double vlrUltCompra) {
			this.vlrUltCompra = vlrUltCompra;
		}
		public String getCodigoBarras() {
			return codigoBarras;
		}
		public void setCodigoBarras(String codigoBarras) {
			this.codigoBarras = codigoBarras;
		}
		public int getTipoFornecedor() {
			return tipoFornecedor;
		}
		public void setTipoFornecedor(int tipoFornecedor) {
			this.tipoFornecedor = tipoFornecedor;
		}
		public int getPrazoMedioEntrega() {
			return prazoMedioEntrega;
		}
		public void setPrazoMedioEntrega(int prazoMedioEntrega) {
			this.prazoMedioEntrega = prazoMedioEntrega;
		}
		public int getNivelQualidade() {
			return nivelQualidade;
		}
		public void setNivelQualidade(int nivelQualidade) {
			this.nivelQualidade = nivelQualidade;
		}
		public Date getData() {
			return data;
		}
		public void setData(Date data) {
			this.data = data;
		}

	}
