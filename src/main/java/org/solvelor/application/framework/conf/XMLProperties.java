package org.solvelor.application.framework.conf;

import java.io.InputStream;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Properties read from an XML file: "A.b.c" names the element c in b in A below the root.
 */
public class XMLProperties {
	private Document doc;

	public XMLProperties(InputStream in) {
		try {
			doc = new SAXBuilder().build(in);
		} catch (Exception e) {
			throw new IllegalStateException("Fail to read the xml properties: " + e.toString());
		}
	}

	/** The element named by the dotted path, or null. */
	private Element getElement(String name) {
		Element element = doc.getRootElement();
		String[] names = name.split("\\.");
		for (int i = 0; i < names.length && element != null; i++)
			element = element.getChild(names[i]);
		return element;
	}

	/** The trimmed text of the named property, or null when it is not set. */
	public String getProperty(String name) {
		Element element = getElement(name);
		return element == null ? null : element.getTextTrim();
	}

	/** The names of the children of the named property. */
	public String[] getChildrenProperties(String parent) {
		Element element = getElement(parent);
		if (element == null)
			return new String[0];
		List children = element.getChildren();
		String[] names = new String[children.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = ((Element) children.get(i)).getName();
		return names;
	}
}
