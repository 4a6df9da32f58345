/*
 * Holds a list of model-tree items as a JDOM document with a MODELTREE root and ITEM children,
 * each carrying twelve named text elements. Constructors fill the document from a form list, a
 * JDOM document, a W3C DOM or a parsed stream; W3C and stream input is first checked against an
 * XSD and then rebuilt item by item. Indexed getters and setters read and write one ITEM's child
 * text, and each setter rebuilds the cached form list from the document. The document can be
 * exported as a form list, a W3C DOM, an indented string or the JDOM itself.
 */
package org.solvelor.application.epb.modeltree.bean;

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

public class ModelTreeXMLForm {


	/**
	 * Cached ModelTreeForm list derived from doc; it stays null after the JDOM, W3C and stream
	 * constructors until toArrayList or a setter runs, and no getter reads it.
	 */
	private ArrayList forms=null;
	/**
	 * The primary state: getSize, every getter and setter, and all exports read this document,
	 * never the forms list.
	 */
	private Document doc=null;
	//业务常量
	private static final String ITEM="ITEM";

	/**
	 * 构造函数
	 * 
	 */
	public ModelTreeXMLForm(){
		// doc gets an empty MODELTREE root element here.
		forms=new ArrayList();
		doc=altoXML(forms);
	}
	/**
	 * 构造函数
	 * 
	 */
	public ModelTreeXMLForm(Document jdom) throws ModelTreeXMLFormException{
		validate(jdom);
		// The caller's document is kept by reference with no schema check, so later setters change
		// the caller's object too.
		doc=jdom;
	}
	/**
	 * 构造函数
	 * 
	 */
	public ModelTreeXMLForm(ArrayList forms) throws ModelTreeXMLFormException{
		// Each element must be a ModelTreeForm, otherwise the cast inside validate throws
		// ClassCastException before anything is stored.
		validate(forms);
		// The list reference is kept, but doc is built from it only once here; later changes to
		// the caller's list never reach doc.
		this.forms=forms;
		//把输入的数据组成XML文档
		doc=altoXML(forms);
	}

	/**
	 * 构造函数
	 * 
	 */
	public ModelTreeXMLForm(org.w3c.dom.Document w3cDOM) throws ModelTreeXMLFormException{
		// The schema check runs on the DOM as given, so a failing document throws before doc is
		// assigned.
		validate(w3cDOM);
		doc=w3cDocToJDomDoc(w3cDOM);
	}
	/**
	 * 构造函数
	 * 
	 */
	public ModelTreeXMLForm(InputStream inputStream) throws ModelTreeXMLFormException{
		// Parses, validates, then converts; the stream is read but never closed here, so the
		// caller still owns it.
		try
		{
			//生成一个工厂构建
			DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			//禁止解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setExpandEntityReferences(false);
			//生成一个构建器
			DocumentBuilder dombuilder=domfac.newDocumentBuilder();
			//生成Document对象
			org.w3c.dom.Document w3cDOM=dombuilder.parse(inputStream);
			// Validation must precede conversion, because w3cDocToJDomDoc silently drops unknown
			// elements and the schema would never see them.
			validate(w3cDOM);
			doc=w3cDocToJDomDoc(w3cDOM);
		}
		catch(ParserConfigurationException  e)
		{
			// All three failures are wrapped in the checked exception, which keeps only the
			// cause's text.
			throw new ModelTreeXMLFormException(e);
		}
		catch(IOException  e)
		{
			throw new ModelTreeXMLFormException(e);
		}
		catch(SAXException  e)
		{
			throw new ModelTreeXMLFormException(e);
		}
	}
	/**
	 * 把表单数据转化为ArrayList
	 * 
	 */
	public ArrayList toArrayList(){
		// Rebuilds a fresh list from doc on every call and stores it; a list returned earlier is
		// not updated by later setters.
		forms=XMLToAl(doc);
		return forms;
	}
	/**
	 * 把表单数据转化为XML文档
	 * return org.w3c.dom.Document
	 * 
	 */
	public org.w3c.dom.Document toXML (){
		org.w3c.dom.Document w3cDOM=null;
		try{
			w3cDOM=jDomDocToW3cDoc(doc);
		}
		catch (ModelTreeXMLFormException ex){
			// On a builder configuration failure the trace is printed and null is returned instead
			// of throwing.
			ex.printStackTrace();
		}
		return w3cDOM;
	}
	/**
	 * 把表单数据转化为XML格式字符串
	 * 
	 */
	public String toString (){
		String content="";
		// Five-space indent with newlines between elements.
		XMLOutputter xmlOutputter =new XMLOutputter("     ",true);
		// The XML declaration in the returned string names GBK; the content itself stays a Java
		// string.
		xmlOutputter.setEncoding("GBK");
		content = xmlOutputter.outputString (doc);

		return content ;
	}
	
	
	/**
	 * 获取documnet中ITEM元素的数量
	 * return int
	 * 
	 */
	public int getSize(){
		// Counts only direct ITEM children of the root; every getter and setter uses this as its
		// upper bound.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * 获取项目编号
	 * return String
	 * 
	 */
	public String getAppDataId(int index){
		String field="";
		// Example with two items: index 2 or -1 returns an empty string, while an existing item
		// that lacks the child returns null from getChildText.
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("APPDATAID");
		return field;
	}
	/**
	 * 设置项目编号
	 * 
	 */
	public void setAppDataId(int index,String value){
		// An out-of-range index is ignored silently; an in-range item must already have the named
		// child element. After the write the whole forms list is rebuilt, so each set costs one
		// pass over all items.
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("APPDATAID").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}

	/**
	 * 获取批次编号
	 * return String
	 * 
	 */
	public String getBatchId(int index){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("BATCHID");
		return field;
	}
	/**
	 * 设置批次编号
	 * 
	 */
	public void setBatchId(int index,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("BATCHID").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}

	/**
	 * 获取数据编号
	 * return String
	 * 
	 */
	public String getDataId(int index){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("DATAID");
		return field;
	}
	/**
	 * 设置数据编号
	 * 
	 */
	public void setDataId(int index,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATAID").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}

	/**
	 * 获取访问级别
	 * 
	 */
	public String getDataLevel(int index){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("DATALEVEL");
		return field;
	}
	/**
	 * 设置访问级别
	 * 
	 */
	public void setDataLevel(int index,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATALEVEL").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}

	/**
	 * 获取数据名称
	 * 
	 */
	public String getDataNm(int index ){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("DATANM");
		return field;
	}
	/**
	 * 设置数据名称
	 * 
	 */
	public void setDataNm(int index ,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("DATANM").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}

	/**
	 * 获取父数据的项目编号
	 * 
	 */
	public String getPAppDataId(int index ){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("P_APPDATAID");
		return field;
	}
	/**
	 * 设置父数据的项目编号
	 * 
	 */
	public void setPAppDataId(int index ,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("P_APPDATAID").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}

	/**
	 * 获取父数据编号
	 * return String
	 * 
	 */
	public String getPDataId(int index){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("P_DATAID");
		return field;
	}
	/**
	 * 设置父数据编号
	 * 
	 */
	public void setPDataId(int index,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("P_DATAID").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}
	/**
	 * 获取关联数据数量
	 * return String
	 * 
	 */
	public String getRelDataCnt(int index){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		// The count is returned as raw element text; nothing here parses or checks it as a number.
		field=item.getChildText("RELDATACNT");
		return field;
	}
	/**
	 * 设置关联数据数量
	 * 
	 */
	public void setRelDataCnt(int index,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("RELDATACNT").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}
	/**
	 * 获取业务系统ID
	 * return String
	 * 
	 */
	public String getRocketId(int index){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("ROCKETID");
		return field;
	}
	/**
	 * 设置业务系统ID
	 * 
	 */
	public void setRocketId(int index,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROCKETID").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}
	/**
	 * 获取数据的排序
	 * return String
	 * 
	 */
	public String getSortseq(int index){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("SORTSEQ");
		return field;
	}
	/**
	 * 设置数据的排序
	 * 
	 */
	public void setSortseq(int index,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("SORTSEQ").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}
	/**
	 * 获取作业编号
	 * return String
	 * 
	 */
	public String getTaskNumId(int index){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("TASKNUMID");
		return field;
	}
	/**
	 * 设置作业编号
	 * 
	 */
	public void setTaskNumId(int index,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("TASKNUMID").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}
	/**
	 * 获取临时数据编号
	 * return String
	 * 
	 */
	public String getTmpDataId(int index){
		String field="";
		if (index<0 || index>=this.getSize())
			return field;
		Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
		field=item.getChildText("TMPDATAID");
		return field;
	}
	/**
	 * 设置临时数据编号
	 * 
	 */
	public void setTmpDataId(int index,String value){
		if (index<0 || index>=this.getSize())
			return ;
		((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("TMPDATAID").setText(value);
		//重新计算forms
		forms=XMLToAl(doc);
	}


//_________________________________工具方法_______________________________________________
	/*
	 * 把JDom格式的Document转化为ArrayList
	 * 
	 */
	private ArrayList XMLToAl(Document tempDoc){
		// One ModelTreeForm per root ITEM, in document order; a missing child becomes a null
		// field.
		ArrayList tempForms=new ArrayList();
		List items=tempDoc.getRootElement().getChildren(ITEM);
		for(Iterator k=items.iterator();k.hasNext();){
			Element item=(Element)k.next();

			ModelTreeForm form=new ModelTreeForm();
			form.setAppDataId(item.getChildText("APPDATAID"));
			form.setBatchId(item.getChildText("BATCHID"));
			form.setDataId(item.getChildText("DATAID"));
			form.setDataLevel(item.getChildText("DATALEVEL"));
			form.setDataNm(item.getChildText("DATANM"));
			form.setPAppDataId(item.getChildText("P_APPDATAID"));
			form.setPDataId(item.getChildText("P_DATAID"));
			form.setRelDataCnt( item.getChildText("RELDATACNT"));
			form.setRocketId( item.getChildText("ROCKETID"));
			form.setSortseq( item.getChildText("SORTSEQ"));
			form.setTaskNumId( item.getChildText("TASKNUMID"));
			form.setTmpDataId( item.getChildText("TMPDATAID"));
			tempForms.add(form);
		}
		return tempForms;
	}
	/*
	 * 把ArrayList转化为JDom格式Document
	 * 
	 */
	private Document altoXML(ArrayList tempForms){
		// Every ITEM gets all twelve children in a fixed order, whatever is in the form; for
		// example, two forms give a root with two ITEMs of twelve children each.
		Document tempDoc=new Document();
		Element root=new Element("MODELTREE");
		for (int i=0;i<tempForms.size();i++){
			Element appdatamodel1_item=new Element(ITEM);
	
			ModelTreeForm form=(ModelTreeForm)tempForms.get(i);
	
			Element appdataid=new Element("APPDATAID");
			appdataid.setText(form.getAppDataId());
			appdatamodel1_item.addContent(appdataid);
			
			Element batchid=new Element("BATCHID");
			batchid.setText(form.getBatchId());
			appdatamodel1_item.addContent(batchid);
			
			Element dataid=new Element("DATAID");
			dataid.setText(form.getDataId());
			appdatamodel1_item.addContent(dataid);
			
			Element datalevel=new Element("DATALEVEL");
			datalevel.setText(form.getDataLevel());
			appdatamodel1_item.addContent(datalevel);
			
			Element datanm=new Element("DATANM");
			datanm.setText(form.getDataNm());
			appdatamodel1_item.addContent(datanm);
			
			Element pappdataid=new Element("P_APPDATAID");
			pappdataid.setText(form.getPAppDataId());
			appdatamodel1_item.addContent(pappdataid);
			
			Element pdataid=new Element("P_DATAID");
			pdataid.setText(form.getPDataId());
			appdatamodel1_item.addContent(pdataid);
	
			Element reldatacnt=new Element("RELDATACNT");
			reldatacnt.setText(form.getRelDataCnt());
			appdatamodel1_item.addContent(reldatacnt);
	
			Element rocketid=new Element("ROCKETID");
			rocketid.setText(form.getRocketId());
			appdatamodel1_item.addContent(rocketid);
	
			Element sortseq=new Element("SORTSEQ");
			sortseq.setText(form.getSortseq());
			appdatamodel1_item.addContent(sortseq);
			
			Element tasknumid=new Element("TASKNUMID");
			tasknumid.setText(form.getTaskNumId());
			appdatamodel1_item.addContent(tasknumid);
			
			Element tmpdataid=new Element("TMPDATAID");
			tmpdataid.setText(form.getTmpDataId());
			appdatamodel1_item.addContent(tmpdataid);
			
			root.addContent(appdatamodel1_item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	/*
	 * 验证数据
	 * 
	 */
	public void validate(Document jdom) throws ModelTreeXMLFormException{

//		此处需要增加一些业务逻辑校验
	}
	/*
	 * 验证数据
	 * 
	 */
	public void validate(org.w3c.dom.Document w3cDOM) throws ModelTreeXMLFormException{
		InputStream isSchema = null;

		try{

			// The schema is loaded as a resource named modeltreeSchema.xsd, from this class's
			// package. It is read again on every call, and a missing resource
			// surfaces as ModelTreeXMLFormException.
				
			String schemaFile =  "modeltreeSchema.xsd";
			// The W3C XML Schema language, as SchemaFactory requires.
			String strLang = "http://www.w3.org/2001/XMLSchema";   
			SchemaFactory factory =  SchemaFactory.newInstance(strLang);   
			isSchema = ModelTreeXMLForm.class.getResourceAsStream(schemaFile);
			if (isSchema == null)
				throw new FileNotFoundException(schemaFile);
			
			StreamSource streamSource=new StreamSource(isSchema);
			
			
			// The schema is compiled from scratch on every call.
			Schema schema = factory.newSchema(streamSource);  
			Validator validator = schema.newValidator();   
			DOMSource   source   =   new DOMSource(w3cDOM);   
		
			
			
			// With no error handler set, the first schema error is thrown as a SAXException and
			// wrapped below.
			validator.validate(source);   

		}
		catch(FileNotFoundException e){
			throw new ModelTreeXMLFormException(e);
		}
		catch(SAXException e){
			throw new ModelTreeXMLFormException(e);
		}
		catch(IOException e){
			throw new ModelTreeXMLFormException(e);
		}
		finally{
			// A failure to close the schema stream is swallowed so it cannot replace the
			// validation result.
			if (isSchema != null){
				try{
					isSchema.close();
				}
				catch(IOException e){
				}
			}
		}
	}
	/*
	 * 验证数据
	 * 
	 */
	public void validate(ArrayList tempForms) throws ModelTreeXMLFormException{

		// Only the cast is performed, so the check rejects elements that are not ModelTreeForm and
		// nothing else.
		for (int i=0;i<tempForms.size();i++){
			ModelTreeForm form=(ModelTreeForm)tempForms.get(i);

		}
	}
	/*
	 * 把org.w3c.dom。Document转化为JDOM格式的Document
	 *
	 */
	private Document w3cDocToJDomDoc (org.w3c.dom.Document w3cDocument) throws ModelTreeXMLFormException{
		// The input root's name is not read; the result root is always MODELTREE.
		Document tempDoc=new Document();
		Element root=new Element("MODELTREE");

		// getElementsByTagName matches ITEM elements at any depth in document order, so a nested
		// ITEM also becomes a top-level ITEM here.
		NodeList itemList=w3cDocument.getElementsByTagName(ITEM);
		for (int i = 0; i < itemList.getLength(); i++){  //遍历item节点列表  
			Element appdatamodel1_item=new Element(ITEM); 

			NodeList nodelist=itemList.item(i).getChildNodes();  
			// Only direct children are scanned; whitespace text nodes and unknown names match no
			// branch and are dropped. Source order and duplicates survive: an ITEM holding DATANM
			// then DATAID yields the same two elements in that order.
			for (int j = 0; j < nodelist.getLength(); j++){
				Node node=nodelist.item(j);
				
				if (node.getNodeName().equals("APPDATAID")){
					Element appdataid=new Element("APPDATAID");
					// getTextContent joins all descendant text, so markup inside a field is
					// flattened into plain text.
					appdataid.setText(node.getTextContent());
					appdatamodel1_item.addContent(appdataid);
				}
				if (node.getNodeName().equals("BATCHID")){
					Element batchid=new Element("BATCHID");
					batchid.setText(node.getTextContent());
					appdatamodel1_item.addContent(batchid);
				}
				if (node.getNodeName().equals("DATAID")){
					Element dataid=new Element("DATAID");
					dataid.setText(node.getTextContent());
					appdatamodel1_item.addContent(dataid);			
				}
				if (node.getNodeName().equals("DATALEVEL")){
					Element datalevel=new Element("DATALEVEL");
					datalevel.setText(node.getTextContent());
					appdatamodel1_item.addContent(datalevel);
				}
				if (node.getNodeName().equals("DATANM")){
					Element datanm=new Element("DATANM");
					datanm.setText(node.getTextContent());
					appdatamodel1_item.addContent(datanm);	
				}
				if (node.getNodeName().equals("P_APPDATAID")){
					Element p_appdataid=new Element("P_APPDATAID");
					p_appdataid.setText(node.getTextContent());
					appdatamodel1_item.addContent(p_appdataid);
				}

				if (node.getNodeName().equals("P_DATAID")){
					Element p_dataid=new Element("P_DATAID");
					p_dataid.setText(node.getTextContent());
					appdatamodel1_item.addContent(p_dataid);
				}

				if (node.getNodeName().equals("RELDATACNT")){
					Element reldatacnt=new Element("RELDATACNT");
					reldatacnt.setText(node.getTextContent());
					appdatamodel1_item.addContent(reldatacnt);
				}

				if (node.getNodeName().equals("ROCKETID")){
					Element rocketid=new Element("ROCKETID");
					rocketid.setText(node.getTextContent());
					appdatamodel1_item.addContent(rocketid);
				}

				if (node.getNodeName().equals("SORTSEQ")){
					Element sortseq=new Element("SORTSEQ");
					sortseq.setText(node.getTextContent());
					appdatamodel1_item.addContent(sortseq);
				}
				if (node.getNodeName().equals("TASKNUMID")){
					Element tasknumid=new Element("TASKNUMID");
					tasknumid.setText(node.getTextContent());
					appdatamodel1_item.addContent(tasknumid);
				}
				if (node.getNodeName().equals("TMPDATAID")){
					Element tmpdataid=new Element("TMPDATAID");
					tmpdataid.setText(node.getTextContent());
					appdatamodel1_item.addContent(tmpdataid);
				}

			}   
			root.addContent(appdatamodel1_item);
		}  

		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/*
	 * 把JDOM格式的Document转化为org.w3c.dom的Document
	 * 
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ModelTreeXMLFormException{
		org.w3c.dom.Document w3cDoc=null;
		org.w3c.dom.Element root=null;
		org.w3c.dom.Element w3cItem=null;
		DocumentBuilderFactory factory=null;
		DocumentBuilder builder=null;
		try{
			factory=DocumentBuilderFactory.newInstance();
			builder=factory.newDocumentBuilder();	
			w3cDoc=builder.newDocument();

			root=w3cDoc.createElement("MODELTREE");
			// Unlike the W3C-to-JDOM path, output order is fixed and all twelve children are
			// emitted for each ITEM.
			List items=tempDoc.getRootElement().getChildren(ITEM);
			for(Iterator k=items.iterator();k.hasNext();){
				Element item=(Element)k.next();

				w3cItem=w3cDoc.createElement(ITEM);

				org.w3c.dom.Element appdataid=w3cDoc.createElement("APPDATAID");
				appdataid.appendChild(w3cDoc.createTextNode(item.getChildText("APPDATAID")));
				w3cItem.appendChild(appdataid);

				org.w3c.dom.Element batchid=w3cDoc.createElement("BATCHID");
				batchid.appendChild(w3cDoc.createTextNode(item.getChildText("BATCHID")));
				w3cItem.appendChild(batchid);

				org.w3c.dom.Element dataid=w3cDoc.createElement("DATAID");
				dataid.appendChild(w3cDoc.createTextNode(item.getChildText("DATAID")));
				w3cItem.appendChild(dataid);

				org.w3c.dom.Element datalevel=w3cDoc.createElement("DATALEVEL");
				datalevel.appendChild(w3cDoc.createTextNode(item.getChildText("DATALEVEL")));
				w3cItem.appendChild(datalevel);

				org.w3c.dom.Element datanm=w3cDoc.createElement("DATANM");
				datanm.appendChild(w3cDoc.createTextNode(item.getChildText("DATANM")));
				w3cItem.appendChild(datanm);

				org.w3c.dom.Element p_appdataid=w3cDoc.createElement("P_APPDATAID");
				p_appdataid.appendChild(w3cDoc.createTextNode(item.getChildText("P_APPDATAID")));
				w3cItem.appendChild(p_appdataid);

				org.w3c.dom.Element p_dataid=w3cDoc.createElement("P_DATAID");
				p_dataid.appendChild(w3cDoc.createTextNode(item.getChildText("P_DATAID")));
				w3cItem.appendChild(p_dataid);

				org.w3c.dom.Element reldatacnt=w3cDoc.createElement("RELDATACNT");
				reldatacnt.appendChild(w3cDoc.createTextNode(item.getChildText("RELDATACNT")));
				w3cItem.appendChild(reldatacnt);

				org.w3c.dom.Element rocketid=w3cDoc.createElement("ROCKETID");
				rocketid.appendChild(w3cDoc.createTextNode(item.getChildText("ROCKETID")));
				w3cItem.appendChild(rocketid);

				org.w3c.dom.Element sortseq=w3cDoc.createElement("SORTSEQ");
				sortseq.appendChild(w3cDoc.createTextNode(item.getChildText("SORTSEQ")));
				w3cItem.appendChild(sortseq);

				org.w3c.dom.Element tasknumid=w3cDoc.createElement("TASKNUMID");
				tasknumid.appendChild(w3cDoc.createTextNode(item.getChildText("TASKNUMID")));
				w3cItem.appendChild(tasknumid);

				org.w3c.dom.Element tmpdataid=w3cDoc.createElement("TMPDATAID");
				tmpdataid.appendChild(w3cDoc.createTextNode(item.getChildText("TMPDATAID")));
				w3cItem.appendChild(tmpdataid);
				root.appendChild(w3cItem);

			}

			// The root is attached only after all items are built, giving one MODELTREE element
			// per document.
			w3cDoc.appendChild(root);

			return w3cDoc;
		} 
		catch (ParserConfigurationException e){
			throw new ModelTreeXMLFormException(e);
		}
	}
	
	/**
	 * Returns the live document, not a copy: edits through it are seen by the getters, but forms
	 * is refreshed only by toArrayList or a setter.
	 */
	public Document toJDOM(){
		return doc;
	}

}
