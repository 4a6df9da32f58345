/*
 * Holds work-agent records as a JDOM document whose WORKAGENT root has one ITEM child per record,
 * each ITEM carrying eleven named text fields. Each constructor fills doc its own way: a JDOM
 * document is kept as given, a list of WorkAgentForm is cast-checked and rebuilt as elements, and
 * a W3C document or parsed stream is first checked against an XSD and then copied field by field.
 * The indexed getters and setters work on doc directly, and each setter that changes a field
 * rebuilds the cached list al from it. toArrayList, toXML, toString and toJDOM turn doc back into
 * the other forms when asked.
 */
package org.solvelor.application.console.workagent.bean;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WorkAgentXMLForm {

	/**
	 * Cached list of WorkAgentForm derived from doc; stays null after the JDOM, W3C and stream
	 * constructors until toArrayList or a setter runs.
	 */
	private ArrayList al = null;

	/**
	 * Getters, setters, getSize and every export read this document; records are the direct ITEM
	 * children of its WORKAGENT root.
	 */
	private Document doc = null;

	private static final String ITEM = "ITEM";

	/**
	 * validate(w3cDoc) builds a throwaway instance through this constructor to find its class, so
	 * it must stay cheap. The Document here has an empty WORKAGENT root.
	 */
	public WorkAgentXMLForm() {
		this.al = new ArrayList();
		this.doc = new Document(new Element("WORKAGENT"));
	}

	/**
	 * The caller's document is kept by reference with no checks, since validate(Document) is
	 * empty, so later setters change the caller's object too; al stays null here.
	 */
	public WorkAgentXMLForm(Document jdom) throws WorkAgentXMLFormException {
		this.validate(jdom);
		this.doc = jdom;
	}

	/**
	 * After the cast check the list is kept by reference in al, and a fresh JDOM document is built
	 * from it, so later changes to the caller's list do not reach doc.
	 */
	public WorkAgentXMLForm(ArrayList al) throws WorkAgentXMLFormException {
		this.validate(al);
		this.al = al;
		this.doc = altoXML(al);
	}

	/**
	 * Schema validation must pass before conversion; only ITEM elements and their eleven known
	 * children are copied, and the W3C document itself is not kept.
	 */
	public WorkAgentXMLForm(org.w3c.dom.Document w3cDoc)
			throws WorkAgentXMLFormException {
		this.validate(w3cDoc);
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}

	public WorkAgentXMLForm(InputStream inputStream)
			throws WorkAgentXMLFormException {
		// Any failure in parser setup, parsing or validation, including an unsupported feature,
		// ends as one WorkAgentXMLFormException whose message appends the cause's message.
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// external entities are not resolved for incoming documents
			domfac.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			domfac.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			this.validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			throw new WorkAgentXMLFormException("验证失败:请传入合法的XML文档!\n"
					+ e.getMessage());
		}
	}

	/**
	 * Rebuilds al from doc on each call, so each call returns a new list, and editing its forms
	 * does not change doc.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * Returns null when conversion fails, because the exception is only printed; callers have to
	 * check for null.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	@Override
	public String toString() {
		String content = "";
		try {
			// Five-space indent with newlines on; the encoding set next is the one named in the
			// XML declaration, while the result stays a Java String.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty string when output failed.
		return content;
	}

	/**
	 * Counts only the root's direct ITEM children; this gives the valid index range 0..getSize()-1
	 * used by every indexed accessor.
	 */
	public int getSize() {
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * An index outside 0..getSize()-1 gives an empty string, e.g. index 3 with three items; an
	 * ITEM lacking the AGENTID child gives null, since getChildText returns null for a missing
	 * child. The getters below follow the same pattern.
	 */
	public String getAgentid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("AGENTID");
		}
		return field;
	}

	/**
	 * An out-of-range index is ignored without error. After the text changes, al is rebuilt from
	 * the whole document, so each set walks all items; every setter below does the same for its
	 * own field.
	 */
	public void setAgentid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("AGENTID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getAgentoperid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("AGENTOPERID");
		}
		return field;
	}

	public void setAgentoperid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("AGENTOPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getBegintime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("BEGINTIME");
		}
		return field;
	}

	public void setBegintime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("BEGINTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getEndtime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ENDTIME");
		}
		return field;
	}

	public void setEndtime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ENDTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getEnabled(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ENABLED");
		}
		return field;
	}

	public void setEnabled(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ENABLED").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getAgentseq(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("AGENTSEQ");
		}
		return field;
	}

	public void setAgentseq(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("AGENTSEQ").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getOperid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("OPERID");
		}
		return field;
	}

	public void setOperid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("OPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Reads LOGIN_NAME, not USERNAME; the accessor names differ from the element names, and
	 * XMLToAl, altoXML and both converters use this same pairing.
	 */
	public String getUserName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("LOGIN_NAME");
		}
		return field;
	}

	public void setUserName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("LOGIN_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Reads the USERNAME element, which holds what this accessor calls the real name.
	 */
	public String getRealName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("USERNAME");
		}
		return field;
	}

	public void setRealName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("USERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Reads AGENTLOGIN_NAME, the agent-side counterpart of LOGIN_NAME.
	 */
	public String getAgentUserName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("AGENTLOGIN_NAME");
		}
		return field;
	}

	public void setAgentUserName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("AGENTLOGIN_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Reads AGENTUSERNAME, the agent-side counterpart of USERNAME.
	 */
	public String getAgentRealName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("AGENTUSERNAME");
		}
		return field;
	}

	public void setAgentRealName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("AGENTUSERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Walks the root's direct ITEM children in document order and builds one WorkAgentForm each; a
	 * missing child gives null for that field and extra children are ignored. Example: a root with
	 * two ITEMs yields a two-element list.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			WorkAgentForm form = new WorkAgentForm();
			form.setAgentid(item.getChildText("AGENTID"));
			form.setAgentoperid(item.getChildText("AGENTOPERID"));
			form.setBegintime(item.getChildText("BEGINTIME"));
			form.setEndtime(item.getChildText("ENDTIME"));
			form.setEnabled(item.getChildText("ENABLED"));
			form.setAgentseq(item.getChildText("AGENTSEQ"));
			form.setOperid(item.getChildText("OPERID"));
			form.setUserName(item.getChildText("LOGIN_NAME"));
			form.setRealName(item.getChildText("USERNAME"));
			form.setAgentUserName(item.getChildText("AGENTLOGIN_NAME"));
			form.setAgentRealName(item.getChildText("AGENTUSERNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Reverse of XMLToAl: each WorkAgentForm becomes an ITEM holding all eleven elements in a
	 * fixed order, whatever the field values are. An empty list yields a bare WORKAGENT root.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("WORKAGENT");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			WorkAgentForm form = (WorkAgentForm) tempAl.get(i);

			Element agentid = new Element("AGENTID");
			agentid.setText(form.getAgentid());
			item.addContent(agentid);

			Element agentoperid = new Element("AGENTOPERID");
			agentoperid.setText(form.getAgentoperid());
			item.addContent(agentoperid);

			Element begintime = new Element("BEGINTIME");
			begintime.setText(form.getBegintime());
			item.addContent(begintime);

			Element endtime = new Element("ENDTIME");
			endtime.setText(form.getEndtime());
			item.addContent(endtime);

			Element enabled = new Element("ENABLED");
			enabled.setText(form.getEnabled());
			item.addContent(enabled);

			Element agentseq = new Element("AGENTSEQ");
			agentseq.setText(form.getAgentseq());
			item.addContent(agentseq);

			Element operid = new Element("OPERID");
			operid.setText(form.getOperid());
			item.addContent(operid);

			Element username = new Element("LOGIN_NAME");
			username.setText(form.getUserName());
			item.addContent(username);

			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);

			Element agentusername = new Element("AGENTLOGIN_NAME");
			agentusername.setText(form.getAgentUserName());
			item.addContent(agentusername);

			Element agentrealname = new Element("AGENTUSERNAME");
			agentrealname.setText(form.getAgentRealName());
			item.addContent(agentrealname);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	// validates against the schema file lying next to this class
	public void validate(org.w3c.dom.Document w3cDoc)
			throws WorkAgentXMLFormException {
		try {
			// The schema is read as a resource from the package this class was loaded from.
			String schemaFile = "workagentSchema.xsd";
			// W3C XML Schema language, so the resource must be an XSD.
			String strLang = "http://www.w3.org/2001/XMLSchema";
			// A new factory and schema are built on every call; nothing is cached between
			// validations.
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			try (InputStream isSchema = new WorkAgentXMLForm().getClass().getResourceAsStream(schemaFile)) {
				// getResourceAsStream returns null rather than throwing when the resource is
				// absent; raising FileNotFoundException sends that case through the same wrapped
				// error below.
				if (isSchema == null) {
					throw new FileNotFoundException(schemaFile);
				}
				javax.xml.transform.stream.StreamSource streamSource = new javax.xml.transform.stream.StreamSource(
						isSchema);
				javax.xml.validation.Schema schema = factory.newSchema(streamSource);
				javax.xml.validation.Validator validator = schema.newValidator();
				javax.xml.transform.dom.DOMSource source = new javax.xml.transform.dom.DOMSource(
						w3cDoc);
				// Throws on a schema violation and returns normally otherwise; try-with-resources
				// closes the schema stream in both cases.
				validator.validate(source);
			}
		} catch (Exception e) {
			// Every failure, a missing schema included, is reported with this one message plus the
			// cause's message.
			throw new WorkAgentXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件workagent.xsd的有效验证!\n"
							+ e.getMessage());
		}
	}

	// JDOM documents are accepted as they are
	public void validate(Document jdom) throws WorkAgentXMLFormException {

	}

	// every element must be a WorkAgentForm, otherwise the cast fails
	public void validate(ArrayList tempAl) throws WorkAgentXMLFormException {
		// A null list throws inside this try and is reported the same way as a wrong element type.
		try {
			for (int i = 0; i < tempAl.size(); i++) {
				// The cast is the whole check; field values are not inspected.
				WorkAgentForm form = (WorkAgentForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new WorkAgentXMLFormException("验证失败:传入的列表数据,只能包含WorkAgentForm!");
		}
	}

	/**
	 * Builds a new JDOM tree by name matching instead of a generic node copy, so only the known
	 * field names survive.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws WorkAgentXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("WORKAGENT");
		// getElementsByTagName searches the whole tree in document order, so ITEM elements at any
		// depth are collected, not only children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			// Child nodes include whitespace text and comments, whose names never equal a field
			// name, so they are skipped. Fields keep their input order, and a repeated field is
			// copied each time it appears.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				org.w3c.dom.Node node = nodelist.item(j);

				// Names are compared exactly as written, so a prefixed name such as x:AGENTID does
				// not match.
				if (node.getNodeName().equals("AGENTID")) {
					Element agentid = new Element("AGENTID");
					// getTextContent joins all descendant text, so any markup nested inside a
					// field is flattened to plain text.
					agentid.setText(node.getTextContent());
					item.addContent(agentid);
				}
				if (node.getNodeName().equals("AGENTOPERID")) {
					Element agentoperid = new Element("AGENTOPERID");
					agentoperid.setText(node.getTextContent());
					item.addContent(agentoperid);
				}
				if (node.getNodeName().equals("BEGINTIME")) {
					Element begintime = new Element("BEGINTIME");
					begintime.setText(node.getTextContent());
					item.addContent(begintime);
				}
				if (node.getNodeName().equals("ENDTIME")) {
					Element endtime = new Element("ENDTIME");
					endtime.setText(node.getTextContent());
					item.addContent(endtime);
				}
				if (node.getNodeName().equals("ENABLED")) {
					Element enabled = new Element("ENABLED");
					enabled.setText(node.getTextContent());
					item.addContent(enabled);
				}
				if (node.getNodeName().equals("AGENTSEQ")) {
					Element agentseq = new Element("AGENTSEQ");
					agentseq.setText(node.getTextContent());
					item.addContent(agentseq);
				}
				if (node.getNodeName().equals("OPERID")) {
					Element operid = new Element("OPERID");
					operid.setText(node.getTextContent());
					item.addContent(operid);
				}
				if (node.getNodeName().equals("LOGIN_NAME")) {
					Element login_name = new Element("LOGIN_NAME");
					login_name.setText(node.getTextContent());
					item.addContent(login_name);
				}
				if (node.getNodeName().equals("USERNAME")) {
					Element username = new Element("USERNAME");
					username.setText(node.getTextContent());
					item.addContent(username);
				}
				if (node.getNodeName().equals("AGENTLOGIN_NAME")) {
					Element agentlogin_name = new Element("AGENTLOGIN_NAME");
					agentlogin_name.setText(node.getTextContent());
					item.addContent(agentlogin_name);
				}
				if (node.getNodeName().equals("AGENTUSERNAME")) {
					Element agentusername = new Element("AGENTUSERNAME");
					agentusername.setText(node.getTextContent());
					item.addContent(agentusername);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Writes all eleven field elements for every ITEM in a fixed order, whichever children the
	 * JDOM item has, using a default builder that is not namespace-aware.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws WorkAgentXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();

			org.w3c.dom.Element root = w3cDoc.createElement("WORKAGENT");
			Element item;
			org.w3c.dom.Element w3cItem;
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element agentid = w3cDoc.createElement("AGENTID");
				agentid.appendChild(w3cDoc.createTextNode(item
						.getChildText("AGENTID")));
				w3cItem.appendChild(agentid);

				org.w3c.dom.Element agentoperid = w3cDoc
						.createElement("AGENTOPERID");
				agentoperid.appendChild(w3cDoc.createTextNode(item
						.getChildText("AGENTOPERID")));
				w3cItem.appendChild(agentoperid);

				org.w3c.dom.Element begintime = w3cDoc.createElement("BEGINTIME");
				begintime.appendChild(w3cDoc.createTextNode(item
						.getChildText("BEGINTIME")));
				w3cItem.appendChild(begintime);

				org.w3c.dom.Element endtime = w3cDoc.createElement("ENDTIME");
				endtime.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENDTIME")));
				w3cItem.appendChild(endtime);

				org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
				enabled.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENABLED")));
				w3cItem.appendChild(enabled);

				org.w3c.dom.Element agentseq = w3cDoc.createElement("AGENTSEQ");
				agentseq.appendChild(w3cDoc.createTextNode(item
						.getChildText("AGENTSEQ")));
				w3cItem.appendChild(agentseq);

				org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc.createTextNode(item
						.getChildText("OPERID")));
				w3cItem.appendChild(operid);

				org.w3c.dom.Element login_name = w3cDoc.createElement("LOGIN_NAME");
				login_name.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGIN_NAME")));
				w3cItem.appendChild(login_name);

				org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item
						.getChildText("USERNAME")));
				w3cItem.appendChild(username);

				org.w3c.dom.Element agentlogin_name = w3cDoc
						.createElement("AGENTLOGIN_NAME");
				agentlogin_name.appendChild(w3cDoc.createTextNode(item
						.getChildText("AGENTLOGIN_NAME")));
				w3cItem.appendChild(agentlogin_name);

				org.w3c.dom.Element agentusername = w3cDoc
						.createElement("AGENTUSERNAME");
				agentusername
						.appendChild(w3cDoc.createTextNode(item
								.getChildText("AGENTUSERNAME")));
				w3cItem.appendChild(agentusername);

				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
			return w3cDoc;
		} catch (Exception e) {
			// Only the message is carried over; the original exception type and stack trace are
			// lost.
			throw new WorkAgentXMLFormException(e.getMessage());
		}
	}

	/**
	 * Returns the live document, not a copy: edits made through it show in the getters, but al is
	 * not refreshed until toArrayList or a setter runs.
	 */
	public Document toJDOM() {
		return doc;
	}

}
