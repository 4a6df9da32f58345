/*
 * Keeps visit-chart data as a JDOM document with a VISITCHART root and ITEM children, each holding
 * LOGONDATE, HOURCNT and OPERCNT, and converts it to and from an ArrayList of VisitChartForm, a
 * W3C DOM and an indented string. Each constructor turns its input into that document, and W3C or
 * stream input is first checked against a schema. The indexed getters and setters work directly on
 * the document. Each setter, and each toArrayList call, rebuilds the cached list from the
 * document.
 */
package org.solvelor.application.chart.visitchart.bean;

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
 * VisitChart的XML的存在形式,当前存在形式支持转化成ArrayList,JDOM,W3C_DOM
 * 取各节点的值,设置各节点的值均是有限的几种基本操作
 * <p>Description: VisitChart的XML的对象
 * </p>
 */
public class VisitChartXMLForm {

  /**
   * Cached rows as VisitChartForm objects. The JDOM, W3C and stream constructors leave this null
   * until toArrayList or a setter fills it.
   */
  private ArrayList al = null;
  /**
   * The document every getter, setter and conversion reads, so it is the one source the other
   * forms are derived from.
   */
  private Document doc = null;
  private static final String ITEM = "ITEM";

  /**
   * 生成一个新的XML模板，等待填充数据
   */
  public VisitChartXMLForm() {
    // An empty template: the root has no ITEM children, so getSize returns 0 until content is
    // added through toJDOM.
    al = new ArrayList();
    doc = new Document(new Element("VISITCHART"));
  }

  /**
   * 通过一个JDOM生成VisitChartXML
   * @param jdom JDOM.
   */
  public VisitChartXMLForm(Document jdom) throws VisitChartXMLFormException {
    validate(jdom);
    doc = jdom;

  }

  /**
   * 通过一个ArrayList生成VisitChartXML
   * @param al ArrayList.
   */
  public VisitChartXMLForm(ArrayList al) throws VisitChartXMLFormException {
    // The caller's list is kept by reference, while doc is a separate copy built from it, so later
    // edits to the list do not reach doc.
    validate(al);
    this.al = al;
    // Field text comes through VisitChartForm's getters, which pass each value through format
    // before it is written.
    doc = altoXML(al);
  }

  /**
   * 通过一个W3C_DOM生成VisitChartXML
   * @param w3cDoc W3C_DOM.
   */
  public VisitChartXMLForm(org.w3c.dom.Document w3cDoc) throws
      VisitChartXMLFormException {
    validate(w3cDoc);
    // Only the three known fields of each ITEM survive the copy into JDOM.
    doc = w3cDocToJDomDoc(w3cDoc);
  }

  /**
   * 通过一个InputStream生成VisitChartXML
   * @param inputStream InputStream.
   */
  public VisitChartXMLForm(InputStream inputStream) throws
      VisitChartXMLFormException {
    try {
      DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
      domfac.setNamespaceAware(true);
      // 禁止DOCTYPE声明,防止外部实体注入
      domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      DocumentBuilder dombuilder = domfac.newDocumentBuilder();
      // DOCTYPE declarations are disallowed in the parser above, so a document that carries one
      // fails here with a SAXException.
      org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
      // Validation runs before conversion, so input that breaks the schema throws and no document
      // is built.
      validate(w3cDoc);
      doc = w3cDocToJDomDoc(w3cDoc);
    }
    catch (ParserConfigurationException e) {
      // The wrapper keeps only the cause's toString text, not the cause object.
      throw new VisitChartXMLFormException(e);
    }
    catch (IOException e) {
      throw new VisitChartXMLFormException(e);
    }
    catch (SAXException e) {
      throw new VisitChartXMLFormException(e);
    }
  }

  /**
   * 数据的转换
   * @return ArrayList  得到一个ArrayList的各节点数据对象.
   */
  public ArrayList toArrayList() {
    // The list is rebuilt on each call, so it matches the current doc, but its forms are new
    // objects and editing them does not change doc.
    al = XMLToAl(doc);
    return al;
  }

  /**
   * 数据的转换
   * @return org.w3c.dom.Document  得到一个org.w3c.dom.Document的各节点数据对象.
   */
  public org.w3c.dom.Document toXML() {
    org.w3c.dom.Document w3cDoc = null;
    try {
      w3cDoc = jDomDocToW3cDoc(doc);
    }
    catch (VisitChartXMLFormException ex) {
      // On failure the stack trace is printed and null is returned, so callers must handle a null
      // result.
      ex.printStackTrace();
    }
    return w3cDoc;
  }

  /**
   * 数据的转换
   * @return String  得到一个String的各节点数据对象.
   */
  public String toString() {
    String content = "";
    // The first argument is the indent string (five spaces) and true puts each element on its own
    // line; the encoding only sets what the XML declaration names.
    XMLOutputter outputter = new XMLOutputter("     ", true);
    outputter.setEncoding("GBK");
    return outputter.outputString(doc);
  }

  /**
   * 得到ITEM数
   * @return int.
   */
  public int getSize() {
    // Counts only ITEM elements directly under the root; other children are ignored.
    return doc.getRootElement().getChildren(ITEM).size();
  }

  /**
   * 取ITEM的LOGONDATE.
   * @return String,针对每个ITEM.
   */
  public String getLogondate(int index) {
    String field = "";
    // An index outside 0..size-1 returns the empty string; for example, with 3 items, index 3 or
    // -1 yields "".
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
          index);
      // JDOM's getChildText returns null when the ITEM has no LOGONDATE child, so the result can
      // be null as well as "".
      field = item.getChildText("LOGONDATE");
    }
    return field;
  }

  /**
   * 设置ITEM的LOGONDATE.
   * @param index,String
   */
  public void setLogondate(int index, String value) {
    // An out-of-range index is ignored without any error.
    if (index >= 0 && index < this.getSize()) {
      ( (Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
          "LOGONDATE").setText(value);
      // The list is rebuilt so a later read of the cache sees the new value.
      al = XMLToAl(doc);
    }
  }

  /**
   * 取ITEM的HOURCNT.
   * @return String,针对每个ITEM.
   */
  public String getHourcnt(int index) {
    String field = "";
    // Same bounds rule as getLogondate: an out-of-range index returns "".
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("HOURCNT");
    }
    return field;
  }

  /**
   * 设置ITEM的HOURCNT.
   * @param index,String
   */
  public void setHourcnt(int index, String value) {
    // Same as setLogondate: an out-of-range index is ignored, and a change rebuilds the list.
    if (index >= 0 && index < this.getSize()) {
      ( (Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
          "HOURCNT").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 取ITEM的OPERCNT.
   * @return String,针对每个ITEM.
   */
  public String getOpercnt(int index) {
    String field = "";
    // Same bounds rule as getLogondate: an out-of-range index returns "".
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("OPERCNT");
    }
    return field;
  }

  /**
   * 设置ITEM的OPERCNT.
   * @param index,String
   */
  public void setOpercnt(int index, String value) {
    // Same as setLogondate: an out-of-range index is ignored, and a change rebuilds the list.
    if (index >= 0 && index < this.getSize()) {
      ( (Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild(
          "OPERCNT").setText(value);
      al = XMLToAl(doc);
    }
  }

  /**
   * 将JDOM的各节点的数据对象存装进一个ArrayList.
   * @param  tempDoc 要转换的JDOM数据对象
   * @return tempAl ArrayList.
   */
  private ArrayList XMLToAl(Document tempDoc) {
    ArrayList tempAl = new ArrayList();
    List items = tempDoc.getRootElement().getChildren(ITEM);
    // One VisitChartForm per ITEM, in document order; a missing child leaves that field null.
    for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
      Element item = (Element) iterator.next();
      VisitChartForm form = new VisitChartForm();
      form.setLogondate(item.getChildText("LOGONDATE"));
      form.setHourcnt(item.getChildText("HOURCNT"));
      form.setOpercnt(item.getChildText("OPERCNT"));
      tempAl.add(form);
    }
    return tempAl;
  }

  /**
   * 将ArrayList的各节点的数据对象存装进一个JDOM.
   * @param  tempAl 要转换的ArrayList数据对象.
   * @return tempDoc JDOM.
   */
  private Document altoXML(ArrayList tempAl) {
    Document tempDoc = new Document();
    Element root = new Element("VISITCHART");
    // Each element must be a VisitChartForm; any other type fails with ClassCastException.
    for (int i = 0; i < tempAl.size(); i++) {
      // Children are always added in the order LOGONDATE, HOURCNT, OPERCNT, the order shown in the
      // bean's XML layout.
      Element item = new Element(ITEM);
      VisitChartForm form = (VisitChartForm) tempAl.get(i);
      Element logondate = new Element("LOGONDATE");
      logondate.setText(form.getLogondate());
      item.addContent(logondate);
      Element hourcnt = new Element("HOURCNT");
      hourcnt.setText(form.getHourcnt());
      item.addContent(hourcnt);
      Element opercnt = new Element("OPERCNT");
      opercnt.setText(form.getOpercnt());
      item.addContent(opercnt);
      root.addContent(item);
    }

    tempDoc.setRootElement(root);
    return tempDoc;
  }

  /**
   * 校验JDOM.
   * @param  jdom 要校验的JDOM
   * @exception VisitChartXMLFormException.
   */
  public void validate(Document jdom) throws VisitChartXMLFormException {
  }

  /**
   * 校验W3C_DOM.
   * @param  w3cDoc 要校验的W3C_DOM
   * @exception VisitChartXMLFormException.
   */
  public void validate(org.w3c.dom.Document w3cDoc) throws
      VisitChartXMLFormException {
    try {
      // The schema is read as the resource visitchartSchema.xsd in this class's package,
      // and a missing file raises VisitChartXMLFormException.
      String schemaFile = "visitchartSchema.xsd";
      String strLang = "http://www.w3.org/2001/XMLSchema";
      SchemaFactory factory = SchemaFactory.newInstance(strLang);
      InputStream isSchema = new VisitChartXMLForm().getClass().getResourceAsStream(schemaFile);
      if (isSchema == null) {
        throw new FileNotFoundException(schemaFile);
      }
      Schema schema;
      try {
        StreamSource streamSource = new StreamSource(isSchema);
        // The stream is closed in the finally block even when compiling the schema fails.
        schema = factory.newSchema(streamSource);
      }
      finally {
        isSchema.close();
      }
      Validator validator = schema.newValidator();
      DOMSource source = new DOMSource(w3cDoc);
      // A document that breaks the schema makes this throw SAXException, which is wrapped below.
      validator.validate(source);
    }
    catch (FileNotFoundException e) {
      throw new VisitChartXMLFormException(e);
    }
    catch (SAXException e) {
      throw new VisitChartXMLFormException(e);
    }
    catch (IOException e) {
      throw new VisitChartXMLFormException(e);
    }
  }

  /**
   * 校验ArrayList.
   * @param  tempAl 要校验的ArrayList
   * @exception VisitChartXMLFormException.
   */
  public void validate(ArrayList tempAl) throws VisitChartXMLFormException {
    // Each element is only cast. An element of another type raises an unchecked ClassCastException
    // rather than VisitChartXMLFormException.
    for (int i = 0; i < tempAl.size(); i++) {
      VisitChartForm form = (VisitChartForm) tempAl.get(i);
    }
  }

  /**
   * 将W3C_DOM的各节点的数据对象存装进一个JDOM.
   * @param  w3cDocument 要转换的W3C_DOM数据对象
   * @return tempDoc JDOM.
   */
  private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws
      VisitChartXMLFormException {
    Document tempDoc = new Document();
    Element root = new Element("VISITCHART");
    // getElementsByTagName finds ITEM elements at any depth in document order, not only those
    // under the root.
    NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
    for (int i = 0; i < itemList.getLength(); i++) {
      Element item = new Element(ITEM);
      NodeList nodelist = itemList.item(i).getChildNodes();
      for (int j = 0; j < nodelist.getLength(); j++) {
        // Children are matched by node name: whitespace text nodes and unknown elements are
        // skipped, and a repeated field name is copied once per occurrence.
        Node node = nodelist.item(j);
        if (node.getNodeName().equals("LOGONDATE")) {
          Element logondate = new Element("LOGONDATE");
          // getTextContent joins the text of all descendants of the field element.
          logondate.setText(node.getTextContent());
          item.addContent(logondate);
        }
        if (node.getNodeName().equals("HOURCNT")) {
          Element hourcnt = new Element("HOURCNT");
          hourcnt.setText(node.getTextContent());
          item.addContent(hourcnt);
        }
        if (node.getNodeName().equals("OPERCNT")) {
          Element opercnt = new Element("OPERCNT");
          opercnt.setText(node.getTextContent());
          item.addContent(opercnt);
        }
      }
      root.addContent(item);
    }
    tempDoc.setRootElement(root);
    return tempDoc;
  }

  /**
   * 将JDOM的各节点的数据对象存装进一个W3C_DOM.
   * @param  tempDoc 要转换的JDOM数据对象
   * @return w3cDoc  W3C_DOM.
   */
  private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws
      VisitChartXMLFormException {
    org.w3c.dom.Document w3cDoc = null;
    org.w3c.dom.Element root = null;
    org.w3c.dom.Element w3cItem = null;
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder = null;
    try {
      factory = DocumentBuilderFactory.newInstance();
      builder = factory.newDocumentBuilder();
      w3cDoc = builder.newDocument();
      root = w3cDoc.createElement("VISITCHART");
      List items = tempDoc.getRootElement().getChildren(ITEM);
      for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
        Element item = (Element) iterator.next();
        // All three field elements are always created, even when the JDOM item lacks one.
        w3cItem = w3cDoc.createElement(ITEM);
        org.w3c.dom.Element logondate = w3cDoc.createElement("LOGONDATE");
        logondate.appendChild(w3cDoc.createTextNode(item.getChildText(
            "LOGONDATE")));
        w3cItem.appendChild(logondate);
        org.w3c.dom.Element hourcnt = w3cDoc.createElement("HOURCNT");
        hourcnt.appendChild(w3cDoc.createTextNode(item.getChildText("HOURCNT")));
        w3cItem.appendChild(hourcnt);
        org.w3c.dom.Element opercnt = w3cDoc.createElement("OPERCNT");
        opercnt.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCNT")));
        w3cItem.appendChild(opercnt);
        root.appendChild(w3cItem);
      }
      // The root is attached only after all items are built, so the new document has exactly one
      // root element.
      w3cDoc.appendChild(root);
    }
    catch (ParserConfigurationException e) {
      throw new VisitChartXMLFormException(e);
    }
    return w3cDoc;
  }

  /**
   * 取JDOM数据对象.
   * @return JDOM.
   */
  public Document toJDOM() {
    // This returns the live document, so changes made through it affect this form, but the cached
    // list is not refreshed until toArrayList or a setter runs.
    return this.doc;
  }

}
