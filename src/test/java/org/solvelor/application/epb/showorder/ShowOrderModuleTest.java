package org.solvelor.application.epb.showorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.showorder.ShowOrder;
import org.solvelor.application.console.showorder.bean.ShowOrderXMLForm;
import org.solvelor.test.WebApp;

public class ShowOrderModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_SHOW_ORDER WHERE MYQRYID LIKE ?", "test-%");
	}

	private static String mode() throws Exception {
		return WebApp.value("SELECT ORDERMODENAME FROM V_APP_SHOW_ORDER WHERE MYQRYID = ? AND COLID = ?", "test-q", "test-c");
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemove() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/showorder/ShowOrderHandler.do";
			assertEquals(OK, WebApp.post(handler, "action", "create", "myqryid", "test-q", "colid", "test-c", "ordermk", "1",
					"ordermode", "0", "orderseq", "1", "forward", "/x.jsp"));
			assertEquals("asc", mode());
			assertEquals(OK + "&myqryid=test-q&colid=test-c", WebApp.post(handler, "action", "update", "myqryid", "test-q", "colid", "test-c",
					"ordermk", "1", "ordermode", "1", "orderseq", "2", "forward", "/x.jsp"));
			assertEquals("desc", mode());
			WebApp.post(handler, "action", "remove", "myqryid", "test-q", "colid", "test-c", "forward", "/x.jsp");
			assertNull(mode());
		}
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO APP_SHOW_ORDER (MYQRYID, COLID, ORDERSEQ) VALUES (?, ?, ?)", "test-q", "test-c", 1);
		ShowOrderXMLForm xml = new ShowOrderXMLForm(new ShowOrder().getAllShowOrder());
		ShowOrderXMLForm back = new ShowOrderXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
	}
}
