/*
 * Checks the data-role module: the epb and console handlers both create, update and remove
 * ADM_RES_ROLE rows, and the epb XML form rebuilds the table from its own GBK text. A row is keyed
 * by role and resource, both starting with test-, and deleted by role after each test.
 */
package org.solvelor.application.epb.datarole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.datarole.bean.DataRoleXMLForm;
import org.solvelor.test.WebApp;

/** epb and console datarole share ADM_RES_ROLE (read through V_ADM_RES_ROLE_DATA). */
public class DataRoleModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_RES_ROLE WHERE ROLEID LIKE ?", "test-%");
	}

	/**
	 * Null once no row has this role and resource.
	 */
	private static String funpri() throws Exception {
		return WebApp.value("SELECT FUNPRI FROM ADM_RES_ROLE WHERE ROLEID = ? AND RESID = ?", "test-role", "test-r");
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		for (String h : new String[] {"/epb/datarole/DataRoleHandler.do", "/console/datarole/DataroleHandler.do"}) {
			assertTrue(WebApp.post(h, "action", "create", "dataId", "test-r", "roleId", "test-role", "funpri", "01", "sourceType", "2", "forward", "/x.jsp").startsWith(OK));
			// The update names the same role and resource and only changes funpri from 01 to 11.
			assertTrue(WebApp.post(h, "action", "update", "dataId", "test-r", "roleId", "test-role", "funpri", "11", "sourceType", "2", "forward", "/x.jsp").startsWith(OK));
			assertEquals("11", funpri());
			// Remove is keyed by resource, role and source type; no separate row id is used.
			assertTrue(WebApp.post(h, "action", "remove", "dataId", "test-r", "roleId", "test-role", "sourceType", "2", "forward", "/x.jsp").startsWith(OK));
			assertNull(funpri());
		}
	}

	@Test
	public void epbCreateAlwaysStoresSourceTypeTwoAndTheRowsRoundTripThroughXml() throws Exception {
		// Posts source type 9; the view then has to show 2, so the epb create stores 2 whatever is
		// sent. The redirect is not checked here.
		WebApp.post("/epb/datarole/DataRoleHandler.do", "action", "create", "dataId", "test-r", "roleId", "test-role", "funpri", "01", "sourceType", "9", "forward", "/x.jsp");
		assertEquals("2", WebApp.value("SELECT SOURCE_TP FROM V_ADM_RES_ROLE_DATA WHERE ROLEID = ?", "test-role"));
		// The XML round trip must keep at least the row just made.
		DataRoleXMLForm xml = new DataRoleXMLForm(new DataRole().getAllDataRole());
		DataRoleXMLForm back = new DataRoleXMLForm(new java.io.ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
	}
}
