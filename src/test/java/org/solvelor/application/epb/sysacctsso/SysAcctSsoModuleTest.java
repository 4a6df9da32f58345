/*
 * Exercises the SSO system-account module through the epb and console handlers: create, update and
 * remove of an account, plus linking and unlinking an operator. It also covers the DWR
 * updateOperId call and XML round trips for both the console Sysacctsso and the epb SysAcctSso
 * classes. Accounts are found by ACCTCD. Test rows use test- codes, which @After deletes.
 */
package org.solvelor.application.epb.sysacctsso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.sysacctsso.Sysacctsso;
import org.solvelor.application.console.sysacctsso.bean.SysacctssoXMLForm;
import org.solvelor.application.epb.sysacctsso.bean.SysAcctSsoForm;
import org.solvelor.application.epb.sysacctsso.bean.SysAcctSsoXMLForm;
import org.solvelor.test.WebApp;

public class SysAcctSsoModuleTest {
	/**
	 * Create never sends SSOACCTID. The tests read it back by ACCTCD and use it as the key for
	 * update, remove and linking.
	 */
	private static final String ID = "SELECT SSOACCTID FROM ADM_SYSACCT_SSO WHERE ACCTCD = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_SYSACCT_SSO WHERE ACCTCD LIKE ?", "test-%");
	}

	/**
	 * Update changes ACCTNM from a to b and enabled from 0 to 1. Its result carries the ssoacctid
	 * it updated. Remove is then confirmed by the code lookup returning null.
	 */
	private static void createUpdateRemove(String handler, String acctcd) throws Exception {
		assertTrue(WebApp.post(handler, "action", "create", "sysid", "990001", "acctcd", acctcd, "acctnm", "a", "enabled", "0",
				"forward", "/a.jsp").startsWith("/app/a.jsp?msg=0&msgd=0001"));
		String id = WebApp.value(ID, acctcd);
		assertEquals("/app/a.jsp?msg=0&msgd=0001&ssoacctid=" + id, WebApp.post(handler, "action", "update", "ssoacctid", id,
				"sysid", "990001", "acctcd", acctcd, "acctnm", "b", "enabled", "1", "forward", "/a.jsp"));
		assertEquals("b", WebApp.value("SELECT ACCTNM FROM V_ADM_SYSACCT_SSO WHERE SSOACCTID = ?", id));
		assertTrue(WebApp.post(handler, "action", "remove", "ssoacctid", id, "forward", "/a.jsp").startsWith("/app/a.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value(ID, acctcd));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveAnAccountThroughTheController() throws Exception {
		createUpdateRemove("/epb/sysacctsso/SysAcctSsoHandler.do", "test-e");
		createUpdateRemove("/console/sysacctsso/SysacctssoHandler.do", "test-c");
	}

	@Test
	public void usersAreLinkedAndUnlinkedAndTheAccountsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO ADM_SYSACCT_SSO (SYSID, ACCTCD, ENABLED) VALUES (?, ?, ?)", 990001, "test-u", "0");
		String id = WebApp.value(ID, "test-u");
		String handler = "/console/sysacctsso/SysacctssoHandler.do";
		// Linking operator 990007 makes the view report HASUSER 1. Unlinking sends only the
		// account id and brings it back to 0.
		WebApp.post(handler, "action", "addUserId", "ssoacctid", id, "operid", "990007", "forward", "/a.jsp");
		assertEquals("1", WebApp.value("SELECT HASUSER FROM V_ADM_SYSACCT_SSO WHERE SSOACCTID = ?", id));
		WebApp.post(handler, "action", "removeUserId", "ssoacctid", id, "forward", "/a.jsp");
		assertEquals("0", WebApp.value("SELECT HASUSER FROM V_ADM_SYSACCT_SSO WHERE SSOACCTID = ?", id));
		// The DWR call sets OPERID to 990008 directly, and the table is checked rather than the
		// view.
		String reply = WebApp.dwr("epb_SysAcctSsoDWRHandler", "updateOperId", WebApp.dwrObject("ssoacctid", id, "operid", "990008"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("990008", WebApp.value("SELECT OPERID FROM ADM_SYSACCT_SSO WHERE SSOACCTID = ?", id));
		// Searching by system 990001 and code test-u matches only the one seeded account, so the
		// parsed XML has size 1.
		SysacctssoXMLForm xml = new SysacctssoXMLForm(new Sysacctsso().searchSysacctsso("990001", "test-u"));
		assertEquals(1, new SysacctssoXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK"))).getSize());
		// The epb class is built from an empty SysAcctSsoForm. Its full list must survive the GBK
		// round trip with the same size.
		SysAcctSsoXMLForm epb = new SysAcctSsoXMLForm(new SysAcctSso(new SysAcctSsoForm()).getAllSysAcctSso());
		assertEquals(epb.getSize(), new SysAcctSsoXMLForm(new ByteArrayInputStream(epb.toString().getBytes("GBK"))).getSize());
	}
}
