package org.solvelor.application.epb.coderelation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class CodeRelationModuleTest {
	private static final String HANDLER = "/epb/coderelation/CodeRelationHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM BAS_CODE_RELATION WHERE CODE_ID LIKE ?", "test-%");
	}

	private static String count() throws Exception {
		return WebApp.value("SELECT COUNT(1) FROM BAS_CODE_RELATION WHERE CODE_ID = ?", "test-c");
	}

	@Test
	public void formPostsRelateACodeToEachDataIdAndRemoveThem() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "codeId", "test-c", "dataId", "901`902", "forward", "/rel.jsp")
				.startsWith("/app/rel.jsp?msg=0&msgd=0001"));
		assertEquals("2", count());
		assertTrue(WebApp.post(HANDLER, "action", "remove", "codeId", "test-c", "dataId", "901", "forward", "/rel.jsp")
				.startsWith("/app/rel.jsp?msg=0&msgd=0001"));
		assertEquals("1", count());
	}
}
