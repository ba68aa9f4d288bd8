// Stand-in for the vendor runtime's com.ibm.security.util.BitArray: the JDK's BitArray does the work.
package com.ibm.security.util;

public class BitArray extends sun.security.util.BitArray {

    public BitArray(int length) {
        super(length);
    }

    public BitArray(int length, byte[] a) {
        super(length, a);
    }

    public BitArray(boolean[] bits) {
        super(bits);
    }
}
