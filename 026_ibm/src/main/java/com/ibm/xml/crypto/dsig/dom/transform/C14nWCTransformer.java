/*
 * Registers inclusive canonicalization with comments; DelegatingTransform fetches and forwards to
 * the library's service for that URI.
 */
package com.ibm.xml.crypto.dsig.dom.transform;

import javax.xml.crypto.dsig.CanonicalizationMethod;

/**
 * The transform CanonicalizationMethod.INCLUSIVE_WITH_COMMENTS of this provider.
 */
public final class C14nWCTransformer extends DelegatingTransform {

    public C14nWCTransformer() {
        super(CanonicalizationMethod.INCLUSIVE_WITH_COMMENTS);
    }
}
