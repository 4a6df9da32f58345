/*
 * Tests ADM_NAV entries through the epb NavigationPermissionHandler and the console
 * NavigationpermissionHandler, whose names differ in case. It then runs the console main and
 * round-trips all entries through NavigationpermissionXMLForm. Each loop pass grants role test-r
 * on the new entry before removing it.
 */
package org.solvelor.application.epb.navigationpermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.navigationpermission.Navigationpermission;
import org.solvelor.application.console.navigationpermission.NavigationpermissionTest;
import org.solvelor.application.console.navigationpermission.bean.NavigationpermissionXMLForm;
import org.solvelor.test.WebApp;

public class NavigationPermissionModuleTest {
	@After
	public void cleanUp() throws Exception {
		// Grants are deleted before the navigations. Entries named with the literal navigationName
		// are matched because the test- pattern does not cover them.
		WebApp.update("DELETE FROM ADM_RES_ROLE WHERE ROLEID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_NAV WHERE NAV_NM LIKE ? OR NAV_NM = ?", "test-%", "navigationName");
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveThroughTheController() throws Exception {
		// Two grants are inserted in total, one per family, so the final count of 1 shows that one
		// of the two removes left its grant.
		String[][] handlers = {{"epb", "NavigationPermissionHandler"}, {"console", "NavigationpermissionHandler"}};
		for (String[] h : handlers) {
			String handler = "/" + h[0] + "/navigationpermission/" + h[1] + ".do", name = "test-" + h[0];
			assertTrue(WebApp.post(handler, "action", "create", "navigationName", name, "url", "/u", "target", "_self",
					"navigationCode", "c1", "favoritesMark", "0", "defaultHomePageMark", "0", "forward", "/n.jsp").startsWith("/app/n.jsp?msg=0&msgd=0001"));
			// Create's reply is only checked by prefix, so the new NAVID is fetched by name and
			// used for the update and remove steps.
			String id = WebApp.value("SELECT NAVID FROM ADM_NAV WHERE NAV_NM = ?", name);
			assertEquals("/app/n.jsp?msg=0&msgd=0001&navigationId=" + id, WebApp.post(handler, "action", "update", "navigationId", id,
					"navigationName", name, "url", "/u2", "target", "_self", "navigationCode", "c1", "forward", "/n.jsp"));
			assertEquals("/u2", WebApp.value("SELECT NAV_URL FROM ADM_NAV WHERE NAVID = ?", id));
			WebApp.update("INSERT INTO ADM_RES_ROLE (RESID, ROLEID) VALUES (?, ?)", id, "test-r");
			assertEquals("/app/n.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "navigationId", id, "forward", "/n.jsp"));
			assertNull(WebApp.value("SELECT NAVID FROM ADM_NAV WHERE NAVID = ?", id));
		}
		// the console handler also takes the navigation's role grants away
		assertEquals("1", WebApp.value("SELECT COUNT(*) FROM ADM_RES_ROLE WHERE ROLEID = ?", "test-r"));
	}

	@Test
	public void mainRunsAndRowsRoundTripThroughXml() throws Exception {
		NavigationpermissionTest.main(new String[0]);
		WebApp.update("INSERT INTO ADM_NAV (NAV_NM, NAV_URL) VALUES (?, ?)", "test-x", "/x");
		NavigationpermissionXMLForm xml = new NavigationpermissionXMLForm(new Navigationpermission().getAllNavigationpermission());
		NavigationpermissionXMLForm back = new NavigationpermissionXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
