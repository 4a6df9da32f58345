/*
 * Holds a set of resource-property records as a JDOM tree whose ADTRESOURCEPROP root has one ITEM
 * element per record, with named text children such as ACTIONSTR and RESPROPID inside each ITEM.
 * Data comes in through a constructor from a JDOM document, a W3C DOM document, an XML stream or a
 * list of AdtResourcePropForm objects. DOM and stream input is first checked against an XSD loaded
 * from the class path, then copied into JDOM. The JDOM tree in doc is what the indexed getters and
 * setters read and write, while al is a list view that the setters and toArrayList rebuild from
 * doc. Results go back out as a W3C DOM, the JDOM tree itself, a list or an indented string.
 */
package org.solvelor.application.epb.adtresourceprop.bean;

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

public class AdtResourcePropXMLForm {
	/**
	 * List view of the records as AdtResourcePropForm objects. It is only ever written or
	 * returned, never used to rebuild doc. The JDOM, DOM and stream constructors leave it null
	 * until toArrayList or a setter fills it.
	 */
	private ArrayList al=null;
	/**
	 * The record tree behind the indexed accessors, getSize, toString, toXML and toJDOM; each
	 * constructor sets it. The root's ITEM children, in document order, give the record indexes 0
	 * to getSize()-1.
	 */
	private Document doc=null;
	/**
	 * Name of the per-record element. Lookups use getChildren(ITEM), which matches only
	 * un-namespaced ITEM elements directly under the root.
	 */
	private static final String ITEM="ITEM";

	/**
	 * Starts doc with an empty ADTRESOURCEPROP root. validate(w3cDoc) also uses this constructor,
	 * only to reach the class.
	 */
	public AdtResourcePropXMLForm(){
		// al starts as an empty list here, whereas the JDOM, DOM and stream constructors leave it
		// null.
		this.al=new ArrayList();
		doc=new Document(new Element("ADTRESOURCEPROP"));
	}
	/**
	 * Keeps the given tree itself rather than a copy, so later changes the caller makes to jdom
	 * show up here; al stays null until toArrayList or a setter runs.
	 */
	public AdtResourcePropXMLForm(Document jdom) throws AdtResourcePropXMLFormException{
		this.validate(jdom);
		this.doc=jdom;
	}

	/**
	 * Stores the caller's list as al and builds doc from it once, so later edits to that list
	 * never reach doc. The next setter or toArrayList call replaces al with a fresh list.
	 */
	public AdtResourcePropXMLForm(ArrayList al) throws AdtResourcePropXMLFormException{
		this.validate(al);
		this.al=al;
		this.doc=altoXML(al);
	}

	/**
	 * The schema check runs first, so an invalid document throws before any field is set; doc then
	 * becomes a JDOM copy, and al stays null.
	 */
	public AdtResourcePropXMLForm(org.w3c.dom.Document w3cDoc) throws AdtResourcePropXMLFormException{
		this.validate(w3cDoc);
		this.doc=w3cDocToJDomDoc(w3cDoc);
	}

	/**
	 * Parses the XML stream, validates it against the schema and keeps it as a JDOM document.
	 *
	 * @param inputStream 	stream holding the XML content
	 * @throws AdtResourcePropXMLFormException	if parsing or validation fails
	 */
	public AdtResourcePropXMLForm(InputStream inputStream) throws AdtResourcePropXMLFormException{
		try{
			DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
			domfac.setNamespaceAware(true);
			// do not resolve external entities or DTDs
			domfac.setFeature("http://xml.org/sax/features/external-general-entities",false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder=domfac.newDocumentBuilder();
			// Malformed XML makes parse throw SAXException, which is wrapped below in the same way
			// as schema failures.
			org.w3c.dom.Document w3cDoc=dombuilder.parse(inputStream);
			// Validation sees the DOM exactly as parsed; the conversion after it keeps only the
			// known ITEM children, so anything it drops has already been checked by the schema.
			this.validate(w3cDoc);
			this.doc=w3cDocToJDomDoc(w3cDoc);
		}catch(ParserConfigurationException e){
			throw new AdtResourcePropXMLFormException(e);
		}catch(IOException e){
			throw new AdtResourcePropXMLFormException(e);
		}catch(SAXException e){
			throw new AdtResourcePropXMLFormException(e);
		}
	}

	/**
	 * Rebuilds the list from doc on every call and keeps it as al. The returned list is the one
	 * held in al, but editing it does not change doc. A tree with no ITEM children gives an empty
	 * list.
	 */
	public ArrayList toArrayList(){
		this.al=XMLToAl(this.doc);
		return this.al;
	}

	/**
	 * Builds a new W3C DOM from doc on each call. If no DocumentBuilder can be configured, the
	 * stack trace is printed and null is returned instead of an exception, so callers must handle
	 * null.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc=null;
		try{
			w3cDoc=jDomDocToW3cDoc(this.doc);
		}catch(AdtResourcePropXMLFormException ex){
			ex.printStackTrace();
		}
		return w3cDoc;
	}

	@Override
	public String toString()
	{
		// Indents with five spaces and starts each element on a new line. XMLOutputter writes the
		// encoding name set next into the XML declaration of the output; the returned text is
		// still a Java String.
		XMLOutputter outputter=new org.jdom.output.XMLOutputter("     ",true);
		outputter.setEncoding("GBK");
		return outputter.outputString(this.doc);
	}
	/**
	 * Counts only ITEM children of the root, so other root children do not shift indexes. Every
	 * indexed accessor checks its index against this count, which walks the root's children again
	 * on each call.
	 */
	public int getSize(){
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * An index outside 0 to getSize()-1 gives an empty string; for example, index 3 on a tree with
	 * three items returns "". An existing item without an ACTIONSTR child gives null, because
	 * getChildText returns null then. The other getters below follow the same pattern with their
	 * own element name.
	 */
	public String getActionstr(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("ACTIONSTR");
		}
		return field;
	}

	/**
	 * An index outside 0 to getSize()-1 is ignored without any signal. The item must already have
	 * an ACTIONSTR child: otherwise getChild returns null and setText throws NullPointerException.
	 * The other setters below work the same way with their own element name.
	 */
	public void setActionstr(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ACTIONSTR").setText(value);
			// al is rebuilt from the whole doc rather than patched, so each call costs one pass
			// over every item. Forms handed out earlier by toArrayList are separate objects and
			// keep the old value.
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getAdtresid(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("ADTRESID");
		}
		return field;
	}

	public void setAdtresid(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ADTRESID").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getCrtoperid(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("CRTOPERID");
		}
		return field;
	}

	public void setCrtoperid(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CRTOPERID").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getCrtopernm(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("CRTOPERNM");
		}
		return field;
	}

	public void setCrtopernm(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CRTOPERNM").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getCrtopersessid(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("CRTOPERSESSID");
		}
		return field;
	}

	public void setCrtopersessid(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CRTOPERSESSID").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getCrttime(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("CRTTIME");
		}
		return field;
	}

	public void setCrttime(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CRTTIME").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getKeywordmk(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("KEYWORDMK");
		}
		return field;
	}

	public void setKeywordmk(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("KEYWORDMK").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getLstchgoperid(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("LSTCHGOPERID");
		}
		return field;
	}

	public void setLstchgoperid(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LSTCHGOPERID").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getLstchgopernm(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("LSTCHGOPERNM");
		}
		return field;
	}

	public void setLstchgopernm(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LSTCHGOPERNM").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getLstchgopersessid(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("LSTCHGOPERSESSID");
		}
		return field;
	}

	public void setLstchgopersessid(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LSTCHGOPERSESSID").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getLstchgtime(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("LSTCHGTIME");
		}
		return field;
	}

	public void setLstchgtime(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("LSTCHGTIME").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getRespropcd(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("RESPROPCD");
		}
		return field;
	}

	public void setRespropcd(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("RESPROPCD").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getRespropid(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("RESPROPID");
		}
		return field;
	}

	public void setRespropid(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("RESPROPID").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getRespropnm(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("RESPROPNM");
		}
		return field;
	}

	public void setRespropnm(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("RESPROPNM").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getUactionstr(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("UACTIONSTR");
		}
		return field;
	}

	public void setUactionstr(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("UACTIONSTR").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getDactionstr(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("DACTIONSTR");
		}
		return field;
	}

	public void setDactionstr(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("DACTIONSTR").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}

	public String getCactionstr(int index){
		String field="";
		if(index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("CACTIONSTR");
		}
		return field;
	}

	public void setCactionstr(int index,String value){
		if(index>=0&&index<this.getSize()){
			Element item=(Element)this.doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("CACTIONSTR").setText(value);
			this.al=this.XMLToAl(this.doc);
		}
	}
	/**
	 * Creates one AdtResourcePropForm per root ITEM child in document order, so list index i
	 * matches the getters' index i. A missing child element passes null to the matching form
	 * setter, and an ITEM with no children still yields a form.
	 */
	private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl=new ArrayList();
		List items=tempDoc.getRootElement().getChildren(ITEM);
		for(Iterator iterator=items.iterator();iterator.hasNext();){
			Element item=(Element)iterator.next();
			AdtResourcePropForm form=new AdtResourcePropForm();
			form.setActionstr(item.getChildText("ACTIONSTR"));
			form.setAdtresid(item.getChildText("ADTRESID"));
			form.setCrtoperid(item.getChildText("CRTOPERID"));
			form.setCrtopernm(item.getChildText("CRTOPERNM"));
			form.setCrtopersessid(item.getChildText("CRTOPERSESSID"));
			form.setCrttime(item.getChildText("CRTTIME"));
			form.setKeywordmk(item.getChildText("KEYWORDMK"));
			form.setLstchgoperid(item.getChildText("LSTCHGOPERID"));
			form.setLstchgopernm(item.getChildText("LSTCHGOPERNM"));
			form.setLstchgopersessid(item.getChildText("LSTCHGOPERSESSID"));
			form.setLstchgtime(item.getChildText("LSTCHGTIME"));
			form.setRespropcd(item.getChildText("RESPROPCD"));
			form.setRespropid(item.getChildText("RESPROPID"));
			form.setRespropnm(item.getChildText("RESPROPNM"));
			form.setUactionstr(item.getChildText("UACTIONSTR"));
			form.setDactionstr(item.getChildText("DACTIONSTR"));
			form.setCactionstr(item.getChildText("CACTIONSTR"));
			tempAl.add(form);
		}
		return tempAl;
	}
	/**
	 * Writes one ITEM per list entry, in list order, each with all seventeen children in the fixed
	 * order below, whatever values the form holds. An empty list gives a root with no ITEM
	 * children. Each entry is cast to AdtResourcePropForm, so an entry of another type throws
	 * ClassCastException.
	 */
	private Document altoXML(ArrayList tempAl){
		Document tempDoc=new Document();
		Element root=new Element("ADTRESOURCEPROP");
		for(int i=0;i<tempAl.size();i++){
			Element item=new Element(ITEM);
			AdtResourcePropForm form=(AdtResourcePropForm)tempAl.get(i);
			Element actionstr=new Element("ACTIONSTR");
			actionstr.setText(form.getActionstr());
			item.addContent(actionstr);

			Element adtresid=new Element("ADTRESID");
			adtresid.setText(form.getAdtresid());
			item.addContent(adtresid);

			Element crtoperid=new Element("CRTOPERID");
			crtoperid.setText(form.getCrtoperid());
			item.addContent(crtoperid);

			Element crtopernm=new Element("CRTOPERNM");
			crtopernm.setText(form.getCrtopernm());
			item.addContent(crtopernm);

			Element crtopersessid=new Element("CRTOPERSESSID");
			crtopersessid.setText(form.getCrtopersessid());
			item.addContent(crtopersessid);

			Element crttime=new Element("CRTTIME");
			crttime.setText(form.getCrttime());
			item.addContent(crttime);

			Element keywordmk=new Element("KEYWORDMK");
			keywordmk.setText(form.getKeywordmk());
			item.addContent(keywordmk);

			Element lstchgoperid=new Element("LSTCHGOPERID");
			lstchgoperid.setText(form.getLstchgoperid());
			item.addContent(lstchgoperid);

			Element lstchgopernm=new Element("LSTCHGOPERNM");
			lstchgopernm.setText(form.getLstchgopernm());
			item.addContent(lstchgopernm);

			Element lstchgopersessid=new Element("LSTCHGOPERSESSID");
			lstchgopersessid.setText(form.getLstchgopersessid());
			item.addContent(lstchgopersessid);

			Element lstchgtime=new Element("LSTCHGTIME");
			lstchgtime.setText(form.getLstchgtime());
			item.addContent(lstchgtime);

			Element respropcd=new Element("RESPROPCD");
			respropcd.setText(form.getRespropcd());
			item.addContent(respropcd);

			Element respropid=new Element("RESPROPID");
			respropid.setText(form.getRespropid());
			item.addContent(respropid);

			Element respropnm=new Element("RESPROPNM");
			respropnm.setText(form.getRespropnm());
			item.addContent(respropnm);

			Element uactionstr=new Element("UACTIONSTR");
			uactionstr.setText(form.getUactionstr());
			item.addContent(uactionstr);

			Element dactionstr=new Element("DACTIONSTR");
			dactionstr.setText(form.getDactionstr());
			item.addContent(dactionstr);

			Element cactionstr=new Element("CACTIONSTR");
			cactionstr.setText(form.getCactionstr());
			item.addContent(cactionstr);

			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}
	public void validate(Document jdom) throws AdtResourcePropXMLFormException{

	}

	/**
	 * The schema file adtresourcepropSchema.xsd is looked up next to this class. It is read as a
	 * class-path resource, so it is found both in a directory on disk and inside a jar. If it is
	 * missing, a FileNotFoundException is wrapped. The
	 * schema is read and compiled again on every call.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws AdtResourcePropXMLFormException{
		InputStream isSchema=null;
		try{
			String schemaFile="adtresourcepropSchema.xsd";
			isSchema=new AdtResourcePropXMLForm().getClass().getResourceAsStream(schemaFile);
			if(isSchema==null){
				throw new FileNotFoundException(schemaFile);
			}
			// The W3C XML Schema namespace URI asks SchemaFactory for an XSD-capable
			// implementation.
			String strLang="http://www.w3.org/2001/XMLSchema";
			SchemaFactory factory=SchemaFactory.newInstance(strLang); 
			StreamSource streamSource=new StreamSource(isSchema);
			Schema schema=factory.newSchema(streamSource);
			Validator validator=schema.newValidator();
			DOMSource source=new DOMSource(w3cDoc);
			// With no error handler set, the validator throws SAXException at the first schema
			// error; the exception is wrapped below, so the check stops there.
			validator.validate(source);
		}catch(FileNotFoundException e){
			throw new AdtResourcePropXMLFormException(e);
		}catch(SAXException e){
			throw new AdtResourcePropXMLFormException(e);
		} catch(IOException e){
			throw new AdtResourcePropXMLFormException(e);
		}finally{
			// The schema stream is closed whether or not validation succeeded. A failure to close
			// is ignored, so it cannot replace the exception already being thrown.
			if(isSchema!=null){
				try{
					isSchema.close();
				}catch(IOException e){
				}
			}
		}
	}

	public void validate(ArrayList tempAl) throws AdtResourcePropXMLFormException{
		for(int i=0;i<tempAl.size();i++){
			AdtResourcePropForm form=(AdtResourcePropForm)tempAl.get(i);
		}
	}

	/**
	 * Builds a new ADTRESOURCEPROP root whatever the source root is named. getElementsByTagName
	 * finds ITEM elements at any depth in document order, not only those directly under the root.
	 * For each ITEM, only direct children whose name matches one of the seventeen names are
	 * copied, in their source order. Text, whitespace, comments and other elements are skipped,
	 * and a repeated child is copied each time it occurs.
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws AdtResourcePropXMLFormException{
		Document tempDoc=new Document();
		Element root=new Element("ADTRESOURCEPROP");
		NodeList itemList=w3cDocument.getElementsByTagName(ITEM);
		for(int i=0;i<itemList.getLength();i++){
			Element item=new Element(ITEM);
			NodeList nodelist=itemList.item(i).getChildNodes();
			for(int j=0;j<nodelist.getLength();j++){
				Node node=nodelist.item(j);
				// getNodeName includes any prefix, so a prefixed element such as p:ACTIONSTR
				// matches none of these tests. getTextContent joins the text of all descendants of
				// the child.
				if(node.getNodeName().equals("ACTIONSTR")){
					Element actionstr=new Element("ACTIONSTR");
					actionstr.setText(node.getTextContent());
					item.addContent(actionstr);
				}

				if(node.getNodeName().equals("ADTRESID")){
					Element adtresid=new Element("ADTRESID");
					adtresid.setText(node.getTextContent());
					item.addContent(adtresid);
				}

				if(node.getNodeName().equals("CRTOPERID")){
					Element crtoperid=new Element("CRTOPERID");
					crtoperid.setText(node.getTextContent());
					item.addContent(crtoperid);
				}

				if(node.getNodeName().equals("CRTOPERNM")){
					Element crtopernm=new Element("CRTOPERNM");
					crtopernm.setText(node.getTextContent());
					item.addContent(crtopernm);
				}

				if(node.getNodeName().equals("CRTOPERSESSID")){
					Element crtopersessid=new Element("CRTOPERSESSID");
					crtopersessid.setText(node.getTextContent());
					item.addContent(crtopersessid);
				}

				if(node.getNodeName().equals("CRTTIME")){
					Element crttime=new Element("CRTTIME");
					crttime.setText(node.getTextContent());
					item.addContent(crttime);
				}

				if(node.getNodeName().equals("KEYWORDMK")){
					Element keywordmk=new Element("KEYWORDMK");
					keywordmk.setText(node.getTextContent());
					item.addContent(keywordmk);
				}

				if(node.getNodeName().equals("LSTCHGOPERID")){
					Element lstchgoperid=new Element("LSTCHGOPERID");
					lstchgoperid.setText(node.getTextContent());
					item.addContent(lstchgoperid);
				}

				if(node.getNodeName().equals("LSTCHGOPERNM")){
					Element lstchgopernm=new Element("LSTCHGOPERNM");
					lstchgopernm.setText(node.getTextContent());
					item.addContent(lstchgopernm);
				}

				if(node.getNodeName().equals("LSTCHGOPERSESSID")){
					Element lstchgopersessid=new Element("LSTCHGOPERSESSID");
					lstchgopersessid.setText(node.getTextContent());
					item.addContent(lstchgopersessid);
				}

				if(node.getNodeName().equals("LSTCHGTIME")){
					Element lstchgtime=new Element("LSTCHGTIME");
					lstchgtime.setText(node.getTextContent());
					item.addContent(lstchgtime);
				}

				if(node.getNodeName().equals("RESPROPCD")){
					Element respropcd=new Element("RESPROPCD");
					respropcd.setText(node.getTextContent());
					item.addContent(respropcd);
				}

				if(node.getNodeName().equals("RESPROPID")){
					Element respropid=new Element("RESPROPID");
					respropid.setText(node.getTextContent());
					item.addContent(respropid);
				}

				if(node.getNodeName().equals("RESPROPNM")){
					Element respropnm=new Element("RESPROPNM");
					respropnm.setText(node.getTextContent());
					item.addContent(respropnm);
				}

				if(node.getNodeName().equals("UACTIONSTR")){
					Element uactionstr=new Element("UACTIONSTR");
					uactionstr.setText(node.getTextContent());
					item.addContent(uactionstr);
				}

				if(node.getNodeName().equals("DACTIONSTR")){
					Element dactionstr=new Element("DACTIONSTR");
					dactionstr.setText(node.getTextContent());
					item.addContent(dactionstr);
				}

				if(node.getNodeName().equals("CACTIONSTR")){
					Element cactionstr=new Element("CACTIONSTR");
					cactionstr.setText(node.getTextContent());
					item.addContent(cactionstr);
				}
			}
			// An ITEM with none of the known children still adds an empty ITEM, so the item count
			// and indexes match the source.
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/**
	 * Copies every root ITEM of the JDOM tree into a new DOM and always writes all seventeen
	 * children in the fixed order below. Children are looked up by name, so their order in the
	 * JDOM item does not matter, and elements with other names are not carried over.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws AdtResourcePropXMLFormException{
		org.w3c.dom.Document w3cDoc=null;
		org.w3c.dom.Element root=null;
		org.w3c.dom.Element w3cItem=null;
		DocumentBuilderFactory factory=null;
		DocumentBuilder builder=null;
		try{
			// The factory keeps its defaults, so the new DOM is not namespace-aware.
			// ParserConfigurationException is the only checked failure here, and it is wrapped for
			// toXML.
			factory=DocumentBuilderFactory.newInstance();
			builder=factory.newDocumentBuilder();
			w3cDoc=builder.newDocument();
			root=w3cDoc.createElement("ADTRESOURCEPROP");
			List items=tempDoc.getRootElement().getChildren(ITEM);
			for(Iterator iterator=items.iterator();iterator.hasNext();){
				Element item=(Element)iterator.next();
				w3cItem=w3cDoc.createElement(ITEM);

				org.w3c.dom.Element actionstr=w3cDoc.createElement("ACTIONSTR");
				actionstr.appendChild(w3cDoc.createTextNode(item.getChildText("ACTIONSTR")));
				w3cItem.appendChild(actionstr);

				org.w3c.dom.Element adtresid=w3cDoc.createElement("ADTRESID");
				adtresid.appendChild(w3cDoc.createTextNode(item.getChildText("ADTRESID")));
				w3cItem.appendChild(adtresid);

				org.w3c.dom.Element crtoperid=w3cDoc.createElement("CRTOPERID");
				crtoperid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERID")));
				w3cItem.appendChild(crtoperid);

				org.w3c.dom.Element crtopernm=w3cDoc.createElement("CRTOPERNM");
				crtopernm.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERNM")));
				w3cItem.appendChild(crtopernm);

				org.w3c.dom.Element crtopersessid=w3cDoc.createElement("CRTOPERSESSID");
				crtopersessid.appendChild(w3cDoc.createTextNode(item.getChildText("CRTOPERSESSID")));
				w3cItem.appendChild(crtopersessid);

				org.w3c.dom.Element crttime=w3cDoc.createElement("CRTTIME");
				crttime.appendChild(w3cDoc.createTextNode(item.getChildText("CRTTIME")));
				w3cItem.appendChild(crttime);

				org.w3c.dom.Element keywordmk=w3cDoc.createElement("KEYWORDMK");
				keywordmk.appendChild(w3cDoc.createTextNode(item.getChildText("KEYWORDMK")));
				w3cItem.appendChild(keywordmk);

				org.w3c.dom.Element lstchgoperid=w3cDoc.createElement("LSTCHGOPERID");
				lstchgoperid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERID")));
				w3cItem.appendChild(lstchgoperid);

				org.w3c.dom.Element lstchgopernm=w3cDoc.createElement("LSTCHGOPERNM");
				lstchgopernm.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERNM")));
				w3cItem.appendChild(lstchgopernm);

				org.w3c.dom.Element lstchgopersessid=w3cDoc.createElement("LSTCHGOPERSESSID");
				lstchgopersessid.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGOPERSESSID")));
				w3cItem.appendChild(lstchgopersessid);

				org.w3c.dom.Element lstchgtime=w3cDoc.createElement("LSTCHGTIME");
				lstchgtime.appendChild(w3cDoc.createTextNode(item.getChildText("LSTCHGTIME")));
				w3cItem.appendChild(lstchgtime);

				org.w3c.dom.Element respropcd=w3cDoc.createElement("RESPROPCD");
				respropcd.appendChild(w3cDoc.createTextNode(item.getChildText("RESPROPCD")));
				w3cItem.appendChild(respropcd);

				org.w3c.dom.Element respropid=w3cDoc.createElement("RESPROPID");
				respropid.appendChild(w3cDoc.createTextNode(item.getChildText("RESPROPID")));
				w3cItem.appendChild(respropid);

				org.w3c.dom.Element respropnm=w3cDoc.createElement("RESPROPNM");
				respropnm.appendChild(w3cDoc.createTextNode(item.getChildText("RESPROPNM")));
				w3cItem.appendChild(respropnm);

				org.w3c.dom.Element uactionstr=w3cDoc.createElement("UACTIONSTR");
				uactionstr.appendChild(w3cDoc.createTextNode(item.getChildText("UACTIONSTR")));
				w3cItem.appendChild(uactionstr);

				org.w3c.dom.Element dactionstr=w3cDoc.createElement("DACTIONSTR");
				dactionstr.appendChild(w3cDoc.createTextNode(item.getChildText("DACTIONSTR")));
				w3cItem.appendChild(dactionstr);

				org.w3c.dom.Element cactionstr=w3cDoc.createElement("CACTIONSTR");
				cactionstr.appendChild(w3cDoc.createTextNode(item.getChildText("CACTIONSTR")));
				w3cItem.appendChild(cactionstr);

				root.appendChild(w3cItem);
			}
			// The root is attached only after all its items have been appended, which is allowed
			// because a DOM document holds a single document element.
			w3cDoc.appendChild(root);
		}catch(ParserConfigurationException e){
			throw new AdtResourcePropXMLFormException(e);
		}
		return w3cDoc;
	}
	/**
	 * Returns the live tree, not a copy. Edits made through it change what the getters return, but
	 * al is not refreshed until toArrayList or a setter runs.
	 */
	public Document toJDOM()
	{
		return this.doc;
	}
}
