/*
 * Holds a set of query-column records as a JDOM tree rooted at SHOWQRY, with one ITEM element per
 * record whose child elements carry twenty text fields. It converts between that tree and four
 * other forms: a list of ShowQryForm beans, a W3C DOM document, an XML input stream and indented
 * text. Each constructor except the no-argument one passes its input through a matching validate
 * overload, then stores the result in doc. The indexed getters and setters read and edit doc in
 * place. W3C input, whether given directly or parsed from a stream, must pass the bundled XML
 * Schema and is then rebuilt field by field. The bean list al is a derived cache: toArrayList and
 * every setter regenerate it from doc, while the three document-based constructors leave it null
 * until then.
 */
package org.solvelor.application.console.showqry.bean;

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

public class ShowQryXMLForm {
	/**
	 * Cached bean view of doc, one ShowQryForm per direct ITEM child in document order. It is
	 * always rebuilt from doc rather than edited piecewise, so code reading it directly must call
	 * toArrayList first to avoid a stale or null list.
	 */
	private ArrayList al = null;
	/**
	 * The tree every getter, setter, conversion and toString works from. When built here from a
	 * list, a W3C document or a stream, its root is named SHOWQRY.
	 */
	private Document doc = null;
	/**
	 * Element name of one record; only direct children of the root with this name count as records
	 * for size, indexed access and conversion back out.
	 */
	private static final String ITEM = "ITEM";

	/**
	 * The document here has an empty SHOWQRY root, as the other constructors give for no items.
	 * al starts empty.
	 */
	public ShowQryXMLForm() {
		this.al = new ArrayList();
		this.doc = new Document(new Element("SHOWQRY"));
	}

	// 输入输出类型都是jdom.Document
	public ShowQryXMLForm(Document jdom) throws ShowQryXMLFormException {

		validate(jdom);

		// The caller's document is stored by reference, not copied, so later edits made through
		// either the caller's reference or the setters are visible on both sides. al stays null
		// until toArrayList or a setter fills it.
		this.doc = jdom;
	}

	// 传入ArrayList,转换成jdom.Document
	public ShowQryXMLForm(ArrayList al) throws ShowQryXMLFormException {

		// A null list, or an entry that is not a ShowQryForm, makes this throw before any field is
		// assigned, so no object is returned.
		validate(al);

		// The caller's list becomes the cache, but doc is built from it only once here. Later
		// additions to that list, or changes to its beans, do not reach doc or the getters until
		// the next setter replaces al with a list rebuilt from doc.
		this.al = al;
		this.doc = altoXML(al);
	}

	// 接收XML文档,返回JDOM.Document图形数据
	public ShowQryXMLForm(org.w3c.dom.Document w3cDoc)
			throws ShowQryXMLFormException {

		// Schema validation runs first; if it throws, doc is never assigned.
		validate(w3cDoc);

		// The tree is rebuilt rather than wrapped, so the W3C document is not referenced
		// afterwards and only the known field elements inside each ITEM are carried over.
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}

	// 接收XML文档,返回JDOM.Document图形数据
	public ShowQryXMLForm(InputStream inputStream)
			throws ShowQryXMLFormException {

		// Any failure in parsing, schema validation or conversion is caught below and rethrown as
		// the one exception type this class uses, so callers see a single failure path.
		try {
			// Step 1: obtain a document builder factory
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			domfac.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			// Entity references are left as reference nodes rather than being replaced by their
			// text, and the two features above keep external general and parameter entities out of
			// the parsed tree.
			domfac.setExpandEntityReferences(false);

			// Step 2: get document builder
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();

			// Step 3: parse the input stream to get a Document object
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);

			// 验证XML文档
			validate(w3cDoc);

			// 把w3c.dom.Document文档转成jdom.Document文档
			this.doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// The message joins a fixed prefix with the cause's message. A schema failure reported
			// by validate therefore arrives wrapped twice, with both prefixes in the final text.
			throw new ShowQryXMLFormException(
					"验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}

	}

	// 返回ArrayList
	public ArrayList toArrayList() {
		// Rebuilds the cache from doc on every call, so edits made through toJDOM or on a
		// caller-held JDOM document are picked up. The returned list is the cache itself, and
		// changes to its beans do not flow back into doc.
		this.al = XMLToAl(this.doc);
		return this.al;
	}

	// 返回XML文档
	public org.w3c.dom.Document toXML() {
		// Returns null rather than throwing when conversion fails, because the exception is caught
		// and only printed to standard error; callers must check for null.
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(this.doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	public String toString() {
		// Output is indented five spaces per level with line breaks, and the XML declaration names
		// GBK as its encoding. On a serialisation failure the trace is printed and the empty
		// string is returned instead.
		String content = "";
		try {

			// 第一个参数为缩进字符串
			// true代表输出的xml是否换行
			XMLOutputter outputter = new XMLOutputter("     ", true);

			// 设置输出xml的编码
			outputter.setEncoding("GBK");

			// 输出xml的内容
			content = outputter.outputString(this.doc);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	public int getSize() {
		// Counts only direct ITEM children of the root, and every indexed accessor uses this as
		// its bound, so valid indexes run from 0 to getSize()-1. For an empty form this is 0 and
		// every accessor falls through to its default.
		return this.doc.getRootElement().getChildren(this.ITEM).size();
	}

	/**
	 * Returns the MYQRYID text of the record at index, or the empty string when index is out of
	 * range. For example, with two records, getMyqryid(2) and getMyqryid(-1) both give the empty
	 * string. When the record exists but has no MYQRYID child, getChildText yields null instead,
	 * so callers can receive either value for a missing field.
	 */
	public String getMyqryid(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("MYQRYID");
		}
		return field;
	}

	/**
	 * An out-of-range index is ignored silently and al is left as it was. In range, the record
	 * must already have a MYQRYID child: getChild returns null for a missing one and setText would
	 * then throw a NullPointerException, since no child is created here.
	 */
	public void setMyqryid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("MYQRYID").setText(value);
			// Regenerating the whole bean list after each single edit keeps al matching doc. It
			// costs one full pass over all records per call, so setting all twenty fields of 5
			// records runs 100 passes.
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * Same bounds and null behaviour as getMyqryid, reading COLID.
	 */
	public String getColid(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("COLID");
		}
		return field;
	}

	public void setColid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("COLID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * Reads QRYTP, which is a different element from COLUMN_QRYTP read by getQueryType; the two
	 * are stored and converted independently.
	 */
	public String getQrytp(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("QRYTP");
		}
		return field;
	}

	public void setQrytp(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("QRYTP").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getQryvalue(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("QRYVALUE");
		}
		return field;
	}

	public void setQryvalue(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("QRYVALUE").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * QRYVALUE1 is its own element, separate from QRYVALUE, not a second occurrence of it.
	 */
	public String getQryvalue1(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("QRYVALUE1");
		}
		return field;
	}

	public void setQryvalue1(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("QRYVALUE1").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * The grid id is stored under the element name GID.
	 */
	public String getGridId(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("GID");
		}
		return field;
	}

	public void setGridId(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("GID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * Column name, label and data type live in COLNM, COLLB and COLDT respectively.
	 */
	public String getColumnName(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("COLNM");
		}
		return field;
	}

	public void setColumnName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("COLNM").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getColumnLabel(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("COLLB");
		}
		return field;
	}

	public void setColumnLabel(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("COLLB").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getColumnDataType(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("COLDT");
		}
		return field;
	}

	public void setColumnDataType(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("COLDT").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * DISPLAYMK, like QRYMK and SORTMK, is returned as raw text; no value range is checked, so
	 * whatever string the document or a setter holds comes back unchanged.
	 */
	public String getDisplayMark(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("DISPLAYMK");
		}
		return field;
	}

	public void setDisplayMark(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("DISPLAYMK").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getQueryMark(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("QRYMK");
		}
		return field;
	}

	public void setQueryMark(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("QRYMK").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getSortMark(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("SORTMK");
		}
		return field;
	}

	public void setSortMark(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("SORTMK").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getComm(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("COMM");
		}
		return field;
	}

	public void setComm(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("COMM").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getCategoryId(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("CATEGORY_ID");
		}
		return field;
	}

	public void setCategoryId(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("CATEGORY_ID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * ORDERSEQ is text, not a number; it is returned as stored, and nothing here orders records by
	 * it.
	 */
	public String getOrderSequence(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("ORDERSEQ");
		}
		return field;
	}

	public void setOrderSequence(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("ORDERSEQ").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getPk(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("PK");
		}
		return field;
	}

	public void setPk(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("PK").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getLovDataType(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("LOV_DTP");
		}
		return field;
	}

	public void setLovDataType(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("LOV_DTP").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * Reads COLUMN_QRYTP, not QRYTP; see getQrytp.
	 */
	public String getQueryType(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("COLUMN_QRYTP");
		}
		return field;
	}

	public void setQueryType(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("COLUMN_QRYTP").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	public String getGroupnum(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("GROUPNUM");
		}
		return field;
	}

	/**
	 * Like every setter here, this leaves doc and al unchanged for an index outside 0 to
	 * getSize()-1.
	 */
	public void setGroupnum(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("GROUPNUM").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * CATEGORY_CD is distinct from CATEGORY_ID, which getCategoryId reads.
	 */
	public String getCategoryCode(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(
					this.ITEM).get(index);
			field = item.getChildText("CATEGORY_CD");
		}
		return field;
	}

	public void setCategoryCode(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) this.doc.getRootElement().getChildren(this.ITEM).get(
					index)).getChild("CATEGORY_CD").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	// 输入参数,JDOM.Document
	// 返回,ArrayList
	private ArrayList XMLToAl(Document tempDoc) {
		// A new list is built on each call, one bean per direct ITEM child in document order. A
		// root with no ITEM children gives an empty list, never null.
		ArrayList tempAl = new ArrayList();
		// step1:获取根节点下的所有ITEM子节点
		List items = tempDoc.getRootElement().getChildren(this.ITEM);
		// step2:遍历所有ITEM子节点
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Element item = (Element) iterator.next();
			// 为当前节点bean赋值
			ShowQryForm form = new ShowQryForm();
			// Each field comes from getChildText, so a missing child leaves null in the bean, and
			// when a name repeats only the first child's text is used.
			form.setMyqryid(item.getChildText("MYQRYID"));
			form.setColid(item.getChildText("COLID"));
			form.setQrytp(item.getChildText("QRYTP"));
			form.setQryvalue(item.getChildText("QRYVALUE"));
			form.setQryvalue1(item.getChildText("QRYVALUE1"));
			form.setGridId(item.getChildText("GID"));
			form.setColumnName(item.getChildText("COLNM"));
			form.setColumnLabel(item.getChildText("COLLB"));
			form.setColumnDataType(item.getChildText("COLDT"));
			form.setDisplayMark(item.getChildText("DISPLAYMK"));
			form.setQueryMark(item.getChildText("QRYMK"));
			form.setSortMark(item.getChildText("SORTMK"));
			form.setComm(item.getChildText("COMM"));
			form.setCategoryId(item.getChildText("CATEGORY_ID"));
			form.setOrderSequence(item.getChildText("ORDERSEQ"));
			form.setPk(item.getChildText("PK"));
			form.setLovDataType(item.getChildText("LOV_DTP"));
			form.setQueryType(item.getChildText("COLUMN_QRYTP"));
			form.setGroupnum(item.getChildText("GROUPNUM"));
			form.setCategoryCode(item.getChildText("CATEGORY_CD"));

			// 把bean存放到ArrayList tempAl中去
			tempAl.add(form);
		}
		return tempAl;
	}

	// 输入参数,ArrayList
	// 返回,JDOM.Document
	private Document altoXML(ArrayList tempAl) {
		// Produces exactly the twenty field elements per ITEM in one fixed order, one ITEM per
		// list entry in list order. An empty list gives a bare SHOWQRY root, the same shape as the
		// no-argument constructor.
		Document tempDoc = new Document();

		// step1:创建根节点
		Element root = new Element("SHOWQRY");

		// step2:循环生成子节点
		for (int i = 0; i < tempAl.size(); i++) {
			// 为每一个ITEM创建一个节点
			Element item = new Element(this.ITEM);

			// The only caller is the list constructor, which runs validate on the list first, so a
			// non-bean entry is rejected before this cast is reached.
			ShowQryForm form = (ShowQryForm) tempAl.get(i);
			// 创建ITEM的子节点
			Element myqryid = new Element("MYQRYID");
			myqryid.setText(form.getMyqryid());
			item.addContent(myqryid);

			Element colid = new Element("COLID");
			colid.setText(form.getColid());
			item.addContent(colid);

			Element qrytp = new Element("QRYTP");
			qrytp.setText(form.getQrytp());
			item.addContent(qrytp);

			Element qryvalue = new Element("QRYVALUE");
			qryvalue.setText(form.getQryvalue());
			item.addContent(qryvalue);

			Element qryvalue1 = new Element("QRYVALUE1");
			qryvalue1.setText(form.getQryvalue1());
			item.addContent(qryvalue1);

			Element gridid = new Element("GID");
			gridid.setText(form.getGridId());
			item.addContent(gridid);

			Element columnname = new Element("COLNM");
			columnname.setText(form.getColumnName());
			item.addContent(columnname);

			Element columnlabel = new Element("COLLB");
			columnlabel.setText(form.getColumnLabel());
			item.addContent(columnlabel);

			Element columndatatype = new Element("COLDT");
			columndatatype.setText(form.getColumnDataType());
			item.addContent(columndatatype);

			Element displaymark = new Element("DISPLAYMK");
			displaymark.setText(form.getDisplayMark());
			item.addContent(displaymark);

			Element querymark = new Element("QRYMK");
			querymark.setText(form.getQueryMark());
			item.addContent(querymark);

			Element sortmark = new Element("SORTMK");
			sortmark.setText(form.getSortMark());
			item.addContent(sortmark);

			Element comm = new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);

			Element categoryid = new Element("CATEGORY_ID");
			categoryid.setText(form.getCategoryId());
			item.addContent(categoryid);

			Element ordersequence = new Element("ORDERSEQ");
			ordersequence.setText(form.getOrderSequence());
			item.addContent(ordersequence);

			Element pk = new Element("PK");
			pk.setText(form.getPk());
			item.addContent(pk);

			Element lovdatatype = new Element("LOV_DTP");
			lovdatatype.setText(form.getLovDataType());
			item.addContent(lovdatatype);

			Element querytype = new Element("COLUMN_QRYTP");
			querytype.setText(form.getQueryType());
			item.addContent(querytype);

			Element groupnum = new Element("GROUPNUM");
			groupnum.setText(form.getGroupnum());
			item.addContent(groupnum);

			Element categorycode = new Element("CATEGORY_CD");
			categorycode.setText(form.getCategoryCode());
			item.addContent(categorycode);
			// The ITEM is attached only after all its field children are added, so the root holds
			// finished items in list order.
			root.addContent(item);
		}

		// step3:创建完整的Document对象
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	// 输入参数,W3C.Document
	// 验证合法性
	public void validate(org.w3c.dom.Document w3cDoc)
			throws ShowQryXMLFormException {

		// Any failure ends in the same exception with the cause's message appended. This covers a
		// missing schema resource, a schema that cannot be read and a document that breaks the
		// schema.
		try {

			// 设定Scheme语言
			String schemaFile = "showqrySchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The schema must exist as a resource in this class's package. The schema is loaded again
			// on every call.
			InputStream isSchema = new ShowQryXMLForm().getClass().getResourceAsStream(schemaFile);
			// getResourceAsStream returns null rather than throwing when the resource is missing,
			// so that case is turned into an exception naming the file.
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);

			// 创建Scheme
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// newSchema reads the whole schema, so the stream is closed right after, and also
				// when schema parsing throws.
				isSchema.close();
			}

			// Validator
			Validator validator = schema.newValidator();

			// Validate the document
			DOMSource source = new DOMSource(w3cDoc);
			// Validation runs on the DOM tree exactly as given, so the whole document must match
			// the schema, including parts that the later field-by-field copy drops.
			validator.validate(source);
		} catch (Exception e) {
			throw new ShowQryXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件showqry.xsd的有效验证!\n" + e.getMessage());
		}
	}

	// 输入参数,jdom.Document
	// 验证合法性
	public void validate(Document jdom) throws ShowQryXMLFormException {
	}

	// 输入参数,ArrayList
	// 验证合法性
	public void validate(ArrayList tempAl) throws ShowQryXMLFormException {
		// Checks only the type of each entry by casting it. A ClassCastException, or a
		// NullPointerException for a null list, becomes the same message. An empty list passes and
		// yields zero records, and null entries pass too, since casting null succeeds.
		try {
			for (int i = 0; i < tempAl.size(); i++) {
				ShowQryForm form = (ShowQryForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new ShowQryXMLFormException(
					"验证失败:传入的列表数据,只能包含ShowQryForm!");
		}
	}

	// 输入参数,W3C.Document
	// 返回,JDOM.Document
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws ShowQryXMLFormException {

		// 创建临时Document对象
		Document tempDoc = new Document();
		// step1:创建根节点
		Element root = new Element("SHOWQRY");

		// step2:循环生成子节点
		NodeList itemList = w3cDocument.getElementsByTagName(this.ITEM);
		// getElementsByTagName searches the whole document in document order, so ITEM elements at
		// any depth are collected. All of them become direct children of the new SHOWQRY root. For
		// example, a source with two ITEMs under the root and a third nested inside one of them
		// yields three flat ITEMs, and the source root's own name is not kept.
		for (int i = 0; i < itemList.getLength(); i++) {
			// 为每一个ITEM创建一个节点
			Element item = new Element(this.ITEM);

			// 获得DOM对象的子节点
			NodeList nodelist = itemList.item(i).getChildNodes();

			// Only each ITEM's own child nodes are scanned. Whitespace text, comments and elements
			// with other names match none of the tests and are dropped. Known fields keep their
			// source order, and a field name that appears twice is copied twice.
			for (int j = 0; j < nodelist.getLength(); j++) {
				// 获得当前子节点
				Node node = nodelist.item(j);
				// 取得当前子节点的名字和值
				if (node.getNodeName().equals("MYQRYID")) {
					// 新建JDOM对象的子节点
					Element myqryid = new Element("MYQRYID");
					// getTextContent joins the text of all descendants, so markup nested inside a
					// field collapses into its plain text.
					myqryid.setText(node.getTextContent());
					item.addContent(myqryid);
				}

				if (node.getNodeName().equals("COLID")) {
					// 新建JDOM对象的子节点
					Element colid = new Element("COLID");
					colid.setText(node.getTextContent());
					item.addContent(colid);
				}

				if (node.getNodeName().equals("QRYTP")) {
					// 新建JDOM对象的子节点
					Element qrytp = new Element("QRYTP");
					qrytp.setText(node.getTextContent());
					item.addContent(qrytp);
				}

				if (node.getNodeName().equals("QRYVALUE")) {
					// 新建JDOM对象的子节点
					Element qryvalue = new Element("QRYVALUE");
					qryvalue.setText(node.getTextContent());
					item.addContent(qryvalue);
				}

				if (node.getNodeName().equals("QRYVALUE1")) {
					// 新建JDOM对象的子节点
					Element qryvalue1 = new Element("QRYVALUE1");
					qryvalue1.setText(node.getTextContent());
					item.addContent(qryvalue1);
				}

				if (node.getNodeName().equals("GID")) {
					// 新建JDOM对象的子节点
					Element gid = new Element("GID");
					gid.setText(node.getTextContent());
					item.addContent(gid);
				}

				if (node.getNodeName().equals("COLNM")) {
					// 新建JDOM对象的子节点
					Element colnm = new Element("COLNM");
					colnm.setText(node.getTextContent());
					item.addContent(colnm);
				}

				if (node.getNodeName().equals("COLLB")) {
					// 新建JDOM对象的子节点
					Element collb = new Element("COLLB");
					collb.setText(node.getTextContent());
					item.addContent(collb);
				}

				if (node.getNodeName().equals("COLDT")) {
					// 新建JDOM对象的子节点
					Element coldt = new Element("COLDT");
					coldt.setText(node.getTextContent());
					item.addContent(coldt);
				}

				if (node.getNodeName().equals("DISPLAYMK")) {
					// 新建JDOM对象的子节点
					Element displaymk = new Element("DISPLAYMK");
					displaymk.setText(node.getTextContent());
					item.addContent(displaymk);
				}

				if (node.getNodeName().equals("QRYMK")) {
					// 新建JDOM对象的子节点
					Element qrymk = new Element("QRYMK");
					qrymk.setText(node.getTextContent());
					item.addContent(qrymk);
				}

				if (node.getNodeName().equals("SORTMK")) {
					// 新建JDOM对象的子节点
					Element sortmk = new Element("SORTMK");
					sortmk.setText(node.getTextContent());
					item.addContent(sortmk);
				}

				if (node.getNodeName().equals("COMM")) {
					// 新建JDOM对象的子节点
					Element comm = new Element("COMM");
					comm.setText(node.getTextContent());
					item.addContent(comm);
				}

				if (node.getNodeName().equals("CATEGORY_ID")) {
					// 新建JDOM对象的子节点
					Element category_id = new Element("CATEGORY_ID");
					category_id.setText(node.getTextContent());
					item.addContent(category_id);
				}

				if (node.getNodeName().equals("ORDERSEQ")) {
					// 新建JDOM对象的子节点
					Element orderseq = new Element("ORDERSEQ");
					orderseq.setText(node.getTextContent());
					item.addContent(orderseq);
				}

				if (node.getNodeName().equals("PK")) {
					// 新建JDOM对象的子节点
					Element pk = new Element("PK");
					pk.setText(node.getTextContent());
					item.addContent(pk);
				}

				if (node.getNodeName().equals("LOV_DTP")) {
					// 新建JDOM对象的子节点
					Element lov_dtp = new Element("LOV_DTP");
					lov_dtp.setText(node.getTextContent());
					item.addContent(lov_dtp);
				}

				if (node.getNodeName().equals("COLUMN_QRYTP")) {
					// 新建JDOM对象的子节点
					Element column_qrytp = new Element("COLUMN_QRYTP");
					column_qrytp.setText(node.getTextContent());
					item.addContent(column_qrytp);
				}

				if (node.getNodeName().equals("GROUPNUM")) {
					// 新建JDOM对象的子节点
					Element groupnum = new Element("GROUPNUM");
					groupnum.setText(node.getTextContent());
					item.addContent(groupnum);
				}

				if (node.getNodeName().equals("CATEGORY_CD")) {
					// 新建JDOM对象的子节点
					Element category_cd = new Element("CATEGORY_CD");
					category_cd.setText(node.getTextContent());
					item.addContent(category_cd);
				}

			}
			root.addContent(item);
		}
		// step3:创建完整的Document对象
		tempDoc.setRootElement(root);
		return tempDoc;

	}

	// 输入参数,JDOM.Document
	// 返回,W3C.Document
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws ShowQryXMLFormException {

		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			// A default factory is enough here because nothing is parsed; the document is only
			// built in memory.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			// step1:创建根节点
			root = w3cDoc.createElement("SHOWQRY");

			// step2:循环生成子节点
			List items = tempDoc.getRootElement().getChildren(this.ITEM);
			// 遍历所有ITEM子节点
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				Element item = (Element) iterator.next();
				// 为每一个ITEM创建一个节点

				w3cItem = w3cDoc.createElement(this.ITEM);
				// 创建ITEM的子节点
				org.w3c.dom.Element myqryid = w3cDoc.createElement("MYQRYID");
				// Fields are written in this fixed order regardless of their order in the JDOM
				// item. For each name, only the first matching child's text is read.
				myqryid.appendChild(w3cDoc.createTextNode(item
						.getChildText("MYQRYID")));
				w3cItem.appendChild(myqryid);

				org.w3c.dom.Element colid = w3cDoc.createElement("COLID");
				colid.appendChild(w3cDoc.createTextNode(item
						.getChildText("COLID")));
				w3cItem.appendChild(colid);

				org.w3c.dom.Element qrytp = w3cDoc.createElement("QRYTP");
				qrytp.appendChild(w3cDoc.createTextNode(item
						.getChildText("QRYTP")));
				w3cItem.appendChild(qrytp);

				org.w3c.dom.Element qryvalue = w3cDoc.createElement("QRYVALUE");
				qryvalue.appendChild(w3cDoc.createTextNode(item
						.getChildText("QRYVALUE")));
				w3cItem.appendChild(qryvalue);

				org.w3c.dom.Element qryvalue1 = w3cDoc
						.createElement("QRYVALUE1");
				qryvalue1.appendChild(w3cDoc.createTextNode(item
						.getChildText("QRYVALUE1")));
				w3cItem.appendChild(qryvalue1);

				org.w3c.dom.Element gid = w3cDoc.createElement("GID");
				gid.appendChild(w3cDoc
						.createTextNode(item.getChildText("GID")));
				w3cItem.appendChild(gid);

				org.w3c.dom.Element colnm = w3cDoc.createElement("COLNM");
				colnm.appendChild(w3cDoc.createTextNode(item
						.getChildText("COLNM")));
				w3cItem.appendChild(colnm);

				org.w3c.dom.Element collb = w3cDoc.createElement("COLLB");
				collb.appendChild(w3cDoc.createTextNode(item
						.getChildText("COLLB")));
				w3cItem.appendChild(collb);

				org.w3c.dom.Element coldt = w3cDoc.createElement("COLDT");
				coldt.appendChild(w3cDoc.createTextNode(item
						.getChildText("COLDT")));
				w3cItem.appendChild(coldt);

				org.w3c.dom.Element displaymk = w3cDoc
						.createElement("DISPLAYMK");
				displaymk.appendChild(w3cDoc.createTextNode(item
						.getChildText("DISPLAYMK")));
				w3cItem.appendChild(displaymk);

				org.w3c.dom.Element qrymk = w3cDoc.createElement("QRYMK");
				qrymk.appendChild(w3cDoc.createTextNode(item
						.getChildText("QRYMK")));
				w3cItem.appendChild(qrymk);

				org.w3c.dom.Element sortmk = w3cDoc.createElement("SORTMK");
				sortmk.appendChild(w3cDoc.createTextNode(item
						.getChildText("SORTMK")));
				w3cItem.appendChild(sortmk);

				org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
				comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
				w3cItem.appendChild(comm);

				org.w3c.dom.Element category_id = w3cDoc
						.createElement("CATEGORY_ID");
				category_id.appendChild(w3cDoc.createTextNode(item
						.getChildText("CATEGORY_ID")));
				w3cItem.appendChild(category_id);

				org.w3c.dom.Element orderseq = w3cDoc.createElement("ORDERSEQ");
				orderseq.appendChild(w3cDoc.createTextNode(item
						.getChildText("ORDERSEQ")));
				w3cItem.appendChild(orderseq);

				org.w3c.dom.Element pk = w3cDoc.createElement("PK");
				pk.appendChild(w3cDoc.createTextNode(item.getChildText("PK")));
				w3cItem.appendChild(pk);

				org.w3c.dom.Element lov_dtp = w3cDoc.createElement("LOV_DTP");
				lov_dtp.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOV_DTP")));
				w3cItem.appendChild(lov_dtp);

				org.w3c.dom.Element column_qrytp = w3cDoc
						.createElement("COLUMN_QRYTP");
				column_qrytp.appendChild(w3cDoc.createTextNode(item
						.getChildText("COLUMN_QRYTP")));
				w3cItem.appendChild(column_qrytp);

				org.w3c.dom.Element groupnum = w3cDoc.createElement("GROUPNUM");
				groupnum.appendChild(w3cDoc.createTextNode(item
						.getChildText("GROUPNUM")));
				w3cItem.appendChild(groupnum);

				org.w3c.dom.Element category_cd = w3cDoc
						.createElement("CATEGORY_CD");
				category_cd.appendChild(w3cDoc.createTextNode(item
						.getChildText("CATEGORY_CD")));
				w3cItem.appendChild(category_cd);

				// Items are added in the order of the JDOM root's direct ITEM children; ITEM
				// elements nested deeper are not included.
				root.appendChild(w3cItem);
			}

			w3cDoc.appendChild(root);
			return w3cDoc;
		} catch (Exception e) {
			// Wraps any builder or DOM failure and passes on only its message; toXML catches this
			// and returns null.
			throw new ShowQryXMLFormException(e.getMessage());
		}

	}

	/**
	 * Hands out the live tree, not a copy. Edits to it change what the getters, toXML and toString
	 * see, but al is refreshed only by the next toArrayList or setter call.
	 */
	public Document toJDOM() {
		return doc;
	}
}
