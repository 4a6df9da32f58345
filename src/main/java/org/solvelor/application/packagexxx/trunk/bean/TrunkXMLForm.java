/*
 * Converts trunk records between a list of TrunkForm, a JDOM document and a W3C DOM document, all
 * with a TRUNK root holding one ITEM per record. DOM and stream input is checked against
 * trunkSchema.xsd before conversion. The JDOM document is the shared state that every constructor
 * sets and that toArrayList, toXML, toString and getSize read.
 */
package org.solvelor.application.packagexxx.trunk.bean;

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
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TrunkXMLForm
{
    /**
     * Starts with an empty list and a document with an empty TRUNK root, so getSize reports zero.
     */
    public TrunkXMLForm()
    {
        al = new ArrayList();
        doc = new Document(new Element("TRUNK"));
    }

    /*
     * Constructor
     * @param ArrayList
     */
    public TrunkXMLForm(ArrayList al) throws TrunkXMLFormException
    {
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }

    /*
     * Constructor
     * @param org.w3c.dom.Document
     */
    public TrunkXMLForm(org.w3c.dom.Document w3cDoc) throws TrunkXMLFormException
    {
        // An invalid document throws before doc is set. In this constructor al stays null until
        // toArrayList is called.
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /*
     * Constructor
     * @param InputStream
     */
    public TrunkXMLForm(InputStream inputStream) throws TrunkXMLFormException
    {
        try
        {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            // Namespace awareness gives the parsed elements the namespace information the schema
            // validator checks.
            domfac.setNamespaceAware(true);
            //Do not resolve external entities or DTDs
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            validate(w3cDoc);

            doc = w3cDocToJDomDoc(w3cDoc);
        }
        catch (ParserConfigurationException e)
        {
            throw new TrunkXMLFormException(e);
        }
        catch (IOException e)
        {
            throw new TrunkXMLFormException(e);
        }
        catch (SAXException e)
        {
            throw new TrunkXMLFormException(e);
        }

    }

    /*
     * Convert to ArrayList
     * @return ArrayList
     */
    public ArrayList toArrayList()
    {
        // Rebuilds the list from doc on every call and replaces the stored one. A list passed to
        // the constructor is therefore swapped for new TrunkForm objects, for example three ITEM
        // elements yield three forms.
        al = XMLToAl(doc);
        return al;
    }

    /*
     * Convert to w3c Document
     * @return org.w3c.dom.Document
     */
    public org.w3c.dom.Document toXML()
    {
        org.w3c.dom.Document w3cDoc = null;
        try
        {
            w3cDoc = jDomDocToW3cDoc(doc);
        }
        catch (TrunkXMLFormException ex)
        {
            ex.printStackTrace();
        }
        return w3cDoc;
    }

    /*
     * get inner data as XML text
     * @return String
     */
    public String toString()
    {
        String content = "";
        // Indents with five spaces and turns on new lines. Encoding is set to GBK.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(doc);
    }

    public int getSize()
    {
        // Counts only the root's direct ITEM children, so a form made by the no-argument
        // constructor reports 0.
        return doc.getRootElement().getChildren(ITEM).size();
    }

//Convert from XML to ArrayList
    private ArrayList XMLToAl(Document tempDoc)
    {
        // Produces one new TrunkForm per ITEM, in document order.
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            TrunkForm form;
            Element item = (Element) iterator.next();

            form = new TrunkForm();
            tempAl.add(form);
        }
        return tempAl;
    }

//Convert from ArrayList to XML
    private Document altoXML(ArrayList tempAl)
    {
        // Adds one ITEM per list entry in list order. The cast means a non-TrunkForm entry throws
        // ClassCastException.
        Document tempDoc = new Document();
        Element root = new Element("TRUNK");
        for (int i = 0; i < tempAl.size(); i++)
        {
            Element item = new Element(ITEM);
            TrunkForm form = (TrunkForm) tempAl.get(i);

            root.addContent(item);
        }

        tempDoc.setRootElement(root);
        return tempDoc;
    }

//Validate w3c Document
    public void validate(org.w3c.dom.Document w3cDoc) throws TrunkXMLFormException
    {
        // Loads and compiles the schema from the classpath on every call, relative to this class's
        // package.
        try
        {
            // Needs trunkSchema.xsd as a resource in this class's package.
            String schemaFile = "trunkSchema.xsd";

            String strLang;
            //Schema language for XSD
            strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory =
                    SchemaFactory.newInstance(strLang);
            InputStream isSchema =
                    TrunkXMLForm.class.getResourceAsStream(schemaFile);
            // getResourceAsStream returns null for a missing resource, so it is turned into
            // FileNotFoundException to be wrapped like other I/O errors.
            if (isSchema == null)
            {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try
            {
                schema = factory.newSchema(streamSource);
            }
            finally
            {
                // Closing in finally releases the stream even if compiling the schema throws.
                isSchema.close();
            }
            Validator validator = schema.newValidator();

            DOMSource source = new DOMSource(w3cDoc);
            // Throws SAXException on a schema violation, which is rethrown as
            // TrunkXMLFormException.
            validator.validate(source);
        }
        catch (FileNotFoundException e)
        {
            throw new TrunkXMLFormException(e);
        }
        catch (SAXException e)
        {
            throw new TrunkXMLFormException(e);
        }
        catch (IOException e)
        {
            throw new TrunkXMLFormException(e);
        }
    }

//Validate ArrayList
    public void validate(ArrayList tempAl) throws TrunkXMLFormException
    {
        for (int i = 0; i < tempAl.size(); i++)
        {
            TrunkForm form = (TrunkForm) tempAl.get(i);

        }
    }

    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws TrunkXMLFormException
    {
        Document tempDoc = new Document();
        Element root = new Element("TRUNK");
        Element item;
        // getElementsByTagName searches the whole document, not just the root's children, so each
        // ITEM at any depth becomes one item. For example, two ITEM elements give a TRUNK root
        // with two ITEM children.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++)
        {
            item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++)
            {
                org.w3c.dom.Node node = nodelist.item(j);
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Builds a fresh DOM document with a TRUNK root and one ITEM per ITEM child of the JDOM root.
     * Only parser configuration errors are wrapped.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws TrunkXMLFormException
    {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;

        try
        {
            factory =
                    DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("TRUNK");

            List items = tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator = items.iterator();
            while (iterator.hasNext())
            {
                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);
                root.appendChild(w3cItem);
            }
            // The root is attached once, after all items are added, because a DOM document holds a
            // single document element.
            w3cDoc.appendChild(root);
            return w3cDoc;
        }
        catch (ParserConfigurationException e)
        {
            throw new TrunkXMLFormException(e);
        }
    }

    /**
     * al is null until the list constructor, the no-argument constructor or toArrayList sets it.
     * doc is set by every constructor.
     */
    private ArrayList al = null;
    private Document doc = null;
    /**
     * One shared element name keeps every conversion direction and getSize in agreement.
     */
    private final static String ITEM = "ITEM";
}
