/*
 * Converts log rows between a JDOM document, a list of LogForm objects, a W3C DOM document and XML
 * text. The JDOM document doc is the working copy: its LOG root holds one ITEM element per row,
 * and each ITEM holds nine named child elements. Each constructor fills doc from its input, and
 * the W3C and stream inputs are schema-validated first. Indexed getters and setters read and edit
 * the child text of one ITEM, and each setter that applies an edit rebuilds the cached list al
 * from doc. toArrayList, toXML, toString and toJDOM export the current document.
 */
package org.solvelor.application.console.log.bean;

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

public class LogXMLForm {
    /**
     * Cached LogForm list. It stays null after the JDOM, W3C and stream constructors until
     * toArrayList or an indexed setter rebuilds it from doc.
     */
    private ArrayList al = null;

    /**
     * Working document. Every accessor looks only at the direct ITEM children of its root.
     */
    private Document doc = null;

    private static final String ITEM = "ITEM";

    public LogXMLForm() {
        al = new ArrayList();
        // This document has an empty LOG root.
        doc = new Document(new Element("LOG"));
    }

    /**
     * The given document is assigned to doc as is, so later edits through toJDOM or the indexed
     * setters act on the caller's object.
     */
    public LogXMLForm(Document jdom) throws LogXMLFormException {
        validate(jdom);
        doc = jdom;
    }

    /**
     * The list itself becomes al, and doc is built from it only after validate has checked that
     * every entry is a LogForm.
     */
    public LogXMLForm(ArrayList al) throws LogXMLFormException {
        validate(al);
        this.al = al;
        // altoXML reads values through the LogForm getters, so doc holds the strings those getters
        // return.
        doc = altoXML(al);
    }

    /**
     * The document is validated against the schema before it is converted, and the conversion
     * drops any child element whose name is not one of the nine field names.
     */
    public LogXMLForm(org.w3c.dom.Document w3cDoc) throws LogXMLFormException {
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * Parses the stream into a namespace-aware DOM, validates it, then copies it into JDOM. Any
     * failure ends in one LogXMLFormException whose message adds a prefix to the cause's message.
     * This covers a parser that rejects the DOCTYPE feature, a parse error and a schema error; a
     * schema error is therefore prefixed twice.
     */
    public LogXMLForm(InputStream inputStream) throws LogXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // 禁止DOCTYPE声明,防止外部实体注入
            domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) {
            throw new LogXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
        }
    }

    /**
     * Rebuilds al from doc on every call, so the list reflects edits made directly on the document
     * returned by toJDOM. Each call returns a new list of new LogForm objects.
     */
    public ArrayList toArrayList() {
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Returns null when conversion fails; the exception is only printed.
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

    public String toString() {

        String content = "";
        try {
            // Indents with five spaces and adds new lines. GBK is set as the encoding, but the
            // result is a Java String, and an empty string comes back if output fails.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            outputter.setEncoding("GBK");
            content = outputter.outputString(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;

    }

    /**
     * Recomputed from the live document on each call, so every index check uses the current item
     * count.
     */
    public int getSize() {
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * Any index outside the range gives an empty string; with 3 items, both -1 and 3 return "". An
     * in-range ITEM that has no LOGID child gives null from getChildText.
     */
    public String getLogId(int index) {
        String field = "";

        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LOGID");
        }

        return field;
    }

    /**
     * An index outside the range is ignored silently. The chosen ITEM must already contain LOGID,
     * because getChild returns null otherwise and setText would then throw. After the edit, al is
     * rebuilt with a new LogForm for every item, so each setter call costs time in proportion to
     * the number of items.
     */
    public void setLogId(int index, String value) {

        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("LOGID").setText(value);
            al = XMLToAl(doc);
        }

    }

    /**
     * The same range and child-element rules as the LOGID accessors hold for this getter and for
     * the remaining indexed getters and setters.
     */
    public String getLogLevel(int index) {
        String field = "";

        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LOG_LEVEL");
        }

        return field;
    }

    public void setLogLevel(int index, String value) {

        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("LOG_LEVEL").setText(value);

            al = XMLToAl(doc);
        }

    }

    public String getMsg(int index) {

        String field = "";

        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("MSG");
        }

        return field;
    }

    public void setMsg(int index, String value) {

        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("MSG").setText(value);
            al = XMLToAl(doc);
        }

    }

    public String getLogTime(int index) {
        String field = "";

        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LOG_TIME");
        }

        return field;
    }

    public void setLogTime(int index, String value) {
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("LOG_TIME").setText(value);
            al = XMLToAl(doc);
        }

    }

    public String getOperId(int index) {
        String field = "";

        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERID");
        }
        return field;

    }

    public void setOperId(int index, String value) {

        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERID").setText(value);
            al = XMLToAl(doc);
        }

    }

    public String getSessionId(int index) {
        String field = "";

        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("SESSIONID");
        }
        return field;
    }

    public void setSessionId(int index, String value) {

        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("SESSIONID").setText(value);
            al = XMLToAl(doc);
        }

    }

    public String getLogLevelName(int index) {
        String field = "";

        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LOG_LEVELNAME");
        }
        return field;
    }

    public void setLogLevelName(int index, String value) {

        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("LOG_LEVELNAME").setText(value);
            al = XMLToAl(doc);
        }

    }

    public String getUserName(int index) {

        String field = "";

        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("USERNAME");
        }
        return field;
    }

    public void setUserName(int index, String value) {

        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("USERNAME").setText(value);
            al = XMLToAl(doc);
        }

    }

    public String getRealName(int index) {

        String field = "";

        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("REALNAME");
        }
        return field;

    }

    public void setRealName(int index, String value) {

        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("REALNAME").setText(value);
            al = XMLToAl(doc);
        }

    }

    /**
     * Builds one LogForm for each direct ITEM child, in document order. A missing child element
     * passes null to the matching LogForm setter.
     */
    private ArrayList XMLToAl(Document tempDoc) {
        ArrayList tempAl = new ArrayList();

        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Element item = (Element) iterator.next();
            LogForm form = new LogForm();
            form.setLogId(item.getChildText("LOGID"));
            form.setLogLevel(item.getChildText("LOG_LEVEL"));
            form.setMsg(item.getChildText("MSG"));
            form.setLogTime(item.getChildText("LOG_TIME"));
            form.setOperId(item.getChildText("OPERID"));
            form.setSessionId(item.getChildText("SESSIONID"));
            form.setLogLevelName(item.getChildText("LOG_LEVELNAME"));
            form.setUserName(item.getChildText("USERNAME"));
            form.setRealName(item.getChildText("REALNAME"));
            tempAl.add(form);
        }
        return tempAl;

    }

    /**
     * Writes the nine fields of each LogForm as child elements in a fixed order under a new LOG
     * root, so an empty list yields a LOG root with no items. Each entry is cast to LogForm, which
     * is why the constructor runs validate on the list first.
     */
    private Document altoXML(ArrayList tempAl) {
        Document tempDoc = new Document();
        Element root = new Element("LOG");
        for (int i = 0; i < tempAl.size(); i++) {

            Element item = new Element(ITEM);
            LogForm form = (LogForm) tempAl.get(i);
            Element logid = new Element("LOGID");
            logid.setText(form.getLogId());
            item.addContent(logid);
            Element loglevel = new Element("LOG_LEVEL");
            loglevel.setText(form.getLogLevel());
            item.addContent(loglevel);
            Element msg = new Element("MSG");
            msg.setText(form.getMsg());
            item.addContent(msg);
            Element logtime = new Element("LOG_TIME");
            logtime.setText(form.getLogTime());
            item.addContent(logtime);
            Element operid = new Element("OPERID");
            operid.setText(form.getOperId());
            item.addContent(operid);
            Element sessionid = new Element("SESSIONID");
            sessionid.setText(form.getSessionId());
            item.addContent(sessionid);
            Element loglevelname = new Element("LOG_LEVELNAME");
            loglevelname.setText(form.getLogLevelName());
            item.addContent(loglevelname);
            Element username = new Element("USERNAME");
            username.setText(form.getUserName());
            item.addContent(username);
            Element realname = new Element("REALNAME");
            realname.setText(form.getRealName());
            item.addContent(realname);
            root.addContent(item);
        }

        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * A missing schema resource, a schema that fails to compile or any validation error is wrapped
     * in LogXMLFormException, whose message appends the cause's message.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws LogXMLFormException {

        try {

            // logSchema.xsd is read as a resource from this class's package. The schema is compiled
            // again on every call.

            String schemaFile = "logSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";

            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // An empty instance is created only to obtain the class for the relative resource
            // lookup.
            InputStream isSchema = new LogXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // The schema stream is closed whether or not compiling succeeds.
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            validator.validate(source);

        } catch (Exception e) {
            throw new LogXMLFormException("验证失败:传入的XML文档,必须通过schema文件log.xsd的有效验证!\n" + e.getMessage());
        }

    }

    public void validate(Document jdom) throws LogXMLFormException {
    }

    /**
     * Casting each element is the check: a non-LogForm element throws ClassCastException and a
     * null list throws NullPointerException, and both are reported with the same message. An empty
     * list passes.
     */
    public void validate(ArrayList tempAl) throws LogXMLFormException {
        try {

            for (int i = 0; i < tempAl.size(); i++) {
                LogForm form = (LogForm) tempAl.get(i);
            }
        } catch (Exception e) {
            throw new LogXMLFormException("验证失败:传入的列表数据,只能包含LogForm!");
        }

    }

    /**
     * Collects ITEM elements from anywhere in the W3C document in document order, not only under
     * the root, and puts them all directly under a new LOG root. For each ITEM, only child nodes
     * whose node name equals one of the nine field names are copied, keeping their source order
     * and any duplicates; text nodes and other elements are dropped. Because the parse is
     * namespace-aware, getNodeName includes any prefix, so a prefixed child such as x:MSG does not
     * match.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws LogXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("LOG");

        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();

            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                if (node.getNodeName().equals("LOGID")) {
                    Element logid = new Element("LOGID");
                    // getTextContent joins all descendant text, so any markup nested inside a
                    // field is flattened to plain text.
                    logid.setText(node.getTextContent());
                    item.addContent(logid);

                }
                if (node.getNodeName().equals("LOG_LEVEL")) {
                    Element log_level = new Element("LOG_LEVEL");
                    log_level.setText(node.getTextContent());
                    item.addContent(log_level);
                }
                if (node.getNodeName().equals("MSG")) {
                    Element msg = new Element("MSG");
                    msg.setText(node.getTextContent());
                    item.addContent(msg);
                }
                if (node.getNodeName().equals("LOG_TIME")) {
                    Element log_time = new Element("LOG_TIME");
                    log_time.setText(node.getTextContent());
                    item.addContent(log_time);
                }
                if (node.getNodeName().equals("OPERID")) {
                    Element operid = new Element("OPERID");
                    operid.setText(node.getTextContent());
                    item.addContent(operid);
                }
                if (node.getNodeName().equals("SESSIONID")) {
                    Element sessionid = new Element("SESSIONID");
                    sessionid.setText(node.getTextContent());
                    item.addContent(sessionid);
                }
                if (node.getNodeName().equals("LOG_LEVELNAME")) {
                    Element log_levelname = new Element("LOG_LEVELNAME");
                    log_levelname.setText(node.getTextContent());
                    item.addContent(log_levelname);

                }
                if (node.getNodeName().equals("USERNAME")) {
                    Element username = new Element("USERNAME");
                    username.setText(node.getTextContent());
                    item.addContent(username);

                }
                if (node.getNodeName().equals("REALNAME")) {
                    Element realname = new Element("REALNAME");
                    realname.setText(node.getTextContent());
                    item.addContent(realname);
                }

            }
            root.addContent(item);
        }

        tempDoc.setRootElement(root);

        return tempDoc;
    }

    /**
     * Writes every ITEM with all nine field elements in a fixed order, whatever order or subset
     * the JDOM item had. The text for a missing field comes from getChildText, which returns null.
     * Any failure, including building the DOM, is rethrown carrying only the original message.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws LogXMLFormException {

        org.w3c.dom.Document w3cDoc = null;

        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("LOG");

            List items = tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {

                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);

                org.w3c.dom.Element logid = w3cDoc.createElement("LOGID");
                logid.appendChild(w3cDoc.createTextNode(item.getChildText("LOGID")));
                w3cItem.appendChild(logid);

                org.w3c.dom.Element log_level = w3cDoc.createElement("LOG_LEVEL");
                log_level.appendChild(w3cDoc.createTextNode(item.getChildText("LOG_LEVEL")));
                w3cItem.appendChild(log_level);

                org.w3c.dom.Element msg = w3cDoc.createElement("MSG");
                msg.appendChild(w3cDoc.createTextNode(item.getChildText("MSG")));
                w3cItem.appendChild(msg);

                org.w3c.dom.Element log_time = w3cDoc.createElement("LOG_TIME");
                log_time.appendChild(w3cDoc.createTextNode(item.getChildText("LOG_TIME")));
                w3cItem.appendChild(log_time);

                org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
                operid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERID")));
                w3cItem.appendChild(operid);

                org.w3c.dom.Element sessionid = w3cDoc.createElement("SESSIONID");
                sessionid.appendChild(w3cDoc.createTextNode(item.getChildText("SESSIONID")));
                w3cItem.appendChild(sessionid);

                org.w3c.dom.Element log_levelname = w3cDoc.createElement("LOG_LEVELNAME");
                log_levelname.appendChild(w3cDoc.createTextNode(item.getChildText("LOG_LEVELNAME")));
                w3cItem.appendChild(log_levelname);

                org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
                username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
                w3cItem.appendChild(username);

                org.w3c.dom.Element realname = w3cDoc.createElement("REALNAME");
                realname.appendChild(w3cDoc.createTextNode(item.getChildText("REALNAME")));
                w3cItem.appendChild(realname);

                root.appendChild(w3cItem);

            }

            w3cDoc.appendChild(root);
            return w3cDoc;
        } catch (Exception e) {
            throw new LogXMLFormException(e.getMessage());
        }

    }

    /**
     * Returns the live document. Edits made on it reach al only at the next toArrayList call or
     * indexed setter.
     */
    public Document toJDOM() {
        return doc;
    }

}
