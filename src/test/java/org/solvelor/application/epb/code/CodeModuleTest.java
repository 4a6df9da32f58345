/*
 * Checks BAS_CODE, a tree of codes linked by P_CODEID. It covers create and update through the
 * handler, DWR remove, removal of a subtree and of a cycle, the chart of codes per category, and
 * the XML round trip. Code ids are generated, so rows are found by names starting with test-.
 * Categories added for the chart are cleaned by their code.
 */
package org.solvelor.application.epb.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.code.bean.CodeXMLForm;
import org.solvelor.application.epb.code.chart.CountCategoryCdChart;
import org.solvelor.test.WebApp;

public class CodeModuleTest {
	private static final String HANDLER = "/epb/code/CodeHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM BAS_CODE WHERE NAME LIKE ?", "test-%");
		WebApp.update("DELETE FROM BAS_CATEGORY WHERE CATEGORY_CD LIKE ?", "test-%");
	}

	private static String id(String name) throws Exception {
		return WebApp.value("SELECT CODE_ID FROM BAS_CODE WHERE NAME = ?", name);
	}

	@Test
	public void formPostsCreateAndUpdateAChildCodeAndDwrRemovesIt() throws Exception {
		// The root is seeded with TREEPATH 0`5 directly, without a parent.
		WebApp.update("INSERT INTO BAS_CODE (NAME, VALUE, TREEPATH) VALUES ('test-root', '1', '0`5')");
		String root = id("test-root");
		assertTrue(WebApp.post(HANDLER, "action", "create", "name", "test-a", "value", "2", "pCodeId", root, "enabled", "0",
				"favorite", "0", "sequence", "1", "forward", "/code.jsp").startsWith("/app/code.jsp?msg=0&msgd=0001"));
		String id = id("test-a");
		// The new child is expected to store the root's own TREEPATH, 0`5.
		assertEquals("0`5", WebApp.value("SELECT TREEPATH FROM BAS_CODE WHERE CODE_ID = ?", id));
		assertTrue(WebApp.post(HANDLER, "action", "update", "codeId", id, "name", "test-b", "value", "3", "pCodeId", root,
				"enabled", "0", "favorite", "0", "sequence", "1", "forward", "/code.jsp").startsWith("/app/code.jsp?msg=0&msgd=0001"));
		assertEquals("3", WebApp.value("SELECT VALUE FROM BAS_CODE WHERE CODE_ID = ?", id));
		// Path information for the code: element 0 joins the ids from root to code with a
		// backtick, and element 2 joins their names. For example, root 10 and code 11 give 10`11
		// and test-root`test-b.
		String[] info = new Code().getInfoByCodeId(id);
		assertEquals(root + "`" + id, info[0]);
		assertEquals("test-root`test-b", info[2]);
		assertTrue(WebApp.dwr("epb_CodeDWRHandler", "remove", WebApp.dwrObject("codeId", id)).contains("true"));
		assertNull(id("test-b"));
	}

	/**
	 * Inserts a code under the given parent and returns its generated id, so nested calls build a
	 * chain.
	 */
	private static String code(String name, String pCodeId) throws Exception {
		WebApp.update("INSERT INTO BAS_CODE (NAME, VALUE, P_CODEID) VALUES (?, '1', ?)", name, pCodeId);
		return id(name);
	}

	@Test
	public void removingARootRemovesItsTwoLevelsBelow() throws Exception {
		String root = code("test-root", "0");
		// Builds test-root, then test-child under it, then test-leaf under the child; test-other
		// is a second root that must survive.
		code("test-leaf", code("test-child", root));
		code("test-other", "0");
		assertTrue(WebApp.post(HANDLER, "action", "remove", "codeId", root, "forward", "/code.jsp").startsWith("/app/code.jsp?msg=0&msgd=0001"));
		assertEquals("0", WebApp.value("SELECT COUNT(*) FROM BAS_CODE WHERE NAME IN ('test-root', 'test-child', 'test-leaf')"));
		// Only test-other is left among the test- rows.
		assertEquals("test-other", WebApp.value("SELECT NAME FROM BAS_CODE WHERE NAME LIKE 'test-%'"));
	}

	@Test
	public void removingACodeOfACycleEnds() throws Exception {
		String a = code("test-a", "0");
		// b is created under a and then a is moved under b, so each is the other's parent.
		WebApp.update("UPDATE BAS_CODE SET P_CODEID = ? WHERE CODE_ID = ?", code("test-b", a), a);
		// Remove must return rather than walk the loop forever, and both rows must go.
		assertTrue(WebApp.post(HANDLER, "action", "remove", "codeId", a, "forward", "/code.jsp").startsWith("/app/code.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT NAME FROM BAS_CODE WHERE NAME LIKE 'test-%'"));
	}

	@Test
	public void chartCountsTheCodesOfEachCategoryAndXmlRoundTrips() throws Exception {
		WebApp.update("INSERT INTO BAS_CATEGORY (CATEGORY_CD, CATEGORY_NAME, CATEGORY_KIND) VALUES ('test-k', 'test-cat', '0')");
		// Links the code to the new category by its generated id.
		WebApp.update("INSERT INTO BAS_CODE (CATEGORY_ID, NAME, VALUE) VALUES (?, 'test-c', '1')",
				WebApp.value("SELECT CATEGORY_ID FROM BAS_CATEGORY WHERE CATEGORY_CD = 'test-k'"));
		assertTrue(new CountCategoryCdChart().getCountCategoryCdChart().contains("test-cat"));
		CodeXMLForm xml = new CodeXMLForm(new Code().getAllCode());
		CodeXMLForm back = new CodeXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-c"));
	}

	@Test
	public void chartCountsZeroForACategoryWithoutCodes() throws Exception {
		WebApp.update("INSERT INTO BAS_CATEGORY (CATEGORY_CD, CATEGORY_NAME, CATEGORY_KIND) VALUES ('test-e', 'test-empty', '0')");
		// A category with no codes still appears in the chart, with value 0 and a tooltip that
		// begins with its code in brackets followed by its name.
		assertTrue(new CountCategoryCdChart().getCountCategoryCdChart().contains("<set value='0' toolText='[test-e]test-empty,共0条' />"));
	}
}
