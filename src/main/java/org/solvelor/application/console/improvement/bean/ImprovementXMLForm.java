/*
 * Moves improvement data between three shapes: a list of ImprovementForm, a JDOM document with an
 * IMPROVEMENT root holding ITEM children, and a W3C DOM document. Every constructor leaves the
 * JDOM document in doc, which toJDOM, toXML, toString, getSize and toArrayList all read. Only the
 * no-argument and list constructors also fill al, and toArrayList overwrites al on each call. W3C
 * input, whether given directly or parsed from a stream, is checked against the
 * improvementSchema.xsd resource before it is converted.
 */
package org.solvelor.application.console.improvement.bean;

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
import org.w3c.dom.NodeList;

/**
 * <p>
 * 标题: Solvelor-Swing应用系统的ImprovementXMLForm的XML格式数据解析类
 * </p>
 * <p>
 * 说明: onCode / Swing
 * </p>
 * <p>
 * 所需jar包: jdom.jar / jaxp包
 * </p>
 */
public class ImprovementXMLForm {
	/**
	 * Stays null after the Document, W3C and stream constructors until toArrayList fills it.
	 */
	private ArrayList al = null;

	private Document doc = null;

	private static final String ITEM = "ITEM";

	/**
	 * 构造方法，默认初始化一个新ArrayList对象
	 */
	public ImprovementXMLForm() {
		al = new ArrayList();
		// An empty IMPROVEMENT root, so getSize returns 0 and toArrayList returns an empty list.
		doc = new Document(new Element("IMPROVEMENT"));
	}

	/**
	 * 构造函数，传入一个JDOM解析的Document解析
	 * 
	 * @param jdom
	 *            JDOM解析的Document解析
	 * @exception ImprovementXMLFormException
	 *                1)不合法的XML解析内容
	 */
	public ImprovementXMLForm(Document jdom)
			throws ImprovementXMLFormException {
		// 1)如果不合法,则抛出异常
		this.validate(jdom);
		// 2)如果合法,则文档为传递进来的XML文档
		this.doc = jdom;
	}

	/**
	 * 构造方法，传递一个ArrayList
	 * 
	 * @param al
	 *            ArrayList
	 * @exception ImprovementXMLFormException
	 *                1)依次获得ArrayList中的元素，看是否可以转化为ImprovementForm对象
	 *                2)如果不能转化,则抛出异常通知用户传入的ArrayList中一定要包含ImprovementForm对象
	 */
	public ImprovementXMLForm(ArrayList al) throws ImprovementXMLFormException {
		// 1)判断是否合法
		this.validate(al);
		// 2)转化为XML处理
		this.al = al;
		// validate has already cast every entry, so altoXML can cast each one without failing.
		doc = this.altoXML(al);
	}

	/**
	 * 构造函数，传递一个XML文档
	 * 
	 * @param w3cDoc
	 *            XML文档
	 * @exception ImprovementXMLFormException
	 *                1)合法性
	 */
	public ImprovementXMLForm(org.w3c.dom.Document w3cDoc)
			throws ImprovementXMLFormException {
		// 1)合法性验证
		this.validate(w3cDoc);
		// 2)解析
		doc = this.w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 构造函数，传递一个输入流
	 * 
	 * @param inputStream
	 *            输入流对象
	 * @exception ImprovementXMLFormException
	 *                1)流里面的内容必须要是合法的XML文档
	 */
	public ImprovementXMLForm(InputStream inputStream)
			throws ImprovementXMLFormException {
		try {

			// 创建一个解析XML的工厂对象
			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			domfac.setNamespaceAware(true);
			// 不解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// The builder is namespace-aware and turns off external general and parameter entities
			// and entity expansion, so external entities are not pulled into the parsed tree.
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// 合法性验证
			this.validate(w3cDoc);
			// 解析
			doc = this.w3cDocToJDomDoc(w3cDoc);
		} catch (Exception e) {
			// Errors from validate are also caught here and wrapped again, so a schema failure
			// reads as this stream message, then the schema message, then the parser's text.
			throw new ImprovementXMLFormException(
					"验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}

	/**
	 * 把当前的XML文档转化为ImprovementForm的ArrayList对象
	 * 
	 * @return 返回一个ArrayList对象,包含当前XML文档中的所有元素对象
	 */
	public ArrayList toArrayList() {
		// Rebuilt from doc on every call, with one ImprovementForm per ITEM child of the root, in
		// document order.
		al = this.XMLToAl(doc);
		return al;
	}

	/**
	 * 把当前的JDOM文档转化为一个XML文档
	 * 
	 * @return 转化为XML文档
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		// 1)转化为XML文档
		try {
			w3cDoc = this.jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			// On failure the stack trace is printed and null is returned instead of an exception.
			e.printStackTrace();
		}
		return w3cDoc;
	}

	/**
	 * 返回内置的JDOM解析对象
	 * 
	 * @return the JDOM
	 */
	public Document toJDOM() {
		return doc;
	}

	/**
	 * 返回当前XML文档的格式化内容
	 * 
	 * @return 格式化后的XML文本
	 */
	public String toString() {
		String content = "";
		try {
			// Indents with five spaces and puts each element on its own line; the GBK setting
			// names the encoding in the XML declaration. If anything fails, an empty string is
			// returned.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 获得ITEM元素个数
	 * 
	 * @return 一共包含多少个ITEM元素
	 */
	public int getSize() {
		// Counts only direct ITEM children of the root, not ITEM elements nested deeper.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * 把一个JDOM的文档对象解析为一个ArrayList对象
	 * 
	 * @param tempDoc
	 *            JDOM文档对象
	 * @return 返回对应的ArrayList对象
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		ArrayList tempAl = new ArrayList();
		Element item = null;
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			item = (Element) iterator.next();
			ImprovementForm form = new ImprovementForm();
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * 把ImprovementForm对象的集合转化为一个XML文档
	 * 
	 * @return 一个合法的XML文档
	 */
	private Document altoXML(ArrayList tempAl) {
		// Adds one ITEM element per list entry, in list order, under a new IMPROVEMENT root.
		Document tempDoc = new Document();
		Element root = new Element("IMPROVEMENT");
		for (int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			ImprovementForm form = (ImprovementForm) tempAl.get(i);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * 验证合法的Schema的XML文档的方法。
	 * 
	 * @param w3cDoc
	 * @throws ImprovementXMLFormException
	 */
	public void validate(org.w3c.dom.Document w3cDoc)
			throws ImprovementXMLFormException {
		try {
			// 1)获得当前路径
			// 2)设置语言、Schema和XML文档
			String schemaFile = "improvementSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			// 3)得到SchemaFactory实例
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// 4)装入Schema文件，登记
			InputStream isSchema = new ImprovementXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource schemaSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(schemaSource);
			} finally {
				// The schema stream is closed whether or not newSchema succeeds, and the schema is
				// loaded again on every call.
				isSchema.close();
			}
			// 5)由Schema对象生成一个Validator对象
			Validator validator = schema.newValidator();
			// 6)由XML创建DOMSource对象
			DOMSource source = new DOMSource(w3cDoc);
			// 7)校验
			validator.validate(source);
		} catch (Exception e) {
			// A missing schema, schema parse errors and validation errors all end here as one
			// exception type.
			throw new ImprovementXMLFormException(
					"验证失败:传入的XML文档,必须通过schema文件improvement.xsd的有效验证!\n"
							+ e.getMessage());
		}
	}

	/**
	 * 验证解析的JDOM的合法性(当前不做任何检查)
	 * 
	 * @param jdom
	 *            要进行合法性验证的JDOM
	 * @throws ImprovementXMLFormException
	 *             XML文档有问题
	 */
	public void validate(Document jdom) throws ImprovementXMLFormException {
	}

	/**
	 * 验证AL合法性的方法，每一个元素只能是一个ImprovementForm对象
	 * 
	 * @param tempAl
	 *            待验证的ArrayList
	 * @throws ImprovementXMLFormException
	 *             不合法的ArrayList
	 */
	public void validate(ArrayList tempAl) throws ImprovementXMLFormException {
		try {
			// 1)检查是否可以转换为ImprovementForm
			ImprovementForm form = null;
			for (int i = 0; i < tempAl.size(); i++) {
				// An entry that is not an ImprovementForm throws ClassCastException, and a null
				// list throws NullPointerException; both become the same message. Null entries
				// pass the cast.
				form = (ImprovementForm) tempAl.get(i);
			}
		} catch (Exception e) {
			throw new ImprovementXMLFormException("验证失败:传入的列表数据,只能包含ImprovementForm!");
		}
	}

	/**
	 * 把w3cDocument解析为JDOM的Document对象
	 * 
	 * @param w3cDocument
	 *            DOM文档
	 * @return JDOM文档
	 */
	private org.jdom.Document w3cDocToJDomDoc(
			org.w3c.dom.Document w3cDocument) throws ImprovementXMLFormException {
		Document tempDoc = new Document();
		Element root = new Element("IMPROVEMENT");
		// 1)获取到底层的节点
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		// 2)遍历节点
		for (int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++) {
				nodelist.item(j);

			}

			root.addContent(item);
		}

		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * 把JDOM文档对象解析为一个w3cDocument对象
	 * 
	 * @param tempDoc
	 *            JDOM文档
	 * @return w3c文档
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws ImprovementXMLFormException {
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try {
			// 1)创建一个DOM工厂
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			// 2)创建一个根
			root = w3cDoc.createElement("IMPROVEMENT");
			// 3)获得所有的子元素
			Element item = null;
			// Only direct ITEM children of the source root are copied; the DOM root is attached to
			// the document after its children are added.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				// 3.1)获得当前的节点
				item = (Element) iterator.next();
				// 3.2)创建ITEM元素
				w3cItem = w3cDoc.createElement(ITEM);
				// 3.3)把ITEM元素加入到根元素
				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
		} catch (Exception e) {
			// Builder or DOM errors are rewrapped, keeping only their message.
			throw new ImprovementXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}
}
