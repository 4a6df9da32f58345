/*
 * Holds one ACTIONROLE record set as a JDOM tree whose root contains ITEM elements, each with up
 * to thirteen named text children. W3C and stream input is first checked against a bundled XSD,
 * then copied field by field into a new JDOM tree by w3cDocToJDomDoc. The tree in doc is the
 * single source of truth: every getter, setter, toString, toXML and getSize reads or edits it. The
 * list in al is only a derived copy, rebuilt by XMLToAl on toArrayList and after every setter.
 * Indexed accessors address the root's ITEM children in document order, and an out-of-range index
 * is silently ignored.
 */
package org.solvelor.application.console.actionrole.bean;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Converts between the ACTIONROLE XML document and a list of ActionRoleForm.
 * Can be built from an org.jdom.Document, an ArrayList, an org.w3c.dom.Document or an InputStream.
 */
public class ActionRoleXMLForm {

	/**
	 * Derived list of ActionRoleForm. It is null after the JDOM, W3C and stream constructors until
	 * toArrayList or a setter fills it, and it is replaced rather than edited whenever the tree
	 * changes.
	 */
	private ArrayList al = null;
	/**
	 * Authoritative data for every read and export. The JDOM constructor stores the caller's own
	 * object without copying it, so setters also change the caller's document.
	 */
	private Document doc = null;
	/**
	 * Element name of one record under the ACTIONROLE root.
	 */
	private static final String ITEM = "ITEM";

	/**
	 * Starts with an ACTIONROLE root and no ITEM children, so getSize returns 0 and toArrayList
	 * returns an empty list.
	 */
	public ActionRoleXMLForm() {
		al = new ArrayList();
        doc = new org.jdom.Document(new Element("ACTIONROLE"));
	}

	public ActionRoleXMLForm(Document jdom) throws ActionRoleXMLFormException {
		validate(jdom);
		doc = jdom;
	}

	/**
	 * validate runs first, so a list holding anything but ActionRoleForm is rejected before
	 * altoXML casts each element. The list itself is kept by reference as al, and a new tree is
	 * built from it.
	 */
	public ActionRoleXMLForm(ArrayList al) throws ActionRoleXMLFormException {
		validate(al);
		this.al = al;
		doc = altoXML(al);
	}

	/**
	 * The DOM is schema-checked first, then only the recognised ITEM fields are copied into a new
	 * tree, so the caller's DOM is not retained.
	 */
	public ActionRoleXMLForm(org.w3c.dom.Document w3cDoc) throws ActionRoleXMLFormException {
		validate(w3cDoc);
		doc = w3cDocToJDomDoc(w3cDoc);
	}

    public ActionRoleXMLForm(InputStream inputStream) throws ActionRoleXMLFormException {
        // Any failure, whether in parsing, schema validation or copying, is caught below and
        // rethrown with the cause's message appended to a fixed text. The stream is read but not
        // closed here, so the caller keeps ownership of it.
        try {
            javax.xml.parsers.DocumentBuilderFactory domfac = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            domfac.setNamespaceAware(true);
            // do not resolve external entities from the incoming document
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Entity references stay as reference nodes instead of being replaced by their text.
            domfac.setExpandEntityReferences(false);
            javax.xml.parsers.DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);
        } catch (Exception e) { 
        	// Validation failures arrive here already wrapped, so their text ends up nested inside
        	// this message.
        	throw new ActionRoleXMLFormException("\u9a8c\u8bc1\u5931\u8d25:\u8bf7\u4f20\u5165\u5408\u6cd5\u7684XML\u6587\u6863!\n"+ e.getMessage());
        }
	}

    /**
     * Rebuilds al from the current tree on each call, so the returned list reflects all setter
     * changes. Edits to the returned forms do not flow back into doc.
     */
    public ArrayList toArrayList() {
        al = XMLToAl(doc);
        return al;
    }

    /**
     * Returns a fresh W3C document on each call. If conversion fails, the stack trace is printed
     * and null is returned, so callers must check for null.
     */
    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return w3cDoc;
    }

	@Override
	public String toString() {
		String content = "";
		try {
			// Indents with five spaces and breaks lines between elements; GBK is the encoding
			// named in the output's XML declaration. If output fails, the empty string is
			// returned.
			org.jdom.output.XMLOutputter outputter = new org.jdom.output.XMLOutputter("     ", true);
			outputter.setEncoding("GBK");
			content = outputter.outputString(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Counts only direct ITEM children of the root, so a valid index runs from 0 to this value
	 * minus one.
	 */
	public int getSize() {
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * An out-of-range index yields the empty string. For example, with 2 items, index 2 returns
	 * "". An in-range item with no RESID child yields null, because getChildText returns null for
	 * a missing child.
	 */
	public String getActionId(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("RESID");
		}
		return field;
	}

    /**
     * Does nothing for an out-of-range index. The item must already hold a RESID child, otherwise
     * getChild returns null and setText throws NullPointerException. After the edit, al is rebuilt
     * from the whole tree, so each call costs one pass over all items.
     */
    public void setActionId(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("RESID").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads ROLEID under the same range and missing-child rules as getActionId.
	 */
	public String getRoleId(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ROLEID");
		}
		return field;
	}

    /**
     * Writes ROLEID; same preconditions and al rebuild as setActionId.
     */
    public void setRoleId(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROLEID").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads SOURCE_TP with the getActionId rules.
	 */
	public String getSourceType(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SOURCE_TP");
		}
		return field;
	}

    public void setSourceType(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("SOURCE_TP").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads ROLE_NM with the getActionId rules.
	 */
	public String getRoleName(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ROLE_NM");
		}
		return field;
	}

    public void setRoleName(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROLE_NM").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads COMM with the getActionId rules.
	 */
	public String getComm(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("COMM");
		}
		return field;
	}

    public void setComm(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("COMM").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads ROLE_CD with the getActionId rules.
	 */
	public String getRoleCode(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ROLE_CD");
		}
		return field;
	}

    public void setRoleCode(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ROLE_CD").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads FUN_NM with the getActionId rules.
	 */
	public String getActionName(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FUN_NM");
		}
		return field;
	}

    public void setActionName(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FUN_NM").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads FUN_DESC with the getActionId rules.
	 */
	public String getActionDes(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FUN_DESC");
		}
		return field;
	}

    public void setActionDes(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FUN_DESC").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Returns the ACC_CNT text as stored; nothing here parses or checks it as a number.
	 */
	public String getAccessCount(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("ACC_CNT");
		}
		return field;
	}

    public void setAccessCount(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("ACC_CNT").setText(value);
            al = XMLToAl(doc);
        }
    }

	public String getActionCreator(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FUN_CREATER");
		}
		return field;
	}

    public void setActionCreator(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FUN_CREATER").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads CURRACC_CUT as raw text, not as a number.
	 */
	public String getCurrentAccessCount(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("CURRACC_CUT");
		}
		return field;
	}

    public void setCurrentAccessCount(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("CURRACC_CUT").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads FUN_CD with the getActionId rules.
	 */
	public String getActionCode(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("FUN_CD");
		}
		return field;
	}

    public void setActionCode(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("FUN_CD").setText(value);
            al = XMLToAl(doc);
        }
    }

	/**
	 * Reads SOURCE_TPNAME with the getActionId rules.
	 */
	public String getSourceTypeName(int index) {
		String field = "";
		if (index>=0 && index<getSize()){
			Element item =(Element)doc.getRootElement().getChildren(ITEM).get(index);
			field = item.getChildText("SOURCE_TPNAME");
		}
		return field;
	}

    /**
     * Writes SOURCE_TPNAME; same preconditions and al rebuild as setActionId.
     */
    public void setSourceTypeName(int index, String value) {
        if (index>=0 && index<getSize()){
            ((Element)doc.getRootElement().getChildren(ITEM).get(index)).getChild("SOURCE_TPNAME").setText(value);
            al = XMLToAl(doc);
        }
    }


	/**
	 * Builds one ActionRoleForm per ITEM child of the root, in document order, copying all
	 * thirteen fields. A field whose element is absent becomes null in the form, and a root with
	 * no items gives an empty list.
	 */
	private ArrayList XMLToAl(Document tempDoc){
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while(iterator.hasNext()){
			Element item = (Element)iterator.next();
			ActionRoleForm form = new ActionRoleForm();
			form.setActionId(item.getChildText("RESID"));
			form.setRoleId(item.getChildText("ROLEID"));
			form.setSourceType(item.getChildText("SOURCE_TP"));
			form.setRoleName(item.getChildText("ROLE_NM"));
			form.setComm(item.getChildText("COMM"));
			form.setRoleCode(item.getChildText("ROLE_CD"));
			form.setActionName(item.getChildText("FUN_NM"));
			form.setActionDes(item.getChildText("FUN_DESC"));
			form.setAccessCount(item.getChildText("ACC_CNT"));
			form.setActionCreator(item.getChildText("FUN_CREATER"));
			form.setCurrentAccessCount(item.getChildText("CURRACC_CUT"));
			form.setActionCode(item.getChildText("FUN_CD"));
			form.setSourceTypeName(item.getChildText("SOURCE_TPNAME"));
			tempAl.add(form);
		}
		return tempAl;
	}

	/**
	 * Reverse of XMLToAl: each form becomes an ITEM with all thirteen children in a fixed order,
	 * so every item built here has every field element the setters look for. The cast relies on
	 * validate(ArrayList) having accepted the list first.
	 */
	private Document altoXML(ArrayList tempAl){
		Document tempDoc = new Document();
		Element root = new Element("ACTIONROLE");
		for(int i=0;i<tempAl.size();i++){
			Element item = new Element(ITEM);
			ActionRoleForm form = (ActionRoleForm)tempAl.get(i);
			Element actionid = new Element("RESID");
			actionid.setText(form.getActionId());
			item.addContent(actionid);
			Element roleid = new Element("ROLEID");
			roleid.setText(form.getRoleId());
			item.addContent(roleid);
			Element sourcetype = new Element("SOURCE_TP");
			sourcetype.setText(form.getSourceType());
			item.addContent(sourcetype);
			Element rolename = new Element("ROLE_NM");
			rolename.setText(form.getRoleName());
			item.addContent(rolename);
			Element comm = new Element("COMM");
			comm.setText(form.getComm());
			item.addContent(comm);
			Element rolecode = new Element("ROLE_CD");
			rolecode.setText(form.getRoleCode());
			item.addContent(rolecode);
			Element actionname = new Element("FUN_NM");
			actionname.setText(form.getActionName());
			item.addContent(actionname);
			Element actiondes = new Element("FUN_DESC");
			actiondes.setText(form.getActionDes());
			item.addContent(actiondes);
			Element accesscount = new Element("ACC_CNT");
			accesscount.setText(form.getAccessCount());
			item.addContent(accesscount);
			Element actioncreator = new Element("FUN_CREATER");
			actioncreator.setText(form.getActionCreator());
			item.addContent(actioncreator);
			Element currentaccesscount = new Element("CURRACC_CUT");
			currentaccesscount.setText(form.getCurrentAccessCount());
			item.addContent(currentaccesscount);
			Element actioncode = new Element("FUN_CD");
			actioncode.setText(form.getActionCode());
			item.addContent(actioncode);
			Element sourcetypename = new Element("SOURCE_TPNAME");
			sourcetypename.setText(form.getSourceTypeName());
			item.addContent(sourcetypename);
			root.addContent(item);
		}
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	public void validate(Document jdom) throws ActionRoleXMLFormException {

	}

    /**
     * The schema is read as a resource from this class's package, so actionroleSchema.xsd must
     * exist there.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws ActionRoleXMLFormException {
		// Every failure while loading the schema or validating, including a missing resource, is
		// caught at the end. It is rethrown as ActionRoleXMLFormException with the cause's message
		// appended.
		try {
			String schemaFile = "actionroleSchema.xsd";
			String strLang = "http://www.w3.org/2001/XMLSchema";
			// The factory is created for the W3C XML Schema language, so the resource must be an
			// XSD.
			SchemaFactory factory = SchemaFactory.newInstance(strLang);
			// A new instance is built only to reach this class, and its constructor creates an
			// empty document each time. The schema is also compiled again on every call.
			InputStream isSchema = (new ActionRoleXMLForm()).getClass().getResourceAsStream(schemaFile);
			if (isSchema == null) {
				throw new FileNotFoundException(schemaFile);
			}
			StreamSource streamSource = new StreamSource(isSchema);
			Schema schema;
			try {
				schema = factory.newSchema(streamSource);
			} finally {
				isSchema.close();
			}
			Validator validator = schema.newValidator();
			DOMSource source = new DOMSource(w3cDoc);
            // Throws on a schema violation; the catch below converts that into
            // ActionRoleXMLFormException.
            validator.validate(source);
		} catch (Exception e) {
			throw new ActionRoleXMLFormException("\u9a8c\u8bc1\u5931\u8d25:\u4f20\u5165\u7684XML\u6587\u6863,\u5fc5\u987b\u901a\u8fc7schema\u6587\u4ef6actionrole.xsd\u7684\u6709\u6548\u9a8c\u8bc1!\n"+ e.getMessage());
		}
	}

	/**
	 * Accepts the list only if every element casts to ActionRoleForm. A ClassCastException, or a
	 * NullPointerException for a null list, becomes ActionRoleXMLFormException. Null elements
	 * pass, because casting null succeeds.
	 */
	public void validate(ArrayList tempAl) throws ActionRoleXMLFormException {
		try {
			for(int i=0;i<tempAl.size();i++){
				ActionRoleForm form = (ActionRoleForm)tempAl.get(i);
			}
		} catch (Exception e) {
			throw new ActionRoleXMLFormException("\u9a8c\u8bc1\u5931\u8d25:\u4f20\u5165\u7684\u5217\u8868\u6570\u636e,\u53ea\u80fd\u5305\u542bActionRoleForm!");
		}
	}

    /**
     * Collects ITEM elements anywhere in the source, in document order, not only those directly
     * under the root. Into each new ITEM it copies only child elements whose names match one of
     * the thirteen fields, keeping their source order. Whitespace text, comments and unknown
     * elements are dropped, so a field missing in the source is also missing here.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws ActionRoleXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("ACTIONROLE");
        org.w3c.dom.NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for(int i = 0;i<itemList.getLength();i++){
            Element item = new Element(ITEM);
            org.w3c.dom.NodeList nodelist = itemList.item(i).getChildNodes();
            for(int j = 0;j<nodelist.getLength();j++){
                org.w3c.dom.Node node = nodelist.item(j);
                // Each name is tested separately against the node's qualified name, so a prefixed
                // element would not match. getTextContent gathers all descendant text, so any
                // markup nested inside a field is flattened to plain text.
                if(node.getNodeName().equals("RESID")){
                    Element resid = new Element("RESID");
                    resid.setText(node.getTextContent());
                    item.addContent(resid);
                }
                if(node.getNodeName().equals("ROLEID")){
                    Element roleid = new Element("ROLEID");
                    roleid.setText(node.getTextContent());
                    item.addContent(roleid);
                }
                if(node.getNodeName().equals("SOURCE_TP")){
                    Element source_tp = new Element("SOURCE_TP");
                    source_tp.setText(node.getTextContent());
                    item.addContent(source_tp);
                }
                if(node.getNodeName().equals("ROLE_NM")){
                    Element role_nm = new Element("ROLE_NM");
                    role_nm.setText(node.getTextContent());
                    item.addContent(role_nm);
                }
                if(node.getNodeName().equals("COMM")){
                    Element comm = new Element("COMM");
                    comm.setText(node.getTextContent());
                    item.addContent(comm);
                }
                if(node.getNodeName().equals("ROLE_CD")){
                    Element role_cd = new Element("ROLE_CD");
                    role_cd.setText(node.getTextContent());
                    item.addContent(role_cd);
                }
                if(node.getNodeName().equals("FUN_NM")){
                    Element fun_nm = new Element("FUN_NM");
                    fun_nm.setText(node.getTextContent());
                    item.addContent(fun_nm);
                }
                if(node.getNodeName().equals("FUN_DESC")){
                    Element fun_desc = new Element("FUN_DESC");
                    fun_desc.setText(node.getTextContent());
                    item.addContent(fun_desc);
                }
                if(node.getNodeName().equals("ACC_CNT")){
                    Element acc_cnt = new Element("ACC_CNT");
                    acc_cnt.setText(node.getTextContent());
                    item.addContent(acc_cnt);
                }
                if(node.getNodeName().equals("FUN_CREATER")){
                    Element fun_creater = new Element("FUN_CREATER");
                    fun_creater.setText(node.getTextContent());
                    item.addContent(fun_creater);
                }
                if(node.getNodeName().equals("CURRACC_CUT")){
                    Element curracc_cut = new Element("CURRACC_CUT");
                    curracc_cut.setText(node.getTextContent());
                    item.addContent(curracc_cut);
                }
                if(node.getNodeName().equals("FUN_CD")){
                    Element fun_cd = new Element("FUN_CD");
                    fun_cd.setText(node.getTextContent());
                    item.addContent(fun_cd);
                }
                if(node.getNodeName().equals("SOURCE_TPNAME")){
                    Element source_tpname = new Element("SOURCE_TPNAME");
                    source_tpname.setText(node.getTextContent());
                    item.addContent(source_tpname);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
	}

	/**
	 * Creates a new DOM with an ACTIONROLE root. For each JDOM ITEM it writes all thirteen field
	 * elements in a fixed order, whichever of them exist in the source. Any exception is rethrown
	 * carrying only its message.
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws ActionRoleXMLFormException
	{
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		javax.xml.parsers.DocumentBuilderFactory factory = null;
		javax.xml.parsers.DocumentBuilder builder = null;
		try
		{
			factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			// A default builder is enough here, since every element is created without a
			// namespace.
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("ACTIONROLE");
			List items =  tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while (iterator.hasNext())
			{
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM);
				org.w3c.dom.Element resid = w3cDoc.createElement("RESID");
				resid.appendChild(w3cDoc.createTextNode(item.getChildText("RESID")));
				w3cItem.appendChild(resid);
				org.w3c.dom.Element roleid = w3cDoc.createElement("ROLEID");
				roleid.appendChild(w3cDoc.createTextNode(item.getChildText("ROLEID")));
				w3cItem.appendChild(roleid);
				org.w3c.dom.Element source_tp = w3cDoc.createElement("SOURCE_TP");
				source_tp.appendChild(w3cDoc.createTextNode(item.getChildText("SOURCE_TP")));
				w3cItem.appendChild(source_tp);
				org.w3c.dom.Element role_nm = w3cDoc.createElement("ROLE_NM");
				role_nm.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_NM")));
				w3cItem.appendChild(role_nm);
				org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
				comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
				w3cItem.appendChild(comm);
				org.w3c.dom.Element role_cd = w3cDoc.createElement("ROLE_CD");
				role_cd.appendChild(w3cDoc.createTextNode(item.getChildText("ROLE_CD")));
				w3cItem.appendChild(role_cd);
				org.w3c.dom.Element fun_nm = w3cDoc.createElement("FUN_NM");
				fun_nm.appendChild(w3cDoc.createTextNode(item.getChildText("FUN_NM")));
				w3cItem.appendChild(fun_nm);
				org.w3c.dom.Element fun_desc = w3cDoc.createElement("FUN_DESC");
				fun_desc.appendChild(w3cDoc.createTextNode(item.getChildText("FUN_DESC")));
				w3cItem.appendChild(fun_desc);
				org.w3c.dom.Element acc_cnt = w3cDoc.createElement("ACC_CNT");
				acc_cnt.appendChild(w3cDoc.createTextNode(item.getChildText("ACC_CNT")));
				w3cItem.appendChild(acc_cnt);
				org.w3c.dom.Element fun_creater = w3cDoc.createElement("FUN_CREATER");
				fun_creater.appendChild(w3cDoc.createTextNode(item.getChildText("FUN_CREATER")));
				w3cItem.appendChild(fun_creater);
				org.w3c.dom.Element curracc_cut = w3cDoc.createElement("CURRACC_CUT");
				curracc_cut.appendChild(w3cDoc.createTextNode(item.getChildText("CURRACC_CUT")));
				w3cItem.appendChild(curracc_cut);
				org.w3c.dom.Element fun_cd = w3cDoc.createElement("FUN_CD");
				fun_cd.appendChild(w3cDoc.createTextNode(item.getChildText("FUN_CD")));
				w3cItem.appendChild(fun_cd);
				org.w3c.dom.Element source_tpname = w3cDoc.createElement("SOURCE_TPNAME");
				source_tpname.appendChild(w3cDoc.createTextNode(item.getChildText("SOURCE_TPNAME")));
				w3cItem.appendChild(source_tpname);
				root.appendChild(w3cItem);
			}
			// The root becomes the document element only after all items are appended; on any
			// earlier exception the catch rethrows and no document is returned.
			w3cDoc.appendChild(root);
		}
		catch (Exception e)
		{
			throw new ActionRoleXMLFormException(e.getMessage());
		}
		return w3cDoc;
	}

	/**
	 * Returns the live tree, not a copy. Changes made through it appear in every getter, toString
	 * and toXML, but al stays stale until toArrayList or a setter rebuilds it.
	 */
	public Document toJDOM()
	{
		return doc;
	}

}
