-- Stand-ins for the maker's Oracle packages that the DAOs call (not in the first commit), as
-- MariaDB ORACLE-mode packages: each takes the parameters its call passes and does the work its
-- name and callers make plain.
SET sql_mode=ORACLE;
DELIMITER //
DELIMITER ;
-- issue 8
DELIMITER //
-- stand-in for Oracle's built-in EMPTY_CLOB(): an empty CLOB value
CREATE OR REPLACE FUNCTION EMPTY_CLOB RETURN CLOB AS
BEGIN
	RETURN '';
END;
//
DELIMITER ;
-- issue 9
DELIMITER //
-- stand-in: runs a database backup for an operator and records it in log_dbbackup
CREATE OR REPLACE PACKAGE p_pk_databack AS
	PROCEDURE pro_exec_dbback(p_operid VARCHAR2, p_bktype VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY p_pk_databack AS
	PROCEDURE pro_exec_dbback(p_operid VARCHAR2, p_bktype VARCHAR2) AS
	BEGIN
		INSERT INTO log_dbbackup (bkbegin_time, bkend_time, bkfilenm, bkfilepath, bktype, operid, expstatus)
		VALUES (TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'), TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'),
			CONCAT('adm_', TO_CHAR(SYSDATE, 'YYYYMMDDHH24MISS'), '.dmp'), '/backup', p_bktype, p_operid, '0');
	END;
END;
//
-- stand-in: deletes a model tree node and its children from tmp_modeltree; OUT: result code, message
CREATE OR REPLACE PACKAGE b_pk_model AS
	PROCEDURE pro_delmtree_nav(i_dataid VARCHAR2, o_code OUT VARCHAR2, o_msg OUT VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY b_pk_model AS
	PROCEDURE pro_delmtree_nav(i_dataid VARCHAR2, o_code OUT VARCHAR2, o_msg OUT VARCHAR2) AS
	BEGIN
		DELETE FROM tmp_modeltree WHERE p_dataid = i_dataid OR dataid = i_dataid;
		o_code := '0';
		o_msg := 'ok';
	END;
END;
//
-- stand-in: hands out a new temporary data id for (type, session, user)
CREATE OR REPLACE PACKAGE pk_tmpmgt AS
	PROCEDURE pro_gentmp(p_type VARCHAR2, p_sessionid VARCHAR2, p_userid VARCHAR2, o_tmpdataid OUT VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY pk_tmpmgt AS
	PROCEDURE pro_gentmp(p_type VARCHAR2, p_sessionid VARCHAR2, p_userid VARCHAR2, o_tmpdataid OUT VARCHAR2) AS
	BEGIN
		SELECT NVL(MAX(CAST(tmpdataid AS INTEGER)), 0) + 1 INTO o_tmpdataid FROM tmp_modeltree;
	END;
END;
//
DELIMITER ;
