/*
 * Opens JDBC connections to a MySQL database. It takes url, user and password from
 * /dataaccess.properties on the classpath, and falls back to the constants when the file or a key
 * is absent.
 */
package resources;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import sys.util.AES;

public class DataAccess {
	private static final String url = "jdbc:mysql://db.example";
	private static final String user = "DB_USER";
	private static final String password = "DB_PASSWORD"; 
	private static final String banco= "self";	
	private static final Properties cfg = new Properties();
	static {
		// A missing resource leaves cfg empty, and load errors are only printed, so class loading
		// does not fail here and the constants are used.
		try (InputStream in = DataAccess.class.getResourceAsStream("/dataaccess.properties")) {
			if (in != null) cfg.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static Connection getConnection() throws SQLException { 
		try {  
			Class.forName ("com.mysql.jdbc.Driver"); 
		  } catch (ClassNotFoundException e) {
			  e.printStackTrace();		  
		  }  
		// The schema name is appended after a slash, so a configured url must end at the host and
		// port.
		return DriverManager.getConnection(cfg.getProperty("url", url)+"/"+banco, cfg.getProperty("user", user), cfg.getProperty("password", password));
	}
	
	/**
	 * The trailing dot lets callers prefix table names with the schema.
	 */
	public static String getBanco() {
		return  banco+".";
	}
	
	public static String getKey() {
		AES aes = new AES();
		return aes.aesKey("AES_KEY_PLACEHOLDER"); 		
		}
}
