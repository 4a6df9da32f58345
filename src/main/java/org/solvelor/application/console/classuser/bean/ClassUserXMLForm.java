/*
 * Holds class-user records as a JDOM tree whose CLASSUSER root has ITEM children, each with a
 * fixed set of eleven tagged fields, and converts them to and from a list of ClassUserForm
 * objects, a W3C DOM document and an indented XML string. Every constructor builds the tree held
 * in doc, and every getter, setter, getSize and converter then reads it. The al list is rebuilt
 * from doc by toArrayList and after each in-range setter call. Stream and W3C input must pass
 * validation against a schema file loaded from the classpath, and list input may hold only
 * ClassUserForm objects. Indexed accessors address the n-th ITEM child of the root and do nothing
 * useful outside 0..getSize()-1.
 */
package org.solvelor.application.console.classuser.bean;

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
 *<p>Title: ClassUserXMLForm</p>
 *<p>Description: 类-用户定义的vo.</p>
 */
public class ClassUserXMLForm {
    
    // ArrayList type
    private ArrayList al = null;
    // JDOM type
    private Document doc = null;
    /**
     * Tag name of one record; getSize, the indexed accessors and all converters select records by
     * this name only, so children with any other name are never counted or copied.
     */
    private static final String ITEM = "ITEM";
    
    /**
     * 构造函数
     */
    public ClassUserXMLForm() {
        // This is also built inside validate just to locate the class. The new Document has an empty
        // CLASSUSER root.
        this.al = new ArrayList();
        // With no ITEM children, getSize() returns 0, each indexed getter returns "" and each
        // setter does nothing.
        this.doc = new Document(new Element("CLASSUSER"));
    }
    
    /**
     * 构造函数 
     * 对参数进行验证  不合法抛出异常
     * @param jdom Document
     */
    public ClassUserXMLForm(Document jdom) throws ClassUserXMLFormException {
        // 执行校验
        validate(jdom);
        // The caller's tree is stored as is, not copied, so setters here and edits made by the
        // caller act on the same object; al is not built here and stays null until toArrayList or
        // a setter fills it.
        this.doc = jdom;
    }
    
    /**
     * @param al ArrayList
     */
    public ClassUserXMLForm(ArrayList al) throws ClassUserXMLFormException {
        // 执行校验
        validate(al);
        // The caller's own list is kept; the first in-range setter replaces al with a freshly
        // built list, after which the caller's list no longer follows this object.
        this.al = al;
        // The tree is built after the type check, so altoXML can cast every element; it gets
        // exactly one ITEM per list element, in list order.
        this.doc = altoXML(al);
    }
    
    /**
     * 如果参数为合法的Document对象 则存入,否则抛出异常.
     * @param w3cDoc org.w3c.dom.Document
     */
    public ClassUserXMLForm(org.w3c.dom.Document w3cDoc)
            throws ClassUserXMLFormException {
        // 校验参数不合法则出错
        validate(w3cDoc);
        // Conversion runs only after validation passes; the new tree copies the ITEM records
        // rather than wrapping w3cDoc, so later changes here never reach the caller's DOM.
        this.doc = w3cDocToJDomDoc(w3cDoc);
    }
    
    /**
     * 如果参数为合法的字节流对象 则存入,否则抛出异常.
     * @param inputStream InputStream
     */
    public ClassUserXMLForm(InputStream inputStream)
            throws ClassUserXMLFormException {
        DocumentBuilderFactory domfac = null;
        DocumentBuilder dombuilder = null;
        org.w3c.dom.Document w3cDoc = null;
        // 将字节流转化成w3cType
        try {
            domfac = DocumentBuilderFactory.newInstance();
            // Set before newDocumentBuilder, because a factory applies its settings only to
            // builders made afterwards; with the feature below, any DOCTYPE in the input makes
            // parse throw.
            domfac.setNamespaceAware(true);
            // 禁止DOCTYPE声明,防止外部实体注入
            domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dombuilder = domfac.newDocumentBuilder();
            // Malformed XML, a DOCTYPE or a read failure throws here and ends in the catch below
            // without reaching validation.
            w3cDoc = dombuilder.parse(inputStream);
            // 校验
            validate(w3cDoc);
            // Reached only when validate returns normally, so doc is never set from input that
            // failed the schema.
            this.doc = w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) {
            // Parser setup, parse and validation failures all end as one exception; for a schema
            // failure the cause's message already carries validate's own prefix, so both texts
            // appear.
            throw new ClassUserXMLFormException(
                    "验证失败:请传入合法的XML文档!\n" +
                    e.getMessage());
        }
    }
    
    /**
     * Rebuilds the list from doc on each call, so it shows all setter changes; the returned list
     * is new each time and editing it does not change doc.
     */
    public ArrayList toArrayList() {
        al = XMLToAl(this.doc);
        return al;
    }
    
    /**
     * Returns a new DOM built from doc; if conversion fails the stack trace is printed and null is
     * returned, so callers must allow for null.
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(this.doc);
        } catch (Exception e) {
            e.printStackTrace(); 
        }
        return w3cDoc;
    }
    
    /**
     * 转化成XML字符串.
     * @return String
     */
    public String toString() {
        // Stays "" when output fails, so an empty result means failure, not an empty tree; an
        // empty tree still yields a declaration and a root element.
        String content = "";
        try {
            // Indents nested elements by five spaces with new lines on; the encoding set next is
            // the one named in the XML declaration of the returned text.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            outputter.setEncoding("GBK");
            content = outputter.outputString(this.doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }
    
    /**
     * @return int list size
     */
    public int getSize() {
        // Counts only direct ITEM children of the root; this number is the exclusive upper bound
        // that every indexed accessor checks.
        return this.doc.getRootElement().getChildren(ITEM).size();
    }

    public String getClassdtlid(int index) {
        String field = "";
        // With 3 items, index 2 reads the third item while 3 or -1 return ""; an in-range ITEM
        // without a CLASSDTLID child gives null, since getChildText returns null for a missing
        // child.
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("CLASSDTLID");
        } 
        return field;
    }
    
    public void setClassdtlid(int index, String value) {
        // Out-of-range indexes are ignored silently; in range, the ITEM must already have the
        // target child, because getChild returns null when it is absent.
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("CLASSDTLID").setText(value);
            // Keeps al matching doc after each change; the whole list is rebuilt, so each call
            // costs time in proportion to the number of items.
            this.al = XMLToAl(this.doc);
        } 
    }

    /**
     * The user id is stored under the OPERID tag, not a tag of the same name.
     */
    public String getUserId(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("OPERID");
        } 
        return field;
    }
    
    public void setUserId(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("OPERID").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    public String getKindsource(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("KINDSOURCE");
        } 
        return field;
    }
    
    public void setKindsource(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("KINDSOURCE").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    /**
     * The user name is stored under LOGIN_NAME, while the USERNAME tag holds the real name read by
     * getRealName.
     */
    public String getUserName(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("LOGIN_NAME");
        } 
        return field;
    }
    
    public void setUserName(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("LOGIN_NAME").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    /**
     * Reads USERNAME; pairing it with getUserName instead would swap the two names in every
     * record.
     */
    public String getRealName(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("USERNAME");
        } 
        return field;
    }
    
    public void setRealName(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("USERNAME").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    /**
     * Values are returned as stored text; no number parsing happens here, so sorting by this field
     * must convert it first.
     */
    public String getUsersortseq(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("USERSORTSEQ");
        } 
        return field;
    }
    
    public void setUsersortseq(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("USERSORTSEQ").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    public String getClassdtlname(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("CLASSDTLNAME");
        } 
        return field;
    }
    
    public void setClassdtlname(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("CLASSDTLNAME").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    public String getClasssortseq(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("CLASSSORTSEQ");
        } 
        return field;
    }
    
    public void setClasssortseq(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("CLASSSORTSEQ").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    /**
     * This accessor pair and the two below share the pattern of the first pair: "" or no-op out of
     * range, null or a missing child in range.
     */
    public String getOperclassnm(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("OPERCLASSNM");
        } 
        return field;
    }
    
    public void setOperclassnm(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("OPERCLASSNM").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    public String getOperclasscd(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("OPERCLASSCD");
        } 
        return field;
    }
    
    public void setOperclasscd(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("OPERCLASSCD").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    /**
     * Last of the eleven field pairs; any new field must be added here, in XMLToAl, altoXML,
     * w3cDocToJDomDoc and jDomDocToW3cDoc, and the schema must allow it, or stream and DOM input
     * will fail validation.
     */
    public String getOperclassid(int index) {
        String field = "";
        if ((index>=0) && (index<this.getSize())) {
            Element item = 
                (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field =  item.getChildText("OPERCLASSID");
        } 
        return field;
    }
    
    public void setOperclassid(int index, String value) {
        if ((index>=0) && (index<this.getSize())) {
            ((Element)this.doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("OPERCLASSID").setText(value);
            this.al = XMLToAl(this.doc);
        } 
    }

    /**
     * 根据传入参数Document对象 返回一个ArrayList.
     *
     * @param tempDoc Document
     * @return ArrayList
     */
    private ArrayList XMLToAl(Document tempDoc) {
        // Produces one ClassUserForm per direct ITEM child, in document order; an ITEM with no
        // children still yields a form whose fields are all null.
        ArrayList tempAl = new ArrayList();
        // 取得Root TAG下面所有数据
        List items = tempDoc.getRootElement().getChildren(ITEM);
        // 取得List中所有元素
        Iterator iterator = items.iterator();
        // 遍历所有元素
        while (iterator.hasNext()) {
            // 将每一个元素转化为Element对象
            Element item = (Element) iterator.next();
            // 对临时的业务VO赋值
            ClassUserForm form = new ClassUserForm();
            // This tag-to-property mapping must match altoXML and the indexed accessors: OPERID
            // goes to userId, LOGIN_NAME to userName and USERNAME to realName.
            form.setClassdtlid(item.getChildText("CLASSDTLID"));
            form.setUserId(item.getChildText("OPERID"));
            form.setKindsource(item.getChildText("KINDSOURCE"));
            form.setUserName(item.getChildText("LOGIN_NAME"));
            form.setRealName(item.getChildText("USERNAME"));
            form.setUsersortseq(item.getChildText("USERSORTSEQ"));
            form.setClassdtlname(item.getChildText("CLASSDTLNAME"));
            form.setClasssortseq(item.getChildText("CLASSSORTSEQ"));
            form.setOperclassnm(item.getChildText("OPERCLASSNM"));
            form.setOperclasscd(item.getChildText("OPERCLASSCD"));
            form.setOperclassid(item.getChildText("OPERCLASSID"));
            // 将对象存入List
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * 根据传入ArrayList参数 转化成Document对象.
     *
     * @param tempAl ArrayList
     * @return Document
     */
    private Document altoXML(ArrayList tempAl) {
        // 声明临时Document对象
        Document tempDoc = new Document();
        // 声明临时根节点Element对象
        Element root = new Element("CLASSUSER");

        // 循环出所有VO 封装成Document
        for (int i = 0; i < tempAl.size(); i++) {
            // Each ITEM always gets all eleven children in this fixed order, whatever the form's
            // values are.
            Element item = new Element(ITEM);
            ClassUserForm form = (ClassUserForm) tempAl.get(i);

            Element classdtlid = new Element("CLASSDTLID");
            classdtlid.setText(form.getClassdtlid());
            item.addContent(classdtlid);
    
            Element userid = new Element("OPERID");
            userid.setText(form.getUserId());
            item.addContent(userid);
    
            Element kindsource = new Element("KINDSOURCE");
            kindsource.setText(form.getKindsource());
            item.addContent(kindsource);
    
            Element username = new Element("LOGIN_NAME");
            username.setText(form.getUserName());
            item.addContent(username);
    
            Element realname = new Element("USERNAME");
            realname.setText(form.getRealName());
            item.addContent(realname);
    
            Element usersortseq = new Element("USERSORTSEQ");
            usersortseq.setText(form.getUsersortseq());
            item.addContent(usersortseq);
    
            Element classdtlname = new Element("CLASSDTLNAME");
            classdtlname.setText(form.getClassdtlname());
            item.addContent(classdtlname);
    
            Element classsortseq = new Element("CLASSSORTSEQ");
            classsortseq.setText(form.getClasssortseq());
            item.addContent(classsortseq);
    
            Element operclassnm = new Element("OPERCLASSNM");
            operclassnm.setText(form.getOperclassnm());
            item.addContent(operclassnm);
    
            Element operclasscd = new Element("OPERCLASSCD");
            operclasscd.setText(form.getOperclasscd());
            item.addContent(operclasscd);
    
            Element operclassid = new Element("OPERCLASSID");
            operclassid.setText(form.getOperclassid());
            item.addContent(operclassid);
    
            // Items are appended in list order, so index i in the accessors refers to
            // tempAl.get(i).
            root.addContent(item);
        }
        // 为根节点赋新值
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 验证w3cdocument.
     * 通过schema进行验证.
     *
     * @param w3cDoc org.w3c.dom.Document
     * @throws ClassUserXMLFormException
     */
    public void validate(org.w3c.dom.Document w3cDoc)
        throws ClassUserXMLFormException {
        // The schema is located and compiled again on each call; nothing is cached between
        // validations.
        try {
            // 定义schema的文件物理路径
            // 定义schema文件
            String schemaFile = "classuserSchema.xsd";
            // 定义约束语言
            String strLang = "http://www.w3.org/2001/XMLSchema";
    
            // 进行校验
            SchemaFactory factory =
                SchemaFactory.newInstance(strLang);
            // A relative resource name resolves against this class's package, so the .xsd must sit
            // in the same package directory on the classpath.
            InputStream isSchema = new ClassUserXMLForm().getClass().getResourceAsStream(schemaFile);
            // A missing resource becomes FileNotFoundException carrying the file name, which the
            // catch below turns into the validation exception.
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                // Closing the stream in finally runs even when compiling fails; the compiled
                // Schema no longer needs the stream, so closing it does not affect validation.
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
    
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            // With no error handler set, a warning is ignored but the first schema error throws,
            // so validation stops at that error.
            validator.validate(source);
        } catch (Exception e) {
            // Any failure here, including a missing or unreadable schema, is reported as the
            // document failing validation, with the cause's message appended.
            throw new ClassUserXMLFormException(
                    "验证失败:传入的XML文档," +
                    "必须通过schema文件classuser.xsd的有效验证!\n" +
                    e.getMessage());
        }
    }

    /**
     * 验证jdom对象.
     *
     * @param jdom Document
     * @throws ClassUserXMLFormException
     */
    public void validate(Document jdom)
            throws ClassUserXMLFormException {
        
        return;
    }

    /**
     * 验证ArrayList.
     *
     * @param tempAl ArrayList
     * @throws ClassUserXMLFormException
     */
    public void validate(ArrayList tempAl)
            throws ClassUserXMLFormException {
        // A null list throws NullPointerException at size() inside the try and is reported with
        // the same message as a wrong element type.
        try {
            // 如果传入对象列表中的每一个元素不为ClassUserForm对象 则出错
            for (int i = 0; i < tempAl.size(); i++) {
                // The cast is the only check; casting null succeeds, so null elements pass it.
                ClassUserForm form = (ClassUserForm) tempAl.get(i);
            }
        } catch (Exception e) {
            throw new ClassUserXMLFormException(
                    "验证失败:传入的列表数据,只能包含ClassUserForm!");
        }
    }

    /**
     * 将符合Schema验证的标准Document转化成JDom对象.
     *
     * @param w3cDocument org.w3c.dom.Document
     * @return Jdom Document
     * @throws ClassUserXMLFormException
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
            throws ClassUserXMLFormException {
        // 定义jdom对象
        Document tempDoc = new Document();

        // 赋予一个根节点Element
        Element root = new Element("CLASSUSER");

        // 取得所有名字为ITEM的标签
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);

        // 遍历Item节点集合
        for (int i = 0; i < itemList.getLength(); i++) {
            // 定义临时的Element对象
            Element item = new Element(ITEM);
            // 取得Item中的所有标签
            NodeList nodelist = itemList.item(i).getChildNodes();
            // 遍历每一个标签
            for (int j = 0; j < nodelist.getLength(); j++) {
                // 得到标签下的值
                Node node = nodelist.item(j);

                // Only children whose node name equals one of the eleven tags are copied;
                // whitespace text, comments and other elements are dropped, and a repeated tag is
                // copied each time it appears, in input order.
                if (node.getNodeName().equals("CLASSDTLID")) {
                    // getTextContent joins all text under the node, so nested elements inside a
                    // field are flattened into one string.
                    Element classdtlid = new Element("CLASSDTLID");
                    // 赋值
                    classdtlid.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(classdtlid);
                }
                if (node.getNodeName().equals("OPERID")) {
                    Element operid = new Element("OPERID");
                    // 赋值
                    operid.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(operid);
                }
                if (node.getNodeName().equals("KINDSOURCE")) {
                    Element kindsource = new Element("KINDSOURCE");
                    // 赋值
                    kindsource.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(kindsource);
                }
                if (node.getNodeName().equals("LOGIN_NAME")) {
                    Element login_name = new Element("LOGIN_NAME");
                    // 赋值
                    login_name.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(login_name);
                }
                if (node.getNodeName().equals("USERNAME")) {
                    Element username = new Element("USERNAME");
                    // 赋值
                    username.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(username);
                }
                if (node.getNodeName().equals("USERSORTSEQ")) {
                    Element usersortseq = new Element("USERSORTSEQ");
                    // 赋值
                    usersortseq.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(usersortseq);
                }
                if (node.getNodeName().equals("CLASSDTLNAME")) {
                    Element classdtlname = new Element("CLASSDTLNAME");
                    // 赋值
                    classdtlname.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(classdtlname);
                }
                if (node.getNodeName().equals("CLASSSORTSEQ")) {
                    Element classsortseq = new Element("CLASSSORTSEQ");
                    // 赋值
                    classsortseq.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(classsortseq);
                }
                if (node.getNodeName().equals("OPERCLASSNM")) {
                    Element operclassnm = new Element("OPERCLASSNM");
                    // 赋值
                    operclassnm.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(operclassnm);
                }
                if (node.getNodeName().equals("OPERCLASSCD")) {
                    Element operclasscd = new Element("OPERCLASSCD");
                    // 赋值
                    operclasscd.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(operclasscd);
                }
                if (node.getNodeName().equals("OPERCLASSID")) {
                    Element operclassid = new Element("OPERCLASSID");
                    // 赋值
                    operclassid.setText(node.getTextContent());
                    // 将赋好值的元素 增加到行元素 中去
                    item.addContent(operclassid);
                }
            }
            // 将行元素加入到根节点下
            root.addContent(item);
        }
        // 将节点赋入Document
        tempDoc.setRootElement(root);
        // The root is always named CLASSUSER here, and ITEM elements are taken from any depth of
        // the input, in document order.
        return tempDoc;
    }

    /**
     * 将Jdom对象转化成W3cDocument
     *
     * @param tempDoc Document
     * @return org.w3c.dom.Document
     * @throws ClassUserXMLFormException
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
            throws ClassUserXMLFormException {
        // 定义临时变量
        org.w3c.dom.Document w3cDoc = null;
        // Declared outside the try so that every step, from factory creation to the last
        // appendChild, falls under the one catch.
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;

        // 对于Jdom对象中的每一个元素 都格式化给w3c
        try {
            // 实例化
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();

            // 实例化根节点
            root = w3cDoc.createElement("CLASSUSER");

            // 取得Root TAG下面所有数据
            List items = tempDoc.getRootElement().getChildren(ITEM);
            // 取得List中所有元素
            Iterator iterator = items.iterator();
            // 遍历所有元素
            while (iterator.hasNext()) {
                // 将每一个元素转化为Element对象
                Element item = (Element) iterator.next();

                // 实例化w3c对象
                w3cItem = w3cDoc.createElement(ITEM);
                // Each ITEM gets all eleven children in fixed order, even when the JDOM item lacks
                // some of them.
                org.w3c.dom.Element classdtlid =
                    w3cDoc.createElement("CLASSDTLID");
                classdtlid.appendChild(
                    w3cDoc.createTextNode(item.getChildText("CLASSDTLID")));
                w3cItem.appendChild(classdtlid);
                org.w3c.dom.Element operid =
                    w3cDoc.createElement("OPERID");
                operid.appendChild(
                    w3cDoc.createTextNode(item.getChildText("OPERID")));
                w3cItem.appendChild(operid);
                org.w3c.dom.Element kindsource =
                    w3cDoc.createElement("KINDSOURCE");
                kindsource.appendChild(
                    w3cDoc.createTextNode(item.getChildText("KINDSOURCE")));
                w3cItem.appendChild(kindsource);
                org.w3c.dom.Element login_name =
                    w3cDoc.createElement("LOGIN_NAME");
                login_name.appendChild(
                    w3cDoc.createTextNode(item.getChildText("LOGIN_NAME")));
                w3cItem.appendChild(login_name);
                org.w3c.dom.Element username =
                    w3cDoc.createElement("USERNAME");
                username.appendChild(
                    w3cDoc.createTextNode(item.getChildText("USERNAME")));
                w3cItem.appendChild(username);
                org.w3c.dom.Element usersortseq =
                    w3cDoc.createElement("USERSORTSEQ");
                usersortseq.appendChild(
                    w3cDoc.createTextNode(item.getChildText("USERSORTSEQ")));
                w3cItem.appendChild(usersortseq);
                org.w3c.dom.Element classdtlname =
                    w3cDoc.createElement("CLASSDTLNAME");
                classdtlname.appendChild(
                    w3cDoc.createTextNode(item.getChildText("CLASSDTLNAME")));
                w3cItem.appendChild(classdtlname);
                org.w3c.dom.Element classsortseq =
                    w3cDoc.createElement("CLASSSORTSEQ");
                classsortseq.appendChild(
                    w3cDoc.createTextNode(item.getChildText("CLASSSORTSEQ")));
                w3cItem.appendChild(classsortseq);
                org.w3c.dom.Element operclassnm =
                    w3cDoc.createElement("OPERCLASSNM");
                operclassnm.appendChild(
                    w3cDoc.createTextNode(item.getChildText("OPERCLASSNM")));
                w3cItem.appendChild(operclassnm);
                org.w3c.dom.Element operclasscd =
                    w3cDoc.createElement("OPERCLASSCD");
                operclasscd.appendChild(
                    w3cDoc.createTextNode(item.getChildText("OPERCLASSCD")));
                w3cItem.appendChild(operclasscd);
                org.w3c.dom.Element operclassid =
                    w3cDoc.createElement("OPERCLASSID");
                operclassid.appendChild(
                    w3cDoc.createTextNode(item.getChildText("OPERCLASSID")));
                w3cItem.appendChild(operclassid);
                root.appendChild(w3cItem);
            }
            // The root is attached only after all items are built; a DOM document accepts a single
            // element child, so it is appended once.
            w3cDoc.appendChild(root);
        } catch (Exception e) {
            // Only the cause's message is carried over; the original exception and its stack trace
            // are not kept.
            throw new ClassUserXMLFormException(e.getMessage());
        }
        return w3cDoc;
    }
    
    /**
     * 转化成JDOM对象.
     * @return Document
     */
    public Document toJDOM() {
        // Returns the live tree, not a copy: edits to it change what the getters and converters
        // see, but al is rebuilt only by toArrayList or a setter.
        return this.doc;
    }
}
