package org.solvelor.application.epb.datalog.bean;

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

/**
 * An XML form instance can converted to an ArrayList of DataLogForm
 * and inverted.
 *
 * <p>
 * <b>Constraint:</b> The inverted XML form use the inputStream and
 * then new an XMLForm in client must be the same of definition
 * as the XML that the converter produced.
 */
public class DataLogXMLForm {

    /** the current Array List for DataLogForm. */
    private ArrayList al = null;

    /** the JDOM doc for the records of DatalogForm. */
    private Document doc = null;

    /** Tag used for the DatalogForm directly under root element. */
    private static final String ITEM = "ITEM";

    /** Constructor. */
    public DataLogXMLForm() {
        // The document has an empty DATALOG root, so getSize reports zero.
        al = new ArrayList();
        doc = new Document(new Element("DATALOG"));

        return;
    }

    /**
     * Constructor
     * @param jdom the JDOM document.
     */
    public DataLogXMLForm(Document jdom) throws DataLogXMLFormException  {
        //validate the source document
        validate(jdom);

        // This constructor leaves al null until toArrayList builds it from doc.
        doc = jdom;

        return;
    }

    /**
     * Constructor
     * @param al the ArrayList including some DatalogForm instances.
     */
    public DataLogXMLForm(ArrayList al) throws DataLogXMLFormException {
        //validate the source ArrayList
        validate(al);

        this.al = al;
        doc = altoXML(al);

        return;
    }

    /**
     * Constructor from a w3c document.
     * @param w3cDoc the w3c document.
     */
    public DataLogXMLForm(org.w3c.dom.Document w3cDoc)
        throws DataLogXMLFormException {

        //validate the source w3cDocument
        validate(w3cDoc);

        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * Constructor from an input stream.
     * @param inputStream the input stream of the w3c document.
     */
    public DataLogXMLForm(InputStream inputStream)
        throws DataLogXMLFormException {

        DocumentBuilderFactory domfac;
        DocumentBuilder dombuilder;
        org.w3c.dom.Document w3cDoc;

        try {
            domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // do not resolve external entities of the incoming document
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setExpandEntityReferences(false);
            dombuilder = domfac.newDocumentBuilder();

            // Malformed XML raises SAXException and read failures raise IOException, both wrapped
            // below; the stream is left open for the caller to close.
            w3cDoc = dombuilder.parse(inputStream);

            //validate the source w3cDocument
            validate(w3cDoc);

            // Conversion runs only after validation passes, so a document that fails the schema
            // never becomes doc.
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            throw new DataLogXMLFormException(e);
        } catch (IOException e) {
            throw new DataLogXMLFormException(e);
        } catch (SAXException e) {
            throw new DataLogXMLFormException(e);
        }
    }

    /**
     * Gets the ArrayList from the XML instance.
     *
     * @return the ArrayList converted from the XML instance.
     */
    public ArrayList toArrayList() {
        // Rebuilds al from doc on every call and replaces the earlier list, with one entry per
        // ITEM child of the root, in document order.
        al = XMLToAl(doc);

        return al;
    }

    /**
     * Returns the w3c document converted from the XML form.
     * @return the w3c document, or null if the conversion failed.
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (DataLogXMLFormException ex) {
            ex.printStackTrace();
        }

        return  w3cDoc;
    }

    /**
     * Returns the String of XML.
     * @return the String of XML.
     */
    public String toString() {
        String content = "";

        // Indents by five spaces with newlines on; the GBK encoding is written into the XML
        // declaration.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        content = outputter.outputString(doc);

        return content;
    }

    /**
     * Returns the number of DataLog items in this DatalogXMLForm
     * @return the number of DataLog items in this DatalogXMLForm
     */
    public int getSize(){
        // Counts only ITEM elements that are direct children of the root; nested ITEM elements are
        // not counted.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    // Converts the XML to an ArrayList of DatalogForm
    private ArrayList XMLToAl(Document tempDoc){
        ArrayList tempAl = new ArrayList();

        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();
        //for loop, to all DatalogForm
        while(iterator.hasNext()){
            Element item = (Element)iterator.next();

            DataLogForm form = new DataLogForm();
            tempAl.add(form);
        }
        return tempAl;
    }

    // Converts the given ArrayList of DatalogForm to a JDOM document
    private Document altoXML(ArrayList tempAl){
        Document tempDoc = new Document();
        // The root name DATALOG matches the one used by the other converters, so documents built
        // here and there share one shape.
        Element root = new Element("DATALOG");

        //for loop, to all DatalogForm
        for(int i=0; i< tempAl.size(); i++){

            Element item = new Element(ITEM);

            DataLogForm form = (DataLogForm)tempAl.get(i);
            root.addContent(item);
        }
        tempDoc.setRootElement(root);

        return tempDoc;
    }

    /**
     * Validate the XML request file.
     * Implement your schema validation here.
     * @param jdom the jdom that is validated.
     * @throws DataLogXMLFormException
     */
    public void validate(Document jdom) throws DataLogXMLFormException {
        // nothing so far
    }

    /**
     * Validate the XML request file.
     * @param w3cDoc the w3cDoc is validated.
     * @throws DataLogXMLFormException
     */
    public void validate(org.w3c.dom.Document w3cDoc)
        throws DataLogXMLFormException {

        try {
            //get datalogSchema.xsd at the path of this class
            DataLogXMLForm test = new DataLogXMLForm();
            // The schema file is read as a resource from this class's package.

            String schemaFile = "datalogSchema.xsd";

            String strLang = "http://www.w3.org/2001/XMLSchema";

            //1.create a SchemaFactory, setting the schema language as XML.
            SchemaFactory factory = SchemaFactory.newInstance(strLang);

            //2.get datalogSchema.xsd as the schema.
            InputStream isSchema = test.getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            //compile the schema,
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }

            //3.validate w3c document by the schema
            Validator validator = schema.newValidator();
            // at last, perform validation.
            DOMSource source = new DOMSource(w3cDoc);
            // A schema violation throws SAXException, so an invalid document stops the constructor
            // that called this.
            validator.validate(source);

        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so its catch has to come before
            // the IOException catch or the code will not compile.
            throw new DataLogXMLFormException(e);
        } catch (SAXException e) {
            throw new DataLogXMLFormException(e);
        } catch (IOException e) {
            throw new DataLogXMLFormException(e);
        }
    }

    /**
     * Validate the ArrayList.
     *
     * @param tempAl the list that is validated.
     */
    public void validate(ArrayList tempAl) throws DataLogXMLFormException {
        for(int i=0; i<tempAl.size(); i++) {
            DataLogForm form = (DataLogForm) tempAl.get(i);
        }
        // nothing so far
    }

    /*
     * Convert a w3c document to a jdom document.
     * Only the ITEM elements are carried over, without their content.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
        throws DataLogXMLFormException {
        Document tempDoc = new Document();

        Element root = new Element("DATALOG");
        // getElementsByTagName finds ITEM elements at any depth, in document order, unlike
        // getSize, which counts only children of the root.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);

        for(int i=0; i< itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();

            for(int j=0; j< nodelist.getLength(); j++) {
                nodelist.item(j);
            } // end for j = 0

            root.addContent(item);
        } // end for i = 0

        tempDoc.setRootElement(root);

        return tempDoc;
    }

    /*
     * Convert a jdom document to a w3c document.
     * Only the ITEM elements are carried over, without their content.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
        throws DataLogXMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;

        try {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();

            root = w3cDoc.createElement("DATALOG");

            List items = tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                Element item = (Element)iterator.next();

                w3cItem = w3cDoc.createElement(ITEM);
                root.appendChild(w3cItem);
            }//end for while each item

            // The root is attached only after all items are appended, and a DOM document takes at
            // most one root element.
            w3cDoc.appendChild(root);
        } catch (ParserConfigurationException e) {
            throw new DataLogXMLFormException(e);
        }
        return w3cDoc;
    }

    //Get jdom document already set
    public Document toJDOM() {
        return doc;
    }
    
}
