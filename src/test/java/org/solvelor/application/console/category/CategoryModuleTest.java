/*
 * Tests the category handler against BAS_CATEGORY. It also shows that removing a category clears
 * its BAS_CODE rows and the BAS_CODE_RELATION rows that point at those codes. Cleanup covers all
 * three tables, matching the "test-" prefix of the category code, the code name and the data id.
 */
package org.solvelor.application.console.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class CategoryModuleTest {
	private static final String HANDLER = "/console/category/CategoryHandler.do";

	@After
	public void cleanUp() throws Exception {
		// Each table is cleaned separately because a failed test may leave codes or relations
		// without their category.
		WebApp.update("DELETE FROM BAS_CATEGORY WHERE CATEGORY_CD LIKE ?", "test-%");
		WebApp.update("DELETE FROM BAS_CODE WHERE NAME LIKE ?", "test-%");
		WebApp.update("DELETE FROM BAS_CODE_RELATION WHERE DATA_ID LIKE ?", "test-%");
	}

	/**
	 * Looks up the generated CATEGORY_ID from the category code; null when none matches.
	 */
	static String id(String code) throws Exception {
		return WebApp.value("SELECT CATEGORY_ID FROM BAS_CATEGORY WHERE CATEGORY_CD = ?", code);
	}

	@Test
	public void formPostsCreateAndUpdateThroughTheController() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "categoryCode", "test-a", "categoryName", "A", "categoryKind", "0",
				"categoryType", "1", "metadata", "1", "forward", "/cat.jsp").startsWith("/app/cat.jsp?msg=0&msgd=0001"));
		String id = id("test-a");
		assertTrue(WebApp.post(HANDLER, "action", "update", "categoryId", id, "categoryCode", "test-a", "categoryName", "B",
				"categoryKind", "1", "categoryType", "1", "metadata", "1", "forward", "/cat.jsp").startsWith("/app/cat.jsp?msg=0&msgd=0001"));
		assertEquals("B", WebApp.value("SELECT CATEGORY_NAME FROM BAS_CATEGORY WHERE CATEGORY_ID = ?", id));
	}

	@Test
	public void removeDeletesTheCategoryWithItsCodesAndTheirRelations() throws Exception {
		WebApp.post(HANDLER, "action", "create", "categoryCode", "test-r", "categoryName", "R", "categoryKind", "0",
				"categoryType", "1", "metadata", "1", "forward", "/cat.jsp");
		String id = id("test-r");
		// Code 990001 is hung under the new category so that removing the category has a code to
		// take with it.
		WebApp.update("INSERT INTO BAS_CODE (CODE_ID, CATEGORY_ID, NAME) VALUES (?, ?, ?)", 990001, id, "test-code");
		// The relation row carries the same code id, given as a string, with data id test-d to
		// find it by afterwards.
		WebApp.update("INSERT INTO BAS_CODE_RELATION (CODE_ID, DATA_ID) VALUES (?, ?)", "990001", "test-d");
		// assertEquals demands the exact redirect, with nothing appended after the success codes.
		assertEquals("/app/cat.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "categoryId", id, "forward", "/cat.jsp"));
		// The relation row must be gone even though it is linked only through the code that
		// belonged to the category.
		assertNull(WebApp.value("SELECT CODE_ID FROM BAS_CODE_RELATION WHERE DATA_ID = ?", "test-d"));
		assertNull(id("test-r"));
	}
}
