/*
 * Converts Cfginst rows between a list of CfginstForm, a JDOM document and a W3C DOM document.
 * Each row is one ITEM under a CFGINST root, holding APPDATAID, CODE_ID, P_CODEID and CATEGORY_ID.
 * The JDOM document is the state every reader and writer works on, and the list is rebuilt from it
 * by toArrayList and by each indexed setter. Input from a stream or W3C document is checked
 * against a bundled schema before being copied. Indexed getters return an empty string for an
 * out-of-range index, and indexed setters ignore it.
 */
package org.solvelor.application.console.cfginst.bean;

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

public class CfginstXMLForm {
	/**
	 * List view of doc, replaced by a fresh list whenever it is rebuilt; it is null after the JDOM
	 * and W3C constructors until toArrayList or a setter runs.
	 */
	private ArrayList al = null;
	/**
	 * Every getter, setter and export reads this document, so it decides what all conversions
	 * produce.
	 */
	private Document doc = null;
	private static final String ITEM = "ITEM";
	/**
	 * 构造一 构造一个空的对应XML的Form。
	 */
	public CfginstXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("CFGINST"));
	}

	/**
	 * 构造二
	 * 
	 * @param jdom
	 *            将初始化的JDOM文档
	 * @throws CfginstXMLFormException
	 *             校验失败时抛出异常
	 */
	public CfginstXMLForm(Document jdom) throws CfginstXMLFormException {
		// Every JDOM document is accepted here, and it is kept as given without being copied.
		validate(jdom);
		doc = jdom;
	}

	/**
	 * 构造三
	 * 
	 * @param al
	 *            存放CfginstForm的集合，以便其做为初始化数据
	 * @throws CfginstXMLFormException
	 *             校验失败时抛出异常
	 */
	public CfginstXMLForm(ArrayList al) throws CfginstXMLFormException {
		// The check runs before the list is stored or converted, so an element that is not a
		// CfginstForm raises ClassCastException and no state is set.
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}

	/**
	 * 构造四 构造对应的Cfginst的XML
	 * 
	 * @param w3cDoc
	 *            将初始化的w3c文档
	 * @throws CfginstXMLFormException
	 *             校验失败时抛出异常
	 */
	public CfginstXMLForm(org.w3c.dom.Document w3cDoc)
			throws CfginstXMLFormException {
		validate(w3cDoc);
		// Only ITEM elements and their four known children survive the copy, so other content in
		// the validated document is dropped.
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 构造五 构造对应的Cfginst的XML
	 * 
	 * @param inputStream
	 *            流形式的XML
	 * @throws CfginstXMLFormException
	 *             解析或校验失败时抛出异常
	 */
	public CfginstXMLForm(InputStream inputStream) throws CfginstXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			// Namespace awareness is enabled so the schema validator receives element namespace
			// information from the parsed tree.
			domfac.setNamespaceAware(true);
			// 禁止加载外部实体和外部DTD
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// Validating before conversion means a document that fails the schema never becomes
			// doc. Parse, I/O and schema errors all surface as CfginstXMLFormException.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			throw new CfginstXMLFormException(e);
		} catch (IOException e) {
			throw new CfginstXMLFormException(e);
		} catch (SAXException e) {
			throw new CfginstXMLFormException(e);
		}
	}

	/**
	 * 转成CfginstForm的集合
	 * 
	 * @return CfginstForm的集合
	 */
	public ArrayList toArrayList() {
		// A new list is built on every call, so it reflects earlier setter edits. Changes made to
		// the returned forms do not flow back into doc.
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * 以w3c的xml形式返回文档，转换失败时返回null。
	 * 
	 * @return w3c的XML文档
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (CfginstXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	/**
	 * 转成String
	 * 
	 * @return GBK编码格式化后的XML字符串
	 */
	public String toString() {
		// Indents with five spaces and turns newlines on, so each element starts on its own line.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		// Because the result is a String, the GBK setting affects the encoding written in the
		// output, not any byte conversion here.
		return outputter.outputString(doc);
	}

	/**
	 * 得到此XML文档中ITEM的个数
	 * 
	 * @return ITEM的个数
	 */
	public int getSize() {
		// Counts only direct ITEM children of the root. Every indexed accessor bounds its index by
		// this value, e.g. valid indexes for 3 items are 0 to 2.
		return (doc.getRootElement().getChildren(ITEM).size());
	}
	

	public String getAppdataid(int index) {
		// An out-of-range index such as 3 with size 3 returns this empty string. An in-range item
		// that lacks the child yields null from getChildText instead.
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("APPDATAID");
		}
		return field;
	}

	public void setAppdataid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("APPDATAID").setText(value);
			// Rebuilding after the edit keeps the cached list matching doc; the same step follows
			// each indexed setter.
			al = XMLToAl(doc);
		}
	}
	

	public String getCodeId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("CODE_ID");
		}
		return field;
	}

	public void setCodeId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("CODE_ID").setText(value);
			al = XMLToAl(doc);
		}
	}
	

	public String getPCodeid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("P_CODEID");
		}
		return field;
	}

	public void setPCodeid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("P_CODEID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getCategoryId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
					index);
			field = item.getChildText("CATEGORY_ID");
		}
		return field;
	}

	public void setCategoryId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("CATEGORY_ID").setText(value);
			al = XMLToAl(doc);
		}
	}


	/**
	 * 把XML文档转成CfginstForm的ArrayList
	 * 
	 * @param tempDoc
	 *            待转的JDomDocument
	 * @return 转成的CfginstForm集合
	 */
	@SuppressWarnings("unchecked")
	private ArrayList XMLToAl(Document tempDoc) {
		// One form per ITEM in document order. An absent child gives null from getChildText, which
		// is passed to the form setter as is.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			CfginstForm form = new CfginstForm();

			form.setAppdataid(item.getChildText("APPDATAID"));

			form.setCodeId(item.getChildText("CODE_ID"));

			form.setPCodeid(item.getChildText("P_CODEID"));

			form.setCategoryId(item.getChildText("CATEGORY_ID"));

			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * 把CfginstForm的ArrayList转成XML文档
	 * 
	 * @param tempAl
	 *            待转的CfginstForm集合
	 * @return 转成的JDomDocument
	 */
	private Document altoXML(ArrayList tempAl) {
		// Children are added in the fixed order APPDATAID, CODE_ID, P_CODEID, CATEGORY_ID. Values
		// pass through the form getters, so they are the formatted values, not the raw bean
		// values.
		Document tempDoc = new Document();
		Element root = new Element("CFGINST");

		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			CfginstForm form = (CfginstForm) tempAl.get(i);

			Element appdataid = new Element("APPDATAID");
			appdataid.setText(form.getAppdataid());
			item.addContent(appdataid);

			Element codeid = new Element("CODE_ID");
			codeid.setText(form.getCodeId());
			item.addContent(codeid);

			Element pcodeid = new Element("P_CODEID");
			pcodeid.setText(form.getPCodeid());
			item.addContent(pcodeid);

			Element categoryid = new Element("CATEGORY_ID");
			categoryid.setText(form.getCategoryId());
			item.addContent(categoryid);

			root.addContent(item);
		}

		tempDoc.setRootElement(root);

		return tempDoc;
	}

	/**
	 * 校验JDOM文档，目前不做任何检查
	 * 
	 * @param jdom
	 *            将被判断的JDomDocument
	 * @throws CfginstXMLFormException
	 *             若该文档不合格
	 */
	public void validate(Document jdom) throws CfginstXMLFormException {

	}

	/**
	 * 用cfginstSchema.xsd校验该w3c文档
	 * 
	 * @param w3cDoc
	 *            将被判断的W3cDocument
	 * @throws CfginstXMLFormException
	 *             若找不到Schema文件或该文档不符合Schema
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws CfginstXMLFormException {

		try {
			// The schema is read as a resource from this class's package.
			String schemaFile = "cfginstSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";

			// The schema is compiled again on every call, and the result is not cached.
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			InputStream isSchema = new CfginstXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The schema stream is closed once compilation ends, whether or not newSchema
				// threw.
				isSchema.close();
			}
			Validator validator = schema.newValidator();

			DOMSource source = new DOMSource(w3cDoc);
			// A document that does not conform raises SAXException here, which is rethrown as
			// CfginstXMLFormException.
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new CfginstXMLFormException(e);
		} catch (SAXException e) {
			throw new CfginstXMLFormException(e);
		} catch (IOException e) {
			throw new CfginstXMLFormException(e);
		}

	}

	/**
	 * 判断该List中的元素是否都为CfginstForm
	 * 
	 * @param tempAl
	 *            将被判断的CfginstForm集合
	 * @throws CfginstXMLFormException
	 *             该项不合格
	 */
	public void validate(ArrayList tempAl) throws CfginstXMLFormException {
		// Each element is only cast. A wrong type raises ClassCastException rather than
		// CfginstXMLFormException, and an empty list passes.
		for (int i = 0; i < tempAl.size(); i++) {
			CfginstForm form = (CfginstForm) tempAl.get(i);
		}
	}

	/**
	 * w3cDom转JDom
	 * 
	 * @param w3cDocument
	 *            要转的w3cDocument
	 * @return 转成的JDomDocument
	 * @throws CfginstXMLFormException
	 *             转换错误
	 */
	@SuppressWarnings("unchecked")
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws CfginstXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("CFGINST");
		// Matches ITEM elements at any depth, in document order, and places all of them directly
		// under the new root. Nested ITEMs therefore become siblings.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Only child nodes named with one of the four field names are copied, and only their
			// text content. Whitespace, text and other elements are dropped, and a repeated field
			// is copied once for each occurrence.
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("APPDATAID")) {
					Element appdataid = new Element("APPDATAID");
					appdataid.setText(node.getTextContent());
					item.addContent(appdataid);
				}
				if (node.getNodeName().equals("CODE_ID")) {
					Element code_id = new Element("CODE_ID");
					code_id.setText(node.getTextContent());
					item.addContent(code_id);
				}
				if (node.getNodeName().equals("P_CODEID")) {
					Element p_codeid = new Element("P_CODEID");
					p_codeid.setText(node.getTextContent());
					item.addContent(p_codeid);
				}
				if (node.getNodeName().equals("CATEGORY_ID")) {
					Element category_id = new Element("CATEGORY_ID");
					category_id.setText(node.getTextContent());
					item.addContent(category_id);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;

	}

	/**
	 * JDoc转w3cDocument
	 * 
	 * @param tempDoc
	 *            要转的JDoc
	 * @return 转成的w3cDocument
	 * @throws CfginstXMLFormException
	 *             转换错误
	 */
	@SuppressWarnings("unchecked")
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws CfginstXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("CFGINST");
			// Every output ITEM gets all four children in fixed order, whichever children the JDOM
			// item actually had.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();

			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element appdataid = w3cDoc.createElement("APPDATAID");
				appdataid.appendChild(w3cDoc
						.createTextNode(item.getChildText("APPDATAID")));
				w3cItem.appendChild(appdataid);

				org.w3c.dom.Element code_id = w3cDoc.createElement("CODE_ID");
				code_id.appendChild(w3cDoc.createTextNode(item
						.getChildText("CODE_ID")));
				w3cItem.appendChild(code_id);

				org.w3c.dom.Element p_codeid = w3cDoc.createElement("P_CODEID");
				p_codeid.appendChild(w3cDoc.createTextNode(item
						.getChildText("P_CODEID")));
				w3cItem.appendChild(p_codeid);

				org.w3c.dom.Element category_id = w3cDoc.createElement("CATEGORY_ID");
				category_id.appendChild(w3cDoc.createTextNode(item
						.getChildText("CATEGORY_ID")));
				w3cItem.appendChild(category_id);

				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);

		} catch (ParserConfigurationException e) {
			throw new CfginstXMLFormException(e);
		}
		return w3cDoc;
	}

	/**
	 * 得到本身的JDOM
	 * 
	 * @return JDOM
	 */
	public Document toJDOM() {
		// Returns the live document, so edits made through it show in later getters and exports,
		// but the cached list is refreshed only by toArrayList or an indexed setter.
		return doc;
	}
}
