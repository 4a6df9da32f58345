/*
 * Runs the grid handlers of both families through create, update and remove. It then checks the
 * DWR SQL test and the XML round trip for both the epb and console grid forms. Grids are looked up
 * by their code, because the id is generated on insert, and every test row uses a test- code so
 * cleanUp removes it. The last test shows the console test action building a grid's SQL from its
 * entity, its default where clause and its default order.
 */
package org.solvelor.application.epb.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.grid.bean.GridXMLForm;
import org.solvelor.test.WebApp;

/** epb and console grid share ADM_GRID. */
public class GridModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_GRID WHERE GCD LIKE ?", "test-%");
	}

	/**
	 * Reads the generated id by code, and returns null once the row is gone.
	 */
	private static String id(String code) throws Exception {
		return WebApp.value("SELECT GID FROM ADM_GRID WHERE GCD = ?", code);
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String h = "/" + family + "/grid/GridHandler.do";
			assertTrue(WebApp.post(h, "action", "create", "gridCode", "test-a", "gridName", "n", "entityName", "ADM_GRID", "defaultWhereStr", "", "defaultOrderStr", "", "forward", "/x.jsp").startsWith(OK));
			// Update and remove need the id that the create produced, so it is read back between
			// the two posts.
			String id = id("test-a");
			assertTrue(WebApp.post(h, "action", "update", "gridId", id, "gridCode", "test-a", "gridName", "n2", "entityName", "ADM_GRID", "defaultWhereStr", "", "defaultOrderStr", "", "forward", "/x.jsp").startsWith(OK));
			assertEquals("n2", WebApp.value("SELECT GNM FROM ADM_GRID WHERE GID = ?", id));
			assertEquals(OK, WebApp.post(h, "action", "remove", "gridId", id, "forward", "/x.jsp"));
			assertNull(id("test-a"));
		}
	}

	@Test
	public void testSqlRunsTheGridsQueryAndTheRowsRoundTripThroughXml() throws Exception {
		// One grid is over a real table with valid clauses, the other names a missing table with
		// blank clauses. testSql must end its reply with true for the first grid and false for the
		// second.
		WebApp.update("INSERT INTO ADM_GRID (GCD, GNM, ENTITYNM, DEF_WHERESTR, DEF_ORDERSTR) VALUES (?, 'n', 'ADM_GRID', 'GID > 0', 'GCD')", "test-good");
		WebApp.update("INSERT INTO ADM_GRID (GCD, GNM, ENTITYNM, DEF_WHERESTR, DEF_ORDERSTR) VALUES (?, 'n', 'NO_SUCH_TABLE', ' ', ' ')", "test-bad");
		assertTrue(WebApp.dwr("epb_GridDWRHandler", "testSql", WebApp.dwrObject("gridId", id("test-good"))).contains("'0',true)"));
		assertTrue(WebApp.dwr("epb_GridDWRHandler", "testSql", WebApp.dwrObject("gridId", id("test-bad"))).contains("'0',false)"));
		// The epb form is rebuilt from its GBK text and must hold at least the two rows inserted
		// above. The console form, built from its own getAllGrid, must round-trip through toXML to
		// the same row count as the epb form, since both read the same table.
		GridXMLForm xml = new GridXMLForm(new Grid().getAllGrid());
		GridXMLForm back = new GridXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 2);
		assertEquals(xml.getSize(), back.toArrayList().size());
		org.solvelor.application.console.grid.bean.GridXMLForm console = new org.solvelor.application.console.grid.bean.GridXMLForm(
				new org.solvelor.application.console.grid.Grid().getAllGrid());
		assertEquals(xml.getSize(), new org.solvelor.application.console.grid.bean.GridXMLForm(console.toXML()).getSize());
	}

	/** The console test action hands the grid's SQL back to the page in one piece. */
	@Test
	public void theTestActionReturnsTheGridsSql() throws Exception {
		// The entity ADM_ROLE, the where clause ROLE_CD = 'x' and the order ROLE_NM combine into
		// the SELECT below. That SELECT comes back URL-encoded in UTF-8 as a testSql parameter
		// added to the usual redirect.
		WebApp.update("INSERT INTO ADM_GRID (GCD, GNM, ENTITYNM, DEF_WHERESTR, DEF_ORDERSTR) VALUES (?, 'n', 'ADM_ROLE', ?, 'ROLE_NM')", "test-sql", "ROLE_CD = 'x'");
		String sql = "SELECT * FROM ADM_ROLE WHERE ROLE_CD = 'x' ORDER BY ROLE_NM";
		assertEquals(OK + "&testSql=" + URLEncoder.encode(sql, "UTF-8"), WebApp.post("/console/grid/GridHandler.do", "action", "test", "gridId", id("test-sql"), "forward", "/x.jsp"));
	}
}
