/*
 * Tests grid filters in three ways. The handlers of both families create, update and remove a
 * filter. A DWR-created filter is read back through the view that joins it to its grid. The
 * console form turns a user's filters into an SQL condition. cleanUp removes filters, grids and
 * roles by their test- codes, and removes the role-filter and operator-role links by the fixed id
 * 990801; those links are deleted before the roles.
 */
package org.solvelor.application.epb.gridfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.gridfilter.bean.GridFilterXMLForm;
import org.solvelor.test.WebApp;

/** epb and console gridfilter share ADM_GRID_FILTER (read through V_ADM_GRID_FILTER, joined to ADM_GRID). */
public class GridFilterModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_GRID_FILTER WHERE FILTERCD LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_GRID WHERE GCD LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_ROLE_FILTER WHERE ROLEID = ?", "990801");
		WebApp.update("DELETE FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", "990801");
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLE_CD LIKE ?", "test-gf%");
	}

	/**
	 * Looks filters up by code through the view, and returns null once the filter is removed.
	 */
	private static String id(String code) throws Exception {
		return WebApp.value("SELECT FILTERID FROM V_ADM_GRID_FILTER WHERE FILTERCD = ?", code);
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String h = "/" + family + "/gridfilter/GridFilterHandler.do";
			// The body 1=1 is true for every row. The update changes only the name, which is then
			// read back.
			assertTrue(WebApp.post(h, "action", "create", "gid", "1", "filtercd", "test-a", "filternm", "n", "filterbody", "1=1", "chooseseq", "1", "forward", "/x.jsp").startsWith(OK));
			String id = id("test-a");
			assertTrue(WebApp.post(h, "action", "update", "filterId", id, "gid", "1", "filtercd", "test-a", "filternm", "n2", "filterbody", "1=1", "chooseseq", "1", "forward", "/x.jsp").startsWith(OK));
			assertEquals("n2", WebApp.value("SELECT FILTERNM FROM ADM_GRID_FILTER WHERE FILTERID = ?", id));
			assertTrue(WebApp.post(h, "action", "remove", "filterId", id, "forward", "/x.jsp").startsWith(OK));
			assertNull(id("test-a"));
		}
	}

	@Test
	public void theViewCarriesItsGridAndTheRowsRoundTripThroughXml() throws Exception {
		// A fresh grid with a known name, so the name carried by the view can be compared against
		// it.
		WebApp.update("INSERT INTO ADM_GRID (GCD, GNM) VALUES (?, ?)", "test-g", "test-grid");
		String gid = WebApp.value("SELECT GID FROM ADM_GRID WHERE GCD = ?", "test-g");
		String reply = WebApp.dwr("epb_GridFilterDWRHandler", "create", WebApp.dwrObject("gid", gid, "filtercd", "test-b", "filternm", "n"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("test-grid", WebApp.value("SELECT GNM FROM V_ADM_GRID_FILTER WHERE FILTERCD = ?", "test-b"));
		// Serialises all filters and parses the GBK text back; equal sizes show that no row was
		// dropped.
		GridFilterXMLForm xml = new GridFilterXMLForm(new GridFilter().getAllGridFilter());
		GridFilterXMLForm back = new GridFilterXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
	}

	/** A filter body with OR restricts only within the query's own conditions. */
	@Test
	public void aUsersFilterWithOrStaysInsideTheQuery() throws Exception {
		// Three roles: two named a and b whose codes are in the IN list counted below, and a
		// third, also named b, whose code lies outside that list.
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_CD, ROLE_NM) VALUES (?, ?, ?)", 990801, "test-gf1", "a");
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_CD, ROLE_NM) VALUES (?, ?, ?)", 990802, "test-gf2", "b");
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_CD, ROLE_NM) VALUES (?, ?, ?)", 990803, "test-gf-other", "b");
		// The filter body is a bare OR. It is linked to role 990801, which is linked to operator
		// 990801, and so becomes the condition appended to the count query.
		WebApp.update("INSERT INTO ADM_GRID_FILTER (GID, FILTERCD, FILTERBODY) VALUES (?, ?, ?)", "990801", "test-or", "ROLE_NM = 'a' OR ROLE_NM = 'b'");
		WebApp.update("INSERT INTO ADM_ROLE_FILTER (FILTERID, ROLEID) VALUES (?, ?)", id("test-or"), "990801");
		WebApp.update("INSERT INTO ADM_OPER_ROLE_PRI (ROLEID, OPERID) VALUES (?, ?)", "990801", "990801");
		// The returned text is appended straight after the IN list, so it must be empty or a
		// clause that can follow it. A count of 2 shows that the OR did not let the third role in
		// through ROLE_NM = 'b'.
		String condition = new org.solvelor.application.console.gridfilter.GridFilter().getConditionSQLByUserId("990801", "990801");
		assertEquals("2", WebApp.value("SELECT COUNT(*) FROM ADM_ROLE WHERE ROLE_CD IN ('test-gf1', 'test-gf2')" + condition));
	}
}
