/*
 * Tests ADM_RES_ROLE links between navigations and roles. Both handler families give and take a
 * menu, remove works on paired comma lists, rows round-trip through NavigationRoleXMLForm in GBK,
 * and the DWR call navAddRoles is checked. menu() reads the linked navigation name through
 * V_ADM_RES_ROLE_NAV for role 990201.
 */
package org.solvelor.application.epb.navigationrole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.application.console.navigationrole.NavigationRole;
import org.solvelor.application.console.navigationrole.bean.NavigationRoleXMLForm;
import org.solvelor.test.WebApp;

public class NavigationRoleModuleTest {
	/**
	 * Replies are compared on this prefix, and the create reply is cut to its length first.
	 */
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@Before
	public void rows() throws Exception {
		// Every test reuses the same fixed ids. The @After deletes keep one test's rows from
		// showing up in the next test's @Before.
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_CD, ROLE_NM) VALUES (?, ?, ?)", 990201, "test-nr", "role");
		WebApp.update("INSERT INTO ADM_NAV (NAVID, NAV_CD, NAV_NM) VALUES (?, ?, ?)", 990201, "test-nav", "menu");
	}

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_RES_ROLE WHERE ROLEID = ?", "990201");
		WebApp.update("DELETE FROM ADM_RES_ROLE WHERE ROLEID = ?", "990202");
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLEID IN (?, ?)", 990201, 990202);
		WebApp.update("DELETE FROM ADM_NAV WHERE NAVID = ?", 990201);
	}

	private static String menu() throws Exception {
		return WebApp.value("SELECT NAV_NM FROM V_ADM_RES_ROLE_NAV WHERE ROLEID = ? AND ROLE_NM = ?", "990201", "role");
	}

	@Test
	public void bothFamiliesGiveAndTakeAMenu() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/navigationrole/NavigationRoleHandler.do";
			assertEquals(OK, WebApp.post(handler, "action", "create", "navigationId", "990201", "roleId", "990201", "sourceType", "0",
					"forward", "/x.jsp").substring(0, OK.length()));
			assertEquals("menu", menu());
			WebApp.post(handler, "action", "remove", "navigationId", "990201", "roleId", "990201", "sourceType", "0", "forward", "/x.jsp");
			assertNull(menu());
		}
	}

	@Test
	public void removeTakesTheGivenPairsNotEveryPairing() throws Exception {
		// Four grants cover every pairing of resources 990201 and 990202 with roles 990201 and
		// 990202. Remove must take only the pairs at equal positions, leaving each role linked to
		// the other resource.
		String insert = "INSERT INTO ADM_RES_ROLE (RESID, ROLEID, SOURCE_TP) VALUES (?, ?, '0')";
		WebApp.update(insert, "990201", "990201");
		WebApp.update(insert, "990202", "990202");
		WebApp.update(insert, "990202", "990201");
		WebApp.update(insert, "990201", "990202");
		WebApp.post("/epb/navigationrole/NavigationRoleHandler.do", "action", "remove", "navigationId", "990201,990202",
				"roleId", "990201,990202", "sourceType", "0", "forward", "/x.jsp");
		assertEquals("990202", WebApp.value("SELECT RESID FROM ADM_RES_ROLE WHERE ROLEID = ?", "990201"));
		assertEquals("990201", WebApp.value("SELECT RESID FROM ADM_RES_ROLE WHERE ROLEID = ?", "990202"));
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO ADM_RES_ROLE (RESID, ROLEID, SOURCE_TP) VALUES (?, ?, ?)", "990201", "990201", "0");
		NavigationRoleXMLForm xml = new NavigationRoleXMLForm(new NavigationRole().getAllNavigationRole());
		// The text is encoded as GBK here, not UTF-8. Only the sizes are compared, with no
		// minimum.
		NavigationRoleXMLForm back = new NavigationRoleXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
	}

	@Test
	public void navAddRolesLinksTheNewRoleBesideOneAlreadyLinked() throws Exception {
		// Role 990201 is already linked. The count of 2 shows that 990202 was added and the
		// existing link was not duplicated.
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_CD, ROLE_NM) VALUES (?, ?, ?)", 990202, "test-nr2", "role2");
		WebApp.update("INSERT INTO ADM_RES_ROLE (RESID, ROLEID, SOURCE_TP) VALUES (?, ?, ?)", "990201", "990201", "0");
		String reply = WebApp.dwr("epb_NavigationRoleDWRHandler", "navAddRoles",
				WebApp.dwrObject("navigationId", "990201", "roleId", "990201,990202"), "string:test", "string:test");
		assertTrue(reply, reply.contains("true"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM ADM_RES_ROLE WHERE RESID = ?", "990201"));
	}
}
