/*
 * Builds a form's field rules from an XML Schema on the classpath. The constructor parses it with
 * JDOM and walks every element depth-first. For each attribute element with a name, it records the
 * element and a Constraint built from its use, type and restriction facets. Both results are read
 * through the getters after construction.
 */
package org.solvelor.application.framework.component.xml.validation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Reads a form schema from the classpath: each xs:attribute is a form field, its use, type and
 * restriction facets its constraint.
 */
public class SchemaParser {
	/**
	 * Attribute elements in document order; a name declared twice appears twice here, but
	 * constraints keeps only its last Constraint.
	 */
	private List attrsList = new ArrayList();
	private Map constraints = new HashMap();

	public SchemaParser(String schemaURI) throws IOException {
		// A name without a leading slash is resolved against this class's package; the stream is
		// closed in finally whether parsing succeeds or not.
		InputStream in = SchemaParser.class.getResourceAsStream(schemaURI);
		if (in == null)
			throw new IOException("Schema not found: " + schemaURI);
		try {
			collect(new SAXBuilder().build(in).getRootElement());
		} catch (org.jdom.JDOMException e) {
			throw new IOException(e.toString());
		} finally {
			in.close();
		}
	}

	private void collect(Element element) {
		// getName returns the local name, so this matches whatever namespace prefix the schema
		// uses.
		if ("attribute".equals(element.getName()) && element.getAttributeValue("name") != null) {
			attrsList.add(element);
			constraints.put(element.getAttributeValue("name"), toConstraint(element));
		}
		for (Iterator i = element.getChildren().iterator(); i.hasNext();)
			collect((Element) i.next());
	}

	private Constraint toConstraint(Element attribute) {
		Constraint c = new Constraint();
		if (attribute.getAttributeValue("use") != null)
			c.setUseMethod(attribute.getAttributeValue("use"));
		setType(c, attribute.getAttributeValue("type"));
		// simpleType and restriction are looked up in the attribute element's own namespace.
		Element type = attribute.getChild("simpleType", attribute.getNamespace());
		Element restriction = type == null ? null : type.getChild("restriction", attribute.getNamespace());
		if (restriction == null)
			return c;
		// The restriction's base replaces the type taken from the type attribute when both are
		// given.
		setType(c, restriction.getAttributeValue("base"));
		for (Iterator i = restriction.getChildren().iterator(); i.hasNext();) {
			Element facet = (Element) i.next();
			// A facet whose value is not a number throws NumberFormatException out of the
			// constructor.
			String name = facet.getName(), value = facet.getAttributeValue("value");
			if (name.equals("enumeration")) c.addAllowedValue(value);
			else if (name.equals("minExclusive")) c.setMinExclusive(Double.parseDouble(value));
			else if (name.equals("minInclusive")) c.setMinInclusive(Double.parseDouble(value));
			else if (name.equals("maxExclusive")) c.setMaxExclusive(Double.parseDouble(value));
			else if (name.equals("maxInclusive")) c.setMaxInclusive(Double.parseDouble(value));
			else if (name.equals("minLength")) c.setMinLength(Integer.parseInt(value));
			else if (name.equals("maxLength")) c.setMaxLength(Integer.parseInt(value));
			else if (name.equals("length")) {
				// length fixes both bounds, e.g. value="6" sets minLength and maxLength to 6.
				c.setMinLength(Integer.parseInt(value));
				c.setMaxLength(Integer.parseInt(value));
			}
		}
		return c;
	}

	/** Maps an XML Schema type (xs:string, xs:int, xs:float, xs:date...) to the Validator's names. */
	private void setType(Constraint c, String xsType) {
		// A missing type leaves the current data type unchanged.
		if (xsType == null)
			return;
		// Drops any prefix, so "xs:integer" becomes "integer" and maps to "int". With no colon,
		// indexOf gives -1 and the whole name is used. An unlisted type such as "xs:boolean"
		// becomes "String".
		String type = xsType.substring(xsType.indexOf(':') + 1);
		if (type.equals("int") || type.equals("integer") || type.equals("long") || type.equals("short"))
			c.setDataType("int");
		else if (type.equals("float") || type.equals("double") || type.equals("decimal"))
			c.setDataType("float");
		else if (type.equals("date") || type.equals("dateTime"))
			c.setDataType("Date");
		else
			c.setDataType("String");
	}

	/**
	 * Both getters return the parser's own collections, not copies.
	 */
	public List getAttrsList() {
		return attrsList;
	}

	public Map getConstraints() {
		return constraints;
	}
}
