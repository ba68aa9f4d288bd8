package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.pkcs8.PrivateKeyInfo;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.AlgIdRSA;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Security;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;

/**
 * RSAPrivateHWKey stores a cryptographic hardware RSA private key. </P>
 */

public final class RSAPrivateHWKey extends PrivateKeyInfo
        implements RSAPrivateCrtKey, Serializable
{
    static final long serialVersionUID = 4391380867216055006L;

    private byte[] keyLabel;
    private byte[] externalKeyToken = null;
    private RSAKeyHWAttributes keyAttribs = null;
    private static Debug debug;

    private static String className;
    private static final String[] strings = new String[] {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
    };

    static
    {
        debug = Debug.getInstance(fromXorChars(toXorChars("")));
        className = fromXorChars(toXorChars(""));
    }

    /**
     * Constructor with key token and key attributes. </P>
     * 
     * @param encoded The RSA private key token. </P>
     * 
     * @param attribs The HW RSA key attributes. </P>
     * 
     * @exception InvalidKeyException if the key cannot be easily built from
     *                the supplied encoding. </P>
     */
    public RSAPrivateHWKey(byte[] encoded, RSAKeyHWAttributes attribs)
            throws InvalidKeyException
    {
        keyLabel = encoded.clone();

        keyAttribs = new RSAKeyHWAttributes
                (attribs.getKeyType(), attribs.getKeyUsage());
        algid = new AlgIdRSA();

        try
        {
            DerValue[] seq = new DerValue[] {
                    new DerValue(DerValue.tag_OctetString, keyLabel),
            };
            DerOutputStream tmp = new DerOutputStream();
            tmp.putSequence(seq);
            key = tmp.toByteArray();

            encode();
        }
        catch (IOException e)
        {
            if (debug != null)
                debug.exception(16384L, className,
                        strings[3], e);
            throw new InvalidKeyException(strings[7] + e.getMessage());
        }
        if (debug != null)
            debug.exit(16384L, className,
                    strings[3]);
    }

    /**
     * constructor with key token , external key token and key attributes. </P>
     * 
     * @param encoded The RSA private key token. </P>
     * 
     * @param externalKeyToken The external label. </P>
     * 
     * @param attribs The HW RSA key attributes. </P>
     * 
     * @exception InvalidKeyException if the key cannot be easily built from
     *                the supplied encoding. </P>
     */
    RSAPrivateHWKey(byte[] encoded, byte[] externalKeyToken, RSAKeyHWAttributes attribs)
            throws InvalidKeyException
    {
        keyLabel = encoded.clone();

        if (externalKeyToken != null)
            this.externalKeyToken = externalKeyToken.clone();

        keyAttribs = new RSAKeyHWAttributes
                (attribs.getKeyType(), attribs.getKeyUsage());
        algid = new AlgIdRSA();

        try
        {
            DerValue[] seq = new DerValue[] {
                    new DerValue(DerValue.tag_OctetString, keyLabel),
            };
            DerOutputStream tmp = new DerOutputStream();
            tmp.putSequence(seq);
            key = tmp.toByteArray();

            encode();
        }
        catch (IOException e)
        {
            if (debug != null)
                debug.exception(16384L, className,
                        strings[3], e);
            throw new InvalidKeyException(strings[7] + e.getMessage());
        }
        if (debug != null)
            debug.exit(16384L, className,
                    strings[3]);
    }

    /**
     * Reconstruct a private key from its encoding.</P>
     * 
     * @exception InvalidKeyException if the key cannot be built from the
     *                supplied encoding. </P>
     */
    protected RSAPrivateHWKey(byte[] encoded) throws InvalidKeyException
    {

        if (debug != null)
            debug.entry(16384L, className,
                    strings[3]);
        RSAPrivateHWKey tmpkey = null;

        try
        {
            DerInputStream in = new DerInputStream(encoded);
            DerValue[] seq = in.getSequence(encoded.length);

            byte[] privKey = seq[2].getOctetString();
            DerInputStream tmpin = new DerInputStream(privKey);
            DerValue[] privDerVal = tmpin.getSequence(privKey.length);

            if (privDerVal.length == 9)
            {
                RSAPrivateCrtKeySpec spec = new RSAPrivateCrtKeySpec
                        (privDerVal[1].getInteger(), 
                                privDerVal[2].getInteger(),
                                privDerVal[3].getInteger(), 
                                privDerVal[4].getInteger(),
                                privDerVal[5].getInteger(), 
                                privDerVal[6].getInteger(),
                                privDerVal[7].getInteger(), 
                                privDerVal[8].getInteger());
                tmpkey = (RSAPrivateHWKey)new RSAKeyFactory()
                    .engineGeneratePrivate(spec);
            }
            else if (privDerVal.length == 2)
            {
                RSAPrivateKeySpec spec = new RSAPrivateKeySpec
                        (privDerVal[0].getInteger(), 
                                privDerVal[1].getInteger());
                tmpkey = (RSAPrivateHWKey)new RSAKeyFactory()
                    .engineGeneratePrivate(spec);
            }
            else
            {
                if (debug != null)
                    debug.text(16384L, className,
                            strings[3], strings[6]
                                    + privDerVal.length);
                throw new InvalidKeyException(strings[4]);
            }

            keyLabel = tmpkey.getToken();

            externalKeyToken = tmpkey.getExternalKeyToken();

            keyAttribs = new RSAKeyHWAttributes
                    (tmpkey.getType(), tmpkey.getUsage());

            key = tmpkey.getKeyBytes();
        }
        catch (IOException e)
        {
            if (debug != null)
                debug.exception(16384L, className,
                        strings[3], e);
            throw new InvalidKeyException(strings[4]);
        }
        catch (Exception e)
        {
            if (debug != null)
                debug.exception(16384L, className,
                        strings[3], e);
            throw new InvalidKeyException(strings[5]);
        }

        if (debug != null)
            debug.exit(16384L, className,
                    strings[3]);
    }

    // the private key octets of the PKCS#8 encoding
    byte[] getKeyBytes()
    {
        return key;
    }

    /**
     * Get the cryptographic hardware key token. </P>
     * 
     * @returns The cryptographic hardware key token. </P>
     */
    public byte[] getToken()
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[14]);
            debug.exit(16384L, className,
                    strings[14], keyLabel);
        }
        return keyLabel;
    }

    /**
     * Get the external key token of this key. </P>
     * 
     * @returns The external key token. </P>
     */
    public byte[] getExternalKeyToken()
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[32]);
            debug.exit(16384L, className,
                    strings[32]);
        }
        return externalKeyToken;
    }

    /**
     * Get the type of attribute this key has. </P>
     * 
     * @returns The type of attribute this key has. </P>
     */
    public byte getType()
    {
        return keyAttribs.getKeyType();
    }

    /**
     * Get the attributes this key has. </P>
     * 
     * @returns The attributes this key has. </P>
     */
    public byte getUsage()
    {
        return keyAttribs.getKeyUsage();
    }

    /**
     * The data key objects are not able to provide the modulus member. </P>
     * 
     * @exception UnsupportedOperationException This method is unable to access
     *                the modulus. </P>
     */
    @Override
    public BigInteger getModulus()
            throws UnsupportedOperationException
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[17]);
            debug.text(16384L, className,
                    strings[17], strings[15]);
        }
        throw new UnsupportedOperationException(strings[16]);
    }

    /**
     * The data key objects are not able to provide the private exponent
     * member. </P>
     * 
     * @exception UnsupportedOperationException This method is unable to access
     *                the private exponent. </P>
     */
    @Override
    public BigInteger getPrivateExponent()
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[31]);
            debug.text(16384L, className,
                    strings[31], strings[29]);
        }
        throw new UnsupportedOperationException(strings[30]);
    }

    /**
     * The data key objects are not able to provide the public exponent member.
     * </P>
     * 
     * @exception UnsupportedOperationException This method is unable to access
     *                the public exponent. </P>
     */
    @Override
    public BigInteger getPublicExponent()
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[23]);
            debug.text(16384L, className,
                    strings[23], strings[24]);
        }
        throw new UnsupportedOperationException(strings[25]);
    }

    /**
     * The data key objects are not able to provide the prime P member. </P>
     * 
     * @exception UnsupportedOperationException This method is unable to access
     *                the prime P. </P>
     */
    @Override
    public BigInteger getPrimeP()
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[9]);
            debug.text(16384L, className,
                    strings[9], strings[10]);
        }
        throw new UnsupportedOperationException(strings[8]);
    }

    /**
     * The data key objects are not able to provide the prime Q member. </P>
     * 
     * @exception UnsupportedOperationException This method is unable to access
     *                the prime Q. </P>
     */
    @Override
    public BigInteger getPrimeQ()
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[37]);
            debug.text(16384L, className,
                    strings[37], strings[38]);
        }
        throw new UnsupportedOperationException(strings[36]);
    }

    /**
     * The data key objects are not able to provide the prime exponent P
     * member. </P>
     * 
     * @exception UnsupportedOperationException This method is unable to access
     *                the prime exponent P. </P>
     */
    @Override
    public BigInteger getPrimeExponentP()
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[1]);
            debug.text(16384L, className,
                    strings[1], strings[2]);
        }
        throw new UnsupportedOperationException(strings[0]);
    }

    /**
     * The data key objects are not able to provide the prime exponent Q
     * member. </P>
     * 
     * @exception UnsupportedOperationException This method is unable to access
     *                the prime exponent Q. </P>
     */
    @Override
    public BigInteger getPrimeExponentQ()
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[35]);
            debug.text(16384L, className,
                    strings[35], strings[33]);
        }
        throw new UnsupportedOperationException(strings[34]);
    }

    /**
     * The data key objects are not able to provide the crt coefficient member.
     * </P>
     * 
     * @exception UnsupportedOperationException This method is unable to access
     *                the crt coefficient. </P>
     */
    @Override
    public BigInteger getCrtCoefficient()
    {
        if (debug != null)
        {
            debug.entry(16384L, className,
                    strings[28]);
            debug.text(16384L, className,
                    strings[28], strings[26]);
        }
        throw new UnsupportedOperationException(strings[27]);
    }

    /**
     * Returns a description of the private key.</P>
     */
    @Override
    public String toString()
    {
        if (debug != null)
            debug.entry(16384L, className,
                    strings[18]);
        String ret = null;

        if (Security.getProvider(strings[20]) == null
                && Security.getProvider(strings[22]) == null)
            ret = new String(strings[19]);
        else
            ret = new String(strings[20]);

        if (debug != null)
            debug.exit(16384L, className,
                    strings[18]);
        return ret + strings[21]
                + new HexDumpEncoder().encodeBuffer(keyLabel) + "\n";
    }

    /**
     * Parse the encoded key bits into the key label.</P>
     * 
     * @exception IOException if the key bits cannot be parsed. </P>
     */
    protected void parseKeyBits() throws IOException
    {
        if (debug != null)
            debug.entry(16384L, className,
                    strings[39]);
        try
        {
            DerValue val = new DerValue(key);
            keyLabel = val.getData().getOctetString();

            if (val.getData().available() != 0)
                throw new IOException(strings[40]);
        }
        catch (Exception e)
        {
            if (debug != null)
                debug.exception(16384L, className,
                        strings[39], e);
            throw new IOException(e.getMessage());
        }
        if (debug != null)
            debug.exit(16384L, className,
                    strings[39]);
    }

    /**
     * Delete the public key associated with the private key from the PKDS .</P>
     * 
     * @exception InvalidKeyException if the public key cannot be deleted
     *                because this object contains an external token. </P>
     */
    public void deletePKDSEntry() throws InvalidKeyException
    {
        if (debug != null)
            debug.entry(16384L, className,
                    strings[11]);

        if (getType() != 0)
        {
            InvalidKeyException i = new InvalidKeyException(strings[12]);

            if (debug != null)
            {
                debug.exception(16384L, className,
                        strings[11], i);
            }
            throw i;
        }

        byte[] tokenBytes = getToken();
        if (tokenBytes.length <= 64)
        {
            KeyPairUtils.icsfDeletePKDSEntry(tokenBytes);
        }
        else
        {
            RuntimeException ex = new RuntimeException(strings[13]);
            if (debug != null)
                debug.exception(16384L, className,
                        strings[11], ex);
            throw ex;
        }

        if (debug != null)
            debug.exit(16384L, className,
                    strings[11]);
    }

    /**
     * First step of decoding an obfuscated string: a single character is
     * masked with a fixed value.
     */
    private static char[] toXorChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x49;
        return chars;
    }

    /**
     * Second step of decoding an obfuscated string: each character is masked
     * with a value chosen by its position.
     */
    private static String fromXorChars(char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 5)
            {
                case 0:
                    mask = 31;
                    break;
                case 1:
                    mask = 81;
                    break;
                case 2:
                    mask = 44;
                    break;
                case 3:
                    mask = 107;
                    break;
                default:
                    mask = 73;
                    break;
            }
            chars[i] = (char)(chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
