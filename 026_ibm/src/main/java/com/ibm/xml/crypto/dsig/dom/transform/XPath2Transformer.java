package com.ibm.xml.crypto.dsig.dom.transform;

import javax.xml.crypto.dsig.Transform;

/**
 * The transform Transform.XPATH2 of this provider.
 */
public final class XPath2Transformer extends DelegatingTransform {

    public XPath2Transformer() {
        super(Transform.XPATH2);
    }
}
