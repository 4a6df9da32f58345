/*
 * Exercises SSO system registration. A system is created, updated and removed through the epb and
 * console handlers, created once more through DWR, and the console Sysregsso list is round-tripped
 * through XML. Systems are looked up by SYSCD, and @After deletes the test- codes.
 */
package org.solvelor.application.epb.sysregsso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.sysregsso.Sysregsso;
import org.solvelor.application.console.sysregsso.bean.SysregssoXMLForm;
import org.solvelor.test.WebApp;

public class SysRegSsoModuleTest {
	/**
	 * Create never sends SYSID. It is read back by SYSCD and used as the key for update and
	 * remove.
	 */
	private static final String ID = "SELECT SYSID FROM ADM_SYSREGSSO WHERE SYSCD = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_SYSREGSSO WHERE SYSCD LIKE ?", "test-%");
	}

	/**
	 * Update changes sysnm from a to b and enabled from 0 to 1. The name is checked through the
	 * V_ADM_SYSREGSSO view.
	 */
	private static void createUpdateRemove(String handler, String syscd) throws Exception {
		assertTrue(WebApp.post(handler, "action", "create", "syscd", syscd, "sysnm", "a", "enabled", "0", "forward", "/r.jsp")
				.startsWith("/app/r.jsp?msg=0&msgd=0001"));
		String id = WebApp.value(ID, syscd);
		assertTrue(WebApp.post(handler, "action", "update", "sysid", id, "syscd", syscd, "sysnm", "b", "enabled", "1",
				"forward", "/r.jsp").startsWith("/app/r.jsp?msg=0&msgd=0001"));
		assertEquals("b", WebApp.value("SELECT SYSNM FROM V_ADM_SYSREGSSO WHERE SYSID = ?", id));
		assertTrue(WebApp.post(handler, "action", "remove", "sysid", id, "forward", "/r.jsp").startsWith("/app/r.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value(ID, syscd));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveASystemThroughTheController() throws Exception {
		createUpdateRemove("/epb/sysregsso/SysRegSsoHandler.do", "test-e");
		createUpdateRemove("/console/sysregsso/SysregssoHandler.do", "test-c");
	}

	@Test
	public void dwrCreatesASystemAndTheSystemsRoundTripThroughXml() throws Exception {
		// The DWR reply must contain true, and the row must then carry sysnm d.
		String reply = WebApp.dwr("epb_SysRegSsoDWRHandler", "create", WebApp.dwrObject("syscd", "test-d", "sysnm", "d", "enabled", "0"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("d", WebApp.value("SELECT SYSNM FROM ADM_SYSREGSSO WHERE SYSCD = ?", "test-d"));
		// The test-d row guarantees at least one system. The parsed list must match the original
		// in size.
		SysregssoXMLForm xml = new SysregssoXMLForm(new Sysregsso().getAllSysregsso());
		SysregssoXMLForm back = new SysregssoXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
