/*
 * Holds employee-class records as a JDOM document. Its EMPLOYEECLASS root has one ITEM element per
 * record, and each ITEM has 22 named child fields. Records come in through one of five
 * constructors: empty, a JDOM document, a list of EmployeeClassForm, a W3C DOM, or an XML byte
 * stream. W3C and stream input must pass the schema check in validate before w3cDocToJDomDoc
 * copies it into doc. The indexed getters and setters work directly on doc, and each setter that
 * succeeds rebuilds the cached list al through XMLToAl. toArrayList, toXML, toString and toJDOM
 * return the records as forms, as a new W3C DOM, as indented GBK-labelled text, or as the live
 * JDOM document.
 */
package org.solvelor.application.console.employeeclass.bean;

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
 * doc holds the records; al is only a list copy of them. The JDOM, W3C and stream constructors
 * leave al null, and it gets a value only when toArrayList or a setter runs.
 */
public class EmployeeClassXMLForm {
    /**
     * doc starts with an empty EMPLOYEECLASS root, so getSize reports zero.
     */
    public EmployeeClassXMLForm(){
        // This constructor and the list constructor are the only two that give al a value at
        // construction time.
        al = new ArrayList();
        // Every path builds a root with this name, so XMLToAl and the indexed accessors read doc
        // the same way whichever constructor ran.
        doc = new Document(new Element("EMPLOYEECLASS"));
    }
    public EmployeeClassXMLForm(Document jdom) throws EmployeeClassXMLFormException {
        // validate(Document) checks nothing, so any JDOM document is accepted; a root with no ITEM
        // children simply gives zero records.
        this.validate(jdom);
    	// The caller's document object is stored without copying, so changes the caller makes
    	// later show up in the getters, toString and toArrayList.
    	doc = jdom;
    }
    public EmployeeClassXMLForm(ArrayList al) throws EmployeeClassXMLFormException {
        // validate(ArrayList) fails if any element is not an EmployeeClassForm; a null list also
        // ends in EmployeeClassXMLFormException, because its NullPointerException is caught there.
        this.validate(al);
        // The caller's own list object stays in al only until the first setter replaces it with a
        // rebuilt list.
        this.al = al;
        // altoXML writes each form as one ITEM in list order, so a two-form list gives getSize()
        // == 2, with index 0 being the first form.
        doc = altoXML(al);
    }
    public EmployeeClassXMLForm(org.w3c.dom.Document w3cDoc) throws EmployeeClassXMLFormException {
        // If the schema check fails, the constructor throws and no object is created, so
        // w3cDocToJDomDoc only ever sees documents that passed validation.
        this.validate(w3cDoc);
        // Only ITEM elements and their recognised child fields are carried over into doc.
        doc = this.w3cDocToJDomDoc(w3cDoc);
    }
    public EmployeeClassXMLForm(java.io.InputStream inputStream) throws EmployeeClassXMLFormException {
        try{
            // The parser is set up here for each stream, so changing one constructor's settings
            // does not affect other parses.
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            //禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Also stops the parser from fetching an external DTD named in a DOCTYPE declaration.
            domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Entity references are left in the tree as reference nodes instead of being replaced
            // by their replacement text.
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // The schema check runs on the parsed tree, so well-formed XML that breaks the schema
            // is rejected here too.
            this.validate(w3cDoc);
            doc = this.w3cDocToJDomDoc(w3cDoc);
        }catch(Exception e){
            // Every failure lands here: parser set-up, parsing, the schema check and conversion. A
            // schema failure therefore carries two prefixes, this one and then the one validate
            // already added.
            throw new EmployeeClassXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
        }
    }
    /**
     * Rebuilds al from doc on every call, so the result also includes edits made through toJDOM. A
     * later setter puts a new list in al instead of changing the returned one, so a list already
     * handed out does not see later changes.
     */
    public ArrayList toArrayList(){
        al = XMLToAl(doc);
        return al;
    }
    /**
     * Builds a new W3C DOM on every call. If conversion throws, the stack trace is printed and
     * null is returned, so callers must check for null.
     */
    public org.w3c.dom.Document toXML(){
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = this.jDomDocToW3cDoc(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }  
        return w3cDoc;
    }
    /**
     * Any failure in output is printed and an empty string is returned instead of the XML text.
     */
    public String toString(){
      String content = "";
      try{
        XMLOutputter outputter = new XMLOutputter("     ", true);//写入缩进空格和换行
        // This sets the encoding named in the XML declaration of the output; the returned value is
        // still an ordinary Java String.
        outputter.setEncoding("GBK");
        content = outputter.outputString(doc); // 把XML Document转 为String
      }catch(Exception e){
        e.printStackTrace();
      }
      return content;
    }
    /**
     * Counts only direct ITEM children of the root and ignores any other children. Every indexed
     * accessor uses this count as its bound: with 3 items, only indexes 0, 1 and 2 do anything.
     */
    public int getSize(){
        return doc.getRootElement().getChildren(ITEM).size();
    }

	/**
	 * An out-of-range index returns "". An ITEM with no EMPID child returns null, because JDOM
	 * getChildText gives null for a missing child, so callers can tell the two cases apart.
	 */
	public String getEmpid(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("EMPID");
	        }
	        return field;
	}

	/**
	 * An index outside 0 to getSize()-1 is ignored without any error. The ITEM must already
	 * contain an EMPID child because getChild returns null when the child is missing. altoXML
	 * always writes this child, but w3cDocToJDomDoc only copies children that were in the source.
	 */
	public void setEmpid(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("EMPID").setText(value);
	            // Rebuilding the whole list after each single change keeps al equal to doc. With n
	            // items, n setter calls build n·n forms.
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads CLASSDTLID, the second field that altoXML and jDomDocToW3cDoc write. The range and
	 * missing-child rules are the same as in getEmpid.
	 */
	public String getClassdtlid(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("CLASSDTLID");
	        }
	        return field;
	}

	/**
	 * Changes the CLASSDTLID text in place. It needs the child to already exist and is ignored for
	 * an out-of-range index, and al is refreshed afterwards.
	 */
	public void setClassdtlid(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("CLASSDTLID").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads GENDERNAME, the third written field. It is kept apart from the GENDER field read by
	 * getGender.
	 */
	public String getGenderName(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("GENDERNAME");
	        }
	        return field;
	}

	/**
	 * Sets the GENDERNAME text only; GENDER is not changed.
	 */
	public void setGenderName(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("GENDERNAME").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads OPERCLASSNM, the fourth written field. It returns "" for a bad index and null if the
	 * ITEM lacks the child.
	 */
	public String getOperclassnm(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("OPERCLASSNM");
	        }
	        return field;
	}

	/**
	 * Changes OPERCLASSNM on the ITEM at index and then rebuilds al, so toArrayList and al match
	 * doc again.
	 */
	public void setOperclassnm(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("OPERCLASSNM").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads OPERCLASSCD, the fifth written field.
	 */
	public String getOperclasscd(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("OPERCLASSCD");
	        }
	        return field;
	}

	/**
	 * Changes OPERCLASSCD in place; an ITEM without that child cannot be updated because getChild
	 * gives null.
	 */
	public void setOperclasscd(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("OPERCLASSCD").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * The element read is CLASSSORTSEQ, not SORTSEQ. XMLToAl puts the same element into the form's
	 * sortseq field and altoXML writes it back, so the pair stays matched.
	 */
	public String getSortseq(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("CLASSSORTSEQ");
	        }
	        return field;
	}

	/**
	 * Writes to CLASSSORTSEQ, the sixth written field, so changes here reach getSortseq and the
	 * form's sortseq field.
	 */
	public void setSortseq(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("CLASSSORTSEQ").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads OPERCLASSID, the seventh written field.
	 */
	public String getOperclassid(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("OPERCLASSID");
	        }
	        return field;
	}

	/**
	 * Changes OPERCLASSID under the same index and existing-child rules as the other setters.
	 */
	public void setOperclassid(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("OPERCLASSID").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads CLASSDTLCD, the eighth written field.
	 */
	public String getClassdtlcd(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("CLASSDTLCD");
	        }
	        return field;
	}

	/**
	 * Changes CLASSDTLCD in place and then refreshes al from the whole document.
	 */
	public void setClassdtlcd(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("CLASSDTLCD").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads CLASSDTLNAME, the ninth written field.
	 */
	public String getClassdtlname(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("CLASSDTLNAME");
	        }
	        return field;
	}

	/**
	 * Changes CLASSDTLNAME; a negative index or one equal to getSize() is ignored.
	 */
	public void setClassdtlname(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("CLASSDTLNAME").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads EMPTPNAME, the tenth written field. It is separate from EMPTPID, which getEmptpid
	 * reads.
	 */
	public String getEmptpName(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("EMPTPNAME");
	        }
	        return field;
	}

	/**
	 * Sets only the EMPTPNAME text; EMPTPID is left as it was.
	 */
	public void setEmptpName(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("EMPTPNAME").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads EMPNM, the eleventh written field.
	 */
	public String getEmpnm(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("EMPNM");
	        }
	        return field;
	}

	/**
	 * Changes EMPNM in place and then rebuilds al.
	 */
	public void setEmpnm(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("EMPNM").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads GENDER, the twelfth written field.
	 */
	public String getGender(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("GENDER");
	        }
	        return field;
	}

	/**
	 * Sets GENDER without touching GENDERNAME, so the two can differ after this call.
	 */
	public void setGender(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("GENDER").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads OTEL1, the thirteenth written field.
	 */
	public String getOtel1(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("OTEL1");
	        }
	        return field;
	}

	/**
	 * Changes OTEL1; it needs the child to exist on the chosen ITEM.
	 */
	public void setOtel1(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("OTEL1").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads OTEL2, the fourteenth written field.
	 */
	public String getOtel2(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("OTEL2");
	        }
	        return field;
	}

	/**
	 * Changes OTEL2 and refreshes al.
	 */
	public void setOtel2(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("OTEL2").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads OEMAIL, the fifteenth written field, as plain text with no format check.
	 */
	public String getOemail(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("OEMAIL");
	        }
	        return field;
	}

	/**
	 * Stores the value as given; no format check is made on OEMAIL.
	 */
	public void setOemail(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("OEMAIL").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads POSTADDR, the sixteenth written field.
	 */
	public String getPostaddr(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("POSTADDR");
	        }
	        return field;
	}

	/**
	 * Changes POSTADDR in place and rebuilds al.
	 */
	public void setPostaddr(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("POSTADDR").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads POSTCODE, the seventeenth written field, as text, so leading zeros are kept.
	 */
	public String getPostcode(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("POSTCODE");
	        }
	        return field;
	}

	/**
	 * Stores POSTCODE as text with no numeric parsing.
	 */
	public void setPostcode(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("POSTCODE").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads FOXNO, the eighteenth written field.
	 */
	public String getFoxno(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("FOXNO");
	        }
	        return field;
	}

	/**
	 * Changes FOXNO under the same index and child rules.
	 */
	public void setFoxno(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("FOXNO").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads MOBILENO, the nineteenth written field.
	 */
	public String getMobileno(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("MOBILENO");
	        }
	        return field;
	}

	/**
	 * Changes MOBILENO in place and then refreshes al.
	 */
	public void setMobileno(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("MOBILENO").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads MSNGACCTNO, the twentieth written field.
	 */
	public String getMsngacctno(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("MSNGACCTNO");
	        }
	        return field;
	}

	/**
	 * Changes MSNGACCTNO; a bad index leaves doc and al unchanged.
	 */
	public void setMsngacctno(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("MSNGACCTNO").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads CACODE, the twenty-first written field.
	 */
	public String getCacode(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("CACODE");
	        }
	        return field;
	}

	/**
	 * Changes CACODE in place and rebuilds al.
	 */
	public void setCacode(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("CACODE").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

	/**
	 * Reads EMPTPID, the last of the 22 fields written by altoXML and jDomDocToW3cDoc.
	 */
	public String getEmptpid(int index){
		String field = "";
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            field = item.getChildText("EMPTPID");
	        }
	        return field;
	}

	/**
	 * Changes EMPTPID and then refreshes al, the same as every other setter.
	 */
	public void setEmptpid(int index, String value){
	        if (index >= 0 && index < this.getSize()) {
	            Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
	            item.getChild("EMPTPID").setText(value);
	            al = this.XMLToAl(doc);
	        }
	} 

    /**
     * Builds one EmployeeClassForm per direct ITEM child, in document order. A missing child
     * element gives null for that field instead of an error, and children with other names are
     * ignored.
     */
    private ArrayList XMLToAl(Document tempDoc){
        ArrayList tempAl = new ArrayList();
        List items = tempDoc.getRootElement().getChildren(ITEM);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Element item = (Element) iterator.next();
            EmployeeClassForm form = new EmployeeClassForm();
            form.setEmpid(item.getChildText("EMPID"));
            form.setClassdtlid(item.getChildText("CLASSDTLID"));
            form.setGenderName(item.getChildText("GENDERNAME"));
            form.setOperclassnm(item.getChildText("OPERCLASSNM"));
            form.setOperclasscd(item.getChildText("OPERCLASSCD"));
            // The form's sortseq field is filled from the CLASSSORTSEQ element.
            form.setSortseq(item.getChildText("CLASSSORTSEQ"));
            form.setOperclassid(item.getChildText("OPERCLASSID"));
            form.setClassdtlcd(item.getChildText("CLASSDTLCD"));
            form.setClassdtlname(item.getChildText("CLASSDTLNAME"));
            form.setEmptpName(item.getChildText("EMPTPNAME"));
            form.setEmpnm(item.getChildText("EMPNM"));
            form.setGender(item.getChildText("GENDER"));
            form.setOtel1(item.getChildText("OTEL1"));
            form.setOtel2(item.getChildText("OTEL2"));
            form.setOemail(item.getChildText("OEMAIL"));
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
    /**
     * Writes all 22 fields for every form in one fixed order, even if the source had them in
     * another order. An empty list gives an EMPLOYEECLASS root with no items.
     */
    private Document altoXML(ArrayList tempAl){
        Document tempDoc = new Document();
        Element root = new Element("EMPLOYEECLASS");
        for (int i = 0; i < tempAl.size(); i++) {
            Element item = new Element(ITEM);
            // When this comes from the list constructor, validate(ArrayList) has already checked
            // that this cast succeeds for every element.
            EmployeeClassForm form = (EmployeeClassForm)tempAl.get(i);
            Element empid = new Element("EMPID");
            empid.setText(form.getEmpid());
            item.addContent(empid);
            Element classdtlid = new Element("CLASSDTLID");
            classdtlid.setText(form.getClassdtlid());
            item.addContent(classdtlid);
            Element gendername = new Element("GENDERNAME");
            gendername.setText(form.getGenderName());
            item.addContent(gendername);
            Element operclassnm = new Element("OPERCLASSNM");
            operclassnm.setText(form.getOperclassnm());
            item.addContent(operclassnm);
            Element operclasscd = new Element("OPERCLASSCD");
            operclasscd.setText(form.getOperclasscd());
            item.addContent(operclasscd);
            Element sortseq = new Element("CLASSSORTSEQ");
            sortseq.setText(form.getSortseq());
            item.addContent(sortseq);
            Element operclassid = new Element("OPERCLASSID");
            operclassid.setText(form.getOperclassid());
            item.addContent(operclassid);
            Element classdtlcd = new Element("CLASSDTLCD");
            classdtlcd.setText(form.getClassdtlcd());
            item.addContent(classdtlcd);
            Element classdtlname = new Element("CLASSDTLNAME");
            classdtlname.setText(form.getClassdtlname());
            item.addContent(classdtlname);
            Element emptpname = new Element("EMPTPNAME");
            emptpname.setText(form.getEmptpName());
            item.addContent(emptpname);
            Element empnm = new Element("EMPNM");
            empnm.setText(form.getEmpnm());
            item.addContent(empnm);
            Element gender = new Element("GENDER");
            gender.setText(form.getGender());
            item.addContent(gender);
            Element otel1 = new Element("OTEL1");
            otel1.setText(form.getOtel1());
            item.addContent(otel1);
            Element otel2 = new Element("OTEL2");
            otel2.setText(form.getOtel2());
            item.addContent(otel2);
            Element oemail = new Element("OEMAIL");
            oemail.setText(form.getOemail());
            item.addContent(oemail);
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
        // The root is attached only after all items have been built under it.
        tempDoc.setRootElement(root);
        return tempDoc;
    }
    /**
     * 验证DOM文档能否通过schema文件(employeeclassSchema.xsd)的校验
     * @param w3cDoc 传入的DOM文档
     * @exception EmployeeClassXMLFormException 如果不通过Schema 验证
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws EmployeeClassXMLFormException{
        try{
			//获取当前程序所在包所在位置的字符串路径名
			String schemaFile = "employeeclassSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The schema is read as a resource from this class's package. Any failure, including a
			// missing schema file, is reported below as a failed validation.
			InputStream isSchema = new EmployeeClassXMLForm().getClass().getResourceAsStream(schemaFile);		//获取schema文件的File对象的输入流
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);     	
			Schema schema;
			// The finally block closes the schema stream once newSchema has read it, even if
			// compiling the schema throws.
			try {
				schema = factory.newSchema(streamSource);//读取xml Schema
			} finally {
				isSchema.close();
			}
			// The schema is read and compiled again on every call, so every validation reads the
			// resource again.
			Validator validator = schema.newValidator();//得到xml Schema验证器      	
			DOMSource source = new DOMSource(w3cDoc);
			//执行验证
			validator.validate(source);
        }catch(Exception e){
            // Catching all exceptions means a missing schema, a bad schema and an invalid document
            // all reach the caller as the same exception type, told apart only by the appended
            // message.
            throw new EmployeeClassXMLFormException("验证失败:传入的XML文档,必须通过schema文件employeeclass.xsd的有效验证!\n" + e.getMessage());    
        }
    }
    /**
     * Accepts any JDOM document as it is; the JDOM constructor relies on this and stores whatever
     * it receives.
     */
    public void validate(Document jdom) throws EmployeeClassXMLFormException{
        //Jdom格式不必验证
    }
    /**
     * Only element types are checked. The first element that is not an EmployeeClassForm throws
     * ClassCastException, which is caught below. Null elements pass the cast, and an empty list
     * passes.
     */
    public void validate(ArrayList tempAl) throws EmployeeClassXMLFormException{
        try{
            for (int i = 0; i < tempAl.size(); i++) {
                // The cast is the check: it throws for any element of another type and does
                // nothing else.
                EmployeeClassForm form = (EmployeeClassForm)tempAl.get(i);            
            }
        }catch(Exception e){
            throw new EmployeeClassXMLFormException("验证失败:传入的列表数据,只能包含EmployeeClassForm!");    
        }
    }
    /**
     * getElementsByTagName finds ITEM elements at any depth, in document order, not only under the
     * root. The new root is always named EMPLOYEECLASS, whatever the source root was called.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws EmployeeClassXMLFormException{
        Document tempDoc = new Document();
        Element root = new Element("EMPLOYEECLASS");
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            // Only the direct children of each ITEM are scanned. Whitespace text and comment nodes
            // have names such as #text, never match a field name, and are dropped.
            NodeList nodelist = itemList.item(i).getChildNodes();
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);
                // Each field is matched on its exact node name, so recognised children are copied
                // in the order they appear in the source, and a repeated child is copied every
                // time it appears.
                if (node.getNodeName().equals("EMPID")) {
                    Element empid = new Element("EMPID");
                    // getTextContent joins all the text below the node, so any markup nested
                    // inside a field is reduced to its plain text.
                    empid.setText(node.getTextContent());
                    item.addContent(empid);
                }
                if (node.getNodeName().equals("CLASSDTLID")) {
                    Element classdtlid = new Element("CLASSDTLID");
                    classdtlid.setText(node.getTextContent());
                    item.addContent(classdtlid);
                }
                if (node.getNodeName().equals("GENDERNAME")) {
                    Element gendername = new Element("GENDERNAME");
                    gendername.setText(node.getTextContent());
                    item.addContent(gendername);
                }
                if (node.getNodeName().equals("OPERCLASSNM")) {
                    Element operclassnm = new Element("OPERCLASSNM");
                    operclassnm.setText(node.getTextContent());
                    item.addContent(operclassnm);
                }
                if (node.getNodeName().equals("OPERCLASSCD")) {
                    Element operclasscd = new Element("OPERCLASSCD");
                    operclasscd.setText(node.getTextContent());
                    item.addContent(operclasscd);
                }
                if (node.getNodeName().equals("CLASSSORTSEQ")) {
                    Element classsortseq = new Element("CLASSSORTSEQ");
                    classsortseq.setText(node.getTextContent());
                    item.addContent(classsortseq);
                }
                if (node.getNodeName().equals("OPERCLASSID")) {
                    Element operclassid = new Element("OPERCLASSID");
                    operclassid.setText(node.getTextContent());
                    item.addContent(operclassid);
                }
                if (node.getNodeName().equals("CLASSDTLCD")) {
                    Element classdtlcd = new Element("CLASSDTLCD");
                    classdtlcd.setText(node.getTextContent());
                    item.addContent(classdtlcd);
                }
                if (node.getNodeName().equals("CLASSDTLNAME")) {
                    Element classdtlname = new Element("CLASSDTLNAME");
                    classdtlname.setText(node.getTextContent());
                    item.addContent(classdtlname);
                }
                if (node.getNodeName().equals("EMPTPNAME")) {
                    Element emptpname = new Element("EMPTPNAME");
                    emptpname.setText(node.getTextContent());
                    item.addContent(emptpname);
                }
                if (node.getNodeName().equals("EMPNM")) {
                    Element empnm = new Element("EMPNM");
                    empnm.setText(node.getTextContent());
                    item.addContent(empnm);
                }
                if (node.getNodeName().equals("GENDER")) {
                    Element gender = new Element("GENDER");
                    gender.setText(node.getTextContent());
                    item.addContent(gender);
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
                if (node.getNodeName().equals("OEMAIL")) {
                    Element oemail = new Element("OEMAIL");
                    oemail.setText(node.getTextContent());
                    item.addContent(oemail);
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
            // An ITEM with no recognised children still becomes an empty ITEM, so it counts toward
            // getSize.
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }
    
    /**
     * Builds a new W3C DOM with one ITEM per direct JDOM ITEM. Each ITEM gets the 22 field
     * elements in the same fixed order that altoXML uses.
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(org.jdom.Document tempDoc) throws EmployeeClassXMLFormException{
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try{
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();

            // The root is built detached and appended to the document only after all items have
            // been added to it.
            root = w3cDoc.createElement("EMPLOYEECLASS");

            // Only direct ITEM children of the JDOM root are converted; anything else under the
            // root is left out.
            List items = tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);
                org.w3c.dom.Element empid = w3cDoc.createElement("EMPID");
                empid.appendChild(w3cDoc.createTextNode(item.getChildText("EMPID")));
                w3cItem.appendChild(empid);
                org.w3c.dom.Element classdtlid = w3cDoc.createElement("CLASSDTLID");
                classdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("CLASSDTLID")));
                w3cItem.appendChild(classdtlid);
                org.w3c.dom.Element gendername = w3cDoc.createElement("GENDERNAME");
                gendername.appendChild(w3cDoc.createTextNode(item.getChildText("GENDERNAME")));
                w3cItem.appendChild(gendername);
                org.w3c.dom.Element operclassnm = w3cDoc.createElement("OPERCLASSNM");
                operclassnm.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSNM")));
                w3cItem.appendChild(operclassnm);
                org.w3c.dom.Element operclasscd = w3cDoc.createElement("OPERCLASSCD");
                operclasscd.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSCD")));
                w3cItem.appendChild(operclasscd);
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
                org.w3c.dom.Element emptpname = w3cDoc.createElement("EMPTPNAME");
                emptpname.appendChild(w3cDoc.createTextNode(item.getChildText("EMPTPNAME")));
                w3cItem.appendChild(emptpname);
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
                root.appendChild(w3cItem);
            }
            w3cDoc.appendChild(root);
        }catch(Exception e){
            // Only the cause's message is kept. toXML turns this exception into a printed stack
            // trace and a null result.
            throw new EmployeeClassXMLFormException(e.getMessage());
        }      
        return w3cDoc;
    }

    /**
     * Returns the live document, not a copy. Edits made through it change what the getters read,
     * but al is rebuilt only at the next toArrayList or setter call.
     */
    public Document toJDOM() {
		return doc;
	}
    /**
     * Derived list of EmployeeClassForm; it is correct only right after a setter, toArrayList, or
     * the empty or list constructor.
     */
    private ArrayList al = null;
    /**
     * The stored records; every constructor sets it, and every other public method reads or
     * changes it.
     */
    private Document doc = null;
    /**
     * Element name of one record. It is used to build records and to find them in both JDOM and
     * W3C form.
     */
    private static final String ITEM = "ITEM";  
}
