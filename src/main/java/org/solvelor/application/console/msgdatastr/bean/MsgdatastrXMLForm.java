/*
 * Converts a list of MsgdatastrForm rows to and from XML with a MSGDATASTR root and one ITEM child
 * per row, each carrying seven text elements. Every constructor ends with a JDOM Document in doc,
 * which is the master copy: the indexed getters and setters read and edit it directly, and al is a
 * list rebuilt from it by XMLToAl. W3C DOM input, whether passed in or parsed from a stream, is
 * first checked against the msgdatastrSchema.xsd resource and then copied element by element into
 * JDOM, and toXML copies it back the other way. A JDOM document passed in is kept as it is,
 * because its validate overload checks nothing.
 */
package org.solvelor.application.console.msgdatastr.bean;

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
 * Form的XML序列化和反序列化<br>
 */
public class MsgdatastrXMLForm {

    /**
     * 可序列化到列表
     */
    private ArrayList al = null;

    /**
     * 可序列化到xml
     */
    private Document doc = null;

    /**
     * XML 子集固定为ITEM
     */
    private static final String ITEM = "ITEM";

    /**
     * 无参的构造器
     */
    public MsgdatastrXMLForm() {
        // The JDOM document starts with an empty MSGDATASTR root. validate(org.w3c.dom.Document)
        // also calls this constructor to locate the schema.
        al = new ArrayList();
        doc = new Document(new Element("MSGDATASTR"));
    }

    /**
     * 序列化通过jdom.jar包,传入org.jdom.Document<br>
     * 
     * @param jdom jdom.jar包的Document
     */
    public MsgdatastrXMLForm(Document jdom)
            throws MsgdatastrXMLFormException {

        // The JDOM overload of validate has an empty body, so any document is accepted here,
        // including one whose root or items do not match the layout the other methods expect.
        validate(jdom);
        // al stays null after this constructor until toArrayList or one of the indexed setters
        // rebuilds it from doc.
        this.doc = jdom;
    }

    /**
     * 序列化通过ArrayList,传入ArrayList,ArrayList的每个元素必须是MsgdatastrForm型
     * 
     * 
     * @param al ArrayList必须是MsgdatastrForm的列表
     */
    public MsgdatastrXMLForm(ArrayList al)
            throws MsgdatastrXMLFormException {

        // A null list makes al.size() throw inside validate, and that exception is turned into
        // MsgdatastrXMLFormException like a bad element would be.
        validate(al);
        this.al = al;
        // The XML is built once from the list as it is now. Later edits to the caller's list or
        // its forms do not reach doc.
        doc = altoXML(al);
    }

    /**
     * 序列化通过org.w3c.dom.Document,传入org.w3c.dom.Document,必须满足msgdatastrSchema.xsd
     * 
     * 
     * @param w3cDoc org.w3c.dom.Document
     */
    public MsgdatastrXMLForm(org.w3c.dom.Document w3cDoc)
            throws MsgdatastrXMLFormException {

        validate(w3cDoc);
        // The source is copied, not kept, so later edits to w3cDoc do not affect this object.
        this.doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * 序列化通过InputStream,传入对应的InputStream,验证通过后可以序列化
     * 
     * 
     * @param inputStream 输入流
     */
    public MsgdatastrXMLForm(InputStream inputStream)
            throws MsgdatastrXMLFormException {

        // The stream is read but not closed here; closing it is left to the caller.
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            //禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // These features stop the parser from reading external entities and external DTDs
            // while parsing. If the parser does not support one, setFeature throws, and the catch
            // below reports it as a failed check.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);

            validate(w3cDoc);//验证
            this.doc = w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) {
            // Every failure is wrapped again here, including a MsgdatastrXMLFormException from
            // validate, so the message can carry this prefix in front of the validation prefix.
            throw new MsgdatastrXMLFormException(
                    "验证失败:请传入合法的XML文档!\n" + e.getMessage());
        }
    }

    /**
     * 通过XML解析到列表
     * 
     * @return
     */
    public ArrayList toArrayList() {
        // Each call builds new MsgdatastrForm objects from doc and replaces al, so forms returned
        // by an earlier call are not updated by later changes.
        al = XMLToAl(doc);
        return al;
    }

    /**
     * 通过XML解析到org.w3c.dom.Document
     * 
     * @return
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            // A failed conversion is only printed, and the method then returns null instead of
            // throwing.
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w3cDoc;
    }

    public String toString() {
        String content = "";
        try {
            // Output is indented with five spaces and broken into lines.
            XMLOutputter outputter = new XMLOutputter("     ", true);//格式化
            // The encoding name set here is written into the XML declaration of the output string.
            outputter.setEncoding("GBK");
            content = outputter.outputString(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获得子集(form)数据数量
     * 
     * @return 子集形成form的数量
     */
    public int getSize() {
        // Counts only the direct ITEM children of the root. The indexed accessors use this count
        // as their valid range, 0 to size minus one.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * 获得属性名称代码
     * 
     * @return 返回Strpropcode
     */
    public String getStrpropcode(int index) {
        String field = "";
        // An index outside the range gives an empty string; for example, with 3 items, index 3 or
        // -1 returns "". For an index in range, getChildText returns null when the item has no
        // STRPROPCODE child, so callers can get either "" or null.
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("STRPROPCODE");
        }
        return field;
    }

    /**
     * 设置属性名称代码
     * 
     * @param index
     * @param value
     */
    public void setStrpropcode(int index, String value) {
        // An index outside the range is ignored without any error.
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            // getChild returns null when the item lacks this child, and setText on it then throws
            // a NullPointerException. Items built by altoXML or jDomDocToW3cDoc always have all
            // seven children, while those from w3cDocToJDomDoc have only the children the source
            // had.
            item.getChild("STRPROPCODE").setText(value);

            // Every successful set rebuilds the whole list from doc, so al stays in step with the
            // XML at the cost of one full pass per change.
            al = XMLToAl(doc);//更新列表
        }
    }

    /**
     * 获得消息类型ID
     * 
     * @return 返回Msgtpid
     */
    public String getMsgtpid(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("MSGTPID");
        }
        return field;
    }

    /**
     * 设置消息类型ID
     * 
     * @param index
     * @param value
     */
    public void setMsgtpid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("MSGTPID").setText(value);

            al = XMLToAl(doc);//更新列表
        }
    }

    /**
     * 获得属性名称
     * 
     * @return 返回Strpropname
     */
    public String getStrpropname(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("STRPROPNAME");
        }
        return field;
    }

    /**
     * 设置属性名称
     * 
     * @param index
     * @param value
     */
    public void setStrpropname(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("STRPROPNAME").setText(value);

            al = XMLToAl(doc);//更新列表
        }
    }

    /**
     * 获得属性标签
     * 
     * @return 返回Strproplabel
     */
    public String getStrproplabel(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("STRPROPLABEL");
        }
        return field;
    }

    /**
     * 设置属性标签
     * 
     * @param index
     * @param value
     */
    public void setStrproplabel(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("STRPROPLABEL").setText(value);

            al = XMLToAl(doc);//更新列表
        }
    }

    /**
     * 获得排序序号
     * 
     * @return 返回Dispsortseq
     */
    public String getDispsortseq(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("DISPSORTSEQ");
        }
        return field;
    }

    /**
     * 设置排序序号
     * 
     * @param index
     * @param value
     */
    public void setDispsortseq(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("DISPSORTSEQ").setText(value);

            al = XMLToAl(doc);//更新列表
        }
    }

    /**
     * 获得显示标记
     * 
     * @return 返回Dspmark
     */
    public String getDspmark(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("DSPMARK");
        }
        return field;
    }

    /**
     * 设置显示标记
     * 
     * @param index
     * @param value
     */
    public void setDspmark(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("DSPMARK").setText(value);

            al = XMLToAl(doc);//更新列表
        }
    }

    /**
     * 获得显示标记名称
     * 复合属性
     * 
     * @return 返回DspmarkName
     */
    public String getDspmarkName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("DSPMARKNAME");
        }
        return field;
    }

    /**
     * 设置显示标记名称
     * 复合属性
     * 
     * @param index
     * @param value
     */
    public void setDspmarkName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("DSPMARKNAME").setText(value);

            // Same rebuild as the other setters; DSPMARKNAME is written only to the XML and the
            // rebuilt forms, with no lookup against DSPMARK.
            al = XMLToAl(doc);//更新列表
        }
    }

    /**
     * XML 映射列表
     * 
     * @param tempDoc
     */
    private ArrayList XMLToAl(Document tempDoc) {

        ArrayList tempAl = new ArrayList();
        // Only direct ITEM children of the root are read, in document order, so list index i
        // matches the index used by the indexed accessors.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            Element item = (Element)iterator.next();

            // An item without one of the seven children passes null to that setter; the form then
            // returns whatever format gives for null.
            MsgdatastrForm form = new MsgdatastrForm();

            //赋值
            form.setStrpropcode(item.getChildText("STRPROPCODE"));
            form.setMsgtpid(item.getChildText("MSGTPID"));
            form.setStrpropname(item.getChildText("STRPROPNAME"));
            form.setStrproplabel(item.getChildText("STRPROPLABEL"));
            form.setDispsortseq(item.getChildText("DISPSORTSEQ"));
            form.setDspmark(item.getChildText("DSPMARK"));
            form.setDspmarkName(item.getChildText("DSPMARKNAME"));

            tempAl.add(form);
        }

        return tempAl;
    }

    /**
     * 列表映射XML
     * 
     * @param tempAl
     * @return Document
     */
    private Document altoXML(ArrayList tempAl) {
        // The root is always named MSGDATASTR, and each ITEM gets the seven children in a fixed
        // order. Values come through the form getters, so they are the formatted values, not the
        // raw bean fields.
        Document tempDoc = new Document();
        Element root = new Element("MSGDATASTR");

        for (int i = 0; i < tempAl.size(); i++) {
            //存放数据
            Element item = new Element(ITEM);
            // The cast relies on validate(ArrayList) having run first, as the list constructor
            // does.
            MsgdatastrForm form = (MsgdatastrForm)tempAl.get(i);

            Element strpropcode = new Element("STRPROPCODE");
            strpropcode.setText(form.getStrpropcode());
            item.addContent(strpropcode);

            Element msgtpid = new Element("MSGTPID");
            msgtpid.setText(form.getMsgtpid());
            item.addContent(msgtpid);

            Element strpropname = new Element("STRPROPNAME");
            strpropname.setText(form.getStrpropname());
            item.addContent(strpropname);

            Element strproplabel = new Element("STRPROPLABEL");
            strproplabel.setText(form.getStrproplabel());
            item.addContent(strproplabel);

            Element dispsortseq = new Element("DISPSORTSEQ");
            dispsortseq.setText(form.getDispsortseq());
            item.addContent(dispsortseq);

            Element dspmark = new Element("DSPMARK");
            dspmark.setText(form.getDspmark());
            item.addContent(dspmark);

            Element dspmarkname = new Element("DSPMARKNAME");
            dspmarkname.setText(form.getDspmarkName());
            item.addContent(dspmarkname);

            root.addContent(item);
        }
        // The root is attached only after all items are added; an empty list gives a MSGDATASTR
        // root with no children.
        tempDoc.setRootElement(root);

        return tempDoc;
    }

    /**
     * 验证w3c.dom.Document XML,必须通过msgdatastrSchema.xsd的schema文件的有效验证
     * 
     * @param w3cDoc
     * @throws MsgdatastrXMLFormException
     */
    public void validate(org.w3c.dom.Document w3cDoc)
            throws MsgdatastrXMLFormException {

        try {

            // The schema file is read as a resource from this class's package. It is parsed again on
            // every call.
            String schemaFile = "msgdatastrSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";

            SchemaFactory factory = SchemaFactory.newInstance(strLang);

            // A new instance is built only to get the class. The resource name has no leading
            // slash, so it is looked up in this class's package.
            InputStream isSchema = new MsgdatastrXMLForm().getClass().getResourceAsStream(schemaFile);//获得schema资源文件流
            if (isSchema == null) {
                // A missing schema resource ends up as the wrapped validation error below, not as
                // a null pointer.
                throw new FileNotFoundException(schemaFile);
            }

            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // The stream is closed once the schema is built, and also when newSchema fails.
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);

            //验证
            validator.validate(source);
        } catch (Exception e) {
            throw new MsgdatastrXMLFormException(
                    "验证失败:传入的XML文档,必须通过schema文件msgdatastr.xsd的有效验证!\n" + e.getMessage());
        }
    }

    /**
     * JDOM的Document XML,不做验证
     * 
     * @param jdom
     */
    public void validate(Document jdom)
            throws MsgdatastrXMLFormException {
    }

    /**
     * 验证传入的ArrayList数据
     * 
     * @param al
     * @throws MsgdatastrXMLFormException
     */
    public void validate(ArrayList al)
            throws MsgdatastrXMLFormException {
        // The only check is the cast of each element. An empty list passes, and null elements pass
        // too because casting null succeeds.
        try {
            for (int i = 0; i < al.size(); i++) {
                MsgdatastrForm form = (MsgdatastrForm)al.get(i);
            }
        } catch (Exception e) {
            throw new MsgdatastrXMLFormException(
                    "验证失败:传入的列表数据,只能包含MsgdatastrForm!");
        }
    }

    /**
     * XML通过org.w3c.dom.Document源,映射到执行的XML,即Jdom.Document目标
     * 
     * @param w3cDocument
     * @return
     * @throws MsgdatastrXMLFormException
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
            throws MsgdatastrXMLFormException {

        // The root is named MSGDATASTR whatever the source root was called.
        Document tempDoc = new Document();
        Element root = new Element("MSGDATASTR");

        //获得子集
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        // getElementsByTagName finds ITEM elements at any depth in the source, in document order,
        // not only direct children of the root.
        for (int i = 0; i < itemList.getLength(); i++) {
            //存放数据
            Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++) {
                // Only direct child elements whose node name matches one of the seven names are
                // copied, in source order. Whitespace text, comments and other elements are
                // skipped, and a repeated child is copied each time it appears.
                Node node = nodelist.item(j);
                if (node.getNodeName().equals("STRPROPCODE")) {
                    Element strpropcode = new Element("STRPROPCODE");
                    // getTextContent joins all text below the node, so any nested markup is
                    // flattened into one string.
                    strpropcode.setText(node.getTextContent());
                    item.addContent(strpropcode);
                }
                if (node.getNodeName().equals("MSGTPID")) {
                    Element msgtpid = new Element("MSGTPID");
                    msgtpid.setText(node.getTextContent());
                    item.addContent(msgtpid);
                }
                if (node.getNodeName().equals("STRPROPNAME")) {
                    Element strpropname = new Element("STRPROPNAME");
                    strpropname.setText(node.getTextContent());
                    item.addContent(strpropname);
                }
                if (node.getNodeName().equals("STRPROPLABEL")) {
                    Element strproplabel = new Element("STRPROPLABEL");
                    strproplabel.setText(node.getTextContent());
                    item.addContent(strproplabel);
                }
                if (node.getNodeName().equals("DISPSORTSEQ")) {
                    Element dispsortseq = new Element("DISPSORTSEQ");
                    dispsortseq.setText(node.getTextContent());
                    item.addContent(dispsortseq);
                }
                if (node.getNodeName().equals("DSPMARK")) {
                    Element dspmark = new Element("DSPMARK");
                    dspmark.setText(node.getTextContent());
                    item.addContent(dspmark);
                }
                if (node.getNodeName().equals("DSPMARKNAME")) {
                    Element dspmarkname = new Element("DSPMARKNAME");
                    dspmarkname.setText(node.getTextContent());
                    item.addContent(dspmarkname);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);

        return tempDoc;
    }

    /**
     * XML通过Jdom.Document源,映射到执行的XML,即org.w3c.dom.Document目标
     * 
     * @param tempDoc
     * @return
     * @throws MsgdatastrXMLFormException
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
            throws MsgdatastrXMLFormException {

        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            // This builder uses the factory defaults, unlike the namespace-aware parser in the
            // stream constructor; it only creates a new document and does not parse.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();

            //创建w3c.Document
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("MSGDATASTR");

            List items = tempDoc.getRootElement().getChildren(ITEM);
            for (Iterator iterator = items.iterator(); iterator.hasNext();) {
                Element item = (Element)iterator.next();
                // Each output ITEM always gets all seven elements in the fixed order, even when
                // the JDOM item lacked some of them.
                w3cItem = w3cDoc.createElement(ITEM);

                //存盘数据
                org.w3c.dom.Element strpropcode = w3cDoc.createElement("STRPROPCODE");
                strpropcode.appendChild(w3cDoc.createTextNode(item.getChildText("STRPROPCODE")));
                w3cItem.appendChild(strpropcode);
                org.w3c.dom.Element msgtpid = w3cDoc.createElement("MSGTPID");
                msgtpid.appendChild(w3cDoc.createTextNode(item.getChildText("MSGTPID")));
                w3cItem.appendChild(msgtpid);
                org.w3c.dom.Element strpropname = w3cDoc.createElement("STRPROPNAME");
                strpropname.appendChild(w3cDoc.createTextNode(item.getChildText("STRPROPNAME")));
                w3cItem.appendChild(strpropname);
                org.w3c.dom.Element strproplabel = w3cDoc.createElement("STRPROPLABEL");
                strproplabel.appendChild(w3cDoc.createTextNode(item.getChildText("STRPROPLABEL")));
                w3cItem.appendChild(strproplabel);
                org.w3c.dom.Element dispsortseq = w3cDoc.createElement("DISPSORTSEQ");
                dispsortseq.appendChild(w3cDoc.createTextNode(item.getChildText("DISPSORTSEQ")));
                w3cItem.appendChild(dispsortseq);
                org.w3c.dom.Element dspmark = w3cDoc.createElement("DSPMARK");
                dspmark.appendChild(w3cDoc.createTextNode(item.getChildText("DSPMARK")));
                w3cItem.appendChild(dspmark);
                org.w3c.dom.Element dspmarkname = w3cDoc.createElement("DSPMARKNAME");
                dspmarkname.appendChild(w3cDoc.createTextNode(item.getChildText("DSPMARKNAME")));
                w3cItem.appendChild(dspmarkname);
                root.appendChild(w3cItem);
            }
            // The root is attached once all items are filled in; a document without items gives an
            // empty MSGDATASTR element.
            w3cDoc.appendChild(root);
        } catch (Exception e) {

            // Only the message of the cause is kept; its type and stack trace are not.
            throw new MsgdatastrXMLFormException(e.getMessage());
        }
        return w3cDoc;
    }

    /**
     * Returns the live document, not a copy. Edits made through it change this object's data, but
     * al is only rebuilt on toArrayList or an indexed setter.
     */
    public Document toJDOM() {
        return doc;
    }
}
