/*
 * Holds a list of grid filter records as a JDOM tree rooted at GRIDFILTER, where each ITEM child
 * carries twelve text fields, and converts it to and from a list of GridFilterForm objects, a W3C
 * DOM document and indented text. The JDOM tree in doc is the working copy: every getter reads it,
 * every setter writes it and then rebuilds the list in al, and toArrayList also rebuilds al from
 * it. Input arriving as a W3C document or a stream is first checked against an XML Schema on the
 * classpath and then copied into a new JDOM tree. Parser, I/O and schema failures are rethrown as
 * GridFilterXMLFormException.
 */
package org.solvelor.application.epb.gridfilter.bean;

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
 * <p>功能说明：表的XML描述的表单</p>
 *
 */
public class GridFilterXMLForm {
	/**
	 * Cached list form of the records, rebuilt from doc by the setters and toArrayList; it stays
	 * null after the JDOM, W3C and stream constructors until one of those runs.
	 */
	private ArrayList al = null;
	/**
	 * Working JDOM tree that every accessor and output method reads; its root is expected to hold
	 * the ITEM records.
	 */
	private Document doc = null;
	/**
	 * Element name of one record; only direct children of the root with this name count as
	 * records, except in w3cDocToJDomDoc.
	 */
	private final static String ITEM = "ITEM";  //子节点名

	/**
	 * 构造函数
	 */
	public GridFilterXMLForm() {
		// Starts with no records: getSize() returns 0 and every getter returns an empty string
		// until ITEM elements are added through toJDOM().
		al = new ArrayList();
		doc = new Document(new Element("GRIDFILTER"));
	}

	/**
	 * 接受一个JDOM Document参数(“document”)
	 *
	 * @param jdom
	 *            org.jdom.Document
	 */
	public GridFilterXMLForm(Document jdom) throws GridFilterXMLFormException {
		// validate(Document) checks nothing, so any JDOM tree is accepted and kept by reference
		// rather than copied.
		validate(jdom);
		this.doc = jdom;
	}

	/**
	 * 接受一个ARRAYLIST参数
	 *
	 * @param al
	 *            java.util.ArrayList
	 */
	public GridFilterXMLForm(ArrayList al) throws GridFilterXMLFormException {
		// The only check is a cast of each entry to GridFilterForm, so an entry of another type
		// stops construction with a ClassCastException.
		validate(al);
		this.al = al;
		// The list is kept as al and also turned into a tree, so both views hold the same records
		// from the start.
		doc = altoXML(al);
	}

	/**
	 * 接受一个W3C Document参数(“document”)
	 *
	 * @param w3cDoc
	 *            org.w3c.dom.Document
	 */
	public GridFilterXMLForm(org.w3c.dom.Document w3cDoc) 
		throws GridFilterXMLFormException {
		
		// Schema validation runs before conversion, so a document that fails the schema never
		// reaches w3cDocToJDomDoc and no object is created.
		validate(w3cDoc);
		this.doc = w3cDocToJDomDoc(w3cDoc);
	}  
    
	/**
	 * 通过一个<code>InputStream</code>构造Xml对象...
	 */
	public GridFilterXMLForm(InputStream inputStream) throws GridFilterXMLFormException {
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			// With namespace awareness on, DOM node names keep any prefix, so a prefixed element
			// such as p:GID does not match the plain names compared in w3cDocToJDomDoc.
			domfac.setNamespaceAware(true);
			//Do not resolve external entities or DTDs.
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// A parser that does not support one of these features throws
			// ParserConfigurationException from setFeature, which the catch below rethrows, so
			// construction fails before any input is read.
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// Malformed input surfaces as SAXException and read errors as IOException; the stream
			// is not closed here and stays the caller's to close.
			org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
			
			//Validate Document.
			validate(w3cDoc);
			
			// Runs only after validate has returned, so doc is only ever assigned from a document
			// that passed the schema.
			this.doc = w3cDocToJDomDoc(w3cDoc);
		} catch(ParserConfigurationException e) {
			throw new GridFilterXMLFormException(e);
		} catch(IOException e) {
			throw new GridFilterXMLFormException(e);
		} catch(SAXException e) {
			throw new GridFilterXMLFormException(e);
		}		
	}	 
		

	/**
	 * 将XML值转换到ArrayList
	 *
	 * @return java.util.ArrayList
	 */
	public ArrayList toArrayList() {
		// Builds a new list from doc on every call and replaces the cache, so the result reflects
		// any edits made directly on the tree from toJDOM().
		al = XMLToAl(doc);
		return al;
	}

	/**
	 * 将XML值转换成DOM Document
	 *
	 * @return org.w3c.dom.Document
	 */
	public org.w3c.dom.Document toXML() {
		org.w3c.dom.Document w3cDoc = null;
		try {
			// Builds a separate DOM document, so later edits to it do not change doc.
			w3cDoc = jDomDocToW3cDoc(doc);
		} catch(GridFilterXMLFormException ex) {
			// The failure is only printed, so callers get null back when no document builder can
			// be created.
			ex.printStackTrace();
		}

		return w3cDoc;
	}

	/**
	 * 定制输出格式
	 */
	public String toString() {
		String content = "";

		// Indents each nesting level with five spaces and puts each element on its own line.
		XMLOutputter outputter = new XMLOutputter("     ", true);
		// GBK is set as the output encoding and is named in the XML declaration.
		outputter.setEncoding("GBK");
		content = outputter.outputString(doc);

		return content;
	}

	/**
	 * 得到记录的总数
	 *
	 * @return 整数
	 */
	public int getSize() {
		// Counts only ITEM elements directly under the root; deeper ITEM elements are not records
		// here.
		return doc.getRootElement().getChildren(ITEM).size();
	}

	/**
	 * 取得每条记录的CHOOSESEQ
	 *
	 * @param index
	 *            整型数据
	 * @return 字符串
	 */
	public String getChooseseq(int index) {
		String field = "";
		// Out-of-range indexes return an empty string rather than throwing; with three records,
		// index 3 or -1 gives "", while 0 to 2 read a record.
		if(index >= 0 && index < getSize()) {
			Element item = 	(Element) (doc.getRootElement().getChildren(ITEM).get(index));
			// getChildText returns null when the record has no CHOOSESEQ child, so callers can get
			// null as well as "".
			field = item.getChildText("CHOOSESEQ");
		}
		return field;
	}

	/**
	 * 设置每条记录的CHOOSESEQ
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setChooseseq(int index, String value) {
		// An out-of-range index is ignored; for a valid index the record must already have a
		// CHOOSESEQ child, because setters only change existing text and never add elements.
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("CHOOSESEQ").setText(value);
			// Rebuilds the whole list after each single-field change, so al matches doc again; the
			// cost grows with the number of records.
			al = XMLToAl(doc);
		}
    }
    
    
    /**
     * 取得每条记录的FILTERID
     *
     * @param index
     *            整型数据
     * @return 字符串
     */
    public String getFilterId(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item =
                (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            // Same range rule as getChooseseq: "" for a bad index, null if the record lacks a
            // FILTERID child.
            field = item.getChildText("FILTERID");
        }
        return field;
    }

	/**
	 * 设置每条记录的FILTERID
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setFilterId(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("FILTERID").setText(value);
			// Keeps al in step with doc, as every setter in this class does.
			al = XMLToAl(doc);
		}
    }    



    /**
     * 取得每条记录的FILTERBODY
     *
     * @param index
     *            整型数据
     * @return 字符串
     */
    public String getFilterbody(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item =
                (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("FILTERBODY");
        }
        return field;
    }

	/**
	 * 设置每条记录的FILTERBODY
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setFilterbody(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("FILTERBODY").setText(value);
			// A call with an out-of-range index changes neither doc nor al.
			al = XMLToAl(doc);
		}
    }       
    
    
    /**
     * 取得每条记录的FILTERCD
     *
     * @param index
     *            整型数据
     * @return 字符串
     */
    public String getFiltercd(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item =
                (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("FILTERCD");
        }
        return field;
    }

	/**
	 * 设置每条记录的FILTERCD
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setFiltercd(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("FILTERCD").setText(value);
			// The list is rebuilt even when the new text equals the old.
			al = XMLToAl(doc);
		}
    }            

    /**
     * 取得每条记录的FILTERNM
     *
     * @param index
     *            整型数据
     * @return 字符串
     */
    public String getFilternm(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item =
                (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("FILTERNM");
        }
        return field;
    }

	/**
	 * 设置每条记录的FILTERNM
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setFilternm(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("FILTERNM").setText(value);
			// After this, toArrayList() returns a list already built by this call.
			al = XMLToAl(doc);
		}
    }       
    
    
    /**
     * 取得每条记录的GID
     *
     * @param index
     *            整型数据
     * @return 字符串
     */
    public String getGid(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item =
                (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            // Reads the GID child of the chosen record; a record without one yields null.
            field = item.getChildText("GID");
        }
        return field;
    }

	/**
	 * 设置每条记录的GID
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setGid(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("GID").setText(value);
			al = XMLToAl(doc);
		}
    }
    
    
    /**
     * 取得每条记录的ENTITYNAME
     *
     * @param index
     *            整型数据
     * @return 字符串
     */
    public String getEntityName(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item =
                (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            // The element name ENTITYNM differs from the method name, so the XML tag, not the
            // accessor name, must be used in schema and data.
            field = item.getChildText("ENTITYNM");
        }
        return field;
    }

	/**
	 * 设置每条记录的ENTITYNAME
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setEntityName(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("ENTITYNM").setText(value);
			// Rebuilds al so its entity name for this record matches the tree.
			al = XMLToAl(doc);
		}
    }      

    
    /**
     * 取得每条记录的GRIDCODE
     *
     * @param index
     *            整型数据
     * @return 字符串
     */
    public String getGridCode(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item =
                (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            // Grid code is stored under the short tag GCD.
            field = item.getChildText("GCD");
        }
        return field;
    }

	/**
	 * 设置每条记录的GRIDCODE
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setGridCode(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("GCD").setText(value);
			al = XMLToAl(doc);
		}
    }            
    
    
    /**
     * 取得每条记录的GRIDNAME
     *
     * @param index
     *            整型数据
     * @return 字符串
     */
    public String getGridName(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item =
                (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            // Grid name is stored under the short tag GNM.
            field = item.getChildText("GNM");
        }
        return field;
    }

	/**
	 * 设置每条记录的GRIDNAME
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setGridName(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("GNM").setText(value);
			al = XMLToAl(doc);
		}
    }          

    
    /**
     * 取得每条记录的COMM
     *
     * @param index
     *            整型数据
     * @return 字符串
     */
    public String getComm(int index) {
        String field = "";
        if(index >= 0 && index < getSize()) {
            Element item =
                (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            // Returns the COMM text, or "" when the index is outside 0 to getSize()-1.
            field = item.getChildText("COMM");
        }
        return field;
    }

	/**
	 * 设置每条记录的COMM
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setComm(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("COMM").setText(value);
			al = XMLToAl(doc);
		}
    }   
    
    
  /**
   * 取得每条记录的DefaultOrderStr
   *
   * @param index
   *            整型数据
   * @return 字符串
   */
  public String getDefaultOrderStr(int index) {
      String field = "";
      if(index >= 0 && index < getSize()) {
          Element item =
              (Element) (doc.getRootElement().getChildren(ITEM).get(index));
          // The default ordering text lives under DEF_ORDERSTR; the accessor names and tags differ
          // in style.
          field = item.getChildText("DEF_ORDERSTR");
      }
      return field;
  }

	/**
	 * 设置每条记录的DefaultOrderStr
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setDefaultOrderStr(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("DEF_ORDERSTR").setText(value);
			// Setting the ordering text also refreshes the cached list.
			al = XMLToAl(doc);
		}
  }         
  
  
  /**
   * 取得每条记录的DefaultWhereStr
   *
   * @param index
   *            整型数据
   * @return 字符串
   */
  public String getDefaultWhereStr(int index) {
      String field = "";
      if(index >= 0 && index < getSize()) {
          Element item =
              (Element) (doc.getRootElement().getChildren(ITEM).get(index));
          // The default condition text lives under DEF_WHERESTR.
          field = item.getChildText("DEF_WHERESTR");
      }
      return field;
  }

	/**
	 * 设置每条记录的DefaultWhereStr
	 *
	 * @param index
	 *            整型数据
	 * @param value
	 *            字符串
	 */
	public void setDefaultWhereStr(int index, String value) {
		if(index >= 0 && index < getSize()) {
			 ( (Element) (doc.getRootElement().getChildren(ITEM).get(index))).
				getChild("DEF_WHERESTR").setText(value);
			// Final setter; like the others it re-reads every record into a new list.
			al = XMLToAl(doc);
		}
  }            

	
	/**
	 * JDOM格式的Document转成ArrayList
	 *
	 * @param tempDoc
	 *            Document
	 * @return ArrayList
	 */
	private ArrayList XMLToAl(Document tempDoc) {
		// Produces one GridFilterForm per direct ITEM child, in document order; a root with no
		// ITEM gives an empty list, not null.
		ArrayList tempAl = new ArrayList();
		List items = tempDoc.getRootElement().getChildren(ITEM);
		Iterator iterator = items.iterator();
		while(iterator.hasNext()) {
			Element item = (Element) iterator.next();
			GridFilterForm form = new GridFilterForm();
			// Any of the twelve children missing from a record is passed as null to the matching
			// setter, since getChildText returns null for an absent child.
			form.setChooseseq(item.getChildText("CHOOSESEQ"));
            form.setFilterId(item.getChildText("FILTERID"));
			form.setFilterbody(item.getChildText("FILTERBODY"));
            form.setFiltercd(item.getChildText("FILTERCD"));
			form.setFilternm(item.getChildText("FILTERNM"));
            form.setGid(item.getChildText("GID"));
            form.setEntityName(item.getChildText("ENTITYNM"));
            form.setGridCode(item.getChildText("GCD"));
            form.setGridName(item.getChildText("GNM"));
            form.setComm(item.getChildText("COMM"));
            form.setDefaultOrderStr(item.getChildText("DEF_ORDERSTR"));
            form.setDefaultWhereStr(item.getChildText("DEF_WHERESTR"));
			tempAl.add(form);
		}

		return tempAl;
	}

	/**
	 * ArrayList转成JDOM格式的Document
	 *
	 * @param tempAl
	 *            ArrayList
	 *
	 * @return Document
	 */
	private Document altoXML(ArrayList tempAl) {
		// Builds a new tree with root GRIDFILTER and one ITEM per list entry in list order; an
		// empty list gives a root with no records.
		Document tempDoc = new Document();
		Element root = new Element("GRIDFILTER");

		for(int i = 0; i < tempAl.size(); i++) {
			Element item = new Element(ITEM);
			// Each entry must be a GridFilterForm; the cast fails for anything else.
			GridFilterForm form = (GridFilterForm) tempAl.get(i);

			// Children are written in a fixed order, CHOOSESEQ first and DEF_WHERESTR last,
			// whatever the order in which the form's fields were set.
			Element chooseseq = new Element("CHOOSESEQ");
			chooseseq.setText(form.getChooseseq());
			item.addContent(chooseseq);

            Element filterid = new Element("FILTERID");
            filterid.setText(form.getFilterId());
            item.addContent(filterid);
            
			Element filterbody = new Element("FILTERBODY");
			filterbody.setText(form.getFilterbody());
			item.addContent(filterbody);

            Element filtercd = new Element("FILTERCD");
            filtercd.setText(form.getFiltercd());
            item.addContent(filtercd);
            
            Element filternm = new Element("FILTERNM");
            filternm.setText(form.getFilternm());
            item.addContent(filternm);
            
			Element gid = new Element("GID");
			gid.setText(form.getGid());
			item.addContent(gid);
            
            Element entityname = new Element("ENTITYNM");
            entityname.setText(form.getEntityName());
            item.addContent(entityname);
            
            Element gridcode = new Element("GCD");
            gridcode.setText(form.getGridCode());
            item.addContent(gridcode);
            
            Element gridname = new Element("GNM");
            gridname.setText(form.getGridName());
            item.addContent(gridname);
            
            Element comm = new Element("COMM");
            comm.setText(form.getComm());
            item.addContent(comm);
            
            Element defaultorderstr = new Element("DEF_ORDERSTR");
            defaultorderstr.setText(form.getDefaultOrderStr());
            item.addContent(defaultorderstr);
            
            Element defaultwherestr = new Element("DEF_WHERESTR");
            defaultwherestr.setText(form.getDefaultWhereStr());
            item.addContent(defaultwherestr);

			// Each ITEM is attached only after all twelve children are in place.
			root.addContent(item);
		}
        
		// The root is attached after all records are built, so the document has no root until the
		// loop ends.
		tempDoc.setRootElement(root);
		return tempDoc;
	}

	/** 验证JDOM Document（当前不做任何检查）
	 * @param jdom 要验证的Document.
	 */
	public void validate(Document jdom) throws GridFilterXMLFormException {	
	}  

	/** 
	 * 验证W3C Document
	 * 
	 * @param w3cDoc 要验证的Document.
	 */
	public void validate(org.w3c.dom.Document w3cDoc) throws GridFilterXMLFormException {		
			// Compiles gridfilterSchema.xsd on every call and checks the whole document against
			// it; any schema error stops the caller by rethrowing.
			try {
				//Schema file lies in the package of this class.
				String schemaFile = "gridfilterSchema.xsd";
					
				//Create SchemaFactory.
				String strLang = "http://www.w3.org/2001/XMLSchema";
				SchemaFactory factory = SchemaFactory.newInstance(strLang);
				                                                                   
				// A name without a leading slash is looked up relative to this class's package on
				// the classpath, so the schema must ship beside this class.
				InputStream isSchema = GridFilterXMLForm.class.getResourceAsStream(schemaFile);
				if(isSchema == null) {
					// A missing schema is turned into an exception instead of letting a null
					// stream reach the schema factory.
					throw new FileNotFoundException(schemaFile);
				}
				StreamSource streamSource = new StreamSource(isSchema);
					
				Schema schema;
				try {
					schema = factory.newSchema(streamSource);
				} finally {
					// The schema stream is closed in finally, so it is released even when
					// compiling the schema fails.
					isSchema.close();
				}
				// The compiled schema is used once and not kept, so each call parses the schema
				// file again.
				Validator validator = schema.newValidator();
				
				//Valid xml file.
				DOMSource source = new DOMSource(w3cDoc);

				//Do validate.
				validator.validate(source);
			} catch(FileNotFoundException e) {
				// This catch must stay ahead of the IOException catch, since FileNotFoundException
				// is a subclass and a later catch for it would not compile.
				throw new GridFilterXMLFormException(e);
			} catch(SAXException e) {
				// Both schema compile errors and validation failures of the document arrive here
				// as SAXException.
				throw new GridFilterXMLFormException(e);
			} catch(IOException e) {
				throw new GridFilterXMLFormException(e);
			}			
	}

	/** 
	 * 验证ArrayList
	 * 
	 * @param tempAl 要验证的ArrayList.
	 */
	public void validate(ArrayList tempAl) throws GridFilterXMLFormException {
		// Walks every entry and casts it, so the only rule enforced is that each entry is a
		// GridFilterForm; an empty list passes.
		for(int i = 0; i < tempAl.size(); i++) {
			GridFilterForm form = (GridFilterForm) tempAl.get(i);
		}
	}	
	
	/**
	 * 将W3C的xml文档转换为jdom的Document
	 * @param w3cDocument 传入的xml文档
	 * @return  Document 经过转换后的jdom中的Document
	 */
	private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) 
		throws GridFilterXMLFormException {
		// Copies records into a new JDOM tree, keeping only the twelve known fields of each
		// record.
		Document tempDoc = new Document();
		Element root = new Element("GRIDFILTER");
		// getElementsByTagName finds ITEM elements at any depth in document order, not only direct
		// children of the root, so a nested ITEM also becomes a record.
		NodeList itemList = w3cDocument.getElementsByTagName(ITEM);

		for(int i = 0; i < itemList.getLength(); i++) {
			Element item = new Element(ITEM);
			
			// Child nodes include whitespace text and comments; those names match none of the tags
			// below, so they are dropped.
			NodeList nodelist = itemList.item(i).getChildNodes();			
			for(int j = 0; j < nodelist.getLength(); j++) {
				Node node = nodelist.item(j);
				
				// Each child node is compared against all twelve names; unknown elements are
				// dropped, and repeated known elements are each copied, so a record with two GID
				// children keeps both.
				if(node.getNodeName().equals("CHOOSESEQ")) {
					Element chooseseq = new Element("CHOOSESEQ");
					// getTextContent joins all text below the node, so markup inside a field is
					// flattened to plain text.
					chooseseq.setText(node.getTextContent());
					item.addContent(chooseseq);					
				}
			
			    if(node.getNodeName().equals("FILTERID")) {
			        Element filterid = new Element("FILTERID");
			        filterid.setText(node.getTextContent());
			        item.addContent(filterid);                
			    }
			    
				if(node.getNodeName().equals("FILTERBODY")) {
					Element filterbody = new Element("FILTERBODY");
					filterbody.setText(node.getTextContent());
					item.addContent(filterbody);					
				}
				
                if(node.getNodeName().equals("FILTERCD")) {
                    Element filtercd = new Element("FILTERCD");
                    filtercd.setText(node.getTextContent());
                    item.addContent(filtercd);                    
                }
                
                if(node.getNodeName().equals("FILTERNM")) {
                    Element filternm = new Element("FILTERNM");
                    filternm.setText(node.getTextContent());
                    item.addContent(filternm);                    
                }                                                  
                
				if(node.getNodeName().equals("GID")) {
					Element gid = new Element("GID");
					gid.setText(node.getTextContent());
					item.addContent(gid);					
				}
				
				if(node.getNodeName().equals("ENTITYNM")) {
					Element entitynm = new Element("ENTITYNM");
					entitynm.setText(node.getTextContent());
					item.addContent(entitynm);					
				}
                
                if(node.getNodeName().equals("GCD")) {
                    Element gcd = new Element("GCD");
                    gcd.setText(node.getTextContent());
                    item.addContent(gcd);                    
                }    
                
                if(node.getNodeName().equals("GNM")) {
                    Element gnm = new Element("GNM");
                    gnm.setText(node.getTextContent());
                    item.addContent(gnm);                    
                } 
                
                if(node.getNodeName().equals("COMM")) {
                    Element comm = new Element("COMM");
                    comm.setText(node.getTextContent());
                    item.addContent(comm);                    
                }                             
                
                if(node.getNodeName().equals("DEF_ORDERSTR")) {
                    Element def_orderstr = new Element("DEF_ORDERSTR");
                    def_orderstr.setText(node.getTextContent());
                    item.addContent(def_orderstr);                    
                }
				                
                if(node.getNodeName().equals("DEF_WHERESTR")) {
                    Element def_wherestr = new Element("DEF_WHERESTR");
                    def_wherestr.setText(node.getTextContent());
                    item.addContent(def_wherestr);                    
                }                
			}
			// Fields are added in the order they appear in the source, so an ITEM with no known
			// children still becomes an empty record.
			root.addContent(item);
		}
		// The root is always GRIDFILTER, whatever the source document's root is named.
		tempDoc.setRootElement(root);
		
		return tempDoc;
	}

	/**
	 * 将jdom的Document转换为W3C的xml文档
	 * @param tempDoc 传入的jdom中的Document
	 * @return  org.w3c.dom.Document 经过转换后的W3C文档
	 */
	private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) 
       	throws GridFilterXMLFormException {
		// Builds a DOM copy of every direct ITEM child of tempDoc's root, writing all twelve
		// fields for each.
		org.w3c.dom.Document w3cDoc = null;
		org.w3c.dom.Element root = null;
		org.w3c.dom.Element w3cItem = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		try {
			// Uses a default, non-namespace-aware factory, so elements are created without a
			// namespace.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			w3cDoc = builder.newDocument();
			root = w3cDoc.createElement("GRIDFILTER"); //新建节点GRIDFILTER

			// Only direct ITEM children of the root are copied, in their current order.
			List items = tempDoc.getRootElement().getChildren(ITEM);
			Iterator iterator = items.iterator();
			while(iterator.hasNext()) {
				Element item = (Element) iterator.next();
				w3cItem = w3cDoc.createElement(ITEM); //新建节点ITEM

				// All twelve elements are always written, in a fixed order; a field missing from
				// the JDOM record is passed to createTextNode as null.
				org.w3c.dom.Element chooseseq = w3cDoc.createElement("CHOOSESEQ");
				chooseseq.appendChild(w3cDoc.createTextNode(item.getChildText(
					"CHOOSESEQ")));
				w3cItem.appendChild(chooseseq);
				
				org.w3c.dom.Element filterid = w3cDoc.createElement("FILTERID");
				filterid.appendChild(w3cDoc.createTextNode(item.getChildText(
					"FILTERID")));
				w3cItem.appendChild(filterid);				

				org.w3c.dom.Element filterbody = w3cDoc.createElement("FILTERBODY");
				filterbody.appendChild(w3cDoc.createTextNode(item.getChildText(
					"FILTERBODY")));
				w3cItem.appendChild(filterbody);
                
                org.w3c.dom.Element filtercd = w3cDoc.createElement("FILTERCD");
                filtercd.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "FILTERCD")));
                w3cItem.appendChild(filtercd);
                
                org.w3c.dom.Element filternm = w3cDoc.createElement("FILTERNM");
                filternm.appendChild(w3cDoc.createTextNode(item.getChildText(
                    "FILTERNM")));
                w3cItem.appendChild(filternm);                

				org.w3c.dom.Element gid = w3cDoc.createElement("GID");
				gid.appendChild(w3cDoc.createTextNode(item.getChildText("GID")));
				w3cItem.appendChild(gid);
                
                org.w3c.dom.Element entitynm = w3cDoc.createElement("ENTITYNM");
                entitynm.appendChild(w3cDoc.createTextNode(item.getChildText("ENTITYNM")));
                w3cItem.appendChild(entitynm);
                
                org.w3c.dom.Element gcd = w3cDoc.createElement("GCD");
                gcd.appendChild(w3cDoc.createTextNode(item.getChildText("GCD")));
                w3cItem.appendChild(gcd);    
                
                org.w3c.dom.Element gnm = w3cDoc.createElement("GNM");
                gnm.appendChild(w3cDoc.createTextNode(item.getChildText("GNM")));
                w3cItem.appendChild(gnm);    
                
                org.w3c.dom.Element comm = w3cDoc.createElement("COMM");
                comm.appendChild(w3cDoc.createTextNode(item.getChildText("COMM")));
                w3cItem.appendChild(comm); 
                
                org.w3c.dom.Element def_orderstr = w3cDoc.createElement("DEF_ORDERSTR");
                def_orderstr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_ORDERSTR")));
                w3cItem.appendChild(def_orderstr);
                
                org.w3c.dom.Element def_wherestr = w3cDoc.createElement("DEF_WHERESTR");
                def_wherestr.appendChild(w3cDoc.createTextNode(item.getChildText("DEF_WHERESTR")));
                w3cItem.appendChild(def_wherestr);                                                                 

				// Each ITEM is attached only after all its children are in place.
				root.appendChild(w3cItem);
			}
			// The root is added to the document only after every record is built.
			w3cDoc.appendChild(root);
			return w3cDoc;
		} catch(ParserConfigurationException e) {
			// Raised when no document builder can be created; toXML reports it and returns null.
			throw new GridFilterXMLFormException(e);
		}
	}
    
	/**
	 * Returns the live tree rather than a copy, so edits made through it change this object, but
	 * al is only refreshed by toArrayList or a setter.
	 */
	public Document toJDOM() {
		return doc;
	}
    
}
