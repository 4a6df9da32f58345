/*
 * Checks the configuration module: the epb and console handlers both create, update and remove
 * ADM_CONFIG rows, DWR and both XML forms rebuild the table from their own output, an XML document
 * that names its schema is read, and the console ConfigManager reads and saves its properties.
 * Rows are found by a test- config code and deleted after each test.
 */
package org.solvelor.application.epb.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.config.ConfigManager;
import org.solvelor.application.epb.config.bean.ConfigXMLForm;
import org.solvelor.test.WebApp;

/** epb and console config share ADM_CONFIG; console ConfigManager keeps config.properties. */
public class ConfigModuleTest {
	/**
	 * Success redirect for forward /x.jsp.
	 */
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";
	/** The epb form sends its DATE columns; an empty one would be NULL on Oracle but is refused by the stand-in. */
	private static final String NOW = "2026-01-01 10:00:00";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_CONFIG WHERE CONFIG_CODE LIKE ?", "test-%");
	}

	private static String id(String code) throws Exception {
		return WebApp.value("SELECT CONFIG_ID FROM ADM_CONFIG WHERE CONFIG_CODE = ?", code);
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		// Each pass removes its row and asserts it is gone, so the second family starts with no
		// test-a row and its lookup by code finds only its own.
		for (String family : new String[] {"epb", "console"}) {
			String h = "/" + family + "/config/ConfigHandler.do";
			// Both DATE fields are sent filled.
			assertTrue(WebApp.post(h, "action", "create", "configCode", "test-a", "configName", "n", "configValue", "1", "crttime", NOW, "lstchgtime", NOW, "forward", "/x.jsp").startsWith(OK));
			String id = id("test-a");
			assertTrue(WebApp.post(h, "action", "update", "configId", id, "configCode", "test-a", "configName", "n", "configValue", "2", "crttime", NOW, "lstchgtime", NOW, "forward", "/x.jsp").startsWith(OK));
			assertEquals("2", WebApp.value("SELECT CONFIG_VALUE FROM ADM_CONFIG WHERE CONFIG_ID = ?", id));
			assertEquals(OK, WebApp.post(h, "action", "remove", "configId", id, "forward", "/x.jsp"));
			assertNull(id("test-a"));
		}
	}

	@Test
	public void dwrAndXmlRoundTrips() throws Exception {
		String reply = WebApp.dwr("epb_ConfigDWRHandler", "create", WebApp.dwrObject("configCode", "test-b", "configName", "n", "configValue", "1", "crttime", NOW, "lstchgtime", NOW));
		assertTrue(reply, reply.contains("true"));
		// The epb form is written out and parsed back from GBK bytes; the parsed list has to be as
		// long as the original.
		ConfigXMLForm xml = new ConfigXMLForm(new Config().getAllConfig());
		ConfigXMLForm back = new ConfigXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
		// The console form reads the same table, so its count must equal the epb count once it is
		// rebuilt from its own toXML output.
		org.solvelor.application.console.config.bean.ConfigXMLForm console = new org.solvelor.application.console.config.bean.ConfigXMLForm(
				new org.solvelor.application.console.config.Config().getAllConfig());
		assertEquals(xml.getSize(), new org.solvelor.application.console.config.bean.ConfigXMLForm(console.toXML()).getSize());
		WebApp.dwr("epb_ConfigDWRHandler", "remove", WebApp.dwrObject("configId", id("test-b")));
		assertNull(id("test-b"));
	}

	@Test
	public void aValidDocumentNamingItsSchemaIsRead() throws Exception {
		// A root element with the XML Schema instance namespace and a noNamespaceSchemaLocation
		// attribute must not stop the items from being read.
		String xml = "<CONFIG xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"configSchema.xsd\">"
				+ "<ITEM><CONFIG_CODE>test-c</CONFIG_CODE></ITEM></CONFIG>";
		// Item 0 is the only ITEM in the document.
		assertEquals("test-c", new ConfigXMLForm(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getConfigCode(0));
	}

	@Test
	public void consoleConfigManagerReadsAndSavesItsProperties() throws Exception {
		// Expects msg_time to be 60 in the loaded properties; writing back the same value means
		// saveProperties leaves the file as it was for later runs.
		assertEquals("60", ConfigManager.getProperty("msg_time"));
		ConfigManager.setProperty("msg_time", "60");
		ConfigManager.saveProperties();
		assertTrue(ConfigManager.getSize() >= 1);
	}
}
