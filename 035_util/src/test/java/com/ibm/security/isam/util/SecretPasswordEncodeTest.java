/*
 * Runs the encoder's main with a single secret and checks the one line it prints, then checks that
 * a call with no arguments fails with an exception whose message names the expected argument.
 */
package com.ibm.security.isam.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SecretPasswordEncodeTest {

    @Test
    void printsTheEncodedAndTheClearSecret() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and put back in finally, so an exception from main
        // cannot leave later tests printing into the buffer.
        System.setOut(new PrintStream(buf));
        try {
            SecretPasswordEncode.main(new String[] {"abc"});
        } finally {
            System.setOut(out);
        }
        // trim removes the trailing line separator, so the check does not depend on the platform's
        // line ending.
        assertEquals("Encrypted: [YWJj], Decrypted: [abc]", buf.toString().trim());
    }

    @Test
    void anyOtherArgumentCountGivesTheUsage() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> SecretPasswordEncode.main(new String[0]));
        assertTrue(e.getMessage().contains("clear_text_secret_password"));
    }
}
