/*
 * Converts a workflow operation log between four shapes (JDOM, W3C DOM, an ArrayList of
 * WfOperLogForm, and a raw XML stream) around one JDOM Document whose WFOPERLOG root holds ITEM
 * rows of ten named fields. Each constructor first validates or parses its input, then stores the
 * JDOM tree. The indexed getters and setters read and write that tree directly, and toXML,
 * toArrayList and toString derive their output from it on demand. The formList field is only a
 * cached copy: the setters rebuild it after every write, and toArrayList rebuilds it on each call.
 */
package org.solvelor.application.console.wfoperlog.bean;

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
 * 工作流实例操作记录表的XML表单对像<br>
 * 用于与XML文档对像进行相互转换<br>
 * 可持有JDOM,DOM,ArrayList对像<br>
 * XML文档的结构如下:<br>
 * <table>
 * <tr><td>&lt;WFOPERLOG&gt</td></tr>
 * <tr><td>&lt;ITEM&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;ACNODEID&gt&nbsp环节ID&lt;/ACNODEID&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;NODEOPERID&gt&nbsp环节操作ID&lt;/NODEOPERID&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;TASKADVICETIME&gt发出任务时间&lt;/TASKADVICETIME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;TASKACCEPTTIME&gt任务接受时间&lt;/TASKACCEPTTIME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;TASKCOMMITTIME&gt任务提交时间&lt;/TASKCOMMITTIME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;CONSUME&gt耗费时间&lt;/CONSUME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;USERNAME&gt实名&lt;/USERNAME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;WFINSTID&gt流程ID&lt;/WFINSTID&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;WFNODEID&gt工作步ID&lt;/WFNODEID&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;WFNODENAME&gt工作步名称&lt;/WFNODENAME&gt</td></tr>
 * <tr><td>&lt;/ITEM&gt</td></tr>
 * <tr><td>&lt;ITEM&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;ACNODEID&gt&nbsp环节ID&lt;/ACNODEID&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;NODEOPERID&gt&nbsp环节操作ID&lt;/NODEOPERID&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;TASKADVICETIME&gt发出任务时间&lt;/TASKADVICETIME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;TASKACCEPTTIME&gt任务接受时间&lt;/TASKACCEPTTIME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;TASKCOMMITTIME&gt任务提交时间&lt;/TASKCOMMITTIME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;CONSUME&gt耗费时间&lt;/CONSUME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;USERNAME&gt实名&lt;/USERNAME&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;WFINSTID&gt流程ID&lt;/WFINSTID&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;WFNODEID&gt工作步ID&lt;/WFNODEID&gt</td></tr>
 * <tr><td>&nbsp&nbsp&nbsp&lt;WFNODENAME&gt工作步名称&lt;/WFNODENAME&gt</td></tr>
 * <tr><td>&lt;/ITEM&gt</td></tr>
 * <tr><td>&nbsp&nbsp;...</td></tr>
 * <tr><td>&lt;/WFOPERLOG&gt</td></tr> 
 * </table><br> 
 * 示例:<br>
 * WfOperLogXMLForm xml=new WfOperLogXMLForm(inputStream);<br>
 * xml.setWfinstid(0,"11111110161111");<br>
 * Document jdom=xml.toJDOM();<br>
 * org.w3c.dom.Document domdoc=xml.toXML(); <br>
 * ArrayList lst=xml.toArrayList(); <br>
 * String str=xml.toString(); <br>
 * int count=xml.getSize(); <br>
 */
public class WfOperLogXMLForm{
/************************************fields***********************************/
    private ArrayList formList=null; //持有ArrayList对像
    /**
     * The single source of truth. Every getter, setter and converter reads or writes this tree,
     * and formList is only rebuilt from it.
     */
    private Document doc=null;  //持有JDOM对像
    /**
     * Element name of one log row. Rows are counted and indexed only among direct ITEM children of
     * the root.
     */
    private final static String ITEM="ITEM";
/***********************************Constructor*******************************/    
    /**
     * 缺省构造器
     **/
    public WfOperLogXMLForm(){
        // The document starts with an empty WFOPERLOG root, so getSize reports zero. validate creates
        // instances through this constructor, so it must stay free of validation.
        formList=new ArrayList();
        doc=new Document(new Element("WFOPERLOG"));
    }
    /**
     * JDOM构造器
     * @param jdom JDOM对像,将按持有的JDOM对像进行相关转换
     * @throws WfOperLogXMLFormException
     **/
    public WfOperLogXMLForm(Document jdom) throws WfOperLogXMLFormException{
        // The JDOM overload of validate performs no checks. The passed Document is kept as is, so
        // later setters change the caller's own tree, and formList stays null until toArrayList or
        // a setter fills it.
        validate(jdom);    
        doc=jdom;
    }
    /**
     * List构造器
     * @param forms 将符合操作记录表对像的List对像转换为XML文档
     *        其持有List中的对像必须为WfOperLogForm
     * @throws WfOperLogXMLFormException
     **/
    public WfOperLogXMLForm(ArrayList forms) throws WfOperLogXMLFormException{
        // Runs before any field is set, so a list holding anything other than WfOperLogForm throws
        // and leaves no half-built object.
        validate(forms);
        // Keeps the caller's list until the first setter or toArrayList call replaces formList
        // with a freshly built list.
        this.formList=forms;
        // The JDOM tree is rebuilt from the list, so XML written later by toString or toXML always
        // has all ten fields per row, in a fixed order.
        doc=altoXML(forms);   
    }
    /**
     * DOM文档对像构造器
     * @param w3cDoc DOM文档对像
     * @throws WfOperLogXMLFormException
     **/
    public WfOperLogXMLForm(org.w3c.dom.Document w3cDoc) throws WfOperLogXMLFormException{
        // Schema validation happens on the DOM before conversion, so a document that fails the
        // schema never reaches w3cDocToJDomDoc.
        validate(w3cDoc);
        // The DOM is copied field by field into a new JDOM tree rather than wrapped, so later
        // edits through this object do not touch w3cDoc.
        doc=w3cDocToJDomDoc(w3cDoc);
    }
    /**
     * InputStream 输入流对像构造器
     * @param inputStream 输入流对像
     * @throws WfOperLogXMLFormException
     **/
    public WfOperLogXMLForm(InputStream inputStream) throws WfOperLogXMLFormException{
        // Every failure, whether parser configuration, parsing or schema validation, is caught
        // below and rethrown with the "请传入合法的XML文档" prefix. A schema failure therefore carries
        // both prefixes in its message.
        try{
            DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
            // Namespace awareness is set so the schema validator sees the same element names the
            // parser produced.
            domfac.setNamespaceAware(true);
            //禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities",false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",false);
            // Along with the three disabled features above, this stops external entities and DTDs
            // from being fetched or expanded while parsing. A parser that rejects one of these
            // features throws, and the constructor then fails.
            domfac.setExpandEntityReferences(false);
            DocumentBuilder  dombuilder=domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc=dombuilder.parse(inputStream);
            validate(w3cDoc);
            doc=w3cDocToJDomDoc(w3cDoc);
        }catch(Exception e){
            throw new WfOperLogXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
        }
    }    
/***************************************XML to Other**************************/  
    /**
     * 返回其相应的ArrayList对像 
     * @return相应的XML文档 对应于ArrayList
     **/
    public ArrayList toArrayList(){
        // Rebuilt from doc on each call, so the returned list reflects the latest setter writes.
        // The caller gets the same list object that formList now holds.
        formList=XMLToAl(doc);
        return formList;
    }
    /**
     * 返回其相应的DOM对像 
     * @return相应的XML文档 对应于DOM
     **/ 
    public org.w3c.dom.Document toXML(){
        org.w3c.dom.Document w3cDoc=null;
        try{       
            // Builds a brand-new DOM on each call. On failure the stack trace is printed and null
            // is returned instead of an exception.
            w3cDoc=jDomDocToW3cDoc(doc); 
        }catch(Exception e){
            e.printStackTrace();
        }
        return w3cDoc;
    }    
    /**
     * 返回其相应的JDOM对像 
     * @return相应的XML文档 对应于JDOM
     **/ 
    public Document toJDOM(){
        return doc;
    }
/**************************************toString*******************************/
    /**
     * 输出格式化后的XML
     * @return 格式化后的XML文档内容
     **/
    @Override
    public String toString(){
        String content="";
        try{
            // Indents with five spaces and adds newlines. GBK only sets the encoding named in the
            // XML declaration, because outputString returns a Java String. On failure the method
            // returns "".
            XMLOutputter outputter=new XMLOutputter("     ",true);
            outputter.setEncoding("GBK");
            content=outputter.outputString(doc);
        }catch(Exception e){
            e.printStackTrace();
        }
        return content;
    }
/****************************************get*********************************/
    /**
     * 得到记录条数
     * @return 表单的记录条数
     **/
    public int getSize(){
        // Recounts on every call, so each getter and setter pays one root-children scan for its
        // bounds check plus another to fetch the row.
        return doc.getRootElement().getChildren(ITEM).size();
    }   
    /**
     * 得到指定行索引的环节ID
     * @param index 行索引
     * @return 指定行索引的环节ID
     **/        
    public String getAcnodeid(int index){
        String field="";
        // Shared bounds rule for all getters: with getSize() of 3, indexes 0 to 2 read a row,
        // while -1 or 3 skip the lookup and return "".
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            // getChildText returns null when the row has no ACNODEID child. So callers can get ""
            // for a bad index but null for a missing field.
            field=item.getChildText("ACNODEID");
        }
        return field;
    }       
    /**
     * 得到指定行索引的环节操作ID
     * @param index 行索引
     * @return 指定行索引的环节操作ID
     **/        
    public String getNodeoperid(int index){
        String field="";
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("NODEOPERID");
        }
        return field;
    } 
    /**
     * 得到指定行索引的发出任务时间
     * @param index 行索引
     * @return 指定行索引的发出任务时间
     **/        
    public String getTaskadvicetime(int index){
        String field="";
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("TASKADVICETIME");
        }
        return field;
    }
    /**
     * 得到指定行索引的任务接受时间
     * @param index 行索引
     * @return 指定行索引的任务接受时间
     **/        
    public String getTaskaccepttime(int index){
        String field="";
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("TASKACCEPTTIME");
        }
        return field;
    }
    /**
     * 得到指定行索引的任务提交时间
     * @param index 行索引
     * @return 指定行索引的任务提交时间
     **/     
    public String getTaskcommittime(int index){
        String field="";
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("TASKCOMMITTIME");
        }
        return field;
    }
    /**
     * 得到指定行索引的耗费时间
     * @param index 行索引
     * @return 指定行索引的耗费时间
     **/     
    public String getConsume(int index){
        String field="";
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("CONSUME");
        }
        return field;
    }
    /**
     * 得到指定行索引的实名.
     * @param index 行索引
     * @return 指定行索引的实名.
     **/        
    public String getRealName(int index){
        String field="";
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("USERNAME");
        }
        return field;
    }  
    /**
     * 得到指定行索引的流程ID
     * @param index 行索引
     * @return 指定行索引的流程ID
     **/        
    public String getWfinstid(int index){
        String field="";
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("WFINSTID");
        }
        return field;
    }
    /**
     * 得到指定行索引的工作步ID
     * @param index 行索引
     * @return 指定行索引的工作步ID
     **/        
    public String getWfnodeid(int index){
        String field="";
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("WFNODEID");
        }
        return field;
    }
    /**
     * 得到指定行索引的工作步名称
     * @param index 行索引
     * @return 指定行索引的工作步名称
     **/        
    public String getWfnodename(int index){
        String field="";
        if(index>=0&&index<getSize()){
            Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
            field=item.getChildText("WFNODENAME");
        }
        return field;
    }    
/****************************************set***********************************/    
    /**
     * 设置指定行索引的环节ID
     * @param index 行索引
     * @param value 指定行索引的环节ID
     **/        
    public void setAcnodeid(int index,String value){
        // Same bounds rule as the getters: an out-of-range index silently does nothing. An
        // in-range row must contain the named child, because getChild returns null when it is
        // absent.
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ACNODEID").setText(value);
            // Rebuilds the whole cached list after each single-field write, so n setter calls on m
            // rows cost n full passes over m rows.
            formList=XMLToAl(doc);
        }
    } 
    /**
     * 设置指定行索引的环节操作ID
     * @param index 行索引
     * @param value 指定行索引的环节操作ID
     **/        
    public void setNodeoperid(int index,String value){
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("NODEOPERID").setText(value);
            formList=XMLToAl(doc);
        }
    }
    /**
     * 设置指定行索引的发出任务时间
     * @param index 行索引
     * @param value 指定行索引的发出任务时间
     **/        
    public void setTaskadvicetime(int index,String value){
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("TASKADVICETIME").setText(value);
            formList=XMLToAl(doc);
        }
    }
    /**
     * 设置指定行索引的任务接受时间
     * @param index 行索引
     * @param value 指定行索引的任务接受时间
     **/        
    public void setTaskaccepttime(int index,String value){
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("TASKACCEPTTIME").setText(value);
            formList=XMLToAl(doc);
        }
    } 
    /**
     * 设置指定行索引的任务提交时间
     * @param index 行索引
     * @param value 指定行索引的任务提交时间
     **/        
    public void setTaskcommittime(int index,String value){
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("TASKCOMMITTIME").setText(value);
            formList=XMLToAl(doc);
        }
    } 
    /**
     * 设置指定行索引的耗费时间
     * @param index 行索引
     * @param value 指定行索引的耗费时间
     **/        
    public void setConsume(int index,String value){
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CONSUME").setText(value);
            formList=XMLToAl(doc);
        }
    }     
    /**
     * 设置指定行索引的实名
     * @param index 行索引
     * @param value 指定行索引的实名
     **/        
    public void setRealName(int index,String value){
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("USERNAME").setText(value);
            formList=XMLToAl(doc);
        }
    }
    /**
     * 设置指定行索引的流程ID
     * @param index 行索引
     * @param value 指定行索引的流程ID
     **/        
    public void setWfinstid(int index,String value){
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFINSTID").setText(value);
            formList=XMLToAl(doc);
        }
    }
    /**
     * 设置指定行索引的工作步ID
     * @param index 行索引
     * @param value 指定行索引的工作步ID
     **/        
    public void setWfnodeid(int index,String value){
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFNODEID").setText(value);
            formList=XMLToAl(doc);
        }
    }   
    /**
     * 设置指定行索引的工作步名称
     * @param index 行索引
     * @param value 指定行索引的工作步名称
     **/        
    public void setWfnodename(int index,String value){
        if(index>=0&&index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("WFNODENAME").setText(value);
            formList=XMLToAl(doc);
        }
    }      
/***************************************Private*********************************/ 
    /**
     * 返回其相应的ArrayList对像 
     * @param tempDoc 需转换的XML文档
     * <table>
     * <tr><td>&lt;WFOPERLOG&gt</td></tr>
     * <tr><td>&lt;ITEM&gt&lt;ACNODEID&gt环节ID&lt;/ACNODEID&gt&lt;/ITEM&gt</td></tr>
     * <tr><td>...</td></tr>
     * <tr><td>&lt;ITEM&gt&lt;ACNODEID&gt环节ID&lt;/ACNODEID&gt&lt;/ITEM&gt</td></tr>
     * <tr><td>&lt;/WFOPERLOG&gt</td></tr>
     * </table>     
     * @return 相应的XML文档 对应于ArrayList
     **/ 
    private ArrayList XMLToAl(Document tempDoc){
        ArrayList tempAl=new ArrayList(); 
        // Only direct ITEM children of the root are read. Any ITEM elements nested deeper are
        // ignored here.
        List items=tempDoc.getRootElement().getChildren(ITEM);
        for( Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            Element item=(Element)iterator.next();
            // Each row becomes a new WfOperLogForm. A field missing from the row is passed to its
            // setter as null, since getChildText returns null for an absent child.
            WfOperLogForm form=new WfOperLogForm();
            form.setAcnodeid(item.getChildText("ACNODEID"));
            form.setNodeoperid(item.getChildText("NODEOPERID"));
            form.setTaskadvicetime(item.getChildText("TASKADVICETIME"));
            form.setTaskaccepttime(item.getChildText("TASKACCEPTTIME"));
            form.setTaskcommittime(item.getChildText("TASKCOMMITTIME"));
            form.setConsume(item.getChildText("CONSUME"));
            form.setRealName(item.getChildText("USERNAME"));
            form.setWfinstid(item.getChildText("WFINSTID"));
            form.setWfnodeid(item.getChildText("WFNODEID"));
            form.setWfnodename(item.getChildText("WFNODENAME"));
            tempAl.add(form);
        }
        return tempAl;
    }
    /**
     * 返回其相应的JDOM文档 
     * @param tempAl 需转换的 ArrayList 文档
     * @return 相应的List对应于JDOM文档
     **/    
    private Document altoXML(ArrayList tempAl){    
        // Builds a new tree from scratch rather than editing doc, and the constructor then
        // replaces doc with it.
        Document tempDoc=new Document();
        Element root=new Element("WFOPERLOG");
        // An empty list yields a WFOPERLOG root with no ITEM rows, so getSize reports 0.
        for(int i=0;i<tempAl.size();i++){
            Element item=new Element(ITEM);
            // The cast relies on validate(ArrayList) having already confirmed every element is a
            // WfOperLogForm.
            WfOperLogForm form=(WfOperLogForm)tempAl.get(i);
            Element acnodeid=new Element("ACNODEID");
            acnodeid.setText(form.getAcnodeid());
            item.addContent(acnodeid); 
            Element nodeoperid=new Element("NODEOPERID");
            nodeoperid.setText(form.getNodeoperid());
            item.addContent(nodeoperid);
            Element taskadvicetime=new Element("TASKADVICETIME");
            taskadvicetime.setText(form.getTaskadvicetime());
            item.addContent(taskadvicetime);  
            Element taskaccepttime=new Element("TASKACCEPTTIME");
            taskaccepttime.setText(form.getTaskaccepttime());
            item.addContent(taskaccepttime); 
            Element taskcommittime=new Element("TASKCOMMITTIME");
            taskcommittime.setText(form.getTaskcommittime());
            item.addContent(taskcommittime); 
            Element consume=new Element("CONSUME");
            consume.setText(form.getConsume());
            item.addContent(consume);
            Element realname=new Element("USERNAME");
            realname.setText(form.getRealName());
            item.addContent(realname);
            Element wfinstid=new Element("WFINSTID");
            wfinstid.setText(form.getWfinstid());
            item.addContent(wfinstid);
            Element wfnodeid=new Element("WFNODEID");
            wfnodeid.setText(form.getWfnodeid());
            item.addContent(wfnodeid);
            Element wfnodename=new Element("WFNODENAME");
            wfnodename.setText(form.getWfnodename());
            item.addContent(wfnodename);
            root.addContent(item);
        }
        // The root is attached only after all rows are added, so the returned Document is complete
        // when first seen.
        tempDoc.setRootElement(root);
        return tempDoc;
    } 
    /**
     * 验证w3c文档对像是否合法
     * 从当前类所在路径读取schema文件 wfoperlogSchema.xsd 进行验证
     * @param w3cDoc w3c文档对像
     * @throws WfOperLogXMLFormException 
     **/       
    public void validate(org.w3c.dom.Document w3cDoc) throws WfOperLogXMLFormException{
        try{
            // validate builds a throwaway instance through the default constructor, so that
            // constructor must never call validate. The schema is read as a resource from this class's
            // package, so wfoperlogSchema.xsd has to sit beside the class.
            String schemaFile = "wfoperlogSchema.xsd";
            // This is the W3C XML Schema language URI, so the schema file is read as XSD.
            String strLang = "http://www.w3.org/2001/XMLSchema"; 
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // The relative name resolves against this class's package directory on the classpath.
            InputStream isSchema = new WfOperLogXMLForm().getClass().getResourceAsStream(schemaFile);
            // A missing resource would otherwise surface as a vague error inside newSchema.
            // Throwing FileNotFoundException names the file in the rethrown message.
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            // The schema stream is closed whether or not compilation succeeds. The file is re-read
            // and the schema recompiled on every validate call.
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            // Throws on the first schema violation. The outer catch turns that into a
            // WfOperLogXMLFormException holding the validator's message.
            validator.validate(source);
        }catch(Exception e){
            throw new WfOperLogXMLFormException("验证失败:传入的XML文档,必须通过schema文件wfoperlog.xsd的有效验证!\n"+e.getMessage());
        }
    }
    /**
     * 验证JDOM对像是否合法,不做任何检查
     * @param jdom JDOM对像
     * @throws WfOperLogXMLFormException 
     **/        
    public void validate(Document jdom) throws WfOperLogXMLFormException{
        
    }
    /**
     * 验证ArrayList对像是否合法
     * @param tempAl ArrayList对像
     * @throws WfOperLogXMLFormException 
     **/        
    public void validate(ArrayList tempAl) throws WfOperLogXMLFormException{
        try{
            // A cast failure on any element, or a null list, raises an exception that the catch
            // below reports with the same fixed message.
            for(int i=0;i<tempAl.size();i++){
                WfOperLogForm form=(WfOperLogForm)tempAl.get(i);
            }
        }catch(Exception e){
            throw new WfOperLogXMLFormException("验证失败:传入的列表数据,只能包含WfOperLogForm!");
        }
    }
    /**
     * DOM文档对像转换为JDOM文档对像
     * @param   w3cDocument org.w3c.dom.Document对像
     * @throws WfOperLogXMLFormException 
     * @return 由w3cDocument而成JDom对像
     **/         
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws WfOperLogXMLFormException{
        Document tempDoc=new Document();
        Element root=new Element("WFOPERLOG");
        // getElementsByTagName finds ITEM elements at any depth, in document order. The source
        // root name is not checked, and the output root is always WFOPERLOG.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for(int i = 0; i < itemList.getLength(); i++){
            Element item=new Element(ITEM);
            // Child nodes are scanned in source order. Whitespace text, comments and unknown
            // element names match none of the ten names and are dropped.
            NodeList nodelist=itemList.item(i).getChildNodes();
            for(int j = 0; j < nodelist.getLength(); j++){
                Node node=nodelist.item(j);
                // Each known child is copied with getTextContent, which joins all descendant text.
                // A duplicated field name is copied twice, and later getters see only the first
                // copy.
                if(node.getNodeName().equals("ACNODEID")){
                    Element acnodeid=new Element("ACNODEID");
                    acnodeid.setText(node.getTextContent());
                    item.addContent(acnodeid);
                }
                if(node.getNodeName().equals("NODEOPERID")){
                    Element nodeoperid=new Element("NODEOPERID");
                    nodeoperid.setText(node.getTextContent());
                    item.addContent(nodeoperid);
                }
                if(node.getNodeName().equals("TASKADVICETIME")){
                    Element taskadvicetime=new Element("TASKADVICETIME");
                    taskadvicetime.setText(node.getTextContent());
                    item.addContent(taskadvicetime);
                }
                if(node.getNodeName().equals("TASKACCEPTTIME")){
                    Element taskaccepttime=new Element("TASKACCEPTTIME");
                    taskaccepttime.setText(node.getTextContent());
                    item.addContent(taskaccepttime);
                }
                if(node.getNodeName().equals("TASKCOMMITTIME")){
                    Element taskcommittime=new Element("TASKCOMMITTIME");
                    taskcommittime.setText(node.getTextContent());
                    item.addContent(taskcommittime);
                }
                if(node.getNodeName().equals("CONSUME")){
                    Element consume=new Element("CONSUME");
                    consume.setText(node.getTextContent());
                    item.addContent(consume);
                }
                if(node.getNodeName().equals("USERNAME")){
                    Element username=new Element("USERNAME");
                    username.setText(node.getTextContent());
                    item.addContent(username);
                }
                if(node.getNodeName().equals("WFINSTID")){
                    Element wfinstid=new Element("WFINSTID");
                    wfinstid.setText(node.getTextContent());
                    item.addContent(wfinstid);
                }
                if(node.getNodeName().equals("WFNODEID")){
                    Element wfnodeid=new Element("WFNODEID");
                    wfnodeid.setText(node.getTextContent());
                    item.addContent(wfnodeid);
                }
                if(node.getNodeName().equals("WFNODENAME")){
                    Element wfnodename=new Element("WFNODENAME");
                    wfnodename.setText(node.getTextContent());
                    item.addContent(wfnodename);
                }
            }
            // An ITEM with none of the known children is still added as an empty row, so it counts
            // toward getSize.
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }
    /**
     * JDOM文档对像转换为DOM文档对像
     * @param tempDoc JDOM文档对像
     * @throws WfOperLogXMLFormException 
     * @return DOM文档对像
     **/           
    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws WfOperLogXMLFormException{
        org.w3c.dom.Document w3cDoc=null;
        org.w3c.dom.Element root=null;
        org.w3c.dom.Element w3cItem=null;
        DocumentBuilderFactory factory=null;
        DocumentBuilder builder=null;
        try{                
            // Uses a default factory for building a document, not for parsing, so none of the
            // entity restrictions from the stream constructor apply here.
            factory=DocumentBuilderFactory.newInstance();
            builder=factory.newDocumentBuilder();
            w3cDoc=builder.newDocument();
            root=w3cDoc.createElement("WFOPERLOG");
            // Each row always gets all ten elements, in the order shown below, whatever order or
            // subset the JDOM row had.
            List items=tempDoc.getRootElement().getChildren(ITEM);
            for( Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                Element item=(Element)iterator.next();   
                w3cItem=w3cDoc.createElement(ITEM);  
                org.w3c.dom.Element acnodeid=w3cDoc.createElement("ACNODEID");
                acnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("ACNODEID")));
                w3cItem.appendChild(acnodeid);
                org.w3c.dom.Element nodeoperid=w3cDoc.createElement("NODEOPERID");
                nodeoperid.appendChild(w3cDoc.createTextNode(item.getChildText("NODEOPERID")));
                w3cItem.appendChild(nodeoperid);
                org.w3c.dom.Element taskadvicetime=w3cDoc.createElement("TASKADVICETIME");
                taskadvicetime.appendChild(w3cDoc.createTextNode(item.getChildText("TASKADVICETIME")));
                w3cItem.appendChild(taskadvicetime);
                org.w3c.dom.Element taskaccepttime=w3cDoc.createElement("TASKACCEPTTIME");
                taskaccepttime.appendChild(w3cDoc.createTextNode(item.getChildText("TASKACCEPTTIME")));
                w3cItem.appendChild(taskaccepttime);
                org.w3c.dom.Element taskcommittime=w3cDoc.createElement("TASKCOMMITTIME");
                taskcommittime.appendChild(w3cDoc.createTextNode(item.getChildText("TASKCOMMITTIME")));
                w3cItem.appendChild(taskcommittime);
                org.w3c.dom.Element consume=w3cDoc.createElement("CONSUME");
                consume.appendChild(w3cDoc.createTextNode(item.getChildText("CONSUME")));
                w3cItem.appendChild(consume);
                org.w3c.dom.Element username=w3cDoc.createElement("USERNAME");
                username.appendChild(w3cDoc.createTextNode(item.getChildText("USERNAME")));
                w3cItem.appendChild(username);
                org.w3c.dom.Element wfinstid=w3cDoc.createElement("WFINSTID");
                wfinstid.appendChild(w3cDoc.createTextNode(item.getChildText("WFINSTID")));
                w3cItem.appendChild(wfinstid);
                org.w3c.dom.Element wfnodeid=w3cDoc.createElement("WFNODEID");
                wfnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODEID")));
                w3cItem.appendChild(wfnodeid);
                org.w3c.dom.Element wfnodename=w3cDoc.createElement("WFNODENAME");
                wfnodename.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODENAME")));
                w3cItem.appendChild(wfnodename);
                // Rows are appended under root before root joins the document, so the DOM's
                // document element is set once, at the end.
                root.appendChild(w3cItem);
            }
            w3cDoc.appendChild(root);
        }catch(Exception e){
            // Keeps only the original message, which toXML then catches and prints, returning
            // null.
            throw new WfOperLogXMLFormException(e.getMessage());
        }
        return w3cDoc;
    } 
}
