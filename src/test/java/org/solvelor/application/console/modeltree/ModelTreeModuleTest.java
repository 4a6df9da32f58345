/*
 * Tests TMP_MODELTREE nodes through the model-tree handler, its DWR handler, and the ModelTree
 * classes of both the console and epb packages. Nodes are found by DATANM. Form posts create,
 * rename and remove a node; removeById deletes a root together with its child; getTree and
 * getAllModelTree are compared between the two packages.
 */
package org.solvelor.application.console.modeltree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.modeltree.bean.ModelTreeForm;
import org.solvelor.application.console.modeltree.bean.ModelTreeXMLForm;
import org.solvelor.test.WebApp;

public class ModelTreeModuleTest {
	private static final String HANDLER = "/console/modeltree/ModelTreeHandler.do";

	@After
	public void cleanUp() throws Exception {
		// Besides the test- rows, rows literally named "dataNm" are deleted as well.
		WebApp.update("DELETE FROM TMP_MODELTREE WHERE DATANM LIKE ? OR DATANM = ?", "test-%", "dataNm");
	}

	/**
	 * Gives the generated DATAID of a node by its name, or null.
	 */
	private static String id(String name) throws Exception {
		return WebApp.value("SELECT DATAID FROM TMP_MODELTREE WHERE DATANM = ?", name);
	}

	@Test
	public void createUpdateAndRemoveThroughTheController() throws Exception {
		// Create answers the bare redirect, without the new node's id.
		assertEquals("/app/t.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "dataNm", "test-n",
				"tmpDataId", "7", "pDataId", "0", "sortseq", "1", "forward", "/t.jsp"));
		String id = id("test-n");
		// Update appends the node's dataId to the redirect, unlike create.
		assertEquals("/app/t.jsp?msg=0&msgd=0001&dataId=" + id, WebApp.post(HANDLER, "action", "update", "dataId", id,
				"dataNm", "test-n2", "tmpDataId", "7", "pDataId", "0", "forward", "/t.jsp"));
		assertEquals(id, id("test-n2"));
		// The reply to remove is not checked; only the lookup after it.
		WebApp.post(HANDLER, "action", "remove", "dataId", id, "forward", "/t.jsp");
		assertNull(id("test-n2"));
	}

	/** removeById deletes a node with its children through b_pk_model.pro_delmtree_nav. */
	@Test
	public void removeByIdDeletesTheNodeAndItsChildren() throws Exception {
		WebApp.update("INSERT INTO TMP_MODELTREE (DATANM, P_DATAID) VALUES (?, ?)", "test-root", "0");
		String root = id("test-root");
		// The child's P_DATAID is the root's id, which makes it a descendant that must go with the
		// root.
		WebApp.update("INSERT INTO TMP_MODELTREE (DATANM, P_DATAID) VALUES (?, ?)", "test-child", root);
		assertTrue(WebApp.post(HANDLER, "action", "removeById", "dataId", root, "forward", "/t.jsp").startsWith("/app/t.jsp?msg=0&msgd=0001"));
		assertNull(id("test-child"));
		assertNull(id("test-root"));
	}

	@Test
	public void dwrRemoveByIdDeletesTheNode() throws Exception {
		WebApp.update("INSERT INTO TMP_MODELTREE (DATANM, P_DATAID) VALUES (?, ?)", "test-dwr", "0");
		// The DWR call takes the node id inside an object, and the reply must contain "true".
		String reply = WebApp.dwr("console_ModelTreeDWRHandler", "removeById", WebApp.dwrObject("dataId", id("test-dwr")));
		assertTrue(reply, reply.contains("true"));
		assertNull(id("test-dwr"));
	}

	/** getTree lists the rows of a tree (TO_NUMBER of its id) sorted by name, read back as sortseq. */
	@Test
	public void getTreeListsTheRowsOfItsTmpDataId() throws Exception {
		// TMPDATAID is stored as the text "7701", and getTree is asked for the same value.
		WebApp.update("INSERT INTO TMP_MODELTREE (DATANM, TMPDATAID) VALUES (?, ?)", "test-t", "7701");
		java.util.List al = new ModelTree().getTree("7701");
		ModelTreeForm form = (ModelTreeForm) al.get(0);
		assertEquals("test-t", form.getDataNm());
		// The same name is expected from both getters.
		assertEquals("test-t", form.getSortseq());
		// The epb ModelTree must list as many rows for this tree as the console one.
		assertEquals(al.size(), new org.solvelor.application.epb.modeltree.ModelTree().getTree("7701").size());
	}

	@Test
	public void mainRunsAndRowsRoundTripThroughXml() throws Exception {
		// main runs first and must finish without throwing; any rows it writes are counted in the
		// totals below.
		ModelTreeTest.main(new String[0]);
		WebApp.update("INSERT INTO TMP_MODELTREE (DATANM, TMPDATAID) VALUES (?, ?)", "test-x", "1");
		ModelTreeXMLForm xml = new ModelTreeXMLForm(new ModelTree().getAllModelTree());
		// This round trip uses UTF-8 bytes, unlike the GBK used by the other modules.
		ModelTreeXMLForm back = new ModelTreeXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
		org.solvelor.application.epb.modeltree.bean.ModelTreeXMLForm epb = new org.solvelor.application.epb.modeltree.bean.ModelTreeXMLForm(
				new org.solvelor.application.epb.modeltree.ModelTree().getAllModelTree());
		// The epb form, built from the epb query, must have as many entries as the console form.
		assertEquals(xml.getSize(), epb.getSize());
	}
}
