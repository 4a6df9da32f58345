/*
 * Keeps a list of role-filter records as a JDOM document whose ROLEFILTER root holds one ITEM
 * element per record, each ITEM having up to fifteen named field children. It converts that
 * document to and from RoleFilterForm lists, W3C DOM documents, XML byte streams and indented GBK
 * text. Every constructor that returns normally leaves the form's data in doc; W3C and stream
 * input is first checked against an XSD loaded from this package, then copied field by field. The
 * indexed getters and setters read and write ITEM children in place, and each successful setter
 * rebuilds the cached RoleFilterForm list from the document.
 */
package org.solvelor.application.console.rolefilter.bean;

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

public class RoleFilterXMLForm{
	/**
	 * Cached RoleFilterForm list mirroring doc; it stays null after the JDOM, W3C and stream
	 * constructors until toArrayList or a setter rebuilds it from doc.
	 */
	private ArrayList al=null;
	/**
	 * The authoritative data: every getter, setter, size query and export reads this document,
	 * never al.
	 */
	private Document doc=null;

	/**
	 * Tag name of one record element, used both under the JDOM root and when searching W3C
	 * documents.
	 */
	private static final String ITEM="ITEM";
	
	/*
	 * 以空列表和空文档初始化
	 */
	public RoleFilterXMLForm() {
		al=new ArrayList();
		doc=new Document(new Element("ROLEFILTER"));
	}

	/**
	 * Adopts the given document as is: validate(Document) is empty, so no schema check or copy
	 * happens, and later edits through this form change the caller's document.
	 */
	public RoleFilterXMLForm(Document jdom) throws RoleFilterXMLFormException{
		validate(jdom);
		doc=jdom;

	}
	
	/*
	 * 以ArrayList包含的RoleFilterForm对象初始化
	 */
	public RoleFilterXMLForm(ArrayList al) throws RoleFilterXMLFormException{
		//验证
		validate(al);
		
		// Keeps the caller's list object as the cache, while doc is built as a separate copy of
		// its string values; later changes to that list do not reach doc.
		this.al=al;
		doc=altoXML(al);
	}
	
	/*
	 * 由org.w3c.dom.Document  构造
	 */
	public RoleFilterXMLForm(org.w3c.dom.Document w3cDoc) throws RoleFilterXMLFormException{
		validate(w3cDoc);
		// Validation comes first, so an invalid document throws before doc is assigned; the copy
		// drops any child element whose name is not a known field.
		this.doc=w3cDocToJDomDoc(w3cDoc);
	}
	
	/*
	 * 以XML文档inputStream构造，此构造方法可以验证文档
	 */
	public RoleFilterXMLForm(InputStream inputStream) throws RoleFilterXMLFormException{
		try{
			//XML字节流转化为org.w3c.dom.Document对象
			DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance(); 
			// Namespace awareness gives the parsed DOM the namespace information that schema
			// validation through a DOMSource relies on.
			domfac.setNamespaceAware(true);
			//不解析外部实体
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Entity references stay as reference nodes rather than being replaced by their text.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder=domfac.newDocumentBuilder(); 
			org.w3c.dom.Document w3cDoc=dombuilder.parse(inputStream); 
	
			//验证
			validate(w3cDoc);
			this.doc=   w3cDocToJDomDoc(w3cDoc);
		}catch(Exception e){
			throw new RoleFilterXMLFormException("验证失败:请传入合法的XML文档!\n"+e.getMessage());
		}
	}

	/**
	 * Rebuilds the list from doc on every call, so it reflects setter edits and direct changes
	 * made through toJDOM; edits to the returned list do not flow back into doc.
	 */
	public ArrayList toArrayList(){
		this.al=XMLToAl(this.doc);
		return al;
	}

	/**
	 * Returns a freshly built W3C copy of doc, or null if the conversion fails, with the failure
	 * only printed.
	 */
	public org.w3c.dom.Document toXML(){
		
        org.w3c.dom.Document w3cDoc=null;
		try{
			w3cDoc=jDomDocToW3cDoc(doc);
		}catch(Exception e){
			e.printStackTrace();
		}
		return w3cDoc;
	}

	public String toString(){
		String content="";
		try{
            // Five-space indent with new lines between elements; setEncoding only sets the
            // encoding named in the XML declaration here, since outputString produces characters,
            // not bytes. On failure the method returns an empty string.
            XMLOutputter outputter = new XMLOutputter("     ", true);
            outputter.setEncoding("GBK") ;

            content=outputter.outputString(doc);
		}catch(Exception e){
			e.printStackTrace();
		}
		return content;
	}

	// 取出根节点只属的项目的数目  
	public int getSize() {   
		// Needs doc to have a root element. The no-argument constructor sets an empty ROLEFILTER root.
		return this.doc.getRootElement().getChildren(ITEM).size(); 
	}   
	
	/**
	 * Like every indexed getter below, an index outside 0..getSize()-1 yields an empty string
	 * (with 3 items, index 3 returns ""), while an in-range ITEM lacking the field element yields
	 * null from getChildText. Each call rescans the root's ITEM children.
	 */
	public String getFilterId(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("FILTERID");  
		}
		return field;
	}
	
	/**
	 * Like every indexed setter below, an out-of-range index is silently ignored; in range, the
	 * field element must already exist in that ITEM, because getChild returns null for a missing
	 * child.
	 */
	public void setFilterId(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("FILTERID").setText(value);
			// The whole list is rebuilt, not just the changed record, which keeps al equal to doc
			// after every edit.
			this.al=this.XMLToAl(this.doc);
		}
	}
	
	public String getRoleId(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("ROLEID");  
		}
		return field;
	}

	public void setRoleId(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROLEID").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getGid(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("GID");  
		}
		return field;
	}

	public void setGid(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("GID").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}


	public String getFilternm(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("FILTERNM");  
		}
		return field;
	}

	public void setFilternm(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("FILTERNM").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}


	public String getFiltercd(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("FILTERCD");  
		}
		return field;
	}

	public void setFiltercd(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("FILTERCD").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getFilterbody(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("FILTERBODY");  
		}
		return field;
	}

	public void setFilterbody(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("FILTERBODY").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getChooseseq(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("CHOOSESEQ");  
		}
		return field;
	}

	public void setChooseseq(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("CHOOSESEQ").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getRoleName(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("ROLE_NM");  
		}
		return field;
	}

	public void setRoleName(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROLE_NM").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getRoleCode(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("ROLE_CD");  
		}
		return field;
	}

	public void setRoleCode(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROLE_CD").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getComm(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("COMM");  
		}
		return field;
	}

	public void setComm(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("COMM").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getEntityName(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("ENTITYNM");  
		}
		return field;
	}

	public void setEntityName(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("ENTITYNM").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getGridCode(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("GCD");  
		}
		return field;
	}

	public void setGridCode(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("GCD").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}


	public String getGridName(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("GNM");  
		}
		return field;
	}

	public void setGridName(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("GNM").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}


	public String getDefaultOrderStr(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("DEF_ORDERSTR");  
		}
		return field;
	}

	public void setDefaultOrderStr(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("DEF_ORDERSTR").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}
	

	public String getDefaultWhereStr(int index){
		String field="";
		if(index>=0&&index<getSize()){
			Element item = ((Element)this.doc.getRootElement().getChildren(ITEM).get(index));  
			field=item.getChildText("DEF_WHERESTR");  
		}
		return field;
	}

	public void setDefaultWhereStr(int index,String value){
		if(index>=0&&index<getSize()){
			((Element)this.doc.getRootElement().getChildren(ITEM).get(index)).getChild("DEF_WHERESTR").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}


	//把XML文档元素读入al
	private ArrayList XMLToAl(Document doc){
		// Builds new RoleFilterForm objects on each call, one per ITEM in document order; a root
		// with no ITEM children gives an empty list.
		ArrayList tempAl=new ArrayList();

		// Only direct ITEM children of the root are read, unlike w3cDocToJDomDoc, which finds ITEM
		// elements at any depth.
		List items= doc.getRootElement().getChildren(ITEM);  
		Iterator iterator = items.iterator();   
		Element item=null;  

		while(iterator.hasNext()){  
			item = (Element) iterator.next();
			
			RoleFilterForm form=new RoleFilterForm();
				// A field element missing from the ITEM passes null to the form setter; if the
				// element occurs twice, getChildText takes the first.
				form.setFilterId(item.getChildText("FILTERID"));
				form.setRoleId(item.getChildText("ROLEID"));
				form.setGid(item.getChildText("GID"));
				form.setFilternm(item.getChildText("FILTERNM"));
				form.setFiltercd(item.getChildText("FILTERCD"));
				form.setFilterbody(item.getChildText("FILTERBODY"));
				form.setChooseseq(item.getChildText("CHOOSESEQ"));
				form.setRoleName(item.getChildText("ROLE_NM"));
				form.setRoleCode(item.getChildText("ROLE_CD"));
				form.setComm(item.getChildText("COMM"));
				form.setEntityName(item.getChildText("ENTITYNM"));
				form.setGridCode(item.getChildText("GCD"));
				form.setGridName(item.getChildText("GNM"));
				form.setDefaultOrderStr(item.getChildText("DEF_ORDERSTR"));
				form.setDefaultWhereStr(item.getChildText("DEF_WHERESTR"));

			tempAl.add(form);
		}
		
		return tempAl;
	}
	
	
	
	//把al转化为XML文档

	private Document altoXML(ArrayList tempAl){

		// Creates a new document each time, so the result shares no elements with any earlier doc;
		// an empty list yields a ROLEFILTER root with no ITEM.
		Document tempDoc=new Document();


		Element root=new Element("ROLEFILTER");
		for(int i=0;i<tempAl.size();i++){
			Element item=new Element(ITEM);
			// The cast relies on validate(ArrayList) having run first, as in the list constructor.
			RoleFilterForm form=(RoleFilterForm)tempAl.get(i);

			// All fifteen field elements are written for each form in this fixed order, the same
			// order jDomDocToW3cDoc uses.
			Element filterid=new Element("FILTERID");
			filterid.setText(form.getFilterId());
			item.addContent(filterid);
			

			Element roleid=new Element("ROLEID");
			roleid.setText(form.getRoleId());
			item.addContent(roleid);
			

			Element gid=new Element("GID");
			gid.setText(form.getGid());
			item.addContent(gid);
			
			Element filternm=new Element("FILTERNM");
			filternm.setText(form.getFilternm());
			item.addContent(filternm);
			
			Element filtercd=new Element("FILTERCD");
			filtercd.setText(form.getFiltercd());
			item.addContent(filtercd);
			
			Element filterbody=new Element("FILTERBODY");
			filterbody.setText(form.getFilterbody());
			item.addContent(filterbody);
			
			Element chooseseq=new Element("CHOOSESEQ");
			chooseseq.setText(form.getChooseseq());
			item.addContent(chooseseq);
			
			Element rolename=new Element("ROLE_NM");
			rolename.setText(form.getRoleName());
			item.addContent(rolename);
			
			Element rolecode=new Element("ROLE_CD");
			rolecode.setText(form.getRoleCode());
			item.addContent(rolecode);
			
			Element comm=new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);
			
			Element entityname=new Element("ENTITYNM");
			entityname.setText(form.getEntityName());
			item.addContent(entityname);
			
			Element gridcode=new Element("GCD");
			gridcode.setText(form.getGridCode());
			item.addContent(gridcode);
			
			Element gridname=new Element("GNM");
			gridname.setText(form.getGridName());
			item.addContent(gridname);
			
			Element defaultorderstr=new Element("DEF_ORDERSTR");
			defaultorderstr.setText(form.getDefaultOrderStr());
			item.addContent(defaultorderstr);
			
			Element defaultwherestr=new Element("DEF_WHERESTR");
			defaultwherestr.setText(form.getDefaultWhereStr());
			item.addContent(defaultwherestr);


			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	//验证
	public void validate(org.w3c.dom.Document w3cDoc) throws RoleFilterXMLFormException{
		// Checks the whole DOM against the package's XSD and returns normally only when it is
		// valid; any failure, including a missing schema file, becomes RoleFilterXMLFormException
		// carrying the underlying message.
		try{
			// The schema is read as a resource from this class's package. This constructs a throwaway
			// empty form only to reach the class, and the schema is reloaded on every call.
			String schemaFile="rolefilterSchema.xsd";
			String strLang="http://www.w3.org/2001/XMLSchema";
	
			SchemaFactory factory=SchemaFactory.newInstance(strLang);
			InputStream isSchema = new RoleFilterXMLForm().getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				// A null stream means the resource was not found; throwing here puts the schema
				// file name into the error message.
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource   streamSource=new   StreamSource(isSchema);
			Schema schema;
			// The stream is closed whether or not the schema compiles; it is not needed once
			// newSchema returns.
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
	
			Validator validator=schema.newValidator();
			DOMSource source=new DOMSource(w3cDoc);
	
			// Validation errors are thrown as exceptions; warnings do not stop it.
			validator.validate(source);
		}catch(Exception e){
			throw new RoleFilterXMLFormException("验证失败:传入的XML文档,必须通过schema文件rolefilter.xsd的有效验证!\n"+e.getMessage()
					);
		}
	}
	
	//JDOM文档不做验证
	public void validate(Document jdom) throws RoleFilterXMLFormException{		
	}
	
	/**
	 * Checks only element types: the cast throws for any element that is not a RoleFilterForm,
	 * while null elements and an empty list pass; a null list throws NullPointerException inside
	 * the try and so reports the same message.
	 */
	public void validate(ArrayList tempAl) throws RoleFilterXMLFormException{
		try{
			for(int i=0;i<tempAl.size();i++){
				RoleFilterForm form=(RoleFilterForm)tempAl.get(i);
			}
		}catch(Exception e){
			throw new RoleFilterXMLFormException("验证失败:传入的列表数据,只能包含RoleFilterForm!"
					);
		}	}

	/*
	 * org.w3c.dom.Document 转化为  JDOM Document
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws RoleFilterXMLFormException{

		// Builds a new JDOM tree from the W3C document instead of sharing nodes, keeping only the
		// fifteen known field elements.
		Document tempDoc=new Document();
		Element root=new Element("ROLEFILTER");
		
//		取得根节点下项目  		
		NodeList itemList=w3cDocument.getElementsByTagName(ITEM);  
		// getElementsByTagName searches the whole document in document order, so ITEM elements at
		// any depth become records and the source root's name is not checked.
		for(int i=0;i<itemList.getLength();i++){
			Element item=new Element(ITEM);

			// Child nodes include whitespace text and comments; their node names never equal a
			// field name, so they are skipped.
			NodeList nodelist  = itemList.item(i).getChildNodes();
			for(int j=0;j<nodelist.getLength();j++){
				org.w3c.dom.Node node = nodelist.item(j);
				// Field children keep their source order and a repeated field is copied each time;
				// getTextContent joins the text of all descendants. A field absent from the source
				// is absent here too, so its getter later returns null and its setter cannot find
				// it.
				if(node.getNodeName().equals("FILTERID")){
					Element filterid=new Element("FILTERID");
					filterid.setText(node.getTextContent());
					item.addContent(filterid);
					}
				if(node.getNodeName().equals("ROLEID")){
					Element roleid=new Element("ROLEID");
					roleid.setText(node.getTextContent());
					item.addContent(roleid);
					}
				if(node.getNodeName().equals("GID")){
					Element gid=new Element("GID");
					gid.setText(node.getTextContent());
					item.addContent(gid);
					}
				if(node.getNodeName().equals("FILTERNM")){
					Element filternm=new Element("FILTERNM");
					filternm.setText(node.getTextContent());
					item.addContent(filternm);
					}
				if(node.getNodeName().equals("FILTERCD")){
					Element filtercd=new Element("FILTERCD");
					filtercd.setText(node.getTextContent());
					item.addContent(filtercd);
					}
				if(node.getNodeName().equals("FILTERBODY")){
					Element filterbody=new Element("FILTERBODY");
					filterbody.setText(node.getTextContent());
					item.addContent(filterbody);
					}
				if(node.getNodeName().equals("CHOOSESEQ")){
					Element chooseseq=new Element("CHOOSESEQ");
					chooseseq.setText(node.getTextContent());
					item.addContent(chooseseq);
					}
				if(node.getNodeName().equals("ROLE_NM")){
					Element role_nm=new Element("ROLE_NM");
					role_nm.setText(node.getTextContent());
					item.addContent(role_nm);
					}
				if(node.getNodeName().equals("ROLE_CD")){
					Element role_cd=new Element("ROLE_CD");
					role_cd.setText(node.getTextContent());
					item.addContent(role_cd);
					}
				if(node.getNodeName().equals("COMM")){
					Element comm=new Element("COMM");
					comm.setText(node.getTextContent());
					item.addContent(comm);
					}
				if(node.getNodeName().equals("ENTITYNM")){
					Element entitynm=new Element("ENTITYNM");
					entitynm.setText(node.getTextContent());
					item.addContent(entitynm);
					}
				if(node.getNodeName().equals("GCD")){
					Element gcd=new Element("GCD");
					gcd.setText(node.getTextContent());
					item.addContent(gcd);
					}
				if(node.getNodeName().equals("GNM")){
					Element gnm=new Element("GNM");
					gnm.setText(node.getTextContent());
					item.addContent(gnm);
					}
				if(node.getNodeName().equals("DEF_ORDERSTR")){
					Element def_orderstr=new Element("DEF_ORDERSTR");
					def_orderstr.setText(node.getTextContent());
					item.addContent(def_orderstr);
					}
				if(node.getNodeName().equals("DEF_WHERESTR")){
					Element def_wherestr=new Element("DEF_WHERESTR");
					def_wherestr.setText(node.getTextContent());
					item.addContent(def_wherestr);
					}
			}
			// An ITEM with no known fields is still added, as an empty ITEM.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/*
	 * JDOM Document转化为 org.w3c.dom.Document	 
	*/
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc)throws RoleFilterXMLFormException{
		
		// Builds the W3C copy with a default DocumentBuilderFactory; for each root-level ITEM it
		// writes all fifteen fields in fixed order, even when the JDOM ITEM lacks one.
		org.w3c.dom.Document w3cDoc=null;
		org.w3c.dom.Element root=null;
		org.w3c.dom.Element w3cItem=null;
		DocumentBuilderFactory factory=null;
		DocumentBuilder builder=null;
		
		
		try{
			factory = DocumentBuilderFactory.newInstance();
			builder=factory.newDocumentBuilder();
			w3cDoc=builder.newDocument();
			root = w3cDoc.createElement("ROLEFILTER");
			
			// Only direct ITEM children of the JDOM root are copied.
			List items= tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();   
			Element item=null;  

			while(iterator.hasNext()){  
				item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);

				
				org.w3c.dom.Element filterid = w3cDoc.createElement(   "FILTERID"  );
				filterid.appendChild(w3cDoc.createTextNode(item.getChildText("FILTERID")));
				w3cItem.appendChild(filterid);

				
				org.w3c.dom.Element roleid = w3cDoc.createElement(   "ROLEID"  );
				roleid.appendChild(w3cDoc.createTextNode(item.getChildText("ROLEID")));
				w3cItem.appendChild(roleid);

				
				org.w3c.dom.Element gid = w3cDoc.createElement(   "GID"  );
				gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
				w3cItem.appendChild(gid);

				
				org.w3c.dom.Element filternm = w3cDoc.createElement(   "FILTERNM"  );
				filternm.appendChild(w3cDoc.createTextNode(item.getChildText("FILTERNM")));
				w3cItem.appendChild(filternm);

				
				org.w3c.dom.Element filtercd = w3cDoc.createElement(   "FILTERCD"  );
				filtercd.appendChild(w3cDoc.createTextNode(item.getChildText("FILTERCD")));
				w3cItem.appendChild(filtercd);

				
				org.w3c.dom.Element filterbody = w3cDoc.createElement(   "FILTERBODY"  );
				filterbody.appendChild(w3cDoc.createTextNode(item.getChildText("FILTERBODY")));
				w3cItem.appendChild(filterbody);

				
				org.w3c.dom.Element chooseseq = w3cDoc.createElement(   "CHOOSESEQ"  );
				chooseseq.appendChild(w3cDoc.createTextNode(item.getChildText("CHOOSESEQ")));
				w3cItem.appendChild(chooseseq);

				
				org.w3c.dom.Element role_nm = w3cDoc.createElement(   "ROLE_NM"  );
				role_nm.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_NM")));
				w3cItem.appendChild(role_nm);

				
				org.w3c.dom.Element role_cd = w3cDoc.createElement(   "ROLE_CD"  );
				role_cd.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_CD")));
				w3cItem.appendChild(role_cd);

				
				org.w3c.dom.Element comm = w3cDoc.createElement(   "COMM"  );
				comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
				w3cItem.appendChild(comm);

				
				org.w3c.dom.Element entitynm = w3cDoc.createElement(   "ENTITYNM"  );
				entitynm.appendChild(w3cDoc.createTextNode(item.getChildText("ENTITYNM")));
				w3cItem.appendChild(entitynm);

				
				org.w3c.dom.Element gcd = w3cDoc.createElement(   "GCD"  );
				gcd.appendChild(w3cDoc.createTextNode(item.getChildText("GCD")));
				w3cItem.appendChild(gcd);

				
				org.w3c.dom.Element gnm = w3cDoc.createElement(   "GNM"  );
				gnm.appendChild(w3cDoc.createTextNode(item.getChildText("GNM")));
				w3cItem.appendChild(gnm);

				
				org.w3c.dom.Element def_orderstr = w3cDoc.createElement(   "DEF_ORDERSTR"  );
				def_orderstr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_ORDERSTR")));
				w3cItem.appendChild(def_orderstr);

				
				org.w3c.dom.Element def_wherestr = w3cDoc.createElement(   "DEF_WHERESTR"  );
				def_wherestr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_WHERESTR")));
				w3cItem.appendChild(def_wherestr);
				
				

				root.appendChild(w3cItem);
			}
			// The root is attached once, after all items are built.
			w3cDoc.appendChild(root);
		}catch(Exception e){
			// Only the message survives; the original exception type and stack trace are dropped.
			throw new RoleFilterXMLFormException(e.getMessage());
		}
		return w3cDoc;

	}

	/*
	 * 返回form的持有的JDOM Document
	 */
	public Document toJDOM(){
		// Returns the live document, not a copy: edits to it change this form, but al is refreshed
		// only by toArrayList or a setter.
		return doc;
	}
}
