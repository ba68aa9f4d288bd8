// Stand-in for the WS-Trust token service API (not served by any registry): signs an element
// inside an XML envelope.
package org.eclipse.higgins.sts.spi;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.eclipse.higgins.configuration.api.IConfigurableComponent;
import org.eclipse.higgins.sts.api.IConstants;
import org.eclipse.higgins.sts.api.IElement;

public interface IXMLSecurityExtension extends IConfigurableComponent {
    /**
     * Signs the element with the qualified name elementName and the given id, found inside the
     * envelope, with an enveloped signature; returns the envelope.
     */
    IElement SignEnveloped(String elementName, IElement envelope, String id, PrivateKey privateKey,
            PublicKey publicKey, IConstants constants) throws Exception;
}
