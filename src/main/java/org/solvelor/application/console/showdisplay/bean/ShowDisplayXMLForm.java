/*
 * Holds a table of display rows as a JDOM document whose SHOWDISPLAY root has one ITEM element per
 * row, each ITEM carrying up to seventeen named child elements, and converts it to and from a list
 * of ShowDisplayForm objects, a W3C DOM document, an input stream and an indented string. W3C and
 * stream input is checked against the showdisplaySchema.xsd resource before w3cDocToJDomDoc copies
 * the known children into a new JDOM tree, while list input is only checked for element type
 * before altoXML builds the tree. The document in doc is what every index-based getter reads and
 * every setter writes; each setter then rebuilds the list in al with XMLToAl so the two stay in
 * step. toXML, toString and toArrayList build new objects on each call, while toJDOM hands back
 * the live document.
 */
package org.solvelor.application.console.showdisplay.bean;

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
 * al stays null after the Document, W3C and stream constructors until toArrayList or a successful
 * setter fills it; only the empty and ArrayList constructors set it directly.
 */
public class ShowDisplayXMLForm {

    /**
     * 通过该字段来存放用户数据!
     */
    private ArrayList al = null;
    /**
     * JDOM格式的数据文档!
     */
    private Document doc = null;
    /**
     * Tag name of the per-row element; counting, lookup and both conversion directions all go
     * through root.getChildren(ITEM), getElementsByTagName(ITEM), new Element(ITEM) or
     * createElement(ITEM), so rows under any other tag are never seen.
     */
    private static final String ITEM = "ITEM";

    /**
     * 创建一个空的ShowDisplayXMLForm对象!
     */
    public ShowDisplayXMLForm() {
        // Both fields start non-null here; with no ITEM rows getSize returns 0, so every getter
        // returns the empty string and every setter does nothing. validate(org.w3c.dom.Document)
        // also calls this constructor, only to reach the class for its resource lookup.
        al = new ArrayList();
        // An object built this way has a Document with an empty SHOWDISPLAY root and no items.
        doc = new Document(new Element("SHOWDISPLAY"));
    }

    /**
     * 检查validate方法的XML合法性,通过合法性后.创建一个对象!
     * 
     * @param jdom
     *            XML文档.必须符合预定义的格式!<br>
     * 
     * @throws ShowDisplayXMLFormException
     */
    public ShowDisplayXMLForm(Document jdom) throws ShowDisplayXMLFormException {
        this.validate(jdom);// 验证合法性
        // The caller's Document is kept by reference, not copied, so later setters change that
        // same object and outside changes to it are seen by the getters.
        doc = jdom;
    }

    /**
     * 根据 ArrayList来构造一个XML文档!<br>
     * 
     * @param al
     * @throws ShowDisplayXMLFormException
     */
    public ShowDisplayXMLForm(ArrayList al) throws ShowDisplayXMLFormException {
        // validate casts each element to ShowDisplayForm; a wrong element type, or a null list
        // failing on size(), leaves the constructor with ShowDisplayXMLFormException before any
        // field is set.
        this.validate(al);
        // The caller's list itself becomes al, but the first setter or toArrayList call replaces
        // it with a newly built list, after which the caller's list no longer follows this object.
        this.al = al;
        // altoXML writes every row with all seventeen child elements present, so the setters later
        // find each child they look up.
        doc = this.altoXML(al);
    }

    /**
     * 根据XML文档数据构造初始化！<br>
     * 
     * @param w3cDoc
     *            W3C格式的XML文档<br>
     */
    public ShowDisplayXMLForm(org.w3c.dom.Document w3cDoc)
            throws ShowDisplayXMLFormException {
        // Schema validation runs first and throws on an invalid document, so conversion only sees
        // documents that passed it; only the JDOM copy is kept, not the W3C tree.
        this.validate(w3cDoc);
        doc = this.w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * Parses raw XML bytes into a W3C DOM, validates it against the schema and converts it to
     * JDOM. The stream is read but not closed here, so closing it stays with the caller.
     */
    public ShowDisplayXMLForm(InputStream inputStream)
            throws ShowDisplayXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory
                    .newInstance();
            // getNodeName later returns the qualified name, prefix included, so a prefixed child
            // such as x:COLID would not match the plain names tested in w3cDocToJDomDoc.
            domfac.setNamespaceAware(true);
            // 禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // parse throws on XML that is not well-formed, before any schema check runs.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream); // 解析XML文档
            this.validate(w3cDoc); // 验证合法性
            doc = this.w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) {
            // Setup, parse and schema failures all land here; the schema failure already carries
            // validate's own prefix, so its message then holds both prefixes, and only the cause's
            // message, not the exception object, is passed on.
            throw new ShowDisplayXMLFormException("验证失败:请传入合法的XML文档!\n"
                    + e.getMessage());
        }
    }

    /**
     * 返回本对象的ArrayList格式!传入的XML文档必须符合预定义的格式!
     * 
     * @return ArrayList
     */
    public ArrayList toArrayList() {
        // Rebuilds the list from the current document on every call, so the result reflects edits
        // made through toJDOM; each call returns a new list of new forms, and a list returned
        // earlier is not updated by later setters.
        al = this.XMLToAl(doc);
        return al;
    }

    /**
     * 返回本对象的XML文档!<br>
     * 
     * @return org.w3c.dom.Document
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            // jDomDocToW3cDoc builds a fresh W3C tree on each call; on any failure the stack trace
            // is printed and null is returned, so callers must check for null.
            w3cDoc = this.jDomDocToW3cDoc(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w3cDoc;
    }

    /**
     * 返回该对象本身规整后的字符串形式!GBK编码方式!
     * 
     * @return String
     */
    @Override
    public String toString() {
        String content = "";
        try {
            // Indents each nesting level by five spaces and puts new lines between elements.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            // GBK is the encoding named in the XML declaration of the output; outputString returns
            // a Java String, so no bytes are produced here.
            outputter.setEncoding("GBK");
            content = outputter.outputString(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the stack trace is printed and the empty string set above is returned instead
        // of the XML.
        return content;
    }

    /**
     * 返回本对象的尺寸!
     * 
     * @return int
     */
    public int getSize() {
        // Counts only direct ITEM children of the root. Every index-based getter and setter checks
        // against this first, so a document with 3 ITEM rows accepts indexes 0, 1 and 2 only.
        Element root = doc.getRootElement();
        List items = root.getChildren(ITEM);
        return items.size();
    }

    /**
     * 以String的方式返回本对象中存放的MYQRYID，如果超出索引则返回空串！
     * 
     * @param index
     * @return MYQRYID
     */
    public String getMyqryid(int index) {
        String field = "";
        // An index outside 0 to getSize()-1 returns the empty string; with 3 rows, index 3 or -1
        // gives "". Inside the range, getChildText yields null when the ITEM has no MYQRYID child,
        // so callers can get null as well as "".
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            // getChildText reads the first MYQRYID child only, so later duplicates in the same
            // ITEM are ignored.
            field = item.getChildText("MYQRYID");
        }
        return field;
    }

    /**
     * Writes one child's text in place and then rebuilds al from the whole document. An
     * out-of-range index is ignored with no exception, so with 3 rows setMyqryid(3, "x") changes
     * nothing; an in-range ITEM without a MYQRYID child makes getChild return null and setText
     * throw NullPointerException, leaving al as it was.
     */
    public void setMyqryid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改MYQRYID
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element myqryid = item.getChild("MYQRYID");
            // setText replaces all existing content of the element with the new text.
            myqryid.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String形式返回本对象中存放的COLID，如果超出索引则返回空串！
     * 
     * @param index
     * @return String
     */
    public String getColid(int index) {
        String field = "";
        // Same range rule as getMyqryid; the bounds check calls getSize, so the root's ITEM list
        // is fetched twice per call.
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("COLID");
        }
        return field;
    }

    /**
     * Same pattern as setMyqryid for the COLID child: ignored out of range, NullPointerException
     * when the row has no COLID, and a full al rebuild after each write, so ten calls on a 50-row
     * document create 500 ShowDisplayForm objects.
     */
    public void setColid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改COLID
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element colid = item.getChild("COLID");
            colid.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的DISMK列，如果超出索引则返回空串！
     * 
     * @param index
     * @return String
     */
    public String getDismk(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("DISMK");
        }
        return field;
    }

    /**
     * The value goes into DISMK as given; nothing here applies the schema, which is only used when
     * a W3C document or stream is read, so values set through setters are never checked against
     * it.
     */
    public void setDismk(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改DISMK
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element dismk = item.getChild("DISMK");
            dismk.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的DISSEQ列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getDisseq(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("DISSEQ");
        }
        return field;
    }

    /**
     * DISSEQ is held as text like every other column; "10" is stored as the characters 1 and 0 and
     * nothing here parses it as a number.
     */
    public void setDisseq(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改DISSEQ
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element disseq = item.getChild("DISSEQ");
            disseq.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的QRYTP列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getQueryType(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("QRYTP");
        }
        return field;
    }

    /**
     * Writes the QRYTP child, the same child getQueryType reads and XMLToAl passes to
     * form.setQueryType.
     */
    public void setQueryType(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改QRYTP
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element qrytp = item.getChild("QRYTP");
            qrytp.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的GID列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getGridId(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("GID");
        }
        return field;
    }

    /**
     * Writes the GID child read back by getGridId and copied into form.setGridId by XMLToAl.
     */
    public void setGridId(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改gid
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element gid = item.getChild("GID");
            gid.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的colnm列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getColumnName(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("COLNM");
        }
        return field;
    }

    /**
     * Writes COLNM; afterwards al holds new ShowDisplayForm objects, so forms taken from an
     * earlier toArrayList call keep the old column name.
     */
    public void setColumnName(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改colnm
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element colnm = item.getChild("COLNM");
            colnm.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的collb列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getColumnLabel(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("COLLB");
        }
        return field;
    }

    /**
     * Writes COLLB for the row at index; rows are counted in document order among the root's ITEM
     * children, so index 0 is the first ITEM.
     */
    public void setColumnLabel(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改collb
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element collb = item.getChild("COLLB");
            collb.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的COLDT列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getColumnDataType(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("COLDT");
        }
        return field;
    }

    /**
     * Writes COLDT; if the ITEM holds several COLDT children only the first is changed, since
     * getChild returns the first match.
     */
    public void setColumnDataType(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改coldt
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element coldt = item.getChild("COLDT");
            coldt.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的displaymk列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getDisplayMark(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("DISPLAYMK");
        }
        return field;
    }

    /**
     * Writes DISPLAYMK; the change shows at once through toJDOM, toString and toXML, because each
     * reads doc directly.
     */
    public void setDisplayMark(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改displaymk
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element displaymk = item.getChild("DISPLAYMK");
            displaymk.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的QRYMK列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getQueryMark(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("QRYMK");
        }
        return field;
    }

    /**
     * Writes QRYMK; the bounds check and the lookup each call getChildren on the root, and the
     * final XMLToAl walks every row.
     */
    public void setQueryMark(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改qrymk
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element qrymk = item.getChild("QRYMK");
            qrymk.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的SORTMK列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getSortMark(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("SORTMK");
        }
        return field;
    }

    /**
     * Writes SORTMK; an empty string keeps the element but clears its text, so getSortMark then
     * returns "".
     */
    public void setSortMark(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改sortmk
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element sortmk = item.getChild("SORTMK");
            sortmk.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的COMM列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getComm(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("COMM");
        }
        return field;
    }

    /**
     * Writes COMM; characters such as < and & are stored as plain text and escaped only when the
     * document is output.
     */
    public void setComm(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改comm
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element comm = item.getChild("COMM");
            comm.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的CATEGORY_ID列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getCategoryId(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("CATEGORY_ID");
        }
        return field;
    }

    /**
     * Writes CATEGORY_ID, the child that XMLToAl passes to form.setCategoryId.
     */
    public void setCategoryId(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改categoryId
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element categoryId = item.getChild("CATEGORY_ID");
            categoryId.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的ORDERSEQ列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getOrderSequence(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("ORDERSEQ");
        }
        return field;
    }

    /**
     * Writes ORDERSEQ; only rows already counted by getSize are reachable, so this cannot add a
     * row.
     */
    public void setOrderSequence(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改orderSequence
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element orderSequence = item.getChild("ORDERSEQ");
            orderSequence.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的PK列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getPk(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("PK");
        }
        return field;
    }

    /**
     * Writes PK; nothing compares the value with other rows, so two rows can hold the same PK
     * text.
     */
    public void setPk(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改pk
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element pk = item.getChild("PK");
            pk.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 以String的方式返回本对象中存放的LOV_DTP列，如果超出索引这返回空串！
     * 
     * @param index
     * @return String
     */
    public String getLovDataType(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            field = item.getChildText("LOV_DTP");
        }
        return field;
    }

    /**
     * Writes LOV_DTP, the last of the seventeen children that altoXML and jDomDocToW3cDoc emit per
     * row.
     */
    public void setLovDataType(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            // 修改lovDataType
            Element root = doc.getRootElement();
            List items = root.getChildren(ITEM);
            Element item = (Element) items.get(index);
            Element lovDataType = item.getChild("LOV_DTP");
            lovDataType.setText(value);
            // 修改仓库的al属性,保证同步一致性!
            al = this.XMLToAl(doc);
        }
    }

    /**
     * 将XML文档转化成ArrayList形式!
     * 
     * @param tempDoc
     * @return ArrayList
     */
    private ArrayList XMLToAl(Document tempDoc) {
        // Builds one ShowDisplayForm per root ITEM child in document order, so list index i
        // matches the index the getters and setters use.
        ArrayList tempAl = new ArrayList();
        Element root = tempDoc.getRootElement();
        List items = root.getChildren(ITEM);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Element item = (Element) iterator.next();
            ShowDisplayForm form = new ShowDisplayForm();
            // Each field comes from getChildText, so a missing child sets null on the form, and
            // unknown or extra children are ignored.
            form.setMyqryid(item.getChildText("MYQRYID"));
            form.setColid(item.getChildText("COLID"));
            form.setDismk(item.getChildText("DISMK"));
            form.setDisseq(item.getChildText("DISSEQ"));
            form.setQueryType(item.getChildText("QRYTP"));
            form.setGridId(item.getChildText("GID"));
            form.setColumnName(item.getChildText("COLNM"));
            form.setColumnLabel(item.getChildText("COLLB"));
            form.setColumnDataType(item.getChildText("COLDT"));
            form.setDisplayMark(item.getChildText("DISPLAYMK"));
            form.setQueryMark(item.getChildText("QRYMK"));
            form.setSortMark(item.getChildText("SORTMK"));
            form.setComm(item.getChildText("COMM"));
            form.setCategoryId(item.getChildText("CATEGORY_ID"));
            form.setOrderSequence(item.getChildText("ORDERSEQ"));
            form.setPk(item.getChildText("PK"));
            form.setLovDataType(item.getChildText("LOV_DTP"));
            tempAl.add(form);
        }

        // A document with no ITEM rows gives an empty list, not null.
        return tempAl;
    }

    /**
     * 将ArrayList的内容转换为XML文档形式!
     * 
     * @param tempAl
     * @return Document
     */
    private Document altoXML(ArrayList tempAl) {
        // Builds a new document with a SHOWDISPLAY root; each form becomes one ITEM whose
        // seventeen children are written in one fixed order from MYQRYID to LOV_DTP.
        Document tempDoc = new Document();
        Element root = new Element("SHOWDISPLAY");
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            // validate(ArrayList) has already checked each element's type, but a null element
            // passes that cast and then makes the first getter call here throw
            // NullPointerException out of the constructor.
            ShowDisplayForm form = (ShowDisplayForm) tempAl.get(i);
            Element myqryid = new Element("MYQRYID");
            myqryid.setText(form.getMyqryid());
            item.addContent(myqryid);
            Element colid = new Element("COLID");
            colid.setText(form.getColid());
            item.addContent(colid);
            Element dismk = new Element("DISMK");
            dismk.setText(form.getDismk());
            item.addContent(dismk);
            Element disseq = new Element("DISSEQ");
            disseq.setText(form.getDisseq());
            item.addContent(disseq);
            Element querytype = new Element("QRYTP");
            querytype.setText(form.getQueryType());
            item.addContent(querytype);
            Element gridid = new Element("GID");
            gridid.setText(form.getGridId());
            item.addContent(gridid);
            Element columnname = new Element("COLNM");
            columnname.setText(form.getColumnName());
            item.addContent(columnname);
            Element columnlabel = new Element("COLLB");
            columnlabel.setText(form.getColumnLabel());
            item.addContent(columnlabel);
            Element columndatatype = new Element("COLDT");
            columndatatype.setText(form.getColumnDataType());
            item.addContent(columndatatype);
            Element displaymark = new Element("DISPLAYMK");
            displaymark.setText(form.getDisplayMark());
            item.addContent(displaymark);
            Element querymark = new Element("QRYMK");
            querymark.setText(form.getQueryMark());
            item.addContent(querymark);
            Element sortmark = new Element("SORTMK");
            sortmark.setText(form.getSortMark());
            item.addContent(sortmark);
            Element comm = new Element("COMM");
            comm.setText(form.getComm());
            item.addContent(comm);
            Element categoryid = new Element("CATEGORY_ID");
            categoryid.setText(form.getCategoryId());
            item.addContent(categoryid);
            Element ordersequence = new Element("ORDERSEQ");
            ordersequence.setText(form.getOrderSequence());
            item.addContent(ordersequence);
            Element pk = new Element("PK");
            pk.setText(form.getPk());
            item.addContent(pk);
            Element lovdatatype = new Element("LOV_DTP");
            lovdatatype.setText(form.getLovDataType());
            item.addContent(lovdatatype);
            // 为根元素添加子元素!
            root.addContent(item);
        }// 为文档添加元素
        // The root is attached only after all rows are added under it; an empty list gives a
        // SHOWDISPLAY root with no ITEM rows.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 验证jdom格式的XML是否合法!
     * 
     * @param jdom
     *            XML文档
     * @throws ShowDisplayXMLFormException
     */
    public void validate(Document jdom) throws ShowDisplayXMLFormException {
    }

    /**
     * 验证W3C的Document格式是否合法!
     * 
     * @param w3cDoc
     * @throws ShowDisplayXMLFormException
     */
    public void validate(org.w3c.dom.Document w3cDoc)
            throws ShowDisplayXMLFormException {
        try {
            // This instance serves only to reach this class for getResourceAsStream; its empty
            // list and document are discarded.
            ShowDisplayXMLForm obj = new ShowDisplayXMLForm();
            // The schema showdisplaySchema.xsd is read as a resource from this class's package.
            // 引入XML Schema进行页面的合法验证!
            String schemaFile = "showdisplaySchema.xsd";
            // The W3C XML Schema language URI selects the XSD schema factory.
            String strLang = "http://www.w3.org/2001/XMLSchema";
            // 验证XML文档数据
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            InputStream isSchema = obj.getClass().getResourceAsStream(schemaFile);
            // A missing resource yields null; turning it into FileNotFoundException sends it
            // through the same catch and message as other failures.
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                // The schema is compiled anew on every call, and the finally block closes the
                // resource stream whether compiling succeeds or throws.
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
            // validate throws when the document breaks the schema and returns silently when it
            // passes; the catch below rewraps any failure.
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            validator.validate(source);
        } catch (Exception e) {
            throw new ShowDisplayXMLFormException("验证失败:传入的XML文档,必须通过schema文件showdisplay.xsd的有效验证!\n"
                    + e.getMessage());
        }
    }

    /**
     * 验证ArrayList格式是否合法!
     * 
     * @param tempAl
     * @throws ShowDisplayXMLFormException
     */
    public void validate(ArrayList tempAl) throws ShowDisplayXMLFormException {
        try {
            // Only the cast is checked: for a list holding a String, the ClassCastException is
            // caught and reported with the fixed message, while null elements and the forms' field
            // values pass unchecked.
            for (int i = 0; i < tempAl.size(); i++) {
                ShowDisplayForm form = (ShowDisplayForm) tempAl.get(i);
                // 如果合法,则不丢异常!
            }
        } catch (Exception e) {
            throw new ShowDisplayXMLFormException("验证失败:传入的列表数据,只能包含ShowDisplayForm!");
        }
    }

    /**
     * W3C的XML文档转换为JDOM类型!
     * 
     * @param w3cDocument
     * @return JDOM
     * @throws ShowDisplayXMLFormException
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
            throws ShowDisplayXMLFormException {
        // Builds a new JDOM tree rather than copying the W3C one node for node; the root is always
        // named SHOWDISPLAY, whatever the source root is called, and only the seventeen known
        // child names are kept.
        Document tempDoc = new Document();
        Element root = new Element("SHOWDISPLAY");
        // 开始转换!
        NodeList itemList = w3cDocument
                .getElementsByTagName(ITEM);
        // getElementsByTagName matches ITEM elements at any depth in document order, not only
        // direct children of the root, so a nested ITEM also becomes a top-level row.
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            // Child nodes include whitespace text and comments, whose names such as #text never
            // equal a tested name, so they drop out along with unknown elements; an ITEM with
            // children COLID, FOO and PK becomes an ITEM with COLID and PK in that order.
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                // 提取MYQRYID
                if (node.getNodeName().equals("MYQRYID")) {
                    Element myqryid = new Element("MYQRYID");
                    // getTextContent joins the text of all descendants, so markup nested inside a
                    // known child is flattened into one string.
                    myqryid.setText(node.getTextContent());
                    item.addContent(myqryid);
                }
                // 提取COLID
                if (node.getNodeName().equals("COLID")) {
                    Element colid = new Element("COLID");
                    colid.setText(node.getTextContent());
                    item.addContent(colid);
                }
                // 提取DISMK
                if (node.getNodeName().equals("DISMK")) {
                    Element dismk = new Element("DISMK");
                    dismk.setText(node.getTextContent());
                    item.addContent(dismk);
                }
                // 提取DISSEQ
                if (node.getNodeName().equals("DISSEQ")) {
                    Element disseq = new Element("DISSEQ");
                    disseq.setText(node.getTextContent());
                    item.addContent(disseq);
                }
                // 提取QRYTP
                if (node.getNodeName().equals("QRYTP")) {
                    Element qrytp = new Element("QRYTP");
                    qrytp.setText(node.getTextContent());
                    item.addContent(qrytp);
                }
                // 提取GID
                if (node.getNodeName().equals("GID")) {
                    Element gid = new Element("GID");
                    gid.setText(node.getTextContent());
                    item.addContent(gid);
                }
                // 提取colnm
                if (node.getNodeName().equals("COLNM")) {
                    Element colnm = new Element("COLNM");
                    colnm.setText(node.getTextContent());
                    item.addContent(colnm);
                }
                // 提取COLLB
                if (node.getNodeName().equals("COLLB")) {
                    Element collb = new Element("COLLB");
                    collb.setText(node.getTextContent());
                    item.addContent(collb);
                }
                // 提取coldt
                if (node.getNodeName().equals("COLDT")) {
                    Element coldt = new Element("COLDT");
                    coldt.setText(node.getTextContent());
                    item.addContent(coldt);
                }
                // 提取displaymk
                if (node.getNodeName().equals("DISPLAYMK")) {
                    Element displaymk = new Element("DISPLAYMK");
                    displaymk.setText(node.getTextContent());
                    item.addContent(displaymk);
                }
                // 提取qrymk
                if (node.getNodeName().equals("QRYMK")) {
                    Element qrymk = new Element("QRYMK");
                    qrymk.setText(node.getTextContent());
                    item.addContent(qrymk);
                }
                // 提取sortmk
                if (node.getNodeName().equals("SORTMK")) {
                    Element sortmk = new Element("SORTMK");
                    sortmk.setText(node.getTextContent());
                    item.addContent(sortmk);
                }
                // 提取comm
                if (node.getNodeName().equals("COMM")) {
                    Element comm = new Element("COMM");
                    comm.setText(node.getTextContent());
                    item.addContent(comm);
                }
                // 提取category_id
                if (node.getNodeName().equals("CATEGORY_ID")) {
                    Element category_id = new Element("CATEGORY_ID");
                    category_id.setText(node.getTextContent());
                    item.addContent(category_id);
                }
                // 提取orderseq
                if (node.getNodeName().equals("ORDERSEQ")) {
                    Element orderseq = new Element("ORDERSEQ");
                    orderseq.setText(node.getTextContent());
                    item.addContent(orderseq);
                }
                // 提取pk
                if (node.getNodeName().equals("PK")) {
                    Element pk = new Element("PK");
                    pk.setText(node.getTextContent());
                    item.addContent(pk);
                }
                // 提取lov_dtp
                if (node.getNodeName().equals("LOV_DTP")) {
                    Element lov_dtp = new Element("LOV_DTP");
                    lov_dtp.setText(node.getTextContent());
                    item.addContent(lov_dtp);
                }
            }
            root.addContent(item);
        }
        // A W3C document without ITEM elements gives an empty SHOWDISPLAY root.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 将Java类型的JDOM文档类型转换为W3C形式!
     * 
     * @param tempDoc
     * @return W3C的Document文档
     * @throws ShowDisplayXMLFormException
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
            throws ShowDisplayXMLFormException {
        org.w3c.dom.Document w3cDoc = null; // W3C文档
        org.w3c.dom.Element root = null; // Document的Root
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null; // 解析对象.W3C
        DocumentBuilder builder = null;
        try {
            // A new factory and builder are made on each call, and newDocument gives an empty tree
            // to fill.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("SHOWDISPLAY");
            // 开始转换jdom文档数据
            Element jdomRoot = tempDoc.getRootElement();
            List items = jdomRoot.getChildren(ITEM);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Element item = (Element) iterator.next();
                // Every ITEM gets all seventeen children in fixed order, whatever order or subset
                // the JDOM row had; a child missing from the JDOM row makes getChildText return
                // null, which is then handed to createTextNode.
                w3cItem = w3cDoc.createElement(ITEM);
                // 为MYQRYID打包
                org.w3c.dom.Element myqryid = w3cDoc
                        .createElement("MYQRYID");
                myqryid.appendChild(w3cDoc.createTextNode(item
                        .getChildText("MYQRYID")));
                w3cItem.appendChild(myqryid);
                // 为COLID打包
                org.w3c.dom.Element colid = w3cDoc
                        .createElement("COLID");
                colid.appendChild(w3cDoc.createTextNode(item
                        .getChildText("COLID")));
                w3cItem.appendChild(colid);
                // 为DISMK打包
                org.w3c.dom.Element dismk = w3cDoc
                        .createElement("DISMK");
                dismk.appendChild(w3cDoc.createTextNode(item
                        .getChildText("DISMK")));
                w3cItem.appendChild(dismk);
                // 为DISSEQ打包
                org.w3c.dom.Element disseq = w3cDoc
                        .createElement("DISSEQ");
                disseq.appendChild(w3cDoc.createTextNode(item
                        .getChildText("DISSEQ")));
                w3cItem.appendChild(disseq);
                // 为QRYTP打包
                org.w3c.dom.Element qrytp = w3cDoc.createElement("QRYTP");
                qrytp.appendChild(w3cDoc.createTextNode(item
                        .getChildText("QRYTP")));
                w3cItem.appendChild(qrytp);
                // 为GID打包
                org.w3c.dom.Element gid = w3cDoc.createElement("GID");
                gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
                w3cItem.appendChild(gid);
                // 为colnm打包
                org.w3c.dom.Element colnm = w3cDoc.createElement("COLNM");
                colnm.appendChild(w3cDoc.createTextNode(item
                        .getChildText("COLNM")));
                w3cItem.appendChild(colnm);
                // 为collb打包
                org.w3c.dom.Element collb = w3cDoc.createElement("COLLB");
                collb.appendChild(w3cDoc.createTextNode(item
                        .getChildText("COLLB")));
                w3cItem.appendChild(collb);
                // 为coldt打包
                org.w3c.dom.Element coldt = w3cDoc.createElement("COLDT");
                coldt.appendChild(w3cDoc.createTextNode(item
                        .getChildText("COLDT")));
                w3cItem.appendChild(coldt);
                // 为displaymk打包
                org.w3c.dom.Element displaymk = w3cDoc
                        .createElement("DISPLAYMK");
                displaymk.appendChild(w3cDoc.createTextNode(item
                        .getChildText("DISPLAYMK")));
                w3cItem.appendChild(displaymk);
                // 为qrymk打包
                org.w3c.dom.Element qrymk = w3cDoc.createElement("QRYMK");
                qrymk.appendChild(w3cDoc.createTextNode(item
                        .getChildText("QRYMK")));
                w3cItem.appendChild(qrymk);
                // 为sortmk打包
                org.w3c.dom.Element sortmk = w3cDoc.createElement("SORTMK");
                sortmk.appendChild(w3cDoc.createTextNode(item
                        .getChildText("SORTMK")));
                w3cItem.appendChild(sortmk);
                // 为comm打包
                org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
                comm.appendChild(w3cDoc.createTextNode(item
                        .getChildText("COMM")));
                w3cItem.appendChild(comm);
                // 为category_id打包
                org.w3c.dom.Element category_id = w3cDoc
                        .createElement("CATEGORY_ID");
                category_id.appendChild(w3cDoc.createTextNode(item
                        .getChildText("CATEGORY_ID")));
                w3cItem.appendChild(category_id);
                // 为orderseq打包
                org.w3c.dom.Element orderseq = w3cDoc
                        .createElement("ORDERSEQ");
                orderseq.appendChild(w3cDoc.createTextNode(item
                        .getChildText("ORDERSEQ")));
                w3cItem.appendChild(orderseq);
                // 为pk打包
                org.w3c.dom.Element pk = w3cDoc.createElement("PK");
                pk.appendChild(w3cDoc.createTextNode(item.getChildText("PK")));
                w3cItem.appendChild(pk);
                // 为lov_dtp打包
                org.w3c.dom.Element lov_dtp = w3cDoc
                        .createElement("LOV_DTP");
                lov_dtp.appendChild(w3cDoc.createTextNode(item
                        .getChildText("LOV_DTP")));
                w3cItem.appendChild(lov_dtp);
                root.appendChild(w3cItem);
            }// 为文档添加根元素
            // The root is appended last, after all rows are built under it.
            w3cDoc.appendChild(root);
            return w3cDoc;
        } catch (Exception e) {
            // Only the cause's message is passed on in the new exception.
            throw new ShowDisplayXMLFormException(e.getMessage());
        }
    }

    /**
     * 返回本对象的JDOM文档!
     * 
     * @return jdom类型!
     */
    public Document toJDOM() {
        // Returns the live document, not a copy; edits made through it are seen by every getter
        // and by toXML and toString, but al is refreshed only by the next setter or toArrayList
        // call.
        return doc;
    }

}
