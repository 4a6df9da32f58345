/*
 * Converts visit-history records between three forms: a list of HisVisitForm beans, a JDOM
 * document and a W3C DOM document, plus a GBK-declared text view for printing. Each constructor
 * fills the JDOM document doc, and every getter, setter, size query and export reads doc. The list
 * al is only a derived copy, rebuilt from doc by toArrayList and after each setter that finds its
 * record. W3C input, whether passed in or parsed from a stream, is checked against the
 * hisvisitSchema.xsd resource before it is copied into a fresh HISVISIT root, so a document that
 * fails the check never becomes doc.
 */
package org.solvelor.application.epb.hisvisit.bean;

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

/**
 * <pre>
 * <b>描	述：</b>对访问历史记录进行对象-XML的转换
 * <b>功	能：</b>对访问历史记录进行对象-XML的转换，实现对象和XML之间的自由转换
 * </pre>
 *
 */
public class HisVisitXMLForm {

	/**
	 * 保存 访问历史记录对象（ArrayList）
	 */
	private ArrayList al = null;

	/**
	 * 保存 访问历史记录对象（Document）
	 */
	private Document doc = null;

	/**
	 * Tag of one record element: VISIT, the element of a log backup (VisitXMLForm) that this form
	 * restores. Every lookup in this class reads only the root's VISIT children, so other children
	 * of the root are ignored.
	 */
	private static final String ITEM = "VISIT";

	/**
	 * 无参数构造函数
	 */
	public HisVisitXMLForm() {
		// This document starts with an empty HISVISIT root, the root that altoXML and w3cDocToJDomDoc
		// also set.
		al = new ArrayList();
		// al starts as an empty list here; the first toArrayList or setter call replaces it with a
		// list rebuilt from doc.
		doc = new Document(new Element("HISVISIT"));
	}

	/**
	 * 构造函数
	 *
	 * @param jdom
	 * @throws HisVisitXMLFormException
	 */
	public HisVisitXMLForm(Document jdom) throws HisVisitXMLFormException {
		// The given document is stored as the same reference without any check, so later changes
		// the caller makes to it show through every getter, and al stays null until toArrayList or
		// a setter rebuilds it from doc.
		doc = jdom;
	}

	/**
	 * 构造函数
	 *
	 * @param al
	 * @throws HisVisitXMLFormException
	 */
	public HisVisitXMLForm(ArrayList al) throws HisVisitXMLFormException {
		// The list check runs first, so a throwing check leaves no document behind. The caller's
		// list object itself becomes al, while doc is a newly built tree, so changes the caller
		// later makes to that list do not reach doc.
		validate(al);
		this.al = al;
		this.doc = altoXML(al);
	}

	/**
	 * 构造函数
	 *
	 * @param w3cDoc
	 * @throws HisVisitXMLFormException
	 */
	public HisVisitXMLForm(org.w3c.dom.Document w3cDoc)
			throws HisVisitXMLFormException {
		// Validation comes before conversion, so a schema failure throws before doc is assigned.
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 构造函数
	 *
	 * @param inputStream
	 * @throws HisVisitXMLFormException
	 */
	public HisVisitXMLForm(InputStream inputStream)
			throws HisVisitXMLFormException {
		try {
			// A fresh parser factory is built for each stream; the setup below must come before
			// newDocumentBuilder, because a builder takes the factory's settings as they are when
			// it is created.
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			// Namespace awareness makes the parsed tree carry namespace information for the schema
			// validation that follows.
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			domfac.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			// Entity references stay in the tree as reference nodes instead of being replaced by
			// their replacement text.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// Malformed XML surfaces here as a SAXException and a read failure as an IOException;
			// both are wrapped below.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// Parse, validate, convert: this order means doc is only ever set from a document that
			// passed the schema.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			// Each checked failure is rewrapped; HisVisitXMLFormException keeps only the cause's
			// toString as its message, not the cause itself.
			throw new HisVisitXMLFormException(e);
		} catch (IOException e) {
			throw new HisVisitXMLFormException(e);
		} catch (SAXException e) {
			throw new HisVisitXMLFormException(e);
		}
	}

	/**
	 * 转成ArrayList
	 *
	 * @return
	 */
	public ArrayList toArrayList() {
		// Each call builds a new list of new beans from doc, so editing the returned beans does
		// not change doc; use the indexed setters for that.
		al = XMLToAl(this.doc);
		return al;
	}

	/**
	 * 转成XML Document
	 *
	 * @return
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// The W3C tree is rebuilt from doc on every call rather than cached.
			w3cDoc = jDomDocToW3cDoc(this.doc);
		} catch (HisVisitXMLFormException ex) {
			ex.printStackTrace();
		}
		// If building the W3C document fails, the stack trace is printed and null is returned
		// instead of a thrown exception.
		return w3cDoc;
	}

	/**
	 * 打印出xml格式的bean
	 *
	 * @return
	 */
	public String toString() {
		// The arguments set a five-space indent and turn on new lines, giving one element per line
		// for readable output.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		// GBK here only names the encoding in the XML declaration of the returned string; the
		// String itself is still Java text.
		outputter.setEncoding("GBK");
		return outputter.outputString(this.doc);
	}

	/**
	 * 获得表中数据记录总数
	 *
	 * @return
	 */
	public int getSize() {
		// Only direct VISIT children of the root are counted, and the count is recomputed on every
		// call. For example, a root with two VISIT elements and one other child gives 2.
		return this.doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * @param index
	 */
	public String getSessionId(int index) {
		String field = "";
		// Valid indexes run from 0 to getSize()-1; with 2 records, index 2 or -1 returns the empty
		// string. A record that lacks a SESSIONID child yields null from getChildText, so "" means
		// out of range while null means a missing field.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("SESSIONID");
		}
		return field;
	}

	/**
	 * @param value
	 *            the sessionid to set
	 */
	public void setSessionId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("SESSIONID").setText(value);
			// After the edit, al is rebuilt from doc so the list view matches; an out-of-range
			// index skips both the edit and the rebuild.
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getBroswerinfo(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("BROSWERINFO");
		}
		return field;
	}

	/**
	 * @param value
	 *            the broswerinfo to set
	 */
	public void setBroswerinfo(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("BROSWERINFO").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getIpaddress(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("IPADDRESS");
		}
		return field;
	}

	/**
	 * @param value
	 *            the ipaddress to set
	 */
	public void setIpaddress(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("IPADDRESS").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getLogontime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("LOGONTIME");
		}
		return field;
	}

	/**
	 * @param value
	 *            the logontime to set
	 */
	public void setLogontime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("LOGONTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getLogouttime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("LOGOUTTIME");
		}
		return field;
	}

	/**
	 * @param value
	 *            the logouttime to set
	 */
	public void setLogouttime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("LOGOUTTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getMyqryid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("MYQRYID");
		}
		return field;
	}

	/**
	 * @param value
	 *            the myqryid to set
	 */
	public void setMyqryid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("MYQRYID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getOperid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("OPERID");
		}
		return field;
	}

	/**
	 * @param value
	 *            the operid to set
	 */
	public void setOperid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("OPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getOpername(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("OPERNAME");
		}
		return field;
	}

	/**
	 * @param value
	 *            the opername to set
	 */
	public void setOpername(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("OPERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getOperstat(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("OPERSTAT");
		}
		return field;
	}

	/**
	 * @param value
	 *            the operstat to set
	 */
	public void setOperstat(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("OPERSTAT").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getOsname(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("OSNAME");
		}
		return field;
	}

	/**
	 * @param value
	 *            the osname to set
	 */
	public void setOsname(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("OSNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getOsuser(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("OSUSER");
		}
		return field;
	}

	/**
	 * @param value
	 *            the osuser to set
	 */
	public void setOsuser(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("OSUSER").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getRcdid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			field = item.getChildText("RCDID");
		}
		return field;
	}

	/**
	 * @param value
	 *            the rcdid to set
	 */
	public void setRcdid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("RCDID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * @param index
	 */
	public String getUserName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					ITEM).get(index);
			// The user name is stored under the LOGIN_NAME tag, the same tag XMLToAl, altoXML and
			// both W3C conversions use for it.
			field = item.getChildText("LOGIN_NAME");
		}
		return field;
	}

	/**
	 * @param value
	 *            the username to set
	 */
	public void setUserName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("LOGIN_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 将xml转成ArrayList
	 *
	 * @param tempDoc
	 * @return
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		// Each VISIT child becomes one HisVisitForm, in document order, with the 13 fields read by
		// tag name; a missing child leaves that field null.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();

		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			HisVisitForm form = new HisVisitForm();
			form.setSessionId(item.getChildText("SESSIONID"));
			form.setBroswerinfo(item.getChildText("BROSWERINFO"));
			form.setIpaddress(item.getChildText("IPADDRESS"));
			form.setLogontime(item.getChildText("LOGONTIME"));
			form.setLogouttime(item.getChildText("LOGOUTTIME"));
			form.setMyqryid(item.getChildText("MYQRYID"));
			form.setOperid(item.getChildText("OPERID"));
			form.setOpername(item.getChildText("OPERNAME"));
			form.setOperstat(item.getChildText("OPERSTAT"));
			form.setOsname(item.getChildText("OSNAME"));
			form.setOsuser(item.getChildText("OSUSER"));
			form.setRcdid(item.getChildText("RCDID"));
			form.setUserName(item.getChildText("LOGIN_NAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * 将ArrayList转成xml
	 *
	 * @param tempAl
	 * @return
	 */
	private Document altoXML(ArrayList tempAl) {
		// Every list entry must be a HisVisitForm, or the cast below throws ClassCastException.
		// Each record becomes one VISIT element with 13 children in a fixed order; for example, a
		// list of 2 forms gives a HISVISIT root with 2 VISIT elements of 13 children each, and an
		// empty list gives an empty root.
		Document tempDoc = new Document();
		Element root = new Element("HISVISIT");

		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			HisVisitForm form = (HisVisitForm) tempAl.get(i);

			Element sessionid = new Element("SESSIONID");
			sessionid.setText(form.getSessionId());
			item.addContent(sessionid);

			Element broswerinfo = new Element("BROSWERINFO");
			broswerinfo.setText(form.getBroswerinfo());
			item.addContent(broswerinfo);

			Element ipaddress = new Element("IPADDRESS");
			ipaddress.setText(form.getIpaddress());
			item.addContent(ipaddress);

			Element logontime = new Element("LOGONTIME");
			logontime.setText(form.getLogontime());
			item.addContent(logontime);

			Element logouttime = new Element("LOGOUTTIME");
			logouttime.setText(form.getLogouttime());
			item.addContent(logouttime);

			Element myqryid = new Element("MYQRYID");
			myqryid.setText(form.getMyqryid());
			item.addContent(myqryid);

			Element operid = new Element("OPERID");
			operid.setText(form.getOperid());
			item.addContent(operid);

			Element opername = new Element("OPERNAME");
			opername.setText(form.getOpername());
			item.addContent(opername);

			Element operstat = new Element("OPERSTAT");
			operstat.setText(form.getOperstat());
			item.addContent(operstat);

			Element osname = new Element("OSNAME");
			osname.setText(form.getOsname());
			item.addContent(osname);

			Element osuser = new Element("OSUSER");
			osuser.setText(form.getOsuser());
			item.addContent(osuser);

			Element rcdid = new Element("RCDID");
			rcdid.setText(form.getRcdid());
			item.addContent(rcdid);

			Element username = new Element("LOGIN_NAME");
			username.setText(form.getUserName());
			item.addContent(username);

			root.addContent(item);
		}
		// The root is attached only after all records are added, so the returned document always
		// has HISVISIT as its root.
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * 校验JDOM
	 *
	 * @param jdom
	 * @throws HisVisitXMLFormException
	 */
	public void validate(Document jdom) throws HisVisitXMLFormException {

	}

	/**
	 * 校验w3c标准的org.w3c.dom.Document
	 *
	 * @param w3cDoc
	 * @throws HisVisitXMLFormException
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws HisVisitXMLFormException {
		try {

			// The no-argument constructor is used here only to reach the class. It must never call
			// validate, or building the instance here would recurse.
			String schemaFile = "hisvisitSchema.xsd";
			// This namespace URI selects the W3C XML Schema language for the factory.
			String strLang = "http://www.w3.org/2001/XMLSchema";
			// 创建工厂 得到指定语言的SchemaFactory
			SchemaFactory factory = SchemaFactory.newInstance(strLang);

			// The schema is read as a resource from this class's package; if it is missing, the
			// FileNotFoundException is wrapped and thrown.
			InputStream isSchema = (new HisVisitXMLForm()).getClass().getResourceAsStream(schemaFile);
			// getResourceAsStream returns null rather than throwing when the resource is absent,
			// so the null check turns absence into an error. The relative name resolves inside
			// this class's own package.
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			Schema schema;
			try {
				// xml schema 流
				StreamSource streamSource = new StreamSource(isSchema);
				// 得到schema对象
				schema = factory.newSchema(streamSource);
			} finally {
				// The schema stream is closed in finally, whether or not compiling the schema
				// succeeds; the schema is compiled again on every validate call.
				isSchema.close();
			}

			// 创建对xml Schema进行验证的校验器
			Validator validator = schema.newValidator();

			// With no error handler set on the validator, the first schema error is thrown as a
			// SAXException, which is wrapped below.
			DOMSource source = new DOMSource(w3cDoc);
			validator.validate(source);
		} catch (FileNotFoundException e1) {
			// Each of the three failures is wrapped the same way, so callers see only
			// HisVisitXMLFormException.
			throw new HisVisitXMLFormException(e1);
		} catch (SAXException e) {
			throw new HisVisitXMLFormException(e);
		} catch (IOException e) {
			throw new HisVisitXMLFormException(e);
		}
	}

	/**
	 * 校验Array
	 *
	 * @param tempAl
	 * @throws HisVisitXMLFormException
	 */
	public void validate(ArrayList tempAl) throws HisVisitXMLFormException {
		// Each entry is cast to HisVisitForm, so an entry of another type fails with
		// ClassCastException instead of the declared exception; no field is checked yet.
		for (int i = 0; i < tempAl.size(); i++) {
			HisVisitForm form = (HisVisitForm) tempAl.get(i);
			// 在此添加各个字段验证

		}
	}

	/**
	 * 将w3c标准的org.w3c.dom.Document转成Jdom的Document
	 *
	 * @param w3cDocument
	 * @return
	 * @throws HisVisitXMLFormException
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws HisVisitXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("HISVISIT");
		// getElementsByTagName searches the whole tree in document order, so VISIT elements at any
		// depth are collected. The result always gets a HISVISIT root, whatever root the input
		// had.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);

			// The child list also holds text nodes such as whitespace between tags; their node
			// name is #text, which matches no branch below, so they are dropped.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				// Children are copied in the order they appear in the input, not in altoXML's
				// fixed order, and a repeated tag is copied once per occurrence. getTextContent
				// joins the text of any nested elements into one string.
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("SESSIONID")) {
					Element sessionid = new Element("SESSIONID");
					sessionid.setText(node.getTextContent());
					item.addContent(sessionid);
				}
				if (node.getNodeName().equals("BROSWERINFO")) {
					Element broswerinfo = new Element("BROSWERINFO");
					broswerinfo.setText(node.getTextContent());
					item.addContent(broswerinfo);
				}
				if (node.getNodeName().equals("IPADDRESS")) {
					Element ipaddress = new Element("IPADDRESS");
					ipaddress.setText(node.getTextContent());
					item.addContent(ipaddress);
				}
				if (node.getNodeName().equals("LOGONTIME")) {
					Element logontime = new Element("LOGONTIME");
					logontime.setText(node.getTextContent());
					item.addContent(logontime);
				}
				if (node.getNodeName().equals("LOGOUTTIME")) {
					Element logouttime = new Element("LOGOUTTIME");
					logouttime.setText(node.getTextContent());
					item.addContent(logouttime);
				}
				if (node.getNodeName().equals("MYQRYID")) {
					Element myqryid = new Element("MYQRYID");
					myqryid.setText(node.getTextContent());
					item.addContent(myqryid);
				}
				if (node.getNodeName().equals("OPERID")) {
					Element operid = new Element("OPERID");
					operid.setText(node.getTextContent());
					item.addContent(operid);
				}
				if (node.getNodeName().equals("OPERNAME")) {
					Element opername = new Element("OPERNAME");
					opername.setText(node.getTextContent());
					item.addContent(opername);
				}
				if (node.getNodeName().equals("OPERSTAT")) {
					Element operstat = new Element("OPERSTAT");
					operstat.setText(node.getTextContent());
					item.addContent(operstat);
				}
				if (node.getNodeName().equals("OSNAME")) {
					Element osname = new Element("OSNAME");
					osname.setText(node.getTextContent());
					item.addContent(osname);
				}
				if (node.getNodeName().equals("OSUSER")) {
					Element osuser = new Element("OSUSER");
					osuser.setText(node.getTextContent());
					item.addContent(osuser);
				}
				if (node.getNodeName().equals("RCDID")) {
					Element rcdid = new Element("RCDID");
					rcdid.setText(node.getTextContent());
					item.addContent(rcdid);
				}
				if (node.getNodeName().equals("LOGIN_NAME")) {
					Element login_name = new Element("LOGIN_NAME");
					login_name.setText(node.getTextContent());
					item.addContent(login_name);
				}
			}
			// A VISIT with none of the 13 known children still becomes an empty VISIT element, so
			// getSize counts it.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * 将JDom的Document转成W3c的Document
	 *
	 * @param tempDoc
	 * @return
	 * @throws HisVisitXMLFormException
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws HisVisitXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try {
			// A new factory and builder are created on each call; this builder is not
			// namespace-aware and produces an empty document to fill.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("HISVISIT");

			// The output uses altoXML's fixed tag order for every record, whatever order the
			// children had in doc.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();

			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element sessionid = w3cDoc
						.createElement("SESSIONID");
				sessionid.appendChild(w3cDoc.createTextNode(item
						.getChildText("SESSIONID")));
				w3cItem.appendChild(sessionid);

				org.w3c.dom.Element broswerinfo = w3cDoc
						.createElement("BROSWERINFO");
				broswerinfo.appendChild(w3cDoc.createTextNode(item
						.getChildText("BROSWERINFO")));
				w3cItem.appendChild(broswerinfo);

				org.w3c.dom.Element ipaddress = w3cDoc.createElement("IPADDRESS");
				ipaddress.appendChild(w3cDoc.createTextNode(item
						.getChildText("IPADDRESS")));
				w3cItem.appendChild(ipaddress);

				org.w3c.dom.Element logontime = w3cDoc.createElement("LOGONTIME");
				logontime.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGONTIME")));
				w3cItem.appendChild(logontime);

				org.w3c.dom.Element logouttime = w3cDoc
						.createElement("LOGOUTTIME");
				logouttime.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGOUTTIME")));
				w3cItem.appendChild(logouttime);

				org.w3c.dom.Element myqryid = w3cDoc.createElement("MYQRYID");
				myqryid.appendChild(w3cDoc.createTextNode(item
						.getChildText("MYQRYID")));
				w3cItem.appendChild(myqryid);

				org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc.createTextNode(item
						.getChildText("OPERID")));
				w3cItem.appendChild(operid);

				org.w3c.dom.Element opername = w3cDoc.createElement("OPERNAME");
				opername.appendChild(w3cDoc.createTextNode(item
						.getChildText("OPERNAME")));
				w3cItem.appendChild(opername);

				org.w3c.dom.Element operstat = w3cDoc.createElement("OPERSTAT");
				operstat.appendChild(w3cDoc.createTextNode(item
						.getChildText("OPERSTAT")));
				w3cItem.appendChild(operstat);

				org.w3c.dom.Element osname = w3cDoc.createElement("OSNAME");
				osname.appendChild(w3cDoc.createTextNode(item
						.getChildText("OSNAME")));
				w3cItem.appendChild(osname);

				org.w3c.dom.Element osuser = w3cDoc.createElement("OSUSER");
				osuser.appendChild(w3cDoc.createTextNode(item
						.getChildText("OSUSER")));
				w3cItem.appendChild(osuser);

				org.w3c.dom.Element rcdid = w3cDoc.createElement("RCDID");
				rcdid.appendChild(w3cDoc.createTextNode(item
						.getChildText("RCDID")));
				w3cItem.appendChild(rcdid);

				org.w3c.dom.Element login_name = w3cDoc
						.createElement("LOGIN_NAME");
				login_name.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGIN_NAME")));
				w3cItem.appendChild(login_name);

				root.appendChild(w3cItem);
			}

			// The root is attached after it is filled; a DOM document accepts only one root
			// element.
			w3cDoc.appendChild(root);
		} catch (ParserConfigurationException e) {
			// Only builder setup can fail here; the wrapped exception is caught by toXML, which
			// then returns null.
			throw new HisVisitXMLFormException(e);
		}
		return w3cDoc;
	}

	/**
	 * 获取JDOM的Document对象
	 *
	 * @return
	 */
	public Document toJDOM() {
		// The internal document itself is returned, so changes made through it alter this object,
		// but al is not refreshed until toArrayList or a setter runs.
		return doc;
	}
}
