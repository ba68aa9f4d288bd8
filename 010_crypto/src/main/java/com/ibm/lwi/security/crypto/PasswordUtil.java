/*
 * Turns a stored password setting into plain text. Values without a leading "{" are returned
 * untouched. Otherwise the text up to the first "}" names the algorithm, only base64 is accepted
 * in any letter case, and the remainder is decoded as UTF-8.
 */
package com.ibm.lwi.security.crypto;

import com.ibm.lwi.security.crypto.exceptions.InvalidPasswordDecodingException;
import com.ibm.lwi.security.crypto.exceptions.UnsupportedCryptoAlgorithmException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Decodes the passwords kept in settings. A value "{algorithm}data" is decoded by its algorithm;
 * a value without the leading "{" is a plain password and is returned as it is.
 */
public class PasswordUtil
{
    public static final String BASE64 = "base64";

    public static String decode(String encoded)
                    throws InvalidPasswordDecodingException, UnsupportedCryptoAlgorithmException
    {
        Log.logger.entering(PasswordUtil.class.getName(), "decode");
        if (encoded == null || !encoded.startsWith("{"))
        {
            // Both null and untagged values pass through unchanged.
            return encoded;
        }
        // The first "}" ends the tag, so later braces belong to the data.
        int end = encoded.indexOf('}');
        if (end < 0)
        {
            throw new InvalidPasswordDecodingException(Msg.formatter.format("INVALID_PASSWORD_ENCODING"));
        }
        String algorithm = encoded.substring(1, end);
        if (!BASE64.equalsIgnoreCase(algorithm))
        {
            throw new UnsupportedCryptoAlgorithmException(Msg.formatter.format("UNSUPPORTED_CRYPTO_ALGORITHM", algorithm));
        }
        try
        {
            // For example "{base64}c2VjcmV0" yields "secret".
            return new String(Base64.getDecoder().decode(encoded.substring(end + 1)), StandardCharsets.UTF_8);
        }
        catch (IllegalArgumentException e)
        {
            // Malformed Base64 is reported as the same error as a missing closing brace.
            throw new InvalidPasswordDecodingException(Msg.formatter.format("INVALID_PASSWORD_ENCODING"));
        }
    }
}
