/*
 * Checks the single sign-on token history. The controllers of both families create, update and
 * remove a row keyed by token, the epb DWR handler creates and removes one, and the console form
 * round-trips through UTF-8 XML. Each token is test- plus the family name, so the two passes never
 * collide and cleanUp finds them all by prefix.
 */
package org.solvelor.application.epb.hisssotoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.hisssotoken.HisssotokenTest;
import org.solvelor.application.console.hisssotoken.bean.HisssotokenXMLForm;
import org.solvelor.test.WebApp;

public class HisssotokenModuleTest {
	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM HIS_SSOTOKEN WHERE TOKEN LIKE ?", "test-%");
	}

	/**
	 * Returns null once the token's row is gone.
	 */
	private static String accid(String token) throws Exception {
		return WebApp.value("SELECT ACCID FROM HIS_SSOTOKEN WHERE TOKEN = ?", token);
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveThroughTheController() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String handler = "/" + family + "/hisssotoken/HisssotokenHandler.do", token = "test-" + family;
			// Create returns the plain redirect, while update appends the token it saved, so both
			// replies are compared in full.
			assertEquals("/app/t.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "token", token,
					"accid", "a1", "sessionid", "s1", "forward", "/t.jsp"));
			assertEquals("/app/t.jsp?msg=0&msgd=0001&token=" + token, WebApp.post(handler, "action", "update",
					"token", token, "accid", "a2", "sessionid", "s1", "forward", "/t.jsp"));
			assertEquals("a2", accid(token));
			// The redirect from remove is not checked; only the missing row is.
			WebApp.post(handler, "action", "remove", "token", token, "forward", "/t.jsp");
			assertNull(accid(token));
		}
	}

	@Test
	public void dwrCreatesAndRemoves() throws Exception {
		assertTrue(WebApp.dwr("epb_HisssotokenDWRHandler", "create", WebApp.dwrObject("token", "test-dwr", "accid", "a")).contains("true"));
		assertEquals("a", accid("test-dwr"));
		WebApp.dwr("epb_HisssotokenDWRHandler", "remove", WebApp.dwrObject("token", "test-dwr"));
		assertNull(accid("test-dwr"));
	}

	@Test
	public void mainRunsAndRowsRoundTripThroughXml() throws Exception {
		// The console's own main is run only to show that it finishes without throwing. The row
		// inserted next makes sure the form is not empty.
		HisssotokenTest.main(new String[0]);
		WebApp.update("INSERT INTO HIS_SSOTOKEN (TOKEN, ACCID) VALUES (?, ?)", "test-x", "a");
		HisssotokenXMLForm xml = new HisssotokenXMLForm(new org.solvelor.application.console.hisssotoken.Hisssotoken().getAllHisssotoken());
		HisssotokenXMLForm back = new HisssotokenXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
