/*
 * Checks BAS_CATEGORY rows through the handler, the two pie charts built from category counts, and
 * XML serialisation of both the full list and an empty form. Rows carry category codes starting
 * with test-, which the cleanup matches.
 */
package org.solvelor.application.epb.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.category.bean.CategoryXMLForm;
import org.solvelor.application.epb.category.chart.CategoryKindCountChart;
import org.solvelor.application.epb.category.chart.CategoryTypeCountChart;
import org.solvelor.test.WebApp;

public class CategoryModuleTest {
	private static final String HANDLER = "/epb/category/CategoryHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM BAS_CATEGORY WHERE CATEGORY_CD LIKE ?", "test-%");
	}

	/**
	 * Returns the generated id for a code, or null once the row is gone.
	 */
	static String id(String code) throws Exception {
		return WebApp.value("SELECT CATEGORY_ID FROM BAS_CATEGORY WHERE CATEGORY_CD = ?", code);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "categoryCode", "test-a", "categoryName", "A", "categoryKind", "0",
				"categoryType", "1", "metadata", "1", "forward", "/cat.jsp").startsWith("/app/cat.jsp?msg=0&msgd=0001"));
		String id = id("test-a");
		// Update keeps the code and changes the name and kind, so the name read back by id proves
		// the change.
		assertTrue(WebApp.post(HANDLER, "action", "update", "categoryId", id, "categoryCode", "test-a", "categoryName", "B",
				"categoryKind", "1", "categoryType", "1", "metadata", "1", "forward", "/cat.jsp").startsWith("/app/cat.jsp?msg=0&msgd=0001"));
		assertEquals("B", WebApp.value("SELECT CATEGORY_NAME FROM BAS_CATEGORY WHERE CATEGORY_ID = ?", id));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "categoryId", id, "forward", "/cat.jsp").startsWith("/app/cat.jsp?msg=0&msgd=0001"));
		assertNull(id("test-a"));
	}

	@Test
	public void chartsCountTheCategoriesAndXmlRoundTrips() throws Exception {
		// Seeds one category of kind 1 so both charts have at least one row to count.
		WebApp.update("INSERT INTO BAS_CATEGORY (CATEGORY_CD, CATEGORY_NAME, CATEGORY_KIND) VALUES (?, 'T', '1')", "test-t");
		// Only the start of a set element is matched, because the counts depend on every category
		// in the table.
		assertTrue(new CategoryKindCountChart().getPie3DChart().contains("<set label='Tree' value='"));
		assertTrue(new CategoryTypeCountChart().getPie3DChart().contains("<set label='"));
		CategoryXMLForm xml = new CategoryXMLForm(new Category().getAllCategory());
		CategoryXMLForm back = new CategoryXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		// The list is read from the whole table, so only the presence of test-t is checked, not an
		// exact size.
		assertTrue(xml.toString().contains("test-t"));
	}

	@Test
	public void anEmptyFormRoundTripsAsAnEmptyList() throws Exception {
		// A form built with no list still prints XML that parses back to zero items.
		String empty = new CategoryXMLForm().toString();
		assertEquals(0, new CategoryXMLForm(new ByteArrayInputStream(empty.getBytes("GBK"))).getSize());
	}
}
