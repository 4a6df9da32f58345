/*
 * Holds a set of visit records as a JDOM tree with a VISIT root and one ITEM child per record,
 * each ITEM carrying named text children such as RCDID and LOGONTIME. A form can start empty or be
 * built from a JDOM document, a VisitForm list, a W3C document or an XML stream; W3C and stream
 * input is checked against a schema resource and then copied field by field into a new JDOM tree.
 * The doc field is what every accessor reads and writes: indexed getters and setters work on ITEM
 * children directly, and each setter that changes a value rebuilds the cached al list from doc.
 * Data leaves as a VisitForm list, the JDOM tree itself, a newly built W3C document or indented
 * text.
 */
package org.solvelor.application.console.visit.bean;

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
 * ＜p＞标题：访问记录XMLForm＜/p＞
 * ＜p＞描述：ＪＡＶＡ＋Ｗｅｂ框架－示例项目－界面层－访问记录－XMLForm＜/p＞
 */
public class VisitXMLForm {

	/**
	 * Cached VisitForm list; after the JDOM, W3C or stream constructor it stays null until
	 * toArrayList or an indexed setter fills it from doc.
	 */
	private ArrayList al = null;
	/**
	 * Only the constructors assign this field, so setters change the same tree in place and anyone
	 * holding it from toJDOM sees those changes.
	 */
	private Document doc = null;

	/**
	 * Element name of one record under the VISIT root, shared by getSize, the field accessors and
	 * all four conversion methods.
	 */
	private static final String ITEM = "ITEM";

	/**
	 * 创建一个空的VisitXMLForm
	 */
	public VisitXMLForm(){
		// The new Document has an empty VISIT root, so getSize reports zero.
		al = new ArrayList();
		doc = new Document(new Element("VISIT"));
	}
	/**
	 * 使用JDOM的Document对象构造一个VisitXMLForm
	 * @param jdom Document
	 * @throws VisitXMLFormException 如果jdom数据非法则抛出异常
	 */
	public VisitXMLForm(
			Document jdom
			) throws VisitXMLFormException{
		validate(jdom);
		// The caller's Document is kept by reference, not copied, so edits through this form and
		// edits to that Document affect each other.
		doc = jdom;
	}
	/**
	 * 使用ArrayList构造一个VisitXMLForm
	 * @param al VisitForm组成的列表
	 * @throws VisitXMLFormException 如果al存在非法的VisitForm则抛出异常
	 */
	public VisitXMLForm(
				ArrayList al
				) throws VisitXMLFormException{
		validate(al);
		// The caller's list object becomes al until the first indexed setter or toArrayList
		// replaces it with a freshly built list.
		this.al = al;
		doc = altoXML(al);
	}
	/**
	 * 使用W3C的Document对象构造一个VisitXMLForm
	 * @param w3cDoc Document
	 * @throws VisitXMLFormException 如果w3cDoc不是合法的w3c文档则抛出异常
	 */
	public VisitXMLForm(
					org.w3c.dom.Document w3cDoc
			)throws VisitXMLFormException{
		validate(w3cDoc);
		// The W3C tree itself is not kept; only ITEM elements and their known field children are
		// copied into a new JDOM tree, so any other content is dropped.
		doc = w3cDocToJDomDoc(w3cDoc);
	}
	/**
	 * 使用输入流构造一个VisitXMLForm
	 * @param inputStream InputStream
	 * @throws VisitXMLFormException 如果输入参数不是合法的xml文档输入流则抛出异常
	 */
	public VisitXMLForm(
				InputStream inputStream
			)throws VisitXMLFormException{
		try{
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			//不解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// External DTD loading is a separate switch from the two entity flags; a parser that
			// does not recognise a feature name makes setFeature throw, and the catch below
			// reports that as VisitXMLFormException.
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Entity references stay as reference nodes instead of being replaced by their text.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// Order matters: parse, then schema check, then copy, so the copy only runs on a
			// document that passed the schema.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
	  	}catch(Exception e){
			// Every failure above, including a VisitXMLFormException from validate, is rewrapped
			// here, so the message is this prefix followed by the inner message, and the inner
			// exception is not kept as a cause.
			throw new VisitXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
	  	}
	}

	/**
	 * 把VisitXMLForm转换为对应的ArrayList对象
	 * @return ArrayList对象
	 */
	public ArrayList toArrayList(){
		// Builds a new VisitForm list from doc on each call and stores it in al, so edits made to
		// a list returned earlier are not written back to doc.
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * 把VisitXMLForm转换为JDom对象
	 * @return Document对象
	 */
	public Document toJDOM(){
		// Returns the live tree, not a copy; changing it changes this form.
		return doc;
	}

	/**
	 * 把VisitXMLForm转换为W3C对象
	 * @return Document对象
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
		try{
			// A new W3C tree is built on each call; if conversion throws, the trace is printed and
			// null is returned.
			w3cDoc = jDomDocToW3cDoc(doc);
		}catch(Exception e){e.printStackTrace();}
		return w3cDoc;
	}

	public String toString(){
		String content = "";
		try{
			// Indents with five spaces and turns newlines on; setEncoding sets the encoding named
			// in the XML declaration. If output fails, the empty string set above is returned.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		}catch(Exception e){e.printStackTrace();}
		return content;
	}

	/**
	 * 获得XML的记录数
	 * @return XML的记录数
	 */
	public int getSize(){
		// Counts only direct ITEM children of the root, and every indexed accessor bounds its
		// index by this; with 3 items, index 3 or -1 fails the check.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	/**
	 * 获取rcdid的值
	 * @param index XML的第index条节点数据
	 * @return rcdid值
	 */
	public String getRcdid(int index){
		String field = "";
		// An out-of-range index yields the empty string, while an ITEM without an RCDID child
		// yields null from getChildText, so callers can receive either.
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("RCDID");
		}
		return field;
	}
	/**
	 * 设置rcdid的值
	 * @param index XML的第index条节点数据
	 * @param value rcdid值
	 */
	public void setRcdid(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("RCDID").setText(value);
			// The list is rebuilt after each change so that al mirrors doc; a setter with an
			// out-of-range index changes nothing and leaves al as it was.
			al = XMLToAl(doc);
		}
	}
	/**
	 * 获取ipaddress的值
	 * @param index XML的第index条节点数据
	 * @return ipaddress值
	 */
	public String getIpaddress(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			// Same lookup as getRcdid, reading the IPADDRESS child instead.
			field = item.getChildText("IPADDRESS");
		}
		return field;
	}
	/**
	 * 设置ipaddress的值
	 * @param index XML的第index条节点数据
	 * @param value ipaddress值
	 */
	public void setIpaddress(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("IPADDRESS").setText(value);
			al = XMLToAl(doc);
		}
	}
	/**
	 * 获取osname的值
	 * @param index XML的第index条节点数据
	 * @return osname值
	 */
	public String getOsname(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OSNAME");
		}
		return field;
	}
	/**
	 * 设置osname的值
	 * @param index XML的第index条节点数据
	 * @param value osname值
	 */
	public void setOsname(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("OSNAME").setText(value);
			al = XMLToAl(doc);
		}
	}
	/**
	 * 获取broswerinfo的值
	 * @param index XML的第index条节点数据
	 * @return broswerinfo值
	 */
	public String getBroswerinfo(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			// The BROSWERINFO spelling must match the name written by altoXML and read by both
			// converters and the schema; changing it in one place breaks the round trip.
			field = item.getChildText("BROSWERINFO");
		}
		return field;
	}
	/**
	 * 设置broswerinfo的值
	 * @param index XML的第index条节点数据
	 * @param value broswerinfo值
	 */
	public void setBroswerinfo(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("BROSWERINFO").setText(value);
			al = XMLToAl(doc);
		}
	}
	/**
	 * 获取operid的值
	 * @param index XML的第index条节点数据
	 * @return operid值
	 */
	public String getOperid(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERID");
		}
		return field;
	}
	/**
	 * 设置operid的值
	 * @param index XML的第index条节点数据
	 * @param value operid值
	 */
	public void setOperid(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERID").setText(value);
			al = XMLToAl(doc);
		}
	}
	/**
	 * 获取opername的值
	 * @param index XML的第index条节点数据
	 * @return opername值
	 */
	public String getOpername(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERNAME");
		}
		return field;
	}
	/**
	 * 设置opername的值
	 * @param index XML的第index条节点数据
	 * @param value opername值
	 */
	public void setOpername(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}
	/**
	 * 获取sessionid的值
	 * @param index XML的第index条节点数据
	 * @return sessionid值
	 */
	public String getSessionId(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			// SESSIONID is all upper case here, unlike the SessionId property on VisitForm and
			// VisitBean.
			field = item.getChildText("SESSIONID");
		}
		return field;
	}
	/**
	 * 设置sessionid的值
	 * @param index XML的第index条节点数据
	 * @param value sessionid值
	 */
	public void setSessionId(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("SESSIONID").setText(value);
			al = XMLToAl(doc);
		}
	}
	/**
	 * 获取logontime的值
	 * @param index XML的第index条节点数据
	 * @return logontime值
	 */
	public String getLogontime(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LOGONTIME");
		}
		return field;
	}
	/**
	 * 设置logontime的值
	 * @param index XML的第index条节点数据
	 * @param value logontime值
	 */
	public void setLogontime(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("LOGONTIME").setText(value);
			al = XMLToAl(doc);
		}
	}
	/**
	 * 获取logouttime的值
	 * @param index XML的第index条节点数据
	 * @return logouttime值
	 */
	public String getLogouttime(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			// As with the other getters, a missing LOGOUTTIME child gives null rather than the
			// empty string.
			field = item.getChildText("LOGOUTTIME");
		}
		return field;
	}
	/**
	 * 设置logouttime的值
	 * @param index XML的第index条节点数据
	 * @param value logouttime值
	 */
	public void setLogouttime(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("LOGOUTTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Walks the root's ITEM children in document order and makes one VisitForm per ITEM; a missing
	 * child passes null to the matching setter.
	 */
	private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Element item = null;
		VisitForm form = null;
		Iterator iterator = items.iterator();
		while(iterator.hasNext()){
			item = (Element)iterator.next();
			form = new VisitForm();

			form.setRcdid(item.getChildText("RCDID"));
			form.setIpaddress(item.getChildText("IPADDRESS"));
			form.setOsname(item.getChildText("OSNAME"));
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
	 * Builds one ITEM per list entry, in list order, always writing all nine children; values come
	 * through VisitForm's getters, which apply format, not from the raw bean fields.
	 */
	private Document altoXML(ArrayList tempAl){
		Document tempDoc = new Document();
		Element root = new Element("VISIT");
		Element item = null;
		Element rcdid = null;
		Element ipaddress = null;
		Element osname = null;
		Element broswerinfo = null;
		Element operid = null;
		Element opername = null;
		Element sessionid = null;
		Element logontime = null;
		Element logouttime = null;
		VisitForm form = null;
		for(int i=0;i<tempAl.size();i++){
		    item = new Element(ITEM);
		    // A non-VisitForm entry throws ClassCastException here; the list constructor calls
		    // validate(ArrayList) first so that case is reported before building starts.
		    form = (VisitForm)tempAl.get(i);

			rcdid = new Element("RCDID");
			rcdid.setText(form.getRcdid());
			item.addContent(rcdid);
			ipaddress = new Element("IPADDRESS");
			ipaddress.setText(form.getIpaddress());
			item.addContent(ipaddress);
			osname = new Element("OSNAME");
			osname.setText(form.getOsname());
			item.addContent(osname);
			broswerinfo = new Element("BROSWERINFO");
			broswerinfo.setText(form.getBroswerinfo());
			item.addContent(broswerinfo);
			operid = new Element("OPERID");
			operid.setText(form.getOperid());
			item.addContent(operid);
			opername = new Element("OPERNAME");
			opername.setText(form.getOpername());
			item.addContent(opername);
			sessionid = new Element("SESSIONID");
			sessionid.setText(form.getSessionId());
			item.addContent(sessionid);
			logontime = new Element("LOGONTIME");
			logontime.setText(form.getLogontime());
			item.addContent(logontime);
			logouttime = new Element("LOGOUTTIME");
			logouttime.setText(form.getLogouttime());
			item.addContent(logouttime);

		    root.addContent(item);
		}
		// The root is attached after the loop, so an empty list gives a VISIT element with no ITEM
		// and getSize returns 0.
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(Document jdom)throws VisitXMLFormException{
	}

	/**
	 * Loads visitSchema.xsd as a resource relative to this class's package, compiles it with the
	 * W3C XML Schema factory and validates the whole DOM; any failure, including a missing schema,
	 * becomes VisitXMLFormException.
	 */
	public void validate(org.w3c.dom.Document w3cDoc)throws VisitXMLFormException{
	  	try{
		  	//Java解析XML文档获取schema文件路径
			//schema文件
			String schemaFile = "visitSchema.xsd";
			//指定XML Schema语言
			String strLang ="http://www.w3.org/2001/XMLSchema";
			//取得SchemaFactory实例
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			//取得指定的schema文件
			InputStream isSchema = (new VisitXMLForm()).getClass().getResourceAsStream(schemaFile);
			// getResourceAsStream returns null for a missing resource, so absence is turned into
			// an exception that the catch reports.
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			//用指定的schema生成Schema实例对象
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				// The stream is closed whether or not compilation succeeds; the schema is loaded
				// and compiled again on every call.
				isSchema.close();
			}
			//用该Schema生成一个Validator对象
			Validator validator = schema.newValidator();
			//验证
			DOMSource source = new DOMSource(w3cDoc);
			// With no error handler set, the validator throws on the first schema error it meets.
			validator.validate(source);
	  	}catch(Exception e){
			throw new VisitXMLFormException("验证失败:传入的XML文档,必须通过schema文件visit.xsd的有效验证!\n" + e.getMessage());
	  	}
	}

	/**
	 * Only checks that each element can be cast to VisitForm; the first that cannot throws
	 * ClassCastException, and a null list makes size() throw, both reported with the same fixed
	 * message.
	 */
	public void validate(ArrayList tempAl)throws VisitXMLFormException{
	  	try{
			for(int i=0;i<tempAl.size();i++){
				VisitForm form = (VisitForm)tempAl.get(i);
				//这里以后还要添加对form合法性验证
			}
		}catch(Exception e){
			throw new VisitXMLFormException("验证失败:传入的列表数据,只能包含VisitForm!");
		}
	}

	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)throws VisitXMLFormException{
		Document tempDoc = new Document();
		Element root = new Element("VISIT");
		Element item = null;
		Node node = null;
		Element rcdid = null;
		Element ipaddress = null;
		Element osname = null;
		Element broswerinfo = null;
		Element operid = null;
		Element opername = null;
		Element sessionid = null;
		Element logontime = null;
		Element logouttime = null;

		// getElementsByTagName searches the whole tree in document order, so ITEM elements at any
		// depth are collected, not only direct children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		NodeList nodelist = null;

		for(int i=0;i<itemList.getLength();i++){
					item = new Element(ITEM);
					nodelist = itemList.item(i).getChildNodes();
			// Only child elements whose node name equals one of the nine field names are copied,
			// in their original order; whitespace text and unknown elements are skipped, a
			// repeated name is copied each time, and a prefixed name such as v:RCDID does not
			// match.
			for(int j=0;j<nodelist.getLength();j++){
					node = nodelist.item(j);
					if(node.getNodeName().equals("RCDID")){
						rcdid = new Element("RCDID");
						// getTextContent joins the text of all descendants, so nested markup
						// inside a field is flattened to plain text.
						rcdid.setText(node.getTextContent());
						item.addContent(rcdid);
					}
					if(node.getNodeName().equals("IPADDRESS")){
						ipaddress = new Element("IPADDRESS");
						ipaddress.setText(node.getTextContent());
						item.addContent(ipaddress);
					}
					if(node.getNodeName().equals("OSNAME")){
						osname = new Element("OSNAME");
						osname.setText(node.getTextContent());
						item.addContent(osname);
					}
					if(node.getNodeName().equals("BROSWERINFO")){
						broswerinfo = new Element("BROSWERINFO");
						broswerinfo.setText(node.getTextContent());
						item.addContent(broswerinfo);
					}
					if(node.getNodeName().equals("OPERID")){
						operid = new Element("OPERID");
						operid.setText(node.getTextContent());
						item.addContent(operid);
					}
					if(node.getNodeName().equals("OPERNAME")){
						opername = new Element("OPERNAME");
						opername.setText(node.getTextContent());
						item.addContent(opername);
					}
					if(node.getNodeName().equals("SESSIONID")){
						sessionid = new Element("SESSIONID");
						sessionid.setText(node.getTextContent());
						item.addContent(sessionid);
					}
					if(node.getNodeName().equals("LOGONTIME")){
						logontime = new Element("LOGONTIME");
						logontime.setText(node.getTextContent());
						item.addContent(logontime);
					}
					if(node.getNodeName().equals("LOGOUTTIME")){
						logouttime = new Element("LOGOUTTIME");
						logouttime.setText(node.getTextContent());
						item.addContent(logouttime);
					}
			}
			// The ITEM is added even if none of its children matched, so getSize also counts empty
			// records.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)throws VisitXMLFormException{
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		org.w3c.dom.Element rcdid = null;
		org.w3c.dom.Element ipaddress = null;
		org.w3c.dom.Element osname = null;
		org.w3c.dom.Element broswerinfo = null;
		org.w3c.dom.Element operid = null;
		org.w3c.dom.Element opername = null;
		org.w3c.dom.Element sessionid = null;
		org.w3c.dom.Element logontime = null;
		org.w3c.dom.Element logouttime = null;

		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		Element item = null;
		List items = null;

		try{
  	    	// A plain default factory is used here because this builder only creates a new tree
  	    	// and parses no input.
  	    	factory  = DocumentBuilderFactory.newInstance();
 			builder = factory.newDocumentBuilder();
  	    	w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("VISIT");
			items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while(iterator.hasNext()){
					item = (Element)iterator.next();
					w3cItem = w3cDoc.createElement(ITEM);
					rcdid = w3cDoc.createElement("RCDID");
					rcdid.appendChild(w3cDoc.createTextNode(item.getChildText("RCDID")));
					w3cItem.appendChild(rcdid);
					ipaddress = w3cDoc.createElement("IPADDRESS");
					ipaddress.appendChild(w3cDoc.createTextNode(item.getChildText("IPADDRESS")));
					w3cItem.appendChild(ipaddress);
					osname = w3cDoc.createElement("OSNAME");
					osname.appendChild(w3cDoc.createTextNode(item.getChildText("OSNAME")));
					w3cItem.appendChild(osname);
					broswerinfo = w3cDoc.createElement("BROSWERINFO");
					broswerinfo.appendChild(w3cDoc.createTextNode(item.getChildText("BROSWERINFO")));
					w3cItem.appendChild(broswerinfo);
					operid = w3cDoc.createElement("OPERID");
					operid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERID")));
					w3cItem.appendChild(operid);
					opername = w3cDoc.createElement("OPERNAME");
					opername.appendChild(w3cDoc.createTextNode(item.getChildText("OPERNAME")));
					w3cItem.appendChild(opername);
					sessionid = w3cDoc.createElement("SESSIONID");
					sessionid.appendChild(w3cDoc.createTextNode(item.getChildText("SESSIONID")));
					w3cItem.appendChild(sessionid);
					logontime = w3cDoc.createElement("LOGONTIME");
					logontime.appendChild(w3cDoc.createTextNode(item.getChildText("LOGONTIME")));
					w3cItem.appendChild(logontime);
					logouttime = w3cDoc.createElement("LOGOUTTIME");
					logouttime.appendChild(w3cDoc.createTextNode(item.getChildText("LOGOUTTIME")));
					w3cItem.appendChild(logouttime);
				// Each ITEM receives all nine field elements in fixed order, whatever order or
				// subset the JDOM item held.
				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
		}catch(Exception e){
				// Wraps any failure with only its message, so the original stack trace is lost.
				throw new VisitXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}
}
