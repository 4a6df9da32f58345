/*
 * Holds records of eleven text fields as a JDOM document whose TMPSHOWINFOSTRDATAPROP root has one
 * ITEM child per record, and converts that document to and from a list of
 * TmpShowInfostrDatapropForm objects, a W3C DOM document, a parsed stream and indented text. Each
 * constructor brings its input into the shared doc field after running the matching validate
 * overload, and W3C input, whether given or parsed, must pass the bundled XML Schema. The indexed
 * getters and setters read and write ITEM children of doc directly. Each successful setter
 * rebuilds the cached list al from doc. toArrayList, toXML and toString all derive their output
 * from doc, which is the single source of the data.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop.bean;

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

public class TmpShowInfostrDatapropXMLForm {
	/**
	 * Cached list view of doc; it stays null after the JDOM, W3C and stream constructors until
	 * toArrayList or a setter rebuilds it.
	 */
	private ArrayList al=null;//存放多条TmpShowInfostrDatapropForm的ArrayList对象
	/**
	 * Every public read and write goes through this document, and the direct ITEM children of its
	 * root are the records.
	 */
	private Document doc=null;//xml文档对象
	/**
	 * Element name of one record; getSize, the accessors and all three converters match on it.
	 */
	private static final String ITEM="ITEM";//XML文档ITEM节点
	
	public TmpShowInfostrDatapropXMLForm() 
	{				
		// The document starts with an empty TMPSHOWINFOSTRDATAPROP root, so getSize reports zero.
		al=new ArrayList();
		doc=new Document(new Element("TMPSHOWINFOSTRDATAPROP"));
	}
	/**
	 * 根据构造函数的不同初始化TmpShowInfostrDatapropXMLForm
	 * 用户可以传入jdom类型的Document/w3c类型的Document/包含OBJECT对象的Arraylist
	 */
	public TmpShowInfostrDatapropXMLForm(Document jdom)throws TmpShowInfostrDatapropXMLFormException
	{
		// The JDOM overload of validate accepts anything, so the document is kept as given, by
		// reference, with no schema check.
		validate(jdom);
		doc=jdom;		
	}
	/**
	 * 根据构造函数的不同初始化TmpShowInfostrDatapropXMLForm
	 * 用户可以传入jdom类型的Document/w3c类型的Document/包含OBJECT对象的Arraylist
	 */
	public TmpShowInfostrDatapropXMLForm(ArrayList al)throws TmpShowInfostrDatapropXMLFormException
	{
		// Each element is cast before al or doc is assigned, so a list holding another type fails
		// here with the form exception.
		validate(al);
		// The caller's list itself is kept, not copied; later changes the caller makes to it never
		// reach doc.
		this.al=al;
		doc=altoXML(al);
	}
	/**
	 * 根据构造函数的不同初始化TmpShowInfostrDatapropXMLForm
	 * 用户可以传入jdom类型的Document/w3c类型的Document/包含OBJECT对象的Arraylist
	 */
	public TmpShowInfostrDatapropXMLForm(org.w3c.dom.Document w3cDoc)throws TmpShowInfostrDatapropXMLFormException
	{
		// Schema validation runs on the DOM input before conversion, so a document that fails it
		// never reaches doc.
		validate(w3cDoc);
		// Only ITEM elements and their known child names survive the copy, and the root is always
		// named TMPSHOWINFOSTRDATAPROP.
		doc=w3cDocToJDomDoc(w3cDoc);
	}
	/**
	 * 根据构造函数的不同初始化TmpShowInfostrDatapropXMLForm
	 * 用户可以传入jdom类型的Document/w3c类型的Document/包含OBJECT对象的Arraylist
	 */
	public TmpShowInfostrDatapropXMLForm(InputStream inputStream)throws TmpShowInfostrDatapropXMLFormException{
		try
		{
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			//不解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setXIncludeAware(false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			org.w3c.dom.Document w3cDoc=dombuilder.parse(inputStream);	
			validate(w3cDoc);
			doc=w3cDocToJDomDoc(w3cDoc);			
		}catch(Exception e){
			// Parse errors, I/O errors and schema failures all end here; a schema failure's
			// message is wrapped a second time, so it carries both prefixes.
			throw new TmpShowInfostrDatapropXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
		}									
	}	
	/**
	 * 将jdom类型的Document转换成ArrayList
	 * 
	 */
	public ArrayList toArrayList()
	{		
		// Builds a fresh list from doc on every call and caches it in al, so edits made through
		// toJDOM are picked up; a list returned earlier is replaced, not updated.
		al=XMLToAl(doc);		
		return al;
	}
	/**
	 * 将jdom类型格式的Document转换成w3c类型的Document
	 * 
	 */
	public org.w3c.dom.Document toXML()
	{
		org.w3c.dom.Document w3cDoc=null;		
		try {
			// Any conversion failure is printed and swallowed, so callers get null instead of an
			// exception.
			w3cDoc=jDomDocToW3cDoc(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return w3cDoc;
	}
	/**
	 * 将jdom类型格式的Document转换成xml文档格式
	 * 
	 */
	public String toString()
	{
		String content="";
		try {			
			// Indents with five spaces and puts new lines between elements; the GBK encoding set
			// next is the one named in the XML declaration of the output.
			XMLOutputter out = new XMLOutputter("     ", true);						
			out.setEncoding("GBK");
			content= out.outputString(doc);					
		} catch (Exception e) {			
			e.printStackTrace();
		}		
		// Returns the empty string if output fails.
		return content;	
	}
	/**
	 * 返回xml中子节点ITEM的个数
	 * 
	 */
	public int getSize()
	{		
		// Counts only direct ITEM children of the root; ITEM elements nested deeper are not
		// counted, while w3cDocToJDomDoc collects them at any depth.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的TSHOWMODEID子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getTshowmodeid(int index) 
	{
		String field="";		
		// An index outside 0 to getSize()-1 returns the empty string: with three ITEMs, index 3 or
		// -1 gives "", while index 2 reads the third ITEM. Inside the range, a missing TSHOWMODEID
		// child gives null from getChildText.
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			field=item.getChildText("TSHOWMODEID");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点的TSHOWMODEID子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setTshowmodeid(int index,String value) 
	{
		// Out-of-range indexes are ignored without error. After the text changes, al is rebuilt
		// from the whole document, so each set costs a full pass over every ITEM.
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			item.getChild("TSHOWMODEID").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的INFOSTRDATAID子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getInfostrdataid(int index) 
	{
		String field="";		
		// Same bounds rule as getTshowmodeid; getSize is read again on each call, so the range
		// follows any ITEMs added through toJDOM.
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			field=item.getChildText("INFOSTRDATAID");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点INFOSTRDATAID子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setInfostrdataid(int index,String value) 
	{
		// Rebuilding al makes the field current, but a list returned earlier by toArrayList is a
		// different object and does not see this change.
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			item.getChild("INFOSTRDATAID").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的PROPNM子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getPropnm(int index) 
	{
		String field="";		
		// Reads the PROPNM child of the chosen ITEM, with the same empty-string result for a bad
		// index.
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			field=item.getChildText("PROPNM");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点PROPNM子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setPropnm(int index,String value) 
	{
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			// setText replaces all existing content of PROPNM with the new text.
			item.getChild("PROPNM").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的PROPVAL子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getPropval(int index) 
	{
		String field="";		
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			// With index 0 on a one-ITEM document, this returns the PROPVAL text of that single
			// ITEM.
			field=item.getChildText("PROPVAL");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点PROPVAL子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setPropval(int index,String value) 
	{
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			item.getChild("PROPVAL").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的CALFUNID子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getCalfunid(int index) 
	{
		String field="";		
		if(index>=0&&index<getSize())
		{
			// Like the other getters, the ITEM list is fetched again on each call rather than
			// cached.
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			field=item.getChildText("CALFUNID");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点CALFUNID子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setCalfunid(int index,String value) 
	{
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			// Only the first CALFUNID child is changed if an ITEM holds more than one.
			item.getChild("CALFUNID").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的COMM子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getComm(int index) 
	{
		String field="";		
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			field=item.getChildText("COMM");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点COMM子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setComm(int index,String value) 
	{
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			item.getChild("COMM").setText(value);
			// The rebuild of al follows the write, so toArrayList called right after returns forms
			// holding the new value.
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的STRCD子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getStrcd(int index) 
	{
		String field="";		
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			// Reads STRCD under the same index rule as every other getter.
			field=item.getChildText("STRCD");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点STRCD子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setStrcd(int index,String value) 
	{
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			item.getChild("STRCD").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的STRDTLID子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getStrdtlid(int index) 
	{
		String field="";		
		if(index>=0&&index<getSize())
		{
			// Reads STRDTLID, returning "" for an index outside the ITEM count.
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			field=item.getChildText("STRDTLID");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点STRDTLID子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setStrdtlid(int index,String value) 
	{
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			item.getChild("STRDTLID").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的STRDTLNM子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getStrdtlnm(int index) 
	{
		String field="";		
		if(index>=0&&index<getSize())
		{
			// Reads STRDTLNM, returning "" for an index outside the ITEM count.
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			field=item.getChildText("STRDTLNM");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点STRDTLNM子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setStrdtlnm(int index,String value) 
	{
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			item.getChild("STRDTLNM").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的STRDTLCOMM子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getStrdtlcomm(int index) 
	{
		String field="";		
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			// Reads STRDTLCOMM, returning "" for an index outside the ITEM count.
			field=item.getChildText("STRDTLCOMM");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点STRDTLCOMM子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setStrdtlcomm(int index,String value) 
	{
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			item.getChild("STRDTLCOMM").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 根据参数index,获取xml中第index+1个ITEM子节点的CALFUNVAL子节点
	 * 如果找不到index+1个ITEM,函数返回空值
	 * 
	 */
	public String getCalfunval(int index) 
	{
		String field="";		
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);	
			// Reads CALFUNVAL, returning "" for an index outside the ITEM count.
			field=item.getChildText("CALFUNVAL");		
		}							
		return field;
	} 
	/**
	 * 根据参数index,设置xml中第index+1个ITEM子节点CALFUNVAL子节点的值
	 * 如果找不到index+1个ITEM,函数不设置
	 * 
	 */
	public void setCalfunval(int index,String value) 
	{
		if(index>=0&&index<getSize())
		{
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);		
			item.getChild("CALFUNVAL").setText(value);
			al=XMLToAl(doc);					
		}			
	} 
	/**
	 * 将jdom格式的Document转换为arraylist
	 * 
	 */
	private ArrayList XMLToAl(Document tempDoc)
	{
		ArrayList tempAl=new ArrayList();		
		// Reads only direct ITEM children in document order, so list index i matches index i of
		// the accessors.
		List items=tempDoc.getRootElement().getChildren(ITEM);
		Element item;
		TmpShowInfostrDatapropForm form;
		for(Iterator iterator=items.iterator();iterator.hasNext();)
		{
				item=(Element)iterator.next();	
				form=new TmpShowInfostrDatapropForm();
				// A missing child makes getChildText return null, so that field of the form is set
				// to null, not skipped.
				form.setTshowmodeid(item.getChildText("TSHOWMODEID"));
				form.setInfostrdataid(item.getChildText("INFOSTRDATAID"));
				form.setPropnm(item.getChildText("PROPNM"));
				form.setPropval(item.getChildText("PROPVAL"));
				form.setCalfunid(item.getChildText("CALFUNID"));
				form.setComm(item.getChildText("COMM"));
				form.setStrcd(item.getChildText("STRCD"));
				form.setStrdtlid(item.getChildText("STRDTLID"));
				form.setStrdtlnm(item.getChildText("STRDTLNM"));
				form.setStrdtlcomm(item.getChildText("STRDTLCOMM"));
				form.setCalfunval(item.getChildText("CALFUNVAL"));
				tempAl.add(form);					
		}
		return tempAl;
	}	
	/**
	 * 将ArrayList中的TmpShowInfostrDatapropForm转换为jdom类型的Document
	 * 
	 */	
	private Document altoXML(ArrayList tempAl)
	{
		// An empty list yields a root with no ITEM children, for which getSize reports zero.
		Document tempDoc=new Document();
		Element root=new Element("TMPSHOWINFOSTRDATAPROP");
		// List index i becomes the i-th ITEM, so the form at index 0 is read back by
		// getTshowmodeid(0).
		for(int i=0;i<tempAl.size();i++)
		{
			Element item=new Element(ITEM);		
			TmpShowInfostrDatapropForm form=(TmpShowInfostrDatapropForm)tempAl.get(i);
			// Children are written in the same fixed order for every form, one element per field.
			Element tshowmodeid=new Element("TSHOWMODEID");
			tshowmodeid.setText(form.getTshowmodeid());
			item.addContent(tshowmodeid);
			Element infostrdataid=new Element("INFOSTRDATAID");
			infostrdataid.setText(form.getInfostrdataid());
			item.addContent(infostrdataid);
			Element propnm=new Element("PROPNM");
			propnm.setText(form.getPropnm());
			item.addContent(propnm);
			Element propval=new Element("PROPVAL");
			propval.setText(form.getPropval());
			item.addContent(propval);
			Element calfunid=new Element("CALFUNID");
			calfunid.setText(form.getCalfunid());
			item.addContent(calfunid);
			Element comm=new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);
			Element strcd=new Element("STRCD");
			strcd.setText(form.getStrcd());
			item.addContent(strcd);
			Element strdtlid=new Element("STRDTLID");
			strdtlid.setText(form.getStrdtlid());
			item.addContent(strdtlid);
			Element strdtlnm=new Element("STRDTLNM");
			strdtlnm.setText(form.getStrdtlnm());
			item.addContent(strdtlnm);
			Element strdtlcomm=new Element("STRDTLCOMM");
			strdtlcomm.setText(form.getStrdtlcomm());
			item.addContent(strdtlcomm);
			Element calfunval=new Element("CALFUNVAL");
			calfunval.setText(form.getCalfunval());
			item.addContent(calfunval);	
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	/**
	 * jdom格式的Document不做验证
	 */
	public void validate(Document jdom)throws TmpShowInfostrDatapropXMLFormException{}

	/**
	 * 根据SCHEMA验证w3c格式的Dodument
	 * 
	 */
	public void validate(org.w3c.dom.Document w3cDoc)throws TmpShowInfostrDatapropXMLFormException {
		try {
			     // A throwaway instance is made here just to reach the class.
			 	String schemaFile="tmpshowinfostrdatapropSchema.xsd";//.xsd文件名称,xsd放在同包路径之下								
				// W3C XML Schema is the language; the .xsd named above is looked up relative to
				// this class's package.
				String strLang = "http://www.w3.org/2001/XMLSchema";//用于验证的XML模式语言	
				
				SchemaFactory factory = SchemaFactory.newInstance(strLang);//创建一个特定的XMLSchema语言SchemaFactory							
				// The schema is read as a resource, so the .xsd must sit beside the class.
				InputStream isSchema = new TmpShowInfostrDatapropXMLForm().getClass().getResourceAsStream(schemaFile);//根据schema定义文件名称,获取schema定义文档的InputStream对象
				if (isSchema == null)
				{
					throw new FileNotFoundException(schemaFile);
				}
				/*
				通过InputStream得到StreamSource对象，SchemaFactory类提供了newSchema方法来返回Schema类型的对象。
				 */
				StreamSource streamSource=new StreamSource(isSchema);
				Schema schema;
				try
				{
					// The finally closes the schema stream whether newSchema succeeds or throws.
					schema = factory.newSchema(streamSource);
				}
				finally
				{
					isSchema.close();
				}
				/*
				Validator类的validate方法验证传入的w3c文档
				 */
				Validator validator = schema.newValidator();
				// The validator reads the DOM tree in place; any violation throws and is turned
				// below into the form exception carrying the parser's message.
				DOMSource source = new DOMSource(w3cDoc);
				//验证是否合法
				validator.validate(source);
						
  	}catch(Exception e){
		throw new TmpShowInfostrDatapropXMLFormException("验证失败:传入的XML文档,必须通过schema文件tmpshowinfostrdataprop.xsd的有效验证!\n"+e.getMessage());	
  	}
	}
	/**
	 * 验证Arraylist中只包含TmpShowInfostrDatapropForm
	 * 
	 */	
	public void validate(ArrayList tempAl)throws TmpShowInfostrDatapropXMLFormException{
		try {
			TmpShowInfostrDatapropForm form;
			// Each element is cast only to force a ClassCastException. A null element passes the
			// cast, and a null list throws NullPointerException, which the same catch turns into
			// the form exception.
			for(int i=0;i<tempAl.size();i++)
			{
				 form=(TmpShowInfostrDatapropForm)tempAl.get(i);
			}
		} catch (Exception e) {
			throw new TmpShowInfostrDatapropXMLFormException("验证失败:传入的列表数据,只能包含TmpShowInfostrDatapropForm!");
		}
	}
	/**
	 * 将w3c的Document转换成jdom的Docment
	 * 
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument)throws TmpShowInfostrDatapropXMLFormException
	{
		Document tempDoc=new Document();
		Element root=new Element("TMPSHOWINFOSTRDATAPROP");
		// getElementsByTagName finds ITEM at any depth in document order, so ITEMs under any root
		// name are gathered.
		NodeList itemList=w3cDocument.getElementsByTagName(ITEM);		
			for(int i=0;i<itemList.getLength();i++)
			{
				Element item=new Element(ITEM);
				NodeList nodelist=itemList.item(i).getChildNodes();				
				// Child nodes are matched by name in the order they appear, so a repeated child is
				// copied twice, while whitespace text, comments and unknown elements are dropped.
				for(int j=0;j<nodelist.getLength();j++)	{
						Node node=nodelist.item(j);
						if(node.getNodeName().equals("TSHOWMODEID"))
						{
						Element tshowmodeid=new Element("TSHOWMODEID");
						// getTextContent joins the text of all descendants, so nested markup is
						// flattened into one string.
						tshowmodeid.setText(node.getTextContent());
						item.addContent(tshowmodeid);
						}
						if(node.getNodeName().equals("INFOSTRDATAID"))
						{
						Element infostrdataid=new Element("INFOSTRDATAID");
						infostrdataid.setText(node.getTextContent());
						item.addContent(infostrdataid);
						}
						if(node.getNodeName().equals("PROPNM"))
						{
						Element propnm=new Element("PROPNM");
						propnm.setText(node.getTextContent());
						item.addContent(propnm);
						}
						if(node.getNodeName().equals("PROPVAL"))
						{
						Element propval=new Element("PROPVAL");
						propval.setText(node.getTextContent());
						item.addContent(propval);
						}
						if(node.getNodeName().equals("CALFUNID"))
						{
						Element calfunid=new Element("CALFUNID");
						calfunid.setText(node.getTextContent());
						item.addContent(calfunid);
						}
						if(node.getNodeName().equals("COMM"))
						{
						Element comm=new Element("COMM");
						comm.setText(node.getTextContent());
						item.addContent(comm);
						}
						if(node.getNodeName().equals("STRCD"))
						{
						Element strcd=new Element("STRCD");
						strcd.setText(node.getTextContent());
						item.addContent(strcd);
						}
						if(node.getNodeName().equals("STRDTLID"))
						{
						Element strdtlid=new Element("STRDTLID");
						strdtlid.setText(node.getTextContent());
						item.addContent(strdtlid);
						}
						if(node.getNodeName().equals("STRDTLNM"))
						{
						Element strdtlnm=new Element("STRDTLNM");
						strdtlnm.setText(node.getTextContent());
						item.addContent(strdtlnm);
						}
						if(node.getNodeName().equals("STRDTLCOMM"))
						{
						Element strdtlcomm=new Element("STRDTLCOMM");
						strdtlcomm.setText(node.getTextContent());
						item.addContent(strdtlcomm);
						}
						if(node.getNodeName().equals("CALFUNVAL"))
						{
						Element calfunval=new Element("CALFUNVAL");
						calfunval.setText(node.getTextContent());
						item.addContent(calfunval);
						}
				}				
				root.addContent(item);		
			}		
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	/**
	 * 将jdom的Docment转换成w3c的Document
	 * 
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws TmpShowInfostrDatapropXMLFormException
	{
		org.w3c.dom.Document w3cDoc=null;
		org.w3c.dom.Element root=null;
		org.w3c.dom.Element w3cItem=null;
		DocumentBuilderFactory factory = null;		
		DocumentBuilder builder =null;		
		try {
			// Nothing is parsed here; the builder only creates the empty target document.
			factory = DocumentBuilderFactory.newInstance();	
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();  	        
	        root=w3cDoc.createElement("TMPSHOWINFOSTRDATAPROP");
	       
	        Element item;
			List items=tempDoc.getRootElement().getChildren(ITEM); 
			for(Iterator iterator=items.iterator();iterator.hasNext();)
			{
					item=(Element)iterator.next();			
					// Each ITEM gets all eleven children in a fixed order, whatever their order
					// was in doc.
					w3cItem=w3cDoc.createElement(ITEM);
					org.w3c.dom.Element tshowmodeid=w3cDoc.createElement("TSHOWMODEID");
					tshowmodeid.appendChild(w3cDoc.createTextNode(item.getChildText("TSHOWMODEID")));
					w3cItem.appendChild(tshowmodeid);
					org.w3c.dom.Element infostrdataid=w3cDoc.createElement("INFOSTRDATAID");
					infostrdataid.appendChild(w3cDoc.createTextNode(item.getChildText("INFOSTRDATAID")));
					w3cItem.appendChild(infostrdataid);
					org.w3c.dom.Element propnm=w3cDoc.createElement("PROPNM");
					propnm.appendChild(w3cDoc.createTextNode(item.getChildText("PROPNM")));
					w3cItem.appendChild(propnm);
					org.w3c.dom.Element propval=w3cDoc.createElement("PROPVAL");
					propval.appendChild(w3cDoc.createTextNode(item.getChildText("PROPVAL")));
					w3cItem.appendChild(propval);
					org.w3c.dom.Element calfunid=w3cDoc.createElement("CALFUNID");
					calfunid.appendChild(w3cDoc.createTextNode(item.getChildText("CALFUNID")));
					w3cItem.appendChild(calfunid);
					org.w3c.dom.Element comm=w3cDoc.createElement("COMM");
					comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
					w3cItem.appendChild(comm);
					org.w3c.dom.Element strcd=w3cDoc.createElement("STRCD");
					strcd.appendChild(w3cDoc.createTextNode(item.getChildText("STRCD")));
					w3cItem.appendChild(strcd);
					org.w3c.dom.Element strdtlid=w3cDoc.createElement("STRDTLID");
					strdtlid.appendChild(w3cDoc.createTextNode(item.getChildText("STRDTLID")));
					w3cItem.appendChild(strdtlid);
					org.w3c.dom.Element strdtlnm=w3cDoc.createElement("STRDTLNM");
					strdtlnm.appendChild(w3cDoc.createTextNode(item.getChildText("STRDTLNM")));
					w3cItem.appendChild(strdtlnm);
					org.w3c.dom.Element strdtlcomm=w3cDoc.createElement("STRDTLCOMM");
					strdtlcomm.appendChild(w3cDoc.createTextNode(item.getChildText("STRDTLCOMM")));
					w3cItem.appendChild(strdtlcomm);
					org.w3c.dom.Element calfunval=w3cDoc.createElement("CALFUNVAL");
					calfunval.appendChild(w3cDoc.createTextNode(item.getChildText("CALFUNVAL")));
					w3cItem.appendChild(calfunval);
					root.appendChild(w3cItem);
			}	        
	        // The root is attached only after every ITEM has been built under it.
	        w3cDoc.appendChild(root);	        
	        return w3cDoc;			
		} catch (Exception e) {			
			// The failure is rethrown carrying only the original message, and toXML then swallows
			// it.
			throw new TmpShowInfostrDatapropXMLFormException(e.getMessage());
		}
	}
	/**
	 * Returns the live document, not a copy; changes made through it show at once in getSize and
	 * the accessors, and in al only after toArrayList or a setter.
	 */
	public Document toJDOM() {
		return this.doc;
	}
}
