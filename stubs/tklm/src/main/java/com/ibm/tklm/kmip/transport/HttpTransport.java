// Stand-in for the key server client's HTTP transport (not served): holds the endpoint; the
// stand-in proxy answers from the keys it holds and opens no connection.
package com.ibm.tklm.kmip.transport;

public class HttpTransport implements Transport {
    private final String endpoint;

    public HttpTransport(String protocol, String host, int port, String path) {
        endpoint = protocol + "://" + host + ":" + port + path;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
