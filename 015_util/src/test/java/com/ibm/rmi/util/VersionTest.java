/*
 * Runs Version.main with System.out captured and compares the trimmed output with one exact line,
 * then checks that checkVersions raises nothing on the running JDK.
 */
package com.ibm.rmi.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class VersionTest {

    @Test
    void mainPrintsBuildAndPartnerVersionAndTheJdkCheckPasses() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            Version.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("IBM Java ORB build cxia321411ifx-20060317 version 1410:0", buf.toString().trim());
        assertDoesNotThrow(Version::checkVersions);
    }
}
