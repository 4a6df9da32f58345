/*
 * Converts lists of LogAdtDeleteForm records to and from an XML document whose LOGADTDELETE root
 * holds one ITEM element per record, with seven fixed child elements. The JDOM tree in doc is the
 * working state: each constructor fills it from a list, a JDOM tree, a W3C DOM tree or a parsed
 * stream, and the indexed getters and setters read and edit its ITEM children directly. The list
 * in al is only a derived copy, rebuilt from doc by toArrayList and after every indexed set, so
 * after the JDOM, W3C and stream constructors it stays null until one of those runs. W3C input,
 * whether passed in or parsed, is checked against an XSD resource before conversion, and toXML and
 * toString export the current doc.
 */
package org.solvelor.application.epb.logadtdelete.bean;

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

public class LogAdtDeleteXMLForm {
	/**
	 * Derived from doc and never written back into it, so editing the forms in a returned list
	 * does not change the XML.
	 */
	private ArrayList al = null;
	/**
	 * Authoritative record store; all reads, edits, size checks and exports go through this tree.
	 */
	private Document doc = null;
    private final static String ITEM = "ITEM";
    /**
     * 默认构造方法
     */
    public LogAdtDeleteXMLForm(){
		// Starts with an empty root and an empty list, so getSize returns 0 and toArrayList yields
		// an empty list.
		al = new ArrayList();
    	doc = new Document(new Element("LOGADTDELETE"));
    }
    /**
     * 从jdom结构的xml来构造
     */
    public LogAdtDeleteXMLForm(Document jdom) throws LogAdtDeleteXMLFormException{
		// The JDOM tree is adopted by reference, so later indexed setters also change the caller's
		// document.
		validate(jdom);
    	doc = jdom;
    }
    /**
     * 从ArrayList 来构造
     */
    public LogAdtDeleteXMLForm(ArrayList al) throws LogAdtDeleteXMLFormException{
		// Each list entry must be a LogAdtDeleteForm, because validate and altoXML cast every
		// entry; the caller's list is kept as al until toArrayList or an indexed set replaces it.
		validate(al);
    	this.al = al;
    	this.doc = altoXML(al);
    }
    /**
     * 从w3c 结构的xml来构造
     */
    public LogAdtDeleteXMLForm(org.w3c.dom.Document w3cDoc)throws LogAdtDeleteXMLFormException {
		// Validation runs first, so an invalid document throws before doc is set; the copy keeps
		// only ITEM elements and their seven known children.
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
		
    }
    /**
     * 从InputStream中来构造
     */
    public LogAdtDeleteXMLForm(InputStream inputStream)throws LogAdtDeleteXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// A malformed stream raises SAXException here and a schema mismatch raises it in
			// validate; both, like I/O and parser-configuration failures, reach the caller as
			// LogAdtDeleteXMLFormException carrying only the cause's text.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);			
		} catch (ParserConfigurationException e) {
			throw new LogAdtDeleteXMLFormException(e);
		} catch (IOException e) {
			throw new LogAdtDeleteXMLFormException(e);
		} catch (SAXException e) {
			throw new LogAdtDeleteXMLFormException(e);
		}

    }
	/**
	 * Rebuilds the list from doc on every call, so each call returns a new list of new form
	 * objects.
	 */
	public ArrayList toArrayList(){
		this.al = XMLToAl(doc);
		return this.al;
	}
	/**
	 * On a conversion failure the stack trace is printed and null is returned rather than an
	 * exception, so callers must check for null.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null ;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (LogAdtDeleteXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}
	public String toString(){
        // Five-space indent with newlines on; GBK is only named in the output's XML declaration,
        // since the result is a Java String.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(doc);
	}
    public int getSize(){
    	// Counts only direct ITEM children of the root; other child elements are ignored.
    	return doc.getRootElement().getChildren(ITEM).size();
    }
    /**
     * An out-of-range index returns an empty string, while an in-range item lacking the
     * LOGADTDELID child gives null from getChildText; with 2 items, index 2 returns "". The other
     * indexed getters follow the same pattern.
     */
    public String getLogadtdelid(int index){
    	String field = "";
    	if(!(index < 0 || index >= getSize())){
	        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	        field = item.getChildText("LOGADTDELID");
    	}
    	return field;
    }
    /**
     * An out-of-range index is ignored. For an in-range item without this child, getChild returns
     * null and setText throws NullPointerException, which can happen for items copied from W3C
     * input that omitted it. After the edit the whole list is rebuilt from doc; the other indexed
     * setters behave the same way.
     */
    public void setLogadtdelid(int index, String value){
    	if(!(index < 0 || index >= getSize())){
		    Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		    item.getChild("LOGADTDELID").setText(value);
		    al = XMLToAl(doc);
	    }
    }
    public String getOperid(int index){
    	String field = "";
    	if(!(index < 0 || index >= getSize())){
	        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	        field = item.getChildText("OPERID");
    	}
    	return field;
    }
    public void setOperid(int index, String value){
    	if(!(index < 0 || index >= getSize())){
		    Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		    item.getChild("OPERID").setText(value);
		    al = XMLToAl(doc);
	    }
    }
    public String getIpaddress(int index){
    	String field = "";
    	if(!(index < 0 || index >= getSize())){
	        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	        field = item.getChildText("IPADDRESS");
    	}
    	return field;
    }
    public void setIpaddress(int index, String value){
    	if(!(index < 0 || index >= getSize())){
		    Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		    item.getChild("IPADDRESS").setText(value);
		    al = XMLToAl(doc);
	    }
    }
    public String getSessionid(int index){
    	String field = "";
    	if(!(index < 0 || index >= getSize())){
	        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	        field = item.getChildText("SESSIONID");
    	}
    	return field;
    }
    public void setSessionid(int index, String value){
    	if(!(index < 0 || index >= getSize())){
		    Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		    item.getChild("SESSIONID").setText(value);
		    al = XMLToAl(doc);
	    }
    }
    public String getRescd(int index){
    	String field = "";
    	if(!(index < 0 || index >= getSize())){
	        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	        field = item.getChildText("RESCD");
    	}
    	return field;
    }
    public void setRescd(int index, String value){
    	if(!(index < 0 || index >= getSize())){
		    Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		    item.getChild("RESCD").setText(value);
		    al = XMLToAl(doc);
	    }
    }
    public String getKeyworddesc(int index){
    	String field = "";
    	if(!(index < 0 || index >= getSize())){
	        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	        field = item.getChildText("KEYWORDDESC");
    	}
    	return field;
    }
    public void setKeyworddesc(int index, String value){
    	if(!(index < 0 || index >= getSize())){
		    Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		    item.getChild("KEYWORDDESC").setText(value);
		    al = XMLToAl(doc);
	    }
    }
    public String getRcdid(int index){
    	String field = "";
    	if(!(index < 0 || index >= getSize())){
	        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	        field = item.getChildText("RCDID");
    	}
    	return field;
    }
    public void setRcdid(int index, String value){
    	if(!(index < 0 || index >= getSize())){
		    Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
		    item.getChild("RCDID").setText(value);
		    al = XMLToAl(doc);
	    }
    }    
    /**
     * Builds one new form per ITEM in document order; a missing child gives null from
     * getChildText, and that null is passed to the form setter.
     */
    private ArrayList XMLToAl(Document tempDoc){
    	ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Element item = (Element) iterator.next();
			LogAdtDeleteForm form = new LogAdtDeleteForm();
            form.setLogadtdelid(item.getChildText("LOGADTDELID"));
            form.setOperid(item.getChildText("OPERID"));
            form.setIpaddress(item.getChildText("IPADDRESS"));
            form.setSessionid(item.getChildText("SESSIONID"));
            form.setRescd(item.getChildText("RESCD"));
            form.setKeyworddesc(item.getChildText("KEYWORDDESC"));
            form.setRcdid(item.getChildText("RCDID"));
			tempAl.add(form);
		}
		return tempAl;
    }
    /**
     * Writes all seven children for every form in a fixed order using the form getters, so values
     * pass through the inherited format method before becoming element text; an empty list yields
     * a root with no items.
     */
    private Document altoXML(ArrayList tempAl){
    	Document tempDoc = new Document();
		Element root = new Element("LOGADTDELETE");
		for(int i=0; i < tempAl.size(); i++ ){	
            Element item = new Element(ITEM);
            LogAdtDeleteForm form = (LogAdtDeleteForm)tempAl.get(i);
    
		    Element logadtdelid = new Element("LOGADTDELID");
		    logadtdelid.setText(form.getLogadtdelid());	    		    
		    item.addContent(logadtdelid);
		    
		    Element operid = new Element("OPERID");
		    operid.setText(form.getOperid());	    		    
		    item.addContent(operid);
		    
		    Element ipaddress = new Element("IPADDRESS");
		    ipaddress.setText(form.getIpaddress());	    		    
		    item.addContent(ipaddress);
		    
		    Element sessionid = new Element("SESSIONID");
		    sessionid.setText(form.getSessionid());	    		    
		    item.addContent(sessionid);
		    
		    Element rescd = new Element("RESCD");
		    rescd.setText(form.getRescd());	    		    
		    item.addContent(rescd);
		    
		    Element keyworddesc = new Element("KEYWORDDESC");
		    keyworddesc.setText(form.getKeyworddesc());	    		    
		    item.addContent(keyworddesc);
		    
		    Element rcdid = new Element("RCDID");
		    rcdid.setText(form.getRcdid());	    		    
		    item.addContent(rcdid);
		    
		    root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
    }
	public void validate(Document jdom) throws LogAdtDeleteXMLFormException {
		//TODO:用Schema 验证	
	}
	/**
	 * Loads and compiles the schema again on every call; a missing resource becomes
	 * FileNotFoundException, which is then wrapped like the other failures.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws LogAdtDeleteXMLFormException {
		try {
			// The schema file is looked up as a resource in this class's package.
			String schemaFile = "logadtdeleteSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";		
			SchemaFactory factory = SchemaFactory.newInstance(strLang);  
			InputStream isSchema = new LogAdtDeleteXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			// The schema stream is closed in the finally block whether compiling and validating
			// succeed or throw.
			try {
				StreamSource streamSource = new StreamSource(isSchema);
				Schema schema = factory.newSchema(streamSource);
				Validator validator = schema.newValidator();
				DOMSource source = new DOMSource(w3cDoc);
				// Throws SAXException for the first error the validator reports, which the outer
				// catch wraps.
				validator.validate(source);
			} finally {
				isSchema.close();
			}
		} catch (FileNotFoundException e) {
			throw new LogAdtDeleteXMLFormException(e);
		} catch (SAXException e) {
			throw new LogAdtDeleteXMLFormException(e);
		} catch (IOException e) {
			throw new LogAdtDeleteXMLFormException(e);
		}
	}
	/**
	 * Casts every entry, so a list holding any other type fails here with an unchecked
	 * ClassCastException that is not wrapped; an empty list passes.
	 */
	public void validate(ArrayList tempAl) throws LogAdtDeleteXMLFormException {
		for(int i = 0; i < tempAl.size(); i++){
			LogAdtDeleteForm form = (LogAdtDeleteForm)tempAl.get(i);
			//TODO：根据xml中各个节点数据类型的不同，可以对ArrayList中的form 再严格的类型校验
		}
	}
	/**
	 * getElementsByTagName searches the whole tree, so ITEM elements at any depth are copied in
	 * document order and placed flat under a new LOGADTDELETE root; the source root's name is not
	 * checked.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws LogAdtDeleteXMLFormException{
		Document tempDoc = new Document();
		Element root = new Element("LOGADTDELETE");
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++){
            Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++){
            	Node node = nodelist.item(j);
            	// Children are matched on their exact node name, so text nodes, comments and
            	// unknown or prefixed elements are skipped, while repeated known children are each
            	// copied in source order.
            	if(node.getNodeName().equals("LOGADTDELID")){
        		    Element logadtdelid = new Element("LOGADTDELID");
				    logadtdelid.setText(node.getTextContent());	    		    
				    item.addContent(logadtdelid);
            	}
            	if(node.getNodeName().equals("OPERID")){
        		    Element operid = new Element("OPERID");
				    operid.setText(node.getTextContent());	    		    
				    item.addContent(operid);
            	}
            	if(node.getNodeName().equals("IPADDRESS")){
        		    Element ipaddress = new Element("IPADDRESS");
				    ipaddress.setText(node.getTextContent());	    		    
				    item.addContent(ipaddress);
            	}
            	if(node.getNodeName().equals("SESSIONID")){
        		    Element sessionid = new Element("SESSIONID");
				    sessionid.setText(node.getTextContent());	    		    
				    item.addContent(sessionid);
            	}
            	if(node.getNodeName().equals("RESCD")){
        		    Element rescd = new Element("RESCD");
				    rescd.setText(node.getTextContent());	    		    
				    item.addContent(rescd);
            	}
            	if(node.getNodeName().equals("KEYWORDDESC")){
        		    Element keyworddesc = new Element("KEYWORDDESC");
				    keyworddesc.setText(node.getTextContent());	    		    
				    item.addContent(keyworddesc);
            	}
            	if(node.getNodeName().equals("RCDID")){
        		    Element rcdid = new Element("RCDID");
				    rcdid.setText(node.getTextContent());	    		    
				    item.addContent(rcdid);
            	}
			}
            root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	/**
	 * Builds a new DOM from only the root's direct ITEM children, always emitting all seven
	 * children per item in a fixed order whatever the JDOM item held.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)throws LogAdtDeleteXMLFormException{
		org.w3c.dom.Document w3cDoc      = null;
		org.w3c.dom.Element root     = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("LOGADTDELETE");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
			    org.w3c.dom.Element logadtdelid = w3cDoc.createElement("LOGADTDELID");
			    logadtdelid.appendChild(w3cDoc.createTextNode(item.getChildText("LOGADTDELID")));		    
			    w3cItem.appendChild(logadtdelid);
			    
			    org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
			    operid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERID")));		    
			    w3cItem.appendChild(operid);
			    
			    org.w3c.dom.Element ipaddress = w3cDoc.createElement("IPADDRESS");
			    ipaddress.appendChild(w3cDoc.createTextNode(item.getChildText("IPADDRESS")));		    
			    w3cItem.appendChild(ipaddress);
			    
			    org.w3c.dom.Element sessionid = w3cDoc.createElement("SESSIONID");
			    sessionid.appendChild(w3cDoc.createTextNode(item.getChildText("SESSIONID")));		    
			    w3cItem.appendChild(sessionid);
			    
			    org.w3c.dom.Element rescd = w3cDoc.createElement("RESCD");
			    rescd.appendChild(w3cDoc.createTextNode(item.getChildText("RESCD")));		    
			    w3cItem.appendChild(rescd);
			    
			    org.w3c.dom.Element keyworddesc = w3cDoc.createElement("KEYWORDDESC");
			    keyworddesc.appendChild(w3cDoc.createTextNode(item.getChildText("KEYWORDDESC")));		    
			    w3cItem.appendChild(keyworddesc);
			    
			    org.w3c.dom.Element rcdid = w3cDoc.createElement("RCDID");
			    rcdid.appendChild(w3cDoc.createTextNode(item.getChildText("RCDID")));		    
			    w3cItem.appendChild(rcdid);
			    
			    root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);			
		} catch (ParserConfigurationException e) {
			throw new LogAdtDeleteXMLFormException(e);
		}
		return w3cDoc;
	}
	/**
	 * Returns the live tree, so edits through it change this object's state, though al is not
	 * rebuilt until toArrayList or an indexed setter runs.
	 */
	public Document toJDOM(){
		return this.doc;
	}
}
