-- Database self of resources.DataAccess on MariaDB/MySQL: the companies licensed for the Token
-- service (ind_ativo 'Y' or 'N', chave: the company's key). Re-runnable: mysql -uroot < self.sql
CREATE DATABASE IF NOT EXISTS self;
CREATE TABLE IF NOT EXISTS self.self_appservico (
	ID INT NOT NULL PRIMARY KEY,
	ind_ativo CHAR(1) NOT NULL DEFAULT 'N',
	chave VARCHAR(512)
);
