package com.ibm.xml.crypto.dsig.dom.transform;

import javax.xml.crypto.dsig.Transform;

/**
 * The transform Transform.ENVELOPED of this provider.
 */
public final class Enveloped extends DelegatingTransform {

    public Enveloped() {
        super(Transform.ENVELOPED);
    }
}
