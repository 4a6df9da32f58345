/*
 * Tests granting grid filters to roles: form create and remove in both families, remove with
 * comma-separated id lists, and an XML round trip through the console classes. @Before seeds role
 * 990101, grid 990112 and filter 990114, so V_ADM_ROLE_FILTER can join the role, the grid name and
 * the filter name. cleanUp also clears links for role 990102, which exists only in link rows.
 */
package org.solvelor.application.epb.rolefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.application.console.rolefilter.bean.RoleFilterXMLForm;
import org.solvelor.test.WebApp;

public class RoleFilterModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@Before
	public void rows() throws Exception {
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_CD, ROLE_NM) VALUES (?, ?, ?)", 990101, "test-rf", "role");
		WebApp.update("INSERT INTO ADM_GRID (GID, GNM) VALUES (?, ?)", "990112", "grid");
		WebApp.update("INSERT INTO ADM_GRID_FILTER (FILTERID, GID, FILTERNM) VALUES (?, ?, ?)", "990114", "990112", "filter");
	}

	@After
	public void cleanUp() throws Exception {
		// Role 990102 and filter 990115 have no rows of their own; they appear only in links made
		// by the pair test.
		WebApp.update("DELETE FROM ADM_ROLE_FILTER WHERE ROLEID IN (?, ?)", "990101", "990102");
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLEID = ?", 990101);
		WebApp.update("DELETE FROM ADM_GRID_FILTER WHERE FILTERID = ?", "990114");
		WebApp.update("DELETE FROM ADM_GRID WHERE GID = ?", "990112");
	}

	private static String filter() throws Exception {
		return WebApp.value("SELECT FILTERNM FROM V_ADM_ROLE_FILTER WHERE ROLEID = ? AND GNM = ?", "990101", "grid");
	}

	@Test
	public void bothFamiliesGiveAndTakeAFilter() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/rolefilter/RoleFilterHandler.do";
			// Only the leading part of the location is compared; what follows the msg pair is not
			// asserted.
			assertEquals(OK, WebApp.post(handler, "action", "create", "filterId", "990114", "roleId", "990101", "forward", "/x.jsp").substring(0, OK.length()));
			assertEquals("filter", filter());
			WebApp.post(handler, "action", "remove", "filterId", "990114", "roleId", "990101", "forward", "/x.jsp");
			assertNull(filter());
		}
	}

	@Test
	public void removeTakesTheGivenPairsNotEveryPairing() throws Exception {
		String insert = "INSERT INTO ADM_ROLE_FILTER (FILTERID, ROLEID) VALUES (?, ?)";
		WebApp.update(insert, "990114", "990101");
		WebApp.update(insert, "990115", "990102");
		WebApp.update(insert, "990115", "990101");
		WebApp.update(insert, "990114", "990102");
		// The four links cover every pairing of 990114 and 990115 with 990101 and 990102. Posting
		// the two lists removes pairs by position, 990114 with 990101 and 990115 with 990102, and
		// the crossed pairs stay, as the next two checks show.
		WebApp.post("/epb/rolefilter/RoleFilterHandler.do", "action", "remove", "filterId", "990114,990115", "roleId", "990101,990102",
				"forward", "/x.jsp");
		assertEquals("990115", WebApp.value("SELECT FILTERID FROM ADM_ROLE_FILTER WHERE ROLEID = ?", "990101"));
		assertEquals("990114", WebApp.value("SELECT FILTERID FROM ADM_ROLE_FILTER WHERE ROLEID = ?", "990102"));
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO ADM_ROLE_FILTER (FILTERID, ROLEID) VALUES (?, ?)", "990114", "990101");
		RoleFilterXMLForm xml = new RoleFilterXMLForm(new org.solvelor.application.console.rolefilter.RoleFilter().getAllRoleFilter());
		RoleFilterXMLForm back = new RoleFilterXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		// Only the counts before and after the GBK round trip are compared.
		assertEquals(xml.getSize(), back.getSize());
	}
}
