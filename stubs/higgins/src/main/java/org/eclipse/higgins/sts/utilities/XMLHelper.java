// Stand-in for the WS-Trust token service utilities (not served by any registry): converts between XML
// text, Axiom elements and DOM elements through Axiom and JAXP.
package org.eclipse.higgins.sts.utilities;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.eclipse.higgins.sts.api.IElement;
import org.eclipse.higgins.sts.common.Element;
import org.xml.sax.InputSource;

public class XMLHelper {

    public static OMElement toOM(String xml) throws Exception {
        OMElement element = OMXMLBuilderFactory.createOMBuilder(new StringReader(xml)).getDocumentElement();
        element.build();
        return element;
    }

    /** Wraps a DOM element, an Axiom element or XML text as an element of the service. */
    public static IElement toElement(Object element) throws Exception {
        Element result = new Element();
        result.set(element);
        return result;
    }

    /** Parses XML text, namespace aware, into a DOM element. */
    public static org.w3c.dom.Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    public static String toString(OMElement element) {
        return element.toString();
    }

    public static String toString(org.w3c.dom.Node node) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(node), new StreamResult(out));
        return out.toString();
    }
}
