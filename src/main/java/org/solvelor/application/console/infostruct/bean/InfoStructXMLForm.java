/*
 * Converts a set of info-structure records between a JDOM tree, a w3c DOM document, an XML stream,
 * a list of InfoStructForm objects and indented text. The JDOM tree in doc is the working copy:
 * each constructor fills it, and the indexed getters and setters, getSize and every export read
 * it. Before data is stored, the w3c and stream inputs are checked against an XSD loaded from this
 * package, and list inputs are checked for element type. The list in al is only a cache that is
 * rebuilt from doc.
 */
package org.solvelor.application.console.infostruct.bean;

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

public class InfoStructXMLForm {
	/**
	 * Rebuilt from doc by toArrayList and after each indexed setter that applies; it stays null
	 * after the JDOM, w3c and stream constructors until one of those runs.
	 */
	private ArrayList al = null;

	/**
	 * JDOM tree with an INFOSTRUCT root whose direct ITEM children are the records, in order.
	 */
	private Document doc = null;

	private static final String ITEM = "ITEM";

	public InfoStructXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("INFOSTRUCT"));
	}

	/**
	 * The tree is kept by reference, so indexed setters also change the caller's document, and
	 * toJDOM hands back that same object.
	 */
	public InfoStructXMLForm(Document jdom) throws InfoStructXMLFormException {
		validate(jdom);
		doc = jdom;
	}

	/**
	 * The element type is checked first; doc then holds one ITEM per form, in list order.
	 */
	public InfoStructXMLForm(ArrayList al) throws InfoStructXMLFormException {
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}

	public InfoStructXMLForm(org.w3c.dom.Document w3cDoc)
			throws InfoStructXMLFormException {
		// The document is validated first and then rebuilt as a new JDOM tree, so later changes do
		// not reach w3cDoc.
		validate(w3cDoc);
		doc = this.w3cDocToJDomDoc(w3cDoc);
	}

	public InfoStructXMLForm(InputStream inputStream)
			throws InfoStructXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc = this.w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// Parse, I/O and schema errors all end here; for a schema failure, validate's message
			// follows this constructor's own prefix.
			throw new InfoStructXMLFormException(
					"验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}

	public ArrayList toArrayList() {
		// Reads doc on every call, so the result reflects setter changes and edits made through
		// toJDOM.
		al = XMLToAl(doc);
		return al;
	}

	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			// On failure the stack trace is printed and null is returned.
			e.printStackTrace();
		}
		return w3cDoc;
	}

	public String toString() {
		String content = "";
		try {
			// Uses a five-space indent and a new line per element, and declares GBK as the
			// encoding. An empty string is returned if output fails.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	public int getSize() {
		// Counts only direct ITEM children of the root. For a form built from a two-element list
		// this is 2, so the valid indexes are 0 and 1.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	public String getStrid(int index) {
		String field = "";
		// An out-of-range index, such as 2 in that example, yields an empty string. An ITEM
		// without a STRID child yields null.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("STRID");
		}
		return field;
	}

	public void setStrid(int index, String value) {
		// An out-of-range index is ignored. The ITEM must already have a STRID child, because the
		// setter only replaces text and never adds elements; the list cache is then rebuilt.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("STRID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getStrcd(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("STRCD");
		}
		return field;
	}

	public void setStrcd(int index, String value) {
		// Follows the same rules as setStrid, for the STRCD child.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("STRCD").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getStrnm(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("STRNM");
		}
		return field;
	}

	public void setStrnm(int index, String value) {
		// Follows the same rules as setStrid, for the STRNM child.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("STRNM").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getComm(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("COMM");
		}
		return field;
	}

	public void setComm(int index, String value) {
		// Follows the same rules as setStrid, for the COMM child.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("COMM").setText(value);
			al = XMLToAl(doc);
		}
	}

	private ArrayList XMLToAl(Document tempDoc) {

		ArrayList tempAl = new ArrayList();
		// Visits the ITEM children in document order and creates one form per item; a missing
		// child element reaches the setter as null.
		List items = tempDoc.getRootElement().getChildren(ITEM);
		InfoStructForm form = null;

		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Element item = (Element) iterator.next();
			form = new InfoStructForm();

			form.setStrid(item.getChildText("STRID"));

			form.setStrcd(item.getChildText("STRCD"));

			form.setStrnm(item.getChildText("STRNM"));

			form.setComm(item.getChildText("COMM"));

			tempAl.add(form);
		}
		return tempAl;
	}

	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();

		Element root = new Element("INFOSTRUCT");
		Element item = null;
		Element strid = null;
		Element strcd = null;
		Element strnm = null;
		Element comm = null;

		InfoStructForm form = null;
		// Each form becomes an ITEM with STRID, STRCD, STRNM and COMM in that fixed order, filled
		// from the form's formatted getters.
		for (int i = 0; i < tempAl.size(); i++) {
			item = new Element(ITEM);
			form = (InfoStructForm) tempAl.get(i);
			strid = new Element("STRID");
			strid.setText(form.getStrid());
			item.addContent(strid);
			strcd = new Element("STRCD");
			strcd.setText(form.getStrcd());
			item.addContent(strcd);
			strnm = new Element("STRNM");
			strnm.setText(form.getStrnm());
			item.addContent(strnm);
			comm = new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * w3c dom对xml文件报文体格式进行合法性验证 一个schema文件 infostructSchema.xsd infostruct的根元素为<INFOSTRUCT>
	 * INFOSTRUCT的列表元素为<ITEM></ITEM> 每个列表元素包含一组<STRID></STRID>
	 * <STRCD></STRCD> <STRNM></STRNM> <COMM></COMM>元素，可重复
	 * 
	 * @param w3cDoc
	 * @throws InfoStructXMLFormException
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws InfoStructXMLFormException {
		try {
			String schemaFile = "infostructSchema.xsd";// infostruct的schema文件名称

			// The schema file is read as a resource from this class's package. If it is absent, every
			// document fails validation.

			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);

			// The schema is loaded and compiled on every call; the finally block closes its stream
			// whether or not compiling succeeds.
			InputStream isSchema = new InfoStructXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);

			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);

			// 对源数据进行验证
			validator.validate(source);
		} catch (Exception e) {
			// Any failure is reported as this one exception type, with the cause's message
			// appended: a missing schema, an unreadable schema or an invalid document.
			throw new InfoStructXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件infostruct.xsd的有效验证!\n" + e.getMessage());
		}
	}

	public void validate(Document jdom) throws InfoStructXMLFormException {
	}

	public void validate(ArrayList tempAl) throws InfoStructXMLFormException {
		try {
			InfoStructForm form = null;
			// Each element is cast only so that a ClassCastException occurs if it is not a form.
			// For example, a list holding a form and then a String fails at index 1. An empty list
			// passes, and a null list fails through size().
			for (int i = 0; i < tempAl.size(); i++) {
				form = (InfoStructForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new InfoStructXMLFormException("验证失败:传入的列表数据,只能包含InfoStructForm!");
		}
	}

	/**
	 * 将w3c的Document转换为jdom的Document
	 * 
	 * @param w3cDocument
	 * @return
	 * @throws InfoStructXMLFormException
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws InfoStructXMLFormException {
		Document tempDoc = new Document();

		Element root = new Element("INFOSTRUCT");
		Element item = null;
		Element strid = null;
		Element strcd = null;
		Element strnm = null;
		Element comm = null;

		// getElementsByTagName matches ITEM elements at any depth, in document order, and all of
		// them are placed under a new INFOSTRUCT root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Only child elements named STRID, STRCD, STRNM or COMM are copied, keeping source
			// order and any repeats. Whitespace text and other nodes are skipped, and
			// getTextContent also takes text from nested descendants.
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("STRID")) {
					strid = new Element("STRID");
					strid.setText(node.getTextContent());
					item.addContent(strid);
				}
				if (node.getNodeName().equals("STRCD")) {
					strcd = new Element("STRCD");
					strcd.setText(node.getTextContent());
					item.addContent(strcd);
				}
				if (node.getNodeName().equals("STRNM")) {
					strnm = new Element("STRNM");
					strnm.setText(node.getTextContent());
					item.addContent(strnm);
				}
				if (node.getNodeName().equals("COMM")) {
					comm = new Element("COMM");
					comm.setText(node.getTextContent());
					item.addContent(comm);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws InfoStructXMLFormException {
		org.w3c.dom.Document w3cDoc = null;

		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		org.w3c.dom.Element strid = null;
		org.w3c.dom.Element strcd = null;
		org.w3c.dom.Element strnm = null;
		org.w3c.dom.Element comm = null;

		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();

			root = w3cDoc.createElement("INFOSTRUCT");
			// Every ITEM is written with all four children in a fixed order, whatever order the
			// JDOM item uses.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Element item = null;
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				strid = w3cDoc.createElement("STRID");
				strid.appendChild(w3cDoc.createTextNode(item
						.getChildText("STRID")));
				w3cItem.appendChild(strid);

				strcd = w3cDoc.createElement("STRCD");
				strcd.appendChild(w3cDoc.createTextNode(item
						.getChildText("STRCD")));
				w3cItem.appendChild(strcd);

				strnm = w3cDoc.createElement("STRNM");
				strnm.appendChild(w3cDoc.createTextNode(item
						.getChildText("STRNM")));
				w3cItem.appendChild(strnm);

				comm = w3cDoc.createElement("COMM");
				comm.appendChild(w3cDoc.createTextNode(item
						.getChildText("COMM")));
				w3cItem.appendChild(comm);

				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
			return w3cDoc;
		} catch (Exception e) {
			// Parser setup and DOM errors are rewrapped with their message only.
			throw new InfoStructXMLFormException(e.getMessage());
		}
	}

	/**
	 * Returns the live tree, not a copy; edits to it are seen by later getters and by toArrayList.
	 */
	public Document toJDOM() {
		return doc;
	}
}
