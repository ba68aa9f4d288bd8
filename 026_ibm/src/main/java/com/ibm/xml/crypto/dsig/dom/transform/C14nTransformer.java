package com.ibm.xml.crypto.dsig.dom.transform;

import javax.xml.crypto.dsig.CanonicalizationMethod;

/**
 * The transform CanonicalizationMethod.INCLUSIVE of this provider.
 */
public final class C14nTransformer extends DelegatingTransform {

    public C14nTransformer() {
        super(CanonicalizationMethod.INCLUSIVE);
    }
}
