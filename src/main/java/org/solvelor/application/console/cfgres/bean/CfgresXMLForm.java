/*
 * Converts configuration records between three shapes: a list of CfgresForm objects, a JDOM tree
 * whose CFGRES root holds one ITEM element per record with six child fields, and a W3C DOM tree.
 * The JDOM tree in doc is the working state: each constructor fills it, toArrayList, toXML and
 * toString are derived from it, and the indexed getters and setters read or edit its ITEM children
 * in place. The list al is a cached copy rebuilt from doc by toArrayList and by every setter that
 * hits a valid index. W3C input must pass the schema check before conversion.
 */
package org.solvelor.application.console.cfgres.bean;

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

public class CfgresXMLForm {

    /**
     * Stays null after the JDOM, W3C and stream constructors until toArrayList or a setter
     * rebuilds it; the list constructor keeps the caller's list here until the first rebuild
     * replaces the reference.
     */
    private ArrayList al = null;

    private Document doc = null;

    /**
     * Tag of each record element; only direct root children with this name count as records.
     */
    private static final String ITEM = "ITEM";

    /**
     * Starts with a CFGRES root and no records, so getSize returns 0, indexed getters return ""
     * and setters do nothing. validate(W3C) also creates an instance this way just to reach the
     * class for its resource lookup.
     */
    public CfgresXMLForm() {
        al = new ArrayList();
        doc = new Document(new Element("CFGRES"));
    }

    /**
     * 构造函数，参数为JDOM Document
     */
    public CfgresXMLForm(Document jdom) throws CfgresXMLFormException {
        // 验证jdom
        validate(jdom);
        // validate(Document) makes no checks, so any JDOM tree is stored as given, even one whose
        // root is not CFGRES.
        doc = jdom;
    }

    /**
     * 构造函数，参数为ArrayList
     */
    public CfgresXMLForm(ArrayList al) throws CfgresXMLFormException {
        // Fails before anything is stored if the list is null or holds an element that is not a
        // CfgresForm.
        validate(al);
        this.al = al;
        // The tree is built from the forms' formatted getters; later setters rebuild al from doc
        // and leave the caller's list untouched.
        doc = altoXML(al);
    }

    /**
     * 构造函数，参数为W3C Dom Document
     */
    public CfgresXMLForm(org.w3c.dom.Document w3cDoc) throws CfgresXMLFormException {
        // 验证w3cDoc
        validate(w3cDoc);
        // 将w3cDoc转换为jdom
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * 构造函数，参数为字节流
     */
    public CfgresXMLForm(InputStream inputStream) throws CfgresXMLFormException {
        // Every failure here, from parser setup, parsing or the schema check, is rethrown as one
        // CfgresXMLFormException whose message ends with the cause's message, so a schema failure
        // carries both prefixes.
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // 不解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // setFeature throws ParserConfigurationException when the parser in use does not know
            // a feature name, and that also ends up as the wrapped exception below.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // 验证w3cDoc
            validate(w3cDoc);
            // 将w3cDoc转换为jdom
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) {
            throw new CfgresXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
        }
    }

    /**
     * Rebuilds the list from doc on every call, so the returned forms are new objects and editing
     * them does not change doc.
     */
    public ArrayList toArrayList() {
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Returns null after printing the stack trace if the conversion throws.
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
     * @see java.lang.Object#toString()
     */
    public String toString() {
        String content = "";
        try {
            // Indents each level with five spaces and puts elements on new lines; GBK is the
            // encoding the outputter declares, and on any failure the method returns an empty
            // string.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            outputter.setEncoding("GBK");
            content = outputter.outputString(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Recounts the root's ITEM children on each call; valid indexes for the accessors below run
     * from 0 to getSize() - 1.
     */
    public int getSize() {
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * An index outside that range yields "", while an item without a PLCRESID child yields null
     * from getChildText; for example with two items, index 2 gives "".
     */
    public String getPlcresid(int index) {
        String field = "";
        if (index >= 0 && index < (getSize())) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)).get(index);
            field = item.getChildText("PLCRESID");
        }
        return field;
    }

    /**
     * Out-of-range indexes are ignored. The item must already have a PLCRESID child, since
     * getChild returns null otherwise; after the edit al is rebuilt so the cached list matches
     * doc.
     */
    public void setPlcresid(int index, String value) {
        if (index >= 0 && index < (getSize())) {
            ((Element) (doc.getRootElement().getChildren(ITEM)).get(index)).getChild("PLCRESID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Same range rule and return values as getPlcresid, for the APID child.
     */
    public String getApid(int index) {
        String field = "";
        if (index >= 0 && index < (getSize())) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)).get(index);
            field = item.getChildText("APID");
        }
        return field;
    }

    /**
     * Same rules as setPlcresid: ignored out of range, needs an existing APID child, then
     * refreshes al.
     */
    public void setApid(int index, String value) {
        if (index >= 0 && index < (getSize())) {
            ((Element) (doc.getRootElement().getChildren(ITEM)).get(index)).getChild("APID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getResid(int index) {
        String field = "";
        if (index >= 0 && index < (getSize())) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)).get(index);
            field = item.getChildText("RESID");
        }
        return field;
    }

    public void setResid(int index, String value) {
        if (index >= 0 && index < (getSize())) {
            ((Element) (doc.getRootElement().getChildren(ITEM)).get(index)).getChild("RESID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getType(int index) {
        String field = "";
        if (index >= 0 && index < (getSize())) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)).get(index);
            field = item.getChildText("TYPE");
        }
        return field;
    }

    /**
     * Like the other setters, this needs an existing TYPE child and refreshes al afterwards.
     */
    public void setType(int index, String value) {
        if (index >= 0 && index < (getSize())) {
            ((Element) (doc.getRootElement().getChildren(ITEM)).get(index)).getChild("TYPE").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getResName(int index) {
        String field = "";
        if (index >= 0 && index < (getSize())) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)).get(index);
            field = item.getChildText("RESNAME");
        }
        return field;
    }

    public void setResName(int index, String value) {
        if (index >= 0 && index < (getSize())) {
            ((Element) (doc.getRootElement().getChildren(ITEM)).get(index)).getChild("RESNAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getResCode(int index) {
        String field = "";
        if (index >= 0 && index < (getSize())) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM)).get(index);
            field = item.getChildText("RESCODE");
        }
        return field;
    }

    /**
     * Last of the indexed setters; same bounds check, RESCODE child required, al refreshed.
     */
    public void setResCode(int index, String value) {
        if (index >= 0 && index < (getSize())) {
            ((Element) (doc.getRootElement().getChildren(ITEM)).get(index)).getChild("RESCODE").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Creates one new CfgresForm per ITEM in document order and copies the six child texts into it
     * by tag name; a missing child passes null to the matching setter. A root with no ITEM
     * children gives an empty list.
     */
    @SuppressWarnings("unchecked")
    private ArrayList XMLToAl(Document tempDoc) {
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            Element item = (Element) iterator.next();
            CfgresForm form = new CfgresForm();

            form.setPlcresid(item.getChildText("PLCRESID"));
            form.setApid(item.getChildText("APID"));
            form.setResid(item.getChildText("RESID"));
            form.setType(item.getChildText("TYPE"));
            form.setResName(item.getChildText("RESNAME"));
            form.setResCode(item.getChildText("RESCODE"));

            tempAl.add(form);
        }
        return tempAl;
    }

    @SuppressWarnings("unchecked")
    private Document altoXML(ArrayList tempAl) {
        Document tempDoc = new Document();
        Element root = new Element("CFGRES");
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            CfgresForm form = (CfgresForm) tempAl.get(i);
            Element plcresid = new Element("PLCRESID");
            plcresid.setText(form.getPlcresid());
            item.addContent(plcresid);

            Element apid = new Element("APID");
            apid.setText(form.getApid());
            item.addContent(apid);

            Element resid = new Element("RESID");
            resid.setText(form.getResid());
            item.addContent(resid);

            Element type = new Element("TYPE");
            type.setText(form.getType());
            item.addContent(type);

            Element resname = new Element("RESNAME");
            resname.setText(form.getResName());
            item.addContent(resname);

            Element rescode = new Element("RESCODE");
            rescode.setText(form.getResCode());
            item.addContent(rescode);

            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Performs no check and never throws.
     */
    public void validate(Document jdom) throws CfgresXMLFormException {
    }

    /**
     * Compiles the schema again on every call, then validates the whole DOM; the first error the
     * default validator meets is thrown and rewrapped below.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws CfgresXMLFormException {
        try {
            // The schema is read as the resource cfgresSchema.xsd from this class's package, so it has to
            // sit beside the class file.
            String schemaFile = "cfgresSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            // 为W3C XML Schema创建一个工厂，先将schema文档装入factory
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            InputStream isSchema = new CfgresXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                // A missing schema resource fails validation through the same wrapped exception as
                // invalid content.
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // Closing in finally releases the stream whether or not compiling the schema
                // succeeds.
                isSchema.close();
            }
            // 得到一个验证器
            Validator validator = schema.newValidator();
            // 得到需要验证的xml文档
            DOMSource source = new DOMSource(w3cDoc);
            // 验证过程
            validator.validate(source);
        } catch (Exception e) {
            throw new CfgresXMLFormException("验证失败:传入的XML文档,必须通过schema文件cfgres.xsd的有效验证!\n" + e.getMessage());
        }
    }

    /**
     * The only test is the cast of each element; an empty list passes, and so do null elements,
     * since casting null succeeds.
     */
    public void validate(ArrayList tempAl) throws CfgresXMLFormException {
        try {
            for (int i = 0; i < tempAl.size(); i++) {
                CfgresForm form = (CfgresForm) tempAl.get(i);
            }
        } catch (Exception e) {
            throw new CfgresXMLFormException("验证失败:传入的列表数据,只能包含CfgresForm!");
        }
    }

    /**
     * getElementsByTagName finds ITEM elements at any depth in document order, and the input
     * root's name is not checked. From each item only direct children with one of the six exact
     * tag names are copied, in input order; whitespace text and other nodes are dropped, and a
     * repeated tag is copied each time, though getChildText later reads only the first. For
     * example an ITEM holding a text node then APID yields an ITEM with only APID.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws CfgresXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("CFGRES");

        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                if (node.getNodeName().equals("PLCRESID")) {
                    Element plcresid = new Element("PLCRESID");
                    plcresid.setText(node.getTextContent());
                    item.addContent(plcresid);
                }
                if (node.getNodeName().equals("APID")) {
                    Element apid = new Element("APID");
                    apid.setText(node.getTextContent());
                    item.addContent(apid);
                }
                if (node.getNodeName().equals("RESID")) {
                    Element resid = new Element("RESID");
                    resid.setText(node.getTextContent());
                    item.addContent(resid);
                }
                if (node.getNodeName().equals("TYPE")) {
                    Element type = new Element("TYPE");
                    type.setText(node.getTextContent());
                    item.addContent(type);
                }
                if (node.getNodeName().equals("RESNAME")) {
                    Element resname = new Element("RESNAME");
                    resname.setText(node.getTextContent());
                    item.addContent(resname);
                }
                if (node.getNodeName().equals("RESCODE")) {
                    Element rescode = new Element("RESCODE");
                    rescode.setText(node.getTextContent());
                    item.addContent(rescode);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    @SuppressWarnings("unchecked")
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws CfgresXMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("CFGRES");
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for (Iterator iterator = items.iterator(); iterator.hasNext();) {
                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);

                org.w3c.dom.Element plcresid = w3cDoc.createElement("PLCRESID");
                plcresid.appendChild(w3cDoc.createTextNode(item.getChildText("PLCRESID")));
                w3cItem.appendChild(plcresid);

                org.w3c.dom.Element apid = w3cDoc.createElement("APID");
                apid.appendChild(w3cDoc.createTextNode(item.getChildText("APID")));
                w3cItem.appendChild(apid);

                org.w3c.dom.Element resid = w3cDoc.createElement("RESID");
                resid.appendChild(w3cDoc.createTextNode(item.getChildText("RESID")));
                w3cItem.appendChild(resid);

                org.w3c.dom.Element type = w3cDoc.createElement("TYPE");
                type.appendChild(w3cDoc.createTextNode(item.getChildText("TYPE")));
                w3cItem.appendChild(type);

                org.w3c.dom.Element resname = w3cDoc.createElement("RESNAME");
                resname.appendChild(w3cDoc.createTextNode(item.getChildText("RESNAME")));
                w3cItem.appendChild(resname);

                org.w3c.dom.Element rescode = w3cDoc.createElement("RESCODE");
                rescode.appendChild(w3cDoc.createTextNode(item.getChildText("RESCODE")));
                w3cItem.appendChild(rescode);

                root.appendChild(w3cItem);
            }
            w3cDoc.appendChild(root);
            return w3cDoc;
        } catch (Exception e) {
            throw new CfgresXMLFormException(e.getMessage());
        }
    }

    /**
     * Returns the live tree rather than a copy, so changes made through it show up in the indexed
     * getters but reach al only after toArrayList or a setter runs.
     */
    public Document toJDOM() {
        return doc;
    }
}
