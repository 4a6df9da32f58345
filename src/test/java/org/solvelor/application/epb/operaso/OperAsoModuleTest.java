/*
 * Exercises the operator-to-aso link module against a live database, through its form handler and
 * through its DWR handler. One test posts create, update and remove forms and checks the update
 * through the V_ADM_OPERATOR view, which joins the link to an operator row. The other test seeds
 * the linked code, resource, action and visit rows, calls unLock, and checks the audit keyword it
 * writes. Each row here uses a test- prefix or a fixed 9903xx id, so cleanUp can find it again.
 */
package org.solvelor.application.epb.operaso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class OperAsoModuleTest {
	/**
	 * The location expected after a successful post: the /x.jsp forward comes back under /app with
	 * this msg and msgd pair appended, and create also appends the asoid.
	 */
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		// Runs after every test, passed or failed, so the next run starts without these keys; each
		// delete matches only the test- prefix or the fixed ids seeded below.
		WebApp.update("DELETE FROM ADM_OPER_ASO WHERE ASOID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-%");
		WebApp.update("DELETE FROM LOG_ADT_APP WHERE APPDATAPK = ?", "990302");
		WebApp.update("DELETE FROM BAS_CODE WHERE CODE_ID = ?", 990303);
		WebApp.update("DELETE FROM ADT_RESOURCE WHERE ADTRESID = ?", "test-r");
		WebApp.update("DELETE FROM ADT_AP_RESOURCE WHERE ADTRESID = ?", "test-r");
		WebApp.update("DELETE FROM ADT_AP_RES_ACTION WHERE AP_ACTIONID = ?", "test-a");
		WebApp.update("DELETE FROM ADT_VISIT WHERE SESSIONID = ?", "test-s");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAndTheViewJoinsTheOperator() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERATOR (OPERID, USERNAME, LOGIN_NAME) VALUES (?, ?, ?)", 990301, "user", "test-u");
		String handler = "/epb/operaso/OperAsoHandler.do";
		assertEquals(OK + "&asoid=test-a", WebApp.post(handler, "action", "create", "asoid", "test-a", "islocked", "0", "operid", "990301",
				"passwdltchgtime", "2026-01-01", "forward", "/x.jsp"));
		// The update's location is not checked; its effect is checked next, with islocked going
		// from 0 to 1.
		WebApp.post(handler, "action", "update", "asoid", "test-a", "islocked", "1", "operid", "990301", "passwdltchgtime", "2026-01-02", "forward", "/x.jsp");
		assertEquals("1", WebApp.value("SELECT ISLOCKED FROM V_ADM_OPERATOR WHERE ASOID = ? AND LOGIN_NAME = ?", "test-a", "test-u"));
		// Unlike create's location, remove's location carries no asoid.
		assertEquals(OK, WebApp.post(handler, "action", "remove", "asoid", "test-a", "forward", "/x.jsp"));
		assertNull(WebApp.value("SELECT ASOID FROM ADM_OPER_ASO WHERE ASOID = ?", "test-a"));
	}

	@Test
	public void unlockLogsTheTargetUsersName() throws Exception {
		// These rows link by key: code 990303 serves as the action id and level, AP_RESID 990304
		// ties that action to resource test-r, whose RESCD is ADM_OPERATOR, and the visit row
		// holds session test-s, which is passed to unLock.
		WebApp.update("INSERT INTO BAS_CODE (CODE_ID, CATEGORY_ID, CATEGORY_CD, NAME, VALUE) VALUES (990303, 1051, '1051', 'unlock', 'OPER_UNLOCK')");
		WebApp.update("INSERT INTO ADT_RESOURCE (ADTRESID, RESCD, RESNM) VALUES (?, 'ADM_OPERATOR', 'operator')", "test-r");
		WebApp.update("INSERT INTO ADT_AP_RESOURCE (AP_RESID, ADTRESID) VALUES (990304, ?)", "test-r");
		WebApp.update("INSERT INTO ADT_AP_RES_ACTION (AP_ACTIONID, AP_RESID, ACTIONID, ACTIONLEVELID) VALUES (?, '990304', '990303', '990303')", "test-a");
		WebApp.update("INSERT INTO ADT_VISIT (SESSIONID) VALUES (?)", "test-s");
		// unLock gets an object with operid 990302 and realName target, followed by the session,
		// "1", a caller name and an IP as strings; the audit row is looked up by that operid.
		WebApp.dwr("epb_OperAsoDWRHandler", "unLock", WebApp.dwrObject("operid", "990302", "realName", "target"),
				"string:test-s", "string:1", "string:admin", "string:1.2.3.4");
		String keyword = WebApp.value("SELECT ACTIONKEYWORD FROM LOG_ADT_APP WHERE APPDATAPK = ?", "990302");
		// The keyword must end with the real name passed in (target), not the caller name admin;
		// the keyword itself is the failure message.
		assertTrue(keyword, keyword.endsWith("target"));
	}
}
