/*
 * Keeps a set of ITEM records, each made of sixteen named text fields, under an AUDITPOLIC root in
 * a JDOM document. It converts that set between the JDOM document, a list of AuditpolicForm beans,
 * a W3C DOM document and indented text. The doc field is the master copy: every constructor fills
 * it, the indexed getters and setters read and write it in place, and the export methods read from
 * it. W3C input, whether given directly or parsed from a stream, is first checked against the
 * auditpolicSchema.xsd resource and then copied record by record. The al field is a cache that
 * toArrayList and every setter that changes a record rebuild from doc.
 */
package org.solvelor.application.epb.auditpolic.bean;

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

public class AuditpolicXMLForm
{
	/**
	 * Cached bean view of doc; after each in-range setter call and each toArrayList call it is
	 * replaced by a fresh list from XMLToAl, and it stays null after the JDOM and W3C constructors
	 * until one of those runs.
	 */
	private ArrayList al = null;
	/**
	 * Master copy of the records; counts, reads and writes all go through this document's root
	 * element.
	 */
	private Document doc = null;
	private static final String ITEM = "ITEM";   //记录

	/**
	 * 创建一个空的表单
	 */
	public AuditpolicXMLForm()
	{
		// This document has an empty AUDITPOLIC root, so getSize reports zero and calls that read
		// the root see no ITEM records.
		al = new ArrayList();
		doc = altoXML(al);
	}

	/**
	 * 从一个record DOm模型初始化该类，与toJDOM函数相对
	 *@param DOM模型
	 */
	public AuditpolicXMLForm(Document jdom) throws AuditpolicXMLFormException
	{
		//校验
		validate(jdom);
		// The caller's document object itself is kept, so later edits the caller makes to it show
		// up in this form; validate(Document) performs no check, so its content is taken as it is.
		doc = jdom;
	}

	/**
	 * 从一个ArrayList模型初始化该类，与toArrayList函数相对
	 *@param ArrayList模型
	 */
	public AuditpolicXMLForm(ArrayList al) throws AuditpolicXMLFormException
	{
		//校验
		validate(al);
		// The caller's list serves as the cache until the first setter or toArrayList call
		// replaces it; doc is built from it right after, so later changes to the list's beans do
		// not reach doc.
		this.al = al;
		doc = altoXML(al);
	}

	/**
	 * 从一个XML递归模型初始化该类，与toXML函数相对
	 *@param XML递归模型
	 */
	public AuditpolicXMLForm(org.w3c.dom.Document w3cDoc) throws AuditpolicXMLFormException
	{
		//校验
		validate(w3cDoc);
		// Copying goes through w3cDocToJDomDoc, so only ITEM elements and their sixteen known
		// child fields survive; anything else in the DOM is dropped.
		doc = w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * 从一个InputStream模型初始化该类
	 *@param XML数据源
	 */
	public AuditpolicXMLForm(InputStream inputStream) throws AuditpolicXMLFormException
	{
		try
		{
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			// With namespace awareness on, getNodeName on parsed elements returns the qualified
			// name including any prefix, which w3cDocToJDomDoc compares against bare field names.
			domfac.setNamespaceAware(true);
			//禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The parser also stops fetching an external DTD named in a DOCTYPE; a parser that
			// does not recognise one of these feature names throws ParserConfigurationException
			// from setFeature, which is wrapped below.
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// The stream is not closed here, so the caller keeps ownership of it; malformed XML
			// surfaces as SAXException.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			//校验
			validate(w3cDoc);
			doc = w3cDocToJDomDoc(w3cDoc);
		}
		catch (ParserConfigurationException e)
		{
			// Each checked failure (parser setup, I/O, or parsing) is rethrown wrapped in
			// AuditpolicXMLFormException, so callers handle one exception type, the same one
			// validate throws.
			throw new AuditpolicXMLFormException(e);
		}
		catch (IOException e1)
		{
			throw new AuditpolicXMLFormException(e1);
		}
		catch (SAXException e2)
		{
			throw new AuditpolicXMLFormException(e2);
		}
	}

	/**
	 * 将类转为ArrayList模型，模型包含所有的ITEM记录
	 *@return ArrayList模型
	 */
	public ArrayList toArrayList()
	{
		// The bean list is rebuilt from doc on every call, so each call hands out new
		// AuditpolicForm objects; editing them changes neither doc nor this form's records.
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * 将类转为XML递归模型，模型包含所有的ITEM记录
	 *@return XML递归模型
	 */
	public org.w3c.dom.Document toXML()
	{
		org.w3c.dom.Document w3cDoc = null;
		try
		{
			// A brand-new DOM is built on each call, so edits to the returned document never flow
			// back into doc.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (AuditpolicXMLFormException ex)
		{
			// When no DocumentBuilder can be configured, the error is only printed and the method
			// returns null, so callers should check the result.
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	/**
	 * 将类转为字符串形式，包含所有的ITEM记录
	 *@return 字符串
	 */
	@Override
	public String toString()
	{
		String content = "";
		// Five spaces of indent with newlines turned on put each element on its own line.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		// GBK is the encoding written into the XML declaration; the result is still a Java String,
		// so whoever writes it out decides the actual bytes.
		outputter.setEncoding("GBK");
		content = outputter.outputString(doc);
		return content;
	}

	/**
	 *取所有的record的个数
	 *@return 数量
	 */
	public int getSize()
	{
		// Only direct ITEM children of the root are counted; w3cDocToJDomDoc has already moved any
		// ITEM it found at deeper levels to root level.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 *取第index个record的APID的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getApid(int index)
	{
		// Out-of-range indexes, such as 3 when getSize is 3 or any negative value, return this
		// empty string instead of throwing.
		String field = "";
		if (index >= 0 && index < getSize())
		{
			// getSize re-reads the root's children, so the range check always reflects the current
			// document.
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// getChildText returns null, not the empty string, when the record lacks an APID
			// child, so callers can see two different kinds of missing value.
			field = item.getChildText("APID");
		}
		return field;
	}

	/**
	 *填入record的APID的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setApid(int index, String value)
	{
		// An index outside 0 to getSize()-1 is ignored without an exception and without any change
		// to doc or al.
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// The APID child must already exist: records from altoXML always carry all sixteen
			// children, but records from w3cDocToJDomDoc carry only those present in the source,
			// and getChild yields null for a missing one.
			item.getChild("APID").setText(value);
			// Rebuilding the whole list after each single-field change keeps al equal to doc, at a
			// cost that grows with the number of records; a list passed to the ArrayList
			// constructor is replaced, not updated.
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的APNAME的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getApname(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Same contract as getApid: the empty string for a bad index, null when the record has
			// no APNAME child.
			field = item.getChildText("APNAME");
		}
		return field;
	}

	/**
	 *填入record的APNAME的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setApname(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// The text is replaced in place in doc, so toString, toXML and toJDOM show it at once,
			// while lists returned earlier by toArrayList do not.
			item.getChild("APNAME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的BEGINTIME的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getBegintime(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// BEGINTIME comes back exactly as stored; no date parsing or format check happens
			// here.
			field = item.getChildText("BEGINTIME");
		}
		return field;
	}

	/**
	 *填入record的BEGINTIME的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setBegintime(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Any string is accepted for BEGINTIME; nothing here checks its format.
			item.getChild("BEGINTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的CRTOPERID的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getCrtoperid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CRTOPERID");
		}
		return field;
	}

	/**
	 *填入record的CRTOPERID的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setCrtoperid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Only the record at this position changes, because the element is fetched by index
			// from the current ITEM list.
			item.getChild("CRTOPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的CRTOPERNM的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getCrtopernm(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// The position counts ITEM children only, so any other children of the root do not
			// shift the indexes.
			field = item.getChildText("CRTOPERNM");
		}
		return field;
	}

	/**
	 *填入record的CRTOPERNM的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setCrtopernm(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CRTOPERNM").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的CRTOPERSESSID的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getCrtopersessid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CRTOPERSESSID");
		}
		return field;
	}

	/**
	 *填入record的CRTOPERSESSID的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setCrtopersessid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CRTOPERSESSID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的CRTSESSIONID的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getCrtsessionid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CRTSESSIONID");
		}
		return field;
	}

	/**
	 *填入record的CRTSESSIONID的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setCrtsessionid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CRTSESSIONID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的CRTTIME的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getCrttime(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// CRTTIME is returned verbatim as text, like every other field.
			field = item.getChildText("CRTTIME");
		}
		return field;
	}

	/**
	 *填入record的CRTTIME的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setCrttime(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CRTTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的ENABLED的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getEnabled(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// ENABLED is kept and returned as text; no conversion to a boolean is made here.
			field = item.getChildText("ENABLED");
		}
		return field;
	}

	/**
	 *填入record的ENABLED的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setEnabled(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// Any text is stored for ENABLED; no check limits it to particular values.
			item.getChild("ENABLED").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的ENDTIME的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getEndtime(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ENDTIME");
		}
		return field;
	}

	/**
	 *填入record的ENDTIME的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setEndtime(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ENDTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的LSTCHGOPERID的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getLstchgoperid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LSTCHGOPERID");
		}
		return field;
	}

	/**
	 *填入record的LSTCHGOPERID的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setLstchgoperid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LSTCHGOPERID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的LSTCHGOPERNM的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getLstchgopernm(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LSTCHGOPERNM");
		}
		return field;
	}

	/**
	 *填入record的LSTCHGOPERNM的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setLstchgopernm(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LSTCHGOPERNM").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的LSTCHGOPERSESSID的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getLstchgopersessid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LSTCHGOPERSESSID");
		}
		return field;
	}

	/**
	 *填入record的LSTCHGOPERSESSID的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setLstchgopersessid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LSTCHGOPERSESSID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的LSTCHGSESSIONID的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getLstchgsessionid(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LSTCHGSESSIONID");
		}
		return field;
	}

	/**
	 *填入record的LSTCHGSESSIONID的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setLstchgsessionid(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LSTCHGSESSIONID").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的LSTCHGTIME的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getLstchgtime(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("LSTCHGTIME");
		}
		return field;
	}

	/**
	 *填入record的LSTCHGTIME的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setLstchgtime(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LSTCHGTIME").setText(value);
			al = XMLToAl(doc);
		}
	}

	/**
	 *取第index个record的METADATA的值
	 *@param index 第index个record
	 *@return 字段值
	 */
	public String getMetadata(int index)
	{
		String field = "";
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// getChildText returns only the direct text of METADATA, so text inside any nested
			// elements is not included.
			field = item.getChildText("METADATA");
		}
		return field;
	}

	/**
	 *填入record的METADATA的值
	 *@param index 第index个record
	 *@param value 值
	 */
	public void setMetadata(int index, String value)
	{
		if (index >= 0 && index < getSize())
		{
			Element item = (Element) doc.getRootElement().getChildren(ITEM).get(index);
			// setText replaces all content of METADATA, including any nested elements, with this
			// single text value.
			item.getChild("METADATA").setText(value);
			al = XMLToAl(doc);
		}
	}
	/**
	 * 从 jdom模型转变为 arraylist 模型
	 *@param tempDoc JDOM模型
	 *@return ArrayList模型
	 */
	private ArrayList XMLToAl(Document tempDoc)
	{
		ArrayList tempAl = new ArrayList();
		// Records keep document order, so list index i matches getter and setter index i.
		List items = tempDoc.getRootElement().getChildren(ITEM);
		for (Iterator iterator = items.iterator(); iterator.hasNext(); )
		{
			Element item = (Element) iterator.next();
			AuditpolicForm form = new AuditpolicForm();
			// A missing child gives null for that bean property rather than an empty string.
			form.setApid(item.getChildText("APID"));
			form.setApname(item.getChildText("APNAME"));
			form.setBegintime(item.getChildText("BEGINTIME"));
			form.setCrtoperid(item.getChildText("CRTOPERID"));
			form.setCrtopernm(item.getChildText("CRTOPERNM"));
			form.setCrtopersessid(item.getChildText("CRTOPERSESSID"));
			form.setCrtsessionid(item.getChildText("CRTSESSIONID"));
			form.setCrttime(item.getChildText("CRTTIME"));
			form.setEnabled(item.getChildText("ENABLED"));
			form.setEndtime(item.getChildText("ENDTIME"));
			form.setLstchgoperid(item.getChildText("LSTCHGOPERID"));
			form.setLstchgopernm(item.getChildText("LSTCHGOPERNM"));
			form.setLstchgopersessid(item.getChildText("LSTCHGOPERSESSID"));
			form.setLstchgsessionid(item.getChildText("LSTCHGSESSIONID"));
			form.setLstchgtime(item.getChildText("LSTCHGTIME"));
			form.setMetadata(item.getChildText("METADATA"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * 从 arraylist模型转变为 jdom 模型
	 *@param tempAl ArrayList模型
	 *@return JDOM模型
	 */
	private Document altoXML(ArrayList tempAl)
	{
		Document tempDoc = new Document();
		Element root = new Element("AUDITPOLIC");
		Element item = null;
		AuditpolicForm form = null;
		// Each bean becomes one ITEM with all sixteen children in a fixed order, from APID to
		// METADATA, so the getters and setters find every field later; a two-bean list yields a
		// root with two ITEM children.
		for (int i = 0; i < tempAl.size(); i++)
		{
			item = new Element(ITEM);
			// The cast throws ClassCastException for an element that is not an AuditpolicForm; the
			// ArrayList constructor runs validate(ArrayList) first, so that error shows up there.
			form = (AuditpolicForm) tempAl.get(i);
			Element apid = new Element("APID");
			apid.setText(form.getApid());
			item.addContent(apid);
			Element apname = new Element("APNAME");
			apname.setText(form.getApname());
			item.addContent(apname);
			Element begintime = new Element("BEGINTIME");
			begintime.setText(form.getBegintime());
			item.addContent(begintime);
			Element crtoperid = new Element("CRTOPERID");
			crtoperid.setText(form.getCrtoperid());
			item.addContent(crtoperid);
			Element crtopernm = new Element("CRTOPERNM");
			crtopernm.setText(form.getCrtopernm());
			item.addContent(crtopernm);
			Element crtopersessid = new Element("CRTOPERSESSID");
			crtopersessid.setText(form.getCrtopersessid());
			item.addContent(crtopersessid);
			Element crtsessionid = new Element("CRTSESSIONID");
			crtsessionid.setText(form.getCrtsessionid());
			item.addContent(crtsessionid);
			Element crttime = new Element("CRTTIME");
			crttime.setText(form.getCrttime());
			item.addContent(crttime);
			Element enabled = new Element("ENABLED");
			enabled.setText(form.getEnabled());
			item.addContent(enabled);
			Element endtime = new Element("ENDTIME");
			endtime.setText(form.getEndtime());
			item.addContent(endtime);
			Element lstchgoperid = new Element("LSTCHGOPERID");
			lstchgoperid.setText(form.getLstchgoperid());
			item.addContent(lstchgoperid);
			Element lstchgopernm = new Element("LSTCHGOPERNM");
			lstchgopernm.setText(form.getLstchgopernm());
			item.addContent(lstchgopernm);
			Element lstchgopersessid = new Element("LSTCHGOPERSESSID");
			lstchgopersessid.setText(form.getLstchgopersessid());
			item.addContent(lstchgopersessid);
			Element lstchgsessionid = new Element("LSTCHGSESSIONID");
			lstchgsessionid.setText(form.getLstchgsessionid());
			item.addContent(lstchgsessionid);
			Element lstchgtime = new Element("LSTCHGTIME");
			lstchgtime.setText(form.getLstchgtime());
			item.addContent(lstchgtime);
			Element metadata = new Element("METADATA");
			metadata.setText(form.getMetadata());
			item.addContent(metadata);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * JDOM模型不做校验
	 *@param jdom DOM模型
	 */
	public void validate(Document jdom) throws AuditpolicXMLFormException
	{
	}

	/**
	 *@param w3cDoc XML递归模型
	 *根据schema校验xml，如果不符合规则，则抛出异常
	 *@throws AuditpolicXMLFormException schema文件无法读取或xml不符合schema
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws AuditpolicXMLFormException
	{
		//校验xml是否符合schema定义的规范
		InputStream isSchema = null;
		try
		{
			//使用标准的XML Schema验证方法
			String schemaFile = "auditpolicSchema.xsd";
			// This namespace URI selects the W3C XML Schema language, so the factory reads XSD
			// files.
			String strLang = "http://www.w3.org/2001/XMLSchema";
			javax.xml.validation.SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// The relative name is resolved against this class's package on the class path, so the
			// XSD must sit in the same package directory as this class.
			isSchema = AuditpolicXMLForm.class.getResourceAsStream(schemaFile);
			if (isSchema == null)
			{
				// A missing resource is turned into FileNotFoundException so that it gets wrapped
				// like the other failures below.
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			// The schema is loaded and compiled again on every call; nothing is cached between
			// validations.
			Schema schema = factory.newSchema(streamSource);
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
			// A schema violation throws SAXException; on success the call returns normally and the
			// document is left unchanged.
			validator.validate(source);
		}
		catch (FileNotFoundException e)
		{
			throw new AuditpolicXMLFormException(e);
		}
		catch (SAXException e1)
		{
			throw new AuditpolicXMLFormException(e1);
		}
		catch (IOException e2)
		{
			throw new AuditpolicXMLFormException(e2);
		}
		finally
		{
			// The schema stream is closed whether validation passed or failed; a failure to close
			// is only printed, so it never replaces the validation outcome.
			if (isSchema != null)
			{
				try
				{
					isSchema.close();
				}
				catch (IOException e3)
				{
					e3.printStackTrace();
				}
			}
		}
	}

	/**
	 * @param tempAl ArrayList模型
	 * 逐项取出ArrayList中的表单，目前不做其他校验
	 */
	public void validate(ArrayList tempAl) throws AuditpolicXMLFormException
	{
		AuditpolicForm form = null;
		// Only element types are checked: each element is cast, so a non-AuditpolicForm element
		// throws an unchecked ClassCastException rather than AuditpolicXMLFormException, and a
		// null list throws NullPointerException; field values are not examined.
		for (int i = 0; i < tempAl.size(); i++)
		{
			form = (AuditpolicForm) tempAl.get(i);
		}
	}

	/**
	 * 从 w3c模型转变为 jdom 模型
	 *@param XML递归模型
	 *@return Document 模型
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws AuditpolicXMLFormException
	{
		Document tempDoc = new Document();
		// The root is always named AUDITPOLIC, whatever the source root is called.
		Element root = new Element("AUDITPOLIC");
		int index = 0;
		// getElementsByTagName searches the whole tree in document order, so ITEM elements at any
		// depth become top-level records here; an input with no ITEM elements gives an empty root.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
		while (index < itemList.getLength())
		{
			Element item = new Element(ITEM);
			// Only direct children of each ITEM are examined; whitespace text nodes and comments
			// have names that match no field and are skipped.
			NodeList nodelist = itemList.item(index++).getChildNodes();
			int index2 = 0;
			while (index2 < nodelist.getLength())
			{
				Node node = nodelist.item(index2++);
				// Names are compared as qualified names, so after the namespace-aware parse a
				// prefixed element such as p:APID does not match and is dropped.
				if (node.getNodeName().equals("APID"))
				{
					Element apid = new Element("APID");
					// getTextContent joins the text of all descendants, so any markup inside a
					// field is flattened to plain text.
					apid.setText(node.getTextContent());
					item.addContent(apid);
				}
				// A node can match at most one of these names; fields keep their source order, and
				// a field that occurs twice is copied twice.
				if (node.getNodeName().equals("APNAME"))
				{
					Element apname = new Element("APNAME");
					apname.setText(node.getTextContent());
					item.addContent(apname);
				}
				if (node.getNodeName().equals("BEGINTIME"))
				{
					Element begintime = new Element("BEGINTIME");
					begintime.setText(node.getTextContent());
					item.addContent(begintime);
				}
				if (node.getNodeName().equals("CRTOPERID"))
				{
					Element crtoperid = new Element("CRTOPERID");
					crtoperid.setText(node.getTextContent());
					item.addContent(crtoperid);
				}
				if (node.getNodeName().equals("CRTOPERNM"))
				{
					Element crtopernm = new Element("CRTOPERNM");
					crtopernm.setText(node.getTextContent());
					item.addContent(crtopernm);
				}
				if (node.getNodeName().equals("CRTOPERSESSID"))
				{
					Element crtopersessid = new Element("CRTOPERSESSID");
					crtopersessid.setText(node.getTextContent());
					item.addContent(crtopersessid);
				}
				if (node.getNodeName().equals("CRTSESSIONID"))
				{
					Element crtsessionid = new Element("CRTSESSIONID");
					crtsessionid.setText(node.getTextContent());
					item.addContent(crtsessionid);
				}
				if (node.getNodeName().equals("CRTTIME"))
				{
					Element crttime = new Element("CRTTIME");
					crttime.setText(node.getTextContent());
					item.addContent(crttime);
				}
				if (node.getNodeName().equals("ENABLED"))
				{
					Element enabled = new Element("ENABLED");
					enabled.setText(node.getTextContent());
					item.addContent(enabled);
				}
				if (node.getNodeName().equals("ENDTIME"))
				{
					Element endtime = new Element("ENDTIME");
					endtime.setText(node.getTextContent());
					item.addContent(endtime);
				}
				if (node.getNodeName().equals("LSTCHGOPERID"))
				{
					Element lstchgoperid = new Element("LSTCHGOPERID");
					lstchgoperid.setText(node.getTextContent());
					item.addContent(lstchgoperid);
				}
				if (node.getNodeName().equals("LSTCHGOPERNM"))
				{
					Element lstchgopernm = new Element("LSTCHGOPERNM");
					lstchgopernm.setText(node.getTextContent());
					item.addContent(lstchgopernm);
				}
				if (node.getNodeName().equals("LSTCHGOPERSESSID"))
				{
					Element lstchgopersessid = new Element("LSTCHGOPERSESSID");
					lstchgopersessid.setText(node.getTextContent());
					item.addContent(lstchgopersessid);
				}
				if (node.getNodeName().equals("LSTCHGSESSIONID"))
				{
					Element lstchgsessionid = new Element("LSTCHGSESSIONID");
					lstchgsessionid.setText(node.getTextContent());
					item.addContent(lstchgsessionid);
				}
				if (node.getNodeName().equals("LSTCHGTIME"))
				{
					Element lstchgtime = new Element("LSTCHGTIME");
					lstchgtime.setText(node.getTextContent());
					item.addContent(lstchgtime);
				}
				if (node.getNodeName().equals("METADATA"))
				{
					Element metadata = new Element("METADATA");
					metadata.setText(node.getTextContent());
					item.addContent(metadata);
				}
			}
			// Each ITEM is appended even when none of its children matched, which gives a record
			// with no fields, for which the getters return null.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * 从 jdom模型转变为 XML 模型
	 *@param tempDoc JDOM模型
	 *@return Document 模型
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws AuditpolicXMLFormException
	{
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try
		{
			// Default factory settings suffice because an empty document is built here, not
			// parsed.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();

			root = w3cDoc.createElement("AUDITPOLIC");
			// Only the root's direct ITEM children are exported, the same ones getSize counts.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			for (Iterator iterator = items.iterator(); iterator.hasNext(); )
			{

				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				// For each record the sixteen fields are written in the fixed altoXML order,
				// whatever order they had in the JDOM record.
				org.w3c.dom.Element apid = w3cDoc.createElement("APID");
				apid.appendChild(w3cDoc.createTextNode(item.getChildText("APID")));
				w3cItem.appendChild(apid);
				org.w3c.dom.Element apname = w3cDoc.createElement("APNAME");
				apname.appendChild(w3cDoc.createTextNode(item.getChildText("APNAME")));
				w3cItem.appendChild(apname);
				org.w3c.dom.Element begintime = w3cDoc.createElement("BEGINTIME");
				begintime.appendChild(w3cDoc.createTextNode(item.getChildText("BEGINTIME")));
				w3cItem.appendChild(begintime);
				org.w3c.dom.Element crtoperid = w3cDoc.createElement("CRTOPERID");
				crtoperid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERID")));
				w3cItem.appendChild(crtoperid);
				org.w3c.dom.Element crtopernm = w3cDoc.createElement("CRTOPERNM");
				crtopernm.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERNM")));
				w3cItem.appendChild(crtopernm);
				org.w3c.dom.Element crtopersessid = w3cDoc.createElement("CRTOPERSESSID");
				crtopersessid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERSESSID")));
				w3cItem.appendChild(crtopersessid);
				org.w3c.dom.Element crtsessionid = w3cDoc.createElement("CRTSESSIONID");
				crtsessionid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTSESSIONID")));
				w3cItem.appendChild(crtsessionid);
				org.w3c.dom.Element crttime = w3cDoc.createElement("CRTTIME");
				crttime.appendChild(w3cDoc.createTextNode(item.getChildText("CRTTIME")));
				w3cItem.appendChild(crttime);
				org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
				enabled.appendChild(w3cDoc.createTextNode(item.getChildText("ENABLED")));
				w3cItem.appendChild(enabled);
				org.w3c.dom.Element endtime = w3cDoc.createElement("ENDTIME");
				endtime.appendChild(w3cDoc.createTextNode(item.getChildText("ENDTIME")));
				w3cItem.appendChild(endtime);
				org.w3c.dom.Element lstchgoperid = w3cDoc.createElement("LSTCHGOPERID");
				lstchgoperid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERID")));
				w3cItem.appendChild(lstchgoperid);
				org.w3c.dom.Element lstchgopernm = w3cDoc.createElement("LSTCHGOPERNM");
				lstchgopernm.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERNM")));
				w3cItem.appendChild(lstchgopernm);
				org.w3c.dom.Element lstchgopersessid = w3cDoc.createElement("LSTCHGOPERSESSID");
				lstchgopersessid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERSESSID")));
				w3cItem.appendChild(lstchgopersessid);
				org.w3c.dom.Element lstchgsessionid = w3cDoc.createElement("LSTCHGSESSIONID");
				lstchgsessionid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGSESSIONID")));
				w3cItem.appendChild(lstchgsessionid);
				org.w3c.dom.Element lstchgtime = w3cDoc.createElement("LSTCHGTIME");
				lstchgtime.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGTIME")));
				w3cItem.appendChild(lstchgtime);
				org.w3c.dom.Element metadata = w3cDoc.createElement("METADATA");
				metadata.appendChild(w3cDoc.createTextNode(item.getChildText("METADATA")));
				w3cItem.appendChild(metadata);
				root.appendChild(w3cItem);
			}
			// The root is attached only after all items are built, so the returned document has
			// exactly one element child.
			w3cDoc.appendChild(root);
			return w3cDoc;
		}
		catch (ParserConfigurationException e)
		{
			// Only builder setup can fail here; toXML catches this exception and returns null.
			throw new AuditpolicXMLFormException(e);
		}
	}

	/**
	 *将类转为JDOM模型
	 *@return JDom模型
	 */
	public Document toJDOM()
	{
		// The live document is returned, not a copy: edits made through it change this form
		// directly, but al is not refreshed until toArrayList or a setter runs.
		return doc;
	}
}
