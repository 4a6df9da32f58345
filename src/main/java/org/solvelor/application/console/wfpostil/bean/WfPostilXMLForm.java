/*
 * Holds postil records as a JDOM tree whose WFPOSTIL root has ITEM children, each with fourteen
 * named text children. It converts that tree to and from a list of WfPostilForm beans, a W3C DOM
 * tree, an XML input stream and indented text. The W3C and stream paths first check their input
 * against the bundled XML schema; the list path only checks element types, and the JDOM path
 * checks nothing. Every indexed getter and setter reads doc. Each setter edits doc in place and
 * then rebuilds al from it, so al matches doc after any setter or toArrayList call, while the
 * document-based constructors leave al null until one of those runs.
 */
package org.solvelor.application.console.wfpostil.bean;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.XMLConstants;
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

public class WfPostilXMLForm {

    /**
     * Cached list of WfPostilForm beans mirroring doc. It is set by the list constructor,
     * toArrayList and every setter, and stays null after the document-based constructors until one
     * of those is called.
     */
    private ArrayList al = null;
    /**
     * Has a WFPOSTIL root when built by any constructor; the no-argument constructor gives an
     * empty one.
     */
    private Document doc = null;

    /**
     * Element name for one record; every lookup through getChildren(ITEM) on the root matches only
     * its direct children.
     */
    private final static String ITEM = "ITEM";

    /**
     * Creates an empty list and a document with an empty WFPOSTIL root. validate also builds one of
     * these just to reach getClass.
     */
    public WfPostilXMLForm() {
        // al starts as an empty list so toArrayList and the setters have a list to replace, and
        // doc gets a root with no ITEM children, giving getSize 0.
        al = new ArrayList();
        doc = new Document(new Element("WFPOSTIL"));
    }

    /**
     * The caller's JDOM tree is stored by reference, not copied, so setters here also change the
     * caller's document; its validate overload performs no checks, and al stays null until
     * toArrayList or a setter runs.
     */
    public WfPostilXMLForm(Document jdom)
            throws WfPostilXMLFormException {
        this.validate(jdom);
        this.doc = jdom;
    }

    /**
     * validate casts each element first, so a list holding a non-WfPostilForm fails before any
     * field is set; the list itself is kept by reference, and altoXML builds a separate JDOM tree
     * from it.
     */
    public WfPostilXMLForm(ArrayList al)
            throws WfPostilXMLFormException {
        this.validate(al);
        this.al = al;
        this.doc = altoXML(al);
    }

    /**
     * Schema validation runs before conversion, so an invalid DOM never reaches doc;
     * w3cDocToJDomDoc copies the data, so later edits here leave the caller's DOM unchanged.
     */
    public WfPostilXMLForm(org.w3c.dom.Document w3cDoc)
            throws WfPostilXMLFormException {
        this.validate(w3cDoc);
        this.doc = w3cDocToJDomDoc(w3cDoc);

    }

    /**
     * 从输入流解析XML文档，校验后转化为内部的JDOM文档
     *
     * @param inputStream XML输入流
     * @throws WfPostilXMLFormException
     */
    public WfPostilXMLForm(InputStream inputStream)
            throws WfPostilXMLFormException {
        try {
            // Namespace awareness affects how getNodeName reports element names later in
            // w3cDocToJDomDoc.
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // 禁止DOCTYPE声明，防止外部实体注入
            domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // Parse errors, schema violations and configuration errors all leave through the
            // catches below as WfPostilXMLFormException, so no half-built object is returned.
            this.validate(w3cDoc);
            this.doc = w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            throw new WfPostilXMLFormException(e);
        } catch (IOException e) {
            throw new WfPostilXMLFormException(e);
        } catch (SAXException e) {
            throw new WfPostilXMLFormException(e);
        }
    }

    /**
     * 转化为集合
     */
    public ArrayList toArrayList() {
        // A new list is built from doc on every call, replacing any list passed to the
        // constructor; the returned list is the same object held in al.
        this.al = XMLToAl(this.doc);
        return al;
    }

    /**
     * 将内部的JDOM文档转化为W3C文档
     */
    public org.w3c.dom.Document toXML() {
        // A new DOM tree is built on each call; if conversion throws, the stack trace is printed
        // and null is returned, so callers must handle null.
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(this.doc);
        } catch (WfPostilXMLFormException ex) {
            ex.printStackTrace();
        }
        return w3cDoc;
    }


    /**
     * 将内部的JDOM文档转化为字符串输出
     */
    @Override
    public String toString() {
        // Old JDOM API: five spaces per indent level with newlines on; the GBK setting only
        // changes the encoding named in the XML declaration of the returned string.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(this.doc);
    }

    /**
     * 获取文档大小
     *
     * @return 返回文档中合计节点子节点个数
     */
    public int getSize() {
        // This count is the bound for all the indexed accessors below; for example, with 3 ITEM
        // children the valid indexes are 0, 1 and 2.
        return this.doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * 批阅对应的acnodeid 批阅环节
     */
    public String getAcnodeid(int index) {
        // All getters share this pattern: an out-of-range index returns an empty string, while an
        // ITEM that lacks the child gives null from getChildText.
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("ACNODEID");
        }
        return field;
    }

    /**
     * All setters share this pattern: an out-of-range index is silently ignored; the ITEM must
     * already hold the named child, or getChild yields null and setText throws; each successful
     * call rebuilds the whole al list.
     */
    public void setAcnodeid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("ACNODEID").setText(value);
            // Rebuilding after the edit keeps al consistent with doc, at the cost of one pass over
            // every ITEM per setter call.
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取批阅内容对应文书ID
     */
    public String getDataid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("DATAID");
        }
        return field;
    }

    public void setDataid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("DATAID").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取批阅节点操作代码ID
     */
    public String getNodeopercodeid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("NODEOPERCODEID");
        }
        return field;
    }

    public void setNodeopercodeid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("NODEOPERCODEID").setText(value);
            this.al = XMLToAl(doc);

        }
    }

    /**
     * 获取批阅者节点操作ID
     */
    public String getNodeoperid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("NODEOPERID");
        }
        return field;
    }

    public void setNodeoperid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("NODEOPERID").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取批阅内容
     */
    public String getPostil(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("POSTIL");
        }
        return field;
    }

    public void setPostil(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("POSTIL").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取工作流定义ID
     */
    public String getWfid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("WFID");
        }
        return field;
    }

    public void setWfid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("WFID").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取工作流实例ID
     */
    public String getWfinstid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("WFINSTID");
        }
        return field;
    }

    public void setWfinstid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("WFINSTID").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取工作流节点ID
     */
    public String getWfnodeid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("WFNODEID");
        }
        return field;
    }

    public void setWfnodeid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("WFNODEID").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取批阅者姓名
     */
    public String getRealName(int index) {
        // The real name is stored under the USERNAME element, not a REALNAME element.
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("USERNAME");
        }
        return field;
    }

    /**
     * Writes USERNAME, the same element getRealName and XMLToAl read.
     */
    public void setRealName(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("USERNAME").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取批阅时间
     */
    public String getTaskcommittime(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("TASKCOMMITTIME");
        }
        return field;
    }

    public void setTaskcommittime(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("TASKCOMMITTIME").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取批阅节点名称
     */
    public String getWfnodename(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("WFNODENAME");
        }
        return field;
    }

    public void setWfnodename(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("WFNODENAME").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取工作流代码
     */
    public String getWfcode(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("WFCODE");
        }
        return field;
    }

    public void setWfcode(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("WFCODE").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取工作流名称
     */
    public String getWfname(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("WFNAME");
        }
        return field;
    }

    public void setWfname(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("WFNAME").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 获取批阅节点备注信息
     */
    public String getWfcomm(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("WFCOMM");
        }
        return field;
    }

    public void setWfcomm(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            ((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("WFCOMM").setText(value);
            this.al = XMLToAl(doc);
        }
    }

    /**
     * 从JDOM文档转化为集合
     *
     * @param tempDoc
     */
    private ArrayList XMLToAl(Document tempDoc) {
        // Produces one bean per direct ITEM child of the root, in document order; a missing child
        // element passes null to the matching bean setter.
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Element item = (Element) iterator.next();
            WfPostilForm form = new WfPostilForm();
            form.setAcnodeid(item.getChildText("ACNODEID"));
            form.setDataid(item.getChildText("DATAID"));
            form.setNodeopercodeid(item.getChildText("NODEOPERCODEID"));
            form.setNodeoperid(item.getChildText("NODEOPERID"));
            form.setPostil(item.getChildText("POSTIL"));
            form.setWfid(item.getChildText("WFID"));
            form.setWfinstid(item.getChildText("WFINSTID"));
            form.setWfnodeid(item.getChildText("WFNODEID"));
            // USERNAME maps to the bean's realName property, matching getRealName and altoXML.
            form.setRealName((item.getChildText("USERNAME")));
            form.setTaskcommittime(item.getChildText("TASKCOMMITTIME"));
            form.setWfnodename(item.getChildText("WFNODENAME"));
            form.setWfcode(item.getChildText("WFCODE"));
            form.setWfname(item.getChildText("WFNAME"));
            form.setWfcomm(item.getChildText("WFCOMM"));
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * 从集合转化为JDOM文档
     *
     * @param tempAl
     */
    private Document altoXML(ArrayList tempAl) {
        // Each bean always yields all fourteen children, in the same fixed order that
        // jDomDocToW3cDoc writes.
        Document tempDoc = new Document();
        Element root = new Element("WFPOSTIL");
        // Elements are cast without further checks; validate(ArrayList) runs first in the list
        // constructor to catch wrong types early.
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            WfPostilForm form = (WfPostilForm) tempAl.get(i);
            Element acnodeid = new Element("ACNODEID");
            acnodeid.setText(form.getAcnodeid());
            item.addContent(acnodeid);

            Element dataid = new Element("DATAID");
            dataid.setText(form.getDataid());
            item.addContent(dataid);

            Element nodeopercodeid = new Element("NODEOPERCODEID");
            nodeopercodeid.setText(form.getNodeopercodeid());
            item.addContent(nodeopercodeid);

            Element nodeoperid = new Element("NODEOPERID");
            nodeoperid.setText(form.getNodeoperid());
            item.addContent(nodeoperid);

            Element postil = new Element("POSTIL");
            postil.setText(form.getPostil());
            item.addContent(postil);

            Element wfid = new Element("WFID");
            wfid.setText(form.getWfid());
            item.addContent(wfid);

            Element wfinstid = new Element("WFINSTID");
            wfinstid.setText(form.getWfinstid());
            item.addContent(wfinstid);

            Element wfnodeid = new Element("WFNODEID");
            wfnodeid.setText(form.getWfnodeid());
            item.addContent(wfnodeid);

            // The bean's realName goes out under USERNAME, so a round trip through XMLToAl keeps
            // the value.
            Element realname = new Element("USERNAME");
            realname.setText(form.getRealName());
            item.addContent(realname);

            Element taskcommittime = new Element("TASKCOMMITTIME");
            taskcommittime.setText(form.getTaskcommittime());
            item.addContent(taskcommittime);

            Element wfnodename = new Element("WFNODENAME");
            wfnodename.setText(form.getWfnodename());
            item.addContent(wfnodename);

            Element wfcode = new Element("WFCODE");
            wfcode.setText(form.getWfcode());
            item.addContent(wfcode);

            Element wfname = new Element("WFNAME");
            wfname.setText(form.getWfname());
            item.addContent(wfname);

            Element wfcomm = new Element("WFCOMM");
            wfcomm.setText(form.getWfcomm());
            item.addContent(wfcomm);

            root.addContent(item);
        }
        // The root is attached only after all items are added, so an empty list gives a WFPOSTIL
        // root with no children.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 验证W3C文档
     *
     * @param w3cDoc
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws
            WfPostilXMLFormException {
        try {
            // The schema is read as the resource wfpostilSchema.xsd from this class's package, beside the
            // compiled class.
            final String schemaFile = "wfpostilSchema.xsd";
            final String strLang = XMLConstants.W3C_XML_SCHEMA_NS_URI;
            final SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // The resource name has no leading slash, so it resolves relative to this class's
            // package.
            final InputStream isSchema = (new WfPostilXMLForm()).getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            final StreamSource streamSource = new StreamSource(isSchema);
            final Schema schema;
            try {
                // The schema is rebuilt from the resource on every validate call; nothing is
                // cached between calls.
                schema = factory.newSchema(streamSource);
            } finally {
                // Closing in finally releases the resource stream even when schema parsing fails.
                isSchema.close();
            }
            final Validator validator = schema.newValidator();
            final DOMSource source = new DOMSource(w3cDoc);
            // A document that breaks the schema surfaces as a SAXException, which is wrapped below
            // like the missing-resource and I/O cases.
            validator.validate(source);
        } catch (FileNotFoundException e) {
            throw new WfPostilXMLFormException(e);

        } catch (SAXException e) {
            throw new WfPostilXMLFormException(e);

        } catch (IOException e) {
            throw new WfPostilXMLFormException(e);
        }
    }

    /**
     * 验证JDOM文档
     *
     * @param jdom
     * @throws WfPostilXMLFormException
     */
    public void validate(Document jdom) throws WfPostilXMLFormException {
        //在这里不需要再做什么样的处理了
    }

    /**
     * 验证集合
     *
     * @param tempAl
     * @throws WfPostilXMLFormException
     */
    public void validate(ArrayList tempAl) throws WfPostilXMLFormException {
        // 元素不是WfPostilForm时抛出ClassCastException
        for (int i = 0; i < tempAl.size(); i++) {
            // A null element passes this cast, so only non-null elements of the wrong class are
            // rejected.
            WfPostilForm form = (WfPostilForm) tempAl.get(i);
        }
    }

    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws
            WfPostilXMLFormException {
        org.jdom.Document tempDoc = new Document();
        org.jdom.Element root = new Element("WFPOSTIL");
        // getElementsByTagName searches the whole tree in document order, so ITEM elements at any
        // depth are collected and flattened under one new WFPOSTIL root.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        org.w3c.dom.Node node = null;

        for (int i = 0; i < itemList.getLength(); i++) {
            org.jdom.Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            // Only element children with one of the fourteen known names are copied, in source
            // order; whitespace text, comments and unknown elements are dropped, and a repeated
            // name is copied each time.
            for (int j = 0; j < nodelist.getLength(); j++) {
                node = nodelist.item(j);
                // getNodeName returns the qualified name, so a prefixed element such as p:ACNODEID
                // matches none of these checks.
                if (node.getNodeName().equals("ACNODEID")) {
                    org.jdom.Element acnodeid = new Element("ACNODEID");
                    // getTextContent joins all descendant text, so nested markup inside a field is
                    // flattened to plain text.
                    acnodeid.setText(node.getTextContent());
                    item.addContent(acnodeid);
                }
                if (node.getNodeName().equals("DATAID")) {
                    org.jdom.Element dataid = new Element("DATAID");
                    dataid.setText(node.getTextContent());
                    item.addContent(dataid);
                }
                if (node.getNodeName().equals("NODEOPERCODEID")) {
                    org.jdom.Element nodeopercodeid = new Element("NODEOPERCODEID");
                    nodeopercodeid.setText(node.getTextContent());
                    item.addContent(nodeopercodeid);
                }
                if (node.getNodeName().equals("NODEOPERID")) {
                    org.jdom.Element nodeoperid = new Element("NODEOPERID");
                    nodeoperid.setText(node.getTextContent());
                    item.addContent(nodeoperid);
                }
                if (node.getNodeName().equals("POSTIL")) {
                    org.jdom.Element postil = new Element("POSTIL");
                    postil.setText(node.getTextContent());
                    item.addContent(postil);
                }
                if (node.getNodeName().equals("WFID")) {
                    org.jdom.Element wfid = new Element("WFID");
                    wfid.setText(node.getTextContent());
                    item.addContent(wfid);
                }
                if (node.getNodeName().equals("WFINSTID")) {
                    org.jdom.Element wfinstid = new Element("WFINSTID");
                    wfinstid.setText(node.getTextContent());
                    item.addContent(wfinstid);
                }
                if (node.getNodeName().equals("WFNODEID")) {
                    org.jdom.Element wfnodeid = new Element("WFNODEID");
                    wfnodeid.setText(node.getTextContent());
                    item.addContent(wfnodeid);
                }
                if (node.getNodeName().equals("USERNAME")) {
                    org.jdom.Element username = new Element("USERNAME");
                    username.setText(node.getTextContent());
                    item.addContent(username);
                }
                if (node.getNodeName().equals("TASKCOMMITTIME")) {
                    org.jdom.Element taskcommittime = new Element("TASKCOMMITTIME");
                    taskcommittime.setText(node.getTextContent());
                    item.addContent(taskcommittime);
                }
                if (node.getNodeName().equals("WFNODENAME")) {
                    org.jdom.Element wfnodename = new Element("WFNODENAME");
                    wfnodename.setText(node.getTextContent());
                    item.addContent(wfnodename);
                }
                if (node.getNodeName().equals("WFCODE")) {
                    org.jdom.Element wfcode = new Element("WFCODE");
                    wfcode.setText(node.getTextContent());
                    item.addContent(wfcode);
                }
                if (node.getNodeName().equals("WFNAME")) {
                    org.jdom.Element wfname = new Element("WFNAME");
                    wfname.setText(node.getTextContent());
                    item.addContent(wfname);
                }
                if (node.getNodeName().equals("WFCOMM")) {
                    org.jdom.Element wfcomm = new Element("WFCOMM");
                    wfcomm.setText(node.getTextContent());
                    item.addContent(wfcomm);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 将内部的JDOM文档存储成标准的W3C DOM文档
     *
     * @param tempDoc org.jdom.Document
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(org.jdom.Document tempDoc) throws
            WfPostilXMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            // A plain default factory is enough here because the builder only creates an empty
            // document and never parses input.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("WFPOSTIL");
            // Every output ITEM gets all fourteen children in fixed order, whether or not the JDOM
            // item had them.
            List items = tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);

                org.w3c.dom.Element
                        acnodeid = w3cDoc.createElement("ACNODEID");
                acnodeid.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "ACNODEID")));
                w3cItem.appendChild(acnodeid);

                org.w3c.dom.Element
                        dataid = w3cDoc.createElement("DATAID");
                dataid.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "DATAID")));
                w3cItem.appendChild(dataid);

                org.w3c.dom.Element
                        nodeopercodeid = w3cDoc.createElement("NODEOPERCODEID");
                nodeopercodeid.appendChild(w3cDoc.createTextNode(item.
                        getChildText("NODEOPERCODEID")));
                w3cItem.appendChild(nodeopercodeid);

                org.w3c.dom.Element
                        nodeoperid = w3cDoc.createElement("NODEOPERID");
                nodeoperid.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "NODEOPERID")));
                w3cItem.appendChild(nodeoperid);

                org.w3c.dom.Element
                        postil = w3cDoc.createElement("POSTIL");
                postil.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "POSTIL")));
                w3cItem.appendChild(postil);

                org.w3c.dom.Element
                        wfid = w3cDoc.createElement("WFID");
                wfid.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "WFID")));
                w3cItem.appendChild(wfid);

                org.w3c.dom.Element
                        wfinstid = w3cDoc.createElement("WFINSTID");
                wfinstid.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "WFINSTID")));
                w3cItem.appendChild(wfinstid);

                org.w3c.dom.Element
                        wfnodeid = w3cDoc.createElement("WFNODEID");
                wfnodeid.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "WFNODEID")));
                w3cItem.appendChild(wfnodeid);

                org.w3c.dom.Element
                        username = w3cDoc.createElement("USERNAME");
                username.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "USERNAME")));
                w3cItem.appendChild(username);

                org.w3c.dom.Element
                        taskcommittime = w3cDoc.createElement("TASKCOMMITTIME");
                taskcommittime.appendChild(w3cDoc.createTextNode(item.
                        getChildText("TASKCOMMITTIME")));
                w3cItem.appendChild(taskcommittime);

                org.w3c.dom.Element
                        wfnodename = w3cDoc.createElement("WFNODENAME");
                wfnodename.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "WFNODENAME")));
                w3cItem.appendChild(wfnodename);

                org.w3c.dom.Element
                        wfcode = w3cDoc.createElement("WFCODE");
                wfcode.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "WFCODE")));
                w3cItem.appendChild(wfcode);

                org.w3c.dom.Element
                        wfname = w3cDoc.createElement("WFNAME");
                wfname.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "WFNAME")));
                w3cItem.appendChild(wfname);

                org.w3c.dom.Element
                        wfcomm = w3cDoc.createElement("WFCOMM");
                wfcomm.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "WFCOMM")));
                w3cItem.appendChild(wfcomm);

                root.appendChild(w3cItem);
            }
            // The root is attached last, after all ITEM elements are built, so the DOM gets one
            // WFPOSTIL document element.
            w3cDoc.appendChild(root);
        } catch (ParserConfigurationException e) {
            throw new WfPostilXMLFormException(e);
        }
        return w3cDoc;

    }

    /**
     * 返回内部的JDOM文档
     */
    public org.jdom.Document toJDOM() {
        // Returns the live internal tree; edits made through it do not refresh al, so call
        // toArrayList afterwards to resync.
        return doc;
    }

}
