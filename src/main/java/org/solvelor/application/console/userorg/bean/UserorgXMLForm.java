/*
 * Holds user–organization association records as a JDOM document whose USERORG root has one ITEM
 * child per record, each with ten named text fields. Records come in as a JDOM document, a list of
 * UserorgForm, a W3C DOM or an XML byte stream. The DOM and stream paths are checked against an
 * XSD loaded from the classpath and then copied field by field into a new JDOM tree. Every getter,
 * setter and export reads that JDOM document, while the list field is a derived copy that XMLToAl
 * rebuilds after each in-range setter and on toArrayList. Exports give a new W3C DOM, an indented
 * string, or the live JDOM document itself.
 */
package org.solvelor.application.console.userorg.bean;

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
 * <p>
 * Title: 用户与组织关联关系表对应的XML格式Form类
 * </p>
 * <p>
 * Description:
 * 构造方法1:初始化一个空格式文档;
 * 构造方法2:参数是一个JDOM格式文档,直接作为对象的文档使用;
 * 构造方法3：参数是一个初始化的ArrayList列表数据，进行结构内容验证，只有验证通过才能初始化成功，否则抛出UserorgXMLFormException异常;
 * 构造方法4：参数是一个有效的W3C_DOM格式文档，进行W3C_DOM的schema验证，只有验证通过才能初始化成功，否则抛出UserorgXMLFormException异常;
 * 构造方法5：参数是一个以XML为内容的字符流，进行schema验证后，再转成JDOM格式文档，只有验证通过才能初始化成功，否则抛出UserorgXMLFormException异常;
 * 
 * 对象应用逻辑:只要对象被初始化成功,则表示是一个完整合法的有效对象,用户可以直接使用对象的各项功能;
 * </p>
 */
public class UserorgXMLForm
{

    /**
     * Derived list of UserorgForm built from doc. The JDOM, W3C and stream constructors leave it
     * null. It is replaced by a new list whenever an in-range setter or toArrayList runs, so lists
     * handed out earlier do not see later edits.
     */
    private ArrayList al = null;// 列表数据
    /**
     * The document all accessors read and write; records are the direct ITEM children of its
     * USERORG root.
     */
    private Document doc = null;// JDOM文档对象
    /**
     * Record tag, used both for JDOM children of the root and for the DOM tag search in
     * w3cDocToJDomDoc.
     */
    private final static String ITEM = "ITEM";

    /**
     * 初始化一个空格式文档
     */
    public UserorgXMLForm()
    {
        al = new ArrayList();
        // The new document has an empty USERORG root, and al starts empty.
        doc = new Document(new Element("USERORG"));// 空文档
    }

    /**
     * 初始化一个JDOM格式文档
     */
    public UserorgXMLForm(Document jdom) throws UserorgXMLFormException
    {
        // validate(Document) does no checking, so any JDOM document is stored by reference, and
        // later setters also change the caller's document. The accessors assume the root holds
        // ITEM children.
        validate(jdom);// 验证
        doc = jdom;// 初始化成功
    }

    /**
     * 初始化一个有效的ArrayList对象,进行结构内容验证,只有验证通过才能初始化成功,否则抛出异常
     */
    public UserorgXMLForm(ArrayList al) throws UserorgXMLFormException
    {
        // Every entry is checked before anything is assigned, so a rejected list leaves no
        // half-built object.
        validate(al);// 验证
        // The caller's list object itself is kept, not a copy.
        this.al = al;// 初始化成功
        // Building the document from the same list makes doc and al agree from the start.
        doc = altoXML(al);
    }

    /**
     * 初始化一个有效的W3C格式文档,进行W3C的schema验证,只有验证通过才能初始化成功,否则抛出异常
     */
    public UserorgXMLForm(org.w3c.dom.Document w3cDoc) throws UserorgXMLFormException
    {
        // Validation runs on the DOM as given; the content is copied into a new JDOM tree only
        // after it passes.
        validate(w3cDoc);// 直接用schema文件验证W3C文档
        doc = w3cDocToJDomDoc(w3cDoc);
    }

    /**
     * 初始化一个有效的字符流,进行schema验证和JDOM转换,只有验证通过才能初始化成功,否则抛出异常
     */
    public UserorgXMLForm(InputStream inputStream) throws UserorgXMLFormException
    {
        // Parsing, validation and conversion share one try block. Parse errors, I/O errors and
        // schema failures therefore all surface as a single UserorgXMLFormException, and a schema
        // failure's message carries both prefixes.
        try
        {
            //创建一个DocumentBuilderFactory的对象
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // 禁止DOCTYPE声明,防止外部实体注入
            domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            domfac.setExpandEntityReferences(false);
            //创建一个DocumentBuilder的对象
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            //创建一个文档对象
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            //验证
            validate(w3cDoc);// 直接用schema文件验证W3C文档
            // Conversion keeps only the ten known field elements under each ITEM, so any other
            // content the schema allows is dropped.
            doc = w3cDocToJDomDoc(w3cDoc);
        }
        catch (Exception e)
        {
            // The cause is not chained; only its message text is kept.
            throw new UserorgXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
        }
    }

    /**
     * 将对象转化成对应的ArrayList数据列表
     * @return ArrayList
     */
    public ArrayList toArrayList()
    {
        // The list is rebuilt from doc on each call, so it reflects edits made through setters or
        // through the document from toJDOM. Each call returns a new list.
        al = XMLToAl(this.doc);
        return al;
    }

    /**
     * 将对象转成对应的W3C格式文档
     * @return org.w3c.dom.Document
     */
    public org.w3c.dom.Document toXML()
    {
        org.w3c.dom.Document w3cDoc = null;
        try
        {
            // The result is a separate DOM; changes to it do not reach this object.
            w3cDoc = jDomDocToW3cDoc(doc);
        }
        catch (Exception e)
        {
            // On failure the error is only printed and null is returned, so callers must check for
            // null.
            e.printStackTrace();
        }
        return w3cDoc;
    }

    /**
     * 将XML文档内容转成字符串
     * @return java.lang.String
     */
    @Override
    public String toString()
    {
        String content = "";
        try
        {
            // Indents each nesting level with five spaces and puts newlines between elements.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            // The result is a Java String, so the encoding setting only changes the encoding named
            // in the XML declaration; no bytes are encoded here.
            outputter.setEncoding("GBK");//执行转码
            content = outputter.outputString(this.doc);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Returns "" if output failed.
        return content;
    }

    /**
     * 获取用户与组织关联关系列表数据的数据记录数
     * @return 返回列表数据的数据记录数
     */
    public int getSize()
    {
        // Counts only direct ITEM children of the root. Every index check below uses this count,
        // so valid indexes run from 0 to size-1.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * 得到用户代码
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的关联关系对应的用户代码，如果参数index的值不存在，则返回""
     */
    public java.lang.String getUserId(int index)
    {
        String field = "";
        // An out-of-range index returns "". For example, with 3 records, index 3 or -1 gives "".
        // getChildText returns null when the ITEM has no OPERID child, so null is also a possible
        // result.
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERID");
        }
        return field;
    }

    /**
     * 设置用户代码
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：用户代码
     */
    public void setUserId(int index, java.lang.String value)
    {
        // Out-of-range indexes are ignored without error. An in-range ITEM must already contain an
        // OPERID child, because getChild returns null when it is missing.
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERID").setText(value);
            // Rebuilding keeps al consistent with doc; it walks every record, so each setter costs
            // a full pass.
            al = XMLToAl(this.doc);
        }
    }
    /**
     * 得到组织代码
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的关联关系对应的组织代码，如果参数index的值不存在，则返回""
     */
    public java.lang.String getOrgId(int index)
    {
        String field = "";
        // Same bounds and null rules as getUserId, reading CLASSDTLID.
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CLASSDTLID");
        }
        return field;
    }

    /**
     * 设置组织代码
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：组织代码
     */
    public void setOrgId(int index, java.lang.String value)
    {
        // Same rules as setUserId: the index must be in range and the CLASSDTLID child must exist.
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("CLASSDTLID").setText(value);
            al = XMLToAl(this.doc);
        }
    }
    
    /**
     * 得到用户登录名
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的用户登录名，如果参数index的值不存在，则返回""
     */
    public java.lang.String getUserName(int index)
    {
        String field = "";
        // Reads LOGIN_NAME under the same bounds as the other getters.
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("LOGIN_NAME");
        }
        return field;
    }

    /**
     * 设置用户登录名
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：用户登录名
     */
    public void setUserName(int index, java.lang.String value)
    {
        // The LOGIN_NAME child must exist in the chosen ITEM.
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("LOGIN_NAME").setText(
                    value);
            al = XMLToAl(this.doc);
        }
    }
    /**
     * 得到用户名称
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的用户名称，如果参数index的值不存在，则返回""
     */
    public java.lang.String getRealName(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("USERNAME");
        }
        return field;
    }

    /**
     * 设置用户名称
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：用户名称
     */
    public void setRealName(int index, java.lang.String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("USERNAME").setText(
                    value);
            al = XMLToAl(this.doc);
        }
    }
    
    /**
     * 得到用户排列顺序号
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的用户排列顺序号，如果参数index的值不存在，则返回""
     */
    public java.lang.String getUsersortseq(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("USERSORTSEQ");
        }
        return field;
    }

    /**
     * 设置用户排列顺序号
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：用户排列顺序号
     */
    public void setUsersortseq(int index, java.lang.String value)
    {
        // As with every setter here, an out-of-range index changes nothing and leaves al
        // untouched.
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("USERSORTSEQ").setText(
                    value);
            al = XMLToAl(this.doc);
        }
    }
    
    /**
     * 得到组织名称
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的组织名称，如果参数index的值不存在，则返回""
     */
    public java.lang.String getOperclassnm(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERCLASSNM");
        }
        return field;
    }

    /**
     * 设置组织名称
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：组织名称
     */
    public void setOperclassnm(int index, java.lang.String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERCLASSNM").setText(
                    value);
            al = XMLToAl(this.doc);
        }
    }
    
    /**
     * 得到组织代码为级别督导时
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的OPERCLASSCD值，如果参数index的值不存在，则返回""
     */
    public java.lang.String getOperclasscd(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("OPERCLASSCD");
        }
        return field;
    }

    /**
     * 设置组织代码为级别督导时
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：组织代码为级别督导时
     */
    public void setOperclasscd(int index, java.lang.String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("OPERCLASSCD").setText(
                    value);
            al = XMLToAl(this.doc);
        }
    }
    
    /**
     * 得到组织明细名称
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的组织明细名称，如果参数index的值不存在，则返回""
     */
    public java.lang.String getOrgName(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CLASSDTLNAME");
        }
        return field;
    }

    /**
     * 设置组织明细名称
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：组织明细名称
     */
    public void setOrgName(int index, java.lang.String value)
    {
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("CLASSDTLNAME").setText(
                    value);
            al = XMLToAl(this.doc);
        }
    }
    
    /**
     * 得到组织明细序号
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的组织明细序号，如果参数index的值不存在，则返回""
     */
    public java.lang.String getOrgsortseq(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CLASSSORTSEQ");
        }
        return field;
    }

    /**
     * 设置组织明细序号
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：组织明细序号
     */
    public void setOrgsortseq(int index, java.lang.String value)
    {
        // The CLASSSORTSEQ value is stored as plain text; nothing here checks that it is numeric.
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("CLASSSORTSEQ").setText(
                    value);
            al = XMLToAl(this.doc);
        }
    }
    
    /**
     * 得到组织明细代码
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @return 返回上面XML中存在的组织明细代码，如果参数index的值不存在，则返回""
     */
    public java.lang.String getOrgCode(int index)
    {
        String field = "";
        if (index >= 0 && index < this.getSize())
        {
            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = item.getChildText("CLASSDTLCD");
        }
        return field;
    }

    /**
     * 设置组织明细代码
     * @param int index：用户与组织关联关系列表数据的记录序号
     * @param String：组织明细代码
     */
    public void setOrgCode(int index, java.lang.String value)
    {
        // The CLASSDTLCD child must exist in the chosen ITEM; after the edit, the whole list is
        // rebuilt.
        if (index >= 0 && index < this.getSize())
        {
            ((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("CLASSDTLCD").setText(
                    value);
            al = XMLToAl(this.doc);
        }
    }
    
    /**
     * 将Document对象中的数据赋予ArrayList
     */
    private ArrayList XMLToAl(Document tempDoc)
    {
        // A new list is built on each call, never the existing al.
        ArrayList tempAl = new ArrayList();
        // Takes direct ITEM children in document order, so list position i matches getter index i.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            Element item = (Element) iterator.next();
            // Fields missing from the ITEM become null in the form, because getChildText returns
            // null for an absent child.
            UserorgForm form = new UserorgForm();
            //用户代码
            form.setUserId(item.getChildText("OPERID"));
            //组织代码
            form.setOrgId(item.getChildText("CLASSDTLID"));
            //用户登录名
            form.setUserName(item.getChildText("LOGIN_NAME"));
            //用户名称
            form.setRealName(item.getChildText("USERNAME"));
            //用户排列顺序号
            form.setUsersortseq(item.getChildText("USERSORTSEQ"));
            //组织名称
            form.setOperclassnm(item.getChildText("OPERCLASSNM"));
            //组织代码为级别督导时
            form.setOperclasscd(item.getChildText("OPERCLASSCD"));
            //组织明细名称
            form.setOrgName(item.getChildText("CLASSDTLNAME"));
            //组织明细序号
            form.setOrgsortseq(item.getChildText("CLASSSORTSEQ"));
            //组织明细代码
            form.setOrgCode(item.getChildText("CLASSDTLCD"));
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * 将ArrayList中的数据赋予Document对象
     */
    private Document altoXML(ArrayList tempAl)
    {
        // Builds a new document without touching doc; the caller decides where to store it.
        Document tempDoc = new Document();
        Element root = new Element("USERORG");

        // Each entry gives one ITEM holding all ten field elements in a fixed order, so every
        // setter later finds its child. For example, a list of 2 forms gives a root with 2 ITEM
        // children of 10 fields each.
        for (int i = 0; i < tempAl.size(); i++)
        {
            Element item = new Element(ITEM);
            UserorgForm form = (UserorgForm) tempAl.get(i);

            //用户代码
            Element userid = new Element("OPERID");
            userid.setText(form.getUserId());
            item.addContent(userid);

            //组织代码
            Element orgid = new Element("CLASSDTLID");
            orgid.setText(form.getOrgId());
            item.addContent(orgid);

            //用户登录名
            Element username = new Element("LOGIN_NAME");
            username.setText(form.getUserName());
            item.addContent(username);
            
            //用户名称
            Element realname = new Element("USERNAME");
            realname.setText(form.getRealName());
            item.addContent(realname);

            //用户排列顺序号
            Element usersortseq = new Element("USERSORTSEQ");
            usersortseq.setText(form.getUsersortseq());
            item.addContent(usersortseq);
            
            //组织名称
            Element operclassnm = new Element("OPERCLASSNM");
            operclassnm.setText(form.getOperclassnm());
            item.addContent(operclassnm);
            
            //组织代码为级别督导时
            Element operclasscd = new Element("OPERCLASSCD");
            operclasscd.setText(form.getOperclasscd());
            item.addContent(operclasscd);
            
            //组织明细名称
            Element orgname = new Element("CLASSDTLNAME");
            orgname.setText(form.getOrgName());
            item.addContent(orgname);

            //组织明细序号
            Element orgsortseq = new Element("CLASSSORTSEQ");
            orgsortseq.setText(form.getOrgsortseq());
            item.addContent(orgsortseq);

            //组织明细代码
            Element orgcode = new Element("CLASSDTLCD");
            orgcode.setText(form.getOrgCode());
            item.addContent(orgcode);

            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * 利用W3cSchema文件验证W3C_DOM格式文档的正确性,出错就抛出异常
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws UserorgXMLFormException
    {
        try
        {
            UserorgXMLForm org = null;
            org = new UserorgXMLForm();
            // The schema is read as a resource from this class's package, so userorgSchema.xsd must sit
            // beside the compiled class. The new instance is used only for its getClass call.
            String schemaFile = "userorgSchema.xsd";

            // 创建一个SchemaFactory能够理解的模式
            String strLang = "http://www.w3.org/2001/XMLSchema";

            // 返回SchemaFactory类
            SchemaFactory factory = SchemaFactory.newInstance(strLang);

            // 读入Schema文件
            InputStream isSchema = org.getClass().getResourceAsStream(schemaFile);
            // A missing resource is raised as FileNotFoundException, which the outer catch turns
            // into the validation exception.
            if (isSchema == null)
            {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);

            //创建不同语言的 schema资源对象，本例使用的是 XML Schema 语言
            Schema schema;
            try
            {
                // The schema is compiled again on every call; nothing is cached between
                // validations.
                schema = factory.newSchema(streamSource);
            }
            finally
            {
                // The schema stream is closed even when compiling the schema fails.
                isSchema.close();
            }

            // 为了验证文档, 必须从Schema中创建一个Validator
            Validator validator = schema.newValidator();

            //javax.xml.transform.Source
            DOMSource source = new DOMSource(w3cDoc);

            // 验证文档,出错时抛出异常
            validator.validate(source);
        }
        catch (Exception e)
        {
            // Every failure ends up here with the underlying message appended: a missing schema,
            // an unreadable schema or an invalid document.
            throw new UserorgXMLFormException("验证失败:传入的XML文档,必须通过schema文件userorg.xsd的有效验证!\n"
                    + e.getMessage());
        }
    }

    /**
     * 验证Jdom格式文档,目前不做任何检查
     */
    public void validate(Document jdom) throws UserorgXMLFormException
    {
    }

    /**
     * 验证ArrayList列表数据的正确性,出错就抛出异常
     */
    public void validate(ArrayList tempAl) throws UserorgXMLFormException
    {
        //通过类型强转检查列表中的每个元素是否都是UserorgForm
        try
        {
            // An empty list passes. A null list throws NullPointerException, which is caught and
            // reported with the same message.
            for (int i = 0; i < tempAl.size(); i++)
            {
                // The cast is the whole check. Null entries pass because casting null succeeds,
                // and field values are not inspected.
                UserorgForm form = (UserorgForm) tempAl.get(i);
            }
        }
        catch (Exception e)
        {
            throw new UserorgXMLFormException("验证失败:传入的列表数据,只能包含UserorgForm!");
        }
    }

    /**
     * Copies each ITEM of a W3C document into a new JDOM tree with a USERORG root.
     * getElementsByTagName searches the whole document, so it collects ITEM elements at any depth,
     * in document order, not only children of the root. Nodes are matched by getNodeName, which
     * includes any namespace prefix.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws UserorgXMLFormException
    {
        Document tempDoc = new Document();
        Element root = new Element("USERORG");
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++)
        {
            Element item = new Element(ITEM);
            // Only direct children of each ITEM are scanned. Whitespace text nodes and unknown
            // element names match no branch and are skipped. Fields keep their source order, and a
            // duplicated field is copied twice.
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++)
            {
                Node node = nodelist.item(j);

                if (node.getNodeName().equals("OPERID"))
                {
                    Element operid = new Element("OPERID");
                    // getTextContent joins all descendant text of the field element into one
                    // string.
                    operid.setText(node.getTextContent());
                    item.addContent(operid);
                }

                if (node.getNodeName().equals("CLASSDTLID"))
                {
                    Element classdtlid = new Element("CLASSDTLID");
                    classdtlid.setText(node.getTextContent());
                    item.addContent(classdtlid);
                }

                if (node.getNodeName().equals("LOGIN_NAME"))
                {
                    Element login_name = new Element("LOGIN_NAME");
                    login_name.setText(node.getTextContent());
                    item.addContent(login_name);
                }

                if (node.getNodeName().equals("USERNAME"))
                {
                    Element username = new Element("USERNAME");
                    username.setText(node.getTextContent());
                    item.addContent(username);
                }
                
                if (node.getNodeName().equals("USERSORTSEQ"))
                {
                    Element usersortseq = new Element("USERSORTSEQ");
                    usersortseq.setText(node.getTextContent());
                    item.addContent(usersortseq);
                }
                if (node.getNodeName().equals("OPERCLASSNM"))
                {
                    Element operclassnm = new Element("OPERCLASSNM");
                    operclassnm.setText(node.getTextContent());
                    item.addContent(operclassnm);
                }
                if (node.getNodeName().equals("OPERCLASSCD"))
                {
                    Element operclasscd = new Element("OPERCLASSCD");
                    operclasscd.setText(node.getTextContent());
                    item.addContent(operclasscd);
                }
                if (node.getNodeName().equals("CLASSDTLNAME"))
                {
                    Element classdtlname = new Element("CLASSDTLNAME");
                    classdtlname.setText(node.getTextContent());
                    item.addContent(classdtlname);
                }
                if (node.getNodeName().equals("CLASSSORTSEQ"))
                {
                    Element classsortseq = new Element("CLASSSORTSEQ");
                    classsortseq.setText(node.getTextContent());
                    item.addContent(classsortseq);
                }
                if (node.getNodeName().equals("CLASSDTLCD"))
                {
                    Element classdtlcd = new Element("CLASSDTLCD");
                    classdtlcd.setText(node.getTextContent());
                    item.addContent(classdtlcd);
                }
            }

            // An ITEM is added even when none of its children matched, giving an empty record that
            // getSize still counts.
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Builds a new DOM with the same layout as doc. Each ITEM always gets all ten field elements,
     * in the fixed order below, whatever their order in the JDOM source. The builder comes from a
     * default factory, without the parser settings used by the stream constructor.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
            throws UserorgXMLFormException
    {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try
        {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            //构造一个祖根元素
            root = w3cDoc.createElement("USERORG");

            // Only direct ITEM children of the JDOM root are copied.
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for (Iterator iterator = items.iterator(); iterator.hasNext();)
            {
                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);
                
                org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
                operid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERID")));//赋值
                w3cItem.appendChild(operid);//加到ITEM上
                
                org.w3c.dom.Element classdtlid = w3cDoc.createElement("CLASSDTLID");
                classdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLID")));//赋值
                w3cItem.appendChild(classdtlid);//加到ITEM上
                
                org.w3c.dom.Element login_name = w3cDoc.createElement("LOGIN_NAME");
                login_name.appendChild(w3cDoc.createTextNode(item.getChildText("LOGIN_NAME")));//赋值
                w3cItem.appendChild(login_name);//加到ITEM上
                
                org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
                username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));//赋值
                w3cItem.appendChild(username);//加到ITEM上
                
                org.w3c.dom.Element usersortseq = w3cDoc.createElement("USERSORTSEQ");
                usersortseq.appendChild(w3cDoc.createTextNode(item.getChildText("USERSORTSEQ")));//赋值
                w3cItem.appendChild(usersortseq);//加到ITEM上
                
                org.w3c.dom.Element operclassnm = w3cDoc.createElement("OPERCLASSNM");
                operclassnm.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSNM")));//赋值
                w3cItem.appendChild(operclassnm);//加到ITEM上
                
                org.w3c.dom.Element operclasscd = w3cDoc.createElement("OPERCLASSCD");
                operclasscd.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSCD")));//赋值
                w3cItem.appendChild(operclasscd);//加到ITEM上
                
                org.w3c.dom.Element classdtlname = w3cDoc.createElement("CLASSDTLNAME");
                classdtlname.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLNAME")));//赋值
                w3cItem.appendChild(classdtlname);//加到ITEM上
                
                org.w3c.dom.Element classsortseq = w3cDoc.createElement("CLASSSORTSEQ");
                classsortseq.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSSORTSEQ")));//赋值
                w3cItem.appendChild(classsortseq);//加到ITEM上
                
                org.w3c.dom.Element classdtlcd = w3cDoc.createElement("CLASSDTLCD");
                classdtlcd.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLCD")));//赋值
                w3cItem.appendChild(classdtlcd);//加到ITEM上
                
                root.appendChild(w3cItem);//加到祖根上
            }
            // The root is attached to the document only after all items are built under it.
            w3cDoc.appendChild(root);//加到Document上
        }
        catch (Exception e)
        {
            // Any failure is rethrown with only the original message text.
            throw new UserorgXMLFormException(e.getMessage());
        }
        return w3cDoc;
    }

    /**
     * Returns the live document, not a copy. Edits made through it change this object, but al is
     * refreshed only on the next in-range setter or toArrayList call.
     */
    public Document toJDOM()
    {
        return this.doc;
    }
}
