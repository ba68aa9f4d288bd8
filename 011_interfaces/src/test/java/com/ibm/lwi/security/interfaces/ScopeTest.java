/*
 * Checks that the parseInt methods of both Scope enums map known codes to their constants and any
 * other code to UNKNOWN.
 */
package com.ibm.lwi.security.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ScopeTest {

    @Test
    void codesOutsideOneToFourAreUnknown() {
        assertEquals(IUserInfo.Scope.USER_SCOPE_LOCAL, IUserInfo.Scope.parseInt(1));
        assertEquals(IUserInfo.Scope.USER_SCOPE_LDAP, IUserInfo.Scope.parseInt(4));
        // Both edges of the user range, 0 and 5, fall back to unknown.
        assertEquals(IUserInfo.Scope.USER_SCOPE_UNKNOWN, IUserInfo.Scope.parseInt(0));
        assertEquals(IUserInfo.Scope.USER_SCOPE_UNKNOWN, IUserInfo.Scope.parseInt(5));
        assertEquals(IGroupInfo.Scope.GROUP_SCOPE_DOMAIN, IGroupInfo.Scope.parseInt(2));
        assertEquals(IGroupInfo.Scope.GROUP_SCOPE_UNKNOWN, IGroupInfo.Scope.parseInt(-1));
    }
}
