/*
 * Converts data-permission records between a JDOM tree, a W3C DOM tree, XML text and a list of
 * DatapermissionForm objects. The JDOM document doc is the single source of truth: its root is
 * DATAPERMISSION, with one ITEM element per record holding DATAID, DATA_CD, DATATYPE, RESTP,
 * DATA_NM, P_DATAID and ISEXIST children. Each constructor builds doc from its input, and the
 * indexed getters and setters read and edit it in place. The list al is a derived cache that
 * toArrayList and every indexed setter rebuild from doc with XMLToAl. W3C input, whether given
 * directly or parsed from a stream, must pass schema validation before it is copied.
 */
package org.solvelor.application.console.datapermission.bean;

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

/**
 * 
 * 说明：数据权限功能的XMLFORM类
 *
 */

public class DatapermissionXMLForm {
	
    /**
     * Stays null after the JDOM, W3C and stream constructors until toArrayList or an indexed
     * setter fills it.
     */
    private ArrayList al = null;
	
	//传递的XML文档
	private Document doc = null;
	
	//规定xml文档中每条数据记录的标签名称
	private static final String ITEM = "ITEM";
	
	public DatapermissionXMLForm(){
		al = new ArrayList();
		// An empty form has the usual root and no ITEM children, so getSize returns 0 and every
		// indexed getter returns an empty string.
		doc =  new Document(new Element("DATAPERMISSION"));
	}
	
	/**
	 * The given document is held by reference, so edits through either handle affect the same
	 * tree. al is not built here.
	 */
	public DatapermissionXMLForm(Document jdom) throws DatapermissionXMLFormException {
		validate(jdom);
		this.doc = jdom;
	}
	
	/**
	 * Every element must be a DatapermissionForm, as checked by validate. doc is then rebuilt from
	 * the list, with values passing through the form getters, and al keeps the caller's list
	 * object itself.
	 */
	public DatapermissionXMLForm(ArrayList al) throws DatapermissionXMLFormException {
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}
	
	/**
	 * Schema validation runs first, so an invalid document throws before doc is set. The copy
	 * keeps only the seven known fields of each ITEM.
	 */
	public DatapermissionXMLForm(org.w3c.dom.Document w3cDoc) throws DatapermissionXMLFormException {
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}
	
	/**
	 * Any failure, from parsing or from the schema check, is caught and rethrown as a new
	 * exception whose message appends the original message to a parse-failure prefix, so schema
	 * errors arrive wrapped twice.
	 */
	public DatapermissionXMLForm(InputStream inputStream) throws DatapermissionXMLFormException {
		try { 
		    DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance(); 
		    domfac.setNamespaceAware(true);
		    // 不解析外部实体
		    domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    domfac.setExpandEntityReferences(false);
		    DocumentBuilder dombuilder=domfac.newDocumentBuilder(); 
		    org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream); 
		    validate(w3cDoc);
		    doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e){
			throw new DatapermissionXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}
	
	/**
	 * Rebuilds al from doc on every call, so it returns a new list of new forms, and edits to them
	 * do not reach doc.
	 */
	public ArrayList toArrayList(){
		al = XMLToAl(doc);
		return al;
	}
	
	/**
	 * Returns null, after printing the stack trace, if conversion fails.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
		try {
		    w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return w3cDoc;
	}
	
	public String toString(){
		String content = "";
		try {
			// Uses a five-space indent with newlines on, and the GBK setting names the encoding in
			// the XML declaration of the returned string. An empty string comes back on failure.
			XMLOutputter outputter = new XMLOutputter("     ",true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return content;
	}
	
	public int getSize(){
		// Counts only ITEM elements directly under the root, recomputed on each call.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	
	public String getDataId(int index){
		String field = "";
		
		// Out-of-range indexes, whether negative or at least getSize, yield an empty string. A
		// missing DATAID child inside an existing item yields null from getChildText.
		if(index>=0&&index<this.getSize()){
			Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
		    field = item.getChildText("DATAID");
		}
		return field;
	}
	
	/**
	 * Out-of-range indexes are ignored silently. The item must already have a DATAID child. After
	 * the edit the whole list cache is rebuilt, so each set costs a pass over every item. The
	 * other indexed setters follow the same pattern.
	 */
	public void setDataId(int index, String value){
		if(index>=0&&index<this.getSize()){
		    ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).
		      getChild("DATAID").setText(value);
		    al = XMLToAl(doc);
		}
	}
			
	public String getDataCode(int index){
		String field = "";
		
		if(index>=0&&index<this.getSize()){
			Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
		    field = item.getChildText("DATA_CD");
		}
		return field;
	}
	
	public void setDataCode(int index, String value){
		if(index>=0&&index<this.getSize()){
		    ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).
		      getChild("DATA_CD").setText(value);
		    al = XMLToAl(doc);
		}
	}
			
	public String getDataType(int index){
		String field = "";
		
		if(index>=0&&index<this.getSize()){
			Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
		    field = item.getChildText("DATATYPE");
		}
		return field;
	}
	
	public void setDataType(int index, String value){
		if(index>=0&&index<this.getSize()){
		    ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).
		      getChild("DATATYPE").setText(value);
		    al = XMLToAl(doc);
		}
	}
			
	public String getResourceType(int index){
		String field = "";
		
		if(index>=0&&index<this.getSize()){
			Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
		    field = item.getChildText("RESTP");
		}
		return field;
	}
	
	public void setResourceType(int index, String value){
		if(index>=0&&index<this.getSize()){
		    ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).
		      getChild("RESTP").setText(value);
		    al = XMLToAl(doc);
		}
	}
			
	public String getDataName(int index){
		String field = "";
		
		if(index>=0&&index<this.getSize()){
			Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
		    field = item.getChildText("DATA_NM");
		}
		return field;
	}
	
	public void setDataName(int index, String value){
		if(index>=0&&index<this.getSize()){
		    ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).
		      getChild("DATA_NM").setText(value);
		    al = XMLToAl(doc);
		}
	}
			
	public String getPDataid(int index){
		String field = "";
		
		if(index>=0&&index<this.getSize()){
			Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
		    field = item.getChildText("P_DATAID");
		}
		return field;
	}
	
	public void setPDataid(int index, String value){
		if(index>=0&&index<this.getSize()){
		    ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).
		      getChild("P_DATAID").setText(value);
		    al = XMLToAl(doc);
		}
	}
	
	public String getIsExist(int index){
		String field = "";
		
		if(index>=0&&index<this.getSize()){
			Element item = (Element)(doc.getRootElement().getChildren(ITEM).get(index));
		    field = item.getChildText("ISEXIST");
		}
		return field;
	}
	
	public void setIsExist(int index, String value){
		if(index>=0&&index<this.getSize()){
		    ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).
		      getChild("ISEXIST").setText(value);
		    al = XMLToAl(doc);
		}
	}

	/**
	 * Creates one form per ITEM under the root, in document order. A missing child element passes
	 * null to the matching setter.
	 */
	private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl = new ArrayList();
		DatapermissionForm form;
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		Element item = null;
		while (iterator.hasNext()){
			item = (Element) iterator.next();
			form = new DatapermissionForm();
			form.setDataId(item.getChildText("DATAID"));
			form.setDataCode(item.getChildText("DATA_CD"));
			form.setDataType(item.getChildText("DATATYPE"));
			form.setResourceType(item.getChildText("RESTP"));
			form.setDataName(item.getChildText("DATA_NM"));
			form.setPDataid(item.getChildText("P_DATAID"));
			form.setIsExist(item.getChildText("ISEXIST"));
			tempAl.add(form);
		}
		return tempAl;
	}
	
	/**
	 * Writes the seven children in a fixed order for every form, reading values through the form
	 * getters, so whatever format returns is what lands in the XML. An empty list gives a root
	 * with no items.
	 */
	private Document altoXML(ArrayList tempAl){
		
		Document tempDoc = new Document();
		Element root = new Element("DATAPERMISSION");
		
		for (int i=0; i<tempAl.size(); i++){
			Element item = new Element(ITEM);
			DatapermissionForm form = (DatapermissionForm)tempAl.get(i);
			Element dataid = new Element("DATAID");
			dataid.setText(form.getDataId());
			item.addContent(dataid);
			Element datacode = new Element("DATA_CD");
			datacode.setText(form.getDataCode());
			item.addContent(datacode);
			Element datatype = new Element("DATATYPE");
			datatype.setText(form.getDataType());
			item.addContent(datatype);
			Element resourcetype = new Element("RESTP");
			resourcetype.setText(form.getResourceType());
			item.addContent(resourcetype);
			Element dataname = new Element("DATA_NM");
			dataname.setText(form.getDataName());
			item.addContent(dataname);
			Element pdataid = new Element("P_DATAID");
			pdataid.setText(form.getPDataid());
			item.addContent(pdataid);
			Element isexist = new Element("ISEXIST");
			isexist.setText(form.getIsExist());
			item.addContent(isexist);
		    root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(Document jdom) throws DatapermissionXMLFormException {
		
	}
	
	/**
	 * Compiles the schema afresh on every call and validates the whole DOM tree against it. A
	 * missing schema resource, a schema compile error and a validation error are all wrapped into
	 * one exception type with the cause's message appended.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws DatapermissionXMLFormException {
		try {
			// The schema is read as a resource from this class's package, so datapermissionSchema.xsd
			// must sit beside the class file.
			String schemaFile = "datapermissionSchema.xsd" ;  
	        String strLang = "http://www.w3.org/2001/XMLSchema" ;  
	          
	        SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // A throwaway instance only supplies the class whose package the resource path is
            // resolved against.
            InputStream isSchema = new DatapermissionXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // The schema stream is closed as soon as the schema is built, whether or not
                // compilation succeeded.
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            validator.validate(source);
		} catch (Exception e){
			throw new DatapermissionXMLFormException("验证失败:传入的XML文档,必须通过schema文件datapermission.xsd的有效验证!\n" + e.getMessage());
		}
	}
	
	/**
	 * Checks each element only by casting it, so a null element passes. A list holding a String,
	 * for example, fails with a ClassCastException that is turned into this exception, and a null
	 * list fails the same way.
	 */
	public void validate(ArrayList tempAl) throws DatapermissionXMLFormException {
		try {
			DatapermissionForm form;
			for (int i=0; i<tempAl.size(); i++){
				form = (DatapermissionForm)tempAl.get(i);
			}
		} catch (Exception e){
			throw new DatapermissionXMLFormException("验证失败:传入的列表数据,只能包含DatapermissionForm!");
		}
	}
	
	/**
	 * The new root is always DATAPERMISSION, whatever the input root is called.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws DatapermissionXMLFormException {
		
		Document tempDoc = new Document();
		Element root = new Element("DATAPERMISSION");
		
		// getElementsByTagName matches ITEM elements at any depth in document order, not only
		// children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		Node nodelist = null;
		NodeList nodes = null;
		
		for(int i=0;i<itemList.getLength();i++){
			Element item = new Element(ITEM);
		    nodelist = itemList.item(i);
		    nodes = nodelist.getChildNodes();
		    
		    // Only direct child nodes are scanned, and text, comments and unknown elements are
		    // dropped. Known fields keep their source order, and duplicates are each copied. Names
		    // are matched exactly, so a prefixed name such as p:DATAID is skipped.
		    for(int j=0;j<nodes.getLength();j++){
			    Node node = nodes.item(j);
			    
				if(node.getNodeName().equals("DATAID")){
			        Element dataid = new Element("DATAID");
			        dataid.setText(node.getTextContent());
			        item.addContent(dataid);
				}

				if(node.getNodeName().equals("DATA_CD")){
			        Element data_cd = new Element("DATA_CD");
			        data_cd.setText(node.getTextContent());
			        item.addContent(data_cd);
				}

				if(node.getNodeName().equals("DATATYPE")){
			        Element datatype = new Element("DATATYPE");
			        datatype.setText(node.getTextContent());
			        item.addContent(datatype);
				}

				if(node.getNodeName().equals("RESTP")){
			        Element restp = new Element("RESTP");
			        restp.setText(node.getTextContent());
			        item.addContent(restp);
				}

				if(node.getNodeName().equals("DATA_NM")){
			        Element data_nm = new Element("DATA_NM");
			        data_nm.setText(node.getTextContent());
			        item.addContent(data_nm);
				}

				if(node.getNodeName().equals("P_DATAID")){
			        Element p_dataid = new Element("P_DATAID");
			        p_dataid.setText(node.getTextContent());
			        item.addContent(p_dataid);
				}

				if(node.getNodeName().equals("ISEXIST")){
			        Element isexist = new Element("ISEXIST");
			        isexist.setText(node.getTextContent());
			        item.addContent(isexist);
				}

		    }
            root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	
	/**
	 * Builds a fresh DOM tree with a DATAPERMISSION root and, for each ITEM, all seven children in
	 * fixed order, each with one text node. Any failure is rethrown carrying only the original
	 * message.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws DatapermissionXMLFormException{
		
        org.w3c.dom.Document w3cDoc = null;
	    org.w3c.dom.Element root = null;
	    org.w3c.dom.Element w3cItem = null;
	    
	    DocumentBuilderFactory factory = null;
	    DocumentBuilder builder = null;
	    
	    try {
	    	factory = DocumentBuilderFactory.newInstance();
	        builder = factory.newDocumentBuilder();
	        w3cDoc = builder.newDocument();
	        root = w3cDoc.createElement("DATAPERMISSION");
	        
		    List items = tempDoc.getRootElement().getChildren(ITEM);
		    Iterator iterator = items.iterator();
		    Element item = null;
		    while (iterator.hasNext()){
		    	item = (Element) iterator.next();
		    	w3cItem = w3cDoc.createElement(ITEM);
		    	
			    org.w3c.dom.Element dataid = w3cDoc.createElement("DATAID");
			    dataid.appendChild(w3cDoc.createTextNode(item.getChildText("DATAID")));
			    w3cItem.appendChild(dataid);

			    org.w3c.dom.Element data_cd = w3cDoc.createElement("DATA_CD");
			    data_cd.appendChild(w3cDoc.createTextNode(item.getChildText("DATA_CD")));
			    w3cItem.appendChild(data_cd);

			    org.w3c.dom.Element datatype = w3cDoc.createElement("DATATYPE");
			    datatype.appendChild(w3cDoc.createTextNode(item.getChildText("DATATYPE")));
			    w3cItem.appendChild(datatype);

			    org.w3c.dom.Element restp = w3cDoc.createElement("RESTP");
			    restp.appendChild(w3cDoc.createTextNode(item.getChildText("RESTP")));
			    w3cItem.appendChild(restp);

			    org.w3c.dom.Element data_nm = w3cDoc.createElement("DATA_NM");
			    data_nm.appendChild(w3cDoc.createTextNode(item.getChildText("DATA_NM")));
			    w3cItem.appendChild(data_nm);

			    org.w3c.dom.Element p_dataid = w3cDoc.createElement("P_DATAID");
			    p_dataid.appendChild(w3cDoc.createTextNode(item.getChildText("P_DATAID")));
			    w3cItem.appendChild(p_dataid);

			    org.w3c.dom.Element isexist = w3cDoc.createElement("ISEXIST");
			    isexist.appendChild(w3cDoc.createTextNode(item.getChildText("ISEXIST")));
			    w3cItem.appendChild(isexist);

		    	root.appendChild(w3cItem);
		    }

		    w3cDoc.appendChild(root);
	    } catch (Exception e) {
	    	throw new DatapermissionXMLFormException(e.getMessage());
	    }
		return w3cDoc;
	}
	/**
	 * Returns the live internal tree, so changes made through it alter this form but leave al
	 * stale until toArrayList is called.
	 */
	public Document toJDOM(){
		return this.doc;
	}
}
