package com.ibm.xml.crypto;

import java.security.Provider;

/**
 * <p>This class implements a provider that supplies the following
 * implementations of Reference/Signature Processing Rules:
 *
 * <dl>
 *   <dt>XMLSignatureFactory.DOM</dt>
 *     <dd>
 *       <p><i>Description:</i> An XML Signature factory implementation
 *       that uses the DOM API to generate XML Signatures.</p>
 *       <p><i>Service Provider Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.FactoryImpl</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 *
 *    <dt>KeyInfoFactory.DOM</dt>
 *     <dd>
 *       <p><i>Description:</i> A KeyInfo factory implementation that
 *       uses the DOM API to generate KeyInfo objects.</p>
 *       <p><i>Service Provider Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.KeyInfoFactoryImpl</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 *
 *    <dt>TransformService.http://www.w3.org/2000/09/xmldsig#base64</dt>
 *     <dd>
 *       <p><i>Description:</i> A base-64 decoding transform service
 *       that uses the DOM API.</p>
 *       <p><i>Service Provider Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.transform.Base64Transformer</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 *
 *    <dt>TransformService.http://www.w3.org/2000/09/xmldsig#enveloped-signature</dt>
 *     <dd>
 *       <p><i>Description:</i> An enveloped transform service
 *       that uses the DOM API.</p>
 *       <p><i>Service Provider Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.transform.Enveloped</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 *
 *    <dt>TransformService.http://www.w3.org/TR/1999/REC-xpath-19991116</dt>
 *     <dd>
 *       <p><i>Description:</i> An XPath transform service
 *       that uses the DOM API.</p>
 *       <p><i>Service Provider Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.transform.XPathTransformer</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 *
 *    <dt>TransformService.http://www.w3.org/2002/06/xmldsig-filter2</dt>
 *     <dd>
 *       <p><i>Description:</i> An XPath (filter2) transform service
 *       that uses the DOM API.</p>
 *       <p><i>Service Provider Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.transform.XPath2Transformer</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 *
 *    <dt>TransformService.http://www.w3.org/2001/10/xml-exc-c14n#</dt>
 *     <dd>
 *       <p><i>Description:</i> An Exclusive XML Canonicalization transform service
 *       that uses the DOM API.</p>
 *       <p><i>Service Specific Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.transform.ExcC14nTransformer</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 *
 *    <dt>TransformService.http://www.w3.org/2001/10/xml-exc-c14n#WithComments</dt>
 *     <dd>
 *       <p><i>Description:</i> An Exclusive XML Canonicalization with Comments
 *       transform service that uses the DOM API.</p>
 *       <p><i>Service Specific Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.transform.ExcC14nWCTransformer</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 *
 *    <dt>TransformService.http://www.w3.org/TR/2001/REC-xml-c14n-20010315</dt>
 *     <dd>
 *       <p><i>Description:</i> A Canonicalization (XML 1.0) transform service
 *       that uses the DOM API.</p>
 *       <p><i>Service Specific Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.transform.C14nTransformer</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 *
 *    <dt>TransformService.http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments</dt>
 *     <dd>
 *       <p><i>Description:</i> A Canonicalization with Comments (XML 1.0) transform service
 *       that uses the DOM API.</p>
 *       <p><i>Service Specific Class</i>: <br>
 *          com.ibm.xml.crypto.dsig.dom.transform.C14nWCTransformer</p>
 *       <p><i>Mechanism Type</i>: DOM</p>
 *     </dd>
 */

public class IBMXMLCryptoProvider
    extends Provider
{
    /**
     * Version number handed to the Provider superclass constructor and reported by the provider.
     */
    public static final double VERSION = 1.0D;
    /**
     * Name under which this provider is registered and looked up, for example by
     * Security.getProvider.
     */
    public static final String NAME = "IBMXMLCRYPTO";
    /**
     * Free-text description returned by getInfo(); lookups never read it, they use only the
     * properties set in the constructor.
     */
    private static final String INFO =
        "IBM XML Crypto Provider implements the following:\n"
        + "\n"
        + "XMLSignatureFactory: DOM\nKeyInfoFactory:      DOM\n"
        + "TransformService.http://www.w3.org/2000/09/xmldsig#base64:\tDOM\n"
        + "TransformService.http://www.w3.org/2000/09/xmldsig#enveloped-signature:\tDOM\n"
        + "TransformService.http://www.w3.org/TR/1999/REC-xpath-19991116:\tDOM\n"
        + "TransformService.http://www.w3.org/2002/06/xmldsig-filter2:\tDOM\n"
        + "TransformService.http://www.w3.org/2001/10/xml-exc-c14n#:\tDOM\n"
        + "TransformService.http://www.w3.org/2001/10/xml-exc-c14n#WithComments:\tDOM\n"
        + "TransformService.http://www.w3.org/TR/2001/REC-xml-c14n-20010315:\tDOM\n"
        + "TransformService.http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments:\tDOM\n"
        ;

    /**
     * Registers each service as a "Type.Algorithm" property mapped to its implementation class
     * name. Each TransformService class entry is paired with a second key that has "MechanismType"
     * appended after a single space, valued "DOM".
     */
    public IBMXMLCryptoProvider()
    {
        super(NAME, VERSION, INFO);

        // The mechanism type "DOM" is part of the key here, so these factories are registered only
        // for the DOM mechanism.
        setProperty(
            "XMLSignatureFactory.DOM",
            "com.ibm.xml.crypto.dsig.dom.FactoryImpl");
        
        setProperty(
            "KeyInfoFactory.DOM",
            "com.ibm.xml.crypto.dsig.dom.KeyInfoFactoryImpl");

        // Transform services are keyed by the full algorithm URI. The URI text must match exactly
        // what callers pass when requesting the transform.
        setProperty(
            "TransformService.http://www.w3.org/2000/09/xmldsig#base64",
            "com.ibm.xml.crypto.dsig.dom.transform.Base64Transformer");
        // This key is the service key with "MechanismType" appended after a single space.
        // Any change to the spelling changes which key is stored.
        setProperty(
            "TransformService.http://www.w3.org/2000/09/xmldsig#base64"
            + " MechanismType",
            "DOM");
        setProperty(
            "TransformService.http://www.w3.org/2000/09/xmldsig#enveloped-signature",
            "com.ibm.xml.crypto.dsig.dom.transform.Enveloped");
        setProperty(
            "TransformService.http://www.w3.org/2000/09/xmldsig#enveloped-signature"
            + " MechanismType",
            "DOM");
        setProperty(
            "TransformService.http://www.w3.org/TR/1999/REC-xpath-19991116",
            "com.ibm.xml.crypto.dsig.dom.transform.XPathTransformer");
        setProperty(
            "TransformService.http://www.w3.org/TR/1999/REC-xpath-19991116"
            + " MechanismType",
            "DOM");
        setProperty(
            "TransformService.http://www.w3.org/2002/06/xmldsig-filter2",
            "com.ibm.xml.crypto.dsig.dom.transform.XPath2Transformer");
        setProperty(
            "TransformService.http://www.w3.org/2002/06/xmldsig-filter2"
            + " MechanismType",
            "DOM");
        // This XSLT transform is registered here alongside the other transforms.
        setProperty(
            "TransformService.http://www.w3.org/TR/1999/REC-xslt-19991116",
            "com.ibm.xml.crypto.dsig.dom.transform.XSLTTransformer");
        setProperty(
            "TransformService.http://www.w3.org/TR/1999/REC-xslt-19991116"
            + " MechanismType",
            "DOM");
        setProperty(
            "TransformService.http://www.w3.org/2001/10/xml-exc-c14n#",
            "com.ibm.xml.crypto.dsig.dom.transform.ExcC14nTransformer");
        setProperty(
            "TransformService.http://www.w3.org/2001/10/xml-exc-c14n#"
            + " MechanismType",
            "DOM");
        setProperty(
            "TransformService.http://www.w3.org/2001/10/xml-exc-c14n#WithComments",
            "com.ibm.xml.crypto.dsig.dom.transform.ExcC14nWCTransformer");
        setProperty(
            "TransformService.http://www.w3.org/2001/10/xml-exc-c14n#WithComments"
            + " MechanismType",
            "DOM");
        setProperty(
            "TransformService.http://www.w3.org/TR/2001/REC-xml-c14n-20010315",
            "com.ibm.xml.crypto.dsig.dom.transform.C14nTransformer");
        setProperty(
            "TransformService.http://www.w3.org/TR/2001/REC-xml-c14n-20010315"
            + " MechanismType",
            "DOM");
        setProperty(
            "TransformService.http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments",
            "com.ibm.xml.crypto.dsig.dom.transform.C14nWCTransformer");
        setProperty(
            "TransformService.http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments"
            + " MechanismType",
            "DOM");
    }

    /**
     * Delegates to Provider.getProperty unchanged, so lookups see exactly the keys set in the
     * constructor.
     */
    public String getProperty(String key)
    {
        return super.getProperty(key);
    }

}
