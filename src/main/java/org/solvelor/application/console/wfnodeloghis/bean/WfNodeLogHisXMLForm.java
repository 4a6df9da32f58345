/*
 * Holds a list of node-log records as a JDOM tree whose root WFNODELOGHIS has one ITEM child per
 * record, each ITEM carrying up to fifteen named text children. Records come in through one of
 * five constructors: an empty tree, a JDOM document taken as is, a list of WfNodeLogHisForm beans
 * turned into XML, or a W3C DOM tree or input stream that is first checked against an XSD schema
 * and then copied field by field. The indexed getters and setters read and write the JDOM tree
 * directly, and each setter then rebuilds the cached bean list from it. Data goes back out as a
 * bean list, a new W3C document, a GBK-encoded string or the live JDOM tree.
 */
package org.solvelor.application.console.wfnodeloghis.bean;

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
 * 
 * wfnodeloghis XML FormBean
 *
 */
public class WfNodeLogHisXMLForm {

    /**
     * Tag name of one record element; getSize, the indexed accessors and all four conversions look
     * up records by this name.
     */
    private static final String ITEM = "ITEM";

    /**
     * Cached bean list built from doc. It is filled by the list constructor and by toArrayList and
     * the setters. It stays null after the JDOM, W3C and stream constructors until one of those
     * runs.
     */
    private ArrayList al = null;

    /**
     * The JDOM tree that holds the records. Every accessor reads it, so it must have a root
     * element by the time any getter, setter or getSize runs.
     */
    private Document doc = null;

    /**
     * Starts with an empty list and a root WFNODELOGHIS that has no ITEM children, so getSize
     * returns 0 and every getter returns "".
     */
    public WfNodeLogHisXMLForm() {
        al = new ArrayList();
        doc = new Document(new Element("WFNODELOGHIS"));
    }

    /**
     * The JDOM overload of validate has an empty body, so any document is stored as given, and the
     * caller's tree is the one later setters change. The class assumes it has ITEM children under
     * its root.
     */
    public WfNodeLogHisXMLForm(Document jdom)
            throws WfNodeLogHisXMLFormException {
        validate(jdom);
        doc = jdom;
    }

    /**
     * Checks the list first, so a list holding a non-bean element fails before it is stored.
     * Afterwards al is the caller's own list object, and doc is a separate tree built from it.
     */
    public WfNodeLogHisXMLForm(ArrayList al)
            throws WfNodeLogHisXMLFormException {
        //验证传入的线性表是否合法
        validate(al);
        //验证成功
        this.al = al;
        // From here on doc and al are two separate structures: a setter changes doc and then
        // replaces al with a new list, so the caller's list is not updated.
        doc = altoXML(al);
    }

    /**
     * The schema check runs on the DOM tree before any copying. Only ITEM elements and their
     * fifteen known child names survive the copy into JDOM.
     */
    public WfNodeLogHisXMLForm(org.w3c.dom.Document w3cDoc)
            throws WfNodeLogHisXMLFormException {
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * Parses the stream into DOM, checks it against the schema, then copies it into JDOM. Any
     * failure along the way is rethrown as one WfNodeLogHisXMLFormException, and its message ends
     * with the cause's message.
     */
    public WfNodeLogHisXMLForm(InputStream inputStream)
            throws WfNodeLogHisXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory
                    .newInstance();
            domfac.setNamespaceAware(true);
            // 不解析外部实体和外部DTD
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // With the general-entity feature above, external parameter entities are off as well,
            // so the parser does not fetch anything the input names.
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Turning off external DTD loading also means a DOCTYPE that points to an outside DTD
            // does not trigger a fetch during parsing.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // A schema failure throws WfNodeLogHisXMLFormException, and the catch below wraps it
            // again, so the message carries both prefixes.
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) {
            throw new WfNodeLogHisXMLFormException(
                    "验证失败:请传入合法的XML文档!\n" + e.getMessage());
        }
    }

    /**
     * Builds a new list of beans from doc on every call, so changes made through toJDOM appear
     * here. The returned list is also kept in al.
     */
    public ArrayList toArrayList() {
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Returns a new DOM copy each time, so editing the copy leaves doc unchanged. If the
     * conversion fails, the stack trace is printed and null is returned instead of an exception.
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

    /**
     * Pretty-prints doc with a five-space indent and line breaks, and declares GBK as the encoding
     * in the XML header. If output fails, it returns an empty string.
     */
    @Override
    public String toString() {
        String content = "";
        try {
            XMLOutputter outputter = new XMLOutputter("     ", true);
            outputter.setEncoding("GBK");
            content = outputter.outputString(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Counts only the direct ITEM children of the root; for a root with two ITEM elements and one
     * other child it returns 2.
     */
    public int getSize() {
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * Index range is 0 to getSize()-1; outside it, for example index 2 of a two-record list or -1,
     * the result is "" rather than an exception. Inside it, getChildText gives null when the
     * record has no ACNODEID child.
     */
    public String getAcnodeid(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            // Returns the child's text content, so an empty ACNODEID element gives "" and a
            // missing one gives null.
            field = item.getChildText("ACNODEID");
        }
        return field;
    }

    /**
     * Indexes outside 0 to getSize()-1 are ignored without any signal. Inside the range, the named
     * child must already exist in the record. Records built from a bean list always have all
     * fifteen children. Records copied from DOM have only those present in the input.
     */
    public void setAcnodeid(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("ACNODEID").setText(value);
            // Rebuilds the whole bean list after a single field change, so al always matches doc
            // after any setter. Each call costs one pass over all records.
            al = XMLToAl(doc);
        }
    }

    /**
     * Same lookup as getAcnodeid, applied to the WFINSTID child.
     */
    public String getWfinstid(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("WFINSTID");
        }
        return field;
    }

    /**
     * Same rules as setAcnodeid: out-of-range indexes do nothing, and the WFINSTID child has to
     * exist.
     */
    public void setWfinstid(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("WFINSTID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Looks up the record by its position among ITEM children, not by any key, so inserting a
     * record through toJDOM shifts later indexes.
     */
    public String getWfnodeid(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("WFNODEID");
        }
        return field;
    }

    /**
     * The new value replaces all text in WFNODEID; the value is written exactly as passed.
     */
    public void setWfnodeid(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("WFNODEID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns "" for a bad index, but null for a valid index whose record lacks UPNODEID. Callers
     * that compare must allow for both results.
     */
    public String getUpnodeid(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("UPNODEID");
        }
        return field;
    }

    public void setUpnodeid(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("UPNODEID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Works like the other getters, reading the UPNODEACID child of the indexed record.
     */
    public String getUpnodeacid(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("UPNODEACID");
        }
        return field;
    }

    public void setUpnodeacid(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("UPNODEACID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * The time is returned as raw text; no date parsing or format check happens here.
     */
    public String getTaskadvicetime(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("TASKADVICETIME");
        }
        return field;
    }

    /**
     * Stores the time as plain text with no format check; the schema is applied only on the W3C
     * and stream paths, not here.
     */
    public void setTaskadvicetime(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("TASKADVICETIME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads TASKACCEPTTIME as raw text; returns "" when the index is outside 0 to getSize()-1.
     */
    public String getTaskaccepttime(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("TASKACCEPTTIME");
        }
        return field;
    }

    public void setTaskaccepttime(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("TASKACCEPTTIME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads TASKCOMMITTIME as raw text for the indexed record.
     */
    public String getTaskcommittime(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("TASKCOMMITTIME");
        }
        return field;
    }

    public void setTaskcommittime(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("TASKCOMMITTIME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CONSUME is handled as a string; any numeric meaning is left to the caller.
     */
    public String getConsume(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("CONSUME");
        }
        return field;
    }

    public void setConsume(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("CONSUME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CHGDATAPRI text for the indexed record, following the same range rule as the other
     * getters.
     */
    public String getChgdatapri(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("CHGDATAPRI");
        }
        return field;
    }

    public void setChgdatapri(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("CHGDATAPRI").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * The element tag is ACNODEOPERNAME in upper case, while the accessor name mixes case; the
     * mapping is fixed in code.
     */
    public String getAcnodeoperName(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("ACNODEOPERNAME");
        }
        return field;
    }

    public void setAcnodeoperName(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("ACNODEOPERNAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads WFNODENAME text for the indexed record.
     */
    public String getWfnodename(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("WFNODENAME");
        }
        return field;
    }

    public void setWfnodename(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("WFNODENAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads APPDATASTATEID text for the indexed record.
     */
    public String getAppdatastateId(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("APPDATASTATEID");
        }
        return field;
    }

    public void setAppdatastateId(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("APPDATASTATEID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads MULTIOPERNEXUSID text for the indexed record.
     */
    public String getMultiopernexusId(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("MULTIOPERNEXUSID");
        }
        return field;
    }

    public void setMultiopernexusId(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("MULTIOPERNEXUSID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads NODEOPERCATGORYID, the last of the fifteen fields in every conversion's fixed order.
     */
    public String getNodeopercatgoryid(int index) {
        String field = "";
        if (0 <= index && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)
                    .get(index));
            field = item.getChildText("NODEOPERCATGORYID");
        }
        return field;
    }

    /**
     * Last of the fifteen setters; like the others, it refreshes al from doc when the index is
     * valid.
     */
    public void setNodeopercatgoryid(int index, String value) {
        if (0 <= index && index < getSize()) {
            ((Element) (doc.getRootElement().getChildren(ITEM).get(index)))
                    .getChild("NODEOPERCATGORYID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * xml转线性表
     * @param tempDoc
     * @return
     */
    private ArrayList XMLToAl(Document tempDoc) {
        // A new list is built each time, so lists returned earlier are not changed by later edits
        // to doc.
        ArrayList tempAl = new ArrayList();
        // Only direct ITEM children of the root become beans, in document order. Other children of
        // the root are skipped.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Element item = (Element) iterator.next();
            // Each field is copied as its child's text, and a field whose child is missing is
            // passed as null to the bean setter.
            WfNodeLogHisForm form = new WfNodeLogHisForm();
            form.setAcnodeid(item.getChildText("ACNODEID"));
            form.setWfinstid(item.getChildText("WFINSTID"));
            form.setWfnodeid(item.getChildText("WFNODEID"));
            form.setUpnodeid(item.getChildText("UPNODEID"));
            form.setUpnodeacid(item.getChildText("UPNODEACID"));
            form.setTaskadvicetime(item.getChildText("TASKADVICETIME"));
            form.setTaskaccepttime(item.getChildText("TASKACCEPTTIME"));
            form.setTaskcommittime(item.getChildText("TASKCOMMITTIME"));
            form.setConsume(item.getChildText("CONSUME"));
            form.setChgdatapri(item.getChildText("CHGDATAPRI"));
            form.setAcnodeoperName(item.getChildText("ACNODEOPERNAME"));
            form.setWfnodename(item.getChildText("WFNODENAME"));
            form.setAppdatastateId(item.getChildText("APPDATASTATEID"));
            form.setMultiopernexusId(item.getChildText("MULTIOPERNEXUSID"));
            form.setNodeopercatgoryid(item.getChildText("NODEOPERCATGORYID"));
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * Array转换成xml
     * @param tempAl
     * @return
     */

    private Document altoXML(ArrayList tempAl) {
        // Builds a new tree rather than editing doc, so the caller replaces the whole tree with
        // the result.
        Document tempDoc = new Document();
        Element root = new Element("WFNODELOGHIS");
        // Each bean becomes one ITEM whose fifteen children always appear in this fixed order,
        // whatever the bean holds. An empty list gives a root with no items.
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            // The cast relies on validate(ArrayList) having already rejected non-bean elements.
            WfNodeLogHisForm form = (WfNodeLogHisForm) tempAl.get(i);

            Element acnodeid = new Element("ACNODEID");
            acnodeid.setText(form.getAcnodeid());
            item.addContent(acnodeid);

            Element wfinstid = new Element("WFINSTID");
            wfinstid.setText(form.getWfinstid());
            item.addContent(wfinstid);

            Element wfnodeid = new Element("WFNODEID");
            wfnodeid.setText(form.getWfnodeid());
            item.addContent(wfnodeid);

            Element upnodeid = new Element("UPNODEID");
            upnodeid.setText(form.getUpnodeid());
            item.addContent(upnodeid);

            Element upnodeacid = new Element("UPNODEACID");
            upnodeacid.setText(form.getUpnodeacid());
            item.addContent(upnodeacid);

            Element taskadvicetime = new Element("TASKADVICETIME");
            taskadvicetime.setText(form.getTaskadvicetime());
            item.addContent(taskadvicetime);

            Element taskaccepttime = new Element("TASKACCEPTTIME");
            taskaccepttime.setText(form.getTaskaccepttime());
            item.addContent(taskaccepttime);

            Element taskcommittime = new Element("TASKCOMMITTIME");
            taskcommittime.setText(form.getTaskcommittime());
            item.addContent(taskcommittime);

            Element consume = new Element("CONSUME");
            consume.setText(form.getConsume());
            item.addContent(consume);

            Element chgdatapri = new Element("CHGDATAPRI");
            chgdatapri.setText(form.getChgdatapri());
            item.addContent(chgdatapri);

            Element acnodeopername = new Element("ACNODEOPERNAME");
            acnodeopername.setText(form.getAcnodeoperName());
            item.addContent(acnodeopername);

            Element wfnodename = new Element("WFNODENAME");
            wfnodename.setText(form.getWfnodename());
            item.addContent(wfnodename);

            Element appdatastateid = new Element("APPDATASTATEID");
            appdatastateid.setText(form.getAppdatastateId());
            item.addContent(appdatastateid);

            Element multiopernexusid = new Element("MULTIOPERNEXUSID");
            multiopernexusid.setText(form.getMultiopernexusId());
            item.addContent(multiopernexusid);

            Element nodeopercatgoryid = new Element("NODEOPERCATGORYID");
            nodeopercatgoryid.setText(form.getNodeopercatgoryid());
            item.addContent(nodeopercatgoryid);

            // The ITEM goes onto the root only after all fifteen children are added. List position
            // i becomes item index i for the getters.
            root.addContent(item);
        }
        // The root is attached only after the loop, so an empty list still gives a document with
        // an empty WFNODELOGHIS root.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 利用wfnodeloghisSchema.xsd检验XML文档,
     * 验证失败时抛出异常
     * @param w3cDoc
     */
    public void validate(org.w3c.dom.Document w3cDoc)
            throws WfNodeLogHisXMLFormException {
        // The schema is read as a resource from this class's package, so it has to sit beside the
        // class.
        try {
            // The resource is looked up relative to this class's package, since the name has no
            // leading slash.
            String schemaFile = "wfnodeloghisSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // Creating a default instance here only serves to reach the class object.
            InputStream isSchema = new WfNodeLogHisXMLForm().getClass().getResourceAsStream(schemaFile);
            // getResourceAsStream returns null when the file is absent. Throwing here routes that
            // case into the same wrapped exception as a schema failure.
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }

            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            // The schema is compiled again on every call; the stream is closed in finally whether
            // compiling works or fails.
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
            // The compiled schema does not need the closed stream, so the validator can be made
            // after close.
            Validator validator = schema.newValidator();

            DOMSource source = new DOMSource(w3cDoc);
            // Throws on the first schema violation; the catch below turns that exception, like any
            // other failure here, into WfNodeLogHisXMLFormException.
            validator.validate(source);
        } catch (Exception e) {
            throw new WfNodeLogHisXMLFormException(
                    "验证失败:传入的XML文档,必须通过schema文件wfnodeloghis.xsd的有效验证!\n" +
                            e.getMessage());
        }
    }

    /**
     * 对于Doc,天然就是有效的
     * @param jdom
     */
    public void validate(Document jdom) throws WfNodeLogHisXMLFormException {
    }

    /**
     * 列表中的对象必须是WfNodeLogHisForm
     * @param tempAl
     */
    public void validate(ArrayList tempAl) throws WfNodeLogHisXMLFormException {
        // Only checks element types; a null list also ends here, because the NullPointerException
        // is caught like a failed cast.
        try {
            for (int i = 0; i < tempAl.size(); i++) {
                // Any element that is not a WfNodeLogHisForm throws ClassCastException here. A
                // null element passes, because casting null succeeds.
                WfNodeLogHisForm form = (WfNodeLogHisForm) tempAl.get(i);
            }
        } catch (Exception e) {
            // The cause's message is not included, so the text does not say which element failed.
            throw new WfNodeLogHisXMLFormException("验证失败:传入的列表数据,只能包含WfNodeLogHisForm!");
        }
    }

    /**
     * The source root is not read or checked; the result always gets a root named WFNODELOGHIS.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
            throws WfNodeLogHisXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("WFNODELOGHIS");
        // getElementsByTagName matches ITEM elements at any depth, in document order, so a nested
        // ITEM becomes its own top-level record as well.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);

            // Only direct children are examined, and each field element's whole text content is
            // copied.
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++) {
                // Whitespace text nodes and comments between fields match none of the names below
                // and are dropped.
                Node node = nodelist.item(j);

                // The name must match exactly. For input with whitespace, ACNODEID, FOO, WFNODEID,
                // the new item gets ACNODEID then WFNODEID, and FOO is dropped. A repeated field
                // name is copied once for each occurrence.
                if (node.getNodeName().equals("ACNODEID")) {
                    Element acnodeid = new Element("ACNODEID");
                    acnodeid.setText(node.getTextContent());
                    item.addContent(acnodeid);
                }

                if (node.getNodeName().equals("WFINSTID")) {
                    Element wfinstid = new Element("WFINSTID");
                    wfinstid.setText(node.getTextContent());
                    item.addContent(wfinstid);
                }

                if (node.getNodeName().equals("WFNODEID")) {
                    Element wfnodeid = new Element("WFNODEID");
                    wfnodeid.setText(node.getTextContent());
                    item.addContent(wfnodeid);
                }

                if (node.getNodeName().equals("UPNODEID")) {
                    Element upnodeid = new Element("UPNODEID");
                    upnodeid.setText(node.getTextContent());
                    item.addContent(upnodeid);
                }

                if (node.getNodeName().equals("UPNODEACID")) {
                    Element upnodeacid = new Element("UPNODEACID");
                    upnodeacid.setText(node.getTextContent());
                    item.addContent(upnodeacid);
                }

                if (node.getNodeName().equals("TASKADVICETIME")) {
                    Element taskadvicetime = new Element("TASKADVICETIME");
                    taskadvicetime.setText(node.getTextContent());
                    item.addContent(taskadvicetime);
                }

                if (node.getNodeName().equals("TASKACCEPTTIME")) {
                    Element taskaccepttime = new Element("TASKACCEPTTIME");
                    taskaccepttime.setText(node.getTextContent());
                    item.addContent(taskaccepttime);
                }

                if (node.getNodeName().equals("TASKCOMMITTIME")) {
                    Element taskcommittime = new Element("TASKCOMMITTIME");
                    taskcommittime.setText(node.getTextContent());
                    item.addContent(taskcommittime);
                }

                if (node.getNodeName().equals("CONSUME")) {
                    Element consume = new Element("CONSUME");
                    consume.setText(node.getTextContent());
                    item.addContent(consume);
                }

                if (node.getNodeName().equals("CHGDATAPRI")) {
                    Element chgdatapri = new Element("CHGDATAPRI");
                    chgdatapri.setText(node.getTextContent());
                    item.addContent(chgdatapri);
                }

                if (node.getNodeName().equals("ACNODEOPERNAME")) {
                    Element acnodeopername = new Element("ACNODEOPERNAME");
                    acnodeopername.setText(node.getTextContent());
                    item.addContent(acnodeopername);
                }

                if (node.getNodeName().equals("WFNODENAME")) {
                    Element wfnodename = new Element("WFNODENAME");
                    wfnodename.setText(node.getTextContent());
                    item.addContent(wfnodename);
                }

                if (node.getNodeName().equals("APPDATASTATEID")) {
                    Element appdatastateid = new Element("APPDATASTATEID");
                    appdatastateid.setText(node.getTextContent());
                    item.addContent(appdatastateid);
                }

                if (node.getNodeName().equals("MULTIOPERNEXUSID")) {
                    Element multiopernexusid = new Element("MULTIOPERNEXUSID");
                    multiopernexusid.setText(node.getTextContent());
                    item.addContent(multiopernexusid);
                }

                if (node.getNodeName().equals("NODEOPERCATGORYID")) {
                    Element nodeopercatgoryid = new Element(
                            "NODEOPERCATGORYID");
                    nodeopercatgoryid.setText(node.getTextContent());
                    item.addContent(nodeopercatgoryid);
                }

            }
            // An ITEM with no known fields is still added as an empty record, so getSize counts
            // it.
            root.addContent(item);
        }
        // The root is attached after all items, so a source with no ITEM elements gives an empty
        // root.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Every ITEM gets all fifteen children in fixed order, even when the JDOM record lacks some.
     * Non-ITEM children of the JDOM root are not copied.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
            throws WfNodeLogHisXMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            // A default factory builds the blank document; no parsing happens, so no parser
            // features are set here.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("WFNODELOGHIS");
            List items = tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Element item = (Element) iterator.next();
                // A new ITEM is created for each JDOM record and filled with the fifteen field
                // elements before it is appended to the root.
                w3cItem = w3cDoc.createElement(ITEM);

                // Each field value becomes a text node built from the JDOM child's text, so an
                // empty child gives an empty element.
                org.w3c.dom.Element acnodeid = w3cDoc.createElement("ACNODEID");
                acnodeid.appendChild(
                        w3cDoc.createTextNode(item.getChildText("ACNODEID")));
                w3cItem.appendChild(acnodeid);

                org.w3c.dom.Element wfinstid = w3cDoc.createElement("WFINSTID");
                wfinstid.appendChild(
                        w3cDoc.createTextNode(item.getChildText("WFINSTID")));
                w3cItem.appendChild(wfinstid);

                org.w3c.dom.Element wfnodeid = w3cDoc.createElement("WFNODEID");
                wfnodeid.appendChild(
                        w3cDoc.createTextNode(item.getChildText("WFNODEID")));
                w3cItem.appendChild(wfnodeid);

                org.w3c.dom.Element upnodeid = w3cDoc.createElement("UPNODEID");
                upnodeid.appendChild(
                        w3cDoc.createTextNode(item.getChildText("UPNODEID")));
                w3cItem.appendChild(upnodeid);

                org.w3c.dom.Element upnodeacid = w3cDoc
                        .createElement("UPNODEACID");
                upnodeacid.appendChild(
                        w3cDoc.createTextNode(item.getChildText("UPNODEACID")));
                w3cItem.appendChild(upnodeacid);

                org.w3c.dom.Element taskadvicetime = w3cDoc
                        .createElement("TASKADVICETIME");
                taskadvicetime.appendChild(
                        w3cDoc.createTextNode(
                                item.getChildText("TASKADVICETIME")));
                w3cItem.appendChild(taskadvicetime);

                org.w3c.dom.Element taskaccepttime = w3cDoc
                        .createElement("TASKACCEPTTIME");
                taskaccepttime.appendChild(
                        w3cDoc.createTextNode(
                                item.getChildText("TASKACCEPTTIME")));
                w3cItem.appendChild(taskaccepttime);

                org.w3c.dom.Element taskcommittime = w3cDoc
                        .createElement("TASKCOMMITTIME");
                taskcommittime.appendChild(
                        w3cDoc.createTextNode(
                                item.getChildText("TASKCOMMITTIME")));
                w3cItem.appendChild(taskcommittime);

                org.w3c.dom.Element consume = w3cDoc.createElement("CONSUME");
                consume.appendChild(
                        w3cDoc.createTextNode(item.getChildText("CONSUME")));
                w3cItem.appendChild(consume);

                org.w3c.dom.Element chgdatapri = w3cDoc
                        .createElement("CHGDATAPRI");
                chgdatapri.appendChild(
                        w3cDoc.createTextNode(item.getChildText("CHGDATAPRI")));
                w3cItem.appendChild(chgdatapri);

                org.w3c.dom.Element acnodeopername = w3cDoc
                        .createElement("ACNODEOPERNAME");
                acnodeopername.appendChild(
                        w3cDoc.createTextNode(
                                item.getChildText("ACNODEOPERNAME")));
                w3cItem.appendChild(acnodeopername);

                org.w3c.dom.Element wfnodename = w3cDoc
                        .createElement("WFNODENAME");
                wfnodename.appendChild(
                        w3cDoc.createTextNode(item.getChildText("WFNODENAME")));
                w3cItem.appendChild(wfnodename);

                org.w3c.dom.Element appdatastateid = w3cDoc
                        .createElement("APPDATASTATEID");
                appdatastateid.appendChild(
                        w3cDoc.createTextNode(
                                item.getChildText("APPDATASTATEID")));
                w3cItem.appendChild(appdatastateid);

                org.w3c.dom.Element multiopernexusid = w3cDoc
                        .createElement("MULTIOPERNEXUSID");
                multiopernexusid.appendChild(
                        w3cDoc.createTextNode(
                                item.getChildText("MULTIOPERNEXUSID")));
                w3cItem.appendChild(multiopernexusid);

                org.w3c.dom.Element nodeopercatgoryid = w3cDoc
                        .createElement("NODEOPERCATGORYID");
                nodeopercatgoryid.appendChild(
                        w3cDoc.createTextNode(item.getChildText(
                                "NODEOPERCATGORYID")));
                w3cItem.appendChild(nodeopercatgoryid);

                // Items are added in JDOM order, so record indexes match between the two trees.
                root.appendChild(w3cItem);
            }
            // The root goes into the document only after every item has been appended to it.
            w3cDoc.appendChild(root);
        } catch (Exception e) {
            // Only the cause's message is kept; toXML catches this exception, prints it and
            // returns null.
            throw new WfNodeLogHisXMLFormException(e.getMessage());
        }
        return w3cDoc;
    }

    /**
     * Returns the live tree, not a copy; edits to it change what the getters return, while al
     * stays stale until toArrayList or a setter runs.
     */
    public Document toJDOM() {
        return doc;
    }
}
