// Stand-in for the WS-Trust token service API (not served by any registry): a response with a
// token.
package org.eclipse.higgins.sts.api;

import java.util.List;

public interface IRequestSecurityTokenResponse {
    IEndpointReference getIssuer();

    /** The other elements of the response, such as a SAML assertion; a live list. */
    List getAnyOtherElements();
}
