/*
 * Checks that ThreadSubject.doAs fails without its native library and that the NT principal
 * classes compare by value.
 */
package com.ibm.security.auth;

import static org.junit.jupiter.api.Assertions.*;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

import org.junit.jupiter.api.Test;

class ThreadSubjectTest {

    /** The default provider runs the action through a Windows-only native library. */
    @Test
    void doAsNeedsTheNativeLibrary() {
        PrivilegedAction action = () -> "ran";
        assertThrows(UnsatisfiedLinkError.class, () -> ThreadSubject.doAs(new Subject(), action));
        // A null action fails with NullPointerException rather than UnsatisfiedLinkError, so the
        // null check comes before the native call.
        assertThrows(NullPointerException.class, () -> ThreadSubject.doAs(new Subject(), (PrivilegedAction) null));
    }

    @Test
    void principalsCompareByNameAndType() {
        assertEquals(new NTUserPrincipal("bob"), new NTUserPrincipal("bob"));
        assertEquals(new NTUserPrincipal("bob").hashCode(), new NTUserPrincipal("bob").hashCode());
        // The same name under a different principal class is not equal.
        assertNotEquals(new NTUserPrincipal("bob"), new NTDomainPrincipal("bob"));
        assertEquals(new NTSidUserPrincipal("S-1-5-21"), new NTSidUserPrincipal("S-1-5-21"));
        assertThrows(NullPointerException.class, () -> new NTSid(null));
    }
}
