/*
 * Wraps a JDOM document of visit records and converts it to and from XML streams, W3C DOM
 * documents and lists of VisitForm objects. Input from a stream or a W3C document is checked
 * against visitSchema.xsd, then copied into a VISIT root that holds one ITEM element per record.
 * The indexed getters and setters read and write the child elements of those ITEM elements. Each
 * setter rebuilds the cached list al from the document, and toArrayList rebuilds it on demand.
 * Documents built from VisitForm lists get a ROOT root with VISIT and LOGADTAPP children instead;
 * XMLToAl reads these, but the indexed accessors look only for ITEM children.
 */
package org.solvelor.application.epb.visit.bean;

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

import org.solvelor.application.epb.logadtapp.bean.LogAdtAppForm;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * VISIT XML信息类
 **/

public class VisitXMLForm{
	/**
	 * Cached list of VisitForm objects. It stays null after the JDOM, W3C and stream constructors
	 * until toArrayList or a setter fills it.
	 */
	private ArrayList al = null;
	/**
	 * The document that every accessor reads and writes; toJDOM hands out this same instance.
	 */
	private Document doc = null;
	/**
	 * Name of the per-record element under a VISIT root, as built by w3cDocToJDomDoc and
	 * jDomDocToW3cDoc.
	 */
	private static final String ITEM = "ITEM";
	
	
	/**
	 * The new Document has an empty ROOT root element, as altoXML and w3cDocToJDomDoc give.
	 */
	public VisitXMLForm(){
		al = new ArrayList();
		doc = new Document(new Element("ROOT"));
	}
	public VisitXMLForm(Document jdom) throws VisitXMLFormException{
		validate(jdom);
		// The caller's Document is stored itself, not copied, so later changes through either
		// reference are seen by both.
		this.doc = jdom;
	}
	
	/**
	 * 将VISIT form元素list和日志审计list转换为JDOM document
	 **/
	public VisitXMLForm(ArrayList al, ArrayList al_logAdtApp) throws VisitXMLFormException {
		// Each list element must be a VisitForm, or the cast in validate throws ClassCastException
		// before any field is set.
		validate(al);
		this.al = al;
		// al_logAdtApp must be non-null and hold LogAdtAppForm objects; both lists go into one
		// ROOT document, and al keeps the caller's list.
		this.doc = altoXML(al, al_logAdtApp);
	}
	
	public VisitXMLForm(org.w3c.dom.Document w3cDoc) throws VisitXMLFormException{
		// Schema validation runs first, so an invalid document throws before doc is assigned.
		validate(w3cDoc);
		// Only ITEM elements and their known field children are copied; any other content in the
		// W3C document is dropped.
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}
	
	public VisitXMLForm(InputStream inputStream) throws VisitXMLFormException {
		super();
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			// With namespace awareness on, the names matched later are qualified names, so a
			// prefixed element such as v:ITEM would not match ITEM.
			domfac.setNamespaceAware(true);
			// 禁止DOCTYPE声明，防止外部实体注入
			domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// If the parser rejects the feature set above, setFeature throws
			// ParserConfigurationException, which is reported below as VisitXMLFormException.
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// Malformed XML raises SAXException and unreadable input raises IOException; each is
			// wrapped in VisitXMLFormException, which keeps only the cause's toString text.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		}	catch (ParserConfigurationException e) {
			throw new VisitXMLFormException(e);
		}	catch (IOException e) {
			throw new VisitXMLFormException(e);
		}	catch (SAXException e) {
			throw new VisitXMLFormException(e);
		}
	}
	
	
	public ArrayList toArrayList(){
		// Rebuilds al from the current document on every call, so the result reflects setter
		// changes; the same list is also stored in al, so caller and object share it.
		this.al = XMLToAl(this.doc);
		return this.al;
	}
	
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
		try {
			// Only ITEM children of the root are converted; a document whose records are VISIT
			// elements yields an empty VISIT root.
			w3cDoc = jDomDocToW3cDoc(this.doc); 
		} catch (VisitXMLFormException e) {
			// A ParserConfigurationException is only printed here, and null is then returned to
			// the caller.
			e.printStackTrace();
		}
		return w3cDoc;
	}
	
	public String toString(){
		String content ="";
		// Indents each nesting level with five spaces and writes newlines between elements.
		XMLOutputter outputter = new XMLOutputter("     ", true); 
		// GBK is the encoding named in the XML declaration of the output; the returned value is
		// still an ordinary Java string.
		outputter.setEncoding("GBK");
		content = outputter.outputString(this.doc);
		
		return content;
	}
	
	public int getSize(){
		// Counts only ITEM children of the root. For the default constructor's empty ROOT, and for
		// a two-list document whose records are VISIT elements, this is 0.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	
	/**
	 * Returns "" for an index outside 0 to getSize()-1 (with three ITEMs, -1 and 3 both give "").
	 * Returns null when the ITEM exists but has no SESSIONID child. The other getters follow the
	 * same pattern for their own element.
	 */
	public String getSessionId(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SESSIONID");
		}
		return field;
	}
	
	/**
	 * Out-of-range indexes are ignored silently. The chosen ITEM must already have a SESSIONID
	 * child, because getChild returns null when it is absent and setText would then be called on
	 * null. Afterwards al is rebuilt, so a list returned earlier by toArrayList is no longer the
	 * one held.
	 */
	public void setSessionId(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("SESSIONID").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * Element names are matched exactly and case-sensitively, so this spelling must match the
	 * data.
	 */
	public String getBroswerinfo(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("BROSWERINFO");
		}
		return field;
	}
	
	public void setBroswerinfo(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("BROSWERINFO").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}
	
	public String getIpaddress(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("IPADDRESS");
		}
		return field;
	}
	
	public void setIpaddress(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("IPADDRESS").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}
	
	public String getLogontime(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LOGONTIME");
		}
		return field;
	}
	
	public void setLogontime(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LOGONTIME").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}	
	
	public String getLogouttime(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LOGOUTTIME");
		}
		return field;
	}
	
	public void setLogouttime(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LOGOUTTIME").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}	
	
	public String getOperid(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERID");
		}
		return field;
	}
	
	public void setOperid(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OPERID").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}
	
	public String getOpername(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERNAME");
		}
		return field;
	}
	
	public void setOpername(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OPERNAME").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}
	
	public String getOperstat(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERSTAT");
		}
		return field;
	}
	
	public void setOperstat(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OPERSTAT").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}
	
	public String getOsname(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OSNAME");
		}
		return field;
	}
	
	public void setOsname(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OSNAME").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}
	
	public String getOsuser(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OSUSER");
		}
		return field;
	}
	
	public void setOsuser(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OSUSER").setText(value);
			this.al = this.XMLToAl(doc);
		}
	}
	
	public String getRcdid(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("RCDID");
		}
		return field;
	}
	
	public void setRcdid(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("RCDID").setText(value);
			this.al = this.XMLToAl(doc);
		}	
	}

	/**
	 * The user name is stored under LOGIN_NAME rather than a USERNAME element.
	 */
	public String getUserName(int index) {
		String field="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LOGIN_NAME");
		}
		return field;
	}
	
	/**
	 * Like the other setters, this needs an existing LOGIN_NAME child in the chosen ITEM.
	 */
	public void setUserName(int index, String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LOGIN_NAME").setText(value);
			this.al = this.XMLToAl(doc);
		}	
	}
	
	/**
	 * 将JDOM document转换为ArrayList
	 **/	
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		// Builds one VisitForm per ITEM child of a VISIT root, or per VISIT child of any other
		// root; a field whose child element is absent is set to null.
		Element docRoot = tempDoc.getRootElement();
		// Example: a VISIT root with two ITEM children gives two forms. A ROOT root from altoXML
		// with three VISIT and two LOGADTAPP children gives three forms, since LOGADTAPP is not
		// read.
		List items = docRoot.getChildren("VISIT".equals(docRoot.getName()) ? ITEM : "VISIT");
		for(Iterator iterator = items.iterator(); iterator.hasNext(); ){
			Element item = (Element)iterator.next();
			VisitForm form = new VisitForm();
			form.setSessionId(item.getChildText("SESSIONID"));
			form.setBroswerinfo(item.getChildText("BROSWERINFO"));
			form.setIpaddress(item.getChildText("IPADDRESS"));
			form.setLogontime(item.getChildText("LOGONTIME"));
			form.setLogouttime(item.getChildText("LOGOUTTIME"));
			form.setOperid(item.getChildText("OPERID"));
			form.setOpername(item.getChildText("OPERNAME"));
			form.setOperstat(item.getChildText("OPERSTAT"));
			form.setOsname(item.getChildText("OSNAME"));
			form.setOsuser(item.getChildText("OSUSER"));
			form.setRcdid(item.getChildText("RCDID"));
			// altoXML never writes LOGIN_NAME, so for documents built from lists, userName comes
			// back null.
			form.setUserName(item.getChildText("LOGIN_NAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * 将ArrayList转换为JDOM document
	 **/	
	private Document altoXML(ArrayList tempAl, ArrayList al_logAdtApp) {
		//使用JDOM 
		Document tempDoc = new Document();
		// The root is ROOT and the records are VISIT elements, not ITEM. XMLToAl reads this shape,
		// but the indexed accessors and jDomDocToW3cDoc do not.
		Element root = new Element("ROOT");
		
		// VisitForm records come first in list order, then the LOGADTAPP records, so document
		// order follows the two input lists.
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element("VISIT");
			VisitForm form = (VisitForm) tempAl.get(i);
			
			Element sessionid = new Element("SESSIONID");
			sessionid.setText(form.getSessionId());
			item.addContent(sessionid);
			
			Element broswerinfo = new Element("BROSWERINFO");
			broswerinfo.setText(form.getBroswerinfo());
			item.addContent(broswerinfo);

			Element ipaddress = new Element("IPADDRESS");
			ipaddress.setText(form.getIpaddress());
			item.addContent(ipaddress);

			Element logontime = new Element("LOGONTIME");
			logontime.setText(form.getLogontime());
			item.addContent(logontime);

			Element logouttime = new Element("LOGOUTTIME");
			logouttime.setText(form.getLogouttime());
			item.addContent(logouttime);

			Element operid = new Element("OPERID");
			operid.setText(form.getOperid());
			item.addContent(operid);
			
			Element opername = new Element("OPERNAME");
			opername.setText(form.getOpername());
			item.addContent(opername);

			Element operstat = new Element("OPERSTAT");
			operstat.setText(form.getOperstat());
			item.addContent(operstat);

			Element osname = new Element("OSNAME");
			osname.setText(form.getOsname());
			item.addContent(osname);

			Element osuser = new Element("OSUSER");
			osuser.setText(form.getOsuser());
			item.addContent(osuser);

			Element rcdid = new Element("RCDID");
			rcdid.setText(form.getRcdid());
			item.addContent(rcdid);
						
			// Eleven fields are written per VISIT element; LOGIN_NAME is not among them.
			root.addContent(item);
		}
		
		// Each LogAdtAppForm becomes a LOGADTAPP element with twelve fields; no reader in this
		// class maps these back to objects.
		for (int i = 0; i < al_logAdtApp.size(); i++) {
			Element item = new Element("LOGADTAPP");
			LogAdtAppForm logAdtAppForm = (LogAdtAppForm) al_logAdtApp.get(i);
			
			Element actionname = new Element("ACTIONNM");
			actionname.setText(logAdtAppForm.getActionName());
			item.addContent(actionname);
			
			Element actiondesc = new Element("ACTIONDESC");
			// Only the description is trimmed, so getActiondesc must return non-null for every
			// entry, or trim throws NullPointerException.
			actiondesc.setText(logAdtAppForm.getActiondesc().trim());
			item.addContent(actiondesc);

			Element actionid = new Element("ACTIONID");
			actionid.setText(logAdtAppForm.getActionid());
			item.addContent(actionid);

			Element actionkeyword = new Element("ACTIONKEYWORD");
			actionkeyword.setText(logAdtAppForm.getActionkeyword());
			item.addContent(actionkeyword);

			Element actionlevelname = new Element("ACTIONLEVELNM");
			actionlevelname.setText(logAdtAppForm.getActionlevelName());
			item.addContent(actionlevelname);
			
			Element actionlevelid = new Element("ACTIONLEVELID");
			actionlevelid.setText(logAdtAppForm.getActionlevelid());
			item.addContent(actionlevelid);
			
			Element actiontime = new Element("ACTIONTIME");
			actiontime.setText(logAdtAppForm.getActiontime());
			item.addContent(actiontime);
			
			Element adtresid = new Element("ADTRESID");
			adtresid.setText(logAdtAppForm.getAdtresid());
			item.addContent(adtresid);
			
			Element logadtid = new Element("LOGADTID");
			logadtid.setText(logAdtAppForm.getLogadtid());
			item.addContent(logadtid);
			
			Element operstat = new Element("OPERSTAT");
			operstat.setText(logAdtAppForm.getOperstat());
			item.addContent(operstat);

			Element rcdid = new Element("RCDID");
			rcdid.setText(logAdtAppForm.getRcdid());
			item.addContent(rcdid);
			
			Element resnm = new Element("RESNM");
			resnm.setText(logAdtAppForm.getResnm());
			item.addContent(resnm);
			
			root.addContent(item);
		}

		tempDoc.setRootElement(root);
		return tempDoc;
	}
	
	/**
	 * @param jdom
	 * @throws VisitXMLFormException
	 */
	public void validate(Document jdom) throws VisitXMLFormException {
	}

	/**
	 * @param w3cDoc
	 * @throws VisitXMLFormException
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws VisitXMLFormException {
		try {
			// The schema file is looked up as a resource in this class's package, so visitSchema.xsd must
			// exist there; a missing file surfaces as VisitXMLFormException.
			String schemaFile = "visitSchema.xsd";
			// The W3C XML Schema language URI selects a SchemaFactory that compiles XSD files.
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A new instance is made only to reach the Class; getResourceAsStream resolves the
			// relative name against this class's package.
			InputStream isSchema = new VisitXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				// A schema that fails to compile throws SAXException, which is wrapped below; the
				// finally block closes the stream either way.
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// With no error handler set, the first schema error throws SAXException, so an invalid
			// document aborts the calling constructor.
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new VisitXMLFormException(e);
		} catch (SAXException e) {
			throw new VisitXMLFormException(e);
		} catch (IOException e) {
			throw new VisitXMLFormException(e);
		}
	}
	
	/**
	 * @param tempAl
	 * @throws VisitXMLFormException
	 */
	public void validate(ArrayList tempAl) throws VisitXMLFormException {
		// Each element is only cast to VisitForm and nothing else is checked. A null list throws
		// NullPointerException, and an empty list passes.
		for(int i=0; i<tempAl.size(); i++){
			VisitForm form = (VisitForm)tempAl.get(i);
		}
	}
	
	
	/**
	 * 将W3CDOM document转换为JDOM document
	 **/	
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws VisitXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("VISIT");
		
		// getElementsByTagName finds ITEM elements at any depth in document order, not only
		// children of the root, so each nested ITEM becomes a separate record.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Only direct children are scanned, and only the twelve known names are copied.
			// Whitespace text nodes and other elements are skipped, and a repeated field is copied
			// once per occurrence.
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("SESSIONID")){
					Element sessionid = new Element("SESSIONID");
					// getTextContent joins all descendant text of the field element, so any markup
					// inside a field is flattened into plain text.
					sessionid.setText(node.getTextContent());
					item.addContent(sessionid);
				}
				if (node.getNodeName().equals("BROSWERINFO")){
					Element broswerinfo = new Element("BROSWERINFO");
					broswerinfo.setText(node.getTextContent());
					item.addContent(broswerinfo);
				}
				if (node.getNodeName().equals("IPADDRESS")){
					Element ipaddress = new Element("IPADDRESS");
					ipaddress.setText(node.getTextContent());
					item.addContent(ipaddress);
				}
				if (node.getNodeName().equals("LOGONTIME")){
					Element logontime = new Element("LOGONTIME");
					logontime.setText(node.getTextContent());
					item.addContent(logontime);
				}
				if (node.getNodeName().equals("LOGOUTTIME")){
					Element logouttime = new Element("LOGOUTTIME");
					logouttime.setText(node.getTextContent());
					item.addContent(logouttime);
				}
				if (node.getNodeName().equals("OPERID")){
					Element operid = new Element("OPERID");
					operid.setText(node.getTextContent());
					item.addContent(operid);
				}
				if (node.getNodeName().equals("OPERNAME")){
					Element opername = new Element("OPERNAME");
					opername.setText(node.getTextContent());
					item.addContent(opername);
				}
				if (node.getNodeName().equals("OPERSTAT")){
					Element operstat = new Element("OPERSTAT");
					operstat.setText(node.getTextContent());
					item.addContent(operstat);
				}
				if (node.getNodeName().equals("OSNAME")){
					Element osname = new Element("OSNAME");
					osname.setText(node.getTextContent());
					item.addContent(osname);
				}
				if (node.getNodeName().equals("OSUSER")){
					Element osuser = new Element("OSUSER");
					osuser.setText(node.getTextContent());
					item.addContent(osuser);
				}
				if (node.getNodeName().equals("RCDID")){
					Element rcdid = new Element("RCDID");
					rcdid.setText(node.getTextContent());
					item.addContent(rcdid);
				}
				if (node.getNodeName().equals("LOGIN_NAME")){
					Element login_name = new Element("LOGIN_NAME");
					login_name.setText(node.getTextContent());
					item.addContent(login_name);
				}
			}			
			root.addContent(item);
		}
		
		tempDoc.setRootElement(root);
		return tempDoc;
	}	
	
	/**
	 * 将JDOM document转换为W3C DOM document
	 **/	
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws VisitXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		
		try {
			// The factory is left at its defaults; it only creates an empty document and parses
			// nothing.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("VISIT");
			
			// Only ITEM children of the JDOM root are read; documents from altoXML give an empty
			// VISIT root.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			for(Iterator iterator = items.iterator(); iterator.hasNext(); ){
						
				Element item = (Element)iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				
				org.w3c.dom.Element sessionid = w3cDoc.createElement("SESSIONID");
				// All twelve field elements are written for every ITEM, even when the JDOM item
				// lacks one; getChildText then supplies null as the text.
				sessionid.appendChild(w3cDoc.createTextNode(item.getChildText("SESSIONID")));
				w3cItem.appendChild(sessionid);
			
				org.w3c.dom.Element broswerinfo = w3cDoc.createElement("BROSWERINFO");
				broswerinfo.appendChild(w3cDoc.createTextNode(item.getChildText("BROSWERINFO")));
				w3cItem.appendChild(broswerinfo);
				
				org.w3c.dom.Element ipaddress = w3cDoc.createElement("IPADDRESS");
				ipaddress.appendChild(w3cDoc.createTextNode(item.getChildText("IPADDRESS")));
				w3cItem.appendChild(ipaddress);
				
				org.w3c.dom.Element logontime = w3cDoc.createElement("LOGONTIME");
				logontime.appendChild(w3cDoc.createTextNode(item.getChildText("LOGONTIME")));
				w3cItem.appendChild(logontime);
				
				org.w3c.dom.Element logouttime = w3cDoc.createElement("LOGOUTTIME");
				logouttime.appendChild(w3cDoc.createTextNode(item.getChildText("LOGOUTTIME")));
				w3cItem.appendChild(logouttime);
				
				org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERID")));
				w3cItem.appendChild(operid);
				
				org.w3c.dom.Element opername = w3cDoc.createElement("OPERNAME");
				opername.appendChild(w3cDoc.createTextNode(item.getChildText("OPERNAME")));				
				w3cItem.appendChild(opername);
				
				org.w3c.dom.Element operstat = w3cDoc.createElement("OPERSTAT");
				operstat.appendChild(w3cDoc.createTextNode(item.getChildText("OPERSTAT")));				
				w3cItem.appendChild(operstat);
				
				org.w3c.dom.Element osname = w3cDoc.createElement("OSNAME");
				osname.appendChild(w3cDoc.createTextNode(item.getChildText("OSNAME")));				
				w3cItem.appendChild(osname);
				
				org.w3c.dom.Element osuser = w3cDoc.createElement("OSUSER");
				osuser.appendChild(w3cDoc.createTextNode(item.getChildText("OSUSER")));
				w3cItem.appendChild(osuser);
				
				org.w3c.dom.Element rcdid = w3cDoc.createElement("RCDID");
				rcdid.appendChild(w3cDoc.createTextNode(item.getChildText("RCDID")));				
				w3cItem.appendChild(rcdid);
				
				org.w3c.dom.Element login_name = w3cDoc.createElement("LOGIN_NAME");
				login_name.appendChild(w3cDoc.createTextNode(item.getChildText("LOGIN_NAME")));				
				w3cItem.appendChild(login_name);
				
				root.appendChild(w3cItem);
			}
			
			w3cDoc.appendChild(root);
		}catch (ParserConfigurationException e) {
			throw new VisitXMLFormException(e);
		}
		
		return w3cDoc;
	}
	
	/**
	 * Returns the held Document itself, so changes made by the caller alter this object without
	 * refreshing al.
	 */
	public Document toJDOM(){
		return this.doc;
	}
}
