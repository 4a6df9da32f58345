/*
 * Holds a list of rocket-library records as a JDOM tree rooted at ROCKETLIB, where each ITEM child
 * carries eleven named text fields, and converts that tree to and from a list of RocketLibForm
 * beans and W3C DOM documents. Every constructor sets the JDOM document. The W3C and stream paths
 * first run the input through schema validation and then copy only the recognised fields into a
 * fresh tree. The indexed getters and setters work on the JDOM tree directly, and each successful
 * setter rebuilds the cached bean list from it. Output is a new bean list, a newly built W3C
 * document, or indented GBK-declared text.
 */
package org.solvelor.application.console.rocketlib.bean;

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
import org.xml.sax.SAXException;

public class RocketLibXMLForm   {
    /**
     * Cached bean list. It stays null after the JDOM, W3C and stream constructors until
     * toArrayList or a successful setter fills it.
     */
    private ArrayList al = null;
	/**
	 * The data every accessor works on; getSize, the getters, the setters, toXML, toString and
	 * toJDOM all read this tree.
	 */
	private Document doc = null;
    /**
     * Tag name of each record element under the root; getSize, the accessors and every converter
     * look records up by it.
     */
    private final static String ITEM = "ITEM";
    
    //构造函数
    public RocketLibXMLForm(){
        // Starts with an empty bean list and a bare ROCKETLIB root with no ITEM children, so
        // getSize returns 0.
        al = new ArrayList();
        doc = new Document(new Element("ROCKETLIB"));
    }
    
    /**
     * The given tree is stored by reference, so later changes the caller makes to it show through
     * this object.
     */
    public RocketLibXMLForm(org.jdom.Document jdom) throws RocketLibXMLFormException{
        this.validate(jdom);
        doc = jdom;
    }
    
    /**
     * validate casts each element to RocketLibForm, so a list holding anything else fails with
     * ClassCastException before any field is set; the list itself becomes the cache and is also
     * turned into a new JDOM tree.
     */
    public RocketLibXMLForm(java.util.ArrayList al) throws RocketLibXMLFormException{
        this.validate(al);
        this.al = al;
        doc = altoXML(al);
    }
    
    /**
     * Schema validation runs on the DOM first; on success only ITEM elements and their eleven
     * known child fields are copied into a new JDOM tree, and other content is dropped.
     */
    public RocketLibXMLForm(org.w3c.dom.Document w3cDoc) throws RocketLibXMLFormException{
        this.validate(w3cDoc);
        doc = w3cDocToJDomDoc(w3cDoc);
    }
    
    public RocketLibXMLForm(InputStream inputStream) throws RocketLibXMLFormException{
        try {
            //解释XML
            DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
            // Parsed namespace-aware so that the DOM carries namespace information for the schema
            // validator.
            domfac.setNamespaceAware(true);
            // 禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // If the parser implementation does not recognise a feature, setFeature throws
            // ParserConfigurationException, which surfaces as RocketLibXMLFormException.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder=domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // Validation follows a full parse. Malformed XML fails as SAXException from parse, and
            // a schema mismatch fails inside validate; both end up as RocketLibXMLFormException.
            this.validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (ParserConfigurationException e) {
            // Each checked failure is wrapped, and the wrapper keeps only the cause's toString
            // text.
            throw new RocketLibXMLFormException(e);
        } catch (IOException e) {
            throw new RocketLibXMLFormException(e);
        } catch (SAXException e) {
            throw new RocketLibXMLFormException(e);
        } 
    }


    
    
    //方法
    public ArrayList toArrayList(){
        // Builds a new bean list from the tree on every call and replaces the cache with it;
        // editing the returned beans or list does not change the tree.
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Builds a new W3C document from the tree. If no DocumentBuilder can be configured, the error
     * is only printed and null is returned, so callers must check for null.
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc=null;
        try {
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (RocketLibXMLFormException ex) {
            ex.printStackTrace();
        }
        return w3cDoc;
    }

    
    /**
     * Serialises the tree with five-space indentation and line breaks, declaring GBK as the
     * encoding; outputString returns a Java string, so the encoding setting shows only in the XML
     * declaration.
     */
    @Override
    public String toString(){
        String content="";
        XMLOutputter outputter = new XMLOutputter("     ", true);
        outputter.setEncoding("GBK");
        return outputter.outputString(doc);
    }
    
    /**
     * Counts only direct ITEM children of the root. The list is fetched again on every call, so
     * each indexed accessor walks the root's children twice.
     */
    public int getSize(){
        return doc.getRootElement().getChildren(ITEM).size();
    }
    
    /**
     * The valid index range is 0 to getSize()-1. With 3 items, index 2 reads the last record,
     * while index 3 or -1 returns the empty string. An ITEM lacking BATCHID gives null instead.
     */
    public String getBatchid(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("BATCHID");
        }
        return field;
    }
    
    /**
     * An out-of-range index is ignored silently. The ITEM must already hold a BATCHID child,
     * because getChild returns null for an absent one. After each write the whole bean list is
     * rebuilt, so n calls on m items cost n times m bean builds.
     */
    public void setBatchid(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("BATCHID").setText(value);
            // Replaces the cache so that it matches the tree after the edit.
            al = XMLToAl(doc);
        }
    }
    
    /**
     * Same bounds rule as getBatchid: the empty string when out of range, null when the ITEM has
     * no ROCKETID.
     */
    public String getRocketid(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("ROCKETID");
        }
        return field;
    }
    
    /**
     * Same pattern as setBatchid for ROCKETID: the range is checked, the child must exist, and the
     * cache is rebuilt.
     */
    public void setRocketid(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("ROCKETID").setText(value);
            al = XMLToAl(doc);
        }
    }	
    
    /**
     * Reads ROCKETUSEDID of the indexed ITEM under the same range rule; a missing child gives
     * null.
     */
    public String getRocketusedid(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("ROCKETUSEDID");
        }
        return field;
    }
    
    /**
     * Writes ROCKETUSEDID; the child must be present, and the whole cached list is rebuilt
     * afterwards.
     */
    public void setRocketusedid(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("ROCKETUSEDID").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    /**
     * Index -1 or getSize() returns the empty string without touching the tree.
     */
    public String getRunitid(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("RUNITID");
        }
        return field;
    }
    
    /**
     * A bad index does nothing here and leaves the cache as it was.
     */
    public void setRunitid(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("RUNITID").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    /**
     * Returns the empty string for an out-of-range index and null when RUNITNM is absent.
     */
    public String getRunitnm(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("RUNITNM");
        }
        return field;
    }
    
    /**
     * setText replaces all existing content of the RUNITNM element, not just its first text node.
     */
    public void setRunitnm(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("RUNITNM").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    /**
     * Reads RUNITTP with the usual bounds check.
     */
    public String getRunittp(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("RUNITTP");
        }
        return field;
    }
    
    /**
     * Updates RUNITTP, then refreshes the cache from the tree.
     */
    public void setRunittp(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("RUNITTP").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    /**
     * TASKNUMID is returned as stored text, with no trimming or conversion.
     */
    public String getTasknumid(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("TASKNUMID");
        }
        return field;
    }
    
    /**
     * Writes TASKNUMID in place when the index is valid, then rebuilds the cached list.
     */
    public void setTasknumid(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("TASKNUMID").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    /**
     * Reads ROCKETUSEDNM; the result is the empty string when out of range and null when the field
     * is missing.
     */
    public String getRocketusednm(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("ROCKETUSEDNM");
        }
        return field;
    }
    
    /**
     * Overwrites ROCKETUSEDNM and refreshes the cache; a bad index is ignored.
     */
    public void setRocketusednm(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("ROCKETUSEDNM").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    /**
     * TASKNUMSEQ is returned as raw text; no number parsing takes place.
     */
    public String getTasknumseq(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("TASKNUMSEQ");
        }
        return field;
    }
    
    /**
     * Stores the value as text, so callers must format sequence numbers themselves.
     */
    public void setTasknumseq(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("TASKNUMSEQ").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    /**
     * ROCKETUSEDSEQ is read as raw text under the same range rule.
     */
    public String getRocketusedseq(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("ROCKETUSEDSEQ");
        }
        return field;
    }

    /**
     * Writes ROCKETUSEDSEQ when the index is valid, then rebuilds the whole cached list.
     */
    public void setRocketusedseq(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("ROCKETUSEDSEQ").setText(value);
            al = XMLToAl(doc);
        }
    }
    
    /**
     * Reads TASKNUMNM; out of range gives the empty string.
     */
    public String getTasknumnm(int index){
        String field = "";
        if(index >= 0 && index < this.getSize()){
            //寻找元素
            Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
            //返回元素文本节点值
            field = item.getChildText("TASKNUMNM");
        }
        return field;
    }
    
    /**
     * Overwrites TASKNUMNM; like every setter here, it needs the child to exist and rebuilds the
     * cache.
     */
    public void setTasknumnm(int index, String value){
        if(index >= 0 && index < this.getSize()){
            //寻找元素
         ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("TASKNUMNM").setText(value);
            al = XMLToAl(doc);
        }
    }


    /**
     * Walks the ITEM children in document order and maps each to exactly one RocketLibForm, so
     * list index i matches accessor index i. A missing field child leaves that bean property null,
     * and a root with no items gives an empty list.
     */
    private ArrayList XMLToAl(org.jdom.Document tempDoc){
        ArrayList tempAl = new ArrayList();
        //取出所有元素
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for(Iterator iterator=items.iterator(); iterator.hasNext(); ){
            //单个元素
            Element item = (Element) iterator.next();
            RocketLibForm form = new RocketLibForm();
            form.setBatchid(item.getChildText("BATCHID"));
            form.setRocketid(item.getChildText("ROCKETID"));
            form.setRocketusedid(item.getChildText("ROCKETUSEDID"));
            form.setRunitid(item.getChildText("RUNITID"));
            form.setRunitnm(item.getChildText("RUNITNM"));
            form.setRunittp(item.getChildText("RUNITTP"));
            form.setTasknumid(item.getChildText("TASKNUMID"));
            form.setRocketusednm(item.getChildText("ROCKETUSEDNM"));
            form.setTasknumseq(item.getChildText("TASKNUMSEQ"));
            form.setRocketusedseq(item.getChildText("ROCKETUSEDSEQ"));
            form.setTasknumnm(item.getChildText("TASKNUMNM"));
            tempAl.add(form);
        }
        return tempAl;
    }

    /**
     * The reverse of XMLToAl: builds a new ROCKETLIB root with one ITEM per bean, in list order,
     * each holding all eleven fields in a fixed order. An empty list yields a root with no items.
     */
    private Document altoXML(ArrayList tempAl){
        Document tempDoc = new Document();
        //根节点
        Element root = new Element("ROCKETLIB");
        for(int i = 0; i<tempAl.size(); i++){
            Element item = new Element(ITEM);
            RocketLibForm form = (RocketLibForm)tempAl.get(i);
            //batchid
            Element batchid = new Element("BATCHID");
            batchid.setText(form.getBatchid());
            item.addContent(batchid);
            //rocketid
            Element rocketid = new Element("ROCKETID");
            rocketid.setText(form.getRocketid());
            item.addContent(rocketid);
            //rocketusedid
            Element rocketusedid = new Element("ROCKETUSEDID");
            rocketusedid.setText(form.getRocketusedid());
            item.addContent(rocketusedid);
            //runitid
            Element runitid = new Element("RUNITID");
            runitid.setText(form.getRunitid());
            item.addContent(runitid);
            //runitnm
            Element runitnm = new Element("RUNITNM");
            runitnm.setText(form.getRunitnm());
            item.addContent(runitnm);
            //runittp
            Element runittp = new Element("RUNITTP");
            runittp.setText(form.getRunittp());
            item.addContent(runittp);
            //tasknumid
            Element tasknumid = new Element("TASKNUMID");
            tasknumid.setText(form.getTasknumid());
            item.addContent(tasknumid);
            //rocketusednm
            Element rocketusednm = new Element("ROCKETUSEDNM");
            rocketusednm.setText(form.getRocketusednm());
            item.addContent(rocketusednm);
            //tasknumseq
            Element tasknumseq = new Element("TASKNUMSEQ");
            tasknumseq.setText(form.getTasknumseq());
            item.addContent(tasknumseq);
            //rocketusedseq
            Element rocketusedseq = new Element("ROCKETUSEDSEQ");
            rocketusedseq.setText(form.getRocketusedseq());
            item.addContent(rocketusedseq);
            //tasknumnm
            Element tasknumnm = new Element("TASKNUMNM");
            tasknumnm.setText(form.getTasknumnm());
            item.addContent(tasknumnm);
            root.addContent(item);
        }
        // The root is attached once all items are added, since the Document was created without
        // one.
        tempDoc.setRootElement(root);
        return tempDoc;
    }
	
	
    public void validate(org.jdom.Document jdom) throws RocketLibXMLFormException{
	}
	
	/**
	 * Validates the whole DOM against rocketlibSchema.xsd. A schema error, a missing schema
	 * resource or a read failure is rethrown as RocketLibXMLFormException; on success nothing
	 * changes.
	 */
	public void validate(org.w3c.dom.Document w3cDoc)throws RocketLibXMLFormException{
        try {
            // The schema file is read as a resource from this class's package. A new Schema is compiled
            // on every call.
            String schemaFile = new String("rocketlibSchema.xsd");
            String strLang = new String("http://www.w3.org/2001/XMLSchema");
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            InputStream isSchema = new RocketLibXMLForm().getClass().getResourceAsStream(schemaFile);
            // A missing resource comes back as null rather than an exception, so it is turned into
            // FileNotFoundException and then wrapped.
            if (isSchema == null) {
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // The schema stream is closed once compilation ends, even if compilation fails.
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            // With no error handler set, the first schema error throws SAXException.
            validator.validate(source);
        } catch (FileNotFoundException e) {
            throw new RocketLibXMLFormException(e);
        } catch (SAXException e2) {
            throw new RocketLibXMLFormException(e2);
        } catch (IOException e3){
            throw new RocketLibXMLFormException(e3);
        }
	}
	
    /**
     * Checks only that every element is a RocketLibForm, by casting; a wrong type throws
     * ClassCastException, which is unchecked and so is not wrapped.
     */
    public void validate(ArrayList tempAl)throws RocketLibXMLFormException{
        for(int i = 0; i < tempAl.size(); i++){
            RocketLibForm form = (RocketLibForm)tempAl.get(i);
        }
	}
    
    /**
     * getElementsByTagName finds ITEM elements at any depth in document order, not only under the
     * root. For each one, only direct children named exactly like one of the eleven fields are
     * copied, keeping their source order and any repeats; text, whitespace and other children are
     * dropped.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws RocketLibXMLFormException{
        Document tempDoc = new Document();
        //根节点
        Element root = new Element("ROCKETLIB");
        org.w3c.dom.NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for(int i = 0; i<itemList.getLength(); i++){
            //取出每一个Item
            Element item = new Element(ITEM);
            org.w3c.dom.NodeList nodelist = itemList.item(i).getChildNodes();
            for(int j = 0; j < nodelist.getLength(); j++){
                org.w3c.dom.Node node = nodelist.item(j);
                //规定XML结构
                if(node.getNodeName().equals("BATCHID")){
                    Element batchid = new Element("BATCHID");
                    // getTextContent joins the text of all descendants, so any nested markup
                    // inside a field is flattened to plain text.
                    batchid.setText(node.getTextContent());
                    item.addContent(batchid);
                }
                if(node.getNodeName().equals("ROCKETID")){
                    Element rocketid = new Element("ROCKETID");
                    rocketid.setText(node.getTextContent());
                    item.addContent(rocketid);
                }
                if(node.getNodeName().equals("ROCKETUSEDID")){
                    Element rocketusedid = new Element("ROCKETUSEDID");
                    rocketusedid.setText(node.getTextContent());
                    item.addContent(rocketusedid);
                }
                if(node.getNodeName().equals("RUNITID")){
                    Element runitid = new Element("RUNITID");
                    runitid.setText(node.getTextContent());
                    item.addContent(runitid);
                }
                if(node.getNodeName().equals("RUNITNM")){
                    Element runitnm = new Element("RUNITNM");
                    runitnm.setText(node.getTextContent());
                    item.addContent(runitnm);
                }
                if(node.getNodeName().equals("RUNITTP")){
                    Element runittp = new Element("RUNITTP");
                    runittp.setText(node.getTextContent());
                    item.addContent(runittp);
                }
                if(node.getNodeName().equals("TASKNUMID")){
                    Element tasknumid = new Element("TASKNUMID");
                    tasknumid.setText(node.getTextContent());
                    item.addContent(tasknumid);
                }
                if(node.getNodeName().equals("ROCKETUSEDNM")){
                    Element rocketusednm = new Element("ROCKETUSEDNM");
                    rocketusednm.setText(node.getTextContent());
                    item.addContent(rocketusednm);
                }
                if(node.getNodeName().equals("TASKNUMSEQ")){
                    Element tasknumseq = new Element("TASKNUMSEQ");
                    tasknumseq.setText(node.getTextContent());
                    item.addContent(tasknumseq);
                }
                if(node.getNodeName().equals("ROCKETUSEDSEQ")){
                    Element rocketusedseq = new Element("ROCKETUSEDSEQ");
                    rocketusedseq.setText(node.getTextContent());
                    item.addContent(rocketusedseq);
                }
                if(node.getNodeName().equals("TASKNUMNM")){
                    Element tasknumnm = new Element("TASKNUMNM");
                    tasknumnm.setText(node.getTextContent());
                    item.addContent(tasknumnm);
                }
            }
            // Every ITEM found is added, even one with no recognised fields, so getSize equals the
            // number of ITEM elements in the source.
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }
    
    /**
     * Builds a new DOM with a ROCKETLIB root and, for each JDOM ITEM, all eleven field elements in
     * a fixed order, whatever order the JDOM item uses. Only a DocumentBuilder configuration
     * failure is wrapped.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(org.jdom.Document tempDoc) throws RocketLibXMLFormException{
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element itemList = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try{
            // A default factory is enough here, because it only creates an empty document and
            // parses nothing.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            //创建根节点
            root = w3cDoc.createElement("ROCKETLIB");
            //取出所有元素
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for(Iterator iterator=items.iterator(); iterator.hasNext(); ){
                //单个元素
                Element item = (Element) iterator.next();
                // A new ITEM element is created on each pass, so earlier items already appended to
                // the root are not overwritten.
                itemList = w3cDoc.createElement(ITEM);
                //batchid
                org.w3c.dom.Element batchid = w3cDoc.createElement("BATCHID");
                batchid.appendChild(w3cDoc.createTextNode(item.getChildText("BATCHID")));
                itemList.appendChild(batchid);
                //rocketid
                org.w3c.dom.Element rocketid = w3cDoc.createElement("ROCKETID");
                rocketid.appendChild(w3cDoc.createTextNode(item.getChildText("ROCKETID")));
                itemList.appendChild(rocketid);
                //rocketusedid
                org.w3c.dom.Element rocketusedid = w3cDoc.createElement("ROCKETUSEDID");
                rocketusedid.appendChild(w3cDoc.createTextNode(item.getChildText("ROCKETUSEDID")));
                itemList.appendChild(rocketusedid);
                //runitid
                org.w3c.dom.Element runitid = w3cDoc.createElement("RUNITID");
                runitid.appendChild(w3cDoc.createTextNode(item.getChildText("RUNITID")));
                itemList.appendChild(runitid);
                //runitnm
                org.w3c.dom.Element runitnm = w3cDoc.createElement("RUNITNM");
                runitnm.appendChild(w3cDoc.createTextNode(item.getChildText("RUNITNM")));
                itemList.appendChild(runitnm);
                //runittp
                org.w3c.dom.Element runittp = w3cDoc.createElement("RUNITTP");
                runittp.appendChild(w3cDoc.createTextNode(item.getChildText("RUNITTP")));
                itemList.appendChild(runittp);
                //tasknumid
                org.w3c.dom.Element tasknumid = w3cDoc.createElement("TASKNUMID");
                tasknumid.appendChild(w3cDoc.createTextNode(item.getChildText("TASKNUMID")));
                itemList.appendChild(tasknumid);
                //rocketusednm
                org.w3c.dom.Element rocketusednm = w3cDoc.createElement("ROCKETUSEDNM");
                rocketusednm.appendChild(w3cDoc.createTextNode(item.getChildText("ROCKETUSEDNM")));
                itemList.appendChild(rocketusednm);
                //tasknumseq
                org.w3c.dom.Element tasknumseq = w3cDoc.createElement("TASKNUMSEQ");
                tasknumseq.appendChild(w3cDoc.createTextNode(item.getChildText("TASKNUMSEQ")));
                itemList.appendChild(tasknumseq);
                //rocketusedseq
                org.w3c.dom.Element rocketusedseq = w3cDoc.createElement("ROCKETUSEDSEQ");
                rocketusedseq.appendChild(w3cDoc.createTextNode(item.getChildText("ROCKETUSEDSEQ")));
                itemList.appendChild(rocketusedseq);
                //tasknumnm
                org.w3c.dom.Element tasknumnm = w3cDoc.createElement("TASKNUMNM");
                tasknumnm.appendChild(w3cDoc.createTextNode(item.getChildText("TASKNUMNM")));
                itemList.appendChild(tasknumnm);
                root.appendChild(itemList);
            }
            // The root is appended last, after all its ITEM children are built.
            w3cDoc.appendChild(root);
        }
        catch(ParserConfigurationException e){
            throw new RocketLibXMLFormException(e);
        }
        return w3cDoc;
    }

    /**
     * Returns the live tree, not a copy. Edits made through it change this form, but the cached
     * bean list is not refreshed until toArrayList or a setter runs.
     */
    public org.jdom.Document toJDOM(){
        return doc;
    }

    
}
