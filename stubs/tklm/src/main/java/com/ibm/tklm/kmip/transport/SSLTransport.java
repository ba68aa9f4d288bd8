// Stand-in for the key server client's SSL transport (not served): holds the endpoint; the
// stand-in proxy answers from the keys it holds and opens no connection.
package com.ibm.tklm.kmip.transport;

public class SSLTransport implements Transport {
    private final String endpoint;

    public SSLTransport(String host, int port) {
        endpoint = "ssl://" + host + ":" + port;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
