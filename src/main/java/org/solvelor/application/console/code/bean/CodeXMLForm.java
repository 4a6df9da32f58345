/*
 * Holds a list of code records as a JDOM document whose CODE root has one ITEM child per record,
 * each ITEM carrying up to nineteen named text fields, and converts it to and from a list of
 * CodeForm beans, a W3C DOM document, an XML input stream and indented text. Each constructor
 * brings its input into the shared doc field. W3C input, whether passed in or parsed from a
 * stream, is first checked against the codeSchema.xsd resource and then copied field by field. The
 * indexed getters and setters read and write one ITEM in doc directly, and each setter that
 * changes doc then rebuilds al from it. toArrayList, toXML and toString all derive their output
 * from doc at call time, so doc is the source every other view is drawn from.
 */
package org.solvelor.application.console.code.bean;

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
 * 代码表XML结构类
 */
public class CodeXMLForm {

	/**
	 * List of CodeForm beans mirroring doc. It stays null after the JDOM, W3C and stream
	 * constructors and is only filled by toArrayList or by a setter given a valid index, each of
	 * which replaces it with a new list rather than editing the old one.
	 */
	private ArrayList al = null;
	
	/**
	 * The JDOM document that every getter, setter and converter reads; lookups assume a root with
	 * ITEM children. After the JDOM constructor it is the caller's own object, so changes made
	 * here are visible to the caller and the reverse.
	 */
	private Document doc = null;
	
	/**
	 * Name of the per-record element. Lookups through getChildren(ITEM) only see direct children
	 * of the root with exactly this name and no namespace.
	 */
	private static final String ITEM = "ITEM";
	
	/**
	 * 构造方法 
	 */
	public CodeXMLForm() {
		// An empty list and a bare CODE root, so getSize returns 0 and every indexed getter
		// returns an empty string. validate(org.w3c.dom.Document) also creates a throwaway
		// instance through this constructor.
		al = new ArrayList();
		doc = new Document(new Element("CODE"));
	}
	
	/**
	 * 构造方法 
	 * @param jdom jdom文档
	 * @throws CodeXMLFormException 
	 */
	public CodeXMLForm(Document jdom) throws CodeXMLFormException {
		// 验证数据
		this.validate(jdom);
		// The document is stored by reference, not copied, so later setter calls edit the caller's
		// document. al stays null until toArrayList or a setter rebuilds it.
		doc = jdom;
	}
	
	/**
	 * 构造方法 
	 * @param al 数据列表
	 * @throws CodeXMLFormException 
	 */
	public CodeXMLForm(ArrayList al) throws CodeXMLFormException {
		// 验证数据
		this.validate(al);
		// The caller's list becomes al as is and doc is built from it once; later changes to that
		// list are not carried into doc, and the first in-range setter call replaces al with a
		// list rebuilt from doc.
		this.al = al;
		doc = altoXML(al);
	}
	
	/**
	 * 构造方法 
	 * @param w3cDoc w3c文档
	 * @throws CodeXMLFormException 
	 */
	public CodeXMLForm(org.w3c.dom.Document w3cDoc) throws CodeXMLFormException {
		// 验证数据
		this.validate(w3cDoc);
		// doc is a new JDOM tree copied from the W3C document, so later edits through the setters
		// do not reach w3cDoc.
		doc = w3cDocToJDomDoc(w3cDoc);
	}
	
	/**
     * 构造方法
     * @param inputStream 验证的XML内容的输入流
     * @throws CodeXMLFormException 
     */
    public CodeXMLForm(InputStream inputStream) throws CodeXMLFormException {
        // Parsing, schema validation and conversion share one catch block: a parse error, an
        // unsupported parser feature or a CodeXMLFormException thrown by validate are all rethrown
        // as a new CodeXMLFormException with the stream prefix, so a schema failure carries both
        // prefixes in its message.
        try {   
        	// The parser is namespace aware for the schema check; element names are matched as written.
        	DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance(); 
        	domfac.setNamespaceAware(true);
        	// 禁止加载外部实体
        	domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	// This feature name belongs to the Apache parser family. If the parser in use does not
        	// recognize any of these three features, setFeature throws
        	// ParserConfigurationException and the constructor fails before anything is read.
        	domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        	DocumentBuilder dombuilder = domfac.newDocumentBuilder(); 
        	// An empty or non-XML stream raises a SAXException here, which ends up as the
        	// constructor's exception.
        	org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// 验证数据
			this.validate(w3cDoc);
			// Only recognized field elements under ITEM elements are copied into doc; anything
			// else in the parsed document is dropped.
			doc = w3cDocToJDomDoc(w3cDoc);
        } catch(Exception e) {
        	throw new CodeXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
        }
    }

	/**
	 * 转换为列表数据
	 * @return 数据列表
	 */
	public ArrayList toArrayList() {
		// Builds a fresh list from doc on every call and stores it in al as well. A later setter
		// call replaces al, so a list returned earlier keeps its old values, and edits to the
		// returned CodeForm beans do not reach doc.
		al = XMLToAl(doc);
		return al;
	}
	
	/**
	 * 转换为w3cdom文档
	 * @return w3cdom文档
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		// Conversion failures are only printed, so the caller receives null instead of an
		// exception and must check for it.
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}
	
	/**
	 * 转换为字符串
	 * @return 文本内容
	 */
	@Override
	public String toString() {
		// Stays an empty string if output fails, since the exception is only printed.
		String content = "";
		try {
			// Five-space indent with new lines on. No bytes are written, so the GBK setting only
			// changes the encoding named in the XML declaration of the returned string.
			XMLOutputter outputter = new XMLOutputter("     ",true);
			outputter.setEncoding("GBK");
	        content = outputter.outputString(doc);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * 获取jdom文档的数据量
	 * @return 数量
	 */
	public int getSize() {
		// Counts only direct ITEM children of the root; other children are ignored. Each indexed
		// getter and setter calls this first to bound the index, then fetches the same child list
		// again.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	
	/**
	 * 获取jdom文档的“代码ID”
	 * @return code_id 代码ID
	 */
	public String getCodeId(int index) {
		String field = "";
		// An index outside 0 to size-1 yields an empty string rather than an exception: with three
		// items, index 3 or -1 returns an empty string while index 2 reads the third ITEM. Inside
		// that range getChildText returns null when the ITEM has no CODE_ID child, so callers can
		// see null as well as an empty string. Every getter below follows this same pattern with
		// its own element name.
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CODE_ID");
		}
		return field;
	}

	/**
	 * 设置jdom文档的“代码ID”
	 * @param code_id 代码ID
	 */
	public void setCodeId(int index,String value) {
		// An out-of-range index is ignored without any signal. Within range the ITEM must already
		// have a CODE_ID child, because getChild returns null when it is missing and setText on
		// that null throws NullPointerException; every setter below shares this rule.
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CODE_ID").setText(value);
			// The whole al list is rebuilt from doc after each change, so setting one field costs
			// a pass over every item; a list returned earlier by toArrayList keeps the old values.
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“字典种类ID”
	 * @return category_id 字典种类ID
	 */
	public String getCategoryId(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			// Reads CATEGORY_ID only; the category name, type and code fields of the same ITEM are
			// separate elements read by their own getters.
			field = item.getChildText("CATEGORY_ID");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“字典种类ID”
	 * @param category_id 字典种类ID
	 */
	public void setCategoryId(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_ID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“名称”
	 * @return name 名称
	 */
	public String getName(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			// A missing NAME child yields null, while an out-of-range index yields an empty
			// string.
			field = item.getChildText("NAME");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“名称”
	 * @param name 名称
	 */
	public void setName(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("NAME").setText(value);	
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“值”
	 * @return value 值
	 */
	public String getValue(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("VALUE");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“值”
	 * @param value 值
	 */
	public void setValue(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("VALUE").setText(value);		
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“序号”
	 * @return sequence 序号
	 */
	public String getSequence(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SEQUENCE");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“序号”
	 * @param sequence 序号
	 */
	public void setSequence(int index,String value) {
		// The sequence is stored as the given text with no numeric check.
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("SEQUENCE").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“是否配置收藏夹”
	 * @return favorite 是否配置收藏夹
	 */
	public String getFavorite(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FAVORITE");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“是否配置收藏夹”
	 * @param favorite 是否配置收藏夹
	 */
	public void setFavorite(int index,String value) {
		// Only FAVORITE changes; FAVORITE_NAME is a separate element and is not updated to match.
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FAVORITE").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“是否启用”
	 * @return enabled 是否启用
	 */
	public String getEnabled(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ENABLED");
		}
		return field;
	}

	/**
	 * 设置jdom文档的“是否启用”
	 * @param enabled 是否启用
	 */
	public void setEnabled(int index,String value) {
		// Only ENABLED changes; ENABLED_NAME is a separate element and is not updated to match.
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ENABLED").setText(value);	
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“说明”
	 * @return comm 说明
	 */
	public String getComm(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COMM");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“说明”
	 * @param comm 说明
	 */
	public void setComm(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("COMM").setText(value);		
			al = XMLToAl(doc);
		}
	}


	/**
	 * 获取jdom文档的“父代码ID”
	 * @return p_codeid 父代码ID
	 */
	public String getPCodeId(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("P_CODEID");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“父代码ID”
	 * @param p_codeid 父代码ID
	 */
	public void setPCodeId(int index,String value) {
		// Only P_CODEID changes; P_NAME, P_VALUE and TREEPATH of the same ITEM are separate
		// elements and keep their old text.
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("P_CODEID").setText(value);	
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“树形路径”
	 * @return treepath 树形路径
	 */
	public String getTreePath(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("TREEPATH");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“树形路径”
	 * @param treepath 树形路径
	 */
	public void setTreePath(int index,String value) {
		// The tree path is stored as given; nothing here checks it against P_CODEID or CODE_ID.
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("TREEPATH").setText(value);		
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“是否启用说明”
	 * @return enabled_name 是否启用说明
	 */
	public String getEnabledName(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ENABLED_NAME");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“是否启用说明”
	 * @param enabled_name 是否启用说明
	 */
	public void setEnabledName(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ENABLED_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“字典种类类型说明”
	 * @return category_type_name 字典种类类型说明
	 */
	public String getCategoryTypeName(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_TYPE_NAME");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“字典种类类型说明”
	 * @param category_type_name 字典种类类型说明
	 */
	public void setCategoryTypeName(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_TYPE_NAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“父代码的名称”
	 * @return p_name 父代码的名称
	 */
	public String getPName(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("P_NAME");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“父代码的名称”
	 * @param p_name 父代码的名称
	 */
	public void setPName(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("P_NAME").setText(value);	
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“父代码的值”
	 * @return p_value 父代码的值
	 */
	public String getPValue(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("P_VALUE");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“父代码的值”
	 * @param p_value 父代码的值
	 */
	public void setPValue(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("P_VALUE").setText(value);		
			al = XMLToAl(doc);
		}
	}
	
	/**
	 * 获取jdom文档的“是否配置收藏夹说明”
	 * @return favorite_name 是否配置收藏夹说明
	 */
	public String getFavoriteName(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FAVORITE_NAME");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“是否配置收藏夹说明”
	 * @param favorite_name 是否配置收藏夹说明
	 */
	public void setFavoriteName(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FAVORITE_NAME").setText(value);	
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“字典种类名称”
	 * @return categoryName 字典种类名称
	 */
	public String getCategoryName(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_NAME");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“字典种类名称”
	 * @param categoryName 字典种类名称
	 */
	public void setCategoryName(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_NAME").setText(value);	
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“字典种类类型”
	 * @return categoryType 字典种类类型
	 */
	public String getCategoryType(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_TYPE");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“字典种类类型”
	 * @param categoryType 字典种类类型
	 */
	public void setCategoryType(int index,String value) {
		// Only CATEGORY_TYPE changes; CATEGORY_TYPE_NAME is a separate element and is not updated
		// to match.
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_TYPE").setText(value);		
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“字典种类代码”
	 * @return categoryCd 字典种类代码
	 */
	public String getCategoryCode(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			// The element read here is CATEGORY_CD, which XMLToAl, altoXML and both DOM converters
			// use under the same name.
			field = item.getChildText("CATEGORY_CD");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“字典种类代码”
	 * @param categoryCd 字典种类代码
	 */
	public void setCategoryCode(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_CD").setText(value);		
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取jdom文档的“字典种类中文解释”
	 * @return categoryKind 字典种类中文解释
	 */
	public String getCategoryKind(int index) {
		String field = "";
		if(index>=0&&index<getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_KIND");	
		}
		return field;
	}

	/**
	 * 设置jdom文档的“字典种类中文解释”
	 * @param categoryKind 字典种类中文解释
	 */
	public void setCategoryKind(int index,String value) {
		if(index>=0&&index<getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_KIND").setText(value);		
			al = XMLToAl(doc);
		}
	}
	
	/**
	 * 把jdom文档转换为列表数据
	 * @return ArrayList 数据列表
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		// Copies each direct ITEM child of the root into a new CodeForm in document order. A
		// missing field element gives the bean null for that property, and a root with no ITEMs
		// gives an empty list.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator(); 
		while(iterator.hasNext()) {
			Element item = (Element)iterator.next();
			CodeForm form = new CodeForm();
			form.setCodeId(item.getChildText("CODE_ID"));
			form.setCategoryId(item.getChildText("CATEGORY_ID"));
			form.setName(item.getChildText("NAME"));
			form.setValue(item.getChildText("VALUE"));
			form.setSequence(item.getChildText("SEQUENCE"));
			form.setFavorite(item.getChildText("FAVORITE"));
			form.setEnabled(item.getChildText("ENABLED"));
			form.setComm(item.getChildText("COMM"));
			form.setPCodeId(item.getChildText("P_CODEID"));
			form.setTreePath(item.getChildText("TREEPATH"));
			form.setEnabledName(item.getChildText("ENABLED_NAME"));
			form.setCategoryTypeName(item.getChildText("CATEGORY_TYPE_NAME"));
			form.setPName(item.getChildText("P_NAME"));
			form.setPValue(item.getChildText("P_VALUE"));
			form.setFavoriteName(item.getChildText("FAVORITE_NAME"));
			form.setCategoryName(item.getChildText("CATEGORY_NAME"));
			form.setCategoryType(item.getChildText("CATEGORY_TYPE"));
			form.setCategoryCode(item.getChildText("CATEGORY_CD"));
			form.setCategoryKind(item.getChildText("CATEGORY_KIND"));
			// Each bean is a snapshot of the item's text at this moment; later changes to doc do
			// not reach it.
			tempAl.add(form);
		}
		return tempAl;
	}
	
	/**
	 * 把列表数据转换为jdom文档
	 * @return Document 结果文档
	 */
	private Document altoXML(ArrayList tempAl) {
		// Writes all nineteen field elements for each bean in a fixed order, whichever properties
		// are set, and appends items in list order; an empty list yields a CODE root with no
		// ITEMs.
		Document tempDoc = new Document();
		Element root = new Element("CODE");
		for(int i=0;i<tempAl.size();i++) {
			Element item = new Element(ITEM);
			// The cast relies on validate(ArrayList) having rejected entries that are not
			// CodeForm. A null entry passes that check and fails at the first getter call here
			// with NullPointerException.
			CodeForm form = (CodeForm)tempAl.get(i);
			Element codeid = new Element("CODE_ID");
			codeid.setText(form.getCodeId());
			item.addContent(codeid);
			Element categoryid = new Element("CATEGORY_ID");
			categoryid.setText(form.getCategoryId());
			item.addContent(categoryid);
			Element name = new Element("NAME");
			name.setText(form.getName());
			item.addContent(name);
			Element value = new Element("VALUE");
			value.setText(form.getValue());
			item.addContent(value);
			Element sequence = new Element("SEQUENCE");
			sequence.setText(form.getSequence());
			item.addContent(sequence);
			Element favorite = new Element("FAVORITE");
			favorite.setText(form.getFavorite());
			item.addContent(favorite);
			Element enabled = new Element("ENABLED");
			enabled.setText(form.getEnabled());
			item.addContent(enabled);
			Element comm = new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);
			Element pcodeid = new Element("P_CODEID");
			pcodeid.setText(form.getPCodeId());
			item.addContent(pcodeid);
			Element treepath = new Element("TREEPATH");
			treepath.setText(form.getTreePath());
			item.addContent(treepath);
			Element enabledname = new Element("ENABLED_NAME");
			enabledname.setText(form.getEnabledName());
			item.addContent(enabledname);
			Element categorytypename = new Element("CATEGORY_TYPE_NAME");
			categorytypename.setText(form.getCategoryTypeName());
			item.addContent(categorytypename);
			Element pname = new Element("P_NAME");
			pname.setText(form.getPName());
			item.addContent(pname);
			Element pvalue = new Element("P_VALUE");
			pvalue.setText(form.getPValue());
			item.addContent(pvalue);
			Element favoritename = new Element("FAVORITE_NAME");
			favoritename.setText(form.getFavoriteName());
			item.addContent(favoritename);
			Element categoryname = new Element("CATEGORY_NAME");
			categoryname.setText(form.getCategoryName());
			item.addContent(categoryname);
			Element categorytype = new Element("CATEGORY_TYPE");
			categorytype.setText(form.getCategoryType());
			item.addContent(categorytype);
			Element categorycode = new Element("CATEGORY_CD");
			categorycode.setText(form.getCategoryCode());
			item.addContent(categorycode);
			Element categorykind = new Element("CATEGORY_KIND");
			categorykind.setText(form.getCategoryKind());
			item.addContent(categorykind);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
		
	}
	
	/**
	 * 验证Document数据
	 * @param jdom Document数据
	 * @throws CodeXMLFormException 
	 */
	public void validate(Document jdom) throws CodeXMLFormException {
		
	}
	
	/**
	 * 验证org.w3c.dom.Document数据
	 * @param w3cDoc org.w3c.dom.Document数据
	 * @throws CodeXMLFormException 
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws CodeXMLFormException {
		// The schema file codeSchema.xsd is read as a resource from this class's package. The schema
		// is compiled again on every call. Any failure, whether a missing file, a bad schema or an
		// invalid document, ends in the same exception.
		try {
			// 取得验证的模式定义
			String schemaFile = "codeSchema.xsd";
			// 取得schema的标识
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A bare resource name resolves against this class's package; the instance exists only
			// to reach the Class object.
			InputStream isSchema = new CodeXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				// A missing schema resource is turned into an exception here so that it is
				// reported by the outer catch like any other failure.
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The stream is closed right after compiling, whether compilation succeeds or not;
				// the compiled Schema no longer needs it.
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// With no error handler set, the first validation error is thrown as a SAXException,
			// and its message is appended to the CodeXMLFormException below.
			validator.validate(source);
		} catch(Exception e) {
			throw new CodeXMLFormException("验证失败:传入的XML文档,必须通过schema文件code.xsd的有效验证!\n"+e.getMessage());
		}
	}
	
	/**
	 * 验证列表数据
	 * @param tempAl 列表数据
	 * @throws CodeXMLFormException 
	 */
	public void validate(ArrayList tempAl) throws CodeXMLFormException {
		try {
			// Only the element types are checked: any entry that is not a CodeForm makes the cast
			// throw ClassCastException, which is reported below. A null list also ends there
			// through NullPointerException, while null entries pass because casting null succeeds.
			// An empty list passes.
			for(int i=0;i<tempAl.size();i++) {
				CodeForm form = (CodeForm)tempAl.get(i);
			}
		} catch(Exception e) {
			throw new CodeXMLFormException("验证失败:传入的列表数据,只能包含CodeForm!");
		}
	}
	
	/**
	 * w3c文档转换为jdom文档
	 * @param w3cDocument w3c文档
	 * @return jdom文档
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws CodeXMLFormException{
		Document tempDoc = new Document();
		Element root = new Element("CODE");
		// getElementsByTagName searches the whole document in document order, so an ITEM at any
		// depth, not only directly under the root, becomes an item directly under the new CODE
		// root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for(int i=0;i<itemList.getLength();i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Only direct child nodes whose name exactly matches a field name are copied. Text and
			// whitespace nodes, comments and unknown elements are skipped, a prefixed name such as
			// x:NAME does not match, a field that appears twice is copied twice, and the fields
			// keep their source order.
			for(int j=0;j<nodelist.getLength();j++) {
				Node node = nodelist.item(j);
				if(node.getNodeName().equals("CODE_ID")) {
					Element code_id = new Element("CODE_ID");
					// getTextContent joins the text of all descendants, so any markup inside a
					// field is flattened into plain text.
					code_id.setText(node.getTextContent());
					item.addContent(code_id);
				}
				if(node.getNodeName().equals("CATEGORY_ID")) {
					Element category_id = new Element("CATEGORY_ID");
					category_id.setText(node.getTextContent());
					item.addContent(category_id);
				}
				if(node.getNodeName().equals("NAME")) {
					Element name = new Element("NAME");
					name.setText(node.getTextContent());
					item.addContent(name);
				}
				if(node.getNodeName().equals("VALUE")) {
					Element value = new Element("VALUE");
					value.setText(node.getTextContent());
					item.addContent(value);
				}
				if(node.getNodeName().equals("SEQUENCE")) {
					Element sequence = new Element("SEQUENCE");
					sequence.setText(node.getTextContent());
					item.addContent(sequence);
				}
				if(node.getNodeName().equals("FAVORITE")) {
					Element favorite = new Element("FAVORITE");
					favorite.setText(node.getTextContent());
					item.addContent(favorite);
				}
				if(node.getNodeName().equals("ENABLED")) {
					Element enabled = new Element("ENABLED");
					enabled.setText(node.getTextContent());
					item.addContent(enabled);
				}
				if(node.getNodeName().equals("COMM")) {
					Element comm = new Element("COMM");
					comm.setText(node.getTextContent());
					item.addContent(comm);
				}
				if(node.getNodeName().equals("P_CODEID")) {
					Element p_codeid = new Element("P_CODEID");
					p_codeid.setText(node.getTextContent());
					item.addContent(p_codeid);
				}
				if(node.getNodeName().equals("TREEPATH")) {
					Element treepath = new Element("TREEPATH");
					treepath.setText(node.getTextContent());
					item.addContent(treepath);
				}
				if(node.getNodeName().equals("ENABLED_NAME")) {
					Element enabled_name = new Element("ENABLED_NAME");
					enabled_name.setText(node.getTextContent());
					item.addContent(enabled_name);
				}
				if(node.getNodeName().equals("CATEGORY_TYPE_NAME")) {
					Element category_type_name = new Element("CATEGORY_TYPE_NAME");
					category_type_name.setText(node.getTextContent());
					item.addContent(category_type_name);
				}
				if(node.getNodeName().equals("P_NAME")) {
					Element p_name = new Element("P_NAME");
					p_name.setText(node.getTextContent());
					item.addContent(p_name);
				}
				if(node.getNodeName().equals("P_VALUE")) {
					Element p_value = new Element("P_VALUE");
					p_value.setText(node.getTextContent());
					item.addContent(p_value);
				}
				if(node.getNodeName().equals("FAVORITE_NAME")) {
					Element favorite_name = new Element("FAVORITE_NAME");
					favorite_name.setText(node.getTextContent());
					item.addContent(favorite_name);
				}
				if(node.getNodeName().equals("CATEGORY_NAME")) {
					Element category_name = new Element("CATEGORY_NAME");
					category_name.setText(node.getTextContent());
					item.addContent(category_name);
				}
				if(node.getNodeName().equals("CATEGORY_TYPE")) {
					Element category_type = new Element("CATEGORY_TYPE");
					category_type.setText(node.getTextContent());
					item.addContent(category_type);
				}
				if(node.getNodeName().equals("CATEGORY_CD")) {
					Element category_cd = new Element("CATEGORY_CD");
					category_cd.setText(node.getTextContent());
					item.addContent(category_cd);
				}
				if(node.getNodeName().equals("CATEGORY_KIND")) {
					Element category_kind = new Element("CATEGORY_KIND");
					category_kind.setText(node.getTextContent());
					item.addContent(category_kind);
				}
			}
			// An ITEM with no recognized fields is still added, as an empty ITEM.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	
	}
	
	/**
	 * jdom文档转换为w3c文档
	 * @param tempDoc jdom文档
	 * @return w3c文档
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws CodeXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			// The builder only creates a new empty document; nothing is parsed, so factory
			// settings play no part.
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("CODE");
			List items = tempDoc.getRootElement().getChildren(ITEM);
	        Iterator iterator = items.iterator(); 
	        while(iterator.hasNext()) {
	        	Element item = (Element)iterator.next();
	        	// Each output ITEM gets all nineteen fields in a fixed order, whatever order or
	        	// subset the JDOM item had. getChildText returns null for a missing field, and
	        	// that null is passed straight to createTextNode.
	        	w3cItem = w3cDoc.createElement(ITEM);
	        	org.w3c.dom.Element code_id = w3cDoc.createElement("CODE_ID");
	        	code_id.appendChild(w3cDoc.createTextNode(item.getChildText("CODE_ID")));
	        	w3cItem.appendChild(code_id);
	        	org.w3c.dom.Element category_id = w3cDoc.createElement("CATEGORY_ID");
	        	category_id.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_ID")));
	        	w3cItem.appendChild(category_id);
	        	org.w3c.dom.Element name = w3cDoc.createElement("NAME");
	        	name.appendChild(w3cDoc.createTextNode(item.getChildText("NAME")));
	        	w3cItem.appendChild(name);
	        	org.w3c.dom.Element value = w3cDoc.createElement("VALUE");
	        	value.appendChild(w3cDoc.createTextNode(item.getChildText("VALUE")));
	        	w3cItem.appendChild(value);
	        	org.w3c.dom.Element sequence = w3cDoc.createElement("SEQUENCE");
	        	sequence.appendChild(w3cDoc.createTextNode(item.getChildText("SEQUENCE")));
	        	w3cItem.appendChild(sequence);
	        	org.w3c.dom.Element favorite = w3cDoc.createElement("FAVORITE");
	        	favorite.appendChild(w3cDoc.createTextNode(item.getChildText("FAVORITE")));
	        	w3cItem.appendChild(favorite);
	        	org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
	        	enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
	        	w3cItem.appendChild(enabled);
	        	org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
	        	comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
	        	w3cItem.appendChild(comm);
	        	org.w3c.dom.Element p_codeid = w3cDoc.createElement("P_CODEID");
	        	p_codeid.appendChild(w3cDoc.createTextNode(item.getChildText("P_CODEID")));
	        	w3cItem.appendChild(p_codeid);
	        	org.w3c.dom.Element treepath = w3cDoc.createElement("TREEPATH");
	        	treepath.appendChild(w3cDoc.createTextNode(item.getChildText("TREEPATH")));
	        	w3cItem.appendChild(treepath);
	        	org.w3c.dom.Element enabled_name = w3cDoc.createElement("ENABLED_NAME");
	        	enabled_name.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED_NAME")));
	        	w3cItem.appendChild(enabled_name);
	        	org.w3c.dom.Element category_type_name = w3cDoc.createElement("CATEGORY_TYPE_NAME");
	        	category_type_name.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_TYPE_NAME")));
	        	w3cItem.appendChild(category_type_name);
	        	org.w3c.dom.Element p_name = w3cDoc.createElement("P_NAME");
	        	p_name.appendChild(w3cDoc.createTextNode(item.getChildText("P_NAME")));
	        	w3cItem.appendChild(p_name);
	        	org.w3c.dom.Element p_value = w3cDoc.createElement("P_VALUE");
	        	p_value.appendChild(w3cDoc.createTextNode(item.getChildText("P_VALUE")));
	        	w3cItem.appendChild(p_value);
	        	org.w3c.dom.Element favorite_name = w3cDoc.createElement("FAVORITE_NAME");
	        	favorite_name.appendChild(w3cDoc.createTextNode(item.getChildText("FAVORITE_NAME")));
	        	w3cItem.appendChild(favorite_name);
	        	org.w3c.dom.Element category_name = w3cDoc.createElement("CATEGORY_NAME");
	        	category_name.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_NAME")));
	        	w3cItem.appendChild(category_name);
	        	org.w3c.dom.Element category_type = w3cDoc.createElement("CATEGORY_TYPE");
	        	category_type.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_TYPE")));
	        	w3cItem.appendChild(category_type);
	        	org.w3c.dom.Element category_cd = w3cDoc.createElement("CATEGORY_CD");
	        	category_cd.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_CD")));
	        	w3cItem.appendChild(category_cd);
	        	org.w3c.dom.Element category_kind = w3cDoc.createElement("CATEGORY_KIND");
	        	category_kind.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_KIND")));
	        	w3cItem.appendChild(category_kind);
	        	root.appendChild(w3cItem);
	        }
	        // The CODE root is attached only after all of its items are built.
	        w3cDoc.appendChild(root);
			return w3cDoc;	
		} catch(Exception e) {
			// Any failure, including a malformed JDOM tree, is rethrown carrying only the cause's
			// message text.
			throw new CodeXMLFormException(e.getMessage());
		}
	}

	/**
	 * 获取jdom文档
	 * @return jdom文档
	 */
	public Document toJDOM() {
		// Returns the live document, not a copy. Changes made to it are seen by every getter and
		// converter, but al is not rebuilt until toArrayList or a setter runs.
		return doc;
	}

}
