/*
 * Converts employee records between a list of EmployeeForm objects, a JDOM document, a W3C DOM
 * document and an XML input stream, with the JDOM document doc as the single source of truth. Each
 * constructor fills doc: directly, from the list through altoXML, or from a schema-validated W3C
 * tree through w3cDocToJDomDoc. The list field al is rebuilt from doc by XMLToAl whenever
 * toArrayList or a setter runs. The indexed getters and setters address the ITEM children of the
 * EMPLOYEE root by position and only replace the text of fields that already exist, so the number
 * of records does not change after construction. toXML and toString render doc on demand.
 */
package org.solvelor.application.console.employee.bean;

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
 * @function 本form将ArrayList中的EmployeeForm与XML文档相互转换后传入或递出;set方法始终更改doc,
 *           更改之后,同时更新toArrayList返回的ArrayList对象.只能做更改操作,不能做添加和删除操作
 */
public class EmployeeXMLForm {
  /**
   * List of EmployeeForm objects mirroring doc. It stays null after the JDOM, W3C and stream
   * constructors until toArrayList or a setter rebuilds it; after the ArrayList constructor it is
   * the caller's own list.
   */
  private ArrayList al = null;

  /**
   * The authoritative data: an EMPLOYEE root with one ITEM child per employee, each holding up to
   * 19 named field elements. Every getter, setter, getSize and export reads it.
   */
  private Document doc = null;

  /**
   * Element name of one employee record, used both to find records in doc and to collect records
   * from parsed W3C input.
   */
  private static final String ITEM = "ITEM";

  /**
   * 构造函数
   */
  public EmployeeXMLForm() {
    // Starts with an empty list and a document with an empty EMPLOYEE root.
    al = new ArrayList();
    doc = new Document(new Element("EMPLOYEE"));
  }

  /**
   * 构造函数
   * @param jdom
   * @throws EmployeeXMLFormException
   */
  public EmployeeXMLForm(Document jdom) throws EmployeeXMLFormException {
    // validate(Document) has an empty body, so any JDOM document is accepted as is. The instance
    // keeps the caller's reference, so later setters change that same document in place.
    validate(jdom);
    doc = jdom;
  }

  /**
   * 构造函数
   * @param al
   * @throws EmployeeXMLFormException
   */
  public EmployeeXMLForm(ArrayList al) throws EmployeeXMLFormException {
    // Throws EmployeeXMLFormException before any field is assigned if an element is not an
    // EmployeeForm.
    validate(al);
    this.al = al;
    // Each form becomes one ITEM holding all 19 fields in a fixed order.
    doc = altoXML(al);
  }

  /**
   * 构造函数
   * @param w3cDoc
   * @throws EmployeeXMLFormException
   */
  public EmployeeXMLForm(org.w3c.dom.Document w3cDoc)
      throws EmployeeXMLFormException {
    // Schema validation runs first. A valid tree is then copied element by element into a new JDOM
    // document, so the caller's W3C document is neither kept nor changed.
    validate(w3cDoc);
    doc = w3cDocToJDomDoc(w3cDoc);
  }

  /**
   * 构造函数
   * @param inputStream
   * @throws EmployeeXMLFormException
   */
  public EmployeeXMLForm(InputStream inputStream)
      throws EmployeeXMLFormException {
    try {
      org.w3c.dom.Document w3cDoc = null;
      DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
      // With namespace awareness, node names keep their prefixes. w3cDocToJDomDoc matches children
      // by getNodeName, so a prefixed field element such as x:EMPID does not equal EMPID and is
      // not copied.
      domfac.setNamespaceAware(true);
      // 不解析外部实体
      domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
      domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // This feature name is one that Xerces-based parsers, including the JDK default, understand.
      // A factory that rejects a feature throws ParserConfigurationException from setFeature, and
      // the catch below turns that into EmployeeXMLFormException.
      domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      DocumentBuilder dombuilder = domfac.newDocumentBuilder();
      // Malformed input fails here with SAXException or IOException, and the catch wraps it like
      // any other failure.
      w3cDoc = dombuilder.parse(inputStream);
      // validate already throws EmployeeXMLFormException on its own failures, and the catch below
      // wraps that exception a second time.
      validate(w3cDoc);
      doc = w3cDocToJDomDoc(w3cDoc);
    } catch (Exception e) {
      throw new EmployeeXMLFormException("验证失败:请传入合法的XML文档!\n"
          + e.getMessage());
    }
  }

  /**
   * 递出方法
   * @return
   */
  public ArrayList toArrayList() {
    // Rebuilds the list from doc on every call, so each call returns a new ArrayList of new
    // EmployeeForm objects. Editing those forms does not change doc; only this class's setters do.
    al = XMLToAl(doc);
    return al;
  }

  /**
   * 递出方法
   * @return
   */
  public org.w3c.dom.Document toXML() {
    org.w3c.dom.Document w3cDoc = null;
    try {
      // Builds a fresh DOM tree from doc. If the conversion fails, the stack trace is printed and
      // null is returned, so callers must handle a null result.
      w3cDoc = jDomDocToW3cDoc(doc);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return w3cDoc;
  }

  /**
   * 递出方法
   * @return
   */
  public Document toJDOM() {
    // Returns the live document, not a copy. Changes made through it are seen by every getter and
    // by later toArrayList calls.
    return doc;
  }

  /**
   * 递出XML字符串
   */
  public String toString() {
    String content = "";
    try {
      // The indent string is five spaces, and the true flag puts line breaks between elements.
      XMLOutputter outputter = new XMLOutputter("     ", true);
      // The encoding name is written into the XML declaration of the returned string. outputString
      // itself produces characters, not encoded bytes.
      outputter.setEncoding("GBK");
      content = outputter.outputString(doc);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // After a failure, the stack trace is printed and the empty string is returned.
    return content;
  }

  /**
   * 得到内部容器包含员工的数量
   * 
   * @return
   */
  public int getSize() {
    // Counts only direct ITEM children of the root. Every indexed getter and setter calls this for
    // its bounds check, so each access walks the child list again.
    return doc.getRootElement().getChildren(ITEM).size();
  }

  /**
   * 得到员工标识
   * 
   * @param index
   * @return
   */
  public String getEmpid(int index) {
    String field = "";
    // Indexes outside 0 to getSize()-1 return the empty string: with 3 records, both -1 and 3
    // yield "". Inside the range, a record with no EMPID child yields null from getChildText, not
    // "".
    if (index >= 0 && index < getSize()) {
      // The index is a position among ITEM children only, in document order; other children of the
      // root do not count.
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("EMPID");
    }
    return field;
  }

  /**
   * 设置员工标识
   * 
   * @param index
   * @param value
   */
  public void setEmpid(int index, String value) {
    // Out-of-range indexes are ignored silently, with no exception. Inside the range, the EMPID
    // child must already exist, because only its text is replaced and no element is created.
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "EMPID").setText(value);
      // Re-derives al after every change so it matches doc. Lists returned earlier by toArrayList
      // are separate objects and keep the old values.
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到员工名称
   * 
   * @param index
   * @return
   */
  public String getEmpnm(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      // Same lookup as getEmpid, reading the EMPNM child instead.
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("EMPNM");
    }
    return field;
  }

  /**
   * 设置员工名称
   * 
   * @param index
   * @param value
   */
  public void setEmpnm(int index, String value) {
    // Same rule as setEmpid: only an existing EMPNM child is rewritten, and al is then rebuilt.
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "EMPNM").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到性别
   * 
   * @param index
   * @return
   */
  public String getGender(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      // Returns the raw GENDER text as stored; the separate GENDERNAME field is not consulted.
      field = item.getChildText("GENDER");
    }
    return field;
  }

  /**
   * 设置性别
   * 
   * @param index
   * @param value
   */
  public void setGender(int index, String value) {
    // Changes only GENDER. GENDERNAME keeps its old text unless setGenderName is called as well.
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "GENDER").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到办公电话1
   * 
   * @param index
   * @return
   */
  public String getOtel1(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("OTEL1");
    }
    return field;
  }

  /**
   * 设置办公电话1
   * 
   * @param index
   * @param value
   */
  public void setOtel1(int index, String value) {
    // Each call rebuilds the whole list, so setting several fields in a row rebuilds al once per
    // field.
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "OTEL1").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到办公电话2
   * 
   * @param index
   * @return
   */
  public String getOtel2(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("OTEL2");
    }
    return field;
  }

  /**
   * 设置办公电话2
   * 
   * @param index
   * @param value
   */
  public void setOtel2(int index, String value) {
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "OTEL2").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到电子邮件
   * 
   * @param index
   * @return
   */
  public String getOemail(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      // Inside the range, an ITEM without OEMAIL gives null, while an out-of-range index gives "".
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("OEMAIL");
    }
    return field;
  }

  /**
   * 设置电子邮件
   * 
   * @param index
   * @param value
   */
  public void setOemail(int index, String value) {
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "OEMAIL").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到邮寄地址
   * 
   * @param index
   * @return
   */
  public String getPostaddr(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("POSTADDR");
    }
    return field;
  }

  /**
   * 设置邮寄地址
   * 
   * @param index
   * @param value
   */
  public void setPostaddr(int index, String value) {
    // The text replaces the whole POSTADDR content of that record.
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "POSTADDR").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到邮编
   * 
   * @param index
   * @return
   */
  public String getPostcode(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("POSTCODE");
    }
    return field;
  }

  /**
   * 设置邮编
   * 
   * @param index
   * @param value
   */
  public void setPostcode(int index, String value) {
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "POSTCODE").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到传真号码
   * 
   * @param index
   * @return
   */
  public String getFoxno(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("FOXNO");
    }
    return field;
  }

  /**
   * 设置传真号码
   * 
   * @param index
   * @param value
   */
  public void setFoxno(int index, String value) {
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "FOXNO").setText(value);
      // Rebuilds al, the same as every other setter.
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到移动电话
   * 
   * @param index
   * @return
   */
  public String getMobileno(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("MOBILENO");
    }
    return field;
  }

  /**
   * 设置移动电话
   * 
   * @param index
   * @param value
   */
  public void setMobileno(int index, String value) {
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "MOBILENO").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到即时账号
   * 
   * @param index
   * @return
   */
  public String getMsngacctno(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("MSNGACCTNO");
    }
    return field;
  }

  /**
   * 设置即时账号
   * 
   * @param index
   * @param value
   */
  public void setMsngacctno(int index, String value) {
    // Only the MSNGACCTNO text of the chosen record changes; all other records are untouched.
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "MSNGACCTNO").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到隶属公司编号
   * 
   * @param index
   * @return
   */
  public String getCacode(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("CACODE");
    }
    return field;
  }

  /**
   * 设置隶属公司编号
   * 
   * @param index
   * @param value
   */
  public void setCacode(int index, String value) {
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "CACODE").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到员工所属部门编号
   * 
   * @param index
   * @return
   */
  public String getEmptpid(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("EMPTPID");
    }
    return field;
  }

  /**
   * 设置员工所属部门编号
   * 
   * @param index
   * @param value
   */
  public void setEmptpid(int index, String value) {
    // Changes only EMPTPID. EMPTPNAME and EMPTPVALUE keep their old text, so callers who change
    // the id must update those fields themselves.
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "EMPTPID").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到排列顺序
   * 
   * @param index
   * @return
   */
  public String getSortseq(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("SORTSEQ");
    }
    return field;
  }

  /**
   * 设置排列顺序
   * 
   * @param index
   * @param value
   */
  public void setSortseq(int index, String value) {
    // The value is stored as text only. Records are not reordered, so index positions stay the
    // same after the change.
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "SORTSEQ").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 得到员工组织标识ID
   * 
   * @param index
   * @return
   */
  public String getEmporgtpid(int index) {
    String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("EMPORGTPID");
    }
    return field;
  }

  /**
   * 设置员工组织标识ID
   * 
   * @param index
   * @param value
   */
  public void setEmporgtpid(int index, String value) {
    // Changes only EMPORGTPID; EMPORGTPNM is left as it was.
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "EMPORGTPID").setText(value);
      al = XMLToAl(doc);
    }
  }
  
  /**
   * Reads GENDERNAME with the same bounds rule, and the same null result for a missing child, as
   * the other getters.
   */
  public String getGenderName(int index) {
	String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("GENDERNAME");
    }
    return field;
  }

  /**
   * Like the other setters, it only rewrites the text of an existing GENDERNAME child and then
   * rebuilds al.
   */
  public void setGenderName(int index, String value) {
	if (index >= 0 && index < getSize()) {
	      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
	          "GENDERNAME").setText(value);
	      al = XMLToAl(doc);
	}
  }
  
  public String getEmptpValue(int index) {
	String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("EMPTPVALUE");
    }
    return field;
  }

  /**
   * Writes EMPTPVALUE of one record; with an invalid index nothing happens.
   */
  public void setEmptpValue(int index, String value) {
	if (index >= 0 && index < getSize()) {
	      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
	          "EMPTPVALUE").setText(value);
	      al = XMLToAl(doc);
	}  
  }
  
  public String getEmptpName(int index) {
	String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("EMPTPNAME");
    }
    return field;  
  }

  /**
   * Writes EMPTPNAME of one record, then refreshes al from doc.
   */
  public void setEmptpName(int index, String value) {
	if (index >= 0 && index < getSize()) {
	      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
	          "EMPTPNAME").setText(value);
	      al = XMLToAl(doc);
	}  
  }
  
  public String getEmporgtpnm(int index) {
	String field = "";
    if (index >= 0 && index < getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
      field = item.getChildText("EMPORGTPNM");
    }
    return field;  
  }

  /**
   * The same index check and rebuild of al as every other setter.
   */
  public void setEmporgtpnm(int index, String value) {
    if (index >= 0 && index < getSize()) {
      ((Element) (doc.getRootElement().getChildren(ITEM).get(index))).getChild(
          "EMPORGTPNM").setText(value);
      al = XMLToAl(doc);
    }  
  }
  
  /**
   * 将JDOM文档转换为EmployeeForm列表
   * 
   * @param tempDoc
   * @return
   */
  private ArrayList XMLToAl(Document tempDoc) {
    // Produces one EmployeeForm per ITEM, in document order. An empty root yields an empty list,
    // never null.
    ArrayList tempAl = new ArrayList();
    // getChildren returns only direct children named ITEM, the same set getSize counts, so list
    // positions line up with getter indexes.
    List items = tempDoc.getRootElement().getChildren(ITEM);
    Iterator iterator = items.iterator();
    while (iterator.hasNext()) {
      Element item = (Element) iterator.next();
      EmployeeForm form = new EmployeeForm();
      // getChildText returns the text of the first child with that name, or null when there is
      // none, so missing fields reach the form as null.
      form.setEmpid(item.getChildText("EMPID"));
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
      form.setSortseq(item.getChildText("SORTSEQ"));
      form.setEmporgtpid(item.getChildText("EMPORGTPID"));
      form.setGenderName(item.getChildText("GENDERNAME"));
      form.setEmptpValue(item.getChildText("EMPTPVALUE"));
      form.setEmptpName(item.getChildText("EMPTPNAME"));
      form.setEmporgtpnm(item.getChildText("EMPORGTPNM"));      
      tempAl.add(form);
    }
    return tempAl;
  }

  /**
   * 将EmployeeForm列表转换为JDOM文档
   * 
   * @param tempAl
   * @return
   */
  private Document altoXML(ArrayList tempAl) {
    // An empty list gives an EMPLOYEE root with no ITEM children.
    Document tempDoc = new Document();
    Element root = new Element("EMPLOYEE");
    for (int i = 0; i < tempAl.size(); i++) {
      Element item = new Element(ITEM);
      // The cast relies on validate(ArrayList) having run in the constructor.
      EmployeeForm form = (EmployeeForm) tempAl.get(i);
      // All 19 fields are written for each form in the same fixed order, whatever values the form
      // holds.
      Element empid = new Element("EMPID");
      empid.setText(form.getEmpid());
      item.addContent(empid);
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
      Element sortseq = new Element("SORTSEQ");
      sortseq.setText(form.getSortseq());
      item.addContent(sortseq);
      Element emporgtpid = new Element("EMPORGTPID");
      emporgtpid.setText(form.getEmporgtpid());
      item.addContent(emporgtpid);
      Element gendername = new Element("GENDERNAME");
      gendername.setText(form.getGenderName());
      item.addContent(gendername);
      Element emptpvalue = new Element("EMPTPVALUE");
      emptpvalue.setText(form.getEmptpValue());
      item.addContent(emptpvalue);
      Element emptpname = new Element("EMPTPNAME");
      emptpname.setText(form.getEmptpName());
      item.addContent(emptpname);
      Element emporgtpnm = new Element("EMPORGTPNM");
      emporgtpnm.setText(form.getEmporgtpnm());
      item.addContent(emporgtpnm);
      // Each ITEM is attached only after all its fields are built, so list index i equals ITEM
      // position i.
      root.addContent(item);
    }
    tempDoc.setRootElement(root);
    return tempDoc;
  }

  /**
   * 验证传入的XML文档是否合法
   * 
   * @param w3cDoc
   * @throws EmployeeXMLFormException
   */
  public void validate(org.w3c.dom.Document w3cDoc)
      throws EmployeeXMLFormException {
    try {
      // The schema is read as the resource employeeSchema.xsd in this class's package, and it is
      // loaded again on every call.
      String schemaFile = "employeeSchema.xsd";
      // The W3C XML Schema namespace URI, which selects the XSD schema language for SchemaFactory.
      String strLang="http://www.w3.org/2001/XMLSchema";

      SchemaFactory factory = SchemaFactory.newInstance(strLang);

      // A throwaway instance is made only to reach the Class. getResourceAsStream resolves this
      // relative name in the class's package and returns null when the resource is absent.
      InputStream isSchema = (new EmployeeXMLForm()).getClass().getResourceAsStream(schemaFile);
      // A missing schema becomes FileNotFoundException, which the outer catch reports the same way
      // as a validation error.
      if (isSchema == null) {
        throw new FileNotFoundException(schemaFile);
      }
      StreamSource streamSource = new StreamSource(isSchema);
      Schema schema;
      try {
        schema = factory.newSchema(streamSource);
      } finally {
        // The stream is closed once the schema is compiled, even when compilation throws; the
        // Schema object no longer needs it.
        isSchema.close();
      }
      Validator validator = schema.newValidator();
      DOMSource source = new DOMSource(w3cDoc);
      // Throws SAXException at the first content the schema rejects. The catch below adds that
      // exception's message to the wrapped error.
      validator.validate(source);
    } catch (Exception e) {
      throw new EmployeeXMLFormException(
          "验证失败:传入的XML文档,必须通过schema文件employee.xsd的有效验证!\n" + e.getMessage());
    }
  }

  /**
   * JDOM文档不做验证
   * 
   * @param jdom
   * @throws EmployeeXMLFormException
   */
  public void validate(Document jdom) throws EmployeeXMLFormException {
  }

  /**
   * 验证传入的ARRAYLIST数据是否合法
   * 
   * @param tempAl
   * @throws EmployeeXMLFormException
   */
  public void validate(ArrayList tempAl) throws EmployeeXMLFormException {
    try {
      // The loop's only effect is the cast. A non-EmployeeForm element throws ClassCastException
      // and a null list throws NullPointerException, and both are reported with the same message.
      // Null elements pass the cast.
      for (int i = 0; i < tempAl.size(); i++) {
        EmployeeForm form = (EmployeeForm) tempAl.get(i);
      }
    } catch (Exception e) {
      throw new EmployeeXMLFormException("验证失败:传入的列表数据,只能包含EmployeeForm!");
    }
  }

  /**
   * 将W3C的XML转换为JDOM文档
   * 
   * @param w3cDocument
   * @throws EmployeeXMLFormException
   * @return
   */
  private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
      throws EmployeeXMLFormException {
    Document tempDoc = new Document();
    Element root = new Element("EMPLOYEE");
    // getElementsByTagName searches the whole tree in document order, so ITEM elements are
    // collected at any depth and whatever the root is named. The result always gets a new EMPLOYEE
    // root.
    NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
    for (int i = 0; i < itemList.getLength(); i++) {
      Element item = new Element(ITEM);
      // Child nodes include text and comment nodes. Names such as #text match no field, so those
      // nodes are dropped.
      NodeList nodelist = itemList.item(i).getChildNodes();
      for (int j = 0; j < nodelist.getLength(); j++) {
        Node node = nodelist.item(j);
        // Fields keep their input order. Unlisted names are skipped, a repeated field is copied
        // each time it appears, and getTextContent joins the text of any nested elements.
        if (node.getNodeName().equals("EMPID")) {
          Element empid = new Element("EMPID");
          empid.setText(node.getTextContent());
          item.addContent(empid);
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
        if (node.getNodeName().equals("SORTSEQ")) {
            Element sortseq = new Element("SORTSEQ");
            sortseq.setText(node.getTextContent());
            item.addContent(sortseq);
        }
        if (node.getNodeName().equals("EMPORGTPID")) {
            Element emporgtpid = new Element("EMPORGTPID");
            emporgtpid.setText(node.getTextContent());
            item.addContent(emporgtpid);
        }
        if (node.getNodeName().equals("GENDERNAME")) {
            Element gendername = new Element("GENDERNAME");
            gendername.setText(node.getTextContent());
            item.addContent(gendername);
        }
        if (node.getNodeName().equals("EMPTPVALUE")) {
        	 Element emptpvalue = new Element("EMPTPVALUE");
        	 emptpvalue.setText(node.getTextContent());
        	 item.addContent(emptpvalue);
        }
        if (node.getNodeName().equals("EMPTPNAME")) {
       		 Element emptpname = new Element("EMPTPNAME");
       		 emptpname.setText(node.getTextContent());
       		 item.addContent(emptpname);
        }
        if (node.getNodeName().equals("EMPORGTPNM")) {
          	 Element emporgtpnm = new Element("EMPORGTPNM");
          	 emporgtpnm.setText(node.getTextContent());
          	 item.addContent(emporgtpnm);
        }
      }
      // An ITEM with no recognised children still becomes an empty ITEM, so the record count
      // matches the input.
      root.addContent(item);
    }
    tempDoc.setRootElement(root);
    return tempDoc;
  }

  /**
   * 将JDOM的XML转换为W3C文档
   * 
   * @param tempDoc
   * @throws EmployeeXMLFormException
   * @return
   */
  private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
      throws EmployeeXMLFormException {
    org.w3c.dom.Document w3cDoc = null;
    org.w3c.dom.Element root = null;
    org.w3c.dom.Element w3cItem = null;
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder = null;
    try {
      // A default factory is used here, not namespace-aware and without the stream constructor's
      // features, because it only creates a new tree and parses nothing.
      factory = DocumentBuilderFactory.newInstance();
      builder = factory.newDocumentBuilder();
      w3cDoc = builder.newDocument();
      root = w3cDoc.createElement("EMPLOYEE");
      // Walks the direct ITEM children, as XMLToAl does, and writes all 19 fields per record in a
      // fixed order, whichever fields the JDOM item actually contains.
      List items = tempDoc.getRootElement().getChildren(ITEM);
      Iterator iterator = items.iterator();
      while (iterator.hasNext()) {
        Element item = (Element) iterator.next();
        w3cItem = w3cDoc.createElement(ITEM);
        org.w3c.dom.Element empid = w3cDoc.createElement("EMPID");
        empid.appendChild(w3cDoc.createTextNode(item.getChildText("EMPID")));
        w3cItem.appendChild(empid);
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
        postaddr
            .appendChild(w3cDoc.createTextNode(item.getChildText("POSTADDR")));
        w3cItem.appendChild(postaddr);
        org.w3c.dom.Element postcode = w3cDoc.createElement("POSTCODE");
        postcode
            .appendChild(w3cDoc.createTextNode(item.getChildText("POSTCODE")));
        w3cItem.appendChild(postcode);
        org.w3c.dom.Element foxno = w3cDoc.createElement("FOXNO");
        foxno.appendChild(w3cDoc.createTextNode(item.getChildText("FOXNO")));
        w3cItem.appendChild(foxno);
        org.w3c.dom.Element mobileno = w3cDoc.createElement("MOBILENO");
        mobileno
            .appendChild(w3cDoc.createTextNode(item.getChildText("MOBILENO")));
        w3cItem.appendChild(mobileno);
        org.w3c.dom.Element msngacctno = w3cDoc.createElement("MSNGACCTNO");
        msngacctno.appendChild(w3cDoc.createTextNode(item
            .getChildText("MSNGACCTNO")));
        w3cItem.appendChild(msngacctno);
        org.w3c.dom.Element cacode = w3cDoc.createElement("CACODE");
        cacode.appendChild(w3cDoc.createTextNode(item.getChildText("CACODE")));
        w3cItem.appendChild(cacode);
        org.w3c.dom.Element emptpid = w3cDoc.createElement("EMPTPID");
        emptpid.appendChild(w3cDoc.createTextNode(item.getChildText("EMPTPID")));
        w3cItem.appendChild(emptpid);
        org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
        sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
        w3cItem.appendChild(sortseq);
        org.w3c.dom.Element emporgtpid = w3cDoc.createElement("EMPORGTPID");
        emporgtpid.appendChild(w3cDoc.createTextNode(item.getChildText("EMPORGTPID")));
        w3cItem.appendChild(emporgtpid);
        org.w3c.dom.Element gendername = w3cDoc.createElement("GENDERNAME");
        gendername.appendChild(w3cDoc.createTextNode(item.getChildText("GENDERNAME")));
        w3cItem.appendChild(gendername);
        org.w3c.dom.Element emptpvalue = w3cDoc.createElement("EMPTPVALUE");
        emptpvalue.appendChild(w3cDoc.createTextNode(item.getChildText("EMPTPVALUE")));
        w3cItem.appendChild(emptpvalue);
        org.w3c.dom.Element emptpname = w3cDoc.createElement("EMPTPNAME");
        emptpname.appendChild(w3cDoc.createTextNode(item.getChildText("EMPTPNAME")));
        w3cItem.appendChild(emptpname);
        org.w3c.dom.Element emporgtpnm = w3cDoc.createElement("EMPORGTPNM");
        emporgtpnm.appendChild(w3cDoc.createTextNode(item.getChildText("EMPORGTPNM")));
        w3cItem.appendChild(emporgtpnm);
        root.appendChild(w3cItem);
      }
      // The root is attached last, after all items have been built under it.
      w3cDoc.appendChild(root);
      return w3cDoc;
    } catch (Exception e) {
      // Any failure, from factory setup to node creation, is rethrown with only the original
      // message; toXML then prints the trace and returns null.
      throw new EmployeeXMLFormException(e.getMessage());
    }
  }
}
