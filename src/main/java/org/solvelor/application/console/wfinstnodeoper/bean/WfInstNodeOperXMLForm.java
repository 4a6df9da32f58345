/*
 * Converts node operator rows between a list of WfInstNodeOperForm objects, a JDOM tree and a W3C
 * DOM tree. The XML is a WFINSTNODEOPER root whose ITEM elements each hold five text children. The
 * JDOM document in doc is the working state: every constructor fills it, the indexed getters read
 * it, and the indexed setters edit it and then rebuild the cached list al. W3C or stream input is
 * checked against an XSD schema before being copied into doc, while a JDOM document is taken as
 * given.
 */
package org.solvelor.application.console.wfinstnodeoper.bean;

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

public class WfInstNodeOperXMLForm {
	// 实现ArrayList和XML之间直接的转换
	private ArrayList al = null;
	// JDom类型实例
	private Document doc = null;

	/**
	 * Row element name. The JDOM accessors and converters look only at root children with this
	 * name.
	 */
	private final static String ITEM = "ITEM";

	public WfInstNodeOperXMLForm() {
		// Empty root and empty list, so getSize is 0 and every indexed getter returns an empty
		// string.
		al = new ArrayList();
		doc = new Document(new Element("WFINSTNODEOPER"));
	}

	public WfInstNodeOperXMLForm(Document jdom)
			throws WfInstNodeOperXMLFormException {
		// Keeps the caller's document itself, so later changes on either side are shared.
		// validate(Document) checks nothing, and al stays null until toArrayList runs.
		validate(jdom);
		this.doc = jdom;
	}

	public WfInstNodeOperXMLForm(ArrayList al)
			throws WfInstNodeOperXMLFormException {
		// Every element must cast to WfInstNodeOperForm before doc is built. For example, a list
		// of two forms yields a root with two ITEM elements.
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}

	public WfInstNodeOperXMLForm(org.w3c.dom.Document w3cDoc)
			throws WfInstNodeOperXMLFormException {
		// Schema check comes first, so a failing document never reaches the copy, which keeps only
		// the five known fields of each ITEM.
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	public WfInstNodeOperXMLForm(InputStream inputStream)
			throws WfInstNodeOperXMLFormException {
		// Any failure, whether in parser setup, malformed input or schema validation, becomes this
		// form's exception, with the cause's message appended.
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Also stops the parser from fetching an external DTD named by the document.
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			throw new WfInstNodeOperXMLFormException(
					"验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}

	/**
	 * 返回ArrayList的实例
	 * 
	 * @return ArrayList
	 */
	public ArrayList toArrayList() {
		// Rebuilds a fresh list from doc on every call, so edits made through toJDOM appear here.
		this.al = XMLToAl(doc);
		return al;
	}

	/**
	 * 返回W3C文档
	 * 
	 * @return org.w3c.dom.Document
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// On failure this prints the stack trace and returns null instead of throwing.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	/**
	 * 返回XML字符串
	 * 
	 * @return String
	 */
	@Override
	public String toString() {
		String content = "";
		try {
			// Indents five spaces per level with newlines. The encoding set next is the one named
			// in the output's XML declaration; an empty string is returned if output fails.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 获取长度值
	 * 
	 * @return int
	 */
	public int getSize() {
		// Counts only ITEM children of the root; this is the upper bound for every indexed
		// accessor.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * 获取索引index的Nodeoperid字段值
	 * 
	 * @param index
	 *            索引
	 * @return String
	 */
	public String getNodeoperid(int index) {
		String field = "";
		// An index below 0 or at least getSize yields an empty string. An in-range item lacking
		// NODEOPERID yields null from getChildText.
		if ((index >= 0) && (index < getSize())) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("NODEOPERID");
		}
		return field;
	}

	/**
	 * 设置索引index的Nodeoperid字段值
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            字段值
	 */
	public void setNodeoperid(int index, String value) {
		// Out-of-range indexes are silently ignored. The item must already hold a NODEOPERID child
		// for getChild to return something to set. After the edit, al is rebuilt to match doc.
		if ((index >= 0) && (index < getSize())) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("NODEOPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取索引index的Wfnodeid字段值
	 * 
	 * @param index
	 *            索引
	 * @return String
	 */
	public String getWfnodeid(int index) {
		String field = "";
		if ((index >= 0) && (index < getSize())) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Same bounds and null rules as getNodeoperid.
			field = item.getChildText("WFNODEID");
		}
		return field;
	}

	/**
	 * 设置索引index的Wfnodeid字段值
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            字段值
	 */
	public void setWfnodeid(int index, String value) {
		// Same rules as setNodeoperid, for WFNODEID.
		if ((index >= 0) && (index < getSize())) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("WFNODEID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取索引index的Wfinstid字段值
	 * 
	 * @param index
	 *            索引
	 * @return String
	 */
	public String getWfinstid(int index) {
		String field = "";
		if ((index >= 0) && (index < getSize())) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WFINSTID");
		}
		return field;
	}

	/**
	 * 设置索引index的Wfinstid字段值
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            字段值
	 */
	public void setWfinstid(int index, String value) {
		if ((index >= 0) && (index < getSize())) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("WFINSTID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取索引index的username字段值
	 * 
	 * @param index
	 *            索引
	 * @return String
	 */
	public String getRealName(int index) {
		String field = "";
		if ((index >= 0) && (index < getSize())) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			// The real name lives in the USERNAME element, the name altoXML and XMLToAl use too.
			field = item.getChildText("USERNAME");
		}
		return field;
	}

	/**
	 * 设置索引index的username字段值
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            字段值
	 */
	public void setRealName(int index, String value) {
		if ((index >= 0) && (index < getSize())) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("USERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取索引index的Sortseq字段值
	 * 
	 * @param index
	 *            索引
	 * @return String
	 */
	public String getSortseq(int index) {
		String field = "";
		if ((index >= 0) && (index < getSize())) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("SORTSEQ");
		}
		return field;
	}

	/**
	 * 设置索引index的Sortseq字段值
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            字段值
	 */
	public void setSortseq(int index, String value) {
		if ((index >= 0) && (index < getSize())) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("SORTSEQ").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Builds one form per ITEM in document order. A missing child passes null to the form's
	 * setter, and unknown elements are dropped.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		WfInstNodeOperForm form;
		// 返回item的集合
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		Element item;
		while (iterator.hasNext()) {
			item = ((Element) iterator.next());
			form = new WfInstNodeOperForm();
			form.setNodeoperid(item.getChildText("NODEOPERID"));
			form.setWfnodeid(item.getChildText("WFNODEID"));
			form.setWfinstid(item.getChildText("WFINSTID"));
			form.setRealName(item.getChildText("USERNAME"));
			form.setSortseq(item.getChildText("SORTSEQ"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * 将ArrayList类型的数据转换成XML后再转换成JDOM类型
	 * 
	 * @param tempAl
	 * @return org.jdom.Document
	 */
	private Document altoXML(ArrayList tempAl) {
		// Writes the children in the fixed order NODEOPERID, WFNODEID, WFINSTID, USERNAME,
		// SORTSEQ, taking values through the form getters. An empty list gives a root with no
		// items.
		Document tempDoc = new Document();
		Element root = new Element("WFINSTNODEOPER");
		Element item;
		for (int i = 0; i < tempAl.size(); i++) {
			item = new Element(ITEM);
			WfInstNodeOperForm form = (WfInstNodeOperForm) tempAl.get(i);

			Element nodeoperid = new Element("NODEOPERID");
			nodeoperid.setText(form.getNodeoperid());
			item.addContent(nodeoperid);

			Element wfnodeid = new Element("WFNODEID");
			wfnodeid.setText(form.getWfnodeid());
			item.addContent(wfnodeid);

			Element wfinstid = new Element("WFINSTID");
			wfinstid.setText(form.getWfinstid());
			item.addContent(wfinstid);

			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);

			Element sortseq = new Element("SORTSEQ");
			sortseq.setText(form.getSortseq());
			item.addContent(sortseq);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * JDOM类型的数据不做验证
	 * 
	 * @param jdom
	 *            org.jdom.Document
	 */
	public void validate(Document jdom) throws WfInstNodeOperXMLFormException {
	}

	/**
	 * 
	 * 对org.w3c.dom.Document对象进行schema文件有效验证
	 * 
	 * @param w3cDoc
	 *            org.w3c.dom.Document
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws WfInstNodeOperXMLFormException {
		// Compiles the schema on every call. A missing resource, a schema that fails to compile
		// and a failed validation all end as the same exception.
		try {
			// The schema is read as a resource from this class's package, so the .xsd has to sit beside
			// the class file.
			String schemaFile = "wfinstnodeoperSchema.xsd";
			// 表示schema定义语言的基本类型
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// 获取了表示schema文件的流
			InputStream isSchema = (new WfInstNodeOperXMLForm()).getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			Schema schema;
			try {
				// 将流封装成SteamSource类型对象.
				StreamSource streamSource = new StreamSource(isSchema);
				// 根据SchemaFactory.newSchema(Source schema) 返回Schema实例
				schema = factory.newSchema(streamSource);
			} finally {
				// Closed once compiling ends, whether or not it succeeded; the validator uses only
				// the compiled Schema.
				isSchema.close();
			}
			// Validator是验证器,用来验证xml文档的类型
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// 开始进行验证
			validator.validate(source);
		} catch (Exception e) {
			throw new WfInstNodeOperXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件wfinstnodeoper.xsd"
							+ "的有效验证!\n" + e.getMessage());
		}
	}

	/**
	 * 
	 * 验证列表中只包含WfInstNodeOperForm
	 * 
	 * @param tempAl
	 *            ArrayList
	 */
	public void validate(ArrayList tempAl) throws WfInstNodeOperXMLFormException {

		// Casting is the whole check. A non-form element throws ClassCastException, while null
		// elements pass. A null list fails at size() inside the try and gets the same message.
		try {
			WfInstNodeOperForm form;
			for (int i = 0; i < tempAl.size(); i++) {
				form = (WfInstNodeOperForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new WfInstNodeOperXMLFormException(
					"验证失败:传入的列表数据,只能包含WfInstNodeOperForm!");
		}
	}

	/**
	 * W3C文本文档接口转换成JDOME文档接口
	 * 
	 * @param w3cDocument
	 * @return Document
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws WfInstNodeOperXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("WFINSTNODEOPER");
		Element item;
		Element nodeoperid;
		Element wfnodeid;
		Element wfinstid;
		Element username;
		Element sortseq;
		Node node = null;
		NodeList nodelist = null;
		// Finds ITEM elements at any depth in document order, not only under the root. The input
		// root's name is never checked; the output root is always WFINSTNODEOPER.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			item = new Element(ITEM);
			nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				node = nodelist.item(j);
				// Matches child nodes by exact node name, so whitespace text and unknown elements
				// are skipped, and a repeated field is copied each time. Under the namespace-aware
				// parser, a prefixed name does not match.
				if (node.getNodeName().equals("NODEOPERID")) {
					nodeoperid = new Element("NODEOPERID");
					nodeoperid.setText(node.getTextContent());
					item.addContent(nodeoperid);
				}

				if (node.getNodeName().equals("WFNODEID")) {
					wfnodeid = new Element("WFNODEID");
					wfnodeid.setText(node.getTextContent());
					item.addContent(wfnodeid);
				}

				if (node.getNodeName().equals("WFINSTID")) {
					wfinstid = new Element("WFINSTID");
					wfinstid.setText(node.getTextContent());
					item.addContent(wfinstid);
				}

				if (node.getNodeName().equals("USERNAME")) {
					username = new Element("USERNAME");
					username.setText(node.getTextContent());
					item.addContent(username);
				}

				if (node.getNodeName().equals("SORTSEQ")) {
					sortseq = new Element("SORTSEQ");
					sortseq.setText(node.getTextContent());
					item.addContent(sortseq);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * JDOME文档接口转换成W3C文本文档接口
	 * 
	 * @param tempDoc
	 * @throws WfInstNodeOperXMLFormException
	 *             org.w3c.dom.Document
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws WfInstNodeOperXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		org.w3c.dom.Element nodeoperid;
		org.w3c.dom.Element wfnodeid;
		org.w3c.dom.Element wfinstid;
		org.w3c.dom.Element username;
		org.w3c.dom.Element sortseq;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("WFINSTNODEOPER");
			// Unlike w3cDocToJDomDoc, this writes all five children for every item, in fixed
			// order.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			Element item;
			while (iterator.hasNext()) {
				item = ((Element) iterator.next());
				w3cItem = w3cDoc.createElement(ITEM);

				nodeoperid = w3cDoc.createElement("NODEOPERID");
				nodeoperid.appendChild(w3cDoc.createTextNode(item
						.getChildText("NODEOPERID")));
				w3cItem.appendChild(nodeoperid);

				wfnodeid = w3cDoc.createElement("WFNODEID");
				wfnodeid.appendChild(w3cDoc.createTextNode(item
						.getChildText("WFNODEID")));
				w3cItem.appendChild(wfnodeid);

				wfinstid = w3cDoc.createElement("WFINSTID");
				wfinstid.appendChild(w3cDoc.createTextNode(item
						.getChildText("WFINSTID")));
				w3cItem.appendChild(wfinstid);

				username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item
						.getChildText("USERNAME")));
				w3cItem.appendChild(username);

				sortseq = w3cDoc.createElement("SORTSEQ");
				sortseq.appendChild(w3cDoc.createTextNode(item
						.getChildText("SORTSEQ")));
				w3cItem.appendChild(sortseq);

				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
		} catch (Exception e) {
			// Only the cause's message survives; its type and stack are dropped.
			throw new WfInstNodeOperXMLFormException(e.getMessage());
		}

		return w3cDoc;
	}

	public Document toJDOM() {
		// Live document: al catches up with changes made through it only on toArrayList or an
		// indexed setter.
		return this.doc;
	}
}
