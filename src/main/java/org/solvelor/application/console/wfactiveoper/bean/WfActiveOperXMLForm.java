/*
 * Keeps a list of workflow-operator task records as a JDOM document whose root WFACTIVEOPER holds
 * one ITEM per record, with children ACNODEID, NODEOPERID, TASKADVICETIME, TASKACCEPTTIME,
 * TASKCOMMITTIME, POSTIL, NODESTATID and USERNAME. Records enter from a W3C document, a raw XML
 * stream, a JDOM document or a list of WfActiveOperForm, and leave as a W3C document, a JDOM
 * document, an indented string or a rebuilt form list. The JDOM document is the state that counts:
 * indexed getters and setters work on its ITEM children, and each setter rebuilds the cached list
 * from it. W3C input is checked against a bundled XSD before it is copied.
 */
package org.solvelor.application.console.wfactiveoper.bean;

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

public class WfActiveOperXMLForm{

	/**
	 * Cached WfActiveOperForm list made from doc; it is null after the JDOM and W3C constructors
	 * until toArrayList or an indexed setter rebuilds it.
	 */
	private ArrayList al = null;
	private Document doc = null;
	private static final String ITEM = "ITEM";

	public WfActiveOperXMLForm(){
		this.al = new ArrayList();
		this.doc = new Document(new Element("WFACTIVEOPER"));
	}
	
	/**
	 * The JDOM is kept as given and is not copied.
	 */
	public WfActiveOperXMLForm(Document jdom) throws WfActiveOperXMLFormException{
		this.validate(jdom);
		doc = jdom;
	}

	/**
	 * Each element must be a WfActiveOperForm; the list is kept and also turned into a new
	 * document through altoXML.
	 */
	public WfActiveOperXMLForm(ArrayList al) throws WfActiveOperXMLFormException{
		this.validate(al);
		this.al = al;
		doc = altoXML(al);
	}

	/**
	 * Validation comes first, so a document that fails the schema is never copied.
	 */
	public WfActiveOperXMLForm(org.w3c.dom.Document w3cDoc) throws WfActiveOperXMLFormException{
		this.validate(w3cDoc);
		doc = this.w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * Any failure in parsing, schema validation or copying is rethrown as one
	 * WfActiveOperXMLFormException whose message adds the cause's text.
	 */
	public WfActiveOperXMLForm(InputStream inputStream) throws WfActiveOperXMLFormException{
		try{
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			// These settings stop the parser from loading external general or parameter entities,
			// handling XInclude or expanding entity references while it reads the stream.
			domfac.setNamespaceAware(true);
			//不解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setXIncludeAware(false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			this.validate(w3cDoc);
			doc = this.w3cDocToJDomDoc(w3cDoc);
		}catch(Exception e){
			throw new  WfActiveOperXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}
	
	/**
	 * Rebuilds the list from doc on every call, so it reflects changes made through toJDOM;
	 * callers get the new list and the cache is replaced.
	 */
	public ArrayList toArrayList(){
		this.al = XMLToAl(doc);
		return this.al;
	}

	/**
	 * Returns null after printing the stack trace if the conversion fails.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
		try{
			w3cDoc = this.jDomDocToW3cDoc(doc);
		}catch(Exception e){
			e.printStackTrace();
		}
		return w3cDoc;
	}

	//以字符串形式输出xml文档
	public String toString(){
		String content = "";
		try{
			// Indents each level with five spaces, puts a new line after each element and names
			// GBK as the encoding in the declaration; on failure the empty string is returned.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		}catch(Exception e){
			e.printStackTrace();
		}
		return content;
	}

	//获取节点数量
	public int getSize(){
		return doc.getRootElement().getChildren(ITEM).size();
	}

	//流程活动节点ID
	public String getAcnodeid(int index){
		String field = "";
		if(index < 0 || index >= this.getSize()){
			return field;
		}else{
			Element item = (Element)(doc.getRootElement().getChildren(ITEM)).get(index);
			field = item.getChildText("ACNODEID");
			return field;
		}
	}
	/**
	 * Out-of-range indexes are ignored. After changing the text, the whole cached list is rebuilt
	 * from doc so that a later toArrayList or list read agrees with the XML; every indexed setter
	 * below does the same.
	 */
	public void setAcnodeid(int index, String value){
		if(index >= 0 && index < this.getSize()){
			((Element)(doc.getRootElement().getChildren(ITEM)).get(index)).getChild("ACNODEID").setText(value);
			al = XMLToAl(doc);
		}
	}

	//流程办理人ID
	public String getNodeoperid(int index){
		String field = "";
		if(index < 0 || index >= this.getSize()){
			return field;
		}else{
			Element item = (Element)(doc.getRootElement().getChildren(ITEM)).get(index);
			field = item.getChildText("NODEOPERID");
			return field;
		}
	}
	public void setNodeoperid(int index, String value){
		if(index >= 0 && index < this.getSize()){
			((Element)(doc.getRootElement().getChildren(ITEM)).get(index)).getChild("NODEOPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	//任务通知时间
	public String getTaskadvicetime(int index){
		String field = "";
		if(index < 0 || index >= this.getSize()){
			return field;
		}else{
			Element item = (Element)(doc.getRootElement().getChildren(ITEM)).get(index);
			field = item.getChildText("TASKADVICETIME");
			return field;
		}
	}
	public void setTaskadvicetime(int index, String value){
		if(index >= 0 && index < this.getSize()){
			((Element)(doc.getRootElement().getChildren(ITEM)).get(index)).getChild("TASKADVICETIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	//任务领取时间
	public String getTaskaccepttime(int index){
		String field = "";
		if(index < 0 || index >= this.getSize()){
			return field;
		}else{
			Element item = (Element)(doc.getRootElement().getChildren(ITEM)).get(index);
			field = item.getChildText("TASKACCEPTTIME");
			return field;
		}
	}
	public void setTaskaccepttime(int index, String value){
		if(index >= 0 && index < this.getSize()){
			((Element)(doc.getRootElement().getChildren(ITEM)).get(index)).getChild("TASKACCEPTTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	//任务提交时间
	public String getTaskcommittime(int index){
		String field = "";
		if(index < 0 || index >= this.getSize()){
			return field;
		}else{
			Element item = (Element)(doc.getRootElement().getChildren(ITEM)).get(index);
			field = item.getChildText("TASKCOMMITTIME");
			return field;
		}
	}
	public void setTaskcommittime(int index, String value){
		if(index >= 0 && index < this.getSize()){
			((Element)(doc.getRootElement().getChildren(ITEM)).get(index)).getChild("TASKCOMMITTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	//批示
	public String getPostil(int index){
		String field = "";
		if(index < 0 || index >= this.getSize()){
			return field;
		}else{
			Element item = (Element)(doc.getRootElement().getChildren(ITEM)).get(index);
			field = item.getChildText("POSTIL");
			return field;
		}
	}
	public void setPostil(int index, String value){
		if(index >= 0 && index < this.getSize()){
			((Element)(doc.getRootElement().getChildren(ITEM)).get(index)).getChild("POSTIL").setText(value);
			al = XMLToAl(doc);
		}
	}

	//节点状态ID
	public String getNodestatId(int index){
		String field = "";
		if(index < 0 || index >= this.getSize()){
			return field;
		}else{
			Element item = (Element)(doc.getRootElement().getChildren(ITEM)).get(index);
			field = item.getChildText("NODESTATID");
			return field;
		}
	}
	public void setNodestatId(int index, String value){
		if(index >= 0 && index < this.getSize()){
			((Element)(doc.getRootElement().getChildren(ITEM)).get(index)).getChild("NODESTATID").setText(value);
			al = XMLToAl(doc);
		}
	}

	//用户真实姓名
	public String getRealName(int index){
		String field = "";
		if(index < 0 || index >= this.getSize()){
			return field;
		}else{
			Element item = (Element)(doc.getRootElement().getChildren(ITEM)).get(index);
			field = item.getChildText("USERNAME");
			return field;
		}
	}
	public void setRealName(int index, String value){
		if(index >= 0 && index < this.getSize()){
			((Element)(doc.getRootElement().getChildren(ITEM)).get(index)).getChild("USERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	//针对ArrayList的处理方法
	private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while(iterator.hasNext()){
			Element item = (Element)iterator.next(); 
			WfActiveOperForm form = new WfActiveOperForm();
			form.setAcnodeid(item.getChildText("ACNODEID"));
			form.setNodeoperid(item.getChildText("NODEOPERID"));
			form.setTaskadvicetime(item.getChildText("TASKADVICETIME"));
			form.setTaskaccepttime(item.getChildText("TASKACCEPTTIME"));
			form.setTaskcommittime(item.getChildText("TASKCOMMITTIME"));
			form.setPostil(item.getChildText("POSTIL"));
			form.setNodestatId(item.getChildText("NODESTATID"));
			form.setRealName(item.getChildText("USERNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}
	/**
	 * Writes the eight children in a fixed order, the order jDomDocToW3cDoc also uses, taking each
	 * value from the form's getter, so the text is whatever format() returned rather than the raw
	 * bean value.
	 */
	private Document altoXML(ArrayList tempAl){
		Document tempDoc = new Document();
		Element root = new Element("WFACTIVEOPER");
		for(int i = 0 ; i < tempAl.size() ; i++){
			Element item = new Element(ITEM);
			WfActiveOperForm form = (WfActiveOperForm)tempAl.get(i);

			Element acnodeid = new Element("ACNODEID");
			acnodeid.setText(form.getAcnodeid());
			item.addContent(acnodeid);

			Element nodeoperid = new Element("NODEOPERID");
			nodeoperid.setText(form.getNodeoperid());
			item.addContent(nodeoperid);

			Element taskadvicetime = new Element("TASKADVICETIME");
			taskadvicetime.setText(form.getTaskadvicetime());
			item.addContent(taskadvicetime);

			Element taskaccepttime = new Element("TASKACCEPTTIME");
			taskaccepttime.setText(form.getTaskaccepttime());
			item.addContent(taskaccepttime);

			Element taskcommittime = new Element("TASKCOMMITTIME");
			taskcommittime.setText(form.getTaskcommittime());
			item.addContent(taskcommittime);

			Element postil = new Element("POSTIL");
			postil.setText(form.getPostil());
			item.addContent(postil);

			Element nodestatid = new Element("NODESTATID");
			nodestatid.setText(form.getNodestatId());
			item.addContent(nodestatid);

			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	//校验W3c文档的方法
	public void validate(org.w3c.dom.Document w3cDoc) throws WfActiveOperXMLFormException{
		try{
			// The schema is read as a resource from this class's package. The schema is reloaded on
			// every call.
			String schemaFile = "wfactiveoperSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A throwaway instance supplies the class so that getResourceAsStream resolves the
			// name against this package.
			InputStream isSchema = new WfActiveOperXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			// The stream is closed in finally once the schema is compiled, even when compiling
			// fails.
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			validator.validate (source);
		}catch(Exception e){
			throw new  WfActiveOperXMLFormException("验证失败:传入的XML文档,必须通过schema文件wfactiveoper.xsd的有效验证!\n" + e.getMessage());
		}
	}

	//校验JDOM文档的方法
	public void validate(Document jdom) throws WfActiveOperXMLFormException{
	
	}
	
	//校验ArrayList的方法
	//要求ArrayList的内容全部为WfActiveOperForm对象

	public void validate(ArrayList tempAl) throws WfActiveOperXMLFormException{
		try{
			for(int i = 0 ; i < tempAl.size() ; i++){
				WfActiveOperForm form = (WfActiveOperForm)tempAl.get(i);
			}
		}catch(Exception e){
			throw new  WfActiveOperXMLFormException("验证失败:传入的列表数据,只能包含WfActiveOperForm!");
		}
	}


	//转换w3c文档为jdom文档
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws WfActiveOperXMLFormException{
		Document tempDoc = new Document();
		Element root = new Element("WFACTIVEOPER");
		Node node = null;
		Element item = null;
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
                for (int i = 0; i < itemList.getLength(); i++) {
			item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++){
				node = nodelist.item(j);
				if (node.getNodeName().equals("ACNODEID")){
					Element acnodeid = new Element("ACNODEID");
					acnodeid.setText(node.getTextContent());
					item.addContent(acnodeid);
				}
				if (node.getNodeName().equals("NODEOPERID")){
					Element nodeoperid = new Element("NODEOPERID");
					nodeoperid.setText(node.getTextContent());
					item.addContent(nodeoperid);
				}
				if (node.getNodeName().equals("TASKADVICETIME")){
					Element taskadvicetime = new Element("TASKADVICETIME");
					taskadvicetime.setText(node.getTextContent());
					item.addContent(taskadvicetime);
				}
				if (node.getNodeName().equals("TASKACCEPTTIME")){
					Element taskaccepttime = new Element("TASKACCEPTTIME");
					taskaccepttime.setText(node.getTextContent());
					item.addContent(taskaccepttime);
				}
				if (node.getNodeName().equals("TASKCOMMITTIME")){
					Element taskcommittime = new Element("TASKCOMMITTIME");
					taskcommittime.setText(node.getTextContent());
					item.addContent(taskcommittime);
				}
				if (node.getNodeName().equals("POSTIL")){
					Element postil = new Element("POSTIL");
					postil.setText(node.getTextContent());
					item.addContent(postil);
				}
				if (node.getNodeName().equals("NODESTATID")){
					Element nodestatid = new Element("NODESTATID");
					nodestatid.setText(node.getTextContent());
					item.addContent(nodestatid);
				}
				if (node.getNodeName().equals("USERNAME")){
					Element username = new Element("USERNAME");
					username.setText(node.getTextContent());
					item.addContent(username);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	//转换jdom文档为w3c文档
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws WfActiveOperXMLFormException{
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("WFACTIVEOPER");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while(iterator.hasNext()){
				Element item = (Element)iterator.next(); 
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element acnodeid = w3cDoc.createElement("ACNODEID");
				acnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("ACNODEID")));
				w3cItem.appendChild(acnodeid);

				org.w3c.dom.Element nodeoperid = w3cDoc.createElement("NODEOPERID");
				nodeoperid.appendChild(w3cDoc.createTextNode(item.getChildText("NODEOPERID")));
				w3cItem.appendChild(nodeoperid);

				org.w3c.dom.Element taskadvicetime = w3cDoc.createElement("TASKADVICETIME");
				taskadvicetime.appendChild(w3cDoc.createTextNode(item.getChildText("TASKADVICETIME")));
				w3cItem.appendChild(taskadvicetime);

				org.w3c.dom.Element taskaccepttime = w3cDoc.createElement("TASKACCEPTTIME");
				taskaccepttime.appendChild(w3cDoc.createTextNode(item.getChildText("TASKACCEPTTIME")));
				w3cItem.appendChild(taskaccepttime);

				org.w3c.dom.Element taskcommittime = w3cDoc.createElement("TASKCOMMITTIME");
				taskcommittime.appendChild(w3cDoc.createTextNode(item.getChildText("TASKCOMMITTIME")));
				w3cItem.appendChild(taskcommittime);

				org.w3c.dom.Element postil = w3cDoc.createElement("POSTIL");
				postil.appendChild(w3cDoc.createTextNode(item.getChildText("POSTIL")));
				w3cItem.appendChild(postil);

				org.w3c.dom.Element nodestatid = w3cDoc.createElement("NODESTATID");
				nodestatid.appendChild(w3cDoc.createTextNode(item.getChildText("NODESTATID")));
				w3cItem.appendChild(nodestatid);

				org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
				w3cItem.appendChild(username);

				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
		}catch(Exception e){
			throw new  WfActiveOperXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}

	/**
	 * Returns the live document, not a copy, so edits made through it show up in the indexed
	 * getters, but the cached list stays stale until toArrayList or a setter runs.
	 */
	public Document toJDOM(){
		return doc;
	}
}
