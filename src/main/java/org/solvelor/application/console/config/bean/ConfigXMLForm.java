/*
 * Holds a set of configuration rows as a JDOM document whose CONFIG root has ITEM children, each
 * carrying CONFIG_ID, CONFIG_NAME, CONFIG_VALUE, CONFIG_CODE and CONFIG_DES text children.
 * Constructors accept a JDOM document, a list of ConfigForm, a W3C document or an XML stream. The
 * W3C and stream inputs are checked against an XSD before being copied into JDOM. The document is
 * the master copy: the indexed getters read it, and each indexed setter edits it and then rebuilds
 * the ConfigForm list from it. toArrayList, toXML, toJDOM and toString export the same tree in
 * different shapes.
 */
package org.solvelor.application.console.config.bean;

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

public class ConfigXMLForm {

	/**
	 * Derived view of doc; it stays null after the JDOM, W3C and stream constructors until
	 * toArrayList or a setter rebuilds it.
	 */
	private ArrayList al = null;
	
	/**
	 * Master data; every getter, setter and export reads this tree.
	 */
	private Document doc = null;
	
	private static final String ITEM = "ITEM";
	
	public ConfigXMLForm() {
		// An empty CONFIG root is set here.
		this.al = new ArrayList();
		this.doc = new Document(new Element("CONFIG"));
	}
	
	/**
	 * 验证功能未实现
	 * 从一个jdom的doc对象实例化一个ConfigXMLForm对象
	 * @param jdom
	 */
	public ConfigXMLForm(Document jdom) throws ConfigXMLFormException {
		this.validate(jdom);
		this.doc = jdom;
	}
	
	/**
	 * 从一个装着ConfigForm对象的ArrayList实例化一个ConfigXMLForm对象
	 */
	public ConfigXMLForm(ArrayList al) throws ConfigXMLFormException {
		this.validate(al);
		// The caller's list itself is kept, and doc is then built from it, so later edits to that
		// list do not reach doc.
		this.al= al;
		doc = altoXML(al);
	}

	/**
	 * 以一个W3C Document实例化一个ConfigXMLForm对象
	 * @param w3cDoc
	 */
	public ConfigXMLForm(org.w3c.dom.Document w3cDoc) throws ConfigXMLFormException {
		// Validation runs on the W3C tree first, so a document failing the schema never becomes
		// doc.
		this.validate(w3cDoc);
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}
	
	/**
	 * 从数据流实例化一个ConfigXMLForm对象, 以何种代码格式以获得数据流未告知
	 */
	public ConfigXMLForm(InputStream inputStream) throws ConfigXMLFormException{
		try{
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();   
			// The features below stop the parser from loading external general or parameter
			// entities or an external DTD while reading the stream.
			domfac.setNamespaceAware(true);
			//禁止加载外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// A schema failure here is caught below and rewrapped, so its message ends up behind
			// both prefixes.
			this.validate(w3cDoc);
			this.doc = this.w3cDocToJDomDoc(w3cDoc);
		}
		catch (Exception e) {
			// Parse errors, I/O errors and validation errors all surface as this one exception
			// type with the cause message appended.
			throw new ConfigXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}
	
	/**
	 * 将JDom文档还原成ConfigForm对象的ArrayList
	 * @return 配置列表对象
	 */
	public ArrayList toArrayList() {
		// Rebuilds the list on each call, so each call returns a new list of new ConfigForm
		// objects.
		al = XMLToAl(doc);
		return al;
	}
	
	/**
	 * 将JDom文档还原成W3C Document
	 * @return 配置文档对象
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try{
			w3cDoc = jDomDocToW3cDoc(doc);
		}
		catch (Exception e) {
			// Conversion errors are only printed, and the method then returns null instead of
			// throwing.
			e.printStackTrace();
		}
		return w3cDoc;
	}
	
	
	//将JDom文档输出为XML字符串
	@Override
	public String toString() {
		String content = "";
		try{
			// Indents with five spaces and puts newlines between elements; on any error the method
			// returns an empty string.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			// Sets the encoding named in the output, while the return value is still a Java
			// String.
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc); 
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	//获取此配置对象组的个数
	public int getSize() {
		// Counts only ITEM elements that are direct children of the root.
		return (doc.getRootElement().getChildren(ITEM)).size();
	}

	//获取给定下标的ITEM元素中的CONFIG_ID值
	public String getConfigId(int index) {
		String field = "";
		// An out-of-range index, such as 3 when getSize is 3, skips the lookup and returns an
		// empty string; a missing CONFIG_ID child yields null from getChildText.
		if( index>=0 && index<this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CONFIG_ID");
		}
		return field;
	}

	//设置给定下标的ITEM元素中的CONFIG_ID值
	public void setConfigId(int index, String value) {
		// An out-of-range index is ignored silently; in range, the item must already have a
		// CONFIG_ID child, because getChild is dereferenced directly.
		if( index>=0 && index<this.getSize()) {
			(
				(Element)
				doc.getRootElement().getChildren(ITEM).get(index)
			)
			.getChild("CONFIG_ID")
			.setText(value);;
			// Keeps al in step with doc, so ConfigForm objects obtained earlier do not see the
			// change.
			al = XMLToAl(doc);
		}
	}

	//获取给定下标的ITEM元素中的CONFIG_NAME值
	public String getConfigName(int index) {
		String field = "";
		if( index>=0 && index<this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CONFIG_NAME");
		}
		return field;
	}

	//设置给定下标的ITEM元素中的CONFIG_NAME值
	public void setConfigName(int index, String value) {
		if( index>=0 && index<this.getSize()) {
			(
				(Element)
				doc.getRootElement().getChildren(ITEM).get(index)
			)
			.getChild("CONFIG_NAME")
			.setText(value);;
			al = XMLToAl(doc);
		}
	}

	//获取给定下标的ITEM元素中的CONFIG_VALUE值
	public String getConfigValue(int index) {
		String field = "";
		if( index>=0 && index<this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CONFIG_VALUE");
		}
		return field;
	}
	
	//设置给定下标的ITEM元素中的CONFIG_VALUE值
	public void setConfigValue(int index, String value) {
		if( index>=0 && index<this.getSize()) {
			(
				(Element)
				doc.getRootElement().getChildren(ITEM).get(index)
			)
			.getChild("CONFIG_VALUE")
			.setText(value);;
			al = XMLToAl(doc);
		}
	}

	//获取给定下标的ITEM元素中的CONFIG_CODE值
	public String getConfigCode(int index) {
		String field = "";
		if( index>=0 && index<this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CONFIG_CODE");
		}
		return field;
	}

	//设置给定下标的ITEM元素中的CONFIG_CODE值
	public void setConfigCode(int index, String value) {
		if( index>=0 && index<this.getSize()) {
			(
				(Element)
				doc.getRootElement().getChildren(ITEM).get(index)
			)
			.getChild("CONFIG_CODE")
			.setText(value);;
			al = XMLToAl(doc);
		}
	}

	//获取给定下标的ITEM元素中的CONFIG_DES值
	public String getConfigDes(int index) {
		String field = "";
		if( index>=0 && index<this.getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CONFIG_DES");
		}
		return field;
	}

	//设置给定下标的ITEM元素中的CONFIG_DES值
	public void setConfigDes(int index, String value) {
		if( index>=0 && index<this.getSize()) {
			(
				(Element) doc.getRootElement().getChildren(ITEM).get(index)
			)
			.getChild("CONFIG_DES")
			.setText(value);
			al = XMLToAl(doc);
		}
	}
	
	/**
	 * Creates one ConfigForm per direct ITEM child in document order; a missing child element
	 * passes null to the matching setter.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		Element item;
		ConfigForm form ;
		List l = tempDoc.getRootElement().getChildren(ITEM);
		for( Iterator it = l.iterator(); it.hasNext(); ) {
			item = (Element)it.next();
			form = new ConfigForm();
			form.setConfigId(item.getChildText("CONFIG_ID"));
			form.setConfigName(item.getChildText("CONFIG_NAME"));
			form.setConfigValue(item.getChildText("CONFIG_VALUE"));
			form.setConfigCode(item.getChildText("CONFIG_CODE"));
			form.setConfigDes(item.getChildText("CONFIG_DES"));
			tempAl.add(form);
		}
		return tempAl;
	}
	
	/**
	 * Writes all five children for each form in a fixed order, reading them through the form
	 * getters, so the text is the formatted value.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("CONFIG");
		for( int i=0; i<tempAl.size(); i++ ) {
			Element item = new Element(ITEM);
			ConfigForm form = (ConfigForm)tempAl.get(i);

			Element configid = new Element("CONFIG_ID");
			configid.setText(form.getConfigId());
			item.addContent(configid);

			Element configname = new Element("CONFIG_NAME");
			configname.setText(form.getConfigName());
			item.addContent(configname);

			Element configvalue = new Element("CONFIG_VALUE");
			configvalue.setText(form.getConfigValue());
			item.addContent(configvalue);

			Element configcode = new Element("CONFIG_CODE");
			configcode.setText(form.getConfigCode());
			item.addContent(configcode);

			Element configdes = new Element("CONFIG_DES");
			configdes.setText(form.getConfigDes());
			item.addContent(configdes);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	 /**
	  * 通过schema验证W3C Document
	  * @param w3cDoc
	  * @throws ConfigXMLFormException
	  */
	 public void validate(org.w3c.dom.Document w3cDoc) throws ConfigXMLFormException {
		//通过schema验证XML文档, 以保证里面的结构正确
		try {
			// Needs configSchema.xsd as a resource in this class's package; the schema is reloaded on
			// each call.
			String schemaFile = "configSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The throwaway instance only supplies the class, so the relative name resolves inside
			// this class's package.
			InputStream isSchema = new ConfigXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The stream is closed once the schema is compiled, whether or not compilation
				// succeeded.
				isSchema.close();
			}
			Validator validator = schema.newValidator();       
			DOMSource source = new DOMSource(w3cDoc); 
			// Throws on the first schema violation; returning normally means the whole document is
			// valid.
			validator.validate(source);    
		}
		catch (Exception e) {
			// Every failure, including a missing schema resource, is reported with this message
			// plus the cause text.
			throw new ConfigXMLFormException("验证失败:传入的XML文档,必须通过schema文件config.xsd的有效验证!\n" + e.getMessage());
		}
	 }

	 /**
	  * 验证jdom_Doc的正确性, 方法体未实现
	  * @param jdom
	  */
	 public void validate(Document jdom) throws ConfigXMLFormException{
	 }

	 /**
	  * 验证ArrayList中的内容是否都为ConfigForm对象
	  * @param tempAl
	  * @throws ConfigXMLFormException
	  */
	 public void validate(ArrayList tempAl) throws ConfigXMLFormException {
		try {
			// The cast exists only to fail: a non-ConfigForm element throws ClassCastException,
			// and a null list throws NullPointerException, both reported with the same message.
			for( int i=0; i<tempAl.size(); i++ ) {
				ConfigForm form = (ConfigForm)tempAl.get(i);
			}
		}
		catch (Exception e) {
			throw new ConfigXMLFormException("验证失败:传入的列表数据,只能包含ConfigForm!");
		}
	 }

	 //将W3C DOM Document 转换成 JDOM Document 对象
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ConfigXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("CONFIG");
		// Matches ITEM elements at any depth, in document order, not only the root's direct
		// children.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for( int i=0; i<itemList.getLength(); i++ ) {
			Element item = new Element(ITEM);
			// Non-element children such as whitespace text never match the name tests below;
			// because the factory is namespace-aware, a prefixed name like x:CONFIG_ID also fails
			// to match.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for( int j=0; j<nodelist.getLength(); j++ ) {
				Node node = nodelist.item(j);
				// Children are copied in the order they appear in the source, and any unrecognised
				// child is dropped.
				if( node.getNodeName().equals("CONFIG_ID") ) {
					Element config_id =  new Element("CONFIG_ID");
					config_id.setText(node.getTextContent());
					item.addContent(config_id);
				}
				if( node.getNodeName().equals("CONFIG_NAME") ) {
					Element config_name =  new Element("CONFIG_NAME");
					config_name.setText(node.getTextContent());
					item.addContent(config_name);
				}
				if( node.getNodeName().equals("CONFIG_VALUE") ) {
					Element config_value =  new Element("CONFIG_VALUE");
					config_value.setText(node.getTextContent());
					item.addContent(config_value);
				}
				if( node.getNodeName().equals("CONFIG_CODE") ) {
					Element config_code =  new Element("CONFIG_CODE");
					config_code.setText(node.getTextContent());
					item.addContent(config_code);
				}
				if( node.getNodeName().equals("CONFIG_DES") ) {
					Element config_des =  new Element("CONFIG_DES");
					config_des.setText(node.getTextContent());
					item.addContent(config_des);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	 
	 //将JDOM Document 转换成 W3C DOM Document 对象
	 private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ConfigXMLFormException {
		 org.w3c.dom.Document w3cDoc = null ;
		 org.w3c.dom.Element root = null;
		 org.w3c.dom.Element w3cItem = null;
		 DocumentBuilderFactory factory = null;
		 DocumentBuilder builder = null;
		 try {
			 factory = DocumentBuilderFactory.newInstance();
			 builder = factory.newDocumentBuilder();  
			 w3cDoc = builder.newDocument();
			 root = w3cDoc.createElement("CONFIG");
			 Element item;
			 // Each JDOM item becomes a W3C ITEM with all five children in fixed order, whether or
			 // not the source item had them.
			 List l = tempDoc.getRootElement().getChildren(ITEM);
			 for( Iterator it = l.iterator(); it.hasNext(); ) {
				 item = (Element)it.next();
				 w3cItem =  w3cDoc.createElement(ITEM);
				 org.w3c.dom.Element config_id = w3cDoc.createElement("CONFIG_ID");
				 config_id.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_ID")));
				 w3cItem.appendChild(config_id);
				 org.w3c.dom.Element config_name = w3cDoc.createElement("CONFIG_NAME");
				 config_name.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_NAME")));
				 w3cItem.appendChild(config_name);
				 org.w3c.dom.Element config_value = w3cDoc.createElement("CONFIG_VALUE");
				 config_value.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_VALUE")));
				 w3cItem.appendChild(config_value);
				 org.w3c.dom.Element config_code = w3cDoc.createElement("CONFIG_CODE");
				 config_code.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_CODE")));
				 w3cItem.appendChild(config_code);
				 org.w3c.dom.Element config_des = w3cDoc.createElement("CONFIG_DES");
				 config_des.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_DES")));
				 w3cItem.appendChild(config_des);
				 root.appendChild(w3cItem);
			 }
			 w3cDoc.appendChild(root);
			 return w3cDoc;
		 }
		 catch (Exception e) {
			// Only the cause message is kept, not the original exception.
			throw new ConfigXMLFormException(e.getMessage());
		}
	 }

	/**
	 * Returns the live tree, not a copy, so edits made through it bypass the al rebuild that the
	 * setters perform.
	 */
	public Document toJDOM() {
		return doc;
	}
}
