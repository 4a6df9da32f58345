/*
 * Converts navigation-role data between a JDOM tree (root NAVIGATIONROLE, one ITEM child per
 * record), a list of NavigationRoleForm beans, a W3C DOM document and indented text. Every
 * constructor leaves the record set in the field doc, and all reads, writes and outputs go through
 * it. The list field al is only a copy rebuilt from doc by toArrayList and each setter, and stays
 * null after the JDOM, W3C and stream constructors until toArrayList is called. W3C and stream
 * input is checked against the XSD first, then w3cDocToJDomDoc copies the eleven known fields of
 * each ITEM into a new tree. Output reverses this with jDomDocToW3cDoc or XMLOutputter.
 */
package org.solvelor.application.console.navigationrole.bean;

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

/**
 * NavigationRoleXMLForm 此类用来把来自页面的XML文档转换为ArrayList集合，也可以把ArrayList结合转换为XML文档。
 * 
 */
public class NavigationRoleXMLForm {

	/* 私有属性 ArrayList,Document,专属元素名 */
	private ArrayList al = null;

	/**
	 * The working tree that getSize, every indexed getter and setter, toArrayList, toXML, toString
	 * and toJDOM all read; setters change it in place.
	 */
	private Document doc = null;

	/**
	 * Tag of each record element, used both for JDOM child lookups and for the W3C
	 * getElementsByTagName search, so records must use exactly this name.
	 */
	private static final String ITEM = "ITEM";

	/**
	 * NavigationRoleXMLForm 构造函数
	 */
	public NavigationRoleXMLForm() {
		al = new ArrayList();
		// An empty root with no ITEM children, so getSize returns 0 and toArrayList returns an
		// empty list; validate also calls this constructor, and it does no validation, so that
		// call cannot recurse.
		doc = new Document(new Element("NAVIGATIONROLE"));
	}

	/**
	 * NavigationRoleXMLForm 构造函数 通过已经通过正确性验证的JDOM文档类型对供转换的内部xml进行初始化。
	 * 
	 * @param jdom
	 *            Document
	 * @throws NavigationRoleXMLFormException
	 */
	public NavigationRoleXMLForm(Document jdom) throws NavigationRoleXMLFormException {
		// validate(Document) has an empty body, so any JDOM document is accepted, and the caller's
		// object itself becomes doc; later setters change the caller's tree.
		validate(jdom);
		doc = jdom;
	}

	/**
	 * NavigationRoleXMLForm 构造函数 通过已经通过正确性验证的ArrayList类型对供转换的内部xml进行初始化。
	 * 
	 * @param al
	 *            NavigationRoleForm的列表
	 * @throws NavigationRoleXMLFormException
	 */
	public NavigationRoleXMLForm(ArrayList al) throws NavigationRoleXMLFormException {
		// A null list makes size() throw inside validate, which reports it as
		// NavigationRoleXMLFormException; the caller's list object is kept as al while doc is
		// built from it.
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}

	/**
	 * NavigationRoleXMLForm 构造函数 通过已经通过正确性验证的W3C文档类型对供转换的内部xml进行初始化。
	 * 
	 * @param w3cDoc
	 *            W3C文档
	 * @throws NavigationRoleXMLFormException
	 */
	public NavigationRoleXMLForm(org.w3c.dom.Document w3cDoc) throws NavigationRoleXMLFormException {
		validate(w3cDoc);
		// The rebuilt tree keeps only the recognised field elements of each ITEM, so the stored
		// document can differ from the validated input.
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * NavigationRoleXMLForm 构造函数 通过已经通过正确性验证的Stream流类型对供转换的内部xml进行初始化。
	 * 
	 * @param inputStream
	 *            XML输入流
	 * @throws NavigationRoleXMLFormException
	 */
	public NavigationRoleXMLForm(InputStream inputStream) throws NavigationRoleXMLFormException {
		try {
			// Namespace awareness makes getNodeName return the qualified name, so in
			// w3cDocToJDomDoc a prefixed tag such as p:RESID would not match the plain field
			// names.
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setXIncludeAware(false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// The stream is parsed but not closed here; the caller still owns it.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// Any parse, schema or conversion error, including a NavigationRoleXMLFormException
			// from validate, is rethrown with this prefix plus the original message, so the
			// original stack trace is not kept.
			throw new NavigationRoleXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}

	/**
	 * toArrayList 转换为ArrayList格式,返回值为ArrayList
	 * 
	 * @return ArrayList
	 */
	public ArrayList toArrayList() {
		// Each call builds fresh beans from doc and replaces al, so editing the returned beans
		// does not change doc; use the indexed setters for that.
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * W3C的org.w3c.dom.Document
	 * 
	 * @return org.w3c.dom.Document
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// A conversion failure is only printed, and the method then returns null.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	/**
	 * toString 转换为String格式,返回值为编码过的XML文档字符串
	 * 
	 * @return String
	 */
	@Override
	public String toString() {
		String content = "";
		try {
			// Indents by five spaces with newlines on; the GBK setting names the encoding written
			// in the XML declaration, and on failure the method returns an empty string.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * getSize 取得元素长度
	 * 
	 * @return int DocumentElement的长度
	 */
	public int getSize() {
		// Counts only direct ITEM children of the root; this count bounds the index accepted by
		// every getter and setter, valid range 0 to getSize()-1.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * getNavigationId 取得 NavigationId (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String NavigationId
	 */
	public String getNavigationId(int index) {
		String field = "";
		// An index outside 0..getSize()-1, for example -1 or getSize(), returns "" instead of
		// throwing; an ITEM lacking RESID returns null, as JDOM getChildText does for a missing
		// child.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("RESID");
		}
		return field;
	}

	/**
	 * setNavigationId 设定 NavigationId (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            NavigationId(包括其两侧候补用空格)
	 */
	public void setNavigationId(int index, String value) {
		// An out-of-range index is ignored silently; in range, the ITEM must already have a RESID
		// child, since getChild returns null otherwise.
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("RESID").setText(value);
			// After the edit the whole bean list is rebuilt, so each setter call costs one pass
			// over all items.
			al = XMLToAl(doc);
		}
	}

	/**
	 * getRoleId 取得 RoleId (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String RoleId
	 */
	public String getRoleId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same bounds rule as getNavigationId: "" out of range, null when ROLEID is absent.
			field = item.getChildText("ROLEID");
		}
		return field;
	}

	/**
	 * setRoleId 设定 RoleId (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            RoleId(包括其两侧候补用空格)
	 */
	public void setRoleId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to ROLEID.
			item.getChild("ROLEID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * getSourceType 取得 SourceType (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String SourceType
	 */
	public String getSourceType(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returns "" out of range and null when SOURCE_TP is absent.
			field = item.getChildText("SOURCE_TP");
		}
		return field;
	}

	/**
	 * setSourceType 设定 SourceType (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            SourceType(包括其两侧候补用空格)
	 */
	public void setSourceType(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to SOURCE_TP.
			item.getChild("SOURCE_TP").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * getRoleName 取得 RoleName (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String RoleName
	 */
	public String getRoleName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returns "" out of range and null when ROLE_NM is absent.
			field = item.getChildText("ROLE_NM");
		}
		return field;
	}

	/**
	 * setRoleName 设定 RoleName (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            RoleName(包括其两侧候补用空格)
	 */
	public void setRoleName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to ROLE_NM.
			item.getChild("ROLE_NM").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * getComm 取得 Comm (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String Comm
	 */
	public String getComm(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returns "" out of range and null when COMM is absent.
			field = item.getChildText("COMM");
		}
		return field;
	}

	/**
	 * setComm 设定 Comm (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            Comm(包括其两侧候补用空格)
	 */
	public void setComm(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to COMM.
			item.getChild("COMM").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * getRoleCode 取得 RoleCode (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String RoleCode
	 */
	public String getRoleCode(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returns "" out of range and null when ROLE_CD is absent.
			field = item.getChildText("ROLE_CD");
		}
		return field;
	}

	/**
	 * setRoleCode 设定 RoleCode (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            RoleCode(包括其两侧候补用空格)
	 */
	public void setRoleCode(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to ROLE_CD.
			item.getChild("ROLE_CD").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * getNavigationName 取得 NavigationName (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String NavigationName
	 */
	public String getNavigationName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returns "" out of range and null when NAV_NM is absent.
			field = item.getChildText("NAV_NM");
		}
		return field;
	}

	/**
	 * setNavigationName 设定 NavigationName (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            NavigationName(包括其两侧候补用空格)
	 */
	public void setNavigationName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to NAV_NM.
			item.getChild("NAV_NM").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * getUrl 取得 Url (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String Url
	 */
	public String getUrl(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returns "" out of range and null when NAV_URL is absent.
			field = item.getChildText("NAV_URL");
		}
		return field;
	}

	/**
	 * setUrl 设定 Url (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            Url(包括其两侧候补用空格)
	 */
	public void setUrl(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to NAV_URL.
			item.getChild("NAV_URL").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * getTarget 取得 Target (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String Target
	 */
	public String getTarget(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returns "" out of range and null when NAV_TARGET is absent.
			field = item.getChildText("NAV_TARGET");
		}
		return field;
	}

	/**
	 * setTarget 设定 Target (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            Target(包括其两侧候补用空格)
	 */
	public void setTarget(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to NAV_TARGET.
			item.getChild("NAV_TARGET").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * getNavigationCode 取得 NavigationCode (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String NavigationCode
	 */
	public String getNavigationCode(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returns "" out of range and null when NAV_CD is absent.
			field = item.getChildText("NAV_CD");
		}
		return field;
	}

	/**
	 * setNavigationCode 设定 NavigationCode (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            NavigationCode(包括其两侧候补用空格)
	 */
	public void setNavigationCode(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to NAV_CD.
			item.getChild("NAV_CD").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * getSourceTypeName 取得 SourceTypeName (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @return String SourceTypeName
	 */
	public String getSourceTypeName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returns "" out of range and null when SOURCE_TPNAME is absent.
			field = item.getChildText("SOURCE_TPNAME");
		}
		return field;
	}

	/**
	 * setSourceTypeName 设定 SourceTypeName (包括其两侧候补用空格)
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            SourceTypeName(包括其两侧候补用空格)
	 */
	public void setSourceTypeName(int index, String value) {
		if (index >= 0 && index < getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same rule as setNavigationId, applied to SOURCE_TPNAME.
			item.getChild("SOURCE_TPNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * XMLToAl XML转换到ArrayList NavigationRoleForm的列表
	 * 
	 * @param tempDoc
	 *            要转换的Document
	 * @return ArrayList NavigationRoleForm的列表
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		// Produces one bean per ITEM in document order, so list position i matches the index i
		// used by the getters; a field missing from an ITEM leaves null in that bean property.
		ArrayList tempAl = new ArrayList();
		// 先取得"ITEM"的所有List,再扫描此集合.
		List items = tempDoc.getRootElement().getChildren(ITEM);

		// With no ITEM children the loop does not run and an empty list is returned.
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			NavigationRoleForm form = new NavigationRoleForm();
			form.setNavigationId(item.getChildText("RESID"));
			form.setRoleId(item.getChildText("ROLEID"));
			form.setSourceType(item.getChildText("SOURCE_TP"));
			form.setRoleName(item.getChildText("ROLE_NM"));
			form.setComm(item.getChildText("COMM"));
			form.setRoleCode(item.getChildText("ROLE_CD"));
			form.setNavigationName(item.getChildText("NAV_NM"));
			form.setUrl(item.getChildText("NAV_URL"));
			form.setTarget(item.getChildText("NAV_TARGET"));
			form.setNavigationCode(item.getChildText("NAV_CD"));
			form.setSourceTypeName(item.getChildText("SOURCE_TPNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * altoXML ArrayList转换为XML
	 * 
	 * @param tempAl
	 *            NavigationRoleForm的列表
	 * @return Document JDom文档结构
	 */
	private Document altoXML(ArrayList tempAl) {
		// Builds a new tree in which every ITEM carries all eleven fields in a fixed order,
		// whatever the beans hold.
		Document tempDoc = new Document();

		Element root = new Element("NAVIGATIONROLE");

		// List order becomes ITEM order, so bean i is read back by the getters at index i; an
		// empty list gives a root with no items.
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			NavigationRoleForm form = (NavigationRoleForm) tempAl.get(i);

			Element navigationid = new Element("RESID");
			navigationid.setText(form.getNavigationId());
			item.addContent(navigationid);

			Element roleid = new Element("ROLEID");
			roleid.setText(form.getRoleId());
			item.addContent(roleid);

			Element sourcetype = new Element("SOURCE_TP");
			sourcetype.setText(form.getSourceType());
			item.addContent(sourcetype);

			Element rolename = new Element("ROLE_NM");
			rolename.setText(form.getRoleName());
			item.addContent(rolename);

			Element comm = new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);

			Element rolecode = new Element("ROLE_CD");
			rolecode.setText(form.getRoleCode());
			item.addContent(rolecode);

			Element navigationname = new Element("NAV_NM");
			navigationname.setText(form.getNavigationName());
			item.addContent(navigationname);

			Element url = new Element("NAV_URL");
			url.setText(form.getUrl());
			item.addContent(url);

			Element target = new Element("NAV_TARGET");
			target.setText(form.getTarget());
			item.addContent(target);

			Element navigationcode = new Element("NAV_CD");
			navigationcode.setText(form.getNavigationCode());
			item.addContent(navigationcode);

			Element sourcetypename = new Element("SOURCE_TPNAME");
			sourcetypename.setText(form.getSourceTypeName());
			item.addContent(sourcetypename);

			root.addContent(item);
		}
		// The root is attached only after all items are added, as the document's single root
		// element.
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * validate 论证w3c的文档
	 * 
	 * @param w3cDoc
	 *            W3C文档
	 * @throws NavigationRoleXMLFormException
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws NavigationRoleXMLFormException {
		try {
			// The schema is read as the resource navigationroleSchema.xsd from this class's package, on
			// every call. A missing or unreadable schema file is reported the same way as an invalid
			// document.
			String schemaFile = "navigationroleSchema.xsd";
			String strLang = javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI;

			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// An instance is created only to get the Class object; getResourceAsStream resolves
			// the name relative to this class's package.
			InputStream isSchema = new NavigationRoleXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The schema stream is closed once compilation ends, whether it succeeds or
				// throws.
				isSchema.close();
			}
			Validator validator = schema.newValidator();

			DOMSource source = new DOMSource(w3cDoc);
			// Validation errors arrive as exceptions and fall through to the catch below, so a
			// schema violation and a missing schema yield the same exception type.
			validator.validate(source);
		} catch (Exception e) {
			throw new NavigationRoleXMLFormException("验证失败:传入的XML文档,必须通过schema文件navigationrole.xsd的有效验证!\n" + e.getMessage());
		}
	}

	/**
	 * validate 论证jdom的文档(不做验证)
	 * 
	 * @param jdom
	 *            Document
	 * @throws NavigationRoleXMLFormException
	 */
	public void validate(Document jdom) throws NavigationRoleXMLFormException {
	}

	/**
	 * validate 论证ArrayList的数据,只能包含NavigationRoleForm
	 * 
	 * @param tempAl
	 *            NavigationRoleForm的列表
	 * @throws NavigationRoleXMLFormException
	 */
	public void validate(ArrayList tempAl) throws NavigationRoleXMLFormException {
		try {
			for (int i = 0; i < tempAl.size(); i++) {
				// The cast is the entire check: for [form, "x"] the ClassCastException at index 1
				// is reported, and null elements pass because null casts without error.
				NavigationRoleForm form = (NavigationRoleForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new NavigationRoleXMLFormException("验证失败:传入的列表数据,只能包含NavigationRoleForm!");
		}
	}

	/**
	 * w3cDocToJDomDoc W3C文档结构转换为JDom文档结构
	 * 
	 * @param w3cDocument
	 *            W3C文档结构
	 * @return Document 转换为JDom文档结构
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws NavigationRoleXMLFormException {
		// Each record becomes a fresh JDOM element, so the result shares no nodes with the W3C
		// input.
		Document tempDoc = new Document();
		Element root = null;
		Element item = null;

		root = new Element("NAVIGATIONROLE");

		// Finds ITEM elements at any depth in document order, not only root children, and does not
		// check the input root's name.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Only direct child elements whose names match the list below are copied, in input
			// order; whitespace text, comments and unknown tags are dropped, and a repeated field
			// name is copied each time.
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("RESID")) {
					Element resid = new Element("RESID");
					// getTextContent joins the text of all descendants, so nested markup inside a
					// field is flattened into plain text.
					resid.setText(node.getTextContent());
					item.addContent(resid);
				}
				if (node.getNodeName().equals("ROLEID")) {
					Element roleid = new Element("ROLEID");
					roleid.setText(node.getTextContent());
					item.addContent(roleid);
				}
				if (node.getNodeName().equals("SOURCE_TP")) {
					Element source_tp = new Element("SOURCE_TP");
					source_tp.setText(node.getTextContent());
					item.addContent(source_tp);
				}
				if (node.getNodeName().equals("ROLE_NM")) {
					Element role_nm = new Element("ROLE_NM");
					role_nm.setText(node.getTextContent());
					item.addContent(role_nm);
				}
				if (node.getNodeName().equals("COMM")) {
					Element comm = new Element("COMM");
					comm.setText(node.getTextContent());
					item.addContent(comm);
				}
				if (node.getNodeName().equals("ROLE_CD")) {
					Element role_cd = new Element("ROLE_CD");
					role_cd.setText(node.getTextContent());
					item.addContent(role_cd);
				}
				if (node.getNodeName().equals("NAV_NM")) {
					Element nav_nm = new Element("NAV_NM");
					nav_nm.setText(node.getTextContent());
					item.addContent(nav_nm);
				}
				if (node.getNodeName().equals("NAV_URL")) {
					Element nav_url = new Element("NAV_URL");
					nav_url.setText(node.getTextContent());
					item.addContent(nav_url);
				}
				if (node.getNodeName().equals("NAV_TARGET")) {
					Element nav_target = new Element("NAV_TARGET");
					nav_target.setText(node.getTextContent());
					item.addContent(nav_target);
				}
				if (node.getNodeName().equals("NAV_CD")) {
					Element nav_cd = new Element("NAV_CD");
					nav_cd.setText(node.getTextContent());
					item.addContent(nav_cd);
				}
				if (node.getNodeName().equals("SOURCE_TPNAME")) {
					Element source_tpname = new Element("SOURCE_TPNAME");
					source_tpname.setText(node.getTextContent());
					item.addContent(source_tpname);
				}
			}
			// An ITEM is added even when none of its children matched, giving an empty record.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * jDomDocToW3cDoc JDom文档结构转换为W3C文档结构
	 * 
	 * @param tempDoc
	 *            JDom文档结构
	 * @return org.w3c.dom.Document W3C文档结构
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws NavigationRoleXMLFormException {
		// Output always has all eleven field elements per ITEM in fixed order, read from doc with
		// getChildText.
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			// A default factory is used here; only new nodes are created, so no parsing settings
			// apply.
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("NAVIGATIONROLE");

			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element resid = w3cDoc.createElement("RESID");
				resid.appendChild(w3cDoc.createTextNode(item.getChildText("RESID")));
				w3cItem.appendChild(resid);

				org.w3c.dom.Element roleid = w3cDoc.createElement("ROLEID");
				roleid.appendChild(w3cDoc.createTextNode(item.getChildText("ROLEID")));
				w3cItem.appendChild(roleid);

				org.w3c.dom.Element source_tp = w3cDoc.createElement("SOURCE_TP");
				source_tp.appendChild(w3cDoc.createTextNode(item.getChildText("SOURCE_TP")));
				w3cItem.appendChild(source_tp);

				org.w3c.dom.Element role_nm = w3cDoc.createElement("ROLE_NM");
				role_nm.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_NM")));
				w3cItem.appendChild(role_nm);

				org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
				comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
				w3cItem.appendChild(comm);

				org.w3c.dom.Element role_cd = w3cDoc.createElement("ROLE_CD");
				role_cd.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_CD")));
				w3cItem.appendChild(role_cd);

				org.w3c.dom.Element nav_nm = w3cDoc.createElement("NAV_NM");
				nav_nm.appendChild(w3cDoc.createTextNode(item.getChildText("NAV_NM")));
				w3cItem.appendChild(nav_nm);

				org.w3c.dom.Element nav_url = w3cDoc.createElement("NAV_URL");
				nav_url.appendChild(w3cDoc.createTextNode(item.getChildText("NAV_URL")));
				w3cItem.appendChild(nav_url);

				org.w3c.dom.Element nav_target = w3cDoc.createElement("NAV_TARGET");
				nav_target.appendChild(w3cDoc.createTextNode(item.getChildText("NAV_TARGET")));
				w3cItem.appendChild(nav_target);

				org.w3c.dom.Element nav_cd = w3cDoc.createElement("NAV_CD");
				nav_cd.appendChild(w3cDoc.createTextNode(item.getChildText("NAV_CD")));
				w3cItem.appendChild(nav_cd);

				org.w3c.dom.Element source_tpname = w3cDoc.createElement("SOURCE_TPNAME");
				source_tpname.appendChild(w3cDoc.createTextNode(item.getChildText("SOURCE_TPNAME")));
				w3cItem.appendChild(source_tpname);

				root.appendChild(w3cItem);
			}
			// The root is attached as the document element only after every item is built.
			w3cDoc.appendChild(root);

		} catch (Exception e) {
			// Only the message is kept; toXML catches this exception and returns null.
			throw new NavigationRoleXMLFormException(e.getMessage());
		}

		return w3cDoc;
	}

	/**
	 * toJDOM
	 * 
	 * @return Document JDom文档结构
	 */
	public Document toJDOM() {
		// Returns the live tree, not a copy: caller edits show up in the getters and in the next
		// toArrayList.
		return doc;
	}
}
