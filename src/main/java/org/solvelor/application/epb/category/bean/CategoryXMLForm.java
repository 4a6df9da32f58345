/*
 * Holds category records as a JDOM document whose root is CATEGORY, with one ITEM child per record
 * and eight named field elements under each ITEM, and converts it to and from a W3C DOM, an
 * ArrayList of CategoryForm and GBK-declared XML text. Each constructor ends with doc set, and doc
 * is the data every reader and writer works on. The list al is derived from doc: toArrayList and
 * each indexed setter rebuild it through XMLToAl. W3C input, whether given as a DOM or parsed from
 * a stream, is checked against the class-path schema before it is copied into a new JDOM tree. The
 * indexed getters and setters address the n-th ITEM under the root, counting from 0.
 */
package org.solvelor.application.epb.category.bean;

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
 * CATEGORY表的XMLForm类
 * 
 */
public class CategoryXMLForm {
	
	/**
	 * Derived list of CategoryForm objects. It is rebuilt from doc rather than edited in place, so
	 * changes made to it directly are not written back to doc.
	 */
	private ArrayList al = null;
	/**
	 * The record data every method reads. Its root must hold the ITEM elements for getSize and the
	 * indexed accessors to find anything.
	 */
	private Document doc = null;
	private static final String ITEM = "ITEM";
	
	/**
	 * Starts with an empty CATEGORY root, so getSize is 0 and every indexed getter returns an
	 * empty string.
	 */
	public CategoryXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("CATEGORY"));
	}
	
	/**
	 * Keeps the given JDOM document itself rather than a copy, so later setters change the
	 * caller's tree. al stays null until toArrayList or a setter rebuilds it.
	 */
	public CategoryXMLForm(Document jdom) throws CategoryXMLFormException {
		this.validate(jdom); // 验证XMLDOM
		doc = jdom;
	}
	
	/**
	 * Each element of the list must be a CategoryForm. validate casts each one, so any other type
	 * fails with ClassCastException before doc is built.
	 */
	public CategoryXMLForm(ArrayList al) throws CategoryXMLFormException {
		this.validate(al); // 验证XMLArrayList
		this.al = al;
		doc = this.altoXML(al); // 调用私有方法altoXML将ArrayList转化为XMLDocument
	}
	
	/**
	 * The DOM must pass the schema first, and only ITEM elements and their eight known fields are
	 * then copied into a new JDOM tree.
	 */
	public CategoryXMLForm(org.w3c.dom.Document w3cDoc) throws CategoryXMLFormException {
		this.validate(w3cDoc); // 验证XMLW3CDOM				 
		doc = this.w3cDocToJDomDoc(w3cDoc); // 调用私有方法w3cDocToJDomDoc将XMLW3CDocument转化为XMLDocument
	}
	
	public CategoryXMLForm(InputStream inputStream) throws CategoryXMLFormException {
		try {
			// Namespace awareness is set before parsing, so the DOM handed to the schema validator
			// carries namespace information.
			DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止加载外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// Any of these setFeature calls throws ParserConfigurationException if the parser does
			// not support that feature, and that exception ends up wrapped as
			// CategoryXMLFormException.
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder=domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = null;
			// IOException comes from reading the stream and SAXException from malformed XML. Both
			// are caught below, as are schema failures raised by validate.
			w3cDoc = dombuilder.parse(inputStream);
			this.validate(w3cDoc); //验证XMLW3CDOM
			doc = this.w3cDocToJDomDoc(w3cDoc); // 调用私有方法w3cDocToJDomDoc将XMLW3CDocument转化为XMLDocument
		} catch (javax.xml.parsers.ParserConfigurationException e) {
			// The wrapper keeps only the message text of the original exception, not the exception
			// itself as a cause.
			throw new CategoryXMLFormException(e);
		} catch (IOException e) {
			throw new CategoryXMLFormException(e);
		} catch (SAXException e) {
			throw new CategoryXMLFormException(e);
		}  
	}
	
	/**
	 * Rebuilds al from doc on every call, so it reflects the current tree. It also replaces the al
	 * kept by the list constructor with new CategoryForm objects.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}
	
	/**
	 * Builds a new W3C document on each call. If the conversion fails, the stack trace is printed
	 * and null is returned, so callers must be ready for null.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = this.jDomDocToW3cDoc(doc); // 调用私有方法jDomDocToW3cDoc将XMLDocument转化为XMLW3CDocument
		} catch (CategoryXMLFormException ex) {
			ex.printStackTrace();
		} 
		return w3cDoc;
	}
	
	/**
	 * 将XML文档对象转化为XML的字符串表示形式
	 * 
     * @return java.lang.String
	 */
	@Override
	public String toString() {
		// Each nesting level is indented with five spaces, and the true argument puts line breaks
		// between elements.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		// This only sets the encoding named in the XML declaration. The returned value is still a
		// Java String, not GBK bytes.
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}
	
	/**
	 * 获取ITEM个数（CATEGORY表的VO对象个数）
	 * 
	 * @return 获取ITEM个数（CATEGORY表的VO对象个数）
	 */
	public int getSize() {
		// Counts only ITEM elements directly under the root, and each indexed accessor compares
		// its index against this count.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	
    /**
	 * 种类代码
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
     * @return 种类代码
	 */
	public String getCategoryCode(int index) {
		// Out of range, including a negative index, the result is an empty string. For example,
		// with 3 items, index 3 gives "". In range but with no CATEGORY_CD child, getChildText
		// gives null instead.
		String field = "";
		if(index >= 0 && index < this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_CD");
		}
		return field;
	}
	
    /**
	 * 种类代码
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
	 * @param value 种类代码
	 */
	public void setCategoryCode(int index, String value) {
		// An index out of range is ignored without any error. In range, the ITEM must already have
		// a CATEGORY_CD child, because getChild returns null when it is missing.
		if(index >= 0 && index < this.getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_CD").setText(value);
			// Rebuilding al after each edit keeps the list in step with doc, at the cost of
			// converting every item on each single-field change.
			al = XMLToAl(doc);
		}
	}

    /**
	 * 种类ID
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
     * @return 种类ID
	 */
	public String getCategoryId(int index) {
		// Follows the same rule as getCategoryCode: "" when the index is out of range, null when
		// the CATEGORY_ID child is missing.
		String field = "";
		if(index >= 0 && index < this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_ID");
		}
		return field;
	}
	
    /**
	 * 种类ID
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
	 * @param value 种类ID
	 */
	public void setCategoryId(int index, String value) {
		// The whole list is rebuilt after one field changes. Setting many fields in a loop
		// therefore reconverts all items each time.
		if(index >= 0 && index < this.getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_ID").setText(value);
			al = XMLToAl(doc);
		}
	}

    /**
	 * 类型形式，如平面、树状等
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
     * @return 类型形式，如平面、树状等
	 */
	public String getCategoryKind(int index) {
		// Same range rule as the other getters, reading CATEGORY_KIND.
		String field = "";
		if(index >= 0 && index < this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_KIND");
		}
		return field;
	}
	
    /**
	 * 类型形式，如平面、树状等
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
	 * @param value 类型形式，如平面、树状等
	 */
	public void setCategoryKind(int index, String value) {
		// Needs an existing CATEGORY_KIND child under the chosen ITEM.
		if(index >= 0 && index < this.getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_KIND").setText(value);
			al = XMLToAl(doc);
		}
	}

    /**
	 * 种类名称
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
     * @return 种类名称
	 */
	public String getCategoryName(int index) {
		// Same range rule as the other getters, reading CATEGORY_NAME.
		String field = "";
		if(index >= 0 && index < this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_NAME");
		}
		return field;
	}
	
    /**
	 * 种类名称
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
	 * @param value 种类名称
	 */
	public void setCategoryName(int index, String value) {
		if(index >= 0 && index < this.getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}

    /**
	 * 类型
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
     * @return 类型
	 */
	public String getCategoryType(int index) {
		// Same range rule as the other getters, reading CATEGORY_TYPE.
		String field = "";
		if(index >= 0 && index < this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_TYPE");
		}
		return field;
	}
	
    /**
	 * 类型
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
	 * @param value 类型
	 */
	public void setCategoryType(int index, String value) {
		if(index >= 0 && index < this.getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_TYPE").setText(value);
			al = XMLToAl(doc);
		}
	}

    /**
	 * 数据字典默认值
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
     * @return 数据字典默认值
	 */
	public String getDefaultCodeId(int index) {
		// The element name here is DEF_CODEID, not the property name. XMLToAl, altoXML and both
		// DOM converters use the same element name.
		String field = "";
		if(index >= 0 && index < this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DEF_CODEID");
		}
		return field;
	}
	
    /**
	 * 数据字典默认值
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
	 * @param value 数据字典默认值
	 */
	public void setDefaultCodeId(int index, String value) {
		if(index >= 0 && index < this.getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DEF_CODEID").setText(value);
			al = XMLToAl(doc);
		}
	}

    /**
	 * 是否是元数据
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
     * @return 是否是元数据
	 */
	public String getMetadata(int index) {
		// Same range rule as the other getters, reading METADATA.
		String field = "";
		if(index >= 0 && index < this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("METADATA");
		}
		return field;
	}
	
    /**
	 * 是否是元数据
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
	 * @param value 是否是元数据
	 */
	public void setMetadata(int index, String value) {
		if(index >= 0 && index < this.getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("METADATA").setText(value);
			al = XMLToAl(doc);
		}
	}

    /**
	 * 类型名称
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CATEGORY表的VO对象，由0开始
     * @return 类型名称
	 */
	public String getCategoryTypeName(int index) {
		// CATEGORY_TYPE_NAME goes into CategoryForm's codeBean name, not into its CategoryBean.
		String field = "";
		if(index >= 0 && index < this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_TYPE_NAME");
		}
		return field;
	}
	
    /**
	 * 类型名称
	 * 
	 * @param index CATEGORY表的VO对象的索引，即第几个CategoryForm对象，由0开始
	 * @param value 类型名称
	 */
	public void setCategoryTypeName(int index, String value) {
		// Same rule as the other setters: the ITEM must already have a CATEGORY_TYPE_NAME child.
		if(index >= 0 && index < this.getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_TYPE_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	/**
	 * 将XMLDocument转化成为CategoryForm的ArrayList
	 * 
	 * @param tempDoc XMLDocument对象
     * @return java.util.ArrayList
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		// Produces one CategoryForm per ITEM, in document order. A field element missing from an
		// ITEM reaches the form setter as null, because getChildText returns null.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		Element item = null;
		while(iterator.hasNext()) {
			item = (Element) iterator.next();
			CategoryForm form = new CategoryForm();
			form.setCategoryCode(item.getChildText("CATEGORY_CD"));
			form.setCategoryId(item.getChildText("CATEGORY_ID"));
			form.setCategoryKind(item.getChildText("CATEGORY_KIND"));
			form.setCategoryName(item.getChildText("CATEGORY_NAME"));
			form.setCategoryType(item.getChildText("CATEGORY_TYPE"));
			form.setDefaultCodeId(item.getChildText("DEF_CODEID"));
			form.setMetadata(item.getChildText("METADATA"));
			form.setCategoryTypeName(item.getChildText("CATEGORY_TYPE_NAME"));
			tempAl.add(form);
		}
        return tempAl;
	}
	
	/**
	 * 将CategoryArrayList转化成为XMLDocument
	 * 
	 * @param tempAl CategoryArrayList对象
     * @return org.jdom.Document
	 */
	private Document altoXML(ArrayList tempAl) {
		// Always writes all eight field elements in a fixed order for each form. The values are
		// taken through CategoryForm's getters, which pass them through format first.
		Document tempDoc = new Document();
		Element root = new Element("CATEGORY");
		Element item = null;
		for(int i = 0; i < tempAl.size(); i++) {
			item = new Element(ITEM);
			// Assumes each entry is a CategoryForm, as validate(ArrayList) has already cast each
			// one.
			CategoryForm form = (CategoryForm)tempAl.get(i);
			Element categorycode = new Element("CATEGORY_CD");
			categorycode.setText(form.getCategoryCode());
		    item.addContent(categorycode);
			Element categoryid = new Element("CATEGORY_ID");
			categoryid.setText(form.getCategoryId());
		    item.addContent(categoryid);
			Element categorykind = new Element("CATEGORY_KIND");
			categorykind.setText(form.getCategoryKind());
		    item.addContent(categorykind);
			Element categoryname = new Element("CATEGORY_NAME");
			categoryname.setText(form.getCategoryName());
		    item.addContent(categoryname);
			Element categorytype = new Element("CATEGORY_TYPE");
			categorytype.setText(form.getCategoryType());
		    item.addContent(categorytype);
			Element defaultcodeid = new Element("DEF_CODEID");
			defaultcodeid.setText(form.getDefaultCodeId());
		    item.addContent(defaultcodeid);
			Element metadata = new Element("METADATA");
			metadata.setText(form.getMetadata());
		    item.addContent(metadata);
			Element categorytypename = new Element("CATEGORY_TYPE_NAME");
			categorytypename.setText(form.getCategoryTypeName());
		    item.addContent(categorytypename);
		    root.addContent(item);
		}
		// The root is set only after every item is added, so an empty list still gives a document
		// with an empty CATEGORY root.
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	
	/**
	 * 验证XMLDOM数据项是否合法（此处需要根据业务需要自行编写）
	 * 
	 * @param jdom XML文档(JDOM)
     * @return void
	 */
	public void validate(Document jdom) throws CategoryXMLFormException {
	}
	
	/**
	 * 按categorySchema.xsd验证XMLW3CDOM数据项是否合法
	 * 
	 * @param w3cDoc XML文档（W3C DOM）
     * @return void
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws CategoryXMLFormException {
		// The schema is read as the class-path resource categorySchema.xsd from this class's
		// package. If that resource cannot be found, the result is
		// FileNotFoundException, wrapped as CategoryXMLFormException.
		try {
			//创建默认的XML校验器读取工厂
			String schemaFile = "categorySchema.xsd";
			// This is the W3C XML Schema language URI, which selects the XSD flavour of
			// SchemaFactory.
			String strLang = "http://www.w3.org/2001/XMLSchema"; 
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			//读取指定XSD文件，实例化XSD对象
			InputStream isSchema = CategoryXMLForm.class.getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				// The finally block closes the schema stream even when newSchema fails to compile
				// it. newSchema has finished reading the stream by the time it returns.
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			//创建默认的XML校验器
			Validator validator  = schema.newValidator();
			//校验XMLW3CDOM
			DOMSource source = new DOMSource(w3cDoc);
			// An instance that breaks the schema makes validate throw SAXException, which the
			// catch below turns into CategoryXMLFormException.
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new CategoryXMLFormException(e);
		} catch (SAXException e) {
			throw new CategoryXMLFormException(e);
		} catch (IOException e) {
			throw new CategoryXMLFormException(e);
		}
	}
	
	/**
	 * 验证ArrayList
	 * 
	 * @param tempAl 列表对象
     * @return void
	 */
	public void validate(ArrayList tempAl) throws CategoryXMLFormException {
		// The loop only casts each entry. Any element that is not a CategoryForm stops
		// construction with ClassCastException, and null entries pass.
		for (int i = 0; i < tempAl.size(); i++) {
			CategoryForm form = (CategoryForm) tempAl.get(i);
		}
	}
		
	/**
	 * 将XMLW3CDocument转化为XMLDocument
	 * 
	 * @param w3cDocument XML文档（W3C DOM）
     * @return org.jdom.Document
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws CategoryXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("CATEGORY");		
		Element item = null;
		// getElementsByTagName finds ITEM elements at any depth, in document order, not only
		// direct children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		Element category_cd = null;
		Element category_id = null;
		Element category_kind = null;
		Element category_name = null;
		Element category_type = null;
		Element def_codeid = null;
		Element metadata = null;
		Element category_type_name = null;
		for(int i = 0; i < itemList.getLength(); i++) {
			item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();			
			// Only direct children are checked, one name test each. An unknown child is dropped, a
			// repeated child is copied again, and children keep their source order rather than a
			// fixed one.
			for(int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if(node.getNodeName().equals("CATEGORY_CD")) {
					category_cd = new Element("CATEGORY_CD");
					// getTextContent joins all descendant text of the field, so markup nested
					// inside a field is flattened to plain text.
					category_cd.setText(node.getTextContent());
				    item.addContent(category_cd);
				}
				if(node.getNodeName().equals("CATEGORY_ID")) {
					category_id = new Element("CATEGORY_ID");
					category_id.setText(node.getTextContent());
				    item.addContent(category_id);
				}
				if(node.getNodeName().equals("CATEGORY_KIND")) {
					category_kind = new Element("CATEGORY_KIND");
					category_kind.setText(node.getTextContent());
				    item.addContent(category_kind);
				}
				if(node.getNodeName().equals("CATEGORY_NAME")) {
					category_name = new Element("CATEGORY_NAME");
					category_name.setText(node.getTextContent());
				    item.addContent(category_name);
				}
				if(node.getNodeName().equals("CATEGORY_TYPE")) {
					category_type = new Element("CATEGORY_TYPE");
					category_type.setText(node.getTextContent());
				    item.addContent(category_type);
				}
				if(node.getNodeName().equals("DEF_CODEID")) {
					def_codeid = new Element("DEF_CODEID");
					def_codeid.setText(node.getTextContent());
				    item.addContent(def_codeid);
				}
				if(node.getNodeName().equals("METADATA")) {
					metadata = new Element("METADATA");
					metadata.setText(node.getTextContent());
				    item.addContent(metadata);
				}
				if(node.getNodeName().equals("CATEGORY_TYPE_NAME")) {
					category_type_name = new Element("CATEGORY_TYPE_NAME");
					category_type_name.setText(node.getTextContent());
				    item.addContent(category_type_name);
				}
		    }
			// An ITEM with no known fields is still added, as an empty ITEM, so the item count
			// matches the source.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
		
	/**
	 * 将XMLDocument转化为XMLW3CDocument
	 * 
	 * @param tempDoc XMLDocument对象
     * @return org.w3c.dom.Document
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws CategoryXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			// The factory used here is not configured like the one in the stream constructor. It
			// only builds a new empty document and parses nothing.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("CATEGORY");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Element item = null;
			Iterator iterator = items.iterator();
			while(iterator.hasNext()) {
				item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element category_cd = w3cDoc.createElement("CATEGORY_CD");
				// Unlike w3cDocToJDomDoc, this writes all eight fields in a fixed order whether or
				// not the JDOM item had them.
				category_cd.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_CD")));
				w3cItem.appendChild(category_cd);
				org.w3c.dom.Element category_id = w3cDoc.createElement("CATEGORY_ID");
				category_id.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_ID")));
				w3cItem.appendChild(category_id);
				org.w3c.dom.Element category_kind = w3cDoc.createElement("CATEGORY_KIND");
				category_kind.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_KIND")));
				w3cItem.appendChild(category_kind);
				org.w3c.dom.Element category_name = w3cDoc.createElement("CATEGORY_NAME");
				category_name.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_NAME")));
				w3cItem.appendChild(category_name);
				org.w3c.dom.Element category_type = w3cDoc.createElement("CATEGORY_TYPE");
				category_type.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_TYPE")));
				w3cItem.appendChild(category_type);
				org.w3c.dom.Element def_codeid = w3cDoc.createElement("DEF_CODEID");
				def_codeid.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_CODEID")));
				w3cItem.appendChild(def_codeid);
				org.w3c.dom.Element metadata = w3cDoc.createElement("METADATA");
				metadata.appendChild(w3cDoc.createTextNode(item.getChildText("METADATA")));
				w3cItem.appendChild(metadata);
				org.w3c.dom.Element category_type_name = w3cDoc.createElement("CATEGORY_TYPE_NAME");
				category_type_name.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_TYPE_NAME")));
				w3cItem.appendChild(category_type_name);
				root.appendChild(w3cItem);
			}
			// The root is attached after all items are built. A document that has no root element
			// is returned only if an exception is thrown before this point.
			w3cDoc.appendChild(root);
			return w3cDoc;
		} catch (ParserConfigurationException e) {
			throw new CategoryXMLFormException(e);
		}
	}
		
	/**
	 * 获取Jdom文档Document对象
	 * 
     * @return org.jdom.Document
	 */
	public Document toJDOM() {
		// Returns the live document rather than a copy, so changes made through it also affect
		// later results from getSize and the indexed accessors.
		return doc;
	}
}
