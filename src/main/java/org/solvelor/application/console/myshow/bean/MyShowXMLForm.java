/*
 * Holds a set of query-display records as a JDOM tree whose MYSHOW root has one ITEM child per
 * record, each ITEM carrying named text fields such as OPERID, GCD and WHERESTR. Records arrive as
 * a JDOM document, a W3C document, a parsed input stream or a list of MyShowForm objects. The W3C
 * and stream forms are first checked against an XSD loaded from the class path and then copied
 * field by field into JDOM. After construction the tree in doc is what every indexed getter,
 * setter, size query and export reads. The list in al is a copy rebuilt from doc by each setter
 * and by toArrayList, and nothing writes it back into doc.
 */
package org.solvelor.application.console.myshow.bean;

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

public class MyShowXMLForm {
	
	/**
	 * List of MyShowForm objects mirroring the ITEMs of doc. The list and no-argument constructors
	 * set it; after the JDOM, W3C and stream constructors it stays null until toArrayList or a
	 * setter rebuilds it.
	 */
	private ArrayList al = null;
	/**
	 * The JDOM tree that all reads and writes go through. The JDOM constructor stores the caller's
	 * object itself, so later changes made on either side are shared.
	 */
	private Document doc = null;
	
	/**
	 * Element name for one record; the conversions, getSize and every indexed accessor look up
	 * children under this name, so changing it changes which elements all of them see.
	 */
	private static final String ITEM = "ITEM";
	
	/**
	 * Starts with a MYSHOW root and no ITEM children, so getSize returns 0 and every indexed
	 * getter returns an empty string; no validation runs here.
	 */
	public MyShowXMLForm(){
		al = new ArrayList();
		doc = new Document(new Element("MYSHOW"));
	}
	
	/**
	 * 以JDom Document为数据类型构造对象
	 * @param jdom
	 * @throws MyShowXMLFormException
	 */
	public MyShowXMLForm(Document jdom) throws MyShowXMLFormException{
		// validate(Document) has an empty body, so any JDOM document is accepted as it stands,
		// including one whose ITEMs lack some fields.
		validate(jdom);
		doc = jdom;
	}
	
	/**
	 * 以ArrayList为数据结构构造对象
	 * @param al
	 * @throws MyShowXMLFormException
	 */
	public MyShowXMLForm(ArrayList al) throws MyShowXMLFormException{
		// The type check runs before any field is assigned, so a list holding a foreign element
		// makes the constructor throw before al or doc is touched.
		validate(al);
		// The caller's list object itself is kept in al, not a copy.
		this.al = al;
		doc = altoXML(al);
	}
	
	/**
	 * 以W3C Document为数据类型构造对象
	 * @param w3cDoc
	 * @throws MyShowXMLFormException
	 */
	public MyShowXMLForm(org.w3c.dom.Document w3cDoc) throws MyShowXMLFormException{
		// Validation runs on the W3C tree before conversion, so the schema sees every node,
		// including ones that w3cDocToJDomDoc later drops.
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 以InputStream为数据结构构造对象
	 * @param inputStream
	 * @throws MyShowXMLFormException
	 */
	public MyShowXMLForm(InputStream inputStream) throws MyShowXMLFormException{
		// Any Exception from building the parser, parsing or validate is caught below and rethrown
		// as a new MyShowXMLFormException that carries only the cause's message.
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			// Namespace awareness gives the parsed DOM the namespace information that schema
			// validation of a DOMSource reads in validate.
			domfac.setNamespaceAware(true);
			//禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Entity references stay as reference nodes in the DOM instead of being replaced by
			// their text during parsing.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		}catch(Exception e){
			// The fixed prefix is followed by the cause's message; the cause object itself is not
			// attached.
			throw new MyShowXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}
	
	/**
	 * Rebuilds al from doc on every call and returns that same list. Edits to the returned list or
	 * its forms do not reach doc, which changes only through the setters or the tree returned by
	 * toJDOM.
	 */
	public ArrayList toArrayList(){
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * Builds a fresh W3C document on each call. If conversion fails, the stack trace is printed
	 * and null is returned, so callers must check for null.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc = null;
		try{
			w3cDoc = jDomDocToW3cDoc(doc);
		}catch(Exception e){
			e.printStackTrace();
		}
		return w3cDoc;
	}
	
	/**
	 * Pretty-prints doc with a five-space indent and line breaks, with GBK set as the output
	 * encoding. On any failure the stack trace is printed and an empty string is returned.
	 */
	@Override
	public String toString(){
		String content = "";
		try{
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		}catch(Exception e){
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * Counts only direct ITEM children of the root and recounts on each call. The indexed
	 * accessors use it as the exclusive upper bound: with three items the valid indexes are 0, 1
	 * and 2.
	 */
	public int getSize(){
		return doc.getRootElement().getChildren(ITEM).size();
	}
	
	/**
	 * An index outside 0 to getSize()-1 gives an empty string. An in-range ITEM that lacks OPERID
	 * gives null, because getChildText returns null for a missing child. The other getters below
	 * follow the same two rules.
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
	 * An out-of-range index is ignored without error. After the text is replaced, al is rebuilt
	 * from the whole tree, so each set costs one pass over all ITEMs. Every setter below works the
	 * same way.
	 */
	public void setOperid(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERID").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getMyqryid(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MYQRYID");
		}
		return field;
	}
	
	public void setMyqryid(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("MYQRYID").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getHoldID(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("HOLDID");
		}
		return field;
	}
	
	public void setHoldID(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("HOLDID").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getDefaultmode(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DEFAULTMODE");
		}
		return field;
	}
	
	public void setDefaultmode(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DEFAULTMODE").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	/**
	 * Reads the USERNAME element. Here the Java name and the tag differ, as they do for GCD, GNM
	 * and ENTITYNM below, so renaming a tag means changing the accessor pair, XMLToAl, altoXML and
	 * both converters together.
	 */
	public String getRealName(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("USERNAME");
		}
		return field;
	}
	
	public void setRealName(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("USERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getGridCode(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("GCD");
		}
		return field;
	}
	
	public void setGridCode(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("GCD").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getGridName(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("GNM");
		}
		return field;
	}
	
	public void setGridName(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("GNM").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	/**
	 * DEF_ORDERSTR is a separate element from ORDERSTR; each is read and written on its own.
	 */
	public String getDefaultOrderStr(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DEF_ORDERSTR");
		}
		return field;
	}
	
	public void setDefaultOrderStr(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DEF_ORDERSTR").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getDefaultWhereStr(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DEF_WHERESTR");
		}
		return field;
	}
	
	public void setDefaultWhereStr(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DEF_WHERESTR").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getEntityName(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ENTITYNM");
		}
		return field;
	}
	
	public void setEntityName(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ENTITYNM").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getGid(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("GID");
		}
		return field;
	}
	
	public void setGid(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("GID").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getModenm(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MODENM");
		}
		return field;
	}
	
	public void setModenm(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("MODENM").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getComm(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COMM");
		}
		return field;
	}
	
	public void setComm(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("COMM").setText(value);
			al = XMLToAl(doc);
		}
	}	
	
	/**
	 * WHERESTR is separate from DEF_WHERESTR; setting one leaves the other as it was.
	 */
	public String getWherestr(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("WHERESTR");
		}
		return field;
	}
	
	public void setWherestr(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("WHERESTR").setText(value);
			al = XMLToAl(doc);
		}
	}	
	
	public String getDisplaystr(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DISPLAYSTR");
		}
		return field;
	}
	
	public void setDisplaystr(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DISPLAYSTR").setText(value);
			al = XMLToAl(doc);
		}
	}	
	
	public String getOrderstr(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ORDERSTR");
		}
		return field;
	}
	
	public void setOrderstr(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ORDERSTR").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getTemplatemark(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("TEMPLATEMARK");
		}
		return field;
	}
	
	public void setTemplatemark(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("TEMPLATEMARK").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	public String getPublicmark(int index){
		String field = "";
		if(index >= 0 && index < getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("PUBLICMARK");
		}
		return field;
	}
	
	/**
	 * Adding a field takes a getter and setter pair like this one plus matching lines in XMLToAl,
	 * altoXML, w3cDocToJDomDoc and jDomDocToW3cDoc; any one left out drops the field on that path.
	 */
	public void setPublicmark(int index, String value){
		if(index >= 0 && index < getSize()){
			((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("PUBLICMARK").setText(value);
			al = XMLToAl(doc);
		}
	}
	
	//private methods
	//将JDOM document对象中的数据转为ArrayList对象
	private ArrayList XMLToAl(Document tempDoc){
		
		// Creates one new MyShowForm per ITEM, in document order. Fields whose child element is
		// missing are set to null through getChildText, and a root with no ITEMs yields an empty
		// list.
		ArrayList tempAl = new ArrayList();

		// getChildren matches only direct children named ITEM that are in no namespace.
		List items = tempDoc.getRootElement().getChildren(ITEM);
		
		Iterator iterator = items.iterator();
		while(iterator.hasNext()){
			Element item = (Element)iterator.next();
			
			MyShowForm form = new MyShowForm();
			form.setOperid(item.getChildText("OPERID"));
			form.setMyqryid(item.getChildText("MYQRYID"));
			form.setHoldID(item.getChildText("HOLDID"));
			form.setDefaultmode(item.getChildText("DEFAULTMODE"));
			form.setRealName(item.getChildText("USERNAME"));
			form.setGridCode(item.getChildText("GCD"));
			form.setGridName(item.getChildText("GNM"));
			form.setDefaultOrderStr(item.getChildText("DEF_ORDERSTR"));
			form.setDefaultWhereStr(item.getChildText("DEF_WHERESTR"));
			form.setEntityName(item.getChildText("ENTITYNM"));
			form.setGid(item.getChildText("GID"));
			form.setModenm(item.getChildText("MODENM"));
			form.setComm(item.getChildText("COMM"));
			form.setWherestr(item.getChildText("WHERESTR"));
			form.setDisplaystr(item.getChildText("DISPLAYSTR"));
			form.setOrderstr(item.getChildText("ORDERSTR"));
			form.setTemplatemark(item.getChildText("TEMPLATEMARK"));
			form.setPublicmark(item.getChildText("PUBLICMARK"));
			
			tempAl.add(form);
		}

		return tempAl;
	}
	
	//将ArrayList对象中的数据转为JDOM Document对象
	private Document altoXML(ArrayList tempAl){
		
		// Builds the tree in list order and gives every ITEM all eighteen child elements in one
		// fixed order, whatever the forms hold. An empty list yields a bare MYSHOW root. No schema
		// check runs on this path.
		Document tempDoc = new Document();
		
		Element root = new Element("MYSHOW");
		
		for(int i = 0; i < tempAl.size(); i++){
			Element item = new Element(ITEM);
			// The cast relies on validate(ArrayList) having rejected foreign element types before
			// this runs.
			MyShowForm form = (MyShowForm)tempAl.get(i);
			
			Element operid = new Element("OPERID");
			operid.setText(form.getOperid());
			item.addContent(operid);
			
			Element myqryid = new Element("MYQRYID");
			myqryid.setText(form.getMyqryid());
			item.addContent(myqryid);
			
			Element holdid = new Element("HOLDID");
			holdid.setText(form.getHoldID());
			item.addContent(holdid);
			
			Element defaultmode = new Element("DEFAULTMODE");
			defaultmode.setText(form.getDefaultmode());
			item.addContent(defaultmode);
			
			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);
			
			Element gridcode = new Element("GCD");
			gridcode.setText(form.getGridCode());
			item.addContent(gridcode);
			
			Element gridname = new Element("GNM");
			gridname.setText(form.getGridName());
			item.addContent(gridname);
			
			Element defaultorderstr = new Element("DEF_ORDERSTR");
			defaultorderstr.setText(form.getDefaultOrderStr());
			item.addContent(defaultorderstr);
			
			Element defaultwherestr = new Element("DEF_WHERESTR");
			defaultwherestr.setText(form.getDefaultWhereStr());
			item.addContent(defaultwherestr);
			
			Element entityname = new Element("ENTITYNM");
			entityname.setText(form.getEntityName());
			item.addContent(entityname);
			
			Element gid = new Element("GID");
			gid.setText(form.getGid());
			item.addContent(gid);
			
			Element modenm = new Element("MODENM");
			modenm.setText(form.getModenm());
			item.addContent(modenm);
			
			Element comm = new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);
			
			Element wherestr = new Element("WHERESTR");
			wherestr.setText(form.getWherestr());
			item.addContent(wherestr);
			
			Element displaystr = new Element("DISPLAYSTR");
			displaystr.setText(form.getDisplaystr());
			item.addContent(displaystr);
			
			Element orderstr = new Element("ORDERSTR");
			orderstr.setText(form.getOrderstr());
			item.addContent(orderstr);
			
			Element templatemark = new Element("TEMPLATEMARK");
			templatemark.setText(form.getTemplatemark());
			item.addContent(templatemark);
			
			Element publicmark = new Element("PUBLICMARK");
			publicmark.setText(form.getPublicmark());
			item.addContent(publicmark);

			root.addContent(item);
		}
		
		// The root is attached only after every ITEM has been added to it.
		tempDoc.setRootElement(root);
		
		return tempDoc;
	}
	
	//验证传入的数据类型是否合法：以jdom document形式为数据类型构造对象时
	public void validate(Document jdom) throws MyShowXMLFormException{
		//先保留扩展接口...
	}
	
	//验证传入的数据类型是否合法：以w3c document形式为数据类型构造对象时	
	public void validate(org.w3c.dom.Document w3cDoc) throws MyShowXMLFormException{
		// Compiles the schema anew on each call and then validates the whole W3C tree against it.
		// Any failure, a missing resource included, becomes a MyShowXMLFormException with the
		// cause's message appended.
		try{
			// The schema is read as a resource from this class's package on each call.
			String schemaFile = "myshowSchema.xsd";
			
			// The W3C XML Schema language URI, the same value as
			// XMLConstants.W3C_XML_SCHEMA_NS_URI.
			String strLang = "http://www.w3.org/2001/XMLSchema"; 
			   
			// Create schemas,and select schema language
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			
			//Load schema file as InputStream
			Schema schema;
			// new MyShowXMLForm() is used only to reach the class object. Try-with-resources
			// closes the schema stream once newSchema has read it, including when newSchema
			// throws.
			try (InputStream isSchema = new MyShowXMLForm().getClass().getResourceAsStream(schemaFile)) {
				// getResourceAsStream returns null instead of throwing when the resource is
				// absent, so this throw turns that case into an exception that the outer catch
				// wraps.
				if (isSchema == null) {
					throw new FileNotFoundException(schemaFile);
				}
				//构造Schema对象,获得Schema对象
				StreamSource streamSource = new StreamSource(isSchema);
				// newSchema reads and compiles the whole XSD here.
				schema = factory.newSchema(streamSource);
			}
			
			//创建Validator，并进行验证
			Validator validator = schema.newValidator();
			
			//将W3C Document包装为DOMSource
			DOMSource source = new DOMSource(w3cDoc);
			
			//validate
			validator.validate(source);
		}catch(Exception e){
			throw new MyShowXMLFormException("验证失败:传入的XML文档,必须通过schema文件myshow.xsd的有效验证!\n" + e.getMessage());
		}
	}
	
	//验证传入的数据类型是否合法：以ArrayList形式为数据类型构造对象时
	public void validate(ArrayList tempAl) throws MyShowXMLFormException{
		// Only element types are checked. A null list makes size() throw a NullPointerException,
		// which is caught and reported with the same message.
		try{
			//逐个强制转换，以检查元素类型
			for(int i = 0; i < tempAl.size(); i++){
				// A ClassCastException here stops the loop at the first element that is not a
				// MyShowForm.
				MyShowForm form = (MyShowForm)tempAl.get(i);
			}
		}catch(Exception e){
			throw new MyShowXMLFormException("验证失败:传入的列表数据,只能包含MyShowForm!");
		}
	}
	
	//显示转换：w3cDocument->jDomDocument
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws MyShowXMLFormException{
		// Builds a new JDOM tree with a MYSHOW root, copying only the known field elements of each
		// ITEM and dropping all other content.
		Document tempDoc = new Document();
		
		Element root = new Element("MYSHOW");
				
		Element item = null;
		Node node = null;
		NodeList nodelist = null;
		
		//迭代并转换各个item
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		// getElementsByTagName returns ITEM elements at any depth, in document order, so every one
		// found becomes a root-level ITEM here. With three ITEMs, i runs from 0 to 2.
		for(int i = 0; i < itemList.getLength(); i++){
			item = new Element(ITEM);
			
			nodelist = itemList.item(i).getChildNodes();
			// Only direct children are scanned. Text, whitespace and comment nodes match none of
			// the names and are skipped. Matching children are copied in source order, and a
			// repeated name is copied each time it appears.
			for(int j = 0; j < nodelist.getLength(); j++){
				node = nodelist.item(j);
				
				// getNodeName returns the qualified name, so a prefixed element matches none of
				// these names. getTextContent joins the text of all descendants of the node.
				if(node.getNodeName().equals("OPERID")){
					Element operid = new Element("OPERID");
					operid.setText(node.getTextContent());
					item.addContent(operid);
				}
				if(node.getNodeName().equals("MYQRYID")){
					Element myqryid = new Element("MYQRYID");
					myqryid.setText(node.getTextContent());
					item.addContent(myqryid);
				}
				if(node.getNodeName().equals("HOLDID")){
					Element holdid = new Element("HOLDID");
					holdid.setText(node.getTextContent());
					item.addContent(holdid);
				}
				if(node.getNodeName().equals("DEFAULTMODE")){
					Element defaultmode = new Element("DEFAULTMODE");
					defaultmode.setText(node.getTextContent());
					item.addContent(defaultmode);
				}
				if(node.getNodeName().equals("USERNAME")){
					Element username = new Element("USERNAME");
					username.setText(node.getTextContent());
					item.addContent(username);
				}
				if(node.getNodeName().equals("GCD")){
					Element gcd = new Element("GCD");
					gcd.setText(node.getTextContent());
					item.addContent(gcd);
				}
				if(node.getNodeName().equals("GNM")){
					Element gnm = new Element("GNM");
					gnm.setText(node.getTextContent());
					item.addContent(gnm);
				}
				if(node.getNodeName().equals("DEF_ORDERSTR")){
					Element def_orderstr = new Element("DEF_ORDERSTR");
					def_orderstr.setText(node.getTextContent());
					item.addContent(def_orderstr);
				}
				if(node.getNodeName().equals("DEF_WHERESTR")){
					Element def_wherestr = new Element("DEF_WHERESTR");
					def_wherestr.setText(node.getTextContent());
					item.addContent(def_wherestr);
				}
				if(node.getNodeName().equals("ENTITYNM")){
					Element entitynm = new Element("ENTITYNM");
					entitynm.setText(node.getTextContent());
					item.addContent(entitynm);
				}
				if(node.getNodeName().equals("GID")){
					Element gid = new Element("GID");
					gid.setText(node.getTextContent());
					item.addContent(gid);
				}
				if(node.getNodeName().equals("MODENM")){
					Element modenm = new Element("MODENM");
					modenm.setText(node.getTextContent());
					item.addContent(modenm);
				}
				if(node.getNodeName().equals("COMM")){
					Element comm = new Element("COMM");
					comm.setText(node.getTextContent());
					item.addContent(comm);
				}
				if(node.getNodeName().equals("WHERESTR")){
					Element wherestr = new Element("WHERESTR");
					wherestr.setText(node.getTextContent());
					item.addContent(wherestr);
				}
				if(node.getNodeName().equals("DISPLAYSTR")){
					Element displaystr = new Element("DISPLAYSTR");
					displaystr.setText(node.getTextContent());
					item.addContent(displaystr);
				}
				if(node.getNodeName().equals("ORDERSTR")){
					Element orderstr = new Element("ORDERSTR");
					orderstr.setText(node.getTextContent());
					item.addContent(orderstr);
				}
				if(node.getNodeName().equals("TEMPLATEMARK")){
					Element templatemark = new Element("TEMPLATEMARK");
					templatemark.setText(node.getTextContent());
					item.addContent(templatemark);
				}
				if(node.getNodeName().equals("PUBLICMARK")){
					Element publicmark = new Element("PUBLICMARK");
					publicmark.setText(node.getTextContent());
					item.addContent(publicmark);
				}
			}
			// The item is appended even if none of its children matched, which leaves an empty
			// ITEM.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);

		return tempDoc;
	}
	
	//显示转换：jDomDocument->w3cDocument
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws MyShowXMLFormException{
		// Builds a new W3C document with one ITEM per JDOM ITEM and always writes all eighteen
		// fields in a fixed order. Any exception is rethrown as a MyShowXMLFormException that
		// carries only its message.
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;

		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		
		try{
			factory = DocumentBuilderFactory.newInstance();
			// A default factory is enough here because this method only creates nodes and parses
			// nothing.
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
	
			root = w3cDoc.createElement("MYSHOW");
	
			List items = tempDoc.getRootElement().getChildren(ITEM);
			
			Iterator iterator = items.iterator();
			while(iterator.hasNext()){
				Element item = (Element)iterator.next();
				
				w3cItem = w3cDoc.createElement(ITEM);
				
				org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERID")));
				w3cItem.appendChild(operid);
				
				org.w3c.dom.Element myqryid = w3cDoc.createElement("MYQRYID");
				myqryid.appendChild(w3cDoc.createTextNode(item.getChildText("MYQRYID")));
				w3cItem.appendChild(myqryid);
				
				org.w3c.dom.Element holdid = w3cDoc.createElement("HOLDID");
				holdid.appendChild(w3cDoc.createTextNode(item.getChildText("HOLDID")));
				w3cItem.appendChild(holdid);
				
				org.w3c.dom.Element defaultmode = w3cDoc.createElement("DEFAULTMODE");
				defaultmode.appendChild(w3cDoc.createTextNode(item.getChildText("DEFAULTMODE")));
				w3cItem.appendChild(defaultmode);
				
				org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
				w3cItem.appendChild(username);
				
				org.w3c.dom.Element gcd = w3cDoc.createElement("GCD");
				gcd.appendChild(w3cDoc.createTextNode(item.getChildText("GCD")));
				w3cItem.appendChild(gcd);
				
				org.w3c.dom.Element gnm = w3cDoc.createElement("GNM");
				gnm.appendChild(w3cDoc.createTextNode(item.getChildText("GNM")));
				w3cItem.appendChild(gnm);
				
				org.w3c.dom.Element def_orderstr = w3cDoc.createElement("DEF_ORDERSTR");
				def_orderstr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_ORDERSTR")));
				w3cItem.appendChild(def_orderstr);
				
				org.w3c.dom.Element def_wherestr = w3cDoc.createElement("DEF_WHERESTR");
				def_wherestr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_WHERESTR")));
				w3cItem.appendChild(def_wherestr);
				
				org.w3c.dom.Element entitynm = w3cDoc.createElement("ENTITYNM");
				entitynm.appendChild(w3cDoc.createTextNode(item.getChildText("ENTITYNM")));
				w3cItem.appendChild(entitynm);
				
				org.w3c.dom.Element gid = w3cDoc.createElement("GID");
				gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
				w3cItem.appendChild(gid);
				
				org.w3c.dom.Element modenm = w3cDoc.createElement("MODENM");
				modenm.appendChild(w3cDoc.createTextNode(item.getChildText("MODENM")));
				w3cItem.appendChild(modenm);
				
				org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
				comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
				w3cItem.appendChild(comm);
				
				org.w3c.dom.Element wherestr = w3cDoc.createElement("WHERESTR");
				wherestr.appendChild(w3cDoc.createTextNode(item.getChildText("WHERESTR")));
				w3cItem.appendChild(wherestr);
				
				org.w3c.dom.Element displaystr = w3cDoc.createElement("DISPLAYSTR");
				displaystr.appendChild(w3cDoc.createTextNode(item.getChildText("DISPLAYSTR")));
				w3cItem.appendChild(displaystr);
				
				org.w3c.dom.Element orderstr = w3cDoc.createElement("ORDERSTR");
				orderstr.appendChild(w3cDoc.createTextNode(item.getChildText("ORDERSTR")));
				w3cItem.appendChild(orderstr);
				
				org.w3c.dom.Element templatemark = w3cDoc.createElement("TEMPLATEMARK");
				templatemark.appendChild(w3cDoc.createTextNode(item.getChildText("TEMPLATEMARK")));
				w3cItem.appendChild(templatemark);
				
				org.w3c.dom.Element publicmark = w3cDoc.createElement("PUBLICMARK");
				publicmark.appendChild(w3cDoc.createTextNode(item.getChildText("PUBLICMARK")));
				w3cItem.appendChild(publicmark);
				
				root.appendChild(w3cItem);
			}
			// The root is attached to the document only after all items have been built under it.
			w3cDoc.appendChild(root);
		}catch(Exception e){
			throw new MyShowXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}

	/**
	 * Returns the live tree, not a copy. Changes made through it show in the getters at once, but
	 * al keeps its old content until toArrayList or a setter runs.
	 */
	public Document toJDOM() {
		return doc;
	}
	
}
