/*
 * Keeps a set of records, each an ITEM element with 21 named text fields, in a JDOM document
 * rooted at WFDEFNODE, and converts it to and from a list of WfDefNodeForm beans, a W3C DOM
 * document and indented XML text. Constructors take any of those forms or a raw input stream. DOM
 * and stream input is first validated against the wfdefnodeSchema.xsd resource beside the class,
 * then copied field by field into a fresh JDOM tree. Indexed getters and setters read and write
 * one field of one ITEM directly in that tree, and each successful setter then rebuilds the cached
 * bean list from it. DOM output is regenerated on each request, with every item given all 21
 * fields in a fixed order.
 */
package org.solvelor.application.console.wfdefnode.bean;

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

public class WfDefNodeXMLForm {
	/**
	 * A list of WfDefNodeForm derived from doc. It is refreshed only by the setters and
	 * toArrayList, so it can be null or out of date after the JDOM or DOM constructors or after
	 * edits through toJDOM.
	 */
	private ArrayList al = null;
	/**
	 * The live data. Every getter, setter and converter reads this tree, with ITEM elements as
	 * direct children of the root.
	 */
	private Document doc = null;
	/**
	 * Every lookup matches this element name exactly, case included. Items are found as direct
	 * children of the root everywhere except w3cDocToJDomDoc, which searches the whole input tree.
	 */
	private static final String ITEM = "ITEM";

	/**
	 * Starts with an empty list and a document with an empty WFDEFNODE root.
	 */
	public WfDefNodeXMLForm() {
		// validate(org.w3c.dom.Document) calls this constructor only to reach the class for its
		// schema lookup, so it must neither validate nor read resources itself, or that call would
		// recurse.
		al = new ArrayList();
		// The root holds no ITEM yet, so getSize returns 0 and every indexed getter returns ""
		// until items arrive through the tree returned by toJDOM.
		doc = new Document(new Element("WFDEFNODE"));
	}

	/**
	 * The document is kept by reference, so later edits through either reference show in both. al
	 * stays null until toArrayList or a setter runs.
	 */
	public WfDefNodeXMLForm(Document jdom) throws WfDefNodeXMLFormException {
		validate(jdom);
		// Unlike the DOM and stream constructors, nothing here restructures the tree, so ITEM
		// elements nested below the root's direct children stay invisible to getSize, the
		// accessors and both converters.
		this.doc = jdom;
	}

	/**
	 * The list is kept by reference, but doc is built from it only once. Later changes to the list
	 * never reach doc, and the next setter replaces al with a new list.
	 */
	public WfDefNodeXMLForm(ArrayList al) throws WfDefNodeXMLFormException {
		// This runs before either field is assigned, so a rejected list ends construction with the
		// exception and nothing is stored.
		validate(al);
		this.al = al;
		// A null entry passes validate but reaches altoXML as a null form, where the first getter
		// call throws NullPointerException out of this constructor.
		this.doc = altoXML(al);
	}

	/**
	 * Validation runs against the schema before conversion, so a document that fails it never
	 * becomes doc.
	 */
	public WfDefNodeXMLForm(org.w3c.dom.Document w3cDoc) throws WfDefNodeXMLFormException {
		validate(w3cDoc);
		// The copy is a new JDOM tree holding no reference to w3cDoc, so later edits to w3cDoc
		// never reach doc.
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * Any failure, whether in parsing, schema loading or validation, surfaces as
	 * WfDefNodeXMLFormException with the cause's message appended.
	 */
	public WfDefNodeXMLForm(InputStream inputStream) throws WfDefNodeXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			// Parsed elements get namespace and local names, which the schema validation works
			// with; the later element matching in w3cDocToJDomDoc still uses the full written
			// name.
			domfac.setNamespaceAware(true);
			// do not resolve external entities from the parsed input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// If the parser does not support either feature, setFeature throws
			// ParserConfigurationException, and the catch below reports it the same way as a parse
			// failure.
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Entity references stay as reference nodes instead of being replaced by their
			// content.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// Malformed input throws here, before validation is tried.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// Validation happens on the parsed DOM before conversion, so invalid input is never
			// stored.
			validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// The catch also receives the exception thrown by validate, so a schema failure
			// arrives as this fixed message followed by validate's own fixed message and then the
			// validator's message, three parts in one string.
			throw new WfDefNodeXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}

	/**
	 * This always rebuilds from doc and returns a new list. Editing the returned list does not
	 * change doc.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		// The list handed back is the same object that al now holds.
		return al;
	}

	/**
	 * Returns null when conversion fails; the stack trace is printed and nothing is thrown.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// A fresh DOM tree is built on each call, so two calls return two separate documents
			// and edits to either never reach doc.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			// The failure is only printed, so callers receive null and must check for it.
			e.printStackTrace();
		}
		return w3cDoc;
	}

	@Override
	public String toString() {
		String content = "";
		try {
			// Five-space indent with newlines. Because the result is a String, GBK only names the
			// encoding in the XML declaration. Returns "" when output fails.
			XMLOutputter outputter = new XMLOutputter("     ",true);
			outputter.setEncoding("GBK");
			// The whole live tree is serialized, including any non-ITEM content added through
			// toJDOM, not just the 21 fields.
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Only direct ITEM children of the root are counted, and this is the bound every indexed
	 * accessor checks.
	 */
	public int getSize() {
		// The count is recomputed from the live tree on each call, so items added or removed
		// through toJDOM count at once.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * An index outside 0..getSize()-1 gives "". An item without the named child gives null, since
	 * JDOM's getChildText returns null then. The other getters follow the same rules.
	 */
	public String getWfnodeid(int index) {
		String field = "";
		// The index is checked against the same ITEM list that the lookup below uses, so an index
		// that passes the check is present there.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// getChildText returns the direct text untrimmed, so an element holding " 5 " yields "
			// 5 " with its spaces, and text inside nested elements is not included.
			field = item.getChildText("WFNODEID");
		}
		return field;
	}

	/**
	 * An index outside 0..getSize()-1 is ignored without error. The item must already have the
	 * named child, because setters never create one. After the change the whole cache is rebuilt
	 * from doc, so 100 items means 100 forms rebuilt per call. The other setters follow the same
	 * rules.
	 */
	public void setWfnodeid(int index, String value) {
		// This is the same bound as the getters, so setting at index getSize() does not append a
		// new item; items come only from a constructor or from edits to the tree returned by
		// toJDOM.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFNODEID").setText(value);
			// The cache is rebuilt only on this in-range path and after the text has changed, so
			// al then holds the new value at the same index.
			al = XMLToAl(doc);
		}
	}

	/**
	 * WFID and WFNODEID are separate children; getChildText matches the whole name, so neither
	 * answers for the other.
	 */
	public String getWfid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("WFID");
		}
		return field;
	}

	/**
	 * Each element name appears in six methods here: its getter, its setter, XMLToAl, altoXML and
	 * both DOM converters. Renaming it in fewer places makes those paths disagree about that
	 * field.
	 */
	public void setWfid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * The name is returned as the element's text with no lookup elsewhere, so it only changes when
	 * this item's WFNODENAME child is rewritten.
	 */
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
			al = XMLToAl(doc);
		}
	}

	public String getJumpmark(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("JUMPMARK");
		}
		return field;
	}

	public void setJumpmark(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("JUMPMARK").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getRoutermark(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ROUTERMARK");
		}
		return field;
	}

	public void setRoutermark(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROUTERMARK").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * The value stays raw text and nothing here parses it, so any numeric meaning or ordering is
	 * up to the caller.
	 */
	public String getSortseq(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SORTSEQ");
		}
		return field;
	}

	public void setSortseq(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("SORTSEQ").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * XML names are case-sensitive, so the string APPDATASTATEID decides the match, not the
	 * mixed-case method name.
	 */
	public String getAppdatastateId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("APPDATASTATEID");
		}
		return field;
	}

	public void setAppdatastateId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("APPDATASTATEID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getMultiopernexusId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MULTIOPERNEXUSID");
		}
		return field;
	}

	public void setMultiopernexusId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("MULTIOPERNEXUSID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getNodeopercatgoryid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("NODEOPERCATGORYID");
		}
		return field;
	}

	public void setNodeopercatgoryid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("NODEOPERCATGORYID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * ENDNODEMARK, ENDNODEMARKVALUE and ENDNODEMARKNAME are three distinct children, each read by
	 * its own getter; a shared prefix never causes a match.
	 */
	public String getEndnodemark(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ENDNODEMARK");
		}
		return field;
	}

	public void setEndnodemark(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("ENDNODEMARK").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * MULTIDATAMARK, MULTIDATAMARKVALUE and MULTIDATAMARKNAME are likewise matched by full name,
	 * so each needs its own child element.
	 */
	public String getMultidatamark(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MULTIDATAMARK");
		}
		return field;
	}

	public void setMultidatamark(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("MULTIDATAMARK").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Like the other fields, NODECD is read from the ITEM at this index in document order, so the
	 * same index in toArrayList's list names the same record.
	 */
	public String getNodecd(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("NODECD");
		}
		return field;
	}

	public void setNodecd(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("NODECD").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getEndnodemarkValue(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ENDNODEMARKVALUE");
		}
		return field;
	}

	public void setEndnodemarkValue(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("ENDNODEMARKVALUE").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getMultiopernexusName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MULTIOPERNEXUSNAME");
		}
		return field;
	}

	public void setMultiopernexusName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("MULTIOPERNEXUSNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getRoutermarkName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ROUTERMARKNAME");
		}
		return field;
	}

	public void setRoutermarkName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROUTERMARKNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getMultidatamarkValue(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MULTIDATAMARKVALUE");
		}
		return field;
	}

	public void setMultidatamarkValue(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("MULTIDATAMARKVALUE").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * When the item lacks this child, the result is null rather than "", so callers have to handle
	 * both values.
	 */
	public String getMultidatamarkName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MULTIDATAMARKNAME");
		}
		return field;
	}

	public void setMultidatamarkName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("MULTIDATAMARKNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getNodeopercatgoryName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("NODEOPERCATGORYNAME");
		}
		return field;
	}

	public void setNodeopercatgoryName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("NODEOPERCATGORYNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getJumpmarkName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("JUMPMARKNAME");
		}
		return field;
	}

	public void setJumpmarkName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("JUMPMARKNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * An in-range item without ENDNODEMARKNAME gives null here, and the matching setter cannot add
	 * the child.
	 */
	public String getEndnodemarkName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ENDNODEMARKNAME");
		}
		return field;
	}

	public void setEndnodemarkName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("ENDNODEMARKNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getAppdatastateName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("APPDATASTATENAME");
		}
		return field;
	}

	public void setAppdatastateName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("APPDATASTATENAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * One form per ITEM, in document order. A missing child leaves that form field null.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		// getChildren returns only direct ITEM children in document order, so the list index
		// matches the index used by the getters and setters.
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			// A new form is created per item, so the returned list shares no form objects with
			// earlier lists or with doc.
			WfDefNodeForm form = new WfDefNodeForm();
			form.setWfnodeid(item.getChildText("WFNODEID"));
			form.setWfid(item.getChildText("WFID"));
			form.setWfnodename(item.getChildText("WFNODENAME"));
			form.setJumpmark(item.getChildText("JUMPMARK"));
			form.setRoutermark(item.getChildText("ROUTERMARK"));
			form.setSortseq(item.getChildText("SORTSEQ"));
			form.setAppdatastateId(item.getChildText("APPDATASTATEID"));
			form.setMultiopernexusId(item.getChildText("MULTIOPERNEXUSID"));
			form.setNodeopercatgoryid(item.getChildText("NODEOPERCATGORYID"));
			form.setEndnodemark(item.getChildText("ENDNODEMARK"));
			form.setMultidatamark(item.getChildText("MULTIDATAMARK"));
			form.setNodecd(item.getChildText("NODECD"));
			form.setEndnodemarkValue(item.getChildText("ENDNODEMARKVALUE"));
			form.setMultiopernexusName(item.getChildText("MULTIOPERNEXUSNAME"));
			form.setRoutermarkName(item.getChildText("ROUTERMARKNAME"));
			form.setMultidatamarkValue(item.getChildText("MULTIDATAMARKVALUE"));
			form.setMultidatamarkName(item.getChildText("MULTIDATAMARKNAME"));
			form.setNodeopercatgoryName(item.getChildText("NODEOPERCATGORYNAME"));
			form.setJumpmarkName(item.getChildText("JUMPMARKNAME"));
			form.setEndnodemarkName(item.getChildText("ENDNODEMARKNAME"));
			form.setAppdatastateName(item.getChildText("APPDATASTATENAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Every item gets all 21 children in a fixed order, even when a form field is null. This is
	 * what lets the setters find their child on documents built here.
	 */
	private Document altoXML(ArrayList tempAl) {
		// The document starts without a root; setRootElement at the end attaches the filled root.
		Document tempDoc = new Document();
		Element root = new Element("WFDEFNODE");
		// An empty list gives a WFDEFNODE root with no ITEM, the same state the no-argument
		// constructor creates.
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			// A null entry, which validate(ArrayList) lets through, makes form null, and the
			// getter call on the next lines then throws NullPointerException.
			WfDefNodeForm form = (WfDefNodeForm) tempAl.get(i);
			Element wfnodeid = new Element("WFNODEID");
			wfnodeid.setText(form.getWfnodeid());
			item.addContent(wfnodeid);
			Element wfid = new Element("WFID");
			wfid.setText(form.getWfid());
			item.addContent(wfid);
			Element wfnodename = new Element("WFNODENAME");
			wfnodename.setText(form.getWfnodename());
			item.addContent(wfnodename);
			Element jumpmark = new Element("JUMPMARK");
			jumpmark.setText(form.getJumpmark());
			item.addContent(jumpmark);
			Element routermark = new Element("ROUTERMARK");
			routermark.setText(form.getRoutermark());
			item.addContent(routermark);
			Element sortseq = new Element("SORTSEQ");
			sortseq.setText(form.getSortseq());
			item.addContent(sortseq);
			Element appdatastateid = new Element("APPDATASTATEID");
			appdatastateid.setText(form.getAppdatastateId());
			item.addContent(appdatastateid);
			Element multiopernexusid = new Element("MULTIOPERNEXUSID");
			multiopernexusid.setText(form.getMultiopernexusId());
			item.addContent(multiopernexusid);
			Element nodeopercatgoryid = new Element("NODEOPERCATGORYID");
			nodeopercatgoryid.setText(form.getNodeopercatgoryid());
			item.addContent(nodeopercatgoryid);
			Element endnodemark = new Element("ENDNODEMARK");
			endnodemark.setText(form.getEndnodemark());
			item.addContent(endnodemark);
			Element multidatamark = new Element("MULTIDATAMARK");
			multidatamark.setText(form.getMultidatamark());
			item.addContent(multidatamark);
			Element nodecd = new Element("NODECD");
			nodecd.setText(form.getNodecd());
			item.addContent(nodecd);
			Element endnodemarkvalue = new Element("ENDNODEMARKVALUE");
			endnodemarkvalue.setText(form.getEndnodemarkValue());
			item.addContent(endnodemarkvalue);
			Element multiopernexusname = new Element("MULTIOPERNEXUSNAME");
			multiopernexusname.setText(form.getMultiopernexusName());
			item.addContent(multiopernexusname);
			Element routermarkname = new Element("ROUTERMARKNAME");
			routermarkname.setText(form.getRoutermarkName());
			item.addContent(routermarkname);
			Element multidatamarkvalue = new Element("MULTIDATAMARKVALUE");
			multidatamarkvalue.setText(form.getMultidatamarkValue());
			item.addContent(multidatamarkvalue);
			Element multidatamarkname = new Element("MULTIDATAMARKNAME");
			multidatamarkname.setText(form.getMultidatamarkName());
			item.addContent(multidatamarkname);
			Element nodeopercatgoryname = new Element("NODEOPERCATGORYNAME");
			nodeopercatgoryname.setText(form.getNodeopercatgoryName());
			item.addContent(nodeopercatgoryname);
			Element jumpmarkname = new Element("JUMPMARKNAME");
			jumpmarkname.setText(form.getJumpmarkName());
			item.addContent(jumpmarkname);
			Element endnodemarkname = new Element("ENDNODEMARKNAME");
			endnodemarkname.setText(form.getEndnodemarkName());
			item.addContent(endnodemarkname);
			Element appdatastatename = new Element("APPDATASTATENAME");
			appdatastatename.setText(form.getAppdatastateName());
			item.addContent(appdatastatename);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(Document jdom) throws WfDefNodeXMLFormException {
		return;
	}

	public void validate(org.w3c.dom.Document w3cDoc) throws WfDefNodeXMLFormException {
		try {
			// The schema is read as a resource from this class's package. It must exist there, and it
			// is read again on every call.
			String schemaFile = "wfdefnodeSchema.xsd";
			// This URI selects the W3C XML Schema language, so the factory compiles the resource
			// as an XSD.
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The temporary form is used for nothing but getClass(), yet each call still builds
			// one empty JDOM document for it.
			InputStream isSchema = new WfDefNodeXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				// Turning a missing resource into an exception sends it into the same catch, so it
				// is reported like an invalid document.
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The stream is closed in finally, so it is released even when the schema does not
				// compile.
				isSchema.close();
			}
			// A new validator is made per call, so separate calls share no validator state.
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// Any failure is reported the same way, with the cause's message appended: a missing
			// schema file, a bad schema or an invalid document.
			validator.validate(source);
		} catch (Exception e) {
			throw new WfDefNodeXMLFormException("验证失败:传入的XML文档,必须通过schema文件wfdefnode.xsd的有效验证!\n" + e.getMessage());
		}
	}

	/**
	 * A null list is rejected here, since size() throws inside the try. Null entries pass, because
	 * casting null always succeeds, and an empty list passes too.
	 */
	public void validate(ArrayList tempAl) throws WfDefNodeXMLFormException {
		try {
			// the cast fails for any element that is not a WfDefNodeForm
			for (int i = 0; i < tempAl.size(); i++) {
				// The value is discarded; the loop exists for the ClassCastException that a wrong
				// element type raises.
				WfDefNodeForm form = (WfDefNodeForm) tempAl.get(i);
			}
		} catch (Exception e) {
			// Unlike the DOM validate, this message does not append the cause, so a null list and
			// a wrong element type give identical text.
			throw new WfDefNodeXMLFormException("验证失败:传入的列表数据,只能包含WfDefNodeForm!");
		}
	}

	/**
	 * The input root's name is not checked here, and the output root is always WFDEFNODE. Only the
	 * listed child names are copied, in their input order. Other elements and whitespace text
	 * nodes are dropped, and a duplicated child is copied once per occurrence.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws WfDefNodeXMLFormException {
		// Like altoXML, the document starts without a root, and the filled root is attached at the
		// end.
		Document tempDoc = new Document();
		Element root = new Element("WFDEFNODE");
		// getElementsByTagName searches every depth in document order, so ITEM elements nested
		// anywhere become top-level items.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		// This tag search and the name checks below compare the full written name, so prefixed
		// names such as p:ITEM or p:WFNODEID are not matched.
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			// getChildNodes gives direct children only, text and comment nodes included, and those
			// fail every name check below. For example, an ITEM holding three field elements with
			// whitespace before, between and after them has seven child nodes and yields three
			// copied fields.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				// The checks are separate ifs rather than else-ifs; the names all differ, so a
				// node matches at most one, but all 21 comparisons run for every child node.
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("WFNODEID")) {
					Element wfnodeid = new Element("WFNODEID");
					// getTextContent joins the text of all descendants, so markup inside a field
					// is flattened to its text.
					wfnodeid.setText(node.getTextContent());
					item.addContent(wfnodeid);
				}
				if (node.getNodeName().equals("WFID")) {
					Element wfid = new Element("WFID");
					wfid.setText(node.getTextContent());
					item.addContent(wfid);
				}
				if (node.getNodeName().equals("WFNODENAME")) {
					Element wfnodename = new Element("WFNODENAME");
					wfnodename.setText(node.getTextContent());
					item.addContent(wfnodename);
				}
				if (node.getNodeName().equals("JUMPMARK")) {
					Element jumpmark = new Element("JUMPMARK");
					jumpmark.setText(node.getTextContent());
					item.addContent(jumpmark);
				}
				if (node.getNodeName().equals("ROUTERMARK")) {
					Element routermark = new Element("ROUTERMARK");
					routermark.setText(node.getTextContent());
					item.addContent(routermark);
				}
				if (node.getNodeName().equals("SORTSEQ")) {
					Element sortseq = new Element("SORTSEQ");
					sortseq.setText(node.getTextContent());
					item.addContent(sortseq);
				}
				if (node.getNodeName().equals("APPDATASTATEID")) {
					Element appdatastateid = new Element("APPDATASTATEID");
					appdatastateid.setText(node.getTextContent());
					item.addContent(appdatastateid);
				}
				if (node.getNodeName().equals("MULTIOPERNEXUSID")) {
					Element multiopernexusid = new Element("MULTIOPERNEXUSID");
					multiopernexusid.setText(node.getTextContent());
					item.addContent(multiopernexusid);
				}
				if (node.getNodeName().equals("NODEOPERCATGORYID")) {
					Element nodeopercatgoryid = new Element("NODEOPERCATGORYID");
					nodeopercatgoryid.setText(node.getTextContent());
					item.addContent(nodeopercatgoryid);
				}
				if (node.getNodeName().equals("ENDNODEMARK")) {
					Element endnodemark = new Element("ENDNODEMARK");
					endnodemark.setText(node.getTextContent());
					item.addContent(endnodemark);
				}
				if (node.getNodeName().equals("MULTIDATAMARK")) {
					Element multidatamark = new Element("MULTIDATAMARK");
					multidatamark.setText(node.getTextContent());
					item.addContent(multidatamark);
				}
				if (node.getNodeName().equals("NODECD")) {
					Element nodecd = new Element("NODECD");
					nodecd.setText(node.getTextContent());
					item.addContent(nodecd);
				}
				if (node.getNodeName().equals("ENDNODEMARKVALUE")) {
					Element endnodemarkvalue = new Element("ENDNODEMARKVALUE");
					endnodemarkvalue.setText(node.getTextContent());
					item.addContent(endnodemarkvalue);
				}
				if (node.getNodeName().equals("MULTIOPERNEXUSNAME")) {
					Element multiopernexusname = new Element("MULTIOPERNEXUSNAME");
					multiopernexusname.setText(node.getTextContent());
					item.addContent(multiopernexusname);
				}
				if (node.getNodeName().equals("ROUTERMARKNAME")) {
					Element routermarkname = new Element("ROUTERMARKNAME");
					routermarkname.setText(node.getTextContent());
					item.addContent(routermarkname);
				}
				if (node.getNodeName().equals("MULTIDATAMARKVALUE")) {
					Element multidatamarkvalue = new Element("MULTIDATAMARKVALUE");
					multidatamarkvalue.setText(node.getTextContent());
					item.addContent(multidatamarkvalue);
				}
				if (node.getNodeName().equals("MULTIDATAMARKNAME")) {
					Element multidatamarkname = new Element("MULTIDATAMARKNAME");
					multidatamarkname.setText(node.getTextContent());
					item.addContent(multidatamarkname);
				}
				if (node.getNodeName().equals("NODEOPERCATGORYNAME")) {
					Element nodeopercatgoryname = new Element("NODEOPERCATGORYNAME");
					nodeopercatgoryname.setText(node.getTextContent());
					item.addContent(nodeopercatgoryname);
				}
				if (node.getNodeName().equals("JUMPMARKNAME")) {
					Element jumpmarkname = new Element("JUMPMARKNAME");
					jumpmarkname.setText(node.getTextContent());
					item.addContent(jumpmarkname);
				}
				if (node.getNodeName().equals("ENDNODEMARKNAME")) {
					Element endnodemarkname = new Element("ENDNODEMARKNAME");
					endnodemarkname.setText(node.getTextContent());
					item.addContent(endnodemarkname);
				}
				if (node.getNodeName().equals("APPDATASTATENAME")) {
					Element appdatastatename = new Element("APPDATASTATENAME");
					appdatastatename.setText(node.getTextContent());
					item.addContent(appdatastatename);
				}
			}
			// An ITEM whose children match no name is still added, empty: getSize counts it, its
			// getters return null and its setters find no child to write.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Every item is written with all 21 children in a fixed order, whatever order the source used.
	 * Failures are rethrown with only the cause's message kept.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws WfDefNodeXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			// A default factory is enough here because the output is built in memory and nothing
			// is parsed.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("WFDEFNODE");
			// Only direct ITEM children of the root are written, so any other content in doc is
			// left out of the result.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				// The variable is reused across iterations, but a new element is created each
				// time, so every item is a separate node.
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element wfnodeid = w3cDoc.createElement("WFNODEID");
				// getChildText supplies the element's direct text, untrimmed, so whitespace
				// round-trips into the DOM unchanged.
				wfnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODEID")));
				w3cItem.appendChild(wfnodeid);
				org.w3c.dom.Element wfid = w3cDoc.createElement("WFID");
				wfid.appendChild(w3cDoc.createTextNode(item.getChildText("WFID")));
				w3cItem.appendChild(wfid);
				org.w3c.dom.Element wfnodename = w3cDoc.createElement("WFNODENAME");
				wfnodename.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODENAME")));
				w3cItem.appendChild(wfnodename);
				org.w3c.dom.Element jumpmark = w3cDoc.createElement("JUMPMARK");
				jumpmark.appendChild(w3cDoc.createTextNode(item.getChildText("JUMPMARK")));
				w3cItem.appendChild(jumpmark);
				org.w3c.dom.Element routermark = w3cDoc.createElement("ROUTERMARK");
				routermark.appendChild(w3cDoc.createTextNode(item.getChildText("ROUTERMARK")));
				w3cItem.appendChild(routermark);
				org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
				sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
				w3cItem.appendChild(sortseq);
				org.w3c.dom.Element appdatastateid = w3cDoc.createElement("APPDATASTATEID");
				appdatastateid.appendChild(w3cDoc.createTextNode(item.getChildText("APPDATASTATEID")));
				w3cItem.appendChild(appdatastateid);
				org.w3c.dom.Element multiopernexusid = w3cDoc.createElement("MULTIOPERNEXUSID");
				multiopernexusid.appendChild(w3cDoc.createTextNode(item.getChildText("MULTIOPERNEXUSID")));
				w3cItem.appendChild(multiopernexusid);
				org.w3c.dom.Element nodeopercatgoryid = w3cDoc.createElement("NODEOPERCATGORYID");
				nodeopercatgoryid.appendChild(w3cDoc.createTextNode(item.getChildText("NODEOPERCATGORYID")));
				w3cItem.appendChild(nodeopercatgoryid);
				org.w3c.dom.Element endnodemark = w3cDoc.createElement("ENDNODEMARK");
				endnodemark.appendChild(w3cDoc.createTextNode(item.getChildText("ENDNODEMARK")));
				w3cItem.appendChild(endnodemark);
				org.w3c.dom.Element multidatamark = w3cDoc.createElement("MULTIDATAMARK");
				multidatamark.appendChild(w3cDoc.createTextNode(item.getChildText("MULTIDATAMARK")));
				w3cItem.appendChild(multidatamark);
				org.w3c.dom.Element nodecd = w3cDoc.createElement("NODECD");
				nodecd.appendChild(w3cDoc.createTextNode(item.getChildText("NODECD")));
				w3cItem.appendChild(nodecd);
				org.w3c.dom.Element endnodemarkvalue = w3cDoc.createElement("ENDNODEMARKVALUE");
				endnodemarkvalue.appendChild(w3cDoc.createTextNode(item.getChildText("ENDNODEMARKVALUE")));
				w3cItem.appendChild(endnodemarkvalue);
				org.w3c.dom.Element multiopernexusname = w3cDoc.createElement("MULTIOPERNEXUSNAME");
				multiopernexusname.appendChild(w3cDoc.createTextNode(item.getChildText("MULTIOPERNEXUSNAME")));
				w3cItem.appendChild(multiopernexusname);
				org.w3c.dom.Element routermarkname = w3cDoc.createElement("ROUTERMARKNAME");
				routermarkname.appendChild(w3cDoc.createTextNode(item.getChildText("ROUTERMARKNAME")));
				w3cItem.appendChild(routermarkname);
				org.w3c.dom.Element multidatamarkvalue = w3cDoc.createElement("MULTIDATAMARKVALUE");
				multidatamarkvalue.appendChild(w3cDoc.createTextNode(item.getChildText("MULTIDATAMARKVALUE")));
				w3cItem.appendChild(multidatamarkvalue);
				org.w3c.dom.Element multidatamarkname = w3cDoc.createElement("MULTIDATAMARKNAME");
				multidatamarkname.appendChild(w3cDoc.createTextNode(item.getChildText("MULTIDATAMARKNAME")));
				w3cItem.appendChild(multidatamarkname);
				org.w3c.dom.Element nodeopercatgoryname = w3cDoc.createElement("NODEOPERCATGORYNAME");
				nodeopercatgoryname.appendChild(w3cDoc.createTextNode(item.getChildText("NODEOPERCATGORYNAME")));
				w3cItem.appendChild(nodeopercatgoryname);
				org.w3c.dom.Element jumpmarkname = w3cDoc.createElement("JUMPMARKNAME");
				jumpmarkname.appendChild(w3cDoc.createTextNode(item.getChildText("JUMPMARKNAME")));
				w3cItem.appendChild(jumpmarkname);
				org.w3c.dom.Element endnodemarkname = w3cDoc.createElement("ENDNODEMARKNAME");
				endnodemarkname.appendChild(w3cDoc.createTextNode(item.getChildText("ENDNODEMARKNAME")));
				w3cItem.appendChild(endnodemarkname);
				org.w3c.dom.Element appdatastatename = w3cDoc.createElement("APPDATASTATENAME");
				appdatastatename.appendChild(w3cDoc.createTextNode(item.getChildText("APPDATASTATENAME")));
				w3cItem.appendChild(appdatastatename);
				root.appendChild(w3cItem);
			}
			// The root is attached after all items are built, giving a WFDEFNODE root that holds
			// one ITEM per JDOM item, in the same order.
			w3cDoc.appendChild(root);
			return w3cDoc;
		} catch (Exception e) {
			throw new WfDefNodeXMLFormException(e.getMessage());
		}
	}

	/**
	 * The live document is returned, not a copy. Changes made through it are not reflected in al
	 * until a setter or toArrayList runs.
	 */
	public Document toJDOM() {
		return doc;
	}
}
