/*
 * Converts a set of mail records between an ArrayList of MailForm, a JDOM Document and a W3C DOM
 * Document. Every constructor ends with a JDOM tree in doc: a MAIL root with one ITEM element per
 * record, each holding up to seven named text children. W3C input, including a parsed stream, is
 * first checked against mailSchema.xsd and is then copied child by child. The indexed getters and
 * setters read and write that tree directly. Each setter then rebuilds al from the tree, so the
 * list matches the last edit. toXML and toString render doc outward.
 */
package org.solvelor.application.epb.mail.bean;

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

public class MailXMLForm {

	/**
	 * Cached list of MailForm. It stays null after the JDOM, W3C and stream constructors until
	 * toArrayList or an indexed setter fills it.
	 */
	private ArrayList al = null;

	/**
	 * The tree that every read and write goes through. al is only derived from it.
	 */
	private Document doc = null;

	/**
	 * Tag name of each record element directly under the root.
	 */
	private final static String ITEM = "ITEM";

	// XML与数组列表、JDOM 转换。

	public MailXMLForm() {
		// Starts empty, so getSize() is 0 and every indexed getter returns "".
		al = new ArrayList();
		doc = new Document(new Element("MAIL"));
	}

	/**
	 * Keeps the caller's own tree rather than a copy. Later indexed setters therefore change the
	 * caller's document too.
	 */
	public MailXMLForm(Document jdom) throws MailXMLFormException {
		validate(jdom);
		doc = jdom;
	}

	/**
	 * The list object itself is kept, while doc is a freshly built tree. The two can drift apart
	 * if the caller edits the list afterwards.
	 */
	public MailXMLForm(ArrayList al) throws MailXMLFormException {
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}

	/**
	 * Schema validation runs before the copy. On failure the constructor throws, and no object is
	 * produced.
	 */
	public MailXMLForm(org.w3c.dom.Document w3cDoc)
			throws MailXMLFormException {
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	public MailXMLForm(InputStream inputStream) throws MailXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// Malformed input surfaces here as a SAXException and is wrapped below. Schema
			// failures come from validate as a MailXMLFormException directly.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			this.validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);

		} catch (ParserConfigurationException e) {
			throw new MailXMLFormException(e);
		} catch (IOException e) {
			throw new MailXMLFormException(e);
		} catch (SAXException e) {
			throw new MailXMLFormException(e);
		}
	}

	/**
	 * Rebuilds the list on every call, returning new MailForm objects. Editing them does not write
	 * back into doc.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * A parser configuration failure is printed and swallowed here, in which case the method
	 * returns null.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (MailXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	public Document toJDOM() {
		return doc;
	}

	public String toString() {
		String content = "";
		// Indents with five spaces and writes newlines. setEncoding sets the encoding named in the
		// XML declaration of the returned string.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}

	// Dom的set/get方法
	public int getSize() {
		// Counts only ITEM children of the root. Any other elements there are ignored by all
		// indexed accessors.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * An index outside 0..getSize()-1 yields "", not null. For example, with 3 items, index 3
	 * returns "". An item without a GENTIME child yields null, because getChildText returns null
	 * for a missing child.
	 */
	public String getGentime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("GENTIME");
		}
		return field;
	}

	/**
	 * An out-of-range index is ignored without error. The item must already have a GENTIME child,
	 * as every item built by altoXML does.
	 */
	public void setGentime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("GENTIME").setText(value);
			// The whole list is re-derived after each single edit, so the work grows with the
			// number of items.
			al = XMLToAl(doc);
		}
	}
	/**
	 * Same range rule as getGentime: "" when out of range, null when the child is missing.
	 */
	public String getMailcontext(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("MAILCONTEXT");
		}
		return field;
	}

	/**
	 * Same range rule and list rebuild as setGentime.
	 */
	public void setMailcontext(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("MAILCONTEXT").setText(value);
			al = XMLToAl(doc);
		}
	}
	public String getMailid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("MAILID");
		}
		return field;
	}

	/**
	 * Same range rule and list rebuild as setGentime. The item needs a MAILID child.
	 */
	public void setMailid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("MAILID").setText(value);
			al = XMLToAl(doc);
		}
	}
	public String getMailtitle(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("MAILTITLE");
		}
		return field;
	}

	/**
	 * Same range rule and list rebuild as setGentime.
	 */
	public void setMailtitle(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("MAILTITLE").setText(value);
			al = XMLToAl(doc);
		}
	}
	public String getMsgid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("MSGID");
		}
		return field;
	}

	/**
	 * Same range rule and list rebuild as setGentime.
	 */
	public void setMsgid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("MSGID").setText(value);
			al = XMLToAl(doc);
		}
	}
	public String getRcvusermailaddr(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("RCVUSERMAILADDR");
		}
		return field;
	}

	/**
	 * Same range rule and list rebuild as setGentime.
	 */
	public void setRcvusermailaddr(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("RCVUSERMAILADDR").setText(value);
			al = XMLToAl(doc);
		}
	}
	public String getSndusermailaddr(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("SNDUSERMAILADDR");
		}
		return field;
	}

	/**
	 * Same range rule and list rebuild as setGentime.
	 */
	public void setSndusermailaddr(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("SNDUSERMAILADDR").setText(value);
			al = XMLToAl(doc);
		}
	}
	// 工具类方法
	private ArrayList XMLToAl(Document tempDoc) {
		// Walks the ITEM children in document order, making one MailForm per item. A missing child
		// passes null into the matching setter.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			MailForm form = new MailForm();
			form.setGentime(item.getChildText("GENTIME"));
			form.setMailcontext(item.getChildText("MAILCONTEXT"));
			form.setMailid(item.getChildText("MAILID"));
			form.setMailtitle(item.getChildText("MAILTITLE"));
			form.setMsgid(item.getChildText("MSGID"));
			form.setRcvusermailaddr(item.getChildText("RCVUSERMAILADDR"));
			form.setSndusermailaddr(item.getChildText("SNDUSERMAILADDR"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Every element must be a MailForm, or the cast throws ClassCastException. Children are always
	 * written in the same seven-field order. An empty list gives a bare MAIL root.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("MAIL");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			MailForm form = (MailForm) tempAl.get(i);
			Element gentime = new Element("GENTIME");
			// Takes the formatted getter value, so the tree stores formatted text rather than the
			// raw bean value.
			gentime.setText(form.getGentime());
			item.addContent(gentime);
			Element mailcontext = new Element("MAILCONTEXT");
			mailcontext.setText(form.getMailcontext());
			item.addContent(mailcontext);
			Element mailid = new Element("MAILID");
			mailid.setText(form.getMailid());
			item.addContent(mailid);
			Element mailtitle = new Element("MAILTITLE");
			mailtitle.setText(form.getMailtitle());
			item.addContent(mailtitle);
			Element msgid = new Element("MSGID");
			msgid.setText(form.getMsgid());
			item.addContent(msgid);
			Element rcvusermailaddr = new Element("RCVUSERMAILADDR");
			rcvusermailaddr.setText(form.getRcvusermailaddr());
			item.addContent(rcvusermailaddr);
			Element sndusermailaddr = new Element("SNDUSERMAILADDR");
			sndusermailaddr.setText(form.getSndusermailaddr());
			item.addContent(sndusermailaddr);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(Document jdom) throws MailXMLFormException {
	}

	// 数据校验
	public void validate(org.w3c.dom.Document w3cDoc)
			throws MailXMLFormException {
		try {
			// The throwaway instance comes from the no-arg constructor, which does not validate,
			// so this does not recurse. The schema is read as a resource from this class's
			// package and is loaded again on every call.
			String schemaFile = "mailSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			InputStream isSchema = new MailXMLForm().getClass()
					.getResourceAsStream(schemaFile);
			// getResourceAsStream returns null when the file is not beside this class. That case
			// is turned into FileNotFoundException so it is wrapped like the other failures.
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			Schema schema;
			try {
				StreamSource streamSource = new StreamSource(isSchema);
				schema = factory.newSchema(streamSource);
			} finally {
				// Runs even when schema compilation throws, so the resource stream is released
				// either way.
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// The validator reports the first schema violation as a SAXException, which is wrapped
			// below.
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new MailXMLFormException(e);
		} catch (SAXException e) {
			throw new MailXMLFormException(e);
		} catch (IOException e) {
			throw new MailXMLFormException(e);
		}
	}

	public void validate(ArrayList tempAl) throws MailXMLFormException {// 这里应该对arraylist里的数据进行校验
		for (int i = 0; i < tempAl.size(); i++) {
			MailForm form = (MailForm) tempAl.get(i);

		}
	}

	/**
	 * getElementsByTagName finds ITEM elements at any depth, in document order, not only root
	 * children. Only direct children with one of the seven names are copied, in their source
	 * order. Whitespace text and unknown elements are dropped. Duplicates are all copied, and
	 * getChildText later reads the first one.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws MailXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("MAIL");
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("GENTIME")) {
					Element gentime = new Element("GENTIME");
					// getTextContent joins all descendant text, so nested markup inside a field is
					// flattened to plain text.
					gentime.setText(node.getTextContent());
					item.addContent(gentime);
				}
				if (node.getNodeName().equals("MAILCONTEXT")) {
					Element mailcontext = new Element("MAILCONTEXT");
					mailcontext.setText(node.getTextContent());
					item.addContent(mailcontext);
				}
				if (node.getNodeName().equals("MAILID")) {
					Element mailid = new Element("MAILID");
					mailid.setText(node.getTextContent());
					item.addContent(mailid);
				}
				if (node.getNodeName().equals("MAILTITLE")) {
					Element mailtitle = new Element("MAILTITLE");
					mailtitle.setText(node.getTextContent());
					item.addContent(mailtitle);
				}
				if (node.getNodeName().equals("MSGID")) {
					Element msgid = new Element("MSGID");
					msgid.setText(node.getTextContent());
					item.addContent(msgid);
				}
				if (node.getNodeName().equals("RCVUSERMAILADDR")) {
					Element rcvusermailaddr = new Element("RCVUSERMAILADDR");
					rcvusermailaddr.setText(node.getTextContent());
					item.addContent(rcvusermailaddr);
				}
				if (node.getNodeName().equals("SNDUSERMAILADDR")) {
					Element sndusermailaddr = new Element("SNDUSERMAILADDR");
					sndusermailaddr.setText(node.getTextContent());
					item.addContent(sndusermailaddr);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Builds a new W3C document with a default factory. Each ITEM always gets all seven children,
	 * whatever the JDOM item holds.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws MailXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		
		try{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("MAIL");
		
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element gentime = w3cDoc.createElement("GENTIME");
				gentime.appendChild(w3cDoc.createTextNode(item
						.getChildText("GENTIME")));
				w3cItem.appendChild(gentime);
				org.w3c.dom.Element mailcontext = w3cDoc.createElement("MAILCONTEXT");
				mailcontext.appendChild(w3cDoc.createTextNode(item
						.getChildText("MAILCONTEXT")));
				w3cItem.appendChild(mailcontext);
				org.w3c.dom.Element mailid = w3cDoc.createElement("MAILID");
				mailid.appendChild(w3cDoc.createTextNode(item
						.getChildText("MAILID")));
				w3cItem.appendChild(mailid);
				org.w3c.dom.Element mailtitle = w3cDoc.createElement("MAILTITLE");
				mailtitle.appendChild(w3cDoc.createTextNode(item
						.getChildText("MAILTITLE")));
				w3cItem.appendChild(mailtitle);
				org.w3c.dom.Element msgid = w3cDoc.createElement("MSGID");
				msgid.appendChild(w3cDoc.createTextNode(item
						.getChildText("MSGID")));
				w3cItem.appendChild(msgid);
				org.w3c.dom.Element rcvusermailaddr = w3cDoc.createElement("RCVUSERMAILADDR");
				rcvusermailaddr.appendChild(w3cDoc.createTextNode(item
						.getChildText("RCVUSERMAILADDR")));
				w3cItem.appendChild(rcvusermailaddr);
				org.w3c.dom.Element sndusermailaddr = w3cDoc.createElement("SNDUSERMAILADDR");
				sndusermailaddr.appendChild(w3cDoc.createTextNode(item
						.getChildText("SNDUSERMAILADDR")));
				w3cItem.appendChild(sndusermailaddr);
				
				root.appendChild(w3cItem);
			}
			// Attached only after every item is built, so a failure part-way never leaves a
			// half-filled root in the document.
			w3cDoc.appendChild(root);
		}
		catch(ParserConfigurationException e){
			throw new MailXMLFormException(e);
		}
		return w3cDoc;
		
	}
}
