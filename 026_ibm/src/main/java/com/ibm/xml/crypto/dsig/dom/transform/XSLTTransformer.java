package com.ibm.xml.crypto.dsig.dom.transform;

import javax.xml.crypto.dsig.Transform;

/**
 * The transform Transform.XSLT of this provider.
 */
public final class XSLTTransformer extends DelegatingTransform {

    public XSLTTransformer() {
        super(Transform.XSLT);
    }
}
