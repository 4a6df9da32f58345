/*
 * Keeps a set of records as a JDOM tree whose HISLOGADTAPP root holds one LOGADTAPP element per
 * record, and converts that tree to and from a list of HisLogAdtAppForm objects, a W3C DOM
 * document and an indented string. Input from a W3C document or a byte stream is first checked
 * against an XSD schema loaded from beside the class, then copied field by field into a new JDOM
 * tree; a list is turned into a tree by altoXML. The tree is what every indexed getter reads and
 * every setter writes, and each setter then rebuilds the cached list from the whole tree. The four
 * converters (XMLToAl, altoXML, w3cDocToJDomDoc, jDomDocToW3cDoc) spell the same 24 element names,
 * so a field renamed in one of them stops round-tripping through the others.
 */
package org.solvelor.application.epb.hislogadtapp.bean;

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

/**
 * 用于处理用户自定义类型的对象转为标准的 XML 文档对象.
 *
 */
public class HisLogAdtAppXMLForm {

	/**
	 * Cached list of HisLogAdtAppForm objects derived from doc. It is null after the JDOM, W3C and
	 * stream constructors until toArrayList or a setter rebuilds it, and no getter reads it; the
	 * getters always go to the tree.
	 */
	private ArrayList al = null;
	/**
	 * Built from a list, W3C document or stream, this holds a HISLOGADTAPP root with one LOGADTAPP
	 * child per record, each holding up to 24 named text fields.
	 */
	private org.jdom.Document doc = null;

	/**
	 * Only direct children of the root with this name count as records for getSize and the indexed
	 * accessors: LOGADTAPP, the element of a log backup (VisitXMLForm) that this form restores.
	 */
	private static final String ITEM = "LOGADTAPP";

	/**
	 * 实例化一个空对象.
	 */
	public HisLogAdtAppXMLForm() {
		// This document starts with an empty root element, so getSize reports zero records.
		al = new ArrayList();
		doc = new Document(new Element("HISLOGADTAPP"));
	}

	/**
	 * 使用 JDOM Document 对象实例化.
	 * 
	 * @param jdom
	 *            JDOM Document 对象
	 */
	public HisLogAdtAppXMLForm(Document jdom)
			throws HisLogAdtAppXMLFormException {
		// The given document is used as is and shared with the caller, with no call to validate,
		// so edits made by either side show in both. al stays null until toArrayList or a setter
		// rebuilds it, and getSize and the accessors need this document to have a root element.
		this.doc = jdom;
	}

	/**
	 * 使用 java.util.ArrayList 实例化.
	 * 
	 * @param al
	 *            java.util.ArrayList
	 * @throws HisLogAdtAppXMLFormException
	 *             验证非法时抛出此异常
	 */
	@SuppressWarnings("unchecked")
	public HisLogAdtAppXMLForm(ArrayList al) throws HisLogAdtAppXMLFormException {
		// The list is checked before any field is assigned, so a failing check leaves the object
		// unbuilt.
		validate(al);
		this.al = al;
		// The tree is built from the list once. Later changes to the caller's list do not reach
		// the tree, and the next setter or toArrayList replaces this reference with a newly built
		// list.
		this.doc = altoXML(this.al);
	}

	/**
	 * 使用 W3C Document 接口实例化.
	 * 
	 * @param w3cDoc
	 *            W3C Document 接口
	 * @throws HisLogAdtAppXMLFormException
	 *             验证非法时抛出此异常
	 */
	public HisLogAdtAppXMLForm(org.w3c.dom.Document w3cDoc)
			throws HisLogAdtAppXMLFormException {
		// Validation comes before conversion, so a document that fails the schema never becomes
		// the tree and the constructor throws instead.
		validate(w3cDoc);
		// The tree is a new copy, so later changes to w3cDoc are not seen here.
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 使用 InputStream 实例化.
	 * 
	 * @param inputStream
	 *            java.io.InputStream 对象
	 * @throws HisLogAdtAppXMLFormException
	 *             验证非法时抛出此异常
	 */
	public HisLogAdtAppXMLForm(InputStream inputStream)
			throws HisLogAdtAppXMLFormException {
		try {
			// 创建解析器工厂
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			// The schema Validator used by validate works on namespace information, which a DOM
			// parsed without namespace awareness does not carry.
			domfac.setNamespaceAware(true);
			// 禁止加载外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// With expansion off, entity references stay as reference nodes in the DOM instead of
			// being replaced by their text.
			domfac.setExpandEntityReferences(false);
			// 解析器
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// 得到 W3C Document 接口对象
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// The parsed DOM is validated before it is converted, so input that fails the schema
			// leaves doc unset.
			validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			// Configuration, read and parse failures are all wrapped in
			// HisLogAdtAppXMLFormException, the only checked exception this constructor declares.
			throw new HisLogAdtAppXMLFormException(e);
		} catch (IOException e) {
			throw new HisLogAdtAppXMLFormException(e);
		} catch (SAXException e) {
			throw new HisLogAdtAppXMLFormException(e);
		}
	}

	/**
	 * 返回 java.util.ArrayList, 其中的每个元素都为 用户自定义类型的对象.
	 * 
	 * @return 包含用户自定义类型的 java.util.ArrayList 对象
	 */
	public ArrayList toArrayList() {
		// Rebuilds the list from the tree on every call, so each call returns a new list and edits
		// to its forms do not reach the tree; only the setters write back.
		this.al = XMLToAl(doc);
		return this.al;
	}

	/**
	 * 返回 W3C Document 接口对象.
	 * 
	 * @return W3C Document 接口对象
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// Converts afresh on each call, so the returned DOM is a snapshot that later setters
			// do not change.
			w3cDoc = this.jDomDocToW3cDoc(doc);
		} catch (HisLogAdtAppXMLFormException ex) {
			// On a parser configuration failure the stack trace is printed and null is returned,
			// so callers must be ready for a null result.
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	/**
	 * 重载 toString() 方法.
	 * 
	 * @return doc 中包含的用户自定义类型的数据的字符串表示形式.
	 */
	public String toString() {

		// 创建一个 XMLOutputter
		XMLOutputter outputter = new XMLOutputter("     ", true);
		// 设定输出的字符编码
		outputter.setEncoding("GBK");

		// 将整个 Document 对象输出到字符串中
		return outputter.outputString(this.doc);
	}

	/**
	 * 返回 XML 文档对象的结点数.
	 * 
	 * @return XML 文档对象的结点数
	 */
	public int getSize() {
		// Counted afresh on each call, so it also reflects edits made directly on the tree
		// returned by toJDOM.
		return this.doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * 返回 action_name.
	 * 
	 * @param index 索引
	 * @return action_name
	 */
	public String getActionName(int index) {
		// Starts as the empty string so an index outside 0 to getSize()-1 returns "" instead of
		// throwing; with three records, index 3 fails the check below and yields "".
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// The value lives in the ACTIONNM child; getChildText gives null, not "", when the
			// record lacks that child, so "" means a bad index and null means a missing field.
			field = item.getChildText("ACTIONNM");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 action_name 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            action_name 的值
	 */
	public void setActionName(int index, String value) {
		// An out-of-range index changes nothing and reports nothing. In range, the ACTIONNM child
		// must already exist, because getChild returns null for a missing child and setText would
		// then throw a NullPointerException.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"ACTIONNM").setText(value);
			// The cached list is rebuilt from the whole tree after each single write, so with 100
			// records one call creates 100 new forms; lists handed out earlier by toArrayList keep
			// the old values.
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 actiondesc.
	 * 
	 * @param index 索引
	 * @return actiondesc
	 */
	public String getActiondesc(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads ACTIONDESC under the same rule as getActionName: "" outside the range, null
			// when the child is absent.
			field = item.getChildText("ACTIONDESC");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 actiondesc 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            actiondesc 的值
	 */
	public void setActiondesc(int index, String value) {
		// Same contract as setActionName for ACTIONDESC: no effect for a bad index, and the child
		// must be present.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"ACTIONDESC").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 actionid.
	 * 
	 * @param index 索引
	 * @return actionid
	 */
	public String getActionid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads ACTIONID; the value comes back as stored text, with no conversion to a number.
			field = item.getChildText("ACTIONID");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 actionid 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            actionid 的值
	 */
	public void setActionid(int index, String value) {
		// Writes ACTIONID as given; the tree holds text, so nothing here checks that the value
		// looks like an id.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"ACTIONID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 actionkeyword.
	 * 
	 * @param index 索引
	 * @return actionkeyword
	 */
	public String getActionkeyword(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads ACTIONKEYWORD from the record at this position among the root's LOGADTAPP
			// children.
			field = item.getChildText("ACTIONKEYWORD");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 actionkeyword 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            actionkeyword 的值
	 */
	public void setActionkeyword(int index, String value) {
		// Writes ACTIONKEYWORD and then refreshes the cached list, like the other setters.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"ACTIONKEYWORD").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 actionlevelname.
	 * 
	 * @param index 索引
	 * @return actionlevelname
	 */
	public String getActionlevelName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// The element is spelled ACTIONLEVELNM, shorter than the method name; XMLToAl maps it
			// back to the form's level name under the same spelling.
			field = item.getChildText("ACTIONLEVELNM");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 actionlevelname 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            actionlevelname 的值
	 */
	public void setActionlevelName(int index, String value) {
		// Writes ACTIONLEVELNM, the element getActionlevelName reads.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"ACTIONLEVELNM").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 actionlevelid.
	 * 
	 * @param index 索引
	 * @return actionlevelid
	 */
	public String getActionlevelid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads ACTIONLEVELID, the companion of ACTIONLEVELNM; the two are stored and read
			// independently, and nothing here keeps them consistent.
			field = item.getChildText("ACTIONLEVELID");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 actionlevelid 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            actionlevelid 的值
	 */
	public void setActionlevelid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"ACTIONLEVELID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 actiontime.
	 * 
	 * @param index 索引
	 * @return actiontime
	 */
	public String getActiontime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads ACTIONTIME as raw text; no date parsing takes place, so the format is whatever
			// the source wrote.
			field = item.getChildText("ACTIONTIME");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 actiontime 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            actiontime 的值
	 */
	public void setActiontime(int index, String value) {
		// Stores the time text unchanged; a value in any format is accepted here.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"ACTIONTIME").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 adtresid.
	 * 
	 * @param index 索引
	 * @return adtresid
	 */
	public String getAdtresid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads ADTRESID for the record at this index.
			field = item.getChildText("ADTRESID");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 adtresid 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            adtresid 的值
	 */
	public void setAdtresid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"ADTRESID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 logadtid.
	 * 
	 * @param index 索引
	 * @return logadtid
	 */
	public String getLogadtid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads LOGADTID; duplicate values across records are not detected, and records are
			// found by position only.
			field = item.getChildText("LOGADTID");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 logadtid 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            logadtid 的值
	 */
	public void setLogadtid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"LOGADTID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 myqryid.
	 * 
	 * @param index 索引
	 * @return myqryid
	 */
	public String getMyqryid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads MYQRYID for the record at this index.
			field = item.getChildText("MYQRYID");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 myqryid 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            myqryid 的值
	 */
	public void setMyqryid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"MYQRYID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 operstat.
	 * 
	 * @param index 索引
	 * @return operstat
	 */
	public String getOperstat(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads OPERSTAT as stored text.
			field = item.getChildText("OPERSTAT");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 operstat 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            operstat 的值
	 */
	public void setOperstat(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"OPERSTAT").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 rcdid.
	 * 
	 * @param index 索引
	 * @return rcdid
	 */
	public String getRcdid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads RCDID for the record at this index.
			field = item.getChildText("RCDID");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 rcdid 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            rcdid 的值
	 */
	public void setRcdid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"RCDID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 resnm.
	 * 
	 * @param index 索引
	 * @return resnm
	 */
	public String getResnm(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads RESNM for the record at this index.
			field = item.getChildText("RESNM");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 resnm 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            resnm 的值
	 */
	public void setResnm(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"RESNM").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 issuccess.
	 * 
	 * @param index 索引
	 * @return issuccess
	 */
	public String getIsSuccess(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads ISSUCCESS as text; it is not turned into a boolean, so callers compare the
			// string themselves.
			field = item.getChildText("ISSUCCESS");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 issuccess 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            issuccess 的值
	 */
	public void setIsSuccess(int index, String value) {
		// Writes ISSUCCESS as given; any text is accepted, not only a yes/no value.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"ISSUCCESS").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 user_name.
	 * 
	 * @param index 索引
	 * @return user_name
	 */
	public String getUserName(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads LOGIN_NAME, not an element named after the method; XMLToAl and altoXML map
			// LOGIN_NAME to the form's user name the same way.
			field = item.getChildText("LOGIN_NAME");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 user_name 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            user_name 的值
	 */
	public void setUserName(int index, String value) {
		// Writes LOGIN_NAME, the element getUserName reads.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"LOGIN_NAME").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 ipaddress.
	 * 
	 * @param index 索引
	 * @return ipaddress
	 */
	public String getIpaddress(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads IPADDRESS as plain text, without any address parsing.
			field = item.getChildText("IPADDRESS");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 ipaddress 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            ipaddress 的值
	 */
	public void setIpaddress(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"IPADDRESS").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 osname.
	 * 
	 * @param index 索引
	 * @return osname
	 */
	public String getOsname(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads OSNAME for the record at this index.
			field = item.getChildText("OSNAME");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 osname 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            osname 的值
	 */
	public void setOsname(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"OSNAME").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 osuser.
	 * 
	 * @param index 索引
	 * @return osuser
	 */
	public String getOsuser(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads OSUSER for the record at this index.
			field = item.getChildText("OSUSER");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 osuser 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            osuser 的值
	 */
	public void setOsuser(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"OSUSER").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 broswerinfo.
	 * 
	 * @param index 索引
	 * @return broswerinfo
	 */
	public String getBroswerinfo(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// The element is spelled BROSWERINFO in every converter as well as here, so the
			// spelling has to stay the same everywhere for values to survive a round trip.
			field = item.getChildText("BROSWERINFO");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 broswerinfo 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            broswerinfo 的值
	 */
	public void setBroswerinfo(int index, String value) {
		// Writes BROSWERINFO, spelled as the converters spell it.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"BROSWERINFO").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 operid.
	 * 
	 * @param index 索引
	 * @return operid
	 */
	public String getOperid(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads OPERID for the record at this index.
			field = item.getChildText("OPERID");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 operid 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            operid 的值
	 */
	public void setOperid(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"OPERID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 opername.
	 * 
	 * @param index 索引
	 * @return opername
	 */
	public String getOpername(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads OPERNAME for the record at this index.
			field = item.getChildText("OPERNAME");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 opername 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            opername 的值
	 */
	public void setOpername(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"OPERNAME").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 sessionid.
	 * 
	 * @param index 索引
	 * @return sessionid
	 */
	public String getSessionId(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads SESSIONID for the record at this index.
			field = item.getChildText("SESSIONID");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 sessionid 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            sessionid 的值
	 */
	public void setSessionId(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"SESSIONID").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 logontime.
	 * 
	 * @param index 索引
	 * @return logontime
	 */
	public String getLogontime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads LOGONTIME as raw text, like ACTIONTIME.
			field = item.getChildText("LOGONTIME");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 logontime 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            logontime 的值
	 */
	public void setLogontime(int index, String value) {
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"LOGONTIME").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * 返回 logouttime.
	 * 
	 * @param index 索引
	 * @return logouttime
	 */
	public String getLogouttime(int index) {
		String field = "";
		if (index >= 0 && index < getSize()) {
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
					.get(index);
			// Reads LOGOUTTIME as raw text; a record whose source has no such child gives null
			// here.
			field = item.getChildText("LOGOUTTIME");
		}
		return field;
	}

	/**
	 * 为指定索引的结点设定 logouttime 的值.
	 * 
	 * @param index
	 *            结点的索引
	 * @param value
	 *            logouttime 的值
	 */
	public void setLogouttime(int index, String value) {
		// Writes LOGOUTTIME; as with every setter, the list cache is refreshed only when the index
		// is in range.
		if (index >= 0 && index < getSize()) {
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
					"LOGOUTTIME").setText(value);
			al = XMLToAl(this.doc);
		}
	}

	/**
	 * Builds a new list with one new HisLogAdtAppForm per LOGADTAPP child of the root, in document
	 * order, copying the 24 fields by element name. Because only direct children are visited, as
	 * in getSize, list index i and accessor index i refer to the same record.
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		@SuppressWarnings("unchecked")
		ArrayList tempAl = new ArrayList();
		Element item;

		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();

		while (iterator.hasNext()) {
			item = (Element) iterator.next();

			// A fresh form per record means the list shares no objects with earlier lists; a
			// missing child gives the form a null field, since getChildText returns null.
			HisLogAdtAppForm form = new HisLogAdtAppForm();

			form.setActionName(item.getChildText("ACTIONNM"));
			form.setActiondesc(item.getChildText("ACTIONDESC"));
			form.setActionid(item.getChildText("ACTIONID"));
			form.setActionkeyword(item.getChildText("ACTIONKEYWORD"));
			form.setActionlevelName(item.getChildText("ACTIONLEVELNM"));
			form.setActionlevelid(item.getChildText("ACTIONLEVELID"));
			form.setActiontime(item.getChildText("ACTIONTIME"));
			form.setAdtresid(item.getChildText("ADTRESID"));
			form.setLogadtid(item.getChildText("LOGADTID"));
			form.setMyqryid(item.getChildText("MYQRYID"));
			form.setOperstat(item.getChildText("OPERSTAT"));
			form.setRcdid(item.getChildText("RCDID"));
			form.setResnm(item.getChildText("RESNM"));
			form.setIsSuccess(item.getChildText("ISSUCCESS"));
			form.setUserName(item.getChildText("LOGIN_NAME"));
			form.setIpaddress(item.getChildText("IPADDRESS"));
			form.setOsname(item.getChildText("OSNAME"));
			form.setOsuser(item.getChildText("OSUSER"));
			form.setBroswerinfo(item.getChildText("BROSWERINFO"));
			form.setOperid(item.getChildText("OPERID"));
			form.setOpername(item.getChildText("OPERNAME"));
			form.setSessionId(item.getChildText("SESSIONID"));
			form.setLogontime(item.getChildText("LOGONTIME"));
			form.setLogouttime(item.getChildText("LOGOUTTIME"));

			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Writes each form as a LOGADTAPP element with all 24 children in one fixed order, so trees
	 * built from a list carry every field, and list order becomes record order.
	 */
	private Document altoXML(ArrayList tempAl) {
		Document tempDoc = new Document();
		Element root = new Element("HISLOGADTAPP");

		for (int i = 0; i < tempAl.size(); i++) {

			Element item = new Element(ITEM);
			// Every list element must be a HisLogAdtAppForm; validate(ArrayList) applies the same
			// cast first, so a wrong type is caught there before any XML is built.
			HisLogAdtAppForm form = (HisLogAdtAppForm) tempAl.get(i);

			Element actionname = new Element("ACTIONNM");
			actionname.setText(form.getActionName());
			item.addContent(actionname);

			Element actiondesc = new Element("ACTIONDESC");
			actiondesc.setText(form.getActiondesc());
			item.addContent(actiondesc);

			Element actionid = new Element("ACTIONID");
			actionid.setText(form.getActionid());
			item.addContent(actionid);

			Element actionkeyword = new Element("ACTIONKEYWORD");
			actionkeyword.setText(form.getActionkeyword());
			item.addContent(actionkeyword);

			Element actionlevelname = new Element("ACTIONLEVELNM");
			actionlevelname.setText(form.getActionlevelName());
			item.addContent(actionlevelname);

			Element actionlevelid = new Element("ACTIONLEVELID");
			actionlevelid.setText(form.getActionlevelid());
			item.addContent(actionlevelid);

			Element actiontime = new Element("ACTIONTIME");
			actiontime.setText(form.getActiontime());
			item.addContent(actiontime);

			Element adtresid = new Element("ADTRESID");
			adtresid.setText(form.getAdtresid());
			item.addContent(adtresid);

			Element logadtid = new Element("LOGADTID");
			logadtid.setText(form.getLogadtid());
			item.addContent(logadtid);

			Element myqryid = new Element("MYQRYID");
			myqryid.setText(form.getMyqryid());
			item.addContent(myqryid);

			Element operstat = new Element("OPERSTAT");
			operstat.setText(form.getOperstat());
			item.addContent(operstat);

			Element rcdid = new Element("RCDID");
			rcdid.setText(form.getRcdid());
			item.addContent(rcdid);

			Element resnm = new Element("RESNM");
			resnm.setText(form.getResnm());
			item.addContent(resnm);

			Element issuccess = new Element("ISSUCCESS");
			issuccess.setText(form.getIsSuccess());
			item.addContent(issuccess);

			Element username = new Element("LOGIN_NAME");
			username.setText(form.getUserName());
			item.addContent(username);

			Element ipaddress = new Element("IPADDRESS");
			ipaddress.setText(form.getIpaddress());
			item.addContent(ipaddress);

			Element osname = new Element("OSNAME");
			osname.setText(form.getOsname());
			item.addContent(osname);

			Element osuser = new Element("OSUSER");
			osuser.setText(form.getOsuser());
			item.addContent(osuser);

			Element broswerinfo = new Element("BROSWERINFO");
			broswerinfo.setText(form.getBroswerinfo());
			item.addContent(broswerinfo);

			Element operid = new Element("OPERID");
			operid.setText(form.getOperid());
			item.addContent(operid);

			Element opername = new Element("OPERNAME");
			opername.setText(form.getOpername());
			item.addContent(opername);

			Element sessionid = new Element("SESSIONID");
			sessionid.setText(form.getSessionId());
			item.addContent(sessionid);

			Element logontime = new Element("LOGONTIME");
			logontime.setText(form.getLogontime());
			item.addContent(logontime);

			Element logouttime = new Element("LOGOUTTIME");
			logouttime.setText(form.getLogouttime());
			item.addContent(logouttime);

			root.addContent(item);
		}

		// The root is attached after all records are added; an empty list gives a root with no
		// records, so getSize reports zero.
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * 验证 JDOM Document 对象.
	 * 
	 * @param jdom JDOM Document
	 * @throws HisLogAdtAppXMLFormException 验证非法时抛出此异常
	 */
	public void validate(org.jdom.Document jdom)
			throws HisLogAdtAppXMLFormException {
		// 暂未实现验证
	}

	/**
	 * 验证 W3C Document 接口对象.
	 * 
	 * @param w3cDoc W3C Document
	 * @throws HisLogAdtAppXMLFormException 验证非法时抛出此异常
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws HisLogAdtAppXMLFormException {
		try {
			String strLang = "http://www.w3.org/2001/XMLSchema";

			SchemaFactory factory = SchemaFactory
					.newInstance(strLang);

			// The schema is loaded as a resource relative to this class's package, so the schema
			// file has to be deployed beside the class.
			String schemaFile = "hislogadtappSchema.xsd";

			// getResourceAsStream returns null rather than throwing when the file is absent, so
			// the null check turns that case into a FileNotFoundException, which is wrapped below.
			InputStream isSchema = HisLogAdtAppXMLForm.class.getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}

			StreamSource streamSource = new StreamSource(isSchema);

			Schema schema;
			try {
				// The schema file is read and compiled on every call, so each validating
				// constructor pays that cost once per document.
				schema = factory.newSchema(streamSource);
			} finally {
				// The stream is closed in finally once compilation ends, whether it succeeded or
				// threw; the compiled Schema does not need it afterwards.
				isSchema.close();
			}

			Validator validator = schema.newValidator();

			DOMSource source = new DOMSource(w3cDoc);

			// A schema violation surfaces as a SAXException and is wrapped below, so a constructor
			// calling this never reaches its assignment to doc for an invalid document.
			validator.validate(source);

		} catch (FileNotFoundException e) {
			// FileNotFoundException is a subclass of IOException and has to be caught before it,
			// otherwise the compiler rejects this catch as unreachable.
			throw new HisLogAdtAppXMLFormException(e);
		} catch (SAXException e) {
			throw new HisLogAdtAppXMLFormException(e);
		} catch (IOException e) {
			throw new HisLogAdtAppXMLFormException(e);
		}
	}

	/**
	 * 验证 java.util.ArrayList 中用户自定义类型的对象.
	 * 
	 * @param tempAl ArrayList 对象
	 * @throws HisLogAdtAppXMLFormException 验证非法时抛出此异常
	 */
	public void validate(ArrayList tempAl) throws HisLogAdtAppXMLFormException {
		// Each element is cast to HisLogAdtAppForm, so a list holding any other type stops here
		// with a ClassCastException, which is not wrapped in HisLogAdtAppXMLFormException; an
		// empty list passes.
		for (int i = 0; i < tempAl.size(); i++) {
			HisLogAdtAppForm form = (HisLogAdtAppForm) tempAl.get(i);
		}
	}

	/**
	 * Copies the records into a new JDOM tree rooted at HISLOGADTAPP, whatever the input root is
	 * named, keeping only the 24 known field elements of each record.
	 */
	private org.jdom.Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws HisLogAdtAppXMLFormException {
		org.jdom.Document tempDoc = new Document();

		Element root = new Element("HISLOGADTAPP");

		// getElementsByTagName searches the whole document in document order, so LOGADTAPP
		// elements at any depth become records, not only direct children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);

		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			// Only direct child nodes of a record are scanned; text nodes such as indentation
			// whitespace are named #text, match none of the tests below and are dropped.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);

				// Fields are matched by exact node name. Because the stream parser is
				// namespace-aware, getNodeName returns the qualified name, so a prefixed element
				// matches none of these tests. Matching children keep their input order, and
				// unknown fields are left out.
				if (node.getNodeName().equals("ACTIONNM")) {
					Element actionnm = new Element("ACTIONNM");
					// getTextContent joins the text of all descendants, so a field holding nested
					// markup is flattened to plain text.
					actionnm.setText(node.getTextContent());
					item.addContent(actionnm);
				}
				if (node.getNodeName().equals("ACTIONDESC")) {
					Element actiondesc = new Element("ACTIONDESC");
					actiondesc.setText(node.getTextContent());
					item.addContent(actiondesc);
				}
				if (node.getNodeName().equals("ACTIONID")) {
					Element actionid = new Element("ACTIONID");
					actionid.setText(node.getTextContent());
					item.addContent(actionid);
				}
				if (node.getNodeName().equals("ACTIONKEYWORD")) {
					Element actionkeyword = new Element("ACTIONKEYWORD");
					actionkeyword.setText(node.getTextContent());
					item.addContent(actionkeyword);
				}
				if (node.getNodeName().equals("ACTIONLEVELNM")) {
					Element actionlevelnm = new Element("ACTIONLEVELNM");
					actionlevelnm.setText(node.getTextContent());
					item.addContent(actionlevelnm);
				}
				if (node.getNodeName().equals("ACTIONLEVELID")) {
					Element actionlevelid = new Element("ACTIONLEVELID");
					actionlevelid.setText(node.getTextContent());
					item.addContent(actionlevelid);
				}
				if (node.getNodeName().equals("ACTIONTIME")) {
					Element actiontime = new Element("ACTIONTIME");
					actiontime.setText(node.getTextContent());
					item.addContent(actiontime);
				}
				if (node.getNodeName().equals("ADTRESID")) {
					Element adtresid = new Element("ADTRESID");
					adtresid.setText(node.getTextContent());
					item.addContent(adtresid);
				}
				if (node.getNodeName().equals("LOGADTID")) {
					Element logadtid = new Element("LOGADTID");
					logadtid.setText(node.getTextContent());
					item.addContent(logadtid);
				}
				if (node.getNodeName().equals("MYQRYID")) {
					Element myqryid = new Element("MYQRYID");
					myqryid.setText(node.getTextContent());
					item.addContent(myqryid);
				}
				if (node.getNodeName().equals("OPERSTAT")) {
					Element operstat = new Element("OPERSTAT");
					operstat.setText(node.getTextContent());
					item.addContent(operstat);
				}
				if (node.getNodeName().equals("RCDID")) {
					Element rcdid = new Element("RCDID");
					rcdid.setText(node.getTextContent());
					item.addContent(rcdid);
				}
				if (node.getNodeName().equals("RESNM")) {
					Element resnm = new Element("RESNM");
					resnm.setText(node.getTextContent());
					item.addContent(resnm);
				}
				if (node.getNodeName().equals("ISSUCCESS")) {
					Element issuccess = new Element("ISSUCCESS");
					issuccess.setText(node.getTextContent());
					item.addContent(issuccess);
				}
				if (node.getNodeName().equals("LOGIN_NAME")) {
					Element login_name = new Element("LOGIN_NAME");
					login_name.setText(node.getTextContent());
					item.addContent(login_name);
				}
				if (node.getNodeName().equals("IPADDRESS")) {
					Element ipaddress = new Element("IPADDRESS");
					ipaddress.setText(node.getTextContent());
					item.addContent(ipaddress);
				}
				if (node.getNodeName().equals("OSNAME")) {
					Element osname = new Element("OSNAME");
					osname.setText(node.getTextContent());
					item.addContent(osname);
				}
				if (node.getNodeName().equals("OSUSER")) {
					Element osuser = new Element("OSUSER");
					osuser.setText(node.getTextContent());
					item.addContent(osuser);
				}
				if (node.getNodeName().equals("BROSWERINFO")) {
					Element broswerinfo = new Element("BROSWERINFO");
					broswerinfo.setText(node.getTextContent());
					item.addContent(broswerinfo);
				}
				if (node.getNodeName().equals("OPERID")) {
					Element operid = new Element("OPERID");
					operid.setText(node.getTextContent());
					item.addContent(operid);
				}
				if (node.getNodeName().equals("OPERNAME")) {
					Element opername = new Element("OPERNAME");
					opername.setText(node.getTextContent());
					item.addContent(opername);
				}
				if (node.getNodeName().equals("SESSIONID")) {
					Element sessionid = new Element("SESSIONID");
					sessionid.setText(node.getTextContent());
					item.addContent(sessionid);
				}
				if (node.getNodeName().equals("LOGONTIME")) {
					Element logontime = new Element("LOGONTIME");
					logontime.setText(node.getTextContent());
					item.addContent(logontime);
				}
				if (node.getNodeName().equals("LOGOUTTIME")) {
					Element logouttime = new Element("LOGOUTTIME");
					logouttime.setText(node.getTextContent());
					item.addContent(logouttime);
				}
			}
			// A record is added even when none of its children matched, leaving an empty LOGADTAPP
			// that still counts in getSize; its getters then return null.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Produces a new W3C document from the tree, creating the 24 field elements for every
	 * LOGADTAPP child of the root in the same fixed order altoXML uses, whatever order the JDOM
	 * record has.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws HisLogAdtAppXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;

		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try {
			// No parser settings are set on this factory: newDocument creates an empty document in
			// memory and nothing is parsed.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();

			root = w3cDoc.createElement("HISLOGADTAPP");

			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();

			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();

				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element actionnm = w3cDoc.createElement("ACTIONNM");
				actionnm.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACTIONNM")));
				w3cItem.appendChild(actionnm);

				org.w3c.dom.Element actiondesc = w3cDoc
						.createElement("ACTIONDESC");
				actiondesc.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACTIONDESC")));
				w3cItem.appendChild(actiondesc);

				org.w3c.dom.Element actionid = w3cDoc.createElement("ACTIONID");
				actionid.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACTIONID")));
				w3cItem.appendChild(actionid);

				org.w3c.dom.Element actionkeyword = w3cDoc
						.createElement("ACTIONKEYWORD");
				actionkeyword.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACTIONKEYWORD")));
				w3cItem.appendChild(actionkeyword);

				org.w3c.dom.Element actionlevelnm = w3cDoc
						.createElement("ACTIONLEVELNM");
				actionlevelnm.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACTIONLEVELNM")));
				w3cItem.appendChild(actionlevelnm);

				org.w3c.dom.Element actionlevelid = w3cDoc
						.createElement("ACTIONLEVELID");
				actionlevelid.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACTIONLEVELID")));
				w3cItem.appendChild(actionlevelid);

				org.w3c.dom.Element actiontime = w3cDoc
						.createElement("ACTIONTIME");
				actiontime.appendChild(w3cDoc.createTextNode(item
						.getChildText("ACTIONTIME")));
				w3cItem.appendChild(actiontime);

				org.w3c.dom.Element adtresid = w3cDoc.createElement("ADTRESID");
				adtresid.appendChild(w3cDoc.createTextNode(item
						.getChildText("ADTRESID")));
				w3cItem.appendChild(adtresid);

				org.w3c.dom.Element logadtid = w3cDoc.createElement("LOGADTID");
				logadtid.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGADTID")));
				w3cItem.appendChild(logadtid);

				org.w3c.dom.Element myqryid = w3cDoc.createElement("MYQRYID");
				myqryid.appendChild(w3cDoc.createTextNode(item
						.getChildText("MYQRYID")));
				w3cItem.appendChild(myqryid);

				org.w3c.dom.Element operstat = w3cDoc.createElement("OPERSTAT");
				operstat.appendChild(w3cDoc.createTextNode(item
						.getChildText("OPERSTAT")));
				w3cItem.appendChild(operstat);

				org.w3c.dom.Element rcdid = w3cDoc.createElement("RCDID");
				rcdid.appendChild(w3cDoc.createTextNode(item
						.getChildText("RCDID")));
				w3cItem.appendChild(rcdid);

				org.w3c.dom.Element resnm = w3cDoc.createElement("RESNM");
				resnm.appendChild(w3cDoc.createTextNode(item
						.getChildText("RESNM")));
				w3cItem.appendChild(resnm);

				org.w3c.dom.Element issuccess = w3cDoc
						.createElement("ISSUCCESS");
				issuccess.appendChild(w3cDoc.createTextNode(item
						.getChildText("ISSUCCESS")));
				w3cItem.appendChild(issuccess);

				org.w3c.dom.Element login_name = w3cDoc
						.createElement("LOGIN_NAME");
				login_name.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGIN_NAME")));
				w3cItem.appendChild(login_name);

				org.w3c.dom.Element ipaddress = w3cDoc
						.createElement("IPADDRESS");
				ipaddress.appendChild(w3cDoc.createTextNode(item
						.getChildText("IPADDRESS")));
				w3cItem.appendChild(ipaddress);

				org.w3c.dom.Element osname = w3cDoc.createElement("OSNAME");
				osname.appendChild(w3cDoc.createTextNode(item
						.getChildText("OSNAME")));
				w3cItem.appendChild(osname);

				org.w3c.dom.Element osuser = w3cDoc.createElement("OSUSER");
				osuser.appendChild(w3cDoc.createTextNode(item
						.getChildText("OSUSER")));
				w3cItem.appendChild(osuser);

				org.w3c.dom.Element broswerinfo = w3cDoc
						.createElement("BROSWERINFO");
				broswerinfo.appendChild(w3cDoc.createTextNode(item
						.getChildText("BROSWERINFO")));
				w3cItem.appendChild(broswerinfo);

				org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc.createTextNode(item
						.getChildText("OPERID")));
				w3cItem.appendChild(operid);

				org.w3c.dom.Element opername = w3cDoc.createElement("OPERNAME");
				opername.appendChild(w3cDoc.createTextNode(item
						.getChildText("OPERNAME")));
				w3cItem.appendChild(opername);

				org.w3c.dom.Element sessionid = w3cDoc
						.createElement("SESSIONID");
				sessionid.appendChild(w3cDoc.createTextNode(item
						.getChildText("SESSIONID")));
				w3cItem.appendChild(sessionid);

				org.w3c.dom.Element logontime = w3cDoc
						.createElement("LOGONTIME");
				logontime.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGONTIME")));
				w3cItem.appendChild(logontime);

				org.w3c.dom.Element logouttime = w3cDoc
						.createElement("LOGOUTTIME");
				logouttime.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGOUTTIME")));
				w3cItem.appendChild(logouttime);

				root.appendChild(w3cItem);
			}
			// The root is appended to the document last, after all records have been attached to
			// it.
			w3cDoc.appendChild(root);
		} catch (ParserConfigurationException e) {
			// The factory failure is wrapped so that the only checked exception this method
			// declares is HisLogAdtAppXMLFormException.
			throw new HisLogAdtAppXMLFormException(e);
		}
		return w3cDoc;
	}

	/**
	 * 返回该对象包含的 JDOM Document 对象.
	 * 
	 * @return JDOM Document 对象
	 */
	public Document toJDOM() {
		// Returns the live tree, not a copy: edits made through it are seen by the getters at
		// once, but the cached list changes only when toArrayList or a setter runs.
		return doc;
	}
}
