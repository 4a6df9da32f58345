/*
 * Converts single-chart records between a JDOM tree, a W3C DOM document, an XML stream and a list
 * of ChartSingleForm objects. The JDOM document in doc is the master copy: a CHARTSINGLE root
 * holding ITEM elements, each with CNT, SUBQRYSTR, ID and NAME children. Every constructor fills
 * doc after validating its input, and the indexed getters and setters work on doc directly. The al
 * list is a derived copy rebuilt by toArrayList and by each setter; the JDOM, W3C and stream
 * constructors leave it null until then.
 */
package org.solvelor.application.chart.chartsingle.bean;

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

public class ChartSingleXMLForm {
    /**
     * Cached list view of doc. Edits made through toJDOM leave it stale until toArrayList or a
     * setter rebuilds it.
     */
    private ArrayList al = null;
    private Document doc = null;
    private static final String ITEM = "ITEM";
    public ChartSingleXMLForm() {
    	al = new ArrayList();
    	doc = new Document(new Element("CHARTSINGLE"));
    }
    /**
     * Keeps the given document itself rather than a copy, and its validate overload makes no
     * checks, so any root and content are accepted.
     */
    public ChartSingleXMLForm(Document jdom)throws ChartSingleXMLFormException {
    	validate(jdom);
    	doc = jdom;
    }
    /**
     * The list is stored as given and converted to JDOM once; later changes to the list object do
     * not reach doc.
     */
    public ChartSingleXMLForm(ArrayList al) throws ChartSingleXMLFormException {
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }
    public ChartSingleXMLForm(org.w3c.dom.Document w3cDoc) throws ChartSingleXMLFormException {
    	validate(w3cDoc);
    	// Conversion rebuilds the tree from ITEM elements only, so no other content of the source
    	// document is kept.
    	doc = w3cDocToJDomDoc(w3cDoc);
    }
    public ChartSingleXMLForm(InputStream inputStream) throws ChartSingleXMLFormException {
    	try{
    		DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
    		domfac.setNamespaceAware(true);
    		// keep external entities and DTDs out of the parsed input
    		domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    		domfac.setExpandEntityReferences(false);
    		DocumentBuilder dombuilder = domfac.newDocumentBuilder();
    		org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
    		validate(w3cDoc);
    		doc = w3cDocToJDomDoc(w3cDoc);
    	}catch(ParserConfigurationException e){
    		throw new ChartSingleXMLFormException(e);
    	}catch(IOException e){
    		throw new ChartSingleXMLFormException(e);
    	}catch(SAXException e){
    		throw new ChartSingleXMLFormException(e);
    	}
    }
    public ArrayList toArrayList() {
        al = XMLToAl(doc);
        return al;
    }
    /**
     * On a parser configuration failure the stack trace is printed and null is returned instead of
     * an exception.
     */
    public org.w3c.dom.Document toXML() {
    	org.w3c.dom.Document w3cDoc = null;
    	try{
    		w3cDoc = jDomDocToW3cDoc(doc);
    	}catch(ChartSingleXMLFormException ex){
    		ex.printStackTrace();
    	}
        return w3cDoc;
    }
    public String toString() {
    	String content = "";
    	// Indents each level with five spaces and starts new lines; the XML declaration names GBK
    	// as the encoding, though the result is a Java String.
    	XMLOutputter outputter = new XMLOutputter("     ", true);
    	outputter.setEncoding("GBK");
    	return outputter.outputString(doc);
    }
    public int getSize(){
    	// Counts only the direct ITEM children of the root. The indexed accessors call this each
    	// time, so they see the current tree.
    	return doc.getRootElement().getChildren(ITEM).size();
    }
    public String getCnt(int index){
    	String field = "";
    	// An index outside 0 to size-1 gives an empty string; an item without a CNT child gives
    	// null from getChildText.
    	if(index >= 0 && index < this.getSize()){
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("CNT");
    	}
    	return field;
    }
    public void setCnt(int index,String value){
    	// Out-of-range indexes are ignored. The item must already have a CNT child, since getChild
    	// returns null otherwise, and the list cache is rebuilt after the edit. The other setters
    	// follow the same rules for their own child.
    	if(index >= 0 && index < this.getSize()){
    		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CNT").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    public String getSubqrystr(int index){
    	String field = "";
    	if(index >= 0 && index < this.getSize()){
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("SUBQRYSTR");
    	}
    	return field;
    }
    public void setSubqrystr(int index,String value){
    	if(index >= 0 && index < this.getSize()){
    		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("SUBQRYSTR").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    public String getId(int index){
    	String field = "";
    	if(index >= 0 && index < this.getSize()){
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("ID");
    	}
    	return field;
    }
    public void setId(int index,String value){
    	if(index >= 0 && index < this.getSize()){
    		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ID").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    public String getName(int index){
    	String field = "";
    	if(index >= 0 && index < this.getSize()){
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("NAME");
    	}
    	return field;
    }
    public void setName(int index,String value){
    	if(index >= 0 && index < this.getSize()){
    		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("NAME").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    /**
     * Builds one ChartSingleForm per ITEM in document order; a missing child element passes null
     * to the matching setter.
     */
    private ArrayList XMLToAl(Document tempDoc){
    	ArrayList tempAl = new ArrayList();
    	List items = tempDoc.getRootElement().getChildren(ITEM);
    	Iterator iterator = items.iterator();
    	while(iterator.hasNext()){
    		Element item = (Element)iterator.next();
    		ChartSingleForm form = new ChartSingleForm();
    			form.setCnt(item.getChildText("CNT"));
    			form.setSubqrystr(item.getChildText("SUBQRYSTR"));
    			form.setId(item.getChildText("ID"));
    			form.setName(item.getChildText("NAME"));
    		tempAl.add(form);
    	}
    	return tempAl;
    }
    /**
     * Each form value is read through its formatting getter. The four children are always written
     * in the order CNT, SUBQRYSTR, ID, NAME, giving the tree shape the other methods expect.
     */
    private Document altoXML(ArrayList tempAl){
    	Document tempDoc = new Document();
    	Element root = new Element("CHARTSINGLE");
    	for(int i=0;i<tempAl.size();i++){
    		Element item = new Element(ITEM);
    		ChartSingleForm form = (ChartSingleForm)tempAl.get(i);
    		Element cnt = new Element("CNT");
    			cnt.setText(form.getCnt());
    			item.addContent(cnt);
    		Element subqrystr = new Element("SUBQRYSTR");
    			subqrystr.setText(form.getSubqrystr());
    			item.addContent(subqrystr);
    		Element id = new Element("ID");
    			id.setText(form.getId());
    			item.addContent(id);
    		Element name = new Element("NAME");
    			name.setText(form.getName());
    			item.addContent(name);
    		root.addContent(item);
    	}
    	tempDoc.setRootElement(root);
    	return tempDoc;
    }
    /**
     * Makes no checks, so every JDOM document passes.
     */
    public void validate(Document jdom) throws ChartSingleXMLFormException {

    }
    public void validate(org.w3c.dom.Document w3cDoc) throws ChartSingleXMLFormException {
    	try {
    		// The relative name is resolved against this class's package on the class path. A
    		// missing resource is reported as a FileNotFoundException wrapped in
    		// ChartSingleXMLFormException.
    		String schemaFile = "chartsingleSchema.xsd";
    		String strLang = "http://www.w3.org/2001/XMLSchema";
    		SchemaFactory factory = SchemaFactory.newInstance(strLang);
    		InputStream isSchema = new ChartSingleXMLForm().getClass().getResourceAsStream(schemaFile);
    		if (isSchema == null) {
    			throw new FileNotFoundException(schemaFile);
    		}
    		Schema schema;
    		try {
    			StreamSource streamSource = new StreamSource(isSchema);
    			schema = factory.newSchema(streamSource);
    		} finally {
    			// The schema stream is closed once schema building ends, whether or not it
    			// succeeded.
    			isSchema.close();
    		}
    		Validator validator = schema.newValidator();
    		DOMSource source = new DOMSource(w3cDoc);
    		// A document that breaks the schema raises SAXException here, which is wrapped like
    		// the other failures.
    		validator.validate(source);
    	} catch (FileNotFoundException e) {
    		throw new ChartSingleXMLFormException(e);
    	} catch (SAXException e) {
    		throw new ChartSingleXMLFormException(e);
    	} catch (IOException e){
    		throw new ChartSingleXMLFormException(e);
    	}
    }
    /**
     * A wrong entry type ends in a ClassCastException rather than a ChartSingleXMLFormException.
     */
    public void validate(ArrayList tempAl) throws ChartSingleXMLFormException {
    	for(int i=0;i<tempAl.size();i++){
    		// each entry must be a ChartSingleForm; no further checks are made
    		ChartSingleForm form = (ChartSingleForm)tempAl.get(i);
    	}
    }
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ChartSingleXMLFormException {
    	Document tempDoc = new Document();
    	Element root = new Element("CHARTSINGLE");
    	// getElementsByTagName finds ITEM elements at any depth, in document order, not only under
    	// the root. Every one of them becomes a root child of the new tree.
    	NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
    	for(int i=0;i<itemList.getLength();i++){
    		Element item = new Element(ITEM);
    		NodeList nodelist = itemList.item(i).getChildNodes();
    		for(int j=0;j<nodelist.getLength();j++){
    			// Only child nodes named exactly CNT, SUBQRYSTR, ID or NAME are copied, in source
    			// order. getTextContent includes the text of nested elements, and a repeated child
    			// is copied each time. After the namespace-aware stream parse, a prefixed name
    			// such as p:CNT does not match.
    			Node node = nodelist.item(j);
    			if(node.getNodeName().equals("CNT")){
    				Element cnt = new Element("CNT");
    					cnt.setText(node.getTextContent());
    					item.addContent(cnt);
    			}
    			if(node.getNodeName().equals("SUBQRYSTR")){
    				Element subqrystr = new Element("SUBQRYSTR");
    					subqrystr.setText(node.getTextContent());
    					item.addContent(subqrystr);
    			}
    			if(node.getNodeName().equals("ID")){
    				Element id = new Element("ID");
    					id.setText(node.getTextContent());
    					item.addContent(id);
    			}
    			if(node.getNodeName().equals("NAME")){
    				Element name = new Element("NAME");
    					name.setText(node.getTextContent());
    					item.addContent(name);
    			}
    		}
    		root.addContent(item);
    	}
    	tempDoc.setRootElement(root);
    	return tempDoc;
    }
    /**
     * Writes all four children for every ITEM in the fixed order, whether or not the JDOM item has
     * them; the factory here only builds a new document and parses nothing.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ChartSingleXMLFormException {
    	org.w3c.dom.Document w3cDoc = null;
    	org.w3c.dom.Element root = null,w3cItem = null;
    	DocumentBuilderFactory factory = null;
    	DocumentBuilder builder = null;
    	try{
    		factory = DocumentBuilderFactory.newInstance();
    		builder = factory.newDocumentBuilder();
    		w3cDoc = builder.newDocument();
    		root = w3cDoc.createElement("CHARTSINGLE");
    		List items = tempDoc.getRootElement().getChildren(ITEM);
    		Iterator iterator = items.iterator();
    		while(iterator.hasNext()){
    			Element item = (Element)iterator.next();
    			w3cItem = w3cDoc.createElement(ITEM);
    			org.w3c.dom.Element cnt = w3cDoc.createElement("CNT");
    				cnt.appendChild(w3cDoc.createTextNode(item.getChildText("CNT")));
    				w3cItem.appendChild(cnt);
    			org.w3c.dom.Element subqrystr = w3cDoc.createElement("SUBQRYSTR");
    				subqrystr.appendChild(w3cDoc.createTextNode(item.getChildText("SUBQRYSTR")));
    				w3cItem.appendChild(subqrystr);
    			org.w3c.dom.Element id = w3cDoc.createElement("ID");
    				id.appendChild(w3cDoc.createTextNode(item.getChildText("ID")));
    				w3cItem.appendChild(id);
    			org.w3c.dom.Element name = w3cDoc.createElement("NAME");
    				name.appendChild(w3cDoc.createTextNode(item.getChildText("NAME")));
    				w3cItem.appendChild(name);
    			root.appendChild(w3cItem);
    		}
    		w3cDoc.appendChild(root);
    	}catch(ParserConfigurationException e){
    		throw new ChartSingleXMLFormException(e);
    	}
    	return w3cDoc;
    }
    /**
     * Returns the live tree. Changes made through it show up in getSize and the indexed accessors
     * at once, but reach the list only when toArrayList is called.
     */
    public Document toJDOM(){
    	return doc;
    }
}
