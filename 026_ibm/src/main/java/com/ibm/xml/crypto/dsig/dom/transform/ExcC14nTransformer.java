/*
 * Registers exclusive canonicalization without comments; the library service that
 * DelegatingTransform fetches for that URI does the work.
 */
package com.ibm.xml.crypto.dsig.dom.transform;

import javax.xml.crypto.dsig.CanonicalizationMethod;

/**
 * The transform CanonicalizationMethod.EXCLUSIVE of this provider.
 */
public final class ExcC14nTransformer extends DelegatingTransform {

    public ExcC14nTransformer() {
        super(CanonicalizationMethod.EXCLUSIVE);
    }
}
