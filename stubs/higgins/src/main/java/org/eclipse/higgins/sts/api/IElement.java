// Stand-in for the WS-Trust token service API (not served by any registry): an XML element held
// as DOM or Axiom and handed out as either.
package org.eclipse.higgins.sts.api;

public interface IElement {
    /** The element as org.w3c.dom.Element, org.apache.axiom.om.OMElement or String. */
    Object getAs(Class type) throws Exception;

    void set(Object element) throws Exception;
}
