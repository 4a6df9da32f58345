package org.solvelor.application.atc.transaddr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.atc.transaddr.bean.TransaddrForm;
import org.solvelor.test.WebApp;

/** Insert and update name the column INTERVAL unquoted, which MariaDB reserves: they need a real Oracle server. */
public class TransaddrModuleTest {
	private static final String HANDLER = "/atc/transaddr/TransaddrHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ATC_TRANSADDR WHERE ADDRCD LIKE ?", "test-%");
	}

	@Test
	public void readsAndRemovesATransferAddressThroughTheController() throws Exception {
		WebApp.update("INSERT INTO ATC_TRANSADDR (ADDRCD, ADDRNM, PORT, \"INTERVAL\") VALUES (?, ?, 25, 60)", "test-a", "mail");
		TransaddrForm row = (TransaddrForm) new Transaddr().getTransaddrByAddrcd("test-a").get(0);
		assertEquals("mail", row.getAddrnm());
		assertEquals("60", row.getInterval());
		assertEquals("/app/a.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "addrcd", "test-a", "forward", "/a.jsp"));
		assertNull(WebApp.value("SELECT ADDRCD FROM ATC_TRANSADDR WHERE ADDRCD = ?", "test-a"));
		assertEquals("/app/a.jsp?msg=1&msgd=0002", WebApp.post(HANDLER, "action", "create", "addrcd", "test-b", "addrnm", "n",
				"port", "1", "ttl", "1", "resendcnt", "0", "interval", "5", "forward", "/a.jsp"));
	}
}
