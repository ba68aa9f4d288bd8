package com.ibm.security.krb5.internal.crypto;

import com.ibm.security.krb5.KrbException;

/**
 * This exception is thrown whenever an error is encountered by the java
 * cryptosystem during the Kerberos protocol handling.
 */

public class KrbCryptoException extends KrbException
{

    private static final long serialVersionUID = 2197903121180605165L;
    private static final String className;

    // decodes the class name by XORing every char with a five-value rolling key
    static {
        char[] chars = "".toCharArray();
        int idx = 0;
        do {
            int key;
            switch (idx % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 54;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 56;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
            idx++;
        } while (idx < chars.length);
        className = new String(chars).intern();
    }


    public KrbCryptoException(String message, Object[] args)
    {
        super(className, message, args);
    }

    public KrbCryptoException(String message, boolean flag)
    {
        super(className, message, flag);
    }
}
