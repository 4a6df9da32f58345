/*
 * Checks that storing a CfginstForm updates only the APP_APPDATA_CFGINST row matching its
 * appdataid and code id, then reads that row back. Two rows share appdataid test-e, so an update
 * or lookup that matched too widely would show.
 */
package org.solvelor.application.epb.cfginst;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.cfginst.bean.CfginstForm;
import org.solvelor.test.WebApp;

public class CfginstModuleTest {
	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_APPDATA_CFGINST WHERE APPDATAID LIKE ?", "test-%");
	}

	/** store changes the row of the form's appdataid and code id, and the row is then found by its ids. */
	@Test
	public void storeChangesTheRowOfTheFormsIdsAndFindsItById() throws Exception {
		// Both rows start with P_CODEID 0, and only code 7 is targeted.
		WebApp.update("INSERT INTO APP_APPDATA_CFGINST (APPDATAID, CODE_ID, P_CODEID, CATEGORY_ID) VALUES (?, '7', '0', '3'), (?, '8', '0', '3')", "test-e", "test-e");
		CfginstForm form = new CfginstForm();
		form.setAppdataid("test-e");
		form.setCodeId("7");
		form.setCategoryId("3");
		form.setPCodeid("5");
		new Cfginst(form).store();
		assertEquals("5", WebApp.value("SELECT P_CODEID FROM APP_APPDATA_CFGINST WHERE APPDATAID = ? AND CODE_ID = '7'", "test-e"));
		// Code 8 still reads 0, so store matched on the code id as well as the appdataid.
		assertEquals("0", WebApp.value("SELECT P_CODEID FROM APP_APPDATA_CFGINST WHERE APPDATAID = ? AND CODE_ID = '8'", "test-e"));
		assertEquals("5", ((CfginstForm) new Cfginst(form).getCfginstById("test-e").get(0)).getPCodeid());
		// One row comes back even though two rows share test-e.
		assertEquals(1, new Cfginst(form).getCfginstById("test-e").size());
	}
}
