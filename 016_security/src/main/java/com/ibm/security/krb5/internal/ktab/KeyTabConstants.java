package com.ibm.security.krb5.internal.ktab;

/* The keytab file format versions. */
public interface KeyTabConstants
{
    int KRB5_KT_VNO_1 = 0x0501;
    int KRB5_KT_VNO = 0x0502;
}
