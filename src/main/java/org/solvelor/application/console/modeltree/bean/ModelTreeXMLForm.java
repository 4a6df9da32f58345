/*
 * Holds model-tree records as a JDOM tree whose MODELTREE root has ITEM elements, each with up to
 * twelve named field children, and converts it to and from an ArrayList of ModelTreeForm beans, a
 * W3C DOM document, a parsed input stream and indented text. The JDOM tree is the working copy:
 * every indexed getter and setter reads or edits the ITEM at that position among the root's direct
 * ITEM children. W3C input is checked against a schema resource, then copied field by field into a
 * fresh JDOM tree. The bean list is rebuilt from the tree by toArrayList and after every setter
 * call.
 */
package org.solvelor.application.console.modeltree.bean;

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


public class ModelTreeXMLForm
{
	/**
	 * Bean list derived from doc. Only the no-argument and list constructors set it, so after the
	 * other constructors it stays null until toArrayList or a setter rebuilds it.
	 */
	private ArrayList al = null;

	/**
	 * Backing tree that the accessors, getSize and the converters read and edit in place.
	 */
	private Document doc = null;

	private static final String ITEM = "ITEM";

	public ModelTreeXMLForm()
	{
		al = new ArrayList();
		// Starts with an empty MODELTREE root, so getSize is 0 and every getter returns an empty
		// string.
		doc = new Document(new Element("MODELTREE"));
	}

	public ModelTreeXMLForm(Document jdom) throws ModelTreeXMLFormException
	{
		// validate(Document) accepts anything, so the given tree is held by reference as it is. It
		// does not get the field filtering that the W3C constructors apply.
		this.validate(jdom);
		this.doc = jdom;
	}

	public ModelTreeXMLForm(ArrayList al) throws ModelTreeXMLFormException
	{
		// The type check runs before anything is stored, so a rejected list is never converted.
		this.validate(al);
		this.al = al;
		// The caller's list is kept as al while doc gets new elements built from it. Later setters
		// replace al with a new list rather than editing this one.
		this.doc = this.altoXML(al);
	}

	public ModelTreeXMLForm(org.w3c.dom.Document w3cDoc) throws ModelTreeXMLFormException
	{
		this.validate(w3cDoc);
		// Only ITEM elements and their recognised field children are copied; other nodes of the
		// validated document are dropped.
		this.doc = this.w3cDocToJDomDoc(w3cDoc);
	}

	public ModelTreeXMLForm(InputStream inputStream) throws ModelTreeXMLFormException
	{
		try
		{
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// reject DOCTYPE declarations so no external entities are resolved
			domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// Parse, schema and conversion errors all land in the catch below, so a schema failure
			// is wrapped a second time and carries both messages.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			this.validate(w3cDoc);

			this.doc = this.w3cDocToJDomDoc(w3cDoc);
		}
		catch (Exception e)
		{
			throw new ModelTreeXMLFormException("验证失败:请传入合法的XML文档!\n" + e.getMessage());
		}

	}

	public ArrayList toArrayList()
	{
		// Rebuilds from doc on every call, so the result reflects edits made through setters or
		// through the tree from toJDOM. A list returned earlier is not updated.
		this.al = XMLToAl(doc);
		return this.al;
	}

	public org.w3c.dom.Document toXML()
	{
		org.w3c.dom.Document w3cDoc = null;
		try
		{
			// On conversion failure the stack trace is printed and null is returned in place of an
			// exception.
			w3cDoc = this.jDomDocToW3cDoc(this.doc);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return w3cDoc;
	}

	@Override
	public String toString()
	{
		String content = "";
		try
		{
			// Indents with five spaces and starts each element on a new line; GBK is the encoding
			// named in the XML declaration.
			XMLOutputter outputter = new XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Empty string if serialization failed.
		return content;
	}

	public int getSize()
	{

		// Counts only direct ITEM children of the root; every getter and setter uses this as its
		// index bound.
		return doc.getRootElement().getChildren(ITEM).size();

	}

	public String getTmpDataId(int index)
	{
		String field = "";
		// An index outside 0 to getSize()-1 returns an empty string, for example index 2 when two
		// items exist. An item without a TMPDATAID child returns null from getChildText.
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("TMPDATAID");
		}
		return field;
	}

	public void setTmpDataId(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("TMPDATAID").setText(value);
			// Each setter rebuilds the whole bean list, so 3 setter calls on 100 items build 300
			// beans. Out-of-range indices change nothing. In range, the item needs the named
			// child, because getChild returns null without it.
			this.al = XMLToAl(doc);
		}
	}

	public String getDataId(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATAID");
		}
		return field;
	}

	public void setDataId(int index, String value)
	{
		// Same bounds and rebuild rule as setTmpDataId, applied to the DATAID child.
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATAID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getPDataId(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("P_DATAID");
		}
		return field;
	}

	public void setPDataId(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("P_DATAID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getDataNm(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("DATANM");
		}
		return field;
	}

	public void setDataNm(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATANM").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getAppDataId(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("APPDATAID");
		}
		return field;
	}

	public void setAppDataId(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("APPDATAID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getRelDataCnt(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// The count is returned as raw text; nothing here parses it as a number.
			field = item.getChildText("RELDATACNT");
		}
		return field;
	}

	public void setRelDataCnt(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("RELDATACNT").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getPAppDataId(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);

			field = item.getChildText("P_APPDATAID");
		}
		return field;
	}

	public void setPAppDataId(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("P_APPDATAID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getTaskNumId(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("TASKNUMID");
		}
		return field;
	}

	public void setTaskNumId(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("TASKNUMID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getBatchId(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("BATCHID");
		}
		return field;
	}

	public void setBatchId(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("BATCHID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getRocketId(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ROCKETID");
		}
		return field;
	}

	public void setRocketId(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROCKETID").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getDataLevel(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Returned as raw text. Items are stored as a flat list, so no nesting is derived from
			// this value.
			field = item.getChildText("DATALEVEL");
		}
		return field;
	}

	public void setDataLevel(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATALEVEL").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	public String getSortseq(int index)
	{
		String field = "";
		if (index >= 0 && index < this.getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Raw text only; item order and indexing follow document position, not this value.
			field = item.getChildText("SORTSEQ");
		}
		return field;
	}

	public void setSortseq(int index, String value)
	{
		if (index >= 0 && index < this.getSize())
		{
			((Element) doc.getRootElement().getChildren(ITEM).get(index)).getChild("SORTSEQ").setText(value);
			this.al = XMLToAl(doc);
		}
	}

	@SuppressWarnings("unchecked")
	private ArrayList XMLToAl(Document tempDoc)
	{
		// Builds one new ModelTreeForm per direct ITEM child, in document order. A missing field
		// child leaves that bean property null, and an empty root gives an empty list.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while (iterator.hasNext())
		{
			Element item = (Element) iterator.next();
			ModelTreeForm form = new ModelTreeForm();
			form.setTmpDataId(item.getChildText("TMPDATAID"));
			form.setDataId(item.getChildText("DATAID"));
			form.setPDataId(item.getChildText("P_DATAID"));
			form.setDataNm(item.getChildText("DATANM"));
			form.setAppDataId(item.getChildText("APPDATAID"));
			form.setRelDataCnt(item.getChildText("RELDATACNT"));
			form.setPAppDataId(item.getChildText("P_APPDATAID"));
			form.setTaskNumId(item.getChildText("TASKNUMID"));
			form.setBatchId(item.getChildText("BATCHID"));
			form.setRocketId(item.getChildText("ROCKETID"));
			form.setDataLevel(item.getChildText("DATALEVEL"));
			form.setSortseq(item.getChildText("SORTSEQ"));
			tempAl.add(form);
		}

		return tempAl;
	}

	private Document altoXML(ArrayList tempAl)
	{
		Document tempDoc = new Document();
		Element root = new Element("MODELTREE");
		// List order becomes item order, so index i in the list and index i in the getters refer
		// to the same record.
		for (int i = 0; i < tempAl.size(); i++)
		{
			// Every ITEM gets all twelve field children in the same fixed order, so a tree built
			// from a list has a child for each setter to edit.
			Element item = new Element(ITEM);
			ModelTreeForm form = (ModelTreeForm) tempAl.get(i);

			Element tmpdataid = new Element("TMPDATAID");
			tmpdataid.setText(form.getTmpDataId());
			item.addContent(tmpdataid);

			Element dataid = new Element("DATAID");
			dataid.setText(form.getDataId());
			item.addContent(dataid);

			Element pdataid = new Element("P_DATAID");
			pdataid.setText(form.getPDataId());
			item.addContent(pdataid);

			Element datanm = new Element("DATANM");
			datanm.setText(form.getDataNm());
			item.addContent(datanm);

			Element appdataid = new Element("APPDATAID");
			appdataid.setText(form.getAppDataId());
			item.addContent(appdataid);

			Element reldatacnt = new Element("RELDATACNT");
			reldatacnt.setText(form.getRelDataCnt());
			item.addContent(reldatacnt);

			Element pappdataid = new Element("P_APPDATAID");
			pappdataid.setText(form.getPAppDataId());
			item.addContent(pappdataid);

			Element tasknumid = new Element("TASKNUMID");
			tasknumid.setText(form.getTaskNumId());
			item.addContent(tasknumid);

			Element batchid = new Element("BATCHID");
			batchid.setText(form.getBatchId());
			item.addContent(batchid);

			Element rocketid = new Element("ROCKETID");
			rocketid.setText(form.getRocketId());
			item.addContent(rocketid);

			Element datalevel = new Element("DATALEVEL");
			datalevel.setText(form.getDataLevel());
			item.addContent(datalevel);

			Element sortseq = new Element("SORTSEQ");
			sortseq.setText(form.getSortseq());
			item.addContent(sortseq);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(Document jdom) throws ModelTreeXMLFormException
	{
		// JDOM documents are accepted without validation
	}

	/**
	 * The schema is reloaded on every call as a resource from this class's package.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws ModelTreeXMLFormException
	{
		try
		{
			String schemaFile = "modeltreeSchema.xsd";
			// W3C XML Schema language, so the resource must be an XSD.
			String strLang = "http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A throwaway instance is created only to reach the Class object. A missing resource
			// becomes a FileNotFoundException so it is reported through the same catch as schema
			// errors.
			InputStream isSchema = new ModelTreeXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null)
			{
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
				// Closed once the schema is compiled, even when compilation throws; the compiled
				// Schema no longer needs the stream.
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// Throws on a schema violation; every failure, including a missing schema, is rethrown
			// below with its message appended.
			validator.validate(source);
		}
		catch (Exception e)
		{
			throw new ModelTreeXMLFormException("验证失败:传入的XML文档,必须通过schema文件modeltree.xsd的有效验证!\n" + e.getMessage());
		}

	}

	public void validate(ArrayList tempAl) throws ModelTreeXMLFormException
	{
		try
		{
			// A null list fails in size() and gets the same message as a wrong element type; null
			// entries pass the cast.
			for (int i = 0; i < tempAl.size(); i++)
			{
				// the cast fails for any element that is not a ModelTreeForm
				ModelTreeForm form = (ModelTreeForm) tempAl.get(i);

			}
		}
		catch (Exception e)
		{
			throw new ModelTreeXMLFormException("验证失败:传入的列表数据,只能包含ModelTreeForm!");
		}

	}

	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ModelTreeXMLFormException
	{
		Document tempDoc = new Document();
		Element root = new Element("MODELTREE");

		// getElementsByTagName matches ITEM elements at any depth, in document order, not only
		// children of the root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++)
		{
			Element item = new Element(ITEM);
			// Child nodes include whitespace text and comments. The name checks below skip them,
			// as well as any element with an unknown name.
			NodeList nodelist = itemList.item(i).getChildNodes();
			for (int j = 0; j < nodelist.getLength(); j++)
			{

				// Source order is kept, and a repeated field is copied each time. The result can
				// therefore differ from the fixed order altoXML writes, and getChildText then
				// reads the first copy.
				Node node = nodelist.item(j);
				if (node.getNodeName().equals("TMPDATAID"))
				{
					Element tmpdataid = new Element("TMPDATAID");
					// getTextContent joins all descendant text, so a field with nested markup
					// becomes one flat string.
					tmpdataid.setText(node.getTextContent());
					item.addContent(tmpdataid);
				}
				if (node.getNodeName().equals("DATAID"))
				{
					Element dataid = new Element("DATAID");
					dataid.setText(node.getTextContent());
					item.addContent(dataid);
				}
				if (node.getNodeName().equals("P_DATAID"))
				{
					Element p_dataid = new Element("P_DATAID");
					p_dataid.setText(node.getTextContent());
					item.addContent(p_dataid);
				}
				if (node.getNodeName().equals("DATANM"))
				{
					Element datanm = new Element("DATANM");
					datanm.setText(node.getTextContent());
					item.addContent(datanm);
				}
				if (node.getNodeName().equals("APPDATAID"))
				{
					Element appdataid = new Element("APPDATAID");
					appdataid.setText(node.getTextContent());
					item.addContent(appdataid);
				}
				if (node.getNodeName().equals("RELDATACNT"))
				{
					Element reldatacnt = new Element("RELDATACNT");
					reldatacnt.setText(node.getTextContent());
					item.addContent(reldatacnt);
				}
				if (node.getNodeName().equals("P_APPDATAID"))
				{
					Element p_appdataid = new Element("P_APPDATAID");
					p_appdataid.setText(node.getTextContent());
					item.addContent(p_appdataid);
				}
				if (node.getNodeName().equals("TASKNUMID"))
				{
					Element tasknumid = new Element("TASKNUMID");
					tasknumid.setText(node.getTextContent());
					item.addContent(tasknumid);
				}
				if (node.getNodeName().equals("BATCHID"))
				{
					Element batchid = new Element("BATCHID");
					batchid.setText(node.getTextContent());
					item.addContent(batchid);
				}
				if (node.getNodeName().equals("ROCKETID"))
				{
					Element rocketid = new Element("ROCKETID");
					rocketid.setText(node.getTextContent());
					item.addContent(rocketid);
				}
				if (node.getNodeName().equals("DATALEVEL"))
				{
					Element datalevel = new Element("DATALEVEL");
					datalevel.setText(node.getTextContent());
					item.addContent(datalevel);
				}
				if (node.getNodeName().equals("SORTSEQ"))
				{
					Element sortseq = new Element("SORTSEQ");
					sortseq.setText(node.getTextContent());
					item.addContent(sortseq);
				}

			}
			// An ITEM with no recognised children is still added empty, so getSize counts it and
			// its getters return null.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	@SuppressWarnings("unchecked")
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ModelTreeXMLFormException
	{
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;

		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		try
		{
			factory = DocumentBuilderFactory.newInstance();
			// A new factory and builder are made per call. Unlike the stream constructor, this
			// factory is left at its default settings.
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("MODELTREE");
			// Only direct ITEM children are written, and each gets all twelve field elements in a
			// fixed order, whichever ones the JDOM item holds.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext())
			{
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				org.w3c.dom.Element tmpdataid = w3cDoc.createElement("TMPDATAID");
				tmpdataid.appendChild(w3cDoc.createTextNode(item.getChildText("TMPDATAID")));
				w3cItem.appendChild(tmpdataid);

				org.w3c.dom.Element dataid = w3cDoc.createElement("DATAID");
				dataid.appendChild(w3cDoc.createTextNode(item.getChildText("DATAID")));
				w3cItem.appendChild(dataid);

				org.w3c.dom.Element p_dataid = w3cDoc.createElement("P_DATAID");
				p_dataid.appendChild(w3cDoc.createTextNode(item.getChildText("P_DATAID")));
				w3cItem.appendChild(p_dataid);

				org.w3c.dom.Element datanm = w3cDoc.createElement("DATANM");
				datanm.appendChild(w3cDoc.createTextNode(item.getChildText("DATANM")));
				w3cItem.appendChild(datanm);

				org.w3c.dom.Element appdataid = w3cDoc.createElement("APPDATAID");
				appdataid.appendChild(w3cDoc.createTextNode(item.getChildText("APPDATAID")));
				w3cItem.appendChild(appdataid);

				org.w3c.dom.Element reldatacnt = w3cDoc.createElement("RELDATACNT");
				reldatacnt.appendChild(w3cDoc.createTextNode(item.getChildText("RELDATACNT")));
				w3cItem.appendChild(reldatacnt);

				org.w3c.dom.Element p_appdataid = w3cDoc.createElement("P_APPDATAID");
				p_appdataid.appendChild(w3cDoc.createTextNode(item.getChildText("P_APPDATAID")));
				w3cItem.appendChild(p_appdataid);

				org.w3c.dom.Element tasknumid = w3cDoc.createElement("TASKNUMID");
				tasknumid.appendChild(w3cDoc.createTextNode(item.getChildText("TASKNUMID")));
				w3cItem.appendChild(tasknumid);

				org.w3c.dom.Element batchid = w3cDoc.createElement("BATCHID");
				batchid.appendChild(w3cDoc.createTextNode(item.getChildText("BATCHID")));
				w3cItem.appendChild(batchid);

				org.w3c.dom.Element rocketid = w3cDoc.createElement("ROCKETID");
				rocketid.appendChild(w3cDoc.createTextNode(item.getChildText("ROCKETID")));
				w3cItem.appendChild(rocketid);

				org.w3c.dom.Element datalevel = w3cDoc.createElement("DATALEVEL");
				datalevel.appendChild(w3cDoc.createTextNode(item.getChildText("DATALEVEL")));
				w3cItem.appendChild(datalevel);

				org.w3c.dom.Element sortseq = w3cDoc.createElement("SORTSEQ");
				sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
				w3cItem.appendChild(sortseq);

				root.appendChild(w3cItem);
			}
			w3cDoc.appendChild(root);
		}

		catch (Exception e)
		{
			// Only the message is kept. toXML catches this and returns null.
			throw new ModelTreeXMLFormException(e.getMessage());

		}
		return w3cDoc;

	}

	public Document toJDOM()
	{
		// Returns the live backing tree, not a copy. Edits through it show in the getters at once,
		// but reach al only on the next toArrayList or setter call.
		return this.doc;
	}
}
