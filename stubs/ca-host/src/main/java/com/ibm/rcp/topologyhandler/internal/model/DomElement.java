// Part of the stand-in for the host client's topology model: a configuration element read from
// an XML element (local names, attributes, text).
package com.ibm.rcp.topologyhandler.internal.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtension;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DomElement implements IConfigurationElement {

	private final Element element;

	private final Object parent;

	public DomElement(Element element, Object parent) {
		this.element = element;
		this.parent = parent;
	}

	/**
	 * Always throws in this stub, unlike Eclipse, whose elements create an instance of the class
	 * the named attribute gives or throw CoreException.
	 */
	public Object createExecutableExtension(String propertyName) {
		throw new UnsupportedOperationException(propertyName);
	}

	public String getAttribute(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/**
	 * The locale is ignored in this stub, unlike Eclipse, which gives the value translated for
	 * that locale.
	 */
	public String getAttribute(String attrName, String locale) {
		return getAttribute(attrName);
	}

	public String getAttributeAsIs(String name) {
		return getAttribute(name);
	}

	public String[] getAttributeNames() {
		NamedNodeMap map = element.getAttributes();
		List names = new ArrayList();
		for (int i = 0; i < map.getLength(); i++) {
			String n = map.item(i).getLocalName() != null ? map.item(i).getLocalName() : map.item(i).getNodeName();
			if (!n.startsWith("xmlns") && map.item(i).getNamespaceURI() == null) { //$NON-NLS-1$
				names.add(n);
			}
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	public IConfigurationElement[] getChildren() {
		return getChildren(null);
	}

	public IConfigurationElement[] getChildren(String name) {
		List result = new ArrayList();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				String local = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
				if (name == null || name.equals(local)) {
					result.add(new DomElement((Element) n, this));
				}
			}
		}
		return (IConfigurationElement[]) result.toArray(new IConfigurationElement[result.size()]);
	}

	/**
	 * Null in this stub, unlike Eclipse, which gives the extension that declares the element.
	 */
	public IExtension getDeclaringExtension() {
		return null;
	}

	public String getName() {
		return element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
	}

	public Object getParent() {
		return parent;
	}

	public String getValue() {
		StringBuffer b = new StringBuffer();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				b.append(n.getNodeValue());
			}
		}
		String v = b.toString().trim();
		return v.length() == 0 ? null : v;
	}

	public String getValue(String locale) {
		return getValue();
	}

	public String getValueAsIs() {
		return getValue();
	}

	public String getNamespace() {
		return element.getNamespaceURI();
	}

	public String getNamespaceIdentifier() {
		return element.getNamespaceURI();
	}

	/**
	 * Null in this stub, unlike Eclipse, which gives the element's contributor.
	 */
	public IContributor getContributor() {
		return null;
	}

	public boolean isValid() {
		return true;
	}

	public int getHandleId() {
		return element.hashCode();
	}

	public boolean equals(Object o) {
		return o instanceof DomElement && ((DomElement) o).element == element;
	}

	public int hashCode() {
		return element.hashCode();
	}
}
