/*
 * Tests workflow definitions through both controller families and DWR, including lookup by code,
 * the XML round trip, and the audit row written when a flow is removed. Flows use codes starting
 * with "test-". After each test those flows are deleted, along with the visit and audit rows of
 * session test-s.
 */
package org.solvelor.application.epb.wfdefine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfdefine.bean.WfDefineXMLForm;
import org.solvelor.test.WebApp;

public class WfDefineModuleTest {
	/**
	 * Finds a flow's WFID by its code, since the create request sends no id.
	 */
	private static final String ID = "SELECT WFID FROM WF_DEFINE WHERE WFCODE = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_DEFINE WHERE WFCODE LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADT_VISIT WHERE SESSIONID = ?", "test-s");
		WebApp.update("DELETE FROM LOG_ADT_DELETE WHERE SESSIONID = ?", "test-s");
	}

	private static void createUpdateRemove(String handler, String code) throws Exception {
		// Create with name a and disabled, update to name b and enabled, then remove. Only the
		// update reply echoes the wfid.
		assertTrue(WebApp.post(handler, "action", "create", "wfcode", code, "wfname", "a", "enabled", "0", "forward", "/w.jsp")
				.startsWith("/app/w.jsp?msg=0&msgd=0001"));
		String id = WebApp.value(ID, code);
		assertEquals("/app/w.jsp?msg=0&msgd=0001&wfid=" + id, WebApp.post(handler, "action", "update", "wfid", id, "wfcode", code,
				"wfname", "b", "enabled", "1", "forward", "/w.jsp"));
		assertEquals("b", WebApp.value("SELECT WFNAME FROM WF_DEFINE WHERE WFID = ?", id));
		assertEquals("/app/w.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfid", id, "forward", "/w.jsp"));
		assertNull(WebApp.value(ID, code));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveAFlowThroughTheController() throws Exception {
		createUpdateRemove("/epb/wfdefine/WfDefineHandler.do", "test-e");
		createUpdateRemove("/console/wfdefine/WfDefineHandler.do", "test-c");
	}

	@Test
	public void aFlowIsFoundByItsCodeRoundTripsThroughXmlAndItsRemovalIsAudited() throws Exception {
		String reply = WebApp.dwr("epb_WfDefineDWRHandler", "create", WebApp.dwrObject("wfcode", "test-d", "wfname", "d", "enabled", "0"));
		assertTrue(reply, reply.contains("true"));
		// Looking the flow up by code in the console family gives the same id as the direct query.
		assertEquals(WebApp.value(ID, "test-d"), new org.solvelor.application.console.wfdefine.WfDefine().getFlowIDByCode("test-d"));
		WfDefineXMLForm xml = new WfDefineXMLForm(new org.solvelor.application.console.wfdefine.WfDefine().getWfDefineByCode("test-d"));
		// The XML is encoded as GBK and parsed back, and must hold the one flow with that code.
		assertEquals(1, new WfDefineXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK"))).getSize());
		// A visit row for session test-s, which the removal below names as the session making the
		// change.
		WebApp.update("INSERT INTO ADT_VISIT (RCDID, OPERID, SESSIONID) VALUES (?, ?, ?)", "990001", "990005", "test-s");
		String id = WebApp.value(ID, "test-d");
		WebApp.dwr("epb_WfDefineDWRHandler", "remove", WebApp.dwrObject("wfid", id, "lstchgopersessid", "test-s"));
		assertNull(WebApp.value(ID, "test-d"));
		// The audit row for that session, under resource code WF_DEFINE, records the removed
		// flow's id in KEYWORDDESC.
		assertEquals(id, WebApp.value("SELECT KEYWORDDESC FROM LOG_ADT_DELETE WHERE SESSIONID = ? AND RESCD = 'WF_DEFINE'", "test-s"));
	}
}
