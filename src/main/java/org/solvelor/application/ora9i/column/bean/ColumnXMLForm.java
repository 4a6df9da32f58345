/*
 * Converts a set of column rows between three forms: an ArrayList of ColumnForm, a JDOM Document
 * and a W3C DOM Document. All three use a COLUMN root holding ITEM elements, each with
 * COLUMN_NAME, DATA_LENGTH, DATA_TYPE, NULLABLE, TABLE_NAME and OWNER children. The JDOM document
 * in doc is the master copy: every constructor sets it, the indexed getters read it, and the
 * indexed setters edit it and then rebuild the list in al from it. W3C input, whether passed in or
 * parsed from a stream, is first checked against the columnSchema.xsd resource and then copied
 * into a fresh JDOM tree; toXML copies the other way.
 */
package org.solvelor.application.ora9i.column.bean;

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
 * 
 * <br>XMLForm</br>
 * <br>功能描述：column</br>
 * <br>位置:org.solvelor.application.ora9i.column.bean</br>
 */
public class ColumnXMLForm {
	/** 用于转换的ArrayList对象 */
	private ArrayList al = null;
	/** jdom的Document对象 */
	private Document doc = null;
	/**item元素名**/
	private static final String ITEM = "ITEM";
	/**默认构造函数*/
	public ColumnXMLForm() {
		// Starts with an empty list and a document with an empty COLUMN root.
		this.al = new ArrayList();
		this.doc = new Document(new Element("COLUMN"));
	}
	/** jDom的Document对象传入的构造函数 */
	public ColumnXMLForm(Document jdom) throws ColumnXMLFormException {
		// The given tree is kept as is, and al stays null until toArrayList or an indexed setter
		// rebuilds it from doc.
		validate(jdom);
		doc = jdom;
	}
	/** ArrayList对象传入的构造函数 */
	public ColumnXMLForm(ArrayList al) throws ColumnXMLFormException {
		validate(al);
		this.al = al;
		// The list is kept by reference, and doc is built from it only once, so later direct
		// changes to the list do not reach doc.
		doc = altoXML(al);
	}
	/** w3c.dom中Document对象传入的构造函数 */
	public ColumnXMLForm(org.w3c.dom.Document w3cDoc)
			throws ColumnXMLFormException {
		validate(w3cDoc);
		// The W3C tree itself is not kept; only the six known child elements of each ITEM are
		// copied into a new JDOM document.
		doc = w3cDocToJDomDoc(w3cDoc);
	}
	/** InputStream对象传入的构造函数 */
	public ColumnXMLForm(InputStream inputStream)
			throws ColumnXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The parser also skips loading an external DTD and leaves entity references
			// unexpanded.
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// Parsing only checks that the XML is well formed; schema validation happens here,
			// before conversion, so an invalid document makes the constructor fail.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			// Parse, I/O and validation failures are all wrapped in ColumnXMLFormException, so
			// callers handle a single checked type.
			throw (new ColumnXMLFormException(e));
		} catch (IOException e) {
			throw (new ColumnXMLFormException(e));
		} catch (SAXException e) {
			throw (new ColumnXMLFormException(e));
		}
	}
	/** 返回ArrayList对象 */
	public ArrayList toArrayList() {
		// Rebuilt from doc on every call, so the result reflects edits made through the indexed
		// setters; each call returns a new list of new ColumnForm objects.
		al = XMLToAl(doc);
		return this.al;
	}
	/** 返回jdom的Document对象 */
	public Document toJDOM(){
		// Returns the live document, so changes made to it affect later getters, getSize and
		// toArrayList.
		return this.doc;
	}
	/** 返回w3c.dom的Document对象 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(this.doc);
		} catch (ColumnXMLFormException ex) {
			// On a conversion failure the stack trace is printed and null is returned instead of
			// an exception, so callers must check for null.
			ex.printStackTrace();
			w3cDoc = null;
		}
		return w3cDoc;
	}
	/** 转换成字符串 */
	public String toString() {
		String content = "";
		// Indents with five spaces and starts each element on a new line; the encoding set next is
		// the one named in the XML declaration of the output string.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		content = outputter.outputString(doc);
		return content;
	}
	/** 返回XML文档的item的个数 */
	public int getSize() {
		// Counts only direct ITEM children of the root; this count bounds every indexed getter and
		// setter.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	/** 根据位置索引获得相应记录 */
	public String getColumnName(int index) {
		String field = "";
		// An out-of-range index returns the empty string rather than throwing. With 3 items, index
		// 3 or -1 gives "", while an item in range that lacks COLUMN_NAME gives null from
		// getChildText.
		if (index >= 0 && index < this.getSize()) {
			Element item = ((Element) doc.getRootElement().getChildren(ITEM)
					.get(index));
			field = item.getChildText("COLUMN_NAME");
		}
		return field;
	}
	/** 根据位置索引个相应的记录设值 */
	public void setColumnName(int index, String value) {
		// Out-of-range indexes are ignored silently. The item must already have a COLUMN_NAME
		// child, because getChild returns null when it is missing. Afterwards al is rebuilt so
		// that it matches doc.
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("COLUMN_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/** 根据位置索引获得相应记录 */
	public String getDataLength(int index) {
		String field = "";
		// Same bounds rule as getColumnName: "" when out of range, null when the child is missing.
		if (index >= 0 && index < this.getSize()) {
			Element item = ((Element) doc.getRootElement().getChildren(ITEM)
					.get(index));
			field = item.getChildText("DATA_LENGTH");
		}
		return field;
	}
	/** 根据位置索引个相应的记录设值 */
	public void setDataLength(int index, String value) {
		// Same rules as setColumnName: bad indexes are ignored, and the DATA_LENGTH child must
		// exist.
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("DATA_LENGTH").setText(value);
			al = XMLToAl(doc);
		}
	}

	/** 根据位置索引获得相应记录 */
	public String getDataType(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = ((Element) doc.getRootElement().getChildren(ITEM)
					.get(index));
			field = item.getChildText("DATA_TYPE");
		}
		return field;
	}
	/** 根据位置索引个相应的记录设值 */
	public void setDataType(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("DATA_TYPE").setText(value);
			al = XMLToAl(doc);
		}
	}

	/** 根据位置索引获得相应记录 */
	public String getNullable(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = ((Element) doc.getRootElement().getChildren(ITEM)
					.get(index));
			field = item.getChildText("NULLABLE");
		}
		return field;
	}
	/** 根据位置索引个相应的记录设值 */
	public void setNullable(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("NULLABLE").setText(value);
			al = XMLToAl(doc);
		}
	}

	/** 根据位置索引获得相应记录 */
	public String getTableName(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = ((Element) doc.getRootElement().getChildren(ITEM)
					.get(index));
			field = item.getChildText("TABLE_NAME");
		}
		return field;
	}
	/** 根据位置索引个相应的记录设值 */
	public void setTableName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("TABLE_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/** 根据位置索引获得相应记录 */
	public String getUsername(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = ((Element) doc.getRootElement().getChildren(ITEM)
					.get(index));
			// The username property is stored under the OWNER element.
			field = item.getChildText("OWNER");
		}
		return field;
	}
	/** 根据位置索引个相应的记录设值 */
	public void setUsername(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("OWNER").setText(value);
			// Rebuilds al from the whole document, so each single-field edit costs one pass over
			// all items.
			al = XMLToAl(doc);
		}
	}

	/** jdom实例转化ArrayList对象 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		// Produces one ColumnForm per ITEM, in document order. A missing child leaves that
		// property null, because getChildText returns null for it.
		List items = tempDoc.getRootElement().getChildren(ITEM);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Element item = (Element) iterator.next();
			ColumnForm form = new ColumnForm();
			form.setColumnName(item.getChildText("COLUMN_NAME"));
			form.setDataLength(item.getChildText("DATA_LENGTH"));
			form.setDataType(item.getChildText("DATA_TYPE"));
			form.setNullable(item.getChildText("NULLABLE"));
			form.setTableName(item.getChildText("TABLE_NAME"));
			form.setUsername(item.getChildText("OWNER"));
			tempAl.add(form);
		}
		return tempAl;
	}
	/** ArrayList实例转化为XMl */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("COLUMN");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			// Each list entry must be a ColumnForm, or this cast fails.
			ColumnForm form = (ColumnForm) tempAl.get(i);
			Element columnname = new Element("COLUMN_NAME");
			// Values are read through the ColumnForm getters, which apply format(), so the XML
			// holds formatted text rather than the raw bean values. Children are written in the
			// same fixed order the other conversions use.
			columnname.setText(form.getColumnName());
			item.addContent(columnname);
			Element datalength = new Element("DATA_LENGTH");
			datalength.setText(form.getDataLength());
			item.addContent(datalength);
			Element datatype = new Element("DATA_TYPE");
			datatype.setText(form.getDataType());
			item.addContent(datatype);
			Element nullable = new Element("NULLABLE");
			nullable.setText(form.getNullable());
			item.addContent(nullable);
			Element tablename = new Element("TABLE_NAME");
			tablename.setText(form.getTableName());
			item.addContent(tablename);
			Element username = new Element("OWNER");
			username.setText(form.getUsername());
			item.addContent(username);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	/** 对jdom传入的Document对象进行有效性的校验 */
	public void validate(Document jdom) throws ColumnXMLFormException {
		
	}
	/** 对w3c.dom传入的Document对象进行有效性的校验 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws ColumnXMLFormException {
		try {
			// The schema is read as the resource columnSchema.xsd in this class's package; the
			// no-argument instance used here builds an empty document and runs no validation.
			String schemaFile = "columnSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			InputStream isSchema = (new ColumnXMLForm()).getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// Closed in finally so the resource stream is released even when the schema fails
				// to compile.
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// An invalid document makes validate throw SAXException, which is wrapped below.
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new ColumnXMLFormException(e);
		} catch (SAXException e) {
			throw new ColumnXMLFormException(e);
		} catch (IOException e) {
			throw new ColumnXMLFormException(e);
		}
	}
	/** 对ArrayList传入的对象进行有效性的校验 */
	public void validate(ArrayList tempAl) throws ColumnXMLFormException {
		for (int i = 0; i < tempAl.size(); i++) {
			// Each entry is cast to ColumnForm, so a list holding any other type fails here with
			// ClassCastException before any conversion.
			ColumnForm form = (ColumnForm) tempAl.get(i);
		}

	}
	/** 将w3c.dom的Document对象转化为jdom的Document对象 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws ColumnXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("COLUMN");
		// getElementsByTagName matches ITEM elements at any depth and in document order, not only
		// the children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Only the direct children of each ITEM are scanned. Whitespace text nodes and unknown
			// elements match no name and are dropped. Matching children keep their source order,
			// and a duplicated name is copied each time it appears.
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("COLUMN_NAME")) {
					Element column_name = new Element("COLUMN_NAME");
					// getTextContent joins the text of all nested descendants into one string.
					column_name.setText(node.getTextContent());
					item.addContent(column_name);
				}
				if (node.getNodeName().equals("DATA_LENGTH")) {
					Element data_length = new Element("DATA_LENGTH");
					data_length.setText(node.getTextContent());
					item.addContent(data_length);
				}
				if (node.getNodeName().equals("DATA_TYPE")) {
					Element data_type = new Element("DATA_TYPE");
					data_type.setText(node.getTextContent());
					item.addContent(data_type);
				}
				if (node.getNodeName().equals("NULLABLE")) {
					Element nullable = new Element("NULLABLE");
					nullable.setText(node.getTextContent());
					item.addContent(nullable);
				}
				if (node.getNodeName().equals("TABLE_NAME")) {
					Element table_name = new Element("TABLE_NAME");
					table_name.setText(node.getTextContent());
					item.addContent(table_name);
				}
				if (node.getNodeName().equals("OWNER")) {
					Element owner = new Element("OWNER");
					owner.setText(node.getTextContent());
					item.addContent(owner);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	/** 将jdom的Document对象转化为w3c.dom的Document对象 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws ColumnXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			// A default-configured builder is made on each call and is used only to create an
			// empty document.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("COLUMN");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				// All six children are written in a fixed order, even when the JDOM item lacks
				// some of them.
				org.w3c.dom.Element column_name = w3cDoc
						.createElement("COLUMN_NAME");
				column_name.appendChild(w3cDoc.createTextNode(item
						.getChildText("COLUMN_NAME")));
				w3cItem.appendChild(column_name);
				org.w3c.dom.Element data_length = w3cDoc
						.createElement("DATA_LENGTH");
				data_length.appendChild(w3cDoc.createTextNode(item
						.getChildText("DATA_LENGTH")));
				w3cItem.appendChild(data_length);
				org.w3c.dom.Element data_type = w3cDoc
						.createElement("DATA_TYPE");
				data_type.appendChild(w3cDoc.createTextNode(item
						.getChildText("DATA_TYPE")));
				w3cItem.appendChild(data_type);
				org.w3c.dom.Element nullable = w3cDoc.createElement("NULLABLE");
				nullable.appendChild(w3cDoc.createTextNode(item
						.getChildText("NULLABLE")));
				w3cItem.appendChild(nullable);
				org.w3c.dom.Element table_name = w3cDoc
						.createElement("TABLE_NAME");
				table_name.appendChild(w3cDoc.createTextNode(item
						.getChildText("TABLE_NAME")));
				w3cItem.appendChild(table_name);
				org.w3c.dom.Element owner = w3cDoc.createElement("OWNER");
				owner.appendChild(w3cDoc
						.createTextNode(item.getChildText("OWNER")));
				w3cItem.appendChild(owner);
				root.appendChild(w3cItem);
			}
			// The root is attached only after every item has been added to it.
			w3cDoc.appendChild(root);
		} catch (ParserConfigurationException e) {
			// Only the builder setup can fail here; the resulting ColumnXMLFormException is turned
			// into a null result by toXML.
			throw (new ColumnXMLFormException(e));
		}
		return w3cDoc;
	}
}
