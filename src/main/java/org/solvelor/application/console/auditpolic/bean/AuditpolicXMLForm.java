/*
 * Converts a list of audit policy records between three forms: a JDOM document with an AUDITPOLIC
 * root and one ITEM child per record, a W3C DOM document, and an ArrayList of AuditpolicForm
 * objects. The JDOM document held in doc is the working copy. Every constructor fills it, the
 * indexed getters and setters read and edit its ITEM children directly, and toXML, toString and
 * toArrayList derive their output from it. Input from a stream or a W3C document is checked
 * against an XML schema and then copied, field by field, into a new JDOM tree. The list field al
 * is a derived copy that toArrayList and each indexed setter rebuild from doc.
 */
package org.solvelor.application.console.auditpolic.bean;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.XMLConstants;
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

public class AuditpolicXMLForm{
	
	/**
	 * Cached list of AuditpolicForm objects built from doc. It stays null after the JDOM, W3C and
	 * stream constructors until toArrayList or an indexed setter rebuilds it.
	 */
	private ArrayList al =null;
	private Document doc =null;
	/**
	 * Tag name of one record element; getSize, the indexed accessors and every conversion look
	 * items up by this name.
	 */
	private static final String ITEM = "ITEM";
	
	public AuditpolicXMLForm(){		
	    // Starts with an empty AUDITPOLIC root and an empty list, so getSize returns 0 and every
	    // indexed getter returns the empty string.
	    this.al = new ArrayList();
        this.doc = new Document(new Element("AUDITPOLIC"));
	}
	
	public AuditpolicXMLForm(Document jdom)throws AuditpolicXMLFormException{	
		// validate for JDOM returns at once, so any document shape is accepted here.
		validate(jdom);
        // The document is stored as given, not copied, so edits made through the indexed setters
        // also change the caller's tree.
        this.doc = jdom;
	}
	
	public AuditpolicXMLForm(ArrayList al)throws AuditpolicXMLFormException{	
	    // Each element must be an AuditpolicForm, and that is checked before the list is used.
	    validate(al);
		// al keeps the caller's own list object, while doc is a new tree built from the form
		// getters. The first indexed setter then replaces al with a freshly built list.
		this.al = al;	
        this.doc = altoXML(al);
	}
	
    // 从W3C文档构建,内部转换为JDOM文档
    public AuditpolicXMLForm(org.w3c.dom.Document w3cDoc)throws AuditpolicXMLFormException{
        // Schema validation runs on the W3C tree first, so a document that fails it never reaches
        // the conversion and doc stays unset.
        validate(w3cDoc); 
        this.doc = w3cDocToJDomDoc(w3cDoc);
    }

    public AuditpolicXMLForm(InputStream inputStream)throws AuditpolicXMLFormException{ 
        try {
            DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance(); 
            // Namespace awareness lets the schema validator below resolve element namespaces in
            // the parsed tree.
            domfac.setNamespaceAware(true);
            // External general and parameter entities are disabled, and an external DTD named in
            // the input is not loaded.
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder=domfac.newDocumentBuilder(); 
            // Parsing, validation and conversion happen in that order, and the first failure stops
            // the rest.
            org.w3c.dom.Document xmlDocument = dombuilder.parse(inputStream); 
            
            validate(xmlDocument); 
            
            this.doc =w3cDocToJDomDoc(xmlDocument); 
            
        } catch (Exception e) {
            throw new AuditpolicXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
        }        
    }
	
	public ArrayList toArrayList(){
		// The list is rebuilt from doc on every call, so it reflects edits made through the
		// indexed setters or on the tree returned by toJDOM. The same list object is also kept as
		// al.
		this.al = XMLToAl(this.doc);
        return this.al;
    }
	
    public org.w3c.dom.Document toXML(){
        org.w3c.dom.Document w3cDoc =null;
        try{
            w3cDoc =  jDomDocToW3cDoc(this.doc);
        }catch(Exception e){
            // On a conversion error the trace is printed and null is returned instead of an
            // exception, so callers must check the result.
            e.printStackTrace(); 
        }
        return w3cDoc; 
    }
    
    public Document toJDOM(){
        // Returns the live working tree, so changes made to it are seen by later getters, getSize
        // and conversions.
        return this.doc; 
    }
    
    public String toString(){
        String content = "";
        try{ 
        // Indents each level with five spaces and puts each element on its own line. GBK only sets
        // the encoding named in the XML declaration of the returned String.
        XMLOutputter outputter = new XMLOutputter("     ", true);  
        outputter.setEncoding("GBK"); 
        content = outputter.outputString(this.doc);
        }catch(Exception e){
            // On failure the empty string set at the start is returned.
            e.printStackTrace(); 
        }
        return content;
    }

    public int getSize(){
        // Counts only the direct ITEM children of the root and recomputes the count on each call.
        // The indexed accessors use it as their exclusive upper bound.
        return doc.getRootElement().getChildren(ITEM).size();
    }

	public String getApid(int index){
	    String field ="";
        // An index outside 0 to size-1 returns the empty string instead of throwing; with three
        // items, both 3 and -1 give the empty string.
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        // If the item has no APID child, getChildText returns null, not the empty string.
	        field = item.getChildText("APID");
        }
	    return field;
	}
	
    public void setApid(int index, String value){
        // Out-of-range indexes are ignored without any signal, and the item must already contain
        // an APID child for its text to be replaced.
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("APID").setText(value);
            // Rebuilding the whole list after each edit keeps al in step with doc, at a cost that
            // grows with the number of items.
            this.al =this.XMLToAl(doc); 
        }
    }

	public String getApname(int index){
	    String field ="";
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        field = item.getChildText("APNAME");
        }
	    return field;
	}
	
    public void setApname(int index, String value){
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("APNAME").setText(value);
            this.al =this.XMLToAl(doc); 
        }
    }

	public String getBegintime(int index){
	    String field ="";
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        field = item.getChildText("BEGINTIME");
        }
	    return field;
	}
	
    public void setBegintime(int index, String value){
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("BEGINTIME").setText(value);
            this.al =this.XMLToAl(doc); 
        }
    }

	public String getEndtime(int index){
	    String field ="";
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        field = item.getChildText("ENDTIME");
        }
	    return field;
	}
	
    public void setEndtime(int index, String value){
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ENDTIME").setText(value);
            this.al =this.XMLToAl(doc); 
        }
    }

	public String getEnabled(int index){
	    String field ="";
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        field = item.getChildText("ENABLED");
        }
	    return field;
	}
	
    public void setEnabled(int index, String value){
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ENABLED").setText(value);
            this.al =this.XMLToAl(doc); 
        }
    }

	public String getCrtoperid(int index){
	    String field ="";
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        field = item.getChildText("CRTOPERID");
        }
	    return field;
	}
	
    public void setCrtoperid(int index, String value){
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CRTOPERID").setText(value);
            this.al =this.XMLToAl(doc); 
        }
    }

	public String getCrttime(int index){
	    String field ="";
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        field = item.getChildText("CRTTIME");
        }
	    return field;
	}
	
    public void setCrttime(int index, String value){
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CRTTIME").setText(value);
            this.al =this.XMLToAl(doc); 
        }
    }

	public String getMetadata(int index){
	    String field ="";
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        field = item.getChildText("METADATA");
        }
	    return field;
	}
	
    public void setMetadata(int index, String value){
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("METADATA").setText(value);
            this.al =this.XMLToAl(doc); 
        }
    }

	/**
	 * ENABLEDNAME holds the display label of the flag and is read and written independently of
	 * ENABLED.
	 */
	public String getEnabledName(int index){
	    String field ="";
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        field = item.getChildText("ENABLEDNAME");
        }
	    return field;
	}
	
    public void setEnabledName(int index, String value){
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ENABLEDNAME").setText(value);
            this.al =this.XMLToAl(doc); 
        }
    }

	public String getRealName(int index){
	    String field ="";
        if(index>=0&&index<getSize())
        {
	        Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
	        // The real name is stored under the USERNAME tag, the same tag that XMLToAl and both
	        // conversions use for it.
	        field = item.getChildText("USERNAME");
        }
	    return field;
	}
	
    public void setRealName(int index, String value){
        if(index>=0&&index<getSize()){ 
            Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
            // As with the other setters, the item must already have a USERNAME child, and the
            // cached list is rebuilt afterwards.
            item.getChild("USERNAME").setText(value);
            this.al =this.XMLToAl(doc); 
        }
    }
    
	private ArrayList XMLToAl(Document tempDoc)
	{
		// Builds one new AuditpolicForm per ITEM in document order and copies the ten child texts
		// through the form's setters. A missing child passes null to its setter, and a root with
		// no items yields an empty list.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
        
		for(Iterator iterator = items.iterator();iterator.hasNext();)
		{
	        Element item = (Element)iterator.next();
			AuditpolicForm form = new AuditpolicForm();
		    form.setApid(item.getChildText("APID"));
		    form.setApname(item.getChildText("APNAME"));
		    form.setBegintime(item.getChildText("BEGINTIME"));
		    form.setEndtime(item.getChildText("ENDTIME"));
		    form.setEnabled(item.getChildText("ENABLED"));
		    form.setCrtoperid(item.getChildText("CRTOPERID"));
		    form.setCrttime(item.getChildText("CRTTIME"));
		    form.setMetadata(item.getChildText("METADATA"));
		    form.setEnabledName(item.getChildText("ENABLEDNAME"));
		    // USERNAME feeds the form's real name, which mirrors the mapping that altoXML writes
		    // out.
		    form.setRealName(item.getChildText("USERNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}
	
	private Document altoXML(ArrayList tempAl)
    {
		// Writes every form as an ITEM with all ten children in a fixed order, taking each value
		// from a form getter, so the values pass through format on the way out.
		Document tempDoc = new Document();
        Element root= new Element("AUDITPOLIC");
        for(int i =0;i<tempAl.size();i++)
        {
            Element item = new Element(ITEM);
            AuditpolicForm form =(AuditpolicForm)tempAl.get(i);
            
		    Element apid = new Element("APID");
		    apid.setText(form.getApid());
		    item.addContent(apid);
		    Element apname = new Element("APNAME");
		    apname.setText(form.getApname());
		    item.addContent(apname);
		    Element begintime = new Element("BEGINTIME");
		    begintime.setText(form.getBegintime());
		    item.addContent(begintime);
		    Element endtime = new Element("ENDTIME");
		    endtime.setText(form.getEndtime());
		    item.addContent(endtime);
		    Element enabled = new Element("ENABLED");
		    enabled.setText(form.getEnabled());
		    item.addContent(enabled);
		    Element crtoperid = new Element("CRTOPERID");
		    crtoperid.setText(form.getCrtoperid());
		    item.addContent(crtoperid);
		    Element crttime = new Element("CRTTIME");
		    crttime.setText(form.getCrttime());
		    item.addContent(crttime);
		    Element metadata = new Element("METADATA");
		    metadata.setText(form.getMetadata());
		    item.addContent(metadata);
		    Element enabledname = new Element("ENABLEDNAME");
		    enabledname.setText(form.getEnabledName());
		    item.addContent(enabledname);
		    Element realname = new Element("USERNAME");
		    realname.setText(form.getRealName());
		    item.addContent(realname);
            
            root.addContent(item);
        }
        // The root is attached after the loop, so an empty list still gives a document with an
        // AUDITPOLIC root and no items.
        tempDoc.setRootElement(root);
        return tempDoc;
    }
    
	public void validate(org.w3c.dom.Document w3cDoc) throws AuditpolicXMLFormException
	{
        //validate w3cDoc
        try {
            // The schema is read as a resource from this class's package, so auditpolicSchema.xsd must
            // sit beside the class. It is read again on every call.
            String schemaFile = "auditpolicSchema.xsd";
            
            // Throws on the first schema violation the Validator reports, and any failure,
            // including a missing schema resource, is wrapped with the underlying message
            // appended.
            String strLang = XMLConstants.W3C_XML_SCHEMA_NS_URI;
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            InputStream isSchema = new AuditpolicXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource=new StreamSource(isSchema);
            Schema schema;
            try {
                // The schema stream is closed as soon as compilation finishes, whether or not it
                // succeeds.
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
            
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            // Returns normally when the document conforms and throws a SAXException otherwise,
            // which the catch below converts into the form exception.
            validator.validate(source);       
            
        } catch (Exception e) {
            throw new AuditpolicXMLFormException("验证失败:传入的XML文档,必须通过schema文件auditpolic.xsd的有效验证!\n"+e.getMessage());
        }  
	}
    
    public void validate(Document jdom)throws AuditpolicXMLFormException{ 
        // Performs no check, so the JDOM constructor accepts any document.
        return;
    }
    
    public void validate(ArrayList tempAl)throws AuditpolicXMLFormException
    {
        //validate arraylist
        try {
            // The cast is the check: a non-AuditpolicForm element raises ClassCastException, and a
            // null list raises NullPointerException, both reported below. A null element passes
            // the cast.
            for(int i =0;i<tempAl.size();i++)
            {
                AuditpolicForm form =(AuditpolicForm)tempAl.get(i);
            }
        } catch (Exception e) {
            throw new AuditpolicXMLFormException("验证失败:传入的列表数据,只能包含AuditpolicForm!");
        }
    }
    // JDOM与W3C文档之间的转换
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)throws AuditpolicXMLFormException{
        Document tempDoc = new Document();
        Element root= new Element("AUDITPOLIC");
        // getElementsByTagName finds ITEM elements at any depth in document order, not only
        // directly under the root, and each one becomes a top-level ITEM.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for(int i=0;i<itemList.getLength();i++){
            Element item = new Element(ITEM);
            NodeList nodelist=itemList.item(i).getChildNodes();
            // Only child nodes whose name equals one of the ten tags are copied, in the order they
            // appear. Whitespace text and other nodes are skipped, and a repeated tag is copied
            // each time it occurs.
            for(int j =0;j<nodelist.getLength();j++){
                Node node = nodelist.item(j);
                if(node.getNodeName().equals("APID")){
                    Element apid = new Element("APID");
                    // getTextContent joins all descendant text, so any markup nested inside a
                    // field is reduced to its text.
                    apid.setText(node.getTextContent());
                    item.addContent(apid);
                }
                if(node.getNodeName().equals("APNAME")){
                    Element apname = new Element("APNAME");
                    apname.setText(node.getTextContent());
                    item.addContent(apname);
                }
                if(node.getNodeName().equals("BEGINTIME")){
                    Element begintime = new Element("BEGINTIME");
                    begintime.setText(node.getTextContent());
                    item.addContent(begintime);
                }
                if(node.getNodeName().equals("ENDTIME")){
                    Element endtime = new Element("ENDTIME");
                    endtime.setText(node.getTextContent());
                    item.addContent(endtime);
                }
                if(node.getNodeName().equals("ENABLED")){
                    Element enabled = new Element("ENABLED");
                    enabled.setText(node.getTextContent());
                    item.addContent(enabled);
                }
                if(node.getNodeName().equals("CRTOPERID")){
                    Element crtoperid = new Element("CRTOPERID");
                    crtoperid.setText(node.getTextContent());
                    item.addContent(crtoperid);
                }
                if(node.getNodeName().equals("CRTTIME")){
                    Element crttime = new Element("CRTTIME");
                    crttime.setText(node.getTextContent());
                    item.addContent(crttime);
                }
                if(node.getNodeName().equals("METADATA")){
                    Element metadata = new Element("METADATA");
                    metadata.setText(node.getTextContent());
                    item.addContent(metadata);
                }
                if(node.getNodeName().equals("ENABLEDNAME")){
                    Element enabledname = new Element("ENABLEDNAME");
                    enabledname.setText(node.getTextContent());
                    item.addContent(enabledname);
                }
                if(node.getNodeName().equals("USERNAME")){
                    Element username = new Element("USERNAME");
                    username.setText(node.getTextContent());
                    item.addContent(username);
                }
            }
            // An ITEM with no recognised children is still added, with no content.
            root.addContent(item);
        }
        tempDoc.setRootElement(root); 
        return tempDoc;
    }
    
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)throws AuditpolicXMLFormException{
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem =null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try{
            // A default factory is used only to create an empty document, since nothing is parsed
            // here.
            factory = DocumentBuilderFactory.newInstance();
            builder =factory.newDocumentBuilder();
            w3cDoc = builder.newDocument(); 
            root = w3cDoc.createElement("AUDITPOLIC");
            
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for(Iterator iterator = items.iterator();iterator.hasNext();){
                // Each JDOM ITEM becomes a W3C ITEM with all ten children in a fixed order,
                // whatever order the source used.
                Element item = (Element)iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);
                
                org.w3c.dom.Element apid = w3cDoc.createElement("APID");
                // Values become plain text nodes, so characters such as < are escaped when the
                // document is serialised.
                apid.appendChild(w3cDoc.createTextNode(item.getChildText("APID")));
                w3cItem.appendChild(apid);
                org.w3c.dom.Element apname = w3cDoc.createElement("APNAME");
                apname.appendChild(w3cDoc.createTextNode(item.getChildText("APNAME")));
                w3cItem.appendChild(apname);
                org.w3c.dom.Element begintime = w3cDoc.createElement("BEGINTIME");
                begintime.appendChild(w3cDoc.createTextNode(item.getChildText("BEGINTIME")));
                w3cItem.appendChild(begintime);
                org.w3c.dom.Element endtime = w3cDoc.createElement("ENDTIME");
                endtime.appendChild(w3cDoc.createTextNode(item.getChildText("ENDTIME")));
                w3cItem.appendChild(endtime);
                org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
                enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
                w3cItem.appendChild(enabled);
                org.w3c.dom.Element crtoperid = w3cDoc.createElement("CRTOPERID");
                crtoperid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERID")));
                w3cItem.appendChild(crtoperid);
                org.w3c.dom.Element crttime = w3cDoc.createElement("CRTTIME");
                crttime.appendChild(w3cDoc.createTextNode(item.getChildText("CRTTIME")));
                w3cItem.appendChild(crttime);
                org.w3c.dom.Element metadata = w3cDoc.createElement("METADATA");
                metadata.appendChild(w3cDoc.createTextNode(item.getChildText("METADATA")));
                w3cItem.appendChild(metadata);
                org.w3c.dom.Element enabledname = w3cDoc.createElement("ENABLEDNAME");
                enabledname.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLEDNAME")));
                w3cItem.appendChild(enabledname);
                org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
                username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
                w3cItem.appendChild(username);
                
                root.appendChild(w3cItem);
            }
            // The root is attached only after every item is built, and the catch rethrows with
            // only the original message.
            w3cDoc.appendChild(root);  
            
        }catch(Exception e){
            throw new AuditpolicXMLFormException(e.getMessage());
        }
        return w3cDoc;
    } 
}
