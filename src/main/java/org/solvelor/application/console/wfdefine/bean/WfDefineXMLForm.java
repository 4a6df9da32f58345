/*
 * Keeps a list of workflow-definition records as a JDOM tree rooted at WFDEFINE, with one ITEM
 * element per record holding WFID, WFCODE, WFNAME, WFCOMM and ENABLED children. It converts that
 * tree to and from lists of WfDefineForm, W3C DOM documents and XML text. Each constructor fills
 * the tree from its input, and the W3C and stream paths first check the input against a schema.
 * The JDOM tree in doc is what every getter, setter and export reads. The list field is derived
 * from the tree: toArrayList and each indexed setter rebuild it, and it stays null after the JDOM,
 * W3C and stream constructors until toArrayList runs.
 */
package org.solvelor.application.console.wfdefine.bean;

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
 * 流程定义 XMLForm对象
 */
public class WfDefineXMLForm {

    private ArrayList al = null;

    private Document doc = null;

    /**
     * Tag name for one record; getSize and the indexed accessors count and index only direct ITEM
     * children of the root.
     */
    private static final String ITEM = "ITEM";

    public WfDefineXMLForm() {
        al = new ArrayList();
        // An empty root gives getSize 0, so every indexed getter returns an empty string and every
        // setter does nothing until items exist.
        doc = new Document(new Element("WFDEFINE"));
    }

    public WfDefineXMLForm(Document jdom) throws WfDefineXMLFormException {
        // The tree is kept as passed, without a copy, so later edits by the caller show through
        // every accessor.
        validate(jdom);
        this.doc = jdom;
    }

    public WfDefineXMLForm(ArrayList al) throws WfDefineXMLFormException {
        // Every element must cast to WfDefineForm before conversion; the caller's list itself is
        // kept as al, while doc is built from the forms' formatted getter values.
        validate(al);
        this.al = al;
        this.doc = altoXML(al);
    }

    public WfDefineXMLForm(org.w3c.dom.Document w3cDoc) throws WfDefineXMLFormException {
        validate(w3cDoc);
        // Builds a fresh tree from the W3C input, so later changes to w3cDoc do not reach this
        // form.
        this.doc = w3cDocToJDomDoc(w3cDoc);
    }

    public WfDefineXMLForm(InputStream inputStream) throws WfDefineXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // 禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // The stream is read but not closed here; closing it stays with the caller.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) {
            // Every failure ends here, parse error or schema rejection alike, so a schema message
            // arrives with this prefix in front of the prefix added by validate.
            throw new WfDefineXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
        }
    }

    /**
     * 将XML转为ArrayList
     */
    public ArrayList toArrayList() {
        // Builds a new list on each call, so lists returned earlier are not updated by later
        // setters; the result also replaces al.
        al = XMLToAl(doc);
        return al;
    }

    /**
     * 将XML转为W3C的XML
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            // On failure the exception is only printed and null is returned, so callers must check
            // the result.
            w3cDoc = this.jDomDocToW3cDoc(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w3cDoc;
    }

    /**
     * 将XMLForm转化为XML显示的字符串
     */
    public String toString() {
        String content = "";
        try {
            // Indents with five spaces and new lines and declares GBK as the encoding; any output
            // error yields an empty string instead of an exception.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            outputter.setEncoding("GBK");
            content = outputter.outputString(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取XMLForm的大小
     */
    public int getSize() {
        // Counts only direct ITEM children of the root, so nested or differently named elements
        // are not counted.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * 获取指定位置的 WFID字段的值
     *
     * @param index 位置
     * @return 字段的值
     */
    public String getWfid(int index) {
        String field = "";
        // An out-of-range index, for example 3 when getSize is 3, or -1, returns the empty string;
        // an in-range item without a WFID child yields null from getChildText instead.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("WFID");
        }
        return field;
    }

    /**
     * 设置指定位置的 WFID字段的值
     *
     * @param index 位置
     * @param value 字段的值
     */
    public void setWfid(int index, String value) {
        // Out-of-range indexes are ignored without error; an in-range item must already have a
        // WFID child, because getChild would otherwise return null and setText could not run.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            Element wfid = item.getChild("WFID");
            wfid.setText(value);
            // Resyncs al with the edited tree after each change by converting every item, so n
            // setter calls cost n full rebuilds.
            al = XMLToAl(doc);
        }
    }

    /**
     * 获取指定位置的 WFCODE字段的值
     *
     * @param index 位置
     * @return 字段的值
     */
    public String getWfcode(int index) {
        String field = "";
        // Same range rule as getWfid: an out-of-range index gives the empty string, and a missing
        // child gives null.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("WFCODE");
        }
        return field;
    }

    /**
     * 设置指定位置的 WFCODE字段的值
     *
     * @param index 位置
     * @param value 字段的值
     */
    public void setWfcode(int index, String value) {
        // Same pattern as setWfid; the item must already contain a WFCODE child.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            Element wfcode = item.getChild("WFCODE");
            wfcode.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获取指定位置的 WFNAME字段的值
     *
     * @param index 位置
     * @return 字段的值
     */
    public String getWfname(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("WFNAME");
        }
        return field;
    }

    /**
     * 设置指定位置的 WFNAME字段的值
     *
     * @param index 位置
     * @param value 字段的值
     */
    public void setWfname(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            Element wfname = item.getChild("WFNAME");
            wfname.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获取指定位置的 WFCOMM字段的值
     *
     * @param index 位置
     * @return 字段的值
     */
    public String getWfcomm(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("WFCOMM");
        }
        return field;
    }

    /**
     * 设置指定位置的 WFCOMM字段的值
     *
     * @param index 位置
     * @param value 字段的值
     */
    public void setWfcomm(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            Element wfcomm = item.getChild("WFCOMM");
            wfcomm.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获取指定位置的 ENABLED字段的值
     *
     * @param index 位置
     * @return 字段的值
     */
    public String getEnabled(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ENABLED");
        }
        return field;
    }

    /**
     * 设置指定位置的 ENABLED字段的值
     *
     * @param index 位置
     * @param value 字段的值
     */
    public void setEnabled(int index, String value) {
        // The text is stored as given; nothing here limits ENABLED to particular values.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            Element enabled = item.getChild("ENABLED");
            enabled.setText(value);
            al = XMLToAl(doc);
        }
    }


    /**
     * 将XML转化为ArrayList
     *
     * @param tempDoc XML文档
     * @return ArrayList
     */
    private ArrayList XMLToAl(Document tempDoc) {
        WfDefineForm form = null;
        ArrayList tempAl = new ArrayList();
        Element item = null;
        // Only direct ITEM children are converted, in document order, so a list index matches the
        // index used by the indexed accessors.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            item = (Element) iterator.next();
            form = new WfDefineForm();
            // A missing child passes null into the form's setter; each record becomes a new
            // WfDefineForm with its own bean.
            form.setWfid(item.getChildText("WFID"));
            form.setWfcode(item.getChildText("WFCODE"));
            form.setWfname(item.getChildText("WFNAME"));
            form.setWfcomm(item.getChildText("WFCOMM"));
            form.setEnabled(item.getChildText("ENABLED"));
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * 将ArrayList转化为XML
     *
     * @param tempAl ArrayList
     * @return XML文档
     */
    private Document altoXML(ArrayList tempAl) {
        Document tempDoc = new Document();
        Element root = new Element("WFDEFINE");
        // Each form's getters pass through its format call, so the tree holds formatted values
        // rather than the raw bean fields.
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            WfDefineForm form = (WfDefineForm) tempAl.get(i);
            // The five children are always written in the same order, WFID first and ENABLED last.
            Element wfid = new Element("WFID");
            wfid.setText(form.getWfid());
            item.addContent(wfid);
            Element wfcode = new Element("WFCODE");
            wfcode.setText(form.getWfcode());
            item.addContent(wfcode);
            Element wfname = new Element("WFNAME");
            wfname.setText(form.getWfname());
            item.addContent(wfname);
            Element wfcomm = new Element("WFCOMM");
            wfcomm.setText(form.getWfcomm());
            item.addContent(wfcomm);
            Element enabled = new Element("ENABLED");
            enabled.setText(form.getEnabled());
            item.addContent(enabled);
            root.addContent(item);
        }
        // The root is always named WFDEFINE, and an empty list yields a tree with zero items.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 验证W3C的XML
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws WfDefineXMLFormException {
        try {
            // The schema is read as the resource wfdefineSchema.xsd from this class's package. It must be
            // present there, or every W3C input is rejected.
            String schemaFile = "wfdefineSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // A throwaway instance is built only to reach the class for the resource lookup.
            InputStream isSchema = new WfDefineXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // Closed as soon as the schema is compiled, whether compilation succeeds or fails;
                // the validation below no longer needs the stream.
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            // A schema violation throws here; it and any earlier failure, including the missing
            // resource, become a WfDefineXMLFormException carrying the original message.
            validator.validate(source);
        } catch (Exception e) {
            throw new WfDefineXMLFormException("验证失败:传入的XML文档,必须通过schema文件wfdefine.xsd的有效验证!\n" + e.getMessage());
        }
    }

    /**
     * 验证JDOM的XML
     */
    public void validate(Document jdom) throws WfDefineXMLFormException {
    }

    /**
     * 验证ArrayList
     */
    public void validate(ArrayList tempAl) throws WfDefineXMLFormException {
        try {
            WfDefineForm form = null;
            // Only the cast is checked: null elements pass, a wrong element type throws
            // ClassCastException, and a null list throws too; both failures end in the same
            // message.
            for (int i = 0; i < tempAl.size(); i++) {
                form = (WfDefineForm) tempAl.get(i);
            }
        } catch (Exception e) {
            throw new WfDefineXMLFormException("验证失败:传入的列表数据,只能包含WfDefineForm!");
        }
    }


    /**
     * W3C的Document转为JDOM的Document
     *
     * @param w3cDocument W3C的Document
     * @return JDOM的Document
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws WfDefineXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("WFDEFINE");
        // getElementsByTagName matches ITEM at any depth in document order, so nested ITEMs also
        // become top-level records; names are compared as written, including any prefix.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            // Child nodes matching none of the five field names, such as whitespace text or
            // comments, are skipped; duplicate fields are each copied, and field order follows the
            // input.
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                if (node.getNodeName().equals("WFID")) {
                    Element wfid = new Element("WFID");
                    // getTextContent joins the text of all descendants, so any markup inside a
                    // field is flattened to its text.
                    wfid.setText(node.getTextContent());
                    item.addContent(wfid);
                }
                if (node.getNodeName().equals("WFCODE")) {
                    Element wfcode = new Element("WFCODE");
                    wfcode.setText(node.getTextContent());
                    item.addContent(wfcode);
                }
                if (node.getNodeName().equals("WFNAME")) {
                    Element wfname = new Element("WFNAME");
                    wfname.setText(node.getTextContent());
                    item.addContent(wfname);
                }
                if (node.getNodeName().equals("WFCOMM")) {
                    Element wfcomm = new Element("WFCOMM");
                    wfcomm.setText(node.getTextContent());
                    item.addContent(wfcomm);
                }
                if (node.getNodeName().equals("ENABLED")) {
                    Element enabled = new Element("ENABLED");
                    enabled.setText(node.getTextContent());
                    item.addContent(enabled);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * JDOM的Document转为W3C的Document
     *
     * @param tempDoc JDOM的Document
     * @return W3C的Document
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws WfDefineXMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("WFDEFINE");
            Element item = null;
            // Every item is written with all five fields in a fixed order, even when the JDOM item
            // lacks some of them.
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);
                org.w3c.dom.Element wfid = w3cDoc.createElement("WFID");
                wfid.appendChild(w3cDoc.createTextNode(item.getChildText("WFID")));
                w3cItem.appendChild(wfid);
                org.w3c.dom.Element wfcode = w3cDoc.createElement("WFCODE");
                wfcode.appendChild(w3cDoc.createTextNode(item.getChildText("WFCODE")));
                w3cItem.appendChild(wfcode);
                org.w3c.dom.Element wfname = w3cDoc.createElement("WFNAME");
                wfname.appendChild(w3cDoc.createTextNode(item.getChildText("WFNAME")));
                w3cItem.appendChild(wfname);
                org.w3c.dom.Element wfcomm = w3cDoc.createElement("WFCOMM");
                wfcomm.appendChild(w3cDoc.createTextNode(item.getChildText("WFCOMM")));
                w3cItem.appendChild(wfcomm);
                org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
                enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
                w3cItem.appendChild(enabled);
                root.appendChild(w3cItem);
            }
            w3cDoc.appendChild(root);
        } catch (Exception e) {
            // Builder setup and DOM errors are wrapped with only their message kept; toXML then
            // catches this and returns null.
            throw new WfDefineXMLFormException(e.getMessage());
        }
        return w3cDoc;
    }

    /**
     * 将XMLForm转化为 JDOM的XML
     */
    public Document toJDOM() {
        // Returns the live tree, not a copy: edits made through it change what getSize and the
        // accessors see, but al is not refreshed until toArrayList or a setter runs.
        return this.doc;
    }


}
