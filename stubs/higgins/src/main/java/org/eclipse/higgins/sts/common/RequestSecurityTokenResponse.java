// Stand-in for the WS-Trust token service API (not served by any registry): a response with a
// token, its type, scope, lifetime, issuer and status, and other elements.
package org.eclipse.higgins.sts.common;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.higgins.sts.api.IElement;
import org.eclipse.higgins.sts.api.IEndpointReference;
import org.eclipse.higgins.sts.api.IRequestSecurityTokenResponse;

public class RequestSecurityTokenResponse implements IRequestSecurityTokenResponse {
    private URI tokenType;
    private IEndpointReference appliesTo;
    private Lifetime lifetime;
    private IEndpointReference issuer;
    private IElement requestedSecurityToken;
    private IElement status;
    private final List anyOtherElements = new ArrayList();

    public URI getTokenType() {
        return tokenType;
    }

    public void setTokenType(URI tokenType) {
        this.tokenType = tokenType;
    }

    public IEndpointReference getAppliesTo() {
        return appliesTo;
    }

    public void setAppliesTo(IEndpointReference appliesTo) {
        this.appliesTo = appliesTo;
    }

    public Lifetime getLifetime() {
        return lifetime;
    }

    public void setLifetime(Lifetime lifetime) {
        this.lifetime = lifetime;
    }

    public IEndpointReference getIssuer() {
        return issuer;
    }

    public void setIssuer(IEndpointReference issuer) {
        this.issuer = issuer;
    }

    public IElement getRequestedSecurityToken() {
        return requestedSecurityToken;
    }

    public void setRequestedSecurityToken(IElement token) {
        this.requestedSecurityToken = token;
    }

    public IElement getStatus() {
        return status;
    }

    public void setStatus(IElement status) {
        this.status = status;
    }

    public List getAnyOtherElements() {
        return anyOtherElements;
    }
}
