/*
 * Holds a list of grid records as a JDOM tree whose GRID root has one ITEM child per record, each
 * with eight text children (GID, ENTITYNM, GCD, GNM, COMM, DEF_ORDERSTR, DEF_WHERESTR, DEF_SLT).
 * Records can come from a list of GridForm beans, a JDOM tree, a W3C DOM tree or a raw XML stream.
 * W3C and stream input is checked against the gridSchema.xsd resource and then copied field by
 * field into a new JDOM tree. Every getter and setter reads and writes the tree in doc, addressing
 * records by their position among the ITEM children. A GridForm list, a fresh W3C DOM copy or
 * indented GBK text can be produced from that tree at any time.
 */
package org.solvelor.application.console.grid.bean;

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
 * title:网格控制台/网格表单/通用网格表单XML接口
 */
public class GridXMLForm {
    //内置变量---------------------------------------------------------------------------------------------

    private ArrayList al = null;

    /**
     * The live tree that all reads and writes go through. The al field above is only a list of
     * GridForm beans derived from it; it is rebuilt by toArrayList and after each setter, and
     * stays null after construction from a JDOM tree, a W3C tree or a stream until one of those
     * runs.
     */
    private Document doc = null;

    /**
     * Element name of one record. Only direct children of the root with this name count as records
     * for getSize, the getters, the setters and XMLToAl.
     */
    private static final String ITEM = "ITEM";

    //公共函数---------------------------------------------------------------------------------------------

    public GridXMLForm() {
        // The document starts with an empty GRID root.
        al = new ArrayList();
        doc = new Document(new Element("GRID"));
    }

    /**
     * Keeps the caller's tree itself as doc, so later changes through either reference are seen by
     * the other.
     */
    public GridXMLForm(Document jdom) throws GridXMLFormException {
        //校验传入的xml文档
        validate(jdom);
        doc = jdom;
    }

    /**
     * The list is checked to hold GridForm beans, kept as al, and turned into a fresh tree.
     * Setters later replace al with a new list rather than editing the caller's list.
     */
    public GridXMLForm(ArrayList al) throws GridXMLFormException {
        //校验传入的对象列表
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }

    /**
     * Schema validation runs before copying, so a document that fails it leaves no object built;
     * the copy keeps only the eight known fields of each ITEM.
     */
    public GridXMLForm(org.w3c.dom.Document w3cDoc) throws GridXMLFormException {
        //校验传入的xml文档
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * Parses the stream into a W3C tree, validates it and copies it into JDOM. Any failure,
     * including a schema rejection already wrapped by validate, is rethrown as a
     * GridXMLFormException with this constructor's prefix added to its message.
     */
    public GridXMLForm(InputStream inputStream) throws GridXMLFormException {
        try {
            // 建立域解析器工厂
            DocumentBuilderFactory domfac = DocumentBuilderFactory
                    .newInstance();
            // These settings are made before the builder is created, since the factory applies its
            // configuration only to builders it creates afterwards.
            domfac.setNamespaceAware(true);
            // 禁止加载外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            // 通过域解析器工厂得到解析器
            DocumentBuilder dombuilder;
            dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            //校验传入的xml文档
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) {
            // String concatenation turns a null exception message into the text "null" after the
            // prefix.
            throw new GridXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage()); 
        }
    }

    /**
     * Rebuilds the bean list from the current tree on each call, so it reflects edits made through
     * the setters or through the tree returned by toJDOM.
     */
    public ArrayList toArrayList() {
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Builds a new W3C tree from doc on each call. If conversion throws, the stack trace is
     * printed and null is returned instead of an exception.
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w3cDoc;
    }

    @Override
    public String toString() {
        // Stays an empty string when output fails, so callers get text rather than an exception.
        // The outputter indents with five spaces and adds line breaks.
        String content = "";
        try {
            // 使用XMLOutputter输出xml内容
            XMLOutputter outputter = new XMLOutputter("     ", true);
            // 输出编码:GBK
            outputter.setEncoding("GBK");
            // 输出XML内容
            content = outputter.outputString(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Counts only ITEM children directly under the root. This is the valid index range for every
     * getter and setter: 0 to getSize() - 1.
     */
    public int getSize() {
        return (doc.getRootElement().getChildren(ITEM)).size();
    }

    /**
     * Reads the GID text of the record at that position. With three records, index 3 or -1 yields
     * an empty string, and a record without a GID element yields null from getChildText.
     */
    public String getGridId(int index) {
        String field = "";
        if (index < 0 || index >= getSize()) {
            return field;
        }
        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                index);
        field = item.getChildText("GID");
        return field;
    }

    /**
     * Only changes the text of an existing GID element. An out-of-range index is ignored, and the
     * record must already have a GID child because none is created here.
     */
    public void setGridId(int index, String value) {
        if (index < 0 || index >= getSize()) {
            return;
        }
        ((Element) doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("GID").setText(value);
        // Rebuilds al after the edit so the bean list matches the tree; the other seven setters do
        // the same after their own edits.
        this.al = XMLToAl(doc);
    }

    /**
     * Same bounds rule as getGridId: an out-of-range index gives an empty string, and a missing
     * ENTITYNM child gives null.
     */
    public String getEntityName(int index) {
        String field = "";
        if (index < 0 || index >= getSize()) {
            return field;
        }
        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                index);
        field = item.getChildText("ENTITYNM");
        return field;
    }

    /**
     * Same rules as setGridId: an out-of-range index is ignored, and the ENTITYNM child must
     * already exist.
     */
    public void setEntityName(int index, String value) {
        if (index < 0 || index >= getSize()) {
            return;
        }
        ((Element) doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("ENTITYNM").setText(value);
        this.al = XMLToAl(doc);
    }

    public String getGridCode(int index) {
        String field = "";
        if (index < 0 || index >= getSize()) {
            return field;
        }
        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                index);
        field = item.getChildText("GCD");
        return field;
    }

    public void setGridCode(int index, String value) {
        if (index < 0 || index >= getSize()) {
            return;
        }
        ((Element) doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("GCD").setText(value);
        this.al = XMLToAl(doc);
    }

    public String getGridName(int index) {
        String field = "";
        if (index < 0 || index >= getSize()) {
            return field;
        }
        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                index);
        field = item.getChildText("GNM");
        return field;
    }

    public void setGridName(int index, String value) {
        if (index < 0 || index >= getSize()) {
            return;
        }
        ((Element) doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("GNM").setText(value);
        this.al = XMLToAl(doc);
    }

    public String getComm(int index) {
        String field = "";
        if (index < 0 || index >= getSize()) {
            return field;
        }
        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                index);
        field = item.getChildText("COMM");
        return field;
    }

    public void setComm(int index, String value) {
        if (index < 0 || index >= getSize()) {
            return;
        }
        ((Element) doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("COMM").setText(value);
        this.al = XMLToAl(doc);
    }

    public String getDefaultOrderStr(int index) {
        String field = "";
        if (index < 0 || index >= getSize()) {
            return field;
        }
        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                index);
        field = item.getChildText("DEF_ORDERSTR");
        return field;
    }

    public void setDefaultOrderStr(int index, String value) {
        if (index < 0 || index >= getSize()) {
            return;
        }
        ((Element) doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("DEF_ORDERSTR").setText(value);
        this.al = XMLToAl(doc);
    }

    public String getDefaultWhereStr(int index) {
        String field = "";
        if (index < 0 || index >= getSize()) {
            return field;
        }
        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                index);
        field = item.getChildText("DEF_WHERESTR");
        return field;
    }

    public void setDefaultWhereStr(int index, String value) {
        if (index < 0 || index >= getSize()) {
            return;
        }
        ((Element) doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("DEF_WHERESTR").setText(value);
        this.al = XMLToAl(doc);
    }

    public String getDefSlt(int index) {
        String field = "";
        if (index < 0 || index >= getSize()) {
            return field;
        }
        Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                index);
        field = item.getChildText("DEF_SLT");
        return field;
    }

    public void setDefSlt(int index, String value) {
        if (index < 0 || index >= getSize()) {
            return;
        }
        ((Element) doc.getRootElement().getChildren(ITEM).get(index))
                .getChild("DEF_SLT").setText(value);
        this.al = XMLToAl(doc);
    }

    //内置函数---------------------------------------------------------------------------------------------

    private ArrayList XMLToAl(Document tempDoc) {
        // Produces one GridForm per ITEM child, in document order, copying the eight child texts.
        // A missing child leaves that bean field null, and a root with no ITEM children gives an
        // empty list.
        ArrayList tempAl = new ArrayList();
        List items = (tempDoc.getRootElement().getChildren(ITEM));
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            Element item = (Element) iterator.next();
            GridForm form = new GridForm();
            form.setGridId(item.getChildText("GID"));
            form.setEntityName(item.getChildText("ENTITYNM"));
            form.setGridCode(item.getChildText("GCD"));
            form.setGridName(item.getChildText("GNM"));
            form.setComm(item.getChildText("COMM"));
            form.setDefaultOrderStr(item.getChildText("DEF_ORDERSTR"));
            form.setDefaultWhereStr(item.getChildText("DEF_WHERESTR"));
            form.setDefSlt(item.getChildText("DEF_SLT"));
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * Writes all eight child elements for every bean, in the fixed order GID, ENTITYNM, GCD, GNM,
     * COMM, DEF_ORDERSTR, DEF_WHERESTR, DEF_SLT. An empty list gives a GRID root with no items.
     */
    private Document altoXML(ArrayList tempAl) {
        Document tempDoc = new Document();
        Element root = new Element("GRID");

        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            GridForm form = (GridForm) tempAl.get(i);

            Element gridid = new Element("GID");
            gridid.setText(form.getGridId());
            item.addContent(gridid);

            Element entityname = new Element("ENTITYNM");
            entityname.setText(form.getEntityName());
            item.addContent(entityname);

            Element gridcode = new Element("GCD");
            gridcode.setText(form.getGridCode());
            item.addContent(gridcode);

            Element gridname = new Element("GNM");
            gridname.setText(form.getGridName());
            item.addContent(gridname);

            Element comm = new Element("COMM");
            comm.setText(form.getComm());
            item.addContent(comm);

            Element defaultorderstr = new Element("DEF_ORDERSTR");
            defaultorderstr.setText(form.getDefaultOrderStr());
            item.addContent(defaultorderstr);

            Element defaultwherestr = new Element("DEF_WHERESTR");
            defaultwherestr.setText(form.getDefaultWhereStr());
            item.addContent(defaultwherestr);

            Element defslt = new Element("DEF_SLT");
            defslt.setText(form.getDefSlt());
            item.addContent(defslt);

            root.addContent(item);
        }

        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Every exception on the way ends in one GridXMLFormException carrying the underlying message:
     * a missing schema resource, an unreadable schema, or a document that breaks the schema.
     */
    public void validate(org.w3c.dom.Document w3cDoc)
            throws GridXMLFormException {
        try {
            //取当前类所在包的路径
            //获取XML定义后缀的文件名称
            String schemaFile = "gridSchema.xsd";

            String strLang = "http://www.w3.org/2001/XMLSchema";
            // JAXP API提供的工厂的静态方法，根据传入的参数，创建一个模式工厂
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            InputStream isSchema = null;
            // The schema is read as a resource from the class's own package, so gridSchema.xsd must
            // exist there.
            isSchema = new GridXMLForm().getClass().getResourceAsStream(schemaFile);
            // getResourceAsStream returns null rather than throwing when the resource is absent,
            // so this turns that case into an exception that the catch below reports.
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            //创建一个StreamSource，可以用来作其它JAVA API的参数
            StreamSource streamSource = new StreamSource(
                    isSchema);
            // 使用模式工厂解析文档模式，得到模式对象
            Schema schema;
            // The schema stream is closed whether or not compiling it succeeds; the compiled
            // Schema does not need the stream afterwards.
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
            // 从文档模式中创建验证器
            Validator validator = schema.newValidator();
            // Validates the in-memory DOM tree directly, so the document is not parsed again.
            DOMSource source = new DOMSource(w3cDoc);
            // 对DOM文档进行验证
            validator.validate(source);
        } catch (Exception e) {
            throw new GridXMLFormException("验证失败:传入的XML文档,必须通过schema文件grid.xsd的有效验证!\n"+e.getMessage());
        }
    }

    public void validate(Document jdom) throws GridXMLFormException {
    }

    /**
     * Each element is cast to GridForm purely as a check. A ClassCastException, or a
     * NullPointerException for a null list, is turned into a GridXMLFormException; null entries
     * pass the cast.
     */
    public void validate(ArrayList tempAl) throws GridXMLFormException {
        try {
            for (int i = 0; i < tempAl.size(); i++) {
                GridForm form = (GridForm) tempAl.get(i);
            }
        } catch (Exception e) {
            throw new GridXMLFormException("验证失败:传入的列表数据,只能包含GridForm!");
        }
    }

    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
            throws GridXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("GRID");

        // getElementsByTagName matches ITEM elements at any depth, in document order. The input
        // root's own name is not checked here, and the output root is always GRID.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            // Child nodes include whitespace text and other non-element nodes. Only nodes whose
            // name equals one of the eight field names are copied, in their input order;
            // everything else is dropped.
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                if (node.getNodeName().equals("GID")) {
                    Element gid = new Element("GID");
                    // getTextContent joins the text of all descendants, so any markup nested
                    // inside a field is flattened to its text.
                    gid.setText(node.getTextContent());
                    item.addContent(gid);
                }
                if (node.getNodeName().equals("ENTITYNM")) {
                    Element entitynm = new Element("ENTITYNM");
                    entitynm.setText(node.getTextContent());
                    item.addContent(entitynm);
                }
                if (node.getNodeName().equals("GCD")) {
                    Element gcd = new Element("GCD");
                    gcd.setText(node.getTextContent());
                    item.addContent(gcd);
                }
                if (node.getNodeName().equals("GNM")) {
                    Element gnm = new Element("GNM");
                    gnm.setText(node.getTextContent());
                    item.addContent(gnm);
                }
                if (node.getNodeName().equals("COMM")) {
                    Element comm = new Element("COMM");
                    comm.setText(node.getTextContent());
                    item.addContent(comm);
                }
                if (node.getNodeName().equals("DEF_ORDERSTR")) {
                    Element def_orderstr = new Element("DEF_ORDERSTR");
                    def_orderstr.setText(node.getTextContent());
                    item.addContent(def_orderstr);
                }
                if (node.getNodeName().equals("DEF_WHERESTR")) {
                    Element def_wherestr = new Element("DEF_WHERESTR");
                    def_wherestr.setText(node.getTextContent());
                    item.addContent(def_wherestr);
                }
                if (node.getNodeName().equals("DEF_SLT")) {
                    Element def_slt = new Element("DEF_SLT");
                    def_slt.setText(node.getTextContent());
                    item.addContent(def_slt);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Always emits all eight field elements per ITEM, in the fixed order. Any builder or DOM error
     * is rethrown as a GridXMLFormException that carries only the original message.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
            throws GridXMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("GRID");

            List items = (tempDoc.getRootElement().getChildren(ITEM));
            for (Iterator iterator = items.iterator(); iterator.hasNext();) {
                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);
                org.w3c.dom.Element gid = w3cDoc.createElement("GID");
                gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
                w3cItem.appendChild(gid);
                org.w3c.dom.Element entitynm = w3cDoc.createElement("ENTITYNM");
                entitynm.appendChild(w3cDoc.createTextNode(item.getChildText("ENTITYNM")));
                w3cItem.appendChild(entitynm);
                org.w3c.dom.Element gcd = w3cDoc.createElement("GCD");
                gcd.appendChild(w3cDoc.createTextNode(item.getChildText("GCD")));
                w3cItem.appendChild(gcd);
                org.w3c.dom.Element gnm = w3cDoc.createElement("GNM");
                gnm.appendChild(w3cDoc.createTextNode(item.getChildText("GNM")));
                w3cItem.appendChild(gnm);
                org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
                comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
                w3cItem.appendChild(comm);
                org.w3c.dom.Element def_orderstr = w3cDoc.createElement("DEF_ORDERSTR");
                def_orderstr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_ORDERSTR")));
                w3cItem.appendChild(def_orderstr);
                org.w3c.dom.Element def_wherestr = w3cDoc.createElement("DEF_WHERESTR");
                def_wherestr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_WHERESTR")));
                w3cItem.appendChild(def_wherestr);
                org.w3c.dom.Element def_slt = w3cDoc.createElement("DEF_SLT");
                def_slt.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_SLT")));
                w3cItem.appendChild(def_slt);
                root.appendChild(w3cItem);
            }
            // The GRID root is attached only after all items are built; an exception in the loop
            // goes to the catch, so no partial document is returned.
            w3cDoc.appendChild(root);
        } catch (Exception e) {
            throw new GridXMLFormException(e.getMessage());
        }
        return w3cDoc;
    }

    /**
     * Returns the live tree, not a copy, so edits made to it change what the getters return. al is
     * refreshed only by toArrayList or a setter.
     */
    public Document toJDOM() {

        return doc;
    }
}
