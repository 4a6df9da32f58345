/*
 * Holds a set of records as a JDOM document whose WFDEFNODEDUMP root has one ITEM child per
 * record, each with ten text fields such as WFNODEID and SORTSEQ. Constructors accept a JDOM
 * document, a list of WfDefNodeDumpForm objects, a W3C DOM document or an XML stream. The W3C and
 * stream paths are checked against an XSD on the classpath and then rebuilt into JDOM; the list
 * path is turned into ITEM elements. The JDOM document is the one store that indexed getters and
 * setters read and change in place, and the list view is rebuilt from it on request and after each
 * setter. Data goes back out as JDOM, W3C DOM or an indented string.
 */
package org.solvelor.application.console.wfdefnodedump.bean;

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
 * 描述:工作流节点信息XMLForm层<br>
 */
public class WfDefNodeDumpXMLForm {
	
	/**
	 * List view of the records: the caller's list after the list constructor, an empty list after
	 * the default one, and null after the other constructors until toArrayList or a setter
	 * rebuilds it from doc.
	 */
	private ArrayList al = null;

	/**
	 * Backing document that every getter, setter, size count and export reads; each constructor
	 * sets it once and the setters change it in place.
	 */
	private Document doc = null;

	/**
	 * Element name for one record, used both to find records under the root and to build them.
	 */
	private static final String ITEM = "ITEM";

	public WfDefNodeDumpXMLForm() {
		// Starts empty to match the empty document created next.
		al = new ArrayList();
		// This Document has an empty WFDEFNODEDUMP root, so getSize reports zero.
		doc = new Document(new Element("WFDEFNODEDUMP"));
	}

	/**
	 * 构造函数,传入一个XML的文档org.jdom
	 * @param jdom org.jdom类型的XML文档
	 * @throws WfDefNodeDumpXMLFormException 非法数据异常
	 */
	public WfDefNodeDumpXMLForm(org.jdom.Document jdom)
			throws WfDefNodeDumpXMLFormException {
		// The JDOM overload of validate has an empty body, so any document is kept as is, without
		// the rebuild the W3C path does; records that are not direct ITEM children of the root are
		// invisible to getSize and the accessors.
		this.validate(jdom);
		this.doc = jdom;
	}

	/**
	 * Builds the document from a list of WfDefNodeDumpForm objects; for example, a two-element
	 * list yields a root with two ITEM children, so getSize returns 2.
	 */
	public WfDefNodeDumpXMLForm(ArrayList al)
			throws WfDefNodeDumpXMLFormException {
		// Fails if the list is null or any element is not a WfDefNodeDumpForm; null elements pass
		// this check.
		this.validate(al);
		// The caller's list object is kept by reference, not copied, until a setter or toArrayList
		// replaces it.
		this.al = al;
		doc = altoXML(this.al);
	}

	/**
	 * 构造函数,传入一个XML的文档org.w3c
	 * @param w3cDoc org.w3c类型的XML文档
	 * @throws WfDefNodeDumpXMLFormException 非法数据异常
	 */
	public WfDefNodeDumpXMLForm(org.w3c.dom.Document w3cDoc)
			throws WfDefNodeDumpXMLFormException {
		// Validation runs on the W3C tree before conversion, so a document that fails the schema
		// never becomes doc.
		this.validate(w3cDoc);
		this.doc = this.w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 构造函数,传入一个XML文档的流
	 * @param inputStream XML文档的流
	 * @throws WfDefNodeDumpXMLFormException 非法数据异常
	 */
	public WfDefNodeDumpXMLForm(InputStream inputStream)
			throws WfDefNodeDumpXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			// With namespace awareness on, getNodeName returns the qualified name, so a prefixed
			// field element would not match the plain names w3cDocToJDomDoc compares against.
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Stops the parser from fetching an external DTD even though it is not validating
			// against one.
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Entity references stay as reference nodes instead of being replaced by their text.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder;
			dombuilder = domfac.newDocumentBuilder();
			// The stream is not closed here; the caller keeps ownership of it.
			w3cDoc = dombuilder.parse(inputStream);
			this.validate(w3cDoc);
			doc = this.w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			throw new WfDefNodeDumpXMLFormException("验证失败:请传入合法的XML文档!\n"
					+ e.getMessage());
		}
	}

	/**
	 * 得到ArrayList类型的list
	 * @return ArrayList
	 */
	public ArrayList toArrayList() {
		// Builds a new list from doc on every call, so the result matches the document now, and a
		// list returned earlier does not see later setter changes.
		al = this.XMLToAl(doc);
		return al;
	}

	/**
	 * 得到org.w3c定义的XML文档
	 * @return org.w3c定义的XML文档
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// If conversion throws, the trace is printed and null is returned instead of an
			// exception.
			w3cDoc = this.jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return w3cDoc;
	}

	/**
	 * 得到org.jdom定义的XML文档
	 * @return org.jdom定义的XML文档
	 */
	public Document toJDOM() {
		// Returns the live document, so changes made through it are seen by the getters, setters
		// and toString.
		return doc;
	}

	@Override
	public String toString() {
		// On any output error the empty string is returned after the trace is printed.
		String content = "";
		try {
			// Indents each level with five spaces and puts new lines between elements.
			XMLOutputter outputter = new XMLOutputter("     ", true);// 设置为true则输出为漂亮格式
			// GBK is the encoding named in the XML declaration of the returned string; the result
			// itself is still a Java string.
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 得到XML节点"ITEM"的个数
	 * @return XML节点"ITEM"的个数
	 */
	public int getSize() {
		// Counts only direct ITEM children of the root; ITEM elements nested deeper are not
		// counted.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * 返回指定索引的WFNODEID数据
	 * @param index 索引值
	 * @return WFNODEID
	 */
	public String getWfnodeid(int index) {
		String field = "";
		// An index outside 0 to getSize() minus 1 gives the empty string instead of throwing; with
		// three items, index 3 gives "". If the ITEM has no WFNODEID child, getChildText returns
		// null.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WFNODEID");
		}
		return field;
	}

	/**
	 * 设置指定索引的WFNODEID数据
	 * @param index 索引值
	 * @param value WFNODEID数据
	 */
	public void setWfnodeid(int index, String value) {
		// Out-of-range indexes are ignored without error. The ITEM must already contain a WFNODEID
		// child, since no setter creates one.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("WFNODEID").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}

	/**
	 * 返回指定索引的DUMPNODEID数据
	 * @param index 索引值
	 * @return DUMPNODEID
	 */
	public String getDumpnodeid(int index) {
		String field = "";
		// Same bounds and missing-child rules as getWfnodeid, applied to DUMPNODEID.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("DUMPNODEID");
		}
		return field;
	}

	/**
	 * 设置指定索引的DUMPNODEID数据
	 * @param index 索引值
	 * @param value DUMPNODEID数据
	 */
	public void setDumpnodeid(int index, String value) {
		// Same rules as setWfnodeid: an out-of-range index is ignored and a DUMPNODEID child must
		// already exist.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("DUMPNODEID").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}

	/**
	 * 返回指定索引的DUMPWAY数据
	 * @param index 索引值
	 * @return DUMPWAY
	 */
	public String getDumpway(int index) {
		String field = "";
		// Out-of-range index gives ""; a missing DUMPWAY child gives null.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("DUMPWAY");
		}
		return field;
	}

	/**
	 * 设置指定索引的DUMPWAY数据
	 * @param index 索引值
	 * @param value DUMPWAY数据
	 */
	public void setDumpway(int index, String value) {
		// The ITEM must already hold a DUMPWAY child; out-of-range indexes change nothing.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("DUMPWAY").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}

	/**
	 * 返回指定索引的EXPIATEMETHOD数据
	 * @param index 索引值
	 * @return EXPIATEMETHOD
	 */
	public String getExpiatemethod(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("EXPIATEMETHOD");
		}
		return field;
	}

	/**
	 * 设置指定索引的EXPIATEMETHOD数据
	 * @param index 索引值
	 * @param value EXPIATEMETHOD数据
	 */
	public void setExpiatemethod(int index, String value) {
		// After the text changes, the list view is rebuilt, so each setter call costs a full pass
		// over all items.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("EXPIATEMETHOD").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}

	/**
	 * 返回指定索引的NODEOPERSTATID数据
	 * @param index 索引值
	 * @return NODEOPERSTATID
	 */
	public String getNodeoperstatId(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("NODEOPERSTATID");
		}
		return field;
	}

	/**
	 * 设置指定索引的NODEOPERSTATID数据
	 * @param index 索引值
	 * @param value NODEOPERSTATID数据
	 */
	public void setNodeoperstatId(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("NODEOPERSTATID").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}

	/**
	 * 返回指定索引的CHGDATAPRI数据
	 * @param index 索引值
	 * @return CHGDATAPRI
	 */
	public String getChgdatapri(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("CHGDATAPRI");
		}
		return field;
	}

	/**
	 * 设置指定索引的CHGDATAPRI数据
	 * @param index 索引值
	 * @param value CHGDATAPRI数据
	 */
	public void setChgdatapri(int index, String value) {
		// Same guard as the other setters; the list view is rebuilt only when the index is in
		// range.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("CHGDATAPRI").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}

	/**
	 * 返回指定索引的WFNODENAME数据
	 * @param index 索引值
	 * @return WFNODENAME
	 */
	public String getWfnodename(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("WFNODENAME");
		}
		return field;
	}

	/**
	 * 设置指定索引的WFNODENAME数据
	 * @param index 索引值
	 * @param value WFNODENAME数据
	 */
	public void setWfnodename(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("WFNODENAME").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}

	/**
	 * 返回指定索引的SORTSEQ数据
	 * @param index 索引值
	 * @return SORTSEQ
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

	/**
	 * 设置指定索引的SORTSEQ数据
	 * @param index 索引值
	 * @param value SORTSEQ数据
	 */
	public void setSortseq(int index, String value) {
		// SORTSEQ is stored and returned as text; nothing here parses or checks it as a number.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("SORTSEQ").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}

	/**
	 * 返回指定索引的JUMPMARK数据
	 * @param index 索引值
	 * @return JUMPMARK
	 */
	public String getJumpmark(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("JUMPMARK");
		}
		return field;
	}

	/**
	 * 设置指定索引的JUMPMARK数据
	 * @param index 索引值
	 * @param value JUMPMARK数据
	 */
	public void setJumpmark(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("JUMPMARK").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}

	/**
	 * 返回指定索引的ENDNODEMARKVALUE数据
	 * @param index 索引值
	 * @return ENDNODEMARKVALUE
	 */
	public String getEndnodemarkValue(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ENDNODEMARKVALUE");
		}
		return field;
	}

	/**
	 * 设置指定索引的ENDNODEMARKVALUE数据
	 * @param index 索引值
	 * @param value ENDNODEMARKVALUE数据
	 */
	public void setEndnodemarkValue(int index, String value) {
		// Same rules as the other setters, applied to ENDNODEMARKVALUE.
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			item.getChild("ENDNODEMARKVALUE").setText(value);
			al = XMLToAl(doc); //刷新ArrayList内存数据
		}
	}


	
	/**
	 * 将XML文档里面的数据转换到ArrayList对象中
	 * @param tempDoc  XML文档
	 * @return		   ArrayList对象
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		// Only direct ITEM children of the root become records, in document order, each as a new
		// form object.
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator deptItem = items.iterator();
		while (deptItem.hasNext()) {
			Element item = (Element) deptItem.next();
			WfDefNodeDumpForm form = new WfDefNodeDumpForm();
			// A missing child yields null for that property rather than an empty string.
			form.setWfnodeid(item.getChildText("WFNODEID"));
			form.setDumpnodeid(item.getChildText("DUMPNODEID"));
			form.setDumpway(item.getChildText("DUMPWAY"));
			form.setExpiatemethod(item.getChildText("EXPIATEMETHOD"));
			form.setNodeoperstatId(item.getChildText("NODEOPERSTATID"));
			form.setChgdatapri(item.getChildText("CHGDATAPRI"));
			form.setWfnodename(item.getChildText("WFNODENAME"));
			form.setSortseq(item.getChildText("SORTSEQ"));
			form.setJumpmark(item.getChildText("JUMPMARK"));
			form.setEndnodemarkValue(item.getChildText("ENDNODEMARKVALUE"));
			tempAl.add(form);
		}
		return tempAl;
	}
	
	/**
	 * 将ArrayList对象里面的数据转换到XML文档中
	 * @param tempAl   ArrayList对象
	 * @return		   XML文档
	 */
	private Document altoXML(ArrayList tempAl) {
		// Builds a fresh document in which every ITEM gets all ten children in fixed order,
		// WFNODEID first and ENDNODEMARKVALUE last.
		Document tempDoc = new Document();
    	Element root = new Element("WFDEFNODEDUMP");
		// An empty list gives a root with no ITEM children, the same shape the default constructor
		// makes.
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
    		// The cast matches the check validate(ArrayList) ran on each element before this
    		// method is called.
    		WfDefNodeDumpForm form = (WfDefNodeDumpForm)tempAl.get(i);
    		Element wfnodeid = new Element("WFNODEID");
    		wfnodeid.setText(form.getWfnodeid());
    		item.addContent(wfnodeid);
    		Element dumpnodeid = new Element("DUMPNODEID");
    		dumpnodeid.setText(form.getDumpnodeid());
    		item.addContent(dumpnodeid);
    		Element dumpway = new Element("DUMPWAY");
    		dumpway.setText(form.getDumpway());
    		item.addContent(dumpway);
    		Element expiatemethod = new Element("EXPIATEMETHOD");
    		expiatemethod.setText(form.getExpiatemethod());
    		item.addContent(expiatemethod);
    		Element nodeoperstatid = new Element("NODEOPERSTATID");
    		nodeoperstatid.setText(form.getNodeoperstatId());
    		item.addContent(nodeoperstatid);
    		Element chgdatapri = new Element("CHGDATAPRI");
    		chgdatapri.setText(form.getChgdatapri());
    		item.addContent(chgdatapri);
    		Element wfnodename = new Element("WFNODENAME");
    		wfnodename.setText(form.getWfnodename());
    		item.addContent(wfnodename);
    		Element sortseq = new Element("SORTSEQ");
    		sortseq.setText(form.getSortseq());
    		item.addContent(sortseq);
    		Element jumpmark = new Element("JUMPMARK");
    		jumpmark.setText(form.getJumpmark());
    		item.addContent(jumpmark);
    		Element endnodemarkvalue = new Element("ENDNODEMARKVALUE");
    		endnodemarkvalue.setText(form.getEndnodemarkValue());
    		item.addContent(endnodemarkvalue);
    		root.addContent(item);
    	}
    	tempDoc.setRootElement(root);
        return tempDoc;
	}	
	
	/****************
	 * 合法性验证
	 ****************/
	
	/**
	 * XML文档的合法性验证,预留接口
	 * @param jdom
	 * @throws WfDefNodeDumpXMLFormException
	 */
	public void validate(Document jdom) throws WfDefNodeDumpXMLFormException {
	}

	/**
	 * XML文档的合法性验证
	 * @param w3cDoc
	 * @throws WfDefNodeDumpXMLFormException
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws WfDefNodeDumpXMLFormException {
		try {
			/**按类所在目录下的schema文件验证xml文档*/
			String schemaFile = "wfdefnodedumpSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The schema name is relative, so it is looked up in this class's package on the
			// classpath; a missing resource becomes a FileNotFoundException that the catch below
			// wraps. The no-argument constructor is called here only to reach the class.
			InputStream isSchema = new WfDefNodeDumpXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			// The schema stream is closed once compilation ends, whether or not it succeeded.
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// Throws when the tree does not match the schema; a normal return means it passed.
			validator.validate(source);
		} catch (Exception e) {
			// Every failure, including a missing schema file, is reported with this same message
			// prefix.
			throw new WfDefNodeDumpXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件wfdefnodedump.xsd的有效验证!\n" + e.getMessage());
		}
	}
	
	/**
	 * 验证ArrayList中对象是否合法,预留接口
	 * @param tempAl
	 * @throws WfDefNodeDumpXMLFormException
	 */
	public void validate(ArrayList tempAl) throws WfDefNodeDumpXMLFormException{
		try {
			// Only casts each element to check its type; a null list fails on size(), and both
			// cases end in the exception below.
			for (int i = 0; i < tempAl.size(); i++) {
				WfDefNodeDumpForm form = (WfDefNodeDumpForm)tempAl.get(i);
			}
		}catch(Exception e) {
			throw new WfDefNodeDumpXMLFormException("验证失败:传入的列表数据,只能包含WfDefNodeDumpForm!");			
		}
	}
	
	/*****************
	 * 类型转换
	 *****************/
	
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws WfDefNodeDumpXMLFormException {
		Document tempDoc = new Document();
    	Element root = new Element("WFDEFNODEDUMP");
		// getElementsByTagName finds ITEM elements at any depth in document order, not only under
		// the root, and all of them are placed flat under the new root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			// Only direct children are examined: unknown names, text and comment nodes are
			// skipped, known fields keep their source order, and a field that appears twice is
			// copied twice.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for(int j=0;j<nodelist.getLength();j++){
				Node node = nodelist.item(j);
				if(node.getNodeName().equals("WFNODEID")){
		    		Element wfnodeid = new Element("WFNODEID");
		    		// getTextContent joins the text of all descendants, so markup inside a field
		    		// is reduced to its text.
		    		wfnodeid.setText(node.getTextContent());
		    		item.addContent(wfnodeid);
				}
				if(node.getNodeName().equals("DUMPNODEID")){
		    		Element dumpnodeid = new Element("DUMPNODEID");
		    		dumpnodeid.setText(node.getTextContent());
		    		item.addContent(dumpnodeid);
				}
				if(node.getNodeName().equals("DUMPWAY")){
		    		Element dumpway = new Element("DUMPWAY");
		    		dumpway.setText(node.getTextContent());
		    		item.addContent(dumpway);
				}
				if(node.getNodeName().equals("EXPIATEMETHOD")){
		    		Element expiatemethod = new Element("EXPIATEMETHOD");
		    		expiatemethod.setText(node.getTextContent());
		    		item.addContent(expiatemethod);
				}
				if(node.getNodeName().equals("NODEOPERSTATID")){
		    		Element nodeoperstatid = new Element("NODEOPERSTATID");
		    		nodeoperstatid.setText(node.getTextContent());
		    		item.addContent(nodeoperstatid);
				}
				if(node.getNodeName().equals("CHGDATAPRI")){
		    		Element chgdatapri = new Element("CHGDATAPRI");
		    		chgdatapri.setText(node.getTextContent());
		    		item.addContent(chgdatapri);
				}
				if(node.getNodeName().equals("WFNODENAME")){
		    		Element wfnodename = new Element("WFNODENAME");
		    		wfnodename.setText(node.getTextContent());
		    		item.addContent(wfnodename);
				}
				if(node.getNodeName().equals("SORTSEQ")){
		    		Element sortseq = new Element("SORTSEQ");
		    		sortseq.setText(node.getTextContent());
		    		item.addContent(sortseq);
				}
				if(node.getNodeName().equals("JUMPMARK")){
		    		Element jumpmark = new Element("JUMPMARK");
		    		jumpmark.setText(node.getTextContent());
		    		item.addContent(jumpmark);
				}
				if(node.getNodeName().equals("ENDNODEMARKVALUE")){
		    		Element endnodemarkvalue = new Element("ENDNODEMARKVALUE");
		    		endnodemarkvalue.setText(node.getTextContent());
		    		item.addContent(endnodemarkvalue);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws WfDefNodeDumpXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("WFDEFNODEDUMP");
			// Every ITEM is written with all ten fields in fixed order, whatever order the JDOM
			// item used.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator deptItem = items.iterator();
			while (deptItem.hasNext()) {
				Element item = (Element) deptItem.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element wfnodeid = w3cDoc.createElement("WFNODEID");
				wfnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODEID")));
				w3cItem.appendChild(wfnodeid);
				org.w3c.dom.Element dumpnodeid = w3cDoc.createElement("DUMPNODEID");
				dumpnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("DUMPNODEID")));
				w3cItem.appendChild(dumpnodeid);
				org.w3c.dom.Element dumpway = w3cDoc.createElement("DUMPWAY");
				dumpway.appendChild(w3cDoc.createTextNode(item.getChildText("DUMPWAY")));
				w3cItem.appendChild(dumpway);
				org.w3c.dom.Element expiatemethod = w3cDoc.createElement("EXPIATEMETHOD");
				expiatemethod.appendChild(w3cDoc.createTextNode(item.getChildText("EXPIATEMETHOD")));
				w3cItem.appendChild(expiatemethod);
				org.w3c.dom.Element nodeoperstatid = w3cDoc.createElement("NODEOPERSTATID");
				nodeoperstatid.appendChild(w3cDoc.createTextNode(item.getChildText("NODEOPERSTATID")));
				w3cItem.appendChild(nodeoperstatid);
				org.w3c.dom.Element chgdatapri = w3cDoc.createElement("CHGDATAPRI");
				chgdatapri.appendChild(w3cDoc.createTextNode(item.getChildText("CHGDATAPRI")));
				w3cItem.appendChild(chgdatapri);
				org.w3c.dom.Element wfnodename = w3cDoc.createElement("WFNODENAME");
				wfnodename.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODENAME")));
				w3cItem.appendChild(wfnodename);
				org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
				sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
				w3cItem.appendChild(sortseq);
				org.w3c.dom.Element jumpmark = w3cDoc.createElement("JUMPMARK");
				jumpmark.appendChild(w3cDoc.createTextNode(item.getChildText("JUMPMARK")));
				w3cItem.appendChild(jumpmark);
				org.w3c.dom.Element endnodemarkvalue = w3cDoc.createElement("ENDNODEMARKVALUE");
				endnodemarkvalue.appendChild(w3cDoc.createTextNode(item.getChildText("ENDNODEMARKVALUE")));
				w3cItem.appendChild(endnodemarkvalue);
				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
		} catch (Exception e) {
			// Any builder or DOM failure is rethrown with only its message; toXML then turns it
			// into a null result.
			throw new WfDefNodeDumpXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}	
}
