/*
 * Holds a set of ITEM records, each with up to nineteen named text fields, as a JDOM document
 * under a TMPSHOWORDER root, and converts it to and from a list of TmpShowOrderForm beans, a W3C
 * DOM document and indented text. Each constructor that takes input converts it into the shared
 * JDOM document, which the indexed getters and setters then read and write by ITEM position. The
 * bean list is a derived copy: toArrayList and every setter rebuild it from the document, and the
 * document is never rebuilt from the list after construction. Parsed or W3C input must pass the
 * schema stored beside this class before it is converted.
 */
package org.solvelor.application.console.tmpshoworder.bean;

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
 * Raw collections are used throughout, so the annotation silences unchecked and raw-type warnings
 * for the whole class.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class TmpShowOrderXMLForm
{
	// Bean list derived from doc. It is null after the JDOM, W3C and stream constructors until
	// toArrayList or a setter fills it, and it is the caller's own list object after the list
	// constructor.
	private ArrayList al = null;
	// The document every accessor reads and writes; the root's direct ITEM children are the
	// records, indexed from zero in document order.
	private Document doc = null;

	// Element name of one record, used both when reading children and when building new documents.
	private static final String ITEM = "ITEM";

	// Starts with no records: an empty list and a root element with no children, so getSize
	// returns 0 and every getter returns an empty string.
	public TmpShowOrderXMLForm()
	{
		al = new ArrayList();
		doc = new Document(new Element("TMPSHOWORDER"));
	}

	// Keeps the caller's document itself rather than a copy, so later changes to it show through
	// this object; al stays null here.
	public TmpShowOrderXMLForm(Document jdom) throws TmpShowOrderXMLFormException
	{
		validate(jdom);
		this.doc = jdom;
	}

	// Rejects the list unless every element is a TmpShowOrderForm, keeps the same list object, and
	// builds the document once from it, so later edits to that list do not reach the document or
	// the getters.
	public TmpShowOrderXMLForm(ArrayList al) throws TmpShowOrderXMLFormException
	{
		validate(al);
		this.al = al;
		this.doc = altoXML(al);
	}

	// The W3C document must pass the schema before it is copied into a new JDOM document; the copy
	// keeps only recognised field elements under each ITEM.
	public TmpShowOrderXMLForm(org.w3c.dom.Document w3cDoc) throws TmpShowOrderXMLFormException
	{
		validate(w3cDoc);
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}

	// Parses the stream into a W3C document, schema-checks it and copies it into JDOM, exactly as
	// the W3C constructor does.
	public TmpShowOrderXMLForm(InputStream inputStream) throws TmpShowOrderXMLFormException
	{
		try
		{
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// keep external entities from being resolved while parsing untrusted input
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// XInclude is not processed and entity references are left as reference nodes rather
			// than expanded in place.
			domfac.setXIncludeAware(false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			// A schema failure here is thrown inside the try, so the catch below wraps it a second
			// time and the final message holds both prefixes.
			validate(w3cDoc);
			this.doc = w3cDocToJDomDoc(w3cDoc);
		}
		catch (Exception e)
		{
			// Parser setup errors, parse errors and schema failures all end here as the same
			// exception type, with the cause's message appended after a newline.
			throw new TmpShowOrderXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}
	}

	// Rebuilds the list from the document on every call, so each call returns a new list; editing
	// that list does not change the document.
	public ArrayList toArrayList()
	{
		this.al = XMLToAl(this.doc);
		return this.al;
	}

	// Builds a new W3C document on each call; on a conversion failure the stack trace is printed
	// and null is returned instead of an exception.
	public org.w3c.dom.Document toXML()
	{
		org.w3c.dom.Document w3cDoc = null ;
		try
		{
			w3cDoc = jDomDocToW3cDoc(this.doc);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return w3cDoc;
	}

	// Serialises the document as text; any failure is printed and yields an empty string.
	public String toString()
	{
		String content = "";
		try
		{
			// Five-space indent, with new lines between elements.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			// outputString produces a Java string, so GBK affects the encoding named in the XML
			// declaration rather than any bytes written here.
			outputter.setEncoding("GBK");
			content = outputter.outputString(this.doc);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return content;
	}

	// Counts only the root's direct ITEM children; ITEM elements nested deeper are not counted.
	public int getSize()
	{
		return this.doc.getRootElement().getChildren(ITEM).size();
	}

	// Every getter follows this pattern: an index outside 0..getSize()-1 gives an empty string,
	// while an ITEM lacking the named child gives null from getChildText. For example, with 3
	// items, index 3 returns an empty string without touching any ITEM.
	public String getTshowmodeid(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("TSHOWMODEID");
		}
		return field;
	}

	// Every setter follows this pattern: an out-of-range index is silently ignored, and the named
	// child must already exist under that ITEM because getChild returns null when it is absent.
	public void setTshowmodeid(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("TSHOWMODEID").setText(value);
			// Each successful set rebuilds the whole bean list so it stays in step with the
			// document; the cost grows with the number of items on every set.
			this.al = XMLToAl(this.doc);
		}
	}

	public String getColid(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COLID");
		}
		return field;
	}

	public void setColid(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("COLID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getOrdermk(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ORDERMK");
		}
		return field;
	}

	public void setOrdermk(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("ORDERMK").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getOrdermode(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ORDERMODE");
		}
		return field;
	}

	public void setOrdermode(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("ORDERMODE").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getOrderseq(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ORDERSEQ");
		}
		return field;
	}

	public void setOrderseq(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("ORDERSEQ").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getOrdermodeName(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ORDERMODENAME");
		}
		return field;
	}

	public void setOrdermodeName(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("ORDERMODENAME").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	// Property names and element names differ from here on: QueryType uses QRYTP, GridId GID,
	// ColumnName COLNM, ColumnLabel COLLB, ColumnDataType COLDT, DisplayMark DISPLAYMK, QueryMark
	// QRYMK, SortMark SORTMK, CategoryId CATEGORY_ID and LovDataType LOV_DTP.
	public String getQueryType(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("QRYTP");
		}
		return field;
	}

	public void setQueryType(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("QRYTP").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getGridId(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("GID");
		}
		return field;
	}

	public void setGridId(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("GID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getColumnName(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COLNM");
		}
		return field;
	}

	public void setColumnName(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("COLNM").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getColumnLabel(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COLLB");
		}
		return field;
	}

	public void setColumnLabel(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("COLLB").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getColumnDataType(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COLDT");
		}
		return field;
	}

	public void setColumnDataType(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("COLDT").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getDisplayMark(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DISPLAYMK");
		}
		return field;
	}

	public void setDisplayMark(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("DISPLAYMK").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getQueryMark(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("QRYMK");
		}
		return field;
	}

	public void setQueryMark(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("QRYMK").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getSortMark(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SORTMK");
		}
		return field;
	}

	public void setSortMark(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("SORTMK").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getComm(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COMM");
		}
		return field;
	}

	public void setComm(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("COMM").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getCategoryId(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CATEGORY_ID");
		}
		return field;
	}

	public void setCategoryId(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("CATEGORY_ID").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getPk(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("PK");
		}
		return field;
	}

	public void setPk(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("PK").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	public String getLovDataType(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LOV_DTP");
		}
		return field;
	}

	public void setLovDataType(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("LOV_DTP").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	// OrderSequence maps to the COLUMN_SEQ element, not ORDERSEQ, which getOrderseq reads.
	public String getOrderSequence(int index)
	{
		String field = "";
		if ((index >= 0) && (index < getSize()))
		{
			Element item = (Element) this.doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COLUMN_SEQ");
		}
		return field;
	}

	public void setOrderSequence(int index, String value)
	{
		if ((index >= 0) && (index < getSize()))
		{
			((Element) this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("COLUMN_SEQ").setText(value);
			this.al = XMLToAl(this.doc);
		}
	}

	// Makes one new bean per root-level ITEM, in document order, copying all nineteen fields; a
	// missing child element leaves that bean property null.
	private ArrayList XMLToAl(Document tempDoc)
	{
		ArrayList tempAl = new ArrayList();
		// Only direct children of the root are read, the same set that getSize counts and the
		// indexed accessors address.
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext())
		{
			Element item = (Element) iterator.next();
			TmpShowOrderForm form = new TmpShowOrderForm();
			form.setTshowmodeid(item.getChildText("TSHOWMODEID"));
			form.setColid(item.getChildText("COLID"));
			form.setOrdermk(item.getChildText("ORDERMK"));
			form.setOrdermode(item.getChildText("ORDERMODE"));
			form.setOrderseq(item.getChildText("ORDERSEQ"));
			form.setOrdermodeName(item.getChildText("ORDERMODENAME"));
			form.setQueryType(item.getChildText("QRYTP"));
			form.setGridId(item.getChildText("GID"));
			form.setColumnName(item.getChildText("COLNM"));
			form.setColumnLabel(item.getChildText("COLLB"));
			form.setColumnDataType(item.getChildText("COLDT"));
			form.setDisplayMark(item.getChildText("DISPLAYMK"));
			form.setQueryMark(item.getChildText("QRYMK"));
			form.setSortMark(item.getChildText("SORTMK"));
			form.setComm(item.getChildText("COMM"));
			form.setCategoryId(item.getChildText("CATEGORY_ID"));
			form.setPk(item.getChildText("PK"));
			form.setLovDataType(item.getChildText("LOV_DTP"));
			form.setOrderSequence(item.getChildText("COLUMN_SEQ"));
			tempAl.add(form);
		}
		return tempAl;
	}

	// Builds a fresh document with one ITEM per list entry, in list order, each holding all
	// nineteen field elements in the same fixed order that jDomDocToW3cDoc writes. An empty list
	// gives a root with no ITEM children.
	private Document altoXML(ArrayList tempAl)
	{
		// The document is created without a root, and the root is set only after all items are
		// attached to it.
		Document tempDoc = new Document();
		Element root = new Element("TMPSHOWORDER");
		for (int i = 0; i < tempAl.size(); i++)
		{
			Element item = new Element(ITEM);
			TmpShowOrderForm form = (TmpShowOrderForm) tempAl.get(i);

			Element tshowmodeid = new Element("TSHOWMODEID");
			tshowmodeid.setText(form.getTshowmodeid());
			item.addContent(tshowmodeid);

			Element colid = new Element("COLID");
			colid.setText(form.getColid());
			item.addContent(colid);

			Element ordermk = new Element("ORDERMK");
			ordermk.setText(form.getOrdermk());
			item.addContent(ordermk);

			Element ordermode = new Element("ORDERMODE");
			ordermode.setText(form.getOrdermode());
			item.addContent(ordermode);

			Element orderseq = new Element("ORDERSEQ");
			orderseq.setText(form.getOrderseq());
			item.addContent(orderseq);

			Element ordermodename = new Element("ORDERMODENAME");
			ordermodename.setText(form.getOrdermodeName());
			item.addContent(ordermodename);

			Element querytype = new Element("QRYTP");
			querytype.setText(form.getQueryType());
			item.addContent(querytype);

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

			Element displaymark = new Element("DISPLAYMK");
			displaymark.setText(form.getDisplayMark());
			item.addContent(displaymark);

			Element querymark = new Element("QRYMK");
			querymark.setText(form.getQueryMark());
			item.addContent(querymark);

			Element sortmark = new Element("SORTMK");
			sortmark.setText(form.getSortMark());
			item.addContent(sortmark);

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

			Element ordersequence = new Element("COLUMN_SEQ");
			ordersequence.setText(form.getOrderSequence());
			item.addContent(ordersequence);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	// Compiles the schema file on every call and checks the W3C document against it; every
	// failure, including a missing schema resource, becomes TmpShowOrderXMLFormException.
	public void validate(org.w3c.dom.Document w3cDoc) throws TmpShowOrderXMLFormException
	{
		try
		{
			// The schema is read as a resource from this class's package, so it must sit beside the
			// compiled class.
			String schemaFile = "tmpshoworderSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A relative resource name resolves against this class's package; reaching the class
			// through a new instance also builds an empty form on each call.
			InputStream isSchema = new TmpShowOrderXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null)
			{
				// Thrown inside the try, so a missing schema is reported through the same wrapped
				// exception as validation errors.
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try
			{
				schema = factory.newSchema(streamSource);
			}
			finally
			{
				// The stream is needed only while the schema compiles, so it is closed straight
				// after, even when compilation fails.
				isSchema.close();
			}

			Validator validator = schema.newValidator();

			// DOMSource validates the in-memory tree as it stands; nothing is parsed again.
			DOMSource source = new DOMSource(w3cDoc);
			validator.validate(source);
		}
		catch (Exception e)
		{
			// The cause's message follows a newline so the detail of the schema error reaches the
			// caller.
			throw new TmpShowOrderXMLFormException("验证失败:传入的XML文档,必须通过schema文件tmpshoworder.xsd的有效验证!\n" + e.getMessage());
		}
	}

	public void validate(Document jdom) throws TmpShowOrderXMLFormException
	{
	}

	// Only element types are checked: null entries pass the cast, and an empty list passes. A null
	// list raises an exception inside the try and is reported with the same message. For example,
	// a list holding a form and then a String fails at index 1.
	public void validate(ArrayList tempAl) throws TmpShowOrderXMLFormException
	{
		try
		{
			// the cast fails for any element that is not a TmpShowOrderForm
			for (int i = 0; i < tempAl.size(); i++)
			{
				TmpShowOrderForm form = (TmpShowOrderForm) tempAl.get(i);
			}
		}
		catch (Exception e)
		{
			throw new TmpShowOrderXMLFormException("验证失败:传入的列表数据,只能包含TmpShowOrderForm!");
		}
	}

	// Copies every ITEM found anywhere in the W3C tree into a new root-level ITEM, keeping only
	// child elements whose names match the nineteen fields. Children keep their source order, and
	// a repeated field is copied each time, so a getter then reads the first copy.
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws TmpShowOrderXMLFormException
	{
		Document tempDoc = new Document();
		Element root = new Element("TMPSHOWORDER");

		// getElementsByTagName searches the whole tree in document order, so ITEM elements nested
		// below other elements become root-level items in the copy.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++)
		{
			Element item = new Element(ITEM);
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++)
			{
				// Whitespace text, comments and unknown elements match none of the names below and
				// are dropped, so indented input yields items holding element children only.
				Node node = nodelist.item(j);
				// getNodeName is the qualified name, so a prefixed field such as x:COLID matches
				// nothing; getTextContent joins all text below the node, nested elements included.
				if (node.getNodeName().equals("TSHOWMODEID"))
				{
					Element tshowmodeid = new Element("TSHOWMODEID");
					tshowmodeid.setText(node.getTextContent());
					item.addContent(tshowmodeid);
				}
				if (node.getNodeName().equals("COLID"))
				{
					Element colid = new Element("COLID");
					colid.setText(node.getTextContent());
					item.addContent(colid);
				}
				if (node.getNodeName().equals("ORDERMK"))
				{
					Element ordermk = new Element("ORDERMK");
					ordermk.setText(node.getTextContent());
					item.addContent(ordermk);
				}
				if (node.getNodeName().equals("ORDERMODE"))
				{
					Element ordermode = new Element("ORDERMODE");
					ordermode.setText(node.getTextContent());
					item.addContent(ordermode);
				}
				if (node.getNodeName().equals("ORDERSEQ"))
				{
					Element orderseq = new Element("ORDERSEQ");
					orderseq.setText(node.getTextContent());
					item.addContent(orderseq);
				}
				if (node.getNodeName().equals("ORDERMODENAME"))
				{
					Element ordermodename = new Element("ORDERMODENAME");
					ordermodename.setText(node.getTextContent());
					item.addContent(ordermodename);
				}
				if (node.getNodeName().equals("QRYTP"))
				{
					Element qrytp = new Element("QRYTP");
					qrytp.setText(node.getTextContent());
					item.addContent(qrytp);
				}
				if (node.getNodeName().equals("GID"))
				{
					Element gid = new Element("GID");
					gid.setText(node.getTextContent());
					item.addContent(gid);
				}
				if (node.getNodeName().equals("COLNM"))
				{
					Element colnm = new Element("COLNM");
					colnm.setText(node.getTextContent());
					item.addContent(colnm);
				}
				if (node.getNodeName().equals("COLLB"))
				{
					Element collb = new Element("COLLB");
					collb.setText(node.getTextContent());
					item.addContent(collb);
				}
				if (node.getNodeName().equals("COLDT"))
				{
					Element coldt = new Element("COLDT");
					coldt.setText(node.getTextContent());
					item.addContent(coldt);
				}
				if (node.getNodeName().equals("DISPLAYMK"))
				{
					Element displaymk = new Element("DISPLAYMK");
					displaymk.setText(node.getTextContent());
					item.addContent(displaymk);
				}
				if (node.getNodeName().equals("QRYMK"))
				{
					Element qrymk = new Element("QRYMK");
					qrymk.setText(node.getTextContent());
					item.addContent(qrymk);
				}
				if (node.getNodeName().equals("SORTMK"))
				{
					Element sortmk = new Element("SORTMK");
					sortmk.setText(node.getTextContent());
					item.addContent(sortmk);
				}
				if (node.getNodeName().equals("COMM"))
				{
					Element comm = new Element("COMM");
					comm.setText(node.getTextContent());
					item.addContent(comm);
				}
				if (node.getNodeName().equals("CATEGORY_ID"))
				{
					Element category_id = new Element("CATEGORY_ID");
					category_id.setText(node.getTextContent());
					item.addContent(category_id);
				}
				if (node.getNodeName().equals("PK"))
				{
					Element pk = new Element("PK");
					pk.setText(node.getTextContent());
					item.addContent(pk);
				}
				if (node.getNodeName().equals("LOV_DTP"))
				{
					Element lov_dtp = new Element("LOV_DTP");
					lov_dtp.setText(node.getTextContent());
					item.addContent(lov_dtp);
				}
				if (node.getNodeName().equals("COLUMN_SEQ"))
				{
					Element column_seq = new Element("COLUMN_SEQ");
					column_seq.setText(node.getTextContent());
					item.addContent(column_seq);
				}
			}
			// An ITEM with no recognised children is still added, empty.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	// Writes a new W3C document with a TMPSHOWORDER root and, per root-level ITEM, all nineteen
	// field elements in fixed order, whichever fields the JDOM item actually holds.
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws TmpShowOrderXMLFormException
	{
		org.w3c.dom.Document w3cDoc = null ;
		org.w3c.dom.Element root = null ;
		org.w3c.dom.Element w3cItem = null ;
		DocumentBuilderFactory factory = null ;
		DocumentBuilder builder = null ;
		try
		{
			// A default factory is used because nothing is parsed here; it only creates an empty
			// document.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("TMPSHOWORDER");

			// Reads only root-level ITEM children, the same set getSize counts.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext())
			{
				Element item = (Element) iterator.next();
				// Every node is created through w3cDoc because DOM nodes can only be appended
				// within the document that created them.
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element tshowmodeid = w3cDoc.createElement("TSHOWMODEID");
				tshowmodeid.appendChild(w3cDoc.createTextNode(item.getChildText("TSHOWMODEID")));
				w3cItem.appendChild(tshowmodeid);

				org.w3c.dom.Element colid = w3cDoc.createElement("COLID");
				colid.appendChild(w3cDoc.createTextNode(item.getChildText("COLID")));
				w3cItem.appendChild(colid);

				org.w3c.dom.Element ordermk = w3cDoc.createElement("ORDERMK");
				ordermk.appendChild(w3cDoc.createTextNode(item.getChildText("ORDERMK")));
				w3cItem.appendChild(ordermk);

				org.w3c.dom.Element ordermode = w3cDoc.createElement("ORDERMODE");
				ordermode.appendChild(w3cDoc.createTextNode(item.getChildText("ORDERMODE")));
				w3cItem.appendChild(ordermode);

				org.w3c.dom.Element orderseq = w3cDoc.createElement("ORDERSEQ");
				orderseq.appendChild(w3cDoc.createTextNode(item.getChildText("ORDERSEQ")));
				w3cItem.appendChild(orderseq);

				org.w3c.dom.Element ordermodename = w3cDoc.createElement("ORDERMODENAME");
				ordermodename.appendChild(w3cDoc.createTextNode(item.getChildText("ORDERMODENAME")));
				w3cItem.appendChild(ordermodename);

				org.w3c.dom.Element qrytp = w3cDoc.createElement("QRYTP");
				qrytp.appendChild(w3cDoc.createTextNode(item.getChildText("QRYTP")));
				w3cItem.appendChild(qrytp);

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

				org.w3c.dom.Element displaymk = w3cDoc.createElement("DISPLAYMK");
				displaymk.appendChild(w3cDoc.createTextNode(item.getChildText("DISPLAYMK")));
				w3cItem.appendChild(displaymk);

				org.w3c.dom.Element qrymk = w3cDoc.createElement("QRYMK");
				qrymk.appendChild(w3cDoc.createTextNode(item.getChildText("QRYMK")));
				w3cItem.appendChild(qrymk);

				org.w3c.dom.Element sortmk = w3cDoc.createElement("SORTMK");
				sortmk.appendChild(w3cDoc.createTextNode(item.getChildText("SORTMK")));
				w3cItem.appendChild(sortmk);

				org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
				comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
				w3cItem.appendChild(comm);

				org.w3c.dom.Element category_id = w3cDoc.createElement("CATEGORY_ID");
				category_id.appendChild(w3cDoc.createTextNode(item.getChildText("CATEGORY_ID")));
				w3cItem.appendChild(category_id);

				org.w3c.dom.Element pk = w3cDoc.createElement("PK");
				pk.appendChild(w3cDoc.createTextNode(item.getChildText("PK")));
				w3cItem.appendChild(pk);

				org.w3c.dom.Element lov_dtp = w3cDoc.createElement("LOV_DTP");
				lov_dtp.appendChild(w3cDoc.createTextNode(item.getChildText("LOV_DTP")));
				w3cItem.appendChild(lov_dtp);

				org.w3c.dom.Element column_seq = w3cDoc.createElement("COLUMN_SEQ");
				column_seq.appendChild(w3cDoc.createTextNode(item.getChildText("COLUMN_SEQ")));
				w3cItem.appendChild(column_seq);

				root.appendChild(w3cItem);
			}
			// The root is attached after its items are built, so the document has no document
			// element while the loop runs.
			w3cDoc.appendChild(root);
		}
		catch (Exception e)
		{
			// Any failure is rethrown with only the cause's message; toXML catches it and returns
			// null.
			throw new TmpShowOrderXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}

	// Returns the live document, not a copy: edits made through it change what the getters see,
	// but the bean list is refreshed only by toArrayList or a setter.
	public Document toJDOM()
	{
		return this.doc ;
	}
}
