/*
 * Starts the web application in an embedded Jetty server on a free local port and posts
 * WS-Federation passive sign-in forms to /ess/wsfed. Each test checks the status, Location,
 * Set-Cookie header and body the servlet returns. The files written in start fix the cookie
 * attributes and the audit log location.
 */
package com.ibm.security.ess.wsfed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WSFedPassiveProfileTest {

    /**
     * A token response whose %s becomes the token's ValueType suffix, such as LTPAv2 or LTPA; the
     * token body is a fixed opaque string that the cookie should carry as its value.
     */
    static final String RSTR = "<RequestSecurityTokenResponse xmlns=\"http://docs.oasis-open.org/ws-sx/ws-trust/200512\">"
            + "<RequestedSecurityToken><wsse:BinarySecurityToken xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\""
            + " ValueType=\"wsst:%s\">dG9rZW4=</wsse:BinarySecurityToken></RequestedSecurityToken></RequestSecurityTokenResponse>";

    @TempDir
    static Path root;
    static Server server;
    static String url;

    @BeforeAll
    static void start() throws Exception {
        Path authn = Files.createDirectories(root.resolve("ibmess/authn"));
        // secure=false and maxage=3600 are what the sign-in test finds as a cookie without Secure
        // and with Max-Age=3600; the audit settings put a file with prefix wsfed in the root, read
        // back as wsfed_audit0.log.
        Files.write(authn.resolve("wsfed.properties"), "secure=false\ndomain=none\nmaxage=3600\n".getBytes());
        Files.write(authn.resolve("AuditConfig.properties"), ("doAudit=true\n"
                + "com.ibm.security.ess.authn.audit.emitter.ICARSEmitterProperties.auditFileLocation=" + root + "\n"
                + "com.ibm.security.ess.authn.audit.emitter.ICARSEmitterProperties.auditFilePrefix=wsfed\n").getBytes());
        // was.repository.root points the application at these files and is set before the server
        // starts.
        System.setProperty("was.repository.root", root.toString());
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port, read back after start to build url.
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext context = new WebAppContext("src/main/webapp", "/ess");
        // Parent-first class loading makes the webapp use the test classpath's classes.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        url = "http://127.0.0.1:" + connector.getLocalPort() + "/ess/wsfed";
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    private HttpURLConnection post(String wa, String wresult, String wctx) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed so a 302 and its Location stay visible; a null wresult leaves
        // that field out of the form entirely.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        StringBuilder form = new StringBuilder("wa=").append(URLEncoder.encode(wa, "UTF-8"));
        if (wresult != null) {
            form.append("&wresult=").append(URLEncoder.encode(wresult, "UTF-8"));
        }
        form.append("&wctx=").append(URLEncoder.encode(wctx, "UTF-8"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    private String body(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void signInSetsTheLtpaCookieAndRedirects() throws Exception {
        HttpURLConnection c = post("wsignin1.0", String.format(RSTR, "LTPAv2"), "http://127.0.0.1/app");
        assertEquals(302, c.getResponseCode());
        assertEquals("http://127.0.0.1/app", c.getHeaderField("Location"));
        String cookie = c.getHeaderField("Set-Cookie");
        // The cookie name follows the token type: LTPAv2 gives LtpaToken2, LTPA gives LtpaToken,
        // and the value is the token body unchanged.
        assertTrue(cookie.startsWith("LtpaToken2=dG9rZW4="), cookie);
        assertTrue(cookie.contains("Max-Age=3600") && !cookie.contains("Secure"), cookie);
        // The sign-in is also expected in the audit file named from the prefix in
        // AuditConfig.properties.
        String audit = new String(Files.readAllBytes(root.resolve("wsfed_audit0.log")), StandardCharsets.UTF_8);
        assertTrue(audit.contains("IBM_SECURITY_WSFEDERATION") && audit.contains("LtpaToken2"));
    }

    @Test
    void ltpaVersionOneGetsTheOldCookie() throws Exception {
        HttpURLConnection c = post("wsignin1.0", String.format(RSTR, "LTPA"), "http://127.0.0.1/app");
        assertEquals(302, c.getResponseCode());
        assertTrue(c.getHeaderField("Set-Cookie").startsWith("LtpaToken=dG9rZW4="));
    }

    @Test
    void badActionGetsTheErrorPage() throws Exception {
        // Any action other than wsignin1.0 gets a 200 error page naming the action, with no
        // cookie.
        HttpURLConnection c = post("wsignout1.0", String.format(RSTR, "LTPAv2"), "http://127.0.0.1/app");
        assertEquals(200, c.getResponseCode());
        assertNull(c.getHeaderField("Set-Cookie"));
        assertTrue(body(c).contains("wsignout1.0"));
    }

    @Test
    void badResultsGetTheErrorPage() throws Exception {
        // Rejected results: none, malformed XML, a wrong root element, a response without a token,
        // a token of an unsupported type, and a token without ValueType.
        String[] bad = { null, "<notxml", "<Other/>", "<RequestSecurityTokenResponse/>",
                String.format(RSTR, "SAML"), String.format(RSTR, "LTPA").replace(" ValueType=\"wsst:LTPA\"", "") };
        for (String wresult : bad) {
            HttpURLConnection c = post("wsignin1.0", wresult, "http://127.0.0.1/app");
            assertEquals(200, c.getResponseCode(), String.valueOf(wresult));
            assertNull(c.getHeaderField("Set-Cookie"));
            assertTrue(body(c).contains("<HTML>"));
        }
    }

    @Test
    void targetOnAnotherHostGetsTheErrorPage() throws Exception {
        HttpURLConnection c = post("wsignin1.0", String.format(RSTR, "LTPAv2"), "http://www.example.org/app");
        assertEquals(200, c.getResponseCode());
        assertNull(c.getHeaderField("Location"));
        assertNull(c.getHeaderField("Set-Cookie"));
        assertTrue(body(c).contains("http://www.example.org/app"));
    }
}
