/*
 * Holds a list of SYSACCTSSO account records as a JDOM document, and converts it to and from other
 * forms: a list of SysacctssoForm objects, a W3C DOM document, a parsed input stream and an
 * indented GBK string. The document's root has one ITEM child per record, and each record has up
 * to fourteen named text children. The JDOM document in doc is the working copy: per-index getters
 * read it directly, while setters write to it and then rebuild the cached list in al. W3C input,
 * whether passed in or parsed from a stream, is first checked against the bundled XSD and then
 * copied field by field into a fresh JDOM tree.
 */
package org.solvelor.application.console.sysacctsso.bean;

import java.io.FileNotFoundException;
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

public class SysacctssoXMLForm {
	/**
	 * Cached list of SysacctssoForm objects. Only toArrayList and the setters refresh it from doc,
	 * so after the Document, W3C and stream constructors it stays null until one of those runs.
	 */
	private ArrayList al = null;
	/**
	 * Backing JDOM tree that every getter, setter, size count and export reads. The Document
	 * constructor stores the caller's object itself, so later setters change that caller's tree.
	 */
	private Document doc = null;
	/**
	 * Element name of one record, used both to find records and to build them in every conversion.
	 */
	private final static String ITEM = "ITEM";
	
	/**
	 * Besides other callers, validate uses this constructor only to reach the class. The new
	 * document has an empty SYSACCTSSO root.
	 */
	public SysacctssoXMLForm() {
		al  = new ArrayList();
		doc = new Document(new Element("SYSACCTSSO"));
	}
	
	/**
	 * Keeps the given JDOM document as it is. The list cache stays null until toArrayList or a
	 * setter fills it.
	 */
	public SysacctssoXMLForm(Document jdom) throws SysacctssoXMLFormException {
		validate(jdom);
		doc = jdom;
	}
	
	/**
	 * Checks that the list holds only SysacctssoForm objects before keeping it by reference and
	 * building doc from it. Later changes to that list do not reach doc, and the first setter or
	 * toArrayList call replaces al with a list rebuilt from doc.
	 */
	public SysacctssoXMLForm(ArrayList al) throws SysacctssoXMLFormException {
		validate(al);
		this.al = al;
		this.doc  = altoXML(al);
	}
	
	/**
	 * Validates against the schema before copying, so an invalid document never reaches
	 * w3cDocToJDomDoc and construction ends with the thrown exception.
	 */
	public SysacctssoXMLForm(org.w3c.dom.Document w3cDoc) throws SysacctssoXMLFormException {
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}
	
	public SysacctssoXMLForm(java.io.InputStream inputStream) throws SysacctssoXMLFormException {
		try {
			// Namespace-aware parsing gives the DOM the namespace information that the
			// javax.xml.validation validator used in validate relies on.
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// Do not resolve external entities from the incoming document
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// Same order as the W3C constructor: validate first, then copy into JDOM.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// Every failure in parsing, schema loading or validation ends up here. A validation
			// error is therefore wrapped twice, and its message carries both prefixes before the
			// original cause text.
			throw new SysacctssoXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}
	
	/**
	 * Rebuilds the list from doc on every call instead of returning the cached one, so edits made
	 * directly to the tree returned by toJDOM are picked up. The returned list is also stored in
	 * al.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}
	
	/**
	 * Produces a new W3C document on each call. If the conversion throws, the stack trace is
	 * printed and null is returned instead of an exception.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
    		w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}
	
	public String toString() {
		String content = "";
		try {
			// Uses a five-space indent with new lines on. setEncoding only changes the encoding
			// declared in the XML header of the returned String, because the text is not turned
			// into bytes here.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();	
		}
		// On any output failure the stack trace is printed and the empty string is returned.
		return content;
	}
	
	public int getSize() {
		// Counts only ITEM elements that are direct children of the root. The getters and setters
		// index the same list, so an index here matches an index there.
		return doc.getRootElement().getChildren(ITEM).size();
	}
    
    /**
     * Every getter below follows this pattern. An index outside 0 to getSize()-1 yields "" rather
     * than an error; for example, with three items, index 3 or -1 returns "". Inside the range,
     * JDOM's getChildText gives null when the item lacks that child.
     */
    public String getSsoacctid(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("SSOACCTID");
    	}
    	return field;
    }
    
    /**
     * Every setter below follows this pattern. An out-of-range index is silently ignored. Inside
     * the range, the item must already have the named child, since getChild returns null otherwise
     * and setText would then throw. After writing, the whole list cache is rebuilt from doc.
     */
    public void setSsoacctid(int index, String ssoacctid) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("SSOACCTID").setText(ssoacctid);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getSysid(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("SYSID");
    	}
    	return field;
    }
    
    public void setSysid(int index, String sysid) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("SYSID").setText(sysid);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getAcctcd(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("ACCTCD");
    	}
    	return field;
    }
    
    public void setAcctcd(int index, String acctcd) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("ACCTCD").setText(acctcd);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getOperid(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("OPERID");
    	}
    	return field;
    }
    
    public void setOperid(int index, String operid) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("OPERID").setText(operid);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getAcctnm(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("ACCTNM");
    	}
    	return field;
    }
    
    public void setAcctnm(int index, String acctnm) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("ACCTNM").setText(acctnm);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getPkikey(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("PKIKEY");
    	}
    	return field;
    }
    
    public void setPkikey(int index, String pkikey) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("PKIKEY").setText(pkikey);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getEnabled(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("ENABLED");
    	}
    	return field;
    }
    
    public void setEnabled(int index, String enabled) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("ENABLED").setText(enabled);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getEnabledName(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("ENABLEDNAME");
    	}
    	return field;
    }
    
    public void setEnabledName(int index, String enabledname) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("ENABLEDNAME").setText(enabledname);
    		al = XMLToAl(doc);
    	}
    }
    
    /**
     * The user name here is stored under LOGIN_NAME, while the real name below is stored under
     * USERNAME.
     */
    public String getUserName(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("LOGIN_NAME");
    	}
    	return field;
    }
    
    public void setUserName(int index, String username) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("LOGIN_NAME").setText(username);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getRealName(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("USERNAME");
    	}
    	return field;
    }
    
    public void setRealName(int index, String realname) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("USERNAME").setText(realname);
    		al = XMLToAl(doc);
    	}
    }

    public String getSortseq(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("SORTSEQ");
    	}
    	return field;
    }
    
    public void setSortseq(int index, String sortseq) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("SORTSEQ").setText(sortseq);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getHasUser(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("HASUSER");
    	}
    	return field;
    }
    
    public void setHasUser(int index, String hasuser) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("HASUSER").setText(hasuser);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getSyscd(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("SYSCD");
    	}
    	return field;
    }
    
    public void setSyscd(int index, String syscd) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("SYSCD").setText(syscd);
    		al = XMLToAl(doc);
    	}
    }
    
    public String getSysnm(int index) {
    	String field = "";
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		field = item.getChildText("SYSNM");
    	}
    	return field;
    }
    
    public void setSysnm(int index, String sysnm) {
    	if (index>=0 && index<getSize()) {
    		Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
    		item.getChild("SYSNM").setText(sysnm);
    		al = XMLToAl(doc);
    	}
    }
	
	/**
	 * Builds one SysacctssoForm per direct ITEM child, in document order. A missing child element
	 * leaves that form field null from getChildText, and child elements with other names are
	 * ignored.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		
		for (Iterator iterator=items.iterator(); iterator.hasNext();) {
			Element item = (Element)iterator.next();
			SysacctssoForm form = new SysacctssoForm();
			form.setSsoacctid(item.getChildText("SSOACCTID"));
			form.setSysid(item.getChildText("SYSID"));
			form.setAcctcd(item.getChildText("ACCTCD"));
			form.setOperid(item.getChildText("OPERID"));
			form.setAcctnm(item.getChildText("ACCTNM"));
			form.setPkikey(item.getChildText("PKIKEY"));
			form.setEnabled(item.getChildText("ENABLED"));
			form.setEnabledName(item.getChildText("ENABLEDNAME"));
			form.setUserName(item.getChildText("LOGIN_NAME"));
			form.setRealName(item.getChildText("USERNAME"));
			form.setSortseq(item.getChildText("SORTSEQ"));
			form.setHasUser(item.getChildText("HASUSER"));
			form.setSyscd(item.getChildText("SYSCD"));
			form.setSysnm(item.getChildText("SYSNM"));
			tempAl.add(form);
		}    
		return tempAl;
	}
	
	/**
	 * Writes all fourteen children for each form in a fixed order, even when fields are empty, so
	 * every item has the full shape the accessors expect. An empty list gives a root with no ITEM
	 * children.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("SYSACCTSSO");
		
		// Each element must be a SysacctssoForm, or the cast throws ClassCastException; the list
		// constructor's validate call checks this first.
		for (int i=0; i<tempAl.size(); i++) {
			Element item = new Element(ITEM);
			SysacctssoForm form = (SysacctssoForm)tempAl.get(i);
			Element ssoacctid = new Element("SSOACCTID");
			ssoacctid.setText(form.getSsoacctid());
			item.addContent(ssoacctid);
			Element sysid = new Element("SYSID");
			sysid.setText(form.getSysid());
			item.addContent(sysid);
			Element acctcd = new Element("ACCTCD");
			acctcd.setText(form.getAcctcd());
			item.addContent(acctcd);
			Element operid = new Element("OPERID");
			operid.setText(form.getOperid());
			item.addContent(operid);
			Element acctnm = new Element("ACCTNM");
			acctnm.setText(form.getAcctnm());
			item.addContent(acctnm);
			Element pkikey = new Element("PKIKEY");
			pkikey.setText(form.getPkikey());
			item.addContent(pkikey);
			Element enabled = new Element("ENABLED");
			enabled.setText(form.getEnabled());
			item.addContent(enabled);
			Element enabledname = new Element("ENABLEDNAME");
			enabledname.setText(form.getEnabledName());
			item.addContent(enabledname);
			Element username = new Element("LOGIN_NAME");
			username.setText(form.getUserName());
			item.addContent(username);
			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);
			Element sortseq = new Element("SORTSEQ");
			sortseq.setText(form.getSortseq());
			item.addContent(sortseq);
			Element hasuser = new Element("HASUSER");
			hasuser.setText(form.getHasUser());
			item.addContent(hasuser);
			Element syscd = new Element("SYSCD");
			syscd.setText(form.getSyscd());
			item.addContent(syscd);
			Element sysnm = new Element("SYSNM");
			sysnm.setText(form.getSysnm());
			item.addContent(sysnm);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);    
		
		return tempDoc;
	}
	
	/**
	 * Loads sysacctssoSchema.xsd as a resource from this class's package. The schema is read and
	 * compiled again on every call. Any failure, including a missing schema file, becomes a
	 * SysacctssoXMLFormException carrying the cause's message.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws SysacctssoXMLFormException {
		try {
    		// A throwaway instance only supplies the class.
    		String schemaFile = "sysacctssoSchema.xsd";
    		String strLang = "http://www.w3.org/2001/XMLSchema";
    		SchemaFactory factory = SchemaFactory.newInstance(strLang);
    		java.io.InputStream isSchema = new SysacctssoXMLForm().getClass().getResourceAsStream(schemaFile);
    		// getResourceAsStream returns null rather than throwing when the file is absent, so
    		// this turns that case into an exception the catch below reports.
    		if (isSchema == null) {
    			throw new FileNotFoundException(schemaFile);
    		}
    		StreamSource streamSource = new StreamSource(isSchema);
    		Schema schema;
    		// The stream is closed once the schema is compiled, whether compiling succeeded or
    		// failed. The validator works from the compiled Schema and does not need the stream.
    		try {
    			schema = factory.newSchema(streamSource);
    		} finally {
    			isSchema.close();
    		}
    		Validator validator = schema.newValidator();
    		DOMSource source = new DOMSource(w3cDoc);
    		// The validator throws on invalid content, and that exception's message is appended to
    		// the one thrown below.
    		validator.validate(source);
		} catch (Exception e) {
			throw new SysacctssoXMLFormException("验证失败:传入的XML文档,必须通过schema文件sysacctsso.xsd的有效验证!\n" + e.getMessage());
		}
	}
	
	public void validate(Document jdom) throws SysacctssoXMLFormException {
	}
	
	/**
	 * Checks only element types: casting an element that is not a SysacctssoForm throws, and a
	 * null list fails on size(), and both become the same exception. An empty list passes.
	 */
	public void validate(ArrayList tempAl) throws SysacctssoXMLFormException {
		try {
			for (int i=0; i<tempAl.size(); i++) {
				SysacctssoForm form = (SysacctssoForm)tempAl.get(i);
			}
		} catch (Exception e) {
			throw new SysacctssoXMLFormException("验证失败:传入的列表数据,只能包含SysacctssoForm!");
		}
	}
	
	/**
	 * The new root is always named SYSACCTSSO, whatever the source root is called.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws SysacctssoXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("SYSACCTSSO");

		//取出所有元素List
		org.w3c.dom.NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i=0; i<itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			org.w3c.dom.NodeList nodelist = itemList.item(i).getChildNodes();
    		// Copies children in source order and keeps only elements with names from the fixed
    		// set. Whitespace text, comments and unknown elements are skipped, and a repeated
    		// child is copied each time. Names are compared exactly, so a prefixed name such as
    		// x:SYSID does not match.
    		for (int j=0; j<nodelist.getLength(); j++) {
    			org.w3c.dom.Node node = nodelist.item(j);
    			if (node.getNodeName().equals("SSOACCTID")) {
    				Element ssoacctid = new Element("SSOACCTID");
    				// getTextContent joins all text below the node, including the text of any
    				// nested elements.
    				ssoacctid.setText(node.getTextContent());
    				item.addContent(ssoacctid);
    			}
    			if (node.getNodeName().equals("SYSID")) {
    				Element sysid = new Element("SYSID");
    				sysid.setText(node.getTextContent());
    				item.addContent(sysid);
    			}
    			if (node.getNodeName().equals("ACCTCD")) {
    				Element acctcd = new Element("ACCTCD");
    				acctcd.setText(node.getTextContent());
    				item.addContent(acctcd);
    			}
    			if (node.getNodeName().equals("OPERID")) {
    				Element operid = new Element("OPERID");
    				operid.setText(node.getTextContent());
    				item.addContent(operid);
    			}
    			if (node.getNodeName().equals("ACCTNM")) {
    				Element acctnm = new Element("ACCTNM");
    				acctnm.setText(node.getTextContent());
    				item.addContent(acctnm);
    			}
    			if (node.getNodeName().equals("PKIKEY")) {
    				Element pkikey = new Element("PKIKEY");
    				pkikey.setText(node.getTextContent());
    				item.addContent(pkikey);
    			}
    			if (node.getNodeName().equals("ENABLED")) {
    				Element enabled = new Element("ENABLED");
    				enabled.setText(node.getTextContent());
    				item.addContent(enabled);
    			}
    			if (node.getNodeName().equals("ENABLEDNAME")) {
    				Element enabledname = new Element("ENABLEDNAME");
    				enabledname.setText(node.getTextContent());
    				item.addContent(enabledname);
    			}
    			if (node.getNodeName().equals("LOGIN_NAME")) {
    				Element login_name = new Element("LOGIN_NAME");
    				login_name.setText(node.getTextContent());
    				item.addContent(login_name);
    			}
    			if (node.getNodeName().equals("USERNAME")) {
    				Element username = new Element("USERNAME");
    				username.setText(node.getTextContent());
    				item.addContent(username);
    			}
    			if (node.getNodeName().equals("SORTSEQ")) {
    				Element sortseq = new Element("SORTSEQ");
    				sortseq.setText(node.getTextContent());
    				item.addContent(sortseq);
    			}
    			if (node.getNodeName().equals("HASUSER")) {
    				Element hasuser = new Element("HASUSER");
    				hasuser.setText(node.getTextContent());
    				item.addContent(hasuser);
    			}
    			if (node.getNodeName().equals("SYSCD")) {
    				Element syscd = new Element("SYSCD");
    				syscd.setText(node.getTextContent());
    				item.addContent(syscd);
    			}
    			if (node.getNodeName().equals("SYSNM")) {
    				Element sysnm = new Element("SYSNM");
    				sysnm.setText(node.getTextContent());
    				item.addContent(sysnm);
    			}
    		}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	
	/**
	 * Builds the W3C tree from scratch with a plain DocumentBuilder, writing all fourteen children
	 * for each direct ITEM child in a fixed order. Any failure is rethrown as a
	 * SysacctssoXMLFormException that carries only the cause's message.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws SysacctssoXMLFormException {
		org.w3c.dom.Document w3cDoc    = null;
		org.w3c.dom.Element   root     = null;
		org.w3c.dom.Element   w3cItem  = null;
		
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder        = null;
		
		try {
        	factory = DocumentBuilderFactory.newInstance();
        	builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("SYSACCTSSO");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			
			for (Iterator iterator=items.iterator(); iterator.hasNext();) {
				Element item = (Element)iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element ssoacctid = w3cDoc.createElement("SSOACCTID");
				// Fields are written in the same order altoXML uses, whatever order they have in
				// the JDOM item.
				ssoacctid.appendChild(w3cDoc.createTextNode(item.getChildText("SSOACCTID")));
				w3cItem.appendChild(ssoacctid);
				org.w3c.dom.Element sysid = w3cDoc.createElement("SYSID");
				sysid.appendChild(w3cDoc.createTextNode(item.getChildText("SYSID")));
				w3cItem.appendChild(sysid);
				org.w3c.dom.Element acctcd = w3cDoc.createElement("ACCTCD");
				acctcd.appendChild(w3cDoc.createTextNode(item.getChildText("ACCTCD")));
				w3cItem.appendChild(acctcd);
				org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERID")));
				w3cItem.appendChild(operid);
				org.w3c.dom.Element acctnm = w3cDoc.createElement("ACCTNM");
				acctnm.appendChild(w3cDoc.createTextNode(item.getChildText("ACCTNM")));
				w3cItem.appendChild(acctnm);
				org.w3c.dom.Element pkikey = w3cDoc.createElement("PKIKEY");
				pkikey.appendChild(w3cDoc.createTextNode(item.getChildText("PKIKEY")));
				w3cItem.appendChild(pkikey);
				org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
				enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
				w3cItem.appendChild(enabled);
				org.w3c.dom.Element enabledname = w3cDoc.createElement("ENABLEDNAME");
				enabledname.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLEDNAME")));
				w3cItem.appendChild(enabledname);
				org.w3c.dom.Element login_name = w3cDoc.createElement("LOGIN_NAME");
				login_name.appendChild(w3cDoc.createTextNode(item.getChildText("LOGIN_NAME")));
				w3cItem.appendChild(login_name);
				org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
				w3cItem.appendChild(username);
				org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
				sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
				w3cItem.appendChild(sortseq);
				org.w3c.dom.Element hasuser = w3cDoc.createElement("HASUSER");
				hasuser.appendChild(w3cDoc.createTextNode(item.getChildText("HASUSER")));
				w3cItem.appendChild(hasuser);
				org.w3c.dom.Element syscd = w3cDoc.createElement("SYSCD");
				syscd.appendChild(w3cDoc.createTextNode(item.getChildText("SYSCD")));
				w3cItem.appendChild(syscd);
				org.w3c.dom.Element sysnm = w3cDoc.createElement("SYSNM");
				sysnm.appendChild(w3cDoc.createTextNode(item.getChildText("SYSNM")));
				w3cItem.appendChild(sysnm);
				root.appendChild(w3cItem);
			}    
			w3cDoc.appendChild(root);
			return w3cDoc;

        } catch(Exception e) {
        	throw new SysacctssoXMLFormException(e.getMessage());
        }

	}
	
	/**
	 * Returns the live backing document, not a copy. Changes made to it are seen by the getters,
	 * by toXML and toString, and by the next toArrayList call.
	 */
	public Document toJDOM(){
		return doc;
	}
}
