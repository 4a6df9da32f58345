/*
 * Checks the code-to-workflow relation handler end to end: form posts go through WebApp.post,
 * WebApp.value reads BAS_CODE_RELATION back, and the XML form of every relation is rebuilt from
 * its own GBK text. Each row the tests add carries a test- prefix, so the after-hook can remove
 * whatever a failed test left behind.
 */
package org.solvelor.application.epb.coderelationwfdefine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.coderelationwfdefine.bean.CodeRelationWfDefineXMLForm;
import org.solvelor.test.WebApp;

public class CodeRelationWfDefineModuleTest {
	/**
	 * All posts go to this one handler; the action field picks create or remove.
	 */
	private static final String HANDLER = "/epb/coderelationwfdefine/CodeRelationWfDefineHandler.do";

	/**
	 * The first delete finds relations through WF_DEFINE, so it has to run before the workflows
	 * themselves are deleted on the next line, or it would match nothing.
	 */
	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM BAS_CODE_RELATION WHERE DATA_ID IN (SELECT WFID FROM WF_DEFINE WHERE WFCODE LIKE ?)", "test-%");
		WebApp.update("DELETE FROM WF_DEFINE WHERE WFCODE LIKE ?", "test-%");
		WebApp.update("DELETE FROM BAS_CODE WHERE NAME LIKE ?", "test-%");
		WebApp.update("DELETE FROM BAS_CODE_RELATION WHERE CODE_ID LIKE ?", "test-%");
	}

	/** Removing (c1, d1) and (c2, d2) leaves (c1, d2) and (c2, d1). */
	@Test
	public void removeDeletesTheGivenPairsNotEveryPairingOfTheLists() throws Exception {
		// Builds the full cross product of four rows: (c1, d1), (c1, d2), (c2, d1) and (c2, d2).
		for (String c : new String[] { "test-c1", "test-c2" })
			for (String d : new String[] { "test-d1", "test-d2" })
				WebApp.update("INSERT INTO BAS_CODE_RELATION (CODE_ID, DATA_ID) VALUES (?, ?)", c, d);
		// The two comma lists are paired by position, so only (c1, d1) and (c2, d2) name rows to
		// delete; a success redirects to the forward page under /app with msg=0&msgd=0001.
		assertTrue(WebApp.post(HANDLER, "action", "remove", "codeId", "test-c1,test-c2", "dataId", "test-d1,test-d2", "forward", "/wf.jsp")
				.startsWith("/app/wf.jsp?msg=0&msgd=0001"));
		// Four rows minus the two named pairs leaves two.
		assertEquals("2", WebApp.value("SELECT COUNT(*) FROM BAS_CODE_RELATION WHERE CODE_ID LIKE ?", "test-%"));
		assertEquals("test-d2", WebApp.value("SELECT DATA_ID FROM BAS_CODE_RELATION WHERE CODE_ID = ?", "test-c1"));
		assertEquals("test-d1", WebApp.value("SELECT DATA_ID FROM BAS_CODE_RELATION WHERE CODE_ID = ?", "test-c2"));
	}

	@Test
	public void formPostsRelateACodeToAWorkflowAndXmlRoundTrips() throws Exception {
		WebApp.update("INSERT INTO WF_DEFINE (WFCODE, WFNAME) VALUES ('test-w', 'test-flow')");
		WebApp.update("INSERT INTO BAS_CODE (NAME, VALUE) VALUES ('test-n', '1')");
		String wf = WebApp.value("SELECT WFID FROM WF_DEFINE WHERE WFCODE = 'test-w'");
		String code = WebApp.value("SELECT CODE_ID FROM BAS_CODE WHERE NAME = 'test-n'");
		// The created relation uses the generated keys read back above, not names.
		assertTrue(WebApp.post(HANDLER, "action", "create", "codeId", code, "dataId", wf, "forward", "/wf.jsp")
				.startsWith("/app/wf.jsp?msg=0&msgd=0001"));
		// Serialises every relation to XML, then parses that text as GBK bytes; equal sizes show
		// that no row is lost on the way.
		CodeRelationWfDefineXMLForm xml = new CodeRelationWfDefineXMLForm(new CodeRelationWfDefine().getAllCodeRelationWfDefine());
		CodeRelationWfDefineXMLForm back = new CodeRelationWfDefineXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-flow"));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "codeId", code, "dataId", wf, "forward", "/wf.jsp")
				.startsWith("/app/wf.jsp?msg=0&msgd=0001"));
		// A null value means no row is left for the workflow.
		assertNull(WebApp.value("SELECT CODE_ID FROM BAS_CODE_RELATION WHERE DATA_ID = ?", wf));
	}
}
