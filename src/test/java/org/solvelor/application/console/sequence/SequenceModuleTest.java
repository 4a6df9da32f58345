/*
 * Exercises the sequence module through both of its entry points, the form controller and the DWR
 * handler. Each one creates a row by name, changes its CURRENT_VALUE and removes it. current reads
 * the stored value and gives null once the row is gone. cleanUp drops names starting with test-.
 */
package org.solvelor.application.console.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class SequenceModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM SEQUENCE WHERE NAME LIKE ?", "test-%");
	}

	private static String current(String name) throws Exception {
		return WebApp.value("SELECT CURRENT_VALUE FROM SEQUENCE WHERE NAME = ?", name);
	}

	@Test
	public void formPostsCreateUpdateAndRemove() throws Exception {
		String handler = "/console/sequence/SequenceHandler.do";
		// Here the create redirect echoes the key name, while the remove redirect below does not.
		assertEquals(OK + "&name=test-s", WebApp.post(handler, "action", "create", "name", "test-s", "currentValue", "1", "increment", "1",
				"prefixName", "P", "sequenceDay", "20260101", "valueLength", "6", "forward", "/x.jsp"));
		WebApp.post(handler, "action", "update", "name", "test-s", "currentValue", "5", "increment", "1", "prefixName", "P",
				"sequenceDay", "20260101", "valueLength", "6", "forward", "/x.jsp");
		assertEquals("5", current("test-s"));
		assertEquals(OK, WebApp.post(handler, "action", "remove", "name", "test-s", "forward", "/x.jsp"));
		assertNull(current("test-s"));
	}

	@Test
	public void dwrCreatesStoresAndRemoves() throws Exception {
		// The array is a flat list of key and value pairs, turned into a DWR object.
		String[] row = { "name", "test-d", "currentValue", "1", "increment", "1", "prefixName", "P", "sequenceDay", "1", "valueLength", "6" };
		WebApp.dwr("console_SequenceDWRHandler", "create", WebApp.dwrObject(row));
		// row[3] is the value paired with currentValue, so the store call sends 9.
		row[3] = "9";
		WebApp.dwr("console_SequenceDWRHandler", "store", WebApp.dwrObject(row));
		assertEquals("9", current("test-d"));
		// remove needs only the name key.
		WebApp.dwr("console_SequenceDWRHandler", "remove", WebApp.dwrObject("name", "test-d"));
		assertNull(current("test-d"));
	}
}
