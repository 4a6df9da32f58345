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
	private static final String HANDLER = "/epb/coderelationwfdefine/CodeRelationWfDefineHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM BAS_CODE_RELATION WHERE DATA_ID IN (SELECT WFID FROM WF_DEFINE WHERE WFCODE LIKE ?)", "test-%");
		WebApp.update("DELETE FROM WF_DEFINE WHERE WFCODE LIKE ?", "test-%");
		WebApp.update("DELETE FROM BAS_CODE WHERE NAME LIKE ?", "test-%");
	}

	@Test
	public void formPostsRelateACodeToAWorkflowAndXmlRoundTrips() throws Exception {
		WebApp.update("INSERT INTO WF_DEFINE (WFCODE, WFNAME) VALUES ('test-w', 'test-flow')");
		WebApp.update("INSERT INTO BAS_CODE (NAME, VALUE) VALUES ('test-n', '1')");
		String wf = WebApp.value("SELECT WFID FROM WF_DEFINE WHERE WFCODE = 'test-w'");
		String code = WebApp.value("SELECT CODE_ID FROM BAS_CODE WHERE NAME = 'test-n'");
		assertTrue(WebApp.post(HANDLER, "action", "create", "codeId", code, "dataId", wf, "forward", "/wf.jsp")
				.startsWith("/app/wf.jsp?msg=0&msgd=0001"));
		CodeRelationWfDefineXMLForm xml = new CodeRelationWfDefineXMLForm(new CodeRelationWfDefine().getAllCodeRelationWfDefine());
		CodeRelationWfDefineXMLForm back = new CodeRelationWfDefineXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-flow"));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "codeId", code, "dataId", wf, "forward", "/wf.jsp")
				.startsWith("/app/wf.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT CODE_ID FROM BAS_CODE_RELATION WHERE DATA_ID = ?", wf));
	}
}
