/*
 * Holds a set of single-sign-on account records as a JDOM tree whose root SYSACCTSSO has one ITEM
 * child per record, each ITEM carrying named text children such as ACCTCD or SYSNM. It converts
 * that tree to and from a list of SysAcctSsoForm beans, a W3C DOM document and an indented
 * GBK-declared string. Every constructor fills the doc field first, from a bean list, a JDOM tree,
 * a W3C tree or a parsed stream. W3C and stream input is checked against the sysacctssoSchema.xsd
 * resource before its ITEM children are copied. The indexed getters and setters read and write the
 * JDOM tree directly, and each successful setter rebuilds the bean list from the tree, so the tree
 * is the authority and the list is a snapshot derived from it.
 */
package org.solvelor.application.epb.sysacctsso.bean;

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
 * Only the no-argument and list constructors set al. The JDOM, W3C and stream constructors leave
 * it null until toArrayList or a successful setter rebuilds it from doc, so code that reads the
 * field must not assume it is filled.
 */
public class SysAcctSsoXMLForm {

    /** 数组列表 */
    private ArrayList al = null;

    /** 文档对象模型 */
    private Document doc = null;

    /** 项 */
    private static final String ITEM = "ITEM";

    /**
     * 无参数的构造方法
     */
    public SysAcctSsoXMLForm() {
        // Starts with an empty list and a root with no ITEM children, so getSize returns 0 and
        // every indexed getter returns the empty string until ITEM elements are added through the
        // tree returned by toJDOM.
        this.al = new ArrayList();
        this.doc = new Document(new Element("SYSACCTSSO"));
    }

    /**
     * JDOM对象的构造方法
     * @param jdom JDOM对象
     * @throws SysAcctSsoXMLFormException
     */
    public SysAcctSsoXMLForm(Document jdom) throws SysAcctSsoXMLFormException {
        // validate(Document) has an empty body, so the given tree is stored as it is with no
        // schema check. The caller's object becomes this form's state by reference, so later edits
        // made on either side are seen by the other.
        validate(jdom);
        this.doc = jdom;
    }

    /**
     * 数组列表的构造方法
     * @param al 数组列表
     * @throws SysAcctSsoXMLFormException
     */
    public SysAcctSsoXMLForm(ArrayList al) throws SysAcctSsoXMLFormException {
        // Each element is cast to SysAcctSsoForm before anything is built, so a list holding any
        // other type fails with ClassCastException and no tree is made.
        validate(al);
        // The caller's list is kept by reference as the first snapshot. The tree built next is
        // separate, so changing the beans in that list afterwards does not change the tree or
        // anything the getters return.
        this.al = al;
        this.doc = altoXML(al);
    }

    /**
     * W3C对象的构造方法
     * @param w3cDoc W3C对象
     * @throws SysAcctSsoXMLFormException
     */
    public SysAcctSsoXMLForm(org.w3c.dom.Document w3cDoc) throws SysAcctSsoXMLFormException {
        // The schema check runs on the W3C tree before any copy is made. Invalid input throws
        // SysAcctSsoXMLFormException and leaves the doc field unset.
        validate(w3cDoc);
        // Only ITEM elements and their recognised children are copied into a new JDOM tree. The
        // W3C document itself is not kept, so later changes to it are not seen here.
        this.doc = this.w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * 输入流对象的构造方法
     * @param inputStream 输入流
     * @throws SysAcctSsoXMLFormException
     */
    public SysAcctSsoXMLForm(InputStream inputStream) throws SysAcctSsoXMLFormException {
        DocumentBuilderFactory domfac = null;
        DocumentBuilder dombuilder = null;
        org.w3c.dom.Document w3cDoc = null;

        try {
            // A new factory is made for each parse, so the entity and DTD settings below apply
            // only to this stream and do not affect other parsers.
            domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // 禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // Besides general entities, parameter entities are turned off, fetching an external
            // DTD for non-validating parses is turned off, and entity references are not expanded.
            // With these settings the parse works only from the given stream.
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // DocumentBuilderFactory.setFeature throws ParserConfigurationException for a feature
            // the factory does not support. That exception is wrapped below, so construction fails
            // in that case instead of parsing without the setting.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            dombuilder = domfac.newDocumentBuilder();
            // Malformed XML raises SAXException and a read failure raises IOException. Both are
            // caught below, and the doc field is not set.
            w3cDoc = dombuilder.parse(inputStream);
            // Follows the same order as the W3C constructor: the schema check comes first, and the
            // copy is made only when the check passes.
            this.validate(w3cDoc);
            this.doc = this.w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            throw new SysAcctSsoXMLFormException(e);
        } catch (IOException e) {
            throw new SysAcctSsoXMLFormException(e);
        } catch (SAXException e) {
            throw new SysAcctSsoXMLFormException(e);
        }
    }

    /**
     * 获得数组列表
     * @return 数组列表
     */
    public ArrayList toArrayList() {
        // Rebuilds the list from the current tree on each call and replaces the field. A list
        // returned by an earlier call is left as it was and may hold stale beans. The beans are
        // new objects, and editing them does not write back into the tree.
        al = XMLToAl(doc);
        return al;
    }

    /**
     * 获得W3C对象
     * @return W3C对象
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            // Builds a new W3C document on each call. Changes made to the returned document do not
            // reach the JDOM tree.
            w3cDoc = this.jDomDocToW3cDoc(doc);
        } catch (SysAcctSsoXMLFormException ex) {
            // On failure the stack trace is printed and null is returned instead of an exception,
            // so callers must check the result for null.
            ex.printStackTrace();
        }
        return w3cDoc;
    }

    /**
     * 将结构转换成字符串
     * @return 字符串
     */
    public String toString(){
        String content = "";
        // The indent is five spaces with new lines turned on. The encoding set next is written
        // into the XML declaration. The returned Java String is not itself encoded.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(doc);
    }

    /**
     * 获得项目个数
     * @return 项目个数
     */
    public int getSize() {
        // Counts only direct ITEM children of the root; ITEM elements nested deeper are not
        // counted. This count is the bound that every indexed getter and setter checks. For
        // example, with three items, indexes 0 to 2 are valid.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * 获得账号分类
     * @param i 项目索引
     * @return 账号分类
     */
    public String getAcctcd(int i) {
        // Returns the empty string for an index outside 0..getSize()-1, such as i = 3 when three
        // items exist. If the index is in range but the item has no ACCTCD child, it returns null,
        // because JDOM's getChildText gives null for a missing child.
        String field = "";
        if (i >= 0 && i < getSize()) {
            // Both getSize and this line walk the root's children again on every call. Index i
            // follows the document order of the ITEM elements.
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("ACCTCD");
        }
        return field;
    }

    /**
     * 设置账号分类
     * @param i 项目索引
     * @param value 账号分类
     */
    public void setAcctcd(int i, String value) {
        // An out-of-range index is ignored without error or return value. The ACCTCD child must
        // already exist in the item, because the setter only replaces its text and never adds the
        // element.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i)).getChild(
                    "ACCTCD").setText(value);
            // Rebuilds the whole bean list from the tree after every change, so the cost grows
            // with the number of items. Only the field is refreshed, not any list a caller already
            // took from toArrayList.
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得账号名称
     * @param i 项目索引
     * @return 账号名称
     */
    public String getAcctnm(int i) {
        // Follows the same rule as getAcctcd: the empty string when the index is out of range, and
        // null when the item has no ACCTNM child.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("ACCTNM");
        }
        return field;
    }

    /**
     * 设置账号名称
     * @param i 项目索引
     * @param value 账号名称
     */
    public void setAcctnm(int i, String value) {
        // JDOM's setText replaces all existing content of ACCTNM, including any nested elements,
        // with one text value.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i)).getChild(
                    "ACCTNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得创建操作员标识
     * @param i 项目索引
     * @return 创建操作员标识
     */
    public String getCrtoperid(int i) {
        // Text is returned exactly as stored. Surrounding whitespace is kept, since getChildText
        // does not trim.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("CRTOPERID");
        }
        return field;
    }

    /**
     * 设置创建操作员标识
     * @param i 项目索引
     * @param value 创建操作员标识
     */
    public void setCrtoperid(int i, String value) {
        // No type, length or format check is made, so any string, including an empty one, is
        // stored as the new CRTOPERID text.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("CRTOPERID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得创建操作员名称
     * @param i 项目索引
     * @return 创建操作员名称
     */
    public String getCrtopernm(int i) {
        // An item with an empty CRTOPERNM element returns the empty string, the same as an
        // out-of-range index. Only a missing element gives null.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("CRTOPERNM");
        }
        return field;
    }

    /**
     * 设置创建操作员名称
     * @param i 项目索引
     * @param value 创建操作员名称
     */
    public void setCrtopernm(int i, String value) {
        // Setting the name does not change CRTOPERID for the same item, because each field is
        // written only by its own setter.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("CRTOPERNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得建立操作员序列号
     * @param i 项目索引
     * @return 建立操作员序列号
     */
    public String getCrtopersessid(int i) {
        // The value is read from the tree each time and not from al, so it reflects changes made
        // through toJDOM even before al is rebuilt.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("CRTOPERSESSID");
        }
        return field;
    }

    /**
     * 设置建立操作员序列号
     * @param i 项目索引
     * @param value 建立操作员序列号
     */
    public void setCrtopersessid(int i, String value) {
        // The same precondition applies as for the other setters: CRTOPERSESSID must already be a
        // child of the item.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("CRTOPERSESSID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得创建时间
     * @param i 项目索引
     * @return 创建时间
     */
    public String getCrttime(int i) {
        // The time comes back as the raw string from the tree. No date parsing or format check is
        // done here.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("CRTTIME");
        }
        return field;
    }

    /**
     * 设置创建时间
     * @param i 项目索引
     * @param value 创建时间
     */
    public void setCrttime(int i, String value) {
        // Any string is accepted as the time. The format is kept only if callers and the schema
        // agree on one.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("CRTTIME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得是否有效
     * @param i 项目索引
     * @return 是否有效
     */
    public String getEnabled(int i) {
        // Returns the stored flag text unchanged. ENABLEDNAME for the same item is a separate
        // element and is not kept in step with this one here.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("ENABLED");
        }
        return field;
    }

    /**
     * 设置是否有效
     * @param i 项目索引
     * @param value 是否有效
     */
    public void setEnabled(int i, String value) {
        // Changing ENABLED does not touch ENABLEDNAME, so callers that show the name must set
        // both.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("ENABLED").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得最后操作员标识
     * @param i 项目索引
     * @return 最后操作员标识
     */
    public String getLstchgoperid(int i) {
        // The four LSTCHG getters that follow use the same range and missing-child rules as
        // getAcctcd.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("LSTCHGOPERID");
        }
        return field;
    }

    /**
     * 设置最后操作员标识
     * @param i 项目索引
     * @param value 最后操作员标识
     */
    public void setLstchgoperid(int i, String value) {
        // Nothing here updates LSTCHGTIME or the other change fields automatically. Each one is
        // set only by its own setter.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("LSTCHGOPERID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得最后操作员名称
     * @param i 项目索引
     * @return 最后操作员名称
     */
    public String getLstchgopernm(int i) {
        // Reads LSTCHGOPERNM directly from the tree on every call. No value is cached.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("LSTCHGOPERNM");
        }
        return field;
    }

    /**
     * 设置最后操作员名称
     * @param i 项目索引
     * @param value 最后操作员名称
     */
    public void setLstchgopernm(int i, String value) {
        // A value written here is visible at once through toString and toXML, because both read
        // the same tree.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("LSTCHGOPERNM").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得最后操作员序列号
     * @param i 项目索引
     * @return 最后操作员序列号
     */
    public String getLstchgopersessid(int i) {
        // An index below zero, such as -1, fails the first test and returns the empty string.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("LSTCHGOPERSESSID");
        }
        return field;
    }

    /**
     * 设置最后操作员序列号
     * @param i 项目索引
     * @param value 最后操作员序列号
     */
    public void setLstchgopersessid(int i, String value) {
        // The al rebuild after the write means toArrayList and this field agree until the tree is
        // next changed through toJDOM.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("LSTCHGOPERSESSID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得最后修改时间
     * @param i 项目索引
     * @return 最后修改时间
     */
    public String getLstchgtime(int i) {
        // Returns the change time as stored text, without any parsing.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("LSTCHGTIME");
        }
        return field;
    }

    /**
     * 设置最后修改时间
     * @param i 项目索引
     * @param value 最后修改时间
     */
    public void setLstchgtime(int i, String value) {
        // The text is written as given, with no check on the time format.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("LSTCHGTIME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得操作员标识
     * @param i 项目索引
     * @return 操作员标识
     */
    public String getOperid(int i) {
        // Reads OPERID. When the item lacks the element, the result is null rather than the empty
        // string.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("OPERID");
        }
        return field;
    }

    /**
     * 设置操作员标识
     * @param i 项目索引
     * @param value 操作员标识
     */
    public void setOperid(int i, String value) {
        // Only the indexed item changes. Other items that hold the same OPERID are not touched.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("OPERID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得CA证书序列号
     * @param i 项目索引
     * @return CA证书序列号
     */
    public String getPkikey(int i) {
        // Returns the PKIKEY text exactly as stored, with whitespace kept.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("PKIKEY");
        }
        return field;
    }

    /**
     * 设置CA证书序列号
     * @param i 项目索引
     * @param value CA证书序列号
     */
    public void setPkikey(int i, String value) {
        // Writing PKIKEY replaces the element's whole content with the given text.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("PKIKEY").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得单点登录账号标识
     * @param i 项目索引
     * @return 单点登录账号标识
     */
    public String getSsoacctid(int i) {
        // Reads SSOACCTID from the item at the given position. Positions shift if ITEM elements
        // are added or removed through toJDOM.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("SSOACCTID");
        }
        return field;
    }

    /**
     * 设置单点登录账号标识
     * @param i 项目索引
     * @param value 单点登录账号标识
     */
    public void setSsoacctid(int i, String value) {
        // No check for duplicate SSOACCTID values across items is made, so two items can end up
        // holding the same text.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("SSOACCTID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得系统编号
     * @param i 项目索引
     * @return 系统编号
     */
    public String getSysid(int i) {
        // Reads SYSID; the out-of-range result is the empty string.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("SYSID");
        }
        return field;
    }

    /**
     * 设置系统编号
     * @param i 项目索引
     * @param value 系统编号
     */
    public void setSysid(int i, String value) {
        // SYSID and SYSCD are separate children, and setting one leaves the other unchanged.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("SYSID").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得是否有效的名称
     * @param i 项目索引
     * @return 是否有效的名称
     */
    public String getEnabledName(int i) {
        // Reads the ENABLEDNAME element, which is stored independently of ENABLED.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("ENABLEDNAME");
        }
        return field;
    }

    /**
     * 设置是否有效的名称
     * @param i 项目索引
     * @param value 是否有效的名称
     */
    public void setEnabledName(int i, String value) {
        // Only the text is replaced. The element must already exist in the item.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("ENABLEDNAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得用户名
     * @param i 项目索引
     * @return 用户名
     */
    public String getUserName(int i) {
        // Reads the LOGIN_NAME child, not USERNAME; the USERNAME child is read by getRealName.
        // XMLToAl and altoXML use the same pairing, so the bean's userName always travels through
        // LOGIN_NAME.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("LOGIN_NAME");
        }
        return field;
    }

    /**
     * 设置用户名
     * @param i 项目索引
     * @param value 用户名
     */
    public void setUserName(int i, String value) {
        // Writes LOGIN_NAME, to match getUserName.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("LOGIN_NAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得真实姓名
     * @param i 项目索引
     * @return 真实姓名
     */
    public String getRealName(int i) {
        // Reads the USERNAME child, which the bean stores as realName.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("USERNAME");
        }
        return field;
    }

    /**
     * 设置真实姓名
     * @param i 项目索引
     * @param value 真实姓名
     */
    public void setRealName(int i, String value) {
        // Writes USERNAME, so setUserName and setRealName never touch the same element.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("USERNAME").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得排列编号
     * @param i 项目索引
     * @return 排列编号
     */
    public String getSortseq(int i) {
        // Returned as text. Item order follows the tree and not this value, since nothing here
        // sorts by it.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("SORTSEQ");
        }
        return field;
    }

    /**
     * 设置排列编号
     * @param i 项目索引
     * @param value 排列编号
     */
    public void setSortseq(int i, String value) {
        // Changing SORTSEQ does not reorder the ITEM elements or the indexes used by the getters.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("SORTSEQ").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得是否有用户名
     * @param i 项目索引
     * @return 是否有用户名
     */
    public String getHasUser(int i) {
        // Returns the HASUSER text as stored. No conversion to a boolean is made.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("HASUSER");
        }
        return field;
    }

    /**
     * 设置是否有用户名
     * @param i 项目索引
     * @param value 是否有用户名
     */
    public void setHasUser(int i, String value) {
        // Any string is stored as HASUSER. Only the schema, when it is applied on W3C input,
        // limits its values.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("HASUSER").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得系统分类
     * @param i 项目索引
     * @return 系统分类
     */
    public String getSyscd(int i) {
        // Reads SYSCD for the item at index i.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("SYSCD");
        }
        return field;
    }

    /**
     * 设置系统分类
     * @param i 项目索引
     * @param value 系统分类
     */
    public void setSyscd(int i, String value) {
        // Writes SYSCD and then refreshes al as the other setters do.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("SYSCD").setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * 获得系统名称
     * @param i 项目索引
     * @return 系统名称
     */
    public String getSysnm(int i) {
        // Reads SYSNM, the last of the fields copied in each conversion.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(i);
            field = item.getChildText("SYSNM");
        }
        return field;
    }

    /**
     * 设置系统名称
     * @param i 项目索引
     * @param value 系统名称
     */
    public void setSysnm(int i, String value) {
        // Writes SYSNM. An out-of-range index is ignored.
        if (i >= 0 && i < getSize()) {
            ((Element) doc.getRootElement().getChildren(ITEM).get(i))
                    .getChild("SYSNM").setText(value);
            al = XMLToAl(doc);
        }
    }



    /**
     * 将XML文档转换成数组列表
     * @param tempDoc XML文档
     * @return 数组列表
     */
    private ArrayList XMLToAl(Document tempDoc) {
        // Creates a new list on each call, in the document order of the root's direct ITEM
        // children. An empty root gives an empty list.
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator it = items.iterator(); it.hasNext();) {
            Element item = (Element) it.next();
            // Each item gets a new bean. Its fields hold the text values only, so the bean and the
            // tree are not linked afterwards.
            SysAcctSsoForm form = new SysAcctSsoForm();

            // A missing child sets the bean field to null, while an element that exists with no
            // text sets it to the empty string.
            form.setAcctcd(item.getChildText("ACCTCD"));
            form.setAcctnm(item.getChildText("ACCTNM"));
            form.setCrtoperid(item.getChildText("CRTOPERID"));
            form.setCrtopernm(item.getChildText("CRTOPERNM"));
            form.setCrtopersessid(item.getChildText("CRTOPERSESSID"));
            form.setCrttime(item.getChildText("CRTTIME"));
            form.setEnabled(item.getChildText("ENABLED"));
            form.setLstchgoperid(item.getChildText("LSTCHGOPERID"));
            form.setLstchgopernm(item.getChildText("LSTCHGOPERNM"));
            form.setLstchgopersessid(item.getChildText("LSTCHGOPERSESSID"));
            form.setLstchgtime(item.getChildText("LSTCHGTIME"));
            form.setOperid(item.getChildText("OPERID"));
            form.setPkikey(item.getChildText("PKIKEY"));
            form.setSsoacctid(item.getChildText("SSOACCTID"));
            form.setSysid(item.getChildText("SYSID"));
            form.setEnabledName(item.getChildText("ENABLEDNAME"));
            // LOGIN_NAME feeds userName and USERNAME feeds realName, the reverse of what the
            // element names alone suggest.
            form.setUserName(item.getChildText("LOGIN_NAME"));
            form.setRealName(item.getChildText("USERNAME"));
            form.setSortseq(item.getChildText("SORTSEQ"));
            form.setHasUser(item.getChildText("HASUSER"));
            form.setSyscd(item.getChildText("SYSCD"));
            form.setSysnm(item.getChildText("SYSNM"));
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * 将数组列表转换成XML文档
     * @param tempAl 数组列表
     * @return XML文档
     */
    private Document altoXML(ArrayList tempAl) {
        // Builds a new document on each call. Every bean becomes one ITEM with all 22 children in
        // a fixed order, so trees built this way always meet the setters' precondition that the
        // child exists.
        Document tempDoc = new Document();
        Element root = new Element("SYSACCTSSO");
        // An empty list gives a root with no ITEM children, and getSize then returns 0.
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            SysAcctSsoForm form = (SysAcctSsoForm)tempAl.get(i);
            Element acctcd = new Element("ACCTCD");
            acctcd.setText(form.getAcctcd());
            item.addContent(acctcd);

            Element acctnm = new Element("ACCTNM");
            acctnm.setText(form.getAcctnm());
            item.addContent(acctnm);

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

            Element operid = new Element("OPERID");
            operid.setText(form.getOperid());
            item.addContent(operid);

            Element pkikey = new Element("PKIKEY");
            pkikey.setText(form.getPkikey());
            item.addContent(pkikey);

            Element ssoacctid = new Element("SSOACCTID");
            ssoacctid.setText(form.getSsoacctid());
            item.addContent(ssoacctid);

            Element sysid = new Element("SYSID");
            sysid.setText(form.getSysid());
            item.addContent(sysid);

            Element enabledname = new Element("ENABLEDNAME");
            enabledname.setText(form.getEnabledName());
            item.addContent(enabledname);

            // The bean's userName is written as LOGIN_NAME.
            Element username = new Element("LOGIN_NAME");
            username.setText(form.getUserName());
            item.addContent(username);

            // The bean's realName is written as USERNAME, matching what XMLToAl reads back.
            Element realname = new Element("USERNAME");
            realname.setText(form.getRealName());
            item.addContent(realname);

            Element sortseq = new Element("SORTSEQ");
            sortseq.setText(form.getSortseq());
            item.addContent(sortseq);

            Element hasuser = new Element("HASUSER");
            hasuser.setText(form.getHasUser());
            item.addContent(hasuser);

            Element syscd = new Element("SYSCD");
            syscd.setText(form.getSyscd());
            item.addContent(syscd);

            Element sysnm = new Element("SYSNM");
            sysnm.setText(form.getSysnm());
            item.addContent(sysnm);

            root.addContent(item);
        }
        // The root is attached only after all items have been added to it.
        tempDoc.setRootElement(root);
        return tempDoc;
    }


    /**
     * 验证W3C文档是否符合schema的定义
     * @param w3cDoc W3C文档
     * @throws SysAcctSsoXMLFormException
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws SysAcctSsoXMLFormException {
        try{
            // The schema sysacctssoSchema.xsd is read as a resource from this class's package. A throwaway
            // instance from the no-argument constructor is created only to reach the class object.
            String schemaFile = "sysacctssoSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            // A new SchemaFactory and Schema are built on every call, so each validation reads and
            // compiles the schema again.
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            InputStream isSchema = new SysAcctSsoXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                // A missing resource becomes FileNotFoundException and is wrapped below like the
                // other failures.
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // The schema stream is closed once it is compiled, even when compiling fails. The
                // Validator works from the compiled Schema, so the stream is no longer needed.
                isSchema.close();
            }
            Validator validator = schema.newValidator();
     DOMSource source = new DOMSource(w3cDoc);
            // Any schema violation raises SAXException, which is wrapped into
            // SysAcctSsoXMLFormException. A valid document returns normally and is left unchanged.
            validator.validate(source);
        }catch(FileNotFoundException e){
            throw new SysAcctSsoXMLFormException(e);
        }catch(SAXException e){
            throw new SysAcctSsoXMLFormException(e);
        }catch(IOException e){
            throw new SysAcctSsoXMLFormException(e);
        }
    }

    /**
     * 不做验证
     * @param jdom JDOM文档
     * @throws SysAcctSsoXMLFormException
     */
    public void validate(Document jdom) throws SysAcctSsoXMLFormException {
        ;
    }

    /**
     * 验证数组的成员是否符合这些的定义
     * @param tempAl 数组列表
     * @throws SysAcctSsoXMLFormException
     */
    public void validate(ArrayList tempAl) throws SysAcctSsoXMLFormException {
        // Each element is cast to SysAcctSsoForm and the result is not used further, so the cast
        // is the only check made on the list.
        for (int i = 0; i < tempAl.size(); i++) {
            SysAcctSsoForm form = (SysAcctSsoForm) tempAl.get(i);
        }
    }

     /**
      * 将W3c格式的文档转换成JDOM
      * @param w3cDocument W3c文档
      * @return                   JDOM文档
      * @throws SysAcctSsoXMLFormException
      */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws SysAcctSsoXMLFormException{
        Document tempDoc = new Document();
        Element root = new Element("SYSACCTSSO");
        // getElementsByTagName matches ITEM elements at any depth, in document order, not only
        // children of the root. Nested ITEM elements therefore become flat children of the new
        // root.
        NodeList itemList =w3cDocument.getElementsByTagName(ITEM);
        for(int i=0; i<itemList.getLength();i++){
            Element item = new Element(ITEM);
        // The child nodes include whitespace text and comments. Those nodes, and any element whose
        // name is not tested below, are skipped.
        NodeList nodelist = itemList.item(i).getChildNodes();
        for(int j=0;j<nodelist.getLength();j++){
            // Children are copied in the order they appear in the source, and a repeated name is
            // copied each time it appears. The order can therefore differ from the fixed order
            // used by altoXML.
            Node n =nodelist.item(j);
                // getNodeName gives the qualified name, so a prefixed element such as x:ACCTCD
                // does not match and is dropped.
                if(n.getNodeName().equals("ACCTCD")){
                  Element acctcd = new Element("ACCTCD");
                  // getTextContent joins the text of all descendants, so any markup inside a field
                  // is flattened to plain text.
                  acctcd.setText(n.getTextContent());
                  item.addContent(acctcd);
                }
                if(n.getNodeName().equals("ACCTNM")){
                  Element acctnm = new Element("ACCTNM");
                  acctnm.setText(n.getTextContent());
                  item.addContent(acctnm);
                }
                if(n.getNodeName().equals("CRTOPERID")){
                  Element crtoperid = new Element("CRTOPERID");
                  crtoperid.setText(n.getTextContent());
                  item.addContent(crtoperid);
                }
                if(n.getNodeName().equals("CRTOPERNM")){
                  Element crtopernm = new Element("CRTOPERNM");
                  crtopernm.setText(n.getTextContent());
                  item.addContent(crtopernm);
                }
                if(n.getNodeName().equals("CRTOPERSESSID")){
                  Element crtopersessid = new Element("CRTOPERSESSID");
                  crtopersessid.setText(n.getTextContent());
                  item.addContent(crtopersessid);
                }
                if(n.getNodeName().equals("CRTTIME")){
                  Element crttime = new Element("CRTTIME");
                  crttime.setText(n.getTextContent());
                  item.addContent(crttime);
                }
                if(n.getNodeName().equals("ENABLED")){
                  Element enabled = new Element("ENABLED");
                  enabled.setText(n.getTextContent());
                  item.addContent(enabled);
                }
                if(n.getNodeName().equals("LSTCHGOPERID")){
                  Element lstchgoperid = new Element("LSTCHGOPERID");
                  lstchgoperid.setText(n.getTextContent());
                  item.addContent(lstchgoperid);
                }
                if(n.getNodeName().equals("LSTCHGOPERNM")){
                  Element lstchgopernm = new Element("LSTCHGOPERNM");
                  lstchgopernm.setText(n.getTextContent());
                  item.addContent(lstchgopernm);
                }
                if(n.getNodeName().equals("LSTCHGOPERSESSID")){
                  Element lstchgopersessid = new Element("LSTCHGOPERSESSID");
                  lstchgopersessid.setText(n.getTextContent());
                  item.addContent(lstchgopersessid);
                }
                if(n.getNodeName().equals("LSTCHGTIME")){
                    Element lstchgtime = new Element("LSTCHGTIME");
                    lstchgtime.setText(n.getTextContent());
                    item.addContent(lstchgtime);
                }
                if(n.getNodeName().equals("OPERID")){
                    Element operid = new Element("OPERID");
                    operid.setText(n.getTextContent());
                    item.addContent(operid);
                }
                if(n.getNodeName().equals("PKIKEY")){
                    Element pkikey = new Element("PKIKEY");
                    pkikey.setText(n.getTextContent());
                    item.addContent(pkikey);
                }
                if(n.getNodeName().equals("SSOACCTID")){
                    Element ssoacctid = new Element("SSOACCTID");
                    ssoacctid.setText(n.getTextContent());
                    item.addContent(ssoacctid);
                }
                if(n.getNodeName().equals("SYSID")){
                    Element sysid = new Element("SYSID");
                    sysid.setText(n.getTextContent());
                    item.addContent(sysid);
                }

                if(n.getNodeName().equals("ENABLEDNAME")){
                    Element enabledname = new Element("ENABLEDNAME");
                    enabledname.setText(n.getTextContent());
                    item.addContent(enabledname);
                }

                if(n.getNodeName().equals("LOGIN_NAME")){
                    Element login_name = new Element("LOGIN_NAME");
                    login_name.setText(n.getTextContent());
                    item.addContent(login_name);
                }

                if(n.getNodeName().equals("USERNAME")){
                    Element username = new Element("USERNAME");
                    username.setText(n.getTextContent());
                    item.addContent(username);
                }

                if(n.getNodeName().equals("SORTSEQ")){
                    Element sortseq = new Element("SORTSEQ");
                    sortseq.setText(n.getTextContent());
                    item.addContent(sortseq);
                }

                if(n.getNodeName().equals("HASUSER")){
                    Element hasuser = new Element("HASUSER");
                    hasuser.setText(n.getTextContent());
                    item.addContent(hasuser);
                }

                if(n.getNodeName().equals("SYSCD")){
                    Element syscd = new Element("SYSCD");
                    syscd.setText(n.getTextContent());
                    item.addContent(syscd);
                }

                if(n.getNodeName().equals("SYSNM")){
                    Element sysnm = new Element("SYSNM");
                    sysnm.setText(n.getTextContent());
                    item.addContent(sysnm);
                }
            }
            // An ITEM is added even when none of its children matched, which leaves an empty ITEM
            // in the tree.
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 将JDomDoc转换成W3c文档
     * @param tempDoc JDomDoc文档
     * @return            W3c文档
     * @throws SysAcctSsoXMLFormException
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)throws SysAcctSsoXMLFormException{
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
    try{
      // Uses a default factory with no extra settings, since it only creates a new document and
      // parses no input.
      factory = DocumentBuilderFactory.newInstance();
      builder =factory.newDocumentBuilder();
      w3cDoc =builder.newDocument();
      // The root is appended to the document at the end, after all items have been attached to it.
      root = w3cDoc.createElement("SYSACCTSSO");
      //获得JDOM文档中<ITEM>元素的列表
      List items = tempDoc.getRootElement().getChildren(ITEM);
      //通过迭代子获得"ITEM"元素
      //得到JDOM文档中所有<ITEM>元素，并将其各元素中的值赋给w3cItem
      for(Iterator it = items.iterator();it.hasNext();){
          // Each output ITEM lists the 22 children in the fixed order that follows, whatever their
          // order in the JDOM item.
          Element item = (Element )it.next();
          w3cItem = w3cDoc.createElement(ITEM);

          org.w3c.dom.Element acctcd = w3cDoc.createElement("ACCTCD");
          acctcd.appendChild(w3cDoc.createTextNode(item.getChildText("ACCTCD")));
          w3cItem.appendChild(acctcd);

          org.w3c.dom.Element acctnm = w3cDoc.createElement("ACCTNM");
          acctnm.appendChild(w3cDoc.createTextNode(item.getChildText("ACCTNM")));
          w3cItem.appendChild(acctnm);

          org.w3c.dom.Element crtoperid = w3cDoc.createElement("CRTOPERID");
          crtoperid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERID")));
          w3cItem.appendChild(crtoperid);

          org.w3c.dom.Element crtopernm = w3cDoc.createElement("CRTOPERNM");
          crtopernm.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERNM")));
          w3cItem.appendChild(crtopernm);

          org.w3c.dom.Element crtopersessid = w3cDoc.createElement("CRTOPERSESSID");
          crtopersessid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERSESSID")));
          w3cItem.appendChild(crtopersessid);

          org.w3c.dom.Element crttime = w3cDoc.createElement("CRTTIME");
          crttime.appendChild(w3cDoc.createTextNode(item.getChildText("CRTTIME")));
          w3cItem.appendChild(crttime);

          org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
          enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
          w3cItem.appendChild(enabled);

          org.w3c.dom.Element lstchgoperid = w3cDoc.createElement("LSTCHGOPERID");
          lstchgoperid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERID")));
          w3cItem.appendChild(lstchgoperid);

          org.w3c.dom.Element lstchgopernm = w3cDoc.createElement("LSTCHGOPERNM");
          lstchgopernm.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERNM")));
          w3cItem.appendChild(lstchgopernm);

          org.w3c.dom.Element lstchgopersessid = w3cDoc.createElement("LSTCHGOPERSESSID");
          lstchgopersessid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERSESSID")));
          w3cItem.appendChild(lstchgopersessid);

          org.w3c.dom.Element lstchgtime = w3cDoc.createElement("LSTCHGTIME");
          lstchgtime.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGTIME")));
          w3cItem.appendChild(lstchgtime);

          org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
          operid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERID")));
          w3cItem.appendChild(operid);

          org.w3c.dom.Element pkikey = w3cDoc.createElement("PKIKEY");
          pkikey.appendChild(w3cDoc.createTextNode(item.getChildText("PKIKEY")));
          w3cItem.appendChild(pkikey);

          org.w3c.dom.Element ssoacctid = w3cDoc.createElement("SSOACCTID");
          ssoacctid.appendChild(w3cDoc.createTextNode(item.getChildText("SSOACCTID")));
          w3cItem.appendChild(ssoacctid);

          org.w3c.dom.Element sysid = w3cDoc.createElement("SYSID");
          sysid.appendChild(w3cDoc.createTextNode(item.getChildText("SYSID")));
          w3cItem.appendChild(sysid);

          org.w3c.dom.Element enabledname = w3cDoc.createElement("ENABLEDNAME");
          enabledname.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLEDNAME")));
          w3cItem.appendChild(enabledname);

          // The element is named LOGIN_NAME, to match what getUserName reads.
          org.w3c.dom.Element login_name = w3cDoc.createElement("LOGIN_NAME");
          login_name.appendChild(w3cDoc.createTextNode(item.getChildText("LOGIN_NAME")));
          w3cItem.appendChild(login_name);

          org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
          username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
          w3cItem.appendChild(username);

          org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
          sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
          w3cItem.appendChild(sortseq);

          org.w3c.dom.Element hasuser = w3cDoc.createElement("HASUSER");
          hasuser.appendChild(w3cDoc.createTextNode(item.getChildText("HASUSER")));
          w3cItem.appendChild(hasuser);

          org.w3c.dom.Element syscd = w3cDoc.createElement("SYSCD");
          syscd.appendChild(w3cDoc.createTextNode(item.getChildText("SYSCD")));
          w3cItem.appendChild(syscd);

          org.w3c.dom.Element sysnm = w3cDoc.createElement("SYSNM");
          sysnm.appendChild(w3cDoc.createTextNode(item.getChildText("SYSNM")));
          w3cItem.appendChild(sysnm);

          root.appendChild(w3cItem);
      }
      w3cDoc.appendChild(root);
         return w3cDoc;
      }catch(ParserConfigurationException e){
          // Only a factory configuration failure is caught here. It is wrapped, and toXML turns it
          // into a null result.
          throw new SysAcctSsoXMLFormException(e);
      }
  }

    /**
     * 获取文档对象模型
     * @return 文档对象模型
     */
    public Document toJDOM() {
        // Returns the live tree, not a copy. Changes made through it are seen by every getter,
        // setter and conversion here, but al is not refreshed until toArrayList or a setter runs.
        return doc;
    }

}
