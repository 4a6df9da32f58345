/*
 * Converts a list of improvement records between three shapes: a JDOM document held in doc, a W3C
 * DOM document, and a list of ImprovementForm objects. Every constructor ends with doc set. W3C
 * input, whether passed in or parsed from a stream, is first checked against an XSD schema and
 * then rebuilt element by element into a new JDOM tree. Indexed getters and setters read or write
 * one child element of the ITEM at that position, and each successful setter rebuilds the cached
 * list al from doc. Data leaves through toArrayList, toJDOM, toXML or toString.
 */
package org.solvelor.application.epb.improvement.bean;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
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
import org.xml.sax.SAXException;

public class ImprovementXMLForm {

	/**
	 * Cached list of ImprovementForm objects derived from doc; it is null after the JDOM and W3C
	 * constructors until toArrayList or a setter fills it.
	 */
	private ArrayList al = null;

	/**
	 * JDOM tree that all reads and writes go through; the root's ITEM children are the records, in
	 * order.
	 */
	private Document doc = null;

	/**
	 * getSize and every indexed accessor count and address only the root's children with this tag.
	 */
	private static final String ITEM = "ITEM";

	/**
	 * The document is created with an empty IMPROVEMENT root, so getSize reports zero.
	 */
	public ImprovementXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("IMPROVEMENT"));
	}

	/**
	 * Keeps the caller's document itself rather than a copy, so later setters change the caller's
	 * tree; al stays null here.
	 */
	public ImprovementXMLForm(Document jdom) throws ImprovementXMLFormException {
		validate(jdom);
		doc = jdom;
	}

	public ImprovementXMLForm(ArrayList al) throws ImprovementXMLFormException {
		validate(al);
		// The caller's list is kept by reference only until the first setter runs, which replaces
		// al with a new list built from doc.
		this.al = al;
		doc = altoXML(al);
	}

	/**
	 * Validation runs first, so an invalid document throws before doc is set; the tree is then
	 * copied, so later edits here do not reach the caller's DOM.
	 */
	public ImprovementXMLForm(org.w3c.dom.Document w3cDoc) throws ImprovementXMLFormException {
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	public ImprovementXMLForm(InputStream inputStream)
			throws ImprovementXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			// setFeature throws ParserConfigurationException when the parser does not support a
			// feature, and that surfaces as ImprovementXMLFormException.
			domfac.setNamespaceAware(true);
			// do not resolve external entities or DTDs from the input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// Parsing comes before validation, so malformed XML fails with SAXException before the
			// schema is loaded; read errors arrive as IOException, and both are wrapped below.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// 校验XML
			validate(w3cDoc);

			doc = w3cDocToJDomDoc(w3cDoc);

		} catch (ParserConfigurationException e) {
			throw new ImprovementXMLFormException(e);
		} catch (IOException e) {
			throw new ImprovementXMLFormException(e);
		} catch (SAXException e) {
			throw new ImprovementXMLFormException(e);
		}
	}

	/**
	 * Rebuilds the list from doc on every call and stores it in al, so the returned list is fresh
	 * and edits made to it never flow back into doc.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * Returns the live tree, so changes the caller makes to it are seen by every later accessor.
	 */
	public Document toJDOM() {
		return doc;
	}

	/**
	 * Builds a new W3C document from doc; when the conversion fails, the stack trace is printed
	 * and null is returned instead of an exception being thrown.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (ImprovementXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	public String toString() {
		// The indent string and the newline flag control how nested elements are laid out.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		// Only the encoding name written into the XML declaration is set here; outputString
		// returns a Java String, so no bytes are encoded.
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}

	/**
	 * Recomputed on every call, so indexed accessors see items added or removed through toJDOM.
	 */
	public int getSize() {
		return doc.getRootElement().getChildren(ITEM).size();
	}

	public String getContent(int index) {
		String field = "";
		// An index outside 0 to getSize()-1 returns the empty string; with three items, index 3 or
		// -1 yields "". Inside the range, getChildText gives null when the item lacks a CONTENT
		// child, so callers can see either "" or null.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("CONTENT");
		}
		return field;
	}

	public void setContent(int index, String value) {
		// Out-of-range indexes are ignored and leave al unchanged. The item must have a CONTENT
		// child, because getChild returns null when it is missing and setText would then throw
		// NullPointerException.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"CONTENT").setText(value);
			// Refreshing al after every write keeps the cached list equal to doc, at the cost of
			// rebuilding every record for each single-field change.
			al = XMLToAl(doc);
		}
	}

	public String getCreateTime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("CREATE_TIME");
		}
		return field;
	}

	public void setCreateTime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"CREATE_TIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getEmotion(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("EMOTION");
		}
		return field;
	}

	public void setEmotion(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"EMOTION").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getFinish(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("FINISH");
		}
		return field;
	}

	public void setFinish(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"FINISH").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			// The id field is stored under the IMPID tag.
			field = item.getChildText("IMPID");
		}
		return field;
	}

	public void setId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"IMPID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getLastChangeTime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("LAST_CHANGE_TIME");
		}
		return field;
	}

	public void setLastChangeTime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"LAST_CHANGE_TIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getOperId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("OPERID");
		}
		return field;
	}

	public void setOperId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"OPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getPId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			// The parent id is stored under P_IMPID.
			field = item.getChildText("P_IMPID");
		}
		return field;
	}

	public void setPId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"P_IMPID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getTitle(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("TITLE");
		}
		return field;
	}

	public void setTitle(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"TITLE").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getUserName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			// The user name maps to LOGIN_NAME, while USERNAME holds the real name; the same
			// pairing is used in XMLToAl, altoXML and both W3C conversions, so it must stay
			// consistent across all of them.
			field = item.getChildText("LOGIN_NAME");
		}
		return field;
	}

	public void setUserName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"LOGIN_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getRealName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("USERNAME");
		}
		return field;
	}

	public void setRealName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"USERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Creates one ImprovementForm per ITEM in document order, so list index i matches the index
	 * the accessors use; an empty root gives an empty list.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);

		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			ImprovementForm form = new ImprovementForm();
			// Values go in raw through the form's setters; a missing child element arrives as
			// null.
			form.setContent(item.getChildText("CONTENT"));

			form.setCreateTime(item.getChildText("CREATE_TIME"));

			form.setEmotion(item.getChildText("EMOTION"));

			form.setFinish(item.getChildText("FINISH"));

			form.setId(item.getChildText("IMPID"));

			form.setLastChangeTime(item.getChildText("LAST_CHANGE_TIME"));

			form.setOperId(item.getChildText("OPERID"));

			form.setPId(item.getChildText("P_IMPID"));

			form.setTitle(item.getChildText("TITLE"));

			form.setUserName(item.getChildText("LOGIN_NAME"));

			form.setRealName(item.getChildText("USERNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Builds a fresh tree with eleven children per ITEM in a fixed order, taking each value
	 * through the form's getters, which pass it through the inherited format method before it is
	 * stored.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("IMPROVEMENT");
		// An empty list yields a root with no ITEM children, so getSize then returns zero.
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			ImprovementForm form = (ImprovementForm) tempAl.get(i);

			Element content = new Element("CONTENT");
			content.setText(form.getContent());
			item.addContent(content);

			Element createtime = new Element("CREATE_TIME");
			createtime.setText(form.getCreateTime());
			item.addContent(createtime);

			Element emotion = new Element("EMOTION");
			emotion.setText(form.getEmotion());
			item.addContent(emotion);

			Element finish = new Element("FINISH");
			finish.setText(form.getFinish());
			item.addContent(finish);

			Element id = new Element("IMPID");
			id.setText(form.getId());
			item.addContent(id);

			Element lastchangetime = new Element("LAST_CHANGE_TIME");
			lastchangetime.setText(form.getLastChangeTime());
			item.addContent(lastchangetime);

			Element operid = new Element("OPERID");
			operid.setText(form.getOperId());
			item.addContent(operid);

			Element pid = new Element("P_IMPID");
			pid.setText(form.getPId());
			item.addContent(pid);

			Element title = new Element("TITLE");
			title.setText(form.getTitle());
			item.addContent(title);

			Element username = new Element("LOGIN_NAME");
			username.setText(form.getUserName());
			item.addContent(username);

			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);

			root.addContent(item);

		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(Document jdom) throws ImprovementXMLFormException {
	}

	/**
	 * Loads and compiles the schema anew on every call, then validates the whole DOM; any schema
	 * violation arrives as SAXException and is rethrown wrapped, so a failing document never
	 * reaches doc.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws ImprovementXMLFormException {
		try {
			// The schema is read as a resource from this class's package; a missing one fails and the error
			// is wrapped.
			String schemaFile = "improvementSchema.xsd";

			String strLang = "http://www.w3.org/2001/XMLSchema";

			// get validation driver:
			SchemaFactory factory = SchemaFactory.newInstance(strLang);

			// create schema by reading it from an XSD file:
			InputStream isSchema = new ImprovementXMLForm().getClass().getResourceAsStream(schemaFile);
			// getResourceAsStream returns null rather than throwing when the resource is absent,
			// so the null is turned into FileNotFoundException here.
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// Closed in finally, so the stream is released even when the schema fails to
				// compile.
				isSchema.close();
			}

			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);

			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new ImprovementXMLFormException(e);
		} catch (SAXException e) {
			throw new ImprovementXMLFormException(e);
		} catch (IOException e) {
			throw new ImprovementXMLFormException(e);
		}
	}

	/**
	 * Checks nothing beyond casting each element to ImprovementForm, so a list holding any other
	 * type throws ClassCastException before doc is built; an empty list passes.
	 */
	public void validate(ArrayList tempAl) throws ImprovementXMLFormException {
		ImprovementForm form = null;
		for (int i = 0; i < tempAl.size(); i++) {
			form = (ImprovementForm) tempAl.get(i);
		}
	}

	/**
	 * Copies the W3C tree into a new JDOM tree under a fresh IMPROVEMENT root, whatever the source
	 * root is named.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ImprovementXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("IMPROVEMENT");
		// getElementsByTagName matches ITEM elements at any depth and in document order, so nested
		// ITEM elements also become records.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Only direct children are examined. Each recognised tag is copied in the order it
			// appears, and a repeated tag is copied each time; unknown tags, text and comments are
			// dropped. For example, an ITEM holding TITLE, then a comment, then CONTENT gives a
			// JDOM ITEM with TITLE then CONTENT.
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("CONTENT")) {
					Element content = new Element("CONTENT");
					// getTextContent joins the text of all descendants, so markup nested inside a
					// field is flattened to plain text.
					content.setText(node.getTextContent());
					item.addContent(content);
				}
				if (node.getNodeName().equals("CREATE_TIME")) {
					Element create_time = new Element("CREATE_TIME");
					create_time.setText(node.getTextContent());
					item.addContent(create_time);
				}
				if (node.getNodeName().equals("EMOTION")) {
					Element emotion = new Element("EMOTION");
					emotion.setText(node.getTextContent());
					item.addContent(emotion);
				}
				if (node.getNodeName().equals("FINISH")) {
					Element finish = new Element("FINISH");
					finish.setText(node.getTextContent());
					item.addContent(finish);
				}
				if (node.getNodeName().equals("IMPID")) {
					Element impid = new Element("IMPID");
					impid.setText(node.getTextContent());
					item.addContent(impid);
				}
				if (node.getNodeName().equals("LAST_CHANGE_TIME")) {
					Element last_change_time = new Element("LAST_CHANGE_TIME");
					last_change_time.setText(node.getTextContent());
					item.addContent(last_change_time);
				}
				if (node.getNodeName().equals("OPERID")) {
					Element operid = new Element("OPERID");
					operid.setText(node.getTextContent());
					item.addContent(operid);
				}
				if (node.getNodeName().equals("P_IMPID")) {
					Element p_impid = new Element("P_IMPID");
					p_impid.setText(node.getTextContent());
					item.addContent(p_impid);
				}
				if (node.getNodeName().equals("TITLE")) {
					Element title = new Element("TITLE");
					title.setText(node.getTextContent());
					item.addContent(title);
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
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Writes every item's eleven fields in one fixed order, whatever their order in doc, into a
	 * new document built by a factory with default settings.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ImprovementXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();

			root = w3cDoc.createElement("IMPROVEMENT");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element content = w3cDoc.createElement("CONTENT");
				// Values come straight from doc through getChildText, without the format step that
				// altoXML applies.
				content.appendChild(w3cDoc.createTextNode(item.getChildText("CONTENT")));
				w3cItem.appendChild(content);

				org.w3c.dom.Element create_time = w3cDoc.createElement("CREATE_TIME");
				create_time.appendChild(w3cDoc.createTextNode(item.getChildText("CREATE_TIME")));
				w3cItem.appendChild(create_time);

				org.w3c.dom.Element emotion = w3cDoc.createElement("EMOTION");
				emotion.appendChild(w3cDoc.createTextNode(item.getChildText("EMOTION")));
				w3cItem.appendChild(emotion);

				org.w3c.dom.Element finish = w3cDoc.createElement("FINISH");
				finish.appendChild(w3cDoc.createTextNode(item.getChildText("FINISH")));
				w3cItem.appendChild(finish);

				org.w3c.dom.Element impid = w3cDoc.createElement("IMPID");
				impid.appendChild(w3cDoc.createTextNode(item.getChildText("IMPID")));
				w3cItem.appendChild(impid);

				org.w3c.dom.Element last_change_time = w3cDoc.createElement("LAST_CHANGE_TIME");
				last_change_time.appendChild(w3cDoc.createTextNode(item.getChildText("LAST_CHANGE_TIME")));
				w3cItem.appendChild(last_change_time);

				org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERID")));
				w3cItem.appendChild(operid);

				org.w3c.dom.Element p_impid = w3cDoc.createElement("P_IMPID");
				p_impid.appendChild(w3cDoc.createTextNode(item.getChildText("P_IMPID")));
				w3cItem.appendChild(p_impid);

				org.w3c.dom.Element title = w3cDoc.createElement("TITLE");
				title.appendChild(w3cDoc.createTextNode(item.getChildText("TITLE")));
				w3cItem.appendChild(title);

				org.w3c.dom.Element login_name = w3cDoc.createElement("LOGIN_NAME");
				login_name.appendChild(w3cDoc.createTextNode(item.getChildText("LOGIN_NAME")));
				w3cItem.appendChild(login_name);

				org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
				w3cItem.appendChild(username);
				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
		} catch (ParserConfigurationException e) {
			// Only builder creation can fail here; the error is wrapped like the other conversion
			// errors.
			throw new ImprovementXMLFormException(e);
		}
		return w3cDoc;
	}
}
