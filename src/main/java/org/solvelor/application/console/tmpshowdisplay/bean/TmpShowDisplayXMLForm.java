/*
 * Holds a set of display-column records as an XML tree rooted at TMPSHOWDISPLAY, with one ITEM
 * element per record and up to eighteen named child elements per ITEM. The JDOM tree in doc is
 * what every indexed getter and setter reads and writes. The constructors fill it from a JDOM
 * document, a list of TmpShowDisplayForm, a W3C DOM document or a stream. The al field caches
 * TmpShowDisplayForm objects and is rebuilt from doc by XMLToAl after each setter and on each
 * toArrayList call. W3C input, including parsed streams, is checked against a schema resource
 * before conversion, while JDOM and list input get no schema check. Results go back out as a W3C
 * document, an indented string or the live JDOM tree.
 */
package org.solvelor.application.console.tmpshowdisplay.bean;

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

public class TmpShowDisplayXMLForm {
	
	/**
	 * Cached list of TmpShowDisplayForm built from doc. It is null after the JDOM, W3C and stream
	 * constructors until toArrayList or a setter fills it. After the ArrayList constructor it is
	 * the caller's own list, until the first setter replaces it with a fresh one.
	 */
	private ArrayList al=null;
	
	/**
	 * Backing JDOM tree read by every accessor; the root's ITEM children are indexed from 0 in
	 * document order.
	 */
	private Document doc=null;
	
	/**
	 * Element name of one record. getChildren(ITEM) on the root skips children with any other
	 * name, so those never count toward getSize.
	 */
	private static final String ITEM="ITEM";
	
	/**
	 * validate(org.w3c.dom.Document) calls this constructor to reach the class for its resource
	 * lookup. It must therefore not validate anything itself, or each schema check would recurse.
	 */
	public TmpShowDisplayXMLForm(){
		// This document has an empty TMPSHOWDISPLAY root, so getSize reports zero.
		al=new ArrayList();
		doc=new Document(new Element("TMPSHOWDISPLAY"));
	}
	
	/**
	 * Adopts the given tree as is, without copying it, and the validate(Document) overload does
	 * nothing. A tree with another root name or with missing fields is therefore accepted, and
	 * later changes made by the caller show through here.
	 */
	public TmpShowDisplayXMLForm(Document jdom) throws TmpShowDisplayXMLFormException{
		validate(jdom);
		doc=jdom;
	}
	
	/**
	 * Checks entry types first, then keeps the caller's list as al and builds a separate JDOM tree
	 * from the form values. Later changes to those forms do not reach doc. A null list makes
	 * validate throw, so construction fails.
	 */
	public TmpShowDisplayXMLForm(ArrayList al) throws TmpShowDisplayXMLFormException{
		validate(al);
		this.al=al;
		doc=altoXML(al);
	}
	
	/**
	 * Schema-validates the DOM tree before copying it into a fresh JDOM tree, so an invalid
	 * document throws before doc is set.
	 */
	public TmpShowDisplayXMLForm(org.w3c.dom.Document w3cDoc) throws TmpShowDisplayXMLFormException{
		validate(w3cDoc);
		doc=w3cDocToJDomDoc(w3cDoc);
	}
	
	/**
	 * Parses the stream into a namespace-aware DOM tree, then validates and converts it. Any
	 * parser, validation or conversion failure is caught and rewrapped with a fixed prefix plus
	 * the cause's message. This includes a TmpShowDisplayXMLFormException already thrown by
	 * validate.
	 */
	public TmpShowDisplayXMLForm(InputStream inputStream) throws TmpShowDisplayXMLFormException{
		try{
			DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// reject DOCTYPE declarations so no external entities are resolved
			domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl",true);
			DocumentBuilder dombuilder=domfac.newDocumentBuilder();
			// parse throws on malformed XML and on a null stream, and both cases land in the catch
			// below.
			org.w3c.dom.Document w3cDoc=dombuilder.parse(inputStream);
			validate(w3cDoc);
			doc=w3cDocToJDomDoc(w3cDoc);
		}catch(Exception e){
			throw new TmpShowDisplayXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
		}
	}
	
	/**
	 * Rebuilds al from doc on every call, so the result reflects edits made through toJDOM; the
	 * returned list is the same object now held in al.
	 */
	public ArrayList toArrayList(){
		al=XMLToAl(doc);
		return al;
	}
	
	/**
	 * Builds a new DOM tree from doc on each call. If conversion fails, the stack trace is printed
	 * and null is returned, so callers must check for null.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc=null;
		try{
			w3cDoc=jDomDocToW3cDoc(doc);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return w3cDoc;
	}
	
	@Override
	public String toString(){
		String content="";
		try{
			XMLOutputter outputter=new XMLOutputter("     ",true);
			outputter.setEncoding("GBK");
			content=outputter.outputString(doc);
		}catch(Exception e){
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * Counts only ITEM children of the root, and this count is the bound checked by every indexed
	 * getter and setter.
	 */
	public int getSize(){
		return doc.getRootElement().getChildren(ITEM).size();
	}
		
	/**
	 * Returns an empty string for an out-of-range index: with getSize 3, index 3 or -1 gives "".
	 * At a valid index whose ITEM has no TSHOWMODEID child, it returns null instead, because
	 * getChildText returns null for an absent child.
	 */
	public String getTshowmodeid(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
			return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("TSHOWMODEID");
		return field;
	}
	
	/**
	 * An out-of-range index is ignored with no error. At a valid index the ITEM must already hold
	 * a TSHOWMODEID child, because getChild returns null when it is absent. After the write, al is
	 * rebuilt from the whole tree, so each set costs one pass over every ITEM.
	 */
	public void setTshowmodeid(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("TSHOWMODEID").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * Same bounds rule as getTshowmodeid: "" when out of range, null when the COLID child is
	 * absent.
	 */
	public String getColid(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
			return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("COLID");
		return field;
	}
	
	/**
	 * Same contract as setTshowmodeid, applied to the COLID child.
	 */
	public void setColid(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("COLID").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * Reads DISMK under the shared bounds rule; this tag name matches the method name.
	 */
	public String getDismk(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
			return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("DISMK");
		return field;
	}
	
	public void setDismk(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("DISMK").setText(value);
		al=XMLToAl(doc);
	}
	
	
	public String getDisseq(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
			return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("DISSEQ");
		return field;
	}
	
	/**
	 * Like every setter, this writes doc first and then refreshes al, so toArrayList and the
	 * cached list agree afterwards.
	 */
	public void setDisseq(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("DISSEQ").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The Java name and the XML tag differ here: the element is QRYTP. XMLToAl, altoXML and both
	 * converters use the same tag, so renaming it means changing all of them.
	 */
	public String getQueryType(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("QRYTP");
		return field;
	}
	
	public void setQueryType(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("QRYTP").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is GID.
	 */
	public String getGridId(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("GID");
		return field;
	}
	
	public void setGridId(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("GID").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is COLNM.
	 */
	public String getColumnName(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("COLNM");
		return field;
	}
	
	public void setColumnName(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("COLNM").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is COLLB.
	 */
	public String getColumnLabel(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("COLLB");
		return field;
	}
	
	public void setColumnLabel(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("COLLB").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is COLDT.
	 */
	public String getColumnDataType(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("COLDT");
		return field;
	}
	
	public void setColumnDataType(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("COLDT").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is DISPLAYMK, which is distinct from the DISMK element read
	 * by getDismk.
	 */
	public String getDisplayMark(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("DISPLAYMK");
		return field;
	}
	
	public void setDisplayMark(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("DISPLAYMK").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is QRYMK.
	 */
	public String getQueryMark(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("QRYMK");
		return field;
	}
	
	public void setQueryMark(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("QRYMK").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is SORTMK.
	 */
	public String getSortMark(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("SORTMK");
		return field;
	}
	
	public void setSortMark(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("SORTMK").setText(value);
		al=XMLToAl(doc);
	}
	
	
	public String getComm(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("COMM");
		return field;
	}
	
	public void setComm(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("COMM").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is CATEGORY_ID, with an underscore, unlike most tags here.
	 */
	public String getCategoryId(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("CATEGORY_ID");
		return field;
	}
	
	public void setCategoryId(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("CATEGORY_ID").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is ORDERSEQ.
	 */
	public String getOrderSequence(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("ORDERSEQ");
		return field;
	}
	
	public void setOrderSequence(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("ORDERSEQ").setText(value);
		al=XMLToAl(doc);
	}
	
	
	public String getPk(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("PK");
		return field;
	}
	
	public void setPk(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("PK").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * The element behind this accessor is LOV_DTP.
	 */
	public String getLovDataType(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("LOV_DTP");
		return field;
	}
	
	public void setLovDataType(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("LOV_DTP").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * Reads CELLWIDTH as text; nothing here parses it as a number.
	 */
	public String getCellwidth(int index){
		String field="";
		if(!(index>=0&&index<getSize())){
            return field;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("CELLWIDTH");
		return field;
	}
	
	public void setCellwidth(int index,String value){
		if(!(index>=0&&index<getSize())){
			return;
		}
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		item.getChild("CELLWIDTH").setText(value);
		al=XMLToAl(doc);
	}
	
	
	/**
	 * Turns each ITEM, in document order, into a new TmpShowDisplayForm, copying all eighteen
	 * child texts. An absent child gives a null field, and unknown children are ignored. The forms
	 * share no state with doc, so later tree edits need another call.
	 */
	private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl=new ArrayList();
		List items=tempDoc.getRootElement().getChildren(ITEM);
		for(Iterator iterator=items.iterator();iterator.hasNext();){
			Element item=(Element)iterator.next();
			TmpShowDisplayForm form=new TmpShowDisplayForm();
		    form.setTshowmodeid(item.getChildText("TSHOWMODEID"));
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
			form.setCellwidth(item.getChildText("CELLWIDTH"));
			tempAl.add(form);
		}
		return tempAl;
	}
	
	/**
	 * Builds a fresh tree with root TMPSHOWDISPLAY and one ITEM per list entry, in list order.
	 * Every ITEM gets all eighteen children in the same fixed order that jDomDocToW3cDoc writes.
	 * An empty list yields a root with no ITEM, so getSize is 0.
	 */
	private Document altoXML(ArrayList tempAl){
		Document tempDoc=new Document();
		Element root=new Element("TMPSHOWDISPLAY");
		for(int i=0;i<tempAl.size();i++){
	        Element item=new Element(ITEM);
	        // The cast relies on validate(ArrayList) having run first, as the list constructor
	        // does.
	        TmpShowDisplayForm form=(TmpShowDisplayForm)tempAl.get(i);
	        Element tshowmodeid=new Element("TSHOWMODEID");
	        tshowmodeid.setText(form.getTshowmodeid());
	        item.addContent(tshowmodeid);
	        Element colid=new Element("COLID");
	        colid.setText(form.getColid());
	        item.addContent(colid);
	        Element dismk=new Element("DISMK");
	        dismk.setText(form.getDismk());
	        item.addContent(dismk);
	        Element disseq=new Element("DISSEQ");
	        disseq.setText(form.getDisseq());
	        item.addContent(disseq);
	        Element querytype=new Element("QRYTP");
	        querytype.setText(form.getQueryType());
	        item.addContent(querytype);
	        Element gridid=new Element("GID");
	        gridid.setText(form.getGridId());
	        item.addContent(gridid);
	        Element columnname=new Element("COLNM");
	        columnname.setText(form.getColumnName());
	        item.addContent(columnname);
	        Element columnlabel=new Element("COLLB");
	        columnlabel.setText(form.getColumnLabel());
	        item.addContent(columnlabel);
	        Element columndatatype=new Element("COLDT");
	        columndatatype.setText(form.getColumnDataType());
	        item.addContent(columndatatype);
	        Element displaymark=new Element("DISPLAYMK");
	        displaymark.setText(form.getDisplayMark());
	        item.addContent(displaymark);
	        Element querymark=new Element("QRYMK");
	        querymark.setText(form.getQueryMark());
	        item.addContent(querymark);
	        Element sortmark=new Element("SORTMK");
	        sortmark.setText(form.getSortMark());
	        item.addContent(sortmark);
	        Element comm=new Element("COMM");
	        comm.setText(form.getComm());
	        item.addContent(comm);
	        Element categoryid=new Element("CATEGORY_ID");
	        categoryid.setText(form.getCategoryId());
	        item.addContent(categoryid);
	        Element ordersequence=new Element("ORDERSEQ");
	        ordersequence.setText(form.getOrderSequence());
	        item.addContent(ordersequence);
	        Element pk=new Element("PK");
	        pk.setText(form.getPk());
	        item.addContent(pk);
	        Element lovdatatype=new Element("LOV_DTP");
	        lovdatatype.setText(form.getLovDataType());
	        item.addContent(lovdatatype);
	        Element cellwidth=new Element("CELLWIDTH");
	        cellwidth.setText(form.getCellwidth());
	        item.addContent(cellwidth);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Compiles the XML Schema resource on every call, then validates the whole DOM tree against
	 * it. Any failure, including a missing resource, becomes a TmpShowDisplayXMLFormException with
	 * a fixed prefix and the cause's message.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws TmpShowDisplayXMLFormException{
    	try{
    		// A throwaway instance is built only to reach the class. The schema file is read as a
    		// resource from this class's package.
    		String schemaFile="tmpshowdisplaySchema.xsd";
	        
	         String strLang="http://www.w3.org/2001/XMLSchema";  
	         SchemaFactory factory=SchemaFactory.newInstance(strLang);
	         InputStream isSchema = new TmpShowDisplayXMLForm().getClass().getResourceAsStream(schemaFile);
	         // getResourceAsStream returns null instead of throwing when the file is absent, so
	         // this check turns that case into an exception for the catch below.
	         if (isSchema == null) {
	         	throw new FileNotFoundException(schemaFile);
	         }
	         StreamSource streamSource=new StreamSource(isSchema);
	         Schema schema;
	         // The stream is closed once compiling ends, whether it succeeds or fails; the
	         // compiled Schema does not need the stream to validate.
	         try {
	         	schema = factory.newSchema(streamSource);
	         } finally {
	         	isSchema.close();
	         }
	         // A new Validator is made per call. Schema errors surface as SAXException, which the
	         // outer catch wraps.
	         Validator validator=schema.newValidator();
	         DOMSource source=new DOMSource(w3cDoc);
	         validator.validate(source);
    	}catch(Exception e){
		    throw new TmpShowDisplayXMLFormException("验证失败:传入的XML文档,必须通过schema文件tmpshowdisplay.xsd的有效验证!\n"+e.getMessage());
    	}
    }
    
    // JDOM documents are accepted without validation
    public void validate(Document jdom) throws TmpShowDisplayXMLFormException{
    }
	
    /**
     * Only the entry types are checked, not the field values. A null entry passes the cast. A null
     * list throws inside the try and is reported with the same message as a wrong entry type.
     */
    public void validate(ArrayList tempAl) throws TmpShowDisplayXMLFormException{
    	try{
            // the cast fails if an entry is not a TmpShowDisplayForm
            for(int i=0;i<tempAl.size();i++){
    		    TmpShowDisplayForm form=(TmpShowDisplayForm)tempAl.get(i);
    	    }
    	}catch(Exception e){
    		throw new TmpShowDisplayXMLFormException("验证失败:传入的列表数据,只能包含TmpShowDisplayForm!");
    	}
    }
	
	/**
	 * Copies the DOM tree into a new JDOM tree whose root is always named TMPSHOWDISPLAY, whatever
	 * the source root is called. getElementsByTagName finds ITEM elements at any depth, in
	 * document order, not only direct children of the root.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws TmpShowDisplayXMLFormException{
	    Document tempDoc=new Document();
	    Element root=new Element("TMPSHOWDISPLAY");
	    
	    NodeList itemList=w3cDocument.getElementsByTagName(ITEM);
	    for(int i=0;i<itemList.getLength();i++){
	    	Element item=new Element(ITEM);
    		// Only the direct children of each ITEM are scanned. Whitespace text nodes and any
    		// element not named below match none of the tests and are dropped. Matching elements
    		// keep their source order, and duplicates are each copied.
    		NodeList nodelist=itemList.item(i).getChildNodes();
    		for(int j=0;j<nodelist.getLength();j++){
    			Node node=nodelist.item(j);
    			// getNodeName returns the qualified name, so a prefixed element such as x:PK would
    			// not match. getTextContent flattens any nested markup into plain text.
    			if(node.getNodeName().equals("TSHOWMODEID")){
    				Element tshowmodeid=new Element("TSHOWMODEID");
    				tshowmodeid.setText(node.getTextContent());
    			    item.addContent(tshowmodeid);
    			}
    			if(node.getNodeName().equals("COLID")){
    				Element colid=new Element("COLID");
    				colid.setText(node.getTextContent());
    			    item.addContent(colid);
    			}
    			if(node.getNodeName().equals("DISMK")){
    				Element dismk=new Element("DISMK");
    				dismk.setText(node.getTextContent());
    			    item.addContent(dismk);
    			}
    			if(node.getNodeName().equals("DISSEQ")){
    				Element disseq=new Element("DISSEQ");
    				disseq.setText(node.getTextContent());
    			    item.addContent(disseq);
    			}
    			if(node.getNodeName().equals("QRYTP")){
    				Element qrytp=new Element("QRYTP");
    				qrytp.setText(node.getTextContent());
    			    item.addContent(qrytp);
    			}
    			if(node.getNodeName().equals("GID")){
    				Element gid=new Element("GID");
    				gid.setText(node.getTextContent());
    			    item.addContent(gid);
    			}
    			if(node.getNodeName().equals("COLNM")){
    				Element colnm=new Element("COLNM");
    				colnm.setText(node.getTextContent());
    			    item.addContent(colnm);
    			}
    			if(node.getNodeName().equals("COLLB")){
    				Element collb=new Element("COLLB");
    				collb.setText(node.getTextContent());
    			    item.addContent(collb);
    			}
    			if(node.getNodeName().equals("COLDT")){
    				Element coldt=new Element("COLDT");
    				coldt.setText(node.getTextContent());
    			    item.addContent(coldt);
    			}
    			if(node.getNodeName().equals("DISPLAYMK")){
    				Element displaymk=new Element("DISPLAYMK");
    				displaymk.setText(node.getTextContent());
    			    item.addContent(displaymk);
    			}
    			if(node.getNodeName().equals("QRYMK")){
    				Element qrymk=new Element("QRYMK");
    				qrymk.setText(node.getTextContent());
    			    item.addContent(qrymk);
    			}
    			if(node.getNodeName().equals("SORTMK")){
    				Element sortmk=new Element("SORTMK");
    				sortmk.setText(node.getTextContent());
    			    item.addContent(sortmk);
    			}
    			if(node.getNodeName().equals("COMM")){
    				Element comm=new Element("COMM");
    				comm.setText(node.getTextContent());
    			    item.addContent(comm);
    			}
    			if(node.getNodeName().equals("CATEGORY_ID")){
    				Element category_id=new Element("CATEGORY_ID");
    				category_id.setText(node.getTextContent());
    			    item.addContent(category_id);
    			}
    			if(node.getNodeName().equals("ORDERSEQ")){
    				Element orderseq=new Element("ORDERSEQ");
    				orderseq.setText(node.getTextContent());
    			    item.addContent(orderseq);
    			}
    			if(node.getNodeName().equals("PK")){
    				Element pk=new Element("PK");
    				pk.setText(node.getTextContent());
    			    item.addContent(pk);
    			}
    			if(node.getNodeName().equals("LOV_DTP")){
    				Element lov_dtp=new Element("LOV_DTP");
    				lov_dtp.setText(node.getTextContent());
    			    item.addContent(lov_dtp);
    			}
    			if(node.getNodeName().equals("CELLWIDTH")){
    				Element cellwidth=new Element("CELLWIDTH");
    				cellwidth.setText(node.getTextContent());
    			    item.addContent(cellwidth);
    			}
    		}
    		// An ITEM with no recognised children is still added, as an empty element, so it
    		// counts toward getSize.
    		root.addContent(item);
    	}

        
        // Unlike altoXML, this leaves missing fields missing, so getters on such an ITEM return
        // null.
        tempDoc.setRootElement(root);
        return tempDoc;
	}
	
	/**
	 * Creates a fresh DOM document and writes all eighteen child elements, in fixed order, for
	 * each JDOM ITEM, reading each value with getChildText. Other root children and other ITEM
	 * children are not carried over. Any exception is wrapped, keeping only its message.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws TmpShowDisplayXMLFormException{
		org.w3c.dom.Document w3cDoc=null;
	    org.w3c.dom.Element root=null;
	    org.w3c.dom.Element w3cItem=null;
	    DocumentBuilderFactory factory=null;
	    DocumentBuilder builder=null;
	    try{
	        factory=DocumentBuilderFactory.newInstance();
	        builder=factory.newDocumentBuilder();
	        w3cDoc=builder.newDocument();
	        root=w3cDoc.createElement("TMPSHOWDISPLAY");
		    List items=tempDoc.getRootElement().getChildren(ITEM);
		    for(Iterator iterator=items.iterator();iterator.hasNext();){
			    Element item=(Element)iterator.next();
			    w3cItem=w3cDoc.createElement(ITEM);
			    
			    org.w3c.dom.Element tshowmodeid=w3cDoc.createElement("TSHOWMODEID");
			    tshowmodeid.appendChild(w3cDoc.createTextNode(item.getChildText("TSHOWMODEID")));
			    w3cItem.appendChild(tshowmodeid);
			    
			    org.w3c.dom.Element colid=w3cDoc.createElement("COLID");
			    colid.appendChild(w3cDoc.createTextNode(item.getChildText("COLID")));
			    w3cItem.appendChild(colid);
			    
			    org.w3c.dom.Element dismk=w3cDoc.createElement("DISMK");
			    dismk.appendChild(w3cDoc.createTextNode(item.getChildText("DISMK")));
			    w3cItem.appendChild(dismk);
			    
			    org.w3c.dom.Element disseq=w3cDoc.createElement("DISSEQ");
			    disseq.appendChild(w3cDoc.createTextNode(item.getChildText("DISSEQ")));
			    w3cItem.appendChild(disseq);
			    
			    org.w3c.dom.Element qrytp=w3cDoc.createElement("QRYTP");
			    qrytp.appendChild(w3cDoc.createTextNode(item.getChildText("QRYTP")));
			    w3cItem.appendChild(qrytp);
			    
			    org.w3c.dom.Element gid=w3cDoc.createElement("GID");
			    gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
			    w3cItem.appendChild(gid);
			    
			    org.w3c.dom.Element colnm=w3cDoc.createElement("COLNM");
			    colnm.appendChild(w3cDoc.createTextNode(item.getChildText("COLNM")));
			    w3cItem.appendChild(colnm);
			    
			    org.w3c.dom.Element collb=w3cDoc.createElement("COLLB");
			    collb.appendChild(w3cDoc.createTextNode(item.getChildText("COLLB")));
			    w3cItem.appendChild(collb);
			    
			    org.w3c.dom.Element coldt=w3cDoc.createElement("COLDT");
			    coldt.appendChild(w3cDoc.createTextNode(item.getChildText("COLDT")));
			    w3cItem.appendChild(coldt);
			    
			    org.w3c.dom.Element displaymk=w3cDoc.createElement("DISPLAYMK");
			    displaymk.appendChild(w3cDoc.createTextNode(item.getChildText("DISPLAYMK")));
			    w3cItem.appendChild(displaymk);
			    
			    org.w3c.dom.Element qrymk=w3cDoc.createElement("QRYMK");
			    qrymk.appendChild(w3cDoc.createTextNode(item.getChildText("QRYMK")));
			    w3cItem.appendChild(qrymk);
			    
			    org.w3c.dom.Element sortmk=w3cDoc.createElement("SORTMK");
			    sortmk.appendChild(w3cDoc.createTextNode(item.getChildText("SORTMK")));
			    w3cItem.appendChild(sortmk);
			    
			    org.w3c.dom.Element comm=w3cDoc.createElement("COMM");
			    comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
			    w3cItem.appendChild(comm);
			    
			    org.w3c.dom.Element category_id=w3cDoc.createElement("CATEGORY_ID");
			    category_id.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_ID")));
			    w3cItem.appendChild(category_id);
			    
			    org.w3c.dom.Element orderseq=w3cDoc.createElement("ORDERSEQ");
			    orderseq.appendChild(w3cDoc.createTextNode(item.getChildText("ORDERSEQ")));
			    w3cItem.appendChild(orderseq);
			    
			    org.w3c.dom.Element pk=w3cDoc.createElement("PK");
			    pk.appendChild(w3cDoc.createTextNode(item.getChildText("PK")));
			    w3cItem.appendChild(pk);
			    
			    org.w3c.dom.Element lov_dtp=w3cDoc.createElement("LOV_DTP");
			    lov_dtp.appendChild(w3cDoc.createTextNode(item.getChildText("LOV_DTP")));
			    w3cItem.appendChild(lov_dtp);
			    
			    org.w3c.dom.Element cellwidth=w3cDoc.createElement("CELLWIDTH");
			    cellwidth.appendChild(w3cDoc.createTextNode(item.getChildText("CELLWIDTH")));
			    w3cItem.appendChild(cellwidth);

			    
			    root.appendChild(w3cItem);
		    }
	    
	        // The root is attached to the document last, after every ITEM has been built under it.
	        w3cDoc.appendChild(root);
	    }catch(Exception e){
	    	throw new TmpShowDisplayXMLFormException(e.getMessage());
	    }
	    return w3cDoc;
	}
	
	/**
	 * Returns the live tree, not a copy. Edits made through it change what the getters and
	 * toString see, but al stays stale until toArrayList or a setter rebuilds it.
	 */
	public Document toJDOM(){
		return doc;
	}
	
}
