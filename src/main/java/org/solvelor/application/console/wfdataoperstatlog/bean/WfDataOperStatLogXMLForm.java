/*
 * Holds log records as a JDOM document whose WFDATAOPERSTATLOG root contains ITEM elements, each
 * with eleven text children, and converts them to and from a list of WfDataOperStatLogForm beans,
 * a W3C DOM document, a parsed input stream and indented text. The JDOM document is the working
 * data: every constructor fills it, and index-based getters and setters read or write one child of
 * the ITEM at that position. The bean list is derived from the document and rebuilt by toArrayList
 * and after each in-range setter call. W3C and stream input is checked against an XSD loaded from
 * the class path before conversion.
 */
package org.solvelor.application.console.wfdataoperstatlog.bean;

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

public class WfDataOperStatLogXMLForm {

	/**
	 * Bean list derived from doc. It stays null after the JDOM, W3C and stream constructors until
	 * toArrayList or a setter rebuilds it. Callers therefore only ever receive it through
	 * toArrayList.
	 */
	private ArrayList al = null;
	/**
	 * The working data for every getter, setter and converter: a root element WFDATAOPERSTATLOG
	 * holding ITEM children.
	 */
	private Document doc = null;
	/**
	 * Tag of each record element. getSize and the indexed accessors count and address only direct
	 * root children with exactly this name.
	 */
	private static final String ITEM = "ITEM";

	public WfDataOperStatLogXMLForm() {
		al = new ArrayList();
		// Starts with an empty root, so getSize returns 0 and toArrayList returns an empty list.
		doc = new Document(new Element("WFDATAOPERSTATLOG"));
	}

	public WfDataOperStatLogXMLForm(Document jdom) throws WfDataOperStatLogXMLFormException {
		this.validate(jdom);
		// The caller's document is kept by reference, so later changes made through either side
		// are shared.
		this.doc = jdom;
	}

	public WfDataOperStatLogXMLForm(ArrayList al) throws WfDataOperStatLogXMLFormException {
		// validate casts every element to WfDataOperStatLogForm before altoXML builds the
		// document. The caller's list object itself becomes the cached list.
		validate(al);
		this.al = al;
		doc = altoXML(al);

	}

	public WfDataOperStatLogXMLForm(org.w3c.dom.Document w3cDoc) throws WfDataOperStatLogXMLFormException {
		// Schema validation runs before conversion, so an invalid document never reaches doc.
		// Conversion copies into a new JDOM tree that is not linked to the caller's DOM.
		this.validate(w3cDoc);
		this.doc = this.w3cDocToJDomDoc(w3cDoc);
	}

	public WfDataOperStatLogXMLForm(InputStream inputStream) throws WfDataOperStatLogXMLFormException {
		org.w3c.dom.Document w3cDoc;
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// do not resolve external entities or DTDs from untrusted input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			w3cDoc = dombuilder.parse(inputStream);
			// Validation happens before doc is assigned, so a rejected stream leaves this object
			// without a document.
			this.validate(w3cDoc);
			this.doc = this.w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// Failures in parser setup, parsing, schema checking and conversion all end here. They
			// are wrapped with a fixed prefix plus the cause's message, and the cause object
			// itself is not kept.
			throw new WfDataOperStatLogXMLFormException("验证失败:请传入合法的XML文档!\n"
					+ e.getMessage());
		}

	}

	public ArrayList toArrayList() {
		// Rebuilds the list from doc on every call, so edits made through setters or through the
		// live tree from toJDOM are reflected. Each call returns new form objects.
		this.al = this.XMLToAl(doc);
		return this.al;
	}

	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = this.jDomDocToW3cDoc(this.doc);
		} catch (Exception e) {
			// A conversion failure is only printed, and the method then returns null, so callers
			// must check the result.
			e.printStackTrace();
		}
		return w3cDoc;

	}

	@Override
	public String toString() {
		String content = "";
		try {
			// Indents with five spaces and puts newlines between elements. GBK is the encoding
			// named in the XML declaration of the output string. On failure the method returns an
			// empty string.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	public int getSize() {
		// The count fixes the valid index range 0..size-1 for every accessor; for example, three
		// items allow indexes 0, 1 and 2.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	public String getWfinstid(int index) {
		String field = "";
		// Out-of-range indexes, including negatives, yield an empty string. An in-range item that
		// lacks the child yields null from getChildText. The other getters follow the same rule.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("WFINSTID");
		}
		return field;
	}

	public void setWfinstid(int index, String value) {
		// Out-of-range indexes are ignored silently. In range, the item must already contain a
		// WFINSTID child, because getChild returns null otherwise. The whole list cache is then
		// rebuilt, creating one bean per item on every set. The other setters follow the same
		// pattern.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFINSTID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getAcnodeid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ACNODEID");
		}
		return field;
	}

	public void setAcnodeid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("ACNODEID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getDataid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATAID");
		}
		return field;
	}

	public void setDataid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATAID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getNodeoperid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("NODEOPERID");
		}
		return field;
	}

	public void setNodeoperid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("NODEOPERID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getNodeopercodeid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("NODEOPERCODEID");
		}
		return field;
	}

	public void setNodeopercodeid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("NODEOPERCODEID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getPostil(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("POSTIL");
		}
		return field;
	}

	public void setPostil(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("POSTIL").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getWfid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("WFID");
		}
		return field;
	}

	public void setWfid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getWfnodeid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("WFNODEID");
		}
		return field;
	}

	public void setWfnodeid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFNODEID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getRealName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// The realName accessors map to the USERNAME tag, not a tag of their own name.
			field = item.getChildText("USERNAME");
		}
		return field;
	}

	public void setRealName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("USERNAME").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getTaskcommittime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("TASKCOMMITTIME");
		}
		return field;
	}

	public void setTaskcommittime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("TASKCOMMITTIME").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getWfnodename(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("WFNODENAME");
		}
		return field;
	}

	public void setWfnodename(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFNODENAME").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	/**
	 * Maps each ITEM, in document order, to a new bean. A missing child leaves that property null
	 * rather than empty, and children with other names are ignored.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Element item = (Element) iterator.next();
			WfDataOperStatLogForm form = new WfDataOperStatLogForm();
			form.setWfinstid(item.getChildText("WFINSTID"));
			form.setAcnodeid(item.getChildText("ACNODEID"));
			form.setDataid(item.getChildText("DATAID"));
			form.setNodeoperid(item.getChildText("NODEOPERID"));
			form.setNodeopercodeid(item.getChildText("NODEOPERCODEID"));
			form.setPostil(item.getChildText("POSTIL"));
			form.setWfid(item.getChildText("WFID"));
			form.setWfnodeid(item.getChildText("WFNODEID"));
			form.setRealName(item.getChildText("USERNAME"));
			form.setTaskcommittime(item.getChildText("TASKCOMMITTIME"));
			form.setWfnodename(item.getChildText("WFNODENAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Builds a fresh document from the beans in list order. It always writes all eleven children
	 * in the same fixed order used by jDomDocToW3cDoc. USERNAME takes the bean's realName value.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("WFDATAOPERSTATLOG");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			WfDataOperStatLogForm form = (WfDataOperStatLogForm) tempAl.get(i);

			Element wfinstid = new Element("WFINSTID");
			wfinstid.setText(form.getWfinstid());
			item.addContent(wfinstid);

			Element acnodeid = new Element("ACNODEID");
			acnodeid.setText(form.getAcnodeid());
			item.addContent(acnodeid);

			Element dataid = new Element("DATAID");
			dataid.setText(form.getDataid());
			item.addContent(dataid);

			Element nodeoperid = new Element("NODEOPERID");
			nodeoperid.setText(form.getNodeoperid());
			item.addContent(nodeoperid);

			Element nodeopercodeid = new Element("NODEOPERCODEID");
			nodeopercodeid.setText(form.getNodeopercodeid());
			item.addContent(nodeopercodeid);

			Element postil = new Element("POSTIL");
			postil.setText(form.getPostil());
			item.addContent(postil);

			Element wfid = new Element("WFID");
			wfid.setText(form.getWfid());
			item.addContent(wfid);

			Element wfnodeid = new Element("WFNODEID");
			wfnodeid.setText(form.getWfnodeid());
			item.addContent(wfnodeid);

			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);

			Element taskcommittime = new Element("TASKCOMMITTIME");
			taskcommittime.setText(form.getTaskcommittime());
			item.addContent(taskcommittime);

			Element wfnodename = new Element("WFNODENAME");
			wfnodename.setText(form.getWfnodename());
			item.addContent(wfnodename);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(org.w3c.dom.Document w3cDoc) throws WfDataOperStatLogXMLFormException {
		try {
			// The schema is read as a resource from this class's package, so
			// wfdataoperstatlogSchema.xsd must sit beside the compiled class.
			String schemaFile = "wfdataoperstatlogSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// getResourceAsStream with a relative name looks in this class's package. Creating a
			// throwaway instance to reach the Class also runs the default constructor.
			InputStream isSchema = new WfDataOperStatLogXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				// A missing resource is turned into an exception so it is reported through the
				// same wrapped exception as schema errors.
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);

			Schema schema;
			try {
				// The schema is compiled again on every validate call. The finally block closes
				// the stream even when compilation fails.
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// With no error handler set, a schema error throws instead of being collected, so the
			// first violation ends validation.
			validator.validate(source);
		} catch (Exception e) {
			// The message appends the underlying cause's text, which is where a missing schema or
			// the specific violation shows up.
			throw new WfDataOperStatLogXMLFormException("验证失败:传入的XML文档,必须通过schema文件wfdataoperstatlog.xsd的有效验证!\n"
					+ e.getMessage());
		}

	}

	public void validate(Document jdom) throws WfDataOperStatLogXMLFormException {

	}

	public void validate(ArrayList tempAl) throws WfDataOperStatLogXMLFormException {
		try {
			// The cast is the whole check. A non-form element raises ClassCastException, which is
			// wrapped below, and null entries pass the cast. A null list raises
			// NullPointerException, which is wrapped with the same message.
			for (int i = 0; i < tempAl.size(); i++) {
				WfDataOperStatLogForm form = (WfDataOperStatLogForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new WfDataOperStatLogXMLFormException("验证失败:传入的列表数据,只能包含WfDataOperStatLogForm!");
		}

	}

	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws WfDataOperStatLogXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("WFDATAOPERSTATLOG");
		// getElementsByTagName finds ITEM elements at any depth in document order, not only direct
		// children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			// Only direct children are examined. Whitespace text nodes and elements with other
			// names are dropped. Matching children are copied in source order, duplicates
			// included.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				// Names must match exactly, so a namespace prefix on a child makes it
				// unrecognised.
				if (node.getNodeName().equals("WFINSTID")) {
					Element wfinstid = new Element("WFINSTID");
					// getTextContent concatenates all descendant text, so any markup nested inside
					// a field is flattened to plain text.
					wfinstid.setText(node.getTextContent());
					item.addContent(wfinstid);
				}
				if (node.getNodeName().equals("ACNODEID")) {
					Element acnodeid = new Element("ACNODEID");
					acnodeid.setText(node.getTextContent());
					item.addContent(acnodeid);
				}
				if (node.getNodeName().equals("DATAID")) {
					Element dataid = new Element("DATAID");
					dataid.setText(node.getTextContent());
					item.addContent(dataid);
				}
				if (node.getNodeName().equals("NODEOPERID")) {
					Element nodeoperid = new Element("NODEOPERID");
					nodeoperid.setText(node.getTextContent());
					item.addContent(nodeoperid);
				}
				if (node.getNodeName().equals("NODEOPERCODEID")) {
					Element nodeopercodeid = new Element("NODEOPERCODEID");
					nodeopercodeid.setText(node.getTextContent());
					item.addContent(nodeopercodeid);
				}
				if (node.getNodeName().equals("POSTIL")) {
					Element postil = new Element("POSTIL");
					postil.setText(node.getTextContent());
					item.addContent(postil);
				}
				if (node.getNodeName().equals("WFID")) {
					Element wfid = new Element("WFID");
					wfid.setText(node.getTextContent());
					item.addContent(wfid);
				}
				if (node.getNodeName().equals("WFNODEID")) {
					Element wfnodeid = new Element("WFNODEID");
					wfnodeid.setText(node.getTextContent());
					item.addContent(wfnodeid);
				}
				if (node.getNodeName().equals("USERNAME")) {
					Element username = new Element("USERNAME");
					username.setText(node.getTextContent());
					item.addContent(username);
				}
				if (node.getNodeName().equals("TASKCOMMITTIME")) {
					Element taskcommittime = new Element("TASKCOMMITTIME");
					taskcommittime.setText(node.getTextContent());
					item.addContent(taskcommittime);
				}
				if (node.getNodeName().equals("WFNODENAME")) {
					Element wfnodename = new Element("WFNODENAME");
					wfnodename.setText(node.getTextContent());
					item.addContent(wfnodename);
				}
			}
			root.addContent(item);

		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Writes a new DOM using a default factory. Every item gets all eleven elements in fixed
	 * order, whichever children the JDOM item actually had.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws WfDataOperStatLogXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("WFDATAOPERSTATLOG");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element wfinstid = w3cDoc.createElement("WFINSTID");
				wfinstid.appendChild(w3cDoc.createTextNode(item.getChildText("WFINSTID")));
				w3cItem.appendChild(wfinstid);

				org.w3c.dom.Element acnodeid = w3cDoc.createElement("ACNODEID");
				acnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("ACNODEID")));
				w3cItem.appendChild(acnodeid);

				org.w3c.dom.Element dataid = w3cDoc.createElement("DATAID");
				dataid.appendChild(w3cDoc.createTextNode(item.getChildText("DATAID")));
				w3cItem.appendChild(dataid);

				org.w3c.dom.Element nodeoperid = w3cDoc.createElement("NODEOPERID");
				nodeoperid.appendChild(w3cDoc.createTextNode(item.getChildText("NODEOPERID")));
				w3cItem.appendChild(nodeoperid);

				org.w3c.dom.Element nodeopercodeid = w3cDoc.createElement("NODEOPERCODEID");
				nodeopercodeid.appendChild(w3cDoc.createTextNode(item.getChildText("NODEOPERCODEID")));
				w3cItem.appendChild(nodeopercodeid);

				org.w3c.dom.Element postil = w3cDoc.createElement("POSTIL");
				postil.appendChild(w3cDoc.createTextNode(item.getChildText("POSTIL")));
				w3cItem.appendChild(postil);

				org.w3c.dom.Element wfid = w3cDoc.createElement("WFID");
				wfid.appendChild(w3cDoc.createTextNode(item.getChildText("WFID")));
				w3cItem.appendChild(wfid);

				org.w3c.dom.Element wfnodeid = w3cDoc.createElement("WFNODEID");
				wfnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODEID")));
				w3cItem.appendChild(wfnodeid);

				org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
				w3cItem.appendChild(username);

				org.w3c.dom.Element taskcommittime = w3cDoc.createElement("TASKCOMMITTIME");
				taskcommittime.appendChild(w3cDoc.createTextNode(item.getChildText("TASKCOMMITTIME")));
				w3cItem.appendChild(taskcommittime);

				org.w3c.dom.Element wfnodename = w3cDoc.createElement("WFNODENAME");
				wfnodename.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODENAME")));
				w3cItem.appendChild(wfnodename);

				root.appendChild(w3cItem);

			}
			w3cDoc.appendChild(root);
			return w3cDoc;
		} catch (Exception e) {
			// Only the message survives; the original exception type and stack trace are dropped.
			throw new WfDataOperStatLogXMLFormException(e.getMessage());
		}

	}

	/**
	 * Returns the live document, not a copy. Changes made on it are not seen by the cached list
	 * until toArrayList is called.
	 */
	public Document toJDOM() {
		return this.doc;
	}

}
