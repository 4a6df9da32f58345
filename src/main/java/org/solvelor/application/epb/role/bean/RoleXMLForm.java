/*
 * Holds a list of role records as a JDOM tree under a ROLE root, one ITEM element per record with
 * fifteen named child fields. It converts that tree to and from W3C DOM documents, indented XML
 * text and lists of RoleForm objects. The JDOM document in doc is the working copy: every indexed
 * getter and setter reads or writes it directly, and al is a list rebuilt from it by XMLToAl. W3C
 * input, whether passed in or parsed from a stream, is checked against a class-path XSD before
 * being copied into JDOM, while JDOM and list input skip that schema check.
 */
package org.solvelor.application.epb.role.bean;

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

public class RoleXMLForm {

	/**
	 * List of RoleForm objects derived from doc; it is rebuilt by toArrayList and by every setter,
	 * and stays null after the Document, W3C and stream constructors until one of those runs.
	 */
	private ArrayList al = null;
	/**
	 * Working copy of the records; the accessors, getSize, toXML, toString and toJDOM all read
	 * this tree, never al.
	 */
	private Document doc = null;
	/**
	 * Element name of one record row, used both for direct children of the ROLE root and when
	 * searching a W3C document.
	 */
	private final static String ITEM = "ITEM";

	/**
	 * doc starts with an empty ROLE root element, which getSize, the accessors and toXML all read.
	 */
	public RoleXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("ROLE"));
	}

	/**
	 * The JDOM document is kept as given rather than copied, so later changes made by the caller
	 * through its own reference are seen here.
	 */
	public RoleXMLForm(Document jdom) throws RoleXMLFormException {
		validate(jdom);
		doc = jdom;
	}

	/**
	 * The given list is both kept as al and turned into a fresh JDOM tree, so doc and al start in
	 * step; validate(ArrayList) runs first, so a list holding anything other than RoleForm objects
	 * fails with a ClassCastException before either field is set.
	 */
	public RoleXMLForm(ArrayList al) throws RoleXMLFormException {
		validate(al);
		this.al = al;
		this.doc = altoXML(al);
	}

	/**
	 * Schema validation runs before conversion, so an invalid document throws RoleXMLFormException
	 * and no object is built.
	 */
	public RoleXMLForm(org.w3c.dom.Document w3cDoc) throws RoleXMLFormException {
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * Parses the stream into a namespace-aware W3C DOM, validates it against the schema, then
	 * copies it into JDOM; parser setup, read and parse errors are all wrapped as
	 * RoleXMLFormException.
	 */
	public RoleXMLForm(InputStream inputStream) throws RoleXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// Do not resolve external entities or DTDs from the input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// setFeature throws ParserConfigurationException when the underlying parser does not
			// know a feature name, which reaches the caller as RoleXMLFormException.
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// Validation comes before conversion because w3cDocToJDomDoc silently drops unknown
			// elements, so checking afterwards would not see them.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			throw new RoleXMLFormException(e);
		} catch (IOException e) {
			throw new RoleXMLFormException(e);
		} catch (SAXException e) {
			throw new RoleXMLFormException(e);
		}
	}

	/**
	 * Rebuilds the list from doc on every call, so a list returned earlier is replaced, not
	 * updated, by later calls or setters.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * Builds a new W3C document on each call; if the DOM builder cannot be configured, the stack
	 * trace is printed and null is returned instead of an exception.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (RoleXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	public String toString() {
		String content = "";
		// The outputter indents nested elements with the given spaces and puts each element on its
		// own line.
		XMLOutputter outputter = new XMLOutputter("     " ,true);
		// The encoding only names the charset written in the XML declaration of the returned
		// String.
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}

	/**
	 * Counts only direct ITEM children of the root, recomputed each call; with three such children
	 * the valid indices for the accessors are 0, 1 and 2.
	 */
	public int getSize() {
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * An index outside 0 to getSize()-1 returns the empty string, while an ITEM without a COMM
	 * child returns null from getChildText, so callers see two different empty results.
	 */
	public String getComm(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("COMM");
		}
		return field;
	}

	/**
	 * Out-of-range indices are ignored without error; in range, the ITEM must already have a COMM
	 * child, since getChild returns null when it is absent and setText would then throw.
	 */
	public void setComm(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("COMM").setText(value);
			// Keeps al in step with the tree after the edit; each remaining setter below repeats
			// this refresh for its own field.
			this.al = XMLToAl(this.doc);
		}
	}

	public String getCrtoperid(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("CRTOPERID");
		}
		return field;
	}

	/**
	 * Same pattern as setComm: the index is range-checked against getSize, the named child must
	 * already exist, and al is rebuilt from doc afterwards.
	 */
	public void setCrtoperid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("CRTOPERID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getCrtopernm(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("CRTOPERNM");
		}
		return field;
	}

	public void setCrtopernm(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("CRTOPERNM").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getCrtopersessid(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("CRTOPERSESSID");
		}
		return field;
	}

	public void setCrtopersessid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("CRTOPERSESSID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getCrttime(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("CRTTIME");
		}
		return field;
	}

	public void setCrttime(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("CRTTIME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getEnabled(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ENABLED");
		}
		return field;
	}

	public void setEnabled(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ENABLED").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getLstchgoperid(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("LSTCHGOPERID");
		}
		return field;
	}

	public void setLstchgoperid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("LSTCHGOPERID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getLstchgopernm(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("LSTCHGOPERNM");
		}
		return field;
	}

	public void setLstchgopernm(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("LSTCHGOPERNM").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getLstchgopersessid(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("LSTCHGOPERSESSID");
		}
		return field;
	}

	public void setLstchgopersessid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("LSTCHGOPERSESSID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getLstchgtime(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("LSTCHGTIME");
		}
		return field;
	}

	public void setLstchgtime(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("LSTCHGTIME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getRoleCode(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ROLE_CD");
		}
		return field;
	}

	public void setRoleCode(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ROLE_CD").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getRoleId(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ROLEID");
		}
		return field;
	}

	public void setRoleId(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ROLEID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getRoleName(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ROLE_NM");
		}
		return field;
	}

	public void setRoleName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ROLE_NM").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getIsExist(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ISEXIST");
		}
		return field;
	}

	public void setIsExist(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ISEXIST").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getEnabledName(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ENABLEDNAME");
		}
		return field;
	}

	public void setEnabledName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ENABLEDNAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	/**
	 * Turns each direct ITEM child of the root into one RoleForm, in document order; a field whose
	 * child element is missing is passed to its setter as null, and an empty root gives an empty
	 * list.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			RoleForm form = new RoleForm();
			form.setComm(item.getChildText("COMM"));
			form.setCrtoperid(item.getChildText("CRTOPERID"));
			form.setCrtopernm(item.getChildText("CRTOPERNM"));
			form.setCrtopersessid(item.getChildText("CRTOPERSESSID"));
			form.setCrttime(item.getChildText("CRTTIME"));
			form.setEnabled(item.getChildText("ENABLED"));
			form.setLstchgoperid(item.getChildText("LSTCHGOPERID"));
			form.setLstchgopernm(item.getChildText("LSTCHGOPERNM"));
			form.setLstchgopersessid(item.getChildText("LSTCHGOPERSESSID"));
			form.setLstchgtime(item.getChildText("LSTCHGTIME"));
			form.setRoleCode(item.getChildText("ROLE_CD"));
			form.setRoleId(item.getChildText("ROLEID"));
			form.setRoleName(item.getChildText("ROLE_NM"));
			form.setIsExist(item.getChildText("ISEXIST"));
			form.setEnabledName(item.getChildText("ENABLEDNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Builds a new tree with one ITEM per list entry, in list order, and every ITEM gets all
	 * fifteen child elements in a fixed order even when a form field is empty.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("ROLE");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			RoleForm form = (RoleForm) tempAl.get(i);

			Element comm = new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);

			Element crtoperid = new Element("CRTOPERID");
			crtoperid.setText(form.getCrtoperid());
			item.addContent(crtoperid);

			Element crtopernm = new Element("CRTOPERNM");
			crtopernm.setText(form.getCrtopernm());
			item.addContent(crtopernm);

			Element crtopersessid = new Element("CRTOPERSESSID");
			crtopersessid.setText(form.getCrtopersessid());
			item.addContent(crtopersessid);

			Element crttime = new Element("CRTTIME");
			crttime.setText(form.getCrttime());
			item.addContent(crttime);

			Element enabled = new Element("ENABLED");
			enabled.setText(form.getEnabled());
			item.addContent(enabled);

			Element lstchgoperid = new Element("LSTCHGOPERID");
			lstchgoperid.setText(form.getLstchgoperid());
			item.addContent(lstchgoperid);

			Element lstchgopernm = new Element("LSTCHGOPERNM");
			lstchgopernm.setText(form.getLstchgopernm());
			item.addContent(lstchgopernm);

			Element lstchgopersessid = new Element("LSTCHGOPERSESSID");
			lstchgopersessid.setText(form.getLstchgopersessid());
			item.addContent(lstchgopersessid);

			Element lstchgtime = new Element("LSTCHGTIME");
			lstchgtime.setText(form.getLstchgtime());
			item.addContent(lstchgtime);

			Element rolecode = new Element("ROLE_CD");
			rolecode.setText(form.getRoleCode());
			item.addContent(rolecode);

			Element roleid = new Element("ROLEID");
			roleid.setText(form.getRoleId());
			item.addContent(roleid);

			Element rolename = new Element("ROLE_NM");
			rolename.setText(form.getRoleName());
			item.addContent(rolename);

			Element isexist = new Element("ISEXIST");
			isexist.setText(form.getIsExist());
			item.addContent(isexist);

			Element enabledname = new Element("ENABLEDNAME");
			enabledname.setText(form.getEnabledName());
			item.addContent(enabledname);

			// Items are attached to root before root goes into the document, so the tree is
			// complete when setRootElement runs.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Performs no checks, so the JDOM constructor accepts any document, including one whose root
	 * has no ITEM children.
	 */
	public void validate(Document jdom) throws RoleXMLFormException {
		return;
	}

	/**
	 * Validates the whole W3C document against the roleSchema.xsd schema; an invalid document
	 * makes the validator throw SAXException, which is wrapped as RoleXMLFormException.
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws RoleXMLFormException {
		InputStream isSchema = null;
		try {
			// Schema file is read from the package of this class
			String schemaFile = "roleSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The schema is read as a class resource named roleSchema.xsd in the package of this
			// class, and is parsed again on every call. A missing resource gives
			// FileNotFoundException, which is wrapped as RoleXMLFormException.
			isSchema = new RoleXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema = factory.newSchema(streamSource);
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// Validating a DOMSource checks the in-memory tree as it is, without serialising it to
			// text first.
			validator.validate(source);
		} catch (FileNotFoundException e) {
			throw new RoleXMLFormException(e);
		} catch (SAXException e) {
			throw new RoleXMLFormException(e);
		} catch (IOException e) {
			throw new RoleXMLFormException(e);
		} finally {
			// The schema stream is closed in finally so it is released whether validation passes,
			// fails or the schema itself cannot be parsed.
			if (isSchema != null) {
				try {
					isSchema.close();
				} catch (IOException e) {
					// nothing more to release
				}
			}
		}
	}

	/**
	 * Only casts each entry to RoleForm, so the single failure it can produce is a
	 * ClassCastException for a foreign element, or a NullPointerException for a null list.
	 */
	public void validate(ArrayList tempAl) throws RoleXMLFormException {
		for (int i = 0; i < tempAl.size(); i++) {
			RoleForm form = (RoleForm) tempAl.get(i);
		}
	}

	/**
	 * Copies W3C content into a new JDOM tree whose root is always named ROLE, whatever the source
	 * root is called.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws RoleXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("ROLE");
		// getElementsByTagName matches ITEM elements at any depth, in document order, so nested
		// ITEMs also become rows; with namespace-aware parsing the match is on the full tag name,
		// so a prefixed ITEM is not found.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			// Child nodes include whitespace text and comments; only elements with one of the
			// fifteen known names are copied and all other nodes are dropped.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				// The checks are independent ifs, so children keep their source order, and a field
				// that appears twice is copied twice.
				if (node.getNodeName().equals("COMM")) {
					Element comm = new Element("COMM");
					// getTextContent joins the text of all descendants, so markup nested inside a
					// field is flattened to plain text.
					comm.setText(node.getTextContent());
					item.addContent(comm);
				}
				if (node.getNodeName().equals("CRTOPERID")) {
					Element crtoperid = new Element("CRTOPERID");
					crtoperid.setText(node.getTextContent());
					item.addContent(crtoperid);
				}
				if (node.getNodeName().equals("CRTOPERNM")) {
					Element crtopernm = new Element("CRTOPERNM");
					crtopernm.setText(node.getTextContent());
					item.addContent(crtopernm);
				}
				if (node.getNodeName().equals("CRTOPERSESSID")) {
					Element crtopersessid = new Element("CRTOPERSESSID");
					crtopersessid.setText(node.getTextContent());
					item.addContent(crtopersessid);
				}
				if (node.getNodeName().equals("CRTTIME")) {
					Element crttime = new Element("CRTTIME");
					crttime.setText(node.getTextContent());
					item.addContent(crttime);
				}
				if (node.getNodeName().equals("ENABLED")) {
					Element enabled = new Element("ENABLED");
					enabled.setText(node.getTextContent());
					item.addContent(enabled);
				}
				if (node.getNodeName().equals("LSTCHGOPERID")) {
					Element lstchgoperid = new Element("LSTCHGOPERID");
					lstchgoperid.setText(node.getTextContent());
					item.addContent(lstchgoperid);
				}
				if (node.getNodeName().equals("LSTCHGOPERNM")) {
					Element lstchgopernm = new Element("LSTCHGOPERNM");
					lstchgopernm.setText(node.getTextContent());
					item.addContent(lstchgopernm);
				}
				if (node.getNodeName().equals("LSTCHGOPERSESSID")) {
					Element lstchgopersessid = new Element("LSTCHGOPERSESSID");
					lstchgopersessid.setText(node.getTextContent());
					item.addContent(lstchgopersessid);
				}
				if (node.getNodeName().equals("LSTCHGTIME")) {
					Element lstchgtime = new Element("LSTCHGTIME");
					lstchgtime.setText(node.getTextContent());
					item.addContent(lstchgtime);
				}
				if (node.getNodeName().equals("ROLE_CD")) {
					Element role_cd = new Element("ROLE_CD");
					role_cd.setText(node.getTextContent());
					item.addContent(role_cd);
				}
				if (node.getNodeName().equals("ROLEID")) {
					Element roleid = new Element("ROLEID");
					roleid.setText(node.getTextContent());
					item.addContent(roleid);
				}
				if (node.getNodeName().equals("ROLE_NM")) {
					Element role_nm = new Element("ROLE_NM");
					role_nm.setText(node.getTextContent());
					item.addContent(role_nm);
				}
				if (node.getNodeName().equals("ISEXIST")) {
					Element isexist = new Element("ISEXIST");
					isexist.setText(node.getTextContent());
					item.addContent(isexist);
				}
				if (node.getNodeName().equals("ENABLEDNAME")) {
					Element enabledname = new Element("ENABLEDNAME");
					enabledname.setText(node.getTextContent());
					item.addContent(enabledname);
				}
			}
			// Each ITEM is added even when none of its children matched, leaving an empty ITEM
			// that getSize still counts.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Builds a new W3C document from the direct ITEM children of the JDOM root, writing all
	 * fifteen fields in a fixed order regardless of their order in the source tree.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws RoleXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			// This factory is left at its defaults, unlike the namespace-aware, entity-restricted
			// one used for parsing in the stream constructor.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("ROLE");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
				// Each field value becomes a single text node, so markup characters in the value
				// are kept as text, not parsed.
				comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
				w3cItem.appendChild(comm);

				org.w3c.dom.Element crtoperid = w3cDoc
						.createElement("CRTOPERID");
				crtoperid.appendChild(w3cDoc.createTextNode(item
						.getChildText("CRTOPERID")));
				w3cItem.appendChild(crtoperid);

				org.w3c.dom.Element crtopernm = w3cDoc
						.createElement("CRTOPERNM");
				crtopernm.appendChild(w3cDoc.createTextNode(item
						.getChildText("CRTOPERNM")));
				w3cItem.appendChild(crtopernm);

				org.w3c.dom.Element crtopersessid = w3cDoc
						.createElement("CRTOPERSESSID");
				crtopersessid.appendChild(w3cDoc.createTextNode(item
						.getChildText("CRTOPERSESSID")));
				w3cItem.appendChild(crtopersessid);

				org.w3c.dom.Element crttime = w3cDoc.createElement("CRTTIME");
				crttime.appendChild(w3cDoc.createTextNode(item
						.getChildText("CRTTIME")));
				w3cItem.appendChild(crttime);

				org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
				enabled.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENABLED")));
				w3cItem.appendChild(enabled);

				org.w3c.dom.Element lstchgoperid = w3cDoc
						.createElement("LSTCHGOPERID");
				lstchgoperid.appendChild(w3cDoc.createTextNode(item
						.getChildText("LSTCHGOPERID")));
				w3cItem.appendChild(lstchgoperid);

				org.w3c.dom.Element lstchgopernm = w3cDoc
						.createElement("LSTCHGOPERNM");
				lstchgopernm.appendChild(w3cDoc.createTextNode(item
						.getChildText("LSTCHGOPERNM")));
				w3cItem.appendChild(lstchgopernm);

				org.w3c.dom.Element lstchgopersessid = w3cDoc
						.createElement("LSTCHGOPERSESSID");
				lstchgopersessid.appendChild(w3cDoc.createTextNode(item
						.getChildText("LSTCHGOPERSESSID")));
				w3cItem.appendChild(lstchgopersessid);

				org.w3c.dom.Element lstchgtime = w3cDoc
						.createElement("LSTCHGTIME");
				lstchgtime.appendChild(w3cDoc.createTextNode(item
						.getChildText("LSTCHGTIME")));
				w3cItem.appendChild(lstchgtime);

				org.w3c.dom.Element role_cd = w3cDoc.createElement("ROLE_CD");
				role_cd.appendChild(w3cDoc.createTextNode(item
						.getChildText("ROLE_CD")));
				w3cItem.appendChild(role_cd);

				org.w3c.dom.Element roleid = w3cDoc.createElement("ROLEID");
				roleid.appendChild(w3cDoc.createTextNode(item
						.getChildText("ROLEID")));
				w3cItem.appendChild(roleid);

				org.w3c.dom.Element role_nm = w3cDoc.createElement("ROLE_NM");
				role_nm.appendChild(w3cDoc.createTextNode(item
						.getChildText("ROLE_NM")));
				w3cItem.appendChild(role_nm);

				org.w3c.dom.Element isexist = w3cDoc.createElement("ISEXIST");
				isexist.appendChild(w3cDoc.createTextNode(item
						.getChildText("ISEXIST")));
				w3cItem.appendChild(isexist);

				org.w3c.dom.Element enabledname = w3cDoc
						.createElement("ENABLEDNAME");
				enabledname.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENABLEDNAME")));
				w3cItem.appendChild(enabledname);
				// Items are appended to root before root joins the document, and the ROLE root is
				// added once, after the loop.
				root.appendChild(w3cItem);
			}
			// Appending the root last means even a tree with no ITEM rows yields a document with
			// an empty ROLE element.
			w3cDoc.appendChild(root);
		} catch (ParserConfigurationException e) {
			throw new RoleXMLFormException(e);
		}
		return w3cDoc;
	}

	/**
	 * Returns the live tree, not a copy; edits made through it change what the getters return, but
	 * al is only refreshed by toArrayList or a setter.
	 */
	public Document toJDOM(){
		return this.doc;
	}

}
