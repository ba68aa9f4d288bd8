/*
 * Checks that Version finds the runtime loadable, reports a build level equal to BUILD, and judges
 * runtime and tools compatible.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VersionTest {

    @Test
    void toolsFindTheRuntimeAndAreCompatibleWithIt() {
        assertTrue(Version.runtimeIsLoadable());
        assertEquals(Version.BUILD, Version.getRuntimeBuildLevel());
        assertTrue(Version.runtimeAndToolsAreCompatible());
    }
}
