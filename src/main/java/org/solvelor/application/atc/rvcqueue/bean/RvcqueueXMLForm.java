/*
 * Holds a list of queue records as a JDOM tree rooted at RVCQUEUE, with one ITEM per record
 * carrying five text children. Constructors take a JDOM document, a list of RvcqueueForm, a W3C
 * DOM document or a raw XML stream; the last two are checked against an XSD schema before being
 * copied into a fresh JDOM tree. The JDOM field is the working copy: the indexed getters read it,
 * the setters edit it in place and then rebuild the cached list, and toArrayList, toXML, toString
 * and toJDOM export it.
 */
package org.solvelor.application.atc.rvcqueue.bean;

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

public class RvcqueueXMLForm {
	/**
	 * Cached list of RvcqueueForm objects, rebuilt from the tree by toArrayList and by every
	 * setter; the JDOM and W3C constructors leave it null until one of those runs.
	 */
	private ArrayList al=null;
	/**
	 * Working tree that all reads and writes go through.
	 */
	private Document doc=null;
	private static final String ITEM="ITEM";

	/**
	 * Starts with an RVCQUEUE root and no ITEM children, so getSize returns 0.
	 */
	public RvcqueueXMLForm(){
		al=new ArrayList();
		doc=new Document(new Element("RVCQUEUE"));
	}
	/**
	 * Keeps the caller's document itself rather than a copy, so setters here also change the
	 * caller's tree.
	 */
	public RvcqueueXMLForm(Document jdom) throws RvcqueueXMLFormException{
		validate(jdom);
		doc=jdom;
	}
	/**
	 * Checks that every element is an RvcqueueForm, keeps the caller's list as the cache and
	 * builds a tree from it.
	 */
	public RvcqueueXMLForm(ArrayList al) throws RvcqueueXMLFormException{
		validate(al);
		this.al=al;
		doc=altoXML(al);
	}
	/**
	 * Schema-checks the DOM and then copies only the recognised ITEM fields into a new JDOM tree.
	 */
	public RvcqueueXMLForm(org.w3c.dom.Document w3cDoc) throws RvcqueueXMLFormException{
		validate(w3cDoc);
		doc=w3cDocToJDomDoc(w3cDoc);
	}
	public RvcqueueXMLForm(InputStream inputStream) throws RvcqueueXMLFormException{
		try{
			DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// do not resolve external entities or DTDs from untrusted input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder=domfac.newDocumentBuilder();
			// Parsing, schema checks and conversion all sit in one try block, so any failure
			// reaches the caller as RvcqueueXMLFormException with the cause's message appended.
			org.w3c.dom.Document w3cDoc=dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc=w3cDocToJDomDoc(w3cDoc);
		}catch(Exception e){
            throw new RvcqueueXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());}
	}
    /**
     * Builds new RvcqueueForm objects from the tree on each call, so edits made to earlier
     * returned lists are not seen here.
     */
    public ArrayList toArrayList(){
    	al=XMLToAl(doc);
    	return al;
    }
    /**
     * Returns null, after printing the stack trace, if building the DOM fails.
     */
    public org.w3c.dom.Document toXML(){
    	org.w3c.dom.Document w3cDoc=null;
    	try{
	    	w3cDoc=jDomDocToW3cDoc(doc);
	    }catch(Exception e){e.printStackTrace();}
	    return w3cDoc;
    }
    public String toString(){
		String content="";
		try{
			// Indents with five spaces and turns on newlines; the GBK encoding is the one the
			// output names.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content=outputter.outputString(doc);
	    }catch(Exception e){e.printStackTrace();}
    	return content;
    }
    /**
     * Counts only ITEM children of the root; the indexed getters and setters below use this as
     * their bound.
     */
    public int getSize(){
		return doc.getRootElement().getChildren(ITEM).size();
    }
    /**
     * Out-of-range indexes give an empty string, e.g. index 3 when getSize is 3; an ITEM without
     * this child gives null, from JDOM's getChildText.
     */
    public String getRcvqueueid(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("RCVQUEUEID");
		}
		return field;
    }
    /**
     * Out-of-range indexes do nothing; after the edit the cached list is rebuilt so that it
     * matches the tree.
     */
    public void setRcvqueueid(int index,String value){
		if(index>=0&&index<this.getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("RCVQUEUEID").setText(value);
			al=XMLToAl(doc);
		}
    }
    public String getQueueobjdesc(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("QUEUEOBJDESC");
		}
		return field;
    }
    public void setQueueobjdesc(int index,String value){
		if(index>=0&&index<this.getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("QUEUEOBJDESC").setText(value);
			al=XMLToAl(doc);
		}
    }
    public String getRcvtime(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("RCVTIME");
		}
		return field;
    }
    public void setRcvtime(int index,String value){
		if(index>=0&&index<this.getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("RCVTIME").setText(value);
			al=XMLToAl(doc);
		}
    }
    public String getFromaddrcd(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("FROMADDRCD");
		}
		return field;
    }
    public void setFromaddrcd(int index,String value){
		if(index>=0&&index<this.getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FROMADDRCD").setText(value);
			al=XMLToAl(doc);
		}
    }
    public String getToaddrcd(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("TOADDRCD");
		}
		return field;
    }
    public void setToaddrcd(int index,String value){
		if(index>=0&&index<this.getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("TOADDRCD").setText(value);
			al=XMLToAl(doc);
		}
    }
    /**
     * Turns each ITEM into an RvcqueueForm in document order; a missing child leaves that property
     * null.
     */
    private ArrayList XMLToAl(Document tempDoc){
    	ArrayList tempAl=new ArrayList();
		List items=tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator=items.iterator();
		for(;iterator.hasNext();){
			Element item=(Element)iterator.next();
			RvcqueueForm form=new RvcqueueForm();
			form.setRcvqueueid(item.getChildText("RCVQUEUEID"));
			form.setQueueobjdesc(item.getChildText("QUEUEOBJDESC"));
			form.setRcvtime(item.getChildText("RCVTIME"));
			form.setFromaddrcd(item.getChildText("FROMADDRCD"));
			form.setToaddrcd(item.getChildText("TOADDRCD"));
			tempAl.add(form);
		}
		return tempAl;
    }
    /**
     * Writes the five children in a fixed order, RCVQUEUEID first and TOADDRCD last, for each form
     * in list order.
     */
    private Document altoXML(ArrayList tempAl){
    	Document tempDoc=new Document();
        Element root=new Element("RVCQUEUE");
    	for(int i=0;i<tempAl.size();i++){
        	Element item=new Element(ITEM);
			RvcqueueForm form=(RvcqueueForm)tempAl.get(i);
			Element rcvqueueid=new Element("RCVQUEUEID");
			rcvqueueid.setText(form.getRcvqueueid());
			item.addContent(rcvqueueid);
			Element queueobjdesc=new Element("QUEUEOBJDESC");
			queueobjdesc.setText(form.getQueueobjdesc());
			item.addContent(queueobjdesc);
			Element rcvtime=new Element("RCVTIME");
			rcvtime.setText(form.getRcvtime());
			item.addContent(rcvtime);
			Element fromaddrcd=new Element("FROMADDRCD");
			fromaddrcd.setText(form.getFromaddrcd());
			item.addContent(fromaddrcd);
			Element toaddrcd=new Element("TOADDRCD");
			toaddrcd.setText(form.getToaddrcd());
			item.addContent(toaddrcd);
	    	root.addContent(item);
        }
    	tempDoc.setRootElement(root);
    	return tempDoc;
    }
    public void validate(Document jdom) throws RvcqueueXMLFormException{
    }
    /**
     * Compiles the schema again on every call and validates the whole DOM against it; any problem,
     * including a missing schema resource, is rethrown as RvcqueueXMLFormException.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws RvcqueueXMLFormException{
    	try{
    		// The schema is read on every call as a resource from this class's package.
    		String schemaFile="rvcqueueSchema.xsd";
    		String strLang="http://www.w3.org/2001/XMLSchema";
	    	SchemaFactory factory=SchemaFactory.newInstance(strLang);
	    	// Resolved relative to this class's package on the classpath.
	    	InputStream isSchema = new RvcqueueXMLForm().getClass().getResourceAsStream(schemaFile);
	    	if (isSchema == null) {
	    		throw new FileNotFoundException(schemaFile);
	    	}
	    	StreamSource streamSource=new StreamSource(isSchema);
	    	Schema schema;
	    	try {
	    		schema = factory.newSchema(streamSource);
	    	} finally {
	    		isSchema.close();
	    	}
	    	Validator validator=schema.newValidator();
	    	DOMSource source=new DOMSource(w3cDoc);
	    	validator.validate(source);
    	}catch(Exception e){
    		throw new RvcqueueXMLFormException("验证失败:传入的XML文档,必须通过schema文件rvcqueue.xsd的有效验证!\n"+e.getMessage());}
    }
    /**
     * An empty list passes; a null list fails on size() and is reported with the same message.
     */
    public void validate(ArrayList tempAl)throws RvcqueueXMLFormException{
    	try{
    		// the cast fails if an element is not a RvcqueueForm
	    	for(int i=0;i<tempAl.size();i++){
				RvcqueueForm form=(RvcqueueForm)tempAl.get(i);
			}
    	}catch(Exception e){
    		throw new RvcqueueXMLFormException("验证失败:传入的列表数据,只能包含RvcqueueForm!");}
    }
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)throws RvcqueueXMLFormException{
		Document tempDoc=new Document();
		Element root=new Element("RVCQUEUE");
		// Finds ITEM elements at any depth, in document order, not only the root's direct
		// children.
		org.w3c.dom.NodeList itemList=w3cDocument.getElementsByTagName(ITEM);
		for(int i=0;i<itemList.getLength();i++){
			Element item=new Element(ITEM);
			org.w3c.dom.NodeList nodelist=itemList.item(i).getChildNodes();
			// Copies only child elements with one of the five known names, keeping their source
			// order; whitespace text and unknown elements are dropped.
			for(int j=0;j<nodelist.getLength();j++){
				org.w3c.dom.Node node=nodelist.item(j);
				if(node.getNodeName().equals("RCVQUEUEID")){
					Element rcvqueueid=new Element("RCVQUEUEID");
					rcvqueueid.setText(node.getTextContent());
					item.addContent(rcvqueueid);
				}
				if(node.getNodeName().equals("QUEUEOBJDESC")){
					Element queueobjdesc=new Element("QUEUEOBJDESC");
					queueobjdesc.setText(node.getTextContent());
					item.addContent(queueobjdesc);
				}
				if(node.getNodeName().equals("RCVTIME")){
					Element rcvtime=new Element("RCVTIME");
					rcvtime.setText(node.getTextContent());
					item.addContent(rcvtime);
				}
				if(node.getNodeName().equals("FROMADDRCD")){
					Element fromaddrcd=new Element("FROMADDRCD");
					fromaddrcd.setText(node.getTextContent());
					item.addContent(fromaddrcd);
				}
				if(node.getNodeName().equals("TOADDRCD")){
					Element toaddrcd=new Element("TOADDRCD");
					toaddrcd.setText(node.getTextContent());
					item.addContent(toaddrcd);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
    }
    /**
     * Always emits all five children for each ITEM in a fixed order, even when the JDOM item lacks
     * some of them.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)throws RvcqueueXMLFormException{
    	org.w3c.dom.Document w3cDoc=null;
    	org.w3c.dom.Element root=null;
    	org.w3c.dom.Element w3cItem=null;
    	javax.xml.parsers.DocumentBuilderFactory factory=null;
    	javax.xml.parsers.DocumentBuilder builder=null;
        try{
        	factory=javax.xml.parsers.DocumentBuilderFactory.newInstance();
            builder=factory.newDocumentBuilder();
            w3cDoc=builder.newDocument();
            root=w3cDoc.createElement("RVCQUEUE");
            List items=tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator=items.iterator();
            for(;iterator.hasNext();){
                Element item=(Element)iterator.next();
       			w3cItem=w3cDoc.createElement(ITEM);

				org.w3c.dom.Element rcvqueueid=w3cDoc.createElement("RCVQUEUEID");
           		rcvqueueid.appendChild(w3cDoc.createTextNode(item.getChildText("RCVQUEUEID")));
	            w3cItem.appendChild(rcvqueueid);

				org.w3c.dom.Element queueobjdesc=w3cDoc.createElement("QUEUEOBJDESC");
           		queueobjdesc.appendChild(w3cDoc.createTextNode(item.getChildText("QUEUEOBJDESC")));
	            w3cItem.appendChild(queueobjdesc);

				org.w3c.dom.Element rcvtime=w3cDoc.createElement("RCVTIME");
           		rcvtime.appendChild(w3cDoc.createTextNode(item.getChildText("RCVTIME")));
	            w3cItem.appendChild(rcvtime);

				org.w3c.dom.Element fromaddrcd=w3cDoc.createElement("FROMADDRCD");
           		fromaddrcd.appendChild(w3cDoc.createTextNode(item.getChildText("FROMADDRCD")));
	            w3cItem.appendChild(fromaddrcd);

				org.w3c.dom.Element toaddrcd=w3cDoc.createElement("TOADDRCD");
           		toaddrcd.appendChild(w3cDoc.createTextNode(item.getChildText("TOADDRCD")));
	            w3cItem.appendChild(toaddrcd);

       			root.appendChild(w3cItem);
       		}
			w3cDoc.appendChild(root);
			return w3cDoc;
        }catch(Exception e){
        	// Keeps only the cause's message.
        	throw new RvcqueueXMLFormException(e.getMessage());}
    }
    /**
     * Returns the live working tree, so changes made through it are seen by every getter and
     * exporter here.
     */
    public Document toJDOM(){
    	return doc;
    }
}
