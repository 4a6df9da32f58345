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
	}

	private static String id(String code) throws Exception {
		return WebApp.value("SELECT FILTERID FROM V_ADM_GRID_FILTER WHERE FILTERCD = ?", code);
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String h = "/" + family + "/gridfilter/GridFilterHandler.do";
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
		WebApp.update("INSERT INTO ADM_GRID (GCD, GNM) VALUES (?, ?)", "test-g", "test-grid");
		String gid = WebApp.value("SELECT GID FROM ADM_GRID WHERE GCD = ?", "test-g");
		String reply = WebApp.dwr("epb_GridFilterDWRHandler", "create", WebApp.dwrObject("gid", gid, "filtercd", "test-b", "filternm", "n"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("test-grid", WebApp.value("SELECT GNM FROM V_ADM_GRID_FILTER WHERE FILTERCD = ?", "test-b"));
		GridFilterXMLForm xml = new GridFilterXMLForm(new GridFilter().getAllGridFilter());
		GridFilterXMLForm back = new GridFilterXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
	}
}
