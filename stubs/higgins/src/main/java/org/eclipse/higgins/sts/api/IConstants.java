// Stand-in for the WS-Trust token service API (not served by any registry): the namespaces and
// codes of WS-Trust, WS-Security and SAML.
package org.eclipse.higgins.sts.api;

import java.net.URI;

public interface IConstants {
    URI getWSTrustNamespace();

    URI getWSSecurityNamespace();

    URI getSAML10AssertionNamespace();

    String getRequestFailedFaultCode();

    String getFailedAuthenticationFaultCode();

    URI getValidStatusCode();
}
