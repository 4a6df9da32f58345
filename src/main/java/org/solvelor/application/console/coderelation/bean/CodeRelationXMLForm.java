/*
 * Holds code-relation records as a JDOM tree whose CODERELATION root has one ITEM child per
 * record. It converts that tree to and from a list of CodeRelationForm beans, a W3C DOM document,
 * an input stream and a formatted string. Every constructor leaves the tree in doc, and all
 * indexed getters, setters and output methods read it from there. The list in al is rebuilt from
 * doc by toArrayList and by each setter that changes a value. W3C input, given either as a
 * document or parsed from a stream, must pass schema validation before it is copied into a new
 * JDOM tree. A list only has its element types checked, and a JDOM tree is taken as it is. Indexed
 * accessors address the ITEM at a zero-based position and do nothing for positions outside
 * 0..getSize()-1.
 */
package org.solvelor.application.console.coderelation.bean;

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
 * <p>
 * 标题:数据对应关系属性内部映射类
 * </p>
 * <p>
 * 描述:属性转换类,并可以对XML文档内容进行操作.
 * </p>
 */
public class CodeRelationXMLForm {

    /**
     * List of CodeRelationForm beans that mirrors doc. It stays null after the Document, W3C and
     * stream constructors until toArrayList or a successful setter rebuilds it through XMLToAl.
     */
    private ArrayList al = null;

    /**
     * Tree that every accessor reads and writes. It is expected to have a root with ITEM children,
     * each holding one text child per bean property.
     */
    private Document doc = null;

    /**
     * Element name of one record, both under the JDOM root and in incoming W3C documents.
     */
    private final static String ITEM = "ITEM";

    /**
     * 初始化CodeRelationXMLForm,表单中包含一个空的ArrayList列表和一个空的document文档.
     */
    public CodeRelationXMLForm() {
        // The new Document has an empty CODERELATION root, so getSize reports zero.
        al = new ArrayList();
        // Uses the same root name that altoXML and w3cDocToJDomDoc produce, so a form built here
        // can be filled or compared the same way as a converted one.
        doc = new Document(new Element("CODERELATION"));
    }

    /**
     * 初始化CodeRelationXMLForm,由输入的document文档得到相应得到属性列表内容.
     * @param jdom 需要转换成属性列表的XML文档
     * @exception CodeRelationXMLFormException 如果失败抛出该异常
     */
    public CodeRelationXMLForm(Document jdom) throws CodeRelationXMLFormException {
        // This overload is empty, so any JDOM tree is accepted, whatever its root name or ITEM
        // children; accessors then simply find fewer or no ITEMs.
        validate(jdom);
        // Keeps the caller's Document object itself, so setters here change the caller's tree and
        // later changes by the caller show up here; al stays null.
        this.doc = jdom;
    }

    /**
     * 初始化CodeRelationXMLForm,由输入的属性列表得到相应的document文档内容.
     * @param al 需要转换成DOM文档的属性列表
     * @exception CodeRelationXMLFormException 如果失败抛出该异常
     */
    public CodeRelationXMLForm(ArrayList al) throws CodeRelationXMLFormException {
        // Throws CodeRelationXMLFormException when an element is not a CodeRelationForm or when
        // the list itself is null, because the null size call is caught inside validate.
        validate(al);
        // Stores the caller's list object, but toArrayList and the setters later replace it with
        // freshly built lists.
        this.al = al;
        // Every ITEM built here holds all the child elements the setters look up, so setters work
        // for any index on a list-built form.
        doc = altoXML(al);
    }

    /**
     * 初始化CodeRelationXMLForm,由输入的DOM文档得到相应得到属性列表内容.
     * @param doc 需要转换成属性列表的DOM文档
     * @exception CodeRelationXMLFormException 如果失败抛出该异常
     */
    public CodeRelationXMLForm(org.w3c.dom.Document doc) throws CodeRelationXMLFormException {
        // Schema validation runs first, so an invalid document throws before doc is assigned and
        // no half-built form escapes.
        validate(doc);
        // Copies only the recognised children of each ITEM into a new JDOM tree; the caller's DOM
        // is not kept or changed.
        this.doc = w3cDocToJDomDoc(doc);
    }

    /**
     * 初始化CodeRelationXMLForm,通过输入文档流构建CodeRelationXMLForm.
     * @param inputStream 需要转换的文档流
     * @exception CodeRelationXMLFormException 如果失败抛出该异常
     */
    public CodeRelationXMLForm(InputStream inputStream) throws CodeRelationXMLFormException {
        try {
            // Parser settings are made before newDocumentBuilder, because the builder takes the
            // factory's settings at creation time.
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            // With namespace awareness on, getNodeName in w3cDocToJDomDoc returns the qualified
            // name, so an element written with a prefix such as p:NAME is not recognised as NAME.
            domfac.setNamespaceAware(true);
            // 禁止解析外部实体
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // External general and parameter entities are switched off, so the parser does not
            // load content referenced by DOCTYPE entity declarations.
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Entity references are kept as nodes rather than expanded in the parsed tree.
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            // Malformed XML or a stream read error surfaces here as an exception and ends in the
            // catch below.
            org.w3c.dom.Document doc = dombuilder.parse(inputStream);
            // A schema failure throws CodeRelationXMLFormException, which the catch below wraps
            // again, so its message appears after this constructor's own prefix and a newline.
            validate(doc);
            this.doc = w3cDocToJDomDoc(doc);
        } catch (Exception e) {
            // Every failure, whether from parser set-up, parsing, validation or conversion,
            // becomes one CodeRelationXMLFormException carrying only the cause's message; doc
            // stays unset.
            throw new CodeRelationXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
        }
    }

    /**
     * 获取内部ArrayList属性列表.
     * @return ArrayList
     */
    public ArrayList toArrayList() {
        // Builds a new list with new beans on every call, so editing the returned beans does not
        // change doc; changes must go through the indexed setters.
        al = XMLToAl(doc);
        return al;
    }

    /**
     * 获取内部XML文档.
     * @return Document
     */
    public org.w3c.dom.Document toXML() {
        // Local variable shadows the field; it stays null when conversion fails.
        org.w3c.dom.Document doc = null;
        try {
            // Produces a separate DOM tree, so changes made to the returned document do not reach
            // doc.
            doc = this.jDomDocToW3cDoc(this.doc);
        } catch (Exception ex) {
            // Conversion failures are printed and not rethrown, so callers must handle a null
            // result.
            ex.printStackTrace();
        }
        return doc;
    }

    @Override
    public String toString() {
        String str = "";
        try {
            // Indents each nesting level with five spaces and writes new lines between elements.
            XMLOutputter out = new XMLOutputter("     ", true);
            // The encoding is written into the XML declaration of the output string; the returned
            // value is still a Java String.
            out.setEncoding("GBK");
            str = out.outputString(this.doc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns the empty string if output fails, so an empty result can mean either failure or
        // nothing written.
        return str;
    }

    /**
     * Counts only ITEM elements directly under the root. For example, a root with two ITEM
     * children and one other child gives 2, and every accessor accepts indexes 0 and 1.
     */
    public int getSize() {
        return doc.getRootElement().getChildren(ITEM).size();
    }

    /**
     * Template for all indexed getters. With two ITEMs, index 2 or -1 returns "" without touching
     * the tree. A valid index returns the child's text untrimmed, or null when that ITEM has no
     * CODE_ID child, because JDOM getChildText returns null for a missing child. An empty element
     * and an out-of-range index both give "".
     */
    public String getCodeId(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("CODE_ID");
        }
        return field;
    }

    /**
     * Template for all indexed setters. An out-of-range index is ignored silently. A valid index
     * needs the ITEM to already have a CODE_ID child, because getChild returns null otherwise.
     * setText replaces the child's whole content, and al is then rebuilt from the full tree, so
     * each call costs one pass over all ITEMs.
     */
    public void setCodeId(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("CODE_ID").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns the DATA_ID text of the indexed ITEM; "" for a bad index, null if the child is
     * missing.
     */
    public String getDataId(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_ID");
        }
        return field;
    }

    /**
     * Replaces DATA_ID text and rebuilds al; requires an existing DATA_ID child, and bad indexes
     * change nothing.
     */
    public void setDataId(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_ID").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_CATEGORY_NAME text under the same range and null rules as getCodeId.
     */
    public String getDataCategoryName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_CATEGORY_NAME");
        }
        return field;
    }

    /**
     * Writes DATA_CATEGORY_NAME of the indexed ITEM, then refreshes al from doc; ignored for bad
     * indexes.
     */
    public void setDataCategoryName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_CATEGORY_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_CATEGORY_TYPE text; the value is a string as stored, with no type conversion.
     */
    public String getDataCategoryType(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_CATEGORY_TYPE");
        }
        return field;
    }

    /**
     * Replaces DATA_CATEGORY_TYPE text and rebuilds al when the index is in range.
     */
    public void setDataCategoryType(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_CATEGORY_TYPE").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads the element named DATA_CATEGORY_CD, which XMLToAl maps to the bean's dataCategoryCode.
     */
    public String getDataCategoryCode(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_CATEGORY_CD");
        }
        return field;
    }

    /**
     * Writes DATA_CATEGORY_CD, not an element named after the method; the child must already
     * exist.
     */
    public void setDataCategoryCode(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_CATEGORY_CD").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_CATEGORY_KIND text, or "" when the index is outside 0..getSize()-1.
     */
    public String getDataCategoryKind(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_CATEGORY_KIND");
        }
        return field;
    }

    /**
     * Replaces DATA_CATEGORY_KIND text and rebuilds al; an out-of-range index is a silent no-op.
     */
    public void setDataCategoryKind(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_CATEGORY_KIND").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns CATEGORY_ID text of the indexed ITEM; null if that ITEM lacks the child.
     */
    public String getCategoryId(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("CATEGORY_ID");
        }
        return field;
    }

    /**
     * Replaces CATEGORY_ID text and rebuilds al; requires the CATEGORY_ID child to exist.
     */
    public void setCategoryId(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("CATEGORY_ID").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns NAME text; only the ITEM's own NAME child is read, not DATA_NAME or P_NAME.
     */
    public String getName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("NAME");
        }
        return field;
    }

    /**
     * Replaces NAME text and rebuilds al; other name-like children of the ITEM stay untouched.
     */
    public void setName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns VALUE text under the shared getter rules; unrelated to DATA_VALUE and P_VALUE.
     */
    public String getValue(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("VALUE");
        }
        return field;
    }

    /**
     * Replaces VALUE text and rebuilds al when the index is valid.
     */
    public void setValue(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("VALUE").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns SEQUENCE as stored text; callers needing a number must parse it themselves.
     */
    public String getSequence(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("SEQUENCE");
        }
        return field;
    }

    /**
     * Stores the given string as SEQUENCE without checking that it is numeric, then rebuilds al.
     */
    public void setSequence(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("SEQUENCE").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns ENABLED text exactly as stored, with no conversion to a boolean.
     */
    public String getEnabled(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("ENABLED");
        }
        return field;
    }

    /**
     * Replaces ENABLED text and rebuilds al; ENABLED_NAME is a separate child and is not updated
     * with it.
     */
    public void setEnabled(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("ENABLED").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns P_CODEID text, or null when the ITEM has no P_CODEID child.
     */
    public String getPCodeId(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("P_CODEID");
        }
        return field;
    }

    /**
     * Replaces P_CODEID text and rebuilds al; a bad index leaves both doc and al unchanged.
     */
    public void setPCodeId(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("P_CODEID").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns CATEGORY_TYPE_NAME text; it is stored apart from CATEGORY_TYPE and is not derived
     * from it.
     */
    public String getCategoryTypeName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("CATEGORY_TYPE_NAME");
        }
        return field;
    }

    /**
     * Replaces CATEGORY_TYPE_NAME only; CATEGORY_TYPE keeps its old text.
     */
    public void setCategoryTypeName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("CATEGORY_TYPE_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns ENABLED_NAME text under the shared range and null rules.
     */
    public String getEnabledName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("ENABLED_NAME");
        }
        return field;
    }

    /**
     * Replaces ENABLED_NAME text and rebuilds al; the child must already exist.
     */
    public void setEnabledName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("ENABLED_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_P_NAME text, or "" for an index outside the ITEM range.
     */
    public String getDataPName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_P_NAME");
        }
        return field;
    }

    /**
     * Replaces DATA_P_NAME text and rebuilds al when the index is valid.
     */
    public void setDataPName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_P_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_P_VALUE text of the indexed ITEM.
     */
    public String getDataPValue(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_P_VALUE");
        }
        return field;
    }

    /**
     * Replaces DATA_P_VALUE text and rebuilds al; missing child means getChild yields null before
     * setText.
     */
    public void setDataPValue(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_P_VALUE").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_CATEGORY_TYPE_NAME text; independent of DATA_CATEGORY_TYPE.
     */
    public String getDataCategoryTypeName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_CATEGORY_TYPE_NAME");
        }
        return field;
    }

    /**
     * Replaces DATA_CATEGORY_TYPE_NAME only, then rebuilds al from the whole tree.
     */
    public void setDataCategoryTypeName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_CATEGORY_TYPE_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_ENABLED_NAME text, null if that child is absent.
     */
    public String getDataEnabledName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_ENABLED_NAME");
        }
        return field;
    }

    /**
     * Replaces DATA_ENABLED_NAME text and rebuilds al; DATA_ENABLED is left as is.
     */
    public void setDataEnabledName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_ENABLED_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_FAVORITE_NAME text under the shared getter rules.
     */
    public String getDataFavoriteName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_FAVORITE_NAME");
        }
        return field;
    }

    /**
     * Replaces DATA_FAVORITE_NAME text and rebuilds al for a valid index.
     */
    public void setDataFavoriteName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_FAVORITE_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns P_NAME text, or "" when the index is out of range.
     */
    public String getPName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("P_NAME");
        }
        return field;
    }

    /**
     * Replaces P_NAME text and rebuilds al; requires an existing P_NAME child.
     */
    public void setPName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("P_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns P_VALUE text of the indexed ITEM.
     */
    public String getPValue(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("P_VALUE");
        }
        return field;
    }

    /**
     * Replaces P_VALUE text and rebuilds al; bad indexes are ignored.
     */
    public void setPValue(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("P_VALUE").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns FAVORITE_NAME text, null when the ITEM has no such child.
     */
    public String getFavoriteName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("FAVORITE_NAME");
        }
        return field;
    }

    /**
     * Replaces FAVORITE_NAME text and rebuilds al when the index is valid.
     */
    public void setFavoriteName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("FAVORITE_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns CATEGORY_NAME text; DATA_CATEGORY_NAME is a different child.
     */
    public String getCategoryName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("CATEGORY_NAME");
        }
        return field;
    }

    /**
     * Replaces CATEGORY_NAME only and rebuilds al.
     */
    public void setCategoryName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("CATEGORY_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns CATEGORY_TYPE text as stored.
     */
    public String getCategoryType(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("CATEGORY_TYPE");
        }
        return field;
    }

    /**
     * Replaces CATEGORY_TYPE text and rebuilds al; CATEGORY_TYPE_NAME is not recalculated.
     */
    public void setCategoryType(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("CATEGORY_TYPE").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Reads the element named CATEGORY_CD, which XMLToAl maps to the bean's categoryCode.
     */
    public String getCategoryCode(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("CATEGORY_CD");
        }
        return field;
    }

    /**
     * Writes CATEGORY_CD text and rebuilds al; the child must exist.
     */
    public void setCategoryCode(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("CATEGORY_CD").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns CATEGORY_KIND text under the shared range and null rules.
     */
    public String getCategoryKind(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("CATEGORY_KIND");
        }
        return field;
    }

    /**
     * Replaces CATEGORY_KIND text and rebuilds al for a valid index.
     */
    public void setCategoryKind(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("CATEGORY_KIND").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_CATEGORY_ID text; separate from CATEGORY_ID.
     */
    public String getDataCategoryId(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_CATEGORY_ID");
        }
        return field;
    }

    /**
     * Replaces DATA_CATEGORY_ID text and rebuilds al; ignored for bad indexes.
     */
    public void setDataCategoryId(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_CATEGORY_ID").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_NAME text, or "" for a bad index.
     */
    public String getDataName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_NAME");
        }
        return field;
    }

    /**
     * Replaces DATA_NAME text and rebuilds al; requires an existing DATA_NAME child.
     */
    public void setDataName(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_NAME").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_VALUE text of the indexed ITEM.
     */
    public String getDataValue(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_VALUE");
        }
        return field;
    }

    /**
     * Replaces DATA_VALUE text and rebuilds al when the index is valid.
     */
    public void setDataValue(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_VALUE").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_SEQUENCE as text; no numeric parsing is done here.
     */
    public String getDataSequence(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_SEQUENCE");
        }
        return field;
    }

    /**
     * Stores the string as DATA_SEQUENCE unchecked, then rebuilds al.
     */
    public void setDataSequence(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_SEQUENCE").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_ENABLED text as stored, not as a boolean.
     */
    public String getDataEnabled(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_ENABLED");
        }
        return field;
    }

    /**
     * Replaces DATA_ENABLED text and rebuilds al; DATA_ENABLED_NAME stays unchanged.
     */
    public void setDataEnabled(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_ENABLED").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Returns DATA_P_CODEID text, null if the child is missing.
     */
    public String getDataPCodeId(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            field = element.getChildText("DATA_P_CODEID");
        }
        return field;
    }

    /**
     * Replaces DATA_P_CODEID text and rebuilds al; an out-of-range index changes nothing.
     */
    public void setDataPCodeId(int index, String in1) {
        if (index >= 0 && index < getSize()) {
            Element element = (Element) doc.getRootElement().getChildren(ITEM).get(index);
            element.getChild("DATA_P_CODEID").setText(in1);
            al = XMLToAl(doc);
        }
    }

    /**
     * Turns each ITEM into a new CodeRelationForm, in document order. Each property is taken from
     * the child element of the matching name; a missing child gives null for that property, and
     * extra children are ignored. The result is independent of doc.
     */
    private ArrayList XMLToAl(Document doc) {
        ArrayList al = new ArrayList();
        // Only direct ITEM children of the root are read, matching what getSize counts.
        List nodelist = doc.getRootElement().getChildren(ITEM);
        Iterator nodelistiter = nodelist.iterator();
        while (nodelistiter.hasNext()) {
            Element node = (Element) nodelistiter.next();
            // A new bean per ITEM, so two equal ITEMs still yield two distinct list entries.
            CodeRelationForm tform = new CodeRelationForm();
            tform.setCodeId(node.getChildText("CODE_ID"));
            tform.setDataId(node.getChildText("DATA_ID"));
            tform.setDataCategoryName(node.getChildText("DATA_CATEGORY_NAME"));
            tform.setDataCategoryType(node.getChildText("DATA_CATEGORY_TYPE"));
            tform.setDataCategoryCode(node.getChildText("DATA_CATEGORY_CD"));
            tform.setDataCategoryKind(node.getChildText("DATA_CATEGORY_KIND"));
            tform.setCategoryId(node.getChildText("CATEGORY_ID"));
            tform.setName(node.getChildText("NAME"));
            tform.setValue(node.getChildText("VALUE"));
            tform.setSequence(node.getChildText("SEQUENCE"));
            tform.setEnabled(node.getChildText("ENABLED"));
            tform.setPCodeId(node.getChildText("P_CODEID"));
            tform.setCategoryTypeName(node.getChildText("CATEGORY_TYPE_NAME"));
            tform.setEnabledName(node.getChildText("ENABLED_NAME"));
            tform.setDataPName(node.getChildText("DATA_P_NAME"));
            tform.setDataPValue(node.getChildText("DATA_P_VALUE"));
            tform.setDataCategoryTypeName(node.getChildText("DATA_CATEGORY_TYPE_NAME"));
            tform.setDataEnabledName(node.getChildText("DATA_ENABLED_NAME"));
            tform.setDataFavoriteName(node.getChildText("DATA_FAVORITE_NAME"));
            tform.setPName(node.getChildText("P_NAME"));
            tform.setPValue(node.getChildText("P_VALUE"));
            tform.setFavoriteName(node.getChildText("FAVORITE_NAME"));
            tform.setCategoryName(node.getChildText("CATEGORY_NAME"));
            tform.setCategoryType(node.getChildText("CATEGORY_TYPE"));
            tform.setCategoryCode(node.getChildText("CATEGORY_CD"));
            tform.setCategoryKind(node.getChildText("CATEGORY_KIND"));
            tform.setDataCategoryId(node.getChildText("DATA_CATEGORY_ID"));
            tform.setDataName(node.getChildText("DATA_NAME"));
            tform.setDataValue(node.getChildText("DATA_VALUE"));
            tform.setDataSequence(node.getChildText("DATA_SEQUENCE"));
            tform.setDataEnabled(node.getChildText("DATA_ENABLED"));
            tform.setDataPCodeId(node.getChildText("DATA_P_CODEID"));
            // List position equals the ITEM's index used by the indexed accessors.
            al.add(tform);
        }
        return al;
    }

    /**
     * Builds a tree in which every ITEM has every property child, in one fixed order, so all
     * indexed setters find their child. An empty list gives a root with no ITEMs and getSize 0.
     */
    private Document altoXML(ArrayList al) {
        // Created without a root, which setRootElement supplies after all ITEMs are built.
        Document doc = new Document();
        Element root = new Element("CODERELATION");
        for (int i = 0; i < al.size(); i++) {
            Element node = new Element(ITEM);
            // This cast cannot fail after validate(ArrayList) has passed, since that method makes
            // the same cast on every element.
            CodeRelationForm tform = (CodeRelationForm) al.get(i);
            // Children are written in a fixed order, which jDomDocToW3cDoc also uses, so a schema
            // that fixes child order sees the same order in both trees.
            Element codeid = new Element("CODE_ID");
            codeid.setText(tform.getCodeId());
            node.addContent(codeid);
            Element dataid = new Element("DATA_ID");
            dataid.setText(tform.getDataId());
            node.addContent(dataid);

            Element datacategoryname = new Element("DATA_CATEGORY_NAME");
            datacategoryname.setText(tform.getDataCategoryName());
            node.addContent(datacategoryname);
            Element datacategorytype = new Element("DATA_CATEGORY_TYPE");
            datacategorytype.setText(tform.getDataCategoryType());
            node.addContent(datacategorytype);
            Element datacategorycode = new Element("DATA_CATEGORY_CD");
            datacategorycode.setText(tform.getDataCategoryCode());
            node.addContent(datacategorycode);
            Element datacategorykind = new Element("DATA_CATEGORY_KIND");
            datacategorykind.setText(tform.getDataCategoryKind());
            node.addContent(datacategorykind);
            Element categoryid = new Element("CATEGORY_ID");
            categoryid.setText(tform.getCategoryId());
            node.addContent(categoryid);
            Element name = new Element("NAME");
            name.setText(tform.getName());
            node.addContent(name);
            Element value = new Element("VALUE");
            value.setText(tform.getValue());
            node.addContent(value);
            Element sequence = new Element("SEQUENCE");
            sequence.setText(tform.getSequence());
            node.addContent(sequence);
            Element enabled = new Element("ENABLED");
            enabled.setText(tform.getEnabled());
            node.addContent(enabled);
            Element pcodeid = new Element("P_CODEID");
            pcodeid.setText(tform.getPCodeId());
            node.addContent(pcodeid);
            Element categorytypename = new Element("CATEGORY_TYPE_NAME");
            categorytypename.setText(tform.getCategoryTypeName());
            node.addContent(categorytypename);
            Element enabledname = new Element("ENABLED_NAME");
            enabledname.setText(tform.getEnabledName());
            node.addContent(enabledname);
            Element datapname = new Element("DATA_P_NAME");
            datapname.setText(tform.getDataPName());
            node.addContent(datapname);
            Element datapvalue = new Element("DATA_P_VALUE");
            datapvalue.setText(tform.getDataPValue());
            node.addContent(datapvalue);
            Element datacategorytypename = new Element("DATA_CATEGORY_TYPE_NAME");
            datacategorytypename.setText(tform.getDataCategoryTypeName());
            node.addContent(datacategorytypename);
            Element dataenabledname = new Element("DATA_ENABLED_NAME");
            dataenabledname.setText(tform.getDataEnabledName());
            node.addContent(dataenabledname);
            Element datafavoritename = new Element("DATA_FAVORITE_NAME");
            datafavoritename.setText(tform.getDataFavoriteName());
            node.addContent(datafavoritename);
            Element pname = new Element("P_NAME");
            pname.setText(tform.getPName());
            node.addContent(pname);
            Element pvalue = new Element("P_VALUE");
            pvalue.setText(tform.getPValue());
            node.addContent(pvalue);
            Element favoritename = new Element("FAVORITE_NAME");
            favoritename.setText(tform.getFavoriteName());
            node.addContent(favoritename);
            Element categoryname = new Element("CATEGORY_NAME");
            categoryname.setText(tform.getCategoryName());
            node.addContent(categoryname);
            Element categorytype = new Element("CATEGORY_TYPE");
            categorytype.setText(tform.getCategoryType());
            node.addContent(categorytype);
            Element categorycode = new Element("CATEGORY_CD");
            categorycode.setText(tform.getCategoryCode());
            node.addContent(categorycode);
            Element categorykind = new Element("CATEGORY_KIND");
            categorykind.setText(tform.getCategoryKind());
            node.addContent(categorykind);
            Element datacategoryid = new Element("DATA_CATEGORY_ID");
            datacategoryid.setText(tform.getDataCategoryId());
            node.addContent(datacategoryid);
            Element dataname = new Element("DATA_NAME");
            dataname.setText(tform.getDataName());
            node.addContent(dataname);
            Element datavalue = new Element("DATA_VALUE");
            datavalue.setText(tform.getDataValue());
            node.addContent(datavalue);
            Element datasequence = new Element("DATA_SEQUENCE");
            datasequence.setText(tform.getDataSequence());
            node.addContent(datasequence);
            Element dataenabled = new Element("DATA_ENABLED");
            dataenabled.setText(tform.getDataEnabled());
            node.addContent(dataenabled);
            Element datapcodeid = new Element("DATA_P_CODEID");
            datapcodeid.setText(tform.getDataPCodeId());
            node.addContent(datapcodeid);
            // The ITEM is attached only after all its children are added, so the root never holds
            // a partly filled record.
            root.addContent(node);
        }
        // The root is set last; until then the document has no root element.
        doc.setRootElement(root);
        return doc;
    }

    /**
     * Deliberately empty: JDOM trees are accepted without any check, so the Document constructor
     * never throws.
     */
    public void validate(Document jdom) throws CodeRelationXMLFormException {
        // JDOM文档不做校验
    }

    /**
     * Checks a W3C document against the W3C XML Schema. Any failure, including a missing schema
     * resource, an unreadable schema or an invalid document, is reported as one
     * CodeRelationXMLFormException carrying the cause's message.
     */
    public void validate(org.w3c.dom.Document doc) throws CodeRelationXMLFormException {
        try {
            // The schema is read as the resource coderelationSchema.xsd from this class's package. It is
            // compiled again on every call.
            String schemaFile = "coderelationSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // A throwaway empty form is created only to reach the Class object for the resource
            // lookup.
            InputStream isSchema = new CodeRelationXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                // A missing resource is turned into an exception here, so the caller sees one
                // error instead of a parse failure on a null stream.
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource schemaSource = new StreamSource(isSchema);
            Schema schema;
            try {
                // Compilation reads the whole stream, so the stream can be closed right after,
                // even when compilation throws.
                schema = factory.newSchema(schemaSource);
            } finally {
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(doc);
            // Throws on the first schema violation; nothing in doc is touched, because the
            // constructors assign doc only after this returns.
            validator.validate(source);
        } catch (Exception e) {
            // Only the message of the cause is kept, not the exception itself.
            throw new CodeRelationXMLFormException("验证失败:传入的XML文档,必须通过schema文件coderelation.xsd的有效验证!\n" + e.getMessage());
        }
    }

    /**
     * Checks only element types. A null element passes, since casting null succeeds. A null list
     * throws inside the try and ends in the same exception.
     */
    public void validate(ArrayList al) throws CodeRelationXMLFormException {
        try {
            for (int i = 0; i < al.size(); i++) {
                // 强制转换用于校验列表元素类型
                CodeRelationForm tform = (CodeRelationForm) al.get(i);
            }
        } catch (Exception e) {
            // The same message is used for a wrong element type and for a null list.
            throw new CodeRelationXMLFormException("验证失败:传入的列表数据,只能包含CodeRelationForm!");
        }
    }

    /**
     * 根据传入的org.w3c.dom.Document生成相应org.jdom.Document的内容。
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document doc) throws
            CodeRelationXMLFormException {
        // Builds a new JDOM tree with a CODERELATION root, whatever the source root's name.
        Document jdomDoc = new Document();
        Element root = new Element("CODERELATION");
        // getElementsByTagName searches the whole document in order, so ITEM elements at any depth
        // are collected, not only direct children of the root.
        NodeList itemList = doc.getElementsByTagName(ITEM);
        Element item;
        NodeList nodelist;
        Node node;

        for (int i = 0; i < itemList.getLength(); i++) {
            item = new Element(ITEM);

            // Only direct children of each ITEM are inspected. Whitespace text nodes, comments and
            // elements with other names fail every name test and are dropped.
            nodelist = itemList.item(i).getChildNodes();

            for (int j = 0; j < nodelist.getLength(); j++) {
                node = nodelist.item(j);

                // Each if compares the exact qualified node name. A child is copied with its full
                // text, including text of any nested elements, and in source order. A name given
                // twice is copied twice.
                if (node.getNodeName().equals("CODE_ID")) {
                    Element code_id = new Element("CODE_ID");
                    code_id.setText(node.getTextContent());
                    item.addContent(code_id);
                }

                if (node.getNodeName().equals("DATA_ID")) {
                    Element data_id = new Element("DATA_ID");
                    data_id.setText(node.getTextContent());
                    item.addContent(data_id);
                }

                if (node.getNodeName().equals("DATA_CATEGORY_NAME")) {
                    Element data_category_name = new Element(
                            "DATA_CATEGORY_NAME");
                    data_category_name.setText(node.getTextContent());
                    item.addContent(data_category_name);
                }

                if (node.getNodeName().equals("DATA_CATEGORY_TYPE")) {
                    Element data_category_type = new Element(
                            "DATA_CATEGORY_TYPE");
                    data_category_type.setText(node.getTextContent());
                    item.addContent(data_category_type);
                }

                if (node.getNodeName().equals("DATA_CATEGORY_CD")) {
                    Element data_category_cd = new Element("DATA_CATEGORY_CD");
                    data_category_cd.setText(node.getTextContent());
                    item.addContent(data_category_cd);
                }

                if (node.getNodeName().equals("DATA_CATEGORY_KIND")) {
                    Element data_category_kind = new Element(
                            "DATA_CATEGORY_KIND");
                    data_category_kind.setText(node.getTextContent());
                    item.addContent(data_category_kind);
                }

                if (node.getNodeName().equals("CATEGORY_ID")) {
                    Element category_id = new Element("CATEGORY_ID");
                    category_id.setText(node.getTextContent());
                    item.addContent(category_id);
                }

                // Exact comparison means NAME does not match DATA_NAME or P_NAME; each has its own
                // branch.
                if (node.getNodeName().equals("NAME")) {
                    Element name = new Element("NAME");
                    name.setText(node.getTextContent());
                    item.addContent(name);
                }

                if (node.getNodeName().equals("VALUE")) {
                    Element value = new Element("VALUE");
                    value.setText(node.getTextContent());
                    item.addContent(value);
                }

                if (node.getNodeName().equals("SEQUENCE")) {
                    Element sequence = new Element("SEQUENCE");
                    sequence.setText(node.getTextContent());
                    item.addContent(sequence);
                }

                if (node.getNodeName().equals("ENABLED")) {
                    Element enabled = new Element("ENABLED");
                    enabled.setText(node.getTextContent());
                    item.addContent(enabled);
                }

                if (node.getNodeName().equals("P_CODEID")) {
                    Element p_codeid = new Element("P_CODEID");
                    p_codeid.setText(node.getTextContent());
                    item.addContent(p_codeid);
                }

                if (node.getNodeName().equals("CATEGORY_TYPE_NAME")) {
                    Element category_type_name = new Element(
                            "CATEGORY_TYPE_NAME");
                    category_type_name.setText(node.getTextContent());
                    item.addContent(category_type_name);
                }

                if (node.getNodeName().equals("ENABLED_NAME")) {
                    Element enabled_name = new Element("ENABLED_NAME");
                    enabled_name.setText(node.getTextContent());
                    item.addContent(enabled_name);
                }

                if (node.getNodeName().equals("DATA_P_NAME")) {
                    Element data_p_name = new Element("DATA_P_NAME");
                    data_p_name.setText(node.getTextContent());
                    item.addContent(data_p_name);
                }

                if (node.getNodeName().equals("DATA_P_VALUE")) {
                    Element data_p_value = new Element("DATA_P_VALUE");
                    data_p_value.setText(node.getTextContent());
                    item.addContent(data_p_value);
                }

                if (node.getNodeName().equals("DATA_CATEGORY_TYPE_NAME")) {
                    Element data_category_type_name = new Element(
                            "DATA_CATEGORY_TYPE_NAME");
                    data_category_type_name.setText(node.getTextContent());
                    item.addContent(data_category_type_name);
                }

                if (node.getNodeName().equals("DATA_ENABLED_NAME")) {
                    Element data_enabled_name = new Element("DATA_ENABLED_NAME");
                    data_enabled_name.setText(node.getTextContent());
                    item.addContent(data_enabled_name);
                }

                if (node.getNodeName().equals("DATA_FAVORITE_NAME")) {
                    Element data_favorite_name = new Element(
                            "DATA_FAVORITE_NAME");
                    data_favorite_name.setText(node.getTextContent());
                    item.addContent(data_favorite_name);
                }

                if (node.getNodeName().equals("P_NAME")) {
                    Element p_name = new Element("P_NAME");
                    p_name.setText(node.getTextContent());
                    item.addContent(p_name);
                }

                if (node.getNodeName().equals("P_VALUE")) {
                    Element p_value = new Element("P_VALUE");
                    p_value.setText(node.getTextContent());
                    item.addContent(p_value);
                }

                if (node.getNodeName().equals("FAVORITE_NAME")) {
                    Element favorite_name = new Element("FAVORITE_NAME");
                    favorite_name.setText(node.getTextContent());
                    item.addContent(favorite_name);
                }

                if (node.getNodeName().equals("CATEGORY_NAME")) {
                    Element category_name = new Element("CATEGORY_NAME");
                    category_name.setText(node.getTextContent());
                    item.addContent(category_name);
                }

                if (node.getNodeName().equals("CATEGORY_TYPE")) {
                    Element category_type = new Element("CATEGORY_TYPE");
                    category_type.setText(node.getTextContent());
                    item.addContent(category_type);
                }

                if (node.getNodeName().equals("CATEGORY_CD")) {
                    Element category_cd = new Element("CATEGORY_CD");
                    category_cd.setText(node.getTextContent());
                    item.addContent(category_cd);
                }

                if (node.getNodeName().equals("CATEGORY_KIND")) {
                    Element category_kind = new Element("CATEGORY_KIND");
                    category_kind.setText(node.getTextContent());
                    item.addContent(category_kind);
                }

                if (node.getNodeName().equals("DATA_CATEGORY_ID")) {
                    Element data_category_id = new Element("DATA_CATEGORY_ID");
                    data_category_id.setText(node.getTextContent());
                    item.addContent(data_category_id);
                }

                if (node.getNodeName().equals("DATA_NAME")) {
                    Element data_name = new Element("DATA_NAME");
                    data_name.setText(node.getTextContent());
                    item.addContent(data_name);
                }

                if (node.getNodeName().equals("DATA_VALUE")) {
                    Element data_value = new Element("DATA_VALUE");
                    data_value.setText(node.getTextContent());
                    item.addContent(data_value);
                }

                if (node.getNodeName().equals("DATA_SEQUENCE")) {
                    Element data_sequence = new Element("DATA_SEQUENCE");
                    data_sequence.setText(node.getTextContent());
                    item.addContent(data_sequence);
                }

                if (node.getNodeName().equals("DATA_ENABLED")) {
                    Element data_enabled = new Element("DATA_ENABLED");
                    data_enabled.setText(node.getTextContent());
                    item.addContent(data_enabled);
                }

                if (node.getNodeName().equals("DATA_P_CODEID")) {
                    Element data_p_codeid = new Element("DATA_P_CODEID");
                    data_p_codeid.setText(node.getTextContent());
                    item.addContent(data_p_codeid);
                }
            } //内循环

            // An ITEM is added even when none of its children matched, giving an empty ITEM on
            // which getters return null and setters fail.
            root.addContent(item);
        } //外循环

        // Root is attached last; ITEM order follows the order found in the source document.
        jdomDoc.setRootElement(root);

        return jdomDoc;
    }

    /**
     * 根据传入的org.jdom.Document生成相应org.w3c.dom.Document的内容。
     */
    private org.w3c.dom.Document jDomDocToW3cDoc(Document doc) throws
            CodeRelationXMLFormException {
        // Builds a new DOM tree from the JDOM ITEMs, writing every property child in the same
        // fixed order as altoXML. Text comes from getChildText, so an ITEM with a missing child
        // gets that element created from a null text value.
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        org.w3c.dom.Element element = null;

        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;

        try {
            // A default factory is used, which is not namespace aware; elements are created
            // without a namespace.
            factory = DocumentBuilderFactory.newInstance();

            builder = factory.newDocumentBuilder();

            w3cDoc = builder.newDocument();
            // The root is built apart and appended after all ITEMs, once it is complete.
            root = w3cDoc.createElement("CODERELATION");

            // Only direct ITEM children of the JDOM root are converted; any other content of doc
            // is left out.
            List nodelist = doc.getRootElement().getChildren(ITEM);
            Iterator nodelistiter = nodelist.iterator();

            while (nodelistiter.hasNext()) {
                Element node = (Element) nodelistiter.next();

                w3cItem = w3cDoc.createElement(ITEM);

                // The variable element is reused for each child; each new element is appended to
                // w3cItem before the variable is reassigned.
                element = w3cDoc.createElement("CODE_ID");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "CODE_ID")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_ID");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_ID")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_CATEGORY_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_CATEGORY_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_CATEGORY_TYPE");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_CATEGORY_TYPE")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_CATEGORY_CD");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_CATEGORY_CD")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_CATEGORY_KIND");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_CATEGORY_KIND")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("CATEGORY_ID");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "CATEGORY_ID")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("VALUE");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "VALUE")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("SEQUENCE");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "SEQUENCE")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("ENABLED");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "ENABLED")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("P_CODEID");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "P_CODEID")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("CATEGORY_TYPE_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "CATEGORY_TYPE_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("ENABLED_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "ENABLED_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_P_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_P_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_P_VALUE");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_P_VALUE")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_CATEGORY_TYPE_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_CATEGORY_TYPE_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_ENABLED_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_ENABLED_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_FAVORITE_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_FAVORITE_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("P_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "P_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("P_VALUE");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "P_VALUE")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("FAVORITE_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "FAVORITE_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("CATEGORY_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "CATEGORY_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("CATEGORY_TYPE");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "CATEGORY_TYPE")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("CATEGORY_CD");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "CATEGORY_CD")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("CATEGORY_KIND");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "CATEGORY_KIND")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_CATEGORY_ID");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_CATEGORY_ID")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_NAME");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_NAME")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_VALUE");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_VALUE")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_SEQUENCE");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_SEQUENCE")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_ENABLED");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_ENABLED")));
                w3cItem.appendChild(element);
                element = w3cDoc.createElement("DATA_P_CODEID");
                element.appendChild(w3cDoc.createTextNode(node.getChildText(
                        "DATA_P_CODEID")));
                w3cItem.appendChild(element);
                // Each ITEM is appended only after all its children, keeping the JDOM order.
                root.appendChild(w3cItem);
            }

            // A DOM document accepts one root element, appended once after the loop.
            w3cDoc.appendChild(root);

            return w3cDoc;
        } catch (Exception e) {
            // Builder set-up and DOM errors are rethrown with only their message; toXML then turns
            // this into a null result.
            throw new CodeRelationXMLFormException(e.getMessage());
        }
    }

    /**
     * 获取内部Jdom.Document文档.
     */
    public Document toJDOM() {
        // Returns the internal tree itself, not a copy. Changes made through it are seen by the
        // getters at once, but al keeps its old content until toArrayList or a setter rebuilds it.
        return doc;
    }
}
