-- Stand-ins for the maker's Oracle packages that the DAOs call (not shipped with the code), as
-- MariaDB ORACLE-mode packages: each takes the parameters its call passes and does the work its
-- name and callers make plain.
SET sql_mode=ORACLE;

DELIMITER //
-- stand-in for the maker's workflow engine package: starts, moves, annotates, archives and removes workflow instances
CREATE OR REPLACE PACKAGE pk_wf AS
	PROCEDURE pro_init_workflow_instance(p_wfid VARCHAR2, p_userid VARCHAR2, p_dataid VARCHAR2, p_context VARCHAR2, p_wfinstid OUT VARCHAR2, p_acnodeid OUT VARCHAR2);
	PROCEDURE pro_start_op_flow(p_acnodeid VARCHAR2, p_nextnodeid VARCHAR2, p_nodestatid VARCHAR2, p_userid VARCHAR2, p_context VARCHAR2, p_newacnodeid OUT VARCHAR2);
	PROCEDURE pro_refuse(p_acnodeid VARCHAR2, p_userid VARCHAR2);
	PROCEDURE pro_draw(p_wfinstid VARCHAR2, p_userid VARCHAR2, p_acnodeid VARCHAR2);
	PROCEDURE pro_submit_postil(p_dataids VARCHAR2, p_userid VARCHAR2, p_wfinstid VARCHAR2, p_nodeopercodeid VARCHAR2, p_postil VARCHAR2, p_acnodeid VARCHAR2);
	PROCEDURE pro_delete_workflow(p_wfinstid VARCHAR2);
	PROCEDURE pro_cancel_workflow_instance(p_wfinstid VARCHAR2);
	FUNCTION fun_getNewNodeColor(p_wfinstid VARCHAR2, p_sortseq VARCHAR2) RETURN VARCHAR2;
	FUNCTION fun_getNodeColor(p_wfinstid VARCHAR2, p_wfnodeid VARCHAR2) RETURN VARCHAR2;
	FUNCTION fun_getwfinitiaterid(p_wfinstid VARCHAR2) RETURN NUMBER;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_wf AS
	-- Oracle's ORA-01403 for a SELECT INTO that finds no active node (MariaDB only warns and goes on)
	PROCEDURE raise_no_data_found AS
	BEGIN
		SIGNAL SQLSTATE '45000' SET MYSQL_ERRNO = 1329, MESSAGE_TEXT = 'ORA-01403: no data found';
	END;
	-- a new active node of the instance (WF_ACNODE, its id from that table's counter, never handed out twice) and its node log row,
	-- and its operators (WF_AC_OPER, each with its advice time, and the same rows in their log WF_OPER_INSTLOG): for a node sent
	-- back (p_back 1) those who had that node before; else those the instance names for the node (WF_INSTDEF_NODE_OPER), else
	-- those of the node definition (WF_DEFNODE_OPERCLASS: type 1 the operators of that class data row, other types DATAID), else p_userid
	FUNCTION new_node(p_wfinstid VARCHAR2, p_wfnodeid VARCHAR2, p_upnodeid VARCHAR2, p_upnodeacid VARCHAR2, p_userid VARCHAR2, p_back NUMBER) RETURN VARCHAR2 AS
		v_id NUMBER;
	BEGIN
		INSERT INTO WF_ACNODE (WFINSTID, WFNODEID, UPNODEID, UPNODEACID, TASKADVICETIME) VALUES (p_wfinstid, p_wfnodeid, p_upnodeid, p_upnodeacid, SYSDATE);
		v_id := LAST_INSERT_ID();
		INSERT INTO WF_NODE_INSTLOG (ACNODEID, WFINSTID, WFNODEID, UPNODEID, UPNODEACID, TASKADVICETIME) VALUES (v_id, p_wfinstid, p_wfnodeid, p_upnodeid, p_upnodeacid, SYSDATE);
		IF p_back = 1 THEN
			INSERT INTO WF_AC_OPER (ACNODEID, NODEOPERID, TASKADVICETIME) SELECT DISTINCT v_id, P.NODEOPERID, SYSDATE FROM WF_OPER_INSTLOG P, WF_NODE_INSTLOG L WHERE L.ACNODEID = P.ACNODEID AND L.WFINSTID = p_wfinstid AND L.WFNODEID = p_wfnodeid;
		ELSE
			INSERT INTO WF_AC_OPER (ACNODEID, NODEOPERID, TASKADVICETIME) SELECT DISTINCT v_id, NODEOPERID, SYSDATE FROM WF_INSTDEF_NODE_OPER WHERE WFINSTID = p_wfinstid AND WFNODEID = p_wfnodeid;
			IF SQL%ROWCOUNT = 0 THEN
				INSERT INTO WF_AC_OPER (ACNODEID, NODEOPERID, TASKADVICETIME) SELECT DISTINCT v_id, O.OPERID, SYSDATE FROM (SELECT DECODE(C.OPERCLASSTYPE, '1', A.OPERID, C.DATAID) OPERID FROM WF_DEFNODE_OPERCLASS C LEFT JOIN ADM_CLASS_OPER A ON C.OPERCLASSTYPE = '1' AND A.CLASSDTLID = C.DATAID WHERE C.WFNODEID = p_wfnodeid) O WHERE O.OPERID IS NOT NULL;
			END IF;
			IF SQL%ROWCOUNT = 0 AND p_userid IS NOT NULL THEN
				INSERT INTO WF_AC_OPER (ACNODEID, NODEOPERID, TASKADVICETIME) VALUES (v_id, p_userid, SYSDATE);
			END IF;
		END IF;
		INSERT INTO WF_OPER_INSTLOG (ACNODEID, NODEOPERID, TASKADVICETIME) SELECT ACNODEID, NODEOPERID, TASKADVICETIME FROM WF_AC_OPER WHERE ACNODEID = v_id;
		RETURN v_id;
	END;
	PROCEDURE pro_init_workflow_instance(p_wfid VARCHAR2, p_userid VARCHAR2, p_dataid VARCHAR2, p_context VARCHAR2, p_wfinstid OUT VARCHAR2, p_acnodeid OUT VARCHAR2) AS
		v_first NUMBER;
	BEGIN
		INSERT INTO WF_INSTANCE (WFID, INITOPERID, BEGINTIME, GEAREND, WFINSTCONTEXT) VALUES (p_wfid, p_userid, SYSDATE, '0', p_context);
		p_wfinstid := LAST_INSERT_ID();
		INSERT INTO WF_INST_APPDATA (WFINSTID, DATAID) VALUES (p_wfinstid, p_dataid);
		SELECT MIN(WFNODEID) INTO v_first FROM WF_DEFNODE WHERE WFID = p_wfid AND SORTSEQ = (SELECT MIN(SORTSEQ) FROM WF_DEFNODE WHERE WFID = p_wfid);
		p_acnodeid := new_node(p_wfinstid, v_first, NULL, NULL, p_userid, 0);
	END;
	PROCEDURE pro_start_op_flow(p_acnodeid VARCHAR2, p_nextnodeid VARCHAR2, p_nodestatid VARCHAR2, p_userid VARCHAR2, p_context VARCHAR2, p_newacnodeid OUT VARCHAR2) AS
		v_wfinstid NUMBER;
		v_wfnodeid NUMBER;
	BEGIN
		SELECT WFINSTID, WFNODEID INTO v_wfinstid, v_wfnodeid FROM WF_ACNODE WHERE ACNODEID = p_acnodeid;
		DELETE FROM WF_ACNODE WHERE ACNODEID = p_acnodeid;
		UPDATE WF_NODE_INSTLOG SET TASKCOMMITTIME = SYSDATE, CHGDATAPRI = p_nodestatid WHERE ACNODEID = p_acnodeid;
		UPDATE WF_AC_OPER SET TASKCOMMITTIME = SYSDATE, NODESTATID = p_nodestatid WHERE ACNODEID = p_acnodeid;
		UPDATE WF_OPER_INSTLOG SET TASKCOMMITTIME = SYSDATE WHERE ACNODEID = p_acnodeid;
		UPDATE WF_INSTANCE SET WFINSTCONTEXT = NVL(p_context, WFINSTCONTEXT) WHERE WFINSTID = v_wfinstid;
		p_newacnodeid := new_node(v_wfinstid, p_nextnodeid, v_wfnodeid, p_acnodeid, NULL, 0);
	EXCEPTION WHEN NO_DATA_FOUND THEN raise_no_data_found;
	END;
	PROCEDURE pro_refuse(p_acnodeid VARCHAR2, p_userid VARCHAR2) AS
		v_wfinstid NUMBER;
		v_wfnodeid NUMBER;
		v_upnodeid NUMBER;
		v_id VARCHAR2(20);
	BEGIN
		SELECT WFINSTID, WFNODEID, UPNODEID INTO v_wfinstid, v_wfnodeid, v_upnodeid FROM WF_ACNODE WHERE ACNODEID = p_acnodeid;
		DELETE FROM WF_ACNODE WHERE ACNODEID = p_acnodeid;
		UPDATE WF_NODE_INSTLOG SET TASKCOMMITTIME = SYSDATE WHERE ACNODEID = p_acnodeid;
		UPDATE WF_AC_OPER SET TASKCOMMITTIME = SYSDATE WHERE ACNODEID = p_acnodeid;
		UPDATE WF_OPER_INSTLOG SET TASKCOMMITTIME = SYSDATE WHERE ACNODEID = p_acnodeid;
		v_id := new_node(v_wfinstid, v_upnodeid, v_wfnodeid, p_acnodeid, NULL, 1);
	EXCEPTION WHEN NO_DATA_FOUND THEN raise_no_data_found;
	END;
	PROCEDURE pro_draw(p_wfinstid VARCHAR2, p_userid VARCHAR2, p_acnodeid VARCHAR2) AS
	BEGIN
		DELETE FROM WF_AC_OPER WHERE ACNODEID IN (SELECT ACNODEID FROM WF_ACNODE WHERE UPNODEACID = p_acnodeid AND WFINSTID = p_wfinstid);
		DELETE FROM WF_OPER_INSTLOG WHERE ACNODEID IN (SELECT ACNODEID FROM WF_ACNODE WHERE UPNODEACID = p_acnodeid AND WFINSTID = p_wfinstid);
		DELETE FROM WF_ACNODE WHERE UPNODEACID = p_acnodeid AND WFINSTID = p_wfinstid;
		DELETE FROM WF_NODE_INSTLOG WHERE UPNODEACID = p_acnodeid AND WFINSTID = p_wfinstid AND TASKCOMMITTIME IS NULL;
		INSERT INTO WF_ACNODE (ACNODEID, WFINSTID, WFNODEID, UPNODEID, UPNODEACID, TASKADVICETIME) SELECT ACNODEID, WFINSTID, WFNODEID, UPNODEID, UPNODEACID, TASKADVICETIME FROM WF_NODE_INSTLOG WHERE ACNODEID = p_acnodeid AND TASKCOMMITTIME IS NOT NULL;
		UPDATE WF_NODE_INSTLOG SET TASKCOMMITTIME = NULL WHERE ACNODEID = p_acnodeid;
		UPDATE WF_AC_OPER SET TASKCOMMITTIME = NULL WHERE ACNODEID = p_acnodeid;
		UPDATE WF_OPER_INSTLOG SET TASKCOMMITTIME = NULL WHERE ACNODEID = p_acnodeid;
	END;
	PROCEDURE pro_submit_postil(p_dataids VARCHAR2, p_userid VARCHAR2, p_wfinstid VARCHAR2, p_nodeopercodeid VARCHAR2, p_postil VARCHAR2, p_acnodeid VARCHAR2) AS
		v_rest VARCHAR2(4000) := p_dataids;
		v_pos NUMBER;
		v_dataid VARCHAR2(100);
		v_wfnodeid NUMBER;
	BEGIN
		SELECT WFNODEID INTO v_wfnodeid FROM WF_ACNODE WHERE ACNODEID = p_acnodeid;
		WHILE v_rest IS NOT NULL AND LENGTH(v_rest) > 0 LOOP
			v_pos := INSTR(v_rest, '`');
			IF v_pos = 0 THEN
				v_dataid := v_rest;
				v_rest := NULL;
			ELSE
				v_dataid := SUBSTR(v_rest, 1, v_pos - 1);
				v_rest := SUBSTR(v_rest, v_pos + 1);
			END IF;
			IF LENGTH(v_dataid) > 0 THEN
				INSERT INTO WF_OPERSTAT_INSTLOG (WFINSTID, ACNODEID, DATAID, NODEOPERID, NODEOPERCODEID, POSTIL, WFID, WFNODEID)
				SELECT p_wfinstid, p_acnodeid, v_dataid, p_userid, p_nodeopercodeid, p_postil, (SELECT WFID FROM WF_INSTANCE WHERE WFINSTID = p_wfinstid), v_wfnodeid FROM DUAL;
			END IF;
		END LOOP;
	EXCEPTION WHEN NO_DATA_FOUND THEN raise_no_data_found;
	END;
	PROCEDURE pro_delete_workflow(p_wfinstid VARCHAR2) AS
	BEGIN
		DELETE FROM WF_OPERSTAT_INSTLOG WHERE WFINSTID = p_wfinstid;
		DELETE FROM WF_OPER_INSTLOG WHERE ACNODEID IN (SELECT ACNODEID FROM WF_NODE_INSTLOG WHERE WFINSTID = p_wfinstid);
		DELETE FROM WF_AC_OPER WHERE ACNODEID IN (SELECT ACNODEID FROM WF_NODE_INSTLOG WHERE WFINSTID = p_wfinstid);
		DELETE FROM WF_NODE_INSTLOG WHERE WFINSTID = p_wfinstid;
		DELETE FROM WF_ACNODE WHERE WFINSTID = p_wfinstid;
		DELETE FROM WF_INSTDEF_NODE_OPER WHERE WFINSTID = p_wfinstid;
		DELETE FROM WF_INSTDEF_NODE WHERE WFINSTID = p_wfinstid;
		DELETE FROM WF_INST_APPDATA WHERE WFINSTID = p_wfinstid;
		DELETE FROM WF_INSTANCE WHERE WFINSTID = p_wfinstid;
	END;
	PROCEDURE pro_cancel_workflow_instance(p_wfinstid VARCHAR2) AS
	BEGIN
		pro_delete_workflow(p_wfinstid);
	END;
	-- colour of the node at a place in the instance's order: done, active or not reached
	FUNCTION fun_getNewNodeColor(p_wfinstid VARCHAR2, p_sortseq VARCHAR2) RETURN VARCHAR2 AS
		v_node NUMBER;
	BEGIN
		SELECT MIN(WFNODEID) INTO v_node FROM WF_INSTDEF_NODE WHERE WFINSTID = p_wfinstid AND SORTSEQ = p_sortseq;
		RETURN fun_getNodeColor(p_wfinstid, v_node);
	END;
	FUNCTION fun_getNodeColor(p_wfinstid VARCHAR2, p_wfnodeid VARCHAR2) RETURN VARCHAR2 AS
		v_open NUMBER;
		v_done NUMBER;
	BEGIN
		SELECT COUNT(CASE WHEN TASKCOMMITTIME IS NULL THEN 1 END), COUNT(TASKCOMMITTIME) INTO v_open, v_done FROM WF_NODE_INSTLOG WHERE WFINSTID = p_wfinstid AND WFNODEID = p_wfnodeid;
		IF v_open > 0 THEN
			RETURN 'red';
		ELSIF v_done > 0 THEN
			RETURN 'green';
		END IF;
		RETURN 'gray';
	END;
	-- the operator who started the workflow instance
	FUNCTION fun_getwfinitiaterid(p_wfinstid VARCHAR2) RETURN NUMBER AS
		v_id NUMBER;
	BEGIN
		SELECT MAX(INITOPERID) INTO v_id FROM WF_INSTANCE WHERE WFINSTID = p_wfinstid;
		RETURN v_id;
	END;
END;
//
-- stand-in for the maker's archiving package: moves an ended instance into the history tables
CREATE OR REPLACE PACKAGE pk_wf_end AS
	PROCEDURE pro_wf_end_a1_arch(p_wfinstid VARCHAR2, p_acnodeid VARCHAR2, p_nodestatid VARCHAR2, p_userid VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY pk_wf_end AS
	PROCEDURE pro_wf_end_a1_arch(p_wfinstid VARCHAR2, p_acnodeid VARCHAR2, p_nodestatid VARCHAR2, p_userid VARCHAR2) AS
	BEGIN
		UPDATE WF_NODE_INSTLOG SET TASKCOMMITTIME = SYSDATE, CHGDATAPRI = p_nodestatid WHERE ACNODEID = p_acnodeid;
		INSERT INTO HIS_WF_INSTLOG (WFINSTID, WFID, INITOPERID, BEGINTIME, ENDTIME, WFINSTCONTEXT) SELECT WFINSTID, WFID, INITOPERID, BEGINTIME, SYSDATE, WFINSTCONTEXT FROM WF_INSTANCE WHERE WFINSTID = p_wfinstid;
		INSERT INTO HIS_WF_NODE_INSTLOG (ACNODEID, WFINSTID, WFNODEID, UPNODEID, UPNODEACID, TASKADVICETIME, TASKACCEPTTIME, TASKCOMMITTIME, CONSUME, CHGDATAPRI) SELECT ACNODEID, WFINSTID, WFNODEID, UPNODEID, UPNODEACID, TASKADVICETIME, TASKACCEPTTIME, TASKCOMMITTIME, CONSUME, CHGDATAPRI FROM WF_NODE_INSTLOG WHERE WFINSTID = p_wfinstid;
		INSERT INTO HIS_WF_OPERSTAT_INSTLOG (WFINSTID, ACNODEID, DATAID, NODEOPERID, NODEOPERCODEID, POSTIL, WFID, WFNODEID) SELECT WFINSTID, ACNODEID, DATAID, NODEOPERID, NODEOPERCODEID, POSTIL, WFID, WFNODEID FROM WF_OPERSTAT_INSTLOG WHERE WFINSTID = p_wfinstid;
		INSERT INTO HIS_WF_OPER_INSTLOG (ACNODEID, NODEOPERID, WFINSTID) SELECT P.ACNODEID, P.NODEOPERID, L.WFINSTID FROM WF_OPER_INSTLOG P, WF_NODE_INSTLOG L WHERE L.ACNODEID = P.ACNODEID AND L.WFINSTID = p_wfinstid;
		pk_wf.pro_delete_workflow(p_wfinstid);
	END;
END;
//
-- stand-in for the maker's workflow lookup package: the id (resulttype VALUE) or else the name of the workflow with a code
CREATE OR REPLACE PACKAGE p_pk_wf AS
	PROCEDURE pro_getwfentrybywfcd(p_wfcd VARCHAR2, p_resulttype VARCHAR2, p_result OUT VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY p_pk_wf AS
	PROCEDURE pro_getwfentrybywfcd(p_wfcd VARCHAR2, p_resulttype VARCHAR2, p_result OUT VARCHAR2) AS
	BEGIN
		SELECT MIN(DECODE(p_resulttype, 'VALUE', WFID, WFNAME)) INTO p_result FROM WF_DEFINE WHERE WFCODE = p_wfcd;
	END;
END;
//
DELIMITER ;
DELIMITER //
-- stand-in for Oracle's built-in EMPTY_CLOB(): an empty CLOB value
CREATE OR REPLACE FUNCTION EMPTY_CLOB RETURN CLOB AS
BEGIN
	RETURN '';
END;
//
DELIMITER ;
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
DELIMITER //
-- stand-in for p_nc_sys: the database date as text, full (date and time) and short (date)
CREATE OR REPLACE PACKAGE p_nc_sys AS
	FUNCTION fun_date2charf(d DATE) RETURN VARCHAR2;
	FUNCTION fun_date2chars(d DATE) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY p_nc_sys AS
	FUNCTION fun_date2charf(d DATE) RETURN VARCHAR2 AS
	BEGIN
		RETURN TO_CHAR(d, 'YYYY-MM-DD HH24:MI:SS');
	END;
	FUNCTION fun_date2chars(d DATE) RETURN VARCHAR2 AS
	BEGIN
		RETURN TO_CHAR(d, 'YYYY-MM-DD');
	END;
END;
//
DELIMITER ;
DELIMITER //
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
-- stand-in for Oracle's built-in TO_NUMBER: the number that the text writes
CREATE OR REPLACE FUNCTION to_number(p_text VARCHAR2) RETURN NUMBER AS
BEGIN
	RETURN CAST(p_text AS DOUBLE);
END;
//
DELIMITER ;

DELIMITER //
-- stand-in: next key per table, kept as a counter row of APP_PKGENERATER; never below the table's
-- next AUTO_INCREMENT key, which the insert of a key handed out here moves past it
CREATE OR REPLACE PACKAGE pk_genid AS
	FUNCTION nav(p_table VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_genid AS
	FUNCTION nav(p_table VARCHAR2) RETURN VARCHAR2 AS
		v NUMBER;
		a NUMBER;
	BEGIN
		SELECT MAX(PKGENERATERVALUE) INTO v FROM APP_PKGENERATER WHERE TABLENAME = UPPER(p_table);
		SELECT NVL(MAX(AUTO_INCREMENT), 0) INTO a FROM information_schema.TABLES WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = LOWER(p_table);
		IF v IS NULL THEN
			v := GREATEST(100000001, a);
			INSERT INTO APP_PKGENERATER (PKGENERATERNAME, PKGENERATERVALUE, TABLENAME) VALUES (UPPER(p_table), v, UPPER(p_table));
		ELSE
			v := GREATEST(v + 1, a);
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
	PROCEDURE pro_get_treeinfo(p_code VARCHAR2, p_ids OUT VARCHAR2, p_values OUT VARCHAR2, p_names OUT VARCHAR2);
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
	-- stand-in: ids, values and names of the code and its parents up to the root, root first, `-separated
	PROCEDURE pro_get_treeinfo(p_code VARCHAR2, p_ids OUT VARCHAR2, p_values OUT VARCHAR2, p_names OUT VARCHAR2) AS
		c VARCHAR2(50) := p_code;
		v VARCHAR2(200);
		n VARCHAR2(200);
		p VARCHAR2(50);
		k NUMBER;
	BEGIN
		p_ids := NULL;
		p_values := NULL;
		p_names := NULL;
		LOOP
			SELECT COUNT(1) INTO k FROM BAS_CODE WHERE CODE_ID = c;
			EXIT WHEN k = 0;
			SELECT VALUE, NAME, P_CODEID INTO v, n, p FROM BAS_CODE WHERE CODE_ID = c;
			p_ids := c || CASE WHEN p_ids IS NULL THEN '' ELSE '`' || p_ids END;
			p_values := v || CASE WHEN p_values IS NULL THEN '' ELSE '`' || p_values END;
			p_names := n || CASE WHEN p_names IS NULL THEN '' ELSE '`' || p_names END;
			c := p;
		END LOOP;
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
DELIMITER //
-- Stand-in for the maker's pk_sync: copies a query mode between APP_SHOW_MODE and TMP_MYQRY and builds its SQL.
CREATE OR REPLACE PACKAGE pk_sync AS
	PROCEDURE pro_copytemplate(p_modenm VARCHAR2, p_sessionid VARCHAR2, p_crterid VARCHAR2, p_oldid VARCHAR2, p_newid OUT VARCHAR2);
	PROCEDURE pro_getmyqry2tmp_full(p_myqryid VARCHAR2, p_sessionid VARCHAR2, p_operid VARCHAR2, p_tshowmodeid OUT VARCHAR2);
	PROCEDURE pro_removetemplate(p_userid VARCHAR2, p_myqryid VARCHAR2);
	PROCEDURE pro_settmp2myqry(p_tshowmodeid VARCHAR2, p_operid VARCHAR2);
	PROCEDURE pro_getshowmodesqlstr(p_userid VARCHAR2, p_tshowmodeid VARCHAR2, p_stat OUT VARCHAR2, p_msg OUT VARCHAR2,
		p_s1 OUT VARCHAR2, p_s2 OUT VARCHAR2, p_s3 OUT VARCHAR2, p_s4 OUT VARCHAR2, p_s5 OUT VARCHAR2, p_s6 OUT VARCHAR2,
		p_s7 OUT VARCHAR2, p_s8 OUT VARCHAR2);
	PROCEDURE pro_resethomepage;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_sync AS
	PROCEDURE pro_copytemplate(p_modenm VARCHAR2, p_sessionid VARCHAR2, p_crterid VARCHAR2, p_oldid VARCHAR2, p_newid OUT VARCHAR2) AS
		v_myqryid NUMBER;
	BEGIN
		SELECT NVL(MAX(TSHOWMODEID), 0) + 1 INTO p_newid FROM TMP_MYQRY;
		SELECT GREATEST(NVL((SELECT MAX(MYQRYID) FROM TMP_MYQRY), 0), NVL((SELECT MAX(MYQRYID) FROM APP_SHOW_MODE), 0)) + 1 INTO v_myqryid FROM DUAL;
		INSERT INTO TMP_MYQRY (TSHOWMODEID, MYQRYID, CREATETIME, MODENM, DEFAULTMODE, COMM, WHERESTR, ORDERSTR, GID, TEMPLATEMARK,
			PUBLICMARK, HOLDID, FROMMYQRYID, CRTERID, SESSIONID)
			SELECT p_newid, v_myqryid, TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'), p_modenm, DEFAULTMODE, COMM, WHERESTR, ORDERSTR, GID,
				TEMPLATEMARK, PUBLICMARK, HOLDID, MYQRYID, p_crterid, p_sessionid FROM TMP_MYQRY WHERE TSHOWMODEID = p_oldid;
		INSERT INTO TMP_SHOW_DISPLAY (TSHOWMODEID, COLID, DISMK, DISSEQ)
			SELECT p_newid, COLID, DISMK, DISSEQ FROM TMP_SHOW_DISPLAY WHERE TSHOWMODEID = p_oldid;
	END;
	PROCEDURE pro_getmyqry2tmp_full(p_myqryid VARCHAR2, p_sessionid VARCHAR2, p_operid VARCHAR2, p_tshowmodeid OUT VARCHAR2) AS
	BEGIN
		SELECT NVL(MAX(TSHOWMODEID), 0) + 1 INTO p_tshowmodeid FROM TMP_MYQRY;
		INSERT INTO TMP_MYQRY (TSHOWMODEID, MYQRYID, CREATETIME, MODENM, DEFAULTMODE, COMM, WHERESTR, ORDERSTR, GID, TEMPLATEMARK,
			PUBLICMARK, HOLDID, FROMMYQRYID, CRTERID, SESSIONID)
			SELECT p_tshowmodeid, MYQRYID, CREATETIME, MODENM, DEFAULTMODE, COMM, WHERESTR, ORDERSTR, GID, TEMPLATEMARK,
				PUBLICMARK, HOLDID, MYQRYID, p_operid, p_sessionid FROM APP_SHOW_MODE WHERE MYQRYID = p_myqryid;
	END;
	PROCEDURE pro_removetemplate(p_userid VARCHAR2, p_myqryid VARCHAR2) AS
	BEGIN
		DELETE FROM APP_SHOW_QRY WHERE MYQRYID = p_myqryid;
		DELETE FROM APP_SHOW_MODE WHERE MYQRYID = p_myqryid AND (CRTERID = p_userid OR p_userid IS NULL);
	END;
	PROCEDURE pro_settmp2myqry(p_tshowmodeid VARCHAR2, p_operid VARCHAR2) AS
	BEGIN
		DELETE FROM APP_SHOW_MODE WHERE MYQRYID IN (SELECT MYQRYID FROM TMP_MYQRY WHERE TSHOWMODEID = p_tshowmodeid);
		INSERT INTO APP_SHOW_MODE (MYQRYID, MODENM, DEFAULTMODE, COMM, WHERESTR, ORDERSTR, GID, TEMPLATEMARK, PUBLICMARK, HOLDID,
			CRTERID, CREATETIME)
			SELECT MYQRYID, MODENM, DEFAULTMODE, COMM, WHERESTR, ORDERSTR, GID, TEMPLATEMARK, PUBLICMARK, HOLDID,
				NVL(p_operid, CRTERID), CREATETIME FROM TMP_MYQRY WHERE TSHOWMODEID = p_tshowmodeid;
	END;
	PROCEDURE pro_getshowmodesqlstr(p_userid VARCHAR2, p_tshowmodeid VARCHAR2, p_stat OUT VARCHAR2, p_msg OUT VARCHAR2,
		p_s1 OUT VARCHAR2, p_s2 OUT VARCHAR2, p_s3 OUT VARCHAR2, p_s4 OUT VARCHAR2, p_s5 OUT VARCHAR2, p_s6 OUT VARCHAR2,
		p_s7 OUT VARCHAR2, p_s8 OUT VARCHAR2) AS
	BEGIN
		SELECT '<SELECT>' || NVL(G.DEF_SLT, '*') || '</SELECT>', '<FROM>' || G.ENTITYNM || '</FROM>',
			'<WHERE>' || NVL(T.WHERESTR, G.DEF_WHERESTR) || '</WHERE>', '<ORDERBY>' || NVL(T.ORDERSTR, G.DEF_ORDERSTR) || '</ORDERBY>'
			INTO p_s1, p_s2, p_s3, p_s4
			FROM TMP_MYQRY T JOIN ADM_GRID G ON G.GID = T.GID WHERE T.TSHOWMODEID = p_tshowmodeid;
		p_stat := '0';
		p_s5 := ''; p_s6 := ''; p_s7 := ''; p_s8 := '';
	EXCEPTION WHEN NO_DATA_FOUND THEN
		p_stat := '1';
		p_msg := 'no show mode ' || p_tshowmodeid;
	END;
	-- resets every operator's home page; no home-page table here
	PROCEDURE pro_resethomepage AS
	BEGIN
		NULL;
	END;
END;
//
-- Stand-in for the maker's b_pk_datastat: sets the state (code of a category) of one data row.
CREATE OR REPLACE PACKAGE b_pk_datastat AS
	PROCEDURE pro_setappdatastat(p_appdataid VARCHAR2, p_categorycd VARCHAR2, p_statval VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY b_pk_datastat AS
	PROCEDURE pro_setappdatastat(p_appdataid VARCHAR2, p_categorycd VARCHAR2, p_statval VARCHAR2) AS
	BEGIN
		DELETE FROM APP_APPDATASTAT WHERE APPDATAID = p_appdataid
			AND STATID IN (SELECT CODE_ID FROM V_CODE WHERE CATEGORY_CD = p_categorycd);
		INSERT INTO APP_APPDATASTAT (APPDATAID, STATTYPEID, STATID, STATVAL, STATCHGTIME, STATTYPENAME, STATKIND)
			SELECT p_appdataid, CATEGORY_ID, CODE_ID, VALUE, TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'), p_categorycd, NULL
			FROM V_CODE WHERE CATEGORY_CD = p_categorycd AND VALUE = p_statval;
	END;
END;
//
DELIMITER ;
DELIMITER //
-- stand-in: Oracle's EMPTY_BLOB() gives an empty large object.
CREATE OR REPLACE FUNCTION EMPTY_BLOB RETURN BLOB AS BEGIN RETURN ''; END;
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

DELIMITER //
CREATE OR REPLACE PACKAGE p_pk_pri AS
	PROCEDURE pro_getaclbydataaclid(p_appdataid VARCHAR2, p_acltypenm VARCHAR2, p_acldataid VARCHAR2, p_pritype VARCHAR2, p_result OUT VARCHAR2);
	PROCEDURE pro_setacl_oper(p_appdataid VARCHAR2, p_operid VARCHAR2, p_pristr VARCHAR2);
	PROCEDURE pro_setacl_operclass(p_appdataid VARCHAR2, p_orgid VARCHAR2, p_type VARCHAR2, p_pristr VARCHAR2);
	PROCEDURE pro_setacl_signdata(p_appdataidstr VARCHAR2, p_signidstr VARCHAR2, p_signdatatp VARCHAR2, p_settype VARCHAR2, p_pristr VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY p_pk_pri AS
	-- stand-in: the access rows of APP_APPDATA_ACL; '0' when the data grants the right, else '1'
	PROCEDURE pro_getaclbydataaclid(p_appdataid VARCHAR2, p_acltypenm VARCHAR2, p_acldataid VARCHAR2, p_pritype VARCHAR2, p_result OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(1) INTO n FROM APP_APPDATA_ACL WHERE APPDATAID = p_appdataid AND ACLTYPENM = p_acltypenm AND ACLDATAID = p_acldataid AND INSTR(PRISTR, p_pritype) > 0;
		p_result := CASE WHEN n > 0 THEN '0' ELSE '1' END;
	END;
	PROCEDURE pro_setacl_operclass(p_appdataid VARCHAR2, p_orgid VARCHAR2, p_type VARCHAR2, p_pristr VARCHAR2) AS
	BEGIN
		DELETE FROM APP_APPDATA_ACL WHERE APPDATAID = p_appdataid AND ACLTYPENM = p_type AND ACLDATAID = p_orgid;
		INSERT INTO APP_APPDATA_ACL (APPDATAID, ACLTYPENM, ACLDATAID, PRISTR) VALUES (p_appdataid, p_type, p_orgid, p_pristr);
	END;
	PROCEDURE pro_setacl_oper(p_appdataid VARCHAR2, p_operid VARCHAR2, p_pristr VARCHAR2) AS
	BEGIN
		pro_setacl_operclass(p_appdataid, p_operid, 'OPERATOR', p_pristr);
	END;
	-- each data id and each sign id of the `-separated lists get the rights
	PROCEDURE pro_setacl_signdata(p_appdataidstr VARCHAR2, p_signidstr VARCHAR2, p_signdatatp VARCHAR2, p_settype VARCHAR2, p_pristr VARCHAR2) AS
		a VARCHAR2(4000) := p_appdataidstr || '`';
		s VARCHAR2(4000);
		d VARCHAR2(100);
		g VARCHAR2(100);
	BEGIN
		WHILE INSTR(a, '`') > 0 LOOP
			d := SUBSTR(a, 1, INSTR(a, '`') - 1);
			a := SUBSTR(a, INSTR(a, '`') + 1);
			s := p_signidstr || '`';
			WHILE LENGTH(d) > 0 AND INSTR(s, '`') > 0 LOOP
				g := SUBSTR(s, 1, INSTR(s, '`') - 1);
				s := SUBSTR(s, INSTR(s, '`') + 1);
				IF LENGTH(g) > 0 THEN
					pro_setacl_operclass(d, g, p_signdatatp, p_pristr);
				END IF;
			END LOOP;
		END LOOP;
	END;
END;
//
DELIMITER ;

DELIMITER //
CREATE OR REPLACE PACKAGE b_pk_bpel AS
	PROCEDURE pro_setnode(p_bpelid VARCHAR2, p_dataid VARCHAR2, p_bpelcode VARCHAR2, p_nodecd VARCHAR2, p_transstat VARCHAR2, p_orgid VARCHAR2, p_operid VARCHAR2, p_dielinedate VARCHAR2);
	PROCEDURE pro_setnode_auto(p_bpelid VARCHAR2, p_curdataid VARCHAR2, p_nextdataid VARCHAR2, p_bpelcode VARCHAR2, p_curnodecd VARCHAR2, p_nextnodecd VARCHAR2, p_orgid VARCHAR2, p_operid VARCHAR2, p_dielinedate VARCHAR2);
	PROCEDURE pro_bpelarch(p_bpelid VARCHAR2);
	PROCEDURE pro_setactioner(p_bpelid VARCHAR2, p_nodeid VARCHAR2, p_dataid VARCHAR2, p_operid VARCHAR2);
	PROCEDURE pro_addwaiter(p_bpelid VARCHAR2, p_nodeid VARCHAR2, p_dataid VARCHAR2, p_operid VARCHAR2);
	PROCEDURE pro_clrwaiter(p_bpelid VARCHAR2, p_nodeid VARCHAR2, p_dataid VARCHAR2);
	FUNCTION fun_getbpelidbyappdataid(p_appdataid VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY b_pk_bpel AS
	-- stand-in: the state of a data item at each node of its flow is one ADM_BPELSTAT row; waiters are ADM_BPELWAITER rows
	PROCEDURE pro_setnode(p_bpelid VARCHAR2, p_dataid VARCHAR2, p_bpelcode VARCHAR2, p_nodecd VARCHAR2, p_transstat VARCHAR2, p_orgid VARCHAR2, p_operid VARCHAR2, p_dielinedate VARCHAR2) AS
	BEGIN
		DELETE FROM ADM_BPELSTAT WHERE BPELID <=> p_bpelid AND APPDATAID = p_dataid AND BPELNODEID = p_nodecd;
		INSERT INTO ADM_BPELSTAT (BPELID, APPDATAID, BPELNODEID, TRANSSTAT, TRANORGID, TRANOPERID, DIELINEDATE)
			VALUES (p_bpelid, p_dataid, p_nodecd, p_transstat, p_orgid, p_operid, p_dielinedate);
	END;
	PROCEDURE pro_setnode_auto(p_bpelid VARCHAR2, p_curdataid VARCHAR2, p_nextdataid VARCHAR2, p_bpelcode VARCHAR2, p_curnodecd VARCHAR2, p_nextnodecd VARCHAR2, p_orgid VARCHAR2, p_operid VARCHAR2, p_dielinedate VARCHAR2) AS
	BEGIN
		pro_setnode(p_bpelid, p_nextdataid, p_bpelcode, p_nextnodecd, '0', p_orgid, p_operid, p_dielinedate);
	END;
	PROCEDURE pro_bpelarch(p_bpelid VARCHAR2) AS
	BEGIN
		UPDATE ADM_BPELSTAT SET FINISHTIME = SYSDATE WHERE BPELID = p_bpelid;
	END;
	PROCEDURE pro_setactioner(p_bpelid VARCHAR2, p_nodeid VARCHAR2, p_dataid VARCHAR2, p_operid VARCHAR2) AS
	BEGIN
		UPDATE ADM_BPELSTAT SET TRANOPERID = p_operid WHERE BPELID = p_bpelid AND APPDATAID = p_dataid;
	END;
	PROCEDURE pro_addwaiter(p_bpelid VARCHAR2, p_nodeid VARCHAR2, p_dataid VARCHAR2, p_operid VARCHAR2) AS
	BEGIN
		INSERT INTO ADM_BPELWAITER (BPELID, BPELNODEID, APPDATAID, WAITERID) VALUES (p_bpelid, p_nodeid, p_dataid, p_operid);
	END;
	PROCEDURE pro_clrwaiter(p_bpelid VARCHAR2, p_nodeid VARCHAR2, p_dataid VARCHAR2) AS
	BEGIN
		DELETE FROM ADM_BPELWAITER WHERE BPELID = p_bpelid AND BPELNODEID = p_nodeid AND APPDATAID = p_dataid;
	END;
	FUNCTION fun_getbpelidbyappdataid(p_appdataid VARCHAR2) RETURN VARCHAR2 AS
		r VARCHAR2(50);
	BEGIN
		SELECT MAX(BPELID) INTO r FROM ADM_BPELSTAT WHERE APPDATAID = p_appdataid;
		RETURN r;
	END;
END;
//
DELIMITER ;
