-- Stand-ins for the maker's Oracle packages that the DAOs call (not in the first commit), as
-- MariaDB ORACLE-mode packages: each takes the parameters its call passes and does the work its
-- name and callers make plain.
SET sql_mode=ORACLE;
DELIMITER //
DELIMITER ;

-- issue 4
CREATE SEQUENCE IF NOT EXISTS SEQ_PK_GENID START WITH 1000000;
DELIMITER //
-- stand-in for Oracle's EMPTY_CLOB(): an empty text
CREATE OR REPLACE FUNCTION EMPTY_CLOB RETURN CLOB AS
BEGIN
	RETURN '';
END;
//
CREATE OR REPLACE PACKAGE pk_genid AS
	FUNCTION nav(tablename VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY pk_genid AS
	-- stand-in: the next key for a table, from one sequence
	FUNCTION nav(tablename VARCHAR2) RETURN VARCHAR2 AS
	BEGIN
		RETURN SEQ_PK_GENID.NEXTVAL || '';
	END;
END;
//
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

-- issue 5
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
CREATE OR REPLACE PACKAGE pk_bascode AS
	PROCEDURE pro_get_treeinfo(p_code VARCHAR2, p_ids OUT VARCHAR2, p_values OUT VARCHAR2, p_names OUT VARCHAR2);
END;
//
CREATE OR REPLACE PACKAGE BODY pk_bascode AS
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
DELIMITER ;
