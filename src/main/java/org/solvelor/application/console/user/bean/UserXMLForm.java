/*
 * Holds a set of user records as a JDOM document whose USER root has one ITEM element per user,
 * each ITEM holding named field children, and converts that document to and from UserForm lists,
 * W3C DOM trees, XML input streams and indented text. A constructor either starts with an empty
 * USER root, builds the document from a UserForm list via altoXML, copies a W3C tree via
 * w3cDocToJDomDoc after schema validation, parses a stream and does the same, or adopts a given
 * JDOM document. The per-field getters and setters address a record by its position among the
 * root's ITEM children, returning an empty string or doing nothing for an index outside that
 * range. Each setter writes into the document and then rebuilds the cached UserForm list from it
 * through XMLToAl, so the document is the source of truth and the list is derived from it. Output
 * goes through jDomDocToW3cDoc for a new DOM tree, or through an XMLOutputter for text.
 */
package org.solvelor.application.console.user.bean;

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
 * 用户管理信息服务
 */
public class UserXMLForm {
	/**
	 * 用户数据列表
	 */
	private ArrayList al=null;
	/**
	 * 文档对象
	 */
	private Document doc=null;
	/**
	 * XML节点
	 */
	private static final String ITEM="ITEM";

	/**
	 * 默认的构造函数
	 */
	public UserXMLForm() {
		// Starts with no records: the list is empty and the document is a bare USER root, so
		// getSize returns 0 and every getter returns an empty string until ITEM elements are added
		// through the document returned by toJDOM.
		al = new ArrayList();
		doc = new Document(new Element("USER"));
	}

	/**
	 * 
	 * @param jdom
	 *            JDOM格式XML字符串文档
	 * @throws UserXMLFormException
	 */
	public UserXMLForm(Document jdom) throws UserXMLFormException {
		// The JDOM check accepts any document, so the caller's object is adopted by reference;
		// later setters and toJDOM work on that same object. The cached list stays null until
		// toArrayList or a setter fills it.
		this.validate(jdom); // 验证传入的字符串XML文档的合法性
		doc = jdom;

	}

	/**
	 * 
	 * @param al
	 *            用户信息列表
	 * @throws UserXMLFormException
	 */
	public UserXMLForm(ArrayList al) throws UserXMLFormException {
		// Each entry must cast to UserForm or construction fails before any field is set. The
		// caller's list object becomes the cache, and the document is built from it in list order,
		// so ITEM 0 is list entry 0.
		this.validate(al); // 验证传入的列表字符串数据的合法性
		this.al = al;
		doc = this.altoXML(al);
	}

	/**
	 * 
	 * @param w3cDoc
	 *            W3C格式的文档
	 * @throws UserXMLFormException
	 */
	public UserXMLForm(org.w3c.dom.Document w3cDoc)
			throws UserXMLFormException {
		// Schema validation runs on the caller's DOM before conversion, and a failing document
		// raises an exception so no object is produced. The conversion copies field values into a
		// new JDOM tree, so later changes to either tree do not reach the other.
		this.validate(w3cDoc); // 验证传入的W3C字符串XML文档的合法性
		doc = this.w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 以W3C格式读取输入流的对象
	 * 
	 * @param inputStream
	 *            输入流
	 * @throws UserXMLFormException
	 */
	public UserXMLForm(InputStream inputStream) throws UserXMLFormException {
		try {
			// 这里在读取是进行w3c格式的验证
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止加载外部实体和外部DTD
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Entity references are kept as reference nodes in the tree rather than being replaced
			// by their content.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// The whole stream is read here but not closed, so closing it stays with the caller.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);

			// The same schema check as the W3C constructor runs on the parsed tree; its failure, a
			// parse error or a feature the parser rejects all reach the catch below.
			this.validate(w3cDoc); // 验证传入的W3C字符串XML文档的合法性
			doc = this.w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// Every failure is wrapped in one exception type with the underlying message appended
			// after a line break, so parse, feature and schema errors look alike to callers.
			throw new UserXMLFormException("验证失败:请传入合法的XML文档!\n"
					+ e.getMessage());
		}
	}

	/**
	 * 取出列表字符串数据
	 * 
	 * @return 列表字符串数据
	 */
	public ArrayList toArrayList() {
		// Rebuilds the list from the current document on each call, so it reflects edits made
		// through toJDOM as well as through setters. Changing the returned list or its UserForm
		// objects does not change the document.
		this.al = XMLToAl(doc); // 列表字符串数据
		return this.al;
	}

	/**
	 * 取出W3C格式XML文档
	 * 
	 * @return w3c格式的XML文档
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;

		try {
			// Each call builds a new DOM tree from the current JDOM document, so edits to the
			// returned tree do not change this object.
			w3cDoc = this.jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			// A conversion failure is only printed, and the method then returns null, so callers
			// must check the result.
			e.printStackTrace();
		}

		return w3cDoc;
	}

	/**
	 * 取XML字符串
	 * @return XML字符串
	 */
	@Override
	public String toString() {
		// On any output failure the stack trace is printed and this empty string is returned
		// instead.
		String content = "";

		try {
			// 使用5个空格进行缩进并换行
			XMLOutputter outputter = new XMLOutputter("     ", true);
			// The encoding name is written into the XML declaration of the output; the result is a
			// Java string, so no bytes are encoded here, and whoever writes it out must use the
			// matching charset.
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return content;
	}

	/**
	 * 获取记录条数
	 * 
	 * @return 用户数据列表的记录条数
	 */
	public int getSize() {
		// Counts only ITEM elements directly under the root, and every accessor's index check uses
		// this count, so valid indexes run from 0 to size minus 1. Example: with three ITEM
		// children, index 2 is read and index 3 returns an empty string.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * 取出用户ID
	 * 
	 * @param index
	 *            记录索引
	 * @return 用户ID
	 */
	public String getUserId(int index) {
		// An index outside the range yields the empty string, while an ITEM lacking an OPERID
		// child yields null from getChildText, so callers can tell the two cases apart.
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			// The child list is fetched again on each call, so the index always refers to the
			// document's current ITEM order.
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("OPERID");
		}

		return field;
	}

	/**
	 * 
	 * @param index
	 *            记录索引
	 * @param value
	 *            需要改写的值
	 */
	public void setUserId(int index, String value) {
		// An out-of-range index, including a negative one, is ignored with no error and no change.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			// The target ITEM must already contain an OPERID child, because getChild returns null
			// when it is absent; records built by altoXML always carry all 27 fields, while those
			// copied by w3cDocToJDomDoc carry only the fields present in the source.
			item.getChild("OPERID").setText(value);
			// The whole cached list is rebuilt after each single-field write, so with n records
			// every setter call creates n new UserForm objects; a list obtained earlier from
			// toArrayList is a separate object and keeps the old values.
			al = this.XMLToAl(doc);
		}
	}

	/**
	 * 取出登录名
	 * 
	 * @param index
	 *            索引
	 * @return 登录名
	 */
	public String getUserName(int index) {
		// The login name lives in LOGIN_NAME, while USERNAME holds the value read by getRealName,
		// matching the same pairing in XMLToAl and altoXML.
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("LOGIN_NAME");
		}

		return field;
	}

	public void setUserName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("LOGIN_NAME").setText(value);
			al = this.XMLToAl(doc);

		}
	}
	
	public String getPassword(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("PASSWD");
		}

		return field;
	}

	/**
	 * Stores the value exactly as given; whatever text the caller passes is what toString and
	 * toXML later output.
	 */
	public void setPassword(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("PASSWD").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * ENABLED holds the raw value and ENABLEDNAME a separate text read by getEnabledName; the two
	 * are stored independently.
	 */
	public String getEnabled(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ENABLED");
		}

		return field;
	}

	/**
	 * Changes only ENABLED; ENABLEDNAME in the same record stays as it was, so both need setting
	 * to keep a record consistent.
	 */
	public void setEnabled(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("ENABLED").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * Reads USERNAME, the child paired with the real name in UserForm, not the login name.
	 */
	public String getRealName(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("USERNAME");
		}

		return field;
	}

	/**
	 * Writes the USERNAME child, not LOGIN_NAME, which setUserName changes.
	 */
	public void setRealName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("USERNAME").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getEmpid(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("EMPID");
		}

		return field;
	}

	/**
	 * Changes only EMPID; HASEMP and EMPNM in the same record are separate children and are not
	 * adjusted.
	 */
	public void setEmpid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("EMPID").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * The value is kept as plain text; no date parsing or format check happens here or in the
	 * setter.
	 */
	public String getExpiredate(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("EXPIREDATE");
		}

		return field;
	}

	/**
	 * Any string is accepted here, but a toXML result passed back to the W3C constructor must
	 * still satisfy the schema, so a value the schema rejects makes that round trip fail.
	 */
	public void setExpiredate(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("EXPIREDATE").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * Returned as text; this value does not change the document order of ITEM elements, which is
	 * what the index follows.
	 */
	public String getSortseq(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("SORTSEQ");
		}

		return field;
	}

	public void setSortseq(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("SORTSEQ").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getMetadata(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("METADATA");
		}

		return field;
	}

	public void setMetadata(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("METADATA").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * EMAIL and OEMAIL are separate children in each record, read by this method and getOemail
	 * respectively.
	 */
	public String getEmail(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("EMAIL");
		}

		return field;
	}

	public void setEmail(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("EMAIL").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * The value comes back as stored text; nothing here interprets it as a flag or boolean.
	 */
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
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("ISEXIST").setText(value);
			al = this.XMLToAl(doc);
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

	/**
	 * Changes only ENABLEDNAME; the ENABLED value in the same record is left untouched.
	 */
	public void setEnabledName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("ENABLEDNAME").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * EMPTPNAME and EMPTPID are separate children; getEmptpid reads the other, and neither setter
	 * updates its partner.
	 */
	public String getEmptpName(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("EMPTPNAME");
		}

		return field;
	}

	public void setEmptpName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("EMPTPNAME").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getHasEmp(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("HASEMP");
		}

		return field;
	}

	public void setHasEmp(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("HASEMP").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * GENDER and GENDERNAME are stored independently in each record; getGenderName reads the
	 * second.
	 */
	public String getGender(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("GENDER");
		}

		return field;
	}

	public void setGender(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("GENDER").setText(value);
			al = this.XMLToAl(doc);
		}
	}

	public String getOemail(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("OEMAIL");
		}

		return field;
	}

	public void setOemail(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("OEMAIL").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getEmpnm(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("EMPNM");
		}

		return field;
	}

	public void setEmpnm(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("EMPNM").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	/**
	 * OTEL1 and OTEL2 are two separate children; the index selects the record, not which of the
	 * two is read.
	 */
	public String getOtel1(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("OTEL1");
		}

		return field;
	}

	public void setOtel1(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("OTEL1").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getOtel2(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("OTEL2");
		}

		return field;
	}

	public void setOtel2(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("OTEL2").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getPostaddr(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("POSTADDR");
		}

		return field;
	}

	public void setPostaddr(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("POSTADDR").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getPostcode(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("POSTCODE");
		}

		return field;
	}

	public void setPostcode(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("POSTCODE").setText(value);
			al = this.XMLToAl(doc);
		}
	}

	public String getFoxno(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FOXNO");
		}

		return field;
	}

	public void setFoxno(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("FOXNO").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getMobileno(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("MOBILENO");
		}

		return field;
	}

	public void setMobileno(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("MOBILENO").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getMsngacctno(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("MSNGACCTNO");
		}

		return field;
	}

	public void setMsngacctno(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("MSNGACCTNO").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getCacode(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("CACODE");
		}

		return field;
	}

	public void setCacode(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("CACODE").setText(value);
			al = this.XMLToAl(doc);
		}
	}

	public String getEmptpid(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("EMPTPID");
		}

		return field;
	}

	public void setEmptpid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("EMPTPID").setText(value);
			al = this.XMLToAl(doc);
		}
	}
	
	public String getGenderName(int index) {
		String field = "";

		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("GENDERNAME");
		}

		return field;
	}

	/**
	 * Like every per-field setter, this leaves the document untouched for a bad index and
	 * otherwise refreshes the cached list from the whole document.
	 */
	public void setGenderName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("GENDERNAME").setText(value);
			al = this.XMLToAl(doc);
		}
	}

	/**
	 * 将XML解析为字符串列表对象
	 * 
	 * @param tempDoc
	 *            XML对象
	 * @return 用户对象列表
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		// Builds a fresh list on every call with one new UserForm per ITEM child of the root, in
		// document order; a root with no ITEM children gives an empty list, never null.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Element item;
		UserForm form = null;

		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			item = (Element) iterator.next();
			form = new UserForm();

			// A field missing from an ITEM comes through as null, since getChildText returns null
			// for an absent child; a record copied from a W3C document without EMAIL therefore has
			// a null email in its UserForm.
			form.setUserId(item.getChildText("OPERID"));
			form.setUserName(item.getChildText("LOGIN_NAME"));
			form.setPassword(item.getChildText("PASSWD"));
			form.setEnabled(item.getChildText("ENABLED"));
			form.setRealName(item.getChildText("USERNAME"));
			form.setEmpid(item.getChildText("EMPID"));
			form.setExpiredate(item.getChildText("EXPIREDATE"));
			form.setSortseq(item.getChildText("SORTSEQ"));
			form.setMetadata(item.getChildText("METADATA"));
			form.setEmail(item.getChildText("EMAIL"));
			form.setIsExist(item.getChildText("ISEXIST"));
			form.setEnabledName(item.getChildText("ENABLEDNAME"));
			form.setEmptpName(item.getChildText("EMPTPNAME"));
			form.setHasEmp(item.getChildText("HASEMP"));
			form.setGender(item.getChildText("GENDER"));
			form.setOemail(item.getChildText("OEMAIL"));
			form.setEmpnm(item.getChildText("EMPNM"));
			form.setOtel1(item.getChildText("OTEL1"));
			form.setOtel2(item.getChildText("OTEL2"));
			form.setPostaddr(item.getChildText("POSTADDR"));
			form.setPostcode(item.getChildText("POSTCODE"));
			form.setFoxno(item.getChildText("FOXNO"));
			form.setMobileno(item.getChildText("MOBILENO"));
			form.setMsngacctno(item.getChildText("MSNGACCTNO"));
			form.setCacode(item.getChildText("CACODE"));
			form.setEmptpid(item.getChildText("EMPTPID"));
			form.setGenderName(item.getChildText("GENDERNAME"));
			
			tempAl.add(form);
		}

		return tempAl;
	}

	/**
	 * 
	 * @param tempAl
	 *            用户信息列表
	 * @return JDOM格式XML文档
	 */
	private Document altoXML(ArrayList tempAl) {
		// Creates a new document each call; the list is only read, so later changes to its
		// UserForm objects do not reach the document built here.
		Document tempDoc = new Document();
		Element root = new Element("USER");
		UserForm form;

		// Entries are taken in list order and each must be a UserForm; the list constructor checks
		// this with validate(ArrayList) before calling here.
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			form = (UserForm) tempAl.get(i);

			// All 27 fields are written for every record in a fixed order, OPERID first and
			// GENDERNAME last, so every ITEM built here supports every setter.
			Element userid = new Element("OPERID");
			userid.setText(form.getUserId());
			item.addContent(userid);

			Element username = new Element("LOGIN_NAME");
			username.setText(form.getUserName());
			item.addContent(username);

			Element password = new Element("PASSWD");
			password.setText(form.getPassword());
			item.addContent(password);

			Element enabled = new Element("ENABLED");
			enabled.setText(form.getEnabled());
			item.addContent(enabled);

			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);

			Element empid = new Element("EMPID");
			empid.setText(form.getEmpid());
			item.addContent(empid);

			Element expiredate = new Element("EXPIREDATE");
			expiredate.setText(form.getExpiredate());
			item.addContent(expiredate);

			Element sortseq = new Element("SORTSEQ");
			sortseq.setText(form.getSortseq());
			item.addContent(sortseq);

			Element metadata = new Element("METADATA");
			metadata.setText(form.getMetadata());
			item.addContent(metadata);

			Element email = new Element("EMAIL");
			email.setText(form.getEmail());
			item.addContent(email);

			Element isexist = new Element("ISEXIST");
			isexist.setText(form.getIsExist());
			item.addContent(isexist);

			Element enabledname = new Element("ENABLEDNAME");
			enabledname.setText(form.getEnabledName());
			item.addContent(enabledname);
			
			Element emptpname = new Element("EMPTPNAME");
			emptpname.setText(form.getEmptpName());
			item.addContent(emptpname);

			Element hasemp = new Element("HASEMP");
			hasemp.setText(form.getHasEmp());
			item.addContent(hasemp);

			Element gender = new Element("GENDER");
			gender.setText(form.getGender());
			item.addContent(gender);

			Element oemail = new Element("OEMAIL");
			oemail.setText(form.getOemail());
			item.addContent(oemail);
			
			Element empnm = new Element("EMPNM");
			empnm.setText(form.getEmpnm());
			item.addContent(empnm);

			Element otel1 = new Element("OTEL1");
			otel1.setText(form.getOtel1());
			item.addContent(otel1);

			Element otel2 = new Element("OTEL2");
			otel2.setText(form.getOtel2());
			item.addContent(otel2);

			Element postaddr = new Element("POSTADDR");
			postaddr.setText(form.getPostaddr());
			item.addContent(postaddr);
			
			Element postcode = new Element("POSTCODE");
			postcode.setText(form.getPostcode());
			item.addContent(postcode);
			
			Element foxno = new Element("FOXNO");
			foxno.setText(form.getFoxno());
			item.addContent(foxno);

			Element mobileno = new Element("MOBILENO");
			mobileno.setText(form.getMobileno());
			item.addContent(mobileno);

			Element msngacctno = new Element("MSNGACCTNO");
			msngacctno.setText(form.getMsngacctno());
			item.addContent(msngacctno);

			Element cacode = new Element("CACODE");
			cacode.setText(form.getCacode());
			item.addContent(cacode);

			Element emptpid = new Element("EMPTPID");
			emptpid.setText(form.getEmptpid());
			item.addContent(emptpid);
			
			Element gendername = new Element("GENDERNAME");
			gendername.setText(form.getGenderName());
			item.addContent(gendername);
			
			root.addContent(item);
		}

		// The root is attached only after all items are added; an empty list yields a USER root
		// with no ITEM children, which getSize reports as 0.
		tempDoc.setRootElement(root);

		return tempDoc;
	}

	/**
	 * 验证文档的合法性,目前不做任何验证
	 * 
	 * @param jdom
	 *            JDOM格式的字符串文档
	 * @throws UserXMLFormException
	 *             传入的文档不是针对对象
	 */
	public void validate(Document jdom) throws UserXMLFormException {
	}

	/**
	 * 验证文档的合法性,用Schema进行规范的验证 对传入的文档对象进行效验,
	 * 
	 * @param w3cDoc
	 *            w3c格式的文档
	 * @throws UserXMLFormException
	 *             传入的文档不是针对的对象
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws UserXMLFormException{
		try {
			// The schema is read as a resource from this class's package. userSchema.xsd must therefore
			// sit beside the class file. The schema is read and compiled again on every call.
			String schemaFile = "userSchema.xsd";// Schema验证文件
			// This is the W3C XML Schema namespace, which tells SchemaFactory to compile an XSD
			// rather than another schema language.
			String strLang = "http://www.w3.org/2001/XMLSchema";

			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A throwaway instance is created only to obtain the class for the resource lookup;
			// its constructor just builds an empty document.
			InputStream isSchema = (new UserXMLForm()).getClass().getResourceAsStream(schemaFile);// 读取验证文件并取出流信息
			if (isSchema == null) {
				// A missing schema becomes FileNotFoundException so it falls into the same catch
				// and surfaces as a validation failure carrying the file name.
				throw new FileNotFoundException(schemaFile);
			}

			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The stream is closed once compilation finishes, whether it succeeds or throws.
				isSchema.close();
			}
			Validator validator = schema.newValidator();

			// The DOM tree is validated without requesting a result, so only the pass or fail
			// outcome matters; problems are reported by throwing.
			DOMSource source = new DOMSource(w3cDoc);
			validator.validate(source);// 对Document对象进行基于Schema的验证
		} catch (Exception e) {
			// Schema loading, compilation and document errors all end up in this one exception,
			// with the underlying message appended.
			throw new UserXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件user.xsd的有效验证!\n"
							+ e.getMessage());
		}
	}

	/**
	 * 验证文档的合法性
	 * 
	 * @param tempAl
	 *            用户的数据列表
	 * @throws UserXMLFormException
	 *             传入的文档不是针对的对象
	 */
	public void validate(ArrayList tempAl) throws UserXMLFormException {
		// 逐个强制转换为UserForm,失败即说明列表中含有其它类型
		try {
			UserForm form = null;

			for (int i = 0; i < tempAl.size(); i++) {
				// The cast alone is the check: the first non-UserForm entry throws
				// ClassCastException and the loop stops there, so [UserForm, String] fails at
				// index 1. A null entry passes because casting null succeeds, and a null list
				// fails through the caught exception with the same message.
				form = (UserForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new UserXMLFormException("验证失败:传入的列表数据,只能包含UserForm!");
		}
	}

	/**
	 * 将W3C格式的文档转换为JDOM的格式文档
	 * 
	 * @param w3cDocument
	 *            W3C格式的文档
	 * @return JDOM格式的文档
	 * @throws UserXMLFormException
	 *             转换错误
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws UserXMLFormException {
		// Builds a new JDOM tree with a fixed USER root, whatever the source root element is
		// called.
		Document tempDoc = new Document();
		Element root = new Element("USER");
		Element item = null;
		Node node;
		// getElementsByTagName searches the whole source tree, not just the root's children, so
		// ITEM elements at any depth become records, in document order.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		NodeList nodelist;

		for (int i = 0; i < itemList.getLength(); i++) {
			item = new Element(ITEM);
			// Only direct children of each ITEM are examined; whitespace text nodes and elements
			// with other names are skipped, since none of the name checks below match them.
			nodelist = (itemList.item(i)).getChildNodes();

			for (int j = 0; j < nodelist.getLength(); j++) {
				node = nodelist.item(j);
				Element element;
				// Each recognised child is copied in the order it appears in the source, and a
				// repeated name is copied each time. Names are compared as written, including any
				// prefix, because getNodeName returns the qualified name. getTextContent joins all
				// descendant text of the child.
				if (node.getNodeName().equals("OPERID")) {
					element = new Element("OPERID");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("LOGIN_NAME")) {
					element = new Element("LOGIN_NAME");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("PASSWD")) {
					element = new Element("PASSWD");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("ENABLED")) {
					element = new Element("ENABLED");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("USERNAME")) {
					element = new Element("USERNAME");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("EMPID")) {
					element = new Element("EMPID");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("EXPIREDATE")) {
					element = new Element("EXPIREDATE");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("SORTSEQ")) {
					element = new Element("SORTSEQ");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("METADATA")) {
					element = new Element("METADATA");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("EMAIL")) {
					element = new Element("EMAIL");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("ISEXIST")) {
					element = new Element("ISEXIST");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("ENABLEDNAME")) {
					element = new Element("ENABLEDNAME");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("EMPTPNAME")) {
					element = new Element("EMPTPNAME");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("HASEMP")) {
					element = new Element("HASEMP");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("GENDER")) {
					element = new Element("GENDER");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("OEMAIL")) {
					element = new Element("OEMAIL");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("EMPNM")) {
					element = new Element("EMPNM");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("OTEL1")) {
					element = new Element("OTEL1");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("OTEL2")) {
					element = new Element("OTEL2");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("POSTADDR")) {
					element = new Element("POSTADDR");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("POSTCODE")) {
					element = new Element("POSTCODE");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("FOXNO")) {
					element = new Element("FOXNO");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("MOBILENO")) {
					element = new Element("MOBILENO");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("MSNGACCTNO")) {
					element = new Element("MSNGACCTNO");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("CACODE")) {
					element = new Element("CACODE");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("EMPTPID")) {
					element = new Element("EMPTPID");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
				if (node.getNodeName().equals("GENDERNAME")) {
					element = new Element("GENDERNAME");
					element.setText(node.getTextContent());
					item.addContent(element);
				}
			}

			// Each ITEM is added even when none of its children matched, so the record count
			// equals the number of ITEM elements found.
			root.addContent(item);
		}

		tempDoc.setRootElement(root);

		return tempDoc;
	}

	/**
	 * 将JDom格式的文档转换W3C格式的文档
	 * 
	 * @param tempDoc
	 *            JDOM格式的文档
	 * @return W3C格式的文档
	 * @throws UserXMLFormException
	 *             异常
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws UserXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try {
			// A default factory is used; the builder only creates an empty document, so no parsing
			// options apply here.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("USER");
			// Only ITEM children directly under the JDOM root are converted, the same set getSize
			// counts.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Element item;

			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				// All 27 fields are emitted for every record in the same order altoXML uses,
				// whether or not the JDOM item had them; each text node takes whatever
				// getChildText returned.
				org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc.createTextNode(item
						.getChildText("OPERID")));
				w3cItem.appendChild(operid);
				
				org.w3c.dom.Element login_name = w3cDoc.createElement("LOGIN_NAME");
				login_name.appendChild(w3cDoc.createTextNode(item
						.getChildText("LOGIN_NAME")));
				w3cItem.appendChild(login_name);
				
				org.w3c.dom.Element passwd = w3cDoc.createElement("PASSWD");
				passwd.appendChild(w3cDoc.createTextNode(item
						.getChildText("PASSWD")));
				w3cItem.appendChild(passwd);
				
				org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
				enabled.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENABLED")));
				w3cItem.appendChild(enabled);

				org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item
						.getChildText("USERNAME")));
				w3cItem.appendChild(username);

				org.w3c.dom.Element empid = w3cDoc.createElement("EMPID");
				empid.appendChild(w3cDoc.createTextNode(item
						.getChildText("EMPID")));
				w3cItem.appendChild(empid);

				org.w3c.dom.Element expiredate = w3cDoc.createElement("EXPIREDATE");
				expiredate.appendChild(w3cDoc.createTextNode(item
						.getChildText("EXPIREDATE")));
				w3cItem.appendChild(expiredate);

				org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
				sortseq.appendChild(w3cDoc.createTextNode(item
						.getChildText("SORTSEQ")));
				w3cItem.appendChild(sortseq);

				org.w3c.dom.Element metadata = w3cDoc.createElement("METADATA");
				metadata.appendChild(w3cDoc.createTextNode(item
						.getChildText("METADATA")));
				w3cItem.appendChild(metadata);

				org.w3c.dom.Element email = w3cDoc.createElement("EMAIL");
				email.appendChild(w3cDoc.createTextNode(item.getChildText("EMAIL")));
				w3cItem.appendChild(email);

				org.w3c.dom.Element isexist = w3cDoc.createElement("ISEXIST");
				isexist.appendChild(w3cDoc.createTextNode(item
						.getChildText("ISEXIST")));
				w3cItem.appendChild(isexist);
				
				org.w3c.dom.Element enabledname = w3cDoc.createElement("ENABLEDNAME");
				enabledname.appendChild(w3cDoc.createTextNode(item
						.getChildText("ENABLEDNAME")));
				w3cItem.appendChild(enabledname);
				
				org.w3c.dom.Element emptpname = w3cDoc.createElement("EMPTPNAME");
				emptpname.appendChild(w3cDoc.createTextNode(item
						.getChildText("EMPTPNAME")));
				w3cItem.appendChild(emptpname);

				org.w3c.dom.Element hasemp = w3cDoc.createElement("HASEMP");
				hasemp.appendChild(w3cDoc.createTextNode(item
						.getChildText("HASEMP")));
				w3cItem.appendChild(hasemp);

				org.w3c.dom.Element gender = w3cDoc.createElement("GENDER");
				gender.appendChild(w3cDoc.createTextNode(item
						.getChildText("GENDER")));
				w3cItem.appendChild(gender);

				org.w3c.dom.Element oemail = w3cDoc.createElement("OEMAIL");
				oemail.appendChild(w3cDoc.createTextNode(item
						.getChildText("OEMAIL")));
				w3cItem.appendChild(oemail);

				org.w3c.dom.Element empnm = w3cDoc.createElement("EMPNM");
				empnm.appendChild(w3cDoc.createTextNode(item.getChildText("EMPNM")));
				w3cItem.appendChild(empnm);

				org.w3c.dom.Element otel1 = w3cDoc.createElement("OTEL1");
				otel1.appendChild(w3cDoc.createTextNode(item.getChildText("OTEL1")));
				w3cItem.appendChild(otel1);

				org.w3c.dom.Element otel2 = w3cDoc.createElement("OTEL2");
				otel2.appendChild(w3cDoc.createTextNode(item.getChildText("OTEL2")));
				w3cItem.appendChild(otel2);

				org.w3c.dom.Element postaddr = w3cDoc.createElement("POSTADDR");
				postaddr.appendChild(w3cDoc.createTextNode(item
						.getChildText("POSTADDR")));
				w3cItem.appendChild(postaddr);

				org.w3c.dom.Element postcode = w3cDoc.createElement("POSTCODE");
				postcode.appendChild(w3cDoc.createTextNode(item
						.getChildText("POSTCODE")));
				w3cItem.appendChild(postcode);

				org.w3c.dom.Element foxno = w3cDoc.createElement("FOXNO");
				foxno.appendChild(w3cDoc.createTextNode(item
						.getChildText("FOXNO")));
				w3cItem.appendChild(foxno);

				org.w3c.dom.Element mobileno = w3cDoc.createElement("MOBILENO");
				mobileno.appendChild(w3cDoc.createTextNode(item
						.getChildText("MOBILENO")));
				w3cItem.appendChild(mobileno);

				org.w3c.dom.Element msngacctno = w3cDoc.createElement("MSNGACCTNO");
				msngacctno.appendChild(w3cDoc.createTextNode(item
						.getChildText("MSNGACCTNO")));
				w3cItem.appendChild(msngacctno);

				org.w3c.dom.Element cacode = w3cDoc.createElement("CACODE");
				cacode.appendChild(w3cDoc.createTextNode(item
						.getChildText("CACODE")));
				w3cItem.appendChild(cacode);

				org.w3c.dom.Element emptpid = w3cDoc.createElement("EMPTPID");
				emptpid.appendChild(w3cDoc.createTextNode(item
						.getChildText("EMPTPID")));
				w3cItem.appendChild(emptpid);
				
				org.w3c.dom.Element gendername = w3cDoc.createElement("GENDERNAME");
				gendername.appendChild(w3cDoc.createTextNode(item
						.getChildText("GENDERNAME")));
				w3cItem.appendChild(gendername);

				root.appendChild(w3cItem);
			}

			// The root is appended last, after every item is attached, giving a document with USER
			// as its single root element.
			w3cDoc.appendChild(root);
		} catch (Exception e) {
			// Any failure, including builder configuration errors, is rethrown carrying only its
			// message; toXML catches it and returns null.
			throw new UserXMLFormException(e.getMessage());
		}

		return w3cDoc;
	}

	/**
	 * 返回JDOM格式的XML文档
	 * 
	 * @return 用户信息文档
	 */
	public Document toJDOM() {
		// Returns the live document, not a copy, so edits through it change what the getters,
		// toXML and toString see; the cached list catches up only on toArrayList or a setter.
		return doc;
	}
}
