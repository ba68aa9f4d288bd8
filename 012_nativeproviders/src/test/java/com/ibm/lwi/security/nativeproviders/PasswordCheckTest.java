/*
 * Checks the result codes of isValid and the boolean from checkUser against a shadow-format file,
 * written once before all tests to the path in LWI_SHADOW. Each of the four entries produces one
 * outcome: valid, locked by a leading "!", account expired, and password expired.
 */
package com.ibm.lwi.security.nativeproviders;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.codec.digest.Crypt;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Password checks through the stand-in native library, against the shadow-format file that the
 * build names in LWI_SHADOW.
 */
class PasswordCheckTest {

    @BeforeAll
    static void writeShadow() throws Exception {
        // Days since the epoch, the unit shadow uses for its last-change and expiry fields.
        long today = System.currentTimeMillis() / 86400000L;
        // All four entries share this $6$ crypt hash of "secret", so only the account fields
        // decide each outcome.
        String hash = Crypt.crypt("secret", "$6$saltsalt");
        // "gone" expired yesterday; "old" was changed 10 days ago with a maximum age of 5, so its
        // password expired 5 days ago.
        String text = "alice:" + hash + ":" + today + ":0:99999:7:::\n"
                + "locked:!" + hash + ":" + today + ":0:99999:7:::\n"
                + "gone:" + hash + ":" + today + ":0:99999:7::" + (today - 1) + ":\n"
                + "old:" + hash + ":" + (today - 10) + ":0:5:7:::\n";
        Files.write(new File(System.getenv("LWI_SHADOW")).toPath(), text.getBytes("UTF-8"));
    }

    @Test
    void checksThePasswordAgainstTheShadowEntry() {
        // 0 means the password matched; the wrong password below gives 2.
        assertEquals(0, LwiNativeProvider.isValid("alice", "secret"));
        assertTrue(LwiNativeProvider.checkUser("alice", "secret"));
        assertEquals(2, LwiNativeProvider.isValid("alice", "wrong"));
        assertFalse(LwiNativeProvider.checkUser("alice", "wrong"));
    }

    @Test
    void reportsUnknownLockedAndExpiredAccounts() {
        // The codes are 4 for an unknown user, 7 for locked, 5 for an expired account and 3 for an
        // expired password.
        assertEquals(4, LwiNativeProvider.isValid("nobody-here", "secret"));
        assertEquals(7, LwiNativeProvider.isValid("locked", "secret"));
        assertEquals(5, LwiNativeProvider.isValid("gone", "secret"));
        assertEquals(3, LwiNativeProvider.isValid("old", "secret"));
    }

    @Test
    void pamCheckIsNotInTheStandIn() {
        // checkUserPAM gives null here rather than a result.
        assertNull(LwiNativeProvider.checkUserPAM("login", "alice", "secret"));
    }
}
