/*
 * Keeps a list of ACL entries as a JDOM tree whose root is ACL, with each entry an ITEM element
 * holding APPDATAID, ACLTYPENM, ACLDATAID and PRISTR children. Constructors accept a JDOM
 * document, a list of AclForm objects, a W3C DOM document or an input stream. The DOM and stream
 * paths validate against aclSchema.xsd first and then copy into a fresh JDOM tree. The JDOM tree
 * is the working state: the indexed getters and setters act on it directly, the setters rebuild
 * the cached list afterwards, and toArrayList, toXML and toString convert it on demand.
 */
package org.solvelor.application.console.acl.bean;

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
 * AclXMLForm XML格式的文件对象
 */
public class AclXMLForm
{
    // XML文件节点可重复的目录项设置
    private ArrayList al = null;

    /**
     * The working tree; every read and conversion goes through it, and al is only a snapshot
     * rebuilt from it.
     */
    private Document doc = null;

    /**
     * Element name of one entry; getSize, the indexed accessors and the converters all look for
     * elements with exactly this name.
     */
    private static final String ITEM = "ITEM";

    /**
     * Starts with an empty ACL root and an empty list, so getSize returns 0 and toArrayList
     * returns an empty list.
     */
    public AclXMLForm()
    {
        al = new ArrayList();
        doc = new Document(new Element("ACL"));
    }

    /**
     * Keeps the given tree without copying it, so later changes to that document show through this
     * form. The al field stays null until toArrayList or a setter rebuilds it.
     */
    public AclXMLForm(Document jdom) throws AclXMLFormException
    {
        validate(jdom);
        doc = jdom;
    }
    
    /**
     * Keeps the passed list as the cache and builds a new tree from it; each element must be an
     * AclForm, or a ClassCastException is thrown.
     */
    public AclXMLForm(ArrayList al) throws AclXMLFormException
    {
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }

    /** 使用DOM对象新建一个ACL */
    public AclXMLForm(org.w3c.dom.Document w3cDoc) throws AclXMLFormException
    {
        // Validation runs before conversion, so a document that fails the schema makes the
        // constructor throw and is never copied.
        validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /** 使用输入流对象新建ACL */
    public AclXMLForm(InputStream inputStream) throws AclXMLFormException
    {
        DocumentBuilderFactory domfac;
        DocumentBuilder dombuilder;
        org.w3c.dom.Document w3cDoc;

        try
        {
            domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // 禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // XInclude processing and entity-reference expansion are switched off as well as the
            // two entity features above.
            domfac.setXIncludeAware(false);
            domfac.setExpandEntityReferences(false);
            dombuilder = domfac.newDocumentBuilder();
            // The parser reads the stream, but the stream is not closed here; the caller keeps it.
            w3cDoc = dombuilder.parse(inputStream);

            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        }
        catch (ParserConfigurationException e)
        {
            // Each failure, whether from configuration, reading or parsing, is rethrown as
            // AclXMLFormException, which carries only the original exception's toString text.
            throw new AclXMLFormException(e);
        }
        catch (IOException e)
        {
            throw new AclXMLFormException(e);
        }
        catch (SAXException e)
        {
            throw new AclXMLFormException(e);
        }
    }

    /**
     * Rebuilds al from the current tree on every call, so the returned list reflects setter
     * changes; editing the returned forms does not change the tree.
     */
    public ArrayList toArrayList()
    {
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Builds a new W3C document on each call; if conversion fails, it prints the stack trace and
     * returns null instead of throwing.
     */
    public org.w3c.dom.Document toXML()
    {
        org.w3c.dom.Document w3cDoc = null;
        try
        {
            w3cDoc = jDomDocToW3cDoc(doc);
        }
        catch (AclXMLFormException ex)
        {
            ex.printStackTrace();
        }
        return w3cDoc;
    }

    public String toString()
    {
        // Pretty-prints with a five-space indent and new lines, and declares GBK as the encoding
        // in the output.
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");// 以GBK编码输出
        
        return outputter.outputString(doc);
    }

    /**
     * Needs a root element. The no-argument constructor sets an empty ACL root, so this gives 0.
     */
    public int getSize()
    {
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * Reads the entry at index, counted among the ITEM children of the root. An index outside 0 to
     * getSize()-1 gives "", while an entry without the child gives null; for example, with three
     * items, index 3 returns "".
     */
    public String getAppdataid(int index)
    {
        String field = "";

        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("APPDATAID");
        }

        return field;
    }

    /**
     * Out-of-range indexes are ignored silently. The entry must already have an APPDATAID child,
     * because the result of getChild is used directly; afterwards the cache is rebuilt from the
     * whole tree.
     */
    public void setAppdataid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("APPDATAID").setText(value);
            al = XMLToAl(doc);
        }
    }
    /**
     * Same index and missing-child rules as getAppdataid, reading ACLTYPENM.
     */
    public String getAcltypenm(int index)
    {
        String field = "";

        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ACLTYPENM");
        }

        return field;
    }

    /**
     * Same rules as setAppdataid, writing ACLTYPENM into an existing child.
     */
    public void setAcltypenm(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("ACLTYPENM").setText(value);
            al = XMLToAl(doc);
        }
    }
    /**
     * Same rules as getAppdataid, reading ACLDATAID.
     */
    public String getAcldataid(int index)
    {
        String field = "";

        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("ACLDATAID");
        }

        return field;
    }

    /**
     * Same rules as setAppdataid, writing ACLDATAID into an existing child.
     */
    public void setAcldataid(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("ACLDATAID").setText(value);
            al = XMLToAl(doc);
        }
    }
    /**
     * Same rules as getAppdataid, reading PRISTR.
     */
    public String getPristr(int index)
    {
        String field = "";

        if (index >= 0 && index < getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("PRISTR");
        }

        return field;
    }

    /**
     * Same rules as setAppdataid, writing PRISTR into an existing child.
     */
    public void setPristr(int index, String value)
    {
        if (index >= 0 && index < getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("PRISTR").setText(value);
            al = XMLToAl(doc);
        }
    }

    // 将jdom的Document转化为ArrayList
    private ArrayList XMLToAl(Document tempDoc)
    {
        // Creates one AclForm per ITEM child of the root, in document order; a missing child
        // element leaves that field null in the form.
        ArrayList tempAl = new ArrayList();
        Element item;
        AclForm form;

        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();

        while (iterator.hasNext())
        {
            item = (Element) iterator.next();
            form = new AclForm();
            
            form.setAppdataid(item.getChildText("APPDATAID"));
            form.setAcltypenm(item.getChildText("ACLTYPENM"));
            form.setAcldataid(item.getChildText("ACLDATAID"));
            form.setPristr(item.getChildText("PRISTR"));
            tempAl.add(form);
        }

        return tempAl;
    }

    // 将Arraylist转化为jdom的Document
    private Document altoXML(ArrayList tempAl)
    {
        // The root is always ACL, and each item gets all four children in a fixed order. Values
        // come through the form's formatting getters, not the raw bean fields.
        Document tempDoc = new Document();
        Element root = new Element("ACL");
        Element item;
        AclForm form;

        for (int i = 0; i < tempAl.size(); i++)
        {
            item = new Element(ITEM);

            form = (AclForm) tempAl.get(i);
            Element appdataid = new Element("APPDATAID");
            appdataid.setText(form.getAppdataid());
            item.addContent(appdataid);
            Element acltypenm = new Element("ACLTYPENM");
            acltypenm.setText(form.getAcltypenm());
            item.addContent(acltypenm);
            Element acldataid = new Element("ACLDATAID");
            acldataid.setText(form.getAcldataid());
            item.addContent(acldataid);
            Element pristr = new Element("PRISTR");
            pristr.setText(form.getPristr());
            item.addContent(pristr);
            
            root.addContent(item);
        }

        tempDoc.setRootElement(root);

        return tempDoc;
    }

    public void validate(Document jdom) throws AclXMLFormException
    {

        // 此处可增加XML的结构验证信息
    }

    // 验证DOM的合法性
    public void validate(org.w3c.dom.Document w3cDoc) throws AclXMLFormException
    {
        // A new SchemaFactory and Schema are built on every call, so each validation reads the
        // schema file again.
        try
        {
            // The schema is read as a resource from this class's package, so aclSchema.xsd must sit
            // there.
            // schema 文件的名称！
            String schemaFile = "aclSchema.xsd";

            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);

            // 打开schema文件
            InputStream isSchema = new AclXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null)
            {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            // The finally block closes the schema stream even when compiling the schema fails,
            // before any validation starts.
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
            // 如果验证失败会抛出异常：org.xml.sax.SAXParseException
            validator.validate(source);
        }
        catch (FileNotFoundException e)
        {
            // All three failures become AclXMLFormException; a missing schema is reported as
            // FileNotFoundException text with aclSchema.xsd as its message.
            throw new AclXMLFormException(e);
        }
        catch (SAXException e)
        {
            throw new AclXMLFormException(e);
        }
        catch (IOException e)
        {
            throw new AclXMLFormException(e);
        }
    }

    /**
     * Casts each element to AclForm, so a list holding anything else fails with
     * ClassCastException; an empty list passes.
     */
    public void validate(ArrayList tempAl) throws AclXMLFormException
    {
        AclForm form;

        for (int i = 0; i < tempAl.size(); i++)
        {

            form = (AclForm) tempAl.get(i);
        }
    }

    // 将w3c的Document转化为jDom的Document
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws AclXMLFormException
    {
        // Rebuilds the tree under a new ACL root, whatever the source document's root is called.
        Document tempDoc = new Document();
        Element root = new Element("ACL");
        Element item;
        Element appdataid;
        Element acltypenm;
        Element acldataid;
        Element pristr;

        NodeList nodelist;
        Node node;

        // getElementsByTagName matches ITEM elements at any depth in document order, not only
        // direct children of the root.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);

        for (int i = 0; i < itemList.getLength(); i++)
        {
            item = new Element(ITEM);
            nodelist = itemList.item(i).getChildNodes();

            // Only direct child nodes with one of the four exact names are copied, in their source
            // order. Whitespace text and unknown names are skipped, a repeated name is copied each
            // time, and a prefixed name such as a:PRISTR does not match.
            for (int j = 0; j < nodelist.getLength(); j++)
            {
                node = nodelist.item(j);
                if (node.getNodeName().equals("APPDATAID"))
                {
                    appdataid = new Element("APPDATAID");
                    // getTextContent joins the text of all descendants of that child into one
                    // string.
                    appdataid.setText(node.getTextContent());
                    item.addContent(appdataid);
                }
                if (node.getNodeName().equals("ACLTYPENM"))
                {
                    acltypenm = new Element("ACLTYPENM");
                    acltypenm.setText(node.getTextContent());
                    item.addContent(acltypenm);
                }
                if (node.getNodeName().equals("ACLDATAID"))
                {
                    acldataid = new Element("ACLDATAID");
                    acldataid.setText(node.getTextContent());
                    item.addContent(acldataid);
                }
                if (node.getNodeName().equals("PRISTR"))
                {
                    pristr = new Element("PRISTR");
                    pristr.setText(node.getTextContent());
                    item.addContent(pristr);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    // 将jDom的Document转化为w3c的Document
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws AclXMLFormException
    {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;

        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;

        try
        {
            // Uses a default, non-namespace-aware factory. It always emits all four children per
            // item in a fixed order, whatever the JDOM item held.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("ACL");

            Element item;

            List items = tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator = items.iterator();

            while (iterator.hasNext())
            {
                item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);

                org.w3c.dom.Element appdataid = w3cDoc.createElement("APPDATAID");
                appdataid.appendChild(w3cDoc.createTextNode(item.getChildText("APPDATAID")));
                w3cItem.appendChild(appdataid);
                org.w3c.dom.Element acltypenm = w3cDoc.createElement("ACLTYPENM");
                acltypenm.appendChild(w3cDoc.createTextNode(item.getChildText("ACLTYPENM")));
                w3cItem.appendChild(acltypenm);
                org.w3c.dom.Element acldataid = w3cDoc.createElement("ACLDATAID");
                acldataid.appendChild(w3cDoc.createTextNode(item.getChildText("ACLDATAID")));
                w3cItem.appendChild(acldataid);
                org.w3c.dom.Element pristr = w3cDoc.createElement("PRISTR");
                pristr.appendChild(w3cDoc.createTextNode(item.getChildText("PRISTR")));
                w3cItem.appendChild(pristr);
                
                root.appendChild(w3cItem);
            }
            // The root is attached only after every item has been appended under it.
            w3cDoc.appendChild(root);
            return w3cDoc;
        }
        catch (ParserConfigurationException e)
        {
            throw new AclXMLFormException(e);
        }
    }

    /**
     * Returns the live tree, not a copy. Changes made through it are seen by the indexed
     * accessors, but al is not refreshed until toArrayList or a setter runs.
     */
    public Document toJDOM()
    {
        return doc;
    }
}
