/*
 * Drives a one-time-code mechanism through two executions against a hand-built context. The first
 * call has no otp parameter, so it pauses with a prompt page and marks the session. The second
 * call has the right code, so it sets a credential and succeeds. The map store and the one-element
 * credential array outlive each context, so they carry state between the calls and let the test
 * inspect it.
 */
package com.ibm.security.access.extension.authn;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.security.access.extension.authn.credential.Credential;
import com.ibm.security.access.extension.authn.message.Request;
import com.ibm.security.access.extension.authn.message.Response;
import com.ibm.security.access.extension.authn.task.JsonPageAbortTask;
import com.ibm.security.access.extension.authn.task.JsonPagePauseTask;
import com.ibm.security.access.extension.authn.task.JsonPageTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.json.Json;

import org.junit.jupiter.api.Test;

/**
 * The caller's part: a one-time-code mechanism that asks for the code with a JSON page,
 * accepts the right one and aborts on a wrong one.
 */
class AuthenticationMechanismExampleTest {

	static class OtpMechanism implements AuthenticationMechanism {
		String expected;

		/**
		 * Properties.getProperty gives null when otp is absent, so every submitted code then
		 * differs and aborts; the second test relies on this.
		 */
		public void startup(Properties props) { expected = props.getProperty("otp"); }

		public AuthenticationMechanismResult execute(AuthenticationMechanismContext amc) {
			String otp = amc.getRequest().getParameter("otp");
			if (otp == null) {
				JsonPagePauseTask task = new JsonPagePauseTask();
				task.setPageId("otp_prompt");
				task.setPageContent(Json.createObjectBuilder().add("prompt", "code").build());
				task.setMacro("user", Json.createValue("alice"));
				task.setResumeUriBase("/authn");
				task.setResumeUriParameter("state", "1");
				task.setStatusCode(JsonPageTask.HTTP_OK);
				amc.set(Scope.SESSION, "otp", "asked", Boolean.TRUE);
				return new AuthenticationMechanismResult(AuthenticationMechanismResultType.PAUSE, task);
			}
			if (!otp.equals(expected)) {
				JsonPageAbortTask task = new JsonPageAbortTask();
				// A null page content reads back as JsonPageTask.EMPTY_JSON, as the abort test
				// asserts.
				task.setPageContent(null);
				return new AuthenticationMechanismResult(AuthenticationMechanismResultType.ABORT, task);
			}
			// Credential has a single method, so a lambda that returns the principal name serves
			// as one.
			amc.setCredential(() -> "alice");
			return new AuthenticationMechanismResult(AuthenticationMechanismResultType.SUCCESS);
		}

		public void shutdown() { }
	}

	/** The framework's part: a context over one request's parameters. */
	static AuthenticationMechanismContext context(Map<String, String> params, Map<String, Object> store, Credential[] cred) {
		// Only getParameter is answered, from the params map; every other Request method gives
		// null.
		Request req = (Request) java.lang.reflect.Proxy.newProxyInstance(Request.class.getClassLoader(),
				new Class[] { Request.class }, (p, m, a) -> m.getName().equals("getParameter") ? params.get(a[0]) : null);
		return new AuthenticationMechanismContext() {
			// Each key is the scope, namespace and name joined with no separator, so SESSION, otp,
			// asked becomes "SESSIONotpasked".
			public Object get(Scope s, String ns, String n) { return store.get(s + ns + n); }
			public void set(Scope s, String ns, String n, Object v) { store.put(s + ns + n, v); }
			public Object remove(Scope s, String ns, String n) { return store.remove(s + ns + n); }
			public Request getRequest() { return req; }
			public Response getResponse() { return null; }
			public Credential getCredential() { return cred[0]; }
			public void setCredential(Credential c) { cred[0] = c; }
		};
	}

	@Test
	void pausesForCodeThenSucceeds() throws Exception {
		OtpMechanism m = new OtpMechanism();
		Properties props = new Properties();
		props.setProperty("otp", "123456");
		m.startup(props);
		Map<String, String> params = new HashMap<>();
		Map<String, Object> store = new HashMap<>();
		Credential[] cred = new Credential[1];

		AuthenticationMechanismResult r = m.execute(context(params, store, cred));
		assertEquals(AuthenticationMechanismResultType.PAUSE, r.getType());
		JsonPagePauseTask page = (JsonPagePauseTask) r.getTask();
		// Page content and macros read back as JSON text, which is why the macro's string value
		// comes back quoted.
		assertEquals("{\"prompt\":\"code\"}", page.getPageContent());
		assertEquals("\"alice\"", page.getMacro("user"));
		assertEquals("1", page.getResumeUriParameter("state"));
		assertEquals(Integer.valueOf(200), page.getStatusCode());
		assertEquals(Boolean.TRUE, store.get("SESSIONotpasked"));
		assertThrows(IllegalStateException.class, () -> page.execute(null));

		// The same params, store and cred are reused, so the second run sees the code and writes
		// the credential where the test can read it.
		params.put("otp", "123456");
		assertEquals(AuthenticationMechanismResultType.SUCCESS, m.execute(context(params, store, cred)).getType());
		assertEquals("alice", cred[0].getPrincipalName());
	}

	@Test
	void wrongCodeAbortsWithEmptyJsonPage() throws Exception {
		OtpMechanism m = new OtpMechanism();
		m.startup(new Properties());
		Map<String, String> params = new HashMap<>();
		params.put("otp", "000000");
		AuthenticationMechanismResult r = m.execute(context(params, new HashMap<>(), new Credential[1]));
		assertEquals(AuthenticationMechanismResultType.ABORT, r.getType());
		JsonPageTask page = (JsonPageTask) r.getTask();
		assertEquals(JsonPageTask.EMPTY_JSON, page.getPageContent());
		// No status code was set on the abort page, so it stays null.
		assertNull(page.getStatusCode());
	}
}
