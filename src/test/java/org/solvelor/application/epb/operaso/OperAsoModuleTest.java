package org.solvelor.application.epb.operaso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class OperAsoModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_OPER_ASO WHERE ASOID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAndTheViewJoinsTheOperator() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERATOR (OPERID, USERNAME, LOGIN_NAME) VALUES (?, ?, ?)", 990301, "user", "test-u");
		String handler = "/epb/operaso/OperAsoHandler.do";
		assertEquals(OK + "&asoid=test-a", WebApp.post(handler, "action", "create", "asoid", "test-a", "islocked", "0", "operid", "990301",
				"passwdltchgtime", "2026-01-01", "forward", "/x.jsp"));
		WebApp.post(handler, "action", "update", "asoid", "test-a", "islocked", "1", "operid", "990301", "passwdltchgtime", "2026-01-02", "forward", "/x.jsp");
		assertEquals("1", WebApp.value("SELECT ISLOCKED FROM V_ADM_OPERATOR WHERE ASOID = ? AND LOGIN_NAME = ?", "test-a", "test-u"));
		assertEquals(OK, WebApp.post(handler, "action", "remove", "asoid", "test-a", "forward", "/x.jsp"));
		assertNull(WebApp.value("SELECT ASOID FROM ADM_OPER_ASO WHERE ASOID = ?", "test-a"));
	}
}
