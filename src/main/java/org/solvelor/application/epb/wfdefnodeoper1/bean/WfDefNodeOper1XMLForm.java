/*
 * Keeps a list of records as a JDOM tree with root WFDEFNODEOPER1, one ITEM per record and ten
 * named text children. It converts that tree to and from ArrayLists of WfDefNodeOper1Form, W3C DOM
 * documents and XML streams. Each constructor takes one input shape, validates it, then sets doc.
 * From then on doc is the only source: getters read it, setters write it, and the cached list al
 * is rebuilt from it. DOM and stream input is checked against an XSD loaded from this class's
 * package before it is copied into JDOM.
 */
package org.solvelor.application.epb.wfdefnodeoper1.bean;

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

public class WfDefNodeOper1XMLForm {

    /**
     * Starts with an empty list and a document with an empty WFDEFNODEOPER1 root.
     */
    public WfDefNodeOper1XMLForm() {
        al = new ArrayList();
        doc = new Document(new Element("WFDEFNODEOPER1"));
    }

    /**
     * Keeps the caller's document object itself, not a copy, so later setters change the caller's
     * tree too; al stays null until toArrayList or an in-range setter runs.
     */
    public WfDefNodeOper1XMLForm(Document jdom) throws WfDefNodeOper1XMLFormException {
        validate(jdom);
        doc = jdom;
    }

    /**
     * Every element must be a WfDefNodeOper1Form: validate and altoXML cast each one, so any other
     * type fails with ClassCastException.
     */
    public WfDefNodeOper1XMLForm(ArrayList al) throws WfDefNodeOper1XMLFormException {
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }

    /**
     * Schema validation runs first, so an invalid document throws before doc is set; the copy
     * keeps only ITEM elements and their ten known children.
     */
    public WfDefNodeOper1XMLForm(org.w3c.dom.Document w3cDoc) throws WfDefNodeOper1XMLFormException {
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    public WfDefNodeOper1XMLForm(InputStream inputStream) throws WfDefNodeOper1XMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // keep the parser from resolving external entities and DTDs
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // Parse, validate, convert, in that order: a document that fails the XSD never reaches
            // doc.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch(ParserConfigurationException e) {
            throw new WfDefNodeOper1XMLFormException(e);
        } catch(IOException e) {
            throw new WfDefNodeOper1XMLFormException(e);
        } catch(SAXException e) {
            throw new WfDefNodeOper1XMLFormException(e);
        }
    }

    /**
     * Rebuilds al from doc on every call, so the list reflects setter changes; edits made to the
     * returned list do not flow back into doc.
     */
    public ArrayList toArrayList() {
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Builds a fresh DOM copy each call; if building fails the stack trace is printed and null is
     * returned, so callers get null rather than an exception.
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch(WfDefNodeOper1XMLFormException ex) {
            ex.printStackTrace();
        }
        return w3cDoc;
    }

    @Override
    public String toString() {
        // Indents each level with five spaces and adds newlines; GBK is the encoding named in the
        // declaration of the returned string.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(doc);
    }

    public int getSize() {
        // Counts only direct ITEM children of the root; every indexed getter and setter checks its
        // index against this count.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * An out-of-range index returns an empty string, while an ITEM that lacks a DATAID child gives
     * null from getChildText. For example, with 3 items, index 3 returns "".
     */
    public String getDataid(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("DATAID");
        }
        return field;
    }

    /**
     * Out-of-range indexes are ignored without error; in range, the DATAID text is replaced and al
     * is rebuilt so it stays in step with doc. Each setter below follows the same pattern for its
     * own tag.
     */
    public void setDataid(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATAID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getFilterstr(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("FILTERSTR");
        }
        return field;
    }

    public void setFilterstr(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FILTERSTR").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getNodeoperclassid(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("NODEOPERCLASSID");
        }
        return field;
    }

    public void setNodeoperclassid(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("NODEOPERCLASSID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getOperclasstype(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERCLASSTYPE");
        }
        return field;
    }

    public void setOperclasstype(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERCLASSTYPE").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getWfnodeid(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("WFNODEID");
        }
        return field;
    }

    public void setWfnodeid(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFNODEID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getDataname(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("DATANAME");
        }
        return field;
    }

    public void setDataname(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATANAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getWfnodename(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("WFNODENAME");
        }
        return field;
    }

    public void setWfnodename(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFNODENAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads the tag P_DATAID; the accessor name and the tag name differ.
     */
    public String getPDataId(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("P_DATAID");
        }
        return field;
    }

    /**
     * Writes the P_DATAID tag, the same one getPDataId reads.
     */
    public void setPDataId(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("P_DATAID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getOperclasscd(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERCLASSCD");
        }
        return field;
    }

    public void setOperclasscd(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERCLASSCD").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getOperclassnm(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERCLASSNM");
        }
        return field;
    }

    public void setOperclassnm(int index, String value) {
        if(index >= 0 && index < getSize()) {
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERCLASSNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Builds one WfDefNodeOper1Form per direct ITEM in document order. The loop's update clause
     * adds each form only after all ten fields are copied, and a missing child leaves that field
     * null.
     */
    private ArrayList XMLToAl(Document tempDoc) {
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Element item;
        WfDefNodeOper1Form form;
        for(Iterator iterator = items.iterator(); iterator.hasNext(); tempAl.add(form)) {
            item = (Element)iterator.next();
            form = new WfDefNodeOper1Form();
            form.setDataid(item.getChildText("DATAID"));
            form.setFilterstr(item.getChildText("FILTERSTR"));
            form.setNodeoperclassid(item.getChildText("NODEOPERCLASSID"));
            form.setOperclasstype(item.getChildText("OPERCLASSTYPE"));
            form.setWfnodeid(item.getChildText("WFNODEID"));
            form.setDataname(item.getChildText("DATANAME"));
            form.setWfnodename(item.getChildText("WFNODENAME"));
            form.setPDataId(item.getChildText("P_DATAID"));
            form.setOperclasscd(item.getChildText("OPERCLASSCD"));
            form.setOperclassnm(item.getChildText("OPERCLASSNM"));
        }

        return tempAl;
    }

    /**
     * Does the reverse of XMLToAl: writes the ten fields in a fixed order, one ITEM per list
     * entry. An empty list gives a root with no items.
     */
    private Document altoXML(ArrayList tempAl) {
        Document tempDoc = new Document();
        Element root = new Element("WFDEFNODEOPER1");
        for(int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            WfDefNodeOper1Form form = (WfDefNodeOper1Form)tempAl.get(i);

            Element dataid = new Element("DATAID");
            dataid.setText(form.getDataid());
            item.addContent(dataid);

            Element filterstr = new Element("FILTERSTR");
            filterstr.setText(form.getFilterstr());
            item.addContent(filterstr);

            Element nodeoperclassid = new Element("NODEOPERCLASSID");
            nodeoperclassid.setText(form.getNodeoperclassid());
            item.addContent(nodeoperclassid);

            Element operclasstype = new Element("OPERCLASSTYPE");
            operclasstype.setText(form.getOperclasstype());
            item.addContent(operclasstype);

            Element wfnodeid = new Element("WFNODEID");
            wfnodeid.setText(form.getWfnodeid());
            item.addContent(wfnodeid);

            Element dataname = new Element("DATANAME");
            dataname.setText(form.getDataname());
            item.addContent(dataname);

            Element wfnodename = new Element("WFNODENAME");
            wfnodename.setText(form.getWfnodename());
            item.addContent(wfnodename);

            Element pdataid = new Element("P_DATAID");
            pdataid.setText(form.getPDataId());
            item.addContent(pdataid);

            Element operclasscd = new Element("OPERCLASSCD");
            operclasscd.setText(form.getOperclasscd());
            item.addContent(operclasscd);

            Element operclassnm = new Element("OPERCLASSNM");
            operclassnm.setText(form.getOperclassnm());
            item.addContent(operclassnm);

            root.addContent(item);
        }

        tempDoc.setRootElement(root);
        return tempDoc;
    }

    public void validate(Document jdom) throws WfDefNodeOper1XMLFormException {
    }

    /**
     * Compiles the XSD again on every call and validates the whole DOM; any schema violation
     * arrives as a SAXException and is rethrown wrapped.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws WfDefNodeOper1XMLFormException {
        try {
            // The schema is read as a resource from this class's package, where
            // wfdefnodeoper1Schema.xsd must therefore exist.
            String schemaFile = "wfdefnodeoper1Schema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // A throwaway instance supplies only the class for the package-relative lookup.
            // getResourceAsStream returns null when the file is absent, so the missing file is
            // turned into FileNotFoundException.
            InputStream isSchema = (new WfDefNodeOper1XMLForm()).getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            validator.validate(source);
        } catch(FileNotFoundException e) {
            throw new WfDefNodeOper1XMLFormException(e);
        } catch(SAXException e) {
            throw new WfDefNodeOper1XMLFormException(e);
        } catch(IOException e) {
            throw new WfDefNodeOper1XMLFormException(e);
        }
    }

    /**
     * Each element is cast to WfDefNodeOper1Form, so a list holding anything else fails here with
     * ClassCastException rather than the checked exception.
     */
    public void validate(ArrayList tempAl) throws WfDefNodeOper1XMLFormException {
        for(int i = 0; i < tempAl.size(); i++) {
            WfDefNodeOper1Form form = (WfDefNodeOper1Form)tempAl.get(i);
        }

    }

    /**
     * Finds ITEM elements at any depth, in document order, and copies only the child elements
     * whose name matches one of the ten fields; text nodes and other names are dropped. Field
     * order and duplicates follow the input. For example, an ITEM with WFNODEID before DATAID
     * keeps that order.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws WfDefNodeOper1XMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("WFDEFNODEOPER1");
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for(int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            for(int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                if(node.getNodeName().equals("DATAID")) {
                    Element dataid = new Element("DATAID");
                    // getTextContent joins all descendant text, so any markup nested inside a
                    // field is flattened to plain text.
                    dataid.setText(node.getTextContent());
                    item.addContent(dataid);
                }
                if(node.getNodeName().equals("FILTERSTR")) {
                    Element filterstr = new Element("FILTERSTR");
                    filterstr.setText(node.getTextContent());
                    item.addContent(filterstr);
                }
                if(node.getNodeName().equals("NODEOPERCLASSID")) {
                    Element nodeoperclassid = new Element("NODEOPERCLASSID");
                    nodeoperclassid.setText(node.getTextContent());
                    item.addContent(nodeoperclassid);
                }
                if(node.getNodeName().equals("OPERCLASSTYPE")) {
                    Element operclasstype = new Element("OPERCLASSTYPE");
                    operclasstype.setText(node.getTextContent());
                    item.addContent(operclasstype);
                }
                if(node.getNodeName().equals("WFNODEID")) {
                    Element wfnodeid = new Element("WFNODEID");
                    wfnodeid.setText(node.getTextContent());
                    item.addContent(wfnodeid);
                }
                if(node.getNodeName().equals("DATANAME")) {
                    Element dataname = new Element("DATANAME");
                    dataname.setText(node.getTextContent());
                    item.addContent(dataname);
                }
                if(node.getNodeName().equals("WFNODENAME")) {
                    Element wfnodename = new Element("WFNODENAME");
                    wfnodename.setText(node.getTextContent());
                    item.addContent(wfnodename);
                }
                if(node.getNodeName().equals("P_DATAID")) {
                    Element p_dataid = new Element("P_DATAID");
                    p_dataid.setText(node.getTextContent());
                    item.addContent(p_dataid);
                }
                if(node.getNodeName().equals("OPERCLASSCD")) {
                    Element operclasscd = new Element("OPERCLASSCD");
                    operclasscd.setText(node.getTextContent());
                    item.addContent(operclasscd);
                }
                if(node.getNodeName().equals("OPERCLASSNM")) {
                    Element operclassnm = new Element("OPERCLASSNM");
                    operclassnm.setText(node.getTextContent());
                    item.addContent(operclassnm);
                }
            }

            root.addContent(item);
        }

        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Produces a new DOM with the same root and ITEMs. Each item gets all ten field elements in a
     * fixed order, whatever order its JDOM children had.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws WfDefNodeOper1XMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("WFDEFNODEOPER1");
            List items = tempDoc.getRootElement().getChildren(ITEM);
            Element item;
            // The loop's update clause appends each finished item to root, and root is attached to
            // the document only after all items are built.
            for(Iterator iterator = items.iterator(); iterator.hasNext(); root.appendChild(w3cItem)) {
                item = (Element)iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);

                org.w3c.dom.Element dataid = w3cDoc.createElement("DATAID");
                dataid.appendChild(w3cDoc.createTextNode(item.getChildText("DATAID")));
                w3cItem.appendChild(dataid);

                org.w3c.dom.Element filterstr = w3cDoc.createElement("FILTERSTR");
                filterstr.appendChild(w3cDoc.createTextNode(item.getChildText("FILTERSTR")));
                w3cItem.appendChild(filterstr);

                org.w3c.dom.Element nodeoperclassid = w3cDoc.createElement("NODEOPERCLASSID");
                nodeoperclassid.appendChild(w3cDoc.createTextNode(item.getChildText("NODEOPERCLASSID")));
                w3cItem.appendChild(nodeoperclassid);

                org.w3c.dom.Element operclasstype = w3cDoc.createElement("OPERCLASSTYPE");
                operclasstype.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSTYPE")));
                w3cItem.appendChild(operclasstype);

                org.w3c.dom.Element wfnodeid = w3cDoc.createElement("WFNODEID");
                wfnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODEID")));
                w3cItem.appendChild(wfnodeid);

                org.w3c.dom.Element dataname = w3cDoc.createElement("DATANAME");
                dataname.appendChild(w3cDoc.createTextNode(item.getChildText("DATANAME")));
                w3cItem.appendChild(dataname);

                org.w3c.dom.Element wfnodename = w3cDoc.createElement("WFNODENAME");
                wfnodename.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODENAME")));
                w3cItem.appendChild(wfnodename);

                org.w3c.dom.Element p_dataid = w3cDoc.createElement("P_DATAID");
                p_dataid.appendChild(w3cDoc.createTextNode(item.getChildText("P_DATAID")));
                w3cItem.appendChild(p_dataid);

                org.w3c.dom.Element operclasscd = w3cDoc.createElement("OPERCLASSCD");
                operclasscd.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSCD")));
                w3cItem.appendChild(operclasscd);

                org.w3c.dom.Element operclassnm = w3cDoc.createElement("OPERCLASSNM");
                operclassnm.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSNM")));
                w3cItem.appendChild(operclassnm);

            }

            w3cDoc.appendChild(root);
            return w3cDoc;
        } catch(ParserConfigurationException e) {
            throw new WfDefNodeOper1XMLFormException(e);
        }
    }

    /**
     * Returns the live tree, not a copy; changes made through it do not rebuild al as the setters
     * do.
     */
    public Document toJDOM() {
        return doc;
    }

    /**
     * Forms mirrored from doc. The JDOM, DOM and stream constructors leave it null until
     * toArrayList or an in-range setter fills it.
     */
    private ArrayList al;
    /**
     * The data the class works on; every getter, setter and conversion reads from or writes to it.
     */
    private Document doc;
    /**
     * Tag name of each record element, used by every conversion and by the indexed accessors.
     */
    private static final String ITEM = "ITEM";

}
