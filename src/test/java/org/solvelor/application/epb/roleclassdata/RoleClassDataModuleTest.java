/*
 * Tests the link between a class data node and a role: form create and remove, reading through the
 * V_ADM_CLASSDTL_ROLE view, and a GBK round trip through XML. @Before seeds a node and a role,
 * both with id 990701, so the view can join them; @After deletes the link before the role and the
 * node.
 */
package org.solvelor.application.epb.roleclassdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.application.epb.roleclassdata.bean.RoleClassDataXMLForm;
import org.solvelor.test.WebApp;

public class RoleClassDataModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@Before
	public void rows() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERCLASS_DATA (CLASSDTLID, CLASSDTLNAME) VALUES (?, ?)", 990701, "test-data");
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_CD, ROLE_NM) VALUES (?, ?, ?)", 990701, "test-rcd", "role");
	}

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_CLASSDTL_ROLE WHERE ROLEID = ?", "990701");
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLEID = ?", 990701);
		WebApp.update("DELETE FROM ADM_OPERCLASS_DATA WHERE CLASSDTLID = ?", 990701);
	}

	/**
	 * Returns null once the link is gone, since the view then has no row for the role.
	 */
	private static String data() throws Exception {
		return WebApp.value("SELECT CLASSDTLNAME FROM V_ADM_CLASSDTL_ROLE WHERE ROLEID = ? AND ROLE_NM = ?", "990701", "role");
	}

	@Test
	public void formPostsGiveAndTakeAClassDataAndRowsRoundTripThroughXml() throws Exception {
		String handler = "/epb/roleclassdata/RoleClassDataHandler.do";
		// Create's location echoes both ids.
		assertEquals(OK + "&classdtlid=990701&roleid=990701", WebApp.post(handler, "action", "create", "classdtlid", "990701", "roleid", "990701", "forward", "/x.jsp"));
		assertEquals("test-data", data());
		// Only the row counts before and after the round trip are compared.
		RoleClassDataXMLForm xml = new RoleClassDataXMLForm(new RoleClassData().getAllRoleClassData());
		assertEquals(xml.getSize(), new RoleClassDataXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK"))).getSize());
		// Remove's location carries no ids.
		assertEquals(OK, WebApp.post(handler, "action", "remove", "classdtlid", "990701", "roleid", "990701", "forward", "/x.jsp"));
		assertNull(data());
	}
}
