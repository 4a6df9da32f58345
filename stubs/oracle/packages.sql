-- Stand-ins for the maker's Oracle packages that the DAOs call (not in the first commit), as
-- MariaDB ORACLE-mode packages: each takes the parameters its call passes and does the work its
-- name and callers make plain.
SET sql_mode=ORACLE;
DELIMITER //
DELIMITER ;
-- issue 13
DELIMITER //
-- stand-in: pk_genid.nav(table) gives the next key of a table, from one sequence
CREATE SEQUENCE SEQ_PK_GENID START WITH 1000 //
CREATE OR REPLACE PACKAGE pk_genid AS
	FUNCTION nav(p_table VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_genid AS
	FUNCTION nav(p_table VARCHAR2) RETURN VARCHAR2 AS
	BEGIN
		RETURN NEXTVAL(SEQ_PK_GENID) || '';
	END;
END;
//
-- stand-in: pk_mail.pro_sndmail_approper(operid) queues the approval mail for an operator; no mail queue here
CREATE OR REPLACE PACKAGE pk_mail AS
	PROCEDURE pro_sndmail_approper(p_operid VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY pk_mail AS
	PROCEDURE pro_sndmail_approper(p_operid VARCHAR2) AS
	BEGIN
		NULL;
	END;
END;
//
-- stand-in: pk_sync.pro_resethomepage() resets every operator's home page; no home-page table here
CREATE OR REPLACE PACKAGE pk_sync AS
	PROCEDURE pro_resethomepage;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_sync AS
	PROCEDURE pro_resethomepage AS
	BEGIN
		NULL;
	END;
END;
//
-- stand-in: pk_wf.fun_getwfinitiaterid(wfinstid) gives the operator who started a workflow instance; no workflow tables here
CREATE OR REPLACE PACKAGE pk_wf AS
	FUNCTION fun_getwfinitiaterid(p_wfinstid VARCHAR2) RETURN NUMBER;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_wf AS
	FUNCTION fun_getwfinitiaterid(p_wfinstid VARCHAR2) RETURN NUMBER AS
	BEGIN
		RETURN NULL;
	END;
END;
//
-- stand-in: p_pk_audit gives the visit log's record count and size in bytes, and its first and last times
CREATE OR REPLACE PACKAGE p_pk_audit AS
	PROCEDURE pro_getadtlogrcdinfo(p_count OUT VARCHAR2, p_bytes OUT VARCHAR2);
	PROCEDURE pro_getvisittimeinterval(p_first OUT VARCHAR2, p_last OUT VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY p_pk_audit AS
	PROCEDURE pro_getadtlogrcdinfo(p_count OUT VARCHAR2, p_bytes OUT VARCHAR2) AS
	BEGIN
		SELECT COUNT(*) || '', NVL(SUM(NVL(LENGTH(SESSIONID), 0) + NVL(LENGTH(BROSWERINFO), 0)
			+ NVL(LENGTH(IPADDRESS), 0) + NVL(LENGTH(OPERNAME), 0) + NVL(LENGTH(OSNAME), 0)
			+ NVL(LENGTH(OSUSER), 0) + 40), 0) || '' INTO p_count, p_bytes FROM ADT_VISIT;
	END;
	PROCEDURE pro_getvisittimeinterval(p_first OUT VARCHAR2, p_last OUT VARCHAR2) AS
	BEGIN
		SELECT TO_CHAR(MIN(LOGONTIME), 'YYYY-MM-DD HH24:MI:SS'), TO_CHAR(MAX(LOGONTIME), 'YYYY-MM-DD HH24:MI:SS')
			INTO p_first, p_last FROM ADT_VISIT;
	END;
END;
//
DELIMITER ;
