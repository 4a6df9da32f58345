/*
 * Keeps a list of audit records as a JDOM tree whose RESOURCE root holds one ITEM element per
 * record, each with the children ACCOPERID, ACCTIME, APID, OBJECTID, OBJECTNAME, RCDID, SESSIONID,
 * USERNAME and LOGIN_NAME. Constructors accept a list of ResourceForm, a JDOM document, a W3C DOM
 * document or a raw XML stream. The W3C and stream paths are validated against resourceSchema.xsd
 * and then copied into a fresh JDOM tree. The tree in doc is the working copy: indexed getters and
 * setters read and edit it, each setter rebuilds the form list from it, and toArrayList, toXML,
 * toJDOM and toString export it.
 */
package org.solvelor.application.epb.resource.bean;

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

/* =========================================================================
 * 描述：审计对象业务对象XML表单
 * ========================================================================= */
public class ResourceXMLForm {
	/**
	 * Cache of ResourceForm objects derived from doc; it stays null after the JDOM, W3C and stream
	 * constructors until toArrayList or a setter rebuilds it.
	 */
	private ArrayList al = null;		//存放ResourceForm的容器
	/**
	 * The JDOM tree that all reads, writes and exports go through.
	 */
	private Document doc = null;		//存放双方都用的容器
	
	private final static String ITEM = "ITEM";
	
	/**
	 * Starts with an empty list and a RESOURCE root with no ITEM children, so getSize returns 0.
	 */
	public ResourceXMLForm(){
		al = new ArrayList();
		doc = altoXML(al);
	}
	/**
	 * Keeps the caller's tree itself, so later edits through this object change that tree and the
	 * other way round.
	 */
	public ResourceXMLForm(Document jdom) throws ResourceXMLFormException {
		validate(jdom);
		doc = jdom;
	}
	/**
	 * Keeps the caller's list as al and builds a separate tree from it; doc is never rebuilt from
	 * al, so later edits to that list do not show in the XML.
	 */
	public ResourceXMLForm(ArrayList al) throws ResourceXMLFormException{
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}
	/**
	 * The DOM is validated first, so a document that fails the schema throws before doc is set.
	 */
	public ResourceXMLForm(org.w3c.dom.Document w3cDoc) throws ResourceXMLFormException{
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}
	public ResourceXMLForm(InputStream inputStream) throws ResourceXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			// Namespace awareness is on; together with setExpandEntityReferences(false), the three
			// features keep the parser from loading external general entities, external parameter
			// entities or an external DTD.
			domfac.setNamespaceAware(true);
			// 不解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// The stream is not closed here; the caller keeps ownership of it.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);			
		} catch (ParserConfigurationException e) {
			throw new ResourceXMLFormException(e);
		} catch (IOException e) {
			throw new ResourceXMLFormException(e);
		} catch (SAXException e) {
			throw new ResourceXMLFormException(e);
		}
	}
	
	public ArrayList toArrayList() {
		// Rebuilds the list from doc on every call, so the returned forms are new objects and
		// edits to them do not change the XML.
		al = XMLToAl(doc);
		return al;
	}
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// If conversion fails, the stack trace is printed and null is returned instead of an
			// exception being thrown.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (ResourceXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}	
	public String toString() {
		String content = "";
		// Five-space indent with new lines on; the encoding set next is the one named in the XML
		// declaration of the returned string.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		
		return outputter.outputString(doc);
	}
	public int getSize(){
		// Counts only the root's direct ITEM children and is recomputed on each call, so it tracks
		// setters and any outside edits to the shared tree.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	/**
	 * Every indexed getter follows this pattern. An index outside 0 to size-1 returns an empty
	 * string; for example, index 3 with three items gives "". A valid index returns the child's
	 * text, or null when that item lacks the child.
	 */
	public String getAccoperid(int index){
		String field = "";
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ACCOPERID");

		}
		return field;
	}	
	/**
	 * Every indexed setter follows this pattern. Out-of-range indexes are ignored; a valid one
	 * overwrites the named child's text in doc and then rebuilds al so the cached forms match. The
	 * item must already contain that child: items from altoXML always have all nine, but items
	 * copied from a W3C document have only the ones the source had.
	 */
	public void setAccoperid(int index, String value){
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ACCOPERID").setText(value);

			al = XMLToAl(doc);
		}
	}
	public String getAcctime(int index){
		String field = "";
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ACCTIME");

		}
		return field;
	}	
	public void setAcctime(int index, String value){
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ACCTIME").setText(value);

			al = XMLToAl(doc);
		}
	}
	public String getApid(int index){
		String field = "";
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("APID");

		}
		return field;
	}	
	public void setApid(int index, String value){
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("APID").setText(value);

			al = XMLToAl(doc);
		}
	}
	public String getObjectid(int index){
		String field = "";
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OBJECTID");

		}
		return field;
	}	
	public void setObjectid(int index, String value){
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OBJECTID").setText(value);

			al = XMLToAl(doc);
		}
	}
	public String getObjectname(int index){
		String field = "";
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OBJECTNAME");

		}
		return field;
	}	
	public void setObjectname(int index, String value){
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OBJECTNAME").setText(value);

			al = XMLToAl(doc);
		}
	}
	public String getRcdid(int index){
		String field = "";
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("RCDID");

		}
		return field;
	}	
	public void setRcdid(int index, String value){
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("RCDID").setText(value);

			al = XMLToAl(doc);
		}
	}
	public String getSessionID(int index){
		String field = "";
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SESSIONID");

		}
		return field;
	}	
	public void setSessionID(int index, String value){
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("SESSIONID").setText(value);

			al = XMLToAl(doc);
		}
	}

	/**
	 * Real name is kept under USERNAME, matching the setRealName and getRealName pairing in
	 * XMLToAl and altoXML.
	 */
	public String getRealName(int index){
		String field = "";
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("USERNAME");

		}
		return field;
	}	
	public void setRealName(int index, String value){
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("USERNAME").setText(value);

			al = XMLToAl(doc);
		}
	}

	/**
	 * Login name is kept under LOGIN_NAME, so this accessor never touches the USERNAME element.
	 */
	public String getUserName(int index){
		String field = "";
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LOGIN_NAME");

		}
		return field;
	}	
	public void setUserName(int index, String value){
		if(index>=0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LOGIN_NAME").setText(value);

			al = XMLToAl(doc);
		}
	}
	
	/**
	 * Makes one ResourceForm per ITEM in document order, copying each of the nine child texts
	 * through the form's setters; a missing child sets that field to null.
	 */
	private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl = new ArrayList();

		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator =items.iterator();
		while(iterator.hasNext()){
			Element item = (Element)iterator.next();
			
			ResourceForm form = new ResourceForm();
			form.setAccoperid(item.getChildText("ACCOPERID"));
			form.setAcctime(item.getChildText("ACCTIME"));
			form.setApid(item.getChildText("APID"));
			form.setObjectid(item.getChildText("OBJECTID"));
			form.setObjectname(item.getChildText("OBJECTNAME"));
			form.setRcdid(item.getChildText("RCDID"));
			form.setSessionID(item.getChildText("SESSIONID"));
			form.setRealName(item.getChildText("USERNAME"));
			form.setUserName(item.getChildText("LOGIN_NAME"));

			tempAl.add(form);
		}		
		
		return tempAl;
	}
	/**
	 * Builds a new RESOURCE tree with one ITEM per list entry, each always holding all nine
	 * children in the fixed order from ACCOPERID to LOGIN_NAME. Values come from the form getters,
	 * so they carry whatever format() produced. Every entry must be a ResourceForm, or the cast
	 * throws ClassCastException.
	 */
	private Document altoXML(ArrayList tempAl){
		Document tempDoc = new Document();
		Element root = new Element("RESOURCE");
		for(int i=0; i<tempAl.size(); i++){
			Element item = new Element(ITEM);
			
			ResourceForm form = (ResourceForm)tempAl.get(i);
			
			Element accoperid = new Element("ACCOPERID");
			accoperid.setText(form.getAccoperid());
			item.addContent(accoperid);
			
			Element acctime = new Element("ACCTIME");
			acctime.setText(form.getAcctime());
			item.addContent(acctime);
			
			Element apid = new Element("APID");
			apid.setText(form.getApid());
			item.addContent(apid);
			
			Element objectid = new Element("OBJECTID");
			objectid.setText(form.getObjectid());
			item.addContent(objectid);
			
			Element objectname = new Element("OBJECTNAME");
			objectname.setText(form.getObjectname());
			item.addContent(objectname);
			
			Element rcdid = new Element("RCDID");
			rcdid.setText(form.getRcdid());
			item.addContent(rcdid);
			
			Element sessionid = new Element("SESSIONID");
			sessionid.setText(form.getSessionID());
			item.addContent(sessionid);
			
			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);
			
			Element username = new Element("LOGIN_NAME");
			username.setText(form.getUserName());
			item.addContent(username);
			
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		
		return tempDoc;
	}
	public void validate(Document jdom) throws ResourceXMLFormException {
		
	}
	
	/**
	 * Validates the whole DOM using the W3C XML Schema language. A violation comes from the
	 * validator as SAXException and is rethrown as ResourceXMLFormException, so a call that
	 * returns normally means the document passed.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws ResourceXMLFormException {
		InputStream isSchema = null;
		try {
			// The schema is read as the resource resourceSchema.xsd from this class's package; if it
			// cannot be found, FileNotFoundException becomes ResourceXMLFormException.
			String schemaFile = "resourceSchema.xsd";
	
			String strLang = "http://www.w3.org/2001/XMLSchema";
	
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
	
			// The new instance serves only to reach the class for a package-relative resource
			// lookup; its constructor builds an empty tree as a side effect.
			isSchema = new ResourceXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
	
			StreamSource streamSource = new StreamSource(isSchema);
	
			Schema schema = factory.newSchema(streamSource);
	
			Validator validator = schema.newValidator();
	
			DOMSource source = new DOMSource(w3cDoc);
	
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new ResourceXMLFormException(e);
		} catch (SAXException e) {
			throw new ResourceXMLFormException(e);
		} catch (IOException e) {
			throw new ResourceXMLFormException(e);
		} finally {
			// The schema stream is closed on every path, and a failure while closing is ignored so
			// it cannot replace the validation outcome.
			if (isSchema != null) {
				try {
					isSchema.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * Only casts each entry, so a list holding anything other than ResourceForm fails here with
	 * ClassCastException before the list constructor stores it.
	 */
	public void validate(ArrayList tempAl) throws ResourceXMLFormException {
		for(int i=0; i<tempAl.size(); i++){
			
			ResourceForm form = (ResourceForm)tempAl.get(i);
		}
	}
	
	/**
	 * getElementsByTagName finds ITEM elements at any depth in document order, not only under the
	 * root. Within each ITEM, only direct child nodes whose name equals one of the nine field
	 * names are copied, in source order. Text nodes, other elements and prefixed names are
	 * dropped, and a repeated field is copied each time. An ITEM with none of these children still
	 * yields an empty ITEM.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ResourceXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("RESOURCE");
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("ACCOPERID")) {
					Element accoperid = new Element("ACCOPERID");
					// getTextContent joins all descendant text, so any markup nested inside a
					// field is flattened to plain text.
					accoperid.setText(node.getTextContent());
					item.addContent(accoperid);
				}
				if (node.getNodeName().equals("ACCTIME")) {
					Element acctime = new Element("ACCTIME");
					acctime.setText(node.getTextContent());
					item.addContent(acctime);
				}
				if (node.getNodeName().equals("APID")) {
					Element apid = new Element("APID");
					apid.setText(node.getTextContent());
					item.addContent(apid);
				}
				if (node.getNodeName().equals("OBJECTID")) {
					Element objectid = new Element("OBJECTID");
					objectid.setText(node.getTextContent());
					item.addContent(objectid);
				}
				if (node.getNodeName().equals("OBJECTNAME")) {
					Element objectname = new Element("OBJECTNAME");
					objectname.setText(node.getTextContent());
					item.addContent(objectname);
				}
				if (node.getNodeName().equals("RCDID")) {
					Element rcdid = new Element("RCDID");
					rcdid.setText(node.getTextContent());
					item.addContent(rcdid);
				}
				if (node.getNodeName().equals("SESSIONID")) {
					Element sessionid = new Element("SESSIONID");
					sessionid.setText(node.getTextContent());
					item.addContent(sessionid);
				}
				if (node.getNodeName().equals("USERNAME")) {
					Element realname = new Element("USERNAME");
					realname.setText(node.getTextContent());
					item.addContent(realname);
				}
				if (node.getNodeName().equals("LOGIN_NAME")) {
					Element username = new Element("LOGIN_NAME");
					username.setText(node.getTextContent());
					item.addContent(username);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Builds a new DOM with a default DocumentBuilderFactory and emits every ITEM with all nine
	 * children in fixed order, whatever children the JDOM item has and in whatever order.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws ResourceXMLFormException {

		org.w3c.dom.Document w3cDoc = null;

		org.w3c.dom.Element root = null;

		org.w3c.dom.Element w3cItem = null;

		DocumentBuilderFactory factory = null;
		
		DocumentBuilder builder = null;

		try {

			factory = DocumentBuilderFactory.newInstance();

			builder = factory.newDocumentBuilder();

			w3cDoc = builder.newDocument();

			root = w3cDoc.createElement("RESOURCE");

			List items = tempDoc.getRootElement().getChildren(ITEM);

			Iterator iterator = items.iterator();

			while (iterator.hasNext()) {

				Element item = (Element) iterator.next();

				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element accoperid = w3cDoc
						.createElement("ACCOPERID");
				accoperid.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACCOPERID")));
				w3cItem.appendChild(accoperid);

				org.w3c.dom.Element acctime = w3cDoc.createElement("ACCTIME");
				acctime.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACCTIME")));
				w3cItem.appendChild(acctime);

				org.w3c.dom.Element apid = w3cDoc.createElement("APID");
				apid.appendChild(w3cDoc.createTextNode(item.getChildText("APID")));
				w3cItem.appendChild(apid);

				org.w3c.dom.Element objectid = w3cDoc.createElement("OBJECTID");
				objectid.appendChild(w3cDoc.createTextNode(item
						.getChildText("OBJECTID")));
				w3cItem.appendChild(objectid);

				org.w3c.dom.Element objectname = w3cDoc
						.createElement("OBJECTNAME");
				objectname.appendChild(w3cDoc.createTextNode(item
						.getChildText("OBJECTNAME")));
				w3cItem.appendChild(objectname);

				org.w3c.dom.Element rcdid = w3cDoc.createElement("RCDID");
				rcdid.appendChild(w3cDoc.createTextNode(item.getChildText("RCDID")));
				w3cItem.appendChild(rcdid);

				org.w3c.dom.Element sessionid = w3cDoc
						.createElement("SESSIONID");
				sessionid.appendChild(w3cDoc.createTextNode(item
						.getChildText("SESSIONID")));
				w3cItem.appendChild(sessionid);

				org.w3c.dom.Element username = w3cDoc
						.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item
						.getChildText("USERNAME")));
				w3cItem.appendChild(username);
				
				org.w3c.dom.Element login_name = w3cDoc
						.createElement("LOGIN_NAME");
				login_name.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGIN_NAME")));
				w3cItem.appendChild(login_name);

				root.appendChild(w3cItem);
			}

			w3cDoc.appendChild(root);

		} catch (ParserConfigurationException e) {
			throw new ResourceXMLFormException(e);
		}

		return w3cDoc;

	}
	/**
	 * Returns the live tree, not a copy, so changes made to it are seen by every indexed accessor.
	 * al is not refreshed until a setter or toArrayList runs.
	 */
	public Document toJDOM() {
		return doc;
	}
}
