-- Stand-ins for the maker's Oracle packages that the DAOs call (not in the first commit), as
-- MariaDB ORACLE-mode packages: each takes the parameters its call passes and does the work its
-- name and callers make plain.
SET sql_mode=ORACLE;
DELIMITER //
DELIMITER ;

-- issue 10
DELIMITER //
-- stand-in: next key per table, kept as a counter row of APP_PKGENERATER
CREATE OR REPLACE PACKAGE pk_genid AS
	FUNCTION nav(p_table VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_genid AS
	FUNCTION nav(p_table VARCHAR2) RETURN VARCHAR2 AS
		v NUMBER;
	BEGIN
		SELECT MAX(PKGENERATERVALUE) INTO v FROM APP_PKGENERATER WHERE TABLENAME = UPPER(p_table);
		IF v IS NULL THEN
			v := 100000001;
			INSERT INTO APP_PKGENERATER (PKGENERATERNAME, PKGENERATERVALUE, TABLENAME) VALUES (UPPER(p_table), v, UPPER(p_table));
		ELSE
			v := v + 1;
			UPDATE APP_PKGENERATER SET PKGENERATERVALUE = v WHERE TABLENAME = UPPER(p_table);
		END IF;
		RETURN v;
	END;
END;
//
-- stand-in: a new temporary data id for (use, session, operator)
CREATE OR REPLACE PACKAGE p_pk_tmpmgt AS
	PROCEDURE pro_gentmp(p_used VARCHAR2, p_sessid VARCHAR2, p_operid VARCHAR2, p_tmpdataid OUT VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY p_pk_tmpmgt AS
	PROCEDURE pro_gentmp(p_used VARCHAR2, p_sessid VARCHAR2, p_operid VARCHAR2, p_tmpdataid OUT VARCHAR2) AS
	BEGIN
		p_tmpdataid := pk_genid.nav('TMPDATA');
	END;
END;
//
-- stand-in: an operator's organization (ADM_CLASS_OPER), walked up to a data level
CREATE OR REPLACE PACKAGE pk_bascode AS
	FUNCTION fun_getorgidbyoperidlevel(p_operid VARCHAR2, p_level VARCHAR2) RETURN VARCHAR2;
	FUNCTION fun_getstatorgidbyoperid(p_operid VARCHAR2) RETURN VARCHAR2;
	FUNCTION fun_getstatorgidbyorgid(p_orgid VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_bascode AS
	FUNCTION fun_getorgidbyoperidlevel(p_operid VARCHAR2, p_level VARCHAR2) RETURN VARCHAR2 AS
		v_id VARCHAR2(50);
		v_parent VARCHAR2(50);
		v_level VARCHAR2(10);
		i NUMBER := 0;
	BEGIN
		v_id := fun_getstatorgidbyoperid(p_operid);
		WHILE v_id IS NOT NULL AND i < 50 LOOP
			SELECT MAX(P_CLASSDTLID), MAX(DATA_LEVEL) INTO v_parent, v_level FROM ADM_OPERCLASS_DATA WHERE CLASSDTLID = v_id;
			IF p_level IS NULL OR v_level = p_level THEN
				RETURN v_id;
			END IF;
			v_id := v_parent;
			i := i + 1;
		END LOOP;
		RETURN NULL;
	END;
	FUNCTION fun_getstatorgidbyoperid(p_operid VARCHAR2) RETURN VARCHAR2 AS
		v_id VARCHAR2(50);
	BEGIN
		SELECT MIN(o.CLASSDTLID) INTO v_id FROM ADM_CLASS_OPER o JOIN ADM_OPERCLASS_DATA d ON d.CLASSDTLID = o.CLASSDTLID
			JOIN ADM_OPERCLASS c ON c.OPERCLASSID = d.OPERCLASSID WHERE o.OPERID = p_operid AND c.OPERCLASSCD = 'ORGANIZATION';
		RETURN v_id;
	END;
	FUNCTION fun_getstatorgidbyorgid(p_orgid VARCHAR2) RETURN VARCHAR2 AS
	BEGIN
		RETURN p_orgid;
	END;
END;
//
-- stand-in: an operator's configured value (no operator configuration is kept here)
CREATE OR REPLACE PACKAGE pk_pri AS
	FUNCTION fun_getoperconfig_value(p_operid VARCHAR2, p_name VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_pri AS
	FUNCTION fun_getoperconfig_value(p_operid VARCHAR2, p_name VARCHAR2) RETURN VARCHAR2 AS
	BEGIN
		RETURN NULL;
	END;
END;
//
DELIMITER ;
