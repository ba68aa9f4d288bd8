/*
 * Sets three revocation system properties, captures standard output while the settings driver's
 * main runs, and checks the printed value of each; the null-CRLDP flag, which this test leaves
 * unset, must print false.
 */
package com.ibm.security.cert;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Job 6: the test driver prints the revocation settings it read from the system properties. */
class CertPathSystemPropertiesTest {

    @Test
    void mainPrintsSettings() {
        System.setProperty("com.ibm.security.enableCRLDP", "true");
        System.setProperty("ocsp.enable", "true");
        System.setProperty("ocsp.responderURL", "http://127.0.0.1:1/ocsp");
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            CertPathSystemProperties.main(new String[0]);
        } finally {
            // Restores the real stream even if main throws, so later output reaches the console
            // again.
            System.setOut(out);
        }
        String printed = buf.toString();
        assertTrue(printed.matches("(?s).*getEnableCRLDP\\(\\) returned:\\s+true.*"), printed);
        assertTrue(printed.matches("(?s).*getEnableNULLCRLDP\\(\\) returned:\\s+false.*"), printed);
        assertTrue(printed.matches("(?s).*getOCSPResponderURL\\(\\) returned:\\s+http://127.0.0.1:1/ocsp.*"), printed);
    }
}
