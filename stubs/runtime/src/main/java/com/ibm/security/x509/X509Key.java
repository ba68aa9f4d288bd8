// Stand-in for the vendor runtime's com.ibm.security.x509.X509Key: an X.509 SubjectPublicKeyInfo
// (algorithm id and key bits) that subclasses fill in; the JDK's DER classes do the encoding.
package com.ibm.security.x509;

import com.ibm.security.util.BitArray;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.util.Arrays;

public class X509Key implements PublicKey {

    private static final long serialVersionUID = 1L;

    protected AlgorithmId algid;
    protected byte[] key;
    protected byte[] encodedKey;

    public X509Key() {
    }

    protected void setKey(BitArray key) {
        this.key = key.toByteArray();
    }

    /**
     * Gives all key.length * 8 bits, because this stub keeps no count of unused bits. A key set
     * from a BitArray whose length is not a multiple of 8 therefore comes back padded to whole
     * bytes, unlike the runtime's X509Key, which keeps that count.
     */
    protected BitArray getKey() {
        return new BitArray(key.length * 8, key);
    }

    protected void parseKeyBits() throws IOException, InvalidKeyException {
        encode();
    }

    public String getAlgorithm() {
        return algid.getName();
    }

    public final void encode(DerOutputStream out) throws IOException {
        DerOutputStream tmp = new DerOutputStream();
        algid.encode(tmp);
        tmp.putBitString(key);
        out.write(DerValue.tag_Sequence, tmp);
    }

    public byte[] getEncoded() {
        try {
            return encode().clone();
        } catch (InvalidKeyException e) {
            return null;
        }
    }

    public String getFormat() {
        return "X.509";
    }

    public byte[] encode() throws InvalidKeyException {
        try {
            DerOutputStream out = new DerOutputStream();
            encode(out);
            encodedKey = out.toByteArray();
            return encodedKey;
        } catch (IOException e) {
            throw new InvalidKeyException("IOException : " + e.getMessage());
        }
    }

    public void decode(InputStream in) throws InvalidKeyException {
        try {
            DerValue val = new DerValue(in);
            if (val.tag != DerValue.tag_Sequence) {
                throw new InvalidKeyException("invalid key format");
            }
            algid = AlgorithmId.parse(val.data.getDerValue());
            key = val.data.getBitString();
            parseKeyBits();
            if (val.data.available() != 0) {
                throw new InvalidKeyException("excess key data");
            }
            encodedKey = val.toByteArray();
        } catch (IOException e) {
            throw new InvalidKeyException("IOException: " + e.getMessage());
        }
    }

    public void decode(byte[] encoded) throws InvalidKeyException {
        decode(new ByteArrayInputStream(encoded));
    }

    public String toString() {
        return "algorithm = " + algid + ", unparsed keybits = " + Arrays.toString(key);
    }

    public boolean equals(Object obj) {
        return obj instanceof java.security.Key && Arrays.equals(getEncoded(), ((java.security.Key) obj).getEncoded());
    }

    public int hashCode() {
        return Arrays.hashCode(getEncoded());
    }
}
