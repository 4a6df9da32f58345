/*
 * Converts a set of system rows between three shapes: a JDOM tree rooted at SYSREGSSO with one
 * ITEM child per row, a W3C DOM document, and an ArrayList of SysregssoForm. Every constructor
 * that returns normally sets the JDOM field doc, which all accessors read. W3C or stream input is
 * first checked against an XSD loaded from the classpath and then copied field by field into JDOM.
 * Indexed getters and setters address the n-th ITEM, and each setter rebuilds the list from the
 * tree; toXML and toString render the tree outward.
 */
package org.solvelor.application.console.sysregsso.bean;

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

public class SysregssoXMLForm {

	/**
	 * Stays null after the JDOM, W3C and stream constructors until toArrayList or an indexed
	 * setter rebuilds it from doc.
	 */
	private ArrayList al = null;

	private Document doc = null;

	/**
	 * Element name of each row, shared by the builders, the parsers and getSize.
	 */
	private final static String ITEM = "ITEM";

	/***************************************************************************
	 * 构造函数.
	 */
	public SysregssoXMLForm() {
		// An empty SYSREGSSO root gives getSize 0, so every indexed getter returns "" and every
		// setter does nothing.
		al = new ArrayList();
		doc = new Document(new Element("SYSREGSSO"));
	}

	/***************************************************************************
	 * 构造函数.
	 * @param jdom org.jdom.Document
	 * @throws SysregssoXMLFormException
	 */
	public SysregssoXMLForm(Document jdom) throws SysregssoXMLFormException {
		// The caller's JDOM document is kept by reference, so later changes made through either
		// side are seen by both.
		validate(jdom);
		doc = jdom;
	}

	/***************************************************************************
	 * 构造函数.
	 * @param al
	 * @throws SysregssoXMLFormException
	 */
	public SysregssoXMLForm(ArrayList al) throws SysregssoXMLFormException {
		// Each element is cast to SysregssoForm first, then the tree is built from the forms'
		// formatted getter values; the list itself is kept by reference.
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}

	/***************************************************************************
	 * 构造函数.
	 * @param   w3cDoc        org.w3c.dom.Document
	 * @throws  SysregssoXMLFormException
	 */
	public SysregssoXMLForm(org.w3c.dom.Document w3cDoc)
			throws SysregssoXMLFormException {
		// After schema validation the content is copied into a fresh JDOM tree, so later edits to
		// the W3C document are not reflected here.
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/***************************************************************************
	 * 构造函数.
	 * @throws SysregssoXMLFormException
	 */
	public SysregssoXMLForm(InputStream inputStream)
			throws SysregssoXMLFormException {

		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			// Namespace awareness is set here, before the builder is created, so that the parsed
			// DOM carries namespace information when the schema validator later checks it.
			domfac.setNamespaceAware(true);
			// 禁止DOCTYPE声明,防止外部实体注入
			domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);

		} catch (Exception e) {
			// Parser setup, parse and schema failures all land here; the cause's message,
			// including validate's own text, is appended after a fixed prefix.
			throw new SysregssoXMLFormException("验证失败:请传入合法的XML文档!\n"
					+ e.getMessage());
		}

	}

	/***************************************************************************
	 * 返回ArrayList.
	 * @return ArrayList
	 */
	public ArrayList toArrayList() {
		// Rebuilds fresh forms from doc on each call, so editing a returned form does not change
		// the tree.
		this.al = XMLToAl(doc);
		return this.al;
	}

	/***************************************************************************
	 * 返回XML.
	 * @return org.w3c.dom.Document
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// If conversion throws, the stack trace is printed and null is returned to the caller.
			w3cDoc = jDomDocToW3cDoc(this.doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	/***************************************************************************
	 * 返回XML文本格式.
	 * @return String
	 */
	public String toString() {
		String content = "";
		try {
			//可看到结果;
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/***************************************************************************
	 * 读取ITEM的个数.
	 * @return int
	 */
	public int getSize() {
		// Counts only direct ITEM children of the root; ITEM elements nested deeper are not
		// counted.
		return this.doc.getRootElement().getChildren(SysregssoXMLForm.ITEM)
				.size();
	}

	public String getSysid(int index) {
		// 初始化返回值
		String field = "";
		// With three items, index 3 or -1 returns "" instead of throwing; an ITEM lacking a SYSID
		// child yields null from getChildText.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					SysregssoXMLForm.ITEM).get(index);
			field = item.getChildText("SYSID");
		}
		return field;
	}

	public void setSysid(int index, String value) {
		// An out-of-range index is ignored. The child must already exist: altoXML always adds all
		// five children, while w3cDocToJDomDoc copies only those present in the source.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(SysregssoXMLForm.ITEM)
					.get(index)).getChild("SYSID").setText(value);
			// Re-deriving the whole list after each change keeps toArrayList consistent with the
			// tree, at the cost of one full pass per set.
			this.al = XMLToAl(this.doc);
		}
	}

	public String getSyscd(int index) {
		// 初始化返回值
		String field = "";
		// Same bounds rule as getSysid: "" outside 0..size-1, null when SYSCD is absent.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					SysregssoXMLForm.ITEM).get(index);
			field = item.getChildText("SYSCD");
		}
		return field;
	}

	public void setSyscd(int index, String value) {
		// Same rules as setSysid: out-of-range indexes are ignored, and the list is rebuilt
		// afterwards.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(SysregssoXMLForm.ITEM)
					.get(index)).getChild("SYSCD").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getSysnm(int index) {
		// 初始化返回值
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					SysregssoXMLForm.ITEM).get(index);
			field = item.getChildText("SYSNM");
		}
		return field;
	}

	public void setSysnm(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(SysregssoXMLForm.ITEM)
					.get(index)).getChild("SYSNM").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getEnabled(int index) {
		// 初始化返回值
		String field = "";
		// Same bounds rule as getSysid, reading the enabled flag text unchanged.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					SysregssoXMLForm.ITEM).get(index);
			field = item.getChildText("ENABLED");
		}
		return field;
	}

	public void setEnabled(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(SysregssoXMLForm.ITEM)
					.get(index)).getChild("ENABLED").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	/**
	 * Reads the display name stored beside the flag in the same ITEM; nothing here derives it from
	 * ENABLED.
	 */
	public String getEnabledName(int index) {
		// 初始化返回值
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					SysregssoXMLForm.ITEM).get(index);
			field = item.getChildText("ENABLEDNAME");
		}
		return field;
	}

	public void setEnabledName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(SysregssoXMLForm.ITEM)
					.get(index)).getChild("ENABLEDNAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	/***************************************************************************
	 * 列表转换.
	 * @param tempDoc org.jdom.Document
	 * @return ArrayList
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(SysregssoXMLForm.ITEM);
		Iterator iterator = items.iterator();
		// 遍历每个元素并将其保存在数组中
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			SysregssoForm form = new SysregssoForm();
			form.setSysid(item.getChildText("SYSID"));
			form.setSyscd(item.getChildText("SYSCD"));
			form.setSysnm(item.getChildText("SYSNM"));
			form.setEnabled(item.getChildText("ENABLED"));
			//可用性:根据enable获取name,放在这里
			form.setEnabledName(item.getChildText("ENABLEDNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/***************************************************************************
	 * 转换.
	 * @param  tempAl 				ArrayList
	 * @return org.jdom.Document
	 */
	private Document altoXML(ArrayList tempAl) {

		// Children are always written in the order SYSID, SYSCD, SYSNM, ENABLED, ENABLEDNAME, and
		// each text comes from the form's formatting getter.
		Document tempDoc = new Document();
		Element root = new Element("SYSREGSSO");

		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(SysregssoXMLForm.ITEM);

			// The cast relies on validate(ArrayList) having been run on the same list beforehand.
			SysregssoForm form = (SysregssoForm) tempAl.get(i);
			Element sysid = new Element("SYSID");
			sysid.setText(form.getSysid());
			item.addContent(sysid);
			Element syscd = new Element("SYSCD");
			syscd.setText(form.getSyscd());
			item.addContent(syscd);
			Element sysnm = new Element("SYSNM");
			sysnm.setText(form.getSysnm());
			item.addContent(sysnm);
			Element enabled = new Element("ENABLED");
			enabled.setText(form.getEnabled());
			item.addContent(enabled);
			//可用性
			Element enabledname = new Element("ENABLEDNAME");
			enabledname.setText(form.getEnabledName());
			item.addContent(enabledname);

			root.addContent(item);

		}

		tempDoc.setRootElement(root);

		return tempDoc;
	}

	/***************************************************************************
	 * 验证.
	 * @param  jdom 		org.jdom.Document
	 * @throws SysregssoXMLFormException 
	 */
	public void validate(Document jdom) throws SysregssoXMLFormException {

	}

	/***************************************************************************
	 * 验证.
	 * @param  w3cDoc 		  org.w3c.dom.Document
	 * @throws SysregssoXMLFormException 
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws SysregssoXMLFormException {
		try {
			//验证XML文件是否合法！


			String schemaFile = "sysregssoSchema.xsd";

			// Standard W3C XML Schema language URI, which selects the XSD validator.
			String strLang = "http://www.w3.org/2001/XMLSchema";

			SchemaFactory factory = SchemaFactory.newInstance(strLang);

			// The resource name is resolved relative to this class's package on the classpath.
			InputStream isSchema = new SysregssoXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				// A missing schema is turned into an exception, so it is reported through the same
				// wrapped message as invalid content.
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

			// Throws on the first schema violation; that message is appended to the wrapped
			// exception.
			validator.validate(source);
		} catch (Exception e) {
			throw new SysregssoXMLFormException("验证失败:传入的XML文档,必须通过schema文件sysregsso.xsd的有效验证!\n"
					+ e.getMessage());
		}
	}

	/***************************************************************************
	 * 验证.
	 * @param  tempAl 		ArrayList
	 * @throws SysregssoXMLFormException 
	 */
	public void validate(ArrayList tempAl) throws SysregssoXMLFormException {
		try {
			// Casting each element makes a foreign type throw ClassCastException, caught below; a
			// null list fails the same way, while null elements pass the cast.
			for (int i = 0; i < tempAl.size(); i++) {
				SysregssoForm form = (SysregssoForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new SysregssoXMLFormException("验证失败:传入的列表数据,只能包含SysregssoForm!");
		}
	}

	/***************************************************************************
	 * 取值.
	 * @param  w3cDocument       org.w3c.dom.Document
	 * @return org.jdom.Document
	 * @throws SysregssoXMLFormException
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws SysregssoXMLFormException {

		Document tempDoc = new Document();
		Element root = new Element("SYSREGSSO");
		// getElementsByTagName finds ITEM at any depth in document order, not only under the root.
		NodeList itemList = w3cDocument
				.getElementsByTagName(SysregssoXMLForm.ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			//在ITEM下生成元素
			Element item = new Element(SysregssoXMLForm.ITEM);

			NodeList nodelist = itemList.item(i).getChildNodes();
			// Only the five known child names are copied, using their full text content; other
			// elements, whitespace and text nodes are dropped, and duplicates are copied each
			// time. For example, <ITEM><SYSID>7</SYSID><X/></ITEM> becomes an ITEM holding only
			// SYSID "7".
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);

				if (node.getNodeName().equals("SYSID")) {
					Element sysid = new Element("SYSID");
					sysid.setText(node.getTextContent());
					item.addContent(sysid);
				}
				if (node.getNodeName().equals("SYSCD")) {
					Element syscd = new Element("SYSCD");
					syscd.setText(node.getTextContent());
					item.addContent(syscd);
				}
				if (node.getNodeName().equals("SYSNM")) {
					Element sysnm = new Element("SYSNM");
					sysnm.setText(node.getTextContent());
					item.addContent(sysnm);
				}
				if (node.getNodeName().equals("ENABLED")) {
					Element enabled = new Element("ENABLED");
					enabled.setText(node.getTextContent());
					item.addContent(enabled);
				}
				//可用性:根据enable获取name,放在这里
				if (node.getNodeName().equals("ENABLEDNAME")) {
					Element enabledname = new Element("ENABLEDNAME");
					enabledname.setText(node.getTextContent());
					item.addContent(enabledname);
				}

			}
			root.addContent(item);
		}

		tempDoc.setRootElement(root);
		return tempDoc;

	}

	/***************************************************************************
	 * 转换.
	 * @param  tempDoc 		org.jdom.Document
	 * @return org.w3c.dom.Document
	 * @throws SysregssoXMLFormException 
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws SysregssoXMLFormException {

		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try {
			// A new default factory builds an empty document; all five child elements are written
			// for every ITEM whether or not the JDOM item has them.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("SYSREGSSO");
			List items = tempDoc.getRootElement().getChildren(
					SysregssoXMLForm.ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(SysregssoXMLForm.ITEM);
				org.w3c.dom.Element sysid = w3cDoc.createElement("SYSID");
				sysid.appendChild(w3cDoc.createTextNode(item
						.getChildText("SYSID")));
				w3cItem.appendChild(sysid);
				org.w3c.dom.Element syscd = w3cDoc.createElement("SYSCD");
				syscd.appendChild(w3cDoc.createTextNode(item
						.getChildText("SYSCD")));
				w3cItem.appendChild(syscd);
				org.w3c.dom.Element sysnm = w3cDoc.createElement("SYSNM");
				sysnm.appendChild(w3cDoc.createTextNode(item
						.getChildText("SYSNM")));
				w3cItem.appendChild(sysnm);
				org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
				enabled.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENABLED")));
				w3cItem.appendChild(enabled);
				//可用性:根据enable获取name,放在这里
				org.w3c.dom.Element enabledname = w3cDoc
						.createElement("ENABLEDNAME");
				enabledname.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENABLEDNAME")));
				w3cItem.appendChild(enabledname);

				root.appendChild(w3cItem);
			}
			// The root is attached only after all items are appended, so a failure part way
			// through leaves no partial document returned.
			w3cDoc.appendChild(root);
			return w3cDoc;
		} catch (Exception e) {
			// Any failure is rethrown with only the original message; toXML catches it and returns
			// null.
			throw new SysregssoXMLFormException(e.getMessage());
		}
	}

	public Document toJDOM() {
		// Returns the live tree; edits made through it bypass the list rebuild until toArrayList
		// is called.
		return this.doc;
	}

}
