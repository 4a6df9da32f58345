package org.solvelor.application.console.state.bean;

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
 * Holds state records as a JDOM document whose root STATE contains ITEM elements. Each ITEM has
 * the children APPDATAID, STATTYPEID, STATID, STATVAL, STATCHGTIME, STATTYPENAME and STATKIND.
 * After construction, al is only ever rebuilt from doc, never written back into it.
 */
public class StateXMLForm
{
	/**
	 * Stays null after the Document, w3c and InputStream constructors until toArrayList or an
	 * indexed setter fills it.
	 */
	private ArrayList al = null;
	
	private Document doc = null;
	
	private static final String ITEM = "ITEM";
	
	public StateXMLForm()
	{
		// The new document has an empty STATE root, so getSize reports zero.
		al = new ArrayList();
		doc = new Document(new Element("STATE"));
	}
	
	public StateXMLForm(Document jdom) throws StateXMLFormException
	{
		// validate(Document) checks nothing. The document is kept by reference, so later changes
		// by the caller show up here.
		validate(jdom);
		doc = jdom;
	}
	
	public StateXMLForm(ArrayList al) throws StateXMLFormException
	{
		// An element that is not a StateForm throws an unchecked ClassCastException, not
		// StateXMLFormException.
		validate(al);
		this.al = al;
		// Values are read through StateForm getters, so they pass through format() before landing
		// in the XML.
		doc = altoXML(al);
	}
	
	public StateXMLForm(org.w3c.dom.Document w3cDoc) throws StateXMLFormException
	{
		// The schema check runs on the input before the copy. The copy keeps only ITEM elements
		// and their seven known children.
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}
	 
	public StateXMLForm(InputStream inputStream) throws StateXMLFormException
	{
		try		
		{
			// The entity features must be set on the factory before newDocumentBuilder, because a
			// builder takes the factory settings when it is created. An unsupported feature throws
			// ParserConfigurationException, which is wrapped below.
			DocumentBuilderFactory domfac       = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// 禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder        dombuilder   = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc  = dombuilder.parse(inputStream);
			// Parsing checks only well-formedness; structure is checked here against the schema
			// before conversion.
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		}
		catch(ParserConfigurationException e)
		{
			// Parser, I/O and SAX failures are all wrapped, keeping only their toString text.
			throw new StateXMLFormException(e);
		}
		catch(IOException e)
		{
			throw new StateXMLFormException(e);
		}
		catch(SAXException e)
		{
			throw new StateXMLFormException(e);
		}
	}
	
	
	
	/**
	 * 返回ArrayList格式数据
	 * @return ArrayList
	 */
	public ArrayList toArrayList()
	{
		// Rebuilt on every call, so each call returns new StateForm objects. Editing them does not
		// change the document.
		al = XMLToAl(doc);
		return al;
	}
	
	/**
	 * 返回原始格式w3c Document
	 * @return w3c Document
	 */
	public org.w3c.dom.Document toXML()
	{
		org.w3c.dom.Document w3cDoc = null;
		try
		{
			// On failure the stack trace is printed and null is returned instead of an exception.
			w3cDoc = jDomDocToW3cDoc(doc);
		}
		catch(StateXMLFormException ex)
		{
			ex.printStackTrace();
		}
		return w3cDoc;
	}
	
	/**
	 * 返回String格式数据
	 * @return String
	 */
	public String toString()
	{
		String content = "";
		// Indents with five spaces and adds newlines. GBK only names the encoding in the XML
		// declaration; the result is still a Java String.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		outputter.setEncoding("GBK");
	    return outputter.outputString(doc);
	}
	
	/**
	 * 返回XML数据内容条数
	 * @return int
	 */
	public int getSize()
	{
		// Counts only direct ITEM children of the root. Every indexed accessor uses this as its
		// exclusive upper bound.
		return doc.getRootElement().getChildren(ITEM).size();
	}


	/**
	 * Returns the APPDATAID for the passed in record
	 * @param index - The index of the entry desired.
	 * @return String - The value of the item requested.
	 */
	public String getAppdataid(int index)
	{
		String field = "";
		// An out-of-range index yields an empty string. An ITEM without this child yields null.
		if (index >= 0 && index < getSize())
		{
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("APPDATAID");
		}
		return field;
	}


	/** Sets the APPDATAID for the passed in record
	 * @param index - The index of the entry desired.
	 * @param value - value to be set
	  * @return void
	 */
	public void setAppdataid(int index, String value)
	{
		// An out-of-range index is ignored silently. The ITEM must already contain this child
		// element, since the result of getChild is used directly.
		if (index >= 0 && index < getSize())
		{
			((Element)doc.getRootElement().getChildren(ITEM).get(index))
			.getChild("APPDATAID").setText(value);
			// Keeps al in step with the edited document.
			al = XMLToAl(doc);
		}
	}


	/**
	 * Returns the STATTYPEID for the passed in record
	 * @param index - The index of the entry desired.
	 * @return String - The value of the item requested.
	 */
	public String getStattypeid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("STATTYPEID");
		}
		return field;
	}


	/** Sets the STATTYPEID for the passed in record
	 * @param index - The index of the entry desired.
	 * @param value - value to be set
	  * @return void
	 */
	public void setStattypeid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			((Element)doc.getRootElement().getChildren(ITEM).get(index))
			.getChild("STATTYPEID").setText(value);
			al = XMLToAl(doc);
		}
	}


	/**
	 * Returns the STATID for the passed in record
	 * @param index - The index of the entry desired.
	 * @return String - The value of the item requested.
	 */
	public String getStatid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("STATID");
		}
		return field;
	}


	/** Sets the STATID for the passed in record
	 * @param index - The index of the entry desired.
	 * @param value - value to be set
	  * @return void
	 */
	public void setStatid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			((Element)doc.getRootElement().getChildren(ITEM).get(index))
			.getChild("STATID").setText(value);
			al = XMLToAl(doc);
		}
	}


	/**
	 * Returns the STATVAL for the passed in record
	 * @param index - The index of the entry desired.
	 * @return String - The value of the item requested.
	 */
	public String getStatval(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("STATVAL");
		}
		return field;
	}


	/** Sets the STATVAL for the passed in record
	 * @param index - The index of the entry desired.
	 * @param value - value to be set
	  * @return void
	 */
	public void setStatval(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			((Element)doc.getRootElement().getChildren(ITEM).get(index))
			.getChild("STATVAL").setText(value);
			al = XMLToAl(doc);
		}
	}


	/**
	 * Returns the STATCHGTIME for the passed in record
	 * @param index - The index of the entry desired.
	 * @return String - The value of the item requested.
	 */
	public String getStatchgtime(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("STATCHGTIME");
		}
		return field;
	}


	/** Sets the STATCHGTIME for the passed in record
	 * @param index - The index of the entry desired.
	 * @param value - value to be set
	  * @return void
	 */
	public void setStatchgtime(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			((Element)doc.getRootElement().getChildren(ITEM).get(index))
			.getChild("STATCHGTIME").setText(value);
			al = XMLToAl(doc);
		}
	}


	/**
	 * Returns the STATTYPENAME for the passed in record
	 * @param index - The index of the entry desired.
	 * @return String - The value of the item requested.
	 */
	public String getStattypename(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("STATTYPENAME");
		}
		return field;
	}


	/** Sets the STATTYPENAME for the passed in record
	 * @param index - The index of the entry desired.
	 * @param value - value to be set
	  * @return void
	 */
	public void setStattypename(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			((Element)doc.getRootElement().getChildren(ITEM).get(index))
			.getChild("STATTYPENAME").setText(value);
			al = XMLToAl(doc);
		}
	}


	/**
	 * Returns the STATKIND for the passed in record
	 * @param index - The index of the entry desired.
	 * @return String - The value of the item requested.
	 */
	public String getStatkind(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("STATKIND");
		}
		return field;
	}


	/** Sets the STATKIND for the passed in record
	 * @param index - The index of the entry desired.
	 * @param value - value to be set
	  * @return void
	 */
	public void setStatkind(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			((Element)doc.getRootElement().getChildren(ITEM).get(index))
			.getChild("STATKIND").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 * JDOM Document 转换成ArrayList
	 * @param tempDoc jDom方式document对象
	 * @return ArrayList 返回ArrayList对象
	 */
	private ArrayList XMLToAl(Document tempDoc)
	{	
		ArrayList tempAl = new ArrayList();
		StateForm form = null;
		Element item = null;

		// Items are read in document order. A missing child leaves the matching form field null.
		List items = tempDoc.getRootElement().getChildren(ITEM);
			
		for(Iterator iterator = items.iterator();iterator.hasNext();)
		{
			item = (Element)iterator.next();
			form = new StateForm();
			form.setAppdataid(item.getChildText("APPDATAID"));
			form.setStattypeid(item.getChildText("STATTYPEID"));
			form.setStatid(item.getChildText("STATID"));
			form.setStatval(item.getChildText("STATVAL"));
			form.setStatchgtime(item.getChildText("STATCHGTIME"));
			form.setStattypename(item.getChildText("STATTYPENAME"));
			form.setStatkind(item.getChildText("STATKIND"));
			tempAl.add(form);
		}
		return tempAl;
	}


	/**
	 * ArrayList转换成JDOM Document
	 * @param tempAl ArrayList对象
	 * @return tempDoc jDom方式document对象
	 */
	private Document altoXML(ArrayList tempAl)
	{	
		Document tempDoc = new Document();
		// The root is always STATE and children are written in the fixed order below, whatever
		// order the form fields were set in.
		Element root = new Element("STATE");
		for(int i = 0;i < tempAl.size();i++)
		{
			Element item = new Element(ITEM);
			StateForm form = (StateForm)tempAl.get(i);
			
			Element appdataid = new Element("APPDATAID");
			appdataid.setText(form.getAppdataid());
			item.addContent(appdataid);
			
			Element stattypeid = new Element("STATTYPEID");
			stattypeid.setText(form.getStattypeid());
			item.addContent(stattypeid);
			
			Element statid = new Element("STATID");
			statid.setText(form.getStatid());
			item.addContent(statid);
			
			Element statval = new Element("STATVAL");
			statval.setText(form.getStatval());
			item.addContent(statval);
			
			Element statchgtime = new Element("STATCHGTIME");
			statchgtime.setText(form.getStatchgtime());
			item.addContent(statchgtime);
			
			Element stattypename = new Element("STATTYPENAME");
			stattypename.setText(form.getStattypename());
			item.addContent(stattypename);
			
			Element statkind = new Element("STATKIND");
			statkind.setText(form.getStatkind());
			item.addContent(statkind);
			
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}


	/**
	 * jdom方式document对象不做schema验证
	 * @param jdom jDom方式document对象
	 * @return void
	 */
	public void validate(Document jdom) throws StateXMLFormException
	{
	}


	/**
	 * w3c验证xml文件schema
	 * @param w3cDoc 原始方式w3c Document对象
	 * @return void
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws StateXMLFormException
	{
		try
		{
			String schemaFile = "";
			// The schema is read as the resource stateSchema.xsd in this class's package. If it cannot
			// be found, the FileNotFoundException is wrapped.
			schemaFile = "stateSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema"; //这里指定当用什么模式验证，采用的是w3c的方式
		
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
            InputStream isSchema = new StateXMLForm().getClass().getResourceAsStream(schemaFile);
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
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
        	// With the default error handler, the first schema error throws SAXException, which is
        	// wrapped below.
        	validator.validate(source);
			return;
		}
		catch(FileNotFoundException e)
		{
			throw new StateXMLFormException(e);
		}
		catch(SAXException e)
		{
			throw new StateXMLFormException(e);
		}
		catch(IOException e)
		{
			throw new StateXMLFormException(e);
		}
	}


	/**
	 * ArrayList验证，元素须为StateForm
	 * @param tempAl ArrayList对象
	 * @return void
	 */
	public void validate(ArrayList tempAl) throws StateXMLFormException
	{
		// Only the cast is checked; field values are not. A null list throws NullPointerException.
		for(int i = 0;i < tempAl.size();i++)
		{
			StateForm form = (StateForm)tempAl.get(i);
		}
	}


	/**
	 * w3c Document -> jDOM Document
	 * @param w3cDocument w3c方式document对象
	 * @return Document jDom方式document对象
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws StateXMLFormException
	{
		Document tempDoc = new Document();
		// getElementsByTagName matches ITEM at any depth, in document order, not only children of
		// the root. The output root is always STATE, whatever the input root is named.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		Element root = new Element("STATE");
		NodeList nodelist = null;
		Element item = null;
		Node node = null;
		Element appdataid = null;
		Element stattypeid = null;
		Element statid = null;
		Element statval = null;
		Element statchgtime = null;
		Element stattypename = null;
		Element statkind = null;
		for(int i = 0;i < itemList.getLength();i++)
		{
			item = new Element(ITEM);
			nodelist = itemList.item(i).getChildNodes();
			// Only the seven known element names are copied, in their source order. Whitespace
			// text and other nodes are skipped, and a repeated name is copied each time.
			for(int j = 0;j < nodelist.getLength();j++)
			{
				node = nodelist.item(j);
				if(node.getNodeName().equals("APPDATAID"))
				{
					appdataid = new Element("APPDATAID");
					// getTextContent joins the text of all descendants, not just direct text.
					appdataid.setText(node.getTextContent());
					item.addContent(appdataid);
				}
				if(node.getNodeName().equals("STATTYPEID"))
				{
					stattypeid = new Element("STATTYPEID");
					stattypeid.setText(node.getTextContent());
					item.addContent(stattypeid);
				}
				if(node.getNodeName().equals("STATID"))
				{
					statid = new Element("STATID");
					statid.setText(node.getTextContent());
					item.addContent(statid);
				}
				if(node.getNodeName().equals("STATVAL"))
				{
					statval = new Element("STATVAL");
					statval.setText(node.getTextContent());
					item.addContent(statval);
				}
				if(node.getNodeName().equals("STATCHGTIME"))
				{
					statchgtime = new Element("STATCHGTIME");
					statchgtime.setText(node.getTextContent());
					item.addContent(statchgtime);
				}
				if(node.getNodeName().equals("STATTYPENAME"))
				{
					stattypename = new Element("STATTYPENAME");
					stattypename.setText(node.getTextContent());
					item.addContent(stattypename);
				}
				if(node.getNodeName().equals("STATKIND"))
				{
					statkind = new Element("STATKIND");
					statkind.setText(node.getTextContent());
					item.addContent(statkind);
				}
			}		
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}


	/**
	 * jDOM Document -> w3c Document
	 * @param tempDoc jDom方式document对象
	 * @return w3c Document
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws StateXMLFormException
	{
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element item = null;
		org.w3c.dom.Element appdataid = null;
		org.w3c.dom.Element stattypeid = null;
		org.w3c.dom.Element statid = null;
		org.w3c.dom.Element statval = null;
		org.w3c.dom.Element statchgtime = null;
		org.w3c.dom.Element stattypename = null;
		org.w3c.dom.Element statkind = null;

		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try
		{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			// Always writes all seven children per ITEM in a fixed order.
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("STATE");
			List items = tempDoc.getRootElement().getChildren(ITEM);
				
			for(Iterator iterator = items.iterator();iterator.hasNext();)
			{
				Element temp = (Element)iterator.next();
				item = w3cDoc.createElement(ITEM);		
				
				appdataid = w3cDoc.createElement("APPDATAID");
				appdataid.appendChild(w3cDoc.createTextNode(temp.getChildText("APPDATAID")));
				item.appendChild(appdataid);
				
				stattypeid = w3cDoc.createElement("STATTYPEID");
				stattypeid.appendChild(w3cDoc.createTextNode(temp.getChildText("STATTYPEID")));
				item.appendChild(stattypeid);
				
				statid = w3cDoc.createElement("STATID");
				statid.appendChild(w3cDoc.createTextNode(temp.getChildText("STATID")));
				item.appendChild(statid);
				
				statval = w3cDoc.createElement("STATVAL");
				statval.appendChild(w3cDoc.createTextNode(temp.getChildText("STATVAL")));
				item.appendChild(statval);
				
				statchgtime = w3cDoc.createElement("STATCHGTIME");
				statchgtime.appendChild(w3cDoc.createTextNode(temp.getChildText("STATCHGTIME")));
				item.appendChild(statchgtime);
				
				stattypename = w3cDoc.createElement("STATTYPENAME");
				stattypename.appendChild(w3cDoc.createTextNode(temp.getChildText("STATTYPENAME")));
				item.appendChild(stattypename);
				
				statkind = w3cDoc.createElement("STATKIND");
				statkind.appendChild(w3cDoc.createTextNode(temp.getChildText("STATKIND")));
				item.appendChild(statkind);
				
				root.appendChild(item);
			}		
			w3cDoc.appendChild(root);
			return w3cDoc;
		}
		catch(ParserConfigurationException e)
		{
			throw new StateXMLFormException(e);
		}
	}

	public Document toJDOM()
	{
		// Returns the live document. Edits made through it do not refresh al until toArrayList or
		// an indexed setter runs.
		return doc;
	}
}
