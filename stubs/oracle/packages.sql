-- Stand-ins for the maker's Oracle packages that the DAOs call (not in the first commit), as
-- MariaDB ORACLE-mode packages: each takes the parameters its call passes and does the work its
-- name and callers make plain.
SET sql_mode=ORACLE;
DELIMITER //
DELIMITER ;
-- issue 6
DELIMITER //
-- stand-in: Oracle's EMPTY_BLOB()/EMPTY_CLOB() give an empty large object.
CREATE OR REPLACE FUNCTION EMPTY_BLOB RETURN BLOB AS BEGIN RETURN ''; END;
//
CREATE OR REPLACE FUNCTION EMPTY_CLOB RETURN CLOB AS BEGIN RETURN ''; END;
//
CREATE SEQUENCE IF NOT EXISTS PK_GENID_SEQ
//
-- stand-in: pk_genid.nav(table) gives the next key for that table (one sequence for all tables).
CREATE OR REPLACE PACKAGE pk_genid AS
	FUNCTION nav(p_table VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_genid AS
	FUNCTION nav(p_table VARCHAR2) RETURN VARCHAR2 AS
	BEGIN
		RETURN CAST(NEXTVAL(PK_GENID_SEQ) AS VARCHAR(40));
	END;
END;
//
-- stand-in: pk_audit keeps one audit check key a record (APP_DATACRCKEY, name rescd:pk); a record with no key counts as changed.
CREATE OR REPLACE PACKAGE pk_audit AS
	PROCEDURE pro_gencrckey(p_rescd VARCHAR2, p_pk VARCHAR2);
	PROCEDURE pro_copycrckey(p_pk VARCHAR2);
	FUNCTION fun_comparecrckey(p_rescd VARCHAR2, p_pk VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_audit AS
	PROCEDURE pro_gencrckey(p_rescd VARCHAR2, p_pk VARCHAR2) AS
	BEGIN
		DELETE FROM APP_DATACRCKEY WHERE DATACRCKEYNAME = p_rescd || ':' || p_pk;
		INSERT INTO APP_DATACRCKEY (DATACRCKEYNAME, DATACRCKEYVALUE) VALUES (p_rescd || ':' || p_pk, p_pk);
	END;
	PROCEDURE pro_copycrckey(p_pk VARCHAR2) AS
	BEGIN
		UPDATE APP_DATACRCKEY SET DATACRCKEYVALUE = p_pk WHERE DATACRCKEYNAME LIKE '%:' || p_pk;
	END;
	FUNCTION fun_comparecrckey(p_rescd VARCHAR2, p_pk VARCHAR2) RETURN VARCHAR2 AS
		n NUMBER;
	BEGIN
		SELECT COUNT(1) INTO n FROM APP_DATACRCKEY WHERE DATACRCKEYNAME = p_rescd || ':' || p_pk AND DATACRCKEYVALUE = p_pk;
		RETURN CASE WHEN n > 0 THEN '0' ELSE '1' END;
	END;
END;
//
DELIMITER ;
