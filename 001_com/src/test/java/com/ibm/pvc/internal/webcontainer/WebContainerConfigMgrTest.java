/*
 * Checks that WebContainerConfigMgr reads com.ibm.pvc.webcontainer.* system properties into its
 * settings table and keeps defaults where nothing is set. It also checks that out-of-range or
 * unreadable values are dropped or fall back. Each test sets its properties before it builds a new
 * manager, so the constructor sees them. The AfterEach clears all five keys so no value carries
 * into the next test.
 */
package com.ibm.pvc.internal.webcontainer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.symphony.mailmerge.TestHost;

/** The web container settings: system properties over defaults, validated into the table. */
class WebContainerConfigMgrTest {

	private static final String P = "com.ibm.pvc.webcontainer.";

	@BeforeAll
	static void host() throws Exception {
		TestHost.plugins();
	}

	@AfterEach
	void clear() {
		// This list must name every key that any test sets. A key missing here would stay set in
		// the JVM and change later tests.
		for (String key : new String[] { "port", "port.secure", "http.minThreads", "http.maxThreads", "http.timeout" }) {
			System.clearProperty(P + key);
		}
	}

	@Test
	void readsSettingsIntoTheValidatedTable() {
		System.setProperty(P + "http.timeout", "5000");
		WebContainerConfigMgr mgr = new WebContainerConfigMgr();
		int port = (Integer) mgr.get("http.port");
		// No port property is set here. Since the assertion message says a 0 is replaced by a free
		// port, only the range 1 to 65535 is checked, not a fixed number.
		assertTrue(port > 0 && port <= 65535, "a free port replaces 0");
		assertEquals(5000, mgr.get("http.timeout"));
		assertEquals(20, mgr.get("http.maxThreads"));
		assertEquals("JSESSIONID", mgr.get("http.sessionCookieName"));
		assertEquals("false", mgr.get(WebContainerConstants.ENABLE_HTTP_TRACE));
		assertEquals(WebContainerConstants.SERVER_NAME, mgr.get(P + "http.server.name"));
	}

	@Test
	void outOfRangeValuesFallBackOrAreDropped() {
		System.setProperty(P + "port", "70000");
		System.setProperty(P + "port.secure", "0");
		System.setProperty(P + "http.minThreads", "64");
		System.setProperty(P + "http.maxThreads", "x");
		WebContainerConfigMgr mgr = new WebContainerConfigMgr();
		// Port 70000 is above 65535 and the secure port 0 is not accepted, so neither key appears
		// in the table. The out-of-range minThreads 64 falls back to 4, and the unreadable
		// maxThreads x falls back to 20.
		assertNull(mgr.get("http.port"));
		assertNull(mgr.get("https.port"));
		assertEquals(4, mgr.get("http.minThreads"));
		assertEquals(20, mgr.get("http.maxThreads"));
	}

	@Test
	void unreadablePortIsLeftOut() {
		System.setProperty(P + "port", "9081;9082");
		assertNull(new WebContainerConfigMgr().get("http.port"));
	}

	@Test
	void portListGetsFreePortsForZeros() {
		// A bracketed list yields an Integer array in the given order. The 0 entry becomes a free
		// port while 9081 stays as written.
		System.setProperty(P + "port", "[0,9081]");
		Integer[] ports = (Integer[]) new WebContainerConfigMgr().get("http.port");
		assertEquals(2, ports.length);
		assertTrue(ports[0] > 0);
		assertEquals(9081, ports[1]);
	}
}
