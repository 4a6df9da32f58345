/*
 * Holds navigation-permission records as a JDOM tree with a NAVIGATIONPERMISSION root and one ITEM
 * child per record, each carrying eight text children (NAVID, NAV_NM, NAV_URL, NAV_TARGET, NAV_CD,
 * FAVORITESMK, DEF_HOMPAGEMK, ISEXIST). The constructors accept a JDOM document, a list of
 * NavigationpermissionForm, a W3C DOM document or an XML stream. W3C and stream input is checked
 * against an XSD schema and then rebuilt field by field into JDOM, while a list is turned into
 * JDOM by altoXML. The JDOM tree is the shared state: the indexed getters and setters read and
 * write it directly, and each setter rebuilds the cached list. Data goes back out as a list of
 * forms, a W3C document, an indented string or the JDOM tree itself.
 */
package org.solvelor.application.console.navigationpermission.bean;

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

public class NavigationpermissionXMLForm {
    /**
     * Cached list of NavigationpermissionForm derived from doc, rebuilt by toArrayList and by
     * every setter that hits a valid index. It stays null after the JDOM, W3C and stream
     * constructors until one of those calls runs.
     */
    private ArrayList al = null;
    /**
     * The JDOM tree that every accessor reads and writes; every constructor that returns normally
     * sets it.
     */
    private Document doc = null;
    /**
     * Tag name of each record under the root; getSize and every index count only root children
     * with this name.
     */
    private static final String ITEM = "ITEM";

    //public NavigationpermissionXMLForm(ArrayList al) format: [NavigationpermissionForm,NavigationpermissionForm,...]
    public NavigationpermissionXMLForm() {
        this.al = new ArrayList();
        // An empty NAVIGATIONPERMISSION root is set here, so getSize reports zero.
        this.doc = new Document(new Element("NAVIGATIONPERMISSION"));
    }

    public NavigationpermissionXMLForm(Document jdom) throws
            NavigationpermissionXMLFormException {
        // The caller's Document object itself is stored, so later changes made through either
        // reference are seen by the other.
        validate(jdom);
        this.doc = jdom;
    }

    public NavigationpermissionXMLForm(ArrayList al) throws
            NavigationpermissionXMLFormException {
        // Runs before altoXML so that a list entry that is not a NavigationpermissionForm fails as
        // a NavigationpermissionXMLFormException rather than as a bare ClassCastException during
        // conversion.
        validate(al);
        this.al = al;
        doc = altoXML(al);
    }

    public NavigationpermissionXMLForm(org.w3c.dom.Document w3cDoc) throws
            NavigationpermissionXMLFormException {
        // The schema check runs on the W3C tree first; the JDOM tree built afterwards is a fresh
        // copy, so it shares no nodes with w3cDoc.
        validate(w3cDoc);
        this.doc = w3cDocToJDomDoc(w3cDoc);
    }

    public NavigationpermissionXMLForm(InputStream inputStream) throws
            NavigationpermissionXMLFormException {
        try {
            DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
            // Namespace awareness gives the parsed DOM the namespace information that the schema
            // Validator in validate works with.
            domfac.setNamespaceAware(true);
            // do not resolve external entities from untrusted input
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domfac.setExpandEntityReferences(false);
            DocumentBuilder dombuilder = domfac.newDocumentBuilder();
            org.w3c.dom.Document w3cDoc = dombuilder.parse(inputStream);
            // Parsing, schema validation and conversion sit in one try block, so a failure at any
            // step, including a schema failure already wrapped by validate, is rewrapped with this
            // constructor's message followed by the cause's message.
            validate(w3cDoc);
            doc = w3cDocToJDomDoc(w3cDoc);

        } catch (Exception e) {
            throw new NavigationpermissionXMLFormException("验证失败:请传入合法的XML文档!\n" +
                    e.getMessage());
        }
    }

    public ArrayList toArrayList() {
        // Rebuilds from doc on every call, so the result reflects the current tree; editing the
        // returned forms does not change doc.
        al = XMLToAl(doc);
        return al;
    }

    public org.w3c.dom.Document toXML() {
        org.w3c.dom.Document w3cDoc = null;
        try {
            // A new W3C document is built on each call; if the conversion throws, the stack trace
            // is printed and null is returned, so callers must check for null.
            w3cDoc = jDomDocToW3cDoc(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w3cDoc;
    }
    public String toString() {
           String content = "";
           try {
               // Five-space indentation with newlines; the GBK setting names the encoding in the
               // XML declaration of the string, and an exception leaves the result as the empty
               // string.
               XMLOutputter outputter = new XMLOutputter("     ", true);
               outputter.setEncoding("GBK");
               content = outputter.outputString(doc);
           } catch (Exception e) {
               e.printStackTrace();
           }
           return content;
       }

    public int getSize() {
        // Upper bound for every indexed accessor; non-ITEM children of the root are not counted.
        return doc.getRootElement().getChildren(ITEM).size();
    }

    public String getNavigationId(int index) {
        String field = "";
        // Valid indices run from 0 to getSize()-1; with three items, index 3 or -1 returns ""
        // instead of throwing. getChildText yields null when the item has no NAVID child.
        if (index >= 0 && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("NAVID");
        }
        return field;
    }

    public void setNavigationId(int index, String value) {
        if (index >= 0 && index < getSize()) {
            ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("NAVID").setText(value);
            // Rebuilding the whole list after each edit keeps al in step with doc, at a cost that
            // grows with the number of items.
            al = XMLToAl(doc);
        }
    }

    public String getNavigationName(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            // Same bounds rule as getNavigationId; a missing NAV_NM child yields null rather than
            // "".
            field = item.getChildText("NAV_NM");
        }
        return field;
    }

    public void setNavigationName(int index, String value) {
        if (index >= 0 && index < getSize()) {
            ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("NAV_NM").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getUrl(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("NAV_URL");
        }
        return field;
    }

    public void setUrl(int index, String value) {
        if (index >= 0 && index < getSize()) {
            ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("NAV_URL").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getTarget(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("NAV_TARGET");
        }
        return field;
    }

    public void setTarget(int index, String value) {
        if (index >= 0 && index < getSize()) {
            ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("NAV_TARGET").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getNavigationCode(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("NAV_CD");
        }
        return field;
    }

    public void setNavigationCode(int index, String value) {
        if (index >= 0 && index < getSize()) {
            ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("NAV_CD").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getFavoritesMark(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("FAVORITESMK");
        }
        return field;
    }

    public void setFavoritesMark(int index, String value) {
        if (index >= 0 && index < getSize()) {
            ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("FAVORITESMK").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getDefaultHomePageMark(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("DEF_HOMPAGEMK");
        }
        return field;
    }

    public void setDefaultHomePageMark(int index, String value) {
        if (index >= 0 && index < getSize()) {
            ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("DEF_HOMPAGEMK").setText(value);
            al = XMLToAl(doc);
        }
    }

    public String getIsExist(int index) {
        String field = "";
        if (index >= 0 && index < getSize()) {
            Element item = (Element) (doc.getRootElement().getChildren(ITEM).get(index));
            field = item.getChildText("ISEXIST");
        }
        return field;
    }

    public void setIsExist(int index, String value) {
        if (index >= 0 && index < getSize()) {
            ((Element)(doc.getRootElement().getChildren(ITEM).get(index))).getChild("ISEXIST").setText(value);
            al = XMLToAl(doc);
        }
    }

    private ArrayList XMLToAl(Document tempDoc) {
        ArrayList tempAl = new ArrayList();
        // Only direct ITEM children of the root, in document order, so list index i matches the
        // index used by the getters and setters.
        List items = tempDoc.getRootElement().getChildren(ITEM);
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            Element item = (Element) iterator.next();
            NavigationpermissionForm form = new NavigationpermissionForm();

            // getChildText returns null for a missing child, so a field absent from the item
            // becomes null in the form; extra children are ignored.
            form.setNavigationId(item.getChildText("NAVID"));
            form.setNavigationName(item.getChildText("NAV_NM"));
            form.setUrl(item.getChildText("NAV_URL"));
            form.setTarget(item.getChildText("NAV_TARGET"));
            form.setNavigationCode(item.getChildText("NAV_CD"));
            form.setFavoritesMark(item.getChildText("FAVORITESMK"));
            form.setDefaultHomePageMark(item.getChildText("DEF_HOMPAGEMK"));
            form.setIsExist(item.getChildText("ISEXIST"));

            tempAl.add(form);
        }
        // An empty root yields an empty list.
        return tempAl;
    }

    /**
     * Inverse of XMLToAl: the form at list index i becomes ITEM i, and every item gets all eight
     * children in the same fixed order that jDomDocToW3cDoc writes.
     */
    private Document altoXML(ArrayList tempAl) {
        Document tempDoc = new Document();
        Element root = new Element("NAVIGATIONPERMISSION");
        for (int i = 0; i < tempAl.size(); i++) {

            Element item = new Element(ITEM);
            NavigationpermissionForm form = (NavigationpermissionForm) tempAl.
                    get(i);
            Element navigationid = new Element("NAVID");
            navigationid.setText(form.getNavigationId());
            item.addContent(navigationid);

            Element navigationname = new Element("NAV_NM");
            navigationname.setText(form.getNavigationName());
            item.addContent(navigationname);

            Element url = new Element("NAV_URL");
            url.setText(form.getUrl());
            item.addContent(url);

            Element target = new Element("NAV_TARGET");
            target.setText(form.getTarget());
            item.addContent(target);

            Element navigationcode = new Element("NAV_CD");
            navigationcode.setText(form.getNavigationCode());
            item.addContent(navigationcode);

            Element favoritesmark = new Element("FAVORITESMK");
            favoritesmark.setText(form.getFavoritesMark());
            item.addContent(favoritesmark);

            Element defaulthomepagemark = new Element("DEF_HOMPAGEMK");
            defaulthomepagemark.setText(form.getDefaultHomePageMark());
            item.addContent(defaulthomepagemark);

            Element isexist = new Element("ISEXIST");
            isexist.setText(form.getIsExist());
            item.addContent(isexist);

            root.addContent(item);

        }
        // The root is attached only after all items are added; an empty list gives a root with no
        // ITEM children.
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    /**
     * Compiles the schema from the classpath on every call and validates the DOM against it; a
     * missing schema, a schema compile error or an invalid document all end up as one
     * NavigationpermissionXMLFormException carrying the cause's message.
     */
    public void validate(org.w3c.dom.Document w3cDoc) throws
            NavigationpermissionXMLFormException {
        try {
            //jaxp 验证
            // The schema is read as a resource from this class's package, so the .xsd must sit there.
            String schemaFile = "navigationpermissionSchema.xsd";
            String strLang = "http://www.w3.org/2001/XMLSchema";
            SchemaFactory factory = SchemaFactory.newInstance(strLang);
            // The no-arg constructor only builds an empty tree and calls no validate method, so
            // creating an instance here just to reach the Class does not recurse.
            InputStream isSchema = new NavigationpermissionXMLForm().getClass().getResourceAsStream(schemaFile);
            if (isSchema == null) {
                // getResourceAsStream returns null for a missing resource; turning that into an
                // exception routes it to the catch below with the file name in the message.
                throw new FileNotFoundException(schemaFile);
            }
            StreamSource streamSource = new StreamSource(isSchema);
            Schema schema;
            try {
                schema = factory.newSchema(streamSource);
            } finally {
                // newSchema has read the stream by the time it returns, so closing it in finally
                // is done after use and also happens when schema compilation throws.
                isSchema.close();
            }
            Validator validator = schema.newValidator();
            DOMSource source = new DOMSource(w3cDoc);
            // Throws on the first schema violation; a document that passes returns normally.
            validator.validate(source);
        } catch (Exception e) {
            throw new NavigationpermissionXMLFormException(
                    "验证失败:传入的XML文档,必须通过schema文件navigationpermission.xsd的有效验证!\n" +
                    e.getMessage());
        }
    }

    //不可使用JDOM验证
    public void validate(Document jdom) throws
            NavigationpermissionXMLFormException {
    }

    public void validate(ArrayList tempAl) throws
            NavigationpermissionXMLFormException {
        // A null list fails at size() with a NullPointerException, and an entry of another type
        // fails at the cast; both are caught and reported with the same message, while an empty
        // list passes.
        try {
            for (int i = 0; i < tempAl.size(); i++) {
                NavigationpermissionForm form = (NavigationpermissionForm)
                        tempAl.
                        get(i);
            }
        } catch (Exception e) {
            throw new NavigationpermissionXMLFormException(
                    "验证失败:传入的列表数据,只能包含NavigationpermissionForm!");
        }
    }

    /**
     * Copies a W3C document into a new JDOM tree whose root is always NAVIGATIONPERMISSION,
     * whatever the source root is called.
     */
    private Document w3cDocToJDomDoc(org.w3c.dom.Document w3cDocument) throws
            NavigationpermissionXMLFormException {
        Document tempDoc = new Document();
        Element root = new Element("NAVIGATIONPERMISSION");

        // getElementsByTagName matches ITEM elements at any depth, in document order, not only
        // children of the root; a prefixed name such as ns:ITEM does not match.
        NodeList itemList = w3cDocument.getElementsByTagName(ITEM);
        for (int i = 0; i < itemList.getLength(); i++) {
            Element item = new Element(ITEM);
            NodeList nodelist = itemList.item(i).getChildNodes();
            // Only direct child nodes are examined; whitespace text nodes, comments and unknown
            // elements match none of the names below and are dropped.
            for (int j = 0; j < nodelist.getLength(); j++) {
                Node node = nodelist.item(j);

                if (node.getNodeName().equals("NAVID")) {
                    Element navid = new Element("NAVID");
                    // getTextContent joins the text of all descendants, so markup nested inside
                    // NAVID collapses to plain text.
                    navid.setText(node.getTextContent());
                    // Children are added in the source order, and a repeated tag is copied once
                    // per occurrence.
                    item.addContent(navid);
                }

                if (node.getNodeName().equals("NAV_NM")) {
                    Element nav_nm = new Element("NAV_NM");
                    nav_nm.setText(node.getTextContent());
                    item.addContent(nav_nm);
                }

                if (node.getNodeName().equals("NAV_URL")) {
                    Element nav_url = new Element("NAV_URL");
                    nav_url.setText(node.getTextContent());
                    item.addContent(nav_url);
                }

                if (node.getNodeName().equals("NAV_TARGET")) {
                    Element nav_target = new Element("NAV_TARGET");
                    nav_target.setText(node.getTextContent());
                    item.addContent(nav_target);
                }

                if (node.getNodeName().equals("NAV_CD")) {
                    Element nav_cd = new Element("NAV_CD");
                    nav_cd.setText(node.getTextContent());
                    item.addContent(nav_cd);
                }

                if (node.getNodeName().equals("FAVORITESMK")) {
                    Element favoritesmk = new Element("FAVORITESMK");
                    favoritesmk.setText(node.getTextContent());
                    item.addContent(favoritesmk);
                }

                if (node.getNodeName().equals("DEF_HOMPAGEMK")) {
                    Element def_hompagemk = new Element("DEF_HOMPAGEMK");
                    def_hompagemk.setText(node.getTextContent());
                    item.addContent(def_hompagemk);
                }

                if (node.getNodeName().equals("ISEXIST")) {
                    Element isexist = new Element("ISEXIST");
                    isexist.setText(node.getTextContent());
                    item.addContent(isexist);
                }
            }
            root.addContent(item);
        }
        tempDoc.setRootElement(root);
        return tempDoc;
    }

    private org.w3c.dom.Document jDomDocToW3cDoc(Document tempDoc) throws
            NavigationpermissionXMLFormException {
        org.w3c.dom.Document w3cDoc = null;
        org.w3c.dom.Element root = null;
        org.w3c.dom.Element w3cItem = null;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        try {
            factory = DocumentBuilderFactory.newInstance();
            // A default builder is enough here because the tree is created in memory rather than
            // parsed.
            builder = factory.newDocumentBuilder();
            w3cDoc = builder.newDocument();
            root = w3cDoc.createElement("NAVIGATIONPERMISSION");
            // Only ITEM children of the root are converted, and each one always gets all eight
            // children in the fixed order below.
            List items = tempDoc.getRootElement().getChildren(ITEM);
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                Element item = (Element) iterator.next();
                w3cItem = w3cDoc.createElement(ITEM);

                org.w3c.dom.Element navid = w3cDoc.createElement("NAVID");
                navid.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "NAVID")));
                w3cItem.appendChild(navid);

                org.w3c.dom.Element nav_nm = w3cDoc.createElement("NAV_NM");
                nav_nm.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "NAV_NM")));
                w3cItem.appendChild(nav_nm);

                org.w3c.dom.Element nav_url = w3cDoc.createElement("NAV_URL");
                nav_url.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "NAV_URL")));
                w3cItem.appendChild(nav_url);

                org.w3c.dom.Element nav_target = w3cDoc.createElement(
                        "NAV_TARGET");
                nav_target.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "NAV_TARGET")));
                w3cItem.appendChild(nav_target);

                org.w3c.dom.Element nav_cd = w3cDoc.createElement("NAV_CD");
                nav_cd.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "NAV_CD")));
                w3cItem.appendChild(nav_cd);

                org.w3c.dom.Element favoritesmk = w3cDoc.createElement(
                        "FAVORITESMK");
                favoritesmk.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "FAVORITESMK")));
                w3cItem.appendChild(favoritesmk);

                org.w3c.dom.Element def_hompagemk = w3cDoc.createElement(
                        "DEF_HOMPAGEMK");
                def_hompagemk.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "DEF_HOMPAGEMK")));
                w3cItem.appendChild(def_hompagemk);

                org.w3c.dom.Element isexist = w3cDoc.createElement("ISEXIST");
                isexist.appendChild(w3cDoc.createTextNode(item.getChildText(
                        "ISEXIST")));
                w3cItem.appendChild(isexist);


                root.appendChild(w3cItem);

            }
            w3cDoc.appendChild(root);
            return w3cDoc;
        } catch (Exception e) {

            // Any failure is rethrown with only the original message; toXML catches it and returns
            // null.
            throw new NavigationpermissionXMLFormException(e.getMessage());
        }
    }

    /**
     * Returns the live tree, so edits made through it show up in the getters at once but reach al
     * only after toArrayList or a setter runs.
     */
    public org.jdom.Document toJDOM(){
    	return doc;
    }
}
