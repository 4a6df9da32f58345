/*
 * Keeps a list of show-mode records as a JDOM tree rooted at SHOWMODE, with one ITEM element per
 * record and fourteen named text children per ITEM. It converts that tree to and from W3C DOM
 * documents, a parsed InputStream, a list of ShowModeForm beans and indented text. The JDOM tree
 * in doc is the master copy: every indexed getter and setter reads or writes it by ITEM position,
 * and toJDOM hands it out directly. DOM and stream input is first validated against the
 * showmodeSchema.xsd resource, then rebuilt element by element. The bean list in al is a cache
 * derived from doc, refreshed by toArrayList and by every setter.
 */
package org.solvelor.application.epb.showmode.bean;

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

public class ShowModeXMLForm {
	/**
	 * Cached bean list; it stays null after the JDOM, DOM and stream constructors until
	 * toArrayList or a setter fills it.
	 */
	private ArrayList al = null;
	/**
	 * Master tree that every accessor reads and writes. Its root's direct ITEM children define the
	 * valid index range.
	 */
	private Document doc = null;
	private static final String ITEM = "ITEM";

	/**
	 * The new document has an empty SHOWMODE root, so getSize reports zero.
	 */
	public ShowModeXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("SHOWMODE"));
	}

	/**
	 * The caller's tree is stored as given, not copied, so later changes the caller makes to it
	 * show through this object. The al cache stays null here.
	 */
	public ShowModeXMLForm(Document jdom) throws ShowModeXMLFormException {
		this.validate(jdom);
		this.doc = jdom;
	}

	/**
	 * The caller's list becomes the cache as-is, and a separate tree is built from it. The two
	 * agree only until the caller changes the list or a setter rebuilds al.
	 */
	public ShowModeXMLForm(ArrayList al) throws ShowModeXMLFormException {
		this.validate(al);
		this.al = al;
		this.doc = this.altoXML(al);
	}

	/**
	 * Validation runs before conversion, so a document that fails the schema raises
	 * ShowModeXMLFormException and no object is produced.
	 */
	public ShowModeXMLForm(org.w3c.dom.Document w3cDoc)
			throws ShowModeXMLFormException {
		this.validate(w3cDoc);
		this.doc = this.w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * Parsing, schema validation and conversion run in that order. Parser setup, I/O, malformed
	 * XML and schema failures are all rethrown as ShowModeXMLFormException. The stream is read but
	 * not closed here, so the caller still owns it.
	 */
	public ShowModeXMLForm(InputStream inputStream)
			throws ShowModeXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// Do not resolve external entities from untrusted input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			this.validate(w3cDoc);
			this.doc = this.w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			throw new ShowModeXMLFormException(e);
		} catch (java.io.IOException e) {
			throw new ShowModeXMLFormException(e);
		} catch (org.xml.sax.SAXException e) {
			throw new ShowModeXMLFormException(e);
		}
	}

	// ----XML To ArrayList Convert Method----
	public ArrayList toArrayList() {
		// The list is rebuilt from the tree on each call, so it reflects every edit made so far.
		// It also replaces the cached al.
		this.al = XMLToAl(this.doc);
		return al;
	}

	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// If building the DOM fails, the stack trace is printed and null is returned instead
			// of a document.
			w3cDoc = jDomDocToW3cDoc(this.doc);
		} catch (ShowModeXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	@Override
	public String toString() {
		String content = "";
		// Indents each nesting level with five spaces and puts new lines between elements. GBK is
		// only the encoding named in the XML declaration of the returned string.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		return outputter.outputString(this.doc);
	}

	public int getSize() {
		// Counts only direct ITEM children of the root, so other root children never shift
		// indexes. Every indexed getter and setter uses this count as its upper bound.
		return this.doc.getRootElement().getChildren(ITEM).size();
	}

	public String getComm(int index) {
		String field = "";
		// An index outside 0 to getSize()-1 returns the empty string. An existing ITEM with no
		// COMM child returns null, which is what JDOM's getChildText gives for a missing child.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("COMM");
		}
		return field;
	}

	public void setComm(int index, String value) {
		// An out-of-range index is ignored silently; for example, with 3 items, setComm(3, "x")
		// changes nothing. The ITEM must already have a COMM child, because getChild returns null
		// when it is absent.
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"COMM").setText(value);
			// Rebuilding the whole list keeps al in step with doc after each edit. The cost grows
			// with the number of items.
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getCrterid(int index) {
		String field = "";
		// Same bounds rule as getComm: an out-of-range index returns the empty string, and a
		// missing CRTERID child returns null.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("CRTERID");
		}
		return field;
	}

	public void setCrterid(int index, String value) {
		// Needs an existing CRTERID child at that index; an out-of-range index is ignored.
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("CRTERID").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getCrttime(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("CRTTIME");
		}
		return field;
	}

	public void setCrttime(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("CRTTIME").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getDefaultmode(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("DEFAULTMODE");
		}
		return field;
	}

	public void setDefaultmode(int index, String value) {
		// Like the other setters, this writes into the tree first and then refreshes the cached
		// list from it.
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("DEFAULTMODE").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getDisplaystr(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("DISPLAYSTR");
		}
		return field;
	}

	public void setDisplaystr(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("DISPLAYSTR").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getFrommyqryid(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FROMMYQRYID");
		}
		return field;
	}

	public void setFrommyqryid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("FROMMYQRYID").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getGid(int index) {
		String field = "";
		// Reads the GID child; an out-of-range index returns the empty string.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("GID");
		}
		return field;
	}

	public void setGid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("GID").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getModenm(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("MODENM");
		}
		return field;
	}

	public void setModenm(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("MODENM").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getMyqryid(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("MYQRYID");
		}
		return field;
	}

	public void setMyqryid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("MYQRYID").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getOrderstr(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ORDERSTR");
		}
		return field;
	}

	public void setOrderstr(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ORDERSTR").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getPublicmark(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("PUBLICMARK");
		}
		return field;
	}

	public void setPublicmark(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("PUBLICMARK").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getTemplatemark(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("TEMPLATEMARK");
		}
		return field;
	}

	public void setTemplatemark(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("TEMPLATEMARK").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getWherestr(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WHERESTR");
		}
		return field;
	}

	public void setWherestr(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("WHERESTR").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	public String getGridName(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			// Same bounds rule as the other getters.
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// The grid-name property is stored under the element name GNM, not under a name that
			// matches the method.
			field = item.getChildText("GNM");
		}
		return field;
	}

	public void setGridName(int index, String value) {
		// Requires an existing GNM child in the addressed ITEM.
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("GNM").setText(value);
			this.al = this.XMLToAl(this.doc);
		}
	}

	/**
	 * Builds one ShowModeForm per ITEM in document order, copying the text of each of the fourteen
	 * children. A missing child passes null to the matching setter, and a root with no ITEM
	 * children yields an empty list.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Element item = (Element) iterator.next();
			ShowModeForm form = new ShowModeForm();
			form.setComm(item.getChildText("COMM"));
			form.setCrterid(item.getChildText("CRTERID"));
			form.setCrttime(item.getChildText("CRTTIME"));
			form.setDefaultmode(item.getChildText("DEFAULTMODE"));
			form.setDisplaystr(item.getChildText("DISPLAYSTR"));
			form.setFrommyqryid(item.getChildText("FROMMYQRYID"));
			form.setGid(item.getChildText("GID"));
			form.setModenm(item.getChildText("MODENM"));
			form.setMyqryid(item.getChildText("MYQRYID"));
			form.setOrderstr(item.getChildText("ORDERSTR"));
			form.setPublicmark(item.getChildText("PUBLICMARK"));
			form.setTemplatemark(item.getChildText("TEMPLATEMARK"));
			form.setWherestr(item.getChildText("WHERESTR"));
			form.setGridName(item.getChildText("GNM"));

			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Builds a fresh SHOWMODE tree with one ITEM per list entry, in list order. Each ITEM always
	 * gets all fourteen children in the fixed order COMM through GNM, the same order
	 * jDomDocToW3cDoc writes. Each entry is cast to ShowModeForm, so any other type fails with
	 * ClassCastException.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("SHOWMODE");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			ShowModeForm form = (ShowModeForm) tempAl.get(i);

			Element comm = new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);

			Element crterid = new Element("CRTERID");
			crterid.setText(form.getCrterid());
			item.addContent(crterid);

			Element crttime = new Element("CRTTIME");
			crttime.setText(form.getCrttime());
			item.addContent(crttime);

			Element defaultmode = new Element("DEFAULTMODE");
			defaultmode.setText(form.getDefaultmode());
			item.addContent(defaultmode);

			Element displaystr = new Element("DISPLAYSTR");
			displaystr.setText(form.getDisplaystr());
			item.addContent(displaystr);

			Element frommyqryid = new Element("FROMMYQRYID");
			frommyqryid.setText(form.getFrommyqryid());
			item.addContent(frommyqryid);

			Element gid = new Element("GID");
			gid.setText(form.getGid());
			item.addContent(gid);

			Element modenm = new Element("MODENM");
			modenm.setText(form.getModenm());
			item.addContent(modenm);

			Element myqryid = new Element("MYQRYID");
			myqryid.setText(form.getMyqryid());
			item.addContent(myqryid);

			Element orderstr = new Element("ORDERSTR");
			orderstr.setText(form.getOrderstr());
			item.addContent(orderstr);

			Element publicmark = new Element("PUBLICMARK");
			publicmark.setText(form.getPublicmark());
			item.addContent(publicmark);

			Element templatemark = new Element("TEMPLATEMARK");
			templatemark.setText(form.getTemplatemark());
			item.addContent(templatemark);

			Element wherestr = new Element("WHERESTR");
			wherestr.setText(form.getWherestr());
			item.addContent(wherestr);

			Element gridname = new Element("GNM");
			gridname.setText(form.getGridName());
			item.addContent(gridname);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	// ---XML Validate method---
	public void validate(Document jdom) throws ShowModeXMLFormException {
	}

	/**
	 * The schema is compiled anew on every call. A missing resource, an unreadable schema and a
	 * document that breaks the schema all come out as ShowModeXMLFormException.
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws ShowModeXMLFormException {
		try {
			// The schema is read as a resource from this class's package. If it is missing, the error is
			// wrapped.
			String schemaFile = "showmodeSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The no-argument constructor does no validation, so creating an instance here does
			// not recurse back into validate.
			InputStream isSchema = new ShowModeXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The schema stream is closed once compilation ends, whether or not it succeeded.
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// Throws SAXException at the first schema violation, which is wrapped below.
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new ShowModeXMLFormException(e);
		} catch (SAXException e) {
			throw new ShowModeXMLFormException(e);
		} catch (java.io.IOException e) {
			throw new ShowModeXMLFormException(e);
		}
	}

	public void validate(ArrayList tempAl) throws ShowModeXMLFormException {
		// Each element is cast to ShowModeForm, so a list holding any other type fails here with
		// ClassCastException before the constructor builds anything.
		for (int i = 0; i < tempAl.size(); i++) {
			ShowModeForm form = (ShowModeForm) tempAl.get(i);
		}
	}

	/**
	 * Collects ITEM elements anywhere in the DOM, at any depth, in document order. It copies only
	 * child elements whose names match the fourteen known fields, keeping their source order.
	 * Whitespace text, comments and unknown children are dropped, and the output root is always
	 * SHOWMODE whatever the input root is called.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws ShowModeXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("SHOWMODE");
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			// Child nodes include the text nodes between elements; their names never match the
			// checks below, so they are skipped.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				// A field that appears more than once is copied each time, but the getters and
				// XMLToAl later read only the first copy.
				if (node.getNodeName().equals("COMM")) {
					Element comm = new Element("COMM");
					// getTextContent joins all descendant text, so any markup nested inside a
					// field is flattened into plain text.
					comm.setText(node.getTextContent());
					item.addContent(comm);
				}
				if (node.getNodeName().equals("CRTERID")) {
					Element crterid = new Element("CRTERID");
					crterid.setText(node.getTextContent());
					item.addContent(crterid);
				}
				if (node.getNodeName().equals("CRTTIME")) {
					Element crttime = new Element("CRTTIME");
					crttime.setText(node.getTextContent());
					item.addContent(crttime);
				}
				if (node.getNodeName().equals("DEFAULTMODE")) {
					Element defaultmode = new Element("DEFAULTMODE");
					defaultmode.setText(node.getTextContent());
					item.addContent(defaultmode);
				}
				if (node.getNodeName().equals("DISPLAYSTR")) {
					Element displaystr = new Element("DISPLAYSTR");
					displaystr.setText(node.getTextContent());
					item.addContent(displaystr);
				}
				if (node.getNodeName().equals("FROMMYQRYID")) {
					Element frommyqryid = new Element("FROMMYQRYID");
					frommyqryid.setText(node.getTextContent());
					item.addContent(frommyqryid);
				}
				if (node.getNodeName().equals("GID")) {
					Element gid = new Element("GID");
					gid.setText(node.getTextContent());
					item.addContent(gid);
				}
				if (node.getNodeName().equals("MODENM")) {
					Element modenm = new Element("MODENM");
					modenm.setText(node.getTextContent());
					item.addContent(modenm);
				}
				if (node.getNodeName().equals("MYQRYID")) {
					Element myqryid = new Element("MYQRYID");
					myqryid.setText(node.getTextContent());
					item.addContent(myqryid);
				}
				if (node.getNodeName().equals("ORDERSTR")) {
					Element orderstr = new Element("ORDERSTR");
					orderstr.setText(node.getTextContent());
					item.addContent(orderstr);
				}
				if (node.getNodeName().equals("PUBLICMARK")) {
					Element publicmark = new Element("PUBLICMARK");
					publicmark.setText(node.getTextContent());
					item.addContent(publicmark);
				}
				if (node.getNodeName().equals("TEMPLATEMARK")) {
					Element templatemark = new Element("TEMPLATEMARK");
					templatemark.setText(node.getTextContent());
					item.addContent(templatemark);
				}
				if (node.getNodeName().equals("WHERESTR")) {
					Element wherestr = new Element("WHERESTR");
					wherestr.setText(node.getTextContent());
					item.addContent(wherestr);
				}
				if (node.getNodeName().equals("GNM")) {
					Element gnm = new Element("GNM");
					gnm.setText(node.getTextContent());
					item.addContent(gnm);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Writes every ITEM with all fourteen fields in a fixed order, even when the JDOM item lacks
	 * some of them. Only the root's direct ITEM children are carried over.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws ShowModeXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("SHOWMODE");

			List items = tempDoc.getRootElement().getChildren(ITEM);
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
				comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
				w3cItem.appendChild(comm);

				org.w3c.dom.Element crterid = w3cDoc.createElement("CRTERID");
				crterid.appendChild(w3cDoc.createTextNode(item
						.getChildText("CRTERID")));
				w3cItem.appendChild(crterid);

				org.w3c.dom.Element crttime = w3cDoc.createElement("CRTTIME");
				crttime.appendChild(w3cDoc.createTextNode(item
						.getChildText("CRTTIME")));
				w3cItem.appendChild(crttime);

				org.w3c.dom.Element defaultmode = w3cDoc
						.createElement("DEFAULTMODE");
				defaultmode.appendChild(w3cDoc.createTextNode(item
						.getChildText("DEFAULTMODE")));
				w3cItem.appendChild(defaultmode);

				org.w3c.dom.Element displaystr = w3cDoc
						.createElement("DISPLAYSTR");
				displaystr.appendChild(w3cDoc.createTextNode(item
						.getChildText("DISPLAYSTR")));
				w3cItem.appendChild(displaystr);

				org.w3c.dom.Element frommyqryid = w3cDoc
						.createElement("FROMMYQRYID");
				frommyqryid.appendChild(w3cDoc.createTextNode(item
						.getChildText("FROMMYQRYID")));
				w3cItem.appendChild(frommyqryid);

				org.w3c.dom.Element gid = w3cDoc.createElement("GID");
				gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
				w3cItem.appendChild(gid);

				org.w3c.dom.Element modenm = w3cDoc.createElement("MODENM");
				modenm.appendChild(w3cDoc.createTextNode(item
						.getChildText("MODENM")));
				w3cItem.appendChild(modenm);

				org.w3c.dom.Element myqryid = w3cDoc.createElement("MYQRYID");
				myqryid.appendChild(w3cDoc.createTextNode(item
						.getChildText("MYQRYID")));
				w3cItem.appendChild(myqryid);

				org.w3c.dom.Element orderstr = w3cDoc.createElement("ORDERSTR");
				orderstr.appendChild(w3cDoc.createTextNode(item
						.getChildText("ORDERSTR")));
				w3cItem.appendChild(orderstr);

				org.w3c.dom.Element publicmark = w3cDoc
						.createElement("PUBLICMARK");
				publicmark.appendChild(w3cDoc.createTextNode(item
						.getChildText("PUBLICMARK")));
				w3cItem.appendChild(publicmark);

				org.w3c.dom.Element templatemark = w3cDoc
						.createElement("TEMPLATEMARK");
				templatemark.appendChild(w3cDoc.createTextNode(item
						.getChildText("TEMPLATEMARK")));
				w3cItem.appendChild(templatemark);

				org.w3c.dom.Element wherestr = w3cDoc.createElement("WHERESTR");
				wherestr.appendChild(w3cDoc.createTextNode(item
						.getChildText("WHERESTR")));
				w3cItem.appendChild(wherestr);

				org.w3c.dom.Element gnm = w3cDoc.createElement("GNM");
				gnm.appendChild(w3cDoc.createTextNode(item.getChildText("GNM")));
				w3cItem.appendChild(gnm);
				// Appending All Elements
				root.appendChild(w3cItem);
			}
			// The root is attached only after all items are built, so on an exception no partly
			// filled document is returned.
			w3cDoc.appendChild(root);
		} catch (ParserConfigurationException e) {
			throw new ShowModeXMLFormException(e);
		}
		return w3cDoc;
	}

	/**
	 * Returns the live tree, not a copy. Edits made through it change this object, while al keeps
	 * its old contents until toArrayList or a setter refreshes it.
	 */
	public Document toJDOM() {
		return this.doc;
	}

}
