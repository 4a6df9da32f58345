/*
 * Converts chart data between a JDOM document, a W3C DOM document and a list of
 * SingleSeriesChartForm objects. The JDOM document has a SINGLESERIESCHART root holding ITEM
 * elements, each with NAME and CNT. Each constructor fills doc, which every getter, setter and
 * converter then reads, so doc is the shared state and al only a cache rebuilt from it. DOM and
 * stream input is checked against an XSD before it is copied into doc, and failures surface as
 * SingleSeriesChartXMLFormException.
 */
package org.solvelor.application.epb.singleserieschart.bean;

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

public class SingleSeriesChartXMLForm {

	/**
	 * Stays null after the JDOM, DOM and stream constructors until toArrayList or an indexed
	 * setter rebuilds it from doc.
	 */
	private ArrayList al = null;

	private Document doc = null;

	private static final String ITEM = "ITEM";

	public SingleSeriesChartXMLForm() {

		al = new ArrayList();
		// An empty root means getSize returns 0 and toArrayList returns an empty list.
		doc = new Document(new Element("SINGLESERIESCHART"));
	}

	public SingleSeriesChartXMLForm(org.jdom.Document jdom)
			throws SingleSeriesChartXMLFormException {

		validate(jdom);
		// Stored by reference, so later changes the caller makes to jdom show up here.
		this.doc = jdom;
	}

	/**
	 * 通过传入的form的ArrayList构造
	 * 
	 */
	public SingleSeriesChartXMLForm(ArrayList al)

	throws SingleSeriesChartXMLFormException {

		// Casting each element makes a list holding anything but SingleSeriesChartForm fail with
		// ClassCastException before doc is built.
		validate(al);

		this.al = al;
		// al is the caller's own list while doc is a new tree, so edits to that list afterwards
		// are not seen by doc.
		doc = altoXML(al);
	}

	/**
	 * 通过传入的XML内容构造
	 * 
	 */
	public SingleSeriesChartXMLForm(org.w3c.dom.Document doc)

	throws SingleSeriesChartXMLFormException {

		validate(doc);

		// Only ITEM elements and their NAME and CNT children survive the copy; anything else in
		// the input is dropped.
		this.doc = w3cDocToJDomDoc(doc);

	}

	/**
	 * 通过传入的XML输入流构造
	 * 
	 */
	public SingleSeriesChartXMLForm(InputStream inputStream)

	throws SingleSeriesChartXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);

			DocumentBuilder dombuilder = domfac.newDocumentBuilder();

			// The stream is not closed here.
			org.w3c.dom.Document doc = dombuilder.parse(inputStream);

			// Validation runs before conversion, so an invalid document stops construction with an
			// exception.
			validate(doc);

			this.doc = w3cDocToJDomDoc(doc);
		} catch (ParserConfigurationException Pce) {

			// Parser setup, I/O and parse errors are all rethrown as
			// SingleSeriesChartXMLFormException.
			throw new SingleSeriesChartXMLFormException(Pce);

		} catch (IOException ioe) {

			throw new SingleSeriesChartXMLFormException(ioe);

		} catch (SAXException Se) {

			throw new SingleSeriesChartXMLFormException(Se);

		}
	}

	/**
	 * 转换为ArrayList
	 * 
	 */
	public ArrayList toArrayList() {
		// Rebuilt from doc on every call, so edits made through the indexed setters or toJDOM are
		// reflected; each call returns a new list.
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * 转换为XML
	 * 
	 */
	public org.w3c.dom.Document toXML() {

		org.w3c.dom.Document xml = null;
		try {
			xml = jDomDocToW3cDoc(doc);
		} catch (SingleSeriesChartXMLFormException ex) {
			// On a conversion failure the stack trace is printed and null is returned.
			ex.printStackTrace();
		}
		return xml;
	}

	/**
	 * 转换为字符串
	 * 
	 */
	@Override
	public String toString() {
		String content = "";

		// The first argument is the indent per nesting level and the second turns on newlines; the
		// encoding set next is the one the output declares, while the result is a Java String.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}

	/**
	 * 获取大小
	 * 
	 */
	public int getSize() {

		// Counts only direct ITEM children of the root.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * 获取特定位置
	 * 
	 */
	public String getName(int index) {
		String field = "";
		// A negative or too-large index gives an empty string; an in-range ITEM without a NAME
		// child gives null from getChildText.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) ((doc.getRootElement())
					.getChildren(ITEM)).get(index);
			field = item.getChildText("NAME");
		}
		return field;
	}

	/**
	 * 设置特定位置
	 * 
	 */
	public void setName(int index, String value) {
		// An index outside 0 to getSize()-1 leaves the document unchanged.
		if (index >= 0 && index < getSize()) {
			Element e = (Element) (doc.getRootElement()
					.getChildren(ITEM)).get(index);
			// If the ITEM has no NAME child, getChild returns null and setText throws
			// NullPointerException.
			e.getChild("NAME").setText(value);
			// Refreshes the cache so al matches doc after the edit.
			al = XMLToAl(doc);
		}
	}

	/**
	 * 获取特定位置
	 * 
	 */
	public String getCnt(int index) {
		String field = "";
		// Same bounds rule as getName: empty string outside the range, null when the ITEM has no
		// CNT child.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) ((doc.getRootElement())
					.getChildren(ITEM)).get(index);
			field = item.getChildText("CNT");
		}
		return field;
	}

	/**
	 * 设置特定位置
	 * 
	 */
	public void setCnt(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element e = (Element) (doc.getRootElement()
					.getChildren(ITEM)).get(index);
			// Needs an existing CNT child, as setName needs NAME.
			e.getChild("CNT").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * 转换为ArrayList，内部私用方法
	 * 
	 */
	private ArrayList XMLToAl(org.jdom.Document tempDoc) {
		ArrayList tempAl = new ArrayList();

		// Items are read in document order, so list positions match the indices used by getName
		// and getCnt.
		List list = tempDoc.getRootElement().getChildren(ITEM);

		for (Iterator i = list.iterator(); i.hasNext();) {
			SingleSeriesChartForm form = new SingleSeriesChartForm();

			Element item = (Element) i.next();

			// A missing NAME or CNT child passes null to the form setter.
			form.setName(item.getChildText("NAME"));
			form.setCnt(item.getChildText("CNT"));

			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * 转换为jDom，内部私用方法
	 * 
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("SINGLESERIESCHART");
		// One ITEM per form in list order, each with NAME then CNT; an empty list yields a root
		// with no children.
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);

			SingleSeriesChartForm form = (SingleSeriesChartForm) tempAl.get(i);

			Element name = new Element("NAME");
			// Values come through the form getters, so they are what the form's format returns,
			// not the raw bean strings.
			name.setText(form.getName());
			item.addContent(name);
			Element cnt = new Element("CNT");
			cnt.setText(form.getCnt());
			item.addContent(cnt);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);

		return tempDoc;
	}

	/**
	 * 按schema校验w3c doc
	 * 
	 */
	public void validate(org.w3c.dom.Document doc)

	throws SingleSeriesChartXMLFormException {
		try {
			// The schema is read as a resource from this class's own package.
			String xsdFileName = "singleserieschartSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The schema is loaded again from the resource on every call.
			InputStream in = new SingleSeriesChartXMLForm().getClass().getResourceAsStream(xsdFileName);
			if (in == null) {
				// A missing resource becomes FileNotFoundException so it is wrapped like the other
				// errors below.
				throw new FileNotFoundException(xsdFileName);
			}
			StreamSource streamSource = new StreamSource(in);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The resource stream is closed once the schema is built, even when newSchema
				// throws.
				in.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(doc);
			// A schema violation arrives as SAXException and is rethrown as
			// SingleSeriesChartXMLFormException.
			validator.validate(source);

		} catch (FileNotFoundException e) {
			throw new SingleSeriesChartXMLFormException(e);
		} catch (SAXException e) {
			throw new SingleSeriesChartXMLFormException(e);
		} catch (IOException e) {
			throw new SingleSeriesChartXMLFormException(e);
		}
	}

	/**
	 * 校验jDom
	 * 
	 */
	public void validate(Document doc)

	throws SingleSeriesChartXMLFormException {
		// 暂无校验逻辑

	}

	/**
	 * 校验ArrayList
	 * 
	 */
	public void validate(ArrayList al)

	throws SingleSeriesChartXMLFormException {
		// An empty list passes, and so does a null element, since casting null succeeds.
		for (int i = 0; i < al.size(); i++) {

			// 目前只校验元素类型
			SingleSeriesChartForm form = (SingleSeriesChartForm) al.get(i);

		}

	}

	/**
	 * 将传入的w3c doc转换为jdom doc
	 * 
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document oDocument)
			throws SingleSeriesChartXMLFormException {

		Document tempDoc = new Document();
		Element root = new Element("SINGLESERIESCHART");
		Node node = null;
		// ITEM elements are matched at any depth in document order, not only under the root, and
		// the input's root name is not checked.
		NodeList nl = oDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < nl.getLength(); i++) {

			Element item = new Element(ITEM);

			NodeList nodelist = nl.item(i).getChildNodes();
			// Only direct children are scanned; every NAME or CNT child is copied, so duplicates
			// are copied too and a missing one is simply absent.
			for (int j = 0; j < nodelist.getLength(); j++) {

				node = nodelist.item(j);
				if (node.getNodeName().equals("NAME")) {
					Element name = new Element("NAME");
					// getTextContent joins the text of all descendants, so markup nested inside
					// NAME is reduced to its text.
					name.setText(node.getTextContent());
					item.addContent(name);
				}
				if (node.getNodeName().equals("CNT")) {
					Element cnt = new Element("CNT");
					cnt.setText(node.getTextContent());
					item.addContent(cnt);
				}

			}

			root.addContent(item);

		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * 将传入的jdom doc转换为w3c doc
	 * 
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws SingleSeriesChartXMLFormException {

		org.w3c.dom.Document dom = null;

		org.w3c.dom.Element root = null;
		org.w3c.dom.Element item = null;
		DocumentBuilderFactory builderFactory = null;

		DocumentBuilder documentBuilder = null;
		try {
			builderFactory = DocumentBuilderFactory.newInstance();

			documentBuilder = builderFactory.newDocumentBuilder();

			dom = documentBuilder.newDocument();

			root = dom.createElement("SINGLESERIESCHART");

			// Every output ITEM gets NAME then CNT in that order, whatever their order in the
			// source.
			List list = tempDoc.getRootElement().getChildren(ITEM);
			for (Iterator i = list.iterator(); i.hasNext();) {

				Element sourceItem = (Element) i.next();

				item = dom.createElement(ITEM);

				org.w3c.dom.Element name = dom.createElement("NAME");
				name.appendChild(dom.createTextNode(sourceItem.getChildText("NAME")));
				item.appendChild(name);

				org.w3c.dom.Element cnt = dom.createElement("CNT");
				cnt.appendChild(dom.createTextNode(sourceItem.getChildText("CNT")));
				item.appendChild(cnt);

				root.appendChild(item);

			}

			// The root is attached only after all items are appended to it.
			dom.appendChild(root);

			return dom;
		} catch (ParserConfigurationException e1) {
			throw new SingleSeriesChartXMLFormException(e1);

		}

	}

	public Document toJDOM() {
		// Returns the live document, so edits through it change what the getters return; al
		// catches up only on toArrayList or a setter.
		return doc;
	}
}
