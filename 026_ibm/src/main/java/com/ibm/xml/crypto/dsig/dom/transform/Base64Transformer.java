package com.ibm.xml.crypto.dsig.dom.transform;

import javax.xml.crypto.dsig.Transform;

/**
 * The transform Transform.BASE64 of this provider.
 */
public final class Base64Transformer extends DelegatingTransform {

    public Base64Transformer() {
        super(Transform.BASE64);
    }
}
