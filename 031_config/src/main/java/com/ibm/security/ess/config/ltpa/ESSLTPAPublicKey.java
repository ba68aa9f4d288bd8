/*
 * Holds a public key both as two byte arrays and as one flat encoded array, and keeps the two in
 * step. Each package-private constructor takes one form and derives the other through encode or
 * decode. The encoded form is the first array's nLength bytes followed by the second array's
 * eLength bytes, 132 bytes with the field defaults. getEncoded and equals work only on the encoded
 * form.
 */
package com.ibm.security.ess.config.ltpa;

import java.security.PublicKey;

public final class ESSLTPAPublicKey implements PublicKey
{
    private static final String sourceCodeIdentifier = ": @(#)54 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/ltpa/ESSLTPAPublicKey.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:51:31 @(#) $";

    private byte [][] rawKey;
    private int nLength = 129;
    private int eLength = 3;
    private byte [] encodedKey = null;
    
    
    
    /**
     * Leaves rawKey and encodedKey null, so only the package-private constructors produce a key
     * with content.
     */
    public ESSLTPAPublicKey () {}
    
    ESSLTPAPublicKey (byte [][] key) {
        rawKey = key;
        encodedKey = encode ();
    }
    
    ESSLTPAPublicKey (byte [] encKey) {
        encodedKey = encKey;
        rawKey = decode (encKey);
    }
    
    
    
    /**
     * Splits encKey at offset nLength. With the defaults, bytes 0 to 128 go to the first array and
     * bytes 129 to 131 go to the second, so encKey needs at least 132 bytes.
     */
    private byte [][] decode (byte [] encKey) {
        byte [][] rawKey = new byte [2][];
        rawKey [0] = new byte [nLength];
        rawKey [1] = new byte [eLength];

        ESSByteArray.copy (encKey, 0, nLength, rawKey[0], 0);
        ESSByteArray.copy (encKey, nLength, eLength, rawKey[1], 0);
        return rawKey;
    }
    
    
    
    private byte [] encode () {
        
        byte [] encKey = new byte [nLength + eLength];
        ESSByteArray.copy (rawKey[0], 0, nLength, encKey, 0);
        ESSByteArray.copy (rawKey[1], 0, eLength, encKey, nLength);
        encodedKey = encKey.clone ();
        return encKey;
    }
    
    
    

    /**
     * Gets the algorithm.
     * @return the assymetric algorithm
     */
    public String getAlgorithm () {
        return "RSA/SHA-1";
    }
    



    /**
     * Gets the encoded key data.
     * @return a copy of the encoded key.
     */
    public byte [] getEncoded ()                      {return encodedKey.clone ();}
    
    
    
    public String getFormat ()
    {
        return "LTPAFormat";
    }
    



    /**
     * Clones only the outer array, so the two inner arrays are still shared with this key.
     */
    byte [][] getRawKey ()                          {return rawKey.clone ();}
    



    public boolean equals (Object obj)
    {
        if (this == obj)
            return true;
        
        // Two keys are equal when their encoded arrays have the same length and the same bytes in
        // order.
        if (obj instanceof ESSLTPAPublicKey) {
            byte [] key = ((ESSLTPAPublicKey) obj).getEncoded ();
            int keyLength = this.encodedKey.length;
            if (keyLength == key.length) {
                for (int i = 0; i < keyLength; i++) {
                    if (this.encodedKey [i] != key [i])
                        return false;
                }
                return true;
            }
        }
        return false;
    }
}
