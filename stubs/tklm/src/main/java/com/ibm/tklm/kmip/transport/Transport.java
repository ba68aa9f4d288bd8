// Stand-in for the key server client's transport (not served): where the key server is.
package com.ibm.tklm.kmip.transport;

public interface Transport {
    String getEndpoint();
}
