/*
 * Builds and parses one Request entry of an OCSP request. The parsing constructor reads a CertID
 * and, when present, the context-tagged extensions, and encode writes the same SEQUENCE back.
 * CertID does its own encoding and decoding, so this class only frames it.
 */
package com.ibm.security.cert;

import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.Extension;

import java.io.IOException;

/**
 * One entry of an OCSP request (RFC 6960):
 * Request ::= SEQUENCE { reqCert CertID, singleRequestExtensions [0] EXPLICIT Extensions OPTIONAL }
 */
public class SingleRequest {

    private CertID certID;
    private Extension[] extensions;

    public SingleRequest(CertID certID, Extension[] extensions) {
        this.certID = certID;
        this.extensions = extensions;
    }

    public SingleRequest(DerValue value) throws IOException {
        // Only a universal SEQUENCE tag is accepted; any other outer tag is rejected before the
        // CertID is read.
        if (value.tag != DerValue.tag_Sequence) {
            throw new IOException("Bad encoding of OCSP Request");
        }
        this.certID = new CertID(value.data.getDerValue());
        // Extensions are optional, so any bytes left after the CertID are read as one more value.
        // Only a value whose low five tag bits are 0, as for the [0] tag, becomes the extensions;
        // any other value is read and ignored, which leaves extensions null.
        if (value.data.available() > 0) {
            DerValue exts = value.data.getDerValue();
            if ((exts.tag & 0x1F) == 0) {
                DerValue[] seq = exts.data.getSequence(1);
                this.extensions = new Extension[seq.length];
                for (int i = 0; i < seq.length; i++) {
                    this.extensions[i] = new Extension(seq[i]);
                }
            }
        }
    }

    public CertID getCertID() {
        return certID;
    }

    public byte[] encode() throws IOException {
        DerOutputStream fields = new DerOutputStream();
        fields.write(certID.encode());
        // Null and an empty array both skip the [0] wrapper, so a request parsed without
        // extensions encodes the same as one built with none.
        if (extensions != null && extensions.length > 0) {
            DerOutputStream exts = new DerOutputStream();
            for (int i = 0; i < extensions.length; i++) {
                extensions[i].encode(exts);
            }
            DerOutputStream seq = new DerOutputStream();
            seq.write(DerValue.tag_Sequence, exts);
            fields.write(DerValue.createTag(DerValue.TAG_CONTEXT, true, (byte) 0), seq);
        }
        DerOutputStream out = new DerOutputStream();
        out.write(DerValue.tag_Sequence, fields);
        return out.toByteArray();
    }

    public String toString() {
        return "SingleRequest: " + certID;
    }
}
