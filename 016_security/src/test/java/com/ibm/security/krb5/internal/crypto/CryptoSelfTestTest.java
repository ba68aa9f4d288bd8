/*
 * Checks the provider's Kerberos crypto against outside references: the n-fold tester's own
 * printed verdict, the published AES string-to-key vectors, and round trips with the JDK's
 * Kerberos classes in both directions. The first test captures standard output, so it must put the
 * original stream back before it asserts.
 */
package com.ibm.security.krb5.internal.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class CryptoSelfTestTest
{
    /**
     * Turns each pair of hex digits into one byte, so "4226" gives {0x42, 0x26}. An odd trailing
     * digit is dropped, and a non-hex digit throws NumberFormatException.
     */
    private static byte[] hex(String s)
    {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    @Test
    void nFoldTesterPassesEveryVector() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The capture uses autoflush and UTF-8, so every line main prints is already in the buffer
        // when it is read back with the same charset.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            NFoldTester.main(new String[0]);
        } finally {
            // Restored in finally so that a main that throws does not leave later tests writing
            // into the buffer.
            System.setOut(out);
        }
        String printed = buffer.toString("UTF-8");
        assertTrue(printed.contains("ACED IT!!!"), printed);
        assertFalse(printed.contains("FAIL"), printed);
    }

    /* RFC 3962 appendix B: password "password", salt "ATHENA.MIT.EDUraeburn", one iteration. */
    @Test
    void aesStringToKeyGivesTheRfc3962Keys() throws Exception
    {
        assertArrayEquals(hex("42263c6e89f4fc28b8df68ee09799f15"),
                AES128EType.stringToKey("password", "ATHENA.MIT.EDUraeburn", 1));
        assertArrayEquals(hex("fe697b52bc0d3ce14432ba036a92e65bbb52280990a2fa27883998d72af30161"),
                AES256EType.stringToKey("password", "ATHENA.MIT.EDUraeburn", 1));
    }

    /* What the project's AES etype encrypts, the JDK's Kerberos decrypts, and the other way round. */
    @Test
    void aesCipherTextInteroperatesWithTheJdk() throws Exception
    {
        byte[] key = AES256EType.stringToKey("secret", "EXAMPLE.COMalice", 4096);
        byte[] plain = "a message of some length".getBytes(StandardCharsets.UTF_8);
        AES256EType etype = new AES256EType();
        // The key usage number must match on both sides, 11 here and 12 for the reverse direction,
        // because Kerberos derives a separate key for each usage. With a mismatch the integrity
        // check fails.
        byte[] cipher = etype.encrypt(plain, key, 11);
        sun.security.krb5.EncryptionKey jdkKey = new sun.security.krb5.EncryptionKey(key, 18, null);
        assertArrayEquals(plain, new sun.security.krb5.EncryptedData(18, null, cipher).decrypt(jdkKey, 11));

        byte[] jdkCipher = new sun.security.krb5.EncryptedData(jdkKey, plain, 12).getBytes();
        etype.decrypt(jdkCipher, key, 12);
        assertArrayEquals(plain, etype.decryptedData(jdkCipher));
    }
}
