-- Schema of the application (Oracle 9i types; loaded into the MariaDB ORACLE-mode stand-in by
-- stubs/oracle/start-db.sh). One CREATE TABLE a table.
SET sql_mode=ORACLE;

CREATE TABLE APP_TRUNK (
	TRUNKID INT AUTO_INCREMENT PRIMARY KEY,
	TRUNKNAME VARCHAR2(100),
	TRUNKVALUE VARCHAR2(100)
);
