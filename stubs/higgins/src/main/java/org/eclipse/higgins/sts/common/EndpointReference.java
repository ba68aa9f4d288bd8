// Stand-in for the WS-Trust token service API (not served by any registry): an endpoint address.
package org.eclipse.higgins.sts.common;

import java.net.URI;

import org.eclipse.higgins.sts.api.IEndpointReference;

public class EndpointReference implements IEndpointReference {
    private URI address;

    public URI getAddress() {
        return address;
    }

    public void setAddress(URI address) {
        this.address = address;
    }
}
