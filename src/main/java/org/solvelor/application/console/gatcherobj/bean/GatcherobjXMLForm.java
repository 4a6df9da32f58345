/*
 * Converts Gatcherobj records between a list of GatcherobjForm objects, a JDOM document, a W3C DOM
 * document and an XML input stream. The XML uses a GATCHEROBJ root with one ITEM per record, each
 * holding CARD_ID, RCDSTAT and SOURCEID. The JDOM document in doc is what every getter and setter
 * reads, and the list in al is rebuilt from it by toArrayList and by each indexed setter. W3C
 * input, given directly or parsed from a stream, is checked against an XML schema resource before
 * being copied into JDOM, and toXML copies back the other way.
 */
package org.solvelor.application.console.gatcherobj.bean;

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

public class GatcherobjXMLForm {
	// The list of forms represented by the XML
	private ArrayList al = null; 
	
	// the jdom doc
	private Document doc = null;
	
	private static final String ITEM = "ITEM";
	
	/**
	 * Starts with an empty GATCHEROBJ root, so getSize is 0 and toArrayList returns an empty list.
	 */
	public GatcherobjXMLForm(){
		al = new ArrayList();
		doc = new Document(new Element("GATCHEROBJ"));
	}
	
	/**
	 * The given JDOM document is kept as is, not copied. al stays null until toArrayList or a
	 * setter runs.
	 */
	public GatcherobjXMLForm(Document jdom) throws GatcherobjXMLFormException {
		validate(jdom);
		this.doc = jdom;
	}
	
	/**
	 * Each list element must be a GatcherobjForm, or the cast in altoXML throws
	 * ClassCastException.
	 */
	public GatcherobjXMLForm(ArrayList al) throws GatcherobjXMLFormException {
		validate(al);
		this.al = al;
		this.doc = altoXML(al);
	}

	/**
	 * Schema validation runs first, so an invalid document raises GatcherobjXMLFormException and
	 * doc is never set.
	 */
	public GatcherobjXMLForm(org.w3c.dom.Document w3cDoc) throws GatcherobjXMLFormException {
		validate(w3cDoc);
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}

	public GatcherobjXMLForm(InputStream inputStream) throws GatcherobjXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();    
			// Namespace awareness and the entity settings below are applied before
			// newDocumentBuilder, since the builder takes its configuration from the factory at
			// that point.
			domfac.setNamespaceAware(true);
			// do not resolve external entities
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setXIncludeAware(false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();    
			// Parsing, schema checking and conversion run in that order. A parse or validation
			// error surfaces as GatcherobjXMLFormException carrying the original text.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream); 
			validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			throw new GatcherobjXMLFormException(e);
		} catch (IOException e) {
			throw new GatcherobjXMLFormException(e);
		} catch (SAXException e) {
			throw new GatcherobjXMLFormException(e);
		}
	}
	
	public ArrayList toArrayList(){
		// Rebuilt from doc on every call, so edits made through the document from toJDOM are
		// reflected. Each call returns a new list.
		al = XMLToAl(doc);
		return al;
	}
	
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
        try {
			// On conversion failure the stack trace is printed and null is returned instead of an
			// exception.
			w3cDoc = jDomDocToW3cDoc(this.doc);
		} catch (GatcherobjXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}
	
	@Override
	public String toString(){
		// Indents with five spaces, puts elements on new lines, and declares GBK as the output
		// encoding.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}

	// --------Bean get & set -----------------
	
	public int getSize() {
	    // Only direct ITEM children of the root are counted.
	    return doc.getRootElement().getChildren(ITEM).size();
	}
	
	public String getCardId(int index){
		String field = "";
		// An out-of-range index gives "", while an in-range item without a CARD_ID child gives
		// null from getChildText. The other indexed getters behave the same way.
		if(index >=0 &&index < getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CARD_ID");
		}
		return field;
	}
	
	public void setCardId(int index, String value){
		// Out-of-range indexes are ignored. In range, the CARD_ID child must exist, otherwise
		// getChild returns null and setText throws NullPointerException. al is rebuilt after each
		// change, as in the other setters.
		if(index >=0 &&index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CARD_ID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
	public String getRcdstat(int index){
		String field = "";
		if(index >=0 &&index < getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("RCDSTAT");
		}
		return field;
	}
	
	public void setRcdstat(int index, String value){
		if(index >=0 &&index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("RCDSTAT").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
	public String getSourceid(int index){
		String field = "";
		if(index >=0 &&index < getSize()) {
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SOURCEID");
		}
		return field;
	}
	
	public void setSourceid(int index, String value){
		if(index >=0 &&index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("SOURCEID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
	
	// --------private methods----------------------
	
	private ArrayList XMLToAl(Document tempDoc){
		// Each ITEM becomes a new GatcherobjForm in document order. A missing child element leaves
		// that field null in the bean.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		for (Iterator iterator = items.iterator();iterator.hasNext();) {
			Element item = (Element) iterator.next();
			GatcherobjForm form = new GatcherobjForm();
					form.setCardId(item.getChildText("CARD_ID"));
					form.setRcdstat(item.getChildText("RCDSTAT"));
					form.setSourceid(item.getChildText("SOURCEID"));
			tempAl.add(form);
		}
		return tempAl;
	}
	
	private Document altoXML(ArrayList tempAl){
		// Values are read through the form getters, so they pass through format before being
		// written. An empty list yields a GATCHEROBJ root with no ITEM children.
		Document tempDoc = new Document();
		Element root = new Element("GATCHEROBJ");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			GatcherobjForm form = (GatcherobjForm) tempAl.get(i);
			
			Element cardid = new Element("CARD_ID");
			cardid.setText(form.getCardId());
			item.addContent(cardid);
			
			Element rcdstat = new Element("RCDSTAT");
			rcdstat.setText(form.getRcdstat());
			item.addContent(rcdstat);
			
			Element sourceid = new Element("SOURCEID");
			sourceid.setText(form.getSourceid());
			item.addContent(sourceid);
			
			root.addContent(item);
		}
		
	    tempDoc.setRootElement(root);
		return tempDoc;
	}
	
	public void validate(Document jdom) throws GatcherobjXMLFormException {
	}
	public void validate(org.w3c.dom.Document w3cDoc) throws GatcherobjXMLFormException {
		try {
			// The schema is read as a resource from this class's package.
			
		    String schemaFile  = "gatcherobjSchema.xsd";

		    // create the schema factory
	        String strLang = "http://www.w3.org/2001/XMLSchema";
	        SchemaFactory factory = SchemaFactory.newInstance(strLang);
	        
	        // The schema name is resolved relative to this class's package; the new instance only
	        // supplies the Class object. A missing resource becomes FileNotFoundException and is
	        // wrapped like the other errors.
	        InputStream isSchema = new GatcherobjXMLForm().getClass().getResourceAsStream(schemaFile);
	        if (isSchema == null) {
	        	throw new FileNotFoundException(schemaFile);
	        }
	        StreamSource streamSource = new StreamSource(isSchema);

	        // validate the DOM document against the schema
	        Schema schema;
	        // The schema stream is closed once the schema is compiled, even if compilation throws.
	        try {
	        	schema = factory.newSchema(streamSource);
	        } finally {
	        	isSchema.close();
	        }
	        Validator validator = schema.newValidator();
	        DOMSource source = new DOMSource(w3cDoc);
	        // An invalid document makes validate throw SAXException, which is wrapped as
	        // GatcherobjXMLFormException.
	        validator.validate(source);
		}catch(FileNotFoundException e){
			throw new GatcherobjXMLFormException(e);
		}catch(SAXException e){
			throw new GatcherobjXMLFormException(e);
		}catch(IOException e){
			throw new GatcherobjXMLFormException(e);
		}
	}
	
	public void validate(ArrayList tempAl) throws GatcherobjXMLFormException {
		for (int i = 0; i < tempAl.size(); i++) {
			GatcherobjForm form = (GatcherobjForm) tempAl.get(i);
		}
	}
	
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws GatcherobjXMLFormException {
		Document tempDoc = new Document();
		//create a rootElement
        Element root = new Element("GATCHEROBJ");
        // getElementsByTagName finds ITEM elements at any depth, in document order. The new root
        // is always named GATCHEROBJ, whatever the source root was called.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
        	Element item = new Element(ITEM);
        	NodeList nodelist = itemList.item(i).getChildNodes();
        	// Only direct children named CARD_ID, RCDSTAT or SOURCEID are copied, in the order
        	// they appear. Other nodes, including whitespace text, are dropped, and getTextContent
        	// joins all text beneath each copied child.
        	for (int j = 0; j < nodelist.getLength(); j++) {
        		Node node = nodelist.item(j);
                if (node.getNodeName().equals("CARD_ID")) {
                	Element card_id = new Element("CARD_ID");
                	card_id.setText(node.getTextContent());
                	item.addContent(card_id);
                }
                if (node.getNodeName().equals("RCDSTAT")) {
                	Element rcdstat = new Element("RCDSTAT");
                	rcdstat.setText(node.getTextContent());
                	item.addContent(rcdstat);
                }
                if (node.getNodeName().equals("SOURCEID")) {
                	Element sourceid = new Element("SOURCEID");
                	sourceid.setText(node.getTextContent());
                	item.addContent(sourceid);
                }
        	}
        	root.addContent(item);
        }

        tempDoc.setRootElement(root);	
		return tempDoc;
	}
	
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws GatcherobjXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
        try {
        	//create a DocumentBuilderFactory
    	    factory = DocumentBuilderFactory.newInstance();
    		//create a DocumentBuilder
    		builder = factory.newDocumentBuilder();
    		//create a W3C.dom.Document
    		w3cDoc = builder.newDocument();
    		//create a rootElement
            root = w3cDoc.createElement("GATCHEROBJ");
            // Every output ITEM gets the three children in the fixed order CARD_ID, RCDSTAT,
            // SOURCEID, each with a fresh text node.
            List items = tempDoc.getRootElement().getChildren(ITEM);
    		for (Iterator iterator = items.iterator();iterator.hasNext();) {
    			Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);
                
                org.w3c.dom.Element card_id = w3cDoc.createElement("CARD_ID");
                card_id.appendChild(w3cDoc.createTextNode(item.getChildText("CARD_ID")));
                w3cItem.appendChild(card_id);
                org.w3c.dom.Element rcdstat = w3cDoc.createElement("RCDSTAT");
                rcdstat.appendChild(w3cDoc.createTextNode(item.getChildText("RCDSTAT")));
                w3cItem.appendChild(rcdstat);
                org.w3c.dom.Element sourceid = w3cDoc.createElement("SOURCEID");
                sourceid.appendChild(w3cDoc.createTextNode(item.getChildText("SOURCEID")));
                w3cItem.appendChild(sourceid);
                
                root.appendChild(w3cItem);
    		}

    		//append the root element to document
    		w3cDoc.appendChild(root);
		} catch (ParserConfigurationException e) {
			throw new GatcherobjXMLFormException(e);
		}
		return w3cDoc;
	}
	
	/**
	 * Returns the held document itself, so changes made to it show up in later getter calls and
	 * toArrayList.
	 */
	public Document toJDOM(){
		return this.doc;
	}
}
