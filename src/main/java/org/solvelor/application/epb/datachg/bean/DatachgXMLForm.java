/*
 * Holds a set of change records as a JDOM document whose DATACHG root has one ITEM child per
 * record, each ITEM carrying nine text fields from RCDID to CHGUSERNAME. A record set can come
 * from a JDOM document, a list of DatachgForm beans, a W3C DOM document or an input stream. The
 * DOM and stream routes are checked against datachgSchema.xsd before their known fields are copied
 * into a fresh JDOM tree. The JDOM document is the state that every getter, setter and converter
 * reads. The bean list is rebuilt from it by each setter that changes a field and by toArrayList.
 * toXML and toString produce DOM and text copies of the same tree.
 */
package org.solvelor.application.epb.datachg.bean;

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

public class DatachgXMLForm {

	/**
	 * Cached DatachgForm list derived from doc. It stays null after the JDOM, DOM and stream
	 * constructors until a setter or toArrayList rebuilds it.
	 */
	private ArrayList al = null;
	/**
	 * The record tree that getters, setters, getSize and the converters all read. After
	 * construction its root is always an element, so getRootElement calls here do not see an empty
	 * document.
	 */
	private Document doc = null;

	/**
	 * Element name for one record. It is used for counting, for lookup by index and in every
	 * conversion.
	 */
	private static final String ITEM = "ITEM";

	/**
	 * The new document has an empty DATACHG root.
	 */
	public DatachgXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("DATACHG"));
	}

	/**
	 * validate(Document) has an empty body, so any JDOM document is accepted and kept by
	 * reference. A root with no ITEM children gives a size of 0.
	 */
	public DatachgXMLForm(Document jdom) throws DatachgXMLFormException {
		validate(jdom);
		doc = jdom;

	}

	/**
	 * validate(ArrayList) only casts each entry, so an entry that is not a DatachgForm throws
	 * ClassCastException before any state is set. The list itself is kept as al, not copied.
	 */
	public DatachgXMLForm(ArrayList al) throws DatachgXMLFormException {
		validate(al);
		this.al = al;
		doc = altoXML(al);

	}

	/**
	 * Schema validation runs first, so an invalid document throws before doc is assigned.
	 */
	public DatachgXMLForm(org.w3c.dom.Document w3cDoc) throws DatachgXMLFormException {
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * The caller keeps ownership of the stream, which is read here but not closed.
	 */
	public DatachgXMLForm(InputStream inputStream) throws DatachgXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// do not resolve external entities from the parsed input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			w3cDoc = dombuilder.parse(inputStream);
			// The stream route is checked against the same schema as the DOM constructor before
			// conversion.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		}
		catch (ParserConfigurationException e) {
			throw new DatachgXMLFormException(e);
		}
		catch (IOException e) {
			throw new DatachgXMLFormException(e);
		}
		catch (SAXException e) {
			throw new DatachgXMLFormException(e);
		}

	}

	/**
	 * Each call builds a new list of new beans, so editing the returned list or its beans does not
	 * change doc.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * Returns null when the DOM builder cannot be configured, because that failure is only printed
	 * here.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		}
		catch (DatachgXMLFormException ex) {
			ex.printStackTrace();
		}

		return w3cDoc;

	}

	public String toString() {
		// Uses a five-space indent with new lines on. GBK is named as the encoding in the
		// declaration of the returned string.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);

	}

	public int getSize() {

		// Counts only direct ITEM children of the root, and this count is the bound for every
		// indexed accessor.
		return doc.getRootElement().getChildren(ITEM).size();

	}

	/**
	 * An index outside 0..getSize()-1 returns an empty string rather than throwing; with three
	 * items, index 3 gives "". An ITEM that has no RCDID child gives null, because JDOM returns
	 * null for a missing child.
	 */
	public String getRcdid(int index) {
		String field = "";
		if (index < 0 || (index >= getSize()))
			;
		else {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("RCDID");
		}

		return field;

	}

	/**
	 * An out-of-range index is ignored silently. Inside the range, an ITEM without an RCDID child
	 * makes getChild return null and the call throw NullPointerException. After a change, al is
	 * rebuilt so the cached list matches doc.
	 */
	public void setRcdid(int index, String value) {
		if (index < 0 || (index >= getSize()))
			;
		else {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("RCDID").setText(value);
			al = XMLToAl(doc);
		}
		return;

	}

	/**
	 * Follows the same bounds and missing-child rules as getRcdid, reading DATAID.
	 */
	public String getDataid(int index) {
		String field = "";
		if (index < 0 || (index >= getSize()))
			;
		else {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATAID");
		}

		return field;

	}

	/**
	 * Follows the same ignore-or-rebuild rule as setRcdid, writing DATAID.
	 */
	public void setDataid(int index, String value) {
		if (index < 0 || (index >= getSize()))
			;
		else {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATAID").setText(value);
			al = XMLToAl(doc);
		}
		return;

	}

	public String getDataresnm(int index) {
		String field = "";
		if (index < 0 || (index >= getSize()))
			;
		else {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATARESNM");
		}

		return field;

	}

	public void setDataresnm(int index, String value) {
		if (index < 0 || (index >= getSize()))
			;
		else {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATARESNM").setText(value);
			al = XMLToAl(doc);
		}
		return;

	}

	/**
	 * The element name carries a _C suffix that the method name drops.
	 */
	public String getDataresnmC(int index) {
		String field = "";
		if (index < 0 || (index >= getSize()))
			;
		else {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATARESNM_C");
		}

		return field;

	}

	public void setDataresnmC(int index, String value) {
		if (index < 0 || (index >= getSize()))
			;
		else {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATARESNM_C").setText(value);
			al = XMLToAl(doc);
		}
		return;

	}

	/**
	 * Follows the same bounds rule as getRcdid, reading BEF_VAL.
	 */
	public String getBefVal(int index) {
		String field = "";
		if (index < 0 || (index >= getSize()))
			;
		else {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("BEF_VAL");
		}
		return field;

	}

	public void setBefVal(int index, String value) {
		if (index < 0 || (index >= getSize()))
			;
		else {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("BEF_VAL").setText(value);
			al = XMLToAl(doc);
		}
		return;

	}

	/**
	 * Follows the same bounds rule as getRcdid, reading CRT_VAL.
	 */
	public String getCrtVal(int index) {
		String field = "";
		if (index < 0 || (index >= getSize()))
			;
		else {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CRT_VAL");
		}
		return field;

	}

	public void setCrtVal(int index, String value) {
		if (index < 0 || (index >= getSize()))
			;
		else {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("CRT_VAL").setText(value);
			al = XMLToAl(doc);
		}
		return;

	}

	public String getChgtime(int index) {
		String field = "";
		if (index < 0 || (index >= getSize()))
			;
		else {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CHGTIME");
		}
		return field;

	}

	public void setChgtime(int index, String value) {
		if (index < 0 || (index >= getSize()))
			;
		else {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("CHGTIME").setText(value);
			al = XMLToAl(doc);
		}
		return;

	}

	public String getChgoperid(int index) {
		String field = "";
		if (index < 0 || (index >= getSize()))
			;
		else {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CHGOPERID");
		}
		return field;

	}

	public void setChgoperid(int index, String value) {
		if (index < 0 || (index >= getSize()))
			;
		else {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("CHGOPERID").setText(value);
			al = XMLToAl(doc);
		}
		return;

	}

	public String getChgusername(int index) {
		String field = "";
		if (index < 0 || (index >= getSize()))
			;
		else {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CHGUSERNAME");
		}
		return field;

	}

	public void setChgusername(int index, String value) {
		if (index < 0 || (index >= getSize()))
			;
		else {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("CHGUSERNAME").setText(value);
			al = XMLToAl(doc);
		}
		return;

	}

	/**
	 * Makes one DatachgForm per ITEM in document order. A missing child element passes null to the
	 * matching bean setter.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();

		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();

			DatachgForm form	= new DatachgForm();
			form.setRcdid(item.getChildText("RCDID"));
			form.setDataid(item.getChildText("DATAID"));
			form.setDataresnm(item.getChildText("DATARESNM"));
			form.setDataresnmC(item.getChildText("DATARESNM_C"));
			form.setBefVal(item.getChildText("BEF_VAL"));
			form.setCrtVal(item.getChildText("CRT_VAL"));
			form.setChgtime(item.getChildText("CHGTIME"));
			form.setChgoperid(item.getChildText("CHGOPERID"));
			form.setChgusername(item.getChildText("CHGUSERNAME"));

			tempAl.add(form);
		}

		return (tempAl);

	}

	/**
	 * Each ITEM gets all nine children in one fixed order, whatever the bean holds. The root is
	 * attached only after every item is built.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();

		Element root = new Element("DATACHG");

		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			DatachgForm form = (DatachgForm) tempAl.get(i);

			Element rcdid = new Element("RCDID");
			rcdid.setText(form.getRcdid());
			item.addContent(rcdid);

			Element dataid = new Element("DATAID");
			dataid.setText(form.getDataid());
			item.addContent(dataid);

			Element dataresnm = new Element("DATARESNM");
			dataresnm.setText(form.getDataresnm());
			item.addContent(dataresnm);

			Element dataresnmc = new Element("DATARESNM_C");
			dataresnmc.setText(form.getDataresnmC());
			item.addContent(dataresnmc);

			Element befval = new Element("BEF_VAL");
			befval.setText(form.getBefVal());
			item.addContent(befval);

			Element crtval = new Element("CRT_VAL");
			crtval.setText(form.getCrtVal());
			item.addContent(crtval);

			Element chgtime = new Element("CHGTIME");
			chgtime.setText(form.getChgtime());
			item.addContent(chgtime);

			Element chgoperid = new Element("CHGOPERID");
			chgoperid.setText(form.getChgoperid());
			item.addContent(chgoperid);

			Element chgusername = new Element("CHGUSERNAME");
			chgusername.setText(form.getChgusername());
			item.addContent(chgusername);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);

		return (tempDoc);

	}

	/**
	 * Builds the schema anew on each call and validates the whole DOM tree against it. A missing
	 * schema, a malformed schema, a validation error or a read error each surfaces as
	 * DatachgXMLFormException.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws DatachgXMLFormException {
		try {
			// The schema is read as a resource next to this class, so
			// datachgSchema.xsd must sit beside the class file.
			String schemaFile = "datachgSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			// get a validator from a schema factory
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A relative resource name resolves against this class's package.
			InputStream isSchema = DatachgXMLForm.class.getResourceAsStream(schemaFile);
			// getResourceAsStream returns null rather than throwing, so a missing file is turned
			// into FileNotFoundException here and then wrapped below.
			if (isSchema == null)
				throw new FileNotFoundException(schemaFile);
			Schema schema;
			try {
				StreamSource streamSource = new StreamSource(isSchema);
				schema = factory.newSchema(streamSource);
			}
			finally {
				// The stream is closed even when the schema fails to compile, and it is closed
				// before validation, which needs only the compiled Schema.
				isSchema.close();
			}
			Validator validator = schema.newValidator();

			// validate the DOM tree
			DOMSource source = new DOMSource(w3cDoc);

			// A document that breaks the schema raises SAXException, which the catch below wraps.
			validator.validate(source);
		}
		catch (FileNotFoundException e) {
			throw new DatachgXMLFormException(e);
		}
		catch (SAXException e) {
			throw new DatachgXMLFormException(e);
		}
		catch (IOException e) {
			throw new DatachgXMLFormException(e);
		}
	}

	/**
	 * Accepts every JDOM document, since the body is empty.
	 */
	public void validate(Document jdom) throws DatachgXMLFormException {

	}

	/**
	 * Each entry is cast but no field is checked, so only the entry type is enforced.
	 */
	public void validate(ArrayList tempAl) throws DatachgXMLFormException {
		for (int i = 0; i < tempAl.size(); i++) {
			DatachgForm form = (DatachgForm) tempAl.get(i);

		}

	}

	/**
	 * Rebuilds a clean JDOM tree from a DOM document, keeping only the nine known fields of each
	 * record.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
	throws
	DatachgXMLFormException {
		/**
		 * 读取XML
		 */
		Document tempDoc = new Document();

		Element root = new Element("DATACHG");
		// getElementsByTagName searches the whole document in order, so ITEM elements at any depth
		// become records. The input root's own name is not copied; the result root is always
		// DATACHG.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			// Only direct children are examined. Whitespace text, comments and unknown elements
			// match none of the names below and are dropped.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {

				Node node = nodelist.item(j);
				// Matching is by exact node name, so a prefixed or differently cased name is
				// skipped. getTextContent joins the text of all descendants. Fields keep their
				// input order, and repeated fields are all copied.
				if (node.getNodeName().equals("RCDID")) {
					Element rcdid = new Element("RCDID");
					rcdid.setText(node.getTextContent());
					item.addContent(rcdid);
				}
				if (node.getNodeName().equals("DATAID")) {
					Element dataid = new Element("DATAID");
					dataid.setText(node.getTextContent());
					item.addContent(dataid);
				}
				if (node.getNodeName().equals("DATARESNM")) {
					Element dataresnm = new Element("DATARESNM");
					dataresnm.setText(node.getTextContent());
					item.addContent(dataresnm);
				}
				if (node.getNodeName().equals("DATARESNM_C")) {
					Element dataresnm_c = new Element("DATARESNM_C");
					dataresnm_c.setText(node.getTextContent());
					item.addContent(dataresnm_c);
				}
				if (node.getNodeName().equals("BEF_VAL")) {
					Element bef_val = new Element("BEF_VAL");
					bef_val.setText(node.getTextContent());
					item.addContent(bef_val);
				}
				if (node.getNodeName().equals("CRT_VAL")) {
					Element crt_val = new Element("CRT_VAL");
					crt_val.setText(node.getTextContent());
					item.addContent(crt_val);
				}

				if (node.getNodeName().equals("CHGTIME")) {
					Element chgtime = new Element("CHGTIME");
					chgtime.setText(node.getTextContent());
					item.addContent(chgtime);
				}

				if (node.getNodeName().equals("CHGOPERID")) {
					Element chgoperid = new Element("CHGOPERID");
					chgoperid.setText(node.getTextContent());
					item.addContent(chgoperid);
				}
				if (node.getNodeName().equals("CHGUSERNAME")) {
					Element chgusername = new Element("CHGUSERNAME");
					chgusername.setText(node.getTextContent());
					item.addContent(chgusername);
				}
			}

			root.addContent(item);

		}
		tempDoc.setRootElement(root);

		return (tempDoc);

	}

	/**
	 * Writes each ITEM with all nine children in fixed order, taking text from the matching JDOM
	 * child. Only ITEM children of the JDOM root are carried over.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws
	DatachgXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;

		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			// The factory is left at its defaults, so the new document is built without namespace
			// awareness.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();

			root = w3cDoc.createElement("DATACHG");

			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {

				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element rcdid = w3cDoc.createElement("RCDID");
				rcdid.appendChild(w3cDoc.createTextNode(item.getChildText("RCDID")));
				w3cItem.appendChild(rcdid);

				org.w3c.dom.Element dataid = w3cDoc.createElement("DATAID");
				dataid.appendChild(w3cDoc.createTextNode(item.getChildText("DATAID")));
				w3cItem.appendChild(dataid);

				org.w3c.dom.Element dataresnm = w3cDoc.createElement("DATARESNM");
				dataresnm.appendChild(w3cDoc.createTextNode(item.getChildText("DATARESNM")));
				w3cItem.appendChild(dataresnm);

				org.w3c.dom.Element dataresnm_c = w3cDoc.createElement("DATARESNM_C");
				dataresnm_c.appendChild(w3cDoc.createTextNode(item.getChildText("DATARESNM_C")));
				w3cItem.appendChild(dataresnm_c);

				org.w3c.dom.Element bef_val = w3cDoc.createElement("BEF_VAL");
				bef_val.appendChild(w3cDoc.createTextNode(item.getChildText("BEF_VAL")));
				w3cItem.appendChild(bef_val);

				org.w3c.dom.Element crt_val = w3cDoc.createElement("CRT_VAL");
				crt_val.appendChild(w3cDoc.createTextNode(item.getChildText("CRT_VAL")));
				w3cItem.appendChild(crt_val);

				org.w3c.dom.Element chgtime = w3cDoc.createElement("CHGTIME");
				chgtime.appendChild(w3cDoc.createTextNode(item.getChildText("CHGTIME")));
				w3cItem.appendChild(chgtime);

				org.w3c.dom.Element chgoperid = w3cDoc.createElement("CHGOPERID");
				chgoperid.appendChild(w3cDoc.createTextNode(item.getChildText("CHGOPERID")));
				w3cItem.appendChild(chgoperid);

				org.w3c.dom.Element chgusername = w3cDoc.createElement("CHGUSERNAME");
				chgusername.appendChild(w3cDoc.createTextNode(item.getChildText("CHGUSERNAME")));
				w3cItem.appendChild(chgusername);

				root.appendChild(w3cItem);

			}
			// The DOM root is attached only after all items have been added to it.
			w3cDoc.appendChild(root);
		}
		catch (ParserConfigurationException e) {

			throw new DatachgXMLFormException(e);
		}

		return w3cDoc;

	}

	/**
	 * Returns the live tree, not a copy. Edits made through it show up in the getters and toXML,
	 * but al stays stale until the next setter or toArrayList.
	 */
	public Document toJDOM() {

		return(doc);
	}

}
