/*
 * Holds employee records as a JDOM tree with an EMPLOYEE root and one ITEM element per record,
 * each ITEM carrying named text fields such as CACODE, EMPID and EMPNM. It converts that tree to
 * and from W3C DOM documents, parsed XML streams, JDOM documents and lists of EmployeeForm beans.
 * Each constructor that returns normally sets doc, and every indexed getter, setter and conversion
 * reads or writes that one tree. Input from a DOM document or a stream is checked against the
 * employeeSchema.xsd class resource before being copied field by field into a new JDOM tree. The
 * al list is derived from doc and is rebuilt by toArrayList and by each setter, so changes made to
 * the beans in a returned list never reach doc.
 */
package org.solvelor.application.epb.employee.bean;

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

public class EmployeeXMLForm
{
    /**
     * List of EmployeeForm beans mirroring doc. The JDOM, DOM and stream constructors leave it
     * null until toArrayList or a setter rebuilds it from doc.
     */
    private ArrayList al = null;

    /**
     * The single source of truth. The indexed accessors, getSize, toString, toXML and toArrayList
     * all read this tree, and the setters change it in place.
     */
    private Document doc = null;

    /**
     * Tag name of the per-record element, shared by the readers, the builders and both DOM
     * conversions, so a record must use exactly this name to be counted.
     */
    private final static String ITEM = "ITEM";

    /**
     * The list starts empty, and the new document gets an EMPLOYEE root with no ITEM children.
     */
    public EmployeeXMLForm()
    {
        this.al = new ArrayList();

        this.doc = new Document(new Element("EMPLOYEE"));
    }

    /**
     * The given tree is stored by reference, not copied, so setter calls on this form change the
     * caller's document, and changes the caller makes later show up here.
     */
    public EmployeeXMLForm(Document jdom) throws EmployeeXMLFormException
    {
        validate(jdom);

        this.doc = jdom;
    }

    /**
     * validate casts each element to EmployeeForm, so a list holding any other type throws
     * ClassCastException before anything is stored. The list itself is kept by reference, but doc
     * is built once from it here and is not rebuilt if the list changes later.
     */
    public EmployeeXMLForm(ArrayList al) throws EmployeeXMLFormException
    {
        validate(al);

        this.al = al;

        this.doc = altoXML(al);
    }

    /**
     * Constructor method.
     * @param w3cDoc org.w3c.dom.Document the formXML which you want to cast to this form.
     * @throws EmployeeXMLFormException when w3cDoc is not a correct formXML.
     */
    public EmployeeXMLForm(org.w3c.dom.Document w3cDoc) throws EmployeeXMLFormException
    {
        // Validation runs first, so a document the schema rejects throws before doc is set and no
        // form is produced.
        validate(w3cDoc);

        this.doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * Parses the stream into a DOM tree, then follows the same validate-then-copy path as the DOM
     * constructor. Parser setup, I/O and parse or schema errors are all rethrown wrapped in
     * EmployeeXMLFormException.
     */
    public EmployeeXMLForm(InputStream is) throws EmployeeXMLFormException
    {
        try
        {
            //"JAXP" looks up the factory for the implementation
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            // With namespace awareness on, node names keep any prefix, so an element written as
            // p:EMPID is not matched by the plain-name checks in w3cDocToJDomDoc.
            domfac.setNamespaceAware(true);

            //do not resolve external entities of the incoming document
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // Turning off both external entity features stops the parser from reading outside
            // files or URLs named in a DOCTYPE.
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Entity references are kept as reference nodes instead of being replaced by their
            // text.
            domfac.setExpandEntityReferences(false);

            //using DOM
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();

            //parse the input stream
            org.w3c.dom.Document w3cDoc = dombuilder.parse(is);

            // The schema check runs on the parsed DOM before conversion, so invalid input never
            // reaches doc.
            validate(w3cDoc);

            this.doc = w3cDocToJDomDoc(w3cDoc);
        }
        catch (ParserConfigurationException ex)
        {
            throw new EmployeeXMLFormException(ex);
        }
        catch (IOException ex)
        {
            throw new EmployeeXMLFormException(ex);
        }
        catch (SAXException ex)
        {
            throw new EmployeeXMLFormException(ex);
        }
    }

    /**
     * Each call builds a fresh list of new EmployeeForm beans from doc and also stores it in al.
     * Editing the returned beans leaves doc unchanged; use the indexed setters instead.
     */
    public ArrayList toArrayList()
    {
        al = XMLToAl(doc);

        return al;
    }

    /**
     * This method is to transform this form to the format of formXML.
     * @return org.w3c.dom.Document object.
     */
    public org.w3c.dom.Document toXML()
    {
        // Stays null when the conversion fails, so callers must check for null.
        org.w3c.dom.Document w3cDoc = null;

        try
        {
            w3cDoc = jDomDocToW3cDoc(doc);
        }
        catch (EmployeeXMLFormException ex)
        {
            // The failure is only printed to standard error, and the caller gets null back rather
            // than an exception.
            ex.printStackTrace();
        }

        return w3cDoc;
    }

    @Override
    public String toString()
    {
        String content = "";

        // Indents each nesting level by five spaces, and the true flag puts each element on its
        // own line.
        XMLOutputter outputter = new XMLOutputter( "     ", true );

        //character set for the output
        outputter.setEncoding("GBK");

        // Because the result is a Java String, the GBK setting only affects the encoding named in
        // the XML declaration; the characters are not converted to GBK bytes here.
        content = outputter.outputString(doc);

        return content;
    }

    public int getSize()
    {
        // Counts only direct children of the root named ITEM; any other root children are ignored
        // and cannot be reached by index.
        return this.doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * Returns "" for an out-of-range index, and null when the ITEM exists but has no CACODE child.
     * Example: with getSize() of 3, index 3 or -1 gives "", while index 0 gives the CACODE text.
     */
    public String getCacode(int index)
    {
        String field = "";

        // Same bounds rule as every accessor: valid indexes run from 0 to getSize() - 1, and
        // getSize walks the root's children again on each call.
        if (index >= 0 && index < this.getSize())
        {
            // The child list is fetched again and cast, because the JDOM list here is untyped.
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CACODE");
        }

        return field;
    }

    /**
     * An out-of-range index is ignored silently: nothing changes, no exception is thrown, and al
     * is not rebuilt.
     */
    public void setCacode(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            // getChild returns null when the ITEM has no CACODE child, so this line throws
            // NullPointerException there; setters can only replace an existing field's text, never
            // add a missing field.
            item.getChild("CACODE").setText(value);

            // al is replaced by a new list, so a list obtained earlier from toArrayList keeps the
            // old values and must be fetched again.
            al = XMLToAl(doc);
        }
    }

    /**
     * EMPID is read only from the ITEM at this position; nothing here looks a record up by its id,
     * and duplicate ids across ITEMs are allowed.
     */
    public String getEmpid(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("EMPID");
        }
        return field;
    }

    /**
     * Changing EMPID changes only this ITEM; other records that carry the same id keep their old
     * values.
     */
    public void setEmpid(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("EMPID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns the EMPNM text exactly as stored, with no trimming, so surrounding whitespace from
     * the source XML comes back unchanged.
     */
    public String getEmpnm(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("EMPNM");
        }
        return field;
    }

    public void setEmpnm(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("EMPNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * EMPTPID is stored separately from EMPTPNAME and EMPTPVALUE; reading one never consults the
     * others.
     */
    public String getEmptpid(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("EMPTPID");
        }
        return field;
    }

    /**
     * Setting EMPTPID does not update EMPTPNAME or EMPTPVALUE, so the caller must set the related
     * fields when they need to match.
     */
    public void setEmptpid(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("EMPTPID").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getFoxno(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("FOXNO");
        }
        return field;
    }

    public void setFoxno(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("FOXNO").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * GENDER and GENDERNAME are independent children of the ITEM; this returns GENDER only.
     */
    public String getGender(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("GENDER");
        }
        return field;
    }

    /**
     * Only GENDER is written; GENDERNAME keeps its previous text unless setGenderName is also
     * called.
     */
    public void setGender(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("GENDER").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads EMPORGTPID, which is kept apart from EMPORGTPNM; the two are never cross-checked here.
     */
    public String getEmporgtpid(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("EMPORGTPID");
        }
        return field;
    }

    /**
     * Setting EMPORGTPID leaves EMPORGTPNM unchanged, so the id and name can disagree until both
     * are set.
     */
    public void setEmporgtpid(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("EMPORGTPID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Phone numbers are plain text: no format check is made on read or write, so any string,
     * including an empty one, round-trips as given.
     */
    public String getMobileno(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("MOBILENO");
        }
        return field;
    }

    public void setMobileno(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("MOBILENO").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getMsngacctno(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("MSNGACCTNO");
        }
        return field;
    }

    /**
     * The value is written as text with no format check; any format check would have to come from
     * the schema, which only runs on DOM or stream input.
     */
    public void setMsngacctno(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("MSNGACCTNO").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getOemail(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OEMAIL");
        }
        return field;
    }

    public void setOemail(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("OEMAIL").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getOtel1(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OTEL1");
        }
        return field;
    }

    /**
     * OTEL1 and OTEL2 are separate children, each addressed by its own tag; writing one never
     * touches the other.
     */
    public void setOtel1(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("OTEL1").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getOtel2(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OTEL2");
        }
        return field;
    }

    public void setOtel2(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("OTEL2").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getPostaddr(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("POSTADDR");
        }
        return field;
    }

    public void setPostaddr(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("POSTADDR").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * POSTCODE is kept as a string, so leading zeros survive, for example "01234" comes back as
     * "01234" rather than 1234.
     */
    public String getPostcode(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("POSTCODE");
        }
        return field;
    }

    public void setPostcode(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("POSTCODE").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * SORTSEQ is returned as text; the ITEM order in doc stays document order and is never sorted
     * by this value here.
     */
    public String getSortseq(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("SORTSEQ");
        }
        return field;
    }

    /**
     * The new sequence value does not move the ITEM, so getSortseq(i) after this call still refers
     * to the same record at index i.
     */
    public void setSortseq(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("SORTSEQ").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getEmporgtpnm(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("EMPORGTPNM");
        }
        return field;
    }

    public void setEmporgtpnm(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("EMPORGTPNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns GENDERNAME as stored; it is not derived from GENDER here.
     */
    public String getGenderName(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("GENDERNAME");
        }
        return field;
    }

    public void setGenderName(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("GENDERNAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * EMPTPVALUE is read as stored, independent of EMPTPID and EMPTPNAME.
     */
    public String getEmptpValue(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("EMPTPVALUE");
        }
        return field;
    }

    public void setEmptpValue(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("EMPTPVALUE").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns EMPTPNAME as stored, with no lookup from EMPTPID.
     */
    public String getEmptpName(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("EMPTPNAME");
        }
        return field;
    }

    public void setEmptpName(int index, String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("EMPTPNAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Builds one EmployeeForm per ITEM in document order, so index i of the returned list matches
     * index i of the accessors. Example: a root with two ITEMs gives a two-element list, and an
     * empty root gives an empty list.
     */
    private ArrayList XMLToAl(Document tempDoc)
    {
        ArrayList tempAl = new ArrayList();

        // Only direct ITEM children are read, the same set that getSize counts.
        List items = tempDoc.getRootElement().getChildren(ITEM);

         for (Iterator iterator = items.iterator(); iterator.hasNext(); )
        {
            Element item = (Element)iterator.next();
            EmployeeForm form = new EmployeeForm();

            // Each field is copied by tag name, and getChildText gives null for an absent child,
            // so a missing field becomes a null bean property instead of an error.
            form.setCacode(item.getChildText("CACODE"));
            form.setEmpid(item.getChildText("EMPID"));
            form.setEmpnm(item.getChildText("EMPNM"));
            form.setEmptpid(item.getChildText("EMPTPID"));
            form.setFoxno(item.getChildText("FOXNO"));
            form.setGender(item.getChildText("GENDER"));
            form.setEmporgtpid(item.getChildText("EMPORGTPID"));
            form.setMobileno(item.getChildText("MOBILENO"));
            form.setMsngacctno(item.getChildText("MSNGACCTNO"));
            form.setOemail(item.getChildText("OEMAIL"));
            form.setOtel1(item.getChildText("OTEL1"));
            form.setOtel2(item.getChildText("OTEL2"));
            form.setPostaddr(item.getChildText("POSTADDR"));
            form.setPostcode(item.getChildText("POSTCODE"));
            form.setSortseq(item.getChildText("SORTSEQ"));

            // These four fields are copied the same way as the others and are part of every bean.
            form.setEmporgtpnm(item.getChildText("EMPORGTPNM"));
            form.setGenderName(item.getChildText("GENDERNAME"));

            form.setEmptpValue(item.getChildText("EMPTPVALUE"));
            form.setEmptpName(item.getChildText("EMPTPNAME"));

            tempAl.add(form);
        }

        return tempAl;
    }

    /**
     * Inverse of XMLToAl: each bean becomes one ITEM holding all nineteen field elements, in the
     * same order as the list.
     */
    private Document altoXML(ArrayList tempAl)
    {
        // The document starts without a root; setRootElement at the end attaches the finished tree
        // in one step.
        Document tempDoc = new Document();

        Element root = new Element("EMPLOYEE");

        // An empty list produces an EMPLOYEE root with no ITEMs, so getSize then returns 0.
        for (int i = 0; i < tempAl.size(); i++ )
        {
            // Every ITEM built here gets all nineteen children in a fixed order, so the setters
            // always find their field on a list-built form.
            Element item = new Element(ITEM);

            // The cast relies on validate having checked that every element is an EmployeeForm.
            EmployeeForm form = (EmployeeForm)tempAl.get(i);

            //add field "CACODE"
            Element cacode = new Element("CACODE");
            cacode.setText(form.getCacode());
            item.addContent(cacode);

            Element empid = new Element("EMPID");
            empid.setText(form.getEmpid());
            item.addContent(empid);

            Element empnm = new Element("EMPNM");
            empnm.setText(form.getEmpnm());
            item.addContent(empnm);

            Element emptpid = new Element("EMPTPID");
            emptpid.setText(form.getEmptpid());
            item.addContent(emptpid);

            Element foxno = new Element("FOXNO");
            foxno.setText(form.getFoxno());
            item.addContent(foxno);

            Element gender = new Element("GENDER");
            gender.setText(form.getGender());
            item.addContent(gender);

            Element emporgtpid = new Element("EMPORGTPID");
            emporgtpid.setText(form.getEmporgtpid());
            item.addContent(emporgtpid);

            Element mobileno = new Element("MOBILENO");
            mobileno.setText(form.getMobileno());
            item.addContent(mobileno);

            Element msngacctno = new Element("MSNGACCTNO");
            msngacctno.setText(form.getMsngacctno());
            item.addContent(msngacctno);

            Element oemail = new Element("OEMAIL");
            oemail.setText(form.getOemail());
            item.addContent(oemail);

            Element otel1 = new Element("OTEL1");
            otel1.setText(form.getOtel1());
            item.addContent(otel1);

            Element otel2 = new Element("OTEL2");
            otel2.setText(form.getOtel2());
            item.addContent(otel2);

            Element postaddr = new Element("POSTADDR");
            postaddr.setText(form.getPostaddr());
            item.addContent(postaddr);

            Element postcode = new Element("POSTCODE");
            postcode.setText(form.getPostcode());
            item.addContent(postcode);

            Element sortseq = new Element("SORTSEQ");
            sortseq.setText(form.getSortseq());
            item.addContent(sortseq);

            //THE FOLLOWING ARE EXTRAS
            Element emporgtpnm = new Element("EMPORGTPNM");
            emporgtpnm.setText(form.getEmporgtpnm());
            item.addContent(emporgtpnm);

            Element gendername = new Element("GENDERNAME");
            gendername.setText(form.getGenderName());
            item.addContent(gendername);

            Element emptpvalue = new Element("EMPTPVALUE");
            emptpvalue.setText(form.getEmptpValue());
            item.addContent(emptpvalue);

            Element emptpname = new Element("EMPTPNAME");
            emptpname.setText(form.getEmptpName());
            item.addContent(emptpname);

            // Items are appended in list order, which keeps bean index i and ITEM index i aligned.
            root.addContent(item);
        }

        tempDoc.setRootElement(root);

        return tempDoc;
    }

      /**
     * Validate the passed-in w3c Document object against the employee schema.
     * @param w3cDoc org.w3c.dom.Document
     * @throws EmployeeXMLFormException this exception class.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws EmployeeXMLFormException
    {
        // Any schema failure throws, so a normal return means the document was accepted.
        //Schema input
        InputStream isSchema = null;
        try
        {
            //=====Begin to initialize the document =================================

            //Schema file
            String schemaFile = "employeeSchema.xsd";
            // The W3C XML Schema namespace URI, which makes the factory compile the resource as an
            // XSD.
            String strLang = "http://www.w3.org/2001/XMLSchema";

            //=======Begin to validate the document ================================
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // The schema employeeSchema.xsd is loaded as a class resource from the same package
            // as this class, so it is found both in a folder and in a jar.
            isSchema = EmployeeXMLForm.class.getResourceAsStream(schemaFile);
            // A missing resource would give null here; throwing instead makes the failure show up
            // as an EmployeeXMLFormException rather than a later NullPointerException.
            if (isSchema == null)
            {
                throw new FileNotFoundException(schemaFile);
            }

            StreamSource streamSource = new StreamSource(isSchema);
            // The schema is compiled again on every call; nothing is cached between validations.
            Schema schema = factory.newSchema(streamSource);

            Validator validator = schema.newValidator();

            // Wraps the in-memory DOM tree, so validation reads the existing nodes instead of
            // parsing text again.
            DOMSource source = new DOMSource(w3cDoc);

            // With no error handler set, the validator throws on the first schema error, which is
            // rethrown wrapped below.
            validator.validate(source);
        }
        catch (FileNotFoundException ex)
        {
            throw new EmployeeXMLFormException(ex);
        }
        catch (SAXException ex)
        {
            throw new EmployeeXMLFormException(ex);
        }
        catch (IOException ex)
        {
            throw new EmployeeXMLFormException(ex);
        }
        finally
        {
            // The schema stream is closed in every case, including after a validation error.
            if (isSchema != null)
            {
                try
                {
                    // A failure while closing is ignored, so it cannot replace the validation
                    // result or exception.
                    isSchema.close();
                }
                catch (IOException ex)
                {
                }
            }
        }
    }

    public void validate(Document jdom) throws EmployeeXMLFormException
    {
    }

    public void validate(ArrayList tempAl) throws EmployeeXMLFormException
    {
        for (int i = 0; i < tempAl.size(); i++ ) {
            EmployeeForm form = (EmployeeForm) tempAl.get(i);
        }
    }

    /**
     * Copies a validated DOM tree into a new JDOM tree, keeping only ITEM elements and their
     * recognised field children. Text is taken by name, so the result holds strings only.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws EmployeeXMLFormException
    {
        Document tempDoc = new Document();

        // The new root is always named EMPLOYEE, whatever the DOM root element is called.
        Element root = new Element("EMPLOYEE");

        // getElementsByTagName searches the whole tree in document order, so an ITEM nested at any
        // depth is collected, not only direct children of the root.
        NodeList itemList = w3cDocument.getElementsByTagName(EmployeeXMLForm.ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(EmployeeXMLForm.ITEM);
            // Child nodes include whitespace text, comments and unknown elements; none match a
            // field name, so they are dropped.
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                // Fields keep their order from the source, and a repeated field is copied each
                // time. Example: an ITEM with EMPID, NOTE and EMPID children becomes an ITEM with
                // two EMPID children and no NOTE.
                if (node.getNodeName().equals("CACODE")) {
                    Element cacode = new Element("CACODE");
                    // getTextContent joins the text of all descendants, so markup inside a field
                    // is flattened into one string.
                    cacode.setText(node.getTextContent());
                    item.addContent(cacode);
                }
                if (node.getNodeName().equals("EMPID")) {
                    Element empid = new Element("EMPID");
                    empid.setText(node.getTextContent());
                    item.addContent(empid);
                }
                if (node.getNodeName().equals("EMPNM")) {
                    Element empnm = new Element("EMPNM");
                    empnm.setText(node.getTextContent());
                    item.addContent(empnm);
                }
                if (node.getNodeName().equals("EMPTPID")) {
                    Element tpid = new Element("EMPTPID");
                    tpid.setText(node.getTextContent());
                    item.addContent(tpid);
                }
                if (node.getNodeName().equals("FOXNO")) {
                    Element foxno = new Element("FOXNO");
                    foxno.setText(node.getTextContent());
                    item.addContent(foxno);
                }
                if (node.getNodeName().equals("GENDER")) {
                    Element gender = new Element("GENDER");
                    gender.setText(node.getTextContent());
                    item.addContent(gender);
                }
                if (node.getNodeName().equals("EMPORGTPID")) {
                    Element orgtpid = new Element("EMPORGTPID");
                    orgtpid.setText(node.getTextContent());
                    item.addContent(orgtpid);
                }
                if (node.getNodeName().equals("MOBILENO")) {
                    Element mobileno = new Element("MOBILENO");
                    mobileno.setText(node.getTextContent());
                    item.addContent(mobileno);
                }
                if (node.getNodeName().equals("MSNGACCTNO")) {
                    Element msngacctno = new Element("MSNGACCTNO");
                    msngacctno.setText(node.getTextContent());
                    item.addContent(msngacctno);
                }
                if (node.getNodeName().equals("OEMAIL")) {
                    Element email = new Element("OEMAIL");
                    email.setText(node.getTextContent());
                    item.addContent(email);
                }
                if (node.getNodeName().equals("OTEL1")) {
                    Element otel1 = new Element("OTEL1");
                    otel1.setText(node.getTextContent());
                    item.addContent(otel1);
                }
                if (node.getNodeName().equals("OTEL2")) {
                    Element otel2 = new Element("OTEL2");
                    otel2.setText(node.getTextContent());
                    item.addContent(otel2);
                }
                if (node.getNodeName().equals("POSTADDR")) {
                    Element postaddr = new Element("POSTADDR");
                    postaddr.setText(node.getTextContent());
                    item.addContent(postaddr);
                }
                if (node.getNodeName().equals("POSTCODE")) {
                    Element postcode = new Element("POSTCODE");
                    postcode.setText(node.getTextContent());
                    item.addContent(postcode);
                }
                if (node.getNodeName().equals("SORTSEQ")) {
                    Element sortseq = new Element("SORTSEQ");
                    sortseq.setText(node.getTextContent());
                    item.addContent(sortseq);
                }
                if (node.getNodeName().equals("EMPORGTPNM")) {
                    Element emporgtpnm = new Element("EMPORGTPNM");
                    emporgtpnm.setText(node.getTextContent());
                    item.addContent(emporgtpnm);
                }
                if (node.getNodeName().equals("GENDERNAME")) {
                    Element gendername = new Element("GENDERNAME");
                    gendername.setText(node.getTextContent());
                    item.addContent(gendername);
                }
                if (node.getNodeName().equals("EMPTPVALUE")) {
                    Element tpvalue = new Element("EMPTPVALUE");
                    tpvalue.setText(node.getTextContent());
                    item.addContent(tpvalue);
                }
                if (node.getNodeName().equals("EMPTPNAME")) {
                    Element tpname = new Element("EMPTPNAME");
                    tpname.setText(node.getTextContent());
                    item.addContent(tpname);
                }
            }
            // An ITEM with no recognised fields is still added, as an empty ITEM that counts
            // toward getSize.
            root.addContent(item);
        }

        // The whole tree is built before it is attached, so the returned document is complete or
        // not produced at all.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Builds a fresh DOM document from the JDOM tree, writing every ITEM with all nineteen fields
     * in a fixed order, whatever order or subset the JDOM ITEM holds.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
        throws EmployeeXMLFormException
    {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;

        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            // A default factory is used, so the new document's elements are created without
            // namespaces.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();

            //build the root
            root = w3cDoc.createElement("EMPLOYEE");

            //generate a list of item elements
            List items = tempDoc.getRootElement().getChildren(EmployeeXMLForm.
                ITEM);

            //for each item, do as follows to extract data
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                // Each JDOM ITEM is read by name and written to a new DOM ITEM; the JDOM tree is
                // left unchanged.
                Element item = (Element) iterator.next(); //jdom
                w3cItem = w3cDoc.createElement(EmployeeXMLForm.ITEM); //init new item
                //add field "cacode"
                org.w3c.dom.Element cacode = w3cDoc.createElement("CACODE");
                // The text comes from getChildText, so a field that has no child element in the
                // JDOM ITEM is looked up as null here.
                cacode.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "CACODE")));
                w3cItem.appendChild(cacode);
                //add field "empid"
                org.w3c.dom.Element empid = w3cDoc.createElement("EMPID");
                empid.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "EMPID")));
                w3cItem.appendChild(empid);
                //add field "empnm"
                org.w3c.dom.Element empnm = w3cDoc.createElement("EMPNM");
                empnm.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "EMPNM")));
                w3cItem.appendChild(empnm);
                //add field "emptpid"
                org.w3c.dom.Element emptpid = w3cDoc.createElement("EMPTPID");
                emptpid.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "EMPTPID")));
                w3cItem.appendChild(emptpid);
                //add field "foxno"
                org.w3c.dom.Element foxno = w3cDoc.createElement("FOXNO");
                foxno.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "FOXNO")));
                w3cItem.appendChild(foxno);
                //add field "gender"
                org.w3c.dom.Element gender = w3cDoc.createElement("GENDER");
                gender.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "GENDER")));
                w3cItem.appendChild(gender);
                //add field "orgtpid"
                org.w3c.dom.Element orgtpid = w3cDoc.createElement("EMPORGTPID");
                orgtpid.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "EMPORGTPID")));
                w3cItem.appendChild(orgtpid);
                //add field "mobileno"
                org.w3c.dom.Element mobileno = w3cDoc.createElement("MOBILENO");
                mobileno.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "MOBILENO")));
                w3cItem.appendChild(mobileno);
                //add field "msngacctno"
                org.w3c.dom.Element msngacctno = w3cDoc.createElement("MSNGACCTNO");
                msngacctno.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "MSNGACCTNO")));
                w3cItem.appendChild(msngacctno);
                //add field "email"
                org.w3c.dom.Element email = w3cDoc.createElement("OEMAIL");
                email.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "OEMAIL")));
                w3cItem.appendChild(email);
                //add field "otel1"
                org.w3c.dom.Element otel1 = w3cDoc.createElement("OTEL1");
                otel1.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "OTEL1")));
                w3cItem.appendChild(otel1);
                //add field "otel2"
                org.w3c.dom.Element otel2 = w3cDoc.createElement("OTEL2");
                otel2.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "OTEL2")));
                w3cItem.appendChild(otel2);
                //add field "postaddr"
                org.w3c.dom.Element postaddr = w3cDoc.createElement("POSTADDR");
                postaddr.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "POSTADDR")));
                w3cItem.appendChild(postaddr);
                //add field "postcode"
                org.w3c.dom.Element postcode = w3cDoc.createElement("POSTCODE");
                postcode.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "POSTCODE")));
                w3cItem.appendChild(postcode);
                //add field "sortseq"
                org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
                sortseq.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "SORTSEQ")));
                w3cItem.appendChild(sortseq);
                //add field "orgtpnm"
                org.w3c.dom.Element orgtpnm = w3cDoc.createElement("EMPORGTPNM");
                orgtpnm.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "EMPORGTPNM")));
                w3cItem.appendChild(orgtpnm);
                //add field "gendername"
                org.w3c.dom.Element gendername = w3cDoc.createElement("GENDERNAME");
                gendername.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "GENDERNAME")));
                w3cItem.appendChild(gendername);
                //add field "tpvalue"
                org.w3c.dom.Element tpvalue = w3cDoc.createElement("EMPTPVALUE");
                tpvalue.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "EMPTPVALUE")));
                w3cItem.appendChild(tpvalue);
                //add field "tpname"
                org.w3c.dom.Element tpname = w3cDoc.createElement("EMPTPNAME");
                tpname.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "EMPTPNAME")));
                w3cItem.appendChild(tpname);

                // The ITEM is appended only after all nineteen fields are added, so each one is
                // complete when attached.
                root.appendChild(w3cItem); //put the completed item into the root
            }

            //attach root to w3cdoc
            w3cDoc.appendChild(root);
        }
        catch (ParserConfigurationException ex) {
            // Only builder configuration failure is wrapped; toXML turns it into a printed stack
            // trace and a null result.
            throw new EmployeeXMLFormException(ex);
        }

        // The root is attached last, so the returned document has exactly one EMPLOYEE root
        // holding every converted ITEM.
        return w3cDoc;
    }

    /**
     * Returns the live tree, not a copy, so changes made through it affect this form, but al is
     * not rebuilt until toArrayList or a setter runs.
     */
    public Document toJDOM()
    {
        return doc;
    }
}
