// Stand-in for the vendor runtime's com.ibm.security.pkcs8.PrivateKeyInfo: a PKCS#8
// PrivateKeyInfo (version, algorithm id, key octets) that subclasses fill in; the JDK's DER
// classes do the encoding.
package com.ibm.security.pkcs8;

import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.AlgorithmId;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.util.Arrays;

public class PrivateKeyInfo implements PrivateKey {

    private static final long serialVersionUID = 1L;

    protected AlgorithmId algid;
    protected byte[] key;
    protected byte[] encodedKey;

    public PrivateKeyInfo() {
    }

    protected void parseKeyBits() throws IOException, InvalidKeyException {
        encode();
    }

    public String getAlgorithm() {
        return algid.getName();
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public final void encode(DerOutputStream out) throws IOException {
        DerOutputStream tmp = new DerOutputStream();
        tmp.putInteger(BigInteger.ZERO);
        algid.encode(tmp);
        tmp.putOctetString(key);
        out.write(DerValue.tag_Sequence, tmp);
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

    public byte[] getEncoded() {
        try {
            return encode().clone();
        } catch (InvalidKeyException e) {
            return null;
        }
    }

    public void decode(InputStream in) throws InvalidKeyException {
        try {
            DerValue val = new DerValue(in);
            if (val.tag != DerValue.tag_Sequence) {
                throw new InvalidKeyException("invalid key format");
            }
            BigInteger version = val.data.getInteger();
            if (version.signum() != 0) {
                throw new IOException("version mismatch: (supported: 00, parsed: " + version + ")");
            }
            algid = AlgorithmId.parse(val.data.getDerValue());
            key = val.data.getOctetString();
            parseKeyBits();
            encodedKey = val.toByteArray();
        } catch (IOException e) {
            throw new InvalidKeyException("IOException : " + e.getMessage());
        }
    }

    public void decode(byte[] encoded) throws InvalidKeyException, IOException {
        decode(new ByteArrayInputStream(encoded));
    }

    public boolean equals(Object obj) {
        return obj instanceof java.security.Key && Arrays.equals(getEncoded(), ((java.security.Key) obj).getEncoded());
    }

    public int hashCode() {
        return Arrays.hashCode(getEncoded());
    }
}
