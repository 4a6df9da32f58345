/*
 * Holds a set of user records as a JDOM tree whose USER root has one ITEM child per record, each
 * ITEM carrying named text elements, and converts that tree to and from a list of UserForm beans
 * and a W3C DOM document. A W3C document or a parsed input stream is first checked against the
 * userSchema.xsd resource and then copied into JDOM one element at a time, while a bean list is
 * turned into JDOM directly. The indexed getters and setters all read and write the tree in doc,
 * which is the one source of truth; the al list is only a snapshot that toArrayList and every
 * setter rebuild from doc. Output goes through toArrayList, toXML, toJDOM and toString, and each
 * reads doc at the time of the call.
 */
package org.solvelor.application.epb.user.bean;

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

public class UserXMLForm {
    /**
     * Snapshot of the records as UserForm beans; no method here reads it back, and the getters go
     * to doc instead. It is null after the Document, W3C and stream constructors until toArrayList
     * or a setter fills it, and after the ArrayList constructor it is the caller's own list
     * object.
     */
    private ArrayList al = null;
    /**
     * The JDOM tree that getSize, every indexed getter and setter, and all output methods work on;
     * only the constructors assign it, and setters change its text in place.
     */
    private Document doc = null;
    /**
     * The root name USER is spelled out wherever a root is made; renaming it needs an edit in each place.
     */
    private static final String ITEM = "ITEM";
    //构造器
    public UserXMLForm() {
        // validate(org.w3c.dom.Document) calls this constructor only to reach the class object, so
        // this constructor must not validate anything itself or that call would recurse.
        al = new ArrayList();
        // This document has an empty USER root, so getSize reports zero.
        doc = new Document(new Element("USER"));
    }
    /**
     * The given tree is kept by reference, not copied, so later edits by the caller show up in
     * this form and the reverse; its root name is not checked, and only its ITEM children count as
     * rows.
     */
    public UserXMLForm(Document jdom) throws UserXMLFormException{
        validate(jdom);
        doc=jdom;
    }

    /**
     * validate runs first, so a list holding an element that is not a UserForm fails with
     * ClassCastException before any field is set, and a null list fails with NullPointerException.
     */
    public UserXMLForm(ArrayList al) throws UserXMLFormException {
        validate(al);
        // The caller's list itself becomes al; adding to it later does not change doc, which is
        // built once on the next line.
        this.al = al;
        doc = altoXML(al);
    }

    /**
     * Schema validation runs on the W3C tree before any conversion, so rejected input leaves no
     * object behind; the JDOM copy then keeps only the known field names under each ITEM.
     */
    public UserXMLForm(org.w3c.dom.Document w3cDoc) throws UserXMLFormException {
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    public UserXMLForm(InputStream inputStream) throws UserXMLFormException {
        try {
            // A fresh factory is made for each stream, so these settings never leak into the
            // factory that jDomDocToW3cDoc creates.
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            //禁止加载外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The last flag names an Apache parser feature; setFeature throws
            // ParserConfigurationException when the factory implementation does not recognise a
            // name, so construction fails here instead of going on without the setting.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // Malformed XML fails here with SAXException. This method does not close inputStream
            // itself, so the caller keeps responsibility for it.
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // Well-formed XML that breaks the schema fails inside validate, which already throws
            // UserXMLFormException.
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            // Each of the three failure kinds is wrapped around the original exception, so callers
            // only handle UserXMLFormException.
            throw new UserXMLFormException(e);
        } catch (IOException e) {
            throw new UserXMLFormException(e);
        } catch (SAXException e) {
            throw new UserXMLFormException(e);
        }
    }    
    //转ArrayList
    public ArrayList toArrayList() {
        // A new list is built on every call and also stored in al, so a list returned earlier is
        // not updated by later setters, and edits to the returned UserForm objects never reach
        // doc.
        al = XMLToAl(doc);
        return al;
    }
    //转W3CDOM

    public org.w3c.dom.Document toXML() {
        // When conversion fails the exception is only printed and null is returned, so callers
        // must check for null. The only failure jDomDocToW3cDoc reports is a parser configuration
        // error.
        org.w3c.dom.Document w3cDoc=null;
        try {
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (UserXMLFormException ex) {
            ex.printStackTrace();// stack trace     
        }     
       return w3cDoc;
    }
    /**
     * 序列化
     *
     * @return 返回String
     */
    @Override
    public String toString() {
        String content = "";
        // Five spaces per nesting level with new lines on, so each ITEM and each field element
        // appears on its own indented line.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        //编码 
        outputter.setEncoding("GBK"); 
        // The encoding only changes what the XML declaration at the top of the string says; the
        // result is still a Java String, and its bytes become GBK only if the caller encodes it
        // that way.
        return outputter.outputString(doc);
    }

    //返回记录条数
    public int getSize() {
        // Counts only direct children of the root that are named ITEM with no namespace; other
        // children and deeper ITEM elements are not rows. Every indexed getter and setter calls
        // this for its bound, so each access walks the root's children once more.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * CRTOPERID
     *
     * @param i 行数
     * @return 返回String
     */
    public String getCrtoperid(int i) {
        String field = "";
        // Valid rows run from 0 to getSize()-1. With three ITEM elements, i = 3 or i = -1 skips
        // the lookup and returns the empty string, so an out-of-range row cannot be told apart
        // from a blank field.
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // getChildText returns null when this ITEM has no CRTOPERID child, so an in-range row
            // can give null while an out-of-range row gives the empty string.
            field = item.getChildText("CRTOPERID");
        }//if
        return field;
    }

    /**
     * setCrtoperid
     *
     * @param i      行数
     * @param value CRTOPERID
     */
    public void setCrtoperid(int i, String value) {
        // An out-of-range row is ignored with no signal. For an in-range row, getChild returns
        // null when the ITEM lacks a CRTOPERID element, and setText then throws
        // NullPointerException; the setter never creates the element.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
               "CRTOPERID").setText(value);
            // al is rebuilt from the whole tree after each single change, so it matches doc after
            // any setter, but setting k fields on n rows costs k full passes over all n rows.
            al = XMLToAl(doc);
        }//if
    }

    /**
     * CRTOPERNM
     *
     * @param i 行数
     * @return 返回String
     */
    public String getCrtopernm(int i) {
        // Same lookup as getCrtoperid with the element CRTOPERNM. Row i is the i-th ITEM among the
        // root's children, counting only ITEM elements, so a non-ITEM sibling placed before them
        // does not shift the index.
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            field = item.getChildText("CRTOPERNM");
        }//if
        return field;
    }

    /**
     * setCrtopernm
     *
     * @param i      行数
     * @param value CRTOPERNM
     */
    public void setCrtopernm(int i, String value) {
        // Rows past the end are ignored rather than appended; no method in this class adds an
        // ITEM, so new rows can only come from a constructor.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "CRTOPERNM").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * CRTOPERSESSID
     *
     * @param i 行数
     * @return 返回String
     */
    public String getCrtopersessid(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            // The cast is needed because getChildren returns a raw List; every entry is an Element
            // because the list is filtered by the name ITEM.
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            field = item.getChildText("CRTOPERSESSID");
        }//if
        return field;
    }

    /**
     * setCrtopersessid
     *
     * @param i      行数
     * @param value CRTOPERSESSID
     */
    public void setCrtopersessid(int i, String value) {
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "CRTOPERSESSID").setText(value);
            // This keeps the bean snapshot equal to doc only as of this call; edits made through
            // the tree returned by toJDOM are not seen in al until another setter or toArrayList
            // runs.
            al = XMLToAl(doc);
        }//if
    }

    /**
     * CRTTIME
     *
     * @param i 行数
     * @return 返回String
     */
    public String getCrttime(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // The CRTTIME text comes back exactly as stored, with no parsing and no trimming;
            // spaces or line breaks inside the element are kept.
            field = item.getChildText("CRTTIME");
        }//if
        return field;
    }

    /**
     * setCrttime
     *
     * @param i      行数
     * @param value CRTTIME
     */
    public void setCrttime(int i, String value) {
        // setText replaces all existing content of the CRTTIME element, including any nested
        // elements, with the one given string.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
                "CRTTIME").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * EMAIL
     *
     * @param i 行数
     * @return 返回String
     */
    public String getEmail(int i) {
        String field = "";
        // getSize is recomputed on each call, so reading one field from all n rows in a loop walks
        // the root's children about n times.
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            field = item.getChildText("EMAIL");
        }//if
        return field;
    }

    /**
     * setEmail
     *
     * @param i      行数
     * @param value EMAIL
     */
    public void setEmail(int i, String value) {
        // When an ITEM holds more than one EMAIL element, only the first one is changed and the
        // others keep their text.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "EMAIL").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * EMPID
     *
     * @param i 行数
     * @return 返回String
     */
    public String getEmpid(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // getChildText reads only the direct text of the first EMPID child; text inside
            // elements nested within EMPID is not included.
            field = item.getChildText("EMPID");
        }//if
        return field;
    }

    /**
     * setEmpid
     *
     * @param i      行数
     * @param value EMPID
     */
    public void setEmpid(int i, String value) {
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "EMPID").setText(value);
            // The new text is visible at once through getEmpid and, after this rebuild, through
            // the bean at the same index in al.
            al = XMLToAl(doc);
        }//if
    }

    /**
     * ENABLED
     *
     * @param i 行数
     * @return 返回String
     */
    public String getEnabled(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // ENABLED comes back as raw text with no conversion to a boolean, so callers must
            // compare against the stored string.
            field = item.getChildText("ENABLED");
        }//if
        return field;
    }

    /**
     * setEnabled
     *
     * @param i      行数
     * @param value ENABLED
     */
    public void setEnabled(int i, String value) {
        // Any string is accepted. Validation only happens in the constructors and toXML does not
        // validate, so a value the schema would reject is passed on as it is.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "ENABLED").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * EXPIREDATE
     *
     * @param i 行数
     * @return 返回String
     */
    public String getExpiredate(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            // Worked case: with a USER root holding two ITEM elements, getExpiredate(1) reads the
            // second one, and getExpiredate(2) returns the empty string without touching the tree.
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            field = item.getChildText("EXPIREDATE");
        }//if
        return field;
    }

    /**
     * setExpiredate
     *
     * @param i      行数
     * @param value EXPIREDATE
     */
    public void setExpiredate(int i, String value) {
        // Trees built by altoXML always hold all the field elements, so this line cannot hit a
        // missing child there; trees copied from W3C input hold only the fields that were present,
        // and a missing EXPIREDATE makes this line throw NullPointerException.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "EXPIREDATE").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * LSTCHGOPERID
     *
     * @param i 行数
     * @return 返回String
     */
    public String getLstchgoperid(int i) {
        String field = "";
        // A negative index also falls back to the empty string, so no IndexOutOfBoundsException
        // can escape from any getter.
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            field = item.getChildText("LSTCHGOPERID");
        }//if
        return field;
    }

    /**
     * setLstchgoperid
     *
     * @param i      行数
     * @param value LSTCHGOPERID
     */
    public void setLstchgoperid(int i, String value) {
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "LSTCHGOPERID").setText(value);
            // The bound check comes before the lookup, so an index outside the rows leaves both
            // doc and al exactly as they were.
            al = XMLToAl(doc);
        }//if
    }

    /**
     * LSTCHGOPERNM
     *
     * @param i 行数
     * @return 返回String
     */
    public String getLstchgopernm(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // Stored text comes back already unescaped, so an entity such as &amp; in the source
            // reads here as a plain ampersand.
            field = item.getChildText("LSTCHGOPERNM");
        }//if
        return field;
    }

    /**
     * setLstchgopernm
     *
     * @param i      行数
     * @param value LSTCHGOPERNM
     */
    public void setLstchgopernm(int i, String value) {
        // Characters such as < and & may be passed as plain text; the outputter escapes them when
        // toString writes the tree.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "LSTCHGOPERNM").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * LSTCHGOPERSESSID
     *
     * @param i 行数
     * @return 返回String
     */
    public String getLstchgopersessid(int i) {
        String field = "";
        // The result is the first LSTCHGOPERSESSID child's text as a plain string, or null when
        // the ITEM has no such element.
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            field = item.getChildText("LSTCHGOPERSESSID");
        }//if
        return field;
    }

    /**
     * setLstchgopersessid
     *
     * @param i      行数
     * @param value LSTCHGOPERSESSID
     */
    public void setLstchgopersessid(int i, String value) {
        // Only the indexed row is touched; the same element in the other ITEM rows keeps its own
        // value.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "LSTCHGOPERSESSID").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * LSTCHGTIME
     *
     * @param i 行数
     * @return 返回String
     */
    public String getLstchgtime(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // LSTCHGTIME is returned as stored text; no date parsing or format check takes place
            // here.
            field = item.getChildText("LSTCHGTIME");
        }//if
        return field;
    }

    /**
     * setLstchgtime
     *
     * @param i      行数
     * @param value LSTCHGTIME
     */
    public void setLstchgtime(int i, String value) {
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "LSTCHGTIME").setText(value);
            // Because al is rebuilt from doc, every bean in it is a new object after this call,
            // not just the bean for row i.
            al = XMLToAl(doc);
        }//if
    }

    /**
     * METADATA
     *
     * @param i 行数
     * @return 返回String
     */
    public String getMetadata(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // METADATA is kept as one flat string; from W3C input any markup nested inside it was
            // already flattened to its text by the copy step.
            field = item.getChildText("METADATA");
        }//if
        return field;
    }

    /**
     * setMetadata
     *
     * @param i      行数
     * @param value METADATA
     */
    public void setMetadata(int i, String value) {
        // Any markup in the value is stored as literal text, not as child elements, since setText
        // always makes a single text node.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "METADATA").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * PASSWORD
     *
     * @param i 行数
     * @return 返回String
     */
    public String getPassword(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // This reads the element PASSWD, not PASSWORD; XMLToAl, altoXML and both converters
            // use the same name, so renaming it means changing all of them together.
            field = item.getChildText("PASSWD");
        }//if
        return field;
    }

    /**
     * setPassword
     *
     * @param i      行数
     * @param value PASSWORD
     */
    public void setPassword(int i, String value) {
        // The value is written into PASSWD as given; nothing here transforms it before it reaches
        // the tree.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "PASSWD").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * REALNAME
     *
     * @param i 行数
     * @return 返回String
     */
    public String getRealName(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // getRealName reads USERNAME while getUserName reads LOGIN_NAME, so the Java name and
            // the element name differ here and any mapping code must follow the element names.
            field = item.getChildText("USERNAME");
        }//if
        return field;
    }

    /**
     * setRealName
     *
     * @param i      行数
     * @param value REALNAME
     */
    public void setRealName(int i, String value) {
        // Writes USERNAME, the same element XMLToAl copies into the bean's realName property.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "USERNAME").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * SORTSEQ
     *
     * @param i 行数
     * @return 返回String
     */
    public String getSortseq(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // SORTSEQ comes back as text, so sorting rows by it as strings puts 10 before 9.
            field = item.getChildText("SORTSEQ");
        }//if
        return field;
    }

    /**
     * setSortseq
     *
     * @param i      行数
     * @param value SORTSEQ
     */
    public void setSortseq(int i, String value) {
        // No numeric check is made, so any text, including an empty string, can be stored in
        // SORTSEQ.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "SORTSEQ").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * USERID
     *
     * @param i 行数
     * @return 返回String
     */
    public String getUserId(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // getUserId reads OPERID; no element named USERID is read or written anywhere in this
            // class.
            field = item.getChildText("OPERID");
        }//if
        return field;
    }

    /**
     * setUserId
     *
     * @param i      行数
     * @param value USERID
     */
    public void setUserId(int i, String value) {
        // Writes OPERID, which XMLToAl copies into the bean through setUserId.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "OPERID").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * USERNAME
     *
     * @param i 行数
     * @return 返回String
     */
    public String getUserName(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // LOGIN_NAME is the element behind getUserName, kept apart from USERNAME, which feeds
            // getRealName.
            field = item.getChildText("LOGIN_NAME");
        }//if
        return field;
    }

    /**
     * setUserName
     *
     * @param i      行数
     * @param value USERNAME
     */
    public void setUserName(int i, String value) {
        // Writes LOGIN_NAME; the bean's userName property in al follows after the rebuild below.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "LOGIN_NAME").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * PASSWDLTCHGTIME
     *
     * @param i 行数
     * @return 返回String
     */
    public String getPasswdltchgtime(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // PASSWDLTCHGTIME is read from its own element, separate from PASSWD; both come back
            // as plain strings.
            field = item.getChildText("PASSWDLTCHGTIME");
        }//if
        return field;
    }

    /**
     * setPasswdltchgtime
     *
     * @param i      行数
     * @param value PASSWDLTCHGTIME
     */
    public void setPasswdltchgtime(int i, String value) {
        // As with every setter, a row whose ITEM lacks PASSWDLTCHGTIME makes this call throw
        // NullPointerException rather than add the element.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "PASSWDLTCHGTIME").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * GENDERNAME
     *
     * @param i 行数
     * @return 返回String
     */
    public String getGenderName(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // GENDERNAME and GENDER are separate elements with their own accessors; nothing here
            // keeps the two in step.
            field = item.getChildText("GENDERNAME");
        }//if
        return field;
    }

    /**
     * setGenderName
     *
     * @param i      行数
     * @param value GENDERNAME
     */
    public void setGenderName(int i, String value) {
        // Changing GENDERNAME leaves GENDER untouched, so a caller that needs both to agree must
        // set both.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "GENDERNAME").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * ISLOCKED
     *
     * @param i 行数
     * @return 返回String
     */
    public String getIslocked(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // ISLOCKED is returned as raw text; no mapping to true or false takes place.
            field = item.getChildText("ISLOCKED");
        }//if
        return field;
    }

    /**
     * setIslocked
     *
     * @param i      行数
     * @param value ISLOCKED
     */
    public void setIslocked(int i, String value) {
        // Like every setter, this returns nothing, so a caller cannot tell whether the row existed
        // and the value was stored.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "ISLOCKED").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * HASEMP
     *
     * @param i 行数
     * @return 返回String
     */
    public String getHasEmp(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // HASEMP is read independently of EMPID and EMPNM; no cross-field check links them.
            field = item.getChildText("HASEMP");
        }//if
        return field;
    }

    /**
     * setHasEmp
     *
     * @param i      行数
     * @param value HASEMP
     */
    public void setHasEmp(int i, String value) {
        // Only HASEMP changes; related fields such as EMPID are not adjusted.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "HASEMP").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * ISEXIST
     *
     * @param i 行数
     * @return 返回String
     */
    public String getIsExist(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // ISEXIST is returned exactly as stored, or null when the row has no such element.
            field = item.getChildText("ISEXIST");
        }//if
        return field;
    }

    /**
     * setIsExist
     *
     * @param i      行数
     * @param value ISEXIST
     */
    public void setIsExist(int i, String value) {
        // The new text stays in memory only; it reaches XML output only when toXML, toString or
        // toJDOM is called afterwards.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "ISEXIST").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * ASOID
     *
     * @param i 行数
     * @return 返回String
     */
    public String getAsoid(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // ASOID is read from the first matching child of the indexed ITEM, like every other
            // field.
            field = item.getChildText("ASOID");
        }//if
        return field;
    }

    /**
     * setAsoid
     *
     * @param i      行数
     * @param value ASOID
     */
    public void setAsoid(int i, String value) {
        // Rows are addressed by position, so removing or inserting an ITEM through the tree from
        // toJDOM changes which record a given index points to.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "ASOID").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * ENABLEDNAME
     *
     * @param i 行数
     * @return 返回String
     */
    public String getEnabledName(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // ENABLEDNAME and ENABLED are stored apart; reading one does not consult the other.
            field = item.getChildText("ENABLEDNAME");
        }//if
        return field;
    }

    /**
     * setEnabledName
     *
     * @param i      行数
     * @param value ENABLEDNAME
     */
    public void setEnabledName(int i, String value) {
        // Only ENABLEDNAME changes; ENABLED keeps its value unless set separately.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "ENABLEDNAME").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * EMPTPNAME
     *
     * @param i 行数
     * @return 返回String
     */
    public String getEmptpName(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // EMPTPNAME and EMPTPID are separate elements read by separate getters.
            field = item.getChildText("EMPTPNAME");
        }//if
        return field;
    }

    /**
     * setEmptpName
     *
     * @param i      行数
     * @param value EMPTPNAME
     */
    public void setEmptpName(int i, String value) {
        // Changing EMPTPNAME does not update EMPTPID or any other field of the row.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "EMPTPNAME").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * GENDER
     *
     * @param i 行数
     * @return 返回String
     */
    public String getGender(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // GENDER comes back as stored text, with null for an ITEM that has no GENDER element
            // and the empty string for a row index out of range.
            field = item.getChildText("GENDER");
        }//if
        return field;
    }

    /**
     * setGender
     *
     * @param i      行数
     * @param value GENDER
     */
    public void setGender(int i, String value) {
        // The bean in al for this row is rebuilt from the tree, so its gender property matches the
        // new text after this call.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "GENDER").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * OEMAIL
     *
     * @param i 行数
     * @return 返回String
     */
    public String getOemail(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // OEMAIL is a different element from EMAIL, with its own getter and setter; neither
            // reads the other.
            field = item.getChildText("OEMAIL");
        }//if
        return field;
    }

    /**
     * setOemail
     *
     * @param i      行数
     * @param value OEMAIL
     */
    public void setOemail(int i, String value) {
        // Only OEMAIL is written; EMAIL in the same row is left alone.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "OEMAIL").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * EMPNM
     *
     * @param i 行数
     * @return 返回String
     */
    public String getEmpnm(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // EMPNM text is returned without trimming, exactly as held in the tree.
            field = item.getChildText("EMPNM");
        }//if
        return field;
    }

    /**
     * setEmpnm
     *
     * @param i      行数
     * @param value EMPNM
     */
    public void setEmpnm(int i, String value) {
        // setText replaces the whole content of EMPNM, so any previous value is lost, not appended
        // to.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "EMPNM").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * OTEL1
     *
     * @param i 行数
     * @return 返回String
     */
    public String getOtel1(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // OTEL1 and OTEL2 are separate elements with separate accessors.
            field = item.getChildText("OTEL1");
        }//if
        return field;
    }

    /**
     * setOtel1
     *
     * @param i      行数
     * @param value OTEL1
     */
    public void setOtel1(int i, String value) {
        // Writes the first OTEL1 element of the row; OTEL2 is not affected.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "OTEL1").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * OTEL2
     *
     * @param i 行数
     * @return 返回String
     */
    public String getOtel2(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // Returns the OTEL2 text for the row, or the empty string when i is outside the rows.
            field = item.getChildText("OTEL2");
        }//if
        return field;
    }

    /**
     * setOtel2
     *
     * @param i      行数
     * @param value OTEL2
     */
    public void setOtel2(int i, String value) {
        // An in-range row without an OTEL2 element makes this throw NullPointerException instead
        // of creating one.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "OTEL2").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * POSTADDR
     *
     * @param i 行数
     * @return 返回String
     */
    public String getPostaddr(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // POSTADDR text may span several lines; getChildText keeps the line breaks as they
            // are.
            field = item.getChildText("POSTADDR");
        }//if
        return field;
    }

    /**
     * setPostaddr
     *
     * @param i      行数
     * @param value POSTADDR
     */
    public void setPostaddr(int i, String value) {
        // Line breaks in the value are kept in the text node; how they look in output depends on
        // the outputter.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "POSTADDR").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * POSTCODE
     *
     * @param i 行数
     * @return 返回String
     */
    public String getPostcode(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // POSTCODE is returned as text, so leading zeros survive.
            field = item.getChildText("POSTCODE");
        }//if
        return field;
    }

    /**
     * setPostcode
     *
     * @param i      行数
     * @param value POSTCODE
     */
    public void setPostcode(int i, String value) {
        // No format check is made on the code; any string is stored.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "POSTCODE").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * FOXNO
     *
     * @param i 行数
     * @return 返回String
     */
    public String getFoxno(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // FOXNO is read from the first matching child element, the same as every other field.
            field = item.getChildText("FOXNO");
        }//if
        return field;
    }

    /**
     * setFoxno
     *
     * @param i      行数
     * @param value FOXNO
     */
    public void setFoxno(int i, String value) {
        // The value written here is read back by getFoxno and copied into the bean by XMLToAl.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "FOXNO").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * MOBILENO
     *
     * @param i 行数
     * @return 返回String
     */
    public String getMobileno(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // MOBILENO comes back as raw text with no normalising of spaces or separators.
            field = item.getChildText("MOBILENO");
        }//if
        return field;
    }

    /**
     * setMobileno
     *
     * @param i      行数
     * @param value MOBILENO
     */
    public void setMobileno(int i, String value) {
        // Stored as given, with no format check.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "MOBILENO").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * MSNGACCTNO
     *
     * @param i 行数
     * @return 返回String
     */
    public String getMsngacctno(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // MSNGACCTNO is returned exactly as held, or null when the row lacks that element.
            field = item.getChildText("MSNGACCTNO");
        }//if
        return field;
    }

    /**
     * setMsngacctno
     *
     * @param i      行数
     * @param value MSNGACCTNO
     */
    public void setMsngacctno(int i, String value) {
        // Only the first MSNGACCTNO element of the row is changed when there are duplicates.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "MSNGACCTNO").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * CACODE
     *
     * @param i 行数
     * @return 返回String
     */
    public String getCacode(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // CACODE is read from the indexed ITEM; an out-of-range index gives the empty string.
            field = item.getChildText("CACODE");
        }//if
        return field;
    }

    /**
     * setCacode
     *
     * @param i      行数
     * @param value CACODE
     */
    public void setCacode(int i, String value) {
        // Writes CACODE; the rebuild below replaces every bean in al with a fresh one.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "CACODE").setText(value);
            al = XMLToAl(doc);
        }//if
    }

    /**
     * EMPTPID
     *
     * @param i 行数
     * @return 返回String
     */
    public String getEmptpid(int i) {
        String field = "";
        if (i >= 0 && i < getSize()) {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
                i);
            // EMPTPID is the last of the field elements that altoXML writes; it is read from the
            // first such child like the others.
            field = item.getChildText("EMPTPID");
        }//if
        return field;
    }

    /**
     * setEmptpid
     *
     * @param i      行数
     * @param value EMPTPID
     */
    public void setEmptpid(int i, String value) {
        // After this call both doc and al hold the new EMPTPID for the row; lists returned earlier
        // by toArrayList do not.
        if (i >= 0 && i < getSize()) {
            ( (Element)doc.getRootElement().getChildren(ITEM).get(i)).getChild(
             "EMPTPID").setText(value);
            al = XMLToAl(doc);
        }//if
    }
  //Document转ArrayList
    private ArrayList XMLToAl(Document tempDoc) {
      // A new list on every call; the callers store it in al.
      ArrayList tempAl = new ArrayList();

      // Only direct ITEM children of the root become beans, in document order, so bean index i
      // matches row i of the indexed accessors.
      List items = tempDoc.getRootElement().getChildren(ITEM);
      for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
          Element item = (Element) iterator.next();
          // Each bean property is filled from the element of the matching name, using the same
          // renamed pairs as the getters: setPassword from PASSWD, setRealName from USERNAME,
          // setUserId from OPERID and setUserName from LOGIN_NAME.
          UserForm form = new UserForm ();
          // A missing child element gives null to the bean setter; a duplicate element contributes
          // only its first occurrence.
          form.setCrtoperid(item.getChildText("CRTOPERID"));
          form.setCrtopernm(item.getChildText("CRTOPERNM"));
          form.setCrtopersessid(item.getChildText("CRTOPERSESSID"));
          form.setCrttime(item.getChildText("CRTTIME"));
          form.setEmail(item.getChildText("EMAIL"));
          form.setEmpid(item.getChildText("EMPID"));
          form.setEnabled(item.getChildText("ENABLED"));
          form.setExpiredate(item.getChildText("EXPIREDATE"));
          form.setLstchgoperid(item.getChildText("LSTCHGOPERID"));
          form.setLstchgopernm(item.getChildText("LSTCHGOPERNM"));
          form.setLstchgopersessid(item.getChildText("LSTCHGOPERSESSID"));
          form.setLstchgtime(item.getChildText("LSTCHGTIME"));
          form.setMetadata(item.getChildText("METADATA"));
          form.setPassword(item.getChildText("PASSWD"));
          form.setRealName(item.getChildText("USERNAME"));
          form.setSortseq(item.getChildText("SORTSEQ"));
          form.setUserId(item.getChildText("OPERID"));
          form.setUserName(item.getChildText("LOGIN_NAME"));
          form.setPasswdltchgtime(item.getChildText("PASSWDLTCHGTIME"));
          form.setGenderName(item.getChildText("GENDERNAME"));
          form.setIslocked(item.getChildText("ISLOCKED"));
          form.setHasEmp(item.getChildText("HASEMP"));
          form.setIsExist(item.getChildText("ISEXIST"));
          form.setAsoid(item.getChildText("ASOID"));
          form.setEnabledName(item.getChildText("ENABLEDNAME"));
          form.setEmptpName(item.getChildText("EMPTPNAME"));
          form.setGender(item.getChildText("GENDER"));
          form.setOemail(item.getChildText("OEMAIL"));
          form.setEmpnm(item.getChildText("EMPNM"));
          form.setOtel1(item.getChildText("OTEL1"));
          form.setOtel2(item.getChildText("OTEL2"));
          form.setPostaddr(item.getChildText("POSTADDR"));
          form.setPostcode(item.getChildText("POSTCODE"));
          form.setFoxno(item.getChildText("FOXNO"));
          form.setMobileno(item.getChildText("MOBILENO"));
          form.setMsngacctno(item.getChildText("MSNGACCTNO"));
          form.setCacode(item.getChildText("CACODE"));
          form.setEmptpid(item.getChildText("EMPTPID"));         
          tempAl.add(form);
        }
        return tempAl;
    }

  //ArrayList转Document
  private Document altoXML(ArrayList tempAl) {
    // The beans are only read, not kept, so later changes to them do not reach the returned tree.
    Document tempDoc = new Document();
    Element root = new Element("USER");
    // An empty list yields a USER root with no ITEM children, so getSize returns zero.
    for (int i = 0; i < tempAl.size(); i++) {
        Element item = new Element (ITEM);
        // The ArrayList constructor's validate has already cast each element, so a wrong type
        // fails there first; a null element passes the cast and fails at its first getter with
        // NullPointerException.
        UserForm form = (UserForm) tempAl.get(i);

        // All the field elements are written in one fixed order, each bean getter paired with the
        // element name XMLToAl reads back, so altoXML followed by XMLToAl gives beans with the
        // same non-null values.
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
        Element email = new Element("EMAIL");
        email.setText(form.getEmail());
        item.addContent(email);
        Element empid = new Element("EMPID");
        empid.setText(form.getEmpid());
        item.addContent(empid);
        Element enabled = new Element("ENABLED");
        enabled.setText(form.getEnabled());
        item.addContent(enabled);
        Element expiredate = new Element("EXPIREDATE");
        expiredate.setText(form.getExpiredate());
        item.addContent(expiredate);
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
        Element metadata = new Element("METADATA");
        metadata.setText(form.getMetadata());
        item.addContent(metadata);
        // The bean's password goes into PASSWD, the element that getPassword(int) reads.
        Element password = new Element("PASSWD");
        password.setText(form.getPassword());
        item.addContent(password);
        // getRealName goes to USERNAME, while the bean's getUserName goes to LOGIN_NAME further
        // down; these pairs must stay in step with XMLToAl and the indexed accessors.
        Element realname = new Element("USERNAME");
        realname.setText(form.getRealName());
        item.addContent(realname);
        Element sortseq = new Element("SORTSEQ");
        sortseq.setText(form.getSortseq());
        item.addContent(sortseq);
        // The bean's userId is stored under OPERID.
        Element userid = new Element("OPERID");
        userid.setText(form.getUserId());
        item.addContent(userid);
        Element username = new Element("LOGIN_NAME");
        username.setText(form.getUserName());
        item.addContent(username);
        Element passwdltchgtime = new Element("PASSWDLTCHGTIME");
        passwdltchgtime.setText(form.getPasswdltchgtime());
        item.addContent(passwdltchgtime);
        Element gendername = new Element("GENDERNAME");
        gendername.setText(form.getGenderName());
        item.addContent(gendername);
        Element islocked = new Element("ISLOCKED");
        islocked.setText(form.getIslocked());
        item.addContent(islocked);
        Element hasemp = new Element("HASEMP");
        hasemp.setText(form.getHasEmp());
        item.addContent(hasemp);
        Element isexist = new Element("ISEXIST");
        isexist.setText(form.getIsExist());
        item.addContent(isexist);
        Element asoid = new Element("ASOID");
        asoid.setText(form.getAsoid());
        item.addContent(asoid);
        Element enabledname = new Element("ENABLEDNAME");
        enabledname.setText(form.getEnabledName());
        item.addContent(enabledname);
        Element emptpname = new Element("EMPTPNAME");
        emptpname.setText(form.getEmptpName());
        item.addContent(emptpname);
        Element gender = new Element("GENDER");
        gender.setText(form.getGender());
        item.addContent(gender);
        Element oemail = new Element("OEMAIL");
        oemail.setText(form.getOemail());
        item.addContent(oemail);
        Element empnm = new Element("EMPNM");
        empnm.setText(form.getEmpnm());
        item.addContent(empnm);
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
        Element foxno = new Element("FOXNO");
        foxno.setText(form.getFoxno());
        item.addContent(foxno);
        Element mobileno = new Element("MOBILENO");
        mobileno.setText(form.getMobileno());
        item.addContent(mobileno);
        Element msngacctno = new Element("MSNGACCTNO");
        msngacctno.setText(form.getMsngacctno());
        item.addContent(msngacctno);
        Element cacode = new Element("CACODE");
        cacode.setText(form.getCacode());
        item.addContent(cacode);
        Element emptpid = new Element("EMPTPID");
        emptpid.setText(form.getEmptpid());
        item.addContent(emptpid);
        root.addContent(item);
    }
    // The root is attached only after every ITEM has been added, so a failure partway through
    // leaves no half-built document behind.
    tempDoc.setRootElement(root);
    return tempDoc;
  }

    //验证Document
    public void validate(Document jdom) throws UserXMLFormException {
    }

    //验证w3c dom文档
    public void validate(org.w3c.dom.Document w3cDoc) throws UserXMLFormException {
        try {
            // userSchema.xsd is read as a resource from this class's package. A new schema is compiled on
            // every call.
            String schemaFile = "userSchema.xsd";

            //建立schema工厂         
            String strLang = "http://www.w3.org/2001/XMLSchema";
            // A new factory for the W3C XML Schema language is made on every call; nothing is
            // cached in a field.
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // getClass on a fresh instance is UserXMLForm.class, and that instance comes from the
            // no-arg constructor, which does no validation, so this call cannot recurse.
            InputStream isSchema = new UserXMLForm().getClass().getResourceAsStream(schemaFile);
            // getResourceAsStream returns null when the resource is absent; turning that into
            // FileNotFoundException lets the catch below wrap it like any other I/O failure.
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema); //装载schema文件
            //建立schema
            Schema schema;
            // The finally closes the schema stream whether or not compiling succeeds; once the
            // Schema object exists the stream is no longer needed.
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
            //根据上面得到的schema得到验证实例 
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            // With no error handler set, the first schema error is thrown as SAXException and
            // becomes UserXMLFormException below; a valid document returns normally.
            validator.validate(source); //验证xml文件  
           } catch (FileNotFoundException e) {
            // Each failure kind is wrapped around its original exception so both W3C-based
            // constructors receive a single exception type.
            throw new UserXMLFormException(e);
        } catch (SAXException e) {
            throw new UserXMLFormException(e);
        } catch (IOException e) {
            throw new UserXMLFormException(e);
        }
    }

    //验证ArrayList
    public void validate(ArrayList tempAl) throws UserXMLFormException {
        // Each element is cast to UserForm, so a list holding anything else throws
        // ClassCastException here, before altoXML runs; an empty list passes.
        for (int i = 0; i < tempAl.size(); i++) {
            UserForm form = (UserForm) tempAl.get(i);
        }
    }

    //w3dom文档转JDOM document
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws
        UserXMLFormException {
        // A fresh tree is built instead of importing the DOM nodes, so the result keeps no link to
        // the W3C document; the input root's name, attributes and namespaces are not carried over.
        Document tempDoc = new Document();
        Element root = new Element("USER");
        // getElementsByTagName searches the whole document in document order, so ITEM elements at
        // any depth become rows, not only children of the root; with no ITEM the result is an
        // empty USER root.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);//读取所有ITEM
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            // Child nodes include whitespace text and comments between the elements; none of them
            // matches a name below, so they are dropped.
            NodeList nodelist = itemList.item(i).getChildNodes();//读一条ITEM下所有子NODE
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                  // Each name test is separate and at most one can match a node. A child with a
                  // name not listed is dropped, and a repeated name is copied once per occurrence.
                  // Matching uses getNodeName, so a prefixed name such as p:EMAIL matches nothing.
                  // Children keep their input order, not the order altoXML writes.
                  if (node.getNodeName().equals("CRTOPERID")) {
                      Element crtoperid = new Element("CRTOPERID");
                      // getTextContent joins the text of all descendants, so nested markup inside
                      // a field is flattened; for example EMAIL holding x followed by an element
                      // holding y becomes the text xy.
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
                   if (node.getNodeName().equals("EMAIL")) {
                       Element email = new Element("EMAIL");
                       email.setText(node.getTextContent());
                       item.addContent(email);
                   }
                   if (node.getNodeName().equals("EMPID")) {
                       Element empid = new Element("EMPID");
                       empid.setText(node.getTextContent());
                       item.addContent(empid);
                   }
                   if (node.getNodeName().equals("ENABLED")) {
                       Element enabled = new Element("ENABLED");
                       enabled.setText(node.getTextContent());
                       item.addContent(enabled);
                   }
                   if (node.getNodeName().equals("EXPIREDATE")) {
                       Element expiredate = new Element("EXPIREDATE");
                       expiredate.setText(node.getTextContent());
                       item.addContent(expiredate);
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
                       Element lstchgopersessid = new Element(
                           "LSTCHGOPERSESSID");
                       lstchgopersessid.setText(node.getTextContent());
                       item.addContent(lstchgopersessid);
                   }
                   if (node.getNodeName().equals("LSTCHGTIME")) {
                       Element lstchgtime = new Element("LSTCHGTIME");
                       lstchgtime.setText(node.getTextContent());
                       item.addContent(lstchgtime);
                   }
                   if (node.getNodeName().equals("METADATA")) {
                       Element metadata = new Element("METADATA");
                       metadata.setText(node.getTextContent());
                       item.addContent(metadata);
                   }
                   // PASSWD is copied under the same name, which getPassword(int) and XMLToAl
                   // read.
                   if (node.getNodeName().equals("PASSWD")) {
                       Element passwd = new Element("PASSWD");
                       passwd.setText(node.getTextContent());
                       item.addContent(passwd);
                   }
                   // USERNAME here later feeds getRealName, not getUserName.
                   if (node.getNodeName().equals("USERNAME")) {
                       Element username = new Element("USERNAME");
                       username.setText(node.getTextContent());
                       item.addContent(username);
                   }
                   if (node.getNodeName().equals("SORTSEQ")) {
                       Element sortseq = new Element("SORTSEQ");
                       sortseq.setText(node.getTextContent());
                       item.addContent(sortseq);
                   }
                   // OPERID here later feeds getUserId.
                   if (node.getNodeName().equals("OPERID")) {
                       Element operid = new Element("OPERID");
                       operid.setText(node.getTextContent());
                       item.addContent(operid);
                   }
                   // LOGIN_NAME here later feeds getUserName.
                   if (node.getNodeName().equals("LOGIN_NAME")) {
                       Element login_name = new Element("LOGIN_NAME");
                       login_name.setText(node.getTextContent());
                       item.addContent(login_name);
                   }
                   if (node.getNodeName().equals("PASSWDLTCHGTIME")) {
                       Element passwdltchgtime = new Element("PASSWDLTCHGTIME");
                       passwdltchgtime.setText(node.getTextContent());
                       item.addContent(passwdltchgtime);
                   }
                   if (node.getNodeName().equals("GENDERNAME")) {
                       Element gendername = new Element("GENDERNAME");
                       gendername.setText(node.getTextContent());
                       item.addContent(gendername);
                   }
                   if (node.getNodeName().equals("ISLOCKED")) {
                       Element islocked = new Element("ISLOCKED");
                       islocked.setText(node.getTextContent());
                       item.addContent(islocked);
                   }
                   if (node.getNodeName().equals("HASEMP")) {
                       Element hasemp = new Element("HASEMP");
                       hasemp.setText(node.getTextContent());
                       item.addContent(hasemp);
                   }
                   if (node.getNodeName().equals("ISEXIST")) {
                       Element isexist = new Element("ISEXIST");
                       isexist.setText(node.getTextContent());
                       item.addContent(isexist);
                   }
                   if (node.getNodeName().equals("ASOID")) {
                       Element asoid = new Element("ASOID");
                       asoid.setText(node.getTextContent());
                       item.addContent(asoid);
                   }
                   if (node.getNodeName().equals("ENABLEDNAME")) {
                       Element enabledname = new Element("ENABLEDNAME");
                       enabledname.setText(node.getTextContent());
                       item.addContent(enabledname);
                   }
                   if (node.getNodeName().equals("EMPTPNAME")) {
                       Element emptpname = new Element("EMPTPNAME");
                       emptpname.setText(node.getTextContent());
                       item.addContent(emptpname);
                   }
                   if (node.getNodeName().equals("GENDER")) {
                       Element gender = new Element("GENDER");
                       gender.setText(node.getTextContent());
                       item.addContent(gender);
                   }
                   if (node.getNodeName().equals("OEMAIL")) {
                       Element oemail = new Element("OEMAIL");
                       oemail.setText(node.getTextContent());
                       item.addContent(oemail);
                   }
                   if (node.getNodeName().equals("EMPNM")) {
                       Element empnm = new Element("EMPNM");
                       empnm.setText(node.getTextContent());
                       item.addContent(empnm);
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
                   if (node.getNodeName().equals("FOXNO")) {
                       Element foxno = new Element("FOXNO");
                       foxno.setText(node.getTextContent());
                       item.addContent(foxno);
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
                   if (node.getNodeName().equals("CACODE")) {
                       Element cacode = new Element("CACODE");
                       cacode.setText(node.getTextContent());
                       item.addContent(cacode);
                   }
                   if (node.getNodeName().equals("EMPTPID")) {
                       Element emptpid = new Element("EMPTPID");
                       emptpid.setText(node.getTextContent());
                       item.addContent(emptpid);
                   }
               }
               // The ITEM is added even when none of its children matched, so an ITEM with only
               // unknown children still counts as a row whose getters return null.
               root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

  //JDomDoc转w3c Dom对象
  private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws
      UserXMLFormException {
      org.w3c.dom.Document w3cDoc = null;
      org.w3c.dom.Element root = null;
      org.w3c.dom.Element w3cItem = null;
      DocumentBuilderFactory factory = null;
      DocumentBuilder builder = null;

      try {
          // A default factory is used, which is not namespace aware; the document is built in
          // memory, so no parsing or entity settings come into play.
          factory = DocumentBuilderFactory.newInstance();
          builder = factory.newDocumentBuilder();
          w3cDoc = builder.newDocument();
          root = w3cDoc.createElement("USER");
          // Only ITEM children of the JDOM root are converted; other elements are not copied, and
          // the output root is always USER.
          List items = tempDoc.getRootElement().getChildren(ITEM);
          for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
              Element item = (Element) iterator.next();
              // Every output ITEM gets the full set of field elements in a fixed order, whatever
              // the JDOM ITEM held, so a round trip through toXML can add fields absent from the
              // input and reorder the present ones.
              w3cItem = w3cDoc.createElement(ITEM);

                org.w3c.dom.Element crtoperid = w3cDoc.
                    createElement("CRTOPERID");
                // The text is the first CRTOPERID child's direct text; further duplicates in the
                // JDOM ITEM are not carried over.
                crtoperid.appendChild(w3cDoc.createTextNode(item
                                                            .getChildText(
                        "CRTOPERID")));
                w3cItem.appendChild(crtoperid);

                org.w3c.dom.Element crtopernm = w3cDoc.
                    createElement("CRTOPERNM");
                crtopernm.appendChild(w3cDoc.createTextNode(item
                                                            .getChildText(
                        "CRTOPERNM")));
                w3cItem.appendChild(crtopernm);

                org.w3c.dom.Element crtopersessid = w3cDoc.
                    createElement("CRTOPERSESSID");
                crtopersessid.appendChild(w3cDoc.createTextNode(item
                        .getChildText("CRTOPERSESSID")));
                w3cItem.appendChild(crtopersessid);

                org.w3c.dom.Element crttime = w3cDoc.createElement("CRTTIME");
                crttime.appendChild(w3cDoc.createTextNode(item
                                                          .getChildText(
                                                            "CRTTIME")));
                w3cItem.appendChild(crttime);

                org.w3c.dom.Element email = w3cDoc.createElement("EMAIL");
                email.appendChild(w3cDoc.createTextNode(item
                                                        .getChildText("EMAIL")));
                w3cItem.appendChild(email);

                org.w3c.dom.Element empid = w3cDoc.createElement("EMPID");
                empid.appendChild(w3cDoc.createTextNode(item
                                                        .getChildText("EMPID")));
                w3cItem.appendChild(empid);

                org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
                enabled.appendChild(w3cDoc.createTextNode(item
                        .getChildText("ENABLED")));
                w3cItem.appendChild(enabled);

                org.w3c.dom.Element expiredate = w3cDoc.
                    createElement("EXPIREDATE");
                expiredate.appendChild(w3cDoc.createTextNode(item
                        .getChildText("EXPIREDATE")));
                w3cItem.appendChild(expiredate);

                org.w3c.dom.Element lstchgoperid = w3cDoc.
                    createElement("LSTCHGOPERID");
                lstchgoperid.appendChild(w3cDoc.createTextNode(item
                        .getChildText("LSTCHGOPERID")));
                w3cItem.appendChild(lstchgoperid);

                org.w3c.dom.Element lstchgopernm = w3cDoc.
                    createElement("LSTCHGOPERNM");
                lstchgopernm.appendChild(w3cDoc.createTextNode(item
                        .getChildText("LSTCHGOPERNM")));
                w3cItem.appendChild(lstchgopernm);

                org.w3c.dom.Element lstchgopersessid = w3cDoc.
                    createElement("LSTCHGOPERSESSID");
                lstchgopersessid.appendChild(w3cDoc.
                                             createTextNode(item.
                                                            getChildText(
                        "LSTCHGOPERSESSID")));
                w3cItem.appendChild(lstchgopersessid);

                org.w3c.dom.Element lstchgtime = w3cDoc.
                    createElement("LSTCHGTIME");
                lstchgtime.appendChild(w3cDoc.createTextNode(item
                                                             .getChildText(
                                                                "LSTCHGTIME"))
                                       );
                w3cItem.appendChild(lstchgtime);

                org.w3c.dom.Element metadata = w3cDoc.createElement("METADATA");
                metadata.appendChild(w3cDoc.createTextNode(item
                                                           .getChildText(
                                                              "METADATA")));
                w3cItem.appendChild(metadata);

                org.w3c.dom.Element passwd = w3cDoc.createElement("PASSWD");
                passwd.appendChild(w3cDoc.createTextNode(item
                                                         .getChildText(
                                                             "PASSWD")));
                w3cItem.appendChild(passwd);

                org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
                username.appendChild(w3cDoc.createTextNode(item
                        .getChildText("USERNAME")));
                w3cItem.appendChild(username);

                org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
                sortseq.appendChild(w3cDoc.createTextNode(item
                        .getChildText("SORTSEQ")));
                w3cItem.appendChild(sortseq);

                org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
                operid.appendChild(w3cDoc.createTextNode(item
                                                         .getChildText(
                                                             "OPERID")));
                w3cItem.appendChild(operid);

                org.w3c.dom.Element login_name = w3cDoc.
                    createElement("LOGIN_NAME");
                login_name.appendChild(w3cDoc.createTextNode(item
                        .getChildText("LOGIN_NAME")));
                w3cItem.appendChild(login_name);

                org.w3c.dom.Element passwdltchgtime = w3cDoc.
                    createElement("PASSWDLTCHGTIME");
                passwdltchgtime.appendChild(w3cDoc.createTextNode(item
                        .getChildText("PASSWDLTCHGTIME")));
                w3cItem.appendChild(passwdltchgtime);

                org.w3c.dom.Element gendername = w3cDoc.
                    createElement("GENDERNAME");
                gendername.appendChild(w3cDoc.createTextNode(item
                        .getChildText("GENDERNAME")));
                w3cItem.appendChild(gendername);

                org.w3c.dom.Element islocked = w3cDoc.createElement("ISLOCKED");
                islocked.appendChild(w3cDoc.createTextNode(item
                                                           .getChildText(
                                                               "ISLOCKED")));
                w3cItem.appendChild(islocked);

                org.w3c.dom.Element hasemp = w3cDoc.createElement("HASEMP");
                hasemp.appendChild(w3cDoc.createTextNode(item
                                                         .getChildText(
                                                             "HASEMP")));
                w3cItem.appendChild(hasemp);

                org.w3c.dom.Element isexist = w3cDoc.createElement("ISEXIST");
                isexist.appendChild(w3cDoc.createTextNode(item
                                                          .getChildText(
                                                             "ISEXIST")));
                w3cItem.appendChild(isexist);

                org.w3c.dom.Element asoid = w3cDoc.createElement("ASOID");
                asoid.appendChild(w3cDoc.createTextNode(item
                                                        .getChildText("ASOID")));
                w3cItem.appendChild(asoid);

                org.w3c.dom.Element enabledname = w3cDoc.
                    createElement("ENABLEDNAME");
                enabledname.appendChild(w3cDoc.createTextNode(item
                        .getChildText("ENABLEDNAME")));
                w3cItem.appendChild(enabledname);

                org.w3c.dom.Element emptpname = w3cDoc.
                    createElement("EMPTPNAME");
                emptpname.appendChild(w3cDoc.createTextNode(item
                        .getChildText("EMPTPNAME")));
                w3cItem.appendChild(emptpname);

                org.w3c.dom.Element gender = w3cDoc.createElement("GENDER");
                gender.appendChild(w3cDoc.createTextNode(item
                                                         .getChildText(
                                                             "GENDER")));
                w3cItem.appendChild(gender);

                org.w3c.dom.Element oemail = w3cDoc.createElement("OEMAIL");
                oemail.appendChild(w3cDoc.createTextNode(item
                                                         .getChildText(
                                                             "OEMAIL")));
                w3cItem.appendChild(oemail);

                org.w3c.dom.Element empnm = w3cDoc.createElement("EMPNM");
                empnm.appendChild(w3cDoc.createTextNode(item
                                                        .getChildText("EMPNM")));
                w3cItem.appendChild(empnm);

                org.w3c.dom.Element otel1 = w3cDoc.createElement("OTEL1");
                otel1.appendChild(w3cDoc.createTextNode(item
                                                        .getChildText("OTEL1")));
                w3cItem.appendChild(otel1);

                org.w3c.dom.Element otel2 = w3cDoc.createElement("OTEL2");
                otel2.appendChild(w3cDoc.createTextNode(item
                                                        .getChildText("OTEL2")));
                w3cItem.appendChild(otel2);

                org.w3c.dom.Element postaddr = w3cDoc.createElement("POSTADDR");
                postaddr.appendChild(w3cDoc.createTextNode(item
                        .getChildText("POSTADDR")));
                w3cItem.appendChild(postaddr);

                org.w3c.dom.Element postcode = w3cDoc.createElement("POSTCODE");
                postcode.appendChild(w3cDoc.createTextNode(item
                        .getChildText("POSTCODE")));
                w3cItem.appendChild(postcode);

                org.w3c.dom.Element foxno = w3cDoc.createElement("FOXNO");
                foxno.appendChild(w3cDoc.createTextNode(item
                                                        .getChildText("FOXNO")));
                w3cItem.appendChild(foxno);

                org.w3c.dom.Element mobileno = w3cDoc.createElement("MOBILENO");
                mobileno.appendChild(w3cDoc.createTextNode(item
                        .getChildText("MOBILENO")));
                w3cItem.appendChild(mobileno);

                org.w3c.dom.Element msngacctno = w3cDoc.
                    createElement("MSNGACCTNO");
                msngacctno.appendChild(w3cDoc.createTextNode(item
                        .getChildText("MSNGACCTNO")));
                w3cItem.appendChild(msngacctno);

                org.w3c.dom.Element cacode = w3cDoc.createElement("CACODE");
                cacode.appendChild(w3cDoc.createTextNode(item
                                                         .getChildText(
                                                             "CACODE")));
                w3cItem.appendChild(cacode);

                org.w3c.dom.Element emptpid = w3cDoc.createElement("EMPTPID");
                emptpid.appendChild(w3cDoc.createTextNode(item
                                                          .getChildText(
                                                             "EMPTPID")));
                w3cItem.appendChild(emptpid);

              root.appendChild(w3cItem);
          }
          // The root is attached after all items are built; a DOM document accepts only one root
          // element.
          w3cDoc.appendChild(root);
          return w3cDoc;
      } catch (ParserConfigurationException e) {
          // Creating the builder is the only step that reports a checked failure here; it is
          // wrapped so that toXML can catch it.
          throw new UserXMLFormException (e);
      }

  }
  public Document toJDOM(){
       // Returns the live tree, not a copy; edits through it change what the getters return, but
       // al is not rebuilt until toArrayList or a setter runs.
       return  doc;
 }
}
