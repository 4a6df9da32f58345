/*
 * Converts the same data between three forms: a JDOM tree, a W3C DOM document and a list of
 * ShowModeDataPropForm rows. The tree has a SHOWMODEDATAPROP root with ITEM children, each holding
 * MYQRYID and INFOSTRDATAID. Each constructor checks its input and then stores a JDOM document in
 * doc, which every getter and setter reads. The list field is rebuilt from doc only by toArrayList
 * and the indexed setters. W3C and stream input must pass the showmodedatapropSchema.xsd check
 * before the ITEM rows are copied across. Output goes back to W3C through toXML or to indented
 * text through toString.
 */
package org.solvelor.application.console.showmodedataprop.bean;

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

public class ShowModeDataPropXMLForm{

	/**
	 * Cached rows; null after the JDOM, W3C and stream constructors until toArrayList or an
	 * indexed setter rebuilds it from doc.
	 */
	private ArrayList al = null;
	private Document doc = null;

	/**
	 * Lookups take only direct ITEM children of the root.
	 */
	private static final String ITEM         = "ITEM";

	public ShowModeDataPropXMLForm(){
		this.al = new ArrayList();
		this.doc = new Document(new Element("SHOWMODEDATAPROP"));
	}

	/**
	 * Stores the caller's document as given, after the JDOM-level validate call.
	 */
	public ShowModeDataPropXMLForm(Document jdom) throws ShowModeDataPropXMLFormException{
		validate(jdom);
		this.doc = jdom;
	}

	/**
	 * Casts every element to ShowModeDataPropForm first, then keeps the list and builds the
	 * matching JDOM tree.
	 */
	public ShowModeDataPropXMLForm(ArrayList al) throws ShowModeDataPropXMLFormException{
		validate(al);
		this.al = al;
		this.doc = altoXML(al);
	}

	/**
	 * A failed schema check throws before doc is assigned.
	 */
	public ShowModeDataPropXMLForm(org.w3c.dom.Document w3cDoc) throws ShowModeDataPropXMLFormException{
		validate(w3cDoc);
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * Any parse, I/O or schema failure, including the exception thrown by validate itself, is
	 * wrapped again with its message appended.
	 */
	public ShowModeDataPropXMLForm(InputStream inputStream) throws ShowModeDataPropXMLFormException{
		try{
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// keep external entities out of the parsed input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setXIncludeAware(false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		}catch(Exception e){
			throw new ShowModeDataPropXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
		}
	}

	/**
	 * Rebuilds the list on every call, so edits made through toJDOM or the setters show up in the
	 * result.
	 */
	public ArrayList toArrayList(){
		this.al = XMLToAl(this.doc);
		return this.al;
	}

	/**
	 * Returns null after printing the stack trace if conversion fails.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
		try{
			w3cDoc = jDomDocToW3cDoc(this.doc);
		}catch(Exception e){
			e.printStackTrace();
		}
		return w3cDoc;
	}

	public String toString(){
		String content = "";
		try {
			// Five-space indent with the GBK encoding name; an empty string is returned on
			// failure.
			XMLOutputter outputter = new XMLOutputter("     ",true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e){
			e.printStackTrace();
		}
		return content;
	}

	public int getSize(){
		return this.doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * An out-of-range index gives ""; an item with no MYQRYID child gives null from getChildText.
	 */
	public String getMyqryid(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MYQRYID");
		}
		return field;
	}

	/**
	 * An out-of-range index is ignored; otherwise the cached list is rebuilt so it matches the
	 * edited doc.
	 */
	public void setMyqryid(int index, String value) {
		if(index>=0 && index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("MYQRYID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
	public String getInfostrdataid(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("INFOSTRDATAID");
		}
		return field;
	}

	public void setInfostrdataid(int index, String value) {
		if(index>=0 && index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("INFOSTRDATAID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	/**
	 * Makes one form per ITEM, in document order. For example, two ITEMs give a list of two forms,
	 * and a root with no ITEM gives an empty list.
	 */
	private ArrayList XMLToAl(Document tempDoc){

		ArrayList tempAl = new ArrayList();

		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();

		while(iterator.hasNext()){
			Element item = (Element)iterator.next();
			ShowModeDataPropForm form = new ShowModeDataPropForm();
			form.setMyqryid(item.getChildText("MYQRYID"));
			form.setInfostrdataid(item.getChildText("INFOSTRDATAID"));
			tempAl.add(form);
		}

		return tempAl;
	}

	/**
	 * Reverse of XMLToAl: each form becomes an ITEM with MYQRYID and then INFOSTRDATAID, in list
	 * order. Values come through the form getters, so the inherited format is applied.
	 */
	private Document altoXML(ArrayList tempAl){

		Document tempDoc = new Document();
		Element root = new Element("SHOWMODEDATAPROP");

		for(int i=0;i<tempAl.size();i++){
			Element item = new Element(ITEM);
			ShowModeDataPropForm form = (ShowModeDataPropForm)tempAl.get(i);

			Element myqryid = new Element("MYQRYID");myqryid.setText(form.getMyqryid());
			item.addContent(myqryid);
			Element infostrdataid = new Element("INFOSTRDATAID");infostrdataid.setText(form.getInfostrdataid());
			item.addContent(infostrdataid);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(Document jdom) throws ShowModeDataPropXMLFormException{
	}

	/**
	 * Loads and compiles the XSD on every call, then validates the DOM tree. Any failure,
	 * including a missing schema file, comes out as ShowModeDataPropXMLFormException with the
	 * cause's message appended.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws ShowModeDataPropXMLFormException{
		try{
			// The schema must exist as a resource in this class's package.
			String schemaFile = "showmodedatapropSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The new instance only supplies the class for the resource lookup; a null stream
			// means the file was not found.
			InputStream isSchema = new ShowModeDataPropXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                // The stream is closed in finally whether or not the schema compiles.
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
			Validator validator = schema.newValidator();
			DOMSource source=new DOMSource(w3cDoc);
			validator.validate(source);

		}catch(Exception e){
			throw new ShowModeDataPropXMLFormException("验证失败:传入的XML文档,必须通过schema文件showmodedataprop.xsd的有效验证!\n"+e.getMessage());
		}
	}

	/**
	 * The cast is the check: an element that is not a form throws ClassCastException, and a null
	 * list throws on size(). Both are rewrapped. An empty list passes.
	 */
	public void validate(ArrayList tempAl) throws ShowModeDataPropXMLFormException{
		try{
			for(int i=0;i<tempAl.size();i++){
				ShowModeDataPropForm form = (ShowModeDataPropForm)tempAl.get(i);
			}
		}catch(Exception e){
			throw new ShowModeDataPropXMLFormException("验证失败:传入的列表数据,只能包含ShowModeDataPropForm!");
		}
	}

	/**
	 * getElementsByTagName finds ITEM elements at any depth. Only their MYQRYID and INFOSTRDATAID
	 * children are copied, in source order, under a new SHOWMODEDATAPROP root. Other nodes, such
	 * as whitespace text, are dropped.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ShowModeDataPropXMLFormException{

		Document tempDoc = new Document();
		Element root = new Element("SHOWMODEDATAPROP");

		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i=0;i<itemList.getLength();i++){
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j=0;j<nodelist.getLength();j++){
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("MYQRYID")){
					Element myqryid = new Element("MYQRYID");
					myqryid.setText(node.getTextContent());
					item.addContent(myqryid);
				}
				if (node.getNodeName().equals("INFOSTRDATAID")){
					Element infostrdataid = new Element("INFOSTRDATAID");
					infostrdataid.setText(node.getTextContent());
					item.addContent(infostrdataid);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Uses a builder that is not namespace-aware and writes the two fields in fixed order for
	 * every ITEM. Any failure is rethrown carrying only its message.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ShowModeDataPropXMLFormException{

		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("SHOWMODEDATAPROP");

			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while(iterator.hasNext()){
				Element item = (Element)iterator.next();
				w3cItem= w3cDoc.createElement(ITEM);

				org.w3c.dom.Element myqryid =w3cDoc.createElement("MYQRYID");
				myqryid.appendChild(w3cDoc.createTextNode(item.getChildText("MYQRYID")));
				w3cItem.appendChild(myqryid);
				org.w3c.dom.Element infostrdataid =w3cDoc.createElement("INFOSTRDATAID");
				infostrdataid.appendChild(w3cDoc.createTextNode(item.getChildText("INFOSTRDATAID")));
				w3cItem.appendChild(infostrdataid);
				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
			return w3cDoc;
		}catch(Exception e){
			throw new ShowModeDataPropXMLFormException(e.getMessage());
		}
	}

	/**
	 * Returns the live document, so changes made to it are seen by the getters and by the next
	 * toArrayList.
	 */
	public Document toJDOM() {
		return this.doc;
	}
}
