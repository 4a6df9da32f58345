/*
 * Holds a send-queue list as a JDOM tree with a SENDQUEUE root and one ITEM child per entry, each
 * carrying ten named text fields, and converts it to and from SendqueueForm beans, a W3C DOM tree
 * and indented text. W3C and stream input must pass the XSD checked by validate before being
 * copied into the tree. Index-based getters and setters work on one field of one ITEM in the tree,
 * and each setter that changes a field then rebuilds the bean list. The JDOM document is the
 * master copy, and the bean list is a derived snapshot.
 */
package org.solvelor.application.atc.sendqueue.bean;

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

public class SendqueueXMLForm {
	/**
	 * Bean list derived from doc. It is replaced by a fresh list from XMLToAl in toArrayList and
	 * after each successful set, so a list returned earlier does not see later changes. It stays
	 * null after the JDOM, W3C and stream constructors until one of those runs.
	 */
	private ArrayList al = null;
	/**
	 * Master data: root SENDQUEUE with ITEM children; every getter, setter, getSize and export
	 * reads this tree.
	 */
	private Document doc = null;
	private static final String ITEM ="ITEM";

	/**
	 * Starts with an empty SENDQUEUE root, so getSize is 0 and every indexed getter returns the
	 * empty string.
	 */
	public SendqueueXMLForm() {
		this.al = new ArrayList();
		this.doc = new Document(new Element("SENDQUEUE"));
	}

	/**
	 * 初始化
	 * 
	 * @param JDom
	 *            Document
	 * @throws SendqueueXMLFormException
	 */
	public SendqueueXMLForm(Document jdom) throws SendqueueXMLFormException {
		// 若格式正确, 則doc = jdom
		this.validate(jdom);
		// The caller's document is kept by reference, so later edits through either side are
		// shared.
		this.doc = jdom;
	}

	/**
	 * 初始化
	 * 
	 * @param ArrayList
	 * @throws SendqueueXMLFormException
	 */
	public SendqueueXMLForm(ArrayList al) throws SendqueueXMLFormException {
		// The type check runs first so altoXML never meets a non-null entry that is not a
		// SendqueueForm.
		this.validate(al);
		this.al = al;
		// 转换格式
		this.doc = this.altoXML(al);
	}

	/**
	 * 初始化
	 * 
	 * @param w3Dom
	 *            Document
	 * @throws SendqueueXMLFormException
	 */
	public SendqueueXMLForm(org.w3c.dom.Document w3cDoc)
			throws SendqueueXMLFormException {
		// Validation comes first; w3cDocToJDomDoc then copies only the ten known fields of each
		// ITEM, so attributes and any other content are dropped.
		this.validate(w3cDoc);
		// 转换格式
		this.doc = this.w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 构造函数-传入XML数据流
	 * 
	 * @param InputStream
	 * @throws SendqueueXMLFormException
	 */
	public SendqueueXMLForm(InputStream inputStream)
			throws SendqueueXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			// Namespace awareness is on, so DOM node names keep any prefix and w3cDocToJDomDoc
			// only matches unprefixed field names.
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature name is specific to Xerces-based parsers; a factory that does not
			// recognise it throws ParserConfigurationException, which the catch below turns into a
			// SendqueueXMLFormException.
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Entity references are left as reference nodes instead of being replaced with their
			// text.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			this.validate(w3cDoc);
			// 转换格式
			this.doc = this.w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// Every failure here is rewrapped, including a SendqueueXMLFormException from
			// validate, so a schema error reads as this prefix, a newline, validate's own prefix,
			// another newline and the parser's message.
			throw new SendqueueXMLFormException(
					"验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}

	/**
	 * @return ArrayList
	 */
	public ArrayList toArrayList() {
		// Rebuilds the list from doc on every call, so each call returns a new list of new beans;
		// editing them does not change doc.
		al = XMLToAl(doc);
		return (al);
	}

	/**
	 * @return org.w3c.dom.Document
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// On a conversion failure the stack trace is printed and null is returned rather than
			// an exception.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	@Override
	public String toString() {
		// 文件的字符串形式
		String content = "";
		try {
			// Indents each nesting level with five spaces and starts elements on new lines; if
			// output fails, the empty string is returned.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (content);
	}

	// getSize 返回整个XML文档中的数据组数
	public int getSize() {
		// Counts only direct ITEM children of the root; every indexed accessor checks its index
		// against this, so with three items the valid indexes are 0 to 2.
		return (doc.getRootElement().getChildren(ITEM).size());
	}

	public String getSendqueueid(int index) {
		String field = "";
		// An out-of-range index, such as 3 when getSize is 3, returns the empty string instead of
		// throwing.
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		// getChildText gives null when this ITEM has no such child, so callers may see either null
		// or the empty string.
		field = item.getChildText("SENDQUEUEID");
		return field;
	}

	public void setSendqueueid(int index, String value) {
		// Out-of-range indexes are ignored silently; the named child must already exist in the
		// ITEM for setText to be reached.
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"SENDQUEUEID").setText(value);
		// Keeps al in step with the tree after the change; the same rebuild follows every setter
		// below.
		al = XMLToAl(doc);
	}

	public String getQueueobjdesc(int index) {
		String field = "";
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		field = item.getChildText("QUEUEOBJDESC");
		return field;
	}

	public void setQueueobjdesc(int index, String value) {
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"QUEUEOBJDESC").setText(value);
		al = XMLToAl(doc);
	}

	public String getSubmittime(int index) {
		String field = "";
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		field = item.getChildText("SUBMITTIME");
		return field;
	}

	public void setSubmittime(int index, String value) {
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"SUBMITTIME").setText(value);
		al = XMLToAl(doc);
	}

	public String getResendcnt(int index) {
		String field = "";
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		field = item.getChildText("RESENDCNT");
		return field;
	}

	public void setResendcnt(int index, String value) {
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"RESENDCNT").setText(value);
		al = XMLToAl(doc);
	}

	public String getLstsendtime(int index) {
		String field = "";
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		field = item.getChildText("LSTSENDTIME");
		return field;
	}

	public void setLstsendtime(int index, String value) {
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"LSTSENDTIME").setText(value);
		al = XMLToAl(doc);
	}

	public String getThissendtime(int index) {
		String field = "";
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		field = item.getChildText("THISSENDTIME");
		return field;
	}

	public void setThissendtime(int index, String value) {
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"THISSENDTIME").setText(value);
		al = XMLToAl(doc);
	}

	public String getSuccessmk(int index) {
		String field = "";
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		field = item.getChildText("SUCCESSMK");
		return field;
	}

	public void setSuccessmk(int index, String value) {
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"SUCCESSMK").setText(value);
		al = XMLToAl(doc);
	}

	public String getTiming(int index) {
		String field = "";
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		field = item.getChildText("TIMING");
		return field;
	}

	public void setTiming(int index, String value) {
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"TIMING").setText(value);
		al = XMLToAl(doc);
	}

	public String getFromaddrcd(int index) {
		String field = "";
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		field = item.getChildText("FROMADDRCD");
		return field;
	}

	public void setFromaddrcd(int index, String value) {
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"FROMADDRCD").setText(value);
		al = XMLToAl(doc);
	}

	public String getToaddrcd(int index) {
		String field = "";
		if (index < 0 || index >= this.getSize())
			return field;
		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		field = item.getChildText("TOADDRCD");
		return field;
	}

	public void setToaddrcd(int index, String value) {
		if (index < 0 || index >= this.getSize())
			return;
		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
				"TOADDRCD").setText(value);
		al = XMLToAl(doc);
	}

	/**
	 * Walks the direct ITEM children in document order and copies each of the ten fields into a
	 * new SendqueueForm; a field missing from an ITEM arrives as null. An empty root yields an
	 * empty list.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			SendqueueForm form = new SendqueueForm();
			form.setSendqueueid(item.getChildText("SENDQUEUEID"));
			form.setQueueobjdesc(item.getChildText("QUEUEOBJDESC"));
			form.setSubmittime(item.getChildText("SUBMITTIME"));
			form.setResendcnt(item.getChildText("RESENDCNT"));
			form.setLstsendtime(item.getChildText("LSTSENDTIME"));
			form.setThissendtime(item.getChildText("THISSENDTIME"));
			form.setSuccessmk(item.getChildText("SUCCESSMK"));
			form.setTiming(item.getChildText("TIMING"));
			form.setFromaddrcd(item.getChildText("FROMADDRCD"));
			form.setToaddrcd(item.getChildText("TOADDRCD"));
			tempAl.add(form);
		}
		return (tempAl);
	}

	/**
	 * Builds a fresh SENDQUEUE tree with one ITEM per bean, in list order, each ITEM always
	 * holding all ten fields in the same fixed order. An empty list gives a root with no ITEM
	 * children.
	 */
	private Document altoXML(ArrayList tempAl) {
		org.jdom.Document tempDoc = new org.jdom.Document();
		org.jdom.Element root = new org.jdom.Element("SENDQUEUE");
		for (int i = 0; i < tempAl.size(); i++) {
			org.jdom.Element item = new org.jdom.Element(ITEM);
			SendqueueForm form = (SendqueueForm) tempAl.get(i);
			Element sendqueueid = new Element("SENDQUEUEID");
			sendqueueid.setText(form.getSendqueueid());
			item.addContent(sendqueueid);
			Element queueobjdesc = new Element("QUEUEOBJDESC");
			queueobjdesc.setText(form.getQueueobjdesc());
			item.addContent(queueobjdesc);
			Element submittime = new Element("SUBMITTIME");
			submittime.setText(form.getSubmittime());
			item.addContent(submittime);
			Element resendcnt = new Element("RESENDCNT");
			resendcnt.setText(form.getResendcnt());
			item.addContent(resendcnt);
			Element lstsendtime = new Element("LSTSENDTIME");
			lstsendtime.setText(form.getLstsendtime());
			item.addContent(lstsendtime);
			Element thissendtime = new Element("THISSENDTIME");
			thissendtime.setText(form.getThissendtime());
			item.addContent(thissendtime);
			Element successmk = new Element("SUCCESSMK");
			successmk.setText(form.getSuccessmk());
			item.addContent(successmk);
			Element timing = new Element("TIMING");
			timing.setText(form.getTiming());
			item.addContent(timing);
			Element fromaddrcd = new Element("FROMADDRCD");
			fromaddrcd.setText(form.getFromaddrcd());
			item.addContent(fromaddrcd);
			Element toaddrcd = new Element("TOADDRCD");
			toaddrcd.setText(form.getToaddrcd());
			item.addContent(toaddrcd);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return (tempDoc);
	}

	/**
	 * 验证方法
	 * 
	 * @param org
	 *            .w3c.dom.Document w3cDoc
	 * @throws SendqueueXMLFormException
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws SendqueueXMLFormException {
		try {
			// The schema is read as a resource beside the class, in this class's package.
			// SCHEMA文件名
			String schemaFile = "sendqueueSchema.xsd";
			// Schema的语言
			String strLang = "http://www.w3.org/2001/XMLSchema";
			// 建立验证字典对象
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The instance exists only to reach the class; the no-argument constructor performs no
			// validation, so this does not recurse.
			InputStream isSchema = (new SendqueueXMLForm()).getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				// The stream is closed whether or not compiling the schema succeeds.
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			// The schema is loaded and compiled afresh on every call.
			Validator validator = schema.newValidator();
			// 验证XML的格式
			DOMSource source = new DOMSource(w3cDoc);
			// Invalid content raises a SAXException, caught below along with I/O and
			// missing-schema errors.
			validator.validate(source);
		} catch (Exception e) {
			throw new SendqueueXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件sendqueue.xsd的有效验证!\n"
							+ e.getMessage());
		}
	}

	/**
	 * 验证方法
	 * 
	 * @param org
	 *            .jdom.Document jdomDoc
	 * @throws SendqueueXMLFormException
	 */
	public void validate(Document jdom) throws SendqueueXMLFormException {
	}

	/**
	 * 验证方法
	 * 
	 * @param ArrayList
	 * @throws SendqueueXMLFormException
	 */
	public void validate(ArrayList tempAl) throws SendqueueXMLFormException {
		try {
			// Only the cast matters: a foreign type raises ClassCastException and a null list
			// raises NullPointerException, both reported with the same message, while null entries
			// pass because casting null succeeds.
			for (int i = 0; i < tempAl.size(); i++) {
				SendqueueForm form = (SendqueueForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new SendqueueXMLFormException(
					"验证失败:传入的列表数据,只能包含SendqueueForm!");
		}
	}

	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws SendqueueXMLFormException {
		org.jdom.Document tempDoc = new org.jdom.Document();
		org.jdom.Element root = new org.jdom.Element("SENDQUEUE");
		// getElementsByTagName finds ITEM elements at any depth, in document order, not only
		// direct children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			org.jdom.Element item = new org.jdom.Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				// Only direct children are examined; text nodes, comments and unknown names match
				// none of the tests and are skipped, and a field that appears twice is copied
				// twice.
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("SENDQUEUEID")) {
					Element sendqueueid = new Element("SENDQUEUEID");
					// getTextContent joins the text of all descendants, so markup inside a field
					// is flattened to its text.
					sendqueueid.setText(node.getTextContent());
					item.addContent(sendqueueid);
				}
				if (node.getNodeName().equals("QUEUEOBJDESC")) {
					Element queueobjdesc = new Element("QUEUEOBJDESC");
					queueobjdesc.setText(node.getTextContent());
					item.addContent(queueobjdesc);
				}
				if (node.getNodeName().equals("SUBMITTIME")) {
					Element submittime = new Element("SUBMITTIME");
					submittime.setText(node.getTextContent());
					item.addContent(submittime);
				}
				if (node.getNodeName().equals("RESENDCNT")) {
					Element resendcnt = new Element("RESENDCNT");
					resendcnt.setText(node.getTextContent());
					item.addContent(resendcnt);
				}
				if (node.getNodeName().equals("LSTSENDTIME")) {
					Element lstsendtime = new Element("LSTSENDTIME");
					lstsendtime.setText(node.getTextContent());
					item.addContent(lstsendtime);
				}
				if (node.getNodeName().equals("THISSENDTIME")) {
					Element thissendtime = new Element("THISSENDTIME");
					thissendtime.setText(node.getTextContent());
					item.addContent(thissendtime);
				}
				if (node.getNodeName().equals("SUCCESSMK")) {
					Element successmk = new Element("SUCCESSMK");
					successmk.setText(node.getTextContent());
					item.addContent(successmk);
				}
				if (node.getNodeName().equals("TIMING")) {
					Element timing = new Element("TIMING");
					timing.setText(node.getTextContent());
					item.addContent(timing);
				}
				if (node.getNodeName().equals("FROMADDRCD")) {
					Element fromaddrcd = new Element("FROMADDRCD");
					fromaddrcd.setText(node.getTextContent());
					item.addContent(fromaddrcd);
				}
				if (node.getNodeName().equals("TOADDRCD")) {
					Element toaddrcd = new Element("TOADDRCD");
					toaddrcd.setText(node.getTextContent());
					item.addContent(toaddrcd);
				}
			}
			// Every ITEM found is added even when none of its children matched, giving an ITEM
			// with no fields.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return (tempDoc);
	}

	/**
	 * Rebuilds a W3C tree from doc with all ten fields for every ITEM in a fixed order, whichever
	 * fields the JDOM item actually has.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws SendqueueXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			// A default factory is enough here because nothing is parsed; it only creates an empty
			// document.
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("SENDQUEUE");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element sendqueueid = w3cDoc
						.createElement("SENDQUEUEID");
				sendqueueid.appendChild(w3cDoc.createTextNode(item
						.getChildText("SENDQUEUEID")));
				w3cItem.appendChild(sendqueueid);
				org.w3c.dom.Element queueobjdesc = w3cDoc
						.createElement("QUEUEOBJDESC");
				queueobjdesc.appendChild(w3cDoc.createTextNode(item
						.getChildText("QUEUEOBJDESC")));
				w3cItem.appendChild(queueobjdesc);
				org.w3c.dom.Element submittime = w3cDoc
						.createElement("SUBMITTIME");
				submittime.appendChild(w3cDoc.createTextNode(item
						.getChildText("SUBMITTIME")));
				w3cItem.appendChild(submittime);
				org.w3c.dom.Element resendcnt = w3cDoc.createElement("RESENDCNT");
				resendcnt.appendChild(w3cDoc.createTextNode(item
						.getChildText("RESENDCNT")));
				w3cItem.appendChild(resendcnt);
				org.w3c.dom.Element lstsendtime = w3cDoc
						.createElement("LSTSENDTIME");
				lstsendtime.appendChild(w3cDoc.createTextNode(item
						.getChildText("LSTSENDTIME")));
				w3cItem.appendChild(lstsendtime);
				org.w3c.dom.Element thissendtime = w3cDoc
						.createElement("THISSENDTIME");
				thissendtime.appendChild(w3cDoc.createTextNode(item
						.getChildText("THISSENDTIME")));
				w3cItem.appendChild(thissendtime);
				org.w3c.dom.Element successmk = w3cDoc.createElement("SUCCESSMK");
				successmk.appendChild(w3cDoc.createTextNode(item
						.getChildText("SUCCESSMK")));
				w3cItem.appendChild(successmk);
				org.w3c.dom.Element timing = w3cDoc.createElement("TIMING");
				timing.appendChild(w3cDoc.createTextNode(item
						.getChildText("TIMING")));
				w3cItem.appendChild(timing);
				org.w3c.dom.Element fromaddrcd = w3cDoc
						.createElement("FROMADDRCD");
				fromaddrcd.appendChild(w3cDoc.createTextNode(item
						.getChildText("FROMADDRCD")));
				w3cItem.appendChild(fromaddrcd);
				org.w3c.dom.Element toaddrcd = w3cDoc.createElement("TOADDRCD");
				toaddrcd.appendChild(w3cDoc.createTextNode(item
						.getChildText("TOADDRCD")));
				w3cItem.appendChild(toaddrcd);
				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
			return (w3cDoc);
		} catch (Exception e) {
			// Only the message is kept; the original exception and its stack trace are lost.
			throw new SendqueueXMLFormException(e.getMessage());
		}
	}

	public Document toJDOM() {
		// Returns the live tree, not a copy; edits to it are seen by the getters, but al is not
		// rebuilt until toArrayList or a setter runs.
		return (doc);
	}

}
