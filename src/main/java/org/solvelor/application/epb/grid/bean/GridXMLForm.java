/*
 * Keeps a list of grid records as a JDOM document whose GRID root holds one ITEM element per
 * record, each with up to eight children (COMM, DEF_ORDERSTR, DEF_WHERESTR, ENTITYNM, GCD, GID,
 * GNM, DEF_SLT). The constructors accept a JDOM document, a list of GridForm objects, a W3C DOM
 * document or an XML stream. The DOM and stream paths are checked against the gridSchema.xsd
 * resource before their content is copied into JDOM. The document is the main state: indexed
 * getters and setters read and edit its ITEMs, and each setter rebuilds the cached GridForm list
 * from it.
 */
package org.solvelor.application.epb.grid.bean;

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

public class GridXMLForm{
    
    /**
     * Cached GridForm list derived from doc. It is null after the JDOM, DOM and stream
     * constructors until toArrayList or an indexed setter rebuilds it.
     */
    private ArrayList al = null;
    
    /**
     * Main state; every indexed accessor and every export reads from this tree.
     */
    private Document doc=null;
    
    private final static String ITEM = "ITEM";
        
        /**
         * The document has an empty GRID root, and al is empty.
         */
        public GridXMLForm(){
            this.al=new ArrayList();
            this.doc=new Document(new Element("GRID"));
        }
        
        /**
         * Keeps the caller's document itself, so later edits made through either reference are
         * seen by both.
         */
        public GridXMLForm(Document jdom) throws GridXMLFormException
        {
            validate(jdom);
            this.doc=jdom;
        }
        
        /**
         * The list is kept by reference as al and converted once into doc. Later changes to the
         * forms in that list are not copied into doc.
         */
        public GridXMLForm(ArrayList al) throws GridXMLFormException
        {
            validate(al);
            this.al=al;
            this.doc=altoXML(this.al);
        }
        
        /**
         * The DOM document is schema-checked and then copied into a new JDOM tree, so later
         * changes to w3cDoc do not affect this object.
         */
        public GridXMLForm(org.w3c.dom.Document w3cDoc) throws GridXMLFormException{
            validate(w3cDoc);
            this.doc=w3cDocToJDomDoc(w3cDoc);
        }

        /**
         * Parses the stream into a namespace-aware DOM, schema-checks it, then copies it into
         * JDOM. Parser-setup, I/O and parse or schema errors all surface as GridXMLFormException.
         */
        public GridXMLForm(InputStream inputStream) throws GridXMLFormException
        {
            try
            {
                    DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();
                    domfac.setNamespaceAware(true);
                    // refuse DOCTYPE declarations so no external entities are resolved
                    domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    DocumentBuilder dombuilder= domfac.newDocumentBuilder();
                    org.w3c.dom.Document w3cDoc=dombuilder.parse(inputStream);
                    validate(w3cDoc);
                    this.doc =w3cDocToJDomDoc(w3cDoc);
            }
            catch(ParserConfigurationException e){
                throw new GridXMLFormException(e);
            }
            catch(IOException e){
                throw new GridXMLFormException(e);
            }
            catch(SAXException e){
                throw new GridXMLFormException(e);
            }
        }

        /**
         * Rebuilds al from the current document on each call and returns that new list, so edits
         * to the returned forms are not written back to doc.
         */
        public ArrayList toArrayList()
        {
            this.al = XMLToAl(this.doc);
          return this.al;
        }

        /**
         * Returns null when the conversion fails, after printing the stack trace.
         */
        public org.w3c.dom.Document toXML()
        {
          org.w3c.dom.Document w3cDoc=null;
             try {
                 w3cDoc= jDomDocToW3cDoc(doc);
             } catch (GridXMLFormException ex) {
                 ex.printStackTrace();
             }
          return w3cDoc;
        }
        
        public String toString()
        {
            // Indents with five spaces and emits newlines; GBK is only the encoding named in the
            // XML declaration, because the result is a Java String.
            XMLOutputter outputter=new XMLOutputter("     ",true );
            outputter.setEncoding("GBK");
            return outputter.outputString(doc);
        }

        public Document toJDOM()
        {
          return doc;
        }

	public int getSize()
    {
        // Counts only the direct ITEM children of the root; this count is the bound used by every
        // indexed accessor. With three items, valid indexes are 0 to 2.
        return doc.getRootElement().getChildren(ITEM).size();
    }
	/**
	 * An out-of-range index such as -1 or 3 (with three items) returns an empty string. An
	 * in-range ITEM without a COMM child returns null, because getChildText gives null for a
	 * missing child.
	 */
	public String getComm(int index)
    {
		String field = "";
  		if (index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("COMM");
		}

		return field;
    }
	/**
	 * An out-of-range index is ignored silently. The ITEM must already contain a COMM child,
	 * because getChild returns null otherwise. After the edit, al is rebuilt so the cached list
	 * matches the document.
	 */
	public void setComm(int index,String value)
    {
		if (index>=0&&index<this.getSize())
        {
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("COMM").setText(value);
			al = XMLToAl(doc);
		}
    }
	/**
	 * Reads DEF_ORDERSTR with the same bounds rule as getComm: an empty string out of range, null
	 * if the child is missing.
	 */
	public String getDefaultOrderStr(int index)
    {
		String field = "";
  		if (index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("DEF_ORDERSTR");
		}

		return field;
    }
	/**
	 * Requires an existing DEF_ORDERSTR child. It does nothing out of range and refreshes al after
	 * a change.
	 */
	public void setDefaultOrderStr(int index,String value)
    {
		if (index>=0&&index<this.getSize())
        {
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("DEF_ORDERSTR").setText(value);
			al = XMLToAl(doc);
		}
    }
	/**
	 * Reads DEF_WHERESTR under the same index and missing-child rules as getComm.
	 */
	public String getDefaultWhereStr(int index)
    {
		String field = "";
  		if (index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("DEF_WHERESTR");
		}

		return field;
    }
	/**
	 * Same rules as setComm, applied to the DEF_WHERESTR child.
	 */
	public void setDefaultWhereStr(int index,String value)
    {
		if (index>=0&&index<this.getSize())
        {
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("DEF_WHERESTR").setText(value);
			al = XMLToAl(doc);
		}
    }
	/**
	 * Reads ENTITYNM under the same index and missing-child rules as getComm.
	 */
	public String getEntityName(int index)
    {
		String field = "";
  		if (index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("ENTITYNM");
		}

		return field;
    }
	/**
	 * Same rules as setComm, applied to the ENTITYNM child.
	 */
	public void setEntityName(int index,String value)
    {
		if (index>=0&&index<this.getSize())
        {
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("ENTITYNM").setText(value);
			al = XMLToAl(doc);
		}
    }
	/**
	 * Reads GCD under the same index and missing-child rules as getComm.
	 */
	public String getGridCode(int index)
    {
		String field = "";
  		if (index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("GCD");
		}

		return field;
    }
	/**
	 * Same rules as setComm, applied to the GCD child.
	 */
	public void setGridCode(int index,String value)
    {
		if (index>=0&&index<this.getSize())
        {
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("GCD").setText(value);
			al = XMLToAl(doc);
		}
    }
	/**
	 * Reads GID under the same index and missing-child rules as getComm.
	 */
	public String getGridId(int index)
    {
		String field = "";
  		if (index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("GID");
		}

		return field;
    }
	/**
	 * Same rules as setComm, applied to the GID child.
	 */
	public void setGridId(int index,String value)
    {
		if (index>=0&&index<this.getSize())
        {
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("GID").setText(value);
			al = XMLToAl(doc);
		}
    }
	/**
	 * Reads GNM under the same index and missing-child rules as getComm.
	 */
	public String getGridName(int index)
    {
		String field = "";
  		if (index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("GNM");
		}

		return field;
    }
	/**
	 * Same rules as setComm, applied to the GNM child.
	 */
	public void setGridName(int index,String value)
    {
		if (index>=0&&index<this.getSize())
        {
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("GNM").setText(value);
			al = XMLToAl(doc);
		}
    }
	/**
	 * Reads DEF_SLT under the same index and missing-child rules as getComm.
	 */
	public String getDefSlt(int index)
    {
		String field = "";
  		if (index>=0&&index<this.getSize()){
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field=item.getChildText("DEF_SLT");
		}

		return field;
    }
	/**
	 * Same rules as setComm, applied to the DEF_SLT child; like every setter, it rebuilds the
	 * whole list even for a single field change.
	 */
	public void setDefSlt(int index,String value)
    {
		if (index>=0&&index<this.getSize())
        {
			Element item=(Element)doc.getRootElement().getChildren(ITEM).get(index);
			item.getChild("DEF_SLT").setText(value);
			al = XMLToAl(doc);
		}
    }

    	/**
    	 * Builds a new GridForm for each ITEM in document order, copying each child's text. A
    	 * missing child becomes a null value in the form. An empty root gives an empty list.
    	 */
    	private ArrayList XMLToAl(Document tempDoc)
        {
            ArrayList tempAl = new ArrayList();
            List items=tempDoc.getRootElement().getChildren(ITEM);
            Iterator iterator=items.iterator();
            while(iterator.hasNext())
            {
                Element item=(Element)iterator.next();
                GridForm form=new GridForm();
                form.setComm(item.getChildText("COMM"));
                form.setDefaultOrderStr(item.getChildText("DEF_ORDERSTR"));
                form.setDefaultWhereStr(item.getChildText("DEF_WHERESTR"));
                form.setEntityName(item.getChildText("ENTITYNM"));
                form.setGridCode(item.getChildText("GCD"));
                form.setGridId(item.getChildText("GID"));
                form.setGridName(item.getChildText("GNM"));
                form.setDefSlt(item.getChildText("DEF_SLT"));
                tempAl.add(form);
            }
            return tempAl;
        }

        /**
         * Each form yields all eight children in this fixed order. The values are taken through
         * GridForm's formatted getters rather than from its raw bean.
         */
        private Document altoXML(ArrayList tempAl)
        {
         	Document tempDoc=new Document();
         	Element root=new Element("GRID");
         	for(int i=0;i<tempAl.size();i++){
                    Element item=new Element(ITEM);
                    GridForm form=(GridForm)tempAl.get(i);
            Element comm=new Element("COMM");
            comm.setText(form.getComm());
            item.addContent(comm);
            Element defaultorderstr=new Element("DEF_ORDERSTR");
            defaultorderstr.setText(form.getDefaultOrderStr());
            item.addContent(defaultorderstr);
            Element defaultwherestr=new Element("DEF_WHERESTR");
            defaultwherestr.setText(form.getDefaultWhereStr());
            item.addContent(defaultwherestr);
            Element entityname=new Element("ENTITYNM");
            entityname.setText(form.getEntityName());
            item.addContent(entityname);
            Element gridcode=new Element("GCD");
            gridcode.setText(form.getGridCode());
            item.addContent(gridcode);
            Element gridid=new Element("GID");
            gridid.setText(form.getGridId());
            item.addContent(gridid);
            Element gridname=new Element("GNM");
            gridname.setText(form.getGridName());
            item.addContent(gridname);
            Element defslt=new Element("DEF_SLT");
            defslt.setText(form.getDefSlt());
            item.addContent(defslt);
                    root.addContent(item);
                }
            tempDoc.setRootElement(root);
         	return tempDoc;
        }


        /**
         * The schema is read as a resource on every call. Any schema violation arrives as
         * SAXException and is wrapped.
         */
        public void validate(org.w3c.dom.Document w3cDoc) throws GridXMLFormException{
		try
		{
			// The schema is read as the resource gridSchema.xsd from this class's package.
                        String schemaFile="gridSchema.xsd";
                        String strLang="http://www.w3.org/2001/XMLSchema";
                        SchemaFactory factory=SchemaFactory.newInstance(strLang);
		        // A temporary GridXMLForm is created only to reach the class for the resource
		        // lookup; that constructor just builds an empty document.
		        InputStream isSchema = new GridXMLForm().getClass().getResourceAsStream(schemaFile);
		        // A missing resource is reported as FileNotFoundException, which is then wrapped
		        // like the other failures.
		        if (isSchema == null) {
		            throw new FileNotFoundException(schemaFile);
		        }
		        Schema schema;
		        try {
		            StreamSource streamSource = new StreamSource(isSchema);
		            schema= factory.newSchema(streamSource);
		        } finally {
		            // The schema stream is closed once newSchema has read it, whether or not
		            // compiling the schema succeeded.
		            isSchema.close();
		        }
                        Validator validator=schema.newValidator();
                        DOMSource source=new DOMSource(w3cDoc);
                        // No result is requested, so the DOM tree is only checked and is left as
                        // it was.
                        validator.validate(source);
		       }
		catch(FileNotFoundException e){
		        throw new GridXMLFormException(e);
		    }
		catch(SAXException e){
			throw new GridXMLFormException(e);
		     }
                catch(IOException e){
			throw new GridXMLFormException(e);
		     }
        }
        public void validate(Document jdom) throws GridXMLFormException{

        }
        public void validate(ArrayList tempAl) throws GridXMLFormException{
            GridForm temp=null;
            for(int i=0;i<tempAl.size();i++){
                temp=(GridForm)tempAl.get(i);
            
            }
        }

        /**
         * Builds a fresh JDOM tree instead of using a generic converter, so only the eight known
         * field names survive the copy.
         */
        private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws GridXMLFormException
        {
         	Document tempDoc=new Document();
                Element root=new Element("GRID");
                // getElementsByTagName finds ITEM elements at any depth, in document order, and
                // each becomes a direct child of the new GRID root.
                NodeList itemList=w3cDocument.getElementsByTagName(ITEM);
                for(int i=0;i<itemList.getLength();i++){
                    Element item=new Element(ITEM);
                    NodeList nodelist=itemList.item(i).getChildNodes();
                    Node node=null;
                    // Only direct children whose node name equals one of the eight names are
                    // copied, in their source order. Whitespace text nodes and any other elements
                    // are dropped. getNodeName returns the qualified name, so a prefixed element
                    // such as g:COMM does not match.
                    for(int j=0;j<nodelist.getLength();j++)
                    {
                        node=nodelist.item(j);
if(node.getNodeName().equals("COMM")){
            Element comm=new Element("COMM");
            // getTextContent joins all descendant text, so any markup nested inside a field is
            // flattened into one string.
            comm.setText(node.getTextContent());
            item.addContent(comm);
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
if(node.getNodeName().equals("GID")){
            Element gid=new Element("GID");
            gid.setText(node.getTextContent());
            item.addContent(gid);
}
if(node.getNodeName().equals("GNM")){
            Element gnm=new Element("GNM");
            gnm.setText(node.getTextContent());
            item.addContent(gnm);
}
if(node.getNodeName().equals("DEF_SLT")){
            Element def_slt=new Element("DEF_SLT");
            def_slt.setText(node.getTextContent());
            item.addContent(def_slt);
}
                    }
                    root.addContent(item);
                }
                tempDoc.setRootElement(root);
                return tempDoc;
        }
        /**
         * Builds a new DOM from scratch. Every ITEM gets all eight elements in fixed order, even
         * when the JDOM item lacks some of them.
         */
        private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws GridXMLFormException
        {
            org.w3c.dom.Document w3cDoc=null;
            org.w3c.dom.Element root=null;
            org.w3c.dom.Element w3cItem=null;
            DocumentBuilderFactory factory  =  null;
            DocumentBuilder builder= null;
            try
            {
                // Uses a default factory, so the new document is not namespace-aware. Only the
                // builder setup can fail here, and that failure is wrapped.
                factory  =  DocumentBuilderFactory.newInstance();
                builder  =  factory.newDocumentBuilder();
                w3cDoc=builder.newDocument();
                root=w3cDoc.createElement("GRID");
		List items=tempDoc.getRootElement().getChildren(ITEM);

		Iterator iterator=items.iterator();
		while(iterator.hasNext()){
			Element item=(Element)iterator.next();
			w3cItem=w3cDoc.createElement(ITEM);
            org.w3c.dom.Element comm=w3cDoc.createElement("COMM");
            comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
            w3cItem.appendChild(comm);
            org.w3c.dom.Element def_orderstr=w3cDoc.createElement("DEF_ORDERSTR");
            def_orderstr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_ORDERSTR")));
            w3cItem.appendChild(def_orderstr);
            org.w3c.dom.Element def_wherestr=w3cDoc.createElement("DEF_WHERESTR");
            def_wherestr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_WHERESTR")));
            w3cItem.appendChild(def_wherestr);
            org.w3c.dom.Element entitynm=w3cDoc.createElement("ENTITYNM");
            entitynm.appendChild(w3cDoc.createTextNode(item.getChildText("ENTITYNM")));
            w3cItem.appendChild(entitynm);
            org.w3c.dom.Element gcd=w3cDoc.createElement("GCD");
            gcd.appendChild(w3cDoc.createTextNode(item.getChildText("GCD")));
            w3cItem.appendChild(gcd);
            org.w3c.dom.Element gid=w3cDoc.createElement("GID");
            gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
            w3cItem.appendChild(gid);
            org.w3c.dom.Element gnm=w3cDoc.createElement("GNM");
            gnm.appendChild(w3cDoc.createTextNode(item.getChildText("GNM")));
            w3cItem.appendChild(gnm);
            org.w3c.dom.Element def_slt=w3cDoc.createElement("DEF_SLT");
            def_slt.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_SLT")));
            w3cItem.appendChild(def_slt);
                        root.appendChild(w3cItem);
                        }
                        // The root is attached only after all items have been added to it, so the
                        // document gets its single root element last.
                        w3cDoc.appendChild(root);

                        return w3cDoc;
                    }
                    catch(ParserConfigurationException e){
                        throw new GridXMLFormException(e);
                    }
        }
}
