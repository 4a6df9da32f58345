package org.solvelor.application.epb.wfinstnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfInstNodeModuleTest {
	private static final String INST = "9721";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_INSTDEF_NODE WHERE WFINSTID = ?", INST);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfinstnode/WfInstNodeHandler.do";
			assertTrue(WebApp.post(handler, "action", "create", "wfinstid", INST, "wfnodeid", "12", "jumpmark", "0", "routermark", "0",
					"sortseq", "1", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertTrue(WebApp.post(handler, "action", "update", "wfinstid", INST, "wfnodeid", "12", "jumpmark", "1", "routermark", "0",
					"sortseq", "2", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("2", WebApp.value("SELECT SORTSEQ FROM WF_INSTDEF_NODE WHERE WFINSTID = ? AND WFNODEID = ?", INST, "12"));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfinstid", INST, "wfnodeid", "12", "forward", "/x.jsp"));
			assertNull(WebApp.value("SELECT SORTSEQ FROM WF_INSTDEF_NODE WHERE WFINSTID = ?", INST));
		}
	}
}
