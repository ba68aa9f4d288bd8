// Stand-in for the WS-Trust token service API (not served by any registry): an endpoint address.
package org.eclipse.higgins.sts.api;

import java.net.URI;

public interface IEndpointReference {
    URI getAddress();

    void setAddress(URI address);
}
