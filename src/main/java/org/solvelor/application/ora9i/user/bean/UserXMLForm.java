/*
 * Converts a user list among a JDOM tree, a W3C DOM tree, a parsed XML stream and an ArrayList of
 * UserForm. Every form uses root USER, whose ITEM children each hold USERNAME and
 * DEFAULT_TABLESPACE. The JDOM doc is what getters, setters, getSize, toString and toXML read. al
 * is a list rebuilt from doc by toArrayList and the setters. The stream and W3C constructors check
 * the input against the userSchema.xsd resource before copying it into doc.
 */
package org.solvelor.application.ora9i.user.bean;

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

/*
 * 用户表XML文本类
 *
 */

public class UserXMLForm {

	/**
	 * Null after the Document, W3C and stream constructors until toArrayList or a setter fills it.
	 * The no-argument and ArrayList constructors set it.
	 */
	private ArrayList al = null;

    /**
     * Entries are addressed by position among the root's ITEM children, in document order.
     */
    private Document doc = null;
    
    private final static String ITEM = "ITEM";

    /**
     * Empty form: a USER root with no ITEM, so getSize is 0.
     */
    public UserXMLForm() {
    	al = new ArrayList();
    	doc = new Document(new Element("USER"));
    }

    public UserXMLForm(Document jdom)
    		throws UserXMLFormException{
        // Validation runs before assignment, so if it throws, no object is created.
        validate(jdom);
        doc = jdom;
    }

    public UserXMLForm(ArrayList al)
    		throws UserXMLFormException{
        validate(al);
        this.al = al;
        // The list is kept by reference while doc is built once from it. Later changes to the
        // caller's list therefore do not reach doc.
        doc = altoXML(al);
    }

    public UserXMLForm(org.w3c.dom.Document w3cDoc)
    		throws UserXMLFormException{
    	validate(w3cDoc);
    	// Only ITEM elements and their USERNAME and DEFAULT_TABLESPACE children survive the copy;
    	// other content is dropped.
    	doc = w3cDocToJDomDoc(w3cDoc);
    }
    
	/**
	 * 读取xml文档,进行schema文件的验证
	 * 如果valid,则把XML转换到内部的JDOM对象
	 * 
	 */
    public UserXMLForm(InputStream inputStream)  
    		throws UserXMLFormException {  
	    try {
	        DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
	        domfac.setNamespaceAware(true);
	        //禁止解析外部实体
	        domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        // Entity references are left unexpanded in the parsed tree.
	        domfac.setExpandEntityReferences(false);
	        DocumentBuilder dombuilder = domfac.newDocumentBuilder();
	        org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
	
	        validate(w3cDoc);
	        doc = w3cDocToJDomDoc(w3cDoc);
	    }
	    catch (Exception e) {  
	        // Parse, schema and copy failures all become one exception that keeps only the cause's
	        // message.
	        throw new UserXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
	    }  
    }  
   
    public ArrayList toArrayList(){
    	
        // Each call builds new UserForm objects, so editing a returned form does not change doc.
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Returns null after printing the stack trace if the conversion fails.
     */
    public org.w3c.dom.Document toXML(){
        org.w3c.dom.Document w3cDoc = null;
        try{
            w3cDoc = jDomDocToW3cDoc(doc);
        } 
        catch (Exception e){
            e.printStackTrace();
        }
        return w3cDoc;
    }

    public String toString() {
        String content = "";
        try {
            // Uses a five-space indent with new lines between elements. GBK is the encoding
            // written into the XML declaration.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            outputter.setEncoding("GBK");
            content = outputter.outputString(doc);
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public int getSize() {
        // Counts only direct ITEM children of the root, not deeper ones.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    public String getUsername(int index){

    	String field = "";

    	// An out-of-range index returns "". An ITEM with no USERNAME child returns null, which is
    	// what JDOM's getChildText gives.
    	if ((index >= 0) && (index < getSize())) {

			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	        field = item.getChildText("USERNAME");
    	}

        return field;
    }

    public void setUsername(int index, String value){

    	// An out-of-range index does nothing. In range, the ITEM must have a USERNAME child, since
    	// getChild returns null otherwise and setText is then called on null.
    	if ((index >= 0) && (index < getSize())) {

    		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("USERNAME").setText(value);
			// al is rebuilt from doc after each edit.
			al = XMLToAl(doc);
    	}
    }

    public String getDefaultTablespace(int index){

    	String field = "";

    	// Same bounds rule as getUsername: "" when out of range, null when the child is absent.
    	if ((index >= 0) && (index < getSize())) {

			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	        field = item.getChildText("DEFAULT_TABLESPACE");
    	}

        return field;
    }

    public void setDefaultTablespace(int index, String value){

    	// Same rules as setUsername, but the ITEM must have a DEFAULT_TABLESPACE child.
    	if ((index >= 0) && (index < getSize())) {

    		((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("DEFAULT_TABLESPACE").setText(value);
			al = XMLToAl(doc);
    	}
    }
    
    /**
     * Produces one UserForm per root ITEM, in document order. A missing child passes null to the
     * matching setter.
     */
    private ArrayList XMLToAl(Document tempDoc){ 
    	
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator i = items.iterator(); i.hasNext();) {
            Element item = (Element) i.next();
            UserForm form = new UserForm();
            
                form.setUsername(item.getChildText("USERNAME"));

                form.setDefaultTablespace(item.getChildText("DEFAULT_TABLESPACE"));

            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * Writes items in list order. The text comes from the form getters, so it is the formatted
     * value rather than the raw bean value.
     */
    private Document altoXML(ArrayList tempAl){
        Document tempDoc = new Document();
        Element root = new Element("USER"); 
        
        for(int i = 0;i < tempAl.size();i++) {
        	Element item = new Element(ITEM);
            UserForm form = (UserForm)tempAl.get(i); 
            
            Element username = new Element("USERNAME");
            username.setText(form.getUsername());
            item.addContent(username);
            
            Element defaulttablespace = new Element("DEFAULT_TABLESPACE");
            defaulttablespace.setText(form.getDefaultTablespace());
            item.addContent(defaulttablespace);
            
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * The schema is loaded afresh on every call. A missing resource, a bad schema and an invalid
     * document all surface as the same UserXMLFormException.
     */
    public void validate(org.w3c.dom.Document w3cDoc)  
    		throws UserXMLFormException
    {  
    	try{
    		// The schema is read as the resource userSchema.xsd from this class's package.
		    //设置XML Schema文件名
		    String schemaFile = "userSchema.xsd";
		    //Schema语言
		    String strLang = "http://www.w3.org/2001/XMLSchema";
		    //取得支持XML Schema的SchemaFactory
		    SchemaFactory factory = SchemaFactory.newInstance(strLang);
		    //载入Schema文档
		    InputStream isSchema = (new UserXMLForm()).getClass().getResourceAsStream(schemaFile);
		    // A missing resource is turned into FileNotFoundException, which the outer catch
		    // reports as a validation failure.
		    if (isSchema == null) {
		    	throw new FileNotFoundException(schemaFile);
		    }
		    StreamSource streamSource = new StreamSource(isSchema);
		    Schema schema;
		    // The finally closes the schema stream whether newSchema succeeds or throws.
		    try {
		    	schema = factory.newSchema(streamSource);
		    } finally {
		    	isSchema.close();
		    }
		    
		    //新建Validator并使用DOMSource写入
		    Validator validator = schema.newValidator();
		    // The validator reads the existing DOM tree directly, without reparsing text.
		    DOMSource source = new DOMSource(w3cDoc);
		    //验证XML文档
		    validator.validate(source);
    	}
    	catch (Exception e) {  
	        throw new UserXMLFormException("验证失败:传入的XML文档,必须通过" +
			"schema文件user.xsd的有效验证!\n" + e.getMessage());
	    }  
    }
    
    public void validate(Document jdom) 
    		throws UserXMLFormException
    {  
    }

    /**
     * The cast is the only check. A non-UserForm element throws ClassCastException, and a null
     * list throws NullPointerException; both are caught and reported. Null elements pass.
     */
    public void validate(ArrayList tempAl) 
    		throws UserXMLFormException 
    {  
    	try{
  			for(int i = 0; i < tempAl.size(); i++){
  				UserForm form = (UserForm)tempAl.get(i);
   			}
    	}
    	catch (Exception e) {
	        throw new UserXMLFormException("验证失败:传入的列表数据,只能包含UserForm!");
	    }  
    }
    
    /**
     * getElementsByTagName finds ITEM elements at any depth, not only under the root, in document
     * order. Each copied child takes getTextContent, which joins all descendant text.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) 
    		throws UserXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("USER");
        Element item = null;
        
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        
        for(int i = 0;i < itemList.getLength();i++){
            item = new Element(ITEM);
            
            NodeList nodelist = itemList.item(i).getChildNodes();
            for(int j = 0;j < nodelist.getLength();j++){
                Node node = nodelist.item(j);
                
                // getNodeName returns the qualified name, so a prefixed element such as u:USERNAME
                // does not match. Repeated children are all copied, while later getChildText reads
                // return only the first.
                if (node.getNodeName().equals("USERNAME")) {
                	Element username = new Element("USERNAME");
                  	username.setText(node.getTextContent());
                	item.addContent(username);
                }
                
                if (node.getNodeName().equals("DEFAULT_TABLESPACE")) {
                	Element default_tablespace = new Element("DEFAULT_TABLESPACE");
                  	default_tablespace.setText(node.getTextContent());
                	item.addContent(default_tablespace);
                }
                
            }
            
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
    	return tempDoc;
    }

	/**
	 * Builds a new DOM tree with both child elements written for every ITEM. Builder failures are
	 * rethrown with only their message.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
    		throws UserXMLFormException {
        
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        
        try{
	        factory = DocumentBuilderFactory.newInstance();
	        builder = factory.newDocumentBuilder();
	        w3cDoc = builder.newDocument();
	        root = w3cDoc.createElement("USER");
	        
	        List items = tempDoc.getRootElement().getChildren(ITEM);
	        for (Iterator i = items.iterator(); i.hasNext();) {
	            Element item = (Element) i.next();
	            
	            w3cItem = w3cDoc.createElement(ITEM);
	            
	            org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
	            username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
	            w3cItem.appendChild(username);
	            
	            org.w3c.dom.Element default_tablespace = w3cDoc.createElement("DEFAULT_TABLESPACE");
	            default_tablespace.appendChild(w3cDoc.createTextNode(item.getChildText("DEFAULT_TABLESPACE")));
	            w3cItem.appendChild(default_tablespace);
	            
	            root.appendChild(w3cItem);
	        }
	        // The root is attached only after all items are added to it.
	        w3cDoc.appendChild(root);
        }
        catch(Exception e){
        	throw new UserXMLFormException(e.getMessage());
        }
        return w3cDoc;
    }

	/**
	 * Returns the live tree, so changes made through it affect this object's getters and output.
	 */
	public Document toJDOM(){
		return doc;
	}
}
