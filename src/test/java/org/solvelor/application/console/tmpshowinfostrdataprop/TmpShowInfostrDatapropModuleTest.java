/*
 * Tests the data properties of a temporary mode, stored as TMP_SHOW_INFOSTRDATAPROP rows keyed by
 * tshowmodeid and infostrdataid. A controller cycle is checked through PROPVAL. createByStrdtlId
 * must copy a structure detail's property from ADM_INFOSTRDTL_DATAPROP into the mode. The copied
 * rows then make an XML round trip. cleanUp removes the properties of mode 990001 and the rows of
 * detail 990021.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.tmpshowinfostrdataprop.bean.TmpShowInfostrDatapropForm;
import org.solvelor.application.console.tmpshowinfostrdataprop.bean.TmpShowInfostrDatapropXMLForm;
import org.solvelor.test.WebApp;

public class TmpShowInfostrDatapropModuleTest {
	private static final String HANDLER = "/console/tmpshowinfostrdataprop/TmpShowInfostrDatapropHandler.do";
	/**
	 * Reads PROPVAL by the two keys; the remove check expects null.
	 */
	private static final String VAL = "SELECT PROPVAL FROM TMP_SHOW_INFOSTRDATAPROP WHERE TSHOWMODEID = ? AND INFOSTRDATAID = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM TMP_SHOW_INFOSTRDATAPROP WHERE TSHOWMODEID = ?", 990001);
		WebApp.update("DELETE FROM ADM_INFOSTRDTL_DATAPROP WHERE STRDTLID = ?", 990021);
	}

	@Test
	public void createUpdateAndRemoveAPropertyThroughTheController() throws Exception {
		assertEquals("/app/p.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "tshowmodeid", "990001", "infostrdataid", "990011",
				"propnm", "test-p", "propval", "1", "strcd", "S", "forward", "/p.jsp"));
		assertEquals("/app/p.jsp?msg=0&msgd=0001&tshowmodeid=990001&infostrdataid=990011", WebApp.post(HANDLER, "action", "update",
				"tshowmodeid", "990001", "infostrdataid", "990011", "propnm", "test-p", "propval", "2", "strcd", "S", "forward", "/p.jsp"));
		assertEquals("2", WebApp.value(VAL, 990001, 990011));
		WebApp.post(HANDLER, "action", "remove", "tshowmodeid", "990001", "infostrdataid", "990011", "forward", "/p.jsp");
		assertNull(WebApp.value(VAL, 990001, 990011));
	}

	@Test
	public void propertiesAreCopiedFromTheStructureDetailAndRoundTripThroughXml() throws Exception {
		// Property 990012 of structure detail 990021, with value 7, is the source row for the
		// copy.
		WebApp.update("INSERT INTO ADM_INFOSTRDTL_DATAPROP (INFOSTRDATAID, STRDTLID, PROPNM, PROPVAL, CALFUNVALUE) VALUES (?, ?, ?, ?, ?)",
				990012, 990021, "test-q", "7", "f");
		TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
		// The form selects target mode 990001 and source detail 990021, with strcd set to OTHER.
		form.setTshowmodeid("990001");
		form.setStrdtlid("990021");
		form.setStrcd("OTHER");
		// After the copy, the mode holds property 990012 with the same value 7.
		new TmpShowInfostrDataprop(form).createByStrdtlId();
		assertEquals("7", WebApp.value(VAL, 990001, 990012));
		TmpShowInfostrDatapropXMLForm xml = new TmpShowInfostrDatapropXMLForm(new TmpShowInfostrDataprop().getPropByTshowmodeid("990001"));
		// Only the copied row belongs to mode 990001, so the parsed form must hold exactly one
		// row.
		TmpShowInfostrDatapropXMLForm back = new TmpShowInfostrDatapropXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(1, back.getSize());
	}
}
