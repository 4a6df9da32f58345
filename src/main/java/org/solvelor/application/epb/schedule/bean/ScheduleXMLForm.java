/*
 * Holds a list of schedule records as a JDOM tree with a SCHEDULE root and one ITEM element per
 * record, each carrying fourteen named text children. Constructors accept a JDOM document, a list
 * of ScheduleForm objects, a W3C DOM document or an XML stream. The W3C and stream paths are
 * checked against scheduleSchema.xsd before the ITEM elements are copied into a fresh JDOM tree.
 * The indexed getters and setters read and write child text in doc directly, and each setter that
 * makes a change rebuilds the cached list al from doc. toArrayList, toXML, toString and toJDOM
 * give the same tree back out as ScheduleForm objects, a new W3C document, indented text or the
 * tree itself.
 */
package org.solvelor.application.epb.schedule.bean;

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
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ScheduleXMLForm{
	
	/**
	 * Cached list of ScheduleForm objects derived from doc. It stays null after the Document, W3C
	 * and stream constructors until toArrayList or a setter that makes a change fills it. It is
	 * replaced on each refresh, never edited in place.
	 */
	private ArrayList al = null;
	
	/**
	 * JDOM tree that every getter, setter and output method reads. It is the only record store,
	 * and al is derived from it.
	 */
	private Document doc = null;
	
	/**
	 * Element name of one record; getSize, the indexed accessors and all converters find records
	 * by this name.
	 */
	private final static String ITEM = "ITEM";

	/**
	 * The new document has an empty SCHEDULE root, so getSize reports zero.
	 */
	public ScheduleXMLForm(){
		al = new ArrayList();
		doc = new Document(new Element("SCHEDULE"));
	}
	
	/**
	 * The given tree is stored as is, not copied, so later edits through the setters also change
	 * the caller's Document.
	 */
	public ScheduleXMLForm(Document jdom) throws ScheduleXMLFormException{
		validate(jdom);
		doc = jdom;
	}
	
	/**
	 * The list is kept as al and also turned into a new tree by altoXML. Every element must be a
	 * ScheduleForm, because both validate and altoXML cast each one. For example, a list of 2
	 * forms yields a SCHEDULE root with 2 ITEM children.
	 */
	public ScheduleXMLForm( ArrayList al ) throws ScheduleXMLFormException{
		validate(al);
		this.al = al;
		doc = altoXML( al );
	}
	
	/**
	 * Schema validation runs first, so an invalid document throws before doc is set. After that
	 * only the known fields of the ITEM elements are copied into a new JDOM tree.
	 */
	public ScheduleXMLForm(org.w3c.dom.Document w3cDoc)throws ScheduleXMLFormException{
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}
	
	public ScheduleXMLForm( InputStream inputStream ) throws ScheduleXMLFormException{
		try {
				DocumentBuilderFactory domfac = null;
				DocumentBuilder dombuilder = null;

				org.w3c.dom.Document w3cDoc = null;

				domfac = DocumentBuilderFactory.newInstance();
				domfac.setNamespaceAware(true);
				// keep the parser from resolving external entities and DTDs
				domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
				domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				domfac.setExpandEntityReferences(false);
				dombuilder = domfac.newDocumentBuilder();
					
				// Malformed input and read failures arrive as SAXException or IOException, and the
				// catches below rethrow them as ScheduleXMLFormException, so callers see one
				// checked type.
				w3cDoc = dombuilder.parse(inputStream);
					
				// Validation works on the parsed DOM, so the stream is read only once. Because
				// validation comes before conversion, an invalid stream never sets doc.
				validate( w3cDoc );
				doc = w3cDocToJDomDoc(w3cDoc);
					
		} catch (ParserConfigurationException e) {
			throw new ScheduleXMLFormException(e);
		} catch (IOException e) {
			throw new ScheduleXMLFormException(e);
		} catch (SAXException e) {
			throw new ScheduleXMLFormException(e);
		}
	}
		
	/**
	 * Rebuilds al from doc on every call, so the returned list holds new ScheduleForm objects.
	 * Changing those objects does not change doc.
	 */
	public ArrayList toArrayList(){
		al = XMLToAl( doc );
		return al;	
	}
	
	/**
	 * Builds a new W3C document from doc on each call. If the conversion throws, the stack trace
	 * is printed and null is returned instead of an exception.
	 */
	public org.w3c.dom.Document toXML(){
		org.w3c.dom.Document w3cDoc=null;
		try {
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch (ScheduleXMLFormException ex) {
			ex.printStackTrace();
		}
		return w3cDoc;
	}
	public String toString(){
		String content = "";
		// Nested elements are indented by five spaces, each on its own line. GBK is the encoding
		// named in the XML declaration of the returned string.
		XMLOutputter outputter = new XMLOutputter("     ",true);
		outputter.setEncoding("GBK");
		return outputter.outputString(doc);
	}
	
	public int getSize(){
		// Counts only direct ITEM children of the root, and every index check below uses this
		// count as its upper bound. With 3 items, the valid indexes are 0, 1 and 2.
		return doc.getRootElement().getChildren(ITEM).size();
	}
	
	/**
	 * Reads the SCHEDULEID text of the item at index. An index outside 0..getSize()-1, such as -1
	 * or 3 when there are 3 items, returns the empty string. An item that lacks the child returns
	 * null from getChildText.
	 */
	public String getScheduleID( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("SCHEDULEID");
		}
	
		return field;
	}											
	
	/**
	 * Overwrites the text of the existing SCHEDULEID child; an out-of-range index is ignored with
	 * no error. If the item has no such child, getChild returns null and setText throws
	 * NullPointerException. After the write, al is rebuilt from the whole tree, so each setter
	 * makes a full pass over all items.
	 */
	public void setScheduleID( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "SCHEDULEID" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	/**
	 * Follows the same rule as getScheduleID: an out-of-range index gives "" and a missing child
	 * gives null.
	 */
	public String getSchedulenm( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("SCHEDULENM");
		}
	
		return field;
	}											
	
	public void setSchedulenm( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "SCHEDULENM" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getComm( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("COMM");
		}
	
		return field;
	}											
	
	public void setComm( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "COMM" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	/**
	 * The element name here is RUN_BEGINTIME, with an underscore, unlike the method name; the
	 * converters use the same spelling.
	 */
	public String getRunBegintime( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("RUN_BEGINTIME");
		}
	
		return field;
	}											
	
	public void setRunBegintime( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "RUN_BEGINTIME" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getInterval( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("INTERVAL");
		}
	
		return field;
	}											
	
	/**
	 * Like every setter, this only changes an existing INTERVAL child and never creates one.
	 */
	public void setInterval( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "INTERVAL" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getExeccnt( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("EXECCNT");
		}
	
		return field;
	}											
	
	public void setExeccnt( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "EXECCNT" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getWhat( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("WHAT");
		}
	
		return field;
	}											
	
	public void setWhat( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "WHAT" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getCrtuserid( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("CRTUSERID");
		}
	
		return field;
	}											
	
	public void setCrtuserid( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "CRTUSERID" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getCrtusernm( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("CRTUSERNM");
		}
	
		return field;
	}											
	
	public void setCrtusernm( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "CRTUSERNM" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getLastexectime( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("LASTEXECTIME");
		}
	
		return field;
	}											
	
	public void setLastexectime( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "LASTEXECTIME" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getExecuserid( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("EXECUSERID");
		}
	
		return field;
	}											
	
	public void setExecuserid( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "EXECUSERID" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getExecusernm( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("EXECUSERNM");
		}
	
		return field;
	}											
	
	public void setExecusernm( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "EXECUSERNM" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	/**
	 * Returns the stored text exactly as written; no boolean parsing is done here.
	 */
	public String getEnabled( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("ENABLED");
		}
	
		return field;
	}											
	
	public void setEnabled( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "ENABLED" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	public String getEnabledName( int index ){
	
		String field = "";

		Element item = null;
		if ( index>=0 && index < getSize() ){
			item = ( Element ) doc.getRootElement().getChildren(ITEM).get( index );
			field = item.getChildText("ENABLEDNAME");
		}
	
		return field;
	}											
	
	/**
	 * Last of the fourteen field pairs; it refreshes al like the others.
	 */
	public void setEnabledName( int index,String value ){
		if ( index>=0 && index < getSize() ){
			( ( Element ) doc.getRootElement().getChildren(ITEM).get( index ) ).getChild( "ENABLEDNAME" ).setText(value);  
			al = XMLToAl( doc );
		}	
	}	
	
	/**
	 * Creates one ScheduleForm per direct ITEM child, in document order, and copies the fourteen
	 * child texts into it. A missing child leaves that field null. Each call returns a new list.
	 */
	private ArrayList XMLToAl( Document tempDoc ){
		ArrayList tempAl = new ArrayList();
		Element item = null;	
		ScheduleForm form = null;
	
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
	
		while(iterator.hasNext()){   
			item = ( Element ) iterator.next();
			form = new ScheduleForm();
			form.setScheduleID(item.getChildText("SCHEDULEID"));
			form.setSchedulenm(item.getChildText("SCHEDULENM"));
			form.setComm(item.getChildText("COMM"));
			form.setRunBegintime(item.getChildText("RUN_BEGINTIME"));
			form.setInterval(item.getChildText("INTERVAL"));
			form.setExeccnt(item.getChildText("EXECCNT"));
			form.setWhat(item.getChildText("WHAT"));
			form.setCrtuserid(item.getChildText("CRTUSERID"));
			form.setCrtusernm(item.getChildText("CRTUSERNM"));
			form.setLastexectime(item.getChildText("LASTEXECTIME"));
			form.setExecuserid(item.getChildText("EXECUSERID"));
			form.setExecusernm(item.getChildText("EXECUSERNM"));
			form.setEnabled(item.getChildText("ENABLED"));
			form.setEnabledName(item.getChildText("ENABLEDNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Each ScheduleForm becomes an ITEM whose fourteen children always appear in this fixed order.
	 * An empty list gives a SCHEDULE root with no items, so getSize returns 0.
	 */
	private Document altoXML( ArrayList tempAl ){
		Document tempDoc = new Document();
		Element root = new Element("SCHEDULE");
		ScheduleForm form = null;
		Element item = null;
	
		Element temp = null;
		
		for( int i=0;i<tempAl.size();i++){
			item = new Element(ITEM) ;
			
			// An element that is not a ScheduleForm throws ClassCastException here.
			form = ( ScheduleForm ) tempAl.get(i);

			temp = new Element("SCHEDULEID");
			temp.setText(form.getScheduleID());
			item.addContent(temp);
			temp = new Element("SCHEDULENM");
			temp.setText(form.getSchedulenm());
			item.addContent(temp);
			temp = new Element("COMM");
			temp.setText(form.getComm());
			item.addContent(temp);
			temp = new Element("RUN_BEGINTIME");
			temp.setText(form.getRunBegintime());
			item.addContent(temp);
			temp = new Element("INTERVAL");
			temp.setText(form.getInterval());
			item.addContent(temp);
			temp = new Element("EXECCNT");
			temp.setText(form.getExeccnt());
			item.addContent(temp);
			temp = new Element("WHAT");
			temp.setText(form.getWhat());
			item.addContent(temp);
			temp = new Element("CRTUSERID");
			temp.setText(form.getCrtuserid());
			item.addContent(temp);
			temp = new Element("CRTUSERNM");
			temp.setText(form.getCrtusernm());
			item.addContent(temp);
			temp = new Element("LASTEXECTIME");
			temp.setText(form.getLastexectime());
			item.addContent(temp);
			temp = new Element("EXECUSERID");
			temp.setText(form.getExecuserid());
			item.addContent(temp);
			temp = new Element("EXECUSERNM");
			temp.setText(form.getExecusernm());
			item.addContent(temp);
			temp = new Element("ENABLED");
			temp.setText(form.getEnabled());
			item.addContent(temp);
			temp = new Element("ENABLEDNAME");
			temp.setText(form.getEnabledName());
			item.addContent(temp);
			root.addContent(item);
		}
		tempDoc.setRootElement( root );
		return tempDoc;
	}
	
	

	/**
	 * Compiles the schema on every call and then checks the whole W3C document against it. A
	 * missing resource, a schema or validity error, or a read error is rethrown as
	 * ScheduleXMLFormException.
	 */
	public void validate( org.w3c.dom.Document w3cDoc ) throws ScheduleXMLFormException{
			
			String schemaFile = "";  
			SchemaFactory factory = null ; 
			InputStream isSchema = null;   
			StreamSource streamSource = null;
			 
			Schema schema = null;
			Validator validator = null;		
			DOMSource domSource = null;
				
			try{	
				// The schema is read as a resource from this class's package.
				schemaFile = "scheduleSchema.xsd";   
				String strLang =  "http://www.w3.org/2001/XMLSchema" ;

				factory = SchemaFactory.newInstance( strLang ) ; 
				// A throwaway instance supplies the Class object. The no-argument constructor only
				// builds an empty tree, so it never calls validate and cannot recurse.
				isSchema = (new ScheduleXMLForm()).getClass().getResourceAsStream(schemaFile);
				// A missing resource is raised as FileNotFoundException naming the schema file,
				// which the catch below wraps.
				if (isSchema == null) {
					throw new FileNotFoundException(schemaFile);
				}
	
				streamSource = new  StreamSource( isSchema);
			
				try {
					schema = factory.newSchema(streamSource);
				} finally {
					// The stream is closed as soon as the schema is compiled, even when
					// compilation throws.
					isSchema.close();
				}
 
				validator = schema.newValidator();  			
			
				domSource = new DOMSource( w3cDoc );
				// A document that breaks the schema makes this call throw SAXException, which is
				// caught below.
				validator.validate( domSource );
				
			}catch (FileNotFoundException e) {
				throw new ScheduleXMLFormException(e);
			} catch (SAXException e) {
				throw new ScheduleXMLFormException(e);
			} catch (IOException e) {
				throw new ScheduleXMLFormException(e);
			} 	
	}

	public void validate( Document jdom ) throws ScheduleXMLFormException{

	}

	/**
	 * Casts each element to ScheduleForm, so a list holding any other type fails with
	 * ClassCastException. An empty list passes.
	 */
	public void validate( ArrayList tempAl )throws ScheduleXMLFormException{
		ScheduleForm object  = null;
		for( int i=0; i<tempAl.size(); i++){
		object = (ScheduleForm)tempAl.get(i);
		}	
	} 
	
	/**
	 * getElementsByTagName finds ITEM elements at any depth, in document order, not only under the
	 * root. Each one becomes a direct ITEM child of the new flat SCHEDULE root.
	 */
	private Document w3cDocToJDomDoc( org.w3c.dom.Document w3cDocument ) throws ScheduleXMLFormException{
		Document tempDoc = new Document();
		Element root = new Element("SCHEDULE");
		
		Element item = null;
		
		org.w3c.dom.NodeList itemList = w3cDocument.getElementsByTagName(ITEM);  
		NodeList nodelist = null;
		org.w3c.dom.Node node = null;
		for( int i=0; i< itemList.getLength() ; i++ ){
			item = new Element(ITEM);
			nodelist = itemList.item(i).getChildNodes();
			// Only child nodes whose name equals one of the fourteen field names are copied, in
			// source order. Whitespace text, comment nodes and unknown elements are dropped, and a
			// repeated field is copied each time it appears. getTextContent joins all descendant
			// text of the field.
			for( int j=0; j < nodelist.getLength(); j++ ){
				node = nodelist.item(j);   
				
				if ( node.getNodeName().equals("SCHEDULEID") ){
					Element scheduleid = new Element("SCHEDULEID");
					scheduleid.setText(node.getTextContent());
					item.addContent(scheduleid);
				}   
				if ( node.getNodeName().equals("SCHEDULENM") ){
					Element schedulenm = new Element("SCHEDULENM");
					schedulenm.setText(node.getTextContent());
					item.addContent(schedulenm);
				}   
				if ( node.getNodeName().equals("COMM") ){
					Element comm = new Element("COMM");
					comm.setText(node.getTextContent());
					item.addContent(comm);
				}   
				if ( node.getNodeName().equals("RUN_BEGINTIME") ){
					Element run_begintime = new Element("RUN_BEGINTIME");
					run_begintime.setText(node.getTextContent());
					item.addContent(run_begintime);
				}   
				if ( node.getNodeName().equals("INTERVAL") ){
					Element interval = new Element("INTERVAL");
					interval.setText(node.getTextContent());
					item.addContent(interval);
				}   
				if ( node.getNodeName().equals("EXECCNT") ){
					Element execcnt = new Element("EXECCNT");
					execcnt.setText(node.getTextContent());
					item.addContent(execcnt);
				}   
				if ( node.getNodeName().equals("WHAT") ){
					Element what = new Element("WHAT");
					what.setText(node.getTextContent());
					item.addContent(what);
				}   
				if ( node.getNodeName().equals("CRTUSERID") ){
					Element crtuserid = new Element("CRTUSERID");
					crtuserid.setText(node.getTextContent());
					item.addContent(crtuserid);
				}   
				if ( node.getNodeName().equals("CRTUSERNM") ){
					Element crtusernm = new Element("CRTUSERNM");
					crtusernm.setText(node.getTextContent());
					item.addContent(crtusernm);
				}   
				if ( node.getNodeName().equals("LASTEXECTIME") ){
					Element lastexectime = new Element("LASTEXECTIME");
					lastexectime.setText(node.getTextContent());
					item.addContent(lastexectime);
				}   
				if ( node.getNodeName().equals("EXECUSERID") ){
					Element execuserid = new Element("EXECUSERID");
					execuserid.setText(node.getTextContent());
					item.addContent(execuserid);
				}   
				if ( node.getNodeName().equals("EXECUSERNM") ){
					Element execusernm = new Element("EXECUSERNM");
					execusernm.setText(node.getTextContent());
					item.addContent(execusernm);
				}   
				if ( node.getNodeName().equals("ENABLED") ){
					Element enabled = new Element("ENABLED");
					enabled.setText(node.getTextContent());
					item.addContent(enabled);
				}   
				if ( node.getNodeName().equals("ENABLEDNAME") ){
					Element enabledname = new Element("ENABLEDNAME");
					enabledname.setText(node.getTextContent());
					item.addContent(enabledname);
				}   
			}
			// An ITEM with no matching children is still added, as an empty element, so getSize
			// counts it.
			root.addContent(item);
		}

		tempDoc.setRootElement(root); 
		
		return tempDoc;
	}
	
	/**
	 * Builds the W3C tree with a default DocumentBuilderFactory. Each direct ITEM of the JDOM root
	 * is written with all fourteen fields in fixed order, and each text is taken from the JDOM
	 * child of the same name.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc( Document tempDoc ) throws ScheduleXMLFormException{
		org.w3c.dom.Document w3cDoc = null;
	
		
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;

 	    javax.xml.parsers.DocumentBuilderFactory factory = null;   
		javax.xml.parsers.DocumentBuilder       builder = null;  
			
		Element item = null;	
	
		try {
			factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();

			root = w3cDoc.createElement("SCHEDULE");   
	
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();

			while(iterator.hasNext()){   
				item = ( Element ) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
						// ScheduleID
				org.w3c.dom.Element scheduleid = w3cDoc.createElement("SCHEDULEID");
				scheduleid.appendChild( w3cDoc.createTextNode(item.getChildText("SCHEDULEID")) );
				w3cItem.appendChild(scheduleid);
						// Schedulenm
				org.w3c.dom.Element schedulenm = w3cDoc.createElement("SCHEDULENM");
				schedulenm.appendChild( w3cDoc.createTextNode(item.getChildText("SCHEDULENM")) );
				w3cItem.appendChild(schedulenm);
						// Comm
				org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
				comm.appendChild( w3cDoc.createTextNode(item.getChildText("COMM")) );
				w3cItem.appendChild(comm);
						// RunBegintime
				org.w3c.dom.Element run_begintime = w3cDoc.createElement("RUN_BEGINTIME");
				run_begintime.appendChild( w3cDoc.createTextNode(item.getChildText("RUN_BEGINTIME")) );
				w3cItem.appendChild(run_begintime);
						// Interval
				org.w3c.dom.Element interval = w3cDoc.createElement("INTERVAL");
				interval.appendChild( w3cDoc.createTextNode(item.getChildText("INTERVAL")) );
				w3cItem.appendChild(interval);
						// Execcnt
				org.w3c.dom.Element execcnt = w3cDoc.createElement("EXECCNT");
				execcnt.appendChild( w3cDoc.createTextNode(item.getChildText("EXECCNT")) );
				w3cItem.appendChild(execcnt);
						// What
				org.w3c.dom.Element what = w3cDoc.createElement("WHAT");
				what.appendChild( w3cDoc.createTextNode(item.getChildText("WHAT")) );
				w3cItem.appendChild(what);
						// Crtuserid
				org.w3c.dom.Element crtuserid = w3cDoc.createElement("CRTUSERID");
				crtuserid.appendChild( w3cDoc.createTextNode(item.getChildText("CRTUSERID")) );
				w3cItem.appendChild(crtuserid);
						// Crtusernm
				org.w3c.dom.Element crtusernm = w3cDoc.createElement("CRTUSERNM");
				crtusernm.appendChild( w3cDoc.createTextNode(item.getChildText("CRTUSERNM")) );
				w3cItem.appendChild(crtusernm);
						// Lastexectime
				org.w3c.dom.Element lastexectime = w3cDoc.createElement("LASTEXECTIME");
				lastexectime.appendChild( w3cDoc.createTextNode(item.getChildText("LASTEXECTIME")) );
				w3cItem.appendChild(lastexectime);
						// Execuserid
				org.w3c.dom.Element execuserid = w3cDoc.createElement("EXECUSERID");
				execuserid.appendChild( w3cDoc.createTextNode(item.getChildText("EXECUSERID")) );
				w3cItem.appendChild(execuserid);
						// Execusernm
				org.w3c.dom.Element execusernm = w3cDoc.createElement("EXECUSERNM");
				execusernm.appendChild( w3cDoc.createTextNode(item.getChildText("EXECUSERNM")) );
				w3cItem.appendChild(execusernm);
						// Enabled
				org.w3c.dom.Element enabled = w3cDoc.createElement("ENABLED");
				enabled.appendChild( w3cDoc.createTextNode(item.getChildText("ENABLED")) );
				w3cItem.appendChild(enabled);
						// EnabledName
				org.w3c.dom.Element enabledname = w3cDoc.createElement("ENABLEDNAME");
				enabledname.appendChild( w3cDoc.createTextNode(item.getChildText("ENABLEDNAME")) );
				w3cItem.appendChild(enabledname);
				root.appendChild(w3cItem);
			}
			// The root is attached only after every item has been appended to it.
			w3cDoc.appendChild(root); 

		} catch (ParserConfigurationException e) {	   
			throw new ScheduleXMLFormException(e);
		}
		return w3cDoc;
	}
 	
	/**
	 * Returns the live tree, not a copy, so the getters and getSize see edits made through it. al
	 * is not refreshed until toArrayList or a setter that makes a change runs.
	 */
	public Document toJDOM(){
		return doc;
	}
}
