/*
 * Holds a set of operation-log records as a JDOM document whose WFOPERSTATLOGHIS root has one ITEM
 * child per record, each with eleven named text children. Records can arrive as a list of
 * WfOperStatLogHisForm objects, a JDOM document, a W3C DOM document or a raw XML stream. The W3C
 * and stream paths are checked against an XSD first and then copied field by field into JDOM. The
 * JDOM tree in doc is the master copy: indexed getters read it directly, and each indexed setter
 * edits it and then rebuilds al from it. toArrayList, toXML, toString and toJDOM turn doc back
 * into forms, DOM, text or the live tree.
 */
package org.solvelor.application.console.wfoperstatloghis.bean;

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
 * 操作日志的复合类
 */
public class WfOperStatLogHisXMLForm {
    /**
     * Cached list of WfOperStatLogHisForm built from doc. It stays null after the JDOM, W3C and
     * stream constructors until toArrayList or a setter runs.
     */
    private ArrayList al = null;
    /**
     * Master copy of the records; every read and every conversion starts from this tree.
     */
    private Document doc = null;
    /**
     * Element name of one record under the root. getSize and every indexed accessor count and
     * index only the root's direct children with this name.
     */
    private static final String ITEM = "ITEM";

    /**
     * 构造函数
     */
    public WfOperStatLogHisXMLForm() {
        // Besides callers, validate creates a throwaway instance through this constructor just to
        // reach the class for the schema lookup.
        al = new ArrayList();
        // Starts with an empty list and a document with an empty WFOPERSTATLOGHIS root.
        doc = new Document(new Element("WFOPERSTATLOGHIS"));
    }

    /**
     * 构造函数
     *
     * @param jdom
     * 参数
     * @exception WfOperStatLogHisXMLFormException
     * 异常
     */
    public WfOperStatLogHisXMLForm(Document jdom) throws
        WfOperStatLogHisXMLFormException {
        validate(jdom);
        // The given tree becomes doc itself rather than a copy, so later setters edit the caller's
        // document.
        this.doc = jdom;
    }

    /**
     * 构造函数
     *
     * @param al
     * ArrayList
     * @exception WfOperStatLogHisXMLFormException
     * 异常
     */
    public WfOperStatLogHisXMLForm(ArrayList al) throws
        WfOperStatLogHisXMLFormException {
        // validate casts each element to WfOperStatLogHisForm, so a list holding anything else
        // fails here with ClassCastException before al or doc is set.
        validate(al);
        this.al = al;
        // doc is built once from the list; later changes to forms inside the caller's list do not
        // reach doc.
        this.doc = altoXML(al);
    }

    /**
     * 构造函数
     *
     * @param w3cDoc
     * Document
     * @exception WfOperStatLogHisXMLFormException
     * 异常
     */
    public WfOperStatLogHisXMLForm(org.w3c.dom.Document w3cDoc) throws
        WfOperStatLogHisXMLFormException {
        // Schema validation runs on the DOM before copying, so an invalid document never becomes
        // doc and the constructor throws instead.
        validate(w3cDoc);
        this.doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * 构造函数
     *
     * @param inputStream
     * XML报文, InputStream
     * @exception WfOperStatLogHisXMLFormException
     * 解析或校验异常
     */
    public WfOperStatLogHisXMLForm(InputStream inputStream) throws
        WfOperStatLogHisXMLFormException {
        try {
            org.w3c.dom.Document w3cDoc;
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // 禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            w3cDoc = dombuilder.parse(inputStream);
            // Validation must run while the tree is still DOM, because the schema validator takes
            // a DOMSource; only a valid tree is then copied into JDOM.
            validate(w3cDoc);
            this.doc = w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            throw new WfOperStatLogHisXMLFormException(e);
        } catch (IOException e) {
            throw new WfOperStatLogHisXMLFormException(e);
        } catch (org.xml.sax.SAXException e) {
            throw new WfOperStatLogHisXMLFormException(e);
        }
    }

    /**
     * 得到ArrayList
     *
     *
     * ArrayList
     */
    public ArrayList toArrayList() {
        // Rebuilds the list from doc on every call, so it reflects edits made through toJDOM. A
        // list returned earlier is not updated, because al is replaced by a new list.
        this.al = this.XMLToAl(doc);
        return this.al;
    }

    /**
     * 得到XML
     *
     *
     * org.w3c.dom.Document
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            // If conversion fails, the stack trace is printed and null is returned, so callers
            // must check the result for null.
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (WfOperStatLogHisXMLFormException ex) {
            ex.printStackTrace();
        }
        return w3cDoc;

    }

    /**
     * 把Document转化成String
     *
     * @return
     * Document的报文, string
     */
    public String toString() {

        // Uses a five-space indent with new lines between elements; setEncoding names GBK in the
        // output's XML declaration, while the returned String itself is ordinary Java text.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");

        return outputter.outputString(this.doc);
    }

    /**
     * 取出报文内的数据个数
     *
     * @return
     * 报文内的数据个数
     */public int getSize() {
    // getSize counts only direct ITEM children of the root. In getWfinstid, an index outside
    // 0..getSize()-1, such as 3 when there are three items, returns the empty string, while an
    // existing item with no WFINSTID child gives null from getChildText.
    return this.doc.getRootElement().getChildren(ITEM).size();}public String getWfinstid(int index) {String field = "";if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        field = item.getChildText("WFINSTID");}
    // An out-of-range index is ignored without error. The item must already have a WFINSTID child,
    // because the setter changes that child's text and never creates it.
    return field;}public void setWfinstid(int index, String value) {if (index < 0 || index >= this.getSize())
                                                                    {} else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("WFINSTID").setText(value);

        // The whole list is rebuilt so that al stays in step with doc, and every set costs a pass
        // over all items.
        al = this.XMLToAl(doc);

    }}public String getAcnodeid(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        // Returns the ACNODEID text of the item at this position, which is the same position the
        // form has in toArrayList.
        field = item.getChildText("ACNODEID");
    }
    return field;
}

/**
 * Same rules as setWfinstid: an index outside the range does nothing, and the ACNODEID child must
 * already exist.
 */
public void setAcnodeid(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("ACNODEID").setText(value);

        al = this.XMLToAl(doc);

    }
}

public String getDataid(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        field = item.getChildText("DATAID");
    }
    return field;
}

/**
 * Replaces the DATAID text of one item and then refreshes al; items at other positions are
 * untouched.
 */
public void setDataid(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("DATAID").setText(value);

        al = this.XMLToAl(doc);

    }
}

public String getNodeoperid(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        // Reads the NODEOPERID text; gives the empty string only for a bad index, not for a
        // missing child.
        field = item.getChildText("NODEOPERID");
    }
    return field;
}

public void setNodeoperid(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("NODEOPERID").setText(value);

        al = this.XMLToAl(doc);

    }
}

public String getNodeopercodeid(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        field = item.getChildText("NODEOPERCODEID");
    }
    return field;
}

/**
 * Edits NODEOPERCODEID in place in doc, so the change is visible at once to toString, toXML and
 * toJDOM.
 */
public void setNodeopercodeid(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("NODEOPERCODEID").setText(value);

        al = this.XMLToAl(doc);

    }
}

public String getPostil(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        // POSTIL is returned exactly as stored in the element text, with no trimming.
        field = item.getChildText("POSTIL");
    }
    return field;
}

public void setPostil(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("POSTIL").setText(value);

        al = this.XMLToAl(doc);

    }
}

public String getWfid(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        field = item.getChildText("WFID");
    }
    return field;
}

/**
 * An index equal to getSize() is already out of range and is skipped, so this setter cannot append
 * a new item.
 */
public void setWfid(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("WFID").setText(value);

        al = this.XMLToAl(doc);

    }
}

public String getWfnodeid(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        field = item.getChildText("WFNODEID");
    }
    return field;
}

public void setWfnodeid(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("WFNODEID").setText(value);

        al = this.XMLToAl(doc);

    }
}

/**
 * Reads the USERNAME child, which is the same element that XMLToAl stores into the form's
 * realName.
 */
public String getRealName(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        field = item.getChildText("USERNAME");
    }
    return field;
}

/**
 * Writes into USERNAME, so the value comes back through getRealName and through the realName field
 * of toArrayList forms.
 */
public void setRealName(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("USERNAME").setText(value);

        al = this.XMLToAl(doc);

    }
}

/**
 * Returns the raw TASKCOMMITTIME text; no date parsing or format check happens here.
 */
public String getTaskcommittime(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        field = item.getChildText("TASKCOMMITTIME");
    }
    return field;
}

public void setTaskcommittime(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("TASKCOMMITTIME").setText(value);

        al = this.XMLToAl(doc);

    }
}

public String getWfnodename(int index) {
    String field = "";
    if (index < 0 || index >= this.getSize()) {}
    else {
        Element item = (Element) (this.doc.getRootElement().getChildren(ITEM).
                                  get(index));
        field = item.getChildText("WFNODENAME");
    }
    return field;
}

public void setWfnodename(int index, String value) {
    if (index < 0 || index >= this.getSize()) {}
    else {
((Element) (this.doc.getRootElement().getChildren(ITEM).get(index))).getChild("WFNODENAME").setText(value);

        al = this.XMLToAl(doc);

    }
}

/**
 * Walks the ITEM children in document order and makes one form per item, so list position i
 * matches getter index i. Any missing child leaves that form field null, since getChildText
 * returns null for an absent child.
 */
private ArrayList XMLToAl(Document tempDoc) {
    ArrayList tempAl = new ArrayList();
    List items = tempDoc.getRootElement().getChildren(ITEM);
    Element item;
    Iterator iterator = items.iterator();
    while (iterator.hasNext()) {
        item = (Element) iterator.next();
        WfOperStatLogHisForm form = new WfOperStatLogHisForm();
        form.setWfinstid(item.getChildText("WFINSTID"));
        form.setAcnodeid(item.getChildText("ACNODEID"));
        form.setDataid(item.getChildText("DATAID"));
        form.setNodeoperid(item.getChildText("NODEOPERID"));
        form.setNodeopercodeid(item.getChildText("NODEOPERCODEID"));
        form.setPostil(item.getChildText("POSTIL"));
        form.setWfid(item.getChildText("WFID"));
        form.setWfnodeid(item.getChildText("WFNODEID"));
        form.setRealName(item.getChildText("USERNAME"));
        form.setTaskcommittime(item.getChildText("TASKCOMMITTIME"));
        form.setWfnodename(item.getChildText("WFNODENAME"));

        tempAl.add(form);

    }
    return tempAl;
}

/**
 * Builds a fresh document with one ITEM per form in list order, each holding all eleven children
 * in a fixed order. An empty list gives a root with no items.
 */
private Document altoXML(ArrayList tempAl) {
    Document tempDoc = new Document();
    Element root = new Element("WFOPERSTATLOGHIS");

    for (int i = 0; i < tempAl.size(); i++) {
        Element item = new Element(ITEM);
        WfOperStatLogHisForm form = (WfOperStatLogHisForm) tempAl.get(i);

        Element wfinstid = new Element("WFINSTID");
        wfinstid.setText(form.getWfinstid());
        item.addContent(wfinstid);

        Element acnodeid = new Element("ACNODEID");
        acnodeid.setText(form.getAcnodeid());
        item.addContent(acnodeid);

        Element dataid = new Element("DATAID");
        dataid.setText(form.getDataid());
        item.addContent(dataid);

        Element nodeoperid = new Element("NODEOPERID");
        nodeoperid.setText(form.getNodeoperid());
        item.addContent(nodeoperid);

        Element nodeopercodeid = new Element("NODEOPERCODEID");
        nodeopercodeid.setText(form.getNodeopercodeid());
        item.addContent(nodeopercodeid);

        Element postil = new Element("POSTIL");
        postil.setText(form.getPostil());
        item.addContent(postil);

        Element wfid = new Element("WFID");
        wfid.setText(form.getWfid());
        item.addContent(wfid);

        Element wfnodeid = new Element("WFNODEID");
        wfnodeid.setText(form.getWfnodeid());
        item.addContent(wfnodeid);

        // The form's realName is written under the USERNAME tag, matching what XMLToAl and
        // getRealName read back.
        Element realname = new Element("USERNAME");
        realname.setText(form.getRealName());
        item.addContent(realname);

        Element taskcommittime = new Element("TASKCOMMITTIME");
        taskcommittime.setText(form.getTaskcommittime());
        item.addContent(taskcommittime);

        Element wfnodename = new Element("WFNODENAME");
        wfnodename.setText(form.getWfnodename());
        item.addContent(wfnodename);

        root.addContent(item);
    }
    tempDoc.setRootElement(root);
    return tempDoc;
}

public void validate(Document jdom) throws WfOperStatLogHisXMLFormException {}

/**
 * Compiles the XSD again on every call and then validates the whole DOM. A schema violation
 * surfaces as SAXException and is rethrown wrapped.
 */
public void validate(org.w3c.dom.Document w3cDoc) throws
    WfOperStatLogHisXMLFormException {
    try {
        // The schema is read as a resource from this class's package. If wfoperstatloghisSchema.xsd
        // cannot be found there, the call fails with WfOperStatLogHisXMLFormException.
        String schemaFile = "wfoperstatloghisSchema.xsd";
        String strLang = "http://www.w3.org/2001/XMLSchema";
        SchemaFactory factory = SchemaFactory.newInstance(strLang);
        // A throwaway instance is created only to obtain the Class that performs the resource
        // lookup.
        InputStream isSchema = new WfOperStatLogHisXMLForm().getClass().getResourceAsStream(schemaFile);
        if (isSchema == null) {
            throw new FileNotFoundException(schemaFile);
        }
        StreamSource streamSource = new StreamSource(isSchema);
        Schema schema;
        try {
            schema = factory.newSchema(streamSource);
        } finally {
            // The stream is closed once the schema is compiled, whether compiling succeeded or
            // not; the compiled Schema does not read it again.
            isSchema.close();
        }
        Validator validator = schema.newValidator();
        DOMSource source = new DOMSource(w3cDoc);
        validator.validate(source);
    } catch (FileNotFoundException e) {
        throw new WfOperStatLogHisXMLFormException(e);
    } catch (org.xml.sax.SAXException e) {
        throw new WfOperStatLogHisXMLFormException(e);
    } catch (IOException e) {
        throw new WfOperStatLogHisXMLFormException(e);
    }
}

public void validate(ArrayList tempAl) throws WfOperStatLogHisXMLFormException {
    for (int i = 0; i < tempAl.size(); i++) {
        WfOperStatLogHisForm form = (WfOperStatLogHisForm) tempAl.get(i);
    }

}

/**
 * getElementsByTagName finds ITEM elements at any depth, in document order, not only under the
 * root. For each one, only direct children whose node name equals one of the eleven field names
 * are copied, in source order; whitespace text and any other children are dropped. The name test
 * uses the full node name, so a prefixed child such as x:WFID would not match.
 */
private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws
    WfOperStatLogHisXMLFormException {
    Document tempDoc = new Document();
    Element root = new Element("WFOPERSTATLOGHIS");
    NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
    for (int i = 0; i < itemList.getLength(); i++) {
        Element item = new Element(ITEM);
        NodeList nodelist = itemList.item(i).getChildNodes();
        for (int j = 0; j < nodelist.getLength(); j++) {
            Node node = nodelist.item(j);
            if (node.getNodeName().equals("WFINSTID")) {
                Element wfinstid = new Element("WFINSTID");
                // getTextContent joins the text of all descendants, so any markup nested inside a
                // field is flattened to plain text.
                wfinstid.setText(node.getTextContent());
                item.addContent(wfinstid);
            }

            if (node.getNodeName().equals("ACNODEID")) {
                Element acnodeid = new Element("ACNODEID");
                acnodeid.setText(node.getTextContent());
                item.addContent(acnodeid);
            }

            if (node.getNodeName().equals("DATAID")) {
                Element dataid = new Element("DATAID");
                dataid.setText(node.getTextContent());
                item.addContent(dataid);
            }

            if (node.getNodeName().equals("NODEOPERID")) {
                Element nodeoperid = new Element("NODEOPERID");
                nodeoperid.setText(node.getTextContent());
                item.addContent(nodeoperid);
            }

            if (node.getNodeName().equals("NODEOPERCODEID")) {
                Element nodeopercodeid = new Element("NODEOPERCODEID");
                nodeopercodeid.setText(node.getTextContent());
                item.addContent(nodeopercodeid);
            }

            if (node.getNodeName().equals("POSTIL")) {
                Element postil = new Element("POSTIL");
                postil.setText(node.getTextContent());
                item.addContent(postil);
            }

            if (node.getNodeName().equals("WFID")) {
                Element wfid = new Element("WFID");
                wfid.setText(node.getTextContent());
                item.addContent(wfid);
            }

            if (node.getNodeName().equals("WFNODEID")) {
                Element wfnodeid = new Element("WFNODEID");
                wfnodeid.setText(node.getTextContent());
                item.addContent(wfnodeid);
            }
            if (node.getNodeName().equals("USERNAME")) {
                Element username = new Element("USERNAME");
                username.setText(node.getTextContent());
                item.addContent(username);
            }

            if (node.getNodeName().equals("TASKCOMMITTIME")) {
                Element taskcommittime = new Element("TASKCOMMITTIME");
                taskcommittime.setText(node.getTextContent());
                item.addContent(taskcommittime);
            }

            if (node.getNodeName().equals("WFNODENAME")) {
                Element wfnodename = new Element("WFNODENAME");
                wfnodename.setText(node.getTextContent());
                item.addContent(wfnodename);
            }

        }
        // An ITEM is added even when none of its children matched, so it counts in getSize but its
        // getters return null.
        root.addContent(item);

    }

    tempDoc.setRootElement(root);
    return tempDoc;
}

/**
 * Uses a new default DocumentBuilderFactory and writes every ITEM with all eleven children in a
 * fixed order, whatever order the JDOM items had.
 */
private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws
    WfOperStatLogHisXMLFormException {

    org.w3c.dom.Document w3cDoc = null;
    org.w3c.dom.Element root = null;
    org.w3c.dom.Element w3cItem = null;
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder = null;

    try {
        factory = DocumentBuilderFactory.newInstance();
        builder = factory.newDocumentBuilder();
        w3cDoc = builder.newDocument();

        root = w3cDoc.createElement("WFOPERSTATLOGHIS");

        List items = tempDoc.getRootElement().getChildren(ITEM);
        Element item;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            item = (Element) iterator.next();
            w3cItem = w3cDoc.createElement(ITEM);
            org.w3c.dom.Element wfinstid = w3cDoc.createElement("WFINSTID");
            wfinstid.appendChild(w3cDoc.createTextNode(item.getChildText(
                "WFINSTID")));
            w3cItem.appendChild(wfinstid);

            org.w3c.dom.Element acnodeid = w3cDoc.createElement("ACNODEID");
            acnodeid.appendChild(w3cDoc.createTextNode(item.getChildText(
                "ACNODEID")));
            w3cItem.appendChild(acnodeid);

            org.w3c.dom.Element dataid = w3cDoc.createElement("DATAID");
            dataid.appendChild(w3cDoc.createTextNode(item.getChildText("DATAID")));
            w3cItem.appendChild(dataid);

            org.w3c.dom.Element nodeoperid = w3cDoc.createElement("NODEOPERID");
            nodeoperid.appendChild(w3cDoc.createTextNode(item.getChildText(
                "NODEOPERID")));
            w3cItem.appendChild(nodeoperid);

            org.w3c.dom.Element nodeopercodeid = w3cDoc.createElement(
                "NODEOPERCODEID");
            nodeopercodeid.appendChild(w3cDoc.createTextNode(item.getChildText(
                "NODEOPERCODEID")));
            w3cItem.appendChild(nodeopercodeid);

            org.w3c.dom.Element postil = w3cDoc.createElement("POSTIL");
            postil.appendChild(w3cDoc.createTextNode(item.getChildText("POSTIL")));
            w3cItem.appendChild(postil);

            org.w3c.dom.Element wfid = w3cDoc.createElement("WFID");
            wfid.appendChild(w3cDoc.createTextNode(item.getChildText("WFID")));
            w3cItem.appendChild(wfid);

            org.w3c.dom.Element wfnodeid = w3cDoc.createElement("WFNODEID");
            wfnodeid.appendChild(w3cDoc.createTextNode(item.getChildText(
                "WFNODEID")));
            w3cItem.appendChild(wfnodeid);

            org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
            username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
            w3cItem.appendChild(username);

            org.w3c.dom.Element taskcommittime = w3cDoc.createElement(
                "TASKCOMMITTIME");
            taskcommittime.appendChild(w3cDoc.createTextNode(item.getChildText(
                "TASKCOMMITTIME")));
            w3cItem.appendChild(taskcommittime);

            org.w3c.dom.Element wfnodename = w3cDoc.createElement("WFNODENAME");
            wfnodename.appendChild(w3cDoc.createTextNode(item.getChildText(
                "WFNODENAME")));
            w3cItem.appendChild(wfnodename);

            root.appendChild(w3cItem);

        }

        // The root is attached only after all items are built, which makes it the document element
        // of the new tree.
        w3cDoc.appendChild(root);
    } catch (ParserConfigurationException e) {
        throw new WfOperStatLogHisXMLFormException(e);
    }
    return w3cDoc;
}


/**
 * Returns the live doc, not a copy. Edits made through it are seen by the getters at once, but al
 * is refreshed only by toArrayList or a setter.
 */
public Document toJDOM() {
    return doc;
}
}
