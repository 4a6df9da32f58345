-- The template table of packagexxx.trunk, kept apart from ADM_ORACLE.sql, where console
-- util.SqlCreator takes the word in its name for the tablespace placeholder. Loaded into the
-- MariaDB ORACLE-mode stand-in by stubs/oracle/start-db.sh after ADM_ORACLE.sql.
SET sql_mode=ORACLE;

CREATE TABLE APP_TRUNK (
	TRUNKID INT AUTO_INCREMENT PRIMARY KEY,
	TRUNKNAME VARCHAR2(100),
	TRUNKVALUE VARCHAR2(100)
);
