/*
 * Organizations are stored as rows of ADM_OPERCLASS_DATA. The test creates, renames and removes
 * one through the controller. It reads the row through the V_ADM_OPERCLASS_DATA view with class
 * code ORGANIZATION, which proves the organization lands in that class. cleanUp deletes rows named
 * test-%, which covers both test-o and its new name test-p.
 */
package org.solvelor.application.console.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class OrgModuleTest {
	/**
	 * This redirect is expected after a create or remove; an update appends orgId to it.
	 */
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_OPERCLASS_DATA WHERE CLASSDTLNAME LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAnOrganizationOfTheOrganizationClass() throws Exception {
		String handler = "/console/org/OrgHandler.do";
		assertEquals(OK, WebApp.post(handler, "action", "create", "orgName", "test-o", "orgCode", "oc", "pOrgId", "0",
				"sortseq", "1", "enabled", "0", "orgLevel", "1", "forward", "/x.jsp"));
		// The id is generated, so the new row is looked up by its name.
		String id = WebApp.value("SELECT CLASSDTLID FROM ADM_OPERCLASS_DATA WHERE CLASSDTLNAME = ?", "test-o");
		assertEquals("test-o", WebApp.value("SELECT CLASSDTLNAME FROM V_ADM_OPERCLASS_DATA WHERE CLASSDTLID = ? AND OPERCLASSCD = ?", id, "ORGANIZATION"));
		assertEquals(OK + "&orgId=" + id, WebApp.post(handler, "action", "update", "orgId", id, "orgName", "test-p",
				"orgCode", "oc", "pOrgId", "0", "sortseq", "2", "enabled", "0", "orgLevel", "1", "forward", "/x.jsp"));
		assertEquals("test-p", WebApp.value("SELECT CLASSDTLNAME FROM V_ADM_OPERCLASS_DATA WHERE CLASSDTLID = ? AND OPERCLASSCD = ?", id, "ORGANIZATION"));
		assertEquals(OK, WebApp.post(handler, "action", "remove", "orgId", id, "forward", "/x.jsp"));
		assertNull(WebApp.value("SELECT CLASSDTLID FROM ADM_OPERCLASS_DATA WHERE CLASSDTLID = ?", id));
	}
}
