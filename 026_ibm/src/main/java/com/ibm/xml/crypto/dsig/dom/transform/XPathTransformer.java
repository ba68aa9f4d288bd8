package com.ibm.xml.crypto.dsig.dom.transform;

import javax.xml.crypto.dsig.Transform;

/**
 * The transform Transform.XPATH of this provider.
 */
public final class XPathTransformer extends DelegatingTransform {

    public XPathTransformer() {
        super(Transform.XPATH);
    }
}
