/*
 * Holds a list of display schemes as a JDOM tree whose SHOWMODE root has one ITEM element per
 * scheme, each with up to 14 named text children, and converts it to and from a list of
 * ShowModeForm beans and a W3C DOM document. Each non-empty constructor checks its input with the
 * matching validate overload and turns it into the tree held in doc, which every getter, setter
 * and output method reads. W3C input, passed in or parsed from a stream, must pass the bundled XML
 * Schema before it is copied field by field into a fresh tree. Indexed setters write into doc and
 * then rebuild the cached bean list so both views agree.
 */
package org.solvelor.application.console.showmode.bean;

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
 * 处理显示方案的xml文档.做转换和验证.
 * 验证采用xml schema标准进行验证.
 * 获得xml文档的方法有toArrayList()和toXML()方法和toString(),toJDOM()
 */
public class ShowModeXMLForm {
	//私有变量
	private ArrayList al = null;
	/**
	 * The tree all reads and writes go through; the al field above is only a copy of it as
	 * ShowModeForm beans, rebuilt by toArrayList and by each setter, and it stays null after the
	 * JDOM, W3C and stream constructors until one of those runs.
	 */
	private Document doc = null;
	//常量
    private static final String ITEM = "ITEM";

    //构造函数
    public ShowModeXMLForm(){
    	// Starts with an empty list and a SHOWMODE root with no items, so getSize returns 0 and
    	// every indexed getter returns the empty string.
    	al = new ArrayList();
    	doc = new Document(new Element("SHOWMODE"));
    }
    /**
     * 构造函数，可以传入xml文档
     * @param Document jdom
     */
    public ShowModeXMLForm(Document jdom) throws ShowModeXMLFormException{
    	// This overload checks nothing, so the document is kept as given, with whatever root and
    	// children it has, and al is left null.
    	validate(jdom);
    	doc = jdom;
    }

    /**
     * 构造函数，可以传入列表对象
     * @param ArrayList al
     */
    public ShowModeXMLForm(ArrayList al) throws ShowModeXMLFormException{
    	// Fails before any field is set if an element of the list is not a ShowModeForm.
    	validate(al);
    	// The caller's list object itself becomes al, and the tree built from it becomes the
    	// source for all later reads.
    	this.al = al;
    	this.doc = altoXML(al);
    }

    /**
     * 构造函数，可以传入xml文档(org.w3c.dom)格式的
     * @param org.w3c.dom.Document
     */
    public ShowModeXMLForm(org.w3c.dom.Document w3cDoc) throws ShowModeXMLFormException{
    	// Schema validation runs on the W3C document first; only the recognised child names of
    	// each ITEM survive the copy into the JDOM tree.
    	validate(w3cDoc);
    	doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * 构造函数，可以传入xml文档的输入流
     * @param InputStream
     */
    public ShowModeXMLForm(InputStream inputStream) throws ShowModeXMLFormException{
    	try{
    	    DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
    	    // Namespace awareness is needed for the schema validator to match elements against the
    	    // schema's namespace rules.
    	    domfac.setNamespaceAware(true);
    	    // 不解析外部实体
    	    domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	    domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	    // Also skips loading any external DTD named in a DOCTYPE, so parsing reads only the
    	    // given stream.
    	    domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    	    domfac.setExpandEntityReferences(false);
    	    DocumentBuilder dombuilder = domfac.newDocumentBuilder();
    	    org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// Parse, schema and copy errors all reach the catch below.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
    	}catch(Exception e){
    		// Every failure is wrapped again, including a ShowModeXMLFormException already thrown
    		// by validate, so its message ends up after this prefix.
    		throw new ShowModeXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
    	}
    }

    /**
     * 返回数组
     * @return 数组
     */
    public ArrayList toArrayList(){
    	// Rebuilds the list from doc on each call, so edits made through toJDOM show up here; the
    	// returned list is the same object now stored in al.
    	al = XMLToAl(doc);
        return al;
    }
    /**
     * 返回xml
     * @return org.w3c.dom.Document
     */
    public org.w3c.dom.Document toXML(){
    	org.w3c.dom.Document w3cDoc = null;
    	try{
    		w3cDoc = jDomDocToW3cDoc(doc);
    	}catch(Exception e){
    		// A conversion failure is only printed, and the method then returns null instead of
    		// throwing.
    		e.printStackTrace();
    	}
        return w3cDoc;
    }
    @Override
    public String toString(){
        String content = "";
        try{
            // Indents each level by five spaces with each element on its own line; GBK is written
            // as the encoding in the XML declaration of the returned string.
            XMLOutputter outputter = new XMLOutputter("     ",true);
            outputter.setEncoding("GBK");
            content = outputter.outputString(doc);
        }catch(Exception e){
            // On error the empty string set above is returned.
            e.printStackTrace();
        }
      return content;
    }

    public int getSize(){
        // Counts only direct ITEM children of the root, which is the index range every indexed
        // getter and setter checks against.
        return doc.getRootElement().getChildren(ITEM).size();
    }
    
    public String getMyqryid(int index){
        String field ="";
        // An index outside 0..getSize()-1 gives the empty string; with 2 items, index 2 or -1
        // returns "". An item with no MYQRYID child gives null, since getChildText returns null
        // for an absent element.
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("MYQRYID");
        }
        return field;
    }
    
    public void setMyqryid(int index,String value){
        // An out-of-range index is ignored without error. The item must already contain a MYQRYID
        // child: getChild returns null rather than creating one.
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("MYQRYID").setText(value);
            // The whole bean list is rebuilt after the write so al matches doc.
            al = XMLToAl(doc);
        }
    }
    
    public String getModenm(int index){
        String field ="";
        // Same range rule as getMyqryid: "" outside the range, null if the item lacks MODENM.
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("MODENM");
        }
        return field;
    }
    
    public void setModenm(int index,String value){
        // Same as setMyqryid: silent on a bad index, requires an existing MODENM child, then
        // refreshes al.
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("MODENM").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getDefaultmode(int index){
        String field ="";
        // "" for a bad index, null if the item has no DEFAULTMODE child.
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("DEFAULTMODE");
        }
        return field;
    }
    
    public void setDefaultmode(int index,String value){
        // Requires the DEFAULTMODE child to exist; the list is rebuilt afterwards.
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DEFAULTMODE").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getComm(int index){
        String field ="";
        // Same bounds and null rule as the other getters, for COMM.
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("COMM");
        }
        return field;
    }
    
    public void setComm(int index,String value){
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("COMM").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getWherestr(int index){
        String field ="";
        // WHERESTR is returned as plain text; nothing here parses or checks it.
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("WHERESTR");
        }
        return field;
    }
    
    public void setWherestr(int index,String value){
        // Stores the text as given; the item must already have a WHERESTR child.
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("WHERESTR").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getDisplaystr(int index){
        String field ="";
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	// Same bounds and null rule as the other getters, for DISPLAYSTR.
        	field = item.getChildText("DISPLAYSTR");
        }
        return field;
    }
    
    public void setDisplaystr(int index,String value){
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DISPLAYSTR").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getOrderstr(int index){
        String field ="";
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	// Same bounds and null rule, for ORDERSTR.
        	field = item.getChildText("ORDERSTR");
        }
        return field;
    }
    
    public void setOrderstr(int index,String value){ 
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ORDERSTR").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getGid(int index){
        String field ="";
        // Same bounds and null rule, for GID.
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("GID");
        }
        return field;
    }
    
    public void setGid(int index,String value){
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("GID").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getTemplatemark(int index){
        String field ="";
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("TEMPLATEMARK");
        }
        return field;
    }
    
    public void setTemplatemark(int index,String value){
        // Requires an existing TEMPLATEMARK child; any string is accepted.
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("TEMPLATEMARK").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getPublicmark(int index){
        String field ="";
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("PUBLICMARK");
        }
        return field;
    }
    
    public void setPublicmark(int index,String value){
        // Requires an existing PUBLICMARK child; any string is accepted.
        if (index >=0 && index < getSize()){ 
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("PUBLICMARK").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getCrterid(int index){
        String field ="";
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("CRTERID");
        }
        return field;
    }
    
    public void setCrterid(int index,String value){
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CRTERID").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getCrttime(int index){
        String field ="";
        // The time is read back as stored text; no date parsing happens here.
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("CRTTIME");
        }
        return field;
    }
    
    public void setCrttime(int index,String value){
        // Stores the text as given, with no format check.
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CRTTIME").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getFrommyqryid(int index){
        String field ="";
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	field = item.getChildText("FROMMYQRYID");
        }
        return field;
    }
    
    public void setFrommyqryid(int index,String value){
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FROMMYQRYID").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    public String getGridName(int index){
        String field ="";
        if (index >=0 && index < getSize()){
        	Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
        	// The grid name lives under the element name GNM, the same name the converters read
        	// and write.
        	field = item.getChildText("GNM");
        }
        return field;
    }
    
    public void setGridName(int index,String value){
        if (index >=0 && index < getSize()){
        	((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("GNM").setText(value);
            // Requires an existing GNM child, then refreshes al.
            al = XMLToAl(doc);
        }
    }
    /**
     *把xml文档格式转换成ShowModeForm列表
     */
    private ArrayList XMLToAl(Document tempDoc){
        // Builds new beans on each call; the list already in al is not reused.
        ArrayList tempAl = new ArrayList();
        // Only direct ITEM children are read, in document order, so list index i is the same item
        // as index i of the indexed accessors.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator it = items.iterator();
        while (it.hasNext()){
            Element item = (Element)it.next();
            ShowModeForm form = new ShowModeForm();
            // A missing child leaves the bean field null, since getChildText returns null for an
            // absent element; a repeated child contributes only its first occurrence.
            form.setMyqryid(item.getChildText("MYQRYID"));
            form.setModenm(item.getChildText("MODENM"));
            form.setDefaultmode(item.getChildText("DEFAULTMODE"));
            form.setComm(item.getChildText("COMM"));
            form.setWherestr(item.getChildText("WHERESTR"));
            form.setDisplaystr(item.getChildText("DISPLAYSTR"));
            form.setOrderstr(item.getChildText("ORDERSTR"));
            form.setGid(item.getChildText("GID"));
            form.setTemplatemark(item.getChildText("TEMPLATEMARK"));
            form.setPublicmark(item.getChildText("PUBLICMARK"));
            form.setCrterid(item.getChildText("CRTERID"));
            form.setCrttime(item.getChildText("CRTTIME"));
            form.setFrommyqryid(item.getChildText("FROMMYQRYID"));
            form.setGridName(item.getChildText("GNM"));
            tempAl.add(form);
        }
        return tempAl;
    }
    /**
     * 把ArrayList转换成xml文档格式,这里只存放ShowModeForm对象
     */
    private Document altoXML(ArrayList tempAl){
        // Each bean becomes one ITEM with all 14 children in a fixed order, the same order
        // jDomDocToW3cDoc writes.
        Document tempDoc = new Document();
        Element root = new Element("SHOWMODE");
        for (int i = 0;i< tempAl.size();i++){
            Element item = new Element(ITEM);
            // The cast relies on validate(ArrayList) having already run on this list in the
            // constructor.
            ShowModeForm form = (ShowModeForm)tempAl.get(i);
            Element myqryid = new Element("MYQRYID");
            myqryid.setText(form.getMyqryid());
            item.addContent(myqryid);
            Element modenm = new Element("MODENM");
            modenm.setText(form.getModenm());
            item.addContent(modenm);
            Element defaultmode = new Element("DEFAULTMODE");
            defaultmode.setText(form.getDefaultmode());
            item.addContent(defaultmode);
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
            Element gid = new Element("GID");
            gid.setText(form.getGid());
            item.addContent(gid);
            Element templatemark = new Element("TEMPLATEMARK");
            templatemark.setText(form.getTemplatemark());
            item.addContent(templatemark);
            Element publicmark = new Element("PUBLICMARK");
            publicmark.setText(form.getPublicmark());
            item.addContent(publicmark);
            Element crterid = new Element("CRTERID");
            crterid.setText(form.getCrterid());
            item.addContent(crterid);
            Element crttime = new Element("CRTTIME");
            crttime.setText(form.getCrttime());
            item.addContent(crttime);
            Element frommyqryid = new Element("FROMMYQRYID");
            frommyqryid.setText(form.getFrommyqryid());
            item.addContent(frommyqryid);
            Element gridname = new Element("GNM");
            gridname.setText(form.getGridName());
            item.addContent(gridname);
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }
    /**
     * 用schema验证W3C格式的xml文档.这里面用到JAXP.
     * 使用的schema文件是本类所在目录下的showmodeSchema.xsd
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws ShowModeXMLFormException{
    	try{
    		// The schema is read as the resource showmodeSchema.xsd from this class's package. The
    		// schema is compiled again on every call.
            String  schemaFile = "showmodeSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // A throwaway instance from the empty constructor only serves to reach the class for
            // the resource lookup.
            InputStream isSchema = new ShowModeXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                // A missing schema resource becomes a FileNotFoundException, which the catch turns
                // into ShowModeXMLFormException like any validation failure.
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // The stream is closed once compiling ends, whether or not it succeeded.
                isSchema.close();
            }
            Validator validator = schema.newValidator();

            DOMSource source = new DOMSource(w3cDoc);
    		// Throws on a schema error in the document; returning normally means it passed.
    		validator.validate(source);
    	}catch(Exception e){
    		throw new ShowModeXMLFormException("验证失败:传入的XML文档,必须通过schema文件showmode.xsd的有效验证!\n"+e.getMessage());
    	}
    }
    /**
     * jdom文档不做验证
     */
    public void validate(Document jdom) throws ShowModeXMLFormException{

    }
    /**
     * 验证arraylist列表
     */
    public void validate(ArrayList tempAl) throws ShowModeXMLFormException{
        try{
        	for (int i = 0;i< tempAl.size();i++){
                // The cast is the whole check: an element of another type throws
                // ClassCastException, while a null element passes.
                ShowModeForm form = (ShowModeForm)tempAl.get(i);
			}
		}catch(Exception e){
			// A null list also lands here, through NullPointerException, with the same message.
			throw new ShowModeXMLFormException("验证失败:传入的列表数据,只能包含ShowModeForm!");
		}
    }

    /**
     * 把W3C格式的文档转换成jdom文档.
     * @param w3cDocument
     * @return jdom文档
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ShowModeXMLFormException{
        Document tempDoc = new Document();
        Element root = new Element("SHOWMODE");
       	// getElementsByTagName searches the whole document in document order, so ITEM elements
       	// nested anywhere, not only under the root, are copied, and the new root is always
       	// SHOWMODE whatever the source root was called.
       	NodeList itemList = w3cDocument.getElementsByTagName(ITEM);

        for (int i = 0;i<itemList.getLength();i++){
        	Element item = new Element(ITEM);
			// Child nodes include text and whitespace nodes; these, and elements with unknown
			// names, match none of the tests below and are dropped.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j =0;j<nodelist.getLength();j++){
				Node node = nodelist.item(j);
				// Names are compared as written, including any namespace prefix. getTextContent
				// joins the text of the element and all its descendants. A child repeated in the
				// source is copied each time, keeping source order.
				if (node.getNodeName().equals("MYQRYID")){
		            Element myqryid = new Element("MYQRYID");
		            myqryid.setText(node.getTextContent());
		            item.addContent(myqryid);
				}
				if (node.getNodeName().equals("MODENM")){
					Element modenm = new Element("MODENM");
					modenm.setText(node.getTextContent());
					item.addContent(modenm);
	            }
				if (node.getNodeName().equals("DEFAULTMODE")){
					Element defaultmode = new Element("DEFAULTMODE");
					defaultmode.setText(node.getTextContent());
					item.addContent(defaultmode);
	            }
				if (node.getNodeName().equals("COMM")){
					Element comm = new Element("COMM");
					comm.setText(node.getTextContent());
					item.addContent(comm);
	            }
				if (node.getNodeName().equals("WHERESTR")){
					Element wherestr = new Element("WHERESTR");
					wherestr.setText(node.getTextContent());
					item.addContent(wherestr);
	            }
				if (node.getNodeName().equals("DISPLAYSTR")){
					Element displaystr = new Element("DISPLAYSTR");
					displaystr.setText(node.getTextContent());
					item.addContent(displaystr);
	            }
				if (node.getNodeName().equals("ORDERSTR")){
					Element orderstr = new Element("ORDERSTR");
					orderstr.setText(node.getTextContent());
					item.addContent(orderstr);
	            }
				if (node.getNodeName().equals("GID")){
					Element gid = new Element("GID");
					gid.setText(node.getTextContent());
					item.addContent(gid);
	            }
				if (node.getNodeName().equals("TEMPLATEMARK")){
					Element templatemark = new Element("TEMPLATEMARK");
					templatemark.setText(node.getTextContent());
					item.addContent(templatemark);
	            }
				if (node.getNodeName().equals("PUBLICMARK")){
					Element publicmark = new Element("PUBLICMARK");
					publicmark.setText(node.getTextContent());
					item.addContent(publicmark);
	            }
				if (node.getNodeName().equals("CRTERID")){
					Element crterid = new Element("CRTERID");
					crterid.setText(node.getTextContent());
					item.addContent(crterid);
	            }
				if (node.getNodeName().equals("CRTTIME")){
					Element crttime = new Element("CRTTIME");
					crttime.setText(node.getTextContent());
					item.addContent(crttime);
	            }
				if (node.getNodeName().equals("FROMMYQRYID")){
					Element frommyqryid = new Element("FROMMYQRYID");
					frommyqryid.setText(node.getTextContent());
					item.addContent(frommyqryid);
	            }
				if (node.getNodeName().equals("GNM")){
					Element gnm = new Element("GNM");
					gnm.setText(node.getTextContent());
					item.addContent(gnm);
	            }
        	}

            // An ITEM with no recognised children is still added, empty, so the item count equals
            // the number of ITEM elements found.
            root.addContent(item);
        }

        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 把jdom文档转换成W3C格式的.
     * @param tempDoc
     * @return W3C格式的文档
     * @throws ShowModeXMLFormException
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ShowModeXMLFormException{
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder  builder = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			// A default factory is enough here since this builder only creates a document and
			// parses nothing.
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
	        root = w3cDoc.createElement("SHOWMODE");
	        // Direct ITEM children only, the same set getSize counts.
	        List items = tempDoc.getRootElement().getChildren(ITEM);
	        Iterator it = items.iterator();
	        while (it.hasNext()){
	            Element item = (Element)it.next();
	            // All 14 child elements are written for every item in fixed order, whatever order
	            // or subset the JDOM item has; a repeated child in JDOM yields only its first
	            // value, via getChildText.
	            w3cItem = w3cDoc.createElement(ITEM);
	            org.w3c.dom.Element myqryid = w3cDoc.createElement("MYQRYID");
	            myqryid.appendChild(w3cDoc.createTextNode(item.getChildText("MYQRYID")));
	            w3cItem.appendChild(myqryid);
	            org.w3c.dom.Element modenm = w3cDoc.createElement("MODENM");
	            modenm.appendChild(w3cDoc.createTextNode(item.getChildText("MODENM")));
	            w3cItem.appendChild(modenm);
	            org.w3c.dom.Element defaultmode = w3cDoc.createElement("DEFAULTMODE");
	            defaultmode.appendChild(w3cDoc.createTextNode(item.getChildText("DEFAULTMODE")));
	            w3cItem.appendChild(defaultmode);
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
	            org.w3c.dom.Element gid = w3cDoc.createElement("GID");
	            gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
	            w3cItem.appendChild(gid);
	            org.w3c.dom.Element templatemark = w3cDoc.createElement("TEMPLATEMARK");
	            templatemark.appendChild(w3cDoc.createTextNode(item.getChildText("TEMPLATEMARK")));
	            w3cItem.appendChild(templatemark);
	            org.w3c.dom.Element publicmark = w3cDoc.createElement("PUBLICMARK");
	            publicmark.appendChild(w3cDoc.createTextNode(item.getChildText("PUBLICMARK")));
	            w3cItem.appendChild(publicmark);
	            org.w3c.dom.Element crterid = w3cDoc.createElement("CRTERID");
	            crterid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTERID")));
	            w3cItem.appendChild(crterid);
	            org.w3c.dom.Element crttime = w3cDoc.createElement("CRTTIME");
	            crttime.appendChild(w3cDoc.createTextNode(item.getChildText("CRTTIME")));
	            w3cItem.appendChild(crttime);
	            org.w3c.dom.Element frommyqryid = w3cDoc.createElement("FROMMYQRYID");
	            frommyqryid.appendChild(w3cDoc.createTextNode(item.getChildText("FROMMYQRYID")));
	            w3cItem.appendChild(frommyqryid);
	            org.w3c.dom.Element gnm = w3cDoc.createElement("GNM");
	            gnm.appendChild(w3cDoc.createTextNode(item.getChildText("GNM")));
	            w3cItem.appendChild(gnm);

	            root.appendChild(w3cItem);
	        }
	        // The root is attached to the document only after all items are added.
	        w3cDoc.appendChild(root);
	        return w3cDoc;
		} catch (Exception e) {
			// Builder and DOM errors are wrapped with only their message; toXML catches this and
			// returns null.
			throw new ShowModeXMLFormException(e.getMessage());
		}
    }
    
	/**
	 * Returns the live tree, not a copy: edits made on it change what the getters and toString
	 * see, but al is refreshed only by toArrayList or a setter.
	 */
	public Document toJDOM() {
		return doc;
	}
}
