/*
 * Keeps a list of records as a JDOM tree: a USERCLASSDATA root with one ITEM element per record,
 * each ITEM holding one text child per field. The tree can be built from a JDOM document, a list
 * of UserClassDataForm objects, a W3C DOM document or an XML stream. W3C and stream input is
 * checked against an XML Schema loaded from the class's package and then copied into a new JDOM
 * tree. Indexed getters and setters read and write the field text of the n-th ITEM. The doc field
 * is the single record store; the list field is rebuilt from it on demand, and toArrayList, toXML,
 * toString and toJDOM all export from doc.
 */
package org.solvelor.application.console.userclassdata.bean;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.w3c.dom.NodeList;

/**
 * Each instance owns one record tree in doc. Every accessor looks up its ITEM again by position on
 * each call, so changes made directly to the tree returned by toJDOM are seen at once by the
 * getters.
 */
public class UserClassDataXMLForm {
	/**
	 * Holds UserClassDataForm objects built from doc. toArrayList and every successful setter
	 * overwrite it with a fresh rebuild. The list and Document constructors set it, and the JDOM,
	 * W3C and stream constructors leave it null until one of those calls.
	 */
	private ArrayList al=null ;
	/**
	 * The record tree behind every accessor and export. The accessors expect a root whose direct
	 * ITEM children carry the named field elements.
	 */
	private Document doc = null;
	/**
	 * Record element name. getChildren(ITEM) on the root matches only direct children, while
	 * w3cDocToJDomDoc uses getElementsByTagName, which matches ITEM elements at any depth.
	 */
	private static final String ITEM="ITEM";

	/**
	 * The document starts with an empty USERCLASSDATA root, so getSize reports zero. validate uses
	 * such an instance only to reach the class.
	 */
	public UserClassDataXMLForm() {
		this.al = new ArrayList();
		// Same root name that altoXML and w3cDocToJDomDoc give their trees, so every constructor
		// produces the same shape.
		this.doc =	new Document(new Element("USERCLASSDATA"));
	}

	/**
	 * Keeps the caller's Document by reference, so later edits on either side affect the same
	 * tree. Because the tree is not rebuilt, its ITEM children may lack some field elements, and
	 * the matching setters then fail.
	 */
	public UserClassDataXMLForm(Document jdom) throws UserClassDataXMLFormException {
		this.validate(jdom);
		this.doc =	jdom;
	}
  
	/**
	 * The list is type-checked first and then turned into a tree in which every ITEM carries every
	 * field element, so any setter works on a tree built this way. The caller's list object is
	 * kept in al, but later changes to that list do not reach doc.
	 */
	public UserClassDataXMLForm(ArrayList al) throws UserClassDataXMLFormException {
		this.validate(al);
		this.al = al;
		this.doc =	this.altoXML(al);
	}

  /**
   * Schema validation runs before conversion, so a document that fails the schema never reaches
   * w3cDocToJDomDoc. The conversion builds a new JDOM tree and does not keep the W3C document.
   */
  public UserClassDataXMLForm(org.w3c.dom.Document w3cDoc) throws UserClassDataXMLFormException{
    this.validate(w3cDoc);
    this.doc = this.w3cDocToJDomDoc(w3cDoc);
  }


  /**
   * Parses the stream into a W3C document and then takes the same validate-then-convert path as
   * the W3C constructor.
   */
  public UserClassDataXMLForm(InputStream inputStream) throws UserClassDataXMLFormException {
    try{
     javax.xml.parsers.DocumentBuilderFactory domfac =javax.xml.parsers.DocumentBuilderFactory.newInstance();
     // With namespace awareness on, getNodeName still returns the qualified name, so a prefixed
     // element such as p:CLASSDTLID would not match the unprefixed names compared in
     // w3cDocToJDomDoc.
     domfac.setNamespaceAware(true);
     // reject DOCTYPE declarations so no external entities are resolved
     domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		 javax.xml.parsers.DocumentBuilder dombuilder = domfac.newDocumentBuilder();
		 org.w3c.dom.Document w3cDoc =  dombuilder.parse(inputStream);
     this.validate(w3cDoc);
     this.doc = this.w3cDocToJDomDoc(w3cDoc);
    }catch(Exception e){
        throw new UserClassDataXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
     }
  }


	public ArrayList toArrayList(){
		// Rebuilt from doc on each call, so edits made through setters or through the tree from
		// toJDOM always show up. The returned list is the al field itself, and changes to it are
		// not written back into doc.
		this.al = this.XMLToAl(this.doc);
		return this.al;
	}

	/**
	 * Builds a new W3C document on every call. If jDomDocToW3cDoc throws, the stack trace is
	 * printed and null is returned, so callers must check for null.
	 */
	public org.w3c.dom.Document toXML(){
    org.w3c.dom.Document w3cDoc=null;
    try{
      w3cDoc = this.jDomDocToW3cDoc(this.doc);
    }catch(Exception e){
      e.printStackTrace();
    }
    return w3cDoc;
	}

	@Override
	public String toString(){
		String content="";
		try{
			// Five-space indent with newlines turned on, so each ITEM and each field starts on its
			// own line.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			// Names GBK as the encoding in the XML declaration. outputString returns characters,
			// so no bytes are encoded here.
			outputter.setEncoding("GBK");
			content = outputter.outputString(this.doc);
		}catch(Exception e){
			// On failure the stack trace is printed and the empty string is returned rather than
			// an exception being thrown.
			e.printStackTrace();
		}
    return content;
	}

	public int getSize(){
		// Counts only direct ITEM children of the root, which is the same list the accessors index
		// into. That keeps the bounds check in each accessor consistent with the lookup that
		// follows it.
		return this.doc.getRootElement().getChildren(ITEM).size();
	}
	/**
	 * For an index outside 0 to getSize()-1 the result is the empty string. When the ITEM has no
	 * CLASSDTLID child, getChildText gives null. For example, with getSize() of 3, index 3 returns
	 * "" and index 2 returns that item's text.
	 */
	public String getClassdtlid(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			// The child list is fetched again on every call, so each indexed access walks the
			// root's children. Looping over all records through getters costs time proportional to
			// the square of the count.
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSDTLID");
		}
		return field;
	}
	/**
	 * An index outside the range is ignored without error, and al is left as it was. Inside the
	 * range the ITEM must already have a CLASSDTLID child: getChild returns null when the child is
	 * absent, and setText on null throws NullPointerException before al is rebuilt.
	 */
	public void setClassdtlid(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSDTLID").setText(value);
			// Rebuilds the whole list after one field change so al matches doc. Each setter call
			// therefore costs time proportional to the number of records.
			this.al = XMLToAl(this.doc);
		}
	}
  /**
   * Same read pattern as getClassdtlid, keyed on OPERCLASSID. Every field is read and written as
   * plain text, with no parsing or conversion.
   */
  public String getOperclassid(int index){
    String field ="";
    if(index>=0 && index<this.getSize()){
      Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("OPERCLASSID");
    }
    return field;
  }
  /**
   * Trees built by the list constructor always have this child. Trees copied from W3C input have
   * it only if the source ITEM did, so on those trees this setter can throw NullPointerException.
   */
  public void setOperclassid(int index ,String value){
    if(index>=0 && index<this.getSize()){
      Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
      item.getChild("OPERCLASSID").setText(value);
      this.al = XMLToAl(this.doc);
    }
  }
public String getClassdtlname(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSDTLNAME");
		}
		return field;
	}
	public void setClassdtlname(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSDTLNAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getClassdtlvalue(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSDTLVALUE");
		}
		return field;
	}
	public void setClassdtlvalue(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSDTLVALUE").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * getChildText returns the text of the first CLASSDTLCD child only. If an ITEM holds the element
 * twice, the second value is never read here.
 */
public String getClassdtlcd(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSDTLCD");
		}
		return field;
	}
	/**
	 * Only the first CLASSDTLCD child is overwritten, because getChild also returns the first
	 * match.
	 */
	public void setClassdtlcd(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSDTLCD").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * SORTSEQ is kept and returned as a string. Comparing two values such as "10" and "9" as strings
 * puts "10" first, so numeric ordering is the caller's job.
 */
public String getSortseq(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SORTSEQ");
		}
		return field;
	}
	public void setSortseq(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("SORTSEQ").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * Returns the raw ENABLED text. ENABLEDNAME is a separate element with its own getter, and setting
 * one does not change the other.
 */
public String getEnabled(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ENABLED");
		}
		return field;
	}
	public void setEnabled(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ENABLED").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getComm(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COMM");
		}
		return field;
	}
	public void setComm(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("COMM").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * Same bounds rule as the other getters: a negative index or one equal to getSize() yields "",
 * never an exception.
 */
public String getClasstpath(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSTPATH");
		}
		return field;
	}
	public void setClasstpath(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSTPATH").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * Reads the P_CLASSDTLID element, which is independent of CLASSDTLID. No accessor here checks that
 * the two values refer to each other.
 */
public String getPClassdtlid(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("P_CLASSDTLID");
		}
		return field;
	}
	/**
	 * Writing this field leaves P_CLASSDTLNAME, P_CLASSDTLCD and P_SORTSEQ unchanged; each needs
	 * its own setter call.
	 */
	public void setPClassdtlid(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("P_CLASSDTLID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getDefinestr(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DEFINESTR");
		}
		return field;
	}
	public void setDefinestr(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("DEFINESTR").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * ATTRIBUTE1 through ATTRIBUTE10 follow the same text read pattern, each keyed on its own element
 * name.
 */
public String getAttribute1(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE1");
		}
		return field;
	}
	public void setAttribute1(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE1").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getAttribute2(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE2");
		}
		return field;
	}
	public void setAttribute2(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE2").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getAttribute3(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE3");
		}
		return field;
	}
	public void setAttribute3(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE3").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getAttribute4(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE4");
		}
		return field;
	}
	/**
	 * Rebuilds al just as the other setters do, so a run of ten attribute writes on one record
	 * rebuilds the full list ten times.
	 */
	public void setAttribute4(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE4").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getAttribute5(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE5");
		}
		return field;
	}
	public void setAttribute5(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE5").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getAttribute6(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE6");
		}
		return field;
	}
	public void setAttribute6(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE6").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getAttribute7(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE7");
		}
		return field;
	}
	public void setAttribute7(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE7").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getAttribute8(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE8");
		}
		return field;
	}
	public void setAttribute8(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE8").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getAttribute9(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE9");
		}
		return field;
	}
	public void setAttribute9(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE9").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getAttribute10(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ATTRIBUTE10");
		}
		return field;
	}
	public void setAttribute10(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ATTRIBUTE10").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * DATA_LEVEL and DATA_LEVEL_NAME are separate elements, and this getter reads only the first of
 * them.
 */
public String getDataLevel(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATA_LEVEL");
		}
		return field;
	}
	public void setDataLevel(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("DATA_LEVEL").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getCalfunid(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CALFUNID");
		}
		return field;
	}
	public void setCalfunid(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CALFUNID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getCalfunname(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CALFUNNAME");
		}
		return field;
	}
	public void setCalfunname(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CALFUNNAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * For an out-of-range index this returns "", the same as the other getters, so callers cannot tell
 * a missing record from an empty field.
 */
public String getEnabledName(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ENABLEDNAME");
		}
		return field;
	}
	public void setEnabledName(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ENABLEDNAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getPClassdtlname(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("P_CLASSDTLNAME");
		}
		return field;
	}
	public void setPClassdtlname(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("P_CLASSDTLNAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getPClassdtlcd(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("P_CLASSDTLCD");
		}
		return field;
	}
	public void setPClassdtlcd(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("P_CLASSDTLCD").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getPSortseq(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("P_SORTSEQ");
		}
		return field;
	}
	public void setPSortseq(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("P_SORTSEQ").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * Reads the OPERCLASSCD text of the record at the given position, with the same empty-string
 * result for a bad index.
 */
public String getOperclasscd(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERCLASSCD");
		}
		return field;
	}
	public void setOperclasscd(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OPERCLASSCD").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getOperclassnm(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERCLASSNM");
		}
		return field;
	}
	public void setOperclassnm(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("OPERCLASSNM").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * The METADATA text is returned as stored, with no parsing or unescaping beyond what the XML
 * parser already did.
 */
public String getMetadata(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("METADATA");
		}
		return field;
	}
	public void setMetadata(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("METADATA").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
public String getClasstp(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CLASSTP");
		}
		return field;
	}
	public void setClasstp(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CLASSTP").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}
/**
 * Last of the field getters; it reads DATA_LEVEL_NAME, the final element that altoXML writes for
 * each record.
 */
public String getDataLevelName(int index){
		String field ="";
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATA_LEVEL_NAME");
		}
		return field;
	}
	/**
	 * Same precondition as the other setters: the DATA_LEVEL_NAME child must exist, or
	 * NullPointerException is thrown and al is not rebuilt.
	 */
	public void setDataLevelName(int index ,String value){
		if(index>=0 && index<this.getSize()){
			Element item = (Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("DATA_LEVEL_NAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}


	/**
	 * Builds one UserClassDataForm per direct ITEM child, in document order. Each setter receives
	 * getChildText of its element, so an absent field becomes null on the form and an empty
	 * element becomes "". Elements not listed here are ignored.
	 */
	private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl = new ArrayList();
		// Uses the same direct-children lookup as getSize, so list index i and accessor index i
		// refer to the same record.
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while(iterator.hasNext()){
			Element item = (Element)iterator.next();
			UserClassDataForm form = new UserClassDataForm();
			form.setClassdtlid(item.getChildText("CLASSDTLID"));
			form.setOperclassid(item.getChildText("OPERCLASSID"));
			form.setClassdtlname(item.getChildText("CLASSDTLNAME"));
			form.setClassdtlvalue(item.getChildText("CLASSDTLVALUE"));
			form.setClassdtlcd(item.getChildText("CLASSDTLCD"));
			form.setSortseq(item.getChildText("SORTSEQ"));
			form.setEnabled(item.getChildText("ENABLED"));
			form.setComm(item.getChildText("COMM"));
			form.setClasstpath(item.getChildText("CLASSTPATH"));
			form.setPClassdtlid(item.getChildText("P_CLASSDTLID"));
			form.setDefinestr(item.getChildText("DEFINESTR"));
			form.setAttribute1(item.getChildText("ATTRIBUTE1"));
			form.setAttribute2(item.getChildText("ATTRIBUTE2"));
			form.setAttribute3(item.getChildText("ATTRIBUTE3"));
			form.setAttribute4(item.getChildText("ATTRIBUTE4"));
			form.setAttribute5(item.getChildText("ATTRIBUTE5"));
			form.setAttribute6(item.getChildText("ATTRIBUTE6"));
			form.setAttribute7(item.getChildText("ATTRIBUTE7"));
			form.setAttribute8(item.getChildText("ATTRIBUTE8"));
			form.setAttribute9(item.getChildText("ATTRIBUTE9"));
			form.setAttribute10(item.getChildText("ATTRIBUTE10"));
			form.setDataLevel(item.getChildText("DATA_LEVEL"));
			form.setCalfunid(item.getChildText("CALFUNID"));
			form.setCalfunname(item.getChildText("CALFUNNAME"));
			form.setEnabledName(item.getChildText("ENABLEDNAME"));
			form.setPClassdtlname(item.getChildText("P_CLASSDTLNAME"));
			form.setPClassdtlcd(item.getChildText("P_CLASSDTLCD"));
			form.setPSortseq(item.getChildText("P_SORTSEQ"));
			form.setOperclasscd(item.getChildText("OPERCLASSCD"));
			form.setOperclassnm(item.getChildText("OPERCLASSNM"));
			form.setMetadata(item.getChildText("METADATA"));
			form.setClasstp(item.getChildText("CLASSTP"));
			form.setDataLevelName(item.getChildText("DATA_LEVEL_NAME"));

			// Forms are appended in iteration order, which keeps list positions equal to ITEM
			// positions.
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Turns a list of forms into a new tree. Every ITEM gets every field element in one fixed
	 * order, whatever the form's values, so all setters work on the result. An empty list produces
	 * a root with no ITEM children and getSize of zero.
	 */
	private Document altoXML(ArrayList tempAl){
		Document tempDoc =	new Document();
		Element root = new Element("USERCLASSDATA");
		for(int i =0 ;i<tempAl.size();i++){
			Element item = new Element(ITEM);
			// The cast matches the check in validate(ArrayList), which the list constructor runs
			// before this method.
			UserClassDataForm form = (UserClassDataForm) tempAl.get(i);
			Element classdtlid = new Element("CLASSDTLID");
			classdtlid.setText(form.getClassdtlid());
      		item.addContent(classdtlid);
			Element operclassid = new Element("OPERCLASSID");
			operclassid.setText(form.getOperclassid());
      		item.addContent(operclassid);
			Element classdtlname = new Element("CLASSDTLNAME");
			classdtlname.setText(form.getClassdtlname());
      		item.addContent(classdtlname);
			Element classdtlvalue = new Element("CLASSDTLVALUE");
			classdtlvalue.setText(form.getClassdtlvalue());
      		item.addContent(classdtlvalue);
			Element classdtlcd = new Element("CLASSDTLCD");
			classdtlcd.setText(form.getClassdtlcd());
      		item.addContent(classdtlcd);
			Element sortseq = new Element("SORTSEQ");
			sortseq.setText(form.getSortseq());
      		item.addContent(sortseq);
			Element enabled = new Element("ENABLED");
			enabled.setText(form.getEnabled());
      		item.addContent(enabled);
			Element comm = new Element("COMM");
			comm.setText(form.getComm());
      		item.addContent(comm);
			Element classtpath = new Element("CLASSTPATH");
			classtpath.setText(form.getClasstpath());
      		item.addContent(classtpath);
			Element pclassdtlid = new Element("P_CLASSDTLID");
			pclassdtlid.setText(form.getPClassdtlid());
      		item.addContent(pclassdtlid);
			Element definestr = new Element("DEFINESTR");
			definestr.setText(form.getDefinestr());
      		item.addContent(definestr);
			Element attribute1 = new Element("ATTRIBUTE1");
			attribute1.setText(form.getAttribute1());
      		item.addContent(attribute1);
			Element attribute2 = new Element("ATTRIBUTE2");
			attribute2.setText(form.getAttribute2());
      		item.addContent(attribute2);
			Element attribute3 = new Element("ATTRIBUTE3");
			attribute3.setText(form.getAttribute3());
      		item.addContent(attribute3);
			Element attribute4 = new Element("ATTRIBUTE4");
			attribute4.setText(form.getAttribute4());
      		item.addContent(attribute4);
			Element attribute5 = new Element("ATTRIBUTE5");
			attribute5.setText(form.getAttribute5());
      		item.addContent(attribute5);
			Element attribute6 = new Element("ATTRIBUTE6");
			attribute6.setText(form.getAttribute6());
      		item.addContent(attribute6);
			Element attribute7 = new Element("ATTRIBUTE7");
			attribute7.setText(form.getAttribute7());
      		item.addContent(attribute7);
			Element attribute8 = new Element("ATTRIBUTE8");
			attribute8.setText(form.getAttribute8());
      		item.addContent(attribute8);
			Element attribute9 = new Element("ATTRIBUTE9");
			attribute9.setText(form.getAttribute9());
      		item.addContent(attribute9);
			Element attribute10 = new Element("ATTRIBUTE10");
			attribute10.setText(form.getAttribute10());
      		item.addContent(attribute10);
			Element datalevel = new Element("DATA_LEVEL");
			datalevel.setText(form.getDataLevel());
      		item.addContent(datalevel);
			Element calfunid = new Element("CALFUNID");
			calfunid.setText(form.getCalfunid());
      		item.addContent(calfunid);
			Element calfunname = new Element("CALFUNNAME");
			calfunname.setText(form.getCalfunname());
      		item.addContent(calfunname);
			Element enabledname = new Element("ENABLEDNAME");
			enabledname.setText(form.getEnabledName());
      		item.addContent(enabledname);
			Element pclassdtlname = new Element("P_CLASSDTLNAME");
			pclassdtlname.setText(form.getPClassdtlname());
      		item.addContent(pclassdtlname);
			Element pclassdtlcd = new Element("P_CLASSDTLCD");
			pclassdtlcd.setText(form.getPClassdtlcd());
      		item.addContent(pclassdtlcd);
			Element psortseq = new Element("P_SORTSEQ");
			psortseq.setText(form.getPSortseq());
      		item.addContent(psortseq);
			Element operclasscd = new Element("OPERCLASSCD");
			operclasscd.setText(form.getOperclasscd());
      		item.addContent(operclasscd);
			Element operclassnm = new Element("OPERCLASSNM");
			operclassnm.setText(form.getOperclassnm());
      		item.addContent(operclassnm);
			Element metadata = new Element("METADATA");
			metadata.setText(form.getMetadata());
      		item.addContent(metadata);
			Element classtp = new Element("CLASSTP");
			classtp.setText(form.getClasstp());
      		item.addContent(classtp);
			Element datalevelname = new Element("DATA_LEVEL_NAME");
			datalevelname.setText(form.getDataLevelName());
      		item.addContent(datalevelname);

			// Records are added in list order, so form i becomes ITEM i.
			root.addContent(item);
		}
		// The root is attached only after all items are built. The document is created empty, and
		// setRootElement gives it its root.
		tempDoc.setRootElement(root);
		return tempDoc;
	}


	public void validate(Document jdom) throws UserClassDataXMLFormException{

	}
  /**
   * Compiles the schema and validates the given W3C document against it. Any failure, including a
   * missing schema resource, a schema that does not compile or a document that breaks it, is
   * rethrown as UserClassDataXMLFormException with the cause's message appended.
   */
  public void validate(org.w3c.dom.Document w3cDoc) throws UserClassDataXMLFormException{
    try{
			// The no-argument constructor is used because it runs no validation; building the
			// instance through any validating constructor would re-enter this method and recurse
			// without end. The schema is read as a resource from this class's package.
			String schemaFile="userclassdataSchema.xsd";
			// The W3C XML Schema language URI, which makes SchemaFactory compile the file as an
			// XSD.
			String strLang="http://www.w3.org/2001/XMLSchema";
			javax.xml.validation.SchemaFactory factory = javax.xml.validation.SchemaFactory.newInstance(strLang);
			java.io.InputStream isSchema = (new UserClassDataXMLForm()).getClass().getResourceAsStream(schemaFile);
			// getResourceAsStream returns null when the resource is absent. Turning that null into
			// FileNotFoundException lets the catch below report the file name instead of hitting a
			// NullPointerException later.
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			javax.xml.transform.stream.StreamSource  streamSource = new javax.xml.transform.stream.StreamSource(isSchema);
			javax.xml.validation.Schema schema;
			// newSchema reads the whole stream while compiling, so the stream is closed straight
			// after, in finally, whether compiling succeeds or fails.
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			// The schema is compiled again and a new Validator is made on every call, so nothing
			// is shared between calls or threads.
			javax.xml.validation.Validator validator = schema.newValidator();

			javax.xml.transform.dom.DOMSource source =new javax.xml.transform.dom.DOMSource(w3cDoc);
			// Throws SAXException on the first violation it reports, and that exception reaches
			// the catch below.
			validator.validate(source);
    }catch(Exception e){
		throw new UserClassDataXMLFormException("验证失败:传入的XML文档,必须通过schema文件userclassdata.xsd的有效验证!\n"+e.getMessage());
	}
  }


	/**
	 * Only checks that each element casts to UserClassDataForm. A wrong type throws
	 * ClassCastException, which becomes this exception. A null entry passes, because casting null
	 * succeeds. A null list throws NullPointerException on size(), which is reported the same way.
	 */
	public void validate(ArrayList tempAl) throws UserClassDataXMLFormException{
		try{
			for(int i =0 ;i<tempAl.size();i++){
				UserClassDataForm form = (UserClassDataForm) tempAl.get(i);
			}
		}catch(Exception e){
			throw new UserClassDataXMLFormException("验证失败:传入的列表数据,只能包含UserClassDataForm!");
		}
	}

  /**
   * w3c->jdom
   */
 private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws UserClassDataXMLFormException{

    // Copies W3C input into a new JDOM tree, keeping only the recognised field elements of each
    // ITEM.
    Document tempDoc =  new Document();
    Element root = new Element("USERCLASSDATA");
    // getElementsByTagName returns ITEM elements at any depth in document order, so an ITEM nested
    // deeper than the root is flattened into the new root's direct children.
    NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
    for(int i =0 ; i<itemList.getLength();i++){
        Element item = new Element(ITEM);
        // Child nodes include whitespace text and comments. Their node names, such as #text, match
        // none of the field names below, so they are skipped.
        NodeList nodelist =itemList.item(i).getChildNodes();
         for(int j =0; j<nodelist.getLength();j++){
           // Each recognised child is copied in the order it appears in the source, not in
           // altoXML's fixed order. A repeated element is copied each time, and a missing one
           // stays missing. getTextContent joins the text of all of the node's descendants.
           org.w3c.dom.Node node = nodelist.item(j);
           if(node.getNodeName().equals("CLASSDTLID")){
              Element classdtlid = new Element("CLASSDTLID");
              classdtlid.setText(node.getTextContent());
              item.addContent(classdtlid);
           }
           if(node.getNodeName().equals("OPERCLASSID")){
              Element operclassid = new Element("OPERCLASSID");
              operclassid.setText(node.getTextContent());
              item.addContent(operclassid);
           }
           if(node.getNodeName().equals("CLASSDTLNAME")){
              Element classdtlname = new Element("CLASSDTLNAME");
              classdtlname.setText(node.getTextContent());
              item.addContent(classdtlname);
           }
           if(node.getNodeName().equals("CLASSDTLVALUE")){
              Element classdtlvalue = new Element("CLASSDTLVALUE");
              classdtlvalue.setText(node.getTextContent());
              item.addContent(classdtlvalue);
           }
           if(node.getNodeName().equals("CLASSDTLCD")){
              Element classdtlcd = new Element("CLASSDTLCD");
              classdtlcd.setText(node.getTextContent());
              item.addContent(classdtlcd);
           }
           if(node.getNodeName().equals("SORTSEQ")){
              Element sortseq = new Element("SORTSEQ");
              sortseq.setText(node.getTextContent());
              item.addContent(sortseq);
           }
           if(node.getNodeName().equals("ENABLED")){
              Element enabled = new Element("ENABLED");
              enabled.setText(node.getTextContent());
              item.addContent(enabled);
           }
           if(node.getNodeName().equals("COMM")){
              Element comm = new Element("COMM");
              comm.setText(node.getTextContent());
              item.addContent(comm);
           }
           if(node.getNodeName().equals("CLASSTPATH")){
              Element classtpath = new Element("CLASSTPATH");
              classtpath.setText(node.getTextContent());
              item.addContent(classtpath);
           }
           if(node.getNodeName().equals("P_CLASSDTLID")){
              Element p_classdtlid = new Element("P_CLASSDTLID");
              p_classdtlid.setText(node.getTextContent());
              item.addContent(p_classdtlid);
           }
           if(node.getNodeName().equals("DEFINESTR")){
              Element definestr = new Element("DEFINESTR");
              definestr.setText(node.getTextContent());
              item.addContent(definestr);
           }
           if(node.getNodeName().equals("ATTRIBUTE1")){
              Element attribute1 = new Element("ATTRIBUTE1");
              attribute1.setText(node.getTextContent());
              item.addContent(attribute1);
           }
           if(node.getNodeName().equals("ATTRIBUTE2")){
              Element attribute2 = new Element("ATTRIBUTE2");
              attribute2.setText(node.getTextContent());
              item.addContent(attribute2);
           }
           if(node.getNodeName().equals("ATTRIBUTE3")){
              Element attribute3 = new Element("ATTRIBUTE3");
              attribute3.setText(node.getTextContent());
              item.addContent(attribute3);
           }
           if(node.getNodeName().equals("ATTRIBUTE4")){
              Element attribute4 = new Element("ATTRIBUTE4");
              attribute4.setText(node.getTextContent());
              item.addContent(attribute4);
           }
           if(node.getNodeName().equals("ATTRIBUTE5")){
              Element attribute5 = new Element("ATTRIBUTE5");
              attribute5.setText(node.getTextContent());
              item.addContent(attribute5);
           }
           if(node.getNodeName().equals("ATTRIBUTE6")){
              Element attribute6 = new Element("ATTRIBUTE6");
              attribute6.setText(node.getTextContent());
              item.addContent(attribute6);
           }
           if(node.getNodeName().equals("ATTRIBUTE7")){
              Element attribute7 = new Element("ATTRIBUTE7");
              attribute7.setText(node.getTextContent());
              item.addContent(attribute7);
           }
           if(node.getNodeName().equals("ATTRIBUTE8")){
              Element attribute8 = new Element("ATTRIBUTE8");
              attribute8.setText(node.getTextContent());
              item.addContent(attribute8);
           }
           if(node.getNodeName().equals("ATTRIBUTE9")){
              Element attribute9 = new Element("ATTRIBUTE9");
              attribute9.setText(node.getTextContent());
              item.addContent(attribute9);
           }
           if(node.getNodeName().equals("ATTRIBUTE10")){
              Element attribute10 = new Element("ATTRIBUTE10");
              attribute10.setText(node.getTextContent());
              item.addContent(attribute10);
           }
           if(node.getNodeName().equals("DATA_LEVEL")){
              Element data_level = new Element("DATA_LEVEL");
              data_level.setText(node.getTextContent());
              item.addContent(data_level);
           }
           if(node.getNodeName().equals("CALFUNID")){
              Element calfunid = new Element("CALFUNID");
              calfunid.setText(node.getTextContent());
              item.addContent(calfunid);
           }
           if(node.getNodeName().equals("CALFUNNAME")){
              Element calfunname = new Element("CALFUNNAME");
              calfunname.setText(node.getTextContent());
              item.addContent(calfunname);
           }
           if(node.getNodeName().equals("ENABLEDNAME")){
              Element enabledname = new Element("ENABLEDNAME");
              enabledname.setText(node.getTextContent());
              item.addContent(enabledname);
           }
           if(node.getNodeName().equals("P_CLASSDTLNAME")){
              Element p_classdtlname = new Element("P_CLASSDTLNAME");
              p_classdtlname.setText(node.getTextContent());
              item.addContent(p_classdtlname);
           }
           if(node.getNodeName().equals("P_CLASSDTLCD")){
              Element p_classdtlcd = new Element("P_CLASSDTLCD");
              p_classdtlcd.setText(node.getTextContent());
              item.addContent(p_classdtlcd);
           }
           if(node.getNodeName().equals("P_SORTSEQ")){
              Element p_sortseq = new Element("P_SORTSEQ");
              p_sortseq.setText(node.getTextContent());
              item.addContent(p_sortseq);
           }
           if(node.getNodeName().equals("OPERCLASSCD")){
              Element operclasscd = new Element("OPERCLASSCD");
              operclasscd.setText(node.getTextContent());
              item.addContent(operclasscd);
           }
           if(node.getNodeName().equals("OPERCLASSNM")){
              Element operclassnm = new Element("OPERCLASSNM");
              operclassnm.setText(node.getTextContent());
              item.addContent(operclassnm);
           }
           if(node.getNodeName().equals("METADATA")){
              Element metadata = new Element("METADATA");
              metadata.setText(node.getTextContent());
              item.addContent(metadata);
           }
           if(node.getNodeName().equals("CLASSTP")){
              Element classtp = new Element("CLASSTP");
              classtp.setText(node.getTextContent());
              item.addContent(classtp);
           }
           if(node.getNodeName().equals("DATA_LEVEL_NAME")){
              Element data_level_name = new Element("DATA_LEVEL_NAME");
              data_level_name.setText(node.getTextContent());
              item.addContent(data_level_name);
           }
         }
         // An ITEM is added even when none of its children matched, giving a record whose getters
         // all return null.
         root.addContent(item);
     }
     tempDoc.setRootElement(root);
     return tempDoc;
  }

  /**
   * jdom->w3c
   * @param tempDoc jdom tempDoc
   * @return  w3cDoc
   */

 private org.w3c.dom.Document jDomDocToW3cDoc (Document tempDoc) throws UserClassDataXMLFormException{
     // Builds a W3C document from the direct ITEM children of the JDOM root. Each output ITEM gets
     // every field element in one fixed order, filled from getChildText, so only the first
     // occurrence of a repeated JDOM field is carried over.
     org.w3c.dom.Document w3cDoc =null;
     org.w3c.dom.Element root =null;
     org.w3c.dom.Element w3cItem =null;
     javax.xml.parsers.DocumentBuilderFactory factory =null;
     javax.xml.parsers.DocumentBuilder builder =null;
     try{
        // A default factory is enough, because it is only used to create an empty document.
        // Elements are made with createElement, without namespaces.
        factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        builder = factory.newDocumentBuilder();
        w3cDoc = builder.newDocument();
        root = w3cDoc.createElement("USERCLASSDATA");
        // Same direct-children lookup as getSize, so item positions match across toXML,
        // toArrayList and the accessors.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();
        while(iterator.hasNext()){
          Element item = (Element)iterator.next();
          w3cItem = w3cDoc.createElement(ITEM);
          org.w3c.dom.Element classdtlid =w3cDoc.createElement("CLASSDTLID");
          classdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLID")));
          w3cItem.appendChild(classdtlid);
          org.w3c.dom.Element operclassid =w3cDoc.createElement("OPERCLASSID");
          operclassid.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSID")));
          w3cItem.appendChild(operclassid);
          org.w3c.dom.Element classdtlname =w3cDoc.createElement("CLASSDTLNAME");
          classdtlname.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLNAME")));
          w3cItem.appendChild(classdtlname);
          org.w3c.dom.Element classdtlvalue =w3cDoc.createElement("CLASSDTLVALUE");
          classdtlvalue.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLVALUE")));
          w3cItem.appendChild(classdtlvalue);
          org.w3c.dom.Element classdtlcd =w3cDoc.createElement("CLASSDTLCD");
          classdtlcd.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLCD")));
          w3cItem.appendChild(classdtlcd);
          org.w3c.dom.Element sortseq =w3cDoc.createElement("SORTSEQ");
          sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
          w3cItem.appendChild(sortseq);
          org.w3c.dom.Element enabled =w3cDoc.createElement("ENABLED");
          enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
          w3cItem.appendChild(enabled);
          org.w3c.dom.Element comm =w3cDoc.createElement("COMM");
          comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
          w3cItem.appendChild(comm);
          org.w3c.dom.Element classtpath =w3cDoc.createElement("CLASSTPATH");
          classtpath.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSTPATH")));
          w3cItem.appendChild(classtpath);
          org.w3c.dom.Element p_classdtlid =w3cDoc.createElement("P_CLASSDTLID");
          p_classdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("P_CLASSDTLID")));
          w3cItem.appendChild(p_classdtlid);
          org.w3c.dom.Element definestr =w3cDoc.createElement("DEFINESTR");
          definestr.appendChild(w3cDoc.createTextNode(item.getChildText("DEFINESTR")));
          w3cItem.appendChild(definestr);
          org.w3c.dom.Element attribute1 =w3cDoc.createElement("ATTRIBUTE1");
          attribute1.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE1")));
          w3cItem.appendChild(attribute1);
          org.w3c.dom.Element attribute2 =w3cDoc.createElement("ATTRIBUTE2");
          attribute2.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE2")));
          w3cItem.appendChild(attribute2);
          org.w3c.dom.Element attribute3 =w3cDoc.createElement("ATTRIBUTE3");
          attribute3.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE3")));
          w3cItem.appendChild(attribute3);
          org.w3c.dom.Element attribute4 =w3cDoc.createElement("ATTRIBUTE4");
          attribute4.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE4")));
          w3cItem.appendChild(attribute4);
          org.w3c.dom.Element attribute5 =w3cDoc.createElement("ATTRIBUTE5");
          attribute5.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE5")));
          w3cItem.appendChild(attribute5);
          org.w3c.dom.Element attribute6 =w3cDoc.createElement("ATTRIBUTE6");
          attribute6.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE6")));
          w3cItem.appendChild(attribute6);
          org.w3c.dom.Element attribute7 =w3cDoc.createElement("ATTRIBUTE7");
          attribute7.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE7")));
          w3cItem.appendChild(attribute7);
          org.w3c.dom.Element attribute8 =w3cDoc.createElement("ATTRIBUTE8");
          attribute8.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE8")));
          w3cItem.appendChild(attribute8);
          org.w3c.dom.Element attribute9 =w3cDoc.createElement("ATTRIBUTE9");
          attribute9.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE9")));
          w3cItem.appendChild(attribute9);
          org.w3c.dom.Element attribute10 =w3cDoc.createElement("ATTRIBUTE10");
          attribute10.appendChild(w3cDoc.createTextNode(item.getChildText("ATTRIBUTE10")));
          w3cItem.appendChild(attribute10);
          org.w3c.dom.Element data_level =w3cDoc.createElement("DATA_LEVEL");
          data_level.appendChild(w3cDoc.createTextNode(item.getChildText("DATA_LEVEL")));
          w3cItem.appendChild(data_level);
          org.w3c.dom.Element calfunid =w3cDoc.createElement("CALFUNID");
          calfunid.appendChild(w3cDoc.createTextNode(item.getChildText("CALFUNID")));
          w3cItem.appendChild(calfunid);
          org.w3c.dom.Element calfunname =w3cDoc.createElement("CALFUNNAME");
          calfunname.appendChild(w3cDoc.createTextNode(item.getChildText("CALFUNNAME")));
          w3cItem.appendChild(calfunname);
          org.w3c.dom.Element enabledname =w3cDoc.createElement("ENABLEDNAME");
          enabledname.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLEDNAME")));
          w3cItem.appendChild(enabledname);
          org.w3c.dom.Element p_classdtlname =w3cDoc.createElement("P_CLASSDTLNAME");
          p_classdtlname.appendChild(w3cDoc.createTextNode(item.getChildText("P_CLASSDTLNAME")));
          w3cItem.appendChild(p_classdtlname);
          org.w3c.dom.Element p_classdtlcd =w3cDoc.createElement("P_CLASSDTLCD");
          p_classdtlcd.appendChild(w3cDoc.createTextNode(item.getChildText("P_CLASSDTLCD")));
          w3cItem.appendChild(p_classdtlcd);
          org.w3c.dom.Element p_sortseq =w3cDoc.createElement("P_SORTSEQ");
          p_sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("P_SORTSEQ")));
          w3cItem.appendChild(p_sortseq);
          org.w3c.dom.Element operclasscd =w3cDoc.createElement("OPERCLASSCD");
          operclasscd.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSCD")));
          w3cItem.appendChild(operclasscd);
          org.w3c.dom.Element operclassnm =w3cDoc.createElement("OPERCLASSNM");
          operclassnm.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSNM")));
          w3cItem.appendChild(operclassnm);
          org.w3c.dom.Element metadata =w3cDoc.createElement("METADATA");
          metadata.appendChild(w3cDoc.createTextNode(item.getChildText("METADATA")));
          w3cItem.appendChild(metadata);
          org.w3c.dom.Element classtp =w3cDoc.createElement("CLASSTP");
          classtp.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSTP")));
          w3cItem.appendChild(classtp);
          org.w3c.dom.Element data_level_name =w3cDoc.createElement("DATA_LEVEL_NAME");
          data_level_name.appendChild(w3cDoc.createTextNode(item.getChildText("DATA_LEVEL_NAME")));
          w3cItem.appendChild(data_level_name);
          // Each finished ITEM is attached under the root before the next record is built.
          root.appendChild(w3cItem);
        }
        // The root is appended last, after all items are under it, which makes it the document
        // element of the new W3C document.
        w3cDoc.appendChild(root);
        return w3cDoc;
      }catch(Exception e){
            // Any failure, from creating the builder or filling in a field, is rethrown with only
            // the cause's message. toXML catches it and returns null.
            throw new UserClassDataXMLFormException(e.getMessage());
       }
  }
  /**
   * Returns the live tree held in doc, not a copy. Edits made to it change what the getters, toXML
   * and toString return, but al stays unchanged until toArrayList or a setter rebuilds it.
   */
  public Document toJDOM(){
    return this.doc;
  }
}
