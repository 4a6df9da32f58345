/*
 * Holds employee class records as a JDOM tree whose EMPLOYEECLASSDATA root has one ITEM child per
 * record, each ITEM carrying up to 22 named text elements. The tree can be built from a list of
 * EmployeeClassDataForm beans, a JDOM document, a W3C DOM document or a parsed input stream. DOM
 * and stream input is first checked against a bundled XSD and then copied, field by field, into a
 * fresh JDOM tree. The doc field is the state every accessor reads and writes, while al is a bean
 * list rebuilt from doc by toArrayList and after each setter call. Results go out as the live JDOM
 * tree, a newly built W3C DOM document or an indented string.
 */
package org.solvelor.application.epb.employeeclassdata.bean;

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

public class EmployeeClassDataXMLForm {
    /**
     * Bean list derived from doc. It is null after the JDOM, DOM and stream constructors until
     * toArrayList or a setter assigns it, and each such call replaces it with a fresh list.
     */
    private ArrayList al = null;
	/**
	 * The tree that every getter, setter, getSize, toString and conversion reads; it holds the
	 * record of truth, and al is recomputed from it.
	 */
	private Document doc=null;
	
	/**
	 * Element name of one record, used for counting, for index lookup and for building trees in
	 * both directions.
	 */
	private static final String ITEM = "ITEM";


	/**
	 * Starts with an empty bean list. validate(org.w3c.dom.Document) also calls this constructor,
	 * only to reach the class for its resource lookup, so it must stay free of schema work.
	 */
	public EmployeeClassDataXMLForm(){
		al = new ArrayList();
		// This Document has an empty EMPLOYEECLASSDATA root, as the list constructor gives for an
		// empty list, so getSize returns 0.
		doc = new Document(new Element("EMPLOYEECLASSDATA"));
	}
	/**
	 * Adopts the caller's JDOM document as is, so later setter calls change the caller's tree too.
	 * The Document overload of validate has an empty body, so no structure is checked here.
	 */
	public EmployeeClassDataXMLForm(Document jdom) throws EmployeeClassDataXMLFormException{
		validate(jdom);
		doc = jdom;
	}
	
	/**
	 * validate casts each element to EmployeeClassDataForm, so a foreign element fails with
	 * ClassCastException and a null list with NullPointerException. The caller's list is kept by
	 * reference, then altoXML builds the tree from it.
	 */
	public EmployeeClassDataXMLForm(ArrayList al) throws EmployeeClassDataXMLFormException{
		validate(al);
		this.al = al;
		doc = altoXML(this.al);
	}
    /**
     * Schema validation runs before conversion, so an invalid document raises
     * EmployeeClassDataXMLFormException and no tree is built. On success the DOM is copied into a
     * new JDOM tree, and later changes here do not touch w3cDoc.
     */
    public EmployeeClassDataXMLForm(org.w3c.dom.Document w3cDoc) throws EmployeeClassDataXMLFormException{
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
    }
	public EmployeeClassDataXMLForm(InputStream inputStream) throws EmployeeClassDataXMLFormException{
		try{
			DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
			// Namespace awareness is set before the builder is created, because a DocumentBuilder
			// takes its settings from the factory at creation time.
			domfac.setNamespaceAware(true);
			//禁止DOCTYPE及外部实体
			domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// With DOCTYPE declarations banned just above, a document that declares one fails in
			// parse with SAXException. If the parser lacks that feature, setFeature throws
			// ParserConfigurationException instead; both are wrapped below.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder=domfac.newDocumentBuilder();
			// Malformed XML arrives as SAXException and read failures as IOException, each wrapped
			// into EmployeeClassDataXMLFormException with the cause kept.
			org.w3c.dom.Document w3cDoc=dombuilder.parse(inputStream);//inputstream 类型的输入流
			// The same XSD check as the DOM constructor runs on the parsed tree before it is
			// converted, so a stream that parses but breaks the schema builds no tree.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		}catch(ParserConfigurationException e){
			throw new EmployeeClassDataXMLFormException(e);
		}catch(IOException e){
			throw new EmployeeClassDataXMLFormException(e);
		} catch (SAXException e) {
			throw new EmployeeClassDataXMLFormException(e);
		}
	}

	/**
	 * Rebuilds al from doc on every call, so the returned list reflects the current tree. Each
	 * call yields new beans, and editing them does not reach doc; the setters here must be used
	 * for that.
	 */
	public ArrayList toArrayList(){
		al = XMLToAl(doc);
		return al;
	}
	/**
	 * Returns the live tree, not a copy, so edits made through it are seen by every getter and
	 * setter here.
	 */
	public Document toJDOM(){
		return doc;
	}
    /**
     * Builds a fresh W3C document from doc on each call. If the DOM builder cannot be configured,
     * the exception is printed and null is returned instead of thrown.
     */
    public org.w3c.dom.Document toXML(){
        org.w3c.dom.Document w3cDoc=null;
        try{
            w3cDoc = jDomDocToW3cDoc(doc);
        }catch(EmployeeClassDataXMLFormException ex){
            ex.printStackTrace();
        }
        return w3cDoc;
    }
	@Override
	public String toString(){
		// Indents nested elements by five spaces and puts each element on its own line.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		// GBK is the encoding named in the XML declaration of the returned string.
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}

	/**
	 * Counts only direct ITEM children of the root. Every index getter and setter accepts 0
	 * through this count minus one; for example, 3 items allow indexes 0, 1 and 2.
	 */
	public int getSize(){
		return doc.getRootElement().getChildren(ITEM).size();
	}
								                 
																																																																						   
	/**
	 * Pattern shared by all 22 getters. An index outside 0..getSize()-1 yields the empty string,
	 * so with 3 items both 3 and -1 give "". An in-range ITEM lacking the child yields null from
	 * getChildText.
	 */
	public java.lang.String getClassdtlid(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSDTLID");
		}
		return field;
	}
																					   
	/**
	 * Pattern shared by all 22 setters. An out-of-range index is ignored without error. In range,
	 * the ITEM must already hold the named child, because getChild returns null when it is missing
	 * and setText would then throw NullPointerException.
	 */
	public void setClassdtlid(int index, java.lang.String classdtlid){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSDTLID").setText(classdtlid);
			// The whole al is rebuilt from the tree after this single change. That keeps it in
			// step with doc, at a cost that grows with the item count.
			al = XMLToAl(doc);
		}
	}
	/**
	 * Same bounds rule as getClassdtlid, reading EMPID of the item at that position in document
	 * order.
	 */
	public java.lang.String getEmpid(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("EMPID");
		}
		return field;
	}
																					   
	/**
	 * Same bounds and precondition as setClassdtlid. The EMPID element keeps its position among
	 * its siblings; only its text is replaced.
	 */
	public void setEmpid(int index, java.lang.String empid){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("EMPID").setText(empid);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getOperclassnm(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERCLASSNM");
		}
		return field;
	}
	
	public void setOperclassnm(int index, java.lang.String operclassnm){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OPERCLASSNM").setText(operclassnm);
			al = XMLToAl(doc);
		}
	}
	
	public java.lang.String getOperclasscd(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERCLASSCD");
		}
		return field;
	}
																					   
	public void setOperclasscd(int index, java.lang.String operclasscd){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OPERCLASSCD").setText(operclasscd);
			al = XMLToAl(doc);
		}
	}
	/**
	 * The accessor is spelled EmptpName while the element is EMPTPNAME; XMLToAl and altoXML use
	 * the same pairing.
	 */
	public java.lang.String getEmptpName(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("EMPTPNAME");
		}
		return field;
	}
																					   
	public void setEmptpName(int index, java.lang.String emptpName){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("EMPTPNAME").setText(emptpName);
			al = XMLToAl(doc);
		}
	}
	/**
	 * Reads the CLASSSORTSEQ element, whose name differs from the accessor name. XMLToAl and
	 * altoXML pair them the same way.
	 */
	public java.lang.String getSortseq(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSSORTSEQ");
		}
		return field;
	}
																					   
	/**
	 * Writes CLASSSORTSEQ, the element that getSortseq reads.
	 */
	public void setSortseq(int index, java.lang.String sortseq){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSSORTSEQ").setText(sortseq);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getOperclassid(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERCLASSID");
		}
		return field;
	}
																					   
	public void setOperclassid(int index, java.lang.String operclassid){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OPERCLASSID").setText(operclassid);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getClassdtlcd(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSDTLCD");
		}
		return field;
	}
																					   
	public void setClassdtlcd(int index, java.lang.String classdtlcd){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSDTLCD").setText(classdtlcd);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getClassdtlname(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSDTLNAME");
		}
		return field;
	}
																					   
	public void setClassdtlname(int index, java.lang.String classdtlname){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSDTLNAME").setText(classdtlname);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getEmpnm(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("EMPNM");
		}
		return field;
	}
																					   
	public void setEmpnm(int index, java.lang.String empnm){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("EMPNM").setText(empnm);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getGender(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("GENDER");
		}
		return field;
	}
																					   
	public void setGender(int index, java.lang.String gender){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("GENDER").setText(gender);
			al = XMLToAl(doc);
		}
	}
	/**
	 * OTEL1 and OTEL2 are separate elements, each with its own getter and setter pair.
	 */
	public java.lang.String getOtel1(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OTEL1");
		}
		return field;
	}
																					   
	public void setOtel1(int index, java.lang.String otel1){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OTEL1").setText(otel1);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getOtel2(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OTEL2");
		}
		return field;
	}
																					   
	public void setOtel2(int index, java.lang.String otel2){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OTEL2").setText(otel2);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getOemail(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OEMAIL");
		}
		return field;
	}
																					   
	public void setOemail(int index, java.lang.String oemail){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OEMAIL").setText(oemail);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getPostaddr(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("POSTADDR");
		}
		return field;
	}
																					   
	public void setPostaddr(int index, java.lang.String postaddr){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("POSTADDR").setText(postaddr);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getPostcode(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("POSTCODE");
		}
		return field;
	}
																					   
	public void setPostcode(int index, java.lang.String postcode){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("POSTCODE").setText(postcode);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getFoxno(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FOXNO");
		}
		return field;
	}
																					   
	public void setFoxno(int index, java.lang.String foxno){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("FOXNO").setText(foxno);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getMobileno(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MOBILENO");
		}
		return field;
	}
																					   
	public void setMobileno(int index, java.lang.String mobileno){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("MOBILENO").setText(mobileno);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getMsngacctno(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("MSNGACCTNO");
		}
		return field;
	}
																					   
	public void setMsngacctno(int index, java.lang.String msngacctno){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("MSNGACCTNO").setText(msngacctno);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getCacode(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CACODE");
		}
		return field;
	}
																					   
	public void setCacode(int index, java.lang.String cacode){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CACODE").setText(cacode);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getEmptpid(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("EMPTPID");
		}
		return field;
	}
																					   
	public void setEmptpid(int index, java.lang.String emptpid){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("EMPTPID").setText(emptpid);
			al = XMLToAl(doc);
		}
	}
	public java.lang.String getGenderName(int index){
		String field = "";
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("GENDERNAME");
		}
		return field;
	}
																					   
	/**
	 * Last of the field setters. As with all of them, after the rebuild the index matches the
	 * position XMLToAl gives the bean in al.
	 */
	public void setGenderName(int index, java.lang.String genderName){
		if(index>=0 && index<getSize()){
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("GENDERNAME").setText(genderName);
			al = XMLToAl(doc);
		}
	}
/**
 * Walks the root's direct ITEM children in document order and creates one EmployeeClassDataForm
 * per ITEM, copying all 22 fields. A missing child leaves that bean property null, and a root with
 * no ITEM gives an empty list.
 */
private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl = new ArrayList();				
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		EmployeeClassDataForm employeeClassDataForm;
		while(iterator.hasNext()){
			Element item = (Element)iterator.next();
// A new bean per item, so list entries never share state.
employeeClassDataForm = new EmployeeClassDataForm();
employeeClassDataForm.setClassdtlid(item.getChildText("CLASSDTLID"));
employeeClassDataForm.setEmpid(item.getChildText("EMPID"));
employeeClassDataForm.setOperclassnm(item.getChildText("OPERCLASSNM"));
employeeClassDataForm.setOperclasscd(item.getChildText("OPERCLASSCD"));
employeeClassDataForm.setEmptpName(item.getChildText("EMPTPNAME"));
// CLASSSORTSEQ fills the sortseq property, matching getSortseq and altoXML.
employeeClassDataForm.setSortseq(item.getChildText("CLASSSORTSEQ"));
employeeClassDataForm.setOperclassid(item.getChildText("OPERCLASSID"));
employeeClassDataForm.setClassdtlcd(item.getChildText("CLASSDTLCD"));
employeeClassDataForm.setClassdtlname(item.getChildText("CLASSDTLNAME"));
employeeClassDataForm.setEmpnm(item.getChildText("EMPNM"));
employeeClassDataForm.setGender(item.getChildText("GENDER"));
employeeClassDataForm.setOtel1(item.getChildText("OTEL1"));
employeeClassDataForm.setOtel2(item.getChildText("OTEL2"));
employeeClassDataForm.setOemail(item.getChildText("OEMAIL"));
employeeClassDataForm.setPostaddr(item.getChildText("POSTADDR"));
employeeClassDataForm.setPostcode(item.getChildText("POSTCODE"));
employeeClassDataForm.setFoxno(item.getChildText("FOXNO"));
employeeClassDataForm.setMobileno(item.getChildText("MOBILENO"));
employeeClassDataForm.setMsngacctno(item.getChildText("MSNGACCTNO"));
employeeClassDataForm.setCacode(item.getChildText("CACODE"));
employeeClassDataForm.setEmptpid(item.getChildText("EMPTPID"));
employeeClassDataForm.setGenderName(item.getChildText("GENDERNAME"));
tempAl.add(employeeClassDataForm);
		}
		return tempAl;
	}
/**
 * Inverse of XMLToAl. For each bean, in list order, it writes an ITEM with all 22 child elements
 * in a fixed order, even for empty values, so every ITEM built here meets the setters'
 * precondition. An empty list yields a root with no ITEM children.
 */
private Document altoXML(ArrayList tempAl){
Document tempDoc = new Document();
Element root = new Element("EMPLOYEECLASSDATA");
Element item;
EmployeeClassDataForm employeeClassDataForm;
// The indexed loop keeps list order as ITEM order, so bean i here is item i for the getters and
// setters.
for(int i=0; i<tempAl.size(); i++){
item = new Element(ITEM);
employeeClassDataForm = (EmployeeClassDataForm)tempAl.get(i);
Element classdtlid = new Element("CLASSDTLID");
classdtlid.setText(employeeClassDataForm.getClassdtlid());
item.addContent(classdtlid);
Element empid = new Element("EMPID");
empid.setText(employeeClassDataForm.getEmpid());
item.addContent(empid);
Element operclassnm = new Element("OPERCLASSNM");
operclassnm.setText(employeeClassDataForm.getOperclassnm());
item.addContent(operclassnm);
Element operclasscd = new Element("OPERCLASSCD");
operclasscd.setText(employeeClassDataForm.getOperclasscd());
item.addContent(operclasscd);
Element emptpname = new Element("EMPTPNAME");
emptpname.setText(employeeClassDataForm.getEmptpName());
item.addContent(emptpname);
Element sortseq = new Element("CLASSSORTSEQ");
sortseq.setText(employeeClassDataForm.getSortseq());
item.addContent(sortseq);
Element operclassid = new Element("OPERCLASSID");
operclassid.setText(employeeClassDataForm.getOperclassid());
item.addContent(operclassid);
Element classdtlcd = new Element("CLASSDTLCD");
classdtlcd.setText(employeeClassDataForm.getClassdtlcd());
item.addContent(classdtlcd);
Element classdtlname = new Element("CLASSDTLNAME");
classdtlname.setText(employeeClassDataForm.getClassdtlname());
item.addContent(classdtlname);
Element empnm = new Element("EMPNM");
empnm.setText(employeeClassDataForm.getEmpnm());
item.addContent(empnm);
Element gender = new Element("GENDER");
gender.setText(employeeClassDataForm.getGender());
item.addContent(gender);
Element otel1 = new Element("OTEL1");
otel1.setText(employeeClassDataForm.getOtel1());
item.addContent(otel1);
Element otel2 = new Element("OTEL2");
otel2.setText(employeeClassDataForm.getOtel2());
item.addContent(otel2);
Element oemail = new Element("OEMAIL");
oemail.setText(employeeClassDataForm.getOemail());
item.addContent(oemail);
Element postaddr = new Element("POSTADDR");
postaddr.setText(employeeClassDataForm.getPostaddr());
item.addContent(postaddr);
Element postcode = new Element("POSTCODE");
postcode.setText(employeeClassDataForm.getPostcode());
item.addContent(postcode);
Element foxno = new Element("FOXNO");
foxno.setText(employeeClassDataForm.getFoxno());
item.addContent(foxno);
Element mobileno = new Element("MOBILENO");
mobileno.setText(employeeClassDataForm.getMobileno());
item.addContent(mobileno);
Element msngacctno = new Element("MSNGACCTNO");
msngacctno.setText(employeeClassDataForm.getMsngacctno());
item.addContent(msngacctno);
Element cacode = new Element("CACODE");
cacode.setText(employeeClassDataForm.getCacode());
item.addContent(cacode);
Element emptpid = new Element("EMPTPID");
emptpid.setText(employeeClassDataForm.getEmptpid());
item.addContent(emptpid);
Element gendername = new Element("GENDERNAME");
gendername.setText(employeeClassDataForm.getGenderName());
item.addContent(gendername);
root.addContent(item);
}
// The root is set only after every item is attached; the no-argument Document starts without one.
tempDoc.setRootElement(root);
return tempDoc;
}
	//jdom数据不做验证
	public void validate(Document jdom) throws EmployeeClassDataXMLFormException{

	}


	/**
	 * 用模式验证xml
	 * @param w3cDoc XML document for validation
	 * @throws EmployeeClassDataXMLFormException 
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws EmployeeClassDataXMLFormException{
		// Loads employeeclassdataSchema.xsd as a class resource and compiles it, then validates
		// the whole DOM against it. The name has no leading slash, so it resolves against this
		// class's package. The schema is compiled anew on every call.
		try{
	      //设置初始化数据
	        String schemaFile = "employeeclassdataSchema.xsd";
	        // W3C XML Schema language URI, telling SchemaFactory to read the resource as an XSD.
	        String strLang = "http://www.w3.org/2001/XMLSchema";
	      
	        //定义分析器
	        SchemaFactory factory = SchemaFactory.newInstance( strLang);
	     
			// A throwaway instance is made only to reach the class for getResourceAsStream. A null
			// result means the XSD is not on the classpath beside this class.
			InputStream isSchema = new EmployeeClassDataXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			Schema schema;
			try{
				StreamSource streamSource = new StreamSource(isSchema);
				//通过xsd构造验证模式
				schema = factory.newSchema(streamSource);
			}finally{
				// Closing in finally releases the stream whether or not the schema compiles; once
				// newSchema returns, the stream is no longer needed.
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			
			DOMSource source = new DOMSource(w3cDoc);
			// With no error handler set, the first schema error surfaces as SAXException and stops
			// validation, and it is wrapped below.
			validator.validate(source);
		}catch(FileNotFoundException e){
			// All three failure kinds reach callers as the one checked
			// EmployeeClassDataXMLFormException, with the original cause attached.
			throw new EmployeeClassDataXMLFormException(e);
		}catch(SAXException e){
			throw new EmployeeClassDataXMLFormException(e);
		}catch(IOException e){
			throw new EmployeeClassDataXMLFormException(e);
		}
	}
	//只检查列表元素的类型
	public void validate(ArrayList tempAl) throws EmployeeClassDataXMLFormException{
		EmployeeClassDataForm employeeClassDataForm = null;
		// The cast is the whole check. A non-EmployeeClassDataForm element throws
		// ClassCastException, which is unchecked and not wrapped, and an empty list passes.
		for(int i=0; i<tempAl.size(); i++){
employeeClassDataForm = (EmployeeClassDataForm)tempAl.get(i);
		}
	}

	/**
	 * 对w3cDoc进行解析，转换为jdom格式
	 * @param w3cDocument w3c.dom包的数据对象
	 * @return jdom数据对象
	 * @throws EmployeeClassDataXMLFormException
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws EmployeeClassDataXMLFormException{
		// Copies the DOM into a new JDOM tree whose root is always named EMPLOYEECLASSDATA,
		// whatever the source root is called.
		Document tempDoc = new Document();	
		Element root = new Element("EMPLOYEECLASSDATA");
		Element item;
		Node node;
		// getElementsByTagName matches ITEM elements at any depth in document order, not only
		// children of the root. Each match becomes a direct ITEM child of the new root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM); //得到节点列表 
		for(int i=0; i<itemList.getLength(); i++){
			item = new Element(ITEM);
			org.w3c.dom.NodeList nodelist = itemList.item(i).getChildNodes();
			// Only child nodes named like one of the 22 fields are copied, in source order.
			// Whitespace text and other names are skipped, a repeated name is copied each time,
			// and a field absent in the source stays absent.
			for(int j=0; j<nodelist.getLength(); j++){
				node = nodelist.item(j);
				if(node.getNodeName().equals("CLASSDTLID")){
Element classdtlid = new Element("CLASSDTLID");
// getTextContent joins all descendant text of the field element into one string.
classdtlid.setText(node.getTextContent());
item.addContent(classdtlid);
				}
				if(node.getNodeName().equals("EMPID")){
Element empid = new Element("EMPID");
empid.setText(node.getTextContent());
item.addContent(empid);
				}
				if(node.getNodeName().equals("OPERCLASSNM")){
Element operclassnm = new Element("OPERCLASSNM");
operclassnm.setText(node.getTextContent());
item.addContent(operclassnm);
				}
				if(node.getNodeName().equals("OPERCLASSCD")){
Element operclasscd = new Element("OPERCLASSCD");
operclasscd.setText(node.getTextContent());
item.addContent(operclasscd);
				}
				if(node.getNodeName().equals("EMPTPNAME")){
Element emptpname = new Element("EMPTPNAME");
emptpname.setText(node.getTextContent());
item.addContent(emptpname);
				}
				if(node.getNodeName().equals("CLASSSORTSEQ")){
Element classsortseq = new Element("CLASSSORTSEQ");
classsortseq.setText(node.getTextContent());
item.addContent(classsortseq);
				}
				if(node.getNodeName().equals("OPERCLASSID")){
Element operclassid = new Element("OPERCLASSID");
operclassid.setText(node.getTextContent());
item.addContent(operclassid);
				}
				if(node.getNodeName().equals("CLASSDTLCD")){
Element classdtlcd = new Element("CLASSDTLCD");
classdtlcd.setText(node.getTextContent());
item.addContent(classdtlcd);
				}
				if(node.getNodeName().equals("CLASSDTLNAME")){
Element classdtlname = new Element("CLASSDTLNAME");
classdtlname.setText(node.getTextContent());
item.addContent(classdtlname);
				}
				if(node.getNodeName().equals("EMPNM")){
Element empnm = new Element("EMPNM");
empnm.setText(node.getTextContent());
item.addContent(empnm);
				}
				if(node.getNodeName().equals("GENDER")){
Element gender = new Element("GENDER");
gender.setText(node.getTextContent());
item.addContent(gender);
				}
				if(node.getNodeName().equals("OTEL1")){
Element otel1 = new Element("OTEL1");
otel1.setText(node.getTextContent());
item.addContent(otel1);
				}
				if(node.getNodeName().equals("OTEL2")){
Element otel2 = new Element("OTEL2");
otel2.setText(node.getTextContent());
item.addContent(otel2);
				}
				if(node.getNodeName().equals("OEMAIL")){
Element oemail = new Element("OEMAIL");
oemail.setText(node.getTextContent());
item.addContent(oemail);
				}
				if(node.getNodeName().equals("POSTADDR")){
Element postaddr = new Element("POSTADDR");
postaddr.setText(node.getTextContent());
item.addContent(postaddr);
				}
				if(node.getNodeName().equals("POSTCODE")){
Element postcode = new Element("POSTCODE");
postcode.setText(node.getTextContent());
item.addContent(postcode);
				}
				if(node.getNodeName().equals("FOXNO")){
Element foxno = new Element("FOXNO");
foxno.setText(node.getTextContent());
item.addContent(foxno);
				}
				if(node.getNodeName().equals("MOBILENO")){
Element mobileno = new Element("MOBILENO");
mobileno.setText(node.getTextContent());
item.addContent(mobileno);
				}
				if(node.getNodeName().equals("MSNGACCTNO")){
Element msngacctno = new Element("MSNGACCTNO");
msngacctno.setText(node.getTextContent());
item.addContent(msngacctno);
				}
				if(node.getNodeName().equals("CACODE")){
Element cacode = new Element("CACODE");
cacode.setText(node.getTextContent());
item.addContent(cacode);
				}
				if(node.getNodeName().equals("EMPTPID")){
Element emptpid = new Element("EMPTPID");
emptpid.setText(node.getTextContent());
item.addContent(emptpid);
				}
				if(node.getNodeName().equals("GENDERNAME")){
Element gendername = new Element("GENDERNAME");
gendername.setText(node.getTextContent());
item.addContent(gendername);
				}
			}
			// The ITEM is added even when none of its children matched, so getSize still counts it
			// and its getters return null.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	/**
	 * 转换jdomdoc为w3cDoc
	 * @param tempDoc xml文件的数据对象
	 * @return w3cDocument w3c.dom包的数据对象
	 * @throws EmployeeClassDataXMLFormException
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws EmployeeClassDataXMLFormException{
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;	
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try{
			// A default factory with no parsing, only newDocument, so ParserConfigurationException
			// is the only checked failure here.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			//创建根节点
			root = w3cDoc.createElement("EMPLOYEECLASSDATA");
			//使用迭代器building xml
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			// Every ITEM gets all 22 elements in a fixed order, including fields absent from the
			// JDOM item. That order can differ from a tree copied in by w3cDocToJDomDoc, which
			// keeps source order.
			while(iterator.hasNext()){//构建行
				Element item = (Element)iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element classdtlid = w3cDoc.createElement("CLASSDTLID");
				classdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLID")));
				w3cItem.appendChild(classdtlid);
				org.w3c.dom.Element empid = w3cDoc.createElement("EMPID");
				empid.appendChild(w3cDoc.createTextNode(item.getChildText("EMPID")));
				w3cItem.appendChild(empid);
				org.w3c.dom.Element operclassnm = w3cDoc.createElement("OPERCLASSNM");
				operclassnm.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSNM")));
				w3cItem.appendChild(operclassnm);
				org.w3c.dom.Element operclasscd = w3cDoc.createElement("OPERCLASSCD");
				operclasscd.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSCD")));
				w3cItem.appendChild(operclasscd);
				org.w3c.dom.Element emptpname = w3cDoc.createElement("EMPTPNAME");
				emptpname.appendChild(w3cDoc.createTextNode(item.getChildText("EMPTPNAME")));
				w3cItem.appendChild(emptpname);
				// CLASSSORTSEQ, the element behind getSortseq and setSortseq.
				org.w3c.dom.Element classsortseq = w3cDoc.createElement("CLASSSORTSEQ");
				classsortseq.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSSORTSEQ")));
				w3cItem.appendChild(classsortseq);
				org.w3c.dom.Element operclassid = w3cDoc.createElement("OPERCLASSID");
				operclassid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSID")));
				w3cItem.appendChild(operclassid);
				org.w3c.dom.Element classdtlcd = w3cDoc.createElement("CLASSDTLCD");
				classdtlcd.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLCD")));
				w3cItem.appendChild(classdtlcd);
				org.w3c.dom.Element classdtlname = w3cDoc.createElement("CLASSDTLNAME");
				classdtlname.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLNAME")));
				w3cItem.appendChild(classdtlname);
				org.w3c.dom.Element empnm = w3cDoc.createElement("EMPNM");
				empnm.appendChild(w3cDoc.createTextNode(item.getChildText("EMPNM")));
				w3cItem.appendChild(empnm);
				org.w3c.dom.Element gender = w3cDoc.createElement("GENDER");
				gender.appendChild(w3cDoc.createTextNode(item.getChildText("GENDER")));
				w3cItem.appendChild(gender);
				org.w3c.dom.Element otel1 = w3cDoc.createElement("OTEL1");
				otel1.appendChild(w3cDoc.createTextNode(item.getChildText("OTEL1")));
				w3cItem.appendChild(otel1);
				org.w3c.dom.Element otel2 = w3cDoc.createElement("OTEL2");
				otel2.appendChild(w3cDoc.createTextNode(item.getChildText("OTEL2")));
				w3cItem.appendChild(otel2);
				org.w3c.dom.Element oemail = w3cDoc.createElement("OEMAIL");
				oemail.appendChild(w3cDoc.createTextNode(item.getChildText("OEMAIL")));
				w3cItem.appendChild(oemail);
				org.w3c.dom.Element postaddr = w3cDoc.createElement("POSTADDR");
				postaddr.appendChild(w3cDoc.createTextNode(item.getChildText("POSTADDR")));
				w3cItem.appendChild(postaddr);
				org.w3c.dom.Element postcode = w3cDoc.createElement("POSTCODE");
				postcode.appendChild(w3cDoc.createTextNode(item.getChildText("POSTCODE")));
				w3cItem.appendChild(postcode);
				org.w3c.dom.Element foxno = w3cDoc.createElement("FOXNO");
				foxno.appendChild(w3cDoc.createTextNode(item.getChildText("FOXNO")));
				w3cItem.appendChild(foxno);
				org.w3c.dom.Element mobileno = w3cDoc.createElement("MOBILENO");
				mobileno.appendChild(w3cDoc.createTextNode(item.getChildText("MOBILENO")));
				w3cItem.appendChild(mobileno);
				org.w3c.dom.Element msngacctno = w3cDoc.createElement("MSNGACCTNO");
				msngacctno.appendChild(w3cDoc.createTextNode(item.getChildText("MSNGACCTNO")));
				w3cItem.appendChild(msngacctno);
				org.w3c.dom.Element cacode = w3cDoc.createElement("CACODE");
				cacode.appendChild(w3cDoc.createTextNode(item.getChildText("CACODE")));
				w3cItem.appendChild(cacode);
				org.w3c.dom.Element emptpid = w3cDoc.createElement("EMPTPID");
				emptpid.appendChild(w3cDoc.createTextNode(item.getChildText("EMPTPID")));
				w3cItem.appendChild(emptpid);
				org.w3c.dom.Element gendername = w3cDoc.createElement("GENDERNAME");
				gendername.appendChild(w3cDoc.createTextNode(item.getChildText("GENDERNAME")));
				w3cItem.appendChild(gendername);
				root.appendChild(w3cItem);
			}
			// Appending the root last makes it the document element. With no items it is an empty
			// EMPLOYEECLASSDATA element.
			w3cDoc.appendChild(root);
			return w3cDoc;
		}catch(ParserConfigurationException e){
			// toXML catches this wrapped failure and returns null to its caller.
			throw new EmployeeClassDataXMLFormException(e);
		}
	}

}
