/*
 * Holds configuration records as a JDOM tree with a CONFIG root and one ITEM element per record,
 * each carrying up to thirteen named child fields such as CONFIG_CODE and LSTCHGTIME. Records come
 * in from a JDOM document, a W3C DOM document, an XML input stream or a list of ConfigForm beans.
 * W3C and stream input is checked against the configSchema.xsd resource before it is copied field
 * by field into a new JDOM tree. The tree in doc is the single store that every indexed getter and
 * setter reads and writes, and the bean list al is rebuilt from it after each setter and on
 * toArrayList. Data leaves again as a W3C document, as the same JDOM document, or as indented
 * text.
 */
package org.solvelor.application.epb.config.bean;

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

/**
 * JDOM's getChildren and the ArrayList fields are raw types, so the casts below need these
 * suppressions.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ConfigXMLForm {

    // Bean view of doc, a list of ConfigForm objects; it stays null after the Document, W3C and
    // stream constructors until toArrayList or a setter rebuilds it from doc.
    private ArrayList al = null;
    // The authoritative store: getSize, every getter and setter, and every output method read this
    // tree, never al.
    private Document doc = null;
    // Tag of each record element under the CONFIG root; only direct children of the root with this
    // tag count as records.
    private static final String ITEM = "ITEM";

    // Starts with an empty list and a document with an empty CONFIG root.
    public ConfigXMLForm() {
        al = new ArrayList();
        doc = new Document(new Element("CONFIG"));
    }

    // Keeps the caller's Document itself rather than a copy, so setters on this object change the
    // caller's tree, and changes the caller makes show up in the getters here.
    public ConfigXMLForm(Document jdom) throws ConfigXMLFormException {
        validate(jdom);
        doc = jdom;
    }

    // Builds doc from the beans in list order via altoXML, so every element must be a ConfigForm
    // or the cast there throws ClassCastException; the given list is held as al until the first
    // setter or toArrayList replaces it.
    public ConfigXMLForm(ArrayList al) throws ConfigXMLFormException {
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }

    // The DOM tree is checked against the schema first, so an invalid document throws before
    // anything is copied; the result is a separate JDOM tree, so later setters leave w3cDoc
    // untouched.
    public ConfigXMLForm(org.w3c.dom.Document w3cDoc) throws ConfigXMLFormException {
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc); // 转换为 jdom doc
    }

    // Parses the stream, checks the result against the schema, then copies it into a new JDOM
    // tree; if any step fails the constructor throws ConfigXMLFormException and no object results.
    public ConfigXMLForm(InputStream inputStream) throws ConfigXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            // Must be set before newDocumentBuilder, because a builder takes the factory's
            // settings at the moment it is created.
            domfac.setNamespaceAware(true);
            // 禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // This feature name is specific to Xerces-based parsers such as the JDK's built-in
            // one; a parser that does not support it makes setFeature throw
            // ParserConfigurationException, which is wrapped below.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // Malformed XML fails here with SAXException, before schema validation runs.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // Validation runs on the parsed DOM, so the XSD check happens before any data reaches
            // doc.
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            throw new ConfigXMLFormException(e);
        } catch (IOException e) {
            throw new ConfigXMLFormException(e);
        } catch (SAXException e) {
            throw new ConfigXMLFormException(e);
        }
    }

    // Rebuilds the list from doc on every call, so it shows the latest setter changes; the beans
    // are new objects, so editing them does not change doc.
    public ArrayList toArrayList() {
        al = XMLToAl(doc);
        return al;
    }

    // Builds a fresh W3C document on each call; if the conversion fails, the stack trace is
    // printed and null is returned instead of an exception.
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (ConfigXMLFormException ex) {
            ex.printStackTrace();
        }
        return w3cDoc;
    }

    public Document toJDOM() {
        // The live tree is returned, so edits made through the result change what this object's
        // getters see.
        return doc;
    }

    // 以 GBK 编码输出带缩进的 XML 文本
    @Override
    public String toString() {

        // Indents each level by five spaces, and the true argument puts each element on a new
        // line.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        // The encoding name is written into the XML declaration only; outputString returns a Java
        // String, so no bytes are encoded until the caller writes it out.
        outputter.setEncoding("GBK");

        return outputter.outputString(doc);
    }

    public int getSize() {
        // Counts only ITEM elements directly under the root; ITEMs nested deeper are not counted.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    // Items are indexed in document order from 0 to getSize()-1; an index out of range, for
    // example 3 when there are three items, returns the empty string, while an item with no
    // CONFIG_CODE child returns null from getChildText. The other field getters below follow the
    // same pattern.
    public String getConfigCode(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CONFIG_CODE");
        }

        return field;
    }

    // An out-of-range index is ignored without notice. The item must already hold a CONFIG_CODE
    // child, because getChild returns null otherwise and setText then throws NullPointerException;
    // altoXML always writes all thirteen fields, while w3cDocToJDomDoc copies only the fields
    // present in the source. The other setters follow the same pattern.
    public void setConfigCode(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CONFIG_CODE").setText(value);
            // Rebuilding al after each edit keeps the bean list in line with doc; every item is
            // re-read, so with 50 items each setter call creates 50 new beans.
            al = XMLToAl(doc);
        }
    }

    public String getConfigDes(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CONFIG_DES");
        }

        return field;
    }

    public void setConfigDes(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CONFIG_DES").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getConfigId(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CONFIG_ID");
        }

        return field;
    }

    public void setConfigId(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CONFIG_ID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getConfigName(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CONFIG_NAME");
        }

        return field;
    }

    public void setConfigName(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CONFIG_NAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getConfigValue(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CONFIG_VALUE");
        }

        return field;
    }

    public void setConfigValue(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CONFIG_VALUE").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getCrtoperid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CRTOPERID");
        }

        return field;
    }

    public void setCrtoperid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CRTOPERID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getCrtopernm(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CRTOPERNM");
        }

        return field;
    }

    public void setCrtopernm(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CRTOPERNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getCrtopersessid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CRTOPERSESSID");
        }

        return field;
    }

    public void setCrtopersessid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CRTOPERSESSID").setText(value);
            al = XMLToAl(doc);
        }
    }

    // The time fields are plain text; no date format is checked on either read or write.
    public String getCrttime(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CRTTIME");
        }

        return field;
    }

    public void setCrttime(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CRTTIME").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getLstchgoperid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LSTCHGOPERID");
        }

        return field;
    }

    public void setLstchgoperid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("LSTCHGOPERID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getLstchgopernm(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LSTCHGOPERNM");
        }

        return field;
    }

    public void setLstchgopernm(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("LSTCHGOPERNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getLstchgopersessid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LSTCHGOPERSESSID");
        }

        return field;
    }

    public void setLstchgopersessid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("LSTCHGOPERSESSID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getLstchgtime(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LSTCHGTIME");
        }

        return field;
    }

    public void setLstchgtime(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("LSTCHGTIME").setText(value);
            al = XMLToAl(doc);
        }
    }

    // Creates one ConfigForm for each direct ITEM child of the root, in document order. A missing
    // field leaves that bean property null, because getChildText returns null, while an empty
    // element gives an empty string. If a field name appears twice, the first occurrence wins, and
    // elements outside the thirteen names are ignored.
    private ArrayList XMLToAl(Document tempDoc) {
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            Element item = (Element) iterator.next();
            ConfigForm form = new ConfigForm();
            form.setConfigCode(item.getChildText("CONFIG_CODE"));
            form.setConfigDes(item.getChildText("CONFIG_DES"));
            form.setConfigId(item.getChildText("CONFIG_ID"));
            form.setConfigName(item.getChildText("CONFIG_NAME"));
            form.setConfigValue(item.getChildText("CONFIG_VALUE"));
            form.setCrtoperid(item.getChildText("CRTOPERID"));
            form.setCrtopernm(item.getChildText("CRTOPERNM"));
            form.setCrtopersessid(item.getChildText("CRTOPERSESSID"));
            form.setCrttime(item.getChildText("CRTTIME"));
            form.setLstchgoperid(item.getChildText("LSTCHGOPERID"));
            form.setLstchgopernm(item.getChildText("LSTCHGOPERNM"));
            form.setLstchgopersessid(item.getChildText("LSTCHGOPERSESSID"));
            form.setLstchgtime(item.getChildText("LSTCHGTIME"));
            tempAl.add(form);
        }

        return tempAl;
    }

    // Reverse of XMLToAl: writes all thirteen fields for every bean in a fixed order, so each ITEM
    // in the result has every field and the setters can find them.
    private Document altoXML(ArrayList tempAl) {

        // The Document starts with no root and gets one through setRootElement only after all
        // items are attached under it.
        Document tempDoc = new Document();
        Element root = new Element("CONFIG");
        // An empty list yields a CONFIG root with no children, for which getSize returns 0.
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            ConfigForm form = (ConfigForm) tempAl.get(i);

            Element configcode = new Element("CONFIG_CODE");
            configcode.setText(form.getConfigCode());
            item.addContent(configcode);

            Element configdes = new Element("CONFIG_DES");
            configdes.setText(form.getConfigDes());
            item.addContent(configdes);

            Element configid = new Element("CONFIG_ID");
            configid.setText(form.getConfigId());
            item.addContent(configid);

            Element configname = new Element("CONFIG_NAME");
            configname.setText(form.getConfigName());
            item.addContent(configname);

            Element configvalue = new Element("CONFIG_VALUE");
            configvalue.setText(form.getConfigValue());
            item.addContent(configvalue);

            Element crtoperid = new Element("CRTOPERID");
            crtoperid.setText(form.getCrtoperid());
            item.addContent(crtoperid);

            Element crtopernm = new Element("CRTOPERNM");

            crtopernm.setText(form.getCrtopernm());
            item.addContent(crtopernm);

            Element crtopersessid = new Element("CRTOPERSESSID");
            crtopersessid.setText(form.getCrtopersessid());
            item.addContent(crtopersessid);

            Element crttime = new Element("CRTTIME");
            crttime.setText(form.getCrttime());
            item.addContent(crttime);


            Element lstchgoperid = new Element("LSTCHGOPERID");
            lstchgoperid.setText(form.getLstchgoperid());
            item.addContent(lstchgoperid);

            Element lstchgopernm = new Element("LSTCHGOPERNM");
            lstchgopernm.setText(form.getLstchgopernm());
            item.addContent(lstchgopernm);

            Element lstchgopersessid = new Element("LSTCHGOPERSESSID");
            lstchgopersessid.setText(form.getLstchgopersessid());
            item.addContent(lstchgopersessid);

            Element lstchgtime = new Element("LSTCHGTIME");
            lstchgtime.setText(form.getLstchgtime());
            item.addContent(lstchgtime);

            root.addContent(item);
        }
        tempDoc.setRootElement(root);

        return tempDoc;
    }

    public void validate(Document jdom) throws ConfigXMLFormException {
    }

    public void validate(org.w3c.dom.Document w3cDoc) throws ConfigXMLFormException {
        // The schema is read as the resource configSchema.xsd in the package this class was
        // loaded from. The schema is compiled again on every call. A missing file, an unreadable
        // schema and a document that breaks the schema all surface as ConfigXMLFormException.
        try {
            //schema文件
            String schemaFile = "configSchema.xsd";
            //lang参数：XMLConstants.W3C_XML_SCHEMA_NS_URI = "http://www.w3.org/2001/XMLSchema";
            String strLang = XMLConstants.W3C_XML_SCHEMA_NS_URI;
            //抽象出SchemaFactory,准备Schema校验工具
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            //new一个Schema文件的对象,准备校验工具的参数
            try (InputStream isSchema = new ConfigXMLForm().getClass().getResourceAsStream(schemaFile)) {
                // getResourceAsStream reports a missing resource by returning null rather than
                // throwing, so it is turned into FileNotFoundException to reach the catch below.
                if (isSchema == null) {
                    throw new FileNotFoundException(schemaFile);
                }
                StreamSource streamSource = new StreamSource(isSchema);
                //新建出校验工具
                Schema schema = factory.newSchema(streamSource);
                //生成校验器准备好校验对象
                Validator validator = schema.newValidator();
                // The validator reads the DOM tree in memory, so the check needs no serialised
                // text.
                DOMSource source = new DOMSource(w3cDoc);
                //开始校验,校验成功后继续向下运行,校验失败后抛出异常,中断运行
                validator.validate(source);
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException extends IOException, so this clause has to come before the
            // IOException one to compile; both wrap the error the same way.
            throw new ConfigXMLFormException(e);
        } catch (SAXException e) {
            throw new ConfigXMLFormException(e);
        } catch (IOException e) {
            throw new ConfigXMLFormException(e);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void validate(ArrayList tempAl) throws ConfigXMLFormException {
        for (int i = 0; i < tempAl.size(); i++) {
            ConfigForm form = (ConfigForm) tempAl.get(i);
        }
    }

    // getElementsByTagName finds ITEM elements at any depth, in document order, not only the
    // children of the root. The output root is always named CONFIG, whatever the input root was
    // called. Only direct child elements with one of the thirteen names are copied, in their
    // source order; an ITEM with none of them is still added, empty.
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ConfigXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("CONFIG");
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            // getChildNodes also returns text nodes such as the whitespace between fields; their
            // name is #text, which matches none of the checks below.
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                // getNodeName gives the qualified name, so under the namespace-aware parsing a
                // prefixed element such as p:CONFIG_CODE would not match, and a repeated field is
                // copied once for each occurrence.
                if (node.getNodeName().equals("CONFIG_CODE")) {
                    Element config_code = new Element("CONFIG_CODE");
                    // getTextContent joins the text of all descendants, so any markup nested
                    // inside a field is flattened into one string.
                    config_code.setText(node.getTextContent());
                    item.addContent(config_code);
                }
                if (node.getNodeName().equals("CONFIG_DES")) {
                    Element config_des = new Element("CONFIG_DES");
                    config_des.setText(node.getTextContent());
                    item.addContent(config_des);
                }
                if (node.getNodeName().equals("CONFIG_ID")) {
                    Element config_id = new Element("CONFIG_ID");
                    config_id.setText(node.getTextContent());
                    item.addContent(config_id);
                }
                if (node.getNodeName().equals("CONFIG_NAME")) {
                    Element config_name = new Element("CONFIG_NAME");
                    config_name.setText(node.getTextContent());
                    item.addContent(config_name);
                }
                if (node.getNodeName().equals("CONFIG_VALUE")) {
                    Element config_value = new Element("CONFIG_VALUE");
                    config_value.setText(node.getTextContent());
                    item.addContent(config_value);
                }
                if (node.getNodeName().equals("CRTOPERID")) {
                    Element crtoperid = new Element("CRTOPERID");
                    crtoperid.setText(node.getTextContent());
                    item.addContent(crtoperid);
                }
                if (node.getNodeName().equals("CRTOPERNM")) {
                    Element crtopernm = new Element("CRTOPERNM");
                    crtopernm.setText(node.getTextContent());
                    item.addContent(crtopernm);
                }
                if (node.getNodeName().equals("CRTOPERSESSID")) {
                    Element crtopersessid = new Element("CRTOPERSESSID");
                    crtopersessid.setText(node.getTextContent());
                    item.addContent(crtopersessid);
                }
                if (node.getNodeName().equals("CRTTIME")) {
                    Element crttime = new Element("CRTTIME");
                    crttime.setText(node.getTextContent());
                    item.addContent(crttime);
                }
                if (node.getNodeName().equals("LSTCHGOPERID")) {
                    Element lstchgoperid = new Element("LSTCHGOPERID");
                    lstchgoperid.setText(node.getTextContent());
                    item.addContent(lstchgoperid);
                }
                if (node.getNodeName().equals("LSTCHGOPERNM")) {
                    Element lstchgopernm = new Element("LSTCHGOPERNM");
                    lstchgopernm.setText(node.getTextContent());
                    item.addContent(lstchgopernm);
                }
                if (node.getNodeName().equals("LSTCHGOPERSESSID")) {
                    Element lstchgopersessid = new Element("LSTCHGOPERSESSID");
                    lstchgopersessid.setText(node.getTextContent());
                    item.addContent(lstchgopersessid);
                }
                if (node.getNodeName().equals("LSTCHGTIME")) {
                    Element lstchgtime = new Element("LSTCHGTIME");
                    lstchgtime.setText(node.getTextContent());
                    item.addContent(lstchgtime);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    // Emits all thirteen fields for every direct ITEM child of the root, always in the same fixed
    // order, whichever fields the JDOM item holds and however they were ordered.
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ConfigXMLFormException {

        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;

        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            // newDocument gives an empty tree; the CONFIG root is appended at the end, once all
            // items have been built under it.
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("CONFIG");
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for (Iterator iterator = items.iterator(); iterator.hasNext();) {
                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);
                org.w3c.dom.Element config_code = w3cDoc.createElement("CONFIG_CODE");
                config_code.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_CODE")));
                w3cItem.appendChild(config_code);
                org.w3c.dom.Element config_des = w3cDoc.createElement("CONFIG_DES");
                config_des.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_DES")));
                w3cItem.appendChild(config_des);
                org.w3c.dom.Element config_id = w3cDoc.createElement("CONFIG_ID");
                config_id.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_ID")));
                w3cItem.appendChild(config_id);
                org.w3c.dom.Element config_name = w3cDoc.createElement("CONFIG_NAME");
                config_name.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_NAME")));
                w3cItem.appendChild(config_name);
                org.w3c.dom.Element config_value = w3cDoc.createElement("CONFIG_VALUE");
                config_value.appendChild(w3cDoc.createTextNode(item.getChildText("CONFIG_VALUE")));
                w3cItem.appendChild(config_value);
                org.w3c.dom.Element crtoperid = w3cDoc.createElement("CRTOPERID");
                crtoperid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERID")));
                w3cItem.appendChild(crtoperid);
                org.w3c.dom.Element crtopernm = w3cDoc.createElement("CRTOPERNM");
                crtopernm.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERNM")));
                w3cItem.appendChild(crtopernm);
                org.w3c.dom.Element crtopersessid = w3cDoc.createElement("CRTOPERSESSID");
                crtopersessid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERSESSID")));
                w3cItem.appendChild(crtopersessid);
                org.w3c.dom.Element crttime = w3cDoc.createElement("CRTTIME");
                crttime.appendChild(w3cDoc.createTextNode(item.getChildText("CRTTIME")));
                w3cItem.appendChild(crttime);
                org.w3c.dom.Element lstchgoperid = w3cDoc.createElement("LSTCHGOPERID");
                lstchgoperid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERID")));
                w3cItem.appendChild(lstchgoperid);
                org.w3c.dom.Element lstchgopernm = w3cDoc.createElement("LSTCHGOPERNM");
                lstchgopernm.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERNM")));
                w3cItem.appendChild(lstchgopernm);
                org.w3c.dom.Element lstchgopersessid = w3cDoc.createElement("LSTCHGOPERSESSID");
                lstchgopersessid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERSESSID")));
                w3cItem.appendChild(lstchgopersessid);
                org.w3c.dom.Element lstchgtime = w3cDoc.createElement("LSTCHGTIME");
                lstchgtime.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGTIME")));
                w3cItem.appendChild(lstchgtime);
                root.appendChild(w3cItem);
            }
            w3cDoc.appendChild(root);
            return w3cDoc;
        } catch (ParserConfigurationException e) {
            throw new ConfigXMLFormException(e);
        }
    }
}
