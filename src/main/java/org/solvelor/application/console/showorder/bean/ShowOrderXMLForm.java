/*
 * Holds one SHOWORDER XML document made of ITEM records and converts it between a JDOM tree, a W3C
 * DOM tree, a list of ShowOrderForm beans and indented text. Every constructor ends with the JDOM
 * tree in doc, which is the one source that all reads and writes go through. W3C input is checked
 * against the packaged XSD and then copied field by field into a fresh JDOM tree. A bean list is
 * type-checked and turned into XML by altoXML. The indexed getters read straight from doc, while
 * each setter edits doc and then rebuilds al from it, so al mirrors doc only after toArrayList or
 * a setter has run.
 */
package org.solvelor.application.console.showorder.bean;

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
 * Instances are not synchronized: a setter writes doc and then replaces al in two separate steps,
 * so one instance should not be shared between threads while it is being changed.
 */
public class ShowOrderXMLForm {

    /**
     * Bean view of doc. It stays null after the JDOM, W3C and stream constructors until
     * toArrayList or a setter rebuilds it. The bean-list constructor instead keeps a reference to
     * the caller's list.
     */
    private ArrayList al = null; // SHOWORDER列表
    /**
     * Root element is SHOWORDER with ITEM children. getSize, the getters, the setters and every
     * converter go through getRootElement(), so doc must always have a root.
     */
    private org.jdom.Document doc = null; // SHOWORDER文档
    /**
     * Tag of one record. getSize, the getters, the setters and the converters all select records
     * by this exact name, so changing it changes what counts as a record everywhere.
     */
    private static final String ITEM = "ITEM"; // XML文档中,"数据结构"的标签常量,固定为ITEM!

    public ShowOrderXMLForm() {
        al = new ArrayList();
        // The document starts with an empty SHOWORDER root, so getSize reports zero.
        doc = new org.jdom.Document(new Element("SHOWORDER"));
    }

    /**
     * The caller's JDOM document is kept by reference, not copied, so later changes the caller
     * makes to it show through this object, and al stays null until toArrayList runs.
     */
    public ShowOrderXMLForm(org.jdom.Document jdom)
            throws ShowOrderXMLFormException {
        validate(jdom);
        doc = jdom;
    }

    /**
     * Order matters here: validate runs before anything is assigned, so a list that fails the
     * element check leaves no half-built object. The caller's list object itself becomes al, while
     * doc is a new tree built from it.
     */
    public ShowOrderXMLForm(ArrayList al) throws ShowOrderXMLFormException {
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }

    /**
     * The DOM tree must pass the schema before it is copied. Conversion keeps only the known field
     * elements of each ITEM, so any other markup in the input does not reach doc.
     */
    public ShowOrderXMLForm(org.w3c.dom.Document w3cDoc) throws ShowOrderXMLFormException {
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * Parses the stream into DOM, then goes through the same schema check and JDOM copy as the W3C
     * constructor. Every failure is wrapped in one exception whose message starts with the
     * invalid-document notice; this includes parse errors, unsupported parser features and a
     * ShowOrderXMLFormException from validate, which is then wrapped a second time.
     */
    public ShowOrderXMLForm(InputStream isXML) throws ShowOrderXMLFormException {
        try {
            DocumentBuilderFactory domfac;
            DocumentBuilder dombuilder;
            org.w3c.dom.Document w3cDoc = null;
            domfac = DocumentBuilderFactory.newInstance();
            // Namespace awareness affects how names are matched later: w3cDocToJDomDoc compares
            // the plain node name, so a prefixed element such as p:PK would not match PK and would
            // be dropped.
            domfac.setNamespaceAware(true);
            // 禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // setFeature throws ParserConfigurationException when the parser in use does not know
            // one of these feature names, and the catch below turns that into the same validation
            // failure as a bad document.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            dombuilder = domfac.newDocumentBuilder();
            // The stream is read to the end here but never closed by this constructor; closing it
            // is left to the caller.
            w3cDoc = dombuilder.parse(isXML);
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) {
            throw new ShowOrderXMLFormException("验证失败:请传入合法的XML文档!\n"
                    + e.getMessage());
        }
    }

    /**
     * Rebuilds the list from doc on every call and also stores it in al. Each call returns a new
     * list of new beans, so editing the returned beans does not change doc; the setters must be
     * used for that.
     */
    public ArrayList toArrayList() {
        this.al = XMLToAl(doc);
        return this.al;
    }

    /**
     * Returns a new DOM tree that always contains all nineteen fields per ITEM, in the fixed order
     * of jDomDocToW3cDoc. If conversion fails, the error is only printed and the method returns
     * null, so callers have to check for null.
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w3cDoc;
    }

    @Override
    public String toString() {
        String content = "";
        try {
            // Indent of five spaces with newlines on, so each element starts on its own indented
            // line.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            // The encoding set here is the one written into the XML declaration. The result is
            // still a Java String, so whoever writes it out must use the same charset for the
            // declaration to stay true.
            outputter.setEncoding("GBK");
            content = outputter.outputString(this.doc); // 最终输出为包含XML头标记的完整的XML文档
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * description: 获取xml中ITEM标签的个数.
     */
    public int getSize() {
        // Counts only direct ITEM children of the root. For example, a root holding three ITEM
        // elements and one other element gives 3, and the no-argument constructor's empty root
        // gives 0.
        return this.doc.getRootElement().getChildren(ITEM).size();
    }
    
    /**
     * description: 获取xml中myqryid的值.
     */
    public String getMyqryid(int index) {
        // Out-of-range indexes, including negative ones and any index on an empty document, return
        // an empty string rather than throwing. The bounds test below is what keeps the later
        // get(index) from failing.
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            // JDOM getChildText returns null when the ITEM has no MYQRYID child, so callers can
            // get an empty string for a bad index, null for a missing field, or the text itself.
            field = item.getChildText("MYQRYID");
        }
        return field;
    }

    /**
     * description: 设置xml中myqryid的值.
     */
    public void setMyqryid(int index, String value) {
        // An index outside 0 to getSize()-1 is ignored without any signal, so the caller cannot
        // tell a skipped write from a done one.
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            // The ITEM must already hold a MYQRYID child: getChild returns null otherwise, and
            // setText then throws NullPointerException. Items built by the converters in this
            // class carry every field only when the source had it, so this holds for documents
            // from altoXML but not always for parsed ones.
            item.getChild("MYQRYID").setText(value);
            // Rebuilding the whole list costs one bean per ITEM for every single-field write. For
            // example, updating 19 fields on each of 50 items builds 950 lists. Lists handed out
            // earlier by toArrayList are separate objects and keep the old values.
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中colid的值.
     */
    public String getColid(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            // Like the other getters, this reads the field fresh from doc on each call, so it
            // always reflects the latest setter call, even when al is null.
            field = item.getChildText("COLID");
        }
        return field;
    }

    /**
     * description: 设置xml中colid的值.
     */
    public void setColid(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("COLID").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中ordermk的值.
     */
    public String getOrdermk(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            // ORDERMK, like every field, comes back as raw text; no conversion to a number or flag
            // happens in this class.
            field = item.getChildText("ORDERMK");
        }
        return field;
    }

    /**
     * description: 设置xml中ordermk的值.
     */
    public void setOrdermk(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("ORDERMK").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }
    
    /**
     * description: 获取xml中ordermode的值.
     */
    public String getOrdermode(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("ORDERMODE");
        }
        return field;
    }

    /**
     * description: 设置xml中ordermode的值.
     */
    public void setOrdermode(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            // Writes only the ORDERMODE element. ORDERMODENAME, which sits in the same ITEM, is
            // not updated with it, so keeping the two consistent is up to the caller.
            item.getChild("ORDERMODE").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }
    
    /**
     * description: 获取xml中orderseq的值.
     */
    public String getOrderseq(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("ORDERSEQ");
        }
        return field;
    }

    /**
     * description: 设置xml中orderseq的值.
     */
    public void setOrderseq(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("ORDERSEQ").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }
    
    /**
     * description: 获取xml中ordermodeName的值.
     */
    public String getOrdermodeName(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("ORDERMODENAME");
        }
        return field;
    }

    /**
     * description: 设置xml中ordermodeName的值.
     */
    public void setOrdermodeName(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("ORDERMODENAME").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中querytype的值.
     */
    public String getQueryType(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            // The element name differs from the method name: querytype is stored under QRYTP. The
            // same pattern applies to GID, COLNM, COLLB, COLDT, DISPLAYMK, QRYMK, SORTMK,
            // CATEGORY_ID, LOV_DTP and COLUMN_SEQ below.
            field = item.getChildText("QRYTP");
        }
        return field;
    }

    /**
     * description: 设置xml中querytype的值.
     */
    public void setQueryType(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("QRYTP").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中gridId的值.
     */
    public String getGridId(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("GID");
        }
        return field;
    }

    /**
     * description: 设置xml中gridId的值.
     */
    public void setGridId(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("GID").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中columnName的值.
     */
    public String getColumnName(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("COLNM");
        }
        return field;
    }

    /**
     * description: 设置xml中columnName的值.
     */
    public void setColumnName(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("COLNM").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中columnLabel的值.
     */
    public String getColumnLabel(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("COLLB");
        }
        return field;
    }

    /**
     * description: 设置xml中columnLabel的值.
     */
    public void setColumnLabel(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("COLLB").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中columnDataType的值.
     */
    public String getColumnDataType(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("COLDT");
        }
        return field;
    }

    /**
     * description: 设置xml中columnDataType的值.
     */
    public void setColumnDataType(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("COLDT").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中displayMark的值.
     */
    public String getDisplayMark(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("DISPLAYMK");
        }
        return field;
    }

    /**
     * description: 设置xml中displayMark的值.
     */
    public void setDisplayMark(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("DISPLAYMK").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中queryMark的值.
     */
    public String getQueryMark(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("QRYMK");
        }
        return field;
    }

    /**
     * description: 设置xml中queryMark的值.
     */
    public void setQueryMark(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("QRYMK").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中sortMark的值.
     */
    public String getSortMark(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("SORTMK");
        }
        return field;
    }

    /**
     * description: 设置xml中sortMark的值.
     */
    public void setSortMark(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("SORTMK").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中comm的值.
     */
    public String getComm(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("COMM");
        }
        return field;
    }

    /**
     * description: 设置xml中comm的值.
     */
    public void setComm(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("COMM").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中categoryId的值.
     */
    public String getCategoryId(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("CATEGORY_ID");
        }
        return field;
    }

    /**
     * description: 设置xml中categoryId的值.
     */
    public void setCategoryId(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("CATEGORY_ID").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中pk的值.
     */
    public String getPk(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("PK");
        }
        return field;
    }

    /**
     * description: 设置xml中pk的值.
     */
    public void setPk(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("PK").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中lovDataType的值.
     */
    public String getLovDataType(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            field = item.getChildText("LOV_DTP");
        }
        return field;
    }

    /**
     * description: 设置xml中lovDataType的值.
     */
    public void setLovDataType(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("LOV_DTP").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }

    /**
     * description: 获取xml中orderSequence的值.
     */
    public String getOrderSequence(int index) {
        String field = "";
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            // orderSequence is stored under COLUMN_SEQ and is a separate field from ORDERSEQ,
            // which getOrderseq reads.
            field = item.getChildText("COLUMN_SEQ");
        }
        return field;
    }

    /**
     * description: 设置xml中orderSequence的值.
     */
    public void setOrderSequence(int index, String value) {
        if (index >= 0 && index < this.getSize()) {
            Element item = (Element) this.doc.getRootElement().getChildren(ITEM)
                    .get(index);
            item.getChild("COLUMN_SEQ").setText(value);
            al = XMLToAl(this.doc);// 同步更新内部的原生数据
        }
    }
    
    /**
     * description: XML转化为ArrayList.
     */
    private ArrayList XMLToAl(org.jdom.Document tempDoc) {
    	// Produces one ShowOrderForm per direct ITEM child, in document order. An ITEM missing a
    	// field gives null for that bean property, because getChildText returns null for an absent
    	// child.
    	ArrayList tempAl = new ArrayList();
        // Only direct ITEM children of the root are read here, while w3cDocToJDomDoc collects ITEM
        // elements at any depth; both cases meet only because that method puts every copied ITEM
        // straight under the new root.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Element item = (Element) iterator.next();
            ShowOrderForm form = new ShowOrderForm();
            form.setMyqryid(item.getChildText("MYQRYID"));
            form.setColid(item.getChildText("COLID"));
            form.setOrdermk(item.getChildText("ORDERMK"));
            form.setOrdermode(item.getChildText("ORDERMODE"));
            form.setOrderseq(item.getChildText("ORDERSEQ"));
            form.setOrdermodeName(item.getChildText("ORDERMODENAME"));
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
            form.setPk(item.getChildText("PK"));
            form.setLovDataType(item.getChildText("LOV_DTP")); 
            form.setOrderSequence(item.getChildText("COLUMN_SEQ")); 
            // The list is local until returned, so callers decide whether it replaces al;
            // toArrayList and every setter assign it.
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * description: ArrayList转化为XML.
     */
    private Document altoXML(ArrayList tempAl) {
    	// Builds a brand-new tree instead of reusing doc, so the result shares no nodes with any
    	// earlier document.
    	Document tempDoc = new org.jdom.Document();
        Element root = new Element("SHOWORDER");
        // Every element must be a ShowOrderForm; validate(ArrayList) is run before this method in
        // the list constructor, which is the only caller shown.
        for (int i = 0; i < tempAl.size(); i++) {
            // Each ITEM always gets all nineteen children in one fixed order, so a tree built here
            // satisfies the child lookups that the setters rely on.
            Element item = new Element(ITEM);
            ShowOrderForm form = (ShowOrderForm) tempAl.get(i);
            Element myqryid = new Element("MYQRYID");
            myqryid.setText(form.getMyqryid());
            item.addContent(myqryid);
            
            Element colid = new Element("COLID");
            colid.setText(form.getColid());
            item.addContent(colid);
            
            Element ordermk = new Element("ORDERMK");
            ordermk.setText(form.getOrdermk());
            item.addContent(ordermk);
            
            Element ordermode = new Element("ORDERMODE");
            ordermode.setText(form.getOrdermode());
            item.addContent(ordermode);
            
            Element orderseq = new Element("ORDERSEQ");
            orderseq.setText(form.getOrderseq());
            item.addContent(orderseq);
            
            Element ordermodename = new Element("ORDERMODENAME");
            ordermodename.setText(form.getOrdermodeName());
            item.addContent(ordermodename);
            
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
            
            Element pk = new Element("PK");
            pk.setText(form.getPk());
            item.addContent(pk);
            
            Element lovdatatype = new Element("LOV_DTP");
            lovdatatype.setText(form.getLovDataType());
            item.addContent(lovdatatype);  

            Element ordersequence = new Element("COLUMN_SEQ");
            ordersequence.setText(form.getOrderSequence());
            item.addContent(ordersequence);  
            // The item is attached only after all of its fields are filled, so a cast failure on a
            // later bean does not leave a partial ITEM under the root.
            root.addContent(item);
        }
        // The root is set last, after every item is in place.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * description: 校验传入的XML文档.
     */
    public void validate(org.jdom.Document jdom) throws ShowOrderXMLFormException {
    }
    
    /**
     * description: 校验传入的XML文档.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws ShowOrderXMLFormException {
        // The schema is read and compiled again on every call. The DOM tree is validated as it
        // stands, so whitespace and element order in the caller's document are checked exactly as
        // given.
        try {
            // The schema is read as a resource from this class's package.
            String schemaFile = "showorderSchema.xsd";
            // This is the standard W3C XML Schema language URI, so SchemaFactory builds an XSD
            // validator.
            String strLang = "http://www.w3.org/2001/XMLSchema";
            // 创建SchemaFactory
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // 通过xsd文件创建Schema
            InputStream isSchema = new ShowOrderXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                // getResourceAsStream returns null when the resource is not on the classpath.
                // Turning that into FileNotFoundException sends a missing schema through the same
                // wrapped failure as an invalid document.
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // The schema is fully compiled by newSchema, so the stream can be closed right
                // away. The finally block closes it even when compilation fails.
                isSchema.close();
            }
            // 创建Validator验证器
            Validator validator = schema.newValidator();
            // 读取xml
            DOMSource source = new DOMSource(w3cDoc);
            // 验证xml文档
            validator.validate(source);
        } catch (Exception e) {
            // Every failure, including a missing schema or a schema compile error, is reported as
            // a validation failure with the underlying message appended. Callers cannot tell a bad
            // schema from a bad document except by that message text.
            throw new ShowOrderXMLFormException(
                    "验证失败:传入的XML文档,必须通过schema文件showorder.xsd的有效验证!\n"
                            + e.getMessage());
        }
    }

    /** 
     * description: 校验传入的ArrayList.
     */
    public void validate(ArrayList tempAl) throws ShowOrderXMLFormException {
        // The check is only the cast: a null list throws NullPointerException, and an element of
        // another type throws ClassCastException; both end in the same exception below. An empty
        // list passes, and so do null elements, because a cast of null succeeds.
        try {
            for (int i = 0; i < tempAl.size(); i++) {
                // The variable is never read; the cast itself is the test.
                ShowOrderForm form = (ShowOrderForm) tempAl.get(i);
            }
        } catch (Exception e) {
            throw new ShowOrderXMLFormException(
                    "验证失败:传入的列表数据,只能包含ShowOrderForm!");
        }
    }
    
    /**
     * description: DOM转JDOM.
     * return JDOM结构的Document对象.
     */
    private org.jdom.Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ShowOrderXMLFormException{
    	// A fresh JDOM tree is built; nothing from the DOM tree is shared, so later changes to
    	// w3cDocument do not reach doc.
    	org.jdom.Document tempDoc = new org.jdom.Document();
    	org.jdom.Element root = new org.jdom.Element("SHOWORDER"); // XML文档中,"数据结构的总标签"常量,固定为SHOWORDER!
    	org.jdom.Element item = null; // XML文档中,"数据结构"的标签常量,固定为ITEM!
    	// getElementsByTagName searches the whole document in document order, so ITEM elements at
    	// any depth are collected and each one becomes a direct child of the new root. Nesting in
    	// the input is flattened.
    	NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
    	for(int i=0;i<itemList.getLength();i++){
    		item = new org.jdom.Element(ITEM);
    		// Child nodes include whitespace text, comments and other non-element nodes; their
    		// node names, such as #text, match none of the tests below, so they are dropped.
    		NodeList nodelist = itemList.item(i).getChildNodes();
    		for(int j=0;j<nodelist.getLength();j++){
    			// Each matching child is copied in the order it appears in the source, and
    			// duplicates are all kept. For example, an ITEM with PK, then COLID, then PK again
    			// gives three children in that order. getTextContent joins the text of all
    			// descendants, so any markup inside a field is flattened to its text.
    			Node node = nodelist.item(j);
    			// Only the nineteen field names tested here are kept; any other element is
    			// silently left out of doc.
    			if(node.getNodeName().equals("MYQRYID")){
    				org.jdom.Element myqryid = new org.jdom.Element("MYQRYID");
    				myqryid.setText(node.getTextContent());
    				item.addContent(myqryid);
    			}
    			if(node.getNodeName().equals("COLID")){
    				org.jdom.Element colid = new org.jdom.Element("COLID");
    				colid.setText(node.getTextContent());
    				item.addContent(colid);
    			}
    			if(node.getNodeName().equals("ORDERMK")){
    				org.jdom.Element ordermk = new org.jdom.Element("ORDERMK");
    				ordermk.setText(node.getTextContent());
    				item.addContent(ordermk);
    			}
    			if(node.getNodeName().equals("ORDERMODE")){
    				org.jdom.Element ordermode = new org.jdom.Element("ORDERMODE");
    				ordermode.setText(node.getTextContent());
    				item.addContent(ordermode);
    			}
    			if(node.getNodeName().equals("ORDERSEQ")){
    				org.jdom.Element orderseq = new org.jdom.Element("ORDERSEQ");
    				orderseq.setText(node.getTextContent());
    				item.addContent(orderseq);
    			}
    			if(node.getNodeName().equals("ORDERMODENAME")){
    				org.jdom.Element ordermodename = new org.jdom.Element("ORDERMODENAME");
    				ordermodename.setText(node.getTextContent());
    				item.addContent(ordermodename);
    			}
    			if(node.getNodeName().equals("QRYTP")){
    				org.jdom.Element qrytp = new org.jdom.Element("QRYTP");
    				qrytp.setText(node.getTextContent());
    				item.addContent(qrytp);
    			}
    			if(node.getNodeName().equals("GID")){
    				org.jdom.Element gid = new org.jdom.Element("GID");
    				gid.setText(node.getTextContent());
    				item.addContent(gid);
    			}
    			if(node.getNodeName().equals("COLNM")){
    				org.jdom.Element colnm = new org.jdom.Element("COLNM");
    				colnm.setText(node.getTextContent());
    				item.addContent(colnm);
    			}
    			if(node.getNodeName().equals("COLLB")){
    				org.jdom.Element collb = new org.jdom.Element("COLLB");
    				collb.setText(node.getTextContent());
    				item.addContent(collb);
    			}
    			if(node.getNodeName().equals("COLDT")){
    				org.jdom.Element coldt = new org.jdom.Element("COLDT");
    				coldt.setText(node.getTextContent());
    				item.addContent(coldt);
    			}
    			if(node.getNodeName().equals("DISPLAYMK")){
    				org.jdom.Element displaymk = new org.jdom.Element("DISPLAYMK");
    				displaymk.setText(node.getTextContent());
    				item.addContent(displaymk);
    			}
    			if(node.getNodeName().equals("QRYMK")){
    				org.jdom.Element qrymk = new org.jdom.Element("QRYMK");
    				qrymk.setText(node.getTextContent());
    				item.addContent(qrymk);
    			}
    			if(node.getNodeName().equals("SORTMK")){
    				org.jdom.Element sortmk = new org.jdom.Element("SORTMK");
    				sortmk.setText(node.getTextContent());
    				item.addContent(sortmk);
    			}
    			if(node.getNodeName().equals("COMM")){
    				org.jdom.Element comm = new org.jdom.Element("COMM");
    				comm.setText(node.getTextContent());
    				item.addContent(comm);
    			}
    			if(node.getNodeName().equals("CATEGORY_ID")){
    				org.jdom.Element category_id = new org.jdom.Element("CATEGORY_ID");
    				category_id.setText(node.getTextContent());
    				item.addContent(category_id);
    			}
    			if(node.getNodeName().equals("PK")){
    				org.jdom.Element pk = new org.jdom.Element("PK");
    				pk.setText(node.getTextContent());
    				item.addContent(pk);
    			}
    			if(node.getNodeName().equals("LOV_DTP")){
    				org.jdom.Element lov_dtp = new org.jdom.Element("LOV_DTP");
    				lov_dtp.setText(node.getTextContent());
    				item.addContent(lov_dtp);
    			}
    			if(node.getNodeName().equals("COLUMN_SEQ")){
    				org.jdom.Element column_seq = new org.jdom.Element("COLUMN_SEQ");
    				column_seq.setText(node.getTextContent());
    				item.addContent(column_seq);
    			}
    		}
    		// An ITEM with no known fields is still added as an empty ITEM, so getSize counts it,
    		// but every setter on it will meet a missing child.
    		root.addContent(item);
    	}
    	// With no ITEM elements found, the result is an empty SHOWORDER root, the same shape the
    	// no-argument constructor makes.
    	tempDoc.setRootElement(root);
    	return tempDoc;
    }
    
    /**
     * description: JDOM转DOM.
     * return DOM结构的Document对象.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(org.jdom.Document tempDoc) throws ShowOrderXMLFormException{
    	org.w3c.dom.Document w3cDoc = null;
    	org.w3c.dom.Element root = null;
    	org.w3c.dom.Element item = null;
    	DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
        	// 创建w3c的Document
            factory = DocumentBuilderFactory.newInstance();
            // A plain default builder is enough here because it only creates a new empty document;
            // nothing is parsed.
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            // 创建根标签
            root = w3cDoc.createElement("SHOWORDER");
            // Only direct ITEM children of the JDOM root are exported, in order; any other content
            // in doc is not carried over.
            List items = tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                org.jdom.Element jdomItem = (org.jdom.Element) iterator.next();
                item = w3cDoc.createElement(ITEM);
                // Every ITEM gets all nineteen fields in the fixed order used by altoXML, even
                // when the JDOM item lacked some of them; the text for a missing child is taken
                // from getChildText, which returns null for it.
                org.w3c.dom.Element myqryid = w3cDoc.createElement("MYQRYID");
                myqryid.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("MYQRYID")));
                item.appendChild(myqryid);
                org.w3c.dom.Element colid = w3cDoc.createElement("COLID");
                colid.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("COLID")));
                item.appendChild(colid);
                org.w3c.dom.Element ordermk = w3cDoc.createElement("ORDERMK");
                ordermk.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("ORDERMK")));
                item.appendChild(ordermk);
                org.w3c.dom.Element ordermode = w3cDoc.createElement("ORDERMODE");
                ordermode.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("ORDERMODE")));
                item.appendChild(ordermode);
                org.w3c.dom.Element orderseq = w3cDoc.createElement("ORDERSEQ");
                orderseq.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("ORDERSEQ")));
                item.appendChild(orderseq);
                org.w3c.dom.Element ordermodename = w3cDoc.createElement("ORDERMODENAME");
                ordermodename.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("ORDERMODENAME")));
                item.appendChild(ordermodename);
                org.w3c.dom.Element qrytp = w3cDoc.createElement("QRYTP");
                qrytp.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("QRYTP")));
                item.appendChild(qrytp);
                org.w3c.dom.Element gid = w3cDoc.createElement("GID");
                gid.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("GID")));
                item.appendChild(gid);
                org.w3c.dom.Element colnm = w3cDoc.createElement("COLNM");
                colnm.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("COLNM")));
                item.appendChild(colnm);
                org.w3c.dom.Element collb = w3cDoc.createElement("COLLB");
                collb.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("COLLB")));
                item.appendChild(collb);
                org.w3c.dom.Element coldt = w3cDoc.createElement("COLDT");
                coldt.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("COLDT")));
                item.appendChild(coldt);
                org.w3c.dom.Element displaymk = w3cDoc.createElement("DISPLAYMK");
                displaymk.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("DISPLAYMK")));
                item.appendChild(displaymk);
                org.w3c.dom.Element qrymk = w3cDoc.createElement("QRYMK");
                qrymk.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("QRYMK")));
                item.appendChild(qrymk);
                org.w3c.dom.Element sortmk = w3cDoc.createElement("SORTMK");
                sortmk.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("SORTMK")));
                item.appendChild(sortmk);
                org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
                comm.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("COMM")));
                item.appendChild(comm);
                org.w3c.dom.Element category_id = w3cDoc.createElement("CATEGORY_ID");
                category_id.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("CATEGORY_ID")));
                item.appendChild(category_id);
                org.w3c.dom.Element pk = w3cDoc.createElement("PK");
                pk.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("PK")));
                item.appendChild(pk);
                org.w3c.dom.Element lov_dtp = w3cDoc.createElement("LOV_DTP");
                lov_dtp.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("LOV_DTP")));
                item.appendChild(lov_dtp);
                org.w3c.dom.Element column_seq = w3cDoc.createElement("COLUMN_SEQ");
                column_seq.appendChild(w3cDoc.createTextNode(jdomItem.getChildText("COLUMN_SEQ")));
                item.appendChild(column_seq);
                root.appendChild(item);
            }
            // The root is attached only after all items are built, so the new document gains its
            // single document element in one step.
            w3cDoc.appendChild(root);
            return w3cDoc;
        } catch (Exception e) {
            // Only the message is kept; the original exception and its stack trace are not passed
            // on. toXML, the only caller shown, then prints this wrapper.
            throw new ShowOrderXMLFormException(e.getMessage());
        }
    }

    /**
     * Returns the live internal tree, not a copy. Edits made through it change what the getters
     * and toXML return, but al is not rebuilt until toArrayList or a setter runs.
     */
    public org.jdom.Document toJDOM() {
        return this.doc;
    }

}
