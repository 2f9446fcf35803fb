package model.business.jdbc;

/**
 * The database servers that ConfigSGBD can point at.
 */
public enum DriverJDBC {
	Firebird,
	MySQL
}
