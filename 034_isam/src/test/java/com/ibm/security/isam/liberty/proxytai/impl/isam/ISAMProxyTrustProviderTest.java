/*
 * Tests ISAMProxyTrustProvider the way the server uses it: canProcess, verifyProxy, then
 * buildSubject, on requests faked by a dynamic proxy that serves only headers. It checks the
 * principal, the ISAMAttrsToken credential and the identity table keys. It also checks that bad
 * proxy credentials and bad configuration are refused.
 */
package com.ibm.security.isam.liberty.proxytai.impl.isam;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.security.isam.liberty.proxytai.impl.ProxyTrustProviderBaseImpl;
import com.ibm.websphere.security.WebTrustAssociationFailedException;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

/** The server's part: ask the provider about a request from the proxy, then build the Subject. */
class ISAMProxyTrustProviderTest {

	static HttpServletRequest request(String... headers) {
		Map<String, String> h = new HashMap<>();
		for (int i = 0; i < headers.length; i += 2) {
			h.put(headers[i], headers[i + 1]);
		}
		// Only getHeader answers, from the map; every other method returns null, so these tests
		// cover only header-based behaviour.
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class[] { HttpServletRequest.class },
				(p, m, a) -> m.getName().equals("getHeader") ? h.get(a[0]) : null);
	}

	static ISAMProxyTrustProvider provider() throws Exception {
		Properties props = new Properties();
		props.setProperty("proxyVerificationMethod", "BASICAUTH");
		// A request's Authorization header must match this configured value for verifyProxy to
		// pass.
		props.setProperty("proxyBasicAuthVerificationValue", "Basic cHJveHk6c2VjcmV0");
		return new ISAMProxyTrustProvider(props);
	}

	@Test
	void trustedProxyRequestGivesSubjectWithToken() throws Exception {
		ISAMProxyTrustProvider tai = provider();
		HttpServletRequest req = request("Authorization", "Basic cHJveHk6c2VjcmV0", "iv-user", "alice%20smith",
				"iv-creds", "Version=1, BAKs3DCCBcMMADCCBb0wggW5", "iv-groups", "\"staff\",\"admins\"");
		assertTrue(tai.canProcess(req));
		tai.verifyProxy(req);
		Subject s = tai.buildSubject(req, "proxyRealm");

		// iv-user is percent-decoded, so alice%20smith becomes alice smith, and the quoted
		// iv-groups list becomes the AZN_CRED_GROUPS attribute.
		assertEquals("alice smith", s.getPrincipals().iterator().next().getName());
		ISAMAttrsToken token = s.getPublicCredentials(ISAMAttrsToken.class).iterator().next();
		assertEquals("alice smith", token.getUniqueID());
		assertArrayEquals(new String[] { "Version=1, BAKs3DCCBcMMADCCBb0wggW5" }, token.getAttributes("iv-creds"));
		assertArrayEquals(new String[] { "staff", "admins" }, token.getAttributes("AZN_CRED_GROUPS"));
		Hashtable<?, ?> id = s.getPublicCredentials(Hashtable.class).iterator().next();
		// Identity table values are prefixed user: or group: plus the realm, and the cache key
		// appends the token's attribute hash. Groups are expected as admins then staff, the
		// reverse of the header order.
		assertEquals("user:proxyRealm/alice smith", id.get(ProxyTrustProviderBaseImpl.KEY_UNIQUEID));
		assertEquals("user:proxyRealm/alice smith_" + token.getAttributesHash(), id.get(ProxyTrustProviderBaseImpl.KEY_CACHE_KEY));
		assertEquals(Arrays.asList("group:proxyRealm/admins", "group:proxyRealm/staff"), id.get(ProxyTrustProviderBaseImpl.KEY_GROUPS));
	}

	@Test
	void aCopyOfTheTokenKeepsItsAttributes() throws Exception {
		ISAMAttrsToken token = provider().buildSubject(request("iv-user", "alice", "iv-creds", "Version=1, x", "iv-groups", "\"staff\""), "r")
				.getPublicCredentials(ISAMAttrsToken.class).iterator().next();
		// The copy must keep the group attribute, not only the user.
		ISAMAttrsToken copy = (ISAMAttrsToken) token.clone();
		assertArrayEquals(new String[] { "staff" }, copy.getAttributes("AZN_CRED_GROUPS"));
	}

	@Test
	void wrongOrMissingVerificationValueIsRefused() throws Exception {
		ISAMProxyTrustProvider tai = provider();
		// The scheme is compared with its case, so basic instead of Basic is refused, as is a
		// request with no Authorization header.
		assertThrows(WebTrustAssociationFailedException.class,
				() -> tai.verifyProxy(request("Authorization", "basic cHJveHk6c2VjcmV0", "iv-user", "alice", "iv-creds", "x")));
		assertThrows(WebTrustAssociationFailedException.class,
				() -> tai.verifyProxy(request("iv-user", "alice", "iv-creds", "x")));
	}

	@Test
	void requestWithoutCredentialHeaderIsNotClaimed() throws Exception {
		// Without iv-creds the provider does not claim the request, even with iv-user present.
		assertFalse(provider().canProcess(request("iv-user", "alice")));
	}

	@Test
	void missingVerificationValueFailsConfiguration() {
		Properties props = new Properties();
		props.setProperty("proxyVerificationMethod", "BASICAUTH");
		// Basic-auth verification with no proxyBasicAuthVerificationValue fails already in the
		// constructor.
		assertThrows(WebTrustAssociationFailedException.class, () -> new ISAMProxyTrustProvider(props));
	}
}
