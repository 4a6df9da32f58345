/*
 * Holds a list of records as a JDOM tree rooted at CODERELATIONWFDEFINE, where each ITEM child
 * carries twelve named text fields, and converts that list between a JDOM Document, a W3C DOM
 * Document, a parsed input stream and an ArrayList of CodeRelationWfDefineForm beans. The tree in
 * doc is the working copy: every indexed getter and setter reads or writes it by item position,
 * and each setter then rebuilds the cached bean list in al from it. W3C input, whether passed in
 * or parsed from a stream, is first checked against the bundled XSD and then copied into a fresh
 * JDOM tree. JDOM input is taken without checks, and list input only has its element types
 * checked. toXML, toString and toJDOM hand the tree back out in the three output forms.
 */
package org.solvelor.application.epb.coderelationwfdefine.bean;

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



public class CodeRelationWfDefineXMLForm {
	
	/**
	 * Cached bean list, rebuilt from doc by toArrayList and by every in-range setter; the JDOM,
	 * W3C and stream constructors leave it null until one of those runs.
	 */
	private ArrayList al = null;
	/**
	 * The records are the root's direct ITEM children, indexed from 0 in document order; all
	 * accessors go through this tree, not through al.
	 */
	private Document doc = null;
	private static final String ITEM = "ITEM";
	

	/**
	 * Starts with a root and no items, so getSize returns 0 and every indexed getter returns ""
	 * until items are added.
	 */
	public CodeRelationWfDefineXMLForm()
	{
		 al = new ArrayList();
		 doc = new Document(new Element("CODERELATIONWFDEFINE"));
	}
	
	/**
	 * The caller's Document is stored by reference, so later setters also change the caller's
	 * tree; validate for JDOM does nothing.
	 */
	public CodeRelationWfDefineXMLForm(Document jdom) throws CodeRelationWfDefineXMLFormException{
		validate(jdom);
		this.doc = jdom;
	}
	
	/**
	 * A non-form element makes validate throw ClassCastException rather than the checked
	 * exception. al keeps the caller's list only until the first setter replaces it with a rebuilt
	 * one.
	 */
	public CodeRelationWfDefineXMLForm(ArrayList al) throws CodeRelationWfDefineXMLFormException{
		validate(al);
		this.al = al;
		this.doc = altoXML(al);
	}
	
	/**
	 * Validation runs before conversion, so a document that fails the schema raises the exception
	 * and no tree is built.
	 */
	public CodeRelationWfDefineXMLForm(org.w3c.dom.Document w3cDoc) throws CodeRelationWfDefineXMLFormException{
		validate(w3cDoc);
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}
	
	public CodeRelationWfDefineXMLForm(InputStream inputStream) throws CodeRelationWfDefineXMLFormException{
		try{
			org.w3c.dom.Document w3cDoc = null;
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// do not resolve external entities or DTDs from the input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder dombuilder;
			dombuilder = domfac.newDocumentBuilder();
			// A malformed stream surfaces here as SAXException and is wrapped below like the other
			// failures.
			w3cDoc = dombuilder.parse(inputStream);	
			validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		}catch(ParserConfigurationException e){
			throw new CodeRelationWfDefineXMLFormException(e);
		}catch(IOException e){
			throw new CodeRelationWfDefineXMLFormException(e);
		}catch(SAXException e){
			throw new CodeRelationWfDefineXMLFormException(e);
		}
	}
	
	/**
	 * Builds new beans from doc on every call, so the list reflects the latest setter calls, but
	 * editing the returned beans does not change doc.
	 */
	public ArrayList toArrayList(){
		al = XMLToAl(this.doc);
		return al;
	}
	
	/**
	 * A new W3C document is built per call; if the parser cannot be configured, the stack trace is
	 * printed and null is returned instead of throwing.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (CodeRelationWfDefineXMLFormException e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}
	
	/**
	 * Indents each level with five spaces, puts newlines between elements, and declares GBK as the
	 * encoding in the produced text.
	 */
	public String toString(){
		XMLOutputter outputter = new XMLOutputter("     ",true);
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}
	
	public int getSize()
	{
		// Counts only the root's direct ITEM children, so other root children do not shift
		// indexes.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	
	/**
	 * An index outside 0..getSize()-1 returns ""; for example, with 3 items getCodeId(3) gives "".
	 * An in-range item lacking CODE_ID gives null, from JDOM's getChildText.
	 */
	public String getCodeId(int index)
    {
		String field = "";
		if ((index >= 0) && (index < getSize())){			
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CODE_ID");
			}
		return field;
    }
	
	/**
	 * An out-of-range index is ignored silently. In range, the item must already have a CODE_ID
	 * child, or getChild returns null and setText throws NullPointerException. A successful set
	 * rebuilds al.
	 */
	public void setCodeId(int index,String value)
    {
		if ((index >= 0) && (index < getSize()))
		{
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CODE_ID").setText(value);
            al = XMLToAl(doc);
		}
    }
    /**
     * Same range rule as getCodeId: "" out of range, null if the item has no DATA_ID child.
     */
    public String getDataId(int index)
    {
    	String field = "";
		if ((index >= 0) && (index < getSize())){			
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("DATA_ID");			
		}
		return field;
    }
    
    /**
     * Same rules as setCodeId: ignored out of range, requires an existing DATA_ID child, rebuilds
     * al.
     */
    public void setDataId(int index,String value)
	{
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("DATA_ID").setText(value);
    		al = XMLToAl(doc);
    	}
	}
    /**
     * Field text is returned as stored; nothing here parses it as a number.
     */
    public String getSequence(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("SEQUENCE");
		}
    	return field;
    }
    public void setSequence(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("SEQUENCE").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    /**
     * Reads the NAME child with the same range and missing-child results as getCodeId.
     */
    public String getName(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("NAME");
		}
    	return field;
    }
    public void setName(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("NAME").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    public String getValue(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("VALUE");
		}
    	return field;
    }
    /**
     * Replaces only VALUE's text content, then refreshes al from the whole tree.
     */
    public void setValue(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("VALUE").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    public String getCategoryName(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("CATEGORY_NAME");
		}
    	return field;
    }
    public void setCategoryName(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("CATEGORY_NAME").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    /**
     * The property name differs from the element: this reads CATEGORY_CD.
     */
    public String getCategoryCode(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("CATEGORY_CD");
		}
    	return field;
    }
    /**
     * Writes the CATEGORY_CD element, matching the getter's element name.
     */
    public void setCategoryCode(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("CATEGORY_CD").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    /**
     * ENABLED is kept as text; no boolean conversion happens here.
     */
    public String getEnabled(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("ENABLED");
		}
    	return field;
    }
    public void setEnabled(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("ENABLED").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    public String getWfcode(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("WFCODE");
		}
    	return field;
    }
    /**
     * Each setter rebuilds the full bean list, so n setter calls on m items create n×m beans.
     */
    public void setWfcode(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("WFCODE").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    public String getWfcomm(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("WFCOMM");
		}
    	return field;    	
    }
    public void setWfcomm(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("WFCOMM").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    /**
     * Reads WFID under the same rules as the other indexed getters.
     */
    public String getWfid(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("WFID");
		}
    	return field;
    }
    public void setWfid(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("WFID").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    public String getWfname(int index)
    {
    	String field ="";
    	if ((index >= 0) && (index < getSize())){    		
    			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    			field = item.getChildText("WFNAME");
		}
    	return field;
    }
    /**
     * Last of the setters; same range check, existing-child requirement and al refresh as
     * setCodeId.
     */
    public void setWfname(int index,String value)
    {
    	if ((index >= 0) && (index < getSize()))
    	{
    		Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("WFNAME").setText(value);
    		al = XMLToAl(doc);
    	}
    }
    /**
     * Makes one bean per ITEM in document order, copying all twelve child texts; a missing child
     * leaves that bean field null.
     */
    private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();

		Element item;
		CodeRelationWfDefineForm form =null;
		
		while(iterator.hasNext()){
			item = (Element)iterator.next();
			form = new CodeRelationWfDefineForm();
			form.setCodeId(item.getChildText("CODE_ID"));
			form.setDataId(item.getChildText("DATA_ID"));
			form.setSequence(item.getChildText("SEQUENCE"));
			form.setName(item.getChildText("NAME"));
			form.setValue(item.getChildText("VALUE"));
			form.setCategoryName(item.getChildText("CATEGORY_NAME"));
			form.setCategoryCode(item.getChildText("CATEGORY_CD"));
			form.setEnabled(item.getChildText("ENABLED"));
			form.setWfcode(item.getChildText("WFCODE"));
			form.setWfcomm(item.getChildText("WFCOMM"));
			form.setWfid(item.getChildText("WFID"));
			form.setWfname(item.getChildText("WFNAME"));
			tempAl.add(form);
		}
		return tempAl;
		
	}
	
	/**
	 * Writes all twelve children in a fixed order for every bean, so each ITEM built from a list
	 * is complete; an empty list yields a root with no items.
	 */
	private Document altoXML(ArrayList tempAl){
		CodeRelationWfDefineForm form = null;
		Document tempDoc = new Document();
		Element root = new Element("CODERELATIONWFDEFINE");
		for(int i = 0; i < tempAl.size(); i++){
			Element item = new Element(ITEM);
			form = (CodeRelationWfDefineForm)tempAl.get(i);
			
			Element codeid = new Element("CODE_ID");
			codeid.setText(form.getCodeId());
			item.addContent(codeid);

			Element dataid = new Element("DATA_ID");
			dataid.setText(form.getDataId());
			item.addContent(dataid);

			Element sequence = new Element("SEQUENCE");
			sequence.setText(form.getSequence());
			item.addContent(sequence);

			Element name = new Element("NAME");
			name.setText(form.getName());
			item.addContent(name);

			Element value = new Element("VALUE");
			value.setText(form.getValue());
			item.addContent(value);

			Element categoryname = new Element("CATEGORY_NAME");
			categoryname.setText(form.getCategoryName());
			item.addContent(categoryname);

			Element categorycode = new Element("CATEGORY_CD");
			categorycode.setText(form.getCategoryCode());
			item.addContent(categorycode);

			Element enabled = new Element("ENABLED");
			enabled.setText(form.getEnabled());
			item.addContent(enabled);

			Element wfcode = new Element("WFCODE");
			wfcode.setText(form.getWfcode());
			item.addContent(wfcode);

			Element wfcomm = new Element("WFCOMM");
			wfcomm.setText(form.getWfcomm());
			item.addContent(wfcomm);

			Element wfid = new Element("WFID");
			wfid.setText(form.getWfid());
			item.addContent(wfid);

			Element wfname = new Element("WFNAME");
			wfname.setText(form.getWfname());
			item.addContent(wfname);
			
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;	
		
	}
	
	
	
	/**
	 * No checks are made, so any JDOM tree is accepted, even one without ITEM children.
	 */
	public void validate(Document jdom) throws CodeRelationWfDefineXMLFormException {
		// JDOM documents are accepted without validation
	}
	/**
	 * Throws the form exception if the schema resource is missing or unreadable, or if the
	 * document does not conform to it.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws CodeRelationWfDefineXMLFormException {
		
		try{
			// The schema is loaded as a resource from this class's package, so it must be on the
			// class path beside the compiled class.
			String schemaFile = "coderelationwfdefineSchema.xsd";		
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A relative name resolves against this class's package.
			InputStream isSchema= CodeRelationWfDefineXMLForm.class.getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			Schema schema;
			try {
				StreamSource streamSource = new StreamSource(isSchema);
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// A nonconforming document makes validate throw SAXException, which is wrapped below.
			validator.validate(source);
		}catch(FileNotFoundException e){
			throw new CodeRelationWfDefineXMLFormException(e);
		}catch(SAXException e){
			throw new CodeRelationWfDefineXMLFormException(e);
		}catch(IOException e){
			throw new CodeRelationWfDefineXMLFormException(e);
		}
	}
	
	/**
	 * Only the cast is checked. A wrong type throws an unwrapped ClassCastException, and an empty
	 * list passes.
	 */
	public void validate(ArrayList tempAl) throws CodeRelationWfDefineXMLFormException {
		CodeRelationWfDefineForm form = null;
		// only checks that every element is a CodeRelationWfDefineForm
		for(int i = 0; i < tempAl.size(); i++){
			form = (CodeRelationWfDefineForm)tempAl.get(i);
		}
	}
	
	/**
	 * Rebuilds the records field by field: only child nodes whose name is one of the twelve field
	 * names are copied. Other nodes, including whitespace text, are dropped. Fields keep their
	 * source order, and a duplicated field is copied once for each occurrence.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws CodeRelationWfDefineXMLFormException{
		Document tempDoc = new Document();
		Element root = new Element("CODERELATIONWFDEFINE");		
    	// getElementsByTagName matches ITEM elements at any depth in document order, and the input
    	// root's name is not checked here.
    	NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for(int i = 0; i < itemList.getLength(); i++){
			Element item = new Element(ITEM);
			NodeList  nodelist = itemList.item(i).getChildNodes();
			for(int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if(node.getNodeName().equals("CODE_ID")){
					Element code_id = new Element("CODE_ID");
					// getTextContent joins the text of all descendants, so nested markup inside a
					// field is flattened to plain text.
					code_id.setText(node.getTextContent());
					item.addContent(code_id);
				}
				if(node.getNodeName().equals("DATA_ID")) {
					Element data_id = new Element("DATA_ID");
					data_id.setText(node.getTextContent());
					item.addContent(data_id);
				}
				if(node.getNodeName().equals("SEQUENCE")) {
					Element sequence = new Element("SEQUENCE");
					sequence.setText(node.getTextContent());
					item.addContent(sequence);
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
				if(node.getNodeName().equals("CATEGORY_NAME")){
					Element category_name = new Element("CATEGORY_NAME");
					category_name.setText(node.getTextContent());
					item.addContent(category_name);
				}
				if(node.getNodeName().equals("CATEGORY_CD")){
					Element category_cd = new Element("CATEGORY_CD");
					category_cd.setText(node.getTextContent());
					item.addContent(category_cd);
				}
				if(node.getNodeName().equals("ENABLED")){
					Element enabled = new Element("ENABLED");
					enabled.setText(node.getTextContent());
					item.addContent(enabled);
				}
				if(node.getNodeName().equals("WFCODE")){
					Element wfcode = new Element("WFCODE");
					wfcode.setText(node.getTextContent());
					item.addContent(wfcode);
				}
				if(node.getNodeName().equals("WFCOMM")){
					Element wfcomm = new Element("WFCOMM");
					wfcomm.setText(node.getTextContent());
					item.addContent(wfcomm);
				}
				if(node.getNodeName().equals("WFID")){
					Element wfid = new Element("WFID");
					wfid.setText(node.getTextContent());
					item.addContent(wfid);
				}
				if(node.getNodeName().equals("WFNAME")){
					Element wfname = new Element("WFNAME");
					wfname.setText(node.getTextContent());
					item.addContent(wfname);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	
	/**
	 * Always emits all twelve fields per ITEM in a fixed order, whatever order or subset the JDOM
	 * item holds.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws CodeRelationWfDefineXMLFormException{
		
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();	
	    	root = w3cDoc.createElement("CODERELATIONWFDEFINE");
			List items = tempDoc.getRootElement().getChildren(ITEM);
	        Iterator iterator = items.iterator();
			while(iterator.hasNext()){
				Element item = (Element)iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				
				org.w3c.dom.Element code_id = w3cDoc.createElement("CODE_ID");
				code_id.appendChild(w3cDoc.createTextNode(item.getChildText("CODE_ID")));
				w3cItem.appendChild(code_id);
				
				org.w3c.dom.Element data_id = w3cDoc.createElement("DATA_ID");
				data_id.appendChild(w3cDoc.createTextNode(item.getChildText("DATA_ID")));
				w3cItem.appendChild(data_id);
				
				org.w3c.dom.Element sequence = w3cDoc.createElement("SEQUENCE");
				sequence.appendChild(w3cDoc.createTextNode(item.getChildText("SEQUENCE")));
				w3cItem.appendChild(sequence);

				org.w3c.dom.Element name = w3cDoc.createElement("NAME");
				name.appendChild(w3cDoc.createTextNode(item.getChildText("NAME")));
				w3cItem.appendChild(name);

				org.w3c.dom.Element value = w3cDoc.createElement("VALUE");
				value.appendChild(w3cDoc.createTextNode(item.getChildText("VALUE")));
				w3cItem.appendChild(value);

				org.w3c.dom.Element category_name = w3cDoc.createElement("CATEGORY_NAME");
				category_name.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_NAME")));
				w3cItem.appendChild(category_name);

				org.w3c.dom.Element category_cd = w3cDoc.createElement("CATEGORY_CD");
				category_cd.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_CD")));
				w3cItem.appendChild(category_cd);

				org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
				enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
				w3cItem.appendChild(enabled);
				
				org.w3c.dom.Element wfcode = w3cDoc.createElement("WFCODE");
				wfcode.appendChild(w3cDoc.createTextNode(item.getChildText("WFCODE")));
				w3cItem.appendChild(wfcode);
				
				org.w3c.dom.Element wfcomm = w3cDoc.createElement("WFCOMM");
				wfcomm.appendChild(w3cDoc.createTextNode(item.getChildText("WFCOMM")));
				w3cItem.appendChild(wfcomm);

				org.w3c.dom.Element wfid = w3cDoc.createElement("WFID");
				wfid.appendChild(w3cDoc.createTextNode(item.getChildText("WFID")));
				w3cItem.appendChild(wfid);
				
				org.w3c.dom.Element wfname = w3cDoc.createElement("WFNAME");
				wfname.appendChild(w3cDoc.createTextNode(item.getChildText("WFNAME")));
				w3cItem.appendChild(wfname);

				root.appendChild(w3cItem);
			}
			// The root is attached only after all items are appended, making it the new document's
			// single element.
			w3cDoc.appendChild(root);
			return w3cDoc;
		}catch(ParserConfigurationException e){
			throw new CodeRelationWfDefineXMLFormException(e);
		}
		

	}
	/**
	 * Returns the live tree, so changes made by the caller also affect this object's getters and
	 * setters.
	 */
	public Document toJDOM() {
		return this.doc;
	}
}
