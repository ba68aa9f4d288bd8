// Stand-in for the vendor runtime's com.ibm.security.util.DerValue: wraps the JDK's DerValue,
// which does the DER work; gives the callers' shapes (BigInteger integers, this runtime's
// DerInputStream and ObjectIdentifier). The public tag may be changed by callers.
package com.ibm.security.util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Date;

public class DerValue {

    public static final byte TAG_UNIVERSAL = sun.security.util.DerValue.TAG_UNIVERSAL;
    public static final byte TAG_APPLICATION = sun.security.util.DerValue.TAG_APPLICATION;
    public static final byte TAG_CONTEXT = sun.security.util.DerValue.TAG_CONTEXT;
    public static final byte TAG_PRIVATE = sun.security.util.DerValue.TAG_PRIVATE;
    public static final byte tag_Boolean = sun.security.util.DerValue.tag_Boolean;
    public static final byte tag_Integer = sun.security.util.DerValue.tag_Integer;
    public static final byte tag_BitString = sun.security.util.DerValue.tag_BitString;
    public static final byte tag_OctetString = sun.security.util.DerValue.tag_OctetString;
    public static final byte tag_Null = sun.security.util.DerValue.tag_Null;
    public static final byte tag_ObjectId = sun.security.util.DerValue.tag_ObjectId;
    public static final byte tag_Enumerated = sun.security.util.DerValue.tag_Enumerated;
    public static final byte tag_UTF8String = sun.security.util.DerValue.tag_UTF8String;
    public static final byte tag_PrintableString = sun.security.util.DerValue.tag_PrintableString;
    public static final byte tag_T61String = sun.security.util.DerValue.tag_T61String;
    public static final byte tag_IA5String = sun.security.util.DerValue.tag_IA5String;
    public static final byte tag_UtcTime = sun.security.util.DerValue.tag_UtcTime;
    public static final byte tag_GeneralizedTime = sun.security.util.DerValue.tag_GeneralizedTime;
    public static final byte tag_GeneralString = sun.security.util.DerValue.tag_GeneralString;
    public static final byte tag_UniversalString = sun.security.util.DerValue.tag_UniversalString;
    public static final byte tag_BMPString = sun.security.util.DerValue.tag_BMPString;
    public static final byte tag_Sequence = sun.security.util.DerValue.tag_Sequence;
    public static final byte tag_SequenceOf = sun.security.util.DerValue.tag_SequenceOf;
    public static final byte tag_Set = sun.security.util.DerValue.tag_Set;
    public static final byte tag_SetOf = sun.security.util.DerValue.tag_SetOf;

    public byte tag;
    public final DerInputStream data;

    private final sun.security.util.DerValue v;

    public DerValue(sun.security.util.DerValue v) {
        this.v = v;
        this.tag = v.tag;
        this.data = new DerInputStream(v.data);
    }

    public DerValue(String value) {
        this(new sun.security.util.DerValue(value));
    }

    public DerValue(byte stringTag, String value) {
        this(new sun.security.util.DerValue(stringTag, value));
    }

    public DerValue(byte tag, byte[] value) {
        this(new sun.security.util.DerValue(tag, value));
    }

    public DerValue(byte[] encoding) throws IOException {
        this(new sun.security.util.DerValue(encoding));
    }

    public DerValue(byte[] buf, int offset, int len) throws IOException {
        this(sun.security.util.DerValue.wrap(buf, offset, len));
    }

    public DerValue(InputStream in) throws IOException {
        this(new sun.security.util.DerValue(in));
    }

    /** The JDK value this one wraps, with the current tag. */
    public sun.security.util.DerValue jdk() {
        v.tag = tag;
        return v;
    }

    static DerValue[] of(sun.security.util.DerValue[] a) {
        DerValue[] r = new DerValue[a.length];
        for (int i = 0; i < a.length; i++) {
            r[i] = new DerValue(a[i]);
        }
        return r;
    }

    static sun.security.util.DerValue[] jdk(DerValue[] a) {
        sun.security.util.DerValue[] r = new sun.security.util.DerValue[a.length];
        for (int i = 0; i < a.length; i++) {
            r[i] = a[i].jdk();
        }
        return r;
    }

    public static byte createTag(byte tagClass, boolean form, byte val) {
        return sun.security.util.DerValue.createTag(tagClass, form, val);
    }

    public void resetTag(byte tag) {
        this.tag = tag;
    }

    public void encode(DerOutputStream out) throws IOException {
        jdk().encode(out);
    }

    public DerInputStream getData() {
        return data;
    }

    public byte getTag() {
        return tag;
    }

    public ObjectIdentifier getOID() throws IOException {
        return new ObjectIdentifier(jdk().getOID());
    }

    public byte[] getOctetString() throws IOException {
        return jdk().getOctetString();
    }

    public BigInteger getInteger() throws IOException {
        return jdk().getBigInteger();
    }

    public BigInteger getEnumerated() throws IOException {
        return BigInteger.valueOf(jdk().getEnumerated());
    }

    public byte[] getBitString() throws IOException {
        return jdk().getBitString();
    }

    public byte[] getBitString(boolean tagImplicit) throws IOException {
        return jdk().getBitString(tagImplicit);
    }

    public byte[] getDataBytes() throws IOException {
        return jdk().getDataBytes();
    }

    public String getPrintableString() throws IOException {
        return jdk().getPrintableString();
    }

    public Date getGeneralizedTime() throws IOException {
        return jdk().getGeneralizedTime();
    }

    public byte[] toByteArray() throws IOException {
        return jdk().toByteArray();
    }

    public DerInputStream toDerInputStream() throws IOException {
        return new DerInputStream(jdk().toDerInputStream());
    }

    public int length() {
        return jdk().length();
    }

    public boolean equals(Object other) {
        return other instanceof DerValue && jdk().equals(((DerValue) other).jdk());
    }

    public int hashCode() {
        return jdk().hashCode();
    }

    public String toString() {
        return jdk().toString();
    }
}
