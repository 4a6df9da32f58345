/*
 * Converts workflow-instance/data-ID records between a JDOM document, a w3c DOM document, an input
 * stream and a list of WfInstAppDataForm objects. The JDOM document, with root WFINSTAPPDATA and
 * ITEM children each holding WFINSTID and DATAID, is what every accessor reads; the list field is
 * a cache rebuilt from it. W3c and stream inputs are checked against the schema
 * wfinstappdataSchema.xsd from this class's package and then rebuilt as JDOM, and list inputs are
 * type-checked. Indexed setters edit ITEM children in place and refresh the cache.
 */
package org.solvelor.application.console.wfinstappdata.bean;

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

/**
 * WfInstAppData的XML文档封装bean.
 */
public class WfInstAppDataXMLForm {

	/**
	 * 列表对象
	 */
	private ArrayList al = null;

	/**
	 * Document对象
	 */
	private Document doc = null;

	/**
	 * 保存xml文档中每个元素标记的名称
	 */
	private final static String ITEM = "ITEM";

	/**
	 * 生成空XMLForm
	 */
	public WfInstAppDataXMLForm() {
		al = new ArrayList();
		// The empty form has a root with no ITEM children, so getSize returns 0 and toArrayList
		// returns an empty list.
		doc = new Document(new Element("WFINSTAPPDATA"));
	}

	/**
	 * 创建XMLForm,可接受JDom文档或者arraylist列表
	 */
	public WfInstAppDataXMLForm(Document jdom)
			throws WfInstAppDataXMLFormException {
		// validate(Document) has an empty body, so any JDOM document is accepted and kept by
		// reference; al stays null until toArrayList or a setter rebuilds it.
		validate(jdom);
		doc = jdom;
	}

	public WfInstAppDataXMLForm(ArrayList al)
			throws WfInstAppDataXMLFormException {
		validate(al);
		this.al = al;
		// The document is built once from the list, so later edits to the list's forms do not
		// reach doc.
		doc = altoXML(al);
	}

	/**
	 * 包装XMLForm类,可接受w3c DOM格式文档
	 */
	public WfInstAppDataXMLForm(org.w3c.dom.Document w3cDoc)
			throws WfInstAppDataXMLFormException {
		validate(w3cDoc);
		// Only ITEM elements and their WFINSTID/DATAID children are carried over; any other
		// content is dropped, and the new root is always WFINSTAPPDATA.
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 包装XMLForm类,可接受输入流
	 */
	public WfInstAppDataXMLForm(InputStream inputStream)
			throws WfInstAppDataXMLFormException {
		try {
			// 将输入流转换为DOM文档对象
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// Parse, schema and conversion failures are all rewrapped here under the same
			// invalid-XML prefix, with the original message appended.
			throw new WfInstAppDataXMLFormException("验证失败:请传入合法的XML文档!\n"
					+ e.getMessage());
		}
	}

	/**
	 * 返回arraylist格式的内容
	 */
	public ArrayList toArrayList() {
		// Rebuilt from doc on each call and replaces the earlier list, so the result reflects
		// edits made through the setters or to the document returned by toJDOM.
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * 返回w3c DOM格式
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// On failure the stack trace is printed and null is returned instead of an exception.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	/**
	 * 将XMLForm的内容输出为字符串
	 */
	public String toString() {
		String content = "";
		try {
			// Five-space indentation with newlines on; the output declares GBK encoding, and an
			// empty string is returned if output fails.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 获取xml文档中列表的长度
	 */
	public int getSize() {
		// Counts only ITEM children directly under the root.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * 获取某个项目的流程实例化ID(wfinstid)
	 */
	public String getWfinstid(int index) {
		String field = "";
		// A negative index or one at or past the size returns an empty string; with 2 items, index
		// 2 gives "". A missing WFINSTID child yields null instead.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WFINSTID");
		}
		return field;
	}

	/**
	 * 更新某个项目的流程实例化ID(wfinstid)
	 */
	public void setWfinstid(int index, String value) {
		// Out-of-range indexes are ignored silently; an in-range ITEM without a WFINSTID child
		// makes getChild return null and setText throw NullPointerException.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("WFINSTID").setText(value);
			// Refreshes the cached list so it matches the edited document.
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取某个项目的应用数据ID(dataId)
	 */
	public String getDataId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("DATAID");
		}
		return field;
	}

	/**
	 * 更新某个项目的应用数据ID(dataId)
	 */
	public void setDataId(int index, String value) {
		// Follows the same index rule and missing-child behaviour as setWfinstid, but for DATAID.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("DATAID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 抽取XML文档内容,封装内容到arraylist中
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		// Each ITEM becomes a new form; a missing child gives null to the form's setter.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			WfInstAppDataForm  form = new WfInstAppDataForm();
			form.setWfinstid(item.getChildText("WFINSTID"));
			form.setDataId(item.getChildText("DATAID"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * 将arraylist中的数据封装到xml文档
	 */
	private Document altoXML(ArrayList tempAl) {
		// Values are read through the forms' formatted getters, so the document holds formatted
		// values rather than raw bean values.
		Document tempDoc = new org.jdom.Document();
		Element root = new Element("WFINSTAPPDATA");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			WfInstAppDataForm  form = (WfInstAppDataForm ) tempAl.get(i);
			Element wfinstid = new Element("WFINSTID");
			wfinstid.setText(form.getWfinstid());
			item.addContent(wfinstid);
			Element dataid = new Element("DATAID");
			dataid.setText(form.getDataId());
			item.addContent(dataid);
			
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * 验证w3c DOM格式的文档
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws WfInstAppDataXMLFormException {
		try {
			// Empty instance used only to reach the class for resource lookup; the relative name
			// resolves against this class's package.
			WfInstAppDataXMLForm temp = new WfInstAppDataXMLForm();
			// The schema is read as a resource from this class's package.
			String schemaFile = "wfinstappdataSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			InputStream isSchema = temp.getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				// A missing resource is raised as FileNotFoundException, which the catch below
				// rewraps.
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// Closed in finally, so the stream is released whether or not schema compilation
				// succeeds.
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			validator.validate(source);
		} catch (Exception e) {
			// Every failure, including an invalid document or a missing schema, is reported as
			// this exception with the underlying message appended.
			throw new WfInstAppDataXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件wfinstappdata.xsd的有效验证!\n"
							+ e.getMessage());
		}
	}

	/**
	 * 验证jdom格式的文档(目前不做任何检查)
	 */
	public void validate(Document jdom) throws WfInstAppDataXMLFormException {
	}

	/**
	 * 验证arraylist各列数据
	 */
	public void validate(ArrayList tempAl)
			throws WfInstAppDataXMLFormException {
		try {
			// A null list throws NullPointerException here, which is reported with the same
			// message; null elements pass, because casting null succeeds.
			for (int i = 0; i < tempAl.size(); i++) {
				// 元素不是WfInstAppDataForm时类型转换失败
				WfInstAppDataForm  form = (WfInstAppDataForm)tempAl.get(i);
			}
		} catch (Exception e) {
			// The message is fixed, so it does not say which index failed.
			throw new WfInstAppDataXMLFormException("验证失败:传入的列表数据,只能包含WfInstAppDataForm!");
		}
	}

	/**
	 * DOM格式转换成JDom格式
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws WfInstAppDataXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("WFINSTAPPDATA");
		// getElementsByTagName matches ITEM elements at any depth, in document order, not only the
		// root's children.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		Node node;
		NodeList nodelist;
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			nodelist = itemList.item(i).getChildNodes();
			// Child nodes other than WFINSTID and DATAID, such as whitespace text, are skipped;
			// repeated tags are all copied in order.
			for (int j = 0; j < nodelist.getLength(); j++) {
				node = nodelist.item(j);

				if (node.getNodeName().equals("WFINSTID")) {
					Element wfinstid = new Element("WFINSTID");
					wfinstid.setText(node.getTextContent());
					item.addContent(wfinstid);
				}

				if (node.getNodeName().equals("DATAID")) {
					Element dataid = new Element("DATAID");
					dataid.setText(node.getTextContent());
					item.addContent(dataid);
				}

			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * JDom格式转换成W3CDOM文档
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws WfInstAppDataXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		Element item;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("WFINSTAPPDATA");
			// Only ITEM children of the root are exported, each rebuilt with exactly one WFINSTID
			// and one DATAID element.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element wfinstid = w3cDoc.createElement("WFINSTID");	
				wfinstid.appendChild(w3cDoc.createTextNode(item
						.getChildText("WFINSTID")));
				w3cItem.appendChild(wfinstid);

				org.w3c.dom.Element dataid = w3cDoc.createElement("DATAID");
				dataid.appendChild(w3cDoc.createTextNode(item
						.getChildText("DATAID")));
				w3cItem.appendChild(dataid);

				root.appendChild(w3cItem);
			}
			// The root is attached only after all items are built into it.
			w3cDoc.appendChild(root);
		} catch (Exception e) {
			// Only the message is kept; the original exception is not chained.
			throw new WfInstAppDataXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}

	/**
	 * 返回Document对象
	 */
	public Document toJDOM() {
		// Returns the live document, so edits to it change what this form's accessors return.
		return doc;
	}

}
