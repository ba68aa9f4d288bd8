/*
 * Starts the web application from src/main/webapp in an embedded Jetty on the loopback interface,
 * once for all tests. It then requests /mex with GET and with POST and checks that both return the
 * same SOAP body. The webapp path is relative, so the tests must run from the module directory.
 */
package com.ibm.security.access;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the servlet in Jetty with the part's own web.xml, as the README start does. */
class FileSubstitutionServletTest {

    static Server server;
    static int port;

    @BeforeAll
    static void start() throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        WebAppContext app = new WebAppContext("src/main/webapp", "/");
        // Parent-first loading lets the webapp use the classes already on the test classpath.
        app.setParentLoaderPriority(true);
        server.setHandler(app);
        server.start();
        // The connector was given no port, so Jetty bound a free one, which is known only after
        // start.
        port = connector.getLocalPort();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    private String call(String method) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/mex").openConnection();
        c.setRequestMethod(method);
        if (method.equals("POST")) {
            c.setDoOutput(true);
            // Opening and then closing the output stream sends a POST with an empty body.
            c.getOutputStream().close();
        }
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("application/soap+xml"));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void getAndPostAnswerTheTemplateWithInitParamsSubstituted() throws Exception {
        String body = call("GET");
        assertTrue(body.contains("<wsa:Address>http://localhost:8080/sts/services</wsa:Address>"));
        assertTrue(body.contains("<mex:Location>http://localhost:8080/sts/policy</mex:Location>"));
        assertFalse(body.contains("@"));
        assertEquals(body, call("POST"));
    }
}
