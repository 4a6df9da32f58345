/*
 * Converts a list of workflow-node operator rows between three shapes: a list of WfDefNodeOperForm
 * objects, a JDOM document and a W3C DOM document. In the XML shapes a WFDEFNODEOPER root holds
 * one ITEM per row, and each ITEM has eight text child elements. Each constructor turns its input
 * into the JDOM tree held in doc, and every later conversion, the count and all indexed getters
 * and setters read that tree. W3C input, whether passed in directly or parsed from a stream, is
 * checked against an XSD schema before it is converted. Indexed setters edit doc in place and then
 * rebuild the cached list al from it.
 */
package org.solvelor.application.epb.wfdefnodeoper.bean;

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
 *
 * <p>
 * 标题: WfDefNodeOperXMLForm<br>
 * 描述: 动态流程节点_那里可操作对象生成的XMLForm<br>
 * </p>
 *
 */
public class WfDefNodeOperXMLForm
{
	// ====================== 私有临时变量 =====================
	private ArrayList al = null;
	/**
	 * The JDOM tree that holds the current rows. It is assigned only by the constructors and is
	 * afterwards changed only through the indexed setters or by callers holding the object
	 * returned from toJDOM.
	 */
	private Document doc = null;
	/**
	 * Element name for one row, used both to find rows and to create them, so reading and writing
	 * always agree on it.
	 */
	private static final String ITEM = "ITEM";

	// ======================= 构造函数 =======================
	/**
	 * 默认构造函数
	 */
	public WfDefNodeOperXMLForm()
	{
		al = new ArrayList();
		// A new JDOM Document starts with an empty WFDEFNODEOPER root, so getSize reports zero.
		doc = new Document(new Element("WFDEFNODEOPER"));
	}

	/**
	 *
	 * <p>
	 * 功能：用jdom.Document对象构造
	 * </p>
	 * @param jdom
	 * @throws WfDefNodeOperXMLFormException
	 */
	public WfDefNodeOperXMLForm(Document jdom) throws WfDefNodeOperXMLFormException
	{
		validate(jdom);
		// The caller's Document is kept by reference, not copied, so edits made through the
		// indexed setters show up in the caller's object and the reverse. al stays null until
		// toArrayList or a setter fills it.
		this.doc = jdom;
	}
	
	/**
	 * <p>
	 * 功能：用ArrayList构造一个WfDefNodeOperXMLForm
	 * </p>
	 * @param al  ArrayList对象
	 * @throws WfDefNodeOperXMLFormException
	 */
	public WfDefNodeOperXMLForm(ArrayList al) throws WfDefNodeOperXMLFormException{
		// The rows are checked first, and doc is built only after that check returns.
		validate(al);
		this.al = al;
		// doc is built once here, so later changes to the caller's list are reflected neither in
		// doc nor in getSize.
		this.doc = altoXML(al);
	}

	/**
	 * <p>
	 * 功能：用w3c.dom.document构造一个WfDefNodeOperXMLForm
	 * </p>
	 * @param w3cDoc  Document对象
	 * @throws WfDefNodeOperXMLFormException
	 */
	public WfDefNodeOperXMLForm(org.w3c.dom.Document w3cDoc) throws WfDefNodeOperXMLFormException
	{
		// Validation runs before conversion, so a document that fails the schema never becomes doc
		// and the constructor throws instead.
		validate(w3cDoc);
		// Only the eight known fields of each ITEM survive the copy into JDOM; any other children
		// are dropped.
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * <p>
	 * 功能：用InputStream构造一个WfDefNodeOperXMLForm
	 * </p>
	 * @param inputStream 输入流
	 * @throws WfDefNodeOperXMLFormException
	 */
	public WfDefNodeOperXMLForm(InputStream inputStream) throws WfDefNodeOperXMLFormException
	{
		// 将该流加载成Dom或JDOM
		try
		{
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// Malformed XML raises SAXException, which is rethrown below as
			// WfDefNodeOperXMLFormException, as are configuration and read errors; only the
			// original exception's text is carried.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// The parsed tree is checked against the schema before it is copied into doc.
			this.validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		}
		catch (ParserConfigurationException e)
		{
			throw new WfDefNodeOperXMLFormException(e);
		}
		catch (IOException e)
		{
			throw new WfDefNodeOperXMLFormException(e);
		}
		catch (SAXException e)
		{
			throw new WfDefNodeOperXMLFormException(e);
		}
	}

	/**
	 * <p>
	 * 功能：转换成ArrayList
	 * </p>
	 * @return ArrayList
	 */
	public ArrayList toArrayList()
	{
		// A fresh list is built from doc on every call, so forms handed out earlier are not linked
		// to doc, and edits made on them are never written back.
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * <p>
	 * 功能：转换成XML（W3C格式）
	 * </p>
	 * @return org.w3c.dom.Document
	 */
	public org.w3c.dom.Document toXML()
	{
		org.w3c.dom.Document w3cDoc = null;
		try
		{
			// If building the W3C tree fails, the stack trace is printed and null is returned, so
			// callers must expect a null result.
			w3cDoc = jDomDocToW3cDoc(doc);
		}
		catch (WfDefNodeOperXMLFormException ex)
		{
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	/**
	 * <p>
	 * 功能：转换成XML（JDOM格式）
	 * </p>
	 * @return org.jdom.Document
	 */
	public Document toJDOM()
	{
		// Returns the live doc rather than a copy, so changes made to it affect every later
		// conversion and indexed access.
		return doc;
	}

	/**
	 * <p>
	 * 功能：转换输出的是字符串（用jdom输出）
	 * </p>
	 * @return String(内容)
	 */
	public String toString()
	{
		// Indents with five spaces and starts each element on a new line. The GBK encoding set
		// next is the encoding named in the XML declaration of the output string.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}

	/**
	 * <p>
	 * 功能：返回XML中元素的个数
	 * </p>
	 * @return int (ITEM的个数)
	 */
	public int getSize()
	{
		// Counts only direct ITEM children of the root. ITEMs nested deeper are not rows here, and
		// this count bounds every indexed getter and setter.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	// ================================ 以下为 getter 方法 ================================

	/**
	 * <p>
	 * 功能：取得第index个的dataid的字段
	 * </p>
	 * @param index
	 * @return String 值
	 */
	public String getDataid(int index)
	{
		// Out-of-range indexes, negative ones included, give an empty string; with three rows,
		// index 3 returns "". An ITEM without a DATAID child gives null instead, because JDOM's
		// getChildText returns null for a missing child.
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATAID");
		}
		return field;
	}

	/**
	 * <p>
	 * 功能：设置第index个的dataid值
	 * </p>
	 * @param index
	 * @param value
	 */
	public void setDataid(int index, String value)
	{
		// Out-of-range indexes are ignored without any error. The ITEM must already have a DATAID
		// child, because getChild returns null when it is absent and setText would then throw
		// NullPointerException.
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("DATAID").setText(value);
			// The whole cached list is rebuilt after each single edit; for example, editing two
			// fields on each of 50 rows rebuilds the 50-form list 100 times.
			this.al = XMLToAl(doc);
		}
	}

	/**
	 * <p>
	 * 功能：取得第index个的filterstr的字段
	 * </p>
	 * @param index
	 * @return String 值
	 */
	public String getFilterstr(int index)
	{
		String field = "";
		// Follows the same bounds rule as getDataid: an empty string when the index is outside 0
		// to getSize() minus 1, and null when FILTERSTR is missing.
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FILTERSTR");
		}
		return field;
	}

	/**
	 * <p>
	 * 功能：设置第index个的filterstr值
	 * </p>
	 * @param index
	 * @param value
	 */
	public void setFilterstr(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// As with the other setters, FILTERSTR must already exist on the ITEM, and the new
			// text replaces the element's entire content.
			item.getChild("FILTERSTR").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	/**
	 * <p>
	 * 功能：取得第index个的nodeoperclassid的字段
	 * </p>
	 * @param index
	 * @return String 值
	 */
	public String getNodeoperclassid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Reads NODEOPERCLASSID for the row at index, with the same empty-string and null
			// results as the other indexed getters.
			field = item.getChildText("NODEOPERCLASSID");
		}
		return field;
	}

	/**
	 * <p>
	 * 功能：设置第index个的nodeoperclassid值
	 * </p>
	 * @param index
	 * @param value
	 */
	public void setNodeoperclassid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("NODEOPERCLASSID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	/**
	 * <p>
	 * 功能：取得第index个的operclasstype的字段
	 * </p>
	 * @param index
	 * @return String 值
	 */
	public String getOperclasstype(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("OPERCLASSTYPE");
		}
		return field;
	}

	/**
	 * <p>
	 * 功能：设置第index个的operclasstype值
	 * </p>
	 * @param index
	 * @param value
	 */
	public void setOperclasstype(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Only existing rows can be edited; none of these setters adds an ITEM, so a form
			// built with the default constructor accepts no edits until rows exist.
			item.getChild("OPERCLASSTYPE").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	/**
	 * <p>
	 * 功能：取得第index个的wfnodeid的字段
	 * </p>
	 * @param index
	 * @return String 值
	 */
	public String getWfnodeid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Reads WFNODEID for the row at index, with the same empty-string and null results as
			// the other indexed getters.
			field = item.getChildText("WFNODEID");
		}
		return field;
	}

	/**
	 * <p>
	 * 功能：设置第index个的wfnodeid值
	 * </p>
	 * @param index
	 * @param value
	 */
	public void setWfnodeid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("WFNODEID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	/**
	 * Reads DATANAME for the row at index, with the same empty-string and null results as the
	 * other indexed getters.
	 */
	public String getDataname(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATANAME");
		}
		return field;
	}

	/**
	 * <p>
	 * 功能：设置第index个的dataname值
	 * </p>
	 * @param index
	 * @param value
	 */
	public void setDataname(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("DATANAME").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	/**
	 * <p>
	 * 功能：取得第index个的wfnodename的字段
	 * </p>
	 * @param index
	 * @return String 值
	 */
	public String getWfnodename(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Reads WFNODENAME for the row at index; this is one of the two display fields that
			// XMLToAl stores outside the form's WfDefNodeOperBean.
			field = item.getChildText("WFNODENAME");
		}
		return field;
	}

	/**
	 * <p>
	 * 功能：设置第index个的wfnodename值
	 * </p>
	 * @param index
	 * @param value
	 */
	public void setWfnodename(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("WFNODENAME").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	/**
	 * <p>
	 * 功能：取得第index个的p_dataid的字段
	 * </p>
	 * @param index
	 * @return String 值
	 */
	public String getPDataId(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// The element is named P_DATAID, with an underscore, while the matching form property
			// is PDataId.
			field = item.getChildText("P_DATAID");
		}
		return field;
	}

	/**
	 * <p>
	 * 功能：设置第index个的p_dataid值
	 * </p>
	 * @param index
	 * @param value
	 */
	public void setPDataId(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("P_DATAID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	// ================================== 私有函数 ==================================
	private ArrayList XMLToAl(Document tempDoc)
	{
		// Maps each direct ITEM child, in document order, to a new WfDefNodeOperForm. A missing
		// field child passes null to that form's setter, and an empty root gives an empty list,
		// never null.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		for (Iterator iterator = items.iterator(); iterator.hasNext();)
		{
			Element item = (Element) iterator.next();
			WfDefNodeOperForm form = new WfDefNodeOperForm();
			form.setDataid(item.getChildText("DATAID"));
			form.setFilterstr(item.getChildText("FILTERSTR"));
			form.setNodeoperclassid(item.getChildText("NODEOPERCLASSID"));
			form.setOperclasstype(item.getChildText("OPERCLASSTYPE"));
			form.setWfnodeid(item.getChildText("WFNODEID"));
			// DATANAME, WFNODENAME and P_DATAID go into the form's separate holder beans rather
			// than into its WfDefNodeOperBean.
			form.setDataname(item.getChildText("DATANAME"));
			form.setWfnodename(item.getChildText("WFNODENAME"));
			form.setPDataId(item.getChildText("P_DATAID"));
			tempAl.add(form);
		}
		return tempAl;
	}

	private Document altoXML(ArrayList tempAl)
	{
		// Builds a new document whose root holds one ITEM per list entry, in list order, each with
		// all eight fields in a fixed order. The values come from the form getters, so they are
		// the formatted values, and an empty list yields a root with no ITEMs.
		Document tempDoc = new Document();
		Element root = new Element("WFDEFNODEOPER");
		for (int i = 0; i < tempAl.size(); i++)
		{
			Element item = new Element(ITEM);
			WfDefNodeOperForm form = (WfDefNodeOperForm)tempAl.get(i);
			//添加dataid字段
			Element dataid = new Element("DATAID");
			dataid.setText(form.getDataid());
			item.addContent(dataid);
			//添加filterstr字段
			Element filterstr = new Element("FILTERSTR");
			filterstr.setText(form.getFilterstr());
			item.addContent(filterstr);
			//添加nodeoperclassid字段
			Element nodeoperclassid = new Element("NODEOPERCLASSID");
			nodeoperclassid.setText(form.getNodeoperclassid());
			item.addContent(nodeoperclassid);
			//添加operclasstype字段
			Element operclasstype = new Element("OPERCLASSTYPE");
			operclasstype.setText(form.getOperclasstype());
			item.addContent(operclasstype);
			//添加wfnodeid字段
			Element wfnodeid = new Element("WFNODEID");
			wfnodeid.setText(form.getWfnodeid());
			item.addContent(wfnodeid);
			//添加dataname字段
			Element dataname = new Element("DATANAME");
			dataname.setText(form.getDataname());
			item.addContent(dataname);
			//添加wfnodename字段
			Element wfnodename = new Element("WFNODENAME");
			wfnodename.setText(form.getWfnodename());
			item.addContent(wfnodename);
			//添加p_dataid字段
			Element pdataid = new Element("P_DATAID");
			pdataid.setText(form.getPDataId());
			item.addContent(pdataid);
			root.addContent(item);
		}
		// The root is attached only after every row has been added to it.
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(Document jdom)
			throws WfDefNodeOperXMLFormException
	{
		// 标签字段类型检查（功能未实现）
	}

	public void validate(org.w3c.dom.Document w3cDoc)
			throws WfDefNodeOperXMLFormException
	{
		try
		{
			// The schema is read as a resource from this class's package, so wfdefnodeoperSchema.xsd must
			// sit beside the class.
			String schemaFile = "wfdefnodeoperSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A throwaway instance made with the default constructor is used only to reach the
			// class for the resource lookup.
			InputStream isSchema = new WfDefNodeOperXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null)
			{
				// A missing schema is raised as FileNotFoundException so that it is wrapped below
				// like any other I/O failure.
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try
			{
				// Compiling the schema reads the stream, and the finally block closes it whether
				// compiling succeeds or fails.
				schema = factory.newSchema(streamSource);
			}
			finally
			{
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// Schema violations come back as SAXException and are wrapped below.
			validator.validate(source);
		}
		catch (FileNotFoundException e)
		{
			// FileNotFoundException is a subclass of IOException, so this catch has to come before
			// the IOException one.
			throw new WfDefNodeOperXMLFormException(e);
		}
		catch (SAXException e)
		{
			throw new WfDefNodeOperXMLFormException(e);
		}
		catch (IOException e)
		{
			throw new WfDefNodeOperXMLFormException(e);
		}
	}

	public void validate(ArrayList tempAl)
			throws WfDefNodeOperXMLFormException
	{
		for (int i = 0; i < tempAl.size(); i++)
		{
			// Each element is cast to WfDefNodeOperForm, so a list holding any other type fails
			// here with an unchecked ClassCastException before doc is built.
			WfDefNodeOperForm form = (WfDefNodeOperForm)tempAl.get(i);
			// 检查标签字段数据类型是否符合要求（功能未实现）
		}
	}

	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)
			throws WfDefNodeOperXMLFormException
	{
		Document tempDoc = new Document();
		Element root = new Element("WFDEFNODEOPER");
		// getElementsByTagName finds ITEM elements at any depth, in document order, not only those
		// directly under the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);

		for (int i = 0; i < itemList.getLength(); i++)
		{
			Element item = new Element(ITEM);
			// Child nodes include whitespace text and comments. Only elements whose names match
			// one of the eight fields are copied; all others are dropped.
			NodeList nodelist = itemList.item(i).getChildNodes();

			for (int j = 0; j < nodelist.getLength(); j++)
			{
				Node node = nodelist.item(j);
				// Names are matched exactly and case-sensitively. A repeated field is copied each
				// time it appears, and a missing one stays absent, so later getChildText calls
				// return null for it.
				if (node.getNodeName().equals("DATAID"))
				{
					Element dataid = new Element("DATAID");
					// getTextContent joins all descendant text, so any markup inside a field is
					// flattened to its text.
					dataid.setText(node.getTextContent());
					item.addContent(dataid);
				}
				if (node.getNodeName().equals("FILTERSTR"))
				{
					Element filterstr = new Element("FILTERSTR");
					filterstr.setText(node.getTextContent());
					item.addContent(filterstr);
				}
				if (node.getNodeName().equals("NODEOPERCLASSID"))
				{
					Element nodeoperclassid = new Element("NODEOPERCLASSID");
					nodeoperclassid.setText(node.getTextContent());
					item.addContent(nodeoperclassid);
				}
				if (node.getNodeName().equals("OPERCLASSTYPE"))
				{
					Element operclasstype = new Element("OPERCLASSTYPE");
					operclasstype.setText(node.getTextContent());
					item.addContent(operclasstype);
				}
				if (node.getNodeName().equals("WFNODEID"))
				{
					Element wfnodeid = new Element("WFNODEID");
					wfnodeid.setText(node.getTextContent());
					item.addContent(wfnodeid);
				}
				if (node.getNodeName().equals("DATANAME"))
				{
					Element dataname = new Element("DATANAME");
					dataname.setText(node.getTextContent());
					item.addContent(dataname);
				}
				if (node.getNodeName().equals("WFNODENAME"))
				{
					Element wfnodename = new Element("WFNODENAME");
					wfnodename.setText(node.getTextContent());
					item.addContent(wfnodename);
				}
				if (node.getNodeName().equals("P_DATAID"))
				{
					Element p_dataid = new Element("P_DATAID");
					p_dataid.setText(node.getTextContent());
					item.addContent(p_dataid);
				}
			}
			// Every ITEM found is added, even one whose children all failed to match, which gives
			// an empty ITEM.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)
			throws WfDefNodeOperXMLFormException
	{
		// Copies each direct ITEM child of the root into a new W3C document, always writing all
		// eight field elements in a fixed order.
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try
		{
			factory = DocumentBuilderFactory.newInstance();
			// This uses a default factory; only configuration errors can fail here, and they are
			// wrapped below.
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("WFDEFNODEOPER");

			List items = tempDoc.getRootElement().getChildren(ITEM);
			for (Iterator iterator = items.iterator(); iterator.hasNext();)
			{
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				// 添加dataid字段
				org.w3c.dom.Element dataid = w3cDoc.createElement("DATAID");
				dataid.appendChild(w3cDoc.createTextNode(item.getChildText("DATAID")));
				w3cItem.appendChild(dataid);

				// 添加filterstr字段
				org.w3c.dom.Element filterstr = w3cDoc.createElement("FILTERSTR");
				filterstr.appendChild(w3cDoc.createTextNode(item.getChildText("FILTERSTR")));
				w3cItem.appendChild(filterstr);

				// 添加nodeoperclassid字段
				org.w3c.dom.Element nodeoperclassid = w3cDoc.createElement("NODEOPERCLASSID");
				nodeoperclassid.appendChild(w3cDoc.createTextNode(item.getChildText("NODEOPERCLASSID")));
				w3cItem.appendChild(nodeoperclassid);

				// 添加operclasstype字段
				org.w3c.dom.Element operclasstype = w3cDoc.createElement("OPERCLASSTYPE");
				operclasstype.appendChild(w3cDoc.createTextNode(item.getChildText("OPERCLASSTYPE")));
				w3cItem.appendChild(operclasstype);

				// 添加wfnodeid字段
				org.w3c.dom.Element wfnodeid = w3cDoc.createElement("WFNODEID");
				wfnodeid.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODEID")));
				w3cItem.appendChild(wfnodeid);

				// 添加dataname字段
				org.w3c.dom.Element dataname = w3cDoc.createElement("DATANAME");
				dataname.appendChild(w3cDoc.createTextNode(item.getChildText("DATANAME")));
				w3cItem.appendChild(dataname);

				// 添加wfnodename字段
				org.w3c.dom.Element wfnodename = w3cDoc.createElement("WFNODENAME");
				wfnodename.appendChild(w3cDoc.createTextNode(item.getChildText("WFNODENAME")));
				w3cItem.appendChild(wfnodename);

				// 添加p_dataid字段
				org.w3c.dom.Element p_dataid = w3cDoc.createElement("P_DATAID");
				p_dataid.appendChild(w3cDoc.createTextNode(item.getChildText("P_DATAID")));
				w3cItem.appendChild(p_dataid);

				root.appendChild(w3cItem);
			}
			// The root is attached last, after all ITEMs are built; with no rows the result is a
			// lone empty root.
			w3cDoc.appendChild(root);
		}
		catch (ParserConfigurationException e)
		{
			throw new WfDefNodeOperXMLFormException(e);
		}

		return w3cDoc;
	}
}
