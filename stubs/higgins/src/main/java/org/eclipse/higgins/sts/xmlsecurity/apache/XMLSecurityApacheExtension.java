// Stand-in for the WS-Trust token service's XML security extension (not served by any registry):
// an enveloped XML signature made with the JDK's javax.xml.crypto.dsig.
package org.eclipse.higgins.sts.xmlsecurity.apache;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;

import org.eclipse.higgins.sts.api.IConstants;
import org.eclipse.higgins.sts.api.IElement;
import org.eclipse.higgins.sts.spi.IXMLSecurityExtension;
import org.eclipse.higgins.sts.utilities.XMLHelper;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class XMLSecurityApacheExtension implements IXMLSecurityExtension {

    public void configure(Map settings, String componentName, Map componentSettings) {
    }

    public IElement SignEnveloped(String elementName, IElement envelope, String id, PrivateKey privateKey,
            PublicKey publicKey, IConstants constants) throws Exception {
        org.w3c.dom.Element root = (org.w3c.dom.Element) envelope.getAs(org.w3c.dom.Element.class);
        NodeList found = root.getElementsByTagName(elementName);
        org.w3c.dom.Element target = null;
        for (int i = 0; i < found.getLength() && target == null; i++) {
            org.w3c.dom.Element candidate = (org.w3c.dom.Element) found.item(i);
            NamedNodeMap attributes = candidate.getAttributes();
            for (int j = 0; j < attributes.getLength(); j++) {
                if (id.equals(attributes.item(j).getNodeValue())) {
                    candidate.setIdAttributeNode((org.w3c.dom.Attr) attributes.item(j), true);
                    target = candidate;
                    break;
                }
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("No " + elementName + " with id " + id);
        }
        XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
        Reference reference = factory.newReference("#" + id, factory.newDigestMethod(DigestMethod.SHA256, null),
                Arrays.asList(factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
                        factory.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null)),
                null, null);
        String signatureMethod = "DSA".equals(privateKey.getAlgorithm()) ? SignatureMethod.DSA_SHA256
                : "EC".equals(privateKey.getAlgorithm()) ? SignatureMethod.ECDSA_SHA256 : SignatureMethod.RSA_SHA256;
        SignedInfo signedInfo = factory.newSignedInfo(
                factory.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
                factory.newSignatureMethod(signatureMethod, null), Collections.singletonList(reference));
        KeyInfoFactory keyInfoFactory = factory.getKeyInfoFactory();
        DOMSignContext context = new DOMSignContext(privateKey, target);
        context.setDefaultNamespacePrefix("ds");
        factory.newXMLSignature(signedInfo, keyInfoFactory.newKeyInfo(
                Collections.singletonList(keyInfoFactory.newKeyValue(publicKey)))).sign(context);
        return XMLHelper.toElement(root);
    }
}
