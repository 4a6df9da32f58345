/*
 * Keeps a list of file records as a JDOM tree whose FILE root holds one ITEM per record, each with
 * named text children, and converts it to and from FileForm lists, W3C DOM documents, XML streams
 * and indented text. The tree in doc is the master copy: every constructor fills it, the indexed
 * getters read it, and the indexed setters edit it and then rebuild al from it. W3C input, given
 * directly or parsed from a stream, must first pass validation against fileSchema.xsd, loaded
 * beside this class. After the JDOM, W3C and stream constructors, al stays null until toArrayList
 * or a setter rebuilds it.
 */
package org.solvelor.application.console.file.bean;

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

public class FileXMLForm {
	/**
	 * FileForm list derived from doc; only toArrayList and the indexed setters rebuild it, so
	 * edits made through toJDOM are not seen here until one of them runs.
	 */
	private ArrayList al = null;
	private Document doc = null;
	/**
	 * Element name of each record under the root; getSize and every indexed accessor count and
	 * pick only these children.
	 */
	private final static String ITEM = "ITEM";

	/**
	 * Starts with an empty FILE root and an empty list, so getSize is 0 and every indexed getter
	 * returns an empty string.
	 */
	public FileXMLForm(){
		al = new ArrayList();
		doc = new Document(new Element("FILE"));
	}

	/**
	 * Adopts the caller's tree itself, not a copy, so later edits by either side are shared.
	 */
	public FileXMLForm(Document jdom) throws FileXMLFormException{
		this.validate(jdom);
		this.doc = jdom;
	}
	
	/**
	 * Checks that every element is a FileForm before building doc from it; the list object itself
	 * is kept as al, so it stays shared with the caller.
	 */
	public FileXMLForm(ArrayList al) throws FileXMLFormException{
		this.validate(al);
		this.al = al;
		this.doc = altoXML(this.al);
	}
	
	/**
	 * The DOM is schema-validated first and then copied into a new JDOM tree that keeps only ITEM
	 * elements and their known children.
	 */
	public FileXMLForm(org.w3c.dom.Document w3cDoc) throws FileXMLFormException {
		this.validate(w3cDoc);
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}
	
	/**
	 * Any parse or validation failure, including the exception thrown by validate, is rewrapped
	 * here with the parse prefix plus the inner message.
	 */
	public FileXMLForm(InputStream inputStream) throws FileXMLFormException {
		try{
			//将传入的流转化为org.w3c.dom.Document
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // do not resolve external entities or DTDs from the incoming document
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // The parsed DOM is validated before conversion, so an invalid document never reaches
            // doc and the constructor throws instead.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            this.validate(w3cDoc);
            this.doc = w3cDocToJDomDoc(w3cDoc);
		} catch(Exception e){
			throw new FileXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
		}
	}
	
	/**
	 * Rebuilds the list from doc on every call, stores it as al and returns it; FILECONTENT text
	 * is not carried into the forms, because FileForm holds its content as a File.
	 */
	public ArrayList toArrayList(){
		//更新入口:al字段
		this.al = XMLToAl(this.doc);
		return this.al;
	}
	
	/**
	 * Produces a new DOM on each call; if conversion fails, the trace is printed and null is
	 * returned instead of an exception.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(this.doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}
	
	@Override
	public String toString() {
		String content = "";
		try {
			// Indents with five spaces and puts each element on its own line; any failure prints
			// the trace and leaves the empty string as the result.
			XMLOutputter outputter=new XMLOutputter("     ",true);
            outputter.setEncoding("GBK");
            content = outputter.outputString(doc);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return content;
	}
	
	/**
	 * Counts only ITEM children of the root; this count bounds the valid index range, 0 to size
	 * minus 1, for all indexed accessors.
	 */
	public int getSize(){
		return doc.getRootElement().getChildren(ITEM).size();
	}
	
	/**
	 * Returns an empty string when index is out of range (for example index 3 on a three-item
	 * list), and null when the ITEM has no FILEID child.
	 */
	public String getFileId (int index) {
		String field = "";
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FILEID");	
		}
		return field;
	}
	
	/**
	 * Out-of-range indexes are ignored without error. The ITEM must already have a FILEID child:
	 * altoXML always creates one, but w3cDocToJDomDoc copies it only when the source has it. Each
	 * call rebuilds the whole al list, so setting one field on each of n items costs n times n
	 * item conversions.
	 */
	public void setFileId (int index,String value) {
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("FILEID").setText(value);
			
			//更新
			this.al = XMLToAl(this.doc);
		}	
	}
	
	/**
	 * Content is kept here only as text, while FileForm holds it as a File.
	 */
	public String getFileContent (int index) {
		String field = "";
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FILECONTENT");	
		}
		return field;
	}
	
	/**
	 * Same rules as setFileId; the rebuilt al still carries no content, since XMLToAl skips
	 * FILECONTENT.
	 */
	public void setFileContent (int index,String value) {
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("FILECONTENT").setText(value);
			
			//更新
			this.al = XMLToAl(this.doc);
		}	
	}
	
	public String getFilepropname (int index) {
		String field = "";
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FILEPROPNAME");	
		}
		return field;
	}
	
	public void setFilepropname (int index,String value) {
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("FILEPROPNAME").setText(value);
			
			//更新
			this.al = XMLToAl(this.doc);
		}	
	}
	
	public String getFileName (int index) {
		String field = "";
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FILENAME");	
		}
		return field;
	}
	
	public void setFileName (int index,String value) {
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("FILENAME").setText(value);
			
			//更新
			this.al = XMLToAl(this.doc);
		}	
	}
	
	/**
	 * Reads the FILETP child, which is the element name used for the file type throughout this
	 * class.
	 */
	public String getFileType (int index) {
		String field = "";
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FILETP");	
		}
		return field;
	}
	
	/**
	 * Same index and child-presence rules as setFileId, applied to FILETP.
	 */
	public void setFileType (int index,String value) {
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("FILETP").setText(value);
			
			//更新
			this.al = XMLToAl(this.doc);
		}	
	}
	
	public String getFilePath (int index) {
		String field = "";
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FILEPATH");	
		}
		return field;
	}
	
	public void setFilePath (int index,String value) {
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("FILEPATH").setText(value);
			
			//更新
			this.al = XMLToAl(this.doc);
		}	
	}
	
	/**
	 * FSIZE is kept as plain text; no numeric check is made on read or write.
	 */
	public String getFsize (int index) {
		String field = "";
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FSIZE");	
		}
		return field;
	}
	
	public void setFsize (int index,String value) {
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("FSIZE").setText(value);
			
			//更新
			this.al = XMLToAl(this.doc);
		}	
	}
	
	public String getFilepropid (int index) {
		String field = "";
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FILEPROPID");	
		}
		return field;
	}
	
	/**
	 * Same rules as setFileId, applied to FILEPROPID.
	 */
	public void setFilepropid (int index,String value) {
		if(index>=0&&index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("FILEPROPID").setText(value);
			
			//更新
			this.al = XMLToAl(this.doc);
		}	
	}
	
	
	
	/**
	 * Makes one FileForm per ITEM in document order and copies seven fields by element name; a
	 * missing child passes null to the matching setter.
	 */
	private ArrayList XMLToAl (Document tempDoc){
		ArrayList tempAl = new ArrayList();
		
		List items = tempDoc.getRootElement().getChildren(ITEM);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Element item = (Element) iterator.next();
			FileForm form = new FileForm();
			form.setFileId(item.getChildText("FILEID"));
			form.setFilepropname(item.getChildText("FILEPROPNAME"));
			form.setFileName(item.getChildText("FILENAME"));
			form.setFileType(item.getChildText("FILETP"));
			form.setFilePath(item.getChildText("FILEPATH"));
			form.setFsize(item.getChildText("FSIZE"));
			form.setFilepropid(item.getChildText("FILEPROPID"));

			tempAl.add(form);
		}
		
		return tempAl;
	}
	
	/**
	 * Writes every form as an ITEM with all eight children in a fixed order, with FILECONTENT
	 * always empty, so the resulting tree supports every indexed setter.
	 */
	private Document altoXML (ArrayList tempAl){
		Document tempDoc = new Document();

		Element root = new Element("FILE");
		// An empty list yields a FILE root with no ITEM children.
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			FileForm form = (FileForm)tempAl.get(i);
			
			Element fileid = new Element("FILEID");
			fileid.setText(form.getFileId());
			item.addContent(fileid);
			
			Element filecontent = new Element("FILECONTENT");
			item.addContent(filecontent);
			
			Element filepropname = new Element("FILEPROPNAME");
			filepropname.setText(form.getFilepropname());
			item.addContent(filepropname);
			
			Element filename = new Element("FILENAME");
			filename.setText(form.getFileName());
			item.addContent(filename);
			
			Element filetype = new Element("FILETP");
			filetype.setText(form.getFileType());
			item.addContent(filetype);
			
			Element filepath = new Element("FILEPATH");
			filepath.setText(form.getFilePath());
			item.addContent(filepath);
			
			Element fsize = new Element("FSIZE");
			fsize.setText(form.getFsize());
			item.addContent(fsize);
			
			Element filepropid = new Element("FILEPROPID");
			filepropid.setText(form.getFilepropid());
			item.addContent(filepropid);
			
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		
		return tempDoc;
	}

	/**
	 * Compiles the schema on every call and validates the whole DOM against it; any failure, from
	 * a missing resource to a schema violation, becomes a FileXMLFormException that carries the
	 * inner message.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws FileXMLFormException {
		try {
			//注意：这里要用相对路径找
			String schemaFile = "fileSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A relative resource name resolves within this class's package; a null stream means
			// the schema is not on the classpath and is reported as FileNotFoundException.
			InputStream isSchema = new FileXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The schema stream is closed once compilation finishes, whether it succeeds or
				// throws.
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			
			//这句主要进行XML内容的验证
			validator.validate(source);
			
		} catch (Exception e) {
			throw new FileXMLFormException("验证失败:传入的XML文档,必须通过schema文件file.xsd的有效验证!\n"+e.getMessage());
		}
	}
	
	public void validate(Document jdom) throws FileXMLFormException{
	}
	
	/**
	 * Casts each element to FileForm, so a wrong type fails here as a rewrapped ClassCastException
	 * before altoXML runs; an empty list passes.
	 */
	public void validate(ArrayList tempAl) throws FileXMLFormException{
		try{
			for (int i = 0; i < tempAl.size(); i++) {
				FileForm form = (FileForm)tempAl.get(i);			
			}
		}catch(Exception e){
			throw new FileXMLFormException("验证失败:传入的列表数据,只能包含FileForm!");
		}
	}
	
	/**
	 * getElementsByTagName finds ITEM elements at any depth, in document order, and all of them
	 * are placed directly under the new FILE root.
	 */
	private Document w3cDocToJDomDoc (org.w3c.dom.Document w3cDocument) throws FileXMLFormException{
		Document tempDoc = new Document();

		Element root = new Element("FILE");
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for(int   i=0;   i <   itemList.getLength();   i++){ 
        	Element item = new Element(ITEM);
        	NodeList nodelist = itemList.item(i).getChildNodes();
        	// Only direct children named one of the eight known elements are copied, in source
        	// order, using their full text content; whitespace text nodes and other names are
        	// dropped, and a repeated name is copied each time it appears.
        	for ( int j = 0; j < nodelist.getLength(); j++ ){ 
        	    Node node = nodelist.item(j); 
        	   
        	    if(node.getNodeName().equals("FILEID")){ 
        	    	Element fileid = new Element("FILEID");
        	    	fileid.setText(node.getTextContent());
        	    	item.addContent(fileid);
        	    }
        	    if(node.getNodeName().equals("FILECONTENT")){ 
        	    	Element filecontent = new Element("FILECONTENT");
        	    	filecontent.setText(node.getTextContent());
        	    	item.addContent(filecontent);
        	    }
        	    if(node.getNodeName().equals("FILEPROPNAME")){ 
        	    	Element filepropname = new Element("FILEPROPNAME");
        	    	filepropname.setText(node.getTextContent());
        	    	item.addContent(filepropname);
        	    }
        	    if(node.getNodeName().equals("FILENAME")){ 
        	    	Element filename = new Element("FILENAME");
        	    	filename.setText(node.getTextContent());
        	    	item.addContent(filename);
        	    }
        	    if(node.getNodeName().equals("FILETP")){ 
        	    	Element filetp = new Element("FILETP");
        	    	filetp.setText(node.getTextContent());
        	    	item.addContent(filetp);
        	    }
        	    if(node.getNodeName().equals("FILEPATH")){ 
        	    	Element filepath = new Element("FILEPATH");
        	    	filepath.setText(node.getTextContent());
        	    	item.addContent(filepath);
        	    }
        	    if(node.getNodeName().equals("FSIZE")){ 
        	    	Element fsize = new Element("FSIZE");
        	    	fsize.setText(node.getTextContent());
        	    	item.addContent(fsize);
        	    }
        	    if(node.getNodeName().equals("FILEPROPID")){ 
        	    	Element filepropid = new Element("FILEPROPID");
        	    	filepropid.setText(node.getTextContent());
        	    	item.addContent(filepropid);
        	    }
        	}
			
			root.addContent(item);
        }
		
		tempDoc.setRootElement(root);
		
		return tempDoc;
	}
	
	/**
	 * Builds a fresh DOM from the root's ITEM children and always emits all eight children per
	 * item in a fixed order; any builder or DOM error is rethrown with its message only.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc (Document tempDoc) throws FileXMLFormException{
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		
		try{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("FILE");
		
			java.util.List items = tempDoc.getRootElement().getChildren(ITEM);
			for (java.util.Iterator iterator = items.iterator(); iterator.hasNext();) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				
				org.w3c.dom.Element fileid = w3cDoc.createElement("FILEID"); 
				fileid.appendChild(w3cDoc.createTextNode(item.getChildText("FILEID")));
				w3cItem.appendChild(fileid);
				
				org.w3c.dom.Element filecontent = w3cDoc.createElement("FILECONTENT"); 
				filecontent.appendChild(w3cDoc.createTextNode(item.getChildText("FILECONTENT")));
				w3cItem.appendChild(filecontent);
				
				org.w3c.dom.Element filepropname = w3cDoc.createElement("FILEPROPNAME"); 
				filepropname.appendChild(w3cDoc.createTextNode(item.getChildText("FILEPROPNAME")));
				w3cItem.appendChild(filepropname);
				
				org.w3c.dom.Element filename = w3cDoc.createElement("FILENAME"); 
				filename.appendChild(w3cDoc.createTextNode(item.getChildText("FILENAME")));
				w3cItem.appendChild(filename);
				
				org.w3c.dom.Element filetp = w3cDoc.createElement("FILETP"); 
				filetp.appendChild(w3cDoc.createTextNode(item.getChildText("FILETP")));
				w3cItem.appendChild(filetp);
				
				org.w3c.dom.Element filepath = w3cDoc.createElement("FILEPATH"); 
				filepath.appendChild(w3cDoc.createTextNode(item.getChildText("FILEPATH")));
				w3cItem.appendChild(filepath);
				
				org.w3c.dom.Element fsize = w3cDoc.createElement("FSIZE"); 
				fsize.appendChild(w3cDoc.createTextNode(item.getChildText("FSIZE")));
				w3cItem.appendChild(fsize);
				
				org.w3c.dom.Element filepropid = w3cDoc.createElement("FILEPROPID"); 
				filepropid.appendChild(w3cDoc.createTextNode(item.getChildText("FILEPROPID")));
				w3cItem.appendChild(filepropid);
				
				root.appendChild(w3cItem);
			}// end for
			// The root is attached only after all items are added; an empty tree yields a FILE
			// root with no children.
			w3cDoc.appendChild(root);
		}catch (Exception e) {
			throw new FileXMLFormException(e.getMessage());
		}// end try
		
		return w3cDoc;
	}
	
	/**
	 * Returns the live tree, not a copy; edits through it change what the indexed getters see but
	 * leave al stale until toArrayList or a setter runs.
	 */
	public Document toJDOM(){
		return doc;
	}// end toJDOM
}// end class
