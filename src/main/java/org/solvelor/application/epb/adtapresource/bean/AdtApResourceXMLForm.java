/*
 * Keeps a list of records as a JDOM document whose root ADTAPRESOURCE has one ITEM per record,
 * each with ADTRESID, AP_RESID, APID, RESCD and RESNM children. Constructors take a list of
 * AdtApResourceForm, a JDOM or W3C document, or an XML stream. The W3C and stream paths are
 * checked against a bundled XSD before being copied into JDOM. The document in doc is the state
 * every accessor reads, while al is a derived list rebuilt from it by toArrayList and the indexed
 * setters. Output is a W3C document, the JDOM itself, an indented string or a list of forms.
 */
package org.solvelor.application.epb.adtapresource.bean;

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

public class AdtApResourceXMLForm {

    /**
     * Derived list of AdtApResourceForm. It stays null after the JDOM, W3C and stream constructors
     * until toArrayList or an indexed setter runs.
     */
    private ArrayList al = null;

    /**
     * Every getter, getSize and output method reads this document, so it is the authoritative
     * state.
     */
    private Document doc = null;

    private static final String ITEM = "ITEM";

    /**
     * An empty list yields a root ADTAPRESOURCE with no ITEM children, so getSize returns 0. This
     * constructor runs no validation.
     */
    public AdtApResourceXMLForm() {
        al = new ArrayList();
        doc = altoXML(al);
    }

    public AdtApResourceXMLForm(Document jdom) throws AdtApResourceXMLFormException {
        validate(jdom);
        // Stores the caller's document itself, so later changes through either reference are
        // shared.
        doc = jdom;
    }

    public AdtApResourceXMLForm(ArrayList al) throws AdtApResourceXMLFormException {
        validate(al);
        this.al = al;
        // The document is built once from the list, so later edits to that list do not reach doc.
        doc = altoXML(al);
    }

    public AdtApResourceXMLForm(org.w3c.dom.Document w3cDoc) throws AdtApResourceXMLFormException {
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    public AdtApResourceXMLForm(InputStream inputStream) throws AdtApResourceXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // do not resolve external entities or DTDs from the input
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // Malformed XML raises SAXException and unreadable input raises IOException. Both are
            // wrapped below, so callers only see AdtApResourceXMLFormException.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            throw new AdtApResourceXMLFormException(e);
        } catch (IOException e) {
            throw new AdtApResourceXMLFormException(e);
        } catch (SAXException e) {
            throw new AdtApResourceXMLFormException(e);
        }
    }

    public ArrayList toArrayList() {
        // Rebuilds the list from the current document on every call, replacing whatever list was
        // held before.
        al = XMLToAl(doc);
        return al;
    }

    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            // If conversion fails, the stack trace is printed and null is returned, so callers
            // must check for null.
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (AdtApResourceXMLFormException ex) {
            ex.printStackTrace();
        }
        return w3cDoc;
    }

    @Override
    public String toString() {
        // Indents with five spaces and adds line breaks. The encoding set next is the one named in
        // the output's XML declaration.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(doc);
    }

    public int getSize() {
        // Counts only direct ITEM children of the root, and the index checks in every accessor
        // rely on this count.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    // getM
    public String getAdtresid(int index) {
        // An index outside 0 to getSize()-1 gives the empty string. An ITEM with no ADTRESID child
        // gives null, because getChildText returns null for a missing child.
        String field = "";
        if(index >= 0 && index < getSize()){
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ADTRESID");
        }
        return field;
    }
    // setM
    public void setAdtresid(int index, String value) {
        // Out-of-range indexes are ignored without notice. The ITEM must already have an ADTRESID
        // child, because the result of getChild is dereferenced directly.
        if(index >= 0 && index < getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("ADTRESID").setText(value);
            // Rebuilds the whole list after a single change to keep al in step with doc, so the
            // cost grows with the number of items.
            al = XMLToAl(doc);
        }
    }
    // getM
    public String getApResid(int index) {
        String field = "";
        // Same range rule as getAdtresid: the empty string outside the range, and null when the
        // AP_RESID child is absent.
        if(index >= 0 && index < getSize()){
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("AP_RESID");
        }
        return field;
    }
    // setM
    public void setApResid(int index, String value) {
        // Same contract as setAdtresid, applied to the AP_RESID child.
        if(index >= 0 && index < getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("AP_RESID").setText(value);
            al = XMLToAl(doc);
        }
    }
    // getM
    public String getApid(int index) {
        String field = "";
        if(index >= 0 && index < getSize()){
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("APID");
        }
        return field;
    }
    // setM
    public void setApid(int index, String value) {
        if(index >= 0 && index < getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("APID").setText(value);
            al = XMLToAl(doc);
        }
    }
    // getM
    public String getRescd(int index) {
        // For example, with two items, index 2 fails the check and returns the empty string
        // without touching the document.
        String field = "";
        if(index >= 0 && index < getSize()){
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("RESCD");
        }
        return field;
    }
    // setM
    public void setRescd(int index, String value) {
        if(index >= 0 && index < getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("RESCD").setText(value);
            al = XMLToAl(doc);
        }
    }
    // getM
    public String getResnm(int index) {
        String field = "";
        if(index >= 0 && index < getSize()){
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("RESNM");
        }
        return field;
    }
    // setM
    public void setResnm(int index, String value) {
        if(index >= 0 && index < getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).
                    getChild("RESNM").setText(value);
            al = XMLToAl(doc);
        }
    }
    // JDomDocument -> ArrayList
    private ArrayList XMLToAl(Document tempDoc) {
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator();
             iterator.hasNext();) {
            Element item = (Element) iterator.next();
            AdtApResourceForm form = new AdtApResourceForm();
            form.setAdtresid(item.getChildText("ADTRESID"));
            form.setApResid(item.getChildText("AP_RESID"));
            form.setApid(item.getChildText("APID"));
            form.setRescd(item.getChildText("RESCD"));
            form.setResnm(item.getChildText("RESNM"));
            tempAl.add(form);
        }
        return tempAl;
    }
    // ArrayList -> JDomDocument
    private Document altoXML(ArrayList tempAl) {
        // Values are read through the form getters, so each passes through the form's format call
        // before becoming element text. Every ITEM gets all five children in a fixed order, so a
        // list of two forms yields a root with two ITEM elements of five children each.
        Document tempDoc = new Document();
        Element root = new Element("ADTAPRESOURCE");
        for(int i = 0;i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            // Each element is cast to AdtApResourceForm, so an element of any other type raises
            // ClassCastException.
            AdtApResourceForm form = (AdtApResourceForm)tempAl.get(i);

            Element adtresid = new Element("ADTRESID");
            adtresid.setText(form.getAdtresid());
            item.addContent(adtresid);
            Element apresid = new Element("AP_RESID");
            apresid.setText(form.getApResid());
            item.addContent(apresid);
            Element apid = new Element("APID");
            apid.setText(form.getApid());
            item.addContent(apid);
            Element rescd = new Element("RESCD");
            rescd.setText(form.getRescd());
            item.addContent(rescd);
            Element resnm = new Element("RESNM");
            resnm.setText(form.getResnm());
            item.addContent(resnm);

            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    // validate JDomDocument
    public void validate(Document jdom) throws AdtApResourceXMLFormException {

    }
    // validate w3cDocument
    public void validate(org.w3c.dom.Document w3cDoc) throws AdtApResourceXMLFormException {
        // Builds the schema and validates the DOM tree directly. Schema errors and validation
        // failures both arrive as SAXException and are wrapped.
        InputStream isSchema = null;
        try {
            // Reads adtapresourceSchema.xsd as a resource from this class's package, and the schema is
            // reloaded on every call.
            String schemaFile = "adtapresourceSchema.xsd";
            String strLang = XMLConstants.W3C_XML_SCHEMA_NS_URI;
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // The temporary instance exists only to reach getClass. Its constructor builds an
            // empty document and does not validate, so this call does not recurse.
            isSchema = new AdtApResourceXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                // A missing schema is turned into FileNotFoundException so that it is wrapped like
                // the other failures.
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema = factory.newSchema(streamSource);
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            validator.validate(source);
        } catch (FileNotFoundException e) {
            throw new AdtApResourceXMLFormException(e);
        } catch (SAXException e) {
            throw new AdtApResourceXMLFormException(e);
        } catch (IOException e) {
            throw new AdtApResourceXMLFormException(e);
        } finally {
            // Closing is attempted whether or not validation passed. An error while closing is
            // ignored so it cannot replace the real outcome.
            if (isSchema != null) {
                try {
                    isSchema.close();
                } catch (IOException e) {
                }
            }
        }
    }
    // validate ArrayList
    public void validate(ArrayList tempAl) throws AdtApResourceXMLFormException {
        // Only casts each element, so an element that is not an AdtApResourceForm raises
        // ClassCastException, which is not wrapped.
        for(int i = 0;i < tempAl.size(); i++) {
            AdtApResourceForm form = (AdtApResourceForm)tempAl.get(i);
        }
    }
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws AdtApResourceXMLFormException{

        Document tempDoc = new Document();
        Element root = new Element("ADTAPRESOURCE");
        // getElementsByTagName matches ITEM elements at any depth, in document order, not only
        // under the root. All of them are placed under one new ADTAPRESOURCE root.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);

        for(int i = 0;i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            // Only direct child nodes are examined. Whitespace text and unknown elements are
            // dropped, and a repeated field is copied each time it appears. For example, an ITEM
            // with children APID "7" and NOTE becomes an ITEM holding only APID "7".
            for(int j = 0;j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                // getNodeName returns the qualified name, so a prefixed element such as p:APID
                // matches none of these checks.
                if(node.getNodeName().equals("ADTRESID")){
                    Element adtresid = new Element("ADTRESID");
                    // getTextContent joins the text of all descendants, so nested markup inside a
                    // field is flattened into one string.
                    adtresid.setText(node.getTextContent());
                    item.addContent(adtresid);
                }
                if(node.getNodeName().equals("AP_RESID")){
                    Element ap_resid = new Element("AP_RESID");
                    ap_resid.setText(node.getTextContent());
                    item.addContent(ap_resid);
                }
                if(node.getNodeName().equals("APID")){
                    Element apid = new Element("APID");
                    apid.setText(node.getTextContent());
                    item.addContent(apid);
                }
                if(node.getNodeName().equals("RESCD")){
                    Element rescd = new Element("RESCD");
                    rescd.setText(node.getTextContent());
                    item.addContent(rescd);
                }
                if(node.getNodeName().equals("RESNM")){
                    Element resnm = new Element("RESNM");
                    resnm.setText(node.getTextContent());
                    item.addContent(resnm);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws AdtApResourceXMLFormException{
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            factory = DocumentBuilderFactory.newInstance();
            // A default factory is enough here because the tree is built in memory rather than
            // parsed.
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("ADTAPRESOURCE");
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for (Iterator iterator = items.iterator();iterator.hasNext();) {
                Element item = (Element)iterator.next();

                // Every ITEM always receives all five fields in the fixed order, whatever children
                // the JDOM item has.
                w3cItem = w3cDoc.createElement(ITEM);

                org.w3c.dom.Element adtresid = w3cDoc.createElement("ADTRESID");
                adtresid.appendChild(w3cDoc.createTextNode(item.getChildText("ADTRESID")));
                w3cItem.appendChild(adtresid);

                org.w3c.dom.Element ap_resid = w3cDoc.createElement("AP_RESID");
                ap_resid.appendChild(w3cDoc.createTextNode(item.getChildText("AP_RESID")));
                w3cItem.appendChild(ap_resid);

                org.w3c.dom.Element apid = w3cDoc.createElement("APID");
                apid.appendChild(w3cDoc.createTextNode(item.getChildText("APID")));
                w3cItem.appendChild(apid);

                org.w3c.dom.Element rescd = w3cDoc.createElement("RESCD");
                rescd.appendChild(w3cDoc.createTextNode(item.getChildText("RESCD")));
                w3cItem.appendChild(rescd);

                org.w3c.dom.Element resnm = w3cDoc.createElement("RESNM");
                resnm.appendChild(w3cDoc.createTextNode(item.getChildText("RESNM")));
                w3cItem.appendChild(resnm);

                root.appendChild(w3cItem);
            }
            // The root is attached to the document only after all items have been appended to it.
            w3cDoc.appendChild(root);
        } catch (ParserConfigurationException e) {
            throw new AdtApResourceXMLFormException(e);
        }
        return w3cDoc;
    }

    public Document toJDOM() {
        // Returns the same document instance, so changes made through it alter this form without
        // refreshing al.
        return doc;
    }

}
