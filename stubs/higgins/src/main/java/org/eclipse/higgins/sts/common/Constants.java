// Stand-in for the WS-Trust token service runtime (not served by any registry): the WS-Trust 1.3,
// WS-Security and SAML 1.x namespaces and codes the service hands to its handlers.
package org.eclipse.higgins.sts.common;

import java.net.URI;

import org.eclipse.higgins.sts.api.IConstants;

public class Constants implements IConstants {
    public URI getWSTrustNamespace() {
        return URI.create("http://docs.oasis-open.org/ws-sx/ws-trust/200512");
    }

    public URI getWSSecurityNamespace() {
        return URI.create("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd");
    }

    public URI getSAML10AssertionNamespace() {
        return URI.create(SAML11Token.SAML10_ASSERTION_NAMESPACE);
    }

    public String getRequestFailedFaultCode() {
        return "RequestFailed";
    }

    public String getFailedAuthenticationFaultCode() {
        return "FailedAuthentication";
    }

    public URI getValidStatusCode() {
        return URI.create("http://docs.oasis-open.org/ws-sx/ws-trust/200512/status/valid");
    }
}
