/*
 * Exercises the health center MBean end to end through the platform MBean server. The test loads
 * the native library, registers a HealthCenter for this process, then reads attributes and invokes
 * operations by name, as a JMX client would. The checks cover session numbering, the collection
 * level a session sets, data requests for a present and an absent source, and the errors for stale
 * and unknown session ids. The MBean is unregistered in a finally block, so a failed assertion
 * does not leave the name registered.
 */
package com.ibm.java.diagnostics.healthcenter.agent.mbean;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.Map;

import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

import com.ibm.java.diagnostics.healthcenter.agent.dataproviders.DataCollectionLevel;

/**
 * Job 8: the agent's MBean, registered with the platform MBean server as the agent does, with
 * the natives from the stand-in library (stubs/healthcenter).
 */
class HealthCenterTest {

    /**
     * Parameter type names for the two-int operations; invoke needs them to select the operation.
     */
    static final String[] INT_INT = {"int", "int"};

    @Test
    void mbeanAnswersThroughPlatformServer() throws Exception {
        System.loadLibrary("healthcenter");
        HealthCenterOptionHandler handler = new HealthCenterOptionHandler();
        HealthCenter hc = new HealthCenter((int) ProcessHandle.current().pid(), handler);
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        ObjectName name = new ObjectName("com.ibm.java.diagnostics.healthcenter:type=HealthCenter");
        mbs.registerMBean(hc, name);
        try {
            assertEquals(Boolean.FALSE, mbs.getAttribute(name, "ClientsConnected"));
            // Starting a session is what sets the handler to FULL and makes ClientsConnected true,
            // as the next assertions check.
            int first = (Integer) mbs.invoke(name, "startSession", null, null);
            assertEquals(DataCollectionLevel.FULL, handler.getDataCollectionLevel());
            assertEquals(Boolean.TRUE, mbs.getAttribute(name, "ClientsConnected"));
            List<Map<String, String>> sources = (List<Map<String, String>>) mbs.getAttribute(name, "LiveSourceDetails");
            assertEquals("environment", sources.get(0).get("name"));
            // Source 0 under the current session yields an empty byte array, while source 5 yields
            // a message that only has to contain "5".
            assertArrayEquals(new byte[0], (byte[]) mbs.invoke(name, "getJMXData", new Object[] {0, first}, INT_INT));
            String noSource = new String((byte[]) mbs.invoke(name, "getJMXData", new Object[] {5, first}, INT_INT));
            assertTrue(noSource.contains("5"), noSource);

            int second = (Integer) mbs.invoke(name, "startSession", null, null);
            assertEquals(first + 1, second);
            // Once a second session starts, the first id is stale: resetJMXData with it fails, and
            // the server wraps the HealthCenterClientConnectedException in an MBeanException.
            MBeanException stale = assertThrows(MBeanException.class, () -> mbs.invoke(name, "resetJMXData", new Object[] {0, first}, INT_INT));
            assertInstanceOf(HealthCenterClientConnectedException.class, stale.getCause());
            // An id beyond the newest session is rejected with IllegalArgumentException. Only the
            // cause is pinned, so the outer type is asserted as plain Exception.
            Exception unknown = assertThrows(Exception.class, () -> mbs.invoke(name, "getJMXData", new Object[] {0, second + 1}, INT_INT));
            assertInstanceOf(IllegalArgumentException.class, unknown.getCause());
            assertFalse((Boolean) mbs.getAttribute(name, "HardRealtimeVM"));
            assertInstanceOf(AgentInfo.class, mbs.getAttribute(name, "AgentInfo"));
        } finally {
            mbs.unregisterMBean(name);
        }
    }
}
