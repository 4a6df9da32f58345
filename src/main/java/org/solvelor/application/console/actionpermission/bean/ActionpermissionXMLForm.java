/*
 * Converts a list of action-permission records between three shapes: a list of
 * ActionpermissionForm, a JDOM document rooted at ACTIONPERMISSION with one ITEM per record, and a
 * W3C DOM document. Every constructor settles on the JDOM doc, and all indexed getters, setters
 * and outputs read or write that document. W3C input, passed in or parsed from a stream, is
 * checked against a schema resource before its ITEM children are copied into JDOM. The al field is
 * a derived list that is rebuilt from doc by each indexed setter and by toArrayList.
 */
package org.solvelor.application.console.actionpermission.bean;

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

public class ActionpermissionXMLForm {
	/**
	 * Derived from doc, not authoritative. It stays null after the Document, W3C and stream
	 * constructors until toArrayList or an indexed setter runs.
	 */
	private ArrayList al = null;
	private Document doc = null;
	/**
	 * Element name of each record; only children of the root with this name count as records.
	 */
	private static final String ITEM = "ITEM";
	
	/**
	 * Starts the document with an empty ACTIONPERMISSION root. validate(w3cDoc) also calls this
	 * constructor, so it must not validate anything itself.
	 */
	public ActionpermissionXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("ACTIONPERMISSION"));
	}
	
	/**
	 * Keeps the caller's document object itself, so later changes made through either reference
	 * show up in both.
	 */
	public ActionpermissionXMLForm(Document jdom) throws ActionpermissionXMLFormException {
		validate(jdom);
		doc = jdom;
	}
	
	/**
	 * The list is checked to hold only forms, kept by reference, and turned into a fresh JDOM
	 * document.
	 */
	public ActionpermissionXMLForm(ArrayList al) throws ActionpermissionXMLFormException {
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}
	
	public ActionpermissionXMLForm(org.w3c.dom.Document w3cDoc) throws ActionpermissionXMLFormException {
		// Validation runs first, so a document that fails the schema never reaches the conversion.
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}
	
	public ActionpermissionXMLForm( InputStream inputStream ) throws ActionpermissionXMLFormException{
		try{
			// Namespace-aware parsing makes node names include any prefix, which the tag-name
			// matching in w3cDocToJDomDoc must then equal exactly.
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance(); 
			domfac.setNamespaceAware(true);
			// 不解析外部实体和外部DTD
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder(); 
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch ( Exception e ) {
			// A schema failure from validate is also caught here, so its message ends up nested
			// inside this one.
			throw new ActionpermissionXMLFormException( "验证失败:请传入合法的XML文档!\n" + e.getMessage() ) ;
		}
	}
	
	/**
	 * Builds new form objects on every call. Lists returned earlier do not track later changes to
	 * doc.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}
	
	/**
	 * Builds a new W3C document each time; on a conversion error it prints the stack trace and
	 * returns null.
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
			// Indents with five spaces and turns on new lines between elements. The encoding only
			// sets what the XML declaration names, since the result is a Java String. On failure
			// the empty string is returned.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}
	
	public int getSize() {
		// Counts only direct ITEM children of the root. Every index check below uses this count,
		// e.g. 3 items allow indexes 0 to 2.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * An out-of-range index returns the empty string. An ITEM that lacks FUNID returns null,
	 * because JDOM's getChildText gives null for a missing child.
	 */
	public String getActionId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = ((Element)doc.getRootElement().getChildren(ITEM).get(index));
			field = item.getChildText("FUNID");
		}
		return field;
	} public void setActionId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FUNID").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getActionName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = ((Element)doc.getRootElement().getChildren(ITEM).get(index));
			field = item.getChildText("FUN_NM");
		}
		return field;
	} public void setActionName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FUN_NM").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getActionDes(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = ((Element)doc.getRootElement().getChildren(ITEM).get(index));
			field = item.getChildText("FUN_DESC");
		}
		return field;
	} public void setActionDes(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FUN_DESC").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getAccessCount(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = ((Element)doc.getRootElement().getChildren(ITEM).get(index));
			field = item.getChildText("ACC_CNT");
		}
		return field;
	} public void setAccessCount(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ACC_CNT").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getActionCreator(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = ((Element)doc.getRootElement().getChildren(ITEM).get(index));
			field = item.getChildText("FUN_CREATER");
		}
		return field;
	} public void setActionCreator(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FUN_CREATER").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	/**
	 * The tag is spelled CURRACC_CUT throughout this class, and reading, writing and both
	 * converters must all use that same spelling.
	 */
	public String getCurrentAccessCount(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = ((Element)doc.getRootElement().getChildren(ITEM).get(index));
			field = item.getChildText("CURRACC_CUT");
		}
		return field;
	} public void setCurrentAccessCount(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CURRACC_CUT").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getActionCode(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = ((Element)doc.getRootElement().getChildren(ITEM).get(index));
			field = item.getChildText("FUN_CD");
		}
		return field;
	} public void setActionCode(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FUN_CD").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	/**
	 * Maps to the form's isExist value, which ActionpermissionForm keeps in its CodeBean.
	 */
	public String getIsExist(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = ((Element)doc.getRootElement().getChildren(ITEM).get(index));
			field = item.getChildText("ISEXIST");
		}
		return field;
	} public void setIsExist(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ISEXIST").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	/**
	 * Produces one form per ITEM in document order. A missing child element passes null to the
	 * matching form setter.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Element item;
		ActionpermissionForm form;
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			item = (Element)iterator.next();
			form = new ActionpermissionForm();
			form.setActionId(item.getChildText("FUNID"));
			form.setActionName(item.getChildText("FUN_NM"));
			form.setActionDes(item.getChildText("FUN_DESC"));
			form.setAccessCount(item.getChildText("ACC_CNT"));
			form.setActionCreator(item.getChildText("FUN_CREATER"));
			form.setCurrentAccessCount(item.getChildText("CURRACC_CUT"));
			form.setActionCode(item.getChildText("FUN_CD"));
			form.setIsExist(item.getChildText("ISEXIST"));
			tempAl.add(form);
		}
		return tempAl; //声明了一个ArrayList,来截取数据	
	}
	
	/**
	 * Each ITEM gets all eight children in a fixed order, FUNID through ISEXIST. Their text comes
	 * from the form getters, so it is the formatted value, not the raw stored one.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("ACTIONPERMISSION");
		Element item;
		Element actionid;
		Element actionname;
		Element actiondes;
		Element accesscount;
		Element actioncreator;
		Element currentaccesscount;
		Element actioncode;
		Element isexist;
		ActionpermissionForm form;
		for (int i = 0; i < tempAl.size(); i++) {
			item = new Element(ITEM);
			form = (ActionpermissionForm)tempAl.get(i);
			actionid = new Element("FUNID");
			actionid.setText(form.getActionId());
			item.addContent(actionid);
			actionname = new Element("FUN_NM");
			actionname.setText(form.getActionName());
			item.addContent(actionname);
			actiondes = new Element("FUN_DESC");
			actiondes.setText(form.getActionDes());
			item.addContent(actiondes);
			accesscount = new Element("ACC_CNT");
			accesscount.setText(form.getAccessCount());
			item.addContent(accesscount);
			actioncreator = new Element("FUN_CREATER");
			actioncreator.setText(form.getActionCreator());
			item.addContent(actioncreator);
			currentaccesscount = new Element("CURRACC_CUT");
			currentaccesscount.setText(form.getCurrentAccessCount());
			item.addContent(currentaccesscount);
			actioncode = new Element("FUN_CD");
			actioncode.setText(form.getActionCode());
			item.addContent(actioncode);
			isexist = new Element("ISEXIST");
			isexist.setText(form.getIsExist());
			item.addContent(isexist);
			root.addContent(item);
		}
		// The root is attached only after every ITEM is added, so an empty list yields a bare
		// ACTIONPERMISSION root.
		tempDoc.setRootElement(root);
		return tempDoc;
	} 
	
/**
 * Any failure, whether a missing schema, an unreadable schema or a document that does not match,
 * comes out as this one exception type with the cause's message appended.
 */
public void validate( org.w3c.dom.Document w3cDoc ) throws ActionpermissionXMLFormException {
		try{		
			// The schema is read as a resource from this class's package.
			String schemaFile = "actionpermissionSchema.xsd";  //声明验证需要的SchemaFile 
			String strLang = "http://www.w3.org/2001/XMLSchema";  //声明工厂需要的StrLang
			SchemaFactory factory = SchemaFactory.newInstance(strLang);  //初始化工厂
			InputStream isSchema = new ActionpermissionXMLForm().getClass().getResourceAsStream(schemaFile);  //初始化加载inputStream
			if (isSchema == null) {
				// A missing resource is turned into an exception here so the catch below reports
				// it like any other validation failure.
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource( isSchema );  //初始化SchemaFile的流
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);  //初始化验证工厂
			} finally {
				// The schema stream is closed whether or not schema compilation succeeds, and
				// before the document is validated.
				isSchema.close();
			}
			Validator validator = schema.newValidator();  //初始化验证器
			DOMSource source = new DOMSource(w3cDoc);  //验证DOM格式,必须使用w3c的Document
			validator.validate(source);  //验证doc
		} catch ( Exception e ) {
			throw new ActionpermissionXMLFormException( "验证失败:传入的XML文档,必须通过schema文件actionpermission.xsd的有效验证!\n" + e.getMessage() ) ;
		}
	}
	
	public void validate( Document jdom ) throws ActionpermissionXMLFormException {
		
	}
	
	/**
	 * Each entry is cast to ActionpermissionForm; a wrong type throws ClassCastException and is
	 * rewrapped below. Null entries pass the cast, and a null list fails with the same message.
	 */
	public void validate( ArrayList tempAl ) throws ActionpermissionXMLFormException {
		try {
			for (int i = 0; i < tempAl.size(); i++) {
				ActionpermissionForm form = (ActionpermissionForm)tempAl.get(i);
			}
		} catch ( Exception e ) {
			throw new ActionpermissionXMLFormException( "验证失败:传入的列表数据,只能包含ActionpermissionForm!" ) ;
		}
	}
	
	/**
	 * getElementsByTagName finds ITEM elements at any depth, in document order, not only under the
	 * root. Inside each one, only direct children whose node name matches one of the eight tags
	 * are copied, and their full text content is taken. Other nodes, including whitespace text,
	 * are dropped. Order and repeats are kept: an ITEM holding FUN_NM "a", an unknown X and FUNID
	 * "1" becomes FUN_NM "a" then FUNID "1".
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ActionpermissionXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("ACTIONPERMISSION");
		Element item;
		Element funid;
		Element fun_nm;
		Element fun_desc;
		Element acc_cnt;
		Element fun_creater;
		Element curracc_cut;
		Element fun_cd;
		Element isexist;
		Node node;
		
		NodeList itemlist = w3cDocument.getElementsByTagName(ITEM);
		NodeList nodelist;
		
		for(int i = 0; i < itemlist.getLength(); i++) {
			item = new Element(ITEM);
			nodelist = itemlist.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				node = nodelist.item(j); 
				if (node.getNodeName().equals("FUNID")) {
					funid = new Element("FUNID");
					funid.setText(node.getTextContent());
					item.addContent(funid);
				}
				if (node.getNodeName().equals("FUN_NM")) {
					fun_nm = new Element("FUN_NM");
					fun_nm.setText(node.getTextContent());
					item.addContent(fun_nm);
				}
				if (node.getNodeName().equals("FUN_DESC")) {
					fun_desc = new Element("FUN_DESC");
					fun_desc.setText(node.getTextContent());
					item.addContent(fun_desc);
				}
				if (node.getNodeName().equals("ACC_CNT")) {
					acc_cnt = new Element("ACC_CNT");
					acc_cnt.setText(node.getTextContent());
					item.addContent(acc_cnt);
				}
				if (node.getNodeName().equals("FUN_CREATER")) {
					fun_creater = new Element("FUN_CREATER");
					fun_creater.setText(node.getTextContent());
					item.addContent(fun_creater);
				}
				if (node.getNodeName().equals("CURRACC_CUT")) {
					curracc_cut = new Element("CURRACC_CUT");
					curracc_cut.setText(node.getTextContent());
					item.addContent(curracc_cut);
				}
				if (node.getNodeName().equals("FUN_CD")) {
					fun_cd = new Element("FUN_CD");
					fun_cd.setText(node.getTextContent());
					item.addContent(fun_cd);
				}
				if (node.getNodeName().equals("ISEXIST")) {
					isexist = new Element("ISEXIST");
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
	 * Always writes all eight children per ITEM in a fixed order, whatever order the JDOM items
	 * used. Builder errors are rethrown with only their message.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ActionpermissionXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		org.w3c.dom.Element funid;
		org.w3c.dom.Element fun_nm;
		org.w3c.dom.Element fun_desc;
		org.w3c.dom.Element acc_cnt;
		org.w3c.dom.Element fun_creater;
		org.w3c.dom.Element curracc_cut;
		org.w3c.dom.Element fun_cd;
		org.w3c.dom.Element isexist;
		
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			
			root = w3cDoc.createElement("ACTIONPERMISSION");
			Element item;
			List items = tempDoc.getRootElement().getChildren(ITEM);
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				item = (Element)iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				
				funid = w3cDoc.createElement("FUNID");
				funid.appendChild(w3cDoc.createTextNode(item.getChildText("FUNID")));
				w3cItem.appendChild(funid);
				
				fun_nm = w3cDoc.createElement("FUN_NM");
				fun_nm.appendChild(w3cDoc.createTextNode(item.getChildText("FUN_NM")));
				w3cItem.appendChild(fun_nm);
				
				fun_desc = w3cDoc.createElement("FUN_DESC");
				fun_desc.appendChild(w3cDoc.createTextNode(item.getChildText("FUN_DESC")));
				w3cItem.appendChild(fun_desc);
				
				acc_cnt = w3cDoc.createElement("ACC_CNT");
				acc_cnt.appendChild(w3cDoc.createTextNode(item.getChildText("ACC_CNT")));
				w3cItem.appendChild(acc_cnt);
				
				fun_creater = w3cDoc.createElement("FUN_CREATER");
				fun_creater.appendChild(w3cDoc.createTextNode(item.getChildText("FUN_CREATER")));
				w3cItem.appendChild(fun_creater);
				
				curracc_cut = w3cDoc.createElement("CURRACC_CUT");
				curracc_cut.appendChild(w3cDoc.createTextNode(item.getChildText("CURRACC_CUT")));
				w3cItem.appendChild(curracc_cut);
				
				fun_cd = w3cDoc.createElement("FUN_CD");
				fun_cd.appendChild(w3cDoc.createTextNode(item.getChildText("FUN_CD")));
				w3cItem.appendChild(fun_cd);
				
				isexist = w3cDoc.createElement("ISEXIST");
				isexist.appendChild(w3cDoc.createTextNode(item.getChildText("ISEXIST")));
				w3cItem.appendChild(isexist);
				
				root.appendChild(w3cItem);
			}
			// The root is appended last, after all ITEM elements have been built under it.
			w3cDoc.appendChild(root);
		} catch ( Exception e ) {
			throw new ActionpermissionXMLFormException( e.getMessage() );
		}
		return w3cDoc;
	}
	
	/**
	 * Returns the internal document itself. Edits made through it change this object, but al is
	 * not refreshed until toArrayList or an indexed setter runs.
	 */
	public Document toJDOM() {
		return doc;
	}
}
