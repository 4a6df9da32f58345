/*
 * Keeps a set of role class data records in a JDOM tree rooted at ROLECLASSDATA and converts them
 * between a list of RoleClassDataForm, a W3C DOM document, a parsed input stream and indented XML
 * text. Each constructor assigns doc. The DOM and stream paths first pass the schema check in
 * validate, then w3cDocToJDomDoc copies only the known field elements, while the list path goes
 * through altoXML, which writes every field. The index-based getters read doc directly, and each
 * setter edits doc in place and then rebuilds the cached list through XMLToAl. Data leaves through
 * toArrayList, toXML via jDomDocToW3cDoc, toJDOM, which hands out the live tree, and toString.
 */
package org.solvelor.application.epb.roleclassdata.bean;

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

/**
 * Holds one set of role class data records as a JDOM document and converts it to and from a list
 * of RoleClassDataForm, a W3C DOM document and XML text. The 23 field names are spelled out in
 * XMLToAl, altoXML, w3cDocToJDomDoc, jDomDocToW3cDoc and one accessor pair each, so a field added
 * or renamed must change in all of them and in the schema file.
 */
public class RoleClassDataXMLForm {
    /**
     * Cached list of RoleClassDataForm derived from doc, which is the master copy. It stays null
     * after the JDOM, DOM and stream constructors until toArrayList or a setter fills it.
     */
    private ArrayList al = null;
    /**
     * Root is ROLECLASSDATA with one ITEM child per record, each ITEM holding one child element
     * per field. The no-argument constructor gives an empty ROLECLASSDATA root.
     */
    private Document doc = null;
    /**
     * Element name of one record. The getters, setters, getSize, both converters and the DOM copy
     * all use it, so changing it changes what every path reads and writes.
     */
    private static final String ITEM = "ITEM";

    /**
     * validate(org.w3c.dom.Document) creates one of these only to reach the class.
     */
    public RoleClassDataXMLForm() {
        // An empty list and a root with no ITEM children agree, so getSize and toArrayList both
        // report zero records for a fresh instance.
        this.al = new ArrayList();
        this.doc = new Document(new Element("ROLECLASSDATA"));
    }


    /**
     * The given document itself is stored, not a copy, so the setters below also change the
     * caller's document.
     */
    public RoleClassDataXMLForm(Document jdom) throws RoleClassDataXMLFormException {
        this.validate(jdom);
        doc = jdom;
    }

    /**
     * Every element must be a RoleClassDataForm, or validate's cast throws ClassCastException. The
     * caller's list is held only until toArrayList or a setter replaces al with a fresh list, and
     * changes made to it later never reach doc.
     */
    public RoleClassDataXMLForm(ArrayList al) throws RoleClassDataXMLFormException {
        // The check runs before anything is stored, so a list holding a wrong element type fails
        // here and never reaches the casts in altoXML.
        this.validate(al);
        this.al = al;
        // altoXML builds a new tree from the forms' getter values, so doc shares no element
        // objects with the forms in the list.
        this.doc = altoXML(al);
    }

    /**
     * The DOM is checked against the schema first and then copied field by field; the caller's DOM
     * itself is not kept.
     */
    public RoleClassDataXMLForm(org.w3c.dom.Document w3cDoc) throws RoleClassDataXMLFormException {
        // A schema failure comes out as RoleClassDataXMLFormException wrapping the SAXException,
        // and the constructor does not finish, so no half-filled form exists.
        this.validate(w3cDoc);
        // Anything the schema allows beyond ITEM elements and the 23 known field names is dropped
        // in the copy, so doc may hold less than the input.
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * Parses the stream into a DOM and then follows the same validate-then-copy path as the DOM
     * constructor, so both inputs end in the same shape of doc.
     */
    public RoleClassDataXMLForm(InputStream inputStream) throws RoleClassDataXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            // Namespace awareness affects how nodes are named. w3cDocToJDomDoc matches on
            // getNodeName, which for a prefixed element includes the prefix, so an element written
            // as p:ITEM or p:ROLEID would not match the plain names.
            domfac.setNamespaceAware(true);
            // do not resolve external entities from the incoming document
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // If either feature is unsupported, setFeature has already thrown
            // ParserConfigurationException, which is wrapped below like the parse and I/O errors.
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // DocumentBuilder.parse throws IllegalArgumentException for a null stream. That
            // exception is unchecked and none of the catch clauses below handles it, so it passes
            // out unwrapped.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // Validation runs before conversion, so input that fails the schema never becomes this
            // form's data.
            this.validate(w3cDoc);
            // At this point validation has passed, so the copy only ever sees a document the
            // schema accepted.
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            // All three checked failures become the same exception type, so a caller can tell
            // parser setup, I/O and parse or schema errors apart only by the cause.
            throw new RoleClassDataXMLFormException(e);
        } catch (IOException e) {
            throw new RoleClassDataXMLFormException(e);
        } catch (SAXException e) {
            throw new RoleClassDataXMLFormException(e);
        }
    }

    /**
     * The list is rebuilt from doc on every call, so the returned forms are new objects and
     * changing them does not change doc.
     */
    public ArrayList toArrayList() {
        // al and the returned list are the same object until the next setter call replaces al with
        // a fresh list from XMLToAl.
        al = this.XMLToAl(doc);
        return al;
    }

    /**
     * Returns null, after printing the stack trace, when no DocumentBuilder can be created;
     * callers must check for null.
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            // jDomDocToW3cDoc builds a new DOM on every call, so edits to the returned document
            // never reach doc, and calling toXML twice gives two separate documents.
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (RoleClassDataXMLFormException ex) {
            ex.printStackTrace();
        }
        return w3cDoc;
    }

    /**
     * Returns the live tree, not a copy. Edits to it show up in the getters and getSize at once,
     * but al is not rebuilt until toArrayList or a setter runs.
     */
    public Document toJDOM() {
        return doc;
    }

    @Override
    public String toString() {
        String content = "";
        // Five-space indent with new lines between elements. GBK only sets the encoding named in
        // the XML declaration, since outputString returns a String rather than bytes.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(doc);
    }

    /**
     * Counts only ITEM elements directly under the root; the root's own name is not checked.
     */
    public int getSize() {
        // getChildren(ITEM) counts only direct children with that name. For example, a root
        // holding 3 ITEM elements and 2 elements with other names gives 3. Every getter and setter
        // calls this for its bound check.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * An index outside 0..getSize()-1 yields "", but an existing item without a CLASSDTLID child
     * yields null, so callers can see either one for a missing value.
     */
    public String getClassdtlid(int index) {
        String field = "";
        // The bound uses the same getChildren(ITEM) list that get(index) then reads, so any index
        // that passes this check is valid for that list.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            // getChildText returns the untrimmed text of the first child with that name.
            // Whitespace around the value is kept, and if the name is repeated, only its first
            // copy is read.
            field = item.getChildText("CLASSDTLID");
        }
        return field;
    }

    /**
     * An out-of-range index is ignored without any error. The ITEM must already hold a CLASSDTLID
     * child, because getChild returns null otherwise and setText then throws NullPointerException.
     * Items built by altoXML always have every field, but items copied from a DOM have only the
     * fields present in that input.
     */
    public void setClassdtlid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            // Only the first CLASSDTLID child changes, and setText replaces all of its content
            // with the new text. The change is not checked against the schema, so doc can drift
            // from what validate would accept.
            item.getChild("CLASSDTLID").setText(value);

            // al is rebuilt after every change so the cached list matches doc. Every form is
            // re-created each time, so setting all 23 fields on 20 items makes 460 calls that
            // build 20 forms each, 9200 in total.
            al = this.XMLToAl(doc);
        }
    }

    /**
     * Every getter and setter below follows the same index and missing-child rules as
     * getClassdtlid and setClassdtlid.
     */
    public String getRoleid(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ROLEID");
        }
        return field;
    }

    public void setRoleid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            // If this ITEM has no ROLEID child, the NullPointerException is thrown before the
            // rebuild below, so doc is unchanged and al keeps its previous contents.
            item.getChild("ROLEID").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * ROLEENABLEDNAME is its own element, separate from ROLEENABLED and ENABLEDNAME. None of the
     * three is derived from another anywhere here.
     */
    public String getRoleEnabledName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ROLEENABLEDNAME");
        }
        return field;
    }

    /**
     * Only the one ROLEENABLEDNAME element is touched. ROLEENABLED in the same item is not read or
     * updated, so the two can disagree after this call.
     */
    public void setRoleEnabledName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ROLEENABLEDNAME").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    public String getOperclasscd(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERCLASSCD");
        }
        return field;
    }

    public void setOperclasscd(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("OPERCLASSCD").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * CALFUNID and CALFUNNAME are stored and read independently, so nothing here keeps a name
     * matching its id.
     */
    public String getCalfunid(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CALFUNID");
        }
        return field;
    }

    /**
     * The bound check comes before getChild, so an index of -1 or getSize() returns without
     * touching doc and without rebuilding al.
     */
    public void setCalfunid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CALFUNID").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    public String getOperclassnm(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERCLASSNM");
        }
        return field;
    }

    public void setOperclassnm(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("OPERCLASSNM").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    public String getEnabledName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ENABLEDNAME");
        }
        return field;
    }

    public void setEnabledName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ENABLEDNAME").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    public String getCalfunname(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CALFUNNAME");
        }
        return field;
    }

    public void setCalfunname(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CALFUNNAME").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * The value is returned as stored text. Nothing here parses it as a flag, so any string the
     * document holds comes back unchanged.
     */
    public String getRoleEnabled(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ROLEENABLED");
        }
        return field;
    }

    /**
     * No parsing happens here, and doc is not validated again, so any text, including one the
     * schema would reject, is stored as given.
     */
    public void setRoleEnabled(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ROLEENABLED").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * The element name is ROLE_CD, with an underscore. ROLE_NM, P_CLASSDTLID and P_CLASSDTLNAME
     * are spelled the same way, so a lookup spelled without the underscore finds no child and
     * returns null.
     */
    public String getRoleCode(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ROLE_CD");
        }
        return field;
    }

    public void setRoleCode(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ROLE_CD").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * Reads ROLE_NM. ROLE_CD and ROLECOMM sit in the same ITEM but are never combined with it
     * here.
     */
    public String getRoleName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ROLE_NM");
        }
        return field;
    }

    public void setRoleName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ROLE_NM").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * ROLECOMM and COMM are two separate elements in each ITEM, and each has its own getter and
     * setter.
     */
    public String getRoleComm(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ROLECOMM");
        }
        return field;
    }

    public void setRoleComm(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ROLECOMM").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * P_CLASSDTLID is plain text. Nothing here checks that it matches the CLASSDTLID of another
     * item.
     */
    public String getPClassdtlid(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("P_CLASSDTLID");
        }
        return field;
    }

    /**
     * Setting this does not move the item or change any other item, so any relation between items
     * expressed by this value is up to the caller to keep.
     */
    public void setPClassdtlid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("P_CLASSDTLID").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * P_CLASSDTLNAME is stored separately from P_CLASSDTLID. Changing one does not update the
     * other.
     */
    public String getPClassdtlname(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("P_CLASSDTLNAME");
        }
        return field;
    }

    public void setPClassdtlname(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("P_CLASSDTLNAME").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    public String getOperclassid(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERCLASSID");
        }
        return field;
    }

    public void setOperclassid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("OPERCLASSID").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    public String getClassdtlname(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CLASSDTLNAME");
        }
        return field;
    }

    public void setClassdtlname(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CLASSDTLNAME").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * CLASSDTLVALUE is returned exactly as stored, with no type conversion, so callers needing a
     * number must parse it themselves.
     */
    public String getClassdtlvalue(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CLASSDTLVALUE");
        }
        return field;
    }

    public void setClassdtlvalue(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CLASSDTLVALUE").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    public String getClassdtlcd(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CLASSDTLCD");
        }
        return field;
    }

    public void setClassdtlcd(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CLASSDTLCD").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * SORTSEQ is text and nothing here parses or sorts by it. The result for index 0 is whatever
     * the first ITEM in doc holds, not the smallest sequence value.
     */
    public String getSortseq(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("SORTSEQ");
        }
        return field;
    }

    /**
     * Changing the sequence value does not reorder the ITEM elements. Indexes keep following
     * document order, and XMLToAl rebuilds al in that same order.
     */
    public void setSortseq(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("SORTSEQ").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    public String getEnabled(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ENABLED");
        }
        return field;
    }

    public void setEnabled(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("ENABLED").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * Reads COMM, not ROLECOMM. The two are unrelated elements in the same ITEM.
     */
    public String getComm(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("COMM");
        }
        return field;
    }

    public void setComm(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("COMM").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * The value comes back as plain text. Nothing checks that it names any real path or class.
     */
    public String getClasstpath(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CLASSTPATH");
        }
        return field;
    }

    public void setClasstpath(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("CLASSTPATH").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    public String getDefinestr(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("DEFINESTR");
        }
        return field;
    }

    /**
     * DEFINESTR is the last field in the fixed order used by altoXML and jDomDocToW3cDoc. Its
     * position in the item does not matter here, because lookup is by name.
     */
    public void setDefinestr(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = ((Element) doc.getRootElement().getChildren(ITEM).get(index));
            item.getChild("DEFINESTR").setText(value);

            al = this.XMLToAl(doc);
        }
    }

    /**
     * One RoleClassDataForm per ITEM, in document order. A field whose child element is absent is
     * set to null, and an empty element gives "".
     */
    private ArrayList XMLToAl(Document tempDoc) {
        ArrayList tempAl = new ArrayList();
        RoleClassDataForm form = null;
        Element item = null;
        // These are the same direct ITEM children that getSize counts, so position i in the
        // returned list is the record that the getters read at index i.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            item = (Element) iterator.next();
            // A new form for each item means no form is shared between items or between calls, so
            // one returned list can be changed without affecting another.
            form = new RoleClassDataForm();
            // getChildText gives null for an absent child, and that null is passed straight to the
            // form's setter. Items copied from a DOM with missing fields therefore produce forms
            // with null fields.
            form.setClassdtlid(item.getChildText("CLASSDTLID"));
            form.setRoleid(item.getChildText("ROLEID"));
            form.setRoleEnabledName(item.getChildText("ROLEENABLEDNAME"));
            form.setOperclasscd(item.getChildText("OPERCLASSCD"));
            form.setCalfunid(item.getChildText("CALFUNID"));
            form.setOperclassnm(item.getChildText("OPERCLASSNM"));
            form.setEnabledName(item.getChildText("ENABLEDNAME"));
            form.setCalfunname(item.getChildText("CALFUNNAME"));
            form.setRoleEnabled(item.getChildText("ROLEENABLED"));
            form.setRoleCode(item.getChildText("ROLE_CD"));
            form.setRoleName(item.getChildText("ROLE_NM"));
            form.setRoleComm(item.getChildText("ROLECOMM"));
            form.setPClassdtlid(item.getChildText("P_CLASSDTLID"));
            form.setPClassdtlname(item.getChildText("P_CLASSDTLNAME"));
            form.setOperclassid(item.getChildText("OPERCLASSID"));
            form.setClassdtlname(item.getChildText("CLASSDTLNAME"));
            form.setClassdtlvalue(item.getChildText("CLASSDTLVALUE"));
            form.setClassdtlcd(item.getChildText("CLASSDTLCD"));
            form.setSortseq(item.getChildText("SORTSEQ"));
            form.setEnabled(item.getChildText("ENABLED"));
            form.setComm(item.getChildText("COMM"));
            form.setClasstpath(item.getChildText("CLASSTPATH"));
            form.setDefinestr(item.getChildText("DEFINESTR"));
            // Forms are added in iteration order, which is document order, so the list mirrors the
            // ITEM sequence.
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * Every ITEM gets all 23 fields in one fixed order, and the list order becomes the item order.
     * An empty list gives a root with no items, so getSize returns 0.
     */
    private Document altoXML(ArrayList tempAl) {
        // The document starts without a root, and setRootElement below attaches the finished tree
        // once all items are built.
        Document tempDoc = new Document();
        Element root = new Element("ROLECLASSDATA");
        // Each element is cast to RoleClassDataForm. The constructor's validate has already run
        // the same cast, so a wrong type fails there first.
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            RoleClassDataForm form = (RoleClassDataForm) tempAl.get(i);
            Element classdtlid = new Element("CLASSDTLID");
            classdtlid.setText(form.getClassdtlid());
            item.addContent(classdtlid);
            Element roleid = new Element("ROLEID");
            roleid.setText(form.getRoleid());
            item.addContent(roleid);
            Element roleenabledname = new Element("ROLEENABLEDNAME");
            roleenabledname.setText(form.getRoleEnabledName());
            item.addContent(roleenabledname);
            Element operclasscd = new Element("OPERCLASSCD");
            operclasscd.setText(form.getOperclasscd());
            item.addContent(operclasscd);
            Element calfunid = new Element("CALFUNID");
            calfunid.setText(form.getCalfunid());
            item.addContent(calfunid);
            Element operclassnm = new Element("OPERCLASSNM");
            operclassnm.setText(form.getOperclassnm());
            item.addContent(operclassnm);
            Element enabledname = new Element("ENABLEDNAME");
            enabledname.setText(form.getEnabledName());
            item.addContent(enabledname);
            Element calfunname = new Element("CALFUNNAME");
            calfunname.setText(form.getCalfunname());
            item.addContent(calfunname);
            Element roleenabled = new Element("ROLEENABLED");
            roleenabled.setText(form.getRoleEnabled());
            item.addContent(roleenabled);
            Element rolecode = new Element("ROLE_CD");
            rolecode.setText(form.getRoleCode());
            item.addContent(rolecode);
            Element rolename = new Element("ROLE_NM");
            rolename.setText(form.getRoleName());
            item.addContent(rolename);
            Element rolecomm = new Element("ROLECOMM");
            rolecomm.setText(form.getRoleComm());
            item.addContent(rolecomm);
            Element pclassdtlid = new Element("P_CLASSDTLID");
            pclassdtlid.setText(form.getPClassdtlid());
            item.addContent(pclassdtlid);
            Element pclassdtlname = new Element("P_CLASSDTLNAME");
            pclassdtlname.setText(form.getPClassdtlname());
            item.addContent(pclassdtlname);
            Element operclassid = new Element("OPERCLASSID");
            operclassid.setText(form.getOperclassid());
            item.addContent(operclassid);
            Element classdtlname = new Element("CLASSDTLNAME");
            classdtlname.setText(form.getClassdtlname());
            item.addContent(classdtlname);
            Element classdtlvalue = new Element("CLASSDTLVALUE");
            classdtlvalue.setText(form.getClassdtlvalue());
            item.addContent(classdtlvalue);
            Element classdtlcd = new Element("CLASSDTLCD");
            classdtlcd.setText(form.getClassdtlcd());
            item.addContent(classdtlcd);
            Element sortseq = new Element("SORTSEQ");
            sortseq.setText(form.getSortseq());
            item.addContent(sortseq);
            Element enabled = new Element("ENABLED");
            enabled.setText(form.getEnabled());
            item.addContent(enabled);
            Element comm = new Element("COMM");
            comm.setText(form.getComm());
            item.addContent(comm);
            Element classtpath = new Element("CLASSTPATH");
            classtpath.setText(form.getClasstpath());
            item.addContent(classtpath);
            Element definestr = new Element("DEFINESTR");
            definestr.setText(form.getDefinestr());
            item.addContent(definestr);
            // An item is attached only after all 23 field elements are added, so item order equals
            // list order. For example, list positions 0 and 1 become the first and second ITEM.
            root.addContent(item);
        }
        // Attaching the root last keeps the document without a root until every item exists.
        tempDoc.setRootElement(root);

        return tempDoc;
    }

    public void validate(org.jdom.Document jdom) throws RoleClassDataXMLFormException {

    }

    /**
     * Checks a DOM against the schema bundled with this class and turns every failure, from a
     * missing schema file to an invalid document, into RoleClassDataXMLFormException.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws RoleClassDataXMLFormException {
        try {
            // Constructing a throwaway form here only supplies the Class. The schema is read as a
            // resource from this class's package.
            String schemaFile = "roleclassdataSchema.xsd";
            // Same value as XMLConstants.W3C_XML_SCHEMA_NS_URI.
            String strLang = "http://www.w3.org/2001/XMLSchema"; //语言

            //创建SchemaFactory对象
            SchemaFactory factory = SchemaFactory.newInstance(strLang);

            //得到Schema对象
            InputStream isSchema = new RoleClassDataXMLForm().getClass().getResourceAsStream(schemaFile);
            // getResourceAsStream returns null, rather than throwing, when the resource is absent.
            // This check turns that case into FileNotFoundException, which is wrapped below.
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            // The schema is read and compiled again on every call to validate.
            Schema schema;
            try {
                // A malformed schema file makes newSchema throw SAXException, which is wrapped the
                // same way as a document that fails validation.
                schema = factory.newSchema(streamSource);
            } finally {
                // The finally block closes the resource stream whether compiling succeeds or
                // fails. close can itself throw IOException, which the last catch handles.
                isSchema.close();
            }

            //创建Validator对象，进行验证
            Validator validator = schema.newValidator();
            //验证xml文档，source为被合法验证的DOMSource对象
            DOMSource source = new DOMSource(w3cDoc);
            // The default validator error handler throws SAXException at the first schema error
            // and ignores warnings; that exception is wrapped below together with a missing schema
            // file.
            validator.validate(source);
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so Java requires its clause to
            // come before the IOException clause. Both end in the same wrapped exception.
            throw new RoleClassDataXMLFormException(e);
        } catch (SAXException e) {
            throw new RoleClassDataXMLFormException(e);
        } catch (IOException e) {
            throw new RoleClassDataXMLFormException(e);
        }
    }

    /**
     * The cast is the only check, so a non-RoleClassDataForm element fails with
     * ClassCastException, an unchecked exception, before any XML is built. An empty list passes.
     */
    public void validate(ArrayList tempAl) throws RoleClassDataXMLFormException {
        // A null list throws NullPointerException at size(), which propagates unwrapped.
        for (int i = 0; i < tempAl.size(); i++) {
            RoleClassDataForm form = (RoleClassDataForm) tempAl.get(i);

        }
    }

    /**
     * Rebuilds a JDOM tree from a DOM. For each ITEM found, it copies the direct children whose
     * names are among the 23 fields, each as a text-only element.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws RoleClassDataXMLFormException {
        Document tempDoc = new Document();
        // The output root is always ROLECLASSDATA, whatever the input root was called.
        Element root = new Element("ROLECLASSDATA");
        // getElementsByTagName matches ITEM at any depth and in document order, so nested ITEM
        // elements are collected too. The input root's name is never checked.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        // A DOM with no ITEM at all gives a root with no items, so getSize returns 0 and
        // toArrayList returns an empty list.
        for (int i = 0; i < itemList.getLength(); i++) {
            // The new ITEM is added to root even when none of its children match, so an item with
            // no known fields still counts in getSize, and every getter returns null for it.
            Element Item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            // Only direct children with one of the known field names are copied; whitespace text,
            // comments and unknown elements are dropped. Copied children keep their input order,
            // and a repeated name is copied every time, though getChildText later reads only the
            // first one.
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                // The ifs are not chained with else, but the names are all different, so each node
                // matches at most one branch. A node that matches none is skipped.
                if (node.getNodeName().equals("CLASSDTLID")) {
                    Element classdtlid = new Element("CLASSDTLID");
                    // getTextContent joins the text of all descendants, so markup nested inside a
                    // field is flattened to its text.
                    classdtlid.setText(node.getTextContent());
                    Item.addContent(classdtlid);
                }
                if (node.getNodeName().equals("ROLEID")) {
                    Element roleid = new Element("ROLEID");
                    roleid.setText(node.getTextContent());
                    Item.addContent(roleid);
                }
                if (node.getNodeName().equals("ROLEENABLEDNAME")) {
                    Element roleenabledname = new Element("ROLEENABLEDNAME");
                    roleenabledname.setText(node.getTextContent());
                    Item.addContent(roleenabledname);
                }
                if (node.getNodeName().equals("OPERCLASSCD")) {
                    Element operclasscd = new Element("OPERCLASSCD");
                    operclasscd.setText(node.getTextContent());
                    Item.addContent(operclasscd);
                }
                if (node.getNodeName().equals("CALFUNID")) {
                    Element calfunid = new Element("CALFUNID");
                    calfunid.setText(node.getTextContent());
                    Item.addContent(calfunid);
                }
                if (node.getNodeName().equals("OPERCLASSNM")) {
                    Element operclassnm = new Element("OPERCLASSNM");
                    operclassnm.setText(node.getTextContent());
                    Item.addContent(operclassnm);
                }
                if (node.getNodeName().equals("ENABLEDNAME")) {
                    Element enabledname = new Element("ENABLEDNAME");
                    enabledname.setText(node.getTextContent());
                    Item.addContent(enabledname);
                }
                if (node.getNodeName().equals("CALFUNNAME")) {
                    Element calfunname = new Element("CALFUNNAME");
                    calfunname.setText(node.getTextContent());
                    Item.addContent(calfunname);
                }
                if (node.getNodeName().equals("ROLEENABLED")) {
                    Element roleenabled = new Element("ROLEENABLED");
                    roleenabled.setText(node.getTextContent());
                    Item.addContent(roleenabled);
                }
                if (node.getNodeName().equals("ROLE_CD")) {
                    Element role_cd = new Element("ROLE_CD");
                    role_cd.setText(node.getTextContent());
                    Item.addContent(role_cd);
                }
                if (node.getNodeName().equals("ROLE_NM")) {
                    Element role_nm = new Element("ROLE_NM");
                    role_nm.setText(node.getTextContent());
                    Item.addContent(role_nm);
                }
                if (node.getNodeName().equals("ROLECOMM")) {
                    Element rolecomm = new Element("ROLECOMM");
                    rolecomm.setText(node.getTextContent());
                    Item.addContent(rolecomm);
                }
                if (node.getNodeName().equals("P_CLASSDTLID")) {
                    Element p_classdtlid = new Element("P_CLASSDTLID");
                    p_classdtlid.setText(node.getTextContent());
                    Item.addContent(p_classdtlid);
                }
                if (node.getNodeName().equals("P_CLASSDTLNAME")) {
                    Element p_classdtlname = new Element("P_CLASSDTLNAME");
                    p_classdtlname.setText(node.getTextContent());
                    Item.addContent(p_classdtlname);
                }
                if (node.getNodeName().equals("OPERCLASSID")) {
                    Element operclassid = new Element("OPERCLASSID");
                    operclassid.setText(node.getTextContent());
                    Item.addContent(operclassid);
                }
                if (node.getNodeName().equals("CLASSDTLNAME")) {
                    Element classdtlname = new Element("CLASSDTLNAME");
                    classdtlname.setText(node.getTextContent());
                    Item.addContent(classdtlname);
                }
                if (node.getNodeName().equals("CLASSDTLVALUE")) {
                    Element classdtlvalue = new Element("CLASSDTLVALUE");
                    classdtlvalue.setText(node.getTextContent());
                    Item.addContent(classdtlvalue);
                }
                if (node.getNodeName().equals("CLASSDTLCD")) {
                    Element classdtlcd = new Element("CLASSDTLCD");
                    classdtlcd.setText(node.getTextContent());
                    Item.addContent(classdtlcd);
                }
                if (node.getNodeName().equals("SORTSEQ")) {
                    Element sortseq = new Element("SORTSEQ");
                    sortseq.setText(node.getTextContent());
                    Item.addContent(sortseq);
                }
                if (node.getNodeName().equals("ENABLED")) {
                    Element enabled = new Element("ENABLED");
                    enabled.setText(node.getTextContent());
                    Item.addContent(enabled);
                }
                if (node.getNodeName().equals("COMM")) {
                    Element comm = new Element("COMM");
                    comm.setText(node.getTextContent());
                    Item.addContent(comm);
                }
                if (node.getNodeName().equals("CLASSTPATH")) {
                    Element classtpath = new Element("CLASSTPATH");
                    classtpath.setText(node.getTextContent());
                    Item.addContent(classtpath);
                }
                if (node.getNodeName().equals("DEFINESTR")) {
                    Element definestr = new Element("DEFINESTR");
                    definestr.setText(node.getTextContent());
                    Item.addContent(definestr);
                }
            }
            // Items are added to root in the order of itemList, so their positions follow document
            // order in the input.
            root.addContent(Item);
        }
        // setRootElement attaches the finished tree, which becomes the whole of doc in the calling
        // constructor.
        tempDoc.setRootElement(root);
        return tempDoc;

    }

    /**
     * Each ITEM is written with all 23 fields in the same fixed order as altoXML, whatever order
     * its children had in doc.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws RoleClassDataXMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            // The default factory is not namespace-aware. Here it only creates an empty document,
            // and nothing is parsed.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            // The root is created first but attached to the document only after all items are
            // built, as in altoXML.
            root = w3cDoc.createElement("ROLECLASSDATA");
            Element item = null;

            // Only ITEM elements directly under doc's root are copied, matching getSize; any other
            // content is left out.
            List items = tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                item = (Element) iterator.next();
                // Every field element below is created whether or not the JDOM item has that
                // child, so the output always has 23 children per ITEM, even for items copied from
                // a DOM that lacked some fields.
                w3cItem = w3cDoc.createElement(ITEM);
                org.w3c.dom.Element classdtlid = w3cDoc.createElement("CLASSDTLID");
                // The text comes from getChildText, so only the first child with each name is used
                // and its whitespace is kept.
                classdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLID")));
                w3cItem.appendChild(classdtlid);
                org.w3c.dom.Element roleid = w3cDoc.createElement("ROLEID");
                roleid.appendChild(w3cDoc.createTextNode(item.getChildText("ROLEID")));
                w3cItem.appendChild(roleid);
                org.w3c.dom.Element roleenabledname = w3cDoc.createElement("ROLEENABLEDNAME");
                roleenabledname.appendChild(w3cDoc.createTextNode(item.getChildText("ROLEENABLEDNAME")));
                w3cItem.appendChild(roleenabledname);
                org.w3c.dom.Element operclasscd = w3cDoc.createElement("OPERCLASSCD");
                operclasscd.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSCD")));
                w3cItem.appendChild(operclasscd);
                org.w3c.dom.Element calfunid = w3cDoc.createElement("CALFUNID");
                calfunid.appendChild(w3cDoc.createTextNode(item.getChildText("CALFUNID")));
                w3cItem.appendChild(calfunid);
                org.w3c.dom.Element operclassnm = w3cDoc.createElement("OPERCLASSNM");
                operclassnm.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSNM")));
                w3cItem.appendChild(operclassnm);
                org.w3c.dom.Element enabledname = w3cDoc.createElement("ENABLEDNAME");
                enabledname.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLEDNAME")));
                w3cItem.appendChild(enabledname);
                org.w3c.dom.Element calfunname = w3cDoc.createElement("CALFUNNAME");
                calfunname.appendChild(w3cDoc.createTextNode(item.getChildText("CALFUNNAME")));
                w3cItem.appendChild(calfunname);
                org.w3c.dom.Element roleenabled = w3cDoc.createElement("ROLEENABLED");
                roleenabled.appendChild(w3cDoc.createTextNode(item.getChildText("ROLEENABLED")));
                w3cItem.appendChild(roleenabled);
                org.w3c.dom.Element role_cd = w3cDoc.createElement("ROLE_CD");
                role_cd.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_CD")));
                w3cItem.appendChild(role_cd);
                org.w3c.dom.Element role_nm = w3cDoc.createElement("ROLE_NM");
                role_nm.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_NM")));
                w3cItem.appendChild(role_nm);
                org.w3c.dom.Element rolecomm = w3cDoc.createElement("ROLECOMM");
                rolecomm.appendChild(w3cDoc.createTextNode(item.getChildText("ROLECOMM")));
                w3cItem.appendChild(rolecomm);
                org.w3c.dom.Element p_classdtlid = w3cDoc.createElement("P_CLASSDTLID");
                p_classdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("P_CLASSDTLID")));
                w3cItem.appendChild(p_classdtlid);
                org.w3c.dom.Element p_classdtlname = w3cDoc.createElement("P_CLASSDTLNAME");
                p_classdtlname.appendChild(w3cDoc.createTextNode(item.getChildText("P_CLASSDTLNAME")));
                w3cItem.appendChild(p_classdtlname);
                org.w3c.dom.Element operclassid = w3cDoc.createElement("OPERCLASSID");
                operclassid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSID")));
                w3cItem.appendChild(operclassid);
                org.w3c.dom.Element classdtlname = w3cDoc.createElement("CLASSDTLNAME");
                classdtlname.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLNAME")));
                w3cItem.appendChild(classdtlname);
                org.w3c.dom.Element classdtlvalue = w3cDoc.createElement("CLASSDTLVALUE");
                classdtlvalue.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLVALUE")));
                w3cItem.appendChild(classdtlvalue);
                org.w3c.dom.Element classdtlcd = w3cDoc.createElement("CLASSDTLCD");
                classdtlcd.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLCD")));
                w3cItem.appendChild(classdtlcd);
                org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
                sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
                w3cItem.appendChild(sortseq);
                org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
                enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
                w3cItem.appendChild(enabled);
                org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
                comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
                w3cItem.appendChild(comm);
                org.w3c.dom.Element classtpath = w3cDoc.createElement("CLASSTPATH");
                classtpath.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSTPATH")));
                w3cItem.appendChild(classtpath);
                org.w3c.dom.Element definestr = w3cDoc.createElement("DEFINESTR");
                definestr.appendChild(w3cDoc.createTextNode(item.getChildText("DEFINESTR")));
                w3cItem.appendChild(definestr);
                // Items are appended in doc's order, so the first ITEM in doc becomes the first
                // ITEM in the DOM.
                root.appendChild(w3cItem);
            }
            // Appending the root to the document makes it the document element. It is attached
            // once, after all items are built.
            w3cDoc.appendChild(root);
        } catch (ParserConfigurationException e) {
            // This is reached only when no DocumentBuilder can be created. toXML catches it and
            // returns null, so toXML's callers see null rather than an exception.
            throw new RoleClassDataXMLFormException(e);
        }
        return w3cDoc;
    }
}
