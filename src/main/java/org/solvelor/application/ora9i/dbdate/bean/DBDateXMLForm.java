/*
 * Converts DBDATE data between four forms: a JDOM document, a W3C DOM document, an input stream
 * and a list of DBDateForm. The JDOM document with root DBDATE and ITEM children is the internal
 * form, and every constructor and output method goes through it. W3C input, whether passed in or
 * parsed from a stream, is checked against the classpath schema dbdateSchema.xsd before
 * conversion. The list, JDOM and W3C conversions map each ITEM to one entry, create each ITEM
 * empty and copy no item content, so the number of items is what carries across.
 */
package org.solvelor.application.ora9i.dbdate.bean;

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
 *@involves org.jdom.Document 
 *@involves org.jdom.Element 
 */
public class DBDateXMLForm
{
    /**
     * Stays null after the JDOM, W3C and stream constructors until toArrayList fills it.
     */
    private ArrayList al = null;
    private Document doc = null;


    /**
     * Tag name of the repeated child element, shared by every conversion and by getSize.
     */
    private static final String ITEM = "ITEM";

    public DBDateXMLForm()
    {
        al = new ArrayList();
        doc = new Document(new Element("DBDATE"));
    }

    public DBDateXMLForm(Document jdom) throws DBDateXMLFormException
    {
        // validate(Document) does nothing, so any JDOM document is accepted as given.
        validate(jdom);
        doc = jdom;
    }

    public DBDateXMLForm(ArrayList al) throws DBDateXMLFormException
    {
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }

    /**
     * Rebuilds the document from the W3C input after validation, producing one ITEM per ITEM
     * element found.
     */
    public DBDateXMLForm(org.w3c.dom.Document w3cDoc) throws DBDateXMLFormException
    {
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    public DBDateXMLForm(InputStream inputStream) throws DBDateXMLFormException
    {
        try{
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            // External general and parameter entities are switched off before parsing, so entity
            // references are not fetched from outside the stream.
            domfac.setNamespaceAware(true);
            // keep external entities from being resolved
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // Validation runs before conversion, so input that fails the schema throws
            // DBDateXMLFormException and no form is built.
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        }
        catch(ParserConfigurationException e) {throw new DBDateXMLFormException(e);}
        catch(IOException e) {throw new DBDateXMLFormException(e);}
        catch(org.xml.sax.SAXException e) {throw new DBDateXMLFormException(e);}
    }

    public ArrayList toArrayList()
    {
        // Rebuilds the list from the document on every call, replacing any list given at
        // construction.
        al = XMLToAl(doc); 
        return al; 
    }

    public org.w3c.dom.Document toXML()
    {
        org.w3c.dom.Document w3cDoc = null;
        try {
            // On failure, the stack trace is printed and null is returned; no exception reaches
            // the caller.
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (DBDateXMLFormException ex) {ex.printStackTrace();}
        return w3cDoc;
    }

    public String toString()
    {
        String content = "";
        // Indents with five spaces and starts new lines; the declared encoding is GBK, though
        // outputString returns a Java String.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(doc);
    }

    /**
     * Counts only the direct ITEM children of the root, for example 3 for a root with three ITEMs.
     */
    public int getSize() { return doc.getRootElement().getChildren(ITEM).size(); }

    private ArrayList XMLToAl(Document tempDoc)
    {
        ArrayList tempAl = new ArrayList();
        DBDateForm form;
        // getChildren returns only direct children with this name, so ITEMs nested deeper are not
        // counted.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for(Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            Element item = (Element)iterator.next();
            form = new DBDateForm();
            
            tempAl.add(form);
        }
        return tempAl;
    }

    private Document altoXML(ArrayList tempAl)
    {
        Document tempDoc = new Document();
        Element root = new Element("DBDATE");
        for (int i = 0; i < tempAl.size(); i++)
        {
            Element item = new Element(ITEM);
            DBDateForm form = (DBDateForm)tempAl.get(i);
            
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    public void validate(org.w3c.dom.Document w3cDoc) throws DBDateXMLFormException
    {
        try {
            String schemaFile = "dbdateSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // The schema is looked up next to this class's package on the classpath; if it is
            // missing, the lookup returns null, which becomes FileNotFoundException.
            InputStream isSchema = new DBDateXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null)
            {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            javax.xml.validation.Schema schema;
            // The schema stream is closed once compiling ends, whether or not it succeeded.
            try
            {
                schema = factory.newSchema(streamSource);
            }
            finally
            {
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            // A document that does not match the schema throws SAXException, which is wrapped
            // below like the other failures.
            validator.validate(source);
        } catch (FileNotFoundException e) {throw new DBDateXMLFormException(e);}
          catch (org.xml.sax.SAXException e) {throw new DBDateXMLFormException(e);}
          catch (IOException e) {throw new DBDateXMLFormException(e);}
    }

    public void validate(Document jdom) throws DBDateXMLFormException {}
    /**
     * Casting each element checks that the list holds only DBDateForm objects; any other element
     * throws ClassCastException.
     */
    public void validate(ArrayList tempAl) throws DBDateXMLFormException 
    {
        for(int i = 0; i < tempAl.size(); i++)
        {
            DBDateForm form = (DBDateForm)tempAl.get(i);
        }
    }

    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws DBDateXMLFormException
    {
        Document tempDoc = new Document();
        Element root = new Element("DBDATE");
        NodeList itemList;
        NodeList nodelist;
        // getElementsByTagName searches every depth in document order, so ITEMs nested anywhere
        // become direct children of the new root.
        itemList = w3cDocument.getElementsByTagName(ITEM);
        for(int i = 0; i < itemList.getLength(); i++)
        {
            Element item = new Element(ITEM);
            nodelist = itemList.item(i).getChildNodes();
            for(int j = 0; j < nodelist.getLength(); j++)
            {
                nodelist.item(j);
               
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws DBDateXMLFormException
    {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try{
            factory = DocumentBuilderFactory.newInstance();
            // A fresh builder is made for each call; its output is a new, separate W3C document.
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("DBDATE");
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for(Iterator iterator = items.iterator(); iterator.hasNext();)
            {
                Element item = (Element)iterator.next();
                
                w3cItem = w3cDoc.createElement(ITEM);
               
                root.appendChild(w3cItem);
            }
            // The root is attached only after all items are added.
            w3cDoc.appendChild(root);
            return w3cDoc;
        }
        catch(ParserConfigurationException e) {throw new DBDateXMLFormException(e);}
    }

    /**
     * Returns the internal document itself, so changes made through it affect this form.
     */
    public Document toJDOM() { return doc; }
}
