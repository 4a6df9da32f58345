/*
 * Holds a set of records as a JDOM document whose WFINSTLOGHIS root has one ITEM child per record,
 * each with up to eleven named text children. It converts that document to and from an ArrayList
 * of WfInstLogHisForm, a W3C DOM document, a parsed input stream and an indented string. The JDOM
 * document is the primary state, and the list mirror is rebuilt from it by toArrayList and after
 * every setter. W3C input, whether passed in or parsed from a stream, is first checked against a
 * classpath XSD and then copied field by field into a fresh JDOM tree. Indexed getters and setters
 * address ITEM children by position.
 */
package org.solvelor.application.console.wfinstloghis.bean;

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

public class WfInstLogHisXMLForm {

	//用数组处理数据
	private ArrayList al = null;

	//用XML处理数据,JDOM形式
	private Document doc = null;

	private static final String ITEM = "ITEM";

	/**
	 * Starts with an empty root, so getSize returns 0 and every indexed getter returns an empty
	 * string.
	 */
	public WfInstLogHisXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("WFINSTLOGHIS"));
	}

	public WfInstLogHisXMLForm(Document jdom)
			throws WfInstLogHisXMLFormException {
		// The caller's document is kept by reference, not copied, so edits the caller makes later
		// are seen through this object.
		validate(jdom);
		doc = jdom;
	}

	public WfInstLogHisXMLForm(ArrayList al) throws WfInstLogHisXMLFormException {
		// A null list or a non-form element makes validate throw before any field is assigned.
		validate(al);
		this.al = al;
		// The list is kept by reference while doc is a separate tree built from it, so later
		// changes to the caller's list do not reach doc.
		doc = altoXML(al);
	}

	public WfInstLogHisXMLForm(org.w3c.dom.Document w3cDoc)
			throws WfInstLogHisXMLFormException {
		// Validation runs first, so a document that fails the schema leaves no object behind.
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	public WfInstLogHisXMLForm(InputStream inputStream)
			throws WfInstLogHisXMLFormException {
		try {
			// The parser is set up so it does not resolve external general or parameter entities
			// and does not load an external DTD. The parsed tree then takes the same
			// validate-then-copy path as the W3C constructor.
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			//不解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			throw new WfInstLogHisXMLFormException("验证失败:请传入合法的XML文档!\n"
					+ e.getMessage());
		}
	}

	//以数组形式提供访问
	public ArrayList toArrayList() {
		// Builds a new list on each call and replaces the mirror with it, so a list returned
		// earlier does not follow later edits.
		al = XMLToAl(doc);
		return al;
	}

	//以W3C格式提供数据
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// On a conversion failure the stack trace is printed and null is returned instead of a
			// document.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	//以字符串形式返回
	@Override
	public String toString() {
		String content = "";
		try {
			// Uses a five-space indent with new lines on. The GBK setting only changes the
			// encoding named in the XML declaration of the returned string.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	//提供对XML的数据访问与修改
	public int getSize() {
		// Only direct ITEM children of the root are counted. For example, with three items the
		// valid indexes run from 0 to 2.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	public String getWfinstid(int index) {
		String field = "";
		// With three items, getWfinstid(3) or getWfinstid(-1) returns an empty string. If an
		// in-range item has no WFINSTID child, getChildText returns null.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WFINSTID");
		}
		return field;
	}

	public void setWfinstid(int index, String value) {
		// An out-of-range index is ignored without an error. An in-range item must already have
		// the child element, because getChild returns null when it is absent and setText would
		// then throw.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("WFINSTID").setText(value);
			// The whole mirror list is rebuilt after each single-field change so that it matches
			// doc.
			al = XMLToAl(doc);
		}
	}

	public String getWfid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WFID");
		}
		return field;
	}

	public void setWfid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("WFID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getInitoperid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("INITOPERID");
		}
		return field;
	}

	public void setInitoperid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("INITOPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getBegintime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("BEGINTIME");
		}
		return field;
	}

	public void setBegintime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("BEGINTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getEndtime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ENDTIME");
		}
		return field;
	}

	public void setEndtime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("ENDTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getExpendcnt(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("EXPENDCNT");
		}
		return field;
	}

	public void setExpendcnt(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("EXPENDCNT").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getWfinstcontext(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WFINSTCONTEXT");
		}
		return field;
	}

	public void setWfinstcontext(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("WFINSTCONTEXT").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getConsume(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("CONSUME");
		}
		return field;
	}

	public void setConsume(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("CONSUME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getRealName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			// This accessor pair reads and writes the USERNAME element, which XMLToAl and altoXML
			// map to the form's realName property.
			field = item.getChildText("USERNAME");
		}
		return field;
	}

	public void setRealName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("USERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getWfcode(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WFCODE");
		}
		return field;
	}

	public void setWfcode(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("WFCODE").setText(value);
			al = XMLToAl(doc);
		}
	}

	public String getWfname(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WFNAME");
		}
		return field;
	}

	public void setWfname(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index))
					.getChild("WFNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	//为了使数组与XML保持同步
	private ArrayList XMLToAl(Document tempDoc) {
		// Creates one form per ITEM in document order. A child that is absent becomes a null
		// property on the form.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			WfInstLogHisForm form = new WfInstLogHisForm();
			form.setWfinstid(item.getChildText("WFINSTID"));
			form.setWfid(item.getChildText("WFID"));
			form.setInitoperid(item.getChildText("INITOPERID"));
			form.setBegintime(item.getChildText("BEGINTIME"));
			form.setEndtime(item.getChildText("ENDTIME"));
			form.setExpendcnt(item.getChildText("EXPENDCNT"));
			form.setWfinstcontext(item.getChildText("WFINSTCONTEXT"));
			form.setConsume(item.getChildText("CONSUME"));
			form.setRealName(item.getChildText("USERNAME"));
			form.setWfcode(item.getChildText("WFCODE"));
			form.setWfname(item.getChildText("WFNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	//为了使数组与XML保持同步
	private Document altoXML(ArrayList tempAl) {
		// Every item gets all eleven children in a fixed order. Item order follows the list index.
		Document tempDoc = new Document();
		Element root = new Element("WFINSTLOGHIS");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			WfInstLogHisForm form = ((WfInstLogHisForm) tempAl.get(i));

			Element wfinstid = new Element("WFINSTID");
			wfinstid.setText(form.getWfinstid());
			item.addContent(wfinstid);

			Element wfid = new Element("WFID");
			wfid.setText(form.getWfid());
			item.addContent(wfid);

			Element initoperid = new Element("INITOPERID");
			initoperid.setText(form.getInitoperid());
			item.addContent(initoperid);

			Element begintime = new Element("BEGINTIME");
			begintime.setText(form.getBegintime());
			item.addContent(begintime);

			Element endtime = new Element("ENDTIME");
			endtime.setText(form.getEndtime());
			item.addContent(endtime);

			Element expendcnt = new Element("EXPENDCNT");
			expendcnt.setText(form.getExpendcnt());
			item.addContent(expendcnt);

			Element wfinstcontext = new Element("WFINSTCONTEXT");
			wfinstcontext.setText(form.getWfinstcontext());
			item.addContent(wfinstcontext);

			Element consume = new Element("CONSUME");
			consume.setText(form.getConsume());
			item.addContent(consume);

			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);

			Element wfcode = new Element("WFCODE");
			wfcode.setText(form.getWfcode());
			item.addContent(wfcode);

			Element wfname = new Element("WFNAME");
			wfname.setText(form.getWfname());
			item.addContent(wfname);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	//XML验证,如果验证失败则抛出WfInstLogHisXMLFormException
	public void validate(org.w3c.dom.Document w3cDoc)
			throws WfInstLogHisXMLFormException {
		try {
			String schemaFile = "wfinstloghisSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The resource name is relative, so it is looked up in this class's package on the
			// classpath. The schema is read and compiled again on each call.
			InputStream isSchema = new WfInstLogHisXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// The default error handling turns any schema error into an exception, which the catch
			// below rewraps.
			validator.validate(source);
		} catch (Exception e) {
			// A missing schema resource reaches here as a FileNotFoundException and gets the same
			// message as a validation failure.
			throw new WfInstLogHisXMLFormException("验证失败:传入的XML文档,必须"
					+ "通过schema文件wfinstloghis.xsd的有效验证!\n" + e.getMessage());
		}
	}

	//JDOM文档不做验证
	public void validate(Document jdom) throws WfInstLogHisXMLFormException {
	}

	//数组必须是WfInstLogHisForm的数组
	public void validate(ArrayList tempAl) throws WfInstLogHisXMLFormException {
		try {
			for (int i = 0; i < tempAl.size(); i++) {
				// The cast is the only check made. Null elements pass because casting null
				// succeeds, and a null list fails on size() and is reported with the same message.
				WfInstLogHisForm form = (WfInstLogHisForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new WfInstLogHisXMLFormException("验证失败:传入的列表数据,"
					+ "只能包含WfInstLogHisForm!");
		}
	}

	//将W3C格式转换为JDOM格式
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws WfInstLogHisXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("WFINSTLOGHIS");
		// The search covers the whole document in document order, not only the root's direct
		// children.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Children whose names are not one of the eleven are dropped, including whitespace
			// text nodes. The match uses getNodeName, so a prefixed name such as x:WFID is not
			// matched. Kept children stay in their input order.
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);

				if (node.getNodeName().equals("WFINSTID")) {
					Element wfinstid = new Element("WFINSTID");
					// getTextContent joins the text of all descendants, so any markup nested
					// inside a field is flattened into plain text.
					wfinstid.setText(node.getTextContent());
					item.addContent(wfinstid);
				}

				if (node.getNodeName().equals("WFID")) {
					Element wfid = new Element("WFID");
					wfid.setText(node.getTextContent());
					item.addContent(wfid);
				}

				if (node.getNodeName().equals("INITOPERID")) {
					Element initoperid = new Element("INITOPERID");
					initoperid.setText(node.getTextContent());
					item.addContent(initoperid);
				}

				if (node.getNodeName().equals("BEGINTIME")) {
					Element begintime = new Element("BEGINTIME");
					begintime.setText(node.getTextContent());
					item.addContent(begintime);
				}

				if (node.getNodeName().equals("ENDTIME")) {
					Element endtime = new Element("ENDTIME");
					endtime.setText(node.getTextContent());
					item.addContent(endtime);
				}

				if (node.getNodeName().equals("EXPENDCNT")) {
					Element expendcnt = new Element("EXPENDCNT");
					expendcnt.setText(node.getTextContent());
					item.addContent(expendcnt);
				}

				if (node.getNodeName().equals("WFINSTCONTEXT")) {
					Element wfinstcontext = new Element("WFINSTCONTEXT");
					wfinstcontext.setText(node.getTextContent());
					item.addContent(wfinstcontext);
				}

				if (node.getNodeName().equals("CONSUME")) {
					Element consume = new Element("CONSUME");
					consume.setText(node.getTextContent());
					item.addContent(consume);
				}

				if (node.getNodeName().equals("USERNAME")) {
					Element username = new Element("USERNAME");
					username.setText(node.getTextContent());
					item.addContent(username);
				}

				if (node.getNodeName().equals("WFCODE")) {
					Element wfcode = new Element("WFCODE");
					wfcode.setText(node.getTextContent());
					item.addContent(wfcode);
				}

				if (node.getNodeName().equals("WFNAME")) {
					Element wfname = new Element("WFNAME");
					wfname.setText(node.getTextContent());
					item.addContent(wfname);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	//用JDOM文档构造出W3C文档对象
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws WfInstLogHisXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			// Every output item gets all eleven children in a fixed order, even when the JDOM item
			// lacks some of them.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("WFINSTLOGHIS");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element e = null;

				e = w3cDoc.createElement("WFINSTID");
				e.appendChild(w3cDoc.createTextNode(item
						.getChildText("WFINSTID")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("WFID");
				e.appendChild(w3cDoc.createTextNode(item.getChildText("WFID")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("INITOPERID");
				e.appendChild(w3cDoc.createTextNode(item
						.getChildText("INITOPERID")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("BEGINTIME");
				e.appendChild(w3cDoc.createTextNode(item
						.getChildText("BEGINTIME")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("ENDTIME");
				e
						.appendChild(w3cDoc.createTextNode(item
								.getChildText("ENDTIME")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("EXPENDCNT");
				e.appendChild(w3cDoc.createTextNode(item
						.getChildText("EXPENDCNT")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("WFINSTCONTEXT");
				e.appendChild(w3cDoc.createTextNode(item
						.getChildText("WFINSTCONTEXT")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("CONSUME");
				e.appendChild(w3cDoc.createTextNode(item.getChildText("CONSUME")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("USERNAME");
				e.appendChild(w3cDoc.createTextNode(item
						.getChildText("USERNAME")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("WFCODE");
				e.appendChild(w3cDoc.createTextNode(item.getChildText("WFCODE")));
				w3cItem.appendChild(e);

				e = w3cDoc.createElement("WFNAME");
				e.appendChild(w3cDoc.createTextNode(item.getChildText("WFNAME")));
				w3cItem.appendChild(e);

				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
		} catch (Exception e) {
			// Only the cause's message is kept, not the cause itself.
			throw new WfInstLogHisXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}
	
	public Document toJDOM(){
		// Returns the live tree. Direct edits to it reach the list mirror only after toArrayList
		// or a setter runs.
		return doc;
	}
}
