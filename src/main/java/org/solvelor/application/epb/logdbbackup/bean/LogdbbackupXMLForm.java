/*
 * Converts a list of backup records between three forms: a list of LogdbbackupForm, a JDOM
 * document, and a W3C DOM document. The JDOM document is the state every other method reads from:
 * a LOGDBBACKUP root holding one ITEM per record, each ITEM with eight named text children. Every
 * constructor fills that document from its input. W3C input and stream input are first checked
 * against an XSD loaded from the classpath. Indexed getters and setters work on the ITEM at a
 * position. Each setter also rebuilds the cached list, and toArrayList and toXML derive fresh
 * copies from the document.
 */
package org.solvelor.application.epb.logdbbackup.bean;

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

public class LogdbbackupXMLForm {

	/**
	 * Cached list view of doc. It stays null after the JDOM, W3C and stream constructors until
	 * toArrayList or an indexed setter fills it.
	 */
	private ArrayList al = null;
	/**
	 * The authoritative content; reads, writes and every conversion start from this document.
	 */
	private Document doc = null;
	private static final String ITEM = "ITEM";

	/**
	 * Starts with an empty LOGDBBACKUP root and an empty list, so getSize returns 0. validate also
	 * creates one of these just to reach the class for loading the schema.
	 */
	public LogdbbackupXMLForm() {
		this.al = new ArrayList();
		this.doc = new Document(new Element("LOGDBBACKUP"));
	}

	/**
	 * validate(Document) has an empty body, so any JDOM document is accepted unchecked. The
	 * caller's instance is kept, so later setter changes are visible to the caller too.
	 */
	public LogdbbackupXMLForm(Document jdom) throws LogdbbackupXMLFormException {
		validate(jdom);
		this.doc = jdom;
	}

	/**
	 * The list must hold only LogdbbackupForm instances, or the cast in validate(ArrayList) throws
	 * ClassCastException. The same list object is kept as al, and the document is built from the
	 * forms' formatted getter values.
	 */
	public LogdbbackupXMLForm(ArrayList al) throws LogdbbackupXMLFormException {
		validate(al);
		this.al = al;
		this.doc = altoXML(al);
	}

	/**
	 * Schema validation runs first, so invalid input throws before doc is set and no object is
	 * produced. Only ITEM content is copied across.
	 */
	public LogdbbackupXMLForm(org.w3c.dom.Document w3cDoc)
			throws LogdbbackupXMLFormException {
		validate(w3cDoc);
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * The caller keeps ownership of the stream; it is parsed but never closed here. Configuration,
	 * I/O and parse errors are all wrapped in LogdbbackupXMLFormException, so callers handle a
	 * single checked type.
	 */
	public LogdbbackupXMLForm(InputStream inputStream)
			throws LogdbbackupXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// Reject DOCTYPE declarations to prevent external entity resolution
			domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			throw new LogdbbackupXMLFormException(e);
		} catch (IOException e) {
			throw new LogdbbackupXMLFormException(e);
		} catch (SAXException e) {
			throw new LogdbbackupXMLFormException(e);
		}
	}

	/**
	 * Rebuilds the list from doc on every call and replaces al. The returned forms are new
	 * objects, so editing them does not change doc.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}

	
	/**
	 * Builds a new W3C document on each call. If conversion fails, the stack trace is printed and
	 * null is returned instead of throwing.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;

		try {
			w3cDoc = jDomDocToW3cDoc(this.doc);
		} catch (LogdbbackupXMLFormException ex) {
			ex.printStackTrace();
		}

		return w3cDoc;
	}

	@Override
	public String toString() {
		String content = "";

		// JDOM 1 outputter with a five-space indent and newlines on; the GBK setting only affects
		// the encoding named in the XML declaration of the returned string.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}

	/**
	 * Counts only ITEM elements that are direct children of the root. The bounds checks in the
	 * indexed accessors rely on this count.
	 */
	public int getSize() {
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * An index outside 0 to getSize()-1 returns the empty string. For example, with 3 items, index
	 * 3 gives "". An in-range ITEM without a BKBEGIN_TIME child gives null, because that is what
	 * getChildText returns for a missing child.
	 */
	public String getBkbeginTime(int index) {
		List items = null;
		Element item = null;
		String field = "";
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			field = item.getChildText("BKBEGIN_TIME");
		}
		return field;
	}

	/**
	 * An out-of-range index is ignored silently. In range, the ITEM must already contain a
	 * BKBEGIN_TIME child, because getChild returns null otherwise. After the write the whole list
	 * is rebuilt, so each call costs one pass over all items.
	 */
	public void setBkbeginTime(int index, String value) {
		List items = null;
		Element item = null;
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			item.getChild("BKBEGIN_TIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	

	/**
	 * Same bounds and missing-child rules as getBkbeginTime, applied to BKEND_TIME.
	 */
	public String getBkendTime(int index) {
		List items = null;
		Element item = null;
		String field = "";
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			field = item.getChildText("BKEND_TIME");
		}
		return field;
	}

	/**
	 * Same rules as setBkbeginTime: the ITEM must already hold BKEND_TIME, and al is rebuilt after
	 * the write.
	 */
	public void setBkendTime(int index, String value) {
		List items = null;
		Element item = null;
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			item.getChild("BKEND_TIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	

	/**
	 * Reads BKFILENM; returns "" when the index is out of range and null when the child is
	 * missing.
	 */
	public String getBkfilenm(int index) {
		List items = null;
		Element item = null;
		String field = "";
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			field = item.getChildText("BKFILENM");
		}
		return field;
	}

	/**
	 * The write needs an existing BKFILENM child; an index outside the item count is ignored.
	 */
	public void setBkfilenm(int index, String value) {
		List items = null;
		Element item = null;
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			item.getChild("BKFILENM").setText(value);
			al = XMLToAl(doc);
		}
	}

	

	public String getBkfilepath(int index) {
		List items = null;
		Element item = null;
		String field = "";
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			field = item.getChildText("BKFILEPATH");
		}
		return field;
	}

	/**
	 * Like the other setters, this only changes an existing BKFILEPATH child and then refreshes al
	 * from the whole document.
	 */
	public void setBkfilepath(int index, String value) {
		List items = null;
		Element item = null;
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			item.getChild("BKFILEPATH").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Returns BKTYPE exactly as stored in the XML text, with no check against particular values.
	 */
	public String getBktype(int index) {
		List items = null;
		Element item = null;
		String field = "";
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			field = item.getChildText("BKTYPE");
		}
		return field;
	}

	public void setBktype(int index, String value) {
		List items = null;
		Element item = null;
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			item.getChild("BKTYPE").setText(value);
			al = XMLToAl(doc);
		}
	}

	

	/**
	 * Reads OPERID using the same range test against getSize.
	 */
	public String getOperid(int index) {
		List items = null;
		Element item = null;
		String field = "";
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			field = item.getChildText("OPERID");
		}
		return field;
	}

	public void setOperid(int index, String value) {
		List items = null;
		Element item = null;
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			item.getChild("OPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getUsername(int index) {
		List items = null;
		Element item = null;
		String field = "";
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			field = item.getChildText("USERNAME");
		}
		return field;
	}

	/**
	 * Writes USERNAME at the index; the child must already exist, and al is rebuilt from the whole
	 * document.
	 */
	public void setUsername(int index, String value) {
		List items = null;
		Element item = null;
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			item.getChild("USERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	

	public String getExpstatus(int index) {
		List items = null;
		Element item = null;
		String field = "";
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			field = item.getChildText("EXPSTATUS");
		}
		return field;
	}

	/**
	 * Writes EXPSTATUS; as with every indexed setter, an out-of-range index leaves both doc and al
	 * unchanged.
	 */
	public void setExpstatus(int index, String value) {
		List items = null;
		Element item = null;
		
		if (index >= 0 && index < getSize()) {
			items = doc.getRootElement().getChildren(ITEM);
			item = (Element) items.get(index);
			item.getChild("EXPSTATUS").setText(value);
			al = XMLToAl(doc);
		}
	}

	

	/**
	 * Makes one form per ITEM, in document order. A missing child leaves that field null in the
	 * form's bean, and extra or unknown children are ignored.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();

		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			LogdbbackupForm form = new LogdbbackupForm();

			form.setBkbeginTime(item.getChildText("BKBEGIN_TIME"));
			form.setBkendTime(item.getChildText("BKEND_TIME"));
			form.setBkfilenm(item.getChildText("BKFILENM"));
			form.setBkfilepath(item.getChildText("BKFILEPATH"));
			form.setBktype(item.getChildText("BKTYPE"));
			form.setOperid(item.getChildText("OPERID"));
			form.setUsername(item.getChildText("USERNAME"));
			form.setExpstatus(item.getChildText("EXPSTATUS"));
			

			tempAl.add(form);
		}

		return tempAl;
	}

	/**
	 * Writes all eight children for every form in a fixed order, so the result has the same shape
	 * as the stream and W3C inputs. Values are taken through the form getters, so they are the
	 * formatted values, not the raw bean values.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("LOGDBBACKUP");
		
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			LogdbbackupForm form = (LogdbbackupForm) tempAl.get(i);
			Element bkbegintime = new Element("BKBEGIN_TIME");

			bkbegintime.setText(form.getBkbeginTime());
			item.addContent(bkbegintime);

			Element bkendtime = new Element("BKEND_TIME");

			bkendtime.setText(form.getBkendTime());
			item.addContent(bkendtime);

			Element bkfilenm = new Element("BKFILENM");

			bkfilenm.setText(form.getBkfilenm());
			item.addContent(bkfilenm);

			Element bkfilepath = new Element("BKFILEPATH");

			bkfilepath.setText(form.getBkfilepath());
			item.addContent(bkfilepath);

			Element bktype = new Element("BKTYPE");

			bktype.setText(form.getBktype());
			item.addContent(bktype);

			Element operid = new Element("OPERID");

			operid.setText(form.getOperid());
			item.addContent(operid);

			Element username = new Element("USERNAME");

			username.setText(form.getUsername());
			item.addContent(username);

			Element expstatus = new Element("EXPSTATUS");

			expstatus.setText(form.getExpstatus());
			item.addContent(expstatus);

			

			root.addContent(item);
		}

		tempDoc.setRootElement(root);

		return tempDoc;
	}

	/**
	 * Empty body, so JDOM input gets no schema check at all.
	 */
	public void validate(Document jdom) throws LogdbbackupXMLFormException {
		
	}

	/**
	 * The schema is loaded and compiled again on every call. Validation errors come from the
	 * validator as SAXException and are rethrown wrapped, like the other failures.
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws LogdbbackupXMLFormException {
		InputStream isSchema = null;
		try {
			// logdbbackupSchema.xsd is read as a resource from this class's package.
			String schemaFile = "logdbbackupSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The throwaway instance only supplies the Class for the resource lookup; it is
			// equivalent to LogdbbackupXMLForm.class.
			isSchema = new LogdbbackupXMLForm().getClass().getResourceAsStream(schemaFile);
			// getResourceAsStream returns null when the resource is missing. Turning that into
			// FileNotFoundException sends it through the same wrapping path as the other errors.
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema = factory.newSchema(streamSource);
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new LogdbbackupXMLFormException(e);
		} catch (SAXException e) {
			throw new LogdbbackupXMLFormException(e);
		} catch (IOException e) {
			throw new LogdbbackupXMLFormException(e);
		} finally {
			if (isSchema != null) {
				try {
					isSchema.close();
				} catch (IOException e) {
					// ignore close failure
				}
			}
		}
	}

	/**
	 * Only casts each element. A non-form element throws ClassCastException, and an empty list
	 * passes.
	 */
	public void validate(ArrayList tempAl) throws LogdbbackupXMLFormException {
		for (int i = 0; i < tempAl.size(); i++) {
			LogdbbackupForm form = (LogdbbackupForm) tempAl.get(i);
			
			
		}
	}

	/**
	 * Rebuilds the W3C content as a fresh JDOM tree whose root is always named LOGDBBACKUP,
	 * whatever the source root was called. Only ITEM elements and the eight known child names are
	 * carried over.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws LogdbbackupXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("LOGDBBACKUP");

		// 获取文档对象中节点名称为 ITEM 的节点对象
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		Element item = null;
		Node node;
		Element bkbegin_time;
		Element bkend_time;
		Element bkfilenm;
		Element bkfilepath;
		Element bktype;
		Element operid;
		Element username;
		Element expstatus;

		// 循环读取每一个 ITEM 节点
		for (int i = 0; i < itemList.getLength(); i++) {
			item = new Element(ITEM);

			// 获取 ITEM 节点下的子节点列表
			NodeList nodelist = itemList.item(i).getChildNodes();

			// 获取每个节点下的子结点信息，添加到 item
			for (int j = 0; j < nodelist.getLength(); j++) {
				// Whitespace text nodes and unknown child names match none of the tests and are
				// skipped. Known children are copied in source order, and a repeated name is
				// copied again. Names are compared by their qualified node names, so a prefixed
				// element would not match.
				node = nodelist.item(j);
				if (node.getNodeName().equals("BKBEGIN_TIME")) {
					bkbegin_time = new Element("BKBEGIN_TIME");
					// getTextContent joins the text of all descendants, so any markup nested
					// inside a field is reduced to its text.
					bkbegin_time.setText(node.getTextContent());
					item.addContent(bkbegin_time);
				}
				if (node.getNodeName().equals("BKEND_TIME")) {
					bkend_time = new Element("BKEND_TIME");
					bkend_time.setText(node.getTextContent());
					item.addContent(bkend_time);
				}
				if (node.getNodeName().equals("BKFILENM")) {
					bkfilenm = new Element("BKFILENM");
					bkfilenm.setText(node.getTextContent());
					item.addContent(bkfilenm);
				}
				if (node.getNodeName().equals("BKFILEPATH")) {
					bkfilepath = new Element("BKFILEPATH");
					bkfilepath.setText(node.getTextContent());
					item.addContent(bkfilepath);
				}
				if (node.getNodeName().equals("BKTYPE")) {
					bktype = new Element("BKTYPE");
					bktype.setText(node.getTextContent());
					item.addContent(bktype);
				}
				if (node.getNodeName().equals("OPERID")) {
					operid = new Element("OPERID");
					operid.setText(node.getTextContent());
					item.addContent(operid);
				}
				if (node.getNodeName().equals("USERNAME")) {
					username = new Element("USERNAME");
					username.setText(node.getTextContent());
					item.addContent(username);
				}
				if (node.getNodeName().equals("EXPSTATUS")) {
					expstatus = new Element("EXPSTATUS");
					expstatus.setText(node.getTextContent());
					item.addContent(expstatus);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Walks only the ITEM children of the root. Every ITEM gets all eight children in a fixed
	 * order, each holding one text node with the JDOM child's text.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws LogdbbackupXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;

		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		org.w3c.dom.Element bkbegin_time;
		org.w3c.dom.Element bkend_time;
		org.w3c.dom.Element bkfilenm;
		org.w3c.dom.Element bkfilepath;
		org.w3c.dom.Element bktype;
		org.w3c.dom.Element operid;
		org.w3c.dom.Element username;
		org.w3c.dom.Element expstatus;

		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();

			w3cDoc = builder.newDocument();

			root = w3cDoc.createElement("LOGDBBACKUP");

			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();

			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				// 生成ITEM 的子节点
				bkbegin_time = w3cDoc.createElement("BKBEGIN_TIME");
				bkbegin_time.appendChild(w3cDoc.createTextNode(item
						.getChildText("BKBEGIN_TIME")));
				w3cItem.appendChild(bkbegin_time);
				bkend_time = w3cDoc.createElement("BKEND_TIME");
				bkend_time.appendChild(w3cDoc.createTextNode(item
						.getChildText("BKEND_TIME")));
				w3cItem.appendChild(bkend_time);
				bkfilenm = w3cDoc.createElement("BKFILENM");
				bkfilenm.appendChild(w3cDoc.createTextNode(item
						.getChildText("BKFILENM")));
				w3cItem.appendChild(bkfilenm);
				bkfilepath = w3cDoc.createElement("BKFILEPATH");
				bkfilepath.appendChild(w3cDoc.createTextNode(item
						.getChildText("BKFILEPATH")));
				w3cItem.appendChild(bkfilepath);
				bktype = w3cDoc.createElement("BKTYPE");
				bktype.appendChild(w3cDoc.createTextNode(item
						.getChildText("BKTYPE")));
				w3cItem.appendChild(bktype);
				operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc.createTextNode(item
						.getChildText("OPERID")));
				w3cItem.appendChild(operid);
				username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item
						.getChildText("USERNAME")));
				w3cItem.appendChild(username);
				expstatus = w3cDoc.createElement("EXPSTATUS");
				expstatus.appendChild(w3cDoc.createTextNode(item
						.getChildText("EXPSTATUS")));
				w3cItem.appendChild(expstatus);
				root.appendChild(w3cItem);
			}
			// The root is appended last, after all its ITEM children have been added.
			w3cDoc.appendChild(root);

			return w3cDoc;
		} catch (ParserConfigurationException e) {
			throw new LogdbbackupXMLFormException(e);
		}
	}

	/**
	 * Returns the live document, not a copy. Changes made to it through JDOM do not refresh al
	 * until toArrayList or an indexed setter runs.
	 */
	public Document toJDOM() {
		return this.doc;
	}

}
