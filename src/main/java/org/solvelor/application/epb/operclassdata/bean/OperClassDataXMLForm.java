/*
 * Keeps a list of records as ITEM elements under an OPERCLASSDATA root in a JDOM document, and
 * every read and write goes through that document. Records can come in as a list of
 * OperClassDataForm objects, a JDOM document, a DOM document or an XML stream. DOM and stream
 * input are first checked against an XSD and then copied field by field into a new JDOM tree; a
 * list is turned into elements by altoXML. The indexed getters and setters read or change one
 * named child of the ITEM at a position, and each setter that makes a change rebuilds the cached
 * record list from the tree. toArrayList, toXML, toString and toJDOM return the same content as
 * records, a new DOM document, indented text, or the live JDOM document.
 */
package org.solvelor.application.epb.operclassdata.bean;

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
 *
 * Title: XML表单实体类
 *
 */
public class OperClassDataXMLForm
{

    /**
     * ArrayList对象
     */
    private ArrayList al = null;
    /**
     * Jdom文档Document对象
     */
    private Document doc = null;
    /**
     * 内部分割标记值
     */
    private static final String ITEM = "ITEM";

    /**
     * 默认构造函数
     */
    public OperClassDataXMLForm()
    {
        // The record cache starts empty. It is refilled only by toArrayList or by a setter that
        // makes a change, so the cache matches the document only right after one of those calls.
        al = new ArrayList();
        // A default instance has an OPERCLASSDATA root with no ITEM children. getSize returns 0,
        // every getter returns an empty string and every setter does nothing until ITEM elements
        // are added through the document that toJDOM returns.
        doc = new Document(new Element("OPERCLASSDATA"));
    }

    /**
     * 根据Jdom对象，构造这个类
     * @param jdom Document 一个Jdom形式的Document对象
     * @throws OperClassDataXMLFormException
     */
    public OperClassDataXMLForm(Document jdom) throws OperClassDataXMLFormException
    {
        // validate for a JDOM document has an empty body, so any JDOM document is accepted. The
        // instance then holds the caller's own document object, so later changes made through
        // either reference are visible to both.
        validate(jdom);
        this.doc = jdom;
    }

    /**
     * 根据ArrayList表单数据,生成XML
     * @param al ArrayList
     * @throws org.solvelor.application.epb.operclassdata.bean.OperClassDataXMLFormException
     */
    public OperClassDataXMLForm(ArrayList al) throws OperClassDataXMLFormException
    {
        // validate casts each element to OperClassDataForm. A foreign element ends construction
        // with an unchecked ClassCastException, not OperClassDataXMLFormException. A null list
        // fails on its size call.
        validate(al);
        // The caller's list object is kept as the cache until the first setter or toArrayList
        // replaces it with a rebuilt list. Getters never read this list; they read the document.
        this.al = al;
        // The tree is built once from the current contents of the list. Later changes to the
        // caller's form objects do not reach the document, because only their String values are
        // copied into elements.
        this.doc = altoXML(al);
    }

    /**
     * 从w3c文档对象,生成XML
     * @param w3cDoc org.w3c.dom.Document 一个w3c文档对象
     * @throws org.solvelor.application.epb.operclassdata.bean.OperClassDataXMLFormException
     */
    public OperClassDataXMLForm(org.w3c.dom.Document w3cDoc) throws OperClassDataXMLFormException
    {
        // Schema validation runs on the DOM input before conversion. A document that breaks the
        // XSD never becomes the content of an instance; construction fails with
        // OperClassDataXMLFormException instead.
        validate(w3cDoc);
        // Conversion builds the records into a new JDOM tree and does not keep the caller's DOM
        // document. Later edits to that DOM document are not seen here.
        this.doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * 从xml输入流,生成XML
     * @throws OperClassDataXMLFormException
     * @param inputStream InputStream 一个xml输入流
     */
    public OperClassDataXMLForm(InputStream inputStream) throws OperClassDataXMLFormException
    {
        //使用DOM工厂从xml输入流构造DOM
        try
        {
            // A new factory is created for each stream, so these settings affect only this parse.
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            //禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // If the parser does not support one of these feature names, setFeature throws
            // ParserConfigurationException. That exception is wrapped below, so construction fails
            // before any input is read.
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // This feature name belongs to Apache-based parsers. It stops an external DTD named in
            // a DOCTYPE from being loaded during this non-validating parse.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder dombuilder;

            // The factory is namespace-aware, so the schema check sees each node's local name; ITEM and
            // field names are later matched by their literal qualified names.
            dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = null;

            // parse reads the whole stream into a DOM tree. Malformed XML raises SAXException and
            // read failures raise IOException, and both are wrapped below.
            w3cDoc = dombuilder.parse(inputStream);
            // The order is parse, then validate, then copy. A stream that is well-formed but
            // breaks the schema still throws here, and no document is assigned.
            validate(w3cDoc);
            this.doc = w3cDocToJDomDoc(w3cDoc);
        }
        catch (ParserConfigurationException e)
        {
            // Every checked failure from factory setup, reading, parsing or validation is rethrown
            // as the one form exception with the cause attached, so no half-built instance is
            // returned.
            throw new OperClassDataXMLFormException(e);
        }
        catch (IOException e)
        {
            throw new OperClassDataXMLFormException(e);
        }
        catch (SAXException e)
        {
            throw new OperClassDataXMLFormException(e);
        }
    }

    /**
     * 以ArrayList的类型返回自己的内容
     * @return ArrayList
     */
    public ArrayList toArrayList()
    {
        // The cache is rebuilt from the document on every call, so the records include changes
        // made through setters or through the document from toJDOM. The returned list is the
        // cached object itself, so caller and instance share it until the next rebuild.
        al = XMLToAl(doc);
        return al;
    }

    /**
     * 以一个w3c的Document对象返回自己的内容
     * @return org.w3c.dom.Document
     */
    public org.w3c.dom.Document toXML()
    {
        org.w3c.dom.Document w3cDoc = null;
        try
        {
            // A new DOM document is built on each call, so changes made to it do not flow back
            // into this instance.
            w3cDoc = jDomDocToW3cDoc(doc);
        }
        catch (OperClassDataXMLFormException ex)
        {
            // If the parser configuration fails, the stack trace is printed and null is returned,
            // so callers must be ready for a null result.
            ex.printStackTrace();
        }
        return w3cDoc;
    }

    /**
     * 返回xml字符串
     * @return String
     */
    public String toString()
    {
        String temp = "";
        // The first argument is the indent, five spaces per nesting level, and true puts line
        // breaks between elements.
        XMLOutputter xmlo = new XMLOutputter("     ", true);
        // This changes only the encoding named in the XML declaration. outputString returns a Java
        // String, so no bytes are encoded here; whoever writes the text out must use GBK for the
        // declaration to hold.
        xmlo.setEncoding("GBK");
        return xmlo.outputString(doc);
    }

    /**
     * 获取有记录数的大小
     * @return int
     */
    public int getSize()
    {
        // Only direct ITEM children of the root are counted; ITEM elements deeper in the tree and
        // elements with other names are ignored. For example, a root with three ITEMs and one
        // other child gives 3. The list is fetched again on each call, so every getter and setter
        // walks the root's children twice.
        return doc.getRootElement().getChildren( ITEM).size();
    }

    /**
     * AttRIBUTE1
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute1(int index)
    {
        // Any index outside 0 to getSize() - 1 returns the empty string. With three records, index
        // 3 or -1 returns "" without touching the tree.
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // getChildText returns the element's text untrimmed. It returns null, not "", when
            // this ITEM has no ATTRIBUTE1 child, so callers can see two different kinds of empty
            // result.
            rtn = item.getChildText("ATTRIBUTE1");
        }
        return rtn;
    }

    /**
     * AttRIBUTE1
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute1(int index, String value)
    {
        // An out-of-range index is ignored: nothing changes, no exception is thrown and the cache
        // is not rebuilt.
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // getChild returns the first ATTRIBUTE1 child. If an ITEM has duplicates, only the
            // first one is updated, and later getters read that same first one.
            Element fieldElement = item.getChild("ATTRIBUTE1");
            // A missing field is created and appended after the ITEM's existing children. Its
            // position can therefore differ from the fixed field order that altoXML writes.
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE1"); item.addContent(fieldElement); }
            // setText replaces all existing content of the field element with this single text
            // value.
            fieldElement.setText(value);
            // The whole record list is rebuilt from every ITEM after each change. n setter calls
            // on m records cost about n times m record copies; the tree stays the source and the
            // cache only follows it.
            al = XMLToAl(doc);
        }
    }

    /**
     * AttRIBUTE10
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute10(int index)
    {
        // A default instance has getSize() equal to 0, so every index takes this fallback and
        // yields "".
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            // The cast is needed because getChildren returns an untyped List. The index has
            // already been checked, so get cannot go out of bounds.
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // The child is matched by exact name with no namespace, so an ATTRIBUTE10 element that
            // carries a namespace would not be found and the result would be null.
            rtn = item.getChildText("ATTRIBUTE10");
        }
        return rtn;
    }

    /**
     * AttRIBUTE10
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute10(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ATTRIBUTE10");
            // Because the element is created when missing, a later getAttribute10 on the same
            // index returns the value just set instead of null.
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE10"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // Rebuilding here keeps the cached list in step even when the caller never calls
            // toArrayList again.
            al = XMLToAl(doc);
        }
    }

    /**
     * AttRIBUTE2
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute2(int index)
    {
        String rtn = "";
        // Example: with two records, index 1 reads the second ITEM and index 2 returns "".
        if (index >= 0 && index < getSize())
        {
            // Each call fetches the root's ITEM list again. The list is a live view of the tree,
            // so an ITEM added through toJDOM between calls is visible at once.
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            rtn = item.getChildText("ATTRIBUTE2");
        }
        return rtn;
    }

    /**
     * AttRIBUTE2
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute2(int index, String value)
    {
        // The value is not checked against the schema here or anywhere after construction, so the
        // tree can come to hold text that the XSD would reject.
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ATTRIBUTE2");
            // Appending when the field is absent happens mainly with documents converted from DOM
            // input, where missing fields are not created.
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE2"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * AttRIBUTE3
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute3(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // The text is returned exactly as stored; surrounding whitespace from the source XML
            // is kept.
            rtn = item.getChildText("ATTRIBUTE3");
        }
        return rtn;
    }

    /**
     * AttRIBUTE3
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute3(int index, String value)
    {
        // Setting a field changes only the ITEM at this index; other records that share the same
        // value are left alone.
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ATTRIBUTE3");
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE3"); item.addContent(fieldElement); }
            // setText stores the characters as text, so a value containing < or & is escaped when
            // toString writes it out and is never read as markup.
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * AttRIBUTE4
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute4(int index)
    {
        // The empty-string default separates an out-of-range index from an existing ITEM that
        // lacks ATTRIBUTE4, which gives null.
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            rtn = item.getChildText("ATTRIBUTE4");
        }
        return rtn;
    }

    /**
     * AttRIBUTE4
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute4(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // Only the ITEM's direct children are searched, so an ATTRIBUTE4 nested deeper inside
            // another child is not reused and a new one is appended.
            Element fieldElement = item.getChild("ATTRIBUTE4");
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE4"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // Each setter call updates the cache at once, so reading toArrayList right after sees
            // the new ATTRIBUTE5 value without further work.
            al = XMLToAl(doc);
        }
    }

    /**
     * AttRIBUTE5
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute5(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // Missing child gives null; an element with no text gives "". Example: an ITEM holding
            // an empty ATTRIBUTE5 element returns "" here, while an ITEM without one returns null.
            rtn = item.getChildText("ATTRIBUTE5");
        }
        return rtn;
    }

    /**
     * AttRIBUTE5
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute5(int index, String value)
    {
        // The bounds test calls getSize, which counts direct ITEM children only, so its range
        // matches the list that get uses on the next line.
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ATTRIBUTE5");
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE5"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // After this rebuild, the cached record for this index holds the new ATTRIBUTE5, and
            // every other record is rebuilt from its unchanged ITEM.
            al = XMLToAl(doc);
        }
    }

    /**
     * AttRIBUTE6
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute6(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // The element name is fixed here and must match the name written by altoXML and the
            // conversions, or this getter would always return null.
            rtn = item.getChildText("ATTRIBUTE6");
        }
        return rtn;
    }

    /**
     * AttRIBUTE6
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute6(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ATTRIBUTE6");
            // New elements are created without a namespace, which matches the elements made by
            // altoXML and w3cDocToJDomDoc.
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE6"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * AttRIBUTE7
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute7(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // Reads come straight from the tree, never from the cached list, so a change made
            // through toJDOM shows up here even before the cache is rebuilt.
            rtn = item.getChildText("ATTRIBUTE7");
        }
        return rtn;
    }

    /**
     * AttRIBUTE7
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute7(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            // The ITEM reached here is the same element that getAttribute7 reads at this index, so
            // a set followed by a get at one index returns the value just set.
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ATTRIBUTE7");
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE7"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * AttRIBUTE8
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute8(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // Index i here counts ITEMs in document order and is the same position as record i in
            // the list that toArrayList returns.
            rtn = item.getChildText("ATTRIBUTE8");
        }
        return rtn;
    }

    /**
     * AttRIBUTE8
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute8(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ATTRIBUTE8");
            // If the ITEM already has ATTRIBUTE8, it stays where it is and only its text changes,
            // so setting a field never reorders existing children.
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE8"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * AttRIBUTE9
     * @param index 第几条记录
     * @return String
     */
    public String getAttribute9(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // No type conversion is done: every field comes back as the text held in the element.
            rtn = item.getChildText("ATTRIBUTE9");
        }
        return rtn;
    }

    /**
     * AttRIBUTE9
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setAttribute9(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ATTRIBUTE9");
            if (fieldElement == null) { fieldElement = new Element("ATTRIBUTE9"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // Rebuilding after every change keeps toArrayList and the document in step, at the
            // cost of copying every record on each call.
            al = XMLToAl(doc);
        }
    }

    /**
     * CALFUNID
     * @param index 第几条记录
     * @return String
     */
    public String getCalfunid(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // CALFUNID and CALFUNNAME are separate elements, and nothing here keeps one in line
            // with the other.
            rtn = item.getChildText("CALFUNID");
        }
        return rtn;
    }

    /**
     * CALFUNID
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setCalfunid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CALFUNID");
            // Setting CALFUNID does not touch CALFUNNAME; a caller that changes one must set the
            // other if both should match.
            if (fieldElement == null) { fieldElement = new Element("CALFUNID"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CLASSDTLCD
     * @param index 第几条记录
     * @return String
     */
    public String getClassdtlcd(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // An unknown index never throws: the method returns "" whether the index is negative
            // or past the last ITEM.
            rtn = item.getChildText("CLASSDTLCD");
        }
        return rtn;
    }

    /**
     * CLASSDTLCD
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setClassdtlcd(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CLASSDTLCD");
            // The check-then-create step also covers documents built from a list, where every
            // field already exists, so there it only overwrites the text.
            if (fieldElement == null) { fieldElement = new Element("CLASSDTLCD"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CLASSDTLID
     * @param index 第几条记录
     * @return String
     */
    public String getClassdtlid(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // CLASSDTLID is looked up on this ITEM only; the same name inside P_CLASSDTLID or any
            // other field element is not involved.
            rtn = item.getChildText("CLASSDTLID");
        }
        return rtn;
    }

    /**
     * CLASSDTLID
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setClassdtlid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CLASSDTLID");
            // getChild matches CLASSDTLID exactly, so P_CLASSDTLID on the same ITEM is never
            // picked up by mistake.
            if (fieldElement == null) { fieldElement = new Element("CLASSDTLID"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CLASSDTLNAME
     * @param index 第几条记录
     * @return String
     */
    public String getClassdtlname(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // The result is whatever text the ITEM holds. When the document came from a list, it
            // is the value the form had when the instance was constructed.
            rtn = item.getChildText("CLASSDTLNAME");
        }
        return rtn;
    }

    /**
     * CLASSDTLNAME
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setClassdtlname(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CLASSDTLNAME");
            // A new CLASSDTLNAME element is created only for this ITEM; other ITEMs that lack the
            // field stay without it.
            if (fieldElement == null) { fieldElement = new Element("CLASSDTLNAME"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CLASSDTLVALUE
     * @param index 第几条记录
     * @return String
     */
    public String getClassdtlvalue(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // As with the other getters, null means the ITEM lacks CLASSDTLVALUE and "" means the
            // index is out of range or the element is empty.
            rtn = item.getChildText("CLASSDTLVALUE");
        }
        return rtn;
    }

    /**
     * CLASSDTLVALUE
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setClassdtlvalue(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CLASSDTLVALUE");
            if (fieldElement == null) { fieldElement = new Element("CLASSDTLVALUE"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // The rebuilt cache replaces the previous list object, so a list obtained earlier from
            // toArrayList keeps the old CLASSDTLVALUE.
            al = XMLToAl(doc);
        }
    }

    /**
     * CLASSTPATH
     * @param index 第几条记录
     * @return String
     */
    public String getClasstpath(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // Values are read as plain text with no path handling; any separators in CLASSTPATH
            // are returned unchanged.
            rtn = item.getChildText("CLASSTPATH");
        }
        return rtn;
    }

    /**
     * CLASSTPATH
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setClasstpath(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CLASSTPATH");
            // Only the named child is affected; the ITEM's other fields and their order stay as
            // they are.
            if (fieldElement == null) { fieldElement = new Element("CLASSTPATH"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * COMM
     * @param index 第几条记录
     * @return String
     */
    public String getComm(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // Example: with records at 0, 1 and 2 where only record 1 has COMM, index 0 returns
            // null, index 1 its text, and index 5 "".
            rtn = item.getChildText("COMM");
        }
        return rtn;
    }

    /**
     * COMM
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setComm(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("COMM");
            // When COMM is missing it is appended as the last child of the ITEM, so COMM can
            // appear after P_SORTSEQ in the XML that toString produces.
            if (fieldElement == null) { fieldElement = new Element("COMM"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CRTOPERID
     * @param index 第几条记录
     * @return String
     */
    public String getCrtoperid(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // Values are read one field and one ITEM at a time. Reading many fields walks the
            // root's ITEM list twice for each field.
            rtn = item.getChildText("CRTOPERID");
        }
        return rtn;
    }

    /**
     * CRTOPERID
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setCrtoperid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CRTOPERID");
            // The same element object is updated in place, so a caller that holds this ITEM
            // through toJDOM sees the new CRTOPERID at once.
            if (fieldElement == null) { fieldElement = new Element("CRTOPERID"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CRTOPERNM
     * @param index 第几条记录
     * @return String
     */
    public String getCrtopernm(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // CRTOPERNM and CRTOPERID are separate elements; reading one never falls back to the
            // other.
            rtn = item.getChildText("CRTOPERNM");
        }
        return rtn;
    }

    /**
     * CRTOPERNM
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setCrtopernm(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CRTOPERNM");
            if (fieldElement == null) { fieldElement = new Element("CRTOPERNM"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // Like every setter, this refreshes the cache only when the index was valid and a
            // change was made.
            al = XMLToAl(doc);
        }
    }

    /**
     * CRTOPERSESSID
     * @param index 第几条记录
     * @return String
     */
    public String getCrtopersessid(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // The text comes back untrimmed, so whitespace around the value is part of the result.
            rtn = item.getChildText("CRTOPERSESSID");
        }
        return rtn;
    }

    /**
     * CRTOPERSESSID
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setCrtopersessid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CRTOPERSESSID");
            // A created CRTOPERSESSID element is added without any schema check, so the tree can
            // hold a field that the XSD would not allow at that position.
            if (fieldElement == null) { fieldElement = new Element("CRTOPERSESSID"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CRTTIME
     * @param index 第几条记录
     * @return String
     */
    public String getCrttime(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // CRTTIME is returned as raw text and is not parsed as a date here, so its format is
            // whatever the source held.
            rtn = item.getChildText("CRTTIME");
        }
        return rtn;
    }

    /**
     * CRTTIME
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setCrttime(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CRTTIME");
            // Any string is accepted for CRTTIME; nothing checks its format before it is stored.
            if (fieldElement == null) { fieldElement = new Element("CRTTIME"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * DATA_LEVEL
     * @param index 第几条记录
     * @return String
     */
    public String getDataLevel(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // DATA_LEVEL and DATA_LEVEL_NAME are separate children; this reads only the first.
            rtn = item.getChildText("DATA_LEVEL");
        }
        return rtn;
    }

    /**
     * DATA_LEVEL
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setDataLevel(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("DATA_LEVEL");
            // Setting DATA_LEVEL does not update DATA_LEVEL_NAME; the two can drift apart unless
            // both are set.
            if (fieldElement == null) { fieldElement = new Element("DATA_LEVEL"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * DEFINESTR
     * @param index 第几条记录
     * @return String
     */
    public String getDefinestr(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // DEFINESTR is read as stored, so text that looks like markup comes back exactly as it
            // was held in the element.
            rtn = item.getChildText("DEFINESTR");
        }
        return rtn;
    }

    /**
     * DEFINESTR
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setDefinestr(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("DEFINESTR");
            // On a document built from a list every field already exists, so this creation branch
            // only runs for ITEMs that lack DEFINESTR.
            if (fieldElement == null) { fieldElement = new Element("DEFINESTR"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * ENABLED
     * @param index 第几条记录
     * @return String
     */
    public String getEnabled(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // ENABLED is returned as raw text, not a boolean, so callers compare strings.
            rtn = item.getChildText("ENABLED");
        }
        return rtn;
    }

    /**
     * ENABLED
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setEnabled(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ENABLED");
            // Changing ENABLED leaves ENABLEDNAME as it was; the code keeps no link between them.
            if (fieldElement == null) { fieldElement = new Element("ENABLED"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * LSTCHGOPERID
     * @param index 第几条记录
     * @return String
     */
    public String getLstchgoperid(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // As elsewhere, this getter never changes the tree, even when the field is missing.
            rtn = item.getChildText("LSTCHGOPERID");
        }
        return rtn;
    }

    /**
     * LSTCHGOPERID
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setLstchgoperid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("LSTCHGOPERID");
            // Appending here changes this ITEM's child count, and getSize still counts ITEMs only,
            // so the record count stays the same.
            if (fieldElement == null) { fieldElement = new Element("LSTCHGOPERID"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * LSTCHGOPERNM
     * @param index 第几条记录
     * @return String
     */
    public String getLstchgopernm(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // LSTCHGOPERNM is read from the current tree, so a value set earlier by
            // setLstchgopernm is returned without any cache involvement.
            rtn = item.getChildText("LSTCHGOPERNM");
        }
        return rtn;
    }

    /**
     * LSTCHGOPERNM
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setLstchgopernm(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("LSTCHGOPERNM");
            if (fieldElement == null) { fieldElement = new Element("LSTCHGOPERNM"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // After the rebuild, the record at this index in the cached list carries the new
            // LSTCHGOPERNM.
            al = XMLToAl(doc);
        }
    }

    /**
     * LSTCHGOPERSESSID
     * @param index 第几条记录
     * @return String
     */
    public String getLstchgopersessid(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // A missing LSTCHGOPERSESSID gives null, which callers must handle apart from an
            // out-of-range index that gives "".
            rtn = item.getChildText("LSTCHGOPERSESSID");
        }
        return rtn;
    }

    /**
     * LSTCHGOPERSESSID
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setLstchgopersessid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("LSTCHGOPERSESSID");
            // The new element goes after every current child of the ITEM, including fields that
            // altoXML would place after LSTCHGOPERSESSID.
            if (fieldElement == null) { fieldElement = new Element("LSTCHGOPERSESSID"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * LSTCHGTIME
     * @param index 第几条记录
     * @return String
     */
    public String getLstchgtime(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // LSTCHGTIME is plain text; no date handling is done here.
            rtn = item.getChildText("LSTCHGTIME");
        }
        return rtn;
    }

    /**
     * LSTCHGTIME
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setLstchgtime(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("LSTCHGTIME");
            // Example: for an ITEM with no LSTCHGTIME, setLstchgtime(0, v) appends one element,
            // and getLstchgtime(0) then returns v.
            if (fieldElement == null) { fieldElement = new Element("LSTCHGTIME"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * OPERCLASSID
     * @param index 第几条记录
     * @return String
     */
    public String getOperclassid(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // The value is returned as text, so an identifier with leading zeros keeps them.
            rtn = item.getChildText("OPERCLASSID");
        }
        return rtn;
    }

    /**
     * OPERCLASSID
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setOperclassid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("OPERCLASSID");
            // Any value is accepted for OPERCLASSID; no uniqueness check across ITEMs is made, so
            // two records can end up with the same OPERCLASSID.
            if (fieldElement == null) { fieldElement = new Element("OPERCLASSID"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * P_CLASSDTLID
     * @param index 第几条记录
     * @return String
     */
    public String getPClassdtlid(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // P_CLASSDTLID is its own element, and this reads it without looking at CLASSDTLID.
            rtn = item.getChildText("P_CLASSDTLID");
        }
        return rtn;
    }

    /**
     * P_CLASSDTLID
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setPClassdtlid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("P_CLASSDTLID");
            if (fieldElement == null) { fieldElement = new Element("P_CLASSDTLID"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // The rebuild copies P_CLASSDTLID into the cached record at the same index as the ITEM
            // that was changed.
            al = XMLToAl(doc);
        }
    }

    /**
     * SORTSEQ
     * @param index 第几条记录
     * @return String
     */
    public String getSortseq(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // SORTSEQ is returned as text, so a value such as 10 is the string "10", and ITEM
            // order does not follow it.
            rtn = item.getChildText("SORTSEQ");
        }
        return rtn;
    }

    /**
     * SORTSEQ
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setSortseq(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("SORTSEQ");
            // Setting SORTSEQ does not move the ITEM; record order stays as it is in the document.
            if (fieldElement == null) { fieldElement = new Element("SORTSEQ"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * OPERCLASSCD
     * @param index 第几条记录
     * @return String
     */
    public String getOperclasscd(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // The getter reads OPERCLASSCD only from the ITEM at this index and never from any
            // other record.
            rtn = item.getChildText("OPERCLASSCD");
        }
        return rtn;
    }

    /**
     * OPERCLASSCD
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setOperclasscd(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("OPERCLASSCD");
            // A value set on an ITEM without OPERCLASSCD creates that element once; later calls at
            // the same index find it and only change its text.
            if (fieldElement == null) { fieldElement = new Element("OPERCLASSCD"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * OPERCLASSNM
     * @param index 第几条记录
     * @return String
     */
    public String getOperclassnm(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // Missing OPERCLASSNM gives null, not "", just as it does for every other field.
            rtn = item.getChildText("OPERCLASSNM");
        }
        return rtn;
    }

    /**
     * OPERCLASSNM
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setOperclassnm(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("OPERCLASSNM");
            if (fieldElement == null) { fieldElement = new Element("OPERCLASSNM"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // The rebuild happens only after setText, so the cached record always carries the new
            // name.
            al = XMLToAl(doc);
        }
    }

    /**
     * METADATA
     * @param index 第几条记录
     * @return String
     */
    public String getMetadata(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // METADATA is returned as flat text. If the source had child elements inside METADATA,
            // w3cDocToJDomDoc already merged them into this text.
            rtn = item.getChildText("METADATA");
        }
        return rtn;
    }

    /**
     * METADATA
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setMetadata(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("METADATA");
            // Since setText stores plain text, markup passed as a METADATA value is escaped on
            // output and does not become child elements.
            if (fieldElement == null) { fieldElement = new Element("METADATA"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CLASSTP
     * @param index 第几条记录
     * @return String
     */
    public String getClasstp(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // CLASSTP and CLASSTPATH are different elements, and exact name matching keeps them
            // apart.
            rtn = item.getChildText("CLASSTP");
        }
        return rtn;
    }

    /**
     * CLASSTP
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setClasstp(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CLASSTP");
            // Setting CLASSTP does not touch CLASSTPATH on the same ITEM.
            if (fieldElement == null) { fieldElement = new Element("CLASSTP"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * ENABLEDNAME
     * @param index 第几条记录
     * @return String
     */
    public String getEnabledName(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // ENABLEDNAME is read on its own; it is not worked out from ENABLED.
            rtn = item.getChildText("ENABLEDNAME");
        }
        return rtn;
    }

    /**
     * ENABLEDNAME
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setEnabledName(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("ENABLEDNAME");
            // Creating ENABLEDNAME here does not create ENABLED; each field is handled alone.
            if (fieldElement == null) { fieldElement = new Element("ENABLEDNAME"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * CALFUNNAME
     * @param index 第几条记录
     * @return String
     */
    public String getCalfunname(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // CALFUNNAME comes from this ITEM's child only; it is not looked up through CALFUNID.
            rtn = item.getChildText("CALFUNNAME");
        }
        return rtn;
    }

    /**
     * CALFUNNAME
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setCalfunname(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("CALFUNNAME");
            // A missing CALFUNNAME is appended with the given text; existing fields are not
            // renumbered or moved.
            if (fieldElement == null) { fieldElement = new Element("CALFUNNAME"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * DATA_LEVEL_NAME
     * @param index 第几条记录
     * @return String
     */
    public String getDataLevelName(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // DATA_LEVEL_NAME is matched by its full name, so DATA_LEVEL on the same ITEM is never
            // returned here.
            rtn = item.getChildText("DATA_LEVEL_NAME");
        }
        return rtn;
    }

    /**
     * DATA_LEVEL_NAME
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setDataLevelName(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("DATA_LEVEL_NAME");
            // Only DATA_LEVEL_NAME changes; DATA_LEVEL keeps whatever value it had.
            if (fieldElement == null) { fieldElement = new Element("DATA_LEVEL_NAME"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * P_CLASSDTLNAME
     * @param index 第几条记录
     * @return String
     */
    public String getPClassdtlname(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // P_CLASSDTLNAME is stored and read apart from P_CLASSDTLID and P_CLASSDTLCD.
            rtn = item.getChildText("P_CLASSDTLNAME");
        }
        return rtn;
    }

    /**
     * P_CLASSDTLNAME
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setPClassdtlname(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("P_CLASSDTLNAME");
            // Creating P_CLASSDTLNAME does not create the other P_ fields; an ITEM can carry any
            // subset of them.
            if (fieldElement == null) { fieldElement = new Element("P_CLASSDTLNAME"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * P_CLASSDTLCD
     * @param index 第几条记录
     * @return String
     */
    public String getPClassdtlcd(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // P_CLASSDTLCD is read as raw text from this ITEM; missing gives null.
            rtn = item.getChildText("P_CLASSDTLCD");
        }
        return rtn;
    }

    /**
     * P_CLASSDTLCD
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setPClassdtlcd(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("P_CLASSDTLCD");
            // Setting P_CLASSDTLCD changes neither P_CLASSDTLID nor P_CLASSDTLNAME.
            if (fieldElement == null) { fieldElement = new Element("P_CLASSDTLCD"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            al = XMLToAl(doc);
        }
    }

    /**
     * P_SORTSEQ
     * @param index 第几条记录
     * @return String
     */
    public String getPSortseq(int index)
    {
        String rtn = "";
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            // P_SORTSEQ is text, like SORTSEQ, and has no effect on the order of ITEMs.
            rtn = item.getChildText("P_SORTSEQ");
        }
        return rtn;
    }

    /**
     * P_SORTSEQ
     * @param index int 需要改变的行
     * @param value String 新的值
     */
    public void setPSortseq(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren( ITEM).get(index);
            Element fieldElement = item.getChild("P_SORTSEQ");
            // P_SORTSEQ is the last field that altoXML writes, so on list-built documents a new
            // value here rarely needs the append branch.
            if (fieldElement == null) { fieldElement = new Element("P_SORTSEQ"); item.addContent(fieldElement); }
            fieldElement.setText(value);
            // Like the other setters, this rebuilds every record, not just the one changed.
            al = XMLToAl(doc);
        }
    }

    /**
     * XML文档对象Document转换成AL对象
     * @param XMLDoc Document 一个jdom的文档对象
     * @return ArrayList
     */
    private ArrayList XMLToAl(Document XMLDoc)
    {
        // A new list is built on each call, so lists returned earlier by toArrayList are left as
        // they were.
        ArrayList tempAl = new ArrayList();
        // Only direct ITEM children of the root become records, in document order, so record i
        // here is index i for the getters.
        List regElements = XMLDoc.getRootElement().getChildren( ITEM);
        Iterator regIterator = regElements.iterator();
        while (regIterator.hasNext())
        {
            Element regElement = (Element) regIterator.next();

            // Each ITEM becomes one form object. A field missing from the ITEM is passed to its
            // setter as null, because getChildText returns null for an absent child.
            OperClassDataForm temp = new OperClassDataForm();
            // These names must match the ones written by altoXML and jDomDocToW3cDoc and matched
            // by w3cDocToJDomDoc. A name changed in only one place would read back as null with no
            // error.
            temp.setAttribute1(regElement.getChildText("ATTRIBUTE1"));
            temp.setAttribute10(regElement.getChildText("ATTRIBUTE10"));
            temp.setAttribute2(regElement.getChildText("ATTRIBUTE2"));
            temp.setAttribute3(regElement.getChildText("ATTRIBUTE3"));
            temp.setAttribute4(regElement.getChildText("ATTRIBUTE4"));
            temp.setAttribute5(regElement.getChildText("ATTRIBUTE5"));
            temp.setAttribute6(regElement.getChildText("ATTRIBUTE6"));
            temp.setAttribute7(regElement.getChildText("ATTRIBUTE7"));
            temp.setAttribute8(regElement.getChildText("ATTRIBUTE8"));
            temp.setAttribute9(regElement.getChildText("ATTRIBUTE9"));
            temp.setCalfunid(regElement.getChildText("CALFUNID"));
            temp.setClassdtlcd(regElement.getChildText("CLASSDTLCD"));
            temp.setClassdtlid(regElement.getChildText("CLASSDTLID"));
            temp.setClassdtlname(regElement.getChildText("CLASSDTLNAME"));
            temp.setClassdtlvalue(regElement.getChildText("CLASSDTLVALUE"));
            temp.setClasstpath(regElement.getChildText("CLASSTPATH"));
            temp.setComm(regElement.getChildText("COMM"));
            temp.setCrtoperid(regElement.getChildText("CRTOPERID"));
            temp.setCrtopernm(regElement.getChildText("CRTOPERNM"));
            temp.setCrtopersessid(regElement.getChildText("CRTOPERSESSID"));
            temp.setCrttime(regElement.getChildText("CRTTIME"));
            temp.setDataLevel(regElement.getChildText("DATA_LEVEL"));
            temp.setDefinestr(regElement.getChildText("DEFINESTR"));
            temp.setEnabled(regElement.getChildText("ENABLED"));
            temp.setLstchgoperid(regElement.getChildText("LSTCHGOPERID"));
            temp.setLstchgopernm(regElement.getChildText("LSTCHGOPERNM"));
            temp.setLstchgopersessid(regElement.getChildText("LSTCHGOPERSESSID"));
            temp.setLstchgtime(regElement.getChildText("LSTCHGTIME"));
            temp.setOperclassid(regElement.getChildText("OPERCLASSID"));
            temp.setPClassdtlid(regElement.getChildText("P_CLASSDTLID"));
            temp.setSortseq(regElement.getChildText("SORTSEQ"));
            temp.setOperclasscd(regElement.getChildText("OPERCLASSCD"));
            temp.setOperclassnm(regElement.getChildText("OPERCLASSNM"));
            temp.setMetadata(regElement.getChildText("METADATA"));
            temp.setClasstp(regElement.getChildText("CLASSTP"));
            temp.setEnabledName(regElement.getChildText("ENABLEDNAME"));
            temp.setCalfunname(regElement.getChildText("CALFUNNAME"));
            temp.setDataLevelName(regElement.getChildText("DATA_LEVEL_NAME"));
            temp.setPClassdtlname(regElement.getChildText("P_CLASSDTLNAME"));
            temp.setPClassdtlcd(regElement.getChildText("P_CLASSDTLCD"));
            temp.setPSortseq(regElement.getChildText("P_SORTSEQ"));

            // Records are added in loop order, so list position equals ITEM position.
            tempAl.add(temp);
        }
        return tempAl;
    }

    /**
     * AL对象转换成XML文档对象Document
     * @param al ArrayList
     * @return Document
     */
    private Document altoXML(ArrayList al)
    {
        // Builds a separate document; only the String values are shared with the form objects.
        Document tempDoc = new Document();
        Element ROOT = new Element("OPERCLASSDATA");
        // An empty list gives a root with no ITEMs, so getSize is 0.
        for (int i = 0; i < al.size(); i++)
        {
            Element xmlItem = new Element( ITEM);
            // A null element passes the cast in validate but fails here with NullPointerException
            // on the first getter call.
            OperClassDataForm tmp = (OperClassDataForm) al.get(i);
            Element e = null;
            // Every field is written for every record in this fixed order, so list-built documents
            // always have the full set of field elements. This order matches the one used by
            // XMLToAl and jDomDocToW3cDoc.
            e = new Element("ATTRIBUTE1");
            e.setText(tmp.getAttribute1());
            xmlItem.addContent(e);

            e = new Element("ATTRIBUTE10");
            e.setText(tmp.getAttribute10());
            xmlItem.addContent(e);

            e = new Element("ATTRIBUTE2");
            e.setText(tmp.getAttribute2());
            xmlItem.addContent(e);

            e = new Element("ATTRIBUTE3");
            e.setText(tmp.getAttribute3());
            xmlItem.addContent(e);

            e = new Element("ATTRIBUTE4");
            e.setText(tmp.getAttribute4());
            xmlItem.addContent(e);

            e = new Element("ATTRIBUTE5");
            e.setText(tmp.getAttribute5());
            xmlItem.addContent(e);

            e = new Element("ATTRIBUTE6");
            e.setText(tmp.getAttribute6());
            xmlItem.addContent(e);

            e = new Element("ATTRIBUTE7");
            e.setText(tmp.getAttribute7());
            xmlItem.addContent(e);

            e = new Element("ATTRIBUTE8");
            e.setText(tmp.getAttribute8());
            xmlItem.addContent(e);

            e = new Element("ATTRIBUTE9");
            e.setText(tmp.getAttribute9());
            xmlItem.addContent(e);

            e = new Element("CALFUNID");
            e.setText(tmp.getCalfunid());
            xmlItem.addContent(e);

            e = new Element("CLASSDTLCD");
            e.setText(tmp.getClassdtlcd());
            xmlItem.addContent(e);

            e = new Element("CLASSDTLID");
            e.setText(tmp.getClassdtlid());
            xmlItem.addContent(e);

            e = new Element("CLASSDTLNAME");
            e.setText(tmp.getClassdtlname());
            xmlItem.addContent(e);

            e = new Element("CLASSDTLVALUE");
            e.setText(tmp.getClassdtlvalue());
            xmlItem.addContent(e);

            e = new Element("CLASSTPATH");
            e.setText(tmp.getClasstpath());
            xmlItem.addContent(e);

            e = new Element("COMM");
            e.setText(tmp.getComm());
            xmlItem.addContent(e);

            e = new Element("CRTOPERID");
            e.setText(tmp.getCrtoperid());
            xmlItem.addContent(e);

            e = new Element("CRTOPERNM");
            e.setText(tmp.getCrtopernm());
            xmlItem.addContent(e);

            e = new Element("CRTOPERSESSID");
            e.setText(tmp.getCrtopersessid());
            xmlItem.addContent(e);

            e = new Element("CRTTIME");
            e.setText(tmp.getCrttime());
            xmlItem.addContent(e);

            e = new Element("DATA_LEVEL");
            e.setText(tmp.getDataLevel());
            xmlItem.addContent(e);

            e = new Element("DEFINESTR");
            e.setText(tmp.getDefinestr());
            xmlItem.addContent(e);

            e = new Element("ENABLED");
            e.setText(tmp.getEnabled());
            xmlItem.addContent(e);

            e = new Element("LSTCHGOPERID");
            e.setText(tmp.getLstchgoperid());
            xmlItem.addContent(e);

            e = new Element("LSTCHGOPERNM");
            e.setText(tmp.getLstchgopernm());
            xmlItem.addContent(e);

            e = new Element("LSTCHGOPERSESSID");
            e.setText(tmp.getLstchgopersessid());
            xmlItem.addContent(e);

            e = new Element("LSTCHGTIME");
            e.setText(tmp.getLstchgtime());
            xmlItem.addContent(e);

            e = new Element("OPERCLASSID");
            e.setText(tmp.getOperclassid());
            xmlItem.addContent(e);

            e = new Element("P_CLASSDTLID");
            e.setText(tmp.getPClassdtlid());
            xmlItem.addContent(e);

            e = new Element("SORTSEQ");
            e.setText(tmp.getSortseq());
            xmlItem.addContent(e);

            e = new Element("OPERCLASSCD");
            e.setText(tmp.getOperclasscd());
            xmlItem.addContent(e);

            e = new Element("OPERCLASSNM");
            e.setText(tmp.getOperclassnm());
            xmlItem.addContent(e);

            e = new Element("METADATA");
            e.setText(tmp.getMetadata());
            xmlItem.addContent(e);

            e = new Element("CLASSTP");
            e.setText(tmp.getClasstp());
            xmlItem.addContent(e);

            e = new Element("ENABLEDNAME");
            e.setText(tmp.getEnabledName());
            xmlItem.addContent(e);

            e = new Element("CALFUNNAME");
            e.setText(tmp.getCalfunname());
            xmlItem.addContent(e);

            e = new Element("DATA_LEVEL_NAME");
            e.setText(tmp.getDataLevelName());
            xmlItem.addContent(e);

            e = new Element("P_CLASSDTLNAME");
            e.setText(tmp.getPClassdtlname());
            xmlItem.addContent(e);

            e = new Element("P_CLASSDTLCD");
            e.setText(tmp.getPClassdtlcd());
            xmlItem.addContent(e);

            e = new Element("P_SORTSEQ");
            e.setText(tmp.getPSortseq());
            xmlItem.addContent(e);


            // Items are appended in list order, so list index i becomes ITEM index i.
            ROOT.addContent(xmlItem);
        }
        // The root is attached only after every item has been built; until this call the document
        // has no root element.
        tempDoc.setRootElement(ROOT);
        return tempDoc;
    }

    /**
     * 验证这个Document是否符合xsd定义的规则.
     * @throws OperClassDataXMLFormException
     * @param w3cDoc Document 需要验证的Document
     */
    public void validate(Document w3cDoc) throws OperClassDataXMLFormException
    {
        //Do nothing;
    }

    /**
     * 验证这个w3cDoc是否符合xsd定义的规则.
     * @throws OperClassDataXMLFormException
     * @param w3cDoc org.w3c.dom.Document 需要验证的Document
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws
            OperClassDataXMLFormException
    {
        try
        {
            // The schema is looked up as a resource relative to this class, so
            // operclassdataSchema.xsd must sit in this class's package, on disk or in a jar.
            String schemaFile = "operclassdataSchema.xsd";
            // This W3C XML Schema language URI asks for a SchemaFactory that reads XSD files.
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            InputStream isSchema = OperClassDataXMLForm.class.getResourceAsStream(schemaFile);
            // A missing resource is reported as FileNotFoundException naming the file, and it is
            // wrapped like any other failure below.
            if (isSchema == null)
            {
                throw new FileNotFoundException(schemaFile);
            }
            Schema schema;
            try
            {
                StreamSource streamSource = new StreamSource(isSchema);
                // The schema is read and compiled on every call; nothing is kept between
                // validations.
                schema = factory.newSchema(streamSource);
            }
            finally
            {
                // The finally block closes the resource stream whether or not compiling the schema
                // succeeded, so a broken schema file does not leave the stream open.
                isSchema.close();
            }

            // A new validator is made for each call, so no validator state is shared between
            // calls.
            Validator validator = schema.newValidator();

            DOMSource source = new DOMSource(w3cDoc);
            // No error handler is set, so the first schema violation ends validation with a
            // SAXException, and it is wrapped below.
            validator.validate(source);
        }
        catch (FileNotFoundException e)
        {
            // FileNotFoundException is a subclass of IOException, so it must be caught before the
            // IOException clause or the code would not compile. All three cases end as the same
            // wrapped exception.
            throw new OperClassDataXMLFormException(e);
        }
        catch (SAXException e)
        {
            throw new OperClassDataXMLFormException(e);
        }
        catch (IOException e)
        {
            throw new OperClassDataXMLFormException(e);
        }
    }

    /**
     * 验证这个ArrayList是否符合规则
     * @param al ArrayList
     * @throws OperClassDataXMLFormException
     */
    public void validate(ArrayList al) throws OperClassDataXMLFormException
    {
        // 只检查每个元素是否为OperClassDataForm
        for (int i = 0; i < al.size(); i++)
        {
            // The cast result is discarded; the loop only makes a non-OperClassDataForm element
            // throw ClassCastException here. Null elements and an empty list pass.
            OperClassDataForm tmp = (OperClassDataForm) al.get(i);
        }
    }

    /**
     * 将w3c的Document对象转换成Jdom的Document对象
     * @param w3cDocument org.w3c.dom.Document 一个w3c的Document对象
     * @throws OperClassDataXMLFormException
     * @return Document 一个Jdom的Document对象
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws
            OperClassDataXMLFormException
    {
        // The output always gets an OPERCLASSDATA root, whatever the input root is called; the
        // input root itself is not copied.
        Document tempDoc = new Document();
        Element ROOT = new Element("OPERCLASSDATA");
        Element xmlItem;

        // getElementsByTagName searches the whole input tree in document order. ITEM elements at
        // any depth are collected, and all of them become direct children of the new root.
        NodeList itemList = w3cDocument.getElementsByTagName( ITEM);

        Node node;
        NodeList childList;
        // Input with no ITEM elements gives an empty root and getSize 0.
        for (int i = 0; i < itemList.getLength(); i++)
        {
            xmlItem = new Element( ITEM);

            // Only direct children of each ITEM are examined. Text nodes such as indentation
            // whitespace are named #text and match none of the tests below.
            childList = itemList.item(i).getChildNodes();
            for (int j = 0; j < childList.getLength(); j++)
            {
                node = childList.item(j);
                // Every test runs for every node, but a node name can equal at most one field
                // name, so at most one branch fires per node. Children with any other name are
                // dropped.
                if (node.getNodeName().equals("ATTRIBUTE1"))
                {
                    Element e1 = new Element("ATTRIBUTE1");
                    // getTextContent joins the text of the node and all its descendants, so markup
                    // nested inside a field is flattened into plain text.
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                // Fields keep the order they had in the input, not altoXML's order. A field that
                // appears twice is copied twice, and the getters later read only the first copy.
                if (node.getNodeName().equals("ATTRIBUTE10"))
                {
                    Element e1 = new Element("ATTRIBUTE10");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ATTRIBUTE2"))
                {
                    Element e1 = new Element("ATTRIBUTE2");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ATTRIBUTE3"))
                {
                    Element e1 = new Element("ATTRIBUTE3");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ATTRIBUTE4"))
                {
                    Element e1 = new Element("ATTRIBUTE4");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ATTRIBUTE5"))
                {
                    Element e1 = new Element("ATTRIBUTE5");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ATTRIBUTE6"))
                {
                    Element e1 = new Element("ATTRIBUTE6");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ATTRIBUTE7"))
                {
                    Element e1 = new Element("ATTRIBUTE7");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ATTRIBUTE8"))
                {
                    Element e1 = new Element("ATTRIBUTE8");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ATTRIBUTE9"))
                {
                    Element e1 = new Element("ATTRIBUTE9");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                // A field missing from the input is not created here, so the getters return null
                // for it until a setter adds it.
                if (node.getNodeName().equals("CALFUNID"))
                {
                    Element e1 = new Element("CALFUNID");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CLASSDTLCD"))
                {
                    Element e1 = new Element("CLASSDTLCD");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CLASSDTLID"))
                {
                    Element e1 = new Element("CLASSDTLID");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CLASSDTLNAME"))
                {
                    Element e1 = new Element("CLASSDTLNAME");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CLASSDTLVALUE"))
                {
                    Element e1 = new Element("CLASSDTLVALUE");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CLASSTPATH"))
                {
                    Element e1 = new Element("CLASSTPATH");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("COMM"))
                {
                    Element e1 = new Element("COMM");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CRTOPERID"))
                {
                    Element e1 = new Element("CRTOPERID");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CRTOPERNM"))
                {
                    Element e1 = new Element("CRTOPERNM");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CRTOPERSESSID"))
                {
                    Element e1 = new Element("CRTOPERSESSID");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CRTTIME"))
                {
                    Element e1 = new Element("CRTTIME");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("DATA_LEVEL"))
                {
                    Element e1 = new Element("DATA_LEVEL");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("DEFINESTR"))
                {
                    Element e1 = new Element("DEFINESTR");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ENABLED"))
                {
                    Element e1 = new Element("ENABLED");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("LSTCHGOPERID"))
                {
                    Element e1 = new Element("LSTCHGOPERID");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("LSTCHGOPERNM"))
                {
                    Element e1 = new Element("LSTCHGOPERNM");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("LSTCHGOPERSESSID"))
                {
                    Element e1 = new Element("LSTCHGOPERSESSID");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("LSTCHGTIME"))
                {
                    Element e1 = new Element("LSTCHGTIME");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("OPERCLASSID"))
                {
                    Element e1 = new Element("OPERCLASSID");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("P_CLASSDTLID"))
                {
                    Element e1 = new Element("P_CLASSDTLID");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("SORTSEQ"))
                {
                    Element e1 = new Element("SORTSEQ");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("OPERCLASSCD"))
                {
                    Element e1 = new Element("OPERCLASSCD");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("OPERCLASSNM"))
                {
                    Element e1 = new Element("OPERCLASSNM");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("METADATA"))
                {
                    Element e1 = new Element("METADATA");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CLASSTP"))
                {
                    Element e1 = new Element("CLASSTP");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("ENABLEDNAME"))
                {
                    Element e1 = new Element("ENABLEDNAME");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("CALFUNNAME"))
                {
                    Element e1 = new Element("CALFUNNAME");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("DATA_LEVEL_NAME"))
                {
                    Element e1 = new Element("DATA_LEVEL_NAME");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("P_CLASSDTLNAME"))
                {
                    Element e1 = new Element("P_CLASSDTLNAME");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("P_CLASSDTLCD"))
                {
                    Element e1 = new Element("P_CLASSDTLCD");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
                if (node.getNodeName().equals("P_SORTSEQ"))
                {
                    Element e1 = new Element("P_SORTSEQ");
                    e1.setText(node.getTextContent());
                    xmlItem.addContent(e1);
                }
            }
            // The new ITEM is appended even if none of its children matched, so an ITEM with no
            // known fields still counts in getSize.
            ROOT.addContent(xmlItem);
        }
        // The root is attached last, after all ITEMs have been added to it.
        tempDoc.setRootElement(ROOT);
        return tempDoc;
    }

    /**
     * 将JdomDocument对象转换成w3cDoc对象
     * @param doc1 Document 需要转换的Document
     * @throws OperClassDataXMLFormException
     * @return org.w3c.dom.Document 一个W3c的Document对象
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document doc1) throws
            OperClassDataXMLFormException
    {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element ROOT = null;
        org.w3c.dom.Element xmlItem = null;
        DocumentBuilderFactory domfac;
        DocumentBuilder dombuilder;
        try
        {
            // A plain factory is used here, without the namespace setting or entity features of
            // the stream constructor; it only creates an empty document and parses nothing.
            domfac = DocumentBuilderFactory.newInstance();
            dombuilder = domfac.newDocumentBuilder();
            w3cDoc = dombuilder.newDocument();
            // Elements are created by plain name with no namespace, matching the JDOM side.
            ROOT = w3cDoc.createElement("OPERCLASSDATA");

            // Only direct ITEM children of the root are exported, in order, which is the same set
            // that getSize counts.
            List regElements = doc1.getRootElement().getChildren( ITEM);
            Iterator regIterator = regElements.iterator();
            Element regElement;
            while (regIterator.hasNext())
            {
                regElement = (Element) regIterator.next();
                xmlItem = w3cDoc.createElement( ITEM);
                org.w3c.dom.Element e = null;
                // Every field is written for every ITEM in altoXML's fixed order, even when the
                // JDOM item lacks that field; in that case the text passed to createTextNode is
                // null.
                e = w3cDoc.createElement("ATTRIBUTE1");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE1")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ATTRIBUTE10");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE10")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ATTRIBUTE2");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE2")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ATTRIBUTE3");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE3")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ATTRIBUTE4");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE4")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ATTRIBUTE5");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE5")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ATTRIBUTE6");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE6")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ATTRIBUTE7");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE7")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ATTRIBUTE8");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE8")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ATTRIBUTE9");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ATTRIBUTE9")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CALFUNID");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CALFUNID")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CLASSDTLCD");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CLASSDTLCD")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CLASSDTLID");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CLASSDTLID")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CLASSDTLNAME");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CLASSDTLNAME")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CLASSDTLVALUE");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CLASSDTLVALUE")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CLASSTPATH");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CLASSTPATH")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("COMM");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("COMM")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CRTOPERID");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CRTOPERID")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CRTOPERNM");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CRTOPERNM")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CRTOPERSESSID");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CRTOPERSESSID")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CRTTIME");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CRTTIME")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("DATA_LEVEL");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("DATA_LEVEL")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("DEFINESTR");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("DEFINESTR")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ENABLED");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ENABLED")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("LSTCHGOPERID");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("LSTCHGOPERID")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("LSTCHGOPERNM");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("LSTCHGOPERNM")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("LSTCHGOPERSESSID");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("LSTCHGOPERSESSID")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("LSTCHGTIME");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("LSTCHGTIME")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("OPERCLASSID");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("OPERCLASSID")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("P_CLASSDTLID");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("P_CLASSDTLID")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("SORTSEQ");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("SORTSEQ")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("OPERCLASSCD");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("OPERCLASSCD")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("OPERCLASSNM");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("OPERCLASSNM")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("METADATA");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("METADATA")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CLASSTP");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CLASSTP")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("ENABLEDNAME");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("ENABLEDNAME")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("CALFUNNAME");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("CALFUNNAME")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("DATA_LEVEL_NAME");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("DATA_LEVEL_NAME")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("P_CLASSDTLNAME");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("P_CLASSDTLNAME")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("P_CLASSDTLCD");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("P_CLASSDTLCD")));
                xmlItem.appendChild(e);
                e = w3cDoc.createElement("P_SORTSEQ");
                e.appendChild(w3cDoc.createTextNode(regElement.getChildText("P_SORTSEQ")));
                xmlItem.appendChild(e);

                // Each ITEM is attached to the root only after all its fields have been appended.
                ROOT.appendChild(xmlItem);
            }
            // Appending the root makes it the document element; before this call the returned
            // document would have no element.
            w3cDoc.appendChild(ROOT);
        }
        catch (ParserConfigurationException e)
        {
            // Only factory configuration can fail here; toXML catches this exception and returns
            // null.
            throw new OperClassDataXMLFormException(e);
        }
        return w3cDoc;
    }

    /**
     *获取一个Jdom的Document对象
     * @return Document 一个Jdom的Document对象
     */
    public Document toJDOM()
    {
        // The live document is returned, not a copy. Changes made through it, such as adding ITEM
        // elements, are seen by getSize and every getter, and this is one way records can be added
        // to a default instance.
        return doc;
    }

}
