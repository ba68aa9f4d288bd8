// Stand-in for the vendor runtime's com.ibm.security.x509.ReasonFlags: the JDK's ReasonFlags
// does the work; getReasonFlags gives the bits as this runtime's BitArray.
package com.ibm.security.x509;

import com.ibm.security.util.BitArray;

public class ReasonFlags extends sun.security.x509.ReasonFlags {

    public ReasonFlags(boolean[] reasons) {
        super(reasons);
    }

    public ReasonFlags(byte[] reasons) {
        super(reasons);
    }

    static ReasonFlags of(Object flags) {
        if (flags == null || flags instanceof ReasonFlags) {
            return (ReasonFlags) flags;
        }
        return new ReasonFlags(((sun.security.x509.ReasonFlags) flags).getFlags());
    }

    static ReasonFlags of(boolean[] flags) {
        return flags == null ? null : new ReasonFlags(flags);
    }

    public BitArray getReasonFlags() {
        return new BitArray(getFlags());
    }
}
