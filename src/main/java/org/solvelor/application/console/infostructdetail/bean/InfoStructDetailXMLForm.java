/*
 * Keeps a list of structure-detail records as a JDOM tree. The root INFOSTRUCTDETAIL holds one
 * ITEM element per record, and each ITEM carries sixteen named text children. The class converts
 * that tree to and from an ArrayList of InfoStructDetailForm objects, a W3C DOM document, a parsed
 * input stream and an indented XML string. The doc field is the working copy: every constructor
 * fills it, the indexed getters read ITEM children from it directly, and each indexed setter edits
 * it and then rebuilds the cached list al from it. DOM input, whether passed in or parsed from a
 * stream, must pass schema validation against infostructdetailSchema.xsd before it is copied into
 * JDOM. The outputs from toArrayList, toXML and toString are regenerated from doc on every call,
 * so they show the latest setter changes.
 */
package org.solvelor.application.console.infostructdetail.bean;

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
 * InfoStructDetailForm 封装类
 * @see org.jdom.Document
 * @see org.jdom.Element
 * @see org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm
 */
public class InfoStructDetailXMLForm {
    /**
     * Cached list of InfoStructDetailForm built from doc. It stays null after the JDOM, DOM and
     * stream constructors until toArrayList or an in-range setter fills it. After the ArrayList
     * constructor it is the caller's own list object.
     */
    private ArrayList al = null;
    /**
     * The tree all reads and writes go through. The root's direct ITEM children define getSize and
     * the valid index range for every indexed getter and setter.
     */
    private Document doc = null;
    /**
     * Element name of one record. It is used for lookups in both the JDOM and the DOM trees, so
     * changing it changes the accepted input format as well as the output.
     */
    private static final String ITEM = "ITEM";

    /**
     * 缺省构造方法
     */
    public InfoStructDetailXMLForm() {
        // Starts with an empty list and a root with no ITEM elements. getSize therefore returns 0,
        // and every indexed getter returns an empty string until records are added to the tree.
        al = new ArrayList();
        doc = new Document(new Element("INFOSTRUCTDETAIL"));
    }

    /**
     *
     * 构造方法
     * <p>jdom是否有必要校验,这里请根据项目的需要自己扩展
     * @param jdom Document
     */
    public InfoStructDetailXMLForm(Document jdom) throws
            InfoStructDetailXMLFormException {
        // The instance keeps the caller's JDOM object itself, so the two share one tree. Setters
        // here change the caller's document, and the caller's edits show up here.
        validate(jdom);
        this.doc = jdom;
    }

    /**
     * 构造方法
     * @param al ArrayList
     * @see org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm
     */
    public InfoStructDetailXMLForm(ArrayList al) throws
            InfoStructDetailXMLFormException {
        // Runs before altoXML, so an element that is not an InfoStructDetailForm is reported as
        // InfoStructDetailXMLFormException instead of a ClassCastException from the cast inside
        // altoXML. A null list is rejected the same way.
        validate(al);
        this.al = al;
        // Builds the tree once by copying each form's strings into new elements. Later changes to
        // the forms in the caller's list do not reach doc, and the first in-range setter call
        // replaces al with a freshly built list.
        this.doc = altoXML(al);
    }

    /**
     *
     * 构造方法
     * <p>将传入的w3c.dom.Document转换成jdom,再赋值给doc属性.
     * <p>解析xml的实际属情况请根据项目的需要自己扩展
     * @param w3cDoc org.w3c.dom.Document
     * @see javax.xml.parsers.DocumentBuilderFactory
     * @see javax.xml.parsers.DocumentBuilder
     * @see org.w3c.dom.Document
     * @see org.w3c.dom.Element
     */
    public InfoStructDetailXMLForm(org.w3c.dom.Document w3cDoc) throws
            InfoStructDetailXMLFormException {
        // Schema validation runs on the DOM input first. If it throws, doc is never assigned and
        // construction fails.
        validate(w3cDoc);
        // Copies only recognised ITEM children into new JDOM elements, so the result no longer
        // depends on the caller's DOM.
        this.doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     *
     * 构造方法
     * @param inputStream 输入流（一些特殊处理根据项目的需要自己扩展）
     *
     */
    public InfoStructDetailXMLForm(InputStream inputStream) throws
            InfoStructDetailXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            // Factory settings only affect builders created after them, so every option is set
            // before newDocumentBuilder is called.
            domfac.setNamespaceAware(true);
            // 不解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Entity references are kept as reference nodes in the DOM instead of being replaced
            // by their replacement text.
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // Parse errors, I/O errors and any feature the underlying parser does not support all
            // end up in the catch below.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // The parsed DOM must pass the same schema check as the DOM constructor before it is
            // converted.
            validate(w3cDoc);
            this.doc = w3cDocToJDomDoc(w3cDoc);
        }
        catch (Exception e) {
            // Every failure becomes InfoStructDetailXMLFormException. The cause's message is
            // appended after a newline, and only that text is carried over.
            throw new InfoStructDetailXMLFormException(
                    "验证失败:请传入合法的XML文档!\n" + e.getMessage());
        }
    }

    /**
     * 转成ArrayList
     * @return ArrayList
     * @see org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm
     */
    public ArrayList toArrayList() {
        // Rebuilds the list from doc on every call and stores it in al. Each call returns a new
        // list, and editing the forms in it does not change doc.
        al = this.XMLToAl(doc);
        return al;
    }

    /**
     * 转成w3c document
     * @return org.w3c.dom.Document
     * @see org.w3c.dom.Document
     */
    public org.w3c.dom.Document toXML() {
        // Stays null when conversion fails, because the exception is only printed. Callers must
        // check the result for null.
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(this.doc);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return w3cDoc;
    }

    /**
     * 转成XML字符串
     * @return String
     */
    public String toString() {
        String content = "";
        try {
            // Output uses a five-space indent with line breaks, so each nested element appears on
            // its own line.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            // Sets the encoding named in the XML declaration. The returned String is Java text, so
            // whoever writes it out as bytes must use GBK for the declaration to match.
            outputter.setEncoding("GBK");
            // If serialisation throws, the method returns an empty string, because content keeps
            // its initial value.
            content = outputter.outputString(this.doc);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 取得列表数据的大小
     * @return int
     */
    public int getSize() {
        // Counts only direct ITEM children of the root and ignores other child elements. With
        // three ITEMs the valid indexes are 0, 1 and 2.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * 取得STRDTLID
     * @param index int
     * @return String
     */
    public String getStrdtlid(int index) {
        String field = "";
        // Out-of-range indexes, including negatives, return an empty string instead of throwing.
        // Inside the range, getChildText returns null when the ITEM has no STRDTLID child, so
        // callers can get either an empty string or null for an absent value.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("STRDTLID");
        }
        return field;
    }

    /**
     * 设置STRDTLID
     * @param index int
     * @param value String
     */
    public void setStrdtlid(int index, String value) {
        // Out-of-range indexes are ignored without any signal. Inside the range the ITEM must
        // already have a STRDTLID child, because JDOM's getChild returns null for a missing one
        // and the chained setText call then cannot run.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "STRDTLID").setText(value);
            // al is rebuilt from the whole tree after every single-field change. Ten setter calls
            // on a tree of fifty ITEMs therefore build fifty forms ten times.
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得STRID
     * @param index int
     * @return String
     */
    public String getStrid(int index) {
        String field = "";
        // Same index rule as the other getters: index 5 on a tree of five ITEMs returns an empty
        // string.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("STRID");
        }
        return field;
    }

    /**
     * 设置STRID
     * @param index int
     * @param value String
     */
    public void setStrid(int index, String value) {
        // The new text replaces all existing content of the STRID child, and an out-of-range index
        // leaves both doc and al untouched.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "STRID").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得P_STRDTLID
     * @param index int
     * @return String
     */
    public String getPStrdtlid(int index) {
        String field = "";
        // The method name drops the underscore, but the element read is P_STRDTLID.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("P_STRDTLID");
        }
        return field;
    }

    /**
     * 设置P_STRDTLID
     * @param index int
     * @param value String
     */
    public void setPStrdtlid(int index, String value) {
        // Writes the P_STRDTLID element, which is the one getPStrdtlid reads and the one XMLToAl
        // passes to setPStrdtlid.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "P_STRDTLID").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得STRDTLCD
     * @param index int
     * @return String
     */
    public String getStrdtlcd(int index) {
        String field = "";
        // Reads the ITEM at this position in document order, the same order XMLToAl uses, so index
        // i here matches element i of toArrayList.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("STRDTLCD");
        }
        return field;
    }

    /**
     * 设置STRDTLCD
     * @param index int
     * @param value String
     */
    public void setStrdtlcd(int index, String value) {
        // The value is stored as given, with no format check, and becomes visible to toString and
        // toXML at once.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "STRDTLCD").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得STRDTLNM
     * @param index int
     * @return String
     */
    public String getStrdtlnm(int index) {
        String field = "";
        // Returns the element's text exactly as stored, including any surrounding whitespace from
        // parsed input.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("STRDTLNM");
        }
        return field;
    }

    /**
     * 设置STRDTLNM
     * @param index int
     * @param value String
     */
    public void setStrdtlnm(int index, String value) {
        // Requires an existing STRDTLNM child, like every setter here; the setters never create
        // missing field elements.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "STRDTLNM").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得STRDTL_TPACH
     * @param index int
     * @return String
     */
    public String getStrdtlTpach(int index) {
        String field = "";
        // The element read is STRDTL_TPACH, with an underscore the method name leaves out.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("STRDTL_TPACH");
        }
        return field;
    }

    /**
     * 设置STRDTL_TPACH
     * @param index int
     * @param value String
     */
    public void setStrdtlTpach(int index, String value) {
        // Writes STRDTL_TPACH, the element both XMLToAl and jDomDocToW3cDoc read for this field.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "STRDTL_TPACH").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得ENABLED
     * @param index int
     * @return String
     */
    public String getEnabled(int index) {
        String field = "";
        // ENABLED is kept as plain text; nothing here turns it into a boolean.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("ENABLED");
        }
        return field;
    }

    /**
     * 设置ENABLED
     * @param index int
     * @param value String
     */
    public void setEnabled(int index, String value) {
        // ENABLED and ENABLEDNAME are separate elements, so changing one here leaves the other as
        // it was.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "ENABLED").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得COMM
     * @param index int
     * @return String
     */
    public String getComm(int index) {
        String field = "";
        // Reads COMM; an empty element gives an empty string, and a missing one gives null.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("COMM");
        }
        return field;
    }

    /**
     * 设置COMM
     * @param index int
     * @param value String
     */
    public void setComm(int index, String value) {
        // Replaces COMM text within one ITEM only; other ITEMs keep their values.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "COMM").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得SORTSEQ
     * @param index int
     * @return String
     */
    public String getSortseq(int index) {
        String field = "";
        // SORTSEQ is returned as text. Nothing here sorts by it or parses it as a number.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("SORTSEQ");
        }
        return field;
    }

    /**
     * 设置SORTSEQ
     * @param index int
     * @param value String
     */
    public void setSortseq(int index, String value) {
        // Any string is accepted: both "10" and "abc" are stored unchanged, and the ITEM order in
        // doc does not change.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "SORTSEQ").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得STRDTLVAL
     * @param index int
     * @return String
     */
    public String getStrdtlval(int index) {
        String field = "";
        // Reads STRDTLVAL from the indexed ITEM.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("STRDTLVAL");
        }
        return field;
    }

    /**
     * 设置STRDTLVAL
     * @param index int
     * @param value String
     */
    public void setStrdtlval(int index, String value) {
        // Writes STRDTLVAL and then refreshes al like the other setters.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "STRDTLVAL").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得CALFUNID
     * @param index int
     * @return String
     */
    public String getCalfunid(int index) {
        String field = "";
        // Reads CALFUNID; the related CALFUN_NAME is a separate element read by getCalfunname.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("CALFUNID");
        }
        return field;
    }

    /**
     * 设置CALFUNID
     * @param index int
     * @param value String
     */
    public void setCalfunid(int index, String value) {
        // Changing CALFUNID does not update CALFUN_NAME, so the two can disagree until both are
        // set.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "CALFUNID").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得P_strdtlnm
     * @param index int
     * @return String
     */
    public String getP_strdtlnm(int index) {
        String field = "";
        // The element read is P_STRDTLNM.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("P_STRDTLNM");
        }
        return field;
    }

    /**
     * 设置P_strdtlnm
     * @param index int
     * @param value String
     */
    public void setP_strdtlnm(int index, String value) {
        // Writes P_STRDTLNM, independently of P_STRDTLID.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "P_STRDTLNM").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得Calfunname
     * @param index int
     * @return String
     */
    public String getCalfunname(int index) {
        String field = "";
        // The element read is CALFUN_NAME, with an underscore the method name leaves out.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("CALFUN_NAME");
        }
        return field;
    }

    /**
     * 设置Calfunname
     * @param index int
     * @param value String
     */
    public void setCalfunname(int index, String value) {
        // Writes the CALFUN_NAME element of the indexed ITEM.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "CALFUN_NAME").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得EnabledName
     * @param index int
     * @return String
     */
    public String getEnabledName(int index) {
        String field = "";
        // The element read is ENABLEDNAME.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("ENABLEDNAME");
        }
        return field;
    }

    /**
     * 设置EnabledName
     * @param index int
     * @param value String
     */
    public void setEnabledName(int index, String value) {
        // Writes ENABLEDNAME without touching ENABLED.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "ENABLEDNAME").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得Strcd
     * @param index int
     * @return String
     */
    public String getStrcd(int index) {
        String field = "";
        // Reads STRCD from the indexed ITEM.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("STRCD");
        }
        return field;
    }

    /**
     * 设置Strcd
     * @param index int
     * @param value String
     */
    public void setStrcd(int index, String value) {
        // Writes STRCD and then refreshes al.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "STRCD").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 取得Strnm
     * @param index int
     * @return String
     */
    public String getStrnm(int index) {
        String field = "";
        // Reads STRNM, the last of the sixteen fields in the fixed order used by the converters.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).
                    get(index);
            field = item.getChildText("STRNM");
        }
        return field;
    }

    /**
     * 设置Strnm
     * @param index int
     * @param value String
     */
    public void setStrnm(int index, String value) {
        // Writes STRNM and then refreshes al, like every in-range setter.
        if (index >= 0 && index < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
                    "STRNM").setText(value);
            this.al = this.XMLToAl(doc);
        }
    }

    /**
     * 将document转换成ArrayList
     * @param tempDoc Document
     * @return ArrayList
     * @see org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm
     */
    private ArrayList XMLToAl(Document tempDoc) {
        // Creates one new form per ITEM in document order. With two ITEMs the result has size 2,
        // and element 1 holds the same values as getStrdtlid(1) and the other getters at index 1.
        ArrayList tempAl = new ArrayList();
        InfoStructDetailForm form = null;
        // Reads the same direct ITEM children that getSize counts, so list positions line up with
        // getter indexes.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Element item;
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            item = (Element) iterator.next();
            form = new InfoStructDetailForm();
            // getChildText returns null for a missing child, so an ITEM without a field leaves
            // that form property null rather than empty.
            form.setStrdtlid(item.getChildText("STRDTLID"));
            form.setStrid(item.getChildText("STRID"));
            form.setPStrdtlid(item.getChildText("P_STRDTLID"));
            form.setStrdtlcd(item.getChildText("STRDTLCD"));
            form.setStrdtlnm(item.getChildText("STRDTLNM"));
            form.setStrdtlTpach(item.getChildText("STRDTL_TPACH"));
            form.setEnabled(item.getChildText("ENABLED"));
            form.setComm(item.getChildText("COMM"));
            form.setSortseq(item.getChildText("SORTSEQ"));
            form.setStrdtlval(item.getChildText("STRDTLVAL"));
            form.setCalfunid(item.getChildText("CALFUNID"));
            form.setP_strdtlnm(item.getChildText("P_STRDTLNM"));
            form.setCalfunname(item.getChildText("CALFUN_NAME"));
            form.setEnabledName(item.getChildText("ENABLEDNAME"));
            form.setStrcd(item.getChildText("STRCD"));
            form.setStrnm(item.getChildText("STRNM"));
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * 将ArrayList转换成document
     * @param tempAl ArrayList
     * @return Document
     * @see org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm
     */
    private Document altoXML(ArrayList tempAl) {
        // Every form becomes an ITEM with all sixteen children, in the same fixed order that
        // jDomDocToW3cDoc writes. A list of two forms gives a root with two ITEMs and thirty-two
        // field elements.
        Document tempDoc = new Document();
        Element root = new Element("INFOSTRUCTDETAIL");
        Element item = null;
        InfoStructDetailForm form = null;
        // An empty list skips the loop and yields a root with no ITEMs, so getSize returns 0.
        for (int i = 0; i < tempAl.size(); i++) {
            item = new Element(ITEM);
            form = (InfoStructDetailForm) tempAl.get(i);
            Element strdtlid = new Element("STRDTLID");
            strdtlid.setText(form.getStrdtlid());
            item.addContent(strdtlid);
            Element strid = new Element("STRID");
            strid.setText(form.getStrid());
            item.addContent(strid);
            Element pstrdtlid = new Element("P_STRDTLID");
            pstrdtlid.setText(form.getPStrdtlid());
            item.addContent(pstrdtlid);
            Element strdtlcd = new Element("STRDTLCD");
            strdtlcd.setText(form.getStrdtlcd());
            item.addContent(strdtlcd);
            Element strdtlnm = new Element("STRDTLNM");
            strdtlnm.setText(form.getStrdtlnm());
            item.addContent(strdtlnm);
            Element strdtltpach = new Element("STRDTL_TPACH");
            strdtltpach.setText(form.getStrdtlTpach());
            item.addContent(strdtltpach);
            Element enabled = new Element("ENABLED");
            enabled.setText(form.getEnabled());
            item.addContent(enabled);
            Element comm = new Element("COMM");
            comm.setText(form.getComm());
            item.addContent(comm);
            Element sortseq = new Element("SORTSEQ");
            sortseq.setText(form.getSortseq());
            item.addContent(sortseq);
            Element strdtlval = new Element("STRDTLVAL");
            strdtlval.setText(form.getStrdtlval());
            item.addContent(strdtlval);
            Element calfunid = new Element("CALFUNID");
            calfunid.setText(form.getCalfunid());
            item.addContent(calfunid);
            Element p_strdtlnm = new Element("P_STRDTLNM");
            p_strdtlnm.setText(form.getP_strdtlnm());
            item.addContent(p_strdtlnm);
            Element calfunname = new Element("CALFUN_NAME");
            calfunname.setText(form.getCalfunname());
            item.addContent(calfunname);
            Element enabledname = new Element("ENABLEDNAME");
            enabledname.setText(form.getEnabledName());
            item.addContent(enabledname);
            Element strcd = new Element("STRCD");
            strcd.setText(form.getStrcd());
            item.addContent(strcd);
            Element strnm = new Element("STRNM");
            strnm.setText(form.getStrnm());
            item.addContent(strnm);
            // Each ITEM is attached to the root only after all its fields are filled.
            root.addContent(item);
        }
        // The root is set after the loop, so even an empty list produces a document with an
        // INFOSTRUCTDETAIL root.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 对jdom进行校验
     * @param jdom Document
     * @todo:实现Document校验
     */
    public void validate(Document jdom) throws InfoStructDetailXMLFormException {
    }

    /**
     * 对w3c.dom.Document进行校验
     * @param w3cDoc Document
     * @see org.w3c.dom.Document
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws
            InfoStructDetailXMLFormException {
        // The schema is loaded and compiled again on every call, so each validation reads the .xsd
        // resource afresh.
        try {
            /**
             * 获得xsd文件的文件路径
             */
            // The schema file is read as a resource from this class's package, so it has to sit next to
            // the compiled class.
            String schemaFile = "infostructdetailSchema.xsd";
            /**
             * 用来解析xsd文档
             */
            String strLang = "http://www.w3.org/2001/XMLSchema";
            // The W3C XML Schema namespace URI makes the factory build XSD schemas.
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            /**
             * 读入xsd文件
             */
            InputStream isSchema = new InfoStructDetailXMLForm().getClass().getResourceAsStream(schemaFile);
            // getResourceAsStream returns null for a missing resource. Raising
            // FileNotFoundException sends that case through the same catch, so the caller gets
            // InfoStructDetailXMLFormException carrying the file name.
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            /**
             * 生成schema对象
             */
            Schema schema;
            try {
                // newSchema reads the stream while compiling, so it can be closed straight
                // afterwards. The finally block closes it even when compilation fails.
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
            /**
             * 对加载的schema做数据校验
             */
            Validator validator = schema.newValidator();
            /**
             * 校验
             */
            DOMSource source = new DOMSource(w3cDoc);
            // Validation reads the DOM tree in memory as it is. The validator's default error
            // handler throws on the first error it reports.
            validator.validate(source);
        }
        catch (Exception e) {
            // Missing schema, unreadable schema and invalid document all end up in this one
            // exception type, with the cause's message appended.
            throw new InfoStructDetailXMLFormException(
                    "验证失败:传入的XML文档,必须通过schema文件infostructdetail.xsd的有效验证!\n" + e.getMessage());
        }
    }

    /**
     * 对ArrayList进行校验
     * @param tempAl ArrayList
     * @see org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm
     */
    public void validate(ArrayList tempAl) throws
            InfoStructDetailXMLFormException {
        try {
            InfoStructDetailForm form = null;
            // The cast is the check. An element of another type throws ClassCastException, which
            // the catch turns into the exception below. A null list fails on size() the same way,
            // and an empty list passes.
            for (int i = 0; i < tempAl.size(); i++) {
                form = (InfoStructDetailForm) tempAl.get(i);
            }
        }
        catch (Exception e) {
            // The message does not say which index held the wrong type.
            throw new InfoStructDetailXMLFormException(
                    "验证失败:传入的列表数据,只能包含InfoStructDetailForm!");
        }
    }

    /**
     * 将w3c.dom.Document转换成jdom.Document
     * @param w3cDocument org.w3c.dom.Document
     * @throws InfoStructDetailXMLFormException
     * @return Document
     * @see org.w3c.dom.Document
     * @see org.jdom.Document
     * @see org.w3c.dom.NodeList
     * @see org.w3c.dom.Node
     * @see org.jdom.Element
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument 					 ) throws InfoStructDetailXMLFormException{
        /**
         * 构造目标xml文档树
         */
        Document tempDoc = new Document();
        /**
         * 建立根节点
         */
        Element root = new Element("INFOSTRUCTDETAIL");
        /**
         * 找到w3c.dom.Document的所有"ITEM"节点
         * @see org.w3c.dom.NodeList
         * @see org.w3c.dom.Document
         */
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        Element item;
        Node node;
        NodeList nodelist;
        // getElementsByTagName searches the whole input tree, so ITEM elements at any depth are
        // gathered in document order and all become direct children of the new root. The input
        // root's name is not carried over: the output root is always INFOSTRUCTDETAIL.
        for (int i = 0; i < itemList.getLength(); i++) {
            //遍历每一个ITEM 建立对应的
            item =new Element(ITEM);//得到一个ITEM节点
            // getChildNodes also returns whitespace text nodes and comments. Those, and any
            // element whose name matches none of the sixteen tests below, fail every test and are
            // dropped.
            nodelist =itemList.item(i).getChildNodes(); //得到一个ITEM节点下的所有字段
            for(int j =0; j< nodelist.getLength(); j++){
           //遍历字段节点        
            node =nodelist.item(j); //得到对应的字段

                // Each test copies the field's full text content, which joins the text of all its
                // descendants. Fields keep their source order, and a field that appears twice is
                // copied twice, though getChildText later reads only the first.
                if(node.getNodeName().equals("STRDTLID"))
                {
            Element strdtlid_inner =new Element("STRDTLID");
            strdtlid_inner.setText(node.getTextContent());
            item.addContent(strdtlid_inner);

                }
    	        if(node.getNodeName().equals("STRID"))
                {
            Element strid_inner =new Element("STRID");
            strid_inner.setText(node.getTextContent());
            item.addContent(strid_inner);

                }
    	        if(node.getNodeName().equals("P_STRDTLID"))
                {
            Element p_strdtlid_inner =new Element("P_STRDTLID");
            p_strdtlid_inner.setText(node.getTextContent());
            item.addContent(p_strdtlid_inner);

                }
    	        if(node.getNodeName().equals("STRDTLCD"))
                {
            Element strdtlcd_inner =new Element("STRDTLCD");
            strdtlcd_inner.setText(node.getTextContent());
            item.addContent(strdtlcd_inner);

                }
    	        if(node.getNodeName().equals("STRDTLNM"))
                {
            Element strdtlnm_inner =new Element("STRDTLNM");
            strdtlnm_inner.setText(node.getTextContent());
            item.addContent(strdtlnm_inner);

                }
    	        if(node.getNodeName().equals("STRDTL_TPACH"))
                {
            Element strdtl_tpach_inner =new Element("STRDTL_TPACH");
            strdtl_tpach_inner.setText(node.getTextContent());
            item.addContent(strdtl_tpach_inner);

                }
    	        if(node.getNodeName().equals("ENABLED"))
                {
            Element enabled_inner =new Element("ENABLED");
            enabled_inner.setText(node.getTextContent());
            item.addContent(enabled_inner);

                }
    	        if(node.getNodeName().equals("COMM"))
                {
            Element comm_inner =new Element("COMM");
            comm_inner.setText(node.getTextContent());
            item.addContent(comm_inner);

                }
    	        if(node.getNodeName().equals("SORTSEQ"))
                {
            Element sortseq_inner =new Element("SORTSEQ");
            sortseq_inner.setText(node.getTextContent());
            item.addContent(sortseq_inner);

                }
    	        if(node.getNodeName().equals("STRDTLVAL"))
                {
            Element strdtlval_inner =new Element("STRDTLVAL");
            strdtlval_inner.setText(node.getTextContent());
            item.addContent(strdtlval_inner);

                }
    	        if(node.getNodeName().equals("CALFUNID"))
                {
            Element calfunid_inner =new Element("CALFUNID");
            calfunid_inner.setText(node.getTextContent());
            item.addContent(calfunid_inner);

                }
    	        if(node.getNodeName().equals("P_STRDTLNM"))
                {
            Element p_strdtlnm_inner =new Element("P_STRDTLNM");
            p_strdtlnm_inner.setText(node.getTextContent());
            item.addContent(p_strdtlnm_inner);

                }
    	        if(node.getNodeName().equals("CALFUN_NAME"))
                {
            Element calfun_name_inner =new Element("CALFUN_NAME");
            calfun_name_inner.setText(node.getTextContent());
            item.addContent(calfun_name_inner);

                }
    	        if(node.getNodeName().equals("ENABLEDNAME"))
                {
            Element enabledname_inner =new Element("ENABLEDNAME");
            enabledname_inner.setText(node.getTextContent());
            item.addContent(enabledname_inner);

                }
    	        if(node.getNodeName().equals("STRCD"))
                {
            Element strcd_inner =new Element("STRCD");
            strcd_inner.setText(node.getTextContent());
            item.addContent(strcd_inner);

                }
    	        if(node.getNodeName().equals("STRNM"))
                {
            Element strnm_inner =new Element("STRNM");
            strnm_inner.setText(node.getTextContent());
            item.addContent(strnm_inner);

                }
            
            }
            // The ITEM is added even when no field matched. An ITEM with no recognised children
            // still counts in getSize, and its getters return null.
            root.addContent(item);
        }
        // An input with no ITEM elements gives an empty INFOSTRUCTDETAIL root.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 将jdom.Document转换成w3c.dom.Document
     * @param tempDoc Document
     * @throws InfoStructDetailXMLFormException
     * @return org.w3c.dom.Document
     * @see org.w3c.dom.Document
     * @see org.jdom.Document
     * @see org.jdom.Element
     * @see org.w3c.dom.Element
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws InfoStructDetailXMLFormException{
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        /**
         * 根据jdk环境,得到合适的工程
         * @see javax.xml.parsers.DocumentBuilderFactory
         */
        DocumentBuilderFactory factory = null;
        /**
         * 得到节点生成器
         * @see javax.xml.parsers.DocumentBuilder
         */
        DocumentBuilder builder = null;

        try {
                // A new factory with default settings is created on each call. Nothing is parsed;
                // it only supplies an empty DOM document to build into.
                factory = DocumentBuilderFactory.newInstance();
                builder = factory.newDocumentBuilder();
                //生成一个新的文档
                w3cDoc = builder.newDocument();
                //添加根结点
                root =w3cDoc.createElement("INFOSTRUCTDETAIL");

            Element item;
            // Reads the same direct ITEM children that getSize counts.
            List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator(); iterator.hasNext(); )
        {
            item = (Element) iterator.next();
            //添加子节点（要将xml文件的格式修改好，否则容易出错）
            w3cItem =w3cDoc.createElement(ITEM);
            // All sixteen fields are written for every ITEM in a fixed order, whatever the JDOM
            // ITEM held. A field missing there makes getChildText return null, and that null is
            // passed straight to createTextNode.
            org.w3c.dom.Element  strdtlid =w3cDoc.createElement("STRDTLID");
            strdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("STRDTLID")));
            w3cItem.appendChild(strdtlid);
            org.w3c.dom.Element  strid =w3cDoc.createElement("STRID");
            strid.appendChild(w3cDoc.createTextNode(item.getChildText("STRID")));
            w3cItem.appendChild(strid);
            org.w3c.dom.Element  p_strdtlid =w3cDoc.createElement("P_STRDTLID");
            p_strdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("P_STRDTLID")));
            w3cItem.appendChild(p_strdtlid);
            org.w3c.dom.Element  strdtlcd =w3cDoc.createElement("STRDTLCD");
            strdtlcd.appendChild(w3cDoc.createTextNode(item.getChildText("STRDTLCD")));
            w3cItem.appendChild(strdtlcd);
            org.w3c.dom.Element  strdtlnm =w3cDoc.createElement("STRDTLNM");
            strdtlnm.appendChild(w3cDoc.createTextNode(item.getChildText("STRDTLNM")));
            w3cItem.appendChild(strdtlnm);
            org.w3c.dom.Element  strdtl_tpach =w3cDoc.createElement("STRDTL_TPACH");
            strdtl_tpach.appendChild(w3cDoc.createTextNode(item.getChildText("STRDTL_TPACH")));
            w3cItem.appendChild(strdtl_tpach);
            org.w3c.dom.Element  enabled =w3cDoc.createElement("ENABLED");
            enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
            w3cItem.appendChild(enabled);
            org.w3c.dom.Element  comm =w3cDoc.createElement("COMM");
            comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
            w3cItem.appendChild(comm);
            org.w3c.dom.Element  sortseq =w3cDoc.createElement("SORTSEQ");
            sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
            w3cItem.appendChild(sortseq);
            org.w3c.dom.Element  strdtlval =w3cDoc.createElement("STRDTLVAL");
            strdtlval.appendChild(w3cDoc.createTextNode(item.getChildText("STRDTLVAL")));
            w3cItem.appendChild(strdtlval);
            org.w3c.dom.Element  calfunid =w3cDoc.createElement("CALFUNID");
            calfunid.appendChild(w3cDoc.createTextNode(item.getChildText("CALFUNID")));
            w3cItem.appendChild(calfunid);
            org.w3c.dom.Element  p_strdtlnm =w3cDoc.createElement("P_STRDTLNM");
            p_strdtlnm.appendChild(w3cDoc.createTextNode(item.getChildText("P_STRDTLNM")));
            w3cItem.appendChild(p_strdtlnm);
            org.w3c.dom.Element  calfun_name =w3cDoc.createElement("CALFUN_NAME");
            calfun_name.appendChild(w3cDoc.createTextNode(item.getChildText("CALFUN_NAME")));
            w3cItem.appendChild(calfun_name);
            org.w3c.dom.Element  enabledname =w3cDoc.createElement("ENABLEDNAME");
            enabledname.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLEDNAME")));
            w3cItem.appendChild(enabledname);
            org.w3c.dom.Element  strcd =w3cDoc.createElement("STRCD");
            strcd.appendChild(w3cDoc.createTextNode(item.getChildText("STRCD")));
            w3cItem.appendChild(strcd);
            org.w3c.dom.Element  strnm =w3cDoc.createElement("STRNM");
            strnm.appendChild(w3cDoc.createTextNode(item.getChildText("STRNM")));
            w3cItem.appendChild(strnm);
            // Each ITEM is appended to the root once all sixteen fields are in place.
            root.appendChild(w3cItem);
    	}
            // The root is attached to the document after it is filled. A tree with no ITEMs gives
            // an empty INFOSTRUCTDETAIL root.
            w3cDoc.appendChild(root);
            return w3cDoc;
    }
    catch (Exception e) {
        // Only the message text is carried into the new exception.
        throw new InfoStructDetailXMLFormException(e.getMessage());
    }
}
/**
* 返回JDOM文档
* @return Document
*/
public Document toJDOM(){
// Returns the live tree, not a copy. Changes made through it show up at once in the getters, toXML
// and toString, but al is refreshed only by the next toArrayList or in-range setter call.
return doc;
}
}
