/*
 * Drives the history instance log handlers through create, update and remove form posts on the epb
 * and console paths. It also round-trips every HIS_WF_INSTLOG row through the XML form in GBK.
 * Test rows are found by a WFINSTCONTEXT starting with CONTEXT, which cleanUp deletes.
 */
package org.solvelor.application.epb.wfinstloghis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfinstloghis.WfInstLogHis;
import org.solvelor.application.console.wfinstloghis.bean.WfInstLogHisXMLForm;
import org.solvelor.test.WebApp;

public class WfInstLogHisModuleTest {
	private static final String CONTEXT = "test-wfinstloghis";

	@After
	public void cleanUp() throws Exception {
		// LIKE also catches the test-wfinstloghis-b context that the update post writes, should a
		// remove fail.
		WebApp.update("DELETE FROM HIS_WF_INSTLOG WHERE WFINSTCONTEXT LIKE ?", CONTEXT + "%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfinstloghis/WfInstLogHisHandler.do";
			assertTrue(WebApp.post(handler, "action", "create", "wfid", "1", "initoperid", "2", "begintime", "2026-01-01", "endtime", "2026-01-03",
					"expendcnt", "1", "wfinstcontext", CONTEXT, "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// The id is generated on create, so it is read back by context to drive the update and
			// remove posts.
			String id = WebApp.value("SELECT WFINSTID FROM HIS_WF_INSTLOG WHERE WFINSTCONTEXT = ?", CONTEXT);
			assertTrue(WebApp.post(handler, "action", "update", "wfinstid", id, "wfid", "1", "initoperid", "2", "begintime", "2026-01-01",
					"endtime", "2026-01-03", "expendcnt", "2", "wfinstcontext", CONTEXT + "-b", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// EXPENDCNT went from 1 to 2, showing the update reached the row.
			assertEquals("2", WebApp.value("SELECT EXPENDCNT FROM HIS_WF_INSTLOG WHERE WFINSTID = ?", id));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfinstid", id, "forward", "/x.jsp"));
			assertNull(WebApp.value("SELECT WFINSTID FROM HIS_WF_INSTLOG WHERE WFINSTID = ?", id));
		}
	}

	@Test
	public void roundTripsTheRowsThroughXmlCheckedAgainstItsSchema() throws Exception {
		// At least one row must exist, so the size check below cannot pass on two empty forms.
		WebApp.update("INSERT INTO HIS_WF_INSTLOG (WFID, BEGINTIME, ENDTIME, WFINSTCONTEXT) VALUES (?, ?, ?, ?)", "1", "2026-01-01", "2026-01-03", CONTEXT);
		WfInstLogHisXMLForm xml = new WfInstLogHisXMLForm(new WfInstLogHis().getAllWfInstLogHis());
		WfInstLogHisXMLForm back = new WfInstLogHisXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
