/*
 * Holds a list of messages as a JDOM document whose MESSAGE root has one ITEM child per message,
 * each with eleven named text fields. It converts that document to and from a list of MessageForm
 * beans, a W3C DOM document and indented text. Every constructor turns its input into the JDOM
 * document, which is the state all getters, setters and conversions read and write; the bean list
 * is rebuilt from it by toArrayList and after every setter. W3C input, whether given or parsed
 * from a stream, is first checked against an XML schema, so an invalid document fails construction
 * with MessageXMLFormException.
 */
package org.solvelor.application.epb.message.bean;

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

public class MessageXMLForm {
	/**
	 * Bean list derived from doc; it stays null after the JDOM, W3C and stream constructors until
	 * toArrayList or a setter fills it, and each setter replaces it with a fresh list.
	 */
	private ArrayList al = null;
	/**
	 * The JDOM tree that all getters, setters and conversions work on.
	 */
	private Document doc = null;
	private static final String ITEM = "ITEM";

	/**
	 * The new document has an empty MESSAGE root.
	 */
	public MessageXMLForm() {
		// The list starts empty to match a root with no ITEM children.
		al = new ArrayList();
		doc = new org.jdom.Document(new Element("MESSAGE"));
	}

	public MessageXMLForm(org.jdom.Document jdom) throws MessageXMLFormException {
		validate(jdom);
		// The given tree is stored by reference, so later edits by the caller show through this
		// object.
		doc = jdom;
	}

	public MessageXMLForm(ArrayList al) throws MessageXMLFormException {
		validate(al);
		// The list is kept by reference, but the document is built from it once here, so later
		// changes to the list do not reach the document.
		this.al = al;
		this.doc = altoXML(al);
	}

	public MessageXMLForm(org.w3c.dom.Document w3cDoc) throws MessageXMLFormException {
		validate(w3cDoc);
		// The conversion builds a new MESSAGE root and copies only ITEM content, so the input tree
		// is not shared with this object.
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	public MessageXMLForm(InputStream inputStream) throws MessageXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// keep external entities out of the parsed document
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// The stream is read here but never closed; the caller keeps ownership of it.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// Validation comes before conversion, so an invalid stream leaves no half-built
			// object.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			throw new MessageXMLFormException(e);
		} catch (IOException e) {
			throw new MessageXMLFormException(e);
		} catch (SAXException e) {
			throw new MessageXMLFormException(e);
		}
	}
	
	public ArrayList toArrayList() {
		// Rebuilds the bean list from the current document on each call, so it reflects setter
		// calls and edits made through toJDOM.
		this.al = XMLToAl(this.doc);
		return this.al;
	}

	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(this.doc);
		} catch (MessageXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}
	
	public String toString() {
		String content = "";
		// Nested elements are indented by five spaces with new lines on; GBK is the encoding named
		// in the output's XML declaration, while the result is still a Java String.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		content = outputter.outputString(this.doc);
		return content;
	}
	

	
	public int getSize() {
		// Counts only direct ITEM children of the root; this is the bound every indexed getter and
		// setter checks.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	public String getMsgbody(int index) {
		String field = "";
		// An index outside 0 to getSize()-1 returns an empty string, so with three items index 3
		// gives "". An ITEM that lacks the MSGBODY child gives null from getChildText. The other
		// getters follow the same pattern.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MSGBODY");
		}
		return field;
	}
	
	public void setMsgbody(int index, String value) {
		// Out-of-range indexes are ignored without error. The ITEM must already have a MSGBODY
		// child, because getChild returns null for a missing child and setText would then throw
		// NullPointerException. After the change the whole bean list is rebuilt from the document,
		// and the other setters work the same way.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("MSGBODY").setText(value);
			this.al = XMLToAl(this.doc);
		}

	}
	
	public String getMsgid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MSGID");
		}
		return field;
	}
        
	public void setMsgid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("MSGID").setText(value);
			this.al = XMLToAl(this.doc);
			
		}
	}

	public String getMsgtitle(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MSGTITLE");
		}
		return field;
	}

	public void setMsgtitle(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("MSGTITLE").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getRcvoperid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("RCVOPERID");
		}
		return field;
	}

	public void setRcvoperid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("RCVOPERID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getReadmk(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("READMK");
		}
		return field;
	}

	public void setReadmk(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("READMK").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getReadtime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("READTIME");
		}
		return field;
	}

	public void setReadtime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("READTIME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getSndoperid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SNDOPERID");
		}
		return field;
	}

	public void setSndoperid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("SNDOPERID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getSndtime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SNDTIME");
		}
		return field;
	}

	public void setSndtime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("SNDTIME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getReadmkName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("READMKNAME");
		}
		return field;
	}

	public void setReadmkName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("READMKNAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getRcvoperName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("RCVOPERNAME");
		}
		return field;
	}

	public void setRcvoperName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("RCVOPERNAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getSndoperName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SNDOPERNAME");
		}
		return field;
	}

	public void setSndoperName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("SNDOPERNAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}


	/**
	 * Makes one MessageForm per direct ITEM child, in document order; a field whose element is
	 * missing is set to null.
	 */
	private ArrayList XMLToAl(org.jdom.Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		Element root, item;
		List items;
		MessageForm form;
		root = tempDoc.getRootElement();
		items = root.getChildren(ITEM);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			item = (Element) iterator.next();
			form = new MessageForm();
			form.setMsgbody(item.getChildText("MSGBODY"));
			form.setMsgid(item.getChildText("MSGID"));
			form.setMsgtitle(item.getChildText("MSGTITLE"));
			form.setRcvoperid(item.getChildText("RCVOPERID"));
			form.setReadmk(item.getChildText("READMK"));
			form.setReadtime(item.getChildText("READTIME"));
			form.setSndoperid(item.getChildText("SNDOPERID"));
			form.setSndtime(item.getChildText("SNDTIME"));
			form.setReadmkName(item.getChildText("READMKNAME"));
			form.setRcvoperName(item.getChildText("RCVOPERNAME"));
			form.setSndoperName(item.getChildText("SNDOPERNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Builds a fresh MESSAGE document with one ITEM per list entry, writing the eleven fields in a
	 * fixed order that jDomDocToW3cDoc repeats; an empty list gives a root with no items.
	 */
	private org.jdom.Document altoXML(ArrayList tempAl) {
		org.jdom.Document tempDoc = new org.jdom.Document();
		Element root, item, msgbody, msgid, msgtitle, rcvoperid, readmk, readtime, sndoperid, sndtime, readmkname, rcvopername,
				sndopername;
		MessageForm form;
		root = new Element("MESSAGE");
		for (int i = 0; i < tempAl.size(); i++) {
			item = new Element(ITEM);
			form = (MessageForm) tempAl.get(i);
			msgbody = new Element("MSGBODY");
			msgbody.setText(form.getMsgbody());
			item.addContent(msgbody);
			msgid = new Element("MSGID");
			msgid.setText(form.getMsgid());
			item.addContent(msgid);
			msgtitle = new Element("MSGTITLE");
			msgtitle.setText(form.getMsgtitle());
			item.addContent(msgtitle);
			rcvoperid = new Element("RCVOPERID");
			rcvoperid.setText(form.getRcvoperid());
			item.addContent(rcvoperid);
			readmk = new Element("READMK");
			readmk.setText(form.getReadmk());
			item.addContent(readmk);
			readtime = new Element("READTIME");
			readtime.setText(form.getReadtime());
			item.addContent(readtime);
			sndoperid = new Element("SNDOPERID");
			sndoperid.setText(form.getSndoperid());
			item.addContent(sndoperid);
			sndtime = new Element("SNDTIME");
			sndtime.setText(form.getSndtime());
			item.addContent(sndtime);
			readmkname = new Element("READMKNAME");
			readmkname.setText(form.getReadmkName());
			item.addContent(readmkname);
			rcvopername = new Element("RCVOPERNAME");
			rcvopername.setText(form.getRcvoperName());
			item.addContent(rcvopername);
			sndopername = new Element("SNDOPERNAME");
			sndopername.setText(form.getSndoperName());
			item.addContent(sndopername);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(org.jdom.Document jdom) throws MessageXMLFormException {
	}

	/**
	 * The schema file is read as a resource from this class's package and is read
	 * again on every call. Any schema violation comes back as a SAXException, wrapped here.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws MessageXMLFormException {
		InputStream isSchema = null;
		try {
			String schemaFile = "messageSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			isSchema = (new MessageXMLForm()).getClass().getResourceAsStream(schemaFile);
			// A missing schema resource comes back as null and is turned into
			// FileNotFoundException, so it is wrapped like the other failures.
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema = factory.newSchema(streamSource);
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new MessageXMLFormException(e);
		} catch (SAXException e) {
			throw new MessageXMLFormException(e);
		} catch (IOException e) {
			throw new MessageXMLFormException(e);
		} finally {
			// The schema stream is closed whether validation passes or fails; a failure to close
			// is only printed and does not replace an exception already on its way out.
			if (isSchema != null) {
				try {
					isSchema.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void validate(ArrayList tempAl) throws MessageXMLFormException {
		MessageForm form;
		// Each entry is cast to MessageForm, so any other element type throws ClassCastException;
		// an empty list passes.
		for (int i = 0; i < tempAl.size(); i++) {
			form = (MessageForm) tempAl.get(i);
			
		}
	}

	/**
	 * getElementsByTagName finds ITEM elements at any depth, in document order, not only children
	 * of the root, and each one becomes a direct child of the new MESSAGE root.
	 */
	private org.jdom.Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws MessageXMLFormException {
		org.jdom.Document tempDoc = new org.jdom.Document();
		Element item, msgbody, msgid, msgtitle, rcvoperid, readmk, readtime, sndoperid, sndtime, readmkname, rcvopername,
				sndopername;
		Element root;
		Node node;
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		NodeList nodelist;
		root = new Element("MESSAGE");
		for (int i = 0; i < itemList.getLength(); i++) {
			item = new Element(ITEM);
			nodelist = itemList.item(i).getChildNodes();
			// Only child nodes named exactly like one of the eleven fields are copied, in their
			// source order. Whitespace text and other nodes are skipped, a repeated field is
			// copied each time, and a missing one is left out. getNodeName returns the qualified
			// name, so a prefixed child such as p:MSGID matches nothing.
			for (int j = 0; j < nodelist.getLength(); j++) {
				node = nodelist.item(j);
				if (node.getNodeName().equals("MSGBODY")) {
					msgbody = new Element("MSGBODY");
					// getTextContent joins the text of all descendants, so any markup inside a
					// field is flattened into plain text.
					msgbody.setText(node.getTextContent());
					item.addContent(msgbody);
				}
				if (node.getNodeName().equals("MSGID")) {
					msgid = new Element("MSGID");
					msgid.setText(node.getTextContent());
					item.addContent(msgid);
				}
				if (node.getNodeName().equals("MSGTITLE")) {
					msgtitle = new Element("MSGTITLE");
					msgtitle.setText(node.getTextContent());
					item.addContent(msgtitle);
				}
				if (node.getNodeName().equals("RCVOPERID")) {
					rcvoperid = new Element("RCVOPERID");
					rcvoperid.setText(node.getTextContent());
					item.addContent(rcvoperid);
				}
				if (node.getNodeName().equals("READMK")) {
					readmk = new Element("READMK");
					readmk.setText(node.getTextContent());
					item.addContent(readmk);
				}
				if (node.getNodeName().equals("READTIME")) {
					readtime = new Element("READTIME");
					readtime.setText(node.getTextContent());
					item.addContent(readtime);
				}
				if (node.getNodeName().equals("SNDOPERID")) {
					sndoperid = new Element("SNDOPERID");
					sndoperid.setText(node.getTextContent());
					item.addContent(sndoperid);
				}
				if (node.getNodeName().equals("SNDTIME")) {
					sndtime = new Element("SNDTIME");
					sndtime.setText(node.getTextContent());
					item.addContent(sndtime);
				}
				if (node.getNodeName().equals("READMKNAME")) {
					readmkname = new Element("READMKNAME");
					readmkname.setText(node.getTextContent());
					item.addContent(readmkname);
				}
				if (node.getNodeName().equals("RCVOPERNAME")) {
					rcvopername = new Element("RCVOPERNAME");
					rcvopername.setText(node.getTextContent());
					item.addContent(rcvopername);
				}
				if (node.getNodeName().equals("SNDOPERNAME")) {
					sndopername = new Element("SNDOPERNAME");
					sndopername.setText(node.getTextContent());
					item.addContent(sndopername);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Creates a new DOM document with a MESSAGE root and writes all eleven field elements for each
	 * ITEM in the same order as altoXML, whatever order the JDOM item holds them in.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(org.jdom.Document tempDoc) throws MessageXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("MESSAGE");
			List items;
			Element item;
			org.w3c.dom.Element msgbody = null;
			org.w3c.dom.Element msgid = null;
			org.w3c.dom.Element msgtitle = null;
			org.w3c.dom.Element rcvoperid = null;
			org.w3c.dom.Element readmk = null;
			org.w3c.dom.Element readtime = null;
			org.w3c.dom.Element sndoperid = null;
			org.w3c.dom.Element sndtime = null;
			org.w3c.dom.Element readmkname = null;
			org.w3c.dom.Element rcvopername = null;
			org.w3c.dom.Element sndopername = null;
			items = tempDoc.getRootElement().getChildren(ITEM);
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				msgbody = w3cDoc.createElement("MSGBODY");
				msgbody.appendChild(w3cDoc.createTextNode(item.getChildText("MSGBODY")));
				w3cItem.appendChild(msgbody);
				msgid = w3cDoc.createElement("MSGID");
				msgid.appendChild(w3cDoc.createTextNode(item.getChildText("MSGID")));
				w3cItem.appendChild(msgid);
				msgtitle = w3cDoc.createElement("MSGTITLE");
				msgtitle.appendChild(w3cDoc.createTextNode(item.getChildText("MSGTITLE")));
				w3cItem.appendChild(msgtitle);
				rcvoperid = w3cDoc.createElement("RCVOPERID");
				rcvoperid.appendChild(w3cDoc.createTextNode(item.getChildText("RCVOPERID")));
				w3cItem.appendChild(rcvoperid);
				readmk = w3cDoc.createElement("READMK");
				readmk.appendChild(w3cDoc.createTextNode(item.getChildText("READMK")));
				w3cItem.appendChild(readmk);
				readtime = w3cDoc.createElement("READTIME");
				readtime.appendChild(w3cDoc.createTextNode(item.getChildText("READTIME")));
				w3cItem.appendChild(readtime);
				sndoperid = w3cDoc.createElement("SNDOPERID");
				sndoperid.appendChild(w3cDoc.createTextNode(item.getChildText("SNDOPERID")));
				w3cItem.appendChild(sndoperid);
				sndtime = w3cDoc.createElement("SNDTIME");
				sndtime.appendChild(w3cDoc.createTextNode(item.getChildText("SNDTIME")));
				w3cItem.appendChild(sndtime);
				readmkname = w3cDoc.createElement("READMKNAME");
				readmkname.appendChild(w3cDoc.createTextNode(item.getChildText("READMKNAME")));
				w3cItem.appendChild(readmkname);
				rcvopername = w3cDoc.createElement("RCVOPERNAME");
				rcvopername.appendChild(w3cDoc.createTextNode(item.getChildText("RCVOPERNAME")));
				w3cItem.appendChild(rcvopername);
				sndopername = w3cDoc.createElement("SNDOPERNAME");
				sndopername.appendChild(w3cDoc.createTextNode(item.getChildText("SNDOPERNAME")));
				w3cItem.appendChild(sndopername);
				root.appendChild(w3cItem);
			}
			// The root is attached only after all items are built; a document with no ITEM
			// children still gets an empty MESSAGE root.
			w3cDoc.appendChild(root);
		} catch (ParserConfigurationException e) {
			throw new MessageXMLFormException(e);
		}
		return w3cDoc;
	}
	
	/**
	 * Returns the live document, not a copy; changes made through it show in every getter and in
	 * the next toArrayList, but not in a bean list obtained earlier.
	 */
	public Document toJDOM(){
		return this.doc;
	}
}
