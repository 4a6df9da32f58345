/*
 * Holds a list of token records as a JDOM tree whose HISSSOTOKEN root has ITEM children, each with
 * eight text fields. It converts that tree to and from a list of HisssotokenForm beans, a W3C DOM
 * document, a parsed input stream and indented text. Each constructor checks its input first and
 * then stores or rebuilds the tree in doc, which every getter, setter and converter reads. W3C and
 * stream input is validated against the hisssotokenSchema.xsd resource before its fields are
 * copied. Indexed getters and setters address ITEM children by position, and each setter rebuilds
 * the cached bean list in al from doc afterwards.
 */
package org.solvelor.application.console.hisssotoken.bean;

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

public class HisssotokenXMLForm {
	/**
	 * Cached bean list; it stays null after the Document, W3C and stream constructors until
	 * toArrayList or a setter rebuilds it from doc.
	 */
	private ArrayList al = null;

	/**
	 * Source of truth for every accessor and converter; the Document constructor stores the
	 * caller's instance, so setters change that same tree.
	 */
	private Document doc = null;

	private final static String ITEM = "ITEM";

	/**
	 * Starts with an empty list and a document with an empty HISSSOTOKEN root.
	 */
	public HisssotokenXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("HISSSOTOKEN"));
	}

	/**
	 * Keeps the given JDOM document as it is, without copying or reshaping it, once the JDOM
	 * validate overload returns.
	 */
	public HisssotokenXMLForm(Document jdom)
			throws HisssotokenXMLFormException {
		validate(jdom);
		doc = jdom;
	}

	public HisssotokenXMLForm(ArrayList al)
			throws HisssotokenXMLFormException {
		// Rejects a list holding anything but HisssotokenForm; a null list also ends in
		// HisssotokenXMLFormException, because size() throws inside validate's try block.
		validate(al);
		// The caller's list itself becomes the cache, while doc is a fresh tree built from it.
		this.al = al;
		doc = altoXML(al);
	}

	public HisssotokenXMLForm(org.w3c.dom.Document w3cDoc)
			throws HisssotokenXMLFormException {
		validate(w3cDoc);
		// Only the recognised fields are copied into a new tree, so the stored document is not the
		// caller's instance.
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	public HisssotokenXMLForm(InputStream inputStream)
			throws HisssotokenXMLFormException {
		// Every failure here, from parsing, schema validation or conversion, is rethrown as
		// HisssotokenXMLFormException with the invalid-XML message in front, so a validation
		// error's own message ends up nested after that prefix.
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// keep the parser from resolving external entities
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Entity references stay as reference nodes instead of being replaced by their text.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder
					.parse(inputStream);
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			throw new HisssotokenXMLFormException(
					"验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}

	public ArrayList toArrayList() {
		// Rebuilds the list from doc on each call, so the caller gets a new list, and later
		// setters replace the cache instead of editing this one.
		al = XMLToAl(doc);
		return al;
	}

	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// On a conversion failure the stack trace is printed and null is returned instead of
			// an exception.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	public String toString() {
		String content = "";
		try {
			// Five-space indent with new lines between elements; GBK is the encoding named in the
			// XML declaration of the returned string, and an output failure leaves the empty
			// string.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	public int getSize() {
		// Counts only the ITEM children directly under the root, the same list every indexed
		// accessor uses.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	public String getToken(int index) {
		String field = "";
		// An index outside 0 to getSize()-1 yields an empty string: with three items, index 3 or
		// -1 returns "". An ITEM that lacks a TOKEN child yields null from getChildText.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("TOKEN");
		}
		return field;
	}

	public void setToken(int index, String value) {
		// Out-of-range indexes are ignored; the ITEM must already hold a TOKEN child, because
		// getChild returns null otherwise.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("TOKEN").setText(value);
			// Rebuilds the whole cache so that al matches doc after the edit.
			al = XMLToAl(doc);
		}
	}
	/**
	 * The remaining getter and setter pairs repeat the TOKEN pattern, including bounds handling
	 * and the cache rebuild, for ACCID, BEGINTIME, PLANENDTIME, SESSIONID, ENDTIME, ENDTYPE and
	 * TOKENID.
	 */
	public String getAccid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ACCID");
		}
		return field;
	}

	public void setAccid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ACCID").setText(value);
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
	public String getPlanendtime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("PLANENDTIME");
		}
		return field;
	}

	public void setPlanendtime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("PLANENDTIME").setText(value);
			al = XMLToAl(doc);
		}
	}
	public String getSessionid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("SESSIONID");
		}
		return field;
	}

	public void setSessionid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("SESSIONID").setText(value);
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
	public String getEndtype(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ENDTYPE");
		}
		return field;
	}

	public void setEndtype(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ENDTYPE").setText(value);
			al = XMLToAl(doc);
		}
	}
	public String getTokenid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("TOKENID");
		}
		return field;
	}

	public void setTokenid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("TOKENID").setText(value);
			al = XMLToAl(doc);
		}
	}
	/**
	 * Maps each ITEM child of the root, in document order, to one HisssotokenForm; a missing field
	 * child passes null to that bean's setter.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		Element item;
		HisssotokenForm form;
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			item = (Element) iterator.next();
			form = new HisssotokenForm();
			form.setToken(item.getChildText("TOKEN"));
			form.setAccid(item.getChildText("ACCID"));
			form.setBegintime(item.getChildText("BEGINTIME"));
			form.setPlanendtime(item.getChildText("PLANENDTIME"));
			form.setSessionid(item.getChildText("SESSIONID"));
			form.setEndtime(item.getChildText("ENDTIME"));
			form.setEndtype(item.getChildText("ENDTYPE"));
			form.setTokenid(item.getChildText("TOKENID"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Builds one ITEM per list entry in list order, always writing all eight fields in fixed order
	 * from TOKEN to TOKENID; a list of two forms yields a root with two ITEM children.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element item;
		Element root = new Element("HISSSOTOKEN");
		HisssotokenForm form;
		for (int i = 0; i < tempAl.size(); i++) {
			item = new Element(ITEM);
			form = (HisssotokenForm) tempAl.get(i);
			Element eToken = new Element("TOKEN");
			eToken.setText(form.getToken());
			item.addContent(eToken);
			Element eAccid = new Element("ACCID");
			eAccid.setText(form.getAccid());
			item.addContent(eAccid);
			Element eBegintime = new Element("BEGINTIME");
			eBegintime.setText(form.getBegintime());
			item.addContent(eBegintime);
			Element ePlanendtime = new Element("PLANENDTIME");
			ePlanendtime.setText(form.getPlanendtime());
			item.addContent(ePlanendtime);
			Element eSessionid = new Element("SESSIONID");
			eSessionid.setText(form.getSessionid());
			item.addContent(eSessionid);
			Element eEndtime = new Element("ENDTIME");
			eEndtime.setText(form.getEndtime());
			item.addContent(eEndtime);
			Element eEndtype = new Element("ENDTYPE");
			eEndtype.setText(form.getEndtype());
			item.addContent(eEndtype);
			Element eTokenid = new Element("TOKENID");
			eTokenid.setText(form.getTokenid());
			item.addContent(eTokenid);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	public void validate(Document jdom)
			throws HisssotokenXMLFormException {
	}

	public void validate(org.w3c.dom.Document w3cDoc)
			throws HisssotokenXMLFormException {
		try {
			// The schema file is read as a resource from this class's package, and it is compiled again
			// on every call.
			String schemaFile = "hisssotokenSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory
					.newInstance(strLang);

			// The no-argument constructor is used only to reach the Class object; it builds an
			// empty list and tree and has no other effect.
			InputStream isSchema = new HisssotokenXMLForm().getClass().getResourceAsStream(schemaFile);
			// getResourceAsStream returns null rather than throwing when the file is absent, so
			// this turns that case into an exception that the outer catch wraps.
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

			// With no error handler set, the validator throws on the first error; like every
			// failure above, that error is rewrapped by the catch with the schema message in
			// front.
			validator.validate(source);
		} catch (Exception e) {
			throw new HisssotokenXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件hisssotoken.xsd的有效验证!\n"
							+ e.getMessage());
		}
	}

	public void validate(ArrayList tempAl)
			throws HisssotokenXMLFormException {
		try {
			HisssotokenForm form;
			// the cast fails on any element that is not a HisssotokenForm
			for (int i = 0; i < tempAl.size(); i++) {
				// A null element passes, because casting null succeeds.
				form = (HisssotokenForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new HisssotokenXMLFormException("验证失败:传入的列表数据,只能包含HisssotokenForm!");
		}
	}

	/**
	 * Copies ITEM elements found anywhere in the input, at any depth and in document order, under
	 * a fresh HISSSOTOKEN root, whatever the input's root is named.
	 */
	private Document w3cDocToJDomDoc(
			org.w3c.dom.Document w3cDocument)
			throws HisssotokenXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("HISSSOTOKEN");
		NodeList itemList = w3cDocument
				.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Only direct children named after one of the eight fields are kept, in the input's
			// order; whitespace text, comments and other elements are dropped.
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				// getNodeName returns the qualified name, so a prefixed element such as p:TOKEN
				// matches none of these tests; getTextContent joins all descendant text.
				if (node.getNodeName().equals("TOKEN")) {
					Element eToken = new Element("TOKEN");
					eToken.setText(node.getTextContent());
					item.addContent(eToken);
				}
				if (node.getNodeName().equals("ACCID")) {
					Element eAccid = new Element("ACCID");
					eAccid.setText(node.getTextContent());
					item.addContent(eAccid);
				}
				if (node.getNodeName().equals("BEGINTIME")) {
					Element eBegintime = new Element("BEGINTIME");
					eBegintime.setText(node.getTextContent());
					item.addContent(eBegintime);
				}
				if (node.getNodeName().equals("PLANENDTIME")) {
					Element ePlanendtime = new Element("PLANENDTIME");
					ePlanendtime.setText(node.getTextContent());
					item.addContent(ePlanendtime);
				}
				if (node.getNodeName().equals("SESSIONID")) {
					Element eSessionid = new Element("SESSIONID");
					eSessionid.setText(node.getTextContent());
					item.addContent(eSessionid);
				}
				if (node.getNodeName().equals("ENDTIME")) {
					Element eEndtime = new Element("ENDTIME");
					eEndtime.setText(node.getTextContent());
					item.addContent(eEndtime);
				}
				if (node.getNodeName().equals("ENDTYPE")) {
					Element eEndtype = new Element("ENDTYPE");
					eEndtype.setText(node.getTextContent());
					item.addContent(eEndtype);
				}
				if (node.getNodeName().equals("TOKENID")) {
					Element eTokenid = new Element("TOKENID");
					eTokenid.setText(node.getTextContent());
					item.addContent(eTokenid);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Writes each JDOM ITEM into a new W3C tree, always emitting all eight fields in fixed order
	 * whatever the source item held.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(
			Document tempDoc)
			throws HisssotokenXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory
					.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc
					.createElement("HISSSOTOKEN");

			Element item;
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				
				org.w3c.dom.Element eToken = w3cDoc
						.createElement("TOKEN");
				eToken.appendChild(w3cDoc.createTextNode(item
						.getChildText("TOKEN")));
				w3cItem.appendChild(eToken);
				
				org.w3c.dom.Element eAccid = w3cDoc
						.createElement("ACCID");
				eAccid.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACCID")));
				w3cItem.appendChild(eAccid);
				
				org.w3c.dom.Element eBegintime = w3cDoc
						.createElement("BEGINTIME");
				eBegintime.appendChild(w3cDoc.createTextNode(item
						.getChildText("BEGINTIME")));
				w3cItem.appendChild(eBegintime);
				
				org.w3c.dom.Element ePlanendtime = w3cDoc
						.createElement("PLANENDTIME");
				ePlanendtime.appendChild(w3cDoc.createTextNode(item
						.getChildText("PLANENDTIME")));
				w3cItem.appendChild(ePlanendtime);
				
				org.w3c.dom.Element eSessionid = w3cDoc
						.createElement("SESSIONID");
				eSessionid.appendChild(w3cDoc.createTextNode(item
						.getChildText("SESSIONID")));
				w3cItem.appendChild(eSessionid);
				
				org.w3c.dom.Element eEndtime = w3cDoc
						.createElement("ENDTIME");
				eEndtime.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENDTIME")));
				w3cItem.appendChild(eEndtime);
				
				org.w3c.dom.Element eEndtype = w3cDoc
						.createElement("ENDTYPE");
				eEndtype.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENDTYPE")));
				w3cItem.appendChild(eEndtype);
				
				org.w3c.dom.Element eTokenid = w3cDoc
						.createElement("TOKENID");
				eTokenid.appendChild(w3cDoc.createTextNode(item
						.getChildText("TOKENID")));
				w3cItem.appendChild(eTokenid);
				
				root.appendChild(w3cItem);
			}

			// The root is attached only after all its items are built, as the document's single
			// element child.
			w3cDoc.appendChild(root);
		} catch (Exception e) {
			// Only the message is kept; the original exception type and stack trace are not.
			throw new HisssotokenXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}

    /**
     * Returns the live tree, not a copy, so edits made through it show in every later getter and
     * converter; al is not refreshed until toArrayList or a setter runs.
     */
    public Document toJDOM(){
        return doc;
    }
}
