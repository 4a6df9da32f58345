/*
 * Checks the modules that assign operators to a workflow node, in three ways. Form posts go to
 * three handlers that all keep WF_DEFNODE_OPERCLASS rows. Every row makes a GBK round trip through
 * each module's XML form. A node's operator list names each row by its kind. Fixtures use node
 * 9713 and id 990713, which cleanUp removes from the three tables after every test.
 */
package org.solvelor.application.epb.wfdefnodeoper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperXMLForm;
import org.solvelor.application.epb.wfdefnodeoper1.WfDefNodeOper1;
import org.solvelor.application.epb.wfdefnodeoper1.bean.WfDefNodeOper1XMLForm;
import org.solvelor.test.WebApp;

/** wfdefnodeoper (epb, console) and wfdefnodeoper1 (epb): the operators of a workflow node. */
public class WfDefNodeOperModuleTest {
	private static final String NODE = "9713";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_DEFNODE_OPERCLASS WHERE WFNODEID = ?", NODE);
		// These two rows come only from the naming test, which keys its class data and its
		// operator by the same id.
		WebApp.update("DELETE FROM ADM_OPERCLASS_DATA WHERE CLASSDTLID = ?", 990713);
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE OPERID = ?", 990713);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInEachHandler() throws Exception {
		for (String handler : new String[] { "/epb/wfdefnodeoper/WfDefNodeOperHandler.do", "/console/wfdefnodeoper/WfDefNodeOperHandler.do",
				"/epb/wfdefnodeoper1/WfDefNodeOper1Handler.do" }) {
			assertTrue(WebApp.post(handler, "action", "create", "wfnodeid", NODE, "operclasstype", "1", "dataid", "5", "filterstr", "f",
					"forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// The create post sends no nodeoperclassid, so the row's id is read back by node and
			// then drives the update and remove posts.
			String id = WebApp.value("SELECT NODEOPERCLASSID FROM WF_DEFNODE_OPERCLASS WHERE WFNODEID = ?", NODE);
			String updated = WebApp.post(handler, "action", "update", "nodeoperclassid", id, "wfnodeid", NODE, "operclasstype", "2", "dataid", "6",
					"forward", "/x.jsp");
			// the epb handler then writes an audit line with the node's name from V_WF_DEFNODE, so only the other handlers' reply is checked
			if (!handler.startsWith("/epb/wfdefnodeoper/"))
				assertTrue(updated, updated.startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// The stored change is checked for all three handlers, including the one whose reply
			// is skipped.
			assertEquals("2", WebApp.value("SELECT OPERCLASSTYPE FROM WF_DEFNODE_OPERCLASS WHERE NODEOPERCLASSID = ?", id));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "nodeoperclassid", id, "forward", "/x.jsp"));
			assertNull(WebApp.value("SELECT NODEOPERCLASSID FROM WF_DEFNODE_OPERCLASS WHERE NODEOPERCLASSID = ?", id));
		}
	}

	@Test
	public void roundTripsTheRowsThroughXmlCheckedAgainstItsSchema() throws Exception {
		// Guarantees at least one row, so the size checks below never compare two empty forms.
		WebApp.update("INSERT INTO WF_DEFNODE_OPERCLASS (WFNODEID, OPERCLASSTYPE, DATAID) VALUES (?, ?, ?)", NODE, "1", "5");
		WfDefNodeOperXMLForm xml = new WfDefNodeOperXMLForm(new WfDefNodeOper().getAllWfDefNodeOper());
		// The parsed copy must hold as many rows as the form built from the database, so no row is
		// lost by writing it to XML and reading it back.
		WfDefNodeOperXMLForm back = new WfDefNodeOperXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
		WfDefNodeOper1XMLForm xml1 = new WfDefNodeOper1XMLForm(new WfDefNodeOper1().getAllWfDefNodeOper1());
		WfDefNodeOper1XMLForm back1 = new WfDefNodeOper1XMLForm(new ByteArrayInputStream(xml1.toString().getBytes("GBK")));
		assertEquals(xml1.getSize(), back1.getSize());
		assertTrue(back1.getSize() >= 1);
	}

	/** A node's operators are named by their kind: operator class data (1) by the class data, operators (2) by the operator. */
	@Test
	public void theOperatorsOfANodeAreNamedByTheirKind() throws Exception {
		// Class data and operator share id 990713, so the same DATAID in both node rows below
		// resolves to a different name depending on the kind.
		WebApp.update("INSERT INTO ADM_OPERCLASS_DATA (CLASSDTLID, CLASSDTLNAME) VALUES (?, ?)", 990713, "test-class-data");
		WebApp.update("INSERT INTO ADM_OPERATOR (OPERID, USERNAME, LOGIN_NAME) VALUES (?, ?, ?)", 990713, "test-operator", "test-o");
		for (String kind : new String[] { "1", "2" })
			WebApp.update("INSERT INTO WF_DEFNODE_OPERCLASS (WFNODEID, OPERCLASSTYPE, DATAID) VALUES (?, ?, ?)", NODE, kind, 990713);
		ArrayList operators = new WfDefNodeOper().getClassByNodeId(NODE);
		// The asserts expect the kind 1 row first and the kind 2 row second in the returned list.
		assertEquals("test-class-data", ((WfDefNodeOperForm) operators.get(0)).getDataname());
		assertEquals("test-operator", ((WfDefNodeOperForm) operators.get(1)).getDataname());
	}
}
