/*
 * Holds a set of file-attachment records as a JDOM tree whose FILEATTACH root has one ITEM element
 * per record, and converts that tree to and from a W3C DOM document, an XML input stream and a
 * list of FileAttachForm beans. W3C and stream input are checked against the fileattachSchema.xsd
 * resource before being rebuilt as JDOM, while list input is turned into elements by altoXML. The
 * tree in doc is the master copy: indexed getters read one ITEM child's text, and setters write it
 * and then rebuild the cached list al through XMLToAl. Output is a fresh W3C document, the live
 * JDOM tree, or indented text that declares GBK.
 */
package org.solvelor.application.epb.fileattach.bean;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FileAttachXMLForm {
	/**
	 * Cached FileAttachForm beans derived from doc; the Document, W3C and stream constructors
	 * leave it null until toArrayList or a setter fills it.
	 */
	private ArrayList al = null;
	/**
	 * The tree that every getter, setter and export reads; its root is always a FILEATTACH
	 * element.
	 */
	private Document doc = null;
	/**
	 * Name of the per-record element; only direct ITEM children of the root count as records,
	 * except in w3cDocToJDomDoc.
	 */
	private final static String ITEM = "ITEM";

	/**
	 * Starts with an empty FILEATTACH root, so getSize returns 0 and every getter returns "" until
	 * records are added through the tree.
	 */
	public FileAttachXMLForm() {
		al = new ArrayList();
		doc = new Document(new Element("FILEATTACH"));
	}

	/**
	 * Keeps the caller's tree itself as doc, so setters here change that same tree and later
	 * changes by the caller show through.
	 */
	public FileAttachXMLForm(Document jdom) throws FileAttachXMLFormException {
		// 首先校验文件内容是否合法
		validate(jdom);
		doc = jdom;
	}

	/**
	 * Keeps the caller's list as al and builds doc from it; every element must be a
	 * FileAttachForm, or the casts in validate and altoXML throw ClassCastException.
	 */
	public FileAttachXMLForm(ArrayList al) throws FileAttachXMLFormException {
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}

	/**
	 * Validation runs on the W3C form because the schema validator takes a DOMSource; only after
	 * it passes is the JDOM copy built.
	 */
	public FileAttachXMLForm(org.w3c.dom.Document w3cDoc)
			throws FileAttachXMLFormException {
		// 首先校验文件内容是否合法
		validate(w3cDoc);
		// 在校验过文件结构后，再把w3c格式文件转换成JDOM格式存储在类内部
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * Parses the stream into a W3C document, validates it and converts it; parser setup, read and
	 * validation failures are all rethrown as FileAttachXMLFormException.
	 */
	public FileAttachXMLForm(InputStream inputStream)
			throws FileAttachXMLFormException {
		try {
			// 变量声明
			org.w3c.dom.Document w3cDoc = null;
			// 得到一个分析 XML 文件的工厂
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			// Namespace awareness makes getNodeName return the qualified name, so in
			// w3cDocToJDomDoc a prefixed child such as x:DATAID would not match.
			domfac.setNamespaceAware(true);
			// 不解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// With expansion off, entity references stay as reference nodes; getTextContent in
			// w3cDocToJDomDoc still collects the text beneath them.
			domfac.setExpandEntityReferences(false);
			// 从工厂获得一个 DOM 的解析器
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// 分析一个 XML 文件，得到一个 Document 对象
			w3cDoc = dombuilder.parse(inputStream);
			// 首先校验文件内容是否合法
			validate(w3cDoc);
			// 在校验过文件结构后，再把w3c格式文件转换成JDOM格式存储在类内部
			doc = w3cDocToJDomDoc(w3cDoc);
		} catch (ParserConfigurationException e) {
			throw new FileAttachXMLFormException(e);
		} catch (IOException e) {
			throw new FileAttachXMLFormException(e);
		} catch (SAXException e) {
			throw new FileAttachXMLFormException(e);
		}
	}

	/**
	 * Builds a new list from doc on every call and also stores it in al; editing the returned
	 * beans does not change doc.
	 */
	public ArrayList toArrayList() {
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * Returns a newly built W3C document; if the builder cannot be configured, the stack trace is
	 * printed and null is returned, so callers must check for null.
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (FileAttachXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	/*
	 * 将该类转换成一个文件形式输出 @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Indents each nesting level with five spaces and turns on new lines between elements.
		XMLOutputter outputter = new XMLOutputter("     ", true);

		// The result is a Java String, so this only sets the encoding named in the XML declaration
		// of the output.
		outputter.setEncoding("GBK"); // 设置输出文件的字符集
		return outputter.outputString(doc);
	}

	/*
	 * 返回 ITEM 的个数
	 */
	public int getSize() {
		// Valid indexes for all getters and setters run from 0 to this size minus one.
		return doc.getRootElement().getChildren(this.ITEM).size();
	}

	/**
	 * Out-of-range indexes return "" instead of throwing; for example, with 2 items getDataId(2)
	 * gives "", while an in-range ITEM that lacks a DATAID child gives null from getChildText.
	 */
	public String getDataId(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("DATAID");
		}
		return field;
	}

	/**
	 * An out-of-range index is silently ignored; the ITEM must already have a DATAID child, which
	 * altoXML always creates but w3cDocToJDomDoc creates only if the input had one.
	 */
	public void setDataId(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("DATAID").setText(value);
			// Rebuilds the whole bean list so al matches the tree, which costs one pass over all
			// items for each setter call.
			al = XMLToAl(doc);
		}
	}

	/**
	 * Same index rule as getDataId: "" when out of range, null when the child is absent.
	 */
	public String getFileId(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FILEID");
		}
		return field;
	}

	/**
	 * Same precondition as setDataId: the FILEID child must exist.
	 */
	public void setFileId(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("FILEID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Same index rule as getDataId, applied to the ISDEL child.
	 */
	public String getIsDel(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("ISDEL");
		}
		return field;
	}

	public void setIsDel(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("ISDEL").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Same index rule as getDataId, applied to the FILEPROPNAME child.
	 */
	public String getFilepropname(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FILEPROPNAME");
		}
		return field;
	}

	public void setFilepropname(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("FILEPROPNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Reads the OPERID element; the bean side calls this value the user id.
	 */
	public String getUserId(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("OPERID");
		}
		return field;
	}

	/**
	 * Writes the OPERID element, which must already exist in the item.
	 */
	public void setUserId(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("OPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Same index rule as getDataId, applied to the UPLOADDATE child; the date text is returned
	 * exactly as stored.
	 */
	public String getUploadDate(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("UPLOADDATE");
		}
		return field;
	}

	public void setUploadDate(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("UPLOADDATE").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Same index rule as getDataId, applied to the FILENAME child.
	 */
	public String getFileName(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FILENAME");
		}
		return field;
	}

	public void setFileName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("FILENAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Same index rule as getDataId, applied to the FILESTORE child.
	 */
	public String getFileStore(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FILESTORE");
		}
		return field;
	}

	public void setFileStore(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("FILESTORE").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Reads the FILETP element, which the bean side calls the file type.
	 */
	public String getFileType(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FILETP");
		}
		return field;
	}

	/**
	 * Writes the FILETP element, which must already exist in the item.
	 */
	public void setFileType(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("FILETP").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Same index rule as getDataId, applied to the KEYWORD child.
	 */
	public String getKeyWord(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("KEYWORD");
		}
		return field;
	}

	public void setKeyWord(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("KEYWORD").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Same index rule as getDataId, applied to the FILEPATH child.
	 */
	public String getFilePath(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FILEPATH");
		}
		return field;
	}

	public void setFilePath(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("FILEPATH").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * FSIZE is kept as text; no number check is made here.
	 */
	public String getFsize(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FSIZE");
		}
		return field;
	}

	public void setFsize(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("FSIZE").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Same index rule as getDataId, applied to the FILEPROPID child.
	 */
	public String getFilepropid(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("FILEPROPID");
		}
		return field;
	}

	public void setFilepropid(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("FILEPROPID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * Reads the USERNAME element, which the bean side calls the real name.
	 */
	public String getRealName(int index) {
		String field = "";
		if (index >= 0 && index < this.getSize()) {
			Element item = (Element) doc.getRootElement().getChildren(ITEM)
					.get(index);
			field = item.getChildText("USERNAME");
		}
		return field;
	}

	/**
	 * Writes the USERNAME element, which must already exist in the item.
	 */
	public void setRealName(int index, String value) {
		if (index >= 0 && index < this.getSize()) {
			((Element) doc.getRootElement().getChildren(this.ITEM).get(index))
					.getChild("USERNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/*
	 * JDOM XML 数据文件与 FileAttachForm 的 List 集合内存中的转换
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		// Makes one bean per direct ITEM child, in document order; any child element that is
		// absent leaves that bean field null.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();

		while (iterator.hasNext()) {
			Element item = (Element) iterator.next();
			FileAttachForm form = new FileAttachForm();
			form.setDataId((item).getChildText("DATAID"));
			form.setFileId((item).getChildText("FILEID"));
			form.setIsDel((item).getChildText("ISDEL"));
			form.setFilepropname((item).getChildText("FILEPROPNAME"));
			form.setUserId((item).getChildText("OPERID"));
			form.setUploadDate((item).getChildText("UPLOADDATE"));
			form.setFileName((item).getChildText("FILENAME"));
			form.setFileStore((item).getChildText("FILESTORE"));
			form.setFileType((item).getChildText("FILETP"));
			form.setKeyWord((item).getChildText("KEYWORD"));
			form.setFilePath((item).getChildText("FILEPATH"));
			form.setFsize((item).getChildText("FSIZE"));
			form.setFilepropid((item).getChildText("FILEPROPID"));
			form.setRealName((item).getChildText("USERNAME"));

			tempAl.add(form);
		}
		return tempAl;
	};

	/*
	 * List 集合内存与JDOM XML 数据文件的转换 @param tempAl @return
	 */
	private Document altoXML(ArrayList tempAl) {
		// Writes all 14 child elements for every bean in the same fixed order that jDomDocToW3cDoc
		// uses; an empty list yields a FILEATTACH root with no items.
		Document tempDoc = new Document();
		Element root = new Element("FILEATTACH");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			FileAttachForm form = (FileAttachForm) tempAl.get(i);
			Element dataid = new Element("DATAID");
			dataid.setText(form.getDataId());
			item.addContent(dataid);

			Element fileid = new Element("FILEID");
			fileid.setText(form.getFileId());
			item.addContent(fileid);

			Element isdel = new Element("ISDEL");
			isdel.setText(form.getIsDel());
			item.addContent(isdel);

			Element filepropname = new Element("FILEPROPNAME");
			filepropname.setText(form.getFilepropname());
			item.addContent(filepropname);

			Element userid = new Element("OPERID");
			userid.setText(form.getUserId());
			item.addContent(userid);

			Element uploaddate = new Element("UPLOADDATE");
			uploaddate.setText(form.getUploadDate());
			item.addContent(uploaddate);

			Element filename = new Element("FILENAME");
			filename.setText(form.getFileName());
			item.addContent(filename);

			Element filestore = new Element("FILESTORE");
			filestore.setText(form.getFileStore());
			item.addContent(filestore);

			Element filetype = new Element("FILETP");
			filetype.setText(form.getFileType());
			item.addContent(filetype);

			Element keyword = new Element("KEYWORD");
			keyword.setText(form.getKeyWord());
			item.addContent(keyword);

			Element filepath = new Element("FILEPATH");
			filepath.setText(form.getFilePath());
			item.addContent(filepath);

			Element fsize = new Element("FSIZE");
			fsize.setText(form.getFsize());
			item.addContent(fsize);

			Element filepropid = new Element("FILEPROPID");
			filepropid.setText(form.getFilepropid());
			item.addContent(filepropid);

			Element realname = new Element("USERNAME");
			realname.setText(form.getRealName());
			item.addContent(realname);

			// Each ITEM is attached only after all of its children are filled in.
			root.addContent(item);
		}
		// The root is set last, so the returned document is never seen half-built.
		tempDoc.setRootElement(root);
		return tempDoc;
	};

	/*
	 * 校验部分：对JDOM格式、DOM格式、List格式的内容进行基本判断
	 */
	/**
	 * 缺省的W3C校验方法，按 Schema 校验 @param w3cDoc @throws
	 * FileAttachXMLFormException
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws FileAttachXMLFormException {
		// Compiles the schema again on every call and checks the whole W3C document against it; a
		// missing schema resource, a bad schema or an invalid document each end in
		// FileAttachXMLFormException.
		try {
			// 该类所在的路径
			String schemaFile = "fileattachSchema.xsd";

			String strLang = XMLConstants.W3C_XML_SCHEMA_NS_URI;
			SchemaFactory factory = SchemaFactory.newInstance(strLang);

			// try-with-resources closes the schema stream once validation has finished or failed.
			try (InputStream isSchema = FileAttachXMLForm.class.getResourceAsStream(schemaFile)) {
				// getResourceAsStream returns null instead of throwing when the resource is
				// absent, so the missing case is turned into FileNotFoundException here.
				if (isSchema == null) {
					throw new FileNotFoundException(schemaFile);
				}
		     javax.xml.transform.stream.StreamSource streamSource = new javax.xml.transform.stream.StreamSource(isSchema);
		     Schema schema= factory.newSchema(streamSource);
			Validator validator = schema.newValidator();

			// 利用 DOMSource 的另外一种构造方法，可把 Document 转化为 Source 对象
			DOMSource source = new DOMSource(w3cDoc);
			// With no error handler set, the validator throws SAXException at the first schema
			// error, and that exception is wrapped below.
			validator.validate(source);
			}
		} catch (FileNotFoundException e) {
			throw new FileAttachXMLFormException(e);
		} catch (SAXException e) {
			throw new FileAttachXMLFormException(e);
		} catch (IOException e) {
			throw new FileAttachXMLFormException(e);
		}
	}

	/**
	 * 判断JDOM的校验 @param jdom @throws
	 * FileAttachXMLFormException
	 */
	public void validate(Document jdom) throws FileAttachXMLFormException {

	}

	/**
	 * 判断ArrayList的校验 @param tempAl @throws
	 * FileAttachXMLFormException
	 */
	public void validate(ArrayList tempAl) throws FileAttachXMLFormException {
        // Only casts each element, so a list entry that is not a FileAttachForm fails here with an
        // unchecked ClassCastException rather than FileAttachXMLFormException.
        for (int i=0;i<tempAl.size();i++) {
        	FileAttachForm form=(FileAttachForm) tempAl.get(i);
        }

	}

	/**
	 * w3c格式与JDOM之间的转换 @param w3cDocument @return
	 * @throws FileAttachXMLFormException
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws FileAttachXMLFormException {
		// Always builds a new FILEATTACH root whatever the input root is called; structure checks
		// are left to the schema validation that runs first.
		Document tempDoc = new Document();
		Element root = new Element("FILEATTACH");

		// getElementsByTagName matches ITEM elements at any depth, in document order, and not only
		// direct children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			// Child nodes include whitespace text and comments; only the 14 known element names
			// are copied, in input order, and any others are dropped.
			for (int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("DATAID")) {
					Element dataid = new Element("DATAID");
					// getTextContent joins the text of all descendants, so nested markup inside a
					// field becomes plain text.
					dataid.setText(node.getTextContent());
					item.addContent(dataid);
				}
				if (node.getNodeName().equals("FILEID")) {
					Element fileid = new Element("FILEID");
					fileid.setText(node.getTextContent());
					item.addContent(fileid);
				}
				if (node.getNodeName().equals("ISDEL")) {
					Element isdel = new Element("ISDEL");
					isdel.setText(node.getTextContent());
					item.addContent(isdel);
				}
				if (node.getNodeName().equals("FILEPROPNAME")) {
					Element filepropname = new Element("FILEPROPNAME");
					filepropname.setText(node.getTextContent());
					item.addContent(filepropname);
				}
				if (node.getNodeName().equals("OPERID")) {
					Element operid = new Element("OPERID");
					operid.setText(node.getTextContent());
					item.addContent(operid);
				}
				if (node.getNodeName().equals("UPLOADDATE")) {
					Element uploaddate = new Element("UPLOADDATE");
					uploaddate.setText(node.getTextContent());
					item.addContent(uploaddate);
				}
				if (node.getNodeName().equals("FILENAME")) {
					Element filename = new Element("FILENAME");
					filename.setText(node.getTextContent());
					item.addContent(filename);
				}
				if (node.getNodeName().equals("FILESTORE")) {
					Element filestore = new Element("FILESTORE");
					filestore.setText(node.getTextContent());
					item.addContent(filestore);
				}
				if (node.getNodeName().equals("FILETP")) {
					Element filetp = new Element("FILETP");
					filetp.setText(node.getTextContent());
					item.addContent(filetp);
				}
				if (node.getNodeName().equals("KEYWORD")) {
					Element keyword = new Element("KEYWORD");
					keyword.setText(node.getTextContent());
					item.addContent(keyword);
				}
				if (node.getNodeName().equals("FILEPATH")) {
					Element filepath = new Element("FILEPATH");
					filepath.setText(node.getTextContent());
					item.addContent(filepath);
				}
				if (node.getNodeName().equals("FSIZE")) {
					Element fsize = new Element("FSIZE");
					fsize.setText(node.getTextContent());
					item.addContent(fsize);
				}
				if (node.getNodeName().equals("FILEPROPID")) {
					Element filepropid = new Element("FILEPROPID");
					filepropid.setText(node.getTextContent());
					item.addContent(filepropid);
				}
				if (node.getNodeName().equals("USERNAME")) {
					Element username = new Element("USERNAME");
					username.setText(node.getTextContent());
					item.addContent(username);
				}
			}
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * JDOM 格式转换成W3C DOM格式 @param tempDoc @throws
	 * FileAttachXMLFormException
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws FileAttachXMLFormException {
		// Builds the W3C copy field by field rather than by a generic tree copy, so the output
		// always has the 14 children in fixed order for each ITEM.
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			// This factory is not namespace aware, and the elements are created without
			// namespaces.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("FILEATTACH");
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element dataid = w3cDoc.createElement("DATAID");
				dataid.appendChild(w3cDoc.createTextNode(item
						.getChildText("DATAID")));
				w3cItem.appendChild(dataid);

				org.w3c.dom.Element fileid = w3cDoc.createElement("FILEID");
				fileid.appendChild(w3cDoc.createTextNode(item
						.getChildText("FILEID")));
				w3cItem.appendChild(fileid);

				org.w3c.dom.Element isdel = w3cDoc.createElement("ISDEL");
				isdel.appendChild(w3cDoc
						.createTextNode(item.getChildText("ISDEL")));
				w3cItem.appendChild(isdel);

				org.w3c.dom.Element filepropname = w3cDoc
						.createElement("FILEPROPNAME");
				filepropname.appendChild(w3cDoc.createTextNode(item
						.getChildText("FILEPROPNAME")));
				w3cItem.appendChild(filepropname);

				org.w3c.dom.Element operid = w3cDoc.createElement("OPERID");
				operid.appendChild(w3cDoc
						.createTextNode(item.getChildText("OPERID")));
				w3cItem.appendChild(operid);

				org.w3c.dom.Element uploaddate = w3cDoc
						.createElement("UPLOADDATE");
				uploaddate.appendChild(w3cDoc.createTextNode(item
						.getChildText("UPLOADDATE")));
				w3cItem.appendChild(uploaddate);

				org.w3c.dom.Element filename = w3cDoc.createElement("FILENAME");
				filename.appendChild(w3cDoc.createTextNode(item
						.getChildText("FILENAME")));
				w3cItem.appendChild(filename);

				org.w3c.dom.Element filestore = w3cDoc
						.createElement("FILESTORE");
				filestore.appendChild(w3cDoc.createTextNode(item
						.getChildText("FILESTORE")));
				w3cItem.appendChild(filestore);

				org.w3c.dom.Element filetp = w3cDoc.createElement("FILETP");
				filetp.appendChild(w3cDoc
						.createTextNode(item.getChildText("FILETP")));
				w3cItem.appendChild(filetp);

				org.w3c.dom.Element keyword = w3cDoc.createElement("KEYWORD");
				keyword.appendChild(w3cDoc.createTextNode(item
						.getChildText("KEYWORD")));
				w3cItem.appendChild(keyword);

				org.w3c.dom.Element filepath = w3cDoc.createElement("FILEPATH");
				filepath.appendChild(w3cDoc.createTextNode(item
						.getChildText("FILEPATH")));
				w3cItem.appendChild(filepath);

				org.w3c.dom.Element fsize = w3cDoc.createElement("FSIZE");
				fsize.appendChild(w3cDoc.createTextNode(item
						.getChildText("FSIZE")));
				w3cItem.appendChild(fsize);

				org.w3c.dom.Element filepropid = w3cDoc
						.createElement("FILEPROPID");
				filepropid.appendChild(w3cDoc.createTextNode(item
						.getChildText("FILEPROPID")));
				w3cItem.appendChild(filepropid);

				org.w3c.dom.Element username = w3cDoc.createElement("USERNAME");
				username.appendChild(w3cDoc.createTextNode(item
						.getChildText("USERNAME")));
				w3cItem.appendChild(username);

				root.appendChild(w3cItem);
			}
			// The root is appended after all items, so the document gets its only child element
			// once.
			w3cDoc.appendChild(root);
		} catch (ParserConfigurationException e) {
			throw new FileAttachXMLFormException(e);
		}
		return w3cDoc;
	}

	/**
	 * 返回JDOM格式的文件
	 */
	public Document toJDOM() {
		// Returns the live tree rather than a copy; editing it changes this object, but al stays
		// stale until toArrayList or a setter runs.
		return this.doc;
	}
}
