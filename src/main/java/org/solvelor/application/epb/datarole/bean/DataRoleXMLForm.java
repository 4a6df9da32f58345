/*
 * Holds a list of data-role records as a JDOM document rooted at DATAROLE, with one ITEM element
 * per record holding twelve named text children. It converts that document to and from a list of
 * DataRoleForm objects, a W3C DOM document and an indented string. Each constructor builds the
 * JDOM document from its input, but only the W3C and stream paths check it against the
 * dataroleSchema.xsd schema. The indexed getters and setters read and write one child of the
 * index-th ITEM directly in that document. Each setter then rebuilds the record list from the
 * document, so the document is the single store and the list is a copy derived from it.
 */
package org.solvelor.application.epb.datarole.bean;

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
* 该类实现多个记录的VO的ArrayList 和 XML表单 之间的转化
* 该类对外提供的接口有4个
* 其中两个接口为 创建时构造器的入参，获得时toArrayList()和toString()
* 其他两个接口，方便与W3C,JDOM ，外部 可以接触的文档有2类，xml和 ArrayList
*
*
* 该类用于实现对XML文档的访问
*  设计思想:
*  1.构造器执行时创建文档,有三种创建规则
*           a.由参数为文档(JDOM或w3c)
*           b.由参数为ArrayList
*           c.由参数为InputStream
*  2.例外
*           创建时,验证xml或是al的合法性如果出错,抛出异常
*           通过getXXX及setXXX方法访问时,index超过上下限则get返回"",set不设值
*
*/

public class DataRoleXMLForm {
    
    /**
     * Derived list of DataRoleForm objects, rebuilt from doc by toArrayList and by every setter.
     * It stays null after the JDOM, W3C and stream constructors until one of those runs. After the
     * ArrayList constructor it is the caller's own list object until a rebuild replaces it.
     */
    private ArrayList al=null;
    /**
     * Every getter, setter and converter reads this document, so edits made through toJDOM() are
     * seen by all of them.
     */
    private Document doc=null;
    /**
     * Element name of one record under the root, shared by the lookups, getSize and all three
     * converters.
     */
    private static final String ITEM="ITEM";
    //构造器:产生一个空表单
    public DataRoleXMLForm(){
        // An empty DATAROLE root is set here, as the ArrayList, w3c and InputStream constructors
        // also give the document a DATAROLE root.
        this.al=new ArrayList();
        // With an empty list, altoXML gives a root with no ITEM children, so getSize() is 0 and
        // every getter returns "".
        this.doc=this.altoXML(this.al);
    }
    
/**
 * 构造方法
 * @param jdom
 * @throws DataRoleXMLFormException
 */
    public DataRoleXMLForm(Document jdom) throws DataRoleXMLFormException{
        // validate(Document) has an empty body, so any JDOM document is accepted as given. The
        // getters then rely on it having a root whose ITEM children hold the expected elements.
        this.validate(jdom);
        // Stored by reference: later edits the caller makes to jdom are seen by this form, and the
        // setters here change the caller's document.
        this.doc=jdom;
    }
    
/**
 * 构造方法
 * @param al
 * @throws DataRoleXMLFormException
 */
    public DataRoleXMLForm(ArrayList al) throws DataRoleXMLFormException{
        // The only check is a cast of each element to DataRoleForm. An element of another type
        // fails with an unchecked ClassCastException, which is not wrapped in
        // DataRoleXMLFormException.
        this.validate(al);//验证输入参数的合法性
        this.al=al;
        // altoXML writes all twelve child elements for every record, so every setter finds its
        // target child in a form built this way.
        this.doc=this.altoXML(al);
    }
/**
 * 构造方法
 * @param w3cDoc
 * @throws DataRoleXMLFormException
 */
	   public DataRoleXMLForm(org.w3c.dom.Document w3cDoc) throws DataRoleXMLFormException{
	       // A schema failure throws before doc is assigned, so no half-built form is returned.
	       this.validate(w3cDoc);//验证输入参数的合法性
	       // The record data is copied into a new JDOM tree, so the caller's W3C document is not
	       // referenced afterwards.
	       this.doc=this.w3cDocToJDomDoc(w3cDoc);
	   }
/**
 * 构造方法
 * @param inputStream
 * @throws DataRoleXMLFormException
 */
    public DataRoleXMLForm(InputStream inputStream) throws DataRoleXMLFormException{
        try{
            DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            //不解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities",false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
            // This feature name belongs to Apache-derived parsers such as the JDK's own. A parser
            // that does not support a feature rejects it with ParserConfigurationException, which
            // is wrapped below.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",false);
            // Together with the three flags above, this keeps entity references unexpanded and
            // stops the parser from fetching external entities or DTDs named in the stream.
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder=domfac.newDocumentBuilder();
            // Malformed XML raises SAXException and read failures raise IOException; both end up
            // as DataRoleXMLFormException.
            org.w3c.dom.Document w3cDoc=dombuilder.parse(inputStream);
            this.validate(w3cDoc);//产生xml文档后验证xml文档的合法性
            // Conversion runs only after the schema check passes, so the stored document always
            // comes from valid input on this path.
            this.doc=this.w3cDocToJDomDoc(w3cDoc);
        }catch(ParserConfigurationException e){
            throw new DataRoleXMLFormException(e);
        }catch(IOException e){
            throw new DataRoleXMLFormException(e);
        }catch (SAXException e){
            throw new DataRoleXMLFormException(e);
        }
    }
    //构造器执行完毕
/**
 * 以ArrayList的形式返回表单
 * @return
 */
    public ArrayList toArrayList(){
        // Each call builds a fresh list of new DataRoleForm objects from doc and replaces al.
        // Editing the returned objects therefore does not change the form; use the setters for
        // that.
        this.al=this.XMLToAl(this.doc);
        return this.al;
    }
/**
 * 先生成w3c形式的doc，再返回
 * @return
 */
    public org.w3c.dom.Document toXML(){
        org.w3c.dom.Document w3cDoc=null;
        try{
            // Always creates a new W3C document, so changes made to the result do not reach this
            // form.
            w3cDoc=this.jDomDocToW3cDoc(this.doc);
        }catch(DataRoleXMLFormException ex){
            // The exception is only printed, so toXML returns null when the conversion fails.
            ex.printStackTrace();
        }
        return w3cDoc;
    }
/**
 * 以String的形式返回表单
 * @return
 */
    public String toString(){
        // Five-space indent with new lines on. setEncoding only sets the encoding named in the XML
        // declaration; the result is still a Java String until the caller writes it out as bytes.
        XMLOutputter outputter=new XMLOutputter("     ",true);
        outputter.setEncoding("GBK");
        return outputter.outputString(this.doc);
    }
    
    public int getSize(){
       // Counts only direct ITEM children of the root. Every getter and setter checks its index
       // against this, so with 3 items the valid indexes are 0, 1 and 2.
       return this.doc.getRootElement().getChildren(ITEM).size();
   }
    
    //以下为get set方法
/**
 * 检索表单中第index条记录的DataId,当index超过上下限时返回""
 * @param index
 * @return
 */
    public String getDataId(int index){
        String field="";
        // The "" default covers only an out-of-range index: getDataId(-1) and getDataId(2) on a
        // 2-item form both return "". For an index in range whose ITEM has no RESID child,
        // getChildText returns null instead.
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("RESID");
        }
        return field;
    }

/**
 * 设置表单中第index条记录的DataId,当index超过上下限时没设值
 * @param index
 * @param value
 */
    public void setDataId(int index,String value){
        if(index>=0 && index<this.getSize()){
            // getChild must find a RESID child here. altoXML always writes one, while
            // w3cDocToJDomDoc writes it only when the source ITEM had one.
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("RESID").setText(value);
            // Rebuilding al after each set means n setter calls convert all records n times. A
            // list returned earlier by toArrayList keeps the old values.
            this.al=this.XMLToAl(this.doc);
        }
    }
    
    /**
     * 检索表单中第index条记录的Funpri,不存在则返回""
     */
    public String getFunpri(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            // Reads the direct FUNPRI child's text; null when the ITEM has no FUNPRI child, ""
            // only for an index out of range.
            field=item.getChildText("FUNPRI");
        }
        return field;
    }
    
    /**
     * 设置表单中第index条记录的Funpri,当index超过上下限时不设置
     */
    public void setFunpri(int index,String value){
        if(index>=0 && index<this.getSize()){
           
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            // Replaces the whole text content of FUNPRI with value.
            item.getChild("FUNPRI").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }
    
    /**
     * 检索表单中第index条记录的RoleId,不存在则返回""
     */
    public String getRoleId(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("ROLEID");
        }
        return field;
    }
    
    /**
     * 设置表单中第index条记录的RoleId,当index超过上下限时不设置
     */
    public void setRoleId(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("ROLEID").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }

    /**
     * 检索表单中第index条记录的SourceType,不存在则返回""
     */
    public String getSourceType(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("SOURCE_TP");
        }
        return field;
    }
    
    /**
     * 设置表单中第index条记录的SourceType,当index超过上下限时不设置
     */
    public void setSourceType(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("SOURCE_TP").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }
    
    /**
     * 检索表单中第index条记录的Dataname,不存在则返回""
     */
    public String getDataName(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("DATA_NM");
        }
        return field;
    }
    
    /**
     *  设置表单中第index条记录的Dataname,当index超过上下限时不设置
     */
    public void setDataName(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("DATA_NM").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }
    
    /**
     * 检索表单中第index条记录的父Dataid,不存在则返回""
     */
    public String getPDataid(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            // Read as plain text: nothing checks that it matches the RESID of another record in
            // the form.
            field=item.getChildText("P_DATAID");
        }
        return field;
    }
    
    /**
     * 设置表单中第index条记录的父Dataid,当index超过上下限时不设置
     */
    public void setPDataid(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            // No check is made that value names an existing RESID.
            item.getChild("P_DATAID").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }

    /**
     * 检索表单中第index条记录的dataCode,不存在则返回""
     */
    public String getDataCode(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("DATA_CD");
        }
        return field;
    }
    
    /**
     * 设置表单中第index条记录的dataCode,当index超过上下限时不设置
     */
    public void setDataCode(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("DATA_CD").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }
    
    /**
     * 检索表单中第index条记录的dataType,不存在则返回""
     */
    public String getDataType(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("DATATYPE");
        }
        return field;
    }
    
    /**
     * 设置表单中第index条记录的dataType,当index超过上下限时不设置
     */
    public void setDataType(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("DATATYPE").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }
    
    /**
     * 检索表单中第index条记录的roleName,不存在则返回""
     */
    public String getRoleName(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("ROLE_NM");
        }
        return field;
    }

    /**
     * 设置表单中第index条记录的roleName,当index超过上下限时不设置
     */
    public void setRoleName(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("ROLE_NM").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }
    
    /**
     * 检索表单中第index条记录的comm,不存在则返回""
     */
    public String getComm(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("COMM");
        }
        return field;
    }
    /**
     * 设置表单中第index条记录的comm,当index超过上下限时不设置
     */
    public void setComm(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            // As in the other setters, the change is made in doc first and then copied into al.
            item.getChild("COMM").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }
    
    /**
     * 检索表单中第index条记录的RoleCode,不存在则返回""
     */
    public String getRoleCode(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("ROLE_CD");
        }
        return field;
    }
    
    /**
     * 设置表单中第index条记录的RoleCode,当index超过上下限时不设置
     */
    public void setRoleCode(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("ROLE_CD").setText(value);
            this.al=this.XMLToAl(this.doc);
        }
    }
    
    /**
     * 检索表单中第index条记录的SourceTypename,不存在则返回""
     */
    public String getSourceTypeName(int index){
        String field="";
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            // Same lookup pattern as the other getters, here on SOURCE_TPNAME.
            field=item.getChildText("SOURCE_TPNAME");
        }
        return field;
    }
    
    /**
     * 设置表单中第index条记录的SourceTypename,当index超过上下限时不设置
     */
    public void setSourceTypeName(int index,String value){
        if(index>=0 && index<this.getSize()){
            Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
            item.getChild("SOURCE_TPNAME").setText(value);
            // Like every setter, this leaves al as a new list object.
            this.al=this.XMLToAl(this.doc);
        }
    }

//以下为私有方法 包括AL与XML文件结构转换;w3cDocument与JDomDocument转换
/**
 * 将XML表单转化为AL表单:Document==> ArrayList
 * @param tempDoc
 * @return
 */
    private ArrayList XMLToAl(Document tempDoc){
        ArrayList tempAl=new ArrayList();
        // Direct children only, in document order, so list index i matches index i used by the
        // getters and setters.
        List items=tempDoc.getRootElement().getChildren(ITEM);
        for(Iterator iterator=items.iterator();iterator.hasNext();){
            Element item=(Element)iterator.next();
            DataRoleForm RI=new DataRoleForm();
            // A missing child element gives a null field on the DataRoleForm rather than "".
            RI.setDataId(item.getChildText("RESID"));
            RI.setFunpri(item.getChildText("FUNPRI"));
            RI.setRoleId(item.getChildText("ROLEID"));
            RI.setSourceType(item.getChildText("SOURCE_TP"));
            RI.setDataName(item.getChildText("DATA_NM"));
            RI.setPDataid(item.getChildText("P_DATAID"));
            RI.setDataCode(item.getChildText("DATA_CD"));
            RI.setDataType(item.getChildText("DATATYPE"));
            RI.setRoleName(item.getChildText("ROLE_NM"));
            RI.setComm(item.getChildText("COMM"));
            RI.setRoleCode(item.getChildText("ROLE_CD"));
            RI.setSourceTypeName(item.getChildText("SOURCE_TPNAME"));
            // Each ITEM yields exactly one DataRoleForm, even if none of its children are present.
            tempAl.add(RI);
        }
        return tempAl;
    }

/**
 * 将AL表单转变为XML
 * @param tempAl
 * @return
 */
    private Document altoXML(ArrayList tempAl){
        // The result is a new document unrelated to any earlier doc.
        Document tempDoc=new Document();
        Element root=new Element("DATAROLE");
        
        // List order becomes ITEM order in the document.
        for(int i=0;i<tempAl.size();i++){
            Element item=new Element(ITEM);
            // A list element of another type throws ClassCastException here.
            DataRoleForm RI=(DataRoleForm)tempAl.get(i);
            
            // Children are written in the same fixed order that jDomDocToW3cDoc uses, so the two
            // outputs keep the same layout.
            Element dataid=new Element("RESID");
            dataid.setText(RI.getDataId());
            item.addContent(dataid);
            
            Element funpri=new Element("FUNPRI");
            funpri.setText(RI.getFunpri());
            item.addContent(funpri);
            
            Element roleid=new Element("ROLEID");
            roleid.setText(RI.getRoleId());
            item.addContent(roleid);
            
            Element sourcetype=new Element("SOURCE_TP");
            sourcetype.setText(RI.getSourceType());
            item.addContent(sourcetype);
            
            Element dataname=new Element("DATA_NM");
            dataname.setText(RI.getDataName());
            item.addContent(dataname);
            
            Element pdataid=new Element("P_DATAID");
            pdataid.setText(RI.getPDataid());
            item.addContent(pdataid);
            
            Element datacode=new Element("DATA_CD");
            datacode.setText(RI.getDataCode());
            item.addContent(datacode);
            
            Element datatype=new Element("DATATYPE");
            datatype.setText(RI.getDataType());
            item.addContent(datatype);
            
            Element rolename=new Element("ROLE_NM");
            rolename.setText(RI.getRoleName());
            item.addContent(rolename);
            
            Element comm=new Element("COMM");
            comm.setText(RI.getComm());
            item.addContent(comm);
            
            Element rolecode=new Element("ROLE_CD");
            rolecode.setText(RI.getRoleCode());
            item.addContent(rolecode);
            
            Element sourcetypename=new Element("SOURCE_TPNAME");
            sourcetypename.setText(RI.getSourceTypeName());
            item.addContent(sourcetypename);
            
            root.addContent(item);
        }
        // With an empty list the loop adds nothing and the root has no children.
        tempDoc.setRootElement(root);
        return tempDoc;
    }


/**
 * 用dataroleSchema.xsd校验w3c格式的Document
 * @param w3cDoc
 * @throws DataRoleXMLFormException
 */
    public void validate(org.w3c.dom.Document w3cDoc) throws DataRoleXMLFormException{
        try{
            // The schema is read as a resource beside this class, from its package.
            String schemaFile="dataroleSchema.xsd";//dataroleSchema文件名
            String strLang="http://www.w3.org/2001/XMLSchema";
            // Factory for W3C XML Schema documents.
            SchemaFactory factory=SchemaFactory.newInstance(strLang);
            // A spare no-arg instance is created only to reach the class for getResourceAsStream.
            // The no-arg constructor does not validate, so this call does not recurse.
            InputStream isSchema = (new DataRoleXMLForm()).getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                // If the schema is not packaged with the class, the W3C and stream constructors
                // fail with a wrapped FileNotFoundException.
                throw new FileNotFoundException(schemaFile);
            }
            Schema schema;
            try{
                StreamSource streamSource=new StreamSource(isSchema);
                // The schema is read and compiled on every call; nothing is cached between
                // validations.
                schema=factory.newSchema(streamSource);
            }finally{
                // The finally block closes the stream even when compiling the schema throws.
                isSchema.close();
            }
            Validator validator=schema.newValidator();
            DOMSource source=new DOMSource(w3cDoc);
            // With no error handler set, the first schema error throws SAXException, which is
            // wrapped below.
            validator.validate(source);
        }catch(FileNotFoundException e){
            throw new DataRoleXMLFormException(e);
        }catch(SAXException e){
            throw new DataRoleXMLFormException(e);
        }catch(IOException e){
            throw new DataRoleXMLFormException(e);
        }
    }
/**
 * JDom文档的validate方法，目前为空
 * @param jdom
 * @throws DataRoleXMLFormException
 */
    public void validate(Document jdom) throws DataRoleXMLFormException{
    }
/**
 * ArrayList的validate方法，目前不做校验
 * @param tempAl
 * @throws DataRoleXMLFormException
 */
    public void validate(ArrayList tempAl) throws DataRoleXMLFormException{
        for(int i=0;i<tempAl.size();i++){
            // The cast is the only effect of this loop; no field value is checked.
            DataRoleForm RI=(DataRoleForm)tempAl.get(i);
        }
    }
/**
 * 将w3c格式的doc转化为JDom格式，XSD校验在w3c格式时完成
 * @param w3cDocument
 * @return
 * @throws DataRoleXMLFormException
 */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws DataRoleXMLFormException{
        //向JDom转化
        Document tempDoc=new Document();
        // The new root is named DATAROLE whatever the root of the source document was called.
        Element root=new Element("DATAROLE");
        //查询此节点下面的所有name为item的节点
        NodeList itemList=w3cDocument.getElementsByTagName(ITEM);
        //遍历结果list
        for(int i=0;i<itemList.getLength();i++){
            Element item=new Element(ITEM);
            // Child nodes include the whitespace text between elements; their node names match
            // none of the tests below, so they are skipped.
            NodeList nodelist=itemList.item(i).getChildNodes();
            // Children are copied in source order. Unknown elements are dropped, missing ones stay
            // absent, and a repeated element is copied as often as it appears.
            for(int j=0;j<nodelist.getLength();j++){
                Node node=nodelist.item(j);
                // getNodeName includes any namespace prefix, so a prefixed element such as x:RESID
                // is not matched. getTextContent joins the text of all descendants.
                if (node.getNodeName().equals("RESID")){
                    Element resid=new Element("RESID");
                    resid.setText(node.getTextContent());;
                    item.addContent(resid);
                    
                }
                if (node.getNodeName().equals("FUNPRI")){
                    Element funpri = new Element("FUNPRI");
                    funpri.setText(node.getTextContent());;
                    item.addContent(funpri);
                    
                }
                if (node.getNodeName().equals("ROLEID")){
                    Element roleid = new Element("ROLEID");
                    roleid.setText(node.getTextContent());
                    item.addContent(roleid);
                    
                }
                if (node.getNodeName().equals("SOURCE_TP")){
                    Element source_tp = new Element("SOURCE_TP");
                    source_tp.setText(node.getTextContent());
                    item.addContent(source_tp);
                    
                }
                
                if (node.getNodeName().equals("DATA_NM")){
                    Element data_nm = new Element("DATA_NM");
                    data_nm.setText(node.getTextContent());
                    item.addContent(data_nm);
                    
                }
                
                if (node.getNodeName().equals("P_DATAID")){
                    Element p_dataid = new Element("P_DATAID");
                    p_dataid.setText(node.getTextContent());
                    item.addContent(p_dataid);
                }
                if (node.getNodeName().equals("DATA_CD")){
                    Element data_cd = new Element("DATA_CD");
                    data_cd.setText(node.getTextContent());
                    item.addContent(data_cd);
                    
                }
                
                if (node.getNodeName().equals("DATATYPE")){
                    Element datatype = new Element("DATATYPE");
                    datatype.setText(node.getTextContent());
                    item.addContent(datatype);
                    
                }
                if (node.getNodeName().equals("ROLE_NM")){
                    Element role_nm = new Element("ROLE_NM");
                    role_nm.setText(node.getTextContent());
                    item.addContent(role_nm);
                    
                }
                if (node.getNodeName().equals("COMM")){
                    Element comm = new Element("COMM");
                    comm.setText(node.getTextContent());
                    item.addContent(comm);
                    
                }
                if (node.getNodeName().equals("ROLE_CD")){
                    Element role_cd = new Element("ROLE_CD");
                    role_cd.setText(node.getTextContent());
                    item.addContent(role_cd);
                    
                }
                if (node.getNodeName().equals("SOURCE_TPNAME")){
                    Element source_tpname = new Element("SOURCE_TPNAME");
                    source_tpname.setText(node.getTextContent());
                    item.addContent(source_tpname);
                }
                
            }
            // An ITEM is added even when none of its children matched, so an empty ITEM still
            // counts toward getSize.
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }
/**
 * 将Doc转化为w3c格式
 * @param tempDoc
 * @return
 * @throws DataRoleXMLFormException
 */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws DataRoleXMLFormException{
        //向w3c的Document转化
        org.w3c.dom.Document w3cDoc=null;
        org.w3c.dom.Element root=null;
        org.w3c.dom.Element w3cItem=null;
        DocumentBuilderFactory factory=null;
        DocumentBuilder builder=null;
        try{
            // Default factory settings; it is used only to create an empty document.
            factory=DocumentBuilderFactory.newInstance();
            builder=factory.newDocumentBuilder();
            w3cDoc=builder.newDocument();
            root=w3cDoc.createElement("DATAROLE");
            
            // Only direct ITEM children of the JDOM root are converted, in order.
            List items=tempDoc.getRootElement().getChildren(ITEM);
            for(Iterator iterator=items.iterator();iterator.hasNext();){
                Element item=(Element)iterator.next();
                // Every output ITEM gets all twelve children in a fixed order, even when the JDOM
                // ITEM lacks some of them.
                w3cItem=w3cDoc.createElement(ITEM);
                
                org.w3c.dom.Element resid=w3cDoc.createElement("RESID");
                resid.appendChild(w3cDoc.createTextNode(item.getChildText("RESID")));
                w3cItem.appendChild(resid);
                
                org.w3c.dom.Element funpri = w3cDoc.createElement("FUNPRI");
                funpri.appendChild(w3cDoc.createTextNode(item.getChildText("FUNPRI")));
                w3cItem.appendChild(funpri);
                
                org.w3c.dom.Element roleid=w3cDoc.createElement("ROLEID");
                roleid.appendChild(w3cDoc.createTextNode(item.getChildText("ROLEID")));
                w3cItem.appendChild(roleid);
                
                org.w3c.dom.Element source_tp = w3cDoc.createElement("SOURCE_TP");
                source_tp.appendChild(w3cDoc.createTextNode(item.getChildText("SOURCE_TP")));
                w3cItem.appendChild(source_tp);
                
                org.w3c.dom.Element data_nm = w3cDoc.createElement("DATA_NM");
                data_nm.appendChild(w3cDoc.createTextNode(item.getChildText("DATA_NM")));
                w3cItem.appendChild(data_nm);
                
                org.w3c.dom.Element p_dataid = w3cDoc.createElement("P_DATAID");
                p_dataid.appendChild(w3cDoc.createTextNode(item.getChildText("P_DATAID")));
                w3cItem.appendChild(p_dataid);
                
                org.w3c.dom.Element data_cd = w3cDoc.createElement("DATA_CD");
                data_cd.appendChild(w3cDoc.createTextNode(item.getChildText("DATA_CD")));
                w3cItem.appendChild(data_cd);
                
                org.w3c.dom.Element datatype=w3cDoc.createElement("DATATYPE");
                datatype.appendChild(w3cDoc.createTextNode(item.getChildText("DATATYPE")));
                w3cItem.appendChild(datatype);
                
                org.w3c.dom.Element role_nm = w3cDoc.createElement("ROLE_NM");
                role_nm.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_NM")));
                w3cItem.appendChild(role_nm);
                
                org.w3c.dom.Element comm=w3cDoc.createElement("COMM");
                comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
                w3cItem.appendChild(comm);
                
                org.w3c.dom.Element role_cd = w3cDoc.createElement("ROLE_CD");
                role_cd.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_CD")));
                w3cItem.appendChild(role_cd);
                
                org.w3c.dom.Element source_tpname=w3cDoc.createElement("SOURCE_TPNAME");
                source_tpname.appendChild(w3cDoc.createTextNode(item.getChildText("SOURCE_TPNAME")));
                w3cItem.appendChild(source_tpname);
                
                root.appendChild(w3cItem);
                
            }
            // The root is attached only after all items are built; a document with no ITEMs still
            // gets an empty DATAROLE root.
            w3cDoc.appendChild(root);
        }catch(ParserConfigurationException e){
            throw new DataRoleXMLFormException(e);
        }
        return w3cDoc;
    }
    
    /**
     * 获得JDOM类型的返回
     * @return
     */
    public Document toJDOM(){
        // Returns the live internal document, not a copy. Changes to it are seen by the getters,
        // but al is not rebuilt until toArrayList or a setter runs.
        return this.doc;
    }
}
