/*
 * Wraps an integer CRL reason code. It keeps the raw code for DER ENUMERATED encoding and maps it
 * by position onto the platform's CRLReason enum for display. Codes outside the enum's index range
 * are still encoded but have no mapped value, and toString() then returns null.
 */
package com.ibm.security.cert;

import com.ibm.security.util.DerOutputStream;

import java.io.IOException;
import java.math.BigInteger;

/**
 * A CRL reason code, mapped onto java.security.cert.CRLReason.
 *
 */
public class CRLReason {

    /**
     * Raw code, which encode() writes as given even when it maps to no enum constant.
     */
    private int code;
    private java.security.cert.CRLReason crlReason = null;
    /**
     * Enum constants in declaration order, so a code serves directly as an ordinal index: code 1
     * maps to values[1], KEY_COMPROMISE.
     */
    private static java.security.cert.CRLReason[] values = java.security.cert.CRLReason.values();
    
    /**
     * Constructs a CRLReason for a specified reason code.
     *
     * @param reason the reason for certificate revocation
     */
    public CRLReason(int reason) {
        this.code = reason;
        // Negative or too-large codes leave crlReason null instead of throwing.
        if (code >= 0 && code < values.length) {
           crlReason = values[code];
        }
    }

    public byte[] encode() throws IOException {
        DerOutputStream out = new DerOutputStream();
        // write reason code
        out.putEnumerated(BigInteger.valueOf(code));

        // The code as a DER ENUMERATED; code 1, for example, encodes as the tag, length 1 and
        // value 1.
        return (out.toByteArray());
    }

    @Override
    public String toString() {
        // Only constants with a branch below get text; code 7, which maps to UNUSED, and unmapped
        // codes both end in null.
        if (crlReason == null) {
            return null;
        }
        
        if (crlReason == java.security.cert.CRLReason.UNSPECIFIED) {
            return "CRLReason: unspecified";
        }
        if (crlReason == java.security.cert.CRLReason.KEY_COMPROMISE) {
            return "CRLReason: key compromise";
        }
        if (crlReason == java.security.cert.CRLReason.CA_COMPROMISE) {
            return "CRLReason: ca compromise";
        }
        if (crlReason == java.security.cert.CRLReason.AFFILIATION_CHANGED) {
            return "CRLReason: affiliation changed";
        }
        if (crlReason == java.security.cert.CRLReason.SUPERSEDED) {
            return "CRLReason: superseded";
        }
        if (crlReason == java.security.cert.CRLReason.CESSATION_OF_OPERATION) {
            return "CRLReason: cessation of operation";
        }
        if (crlReason == java.security.cert.CRLReason.CERTIFICATE_HOLD) {
            return "CRLReason: certificate hold";
        }

        if (crlReason == java.security.cert.CRLReason.REMOVE_FROM_CRL) {
            return "CRLReason: remove from crl";
        }

        if (crlReason == java.security.cert.CRLReason.PRIVILEGE_WITHDRAWN) {
            return "CRLReason: privilege withdrown";
        }
        if (crlReason == java.security.cert.CRLReason.AA_COMPROMISE) {
            return "CRLReason: aa compromise";
        }
        return null;
    }
}
