package com.ibm.security.cert;

import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.X500Name;

import java.io.IOException;

/**
 * The responder of an OCSP response (RFC 6960):
 * ResponderID ::= CHOICE { byName [1] Name, byKey [2] KeyHash }
 */
public class ResponderID {

    private static final byte NAME_TAG = 1;
    private static final byte KEY_TAG = 2;

    private X500Name name;
    private byte[] keyHash;

    public ResponderID(DerValue value) throws IOException {
        int tag = value.tag & 0x1F;
        if (tag == NAME_TAG) {
            this.name = new X500Name(value.data.getDerValue());
        } else if (tag == KEY_TAG) {
            this.keyHash = value.data.getDerValue().toByteArray();
        } else {
            throw new IOException("Invalid ResponderID");
        }
    }

    public ResponderID(String name) throws IOException {
        this.name = new X500Name(name);
    }

    /** The responder's name, or null when it is identified by key hash. */
    public X500Name getName() {
        return name;
    }

    /** The DER encoding of the KeyHash OCTET STRING, or null when identified by name. */
    public byte[] getKeyHash() {
        return keyHash;
    }

    public byte[] encode() throws IOException {
        DerOutputStream inner = new DerOutputStream();
        byte tag;
        if (name != null) {
            name.encode(inner);
            tag = NAME_TAG;
        } else {
            inner.write(keyHash);
            tag = KEY_TAG;
        }
        DerOutputStream out = new DerOutputStream();
        out.write(DerValue.createTag(DerValue.TAG_CONTEXT, true, tag), inner);
        return out.toByteArray();
    }

    public String toString() {
        return name != null ? "ResponderID byName: " + name : "ResponderID byKey";
    }
}
