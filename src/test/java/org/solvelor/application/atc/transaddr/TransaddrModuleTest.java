/*
 * Checks that a transfer address row in ATC_TRANSADDR can be created, updated and removed through
 * its handler. The interval is read back after each write: "5" after create and "60" after update.
 */
package org.solvelor.application.atc.transaddr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.atc.transaddr.bean.TransaddrForm;
import org.solvelor.test.WebApp;

public class TransaddrModuleTest {
	private static final String HANDLER = "/atc/transaddr/TransaddrHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ATC_TRANSADDR WHERE ADDRCD LIKE ?", "test-%");
	}

	/**
	 * Reads the interval of the first row Transaddr returns for the address code, as the string it
	 * is stored as.
	 */
	private static String interval(String addrcd) throws Exception {
		return ((TransaddrForm) new Transaddr().getTransaddrByAddrcd(addrcd).get(0)).getInterval();
	}

	@Test
	public void createsUpdatesReadsAndRemovesATransferAddressWithItsIntervalThroughTheController() throws Exception {
		assertEquals("/app/a.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "addrcd", "test-b", "addrnm", "n",
				"port", "1", "ttl", "1", "resendcnt", "0", "interval", "5", "forward", "/a.jsp"));
		assertEquals("5", interval("test-b"));
		// Unlike create and remove, the update reply adds &addrcd=test-b after the success code,
		// so the whole path is compared.
		assertEquals("/app/a.jsp?msg=0&msgd=0001&addrcd=test-b", WebApp.post(HANDLER, "action", "update", "addrcd", "test-b",
				"addrnm", "mail", "port", "25", "ttl", "1", "resendcnt", "0", "interval", "60", "forward", "/a.jsp"));
		assertEquals("60", interval("test-b"));
		// After remove, the lookup by address code must find nothing.
		assertEquals("/app/a.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "addrcd", "test-b", "forward", "/a.jsp"));
		assertNull(WebApp.value("SELECT ADDRCD FROM ATC_TRANSADDR WHERE ADDRCD = ?", "test-b"));
	}
}
