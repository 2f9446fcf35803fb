package resources;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import sys.util.AES;

public class DataAccess {
	private static final String url = "jdbc:mysql://db.example";
	private static final String user = "DB_USER";
	private static final String password = "DB_PASSWORD"; 
	private static final String banco= "self";	
	
	public static Connection getConnection() throws SQLException { 
		try {  
			Class.forName ("com.mysql.jdbc.Driver"); 
		  } catch (ClassNotFoundException e) {
			  e.printStackTrace();		  
		  }  
		return DriverManager.getConnection(url+"/"+banco, user, password);
	}
	
	public static String getBanco() {
		return  banco+".";
	}
	
	public static String getKey() {
		AES aes = new AES();
		return aes.aesKey("AES_KEY_PLACEHOLDER"); 		
		}
}
