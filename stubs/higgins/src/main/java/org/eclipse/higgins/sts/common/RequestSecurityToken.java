// Stand-in for the WS-Trust token service runtime (not served by any registry): a token request as the
// service parses it: the token it carries (base), the requested type, and its digital identity.
package org.eclipse.higgins.sts.common;

import java.net.URI;

import org.eclipse.higgins.sts.api.IAppliesTo;
import org.eclipse.higgins.sts.api.IDigitalIdentity;
import org.eclipse.higgins.sts.api.IElement;
import org.eclipse.higgins.sts.api.IRequestSecurityToken;

public class RequestSecurityToken implements IRequestSecurityToken {
    private IElement base;
    private URI tokenType;
    private IAppliesTo appliesTo;
    private Lifetime lifetime;
    private IDigitalIdentity digitalIdentity = new DigitalIdentity();

    public IElement getBase() {
        return base;
    }

    public void setBase(IElement base) {
        this.base = base;
    }

    public URI getTokenType() {
        return tokenType;
    }

    public void setTokenType(URI tokenType) {
        this.tokenType = tokenType;
    }

    public IAppliesTo getAppliesTo() {
        return appliesTo;
    }

    public void setAppliesTo(IAppliesTo appliesTo) {
        this.appliesTo = appliesTo;
    }

    public Lifetime getLifetime() {
        return lifetime;
    }

    public void setLifetime(Lifetime lifetime) {
        this.lifetime = lifetime;
    }

    public IDigitalIdentity getDigitalIdentity() {
        return digitalIdentity;
    }

    public void setDigitalIdentity(IDigitalIdentity identity) {
        this.digitalIdentity = identity;
    }
}
