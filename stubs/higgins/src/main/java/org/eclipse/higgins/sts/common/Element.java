// Stand-in for the WS-Trust token service API (not served by any registry): an XML element held
// as a DOM element or an Axiom element, converted on demand.
package org.eclipse.higgins.sts.common;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.sts.api.IElement;
import org.eclipse.higgins.sts.utilities.XMLHelper;

public class Element implements IElement {
    private Object element;

    public Element() {
    }

    public void set(Object element) throws Exception {
        if (element instanceof String) {
            element = XMLHelper.parse((String) element);
        } else if (!(element instanceof org.w3c.dom.Element) && !(element instanceof OMElement)) {
            throw new IllegalArgumentException("Not an XML element: " + element);
        }
        this.element = element;
    }

    public Object getAs(Class type) throws Exception {
        if (type.isInstance(element)) {
            return element;
        }
        String xml = (element instanceof OMElement) ? XMLHelper.toString((OMElement) element)
                : XMLHelper.toString((org.w3c.dom.Element) element);
        if (type == String.class) {
            return xml;
        } else if (type == OMElement.class) {
            return XMLHelper.toOM(xml);
        } else if (type == org.w3c.dom.Element.class) {
            return XMLHelper.parse(xml);
        }
        throw new IllegalArgumentException("Cannot give the element as " + type.getName());
    }

    public String toString() {
        try {
            return (String) getAs(String.class);
        } catch (Exception e) {
            return String.valueOf(element);
        }
    }
}
