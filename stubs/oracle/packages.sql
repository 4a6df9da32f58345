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
-- stand-in for Oracle's built-in TO_DATE: reads the text as a date and time, whatever the format mask
CREATE OR REPLACE FUNCTION to_date(p_text VARCHAR2, p_format VARCHAR2) RETURN DATE AS
BEGIN
	RETURN CAST(p_text AS DATETIME);
END;
//
-- stand-in for Oracle's built-in MONTHS_BETWEEN: whole months from p_from to p_to
CREATE OR REPLACE FUNCTION months_between(p_to DATE, p_from DATE) RETURN NUMBER AS
BEGIN
	RETURN TIMESTAMPDIFF(MONTH, p_from, p_to);
END;
//
-- stand-in: p_nc_sys gives a date as text, in full (date and time) or short (date only)
CREATE OR REPLACE PACKAGE p_nc_sys AS
	FUNCTION fun_date2charf(p_date DATE) RETURN VARCHAR2;
	FUNCTION fun_date2chars(p_date DATE) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY p_nc_sys AS
	FUNCTION fun_date2charf(p_date DATE) RETURN VARCHAR2 AS
	BEGIN
		RETURN TO_CHAR(p_date, 'YYYY-MM-DD HH24:MI:SS');
	END;
	FUNCTION fun_date2chars(p_date DATE) RETURN VARCHAR2 AS
	BEGIN
		RETURN TO_CHAR(p_date, 'YYYY-MM-DD');
	END;
END;
//
DELIMITER ;
