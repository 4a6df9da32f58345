/*
 * Keeps a list of grid-column records as a JDOM document whose root GRIDCOLUMN holds one ITEM
 * element per column, each with fixed child elements such as COLID, GID and COLNM. Constructors
 * accept a JDOM document, a list of GridColumnForm, a W3C DOM document or an XML stream; W3C and
 * stream input is first checked against an XSD and then copied element by element into a new JDOM
 * tree. Indexed getters and setters read and write the text of one child of the index-th ITEM
 * directly in that document, and every successful setter rebuilds the cached form list from it.
 * toArrayList, toXML, toString and toJDOM export the same document in different forms, so the
 * document is the single source of truth and the list is derived from it.
 */
package org.solvelor.application.console.gridcolumn.bean;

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
 * The same 23 child element names are spelled out in XMLToAl, altoXML, w3cDocToJDomDoc,
 * jDomDocToW3cDoc and the accessor pairs, so adding or renaming a field means changing every one
 * of these places together.
 */
public class GridColumnXMLForm {

  /**
   * List of GridColumnForm derived from doc; it is replaced, not edited, by toArrayList and by
   * each setter, and the JDOM, W3C and stream constructors leave it null until one of those runs.
   */
  private ArrayList al = null;
  /**
   * Backing document read and written by every accessor; its root is always the GRIDCOLUMN element
   * and its ITEM children are the records.
   */
  private Document doc = null;
  /**
   * Tag of the per-column element, used both to select root children in JDOM and to search W3C
   * input by name.
   */
  private static final String ITEM = "ITEM";
  //描述:默认构造函数
  public GridColumnXMLForm() {
    // Yields a root with zero ITEM children, so getSize returns 0 and every indexed getter returns
    // the empty string; validate also builds one of these just to reach the class for resource
    // lookup.
    this.al = new ArrayList();
    this.doc = new Document(new Element("GRIDCOLUMN"));
  }
  //描述:传入的数据可以是JDOM类型的XML文档
  public GridColumnXMLForm(Document jdom) throws GridColumnXMLFormException {
    // validate(Document) accepts anything, so the caller's document is adopted by reference and
    // not copied: later setters change the caller's tree, and toJDOM hands the same object back.
    validate(jdom);
    this.doc = jdom;
  }

  //描述:传入的数据可以是GridColumnForm的arraylist
  public GridColumnXMLForm(ArrayList al) throws GridColumnXMLFormException {
    // Each element is cast to GridColumnForm; a foreign element or a null list makes the check
    // throw and no document is built.
    validate(al);
    // The caller's list object is kept until the first setter or toArrayList replaces it with a
    // freshly built list.
    this.al = al;
    // altoXML builds a new document, so later edits through the setters do not touch the forms in
    // the caller's list.
    this.doc = altoXML(al);
  }

  //描述:传入的数据可以是W3C类型的XML文档
    public GridColumnXMLForm(org.w3c.dom.Document w3cDoc) throws
        GridColumnXMLFormException {
      // Schema checking comes first, so an invalid document throws before anything is copied or
      // stored.
      validate(w3cDoc);
      // Copying into a new JDOM tree means later setters leave the caller's W3C document
      // unchanged.
      this.doc = w3cDocToJDomDoc(w3cDoc);
    }

    //描述:传入的数据可以是存放xml内容的流
  public GridColumnXMLForm(InputStream inputStream) throws
      GridColumnXMLFormException {
    // Every failure here, whether parser setup, malformed XML or a schema rejection, ends up as
    // one GridColumnXMLFormException whose message carries the cause's message after its own
    // prefix.
    try {
      DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
      // Elements are later matched by their qualified names via getNodeName and
      // getElementsByTagName, so the input is expected to use the unprefixed names.
      domfac.setNamespaceAware(true);
      //不解析外部实体
      domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
      domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      // Entity references are kept as reference nodes in the parsed tree rather than replaced by
      // their text.
      domfac.setExpandEntityReferences(false);
      DocumentBuilder dombuilder = domfac.newDocumentBuilder();
      // Throws on malformed XML or a read error, which the catch below turns into the class's own
      // exception.
      org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
     validate(w3cDoc);
     this.doc = w3cDocToJDomDoc(w3cDoc);
    }
    catch (Exception e) {
      throw new GridColumnXMLFormException(
          "验证失败:请传入合法的XML文档!\n" + e.getMessage());
    }
  }

  /**
   * Rebuilds the list on every call, so each call returns a new list of new forms; editing those
   * forms does not reach the document, only the setters here do. Two ITEM elements give a list of
   * two forms.
   */
  public ArrayList toArrayList(){
  this.al=this.XMLToAl(this.doc);
    return al;
  }
  /**
   * Builds a new W3C document from the current JDOM tree on each call; if conversion fails the
   * stack trace is printed and null is returned, so callers must handle a null result.
   */
  public org.w3c.dom.Document toXML(){
    org.w3c.dom.Document w3cDoc = null;
    try {
      w3cDoc = jDomDocToW3cDoc(this.doc);
    }
    catch (Exception e) {
e.printStackTrace();
    }
    return w3cDoc;
  }

  @Override
  public String toString(){
  // Stays the empty string if serialisation throws, so an empty result can mean either failure or
  // nothing written.
  String content="";
  try {
    // Formats with a five-space indent and line breaks; the GBK name set next is what appears in
    // the XML declaration of the returned string.
    XMLOutputter outputter = new XMLOutputter("     ",true);
    outputter.setEncoding("GBK");
    content=outputter.outputString(this.doc);
  }
  catch (Exception e) {
e.printStackTrace();
  }
  return content;
  }

  /**
   * Counts only ITEM children of the root; any other root children are ignored, and every indexed
   * accessor bounds its index against this count.
   */
  public int getSize(){
     return this.doc.getRootElement().getChildren(ITEM).size();
   }

    public String getColumnId(int index){
      String field="";
      // An index outside 0..getSize()-1 yields the empty string; with three items, index 3 or -1
      // both return "".
      if(index>=0&&index<this.getSize()){
        Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
         // getChildText returns the text as stored, untrimmed, and null when this ITEM has no
         // COLID child, so callers see "" for a bad index but null for a missing element.
         field=item.getChildText("COLID");
      }
      return field;
    }

    /**
     * An out-of-range index is ignored without any signal; in range, the ITEM must already hold a
     * COLID child, since getChild returns null when it is absent and setText on it would fail.
     */
    public void setColumnId(int index,String value){
      if(index>=0&&index<this.getSize()){
       Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
        item.getChild("COLID").setText(value);
        // Rebuilding after the write keeps the cached list equal to the document after each
        // successful set.
        this.al=this.XMLToAl(this.doc);
      }
    }

    /**
     * The index is the position among ITEM children in document order, the same order toArrayList
     * and toXML use, so getGridId(i) matches toArrayList().get(i).getGridId().
     */
    public String getGridId(int index){
      String field="";
      if(index>=0&&index<this.getSize()){
       Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
        field=item.getChildText("GID");
      }
      return field;
    }

    public void setGridId(int index,String value){
      if(index>=0&&index<this.getSize()){
       Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
        item.getChild("GID").setText(value);
        this.al=this.XMLToAl(this.doc);
      }
    }

    public String getColumnName(int index){
      String field="";
      if(index>=0&&index<this.getSize()){
       Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
        field=item.getChildText("COLNM");
      }
      return field;
    }

    /**
     * The new name is visible at once to getColumnName, toString and toXML, because all of them
     * read the same document.
     */
    public void setColumnName(int index,String value){
      if(index>=0&&index<this.getSize()){
       Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
        item.getChild("COLNM").setText(value);
        this.al=this.XMLToAl(this.doc);
      }
    }

  public String getColumnLabel(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("COLLB");
    }
    return field;
  }

  public void setColumnLabel(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
      item.getChild("COLLB").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  /**
   * Returns the stored text as is; this class maps no data type codes to anything.
   */
  public String getColumnDataType(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
          get(index);
      field = item.getChildText("COLDT");
    }
    return field;
  }

  public void setColumnDataType(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("COLDT").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  /**
   * Same bounds rule as the other getters: "" outside the range, null when the QRYTP child is
   * missing.
   */
  public String getQueryType(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
          get(index);
      field = item.getChildText("QRYTP");
    }
    return field;
  }

  public void setQueryType(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("QRYTP").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getDisplayMark(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
          get(index);
      field = item.getChildText("DISPLAYMK");
    }
    return field;
  }

  public void setDisplayMark(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("DISPLAYMK").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getQueryMark(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
          get(index);
      field = item.getChildText("QRYMK");
    }
    return field;
  }

  public void setQueryMark(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("QRYMK").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getSortMark(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
          get(index);
      field = item.getChildText("SORTMK");
    }
    return field;
  }

  public void setSortMark(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("SORTMK").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  /**
   * The value comes back as text; a stored "3" is the string "3", and nothing here parses or
   * checks it as a number.
   */
  public String getOrderSequence(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
          get(index);
      field = item.getChildText("ORDERSEQ");
    }
    return field;
  }

  /**
   * The schema is applied only when building from W3C or stream input, so a value written here is
   * not checked against it.
   */
  public void setOrderSequence(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("ORDERSEQ").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getComm(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).
          get(index);
      field = item.getChildText("COMM");
    }
    return field;
  }

  public void setComm(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("COMM").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  /**
   * Reads the CATEGORY_ID child, whose underscore name is the one the converters and XMLToAl use
   * too.
   */
  public String getCategoryId(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("CATEGORY_ID");
    }
    return field;
  }

  public void setCategoryId(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("CATEGORY_ID").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getPk(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("PK");
    }
    return field;
  }

  /**
   * Like the other setters, this edits the document in place, so with the JDOM constructor the
   * caller's own tree changes too.
   */
  public void setPk(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("PK").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getLovDataType(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("LOV_DTP");
    }
    return field;
  }

  public void setLovDataType(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("LOV_DTP").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getGroupnum(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("GROUPNUM");
    }
    return field;
  }

  public void setGroupnum(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("GROUPNUM").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getCellwidth(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("CELLWIDTH");
    }
    return field;
  }

  /**
   * Width text is stored unchanged; nothing here checks that it is numeric or positive.
   */
  public void setCellwidth(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("CELLWIDTH").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getColdtnm(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("COLDTNM");
    }
    return field;
  }

  /**
   * Follows the same pattern as every other setter: bounds check, in-place text change, then a
   * full list rebuild.
   */
  public void setColdtnm(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("COLDTNM").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getLov_dtpnm(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("LOV_DTPNM");
    }
    return field;
  }

  public void setLov_dtpnm(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("LOV_DTPNM").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getPknm(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("PKNM");
    }
    return field;
  }

  public void setPknm(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("PKNM").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getQrytynm(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("QRYTYNM");
    }
    return field;
  }

  public void setQrytynm(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("QRYTYNM").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getDisplaymknm(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("DISPLAYMKNM");
    }
    return field;
  }

  public void setDisplaymknm(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("DISPLAYMKNM").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  public String getSortmknm(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("SORTMKNM");
    }
    return field;
  }

  public void setSortmknm(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("SORTMKNM").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }

  /**
   * Last accessor pair; together with the ones above it covers all 23 child elements that XMLToAl
   * reads.
   */
  public String getQrymknm(int index) {
    String field = "";
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      field = item.getChildText("QRYMKNM");
    }
    return field;
  }

  public void setQrymknm(int index, String value) {
    if (index >= 0 && index < this.getSize()) {
      Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(
          index);
      item.getChild("QRYMKNM").setText(value);
      this.al = this.XMLToAl(this.doc);
    }
  }


  //描述:将jdom类型Document文档中的元素数据放到ArrayList中
  private ArrayList XMLToAl(Document tempDoc) {
    // Produces one new GridColumnForm per ITEM child of the root, in document order; an empty root
    // gives an empty list.
    ArrayList tempAl = new ArrayList();
    // Only direct ITEM children count, so ITEM elements nested deeper are not turned into forms.
    List items = tempDoc.getRootElement().getChildren(ITEM);
    Iterator iterator = items.iterator();
    while (iterator.hasNext()) {
      Element item = (Element) iterator.next();

      GridColumnForm form = new GridColumnForm();

      // A missing child gives null for that property and extra children are ignored; an ITEM
      // holding only COLID and GID yields a form with the other 21 properties null.
      form.setColumnId(item.getChildText("COLID"));
      form.setGridId(item.getChildText("GID"));
      form.setColumnName(item.getChildText("COLNM"));
      form.setColumnLabel(item.getChildText("COLLB"));
      form.setColumnDataType(item.getChildText("COLDT"));
      form.setQueryType(item.getChildText("QRYTP"));
      form.setDisplayMark(item.getChildText("DISPLAYMK"));
      form.setQueryMark(item.getChildText("QRYMK"));
      form.setSortMark(item.getChildText("SORTMK"));
      form.setOrderSequence(item.getChildText("ORDERSEQ"));
      form.setComm(item.getChildText("COMM"));
      form.setCategoryId(item.getChildText("CATEGORY_ID"));
      form.setPk(item.getChildText("PK"));
      form.setLovDataType(item.getChildText("LOV_DTP"));
      form.setGroupnum(item.getChildText("GROUPNUM"));
      form.setCellwidth(item.getChildText("CELLWIDTH"));
      form.setColdtnm(item.getChildText("COLDTNM"));
      form.setLov_dtpnm(item.getChildText("LOV_DTPNM"));
      form.setPknm(item.getChildText("PKNM"));
      form.setQrytynm(item.getChildText("QRYTYNM"));
      form.setDisplaymknm(item.getChildText("DISPLAYMKNM"));
      form.setSortmknm(item.getChildText("SORTMKNM"));
      form.setQrymknm(item.getChildText("QRYMKNM"));
      tempAl.add(form);
    }
    return tempAl;
  }

  //描述:将传入的arraylist中存放的GridColumnForm转变为jdom类型的文档
  private Document altoXML(ArrayList tempAl) {
    // Writes all 23 children for every form, in one fixed order, whatever the form holds; an empty
    // list yields a root with zero items.
    Document tempDoc = new Document();
    Element root = new Element("GRIDCOLUMN");
    for (int i = 0; i < tempAl.size(); i++) {
      Element item = new Element(ITEM);
      // The cast holds because the list constructor ran validate(ArrayList) on the same list
      // first.
      GridColumnForm form = (GridColumnForm) tempAl.get(i);
      Element columnid = new Element("COLID");
      columnid.setText(form.getColumnId());
      item.addContent(columnid);
      Element gridid = new Element("GID");
      gridid.setText(form.getGridId());
      item.addContent(gridid);
      Element columnname = new Element("COLNM");
      columnname.setText(form.getColumnName());
      item.addContent(columnname);
      Element columnlabel = new Element("COLLB");
      columnlabel.setText(form.getColumnLabel());
      item.addContent(columnlabel);
      Element columndatatype = new Element("COLDT");
      columndatatype.setText(form.getColumnDataType());
      item.addContent(columndatatype);
      Element querytype = new Element("QRYTP");
      querytype.setText(form.getQueryType());
      item.addContent(querytype);
      Element displaymark = new Element("DISPLAYMK");
      displaymark.setText(form.getDisplayMark());
      item.addContent(displaymark);
      Element querymark = new Element("QRYMK");
      querymark.setText(form.getQueryMark());
      item.addContent(querymark);
      Element sortmark = new Element("SORTMK");
      sortmark.setText(form.getSortMark());
      item.addContent(sortmark);
      Element ordersequence = new Element("ORDERSEQ");
      ordersequence.setText(form.getOrderSequence());
      item.addContent(ordersequence);
      Element comm = new Element("COMM");
      comm.setText(form.getComm());
      item.addContent(comm);
      Element categoryid = new Element("CATEGORY_ID");
      categoryid.setText(form.getCategoryId());
      item.addContent(categoryid);
      Element pk = new Element("PK");
      pk.setText(form.getPk());
      item.addContent(pk);
      Element lovdatatype = new Element("LOV_DTP");
      lovdatatype.setText(form.getLovDataType());
      item.addContent(lovdatatype);
      Element groupnum = new Element("GROUPNUM");
      groupnum.setText(form.getGroupnum());
      item.addContent(groupnum);
      Element cellwidth = new Element("CELLWIDTH");
      cellwidth.setText(form.getCellwidth());
      item.addContent(cellwidth);
      Element coldtnm = new Element("COLDTNM");
      coldtnm.setText(form.getColdtnm());
      item.addContent(coldtnm);
      Element lov_dtpnm = new Element("LOV_DTPNM");
      lov_dtpnm.setText(form.getLov_dtpnm());
      item.addContent(lov_dtpnm);
      Element pknm = new Element("PKNM");
      pknm.setText(form.getPknm());
      item.addContent(pknm);
      Element qrytynm = new Element("QRYTYNM");
      qrytynm.setText(form.getQrytynm());
      item.addContent(qrytynm);
      Element displaymknm = new Element("DISPLAYMKNM");
      displaymknm.setText(form.getDisplaymknm());
      item.addContent(displaymknm);
      Element sortmknm = new Element("SORTMKNM");
      sortmknm.setText(form.getSortmknm());
      item.addContent(sortmknm);
      Element qrymknm = new Element("QRYMKNM");
      qrymknm.setText(form.getQrymknm());
      item.addContent(qrymknm);
      // Items are appended in list order, so list index i becomes item index i for the indexed
      // accessors.
      root.addContent(item);
    }
    tempDoc.setRootElement(root);
    return tempDoc;
  }

  //描述:jdom类型的文档不做验证
  public void validate(Document jdom) throws GridColumnXMLFormException {

  }

  //描述:以w3c类型验证xml是否符合schema
  public void validate(org.w3c.dom.Document w3cDoc) throws
      GridColumnXMLFormException {
    // The schema is loaded and compiled anew on each call; any failure, including a missing schema
    // resource, is wrapped by the catch below.
    try {
      // The schema is read as a resource from this class's package, so it must sit there, next to
      // the class.
      String schemaFile = "gridcolumnSchema.xsd";
      // The W3C XML Schema namespace URI, which tells the factory to read the schema as XSD.
      String strLang = "http://www.w3.org/2001/XMLSchema";

      //建立schema工厂
      SchemaFactory factory = SchemaFactory.newInstance(strLang);
      // getResourceAsStream with a relative name looks the file up in this class's own package.
      InputStream isSchema = (new GridColumnXMLForm()).getClass().getResourceAsStream(schemaFile);
      if (isSchema == null) {
        // A missing resource becomes FileNotFoundException with the file name, which the catch
        // below wraps into the class's exception.
        throw new FileNotFoundException(schemaFile);
      }
      StreamSource streamSource = new StreamSource(isSchema);
      //利用schema工厂，接收验证文档文件对象生成Schema对象
      Schema schema;
      try {
        schema = factory.newSchema(streamSource);
      } finally {
        // Closing in finally releases the stream even when the schema fails to compile.
        isSchema.close();
      }
      //建立验证器
      Validator validator = schema.newValidator();

      //要验证的文档
      DOMSource source = new DOMSource(w3cDoc);
      //验证
      validator.validate(source);
    }
    catch (Exception e) {
      // Schema violations arrive as exceptions from validate, so this single catch covers both
      // invalid documents and setup problems.
      throw new GridColumnXMLFormException(
          "验证失败:传入的XML文档,必须通过schema文件gridcolumn.xsd的有效验证!\n" + e.getMessage());
    }
  }

  //描述:验证传入的arraylist中是否只放了gridcolumnform
  public void validate(ArrayList tempAl) throws GridColumnXMLFormException {
    // A null list makes size() throw inside the try, so it is reported as the same validation
    // failure; an empty list passes.
    try {
      for (int i = 0; i < tempAl.size(); i++) {
        // Casting null succeeds, so null elements pass this check; only non-null elements of
        // another type fail.
        GridColumnForm form = (GridColumnForm) tempAl.get(i);
      }
    }
    catch (Exception e) {
      throw new GridColumnXMLFormException(
          "验证失败:传入的列表数据,只能包含GridColumnForm!");
    }
  }

  //描述:将w3c类型的xml转变为jdom类型xml
  private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws
      GridColumnXMLFormException {
    // A fresh tree is built so the result shares no nodes with the W3C input.
    Document tempDoc = new Document();
    Element root = new Element("GRIDCOLUMN");
    // getElementsByTagName searches the whole tree in document order, so ITEM elements at any
    // depth are collected, not only children of the root.
    NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
    for (int i = 0; i < itemList.getLength(); i++) {
      Element item = new Element(ITEM);

      // Child nodes include whitespace text and comments; their names match none of the tests
      // below, so they are dropped.
      NodeList nodelist = itemList.item(i).getChildNodes();

      // Children are copied in input order, not reordered; duplicates are each copied and unknown
      // names are skipped. An ITEM with whitespace, COLID, whitespace, GID becomes an ITEM with
      // just COLID and GID.
      for (int j = 0; j < nodelist.getLength(); j++) {
        Node node = nodelist.item(j);
        if (node.getNodeName().equals("COLID")) {
          Element colid = new Element("COLID");
          // getTextContent joins the text of all descendants, so any markup inside a field
          // collapses to its plain text.
          colid.setText(node.getTextContent());
          item.addContent(colid);
        }
        if (node.getNodeName().equals("GID")) {
          Element gid = new Element("GID");
          gid.setText(node.getTextContent());
          item.addContent(gid);
        }
        if (node.getNodeName().equals("COLNM")) {
          Element colnm = new Element("COLNM");
          colnm.setText(node.getTextContent());
          item.addContent(colnm);
        }
        if (node.getNodeName().equals("COLLB")) {
          Element collb = new Element("COLLB");
          collb.setText(node.getTextContent());
          item.addContent(collb);
        }
        if (node.getNodeName().equals("COLDT")) {
          Element coldt = new Element("COLDT");
          coldt.setText(node.getTextContent());
          item.addContent(coldt);
        }
        if (node.getNodeName().equals("QRYTP")) {
          Element qrytp = new Element("QRYTP");
          qrytp.setText(node.getTextContent());
          item.addContent(qrytp);
        }
        if (node.getNodeName().equals("DISPLAYMK")) {
          Element displaymk = new Element("DISPLAYMK");
          displaymk.setText(node.getTextContent());
          item.addContent(displaymk);
        }
        if (node.getNodeName().equals("QRYMK")) {
          Element qrymk = new Element("QRYMK");
          qrymk.setText(node.getTextContent());
          item.addContent(qrymk);
        }
        if (node.getNodeName().equals("SORTMK")) {
          Element sortmk = new Element("SORTMK");
          sortmk.setText(node.getTextContent());
          item.addContent(sortmk);
        }
        if (node.getNodeName().equals("ORDERSEQ")) {
          Element orderseq = new Element("ORDERSEQ");
          orderseq.setText(node.getTextContent());
          item.addContent(orderseq);
        }
        if (node.getNodeName().equals("COMM")) {
          Element comm = new Element("COMM");
          comm.setText(node.getTextContent());
          item.addContent(comm);
        }
        if (node.getNodeName().equals("CATEGORY_ID")) {
          Element category_id = new Element("CATEGORY_ID");
          category_id.setText(node.getTextContent());
          item.addContent(category_id);
        }
        if (node.getNodeName().equals("PK")) {
          Element pk = new Element("PK");
          pk.setText(node.getTextContent());
          item.addContent(pk);
        }
        if (node.getNodeName().equals("LOV_DTP")) {
          Element lov_dtp = new Element("LOV_DTP");
          lov_dtp.setText(node.getTextContent());
          item.addContent(lov_dtp);
        }
        if (node.getNodeName().equals("GROUPNUM")) {
          Element groupnum = new Element("GROUPNUM");
          groupnum.setText(node.getTextContent());
          item.addContent(groupnum);
        }
        if (node.getNodeName().equals("CELLWIDTH")) {
          Element cellwidth = new Element("CELLWIDTH");
          cellwidth.setText(node.getTextContent());
          item.addContent(cellwidth);
        }
        if (node.getNodeName().equals("COLDTNM")) {
          Element coldtnm = new Element("COLDTNM");
          coldtnm.setText(node.getTextContent());
          item.addContent(coldtnm);
        }
        if (node.getNodeName().equals("LOV_DTPNM")) {
          Element lov_dtpnm = new Element("LOV_DTPNM");
          lov_dtpnm.setText(node.getTextContent());
          item.addContent(lov_dtpnm);
        }
        if (node.getNodeName().equals("PKNM")) {
          Element pknm = new Element("PKNM");
          pknm.setText(node.getTextContent());
          item.addContent(pknm);
        }
        if (node.getNodeName().equals("QRYTYNM")) {
          Element qrytynm = new Element("QRYTYNM");
          qrytynm.setText(node.getTextContent());
          item.addContent(qrytynm);
        }
        if (node.getNodeName().equals("DISPLAYMKNM")) {
          Element displaymknm = new Element("DISPLAYMKNM");
          displaymknm.setText(node.getTextContent());
          item.addContent(displaymknm);
        }
        if (node.getNodeName().equals("SORTMKNM")) {
          Element sortmknm = new Element("SORTMKNM");
          sortmknm.setText(node.getTextContent());
          item.addContent(sortmknm);
        }
        if (node.getNodeName().equals("QRYMKNM")) {
          Element qrymknm = new Element("QRYMKNM");
          qrymknm.setText(node.getTextContent());
          item.addContent(qrymknm);
        }
      }
      root.addContent(item);
    }
    tempDoc.setRootElement(root);
    return tempDoc;
  }

  //描述:将jdom类型xml转变为w3c类型xml
  private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws
      GridColumnXMLFormException {
    // Items are rebuilt with all 23 children in the same fixed order altoXML uses, whatever order
    // the JDOM items hold them in.
    org.w3c.dom.Document w3cDoc = null;
    org.w3c.dom.Element root = null;
    org.w3c.dom.Element w3cItem = null;

    DocumentBuilderFactory factory = null;
    DocumentBuilder builder = null;

    try {
      factory = DocumentBuilderFactory.newInstance();
      builder = factory.newDocumentBuilder();
      w3cDoc = builder.newDocument();
      root = w3cDoc.createElement("GRIDCOLUMN");
      // Only direct ITEM children of the JDOM root are converted, matching getSize and XMLToAl.
      List items = tempDoc.getRootElement().getChildren(ITEM);
      Iterator iterator = items.iterator();
      while (iterator.hasNext()) {
        Element item = (Element) iterator.next();

        w3cItem = w3cDoc.createElement(ITEM);

        org.w3c.dom.Element colid = w3cDoc.createElement("COLID");
        // When a JDOM item has duplicate COLID children, getChildText picks the first, so later
        // duplicates are not carried over.
        colid.appendChild(w3cDoc.createTextNode(item.getChildText("COLID")));
        w3cItem.appendChild(colid);

        org.w3c.dom.Element gid = w3cDoc.createElement("GID");
        gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
        w3cItem.appendChild(gid);

        org.w3c.dom.Element colnm = w3cDoc.createElement("COLNM");
        colnm.appendChild(w3cDoc.createTextNode(item.getChildText("COLNM")));
        w3cItem.appendChild(colnm);

        org.w3c.dom.Element collb = w3cDoc.createElement("COLLB");
        collb.appendChild(w3cDoc.createTextNode(item.getChildText("COLLB")));
        w3cItem.appendChild(collb);

        org.w3c.dom.Element coldt = w3cDoc.createElement("COLDT");
        coldt.appendChild(w3cDoc.createTextNode(item.getChildText("COLDT")));
        w3cItem.appendChild(coldt);

        org.w3c.dom.Element qrytp = w3cDoc.createElement("QRYTP");
        qrytp.appendChild(w3cDoc.createTextNode(item.getChildText("QRYTP")));
        w3cItem.appendChild(qrytp);

        org.w3c.dom.Element displaymk = w3cDoc.createElement("DISPLAYMK");
        displaymk.appendChild(w3cDoc.createTextNode(item.getChildText(
            "DISPLAYMK")));
        w3cItem.appendChild(displaymk);

        org.w3c.dom.Element qrymk = w3cDoc.createElement("QRYMK");
        qrymk.appendChild(w3cDoc.createTextNode(item.getChildText("QRYMK")));
        w3cItem.appendChild(qrymk);

        org.w3c.dom.Element sortmk = w3cDoc.createElement("SORTMK");
        sortmk.appendChild(w3cDoc.createTextNode(item.getChildText("SORTMK")));
        w3cItem.appendChild(sortmk);

        org.w3c.dom.Element orderseq = w3cDoc.createElement("ORDERSEQ");
        orderseq.appendChild(w3cDoc.createTextNode(item.getChildText(
            "ORDERSEQ")));
        w3cItem.appendChild(orderseq);

        org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
        comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
        w3cItem.appendChild(comm);

        org.w3c.dom.Element category_id = w3cDoc.createElement("CATEGORY_ID");
        category_id.appendChild(w3cDoc.createTextNode(item.getChildText(
            "CATEGORY_ID")));
        w3cItem.appendChild(category_id);

        org.w3c.dom.Element pk = w3cDoc.createElement("PK");
        pk.appendChild(w3cDoc.createTextNode(item.getChildText("PK")));
        w3cItem.appendChild(pk);

        org.w3c.dom.Element lov_dtp = w3cDoc.createElement("LOV_DTP");
        lov_dtp.appendChild(w3cDoc.createTextNode(item.getChildText("LOV_DTP")));
        w3cItem.appendChild(lov_dtp);

        org.w3c.dom.Element groupnum = w3cDoc.createElement("GROUPNUM");
        groupnum.appendChild(w3cDoc.createTextNode(item.getChildText("GROUPNUM")));
        w3cItem.appendChild(groupnum);

        org.w3c.dom.Element cellwidth = w3cDoc.createElement("CELLWIDTH");
        cellwidth.appendChild(w3cDoc.createTextNode(item.getChildText("CELLWIDTH")));
        w3cItem.appendChild(cellwidth);

        org.w3c.dom.Element coldtnm = w3cDoc.createElement("COLDTNM");
        coldtnm.appendChild(w3cDoc.createTextNode(item.getChildText("COLDTNM")));
        w3cItem.appendChild(coldtnm);

        org.w3c.dom.Element lov_dtpnm = w3cDoc.createElement("LOV_DTPNM");
        lov_dtpnm.appendChild(w3cDoc.createTextNode(item.getChildText("LOV_DTPNM")));
        w3cItem.appendChild(lov_dtpnm);

        org.w3c.dom.Element pknm = w3cDoc.createElement("PKNM");
        pknm.appendChild(w3cDoc.createTextNode(item.getChildText("PKNM")));
        w3cItem.appendChild(pknm);

        org.w3c.dom.Element qrytynm = w3cDoc.createElement("QRYTYNM");
        qrytynm.appendChild(w3cDoc.createTextNode(item.getChildText("QRYTYNM")));
        w3cItem.appendChild(qrytynm);

        org.w3c.dom.Element displaymknm = w3cDoc.createElement("DISPLAYMKNM");
        displaymknm.appendChild(w3cDoc.createTextNode(item.getChildText("DISPLAYMKNM")));
        w3cItem.appendChild(displaymknm);

        org.w3c.dom.Element sortmknm = w3cDoc.createElement("SORTMKNM");
        sortmknm.appendChild(w3cDoc.createTextNode(item.getChildText("SORTMKNM")));
        w3cItem.appendChild(sortmknm);

        org.w3c.dom.Element qrymknm = w3cDoc.createElement("QRYMKNM");
        qrymknm.appendChild(w3cDoc.createTextNode(item.getChildText("QRYMKNM")));
        w3cItem.appendChild(qrymknm);

        root.appendChild(w3cItem);
      }
      // The root is attached only after every item is built, so a failure part way leaves no
      // partial document returned.
      w3cDoc.appendChild(root);
    }
    catch (Exception e) {
      // Any parser or DOM failure is reported with only the cause's message; toXML catches this
      // and returns null.
      throw new GridColumnXMLFormException(e.getMessage());
    }
    return w3cDoc;
  }
  /**
   * Returns the live backing document, so changes made through it are seen by every accessor and
   * export, though the cached list refreshes only on the next setter or toArrayList.
   */
  public Document toJDOM(){
   return this.doc;
  }
}
