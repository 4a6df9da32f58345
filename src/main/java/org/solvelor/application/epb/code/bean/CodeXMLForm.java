/*
 * Holds a list of code records as a JDOM tree whose CODE root has one ITEM element per record,
 * each ITEM carrying a fixed set of text tags, and converts that tree to and from a list of
 * CodeForm beans, a W3C DOM document, an XML input stream and indented text. The JDOM document in
 * doc is the working copy: indexed getters read ITEM children directly, and each setter writes the
 * tree and then rebuilds the bean list in al from it. W3C input, whether passed in or parsed from
 * a stream, is first checked against the codeSchema.xsd resource and then copied into a new JDOM
 * tree. List input only has to hold CodeForm elements, and JDOM input is taken as is. Every output
 * method reads doc, so the tree decides what callers get back.
 */
package org.solvelor.application.epb.code.bean;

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

public class CodeXMLForm{

    /**
     * Bean list tied to doc. The no-arg constructor starts it empty, the list constructor stores
     * the caller's list, and the JDOM, W3C and stream constructors leave it null. toArrayList and
     * every setter replace it with a list freshly built from doc.
     */
    private java.util.ArrayList al = null;
    /**
     * Working copy of the records. Every getter, setter, getSize and output method reads or writes
     * this tree, and each constructor that returns normally has set it.
     */
    private Document doc = null;
    /**
     * Tag of each record element under the root. getSize, the indexed accessors and all four
     * converters select records by it, so changing it changes which elements count as records.
     */
    private static final String ITEM = "ITEM";

    /**
     * The document starts with an empty CODE root, so getSize reports zero.
     */
    public CodeXMLForm() {
        // With only a bare root, every indexed getter returns an empty string and every setter
        // does nothing. validate(org.w3c.dom.Document) also builds one of these to reach the
        // class, which works only because this constructor does no validation.
        al = new ArrayList();
        doc = new Document(new Element("CODE"));
    }

    /**
     * The caller's document is kept by reference, not copied. Setters here change it, and changes
     * the caller makes show up here. al stays null until toArrayList or a setter runs.
     */
    public CodeXMLForm(Document jdom) throws CodeXMLFormException {
        validate(jdom);
        this.doc = jdom;
    }

    /**
     * After the CodeForm check, the caller's list is stored as al and a separate JDOM tree is
     * built from its values. Setters later replace al with a new list, so neither the caller's
     * list nor its CodeForm objects are updated by them.
     */
    public CodeXMLForm(ArrayList al) throws CodeXMLFormException {
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }

    /**
     * The DOM is checked against the schema first, so an invalid document throws before any state
     * is set. Conversion then copies text into new JDOM elements and keeps no reference to w3cDoc.
     */
    public CodeXMLForm(org.w3c.dom.Document w3cDoc) throws CodeXMLFormException {
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * Parser setup, parsing, schema check and conversion run in that order.
     * ParserConfigurationException (also raised for a feature the parser does not support),
     * IOException and SAXException from setup or parsing are wrapped in CodeXMLFormException. The
     * stream is not closed here, so the caller keeps ownership of it.
     */
    public CodeXMLForm(InputStream inputStream) throws CodeXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // Do not resolve external entities or DTDs from the parsed stream
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // The whole stream is parsed into a DOM before any check. An unreadable or malformed
            // stream fails here with IOException or SAXException.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            throw new CodeXMLFormException(e);
        } catch (IOException e) {
            throw new CodeXMLFormException(e);
        } catch (SAXException e) {
            throw new CodeXMLFormException(e);
        }
    }

    /**
     * Rebuilds the list from doc on every call and stores it in al, so the result matches the tree
     * at this moment. The CodeForm objects are new each time, so editing them does not change doc.
     * Example: a tree with two ITEM elements yields a list of size 2 in document order.
     */
    public java.util.ArrayList toArrayList() {
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Builds a new W3C document from doc on each call. If conversion throws, the stack trace is
     * printed and null is returned, so callers must handle a null result.
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(this.doc);
        }catch (CodeXMLFormException ex) {
            ex.printStackTrace();
        }
        return w3cDoc;
    }


    /**
     * Serializes doc with a five-space indent and line breaks, naming GBK as the encoding in the
     * XML declaration. The result is a Java String, so the caller still has to write it out as GBK
     * for that declaration to hold.
     */
    public String toString() {
        String content = "";
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        content = outputter.outputString(doc);
        return content;
    }

    /**
     * Counts only ITEM elements directly under the root. Every indexed accessor calls it for its
     * bounds check, so each get or set counts the children again.
     */
    public int getSize() {
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * Returns an empty string for an index outside 0 to getSize()-1. It returns null, from JDOM
     * getChildText, when the ITEM has no CATEGORY_ID child, so "no data" can come back as either
     * value. Example: with 3 items, index 3 gives "" and index 2 reads the last item.
     */
    public String getCategoryId(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CATEGORY_ID");
        }
        return field;
    }

    /**
     * An index outside 0 to getSize()-1 is ignored without error. The ITEM must already hold a
     * CATEGORY_ID child, because getChild returns null when it is missing. After the write, al is
     * rebuilt from the whole tree, so each set costs one pass over every item.
     */
    public void setCategoryId(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CATEGORY_ID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CODE_ID under the same range and missing-tag rules as getCategoryId.
     */
    public String getCodeId(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CODE_ID");
        }
        return field;
    }

    /**
     * Writes CODE_ID. Out-of-range indexes are ignored, and the item must already hold the tag.
     */
    public void setCodeId(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CODE_ID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * COMM comes back as raw text. An index equal to getSize() already falls outside the range and
     * yields an empty string.
     */
    public String getComm(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("COMM");
        }
        return field;
    }

    /**
     * JDOM setText replaces all existing content of COMM with the given text, and then al is
     * rebuilt.
     */
    public void setComm(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("COMM").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CRTOPERID. A negative index such as -1 returns an empty string instead of throwing.
     */
    public String getCrtoperid(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CRTOPERID");
        }
        return field;
    }

    /**
     * Writes CRTOPERID only when 0 <= index < getSize(). For example, setCrtoperid(2, v) on a
     * two-item tree changes nothing.
     */
    public void setCrtoperid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CRTOPERID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CRTOPERNM as stored, with no trimming of surrounding whitespace.
     */
    public String getCrtopernm(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CRTOPERNM");
        }
        return field;
    }

    /**
     * Writes CRTOPERNM and replaces al, so a list obtained earlier from toArrayList is no longer
     * the one held in al.
     */
    public void setCrtopernm(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CRTOPERNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CRTOPERSESSID. Each call fetches the root's ITEM children twice, once in getSize and
     * once to pick the item.
     */
    public String getCrtopersessid(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CRTOPERSESSID");
        }
        return field;
    }

    /**
     * Writes CRTOPERSESSID. altoXML always creates this tag, but w3cDocToJDomDoc creates it only
     * if the input item had it.
     */
    public void setCrtopersessid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CRTOPERSESSID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CRTTIME as plain text; no date parsing or format check happens here.
     */
    public String getCrttime(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CRTTIME");
        }
        return field;
    }

    /**
     * Stores the string in CRTTIME as given; no schema check runs on values set through setters.
     */
    public void setCrttime(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CRTTIME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads ENABLED. ENABLED and ENABLED_NAME are separate tags, and setting one leaves the other
     * unchanged.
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
     * Writes ENABLED only; ENABLED_NAME keeps its previous text.
     */
    public void setEnabled(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("ENABLED").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads FAVORITE. FAVORITE_NAME is a separate tag read by getFavoriteName.
     */
    public String getFavorite(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("FAVORITE");
        }
        return field;
    }

    /**
     * Writes FAVORITE without touching FAVORITE_NAME.
     */
    public void setFavorite(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("FAVORITE").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads LSTCHGOPERID from the indexed ITEM, or returns an empty string when the index is out
     * of range.
     */
    public String getLstchgoperid(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LSTCHGOPERID");
        }
        return field;
    }

    /**
     * Writes LSTCHGOPERID. Like every setter, it returns nothing, so a caller cannot tell an
     * ignored index from a completed write.
     */
    public void setLstchgoperid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("LSTCHGOPERID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads LSTCHGOPERNM through the shared bounds check against getSize.
     */
    public String getLstchgopernm(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LSTCHGOPERNM");
        }
        return field;
    }

    /**
     * Writes LSTCHGOPERNM, then rebuilds al from all items, not just this one.
     */
    public void setLstchgopernm(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("LSTCHGOPERNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads LSTCHGOPERSESSID, or null if the indexed ITEM lacks that tag.
     */
    public String getLstchgopersessid(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LSTCHGOPERSESSID");
        }
        return field;
    }

    /**
     * Writes LSTCHGOPERSESSID into an existing child of the indexed ITEM.
     */
    public void setLstchgopersessid(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("LSTCHGOPERSESSID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads LSTCHGTIME as stored text, without interpreting it as a time.
     */
    public String getLstchgtime(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LSTCHGTIME");
        }
        return field;
    }

    /**
     * Writes LSTCHGTIME as given; the creation-time tag CRTTIME is left alone.
     */
    public void setLstchgtime(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("LSTCHGTIME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads NAME. It has no link to the P_NAME tag read by getPName.
     */
    public String getName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("NAME");
        }
        return field;
    }

    /**
     * Writes NAME into the indexed ITEM, then refreshes al.
     */
    public void setName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("NAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads the P_CODEID tag, spelled without the underscore that CODE_ID has before ID.
     */
    public String getPCodeId(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("P_CODEID");
        }
        return field;
    }

    /**
     * Writes P_CODEID. Tag lookup is by exact name, so the item must hold P_CODEID itself.
     */
    public void setPCodeId(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("P_CODEID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns SEQUENCE as a string; any numeric use needs the caller to parse it.
     */
    public String getSequence(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("SEQUENCE");
        }
        return field;
    }

    /**
     * Stores the sequence text only. Records stay in the order of their ITEM elements, so changing
     * this value does not reorder them.
     */
    public void setSequence(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("SEQUENCE").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads the TREEPATH tag, which has no separator between its two words.
     */
    public String getTreePath(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("TREEPATH");
        }
        return field;
    }

    /**
     * Writes TREEPATH into the indexed ITEM, then refreshes al.
     */
    public void setTreePath(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("TREEPATH").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads VALUE from the indexed ITEM; P_VALUE is a separate tag.
     */
    public String getValue(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("VALUE");
        }
        return field;
    }

    /**
     * Writes VALUE only; P_VALUE keeps its text.
     */
    public void setValue(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("VALUE").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CATEGORY_TYPE_NAME, which is separate from CATEGORY_TYPE.
     */
    public String getCategoryTypeName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CATEGORY_TYPE_NAME");
        }
        return field;
    }

    /**
     * Writes CATEGORY_TYPE_NAME; CATEGORY_TYPE is not changed with it.
     */
    public void setCategoryTypeName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CATEGORY_TYPE_NAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads ENABLED_NAME from the indexed ITEM.
     */
    public String getEnabledName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ENABLED_NAME");
        }
        return field;
    }

    /**
     * Writes ENABLED_NAME; the ENABLED tag is not changed with it.
     */
    public void setEnabledName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("ENABLED_NAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CATEGORY_NAME, or an empty string for an out-of-range index.
     */
    public String getCategoryName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CATEGORY_NAME");
        }
        return field;
    }

    /**
     * Writes CATEGORY_NAME into an existing child of the indexed ITEM.
     */
    public void setCategoryName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CATEGORY_NAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CATEGORY_TYPE from the indexed ITEM.
     */
    public String getCategoryType(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CATEGORY_TYPE");
        }
        return field;
    }

    /**
     * Writes CATEGORY_TYPE; CATEGORY_TYPE_NAME keeps its text.
     */
    public void setCategoryType(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CATEGORY_TYPE").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads the CATEGORY_CD tag; no tag spelled CATEGORY_CODE is used anywhere in this class.
     */
    public String getCategoryCode(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CATEGORY_CD");
        }
        return field;
    }

    /**
     * Writes CATEGORY_CD, the same tag altoXML fills from getCategoryCode.
     */
    public void setCategoryCode(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CATEGORY_CD").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads CATEGORY_KIND from the indexed ITEM.
     */
    public String getCategoryKind(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CATEGORY_KIND");
        }
        return field;
    }

    /**
     * Writes CATEGORY_KIND, then refreshes al.
     */
    public void setCategoryKind(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("CATEGORY_KIND").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads FAVORITE_NAME from the indexed ITEM.
     */
    public String getFavoriteName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("FAVORITE_NAME");
        }
        return field;
    }

    /**
     * Writes FAVORITE_NAME; the FAVORITE tag is not changed with it.
     */
    public void setFavoriteName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("FAVORITE_NAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads P_NAME, which is separate from NAME.
     */
    public String getPName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("P_NAME");
        }
        return field;
    }

    /**
     * Writes P_NAME into the indexed ITEM, then refreshes al.
     */
    public void setPName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("P_NAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads P_VALUE, the last tag in the fixed order used by altoXML and jDomDocToW3cDoc.
     */
    public String getPValue(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("P_VALUE");
        }
        return field;
    }

    /**
     * Writes P_VALUE, the last of the indexed setters, with the same bounds and refresh steps as
     * the rest.
     */
    public void setPValue(int index, String value) {
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("P_VALUE").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * Creates one CodeForm per ITEM under the root, in document order, copying each known tag by
     * name. A missing tag passes null to that property (JDOM getChildText), and tags outside this
     * list are dropped. Example: <ITEM><NAME>a</NAME></ITEM> yields a form whose name is "a" while
     * every other setter receives null.
     */
    private ArrayList XMLToAl(Document tempDoc) {
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            Element item = (Element) iterator.next();
            CodeForm form = new CodeForm();
            form.setCategoryId(item.getChildText("CATEGORY_ID"));
            form.setCodeId(item.getChildText("CODE_ID"));
            form.setComm(item.getChildText("COMM"));
            form.setCrtoperid(item.getChildText("CRTOPERID"));
            form.setCrtopernm(item.getChildText("CRTOPERNM"));
            form.setCrtopersessid(item.getChildText("CRTOPERSESSID"));
            form.setCrttime(item.getChildText("CRTTIME"));
            form.setEnabled(item.getChildText("ENABLED"));
            form.setFavorite(item.getChildText("FAVORITE"));
            form.setLstchgoperid(item.getChildText("LSTCHGOPERID"));
            form.setLstchgopernm(item.getChildText("LSTCHGOPERNM"));
            form.setLstchgopersessid(item.getChildText("LSTCHGOPERSESSID"));
            form.setLstchgtime(item.getChildText("LSTCHGTIME"));
            form.setName(item.getChildText("NAME"));
            form.setPCodeId(item.getChildText("P_CODEID"));
            form.setSequence(item.getChildText("SEQUENCE"));
            form.setTreePath(item.getChildText("TREEPATH"));
            form.setValue(item.getChildText("VALUE"));
            form.setCategoryTypeName(item.getChildText("CATEGORY_TYPE_NAME"));
            form.setEnabledName(item.getChildText("ENABLED_NAME"));
            form.setCategoryName(item.getChildText("CATEGORY_NAME"));
            form.setCategoryType(item.getChildText("CATEGORY_TYPE"));
            form.setCategoryCode(item.getChildText("CATEGORY_CD"));
            form.setCategoryKind(item.getChildText("CATEGORY_KIND"));
            form.setFavoriteName(item.getChildText("FAVORITE_NAME"));
            form.setPName(item.getChildText("P_NAME"));
            form.setPValue(item.getChildText("P_VALUE"));
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * Builds a fresh tree with root CODE and one ITEM per list element, in list order. Each ITEM
     * gets all 27 child tags in a fixed order, so getSize equals the list size and every indexed
     * setter finds its child. An empty list gives a root with no items.
     */
    private Document altoXML(ArrayList tempAl) {
        Document tempDoc = new Document();
        Element root = new Element("CODE");
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            // The cast relies on validate(ArrayList) having run first; an element that is not a
            // CodeForm fails here with ClassCastException.
            CodeForm form = (CodeForm) tempAl.get(i);

            Element categoryid = new Element("CATEGORY_ID");
            categoryid.setText(form.getCategoryId());
            item.addContent(categoryid);

            Element codeid = new Element("CODE_ID");
            codeid.setText(form.getCodeId());
            item.addContent(codeid);

            Element comm = new Element("COMM");
            comm.setText(form.getComm());
            item.addContent(comm);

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

            Element enabled = new Element("ENABLED");
            enabled.setText(form.getEnabled());
            item.addContent(enabled);

            Element favorite = new Element("FAVORITE");
            favorite.setText(form.getFavorite());
            item.addContent(favorite);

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

            Element name = new Element("NAME");
            name.setText(form.getName());
            item.addContent(name);

            Element pcodeid = new Element("P_CODEID");
            pcodeid.setText(form.getPCodeId());
            item.addContent(pcodeid);

            Element sequence = new Element("SEQUENCE");
            sequence.setText(form.getSequence());
            item.addContent(sequence);

            Element treepath = new Element("TREEPATH");
            treepath.setText(form.getTreePath());
            item.addContent(treepath);

            Element value = new Element("VALUE");
            value.setText(form.getValue());
            item.addContent(value);

            Element categorytypename = new Element("CATEGORY_TYPE_NAME");
            categorytypename.setText(form.getCategoryTypeName());
            item.addContent(categorytypename);

            Element enabledname = new Element("ENABLED_NAME");
            enabledname.setText(form.getEnabledName());
            item.addContent(enabledname);

            Element categoryname = new Element("CATEGORY_NAME");
            categoryname.setText(form.getCategoryName());
            item.addContent(categoryname);

            Element categorytype = new Element("CATEGORY_TYPE");
            categorytype.setText(form.getCategoryType());
            item.addContent(categorytype);

            Element categorycode = new Element("CATEGORY_CD");
            categorycode.setText(form.getCategoryCode());
            item.addContent(categorycode);

            Element categorykind = new Element("CATEGORY_KIND");
            categorykind.setText(form.getCategoryKind());
            item.addContent(categorykind);

            Element favoritename = new Element("FAVORITE_NAME");
            favoritename.setText(form.getFavoriteName());
            item.addContent(favoritename);

            Element pname = new Element("P_NAME");
            pname.setText(form.getPName());
            item.addContent(pname);

            Element pvalue = new Element("P_VALUE");
            pvalue.setText(form.getPValue());
            item.addContent(pvalue);

            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    // JDOM documents are accepted without checks.
    public void validate(Document jdom) throws CodeXMLFormException {

    }

    /**
     * Checks the whole DOM against codeSchema.xsd. Schema loading, I/O and validation errors are
     * wrapped in CodeXMLFormException, so returning normally means the document passed.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws CodeXMLFormException {
        try {
            // The schema is read as a resource from this class's package. A missing file shows up as
            // FileNotFoundException and is wrapped below. The schema is loaded and compiled again on
            // every call.
            String schemaFile = "codeSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // A throwaway instance is made only to reach the Class. It uses the no-arg
            // constructor, which does not call validate, so there is no recursion. The relative
            // name resolves against this class's package directory.
            InputStream isSchema = new CodeXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            try {
                StreamSource streamSource = new StreamSource(isSchema);
                Schema schema = factory.newSchema(streamSource);
                Validator validator = schema.newValidator();
                DOMSource source = new DOMSource(w3cDoc);
                // With no error handler set, the validator throws a SAXException on the first
                // schema error; warnings do not stop it.
                validator.validate(source);
            } finally {
                // Closing in finally releases the schema stream even when schema compilation or
                // validation throws.
                isSchema.close();
            }
        } catch (FileNotFoundException e) {
            throw new CodeXMLFormException(e);
        } catch (SAXException e) {
            throw new CodeXMLFormException(e);
        } catch (IOException e) {
            throw new CodeXMLFormException(e);
        }
    }

    /**
     * Checks element types only. An empty list passes, and null elements pass because casting null
     * succeeds. A null list throws NullPointerException from size(). ClassCastException is
     * unchecked, so it reaches the caller as is, not wrapped in CodeXMLFormException.
     */
    public void validate(ArrayList tempAl) throws CodeXMLFormException {
        for (int i = 0; i < tempAl.size(); i++) {
            // The cast fails for elements that are not CodeForm.
            CodeForm form = (CodeForm) tempAl.get(i);
        }
    }


    /**
     * Collects ITEM elements from anywhere in the DOM in document order, because
     * getElementsByTagName searches all descendants, not just the root's children. Each known
     * direct child tag is copied into a new JDOM element, and the new root is always named CODE,
     * whatever the source root was called.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws
            CodeXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("CODE");
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            // Child nodes include whitespace text and comments. Their node names, such as #text,
            // never equal a field tag, so only matching element children are copied.
            NodeList nodelist = itemList.item(i).getChildNodes();
            // Children are copied in source order and duplicates are kept, so the result follows
            // the input's layout rather than altoXML's fixed order. A tag absent from the input
            // stays absent, and a tag not listed below is dropped.
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                if (node.getNodeName().equals("CATEGORY_ID")) {
                    Element category_id = new Element("CATEGORY_ID");
                    // getTextContent joins all text beneath the node, so nested markup inside a
                    // field is flattened to its text.
                    category_id.setText(node.getTextContent());
                    item.addContent(category_id);
                }
                if (node.getNodeName().equals("CODE_ID")) {
                    Element code_id = new Element("CODE_ID");
                    code_id.setText(node.getTextContent());
                    item.addContent(code_id);
                }
                if (node.getNodeName().equals("COMM")) {
                    Element comm = new Element("COMM");
                    comm.setText(node.getTextContent());
                    item.addContent(comm);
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
                if (node.getNodeName().equals("ENABLED")) {
                    Element enabled = new Element("ENABLED");
                    enabled.setText(node.getTextContent());
                    item.addContent(enabled);
                }
                if (node.getNodeName().equals("FAVORITE")) {
                    Element favorite = new Element("FAVORITE");
                    favorite.setText(node.getTextContent());
                    item.addContent(favorite);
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
                if (node.getNodeName().equals("NAME")) {
                    Element name = new Element("NAME");
                    name.setText(node.getTextContent());
                    item.addContent(name);
                }
                if (node.getNodeName().equals("P_CODEID")) {
                    Element p_codeid = new Element("P_CODEID");
                    p_codeid.setText(node.getTextContent());
                    item.addContent(p_codeid);
                }
                if (node.getNodeName().equals("SEQUENCE")) {
                    Element sequence = new Element("SEQUENCE");
                    sequence.setText(node.getTextContent());
                    item.addContent(sequence);
                }
                if (node.getNodeName().equals("TREEPATH")) {
                    Element treepath = new Element("TREEPATH");
                    treepath.setText(node.getTextContent());
                    item.addContent(treepath);
                }
                if (node.getNodeName().equals("VALUE")) {
                    Element value = new Element("VALUE");
                    value.setText(node.getTextContent());
                    item.addContent(value);
                }
                if (node.getNodeName().equals("CATEGORY_TYPE_NAME")) {
                    Element category_type_name = new Element("CATEGORY_TYPE_NAME");
                    category_type_name.setText(node.getTextContent());
                    item.addContent(category_type_name);
                }
                if (node.getNodeName().equals("ENABLED_NAME")) {
                    Element enabled_name = new Element("ENABLED_NAME");
                    enabled_name.setText(node.getTextContent());
                    item.addContent(enabled_name);
                }
                if (node.getNodeName().equals("CATEGORY_NAME")) {
                    Element category_name = new Element("CATEGORY_NAME");
                    category_name.setText(node.getTextContent());
                    item.addContent(category_name);
                }
                if (node.getNodeName().equals("CATEGORY_TYPE")) {
                    Element category_type = new Element("CATEGORY_TYPE");
                    category_type.setText(node.getTextContent());
                    item.addContent(category_type);
                }
                if (node.getNodeName().equals("CATEGORY_CD")) {
                    Element category_cd = new Element("CATEGORY_CD");
                    category_cd.setText(node.getTextContent());
                    item.addContent(category_cd);
                }
                if (node.getNodeName().equals("CATEGORY_KIND")) {
                    Element category_kind = new Element("CATEGORY_KIND");
                    category_kind.setText(node.getTextContent());
                    item.addContent(category_kind);
                }
                if (node.getNodeName().equals("FAVORITE_NAME")) {
                    Element favorite_name = new Element("FAVORITE_NAME");
                    favorite_name.setText(node.getTextContent());
                    item.addContent(favorite_name);
                }
                if (node.getNodeName().equals("P_NAME")) {
                    Element p_name = new Element("P_NAME");
                    p_name.setText(node.getTextContent());
                    item.addContent(p_name);
                }
                if (node.getNodeName().equals("P_VALUE")) {
                    Element p_value = new Element("P_VALUE");
                    p_value.setText(node.getTextContent());
                    item.addContent(p_value);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Builds a new DOM with root CODE. Each ITEM child of the JDOM root becomes an ITEM holding
     * all 27 tags in altoXML's order, whether or not the source item had them. A
     * ParserConfigurationException from builder setup is wrapped in CodeXMLFormException.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws
            CodeXMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null,
                w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            // A default factory is enough here, because elements are created by plain name without
            // namespaces.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("CODE");
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);

                org.w3c.dom.Element category_id = w3cDoc.createElement("CATEGORY_ID");
                category_id.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_ID")));
                w3cItem.appendChild(category_id);

                org.w3c.dom.Element code_id = w3cDoc.createElement("CODE_ID");
                code_id.appendChild(w3cDoc.createTextNode(item.getChildText("CODE_ID")));
                w3cItem.appendChild(code_id);

                org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
                comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
                w3cItem.appendChild(comm);

                org.w3c.dom.Element crtoperid = w3cDoc.createElement("CRTOPERID");
                crtoperid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERID")));
                w3cItem.appendChild(crtoperid);

                org.w3c.dom.Element crtopernm = w3cDoc.createElement("CRTOPERNM");
                crtopernm.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERNM")));
                w3cItem.appendChild(crtopernm);

                org.w3c.dom.Element crtopersessid = w3cDoc.createElement("CRTOPERSESSID");
                crtopersessid.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "CRTOPERSESSID")));
                w3cItem.appendChild(crtopersessid);

                org.w3c.dom.Element crttime = w3cDoc.createElement("CRTTIME");
                crttime.appendChild(w3cDoc.createTextNode(item.getChildText("CRTTIME")));
                w3cItem.appendChild(crttime);

                org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
                enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
                w3cItem.appendChild(enabled);

                org.w3c.dom.Element favorite = w3cDoc.createElement("FAVORITE");
                favorite.appendChild(w3cDoc.createTextNode(item.getChildText("FAVORITE")));
                w3cItem.appendChild(favorite);

                org.w3c.dom.Element lstchgoperid = w3cDoc.createElement("LSTCHGOPERID");
                lstchgoperid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERID")));
                w3cItem.appendChild(lstchgoperid);

                org.w3c.dom.Element lstchgopernm = w3cDoc.createElement("LSTCHGOPERNM");
                lstchgopernm.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERNM")));
                w3cItem.appendChild(lstchgopernm);

                org.w3c.dom.Element lstchgopersessid = w3cDoc.createElement("LSTCHGOPERSESSID");
                lstchgopersessid.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "LSTCHGOPERSESSID")));
                w3cItem.appendChild(lstchgopersessid);

                org.w3c.dom.Element lstchgtime = w3cDoc.createElement("LSTCHGTIME");
                lstchgtime.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGTIME")));
                w3cItem.appendChild(lstchgtime);

                org.w3c.dom.Element name = w3cDoc.createElement("NAME");
                name.appendChild(w3cDoc.createTextNode(item.getChildText("NAME")));
                w3cItem.appendChild(name);

                org.w3c.dom.Element p_codeid = w3cDoc.createElement("P_CODEID");
                p_codeid.appendChild(w3cDoc.createTextNode(item.getChildText("P_CODEID")));
                w3cItem.appendChild(p_codeid);

                org.w3c.dom.Element sequence = w3cDoc.createElement("SEQUENCE");
                sequence.appendChild(w3cDoc.createTextNode(item.getChildText("SEQUENCE")));
                w3cItem.appendChild(sequence);

                org.w3c.dom.Element treepath = w3cDoc.createElement("TREEPATH");
                treepath.appendChild(w3cDoc.createTextNode(item.getChildText("TREEPATH")));
                w3cItem.appendChild(treepath);

                org.w3c.dom.Element value = w3cDoc.createElement("VALUE");
                value.appendChild(w3cDoc.createTextNode(item.getChildText("VALUE")));
                w3cItem.appendChild(value);

                org.w3c.dom.Element category_type_name = w3cDoc.createElement("CATEGORY_TYPE_NAME");
                category_type_name.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "CATEGORY_TYPE_NAME")));
                w3cItem.appendChild(category_type_name);

                org.w3c.dom.Element enabled_name = w3cDoc.createElement("ENABLED_NAME");
                enabled_name.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED_NAME")));
                w3cItem.appendChild(enabled_name);

                org.w3c.dom.Element category_name = w3cDoc.createElement("CATEGORY_NAME");
                category_name.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_NAME")));
                w3cItem.appendChild(category_name);

                org.w3c.dom.Element category_type = w3cDoc.createElement("CATEGORY_TYPE");
                category_type.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_TYPE")));
                w3cItem.appendChild(category_type);

                org.w3c.dom.Element category_cd = w3cDoc.createElement("CATEGORY_CD");
                category_cd.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_CD")));
                w3cItem.appendChild(category_cd);

                org.w3c.dom.Element category_kind = w3cDoc.createElement("CATEGORY_KIND");
                category_kind.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_KIND")));
                w3cItem.appendChild(category_kind);

                org.w3c.dom.Element favorite_name = w3cDoc.createElement("FAVORITE_NAME");
                favorite_name.appendChild(w3cDoc.createTextNode(item.getChildText("FAVORITE_NAME")));
                w3cItem.appendChild(favorite_name);

                org.w3c.dom.Element p_name = w3cDoc.createElement("P_NAME");
                p_name.appendChild(w3cDoc.createTextNode(item.getChildText("P_NAME")));
                w3cItem.appendChild(p_name);

                org.w3c.dom.Element p_value = w3cDoc.createElement("P_VALUE");
                p_value.appendChild(w3cDoc.createTextNode(item.getChildText("P_VALUE")));
                w3cItem.appendChild(p_value);

                root.appendChild(w3cItem);
            }
            // The root is attached once all items are in it, giving the document its single root
            // element.
            w3cDoc.appendChild(root);
        } catch (ParserConfigurationException e) {
            throw new CodeXMLFormException(e);
        }
        return w3cDoc;
    }

    /**
     * Returns the live tree, not a copy. Edits made through it change this object, but al is not
     * refreshed until toArrayList or a setter runs.
     */
    public Document toJDOM() {
        return this.doc;
    }
}
