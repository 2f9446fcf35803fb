/*
 * Checks encrypted tokens and keys by decrypting the text with AES.aesDKey, splitting it on "|"
 * and testing the fields one by one. Field 1 must match an active row in self_appservico, field 6
 * must equal the version constant, and fields 0, 2 and 3, joined with slashes, must parse as a
 * yyyy/MM/dd date. validaToken also requires Apoio.dataDentroDiaCorrente on the fields. validaKey
 * instead requires field 1 to equal the caller's company id and the stored chave to equal the key.
 * Any exception, such as a token with fewer than seven fields, yields false.
 */
package resources;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import sys.util.AES;
import sys.util.Apoio;

public class Token {
	
	/**
	 * Field 6 of a decrypted token must equal this string exactly.
	 */
	private static final String version = "1.0";
	public Boolean validaToken(String token) {
		Apoio apoio = new Apoio();
		try {
			token = this.dKey(token);
		    // split takes a regular expression, so the pipe is escaped; unescaped, "|" would split
		    // between every character.
		    String[] result = token.split("\\|");
		    for (String s : result) {
		    	System.out.println(">" + s + "<");
		    }
		    
		    // The version is compared only when the company check passes, and a missing field 6
		    // throws and lands in the catch as false.
		    if(!(this.validaEmpresa(result[1])) 
		    		|| !(result[6].equals(version)))
		    	return false;
		    
		    // Only year, month and day are assembled here; the pattern checks the date part and no
		    // time fields.
		    String aaaaMMddhhmm = result[0] + "/" + result[2] + "/" + result[3];
		    if (!(apoio.dataValida(aaaaMMddhhmm, "yyyy/MM/dd"))
		    		|| !(apoio.dataDentroDiaCorrente(result)))
		    	return false;
		    else {
				return true;
		    }
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public Boolean validaKey(String key, String id_empresa) {
		Apoio apoio = new Apoio();
		try {
			String[] result = this.dKey(key).split("\\|");
		    for (String s : result) {
		    	System.out.println(">" + s + "<");
		    }
		    
		    // The company id the caller supplied must equal field 1 before the database lookup
		    // with the key is trusted.
		    if(!(result[1].equals(id_empresa))
		    		|| !(this.validaEmpresa(id_empresa,key))
		    		|| !(result[6].equals(version)))
		    	return false;
		    
		    String aaaaMMddhhmm = result[0] + "/" + result[2] + "/" + result[3];
		    if (!(apoio.dataValida(aaaaMMddhhmm, "yyyy/MM/dd"))) {
		    	return false;
		    }
		    else {
				return true;
		    }
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Counts rows in self_appservico whose ID matches and whose ind_ativo is "Y", with the table
	 * name prefixed by DataAccess.getBanco(). The result is true when the count read as text is
	 * not "0", and any exception is printed and leaves false.
	 */
	private Boolean  validaEmpresa(String id_empresa) {
		Boolean ativo = false;
		try {
	        Connection conn = DataAccess.getConnection();
	        StringBuilder SQL = new StringBuilder();
			SQL.append("SELECT count(*) FROM "+DataAccess.getBanco()+"self_appservico WHERE ID = ? AND ind_ativo = ?");
			PreparedStatement ppStm = conn.prepareStatement(SQL.toString());
			ppStm.setString(1, id_empresa);
			ppStm.setString(2, "Y");
			ResultSet rSet = ppStm.executeQuery();
			while (rSet.next()) {
				ativo = (rSet.getString(1).equals("0")) ? false : true;
				}
	        conn.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ativo;
	}
	
	private Boolean  validaEmpresa(String id_empresa, String key) {
		Boolean ativo = false;
		try {
	        Connection conn = DataAccess.getConnection();
	        StringBuilder SQL = new StringBuilder();
			SQL.append("SELECT count(*) FROM "+DataAccess.getBanco()+"self_appservico WHERE ID = ? AND ind_ativo = ? "
					+ "AND chave = ?");
			PreparedStatement ppStm = conn.prepareStatement(SQL.toString());
			ppStm.setString(1, id_empresa);
			ppStm.setString(2, "Y");
			// Spaces in the key are turned back into '+' before comparing with the chave column,
			// which matters when the key arrived through a URL query where '+' decodes as a space.
			ppStm.setString(3, key.replace(' ', '+'));
			ResultSet rSet = ppStm.executeQuery();
			while (rSet.next()) {
				ativo = (rSet.getString(1).equals("0")) ? false : true;
				}
	        conn.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ativo;
	}
	
	/**
	 * key and dKey each create a new AES and return aesKey or aesDKey for the text.
	 */
	public String key(String text) {
		AES aes = new AES();
		return aes.aesKey(text);
	}
	
	public String dKey(String text) {
		AES aes = new AES();
		return aes.aesDKey(text);
	}
}
