/*
 * Exercises PasswordUtil.decode with tagged, plain, unknown-algorithm and malformed inputs.
 */
package com.ibm.lwi.security.crypto;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.lwi.security.crypto.exceptions.InvalidPasswordDecodingException;
import com.ibm.lwi.security.crypto.exceptions.UnsupportedCryptoAlgorithmException;

import org.junit.jupiter.api.Test;

class PasswordUtilTest {

    @Test
    void decodesTaggedAndPlainPasswords() throws Exception {
        assertEquals("secret", PasswordUtil.decode("{base64}c2VjcmV0"));
        assertEquals("secret", PasswordUtil.decode("secret"));
    }

    @Test
    void unknownAlgorithmIsReportedWithItsNameFromTheBundle() {
        UnsupportedCryptoAlgorithmException e = assertThrows(UnsupportedCryptoAlgorithmException.class,
                () -> PasswordUtil.decode("{rot13}frperg"));
        // The message comes from the resource bundle, with the algorithm name put into it.
        assertEquals("The password encoding algorithm rot13 is not supported.", e.getMessage());
    }

    @Test
    void malformedEncodingsAreInvalid() {
        // Without a closing brace the tag cannot be found.
        assertThrows(InvalidPasswordDecodingException.class, () -> PasswordUtil.decode("{base64c2VjcmV0"));
        // The tag is valid, but the data is not Base64.
        assertThrows(InvalidPasswordDecodingException.class, () -> PasswordUtil.decode("{base64}@@@"));
    }
}
