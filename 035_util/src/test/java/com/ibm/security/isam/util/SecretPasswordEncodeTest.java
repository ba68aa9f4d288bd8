package com.ibm.security.isam.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SecretPasswordEncodeTest {

    @Test
    void printsTheEncodedSecretOnOneLine() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        String longSecret = "a-secret-long-enough-to-need-more-than-one-line-of-base64-text-0123456789";
        try {
            SecretPasswordEncode.main(new String[] {"abc"});
            SecretPasswordEncode.main(new String[] {longSecret});
        } finally {
            System.setOut(out);
        }
        String[] lines = buf.toString().split("\\R");
        assertEquals("Encrypted: [YWJj], Decrypted: [abc]", lines[0]);
        assertEquals("Encrypted: [" + java.util.Base64.getEncoder().encodeToString(longSecret.getBytes())
                + "], Decrypted: [" + longSecret + "]", lines[1]);
    }

    @Test
    void anyOtherArgumentCountGivesTheUsage() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> SecretPasswordEncode.main(new String[0]));
        assertTrue(e.getMessage().contains("clear_text_secret_password"));
    }
}
