/*
 * Holds a list of table entries as a JDOM document: a TABLE root with ITEM children, each holding
 * TABLE_NAME, TABLESPACE_NAME and OWNER. It can be built from a JDOM document, a list of TableForm
 * objects, a W3C DOM document or an XML stream. It converts back to a list of TableForm, a W3C
 * document or indented text. The JDOM document is the working copy; the al field is a derived list
 * that toArrayList, the list constructor and the index setters rebuild. W3C and stream input are
 * checked against tableSchema.xsd before conversion, while the JDOM and list validate methods do
 * no real checking.
 */
package org.solvelor.application.ora9i.table.bean;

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
 * 该表单的数据结构：
 * <TABLE> 
 *	[<ITEM>{(<TABLE_NAME>,<TABLESPACE_NAME>,<OWNER>)}</ITEM>]+
 * </TABLE>
 * <TABLE> 表
 * 	<ITEM> 记录
 * 		<TABLE_NAME>表名称</TABLE_NAME>  
 * 		<TABLESPACE_NAME>表空间名称</TABLESPACE_NAME> 
 * 		<OWNER>用户名称</OWNER>    
 *  </ITEM>
 * </TABLE>
 * 
 */
public class TableXMLForm {
    /**
     * al stays null after the JDOM, W3C and stream constructors until toArrayList or a setter
     * rebuilds it.
     */
    private ArrayList al = null;
    private Document  doc = null;

    private static final String ITEM = "ITEM";

    /**
     * Starts with an empty TABLE root, so getSize is 0 and every index getter returns "".
     */
    public TableXMLForm() {
        this.al = new ArrayList();
		this.doc = new Document(new Element("TABLE"));
    }
    
    /**
     * The given document object itself is kept, and validate(Document) checks nothing. Any root is
     * accepted, and only its direct ITEM children are read later.
     */
    public TableXMLForm(Document jdom) throws TableXMLFormException {
    	validate(jdom);
        this.doc = jdom;
    }
    
    /**
     * Each element must be a TableForm; validate casts them all, so a wrong type throws
     * ClassCastException before any XML is built. A null list throws NullPointerException.
     */
    public TableXMLForm(ArrayList al) throws TableXMLFormException {
    	validate(al);
        this.al = al;
        this.doc = altoXML(al);
    }
    
    public TableXMLForm(org.w3c.dom.Document doc) throws TableXMLFormException {
        validate(doc);
        // The validated document is rebuilt as a new JDOM tree, not wrapped.
        this.doc = w3cDocToJDomDoc(doc);
    }
    
    /**
     * Parses the stream, validates it, then converts it. Parser setup, I/O and SAX errors,
     * including schema violations, are all wrapped in TableXMLFormException. The stream is not
     * closed here.
     */
    public TableXMLForm(InputStream inputStream) throws TableXMLFormException {
        try {
        	DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
        	domfac.setNamespaceAware(true);
        	// 禁止DOCTYPE声明，防止外部实体注入
        	domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        	DocumentBuilder dombuilder = domfac.newDocumentBuilder();
        	org.w3c.dom.Document doc = dombuilder.parse(inputStream);
        	validate(doc);
        	this.doc = w3cDocToJDomDoc(doc);
		} catch (ParserConfigurationException e) {
			throw new TableXMLFormException(e);
		} catch (IOException e) {
			throw new TableXMLFormException(e);
		} catch (SAXException e) {
			throw new TableXMLFormException(e);
		}
        
    }
    
    public ArrayList toArrayList() {
        // Builds a new list of new TableForm objects on each call, so changing a returned form
        // does not change the document.
        this.al = XMLToAl(this.doc);
        return al;
    }

    public org.w3c.dom.Document toXML() {
    	org.w3c.dom.Document w3cDoc = null;
        try {
        	// A conversion failure is printed and the method returns null instead of throwing.
        	w3cDoc = jDomDocToW3cDoc(this.doc);
        } catch (TableXMLFormException ex) {
        	ex.printStackTrace();
        }
        return w3cDoc;
    }
    
    public String toString() {
    	String content = "";
        // Output uses a five-space indent with new lines and declares GBK as its encoding.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(this.doc);
    }

    public int getSize() {
        // Only direct ITEM children of the root are counted, the same set every index method uses.
        return this.doc.getRootElement().getChildren(ITEM).size();
    }

    public String getTableName( int index) {
        String field = "";

        // An out-of-range index returns "". An ITEM without a TABLE_NAME child returns null.
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("TABLE_NAME");
        }
        return field;
    }

    public void setTableName( int index, String value) {
        // An out-of-range index is ignored. An ITEM without TABLE_NAME throws
        // NullPointerException. After a change the whole list is rebuilt so al matches the
        // document.
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);

            item.getChild("TABLE_NAME").setText(value);
            this.al = XMLToAl(this.doc);
        }
    }
    
    public String getTablespaceName( int index) {
        String field = "";

        // Same index rules as getTableName, for TABLESPACE_NAME.
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("TABLESPACE_NAME");
        }
        return field;
    }

    public void setTablespaceName( int index, String value) {
        // Same rules as setTableName; a missing TABLESPACE_NAME child throws NullPointerException.
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);

            item.getChild("TABLESPACE_NAME").setText(value);
            this.al = XMLToAl(this.doc);
        }
    }
    
    public String getUsername( int index) {
        String field = "";

        // Same index rules as getTableName, for OWNER.
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OWNER");
        }
        return field;
    }

    public void setUsername( int index, String value) {
        // Same rules as setTableName; a missing OWNER child throws NullPointerException.
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);

            item.getChild("OWNER").setText(value);
            this.al = XMLToAl(this.doc);
        }
    }

    private ArrayList XMLToAl(Document tempDoc) {
        // Makes one TableForm per ITEM, in document order; a missing child gives a null field.
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Element item = (Element) iterator.next();
			//将数据放入表单
            TableForm form = new TableForm();
            form.setTableName(item.getChildText("TABLE_NAME"));
            form.setTablespaceName(item.getChildText("TABLESPACE_NAME"));
            form.setUsername(item.getChildText("OWNER"));
            tempAl.add(form);
        }
        return tempAl;
    }

    private Document altoXML(ArrayList tempAl) {
        // Child elements are always written in the order TABLE_NAME, TABLESPACE_NAME, OWNER, using
        // the form getters, so values pass through TableForm's format.
        Document tempDoc = new Document();
        Element root = new Element("TABLE");
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            TableForm form = (TableForm) tempAl.get(i);

            Element tablename = new Element("TABLE_NAME");
            tablename.setText(form.getTableName());
            item.addContent(tablename);
            
            Element tablespacename = new Element("TABLESPACE_NAME");
            tablespacename.setText(form.getTablespaceName());
            item.addContent(tablespacename);
            
            Element username = new Element("OWNER");
            username.setText(form.getUsername());
            item.addContent(username);
            
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * No checks are done on a JDOM document.
     */
    public void validate(Document doc) throws TableXMLFormException {
        
    }
    
    public void validate(org.w3c.dom.Document doc) throws TableXMLFormException {
        // The schema is loaded and compiled again on every call, and validation errors come back
        // as SAXException. FileNotFoundException must be caught before IOException because it is a
        // subclass; in the other order the code would not compile.
        try{
        	// The schema is read as a resource from this class's package, so tableSchema.xsd must sit
        	// beside the class.
        	String schemaFile = "tableSchema.xsd";
        	// The W3C XML Schema language URI, which selects an XSD SchemaFactory.
        	String strLang = "http://www.w3.org/2001/XMLSchema";
        	SchemaFactory factory = SchemaFactory.newInstance(strLang);
        	
        	// The no-argument constructor only builds an empty document here; its class is used to
        	// find the schema resource.
        	InputStream is_schema = new TableXMLForm().getClass().getResourceAsStream(schemaFile);
        	if (is_schema == null) {
        		throw new FileNotFoundException(schemaFile);
        	}
        	//schema
        	StreamSource streamSource = new StreamSource(is_schema);
        	Schema schema;
        	try {
        		schema = factory.newSchema(streamSource);
        	} finally {
        		// The schema stream is closed once compiling ends, whether or not it succeeded.
        		is_schema.close();
        	}
        	Validator validator = schema.newValidator();
        	//instance
        	DOMSource source = new DOMSource(doc);
        	validator.validate(source);
        }catch(FileNotFoundException e){
            throw new TableXMLFormException(e);
        }catch (SAXException  e){
        	throw new TableXMLFormException(e);
        }catch (IOException e){
        	throw new TableXMLFormException(e);
        }
        
    }

    /**
     * The only check is the cast, so a non-TableForm element throws ClassCastException.
     */
    public void validate(ArrayList tempAl) throws TableXMLFormException {
        for (int i = 0; i < tempAl.size(); i++) {
            TableForm form = (TableForm) tempAl.get(i);
        }
    }
    
    /**
     * 将org.w3c.dom.Document转为Jdom.Document
     * 
     * @param w3cDocument org.w3c.dom.Document
     * @return Jdom.Document
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws TableXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("TABLE");
        
        // getElementsByTagName finds ITEM elements at any depth, in document order, not only under
        // the root.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        
        for(int i=0;i<itemList.getLength();i++){
        	Element item = new Element(ITEM);
        	
        	NodeList nodelist = itemList.item(i).getChildNodes();
        	
        	// Children are matched by node name and copied in their source order. Other children
        	// are dropped, and repeated ones are all kept. A prefixed name such as p:OWNER does
        	// not match.
        	for(int j=0;j<nodelist.getLength();j++){
        	        Node node = nodelist.item(j);
        	        if(node.getNodeName().equals("TABLE_NAME")){
	        	        Element table_name = new Element("TABLE_NAME");
	        	        // getTextContent joins all descendant text of the node.
	        	        table_name.setText(node.getTextContent());
	        	        item.addContent(table_name);
        	        }
        	        
        	        if(node.getNodeName().equals("TABLESPACE_NAME")){
	        	        Element tablespace_name = new Element("TABLESPACE_NAME");
	        	        tablespace_name.setText(node.getTextContent());
        	        	item.addContent(tablespace_name);
        	        }

        	        if(node.getNodeName().equals("OWNER")){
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
    
    /**
     * 将Jdom.Document转为org.w3c.dom.Document
     * 
     * @param tempDoc Jdom.Document
     * @return w3cDocument org.w3c.dom.Document
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws TableXMLFormException{
    	// Each output ITEM always gets all three children in fixed order, whatever the source item
    	// held. Only a ParserConfigurationException can be thrown.
    	org.w3c.dom.Document w3cDoc = null;
    	org.w3c.dom.Element root = null;
    	org.w3c.dom.Element w3cItem = null;
    	DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
        
    	try{
    		factory = DocumentBuilderFactory.newInstance();
    		builder = factory.newDocumentBuilder();
    		w3cDoc = builder.newDocument();
    		root = w3cDoc.createElement("TABLE");
    		
    		List items = tempDoc.getRootElement().getChildren(ITEM);
    		
    		
    		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
    			Element item = (Element) iterator.next();
    			w3cItem = w3cDoc.createElement(ITEM);
    			
    			org.w3c.dom.Element table_name = w3cDoc.createElement("TABLE_NAME");
        		table_name.appendChild(w3cDoc.createTextNode(item.getChildText("TABLE_NAME")));
    			w3cItem.appendChild(table_name);
    			
    			org.w3c.dom.Element tablespace_name = w3cDoc.createElement("TABLESPACE_NAME");
        		tablespace_name.appendChild(w3cDoc.createTextNode(item.getChildText("TABLESPACE_NAME")));
    			w3cItem.appendChild(tablespace_name);
    			
    			org.w3c.dom.Element owner = w3cDoc.createElement("OWNER");
        		owner.appendChild(w3cDoc.createTextNode(item.getChildText("OWNER")));
    			w3cItem.appendChild(owner);
    			
    			root.appendChild(w3cItem);
    		}
    		
    		w3cDoc.appendChild(root);
    		return w3cDoc;
        }catch(ParserConfigurationException e){
        	throw new TableXMLFormException(e);
        }
    }

    public Document toJDOM() {
    		// Returns the working document itself. Edits made through it change this form, but al
    		// is only updated by toArrayList or a setter.
    		return this.doc;
    }

}
