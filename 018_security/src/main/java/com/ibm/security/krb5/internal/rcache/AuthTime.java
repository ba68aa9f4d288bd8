/*
 * Pairs a kerberosTime value with a cusec value; two instances are equal only when both values
 * match.
 */
package com.ibm.security.krb5.internal.rcache;

public class AuthTime {
    long kerberosTime;
    int cusec;

    public AuthTime(long time, int c) {
        this.kerberosTime = time;
        this.cusec = c;
    }

    @Override
    public boolean equals(Object o) {
        // Null and objects that are not AuthTime instances are never equal.
        if (o instanceof AuthTime &&
            ((AuthTime)o).kerberosTime == this.kerberosTime &&
            ((AuthTime)o).cusec == this.cusec) {
            return true;
        } else {
            return false;
        }
    }

}
