/*
 * Registers exclusive canonicalization with comments; DelegatingTransform fetches the library
 * service for that URI and forwards every call to it.
 */
package com.ibm.xml.crypto.dsig.dom.transform;

import javax.xml.crypto.dsig.CanonicalizationMethod;

/**
 * The transform CanonicalizationMethod.EXCLUSIVE_WITH_COMMENTS of this provider.
 */
public final class ExcC14nWCTransformer extends DelegatingTransform {

    public ExcC14nWCTransformer() {
        super(CanonicalizationMethod.EXCLUSIVE_WITH_COMMENTS);
    }
}
